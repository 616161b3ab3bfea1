/*
 * Spring service that reads, saves, prints and annuls medical consultation notes attached to a
 * patient event, all inside a transaction. Most methods first load the event with a MyBatis mapper
 * and stop when it is missing. The note body travels as a JSON string: guardarNota adds the
 * attention hour and the patient's address before storing it, and imprimirNotaMedicaConsulta reads
 * those keys back out. The authenticated user's name from the Spring Security context is stored as
 * creator or annuller, and printing turns that name back into staff data. Failures come back as
 * status 0 with the exception message in some methods and are thrown in others.
 */
package com.talvemex.his.mdb.ECE.services.impl;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.talvemex.his.mdb.Core.dao.ReportesDAO;
import com.talvemex.his.mdb.ECE.dto.AtencionViolenciaLesionDTO;
import com.talvemex.his.mdb.ECE.dto.FormNotaEvolucionDTO;
import com.talvemex.his.mdb.ECE.dto.FormNotaMedicaConsultaDTO;
import com.talvemex.his.mdb.ECE.services.NotaMedicaConsultaService;
import com.talvemex.his.mdb.dao.UsuarioDAO;
import com.talvemex.his.mdb.dao.adm.PacienteDAO;
import com.talvemex.his.mdb.dao.adm.ProfesionalRolDAO;
import com.talvemex.his.mdb.dao.mybatis.ECE.GeneralDAOMyBatis;
import com.talvemex.his.mdb.dao.mybatis.PacienteMybatis;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.PacEventoDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.AdmPersonalDTO;
import com.talvemex.his.mdb.dto.adm.AgenteDireccionDTO;
import com.talvemex.his.mdb.dto.adm.DireccionDTO;
import com.talvemex.his.mdb.util.Constantes;

import java.io.IOException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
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

@Service("notaMedicaConsultaService")
@Transactional
public class NotaMedicaConsultaServiceImpl implements NotaMedicaConsultaService{

	private static final Log logger = LogFactory.getLog(NotaMedicaConsultaServiceImpl.class);

	/**
	 * Success status code shared by every response built with OK; the literal 0 used in the catch
	 * blocks is the failure status.
	 */
	private int OK = EstatusResponse.OK.getEstatus();
	private String msjOK = "Servicio ejecutado correctamente";
	
	@Resource
	private ReportesDAO reportesDAO;
	@Resource
	private PacienteDAO pacienteDAO;
	@Resource
	private ProfesionalRolDAO profesionalRolDAO;
	@Resource
	private UsuarioDAO UsuarioDAO;
	@Autowired
	PacienteMybatis pacienteMybatis;
	@Autowired
	GeneralDAOMyBatis generalDAOMyBatis;
	
	/**
	 * Throws rather than returning an error when the event is missing. The history query is keyed
	 * by both patient and event, while the current-note query uses only the event id.
	 */
	@Override
	public RespuestaGenerica listarNotaMedicaConsulta(Integer eventoId) {
	
		Map<String,Object> informacion = new HashMap<>();
		/* OBTIENE EL EVENTO*/
		PacEventoDTO evento = pacienteMybatis.obtenerPacEvento(eventoId);
		
		if(evento == null)
			throw new RuntimeException("El evento solicitado no existe.");
		
		informacion.put("notaMedicaConsulta", this.generalDAOMyBatis.notaMedicaConsulta(evento.getEventoId()) );
		informacion.put("notaMedicaConsultanHistorico", this.generalDAOMyBatis.notaMedicaConsultanHistorico(evento.getPacienteId() , evento.getEventoId()));
		
		return new RespuestaGenerica(OK, msjOK, informacion);
	}

	@Override
	public RespuestaGenerica listarSignosVitales(Integer eventoId) {
		logger.debug("### NotasDeEvolucionServiceImpl.listarSignosVitales.pacienteId:: "+eventoId);
		Map<String,Object> signosVitalesInfMap = new HashMap<String,Object>();
		// The event id is passed to the "last taken" vital-signs query; the next method differs
		// only in calling the ByEvento variant of that DAO query.
		signosVitalesInfMap.put("signosVitales", pacienteDAO.obtenerSignosVitalesUtimaToma(eventoId));
		signosVitalesInfMap.put("fechaHoraActuales", getFechaHoraActual());
		return new RespuestaGenerica(OK,msjOK, "signosVitalesInf", signosVitalesInfMap);
	}
	
