/*
 * Saves, voids, lists and prepares print data for pediatric emergency discharge sheets.
 * guardarHojaEgreso builds a JSON document from the request data and several lookups, including
 * the consultation summary from obtenerConsulta, and inserts it. The two void methods load a
 * stored sheet, stamp it with the current user, time and a clarifying note, and update it.
 * obtenerHojaEgresoPDF parses the stored JSON back and merges it with fresh patient, hospital and
 * contact lookups into one map for printing. The save, void and print methods catch any exception
 * and return an ERROR response carrying its message.
 */
package com.talvemex.his.mdb.ECE.services.impl;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.talvemex.his.mdb.Core.dao.FormHistoriaClinicaDAO;
import com.talvemex.his.mdb.Core.dao.ReportesDAO;
import com.talvemex.his.mdb.ECE.dao.FormatosDAO;
import com.talvemex.his.mdb.ECE.dao.HojaEgresoURGPediatricasDAO;
import com.talvemex.his.mdb.ECE.dto.AtencionViolenciaLesionDTO;
import com.talvemex.his.mdb.ECE.dto.FormHEgresoDTO;
import com.talvemex.his.mdb.ECE.dto.FormHojaEgresoDTO;
import com.talvemex.his.mdb.ECE.dto.FormHojaEgresoUrgenciasPediatricasDTO;
import com.talvemex.his.mdb.ECE.services.HojaEgresoUrgenciasPediatricasService;
import com.talvemex.his.mdb.ECE.services.NotasDeEvolucionService;
import com.talvemex.his.mdb.dao.UsuarioDAO;
import com.talvemex.his.mdb.dao.adm.PacAfiliacionDAO;
import com.talvemex.his.mdb.dao.adm.PacSpssDAO;
import com.talvemex.his.mdb.dao.adm.PacienteDAO;
import com.talvemex.his.mdb.dao.adm.PersonalDAO;
import com.talvemex.his.mdb.dao.adm.ProfesionalRolDAO;
import com.talvemex.his.mdb.dao.mybatis.ECE.HojaEgresoDAOMyBatis;
import com.talvemex.his.mdb.dao.mybatis.ECE.HojaEgresoURGPediatricasDAOMyBatis;
import com.talvemex.his.mdb.dao.mybatis.FAC.FacturacionDAOMyBatis;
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
import com.talvemex.his.mdb.dto.formatos.ConsultaDTO;
import com.talvemex.his.mdb.intercambio.dao.ResumenClinicoDAO;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.annotation.Resource;

import org.jose4j.json.internal.json_simple.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("hojaEgresoUrgenciasPediatricasService")
@Transactional
public class HojaEgresoUrgenciasPediatricasServiceImpl implements HojaEgresoUrgenciasPediatricasService{
	private static final Logger logger = LoggerFactory.getLogger(HojaEgresoUrgenciasPediatricasServiceImpl.class);	
	/**
	 * Status codes are read from EstatusResponse once per instance. msjOK is the success text used
	 * by most responses.
	 */
	private int OK=EstatusResponse.OK.getEstatus();
	private int ERROR=EstatusResponse.ERROR.getEstatus();	
	private String msjOK="Servicio ejecutado correctamente";
	
	@Resource
	private HojaEgresoURGPediatricasDAO hojaEgresoURGPediatricasDAO;
	@Resource
	private ReportesDAO reportesDAO;
	@Resource
	private UsuarioDAO userdao;
	@Resource
	private ProfesionalRolDAO profesionalRolDAO;
	@Resource
	private FormHistoriaClinicaDAO formHistoriaClinicaDAO;
	
	@Resource
	private FormatosDAO formatosDAO;
	@Resource
	private PacAfiliacionDAO pacAfiliacionDAO;

	@Resource
	private ResumenClinicoDAO resumenClinicoDAO;
	@Resource
	private PersonalDAO profesionalDAO;
	@Resource
	private PacSpssDAO pacSpssDAO;
	@Resource
	private PacienteDAO pacienteDAO;
	@Resource
	private NotasDeEvolucionService notasDeEvolucionService;
	
	 @Autowired
	 HojaEgresoDAOMyBatis hojaEgresoDAOMyBatis;
	 
	 @Autowired
	 FacturacionDAOMyBatis facturacionDAOMyBatis;

		@Autowired
		HojaEgresoURGPediatricasDAOMyBatis hojaEgresoURGPediatricasDAOMyBatis;
	
