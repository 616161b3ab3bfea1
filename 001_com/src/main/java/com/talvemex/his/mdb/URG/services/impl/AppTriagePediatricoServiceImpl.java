/*
 * Spring service for pediatric triage in the emergency area. It reads the triage catalog (groups,
 * then levels with their questions), records triage log entries, and saves pediatric triage
 * assessments and Glasgow scale forms, stamped with the server time and the authenticated user's
 * name. The two print methods load a saved form by id and parse its JSON datos field into a map.
 * They then gather event, hospital, patient, contact, address and coverage data through many DAOs,
 * resolve the creating and any annulling user to display names, and return one flat map. The
 * class-level @Transactional wraps every public call in a transaction.
 */
package com.talvemex.his.mdb.URG.services.impl;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.talvemex.his.mdb.Core.dao.FormHistoriaClinicaDAO;
import com.talvemex.his.mdb.Core.dao.ReportesDAO;
import com.talvemex.his.mdb.ECE.dao.FormatosDAO;
import com.talvemex.his.mdb.ECE.dto.AtencionViolenciaLesionDTO;
import com.talvemex.his.mdb.URG.dao.AdminTriageDAO;
import com.talvemex.his.mdb.URG.dao.AppTriageDAO;
import com.talvemex.his.mdb.URG.dto.AdminNivelLstPregDTO;
import com.talvemex.his.mdb.URG.dto.AdminTriageDTO;
import com.talvemex.his.mdb.URG.dto.AppTriageDTO;
import com.talvemex.his.mdb.dto.EscalaGlasgowDTO;
import com.talvemex.his.mdb.URG.dto.ValoracionTriagePediatricoDTO;
import com.talvemex.his.mdb.URG.services.AppTriagePediatricoService;
import com.talvemex.his.mdb.dao.UsuarioDAO;
import com.talvemex.his.mdb.dao.adm.PacProgramaDAO;
import com.talvemex.his.mdb.dao.adm.PacSpssDAO;
import com.talvemex.his.mdb.dao.adm.PacienteDAO;
import com.talvemex.his.mdb.dao.adm.PersonalDAO;
import com.talvemex.his.mdb.dao.adm.ProfesionalRolDAO;
import com.talvemex.his.mdb.dao.mybatis.FAC.FacturacionDAOMyBatis;
import com.talvemex.his.mdb.dao.mybatis.URG.AppTriageDAOMyBatis;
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

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("AppTriagePediatricoServiceImpl")
@Transactional
public class AppTriagePediatricoServiceImpl implements AppTriagePediatricoService {
	
	/**
	 * Shared status code and message for the save and print methods; the catalog methods read the
	 * same EstatusResponse.OK value directly.
	 */
	private int OK = EstatusResponse.OK.getEstatus();
	private String msjOK = "Servicio ejecutado correctamente";
	
	@Resource
	private AppTriageDAO appTriageDAO;
	
	@Resource
	private ReportesDAO reportesDAO;
	
	@Resource
	private FormHistoriaClinicaDAO formHistoriaClinicaDAO;
	
	@Resource
	private PacienteDAO       pacienteDAO;
	
	@Resource
	private FormatosDAO formatosDAO;
	
	@Resource
	private ProfesionalRolDAO profesionalRolDAO;
	
	@Resource
	private PersonalDAO profesionalDAO;
	
	@Resource
	private PacProgramaDAO pacProgramaDAO;
	
	@Resource
	private ResumenClinicoDAO resumenClinicoDAO;
	
	@Resource
	private PacSpssDAO pacSpssDAO;
	
	/**
	 * The field is named like its type, so every this.UsuarioDAO call below goes through this
	 * injected instance.
	 */
	@Resource
	private UsuarioDAO UsuarioDAO;
	
	@Resource
	private AdminTriageDAO adminTriageDAO;
	
	@Autowired
	private AppTriageDAOMyBatis appTriageDAOMyBatis;
	
	@Autowired
	private FacturacionDAOMyBatis facturacionDAOMyBatis;
	
