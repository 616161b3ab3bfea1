/*
 * Records, annuls, checks and prepares print data for three kinds of admission forms: general,
 * obstetric and pediatric emergency. Each add method loads the patient event by id, has
 * NotasDeEvolucionService enrich the JSON "datos", copies the event's ids into a new form, stamps
 * the creating user and time, and saves through the MyBatis DAO. Annul methods require a
 * clarifying note, stamp the annulling user and time, and persist through an update, so the row
 * stays readable. Print methods parse the stored JSON and merge it with hospital, staff,
 * diagnosis, affiliation and contact lookups into sorted maps. The class is @Transactional, but
 * add and annul methods catch every exception and return status 0, so those errors do not
 * propagate out of the transactional call.
 */
package com.talvemex.his.mdb.ECE.services.impl;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.talvemex.his.mdb.Core.dao.ReportesDAO;
import com.talvemex.his.mdb.ECE.dao.FormatosDAO;
import com.talvemex.his.mdb.ECE.dao.HojaIngresoDAO;
import com.talvemex.his.mdb.ECE.dto.AtencionViolenciaLesionDTO;
import com.talvemex.his.mdb.ECE.dto.FormHojaIngresoDTO;
import com.talvemex.his.mdb.ECE.dto.FormHojaIngresosDTO;
import com.talvemex.his.mdb.ECE.dto.FormHojaIngresosObstetricosDTO;
import com.talvemex.his.mdb.ECE.dto.FormNotaIngresoUrgPediatricasDTO;
import com.talvemex.his.mdb.ECE.dto.HojaIngresoDTO;
import com.talvemex.his.mdb.ECE.services.HojaIngresoService;
import com.talvemex.his.mdb.ECE.services.NotasDeEvolucionService;
import com.talvemex.his.mdb.dao.BuscadorDiagnosticoDAO;
import com.talvemex.his.mdb.dao.UsuarioDAO;
import com.talvemex.his.mdb.dao.adm.PacAfiliacionDAO;
import com.talvemex.his.mdb.dao.adm.PacSpssDAO;
import com.talvemex.his.mdb.dao.adm.PacienteDAO;
import com.talvemex.his.mdb.dao.adm.PersonalDAO;
import com.talvemex.his.mdb.dao.adm.ProfesionalRolDAO;
import com.talvemex.his.mdb.dao.mybatis.ECE.HojaIngresoDAOMyBatis;
import com.talvemex.his.mdb.dao.mybatis.FAC.FacturacionDAOMyBatis;
import com.talvemex.his.mdb.dto.BuscadorDiagnosticoDTO;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.PacEventoDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.AdmPersonalDTO;
import com.talvemex.his.mdb.dto.adm.AgenteCorreoDTO;
import com.talvemex.his.mdb.dto.adm.AgenteTelefonoDTO;
import com.talvemex.his.mdb.dto.adm.CatTipoAgenteDTO;
import com.talvemex.his.mdb.dto.adm.CorreoDTO;
import com.talvemex.his.mdb.dto.adm.PacAfiliacionDTO;
import com.talvemex.his.mdb.dto.adm.PacSpssDTO;
import com.talvemex.his.mdb.dto.adm.TelefonoDTO;
import com.talvemex.his.mdb.intercambio.dao.ResumenClinicoDAO;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * @description Servicios para los formularios de Hojas de Ingreso
 *
 */
@Service("hojaIngresoService")
@Transactional
public class HojaIngresoServiceImpl implements HojaIngresoService {

	/**
	 * Status code sent with every successful response; every failure response in this class uses a
	 * literal 0 instead.
	 */
	private int OK = EstatusResponse.OK.getEstatus();
	/**
	 * Message paired with OK in every successful response.
	 */
	private String msjOK = "Servicio ejecutado correctamente";

        /**
         * Used for the list queries in consultarHojaIngreso and imprimirHojaIngresoHistorico.
         */
        @Resource
        private HojaIngresoDAO hojaIngresoDAO;
	
	@Resource
	private ReportesDAO reportesDAO;

	@Resource
	private ProfesionalRolDAO profesionalRolDAO;

	@Resource
	private PacienteDAO pacienteDAO;
	
	/**
	 * Used only in imprimirHojaIngresoHistorico, to read cedulas for the personnel id stored on
	 * the event.
	 */
	@Resource
	private UsuarioDAO userdao;
	
	/**
	 * Supplies the registering user's cedulas in all three print methods.
	 */
	@Resource
	private UsuarioDAO UsuarioDAO;
	
	/**
	 * Its anexaInformacionDatos merges patient information into the form's JSON before each add
	 * method saves it.
	 */
	@Resource
	private NotasDeEvolucionService notasDeEvolucionService;

	/**
	 * Supplies both the event diagnoses and the chronic diagnoses that the print methods merge.
	 */
	@Resource
	private BuscadorDiagnosticoDAO buscadorDiagnosticoDAO;
	
	@Resource
	private PacAfiliacionDAO pacAfiliacionDAO;
	
	@Resource
	private PacSpssDAO pacSpssDAO;
	
	@Resource
	private FormatosDAO formatosDAO;
	
	@Resource
	private PersonalDAO profesionalDAO;
	
	@Resource 
	private ResumenClinicoDAO resumenClinicoDAO;
	
