/*
 * Builds, stores, prints and annuls a notification form to the public prosecutor for a patient
 * event, plus pass-through evolution-note calls to AtencionUrgenciasService. guardarNota copies
 * the first urgent-care sheet of an event into a new form stamped with the logged-in user.
 * anexaInformacionDatos enriches a JSON data string with the attention time and the patient's
 * first address. imprimirNotaDeEvolucion parses the stored JSON back and merges it with event,
 * hospital, staff, bed and office data. borrarNotaDeEvolucion fills the deletion user and time,
 * which printing reads to report the form as annulled.
 */
package com.talvemex.his.mdb.ECE.services.impl;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.talvemex.his.mdb.Core.dao.ReportesDAO;
import com.talvemex.his.mdb.ECE.dto.AtencionViolenciaLesionDTO;
import com.talvemex.his.mdb.ECE.dto.EntityFormAtencionUrgenciasDTO;
import com.talvemex.his.mdb.ECE.dto.EntityFormNotificacionMinisterioPublicoDTO;
import com.talvemex.his.mdb.ECE.services.AtencionUrgenciasService;
import com.talvemex.his.mdb.ECE.services.FormNotificacionMPService;
import com.talvemex.his.mdb.dao.UsuarioDAO;
import com.talvemex.his.mdb.dao.adm.PacienteDAO;
import com.talvemex.his.mdb.dao.adm.ProfesionalRolDAO;
import com.talvemex.his.mdb.dao.mybatis.ECE.GeneralDAOMyBatis;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.PacEventoDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.AdmCamaDTO;
import com.talvemex.his.mdb.dto.adm.AdmConsultorioDTO;
import com.talvemex.his.mdb.dto.adm.AdmPersonalDTO;
import com.talvemex.his.mdb.dto.adm.AgenteDireccionDTO;
import com.talvemex.his.mdb.dto.adm.DireccionDTO;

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

/** 
* FormNotificacionMPServiceImpl.java
* Clase de servicio para todos los servicios de notificacion al ministerio publico.
*/
@Service("FormNotificacionMPService")
@Transactional
public class FormNotificacionMPServiceImpl implements FormNotificacionMPService {
	
	/**
	 * Servicio para registro de log
	 */
	private static final Log logger = LogFactory.getLog(FormNotificacionMPServiceImpl.class);
	
	/**
	 * Status code for successful responses; failure responses in this class use the literal 0
	 * instead.
	 */
	private int OK = EstatusResponse.OK.getEstatus();
	private String msjOK = "Servicio ejecutado correctamente";
	
	@Resource
	private ReportesDAO reportesDAO;
	
	@Resource
	private PacienteDAO pacienteDAO;
	
	@Resource
	private ProfesionalRolDAO profesionalRolDAO;
	
	/**
	 * The field has the same name as its type, so the later call
	 * UsuarioDAO.obtenerCedulasEscolaridad resolves to this injected instance, because Java
	 * prefers a variable over a type name.
	 */
	@Resource
	private UsuarioDAO UsuarioDAO;
	
	@Autowired
	private GeneralDAOMyBatis generalDAOMyBatis;

	@Resource
	private AtencionUrgenciasService atencionUrgenciasService;
	
	@Override
	public RespuestaGenerica listarNotaDeEvolucion(Integer eventoId) {
		// Delegated unchanged; this service adds nothing to evolution-note listing.
		return atencionUrgenciasService.listarNotaDeEvolucion(eventoId);
	}

	@Override
	public RespuestaGenerica listarSignosVitales(Integer pacienteId) {
		// The response carries both the vitals list and the server's current date and time under
		// the single key "signosVitalesInf".
		Map<String, Object> signosVitalesInfMap = new HashMap<String, Object>();
		signosVitalesInfMap.put("signosVitales", generalDAOMyBatis.obtenerlListarSignosVitalesByIdPaciente(pacienteId));
		signosVitalesInfMap.put("fechaHoraActuales", getFechaHoraActual());
		return new RespuestaGenerica(OK, msjOK, "signosVitalesInf", signosVitalesInfMap);
	}

