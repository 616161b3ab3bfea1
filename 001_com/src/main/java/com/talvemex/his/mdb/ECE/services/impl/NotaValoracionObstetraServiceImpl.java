/*
 * Builds, stores, annuls and prepares for printing the obstetric and pediatric assessment notes of
 * a patient event, keeping each note's clinical content as JSON text in its datos field. The two
 * save methods look up the event, pass the incoming JSON through anexaInformacionDatos to add the
 * attention hour and the patient's first Normal address, and insert a new row stamped with the
 * logged-in user and the current time. The two print methods work the other way: they parse the
 * stored JSON, gather event, hospital, patient contact, coverage and author data from the DAOs,
 * and flatten everything into one sorted map for the report. Annulment fills the deletion fields
 * of an obstetric note, and the obstetric print path reads those fields to report the note as
 * annulled.
 */
package com.talvemex.his.mdb.ECE.services.impl;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.talvemex.his.mdb.Core.dao.FormHistoriaClinicaDAO;
import com.talvemex.his.mdb.Core.dao.ReportesDAO;
import com.talvemex.his.mdb.ECE.dao.FormatosDAO;
import com.talvemex.his.mdb.ECE.dto.AtencionViolenciaLesionDTO;
import com.talvemex.his.mdb.ECE.dto.FormNotaValoracionObstetraDTO;
import com.talvemex.his.mdb.ECE.dto.FormNotaValoracionPediatricoDTO;
import com.talvemex.his.mdb.ECE.services.NotaValoracionObstetraService;
import com.talvemex.his.mdb.dao.UsuarioDAO;
import com.talvemex.his.mdb.dao.adm.PacProgramaDAO;
import com.talvemex.his.mdb.dao.adm.PacSpssDAO;
import com.talvemex.his.mdb.dao.adm.PacienteDAO;
import com.talvemex.his.mdb.dao.adm.PersonalDAO;
import com.talvemex.his.mdb.dao.adm.ProfesionalRolDAO;
import com.talvemex.his.mdb.dao.mybatis.ECE.GeneralDAOMyBatis;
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
import com.talvemex.his.mdb.dto.adm.PacProgramaDTO;
import com.talvemex.his.mdb.dto.adm.PacSpssDTO;
import com.talvemex.his.mdb.dto.adm.TelefonoDTO;
import com.talvemex.his.mdb.intercambio.dao.ResumenClinicoDAO;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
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
 * Registered as a Spring bean under the name given here. The class-level transaction applies to
 * each public method, but the methods below that catch Exception turn failures into an ERROR
 * response instead of letting them reach the transaction boundary.
 */
@Service("notaValoracionObstetraService")
@Transactional
public class NotaValoracionObstetraServiceImpl implements NotaValoracionObstetraService {

	private static final Log logger = LogFactory.getLog(NotaValoracionObstetraServiceImpl.class);
	
	/**
	 * Status code that each successful RespuestaGenerica carries, together with msjOK.
	 */
	private int OK=EstatusResponse.OK.getEstatus();
	private String msjOK="Servicio ejecutado correctamente";
	/**
	 * Failures caught in this class return this status.
	 */
	private int ERROR=EstatusResponse.ERROR.getEstatus();
	
	@Resource private ReportesDAO reportesDAO;
	@Resource private PacienteDAO pacienteDAO;
	@Resource private FormHistoriaClinicaDAO formHistoriaClinicaDAO;
	@Resource private FormatosDAO formatosDAO;
	@Resource private ProfesionalRolDAO profesionalRolDAO;
	@Resource private PersonalDAO profesionalDAO;
	@Resource private PacProgramaDAO pacProgramaDAO;
	@Resource private ResumenClinicoDAO resumenClinicoDAO;
	@Resource private PacSpssDAO pacSpssDAO;
	/**
	 * This field has the same simple name as its type. In calls such as
	 * UsuarioDAO.obtenerCedulasEscolaridad below, Java resolves the name to this field, so those
	 * are instance calls on the injected bean.
	 */
	@Resource private UsuarioDAO UsuarioDAO;
	/**
	 * Injected by type. It supplies the form entities, the patient event and the staff records
	 * that the methods below read and write.
	 */
	@Autowired GeneralDAOMyBatis generalDAOMyBatis;

