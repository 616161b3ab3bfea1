/*
 * Serves the emergency module's clinical requests for a patient event. It lists requests, cancels
 * requests, records external referrals with their ambulance transfers, records clinical requests
 * with lab and study lines, records interconsultations, and saves and prints a lab-study request
 * form. Most write methods run the same guards in order before touching data: a blocked event
 * returns an ERROR response, then validarEventoMyBatis(eventoId, true, 3), then profile 1, then an
 * ownership check. The ownership check passes if the logged-in user is the event's personalId or
 * holds FS 331, and in some methods also if the user has a pending interconsultation in that
 * event. New referrals, requests and interconsultations draw a folio from foliadorService using
 * sequences 11, 12 and 13, scoped to the hospital found from the user's role.
 */
package com.talvemex.his.mdb.URG.services.impl;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.talvemex.his.mdb.Core.CoreSolicitudLabDTO;
import com.talvemex.his.mdb.Core.dao.AccesoRolesDAO;
import com.talvemex.his.mdb.Core.dao.FormHistoriaClinicaDAO;
import com.talvemex.his.mdb.Core.dao.ReferenciasExternasDAO;
import com.talvemex.his.mdb.Core.dao.ReportesDAO;
import com.talvemex.his.mdb.Core.dto.CoreInterconsultaDTO;
import com.talvemex.his.mdb.Core.dto.ListaPeticionesDTO;
import com.talvemex.his.mdb.Core.dto.ReferenciasExternasDTO;
import com.talvemex.his.mdb.Core.dto.TrasladoAmbulanciaExtDTO;
import com.talvemex.his.mdb.ECE.dao.FormatosDAO;
import com.talvemex.his.mdb.ECE.dto.AtencionViolenciaLesionDTO;
import com.talvemex.his.mdb.URG.dao.UrgPeticionesClinicasDAO;
import com.talvemex.his.mdb.URG.dto.FormSolicitudEstudiosLaboratorioDTO;
import com.talvemex.his.mdb.URG.services.UrgPeticionesClinicasService;
import com.talvemex.his.mdb.dao.PeticionesClinicasDAO;
import com.talvemex.his.mdb.dao.UsuarioDAO;
import com.talvemex.his.mdb.dao.adm.HospitalDAO;
import com.talvemex.his.mdb.dao.adm.PacProgramaDAO;
import com.talvemex.his.mdb.dao.adm.PacSpssDAO;
import com.talvemex.his.mdb.dao.adm.PacienteDAO;
import com.talvemex.his.mdb.dao.adm.PersonalDAO;
import com.talvemex.his.mdb.dao.adm.ProfesionalRolDAO;
import com.talvemex.his.mdb.dao.mybatis.FAC.FacturacionDAOMyBatis;
import com.talvemex.his.mdb.dao.mybatis.PacEventoPrestacionDAOMyBatis;
import com.talvemex.his.mdb.dao.mybatis.ReferenciasExternasDAOMyBatis;
import com.talvemex.his.mdb.dao.mybatis.URG.UrgPeticionesClinicasDAOMyBatis;
import com.talvemex.his.mdb.dto.CoreReferenciasExternasDTO;
import com.talvemex.his.mdb.dto.CoreTrasladoAmbulanciaExtDTO;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.EstudiosPeticionesDTO;
import com.talvemex.his.mdb.dto.InterconsultaDTO;
import com.talvemex.his.mdb.dto.PacEventoDTO;
import com.talvemex.his.mdb.dto.PacEventoPrestacionDTO;
import com.talvemex.his.mdb.dto.PeticionesClinicasDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.AdmPersonalDTO;
import com.talvemex.his.mdb.dto.adm.AgenteCorreoDTO;
import com.talvemex.his.mdb.dto.adm.AgenteDireccionDTO;
import com.talvemex.his.mdb.dto.adm.AgenteTelefonoDTO;
import com.talvemex.his.mdb.dto.adm.CatTipoAgenteDTO;
import com.talvemex.his.mdb.dto.adm.CorreoDTO;
import com.talvemex.his.mdb.dto.adm.DireccionDTO;
import com.talvemex.his.mdb.dto.adm.HospitalDTO;
import com.talvemex.his.mdb.dto.adm.PacProgramaDTO;
import com.talvemex.his.mdb.dto.adm.PacSpssDTO;
import com.talvemex.his.mdb.dto.adm.TelefonoDTO;
import com.talvemex.his.mdb.intercambio.dao.ResumenClinicoDAO;
import com.talvemex.his.mdb.services.adm.FoliadorService;
import com.talvemex.his.mdb.util.SecurityUtil;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("urgPeticionesClinicasService")
@Transactional
public class UrgPeticionesClinicasServiceImpl implements UrgPeticionesClinicasService {

    /**
     * Status codes are cached from EstatusResponse. Some methods build their responses with
     * EstatusResponse.OK.getEstatus() directly, which gives the same value as OK.
     */
    private int OK = EstatusResponse.OK.getEstatus();
    /**
     * The default success text, shared by several responses. Other methods repeat the same literal
     * inline.
     */
    private String msjOK = "Servicio ejecutado correctamente";
    private int ERROR = EstatusResponse.ERROR.getEstatus();

    @Resource
    private UrgPeticionesClinicasDAO urgPeticionesClinicasDAO;

    @Resource
    private AccesoRolesDAO accesoRolesDAO;

    @Resource
    private FormatosDAO formatosDAO;

    @Resource
    private FormHistoriaClinicaDAO formHistoriaClinicaDAO;

    @Resource
    private PacSpssDAO pacSpssDAO;

    @Resource
    private PacProgramaDAO pacProgramaDAO;

    @Resource
    private ResumenClinicoDAO resumenClinicoDAO;

