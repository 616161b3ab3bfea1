/*
 * Serves a team's appointment work list: it reads the day's lists and one appointment's clinical
 * detail, moves an appointment between status codes, annuls it, and moves it to a new agenda slot.
 * The list methods gate on empleadoTieneAcceso with the team id sent by the caller. The detail and
 * state-changing methods first load the appointment row and gate on the team stored in that row.
 * The state changes also require the appointment date to fall in a same-day window before they
 * touch anything. Results go back inside RespuestaGenerica with the OK or ERROR code, and a
 * refusal is reported in that response rather than thrown.
 */
package com.talvemex.his.mdb.Core.services.impl;

import com.talvemex.his.mdb.CEX.dao.ListaConsultasDAO;
import com.talvemex.his.mdb.Core.dao.AgendaDAO;
import com.talvemex.his.mdb.Core.dao.ListaTrabajoEquipoDAO;
import com.talvemex.his.mdb.Core.dto.AgendaEspacioDTO;
import com.talvemex.his.mdb.Core.dto.AnulacionCitaEquipoDTO;
import com.talvemex.his.mdb.Core.dto.BitacoraUbicacionEventoDTO;
import com.talvemex.his.mdb.Core.dto.BitacoraUbicacionPacienteDTO;
import com.talvemex.his.mdb.Core.dto.ListaTrabajoEquipoDTO;
import com.talvemex.his.mdb.Core.dto.ReprogramacionCitaEquipoDTO;
import com.talvemex.his.mdb.Core.services.ListaTrabajoEquipoService;
import com.talvemex.his.mdb.dao.AdminAlertasPacienteDAO;
import com.talvemex.his.mdb.dao.adm.ProfesionalRolDAO;
import com.talvemex.his.mdb.dao.mybatis.Core.ListaTrabajoEquipoDAOMyBatis;
import com.talvemex.his.mdb.dao.mybatis.PacEventoPrestacionDAOMyBatis;
import com.talvemex.his.mdb.dao.mybatis.URG.MapaTriageDAOMyBatis;
import com.talvemex.his.mdb.dto.CORE.AdmAgendaCupoDTO;
import com.talvemex.his.mdb.dto.CORE.AdmAgendaCuposDTOMyBatis;
import com.talvemex.his.mdb.dto.CORE.AdmAgendaDTO;
import com.talvemex.his.mdb.dto.CORE.CitaEquipoAnulacionDTO;
import com.talvemex.his.mdb.dto.CORE.CitaEquipoReprogramacionDTO;
import com.talvemex.his.mdb.dto.CORE.NomCatEstatusCitaDTO;
import com.talvemex.his.mdb.dto.CitaDTO;
import com.talvemex.his.mdb.dto.CitaEquipoDTO;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.MonBitacoraDTO;
import com.talvemex.his.mdb.dto.NomCatCie10DTO;
import com.talvemex.his.mdb.dto.PacEpisodioDTO;
import com.talvemex.his.mdb.dto.PacEventoDTO;
import com.talvemex.his.mdb.dto.PacEventoPrestacionBitacoraDTO;
import com.talvemex.his.mdb.dto.PacEventoPrestacionDTO;
import com.talvemex.his.mdb.dto.PacPeticionArchClinicoDTO;
import com.talvemex.his.mdb.dto.PeticionesClinicasDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.PacPacienteDTO;
import com.talvemex.his.mdb.util.SecurityUtil;

import java.math.BigInteger;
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
import org.springframework.transaction.interceptor.TransactionAspectSupport;

@Service("listaTrabajoEquipoService")
@Transactional
public class ListaTrabajoEquipoServiceImpl implements ListaTrabajoEquipoService {

    /**
     * Used only by guardarReprogramacion, to list the spaces attached to an agenda when a
     * consultorio must be picked for the new slot.
     */
    @Resource
    private AgendaDAO agendaDAO;

    /**
     * Supplies the team-membership list used for access checks, the work and attended lists, the
     * study list for the detail view, and the team list per staff member.
     */
    @Resource
    private ListaTrabajoEquipoDAO listaTrabajoEquipoDAO;

    /**
     * Used only in guardarReprogramacion, to find a clinical-file petition by patient and by the
     * start time of the slot being replaced.
     */
    @Resource
    private ListaConsultasDAO listaConsultasDAO;

    /**
     * Resolves the logged-in username to a user id for the audit rows (actorId) and, in
     * equipoPorPersonal, to an agent id.
     */
    @Resource
    private ProfesionalRolDAO profesionalRolDAO;

    /**
     * Supplies the alerts attached to each work-list row, filtered by the caller's role id.
     */
    @Resource
    private AdminAlertasPacienteDAO adminAlertasPacienteDAO;

    /**
     * Main data access for single rows: appointment, event, patient, episode, slots, agenda,
     * petitions and catalogs, plus every insert and update of those rows made here.
     */
    @Autowired
    ListaTrabajoEquipoDAOMyBatis listaTrabajoEquipoDAOMyBatis;

    /**
     * Used only when an appointment reaches the attended status, to write the closing date of the
     * event and of the episode.
     */
    @Autowired
    MapaTriageDAOMyBatis mapaTriageDAOMyBatis;

    @Autowired
    PacEventoPrestacionDAOMyBatis PacEventoPrestacionDAO;

    /**
     * Numeric status codes copied from EstatusResponse once per bean; every response built in this
     * class carries one of these two values.
     */
    private int OK = EstatusResponse.OK.getEstatus();
    private int ERROR = EstatusResponse.ERROR.getEstatus();
    /**
     * Default message for successful calls; the state-change methods replace it only in their
     * default branch.
     */
    private String msjOK = "Servicio ejecutado correctamente";

    /**
     * Returns true only if equipoId appears in the team list returned by listarEquiposPersonal.
     * That call takes no argument, so the same list is fetched again on every check, whatever team
     * is being tested.
     */
    @Override
    public boolean empleadoTieneAcceso(Integer equipoId) {
        List<BigInteger> equipos = listaTrabajoEquipoDAO.listarEquiposPersonal();
        // The list holds BigInteger values, and an Integer is never equal to a BigInteger, so the
        // id is converted first. For example, team 15 becomes BigInteger 15 and then matches. A
        // null id is passed through as null, so it matches only if the list itself contains a null
        // entry.
        return equipos.contains(equipoId == null ? null : BigInteger.valueOf(equipoId));
    }

    /**
     * Builds the pending work list for the team in citaDTO. The list rows come from one query, and
     * then each row gets its patient alerts attached for the caller's role.
     */
    @Override
    public RespuestaGenerica obtenerListaTrabajo(CitaDTO citaDTO) {
        List<ListaTrabajoEquipoDTO> listaCE;
        // The role is read as a string for the authenticated username and parsed to an Integer.
        // This runs before the access check and outside the try block, so a non-numeric role
        // throws instead of producing an ERROR response.
        Integer idRol = Integer.valueOf(new SecurityUtil().getRole(SecurityContextHolder.getContext().getAuthentication().getName()));


        // The gate uses the team id supplied by the caller, not one read from stored rows.
        if (empleadoTieneAcceso(citaDTO.getIdEquipo())) {
            try {
                listaCE = listaTrabajoEquipoDAO.obtenerListaTrabajo(citaDTO);
                // The loop issues one alert query per row, keyed by the row's event
                // (getCitaEvento), so an empty list makes no alert calls at all.
                for (ListaTrabajoEquipoDTO item : listaCE) {
                    item.setListaAlertas(adminAlertasPacienteDAO.obtenerAlertasCapturadas(idRol, item.getCitaEvento()));
                }
            } catch (Exception e) {
                e.getMessage();
                // The exception is swallowed and its message becomes the ERROR response, so the
                // transaction sees a normal return. That causes no harm here, because this method
                // only reads.
                return new RespuestaGenerica(ERROR, e.getMessage());
            }

            // The rows are returned under the key "listaCE", the same key obtenerListaTodas uses
            // for its pending list.
            return new RespuestaGenerica(OK, msjOK, "listaCE", listaCE);
        } else {
            return new RespuestaGenerica(ERROR, "No cuenta con acceso al recurso solicitado.");
        }
    }

