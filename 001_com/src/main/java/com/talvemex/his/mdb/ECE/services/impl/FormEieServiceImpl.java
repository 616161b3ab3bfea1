/*
 * Spring service for an initial nursing evaluation form: it lists the forms saved for an event,
 * reads one back, saves a new one, edits one and voids one. Saving and editing follow the same
 * path: they find the hospital from the caller's role, load the event, fill in dosing text on the
 * event's medication rows and total five evu scores. They then turn a TreeMap of the form data and
 * several lookups into one JSON string that is stored as the form's datos. Reading parses that
 * string back and adds audit fields. The caller is always taken from the SecurityContextHolder
 * authentication name.
 */
package com.talvemex.his.mdb.ECE.services.impl;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.talvemex.his.mdb.Core.dao.ReportesDAO;
import com.talvemex.his.mdb.ECE.dao.FormEieDAO;
import com.talvemex.his.mdb.ECE.dto.FormEvaluacionInicialEnfermeriaDTO;
import com.talvemex.his.mdb.ECE.dto.FormEvaluacionInicialEnfermeriaMybatisDTO;
import com.talvemex.his.mdb.ECE.services.FormEieService;
import com.talvemex.his.mdb.dao.UsuarioDAO;
import com.talvemex.his.mdb.dao.adm.HospitalDAO;
import com.talvemex.his.mdb.dao.adm.PacienteDAO;
import com.talvemex.his.mdb.dao.adm.ProfesionalRolDAO;
import com.talvemex.his.mdb.dao.mybatis.ECE.FormEieDAOMybatis;
import com.talvemex.his.mdb.dao.mybatis.HospitalDAOMybatis;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.PacEventoDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.AdmPersonalDTO;
import com.talvemex.his.mdb.dto.adm.HospitalDTO;
import com.talvemex.his.mdb.util.SecurityUtil;

import java.sql.Timestamp;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.annotation.Resource;

import org.jose4j.json.internal.json_simple.JSONObject;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("formEieService")
@Transactional
public class FormEieServiceImpl implements FormEieService {
    /**
     * Status codes read once from EstatusResponse and passed as the first argument of every
     * RespuestaGenerica this class builds.
     */
    private int ERROR = EstatusResponse.ERROR.getEstatus();
    private int OK = EstatusResponse.OK.getEstatus();
    private String msjOK = "Servicio ejecutado correctamente";

    @Resource
    private FormEieDAO             formEieDAO;
    @Resource
    private ReportesDAO             reportesDAO;
    @Resource
    private UsuarioDAO UsuarioDAO;
    @Resource
    private ProfesionalRolDAO profesionalRolDAO;
    @Resource
    private PacienteDAO pacienteDAO;
    
    @Autowired
    HospitalDAO hospitalDAO;

    @Autowired
    FormEieDAOMybatis formEieDAOMybatis;

    @Autowired
    HospitalDAOMybatis hospitalDAOMybatis;

    @Override
    public RespuestaGenerica listarEieRegistrados(int eventoId) {
        return new RespuestaGenerica(OK, msjOK, "lista",formEieDAOMybatis.listaEieRegistrados(eventoId));
    }

    @Override
    public RespuestaGenerica consultarEieById(int formEieId) {
        Map<String, Object> lista;
        try{
            ObjectMapper mapper = new ObjectMapper();
            FormEvaluacionInicialEnfermeriaDTO eie = formEieDAOMybatis.obtenerFormEvaluacionInicialEnfermeria(formEieId);
            // datos must be a JSON object whose "eie" entry is itself an object, as written by
            // guardarFormEie and editarFormEie; otherwise the cast fails or eieMp is null, and the
            // put below throws.
            lista = mapper.readValue(eie.getDatos(), new TypeReference<Map<String, Object>>() {});
            Map<String, Object> eieMp = (Map<String, Object>) lista.get("eie");
            eieMp.put("formEieId", eie.getFormatoId());
            eieMp.put("fechaRegistro", eie.getTsCreacion());
            eieMp.put("usuarioRegistro", eie.getUsCreacion());
            eieMp.put("fechaAnulacion", eie.getTsEliminacion());
            eieMp.put("usuarioAnulacion", eie.getUsEliminacion());
            // Names are looked up only when a username is recorded; the lookups resolve username
            // to agent id to a formatted name through generaNombre.
            eieMp.put("nombreUsuarioRegistro", eie.getUsCreacion() != null ? generaNombre(profesionalRolDAO.obtenerXUsername(eie.getUsCreacion()).getAgenteId()) : null);
            eieMp.put("nombreUsuarioAnulacion", eie.getUsEliminacion() != null ? generaNombre(profesionalRolDAO.obtenerXUsername(eie.getUsEliminacion()).getAgenteId()) : null);
            // true only when neither deletion field is set, so a form voided by anularFormEie
            // reads back as false.
            eieMp.put("estatus",eie.getTsEliminacion() == null && eie.getUsEliminacion() == null);
            lista.put("eie",eieMp);
        }catch (Exception e){
            return new RespuestaGenerica(ERROR, e.getMessage());
        }
        // The whole parsed map is returned, so medications, hospital, event and allergies appear
        // exactly as they were stored at save time, not as they are now.
        return new RespuestaGenerica(OK, msjOK,  lista);
    }

