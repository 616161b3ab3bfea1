/*
 * Spring service for hospital interconsultation notes: it saves a new note against a patient
 * event, builds the full data map used to show a stored note, and annuls a note. Saving looks up
 * the event, enriches the JSON payload through the evolution-notes service, copies identifiers
 * from the event into a fresh DTO and stores it with creation audit fields. Viewing parses the
 * stored note's JSON into a map and layers patient, hospital, contact, affiliation and
 * professional data from many DAOs on top. Annulling stamps the deletion audit fields that viewing
 * later reads back as the note's status. Results go back as RespuestaGenerica, with ERROR and the
 * exception message when a caught exception occurs.
 */
package com.talvemex.his.mdb.ECE.services.impl;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.talvemex.his.mdb.Core.dao.ReportesDAO;
import com.talvemex.his.mdb.Core.dto.FormNotaInterconsultaDTO;
import com.talvemex.his.mdb.ECE.dao.AdministracionMedicamentosDAO;
import com.talvemex.his.mdb.ECE.dao.FormatosDAO;
import com.talvemex.his.mdb.ECE.dao.NotaInterconsultaDAO;
import com.talvemex.his.mdb.ECE.dto.AtencionViolenciaLesionDTO;
import com.talvemex.his.mdb.ECE.services.FormNotaInterConsultaHspService;
import com.talvemex.his.mdb.ECE.services.NotasDeEvolucionService;
import com.talvemex.his.mdb.dao.BuscadorDiagnosticoDAO;
import com.talvemex.his.mdb.dao.UsuarioDAO;
import com.talvemex.his.mdb.dao.adm.PacAfiliacionDAO;
import com.talvemex.his.mdb.dao.adm.PacSpssDAO;
import com.talvemex.his.mdb.dao.adm.PacienteDAO;
import com.talvemex.his.mdb.dao.adm.PersonalDAO;
import com.talvemex.his.mdb.dao.adm.ProfesionalRolDAO;
import com.talvemex.his.mdb.dao.mybatis.FormNotaInterConsultaHtsDAOMyBatis;
import com.talvemex.his.mdb.dao.mybatis.FormatosDAOMyBatis;
import com.talvemex.his.mdb.dao.mybatis.NotaInterconsultaDAOMyBatis;
import com.talvemex.his.mdb.dao.mybatis.PacAfiliacionDAOMyBatis;
import com.talvemex.his.mdb.dao.mybatis.PacSpssDAOMyBatis;
import com.talvemex.his.mdb.dao.mybatis.PersonalDAOMyBatis;
import com.talvemex.his.mdb.dao.mybatis.ProfesionalRolDAOMyBatis;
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

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("notaInterconsultaService")
@Transactional
public class FormNotaInterconsultaHspServiceImpl implements FormNotaInterConsultaHspService{
    
    /**
     * Status codes are read from EstatusResponse once per instance; msjOK is the message sent with
     * every OK response.
     */
    private int ERROR = EstatusResponse.ERROR.getEstatus();
	private int OK = EstatusResponse.OK.getEstatus();
	private String msjOK = "Servicio ejecutado correctamente";
	
	/**
	 * Used only to read the hospitalization evolution-note data for a patient.
	 */
	@Resource
	private NotaInterconsultaDAO notaInterconsultaDAO;
        
        @Resource                
        private NotasDeEvolucionService notasDeEvolucionService;
        
        @Resource
        private ReportesDAO reportesDAO;
        
        @Resource
        private AdministracionMedicamentosDAO administracionMedicamentosDAO;
        
        @Resource
        private ProfesionalRolDAO profesionalRolDAO;
        
        @Resource
        private PacienteDAO pacienteDAO;
        
        @Resource
        private UsuarioDAO userdao;
        
        /**
         * This is the UsuarioDAO instance the view method calls to read a professional's cédulas.
         */
        @Resource
        private UsuarioDAO UsuarioDAO;
        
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
        
        @Autowired
        FormNotaInterConsultaHtsDAOMyBatis formNotaInterConsultaHtsDAOMyBatis;
        
        @Autowired
        ProfesionalRolDAOMyBatis profesionalRolDAOMyBatis;
        
        @Autowired
        FormatosDAOMyBatis formatosDAOMyBatis;
        
        @Autowired
        PacAfiliacionDAOMyBatis pacAfiliacionDAOMyBatis;
        