	/**
	 * Returns the given JSON object text with two keys added: horaAtencion, as passed, and
	 * direccion, a one-line address built from the patient's first Normal address, or a single
	 * space when the patient has none. Malformed or non-object JSON makes readValue throw
	 * IOException, which goes to the caller; the save methods catch it and return ERROR.
	 */
	@Override
	public String anexaInformacionDatos(Integer pacienteId, String horaAtencion,
			String datos) throws IOException {
		
		AgenteDireccionDTO agenteDireccionDTO = new AgenteDireccionDTO();
		ObjectMapper mapper = new ObjectMapper();
		Map<String, Object> lista = mapper.readValue(datos, new TypeReference<Map<String, Object>>(){});
		
		// Only the agent id is set; it identifies the patient whose addresses are listed.
		agenteDireccionDTO.setAgenteId(pacienteId);
		
		List<DireccionDTO> actuales= pacienteDAO.listaDireccionByIdPaciente(agenteDireccionDTO, "Normal");
		
		// Put after parsing, so any horaAtencion key already in the incoming JSON is replaced by
		// the parameter.
		lista.put("horaAtencion", horaAtencion);
		
		// An empty address list yields the single-space direccion in the else branch.
		if (!actuales.isEmpty()) {
			StringBuilder resultado = new StringBuilder();
            
            // Only the first address is used, in whatever order the DAO returns them.
            DireccionDTO direccion = (DireccionDTO)actuales.get(0);
            // Street, exterior number and letter are written without checks; e.g. street Juarez,
            // number 12, letter B gives "Juarez #12 - B, ".
            resultado.append(String.format("%s #%s - %s, ", direccion.getNombreVialidad(),direccion.getNoExt(), direccion.getNoExtLetra()));
            // Each later part is written followed by a space. When a part is null, formatting a
            // space character still writes that space plus the trailing one, so a missing part
            // leaves two spaces; e.g. a missing first part followed by Centro gives "Juarez #12 -
            // B,   Centro ".
            if (direccion.getNombreAsen() != null) resultado.append(String.format("%s ", direccion.getNombreAsen()));
            else resultado.append(String.format("%s ", new Character(' ')));
            if (direccion.getNombreAsentamiento() != null) resultado.append(String.format("%s ", direccion.getNombreAsentamiento()));
            else resultado.append(String.format("%s ", new Character(' ')));
            if (direccion.getDescripcionLocalidad() != null) resultado.append(String.format("%s ", direccion.getDescripcionLocalidad()));
            else resultado.append(String.format("%s ", new Character(' ')));
            if (direccion.getDescripcionMunicipio() != null) resultado.append(String.format("%s ", direccion.getDescripcionMunicipio()));
            else resultado.append(String.format("%s ", new Character(' ')));
            if (direccion.getDescripcionEntidades() != null) resultado.append(String.format("%s ", direccion.getDescripcionEntidades()));
            else resultado.append(String.format("%s ", new Character(' ')));
            if (direccion.getDescripcionPais() != null) resultado.append(String.format("%s ", direccion.getDescripcionPais()));
            else resultado.append(String.format("%s ", new Character(' ')));
            if (direccion.getDescripcionPostal() != null) resultado.append(String.format("%s ", direccion.getDescripcionPostal()));
            else resultado.append(String.format("%s ", new Character(' ')));
            // The built string always ends in a space, since every part appends one.
            lista.put("direccion", resultado.toString());
		} else {
			lista.put("direccion", " ");
		}
		
		// Serialized with the jose4j JSONObject. The result is what the save methods store as the
		// note's datos.
		return new JSONObject(lista).toJSONString();
	}

