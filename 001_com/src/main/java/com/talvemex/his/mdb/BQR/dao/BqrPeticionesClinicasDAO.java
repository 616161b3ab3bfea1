/*
 * Declares list queries: peticiones filtered by a ListaPeticionesDTO and keyed by idIngreso or
 * idHistoriaClinica, answers for one idPeticion, and AdmEquipoServEspecialidadDTO entries per
 * idIngreso.
 */
package com.talvemex.his.mdb.BQR.dao;

import com.talvemex.his.mdb.Core.dto.CoreRespuestaInterconsultaDTO;
import com.talvemex.his.mdb.Core.dto.ListaPeticionesDTO;
import com.talvemex.his.mdb.dto.adm.AdmEquipoServEspecialidadDTO;

import java.util.List;
import java.util.Map;

public interface  BqrPeticionesClinicasDAO {
	
	public List<ListaPeticionesDTO> obtenerPeticionesClinicas(int idIngreso,ListaPeticionesDTO filtro);

	public List<ListaPeticionesDTO> obtenerInterconsulta(int idHistoriaClinica, ListaPeticionesDTO listaPeticionesFilter);

	public List<CoreRespuestaInterconsultaDTO> obtenerRespuestaInterconsulta(int idPeticion);

	public List<AdmEquipoServEspecialidadDTO> obtenerListaEquipos(int idIngreso);
	
	/**
	 * Returns rows as String-keyed maps rather than a DTO, keyed by an Integer idEvento instead of
	 * the int ids used above.
	 */
	public List<Map<String, Object>> obtenerSignosVitalesBQRxEventoDAO(Integer idEvento);
}
