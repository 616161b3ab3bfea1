/*
 * Implements the hospital clinical-history form service on top of a MyBatis mapper. It saves a
 * history for a patient event together with its disability diagnoses, family and chronic
 * antecedents and drug treatments. It also checks whether a stored form exists, voids a form when
 * given a clarifying note, and lists a patient's chronic antecedents, treatments, allergies and
 * personal chronic conditions. The save and void paths catch every exception and return an ERROR
 * RespuestaGenerica carrying the exception message, while the list methods let exceptions
 * propagate.
 */
package com.talvemex.his.mdb.ECE.services.impl;

import com.talvemex.his.mdb.Core.dao.ReportesDAO;
import com.talvemex.his.mdb.Core.dto.AdminTratamientoFarmaDTO;
import com.talvemex.his.mdb.Core.dto.DiagnosticoDiscapacidadDTO;
import com.talvemex.his.mdb.Core.dto.PacAntecedentesCronicosDTO;
import com.talvemex.his.mdb.Core.dto.PacAntecedentesDTO;
import com.talvemex.his.mdb.ECE.dao.FormatosDAO;
import com.talvemex.his.mdb.ECE.dto.AtencionViolenciaLesionDTO;
import com.talvemex.his.mdb.ECE.dto.FormHistorialClinicaHospitalizacionDTO;
import com.talvemex.his.mdb.ECE.dto.TratamientoFarmacologicoDTO;
import com.talvemex.his.mdb.ECE.services.FormHistorialClinicaHospitalizacionService;
import com.talvemex.his.mdb.ECE.services.NotasDeEvolucionService;
import com.talvemex.his.mdb.ECE.services.NotasEnfermeriaService;
import com.talvemex.his.mdb.dao.adm.PacAfiliacionDAO;
import com.talvemex.his.mdb.dao.adm.PacSpssDAO;
import com.talvemex.his.mdb.dao.adm.PacienteDAO;
import com.talvemex.his.mdb.dao.adm.PersonalDAO;
import com.talvemex.his.mdb.dao.adm.ProfesionalRolDAO;
import com.talvemex.his.mdb.dao.mybatis.ECE.FormHistorialClinicaHospitalizacionMybatis;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.PacEventoDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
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

@Service("FormHistorialClinicaHospitalizacionService")
@Transactional
public class FormHistorialClinicaHospitalizacionServiceImpl implements FormHistorialClinicaHospitalizacionService{
	
	private static final Logger logger = LoggerFactory.getLogger(NotasEnfermeriaService.class);
	/**
	 * Status codes are read once from EstatusResponse when the bean is created; OK and ERROR are
	 * the only two statuses placed in the responses built here.
	 */
	private int ERROR = EstatusResponse.ERROR.getEstatus();
	private String msjOK = "Servicio ejecutado correctamente";
	private int OK = EstatusResponse.OK.getEstatus();
	
	@Autowired
	FormHistorialClinicaHospitalizacionMybatis FormHistorialClinicaHospitalizacionDAO;
	
	@Resource
	private ReportesDAO  reportesDAO;
	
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
    
    /**
     * Called only by guardarHistorial, to rebuild the free-text datos before it is stored.
     */
    @Resource
    private NotasDeEvolucionService notasDeEvolucionService;
	
