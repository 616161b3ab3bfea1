/*
 * Declares save, delete, table listing and id lookup for HospitalTipoExpedienteDTO, each returning
 * a RespuestaGenerica without checked exceptions.
 */
package com.talvemex.his.admin.mdb.service;

import com.talvemex.his.mdb.dto.HospitalTipoExpedienteDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

public interface HospitalTipoExpedienteService {
	RespuestaGenerica guardarHospitalTipoExpediente(HospitalTipoExpedienteDTO htexpDTO);
	RespuestaGenerica eliminarHospitalTipoExpediente(HospitalTipoExpedienteDTO htexpDTO);
	/**
	 * The only method here with no arguments.
	 */
	RespuestaGenerica obtenTablaHTExp();
	RespuestaGenerica obtExpById(HospitalTipoExpedienteDTO htexpDTO);
}
