/*
 * Declares list, save and delete operations on patient event procedures, all taking
 * PacProcedimientoEventoDTO and returning a RespuestaGenerica.
 */
package com.talvemex.his.mdb.URG.services;

import com.talvemex.his.mdb.URG.dto.PacProcedimientoEventoDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

public interface PacProcedimientoEventoService {

    RespuestaGenerica obtenerListaProcedimientos(PacProcedimientoEventoDTO pacProcedimientoEventoDTO);

    RespuestaGenerica guardarProcedimiento(PacProcedimientoEventoDTO pacProcedimientoEventoDTO);

    RespuestaGenerica eliminarListaProcedimiento(PacProcedimientoEventoDTO pacProcedimientoEventoDTO);
}
