/*
 * Pairs a guardar and an eliminar operation on HospitalTipoExpedienteDTO, each returning an int
 * result.
 */
package com.talvemex.his.admin.mdb.repository;

import com.talvemex.his.mdb.dto.HospitalTipoExpedienteDTO;

public interface HospitalTipoExpedienteDAO {

	public int guardarTipoExpediente(HospitalTipoExpedienteDTO test);
	
	public int eliminarTipoExpediente(HospitalTipoExpedienteDTO test);
}
