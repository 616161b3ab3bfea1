/*
 * Builds SQL text for agenda, slot (adm_agenda_cupo), space and bitacora lookups by concatenating
 * request values into query strings, then hands each string to the same-named method of the
 * injected AgendaMybatis mapper, which runs it and maps the rows. Three methods pass their ids
 * straight to the mapper, and the SQL for those lives in the mapper. The class keeps no state
 * besides the mapper, and each call builds its own date formatters. Several queries share a
 * four-branch date-range overlap test, so a change to that test must be repeated in each of them.
 */
package com.talvemex.his.mdb.Core.dao.impl;

import com.talvemex.his.mdb.Core.dao.AgendaDAO;
import com.talvemex.his.mdb.Core.dto.AgendaConsultaDTO;
import com.talvemex.his.mdb.Core.dto.AgendaCupoDTO;
import com.talvemex.his.mdb.Core.dto.AgendaEspacioDTO;
import com.talvemex.his.mdb.dao.mybatis.Core.AgendaMybatis;
import com.talvemex.his.mdb.dto.AgendaDTO;

import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Repository("agendaDAO")
@Transactional
public class AgendaDAOImpl implements AgendaDAO {

    /**
     * Shared by every method. Each column alias in the SELECTs below (agendaId, nombre, cupoId and
     * so on) must match the result mapping of the mapper method that receives that string.
     */
    @Autowired
    private AgendaMybatis agendaDAO;

    /**
     * Returns agendas whose consultation date range overlaps the requested
     * consultaInicio..consultaFin, for one hospital, matching the specialty and consultation type
     * or leaving them null, and optionally one personal or equipo. The DTO values are inserted
     * through their string form inside DATE('...'), so they must print as text the database DATE()
     * function can parse.
     */
    @Override
    public List<AgendaConsultaDTO> consultarAgendas(AgendaDTO dto) {

        // nombre takes the personal's full name when PERSONAL_ID is set, else the equipo name,
        // else null. The IF adds a space before MATERNO only when it is non-null: NOMBRE 'A',
        // PATERNO 'B', MATERNO 'C' gives 'A B C', and with MATERNO null gives 'A B'. The four OR
        // branches cover a request that starts before and ends inside, starts inside and ends
        // after, lies within, or spans the agenda. With an agenda on days 10..20, a request for
        // 5..12 matches branch one, and 1..9 matches none. Day comparisons are inclusive, so 1..10
        // also matches.
        String QRY = "SELECT DISTINCT agenda.ADM_AGENDA_ID     " +
                "    	AS agendaId, agenda.FECHA_CONSULTA_INICIO " +
                " 	AS consultaInicio, agenda.FECHA_CONSULTA_FIN  " +
                "  	AS consultaFin, agenda.DIAS			    " +
                " 	AS dias, agenda.DIAS_FESTIVOS     " +
                "   AS festivo, " +
                "CASE WHEN agenda.PERSONAL_ID IS NOT NULL THEN CONCAT(personal.NOMBRE , ' ' , personal.PATERNO , IF(ISNULL(personal.MATERNO)=0, ' ', '') , IFNULL(personal.MATERNO, '')) " +
                "ELSE CASE WHEN agenda.EQUIPO_ID IS NOT NULL THEN equipo.NOMBRE ELSE null END " +
                "END			" +
                "AS nombre, " +
                "CASE WHEN agenda.PERSONAL_ID IS NOT NULL THEN personal.ADM_PROF_SALUD_GRAL_ID " +
                "ELSE CASE WHEN agenda.EQUIPO_ID IS NOT NULL THEN equipo.EQUIPO_ID ELSE null END " +
                "END			" +
                "AS id " +
                "FROM adm_agenda agenda " +
                "LEFT JOIN adm_personal personal on agenda.PERSONAL_ID = personal.ADM_PROF_SALUD_GRAL_ID " +
                "LEFT JOIN adm_equipo equipo on agenda.EQUIPO_ID = equipo.EQUIPO_ID " +
                "WHERE ((DATE('" + dto.getConsultaInicio() + "') <= DATE(agenda.FECHA_CONSULTA_INICIO) " +
                "AND DATE('" + dto.getConsultaFin() + "') <= DATE(agenda.FECHA_CONSULTA_FIN) " +
                "AND DATE('" + dto.getConsultaFin() + "') >= DATE(agenda.FECHA_CONSULTA_INICIO)) OR " +
                "(DATE('" + dto.getConsultaInicio() + "') >= DATE(agenda.FECHA_CONSULTA_INICIO) " +
                "AND DATE('" + dto.getConsultaFin() + "') >= DATE(agenda.FECHA_CONSULTA_FIN) " +
                "AND DATE('" + dto.getConsultaInicio() + "') <= DATE(agenda.FECHA_CONSULTA_FIN)) OR " +
                "(DATE('" + dto.getConsultaInicio() + "') >= DATE(agenda.FECHA_CONSULTA_INICIO) " +
                "AND DATE('" + dto.getConsultaFin() + "') <= DATE(agenda.FECHA_CONSULTA_FIN)) OR " +
                "(DATE('" + dto.getConsultaInicio() + "') <= DATE(agenda.FECHA_CONSULTA_INICIO) " +
                "AND DATE('" + dto.getConsultaFin() + "') >= DATE(agenda.FECHA_CONSULTA_FIN))) " +
                "AND agenda.HOSPITAL_ID = " + dto.getHospitalId() + " " +
                "AND (agenda.SERV_ESPECIALIDAD_ID = " + dto.getServEspecialidadId() + " OR agenda.SERV_ESPECIALIDAD_ID IS NULL) " +
                "AND (agenda.TIPO_CONSULTA_ID = " + dto.getTipoConsultaId() + " OR agenda.TIPO_CONSULTA_ID IS NULL)";

        // PERSONAL_ID wins when both ids are present, so the equipo filter is skipped. With
        // neither id, no resource filter is added and agendas of every resource are returned.
        if (dto.getPersonalId() != null) {
            QRY = QRY + " AND agenda.PERSONAL_ID = " + dto.getPersonalId();
        } else if (dto.getEquipoId() != null) {
            QRY = QRY + " AND agenda.EQUIPO_ID = " + dto.getEquipoId();
        }

        return agendaDAO.consultarAgendas(QRY);

    }

