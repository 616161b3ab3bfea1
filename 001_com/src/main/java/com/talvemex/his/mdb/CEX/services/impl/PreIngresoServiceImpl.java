/*
 * Runs the hospital pre-admission and admission workflow as a Spring service. It records a
 * pre-admission (ingreso) against an existing event and can edit or annul it. It turns a
 * pre-admission, or a direct request, into a new hospitalization episode and event that occupies a
 * bed, and it moves a hospitalized event to another bed, professional or specialty. Many writes go
 * through the MyBatis mappers, and their affected-row counts are checked; a mismatch throws a
 * RuntimeException so the class-level transaction undoes earlier inserts. The Spring Security user
 * name fills the registration fields and, through its role, picks the hospital, while private
 * helpers build vital signs and tagged diagnoses for the printed location-change form.
 */
package com.talvemex.his.mdb.CEX.services.impl;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.talvemex.his.mdb.CEX.dao.CexAlergiasContrDAO;
import com.talvemex.his.mdb.CEX.dao.PreIngresoDAO;
import com.talvemex.his.mdb.CEX.dto.AlerContrImpDTO;
import com.talvemex.his.mdb.CEX.dto.IngresoDTO;
import com.talvemex.his.mdb.CEX.dto.PreIngresoDTO;
import com.talvemex.his.mdb.CEX.services.PreIngresoService;
import com.talvemex.his.mdb.Core.dao.AccesoRolesDAO;
import com.talvemex.his.mdb.Core.dao.FormHistoriaClinicaDAO;
import com.talvemex.his.mdb.Core.dao.ReportesDAO;
import com.talvemex.his.mdb.Core.dto.BitacoraUbicacionEventoDTO;
import com.talvemex.his.mdb.Core.dto.BitacoraUbicacionPacienteDTO;
import com.talvemex.his.mdb.Core.dto.ListaContactosDTO;
import com.talvemex.his.mdb.Core.dto.ListaPeticionesDTO;
import com.talvemex.his.mdb.Core.dto.PacAlergiaPacienteDTO;
import com.talvemex.his.mdb.ECE.dao.FormNotaIngresoHospitalizacionDAO;
import com.talvemex.his.mdb.ECE.dao.FormRCEDAO;
import com.talvemex.his.mdb.ECE.dao.FormatosDAO;
import com.talvemex.his.mdb.ECE.dto.AtencionViolenciaLesionDTO;
import com.talvemex.his.mdb.ECE.dto.FormCambioUbicacionHospitalizacionDTO;
import com.talvemex.his.mdb.ECE.services.NotasDeEvolucionService;
import com.talvemex.his.mdb.HSP.dao.HSPPeticionesClinicasDAO;
import com.talvemex.his.mdb.HSP.dto.HspElIngresoDTO;
import com.talvemex.his.mdb.dao.AdminAlertasPacienteDAO;
import com.talvemex.his.mdb.dao.BuscadorDiagnosticoDAO;
import com.talvemex.his.mdb.dao.UsuarioDAO;
import com.talvemex.his.mdb.dao.adm.HospitalDAO;
import com.talvemex.his.mdb.dao.adm.PacAfiliacionDAO;
import com.talvemex.his.mdb.dao.adm.PacAseguradoraDAO;
import com.talvemex.his.mdb.dao.adm.PacProgramaDAO;
import com.talvemex.his.mdb.dao.adm.PacSpssDAO;
import com.talvemex.his.mdb.dao.adm.PacienteDAO;
import com.talvemex.his.mdb.dao.adm.PersonalDAO;
import com.talvemex.his.mdb.dao.adm.ProfesionalRolDAO;
import com.talvemex.his.mdb.dao.mybatis.AdminAlertasPacienteDAOMyBatis;
import com.talvemex.his.mdb.dao.mybatis.ECE.FormNotaIngresoHospitalizacionDAOMyBatis;
import com.talvemex.his.mdb.dao.mybatis.HSP.PreIngresoDAOMyBatis;
import com.talvemex.his.mdb.dao.mybatis.PacAfiliacionDAOMyBatis;
import com.talvemex.his.mdb.dao.mybatis.PacSpssDAOMyBatis;
import com.talvemex.his.mdb.dao.mybatis.PersonalDAOMyBatis;
import com.talvemex.his.mdb.dao.mybatis.PeticionesClinicasDAOMyBatis;
import com.talvemex.his.mdb.dto.BuscadorDiagnosticoDTO;
import com.talvemex.his.mdb.dto.CatTipoExpedienteDTO;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.PacDiagnosticoEventoDTO;
import com.talvemex.his.mdb.dto.PacEpisodioDTO;
import com.talvemex.his.mdb.dto.PacEventoDTO;
import com.talvemex.his.mdb.dto.PacEventoPrestacionDTO;
import com.talvemex.his.mdb.dto.PacExpedienteDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.SignosVitalesDTO;
import com.talvemex.his.mdb.dto.adm.AdmCamaDTO;
import com.talvemex.his.mdb.dto.adm.AdmPersonalDTO;
import com.talvemex.his.mdb.dto.adm.AgenteCorreoDTO;
import com.talvemex.his.mdb.dto.adm.AgenteTelefonoDTO;
import com.talvemex.his.mdb.dto.adm.CamaDTO;
import com.talvemex.his.mdb.dto.adm.CatTipoAgenteDTO;
import com.talvemex.his.mdb.dto.adm.CorreoDTO;
import com.talvemex.his.mdb.dto.adm.HospitalDTO;
import com.talvemex.his.mdb.dto.adm.PacAfiliacionDTO;
import com.talvemex.his.mdb.dto.adm.PacAseguradoraDTO;
import com.talvemex.his.mdb.dto.adm.PacPacienteDTO;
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

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("preIngresoService")
@Transactional
public class PreIngresoServiceImpl implements PreIngresoService {

    private static final Logger logger = LoggerFactory.getLogger(PreIngresoServiceImpl.class);

    /**
     * Shared counter that numbers vital signs with no fixed position. obtenerIndex reads and
     * increments it, and listarSignosVitalesNDE sets it back to 9 after each list. Since this is
     * instance state on a singleton bean, it is only touched inside the synchronized
     * listarSignosVitalesNDE.
     */
    private int aux = 9;

    @Resource
    private PreIngresoDAO preIngresoDAO;

    @Resource
    private HospitalDAO hospitalDAO;

    @Resource
    private ProfesionalRolDAO profesionalRolDAO;

    @Resource
    private PacienteDAO pacienteDAO;

    @Resource
    private FormNotaIngresoHospitalizacionDAO formNotaIngresoHospitalizacionDAO;

    @Resource
    private ReportesDAO reportesDAO;

    @Resource
    private AccesoRolesDAO accesoRolesDAO;

    @Resource
    private FoliadorService foliadorService;

    @Resource
    private CexAlergiasContrDAO cexAlergiasContrDAO;

    @Resource
    private PacAseguradoraDAO pacAseguradoraDAO;

    @Resource
    private AdminAlertasPacienteDAO adminAlertasPacienteDAO;

    @Resource
    private NotasDeEvolucionService notasDeEvolucionService;

    @Resource
    private FormHistoriaClinicaDAO formHistoriaClinicaDAO;

    @Resource
    private FormatosDAO formatosDAO;

    @Resource
    private PacSpssDAO pacSpssDAO;

    @Resource
    private PacProgramaDAO pacProgramaDAO;

    @Resource
    private ResumenClinicoDAO resumenClinicoDAO;

    @Resource
    private PersonalDAO profesionalDAO;

    @Resource
    private PacAfiliacionDAO pacAfiliacionDAO;

    @Resource
    private FormRCEDAO formatoRceDAO;

    @Resource
    private BuscadorDiagnosticoDAO buscadorDiagnosticoDAO;

    @Resource
    private  HSPPeticionesClinicasDAO  HSPPeticionesClinicasDAO;

    @Resource
    private UsuarioDAO UsuarioDAO;

    @Autowired
    PreIngresoDAOMyBatis preIngresoDAOMyBatis;

    @Autowired
    AdminAlertasPacienteDAOMyBatis adminAlertasPacienteDAOMyBatis;

    @Autowired
    FormNotaIngresoHospitalizacionDAOMyBatis formNotaIngresoHospitalizacionDAOMyBatis;

    @Autowired
    PeticionesClinicasDAOMyBatis peticionesClinicasDAOMyBatis;

    @Autowired
    PacSpssDAOMyBatis pacSpssDAOMyBatis;

    @Autowired
    PacAfiliacionDAOMyBatis pacAfiliacionDAOMyBatis;

    @Autowired
    PersonalDAOMyBatis personalDAOMyBatis;


    /**
     * Status code and message used by the simpler responses; several methods instead build the
     * same pair inline from EstatusResponse.OK.
     */
    private int OK = EstatusResponse.OK.getEstatus();
    private String msjOK = "Servicio ejecutado correctamente";