    /**
     * Typed as PersonalDAO. In this class it is used only to list the patient's emails and phones
     * in imprimirSEL.
     */
    @Resource
    private PersonalDAO profesionalDAO;

    @Resource
    private PacienteDAO pacienteDAO;

    /**
     * The field has the same name as its type. In an expression such as
     * UsuarioDAO.obtenerCedulasEscolaridad(...), Java resolves the name to this field, so the call
     * goes to the injected instance.
     */
    @Resource
    private UsuarioDAO UsuarioDAO;

    @Resource
    private ProfesionalRolDAO profesionalRolDAO;

    @Resource
    private ReferenciasExternasDAO referenciasExternasDAO;

    @Resource
    private ReportesDAO reportesDAO;

    @Resource
    private HospitalDAO hospitalDAO;

    @Resource
    private FoliadorService foliadorService;

    @Resource
    private PeticionesClinicasDAO peticionesClinicasDAO;

    @Autowired
    PacEventoPrestacionDAOMyBatis pacEventoPrestacionDAOMyBatis;

    @Autowired
    ReferenciasExternasDAOMyBatis referenciasExternasDAOMyBatis;

    @Autowired
    UrgPeticionesClinicasDAOMyBatis urgPeticionesClinicasDAOMyBatis;
    
    @Autowired
    FacturacionDAOMyBatis facturacionDAOMyBatis;

