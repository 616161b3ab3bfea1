/*
 * Creates, reads, prints and annuls clinical forms tied to a patient event: evolution notes in
 * general, urgency, observation and pediatric variants, plus read-only views that feed printed
 * documents. The four save methods that take a DTO load the event first, rewrite the JSON datos
 * through anexaInformacionDatos to add the attention time and the current address, fill audit
 * fields from the Spring Security user, and insert through GeneralDAOMyBatis. The Obs and
 * pediatric print methods parse the stored JSON with Jackson and copy chosen keys into sorted
 * TreeMaps, next to hospital, staff and patient data taken from several DAOs. The borrar methods
 * annul a note by stamping reason, user and time and calling the DAO's Anular update instead of a
 * delete. Service results come back wrapped in RespuestaGenerica with the OK or ERROR status.
 */
package com.talvemex.his.mdb.ECE.services.impl;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.talvemex.his.mdb.CEX.dao.CexSignosVitalesTomaDAO;
import com.talvemex.his.mdb.CEX.dao.PrescripcionesDAO;
import com.talvemex.his.mdb.CEX.dto.CexRecetaDTO;
import com.talvemex.his.mdb.CEX.dto.CexSignosVitalesTomaDTO;
import com.talvemex.his.mdb.CEX.dto.PrescripcionesMedicamentoDTO;
import com.talvemex.his.mdb.Core.dao.FormHistoriaClinicaDAO;
import com.talvemex.his.mdb.Core.dao.ReportesDAO;
import com.talvemex.his.mdb.Core.dto.FormHistoriaClinicaDTO;
import com.talvemex.his.mdb.ECE.dao.FormatosDAO;
import com.talvemex.his.mdb.ECE.dao.HistoriaClinicaDAO;
import com.talvemex.his.mdb.ECE.dto.AtencionViolenciaLesionDTO;
import com.talvemex.his.mdb.ECE.dto.FormHojaIngresosDTO;
import com.talvemex.his.mdb.ECE.dto.FormNotaDeEvolucionDTO;
import com.talvemex.his.mdb.ECE.dto.FormNotaDeEvolucionObsDTO;
import com.talvemex.his.mdb.ECE.dto.FormNotaDeEvolucionPediatricasDTO;
import com.talvemex.his.mdb.ECE.dto.FormNotaEvolucionDTO;
import com.talvemex.his.mdb.ECE.dto.FormNotaIngresoUrgPediatricasDTO;
import com.talvemex.his.mdb.ECE.dto.FormNotasEvolucionDTO;
import com.talvemex.his.mdb.ECE.dto.FormatosToxicidadDTO;
import com.talvemex.his.mdb.ECE.services.NotasDeEvolucionService;
import com.talvemex.his.mdb.URG.dto.UrgIngresoDTO;
import com.talvemex.his.mdb.dao.BuscadorDiagnosticoDAO;
import com.talvemex.his.mdb.dao.CorePautaDAO;
import com.talvemex.his.mdb.dao.UsuarioDAO;
import com.talvemex.his.mdb.dao.adm.PacAfiliacionDAO;
import com.talvemex.his.mdb.dao.adm.PacProgramaDAO;
import com.talvemex.his.mdb.dao.adm.PacSpssDAO;
import com.talvemex.his.mdb.dao.adm.PacienteDAO;
import com.talvemex.his.mdb.dao.adm.PersonalDAO;
import com.talvemex.his.mdb.dao.adm.ProfesionalRolDAO;
import com.talvemex.his.mdb.dao.mybatis.Core.NotasEvolucionDAOMyBatis;
import com.talvemex.his.mdb.dao.mybatis.ECE.GeneralDAOMyBatis;
import com.talvemex.his.mdb.dao.mybatis.ECE.HistoriaClinicaDAOMyBatis;
import com.talvemex.his.mdb.dao.mybatis.PacienteMybatis;
import com.talvemex.his.mdb.dto.BuscadorDiagnosticoDTO;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.PacEventoDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.AdmPersonalDTO;
import com.talvemex.his.mdb.dto.adm.AgenteCorreoDTO;
import com.talvemex.his.mdb.dto.adm.AgenteDireccionDTO;
import com.talvemex.his.mdb.dto.adm.AgenteTelefonoDTO;
import com.talvemex.his.mdb.dto.adm.CatTipoAgenteDTO;
import com.talvemex.his.mdb.dto.adm.CorreoDTO;
import com.talvemex.his.mdb.dto.adm.DireccionDTO;
import com.talvemex.his.mdb.dto.adm.PacAfiliacionDTO;
import com.talvemex.his.mdb.dto.adm.PacSpssDTO;
import com.talvemex.his.mdb.dto.adm.TelefonoDTO;
import com.talvemex.his.mdb.intercambio.dao.ResumenClinicoDAO;
import com.talvemex.his.mdb.util.Constantes;

import java.io.IOException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.annotation.Resource;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jose4j.json.internal.json_simple.JSONObject;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;

/**
 * Every public method runs in a Spring transaction. Spring rolls back only when an exception
 * leaves the method. Methods that catch and return a status 0 response therefore end the
 * transaction normally, unless they mark it for rollback.
 */
@Service("notasDeEvolucionService")
@Transactional
public class NotasDeEvolucionServiceImpl implements NotasDeEvolucionService {

	/**
	 * Only listarSignosVitales, listarSignosVitalesByEventoId and setCedulaProfesional write to
	 * this logger, all at debug level.
	 */
	private static final Log logger = LogFactory.getLog(NotasDeEvolucionServiceImpl.class);
	
	/**
	 * Status codes come from EstatusResponse.
	 */
	private int OK = EstatusResponse.OK.getEstatus();
	/**
	 * Success text shared by most responses; guardarNotaDeEvolucion and listarSv send their own
	 * messages instead.
	 */
	private String msjOK = "Servicio ejecutado correctamente";
	/**
	 * These are instance fields, not static constants, and are read from EstatusResponse when the
	 * singleton bean is constructed.
	 */
	private int ERROR = EstatusResponse.ERROR.getEstatus();
	
	@Resource private ReportesDAO reportesDAO;
	@Resource
	private PacienteDAO pacienteDAO;

	@Resource
	private BuscadorDiagnosticoDAO buscadorDiagnosticoDAO;
	
	@Resource
	private FormHistoriaClinicaDAO formHistoriaClinicaDAO;
	
	@Resource
	private FormatosDAO formatosDAO;
	
	@Resource
	private PrescripcionesDAO prescripcionesDAO;
	
	@Resource
	private CorePautaDAO corePautaDAO;
	
	@Resource
	private ProfesionalRolDAO profesionalRolDAO;
	
	@Resource
	private PacAfiliacionDAO pacAfiliacionDAO;
	
	/**
	 * The field is named profesionalDAO but holds a PersonalDAO; in the prescription and print
	 * methods it supplies the patient's e-mails and phones.
	 */
	@Resource
	private PersonalDAO profesionalDAO;
	
	@Resource
	private PacProgramaDAO pacProgramaDAO;
	
	@Resource
	private ResumenClinicoDAO resumenClinicoDAO;
	
	@Resource
	private PacSpssDAO pacSpssDAO;
	
	/**
	 * The field has the same name as its type, so calls such as UsuarioDAO.obtenerCedulas resolve
	 * to this injected instance, because Java picks a variable over a type of the same simple
	 * name.
	 */
	@Resource
	private UsuarioDAO UsuarioDAO;
	
	@Resource
	private HistoriaClinicaDAO historiaClinicaDAO;
	
	@Resource private CexSignosVitalesTomaDAO cexSignosVitalesTomaDAO;
	
	@Autowired
	PacienteMybatis pacienteMybatis;
	
	@Autowired
	GeneralDAOMyBatis generalDAOMyBatis;
	
	@Autowired
	HistoriaClinicaDAOMyBatis historiaClinicaDAOMyBatis;
	
	@Autowired
	NotasEvolucionDAOMyBatis notasEvolucionDAOMyBatis;
	
	/**
	 * Loads the event first so an unknown id fails fast; then stores the event's own consultation
	 * note under notaMedicaConsulta and the patient-and-event history query under
	 * notaMedicaConsultanHistorico.
	 */
	@Override
	public RespuestaGenerica listarNotaDeEvolucion(Integer eventoId) {
		Map<String, Object> informacion = new HashMap<String, Object>();
		
		PacEventoDTO evento = pacienteMybatis.obtenerPacEvento(eventoId);
		
		if(evento == null){
			// Thrown outside any try block, so the caller gets the exception rather than an ERROR
			// response, and Spring rolls back the transaction.
			throw new RuntimeException("El evento solicitado no existe.");
		}
		
		informacion.put("notaMedicaConsulta", generalDAOMyBatis.notaMedicaConsulta(evento.getEventoId()));
		
		informacion.put("notaMedicaConsultanHistorico", generalDAOMyBatis.notaMedicaConsultanHistorico(evento.getPacienteId(), evento.getEventoId()));
		
		return new RespuestaGenerica(OK, msjOK, informacion);
	}
	
	
	/**
	 * Despite the log label pacienteId, the argument is used as an event id for
	 * obtenerSignosVitalesUtimaToma; the response nests the last take and the server's date and
	 * time under signosVitalesInf.
	 */
	@Override
	public RespuestaGenerica listarSignosVitales(Integer eventoId) {
		logger.debug("### NotasDeEvolucionServiceImpl.listarSignosVitales.pacienteId:: " + eventoId);

		Map<String, Object> signosVitalesInfMap = new HashMap<String, Object>();
		signosVitalesInfMap.put("signosVitales", pacienteDAO.obtenerSignosVitalesUtimaToma(eventoId));
		signosVitalesInfMap.put("fechaHoraActuales", getFechaHoraActual());

		return new RespuestaGenerica(OK, msjOK, "signosVitalesInf", signosVitalesInfMap);
	}

	/**
	 * HC: Obtiene el diagnostico oncologico
	 */
	
