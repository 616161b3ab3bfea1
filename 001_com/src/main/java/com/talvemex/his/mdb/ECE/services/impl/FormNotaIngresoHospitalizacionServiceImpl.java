/*
 * Saves, voids and queries hospital admission notes and the patient history tied to them, using
 * mostly the MyBatis DAO and the security context for the acting user. guardarNota checks that the
 * event exists, folds the evolution-sheet text into the note, inserts the note and then, after a
 * confirmed single-row insert, adds the disability diagnoses, family history, chronic history and
 * drug treatments linked to that event. anularFormato stamps an existing note with a clarifying
 * note, reason and deletion user and time. The list methods pass a patient id straight to the DAO.
 * Every method answers with a RespuestaGenerica that carries a status code, a message, a key and
 * data.
 */
package com.talvemex.his.mdb.ECE.services.impl;

import com.talvemex.his.mdb.Core.dao.ReportesDAO;
import com.talvemex.his.mdb.Core.dto.AdminTratamientoFarmaDTO;
import com.talvemex.his.mdb.Core.dto.DiagnosticoDiscapacidadDTO;
import com.talvemex.his.mdb.Core.dto.PacAntecedentesCronicosDTO;
import com.talvemex.his.mdb.Core.dto.PacAntecedentesDTO;
import com.talvemex.his.mdb.ECE.dao.FormNotaIngresoHospitalizacionDAO;
import com.talvemex.his.mdb.ECE.dao.FormatosDAO;
import com.talvemex.his.mdb.ECE.dto.AlergiasDTO;
import com.talvemex.his.mdb.ECE.dto.AtencionViolenciaLesionDTO;
import com.talvemex.his.mdb.ECE.dto.CronicosPersonalesDTO;
import com.talvemex.his.mdb.ECE.dto.FormNotaIngresoHospitalizacionDTO;
import com.talvemex.his.mdb.ECE.services.FormNotaIngresoHospitalizacionService;
import com.talvemex.his.mdb.ECE.services.NotasDeEvolucionService;
import com.talvemex.his.mdb.ECE.services.NotasEnfermeriaService;
import com.talvemex.his.mdb.dao.adm.PacAfiliacionDAO;
import com.talvemex.his.mdb.dao.adm.PacSpssDAO;
import com.talvemex.his.mdb.dao.adm.PacienteDAO;
import com.talvemex.his.mdb.dao.adm.PersonalDAO;
import com.talvemex.his.mdb.dao.adm.ProfesionalRolDAO;
import com.talvemex.his.mdb.dao.mybatis.ECE.FormNotaIngresoHospitalizacionDAOMyBatis;
import com.talvemex.his.mdb.dao.mybatis.KIOSCO.PacienteKDAOMyBatis;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.PacEventoDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.AdmPersonalDTO;
import com.talvemex.his.mdb.dto.adm.PacPacienteDTO;
import com.talvemex.his.mdb.intercambio.dao.ResumenClinicoDAO;

import java.sql.Timestamp;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;

@Service("FormNotaIngresoHospitalizacionService")
@Transactional
public class FormNotaIngresoHospitalizacionServiceImpl implements FormNotaIngresoHospitalizacionService {

	private static final Logger logger = LoggerFactory.getLogger(NotasEnfermeriaService.class);	
	/**
	 * These status codes come from EstatusResponse once for each instance. Every response built
	 * below uses them, OK on the normal path and ERROR inside the catch blocks.
	 */
	private int ERROR = EstatusResponse.ERROR.getEstatus();
	private String msjOK = "Servicio ejecutado correctamente";
	private int OK = EstatusResponse.OK.getEstatus();
	
	@Resource
	private FormNotaIngresoHospitalizacionDAO formNotaIngresoHospitalizacionDAO;
	
	@Resource
	private ReportesDAO reportesDAO;
	
	@Resource
	private ResumenClinicoDAO resumenClinicoDAO;
	
	@Resource
	private FormatosDAO formatosDAO;
	
	@Resource
	private ProfesionalRolDAO profesionalRolDAO;
	
	@Resource
	private PacSpssDAO pacSpssDAO;
	
	@Resource
	private PacAfiliacionDAO pacAfiliacionDAO;
	
	@Resource
	private PersonalDAO profesionalDAO;
	
	@Resource
	private PacienteDAO pacienteDAO;
	
	@Resource
	private NotasDeEvolucionService notasDeEvolucionService;