    /**
     * Builds exactly the same SQL as consultarAgendas but sends it to a different mapper method,
     * so any difference in the result comes from that mapper's mapping. Keep both strings in step
     * when changing either.
     */
    @Override
    public List<AgendaConsultaDTO> consultarAgendasInternas(AgendaDTO dto) {

        String QRY = "SELECT DISTINCT agenda.ADM_AGENDA_ID     " +
                "    	AS agendaId, agenda.FECHA_CONSULTA_INICIO " +
                " 	AS consultaInicio, agenda.FECHA_CONSULTA_FIN  " +
                "  	AS consultaFin, agenda.DIAS			    " +
                " 	AS dias, agenda.DIAS_FESTIVOS     " +
                "   AS festivo, " +
                "CASE WHEN agenda.PERSONAL_ID IS NOT NULL THEN CONCAT(personal.NOMBRE , ' ' , personal.PATERNO , IF(ISNULL(personal.MATERNO)=0, ' ', '') , IFNULL(personal.MATERNO, '')) " +
                "ELSE CASE WHEN agenda.EQUIPO_ID IS NOT NULL THEN equipo.NOMBRE ELSE null END " +
                "END			" +
                "AS nombre, " +
                "CASE WHEN agenda.PERSONAL_ID IS NOT NULL THEN personal.ADM_PROF_SALUD_GRAL_ID " +
                "ELSE CASE WHEN agenda.EQUIPO_ID IS NOT NULL THEN equipo.EQUIPO_ID ELSE null END " +
                "END			" +
                "AS id " +
                "FROM adm_agenda agenda " +
                "LEFT JOIN adm_personal personal on agenda.PERSONAL_ID = personal.ADM_PROF_SALUD_GRAL_ID " +
                "LEFT JOIN adm_equipo equipo on agenda.EQUIPO_ID = equipo.EQUIPO_ID " +
                "WHERE ((DATE('" + dto.getConsultaInicio() + "') <= DATE(agenda.FECHA_CONSULTA_INICIO) " +
                "AND DATE('" + dto.getConsultaFin() + "') <= DATE(agenda.FECHA_CONSULTA_FIN) " +
                "AND DATE('" + dto.getConsultaFin() + "') >= DATE(agenda.FECHA_CONSULTA_INICIO)) OR " +
                "(DATE('" + dto.getConsultaInicio() + "') >= DATE(agenda.FECHA_CONSULTA_INICIO) " +
                "AND DATE('" + dto.getConsultaFin() + "') >= DATE(agenda.FECHA_CONSULTA_FIN) " +
                "AND DATE('" + dto.getConsultaInicio() + "') <= DATE(agenda.FECHA_CONSULTA_FIN)) OR " +
                "(DATE('" + dto.getConsultaInicio() + "') >= DATE(agenda.FECHA_CONSULTA_INICIO) " +
                "AND DATE('" + dto.getConsultaFin() + "') <= DATE(agenda.FECHA_CONSULTA_FIN)) OR " +
                "(DATE('" + dto.getConsultaInicio() + "') <= DATE(agenda.FECHA_CONSULTA_INICIO) " +
                "AND DATE('" + dto.getConsultaFin() + "') >= DATE(agenda.FECHA_CONSULTA_FIN))) " +
                "AND agenda.HOSPITAL_ID = " + dto.getHospitalId() + " " +
                "AND (agenda.SERV_ESPECIALIDAD_ID = " + dto.getServEspecialidadId() + " OR agenda.SERV_ESPECIALIDAD_ID IS NULL) " +
                "AND (agenda.TIPO_CONSULTA_ID = " + dto.getTipoConsultaId() + " OR agenda.TIPO_CONSULTA_ID IS NULL)";

        // Same precedence as in consultarAgendas: personal first, then equipo, otherwise no
        // resource filter.
        if (dto.getPersonalId() != null) {
            QRY = QRY + " AND agenda.PERSONAL_ID = " + dto.getPersonalId();
        } else if (dto.getEquipoId() != null) {
            QRY = QRY + " AND agenda.EQUIPO_ID = " + dto.getEquipoId();
        }

        return agendaDAO.consultarAgendasInternas(QRY);

    }

