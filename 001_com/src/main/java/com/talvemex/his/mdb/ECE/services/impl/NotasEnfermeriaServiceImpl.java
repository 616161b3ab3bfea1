/*
 * Handles nursing note forms: saving them as an insert or an update, listing editable and
 * historical notes, annulling a note with a clarifying note, and assembling the data used to print
 * one. Most methods load the stored form through notasEnfermeriaDAOMyBatis and parse its JSON
 * `datos` text with Jackson into a map. Results and error messages are wrapped in
 * RespuestaGenerica with the OK or ERROR status. Most exceptions raised inside the try blocks
 * become ERROR responses that carry the exception message instead of being thrown to the caller.
 */
package com.talvemex.his.mdb.ECE.services.impl;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.talvemex.his.mdb.Core.dao.ReportesDAO;
import com.talvemex.his.mdb.ECE.dao.FormatosDAO;
import com.talvemex.his.mdb.ECE.dao.NotasEnfermeriaDAO;
import com.talvemex.his.mdb.ECE.dto.NotasEnfermeriaDTO;
import com.talvemex.his.mdb.ECE.services.NotasEnfermeriaService;
import com.talvemex.his.mdb.dao.adm.PacAfiliacionDAO;
import com.talvemex.his.mdb.dao.adm.PacSpssDAO;
import com.talvemex.his.mdb.dao.adm.PacienteDAO;
import com.talvemex.his.mdb.dao.adm.PersonalDAO;
import com.talvemex.his.mdb.dao.adm.ProfesionalRolDAO;
import com.talvemex.his.mdb.dao.mybatis.ECE.NotasEnfermeriaDAOMyBatis;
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

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * implementación de metodo del servicio para el
 * formato notas de enfermería mando a llamar dao de mybatis
 *
 */

@Service("notasEnfermeria")
@Transactional
public class NotasEnfermeriaServiceImpl implements NotasEnfermeriaService {
    private static final Logger logger = LoggerFactory.getLogger(NotasEnfermeriaService.class);
    /**
     * Status codes are read once from EstatusResponse. They are shared with msjOK by every
     * response built in this class.
     */
    private int ERROR = EstatusResponse.ERROR.getEstatus();
    private String msjOK = "Servicio ejecutado correctamente";
    private int OK =  EstatusResponse.OK.getEstatus();

    @Resource
    private NotasEnfermeriaDAO notasEnfermeriaDAO;
    @Resource
    private ResumenClinicoDAO resumenClinicoDAO;
    @Resource
    private ReportesDAO reportesDAO;
    @Resource
    private FormatosDAO formatosDAO;
    @Resource
    private ProfesionalRolDAO profesionalRolDAO;
    @Resource
    private PacSpssDAO pacSpssDAO;
    @Resource
    private PacAfiliacionDAO pacAfiliacionDAO;
    @Resource
    private PersonalDAO profesionalDAO;
    @Resource
    private PacienteDAO pacienteDAO;

    @Autowired
    NotasEnfermeriaDAOMyBatis notasEnfermeriaDAOMyBatis;