	/**
	 * Saves the form and its child records for the event named by dto.getEventoId(), and returns
	 * OK with payload 1. An eventoId that is null or not numeric makes Integer.parseInt throw.
	 * That lands in the catch and yields an ERROR response with the transaction marked for
	 * rollback.
	 */
	@Override
	public RespuestaGenerica guardarHistorial(AtencionViolenciaLesionDTO dto) {

		try {


            PacEventoDTO evento = FormHistorialClinicaHospitalizacionDAO.obtenerPacEvento(Integer.parseInt(dto.getEventoId()));
            // A missing event goes through the same catch path, so the caller receives "El evento
            // no existe." as the ERROR text.
            if(evento == null){
                throw new RuntimeException("El evento no existe.");
            }
            PacPacienteDTO paciente = FormHistorialClinicaHospitalizacionDAO.obtenerPacPaciente(evento.getPacienteId());
            // The request's datos is replaced by whatever anexaInformacionDatos returns for this
            // patient and attention hour.
            dto.setDatos(notasDeEvolucionService.anexaInformacionDatos(evento.getPacienteId(), String.valueOf(dto.getHoraAtencion()), dto.getDatos()));

            FormHistorialClinicaHospitalizacionDTO historialClinica = new FormHistorialClinicaHospitalizacionDTO();
            // Hospital, patient and episode ids come from the stored event, not from the request,
            // and are turned into strings; a null id in the event throws here and ends in the
            // catch.
            historialClinica.setEventoId(evento.getEventoId());
            historialClinica.setHospitalId(evento.getHospitalId().toString());
            historialClinica.setPacienteId(evento.getPacienteId().toString());
            historialClinica.setEpisodioId(evento.getEpisodioId().toString());
            historialClinica.setDatos(dto.getDatos());
            historialClinica.setFirma(dto.getFirma());
            historialClinica.setCondiciones(dto.getCondiciones());
            historialClinica.setTsCreacion(new Timestamp(new Date().getTime()));
            // The creating user is the name in the current Spring Security authentication; the
            // same lookup stamps every child row below.
            historialClinica.setUsCreacion(SecurityContextHolder.getContext().getAuthentication().getName());

            int guardar = FormHistorialClinicaHospitalizacionDAO.guardarFormHistorialClinicaHospitalizacion(historialClinica);

            // Child rows are written only when the insert reports exactly one affected row; for
            // any other count the loops are skipped and the OK response is still returned.
            if(guardar == 1){
            	
            	// The patient loaded above is passed to this update exactly as it was read.
            	FormHistorialClinicaHospitalizacionDAO.ActualizaPacPaciente(paciente);
            	
				// Every disability diagnosis in the request is inserted as a new active row
				// (estatus 1) tied to this event. Unlike the lists below, this list has no
				// eventoId filter. A null list throws in the for-each and rolls the whole save
				// back.
				for (DiagnosticoDiscapacidadDTO diagnostico : dto.getDiagnosticoDiscapacidadDTO()) {
					DiagnosticoDiscapacidadDTO diagnosticoEntidad = new DiagnosticoDiscapacidadDTO();
					diagnosticoEntidad.setIdCif(diagnostico.getIdCif());
					diagnosticoEntidad.setEventoId(evento.getEventoId());
					diagnosticoEntidad.setEstatus(1);
					diagnosticoEntidad.setFechaRegistro(new Timestamp(new Date().getTime()));
					diagnosticoEntidad.setUsuarioRegistro(
							SecurityContextHolder.getContext().getAuthentication().getName());
					diagnosticoEntidad.setAnioDiagnostico(diagnostico.getAnioDiagnostico());
					diagnosticoEntidad.setGradoDificultad(diagnostico.getGradoDificultad());
					diagnosticoEntidad.setTipoDificultad(diagnostico.getTipoDificultad());
					diagnosticoEntidad.setOrigenDificultad(diagnostico.getOrigenDificultad());
					diagnosticoEntidad.setObservaciones(diagnostico.getObservaciones());
					FormHistorialClinicaHospitalizacionDAO.guardarDiagnosticoDiscapacidad(diagnosticoEntidad);
				}
            	
				for (PacAntecedentesDTO antecedente : dto.getPacAntecedentesDTO()) {
					// Only antecedents without an eventoId are inserted; entries that already
					// carry one are skipped. For example, a list of three where one has eventoId
					// set yields two inserts.
					if (antecedente.getEventoId() == null) {
						PacAntecedentesDTO antecedentes = new PacAntecedentesDTO();
						antecedentes.setIdPaciente(evento.getPacienteId());
						antecedentes.setAntecedentesId(antecedente.getAntecedentesId());
						antecedentes.setFamiliaresId(antecedente.getFamiliaresId());
						antecedentes.setFechaRegistro(new Date());
						antecedentes.setParentescoNombre(antecedente.getParentescoNombre());
						antecedentes.setUsuarioRegistro(
								SecurityContextHolder.getContext().getAuthentication().getName());
						antecedentes.setEventoId(evento.getEventoId());

						FormHistorialClinicaHospitalizacionDAO.guardarPacAntecedentes(antecedentes);
					}
				}
				for (PacAntecedentesCronicosDTO cronicosDTO : dto.getPacAntecedentesCronicosDTO()) {
					if (cronicosDTO.getEventoId() == null){
						PacAntecedentesCronicosDTO antecedentes = new PacAntecedentesCronicosDTO();
						antecedentes.setFechaRegistro(new Date());
						antecedentes
								.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
						antecedentes.setAntecedente(cronicosDTO.getAntecedente());
						antecedentes.setParentezcoNombre(cronicosDTO.getParentezcoNombre());
						// The family id is taken from the request's parentezcoId and the chronic
						// diagnosis from getCronico. The patient id comes from the request item
						// rather than from the event.
						antecedentes.setFamiliaresId(cronicosDTO.getParentezcoId());
						antecedentes.setDiagnosticoCronico(cronicosDTO.getCronico());
						antecedentes.setEdadPresentacion(cronicosDTO.getEdadPresentacion());
						antecedentes.setCausaMuerte(cronicosDTO.getCausaMuerte());
						antecedentes.setObservaciones(cronicosDTO.getObservaciones());
						antecedentes.setPacienteId(cronicosDTO.getPacienteId());
						antecedentes.setEventoId(evento.getEventoId());
						antecedentes.setCie10Id(cronicosDTO.getCie10Id());
						FormHistorialClinicaHospitalizacionDAO.guardarPacAntecedentesCronicos(antecedentes);
					}
				}
				for (AdminTratamientoFarmaDTO adminTratamientoFarmaDTO : dto.getAdminTratamientoFarmaDTO()) {
					if (adminTratamientoFarmaDTO.getEventoId() == null){
						// Each new treatment is mapped onto a TratamientoFarmacologicoDTO, which
						// starts with administracionMedicamento set to 0.
						TratamientoFarmacologicoDTO tratamiento = new TratamientoFarmacologicoDTO();
						tratamiento.setFechaRegistro(new Date());
						tratamiento
								.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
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

						FormHistorialClinicaHospitalizacionDAO.guardarTratamientoFarmacologico(tratamiento);
					}
				}
			}
            return new RespuestaGenerica(OK, msjOK, "exito", 1);
		} catch (Exception e) {
			// The exception is swallowed here, so Spring's transaction interceptor would otherwise
			// commit. Marking the current transaction rollback-only undoes the parent insert and
			// any child inserts already made.
			TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
			return new RespuestaGenerica(ERROR, e.getMessage());
		}
	}

