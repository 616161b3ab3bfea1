/*
 * Declares one search taking a BuscadorProcedimientosDTO of criteria and an int pagina, returning
 * a response object.
 */
package com.talvemex.his.admin.mdb.service;

import com.talvemex.his.mdb.dto.BuscadorProcedimientosDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

public interface BuscadorProcedimientosService {

	RespuestaGenerica obtenerCatCie9(BuscadorProcedimientosDTO buscador, int pagina);

}