	/**
	 * Assembles the print data for one obstetric note id. The stored JSON supplies the clinical
	 * sections, while the event, hospital, author and patient records come from the DAOs, keyed by
	 * the note's eventoId and by the event's patient and hospital ids. Only IOException from
	 * parsing is caught, so a missing note, event or author, or a non-numeric id, reaches the
	 * caller as a runtime exception.
	 */
	@Override
	public RespuestaGenerica imprimirNotaValorObstetrico(Integer formNotaValoracionObs) {
		try
                {
                
                ObjectMapper mapper = new ObjectMapper();
                FormNotaValoracionObstetraDTO formato = generalDAOMyBatis.obtenerEntityFormNotaValoracionObstetra(formNotaValoracionObs);
                // The datos text is the JSON written by anexaInformacionDatos at save time, so it
                // carries direccion and horaAtencion besides the form's own sections.
                Map<String, Object> lista = mapper.readValue(formato.getDatos(), new TypeReference<Map<String, Object>>(){});
                PacEventoDTO pacEvento=generalDAOMyBatis.obtenerPacEvento(Integer.parseInt(formato.getEventoId()));
                List<Map<String, Object>> evento= formHistoriaClinicaDAO.obtenerEventoNE(Integer.parseInt(formato.getEventoId()));
                Map hospital=formatosDAO.obtenerInfoHospital(pacEvento.getHospitalId());
                List imagen=new ArrayList<>();
                imagen.add(formatosDAO.obtenerImagen(pacEvento.getHospitalId()));
                List<PacSpssDTO> spss = pacSpssDAO.obtenerSpssXPaciente(pacEvento.getPacienteId());
                List<PacProgramaDTO> afiliacion = pacProgramaDAO.obtenerProgramaXPaciente(pacEvento.getPacienteId());
                Map contactoPacResumen= resumenClinicoDAO.obtenerContactoPaciente(pacEvento.getPacienteId());  

                AgenteCorreoDTO dto1 = new AgenteCorreoDTO();
                AgenteTelefonoDTO dtos= new AgenteTelefonoDTO();
                AgenteDireccionDTO dto= new AgenteDireccionDTO();
                
                dto1.setAgenteId(pacEvento.getPacienteId());
                dtos.setAgenteId(pacEvento.getPacienteId());
                dto.setAgenteId(pacEvento.getPacienteId());
                // The mail query and the phone query both use agent type 2, with the patient's id
                // as agent id.
                dto1.setCatTipoAgente(new CatTipoAgenteDTO(2));
                List<CorreoDTO> correos = profesionalDAO.listaCorreo(dto1);
                dtos.setCatTipoAgente(new CatTipoAgenteDTO(2));
                List<TelefonoDTO> telefonos = profesionalDAO.listaTelefono(dtos);
		// Both the Normal and the Otra address lists are returned as lists, alongside the
		// single-line address stored in the JSON.
		List<DireccionDTO> direccionNormal = pacienteDAO.listaDireccionByIdPaciente(dto, "Normal");
		List<DireccionDTO> direccionOtra = pacienteDAO.listaDireccionByIdPaciente(dto, "Otra");

                // TreeMap keeps the keys sorted. A second put on the same key replaces the first,
                // which matters for hospital, direccion and horaAtencion below.
                Map<String, Object> nota = new TreeMap<>();
                Map<String, Object> hoja = new TreeMap<>();

                // Replaced later by the obtenerInfoHospital result put under the same key, so the
                // returned map carries that one.
                nota.put("hospital", reportesDAO.obtenerDatosHospital(Integer.parseInt(formato.getHospitalId())));
                // The author is found from the username stored at creation. The same id feeds both
                // cedula keys, so they always hold the same value.
                int idPersonal = profesionalRolDAO.obtenerXUsername(formato.getUsCreacion()).getAgenteId();
                nota.put("cedulas", UsuarioDAO.obtenerCedulasEscolaridad(idPersonal));
                nota.put("cedulasUsuarioRegistro", UsuarioDAO.obtenerCedulasEscolaridad(idPersonal));
                nota.put("personalId",idPersonal);
                AdmPersonalDTO prof = generalDAOMyBatis.obtenerPersonal(idPersonal);
                // The name is "Paterno Materno, Nombre", or "Paterno, Nombre" when there is no
                // second surname; e.g. Lopez, null, Ana gives "Lopez, Ana".
                nota.put("nombreUsuarioRegistro", prof.getMaterno()!=null ? prof.getPaterno()+ " "+ prof.getMaterno()+", "+prof.getNombre(): prof.getPaterno()+ ", "+prof.getNombre());
                nota.put("notaValoracionId",formato.getFormatoId());
                nota.put("paciente", reportesDAO.obtenerDatosPaciente(pacEvento.getPacienteId()));

            // Sections copied from the stored JSON; an absent key gives null. Keys keep their JSON
            // names, except diagnosticoEnfermedad, which reads diagnosticosEnfermedad.
            nota.put("signosVitales", lista.get("signosVitales"));
            nota.put("resultados", lista.get("resultados"));
            nota.put("diagnostico", lista.get("diagnostico"));
            nota.put("resultadosLab", lista.get("resultadosLab"));
            nota.put("diagnosticoEnfermedad", lista.get("diagnosticosEnfermedad"));
            nota.put("pronostico", lista.get("pronostico"));
            nota.put("datosU", lista.get("datosU"));
            nota.put("resumen", lista.get("resumen"));
            nota.put("motivoAviso", lista.get("motivoAviso"));
            nota.put("motivoAtencion", lista.get("motivoAtencion"));
            nota.put("pruebaGabinete", lista.get("pruebaGabinete"));
            nota.put("pruebaLaboratorio", lista.get("pruebaLaboratorio"));
            nota.put("direccion", lista.get("direccion"));
            nota.put("edadPaciente", lista.get("edadPaciente"));
            nota.put("horaAtencion", lista.get("horaAtencion"));
            nota.put("prescripciones", lista.get("prescripciones"));
            nota.put("ingresoUrgencias", lista.get("ingresoUrgencias"));
            nota.put("aviso", lista.get("aviso"));
            nota.put("pacienteApto", lista.get("pacienteApto"));
            nota.put("datosUV", lista.get("datosUV"));
            nota.put("tipoPersonal", lista.get("tipoPersonal"));
            nota.put("fechaApertura",pacEvento.getFechaApertura());
            nota.put("fechaCierre",pacEvento.getFechaCierre());
            nota.put("noEvento",pacEvento.getNoEvento());
            
            // Agregamos los datos para la anulación del formato
            if(formato.getUsEliminacion() != null){
				// A deletion user is set by borrarNotaValoracionUrgObs, and its presence marks the
				// note as annulled. An annulled note gets estatus 0 and the annulling user's name
				// in the same format as the author's. An active note gets estatus 1 and N/A.
				AdmPersonalDTO profElim = generalDAOMyBatis.obtenerPersonal(profesionalRolDAO.obtenerXUsername(formato.getUsEliminacion()).getAgenteId());
                nota.put("nombreUsuarioAnulacion", (profElim.getMaterno()!=null ? profElim.getPaterno()+ " "+ profElim.getMaterno()+", "+profElim.getNombre(): profElim.getPaterno()+ ", "+profElim.getNombre()));
                nota.put("estatus", 0);
                }else{
                	nota.put("nombreUsuarioAnulacion","N/A");
                	nota.put("estatus",1);
                }
                nota.put("correos", correos);
                nota.put("telefonos", telefonos);
                nota.put("tipoEventoId", pacEvento.getCatTipoEventoDTO().getTipoEventoId());
                nota.put("tipoEvento", pacEvento.getCatTipoEventoDTO().getNombre());
                nota.put("hospital", hospital);
                nota.put("datosContactoPaciente", contactoPacResumen);
                nota.put("spss", spss);
                nota.put("evento",evento);
                nota.put("afiliacion",afiliacion);
                nota.put("direccionNormal",direccionNormal);
                nota.put("direccionOtra",direccionOtra);
                nota.put("fechaRegistro",formato.getTsCreacion());
                // Wraps the event opening date again as a Timestamp, while fechaApertura above
                // keeps the original object.
                nota.put("fechaIngreso",new Timestamp(pacEvento.getFechaApertura().getTime()));
                nota.put("fechaAnulacion",formato.getTsEliminacion());
                // These two puts write the same JSON values already stored under these keys, so
                // the entries do not change.
                nota.put("direccion", lista.get("direccion"));
            	nota.put("horaAtencion", lista.get("horaAtencion"));
            hoja.put("notaValoracionUrgencias", nota); //objeto de nota 		

        	// The response data is the note map itself, under the key notaEvolucionDataToPrint.
        	return new RespuestaGenerica(OK, msjOK,"notaEvolucionDataToPrint" ,nota);
            
        	
		
        	} catch (IOException e) {
			// Only parsing failures reach here; the IOException's message becomes the response
			// message.
			return new RespuestaGenerica(ERROR, e.getMessage());
		}
	}