    @Override
    public RespuestaGenerica guardarFormEie(FormEvaluacionInicialEnfermeriaDTO dto_) {
        try {
            // The role id comes back as text for the logged-in username and must be numeric, or
            // Integer.valueOf throws and the method returns ERROR.
            Integer idRol = Integer.valueOf(new SecurityUtil().getRole(
                    SecurityContextHolder.getContext().getAuthentication().getName()));
            HospitalDTO hospital = hospitalDAOMybatis.obtenerIdHospital(idRol);
            // The DTO holds eventoId as a String, so it is parsed here; text that is not numeric
            // ends in the ERROR branch.
            PacEventoDTO evento = formEieDAOMybatis.obtenerPacEvento(Integer.parseInt(dto_.getEventoId()));
            List<Map> temp = formEieDAO.listaMedicamento(evento.getEventoId());
            // Rows that have a pautaId but no pautaDescripcion get their text from pautaNoCiclica.
            // The rows are changed in place, and this same list is stored under "medicamentos".
            // The cast assumes the DAO returns pautaId as an Integer.
            for (Map aTemp : temp) {
                if (aTemp.get("pautaDescripcion") == null && aTemp.get("pautaId") != null) {
                    Integer pauta = (Integer) aTemp.get("pautaId");
                    if (pauta != null) {
                        aTemp.put("pautaDescripcion", formEieDAO.pautaNoCiclica(pauta));
                    }
                }
            }
            Integer especialidad = evento.getServEspecialidadId();
            Integer personalId = evento.getPersonalId();
            Map<String, Object> eie = dto_.getDatoss();
            // Each missing score counts as 0, and a present one must be an Integer. For example,
            // scores 2, 1, null, 3 and 0 give evuTotal 6.
            Integer evu1 = eie.get("evuEstadoGral")== null ? 0 : (Integer) eie.get("evuEstadoGral");
            Integer evu2 = eie.get("evuNvlConciencia")==null ? 0 : (Integer) eie.get("evuNvlConciencia");
            Integer evu3 = eie.get("evuMovilidad")==null ? 0 : (Integer) eie.get("evuMovilidad");
            Integer evu4 = eie.get("evuActividad")==null ? 0 : (Integer) eie.get("evuActividad");
            Integer evu5 = eie.get("evuIncontinencia")==null ? 0 : (Integer) eie.get("evuIncontinencia");
            // A missing estatus is stored as 0.
            Integer aux = eie.get("estatus")==null ? 0 : (Integer) eie.get("estatus");
            Integer evuTotal = evu1 + evu2 + evu3 + evu4 + evu5;
            eie.put("evuTotal", evuTotal);


            // Patient JSON here is built from the event object; editarFormEie uses the eventoId
            // variant instead.
            eie.put("paciente", pacienteDAO.obtenerJsonPacienteMyBatis(evento));
            eie.put("listaSignosVitales", eie.get("listaSignosVitales"));
            eie.put("evuEstadoGral", eie.get("evuEstadoGral"));
            eie.put("evuNvlConciencia", eie.get("evuNvlConciencia"));
            eie.put("evuMovilidad", eie.get("evuMovilidad"));
            eie.put("evuActividad", eie.get("evuActividad"));
            eie.put("evuIncontinencia", eie.get("evuIncontinencia"));
            eie.put("estatus", aux);


            // A TreeMap keeps the top-level keys in sorted order in the serialized JSON.
            Map<String, Object> lista = new TreeMap<>();
            lista.put("eie",eie);
            lista.put("medicamentos",temp);
            lista.put("hospital",reportesDAO.obtenerDatosHospital(evento.getHospitalId()));
            lista.put("evento", formEieDAO.consultarEventos(evento.getEventoId()));
            lista.put("alergiasContra", formEieDAO.alergias_Contraindicaciones(evento.getPacienteId()));
            // Credentials are those of the user making the call, not of the event's assigned
            // professional.
            Integer idPersonal=  profesionalRolDAO.obtenerXUsername(SecurityContextHolder.getContext().getAuthentication().getName()).getAgenteId();
            lista.put("cedulas",  UsuarioDAO.obtenerCedulas(idPersonal));
            FormEvaluacionInicialEnfermeriaMybatisDTO formato = new FormEvaluacionInicialEnfermeriaMybatisDTO();
            formato.setEventoId(dto_.getEventoId());
            formato.setHospitalId(hospital.getHospitalId().toString());
            formato.setPacienteId(dto_.getPacienteId());
            formato.setEpisodioId(evento.getEpisodioId().toString());
            // The json_simple JSONObject turns the map into the text that consultarEieById parses
            // back.
            formato.setDatos(new JSONObject(lista).toString());
            // The creation time is server time, and the creation user is the authentication name.
            formato.setTsCreacion(new Timestamp((new Date()).getTime()));
            formato.setUsCreacion(SecurityContextHolder.getContext().getAuthentication().getName());
            formEieDAOMybatis.guardarFormEvaluacionInicialEnfermeria(formato);
            // The response carries professional data for the event's specialty and staff member,
            // not the saved form.
            return new RespuestaGenerica(OK,msjOK,"exito", formEieDAO.datosProfesional(especialidad,personalId));
        }catch (Exception e){
           return new RespuestaGenerica(ERROR,e.getMessage());
        }
    }

