/*
 * Declares one lookup returning the PacAfiliacionDTO records for a patient id.
 */
package com.talvemex.his.mdb.dao.adm;

import com.talvemex.his.mdb.dto.adm.PacAfiliacionDTO;

import java.util.List;

public interface PacAfiliacionDAO {

	//Obtener afiliacion por paciente
	public List<PacAfiliacionDTO> obtenerAfiliacionXPaciente(Integer paciente);
}