	@Override
	public RespuestaGenerica obtenerDiagnosticoOncologicoHC(Integer pacienteId) {
		
		// Only Jackson's IOException is caught here; a missing form, event or staff record, or a
		// non-numeric hospital id, raises an unchecked exception that leaves the method.
		try {
			ObjectMapper mapper = new ObjectMapper();
			// The Integer that comes back is used as the clinical history form id below; null
			// means the patient has no clinical history.
			Integer pForm =historiaClinicaDAO.obtenerHistoriaClinica(pacienteId);
			if(pForm==null) {
			// Returns ERROR with 0 under exito instead of throwing, so the transaction still ends
			// normally.
			return new RespuestaGenerica(ERROR, "No existen datos para este paciente en historia clínica",
						"exito", 0);
			}else {
			FormHistoriaClinicaDTO formato = historiaClinicaDAOMyBatis.obtenerEntityFormHistoriaClinica(pForm);

			// The form keeps its whole body as a JSON object in datos; each clinical section is a
			// top-level key and is read back by name below.
			Map<String, Object> lista = mapper.readValue(formato.getDatos(), new TypeReference<Map<String, Object>>() {
			});

			PacEventoDTO pacEvento = historiaClinicaDAOMyBatis.obtenerPacEvento(formato.getEventoId());
			
			// TreeMap keeps the keys sorted, so the serialized response lists hoja and ingreso
			// entries in alphabetical order.
			Map<String, Object> hoja = new TreeMap<String, Object>();
			Map<String, Object> ingreso = new TreeMap<String, Object>();
			
			// The form stores hospitalId as text, hence parseInt; a non-numeric value throws
			// NumberFormatException, which is not caught.
			hoja.put("hospital", reportesDAO.obtenerDatosHospital(Integer.parseInt(formato.getHospitalId())));

			// Maps the creator's username to a staff agent id, which then feeds both cédula keys,
			// personalIdUsuarioRegistro and the display name.
			int idPersonal =profesionalRolDAO.obtenerXUsername(formato.getUsCreacion()).getAgenteId();

			// cedulas and cedulasUsuarioRegistro receive two separate calls with the same id, so
			// both keys carry equal content.
			hoja.put("cedulas", UsuarioDAO.obtenerCedulasEscolaridad(idPersonal));
			hoja.put("cedulasUsuarioRegistro", UsuarioDAO.obtenerCedulasEscolaridad(idPersonal));
			hoja.put("personalIdUsuarioRegistro", idPersonal);
			
			AdmPersonalDTO prof = historiaClinicaDAOMyBatis.obtenerPersonal(idPersonal);
			
			// The name is built as paterno, materno, comma, nombre; for parts P, M and N this
			// gives "P M, N", and with a null materno it gives "P, N". A null paterno or nombre
			// prints as the text null.
			hoja.put("nombreUsuarioRegistro", prof.getMaterno() != null ? prof.getPaterno() + " " + prof.getMaterno()+ ", " + prof.getNombre() :
					prof.getPaterno() + ", " + prof.getNombre());
			
			// Each section is copied with Map.get, so a key missing from the stored JSON is put as
			// null instead of being left out; clients always see every section key.
			ingreso.put("historiaClinicaId", formato.getFormatoId());
			ingreso.put("paciente", pacienteDAO.obtenerJsonPacienteMyBatis(pacEvento));
			ingreso.put("signosVitales",lista.get("signosVitales"));
			ingreso.put("resultados",lista.get("resultados"));
			ingreso.put("diagnostico",lista.get("diagnostico"));
			ingreso.put("antecedentesHeredoFamiliares",lista.get("antecedentesHeredoFamiliares"));
			ingreso.put("antecedentesPersonalesNoPatologicos",lista.get("antecedentesPersonalesNoPatologicos"));
			ingreso.put("antecedentesPersonalesPatologicos",lista.get("antecedentesPersonalesPatologicos"));
			ingreso.put("antecedentesPersonalesGinecoO",lista.get("antecedentesPersonalesGinecoO"));
			ingreso.put("sintomasGenerales",lista.get("sintomasGenerales"));
			ingreso.put("respiratorio",lista.get("respiratorio"));
			ingreso.put("cardiovascular",lista.get("cardiovascular"));
			ingreso.put("cuello",lista.get("cuello"));
			ingreso.put("digestivo",lista.get("digestivo"));
			ingreso.put("urinario",lista.get("urinario"));
			ingreso.put("reproductor",lista.get("reproductor"));
			ingreso.put("hemolinfatico",lista.get("hemolinfatico"));
			ingreso.put("endocrino",lista.get("endocrino"));
			ingreso.put("sistemaNervioso",lista.get("sistemaNervioso"));
			ingreso.put("musculoE",lista.get("musculoE"));
			ingreso.put("piel",lista.get("piel"));
			ingreso.put("habitus",lista.get("habitus"));
			ingreso.put("cabeza",lista.get("cabeza"));
			ingreso.put("torax",lista.get("torax"));
			ingreso.put("abdomen",lista.get("abdomen"));
			ingreso.put("exploracionG",lista.get("exploracionG"));
			ingreso.put("extremidades",lista.get("extremidades"));
			ingreso.put("columna",lista.get("columna"));
			ingreso.put("exploracionN",lista.get("exploracionN"));
			ingreso.put("genitales",lista.get("genitales"));
			ingreso.put("planManejo",lista.get("planManejo"));
			ingreso.put("pronostico",lista.get("pronostico"));
			ingreso.put("diagnosticoOncologico",lista.get("diagnosticoOncologico"));
			ingreso.put("diagnosticoToxicidad",lista.get("diagnosticoToxicidad"));
			ingreso.put("padecimientoActual",lista.get("padecimientoActual"));
			
			// Active status is taken from the elimination timestamp here: no timestamp gives 1, a
			// stamped form gives 0.
			ingreso.put("estatus", formato.getTsEliminacion() == null ? 1 : 0);
			
			// A form annulled by a user whose username no longer maps to a staff record throws
			// NullPointerException from getAgenteId.
			if(formato.getUsEliminacion() != null ) {
					AdmPersonalDTO profElim = historiaClinicaDAOMyBatis.obtenerPersonal(profesionalRolDAO.obtenerXUsername(formato.getUsEliminacion()).getAgenteId());
						ingreso.put("nombreUsuarioAnulacion", profElim.getMaterno() != null ? profElim.getPaterno() + " " + profElim.getMaterno()+ ", " + profElim.getNombre() :
							profElim.getPaterno() + ", " + profElim.getNombre());
				} else {
					ingreso.put("nombreUsuarioAnulacion", "N/A");
				}
			
			ingreso.put("tipoEventoId",  pacEvento.getTipoEventoId());
			ingreso.put("fechaRegistro", formato.getTsCreacion());
			// The event's opening date is rewrapped as a Timestamp; a null opening date throws
			// NullPointerException.
			ingreso.put("fechaIngeso", new Timestamp(pacEvento.getFechaApertura().getTime()));
			ingreso.put("fechaAnulacion", formato.getTsEliminacion());
			// direccion and horaAtencion are the same keys that anexaInformacionDatos writes into
			// saved notes.
			ingreso.put("direccion", lista.get("direccion"));
			ingreso.put("horaAtencion", lista.get("horaAtencion"));
			hoja.put("historiaClinica",ingreso);
			return new RespuestaGenerica(OK, msjOK, "historiaClinica", hoja);}
		} catch (IOException e) {
			return new RespuestaGenerica(ERROR, e.getMessage());
		}
		
		
	}