    @Override
    public RespuestaGenerica alergias_Contraindicaciones(int pacienteId) {
        return new RespuestaGenerica(OK, msjOK, "lista", formEieDAO.alergias_Contraindicaciones(pacienteId));
    }

    @Override
    public RespuestaGenerica anularFormEie(FormEvaluacionInicialEnfermeriaDTO dto_) {
        try{
            FormEvaluacionInicialEnfermeriaDTO formato =  formEieDAOMybatis.obtenerFormEvaluacionInicialEnfermeria(dto_.getFormatoId());
            // A missing form or an empty clarifying note throws here, and the catch turns it into
            // an ERROR response carrying that message.
            if(formato == null) throw new RuntimeException("El formato solicitado no existe.");
            if(dto_.getNotaAclaratoria() == null || dto_.getNotaAclaratoria().length() == 0) throw new RuntimeException("La nota aclaratoria es obligatoria.");
            formato.setNotaAclaratoria(dto_.getNotaAclaratoria());
            formato.setMotivoAnulacionId(dto_.getMotivoAnulacionId());
            formato.setUsEliminacion(SecurityContextHolder.getContext().getAuthentication().getName());
            formato.setTsEliminacion(new Timestamp((new Date()).getTime()));
            // The result of the update call is returned under "exito".
            return new RespuestaGenerica(OK,msjOK, "exito",formEieDAOMybatis.actualizaFormEvaluacionInicialEnfermeria(formato));
        }catch(Exception e){
            return new RespuestaGenerica(ERROR,e.getMessage());
        }
    }
    /**
     * Builds "paterno materno nombre" and leaves out the second surname when it is null; for
     * example, paterno "Lopez", materno null and nombre "Ana" give "Lopez Ana". A null id returns
     * null without any lookup.
     */
    private String generaNombre(Integer idPersonal){
        if(idPersonal != null){
            AdmPersonalDTO personal = formEieDAOMybatis.obtenerProfSaludEspecialidadById(idPersonal);
            String paterno = personal.getPaterno() + " ";
            String materno = personal.getMaterno() == null ? "" : personal.getMaterno() + " ";
            String nombre = personal.getNombre();
            return paterno + materno + nombre;
        }else{
            return null;
        }
    }