	/**
	 * Same response shape as listarSignosVitales, so callers can read "signosVitales" and
	 * "fechaHoraActuales" from either method.
	 */
	@Override
	public RespuestaGenerica listarSignosVitalesByEventoId(Integer eventoId) {
		logger.debug("### NotasDeEvolucionServiceImpl.listarSignosVitales.pacienteId:: "+eventoId);
		Map<String,Object> signosVitalesInfMap = new HashMap<String,Object>();
		signosVitalesInfMap.put("signosVitales", pacienteDAO.obtenerSignosVitalesUtimaTomaByEvento(eventoId));
		signosVitalesInfMap.put("fechaHoraActuales", getFechaHoraActual());
		return new RespuestaGenerica(OK,msjOK, "signosVitalesInf", signosVitalesInfMap);
	}

	/**
	 * Builds date and time strings from a single Date so both describe the same instant; for
	 * example, 9:05 in the morning gives horaActual "09:05", since HH is 24-hour and zero-padded.
	 * New formatters are made on each call because SimpleDateFormat keeps mutable internal state.
	 */
	private Map<String,String> getFechaHoraActual() {
		Date fechaActual = new Date();
		Map<String,String> fechaHoraActualMap = new HashMap<String,String>();
		SimpleDateFormat fechaFormato = new SimpleDateFormat("dd/MM/yyyy");
		SimpleDateFormat horaFormato = new SimpleDateFormat("HH:mm");
		fechaHoraActualMap.put("fechaActual", fechaFormato.format(fechaActual));
		fechaHoraActualMap.put("horaActual", horaFormato.format(fechaActual));
		return fechaHoraActualMap;
	}
	
	/**
	 * Any exception in the body, including a non-numeric eventoId from parseInt, a missing event
	 * or a JSON parse error, becomes a status 0 response carrying the exception message. Because
	 * the exception is caught here, the Spring transactional proxy never sees it.
	 */
	@Override
	public RespuestaGenerica guardarNota(AtencionViolenciaLesionDTO dto) {
		
		try {
			/* OBTIENE EL EVENTO*/
			PacEventoDTO evento = generalDAOMyBatis.obtenerPacEvento(Integer.parseInt(dto.getEventoId()));
	
			if(evento == null)
				throw new RuntimeException("El evento no existe.");
			/**
			 * ANEXA PROPIEDADES AL JSON
			 */
			dto.setDatos(this.anexaInformacionDatos(evento.getPacienteId(), String.valueOf(dto.getHoraAtencion()), dto.getDatos()));
		 
			FormNotaMedicaConsultaDTO formato = new FormNotaMedicaConsultaDTO();
			formato.setEventoId(evento.getEventoId().toString());
			formato.setHospitalId(evento.getHospitalId().toString());
			formato.setPacienteId(evento.getPacienteId().toString());
			// Requires the event to carry an episode; a null episode throws here and is turned
			// into a status 0 response.
			formato.setEpisodioId(evento.getPacEpisodioDTO().getEpisodioId().toString());
			formato.setDatos(dto.getDatos());
			formato.setFirma(dto.getFirma());
			formato.setCondiciones(dto.getCondiciones());
			formato.setTsCreacion(new Timestamp(new Date().getTime()));
			// This username is stored as the creator, and printing resolves it through
			// profesionalRolDAO to find the staff member, licences and display name.
			formato.setUsCreacion(SecurityContextHolder.getContext().getAuthentication().getName());
			
			// The DAO's save result is returned as the payload under "exito".
			return new RespuestaGenerica(OK,msjOK , "exito", generalDAOMyBatis.guardarEntityFormNotaMedicaConsulta(formato));
		} catch (Exception e) {
			return new RespuestaGenerica(0,e.getMessage());
		}
	}
	
