/*
 * Declares clinical-history reads, keyed either by patient id or by event id, that return DTO
 * lists, except obtenerEventoNE.
 */
package com.talvemex.his.mdb.Core.dao;

import com.talvemex.his.mdb.Core.dto.FormHistoriaClinicaDTO;

import java.util.List;
import java.util.Map;

public interface FormHistoriaClinicaDAO {

	public List<FormHistoriaClinicaDTO> direccionDAOImpl(int id_paciente);
	
	public List<FormHistoriaClinicaDTO> listarHistoriaClinica(FormHistoriaClinicaDTO criterioDTO, int id_paciente);
	
	public List<FormHistoriaClinicaDTO> listarHistoriaClinicaHistorico(FormHistoriaClinicaDTO criterioDTO, int eventoId);

	/**
	 * Rows come back as column-name maps, so callers read each value by key.
	 */
	public List<Map<String, Object>> obtenerEventoNE(int eventoId);
}
