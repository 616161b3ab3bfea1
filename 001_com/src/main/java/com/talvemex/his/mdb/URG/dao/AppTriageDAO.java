/*
 * Declares triage lookups that return DTO lists, one by id and one with no arguments, plus a
 * lookup that takes an int type id and returns an Integer format id.
 */
package com.talvemex.his.mdb.URG.dao;

import com.talvemex.his.mdb.URG.dto.AdminTriageDTO;

import java.util.List;

public interface AppTriageDAO {
  public List<AdminTriageDTO> obtenerNiveles(Integer id);

  public List<AdminTriageDTO> obtenerGrupos();

  Integer obtenerFormatoIdVTUG(int tipoId);
}