	/**
	 * Builds the same print map as the obstetric version, with the same keys and lookups, but
	 * reads the note from the pediatric form entity. The same exception rule applies: only
	 * IOException is turned into an ERROR response.
	 */
	@Override
	public RespuestaGenerica imprimirNotaValorPediatrico(Integer formNotaValoracionPed) {
		
		try	{
                
                ObjectMapper mapper = new ObjectMapper();
                // The pediatric entity supplies datos, eventoId, hospitalId, the author and, if
                // set, the deletion fields read below.
                FormNotaValoracionPediatricoDTO formato = generalDAOMyBatis.obtenerEntityFormNotaValoracionPediatrico(formNotaValoracionPed);
                Map<String, Object> lista = mapper.readValue(formato.getDatos(), new TypeReference<Map<String, Object>>(){});
                PacEventoDTO pacEvento=generalDAOMyBatis.obtenerPacEvento(Integer.parseInt(formato.getEventoId()));
                List<Map<String, Object>> evento= formHistoriaClinicaDAO.obtenerEventoNE(Integer.parseInt(formato.getEventoId()));
                Map hospital=formatosDAO.obtenerInfoHospital(pacEvento.getHospitalId());
                List imagen=new ArrayList<>();
                imagen.add(formatosDAO.obtenerImagen(pacEvento.getHospitalId()));
                List<PacSpssDTO> spss = pacSpssDAO.obtenerSpssXPaciente(pacEvento.getPacienteId());
                List<PacProgramaDTO> afiliacion = pacProgramaDAO.obtenerProgramaXPaciente(pacEvento.getPacienteId());
                Map contactoPacResumen= resumenClinicoDAO.obtenerContactoPaciente(pacEvento.getPacienteId());  

                AgenteCorreoDTO dto1 = new AgenteCorreoDTO();
                AgenteTelefonoDTO dtos= new AgenteTelefonoDTO();
                AgenteDireccionDTO dto= new AgenteDireccionDTO();
                
                dto1.setAgenteId(pacEvento.getPacienteId());
                dtos.setAgenteId(pacEvento.getPacienteId());
                dto.setAgenteId(pacEvento.getPacienteId());
                dto1.setCatTipoAgente(new CatTipoAgenteDTO(2));
                List<CorreoDTO> correos = profesionalDAO.listaCorreo(dto1);
                dtos.setCatTipoAgente(new CatTipoAgenteDTO(2));
                List<TelefonoDTO> telefonos = profesionalDAO.listaTelefono(dtos);
		List<DireccionDTO> direccionNormal = pacienteDAO.listaDireccionByIdPaciente(dto, "Normal");
		List<DireccionDTO> direccionOtra = pacienteDAO.listaDireccionByIdPaciente(dto, "Otra");

                Map<String, Object> nota = new TreeMap<>();
                Map<String, Object> hoja = new TreeMap<>();

                nota.put("hospital", reportesDAO.obtenerDatosHospital(Integer.parseInt(formato.getHospitalId())));
                int idPersonal = profesionalRolDAO.obtenerXUsername(formato.getUsCreacion()).getAgenteId();
                nota.put("cedulas", UsuarioDAO.obtenerCedulasEscolaridad(idPersonal));
                nota.put("cedulasUsuarioRegistro", UsuarioDAO.obtenerCedulasEscolaridad(idPersonal));
                nota.put("personalId",idPersonal);
                AdmPersonalDTO prof = generalDAOMyBatis.obtenerPersonal(idPersonal);
                nota.put("nombreUsuarioRegistro", prof.getMaterno()!=null ? prof.getPaterno()+ " "+ prof.getMaterno()+", "+prof.getNombre(): prof.getPaterno()+ ", "+prof.getNombre());
                nota.put("notaValoracionId",formato.getFormatoId());
                nota.put("paciente", reportesDAO.obtenerDatosPaciente(pacEvento.getPacienteId()));

            nota.put("signosVitales", lista.get("signosVitales"));
            nota.put("resultados", lista.get("resultados"));
            nota.put("diagnostico", lista.get("diagnostico"));
            nota.put("resultadosLab", lista.get("resultadosLab"));
            nota.put("diagnosticoEnfermedad", lista.get("diagnosticosEnfermedad"));
            nota.put("pronostico", lista.get("pronostico"));
            nota.put("datosU", lista.get("datosU"));
            nota.put("resumen", lista.get("resumen"));
            nota.put("motivoAviso", lista.get("motivoAviso"));
            nota.put("motivoAtencion", lista.get("motivoAtencion"));
            nota.put("pruebaGabinete", lista.get("pruebaGabinete"));
            nota.put("pruebaLaboratorio", lista.get("pruebaLaboratorio"));
            nota.put("direccion", lista.get("direccion"));
            nota.put("edadPaciente", lista.get("edadPaciente"));
            nota.put("horaAtencion", lista.get("horaAtencion"));
            nota.put("prescripciones", lista.get("prescripciones"));
            nota.put("ingresoUrgencias", lista.get("ingresoUrgencias"));
            nota.put("aviso", lista.get("aviso"));
            nota.put("pacienteApto", lista.get("pacienteApto"));
            nota.put("datosUV", lista.get("datosUV"));
            nota.put("tipoPersonal", lista.get("tipoPersonal"));
            nota.put("fechaApertura",pacEvento.getFechaApertura());
            nota.put("fechaCierre",pacEvento.getFechaCierre());
            nota.put("noEvento",pacEvento.getNoEvento());
            
            // Agregamos los datos para la anulación del formato
            if(formato.getUsEliminacion() != null){
				// Annulment fields of a pediatric note are read the same way, though this class
				// fills them only for obstetric notes.
				AdmPersonalDTO profElim = generalDAOMyBatis.obtenerPersonal(profesionalRolDAO.obtenerXUsername(formato.getUsEliminacion()).getAgenteId());
                nota.put("nombreUsuarioAnulacion", (profElim.getMaterno()!=null ? profElim.getPaterno()+ " "+ profElim.getMaterno()+", "+profElim.getNombre(): profElim.getPaterno()+ ", "+profElim.getNombre()));
                nota.put("estatus", 0);
                }else{
                	nota.put("nombreUsuarioAnulacion","N/A");
                	nota.put("estatus",1);
                }
                nota.put("correos", correos);
                nota.put("telefonos", telefonos);
                nota.put("tipoEventoId", pacEvento.getCatTipoEventoDTO().getTipoEventoId());
                nota.put("tipoEvento", pacEvento.getCatTipoEventoDTO().getNombre());
                nota.put("hospital", hospital);
                nota.put("datosContactoPaciente", contactoPacResumen);
                nota.put("spss", spss);
                nota.put("evento",evento);
                nota.put("afiliacion",afiliacion);
                nota.put("direccionNormal",direccionNormal);
                nota.put("direccionOtra",direccionOtra);
                nota.put("fechaRegistro",formato.getTsCreacion());
                nota.put("fechaIngreso",new Timestamp(pacEvento.getFechaApertura().getTime()));
                nota.put("fechaAnulacion",formato.getTsEliminacion());
                nota.put("direccion", lista.get("direccion"));
            	nota.put("horaAtencion", lista.get("horaAtencion"));
            hoja.put("notaValoracionUrgencias", nota); //objeto de nota 		

        	return new RespuestaGenerica(OK, msjOK,"notaEvolucionDataToPrint" ,nota);
            
        	
		
        	} catch (IOException e) {
			return new RespuestaGenerica(ERROR, e.getMessage());
		}
	}