	/**
	 * Main persistence path: reads events and personnel, and saves, loads and annuls all three
	 * form types.
	 */
	@Autowired
    HojaIngresoDAOMyBatis hojaIngresoDAOMyBatis;

		
	/**
	 * Used only to reload the event from a stored form's eventoId inside the print methods.
	 */
	@Autowired
    FacturacionDAOMyBatis facturacionDAOMyBatis;

	
	/**
	 * Servicio que registra una hoja de ingreso para el evento del paciente
	 * 
	 * @param dto
	 * @return RespuestaGenerica
	 */
	@Override
	public RespuestaGenerica agregarHojaIngreso(AtencionViolenciaLesionDTO dto) {
		// Any failure, including a non-numeric id, a missing event or an absent authentication,
		// ends in the catch and comes back as status 0 with the exception message.
		try {
			// eventoId arrives as a String, so parseInt throws NumberFormatException for null or
			// non-numeric input, and that is caught below.
			PacEventoDTO evento = hojaIngresoDAOMyBatis.obtenerPacEvento(Integer.parseInt(dto.getEventoId()));
			if (evento == null) throw new RuntimeException("El evento no existe.");
			
		 
			  // The enriched datos replaces the request's datos before it is copied into formato,
			  // so the saved JSON carries the merged patient information. The patient id comes
			  // from the stored event, not from the request.
			  dto.setDatos(notasDeEvolucionService.anexaInformacionDatos(evento.getPacienteId(), String.valueOf(dto.getHoraAtencion()), dto.getDatos()));
			FormHojaIngresosDTO formato = new FormHojaIngresosDTO();
			// Every id comes from the stored event, not the request, which ties the form to the
			// event's hospital, patient and episode. A null id on the event throws here and is
			// reported as status 0.
			formato.setEventoId(evento.getEventoId().toString());
			formato.setHospitalId(evento.getHospitalId().toString());
			formato.setPacienteId(evento.getPacienteId().toString());
			formato.setEpisodioId(evento.getEpisodioId().toString());
			formato.setDatos(dto.getDatos());
			formato.setFirma(dto.getFirma());
			formato.setCondiciones(dto.getCondiciones());
			// The creation stamp uses server time. The username comes from the Spring Security
			// context, so the call needs an authenticated request; without one getAuthentication()
			// returns null and the NPE becomes status 0.
			formato.setTsCreacion(new Timestamp(new Date().getTime()));
			formato.setUsCreacion(SecurityContextHolder.getContext().getAuthentication().getName());
			
			// Whatever the DAO save returns is passed back as the payload under the key "exito".
			return new RespuestaGenerica(OK, msjOK, "exito",
					hojaIngresoDAOMyBatis.guardarEntityFormHojaIngresos(formato));
		} catch (Exception e) {
			return new RespuestaGenerica(0, e.getMessage());
		}
	}
	
	/**
	 * Servicio que registra una hoja de ingreso obstetrica para el evento del
	 * paciente
	 * 
	 * @param dto
	 * @return RespuestaGenerica
	 */
	@Override
	public RespuestaGenerica agregarHojaIngresoObs(AtencionViolenciaLesionDTO dto) {
		// Same flow as agregarHojaIngreso, but it builds an obstetric form and saves it with
		// guardarEntityFormHojaIngresosObstetricos.
		try {
			PacEventoDTO evento = hojaIngresoDAOMyBatis.obtenerPacEvento(Integer.parseInt(dto.getEventoId()));
			if (evento == null) throw new RuntimeException("El evento no existe.");
			
		 
			  dto.setDatos(notasDeEvolucionService.anexaInformacionDatos(evento.getPacienteId(), String.valueOf(dto.getHoraAtencion()), dto.getDatos()));
			FormHojaIngresosObstetricosDTO formato = new FormHojaIngresosObstetricosDTO();
			formato.setEventoId(evento.getEventoId().toString());
			formato.setHospitalId(evento.getHospitalId().toString());
			formato.setPacienteId(evento.getPacienteId().toString());
			formato.setEpisodioId(evento.getEpisodioId().toString());
			formato.setDatos(dto.getDatos());
			formato.setFirma(dto.getFirma());
			formato.setCondiciones(dto.getCondiciones());
			formato.setTsCreacion(new Timestamp(new Date().getTime()));
			formato.setUsCreacion(SecurityContextHolder.getContext().getAuthentication().getName());
			
			return new RespuestaGenerica(OK, msjOK, "exito",
					hojaIngresoDAOMyBatis.guardarEntityFormHojaIngresosObstetricos(formato));
		} catch (Exception e) {
			return new RespuestaGenerica(0, e.getMessage());
		}
	}
	