	/**
	 * Anexa al JSON de datos la hora de atencion y la direccion del paciente.
	 * 
	 * @throws IOException 
	 */
	@Override
	public String anexaInformacionDatos(Integer pacienteId , String horaAtencion, String datos) throws IOException {
		
		// Jackson throws IOException if datos is not a JSON object, and the caller's catch reports
		// it. Keys already present in datos are kept, except "horaAtencion" and "direccion", which
		// are overwritten.
		AgenteDireccionDTO agenteDireccionDTO = new AgenteDireccionDTO();
		ObjectMapper mapper = new ObjectMapper();
		Map<String, Object> lista = mapper.readValue(datos, new TypeReference<Map<String,Object>>(){});
		agenteDireccionDTO.setAgenteId(pacienteId);
		// Only the patient's addresses of type "Normal" are considered, and only the first one
		// returned is used.
		List<DireccionDTO> actuales = pacienteDAO.listaDireccionByIdPaciente(agenteDireccionDTO, "Normal");
		/*INFORMACION DEL EVENTO*/
		lista.put("horaAtencion", horaAtencion);
		/*OBTENER INFORMACION DEL PACIENTE*/
		if(!actuales.isEmpty()) {
			StringBuilder resultado = new StringBuilder();
			DireccionDTO direccion = actuales.get(0);
			// Each %s prints a null field as "null". For example, street "Reforma", number "10"
			// and letter "A" give "Reforma #10 - A, ", and the later parts follow as settlement,
			// locality, municipality, state, country and postal code.
			resultado.append(String.format("%s #%s - %s, ", direccion.getNombreVialidad(), direccion.getNoExt(), direccion.getNoExtLetra() ));
			resultado.append(String.format("%s ", direccion.getNombreAsen()));
			resultado.append(String.format("%s, ", direccion.getNombreAsentamiento()));
			resultado.append(String.format("%s, ", direccion.getDescripcionLocalidad()));
			resultado.append(String.format("%s, ", direccion.getDescripcionMunicipio()));
			resultado.append(String.format("%s, ", direccion.getDescripcionEntidades()));
			resultado.append(String.format("%s ", direccion.getDescripcionPais()));
			resultado.append(String.format("%s ", direccion.getDescripcionPostal()));
			lista.put("direccion", resultado.toString());
		} else {
			// With no address, a single space is stored so the key is always present for printing.
			lista.put("direccion", " ");
		}
		// The map is written back to text with json_simple rather than with the Jackson mapper
		// used to read it.
		return new JSONObject(lista).toJSONString();
	}
	
	
	/**
	 * Integer.valueOf throws NumberFormatException when "eventoId" is missing or not numeric;
	 * nothing in this method catches it. The other fields are read by key and stay null when
	 * absent.
	 */
	@Override
	public RespuestaGenerica guardarNotaMedicaConsulta( Map<String, String> valuesToInsert) {
		FormNotaEvolucionDTO formNotaEvolucion = new FormNotaEvolucionDTO();
		PacEventoDTO $pacEvento = this.generalDAOMyBatis.obtenerPacEvento( Integer.valueOf( valuesToInsert.get("eventoId") ) );
		if($pacEvento == null)
			throw new RuntimeException("El evento no existe.");
		// Takes a JSON snapshot of the patient for this event and stores it with the note.
		String pacienteJSON = this.pacienteDAO.obtenerJsonPacienteMyBatis($pacEvento);
		formNotaEvolucion.setSignosVitales(valuesToInsert.get("signosVitales"));
		formNotaEvolucion.setNoEvento($pacEvento.getEventoId().toString());
		formNotaEvolucion.setPaciente(pacienteJSON);
		formNotaEvolucion.setNotasSubjetivo(valuesToInsert.get("notasSubjetivo"));
		formNotaEvolucion.setNotasObjetivo(valuesToInsert.get("notasObjetivo"));
		formNotaEvolucion.setNotasAnalisis(valuesToInsert.get("notasAnalisis"));
		formNotaEvolucion.setNotasPlan(valuesToInsert.get("notasPlan"));
		formNotaEvolucion.setFechaRegistro(new Date());
		formNotaEvolucion.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
		formNotaEvolucion.setEstatus(Constantes.CLAVE_STATUS_GENERAL_ASIGNADO);
		// Success requires the DAO to return exactly 1; 0 or any other count gives the error
		// response.
		if(1 == this.generalDAOMyBatis.guardarFormNotaEvolucion(formNotaEvolucion)){
			return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "exito");
		} else {
			return new RespuestaGenerica(EstatusResponse.ERROR.getEstatus(), "No se pudo guardar la nota de evolucion");
		}
	}
	
	/**
	 * The id is looked up as a FormNotaMedicaConsulta record. Only IOException from parsing datos
	 * is caught; runtime errors such as a missing event or unknown username propagate to the
	 * caller.
	 */
	@Override
	public RespuestaGenerica imprimirNotaMedicaConsulta(Integer formNotaEvolucionId) {
		try {
			ObjectMapper mapper = new ObjectMapper();
			
			FormNotaMedicaConsultaDTO formato = generalDAOMyBatis.obtenerEntityFormNotaMedicaConsulta(formNotaEvolucionId);
			if(formato == null)
				return new RespuestaGenerica(0, "El formato solicitado no existe.");
			// Values stored by guardarNota in the datos JSON are pulled out by key below; keys
			// missing from the JSON give null entries.
			Map<String, Object> lista = mapper.readValue(formato.getDatos(), new TypeReference<Map<String,Object>>(){});
			
			PacEventoDTO pacEvento = this.generalDAOMyBatis.obtenerPacEvento( Integer.parseInt( formato.getEventoId() ) );
			// TreeMap returns the print data with its keys in alphabetical order.
			Map<String, Object> nota = new TreeMap<String, Object>();
			nota.put("hospital", reportesDAO.obtenerDatosHospital( Integer.parseInt( formato.getHospitalId() ) ) );
			
			/* CEDULAS DEL PERSONAL QUE ATIENDE */
			int idPersonal = profesionalRolDAO.obtenerXUsername(formato.getUsCreacion()).getAgenteId();
			nota.put("cedulas", UsuarioDAO.obtenerCedulasEscolaridad(idPersonal));
			nota.put("personalId", idPersonal);
			AdmPersonalDTO prof = generalDAOMyBatis.obtenerPersonal(idPersonal);
			// With paterno "A", materno "B" and nombre "C" this gives "A B, C"; without a materno
			// it gives "A, C".
			nota.put("nombreUsuarioRegistro", prof.getMaterno() != null ? prof.getPaterno()+" "+prof.getMaterno()+", "+prof.getNombre() :
				prof.getPaterno()+", "+prof.getNombre() );
			
			nota.put("paciente",  this.pacienteDAO.obtenerJsonPacienteMyBatis( pacEvento ));		
			nota.put("signosVitales",  lista.get("signosVitales"));
			nota.put("notasAnalisis", lista.get("notasAnalisis"));
			nota.put("notasObjetivo", lista.get("notasObjetivo"));
			nota.put("notasPlan", lista.get("notasPlan"));
			nota.put("notasSubjetivo", lista.get("notasSubjetivo"));
			
			/* SE ANEXA LA DIRECCION DEL PACIENTE */
			nota.put("direccion", lista.get("direccion"));
			/*SE AGREGA LA HORA DE ATENCION*/
			nota.put("horaAtencion", lista.get("horaAtencion"));
			
			/* SE ANEXAN LOS DEMAS DATOS */
			nota.put("fechaApertura", pacEvento.getFechaApertura());
			nota.put("fechaCierre", pacEvento.getFechaCierre());
			nota.put("noEvento", pacEvento.getNoEvento());
			
			/* ESTATUS Y APLICA NOTA ACLARATORIA */
			if(formato.getUsEliminacion() != null) {
				AdmPersonalDTO profElim = generalDAOMyBatis.obtenerPersonal(
						profesionalRolDAO.obtenerXUsername(formato.getUsEliminacion()).getAgenteId()); 
				
				nota.put("nombreUsuarioAnulacion", profElim.getMaterno() != null ? 
						profElim.getPaterno()+" "+profElim.getMaterno()+", "+profElim.getNombre() :
							profElim.getPaterno()+", "+profElim.getNombre() );
				nota.put("estatus", 0);
			} else {
				nota.put("nombreUsuarioAnulacion", "N/A");
				nota.put("estatus", 1);
			}
			
			// Unlike the bed and office data below, the event type has no null check.
			nota.put("tipoEvento", pacEvento.getCatTipoEventoDTO().getNombre());
			nota.put("tipoEventoId", pacEvento.getCatTipoEventoDTO().getTipoEventoId());
			nota.put("fechaRegistro", formato.getTsCreacion());
			nota.put("fechaAnulacion", formato.getTsEliminacion());
			
			/*Informacion de donde se encuentra el paciente*/
			if(pacEvento.getAdmCamaDTO() != null ){
				nota.put("cama", 		pacEvento.getAdmCamaDTO().getNumero());
				if(pacEvento.getAdmCamaDTO().getHabitacionDTO() != null) {
					nota.put("habitacion", 	pacEvento.getAdmCamaDTO().getHabitacionDTO().getNombre());
				} else {
					nota.put("habitacion", 	"N/A");
				}
			} else {
				nota.put("cama", 		"N/A");
				nota.put("habitacion", 	"N/A");
			}
			
			if( pacEvento.getAdmConsultorioDTO() != null ) {
				nota.put("consultorio", pacEvento.getAdmConsultorioDTO().getCve() );
				if(pacEvento.getAdmConsultorioDTO().getSalaDTO() != null) {
					nota.put("sala",  		pacEvento.getAdmConsultorioDTO().getSalaDTO().getNombre() );
				} else {
					nota.put("sala",  		"N/A" );
				}
			} else{
				nota.put("consultorio", "N/A");
				nota.put("sala",  		"N/A");
			}
			
			return new RespuestaGenerica(OK, msjOK, "notaEvolucionDataToPrint", nota);
		} catch(IOException e) {
			return new RespuestaGenerica(0, e.getMessage() );
		}
	}
	
	/**
	 * 	{"notaAclaratoria" : "", "formatoId":"", "motivoAnulacionId":"", "eventoId" : ""}
	 */
	@Override
	@Transactional
	public RespuestaGenerica borrarNotaMedicaConsulta(AtencionViolenciaLesionDTO dto) {
		// Annulment is a soft delete: the record is updated with the clarifying note, reason, user
		// and time rather than removed. Any exception, including a missing record or empty note,
		// becomes a status 0 response.
		try {
			FormNotaMedicaConsultaDTO formato = generalDAOMyBatis.obtenerEntityFormNotaMedicaConsulta(dto.getFormatoId());

			if(formato==null)
				throw new RuntimeException("El formato solicitado no existe.");
			
			// An empty clarifying note counts as missing and is rejected, just like null.
			if(dto.getNotaAclaratoria() == null || dto.getNotaAclaratoria().length() == 0)
				throw new RuntimeException("La nota aclaratoria es obligatoria.");
			
			formato.setNotaAclaratoria 	(dto.getNotaAclaratoria());
			formato.setMotivoAnulacionId(dto.getMotivoAnulacionId());
			
			// Setting usEliminacion is what imprimirNotaMedicaConsulta checks to report the note
			// as annulled and to name who annulled it.
			formato.setUsEliminacion(SecurityContextHolder.getContext().getAuthentication().getName());
			formato.setTsEliminacion(new Timestamp(new Date().getTime()));
			
			return new RespuestaGenerica(OK, msjOK, "exito"
									, generalDAOMyBatis.actualizarEntityFormNotaMedicaConsultaAnular(formato));
		} catch (Exception e) {
			return new RespuestaGenerica(0,e.getMessage());
		}
	}
}