	private Map<String, String> getFechaHoraActual() {
		Date fechaActual = new Date();
		Map<String, String> fechaHoraActualMap = new HashMap<String, String>();
		// Formatters are created on every call because SimpleDateFormat keeps mutable state and
		// this bean is a shared singleton; HH gives a 24-hour clock, so 2:07 pm is "14:07".
		SimpleDateFormat fechaFormato = new SimpleDateFormat("dd/MM/yyyy");
		SimpleDateFormat horaFormato = new SimpleDateFormat("HH:mm");
		fechaHoraActualMap.put("fechaActual", fechaFormato.format(fechaActual));
		fechaHoraActualMap.put("horaActual", horaFormato.format(fechaActual));
		return fechaHoraActualMap;
	}

	@Override
	public RespuestaGenerica guardarNota(AtencionViolenciaLesionDTO dto) {
		// Any exception, including NumberFormatException from a non-numeric eventoId, is turned
		// into a status 0 response carrying the exception message.
		try {
			// The event id arrives as a String and must parse to an int; a missing event stops the
			// save before any form is built.
			PacEventoDTO evento = generalDAOMyBatis.obtenerPacEvento(Integer.parseInt(dto.getEventoId()));
			if (evento == null) {
				throw new RuntimeException("No se ha generado ningun formato");
			}
			
			// The urgent-care sheets are looked up by the event id read back from the event; only
			// the first row is used.
			List<EntityFormAtencionUrgenciasDTO> listaAtencionUrgencias = generalDAOMyBatis.obtenerEntityFormAtencionUrgenciasQuery(Integer.toString(evento.getEventoId()));
			if (listaAtencionUrgencias.size() <= 0) {
				throw new RuntimeException("No se ha generado ninguna hoja de consulta a urgencias.");
			}
			
			EntityFormAtencionUrgenciasDTO atencionUrgencias = listaAtencionUrgencias.get(0);
			
			EntityFormNotificacionMinisterioPublicoDTO formato = new EntityFormNotificacionMinisterioPublicoDTO();
			
			/*
			 * Propiedades nuevas 
			 */
			formato.setEventoId(atencionUrgencias.getEventoId());
			formato.setHospitalId(atencionUrgencias.getHospitalId());
			formato.setPacienteId(atencionUrgencias.getPacienteId());
			formato.setEpisodioId(atencionUrgencias.getEpisodioId());
			// The JSON datos string is copied as is; imprimirNotaDeEvolucion later parses it back
			// into a map.
			formato.setDatos(atencionUrgencias.getDatos());
			formato.setFirma(atencionUrgencias.getFirma());
			formato.setCondiciones(atencionUrgencias.getCondiciones());
			/*
			 * Auditoria
			 */
			formato.setTsCreacion(new Timestamp(new Date().getTime()));
			// The creator's username comes from the Spring Security context; printing later
			// resolves it back to a staff record.
			formato.setUsCreacion(SecurityContextHolder.getContext().getAuthentication().getName());
			
		
			// Whatever the insert call returns is sent back under the key "exito".
			return new RespuestaGenerica(OK, msjOK, "exito", generalDAOMyBatis.guardarEntityFormNotificacionMinisterioPublico(formato));
			
		} catch (Exception e) {
			return new RespuestaGenerica(0, e.getMessage());
		}
	}

