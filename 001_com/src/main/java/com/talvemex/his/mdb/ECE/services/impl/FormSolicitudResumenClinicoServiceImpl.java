/*
 * Manages a patient's clinical summary request forms. It saves new requests, signs, edits and
 * annuls them, and reads them back for printing, editing and history. Each form keeps its content
 * as a JSON string in datos, which Jackson parses into maps on every read. A new request with
 * status 1 creates a "NOTIF-SOLICITUD" notification, and that notification is deleted by form id
 * when the request is replaced, signed (status 2) or annulled (status 3). The class is
 * @Transactional, so each public call runs in one transaction.
 */
package com.talvemex.his.mdb.ECE.services.impl;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.talvemex.his.mdb.ECE.dao.FormSolicitudResumenClinicoDAO;
import com.talvemex.his.mdb.ECE.dto.FormSolicitudResumenClinicoDTO;
import com.talvemex.his.mdb.ECE.services.FormSolicitudResumenClinicoService;
import com.talvemex.his.mdb.ECE.services.NotasEnfermeriaService;
import com.talvemex.his.mdb.dao.adm.ProfesionalRolDAO;
import com.talvemex.his.mdb.dao.mybatis.ECE.FormSolicitudResumenClinicoDAOMyBatis;
import com.talvemex.his.mdb.dto.CoreNotificacionesDTO;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.AdmPersonalDTO;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;

@Service("FormSolicitudResumenClinicoService")
@Transactional
public class FormSolicitudResumenClinicoServiceImpl implements FormSolicitudResumenClinicoService {

    private static final Logger logger = LoggerFactory
            .getLogger(NotasEnfermeriaService.class);

    /**
     * Numeric status codes from EstatusResponse, placed first in every RespuestaGenerica this
     * service returns.
     */
    private int ERROR = EstatusResponse.ERROR.getEstatus();
    private String msjOK = "Servicio ejecutado correctamente";
    private int OK = EstatusResponse.OK.getEstatus();

    /**
     * Used for listing queries and for looking up a form's notification by key and form id; the
     * MyBatis DAO below does the entity reads and writes.
     */
    @Resource
    private FormSolicitudResumenClinicoDAO solicitudResumenClinicoDAO;
    @Resource
    private ProfesionalRolDAO profesionalRolDAO;

    @Autowired
    FormSolicitudResumenClinicoDAOMyBatis formSolicitudResumenClinicoDAOMyBatis;