    /**
     * Returns the studies, clinical data, folio and CIE-10 diagnosis for one appointment. Each
     * lookup depends on the one before it: appointment, then clinical petition, then diagnosis.
     */
    @Override
    public RespuestaGenerica obtenerDetalleListaTrabajo(Integer citaEquipoId) {
        // The appointment is loaded before the access check because the team to check is the one
        // stored on the appointment, not a value sent by the caller.
        CitaEquipoDTO citaEquipoDTO = listaTrabajoEquipoDAOMyBatis.obtenerCitaEquipo(citaEquipoId);
        if (citaEquipoDTO == null) {
            return new RespuestaGenerica(ERROR, "Cita de equipo no encontrada");
        }

        // If the caller's team list does not include the appointment's team, the method stops
        // here, before any clinical data is read.
        if (!empleadoTieneAcceso(citaEquipoDTO.getEquipoId())) {
            return new RespuestaGenerica(ERROR, "No cuenta con acceso al recurso solicitado.");
        }

        // The petition id comes from the appointment row. A missing petition returns ERROR with
        // its own message, so the caller can tell it apart from a missing appointment.
        PeticionesClinicasDTO peticionesClinicasDTO = listaTrabajoEquipoDAOMyBatis.obtenerPeticionesClinicas(citaEquipoDTO.getPeticionClinicaId());
        if (peticionesClinicasDTO == null) {
            return new RespuestaGenerica(ERROR, "Peticion clinica no encontrada");
        }

        // The diagnosis is looked up through the petition's CIE-10 id, and its name and code are
        // copied into the result below.
        NomCatCie10DTO cie10DTO = listaTrabajoEquipoDAOMyBatis.obtenerCie10(peticionesClinicasDTO.getCie10Id());

        // A TreeMap orders the keys alphabetically, so the serialized detail always lists cveDiag,
        // datosClinicos, estudios, folio, nDiag in that order.
        Map<String, Object> detalle = new TreeMap<>();
        // The studies are fetched by the appointment id itself rather than by the petition,
        // through the other DAO.
        detalle.put("estudios", listaTrabajoEquipoDAO.obtenerEstudios(citaEquipoId));
        detalle.put("datosClinicos", peticionesClinicasDTO.getDatosClinicos());
        detalle.put("folio", peticionesClinicasDTO.getPeticionClinicasFolio());
        detalle.put("nDiag", cie10DTO.getNombre());
        detalle.put("cveDiag", cie10DTO.getClave());

        return new RespuestaGenerica(OK, msjOK, "detalle", detalle);
    }

    /**
     * Returns the attended list for the team in dto, with no alert enrichment. It is gated the
     * same way as obtenerListaTrabajo, by the caller-supplied team id.
     */
    @Override
    public RespuestaGenerica obtenerListaAtendidas(CitaDTO dto) {
        List<ListaTrabajoEquipoDTO> listaAtendidas;
        if (empleadoTieneAcceso(dto.getIdEquipo())) {
            try {
                listaAtendidas = listaTrabajoEquipoDAO.obtenerListaAtendidas(dto);
            } catch (Exception e) {
                e.getMessage();
                return new RespuestaGenerica(ERROR, e.getMessage());
            }

            // The attended rows are also returned under "listaCE", so a client reads the same key
            // from both list methods.
            return new RespuestaGenerica(OK, msjOK, "listaCE", listaAtendidas);
        } else {
            return new RespuestaGenerica(ERROR, "No cuenta con acceso al recurso solicitado.");
        }
    }

    /**
     * Combines the pending and attended lists for the same filter dto into one map, after a single
     * access check.
     */
    @Override
    public RespuestaGenerica obtenerListaTodas(CitaDTO dto) {
        Map<String, Object> informacion = new HashMap<>();
        List<ListaTrabajoEquipoDTO> listaAtendidas;
        if (empleadoTieneAcceso(dto.getIdEquipo())) {
            try {
                // The pending rows here come without alerts, unlike obtenerListaTrabajo, because
                // this path does not call adminAlertasPacienteDAO.
                informacion.put("listaCE", listaTrabajoEquipoDAO.obtenerListaTrabajo(dto));
            } catch (Exception e) {
                e.getMessage();
                return new RespuestaGenerica(ERROR, e.getMessage());
            }
            // Each query has its own try. If the second one fails, the first list already in the
            // map is discarded and only the error message is returned.
            try {
                listaAtendidas = listaTrabajoEquipoDAO.obtenerListaAtendidas(dto);
                informacion.put("listaAtendidas", listaAtendidas);
            } catch (Exception e) {
                e.getMessage();
                return new RespuestaGenerica(ERROR, e.getMessage());
            }

            // This overload passes the whole map as the payload, so the client receives the keys
            // "listaCE" and "listaAtendidas" side by side.
            return new RespuestaGenerica(OK, msjOK, informacion);
        } else {
            return new RespuestaGenerica(ERROR, "No cuenta con acceso al recurso solicitado.");
        }
    }