    /**
     * Creates a pre-admission for dto's event. Any earlier pre-admission on that event must be
     * annulled first. The method stores the risk flags as patient allergy rows and the ingreso
     * with status 1, then returns the hospital data and the ficha of the new record.
     */
    @Override
    public RespuestaGenerica insertarPreIngreso(PreIngresoDTO dto) {
        logger.debug("PreIngresoServiceImpl.insertarPreIngreso.getEventoId()" +  dto.getEventoId());
        // Statuses of every pre-admission already linked to this event; an empty list means the
        // event has none.
        List<Integer>estatusPreingreso= preIngresoDAOMyBatis.obtenerestatusPreingreso(dto.getEventoId());
        logger.debug("PreIngresoServiceImpl.insertarPreIngreso.$estatusPreingreso" +  estatusPreingreso);

        // Only status 6, the value anularPreIngreso writes, is tolerated. Example: [6, 6] lets the
        // insert go ahead, while [6, 1] throws because the second pre-admission is still active.
        // An empty list skips the loop.
        if (estatusPreingreso.size() != 0){
            for(Integer estatus: estatusPreingreso){
                if (6 != estatus){
                    throw  new RuntimeException("Ya se tiene un preingreso asignado.");
                }
           }
        }

        // The three risk booleans are stored on the ingreso as 1 or 0. They also trigger allergy
        // rows below, so the same flag lives both on the ingreso and in the patient's allergy
        // list.
        HspElIngresoDTO entidad = new HspElIngresoDTO();
        entidad.setRiesgoCaida(dto.getRiesgoCaida() ? 1 : 0);
        entidad.setRiesgoAlergia(dto.getRiesgoAlergia() ? 1 : 0);
        entidad.setRiesgoInfeccion(dto.getRiesgoInfeccion() ? 1 : 0);
        entidad.setObservaciones(dto.getObservaciones());
        entidad.setFechaPrevista(dto.getFechaPrevista());
        // externo == 1 links the ingreso through eventoCexId and keeps the external specialty and
        // professional. Any other value links through eventoId and clears both external fields.
        // editarPreIngreso later prefers eventoCexId when it is set, which matches this split.
        if (1 == dto.getExterno()) {
            entidad.setServEspecialidadExterno(dto.getServEspExterno());
            entidad.setPersonalTratanteExterno(dto.getProfesionalExterno());
            entidad.setEventoCexId(dto.getEventoId());
            // The event is read only to get the patient id that the allergy rows are attached to.
            PacEventoDTO evento = peticionesClinicasDAOMyBatis.obtenerPacEvento(dto.getEventoId());
            // Risk flags map to fixed allergy ids: riesgoCaida to 1, riesgoAlergia to 2,
            // riesgoInfeccion to 3. editarPreIngreso deletes and recreates exactly these three
            // ids, so the mapping must stay the same in both methods.
            if (dto.getRiesgoCaida()) {
                PacAlergiaPacienteDTO alergia = new PacAlergiaPacienteDTO();
                alergia.setFechaInicial(new Date());
                alergia.setFechaRegistro(new Date());
                alergia.setUsaurioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
                alergia.setIdPaciente(evento.getPacienteId());
                alergia.setAlergiaId(1);
                // The insert must report exactly one row. Anything else aborts the call and,
                // through the transaction, every allergy row already written for this request.
                if (preIngresoDAOMyBatis.guardarPacAlergiaPaciente(alergia) != 1)
                    throw new RuntimeException("Error al actualizar estatus de las alergías.");
            }
            if (dto.getRiesgoAlergia()) {
                PacAlergiaPacienteDTO alergia = new PacAlergiaPacienteDTO();
                alergia.setFechaInicial(new Date());
                alergia.setFechaRegistro(new Date());
                alergia.setUsaurioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
                alergia.setIdPaciente(evento.getPacienteId());
                alergia.setAlergiaId(2);
                if (preIngresoDAOMyBatis.guardarPacAlergiaPaciente(alergia) != 1)
                    throw new RuntimeException("Error al actualizar estatus de las alergías.");
            }
            if (dto.getRiesgoInfeccion()) {
                PacAlergiaPacienteDTO alergia = new PacAlergiaPacienteDTO();
                alergia.setFechaInicial(new Date());
                alergia.setFechaRegistro(new Date());
                alergia.setUsaurioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
                alergia.setIdPaciente(evento.getPacienteId());
                alergia.setAlergiaId(3);
                if (preIngresoDAOMyBatis.guardarPacAlergiaPaciente(alergia) != 1)
                    throw new RuntimeException("Error al actualizar estatus de las alergías.");
            }
        } else {
            // The internal branch repeats the same three allergy inserts as the external one; only
            // the event link and the external fields differ.
            entidad.setServEspecialidadExterno(null);
            entidad.setPersonalTratanteExterno(null);
            entidad.setEventoId(dto.getEventoId());
            PacEventoDTO evento = peticionesClinicasDAOMyBatis.obtenerPacEvento(dto.getEventoId());
            if (dto.getRiesgoCaida()) {
                PacAlergiaPacienteDTO alergia = new PacAlergiaPacienteDTO();
                alergia.setFechaInicial(new Date());
                alergia.setFechaRegistro(new Date());
                alergia.setUsaurioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
                alergia.setIdPaciente(evento.getPacienteId());
                alergia.setAlergiaId(1);
                if (preIngresoDAOMyBatis.guardarPacAlergiaPaciente(alergia) != 1)
                    throw new RuntimeException("Error al actualizar estatus de las alergías.");
            }
            if (dto.getRiesgoAlergia()) {
                PacAlergiaPacienteDTO alergia = new PacAlergiaPacienteDTO();
                alergia.setFechaInicial(new Date());
                alergia.setFechaRegistro(new Date());
                alergia.setUsaurioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
                alergia.setIdPaciente(evento.getPacienteId());
                alergia.setAlergiaId(2);
                if (preIngresoDAOMyBatis.guardarPacAlergiaPaciente(alergia) != 1)
                    throw new RuntimeException("Error al actualizar estatus de las alergías.");
            }
            if (dto.getRiesgoInfeccion()) {
                PacAlergiaPacienteDTO alergia = new PacAlergiaPacienteDTO();
                alergia.setFechaInicial(new Date());
                alergia.setFechaRegistro(new Date());
                alergia.setUsaurioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
                alergia.setIdPaciente(evento.getPacienteId());
                alergia.setAlergiaId(3);
                if (preIngresoDAOMyBatis.guardarPacAlergiaPaciente(alergia) != 1)
                    throw new RuntimeException("Error al actualizar estatus de las alergías.");
            }
        }
        // Fields shared by both branches. Status 1 marks a freshly created pre-admission;
        // ingresarPreingreso later moves it to 3 and anularPreIngreso to 6.
        entidad.setPreIngresoPrioridadId(dto.getIdPrioridad());
        entidad.setMotivoIngresoId(dto.getIdMotivo());
        entidad.setTipoIngresoHospId(dto.getIdTipoIngreso());
        entidad.setHspProcedenciaId(dto.getIdProcedencia());
        entidad.setEstatusPreIngresoId(1);
        entidad.setServEspecialidadTratanteSugeridoId(dto.getIdServEspIngreso());
        entidad.setPersonalTratanteSugeridoId(dto.getIdProfesionalIngreso());
        entidad.setCie10Id(dto.getIdDiagnostico());
        entidad.setFechaRegistro(new Date());
        entidad.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());

        // entidad's id is never assigned here, so the ficha lookup below depends on
        // guardarHspIngreso writing the generated key back into entidad.
        if (preIngresoDAOMyBatis.guardarHspIngreso(entidad) != 1)
            throw new RuntimeException("Error al guardar preingreso");

