/*
 * Builds and reads the clinical notes of an emergency-care episode: it lists evolution notes and
 * vital signs, saves a note whose JSON payload is enriched with patient data, annuls it, and turns
 * stored notes into maps for printing or for a patient's history. Each stored note is looked up
 * through its patient event, whose patient, hospital, bed and office data fill the output. A
 * note's datos string is written by guardarNota after passing through anexaInformacionDatos, and
 * is read back as a JSON map by imprimirNotaDeEvolucion and obtenerHistorico. Annulment sets the
 * deletion user and time, and both readers use the deletion user to report estatus 0 instead of 1.
 * Vital-sign ordering relies on the instance field aux, which listarSignosVitalesNDE resets after
 * each use.
 */
package com.talvemex.his.mdb.ECE.services.impl;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.talvemex.his.mdb.Core.dao.ReportesDAO;
import com.talvemex.his.mdb.ECE.dao.FormRCEDAO;
import com.talvemex.his.mdb.ECE.dao.FormatosDAO;
import com.talvemex.his.mdb.ECE.dto.AtencionViolenciaLesionDTO;
import com.talvemex.his.mdb.ECE.dto.FormAtencionUrgenciasDTO;
import com.talvemex.his.mdb.ECE.dto.FormNotaEvolucionDTO;
import com.talvemex.his.mdb.ECE.dto.FormRCEDTO;
import com.talvemex.his.mdb.ECE.services.AtencionUrgenciasService;
import com.talvemex.his.mdb.dao.UsuarioDAO;
import com.talvemex.his.mdb.dao.adm.PacienteDAO;
import com.talvemex.his.mdb.dao.adm.ProfesionalRolDAO;
import com.talvemex.his.mdb.dao.mybatis.ECE.GeneralDAOMyBatis;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.PacEventoDTO;
import com.talvemex.his.mdb.dto.PacExpedienteDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.SignosVitalesDTO;
import com.talvemex.his.mdb.dto.adm.AdmPersonalDTO;
import com.talvemex.his.mdb.dto.adm.AgenteDireccionDTO;
import com.talvemex.his.mdb.dto.adm.DireccionDTO;
import com.talvemex.his.mdb.dto.adm.PacPacienteDTO;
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

@Service("atencionUrgenciasService")
@Transactional
public class AtencionUrgenciasServiceImpl implements AtencionUrgenciasService {
	
	private static final Log logger = LogFactory.getLog(AtencionUrgenciasServiceImpl.class);
	
	/**
	 * Next order number given to a vital sign whose id is not in obtenerIndex's fixed list;
	 * obtenerIndex increments it and listarSignosVitalesNDE puts it back to 9, so it lives on this
	 * service instance between calls.
	 */
	private int aux = 9;

	/**
	 * Numeric status for successful responses, read once from EstatusResponse.OK when the instance
	 * is built.
	 */
	private int OK = EstatusResponse.OK.getEstatus();

	private String msjOK = "Servicio ejecutado correctamente";

	@Resource
	private FormatosDAO formatosDAO;

	@Resource
	private ReportesDAO reportesDAO;

	@Resource
	private PacienteDAO pacienteDAO;

	@Resource
	private ProfesionalRolDAO profesionalRolDAO;
	
	@Resource
	private UsuarioDAO UsuarioDAO;
	
	@Resource
	private FormRCEDAO formatoRceDAO;

	@Autowired
	private GeneralDAOMyBatis generalDAOMyBatis;

	@Override
	public RespuestaGenerica listarNotaDeEvolucion(Integer eventoId) {

		Map<String, Object> informacion = new HashMap<String, Object>();

		PacEventoDTO evento =  generalDAOMyBatis.obtenerPacEvento(eventoId);

		if (evento == null)
			throw new RuntimeException("El evento solicitado no existe.");

		informacion.put("notasDeEvolucion", generalDAOMyBatis.obtenerListarNotaEvolucionByEventoId(evento.getEventoId()));
		// The historical query receives both the patient and the current event id.
		informacion.put("notasEvolucionHistorico", generalDAOMyBatis.obtenerListarNotaEvolucionHistorico(evento.getPacienteId(), evento.getEventoId()));

		return new RespuestaGenerica(OK, this.msjOK, informacion);

	}