    /**
     * Advances an appointment one step: status 1 to 2, 2 to 3, and 3 to 4, stamping arrival, entry
     * or exit time with the current moment. The method loads every related row up front, picks a
     * reference date, checks team access, checks the same-day window, then writes the appointment,
     * optional location and closure rows, and one audit row.
     */
    @Override
    public RespuestaGenerica confirmacionEstatus(ListaTrabajoEquipoDTO dto) {

        // One timestamp is shared by the appointment field that is set, the "fecha" value
        // returned, and any closure dates, so all of them match exactly.
        Date Fecha = new Date();
        MonBitacoraDTO bitacora = new MonBitacoraDTO();
        Map<String, Object> informacion = new HashMap<>();

        // The event, slot, patient, episode and petition are all read before access is checked,
        // because the reference date and the audit text need them.
        CitaEquipoDTO eqCita = listaTrabajoEquipoDAOMyBatis.obtenerCitaEquipo(dto.getCitaEquipoId());
        AdmAgendaCuposDTOMyBatis admAgendaCupo;
        AdmAgendaCupoDTO admAgendaCupo_ambulatorio;
        Date FechaCompara = new Date();
        PacEventoDTO pacuEvento = listaTrabajoEquipoDAOMyBatis.obtenerPacEvento(eqCita.getEventoId());
        admAgendaCupo = listaTrabajoEquipoDAOMyBatis.obtenerAdmAgendaCuposMyBatis(eqCita.getCupoId());
        PacPacienteDTO pacPaciente = listaTrabajoEquipoDAOMyBatis.obtenerPacPaciente(pacuEvento.getPacienteId());
        PacEpisodioDTO episodio = listaTrabajoEquipoDAOMyBatis.obtenerPacEpisodio(pacuEvento.getEpisodioId());
        // The petition may be absent. Only the 3-to-4 branch uses it, and that branch checks it
        // for null.
        PeticionesClinicasDTO peticionClinica = listaTrabajoEquipoDAOMyBatis.obtenerPeticionesClinicas1(eqCita.getPeticionClinicaId());

        String mensaje = msjOK;

        // The reference date depends on the event. If the event type is not 2, the appointment's
        // registration date is used. If the type is 2 and the appointment has no agenda slot while
        // the event has a team, the start of the cupo read above is used. Otherwise the start of
        // the appointment's agenda slot is used.
        if (pacuEvento.getTipoEventoId() != 2) {
            FechaCompara = eqCita.getFechaRegistro();
        } else if (eqCita.getAdmAgendaCupoId() == null && pacuEvento.getEquipoId() != null) {
            FechaCompara = admAgendaCupo.getHoraInicio();
        } else {
            admAgendaCupo_ambulatorio = listaTrabajoEquipoDAOMyBatis.
                    obtenerAdmAgendaCupo(eqCita.getAdmAgendaCupoId());
            FechaCompara = admAgendaCupo_ambulatorio.getFechaInicio();
        }

        // The access check uses the team stored on the appointment, so the team in dto plays no
        // part here.
        if (empleadoTieneAcceso(eqCita.getEquipoId())) {
            // Diferencia en dias completos entre la fecha de la cita y la actual
            if ((FechaCompara.getTime() - Fecha.getTime()) / 86400000L == 0L) {
                // The switch reads the status currently stored on the appointment, so one call
                // moves it exactly one step. A client must call again to reach the next status.
                switch (eqCita.getCatEstatusCitaId()) {
                    case 1: // Programada
                        //Actualizar hora llegada a fecha actual
                        eqCita.setHoraLlegada(Fecha);
                        //Actualizar estatus a confirmada
                        eqCita.setCatEstatusCitaId(2);
                        // Whatever actualizarCitaEquipo returns is passed to the client under
                        // "exito", together with the timestamp used.
                        informacion.put("exito", listaTrabajoEquipoDAOMyBatis.actualizarCitaEquipo(eqCita));
                        informacion.put("fecha", Fecha);

                        //Registrar ubicacion del paciente
                        BitacoraUbicacionPacienteDTO ubicacionPacienteEquipo = new BitacoraUbicacionPacienteDTO(eqCita.getEventoId(), eqCita.getEquipoId(), 3, "Cita programada con equipo", null);
                        // Records a location entry against the appointment's team with location
                        // type 3 and a fixed description, only on the 1-to-2 step.
                        listaTrabajoEquipoDAOMyBatis.guardarBitacoraPaciente(ubicacionPacienteEquipo);

                        // Every audit row written by this class uses action 241 and module 1, and
                        // only funcion and cadena vary. The same audit object is filled field by
                        // field in each branch.
                        bitacora.setAccion(241);
                        bitacora.setModulo(1);
                        bitacora.setUsuario(SecurityContextHolder.getContext().getAuthentication().getName());
                        bitacora.setFechaRegistro(new Date());
                        // The actor id costs one more lookup, by the authenticated username, on
                        // every audited change.
                        bitacora.setActorId(profesionalRolDAO.obtenerXUsernameUser(SecurityContextHolder.getContext().getAuthentication().getName()).getUserId());
                        bitacora.setFuncion("Cambiar Estatus");
                        // The text is built after the status was changed, so it records the new
                        // status and times. Both HoraCita and HoraConsulta print horaEntrada.
                        bitacora.setCadena("{Estatus: " + eqCita.getCatEstatusCitaId()
                                + ", HoraCita: " + eqCita.getHoraEntrada()
                                + ", Pago: " + eqCita.getCatEstatusPagoId()
                                + ", Paciente: " + pacPaciente.getNombre()
                                + " " + pacPaciente.getPrimerApellido()
                                + " " + pacPaciente.getSegundoApellido()
                                + ", ServicioEspecialidad: " + pacuEvento.getServEspecialidadId()
                                + ", Equipo: " + pacuEvento.getEquipoId()
                                + ", Consultorio: " + pacuEvento.getConsultorioId()
                                + ", HoraLlegada: " + eqCita.getHoraLlegada()
                                + ", HoraConsulta: " + eqCita.getHoraEntrada()
                                + ", HoraSalida: " + eqCita.getHoraSalida()
                                + ", Usuario: " + SecurityContextHolder.getContext().getAuthentication().getName() + "}");
                        // The audit row is saved after the appointment update. A runtime exception
                        // from either call rolls back both, under the class transaction.
                        listaTrabajoEquipoDAOMyBatis.guardarMonBitacora(bitacora);

                        break;
                    // Moves status 2 to 3 and stamps the entry time. Unlike the 1-to-2 step, no
                    // location entry is written.
                    case 2: // Confirmada
                        //Actualizar hora entrada a fecha actual
                        eqCita.setHoraEntrada(Fecha);
                        //Actualizar estatus a en atencion
                        eqCita.setCatEstatusCitaId(3);

                        informacion.put("exito", listaTrabajoEquipoDAOMyBatis.actualizarCitaEquipo(eqCita));
                        informacion.put("fecha", Fecha);

                        bitacora.setAccion(241);
                        bitacora.setModulo(1);
                        bitacora.setUsuario(SecurityContextHolder.getContext().getAuthentication().getName());
                        bitacora.setFechaRegistro(new Date());
                        bitacora.setActorId(profesionalRolDAO.obtenerXUsernameUser(SecurityContextHolder.getContext().getAuthentication().getName()).getUserId());
                        bitacora.setFuncion("Cambiar Estatus");
                        bitacora.setCadena("{Estatus: " + eqCita.getCatEstatusCitaId()
                                + ", HoraCita: " + eqCita.getHoraEntrada()
                                + ", Pago: " + eqCita.getCatEstatusPagoId()
                                + ", Paciente: " + pacPaciente.getNombre()
                                + " " + pacPaciente.getPrimerApellido()
                                + " " + pacPaciente.getSegundoApellido()
                                + ", ServicioEspecialidad: " + pacuEvento.getServEspecialidadId()
                                + ", Equipo: " + pacuEvento.getEquipoId()
                                + ", Consultorio: " + pacuEvento.getConsultorioId()
                                + ", HoraLlegada: " + eqCita.getHoraLlegada()
                                + ", HoraConsulta: " + eqCita.getHoraEntrada()
                                + ", HoraSalida: " + eqCita.getHoraSalida()
                                + ", Usuario: " + SecurityContextHolder.getContext().getAuthentication().getName() + "}");
                        listaTrabajoEquipoDAOMyBatis.guardarMonBitacora(bitacora);
                        break;
                    // Moves status 3 to 4 and stamps the exit time. It also records derivation
                    // data, may close the event and episode, marks the petition, and logs the
                    // patient back at the event's current location.
                    case 3: // En Atención
                        //Actualizar hora salida a fecha actual
                        eqCita.setHoraSalida(Fecha);
                        //Actualizar estatus a atendido
                        eqCita.setCatEstatusCitaId(4);

                        // The derivation date comes from a fresh Date rather than Fecha, so it can
                        // differ from horaSalida by a few milliseconds.
                        eqCita.setDerivacionFecha(new Date());
                        eqCita.setDerivacionUsuario(SecurityContextHolder.getContext().getAuthentication().getName());
                        eqCita.setTipoDerivacionId(dto.getStatusId()); //statusId contiene el tipo de derivacion
                        //cerrar evento episodio
                        if (pacuEvento.getTipoEventoId() == 2) {
                            pacuEvento.setFechaCierre(Fecha);
                            episodio.setFechaCierre(Fecha);
                            mapaTriageDAOMyBatis.actualizarPacEventoFechaCierre(pacuEvento);
                            mapaTriageDAOMyBatis.actualizarPacEpisodioFechaCierre(episodio);
                        }

                        // If the petition exists, it is set to status 3 and written. Without one,
                        // this step is skipped silently.
                        if (peticionClinica != null) {
                            peticionClinica.setEstatus(3);
                            listaTrabajoEquipoDAOMyBatis.actualizarPeticionesClinicas(peticionClinica);
                        }

                        // A single update stores status 4, the exit time and the three derivation
                        // fields together.
                        informacion.put("exito", listaTrabajoEquipoDAOMyBatis.actualizarCitaEquipo(eqCita));
                        informacion.put("fecha", Fecha);

                        //Registrar ubicacion del paciente
                        BitacoraUbicacionEventoDTO bitacoraEvento = listaTrabajoEquipoDAOMyBatis.obtenerUbicacionActualEvento(eqCita.getEventoId());
                        // The location id and its type are chosen by the same priority order:
                        // cama, then consultorio, then earBqr, then earUrg. For example, with
                        // camaId null and consultorioId 12, the entry gets location 12 with type
                        // 1. If the first three ids are all null, earUrgId is used with type 4.
                        BitacoraUbicacionPacienteDTO ubicacionPacientePersonal = new BitacoraUbicacionPacienteDTO(
                                eqCita.getEventoId(), bitacoraEvento.getCamaId() != null ? bitacoraEvento.getCamaId() : bitacoraEvento.getConsultorioId() != null ? bitacoraEvento.getConsultorioId() : bitacoraEvento.getEarBqrId() != null ? bitacoraEvento.getEarBqrId() : bitacoraEvento.getEarUrgId(),
                                bitacoraEvento.getCamaId() != null ? 2 : bitacoraEvento.getConsultorioId() != null ? 1 : bitacoraEvento.getEarBqrId() != null ? 5 : 4,
                                null,
                                null);
                        // This location entry has no description, unlike the type-3 entry written
                        // on the 1-to-2 step.
                        listaTrabajoEquipoDAOMyBatis.guardarBitacoraPaciente(ubicacionPacientePersonal);

                        bitacora.setAccion(241);
                        bitacora.setModulo(1);
                        bitacora.setUsuario(SecurityContextHolder.getContext().getAuthentication().getName());
                        bitacora.setFechaRegistro(new Date());
                        bitacora.setActorId(profesionalRolDAO.obtenerXUsernameUser(SecurityContextHolder.getContext().getAuthentication().getName()).getUserId());
                        bitacora.setFuncion("Cambiar Estatus");
                        bitacora.setCadena("{Estatus: " + eqCita.getCatEstatusCitaId()
                                + ", HoraCita: " + eqCita.getHoraEntrada()
                                + ", Pago: " + eqCita.getCatEstatusPagoId()
                                + ", Paciente: " + pacPaciente.getNombre()
                                + " " + pacPaciente.getPrimerApellido()
                                + " " + pacPaciente.getSegundoApellido()
                                + ", ServicioEspecialidad: " + pacuEvento.getServEspecialidadId()
                                + ", Equipo: " + pacuEvento.getEquipoId()
                                + ", Consultorio: " + pacuEvento.getConsultorioId()
                                + ", HoraLlegada: " + eqCita.getHoraLlegada()
                                + ", HoraConsulta: " + eqCita.getHoraEntrada()
                                + ", HoraSalida: " + eqCita.getHoraSalida()
                                + ", Usuario: " + SecurityContextHolder.getContext().getAuthentication().getName() + "}");
                        listaTrabajoEquipoDAOMyBatis.guardarMonBitacora(bitacora);
                        break;
                    // Any other status, such as 5, 6 or 7, writes nothing. The reply keeps OK with
                    // only the message changed.
                    default:
                        mensaje = "El estado actual de la cita no permite la acción solicitada";
                        break;
                }
                // In the default branch the map is empty, so the client gets no "exito" key. On
                // the other steps the key holds the update result.
                return new RespuestaGenerica(OK, mensaje, informacion);
            } else {
                // A refusal by date still carries the OK code, with exito 0. Only a refusal by
                // access uses ERROR.
                return new RespuestaGenerica(OK, "La fecha no permite relizar la acción solicitada", "exito", 0);
            }
        } else {
            return new RespuestaGenerica(ERROR, "No cuenta con acceso al recurso solicitado.");
        }
    }