    /**
     * Returns the resource of one agenda: nombre and id of its personal or equipo, with tipo 1 for
     * personal and 0 for equipo. No row matches when the agenda has neither resource, or when its
     * TIPO_CONSULTA_ID is set and differs from consultaId.
     */
    @Override
    public AgendaConsultaDTO consultarRecursos(Integer agendaId, Integer consultaId) {

        // MATERNO is appended here through IF(ISNULL(...)=0, MATERNO, '') rather than IFNULL,
        // which gives the same text as in the queries above. The tipo CASE reuses the same
        // personal-before-equipo precedence as nombre and id.
        String QRY = "SELECT DISTINCT " +
                "CASE WHEN agenda.PERSONAL_ID IS NOT NULL THEN CONCAT(personal.NOMBRE , ' ' , personal.PATERNO , IF(ISNULL(personal.MATERNO)=0, ' ', '') , if(ISNULL(personal.MATERNO)= 0,  personal.MATERNO, '')) " +
                "ELSE CASE WHEN agenda.EQUIPO_ID IS NOT NULL THEN equipo.NOMBRE ELSE null END " +
                "END			" +
                "AS nombre, " +
                "CASE WHEN agenda.PERSONAL_ID IS NOT NULL THEN personal.ADM_PROF_SALUD_GRAL_ID " +
                "ELSE CASE WHEN agenda.EQUIPO_ID IS NOT NULL THEN equipo.EQUIPO_ID ELSE null END " +
                "END			" +
                "AS id, " +
                "CASE WHEN agenda.PERSONAL_ID IS NOT NULL THEN 1 " +
                "ELSE CASE WHEN agenda.EQUIPO_ID IS NOT NULL THEN 0 ELSE null END " +
                "END			" +
                "AS tipo " +
                "FROM adm_agenda agenda " +
                "LEFT JOIN adm_personal personal on agenda.PERSONAL_ID = personal.ADM_PROF_SALUD_GRAL_ID " +
                "LEFT JOIN adm_equipo equipo on agenda.EQUIPO_ID = equipo.EQUIPO_ID " +
                "WHERE agenda.ADM_AGENDA_ID = " + agendaId + " " +
                "AND (agenda.PERSONAL_ID IS NOT NULL OR agenda.EQUIPO_ID IS NOT NULL) " +
                "AND (agenda.TIPO_CONSULTA_ID = " + consultaId + " OR agenda.TIPO_CONSULTA_ID IS NULL)";

        return agendaDAO.consultarRecursos(QRY);

    }

    /**
     * Returns ids of non-deleted slots that already hold a cex_cita_paciente appointment for the
     * patient (linked through pac_evento.ID_PACIENTE) and whose time range overlaps the DTO's
     * start and end. An empty list means the patient has no overlapping booking of this kind.
     */
    @Override
    public List<Integer> consultarCoincidenciaCex(AgendaCupoDTO dto) {

        // Both ends are formatted to the second in the JVM default time zone and compared as
        // literals against the cupo timestamps. New SimpleDateFormat instances are made per call
        // because that class is not thread-safe.
        SimpleDateFormat dfIn = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat dfFn = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String fecha1Srt = dfIn.format(dto.getFechaInicio());
        String fecha2Srt = dfFn.format(dto.getFechaFin());


        // The first two branches use strict comparisons, so back-to-back ranges do not clash. For
        // a request 09:00-09:30 and a slot 09:30-10:00, branch one fails on 09:30 > 09:30,
        // branches two and three fail on their start test, and branch four fails on 09:30 >=
        // 10:00. An identical range matches branch three. Slots with FECHA_ELIMINACION or
        // USUARIO_ELIMINACION set are excluded in the join.
        String QRY = "SELECT DISTINCT cupo.ADM_AGENDA_CUPO_ID AS cupoId " +
                "FROM cex_cita_paciente cexCita " +
                "INNER JOIN pac_evento evento on cexCita.EVENTO_ID = evento.EVENTO_ID " +
                "INNER JOIN adm_agenda_cupo cupo on cexCita.ADM_AGENDA_CUPO_ID = cupo.ADM_AGENDA_CUPO_ID AND cupo.FECHA_ELIMINACION is null and cupo.USUARIO_ELIMINACION is null " +
                "INNER JOIN adm_agenda agenda on cupo.ADM_AGENDA_ID = agenda.ADM_AGENDA_ID " +
                "WHERE evento.ID_PACIENTE = " + dto.getPacienteId() + " " +
                "AND ((('" + fecha1Srt + "') < (cupo.FECHA_INICIO) AND ('" + fecha2Srt + "') < (cupo.FECHA_FIN) AND ('" + fecha2Srt + "') > (cupo.FECHA_INICIO)) " +
                "OR (('" + fecha1Srt + "') > (cupo.FECHA_INICIO) AND ('" + fecha2Srt + "') > (cupo.FECHA_FIN) AND ('" + fecha1Srt + "') < (cupo.FECHA_FIN)) " +
                "OR (('" + fecha1Srt + "') >= (cupo.FECHA_INICIO) AND ('" + fecha2Srt + "') <= (cupo.FECHA_FIN)) " +
                "OR (('" + fecha1Srt + "') <= (cupo.FECHA_INICIO) AND ('" + fecha2Srt + "') >= (cupo.FECHA_FIN)))";

        return agendaDAO.consultarCoincidenciaCex(QRY);

    }

    /**
     * Same overlap test and deletion filter as consultarCoincidenciaCex, but it looks for the
     * patient's bookings in core_cita_equipo instead of cex_cita_paciente.
     */
    @Override
    public List<Integer> consultarCoincidenciaEquipo(AgendaCupoDTO dto) {

        SimpleDateFormat dfIn = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat dfFn = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String fecha1Srt = dfIn.format(dto.getFechaInicio());
        String fecha2Srt = dfFn.format(dto.getFechaFin());

        String QRY = "SELECT DISTINCT cupo.ADM_AGENDA_CUPO_ID AS cupoId " +
                "FROM core_cita_equipo cexCitaEquipo " +
                "INNER JOIN pac_evento evento on cexCitaEquipo.EVENTO_ID = evento.EVENTO_ID " +
                "INNER JOIN adm_agenda_cupo cupo on cexCitaEquipo.ADM_AGENDA_CUPO_ID = cupo.ADM_AGENDA_CUPO_ID AND cupo.FECHA_ELIMINACION is null and cupo.USUARIO_ELIMINACION is null " +
                "INNER JOIN adm_agenda agenda on cupo.ADM_AGENDA_ID = agenda.ADM_AGENDA_ID " +
                "WHERE evento.ID_PACIENTE = " + dto.getPacienteId() + " " +
                "AND ((('" + fecha1Srt + "') < (cupo.FECHA_INICIO) AND ('" + fecha2Srt + "') < (cupo.FECHA_FIN) AND ('" + fecha2Srt + "') > (cupo.FECHA_INICIO)) " +
                "OR (('" + fecha1Srt + "') > (cupo.FECHA_INICIO) AND ('" + fecha2Srt + "') > (cupo.FECHA_FIN) AND ('" + fecha1Srt + "') < (cupo.FECHA_FIN)) " +
                "OR (('" + fecha1Srt + "') >= (cupo.FECHA_INICIO) AND ('" + fecha2Srt + "') <= (cupo.FECHA_FIN)) " +
                "OR (('" + fecha1Srt + "') <= (cupo.FECHA_INICIO) AND ('" + fecha2Srt + "') >= (cupo.FECHA_FIN)))";

        return agendaDAO.consultarCoincidenciaEquipo(QRY);

    }