	/**
	 * Servicio que registra una nota de ingreso de urgencias pediatricas para
	 * el evento del paciente
	 * 
	 * @param dto
	 * @return RespuestaGenerica
	 */
	@Override
	public RespuestaGenerica agregarHojaIngresoPed(AtencionViolenciaLesionDTO dto) {
		// Same flow as agregarHojaIngreso, but it builds a pediatric emergency form and saves it
		// with guardarEntityFormNotaIngresoUrgPediatricas.
		try {
			PacEventoDTO evento = hojaIngresoDAOMyBatis.obtenerPacEvento(Integer.parseInt(dto.getEventoId()));
			if (evento == null) throw new RuntimeException("El evento no existe.");
			
		 
			dto.setDatos(notasDeEvolucionService.anexaInformacionDatos(evento.getPacienteId(), String.valueOf(dto.getHoraAtencion()), dto.getDatos()));
			FormNotaIngresoUrgPediatricasDTO formato = new FormNotaIngresoUrgPediatricasDTO();
			formato.setEventoId(evento.getEventoId().toString());
			formato.setHospitalId(evento.getHospitalId().toString());
			formato.setPacienteId(evento.getPacienteId().toString());
			formato.setEpisodioId(evento.getEpisodioId().toString());
			formato.setDatos(dto.getDatos());
			formato.setFirma(dto.getFirma());
			formato.setCondiciones(dto.getCondiciones());
			formato.setTsCreacion(new Timestamp(new Date().getTime()));
			formato.setUsCreacion(SecurityContextHolder.getContext().getAuthentication().getName());
			
			return new RespuestaGenerica(OK, msjOK, "exito",
					hojaIngresoDAOMyBatis.guardarEntityFormNotaIngresoUrgPediatricas(formato));
		} catch (Exception e) {
			return new RespuestaGenerica(0, e.getMessage());
		}
	}

	/**
	 * Annuls a general admission sheet. It updates the row with the note, reason and deletion
	 * stamps instead of removing it, and the print methods later read tsEliminacion to report
	 * estatus 0.
	 */
	@Override
	public RespuestaGenerica eliminarHojaIngreso(AtencionViolenciaLesionDTO dto) {
		try {
			FormHojaIngresosDTO formato = hojaIngresoDAOMyBatis.obtenerEntityFormHojaIngresos(dto.getFormatoId());
			// Existence is checked before the note, so an unknown formatoId reports "no existe"
			// even when the note is also missing.
			if (formato == null) throw new RuntimeException("El formato solicitado no existe.");
			
			// Null and "" are both rejected. The check only tests length, so a note of only spaces
			// passes.
			if (dto.getNotaAclaratoria() == null || dto.getNotaAclaratoria().length() == 0) throw new RuntimeException("La nota aclaratoria es obligatoria.");
			
			formato.setNotaAclaratoria(dto.getNotaAclaratoria());
			// The annulment reason id is copied as given, without validation.
			formato.setMotivoAnulacionId(dto.getMotivoAnulacionId());
			formato.setUsEliminacion(SecurityContextHolder.getContext().getAuthentication().getName());
			formato.setTsEliminacion(new Timestamp(new Date().getTime()));
			
			// The DAO update result is returned under "exito". Any exception up to this point
			// yields status 0.
			return new RespuestaGenerica(OK, msjOK, "exito", hojaIngresoDAOMyBatis.actualizarEntityFormHojaIngresosAnular(formato));
		} catch (Exception e) {
			return new RespuestaGenerica(0, e.getMessage());
		}
	}
	
	/**
	 * Same annulment rules as eliminarHojaIngreso, applied to the obstetric form table.
	 */
	@Override
	public RespuestaGenerica eliminarHojaIngresoObs(AtencionViolenciaLesionDTO dto) {
		try {
			FormHojaIngresosObstetricosDTO formato = hojaIngresoDAOMyBatis.obtenerEntityFormHojaIngresosObstetricos(dto.getFormatoId());
			if (formato == null) throw new RuntimeException("El formato solicitado no existe.");
			
			if (dto.getNotaAclaratoria() == null || dto.getNotaAclaratoria().length() == 0) throw new RuntimeException("La nota aclaratoria es obligatoria.");
			
			formato.setNotaAclaratoria(dto.getNotaAclaratoria());
			formato.setMotivoAnulacionId(dto.getMotivoAnulacionId());
			formato.setUsEliminacion(SecurityContextHolder.getContext().getAuthentication().getName());
			formato.setTsEliminacion(new Timestamp(new Date().getTime()));
			
			return new RespuestaGenerica(OK, msjOK, "exito", hojaIngresoDAOMyBatis.actualizarEntityFormHojaIngresosObstetricosAnular(formato));
		} catch (Exception e) {
			return new RespuestaGenerica(0, e.getMessage());
		}
	}
	
	/**
	 * Same annulment rules as eliminarHojaIngreso, applied to the pediatric emergency form table.
	 */
	@Override
	public RespuestaGenerica eliminarNotaIngresoPed(AtencionViolenciaLesionDTO dto) {
		try {
			FormNotaIngresoUrgPediatricasDTO formato = hojaIngresoDAOMyBatis.obtenerEntityFormNotaIngresoUrgPediatricas(dto.getFormatoId());
			if (formato == null) throw new RuntimeException("El formato solicitado no existe.");
			
			if (dto.getNotaAclaratoria() == null || dto.getNotaAclaratoria().length() == 0) throw new RuntimeException("La nota aclaratoria es obligatoria.");
			
			formato.setNotaAclaratoria(dto.getNotaAclaratoria());
			formato.setMotivoAnulacionId(dto.getMotivoAnulacionId());
			formato.setUsEliminacion(SecurityContextHolder.getContext().getAuthentication().getName());
			formato.setTsEliminacion(new Timestamp(new Date().getTime()));
			
			return new RespuestaGenerica(OK, msjOK, "exito", hojaIngresoDAOMyBatis.actualizarEntityFormNotaIngresoUrgPediatricasAnular(formato));
		} catch (Exception e) {
			return new RespuestaGenerica(0, e.getMessage());
		}
	}


