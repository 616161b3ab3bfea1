/*
 * Spring service that records, annuls and looks up clinical history forms tied to a patient event.
 * Saving first resolves the event, then builds a form row stamped with the session user and server
 * time. Only after a one-row insert does it add the request's disability diagnoses and family
 * antecedents under that event's ids. Annulment loads an existing form, requires a clarifying
 * note, stamps the deletion user and time and sends the same row back for update. Most calls go
 * through the MyBatis field FormHistoriaClinicaDAO; the lowercase formHistoriaClinicaDAO is used
 * only for the two listings in consultarHistoriaClinica.
 */
package com.talvemex.his.mdb.Core.services.impl;

import com.talvemex.his.mdb.Core.dao.FormHistoriaClinicaDAO;
import com.talvemex.his.mdb.Core.dao.ReportesDAO;
import com.talvemex.his.mdb.Core.dto.DiagnosticoDiscapacidadDTO;
import com.talvemex.his.mdb.Core.dto.FormHistoriaClinicaDTO;
import com.talvemex.his.mdb.Core.dto.FormHistoriaClinicaGeneralDTO;
import com.talvemex.his.mdb.Core.dto.PacAntecedentesDTO;
import com.talvemex.his.mdb.Core.services.FormHistoriaClinicaService;
import com.talvemex.his.mdb.ECE.dao.FormatosDAO;
import com.talvemex.his.mdb.ECE.dto.AtencionViolenciaLesionDTO;
import com.talvemex.his.mdb.ECE.services.NotasDeEvolucionService;
import com.talvemex.his.mdb.dao.UsuarioDAO;
import com.talvemex.his.mdb.dao.adm.PacAfiliacionDAO;
import com.talvemex.his.mdb.dao.adm.PacSpssDAO;
import com.talvemex.his.mdb.dao.adm.PacienteDAO;
import com.talvemex.his.mdb.dao.adm.PersonalDAO;
import com.talvemex.his.mdb.dao.adm.ProfesionalRolDAO;
import com.talvemex.his.mdb.dao.mybatis.Core.FormHistoriaClinicaDAOMybatis;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.PacEventoDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.intercambio.dao.ResumenClinicoDAO;

import java.sql.Timestamp;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;

@Service("FormHistoriaClinicaService")
@Transactional
public class FormHistoriaClinicaServiceImpl implements FormHistoriaClinicaService {

	/**
	 * Success status code read from EstatusResponse once per instance; the catches in this class
	 * answer with the literal 0 instead.
	 */
	private int OK = EstatusResponse.OK.getEstatus();
	private String msjOK = "Servicio ejecutado correctamente";

	@Resource
	private FormHistoriaClinicaDAO formHistoriaClinicaDAO;
	@Resource 
	private NotasDeEvolucionService notasDeEvolucionService;
	@Resource
	private ProfesionalRolDAO profesionalRolDAO;
	@Resource
	private PacienteDAO pacienteDAO;
	@Resource
	private UsuarioDAO UsuarioDAO;
	@Resource
	private ReportesDAO reportesDAO;
	@Resource
	private PacSpssDAO pacSpssDAO;
	@Resource
	private PacAfiliacionDAO pacAfiliacionDAO;
	@Resource
	private PersonalDAO profesionalDAO;
	@Resource
	private FormatosDAO formatosDAO;
	@Resource
	private ResumenClinicoDAO resumenClinicoDAO;
	
	/**
	 * This field and formHistoriaClinicaDAO above differ only by the capital F. This one is the
	 * MyBatis implementation, and every method except the two listings calls it.
	 */
	@Autowired
	FormHistoriaClinicaDAOMybatis FormHistoriaClinicaDAO;