    /**
     * Lists the spaces of one agenda with consultorio name and key, sala id and unidad de
     * tratamiento id, ordered by space id. The LEFT JOINs keep a space even when its consultorio,
     * sala or unit is missing, and those columns then come back null.
     */
    @Override
    public List<AgendaEspacioDTO> listarEspaciosAgenda(Integer agendaId) {

        String QRY = "SELECT DISTINCT espacio.ADM_AGENDA_ESPACIO_ID" +
                "	AS espacioId, espacio.ADM_AGENDA_ID			" +
                "	AS agendaId, espacio.CONSULTORIO_ID			" +
                "	AS consultorioId, cons.NOMBRE					" +
                "	AS nombre, cons.CVE						" +
                "	AS clave, sala.SALA_ID					" +
                "	AS salaId, uTrat.UNIDAD_TRATAMIENTO_ID	" +
                "	AS uTratId, espacio.FECHA_REGISTRO			" +
                "	AS fechaRegistro, espacio.USUARIO_REGISTRO		" +
                "	AS usuarioRegistro 					" +
                "FROM adm_agenda_espacio espacio " +
                "LEFT JOIN adm_consultorio cons on espacio.CONSULTORIO_ID = cons.CONSULTORIO_ID " +
                "LEFT JOIN adm_sala sala on cons.SALA_ID = sala.SALA_ID " +
                "LEFT JOIN adm_unidad_tratamiento uTrat on sala.UNIDAD_TRATAMIENTO_ID = uTrat.UNIDAD_TRATAMIENTO_ID " +
                "WHERE espacio.ADM_AGENDA_ID = " + agendaId + " " +
                "ORDER BY espacio.ADM_AGENDA_ESPACIO_ID ASC ";

        return agendaDAO.listarEspaciosAgenda(QRY);

    }

    /**
     * Returns ids of non-deleted slots flagged CUPO_EXTRA in the DTO's agenda on the calendar day
     * of getFechaInicio(). Only the day is compared, so a slot at any hour of that day counts. The
     * date is formatted in the JVM default time zone.
     */
    @Override
    public List<Integer> cuposExtra(AgendaCupoDTO dto) {

        String QRY = "SELECT DISTINCT cupo.ADM_AGENDA_CUPO_ID AS cupoId " +
                "FROM adm_agenda_cupo cupo " +
                "INNER JOIN adm_agenda agenda on cupo.ADM_AGENDA_ID = agenda.ADM_AGENDA_ID " +
                "WHERE cupo.ADM_AGENDA_ID = " + dto.getAgendaId() + " " +
                "AND cupo.CUPO_EXTRA = TRUE AND cupo.FECHA_ELIMINACION is null and cupo.USUARIO_ELIMINACION is null " +
                "AND (Date('" + new SimpleDateFormat("yyyy-MM-dd").format(dto.getFechaInicio()) + "')) = (Date(cupo.FECHA_INICIO))";

        return agendaDAO.cuposExtra(QRY);

    }

    /**
     * Runs the same query as cuposExtra, but takes the agenda id and day directly instead of
     * reading them from an AgendaCupoDTO.
     */
    @Override
    public List<Integer> numeroCuposExtra(Integer agendaId, Date fecha) {
        SimpleDateFormat dfIn = new SimpleDateFormat("yyyy-MM-dd");
        String fecha1Srt = dfIn.format(fecha);

        String QRY = "SELECT DISTINCT cupo.ADM_AGENDA_CUPO_ID AS cupoId " +
                "FROM adm_agenda_cupo cupo " +
                "INNER JOIN adm_agenda agenda on cupo.ADM_AGENDA_ID = agenda.ADM_AGENDA_ID " +
                "WHERE cupo.ADM_AGENDA_ID = " + agendaId + " AND cupo.CUPO_EXTRA = TRUE AND cupo.FECHA_ELIMINACION is null and cupo.USUARIO_ELIMINACION is null " +
                "AND (Date('" + fecha1Srt + "')) = (Date(cupo.FECHA_INICIO))";

        return agendaDAO.numeroCuposExtra(QRY);

    }

    /**
     * Finds slots of the agenda whose start and end equal the DTO's times to the second. A slot
     * 09:00:00-09:30:00 is found only if both DTO values format to exactly those times, and a
     * one-second difference returns an empty list.
     */
    @Override
    public List<Integer> consultarCupos(Integer agendaId, AgendaCupoDTO dto) {

        SimpleDateFormat dfIn = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat dfFn = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String fecha1Srt = dfIn.format(dto.getFechaInicio());
        String fecha2Srt = dfFn.format(dto.getFechaFin());

        String QRY = "SELECT DISTINCT cupo.ADM_AGENDA_CUPO_ID AS cupoId " +
                "FROM adm_agenda_cupo cupo " +
                "LEFT JOIN adm_agenda agenda on cupo.ADM_AGENDA_ID = agenda.ADM_AGENDA_ID " +
                "LEFT JOIN adm_personal personal on agenda.PERSONAL_ID = personal.ADM_PROF_SALUD_GRAL_ID " +
                "LEFT JOIN adm_equipo equipo on agenda.EQUIPO_ID = equipo.EQUIPO_ID " +
                "WHERE cupo.ADM_AGENDA_ID = " + agendaId + " " +
                "AND cupo.FECHA_INICIO = '" + fecha1Srt + "' " +
                "AND cupo.FECHA_FIN = '" + fecha2Srt + "' AND cupo.FECHA_ELIMINACION is null and cupo.USUARIO_ELIMINACION is null";

        return agendaDAO.consultarCupos(QRY);

    }

