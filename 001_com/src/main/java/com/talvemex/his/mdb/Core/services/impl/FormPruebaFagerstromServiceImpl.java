/*
 * Spring service that saves, counts, checks and annuls Fagerstrom test forms for a patient event.
 * Saving loads the event through the evolution-note MyBatis DAO to get its episode, copies the
 * other ids and data from the request and stamps the creation user and time. Annulment loads the
 * form through that same DAO, requires a clarifying note and passes the stamped form to the SPPPMS
 * MyBatis DAO for the update. Methods with a try block answer failures with the ERROR status and
 * the exception message; no method marks the transaction for rollback.
 */
package com.talvemex.his.mdb.Core.services.impl;

import com.talvemex.his.mdb.Core.dao.FormNotaEvolucionGlobalDAO;
import com.talvemex.his.mdb.Core.dao.FormSpppmsDAO;
import com.talvemex.his.mdb.Core.dao.ReportesDAO;
import com.talvemex.his.mdb.Core.dto.FormPruebaFagerstromDTO;
import com.talvemex.his.mdb.Core.services.FormPruebaFagerstromService;
import com.talvemex.his.mdb.ECE.dao.FormatosDAO;
import com.talvemex.his.mdb.ECE.dao.NotasEnfermeriaDAO;
import com.talvemex.his.mdb.dao.UsuarioDAO;
import com.talvemex.his.mdb.dao.adm.HospitalDAO;
import com.talvemex.his.mdb.dao.adm.PacAfiliacionDAO;
import com.talvemex.his.mdb.dao.adm.PacSpssDAO;
import com.talvemex.his.mdb.dao.adm.PacienteDAO;
import com.talvemex.his.mdb.dao.adm.PersonalDAO;
import com.talvemex.his.mdb.dao.adm.ProfesionalRolDAO;
import com.talvemex.his.mdb.dao.mybatis.Core.FormNotaEvolucionGlobalDAOMybatis;
import com.talvemex.his.mdb.dao.mybatis.Core.FormSpppmsDAOMybatis;
import com.talvemex.his.mdb.dao.mybatis.ECE.GeneralDAOMyBatis;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.PacEventoDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

import java.sql.Timestamp;
import java.util.Date;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("formPruebaFagerstromService")
@Transactional
public class FormPruebaFagerstromServiceImpl implements FormPruebaFagerstromService {


	@Resource
	FormNotaEvolucionGlobalDAO formNotaEvolucionGlobalDAO;
	
	@Autowired
	FormNotaEvolucionGlobalDAOMybatis FormNotaEvolucionGlobalDAO;
	
	private int OK = EstatusResponse.OK.getEstatus();
	private String msjOK = "Servicio ejecutado correctamente";
	/**
	 * Error status from EstatusResponse. Every catch in this class uses it where the other two
	 * services use the literal 0.
	 */
	private int ERROR = EstatusResponse.ERROR.getEstatus();
	
	@Autowired 
	HospitalDAO hospitalDAO;
	@Autowired
	GeneralDAOMyBatis GeneralDAO;
	@Autowired
	UsuarioDAO usuarioDAO;
	@Autowired
	ReportesDAO reportesDAO;
	@Autowired
	FormatosDAO formatosDAO;
	@Autowired
	NotasEnfermeriaDAO notasEnfermeriaDAO;
	@Autowired
	ProfesionalRolDAO profesionalRolDAO; 
	@Autowired
	PacienteDAO pacienteDAO;
	@Autowired
	PacAfiliacionDAO pacAfiliacionDAO;
	@Autowired
	PacSpssDAO pacSpssDAO;
	@Autowired
	PersonalDAO profesionalDAO;
	@Autowired
	FormSpppmsDAO  formSpppmsDAO;
	/**
	 * MyBatis DAO used only for the annulment update in borrarFagerstrom.
	 */
	@Autowired
	FormSpppmsDAOMybatis FormSpppmsDAO;
	
	@Override
	public RespuestaGenerica guardarPrueba(FormPruebaFagerstromDTO dto) {
		
		try {


			// The event must exist: a null result throws NullPointerException at getEpisodioId
			// below, which the catch returns as ERROR.
			PacEventoDTO evento = FormNotaEvolucionGlobalDAO.obtenerPacEvento(Integer.parseInt(dto.getEventoId()));
			// Guardar el documento
			FormPruebaFagerstromDTO formato = new FormPruebaFagerstromDTO();
			formato.setEventoId(dto.getEventoId());
			formato.setHospitalId(dto.getHospitalId());
			formato.setPacienteId(dto.getPacienteId());
			formato.setEpisodioId(evento.getEpisodioId().toString());
			formato.setDatos(dto.getDatos());
			formato.setTsCreacion(new Timestamp(new Date().getTime()));
			formato.setUsCreacion(SecurityContextHolder.getContext().getAuthentication().getName()); //usuario en sesion

			// GUARDAR FORMATO
			 FormNotaEvolucionGlobalDAO.guardarFormPruebaFagerstrom(formato);

				return new RespuestaGenerica(OK, msjOK);
		}
		catch(Exception e) {
			return new RespuestaGenerica(ERROR, e.getMessage());
		}
	    
	}

	@Override
	public RespuestaGenerica validarPrueba(Integer eventoId) {
		
			// The event id goes straight to the DAO, and its Integer, null included, is returned
			// under totalFormatos. Without a try block, exceptions reach the caller.
			Integer aux = FormNotaEvolucionGlobalDAO.validarPrueba(eventoId);
			return new RespuestaGenerica(OK,msjOK ,"totalFormatos",aux);
	}

	@Override
	public RespuestaGenerica imprimirPrueba(Integer formatoId) {
		try {
			// The DAO method is spelled obrenerFormPruebaFagerstrom. The response holds only true
			// or false under pruebaFagerstrom, never the form.
			FormPruebaFagerstromDTO nota = FormNotaEvolucionGlobalDAO.obrenerFormPruebaFagerstrom(formatoId);
			Boolean exists = (nota != null) ? true:false;
			return new RespuestaGenerica(OK, msjOK, "pruebaFagerstrom", exists);
		}
		catch(Exception e) {
			return new RespuestaGenerica(ERROR, e.getMessage());
		}
	}

	@Override
	public RespuestaGenerica borrarFagerstrom(FormPruebaFagerstromDTO dto) {
		
		try {
			// Verificar que el formato exista
			FormPruebaFagerstromDTO formato = FormNotaEvolucionGlobalDAO.obrenerFormPruebaFagerstrom(dto.getFormatoId());

			if(formato == null) {
				throw new RuntimeException("El formato solicitado no existe.");
			}

			// As in the clinical-history annulment, null or empty notes are rejected but
			// whitespace passes, because only the length is tested.
			if(dto.getNotaAclaratoria()==null || dto.getNotaAclaratoria().length() == 0) {
				throw new RuntimeException("La nota aclaratoria es obligatoria.");
			}

			formato.setNotaAclaratoria(dto.getNotaAclaratoria());
			formato.setMotivoAnulacionId(dto.getMotivoAnulacionId());

			formato.setUsEliminacion(SecurityContextHolder.getContext().getAuthentication().getName());
			formato.setTsEliminacion(new Timestamp(new Date().getTime()));

			// The form read through one DAO is updated through another. The update's return value
			// becomes the exito payload.
			return new RespuestaGenerica(OK, msjOK, "exito" , FormSpppmsDAO.actualizaFormPruebaFagerstrom(formato));
		}
		catch(Exception e) {
			return new RespuestaGenerica(ERROR, e.getMessage());
		}
		
	}

}
