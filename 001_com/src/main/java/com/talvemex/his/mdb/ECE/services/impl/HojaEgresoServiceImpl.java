/*
 * Builds, stores, annuls and reads back discharge-sheet records for a patient event, as a
 * transactional Spring service that answers every call with a RespuestaGenerica status envelope.
 * The three save methods share one flow. Each loads the event, turns the logged-in user and the
 * event's professional into "Paterno Materno, Nombre" strings, and merges these with vital signs,
 * patient JSON, hospital data, credentials and the obtenerConsulta result into one JSON string.
 * That string is then stored as one of three form types. The annul methods stamp the deleting user
 * and time on an existing record. The two read methods parse the stored JSON back, add contact,
 * address and coverage data for printing, and report estatus 0 once a record carries a deleting
 * user.
 */
package com.talvemex.his.mdb.ECE.services.impl;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.talvemex.his.mdb.Core.dao.FormHistoriaClinicaDAO;
import com.talvemex.his.mdb.Core.dao.ReportesDAO;
import com.talvemex.his.mdb.Core.dto.ListaContactosDTO;
import com.talvemex.his.mdb.ECE.dao.FormatosDAO;
import com.talvemex.his.mdb.ECE.dao.HojaEgresoDAO;
import com.talvemex.his.mdb.ECE.dto.AtencionViolenciaLesionDTO;
import com.talvemex.his.mdb.ECE.dto.FormHEgresoDTO;
import com.talvemex.his.mdb.ECE.dto.FormHojaEgresoDTO;
import com.talvemex.his.mdb.ECE.dto.FormHojaEgresoUrgenciasObstetricasDTO;
import com.talvemex.his.mdb.ECE.dto.FormHojaEgresosDTO;
import com.talvemex.his.mdb.ECE.dto.FormHojaEgresosHospDTO;
import com.talvemex.his.mdb.ECE.services.HojaEgresoService;
import com.talvemex.his.mdb.ECE.services.NotasDeEvolucionService;
import com.talvemex.his.mdb.dao.UsuarioDAO;
import com.talvemex.his.mdb.dao.adm.PacAfiliacionDAO;
import com.talvemex.his.mdb.dao.adm.PacSpssDAO;
import com.talvemex.his.mdb.dao.adm.PacienteDAO;
import com.talvemex.his.mdb.dao.adm.PersonalDAO;
import com.talvemex.his.mdb.dao.adm.ProfesionalRolDAO;
import com.talvemex.his.mdb.dao.mybatis.ECE.HojaEgresoDAOMyBatis;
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
import com.talvemex.his.mdb.dto.adm.PacPacienteDTO;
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

@Service("hojaEgresoService")
@Transactional
public class HojaEgresoServiceImpl implements HojaEgresoService {

    private static final Logger logger = LoggerFactory.getLogger(HojaEgresoServiceImpl.class);
    /**
     * Status codes are read from EstatusResponse when the service is built.
     */
    private int OK = EstatusResponse.OK.getEstatus();
    /**
     * Status value for failure responses. Every catch block below pairs it with the exception's
     * message.
     */
    private int ERROR = EstatusResponse.ERROR.getEstatus();
    /**
     * Success message shared by the responses built with OK. obtenerHojaEgreso uses its own
     * literal message instead.
     */
    private String msjOK = "Servicio ejecutado correctamente";

    @Resource
    private HojaEgresoDAO hojaEgresoDAO;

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

    /**
     * Handles the form entities (save, load, annul) and the staff lookups that build display
     * names. obtenerConsulta also reads the event through it.
     */
    @Autowired
    HojaEgresoDAOMyBatis hojaEgresoDAOMyBatis;

    /**
     * Source of the PacEventoDTO that the save and read methods start from.
     */
    @Autowired
    FacturacionDAOMyBatis facturacionDAOMyBatis;