	@Autowired
	private FormNotaIngresoHospitalizacionDAOMyBatis formNotaIngresoHospitalizacionDAOMyBatis;
	
	@Autowired
	PacienteKDAOMyBatis pacienteKDAOMyBatis;

	@Override
	public RespuestaGenerica guardarNota(AtencionViolenciaLesionDTO dto) {
		
		try {
			
			// The event id arrives as a String. A null or non-numeric value makes parseInt throw,
			// and the catch below turns that into an ERROR response.
			PacEventoDTO evento = formNotaIngresoHospitalizacionDAOMyBatis.obtenerPacEvento(Integer.parseInt(dto.getEventoId()));
				
			if(evento == null){
				
				throw new RuntimeException("El evento no existe.");
				
			}
			
			// The patient row read here is written back unchanged by actualizarPacPaciente after
			// the note insert succeeds.
			PacPacienteDTO paciente = formNotaIngresoHospitalizacionDAOMyBatis.obtenerPacPaciente(evento.getPacienteId());
			
			/*
			 * Se anexa la informacion de la hoja de evolucion a los datos de la nota
			 */
			
			dto.setDatos(notasDeEvolucionService.anexaInformacionDatos(evento.getPacienteId(), String.valueOf(dto.getHoraAtencion()), dto.getDatos()));
			
			FormNotaIngresoHospitalizacionDTO notaIngreso = new FormNotaIngresoHospitalizacionDTO();
			// Event, hospital, patient and episode ids are copied from the stored event, not from
			// the request. A null id on the event throws here and ends in the ERROR path.
			notaIngreso.setNoEvento(evento.getEventoId().toString());
			notaIngreso.setHospitalId(evento.getHospitalId().toString());
			notaIngreso.setPacienteId(evento.getPacienteId().toString());
			notaIngreso.setEpisodioId(evento.getEpisodioId().toString());
			notaIngreso.setDatos(dto.getDatos());
			notaIngreso.setFirma(dto.getFirma());
			notaIngreso.setCondiciones(dto.getCondiciones());
			notaIngreso.setTsCreacion(new Timestamp(new Date().getTime()));
			// The creating user is the name of the current Spring Security authentication, so a
			// request with no authentication fails at this point.
			notaIngreso.setUsCreacion(SecurityContextHolder.getContext().getAuthentication().getName());
			int guardar=formNotaIngresoHospitalizacionDAOMyBatis.guardarEntityFormNotaIngresoHospitalizacion(notaIngreso);
			// The DAO returns a row count. Only a count of exactly 1 leads to the patient update
			// and the child inserts. With any other count the loops are skipped and the method
			// still returns OK.
			if(guardar == 1){
				pacienteKDAOMyBatis.actualizarPacPaciente(paciente);
				// Each diagnosis is copied into a new entity with status 1, the current time and
				// user, and this event's id, whatever event id the input item had. A null list
				// throws and rolls back the note already inserted.
				for (DiagnosticoDiscapacidadDTO diagnostico : dto.getDiagnosticoDiscapacidadDTO()) {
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
					formNotaIngresoHospitalizacionDAOMyBatis.guardarEntityDiagnosticoDiscapacidad(diagnosticoEntidad);
				}
				for ( PacAntecedentesDTO antecedente : dto.getPacAntecedentesDTO()) {
					
					// Only items without an event id are inserted. Items that already carry one
					// are skipped, and each new row gets this event's id and the event's patient
					// id.
					if(antecedente.getEventoId() == null)
					{
						
					PacAntecedentesDTO antecedentes= new PacAntecedentesDTO();
					
					antecedentes.setIdPaciente(evento.getPacienteId());
					antecedentes.setAntecedentesId(antecedente.getAntecedentesId());
					antecedentes.setFamiliaresId(antecedente.getFamiliaresId());
					antecedentes.setFechaRegistro(new Date());
					antecedentes.setParentescoNombre( antecedente.getParentescoNombre() );
					antecedentes.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
					antecedentes.setEventoId(evento.getEventoId());
					formNotaIngresoHospitalizacionDAOMyBatis.guardarPacAntecedentes(antecedentes);
					}
				}
				for ( PacAntecedentesCronicosDTO cronicosDTO : dto.getPacAntecedentesCronicosDTO()) {
					
					// This loop uses the same null-event-id filter, but the patient id is taken
					// from each input item rather than from the event.
					if (cronicosDTO.getEventoId() == null) {
						
					PacAntecedentesCronicosDTO antecedentes = new PacAntecedentesCronicosDTO();
					antecedentes.setFechaRegistro(new Date() );
					antecedentes.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
					antecedentes.setAntecedente(cronicosDTO.getAntecedente());
					antecedentes.setParentezcoNombre(cronicosDTO.getParentezcoNombre());
					antecedentes.setParentezcoId(cronicosDTO.getParentezcoId());
					antecedentes.setCronico(cronicosDTO.getCronico());
					antecedentes.setEdadPresentacion(cronicosDTO.getEdadPresentacion());
					antecedentes.setCausaMuerte(cronicosDTO.getCausaMuerte());
					antecedentes.setObservaciones(cronicosDTO.getObservaciones());
					antecedentes.setPacienteId(cronicosDTO.getPacienteId());
					antecedentes.setEventoId(evento.getEventoId());
					antecedentes.setCie10Id(cronicosDTO.getCie10Id());
					formNotaIngresoHospitalizacionDAOMyBatis.guardarEntityAntecedentesCronicos(antecedentes);
					}
				}
				for (  AdminTratamientoFarmaDTO adminTratamientoFarmaDTO : dto.getAdminTratamientoFarmaDTO()) {
					// New treatments are stored with administracionMedicamento set to 0 and this
					// event's id. Items that already have an event id are not inserted again.
					if (adminTratamientoFarmaDTO.getEventoId() == null) {

						  AdminTratamientoFarmaDTO tratamiento = new  AdminTratamientoFarmaDTO();
						  tratamiento.setFechaRegistro(new Date());
						  tratamiento.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
						  tratamiento.setObservaciones(adminTratamientoFarmaDTO.getObservaciones());
						  tratamiento.setPacienteId(adminTratamientoFarmaDTO.getPacienteId());
						  tratamiento.setEventoId(evento.getEventoId());
						  tratamiento.setTipoEventoId(adminTratamientoFarmaDTO.getTipoEventoId());
						  tratamiento.setMedicamento(adminTratamientoFarmaDTO.getMedicamento());
						  tratamiento.setMedicamentoDosis(adminTratamientoFarmaDTO.getMedicamentoDosis());
						  tratamiento.setPrincipioActivoId(adminTratamientoFarmaDTO.getPrincipioActivoId());
						  tratamiento.setViaAdministracionId(adminTratamientoFarmaDTO.getViaAdministracionId());
						  tratamiento.setFechaFinal(adminTratamientoFarmaDTO.getFechaFinal());
						  tratamiento.setFechaInicio(adminTratamientoFarmaDTO.getFechaInicio());
						  tratamiento.setAdministracionMedicamento(0);
						  tratamiento.setMedicamentosMaterialesId(adminTratamientoFarmaDTO.getMedicamentosMaterialesId());						  
						  formNotaIngresoHospitalizacionDAOMyBatis.guardarEntityTratamientoFarmacologico(tratamiento);
					   }
					}

			}
			// The data value 1 signals success to the caller. The note's generated id is not
			// returned.
			return new RespuestaGenerica(OK, msjOK , "exito", 1);

		}
		catch(Exception e){
			
			// Any exception from the steps above ends here and is returned as status 0 with its
			// message, so the caller never sees it thrown. The transaction is marked rollback-only
			// so rows written before the failure are not kept.
			TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
			return new RespuestaGenerica(ERROR,e.getMessage());
		}
		
	}