	@Override
	public RespuestaGenerica imprimirHistorial(FormHistorialClinicaHospitalizacionDTO dto) throws Exception {
		try{
			// Only existence is reported. The payload under listaAdministracion is true when a
			// form with this formatoId is found and false otherwise; the form itself is not
			// returned.
			FormHistorialClinicaHospitalizacionDTO adm = FormHistorialClinicaHospitalizacionDAO.obtenerFormHistorialClinicaHospitalizacion(dto.getFormatoId());
			Boolean exists = adm != null ? true : false;
			return new RespuestaGenerica(OK, msjOK, "listaAdministracion", exists);
		}catch (Exception e) {
			return new RespuestaGenerica(ERROR, e.getMessage());
		}
	}
    @Override
    public RespuestaGenerica anularFormato(FormHistorialClinicaHospitalizacionDTO dto) {
        try {
            FormHistorialClinicaHospitalizacionDTO formato = FormHistorialClinicaHospitalizacionDAO.obtenerFormHistorialClinicaHospitalizacion(dto.getFormatoId());
            if(formato == null){
                throw new RuntimeException("El formato solicitado no existe.");
            }

            // The clarifying note must be non-null and non-empty; a note made only of spaces
            // passes this check.
            if(dto.getNotaAclaratoria() == null || dto.getNotaAclaratoria().length() == 0){
                throw new RuntimeException("La nota aclaratoria es obligatoria.");
            }

            // Voiding is a soft delete: the loaded form gets the note, the reason, the deleting
            // user and a timestamp, and the whole object is written back. The payload is the
            // mapper's update result.
            formato.setNotaAclaratoria(dto.getNotaAclaratoria());
            formato.setMotivoAnulacionId(dto.getMotivoAnulacionId());
            formato.setUsEliminacion(SecurityContextHolder.getContext().getAuthentication().getName());
            formato.setTsEliminacion(new Timestamp(new Date().getTime()));

            return new RespuestaGenerica(OK, msjOK, "exito", FormHistorialClinicaHospitalizacionDAO.actualizaFormHistorialClinicaHospitalizacion(formato));
        } catch (Exception e) {
            return new RespuestaGenerica(ERROR, e.getMessage());
        }
    }

	/**
	 * The list methods have no try/catch, so an unchecked exception from the mapper reaches the
	 * caller instead of becoming an ERROR response, and the class-level transaction rolls back.
	 */
	@Override
	public RespuestaGenerica listaAntecedntesCronicos(PacAntecedentesCronicosDTO dto) {
		List<PacAntecedentesCronicosDTO> antecedentes = FormHistorialClinicaHospitalizacionDAO.obtenerListaAntecedentes(dto.getPacienteId());
		return new RespuestaGenerica(OK, msjOK, "listaAntecedentes", antecedentes);
	}
	@Override
	public RespuestaGenerica listaTratamientoFarmacologico(AdminTratamientoFarmaDTO dto) {
		List<AdminTratamientoFarmaDTO> farma = FormHistorialClinicaHospitalizacionDAO.obtenerListaTratamientoFarma(dto.getPacienteId());
		return new RespuestaGenerica(OK, msjOK, "listaTratamiento", farma);
	}
	@Override
	public RespuestaGenerica listarAlergias(AtencionViolenciaLesionDTO dto) {
		// pacienteId arrives as a string; a null or non-numeric value throws NumberFormatException
		// straight to the caller.
		List alergia = FormHistorialClinicaHospitalizacionDAO.obtenerAlergias(Integer.parseInt(dto.getPacienteId()));
		return new RespuestaGenerica(OK, msjOK, "listaAlergias", alergia);
	}
	@Override
	public RespuestaGenerica listaPersonales(AtencionViolenciaLesionDTO dto) {
		// The payload is whatever list the mapper returns for this patient, passed through
		// unchanged under listaPersonales.
		List cronicos = FormHistorialClinicaHospitalizacionDAO.obtenerCronicosPersonales(Integer.parseInt(dto.getPacienteId()));
		return new RespuestaGenerica(OK, msjOK, "listaPersonales", cronicos);
	}

}
