/*
 * Runs the triage map for emergency care. It lists attention spaces and patients admitted to
 * triage for the current user's hospital, and lets a professional take a triage admission into
 * attention and read the patient in attention with alerts and insurer data. It also turns that
 * admission into an emergency admission, or finishes it by closing the event or registering an
 * external referral or counter-referral. Most methods find the hospital by passing the
 * authenticated username through SecurityUtil's role to hospitalDAO. ingresarMapaTriage,
 * obtenerPacienteEnCurso, agregarIngresoUrgencia and atenderPaciente first require at least one of
 * three function codes through accesoRolesDAO.validarFS. Triage status moves from 2, set when
 * attention starts, to 3, set when the admission is converted or derived.
 */
package com.talvemex.his.mdb.URG.services.impl;

import com.talvemex.his.mdb.Core.dao.AccesoRolesDAO;
import com.talvemex.his.mdb.Core.dao.ReferenciaExternaDAO;
import com.talvemex.his.mdb.Core.dto.BitacoraUbicacionEventoDTO;
import com.talvemex.his.mdb.Core.dto.BitacoraUbicacionPacienteDTO;
import com.talvemex.his.mdb.Core.dto.Contra_ReferenciaDTO;
import com.talvemex.his.mdb.Core.dto.CoreContrarreferenciaExternaDTO;
import com.talvemex.his.mdb.Core.dto.CoreReferenciaExternaDTO;
import com.talvemex.his.mdb.Core.dto.CoreTrasladoAmbulanciaContraExternaDTO;
import com.talvemex.his.mdb.Core.dto.CoreTrasladoAmbulanciaExternaDTO;
import com.talvemex.his.mdb.Core.dto.PacAlergiaPacienteDTO;
import com.talvemex.his.mdb.URG.dao.IngresoTriageDAO;
import com.talvemex.his.mdb.URG.dao.MapaTriageDAO;
import com.talvemex.his.mdb.URG.dto.IngresoUrgenciaDTO;
import com.talvemex.his.mdb.URG.dto.ListaIngresadosDTO;
import com.talvemex.his.mdb.URG.dto.TurnosTriageDTO;
import com.talvemex.his.mdb.URG.dto.UrgIngresoDTO;
import com.talvemex.his.mdb.URG.dto.UrgIngresoTriageDTO;
import com.talvemex.his.mdb.URG.services.MapaTriageService;
import com.talvemex.his.mdb.dao.AdminAlertasPacienteDAO;
import com.talvemex.his.mdb.dao.adm.HospitalDAO;
import com.talvemex.his.mdb.dao.adm.PacAseguradoraDAO;
import com.talvemex.his.mdb.dao.adm.PacienteDAO;
import com.talvemex.his.mdb.dao.adm.ProfesionalRolDAO;
import com.talvemex.his.mdb.dao.mybatis.URG.IngresoTriageDAOMyBatis;
import com.talvemex.his.mdb.dao.mybatis.URG.MapaTriageDAOMyBatis;
import com.talvemex.his.mdb.dto.CatTipoExpedienteDTO;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.PacEpisodioDTO;
import com.talvemex.his.mdb.dto.PacEventoDTO;
import com.talvemex.his.mdb.dto.PacExpedienteDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.AdmEARURGDTO;
import com.talvemex.his.mdb.dto.adm.HospitalDTO;
import com.talvemex.his.mdb.dto.adm.PacAseguradoraDTO;
import com.talvemex.his.mdb.dto.adm.TipoEarDTO;
import com.talvemex.his.mdb.services.adm.FoliadorService;
import com.talvemex.his.mdb.util.Constantes;
import com.talvemex.his.mdb.util.SecurityUtil;

import java.sql.Timestamp;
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

@Service("mapaTriageService")
@Transactional
public class MapaTriageServiceImpl implements MapaTriageService {
  /**
   * Used only for obtenerPacienteEnCurso and existeExpediente. Most other reads and writes go
   * through mapaTriageDAOMyBatis.
   */
  @Resource
  private MapaTriageDAO mapaTriageDAO;
  @Resource
  private HospitalDAO hospitalDAO;
  @Resource
  private AccesoRolesDAO accesoRolesDAO;
  @Resource
  private FoliadorService foliadorService;
  @Resource
  private PacienteDAO pacienteDAO;
  @Resource
  private PacAseguradoraDAO pacAseguradoraDAO;
  @Resource
  private IngresoTriageDAO ingresoTriageDAO;
  @Resource
  private ReferenciaExternaDAO referenciaExternaDAO;
  @Resource
  private AdminAlertasPacienteDAO adminAlertasPacienteDAO;
  /**
   * A second injection of the same DAO type. obtenerPacienteEnCurso uses this field, while
   * agregarIngresoUrgencia uses pacAseguradoraDAO.
   */
  @Resource
  private PacAseguradoraDAO pacAsegradoraDAO;
  @Resource
  private ProfesionalRolDAO profesionalRolDAO;
  @Autowired
  private MapaTriageDAOMyBatis mapaTriageDAOMyBatis;
  @Autowired
  IngresoTriageDAOMyBatis ingresoTriageDAOMyBatis;

  /**
   * Status codes passed as the first argument of the RespuestaGenerica responses built with them.
   * Error responses that carry msjNoAcceso use error.
   */
  private static int ok = EstatusResponse.OK.getEstatus();
  private static int error = EstatusResponse.ERROR.getEstatus();
  /**
   * Function codes checked with validarFS. The guards return msjNoAcceso only when all three
   * checks fail, so holding any one of them grants access.
   */
  private static int funcionMapaTriage = 280;
  private static int funcionMapaTriageObstetrico = 743;
  private static int funcionMapaTriagePediatrico = 744;

  private static String msjOK = "Servicio ejecutado correctamente";
  private static String msjNoAcceso = "No cuenta con acceso al recurso solicitado";