	@Override
	public RespuestaGenerica listarSignosVitales(Integer pacienteId) {

		Map<String, Object> signosVitalesInfMap = new HashMap<String, Object>();

		signosVitalesInfMap.put("signosVitales", generalDAOMyBatis.obtenerlListarSignosVitalesByIdPaciente(pacienteId));
		signosVitalesInfMap.put("fechaHoraActuales", getFechaHoraActual());

		return new RespuestaGenerica(OK, this.msjOK, "signosVitalesInf", signosVitalesInfMap);
	}

	@Override
	public synchronized RespuestaGenerica listarSignosVitalesNDE(Integer eventoId) {
		List<SignosVitalesDTO> actual = formatoRceDAO.obtenerIdSignos(eventoId);
		try {
			for (SignosVitalesDTO signosVitalesDTO : actual) {
				List<SignosVitalesDTO> actualSignos = formatoRceDAO.obtenerSignos(eventoId, signosVitalesDTO.getIdSigno());
				
				// Only element 0 of the readings is copied; if obtenerSignos returns an empty
				// list, get(0) throws IndexOutOfBoundsException, the call ends, and the finally
				// block still resets aux.
				signosVitalesDTO.setDescripcion(actualSignos.get(0).getDescripcion());
				signosVitalesDTO.setFechaRegistro(actualSignos.get(0).getFechaRegistro());
				signosVitalesDTO.setValor(actualSignos.get(0).getValor());
				signosVitalesDTO.setUnidadM(actualSignos.get(0).getUnidadM());
				// Order is decided by the sign's signoVitalId, not by the idSigno used in the
				// query above.
				signosVitalesDTO.setOrden(obtenerIndex(signosVitalesDTO.getSignoVitalId()));
			}
		} finally {
			// Restores the starting value so the next call again numbers unknown signs from 9. This
			// line is reached whether or not the loop completes.
			aux = 9;
		}
		return new RespuestaGenerica(OK, this.msjOK, "SV", actual);
	}
	
	// Orden fijo para los signos vitales conocidos; los demas se numeran a partir de aux
	private Integer obtenerIndex(Integer id) {
		int orden;
		if (id == 31) {
			orden = 1;
		} else if (id == 64) {
			orden = 2;
		} else if (id == 63) {
			orden = 3;
		} else if (id == 32) {
			orden = 4;
		} else if (id == 67) {
			orden = 5;
		} else if (id == 65) {
			orden = 6;
		} else if (id == 53) {
			orden = 7;
		} else {
			// Hands out the current value and then advances it, so unknown ids are numbered in the
			// order the loop meets them.
			orden = aux;
			aux++;
		}
		return orden;
	}

	/**
	 * New SimpleDateFormat instances are created on each call because that class is not
	 * thread-safe; both strings come from the same Date and the server's default time zone, with
	 * the patterns day/month/four-digit year and 24-hour hours:minutes.
	 */
	private Map<String, String> getFechaHoraActual() {
		Date fechaActual = new Date();
		Map<String, String> fechaHoraActualMap = new HashMap<String, String>();

		SimpleDateFormat fechaFormato = new SimpleDateFormat("dd/MM/yyyy");
		SimpleDateFormat horaFormato = new SimpleDateFormat("HH:mm");

		fechaHoraActualMap.put("fechaActual", fechaFormato.format(fechaActual));
		fechaHoraActualMap.put("horaActual", horaFormato.format(fechaActual));

		return fechaHoraActualMap;
	}