    /**
     * Saves a general discharge sheet. It needs an authenticated user mapped to a professional
     * through profesionalRolDAO, an existing event with an episode, and a non-null datos map in
     * the DTO. If any lookup returns null, the resulting exception is caught and returned as an
     * ERROR response.
     */
    @Override
    public RespuestaGenerica guardarHojaEgreso(FormHEgresoDTO dto) {
        try {
            // The event supplies the hospital, patient, episode and professional ids used by
            // everything below. A missing event fails as soon as its id is read.
            PacEventoDTO evento = facturacionDAOMyBatis.obtenerPacEvento(Integer.valueOf(dto.getEventoId()));
            // Only the event id is set here. obtenerConsulta sets tipoEvento itself from the
            // event's type when that type is 6 or 3.
            ConsultaDTO consultaDTO = new ConsultaDTO();
            consultaDTO.setEventoId(evento.getEventoId());
            // Obtenemos el nombre del usuario que registra
            Integer profRegistroId = profesionalRolDAO.obtenerXUsername(SecurityContextHolder.getContext().getAuthentication().getName()).getAgenteId();
            AdmPersonalDTO registro = hojaEgresoDAOMyBatis.obtenerProfSaludEspecialidadById(profRegistroId);
            // The name is assembled as paterno, optional materno, then a comma and nombre. Paterno
            // P, materno M and nombre N give "P M, N"; with materno null the result is "P, N".
            String nombreRegistro = registro.getPaterno();
            if (registro.getMaterno() != null) nombreRegistro += " " + registro.getMaterno();
            nombreRegistro += ", " + registro.getNombre();

            // Obtenemos el nombre del usuario tratante
            AdmPersonalDTO tratante = hojaEgresoDAOMyBatis.obtenerProfSaludEspecialidadById(evento.getPersonalId());
            // Same name format, built for the event's personalId, so this professional can differ
            // from the registering user.
            String nombreTratante = tratante.getPaterno();
            if (tratante.getMaterno() != null) nombreTratante += " " + tratante.getMaterno();
            nombreTratante += ", " + tratante.getNombre();

            // Extraemos el mapa de datos del formato
            Map<String, Object> mapa = dto.getDatos();
            // These four entries go into the map returned by dto.getDatos() and overwrite any
            // same-named keys sent by the client. That map is nested under hojaEgresoPDF, and the
            // read methods later return it under hojaEgreso.
            mapa.put("usuarioRegistro", nombreRegistro);
            mapa.put("usuarioTratante", nombreTratante);
            // Vital signs and patient JSON are looked up by event id at save time and stored with
            // the record, so a later printout shows these saved values.
            mapa.put("signosVitales", pacienteDAO.obtenerJsonUltimaTomaSVMyBatis(evento.getEventoId()));
            mapa.put("paciente", pacienteDAO.obtenerJsonPacienteMyBatis(evento.getEventoId().intValue()));
            Map<String, Object> datos = new TreeMap<String, Object>();
            datos.put("hojaEgresoPDF", mapa);
            datos.put("hospital", reportesDAO.obtenerDatosHospital(evento.getHospitalId()));
            datos.put("cedulasTratante", userdao.obtenerCedulasEscolaridad(evento.getPersonalId()));
            // cedulasGenero holds the credentials of the registering user (profRegistroId), while
            // cedulasTratante holds those of the event's professional.
            datos.put("cedulasGenero", userdao.obtenerCedulasEscolaridad(profRegistroId));
            datos.put("usuarioRegistroId", profRegistroId);
            // Embeds the five clinical lists built by obtenerConsulta. Only the map under
            // "consulta" is kept from its response.
            datos.put("consulta", obtenerConsulta(consultaDTO).getInformacion().get("consulta"));
            // The outer map is serialized to JSON and passed, with the patient id and the
            // attention hour, to anexaInformacionDatos. The string it returns is what gets stored.
            // The read methods later look in it for horaAtencion, datosU and direccion, keys this
            // method does not add itself.
            String datosTmp = notasDeEvolucionService.anexaInformacionDatos(evento.getPacienteId(), String.valueOf(dto.getHoraAtencion()), new JSONObject(datos).toJSONString());

       
            // Creamos el formato de la hoja de egreso
            FormHojaEgresosDTO formato = new FormHojaEgresosDTO();
            // Ids are stored as strings. The read methods parse eventoId and hospitalId back with
            // Integer.parseInt, so these values must stay numeric.
            formato.setEventoId(String.valueOf(dto.getEventoId()));
            formato.setHospitalId(String.valueOf(evento.getHospitalId()));
            formato.setPacienteId(String.valueOf(evento.getPacienteId()));
            // The episode id comes from the event's nested episode object, so an event without one
            // fails on this line.
            formato.setEpisodioId(String.valueOf(evento.getPacEpisodioDTO().getEpisodioId()));
            formato.setDatos(datosTmp);
            // Creation time is the server clock at save. usCreacion keeps the username, which the
            // read methods map back to the registering professional.
            formato.setTsCreacion(new Timestamp(new Date().getTime()));
            formato.setUsCreacion(SecurityContextHolder.getContext().getAuthentication().getName());

            // The DAO's return value is passed to the caller unchanged under the key exito.
            return new RespuestaGenerica(OK, msjOK, "exito", hojaEgresoDAOMyBatis.guardarEntityFormHojaEgresos(formato));
        }  catch (Exception e) {
            // Any failure in the steps above, including null lookups, ends here as an ERROR
            // response carrying only the exception message.
            return new RespuestaGenerica(ERROR, e.getMessage());
        }
    }
    
    
    /**
     * Same flow as guardarHojaEgreso, but it stores a FormHojaEgresosHospDTO through
     * guardarEntityFormHojaEgresosHosp. obtenerHojaEgresoHosp reads records of this type.
     */
    @Override
    public RespuestaGenerica guardarHojaEgresoH(FormHEgresoDTO dto) {
        try {
            PacEventoDTO evento = facturacionDAOMyBatis.obtenerPacEvento(Integer.valueOf(dto.getEventoId()));
            ConsultaDTO consultaDTO = new ConsultaDTO();
            consultaDTO.setEventoId(evento.getEventoId());
            // Obtenemos el nombre del usuario que registra
            Integer profRegistroId = profesionalRolDAO.obtenerXUsername(SecurityContextHolder.getContext().getAuthentication().getName()).getAgenteId();
            AdmPersonalDTO registro = hojaEgresoDAOMyBatis.obtenerProfSaludEspecialidadById(profRegistroId);
            String nombreRegistro = registro.getPaterno();
            if (registro.getMaterno() != null) nombreRegistro += " " + registro.getMaterno();
            nombreRegistro += ", " + registro.getNombre();

            // Obtenemos el nombre del usuario tratante
            AdmPersonalDTO tratante = hojaEgresoDAOMyBatis.obtenerProfSaludEspecialidadById(evento.getPersonalId());
            String nombreTratante = tratante.getPaterno();
            if (tratante.getMaterno() != null) nombreTratante += " " + tratante.getMaterno();
            nombreTratante += ", " + tratante.getNombre();
        
            // Extraemos el mapa de datos del formato
            Map<String, Object> mapa = dto.getDatos();
            mapa.put("usuarioRegistro", nombreRegistro);
            mapa.put("usuarioTratante", nombreTratante);
            mapa.put("signosVitales", pacienteDAO.obtenerJsonUltimaTomaSVMyBatis(evento.getEventoId()));
            mapa.put("paciente", pacienteDAO.obtenerJsonPacienteMyBatis(evento.getEventoId().intValue()));
            Map<String, Object> datos = new TreeMap<String, Object>();
            datos.put("hojaEgresoPDF", mapa);
            datos.put("hospital", reportesDAO.obtenerDatosHospital(evento.getHospitalId()));
            datos.put("cedulasTratante", userdao.obtenerCedulasEscolaridad(evento.getPersonalId()));
            datos.put("cedulasGenero", userdao.obtenerCedulasEscolaridad(profRegistroId));
            datos.put("usuarioRegistroId", profRegistroId);
            datos.put("consulta", obtenerConsulta(consultaDTO).getInformacion().get("consulta"));
            String datosTmp = notasDeEvolucionService.anexaInformacionDatos(evento.getPacienteId(), String.valueOf(dto.getHoraAtencion()), new JSONObject(datos).toJSONString());

            // Creamos el formato de la hoja de egreso
            FormHojaEgresosHospDTO formato = new FormHojaEgresosHospDTO();
            formato.setEventoId(String.valueOf(dto.getEventoId()));
            formato.setHospitalId(String.valueOf(evento.getHospitalId()));
            formato.setPacienteId(String.valueOf(evento.getPacienteId()));
            formato.setEpisodioId(String.valueOf(evento.getPacEpisodioDTO().getEpisodioId()));
            formato.setDatos(datosTmp);
            formato.setTsCreacion(new Timestamp(new Date().getTime()));
            formato.setUsCreacion(SecurityContextHolder.getContext().getAuthentication().getName());
            // Returns the hospital-form DAO result under exito.
            return new RespuestaGenerica(OK, msjOK, "exito", hojaEgresoDAOMyBatis.guardarEntityFormHojaEgresosHosp(formato));
        }  catch (Exception e) {
            return new RespuestaGenerica(ERROR, e.getMessage());
        }
    }
    
    
   /**
    * Same flow again for the obstetric-emergency form type, stored through its own DAO method and
    * read back by obtenerHojaEgresoObs through formatoId.
    */
   @Override
    public RespuestaGenerica guardarHojaEgresoObs(FormHEgresoDTO dto) {
        try {
            PacEventoDTO evento = facturacionDAOMyBatis.obtenerPacEvento(Integer.valueOf(dto.getEventoId()));
            ConsultaDTO consultaDTO = new ConsultaDTO();
            consultaDTO.setEventoId(evento.getEventoId());
            // Obtenemos el nombre del usuario que registra
            Integer profRegistroId = profesionalRolDAO.obtenerXUsername(SecurityContextHolder.getContext().getAuthentication().getName()).getAgenteId();
            AdmPersonalDTO registro = hojaEgresoDAOMyBatis.obtenerProfSaludEspecialidadById(profRegistroId);
            String nombreRegistro = registro.getPaterno();
            if (registro.getMaterno() != null) nombreRegistro += " " + registro.getMaterno();
            nombreRegistro += ", " + registro.getNombre();

            // Obtenemos el nombre del usuario tratante
            AdmPersonalDTO tratante = hojaEgresoDAOMyBatis.obtenerProfSaludEspecialidadById(evento.getPersonalId());
            String nombreTratante = tratante.getPaterno();
            if (tratante.getMaterno() != null) nombreTratante += " " + tratante.getMaterno();
            nombreTratante += ", " + tratante.getNombre();
   
            // Extraemos el mapa de datos del formato
            Map<String, Object> mapa = dto.getDatos();
            mapa.put("usuarioRegistro", nombreRegistro);
            mapa.put("usuarioTratante", nombreTratante);
            mapa.put("signosVitales", pacienteDAO.obtenerJsonUltimaTomaSVMyBatis(evento.getEventoId()));
            mapa.put("paciente", pacienteDAO.obtenerJsonPacienteMyBatis(evento.getEventoId().intValue()));
            Map<String, Object> datos = new TreeMap<String, Object>();
            datos.put("hojaEgresoPDF", mapa);
            datos.put("hospital", reportesDAO.obtenerDatosHospital(evento.getHospitalId()));
            datos.put("cedulasTratante", userdao.obtenerCedulasEscolaridad(evento.getPersonalId()));
            datos.put("cedulasGenero", userdao.obtenerCedulasEscolaridad(profRegistroId));
            datos.put("usuarioRegistroId", profRegistroId);
            datos.put("consulta", obtenerConsulta(consultaDTO).getInformacion().get("consulta"));
            String datosTmp = notasDeEvolucionService.anexaInformacionDatos(evento.getPacienteId(), String.valueOf(dto.getHoraAtencion()), new JSONObject(datos).toJSONString());
   
            // Creamos el formato de la hoja de egreso
            FormHojaEgresoUrgenciasObstetricasDTO formato = new FormHojaEgresoUrgenciasObstetricasDTO ();
            formato.setEventoId(String.valueOf(dto.getEventoId()));
            formato.setHospitalId(String.valueOf(evento.getHospitalId()));
            formato.setPacienteId(String.valueOf(evento.getPacienteId()));
            formato.setEpisodioId(String.valueOf(evento.getPacEpisodioDTO().getEpisodioId()));
            formato.setDatos(datosTmp);
            formato.setTsCreacion(new Timestamp(new Date().getTime()));
            formato.setUsCreacion(SecurityContextHolder.getContext().getAuthentication().getName());
            return new RespuestaGenerica(OK, msjOK, "exito", hojaEgresoDAOMyBatis.guardarEntityFormHojaEgresoUrgenciasObstetricas(formato));
        }  catch (Exception e) {
            return new RespuestaGenerica(ERROR, e.getMessage());
        }
    }
  
  
       