    /**
     * @return 1, operacion exitosa 0 la operacion no se efectuo
     */
    @Override
    public RespuestaGenerica guardarResumenClinico(FormSolicitudResumenClinicoDTO dto) {
        // Any exception, including a failed parseInt of pacienteId or bad JSON in datos, marks the
        // transaction rollback-only and returns an ERROR response instead of throwing. This also
        // undoes the annulment of the previous request.
        try {
            // Stays 0 unless the insert reports affected rows, and it is returned as the payload
            // even when 0.
            int res = 0;
            /*Anulamos la solicitud activa previa del paciente*/
            FormSolicitudResumenClinicoDTO solicitudResClId = formSolicitudResumenClinicoDAOMyBatis.solicitudResClinActivoId(Integer.parseInt(dto.getPacienteId()));

            // If the patient already has an active request with an id, it is annulled and its
            // pending notification deleted before the new one is inserted, so the new request
            // takes its place.
            if (null != solicitudResClId && null != solicitudResClId.getFormatoId()) {
                anularSolicitudResClinico(solicitudResClId.getFormatoId());
                formSolicitudResumenClinicoDAOMyBatis.eliminarCoreNotificaciones(solicitudResumenClinicoDAO.obtenerClavesNot("NOTIF-SOLICITUD", solicitudResClId.getFormatoId()));
            }
            ObjectMapper mapper = new ObjectMapper();

            // Creation time and user are set on the server and override anything the client sent;
            // this assumes an authenticated security context, otherwise getAuthentication() yields
            // null and the call fails into the catch.
            dto.setTsCreacion(new Timestamp(new Date().getTime()));
            dto.setUsCreacion(SecurityContextHolder.getContext().getAuthentication().getName());
            /*Guardamos*/
            res = formSolicitudResumenClinicoDAOMyBatis.guardarEntityFormSolicitudResumenClinico(dto);
            // A notification is created only when exactly one row was inserted and the status is
            // 1; the short-circuit means a null status is only unboxed after a successful insert.
            if (res == 1 && dto.getEstatusSrcId().intValue() == 1) {

                // datos must be a JSON object. If it has no "Expediente" key, String.valueOf(null)
                // stores the text "null" as numExpediente.
                HashMap<String, Object> list = mapper.readValue(dto.getDatos(), new TypeReference<HashMap<String, Object>>() {
                });
                CoreNotificacionesDTO notificacion = new CoreNotificacionesDTO();
                notificacion.setCve("NOTIF-SOLICITUD");
                Map<String, Object> parametros = new LinkedHashMap<>();
                parametros.put("numExpediente", String.valueOf(list.get("Expediente")));
                parametros.put("personalId", dto.getPersonalId());
                // LinkedHashMap keeps insertion order, so the parameters serialize as e.g.
                // {"numExpediente":"123","personalId":...}.
                notificacion.setParametros(mapper.writeValueAsString(parametros));
                notificacion.setGusAccionId(484);
                notificacion.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
                notificacion.setFechaRegistro(new Date());
                formSolicitudResumenClinicoDAOMyBatis.guardarCoreNotificaciones(notificacion);
                //Guardar notificacion
            }

            return new RespuestaGenerica(OK, msjOK, "exito", res);
        } catch (Exception e) {
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            return new RespuestaGenerica(ERROR, e.getMessage());
        }

    }

    @Override
    public RespuestaGenerica firmar(FormSolicitudResumenClinicoDTO dto) {

        // Only removes the pending notification when the incoming status is 2; the stored form
        // itself is not updated, and the result is 1 whenever no exception occurs. A null status
        // throws on unboxing.
        if (dto.getEstatusSrcId() == 2) {
            CoreNotificacionesDTO notificacion = solicitudResumenClinicoDAO.obtenerClavesNot("NOTIF-SOLICITUD", dto.getFormatoId());
            formSolicitudResumenClinicoDAOMyBatis.eliminarCoreNotificaciones(notificacion);
        }
        return new RespuestaGenerica(OK, msjOK, "exito", 1);
    }

    @Override
    public RespuestaGenerica editar(FormSolicitudResumenClinicoDTO dto) {
        // Only datos is copied from the request onto the stored entity; other incoming fields are
        // ignored. A missing form makes the next line throw.
        FormSolicitudResumenClinicoDTO historialClinica = formSolicitudResumenClinicoDAOMyBatis.obtenerEntityFormSolicitudResumenClinico(dto.getFormatoId());

        historialClinica.setDatos(dto.getDatos());

        // Signing through edit removes the notification and sets status 2 in the same update as
        // the new datos.
        if (null != dto.getFirmado() && dto.getFirmado() == 1) {
            CoreNotificacionesDTO notificacion = solicitudResumenClinicoDAO.obtenerClavesNot("NOTIF-SOLICITUD", dto.getFormatoId());
            formSolicitudResumenClinicoDAOMyBatis.eliminarCoreNotificaciones(notificacion);
            historialClinica.setEstatusSrcId(2);
        }

        formSolicitudResumenClinicoDAOMyBatis.actualizarEntityFormSolicitudResumenClinico(historialClinica);
        return new RespuestaGenerica(OK, msjOK, "exito", 1);
    }

