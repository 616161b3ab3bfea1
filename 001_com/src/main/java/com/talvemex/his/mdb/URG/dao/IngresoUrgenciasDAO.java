/*
 * Declares emergency admission queries keyed by an Integer expediente id: an admission check, the
 * patient location and a triage reason. It also declares a test on an expediente and admission
 * pair and a raw Map lookup by episode id.
 */
package com.talvemex.his.mdb.URG.dao;

import java.util.List;
import java.util.Map;

/**
 * Ingresos Urgencias DAO
 *
 */
public interface IngresoUrgenciasDAO {

  public Boolean validarIngresoUrgencias(Integer idExpediente);
  /**
   * Returns a raw List, so the element type is left to the implementation.
   */
  public List ubicacionPaciente(Integer idExpediente);
  public boolean existeExpediente(int expedienteId, int ingresoId);
  public String motivoTriage(Integer idExpediente);

  Map obtenerAltamedica(Integer idEpisodio);
}