  /**
   * Resolves the hospital from the current user's role and returns that hospital's triage
   * attention spaces under the key "lista". No function check is made here.
   */
  @Override
  public RespuestaGenerica obtenerEspacioAtencionExclisivoTriage() {
    // Chain shared by several methods: username, then the role string from SecurityUtil, then
    // Integer.valueOf, then hospitalDAO. A role that is not numeric makes Integer.valueOf throw
    // NumberFormatException before any query runs.
    Integer hospitalId = hospitalDAO
        .obtenerIdHospitalMybatis(Integer.valueOf(new SecurityUtil().getRole(
            SecurityContextHolder.getContext().getAuthentication().getName())))
        .getHospitalId();

    return new RespuestaGenerica(ok, msjOK, "lista", mapaTriageDAOMyBatis.obtenerEspaciosAtencionTriage(hospitalId));
  }

  /**
   * Returns triage types for the given professional under "listaTriage". personalId is unboxed
   * with intValue, so a null argument throws NullPointerException.
   */
  @Override
  public RespuestaGenerica obtenerTiposDTriage(Integer personalId) {
    return new RespuestaGenerica(ok, msjOK, "listaTriage", mapaTriageDAOMyBatis.listaTriage(personalId.intValue()));
  }

  /**
   * Lists the admitted patients for the space id in dto, the user's hospital and dto's triage
   * type, returned under "listaIngresados".
   */
  @Override
  public RespuestaGenerica obtenerMapaTriageIngresado(TipoEarDTO dto) {
    Integer hospitalId = hospitalDAO
        .obtenerIdHospitalMybatis(Integer.valueOf(new SecurityUtil().getRole(
            SecurityContextHolder.getContext().getAuthentication().getName())))
        .getHospitalId();

    List<ListaIngresadosDTO> response = mapaTriageDAOMyBatis.obtenerMapaTriageIngresado(dto.getId(), hospitalId,
        dto.getTipoTriageId());
    return new RespuestaGenerica(ok, msjOK, "listaIngresados", response);
  }

  /**
   * Takes a triage admission into attention for the current user. It refuses when the user already
   * has a patient in course, writes patient and event location logs, marks the admission as in
   * course and assigns the professional to the event. Each write must report exactly one row, or
   * an exception rolls back the whole call.
   */
  @Override
  public RespuestaGenerica ingresarMapaTriage(Integer urgIngresoTriageId) {
    if (!accesoRolesDAO.validarFS(funcionMapaTriage) && !accesoRolesDAO.validarFS(funcionMapaTriageObstetrico)
        && !accesoRolesDAO.validarFS(funcionMapaTriagePediatrico)) {
      return new RespuestaGenerica(error, msjNoAcceso);
    }

    // personalId is the agent id of the professional role linked to the username. It becomes the
    // event's professional at the end of the method.
    String usuario = SecurityContextHolder.getContext().getAuthentication().getName();
    Integer personalId = profesionalRolDAO.obtenerXUsername(usuario).getAgenteId();
    Integer hospitalId = hospitalDAO.obtenerIdHospitalMybatis(Integer.valueOf(new SecurityUtil().getRole(usuario)))
        .getHospitalId();

    // A non-null result means this user already has a patient in course for this hospital and
    // triage admission. The method then skips every write and returns the error at the end.
    Map pacienteTriage = mapaTriageDAO.obtenerPacienteEnCurso(usuario, hospitalId, urgIngresoTriageId);
    if (pacienteTriage == null) {
      UrgIngresoTriageDTO ingresoTriage = mapaTriageDAOMyBatis.obtenerUrgIngresoTriage(urgIngresoTriageId);
      BitacoraUbicacionPacienteDTO bitacoraPaciente = new BitacoraUbicacionPacienteDTO();
      BitacoraUbicacionEventoDTO bitacoraEvento = new BitacoraUbicacionEventoDTO();
      // Status 2 plus the in-course date and user mark the admission as taken. They are persisted
      // only by actualizarUrgIngresoTriage below, after both log inserts have succeeded.
      ingresoTriage.setFechaEnCurso(new Date());
      ingresoTriage.setUsuarioEnCurso(usuario);
      ingresoTriage.setEstatusIngresoTriageId(2);
      ingresoTriage.setUsuarioAtendido(SecurityContextHolder.getContext().getAuthentication().getName());
      ingresoTriage.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());

      // Patient location log with agent type 4, using the event's attention space as the agent id.
      bitacoraPaciente.setTipoAgenteUbicacionId(Integer.valueOf(4));
      bitacoraPaciente.setAgenteId(ingresoTriage.getPacEventoDTO().getEarUrgId());
      bitacoraPaciente.setFechaRegistro(new Date());
      bitacoraPaciente.setUsuarioRegistro(usuario);
      bitacoraPaciente.setPacienteId(ingresoTriage.getPacEventoDTO().getPacienteId());
      bitacoraPaciente.setEventoId(ingresoTriage.getPacEventoDTO().getEventoId());
      if (mapaTriageDAOMyBatis.guardarBitacoraUbicacionPaciente(bitacoraPaciente).intValue() != 1) {
        throw new RuntimeException("ERROR AL GUARDAR BITACORA DE PACIENTE");
      }

      // The event log copies the event's current professional, specialty and space. It is written
      // before personalId is overwritten, so it records the values held before this user took the
      // patient.
      bitacoraEvento.setEventoId(ingresoTriage.getPacEventoDTO().getEventoId());
      bitacoraEvento.setPersonalId(ingresoTriage.getPacEventoDTO().getPersonalId());
      bitacoraEvento.setServEspecialidadId(ingresoTriage.getPacEventoDTO().getServEspecialidadId());
      bitacoraEvento.setEarUrgId(ingresoTriage.getPacEventoDTO().getEarUrgId());
      bitacoraEvento.setFechaRegistro(new Date());
      bitacoraEvento.setUsuarioRegistro(usuario);
      if (mapaTriageDAOMyBatis.guardarBitacoraUbicacionEvento(bitacoraEvento).intValue() != 1) {
        throw new RuntimeException("ERROR AL GUARDAR BITACORA DE EVENTO");
      }

      // The new professional is set on the embedded event before the admission update, and it is
      // also written to the event row itself. That second call's row count is not checked.
      ingresoTriage.getPacEventoDTO().setPersonalId(personalId);
      if (mapaTriageDAOMyBatis.actualizarUrgIngresoTriage(ingresoTriage).intValue() == 1) {
        mapaTriageDAOMyBatis.actualizarPacEventoPersonalId(ingresoTriage.getPacEventoDTO().getEventoId(), personalId);
        return new RespuestaGenerica(ok, msjOK);
      }

      // Reached when the admission update does not touch exactly one row. The throw also rolls
      // back both log inserts.
      throw new RuntimeException("Error al actualizar el evento.");
    }