    @Override
    public RespuestaGenerica imprimirResumenClinico(FormSolicitudResumenClinicoDTO dto) throws Exception {

        try {
            ObjectMapper mapper = new ObjectMapper();
            // Metadata is merged into the parsed JSON map; a missing form or bad JSON lands in the
            // catch as an ERROR response.
            FormSolicitudResumenClinicoDTO adm = formSolicitudResumenClinicoDAOMyBatis.obtenerEntityFormSolicitudResumenClinico(dto.getFormatoId());
            HashMap<String, Object> lista = mapper.readValue
                    (adm.getDatos(), new TypeReference<HashMap<String, Object>>() {
                    });

            // ADM is the same map object as lista, so these puts overwrite any stored JSON keys
            // with the same names, and the "datos"/"datosU" lines write back their own values.
            HashMap<String, Object> ADM = lista;
            ADM.put("formatoId", adm.getFormatoId());
            ADM.put("fechaRegistro", adm.getTsCreacion());
            ADM.put("usuarioRegistro", adm.getUsCreacion());
            ADM.put("fechaAnulacion", adm.getTsEliminacion());
            ADM.put("usuarioAnulacion", adm.getUsEliminacion());
            ADM.put("formatoEstatusId", adm.getEstatusSrcId());
            ADM.put("datos", lista.get("datos"));
            ADM.put("datosU", lista.get("datosU"));
            // Each username is resolved to an agent id, then to a full name; a username not found
            // makes obtenerXUsername's result null and the call fails into the catch.
            ADM.put("nombreUsuarioRegistro", (adm.getUsCreacion() != null) ? generaNombre(profesionalRolDAO.obtenerXUsername(adm.getUsCreacion()).getAgenteId()) : null);
            ADM.put("nombreUsuarioAnulacion", (adm.getUsEliminacion() != null) ? generaNombre(profesionalRolDAO.obtenerXUsername(adm.getUsEliminacion()).getAgenteId()) : null);
            //Agregar si fue creado o anulado
            ADM.put("estatus", (adm.getTsEliminacion() == null && adm.getUsEliminacion() == null));
            return new RespuestaGenerica(OK, msjOK, "listaAdministracion", ADM);

        } catch (Exception e) {
            return new RespuestaGenerica(this.ERROR, e.getMessage());
        }
    }

    /*Generar nombre dado un usuario*/
    private String generaNombre(Integer idPersonal) {
        // Builds "paterno materno nombre" with single spaces, skipping a null materno: paterno
        // "A", materno null, nombre "C" gives "A C". A null id returns null.
        if (idPersonal != null) {
            AdmPersonalDTO personal = formSolicitudResumenClinicoDAOMyBatis.obtenerPersonal(idPersonal);
            String paterno = personal.getPaterno() + " ";
            String materno = (personal.getMaterno() == null) ? "" : personal.getMaterno() + " ";
            String nombre = personal.getNombre();
            return paterno + materno + nombre;
        }
        return null;
    }

    @Override
    public RespuestaGenerica anularResumenClinico(FormSolicitudResumenClinicoDTO dto) {
        return anularSolicitudResumenClinico(dto);
    }