	/**
	 * Annuls an obstetric note instead of deleting its row. It fills the clarifying note, the
	 * reason id, the deleting username and the current time, then passes the entity to the
	 * annulment update, whose return value becomes the response data. The checks run before any
	 * field changes, so a missing note, or a null or empty clarifying note, returns ERROR with its
	 * message and nothing is updated.
	 */
	@Override
	public RespuestaGenerica borrarNotaValoracionUrgObs(AtencionViolenciaLesionDTO dto) {
		try {
			FormNotaValoracionObstetraDTO formato = generalDAOMyBatis.obtenerEntityFormNotaValoracionObstetra(dto.getFormatoId());
			
			if (formato == null) throw new RuntimeException("El formato solicitado no existe.");
			
			if (dto.getNotaAclaratoria() == null || dto.getNotaAclaratoria().length() == 0) {
				throw new RuntimeException("La nota aclaratoria es obligatoria.");
			}
			
			formato.setNotaAclaratoria(dto.getNotaAclaratoria());
			formato.setMotivoAnulacionId(dto.getMotivoAnulacionId());
			// The username comes from the current Spring Security authentication, the same source
			// as usCreacion on save. The print method later resolves it to a name.
			formato.setUsEliminacion(SecurityContextHolder.getContext().getAuthentication().getName());
			formato.setTsEliminacion(new Timestamp(new Date().getTime()));
			
			return new RespuestaGenerica(OK, msjOK, "exito", generalDAOMyBatis.actualizarEntityFormNotaValoracionObstetraAnular(formato));
		} catch (Exception e) {
			return new RespuestaGenerica(ERROR, e.getMessage());
		}
	}

