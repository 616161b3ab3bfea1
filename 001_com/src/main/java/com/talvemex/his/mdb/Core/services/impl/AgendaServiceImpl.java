/*
 * Builds month-long calendars of bookable appointment slots for agendas, answers slot, clash and
 * extra-slot-key queries, and extends agendas' end dates while archiving their prior state in log
 * tables. consultarAgendas and consultarAgendasInternas pick the month with asignarHoras, walk it
 * day by day, check each agenda's seven-digit weekday mask and the holiday catalogue, and ask
 * generarCupos for that day's slots. extenderAgendasSRV first runs validarCruceConsultorio and
 * cruceHorarios to find other agendas whose time-of-day windows clash. It then writes log rows,
 * re-links slots and spaces, and updates the end date via formateaFecha. Two agenda data-access
 * fields, agendaDAO and AgendaDAO, are used side by side.
 */
package com.talvemex.his.mdb.Core.services.impl;

import com.talvemex.his.mdb.Core.dao.AgendaDAO;
import com.talvemex.his.mdb.Core.dto.AgendaConsultaDTO;
import com.talvemex.his.mdb.Core.dto.AgendaCupoDTO;
import com.talvemex.his.mdb.Core.dto.AgendaEspacioDTO;
import com.talvemex.his.mdb.Core.dto.AgendaExtenderDTO;
import com.talvemex.his.mdb.Core.services.AgendaService;
import com.talvemex.his.mdb.dao.adm.DetalleDAO;
import com.talvemex.his.mdb.dao.mybatis.Core.AgendaMybatis;
import com.talvemex.his.mdb.dto.AgendaBitacoraDTO;
import com.talvemex.his.mdb.dto.AgendaDTO;
import com.talvemex.his.mdb.dto.AgendaEspacioBitacoraDTO;
import com.talvemex.his.mdb.dto.CatDiaFestivoDTO;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

import java.math.BigInteger;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.security.crypto.bcrypt.BCryptPasswordEncoder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;

@Service("AgendaService")
@Transactional
public class AgendaServiceImpl implements AgendaService {

    /**
     * Only extenderAgendasSRV logs; it records sub-steps whose DAO call did not return 1, without
     * counting the agenda as failed.
     */
    private static final Logger logger = LoggerFactory.getLogger(AgendaServiceImpl.class);

    /**
     * Serves the agenda queries: month agenda lists, resources, booked-slot counts, extra-slot
     * counts, coincidence checks, clash candidates and space listings.
     */
    @Resource
    private AgendaDAO agendaDAO;
    /**
     * This field's name differs from agendaDAO only in case, and its type is AgendaMybatis. It
     * loads single agendas, spaces and slots, serves the consultorio and professional lists, and
     * performs every insert, update and delete in extenderAgendasSRV.
     */
    @Autowired
    AgendaMybatis AgendaDAO;
    /**
     * Supplies the holiday catalogue read by both month-calendar methods.
     */
    @Resource
    private DetalleDAO detalleDAO;