	/**
	 * For each format returned for the patient and event, parses its JSON and collects the
	 * diagnosticoToxicidad value wrapped as a one-entry map under obj, in the DAO's list order.
	 */
	@Override
	public RespuestaGenerica obtenerToxicidadActual(AtencionViolenciaLesionDTO formNotaEvolucionId) {
		// The same formats as obtenerToxicidadHistorica, kept only when they belong to the current event.
		List<FormatosToxicidadDTO> formatos = historiaClinicaDAO.obtenerHistoriaClinicaIds(formNotaEvolucionId.getPacPacienteId(), formNotaEvolucionId.getPacEventoId());
		List<Map<String, Object>> diagnosticoToxicologico = new ArrayList<Map<String, Object>>();
		for (FormatosToxicidadDTO formatoL : formatos) {
			try {
				String datos = null;
				// Type 1 formats are read from the clinical history table and type 2 from
				// evolution notes; any other type id leaves datos null, so that format adds
				// nothing.
				if (formatoL.getTipoFormatoId().intValue() == 1) {
					FormHistoriaClinicaDTO formato = historiaClinicaDAOMyBatis.obtenerEntityFormHistoriaClinica(formatoL.getFormatoId());
					// Compares the requested event id with the form's event id by equals; a
					// mismatch sets datos to null and the format is skipped.
					datos = formNotaEvolucionId.getPacEventoId().equals(formato.getEventoId()) ? formato.getDatos() : null;
				} else if (formatoL.getTipoFormatoId().intValue() == 2) {
					FormNotasEvolucionDTO formato = historiaClinicaDAOMyBatis.obtenerEntityFormNotasEvolucion(formatoL.getFormatoId());
					// The notes DTO keeps its event id as a String, so the requested id is turned
					// into text first; event 42 becomes "42" and matches a stored "42".
					datos = String.valueOf(formNotaEvolucionId.getPacEventoId()).equals(formato.getEventoId()) ? formato.getDatos() : null;
				}
				// Null datos is replaced by an empty map so that the key check below simply finds
				// nothing, with no special case.
				Map<String, Object> lista = datos == null ? new HashMap<String, Object>()
						: new ObjectMapper().readValue(datos, new TypeReference<Map<String, Object>>() {});
				if (lista.get("diagnosticoToxicidad") != null) {
					Map<String, Object> map = new HashMap<String, Object>();
					map.put("obj", lista.get("diagnosticoToxicidad"));
					diagnosticoToxicologico.add(map);
				}
			} catch (IOException e) {
				// A single unparsable JSON body ends the whole call with ERROR and drops the
				// entries already collected.
				return new RespuestaGenerica(ERROR, e.getMessage());
			}
		}
		return new RespuestaGenerica(OK, msjOK, "historiaClinica", diagnosticoToxicologico);
	}
	/**
	 * HC: Obtiene la toxicidad historica
	 */
	@Override
	public RespuestaGenerica obtenerToxicidadHistorica(AtencionViolenciaLesionDTO dto) {
		// Uses every format returned for the patient and event, with no event id check on the
		// loaded form, so notes from other events can contribute if the DAO returns them.
		List<FormatosToxicidadDTO > formatos = historiaClinicaDAO.obtenerHistoriaClinicaIds(dto.getPacPacienteId(),dto.getPacEventoId());
		
		List<Map<String, Object>> diagnosticoToxicologico = new ArrayList<Map<String, Object>>();
		
		for(FormatosToxicidadDTO formatoL : formatos) {
				
				try {
					// Type 1 reads the clinical history form and type 2 the evolution note; other
					// type ids are skipped silently.
					if(formatoL.getTipoFormatoId().intValue() == 1) {
						ObjectMapper mapper = new ObjectMapper();
						FormHistoriaClinicaDTO formato =  historiaClinicaDAOMyBatis.obtenerEntityFormHistoriaClinica(formatoL.getFormatoId());
						Map<String, Object> map = new HashMap<String, Object>();
						Map<String, Object> lista =    mapper.readValue(formato.getDatos(), new TypeReference<Map<String, Object>>() {});
						 // Only formats whose JSON has a non-null diagnosticoToxicidad add an
						 // entry, so the result may be shorter than the format list or empty.
						 if(lista.get("diagnosticoToxicidad")!=null) {
							 map.put("obj", lista.get("diagnosticoToxicidad"));
							 diagnosticoToxicologico.add(map);
							}						
					}else {
						if(formatoL.getTipoFormatoId().intValue()==2) {
							ObjectMapper mapper = new ObjectMapper();
							FormNotasEvolucionDTO formato =  historiaClinicaDAOMyBatis.obtenerEntityFormNotasEvolucion(formatoL.getFormatoId());
							Map<String, Object> map = new HashMap<String, Object>();
							Map<String, Object> lista =    mapper.readValue(formato.getDatos(), new TypeReference<Map<String, Object>>() {});
							 if(lista.get("diagnosticoToxicidad")!=null) {
								 map.put("obj", lista.get("diagnosticoToxicidad"));
								 diagnosticoToxicologico.add(map);
								}						
						}
					}
					
				} catch (IOException e) {
					// The first parse failure returns ERROR with Jackson's message and discards
					// the partial list.
					return new RespuestaGenerica(ERROR, e.getMessage());
				}
				
			
		}
		
		return new RespuestaGenerica(OK, msjOK, "historiaClinica", diagnosticoToxicologico);
	}

	/**
	 * Same response shape as listarSignosVitales, but the last take comes from
	 * obtenerSignosVitalesUtimaTomaByEvento.
	 */
	@Override
	public RespuestaGenerica listarSignosVitalesByEventoId(Integer eventoId) {
		logger.debug("### NotasDeEvolucionServiceImpl.listarSignosVitales.pacienteId:: " + eventoId);

		Map<String, Object> signosVitalesInfMap = new HashMap<String, Object>();
		signosVitalesInfMap.put("signosVitales", pacienteDAO.obtenerSignosVitalesUtimaTomaByEvento(eventoId));
		signosVitalesInfMap.put("fechaHoraActuales", getFechaHoraActual());

		return new RespuestaGenerica(OK, msjOK, "signosVitalesInf", signosVitalesInfMap);
	}

	/**
	 * Both strings come from one Date, so the date and the time always describe the same instant
	 * in the JVM's default time zone; a time such as 14:07 keeps its leading zeros, and days and
	 * months are zero-padded too.
	 */
	private Map<String, String> getFechaHoraActual() {
		Date fechaActual = new Date();
		Map<String, String> fechaHoraActualMap = new HashMap<String, String>();
		// SimpleDateFormat is not thread-safe, so the formatters are created per call and must not
		// become shared fields of this singleton service.
		SimpleDateFormat fechaFormato = new SimpleDateFormat("dd/MM/yyyy");
		SimpleDateFormat horaFormato = new SimpleDateFormat("HH:mm");
		fechaHoraActualMap.put("fechaActual", fechaFormato.format(fechaActual));
		fechaHoraActualMap.put("horaActual", horaFormato.format(fechaActual));

		return fechaHoraActualMap;
	}
	
	/**
	 * Saves a general evolution note as FormNotasEvolucionDTO and, when the request marks an
	 * urgency admission, moves that admission's status from 7 to 3.
	 */
	@Override
	public RespuestaGenerica guardarNota(AtencionViolenciaLesionDTO dto) {
		
		// Every failure inside, including the event-not-found exception thrown below, is caught
		// and turned into an ERROR response carrying the exception message.
		try{
			
			// eventoId arrives as a String; non-numeric text throws NumberFormatException, which
			// the catch handles.
			PacEventoDTO evento = generalDAOMyBatis.obtenerPacEvento(Integer.parseInt(dto.getEventoId()));
			
			if(evento == null){
				throw new RuntimeException("El evento no existe.");
			}
			
			// datos must be a valid JSON object; it is reparsed and reserialized with horaAtencion
			// and direccion before anything is stored, and a parse error ends the save.
			dto.setDatos(anexaInformacionDatos(
					evento.getPacienteId(),
					String.valueOf(dto.getHoraAtencion()),
					dto.getDatos()));
			
			FormNotasEvolucionDTO formato = new FormNotasEvolucionDTO();
			
			formato.setEventoId(evento.getEventoId().toString());
			formato.setHospitalId(evento.getHospitalId().toString());
			formato.setPacienteId(evento.getPacienteId().toString());
			// The event must carry its episode; a missing episode throws NullPointerException and
			// nothing is inserted.
			formato.setEpisodioId(evento.getPacEpisodioDTO().getEpisodioId().toString());
			formato.setDatos(dto.getDatos());
			formato.setFirma(dto.getFirma());
			formato.setCondiciones(dto.getCondiciones());
			
			formato.setTsCreacion(new Timestamp(new Date().getTime()));
			// The creator is the authenticated principal's name; the print methods later map it
			// back to a staff agent through obtenerXUsername.
			formato.setUsCreacion(SecurityContextHolder.getContext().getAuthentication().getName());
			
			// The return value is handled as an affected-row count, and only 1 counts as success.
			int exito = generalDAOMyBatis.guardarEntityFormNotasEvolucion(formato);
			
			// The admission update runs only after a successful insert and only when
			// getIngresoUrgencias equals 1.
			if(exito == 1 && dto.getIngresoUrgencias() == 1){
				// Finds the urgency admission id for the event, then loads that admission; if none
				// is found, the exception is caught and rolled back below.
				UrgIngresoDTO urgIngreso = generalDAOMyBatis.obtenerUrgIngreso(notasEvolucionDAOMyBatis.obtenerIngreso(Integer.parseInt(dto.getEventoId())));
				
				// Only status 7 is changed, to 3; any other status leaves the admission and exito
				// untouched.
				if(urgIngreso.getEstatusIngresoId() == 7){
					urgIngreso.setEstatusIngresoId(3);
					// exito now holds the update's count, so a failed update reports ERROR even
					// though the note insert itself returned 1.
					exito = generalDAOMyBatis.actualizarUrgIngreso(urgIngreso);
				}
			}
			

			if(exito == 1){
				return new RespuestaGenerica(OK, msjOK, "exito", exito);
			}else{
				return new RespuestaGenerica(ERROR, "Error al guardar formato", "Error", exito);
			}
			
			
		}catch(Exception e){
			// Marks the transaction rollback-only, so the note insert and the admission update are
			// undone even though the exception is swallowed and the method returns normally.
			TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
			return new RespuestaGenerica(ERROR, e.getMessage());
		}
	}
	
	
	/**
	 * HC: Guarda el formato nota de evolucion
	 */
	
	@Override
	public RespuestaGenerica guardarNdeUrg(AtencionViolenciaLesionDTO dto) {
		
		// Prepares the note exactly as guardarNota does, but stores a FormNotaDeEvolucionDTO
		// through guardarEntityFormNotaDeEvolucion, returns the DAO result under exito without
		// checking it, and does not touch admission status.
		try{
			
			PacEventoDTO evento = generalDAOMyBatis.obtenerPacEvento(Integer.parseInt(dto.getEventoId()));
			
			if(evento == null){
				throw new RuntimeException("El evento no existe.");
			}
			
			dto.setDatos(anexaInformacionDatos(
					evento.getPacienteId(),
					String.valueOf(dto.getHoraAtencion()),
					dto.getDatos()));
			
			FormNotaDeEvolucionDTO formato = new FormNotaDeEvolucionDTO();
			
			formato.setEventoId(evento.getEventoId().toString());
			formato.setHospitalId(evento.getHospitalId().toString());
			formato.setPacienteId(evento.getPacienteId().toString());
			formato.setEpisodioId(evento.getPacEpisodioDTO().getEpisodioId().toString());
			formato.setDatos(dto.getDatos());
			formato.setFirma(dto.getFirma());
			formato.setCondiciones(dto.getCondiciones());
			
			formato.setTsCreacion(new Timestamp(new Date().getTime()));
			formato.setUsCreacion(SecurityContextHolder.getContext().getAuthentication().getName());
			return new RespuestaGenerica(OK, msjOK, "exito",generalDAOMyBatis.guardarEntityFormNotaDeEvolucion(formato));
			
			
		}catch(Exception e){
			// Returns ERROR without marking the transaction rollback-only, so the transaction
			// commits.
			return new RespuestaGenerica(ERROR, e.getMessage());
		}
	}
	
	/**
	 * HC: Guarda el formato nota de evolucion obs
	 */