    /**
     * Reverses one step of the status flow: 2 to 1, 3 to 2, 4 to 3, 5 to 1 and 6 to 2. It clears
     * the time field that the forward step had set. It uses the same reference-date selection,
     * access check and 24-hour window as confirmacionEstatus.
     */
    @Override
    public RespuestaGenerica desconfirmacionEstatus(ListaTrabajoEquipoDTO dto) {

        // Every switch branch assigns result, which is how the single response at the end can
        // always include it.
        Integer result;
        Date Fecha = new Date();
        MonBitacoraDTO bitacora = new MonBitacoraDTO();

        CitaEquipoDTO eqCita = listaTrabajoEquipoDAOMyBatis.obtenerCitaEquipo(dto.getCitaEquipoId());
        AdmAgendaCuposDTOMyBatis admAgendaCupos;
        AdmAgendaCupoDTO admAgendaCupo_ambulatorio;
        Date FechaCompara = new Date();
        PacEventoDTO pacuEvento = listaTrabajoEquipoDAOMyBatis.obtenerPacEvento(eqCita.getEventoId());
        // Episode and petition are not loaded here, because no branch of this method writes them.
        PacPacienteDTO pacPaciente = listaTrabajoEquipoDAOMyBatis.obtenerPacPaciente(pacuEvento.getPacienteId());
        admAgendaCupos = listaTrabajoEquipoDAOMyBatis.obtenerAdmAgendaCuposMyBatis(eqCita.getCupoId());

        String mensaje = msjOK;

        // The reference date is chosen by the same three-way rule as in confirmacionEstatus, based
        // on the event type and whether the appointment has an agenda slot.
        if (pacuEvento.getTipoEventoId() != 2) {
            FechaCompara = eqCita.getFechaRegistro();
        } else if (eqCita.getAdmAgendaCupoId() == null && pacuEvento.getEquipoId() != null) {
            FechaCompara = admAgendaCupos.getHoraInicio();
        } else {
            admAgendaCupo_ambulatorio = listaTrabajoEquipoDAOMyBatis.
                    obtenerAdmAgendaCupo(eqCita.getAdmAgendaCupoId());
            FechaCompara = admAgendaCupo_ambulatorio.getFechaInicio();
        }

        if (empleadoTieneAcceso(eqCita.getEquipoId())) {
            // The window is the same: within 24 hours either side of the reference date, measured
            // by truncating division.
            if ((FechaCompara.getTime() - Fecha.getTime()) / 86400000L == 0L) {
                switch (eqCita.getCatEstatusCitaId()) {
                    // Reverses the confirmation: clears the arrival time and returns the
                    // appointment to status 1.
                    case 2: // Confirmada
                        //Actualizar hora Llegada a null
                        eqCita.setHoraLlegada(null);
                        //Actualizar estatus a programada
                        eqCita.setCatEstatusCitaId(1);
                        result = listaTrabajoEquipoDAOMyBatis.actualizarCitaEquipo(eqCita);

                        bitacora.setAccion(241);
                        bitacora.setModulo(1);
                        bitacora.setUsuario(SecurityContextHolder.getContext().getAuthentication().getName());
                        bitacora.setFechaRegistro(new Date());
                        bitacora.setActorId(profesionalRolDAO.obtenerXUsernameUser(SecurityContextHolder.getContext().getAuthentication().getName()).getUserId());
                        bitacora.setFuncion("Cambiar Estatus");
                        bitacora.setCadena("{Estatus: " + eqCita.getCatEstatusCitaId()
                                + ", HoraCita: " + eqCita.getHoraEntrada()
                                + ", Pago: " + eqCita.getCatEstatusPagoId()
                                + ", Paciente: " + pacPaciente.getNombre()
                                + " " + pacPaciente.getPrimerApellido()
                                + " " + pacPaciente.getSegundoApellido()
                                + ", ServicioEspecialidad: " + pacuEvento.getServEspecialidadId()
                                + ", Equipo: " + pacuEvento.getEquipoId()
                                + ", Consultorio: " + pacuEvento.getConsultorioId()
                                + ", HoraLlegada: " + eqCita.getHoraLlegada()
                                + ", HoraConsulta: " + eqCita.getHoraEntrada()
                                + ", HoraSalida: " + eqCita.getHoraSalida()
                                + ", Usuario: " + SecurityContextHolder.getContext().getAuthentication().getName() + "}");
                        listaTrabajoEquipoDAOMyBatis.guardarMonBitacora(bitacora);
                        break;
                    // Reverses the start of service: clears the entry time and returns the
                    // appointment to status 2.
                    case 3: // En Atención
                        //Actualizar hora entrada a null
                        eqCita.setHoraEntrada(null);
                        //Actualizar estatus a confirmada
                        eqCita.setCatEstatusCitaId(2);
                        result = listaTrabajoEquipoDAOMyBatis.actualizarCitaEquipo(eqCita);

                        bitacora.setAccion(241);
                        bitacora.setModulo(1);
                        bitacora.setUsuario(SecurityContextHolder.getContext().getAuthentication().getName());
                        bitacora.setFechaRegistro(new Date());
                        bitacora.setActorId(profesionalRolDAO.obtenerXUsernameUser(SecurityContextHolder.getContext().getAuthentication().getName()).getUserId());
                        bitacora.setFuncion("Cambiar Estatus");
                        bitacora.setCadena("{Estatus: " + eqCita.getCatEstatusCitaId()
                                + ", HoraCita: " + eqCita.getHoraEntrada()
                                + ", Pago: " + eqCita.getCatEstatusPagoId()
                                + ", Paciente: " + pacPaciente.getNombre()
                                + " " + pacPaciente.getPrimerApellido()
                                + " " + pacPaciente.getSegundoApellido()
                                + ", ServicioEspecialidad: " + pacuEvento.getServEspecialidadId()
                                + ", Equipo: " + pacuEvento.getEquipoId()
                                + ", Consultorio: " + pacuEvento.getConsultorioId()
                                + ", HoraLlegada: " + eqCita.getHoraLlegada()
                                + ", HoraConsulta: " + eqCita.getHoraEntrada()
                                + ", HoraSalida: " + eqCita.getHoraSalida()
                                + ", Usuario: " + SecurityContextHolder.getContext().getAuthentication().getName() + "}");
                        listaTrabajoEquipoDAOMyBatis.guardarMonBitacora(bitacora);
                        break;
                    // Only the appointment row is written. The event and episode closing dates and
                    // the petition status written by confirmacionEstatus stay as they are. The
                    // location entry stays as well.
                    case 4: // Atendida
                        //Actualizar hora salida a null
                        eqCita.setHoraSalida(null);
                        //Actualizar estatus a en atencion
                        eqCita.setCatEstatusCitaId(3);
                        // The three derivation fields are cleared together, so the 3-to-4 step can
                        // set them again from scratch.
                        eqCita.setTipoDerivacionId(null);
                        eqCita.setDerivacionUsuario(null);
                        eqCita.setDerivacionFecha(null);
                        result = listaTrabajoEquipoDAOMyBatis.actualizarCitaEquipo(eqCita);
                        bitacora.setAccion(241);
                        bitacora.setModulo(1);
                        bitacora.setUsuario(SecurityContextHolder.getContext().getAuthentication().getName());
                        bitacora.setFechaRegistro(new Date());
                        bitacora.setActorId(profesionalRolDAO.obtenerXUsernameUser(SecurityContextHolder.getContext().getAuthentication().getName()).getUserId());
                        bitacora.setFuncion("Cambiar Estatus");
                        bitacora.setCadena("{Estatus: " + eqCita.getCatEstatusCitaId()
                                + ", HoraCita: " + eqCita.getHoraEntrada()
                                + ", Pago: " + eqCita.getCatEstatusPagoId()
                                + ", Paciente: " + pacPaciente.getNombre()
                                + " " + pacPaciente.getPrimerApellido()
                                + " " + pacPaciente.getSegundoApellido()
                                + ", ServicioEspecialidad: " + pacuEvento.getServEspecialidadId()
                                + ", Equipo: " + pacuEvento.getEquipoId()
                                + ", Consultorio: " + pacuEvento.getConsultorioId()
                                + ", HoraLlegada: " + eqCita.getHoraLlegada()
                                + ", HoraConsulta: " + eqCita.getHoraEntrada()
                                + ", HoraSalida: " + eqCita.getHoraSalida()
                                + ", Usuario: " + SecurityContextHolder.getContext().getAuthentication().getName() + "}");
                        listaTrabajoEquipoDAOMyBatis.guardarMonBitacora(bitacora);
                        break;
                    // Status 5 is only reached through noPresentadoEstatus. Going back to 1 has no
                    // timestamp to clear, because that path never set one.
                    case 5: //No presentado
                        //Actualizar estatus a programada
                        eqCita.setCatEstatusCitaId(1);
                        result = listaTrabajoEquipoDAOMyBatis.actualizarCitaEquipo(eqCita);

                        bitacora.setAccion(241);
                        bitacora.setModulo(1);
                        bitacora.setUsuario(SecurityContextHolder.getContext().getAuthentication().getName());
                        bitacora.setFechaRegistro(new Date());
                        bitacora.setActorId(profesionalRolDAO.obtenerXUsernameUser(SecurityContextHolder.getContext().getAuthentication().getName()).getUserId());
                        bitacora.setFuncion("Cambiar Estatus");
                        bitacora.setCadena("{Estatus: " + eqCita.getCatEstatusCitaId()
                                + ", HoraCita: " + eqCita.getHoraEntrada()
                                + ", Pago: " + eqCita.getCatEstatusPagoId()
                                + ", Paciente: " + pacPaciente.getNombre()
                                + " " + pacPaciente.getPrimerApellido()
                                + " " + pacPaciente.getSegundoApellido()
                                + ", ServicioEspecialidad: " + pacuEvento.getServEspecialidadId()
                                + ", Equipo: " + pacuEvento.getEquipoId()
                                + ", Consultorio: " + pacuEvento.getConsultorioId()
                                + ", HoraLlegada: " + eqCita.getHoraLlegada()
                                + ", HoraConsulta: " + eqCita.getHoraEntrada()
                                + ", HoraSalida: " + eqCita.getHoraSalida()
                                + ", Usuario: " + SecurityContextHolder.getContext().getAuthentication().getName() + "}");
                        listaTrabajoEquipoDAOMyBatis.guardarMonBitacora(bitacora);
                        break;
                    // Status 6 is only reached through noAtendidoEstatus. Going back to 2 keeps
                    // the arrival time that the earlier confirmation had stamped.
                    case 6: //No Atendido
                        //Actualizar estatus a confirmada
                        eqCita.setCatEstatusCitaId(2);
                        result = listaTrabajoEquipoDAOMyBatis.actualizarCitaEquipo(eqCita);

                        bitacora.setAccion(241);
                        bitacora.setModulo(1);
                        bitacora.setUsuario(SecurityContextHolder.getContext().getAuthentication().getName());
                        bitacora.setFechaRegistro(new Date());
                        bitacora.setActorId(profesionalRolDAO.obtenerXUsernameUser(SecurityContextHolder.getContext().getAuthentication().getName()).getUserId());
                        bitacora.setFuncion("Cambiar Estatus");
                        bitacora.setCadena("{Estatus: " + eqCita.getCatEstatusCitaId()
                                + ", HoraCita: " + eqCita.getHoraEntrada()
                                + ", Pago: " + eqCita.getCatEstatusPagoId()
                                + ", Paciente: " + pacPaciente.getNombre()
                                + " " + pacPaciente.getPrimerApellido()
                                + " " + pacPaciente.getSegundoApellido()
                                + ", ServicioEspecialidad: " + pacuEvento.getServEspecialidadId()
                                + ", Equipo: " + pacuEvento.getEquipoId()
                                + ", Consultorio: " + pacuEvento.getConsultorioId()
                                + ", HoraLlegada: " + eqCita.getHoraLlegada()
                                + ", HoraConsulta: " + eqCita.getHoraEntrada()
                                + ", HoraSalida: " + eqCita.getHoraSalida()
                                + ", Usuario: " + SecurityContextHolder.getContext().getAuthentication().getName() + "}");
                        listaTrabajoEquipoDAOMyBatis.guardarMonBitacora(bitacora);
                        break;
                    // Setting result to 0 gives the client a numeric "exito" even when nothing was
                    // written.
                    default:
                        mensaje = "El estado actual de la cita no permite la acción solicitada";
                        result = 0;
                        break;
                }
                // Unlike confirmacionEstatus, this reply always puts a single "exito" value in the
                // payload, never a map.
                return new RespuestaGenerica(OK, mensaje, "exito", result);
            } else {
                return new RespuestaGenerica(OK, "La fecha no permite relizar la acción solicitada", "exito", 0);
            }
        } else {
            return new RespuestaGenerica(ERROR, "No cuenta con acceso al recurso solicitado.");
        }

    }