	/**
	 * Servicio que realiza la consulta para la informacion general
	 * 
	 * @params HojaIngresoDTO
	 * @return RespuestaGenerica
	 */
	@Override
        public RespuestaGenerica consultarHojaIngreso(HojaIngresoDTO dto) {
            // This method has no try block, so DAO exceptions propagate to the caller and are not
            // turned into status 0.
            Map<String, Object> informacion = new HashMap<String, Object>();
            PacEventoDTO evento = hojaIngresoDAOMyBatis.obtenerPacEvento(dto.getEventoId());
            // Passes 1 as the second argument, where imprimirHojaIngresoHistorico passes 2 to the
            // same method.
            informacion.put("hojaIngreso", hojaIngresoDAO.listarHojaIngreso(dto,1));
            // The history list is queried by the event's patient id, not by the event id.
            informacion.put("hojaIngresoHistorico", hojaIngresoDAO.listarHojaIngresoHistorico(dto, evento.getPacienteId()));
            return new RespuestaGenerica(OK, msjOK, informacion);
        }

	/**
	 * Servicio que indica si existe la hoja de ingreso solicitada
	 * 
	 * @params HojaIngresoDTO
	 * @return RespuestaGenerica
	 */
	@Override
	public RespuestaGenerica consultarHojaIngresobyhojaIngresoId(HojaIngresoDTO dto) {
            try {
		// Looks only in the general admission table. Ids of obstetric or pediatric forms are not
		// checked here.
		FormHojaIngresosDTO formato = hojaIngresoDAOMyBatis.obtenerEntityFormHojaIngresos(dto.getHojaIngresoId());
                // true when the form row was found, false otherwise. The form itself is not
                // returned.
                Boolean exists = (formato!=null) ? true : false;
                return new RespuestaGenerica(OK, msjOK,"hojaIngresoDataToPrint",exists);
            }catch(Exception e){
                return new RespuestaGenerica(0,e.getMessage());
            }
	}