    /**
     * Annuls a record by stamping a clarifying note, a reason id, the deleting user and the time,
     * then updating it. The record is loaded as FormHojaEgresosDTO, the type guardarHojaEgreso
     * writes. Nothing is removed; usEliminacion is the field the read methods test to report
     * estatus 0.
     */
    @Override
    public RespuestaGenerica anularHojaEgreso(FormHEgresoDTO dto) {
        try {
            FormHojaEgresosDTO formato = hojaEgresoDAOMyBatis.obtenerEntityFormHojaEgresos(dto.getFormatoId());
            // Checked before the note, so an unknown id reports the missing record first.
            if (formato == null) throw new RuntimeException("El formato solicitado no existe.");
            // Only null and empty notes are rejected. A note of blank spaces passes this check.
            if (dto.getNotaAclaratoria() == null || dto.getNotaAclaratoria().length() == 0) throw new RuntimeException("La nota aclaratoria es obligatoria.");

            // Anulamos el registro
            formato.setNotaAclaratoria(dto.getNotaAclaratoria());
            // motivoAnulacionId is copied as given, with no check here.
            formato.setMotivoAnulacionId(dto.getMotivoAnulacionId());
            formato.setUsEliminacion(SecurityContextHolder.getContext().getAuthentication().getName());
            // Deletion time is the server clock at annulment.
            formato.setTsEliminacion(new Timestamp(new Date().getTime()));
            // Actualizamos el registro
            return new RespuestaGenerica(OK, msjOK, "exito", hojaEgresoDAOMyBatis.actualizarEntityFormHojaEgresosAnular(formato));
        } catch (Exception e) {
            return new RespuestaGenerica(ERROR, e.getMessage());
        }
    }