    /**
     * Toggles an appointment between status 1 and status 5, reading the current status through the
     * status catalog. It applies the same access check and same-day window as the other state
     * changes.
     */
    @Override
    public RespuestaGenerica noPresentadoEstatus(ListaTrabajoEquipoDTO dto) {
        Date Fecha = new Date();
        // This method starts FechaCompara as null and allows a null date to pass the window check
        // below. Leaving it at new Date() would not give the same result for slots without a start
        // time.
        Date FechaCompara = null;
        MonBitacoraDTO bitacora = new MonBitacoraDTO();

        CitaEquipoDTO eqCita = listaTrabajoEquipoDAOMyBatis.obtenerCitaEquipo(dto.getCitaEquipoId());
        PacEventoDTO pacuEvento = listaTrabajoEquipoDAOMyBatis.obtenerPacEvento(eqCita.getEventoId());
        AdmAgendaCuposDTOMyBatis admAgendaCupos = listaTrabajoEquipoDAOMyBatis.obtenerAdmAgendaCuposMyBatis(eqCita.getCupoId());
        PacPacienteDTO pacPaciente = listaTrabajoEquipoDAOMyBatis.obtenerPacPaciente(pacuEvento.getPacienteId());
        // The status row is read from the catalog by the appointment's status id. The branches
        // below compare the catalog's own id, not the appointment field.
        NomCatEstatusCitaDTO nomCatEstatusCita = listaTrabajoEquipoDAOMyBatis.obtenerEstatusCita(eqCita.getCatEstatusCitaId());

        // Unlike the two methods above, the event type plays no part here. When the appointment
        // has no agenda slot and the catalog row has an id, the start of the cupo is used.
        // Otherwise the agenda slot's start is used.
        if (eqCita.getAdmAgendaCupoId() == null && nomCatEstatusCita.getEstatusCitaId() != null) {
            FechaCompara = admAgendaCupos.getHoraInicio();
        } else {
            AdmAgendaCupoDTO admAgendaCupo_ambulatorio = listaTrabajoEquipoDAOMyBatis.
                    obtenerAdmAgendaCupo(eqCita.getAdmAgendaCupoId());
            FechaCompara = admAgendaCupo_ambulatorio.getFechaInicio();
        }

        if (empleadoTieneAcceso(eqCita.getEquipoId())) {
            // A null reference date, such as a cupo with no horaInicio, skips the window check
            // entirely. Otherwise a gap under 24 hours either way is required.
            if (FechaCompara == null || (FechaCompara.getTime() - Fecha.getTime()) / 86400000L == 0L) {
                // Only status 1 can move to no-show. The appointment's time fields are left as
                // they are.
                if (1 == nomCatEstatusCita.getEstatusCitaId()) {//Estatus programada
                    //Actualizar estatus a "no presentado"
                    eqCita.setCatEstatusCitaId(5);
                    bitacora.setAccion(241);
                    bitacora.setModulo(1);
                    bitacora.setUsuario(SecurityContextHolder.getContext().getAuthentication().getName());
                    bitacora.setFechaRegistro(new Date());
                    bitacora.setActorId(profesionalRolDAO.obtenerXUsernameUser(SecurityContextHolder.getContext().getAuthentication().getName()).getUserId());
                    bitacora.setFuncion("Cambiar Estatus");
                    bitacora.setCadena("{Estatus: " + eqCita.getCatEstatusCitaId()
                            + ", HoraCita: " + eqCita.getHoraEntrada()
                            + ", Pago: " + eqCita.getCatEstatusPagoId()
                            + ", Paciente: " + pacPaciente.getNombre()
                            + " " + pacPaciente.getPrimerApellido()
                            + " " + pacPaciente.getSegundoApellido()
                            + ", ServicioEspecialidad: " + pacuEvento.getServEspecialidadId()
                            + ", Equipo: " + pacuEvento.getEquipoId()
                            + ", Consultorio: " + pacuEvento.getConsultorioId()
                            + ", HoraLlegada: " + eqCita.getHoraLlegada()
                            + ", HoraConsulta: " + eqCita.getHoraEntrada()
                            + ", HoraSalida: " + eqCita.getHoraSalida()
                            + ", Usuario: " + SecurityContextHolder.getContext().getAuthentication().getName() + "}");
                    // The audit row is saved before the appointment update, and the update result
                    // is what the client receives under "exito".
                    listaTrabajoEquipoDAOMyBatis.guardarMonBitacora(bitacora);
                    return new RespuestaGenerica(OK, msjOK, "exito", listaTrabajoEquipoDAOMyBatis.actualizarCitaEquipo(eqCita));
                } else if (5 == nomCatEstatusCita.getEstatusCitaId()) { //Estatus No presentado
                    //Actualizar estatus a programada
                    eqCita.setCatEstatusCitaId(1);
                    bitacora.setAccion(241);
                    bitacora.setModulo(1);
                    bitacora.setUsuario(SecurityContextHolder.getContext().getAuthentication().getName());
                    bitacora.setFechaRegistro(new Date());
                    bitacora.setActorId(profesionalRolDAO.obtenerXUsernameUser(SecurityContextHolder.getContext().getAuthentication().getName()).getUserId());
                    bitacora.setFuncion("Cambiar Estatus");
                    bitacora.setCadena("{Estatus: " + eqCita.getCatEstatusCitaId()
                            + ", HoraCita: " + eqCita.getHoraEntrada()
                            + ", Pago: " + eqCita.getCatEstatusPagoId()
                            + ", Paciente: " + pacPaciente.getNombre()
                            + " " + pacPaciente.getPrimerApellido()
                            + " " + pacPaciente.getSegundoApellido()
                            + ", ServicioEspecialidad: " + pacuEvento.getServEspecialidadId()
                            + ", Equipo: " + pacuEvento.getEquipoId()
                            + ", Consultorio: " + pacuEvento.getConsultorioId()
                            + ", HoraLlegada: " + eqCita.getHoraLlegada()
                            + ", HoraConsulta: " + eqCita.getHoraEntrada()
                            + ", HoraSalida: " + eqCita.getHoraSalida()
                            + ", Usuario: " + SecurityContextHolder.getContext().getAuthentication().getName() + "}");
                    listaTrabajoEquipoDAOMyBatis.guardarMonBitacora(bitacora);
                    return new RespuestaGenerica(OK, msjOK, "exito", listaTrabajoEquipoDAOMyBatis.actualizarCitaEquipo(eqCita));
                } else {
                    // Any status other than 1 or 5 leaves the appointment untouched, and the reply
                    // is OK with exito 0.
                    return new RespuestaGenerica(OK, "El estado actual de la cita no permite la acción solicitada", "exito", 0);
                }
            } else {
                // The date refusal uses the same message and shape as in every other state-change
                // method.
                return new RespuestaGenerica(OK, "La fecha no permite relizar la acción solicitada", "exito", 0);
            }
        } else {
            return new RespuestaGenerica(ERROR, "No cuenta con acceso al recurso solicitado.");
        }
    }

