/*
 * Declares triage admission checks keyed by an Integer admission id, one returning a Boolean and
 * one a raw Map, plus a test on an expediente and admission id pair.
 */
package com.talvemex.his.mdb.URG.dao;

import java.util.Map;

public interface IngresoTriageDAO {

  /**
   * The boxed Boolean return type lets an implementation return null as well as true or false.
   */
  public Boolean validarIngresoTriage(Integer idIngreso);
  public boolean existeExpediente(int expedienteId, int ingresoId);
  Map validarIngresoTriageEntidad(Integer idIngreso);
}