	/**
	 * Builds a display name as paternal surname, optional maternal surname, then given name, each
	 * joined by a space. For example, P, null and N give "P N", and P, M and N give "P M N". A
	 * null id returns null without a query.
	 */
	private String generaNombre(Integer idPersonal) {
		// verificamos si el parametro no viene nulo
		if (idPersonal != null) {

			// obtenemos de la base de datos
			AdmPersonalDTO personal = formNotaIngresoHospitalizacionDAOMyBatis
					.obtenerProfSaludEspecialidadById(idPersonal);

			// formamos el nombre del profesional
			String paterno = personal.getPaterno() + " ";
			// A missing maternal surname adds nothing, so no doubled space appears between the
			// parts.
			String materno = personal.getMaterno() == null ? "" : personal.getMaterno() + " ";
			String nombre = personal.getNombre();

			// retornamos el nombre completo
			return paterno + materno + nombre;

		} else { // en caso de que el parametro venga null retornamos nulo
			return null;
		}
	}

	@Override
	public RespuestaGenerica imprimirHistorial(FormNotaIngresoHospitalizacionDTO dto) throws Exception {
		
		try {
		    
			// Only checks whether the note with this formatoId exists. The record itself is not
			// returned to the caller.
			FormNotaIngresoHospitalizacionDTO adm = this.formNotaIngresoHospitalizacionDAOMyBatis.obtenerEntityFormNotaIngresoHospitalizacion ( dto.getFormatoId() );
			
			Boolean exists = (adm != null)? true:false;
			
		    // The data is a Boolean under the key "lista", true when the note was found.
		    // Exceptions are caught, so the declared throws clause is never used by this body.
		    return new RespuestaGenerica(OK, msjOK , "lista", exists);
		}
		catch(Exception e) {
			return new RespuestaGenerica(ERROR, e.getMessage());
		}
		
	}