    /**
     * Toggles an appointment between status 2 and status 6. It uses the same null-tolerant
     * reference date and catalog-based status check as noPresentadoEstatus.
     */
    @Override
    public RespuestaGenerica noAtendidoEstatus(ListaTrabajoEquipoDTO dto) {
        Date Fecha = new Date();
        Date FechaCompara = null;
        MonBitacoraDTO bitacora = new MonBitacoraDTO();

        CitaEquipoDTO eqCita = listaTrabajoEquipoDAOMyBatis.obtenerCitaEquipo(dto.getCitaEquipoId());
        AdmAgendaCuposDTOMyBatis admAgendaCupos = listaTrabajoEquipoDAOMyBatis.obtenerAdmAgendaCuposMyBatis(eqCita.getCupoId());
        NomCatEstatusCitaDTO nomCatEstatusCita = listaTrabajoEquipoDAOMyBatis.obtenerEstatusCita(eqCita.getCatEstatusCitaId());
        PacEventoDTO pacuEvento = listaTrabajoEquipoDAOMyBatis.obtenerPacEvento(eqCita.getEventoId());
        PacPacienteDTO pacPaciente = listaTrabajoEquipoDAOMyBatis.obtenerPacPaciente(pacuEvento.getPacienteId());

        // The reference date is picked exactly as in noPresentadoEstatus, and the event type is
        // not consulted.
        if (eqCita.getAdmAgendaCupoId() == null && nomCatEstatusCita.getEstatusCitaId() != null) {
            FechaCompara = admAgendaCupos.getHoraInicio();
        } else {
            AdmAgendaCupoDTO admAgendaCupo_ambulatorio = listaTrabajoEquipoDAOMyBatis.
                    obtenerAdmAgendaCupo(eqCita.getAdmAgendaCupoId());
            FechaCompara = admAgendaCupo_ambulatorio.getFechaInicio();
        }

        if (empleadoTieneAcceso(eqCita.getEquipoId())) {
            if (FechaCompara == null || (FechaCompara.getTime() - Fecha.getTime()) / 86400000L == 0L) {
                // Only a confirmed appointment can become not-attended. Its arrival time is kept,
                // so undoing the change restores a consistent status 2.
                if (2 == nomCatEstatusCita.getEstatusCitaId()) { //Estatus Confirmada
                    //Actualizar estatus "No atendido"
                    eqCita.setCatEstatusCitaId(6);
                    bitacora.setAccion(241);
                    bitacora.setModulo(1);
                    bitacora.setUsuario(SecurityContextHolder.getContext().getAuthentication().getName());
                    bitacora.setFechaRegistro(new Date());
                    bitacora.setActorId(profesionalRolDAO.obtenerXUsernameUser(SecurityContextHolder.getContext().getAuthentication().getName()).getUserId());
                    bitacora.setFuncion("Cambiar Estatus");
                    bitacora.setCadena("{Estatus: " + eqCita.getCatEstatusCitaId()
                            + ", HoraCita: " + eqCita.getHoraEntrada()
                            + ", Pago: " + eqCita.getCatEstatusPagoId()
                            + ", Paciente: " + pacPaciente.getNombre()
                            + " " + pacPaciente.getPrimerApellido()
                            + " " + pacPaciente.getSegundoApellido()
                            + ", ServicioEspecialidad: " + pacuEvento.getServEspecialidadId()
                            + ", Equipo: " + pacuEvento.getEquipoId()
                            + ", Consultorio: " + pacuEvento.getConsultorioId()
                            + ", HoraLlegada: " + eqCita.getHoraLlegada()
                            + ", HoraConsulta: " + eqCita.getHoraEntrada()
                            + ", HoraSalida: " + eqCita.getHoraSalida()
                            + ", Usuario: " + SecurityContextHolder.getContext().getAuthentication().getName() + "}");
                    listaTrabajoEquipoDAOMyBatis.guardarMonBitacora(bitacora);
                    return new RespuestaGenerica(OK, msjOK, "exito", listaTrabajoEquipoDAOMyBatis.actualizarCitaEquipo(eqCita));
                } else if (6 == nomCatEstatusCita.getEstatusCitaId()) { // Estatus No atendido
                    //Actualizar estatus a "confirmada"
                    eqCita.setCatEstatusCitaId(2);
                    bitacora.setAccion(241);
                    bitacora.setModulo(1);
                    bitacora.setUsuario(SecurityContextHolder.getContext().getAuthentication().getName());
                    bitacora.setFechaRegistro(new Date());
                    bitacora.setActorId(profesionalRolDAO.obtenerXUsernameUser(SecurityContextHolder.getContext().getAuthentication().getName()).getUserId());
                    bitacora.setFuncion("Cambiar Estatus");
                    bitacora.setCadena("{Estatus: " + eqCita.getCatEstatusCitaId()
                            + ", HoraCita: " + eqCita.getHoraEntrada()
                            + ", Pago: " + eqCita.getCatEstatusPagoId()
                            + ", Paciente: " + pacPaciente.getNombre()
                            + " " + pacPaciente.getPrimerApellido()
                            + " " + pacPaciente.getSegundoApellido()
                            + ", ServicioEspecialidad: " + pacuEvento.getServEspecialidadId()
                            + ", Equipo: " + pacuEvento.getEquipoId()
                            + ", Consultorio: " + pacuEvento.getConsultorioId()
                            + ", HoraLlegada: " + eqCita.getHoraLlegada()
                            + ", HoraConsulta: " + eqCita.getHoraEntrada()
                            + ", HoraSalida: " + eqCita.getHoraSalida()
                            + ", Usuario: " + SecurityContextHolder.getContext().getAuthentication().getName() + "}");
                    listaTrabajoEquipoDAOMyBatis.guardarMonBitacora(bitacora);
                    return new RespuestaGenerica(OK, msjOK, "exito", listaTrabajoEquipoDAOMyBatis.actualizarCitaEquipo(eqCita));
                } else {
                    // Statuses other than 2 or 6 return OK with exito 0, and nothing is written.
                    return new RespuestaGenerica(OK, "El estado actual de la cita no permite la acción solicitada", "exito", 0);
                }
            } else {
                return new RespuestaGenerica(OK, "La fecha no permite relizar la acción solicitada", "exito", 0);
            }
        } else {
            return new RespuestaGenerica(ERROR, "No cuenta con acceso al recurso solicitado.");
        }
    }