    @Override
    public RespuestaGenerica obtenerResumenClinicoEditable(FormSolicitudResumenClinicoDTO dto) {
        // For each listed form, the entity is reloaded and only the "datos" entry of its JSON is
        // returned. A form whose JSON fails to parse is printed and skipped, so the result can be
        // shorter than the listing.
        List<Map<String, Object>> historico = new ArrayList<>();
        List<FormSolicitudResumenClinicoDTO> listaHistorico = solicitudResumenClinicoDAO.listarTabla(dto, dto.getPacienteId());
        for (FormSolicitudResumenClinicoDTO adminMedicamentoDTO : listaHistorico) {
            try {
                Integer formId = adminMedicamentoDTO.getFormatoId();
                Map<String, Object> map = new HashMap<>();
                FormSolicitudResumenClinicoDTO medicamentos = formSolicitudResumenClinicoDAOMyBatis.obtenerEntityFormSolicitudResumenClinico(formId);
                ObjectMapper mapper = new ObjectMapper();
                Map<String, Object> historicoL = (Map<String, Object>) mapper.readValue(medicamentos.getDatos(), new TypeReference<Map<String, Object>>() {
                });
                map.put("list", historicoL.get("datos"));
                historico.add(map);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return new RespuestaGenerica(OK, msjOK, "lista", historico);
    }

    @Override
    public RespuestaGenerica listaHistorico(FormSolicitudResumenClinicoDTO dto) {
        // Unlike the editable listing, one unparsable form aborts the whole history with an ERROR
        // response.
        List<Map<String, Object>> historico = new ArrayList<>();
        List<FormSolicitudResumenClinicoDTO> listaHistorico = solicitudResumenClinicoDAO.listarSolicitudResumenClinico(dto);
        for (FormSolicitudResumenClinicoDTO solicitudResumenClinicoDTO : listaHistorico) {
            Map<String, Object> map = new HashMap<>();
            try {
                FormSolicitudResumenClinicoDTO formato = formSolicitudResumenClinicoDAOMyBatis.obtenerEntityFormSolicitudResumenClinico(solicitudResumenClinicoDTO.getFormatoId());
                ObjectMapper mapper = new ObjectMapper();
                Map<String, Object> historicoL = (Map<String, Object>) mapper.readValue(formato.getDatos(), new TypeReference<Map<String, Object>>() {
                });
                // Each entry carries the whole parsed JSON under "list" plus the listing row's id,
                // creation time, status name, status id and patient.
                map.put("list", historicoL);
                map.put("formatoId", solicitudResumenClinicoDTO.getFormatoId());
                map.put("tsCreacion", solicitudResumenClinicoDTO.getTsCreacion());
                map.put("estatus", solicitudResumenClinicoDTO.getNombreEstatus());
                map.put("estatusId", solicitudResumenClinicoDTO.getEstatusSrcId());
                map.put("pacienteId", solicitudResumenClinicoDTO.getPacienteId());
                historico.add(map);
            } catch (IOException e) {
                e.printStackTrace();
                return new RespuestaGenerica(ERROR, e.getMessage());
            }
        }

        return new RespuestaGenerica(OK, msjOK, "historico", historico);
    }

    @Override
    public RespuestaGenerica anularSolicitudResumenClinico(FormSolicitudResumenClinicoDTO dto) {

        // A null form id returns an ERROR response. An annulment that does not report exactly one
        // row throws a RuntimeException, which rolls back the transaction under @Transactional.
        if (dto.getFormatoId() != null) {
            int respuesta = anularSolicitudResClinico(dto.getFormatoId());
            if (respuesta == 1) {
                CoreNotificacionesDTO notificacion = solicitudResumenClinicoDAO.obtenerClavesNot("NOTIF-SOLICITUD", dto.getFormatoId());
                formSolicitudResumenClinicoDAOMyBatis.eliminarCoreNotificaciones(notificacion);
                return new RespuestaGenerica(OK, msjOK, "exito", 1);
            } else {
                throw new RuntimeException("Error de autenticación.");
            }
        } else {
            return new RespuestaGenerica(ERROR, "formato no encontrado ");
        }

    }

    /**
     * The argument is passed to obtenerEntityFormSolicitudResumenClinico as a form id, and both
     * callers pass a form id. The form gets status 3 and its annulment time and user, and the
     * DAO's row count is returned for callers to compare with 1.
     */
    private int anularSolicitudResClinico(int pacienteId) {
        FormSolicitudResumenClinicoDTO historialClinica = formSolicitudResumenClinicoDAOMyBatis.obtenerEntityFormSolicitudResumenClinico(pacienteId);
        Date date = new Date();
        Timestamp ts = new Timestamp(date.getTime());
        historialClinica.setEstatusSrcId(3);
        historialClinica.setTsEliminacion(ts);
        historialClinica.setUsEliminacion(SecurityContextHolder.getContext().getAuthentication().getName());

        return formSolicitudResumenClinicoDAOMyBatis.anularSolicitudResClinico(historialClinica);
    }

}