	/**
	 * Creates an obstetric note for an event. The event id arrives as text and is parsed, the
	 * event provides the hospital, patient and episode ids, and the datos JSON is enriched before
	 * storing. A non-numeric event id, an unknown event, malformed datos JSON or a failing insert
	 * all end as an ERROR response.
	 */
	@Override
	public RespuestaGenerica guardarNotaVO(AtencionViolenciaLesionDTO dto) {
		try {
			PacEventoDTO evento = generalDAOMyBatis.obtenerPacEvento(Integer.parseInt(dto.getEventoId()));
			
			if (evento == null) throw new RuntimeException("El evento no existe.");
			
			// Enriching before building the entity means the stored JSON already contains
			// horaAtencion and direccion, which the print method copies into its map.
			dto.setDatos(anexaInformacionDatos(evento.getPacienteId(), String.valueOf(dto.getHoraAtencion()), dto.getDatos()));
			
			FormNotaValoracionObstetraDTO formato = new FormNotaValoracionObstetraDTO();
			
			formato.setEventoId(evento.getEventoId().toString());
			formato.setHospitalId(evento.getHospitalId().toString());
			formato.setPacienteId(evento.getPacienteId().toString());
			// The episode is reached through the event, so an event without an episode ends in the
			// catch below.
			formato.setEpisodioId(evento.getPacEpisodioDTO().getEpisodioId().toString());
			formato.setDatos(dto.getDatos());
			formato.setFirma(dto.getFirma());
			formato.setCondiciones(dto.getCondiciones());
			formato.setTsCreacion(new Timestamp(new Date().getTime()));
			formato.setUsCreacion(SecurityContextHolder.getContext().getAuthentication().getName());
			
			// The insert count is checked. Exactly 1 returns OK with the count; any other count,
			// e.g. 0, returns ERROR with the count as data.
			int exito = generalDAOMyBatis.guardarEntityFormNotaValoracionObstetra(formato);
			
			if (exito == 1) {
				return new RespuestaGenerica(OK, msjOK, "exito", exito);
			} else {
				return new RespuestaGenerica(ERROR, "Error al guardar formato", "Error", exito);
			}
			
		} catch (Exception e) {
			return new RespuestaGenerica(ERROR, e.getMessage());
		}
	}