    /**
     * Annuls a programmed appointment. It records the annulment, frees the slot for type-2 events,
     * sets status 7, and marks any petition with status 4. It then writes a cancellation entry and
     * an audit row for each prestación of the appointment's event.
     */
    @Override
    public RespuestaGenerica anularCita(AnulacionCitaEquipoDTO dto) {
        Date Fecha = new Date();
        // FechaCompara defaults to now. For events other than type 2, the gap to Fecha is a few
        // milliseconds, which divides to 0, so the date check always passes.
        Date FechaCompara = new Date();
        CitaDTO citaDTO = new CitaDTO();
        PacEventoPrestacionBitacoraDTO pac = new PacEventoPrestacionBitacoraDTO();
        MonBitacoraDTO bitacora = new MonBitacoraDTO();
        PacEventoPrestacionDTO pacEventoPrestacionDTO = new PacEventoPrestacionDTO();
        //Obtener cita
        CitaEquipoDTO cita = listaTrabajoEquipoDAOMyBatis.obtenerCitaEquipo(dto.getCitaEquipoId());
        // The cupo is read through the appointment's cupo id. Its start time becomes the reference
        // date for type-2 events.
        AdmAgendaCuposDTOMyBatis admAgendaCupos = listaTrabajoEquipoDAOMyBatis.obtenerAdmAgendaCuposMyBatis(cita.getCupoId());
        NomCatEstatusCitaDTO nomCatEstatusCita = listaTrabajoEquipoDAOMyBatis.obtenerEstatusCita(cita.getCatEstatusCitaId());
        PacEventoDTO pacuEvento = listaTrabajoEquipoDAOMyBatis.obtenerPacEvento(cita.getEventoId());
        PacPacienteDTO pacPaciente = listaTrabajoEquipoDAOMyBatis.obtenerPacPaciente(pacuEvento.getPacienteId());
        AdmAgendaCuposDTOMyBatis cupo = null;

        if (pacuEvento.getTipoEventoId() == 2) {
            // For type-2 events the slot is read a second time, by the id carried on the first
            // read. This separate object is the one later written with estatus 1.
            cupo = listaTrabajoEquipoDAOMyBatis.obtenerAdmAgendaCuposMyBatis(admAgendaCupos.getCupoId());
            FechaCompara = admAgendaCupos.getHoraInicio();
        }

        if (empleadoTieneAcceso(cita.getEquipoId())) {
            if ((FechaCompara.getTime() - Fecha.getTime()) / 86400000L == 0L) {
                // Only status 1 can be annulled. Every other status returns OK with exito 0 before
                // anything is written.
                if (1 == nomCatEstatusCita.getEstatusCitaId()) {
                    // The annulment record carries the appointment id, the motive chosen by the
                    // client, the time and the username.
                    CitaEquipoAnulacionDTO anulacion = new CitaEquipoAnulacionDTO();
                    anulacion.setCitaEquipo(dto.getCitaEquipoId());
                    anulacion.setNomCatMotivoAnulaCita(dto.getMotivoAnulaCitaId());
                    anulacion.setFechaRegistro(new Date());
                    anulacion.setUsuario(SecurityContextHolder.getContext().getAuthentication().getName());

                    // Each write in this chain must report 1 before the next one runs. Otherwise
                    // the method returns exito 0, and the writes already done are committed.
                    if (listaTrabajoEquipoDAOMyBatis.guardarCitaEquipoAnulacion(anulacion) == 1) {
                        // The slot's estatus is set to 1 only for type-2 events whose slot was
                        // found.
                        if (pacuEvento.getTipoEventoId() == 2 && cupo != null) {
                            cupo.setEstatus(1);
                            listaTrabajoEquipoDAOMyBatis.actualizarAgendaCupos(cupo);
                        }
                        // Status 7 is the annulled state. None of the state-change methods above
                        // has a branch for it.
                        cita.setCatEstatusCitaId(7);
                        if (listaTrabajoEquipoDAOMyBatis.actualizarCitaEquipo(cita) == 1) {
                            // If the appointment has a petition, it is set to status 4. A failed
                            // update throws, which rolls back the annulment, the slot and the
                            // status change made above.
                            if (cita.getPeticionClinicaId()!= null){
                                PeticionesClinicasDTO peticionesClinicas = listaTrabajoEquipoDAOMyBatis.obtenerPeticionesClinicas1(cita.getPeticionClinicaId());
                                peticionesClinicas.setEstatus(4);
                                if (listaTrabajoEquipoDAOMyBatis.actualizarPeticionesClinicas(peticionesClinicas)!=1){
                                    throw new RuntimeException("Error al anular cita.");
                                }
                            }
                            //se obtiene todo el listado de pacientes
                            citaDTO.setIdHospital(pacuEvento.getHospitalId());
                            citaDTO.setFecheCita(cita.getFechaRegistro());
                            // The hospital's list for the appointment's registration date is
                            // scanned only to find the event id of the row for this appointment.
                            List<ListaTrabajoEquipoDTO> lstCE = listaTrabajoEquipoDAO.obtenerListaTrabajo(citaDTO);

                            // If no row matches, the new DTO keeps its default event id. If
                            // several match, the last one wins.
                            for (ListaTrabajoEquipoDTO item : lstCE) {
                                if (!lstCE.isEmpty()) {
                                    if (cita.getCitaEquipoId().equals(item.getCitaEquipoId())) {
                                        pacEventoPrestacionDTO.setEventoId(item.getCitaEvento());
                                    }
                                }
                            }

                            //se obtienen las prestaciones del evento
                            if (pacEventoPrestacionDTO.getEventoId() > 0) {
                                // Each prestación of the event produces one cancellation entry,
                                // with movement type 2 and motive 1, followed by one audit row.
                                List<PacEventoPrestacionDTO> lstPEP = listaTrabajoEquipoDAOMyBatis.obtenerEventoPrestacion(pacEventoPrestacionDTO);
                                for (PacEventoPrestacionDTO item : lstPEP) {
                                    if (!lstPEP.isEmpty()) {

                                        // The same pac object is reused on every pass, with all of
                                        // its fields overwritten before each save.
                                        pac.setPacEventoByEventoId(pacEventoPrestacionDTO.getEventoId());
                                        pac.setNomPrductoPrestacionByProductoPrestacionId(item.getPrductoPrestacionId());
                                        pac.setCantidad(item.getCantidad());
                                        pac.setFechaCarga(Fecha);
                                        pac.setFechaRegistro(Fecha);
                                        pac.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
                                        pac.setTipoMovimiento(2);
                                        pac.setCatMotivoAnulacionPrestByMotivoAnulacionPrestId(1);
                                        listaTrabajoEquipoDAOMyBatis.guardarPacEventoPrestacionBitacora(pac);

                                        //guardado de bitacora

                                        bitacora.setAccion(241);
                                        bitacora.setModulo(1);
                                        bitacora.setUsuario(SecurityContextHolder.getContext().getAuthentication().getName());
                                        bitacora.setFechaRegistro(new Date());
                                        bitacora.setActorId(profesionalRolDAO.obtenerXUsernameUser(SecurityContextHolder.getContext().getAuthentication().getName()).getUserId());
                                        bitacora.setFuncion("Anular cita");
                                        // The IdPrestación part holds the string form of the event
                                        // row read again for this event. MotivoCancelación is the
                                        // literal 2.
                                        bitacora.setCadena("{ IdHospital :" + pacuEvento.getHospitalId()
                                                + ", IdEvento :" + pacEventoPrestacionDTO.getEventoId()
                                                + ", IdPrestación: " + listaTrabajoEquipoDAOMyBatis.obtenerPacEvento(pacEventoPrestacionDTO.getEventoId())
                                                + ", FechaAplicación: " + new Date()
                                                + ", Usuario: " + SecurityContextHolder.getContext().getAuthentication().getName()
                                                + ", MotivoCancelación: " + 2 + "}");
                                        // One audit row is written per prestación, all sharing the
                                        // same audit object. No audit row records the status
                                        // change itself.
                                        listaTrabajoEquipoDAOMyBatis.guardarMonBitacora(bitacora);
                                    }
                                }
                            } else {
                                // Reaching this branch means the annulment, slot and status writes
                                // already succeeded and will be committed. The reply is still
                                // exito 1, with its own message.
                                return new RespuestaGenerica(OK, "No cuenta con prestaciones", "exito", 1);
                            }
                        } else {
                            return new RespuestaGenerica(OK, "Ocurrió un error al anular la cita", "exito", 0);
                        }
                    } else {
                        return new RespuestaGenerica(OK, "Ocurrió un error al registrar la anulación de cita", "exito", 0);
                    }
                } else {
                    return new RespuestaGenerica(OK, "El estado actual de la cita no permite la acción solicitada", "exito", 0);
                }
            } else {
                return new RespuestaGenerica(OK, "La fecha no permite relizar la acción solicitada", "exito", 0);
            }
        } else {
            return new RespuestaGenerica(ERROR, "No cuenta con acceso al recurso solicitado.");
        }
        // This point is reached only after the prestación loop finishes. The success reply carries
        // exito 1 whether the loop saved zero or several entries.
        return new RespuestaGenerica(OK, msjOK, "exito", 1);
    }