        @Autowired
        PacSpssDAOMyBatis pacSpssDAOMyBatis;
        
        @Autowired
        PersonalDAOMyBatis personalDAOMyBatis;
        
        @Autowired
        NotaInterconsultaDAOMyBatis notaInterconsultaDAOMyBatis;

	
	

	
	/**
	 * Passes the DAO result through unchanged under the key "datos".
	 */
	@Override
	public RespuestaGenerica obtenerDatosNotaEvolucionHospitalizacion(final Integer pacienteId) {

		return new RespuestaGenerica(OK, msjOK, "datos", notaInterconsultaDAO.obtenerDatosNotaEvolucionHospitalizacion(pacienteId));
	}
        
        @Override
	public RespuestaGenerica guardarNota(FormNotaInterconsultaDTO dto) {
		try {
                    // The event id arrives as a string, and parseInt throws NumberFormatException
                    // on null or non-numeric input; the catch below turns that into an ERROR
                    // response.
                    PacEventoDTO evento = notaInterconsultaDAOMyBatis.obtenerEventoPaciente(Integer.parseInt(dto.getEventoId()));
                                        
                    if(evento != null){
                        notaInterconsultaDAOMyBatis.obtenerPaciente(evento.getPacienteId());
                        // The request's datos is replaced by the version that
                        // notasDeEvolucionService builds from the patient id and attention hour,
                        // so this enriched payload is what gets stored.
                        dto.setDatos(notasDeEvolucionService.anexaInformacionDatos(evento.getPacienteId(), String.valueOf(dto.getHoraAtencion()), dto.getDatos()));
                        // A fresh DTO is built instead of saving the request, so only datos, firma
                        // and condiciones come from the caller, while hospital, patient and
                        // episode ids always come from the stored event.
                        FormNotaInterconsultaDTO notaInterconsultaHosp = new FormNotaInterconsultaDTO();
                                
                                notaInterconsultaHosp.setNoEvento(evento.getEventoId());
                                // toString on these event ids throws if the event lacks one, and
                                // the failure comes back as an ERROR response.
                                notaInterconsultaHosp.setHospitalId(evento.getHospitalId().toString());
                                notaInterconsultaHosp.setPacienteId(evento.getPacienteId().toString());
                                notaInterconsultaHosp.setEpisodioId(evento.getEpisodioId().toString());
                                notaInterconsultaHosp.setDatos(dto.getDatos());
                                notaInterconsultaHosp.setFirma(dto.getFirma());
                                notaInterconsultaHosp.setCondiciones(dto.getCondiciones());
                                // The creation stamp uses server time and the authenticated user's
                                // name, not values sent by the client.
                                notaInterconsultaHosp.setTsCreacion(new Timestamp(new Date().getTime()));                                
                                notaInterconsultaHosp.setUsCreacion(SecurityContextHolder.getContext().getAuthentication().getName());
                                
                                // Whatever the mapper returns is handed to the caller unchanged
                                // under the key "exito".
                                Integer guardar = notaInterconsultaDAOMyBatis.guardarEntidad(notaInterconsultaHosp);
                                
                                return new RespuestaGenerica(OK, msjOK, "exito",guardar);
                    }
                    // An unknown event id stores nothing and returns ERROR.
                    return new RespuestaGenerica(ERROR,"evento no encontrado");
		}catch (Exception e){
                    return new RespuestaGenerica(ERROR,e.getMessage());
		}
                    
	}

        
        @Override
        public RespuestaGenerica consultarNotaInterconsultaHosp(FormNotaInterconsultaDTO dto){
            try{
                // Only IOException from JSON parsing is caught here; any other exception, such as
                // a missing format or event, leaves the method instead of becoming an ERROR
                // response.
                ObjectMapper mapper = new ObjectMapper();
                FormNotaInterconsultaDTO formato = formNotaInterConsultaHtsDAOMyBatis.obtenerFormatoInterconsultaHosp(dto.getFormatoId());
                // The stored datos JSON becomes the response map itself, so the keys put below add
                // to or overwrite the note's own fields.
                Map<String, Object> lista = mapper.readValue(formato.getDatos(), new TypeReference<Map<String, Object>>(){});
                PacEventoDTO pacEvento = formNotaInterConsultaHtsDAOMyBatis.obtenerPacEvento(Integer.parseInt(dto.getEventoId()));
                Map<String, Object> datosU = new HashMap();
                List<AtencionViolenciaLesionDTO> atencionViolenciaLesionDTO =  null;
                Integer especialidad = null;
                AtencionViolenciaLesionDTO dtou = new AtencionViolenciaLesionDTO();
                if(dtou.getEventoId() == null){
                    // The specialty comes from the note's event, and the registered-user rows are
                    // looked up by the logged-in user's agent id.
                    especialidad = pacEvento.getServEspecialidadId();
                    dtou.setProfesionalId(profesionalRolDAOMyBatis.obtenerXUsername(SecurityContextHolder.getContext().getAuthentication().getName()).getAgenteId());
                    atencionViolenciaLesionDTO = formatosDAO.obtenerUsuarioRegistrado(dtou);
                }else{
                    PacEventoDTO evento = formNotaInterConsultaHtsDAOMyBatis.obtenerPacEvento(Integer.parseInt(dtou.getEventoId()));
                    especialidad = evento.getServEspecialidadId();
                    dtou.setEspecialidadId(evento.getServEspecialidadId());
                    atencionViolenciaLesionDTO = formatosDAO.obtenerUsuarioRegistrado(dtou);
                }
                // Only rows whose specialty equals the event's specialty are kept; if several
                // match, the last one wins, and if none match, datosU stays empty.
                for(AtencionViolenciaLesionDTO at : atencionViolenciaLesionDTO){
                    if(especialidad.equals(at.getEspecialidadId())){
                        datosU.put("infoUser", at);
                        datosU.put("especialidad", especialidad);
                    }
                }
                Map paciente = reportesDAO.obtenerDatosPaciente(pacEvento.getPacienteId());
                AgenteCorreoDTO correoDTO = new AgenteCorreoDTO();
                AgenteTelefonoDTO telefonoDTO = new AgenteTelefonoDTO();
                // The email and phone queries use the same agent id and the same agent type, so
                // both lists describe the same agent.
                correoDTO.setAgenteId(pacEvento.getPacienteId());
                correoDTO.setCatTipoAgente(new CatTipoAgenteDTO(2));   
                telefonoDTO.setAgenteId(pacEvento.getPacienteId());
                telefonoDTO.setCatTipoAgente(new CatTipoAgenteDTO(2));
                List<PacAfiliacionDTO> afiliacion = pacAfiliacionDAOMyBatis.obtenerAfiliacionXPaciente(pacEvento.getPacienteId());
                List<PacSpssDTO> spss = pacSpssDAOMyBatis.obtenerSpssXPaciente(pacEvento.getPacienteId());
                Map hospital  = formatosDAO.obtenerInfoHospital(pacEvento.getHospitalId());
                List<CorreoDTO> correos = personalDAOMyBatis.listaCorreo(correoDTO);
                List<TelefonoDTO> telefonos = personalDAOMyBatis.listaTelefono(telefonoDTO);
                // Addresses are fetched twice, by kind "Normal" and "Otra", and returned under
                // separate keys.
                Map direccionNormal = pacienteDAO.listarDireccionesPDF(pacEvento.getPacienteId(), "Normal");
                Map direccionOtra = pacienteDAO.listarDireccionesPDF(pacEvento.getPacienteId(), "Otra");            
                // The hospital image is wrapped in a one-element list, which is the shape stored
                // under "image".
                List imagen = new ArrayList();
                imagen.add(formatosDAO.obtenerImagen(pacEvento.getHospitalId()));
                Map contactoPacResumen = resumenClinicoDAO.obtenerContactoPaciente(pacEvento.getPacienteId());
                List<Map<String, Object>> evento = administracionMedicamentosDAO.obtenerEventoAM(pacEvento.getEventoId());
                
                lista.put("hospital", hospital);
                // The author is resolved from the stored note's usCreacion username, not from the
                // current user; that one id feeds the cédulas, the personal id and the display
                // name.
                int idPersonal = profesionalRolDAO.obtenerXUsername(formato.getUsCreacion()).getAgenteId();
                lista.put("cedulas", UsuarioDAO.obtenerCedulasEscolaridad(idPersonal));
                lista.put("cedulasUsuarioRegistro", UsuarioDAO.obtenerCedulasEscolaridad(idPersonal));
                lista.put("personalIdUsuarioRegistro", idPersonal);
                AdmPersonalDTO prof = notaInterconsultaDAOMyBatis.obtenerAdmPersonal(idPersonal);
                // The name is built as "paterno materno, nombre", and the maternal surname is
                // dropped when it is null; for example "A", "B", "C" gives "A B, C", or "A, C"
                // without "B".
                lista.put("nombreUsuarioRegistro", (prof.getMaterno() != null ? prof.getPaterno() + " "+prof.getMaterno() +", "+ prof.getNombre() : prof.getPaterno() +", "+ prof.getNombre()));
                lista.put("notaInterconsultaId", formato.getFormatoId());
                lista.put("paciente", paciente);
                lista.put("datosU", datosU);
                lista.put("pacienteApto", lista.get("pacienteApto"));
                // A note counts as active (1) while tsEliminacion is null and as annulled (0) once
                // the annul method has stamped it.
                lista.put("estatus", formato.getTsEliminacion() == null ? 1 : 0);
                lista.put("usCreacion", formato.getUsCreacion());
                // The annulling user's name is resolved the same way as the author's; a note that
                // was never annulled shows "N/A".
                if(formato.getUsEliminacion() != null){
                    int idPersonalElim = profesionalRolDAO.obtenerXUsername(formato.getUsEliminacion()).getAgenteId();
                    AdmPersonalDTO profElim = notaInterconsultaDAOMyBatis.obtenerAdmPersonal(idPersonalElim);
                    lista.put("nombreUsuarioAnulacion", (profElim.getMaterno() != null ? profElim.getPaterno() + " "+profElim.getMaterno() +", "+ profElim.getNombre() : profElim.getPaterno() +", "+ profElim.getNombre()));
                }else{
                    lista.put("nombreUsuarioAnulacion", "N/A");
                }                
                lista.put("fechaRegistro", formato.getTsCreacion());
                // The admission date is copied from the event's opening date into a Timestamp, and
                // that call throws if the event has no opening date.
                lista.put("fechaIngeso", new Timestamp(pacEvento.getFechaApertura().getTime()));
                lista.put("fechaAnulacion", formato.getTsEliminacion());
                lista.put("direccion", lista.get("direccion"));
                lista.put("horaAtencion", lista.get("horaAtencion"));
                lista.put("correos", correos);
                lista.put("telefonos", telefonos);
                lista.put("direccionNormal", direccionNormal);
                lista.put("direccionOtra", direccionOtra);                
                lista.put("paciente", paciente); 
                lista.put("image",imagen);
                lista.put("datosContactoPaciente", contactoPacResumen);
                lista.put("spss",spss);
                lista.put("afiliacion",afiliacion);
                lista.put("evento",evento);

                return new RespuestaGenerica(OK, msjOK, "notaInterconsulta", lista);
            } catch (IOException e) {
                return new RespuestaGenerica(ERROR, e.getMessage());
            }
        }
        
        
        @Override
        public RespuestaGenerica anularNotaInterconsultaHosp(FormNotaInterconsultaDTO dto){
            try { 
                // The stored format is fetched first, so an unknown formatoId is rejected before
                // any change is made.
                FormNotaInterconsultaDTO formato = notaInterconsultaDAOMyBatis.unularFormato(dto.getFormatoId());
                if(formato == null){
                    throw new RuntimeException("El formato solicitado no existe.");
                }
                // A null or zero-length clarifying note is rejected, but a whitespace-only one
                // passes this check.
                if(dto.getNotaAclaratoria() == null || dto.getNotaAclaratoria().length() == 0){
                    throw new RuntimeException("La nota aclaratoria es obligatoria.");
                }
                formato.setNotaAclaratoria(dto.getNotaAclaratoria());
                formato.setMotivoAnulacionId(dto.getMotivoAnulacionId());
                // These deletion fields drive the "estatus", "nombreUsuarioAnulacion" and
                // "fechaAnulacion" values that the view method returns.
                formato.setUsEliminacion(SecurityContextHolder.getContext().getAuthentication().getName());
                formato.setTsEliminacion(new Timestamp(new Date().getTime()));

                // The whole DTO, now carrying the annulment fields, is written back through the
                // mapper.
                notaInterconsultaDAOMyBatis.actualizarUnidad(formato);

                // A fixed 1 is returned rather than the update's result.
                return new RespuestaGenerica(OK, msjOK, "exito", 1);
            } catch (Exception e) {
                 return new RespuestaGenerica(ERROR, e.getMessage());
            }
        }
        
}