	@Override
	public RespuestaGenerica agregarHistoriaClinica(AtencionViolenciaLesionDTO dto) {

		// Every failure ends here as status 0 with the exception message. That includes a
		// non-numeric eventoId in parseInt, a missing event, or a null id in the toString calls.
		// Nothing is rethrown; the transaction is marked rollback-only so no partial writes are kept.
		try {

			// OBTENER EL EVENTO ID
			PacEventoDTO evento = FormHistoriaClinicaDAO.obtenerEventoAltaPacEvento(Integer.parseInt(dto.getEventoId()));

			// Failing here keeps the later getEventoId and getPacienteId calls from running on
			// null, and it happens before any insert, so the caller gets this message as the
			// response text.
			if(evento == null) {
				throw new RuntimeException("El evento no existe");
			}

			// Ajustar las fecha y horas
			dto.setDatos(notasDeEvolucionService.anexaInformacionDatos(evento.getPacienteId(), String.valueOf(dto.getHoraAtencion()), dto.getDatos()));

			// Guardar el documento
			FormHistoriaClinicaGeneralDTO formato = new FormHistoriaClinicaGeneralDTO();
			// All four ids come from the stored event, not from the request, so the saved form
			// always matches the event's hospital, patient and episode.
			formato.setEventoId(evento.getEventoId().toString());
			formato.setHospitalId(evento.getHospitalId().toString());
			formato.setPacienteId(evento.getPacienteId().toString());
			formato.setEpisodioId(evento.getEpisodioId().toString());
			formato.setDatos(dto.getDatos());
			formato.setFirma(dto.getFirma());
			formato.setCondiciones(dto.getCondiciones());
			// Creation time is the server clock at save time; the request's horaAtencion only goes
			// with datos into anexaInformacionDatos above.
			formato.setTsCreacion(new Timestamp(new Date().getTime()));
			formato.setUsCreacion(SecurityContextHolder.getContext().getAuthentication().getName()); //usuario en sesion

			// GUARDAR FORMATO
			int guardar = FormHistoriaClinicaDAO.guardarHistoriaClinica(formato);

			// Child rows are written only when the insert reports exactly one row. With any other
			// count both loops are skipped, yet the method still falls through to the success
			// response. A null diagnosis or antecedent list throws inside this block.
			if(guardar == 1) {
				//  ------------ DIAGNOSTICO DISCAPACIDAD-------------- //

				for(DiagnosticoDiscapacidadDTO diagnostico: dto.getDiagnosticoDiscapacidadDTO()) {

					// Each diagnosis is copied into a fresh entity, so only the listed fields
					// reach the DAO. The entity is bound to the stored event, with estatus fixed
					// at 1 and registration stamped with the current time and session user.
					DiagnosticoDiscapacidadDTO diagnosticoEntidad = new DiagnosticoDiscapacidadDTO();

					diagnosticoEntidad.setIdCif(diagnostico.getIdCif());
					diagnosticoEntidad.setEventoId(evento.getEventoId());
					diagnosticoEntidad.setEstatus(1);
					diagnosticoEntidad.setFechaRegistro(new Timestamp(new Date().getTime()));
					diagnosticoEntidad.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
					diagnosticoEntidad.setAnioDiagnostico(diagnostico.getAnioDiagnostico());
					diagnosticoEntidad.setGradoDificultad(diagnostico.getGradoDificultad());
					diagnosticoEntidad.setTipoDificultad(diagnostico.getTipoDificultad());
					diagnosticoEntidad.setOrigenDificultad(diagnostico.getOrigenDificultad());
					diagnosticoEntidad.setObservaciones(diagnostico.getObservaciones());

					FormHistoriaClinicaDAO.guardarDiagnosticoDiscapacidad(diagnosticoEntidad);
				}

				// ------------ GUARDAR ANTECEDENTES FAMILIARES -------------- //

				for (PacAntecedentesDTO antecedente : dto.getPacAntecedentesDTO()) {
					// Each antecedent is saved under the event's patient and event id, whatever
					// the request item holds. Unlike the evolution-note service, every item is
					// inserted, even one that already carries an eventoId.
					PacAntecedentesDTO antecedentes = new PacAntecedentesDTO();
					antecedentes.setIdPaciente(evento.getPacienteId());
					antecedentes.setAntecedentesId(antecedente.getAntecedentesId());
					antecedentes.setFamiliaresId(antecedente.getFamiliaresId());
					antecedentes.setFechaRegistro(new Date());
					antecedentes.setParentescoNombre(antecedente.getParentescoNombre());
					antecedentes.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
					antecedentes.setEventoId(evento.getEventoId());
					FormHistoriaClinicaDAO.guardarPacAntecedentes(antecedentes);
				}
			}
			// The trailing 1 is a constant payload, not the insert count, so it is 1 even when the
			// child writes were skipped.
			return new RespuestaGenerica(OK, msjOK, "exito", 1);
		}
		catch(Exception e) {
			TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
			return new RespuestaGenerica(0, e.getMessage());
		}
	}