    /**
     * Moves an appointment to a new slot. It builds and inserts the new slot from dto.getCupo()
     * and the target agenda, records the reprogramming against the old slot, and moves any
     * clinical-file petition to the new start. It then points the appointment at the new slot and
     * marks the old slot deleted.
     */
    @Override
    public RespuestaGenerica guardarReprogramacion(ReprogramacionCitaEquipoDTO dto) {

        CitaEquipoReprogramacionDTO reprogramacion = new CitaEquipoReprogramacionDTO();
        CitaEquipoDTO cita = listaTrabajoEquipoDAOMyBatis.obtenerCitaEquipo(dto.getCitaEquipoId());
        // The old slot is the appointment's agenda slot. The new slot inherits its agenda id
        // below, not the agenda id sent in dto.
        AdmAgendaCupoDTO cupoAnterior = listaTrabajoEquipoDAOMyBatis.obtenerAdmAgendaCupo(cita.getAdmAgendaCupoId());
        AdmAgendaCuposDTOMyBatis cupos = listaTrabajoEquipoDAOMyBatis.obtenerAdmAgendaCuposMyBatis(cita.getCupoId());
        NomCatEstatusCitaDTO nomCatEstatusCita = listaTrabajoEquipoDAOMyBatis.obtenerEstatusCita(cita.getCatEstatusCitaId());
        PacEventoDTO pacuEvento = listaTrabajoEquipoDAOMyBatis.obtenerPacEvento(cita.getEventoId());
        PacPacienteDTO pacPaciente = listaTrabajoEquipoDAOMyBatis.obtenerPacPaciente(pacuEvento.getPacienteId());

        AdmAgendaCupoDTO cupoNuevo = new AdmAgendaCupoDTO();
        // The target agenda's type, duration, patient count and personal id decide how the new
        // slot is filled.
        AdmAgendaDTO admAgenda = listaTrabajoEquipoDAOMyBatis.obtenerAgenda(dto.getCupo().getAgendaId());

        // For an extra slot, the end time is computed here from the start time. A regular slot
        // keeps the end time already present in dto.getCupo().
        if (dto.getCupo().getCupoExtra()) {

            if (admAgenda.getTipoAgenda() == 2) {
                cupoNuevo.setTipoConsultaId(dto.getCupo().getTipoConsultaId());
                cupoNuevo.setServicioEspecialidadId(dto.getCupo().getServEspecialidadId());
                // Type-2 agendas get a fixed 20-minute slot: 20 × 60,000 = 1,200,000 ms. For
                // example, a start at 10:00 ends at 10:20.
                dto.getCupo().setFechaFin(new Date(dto.getCupo().getFechaInicio().getTime() + (20 * 60000)));
            } else {
                // Other agendas use their duration in minutes. For example, a 30-minute agenda
                // starting at 10:00 ends at 10:30.
                dto.getCupo().setFechaFin(new Date(dto.getCupo().getFechaInicio().getTime() + (60000 * admAgenda.getDuracion())));
            }
            cupoNuevo.setTurno(dto.getCupo().getTurnos());

        } else {

            // For a regular slot on a type-2 agenda, the consultation type and service are copied
            // and the turn is fixed at 1.
            if (admAgenda.getTipoAgenda() == 2) {

                cupoNuevo.setTipoConsultaId(dto.getCupo().getTipoConsultaId());
                cupoNuevo.setServicioEspecialidadId(dto.getCupo().getServEspecialidadId());
                cupoNuevo.setTurno(1);
            } else {
                // The turn number is counted down from the agenda's patient count. For example,
                // with 10 patients and turnos 3, the turn is 10 − 3 + 1 = 8.
                cupoNuevo.setTurno(admAgenda.getNumPacientes() - dto.getCupo().getTurnos() + 1);
            }
        }

        // A consultorio is assigned only when the agenda has a personal id. Otherwise the new
        // slot's consultorio is never set.
        if (admAgenda.getPersonalId() != null) {
            List<AgendaEspacioDTO> consultorios = agendaDAO.listarEspaciosAgenda(admAgenda.getAdmAgendaId());
            // An explicit consultorio from the client wins. Without one, the agenda's spaces
            // decide: none gives null, and exactly one gives that one.
            if (dto.getCupo().getConsId() == null) {

                if (consultorios == null) {
                    cupoNuevo.setConsultorioId(null);
                } else if (consultorios.size() == 0) {
                    cupoNuevo.setConsultorioId(null);
                } else if (consultorios.size() == 1) {
                    cupoNuevo.setConsultorioId(consultorios.get(0).getConsultorioId());
                } else {//Los turnos se reparten en bloques iguales entre los consultorios
                    if (admAgenda.getNumPacientes() == null) {
                        return new RespuestaGenerica(ERROR, "Error al generar el cupo");
                    }
                    // Turns are split into equal blocks per space. For example, 10 patients across
                    // 3 spaces gives 10 / 3 = 3 per block, and turnos 7 gives ceil(7 / 3) − 1 = 2,
                    // which is the third space. Math.max keeps the block size at least 1 when
                    // there are more spaces than patients.
                    Integer pacientes = Math.max(1, admAgenda.getNumPacientes() / consultorios.size());
                    cupoNuevo.setConsultorioId(consultorios.get((int) Math.ceil((float) dto.getCupo().getTurnos() / (float) pacientes) - 1).getConsultorioId());
                }

            } else {
                cupoNuevo.setConsultorioId(dto.getCupo().getConsId());
            }
        }

        cupoNuevo.setAdmAgendaId(cupoAnterior.getAdmAgendaId());
        cupoNuevo.setFechaInicio(new java.sql.Timestamp(dto.getCupo().getFechaInicio().getTime()));
        cupoNuevo.setFechaFin(new java.sql.Timestamp(dto.getCupo().getFechaFin().getTime()));
        cupoNuevo.setCupoExtra(dto.getCupo().getCupoExtra());
        cupoNuevo.setFechaRegistro(new java.sql.Timestamp(new Date().getTime()));
        cupoNuevo.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
        // Seconds are zeroed on both stored times. For example, 10:00:45 becomes 10:00:00.
        cupoNuevo.getFechaInicio().setSeconds(0);
        cupoNuevo.getFechaFin().setSeconds(0);
        // The new slot's id is read back from cupoNuevo right after the insert, so the insert must
        // populate it.
        if (listaTrabajoEquipoDAOMyBatis.guardarAdmAgendaCupo(cupoNuevo) == 1) {
            dto.setCupoId(cupoNuevo.getAdmAgendaCupoId());

            // Access is checked only after the new slot was inserted. A refusal therefore marks
            // the transaction rollback-only to undo that insert while still returning a normal
            // response.
            if (empleadoTieneAcceso(cita.getEquipoId())) {
                // The petition is matched by patient and by the old slot's start time, so this
                // lookup must run before the appointment is moved.
                PacPeticionArchClinicoDTO peticion = listaConsultasDAO.buscarPeticion(pacPaciente.getIdPaciente(), cupoAnterior.getFechaInicio());

                reprogramacion.setCitaEquipo(dto.getCitaEquipoId());
                reprogramacion.setNomCatMotivoReprogrCita(dto.getMotivoReprogrCitaID());
                // The reprogramming row stores the old slot's id, not the new one.
                reprogramacion.setAdmAgendaCupoId(cupoAnterior.getAdmAgendaCupoId());
                reprogramacion.setFechaRegistro(new Date());
                reprogramacion.setUsuarioRegistra(SecurityContextHolder.getContext().getAuthentication().getName());

                if (listaTrabajoEquipoDAOMyBatis.guardaCitaEquipoReprogramacion(reprogramacion) == 1) {
                    // When a petition exists, its expected date becomes the new slot's start, and
                    // its registration date is reset to now.
                    if (peticion != null) {
                        PacPeticionArchClinicoDTO peticionEntidad = listaTrabajoEquipoDAOMyBatis.obtenerPacPeticionArchClinico(peticion.getPeticionArchClinicoId());
                        peticionEntidad.setFechaRegistro(new Date());
                        peticionEntidad.setFechaPrevista(cupoNuevo.getFechaInicio());
                        listaTrabajoEquipoDAOMyBatis.actualizarPeticionesArchClinico(peticionEntidad);
                    }
                    listaTrabajoEquipoDAOMyBatis.actualizarAdmAgendaCupo(cupoNuevo);
                    cita.setAdmAgendaCupoId(cupoNuevo.getAdmAgendaCupoId());
                    // The appointment now points at the new slot. Only after this update succeeds
                    // is the old slot marked deleted.
                    if (listaTrabajoEquipoDAOMyBatis.actualizarCitaEquipo(cita) == 1) {
                        // The old slot is kept but stamped with a deletion time and user. The
                        // result of that update is returned under "exito".
                        cupoAnterior.setFechaEliminacion(new java.sql.Timestamp(new Date().getTime()));
                        cupoAnterior.setUsuarioEliminacion(SecurityContextHolder.getContext().getAuthentication().getName());
                        return new RespuestaGenerica(OK, msjOK, "exito", listaTrabajoEquipoDAOMyBatis.actualizarAdmAgendaCupo(cupoAnterior));
                    } else {
                        // This ERROR reply does not mark rollback, so the new slot and the
                        // reprogramming row written earlier in this call are committed.
                        return new RespuestaGenerica(ERROR, "Error al actualizar el cupo");
                    }
                } else {
                    // The same applies here: the new slot stays committed even though the
                    // reprogramming row was not saved.
                    return new RespuestaGenerica(OK, "Error al registrar reprogramación", "exito", 0);
                }
            } else {
                TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
                return new RespuestaGenerica(ERROR, "No cuenta con acceso al recurso solicitado.");
            }
        } else {
            // If the slot insert does not report 1, nothing else is written and the reply is
            // ERROR.
            return new RespuestaGenerica(ERROR, "Error al generar el cupo");
        }
    }

    /**
     * Lists the teams of the logged-in professional. The agent id is resolved from the
     * authenticated username, so the caller cannot ask for another person's teams.
     */
    @Override
    public RespuestaGenerica equipoPorPersonal() {
        Integer personal = profesionalRolDAO.obtenerXUsername(SecurityContextHolder.getContext().getAuthentication().getName()).getAgenteId();

        return new RespuestaGenerica(OK, msjOK, "lista", listaTrabajoEquipoDAO.equipoPorPersonal(personal));
    }

    /**
     * Returns the catalog of annulment motives under "anula". The client then sends the chosen id
     * back through anularCita.
     */
    @Override
    public RespuestaGenerica obtenerMotivoAnulaCitaCpl() {
        return new RespuestaGenerica(OK, msjOK, "anula", listaTrabajoEquipoDAOMyBatis.obtenerMotivoAnulaCitaCpl());
    }

    /**
     * Returns the catalog of derivation types under "tipoDerv". The chosen id arrives in
     * confirmacionEstatus as dto.getStatusId() on the 3-to-4 step.
     */
    @Override
    public RespuestaGenerica obtenerTipoDerivacionCpl() {
        return new RespuestaGenerica(OK, msjOK, "tipoDerv", listaTrabajoEquipoDAOMyBatis.obtenerTipoDerivacionCpl());
    }
}
