/*
 * Declares reads and one write of CexSignosVitalesTomaDTO records. Every read takes a single DTO
 * whose fields carry the criteria, and the write takes a list. Each call returns a response
 * object, and none declares a checked exception.
 */
package com.talvemex.his.admin.mdb.service;

import com.talvemex.his.mdb.CEX.dto.CexSignosVitalesTomaDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

import java.util.List;

public interface CexSignosVtalesTomaService {


	RespuestaGenerica obtenerSignosVitalesDTO(CexSignosVitalesTomaDTO cexSignosVitalesTomaDTO);
	
	/**
	 * This and the following read variants share one parameter type, so what sets them apart lies
	 * only in their implementations.
	 */
	RespuestaGenerica obtenerSignosHospitalizacion(CexSignosVitalesTomaDTO cexSignosVitalesTomaDTO);

	RespuestaGenerica obtenerSignosHospitalizacioneDADES(CexSignosVitalesTomaDTO cexSignosVitalesTomaDTO);
	
	RespuestaGenerica obtenerSignosUrgencias(CexSignosVitalesTomaDTO cexSignosVitalesTomaDTO);

	/**
	 * A whole list is saved in one call with a single response, so per-item outcomes are not
	 * visible in the signature; an empty list is left to the implementation.
	 */
	RespuestaGenerica guardarCexSignoVitalToma(List<CexSignosVitalesTomaDTO> listCexSignosVitalesTomaDTO);

	RespuestaGenerica obtenerSignosVitalesUltimaToma(CexSignosVitalesTomaDTO cexSignosVitalesTomaDTO);

	RespuestaGenerica obtenerSignosVitalesUltimaTomaBqr(CexSignosVitalesTomaDTO cexSignosVitalesTomaDTO);

	RespuestaGenerica obtenerSignosVitalesaByFecha(CexSignosVitalesTomaDTO cexSignosVitalesTomaDTO);

	RespuestaGenerica obtenerOtrosSignosVitales(CexSignosVitalesTomaDTO cexSignosVitalesTomaDTO);
	
	RespuestaGenerica obtenerOtrosSignosVitalesBQR(CexSignosVitalesTomaDTO cexSignosVitalesTomaDTO);

	RespuestaGenerica obtenerSignosVitalesBQR(CexSignosVitalesTomaDTO cexSignosVitalesTomaDTO);

}