    /**
     * Returns id, start and end of the regular (CUPO_EXTRA = FALSE), non-deleted slots of the
     * DTO's agenda on the day of getFechaInicio(), so the caller gets each slot's times and not
     * just its id.
     */
    @Override
    public List<AgendaCupoDTO> cuposFlexible(AgendaCupoDTO dto) {

        String QRY = "SELECT DISTINCT cupo.ADM_AGENDA_CUPO_ID AS cupoId, cupo.FECHA_INICIO AS fechaInicio, cupo.FECHA_FIN AS fechaFin " +
                "FROM adm_agenda_cupo cupo " +
                "INNER JOIN adm_agenda agenda on cupo.ADM_AGENDA_ID = agenda.ADM_AGENDA_ID " +
                "WHERE cupo.ADM_AGENDA_ID = " + dto.getAgendaId() + " " +
                "AND cupo.CUPO_EXTRA = FALSE AND cupo.FECHA_ELIMINACION is null and cupo.USUARIO_ELIMINACION is null " +
                "AND (DATE('" + new SimpleDateFormat("yyyy-MM-dd").format(dto.getFechaInicio()) + "') = DATE(cupo.FECHA_INICIO))";

        // A null consId leaves slots of every consultorio in the result. Otherwise only slots with
        // that CONSULTORIO_ID are kept.
        if (dto.getConsId() != null) {
            QRY = QRY + " AND cupo.CONSULTORIO_ID = " + dto.getConsId();
        }

        return agendaDAO.cuposFlexible(QRY);

    }

    /**
     * The query for this call is defined in the mapper, and only the hospital id is passed.
     */
    @Override
    public List<AgendaDTO> obtenerListaAgendasXHospitalDAO(Integer hospitalId) {
        return agendaDAO.obtenerListaAgendasXHospitalDAO(hospitalId);
    }

    /**
     * Returns agendas whose consultation range overlaps fecha1..fecha2 by day, using the same
     * four-branch test as consultarAgendas, with display fields from the hospital, specialty and
     * consultation-type catalogs. tipoConsulta chooses which column id is matched against.
     */
    @Override
    public List<AgendaDTO> listarAgendasTipoConsulta(Integer tipoConsulta, Integer id, Date fecha1, Date fecha2) {

        // Only the day part is kept, so times of day in fecha1 and fecha2 have no effect on the
        // result.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        String fecha1Srt = df.format(fecha1);
        String fecha2Srt = df.format(fecha2);

        // The join to adm_agenda_espacio can produce one row per space, but no espacio column is
        // selected, so DISTINCT folds them back into one row per agenda. That join is still needed
        // for case 1, which filters on espacio.CONSULTORIO_ID. tClave is true when
        // CLAVE_CUPO_EXTRA is set, without returning the key itself.
        String QRY = "SELECT DISTINCT agenda.ADM_AGENDA_ID         " +
                "    	AS agendaId, hospital.NOMBRE              " +
                "  	AS hospital, agenda.NOMBRE             	  " +
                " 	AS nombre, servEspecialidad.NOMBRE      " +
                " 	AS servicioEspecialidad, agenda.FECHA_CONSULTA_INICIO " +
                " 	AS consultaInicio, agenda.FECHA_CONSULTA_FIN    " +
                "  	AS consultaFin, agenda.DESCANSO_INICIO       " +
                "  	AS descansoInicio, agenda.DESCANSO_FIN          " +
                "  	AS descansoFin, agenda.DURACION              " +
                "  	AS duracion, agenda.NUM_PACIENTES         " +
                "  	AS nPaciente, agenda.DIAS                  " +
                "  	AS dias, tipoConsulta.NOMBRE          	" +
                "  	AS tipoConsulta, agenda.EXTENSIBLE            " +
                "  	AS extensible, agenda.DIAS_FESTIVOS         " +
                "  	AS diasFestivos, agenda.FACTURABLE            " +
                "  	AS facturable, agenda.LIMITE_CUPO_EXTRA     " +
                "  	AS limiteCupoExtra, " +
                "CASE WHEN agenda.CLAVE_CUPO_EXTRA IS NULL THEN false ELSE true END " +
                "                         " +
                " 	AS tClave " +
                "FROM adm_agenda agenda " +
                "LEFT JOIN adm_hospital hospital on agenda.HOSPITAL_ID = hospital.HOSPITAL_ID " +
                "LEFT JOIN adm_cat_serv_especialidad servEspecialidad on agenda.SERV_ESPECIALIDAD_ID = servEspecialidad.SERV_ESPECIALIDAD_ID " +
                "LEFT JOIN adm_cat_tipo_consulta tipoConsulta on agenda.TIPO_CONSULTA_ID = tipoConsulta.TIPO_CONSULTA_ID " +
                "LEFT JOIN nom_cat_peticion_expediente peticionExpediente on agenda.PETICION_EXPEDIENTE_ID = peticionExpediente.PETICION_EXPEDIENTE_ID " +
                "LEFT JOIN adm_agenda_espacio espacio on agenda.ADM_AGENDA_ID = espacio.ADM_AGENDA_ID " +
                "WHERE ((DATE('" + fecha1Srt + "') <= DATE(agenda.FECHA_CONSULTA_INICIO) " +
                "AND DATE('" + fecha2Srt + "') <= DATE(agenda.FECHA_CONSULTA_FIN) " +
                "AND DATE('" + fecha2Srt + "') >= DATE(agenda.FECHA_CONSULTA_INICIO)) OR " +
                "(DATE('" + fecha1Srt + "') >= DATE(agenda.FECHA_CONSULTA_INICIO) " +
                "AND DATE('" + fecha2Srt + "') >= DATE(agenda.FECHA_CONSULTA_FIN) " +
                "AND DATE('" + fecha1Srt + "') <= DATE(agenda.FECHA_CONSULTA_FIN)) OR " +
                "(DATE('" + fecha1Srt + "') >= DATE(agenda.FECHA_CONSULTA_INICIO) " +
                "AND DATE('" + fecha2Srt + "') <= DATE(agenda.FECHA_CONSULTA_FIN)) OR " +
                "(DATE('" + fecha1Srt + "') <= DATE(agenda.FECHA_CONSULTA_INICIO) " +
                "AND DATE('" + fecha2Srt + "') >= DATE(agenda.FECHA_CONSULTA_FIN)))";


        // Switching on the Integer unboxes it, so a null tipoConsulta throws NullPointerException.
        // The cases match 1 to a consultorio through the agenda's spaces, 2 to personal, 3 to a
        // specialty agenda with no personal and no equipo, and 4 to equipo. Any other value throws
        // before a query runs.
        switch (tipoConsulta) {
            case 1:
                QRY = QRY + " AND espacio.CONSULTORIO_ID = " + id;
                break;
            case 2:
                QRY = QRY + " AND agenda.PERSONAL_ID = " + id;
                break;
            case 3:
                QRY = QRY + " AND agenda.SERV_ESPECIALIDAD_ID = " + id + " AND agenda.PERSONAL_ID IS NULL AND agenda.EQUIPO_ID IS NULL";
                break;
            case 4:
                QRY = QRY + " AND agenda.EQUIPO_ID = " + id;
                break;
            default:
                throw new RuntimeException("Tipo de consulta desconocida");
        }

        return agendaDAO.listarAgendasTipoConsulta(QRY);

    }

