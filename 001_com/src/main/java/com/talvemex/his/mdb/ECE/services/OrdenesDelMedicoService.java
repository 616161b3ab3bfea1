/*
 * Service contract for doctor's orders: saving and fetching take an OpcionCatalogoComunDTO, while
 * voiding takes an AtencionViolenciaLesionDTO; each returns a RespuestaGenerica.
 */
package com.talvemex.his.mdb.ECE.services;

import com.talvemex.his.mdb.ECE.dto.AtencionViolenciaLesionDTO;
import com.talvemex.his.mdb.dto.OpcionCatalogoComunDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

public interface OrdenesDelMedicoService {

	RespuestaGenerica anularOrden(AtencionViolenciaLesionDTO atencionViolenciaLesion);

	RespuestaGenerica guardarOrden(OpcionCatalogoComunDTO opcionCatalogoComunDTO);

	RespuestaGenerica obtenerOrden(OpcionCatalogoComunDTO opcionCatalogoComunDTO);

}
