/*
 * Spring transactional service for the medical orders form, taking its input as a
 * FormEvaluacionInicialEnfermeriaDTO. Generation enriches the caller's data map with hospital,
 * patient, address, author name and credentials. It serializes that map to JSON and then updates
 * the form when formatoId is present or inserts it otherwise. Voiding validates the form and note
 * before calling the mapper's void method. The remaining methods report whether a form exists or
 * fetch forms by event. Failures inside try blocks return ERROR with the exception message.
 */
package com.talvemex.his.mdb.ECE.services.impl;

import com.talvemex.his.mdb.Core.dao.ReportesDAO;
import com.talvemex.his.mdb.Core.services.CorePrescripcionesService;
import com.talvemex.his.mdb.ECE.dao.FormatosDAO;
import com.talvemex.his.mdb.ECE.dao.NotasEnfermeriaDAO;
import com.talvemex.his.mdb.ECE.dto.FormEvaluacionInicialEnfermeriaDTO;
import com.talvemex.his.mdb.ECE.dto.FormIndicacionesMedicasDTO;
import com.talvemex.his.mdb.ECE.services.FormIndicacionesMedicasService;
import com.talvemex.his.mdb.dao.UsuarioDAO;
import com.talvemex.his.mdb.dao.adm.DatosProfesionalesDAO;
import com.talvemex.his.mdb.dao.adm.HospitalDAO;
import com.talvemex.his.mdb.dao.adm.PacAfiliacionDAO;
import com.talvemex.his.mdb.dao.adm.PacSpssDAO;
import com.talvemex.his.mdb.dao.adm.PacienteDAO;
import com.talvemex.his.mdb.dao.adm.PersonalDAO;
import com.talvemex.his.mdb.dao.adm.ProfesionalRolDAO;
import com.talvemex.his.mdb.dao.mybatis.ECE.FormIndicacionesMedicasMybatis;
import com.talvemex.his.mdb.dao.mybatis.ECE.GeneralDAOMyBatis;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.PacEventoDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.AdmPersonalDTO;
import com.talvemex.his.mdb.dto.adm.HospitalDTO;
import com.talvemex.his.mdb.intercambio.dao.ResumenClinicoDAO;
import com.talvemex.his.mdb.util.SecurityUtil;

import java.sql.Timestamp;
import java.util.Date;
import java.util.Map;

import javax.annotation.Resource;

import org.jose4j.json.internal.json_simple.JSONObject;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("FormIndicacionesMedicasService")
@Transactional
public class FormIndicacionesMedicasServiceImpl implements FormIndicacionesMedicasService {

	private int ERROR = EstatusResponse.ERROR.getEstatus();
	private int OK = EstatusResponse.OK.getEstatus();
	private String msjOK = "Servicio ejecutado correctamente";
	
	/**
	 * MyBatis mapper used for every read and write of the form and for event and personnel
	 * lookups.
	 */
	@Autowired()
	FormIndicacionesMedicasMybatis FormIndicacionesMedicasDAO;

	@Resource
	private HospitalDAO hospitalDAO;
	@Resource
	private ReportesDAO reportesDAO;
	@Resource
	private PacienteDAO pacienteDAO;
	@Resource
	private CorePrescripcionesService prescripcionesService;	

	@Resource
	private ProfesionalRolDAO profesionalRolDAO;
	@Resource
	private UsuarioDAO userdao;
	
	@Autowired
	GeneralDAOMyBatis GeneralDAO;
	@Autowired
	UsuarioDAO usuarioDAO;
	@Autowired
	FormatosDAO formatosDAO;
	@Autowired
	PacSpssDAO pacSpssDAO;
	@Autowired
	PacAfiliacionDAO pacAfiliacionDAO;
	@Autowired
	private PersonalDAO profesionalDAO;

	@Autowired
	NotasEnfermeriaDAO notasEnfermeriaDAO;
	@Autowired
	DatosProfesionalesDAO datosProfesionalesDAO;
	@Resource
	private ResumenClinicoDAO resumenClinicoDAO;
	

