/*
 * Declares a directory search that takes a filter DTO and returns matching DTOs. It also declares
 * six lookups for a professional that return lists of untyped Map rows, five keyed by an Integer
 * professional id and one by username.
 */
package com.talvemex.his.mdb.URG.dao;

import com.talvemex.his.mdb.Core.dto.DirecctorioDTO;

import java.util.List;
import java.util.Map;

public interface DirectorioDAO {

  public List<DirecctorioDTO> ListaBusquedaProf(DirecctorioDTO filtro);

  /**
   * The raw Map rows carry no declared keys, so callers must know which column names the
   * implementation puts in each row.
   */
  public List<Map> obtenerCedulas(Integer idProfesional);

  public List<Map> obtenerCedulasUsername(String username);

  public List<Map> obtenerServEsp(Integer idProfesional);

  public List<Map> obtenerRoles(Integer idProfesional);

  public List<Map> obtenerTelefonos(Integer idProfesional);

  public List<Map> obtenerCorreos(Integer idProfesional);
}
