/*
 * Declares three listings, for clinical requests, interconsultations and external references. Each
 * takes an int event id and a filter DTO and returns the same ListaPeticionesDTO type, so callers
 * can handle all three results alike.
 */
package com.talvemex.his.mdb.URG.dao;

import com.talvemex.his.mdb.Core.dto.ListaPeticionesDTO;

import java.util.List;

public interface UrgPeticionesClinicasDAO {

  public List<ListaPeticionesDTO> obtenerPeticionesClinicas(int eventoId, ListaPeticionesDTO filtro);

  public List<ListaPeticionesDTO> obtenerInterconsulta(int eventoId, ListaPeticionesDTO filtro);

  public List<ListaPeticionesDTO> obtenerCoreReferenciasExternas(int eventoId, ListaPeticionesDTO filtro);
}