	private static final Logger logger = LoggerFactory.getLogger(AppTriagePediatricoServiceImpl.class);
	


	/**
	 * Builds the level list of a group with one query for the levels, then one question query per
	 * level. For example, a group with 3 levels costs 4 DAO calls and yields 3 entries, in the
	 * order the DAO returned the levels. A null or empty level list gives an empty list in the
	 * response, never null.
	 */
	@Override
	@Transactional
	public RespuestaGenerica obtenerPreguntaGrupo(Integer grupoId){
		List<AdminNivelLstPregDTO> informacion = new ArrayList<AdminNivelLstPregDTO>();
		List<AdminTriageDTO> lstNiveles = appTriageDAO.obtenerNiveles(grupoId);
		if(lstNiveles != null && !lstNiveles.isEmpty()) {
			for(AdminTriageDTO nivel: lstNiveles){
				AdminNivelLstPregDTO adminNivelLstPregDTO = new AdminNivelLstPregDTO();
				adminNivelLstPregDTO.setNivelId(nivel.getNivelId());
				adminNivelLstPregDTO.setNombreNivel(nivel.getNombre());
				adminNivelLstPregDTO.setColor(nivel.getColor());
				adminNivelLstPregDTO.setOrden(nivel.getOrden());
				adminNivelLstPregDTO.setLstPreguntas(adminTriageDAO.obtenerPreguntasNivel(nivel.getNivelId()));
				informacion.add(adminNivelLstPregDTO);
			}
		}
		// The list travels under the key "exito", which is the key the client must read.
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),"datos obtenidos correctamente","exito",informacion);
	}
	
	@Override
	@Transactional
	public RespuestaGenerica obtenerGrupos(){
		// Passes the DAO list through unchanged under the key "listaGrupos".
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),"datos obtenidos correctamente","listaGrupos",appTriageDAO.obtenerGrupos());
	}
	
	@Override
	@Transactional
	public RespuestaGenerica obtenerNiveles(Integer grupoId){
		// The same level query used by obtenerPreguntaGrupo, but without questions, returned under
		// "listaNivel".
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),"datos obtenidos correctamente","listaNivel",appTriageDAO.obtenerNiveles(grupoId));
	}
	
	@Override
	@Transactional
	public RespuestaGenerica agregarTriage(AppTriageDTO appTriageDTO){
		// Any date or user sent by the client is overwritten, so the log always records server
		// time and the name of the principal in the security context. This means the call needs an
		// authenticated context.
		appTriageDTO.setFechaRegistro(new Date());
		appTriageDTO.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
		// The payload is whatever guardarBitacoraTriagre returns, not the DTO itself.
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),"datos obtenidos correctamente","exito",appTriageDAOMyBatis.guardarBitacoraTriagre(appTriageDTO));
	}

	@Override
	public RespuestaGenerica guardarValoracionTriagePediatrico(AtencionViolenciaLesionDTO dto) {
		try{
			ValoracionTriagePediatricoDTO formato = new ValoracionTriagePediatricoDTO();
			formato.setEventoId(dto.getEventoId());
			formato.setHospitalId(dto.getHospitalId());
			formato.setPacienteId(dto.getPacienteId());
			formato.setEpisodioId(dto.getEpisodioId());
			formato.setDatos(dto.getDatos());
			formato.setFirma(dto.getFirma());
			formato.setCondiciones(dto.getCondiciones());
			formato.setTsCreacion(new Timestamp(new Date().getTime()));
			formato.setUsCreacion(SecurityContextHolder.getContext().getAuthentication().getName());
			// The record is saved before the response is built, and the same formato object is
			// then returned to the caller.
			appTriageDAOMyBatis.guardarValoracionTriagePediatrico(formato);

			return new RespuestaGenerica(OK, msjOK, "exito", formato);
		} catch (Exception e){
			return new RespuestaGenerica(0, e.getMessage());
		}
	}

	@Override
	public RespuestaGenerica guardaTomaGlasgow(AtencionViolenciaLesionDTO dto) {
		try{
			EscalaGlasgowDTO formato = new EscalaGlasgowDTO();
			formato.setEventoId(dto.getEventoId());
			formato.setHospitalId(dto.getHospitalId());
			formato.setPacienteId(dto.getPacienteId());
			formato.setEpisodioId(dto.getEpisodioId());
			formato.setDatos(dto.getDatos());
			formato.setFirma(dto.getFirma());
			formato.setCondiciones(dto.getCondiciones());
			formato.setTsCreacion(new Timestamp(new Date().getTime()));
			formato.setUsCreacion(SecurityContextHolder.getContext().getAuthentication().getName());
				return new RespuestaGenerica(OK, msjOK, "exito", appTriageDAOMyBatis.guardarEscalaGlasgow(formato));
		} catch (Exception e){
			return new RespuestaGenerica(0, e.getMessage());
		}
	}

	@Override
	public RespuestaGenerica imprimirValoracionTriagePediatrico(Integer formValoracionTriagePediatrico) {
		try{
			ObjectMapper mapper = new ObjectMapper();
			ValoracionTriagePediatricoDTO formato = appTriageDAOMyBatis.obtenerValoracionTriagePediatrico(formValoracionTriagePediatrico);
			// datos must be a JSON object; its top-level keys become the map entries read further
			// down.
			Map<String, Object> lista = mapper.readValue(formato.getDatos(), new TypeReference<Map<String, Object>>() {});
			// The event, not the form, supplies the hospital and patient ids for every lookup
			// below.
			PacEventoDTO pacEvento = facturacionDAOMyBatis.obtenerPacEvento(Integer.parseInt(formato.getEventoId()));
			List<Map<String, Object>> evento = formHistoriaClinicaDAO.obtenerEventoNE(Integer.parseInt(formato.getEventoId()));
			Map hospital = formatosDAO.obtenerInfoHospital(pacEvento.getHospitalId());
			List imagen = new ArrayList();
			imagen.add(formatosDAO.obtenerImagen(pacEvento.getHospitalId()));
			List<PacSpssDTO> spss = pacSpssDAO.obtenerSpssXPaciente(pacEvento.getPacienteId());
			List<PacProgramaDTO> afiliacion = pacProgramaDAO.obtenerProgramaXPaciente(pacEvento.getPacienteId());
			Map contactoPacResumen = resumenClinicoDAO.obtenerContactoPaciente(pacEvento.getPacienteId());

			AgenteCorreoDTO dto1 = new AgenteCorreoDTO();
			AgenteTelefonoDTO dtos = new AgenteTelefonoDTO();
			AgenteDireccionDTO dto = new AgenteDireccionDTO();
			dto1.setAgenteId(pacEvento.getPacienteId());
			dtos.setAgenteId(pacEvento.getPacienteId());
			dto.setAgenteId(pacEvento.getPacienteId());

			// Emails and phones are both looked up by the patient id with agent type 2, through
			// the personnel DAO.
			dto1.setCatTipoAgente(new CatTipoAgenteDTO(2));
			List<CorreoDTO> correos = profesionalDAO.listaCorreo(dto1);
			dtos.setCatTipoAgente(new CatTipoAgenteDTO(2));
			List<TelefonoDTO> telefonos = profesionalDAO.listaTelefono(dtos);

			// Addresses are fetched twice, once per address type, and kept under the separate keys
			// direccionNormal and direccionOtra.
			List<DireccionDTO> direccionNormal = pacienteDAO.listaDireccionByIdPaciente(dto, "Normal");
			List<DireccionDTO> direccionOtra = pacienteDAO.listaDireccionByIdPaciente(dto, "Otra");

			// A TreeMap keeps the output keys in alphabetical order.
			Map<String,Object> nota = new TreeMap<>();
			Map<String,Object> hoja = new TreeMap<>();
			// This "hospital" entry is later replaced by the obtenerInfoHospital map, because a
			// second put on the same key overwrites the first. The final value is the later one.
			nota.put("hospital", this.reportesDAO.obtenerDatosHospital(Integer.parseInt(formato.getHospitalId())));

			// The creator's username, stored on the form, is mapped to an agent id. That id drives
			// both certificate entries, which receive the same query result, and the name lookup.
			int idPersonal = this.profesionalRolDAO.obtenerXUsername(formato.getUsCreacion()).getAgenteId();
			nota.put("cedulas", this.UsuarioDAO.obtenerCedulasEscolaridad(idPersonal));
			nota.put("cedulasUsuarioRegistro", this.UsuarioDAO.obtenerCedulasEscolaridad(idPersonal));
			nota.put("personalId",idPersonal);
			AdmPersonalDTO prof = this.appTriageDAOMyBatis.obtenerPersonal(idPersonal);
			// Display name is "paterno materno, nombre", or "paterno, nombre" when materno is
			// null. For example, parts A, B, C give "A B, C", and with B null the result is "A,
			// C".
			nota.put("nombreUsuarioRegistro", prof.getMaterno() != null ? prof.getPaterno() + " " + prof.getMaterno() + ", " + prof.getNombre() : prof.getPaterno() + ", " + prof.getNombre());

			nota.put("notaValoracionId",formato.getFormatoId());
			nota.put("paciente",this.reportesDAO.obtenerDatosPaciente(pacEvento.getPacienteId()));
			// Copies a fixed set of keys from the parsed form. A key absent from the JSON is
			// stored as a null value, which TreeMap accepts.
			nota.put("PAS", lista.get("PAS"));
			nota.put("PAD", lista.get("PAD"));
			nota.put("FC",lista.get("FC"));
			nota.put("FR",lista.get("FR"));
			nota.put("TA",lista.get("TA"));
			nota.put("GC",lista.get("GC"));
			nota.put("SO",lista.get("SO"));
			nota.put("nivelTriage",lista.get("nivelTriage"));

			nota.put("HHseleccionado",lista.get("HHseleccionado"));
			nota.put("triagedescripcion",lista.get("triagedescripcion"));
			nota.put("HHdescripcion",lista.get("HHdescripcion"));
			nota.put("puntos",lista.get("puntos"));
			nota.put("datosUV", lista.get("datosUV"));


			nota.put("fechaApertura", pacEvento.getFechaApertura());
			nota.put("fechaCierre", pacEvento.getFechaCierre());
			nota.put("noEvento", pacEvento.getNoEvento());

			// A form counts as annulled when it has a deletion user. It then gets that user's name
			// and estatus 0; otherwise it gets "N/A" and estatus 1.
			if(formato.getUsEliminacion() != null){
				AdmPersonalDTO profElim = this.appTriageDAOMyBatis.obtenerPersonal(this.profesionalRolDAO.obtenerXUsername(formato.getUsEliminacion()).getAgenteId());
				nota.put("nombreUsuarioAnulacion", profElim.getMaterno() != null ? profElim.getPaterno() + " " + profElim.getMaterno() + ", " + profElim.getNombre() : profElim.getPaterno() + ", " + profElim.getNombre());
				nota.put("estatus", 0);
			}else{
				nota.put("nombreUsuarioAnulacion", "N/A");
				nota.put("estatus", 1);
			}


			nota.put("correos", correos);
			nota.put("telefonos", telefonos);
			// getCatTipoEventoDTO() must be non-null on the event here.
			nota.put("tipoEventoId", pacEvento.getCatTipoEventoDTO().getTipoEventoId());
			nota.put("tipoEvento", pacEvento.getCatTipoEventoDTO().getNombre());
			nota.put("hospital", hospital);
			nota.put("datosContactoPaciente", contactoPacResumen);
			nota.put("spss", spss);
			nota.put("evento", evento);
			nota.put("afiliacion", afiliacion);
			nota.put("direccionNormal",direccionNormal);
			nota.put("direccionOtra",direccionOtra);
			nota.put("fechaRegistro",formato.getTsCreacion());
			// fechaIngreso is the event opening date converted to a Timestamp, so fechaApertura
			// must be non-null at this point.
			nota.put("fechaIngreso",new Timestamp((pacEvento.getFechaApertura()).getTime()));
			nota.put("fechaAnulacion",formato.getTsEliminacion());


			hoja.put("notaValoracionUrgencias",nota);
			// The client reads the map under "notaEvolucionDataToPrint"; nota is returned
			// directly.
			return new RespuestaGenerica(OK, msjOK, "notaEvolucionDataToPrint", nota);
		} catch (IOException e) {
			return new RespuestaGenerica(0, e.getMessage());
		}
	}

	@Override
	public RespuestaGenerica imprimirEscalaGlasgow(Integer formEscalaGlasgow) {
		try{
			ObjectMapper mapper = new ObjectMapper();
			EscalaGlasgowDTO formato = appTriageDAOMyBatis.obtenerEscalaGlasgow(formEscalaGlasgow);
			// As in the assessment print, a datos string that is not a JSON object ends the call
			// with status 0.
			Map<String, Object> lista = mapper.readValue(formato.getDatos(), new TypeReference<Map<String, Object>>() {});
			PacEventoDTO pacEvento = facturacionDAOMyBatis.obtenerPacEvento(Integer.parseInt(formato.getEventoId()));
			List<Map<String, Object>> evento = formHistoriaClinicaDAO.obtenerEventoNE(Integer.parseInt(formato.getEventoId()));
			Map hospital = formatosDAO.obtenerInfoHospital(pacEvento.getHospitalId());
			List imagen = new ArrayList();
			imagen.add(formatosDAO.obtenerImagen(pacEvento.getHospitalId()));
			List<PacSpssDTO> spss = pacSpssDAO.obtenerSpssXPaciente(pacEvento.getPacienteId());
			List<PacProgramaDTO> afiliacion = pacProgramaDAO.obtenerProgramaXPaciente(pacEvento.getPacienteId());
			Map contactoPacResumen = resumenClinicoDAO.obtenerContactoPaciente(pacEvento.getPacienteId());

			AgenteCorreoDTO dto1 = new AgenteCorreoDTO();
			AgenteTelefonoDTO dtos = new AgenteTelefonoDTO();
			AgenteDireccionDTO dto = new AgenteDireccionDTO();
			dto1.setAgenteId(pacEvento.getPacienteId());
			dtos.setAgenteId(pacEvento.getPacienteId());
			dto.setAgenteId(pacEvento.getPacienteId());

			dto1.setCatTipoAgente(new CatTipoAgenteDTO(2));
			List<CorreoDTO> correos = profesionalDAO.listaCorreo(dto1);
			dtos.setCatTipoAgente(new CatTipoAgenteDTO(2));
			List<TelefonoDTO> telefonos = profesionalDAO.listaTelefono(dtos);

			List<DireccionDTO> direccionNormal = pacienteDAO.listaDireccionByIdPaciente(dto, "Normal");
			List<DireccionDTO> direccionOtra = pacienteDAO.listaDireccionByIdPaciente(dto, "Otra");

			Map<String,Object> nota = new TreeMap<>();
			Map<String,Object> hoja = new TreeMap<>();
			// Overwritten later by the obtenerInfoHospital map under the same key.
			nota.put("hospital", this.reportesDAO.obtenerDatosHospital(Integer.parseInt(formato.getHospitalId())));

			int idPersonal = this.profesionalRolDAO.obtenerXUsername(formato.getUsCreacion()).getAgenteId();
			nota.put("cedulas", this.UsuarioDAO.obtenerCedulasEscolaridad(idPersonal));
			nota.put("cedulasUsuarioRegistro", this.UsuarioDAO.obtenerCedulasEscolaridad(idPersonal));
			nota.put("personalId",idPersonal);
			// The creator's name comes from the billing DAO's specialty lookup here, not from
			// appTriageDAOMyBatis.obtenerPersonal as in the assessment print.
			AdmPersonalDTO prof = this.facturacionDAOMyBatis.obtenerProfSaludEspecialidadById(idPersonal);
			nota.put("nombreUsuarioRegistro", prof.getMaterno() != null ? prof.getPaterno() + " " + prof.getMaterno() + ", " + prof.getNombre() : prof.getPaterno() + ", " + prof.getNombre());

			nota.put("notaValoracionId",formato.getFormatoId());
			nota.put("paciente",this.reportesDAO.obtenerDatosPaciente(pacEvento.getPacienteId()));
			nota.put("datosUV", lista.get("datosUV"));
			nota.put("puntos",lista.get("puntos"));
			// One key per answer option: four for eyes, six for motor and five for verbal. Any
			// option missing from the stored JSON is placed as null.
			nota.put("checkOjos",lista.get("checkOjos"));
			nota.put("checkOjos1",lista.get("checkOjos1"));
			nota.put("checkOjos2",lista.get("checkOjos2"));
			nota.put("checkOjos3",lista.get("checkOjos3"));
			nota.put("checkmotora",lista.get("checkmotora"));
			nota.put("checkmotora1",lista.get("checkmotora1"));
			nota.put("checkmotora2",lista.get("checkmotora2"));
			nota.put("checkmotora3",lista.get("checkmotora3"));
			nota.put("checkmotora4",lista.get("checkmotora4"));
			nota.put("checkmotora5",lista.get("checkmotora5"));
			nota.put("checkverbal",lista.get("checkverbal"));
			nota.put("checkverbal1",lista.get("checkverbal1"));
			nota.put("checkverbal2",lista.get("checkverbal2"));
			nota.put("checkverbal3",lista.get("checkverbal3"));
			nota.put("checkverbal4",lista.get("checkverbal4"));
			nota.put("diagnostico",lista.get("diagnostico"));
			nota.put("fechaApertura", pacEvento.getFechaApertura());
			nota.put("fechaCierre", pacEvento.getFechaCierre());
			nota.put("noEvento", pacEvento.getNoEvento());

			// Same annulment rule as the assessment print: a deletion user means estatus 0 plus a
			// resolved name; otherwise "N/A" and estatus 1.
			if(formato.getUsEliminacion() != null){
				AdmPersonalDTO profElim = this.facturacionDAOMyBatis.obtenerProfSaludEspecialidadById(this.profesionalRolDAO.obtenerXUsername(formato.getUsEliminacion()).getAgenteId());
				nota.put("nombreUsuarioAnulacion", profElim.getMaterno() != null ? profElim.getPaterno() + " " + profElim.getMaterno() + ", " + profElim.getNombre() : profElim.getPaterno() + ", " + profElim.getNombre());
				nota.put("estatus", 0);
			}else{
				nota.put("nombreUsuarioAnulacion", "N/A");
				nota.put("estatus", 1);
			}

			nota.put("correos", correos);
			nota.put("telefonos", telefonos);
			nota.put("tipoEventoId", pacEvento.getCatTipoEventoDTO().getTipoEventoId());
			nota.put("tipoEvento", pacEvento.getCatTipoEventoDTO().getNombre());
			nota.put("hospital", hospital);
			nota.put("datosContactoPaciente", contactoPacResumen);
			nota.put("spss", spss);
			nota.put("evento", evento);
			nota.put("afiliacion", afiliacion);
			nota.put("direccionNormal",direccionNormal);
			nota.put("direccionOtra",direccionOtra);
			nota.put("fechaRegistro",formato.getTsCreacion());
			// fechaApertura must be non-null, as in the assessment print.
			nota.put("fechaIngreso",new Timestamp((pacEvento.getFechaApertura()).getTime()));
			nota.put("fechaAnulacion",formato.getTsEliminacion());


			hoja.put("notaValoracionUrgencias",nota);
			// Returned under "escalaGlasgowDataToPrint", the key the Glasgow print view reads.
			return new RespuestaGenerica(OK, msjOK, "escalaGlasgowDataToPrint", nota);
		} catch (IOException e) {
			return new RespuestaGenerica(0, e.getMessage());
		}
	}
}
