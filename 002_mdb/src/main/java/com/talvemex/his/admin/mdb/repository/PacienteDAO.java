/*
 * Fetches one hospital expediente from two primitive ints, and bulk-reads duplicate-patient data
 * for a list of patient ids.
 */
package com.talvemex.his.admin.mdb.repository;

import com.talvemex.his.mdb.Core.dto.PacienteDuplicadoDatosDTO;
import com.talvemex.his.mdb.dto.PacExpedienteDTO;

import java.util.List;

public interface PacienteDAO {

	PacExpedienteDTO obtenerExpedienteHospitalMyBatis(int r, int pacienteId);
	
	List<PacienteDuplicadoDatosDTO> consultarDatosFusionPacientes(List<Integer> pacientesIds);
}