    /**
     * Reverses a medical discharge. The caller need not send a note; a fixed clarifying note is
     * written instead. The response carries the updated formato object rather than the DAO's
     * return value.
     */
    @Override
    public RespuestaGenerica anularHEgresoAltaMedica(FormHEgresoDTO dto) {
        try {
            FormHojaEgresosDTO formato = hojaEgresoDAOMyBatis.obtenerEntityFormHojaEgresos(dto.getFormatoId());
            if (formato == null) throw new RuntimeException("El formato solicitado no existe.");

            // Anulamos el registro
            formato.setNotaAclaratoria("Reverso de alta médica");
            formato.setMotivoAnulacionId(dto.getMotivoAnulacionId());
            formato.setUsEliminacion(SecurityContextHolder.getContext().getAuthentication().getName());
            formato.setTsEliminacion(new Timestamp(new Date().getTime()));
            // Actualizamos el registro
            hojaEgresoDAOMyBatis.actualizarEntityFormHojaEgresosAnular(formato);
            // Returns the in-memory formato, which now holds the note, reason, deleting user and
            // time set above.
            return new RespuestaGenerica(OK, msjOK, "exito", formato);
        } catch (Exception e) {
            return new RespuestaGenerica(ERROR, e.getMessage());
        }
    }
    
    
   