    /**
     * Returns the mapper's raw Map for the agenda, and the keys depend on the mapper's query.
     */
    @Override
    public Map obtenerCruce(Integer agendaId) {
        return agendaDAO.obtenerCruce(agendaId);
    }

    /**
     * Returns slot ids of one agenda, chosen by agendaBitacoraId. The ids are typed BigInteger, so
     * the mapper must yield that type for the id column.
     */
    @Override
    public List<BigInteger> cuposAgendaBitacora(Integer agendaId, Integer agendaBitacoraId) {

        String QRY = "SELECT cupo.ADM_AGENDA_CUPO_ID AS id " +
                "FROM adm_agenda_cupo cupo " +
                "LEFT JOIN adm_agenda_bitacora agendaBit on cupo.ADM_AGENDA_BITACORA_ID = agendaBit.ADM_AGENDA_BITACORA_ID " +
                "WHERE cupo.ADM_AGENDA_ID = " + agendaId;

        // null selects slots not tied to any bitacora entry. 0 selects slots whose end is still
        // later than the database's CURRENT_TIMESTAMP, whatever their bitacora. Any other value
        // selects slots of that bitacora entry. A new meaning added here must not reuse 0 or null.
        if (agendaBitacoraId == null) {
            QRY = QRY + " AND cupo.ADM_AGENDA_BITACORA_ID IS NULL";
        } else if (agendaBitacoraId == 0) {
            QRY = QRY + " AND cupo.FECHA_FIN > CURRENT_TIMESTAMP";
        } else {
            QRY = QRY + " AND cupo.ADM_AGENDA_BITACORA_ID = " + agendaBitacoraId;
        }

        return agendaDAO.cuposAgendaBitacora(QRY);

    }

	/**
	 * Lists every agenda of a specialty that has neither personal nor equipo, the same rule as
	 * case 3 of listarAgendasTipoConsulta, with no date filter. Unlike that method it also returns
	 * hospitalId, tipoAgenda, tipoConsultaId, peticionExpedienteId, servEspecialidadId and
	 * requiereConfirmacion.
	 */
	@Override
	public List<AgendaDTO> listarAgendaServicio(Integer servicioId) {
		String QRY = "SELECT DISTINCT "+
				"agenda.ADM_AGENDA_ID         	AS agendaId, "+
				"hospital.NOMBRE              	AS hospital, "+
				"hospital.HOSPITAL_ID         	AS hospitalId, "+
				"agenda.TIPO_AGENDA		      	AS tipoAgenda, "+
				"agenda.TIPO_CONSULTA_ID      	AS tipoConsultaId, "+
				"agenda.PETICION_EXPEDIENTE_ID	AS peticionExpedienteId, "+
				"agenda.NOMBRE             	  	AS nombre, "+
				"servEspecialidad.NOMBRE      	AS servicioEspecialidad, "+
				"servEspecialidad.SERV_ESPECIALIDAD_ID AS servEspecialidadId, "+
				"agenda.FECHA_CONSULTA_INICIO 	AS consultaInicio, "+
				"agenda.FECHA_CONSULTA_FIN    	AS consultaFin, "+
				"agenda.DESCANSO_INICIO       	AS descansoInicio, "+
				"agenda.DESCANSO_FIN          	AS descansoFin, "+
				"agenda.DURACION              	AS duracion, "+
				"agenda.NUM_PACIENTES         	AS nPaciente, "+
				"agenda.DIAS                  	AS dias, "+
				"tipoConsulta.NOMBRE          	AS tipoConsulta, "+
				"agenda.REQUIERE_CONFIRMAR     	AS requiereConfirmacion, "+
				"agenda.EXTENSIBLE            	AS extensible, "+
				"agenda.DIAS_FESTIVOS         	AS diasFestivos, "+
				"agenda.FACTURABLE            	AS facturable, "+
				"agenda.LIMITE_CUPO_EXTRA     	AS limiteCupoExtra, "+
				"CASE WHEN agenda.CLAVE_CUPO_EXTRA IS NULL THEN false ELSE true END "+
				"					 AS tClave "+
				"FROM adm_agenda agenda "+
				"LEFT JOIN adm_hospital hospital on agenda.HOSPITAL_ID = hospital.HOSPITAL_ID "+
				"LEFT JOIN adm_cat_serv_especialidad servEspecialidad on agenda.SERV_ESPECIALIDAD_ID = servEspecialidad.SERV_ESPECIALIDAD_ID "+
				"LEFT JOIN adm_cat_tipo_consulta tipoConsulta on agenda.TIPO_CONSULTA_ID = tipoConsulta.TIPO_CONSULTA_ID "+
				"LEFT JOIN nom_cat_peticion_expediente peticionExpediente on agenda.PETICION_EXPEDIENTE_ID = peticionExpediente.PETICION_EXPEDIENTE_ID "+
				"WHERE agenda.SERV_ESPECIALIDAD_ID = "+servicioId+" "+
				"AND agenda.PERSONAL_ID IS NULL AND agenda.EQUIPO_ID IS NULL";
		return agendaDAO.listarAgendaServicio(QRY);
	}