    /**
     * Returns the request list for an event after the guards run. bandera selects what is listed,
     * and the caller's access may also come from a pending interconsultation in the event.
     */
    @Override
    public RespuestaGenerica obtenerListaPeticiones(int bandera, ListaPeticionesDTO dto) throws RuntimeException {
        
        // The current user's agent id is resolved once here. It is reused only for the
        // pending-interconsultation test in the permission check.
        final Integer personalId = profesionalRolDAO.obtenerXUsername(SecurityContextHolder.getContext()
                                                                      .getAuthentication().getName()).getAgenteId();

        PacEventoDTO evento;
        try {
            // A failure during event validation is rethrown as a new RuntimeException that keeps
            // only the original message. The original exception type and cause are dropped.
            evento = accesoRolesDAO.validarEventoMyBatis(dto.getEventoId(), true, 3);
        } catch (RuntimeException e) {
            throw new RuntimeException(e.getMessage());
        }

        // Profile 1 is required. Without it the call fails before any permission or data lookup
        // runs.
        if (!accesoRolesDAO.validarPerfil(1)) {
            throw new RuntimeException("El perfil actual del usuario no permite realizar la operaci\u00f3n solicitada.");
        
        }

        // Access is granted if any one of three conditions holds: the user owns the event, or
        // holds FS 331, or has a pending interconsultation on this event. Because &&
        // short-circuits, the interconsultation query runs only when the first two checks fail.
        if (!Objects.equals(profesionalRolDAO.obtenerXUsername(SecurityContextHolder.getContext()
                                                               .getAuthentication().getName()).getAgenteId(),
                           evento.getPersonalId()) && !accesoRolesDAO.validarFS(331) &&
            !tieneInterconsultaPendienteEnEvento(personalId, evento.getEventoId())) {
            throw new RuntimeException("No cuenta con permisos para realizar la acci\u00f3n solicitada.");
        }


        List<ListaPeticionesDTO> tmp = new ArrayList<>();

        // bandera 1 lists interconsultations followed by mode-1 requests. bandera 2 and 3 list
        // only requests for that mode. Any other value leaves the list empty, and the method still
        // returns an OK response.
        if (bandera == 1) {
            tmp.addAll(urgPeticionesClinicasDAO.obtenerInterconsulta(1, dto));
            tmp.addAll(urgPeticionesClinicasDAO.obtenerPeticionesClinicas(1, dto));
        } else if (bandera == 2) {
            tmp.addAll(urgPeticionesClinicasDAO.obtenerPeticionesClinicas(2, dto));
        } else if (bandera ==3) {
            tmp.addAll(urgPeticionesClinicasDAO.obtenerPeticionesClinicas(3, dto));
        }

        return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "Servicio ejecutado correctamente", "listaPeticionClinica", tmp);
    }

    /**
     * Keeps only the interconsultations assigned to this professional that have status 5 or 2. For
     * example, with id 7: a row (requested 7, status 2) is kept, a row (requested 7, status 4) is
     * dropped, and a row with a null requested id is dropped by the null test before equals runs.
     */
    public List<CoreInterconsultaDTO> getInterconsultasPendientesMedico(Integer interconsultanteId)
    {
        List<CoreInterconsultaDTO> res = new ArrayList<>();
        for (CoreInterconsultaDTO interconsulta : pacEventoPrestacionDAOMyBatis.obtenInterconsulta(interconsultanteId)) {
            // The null check comes first so that getProfSaludSolicitadoId().equals is never called
            // on a null value.
            if (interconsulta.getProfSaludSolicitadoId() != null
                && interconsulta.getProfSaludSolicitadoId().equals(interconsultanteId)
                && (interconsulta.getEstatusPeticionClinicaId().equals(5) || interconsulta.getEstatusPeticionClinicaId().equals(2))) {
                res.add(interconsulta);
            }
        }
        return res;
    }

    /**
     * Scans the pending interconsultations and returns true at the first one whose event id
     * matches. An empty list gives false. Objects.equals treats two null ids as a match.
     */
    private boolean tieneInterconsultaPendienteEnEvento(Integer personalId, Integer eventoId) {
        for (CoreInterconsultaDTO interconsulta : getInterconsultasPendientesMedico(personalId)) {
            if (Objects.equals(interconsulta.getIdEvento(), eventoId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets a request's status to 4 and records who changed it and when. tipoPeticion selects the
     * table: "P" for clinical request, "R" for external referral, "I" for interconsultation. Each
     * branch loads the row and then repeats the blocked-event, validation, profile and ownership
     * guards for that row's event. A pending interconsultation does not grant access here.
     */
    @Override
    public RespuestaGenerica cambioEstatusPeticionClinica(ListaPeticionesDTO dto) throws RuntimeException {
        
        // The username is read once and written into the audit fields of whichever branch runs.
        String name = SecurityContextHolder.getContext().getAuthentication().getName();
        int exito;
        if (dto.getTipoPeticion().equals("P")) {

            PeticionesClinicasDTO entidad = urgPeticionesClinicasDAOMyBatis.obtenerPeticionesClinicasQuery(dto.getPeticionId());
            
            // The blocked test uses the event stored on the loaded row, not anything sent by the
            // caller. A blocked event returns an ERROR response with "bloqueado" and changes
            // nothing.
            if (accesoRolesDAO.validarEventoBloqueado(entidad.getEventoId())) {
                return new RespuestaGenerica(ERROR, "El evento se encuentra bloqueado", "bloqueado", 0);
            }

            PacEventoDTO evento;
            try {
                evento = accesoRolesDAO.validarEventoMyBatis(entidad.getEventoId(), true, 3);
            } catch (RuntimeException e) {
                throw new RuntimeException(e.getMessage());
            }

            if (!accesoRolesDAO.validarPerfil(1)) {
                throw new RuntimeException("El perfil actual del usuario no permite realizar la operaci\u00f3n solicitada.");
            }

            if (!Objects.equals(profesionalRolDAO.obtenerXUsername(SecurityContextHolder.getContext()
                                .getAuthentication().getName()).getAgenteId(),
                                evento.getPersonalId()) && !accesoRolesDAO.validarFS(331)) {
                throw new RuntimeException("No cuenta con permisos para realizar la acci\u00f3n solicitada.");
            }

            // The clinical-request branch writes 4 through setEstatus. The other two branches
            // write the same value through their own status setters.
            entidad.setEstatus(4);
            entidad.setFechaModificacion(new Date());
            entidad.setUsuarioModificacion(name);
            // exito holds the mapper's return value. It is passed back unchanged under the "exito"
            // key.
            exito = urgPeticionesClinicasDAOMyBatis.actualizarPeticionesClinicas(entidad);
        }
        else if (dto.getTipoPeticion().equals("R")) {  

            CoreReferenciasExternasDTO entidad = urgPeticionesClinicasDAOMyBatis.obtenerCoreReferenciasExternas(dto.getPeticionId());

            if (accesoRolesDAO.validarEventoBloqueado(entidad.getEventoId())) {
                return new RespuestaGenerica(ERROR, "El evento se encuentra bloqueado", "bloqueado", 0);
            }

            PacEventoDTO evento;
            try {
                evento = accesoRolesDAO.validarEventoMyBatis(entidad.getEventoId(), true, 3);
            } catch (RuntimeException e) {
                throw new RuntimeException(e.getMessage());
            }

            if (!accesoRolesDAO.validarPerfil(1)) {
                throw new RuntimeException("El perfil actual del usuario no permite realizar la operaci\u00f3n solicitada.");
            }

            if (!Objects.equals(profesionalRolDAO.obtenerXUsername(SecurityContextHolder.getContext()
                                .getAuthentication().getName()).getAgenteId(),
                                evento.getPersonalId()) && !accesoRolesDAO.validarFS(331)) {
                throw new RuntimeException("No cuenta con permisos para realizar la acci\u00f3n solicitada.");
            }

            // In the referral branch the status field is estatusPeticionClinicaId, and the audit
            // goes into the modification fields.
            entidad.setEstatusPeticionClinicaId(4);
            entidad.setFechaModificacion(new Date());
            entidad.setUsuarioModificacion(name);
            exito = urgPeticionesClinicasDAOMyBatis.actualizarCoreReferenciasExternas(entidad);
        }
        else if (dto.getTipoPeticion().equals("I")) {

            CoreInterconsultaDTO entidad = urgPeticionesClinicasDAOMyBatis.obtenerCoreInterconsulta(dto.getPeticionId());

            if (accesoRolesDAO.validarEventoBloqueado(entidad.getIdEvento())) {
                return new RespuestaGenerica(ERROR, "El evento se encuentra bloqueado", "bloqueado", 0);
            }

            PacEventoDTO evento;
            try {
                evento = accesoRolesDAO.validarEventoMyBatis(entidad.getIdEvento(), true, 3);
            } catch (RuntimeException e) {
                throw new RuntimeException(e.getMessage());
            }

            if (!accesoRolesDAO.validarPerfil(1)) {
                throw new RuntimeException("El perfil actual del usuario no permite realizar la operaci\u00f3n solicitada.");
            }

            if (!Objects.equals(profesionalRolDAO.obtenerXUsername(SecurityContextHolder.getContext()
                                .getAuthentication().getName()).getAgenteId(),
                                evento.getPersonalId()) && !accesoRolesDAO.validarFS(331)) {
                throw new RuntimeException("No cuenta con permisos para realizar la acci\u00f3n solicitada.");
            }

            // The interconsultation branch fills the annulment fields, not the modification fields
            // used by the other two branches.
            entidad.setEstatusPeticionId(4);
            entidad.setFechaAnulacion(new Date());
            entidad.setUsuarioAnulacion(name);
            exito = urgPeticionesClinicasDAOMyBatis.actualizarCoreInterconsulta(entidad);

        } else {
            // Any tipoPeticion other than "P", "R" or "I" ends in this exception, so exito is
            // never read unassigned.
            throw new RuntimeException("El tipo de petición clínica indicado no existe.");
        }
        return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), 
                                     "Servicio ejecutado correctamente", 
                                     "exito", 
                                      exito);
    }

    /**
     * Records an external referral for an event after the standard guards pass (no
     * interconsultation exception). It returns a map with the insert result, the active user's
     * hospital data, and the saved referral read back from storage.
     */
    @Override
    public RespuestaGenerica guardarReferenciasExternas(ReferenciasExternasDTO dto) throws RuntimeException {

        if (accesoRolesDAO.validarEventoBloqueado(dto.getEventoId())) {
            return new RespuestaGenerica(ERROR, "El evento se encuentra bloqueado", "bloqueado", 0);
        }

        PacEventoDTO evento;
        try {
            evento = accesoRolesDAO.validarEventoMyBatis(dto.getEventoId(), true, 3);
        } catch (RuntimeException e) {
            throw new RuntimeException(e.getMessage());
        }

        if (!accesoRolesDAO.validarPerfil(1)) {
            throw new RuntimeException("El perfil actual del usuario no permite realizar la operaci\u00f3n solicitada.");
        }

        if (!Objects.equals(profesionalRolDAO.obtenerXUsername(SecurityContextHolder.getContext()
                            .getAuthentication().getName()).getAgenteId(),
                            evento.getPersonalId()) && !accesoRolesDAO.validarFS(331)) {
            throw new RuntimeException("No cuenta con permisos para realizar la acci\u00f3n solicitada.");
        }

        // The entity is built field by field from the request. Registration date and user come
        // from the server, not from the caller.
        ReferenciasExternasDTO entidad = new ReferenciasExternasDTO();
        Map<String, Object> informacion = new HashMap<>();
        String name = SecurityContextHolder.getContext().getAuthentication().getName();

        entidad.setTipo(dto.getTipo());
        entidad.setUrgente(dto.getUrgente());
        entidad.setMotivoDescripcion(dto.getMotivoDescripcion());
        entidad.setResumenClinico(dto.getResumenClinico());
        entidad.setObservaciones(dto.getObservaciones());
        entidad.setFechaRegistro(new Date());
        entidad.setUsuarioRegistro(name);

        // The role returned by SecurityUtil is parsed as an integer. A non-numeric role throws
        // NumberFormatException here, before any insert.
        Integer idRol = Integer.valueOf(new SecurityUtil()
                                        .getRole(SecurityContextHolder.getContext().getAuthentication().getName()));
  
        // The hospital is looked up from the role id. Its id scopes the folio sequence below.
        HospitalDTO hospital = hospitalDAO.obtenerIdHospitalMybatis(idRol);

        /**
         * Se obtiene el folio.
         */
        String folio = foliadorService.obtenSecuencia(11, hospital.getHospitalId());
        // Sequence 11 supplies the referral folio. A null folio aborts the save with an exception
        // before the insert.
        if (folio != null) {
            entidad.setFolio(folio);
        } else {
            throw new RuntimeException("Error al generar la secuencia");
        }

        entidad.setHospitalExternoId(dto.getHospitalExternoId());
        entidad.setEstatusPeticionClinicaId(dto.getEstatusPeticionClinicaId());
        entidad.setServEspecialidadId(dto.getServEspecialidadId());
        entidad.setProfSaludGralId(dto.getProfSaludGralId());
        entidad.setTipoUnidadReferenciaId(dto.getTipoUnidadReferenciaId());
        entidad.setTipoTrasladoReferenciaId(dto.getTipoTrasladoReferenciaId());
        entidad.setMotivoEnvioReferenciaId(dto.getMotivoEnvioReferenciaId());
        entidad.setCatCie10Id(dto.getCatCie10Id());
        entidad.setEventoId(dto.getEventoId());

        // The insert must run before the read-back on the next lines, because that read uses the
        // referenciasExternasId held on entidad. The HashMap gives no defined key order to the
        // response.
        informacion.put("exito", referenciasExternasDAOMyBatis.guardarCoreReferenciasExternas(entidad));
        informacion.put("hospitalGUS", reportesDAO.obtenerDatosHospitalUsuarioActivo());
        informacion.put("referencia", referenciasExternasDAO.obtenerReferenciasExternas(entidad.getReferenciasExternasId()));

        return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "Servicio ejecutado correctamente", informacion);
    }

    /**
     * Records an ambulance transfer linked to an existing external referral. The guards use the
     * referral's event, so the request only needs the referral id.
     */
    @Override
    public RespuestaGenerica guardarTrasladoAmbulanciaExt(TrasladoAmbulanciaExtDTO dto) throws RuntimeException {

        CoreTrasladoAmbulanciaExtDTO entidad = new CoreTrasladoAmbulanciaExtDTO();
        Map<String, Object> informacion = new HashMap<>();
        String name = SecurityContextHolder.getContext().getAuthentication().getName();
        
        // The referral is loaded first. Both its event (for the guards) and its id (for the link)
        // come from this row.
        CoreReferenciasExternasDTO entidad2 = urgPeticionesClinicasDAOMyBatis.obtenerCoreReferenciasExternas(dto.getReferenciasExternasId());

        if (accesoRolesDAO.validarEventoBloqueado(entidad2.getEventoId())) {
            return new RespuestaGenerica(ERROR, "El evento se encuentra bloqueado", "bloqueado", 0);
        }

        PacEventoDTO evento;
        try {
            evento = accesoRolesDAO.validarEventoMyBatis(entidad2.getEventoId(), true, 3);
        } catch (RuntimeException e) {
            throw new RuntimeException(e.getMessage());
        }

        if (!accesoRolesDAO.validarPerfil(1)) {
            throw new RuntimeException("El perfil actual del usuario no permite realizar la operaci\u00f3n solicitada.");
        }

        if (!Objects.equals(profesionalRolDAO.obtenerXUsername(SecurityContextHolder.getContext()
                            .getAuthentication().getName()).getAgenteId(),
                            evento.getPersonalId()) && !accesoRolesDAO.validarFS(331)) {
            throw new RuntimeException("No cuenta con permisos para realizar la acci\u00f3n solicitada.");
        }

        entidad.setObservaciones(dto.getObservaciones());
        entidad.setFechaSalida(dto.getFechaSalida());
        entidad.setFechaRegreso(dto.getFechaRegreso());
        entidad.setFechaRegistro(new Date());
        entidad.setUsuarioRegistro(name);
        // The transfer points to the id of the stored referral, which is the same value the caller
        // sent as referenciasExternasId.
        entidad.setReferenciaExternaId(entidad2.getReferenciasExternasId());

        informacion.put("exito", urgPeticionesClinicasDAOMyBatis.guardarCoreTrasladoAmbulanciaExt(entidad));
        informacion.put("hospitalGUS", reportesDAO.obtenerDatosHospitalUsuarioActivo());
        // The read-back uses the referral id from the request, so it finds the transfer by its
        // parent referral.
        informacion.put("traslado", referenciasExternasDAO.obtenerTrasladoAmbulancia(dto.getReferenciasExternasId()));

        return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), msjOK, informacion);
    }

     /**
      * Creates a clinical request with folio sequence 12. It then adds optional lab-solicitation
      * rows and study rows, and each study row also gets a matching event prestation. Any insert
      * that reports 0 rows throws, which rolls back the earlier inserts of this call.
      */
     @Override
    public RespuestaGenerica guardarPeticionesClinicas(PeticionesClinicasDTO peticionesClinicasDTO) throws RuntimeException {

        // The current user's agent id, used only for the pending-interconsultation exception in
        // the permission check below.
        final Integer personalId = profesionalRolDAO.obtenerXUsername(SecurityContextHolder.getContext()
                                                                      .getAuthentication().getName()).getAgenteId();
        
        if (accesoRolesDAO.validarEventoBloqueado(peticionesClinicasDTO.getEventoId())){
            return new RespuestaGenerica(ERROR, "El evento se encuentra bloqueado", "bloqueado", 0);
        }

        PacEventoDTO evento;
        try {
            evento = accesoRolesDAO.validarEventoMyBatis(peticionesClinicasDTO.getEventoId(), true, 3);
        } catch (RuntimeException e) {
            throw new RuntimeException(e.getMessage());
        }

        if (!accesoRolesDAO.validarPerfil(1)) {
            throw new RuntimeException("El perfil actual del usuario no permite realizar la operaci\u00f3n solicitada.");
        }

        // As in obtenerListaPeticiones, a pending interconsultation on this event is enough to
        // pass when the user neither owns the event nor holds FS 331.
        if (!Objects.equals(profesionalRolDAO.obtenerXUsername(SecurityContextHolder.getContext()
                            .getAuthentication().getName()).getAgenteId(),
                            evento.getPersonalId()) && !accesoRolesDAO.validarFS(331) &&
                !tieneInterconsultaPendienteEnEvento(personalId, evento.getEventoId())) {
            throw new RuntimeException("No cuenta con permisos para realizar la acci\u00f3n solicitada.");
        }

        String usuarioRegistro = SecurityContextHolder.getContext().getAuthentication().getName();
        PeticionesClinicasDTO peticiones = new PeticionesClinicasDTO();
        // evt is fetched separately from the validated evento. The lab rows below take their event
        // and patient ids from evt, while the request and prestations use evento.
        PacEventoDTO evt = urgPeticionesClinicasDAOMyBatis.obtenerPacEvento(peticionesClinicasDTO.getEventoId());

        peticiones.setFechaSugerida(peticionesClinicasDTO.getFechaSugerida());
        Integer idRol = Integer.valueOf(new SecurityUtil().getRole(SecurityContextHolder.getContext().getAuthentication().getName()));
        
        HospitalDTO hospital = hospitalDAO.obtenerIdHospitalMybatis(idRol);
        String folio = foliadorService.obtenSecuencia(12, hospital.getHospitalId());
        if (folio != null) {
            peticiones.setPeticionClinicasFolio(folio);
        }
        else {
            throw new RuntimeException("Error al generar la secuencia");
        }
        peticiones.setUrgente(peticionesClinicasDTO.getUrgente());

        peticiones.setDatosClinicos(peticionesClinicasDTO.getDatosClinicos());
        peticiones.setFechaRegistro(new Date());
        peticiones.setUsuarioRegistro(usuarioRegistro);
        peticiones.setServEspecialidadId(peticionesClinicasDTO.getServEspecialidadId());
        peticiones.setServEspecialidadIdSTE(peticionesClinicasDTO.getServEspecialidadIdSTE());
        peticiones.setEstatus(peticionesClinicasDTO.getEstatus());
        // Event type and event id come from the validated event, not from the caller's DTO.
        peticiones.setTipoEventoId(evento.getTipoEventoId());
        peticiones.setTipoPruebaId(peticionesClinicasDTO.getTipoPruebaId());
        peticiones.setEventoId(evento.getEventoId());
        peticiones.setProfSalGralId(peticionesClinicasDTO.getProfSalGralId());
        peticiones.setCie10Id(peticionesClinicasDTO.getCie10Id());

        // The insert must succeed before the child rows are written, because they all reference
        // peticiones.getPeticionesClinicasId(), read after this call.
        if (urgPeticionesClinicasDAOMyBatis.guardarPeticionesClinicas(peticiones) == 0) {
            throw new RuntimeException("Ocurrió un error al registrar la petición clínica.");
        }

        List<EstudiosPeticionesDTO> DTO = peticionesClinicasDTO.getEstudiosPeticionesDTO();
        List<CoreSolicitudLabDTO> DTOS = peticionesClinicasDTO.getCoreSolicitudLabDTO();

        // A null or empty lab list skips this block. The request is still saved without lab rows.
        if (null != DTOS && !DTOS.isEmpty()) {

            // Each lab item is copied into a new row. Only the battery, id and module come from
            // the item; hospital, event, patient, audit fields and the parent request id are set
            // here.
            for (CoreSolicitudLabDTO item : DTOS) {
                CoreSolicitudLabDTO coreSolicitudLab = new CoreSolicitudLabDTO();
                coreSolicitudLab.setHospitalId(hospital.getHospitalId());
                coreSolicitudLab.setBateriaPruebaId(item.getBateriaPruebaId());
                coreSolicitudLab.setId(item.getId());
                coreSolicitudLab.setEventoId(evt.getEventoId());
                coreSolicitudLab.setPacienteId(evt.getPacienteId());
                coreSolicitudLab.setFechaRegistro(new Date());
                coreSolicitudLab.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
                coreSolicitudLab.setGusModulosId(item.getGusModulosId());
                coreSolicitudLab.setPeticionesClinicasId(peticiones.getPeticionesClinicasId());
                urgPeticionesClinicasDAOMyBatis.guardarCoreSolicitudLab(coreSolicitudLab);
            }
        }

        // A null or empty study list skips the block, so no prestation is charged to the event.
        if (null != DTO && !DTO.isEmpty()) {

            // Each study produces two rows: a study linked to the request, then a prestation on
            // the event with quantity 1. For example, three studies give three study rows and
            // three prestation rows. If the third prestation insert returns 0, the exception
            // undoes every row written by this call.
            for (EstudiosPeticionesDTO item : DTO) {
                EstudiosPeticionesDTO estudiosPeticiones = new EstudiosPeticionesDTO();
                estudiosPeticiones.setPeticionesClinicasId(peticiones.getPeticionesClinicasId());
                estudiosPeticiones.setPrductoPrestacionId(item.getPrductoPrestacionId());
                estudiosPeticiones.setFechaRegistro(new Date());
                estudiosPeticiones.setUsuarioRegistro(usuarioRegistro);

                if (urgPeticionesClinicasDAOMyBatis.guardarEstudiosPeticiones(estudiosPeticiones) == 0) {
                    throw new RuntimeException("Ocurrió un error al registrar los estudios. No se pudo registrar la petición clínica.");
                }

                PacEventoPrestacionDTO pacEventoPrestacion = new PacEventoPrestacionDTO();
                pacEventoPrestacion.setCantidad(1F);
                pacEventoPrestacion.setPrductoPrestacionId(item.getPrductoPrestacionId());
                pacEventoPrestacion.setEventoId(evento.getEventoId());
                // Every prestation is saved with origin 2, prestacionDefault 0 and location type
                // 1. Its actor is the event's consultorioId.
                pacEventoPrestacion.setOrigenPrestacion(2);
                pacEventoPrestacion.setFechaCarga(new Date());
                pacEventoPrestacion.setFechaRegistro(new Date());
                pacEventoPrestacion.setUsuarioRegistro(usuarioRegistro);
                pacEventoPrestacion.setPrestacionDefault(0);
                pacEventoPrestacion.setActorId(evento.getConsultorioId());
                pacEventoPrestacion.setTipoAgenteUbicacionId(1);

                if (urgPeticionesClinicasDAOMyBatis.guardarPacEventoPrestacion(pacEventoPrestacion) == 0) {
                    throw new RuntimeException("Ocurrió un error al registrar las prestaciones. No se pudo registrar la petición clínica.");
                }
            }
        }
        return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), 
                                     "Servicio ejecutado correctamente",
                                     "peticionId", peticiones.getPeticionesClinicasId());
    }

    /**
     * Saves a lab-study request form for an event. This path checks only that the event exists and
     * is not blocked. Every exception is caught and returned as an ERROR response carrying its
     * message, so the caller never receives an exception from this method.
     */
    @Override
    public RespuestaGenerica guardarNota(AtencionViolenciaLesionDTO dto) {

        try {
            
	    // eventoId arrives as a string. A non-numeric value raises NumberFormatException, which
	    // the catch below turns into an ERROR response.
	    PacEventoDTO evento = urgPeticionesClinicasDAOMyBatis.obtenerPacEvento(Integer.parseInt(dto.getEventoId()));
	    if (evento == null) {
	    	throw new RuntimeException("El evento no existe.");
	    }

	    if (accesoRolesDAO.validarEventoBloqueado(evento.getEventoId())) {
	    	return new RespuestaGenerica(ERROR, "El evento se encuentra bloqueado", "bloqueado", 0);
	    }

	    FormSolicitudEstudiosLaboratorioDTO formato = new FormSolicitudEstudiosLaboratorioDTO();
	    // The form stores its ids as strings, so each event id is converted with toString. A null
	    // id here would raise an exception, which is also caught below.
	    formato.setEventoId(evento.getEventoId().toString());
	    formato.setHospitalId(evento.getHospitalId().toString());
	    formato.setPacienteId(evento.getPacienteId().toString());
	    formato.setEpisodioId(evento.getEpisodioId().toString());
	    formato.setDatos(dto.getDatos());
	    formato.setFirma(dto.getFirma());
	    formato.setCondiciones(dto.getCondiciones());
        // The creation timestamp and user are set on the server. imprimirSEL later uses the
        // creation user to find the author's name and cédulas.
        formato.setTsCreacion(new Timestamp(new Date().getTime()));
        formato.setUsCreacion(SecurityContextHolder.getContext().getAuthentication().getName());

        return new RespuestaGenerica(OK, 
                msjOK,
                "exito", 
                    urgPeticionesClinicasDAOMyBatis.guardarFormSolicitudEstudiosLaboratorio(formato));

        } catch (Exception e) {
            return new RespuestaGenerica(ERROR, e.getMessage());
        }
    }

    /**
     * Lists the saved forms for an event under the "formatoId" key. No blocked, profile or
     * ownership checks run.
     */
    @Override
    public RespuestaGenerica obtenerSolicitudes(Integer eventoId) {
        
        return new RespuestaGenerica(OK, 
                msjOK,
                "formatoId", urgPeticionesClinicasDAOMyBatis.obtenerSolicitudes(eventoId));
    }

    /**
     * Builds the print data for a saved lab-study request form. It parses the form's JSON datos
     * into a map, then adds the event, hospital, logo, patient affiliation, contact data, emails,
     * phones and addresses. Only IOException, which includes JSON parse errors, is turned into an
     * ERROR response; other runtime exceptions propagate.
     */
    @Override
    public RespuestaGenerica imprimirSEL(Integer formSELId) {
        try {
            
            ObjectMapper mapper = new ObjectMapper();

            FormSolicitudEstudiosLaboratorioDTO formato = urgPeticionesClinicasDAOMyBatis.obtenerEntityFormSolicitudEstudiosLaboratorio(formSELId);

            // datos must be a JSON object. Keys missing from it end up as null entries in the
            // print map.
            Map<String, Object> lista = mapper.readValue(formato.getDatos(), new TypeReference<Map<String, Object>>() {});

            PacEventoDTO pacEvento = facturacionDAOMyBatis.obtenerPacEvento(Integer.parseInt(formato.getEventoId()));
            List<Map<String, Object>> evento = formHistoriaClinicaDAO.obtenerEventoNE(Integer.parseInt(formato.getEventoId()));
            Map hospital = formatosDAO.obtenerInfoHospital(pacEvento.getHospitalId());
            // The hospital image is wrapped in a one-element list.
            List imagen = new ArrayList<>();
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
            // Emails, phones and addresses are all requested for the patient as agent type 2.
            dto1.setCatTipoAgente(new CatTipoAgenteDTO(2));
            List<CorreoDTO> correos = profesionalDAO.listaCorreo(dto1);
            dtos.setCatTipoAgente(new CatTipoAgenteDTO(2));
            List<TelefonoDTO> telefonos = profesionalDAO.listaTelefono(dtos);
            // Addresses are fetched twice, filtered by the "Normal" and "Otra" labels.
            List<DireccionDTO> direccionNormal = pacienteDAO.listaDireccionByIdPaciente(dto, "Normal");
            List<DireccionDTO> direccionOtra = pacienteDAO.listaDireccionByIdPaciente(dto, "Otra");

            // nota collects the print fields in a TreeMap, so keys come out in sorted order. A key
            // put twice keeps only its last value.
            Map<String, Object> nota = new TreeMap<>();
            Map<String,Object> hoja = new TreeMap<>();
            // This "hospital" entry is replaced further down by formatosDAO.obtenerInfoHospital,
            // so the printed hospital value comes from that later call.
            nota.put("hospital", reportesDAO.obtenerDatosHospital(Integer.parseInt(formato.getHospitalId())));
            // The author is resolved from the username stored at creation. Both cédula keys on the
            // next lines get the same list.
            int idPersonal = profesionalRolDAO.obtenerXUsername(formato.getUsCreacion()).getAgenteId();
            nota.put("cedulas", UsuarioDAO.obtenerCedulasEscolaridad(idPersonal));
            nota.put("cedulasUsuarioRegistro", UsuarioDAO.obtenerCedulasEscolaridad(idPersonal));
            nota.put("personalId", idPersonal);
            AdmPersonalDTO prof = urgPeticionesClinicasDAOMyBatis.obtenerPersonal(idPersonal);
            // The name is formatted as "paternal maternal, given", or "paternal, given" when there
            // is no maternal surname. For example, paterno A, materno null and nombre C give "A,
            // C".
            nota.put("nombreUsuarioRegistro", (prof.getMaterno() != null)
                    ? prof.getPaterno() + " " + prof.getMaterno() + ", " + prof.getNombre()
                    : prof.getPaterno()                            + ", " + prof.getNombre());

            nota.put("notaValoracionId", formato.getFormatoId());
            nota.put("paciente", reportesDAO.obtenerDatosPaciente(pacEvento.getPacienteId()));
            
            // Form fields are copied straight from the parsed JSON. The "tipoEventoId" value set
            // here is later replaced by the event's own type id.
            nota.put("tipoEventoId", lista.get("tipoEventoId"));
            nota.put("tipoEventoNombre", lista.get("tipoEventoNombre"));
            nota.put("tipoPruebaId", lista.get("tipoPruebaId"));
            nota.put("tipoPruebaNombre", lista.get("tipoPruebaNombre"));
            nota.put("estatus1", lista.get("estatus"));
            nota.put("urgente", lista.get("urgente"));
            nota.put("datosU", lista.get("datosU"));
            nota.put("servEspecialidadId", lista.get("servEspecialidadId"));
            nota.put("servEspecialidadSolicitado", lista.get("servEspecialidadSolicitado"));
            nota.put("profSalGralId", lista.get("profSalGralId"));
            nota.put("profSalGralNombre", lista.get("profSalGralNombre"));
            nota.put("servEspecialidadIdSTE", lista.get("servEspecialidadIdSTE"));
            nota.put("fechaSugerida", lista.get("fechaSugerida"));
            nota.put("datosClinicos", lista.get("datosClinicos"));
            nota.put("cie10Id", lista.get("cie10Id"));
            nota.put("eventoId", lista.get("eventoId"));
            nota.put("estudiosPeticionesDTO", lista.get("estudiosPeticionesDTO"));
            nota.put("coreSolicitudLabDTO", lista.get("coreSolicitudLabDTO"));

            nota.put("fechaApertura", pacEvento.getFechaApertura());
            nota.put("fechaCierre", pacEvento.getFechaCierre());
            nota.put("noEvento", pacEvento.getNoEvento());

            // A form with a deletion user prints as annulled: it gets estatus 0 and the name of
            // the user who deleted it. Otherwise it gets "N/A" and estatus 1.
            if (formato.getUsEliminacion() != null) {
                AdmPersonalDTO profElim = urgPeticionesClinicasDAOMyBatis.obtenerPersonal(profesionalRolDAO.obtenerXUsername(formato.getUsEliminacion()).getAgenteId());
                nota.put("nombreUsuarioAnulacion", (profElim.getMaterno() != null)
                        ? profElim.getPaterno() + " " + profElim.getMaterno() + ", " + profElim.getNombre()
                        : profElim.getPaterno()                               + ", " + profElim.getNombre());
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
            // fechaIngreso is the event's opening date turned into a Timestamp. A null opening
            // date would fail at getTime.
            nota.put("fechaIngreso", new Timestamp(pacEvento.getFechaApertura().getTime()));
            nota.put("fechaAnulacion", formato.getTsEliminacion());

            
            hoja.put("notaValoracionUrgencias", nota);

            // The response returns the nota map under "notaEvolucionDataToPrint".
            return new RespuestaGenerica(OK, msjOK, "notaEvolucionDataToPrint", nota);
        } catch (IOException e) {
            return new RespuestaGenerica(ERROR, e.getMessage());
        }
    }

    /**
     * Records an interconsultation for an event after the standard guards pass, with no
     * interconsultation exception. It copies the request fields and takes its folio from sequence
     * 13.
     */
    @Override
    public RespuestaGenerica guardarInterconsultas(InterconsultaDTO interconsultaDTO) throws RuntimeException {

        if (accesoRolesDAO.validarEventoBloqueado(interconsultaDTO.getEventoId())) {
            return new RespuestaGenerica(ERROR, "El evento se encuentra bloqueado", "bloqueado", 0);
        }

        PacEventoDTO evento;
        try {
            evento = accesoRolesDAO.validarEventoMyBatis(interconsultaDTO.getEventoId(), true, 3);
        } catch (RuntimeException e) {
            throw new RuntimeException(e.getMessage());
        }

        if (!accesoRolesDAO.validarPerfil(1)) {
            throw new RuntimeException("El perfil actual del usuario no permite realizar la operaci\u00f3n solicitada.");
        }

        if (!Objects.equals(profesionalRolDAO.obtenerXUsername(SecurityContextHolder.getContext()
                            .getAuthentication().getName()).getAgenteId(),
                            evento.getPersonalId()) && !accesoRolesDAO.validarFS(331)) {
            throw new RuntimeException("No cuenta con permisos para realizar la acci\u00f3n solicitada.");
        }

        Authentication auth = SecurityContextHolder.getContext().getAuthentication();
        String name = auth.getName();
        InterconsultaDTO interconsulta = new InterconsultaDTO();

        interconsulta.setTipoEventoId(interconsultaDTO.getTipoEventoId());
        interconsulta.setAdmProfSaludSolicitante(interconsultaDTO.getAdmProfSaludSolicitante());
        interconsulta.setServEspecialidadSolicitante(interconsultaDTO.getServEspecialidadSolicitante());
        interconsulta.setServEspecialidadSolicita(interconsultaDTO.getServEspecialidadSolicita());

        // The requested general professional may be null. In that case the new interconsultation
        // stores null for it.
        if (interconsultaDTO.getAdmProfSaludGralSolicita() == null) {
            interconsulta.setAdmProfSaludGralSolicita(null);
        } else {
            interconsulta.setAdmProfSaludGralSolicita(interconsultaDTO.getAdmProfSaludGralSolicita());
        }

        interconsulta.setTipoPruebaId(interconsultaDTO.getTipoPruebaId());
        interconsulta.setMotivoInterconsulta(interconsultaDTO.getMotivoInterconsulta());
        interconsulta.setNomCatCie10ByCie10Id(interconsultaDTO.getNomCatCie10ByCie10Id());
        interconsulta.setFechaSolicitud(interconsultaDTO.getFechaSolicitud());

        Integer idRol = Integer.valueOf(new SecurityUtil()
                                        .getRole(SecurityContextHolder.getContext().getAuthentication().getName()));
        // The hospital is resolved from the user's numeric role, the same way as for referrals and
        // clinical requests.
        HospitalDTO hospital = hospitalDAO.obtenerIdHospitalMybatis(idRol);
        
        /**
         * Se obtiene el folio.
         */
        String folio = foliadorService.obtenSecuencia(13, hospital.getHospitalId());
        // Sequence 13 supplies the interconsultation folio. A null folio throws before the insert.
        if (folio != null) {
            interconsulta.setInterconsultaFolio(folio);
        } else {
            throw new RuntimeException("Error al generar la secuencia");
        }

        interconsulta.setUrgente(interconsultaDTO.getUrgente());
        interconsulta.setFechaRegistro(new Date());
        interconsulta.setUsuarioRegistro(name);
        interconsulta.setEstatus(interconsultaDTO.getEstatus());
        interconsulta.setEventoId(interconsultaDTO.getEventoId());

        // The insert result is returned under "exito", with a message specific to
        // interconsultations.
        return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),"datos interconsulta guardados correctamente","exito", urgPeticionesClinicasDAOMyBatis.guardarInterconsulta(interconsulta));
    }

    /**
     * Returns the stored answers for one interconsultation under "listaRespuestas". No event or
     * permission checks run.
     */
    @Override
    public RespuestaGenerica obtenerRespuestaInterconsulta(int interconsultaId) {

        return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), 
                                     "Servicio ejecutado correctamente",
                                     "listaRespuestas",
                                      urgPeticionesClinicasDAOMyBatis.obtenerRespuestaInterconsulta(interconsultaId));
    }

}