	@Override
	public String anexaInformacionDatos(Integer pacienteId, String horaAtencion, String datos) throws IOException {
		AgenteDireccionDTO agenteDireccionDTO = new AgenteDireccionDTO();
		ObjectMapper mapper = new ObjectMapper();
        Map<String, Object> lista = mapper.readValue(datos, new TypeReference<Map<String, Object>>(){});
        agenteDireccionDTO.setAgenteId(pacienteId);
		// Only addresses of type "Normal" are fetched, and only the first one is used.
		List<DireccionDTO> actuales = pacienteDAO.listaDireccionByIdPaciente(agenteDireccionDTO, "Normal");
		lista.put("horaAtencion", horaAtencion);
		if (!actuales.isEmpty()) {
			StringBuilder resultado = new StringBuilder();
			DireccionDTO direccion = actuales.get(0);
			// For example, street "Juarez", number "12" and letter "B" give "Juarez #12 - B, "; a
			// null field prints as "null" through String.format.
			resultado.append(String.format("%s #%s - %s, "
					, direccion.getNombreVialidad(), direccion.getNoExt(), direccion.getNoExtLetra()));
			// The catalog objects are dereferenced directly, so a null catalog entry throws
			// NullPointerException rather than IOException.
			resultado.append(String.format("%s ", direccion.getCatTipoAsen().getNombre()));
			resultado.append(String.format("%s, "
					, direccion.getNombreAsentamiento()));
			resultado.append(String.format("%s, ",
					direccion.getNomCatLocalidad().getDescripcion()));
			resultado.append(String.format("%s, ",
					direccion.getNomCatMunicipio().getDescripcion()));
			resultado.append(String.format("%s, ",
					direccion.getNomCatEntidades().getDescripcion()));
			resultado.append(String.format("%s ",
					direccion.getNomCatPaises().getDescripcion()));
			resultado.append(String.format("%s ",
					direccion.getNomCatCodigoPostal().getDescripcion()));
			lista.put("direccion", resultado.toString());
		}
		else {
			// A single space is stored when the patient has no address, so the "direccion" key is
			// always present.
			lista.put("direccion", " ");
		}
		// The enriched map is serialized back into a JSON string with the json-simple JSONObject
		// bundled in jose4j.
		return new JSONObject(lista).toJSONString();
	}
	
	
	@Override
	public RespuestaGenerica guardarNotaDeEvolucion(Map<String, String> valuesToInsert) {
		return atencionUrgenciasService.guardarNotaDeEvolucion(valuesToInsert);
	}

	@Override
	public RespuestaGenerica imprimirNotaDeEvolucion(Integer formNotaEvolucionId) {
		
		try {
			ObjectMapper mapper = new ObjectMapper();
			EntityFormNotificacionMinisterioPublicoDTO formato = generalDAOMyBatis.obtenerEntityFormNotificacionMinisterioPublico(formNotaEvolucionId);
	        // The stored datos JSON is parsed back into the keys written by the caller and by
	        // anexaInformacionDatos.
	        Map<String, Object> lista = mapper.readValue(formato.getDatos(), new TypeReference<Map<String, Object>>(){});
	        PacEventoDTO pacEvento = generalDAOMyBatis.obtenerPacEvento(Integer.parseInt(formato.getEventoId()));
	        // A TreeMap keeps the print keys in alphabetical order.
	        Map<String, Object> nota = new TreeMap<String, Object>();
	        
	        nota.put("hospital", reportesDAO.obtenerDatosHospital(Integer.parseInt(formato.getHospitalId())));
			// The creator's username is turned into an agent id, which is reused for the
			// credentials, the personalId entry and the staff name.
			int idPersonal = profesionalRolDAO.obtenerXUsername(formato.getUsCreacion()).getAgenteId();
			nota.put("cedulas", UsuarioDAO.obtenerCedulasEscolaridad(idPersonal));
			nota.put("personalId", idPersonal);
	        AdmPersonalDTO prof = generalDAOMyBatis.obtenerPersonal(idPersonal);
	        
	        // The name is printed as "Paterno Materno, Nombre", or as "Paterno, Nombre" when there
	        // is no maternal surname.
	        nota.put("nombreUsuarioRegistro", 
	        		prof.getMaterno() != null ? prof.getPaterno() + " " + prof.getMaterno() + ", " + prof.getNombre() : 
	        			prof.getPaterno() + ", " + prof.getNombre());
	        
	        // Keys absent from the stored JSON are put as null.
	        nota.put("signosVitales", lista.get("signosVitales"));
	        nota.put("notasAnalisis", lista.get("notasAnalisis"));
	        nota.put("notasObjetivo", lista.get("notasObjetivo"));
	        nota.put("notasPlan", lista.get("notasPlan"));
	        nota.put("notasSubjetivo", lista.get("notasSubjetivo"));
	        nota.put("direccion", lista.get("direccion"));
	        nota.put("horaAtencion", lista.get("horaAtencion"));
	        nota.put("fechaApertura", pacEvento.getFechaApertura());
	        nota.put("fechaCierre", pacEvento.getFechaCierre());
	        nota.put("noEvento", pacEvento.getNoEvento());
	        
	        // Only borrarNotaDeEvolucion sets usEliminacion, so a value here marks the form as
	        // annulled with estatus 0; otherwise the form is reported active with estatus 1 and
	        // the annulling user is "N/A".
	        if (formato.getUsEliminacion() != null) {
	        	AdmPersonalDTO profElim = generalDAOMyBatis.obtenerPersonal(profesionalRolDAO.obtenerXUsername(formato.getUsEliminacion()).getAgenteId());
	        	nota.put("nombreUsuarioAnulacion", 
		        		profElim.getMaterno() != null ? profElim.getPaterno() + " " + profElim.getMaterno() + ", " + profElim.getNombre() : 
		        			profElim.getPaterno() + ", " + profElim.getNombre());
	        	
	        	nota.put("estatus", 0);
	        }
	        else {
	        	nota.put("nombreUsuarioAnulacion", "N/A");
	        	nota.put("estatus", 1);
	        }
	        
	        nota.put("tipoEvento", pacEvento.getEvento_Nombre());
	        nota.put("tipoEventoId", pacEvento.getTipoEventoId());
	        nota.put("fechaRegistro", formato.getTsCreacion());
	        nota.put("fechaAnulacion", formato.getTsEliminacion());
	        
	        // The bed and the office are both looked up from the event; either may be missing, and
	        // then the page shows "N/A".
	        AdmCamaDTO pacEventoCama = generalDAOMyBatis.obtenerAdmCama(pacEvento.getCamaId());
	        AdmConsultorioDTO pacEventoConsultorio = generalDAOMyBatis.obtenerAdmConsultorio(pacEvento.getConsultorioId());
	        
	        if (pacEventoCama != null) {
	        	nota.put("cama", pacEventoCama.getNumero());
	        	if (pacEventoCama.getHabitacionDTO() != null) {
	        		nota.put("habitacion", pacEventoCama.getHabitacionDTO().getNombre());
	        	}
	        	else {
	        		nota.put("habitacion", "N/A");
	        	}
	        }
	        else {
	        	nota.put("cama", "N/A");
	        	nota.put("habitacion", "N/A");
	        }
	        
	        if (pacEventoConsultorio != null) {
	        	nota.put("consultorio", pacEventoConsultorio.getCve());
	        	if (pacEventoConsultorio.getSalaDTO() != null) {
	        		nota.put("sala", pacEventoConsultorio.getSalaDTO().getNombre());
	        	}
	        	else {
	        		nota.put("sala", "N/A");
	        	}
	        }
	        else {
	        	nota.put("consultorio", "N/A");
	        	nota.put("sala", "N/A");
	        }
	        
			return new RespuestaGenerica(OK, msjOK, "notaEvolucionDataToPrint", nota);
		} catch (IOException e) {
			return new RespuestaGenerica(0, e.getMessage());
		}
	}
	