	/**
	 * Lists every agenda assigned to one PERSONAL_ID regardless of date range, with the same
	 * fields as listarAgendaServicio.
	 */
	@Override
	public List<AgendaDTO> listarAgendaPersonal(Integer personalId) {
		String QRY = "SELECT DISTINCT "+
				"agenda.ADM_AGENDA_ID         AS agendaId, "+
				"hospital.NOMBRE              AS hospital, "+
				"hospital.HOSPITAL_ID         	AS hospitalId, "+
				"agenda.TIPO_AGENDA		      	AS tipoAgenda, "+
				"agenda.TIPO_CONSULTA_ID      	AS tipoConsultaId, "+
				"agenda.PETICION_EXPEDIENTE_ID	AS peticionExpedienteId, "+
				"agenda.NOMBRE             	  AS nombre, "+
				"servEspecialidad.NOMBRE      AS servicioEspecialidad, "+
				"servEspecialidad.SERV_ESPECIALIDAD_ID AS servEspecialidadId, "+
				"agenda.REQUIERE_CONFIRMAR     	AS requiereConfirmacion, "+
				"agenda.FECHA_CONSULTA_INICIO AS consultaInicio, "+
				"agenda.FECHA_CONSULTA_FIN    AS consultaFin, "+
				"agenda.DESCANSO_INICIO       AS descansoInicio, "+
				"agenda.DESCANSO_FIN          AS descansoFin, "+
				"agenda.DURACION              AS duracion, "+
				"agenda.NUM_PACIENTES         AS nPaciente, "+
				"agenda.DIAS                  AS dias, "+
				"tipoConsulta.NOMBRE          AS tipoConsulta, "+
				"agenda.EXTENSIBLE            AS extensible, "+
				"agenda.DIAS_FESTIVOS         AS diasFestivos, "+
				"agenda.FACTURABLE            AS facturable, "+
				"agenda.LIMITE_CUPO_EXTRA     AS limiteCupoExtra, "+
				"CASE WHEN agenda.CLAVE_CUPO_EXTRA IS NULL THEN false ELSE true END "+
				"					 AS tClave "+
				"FROM adm_agenda agenda "+
				"LEFT JOIN adm_hospital hospital on agenda.HOSPITAL_ID = hospital.HOSPITAL_ID "+
				"LEFT JOIN adm_cat_serv_especialidad servEspecialidad on agenda.SERV_ESPECIALIDAD_ID = servEspecialidad.SERV_ESPECIALIDAD_ID "+
				"LEFT JOIN adm_cat_tipo_consulta tipoConsulta on agenda.TIPO_CONSULTA_ID = tipoConsulta.TIPO_CONSULTA_ID "+
				"LEFT JOIN nom_cat_peticion_expediente peticionExpediente on agenda.PETICION_EXPEDIENTE_ID = peticionExpediente.PETICION_EXPEDIENTE_ID "+
				"WHERE agenda.PERSONAL_ID = "+personalId;
		return agendaDAO.listarAgendaPersonal(QRY);
	}

	/**
	 * Lists every agenda assigned to one EQUIPO_ID regardless of date range, with the same fields
	 * as listarAgendaPersonal.
	 */
	@Override
	public List<AgendaDTO> listarAgendaEquipo(Integer equipoId) {
		String QRY = "SELECT DISTINCT "+
				"agenda.ADM_AGENDA_ID         AS agendaId, "+
				"hospital.NOMBRE              AS hospital, "+
				"hospital.HOSPITAL_ID         	AS hospitalId, "+
				"agenda.TIPO_AGENDA		      	AS tipoAgenda, "+
				"agenda.TIPO_CONSULTA_ID      	AS tipoConsultaId, "+
				"agenda.PETICION_EXPEDIENTE_ID	AS peticionExpedienteId, "+
				"agenda.NOMBRE             	  AS nombre, "+
				"servEspecialidad.NOMBRE      AS servicioEspecialidad, "+
				"servEspecialidad.SERV_ESPECIALIDAD_ID AS servEspecialidadId, "+
				"agenda.REQUIERE_CONFIRMAR     	AS requiereConfirmacion, "+
				"agenda.FECHA_CONSULTA_INICIO AS consultaInicio, "+
				"agenda.FECHA_CONSULTA_FIN    AS consultaFin, "+
				"agenda.DESCANSO_INICIO       AS descansoInicio, "+
				"agenda.DESCANSO_FIN          AS descansoFin, "+
				"agenda.DURACION              AS duracion, "+
				"agenda.NUM_PACIENTES         AS nPaciente, "+
				"agenda.DIAS                  AS dias, "+
				"tipoConsulta.NOMBRE          AS tipoConsulta, "+
				"agenda.EXTENSIBLE            AS extensible, "+
				"agenda.DIAS_FESTIVOS         AS diasFestivos, "+
				"agenda.FACTURABLE            AS facturable, "+
				"agenda.LIMITE_CUPO_EXTRA     AS limiteCupoExtra, "+
				"CASE WHEN agenda.CLAVE_CUPO_EXTRA IS NULL THEN false ELSE true END "+
				"					 AS tClave "+
				"FROM adm_agenda agenda "+
				"LEFT JOIN adm_hospital hospital on agenda.HOSPITAL_ID = hospital.HOSPITAL_ID "+
				"LEFT JOIN adm_cat_serv_especialidad servEspecialidad on agenda.SERV_ESPECIALIDAD_ID = servEspecialidad.SERV_ESPECIALIDAD_ID "+
				"LEFT JOIN adm_cat_tipo_consulta tipoConsulta on agenda.TIPO_CONSULTA_ID = tipoConsulta.TIPO_CONSULTA_ID "+
				"LEFT JOIN nom_cat_peticion_expediente peticionExpediente on agenda.PETICION_EXPEDIENTE_ID = peticionExpediente.PETICION_EXPEDIENTE_ID "+
				"WHERE agenda.EQUIPO_ID = "+equipoId;
		return agendaDAO.listarAgendaEquipo(QRY);
	}

