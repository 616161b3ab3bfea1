/*
 * Declares four operations, each returning RespuestaGenerica and none declaring checked
 * exceptions. Three take a HospitalTipoExpedienteDTO and obtenTablaHTExp takes nothing.
 */
package com.talvemex.his.mdb.services;

import com.talvemex.his.mdb.dto.HospitalTipoExpedienteDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

public interface HospitalTipoExpedienteService {

	RespuestaGenerica guardarHospitalTipoExpediente(
			HospitalTipoExpedienteDTO hospitalTipoExpedienteDTO);

	RespuestaGenerica eliminarHospitalTipoExpediente(
			HospitalTipoExpedienteDTO hospitalTipoExpedienteDTO);

	RespuestaGenerica obtenTablaHTExp();

	/**
	 * Receives the whole DTO rather than a bare id.
	 */
	RespuestaGenerica obtExpById(HospitalTipoExpedienteDTO hospitalTipoExpedienteDTO);

}