	@Override
	@Transactional
	public RespuestaGenerica borrarNotaDeEvolucion(AtencionViolenciaLesionDTO dto) {
		try {
			// The form is looked up by the DTO's formatoId.
			EntityFormNotificacionMinisterioPublicoDTO formato = generalDAOMyBatis.obtenerEntityFormNotificacionMinisterioPublico(dto.getFormatoId());
			if (formato == null) {
				throw new RuntimeException("El formato solicitado no existe.");
			}
			
			// A null or empty clarifying note is rejected before anything is changed.
			if (dto.getNotaAclaratoria() == null || dto.getNotaAclaratoria().length() == 0) {
				throw new RuntimeException("La nota aclaratoria es obligatoria.");
			}
			
			formato.setNotaAclaratoria(dto.getNotaAclaratoria());
			formato.setMotivoAnulacionId(dto.getMotivoAnulacionId());
			// The row is not removed: annulment records who annulled it and when, and printing
			// uses these fields to show estatus 0.
			formato.setUsEliminacion(SecurityContextHolder.getContext().getAuthentication().getName());
			formato.setTsEliminacion(new Timestamp(new Date().getTime()));
			
			// The result of the annulment update is returned under "exito".
			return new RespuestaGenerica(OK, msjOK, "exito", generalDAOMyBatis.actualizarEntityFormNotificacionMinisterioPublicoAnular(formato));
		} catch (Exception e) {
			return new RespuestaGenerica(0, e.getMessage());
		}
	}

}