    @Override
    public RespuestaGenerica registrarNota(NotasEnfermeriaDTO notasEnfermeriaDTO) {

        try {
            // noEvento arrives as a String. Integer.parseInt throws NumberFormatException for null
            // or non-numeric text such as "12a", and the catch below turns that into an ERROR
            // response.
            PacEventoDTO pacEventoDTO = notasEnfermeriaDAOMyBatis.obtenerPacEvento(Integer.parseInt(notasEnfermeriaDTO.getNoEvento()));
            if (pacEventoDTO == null) {
                throw new RuntimeException("El evento no existe.");
            }

            // se actualiza
            if (notasEnfermeriaDTO.getFormatoId() != null) {
                // Only formatoId, datos and formatoEstatusId are passed to the update. Firma and
                // condiciones from the request are not used on this path.
                NotasEnfermeriaDTO notaEnfermeria = new NotasEnfermeriaDTO();
                notaEnfermeria.setFormatoId(notasEnfermeriaDTO.getFormatoId());
                notaEnfermeria.setDatos(notasEnfermeriaDTO.getDatos());
                notaEnfermeria.setFormatoEstatusId(notasEnfermeriaDTO.getFormatoEstatusId());
                notasEnfermeriaDAOMyBatis.actualizarEntityNotasEnfermeria(notaEnfermeria);
                return new RespuestaGenerica(OK, msjOK, "exito", 1);
            }


            // se inserta
            NotasEnfermeriaDTO notaEnfermeria = new NotasEnfermeriaDTO();
            // The event, hospital, patient and episode ids come from the stored event, not from
            // the request. This keeps the new note consistent with the event that was found.
            notaEnfermeria.setNoEvento(pacEventoDTO.getEventoId().toString());
            notaEnfermeria.setHospitalId(pacEventoDTO.getHospitalId().toString());
            notaEnfermeria.setPacienteId(pacEventoDTO.getPacienteId().toString());
            notaEnfermeria.setEpisodioId(pacEventoDTO.getEpisodioId().toString());
            notaEnfermeria.setDatos(notasEnfermeriaDTO.getDatos());
            notaEnfermeria.setFormatoEstatusId(notasEnfermeriaDTO.getFormatoEstatusId());
            notaEnfermeria.setFirma(notasEnfermeriaDTO.getFirma());
            notaEnfermeria.setCondiciones(notasEnfermeriaDTO.getCondiciones());
            // The creation time is the server clock. The creating user is the name of the
            // authenticated principal in the Spring Security context.
            notaEnfermeria.setTsCreacion(new Timestamp(new Date().getTime()));
            notaEnfermeria.setUsCreacion(SecurityContextHolder.getContext().getAuthentication().getName());

            notasEnfermeriaDAOMyBatis.guardarEntityNotasEnfermeria(notaEnfermeria);

        } catch (Exception e) {
            return new RespuestaGenerica(ERROR, e.getMessage());
        }

        // The insert path ends here and returns the same payload as the update, "exito" with 1.
        // The DAO's result is not checked.
        return new RespuestaGenerica(OK, msjOK, "exito", 1);
    }

    @Override
    public RespuestaGenerica obtenerEditable(NotasEnfermeriaDTO valoracionMedicaDTO) {
        List<Map<String,Object>> historico = new ArrayList<>();
        // The patient id comes from the request DTO here. listaHistorico instead resolves it from
        // the event.
        List<NotasEnfermeriaDTO> listaHistorico = notasEnfermeriaDAO.listarEditable(valoracionMedicaDTO,valoracionMedicaDTO.getPacienteId());
        for ( NotasEnfermeriaDTO adminMedicamentoDTO: listaHistorico) {
            try{
                Integer formId = adminMedicamentoDTO.getFormatoId();
                Map<String,Object> map = new HashMap<>();
                NotasEnfermeriaDTO medicamentos = notasEnfermeriaDAOMyBatis.obtenerEntityNotasEnfermeria(formId);
                ObjectMapper mapper = new ObjectMapper();
                Map<String, Object> historicoL = mapper.readValue(medicamentos.getDatos(),
                        new TypeReference<Map<String, Object>>() {
                        });
                // If the JSON has no `datos` key, "list" holds null and the entry is still added.
                map.put("list", historicoL.get("datos"));
                historico.add(map);
            }catch (IOException e){
                e.printStackTrace();
                return new RespuestaGenerica(ERROR, e.getMessage());
            }

        }
        return new RespuestaGenerica(OK, msjOK, "lista", historico);
    }