	/**
	 * Builds the print payload for an obstetric admission sheet. The result nests an "hojaIngreso"
	 * map of form and patient data inside a map of hospital and registering-user data.
	 */
	@Override
	public RespuestaGenerica imprimirHojaIngresoObs(HojaIngresoDTO dto) {
            // Only IOException from JSON parsing is caught. A missing form, event or personnel
            // record throws NullPointerException, which propagates out of the method.
            try{
		ObjectMapper mapper = new ObjectMapper();
		FormHojaIngresosObstetricosDTO formato = hojaIngresoDAOMyBatis.obtenerEntityFormHojaIngresosObstetricos(dto.getHojaIngresoId());
		// The stored datos must be a JSON object. Keys it lacks show up as null values under the
		// corresponding output keys.
		Map<String, Object> lista = mapper.readValue(formato.getDatos(), new TypeReference<Map<String, Object>>() {
		});
		PacEventoDTO pacEvento = facturacionDAOMyBatis.obtenerPacEvento(Integer.parseInt(formato.getEventoId()));

		// TreeMap keeps keys in alphabetical order, so the serialized payload has a stable key
		// order.
		Map<String, Object> hoja = new TreeMap<String, Object>();
		Map<String, Object> ingreso = new TreeMap<String, Object>();
		hoja.put("hospital", reportesDAO.obtenerDatosHospital(Integer.parseInt(formato.getHospitalId())));
		// The registering user is resolved from the username saved in usCreacion to an agent id,
		// and that one id drives the cedulas, personal id and name entries.
		int idPersonal = profesionalRolDAO.obtenerXUsername(formato.getUsCreacion()).getAgenteId();
		// The same cedula lookup is published under two keys, "cedulas" and
		// "cedulasUsuarioRegistro".
		hoja.put("cedulas", UsuarioDAO.obtenerCedulasEscolaridad(idPersonal));
		hoja.put("cedulasUsuarioRegistro", UsuarioDAO.obtenerCedulasEscolaridad(idPersonal));
		hoja.put("personalIdUsuarioRegistro", idPersonal);
		AdmPersonalDTO prof = hojaIngresoDAOMyBatis.obtenerPersonal(idPersonal);
		// Name format: paterno P, materno M, nombre N gives "P M, N". With a null materno it gives
		// "P, N".
		hoja.put("nombreUsuarioRegistro",
				(prof.getMaterno() != null) ? (prof.getPaterno() + " " + prof.getMaterno() + ", " + prof.getNombre())
						: (prof.getPaterno() + ", " + prof.getNombre()));
		BuscadorDiagnosticoDTO buscadorDiagnosticoDTO = new BuscadorDiagnosticoDTO();
		buscadorDiagnosticoDTO.setPacienteId(pacEvento.getPacienteId());
		buscadorDiagnosticoDTO.setEventoId(pacEvento.getEventoId());

		List<BuscadorDiagnosticoDTO> diagnosticos = buscadorDiagnosticoDAO
				.obtenerDiagnosticoEvento(buscadorDiagnosticoDTO);

		List<BuscadorDiagnosticoDTO> cronicos = buscadorDiagnosticoDAO
				.obtenerDiagnosticosCronicos(buscadorDiagnosticoDTO);

		List<BuscadorDiagnosticoDTO> diagnosticosFinal = new ArrayList<BuscadorDiagnosticoDTO>();

		// Only event diagnoses whose confirmarDiagnostico equals 0 are kept. A null value there
		// throws NullPointerException. Chronic diagnoses are appended afterwards without
		// filtering, and duplicates are not removed.
		for (BuscadorDiagnosticoDTO diagnostico : diagnosticos) {
			if (diagnostico.getConfirmarDiagnostico().equals(0)) {
				diagnosticosFinal.add(diagnostico);
			}
		}
		diagnosticosFinal.addAll(cronicos);

		// validarCronico sets dCronico and nombreCronico on each DTO in place. Its return value is
		// not used.
		for (BuscadorDiagnosticoDTO cronico : diagnosticosFinal) {
			validarCronico(cronico);
		}

		// The email and phone queries use the patient id as the agent id together with agent type
		// 2.
		AgenteCorreoDTO correoDTO = new AgenteCorreoDTO();
		AgenteTelefonoDTO telefonoDTO = new AgenteTelefonoDTO();
		correoDTO.setAgenteId(pacEvento.getPacienteId());
		correoDTO.setCatTipoAgente(new CatTipoAgenteDTO(2));
		telefonoDTO.setAgenteId(pacEvento.getPacienteId());
		telefonoDTO.setCatTipoAgente(new CatTipoAgenteDTO(2));

		// Informacion para la seccion de afiliacion del paciente
		List<PacAfiliacionDTO> afiliacion = pacAfiliacionDAO.obtenerAfiliacionXPaciente(pacEvento.getPacienteId());

		// Informacion para la seccion de SPSS del paciente
		List<PacSpssDTO> spss = pacSpssDAO.obtenerSpssXPaciente(pacEvento.getPacienteId());

		// Raw Map and List types are placed into the payload as returned, without conversion.
		Map hospital = formatosDAO.obtenerInfoHospital(pacEvento.getHospitalId());
		List<CorreoDTO> correos = profesionalDAO.listaCorreo(correoDTO);
		List<TelefonoDTO> telefonos = profesionalDAO.listaTelefono(telefonoDTO);
		Map contactoPacResumen = resumenClinicoDAO.obtenerContactoPaciente(pacEvento.getPacienteId());
		Map direccionNormal = pacienteDAO.listarDireccionesPDF(pacEvento.getPacienteId(), "Normal");
		Map direccionOtra = pacienteDAO.listarDireccionesPDF(pacEvento.getPacienteId(), "Otra");
		Map paciente = reportesDAO.obtenerDatosPaciente(pacEvento.getPacienteId());
		// The hospital image is wrapped in a one-element list before it is added to the payload.
		List imagen = new ArrayList();
		imagen.add(formatosDAO.obtenerImagen(pacEvento.getHospitalId().intValue()));
		ingreso.put("hojaIngresoId", formato.getFormatoId());
		ingreso.put("paciente1", pacienteDAO.obtenerJsonPacienteMyBatis(pacEvento));
		// The following keys are copied straight from the parsed form JSON. Missing keys stay as
		// null entries, so the key set of the output does not vary.
		ingreso.put("signosVitales", lista.get("signosVitales"));
		ingreso.put("urgencia", lista.get("urgencia"));
		ingreso.put("motivoConsulta", lista.get("motivoConsulta"));
		ingreso.put("resumenIntExpEst", lista.get("resumenIntExpEst"));
		ingreso.put("resultados", lista.get("resultados"));
		ingreso.put("diagnostico", diagnosticosFinal);
		ingreso.put("afiliacion", afiliacion);
		ingreso.put("spss", spss);
		ingreso.put("hospitalId", hospital);
		ingreso.put("correos", correos);
		ingreso.put("telefonos", telefonos);
		ingreso.put("direccionNormal", direccionNormal);
		ingreso.put("direccionOtra", direccionOtra);
		ingreso.put("paciente", paciente);
		ingreso.put("image", imagen);
		ingreso.put("datosContactoPaciente", contactoPacResumen);
		ingreso.put("planManejo", lista.get("planManejo"));
		ingreso.put("aviso", lista.get("aviso"));
		ingreso.put("pruebasAnalitos", lista.get("pruebasAnalitos"));
		ingreso.put("pruebasGabinete", lista.get("pruebasGabinete"));
		ingreso.put("datosUV", lista.get("datosUV"));
		ingreso.put("datosU", lista.get("datosU"));
		ingreso.put("tipoPersonal", lista.get("tipoPersonal"));
		// estatus is 1 while the form has no deletion timestamp and 0 once it has been annulled.
		ingreso.put("estatus", ((formato.getTsEliminacion()==null)?1:0));
		// The "razon" key is always present in the output, holding null when the JSON lacks it.
		if(lista.get("razon")!=null) {
                    ingreso.put("razon", lista.get("razon"));
                }else{
                    ingreso.put("razon",null);
                }
		// The annulling user's name is resolved the same way as the creator's name. Forms that
		// were never annulled show "N/A".
		if(formato.getUsEliminacion()!=null) {
			AdmPersonalDTO profElim = hojaIngresoDAOMyBatis.obtenerPersonal(profesionalRolDAO.obtenerXUsername(formato.getUsEliminacion()).getAgenteId());
			ingreso.put("nombreUsuarioAnulacion", (profElim.getMaterno()!=null) ? (profElim.getPaterno() + " " + profElim.getMaterno() + ", " + profElim.getNombre()):(profElim.getPaterno()+ ", "+profElim.getNombre()));
		}else{
			ingreso.put("nombreUsuarioAnulacion","N/A");
		}
		// The event must carry a tipo evento DTO and an opening date. A null for either throws
		// NullPointerException, which is not caught.
		ingreso.put("tipoEventoId", pacEvento.getCatTipoEventoDTO().getTipoEventoId());
		ingreso.put("fechaRegistro", formato.getTsCreacion());
		// Copies the event's opening date into a Timestamp under the key "fechaIngeso", spelled as
		// it stands.
		ingreso.put("fechaIngeso", new Timestamp(pacEvento.getFechaApertura().getTime()));
		ingreso.put("fechaAnulacion", formato.getTsEliminacion()); 
		ingreso.put("direccion", lista.get("direccion"));
		ingreso.put("horaAtencion", lista.get("horaAtencion"));
		hoja.put("hojaIngreso", ingreso);
		return new RespuestaGenerica(OK, msjOK, "hojaIngreso", hoja);
            }catch(IOException e){
                return new RespuestaGenerica(0,e.getMessage());
            }
	}
	