	/**
	 * Annulment is a soft delete: the existing row is loaded, gains a note, a reason and a
	 * deletion stamp, and goes to actualizaHistoriaClinicaGeneral, whose return value becomes the
	 * exito payload. The catch does not mark rollback.
	 */
	@Override
	public RespuestaGenerica eliminarHistoriaClinica(AtencionViolenciaLesionDTO dto) {

		try {

			// OBTENER EL FORMATO ID
			FormHistoriaClinicaGeneralDTO formato = FormHistoriaClinicaDAO.obtenerHistoriaClinicaGeneral(dto.getFormatoId());

			if(formato == null) {
				throw new RuntimeException("El formato solicitado no existe.");
			}

			// Null and empty notes are rejected. A note of only spaces passes, because only the
			// length is checked.
			if(dto.getNotaAclaratoria()==null || dto.getNotaAclaratoria().length() == 0) {
				throw new RuntimeException("La nota aclaratoria es obligatoria.");
			}

			formato.setNotaAclaratoria(dto.getNotaAclaratoria());
			formato.setMotivoAnulacionId(dto.getMotivoAnulacionId());

			formato.setUsEliminacion(SecurityContextHolder.getContext().getAuthentication().getName());
			formato.setTsEliminacion(new Timestamp(new Date().getTime()));

			return new RespuestaGenerica(OK, msjOK, "exito", FormHistoriaClinicaDAO.actualizaHistoriaClinicaGeneral(formato));
		}
		catch(Exception e) {
			return new RespuestaGenerica(0, e.getMessage());
		}
	}

	/**
	 * Both toxicology searches pass the DTO through unchanged and put the DAO result under the key
	 * toxicidad. There is no try block, so a DAO exception reaches the caller.
	 */
	@Override
	public RespuestaGenerica buscarDiagbuscarDiagnosticoToxicologic(FormHistoriaClinicaDTO dto) {
		return new RespuestaGenerica(OK, msjOK, "toxicidad", FormHistoriaClinicaDAO.buscarDiagnosticoToxicologico(dto));
	}

	@Override
	public RespuestaGenerica buscarDiagnosticoToxicologicoByClave(FormHistoriaClinicaDTO dto) {
		return new RespuestaGenerica(OK, msjOK, "toxicidad", FormHistoriaClinicaDAO.buscarDiagnosticoToxicologicoByClave(dto));
	}

	@Override
	public RespuestaGenerica obtenerListaAntecedentes(AtencionViolenciaLesionDTO dto) {

		List<PacAntecedentesDTO> antecedentes = FormHistoriaClinicaDAO.obtenerListaAntecedentes(dto);

		return new RespuestaGenerica(OK, msjOK, "antecedentes", antecedentes);
	}

	@Override
	public RespuestaGenerica consultarHistoriaClinica(FormHistoriaClinicaDTO dto) {

		Map<String, Object> informacion =  new HashMap<>();
		PacEventoDTO evento = FormHistoriaClinicaDAO.obtenerEventoAltaPacEvento(dto.getEventoId());

		informacion.put("hojaIngreso", formHistoriaClinicaDAO.listarHistoriaClinica(dto, 1));

		informacion.put("hojaIngresoHistorico", formHistoriaClinicaDAO.listarHistoriaClinicaHistorico(dto, evento.getPacienteId()));

		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), msjOK , informacion);
	}

	@Override
	public RespuestaGenerica consultarHistoriaClinicabyhojaIngresoId(FormHistoriaClinicaDTO dto) {

		try {
			FormHistoriaClinicaGeneralDTO formato = FormHistoriaClinicaDAO.obtenerHistoriaClinicaGeneral(dto.getFormatoId());
			// Only existence is reported, as a Boolean under historiaClinica; the form itself is
			// never returned.
			Boolean exists = (formato != null) ? true:false;
			return new RespuestaGenerica(OK, msjOK, "historiaClinica", exists);
		}
		catch(Exception e) {
			return new RespuestaGenerica(0, e.getMessage());
		}
	}
}
