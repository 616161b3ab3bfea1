/*
 * Records, lists and cancels clinical alerts attached to a patient event. Writes are stamped with
 * the authenticated user's name from the Spring Security context and with the current date, and
 * that user's role id scopes both alert lists. Each method returns a RespuestaGenerica built from
 * the OK status and message fields below.
 */
package com.talvemex.his.mdb.services.impl;

import com.talvemex.his.mdb.dao.mybatis.AdminAlertasPacienteDAOMyBatis;
import com.talvemex.his.mdb.dto.AdmAlertasDTO;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.PacEventoAlertaDTO;
import com.talvemex.his.mdb.dto.PacEventoDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.services.AdminAlertasPacienteService;
import com.talvemex.his.mdb.util.SecurityUtil;

import java.util.Date;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("adminAlertasPacienteService")
@Transactional
public class AdminAlertasPacienteServiceImpl implements AdminAlertasPacienteService {

	@Autowired AdminAlertasPacienteDAOMyBatis adminAlertasPacienteDAOMyBatis;


	/**
	 * Shared status code and message used by every response in this class.
	 */
	private int OK = EstatusResponse.OK.getEstatus();
	private String msjOK = "Servicio ejecutado correctamente";



	/**
	 * Loads the patient's sex for the event once, then saves each submitted alert that applies to
	 * that sex and is not yet stored for the event. An alert with no sex id applies to every
	 * patient. Alerts that are filtered out or already present are skipped without any error.
	 */
	@Override
	public RespuestaGenerica guardarEventoAlerta(PacEventoDTO dto) {

		AdmAlertasDTO paciente = adminAlertasPacienteDAOMyBatis.odtenerSexoId(dto);


		// The alert list must be non-null; an empty list saves nothing and still returns OK.
		if(dto.getPacEventoAlertaDTOS().size()!=0){
			Integer existe;
			for (PacEventoAlertaDTO item : dto.getPacEventoAlertaDTOS()) {

				AdmAlertasDTO alerta = adminAlertasPacienteDAOMyBatis.odtenerSexoIdAlerta(item.getAlertaId());

				if((paciente.getSexoId() == alerta.getSexoId()) || alerta.getSexoId() == null){
					item.setEventoId(dto.getEventoId());
					item.setFechaRegistro(new Date());
					item.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());

					// When the alert's comment flag is 0, any text the client sent is replaced
					// with an empty string before the save.
					if(alerta.getComentario() == 0){
						item.setComentario("");
					}

					//Verificar si la alerta ya se guardo; solo se guarda si no existe
					existe = adminAlertasPacienteDAOMyBatis.odtenerAlertaDuplicada(dto.getEventoId(), item.getAlertaId());

					if(existe == 0){
						adminAlertasPacienteDAOMyBatis.guardarEventoAlerta(item);
					}
				}

			}
		}


		return new RespuestaGenerica(OK,msjOK);
	}



	@Override
	public RespuestaGenerica ObtenerAlertasByRol(PacEventoAlertaDTO dto) {
		String usuario = SecurityContextHolder.getContext().getAuthentication().getName();
		// Converts the role looked up for the current user into an Integer id, used to select the
		// alerts assigned to that role.
		Integer rolId = Integer.valueOf(new SecurityUtil().getRole(usuario));
		int interfaz = 0;

		// The client's interface index is shifted by one before the query, so 2 becomes 3. With no
		// value it stays 0.
		if(null != dto.getInterfaz()){
			interfaz  = dto.getInterfaz()+1;
		}

		return new RespuestaGenerica(OK,msjOK,"listaAlertas",adminAlertasPacienteDAOMyBatis.obtenerAlertasAsignadas(rolId,interfaz));
	}

	@Override
	public RespuestaGenerica listarXEvento(PacEventoAlertaDTO dto) {
		String usuario = SecurityContextHolder.getContext().getAuthentication().getName();
		Integer rolId = Integer.valueOf(new SecurityUtil().getRole(usuario));
		return new RespuestaGenerica(OK,msjOK,"listaAlertas",adminAlertasPacienteDAOMyBatis.obtenerAlertasCapturadas(rolId,dto.getEventoId()));
	}


	/**
	 * Stamps the removal date and the user on the DTO before the DAO call, and returns the DAO
	 * result under "exito".
	 */
	@Override
	public RespuestaGenerica anularEventoAlerta(PacEventoAlertaDTO dto) {
		dto.setFechaEliminacion(new Date());
		dto.setUsuarioEliminacion(SecurityContextHolder.getContext().getAuthentication().getName());
		return new RespuestaGenerica(OK,msjOK,"exito",adminAlertasPacienteDAOMyBatis.anularEventoAlerta(dto));
	}



}