	/**
	 * Servicio que realiza la consulta para la informacion general
	 * 
	 * @params HojaIngresoDTO
	 * @return RespuestaGenerica
	 */
	@Override
	public RespuestaGenerica imprimirNotaIngresoUrgPediatrico(HojaIngresoDTO dto) {
            // Builds the pediatric emergency print payload like imprimirHojaIngresoObs. It omits
            // urgencia, resumenIntExpEst and resultados, and adds "resumen".
            try{
		ObjectMapper mapper = new ObjectMapper();
		// Only IOException is caught, so a missing form or event throws NullPointerException to
		// the caller.
		FormNotaIngresoUrgPediatricasDTO formato = hojaIngresoDAOMyBatis.obtenerEntityFormNotaIngresoUrgPediatricas(dto.getHojaIngresoId());
		Map<String, Object> lista = mapper.readValue(formato.getDatos(), new TypeReference<Map<String, Object>>() {
		});
		PacEventoDTO pacEvento = facturacionDAOMyBatis.obtenerPacEvento(Integer.parseInt(formato.getEventoId()));

		Map<String, Object> hoja = new TreeMap<String, Object>();
		Map<String, Object> ingreso = new TreeMap<String, Object>();
		hoja.put("hospital", reportesDAO.obtenerDatosHospital(Integer.parseInt(formato.getHospitalId())));
		int idPersonal = profesionalRolDAO.obtenerXUsername(formato.getUsCreacion()).getAgenteId();
		hoja.put("cedulas", UsuarioDAO.obtenerCedulasEscolaridad(idPersonal));
		hoja.put("cedulasUsuarioRegistro", UsuarioDAO.obtenerCedulasEscolaridad(idPersonal));
		hoja.put("personalIdUsuarioRegistro", idPersonal);
		AdmPersonalDTO prof = hojaIngresoDAOMyBatis.obtenerPersonal(idPersonal);
		hoja.put("nombreUsuarioRegistro",
				(prof.getMaterno() != null) ? (prof.getPaterno() + " " + prof.getMaterno() + ", " + prof.getNombre())
						: (prof.getPaterno() + ", " + prof.getNombre()));
		BuscadorDiagnosticoDTO buscadorDiagnosticoDTO = new BuscadorDiagnosticoDTO();
		buscadorDiagnosticoDTO.setPacienteId(pacEvento.getPacienteId());
		buscadorDiagnosticoDTO.setEventoId(pacEvento.getEventoId());

		List<BuscadorDiagnosticoDTO> diagnosticos = buscadorDiagnosticoDAO
				.obtenerDiagnosticoEvento(buscadorDiagnosticoDTO);

		List<BuscadorDiagnosticoDTO> cronicos = buscadorDiagnosticoDAO
				.obtenerDiagnosticosCronicos(buscadorDiagnosticoDTO);

		List<BuscadorDiagnosticoDTO> diagnosticosFinal = new ArrayList<BuscadorDiagnosticoDTO>();

		// Same filter as the obstetric print: only unconfirmed event diagnoses
		// (confirmarDiagnostico 0) plus every chronic diagnosis.
		for (BuscadorDiagnosticoDTO diagnostico : diagnosticos) {
			if (diagnostico.getConfirmarDiagnostico().equals(0)) {
				diagnosticosFinal.add(diagnostico);
			}
		}
		diagnosticosFinal.addAll(cronicos);

		for (BuscadorDiagnosticoDTO cronico : diagnosticosFinal) {
			validarCronico(cronico);
		}

		AgenteCorreoDTO correoDTO = new AgenteCorreoDTO();
		AgenteTelefonoDTO telefonoDTO = new AgenteTelefonoDTO();
		correoDTO.setAgenteId(pacEvento.getPacienteId());
		correoDTO.setCatTipoAgente(new CatTipoAgenteDTO(2));
		telefonoDTO.setAgenteId(pacEvento.getPacienteId());
		telefonoDTO.setCatTipoAgente(new CatTipoAgenteDTO(2));

		// Informacion para la seccion de afiliacion del paciente
		List<PacAfiliacionDTO> afiliacion = pacAfiliacionDAO.obtenerAfiliacionXPaciente(pacEvento.getPacienteId());

		// Informacion para la seccion de SPSS del paciente
		List<PacSpssDTO> spss = pacSpssDAO.obtenerSpssXPaciente(pacEvento.getPacienteId());

		Map hospital = formatosDAO.obtenerInfoHospital(pacEvento.getHospitalId());
		List<CorreoDTO> correos = profesionalDAO.listaCorreo(correoDTO);
		List<TelefonoDTO> telefonos = profesionalDAO.listaTelefono(telefonoDTO);
		Map contactoPacResumen = resumenClinicoDAO.obtenerContactoPaciente(pacEvento.getPacienteId());
		Map direccionNormal = pacienteDAO.listarDireccionesPDF(pacEvento.getPacienteId(), "Normal");
		Map direccionOtra = pacienteDAO.listarDireccionesPDF(pacEvento.getPacienteId(), "Otra");
		Map paciente = reportesDAO.obtenerDatosPaciente(pacEvento.getPacienteId());
		List imagen = new ArrayList();
		imagen.add(formatosDAO.obtenerImagen(pacEvento.getHospitalId().intValue()));
		ingreso.put("hojaIngresoId", formato.getFormatoId());
		ingreso.put("paciente1", pacienteDAO.obtenerJsonPacienteMyBatis(pacEvento));
		ingreso.put("signosVitales", lista.get("signosVitales"));
		ingreso.put("motivoConsulta", lista.get("motivoConsulta"));
		// The JSON key is read as capitalized "Resumen" and published as lowercase "resumen". A
		// JSON object that stores "resumen" yields null here.
		ingreso.put("resumen", lista.get("Resumen"));
		ingreso.put("planManejo", lista.get("planManejo"));
		ingreso.put("aviso", lista.get("aviso"));
		ingreso.put("pruebasAnalitos", lista.get("pruebasAnalitos"));
		ingreso.put("pruebasGabinete", lista.get("pruebasGabinete"));
		ingreso.put("datosUV", lista.get("datosUV"));
		ingreso.put("datosU", lista.get("datosU"));
		ingreso.put("tipoPersonal", lista.get("tipoPersonal"));
		ingreso.put("diagnostico", diagnosticosFinal);
		ingreso.put("afiliacion", afiliacion);
		ingreso.put("spss", spss);
		ingreso.put("hospitalId", hospital);
		ingreso.put("correos", correos);
		ingreso.put("telefonos", telefonos);
		ingreso.put("direccionNormal", direccionNormal);
		ingreso.put("direccionOtra", direccionOtra);
		ingreso.put("paciente", paciente);
		ingreso.put("image", imagen);
		ingreso.put("datosContactoPaciente", contactoPacResumen);
		// estatus is 1 until tsEliminacion is set, then 0.
		ingreso.put("estatus", ((formato.getTsEliminacion()==null)?1:0));
		if(lista.get("razon")!=null) {
                    ingreso.put("razon", lista.get("razon"));
                }else{
                    ingreso.put("razon",null);
                }
		// Shows "N/A" when no annulling user is stored, otherwise the annulling user's formatted
		// name.
		if(formato.getUsEliminacion()!=null) {
			AdmPersonalDTO profElim = hojaIngresoDAOMyBatis.obtenerPersonal(profesionalRolDAO.obtenerXUsername(formato.getUsEliminacion()).getAgenteId());
			ingreso.put("nombreUsuarioAnulacion", (profElim.getMaterno()!=null) ? (profElim.getPaterno() + " " + profElim.getMaterno() + ", " + profElim.getNombre()):(profElim.getPaterno()+ ", "+profElim.getNombre()));
		}else{
			ingreso.put("nombreUsuarioAnulacion","N/A");
		}
		ingreso.put("tipoEventoId", pacEvento.getCatTipoEventoDTO().getTipoEventoId());
		ingreso.put("fechaRegistro", formato.getTsCreacion());
		ingreso.put("fechaIngeso", new Timestamp(pacEvento.getFechaApertura().getTime()));
		ingreso.put("fechaAnulacion", formato.getTsEliminacion()); 
		ingreso.put("direccion", lista.get("direccion"));
		ingreso.put("horaAtencion", lista.get("horaAtencion"));
		hoja.put("hojaIngreso", ingreso);
		return new RespuestaGenerica(OK, msjOK, "hojaIngreso", hoja);
            }catch(IOException e){
                return new RespuestaGenerica(0,e.getMessage());
            }
	}

	
	/**
	 * Classifies a diagnosis by exact string match on claveCie10 and sets dCronico to 1 plus a
	 * group label, or 0 with "SN". For example, "E114" gives 1 and "DMT2". "E787" and the dotted
	 * form "E11.4" are not listed, so both give 0 and "SN". A null claveCie10 throws
	 * NullPointerException. The method always returns 1.
	 */
	private int validarCronico(BuscadorDiagnosticoDTO cronico) {
		
		if (cronico.getClaveCie10().equals("E10") || cronico.getClaveCie10().equals("E100")
				|| cronico.getClaveCie10().equals("E101") || cronico.getClaveCie10().equals("E102")
				|| cronico.getClaveCie10().equals("E103") || cronico.getClaveCie10().equals("E104")
				|| cronico.getClaveCie10().equals("E105") || cronico.getClaveCie10().equals("E106")
				|| cronico.getClaveCie10().equals("E107") || cronico.getClaveCie10().equals("E108")
				|| cronico.getClaveCie10().equals("E109")) {
			cronico.setdCronico(1);
			cronico.setNombreCronico("DMT1");
		} else if (cronico.getClaveCie10().equals("E11") || cronico.getClaveCie10().equals("E110")
				|| cronico.getClaveCie10().equals("E111") || cronico.getClaveCie10().equals("E112")
				|| cronico.getClaveCie10().equals("E113") || cronico.getClaveCie10().equals("E114")
				|| cronico.getClaveCie10().equals("E115") || cronico.getClaveCie10().equals("E116")
				|| cronico.getClaveCie10().equals("E117") || cronico.getClaveCie10().equals("E118")
				|| cronico.getClaveCie10().equals("E119")) {
			cronico.setdCronico(1);
			cronico.setNombreCronico("DMT2");
		} else if (cronico.getClaveCie10().equals("I10X")) {
			cronico.setdCronico(1);
			cronico.setNombreCronico("HTA");
		} else if (cronico.getClaveCie10().equals("E66") || cronico.getClaveCie10().equals("E660")
				|| cronico.getClaveCie10().equals("E661") || cronico.getClaveCie10().equals("E662")
				|| cronico.getClaveCie10().equals("E668") || cronico.getClaveCie10().equals("E669")) {
			// Matches E66 and its listed subcodes (E660–E662, E668, E669). E663 to E667 are not
			// listed and fall through to SN.
			cronico.setdCronico(1);
			cronico.setNombreCronico("O");
		} else if (cronico.getClaveCie10().equals("E78") || cronico.getClaveCie10().equals("E780")
				|| cronico.getClaveCie10().equals("E781") || cronico.getClaveCie10().equals("E782")
				|| cronico.getClaveCie10().equals("E783") || cronico.getClaveCie10().equals("E784")
				|| cronico.getClaveCie10().equals("E785") || cronico.getClaveCie10().equals("E786")
				|| cronico.getClaveCie10().equals("E788") || cronico.getClaveCie10().equals("E789")) {
			// Matches E78 and E780–E786, E788 and E789. E787 is not listed and falls through to
			// SN.
			cronico.setdCronico(1);
			cronico.setNombreCronico("D");
		} else {
			// Every code not listed above, including unknown ones, gets dCronico 0 and the label
			// "SN".
			cronico.setdCronico(0);
			cronico.setNombreCronico("SN");
		}
		return 1;
	}
	