    @Override
    public RespuestaGenerica editarFormEie(FormEvaluacionInicialEnfermeriaDTO dto_) {
        try {
            Integer idRol = Integer.valueOf(new SecurityUtil().getRole(
                    SecurityContextHolder.getContext().getAuthentication().getName()));
            HospitalDTO hospital = hospitalDAO.obtenerIdHospitalMybatis(idRol);
            PacEventoDTO evento = formEieDAOMybatis.obtenerPacEvento(Integer.parseInt(dto_.getEventoId()));
            List<Map> temp = formEieDAO.listaMedicamento(evento.getEventoId());
            for (Map aTemp : temp) {
                if (aTemp.get("pautaDescripcion") == null && aTemp.get("pautaId") != null) {
                    Integer pauta = (Integer) aTemp.get("pautaId");
                    if (pauta != null) {
                        aTemp.put("pautaDescripcion", formEieDAO.pautaNoCiclica(pauta));
                    }
                }
            }
            Integer especialidad = evento.getServEspecialidadId();
            Integer personalId = evento.getPersonalId();
            Map<String, Object> eie = dto_.getDatoss();
            Integer evu1 = eie.get("evuEstadoGral")== null ? 0 : (Integer) eie.get("evuEstadoGral");
            Integer evu2 = eie.get("evuNvlConciencia")==null ? 0 : (Integer) eie.get("evuNvlConciencia");
            Integer evu3 = eie.get("evuMovilidad")==null ? 0 : (Integer) eie.get("evuMovilidad");
            Integer evu4 = eie.get("evuActividad")==null ? 0 : (Integer) eie.get("evuActividad");
            Integer evu5 = eie.get("evuIncontinencia")==null ? 0 : (Integer) eie.get("evuIncontinencia");
            Integer aux = eie.get("estatus")==null ? 0 : (Integer) eie.get("estatus");
            Integer evuTotal = evu1 + evu2 + evu3 + evu4 + evu5;
            eie.put("evuTotal", evuTotal);


            eie.put("paciente", pacienteDAO.obtenerJsonPaciente(evento.getEventoId()));
            eie.put("listaSignosVitales", eie.get("listaSignosVitales"));
            eie.put("evuEstadoGral", eie.get("evuEstadoGral"));
            eie.put("evuNvlConciencia", eie.get("evuNvlConciencia"));
            eie.put("evuMovilidad", eie.get("evuMovilidad"));
            eie.put("evuActividad", eie.get("evuActividad"));
            eie.put("evuIncontinencia", eie.get("evuIncontinencia"));
            eie.put("estatus", aux);


            Map<String, Object> lista = new TreeMap<>();
            lista.put("eie",eie);
            lista.put("medicamentos",temp);
            lista.put("hospital",reportesDAO.obtenerDatosHospital(evento.getHospitalId()));
            lista.put("evento", formEieDAO.consultarEventos(evento.getEventoId()));
            lista.put("alergiasContra", formEieDAO.alergias_Contraindicaciones(evento.getPacienteId()));
            Integer idPersonal=  profesionalRolDAO.obtenerXUsername(SecurityContextHolder.getContext().getAuthentication().getName()).getAgenteId();

            lista.put("cedulas",  UsuarioDAO.obtenerCedulas(idPersonal));

            // A formatoId that does not exist gives null, the setter below then throws, and the
            // method returns ERROR.
            FormEvaluacionInicialEnfermeriaDTO formato = formEieDAOMybatis.obtenerFormEvaluacionInicialEnfermeria(dto_.getFormatoId());
            formato.setEventoId(dto_.getEventoId());
            formato.setHospitalId(hospital.getHospitalId().toString());
            formato.setPacienteId(dto_.getPacienteId());
            formato.setEpisodioId(evento.getEpisodioId().toString());
            formato.setDatos(new JSONObject(lista).toString());
            // The original creation time and user are written back unchanged, so an edit never
            // changes who created the form or when.
            formato.setTsCreacion(formato.getTsCreacion());
            formato.setUsCreacion(formato.getUsCreacion());
            // The form status comes from the request, unlike guardarFormEie, which never sets it.
            formato.setFormatoEstatusId(dto_.getFormatoEstatusId());
            formEieDAOMybatis.editaFormEvaluacionInicialEnfermeria(formato);
            return new RespuestaGenerica(OK,msjOK,"exito", formEieDAO.datosProfesional(especialidad,personalId));
        }catch (Exception e){
            return new RespuestaGenerica(ERROR,e.getMessage());
        }
    }
}
