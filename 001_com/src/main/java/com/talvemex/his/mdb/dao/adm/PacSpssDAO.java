/*
 * Declares one lookup that returns the PacSpssDTO list for a patient id.
 */
package com.talvemex.his.mdb.dao.adm;

import com.talvemex.his.mdb.dto.adm.PacSpssDTO;

import java.util.List;

public interface PacSpssDAO {
	List<PacSpssDTO> obtenerSpssXPaciente(Integer idPaciente);
}