	@Override
	public RespuestaGenerica guardarNota(AtencionViolenciaLesionDTO dto) {
		try {
			PacEventoDTO evento = generalDAOMyBatis.obtenerPacEvento(Integer.parseInt(dto.getEventoId()));

			if (evento == null)
				throw new RuntimeException("El evento no existe.");

			// Replaces the client's datos with the enriched JSON before it is copied into the
			// form, so what is stored already carries the patient fields.
			dto.setDatos(this.anexaInformacionDatos(evento.getPacienteId(), String.valueOf(dto.getHoraAtencion()), dto.getDatos(), evento.getEventoId()));

			FormAtencionUrgenciasDTO formato = new FormAtencionUrgenciasDTO();
			formato.setEventoId(evento.getEventoId().toString());
			formato.setHospitalId(evento.getHospitalId().toString());
			formato.setPacienteId(evento.getPacienteId().toString());
			// The episode id comes from the event's nested episode object.
			formato.setEpisodioId(evento.getPacEpisodioDTO().getEpisodioId().toString());
			formato.setDatos(dto.getDatos());
			formato.setFirma(dto.getFirma());
			formato.setCondiciones(dto.getCondiciones());
			formato.setTsCreacion(new Timestamp(new Date().getTime()));
			// The creation user is the authenticated principal's name; imprimirNotaDeEvolucion
			// later resolves it back to a staff member through profesionalRolDAO.
			formato.setUsCreacion(SecurityContextHolder.getContext().getAuthentication().getName());

			return new RespuestaGenerica(this.OK, this.msjOK, "exito", generalDAOMyBatis.guardarEntityFormAtencionUrgencias(formato));

		} catch (Exception e) {
			return new RespuestaGenerica(0, e.getMessage());
		}
	}

	@Override
	public String anexaInformacionDatos(Integer pacienteId, String horaAtencion, String datos, Integer eventoId) throws IOException{

		AgenteDireccionDTO agenteDireccionDTO = new AgenteDireccionDTO();
		PacPacienteDTO pacPacienteDTO = new PacPacienteDTO ();
		ObjectMapper mapper = new ObjectMapper();
		Map<String, Object> lista = mapper.readValue(datos,
				new TypeReference<Map<String, Object>>() {});
		agenteDireccionDTO.setAgenteId(pacienteId);
		pacPacienteDTO.setIdPaciente(pacienteId);
		pacPacienteDTO = pacienteDAO.obtenPacienteByID(pacPacienteDTO);
		PacExpedienteDTO pacExpediente = pacienteDAO.obtenerExpedienteHospitalMyBatis(eventoId);
		// The "Normal" argument is passed as is to the address query; only the first returned
		// address is used below.
		List<DireccionDTO> actuales = pacienteDAO.listaDireccionByIdPaciente(agenteDireccionDTO, "Normal");

		lista.put("nombrePaciente", pacPacienteDTO.getNombre());
		lista.put("apellidoPaterno", pacPacienteDTO.getPrimerApellido());
		lista.put("apellidoMaterno", pacPacienteDTO.getSegundoApellido());
		lista.put("idPaciente", pacPacienteDTO.getIdPaciente());
		// The sex is stored as its catalog description rather than an id.
		lista.put("sexo", pacPacienteDTO.getNomCatSexo().getDescripcion());
		lista.put("noExpediente",pacExpediente.getNoExpediente());
		lista.put("curp", pacPacienteDTO.getCurp());
		lista.put("fechaNacimiento", pacPacienteDTO.getFechaNacimiento());
		lista.put("horaAtencion", horaAtencion);

		if(!actuales.isEmpty()){

			StringBuilder resultado = new StringBuilder();
			DireccionDTO direccion = actuales .get( 0 );
			// Each part goes through %s, so a null value appears as the text "null"; for example
			// street V, number 10 and letter B start the address as "V #10 - B, ".
			resultado.append(String.format ("%s #%s - %s, ", direccion.getNombreVialidad(), direccion.getNoExt(), direccion.getNoExtLetra() ) );
			resultado.append(String.format ("%s ", direccion.getCatTipoAsen().getNombre()));
			resultado.append(String.format ("%s, ", direccion.getNombreAsentamiento()));
			resultado.append(String.format ("%s, ", direccion.getNomCatLocalidad().getDescripcion()) );
			resultado.append(String.format ("%s, ", direccion.getNomCatMunicipio().getDescripcion()) );
			resultado.append(String.format ("%s, ", direccion.getNomCatEntidades().getDescripcion()));
			resultado.append(String.format ("%s ", direccion.getNomCatPaises().getDescripcion()));
			resultado.append(String.format ("%s ", direccion.getNomCatCodigoPostal().getDescripcion()));
			lista.put("direccion", resultado.toString());
		} else {
			// With no address on record the key still exists and holds a single space, so readers
			// always find "direccion".
			lista.put("direccion", " " );
		}

		// The map is serialized with json_simple's JSONObject; the result is the datos later
		// parsed by imprimirNotaDeEvolucion and obtenerHistorico.
		return new JSONObject(lista).toJSONString();

	}