	/**
	 * Same steps as guardarNotaVO, but builds and inserts a pediatric note entity. The datos
	 * enrichment, the user and time stamps and the exactly-one-row rule are the same.
	 */
	@Override
	public RespuestaGenerica guardarNotaVP(AtencionViolenciaLesionDTO dto) {
		try {
			PacEventoDTO evento = generalDAOMyBatis.obtenerPacEvento(Integer.parseInt(dto.getEventoId()));
			
			if (evento == null) throw new RuntimeException("El evento no existe.");
			
			dto.setDatos(anexaInformacionDatos(evento.getPacienteId(), String.valueOf(dto.getHoraAtencion()), dto.getDatos()));
			
			FormNotaValoracionPediatricoDTO formato = new FormNotaValoracionPediatricoDTO();
			
			formato.setEventoId(evento.getEventoId().toString());
			formato.setHospitalId(evento.getHospitalId().toString());
			formato.setPacienteId(evento.getPacienteId().toString());
			formato.setEpisodioId(evento.getPacEpisodioDTO().getEpisodioId().toString());
			formato.setDatos(dto.getDatos());
			formato.setFirma(dto.getFirma());
			formato.setCondiciones(dto.getCondiciones());
			formato.setTsCreacion(new Timestamp(new Date().getTime()));
			formato.setUsCreacion(SecurityContextHolder.getContext().getAuthentication().getName());
			
			// Pediatric insert; as above, only a count of 1 is treated as success.
			int exito = generalDAOMyBatis.guardarEntityFormNotaValoracionPediatrico(formato);
			
			if (exito == 1) {
				return new RespuestaGenerica(OK, msjOK, "exito", exito);
			} else {
				return new RespuestaGenerica(ERROR, "Error al guardar formato", "Error", exito);
			}
			
			
		} catch (Exception e) {
			return new RespuestaGenerica(ERROR, e.getMessage());
		}
	}

}