    /**
     * Passes the query straight to hojaEgresoDAO with no try block, so DAO exceptions reach the
     * caller instead of becoming an ERROR response.
     */
    @Override
    public RespuestaGenerica obtenerHojaEgreso(FormHojaEgresoDTO dto) {
        return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "listaHojaEgreso", hojaEgresoDAO.obtenerHojaEgreso(dto));
    }

    /**
     * Returns only a Boolean under hojaEgresoDataToPrint. It is true when
     * obtenerEntityFormHojaEgresos finds a record for hojaEgresoId and false when the lookup
     * returns null.
     */
    @Override
    public RespuestaGenerica obtenerHojaEgresoPDF(FormHojaEgresoDTO dto) {
        try {
            FormHojaEgresosDTO formato = hojaEgresoDAOMyBatis.obtenerEntityFormHojaEgresos(dto.getHojaEgresoId());
            Boolean exists = formato != null;
            return new RespuestaGenerica(OK, msjOK, "hojaEgresoDataToPrint", exists);
        } catch (Exception e) {
            return new RespuestaGenerica(ERROR, e.getMessage());
        }
    }
    
       
    /**
     * Gathers what a hospital discharge sheet needs for printing. The stored JSON is parsed back
     * into a map, the event and patient data are reloaded, and the result is one sorted map under
     * HEDataToPrint. A missing formato or unparsable datos throws inside the try and returns
     * ERROR.
     */
    @Override
    public RespuestaGenerica obtenerHojaEgresoHosp(FormHojaEgresoDTO dto) {
        try {
            ObjectMapper mapper = new ObjectMapper();
            // Obtenemos el registro
            FormHojaEgresosHospDTO formato = hojaEgresoDAOMyBatis.obtenerEntityFormHojaEgresosHosp(dto.getHojaEgresoId());
            // Convertimos la información en mapa
            Map<String, Object> lista = mapper.readValue(formato.getDatos(), new TypeReference<Map<String, Object>>() {});
            PacEventoDTO pacEvento = facturacionDAOMyBatis.obtenerPacEvento(Integer.parseInt(formato.getEventoId()));
            // Event rows, coverage, contacts and addresses are fetched at print time, unlike the
            // vital signs and patient data saved inside datos.
            List<Map<String, Object>> evento = formHistoriaClinicaDAO.obtenerEventoNE(Integer.parseInt(formato.getEventoId()));
            Map hospital = formatosDAO.obtenerInfoHospital(pacEvento.getHospitalId());
            List imagen = new ArrayList();
            imagen.add(formatosDAO.obtenerImagen(pacEvento.getHospitalId().intValue()));
            List<PacSpssDTO> spss = pacSpssDAO.obtenerSpssXPaciente(pacEvento.getPacienteId());
            List<PacAfiliacionDTO> afiliacion = pacAfiliacionDAO.obtenerAfiliacionXPaciente(pacEvento.getPacienteId());
            PacPacienteDTO pacPaciente = new PacPacienteDTO();
            pacPaciente.setIdPaciente(pacEvento.getPacienteId());
            // A non-null result from listarRespLegal selects the legal-responsible contact list;
            // otherwise the patient's general contacts are used.
            Integer listaId = pacienteDAO.listarRespLegal(pacEvento.getPacienteId());
            List<ListaContactosDTO> contactoPacResumen = new ArrayList();
            if (listaId != null) {
                contactoPacResumen = pacienteDAO.listarContPacLegal(pacPaciente);
            } else {
                contactoPacResumen = pacienteDAO.listarContactosPaciente(pacPaciente);
            }
            AgenteCorreoDTO dto1 = new AgenteCorreoDTO();
            AgenteTelefonoDTO dto2 = new AgenteTelefonoDTO();
            dto1.setAgenteId(pacEvento.getPacienteId());
            dto2.setAgenteId(pacEvento.getPacienteId());
            // The email and phone lookups both filter on the patient's agent id with the same
            // agent-type value, 2.
            dto1.setCatTipoAgente(new CatTipoAgenteDTO(Integer.valueOf(2)));
            List<CorreoDTO> correos = this.profesionalDAO.listaCorreo(dto1);
            dto2.setCatTipoAgente(new CatTipoAgenteDTO(Integer.valueOf(2)));
            List<TelefonoDTO> telefonos = this.profesionalDAO.listaTelefono(dto2);
            // Addresses are fetched twice, with the "Normal" and "Otra" selectors, and returned
            // under separate keys.
            Map direccionNormal = pacienteDAO.listarDireccionesPDF(pacEvento.getPacienteId(), "Normal");
            Map direccionOtra = pacienteDAO.listarDireccionesPDF(pacEvento.getPacienteId(), "Otra");
            // Construimos el mapa de datos
            Map<String, Object> nota = new TreeMap<String, Object>();
            // A later put of formatosDAO.obtenerInfoHospital under the same key replaces this
            // entry, so the returned map carries that later value.
            nota.put("hospital", reportesDAO.obtenerDatosHospital(Integer.parseInt(formato.getHospitalId())));
            // Recovers the registering professional from the stored username. If obtenerXUsername
            // returns null, this line throws and the method returns ERROR.
            int idPersonal = profesionalRolDAO.obtenerXUsername(formato.getUsCreacion()).getAgenteId();
            nota.put("cedulas", userdao.obtenerCedulasEscolaridad(idPersonal));
            // cedulas and cedulasUsuarioRegistro receive the same lookup for the registering
            // professional.
            nota.put("cedulasUsuarioRegistro", userdao.obtenerCedulasEscolaridad(idPersonal));
            nota.put("personalId", idPersonal);
            AdmPersonalDTO prof = hojaEgresoDAOMyBatis.obtenerProfSaludEspecialidadById(idPersonal);
            // Same "P M, N" or "P, N" name format used when saving.
            nota.put("nombreUsuarioRegistro", prof.getMaterno() != null ? prof.getPaterno() + " " + prof.getMaterno() + ", " + prof.getNombre() : prof.getPaterno() + ", " + prof.getNombre());
            nota.put("hojaEgresoId", formato.getFormatoId());
            nota.put("paciente", reportesDAO.obtenerDatosPaciente(pacEvento.getPacienteId()));
            nota.put("hojaEgreso", lista.get("hojaEgresoPDF"));
            nota.put("horaAtencion", lista.get("horaAtencion"));
            nota.put("datosU", lista.get("datosU"));
            nota.put("consulta", lista.get("consulta"));
            // A non-null usEliminacion, set by the annul methods, marks the record annulled:
            // estatus 0 plus the annulling user's name. Otherwise estatus is 1 and the name is
            // "N/A".
            if (formato.getUsEliminacion() != null) {
                AdmPersonalDTO profElim = hojaEgresoDAOMyBatis.obtenerProfSaludEspecialidadById(profesionalRolDAO.obtenerXUsername(formato.getUsEliminacion()).getAgenteId());
                nota.put("nombreUsuarioAnulacion", profElim.getMaterno() != null ? profElim.getPaterno() + " " + profElim.getMaterno() + ", " + profElim.getNombre() : profElim.getPaterno() + ", " + profElim.getNombre());
                nota.put("estatus", 0);
            } else {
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
            nota.put("direccionNormal", direccionNormal);
            nota.put("direccionOtra", direccionOtra);
            nota.put("fechaRegistro", formato.getTsCreacion());
            // Admission time comes from the event's opening date. fechaAnulacion is null for a
            // record that was never annulled.
            nota.put("fechaIngreso", new Timestamp(pacEvento.getFechaApertura().getTime())); 
            nota.put("fechaAnulacion", formato.getTsEliminacion());
            nota.put("direccion", lista.get("direccion")); 
            return new RespuestaGenerica(OK, msjOK, "HEDataToPrint", nota);
        } catch (Exception e) {
            return new RespuestaGenerica(ERROR, e.getMessage());
        }
    }

    
    /**
     * Same assembly as obtenerHojaEgresoHosp for the obstetric-emergency form, looked up by
     * formatoId. The difference is in patient contacts: they come from resumenClinicoDAO as one
     * map, with no choice between legal and general contact lists.
     */
    @Override
    public RespuestaGenerica obtenerHojaEgresoObs(AtencionViolenciaLesionDTO dto) {
        try {
            ObjectMapper mapper = new ObjectMapper();
            // Obtenemos el registro
            FormHojaEgresoUrgenciasObstetricasDTO formato = hojaEgresoDAOMyBatis.obtenerEntityFormHojaEgresoUrgenciasObstetricas(dto.getFormatoId());
            // Convertimos la información en mapa
            Map<String, Object> lista = mapper.readValue(formato.getDatos(), new TypeReference<Map<String, Object>>() {});
            PacEventoDTO pacEvento = facturacionDAOMyBatis.obtenerPacEvento(Integer.parseInt(formato.getEventoId()));
            List<Map<String, Object>> evento = formHistoriaClinicaDAO.obtenerEventoNE(Integer.parseInt(formato.getEventoId()));
            Map hospital = formatosDAO.obtenerInfoHospital(pacEvento.getHospitalId());
            List imagen = new ArrayList();
            imagen.add(formatosDAO.obtenerImagen(pacEvento.getHospitalId().intValue()));
            List<PacSpssDTO> spss = pacSpssDAO.obtenerSpssXPaciente(pacEvento.getPacienteId());
            List<PacAfiliacionDTO> afiliacion = pacAfiliacionDAO.obtenerAfiliacionXPaciente(pacEvento.getPacienteId());
            // A single map from resumenClinicoDAO, so datosContactoPaciente has a different shape
            // here than in obtenerHojaEgresoHosp.
            Map contactoPacResumen = resumenClinicoDAO.obtenerContactoPaciente(pacEvento.getPacienteId()); 
            AgenteCorreoDTO dto1 = new AgenteCorreoDTO();
            AgenteTelefonoDTO dto2 = new AgenteTelefonoDTO();
            dto1.setAgenteId(pacEvento.getPacienteId());
            dto2.setAgenteId(pacEvento.getPacienteId());
            dto1.setCatTipoAgente(new CatTipoAgenteDTO(Integer.valueOf(2)));
            List<CorreoDTO> correos = this.profesionalDAO.listaCorreo(dto1);
            dto2.setCatTipoAgente(new CatTipoAgenteDTO(Integer.valueOf(2)));
            List<TelefonoDTO> telefonos = this.profesionalDAO.listaTelefono(dto2);
            Map direccionNormal = pacienteDAO.listarDireccionesPDF(pacEvento.getPacienteId(), "Normal");
            Map direccionOtra = pacienteDAO.listarDireccionesPDF(pacEvento.getPacienteId(), "Otra");
            // Construimos el mapa de datos
            Map<String, Object> nota = new TreeMap<String, Object>();
            // Replaced later by the formatosDAO hospital info put under the same key, as in the
            // hospital variant.
            nota.put("hospital", reportesDAO.obtenerDatosHospital(Integer.parseInt(formato.getHospitalId())));
            int idPersonal = profesionalRolDAO.obtenerXUsername(formato.getUsCreacion()).getAgenteId();
            nota.put("cedulas", userdao.obtenerCedulasEscolaridad(idPersonal));
            nota.put("cedulasUsuarioRegistro", userdao.obtenerCedulasEscolaridad(idPersonal));
            nota.put("personalId", idPersonal);
            AdmPersonalDTO prof = hojaEgresoDAOMyBatis.obtenerProfSaludEspecialidadById(idPersonal);
            nota.put("nombreUsuarioRegistro", prof.getMaterno() != null ? prof.getPaterno() + " " + prof.getMaterno() + ", " + prof.getNombre() : prof.getPaterno() + ", " + prof.getNombre());
            nota.put("hojaEgresoId", formato.getFormatoId());
            nota.put("paciente", reportesDAO.obtenerDatosPaciente(pacEvento.getPacienteId()));
            nota.put("hojaEgreso", lista.get("hojaEgresoPDF"));
            nota.put("horaAtencion", lista.get("horaAtencion"));
            nota.put("datosU", lista.get("datosU"));
            nota.put("consulta", lista.get("consulta"));
            // Annulment status is derived exactly as in the hospital variant.
            if (formato.getUsEliminacion() != null) {
                AdmPersonalDTO profElim = hojaEgresoDAOMyBatis.obtenerProfSaludEspecialidadById(profesionalRolDAO.obtenerXUsername(formato.getUsEliminacion()).getAgenteId());
                nota.put("nombreUsuarioAnulacion", profElim.getMaterno() != null ? profElim.getPaterno() + " " + profElim.getMaterno() + ", " + profElim.getNombre() : profElim.getPaterno() + ", " + profElim.getNombre());
                nota.put("estatus", 0);
            } else {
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
            nota.put("direccionNormal", direccionNormal);
            nota.put("direccionOtra", direccionOtra);
            nota.put("fechaRegistro", formato.getTsCreacion());
            nota.put("fechaIngreso", new Timestamp(pacEvento.getFechaApertura().getTime())); 
            nota.put("fechaAnulacion", formato.getTsEliminacion());
            nota.put("direccion", lista.get("direccion")); 
            return new RespuestaGenerica(OK, msjOK, "HEDataToPrint", nota);
        } catch (Exception e) {
            return new RespuestaGenerica(ERROR, e.getMessage());
        }
    }
    
    
    
       /**
        * Collects an event's clinical lists into one map under consulta; the save methods call it
        * and keep that map. It changes the given dto and has no try block, so a missing event
        * throws to the caller.
        */
       @Override
    public RespuestaGenerica obtenerConsulta(ConsultaDTO dto) {
        Map<String, Object> consulta = new HashMap();
        PacEventoDTO evento = hojaEgresoDAOMyBatis.obtenerPacEvento(dto.getEventoId());
        // Event type 6 sets tipoEvento to 1 and type 3 sets it to 2, so an event of type 3 queries
        // with tipoEvento 2. For any other type, tipoEvento keeps whatever the dto already held,
        // and the save methods never set it.
        if (evento.getTipoEventoId().equals(6)) {
            dto.setTipoEvento(1);
        } else if (evento.getTipoEventoId().equals(3)) {
            dto.setTipoEvento(2);
        } 

        // The five queries all receive the same dto, so they share one event id and tipoEvento.
        List<Map<String, Object>> principal = hojaEgresoDAO.obtenerPrincipal(dto);
        List<Map<String, Object>> causasMuerte = hojaEgresoDAO.causasMuerte(dto);
        List<Map<String, Object>> peticionesC = hojaEgresoDAO.peticionesC(dto);
        List<Map<String, Object>> procedimientos = hojaEgresoDAO.procedimientos(dto);
        List<Map<String, Object>> recetas = hojaEgresoDAO.recetas(dto);
 
        consulta.put("principal", principal);
        consulta.put("causasMuerte", causasMuerte);
        consulta.put("peticionesC", peticionesC);
        consulta.put("procedimientos", procedimientos);
        consulta.put("recetas", recetas);  
        return new RespuestaGenerica(OK, msjOK, "consulta", consulta);
    }
    
    
}
