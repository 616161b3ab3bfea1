/*
 * Declares a raw Map lookup of the patient in progress for a zone, area and isolation value, plus
 * a test on an expediente and admission pair.
 */
package com.talvemex.his.mdb.URG.dao;

import java.util.Map;

/**
 * MapaTriage DAO
 *
 */
public interface MapaTriageDAO {

  public Map obtenerPacienteEnCurso(String zonaAsignada, Integer areaId, Integer aislamiento);
  public boolean existeExpediente(int expedienteId, int ingresoId);
}