	@Override
	public RespuestaGenerica generarFormatoIndicacionesMedicasSRV(FormEvaluacionInicialEnfermeriaDTO dto) {

		try {

			// The personnel id comes from the user's professional-role record. A null agent id
			// would fail when unboxed to int, and that failure is returned as ERROR.
			int idPersonal = profesionalRolDAO.obtenerXUsername(SecurityContextHolder.getContext().getAuthentication().getName()).getAgenteId();
			Integer idRol = Integer.valueOf(
					new SecurityUtil().getRole(SecurityContextHolder.getContext().getAuthentication().getName()));
			HospitalDTO hospital = hospitalDAO.obtenerIdHospitalMybatis(idRol);
			PacEventoDTO evento = FormIndicacionesMedicasDAO.obtenerPacEvento(Integer.parseInt(dto.getEventoId()));
			AdmPersonalDTO prof = FormIndicacionesMedicasDAO.obtenerAdmPersonal(idPersonal);
			// This is the request's own map, changed in place and stored back, so the caller's DTO
			// also carries the added keys; a null map fails on the first put.
			Map<String, Object> temp = dto.getDatoss();
	    		
	   		temp.put("hospital", reportesDAO.obtenerDatosHospital(hospital.getHospitalId()));
	   		temp.put("paciente", pacienteDAO.obtenerJsonPaciente1(evento));
	   		temp.put("direccion", prescripcionesService.anexaInformacionDatos(evento.getPacienteId()));
	   		temp.put("personalId", idPersonal);
	   		// Name format example: paterno "Lopez", materno "Ruiz", nombre "Ana" gives "Lopez
	   		// Ruiz, Ana"; with no materno it gives "Lopez, Ana".
	   		temp.put("usuarioRegistro", prof.getMaterno()!=null?prof.getPaterno() + " "+prof.getMaterno()+ ", " +prof.getNombre()
	   		:prof.getPaterno() +", "+prof.getNombre());
	   		temp.put("cedulasGenero", userdao.obtenerCedulasEscolaridad(idPersonal));
	   		dto.setDatoss(temp);
			
			/**
			 * Almacenando la informacion del formato de Indicaciones Medicas.
			 */
			FormIndicacionesMedicasDTO formato = new FormIndicacionesMedicasDTO();
			if (dto.getFormatoId() != null) formato.setFormatoId(dto.getFormatoId());
			formato.setEventoId(dto.getEventoId());
			formato.setHospitalId(hospital.getHospitalId().toString());
			formato.setPacienteId(dto.getPacienteId());
			formato.setEpisodioId(evento.getEpisodioId().toString());
			// The stored datos is the JSON text of the enriched map, so the hospital, patient and
			// author details are kept with the form at the time of saving.
			formato.setDatos(new JSONObject(dto.getDatoss()).toJSONString());
			formato.setFirma(dto.getFirma());
			formato.setCondiciones(dto.getCondiciones());
			formato.setTsCreacion(new Timestamp(new Date().getTime()));
			formato.setUsCreacion(SecurityContextHolder.getContext().getAuthentication().getName());
			
			/**
			 * Si el formatoId es diferente de nulo, se actualiza existente con el ID. CASO CONTRARIO se procede a CREAR nuevo formato.
			 */
			if (dto.getFormatoId() != null) {
				return new RespuestaGenerica(OK, msjOK, "exito", FormIndicacionesMedicasDAO.actualizaFormIndicacionesMedicas(formato));
			}else {
				return new RespuestaGenerica(OK, msjOK, "exito", FormIndicacionesMedicasDAO.guardarFormIndicacionesMedicas(formato));
			}

		} catch (Exception e) {
			return new RespuestaGenerica(ERROR, e.getMessage());
		}

	}

	@Override
	public RespuestaGenerica anularFormatoIndicacionesMedicasSRV(FormEvaluacionInicialEnfermeriaDTO dto) {
		try {

			// The form must exist and the note must be non-empty; both checks run before any field
			// is set.
			FormIndicacionesMedicasDTO formato = FormIndicacionesMedicasDAO.obtenerFormIndicacionesMedicas(dto.getFormatoId());
			if (formato == null)throw new RuntimeException("El formato solicitado no existe.");

			if (dto.getNotaAclaratoria() == null || dto.getNotaAclaratoria().length() == 0)
					throw new RuntimeException("La nota aclaratoria es obligatoria.");
			

			// Only the note, motive, user and deletion time are set here. Any status change is
			// left to the mapper's anular method.
			formato.setNotaAclaratoria(dto.getNotaAclaratoria());
			formato.setMotivoAnulacionId(dto.getMotivoAnulacionId());
			formato.setUsEliminacion(SecurityContextHolder.getContext().getAuthentication().getName());
			formato.setTsEliminacion(new Timestamp(new Date().getTime()));

			return new RespuestaGenerica(OK, msjOK, "exito", FormIndicacionesMedicasDAO.anularFormatoIndicacionesMedicasSRV(formato));
		} catch (Exception e) {
			return new RespuestaGenerica(ERROR, e.getMessage());
		}
	}

	@Override
	public RespuestaGenerica imprimirIndicacionesMedicas(Integer formNotaEvolucionId) {
		try {
			FormIndicacionesMedicasDTO formato = FormIndicacionesMedicasDAO.obtenerFormIndicacionesMedicas(formNotaEvolucionId);
			boolean exists = (formato != null) ? true : false;
			return new RespuestaGenerica(OK, msjOK, "notaEvolucionDataToPrint", exists);
		} catch (Exception e) {
			return new RespuestaGenerica(ERROR, e.getMessage());
		}
	}
	
	@Override
	public RespuestaGenerica obtenerByEventoId(Integer eventoId) {
		return new RespuestaGenerica(OK, msjOK, "formIndicacionesMedicas", FormIndicacionesMedicasDAO.obtenerByEventoId(eventoId));
	}

}