	@Override
	public RespuestaGenerica guardarFormatoUrgObs(AtencionViolenciaLesionDTO dto) {
		// Same preparation as guardarNota, stored as a FormNotaDeEvolucionObsDTO; the insert
		// result is returned under exito as is.
		try{
			
			PacEventoDTO evento = generalDAOMyBatis.obtenerPacEvento(Integer.parseInt(dto.getEventoId()));
			
			if(evento == null){
				throw new RuntimeException("El evento no existe.");
			}
			
			dto.setDatos(anexaInformacionDatos(
					evento.getPacienteId(),
					String.valueOf(dto.getHoraAtencion()),
					dto.getDatos()));
			
			FormNotaDeEvolucionObsDTO formato= new FormNotaDeEvolucionObsDTO();
			
			formato.setEventoId(evento.getEventoId().toString());
			formato.setHospitalId(evento.getHospitalId().toString());
			formato.setPacienteId(evento.getPacienteId().toString());
			formato.setEpisodioId(evento.getPacEpisodioDTO().getEpisodioId().toString());
			formato.setDatos(dto.getDatos());
			formato.setFirma(dto.getFirma());
			formato.setCondiciones(dto.getCondiciones());
			
			formato.setTsCreacion(new Timestamp(new Date().getTime()));
			formato.setUsCreacion(SecurityContextHolder.getContext().getAuthentication().getName());
			
			return new RespuestaGenerica(OK, msjOK, "exito",generalDAOMyBatis.guardarEntityFormNotaDeEvolucionObs(formato));
			
			
		}catch(Exception e){
			// The exception message is passed straight back to the caller in the ERROR response.
			return new RespuestaGenerica(ERROR, e.getMessage());
		}
	}
	
	/**
	 * HC: Guarda el formato de urg pediatrica
	 */

	@Override
	public RespuestaGenerica guardarFormatoUrgPediatrica(AtencionViolenciaLesionDTO dto) {
		// Same preparation as guardarNota, stored as a FormNotaDeEvolucionPediatricasDTO through
		// guardarEntityFormNotaDeEvolucionPediatricas; the insert result goes out under exito
		// unchecked.
		try{
			
			PacEventoDTO evento = generalDAOMyBatis.obtenerPacEvento(Integer.parseInt(dto.getEventoId()));
			
			if(evento == null){
				throw new RuntimeException("El evento no existe.");
			}
			
			dto.setDatos(anexaInformacionDatos(
					evento.getPacienteId(),
					String.valueOf(dto.getHoraAtencion()),
					dto.getDatos()));
			
			FormNotaDeEvolucionPediatricasDTO formato = new FormNotaDeEvolucionPediatricasDTO();
			
			formato.setEventoId(evento.getEventoId().toString());
			formato.setHospitalId(evento.getHospitalId().toString());
			formato.setPacienteId(evento.getPacienteId().toString());
			formato.setEpisodioId(evento.getPacEpisodioDTO().getEpisodioId().toString());
			formato.setDatos(dto.getDatos());
			formato.setFirma(dto.getFirma());
			formato.setCondiciones(dto.getCondiciones());
			
			formato.setTsCreacion(new Timestamp(new Date().getTime()));
			formato.setUsCreacion(SecurityContextHolder.getContext().getAuthentication().getName());
			
			return new RespuestaGenerica(OK, msjOK, "exito",generalDAOMyBatis.guardarEntityFormNotaDeEvolucionPediatricas(formato));
			
			
		}catch(Exception e){
			// Errors end here with an ERROR response and no rollback flag.
			return new RespuestaGenerica(ERROR, e.getMessage());
		}

		
	}

	/**
	 * HC: Obtiene el motivo atencion
	 */
	
	@Override
	public RespuestaGenerica motivoAtencion(AtencionViolenciaLesionDTO dto) {
		// The id lookup and the form load run before the try, so their failures escape as
		// exceptions; only JSON parsing errors become ERROR responses.
		ObjectMapper mapper = new ObjectMapper();
		
		 // pacienteId is a String in the DTO and is parsed here; non-numeric text throws
		 // NumberFormatException to the caller.
		 int formatoId=generalDAOMyBatis.obtenerIdFormatoHI(Integer.parseInt(dto.getPacienteId()));
		 
		 FormHojaIngresosDTO formato= generalDAOMyBatis.obtenerEntityFormHojaIngresos(formatoId);
		 
		 try {
			Map<String, Object> lista = mapper.readValue(formato.getDatos(), new TypeReference<Map<String, Object>>() {
				});
			// Returns only the motivoConsulta value, which is null when the stored JSON lacks that
			// key.
			return new RespuestaGenerica(OK, msjOK, "datos", lista.get("motivoConsulta"));
		} catch (IOException e) {
			
			return new RespuestaGenerica(ERROR, e.getMessage());
		}
		 
	}
	
	/**
	 * HC: Obtiene el motivo atencion
	 */
	
	@Override
	public RespuestaGenerica motivoAtencionPed(AtencionViolenciaLesionDTO dto) {
		// Same flow as motivoAtencion, but it reads the pediatric urgency admission note found
		// through obtenerIdFormatoHIPed.
		ObjectMapper mapper = new ObjectMapper();
		
		 int formatoId=generalDAOMyBatis.obtenerIdFormatoHIPed(Integer.parseInt(dto.getPacienteId()));
		 
		 FormNotaIngresoUrgPediatricasDTO formato= generalDAOMyBatis.obtenerEntityFormNotaIngresoUrgPediatricas(formatoId);
		 
		 try {
			Map<String, Object> lista = mapper.readValue(formato.getDatos(), new TypeReference<Map<String, Object>>() {
				});
			return new RespuestaGenerica(OK, msjOK, "datos", lista.get("motivoConsulta"));
		} catch (IOException e) {
			
			return new RespuestaGenerica(ERROR, e.getMessage());
		
		}

	}
	
	/**
	 * HC: Formato para establecer la direccion actual del paciente
	 */

	@Override
	public String anexaInformacionDatos(Integer pacienteId, String horaAtencion, String datos) throws IOException {
		
		
		// Parses datos into a map, sets horaAtencion, and sets direccion to a one-line text built
		// from the first Normal address, or a single space when there is none; the map is then
		// written back as JSON. Malformed datos throws IOException to the caller.
		AgenteDireccionDTO agenteDireccionDTO = new AgenteDireccionDTO();
		
		ObjectMapper mapper = new ObjectMapper();
		
		Map<String, Object> lista = mapper.readValue(datos, new TypeReference<Map<String, Object>>() {
		});
		
		agenteDireccionDTO.setAgenteId(pacienteId);
		
		// Addresses are looked up by agent id, with the patient id used as the agent.
		List<DireccionDTO> actuales = pacienteDAO.listaDireccionByIdPaciente(agenteDireccionDTO, "Normal");
		
		// Overwrites any horaAtencion already present in the incoming JSON.
		lista.put("horaAtencion", horaAtencion);
		
		if(!actuales.isEmpty()) {
			StringBuilder resultado = new StringBuilder();
			// Only the first address in the DAO's list is used; its position depends on the
			// query's order.
			DireccionDTO direccion = actuales.get(0);
			// For a road "Calle 5", exterior number "10" and letter "B", this gives "Calle 5 #10 -
			// B, "; %s renders a null part as the text null, so a missing letter shows as "null".
			resultado.append(String.format("%s #%s - %s, ", direccion.getNombreVialidad(), direccion.getNoExt(), direccion.getNoExtLetra()));
			if (direccion.getNombreAsen() != null) {
				resultado.append(String.format("%s ", direccion.getNombreAsen()));
			} else {
				// Formatting ' ' with "%s " emits two spaces, so each missing optional part leaves
				// a double gap; with all seven optional parts null, the first segment is followed
				// by 14 spaces.
				resultado.append(String.format("%s ", ' '));
			}
			if (direccion.getNombreAsentamiento() != null) {
				resultado.append(String.format("%s ", direccion.getNombreAsentamiento()));
			} else {
				resultado.append(String.format("%s ", ' '));
			}
			if (direccion.getDescripcionLocalidad() != null) {
				resultado.append(String.format("%s ", direccion.getDescripcionLocalidad()));
			} else {
				resultado.append(String.format("%s ", ' '));
			}
			if (direccion.getDescripcionMunicipio() != null) {
				resultado.append(String.format("%s ", direccion.getDescripcionMunicipio()));
			} else {
				resultado.append(String.format("%s ", ' '));
			}
			if (direccion.getDescripcionEntidades() != null) {
				resultado.append(String.format("%s ", direccion.getDescripcionEntidades()));
			} else {
				resultado.append(String.format("%s ", ' '));
			}
			if (direccion.getDescripcionPais() != null) {
				resultado.append(String.format("%s ", direccion.getDescripcionPais()));
			} else {
				resultado.append(String.format("%s ", ' '));
			}
			if (direccion.getDescripcionPostal() != null) {
				resultado.append(String.format("%s ", direccion.getDescripcionPostal()));
			} else {
				resultado.append(String.format("%s ", ' '));
			}
			lista.put("direccion", resultado.toString());
		}else {
			// A single space instead of an empty string, so direccion is always present in the
			// saved JSON.
			lista.put("direccion", " ");
		}
		
		// json-simple's JSONObject wraps the map and toJSONString serializes it with nested maps
		// and lists; because JSONObject is a HashMap, key order in the output may differ from the
		// input.
		JSONObject json=new JSONObject(lista);
		
		return json.toJSONString();
	}
	
	/**
	 * HC: Guarda el formato de nota de evolucion
	 */

