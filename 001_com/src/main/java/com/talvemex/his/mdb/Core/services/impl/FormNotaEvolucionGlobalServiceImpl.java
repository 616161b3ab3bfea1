/*
 * Spring service that stores global evolution notes for a patient event, reads SPPPMS data and
 * reports whether a note exists. The save loads the event for its episode, inserts the note
 * stamped with the session user and time, and then, on a one-row insert, writes disability
 * diagnoses and the family antecedents that carry no event yet. The note's hospital, patient and
 * event ids come from the request, while child rows take the stored event's ids. Save failures
 * mark the transaction rollback-only and answer with status 0 and the exception message.
 */
package com.talvemex.his.mdb.Core.services.impl;

import com.talvemex.his.mdb.Core.dao.FormNotaEvolucionGlobalDAO;
import com.talvemex.his.mdb.Core.dao.FormSpppmsDAO;
import com.talvemex.his.mdb.Core.dao.ReportesDAO;
import com.talvemex.his.mdb.Core.dto.DiagnosticoDiscapacidadDTO;
import com.talvemex.his.mdb.Core.dto.FormNotaEvolucionGlobalDTO;
import com.talvemex.his.mdb.Core.dto.PacAntecedentesDTO;
import com.talvemex.his.mdb.Core.services.FormNotaEvolucionGlobalService;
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
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.PacEventoDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.intercambio.dao.ResumenClinicoDAO;

import java.sql.Timestamp;
import java.util.Date;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;

@Service("formNotaEvolucionGlobalService")
@Transactional
public class FormNotaEvolucionGlobalServiceImpl implements FormNotaEvolucionGlobalService {

	private int OK = EstatusResponse.OK.getEstatus();
	private String msjOK = "Servicio ejecutado correctamente";
	
	@Resource
	private FormNotaEvolucionGlobalDAO formNotaEvolucionGlobalDAO;
	/**
	 * MyBatis DAO whose name differs from formNotaEvolucionGlobalDAO above only by case. The save
	 * and the existence check use this one; valorSPPPMS uses the other.
	 */
	@Autowired
	FormNotaEvolucionGlobalDAOMybatis FormNotaEvolucionGlobalDAO;
	@Autowired 
	HospitalDAO hospitalDAO;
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
	@Resource
	private ResumenClinicoDAO resumenClinicoDAO;
	
	@Override
	public RespuestaGenerica guardarNotaEvolucionGlobal(FormNotaEvolucionGlobalDTO dto) {

		try {

			// OBTENER EL EVENTO ID
			PacEventoDTO evento = FormNotaEvolucionGlobalDAO.obtenerPacEvento(Integer.parseInt(dto.getEventoId()));
			// Guardar el documento
			FormNotaEvolucionGlobalDTO formato = new FormNotaEvolucionGlobalDTO();
			// Unlike the clinical-history save, these ids are copied from the request and never
			// compared with the stored event; only the episode is taken from it.
			formato.setEventoId(dto.getEventoId());
			formato.setFormatoEstatusId(dto.getFormatoEstatusId());
			formato.setHospitalId(dto.getHospitalId());
			formato.setPacienteId(dto.getPacienteId());
			// There is no null check on evento, so an unknown event throws NullPointerException
			// here, before any insert. The catch turns it into status 0.
			formato.setEpisodioId(evento.getEpisodioId().toString());
			formato.setDatos(dto.getDatos());
			formato.setTsCreacion(new Timestamp(new Date().getTime()));
			formato.setUsCreacion(SecurityContextHolder.getContext().getAuthentication().getName()); //usuario en sesion

			// GUARDAR FORMATO
			int guardar = FormNotaEvolucionGlobalDAO.guardarHistoriaClinica(formato);

			if(guardar == 1) {
				//  ------------ DIAGNOSTICO DISCAPACIDAD-------------- //

				for(DiagnosticoDiscapacidadDTO diagnostico: dto.getDiagnosticoDiscapacidadDTO()) {

					// Only idCif is copied from each item. Year, degree, type, origin and
					// observations are not set here, unlike the clinical-history service.
					DiagnosticoDiscapacidadDTO diagnosticoEntidad = new DiagnosticoDiscapacidadDTO();

					diagnosticoEntidad.setIdCif(diagnostico.getIdCif());
					diagnosticoEntidad.setEventoId(evento.getEventoId());
					diagnosticoEntidad.setEstatus(1);
					diagnosticoEntidad.setFechaRegistro(new Timestamp(new Date().getTime()));
					diagnosticoEntidad.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());

					FormNotaEvolucionGlobalDAO.guardarDiagnosticoDiscapacidad(diagnosticoEntidad);
				}

				// ------------ GUARDAR ANTECEDENTES FAMILIARES -------------- //

				for (PacAntecedentesDTO antecedente : dto.getPacAntecedentesDTO()) {
					// solo se guardan los antecedentes sin evento asignado
					if (antecedente.getEventoId() == null) {
						// Each kept item is stored under the stored event's patient and event id,
						// with the current date and session user, rather than under the ids it
						// arrived with.
						PacAntecedentesDTO antecedentes = new PacAntecedentesDTO();
						antecedentes.setIdPaciente(evento.getPacienteId());
						antecedentes.setAntecedentesId(antecedente.getAntecedentesId());
						antecedentes.setFamiliaresId(antecedente.getFamiliaresId());
						antecedentes.setFechaRegistro(new Date());
						antecedentes.setParentescoNombre(antecedente.getParentescoNombre());
						antecedentes.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
						antecedentes.setEventoId(evento.getEventoId());
						FormNotaEvolucionGlobalDAO.guardarPacAntecedentes(antecedentes);
					}
				}
			}
			// Success here carries no payload key, unlike the other responses in this class, even
			// when the child writes were skipped.
			return new RespuestaGenerica(OK, msjOK);
		}

		catch(Exception e) {
			// Marking rollback undoes the note insert if a later diagnosis or antecedent insert
			// fails, while the method still returns a normal response.
			TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
			return new RespuestaGenerica(0, e.getMessage());
		}
	}

	/**
	 * Reads through the non-MyBatis DAO and returns its result under datos. Without a try block,
	 * exceptions reach the caller.
	 */
	@Override
	public RespuestaGenerica valorSPPPMS(FormNotaEvolucionGlobalDTO dto) {
		FormNotaEvolucionGlobalDTO datos =formNotaEvolucionGlobalDAO.extraerDatos(dto);
		return new RespuestaGenerica(OK,msjOK ,"datos",datos);
	}


	@Override
	public RespuestaGenerica imprimirNotaEvolucionGlobal(Integer formatoId) {

		try {
			FormNotaEvolucionGlobalDTO nota = FormNotaEvolucionGlobalDAO.obtenerNotaEvolucionGlobal(formatoId);
			// Only an existence flag under notaEvolucionGlobal is returned, not the note.
			Boolean exists = (nota != null) ? true:false;
			return new RespuestaGenerica(OK, msjOK, "notaEvolucionGlobal", exists);
		}
		catch(Exception e) {
			return new RespuestaGenerica(0, e.getMessage());
		}
	}
}