	@Override
	public RespuestaGenerica guardarNotaDeEvolucion(Map<String, String> valuesToInsert) {
		// Obtengo la informacion a grabar
		FormNotaEvolucionDTO formNotaEvolucion = new FormNotaEvolucionDTO();
		// Integer.valueOf throws NumberFormatException for a missing or non-numeric "eventoId";
		// nothing here catches it, so it leaves the method.
		PacEventoDTO pacEvento = generalDAOMyBatis.obtenerPacEvento(Integer.valueOf(valuesToInsert.get("eventoId")));

		// The patient is stored as the JSON string produced by the DAO for this event, not as an
		// id.
		String pacienteJSON =  pacienteDAO.obtenerJsonPacienteMyBatis(pacEvento);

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

		// Se envia a grabar
		if( 1 == generalDAOMyBatis.guardarFormNotaEvolucion(formNotaEvolucion))
			return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "exito");
		else
			return new RespuestaGenerica(EstatusResponse.ERROR.getEstatus(), "No se pudo guardar la nota de evolucion");
	}

	@Override
	public RespuestaGenerica imprimirNotaDeEvolucion(Integer formNotaEvolucionId) {
		
		try {
			ObjectMapper mapper = new ObjectMapper();
			FormAtencionUrgenciasDTO formato = generalDAOMyBatis.obtenerEntityFormAtencionUrgencias(formNotaEvolucionId);
			Map<String, Object> lista = mapper.readValue(formato.getDatos(),
					new TypeReference<Map<String, Object>>() {});
			PacEventoDTO pacEvento = generalDAOMyBatis.obtenerPacEvento(Integer.parseInt(formato.getEventoId()));

			// Datos de la nota y del paciente
			Map<String, Object> nota = new TreeMap<String, Object>();
			// TreeMaps keep both maps' keys in alphabetical order in the response.
			Map<String, Object> paciente = new TreeMap<String, Object>();
			paciente.put("nombre",lista.get("nombrePaciente"));
			paciente.put("apellidoP",lista.get("apellidoPaterno"));
			paciente.put("apellidoM",lista.get("apellidoMaterno"));
			paciente.put("idPaciente",lista.get("idPaciente"));
			paciente.put("sexo",lista.get("sexo"));
			paciente.put("noExpediente",lista.get("noExpediente"));
			paciente.put("curp",lista.get("curp"));
			paciente.put("fechaNacimiento",lista.get("fechaNacimiento"));
			nota.put("hospital", reportesDAO.obtenerDatosHospital(Integer.parseInt(formato.getHospitalId())));
			// The creator's username is mapped to an agent id, which then keys the credentials and
			// personal-data lookups.
			int idPersonal = profesionalRolDAO.obtenerXUsername(formato.getUsCreacion()).getAgenteId();
			nota.put("cedulas", this.UsuarioDAO.obtenerCedulasEscolaridad(idPersonal));
			nota.put("personalId", idPersonal);
			AdmPersonalDTO prof = generalDAOMyBatis.obtenerPersonal(idPersonal);
			// Example: paterno "A", materno "B", nombre "C" gives "A B, C"; with a null materno it
			// gives "A, C".
			nota.put("nombreUsuarioRegistro", prof.getMaterno() != null ? prof.getPaterno() + " " + prof.getMaterno() + ", " + prof.getNombre() : prof.getPaterno() + ", " + prof.getNombre());
			nota.put("paciente", paciente);
			nota.put("signosVitales", lista.get("signosVitales"));
			nota.put("notasAnalisis", lista.get("notasAnalisis"));
			nota.put("notasDiagnostico", lista.get("notasDiagnostico"));
			nota.put("notasObjetivo", lista.get("notasObjetivo"));
			nota.put("notasPlan", lista.get("notasPlan"));
			nota.put("notasSubjetivo", lista.get("notasSubjetivo"));
			
			nota.put("direccion", lista.get("direccion"));
			nota.put("horaAtencion", lista.get("horaAtencion"));
			
			nota.put("tipoPersonal", lista.get("tipoPersonal"));
			nota.put("datosUV", lista.get("datosUV"));
			nota.put("datosU", lista.get("datosU"));
			nota.put("intensidad", lista.get("intensidad"));
			nota.put("localizacion", lista.get("localizacion"));
			nota.put("tipo", lista.get("tipo"));
			nota.put("duracion", lista.get("duracion"));
			nota.put("tratamiento", lista.get("tratamiento"));
			nota.put("respiracion", lista.get("respiracion"));
			nota.put("circulacion", lista.get("circulacion"));
			nota.put("nutricion", lista.get("nutricion"));
			nota.put("piel", lista.get("piel"));
			nota.put("mucosa", lista.get("mucosa"));
			nota.put("urinaria", lista.get("urinaria"));
			nota.put("intestinal", lista.get("intestinal"));
			nota.put("conciencia", lista.get("conciencia"));
			nota.put("riesgoCaida", lista.get("riesgoCaida"));
			
			nota.put("tbSA", lista.get("tbSA"));
			nota.put("tbMasticar", lista.get("tbMasticar"));
			nota.put("tbDeglutir", lista.get("tbDeglutir"));
			nota.put("tbNauseas", lista.get("tbNauseas"));
			nota.put("tbVomito", lista.get("tbVomito"));
			nota.put("tbGusto", lista.get("tbGusto"));
			
			nota.put("fechaApertura", pacEvento.getFechaApertura());
			nota.put("fechaCierre", pacEvento.getFechaCierre());
			nota.put("noEvento", pacEvento.getNoEvento());
			
			nota.put("nombreUser",lista.get("nombreUser"));
			nota.put("cedulaUser",lista.get("cedulaUser"));
			nota.put("especialidadUser",lista.get("especialidadUser"));
			nota.put("educacionUser",lista.get("educacionUser"));
			
			// A non-null deletion user marks the note as annulled, giving estatus 0 and the
			// annulling person's name; otherwise estatus is 1 and the name is "N/A".
			if(formato.getUsEliminacion() != null){
				AdmPersonalDTO profElim = generalDAOMyBatis.obtenerPersonal(profesionalRolDAO.obtenerXUsername(formato.getUsEliminacion()).getAgenteId());
	
				nota.put("nombreUsuarioAnulacion", profElim.getMaterno() != null ? profElim.getPaterno() + " " + profElim.getMaterno() + ", " + profElim.getNombre() : profElim.getPaterno() + ", " + profElim.getNombre());
				nota.put("estatus", 0);
			}else{
				nota.put("nombreUsuarioAnulacion", "N/A");
				nota.put("estatus", 1);
			}
			nota.put("tipoEvento", pacEvento.getCatTipoEventoDTO().getNombre());
			nota.put("tipoEventoId", pacEvento.getCatTipoEventoDTO().getTipoEventoId());

			// Both timestamps are copied as is; borrarNotaDeEvolucion sets the deletion timestamp
			// together with the deletion user.
			Date fechaAlta = formato.getTsCreacion();
			Date fechaBaja = formato.getTsEliminacion();

			nota.put("fechaRegistro", fechaAlta);
			nota.put("fechaAnulacion", fechaBaja);

			// Habitacion y cama para hospitalizacion
			if (pacEvento.getAdmCamaDTO() != null) {
				nota.put("cama", pacEvento.getAdmCamaDTO().getNumero());

				if (pacEvento.getAdmCamaDTO().getHabitacionDTO() != null) {
					nota.put("habitacion", pacEvento.getAdmCamaDTO().getHabitacionDTO().getNombre());
				} else {
					nota.put("habitacion", "N/A");
				}
			} else {
				nota.put("cama", "N/A");
				nota.put("habitacion", "N/A");
			}

			// Sala y consultorio para consulta
			if (pacEvento.getAdmConsultorioDTO() != null) {
				nota.put("consultorio", pacEvento.getAdmConsultorioDTO().getCve());

				if (pacEvento.getAdmConsultorioDTO().getSalaDTO() != null) {
					nota.put("sala", pacEvento.getAdmConsultorioDTO().getSalaDTO().getNombre());
				} else {
					nota.put("sala", "N/A");
				}
			} else {
				nota.put("consultorio", "N/A");
				nota.put("sala", "N/A");
			}
			return new RespuestaGenerica(this.OK, this.msjOK, "notaEvolucionDataToPrint", nota);
		} catch (IOException e) {
			return new RespuestaGenerica(0, e.getMessage());
		}
	}

	@Override
	@Transactional
	public RespuestaGenerica borrarNotaDeEvolucion(AtencionViolenciaLesionDTO dto) {
		try {
			FormAtencionUrgenciasDTO formato = generalDAOMyBatis.obtenerEntityFormAtencionUrgencias(dto.getFormatoId());
		
			if (formato == null)
				throw new RuntimeException("El formato solicitado no existe.");

			// Both a null and an empty string are rejected; a note holding only spaces passes.
			if ((dto.getNotaAclaratoria() == null) || (dto.getNotaAclaratoria().length() == 0))
				throw new RuntimeException("La nota aclaratoria es obligatoria.");
			
			formato.setNotaAclaratoria(dto.getNotaAclaratoria());
			formato.setMotivoAnulacionId(dto.getMotivoAnulacionId());
			// Setting the deletion user is what makes imprimirNotaDeEvolucion and obtenerHistorico
			// report this note with estatus 0.
			formato.setUsEliminacion(SecurityContextHolder.getContext().getAuthentication().getName());
			formato.setTsEliminacion(new Timestamp(new Date().getTime()));

			return new RespuestaGenerica(this.OK, this.msjOK, "exito", generalDAOMyBatis.actualizarEntityFormAtencionUrgencias(formato));

		} catch (Exception e) {
			return new RespuestaGenerica(0, e.getMessage());
		}
	}

	@Override
	@Transactional
	public RespuestaGenerica obtenerHistorico(FormRCEDTO dto) {
		PacEventoDTO evento =  generalDAOMyBatis.obtenerPacEvento(dto.getEventoId());

		if (evento == null)
			throw new RuntimeException("El evento solicitado no existe.");

		// The date range is handed to the DAO unchanged, so how null or reversed bounds behave
		// depends on that query.
		List<FormRCEDTO> listas = formatoRceDAO.listarHistorico(evento.getPacienteId(), dto.getFechaInicio(), dto.getFechaFin());
		List<Map<String, Object>> historico = new ArrayList<>();
		ObjectMapper mapper = new ObjectMapper();
		for (FormRCEDTO rce : listas) {
			Map<String, Object> nota = new TreeMap<String, Object>();
			// A record that fails inside this block, for example because datos cannot be parsed or
			// a username is not found, ends the listing with a status 0 response.
			try {
				Map<String, Object> lista = mapper.readValue(rce.getDatos(), new TypeReference<Map<String, Object>>() {});
				nota.put("hospital", reportesDAO.obtenerDatosHospital(Integer.parseInt(rce.getHospitalId())));
				int idPersonal = profesionalRolDAO.obtenerXUsername(rce.getUsCreacion()).getAgenteId();
				nota.put("cedulas", this.UsuarioDAO.obtenerCedulasEscolaridad(idPersonal));
				nota.put("personalId", idPersonal);
				AdmPersonalDTO prof = generalDAOMyBatis.obtenerPersonal(idPersonal);
				nota.put("nombreUsuarioRegistro",prof.getMaterno() != null ? prof.getPaterno() + " " + prof.getMaterno() + ", " + prof.getNombre() : prof.getPaterno() + ", " + prof.getNombre());
				// The patient here comes from the DAO's current JSON for the event, while
				// imprimirNotaDeEvolucion uses the copy saved inside datos.
				nota.put("paciente", pacienteDAO.obtenerJsonPacienteMyBatis(evento));
				nota.put("signosVitales", lista.get("signosVitales"));
				nota.put("notasAnalisis", lista.get("notasAnalisis"));
				nota.put("notasDiagnostico", lista.get("notasDiagnostico"));
				nota.put("notasObjetivo", lista.get("notasObjetivo"));
				nota.put("notasPlan", lista.get("notasPlan"));
				nota.put("notasSubjetivo", lista.get("notasSubjetivo"));
				nota.put("direccion", lista.get("direccion"));
				nota.put("horaAtencion", lista.get("horaAtencion"));
				nota.put("intensidad", lista.get("intensidad"));
				nota.put("localizacion", lista.get("localizacion"));
				nota.put("tipo", lista.get("tipo"));
				nota.put("duracion", lista.get("duracion"));
				nota.put("tratamiento", lista.get("tratamiento"));
				nota.put("respiracion", lista.get("respiracion"));
				nota.put("circulacion", lista.get("circulacion"));
				nota.put("nutricion", lista.get("nutricion"));
				nota.put("piel", lista.get("piel"));
				nota.put("mucosa", lista.get("mucosa"));
				nota.put("urinaria", lista.get("urinaria"));
				nota.put("intestinal", lista.get("intestinal"));
				nota.put("conciencia", lista.get("conciencia"));
				nota.put("riesgoCaida", lista.get("riesgoCaida"));
				
				nota.put("tbSA", lista.get("tbSA"));
				nota.put("tbMasticar", lista.get("tbMasticar"));
				nota.put("tbDeglutir", lista.get("tbDeglutir"));
				nota.put("tbNauseas", lista.get("tbNauseas"));
				nota.put("tbVomito", lista.get("tbVomito"));
				nota.put("tbGusto", lista.get("tbGusto"));
				
				nota.put("fechaApertura", evento.getFechaApertura());
				nota.put("fechaCierre", evento.getFechaCierre());
				nota.put("noEvento", evento.getNoEvento());
				// Same rule as printing: a deletion user means estatus 0 and the annulling
				// person's name, otherwise estatus 1 and "N/A".
				if (rce.getUsEliminacion() != null) {
					AdmPersonalDTO profElim = generalDAOMyBatis.obtenerPersonal(profesionalRolDAO.obtenerXUsername(rce.getUsEliminacion()).getAgenteId());
					nota.put("nombreUsuarioAnulacion", profElim.getMaterno() != null ? profElim.getPaterno() + " " + profElim.getMaterno() + ", "+ profElim.getNombre() : profElim.getPaterno() + ", " + profElim.getNombre());
					nota.put("estatus", 0);
				} else {
					nota.put("nombreUsuarioAnulacion", "N/A");
					nota.put("estatus", 1);
				}
				nota.put("tipoEvento", evento.getCatTipoEventoDTO().getNombre());
				nota.put("tipoEventoId", evento.getCatTipoEventoDTO().getTipoEventoId());
				nota.put("fechaRegistro", rce.getTsCreacion());
				nota.put("fechaAnulacion", rce.getTsEliminacion());
				// Bed, room, office and room-group fall back to "N/A" at each missing level, so
				// these keys are always present.
				if (evento.getAdmCamaDTO() != null) {
					nota.put("cama", evento.getAdmCamaDTO().getNumero());
					if (evento.getAdmCamaDTO().getHabitacionDTO() != null) {
						nota.put("habitacion", evento.getAdmCamaDTO().getHabitacionDTO().getNombre());
					} else {
						nota.put("habitacion",
								"N/A");
					}
				} else {
					nota.put("cama", "N/A");
					nota.put("habitacion", "N/A");
				}
				if (evento.getAdmConsultorioDTO() != null) {
					nota.put("consultorio", evento.getAdmConsultorioDTO().getCve());
					if (evento.getAdmConsultorioDTO().getSalaDTO() != null) {
						nota.put("sala", evento.getAdmConsultorioDTO().getSalaDTO().getNombre());
					} else {
						nota.put("sala",
								"N/A");
					}
				} else {
					nota.put("consultorio", "N/A");
					nota.put("sala", "N/A");
				}
			} catch (Exception e) {
				logger.error("Error al obtener el historico", e);
				return new RespuestaGenerica(0, e.getMessage());
			}
			
			// Only records whose block finished without an exception reach the result list.
			historico.add(nota);
		}
		System.out.println(">>>>>>>>>>" + historico);
		
		// The list keeps the order returned by listarHistorico and goes back under the key "rce".
		return new RespuestaGenerica(this.OK, this.msjOK, "rce", historico);
	}

}