        // The response carries the active user's hospital data under "hospitalGUS" and the
        // printable ficha under "preingreso", the same shape editarPreIngreso returns.
        Map<String, Object> informacion = new HashMap<>();
        informacion.put("hospitalGUS", reportesDAO.obtenerDatosHospitalUsuarioActivo());
        informacion.put("preingreso", preIngresoDAO.fichaPreingreso(entidad.getIngresoId()));
        return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "Servicio ejecutado correctamente", informacion);
    }

    /**
     * Updates an existing pre-admission. The patient's allergy rows with ids 1, 2 and 3 are
     * deleted and then recreated from the new flags, so the flags replace earlier ones instead of
     * adding to them. The diagnosis and status stay as stored.
     */
    @Override
    public RespuestaGenerica editarPreIngreso(PreIngresoDTO dto) {
        // Loads the stored ingreso; the changes are applied to this object and then written back
        // with actualizarHspIngreso.
        HspElIngresoDTO entidad = preIngresoDAOMyBatis.obtenerHspElIngreso(dto.getIdPreIngreso());

        AlerContrImpDTO aergiaDTO = new AlerContrImpDTO();
        // External pre-admissions store their event in eventoCexId and internal ones in eventoId
        // (see insertarPreIngreso), so the CEX id wins whenever it is present.
        PacEventoDTO evento = peticionesClinicasDAOMyBatis.obtenerPacEvento(
                entidad.getEventoCexId() != null ? entidad.getEventoCexId() : entidad.getEventoId());
        aergiaDTO.setIdPaciente(evento.getPacienteId());

        // Every allergy row of the patient with id 1, 2 or 3 is removed, whichever ingreso created
        // it. Rows with other allergy ids are left untouched.
        List<AlerContrImpDTO> lista = cexAlergiasContrDAO.obtenerAlergiasPaciente(aergiaDTO);
        if (lista.size() > 0) {
            for (AlerContrImpDTO event: lista) {
                if (event.getIdAlergia() == 1) {
                    preIngresoDAOMyBatis.eliminarPacAlergiaPaciente(event.getIdAlergiaPaciente());
                }
                if (event.getIdAlergia() == 2) {
                    preIngresoDAOMyBatis.eliminarPacAlergiaPaciente(event.getIdAlergiaPaciente());
                }
                if (event.getIdAlergia() == 3) {
                    preIngresoDAOMyBatis.eliminarPacAlergiaPaciente(event.getIdAlergiaPaciente());
                }
            }
        }

        // Flags go back to 1/0 and the editable fields are copied from dto; cie10, status and the
        // event links keep their stored values.
        entidad.setRiesgoCaida(dto.getRiesgoCaida() ? 1 : 0);
        entidad.setRiesgoAlergia(dto.getRiesgoAlergia() ? 1 : 0);
        entidad.setRiesgoInfeccion(dto.getRiesgoInfeccion() ? 1 : 0);
        entidad.setObservaciones(dto.getObservaciones());
        entidad.setFechaPrevista(dto.getFechaPrevista());
        entidad.setPreIngresoPrioridadId(dto.getIdPrioridad());
        entidad.setMotivoIngresoId(dto.getIdMotivo());
        entidad.setTipoIngresoHospId(dto.getIdTipoIngreso());
        entidad.setHspProcedenciaId(dto.getIdProcedencia());
        entidad.setServEspecialidadTratanteSugeridoId(dto.getIdServEspIngreso());
        entidad.setPersonalTratanteSugeridoId(dto.getIdProfesionalIngreso());

        // Recreates one allergy row per flag that is still set. Example: caida true, alergia
        // false, infeccion true gives two rows, ids 1 and 3, after the deletion above.
        if (dto.getRiesgoCaida()) {
            PacAlergiaPacienteDTO alergia = new PacAlergiaPacienteDTO();
            alergia.setFechaInicial(new Date());
            alergia.setFechaRegistro(new Date());
            alergia.setUsaurioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
            alergia.setIdPaciente(evento.getPacienteId());
            alergia.setAlergiaId(1);
            if (preIngresoDAOMyBatis.guardarPacAlergiaPaciente(alergia) != 1)
                throw new RuntimeException("Error al actualizar estatus de las alergías.");
        }
        if (dto.getRiesgoAlergia()) {
            PacAlergiaPacienteDTO alergia = new PacAlergiaPacienteDTO();
            alergia.setFechaInicial(new Date());
            alergia.setFechaRegistro(new Date());
            alergia.setUsaurioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
            alergia.setIdPaciente(evento.getPacienteId());
            alergia.setAlergiaId(2);
            if (preIngresoDAOMyBatis.guardarPacAlergiaPaciente(alergia) != 1)
                throw new RuntimeException("Error al actualizar estatus de las alergías.");
        }
        if (dto.getRiesgoInfeccion()) {
            PacAlergiaPacienteDTO alergia = new PacAlergiaPacienteDTO();
            alergia.setFechaInicial(new Date());
            alergia.setFechaRegistro(new Date());
            alergia.setUsaurioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
            alergia.setIdPaciente(evento.getPacienteId());
            alergia.setAlergiaId(3);
            if (preIngresoDAOMyBatis.guardarPacAlergiaPaciente(alergia) != 1)
                throw new RuntimeException("Error al actualizar estatus de las alergías.");
        }

        // The update must touch exactly one row; otherwise the deletions and inserts above are
        // rolled back with it.
        if(preIngresoDAOMyBatis.actualizarHspIngreso(entidad)!=1)
            throw new RuntimeException("Error al actualizar preingreso");
        Map<String, Object> informacion = new HashMap<>();
        informacion.put("hospitalGUS", reportesDAO.obtenerDatosHospitalUsuarioActivo());
        informacion.put("preingreso", preIngresoDAO.fichaPreingreso(dto.getIdPreIngreso()));
        return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "Servicio ejecutado correctamente", informacion);
    }

    /**
     * Annuls by writing status 6, the only status insertarPreIngreso accepts when it checks an
     * event for an existing pre-admission. The response carries the mapper's return value under
     * "exito".
     */
    @Override
    public RespuestaGenerica anularPreIngreso(PreIngresoDTO dto) {
        dto.setIdEstatusPreIngreso(6);
        return new RespuestaGenerica(OK, msjOK, "exito",preIngresoDAOMyBatis.anularHspIngreso(dto));
    }

    /**
     * Sets estatusIngresoId, a separate field from estatusPreIngresoId, to 2 on the record from
     * obtenerHspIngreso and returns the update result.
     */
    @Override
    public RespuestaGenerica cambioIngreso(PreIngresoDTO dto) {
        HspElIngresoDTO entidad = preIngresoDAOMyBatis.obtenerHspIngreso(dto.getIdPreIngreso());
        entidad.setEstatusIngresoId(2);

        return new RespuestaGenerica(OK, msjOK, "exito",preIngresoDAOMyBatis.actualizarHspPreIngreso(entidad));
    }

    /**
     * Lists pre-admissions requested by the current user. The user name resolves to an agent id
     * for the requester filter, and the user's role resolves to the hospital id, both written into
     * dto before the DAO query.
     */
    @Override
    public RespuestaGenerica listarPreIngresos(PreIngresoDTO dto) {
        Integer personal = profesionalRolDAO.obtenerXUsername(
                SecurityContextHolder.getContext().getAuthentication().getName()).getAgenteId();
        dto.setIdProfesionalSolicita(personal);
        String usuario = SecurityContextHolder.getContext().getAuthentication().getName();
        // getRole returns the role as a string; Integer.valueOf throws NumberFormatException if it
        // is not numeric, and that aborts the listing.
        int idRol = Integer.valueOf(new SecurityUtil().getRole(usuario));
        dto.setHospitalId(hospitalDAO.obtenerIdHospitalMybatis(idRol).getHospitalId());
        return new RespuestaGenerica(OK, msjOK, "listaPreIngresos", preIngresoDAO.listarPreIngresos(dto));
    }

    /**
     * Lists admissions for the user's hospital. The hospital id is always taken from the role and
     * overrides whatever the caller sent.
     */
    @Override
    public RespuestaGenerica listarIngresosAltas(IngresoDTO dto) {
        String usuario = SecurityContextHolder.getContext().getAuthentication().getName();
        int idRol = Integer.valueOf(new SecurityUtil().getRole(usuario));
        dto.setHospitalId(hospitalDAO.obtenerIdHospitalMybatis(idRol).getHospitalId());

        List<IngresoDTO> lista = preIngresoDAO.listarIngresosAltas(dto);

        // Only when status 5 is requested is each row given the patient's latest bed, room and
        // nursing unit. A row without a known location keeps the values the DAO returned.
        if (dto.getIdEstatusPreIngreso() == 5) {
            for (IngresoDTO aLista : lista) {
                IngresoDTO listaUbicacion = preIngresoDAOMyBatis.ultimaUbicacionPac(aLista.getIdEvento());
                if (listaUbicacion != null) {
                    aLista.setIdCama(listaUbicacion.getIdCama());
                    aLista.setCama(listaUbicacion.getCama());
                    aLista.setIdHab(listaUbicacion.getIdHab());
                    aLista.setHab(listaUbicacion.getHab());
                    aLista.setIdUnef(listaUbicacion.getIdUnef());
                    aLista.setUnef(listaUbicacion.getUnef());
                }
            }
        }

        // Attaches the alerts captured for each event, filtered by the user's role id.
        for (IngresoDTO item: lista) {
            item.setListaAlertas(adminAlertasPacienteDAOMyBatis.obtenerAlertasCapturadas(idRol, item.getIdEvento()));
        }

        return new RespuestaGenerica(OK, msjOK, "listaPreIngresos", lista);
    }

    /**
     * Lists pre-admissions with insurer details and alerts. Unlike listarIngresosAltas, dto's
     * hospital is not overwritten here, so the caller's filter reaches the DAO unchanged.
     */
    @Override
    public RespuestaGenerica listarPreingresos(IngresoDTO dto) {
        String usuario = SecurityContextHolder.getContext().getAuthentication().getName();
        int idRol = Integer.valueOf(new SecurityUtil().getRole(usuario));
        List<IngresoDTO> preingresos = preIngresoDAO.listarPreingresos(dto);

        for (IngresoDTO preingreso: preingresos){
            List<PacAseguradoraDTO> aseguradorasPaciente = pacAseguradoraDAO.obtenerAseguradoraXPaciente(
                    preingreso.getIdPaciente(), preingreso.getHospitalId());
            // When the patient has several insurers in this hospital, only the first one in the
            // DAO's order supplies the validity date, insurer and agreement; with none, the fields
            // stay as loaded.
            if (aseguradorasPaciente != null && !aseguradorasPaciente.isEmpty()) {
                preingreso.setVigencia(aseguradorasPaciente.get(0).getFechaFin());
                preingreso.setNombreAseguradora(aseguradorasPaciente.get(0).getCatAseguradoraNombre());
                preingreso.setConvenio(aseguradorasPaciente.get(0).getConvenioAseguradoraId());
                preingreso.setNombreConvenio(aseguradorasPaciente.get(0).getConvenioAseguradoraNombre());
            }

            for (IngresoDTO item: preingresos) {
                item.setListaAlertas(adminAlertasPacienteDAOMyBatis.obtenerAlertasCapturadas(idRol, item.getIdEvento()));
            }
        }
        return new RespuestaGenerica(OK, msjOK, "listaPreIngresos", preingresos);
    }

    /**
     * Pass-through: the DAO receives dto as given and its result is wrapped under
     * "listaPreIngresos".
     */
    @Override
    public RespuestaGenerica listarPreIngresosServicios(PreIngresoDTO dto) {
        return new RespuestaGenerica(OK, msjOK, "listaPreIngresos", preIngresoDAO.listarPreIngresosServicios(dto));
    }

    /**
     * Nursing units are listed for the hospital tied to the current user's role, whatever hospital
     * the CamaDTO itself may carry.
     */
    @Override
    public RespuestaGenerica listarUnidadEnfermeria(CamaDTO dto) {

        Integer idRol = Integer.valueOf(new SecurityUtil().getRole(
                SecurityContextHolder.getContext().getAuthentication().getName()));
        HospitalDTO hospital = hospitalDAO.obtenerIdHospitalMybatis(idRol);

        return new RespuestaGenerica(OK, msjOK, "listaUnidadEnf",
                preIngresoDAO.listarUnidadEnfermeria(dto, hospital.getHospitalId()));
    }

    /**
     * Wraps the DAO's diagnoses for the event under "listaDIagnosticos"; no filtering happens
     * here.
     */
    @Override
    public RespuestaGenerica diagnosticoEvento(PreIngresoDTO dto) {
        return new RespuestaGenerica(OK, msjOK, "listaDIagnosticos", preIngresoDAO.diagnosticoEvento(dto));
    }

    /**
     * Returns the DAO's check for the patient under "valida"; agregarPreingreso uses the same call
     * to refuse a second admission.
     */
    @Override
    public RespuestaGenerica validarPreingresos(IngresoDTO dto) {
        return new RespuestaGenerica(OK, msjOK, "valida",preIngresoDAO.validarPreingresos(dto.getIdPaciente()));
    }

    /**
     * Moves a hospitalized event: it can change the bed, the treating professional and specialty,
     * or only log observations. Each call writes an event location log and updates the event. When
     * the event row is updated, it also stores a location-change form built from dto.getDto().
     */
    @Override
    public RespuestaGenerica modificarUbicacion(IngresoDTO dto) throws IOException {

        // A blocked event is reported as a response with status 0 and key "bloqueado" instead of
        // an exception, so nothing is written and the transaction commits empty.
        if (accesoRolesDAO.validarEventoBloqueado(dto.getIdEvento())) {
            return new RespuestaGenerica(0,
                    "El evento se encuentra bloqueado", "bloqueado", 0);
        }
        PacEventoPrestacionDTO eventoPrestacion = new PacEventoPrestacionDTO();
        // The two log objects are started here and completed along the branches below. Only the
        // event log is always saved; the patient log is saved only in the bed-change path.
        Authentication auth = SecurityContextHolder.getContext().getAuthentication();
        String name = auth.getName();
        BitacoraUbicacionEventoDTO ubicacionEvento = new BitacoraUbicacionEventoDTO();
        ubicacionEvento.setFechaRegistro(new Date());
        ubicacionEvento.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());

        BitacoraUbicacionPacienteDTO ubicacionPaciente = new BitacoraUbicacionPacienteDTO();
        ubicacionPaciente.setFechaRegistro(new Date());
        ubicacionPaciente.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());

        // Rejects a request that changes nothing: bed 0, professional 0 and no motivo. Example:
        // idCama 0, profesional 0, motivo 5 passes, because a motivo alone still produces an event
        // log entry.
        if (dto.getIdCama() == 0 && dto.getIdProfesionalIngreso() == 0 && dto.getMotivoId() == null) {
            throw new RuntimeException("Parámetros insuficientes. <CU00>");
        }
        // Only 0 and 2 are accepted. The value is also stored as the patient log's location agent
        // type, and 2 is the type that the bed branches in this class use.
        if (dto.getExterno() != 0 && dto.getExterno() != 2) {
            throw new RuntimeException("El tipo de ubicación no existe. <CU01>");
        }
        ubicacionPaciente.setTipoAgenteUbicacionId(dto.getExterno());

        PacEventoDTO evento;

        // The event is validated with true and 6, the event type that admissions in this class
        // create. The catch rethrows only the message, so the caller sees the text without the
        // original stack trace.
        try {
            evento = accesoRolesDAO.validarEventoMyBatis(dto.getIdEvento(), true, 6);
        } catch (RuntimeException e) {
            throw new RuntimeException(e.getMessage());
        }

        ubicacionPaciente.setEventoId(evento.getEventoId());

        // With externo 0 only the observation is recorded on the patient log, and that log is
        // never saved in this path; the bed stays as it is.
        if (dto.getExterno() == 0) {
            ubicacionPaciente.setObservaciones(dto.getObservaciones());
        } else {
            // A bed change happens only when externo is 2 and a new bed id is given. With idCama
            // 0, only the professional, specialty and motivo updates below apply.
            if (dto.getIdCama() != 0) {
                // The bed the event currently holds is set to status 3 with reason 4 before the
                // new bed is even checked. If a later check fails, the thrown exception rolls this
                // update back.
                AdmCamaDTO camaAnterior = preIngresoDAOMyBatis.obtenerCama(evento.getCamaId());
                camaAnterior.setEstatusCamaId(3);
                camaAnterior.setMotivoBloqueoCamaId(4);
                if (preIngresoDAOMyBatis.actualizarAdmCamaAnterior(camaAnterior) == 0)
                    throw new RuntimeException("Error al bloquear la cama actual. <CU02>");
                // The target bed must exist and have status 1; any other status is treated as
                // unavailable (CU04).
                AdmCamaDTO nuevaCama = preIngresoDAOMyBatis.obtenerCama(dto.getIdCama());
                if (nuevaCama == null) throw new RuntimeException("La cama solicitada no existe. <CU03>");
                if (nuevaCama.getEstatusCamaId() != 1) throw new RuntimeException("La cama solicitada no está disponible. <CU04>");
                // The event now points at the new bed, which is saved to the database only by
                // actualizarPacEvento near the end of the method.
                evento.setCamaId(nuevaCama.getCamaId());
                nuevaCama.setEstatusCamaId(2); //OCUPADA
                
                // The bed type is read after evento's bed was replaced, so the charge below is
                // based on the new bed's type.
                int tipoCamaId = preIngresoDAOMyBatis.obtenrCatTipoCama(evento.getCamaId());
                HospitalDTO hospital = hospitalDAO.obtenerIdHospitalMybatis(Integer.valueOf(new SecurityUtil().getRole(
                        SecurityContextHolder.getContext().getAuthentication().getName())));

                // A bed charge is recorded only when the hospital has a service product set up for
                // this bed type; a null result skips the charge and the move still goes ahead.
                Integer prestacion = preIngresoDAO.obtenerProductoPRestacionByTipoCama(tipoCamaId, hospital.getHospitalId());
                if(prestacion != null){
                    eventoPrestacion.setPrductoPrestacionId(prestacion);
                    eventoPrestacion.setCantidad(1.0f);
                    eventoPrestacion.setOrigenPrestacion(3); //CAMAS
                    eventoPrestacion.setFechaRegistro(new Date());
                    eventoPrestacion.setFechaCarga(new Date());
                    eventoPrestacion.setUsuarioRegistro(name);
                    eventoPrestacion.setEventoId(evento.getEventoId());
                    eventoPrestacion.setPrestacionDefault(0);
                    // Picks the charge's actor by event type: type 6 charges against the bed with
                    // agent type 2, while types 3 and 2 charge against the consulting room with
                    // agent type 1. Other types leave the actor unset.
                    if (evento.getTipoEventoId() == 6) {
                        eventoPrestacion.setActorId(evento.getCamaId());
                        eventoPrestacion.setTipoAgenteUbicacionId(2);
                    } else if (evento.getTipoEventoId() == 3) {
                        eventoPrestacion.setActorId(evento.getConsultorioId());
                        eventoPrestacion.setTipoAgenteUbicacionId(1);
                    } else if (evento.getTipoEventoId() == 2) {
                        eventoPrestacion.setActorId(evento.getConsultorioId());
                        eventoPrestacion.setTipoAgenteUbicacionId(1);
                    }

                    if (preIngresoDAOMyBatis.guardarPacEventoPrestacion(eventoPrestacion) != 1)
                        throw new RuntimeException("Error al guardar prestacion de la cama.");
                }

                // The new bed is marked occupied (status 2) only after the previous bed was
                // blocked and the charge was saved.
                if (preIngresoDAOMyBatis.actualizarAdmCamaNueva(nuevaCama) == 0)
                    throw new RuntimeException("Ocurrió un error al ocupar la cama. <CU05>");
                ubicacionEvento.setCamaId(nuevaCama.getCamaId());
                ubicacionEvento.setMotivoTrasladoId(dto.getMotivoId());

                ubicacionPaciente.setPacienteId(dto.getIdPaciente());
                ubicacionPaciente.setAgenteId(nuevaCama.getCamaId());
                // A patient log row is written only if the patient's current recorded location is
                // a bed (type 2) and that bed is the one just left. Example: current agent 10,
                // previous bed 10 logs the move; current agent 12 skips it.
                BitacoraUbicacionPacienteDTO ubicacionActual = pacienteDAO.obtenerUbicacionActualPacienteMyBatis(evento.getPacienteId());
                if (ubicacionActual.getTipoAgenteUbicacionId() == 2) {
                    if (Objects.equals(ubicacionActual.getAgenteId(), camaAnterior.getCamaId())) {
                        if (preIngresoDAOMyBatis.guardarBitacoraUbicacionPaciente(ubicacionPaciente) == 0) {
                            throw new RuntimeException("Ocurrió un error al registrar la operación. <CU06>");
                        }
                    }
                }
            }
        }

        // Professional and specialty change only as a pair; if either id is 0, both keep their
        // current values on the event.
        if(dto.getIdProfesionalIngreso() !=0 && dto.getIdServEspIngreso() != 0){
            evento.setPersonalId(dto.getIdProfesionalIngreso());
            evento.setServEspecialidadId(dto.getIdServEspIngreso());
            ubicacionEvento.setPersonalId(dto.getIdProfesionalIngreso());
            ubicacionEvento.setServEspecialidadId(dto.getIdServEspIngreso());
        }

        // The event log is saved on every path that reaches this point, with the motivo as the
        // transfer reason.
        ubicacionEvento.setEventoId(evento.getEventoId());
        ubicacionEvento.setMotivoTrasladoId(dto.getMotivoId());

        if (preIngresoDAOMyBatis.guardarBitacoraUbicacionEvento(ubicacionEvento) == 0)
            throw new RuntimeException("Ocurrió un error al registrar la operación. <CU07>");

        FormCambioUbicacionHospitalizacionDTO formCambioUbicacionHospitalizacion = new FormCambioUbicacionHospitalizacionDTO();

        // The form is stored only when the event update touches exactly one row. The returned
        // count tells the caller whether it did.
        int eventoActualizado = preIngresoDAOMyBatis.actualizarPacEvento(evento);
        if (eventoActualizado == 1) {

            // The client-supplied form data is merged with patient information by
            // notasDeEvolucionService, keyed by the patient and the attention time, before it is
            // saved with the event, hospital, patient and episode ids.
            AtencionViolenciaLesionDTO atencionViolenciaLesionDTO = dto.getDto();
            atencionViolenciaLesionDTO.setDatos(notasDeEvolucionService.anexaInformacionDatos(evento.getPacienteId(), String.valueOf(atencionViolenciaLesionDTO.getHoraAtencion()), atencionViolenciaLesionDTO.getDatos()));

            formCambioUbicacionHospitalizacion.setNoEvento(evento.getEventoId().toString());
            formCambioUbicacionHospitalizacion.setHospitalId(evento.getHospitalId().toString());
            formCambioUbicacionHospitalizacion.setPacienteId(evento.getPacienteId().toString());
            formCambioUbicacionHospitalizacion.setEpisodioId(evento.getPacEpisodioDTO().getEpisodioId().toString());
            formCambioUbicacionHospitalizacion.setDatos(atencionViolenciaLesionDTO.getDatos());
            formCambioUbicacionHospitalizacion.setFirma(atencionViolenciaLesionDTO.getFirma());
            formCambioUbicacionHospitalizacion.setCondiciones(atencionViolenciaLesionDTO.getCondiciones());
            formCambioUbicacionHospitalizacion.setTsCreacion(new Timestamp(new Date().getTime()));
            formCambioUbicacionHospitalizacion.setUsCreacion(SecurityContextHolder.getContext().getAuthentication().getName());
            preIngresoDAOMyBatis.guardarFormCambioUbicacionHospitalizacion(formCambioUbicacionHospitalizacion);
        }

        // Success is always reported with the update count as the result, so a count of 0 still
        // comes back as OK.
        return new RespuestaGenerica(OK, msjOK, "exito", eventoActualizado);
    }

    /**
     * Turns an existing pre-admission into a hospitalization. It opens a new episode and event
     * (both type 6), logs the patient and event location, occupies the bed and moves the ingreso
     * to status 3 linked to the new event.
     */
    @Override
    public RespuestaGenerica ingresarPreingreso(IngresoDTO dto) {
        Integer idRol = Integer.valueOf(new SecurityUtil().getRole(
                SecurityContextHolder.getContext().getAuthentication().getName()));
        HospitalDTO hospital = hospitalDAO.obtenerIdHospitalMybatis(idRol);
        PacEventoDTO pacEvento = new PacEventoDTO();
        BitacoraUbicacionPacienteDTO bitacoraPaciente = new BitacoraUbicacionPacienteDTO();
        BitacoraUbicacionEventoDTO bitacoraEvento = new BitacoraUbicacionEventoDTO();
        HspElIngresoDTO entidad = preIngresoDAOMyBatis.obtenerHspElIngreso(dto.getIdIngreso());
        String name = SecurityContextHolder.getContext().getAuthentication().getName();

        // Sequence 1 supplies the episode number for this hospital; null aborts before anything is
        // written.
        String folio = foliadorService.obtenSecuencia(1, hospital.getHospitalId()); //Folio
        if (folio == null) throw new RuntimeException("Error al generar la secuencia");

        PacEpisodioDTO episodioDTO = new PacEpisodioDTO();
        episodioDTO.setNoEpisodio(folio);
        episodioDTO.setPacienteId(dto.getIdPaciente());
        episodioDTO.setTipoEpisodioId(6);
        episodioDTO.setHospitalId(hospital.getHospitalId());
        episodioDTO.setFechaApertura(new Date());
        episodioDTO.setFechaRegistro(new Date());
        episodioDTO.setUsuarioRegistro(name);

        // guardarPacEpisodio must fill episodioDTO's generated id, because the event below takes
        // its episode link from it.
        if (preIngresoDAOMyBatis.guardarPacEpisodio(episodioDTO) != 1)
            throw new RuntimeException("Error al guardar actuación");

        // Sequence 2 supplies the event number. A null here throws from the else branch at the
        // end, which rolls back the episode already inserted.
        String folioEv = foliadorService.obtenSecuencia(2, hospital.getHospitalId()); //Folio
        if(folioEv != null ) {
            pacEvento.setNoEvento(folioEv);
            pacEvento.setTipoEventoId(6);
            pacEvento.setFechaApertura(new Date());
            pacEvento.setEpisodioId(episodioDTO.getEpisodioId());
            pacEvento.setPacienteId(dto.getIdPaciente());
            pacEvento.setPersonalId(dto.getIdProfesionalIngreso());
            pacEvento.setHospitalId(hospital.getHospitalId());
            pacEvento.setServEspecialidadId(dto.getIdServEspIngreso());
            pacEvento.setUbicacionCamaId(dto.getIdCama());

            if (preIngresoDAOMyBatis.guardarPacEvento(pacEvento) != 1)
                throw new RuntimeException("Error al guardar actuación");

            // The patient log records the bed (agent type 2) as the patient's location on the new
            // event. Its event id again depends on guardarPacEvento filling pacEvento's generated
            // key.
            bitacoraPaciente.setTipoAgenteUbicacionId(2);
            bitacoraPaciente.setAgenteId(dto.getIdCama());
            bitacoraPaciente.setFechaRegistro(new Date());
            bitacoraPaciente.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
            bitacoraPaciente.setPacienteId(dto.getIdPaciente());
            bitacoraPaciente.setEventoId(pacEvento.getEventoId());

            if (preIngresoDAOMyBatis.guardarBitacoraUbicacionPaciente(bitacoraPaciente) != 1)
                throw new RuntimeException("Error al guardar la bitacora");

            bitacoraEvento.setEventoId(pacEvento.getEventoId());
            bitacoraEvento.setPersonalId(dto.getIdProfesionalIngreso());
            bitacoraEvento.setServEspecialidadId(dto.getIdServEspIngreso());
            bitacoraEvento.setCamaId(dto.getIdCama());
            bitacoraEvento.setFechaRegistro(new Date());
            bitacoraEvento.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());

            if (preIngresoDAOMyBatis.guardarBitacoraUbicacionEvento(bitacoraEvento) != 1)
                throw new RuntimeException("Error al guardar actuación");

            // The bed checks come after the event and logs are inserted, so a missing, inactive
            // (status 0) or unavailable bed rolls all of them back through the exception.
            AdmCamaDTO cama = preIngresoDAOMyBatis.obtenerCama(dto.getIdCama());
            if (cama == null) throw new RuntimeException("cama no existe");
            if (cama.getStatus() == 0) throw new RuntimeException("cama no existe");
            if (cama.getEstatusCamaId() != 1) throw new RuntimeException("La cama solicitada no está disponible.");
            cama.setEstatusCamaId(2);
            if (preIngresoDAOMyBatis.actualizarAdmCamaNueva(cama) != 1)
                throw new RuntimeException("Error al actualizar estatus de la cama.");

            // Status 3 marks the pre-admission as converted. Its event link now points to the new
            // hospitalization event, replacing the event it was created against.
            entidad.setEstatusPreIngresoId(3);
            entidad.setPreIngresoPrioridadId(dto.getIdPrioridad());
            entidad.setMotivoIngresoId(dto.getIdMotivo());
            entidad.setTipoIngresoHospId(dto.getIdTipoIngreso());
            entidad.setHspProcedenciaId(dto.getIdProcedencia());
            entidad.setCie10Id(dto.getIdDiagnostico());
            entidad.setEventoId(pacEvento.getEventoId());
            entidad.setServEspecialidadSolicitanteId(dto.getIdServEspIngreso());

            if (preIngresoDAOMyBatis.actualizarHpsIngreso(entidad) != 1)
                throw new RuntimeException("Error al guardar actuación");

            Map<String, Object> informacion = new HashMap<>();
            informacion.put("hospitalGUS", reportesDAO.obtenerDatosHospitalUsuarioActivo());
            // The returned ficha comes from fichaPreingresoA, a different query from the
            // fichaPreingreso used by insert and edit.
            informacion.put("preingreso", preIngresoDAO.fichaPreingresoA(dto.getIdIngreso()));
            return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "Servicio ejecutado correctamente", informacion);
        }else throw new RuntimeException("Error al generar la secuencia");
    }

    /**
     * Admits a patient directly, with no prior pre-admission. It opens an episode and event,
     * creates a record file and default insurer when the patient has none in this hospital, and
     * logs the location. It then stores the ingreso with status 2, the allergy rows, the bed
     * occupancy, the principal diagnosis and an optional bed charge.
     */
    @Override
    public RespuestaGenerica agregarPreingreso(IngresoDTO dto) {
        // Refuses a patient for whom validarPreingresos returns true, so one patient cannot hold
        // two of these admissions at once.
        if (preIngresoDAO.validarPreingresos(dto.getIdPaciente())) { //Valida si el paciente esta dado de alta en HOSPITALIZACION.
            throw new RuntimeException("El paciente ya cuenta con un ingreso, no es posible realizar otro.");
        } else {

            Map<String, Object> informacion = new HashMap<>();

            Integer idRol = Integer.valueOf(new SecurityUtil().getRole(
                    SecurityContextHolder.getContext().getAuthentication().getName()));
            HospitalDTO hospital = hospitalDAO.obtenerIdHospitalMybatis(idRol);

            PacEventoDTO pacEvento = new PacEventoDTO();
            BitacoraUbicacionPacienteDTO bitacoraPaciente = new BitacoraUbicacionPacienteDTO();
            BitacoraUbicacionEventoDTO bitacoraEvento = new BitacoraUbicacionEventoDTO();
            HspElIngresoDTO entidad = new HspElIngresoDTO();
            PacEventoPrestacionDTO eventoPrestacion = new PacEventoPrestacionDTO();
            String name = SecurityContextHolder.getContext().getAuthentication().getName();

            // Same numbering as ingresarPreingreso: sequence 1 for the episode and sequence 2 for
            // the event, both scoped to the user's hospital.
            String folio = foliadorService.obtenSecuencia(1, hospital.getHospitalId()); //Folio
            if (folio == null) throw new RuntimeException("Error al generar la secuencia");

            PacEpisodioDTO episodioDTO = new PacEpisodioDTO();
            episodioDTO.setNoEpisodio(folio);
            episodioDTO.setPacienteId(dto.getIdPaciente());
            episodioDTO.setTipoEpisodioId(6);
            episodioDTO.setHospitalId(hospital.getHospitalId());
            episodioDTO.setFechaApertura(new Date());
            episodioDTO.setFechaRegistro(new Date());
            episodioDTO.setUsuarioRegistro(name);

            if (preIngresoDAOMyBatis.guardarPacEpisodio(episodioDTO) != 1)
                throw new RuntimeException("Error al guardar episodio.");

            String folioEvn = foliadorService.obtenSecuencia(2, hospital.getHospitalId()); //Folio
            if (folioEvn != null) {
                pacEvento.setNoEvento(folioEvn);
                pacEvento.setTipoEventoId(6);
                pacEvento.setFechaApertura(new Date());
                pacEvento.setEpisodioId(episodioDTO.getEpisodioId());
                pacEvento.setPacienteId(dto.getIdPaciente());
                pacEvento.setPersonalId(dto.getIdProfesionalIngreso());
                pacEvento.setHospitalId(hospital.getHospitalId());
                pacEvento.setServEspecialidadId(dto.getIdServEspIngreso());
                pacEvento.setUbicacionCamaId(dto.getIdCama());

                if (preIngresoDAOMyBatis.guardarPacEvento(pacEvento) != 1)
                    throw new RuntimeException("Error al guardar evento");

                //Se obtiene información para checar si existe un expediente con el hospital y paciente, genera uno en caso de no existir.
                if (!preIngresoDAO.existeExpediente(pacEvento.getHospitalId(), pacEvento.getPacienteId())) {
                    // A record file is created only when the patient has none in this hospital.
                    // Its number comes from sequence 4, it uses the default file type, and days
                    // and request number start at 0.
                    String folioExp = foliadorService.obtenSecuencia(4, pacEvento.getHospitalId());
                    if (folioExp == null) throw new RuntimeException("Error al generar la secuencia");

                    CatTipoExpedienteDTO tipoExpediente = pacienteDAO.obtenerTipoExpedienteDefaultMybatis();
                    if (tipoExpediente == null)
                        throw new RuntimeException("El hospital no cuenta con un tipo de expediente predeterminado.");

                    PacExpedienteDTO pacExpedienteDTO = new PacExpedienteDTO();
                    pacExpedienteDTO.setPacienteId(pacEvento.getPacienteId());
                    pacExpedienteDTO.setNoExpediente(folioExp);
                    pacExpedienteDTO.setTipoExpedienteId(tipoExpediente.getTipoExpedienteId());
                    pacExpedienteDTO.setServicioEspecialidadId(pacEvento.getServEspecialidadId());
                    pacExpedienteDTO.setUbicacionExpedienteId(1);
                    pacExpedienteDTO.setEstatusExpedienteId(1);
                    pacExpedienteDTO.setHospitalId(pacEvento.getHospitalId());
                    pacExpedienteDTO.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
                    pacExpedienteDTO.setFechaRegistro(new Date());
                    pacExpedienteDTO.setDias(0);
                    pacExpedienteDTO.setNoPeticion(0);

                    if (preIngresoDAOMyBatis.guardarPacExpediente(pacExpedienteDTO) != 1)
                        throw new RuntimeException("Ocurrió un error al guardar ingreso.");

                    // A new record file also gets an insurer entry: aseguradora 0, the default
                    // co-insurance, the hospital's default private agreement, reason 1 and
                    // priority 99.
                    PacAseguradoraDTO pacAseguradoraDTO = new PacAseguradoraDTO();

                    pacAseguradoraDTO.setPacienteId(pacEvento.getPacienteId());
                    pacAseguradoraDTO.setCoaseguroid(pacAseguradoraDAO.obtenerCatCoaseguroDefaultMyBatis().getCoaseguroId());
                    pacAseguradoraDTO.setAseguradoraId(0);
                    pacAseguradoraDTO.setConvenioAseguradoraId(pacAseguradoraDAO.obtenerConvenioDefaultAseguradoraParticularMyBatis(pacEvento.getHospitalId()).getConvenioAseguradoraId());
                    pacAseguradoraDTO.setMotivoAsignacionId(1);
                    pacAseguradoraDTO.setPrioridad(99);
                    pacAseguradoraDTO.setFechaInicia(new Date());
                    pacAseguradoraDTO.setFechaRegistro(new Date());
                    pacAseguradoraDTO.setUsuarioRegistra(SecurityContextHolder.getContext().getAuthentication().getName());

                    if (preIngresoDAOMyBatis.guardarPacAseguradora(pacAseguradoraDTO) != 1)
                        throw new RuntimeException("Error al guardar ingreso a hospitalización.");

                }

                // Location logs match those in ingresarPreingreso: the bed as agent type 2 for the
                // patient, and bed, professional and specialty for the event.
                bitacoraPaciente.setTipoAgenteUbicacionId(2);
                bitacoraPaciente.setAgenteId(dto.getIdCama());
                bitacoraPaciente.setFechaRegistro(new Date());
                bitacoraPaciente.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
                bitacoraPaciente.setPacienteId(dto.getIdPaciente());
                bitacoraPaciente.setEventoId(pacEvento.getEventoId());

                if (preIngresoDAOMyBatis.guardarBitacoraUbicacionPaciente(bitacoraPaciente) != 1)
                    throw new RuntimeException("Error al guardar bitacora");

                bitacoraEvento.setEventoId(pacEvento.getEventoId());
                bitacoraEvento.setPersonalId(dto.getIdProfesionalIngreso());
                bitacoraEvento.setServEspecialidadId(dto.getIdServEspIngreso());
                bitacoraEvento.setCamaId(dto.getIdCama());
                bitacoraEvento.setFechaRegistro(new Date());
                bitacoraEvento.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());

                if (preIngresoDAOMyBatis.guardarBitacoraUbicacionEvento(bitacoraEvento) != 1)
                    throw new RuntimeException("Error al guardar la bitacora.");

                // Status 2 marks an admission created directly. The requesting and suggested
                // treating staff come from dto.
                entidad.setEstatusPreIngresoId(2);
                entidad.setFechaPrevista(dto.getFechaPrevista());
                entidad.setFechaRegistro(new Date());
                entidad.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
                entidad.setPreIngresoPrioridadId(dto.getIdPrioridad());
                entidad.setMotivoIngresoId(dto.getIdMotivo());
                entidad.setTipoIngresoHospId(dto.getIdTipoIngreso());
                entidad.setHspProcedenciaId(dto.getIdProcedencia());
                entidad.setCie10Id(dto.getIdDiagnostico());
                entidad.setEventoId(pacEvento.getEventoId());
                entidad.setObservaciones(dto.getObservaciones());
                entidad.setPersonalSolicitanteId(dto.getIdProfesionalSolicita());
                entidad.setServEspecialidadSolicitanteId(dto.getIdServEspSol());
                // Here the risk flags are Integers copied as they are, and an allergy row is
                // created only for the value 1. Insert and edit instead work from booleans.
                entidad.setRiesgoAlergia(dto.getRiesgoAlergia());
                entidad.setRiesgoCaida(dto.getRiesgoCaida());
                entidad.setRiesgoInfeccion(dto.getRiesgoInfeccion());
                entidad.setPersonalTratanteSugeridoId(dto.getIdProfesionalIngreso());
                entidad.setServEspecialidadTratanteSugeridoId(dto.getIdServEspIngreso());

                // Same flag-to-allergy mapping as the other methods: caida 1, alergia 2, infeccion
                // 3.
                if (dto.getRiesgoCaida().equals(1)) {
                    PacAlergiaPacienteDTO alergia = new PacAlergiaPacienteDTO();
                    alergia.setFechaInicial(new Date());
                    alergia.setFechaRegistro(new Date());
                    alergia.setUsaurioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
                    alergia.setIdPaciente(pacEvento.getPacienteId());
                    alergia.setAlergiaId(1);

                    if (preIngresoDAOMyBatis.guardarPacAlergiaPaciente(alergia) != 1)
                        throw new RuntimeException("Error al actualizar estatus de las alergías.");
                }
                if (dto.getRiesgoAlergia().equals(1)) {
                    PacAlergiaPacienteDTO alergia = new PacAlergiaPacienteDTO();
                    alergia.setFechaInicial(new Date());
                    alergia.setFechaRegistro(new Date());
                    alergia.setUsaurioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
                    alergia.setIdPaciente(pacEvento.getPacienteId());
                    alergia.setAlergiaId(2);

                    if (preIngresoDAOMyBatis.guardarPacAlergiaPaciente(alergia) != 1)
                        throw new RuntimeException("Error al actualizar estatus de las alergías.");
                }
                if (dto.getRiesgoInfeccion().equals(1)) {
                    PacAlergiaPacienteDTO alergia = new PacAlergiaPacienteDTO();
                    alergia.setFechaInicial(new Date());
                    alergia.setFechaRegistro(new Date());
                    alergia.setUsaurioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
                    alergia.setIdPaciente(pacEvento.getPacienteId());
                    alergia.setAlergiaId(3);

                    if (preIngresoDAOMyBatis.guardarPacAlergiaPaciente(alergia) != 1)
                        throw new RuntimeException("Error al actualizar estatus de las alergías.");
                }

                // The ficha and the principal diagnosis below both need entidad's generated
                // ingreso id and its event id, so the save must come first.
                if (preIngresoDAOMyBatis.guardarHspIngreso(entidad) != 1)
                    throw new RuntimeException("Error al guardar ficha de ingreso.");

                // The bed is set to status 2 straight away; the update must touch one row.
                AdmCamaDTO cama = preIngresoDAOMyBatis.obtenerCama(dto.getIdCama());
                cama.setEstatusCamaId(2);
                if (preIngresoDAOMyBatis.actualizarAdmCamaNueva(cama) != 1)
                    throw new RuntimeException("Error al actualizar estatus de la cama.");

                // The patient's name parts go to the response for the printed ficha, together with
                // the saved entity and its ficha.
                PacPacienteDTO paciente = preIngresoDAOMyBatis.obtenerPacPaciente(dto.getIdPaciente());

                informacion.put("pacienteN", paciente.getNombre());
                informacion.put("pacientePA", paciente.getPrimerApellido());
                informacion.put("pacienteSA", paciente.getSegundoApellido());
                informacion.put("entidad", entidad);
                informacion.put("dto", preIngresoDAO.fichaPreingresoA(entidad.getIngresoId()));
                informacion.put("hospitalGUS", reportesDAO.obtenerDatosHospitalUsuarioActivo());
                // Runs after the response map is filled, but a failure here still throws and
                // undoes the whole admission.
                guardarDiagnosticoIngresoComoPrincipal(entidad);

                // The charge uses the type of the bed just occupied and is skipped when the
                // hospital has no product for it.
                Integer prestacion = preIngresoDAO.obtenerProductoPRestacionByTipoCama(cama.getTipoCamaId(), hospital.getHospitalId());
                if(prestacion != null){
                    eventoPrestacion.setPrductoPrestacionId(prestacion);
                    eventoPrestacion.setCantidad(1.0f);
                    eventoPrestacion.setOrigenPrestacion(3); //CAMAS
                    eventoPrestacion.setFechaRegistro(new Date());
                    eventoPrestacion.setFechaCarga(new Date());
                    eventoPrestacion.setUsuarioRegistro(name);
                    eventoPrestacion.setEventoId(pacEvento.getEventoId());
                    eventoPrestacion.setPrestacionDefault(0);
                    // pacEvento was given type 6 above, so only this first branch runs here and
                    // the charge always targets the bed.
                    if (pacEvento.getTipoEventoId() == 6) {
                        eventoPrestacion.setActorId(dto.getIdCama());
                        eventoPrestacion.setTipoAgenteUbicacionId(2);
                    } else if (pacEvento.getTipoEventoId() == 3) {
                        eventoPrestacion.setActorId(pacEvento.getConsultorioId());
                        eventoPrestacion.setTipoAgenteUbicacionId(1);
                    } else if (pacEvento.getTipoEventoId() == 2) {
                        eventoPrestacion.setActorId(pacEvento.getConsultorioId());
                        eventoPrestacion.setTipoAgenteUbicacionId(1);
                    }

                    if (preIngresoDAOMyBatis.guardarPacEventoPrestacion(eventoPrestacion) != 1)
                        throw new RuntimeException("Error al guardar prestacion de la cama.");
                }

                return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "Servicio ejecutado correctamente", informacion);
            } else {
                throw new RuntimeException("Error al generar la secuencia");
            }
        }
    }

    /**
     * Records the ingreso's diagnosis as the event's diagnosis with type 1 and confirmation 0,
     * using the ingreso's user and event. entidad must already carry the event id and cie10.
     */
    private void guardarDiagnosticoIngresoComoPrincipal(HspElIngresoDTO entidad) {
        PacDiagnosticoEventoDTO pacDiagnosticoEvento = new PacDiagnosticoEventoDTO();

        pacDiagnosticoEvento.setFechaRegistro(new Date());
        pacDiagnosticoEvento.setUsuarioRegistro(entidad.getUsuarioRegistro());
        pacDiagnosticoEvento.setTipoDiagnosticoId(1);
        pacDiagnosticoEvento.setEventoId(entidad.getEventoId());
        pacDiagnosticoEvento.setNomCatCie10Id(entidad.getCie10Id());
        pacDiagnosticoEvento.setConfirmarDiagnostico(0);

        if (preIngresoDAOMyBatis.guardarPacDiagnosticoEvento(pacDiagnosticoEvento) != 1)
            throw new RuntimeException("Error al guardar ficha de ingreso.");

    }

    /**
     * Builds the data for printing a saved location-change form. The stored JSON is parsed into a
     * map and extended with hospital, patient, insurance, contacts, interconsultation, vital
     * signs, diagnoses and user names. Any failure, including a JSON parse error, becomes one
     * generic RuntimeException.
     */
    @Override
    public RespuestaGenerica imprimirCambioUbicacion(Integer formatoId) {
        try {
            Map<String,Object> contactoPaciente = new HashMap<>();
            Map<String,Object> datosProfesionalInterconsultas = new HashMap<>();
            Integer especialidad = null;
            ObjectMapper mapper = new ObjectMapper();
            FormCambioUbicacionHospitalizacionDTO adm = preIngresoDAOMyBatis.obtenerFormCambioUbicacionHospitalizacion(formatoId);
            // The form's datos field holds a JSON object; Jackson turns it into the map that is
            // returned, so its own keys stay visible next to the ones added below.
            HashMap<String,Object> lista = mapper.readValue(adm.getDatos(), new TypeReference<HashMap<String,Object>>(){});
            PacEventoDTO evento = peticionesClinicasDAOMyBatis.obtenerPacEvento(Integer.parseInt(adm.getNoEvento()));
            List<Map<String, Object>> eventos = formNotaIngresoHospitalizacionDAO.obtenerEventoNE(Integer.parseInt(adm.getNoEvento()));
            Map hospital = formatosDAO.obtenerInfoHospital(evento.getHospitalId());
            List imagen = new ArrayList();
            imagen.add(formatosDAO.obtenerImagen(evento.getHospitalId()));
            Map paciente = reportesDAO.obtenerDatosPaciente(evento.getPacienteId());
            List<PacSpssDTO> spss = pacSpssDAOMyBatis.obtenerSpssXPaciente(evento.getPacienteId());
            PacPacienteDTO pacPaciente = new PacPacienteDTO();
            ListaPeticionesDTO dto = new ListaPeticionesDTO();
            AtencionViolenciaLesionDTO dto2 = new AtencionViolenciaLesionDTO();
            List<AtencionViolenciaLesionDTO> datosProfesionalInterconsulta =  null;
            dto.setEventoId(evento.getEventoId());
            dto.setPacienteId(evento.getPacienteId());

            // Only the first interconsultation of type 3 supplies the professional's name,
            // schooling, licence and specialty; with none, that map stays empty.
            List<ListaPeticionesDTO> listaInterconsulta = HSPPeticionesClinicasDAO.obtenerInterconsulta(3, dto);
            if (!listaInterconsulta.isEmpty()) {
                dto2.setProfesionalId(listaInterconsulta.get(0).getAdmProfSaludGralId());
                datosProfesionalInterconsulta =  formatosDAO.obtenerUsuarioRegistrado(dto2);
                datosProfesionalInterconsultas.put("nombreU", datosProfesionalInterconsulta.get(0).getNombreU());
                datosProfesionalInterconsultas.put("escolaridadP", datosProfesionalInterconsulta.get(0).getEscolaridadP());
                datosProfesionalInterconsultas.put("cedulaP", datosProfesionalInterconsulta.get(0).getCedulaP());
                datosProfesionalInterconsultas.put("nombreE", datosProfesionalInterconsulta.get(0).getNombreE());
            }
            //Afiliacion del paciente//
            pacPaciente.setIdPaciente(evento.getPacienteId());
            List<PacAfiliacionDTO> afiliacion = pacAfiliacionDAOMyBatis.obtenerAfiliacionXPaciente(evento.getPacienteId());
            // If the patient has a legal guardian id, that guardian's contacts are used, otherwise
            // the patient's own. Only the first contact fills the contact fields.
            Integer listaId = pacienteDAO.listarRespLegal(evento.getPacienteId());
            List<ListaContactosDTO> contactoPacResumen = new ArrayList<>();
            if (listaId != null) {
                contactoPacResumen = pacienteDAO.listarContPacLegal(pacPaciente);
            } else {
                contactoPacResumen = pacienteDAO.listarContactosPaciente(pacPaciente);
            }
            if (!contactoPacResumen.isEmpty()) {
                contactoPaciente.put("direccion1", contactoPacResumen.get(0).getDireccion1());
                contactoPaciente.put("direccion2", contactoPacResumen.get(0).getDireccion2());
                contactoPaciente.put("direccion3", contactoPacResumen.get(0).getDireccion3());
                contactoPaciente.put("parentesco", contactoPacResumen.get(0).getParentesco());
                contactoPaciente.put("correo", contactoPacResumen.get(0).getCorreo());
                contactoPaciente.put("telefono", contactoPacResumen.get(0).getTelefono());
                contactoPaciente.put("nombreCompleto", contactoPacResumen.get(0).getNombreCompleto());
            }
            AgenteCorreoDTO correoDTO = new AgenteCorreoDTO();
            AgenteTelefonoDTO telefonoDTO = new AgenteTelefonoDTO();

            // Agent type 2 is the type these lookups use to fetch the patient's own e-mails and
            // phones by patient id.
            correoDTO.setAgenteId(evento.getPacienteId());
            correoDTO.setCatTipoAgente(new CatTipoAgenteDTO(Integer.valueOf(2)));

            telefonoDTO.setAgenteId(evento.getPacienteId());
            telefonoDTO.setCatTipoAgente(new CatTipoAgenteDTO(Integer.valueOf(2)));

            List<CorreoDTO> correos = personalDAOMyBatis.listaCorreo(correoDTO);
            List<TelefonoDTO> telefonos = personalDAOMyBatis.listaTelefono(telefonoDTO);

            // Two address lookups, for the kinds "Normal" and "Otra", are passed to the print view
            // separately.
            Map direccionNormal = pacienteDAO.listarDireccionesPDF(evento.getPacienteId(), "Normal");
            Map direccionOtra = pacienteDAO.listarDireccionesPDF(evento.getPacienteId(), "Otra");
            // Keys are written into the parsed form map, so a key already in the stored JSON with
            // the same name is replaced by the value put here.
            lista.put("formatoCambioUbicacionId",formatoId);
            lista.put("paciente",reportesDAO.obtenerDatosPaciente(evento.getPacienteId()));
            lista.put("unidadSeleccionadaPU", lista.get("unidadSeleccionadaPU"));
            lista.put("resumenClinico", lista.get("resumenClinico"));
            lista.put("camaSeleccionada", lista.get("camaSeleccionada"));
            lista.put("servEspecialidadSeleccionado", lista.get("servEspecialidadSeleccionado"));
            lista.put("horaAtencion", lista.get("horaAtencion"));
            lista.put("descripcionMotivo", lista.get("descripcionMotivo"));
            lista.put("habitacionSeleccionada", lista.get("habitacionSeleccionada"));
            lista.put("profesionalSeleccionado", lista.get("profesionalSeleccionado"));
            lista.put("", lista.get("diagnosticos"));
            lista.put("hospital", hospital);
            lista.put("spss", spss);
            lista.put("afiliacion", afiliacion);
            lista.put("correos", correos);
            lista.put("telefonos", telefonos);
            lista.put("direccionNormal", direccionNormal);
            lista.put("direccionOtra", direccionOtra);
            lista.put("paciente", paciente);
            lista.put("evento", eventos);
            lista.put("medicamentos",lista.get("datos"));
            lista.put("datosU",lista.get("datosU"));
            lista.put("image", imagen);
            lista.put("datosContactoPaciente", contactoPaciente);
            lista.put("listaInterconsulta", listaInterconsulta);
            lista.put("datosProfesionalInterconsulta", datosProfesionalInterconsultas);
            // Vital signs and diagnoses are read live for the event rather than taken from the
            // saved form data.
            lista.put("signosVitales", listarSignosVitalesNDE(evento.getEventoId()));
            lista.put("diagnosticos",obtenerDiagnosticoEvento(evento.getEventoId(),evento.getPacienteId()));
            // User names resolve in two steps: user name to agent id through profesionalRolDAO,
            // then agent id to the formatted name. A null creation or cancellation user gives
            // null.
            lista.put("nombreUsuarioRegistro",adm.getUsCreacion() != null ? generaNombre(profesionalRolDAO.obtenerXUsername(adm.getUsCreacion()).getAgenteId()) : null );
            lista.put("nombreUsuarioAnulacion",adm.getUsEliminacion() != null ? generaNombre(profesionalRolDAO.obtenerXUsername(adm.getUsEliminacion()).getAgenteId()) : null );
            // The form counts as active (true) only when neither the deletion timestamp nor the
            // deletion user is set.
            lista.put("estatus",adm.getTsEliminacion() != null || adm.getUsEliminacion() != null ? false : true);
            System.out.println(lista);
            return new RespuestaGenerica(OK, msjOK, "lista",lista);
        } catch (Exception e){
            throw new RuntimeException("Error al obtener documento.");
        }
    }

    /**
     * Returns the latest value of each vital sign for the event, each given a display order, plus
     * a computed IMC entry at position 8. The method is synchronized because obtenerIndex changes
     * the shared aux field.
     */
    private synchronized List<SignosVitalesDTO> listarSignosVitalesNDE(Integer eventoId) {
        float peso = 0;
        float talla = 0;
        // Each row identifies one sign recorded for the event; the details are filled in from a
        // second query per sign.
        List<SignosVitalesDTO> actual = formatoRceDAO.obtenerIdSignos(eventoId);
        SignosVitalesDTO imc = new SignosVitalesDTO();
        imc.setDescripcion("IMC (Índice de Masa Corporal)");
        imc.setFechaRegistro(new Date());
        imc.setUnidadM("Kg/m2");
        imc.setOrden(8);
        for(SignosVitalesDTO signosVitalesDTO : actual) {
            // Only the first row of each sign's history is used, so the DAO's ordering decides
            // which reading is shown.
            List<SignosVitalesDTO> actualSignos = formatoRceDAO.obtenerSignos(eventoId,signosVitalesDTO.getIdSigno());
            signosVitalesDTO.setDescripcion(actualSignos.get(0).getDescripcion());
            signosVitalesDTO.setFechaRegistro(actualSignos.get(0).getFechaRegistro());
            signosVitalesDTO.setValor(actualSignos.get(0).getValor());
            signosVitalesDTO.setUnidadM(actualSignos.get(0).getUnidadM());
            signosVitalesDTO.setOrden(obtenerIndex(signosVitalesDTO.getSignoVitalId()));
            // Sign 53 (weight) and sign 65 (height) are kept for the IMC; if either is missing it
            // stays 0.
            if(signosVitalesDTO.getSignoVitalId() == 53){
                peso = actualSignos.get(0).getValor();
            } else if(signosVitalesDTO.getSignoVitalId() == 65){
                talla = actualSignos.get(0).getValor();
            }
        }
        // Height is in centimetres, so it is divided by 100 before squaring. Example: weight 70
        // and height 175 give 70 / 1.75² = 22.857, formatted to "22.86" and parsed back to 22.86.
        imc.setValor(Float.valueOf(String.format("%.2f",(float) (peso / Math.pow(talla/100,2)))));
        // Resetting aux makes the next call number its unlisted signs from 9 again.
        aux = 9;
        actual.add(imc);

        return actual;
    }

    /**
     * Returns the event's unconfirmed diagnoses followed by the patient's chronic diagnoses, each
     * tagged by validarCronico with a chronic flag and label.
     */
    private List<BuscadorDiagnosticoDTO> obtenerDiagnosticoEvento(Integer eventoId, Integer pacienteId) {

        BuscadorDiagnosticoDTO buscadorDiagnosticoDTO  = new BuscadorDiagnosticoDTO();

        buscadorDiagnosticoDTO.setEventoId(eventoId);
        buscadorDiagnosticoDTO.setPacienteId(pacienteId);

        List<BuscadorDiagnosticoDTO> diagnosticos = buscadorDiagnosticoDAO.obtenerDiagnosticoEvento(buscadorDiagnosticoDTO);
        List<BuscadorDiagnosticoDTO> cronicos = buscadorDiagnosticoDAO.obtenerDiagnosticosCronicos(buscadorDiagnosticoDTO);
        List<BuscadorDiagnosticoDTO> diagnosticosFinal = new ArrayList<>();

        // Only diagnoses with confirmation 0 are kept; confirmed ones are left out of the printed
        // list.
        for (BuscadorDiagnosticoDTO diagnostico: diagnosticos) {
            if (diagnostico.getConfirmarDiagnostico().equals(0)) {
                diagnosticosFinal.add(diagnostico);
            }
        }

        // Chronic diagnoses are appended as they come, so one code can appear twice if it is both
        // an unconfirmed event diagnosis and a chronic one.
        diagnosticosFinal.addAll(cronicos);

        for (BuscadorDiagnosticoDTO cronico: diagnosticosFinal) {
            validarCronico(cronico);
        }

        return diagnosticosFinal;
    }

    /**
     * Sets the chronic flag and a short label from the exact CIE-10 key: the E10x, E11x, I10X,
     * E66x and E78x groups give flag 1, and any other key gives flag 0 with "SN".
     */
    private int validarCronico(BuscadorDiagnosticoDTO cronico) {
        // Matching uses exact strings. Example: "E119" gets flag 1 and "DMT2". "E787" is not in
        // the E78 group's list, so it falls through to flag 0 and "SN".
        if (cronico.getClaveCie10().equals("E10") || cronico.getClaveCie10().equals("E100") || cronico.getClaveCie10().equals("E101")
                || cronico.getClaveCie10().equals("E102") || cronico.getClaveCie10().equals("E103") || cronico.getClaveCie10().equals("E104")
                || cronico.getClaveCie10().equals("E105") || cronico.getClaveCie10().equals("E106") || cronico.getClaveCie10().equals("E107")
                || cronico.getClaveCie10().equals("E108") || cronico.getClaveCie10().equals("E109"))
        {
            cronico.setdCronico(1);
            cronico.setNombreCronico("DMT1");
        } else if (cronico.getClaveCie10().equals("E11") || cronico.getClaveCie10().equals("E110") || cronico.getClaveCie10().equals("E111")
                || cronico.getClaveCie10().equals("E112") || cronico.getClaveCie10().equals("E113") || cronico.getClaveCie10().equals("E114")
                || cronico.getClaveCie10().equals("E115") || cronico.getClaveCie10().equals("E116") || cronico.getClaveCie10().equals("E117")
                || cronico.getClaveCie10().equals("E118") || cronico.getClaveCie10().equals("E119"))
        {
            cronico.setdCronico(1);
            cronico.setNombreCronico("DMT2");
        } else if (cronico.getClaveCie10().equals("I10X")) {
            cronico.setdCronico(1);
            cronico.setNombreCronico("HTA");
        } else if (cronico.getClaveCie10().equals("E66") || cronico.getClaveCie10().equals("E660") || cronico.getClaveCie10().equals("E661")
                || cronico.getClaveCie10().equals("E662") || cronico.getClaveCie10().equals("E668") || cronico.getClaveCie10().equals("E669"))
        {
            cronico.setdCronico(1);
            cronico.setNombreCronico("O");
        } else if (cronico.getClaveCie10().equals("E78") || cronico.getClaveCie10().equals("E780") || cronico.getClaveCie10().equals("E781")
                || cronico.getClaveCie10().equals("E782") || cronico.getClaveCie10().equals("E783") || cronico.getClaveCie10().equals("E784")
                || cronico.getClaveCie10().equals("E785") || cronico.getClaveCie10().equals("E786") || cronico.getClaveCie10().equals("E788")
                || cronico.getClaveCie10().equals("E789"))
        {
            cronico.setdCronico(1);
            cronico.setNombreCronico("D");
        } else {
            cronico.setdCronico(0);
            cronico.setNombreCronico("SN");
        }

        // The return value is always 1 and the caller ignores it; the result is in the fields set
        // on cronico.
        return 1;
    }

    /**
     * Signs 31, 64, 63, 32, 67, 65 and 53 get fixed positions 1 to 7, and IMC takes 8. Any other
     * sign takes the next aux value. Example: signs 31, 40, 53, 41 in that order get 1, 9, 7, 10.
     */
    private Integer obtenerIndex(Integer id){
        int orden;
        if(id == 31)
            orden = 1;
        else if(id == 64) {
            orden = 2;
        }else if(id == 63) {
            orden = 3;
        }else if(id == 32) {
            orden = 4;
        }else if(id == 67) {
            orden = 5;
        }else if(id == 65){ //Talla
            orden = 6;
        }else if(id == 53) { //Peso
            orden = 7;
        }else {
            orden = aux;
            aux++;
        }
        return orden;
    }

    /**
     * Builds "paterno materno nombre" for a professional id, leaving the maternal surname out when
     * it is null. Example: paterno "A", materno null, nombre "B" gives "A B". A null id gives
     * null.
     */
    private String generaNombre(Integer idPersonal) {
        if(idPersonal != null) {
            AdmPersonalDTO personal = formNotaIngresoHospitalizacionDAOMyBatis.obtenerProfSaludEspecialidadById(idPersonal);
            String paterno = personal.getPaterno() + " ";
            String materno = personal.getMaterno() == null ? "" : personal.getMaterno() + " ";
            String nombre = personal.getNombre();
            return paterno + materno + nombre;
        } else {
            return null;
        }
    }
}
