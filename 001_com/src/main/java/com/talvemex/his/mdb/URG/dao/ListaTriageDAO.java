/*
 * Declares a listing of triage admissions filtered by service, group and a start and end date. It
 * also declares a listing of triage cancellation reasons, built from a filter of the same catalog
 * option DTO type it returns.
 */
package com.talvemex.his.mdb.URG.dao;

import com.talvemex.his.mdb.URG.dto.UrgIngresoTriageDTO;
import com.talvemex.his.mdb.dto.OpcionCatalogoComunDTO;

import java.util.Date;
import java.util.List;

/**
 * Lista Triage DAO
 *
 */
public interface ListaTriageDAO {

  public List<UrgIngresoTriageDTO> ObtenerIngresoTriage(Integer idServicio, Integer grupoId, Date fechaInicio, Date fechaFin);
  public List<OpcionCatalogoComunDTO> listarMotivoAnulacionTriage(OpcionCatalogoComunDTO filtro);
}
