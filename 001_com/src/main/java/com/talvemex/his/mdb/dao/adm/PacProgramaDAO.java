/*
 * Declares a lookup of PacProgramaDTO rows by patient id and a save that returns an int.
 */
package com.talvemex.his.mdb.dao.adm;

import com.talvemex.his.mdb.dto.adm.PacProgramaDTO;

import java.util.List;

public interface PacProgramaDAO {
	List<PacProgramaDTO> obtenerProgramaXPaciente(Integer idPaciente);
	int guardarPacPrograma(PacProgramaDTO pacPrograma);
}
