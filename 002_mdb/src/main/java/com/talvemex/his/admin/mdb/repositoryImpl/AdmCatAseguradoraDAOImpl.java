/*
 * Serves the insurer catalogue and the insurers' addresses by passing each call to one of three
 * MyBatis mappers. Insurer rows go to AdmCatAseguradoraDAOMyBatisAdmin, address writes go to
 * PersonalDAOMyBatis, and the address list comes from AdmCatAseguradoraDAOmybatis. Its own logic
 * is in two places: altaDireccion fills status, registration date and user before writing the
 * address and then its agent link, and eliminaDireccion turns a removal into a status update.
 */
package com.talvemex.his.admin.mdb.repositoryImpl;

import com.talvemex.his.admin.mdb.repository.AdmCatAseguradoraDAO;
import com.talvemex.his.admin.mdb.repository.mybatis.AdmCatAseguradoraDAOMyBatisAdmin;
import com.talvemex.his.mdb.dao.mybatis.AdmCatAseguradoraDAOmybatis;
import com.talvemex.his.mdb.dao.mybatis.PersonalDAOMyBatis;
import com.talvemex.his.mdb.dto.AdmCatAseguradoraDTO;
import com.talvemex.his.mdb.dto.adm.AgenteDireccionDTO;
import com.talvemex.his.mdb.dto.adm.DireccionAuxDTO;
import com.talvemex.his.mdb.dto.adm.DireccionDTO;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository("AdmCatAseguradoraDAO")
public class AdmCatAseguradoraDAOImpl implements AdmCatAseguradoraDAO {

	/** Tipo de agente de las direcciones de aseguradora (el que filtra AdmCatAseguradoraDAOmybatis.listaDireccion). */
	private static final int TIPO_AGENTE_ASEGURADORA = 4;

	@Autowired
	private AdmCatAseguradoraDAOMyBatisAdmin admCatAseguradoraDAOMyBatisAdmin;

	@Autowired
	private AdmCatAseguradoraDAOmybatis admCatAseguradoraDAOmybatis;

	@Autowired
	private PersonalDAOMyBatis personalDAOMyBatis;

	@Override
	public List<AdmCatAseguradoraDTO> listaCatAseguradora() {
		return admCatAseguradoraDAOMyBatisAdmin.listaCatAseguradora();
	}

	@Override
	public List<AdmCatAseguradoraDTO> listaCatAseguradoraPorHospital(Integer hospitalId) {
		return admCatAseguradoraDAOMyBatisAdmin.listaCatAseguradoraPorHospital(hospitalId);
	}

	@Override
	public AdmCatAseguradoraDTO direccionAseguradora(Integer aseguradoraId) {
		// Returns the whole insurer row read by id through obtenerAseguradora; no separate address
		// query is made here.
		return admCatAseguradoraDAOMyBatisAdmin.obtenerAseguradora(aseguradoraId);
	}

	@Override
	public int altaAseguradora(AdmCatAseguradoraDTO aseguradora) {
		admCatAseguradoraDAOMyBatisAdmin.altaAseguradora(aseguradora);
		// The result is read back from the DTO after the insert, so it is whatever id the insert
		// call left in aseguradora; the mapper's own return value is dropped.
		return aseguradora.getAseguradoraId();
	}

	@Override
	public int modificarAseguradora(AdmCatAseguradoraDTO aseguradora) {
		return admCatAseguradoraDAOMyBatisAdmin.modificarAseguradora(aseguradora);
	}

	@Override
	public int eliminarAseguradora(AdmCatAseguradoraDTO aseguradora) {
		// Only the id of the DTO reaches the mapper; its other fields play no part.
		return admCatAseguradoraDAOMyBatisAdmin.eliminarAseguradora(aseguradora.getAseguradoraId());
	}

	@Override
	public int altaDireccion(AgenteDireccionDTO agenteDireccion) {
		// A null getDireccion() stops the method with a NullPointerException before anything is
		// written.
		DireccionDTO direccion = agenteDireccion.getDireccion();
		direccion.setStatus(1);
		direccion.setFechaRegistro(new Date());
		direccion.setUsuarioCve(agenteDireccion.getUsuarioCve());
		// Saved before the link, because the link takes its direccionId from this same DTO once
		// the save returns.
		personalDAOMyBatis.guardarDireccion(direccion);
		agenteDireccion.setTipoAgenteId(TIPO_AGENTE_ASEGURADORA);
		agenteDireccion.setDireccionId(direccion.getDireccionId());
		agenteDireccion.setStatus(1);
		agenteDireccion.setFechaRegistro(new Date());
		personalDAOMyBatis.guardarAgenteDireccion(agenteDireccion);
		return direccion.getDireccionId();
	}

	@Override
	public int modificaDireccion(AgenteDireccionDTO agenteDireccion) {
		// Only the address row is updated; the agent link keeps its own status and date.
		return personalDAOMyBatis.actualizarDireccion(agenteDireccion.getDireccion());
	}

	@Override
	public int eliminaDireccion(AgenteDireccionDTO agenteDireccion) {
		// A fresh DTO with just the id and status 0 is sent, so the address is marked rather than
		// removed by this code, and its link row is not touched.
		DireccionDTO direccion = new DireccionDTO();
		direccion.setDireccionId(agenteDireccion.getDireccionId());
		direccion.setStatus(0);
		return personalDAOMyBatis.actualizarDireccionEliminar(direccion);
	}

	@Override
	public List<DireccionAuxDTO> listaDireccion(AgenteDireccionDTO agenteDireccion) {
		return admCatAseguradoraDAOmybatis.listaDireccion(agenteDireccion.getAgenteId());
	}
}