	@Override
	public RespuestaGenerica guardarNotaDeEvolucion(Map<String, String> valuesToInsert) {
		// Unlike the DTO-based saves, this builds a FormNotaEvolucionDTO from flat string values
		// with separate subjective, objective, analysis and plan fields, and stamps status
		// Constantes.CLAVE_STATUS_GENERAL_ASIGNADO.
		FormNotaEvolucionDTO formNotaEvolucion = new FormNotaEvolucionDTO();
		// eventoId must be present and numeric; otherwise Integer.valueOf throws, the exception
		// leaves the method and Spring rolls back.
		PacEventoDTO pacEvento = generalDAOMyBatis.obtenerPacEvento(Integer.valueOf(valuesToInsert.get("eventoId")));
		// The patient is stored as a JSON string built at save time, so later patient edits do not
		// reach this note.
		String pacienteJSON = pacienteDAO.obtenerJsonPacienteMyBatis(pacEvento);
		formNotaEvolucion.setSignosVitales(valuesToInsert.get("signosVitales"));
		formNotaEvolucion.setNoEvento(pacEvento.getEventoId().toString());
		formNotaEvolucion.setPaciente(pacienteJSON);
		formNotaEvolucion.setNotasSubjetivo(valuesToInsert.get("notasSubjetivo"));
		formNotaEvolucion.setNotasObjetivo(valuesToInsert.get("notasObjetivo"));
		formNotaEvolucion.setNotasAnalisis(valuesToInsert.get("notasAnalisis"));
		formNotaEvolucion.setNotasPlan(valuesToInsert.get("notasPlan"));
		formNotaEvolucion.setFechaRegistro(new Date());
		formNotaEvolucion.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
		formNotaEvolucion.setEstatus(Constantes.CLAVE_STATUS_GENERAL_ASIGNADO);
		// Success requires exactly one affected row; any other count returns ERROR with its own
		// message.
		if (1 == generalDAOMyBatis.guardarFormNotaEvolucion(formNotaEvolucion).intValue()) {
			return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "exito");
		}
		return new RespuestaGenerica(EstatusResponse.ERROR.getEstatus(), "No se pudo guardar la nota de evolucion");
	}
	
	@Override
	public RespuestaGenerica imprimirNotaDeEvolucion(Integer formNotaEvolucionId) {
		// Returns only a Boolean under notaEvolucionDataToPrint, telling whether the note id
		// exists.
		try {
			FormNotasEvolucionDTO formato =  historiaClinicaDAOMyBatis.obtenerEntityFormNotasEvolucion(formNotaEvolucionId);
			Boolean exists = formato != null ? true: false;
			return new RespuestaGenerica(OK, msjOK, "notaEvolucionDataToPrint", exists);
		} catch (Exception e) {
			return new RespuestaGenerica(ERROR, e.getMessage());
		}
		
			
	}
	
	/**
	 * Assembles a prescription PDF: controlled, non-controlled and antibiotic lists, all event
	 * prescriptions, unconfirmed event diagnoses plus chronic ones tagged by validarCronico,
	 * patient contact and address data, vitals, hospital and allergies, all under recetaGeneral.
	 */
	@Override
	public RespuestaGenerica listarPrescripcionesRecetaPDF(Integer recetaId) {

		Map<String, Object> informacion = new HashMap<String, Object>();
		
		// The receta's event drives every later lookup; a missing receta or event throws
		// NullPointerException outside any try, so Spring rolls back.
		CexRecetaDTO recetaEvento = generalDAOMyBatis.obtenerCexReceta(recetaId);
		PacEventoDTO pacEvento = generalDAOMyBatis.obtenerPacEvento(recetaEvento.getEventoId());
		
		PrescripcionesMedicamentoDTO prescripcionesMedicamentoDTO = new PrescripcionesMedicamentoDTO();
		prescripcionesMedicamentoDTO.setRecetaId(recetaId);
		prescripcionesMedicamentoDTO.setEventoId(pacEvento.getEventoId());
		
		// The flag value 1 fills controlados and 0 fills noControlados, using the same receta and
		// event filter.
		List<PrescripcionesMedicamentoDTO> controlados = prescripcionesDAO.obtenerPrescripcionesReceta(prescripcionesMedicamentoDTO, 1);
		
		List<PrescripcionesMedicamentoDTO> noControlados = prescripcionesDAO.obtenerPrescripcionesReceta(prescripcionesMedicamentoDTO, 0);
		
		List<PrescripcionesMedicamentoDTO> antibioticos = prescripcionesDAO.obtenerPrescripcionesRecetaAntibiotico(prescripcionesMedicamentoDTO);
		
		if(null != controlados && !controlados.isEmpty()){
			for(PrescripcionesMedicamentoDTO dto : controlados){
				// Only pauta type 2 gets its take table from corePautaDAO attached; null or other
				// types are left as the DAO returned them.
				if(dto.getTipoPautaId() != null){
					if(dto.getTipoPautaId() == 2){
						dto.setCorePautaTomaDTO(corePautaDAO.obtenerTablaCorePautaToma(dto.getPautaId()));
					}
				}
			}
			
			informacion.put("listaControlados", controlados);
		}else{
			// A null or empty list is replaced by the number 0, so clients must accept either an
			// array or 0 under this key.
			informacion.put("listaControlados", 0);
		}
		
		if(null != noControlados && !noControlados.isEmpty()){
			for(PrescripcionesMedicamentoDTO dto : noControlados){
				if(dto.getTipoPautaId() != null){
					if(dto.getTipoPautaId() == 2){
						dto.setCorePautaTomaDTO(corePautaDAO.obtenerTablaCorePautaToma(dto.getPautaId()));
					}
				}
			}		
			
			informacion.put("listaNoControlados", noControlados);
		}else{
			informacion.put("listaNoControlados", 0);
		}
		
		// Antibiotics are stored as returned, with no pauta enrichment and no empty check.
		informacion.put("antibioticos", antibioticos);
		
		// Built from the same DTO, so the receta and event ids set above also filter this query.
		List<PrescripcionesMedicamentoDTO> prescripciones = prescripcionesDAO.obtenerPrescripcionesEvento(prescripcionesMedicamentoDTO);
		
		if(null != prescripciones){
			if(!prescripciones.isEmpty()){
				for(PrescripcionesMedicamentoDTO dto : prescripciones){
					if(dto.getTipoPautaId() != null){
						if(dto.getTipoPautaId() == 2){
							dto.setCorePautaTomaDTO(corePautaDAO.obtenerTablaCorePautaToma(dto.getPautaId()));
						}
					}
				}
			}
		}
		
		BuscadorDiagnosticoDTO buscadorDiagnosticoDTO = new BuscadorDiagnosticoDTO();
		buscadorDiagnosticoDTO.setPacienteId(pacEvento.getPacienteId());
		buscadorDiagnosticoDTO.setEventoId(pacEvento.getEventoId());
		List<BuscadorDiagnosticoDTO> diagnosticos = buscadorDiagnosticoDAO.obtenerDiagnosticoEvento(buscadorDiagnosticoDTO);
		List<BuscadorDiagnosticoDTO> cronicos = buscadorDiagnosticoDAO.obtenerDiagnosticosCronicos(buscadorDiagnosticoDTO);
		
		List<BuscadorDiagnosticoDTO> diagnosticosFinal = new ArrayList<>();
		
		// Keeps event diagnoses whose confirmarDiagnostico equals 0, then appends the chronic
		// list; a diagnosis returned by both queries appears twice.
		for(BuscadorDiagnosticoDTO diagnostico : diagnosticos){
			if(diagnostico.getConfirmarDiagnostico().equals(0)){
				diagnosticosFinal.add(diagnostico);
			}
		}
		
		diagnosticosFinal.addAll(cronicos);
		
		// validarCronico sets dCronico and nombreCronico on each entry in place, so the list put
		// in the response already carries the tags.
		for(BuscadorDiagnosticoDTO cronico :  diagnosticosFinal){
			validarCronico(cronico);
		}

		
		// Sorted TreeMaps, so the response keys come out in alphabetical order.
		Map<String, Object> mapa =  new TreeMap<String, Object>();
		Map<String, Object> hoja = new TreeMap<String, Object>();
		
		AgenteCorreoDTO correoDTO = new AgenteCorreoDTO();
		AgenteTelefonoDTO telefonoDTO = new AgenteTelefonoDTO();
		
		
		correoDTO.setAgenteId(pacEvento.getPacienteId());
		// Agent type 2 is used for both the e-mail and phone lookups of the patient, as in the Obs
		// and pediatric prints.
		correoDTO.setCatTipoAgente(new CatTipoAgenteDTO(2));
		List<CorreoDTO> correos = profesionalDAO.listaCorreo(correoDTO);
		telefonoDTO.setAgenteId(pacEvento.getPacienteId());
		telefonoDTO.setCatTipoAgente(new CatTipoAgenteDTO(2));
		List<TelefonoDTO> telefonos = profesionalDAO.listaTelefono(telefonoDTO);
		
		Map contactoPacResumen = resumenClinicoDAO.obtenerContactoPaciente(pacEvento.getPacienteId());
		Map direccionNormal = pacienteDAO.listarDireccionesPDF(pacEvento.getPacienteId(),"Normal");
		
		AgenteDireccionDTO dto2 = new AgenteDireccionDTO();
		dto2.setAgenteId(pacEvento.getPacienteId());
		// Unlike direccionNormal, a map from listarDireccionesPDF, direccionOtra is a list of
		// DireccionDTO.
		List<DireccionDTO> direccionOtra = pacienteDAO.listaDireccionByIdPaciente(dto2, "Otra");
		
		Map paciente = reportesDAO.obtenerDatosPaciente(pacEvento.getPacienteId());
		List imagen= new ArrayList<>();
		// image is a one-element list holding the hospital's image.
		imagen.add(formatosDAO.obtenerImagen(pacEvento.getHospitalId()));
		
		// signosVitales comes from the receta's event and signosVitales2 from the patient's last
		// take; the second is sent only when the first is empty.
		List signosVitales = pacienteDAO.obtenerSignosVitalesUtimaTomaByEventoList(recetaEvento.getEventoId());
		List signosVitales2 = pacienteDAO.obtenerJsonUltimaTomaSVListRec(pacEvento.getPacienteId());
		Map hospital = formatosDAO.obtenerInfoHospital(pacEvento.getHospitalId());
		List<Map> alergias = resumenClinicoDAO.obtenerAlergiasPaciente(pacEvento.getPacienteId());
		  
		// datosU is sent as an empty map on both response paths.
		Map<String, Object> datosU = new HashMap<>();
		
		
		List<AtencionViolenciaLesionDTO> atencionViolenciaLesionDTO = null;
		Integer especialidad = null;
		AtencionViolenciaLesionDTO dto = new AtencionViolenciaLesionDTO();
		if (dto.getEventoId() == null) {
			especialidad = pacEvento.getServEspecialidadId();
			// The current user's staff agent id becomes the profesional filter for
			// obtenerUsuarioRegistrado.
			dto.setProfesionalId(profesionalRolDAO.obtenerXUsername(SecurityContextHolder.getContext().getAuthentication().getName()).getAgenteId());
			atencionViolenciaLesionDTO = formatosDAO.obtenerUsuarioRegistrado(dto);
		} else {
			especialidad = pacEvento.getServEspecialidadId();
			dto.setEspecialidadId(pacEvento.getServEspecialidadId());
			atencionViolenciaLesionDTO = formatosDAO.obtenerUsuarioRegistrado(dto);
		}
		
		
		
		// Con usuario registrado se devuelve solo el primer resultado, sin datos de contacto ni paciente
		for (AtencionViolenciaLesionDTO at : atencionViolenciaLesionDTO) {
		
			mapa.put("datosContactoPaciente",contactoPacResumen);
			mapa.put("medicamentos", informacion);
			if(signosVitales.size()>0) {
				mapa.put("signosVitales",signosVitales);
			}else {
				mapa.put("signosVitales",signosVitales2);
			}
			
			mapa.put("hospitalId", hospital);
			mapa.put("prescripciones",prescripciones);
			mapa.put("diagnostico", diagnosticosFinal);
			mapa.put("alergias", alergias);
			mapa.put("datosU", datosU);
			
			hoja.put("recetaGeneral", mapa);
			return new RespuestaGenerica(OK, msjOK, "recetaGeneral", hoja);
		}
		
		// Reached only when obtenerUsuarioRegistrado returns no rows; this path adds e-mails,
		// phones, both address sets, patient data and the image to the common keys.
		mapa.put("correos", correos);
		mapa.put("telefonos", telefonos);
		mapa.put("direccionNormal", direccionNormal);
		mapa.put("direccionOtra", direccionOtra);
		
		mapa.put("paciente", paciente);
		mapa.put("image", imagen);
		mapa.put("datosContactoPaciente",contactoPacResumen);
		mapa.put("medicamentos", informacion);
		if(signosVitales.size()>0) {
		mapa.put("signosVitales",signosVitales);
		}else {
			mapa.put("signosVitales",signosVitales2);
			}
		mapa.put("hospitalId", hospital);
		mapa.put("prescripciones",prescripciones);
		mapa.put("diagnostico", diagnosticosFinal);
		mapa.put("alergias", alergias);
		mapa.put("datosU", datosU);
		
		hoja.put("recetaGeneral", mapa);
		
		return new RespuestaGenerica(OK, msjOK, "recetaGeneral", hoja);

	}
		
	/**
	 * Tags a diagnosis by exact match of its CIE-10 key: E10 and E100 to E109 give DMT1, E11 and
	 * E110 to E119 give DMT2, I10X gives HTA, the listed E66 keys give O, the listed E78 keys give
	 * D, each with dCronico 1; anything else gets dCronico 0 and SN. E119 gives DMT2, while E787
	 * is not listed and gives SN.
	 */
	private int validarCronico(BuscadorDiagnosticoDTO cronico) {
		// Matching is case-sensitive and exact, so keys with a dot or lowercase letters fall
		// through to SN, and a null key throws NullPointerException.
		if(cronico.getClaveCie10().equals("E10") || cronico.getClaveCie10().equals("E100") || cronico.getClaveCie10().equals("E101") || cronico.getClaveCie10().equals("E102") || cronico.getClaveCie10().equals("E103") || cronico.getClaveCie10().equals("E104") || cronico.getClaveCie10().equals("E105") || cronico.getClaveCie10().equals("E106") || cronico.getClaveCie10().equals("E107") || cronico.getClaveCie10().equals("E108") || cronico.getClaveCie10().equals("E109")) {
			cronico.setdCronico(1);
			cronico.setNombreCronico("DMT1");
		}else if(cronico.getClaveCie10().equals("E11") || cronico.getClaveCie10().equals("E110") || cronico.getClaveCie10().equals("E111") || cronico.getClaveCie10().equals("E112") || cronico.getClaveCie10().equals("E113") || cronico.getClaveCie10().equals("E114") || cronico.getClaveCie10().equals("E115") || cronico.getClaveCie10().equals("E116") || cronico.getClaveCie10().equals("E117") || cronico.getClaveCie10().equals("E118") || cronico.getClaveCie10().equals("E119")) {
			cronico.setdCronico(1);
			cronico.setNombreCronico("DMT2");
		}else if(cronico.getClaveCie10().equals("I10X") ) {
			cronico.setdCronico(1);
			cronico.setNombreCronico("HTA");
		}else if(cronico.getClaveCie10().equals("E66") || cronico.getClaveCie10().equals("E660") || cronico.getClaveCie10().equals("E661") || cronico.getClaveCie10().equals("E662") || cronico.getClaveCie10().equals("E668") || cronico.getClaveCie10().equals("E669")) {
			cronico.setdCronico(1);
			cronico.setNombreCronico("O");
		}else if(cronico.getClaveCie10().equals("E78") || cronico.getClaveCie10().equals("E780") || cronico.getClaveCie10().equals("E781") || cronico.getClaveCie10().equals("E782") || cronico.getClaveCie10().equals("E783") || cronico.getClaveCie10().equals("E784") || cronico.getClaveCie10().equals("E785") || cronico.getClaveCie10().equals("E786") || cronico.getClaveCie10().equals("E788") || cronico.getClaveCie10().equals("E789")) {
			cronico.setdCronico(1);
			cronico.setNombreCronico("D");
		}else {
			cronico.setdCronico(0);
			cronico.setNombreCronico("SN");
		}
	// The result is always 1; the tags are written into the argument.
	return 1;
	}
	
	@Override
	public RespuestaGenerica imprimirNotaDeEvolucionUrg(Integer formNotaEvolucionId) {
		// Like imprimirNotaDeEvolucion, returns only whether the urgency note id exists.
		try {
			FormNotaDeEvolucionDTO formato = generalDAOMyBatis.obtenerEntityFormNotaDeEvolucion(formNotaEvolucionId);
			Boolean exists = formato != null ? true: false;
			return new RespuestaGenerica(OK, msjOK, "notaEvolucionDataToPrint", exists);
		} catch (Exception e) {
			return new RespuestaGenerica(ERROR, e.getMessage());
		}
	}
	
	@Override
	public RespuestaGenerica imprimirNotaDeEvolucionObs(Integer formNotaEvolucionId) {
		// Only IOException from JSON parsing is caught; a missing form makes getDatos throw
		// NullPointerException, which escapes and rolls the transaction back.
		try {
			ObjectMapper mapper = new ObjectMapper();
			FormNotaDeEvolucionObsDTO formato = generalDAOMyBatis.obtenerEntityFormNotaDeEvolucionObs(formNotaEvolucionId);
			Map<String, Object> lista = mapper.readValue(formato.getDatos(), new TypeReference<Map<String, Object>>() {
			});
			// The form keeps eventoId as text, so it is parsed back to int for both event lookups.
			PacEventoDTO pacEvento = generalDAOMyBatis.obtenerPacEvento(Integer.parseInt(formato.getEventoId()));			
			List<Map<String,Object>> evento= formHistoriaClinicaDAO.obtenerEventoNE(Integer.parseInt(formato.getEventoId()));
			Map hospital = formatosDAO.obtenerInfoHospital(pacEvento.getHospitalId());
			List imagen= new ArrayList<>();
			imagen.add(formatosDAO.obtenerImagen(pacEvento.getHospitalId()));
			List<PacSpssDTO> spss = pacSpssDAO.obtenerSpssXPaciente(pacEvento.getPacienteId());
			List<PacAfiliacionDTO> afiliacion = pacAfiliacionDAO.obtenerAfiliacionXPaciente(pacEvento.getPacienteId());
			Map contactoPacResumen = resumenClinicoDAO.obtenerContactoPaciente(pacEvento.getPacienteId());
			
			AgenteCorreoDTO dto = new AgenteCorreoDTO();
			AgenteTelefonoDTO dtos = new AgenteTelefonoDTO();
			
			
			dto.setAgenteId(pacEvento.getPacienteId());
			
			dtos.setAgenteId(pacEvento.getPacienteId());
			
			
			dto.setCatTipoAgente(new CatTipoAgenteDTO(2));
			List<CorreoDTO> correos = profesionalDAO.listaCorreo(dto);
			dtos.setCatTipoAgente(new CatTipoAgenteDTO(2));
			List<TelefonoDTO> telefonos = profesionalDAO.listaTelefono(dtos);
			
			Map direccionNormal = pacienteDAO.listarDireccionesPDF(pacEvento.getPacienteId(),"Normal");
			Map direccionOtra = pacienteDAO.listarDireccionesPDF(pacEvento.getPacienteId(),"Otra");
			
			
			Map<String, Object> nota = new TreeMap<String, Object>();Map<String, Object> hoja = new TreeMap<String, Object>();
			
			nota.put("hospital", reportesDAO.obtenerDatosHospital(Integer.parseInt(formato.getHospitalId())));

			// The creator username must map to a staff record, or getAgenteId throws
			// NullPointerException.
			int idPersonal = profesionalRolDAO.obtenerXUsername(formato.getUsCreacion()).getAgenteId();

			nota.put("cedulas", UsuarioDAO.obtenerCedulasEscolaridad(idPersonal));
			nota.put("cedulasUsuarioRegistro", UsuarioDAO.obtenerCedulasEscolaridad(idPersonal));
			nota.put("personalId", idPersonal);
			
			AdmPersonalDTO prof = generalDAOMyBatis.obtenerPersonal(idPersonal);
			
			nota.put("nombreUsuarioRegistro", prof.getMaterno() != null ? prof.getPaterno() + " " + prof.getMaterno()+ ", " + prof.getNombre() :
			prof.getPaterno() + ", " + prof.getNombre());
			
			nota.put("notasEvolucionId", formato.getFormatoId());
			nota.put("paciente", reportesDAO.obtenerDatosPaciente(pacEvento.getPacienteId()));
			// Stored JSON keys are renamed for the print: bateriaEstudio becomes laboratorio,
			// pruebasGabinete becomes Gabinete, and listaDiagnosticos becomes diagnosticos.
			nota.put("laboratorio", lista.get("bateriaEstudio"));
			nota.put("evalCuadroClinico", lista.get("evalCuadroClinico"));
			nota.put("Gabinete", lista.get("pruebasGabinete"));
			nota.put("observaciones", lista.get("observaciones"));
			nota.put("signosVitales", lista.get("signosVitales"));
			nota.put("diagnosticos", lista.get("listaDiagnosticos"));
			nota.put("pronostico", lista.get("pronostico"));
			nota.put("motivoAtencion", lista.get("motivoAtencion"));
			nota.put("listaMedicamentos", lista.get("listaMedicamentos"));
			nota.put("solicitudLab", lista.get("solicitudLab"));
			nota.put("solicitudGab", lista.get("solicitudGab"));
			nota.put("datosU", lista.get("datosU"));
			
			
			// Annulment is decided by usEliminacion here: when it is set, estatus is 0 and the
			// annulling staff name is shown; otherwise estatus is 1 and the name is N/A.
			if(formato.getUsEliminacion() != null ) {
				AdmPersonalDTO profElim = generalDAOMyBatis.obtenerPersonal(profesionalRolDAO.obtenerXUsername(formato.getUsEliminacion()).getAgenteId());
					nota.put("nombreUsuarioAnulacion", profElim.getMaterno() != null ? profElim.getPaterno() + " " + profElim.getMaterno()+ ", " + profElim.getNombre() :
						profElim.getPaterno() + ", " + profElim.getNombre());
					nota.put("estatus", 0);
			} else {
				nota.put("nombreUsuarioAnulacion", "N/A");
				nota.put("estatus", 1);
			}
			nota.put("correos", correos);
			nota.put("telefonos", telefonos);
			// Needs the event's CatTipoEventoDTO; a null catalog entry throws
			// NullPointerException.
			nota.put("tipoEventoId",  pacEvento.getCatTipoEventoDTO().getTipoEventoId());
			String tipo = pacEvento.getCatTipoEventoDTO().getNombre();
			nota.put("tipoEvento", tipo);
			// Replaces the hospital value set earlier from reportesDAO, so the response carries
			// the formatosDAO.obtenerInfoHospital map under this key.
			nota.put("hospital", hospital);
			nota.put("datosContactoPaciente",contactoPacResumen);
			nota.put("spss", spss);
			nota.put("evento", evento);
			nota.put("afiliacion", afiliacion);
			nota.put("direccionNormal", direccionNormal);
			nota.put("direccionOtra", direccionOtra);
			
			nota.put("fechaRegistro", formato.getTsCreacion());
			// A null event opening date throws NullPointerException here.
			nota.put("fechaIngreso", new Timestamp(pacEvento.getFechaApertura().getTime()));
			nota.put("fechaAnulacion", formato.getTsEliminacion());
			nota.put("direccion", lista.get("direccion"));
		
			nota.put("horaAtencion", lista.get("horaAtencion"));
			
			hoja.put("notaValoracionUrgencias", nota);
			
			// The response carries nota directly under notaEvolucionDataToPrint.
			return new RespuestaGenerica(OK, msjOK, "notaEvolucionDataToPrint", nota);
		} catch (IOException e) {
			return new RespuestaGenerica(ERROR, e.getMessage());
		}
			
	}
	
	 
	@Override
	public RespuestaGenerica imprimirNotaDeEvolucionPediatrica(Integer formNotaEvolucionId) {
		// Same assembly and key names as imprimirNotaDeEvolucionObs, but reads the pediatric note
		// through obtenerEntityFormNotaDeEvolucionPediatricas; again only JSON parsing errors
		// become ERROR.
		try {
			ObjectMapper mapper = new ObjectMapper();
			FormNotaDeEvolucionPediatricasDTO formato = generalDAOMyBatis.obtenerEntityFormNotaDeEvolucionPediatricas(formNotaEvolucionId);
			Map<String, Object> lista = mapper.readValue(formato.getDatos(), new TypeReference<Map<String, Object>>() {
			});
			
			PacEventoDTO pacEvento = generalDAOMyBatis.obtenerPacEvento(Integer.parseInt(formato.getEventoId()));			
			List<Map<String,Object>> evento= formHistoriaClinicaDAO.obtenerEventoNE(Integer.parseInt(formato.getEventoId()));
			Map hospital = formatosDAO.obtenerInfoHospital(pacEvento.getHospitalId());
			List imagen= new ArrayList<>();
			imagen.add(formatosDAO.obtenerImagen(pacEvento.getHospitalId()));
			List<PacSpssDTO> spss = pacSpssDAO.obtenerSpssXPaciente(pacEvento.getPacienteId());
			List<PacAfiliacionDTO> afiliacion = pacAfiliacionDAO.obtenerAfiliacionXPaciente(pacEvento.getPacienteId());
			Map contactoPacResumen = resumenClinicoDAO.obtenerContactoPaciente(pacEvento.getPacienteId());
			
			AgenteCorreoDTO dto = new AgenteCorreoDTO();
			AgenteTelefonoDTO dtos = new AgenteTelefonoDTO();
			
			
			dto.setAgenteId(pacEvento.getPacienteId());
			
			dtos.setAgenteId(pacEvento.getPacienteId());
			
			
			dto.setCatTipoAgente(new CatTipoAgenteDTO(2));
			List<CorreoDTO> correos = profesionalDAO.listaCorreo(dto);
			dtos.setCatTipoAgente(new CatTipoAgenteDTO(2));
			List<TelefonoDTO> telefonos = profesionalDAO.listaTelefono(dtos);
			
			Map direccionNormal = pacienteDAO.listarDireccionesPDF(pacEvento.getPacienteId(),"Normal");
			Map direccionOtra = pacienteDAO.listarDireccionesPDF(pacEvento.getPacienteId(),"Otra");
			
			
			Map<String, Object> nota = new TreeMap<String, Object>();
			Map<String, Object> hoja= new TreeMap<String, Object>();
			
			// As in the Obs print, this hospital entry is later replaced by the formatosDAO map
			// under the same key.
			nota.put("hospital", reportesDAO.obtenerDatosHospital(Integer.parseInt(formato.getHospitalId())));

			int idPersonal = profesionalRolDAO.obtenerXUsername(formato.getUsCreacion()).getAgenteId();

			nota.put("cedulas", UsuarioDAO.obtenerCedulasEscolaridad(idPersonal));
			nota.put("cedulasUsuarioRegistro", UsuarioDAO.obtenerCedulasEscolaridad(idPersonal));
			nota.put("personalId", idPersonal);
			
			AdmPersonalDTO prof = generalDAOMyBatis.obtenerPersonal(idPersonal);
			
			nota.put("nombreUsuarioRegistro", prof.getMaterno() != null ? prof.getPaterno() + " " + prof.getMaterno()+ ", " + prof.getNombre() :
			prof.getPaterno() + ", " + prof.getNombre());
			
			nota.put("notasEvolucionId", formato.getFormatoId());
			nota.put("paciente", reportesDAO.obtenerDatosPaciente(pacEvento.getPacienteId()));
			nota.put("laboratorio", lista.get("bateriaEstudio"));
			nota.put("evalCuadroClinico", lista.get("evalCuadroClinico"));
			nota.put("Gabinete", lista.get("pruebasGabinete"));
			nota.put("observaciones", lista.get("observaciones"));
			nota.put("signosVitales", lista.get("signosVitales"));
			nota.put("diagnosticos", lista.get("listaDiagnosticos"));
			nota.put("pronostico", lista.get("pronostico"));
			nota.put("motivoAtencion", lista.get("motivoAtencion"));
			nota.put("listaMedicamentos", lista.get("listaMedicamentos"));
			nota.put("solicitudLab", lista.get("solicitudLab"));
			nota.put("solicitudGab", lista.get("solicitudGab"));
			nota.put("datosU", lista.get("datosU"));
			
			
			// A set usEliminacion makes estatus 0 and resolves the annulling user's name; unset
			// gives 1 and N/A.
			if(formato.getUsEliminacion() != null ) {
				AdmPersonalDTO profElim = generalDAOMyBatis.obtenerPersonal(profesionalRolDAO.obtenerXUsername(formato.getUsEliminacion()).getAgenteId());
					nota.put("nombreUsuarioAnulacion", profElim.getMaterno() != null ? profElim.getPaterno() + " " + profElim.getMaterno()+ ", " + profElim.getNombre() :
						profElim.getPaterno() + ", " + profElim.getNombre());
					nota.put("estatus", 0);
			} else {
				nota.put("nombreUsuarioAnulacion", "N/A");
				nota.put("estatus", 1);
			}
			nota.put("correos", correos);
			nota.put("telefonos", telefonos);
			nota.put("tipoEventoId",  pacEvento.getCatTipoEventoDTO().getTipoEventoId());
			nota.put("tipoEvento", pacEvento.getCatTipoEventoDTO().getNombre());
			nota.put("hospital", hospital);
			nota.put("datosContactoPaciente",contactoPacResumen);
			nota.put("spss", spss);
			nota.put("evento", evento);
			nota.put("afiliacion", afiliacion);
			nota.put("direccionNormal", direccionNormal);
			nota.put("direccionOtra", direccionOtra);
			
			nota.put("fechaRegistro", formato.getTsCreacion());
			nota.put("fechaIngreso", new Timestamp(pacEvento.getFechaApertura().getTime()));
			nota.put("fechaAnulacion", formato.getTsEliminacion());
			nota.put("direccion", lista.get("direccion"));
		
			nota.put("horaAtencion", lista.get("horaAtencion"));
			
			
			
			hoja.put("notaValoracionUrgencias", nota);
			
			// Returns nota under notaEvolucionDataToPrint, the same key the Obs print uses.
			return new RespuestaGenerica(OK, msjOK, "notaEvolucionDataToPrint", nota);
		} catch (IOException e) {
			return new RespuestaGenerica(ERROR, e.getMessage());
		}
		
	}
	
	/**
	 * Loads cédula rows through two join queries keyed by the note id and puts an empty string
	 * under cedula in the given map.
	 */
	private void setCedulaProfesional(Integer formNotaEvolucionId, Map notaEvolucionDataToPrintMap) {
		logger.debug("getCedulaProfesional.$notaEvolucionDataToPrintMap" + notaEvolucionDataToPrintMap);
		// Both lists are raw and hold whatever row objects the mapper returns; retainAll compares
		// them with equals.
		List cedulaProfesionalFromPacEventoToAdmPersonalCedula = generalDAOMyBatis.getCedulaProfesionalFromPacEventoToAdmPersonalCedula(formNotaEvolucionId);
		List cedulaProfesionalFromAdmPersonalDatosToAdmPersonalCedula = generalDAOMyBatis.getCedulaProfesionalFromAdmPersonalDatosToAdmPersonalCedula(formNotaEvolucionId);
		
		//Compara ambas listas por si hay cedulas en ambas entidades
		cedulaProfesionalFromPacEventoToAdmPersonalCedula.retainAll(cedulaProfesionalFromAdmPersonalDatosToAdmPersonalCedula);
		
		// cedula is always an empty string; imprimirNotaDeEvolucionHistorico puts the real cédula
		// list under the separate key cedulas.
		notaEvolucionDataToPrintMap.put("cedula", "");
	}
	
	/**
	 * Annuls a general evolution note without deleting it: the note must exist and notaAclaratoria
	 * must be non-empty, then reason, user and time are stamped and
	 * actualizarEntityFormNotasEvolucionAnular is called. Failures return ERROR with the exception
	 * message.
	 */
	@Override
	@Transactional
	public RespuestaGenerica borrarNotaDeEvolucion(AtencionViolenciaLesionDTO dto) {
		
		try{			
			FormNotasEvolucionDTO formato = generalDAOMyBatis.obtenerEntityFormNotasEvolucion(dto.getFormatoId());
			
			if(formato == null){
				throw new RuntimeException("El formato solicitado no existe.");
			}else{
				// Only null and zero-length text are rejected; a note made only of spaces passes.
				if(dto.getNotaAclaratoria() == null || dto.getNotaAclaratoria().length() == 0){
					throw new RuntimeException("La nota aclaratoria es obligatoria.");
				}

				formato.setNotaAclaratoria(dto.getNotaAclaratoria());
				formato.setMotivoAnulacionId(dto.getMotivoAnulacionId());
				
				formato.setUsEliminacion(SecurityContextHolder.getContext().getAuthentication().getName());
				// Audit time is the server clock when the annulment is processed.
				formato.setTsEliminacion(new Timestamp(new Date().getTime()));

				return new RespuestaGenerica(OK, msjOK, "exito", generalDAOMyBatis.actualizarEntityFormNotasEvolucionAnular(formato));
			}
		}catch(Exception e){
			return new RespuestaGenerica(ERROR, e.getMessage());
		}
	}

	/**
	 * Same annulment rule as borrarNotaDeEvolucion, applied to the urgency note through
	 * actualizarEntityFormNotaDeEvolucionAnular.
	 */
	@Override
	@Transactional
	public RespuestaGenerica borrarNotaDeEvolucionURG(AtencionViolenciaLesionDTO dto) {
		
		try{			
			FormNotaDeEvolucionDTO formato = generalDAOMyBatis.obtenerEntityFormNotaDeEvolucion(dto.getFormatoId());
			
			if(formato == null){
				throw new RuntimeException("El formato solicitado no existe.");
			}else{
				// Rejects a null or zero-length clarification note; the exception turns into an
				// ERROR response.
				if(dto.getNotaAclaratoria() == null || dto.getNotaAclaratoria().length() == 0){
					throw new RuntimeException("La nota aclaratoria es obligatoria.");
				}

				formato.setNotaAclaratoria(dto.getNotaAclaratoria());
				formato.setMotivoAnulacionId(dto.getMotivoAnulacionId());
				
				formato.setUsEliminacion(SecurityContextHolder.getContext().getAuthentication().getName());
				formato.setTsEliminacion(new Timestamp(new Date().getTime()));

				return new RespuestaGenerica(OK, msjOK, "exito", generalDAOMyBatis.actualizarEntityFormNotaDeEvolucionAnular(formato));
			}
		}catch(Exception e){
			return new RespuestaGenerica(ERROR, e.getMessage());
		}
	}

	/**
	 * Same annulment rule for the observation note; the Obs print later reports estatus 0 because
	 * usEliminacion is set here.
	 */
	@Override
	@Transactional
	public RespuestaGenerica borrarNotaDeEvolucionObs(AtencionViolenciaLesionDTO dto) {
		
		try{			
			FormNotaDeEvolucionObsDTO formato = generalDAOMyBatis.obtenerEntityFormNotaDeEvolucionObs(dto.getFormatoId());
			
			if(formato == null){
				throw new RuntimeException("El formato solicitado no existe.");
			}else{
				if(dto.getNotaAclaratoria() == null || dto.getNotaAclaratoria().length() == 0){
					throw new RuntimeException("La nota aclaratoria es obligatoria.");
				}

				formato.setNotaAclaratoria(dto.getNotaAclaratoria());
				formato.setMotivoAnulacionId(dto.getMotivoAnulacionId());
				
				// usEliminacion is the field the Obs print tests to report the note as annulled.
				formato.setUsEliminacion(SecurityContextHolder.getContext().getAuthentication().getName());
				formato.setTsEliminacion(new Timestamp(new Date().getTime()));

				return new RespuestaGenerica(OK, msjOK, "exito", generalDAOMyBatis.actualizarEntityFormNotaDeEvolucionObsAnular(formato));
			}
		}catch(Exception e){
			return new RespuestaGenerica(ERROR, e.getMessage());
		}
	}

	/**
	 * Same annulment rule for the pediatric note, saved through
	 * actualizarEntityFormNotaDeEvolucionPediatricasAnular.
	 */
	@Override
	@Transactional
	public RespuestaGenerica borrarNotaDeEvolucionPed(AtencionViolenciaLesionDTO dto) {
		
		try{			
			FormNotaDeEvolucionPediatricasDTO formato = generalDAOMyBatis.obtenerEntityFormNotaDeEvolucionPediatricas(dto.getFormatoId());
			
			if(formato == null){
				throw new RuntimeException("El formato solicitado no existe.");
			}else{
				if(dto.getNotaAclaratoria() == null || dto.getNotaAclaratoria().length() == 0){
					throw new RuntimeException("La nota aclaratoria es obligatoria.");
				}

				formato.setNotaAclaratoria(dto.getNotaAclaratoria());
				formato.setMotivoAnulacionId(dto.getMotivoAnulacionId());
				
				// Setting usEliminacion here is what makes the pediatric print show estatus 0 and
				// the annulling user's name.
				formato.setUsEliminacion(SecurityContextHolder.getContext().getAuthentication().getName());
				formato.setTsEliminacion(new Timestamp(new Date().getTime()));

				return new RespuestaGenerica(OK, msjOK, "exito", generalDAOMyBatis.actualizarEntityFormNotaDeEvolucionPediatricasAnular(formato));
			}
		}catch(Exception e){
			return new RespuestaGenerica(ERROR, e.getMessage());
		}
	}
	
	@Override
	public RespuestaGenerica imprimirNotaDeEvolucionHistorico(Integer formNotaEvolucionId) {
		// Starts from the row map returned by listarNotaEvolucionParaImprimir, then adds hospital,
		// cédulas, staff id and display name; no try block, so any missing record throws and rolls
		// back.
		Map<String, Object> notaEvolucionDataToPrintMap = generalDAOMyBatis.listarNotaEvolucionParaImprimir(formNotaEvolucionId);
		setCedulaProfesional(formNotaEvolucionId, notaEvolucionDataToPrintMap);
		
		FormNotaEvolucionDTO notaEvolucion = generalDAOMyBatis.obtenerFormNotaEvolucion(formNotaEvolucionId);

		// The hospital id comes from the note's linked event, not from the row map.
		notaEvolucionDataToPrintMap.put("hospital", reportesDAO.obtenerDatosHospital(notaEvolucion.getPacEventoDTO().getHospitalId()));

		// usuarioRegistro in the row map must be a String username that obtenerXUsername can
		// resolve, or the cast or getAgenteId fails.
		int idPersonal = profesionalRolDAO.obtenerXUsername((String) notaEvolucionDataToPrintMap.get("usuarioRegistro")).getAgenteId();

		// Uses obtenerCedulas, while the Obs, pediatric and clinical history prints use
		// obtenerCedulasEscolaridad.
		notaEvolucionDataToPrintMap.put("cedulas", UsuarioDAO.obtenerCedulas(idPersonal));
		notaEvolucionDataToPrintMap.put("personalId", idPersonal);
		
		AdmPersonalDTO prof = generalDAOMyBatis.obtenerPersonal(idPersonal);
		
		notaEvolucionDataToPrintMap.put("nombreUsuarioRegistro", prof.getMaterno() != null ? prof.getPaterno() + " " + prof.getMaterno() + ", " + prof.getNombre() :
		prof.getPaterno() + ", " + prof.getNombre());
		
		return new RespuestaGenerica(OK, msjOK, "notaEvolucionDataToPrint", notaEvolucionDataToPrintMap);
	}

	@Override
	public RespuestaGenerica listarSv(CexSignosVitalesTomaDTO cexSignosVitalesTomaDTO) {
		// Returns the urgency vital-sign takes for the DTO's patient and event under
		// listaSignosVitales, with its own success message.
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "listaSignosVitales", cexSignosVitalesTomaDAO.obtenerTomasUrg(cexSignosVitalesTomaDTO.getPacienteId(), cexSignosVitalesTomaDTO.getEventoId()));
	}
}