	/**
	 * Servicio que realiza la consulta para la informacion de historico
	 * 
	 * @params HojaIngresoDTO
	 * @return RespuestaGenerica
	 */
	@Override
	public RespuestaGenerica imprimirHojaIngresoHistorico(HojaIngresoDTO dto) {
		// Passes 2 as the second argument. The method has no try block and reads lista.get(0), so
		// an empty result throws IndexOutOfBoundsException to the caller.
		List<HojaIngresoDTO> lista = hojaIngresoDAO.listarHojaIngreso(dto,2);
		Map<String, Object> hoja = new HashMap<String, Object>();
		// Only the first row is enriched. The annulling user's name parts are written onto that
		// DTO in place before it is placed in the payload.
		if(lista.get(0).getUsuarioAnulacion()!=null) {
			int idPersonal = profesionalRolDAO.obtenerXUsername(lista.get(0).getUsuarioAnulacion()).getAgenteId();
			AdmPersonalDTO personalAnulacion = hojaIngresoDAOMyBatis.obtenerPersonal(idPersonal);
			lista.get(0).setNombreAnulacion(personalAnulacion.getNombre());
			lista.get(0).setPaternoAnulacion(personalAnulacion.getPaterno());
			lista.get(0).setMaternoAnulacion(personalAnulacion.getMaterno());
		}
		FormHojaIngresoDTO entidad = hojaIngresoDAOMyBatis.obtenerFormHojaIngreso(dto.getHojaIngresoId());
		
		// The registering user comes from the first row's usCreacion. This idPersonal is a
		// different variable from the one declared inside the if block above.
		int idPersonal = profesionalRolDAO.obtenerXUsername(lista.get(0).getUsCreacion()).getAgenteId();
		// This method uses obtenerCedulas, while the other print methods use
		// obtenerCedulasEscolaridad.
		hoja.put("cedulasUsuarioRegistro", UsuarioDAO.obtenerCedulas(idPersonal));
		hoja.put("personalIdUsuarioRegistro", idPersonal);
		AdmPersonalDTO prof = hojaIngresoDAOMyBatis.obtenerPersonal(idPersonal);
		hoja.put("nombreUsuarioRegistro", (prof.getMaterno()!=null) ? (prof.getPaterno() + " " + prof.getMaterno() + ", " + prof.getNombre()) : (prof.getPaterno()+ ", "+prof.getNombre()));
		hoja.put("hojaIngreso", lista.get(0));
		hoja.put("hospital", reportesDAO.obtenerDatosHospital(entidad.getPacEventoDTO().getHospitalId()));
		// "cedulas" here comes from the event's personnel id, whereas "cedulasUsuarioRegistro"
		// comes from the form's creator, so the two can differ.
		hoja.put("cedulas", userdao.obtenerCedulas(entidad.getPacEventoDTO().getPersonalId()));
		return new RespuestaGenerica(OK, msjOK, "hojaIngreso", hoja);
	}

	
}