	@Override
	public RespuestaGenerica anularFormato(FormNotaIngresoHospitalizacionDTO dto) {
		
		try {
			FormNotaIngresoHospitalizacionDTO formato = formNotaIngresoHospitalizacionDAOMyBatis.obtenerEntityFormNotaIngresoHospitalizacion(dto.getFormatoId());
			
			// An unknown formatoId is rejected before any field is changed.
			if (formato == null) {
				throw new RuntimeException("El formato solicitado no existe.");
			}
			
			// The clarifying note must be non-null and non-empty. Only its length is checked, so a
			// note made only of spaces passes.
			if (dto.getNotaAclaratoria() == null || dto.getNotaAclaratoria().length() == 0) {
				throw new RuntimeException("La nota aclaratoria es obligatoria.");
			}

			// Voiding keeps the row and fills in the annulment fields: the note, the reason id,
			// the current user and the current time.
			formato.setNotaAclaratoria(dto.getNotaAclaratoria());
			formato.setMotivoAnulacionId(dto.getMotivoAnulacionId());
			formato.setUsEliminacion(SecurityContextHolder.getContext().getAuthentication().getName());
			formato.setTsEliminacion(new Timestamp(new Date().getTime()));
			
			// The data returned is the result of the annul update. Unlike guardarNota, this
			// method's catch does not mark the transaction rollback-only.
			return new RespuestaGenerica(OK, msjOK , "exito", formNotaIngresoHospitalizacionDAOMyBatis.actualizarEntityFormNotaIngresoHospitalizacionAnular(formato));
			
		}
		catch(Exception e) {
			return new RespuestaGenerica(ERROR, e.getMessage());
		}
		
		
	}

	@Override
	public RespuestaGenerica listaAntecedntesCronicos(PacAntecedentesCronicosDTO dto) {
		// There is no try block here, so a DAO exception reaches the caller instead of becoming an
		// ERROR response.
		List<PacAntecedentesCronicosDTO> antecedentes = formNotaIngresoHospitalizacionDAOMyBatis.obtenerListaAntecedentes( dto.getPacienteId() );
		return new RespuestaGenerica(OK, msjOK, "listaAntecedentes",antecedentes);
		
	}

	@Override
	public RespuestaGenerica listaTratamientoFarmacologico(AdminTratamientoFarmaDTO dto) {
		// Treatments are listed by patient id only, so the list covers every event for that
		// patient.
		List<AdminTratamientoFarmaDTO> farma = formNotaIngresoHospitalizacionDAOMyBatis.obtenerListaTratamientoFarma( dto.getPacienteId() );
		return new RespuestaGenerica(OK, msjOK, "listaTratamiento",farma);
	}

	@Override
	public RespuestaGenerica listarAlergias( AtencionViolenciaLesionDTO dto) {
		// The patient id is a String in this DTO and is parsed here. A null or non-numeric value
		// throws NumberFormatException to the caller.
		List <AlergiasDTO> alergia = formNotaIngresoHospitalizacionDAOMyBatis.obtenerAlergias(Integer.parseInt(dto.getPacienteId()));
		return new RespuestaGenerica(OK,msjOK,"listaAlergias",alergia);
	}

	@Override
	public RespuestaGenerica listaPersonales(AtencionViolenciaLesionDTO dto) {
		// Like listarAlergias, this parses the String patient id and has no error handling of its
		// own.
		List <CronicosPersonalesDTO> cronicos = formNotaIngresoHospitalizacionDAOMyBatis.obtenerCronicosPersonales( Integer.parseInt(dto.getPacienteId()));
		return new RespuestaGenerica(OK,msjOK,"listaPersonales",cronicos);
	}

}