    @Override
    public RespuestaGenerica anularFormato(NotasEnfermeriaDTO notasEnfermeriaDTO) {
        try {
            NotasEnfermeriaDTO formato = notasEnfermeriaDAOMyBatis.obtenerEntityNotasEnfermeria(notasEnfermeriaDTO.getFormatoId());

            if (formato == null) {
                throw new RuntimeException("El formato solicitado no existe.");
            }
            // Null and "" are rejected. Because only the length is checked, a note of only spaces
            // passes.
            if (notasEnfermeriaDTO.getNotaAclaratoria() == null || notasEnfermeriaDTO.getNotaAclaratoria().length() == 0) {
                throw new RuntimeException("La nota aclaratoria es obligatoria.");
            }
            formato.setNotaAclaratoria(notasEnfermeriaDTO.getNotaAclaratoria());
            // The reason id is copied as given, with no null check.
            formato.setMotivoAnulacionId(notasEnfermeriaDTO.getMotivoAnulacionId());
            formato.setUsEliminacion(SecurityContextHolder.getContext().getAuthentication().getName());
            formato.setTsEliminacion(new Timestamp(new Date().getTime()));

            return new RespuestaGenerica(OK, msjOK, "exito",notasEnfermeriaDAOMyBatis.actualizarNotasEnfermeriaAnular(formato));
        } catch (Exception e) {
            return new RespuestaGenerica(ERROR, e.getMessage());
        }
    }

    @Override
    public RespuestaGenerica listaHistorico(NotasEnfermeriaDTO notasEnfermeriaDTO) {
        List<Map<String,Object>> historico = new ArrayList<>();
        PacEventoDTO evento = notasEnfermeriaDAOMyBatis.obtenerPacEvento(notasEnfermeriaDTO.getEventoId());
        if (evento == null) {
            return new RespuestaGenerica(ERROR, "El evento no existe.");
        }
        List<NotasEnfermeriaDTO> listaHistorico = notasEnfermeriaDAO.listarHistoriaClinicaHistorico(notasEnfermeriaDTO,evento.getPacienteId());

        for ( NotasEnfermeriaDTO adminMedicamentoDTO: listaHistorico) {
            try{
                Integer formId = adminMedicamentoDTO.getFormatoId();
                Map<String,Object> map = new HashMap<>();
                NotasEnfermeriaDTO medicamentos = notasEnfermeriaDAOMyBatis.obtenerEntityNotasEnfermeria(formId);
                ObjectMapper mapper = new ObjectMapper();
                Map<String, Object> historicoL = mapper.readValue(medicamentos.getDatos(),
                        new TypeReference<Map<String, Object>>() {
                        });
                map.put("list", historicoL.get("datos"));
                historico.add(map);
            }catch (IOException e){
                e.printStackTrace();
                return new RespuestaGenerica(ERROR, e.getMessage());
            }

        }
        return new RespuestaGenerica(OK, msjOK, "historico", historico);
    }