	/**
	 * Reads adm_agenda_bitacora rather than adm_agenda, so one agenda id can yield several rows,
	 * each carrying its own agendaBitacoraId. That id is the key for listarEspaciosAgendaBitacora
	 * and cuposAgendaBitacora. No hospitalId, tipoAgenda or tipoConsultaId is selected here.
	 */
	@Override
	public List<AgendaDTO> listarBitacoraAgenda(Integer agendaId) {
		String QRY = "SELECT DISTINCT "+
				"agenda.ADM_AGENDA_BITACORA_ID	AS agendaBitacoraId, "+
				"agenda.ADM_AGENDA_ID         	AS agendaId, "+
				"hospital.NOMBRE              	AS hospital, "+
				"agenda.NOMBRE             	  	AS nombre, "+
				"servEspecialidad.NOMBRE      	AS servicioEspecialidad, "+
				"servEspecialidad.SERV_ESPECIALIDAD_ID AS servEspecialidadId, "+
				"agenda.REQUIERE_CONFIRMAR     	AS requiereConfirmacion, "+
				"agenda.FECHA_CONSULTA_INICIO 	AS consultaInicio, "+
				"agenda.FECHA_CONSULTA_FIN    	AS consultaFin, "+
				"agenda.DESCANSO_INICIO       	AS descansoInicio, "+
				"agenda.DESCANSO_FIN          	AS descansoFin, "+
				"agenda.DURACION              	AS duracion, "+
				"agenda.NUM_PACIENTES         	AS nPaciente, "+
				"agenda.DIAS                  	AS dias, "+
				"tipoConsulta.NOMBRE          	AS tipoConsulta, "+
				"agenda.EXTENSIBLE            	AS extensible, "+
				"agenda.DIAS_FESTIVOS         	AS diasFestivos, "+
				"agenda.FACTURABLE            	AS facturable, "+
				"agenda.LIMITE_CUPO_EXTRA     	AS limiteCupoExtra, "+
				"CASE WHEN agenda.CLAVE_CUPO_EXTRA IS NULL THEN false ELSE true END "+
				"					 	AS tClave "+
				"FROM adm_agenda_bitacora agenda "+
				"LEFT JOIN adm_hospital hospital on agenda.HOSPITAL_ID = hospital.HOSPITAL_ID "+
				"LEFT JOIN adm_cat_serv_especialidad servEspecialidad on agenda.SERV_ESPECIALIDAD_ID = servEspecialidad.SERV_ESPECIALIDAD_ID "+
				"LEFT JOIN adm_cat_tipo_consulta tipoConsulta on agenda.TIPO_CONSULTA_ID = tipoConsulta.TIPO_CONSULTA_ID "+
				"LEFT JOIN nom_cat_peticion_expediente peticionExpediente on agenda.PETICION_EXPEDIENTE_ID = peticionExpediente.PETICION_EXPEDIENTE_ID "+
				"WHERE agenda.ADM_AGENDA_ID = "+agendaId;
		return agendaDAO.listarBitacoraAgenda(QRY);
	}

	/**
	 * Lists the spaces recorded for one bitacora entry. Only the consultorio is joined, so no sala
	 * or unit ids are returned, unlike listarEspaciosAgenda.
	 */
	@Override
	public List<AgendaEspacioDTO> listarEspaciosAgendaBitacora(Integer agendaBitacoraId) {
		String QRY = "SELECT DISTINCT "+
				"espacio.ADM_AGENDA_ESPACIO_BITACORA_ID	AS espacioId, "+
				"espacio.ADM_AGENDA_BITACORA_ID			AS agendaBitacoraId, "+
				"espacio.CONSULTORIO_ID					AS consultorioId, "+
				"cons.NOMBRE							AS nombre, "+
				"cons.CVE								AS clave, "+
				"espacio.FECHA_REGISTRO					AS fechaRegistro, "+
				"espacio.USUARIO_REGISTRO				AS usuarioRegistro "+
				"FROM adm_agenda_espacio_bitacora espacio "+
				"LEFT JOIN adm_consultorio cons on espacio.CONSULTORIO_ID = cons.CONSULTORIO_ID "+
				"WHERE espacio.ADM_AGENDA_BITACORA_ID = "+agendaBitacoraId;
		return agendaDAO.listarEspaciosAgendaBitacora(QRY);
	}

	/**
	 * Passes the agenda id to the mapper, whose own query supplies the consultorio ids.
	 */
	@Override
	public List<Integer> obtenerListaConsultoriosId(Integer agendaId) {
		return agendaDAO.obtenerListaConsultoriosId(agendaId);
	}
}