    /**
     * Returns a map with 'recursos', the deduplicated resources of the matching agendas, and
     * 'dias', one entry per day of the month that has at least one slot. Only the month and year
     * of dto.getConsultaInicio() matter. The dto's start and end are overwritten with the month
     * bounds, so the caller's object is changed.
     */
    @Override
    public RespuestaGenerica consultarAgendas(AgendaDTO dto) {
        // Formats the 'fecha' value of each day entry; one instance serves the whole call.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // Both bounds are derived from the caller's start before it is overwritten below. Example:
        // any start inside a 30-day month yields the 1st at 00:00:00 and the 30th at 23:59:59,
        // because asignarHoras caps 31 at the month's last day.
        Date inicio = asignarHoras(dto.getConsultaInicio(), 1, 0, 0, 0); // nuevo primer inicio
        Date fin = asignarHoras(dto.getConsultaInicio(), 31, 23, 59, 59); // nuevo segundo fin
        dto.setConsultaInicio(new Timestamp(inicio.getTime())); // debe iniciar en 1 y terminar en el ultimo dia del
                                                                // mes
        dto.setConsultaFin(new Timestamp(fin.getTime()));
        // Agendas matching the month range and the dto's filters; this list drives both the
        // resource list and the per-day slot generation.
        List<AgendaConsultaDTO> agendaConsultaDTOS = agendaDAO.consultarAgendas(dto);
        List<AgendaConsultaDTO> recursos = new ArrayList<>();
        for (AgendaConsultaDTO agendaConsultaDTO : agendaConsultaDTOS) {
            // One resource lookup per agenda for the requested consultation type; an agenda whose
            // lookup returns null contributes no resource.
            AgendaConsultaDTO consulta = agendaDAO.consultarRecursos(agendaConsultaDTO.getAgendaId(),
                    dto.getTipoConsultaId());
            if (consulta != null) {
                recursos.add(consulta);
            }
        }
        // Removes later entries whose tipo and id both equal an earlier one, keeping the first
        // occurrence. j walks down from the end, so a removal never shifts an index still to be
        // visited. Example: pairs (A,1),(B,2),(A,1) end as (A,1),(B,2).
        for (int i = 0; i < recursos.size(); i++) {
            for (int j = recursos.size() - 1; j > i; j--) {
                if (recursos.get(j).getTipo().equals(recursos.get(i).getTipo())
                        && recursos.get(j).getId().equals(recursos.get(i).getId())) {
                    recursos.remove(j);
                }
            }
        }
        // fecha is a mutable cursor that starts at the first day at 00:00:00 and is moved forward
        // 24 hours in place on each pass, until it reaches consultaFin, the last day at 23:59:59.
        Date fecha = new Date();
        fecha.setTime(dto.getConsultaInicio().getTime());
        // Holidays are read once per call, outside the day loop.
        List<CatDiaFestivoDTO> diasFestivos = detalleDAO.obtenerDiaFestivo();
        List<Map> dias = new ArrayList<>();
        while (fecha.getTime() < dto.getConsultaFin().getTime()) {
            List<AgendaCupoDTO> listaCupos = new ArrayList<>();
            for (AgendaConsultaDTO agendaConsultaDTO : agendaConsultaDTOS) {
                Boolean festivo = false;
                // A holiday matches by month and day only, so a catalogue entry applies in every
                // year. The test does not depend on the agenda, yet it is repeated for each agenda
                // of the day.
                for (CatDiaFestivoDTO diaFestivo : diasFestivos) {
                    SimpleDateFormat formatDate = new SimpleDateFormat("MM-dd");
                    if (formatDate.format(diaFestivo.getFecha()).equals(formatDate.format(fecha))) {
                        festivo = true;
                        break;
                    }
                }
                // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday.
                Calendar consulta = Calendar.getInstance();
                consulta.setTime(fecha);
                int dia = consulta.get(Calendar.DAY_OF_WEEK);
                Boolean laboral, diaMañana;
                // getDias() is read as a seven-digit mask, index 0 for Monday through 6 for
                // Sunday; laboral is today's digit and diaMañana tomorrow's. Sunday needs this
                // separate case: today is index 6 and tomorrow wraps to index 0.
                if (dia == 1) {
                    laboral = Integer.parseInt(String.valueOf(agendaConsultaDTO.getDias().charAt(6))) == 1;
                    diaMañana = Integer.parseInt(String.valueOf(agendaConsultaDTO.getDias().charAt(0))) == 1;
                } else {
                    // Example: Wednesday is 4, so laboral reads index 2 (Wednesday) and diaMañana
                    // index 3 (Thursday); Saturday (7) reads indexes 5 and 6. Each character must
                    // be a digit and the mask must hold at least seven characters, or parsing or
                    // charAt throws.
                    laboral = Integer.parseInt(String.valueOf(agendaConsultaDTO.getDias().charAt(dia - 2))) == 1;
                    diaMañana = Integer.parseInt(String.valueOf(agendaConsultaDTO.getDias().charAt(dia - 1))) == 1;
                }
                if (laboral && !(festivo && !agendaConsultaDTO.getFestivo())) { // si es dia laboral y no es dia festivo
                                                                                // o si es festivo y tengo permitido
                                                                                // atenderlos
                    List<AgendaCupoDTO> cupos = generarCupos(agendaConsultaDTO, fecha, diaMañana, dto);
                    // Slots from all agendas of the day are merged into one list, in agenda order.
                    listaCupos.addAll(cupos);
                }
            }
            // Days without any slot are left out of 'dias', so the list can be shorter than the
            // month.
            if (listaCupos.size() > 0) {
                String fechaStr = sdf.format(fecha);
                // TreeMap keeps the keys in alphabetical order: ano, cupos, dia, fecha,
                // listaCupos, mes. 'cupos' is the day's slot count, 'dia' the day of month and
                // 'mes' is 1-based.
                Map<String, Object> mapa = new TreeMap<>();
                mapa.put("ano", obtener(fecha, "a"));
                mapa.put("cupos", listaCupos.size());
                mapa.put("listaCupos", listaCupos);
                mapa.put("dia", obtener(fecha, "d"));
                mapa.put("fecha", fechaStr);
                mapa.put("mes", obtener(fecha, "m"));
                dias.add(mapa);
            }
            // 24 * 60 * 60 * 1000 is computed in int and equals 86,400,000, which fits; the sum is
            // long because getTime() is long.
            fecha.setTime(fecha.getTime() + 24 * 60 * 60 * 1000); // incremento la fecha en un dia
        }
        Map<String, Object> mapa = new TreeMap<>();
        mapa.put("recursos", recursos);
        mapa.put("dias", dias);
        // No error status is produced here: any exception from the DAOs propagates to the caller
        // and the payload sits under the key 'lista'.
        return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "lista", mapa);
    }

    /**
     * Metodo para consultar agendas internas
     */
    @Override
    public RespuestaGenerica consultarAgendasInternas(AgendaDTO dto) {
        // Follows consultarAgendas step by step; the differences are the agenda query and the
        // holiday test, which here looks up an exact Date instead of comparing month and day.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date inicio = asignarHoras(dto.getConsultaInicio(), 1, 0, 0, 0); // nuevo primer inicio
        Date fin = asignarHoras(dto.getConsultaInicio(), 31, 23, 59, 59); // nuevo segundo fin
        dto.setConsultaInicio(new Timestamp(inicio.getTime())); // debe iniciar en 1 y terminar en el ultimo dia del
                                                                // mes
        dto.setConsultaFin(new Timestamp(fin.getTime()));
        // Internal agendas come from their own DAO query; resources, deduplication and slot
        // generation then run as in consultarAgendas.
        List<AgendaConsultaDTO> agendaConsultaDTOS = agendaDAO.consultarAgendasInternas(dto);
        List<AgendaConsultaDTO> recursos = new ArrayList<>();
        for (AgendaConsultaDTO agendaConsultaDTO : agendaConsultaDTOS) {
            AgendaConsultaDTO consulta = agendaDAO.consultarRecursos(agendaConsultaDTO.getAgendaId(),
                    dto.getTipoConsultaId());
            if (consulta != null) {
                recursos.add(consulta);
            }
        }
        for (int i = 0; i < recursos.size(); i++) {
            for (int j = recursos.size() - 1; j > i; j--) {
                if (recursos.get(j).getTipo().equals(recursos.get(i).getTipo())
                        && recursos.get(j).getId().equals(recursos.get(i).getId())) {
                    recursos.remove(j);
                }
            }
        }
        Date fecha = new Date();
        fecha.setTime(dto.getConsultaInicio().getTime());
        // Holidays are keyed by the date of each returned holiday.
        List diasFestivos = detalleDAO.obtenerDiaFestivo();
        // Keys are full Date values, so lookups go through Date.equals, which compares instants to
        // the millisecond.
        Map<Date, Boolean> diaFest = new HashMap<>();
        for (Object diaFestivo : diasFestivos) {
            diaFest.put(((CatDiaFestivoDTO) diaFestivo).getFecha(), true);
        }
        List<Map> dias = new ArrayList<>();
        while (fecha.getTime() < dto.getConsultaFin().getTime()) {
            List<AgendaCupoDTO> listaCupos = new ArrayList<>();
            for (AgendaConsultaDTO agendaConsultaDTO : agendaConsultaDTOS) {
                // A day counts as a holiday only when some catalogue date equals the cursor's
                // exact instant; a holiday stored for another year, or with a time part, does not
                // match, unlike the month-day test in consultarAgendas.
                Boolean festivo = diaFest.get(fecha) != null;
                Calendar consulta = Calendar.getInstance();
                consulta.setTime(fecha);
                int dia = consulta.get(Calendar.DAY_OF_WEEK);
                Boolean laboral, diaMañana;
                if (dia == 1) {
                    laboral = Integer.parseInt(String.valueOf(agendaConsultaDTO.getDias().charAt(6))) == 1;
                    diaMañana = Integer.parseInt(String.valueOf(agendaConsultaDTO.getDias().charAt(0))) == 1;
                } else {
                    laboral = Integer.parseInt(String.valueOf(agendaConsultaDTO.getDias().charAt(dia - 2))) == 1;
                    diaMañana = Integer.parseInt(String.valueOf(agendaConsultaDTO.getDias().charAt(dia - 1))) == 1;
                }
                if (laboral && !(festivo && !agendaConsultaDTO.getFestivo())) { // si es dia laboral y no es dia festivo
                                                                                // o si es festivo y tengo permitido
                                                                                // atenderlos
                    List<AgendaCupoDTO> cupos = generarCupos(agendaConsultaDTO, fecha, diaMañana, dto);
                    listaCupos.addAll(cupos);
                }
            }
            if (listaCupos.size() > 0) {
                String fechaStr = sdf.format(fecha);
                Map<String, Object> mapa = new TreeMap<>();
                mapa.put("ano", obtener(fecha, "a"));
                mapa.put("cupos", listaCupos.size());
                mapa.put("listaCupos", listaCupos);
                mapa.put("dia", obtener(fecha, "d"));
                mapa.put("fecha", fechaStr);
                mapa.put("mes", obtener(fecha, "m"));
                dias.add(mapa);
            }
            fecha.setTime(fecha.getTime() + 24 * 60 * 60 * 1000); // incremento la fecha en un dia
        }
        Map<String, Object> mapa = new TreeMap<>();
        mapa.put("recursos", recursos);
        mapa.put("dias", dias);
        return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "lista", mapa);
    }

    /**
     * Returns fecha with the given day of month (capped at the last day of that month), hour,
     * minute and second. The round trip through
     * Date.toString and the Date(String) constructor drops milliseconds.
     */
    private Date asignarHoras(Date fecha, Integer d, Integer h, Integer m, Integer s) {
        Calendar fechaAsig = Calendar.getInstance();
        fechaAsig.setTime(fecha);
        // Example: a date in a 30-day month with d = 31 lands on the 30th and d = 1 on the 1st;
        // without the cap, the lenient Calendar would roll day 31 into the next month.
        fechaAsig.set(Calendar.DAY_OF_MONTH, Math.min(d, fechaAsig.getActualMaximum(Calendar.DAY_OF_MONTH)));
        fechaAsig.set(Calendar.HOUR_OF_DAY, h);
        fechaAsig.set(Calendar.MINUTE, m);
        fechaAsig.set(Calendar.SECOND, s);
        return new Date(String.valueOf(fechaAsig.getTime()));
    }

    /**
     * Returns the day of month for 'd', the month for 'm' (Calendar.MONTH is 0-based, hence the
     * +1) and the year for 'a'; any other code yields null.
     */
    private Integer obtener(Date fecha, String tipo) {
        Calendar fechaAsig = Calendar.getInstance();
        fechaAsig.setTime(fecha);
        switch (tipo) {
            case "d":
                return fechaAsig.get(Calendar.DAY_OF_MONTH);
            case "m":
                return fechaAsig.get(Calendar.MONTH) + 1;
            case "a":
                return fechaAsig.get(Calendar.YEAR);
        }
        return null;
    }

    /**
     * Returns the calendar day of fechaAsignada with the hour and minute of fechaModificar,
     * seconds set to 0; the string round trip at the end also drops milliseconds. Example: a
     * stored start of 08:30 and a cursor day give that day at 08:30:00. Used to place an agenda's
     * daily times on a given day, and on today's date for clash checks.
     */
    private Date asignarFecha(Date fechaModificar, Date fechaAsignada) {
        Calendar fechaObtenida = Calendar.getInstance();
        fechaObtenida.setTime(fechaModificar);
        Calendar fechaAsig = Calendar.getInstance();
        fechaAsig.setTime(fechaAsignada);
        fechaObtenida.set(Calendar.YEAR, fechaAsig.get(Calendar.YEAR));
        fechaObtenida.set(Calendar.MONTH, fechaAsig.get(Calendar.MONTH));
        fechaObtenida.set(Calendar.DAY_OF_MONTH, fechaAsig.get(Calendar.DAY_OF_MONTH));
        fechaObtenida.set(Calendar.SECOND, 0);
        return new Date(String.valueOf(fechaObtenida.getTime()));
    }

    /**
     * Produces the slots one agenda offers on the day fecha. A type-1 agenda is cut into slots of
     * getDuracion() minutes between its daily start and end, skipping its break; any other type
     * yields one flexible slot for the whole window when fecha lies inside the agenda's date
     * range. diaMañana, the next day's mask digit, decides whether an overnight schedule's last
     * evening slot may run past midnight.
     */
    private List<AgendaCupoDTO> generarCupos(AgendaConsultaDTO dto, Date fecha, Boolean diaMañana,
            AgendaDTO agendaDTO) {
        List<AgendaCupoDTO> lista = new ArrayList<>();
        // The agenda is reloaded on every call, so a month query loads it once for each day it
        // qualifies.
        AgendaDTO admAgenda = AgendaDAO.obtenerAgenda(dto.getAgendaId());
        Date inicio = asignarFecha(admAgenda.getConsultaInicio(), fecha);
        Date fin = asignarFecha(admAgenda.getConsultaFin(), fecha);
        // inicioDia and finDia start as copies of the day's start and end and are then moved to
        // 00:00:00 and 23:59:59 of fecha; the overnight branch uses them as midnight bounds.
        Date inicioDia = asignarFecha(admAgenda.getConsultaInicio(), fecha);
        Date finDia = asignarFecha(admAgenda.getConsultaFin(), fecha);
        // inicioSH and finSH become the first and last calendar days of the agenda's validity at
        // 00:00:00 and 23:59:59; they are new Date objects, so admAgenda's own dates stay
        // untouched. Only the non-type-1 branch reads them.
        Date inicioSH = new Date(admAgenda.getConsultaInicio().getTime());
        Date finSH = new Date(admAgenda.getConsultaFin().getTime());
        inicioDia.setHours(00);
        inicioDia.setMinutes(00);
        inicioDia.setSeconds(00);
        finDia.setHours(23);
        finDia.setMinutes(59);
        finDia.setSeconds(59);
        inicioSH.setHours(00);
        inicioSH.setMinutes(00);
        inicioSH.setSeconds(00);
        finSH.setHours(23);
        finSH.setMinutes(59);
        finSH.setSeconds(59);
        // The break is placed on fecha like the working window. When its start and end are equal,
        // the first slot case fires only for a slot ending exactly at that instant, and then
        // produces the same slot as a normal one.
        Date descInicio = asignarFecha(admAgenda.getDescansoInicio(), fecha);
        Date descFin = asignarFecha(admAgenda.getDescansoFin(), fecha);
        // Type 1 splits the window into fixed-length slots; every other type goes to the flexible
        // branch at the end.
        if (admAgenda.getTipoAgenda() == 1) { // Agenda Horario
            // The comparison is strict: a window whose start equals its end goes to the overnight
            // branch, which then covers the whole day, from the start time to midnight and from
            // midnight back to the same time.
            if (inicio.getTime() < fin.getTime()) { // Si el horario esta en un mismo dia
                // Each pass either advances inicio by duracion minutes or jumps it to descFin,
                // which then lies beyond inicio, so with a positive duracion the loop always ends.
                while (inicio.getTime() < fin.getTime()) {// mientras this inicio sea menor a this fin
                    AgendaCupoDTO cupo = new AgendaCupoDTO();
                    cupo.setFechaInicio(new Date(inicio.getTime()));
                    // 60000 ms per minute. A slot that would end inside the break, both edges
                    // included, is shortened to end at the break start, and the next slot starts
                    // at the break end. Example: duracion 30, slot at 12:45, break 13:00 to 14:00;
                    // the end 13:15 falls inside, so the slot is 12:45 to 13:00 and the next
                    // starts at 14:00.
                    if (inicio.getTime() + (60000 * admAgenda.getDuracion()) <= descFin.getTime() // si la duracion da
                                                                                                  // justo al inicio del
                                                                                                  // descanso
                            && inicio.getTime() + (60000 * admAgenda.getDuracion()) >= descInicio.getTime()) {
                        cupo.setFechaFin(new Date(descInicio.getTime())); // fecha descanso inicio
                        inicio.setTime(descFin.getTime());// fecha descanso fin
                    } else if (inicio.getTime() + (60000 * admAgenda.getDuracion()) < fin.getTime()) { // si la duracion
                                                                                                       // cabe a la
                                                                                                       // duracion sin
                                                                                                       // salirse del
                                                                                                       // horario
                        cupo.setFechaFin(new Date(inicio.getTime() + (60000 * admAgenda.getDuracion())));// ponemos
                                                                                                         // el limite
                        inicio.setTime(inicio.getTime() + (60000 * admAgenda.getDuracion())); // this inicio se
                                                                                              // incrementa por la
                                                                                              // cantidad de minutos de
                                                                                              // duracion
                    } else { // si no cabe la duracion sin salirse del horario
                        // A slot that would overrun the window is cut at fin, and inicio still
                        // moves past fin, which ends the loop. Example: window 08:00 to 10:00,
                        // duracion 45, no break in reach: 08:00-08:45, 08:45-09:30, 09:30-10:00.
                        cupo.setFechaFin(new Date(fin.getTime())); // this fin sera el limite
                        inicio.setTime(inicio.getTime() + (60000 * admAgenda.getDuracion())); // this inicio se
                                                                                              // incrementa por la
                                                                                              // cantidad de minutos de
                                                                                              // duracion
                    } // de otra forma se omite el tiempo del horario no disponible
                    // The slot must fall inside the agenda's validity period, compared as full
                    // timestamps: start in [consultaInicio, consultaFin) and end in
                    // (consultaInicio, consultaFin]. Slots on days outside the agenda's date range
                    // are dropped here.
                    if (cupo.getFechaInicio().getTime() >= admAgenda.getConsultaInicio().getTime()
                            && cupo.getFechaInicio().getTime() < admAgenda.getConsultaFin().getTime()
                            && cupo.getFechaFin().getTime() <= admAgenda.getConsultaFin().getTime()
                            && cupo.getFechaFin().getTime() > admAgenda.getConsultaInicio().getTime()) {
                        // Remaining turnos is the per-slot patient capacity minus the bookings the
                        // DAO finds for this slot. Example: nPaciente 3 with 2 bookings leaves 1;
                        // a result below 1 keeps the slot out of the list.
                        cupo.setTurnos(admAgenda.getnPaciente()
                                - agendaDAO.consultarCupos(admAgenda.getAgendaId(), cupo).size());
                        cupo.setPeticionExpedienteId(admAgenda.getPeticionExpedienteId());
                        cupo.setAgendaId(admAgenda.getAgendaId());
                        cupo.setAgenda(admAgenda.getNombre());
                        // A slot is a service slot when the agenda has neither equipment nor
                        // personnel assigned.
                        cupo.setServicio(admAgenda.getEquipoId() == null && admAgenda.getPersonalId() == null);
                        cupo.setCupoExtra(false);
                        cupo.setFlex(false);
                        // lcExtra is the agenda's extra-slot limit minus the extra slots already
                        // booked on fecha; it is the same for every slot of the day but is queried
                        // again for each one.
                        cupo.setLcExtra(
                                admAgenda.getLimiteCupoExtra() - agendaDAO.numeroCuposExtra(admAgenda.getAgendaId(), fecha)
                                        .size());
                        // The slot is offered only when it has room and matches the request: a
                        // request with neither equipo nor personal sees only service slots, and a
                        // request naming either one sees only non-service slots.
                        if (cupo.getTurnos() >= 1
                                && ((agendaDTO.getEquipoId() == null && agendaDTO.getPersonalId() == null
                                        && cupo.getServicio()) || ((agendaDTO.getEquipoId() != null
                                                || agendaDTO.getPersonalId() != null) && !cupo.getServicio()))) {
                            lista.add(cupo);
                        }
                    }
                }
            } else { // si el horario ocupa dos dias
                // Overnight schedule: the day's end time is at or before its start, so slots run
                // from the start to midnight and, in a second pass, from midnight to the end time
                // on the same calendar day.
                AgendaCupoDTO cupo;
                // First pass: the evening part, from inicio up to 23:59:59 of fecha.
                while (inicio.getTime() < finDia.getTime()) {// mientras el inicio sea menor a este fin
                    cupo = new AgendaCupoDTO(); // genera un nuevo cupo
                    cupo.setFechaInicio(new Date(inicio.getTime())); // la fecha de inicio es la misma
                    if (inicio.getTime() + (60000 * admAgenda.getDuracion()) <= descFin.getTime()
                            && inicio.getTime() + (60000 * admAgenda.getDuracion()) >= descInicio.getTime()) {
                        cupo.setFechaFin(new Date(descInicio.getTime())); // fecha descanso inicio
                        inicio.setTime(descFin.getTime());// fecha descanso fin
                    } else if (inicio.getTime() + (60000 * admAgenda.getDuracion()) < finDia.getTime()) {// hasta el
                                                                                                         // limite del
                                                                                                         // primer dia,
                                                                                                         // si cabe la
                                                                                                         // duracion sin
                                                                                                         // salirse del
                                                                                                         // horario
                        cupo.setFechaFin(new Date(inicio.getTime() + (60000 * admAgenda.getDuracion())));// ponemos el
                                                                                                         // limite
                        inicio.setTime(inicio.getTime() + (60000 * admAgenda.getDuracion())); // this inicio se
                                                                                              // incrementa por la
                                                                                              // cantidad de minutos de
                                                                                              // duracion
                    } else { // hasta el limite del primer dia, si no cabe la duracion sin salirse del horario
                        // Example: start 22:00, duracion 45 gives evening slots at 22:00, 22:45
                        // and 23:30; the last ends at 00:15 of the next day when diaMañana is
                        // true, otherwise at 23:59:59.
                        if (diaMañana) { // si la fecha ocupa el dia siguiente en la mañana
                            cupo.setFechaFin(new Date(inicio.getTime() + (60000 * admAgenda.getDuracion()))); // this
                                                                                                              // fin sera
                                                                                                              // sera la
                                                                                                              // duracion
                        } else { // de otra forma
                            cupo.setFechaFin(new Date(finDia.getTime())); // this fin sera el limite del dia
                        } // de otra forma se omite el tiempo del horario no disponible
                        inicio.setTime(inicio.getTime() + (60000 * admAgenda.getDuracion())); // this inicio se
                                                                                              // incrementa por la
                                                                                              // cantidad de minutos de
                                                                                              // duracion
                    }
                    if (cupo.getFechaInicio().getTime() >= admAgenda.getConsultaInicio().getTime()
                            && cupo.getFechaInicio().getTime() < admAgenda.getConsultaFin().getTime()
                            && cupo.getFechaFin().getTime() <= admAgenda.getConsultaFin().getTime()
                            && cupo.getFechaFin().getTime() > admAgenda.getConsultaInicio().getTime()) {
                        cupo.setTurnos(admAgenda.getnPaciente()
                                - agendaDAO.consultarCupos(admAgenda.getAgendaId(), cupo).size());
                        cupo.setPeticionExpedienteId(admAgenda.getPeticionExpedienteId());
                        cupo.setAgendaId(admAgenda.getAgendaId());
                        cupo.setAgenda(admAgenda.getNombre());
                        cupo.setServicio(admAgenda.getEquipoId() == null && admAgenda.getPersonalId() == null);
                        cupo.setCupoExtra(false);
                        cupo.setFlex(false);
                        cupo.setLcExtra(
                                admAgenda.getLimiteCupoExtra() - agendaDAO.numeroCuposExtra(admAgenda.getAgendaId(), fecha)
                                        .size());
                        if (cupo.getTurnos() >= 1
                                && ((agendaDTO.getEquipoId() == null && agendaDTO.getPersonalId() == null
                                        && cupo.getServicio()) || ((agendaDTO.getEquipoId() != null
                                                || agendaDTO.getPersonalId() != null) && !cupo.getServicio()))) {
                            lista.add(cupo);
                        }
                    }
                } // luego generar cupos del otro dia
                // After a spill-over, the morning part of fecha starts at the hour and minute
                // where the last kept evening slot ended, 00:15 in the example above. If every
                // evening slot was filtered out, lista is empty and the morning starts at 00:00.
                if (diaMañana && lista.size() > 0) { // si aun no llega al final y se incluye al limite todavia
                    inicioDia.setHours(lista.get(lista.size() - 1).getFechaFin().getHours());
                    inicioDia.setMinutes(lista.get(lista.size() - 1).getFechaFin().getMinutes());
                }
                // Second pass: the morning part of the same calendar day, from inicioDia up to the
                // day's end time fin, with the same break and cut rules as the same-day branch.
                while (inicioDia.getTime() < fin.getTime()) {
                    cupo = new AgendaCupoDTO();
                    cupo.setFechaInicio(new Date(inicioDia.getTime()));
                    if (inicioDia.getTime() + (60000 * admAgenda.getDuracion()) <= descFin.getTime()
                            && inicioDia.getTime() + (60000 * admAgenda.getDuracion()) >= descInicio.getTime()) {
                        cupo.setFechaFin(new Date(descInicio.getTime()));
                        inicioDia.setTime(descFin.getTime());
                    } else if (inicioDia.getTime() + (60000 * admAgenda.getDuracion()) < fin.getTime()) {
                        cupo.setFechaFin(new Date(inicioDia.getTime() + (60000 * admAgenda.getDuracion())));
                        inicioDia.setTime(inicioDia.getTime() + (60000 * admAgenda.getDuracion()));
                    } else {
                        cupo.setFechaFin(new Date(fin.getTime())); // this fin sera this fin
                        // si el horario es incompleto
                        inicioDia.setTime(inicioDia.getTime() + (60000 * admAgenda.getDuracion())); // this inicio se
                                                                                                    // incrementa por la
                                                                                                    // cantidad de
                                                                                                    // minutos de
                                                                                                    // duracion
                    }
                    // Same validity, capacity and request filters as in the other two loops.
                    if (cupo.getFechaInicio().getTime() >= admAgenda.getConsultaInicio().getTime()
                            && cupo.getFechaInicio().getTime() < admAgenda.getConsultaFin().getTime()
                            && cupo.getFechaFin().getTime() <= admAgenda.getConsultaFin().getTime()
                            && cupo.getFechaFin().getTime() > admAgenda.getConsultaInicio().getTime()) {
                        cupo.setTurnos(admAgenda.getnPaciente()
                                - agendaDAO.consultarCupos(admAgenda.getAgendaId(), cupo).size());
                        cupo.setPeticionExpedienteId(admAgenda.getPeticionExpedienteId());
                        cupo.setAgendaId(admAgenda.getAgendaId());
                        cupo.setAgenda(admAgenda.getNombre());
                        cupo.setServicio(admAgenda.getEquipoId() == null && admAgenda.getPersonalId() == null);
                        cupo.setCupoExtra(false);
                        cupo.setFlex(false);
                        cupo.setLcExtra(
                                admAgenda.getLimiteCupoExtra() - agendaDAO.numeroCuposExtra(admAgenda.getAgendaId(), fecha)
                                        .size());
                        if (cupo.getTurnos() >= 1
                                && ((agendaDTO.getEquipoId() == null && agendaDTO.getPersonalId() == null
                                        && cupo.getServicio()) || ((agendaDTO.getEquipoId() != null
                                                || agendaDTO.getPersonalId() != null) && !cupo.getServicio()))) {
                            lista.add(cupo);
                        }
                    }
                }
            }
        } else if (fecha.getTime() >= inicioSH.getTime() && fecha.getTime() <= finSH.getTime()) { // Agenda Tolerancia
            // Non-type-1 agenda on a day inside its validity range, whole days included through
            // inicioSH and finSH: one slot spans the day's start to end time, flagged flex, with
            // turnos fixed at 1 and no booking count, so only the service filter below decides.
            AgendaCupoDTO cupo = new AgendaCupoDTO();
            cupo.setFechaInicio(new Date(inicio.getTime()));
            cupo.setFechaFin(new Date(fin.getTime()));
            cupo.setTurnos(1);
            cupo.setPeticionExpedienteId(admAgenda.getPeticionExpedienteId());
            cupo.setAgendaId(admAgenda.getAgendaId());
            cupo.setAgenda(admAgenda.getNombre());
            cupo.setServicio(admAgenda.getEquipoId() == null && admAgenda.getPersonalId() == null);
            cupo.setCupoExtra(false);
            cupo.setFlex(true);
            cupo.setLcExtra(admAgenda.getLimiteCupoExtra() - agendaDAO.numeroCuposExtra(admAgenda.getAgendaId(), fecha)
                    .size());
            if ((agendaDTO.getEquipoId() == null && agendaDTO.getPersonalId() == null && cupo.getServicio())
                    || ((agendaDTO.getEquipoId() != null || agendaDTO.getPersonalId() != null)
                            && !cupo.getServicio())) {
                lista.add(cupo);
            }
        }
        // An empty list means no offered slot; the month methods leave a day out when every
        // agenda's list is empty.
        return lista;
    }

    /**
     * Sums the matches the two coincidence queries find for the given slot; the response value is
     * that count, not a list, and zero means neither query found one.
     */
    @Override
    public RespuestaGenerica consultarCoincidencia(AgendaCupoDTO dto) {
        return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "exito",
                agendaDAO.consultarCoincidenciaCex(dto).size() + agendaDAO.consultarCoincidenciaEquipo(dto).size());
    }

    /**
     * Metodo para consultar los consultorios de la cita
     * 
     * @return Objeto RespuestaGenerica
     */
    @Override
    public RespuestaGenerica cupoConsultorios(AgendaCupoDTO dto) {
        List<AgendaCupoDTO> consultorios = new ArrayList<>();

        // The initial empty list is replaced by the DAO result, which is returned as it comes.
        consultorios = AgendaDAO.cupoConsultorios(dto);

        return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "exito",
                consultorios);
    }

    /**
     * Lists what already occupies a flexible agenda's window on the day of dto.getFechaInicio():
     * the agenda's break first, then the DAO's flexible slots. The dto passed in may be changed:
     * an end before its start is moved one day later.
     */
    @Override
    public RespuestaGenerica flexibleConsultar(AgendaCupoDTO dto) {
        List<AgendaCupoDTO> lista = new ArrayList<>();
        AgendaDTO admAgenda = AgendaDAO.obtenerAgenda(dto.getAgendaId());
        // Both break bounds are placed on the request's start date with seconds zeroed.
        Date descInicio = asignarFecha(admAgenda.getDescansoInicio(), dto.getFechaInicio());
        Date descFin = asignarFecha(admAgenda.getDescansoFin(), dto.getFechaInicio());
        AgendaCupoDTO cupo = new AgendaCupoDTO();
        cupo.setFechaInicio(descInicio);
        cupo.setFechaFin(descFin);
        // Date.equals compares instants, so a break whose start and end times are equal is treated
        // as no break and left out.
        if (!cupo.getFechaInicio().equals(cupo.getFechaFin())) {
            lista.add(cupo);
        }
        // Overnight request: the end lies before the start, so it is pushed 24 hours later before
        // querying. Example: 22:00 to 06:00 on one date becomes 22:00 to 06:00 of the next day.
        if (dto.getFechaInicio().getTime() > dto.getFechaFin().getTime()) {
            dto.setFechaFin(new Date(dto.getFechaFin().getTime() + (24 * 60 * 60 * 1000)));
        }
        // The DAO receives the adjusted dto; its slots follow the break entry in the returned
        // list.
        lista.addAll(agendaDAO.cuposFlexible(dto));
        return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "exito", lista);
    }

    /**
     * Checks an extra-slot key and reports the result as a number: -1 when the key does not match
     * the agenda's stored BCrypt hash, 0 when the extra-slot limit is used up, otherwise the
     * ordinal of the next extra slot. Example: limit 3 with 2 extra slots found returns 3; with 3
     * found it returns 0.
     */
    @Override
    public RespuestaGenerica validarCupoExtra(AgendaCupoDTO dto) {
        // The agenda is loaded for its stored key hash and its extra-slot limit.
        AgendaDTO admAgenda = AgendaDAO.obtenerAgenda(dto.getAgendaId());
        BCryptPasswordEncoder encoder = new BCryptPasswordEncoder();
        Integer cont;
        // matches hashes the given clave with the salt held in the stored hash and compares the
        // results, so the stored key is never decoded.
        if (encoder.matches(dto.getClave(), admAgenda.getClaveCupoExtra())) {
            cont = agendaDAO.cuposExtra(dto).size();
            // Strictly greater: with limit L, another slot is granted only while fewer than L
            // exist.
            if (admAgenda.getLimiteCupoExtra() > cont) {
                cont += 1;
            } else {
                cont = 0;
            }
        } else {
            cont = -1;
        }
        return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "exito", cont);
    }

    /**
     * Metodo de consulta para obtener la lista de agendas que el hospital maneja
     * 
     * @return Objeto RespuestaGenerica
     */
    @Override
    public RespuestaGenerica obtenerListaAgendasXHospitalSRV(Map<String, Object> datos) {
        // Returns the agendas of datos.get("hospitalId"). On any failure, including a value that
        // is not an Integer, the response carries the error status, the exception message and an
        // empty list.
        List<AgendaDTO> agendas = new ArrayList<>();
        Integer estatus;
        String mensaje;
        try {
            agendas = agendaDAO.obtenerListaAgendasXHospitalDAO((Integer) datos.get("hospitalId"));
            estatus = EstatusResponse.OK.getEstatus();
            mensaje = "datos obtenidos correctamente";

        } catch (Exception e) {
            estatus = EstatusResponse.ERROR.getEstatus();
            mensaje = e.getMessage();
        }
        return new RespuestaGenerica(estatus, mensaje, "agendas", agendas);
    }

    /**
     * Moves each requested agenda's end date to datos.getFechaExtension(), keeping its time of
     * day, and answers with 'exitos' and 'fallos'. An agenda fails when another agenda clashes
     * with it, when the extension date is earlier than its current end, or when its log row or
     * final update does not return 1. Before the update, the agenda is copied into a log row, its
     * spaces into space log rows, and its slots are linked to the new log row.
     */
    @Override
    public RespuestaGenerica extenderAgendasSRV(AgendaExtenderDTO datos) {
        Map<String, Object> informacion = new TreeMap<>();
        List<AgendaDTO> agendaExitos = new ArrayList<>();
        List<AgendaDTO> agendaFallos = new ArrayList<>();
        Integer estatus;
        String mensaje;
        try {
            // Each entry carries the agenda id, the time window checked for clashes and, in
            // getAgente(), the consultation type 2, 3 or 4 passed to validarCruceConsultorio.
            List<AgendaDTO> agendas = datos.getAgendas();
            for (AgendaDTO dto : agendas) {
                List<Map> lista = new ArrayList<>();// Creamos un nuevo objeto list donde se almacenaran los cruces
                AgendaDTO agenda = AgendaDAO.obtenerAgenda(dto.getAgendaId());
                // The dto is completed from stored data before the clash check: its consultorio
                // ids come from the DAO and its weekday mask from the stored agenda, while its
                // consultation window stays as sent.
                dto.setConsultoriosId(AgendaDAO.obtenerListaConsultoriosId(dto.getAgendaId()));
                dto.setDias(agenda.getDias());
                // An agente outside 2, 3 and 4 makes validarCruceConsultorio throw; the catch
                // below then rolls back every agenda already processed in this call.
                List<Integer> cruce = validarCruceConsultorio(dto, dto.getAgente());
                // The clash list may contain the agenda itself; only a different id counts. lista
                // is used only for its emptiness, so repeating obtenerCruce for each foreign id
                // gives the same result each time.
                for (Integer id : cruce) {
                    if (!id.equals(dto.getAgendaId())) {
                        lista = obtenerCruce(cruce);
                    }
                }
                // Empty means no clashing agenda other than itself; otherwise the agenda fails
                // before any write.
                if (lista.isEmpty()) {
                    // A current end later than the extension date is a failure, so the end can
                    // only stay or move later. Example: an end on the 20th and an extension to the
                    // 15th fail.
                    if (agenda.getConsultaFin().compareTo(datos.getFechaExtension()) > 0) {
                        agendaFallos.add(dto);
                    } else {
                        // The log row snapshots the agenda as stored before the update, including
                        // its original consultaFin.
                        AgendaBitacoraDTO agendaBitacora = new AgendaBitacoraDTO();
                        agendaBitacora.setHospitalId(agenda.getHospitalId());
                        agendaBitacora.setAgendaId(agenda.getAgendaId());
                        agendaBitacora.setPersonalId(agenda.getPersonalId());
                        agendaBitacora.setEquipoId(agenda.getEquipoId());
                        agendaBitacora.setTipoAgenda(agenda.getTipoAgenda());
                        // Duration, patients per slot and consultation type are logged only for
                        // type-1 agendas.
                        if (agendaBitacora.getTipoAgenda() == 1) {
                            agendaBitacora.setDuracion(agenda.getDuracion());
                            agendaBitacora.setNumPacientes(agenda.getnPaciente());
                            agendaBitacora.setTipoConsultaId(agenda.getTipoConsultaId());
                        }
                        agendaBitacora.setServEspecialidadId(agenda.getServEspecialidadId());
                        agendaBitacora.setRequiereConfirmar(agenda.getRequiereConfirmacion());
                        agendaBitacora.setPeticionExpedienteId(agenda.getPeticionExpedienteId());
                        agendaBitacora.setNombre(agenda.getNombre());
                        agendaBitacora.setFechaConsultaInicio(agenda.getConsultaInicio());
                        agendaBitacora.setFechaConsultaFin(agenda.getConsultaFin());
                        agendaBitacora.setDescansoInicio(agenda.getDescansoInicio());
                        agendaBitacora.setDescansoFin(agenda.getDescansoFin());
                        agendaBitacora.setExtensible(agenda.getExtensible());
                        agendaBitacora.setDiasFestivos(agenda.getDiasFestivos());
                        agendaBitacora.setFacturable(agenda.getFacturable());
                        agendaBitacora.setDias(agenda.getDias());
                        agendaBitacora.setLimiteCupoExtra(agenda.getLimiteCupoExtra());
                        agendaBitacora.setClaveCupoExtra(agenda.getClaveCupoExtra());
                        agendaBitacora.setUsuarioRegistro(agenda.getUsuarioRegistro());
                        agendaBitacora.setFechaRegistro(agenda.getFechaRegistro());

                        // A return of 1 is taken as success. The space log rows and slots below
                        // use agendaBitacora.getAgendaBitacoraId(), read after this save.
                        if (AgendaDAO.guardarAgendaBitacora(agendaBitacora) == 1) {
                            // Each current space is reloaded by id and archived, and it is deleted
                            // only if its log row was written; a failed archive or delete is
                            // logged and does not fail the agenda.
                            List<AgendaEspacioDTO> espacios = agendaDAO.listarEspaciosAgenda(agenda.getAgendaId());
                            for (AgendaEspacioDTO espacio : espacios) {
                                AgendaEspacioDTO espacioAnterior = AgendaDAO
                                        .obtenerAgendaEspeacio(espacio.getEspacioId());
                                AgendaEspacioBitacoraDTO admAgendaEspacioBitacora = new AgendaEspacioBitacoraDTO();
                                admAgendaEspacioBitacora.setAdmAgendaBitacoraId(agendaBitacora.getAgendaBitacoraId());
                                admAgendaEspacioBitacora.setConsultorioId(espacio.getConsultorioId());
                                admAgendaEspacioBitacora.setUsuarioRegistro(espacio.getUsuarioRegistro());
                                admAgendaEspacioBitacora.setFechaRegistro(espacio.getFechaRegistro());
                                if (AgendaDAO.guardarAgendaEspacioBitacora(admAgendaEspacioBitacora) == 1) {
                                    if (AgendaDAO.borraAgendaEspacio(espacioAnterior) != 1) {
                                        logger.error("Error al agregar el eliminar el espacio");
                                    }
                                } else {
                                    logger.error("Error al agregar el espacio bitacora");
                                }
                            }
                            // The agenda's slot ids arrive as BigInteger and are narrowed with
                            // intValue(); each slot is reloaded and pointed at the new log row.
                            List<BigInteger> cupos = agendaDAO.cuposAgendaBitacora(agenda.getAgendaId(), null);
                            for (BigInteger cupo : cupos) {
                                AgendaCupoDTO admAgendaCupo = AgendaDAO.obtenerAgendaCupos(cupo.intValue());
                                admAgendaCupo.setAgendaBitacoraId(agendaBitacora.getAgendaBitacoraId());
                                if (AgendaDAO.actualizaAgendaCupos(admAgendaCupo) != 1) {
                                    logger.error("Error al agregar el eliminar el espacio");
                                }
                            }
                            // The new end is the extension date with the old end's hour, minute
                            // and second, as built by formateaFecha.
                            agenda.setConsultaFin(formateaFecha(agenda.getConsultaFin(), datos.getFechaExtension()));
                            // The agenda counts as a success as soon as this update returns 1;
                            // failures while re-creating spaces afterwards are only logged.
                            if (AgendaDAO.actualizaAgenda(agenda) == 1) {
                                agendaExitos.add(dto);
                                // Every consultorio id loaded for the agenda at the start of the
                                // pass becomes a new space row, replacing those deleted above.
                                for (Integer consultorioId : dto.getConsultoriosId()) {
                                    AgendaEspacioDTO admAgendaEspacio = new AgendaEspacioDTO();
                                    admAgendaEspacio.setAgendaId(agenda.getAgendaId());
                                    admAgendaEspacio.setConsultorioId(consultorioId);
                                    // The registering user is the name of the current Spring
                                    // Security authentication, so this step needs an authenticated
                                    // context; the registration time is now.
                                    admAgendaEspacio.setUsuarioRegistro(
                                            SecurityContextHolder.getContext().getAuthentication().getName());
                                    admAgendaEspacio.setFechaRegistro(new Timestamp(new Date().getTime()));
                                    if (AgendaDAO.guardarAgendaEspacio(admAgendaEspacio) != 1) {
                                        logger.error("Error al agregar el eliminar el espacio");
                                    }
                                }
                            } else {
                                agendaFallos.add(dto);
                            }
                        } else {
                            agendaFallos.add(dto);
                            logger.error("Error al agregar la agenda bitacora");
                        }
                    }
                } else {
                    agendaFallos.add(dto);
                }
            }
            // Reached only when every agenda was processed without an exception.
            informacion.put("exitos", agendaExitos);
            informacion.put("fallos", agendaFallos);
            estatus = EstatusResponse.OK.getEstatus();
            mensaje = "datos obtenidos correctamente";
        } catch (Exception e) {
            // Any exception, including the unknown-type error from validarCruceConsultorio, marks
            // the whole transaction rollback-only, so writes for agendas already counted as
            // successes are undone too. informacion is filled only after the loop, so on error the
            // response carries an empty map.
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            estatus = EstatusResponse.ERROR.getEstatus();
            mensaje = e.getMessage();
        }
        // This three-argument response carries no data key, unlike the other methods.
        return new RespuestaGenerica(estatus, mensaje, informacion);

    }

    /**
     * Returns the ids of agendas whose weekly windows clash with dto, deduplicated in first-seen
     * order. It checks the agendas linked to each of dto's consultorios, then the agendas found
     * for the id chosen by tipoConsulta, all within dto's consultation date range.
     */
    private List<Integer> validarCruceConsultorio(AgendaDTO dto, Integer tipoConsulta) {
        List<Integer> listaCruce = new ArrayList<>();
        // Copies as plain Date of dto's start and end bound every lookup below.
        Date fecha1 = new Date(dto.getConsultaInicio().getTime());
        Date fecha2 = new Date(dto.getConsultaFin().getTime());
        for (Integer consoltorioId : dto.getConsultoriosId()) {
            // Lookup type 1 is paired with a consultorio id; the later lookup passes tipoConsulta
            // itself as the type together with the matching id.
            List<AgendaDTO> agendas = agendaDAO.listarAgendasTipoConsulta(1, consoltorioId, fecha1, fecha2);
            listaCruce.addAll(cruceHorarios(dto, agendas));
        }
        Integer id;
        // tipoConsulta chooses which id of dto is checked: 2 getPersonalId(), 3
        // getServEspecialidadId(), 4 getEquipoId().
        switch (tipoConsulta) {
            case 2:
                id = dto.getPersonalId();
                break;
            case 3:
                id = dto.getServEspecialidadId();
                break;
            case 4:
                id = dto.getEquipoId();
                break;
            default:
                // This RuntimeException escapes to the catch in extenderAgendasSRV, which marks
                // the transaction rollback-only.
                throw new RuntimeException("Tipo de consulta desconocida");
        }
        List<AgendaDTO> agendas = agendaDAO.listarAgendasTipoConsulta(tipoConsulta, id, fecha1, fecha2);
        listaCruce.addAll(cruceHorarios(dto, agendas));

        // Lists from different lookups may share ids, so duplicates are removed again, keeping the
        // first occurrence; i walks down from the end, so removals never skip an element.
        for (int j = 0; j < listaCruce.size(); j++) {
            for (int i = listaCruce.size() - 1; i > j; i--) {
                if (listaCruce.get(j).equals(listaCruce.get(i))) {
                    listaCruce.remove(i);
                }
            }
        }

        return listaCruce;
    }

    /**
     * Compares dto's daily window with each candidate's by time of day only, since asignarFecha
     * moves all six times onto today's date. A candidate is reported when both share a working
     * weekday and the windows overlap outside the candidate's break. A window whose start equals
     * its end fits none of the four cases and never clashes.
     */
    private List<Integer> cruceHorarios(AgendaDTO dto, List<AgendaDTO> agendas) {
        List<Integer> listaCruce = new ArrayList<>();
        if (agendas != null) {
            for (AgendaDTO agenda : agendas) {
                // Each value gets its own new Date(), placing every time on the current day; only
                // hour and minute carry over.
                Date inicio = asignarFecha(dto.getConsultaInicio(), new Date()),
                        fin = asignarFecha(dto.getConsultaFin(), new Date()),
                        AgendaDescInicio = asignarFecha(agenda.getDescansoInicio(), new Date()),
                        AgendaDescFin = asignarFecha(agenda.getDescansoFin(), new Date()),
                        AgendaInicio = asignarFecha(agenda.getConsultaInicio(), new Date()),
                        AgendaFin = asignarFecha(agenda.getConsultaFin(), new Date());
                // For each of the seven mask positions both digits must be 1, a sum of 2. An
                // agenda can match on several days and is added each time, hence the deduplication
                // at the end.
                for (int j = 0; j <= 6; j++) {
                    if (Integer.parseInt(String.valueOf(dto.getDias().charAt(j)))
                            + Integer.parseInt(String.valueOf(agenda.getDias().charAt(j))) == 2) {
                        // Both windows within one day. Overlap holds when dto starts before and
                        // ends inside the candidate, starts inside and ends after it, lies within
                        // it, or covers it. Touching windows do not clash: 16:00 to 18:00 against
                        // 08:00 to 16:00 passes none of the four tests.
                        if (inicio.getTime() < fin.getTime() && AgendaInicio.getTime() < AgendaFin.getTime()) {
                            // The second part rejects a dto window lying wholly inside the
                            // candidate's break. Example: candidate 08:00 to 16:00 with break
                            // 12:00 to 13:00; dto 12:00 to 13:00 overlaps the window but sits in
                            // the break, so no clash, while dto 09:00 to 11:00 clashes.
                            if (((inicio.getTime() < AgendaInicio.getTime() && fin.getTime() < AgendaFin.getTime()
                                    && fin.getTime() > AgendaInicio.getTime()) // si el inicio que ingresas es menor al
                                                                               // inicio de la Agenda y el fin es menor
                                                                               // al fin de la ventana y
                                                                               // el fin es mayor al inicio de la ventana
                                    || (inicio.getTime() > AgendaInicio.getTime() && fin.getTime() > AgendaFin.getTime()
                                            && inicio.getTime() < AgendaFin.getTime())// si el inicio es mayor al inicio
                                                                                      // de la ventana y el fin es
                                                                                      // mayor al fin de la ventana y
                                                                                      // el inicio es menor al fin de la
                                                                                      // ventana
                                    || (inicio.getTime() >= AgendaInicio.getTime() && fin.getTime() <= AgendaFin.getTime())// si
                                                                                                                          // el
                                                                                                                          // inicio
                                                                                                                          // es
                                                                                                                          // mayor
                                                                                                                          // al
                                                                                                                          // inicio
                                                                                                                          // de
                                                                                                                          // la
                                                                                                                          // ventana
                                                                                                                          // y
                                                                                                                          // el
                                                                                                                          // fin
                                                                                                                          // es
                                                                                                                          // menor
                                                                                                                          // al
                                                                                                                          // fin
                                                                                                                          // de
                                                                                                                          // la
                                                                                                                          // ventana
                                    || (inicio.getTime() <= AgendaInicio.getTime() && fin.getTime() >= AgendaFin.getTime()))
                                    && (inicio.getTime() < AgendaDescInicio.getTime()
                                            || fin.getTime() > AgendaDescFin.getTime()
                                            || inicio.getTime() >= AgendaDescFin.getTime()
                                            || fin.getTime() <= AgendaDescInicio.getTime())) {
                                listaCruce.add(agenda.getAgendaId());
                            }
                        } else if (inicio.getTime() < fin.getTime() && AgendaInicio.getTime() > AgendaFin.getTime()) {
                            // The candidate runs overnight, its end before its start on the clock,
                            // while dto stays within one day; the same tests are written with the
                            // candidate's start and end, and its break start and end, in swapped
                            // roles.
                            if (((inicio.getTime() < AgendaFin.getTime() && fin.getTime() < AgendaInicio.getTime()
                                    && fin.getTime() > AgendaFin.getTime())
                                    || (inicio.getTime() > AgendaFin.getTime() && fin.getTime() > AgendaInicio.getTime()
                                            && inicio.getTime() < AgendaInicio.getTime())
                                    || (inicio.getTime() >= AgendaFin.getTime() && fin.getTime() <= AgendaInicio.getTime())
                                    || (inicio.getTime() <= AgendaFin.getTime() && fin.getTime() >= AgendaInicio.getTime()))
                                    && (inicio.getTime() < AgendaDescFin.getTime()
                                            || fin.getTime() > AgendaDescInicio.getTime()
                                            || inicio.getTime() >= AgendaDescInicio.getTime()
                                            || fin.getTime() <= AgendaDescFin.getTime())) {
                                listaCruce.add(agenda.getAgendaId());
                            }
                        } else if (inicio.getTime() > fin.getTime() && AgendaInicio.getTime() < AgendaFin.getTime()) {
                            // dto runs overnight and the candidate does not; the tests use dto's
                            // start and end in swapped roles.
                            if (((fin.getTime() < AgendaInicio.getTime() && inicio.getTime() < AgendaFin.getTime()
                                    && inicio.getTime() > AgendaInicio.getTime())
                                    || (fin.getTime() > AgendaInicio.getTime() && inicio.getTime() > AgendaFin.getTime()
                                            && fin.getTime() < AgendaFin.getTime())
                                    || (fin.getTime() >= AgendaInicio.getTime() && inicio.getTime() <= AgendaFin.getTime())
                                    || (fin.getTime() <= AgendaInicio.getTime() && inicio.getTime() >= AgendaFin.getTime()))
                                    && (fin.getTime() < AgendaDescInicio.getTime()
                                            || inicio.getTime() > AgendaDescFin.getTime()
                                            || fin.getTime() >= AgendaDescFin.getTime()
                                            || inicio.getTime() <= AgendaDescInicio.getTime())) {
                                listaCruce.add(agenda.getAgendaId());
                            }
                        } else if (inicio.getTime() > fin.getTime() && AgendaInicio.getTime() > AgendaFin.getTime()) {
                            // Both run overnight; dto's pair and the candidate's pairs, break
                            // included, all swap roles.
                            if (((fin.getTime() < AgendaFin.getTime() && inicio.getTime() < AgendaInicio.getTime()
                                    && inicio.getTime() > AgendaFin.getTime())
                                    || (fin.getTime() > AgendaFin.getTime() && inicio.getTime() > AgendaInicio.getTime()
                                            && fin.getTime() < AgendaInicio.getTime())
                                    || (fin.getTime() >= AgendaFin.getTime() && inicio.getTime() <= AgendaInicio.getTime())
                                    || (fin.getTime() <= AgendaFin.getTime() && inicio.getTime() >= AgendaInicio.getTime()))
                                    && (fin.getTime() < AgendaDescFin.getTime()
                                            || inicio.getTime() > AgendaDescInicio.getTime()
                                            || fin.getTime() >= AgendaDescInicio.getTime()
                                            || inicio.getTime() <= AgendaDescFin.getTime())) {
                                listaCruce.add(agenda.getAgendaId());
                            }
                        }
                    }
                }
            }
        }
        // An agenda matching on several weekdays appears once per day; only its first occurrence
        // is kept.
        for (int j = 0; j < listaCruce.size(); j++) {
            for (int i = listaCruce.size() - 1; i > j; i--) {
                if (listaCruce.get(j).equals(listaCruce.get(i))) {
                    listaCruce.remove(i);
                }
            }
        }
        return listaCruce;
    }

    /**
     * Builds one map per id with the DAO's 'agenda' record and its 'consultorios' spaces;
     * extenderAgendasSRV only tests whether the result is empty.
     */
    private List<Map> obtenerCruce(List<Integer> agendas) {
        List<Map> lista = new ArrayList<>();
        for (Integer agendaId : agendas) {
            Map<String, Object> mapa = new TreeMap<>();
            mapa.put("agenda", agendaDAO.obtenerCruce(agendaId));
            mapa.put("consultorios", agendaDAO.listarEspaciosAgenda(agendaId));
            lista.add(mapa);
        }
        return lista;
    }

    /**
     * Copies Calendar.HOUR_OF_DAY, MINUTE and SECOND from fechaOrg onto fechaNue; every other field comes
     * from fechaNue.
     */
    private Timestamp formateaFecha(Timestamp fechaOrg, Timestamp fechaNue) {
        Calendar calendario = Calendar.getInstance();
        calendario.setTime(fechaOrg);
        int hora = calendario.get(Calendar.HOUR_OF_DAY);
        int minutos = calendario.get(Calendar.MINUTE);
        int segundos = calendario.get(Calendar.SECOND);
        Calendar calendario2 = Calendar.getInstance();
        calendario2.setTime(fechaNue);
        // Example: fechaOrg at 18:30:00 and fechaNue at 00:00 of a later day give that later day
        // at 18:30:00; milliseconds keep fechaNue's value because only the three fields are set.
        calendario2.set(Calendar.HOUR_OF_DAY, hora);
        calendario2.set(Calendar.MINUTE, minutos);
        calendario2.set(Calendar.SECOND, segundos);
        return new Timestamp(calendario2.getTimeInMillis());
    }

    /**
     * Metodo para obtener lista de consultorios
     * 
     * @return Objeto RespuestaGenerica
     */
    @Override
    public RespuestaGenerica listarEspaciosAgenda(Integer agendaId) {
        // Uses the same space query that obtenerCruce stores under 'consultorios'; here the result
        // goes under the key 'agendas'.
        return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "Servicio ejecutado correctamente", "agendas",
                agendaDAO.listarEspaciosAgenda(agendaId));
    }

    /**
     * Metodo para obtener listado de consultorios X agenda
     * 
     * @return Objeto RespuestaGenerica
     */
    @Override
    public RespuestaGenerica listarConsultorios(Integer agendaId) {
        // Goes through the AgendaMybatis field, unlike listarEspaciosAgenda; nothing is caught, so
        // any exception reaches the caller through the transaction proxy.
        return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "Servicio ejecutado correctamente", "consul",
                AgendaDAO.listarConsultorios(agendaId));
    }

    @Override
    public RespuestaGenerica listarProfesionales(Integer servEspecialidadId) {
        // Like listarConsultorios, a direct pass-through of an AgendaMybatis query with OK status
        // and no exception handling.
        return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "Servicio ejecutado correctamente", "profes",
                AgendaDAO.listarProfesionales(servEspecialidadId));
    }

}
