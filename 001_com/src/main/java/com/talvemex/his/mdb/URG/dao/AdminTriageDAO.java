/*
 * Declares one lookup that returns triage DTOs for a given Integer format id.
 */
package com.talvemex.his.mdb.URG.dao;

import com.talvemex.his.mdb.URG.dto.AdminTriageDTO;

import java.util.List;

public interface AdminTriageDAO {

  public List<AdminTriageDTO> obtenerPreguntasNivel(Integer formatoId);
}