    return new RespuestaGenerica(error, "Ya existe un paciente en atención");
  }

  /**
   * Returns the patient this user has in course for the hospital and triage admission under
   * "pacienteTriage". When none exists, the value is null and the status is still ok.
   */
  @Override
  public RespuestaGenerica obtenerPacienteEnCurso(Integer urgIngresoTriageId) {
    if (!accesoRolesDAO.validarFS(funcionMapaTriage) && !accesoRolesDAO.validarFS(funcionMapaTriageObstetrico)
        && !accesoRolesDAO.validarFS(funcionMapaTriagePediatrico)) {
      return new RespuestaGenerica(error, msjNoAcceso);
    }

    Integer hospitalId = hospitalDAO
        .obtenerIdHospitalMybatis(Integer.valueOf(new SecurityUtil().getRole(
            SecurityContextHolder.getContext().getAuthentication().getName())))
        .getHospitalId();

    String usuario = SecurityContextHolder.getContext().getAuthentication().getName();
    // rolId is the numeric role of the user. It filters the captured alerts fetched below.
    Integer rolId = Integer.valueOf((new SecurityUtil().getRole(usuario)));

    Map pacienteTriage = mapaTriageDAO.obtenerPacienteEnCurso(SecurityContextHolder.getContext().getAuthentication().getName(),
        hospitalId, urgIngresoTriageId);

    if (pacienteTriage != null) {
      // The map from obtenerPacienteEnCurso carries ids as whatever number type the columns give,
      // and the DAOs called below take Integer. The value is replaced in the map by an Integer
      // before it is read back with an Integer cast. Ids above Integer.MAX_VALUE would wrap.
      Long valorLong = ((Number) pacienteTriage.get("eventoId")).longValue();
      Integer valorInteger = Integer.valueOf(valorLong.intValue());
      pacienteTriage.put("eventoId", valorInteger);
      // The alerts are read with the Integer just stored, which is why eventoId is normalized
      // first.
      pacienteTriage.put("listaAlertas", this.adminAlertasPacienteDAO.obtenerAlertasCapturadas(rolId,
          (Integer) pacienteTriage.get("eventoId")));

      // The hospital DTO is resolved again here. Its id scopes the insurer lookup for the patient.
      HospitalDTO hospitalUsuario = hospitalDAO
          .obtenerIdHospitalMybatis(Integer.valueOf(new SecurityUtil().getRole(
              SecurityContextHolder.getContext().getAuthentication().getName())));

      // pacienteId gets the same Number-to-Integer replacement as eventoId, because the insurer
      // DAO is called with an Integer cast.
      Long valorLong1 = ((Number) pacienteTriage.get("pacienteId")).longValue();
      Integer valorInteger1 = Integer.valueOf(valorLong1.intValue());
      pacienteTriage.put("pacienteId", valorInteger1);

      // Only the first insurer in the returned list feeds the response. Any others are ignored.
      List<PacAseguradoraDTO> aseguradorasPaciente = this.pacAsegradoraDAO.obtenerAseguradoraXPaciente(
          (Integer) pacienteTriage.get("pacienteId"), hospitalUsuario.getHospitalId());

      this.ingresoTriageDAOMyBatis.obtenerIngresoTriage((Integer) pacienteTriage.get("eventoId"));
      pacienteTriage.put("triage", pacienteTriage.get("triage"));

      // With no insurer, the four insurer keys are still present but null, so the map always
      // carries the same keys. With one or more insurers they hold the first entry's end date,
      // insurer name, agreement id and agreement name.
      if (aseguradorasPaciente == null || aseguradorasPaciente.isEmpty()) {
        pacienteTriage.put("vigencia", null);
        pacienteTriage.put("nombreAseguradora", null);
        pacienteTriage.put("convenio", null);
        pacienteTriage.put("nombreConvenio", null);
      } else {
        pacienteTriage.put("vigencia", ((PacAseguradoraDTO) aseguradorasPaciente.get(0)).getFechaFin());
        pacienteTriage.put("nombreAseguradora",
            ((PacAseguradoraDTO) aseguradorasPaciente.get(0)).getCatAseguradoraNombre());
        pacienteTriage.put("convenio", ((PacAseguradoraDTO) aseguradorasPaciente.get(0)).getConvenioAseguradoraId());
        pacienteTriage.put("nombreConvenio",
            ((PacAseguradoraDTO) aseguradorasPaciente.get(0)).getConvenioAseguradoraNombre());
      }
    }

    return new RespuestaGenerica(ok, msjOK, "pacienteTriage", pacienteTriage);
  }

  /**
   * Converts the patient's triage admission into an emergency admission in the chosen space. It
   * updates the event, creates a record and private insurer on the patient's first visit to the
   * hospital, stores risk markers, the emergency admission and both location logs, then occupies
   * the space, closes the triage admission and updates its turn.
   */
  @Override
  public RespuestaGenerica agregarIngresoUrgencia(IngresoUrgenciaDTO dto) {
    if (!accesoRolesDAO.validarFS(funcionMapaTriage) && !accesoRolesDAO.validarFS(funcionMapaTriageObstetrico)
        && !accesoRolesDAO.validarFS(funcionMapaTriagePediatrico))
      return new RespuestaGenerica(error, msjNoAcceso);
    
    // Returned as the response data without ever being filled, so callers receive an empty map.
    Map<String, Object> informacion = new HashMap<>();

    // role lookup; the result is not used
    Integer.valueOf((new SecurityUtil().getRole(SecurityContextHolder.getContext().getAuthentication().getName())));
    BitacoraUbicacionPacienteDTO bitacoraPaciente = new BitacoraUbicacionPacienteDTO();
    BitacoraUbicacionEventoDTO bitacoraEvento = new BitacoraUbicacionEventoDTO();

    // The chosen space drives the event's earUrgId, the admission status and the patient log. Its
    // status is changed near the end of the method.
    AdmEARURGDTO espacio = this.mapaTriageDAOMyBatis.obtenerAdmEarUrg(dto.getIdConsultorio());

    // The patient's triage admission id can arrive as any Number. It is narrowed to int to load
    // the entity, and kept as a long for the turn update at the end.
    Map ingresoTriageMap = ingresoTriageDAO.validarIngresoTriageEntidad(dto.getIdPaciente());
    Long valueUrgIngresoTriageId = ((Number) ingresoTriageMap.get("urgIngresoTriageId")).longValue();
    UrgIngresoTriageDTO ingresoTriagEntidad = mapaTriageDAOMyBatis
        .obtenerUrgIngresoTriage(valueUrgIngresoTriageId.intValue());

    UrgIngresoDTO entidad = new UrgIngresoDTO();

    // The event becomes event type 3 with the admitting professional, specialty and space. It must
    // update exactly one row.
    PacEventoDTO pacEvento = mapaTriageDAOMyBatis.obtenerPacEvento(dto.getEventoId());
    pacEvento.setTipoEventoId(Integer.valueOf(3));
    pacEvento.setPersonalId(dto.getIdProfesionalIngreso());
    pacEvento.setServEspecialidadId(dto.getIdServEspIngreso());
    pacEvento.setEarUrgId(espacio.getEarUrgId());
    if (mapaTriageDAOMyBatis.actualizarPacEvento(pacEvento).intValue() != 1) {
      throw new RuntimeException("ERROR AL ACTUALIZAR EVENTO");
    }

    // Only when the patient has no record at the event's hospital: a folio comes from sequence
    // type 4 for that hospital, a record with the default record type is saved, and a private
    // insurer entry is added. A null folio or missing default type aborts the call.
    if (!mapaTriageDAO.existeExpediente(pacEvento.getHospitalId(), pacEvento.getPacienteId())) {
      String folioExp = foliadorService.obtenSecuencia(Integer.valueOf(4), pacEvento.getHospitalId());
      if (folioExp == null) {
        throw new RuntimeException("Error al generar la secuencia");
      }
      CatTipoExpedienteDTO tipoExpediente = this.pacienteDAO.obtenerTipoExpedienteDefaultMybatis();
      if (tipoExpediente == null) {
        throw new RuntimeException("El hospital no cuenta con un tipo de expediente predeterminado.");
      }

      PacExpedienteDTO expediente = PacExpedienteDTO.NuevoExpediente(pacEvento.getPacienteId(),
          folioExp, tipoExpediente.getTipoExpedienteId(), pacEvento.getServEspecialidadId(), Integer.valueOf(1),
          Integer.valueOf(1), pacEvento.getHospitalId());
      if (mapaTriageDAOMyBatis.guardarPacExpediente(expediente).intValue() != 1) {
        throw new RuntimeException("Ocurrió un error al guardar ingreso.");
      }

      // The private insurer uses the default coinsurance id, 0 as the third argument, and the
      // hospital's default private agreement.
      PacAseguradoraDTO asegParticular = PacAseguradoraDTO.AseguradoraParticular(pacEvento.getPacienteId(),
          this.pacAseguradoraDAO.obtenerCatCoaseguroDefaultMyBatis().getCoaseguroId(), 0,
          this.pacAseguradoraDAO.obtenerConvenioDefaultAseguradoraParticularMyBatis(pacEvento.getHospitalId())
              .getConvenioAseguradoraId());
      if (mapaTriageDAOMyBatis.guardarPacAseguradora(asegParticular).intValue() != 1) {
        throw new RuntimeException("Error al guardar ingreso a hospitalización.");
      }
    }

    // The emergency admission copies the request's reason, type, origin, re-entry and risk flags,
    // and ties them to the event.
    entidad.setMotivoUrg(dto.getMotivoUrg());
    entidad.setFechaRegistro(new Date());
    entidad.setMotivoUrgId(dto.getMotivoUrgId());
    entidad.setTipoUrgId(dto.getTipoUrgId());
    entidad.setProcedenciaUrgId(dto.getProcedenciaUrgId());
    entidad.setTransEnId(dto.getTrasEndId());
    entidad.setReingreso(dto.getReingreso());
    entidad.setRiesgoCaida(dto.getRiesgoCaida());
    entidad.setRiesgoAlergia(dto.getRiesgoAlergia());
    entidad.setRiesgoInfeccion(dto.getRiesgoInfeccion());
    entidad.setEventoId(pacEvento.getEventoId());
    entidad.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());

    // Admission status comes from the constant map by space type. For example, a space with
    // urgTipoEarId 1 gets "CONSULTA", and type 2 or any other value gets "INGRESADO".
    if (espacio.getUrgTipoEarId().intValue() == 1) {
      entidad.setEstatusIngresoId((Integer) Constantes.ESTATUS_INGRESO_URGENCIA.get("CONSULTA"));
    } else {
      entidad.setEstatusIngresoId((Integer) Constantes.ESTATUS_INGRESO_URGENCIA.get("INGRESADO"));
    }

    // The three risk flags are checked independently. Each true flag stores one PacAlergiaPaciente
    // row with alergiaId 1, 2 or 3 for the patient. A null flag throws NullPointerException on
    // booleanValue.
    if (dto.getRiesgoCaida().booleanValue() == true) {
      PacAlergiaPacienteDTO alergia = new PacAlergiaPacienteDTO();
      alergia.setFechaInicial(new Date());
      alergia.setFechaRegistro(new Date());
      alergia.setUsaurioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
      alergia.setIdPaciente(pacEvento.getPacienteId());
      alergia.setAlergiaId(Integer.valueOf(1));
      if (mapaTriageDAOMyBatis.guardarPacAlergiaPaciente(alergia).intValue() != 1) {
        throw new RuntimeException("Error al actualizar estatus de las alergías.");
      }
    }

    if (dto.getRiesgoAlergia().booleanValue() == true) {
      PacAlergiaPacienteDTO alergia = new PacAlergiaPacienteDTO();
      alergia.setFechaInicial(new Date());
      alergia.setFechaRegistro(new Date());
      alergia.setUsaurioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
      alergia.setIdPaciente(pacEvento.getPacienteId());
      alergia.setAlergiaId(Integer.valueOf(2));
      if (mapaTriageDAOMyBatis.guardarPacAlergiaPaciente(alergia).intValue() != 1) {
        throw new RuntimeException("Error al actualizar estatus de las alergías.");
      }
    }

    if (dto.getRiesgoInfeccion().booleanValue() == true) {
      PacAlergiaPacienteDTO alergia = new PacAlergiaPacienteDTO();
      alergia.setFechaInicial(new Date());
      alergia.setFechaRegistro(new Date());
      alergia.setUsaurioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
      alergia.setIdPaciente(pacEvento.getPacienteId());
      alergia.setAlergiaId(Integer.valueOf(3));
      if (mapaTriageDAOMyBatis.guardarPacAlergiaPaciente(alergia).intValue() != 1) {
        throw new RuntimeException("Error al actualizar estatus de las alergías.");
      }
    }

    // entidad.getUrgIngresoId() is read only after this insert, when the triage admission is
    // linked to it. Keep the insert ahead of that link.
    if (mapaTriageDAOMyBatis.guardarUrgIngreso(entidad).intValue() != 1) {
      throw new RuntimeException("ERROR AL GUARDAR URGENCIA");
    }

    // Patient location log with agent type 4, pointing at the space's earUrgId.
    bitacoraPaciente.setTipoAgenteUbicacionId(Integer.valueOf(4));
    bitacoraPaciente.setAgenteId(espacio.getEarUrgId());
    bitacoraPaciente.setFechaRegistro(new Date());
    bitacoraPaciente.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
    bitacoraPaciente.setPacienteId(dto.getIdPaciente());
    bitacoraPaciente.setEventoId(pacEvento.getEventoId());
    if (mapaTriageDAOMyBatis.guardarBitacoraUbicacionPaciente(bitacoraPaciente).intValue() != 1) {
      throw new RuntimeException("ERROR AL GUARDAR BITACORA DE PACIENTE");
    }

    // The event log takes the space from dto.getIdConsultorio, while the patient log above uses
    // espacio.getEarUrgId.
    bitacoraEvento.setEventoId(pacEvento.getEventoId());
    bitacoraEvento.setPersonalId(dto.getIdProfesionalIngreso());
    bitacoraEvento.setServEspecialidadId(dto.getIdServEspIngreso());
    bitacoraEvento.setEarUrgId(dto.getIdConsultorio());
    bitacoraEvento.setFechaRegistro(new Date());
    bitacoraEvento.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
    if (mapaTriageDAOMyBatis.guardarBitacoraUbicacionEvento(bitacoraEvento).intValue() != 1) {
      throw new RuntimeException("ERROR AL GUARDAR BITACORA DE EVENTO");
    }
    // Space status 2 is written only after the admission and both logs are saved. A failure here
    // rolls all of them back.
    espacio.setEstatusId(Integer.valueOf(2));
    if (mapaTriageDAOMyBatis.actualizarAdmEARURG(espacio).intValue() != 1) {
      throw new RuntimeException("ERROR AL ACTUALIZAR ESTATUS");
    }

    // Status 3 with the attended date and user closes the triage admission and links it to the new
    // emergency admission.
    ingresoTriagEntidad.setEstatusIngresoTriageId(Integer.valueOf(3));
    ingresoTriagEntidad.setUrgIngresoId(entidad.getUrgIngresoId());
    ingresoTriagEntidad.setFechaAtendido(new Date());
    ingresoTriagEntidad.setUsuarioAtendido(SecurityContextHolder.getContext().getAuthentication().getName());
    if (mapaTriageDAOMyBatis.actualizarUrgIngresoTriage(ingresoTriagEntidad).intValue() != 1) {
      throw new RuntimeException("ERROR AL ACTUALIZAR INGRESO A TRIAGE");
    }

    // The turn is updated by triage admission id only. Its result is not checked, so a missing
    // turn does not fail the call.
    TurnosTriageDTO turnosTriageDTO = new TurnosTriageDTO();
    turnosTriageDTO.setUrgIngresoTriageId(valueUrgIngresoTriageId);
    this.ingresoTriageDAOMyBatis.actualizarTurnoTriage(turnosTriageDTO);

    return new RespuestaGenerica(ok, msjOK, informacion);
  }

  /**
   * Ends triage attention for a patient. Derivation type 1 closes the event and its episode. Any
   * other type registers either a counter-referral against the first existing referral or a new
   * external referral, with an optional ambulance transfer. Both branches throw when the patient
   * has no triage admission in attention.
   */
  @Override
  public RespuestaGenerica atenderPaciente(Contra_ReferenciaDTO dto) {
    if (!accesoRolesDAO.validarFS(funcionMapaTriage) && !accesoRolesDAO.validarFS(funcionMapaTriageObstetrico)
        && !accesoRolesDAO.validarFS(funcionMapaTriagePediatrico)) {
      return new RespuestaGenerica(error, msjNoAcceso);
    }
    Map ingresoTriageMap = ingresoTriageDAO.validarIngresoTriageEntidad(dto.getPacienteId());

    // Derivation type 1 path.
    if (dto.getTipoDerivacionId().intValue() == 1) {
      if (ingresoTriageMap != null) {
        // The map value arrives as a number and is stored back as Integer so the cast below
        // succeeds.
        Long valorLong1 = ((Number) ingresoTriageMap.get("urgIngresoTriageId")).longValue();
        Integer valorInteger1 = Integer.valueOf(valorLong1.intValue());
        ingresoTriageMap.put("urgIngresoTriageId", valorInteger1);

        UrgIngresoTriageDTO ingresoTriagEntidad = mapaTriageDAOMyBatis
            .obtenerUrgIngresoTriage((Integer) ingresoTriageMap.get("urgIngresoTriageId"));
        ingresoTriagEntidad.setEstatusIngresoTriageId(Integer.valueOf(3));
        ingresoTriagEntidad.setFechaAtendido(new Date());
        ingresoTriagEntidad.setUsuarioAtendido(SecurityContextHolder.getContext().getAuthentication().getName());
        ingresoTriagEntidad.setTipoDerivacionId(dto.getTipoDerivacionId());
        PacEventoDTO evento = ingresoTriagEntidad.getPacEventoDTO();

        // Without an embedded event, only the triage admission is updated. An event that already
        // has a closing date aborts with "Evento cerrado" instead of being closed twice.
        if (evento != null) {
          if (evento.getFechaCierre() != null) {
            throw new RuntimeException("Evento cerrado");
          }

          evento.setFechaCierre(new Date());
          if (this.mapaTriageDAOMyBatis.actualizarPacEventoFechaCierre(evento).intValue() != 1) {
            throw new RuntimeException("Error al cerrar el evento");
          }
          // The episode is closed through the event's episodioId and must update exactly one row,
          // just as the event did.
          PacEpisodioDTO episodio = new PacEpisodioDTO();
          episodio.setEpisodioId(evento.getEpisodioId());
          episodio.setFechaCierre(new Date());
          if (this.mapaTriageDAOMyBatis.actualizarPacEpisodioFechaCierre(episodio).intValue() != 1) {
            throw new RuntimeException("Error al cerrar episodio.");
          }
        }

        // The response status here is the row count returned by the derivation update, not the ok
        // constant.
        return new RespuestaGenerica(
            this.mapaTriageDAOMyBatis.actualizarUrgIngresoTriageDerivacion(ingresoTriagEntidad).intValue(), msjOK);
      }
      throw new RuntimeException("No existe un ingreso a triage en atención para el paciente");
    } else {
      if (ingresoTriageMap != null) {
        // Other derivation types: the admission is marked attended with status 3 and the
        // derivation is saved before any referral work. That update's row count is not checked.
        UrgIngresoTriageDTO ingresoTriagEntidad = mapaTriageDAOMyBatis
            .obtenerUrgIngresoTriage(((Number) ingresoTriageMap.get("urgIngresoTriageId")).intValue());
        ingresoTriagEntidad.setEstatusIngresoTriageId(Integer.valueOf(3));
        ingresoTriagEntidad.setFechaAtendido(new Date());
        ingresoTriagEntidad.setUsuarioAtendido(SecurityContextHolder.getContext().getAuthentication().getName());
        ingresoTriagEntidad.setTipoDerivacionId(dto.getTipoDerivacionId());
        this.mapaTriageDAOMyBatis.actualizarUrgIngresoTriageDerivacion(ingresoTriagEntidad);

        // The existing referral list is queried with 4 and the request. When it is non-empty, a
        // counter-referral is built. When it is empty, a new referral is created further down.
        List<Contra_ReferenciaDTO> referencias = this.referenciaExternaDAO.listarReferencias(
            Integer.valueOf(4), dto);

        if (referencias.size() > 0) {
          // Only the first referral found is used. Its id is copied into dto and must still
          // resolve through obtenerCoreReferenciaExterna, or "Referencia no encontrada" is thrown.
          dto.setReferenciaExternaId(
              (referencias.get(0)).getReferenciaExternaId());

          if (this.mapaTriageDAOMyBatis.obtenerCoreReferenciaExterna(dto.getReferenciaExternaId()) != null) {
            CoreContrarreferenciaExternaDTO coreContrarreferenciaExterna = new CoreContrarreferenciaExternaDTO();
            coreContrarreferenciaExterna.setReferenciaExternaId(dto.getReferenciaExternaId());
            coreContrarreferenciaExterna.setUrgente(dto.getUrgente());
            coreContrarreferenciaExterna.setDiagnostico(dto.getDiagnostico());
            coreContrarreferenciaExterna.setCie10Id(dto.getCie10Id());
            coreContrarreferenciaExterna.setTipoTrasladoReferenciaId(dto.getTipoTrasladoReferenciaId());
            coreContrarreferenciaExterna.setMotivoEnvioReferenciaId(dto.getMotivoEnvioReferenciaId());
            coreContrarreferenciaExterna.setAdmProfSaludGralId(dto.getAdmProfSaludGralId());
            coreContrarreferenciaExterna.setServEspecialidadId(dto.getServEspecialidadId());
            coreContrarreferenciaExterna.setMotivoDescripcion(dto.getMotivoDescripcion());
            coreContrarreferenciaExterna.setResumenClinico(dto.getResumenClinico());
            coreContrarreferenciaExterna.setObservaciones(dto.getObservaciones());

            coreContrarreferenciaExterna.setCedula(dto.getCedula());
            coreContrarreferenciaExterna
                .setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
            coreContrarreferenciaExterna.setFechaRegistro(new Timestamp((new Date()).getTime()));

            if (this.mapaTriageDAOMyBatis.guardarCoreContrarreferenciaExterna(coreContrarreferenciaExterna)
                .intValue() == 1) {
              // The TreeMap returns "id" and "traslado" in key order. "traslado" is true only when
              // the transfer type is exactly 1, so a null or any other value gives false.
              Map<String, Object> res = new TreeMap<>();

              res.put("id", coreContrarreferenciaExterna.getContrarreferenciaExternaId());
              res.put("traslado",
                  Boolean.valueOf(coreContrarreferenciaExterna.getTipoTrasladoReferenciaId() != null
                      && coreContrarreferenciaExterna.getTipoTrasladoReferenciaId().intValue() == 1));

              // A transfer type of 1 also requires saving an ambulance transfer tied to the
              // counter-referral. Failing that save throws and rolls back the counter-referral.
              if (dto.getTipoTrasladoReferenciaId() != null
                  && dto.getTipoTrasladoReferenciaId().intValue() == 1) {
                CoreTrasladoAmbulanciaContraExternaDTO coreTrasladoAmbulanciaContraExterna = new CoreTrasladoAmbulanciaContraExternaDTO();

                coreTrasladoAmbulanciaContraExterna
                    .setContrarreferenciaExternaId(
                        coreContrarreferenciaExterna.getContrarreferenciaExternaId());
                coreTrasladoAmbulanciaContraExterna.setObservaciones(dto.getObservacionTraslado());
                coreTrasladoAmbulanciaContraExterna.setFechaSalida(dto.getFechaSalida());
                coreTrasladoAmbulanciaContraExterna.setFechaRegreso(dto.getFechaRegreso());
                coreTrasladoAmbulanciaContraExterna
                    .setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
                coreTrasladoAmbulanciaContraExterna
                    .setFechaRegistro(new Timestamp((new Date()).getTime()));

                if (this.mapaTriageDAOMyBatis
                    .guardarCoreTrasladoAmbulanciaContraExterna(
                        coreTrasladoAmbulanciaContraExterna)
                    .intValue() == 1) {
                  return new RespuestaGenerica(ok, msjOK, res);
                }

                throw new RuntimeException("Error al guardar el trasladado");
              }

              return new RespuestaGenerica(ok, msjOK, res);
            }

            throw new RuntimeException("Error al registrar contrarreferencia");
          }

          throw new RuntimeException("Referencia no encontrada");
        }

        // New referral path. The request must name exactly one origin, and it has to be the triage
        // admission.
        CoreReferenciaExternaDTO coreReferenciaExterna = new CoreReferenciaExternaDTO();
        // With all five origin ids null, the call fails with "Origen no especificado".
        if (dto.getEventoId() == null && dto.getCitaPacienteId() == null
            && dto.getHspIngresoId() == null && dto.getUrgIngresoId() == null
            && dto.getUrgIngresoTriageId() == null) {
          throw new RuntimeException("Origen no especificado");
        }

        // Only urgIngresoTriageId set lets the referral proceed. Any other mix, for example
        // eventoId and urgIngresoTriageId together, ends in "Duplicidad de origen".
        if (dto.getEventoId() == null && dto.getCitaPacienteId() == null
            && dto.getHspIngresoId() == null && dto.getUrgIngresoId() == null
            && dto.getUrgIngresoTriageId() != null) {
          UrgIngresoTriageDTO urgIngresoTriage = this.mapaTriageDAOMyBatis
              .obtenerUrgIngresoTriage(dto.getUrgIngresoTriageId());

          if (urgIngresoTriage == null) {
            throw new RuntimeException("Evento no encontrado");
          }

          // As in the type 1 path, an existing event is closed together with its episode, and an
          // already closed event aborts the call.
          PacEventoDTO evento = urgIngresoTriage.getPacEventoDTO();

          if (evento != null) {
            if (evento.getFechaCierre() != null) {
              throw new RuntimeException("Evento cerrado");
            }

            evento.setFechaCierre(new Date());
            if (this.mapaTriageDAOMyBatis.actualizarPacEventoFechaCierre(evento).intValue() != 1) {
              throw new RuntimeException("Error al cerrar el evento");
            }
            PacEpisodioDTO episodio = new PacEpisodioDTO();
            episodio.setEpisodioId(evento.getEpisodioId());
            episodio.setFechaCierre(new Date());
            if (this.mapaTriageDAOMyBatis.actualizarPacEpisodioFechaCierre(episodio).intValue() != 1) {
              throw new RuntimeException("Error al cerrar episodio.");
            }
          }

          // The referral is tied to the triage admission's event when there is one, otherwise
          // eventoId stays null.
          coreReferenciaExterna.setEventoId(evento != null ? evento.getEventoId() : null);
          coreReferenciaExterna.setUrgIngresoTriageId(dto.getUrgIngresoTriageId());
          coreReferenciaExterna.setUrgente(dto.getUrgente());
          coreReferenciaExterna.setDiagnostico(dto.getDiagnostico());
          coreReferenciaExterna.setCie10Id(dto.getCie10Id());
          coreReferenciaExterna.setTipoUnidadRefId(dto.getTipoUnidadRefId());
          coreReferenciaExterna.setHospitalExternoId(dto.getHospitalExternoId());
          coreReferenciaExterna.setCluesId(dto.getCluesId());
          coreReferenciaExterna.setTipoTrasladoReferenciaId(dto.getTipoTrasladoReferenciaId());
          coreReferenciaExterna.setMotivoEnvioReferenciaId(dto.getMotivoEnvioReferenciaId());
          coreReferenciaExterna.setAdmProfSaludGralId(dto.getAdmProfSaludGralId());
          coreReferenciaExterna.setServEspecialidadId(dto.getServEspecialidadId());
          coreReferenciaExterna.setMotivoDescripcion(dto.getMotivoDescripcion());
          coreReferenciaExterna.setResumenClinico(dto.getResumenClinico());
          coreReferenciaExterna.setObservaciones(dto.getObservaciones());

          if (coreReferenciaExterna.getEventoId() != null) {
            // Vital signs are built as JSON text by concatenation. Each key gets obtenerUSV for
            // the event and a numeric code, inserted unquoted in its string form. For example, 80
            // for the first code and null for the rest gives {"fc":80,"fr":null,...}.
            coreReferenciaExterna.setSignosVitales("{\"fc\":"
                + this.referenciaExternaDAO.obtenerUSV(coreReferenciaExterna.getEventoId(),
                    Integer.valueOf(31))
                + ",\"fr\":"
                + this.referenciaExternaDAO.obtenerUSV(coreReferenciaExterna.getEventoId(),
                    Integer.valueOf(32))
                + ",\"peso\":"
                + this.referenciaExternaDAO.obtenerUSV(coreReferenciaExterna.getEventoId(),
                    Integer.valueOf(53))
                + ",\"tad\":"
                + this.referenciaExternaDAO.obtenerUSV(coreReferenciaExterna.getEventoId(),
                    Integer.valueOf(63))
                + ",\"tas\":"
                + this.referenciaExternaDAO.obtenerUSV(coreReferenciaExterna.getEventoId(),
                    Integer.valueOf(64))
                + ",\"talla\":"
                + this.referenciaExternaDAO.obtenerUSV(coreReferenciaExterna.getEventoId(),
                    Integer.valueOf(65))
                + ",\"temp\":"
                + this.referenciaExternaDAO.obtenerUSV(coreReferenciaExterna.getEventoId(),
                    Integer.valueOf(67))
                + "}");
          } else {
            // Without an event, no lookups run. Concatenating null yields the literal text null
            // for every key, as in {"fc":null,"fr":null,...,"temp":null}.
            coreReferenciaExterna.setSignosVitales("{\"fc\":" + null
                + ",\"fr\":" + null + ",\"peso\":" + null + ",\"tad\":" + null + ",\"tas\":" + null
                + ",\"talla\":" + null + ",\"temp\":" + null + "}");
          }

          coreReferenciaExterna.setCedula(dto.getCedula());
          coreReferenciaExterna
              .setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
          coreReferenciaExterna.setFechaRegistro(new Timestamp((new Date()).getTime()));

          // Once the referral is saved, the response and optional ambulance transfer follow the
          // same pattern as the counter-referral. In addition, the triage turn is updated.
          if (this.mapaTriageDAOMyBatis.guardarCoreReferenciaExterna(coreReferenciaExterna).intValue() == 1) {
            Map<String, Object> res = new TreeMap<>();

            res.put("id", coreReferenciaExterna.getReferenciaExternaId());
            res.put("traslado", Boolean.valueOf(coreReferenciaExterna.getTipoTrasladoReferenciaId() != null
                && coreReferenciaExterna.getTipoTrasladoReferenciaId().intValue() == 1));

            if (dto.getTipoTrasladoReferenciaId() != null
                && dto.getTipoTrasladoReferenciaId().intValue() == 1) {
              CoreTrasladoAmbulanciaExternaDTO coreTrasladoAmbulanciaExterna = new CoreTrasladoAmbulanciaExternaDTO();

              coreTrasladoAmbulanciaExterna
                  .setReferenciaExternaId(coreReferenciaExterna.getReferenciaExternaId());
              coreTrasladoAmbulanciaExterna.setObservaciones(dto.getObservacionTraslado());
              coreTrasladoAmbulanciaExterna.setFechaSalida(dto.getFechaSalida());
              coreTrasladoAmbulanciaExterna.setFechaRegreso(dto.getFechaRegreso());
              coreTrasladoAmbulanciaExterna
                  .setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
              coreTrasladoAmbulanciaExterna
                  .setFechaRegistro(new Timestamp((new Date()).getTime()));

              if (this.mapaTriageDAOMyBatis.guardarCoreTrasladoAmbulanciaExterna(coreTrasladoAmbulanciaExterna)
                  .intValue() == 1) {

                // urgIngresoTriageId is known to be non-null here because of the origin check. It
                // is widened to long for the turn DTO, and the turn update result is not checked.
                TurnosTriageDTO turnosTriageDTO = new TurnosTriageDTO();
                turnosTriageDTO.setUrgIngresoTriageId((long) dto.getUrgIngresoTriageId().intValue());
                this.ingresoTriageDAOMyBatis.actualizarTurnoTriage(turnosTriageDTO);
                return new RespuestaGenerica(ok, msjOK, res);
              }

              throw new RuntimeException("Error al guardar el trasladado");
            }
            // Path without an ambulance transfer. The turn update still runs before the response
            // is returned.
            TurnosTriageDTO turnosTriageDTO = new TurnosTriageDTO();
            turnosTriageDTO.setUrgIngresoTriageId((long) dto.getUrgIngresoTriageId().intValue());
            this.ingresoTriageDAOMyBatis.actualizarTurnoTriage(turnosTriageDTO);
            return new RespuestaGenerica(ok, msjOK, res);
          }

          throw new RuntimeException("Error al registrar referencia");
        }
        // Reached for any origin combination other than triage admission only.
        throw new RuntimeException("Duplicidad de origen");
      }
      // The non-type-1 branch also requires a triage admission in attention for the patient.
      throw new RuntimeException("No existe un ingreso a triage en atención para el paciente");
    }
  }
}