    @Override
    public RespuestaGenerica imprimir(NotasEnfermeriaDTO formADM) throws Exception {

        try {
            // Convierte el json a un map
            ObjectMapper mapper = new ObjectMapper();
            NotasEnfermeriaDTO adm = notasEnfermeriaDAOMyBatis.obtenerEntityNotasEnfermeria(formADM.getFormatoId());
            Map<String, Object> lista = mapper.readValue(adm.getDatos(),
                    new TypeReference<Map<String, Object>>() {
                    });
            PacEventoDTO ev = notasEnfermeriaDAOMyBatis.obtenerPacEvento(adm.getEventoId());
            List<Map<String, Object>> evento = notasEnfermeriaDAO.obtenerEventoNE(adm.getEventoId());
            Map hospital = formatosDAO.obtenerInfoHospital(ev.getHospitalId());

            List imagen=new ArrayList();
            // The hospital image is wrapped in a one-element list.
            imagen.add(formatosDAO.obtenerImagen(ev.getHospitalId().intValue()));

            Map paciente = reportesDAO.obtenerDatosPaciente(ev.getPacienteId());
            List<PacSpssDTO> spss = pacSpssDAO.obtenerSpssXPaciente(ev.getPacienteId());
            List<PacAfiliacionDTO> afiliacion = pacAfiliacionDAO.obtenerAfiliacionXPaciente(ev.getPacienteId());
            AgenteCorreoDTO dto=new AgenteCorreoDTO();
            AgenteTelefonoDTO dtos=new AgenteTelefonoDTO();
            dto.setAgenteId(ev.getPacienteId());
            // The email and phone lookups use the same patient id and the same agent type code.
            dto.setCatTipoAgente(new CatTipoAgenteDTO(2));
            dtos.setAgenteId(ev.getPacienteId());
            dtos.setCatTipoAgente(new CatTipoAgenteDTO(2));
            List<CorreoDTO> correos = profesionalDAO.listaCorreo(dto);
            List<TelefonoDTO> telefonos = profesionalDAO.listaTelefono(dtos);
            Map contactoPacResumen = resumenClinicoDAO.obtenerContactoPaciente(ev.getPacienteId());

            Map direccionNormal = pacienteDAO.listarDireccionesPDF(ev.getPacienteId(),"Normal");
            Map direccionOtra = pacienteDAO.listarDireccionesPDF(ev.getPacienteId(),"Otra");
            // ADM is the same map object as lista, not a copy. Each put changes the parsed JSON
            // map, and a stored key with the same name, for example "paciente", is overwritten.
            Map<String, Object> ADM = lista;
            ADM.put("formatoId", adm.getFormatoId());
            ADM.put("fechaRegistro", adm.getTsCreacion());
            ADM.put("usuarioRegistro", adm.getUsCreacion());
            ADM.put("fechaAnulacion", adm.getTsEliminacion());
            ADM.put("usuarioAnulacion",adm.getUsEliminacion());
            ADM.put("hospital", hospital);
            ADM.put("spss", spss);
            ADM.put("afiliacion", afiliacion);
            ADM.put("correos", correos);
            ADM.put("telefonos", telefonos);
            ADM.put("direccionNormal", direccionNormal);
            ADM.put("direccionOtra", direccionOtra);
            ADM.put("paciente", paciente);
            ADM.put("evento", evento);
            // The `datos` value is also exposed under "medicamentos", while `datos` itself stays
            // in the map.
            ADM.put("medicamentos",lista.get("datos"));
            ADM.put("datosU",lista.get("datosU"));
            ADM.put("image",imagen);
            // A display name is looked up only when a username is recorded. If obtenerXUsername
            // returns null for that username, the resulting NullPointerException makes the whole
            // print return ERROR.
            ADM.put("nombreUsuarioRegistro",adm.getUsCreacion()!=null ? this.generaNombre(profesionalRolDAO.obtenerXUsername(adm.getUsCreacion()).getAgenteId()):null);
            ADM.put("nombreUsuarioAnulacion",adm.getUsEliminacion()!=null ? this.generaNombre(profesionalRolDAO.obtenerXUsername(adm.getUsEliminacion()).getAgenteId()):null);
            // True means the note is active, with neither annulment time nor user set. A note
            // annulled by anularFormato has both set, so it yields false.
            ADM.put("estatus",adm.getTsEliminacion()==null && adm.getUsEliminacion()==null);
            // This is added through lista, which is the same map as ADM, so it also appears in the
            // returned payload.
            lista.put("datosContactoPaciente",contactoPacResumen);

            return new RespuestaGenerica(OK, msjOK, "listaAdministracion", lista);

        } catch (Exception e) {
            return new RespuestaGenerica(ERROR, e.getMessage());
        }
    }

    /**
     * Joins paterno, materno and nombre with single spaces, leaving out a null maternal surname.
     * For example, P, null and N give "P N", while P, M and N give "P M N". A null id returns null
     * without a DAO call.
     */
    private String generaNombre(Integer idPersonal){
        if(idPersonal!=null){
            AdmPersonalDTO personal = notasEnfermeriaDAOMyBatis.obtenerProfSaludEspecialidadById(idPersonal);
            String paterno = personal.getPaterno() + " ";
            String materno = personal.getMaterno() == null ? "" : personal.getMaterno() + " ";
            String nombre = personal.getNombre();
            return paterno + materno + nombre;
        }
        else {
            return null;
        }
    }

}
