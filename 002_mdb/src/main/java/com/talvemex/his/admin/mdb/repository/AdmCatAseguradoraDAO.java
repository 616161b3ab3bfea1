/*
 * Contract for the insurer catalog: listing all insurers or those of one hospital, fetching one
 * with its address, writing and deleting insurers, and managing their addresses through
 * AgenteDireccionDTO.
 */
package com.talvemex.his.admin.mdb.repository;

import com.talvemex.his.mdb.dto.AdmCatAseguradoraDTO;
import com.talvemex.his.mdb.dto.adm.AgenteDireccionDTO;
import com.talvemex.his.mdb.dto.adm.DireccionAuxDTO;

import java.util.List;

/**
 * Catalogo de aseguradoras (adm_cat_aseguradora), su relacion con los hospitales
 * (core_aseguradora_hospital) y sus direcciones (agente_direccion de tipo de agente 4).
 */
public interface AdmCatAseguradoraDAO {

	public List<AdmCatAseguradoraDTO> listaCatAseguradora();

	public List<AdmCatAseguradoraDTO> listaCatAseguradoraPorHospital(Integer hospitalId);

	/**
	 * Takes only the id; AdmCatAseguradoraDAOMyBatisAdmin reads a single insurer by id through
	 * obtenerAseguradora.
	 */
	public AdmCatAseguradoraDTO direccionAseguradora(Integer aseguradoraId);

	public int altaAseguradora(AdmCatAseguradoraDTO aseguradora);

	public int modificarAseguradora(AdmCatAseguradoraDTO aseguradora);

	/**
	 * Receives the whole DTO, whereas the mapper's eliminarAseguradora deletes by Integer id
	 * alone.
	 */
	public int eliminarAseguradora(AdmCatAseguradoraDTO aseguradora);

	public int altaDireccion(AgenteDireccionDTO agenteDireccion);

	public int modificaDireccion(AgenteDireccionDTO agenteDireccion);

	public int eliminaDireccion(AgenteDireccionDTO agenteDireccion);

	public List<DireccionAuxDTO> listaDireccion(AgenteDireccionDTO agenteDireccion);
}