	/**
	 * Saves a new sheet. It resolves the registering professional from the authenticated username
	 * and the treating professional from the event's personalId. It adds their names, vitals,
	 * patient, hospital, credentials and consultation data, serializes everything, and lets the
	 * evolution-notes service append to it. A failure in any lookup, such as an unknown event id,
	 * returns an ERROR response with the exception message.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public RespuestaGenerica guardarHojaEgreso(FormHEgresoDTO dto) {
		try {
			//obtiene la informacion de consulta medica para agregarla al formato
			PacEventoDTO evento=hojaEgresoDAOMyBatis.obtenerPacEvento(Integer.valueOf(dto.getEventoId()));
			ConsultaDTO consultaDTO = new ConsultaDTO();
			consultaDTO.setEventoId(evento.getEventoId());
			// The registering professional is always the logged-in user, never the event's
			// professional. If the username has no role record, the call throws and the catch
			// below handles it.
			Integer profRegistroId=profesionalRolDAO.obtenerXUsername(SecurityContextHolder.getContext().getAuthentication().getName()).getAgenteId();
			AdmPersonalDTO registro= hojaEgresoDAOMyBatis.obtenerProfSaludEspecialidadById(profRegistroId);
			// Builds a display name as "Paterno Materno, Nombre". For example, "Lopez", "Diaz",
			// "Ana" gives "Lopez Diaz, Ana", and with a null materno it gives "Lopez, Ana".
			String nombreRegistro=registro.getPaterno();
			if(registro.getMaterno()!=null)
				nombreRegistro+=" "+registro.getMaterno();
			nombreRegistro+=", "+ registro.getNombre();
			
			// The treating professional comes from the event itself, so the two names can differ.
			AdmPersonalDTO tratante= hojaEgresoDAOMyBatis.obtenerProfSaludEspecialidadById(evento.getPersonalId());
			String nombreTratante=tratante.getPaterno();
			if(tratante.getMaterno()!=null)
				nombreTratante+=" "+tratante.getMaterno();
			nombreTratante+=", "+ tratante.getNombre();
			
			Map<String, Object> mapa = dto.getDatos();
			mapa.put("usuarioRegistro", nombreRegistro);
			mapa.put("usuarioTratante", nombreTratante);
			mapa.put("signosVitales", pacienteDAO.obtenerJsonUltimaTomaSVMyBatis(evento.getEventoId()));
			mapa.put("paciente", pacienteDAO.obtenerJsonPacienteMyBatis(evento.getEventoId().intValue()));
			Map<String,Object> datos=new TreeMap<String, Object>();			
			datos.put("hojaEgresoPDF", mapa);
			datos.put("hospital", reportesDAO.obtenerDatosHospital(evento.getHospitalId()));
			datos.put("cedulasTratante", userdao.obtenerCedulasEscolaridad(evento.getPersonalId()));
			datos.put("cedulasGenero", userdao.obtenerCedulasEscolaridad(profRegistroId));
			datos.put("usuarioRegistroId", profRegistroId);
			// Runs the consultation queries for this event and keeps only the "consulta" map from
			// that response.
			datos.put("consulta", obtenerConsulta(consultaDTO).getInformacion().get("consulta"));

			// The attention hour is passed as text, so a null hour becomes the string "null". The
			// returned string, not the local JSON, is what gets stored.
			String datosTmp=notasDeEvolucionService.anexaInformacionDatos(evento.getPacienteId(), String.valueOf(dto.getHoraAtencion()), new JSONObject(datos).toJSONString());
			FormHojaEgresoUrgenciasPediatricasDTO formato=new FormHojaEgresoUrgenciasPediatricasDTO();
			formato.setEventoId(String.valueOf(dto.getEventoId()));
			formato.setHospitalId(String.valueOf(evento.getHospitalId()));
			formato.setPacienteId(String.valueOf(evento.getPacienteId()));
			formato.setEpisodioId(String.valueOf(evento.getEpisodioId()));
			formato.setDatos(datosTmp);
			formato.setTsCreacion(new Timestamp(new java.util.Date().getTime()));
			formato.setUsCreacion((String) SecurityContextHolder.getContext().getAuthentication().getName());
			// The response carries the insert's return value under the key "exito".
			return new RespuestaGenerica(this.OK, this.msjOK,"exito",hojaEgresoURGPediatricasDAOMyBatis.guardarEntityFormHojaEgresoUrgenciasPediatricas(formato));		
		}catch (Exception e) {
			return new RespuestaGenerica(this.ERROR, e.getMessage());
		}
		
	}
	
	/**
	 * Voids a sheet instead of deleting it by filling the note, reason, user and timestamp fields.
	 * The sheet must exist and the clarifying note must be non-null and non-empty; an empty string
	 * is rejected.
	 */
	@Override
	public RespuestaGenerica anularHojaEgreso(FormHEgresoDTO dto) {
		try {
			FormHojaEgresoUrgenciasPediatricasDTO formato=hojaEgresoURGPediatricasDAOMyBatis.obtenerEntityFormHojaEgresoUrgenciasPediatricas(dto.getFormatoId());
			if(formato==null)
				throw new RuntimeException("El formato solicitado no existe.");
			if(dto.getNotaAclaratoria()==null || dto.getNotaAclaratoria().length()==0)
				throw new RuntimeException("La nota aclaratoria es obligatoria.");
			formato.setNotaAclaratoria(dto.getNotaAclaratoria());
			formato.setMotivoAnulacionId(dto.getMotivoAnulacionId());
			formato.setUsEliminacion((String) SecurityContextHolder.getContext().getAuthentication().getName());
			formato.setTsEliminacion(new Timestamp(new java.util.Date().getTime()));
			return new RespuestaGenerica(this.OK, this.msjOK,"exito", hojaEgresoURGPediatricasDAOMyBatis.actualizarEntityFormHojaEgresoUrgenciasPediatricasAnular(formato));
		} catch (Exception e) {
			return new RespuestaGenerica(this.ERROR, e.getMessage());
		}
	}
	
	
	 /**
	  * Same void flow, but for reversing a medical discharge. It uses a fixed clarifying note, so
	  * no note is required from the caller. It returns the updated sheet object instead of the DAO
	  * result.
	  */
	 @Override
	 public RespuestaGenerica anularHEgresoAltaMedica(FormHEgresoDTO dto) {
			try {
				FormHojaEgresoUrgenciasPediatricasDTO formato=hojaEgresoURGPediatricasDAOMyBatis.obtenerEntityFormHojaEgresoUrgenciasPediatricas(dto.getFormatoId());
				if(formato==null)
					throw new RuntimeException("El formato solicitado no existe.");
				formato.setNotaAclaratoria("Reverso de alta m\u00e9dica");
				formato.setMotivoAnulacionId(dto.getMotivoAnulacionId());
				formato.setUsEliminacion((String) SecurityContextHolder.getContext().getAuthentication().getName());

				formato.setTsEliminacion(new Timestamp(new java.util.Date().getTime()));
				hojaEgresoURGPediatricasDAOMyBatis.actualizarEntityFormHojaEgresoUrgenciasPediatricasAnular(formato);
				return new RespuestaGenerica(this.OK, this.msjOK,"exito",  formato);
			} catch (Exception e) {
				return new RespuestaGenerica(this.ERROR, e.getMessage());
			}
		}
	
	
/**
 * Has no try/catch, so DAO exceptions propagate to the caller instead of becoming an ERROR
 * response.
 */
@Override
public RespuestaGenerica obtenerHojaEgreso(FormHojaEgresoDTO dto) {
	return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente","listaHojaEgreso", hojaEgresoURGPediatricasDAO.obtenerHojaEgreso(dto));
}

/**
 * Rebuilds the print data for one stored sheet. The stored JSON supplies the sheet, consultation,
 * attention hour and address fields. Everything else is looked up again at print time, so patient
 * contact data reflects current records rather than the save-time values.
 */
@Override
@SuppressWarnings("unchecked")
public RespuestaGenerica obtenerHojaEgresoPDF(Integer formatoId) {
	try			{									
		ObjectMapper mapper = new ObjectMapper();
		FormHojaEgresoUrgenciasPediatricasDTO formato=hojaEgresoURGPediatricasDAOMyBatis.obtenerEntityFormHojaEgresoUrgenciasPediatricas(formatoId);
		// The stored datos must be a JSON object. Keys read from it later return null when they
		// are absent.
		Map<String, Object> lista= mapper.readValue(formato.getDatos(), new TypeReference<Map<String, Object>>(){});
		
		//obtiene el usuario registrado que corresponde a la especialidad del evento
		PacEventoDTO pacEvento = facturacionDAOMyBatis.obtenerPacEvento(Integer.parseInt(formato.getEventoId()));
		Map<String,Object> datosU=new HashMap<String, Object>();
		List<AtencionViolenciaLesionDTO> atencionViolenciaLesionDTO = null;
		Integer especialidad = null;
		AtencionViolenciaLesionDTO dto2 = new AtencionViolenciaLesionDTO();
		// The first branch filters registered users by the current user's professional id. The
		// other branch filters by the event's specialty instead.
		if (dto2.getEventoId()==null) {
			especialidad=pacEvento.getServEspecialidadId();
			dto2.setProfesionalId(profesionalRolDAO.obtenerXUsername(SecurityContextHolder.getContext().getAuthentication().getName()).getAgenteId());
			atencionViolenciaLesionDTO = formatosDAO.obtenerUsuarioRegistrado(dto2);
		}else {
			especialidad=pacEvento.getServEspecialidadId();
			dto2.setEspecialidadId(pacEvento.getServEspecialidadId());
			atencionViolenciaLesionDTO = formatosDAO.obtenerUsuarioRegistrado(dto2);
		}

		// Keeps the entry whose specialty matches the event's. If several match, the last one wins
		// because put overwrites. If none match, datosU stays empty. A null specialty throws here
		// and ends in an ERROR response.
		for (AtencionViolenciaLesionDTO at : atencionViolenciaLesionDTO) {
			if (especialidad.equals(at.getEspecialidadId())) {
				datosU.put("infoUser", at);
				datosU.put("especialidad", especialidad);
			}
		}
		//obtiene el evento
		List<Map<String,Object>> evento = formHistoriaClinicaDAO.obtenerEventoNE(Integer.parseInt(formato.getEventoId()));
		Map hospital = formatosDAO.obtenerInfoHospital(pacEvento.getHospitalId());
		List imagen = new ArrayList();
		imagen.add(formatosDAO.obtenerImagen(pacEvento.getHospitalId()));
		
		//Consultas del paciente
		List<PacSpssDTO> spss = pacSpssDAO.obtenerSpssXPaciente(pacEvento.getPacienteId());
		List<PacAfiliacionDTO> afiliacion = pacAfiliacionDAO.obtenerAfiliacionXPaciente(pacEvento.getPacienteId());
		Map contactoPacResumen = resumenClinicoDAO.obtenerContactoPaciente(pacEvento.getPacienteId());
		AgenteCorreoDTO dto1=new AgenteCorreoDTO();
		AgenteTelefonoDTO dtos=new AgenteTelefonoDTO();
		// Correos and telefonos are looked up with the patient id as agent id, and both use the
		// same agent type.
		dto1.setAgenteId(pacEvento.getPacienteId());
		dtos.setAgenteId(pacEvento.getPacienteId());
		dto1.setCatTipoAgente(new CatTipoAgenteDTO(2));
		List<CorreoDTO> correos=profesionalDAO.listaCorreo(dto1);
		dtos.setCatTipoAgente(new CatTipoAgenteDTO(2));
		List<TelefonoDTO> telefonos=profesionalDAO.listaTelefono(dtos);
		Map direccionNormal = pacienteDAO.listarDireccionesPDF(pacEvento.getPacienteId(),"Normal");
		Map direccionOtra = pacienteDAO.listarDireccionesPDF(pacEvento.getPacienteId(),"Otra");
		Map<String,Object> nota= new TreeMap<String,Object>();// creamos el mapa para crear el json y generar el PDF
		nota.put("hospital",reportesDAO.obtenerDatosHospital(Integer.parseInt(formato.getHospitalId())));
		// The registering professional comes from the sheet's creating username, not from the
		// current user. Both credential keys therefore receive the same data.
		int idPersonal=profesionalRolDAO.obtenerXUsername(formato.getUsCreacion()).getAgenteId();
		nota.put("cedulas",userdao.obtenerCedulasEscolaridad(idPersonal));
		nota.put("cedulasUsuarioRegistro",userdao.obtenerCedulasEscolaridad(idPersonal));
		nota.put("personalId",idPersonal);
		AdmPersonalDTO prof= hojaEgresoDAOMyBatis.obtenerProfSaludEspecialidadById(idPersonal);
		// Uses the same "Paterno Materno, Nombre" format as the save path.
		nota.put("nombreUsuarioRegistro", prof.getMaterno()!=null?prof.getPaterno()+" "+prof.getMaterno()+", "+prof.getNombre():prof.getPaterno()+", "+prof.getNombre());
		nota.put("hojaEgresoId",formato.getFormatoId());
		nota.put("paciente",reportesDAO.obtenerDatosPaciente(pacEvento.getPacienteId()));
		nota.put("hojaEgreso",lista.get("hojaEgresoPDF"));
		nota.put("horaAtencion",lista.get("horaAtencion"));
		nota.put("datosU", datosU);
		nota.put("consulta",lista.get("consulta"));


		// A non-null eliminating user marks the sheet as voided (estatus 0) and names who voided
		// it. Otherwise estatus is 1 and the name is "N/A".
		if (formato.getUsEliminacion()!=null) {
			AdmPersonalDTO profElim=hojaEgresoDAOMyBatis.obtenerProfSaludEspecialidadById(profesionalRolDAO.obtenerXUsername(formato.getUsEliminacion()).getAgenteId());
			nota.put("nombreUsuarioAnulacion",  profElim.getMaterno()!=null?profElim.getPaterno()+" "+profElim.getMaterno()+", "+profElim.getNombre():profElim.getPaterno()+", "+profElim.getNombre());
			nota.put("estatus",0);//0 anulado
		}else {
			nota.put("nombreUsuarioAnulacion","N/A");
			nota.put("estatus",1);//1 activo
		}
		nota.put("correos", correos);
		nota.put("telefonos", telefonos);
		nota.put("tipoEventoId", pacEvento.getCatTipoEventoDTO().getTipoEventoId());
		nota.put("tipoEvento", pacEvento.getCatTipoEventoDTO().getNombre());
		// Replaces the "hospital" entry put earlier from reportesDAO, so the output carries the
		// formatosDAO map.
		nota.put("hospital",hospital);
		nota.put("datosContactoPaciente",contactoPacResumen);
		nota.put("spss", spss);
		nota.put("evento", evento);
		nota.put("afiliacion", afiliacion);
		nota.put("direccionNormal", direccionNormal);
		nota.put("direccionOtra", direccionOtra);
		nota.put("fechaRegistro",formato.getTsCreacion());
		// A null opening date on the event throws here and ends in an ERROR response.
		nota.put("fechaIngreso",new Timestamp(pacEvento.getFechaApertura().getTime()));
		nota.put("fechaAnulacion",formato.getTsEliminacion());
		nota.put("direccion", lista.get("direccion"));

		// The print map is returned under the key "HEDataToPrint".
		return new RespuestaGenerica(this.OK, this.msjOK, "HEDataToPrint", nota);
	}catch (Exception e) {
		return new RespuestaGenerica(ERROR, e.getMessage());
	}
 }

/**
 * Collects the consultation summary for one event: the principal data, causes of death, clinical
 * requests, procedures and prescriptions. All five queries use the same dto. Event type 6 maps to
 * query type 1 and type 3 maps to type 2. Any other type leaves the caller's tipoEvento unchanged,
 * which for a fresh ConsultaDTO from guardarHojaEgreso is its default value.
 */
@Override
public RespuestaGenerica obtenerConsulta(ConsultaDTO dto) {
	Map<String, Object> consulta = new HashMap<String, Object>();
	
	PacEventoDTO evento=hojaEgresoDAOMyBatis.obtenerPacEvento(dto.getEventoId());
	// traduce el tipo de evento al tipo usado en las consultas
	if(evento.getTipoEventoId().equals(6)) {
		dto.setTipoEvento(1);
	}else if(evento.getTipoEventoId().equals(3)) {
		dto.setTipoEvento(2);
	}
	//Principal
	List<Map<String,Object>> principal = hojaEgresoURGPediatricasDAO.obtenerPrincipal(dto);
	//Causas Muerte
	List<Map<String,Object>> causasMuerte = hojaEgresoURGPediatricasDAO.causasMuerte(dto);
	//Peticiones Clinicas 
	List<Map<String,Object>> peticionesC = hojaEgresoURGPediatricasDAO.peticionesC(dto);
	//Procedimientos 
	List<Map<String,Object>> procedimientos = hojaEgresoURGPediatricasDAO.procedimientos(dto);
	//Recetas 
	List<Map<String,Object>> recetas = hojaEgresoURGPediatricasDAO.recetas(dto);

	consulta.put("principal",principal);
	consulta.put("causasMuerte",causasMuerte);
	consulta.put("peticionesC",peticionesC);
	consulta.put("procedimientos",procedimientos);
	consulta.put("recetas",recetas);
	return new RespuestaGenerica(this.OK, this.msjOK,"consulta", consulta);
	
}
}
