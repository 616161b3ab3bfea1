package com.talvemex.his.mdb.Core.dao.impl;

import com.talvemex.his.mdb.Core.dao.VisorLocalEceDAO;
import com.talvemex.his.mdb.dao.mybatis.Core.VisorLocalEceDAOMyBatis;
import com.talvemex.his.mdb.dto.PacEventoDTO;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

/**
 * Registered under the bean name "visorLocalEceDAO", so anything looked up or injected by that
 * name receives this implementation.
 */
@Repository("visorLocalEceDAO")
public class VisorLocalEceDAOImpl implements VisorLocalEceDAO {
    /**
     * Field-injected by Spring; every query built below is run through this MyBatis DAO, which
     * receives finished SQL text.
     */
    @Autowired
    VisorLocalEceDAOMyBatis visorLocalEceDAOMyBatis;

    /**
     * Builds the medical and administrative discharge queries for one event or, when no
     * event is given, for every event of the episode, and runs them through the MyBatis DAO.
     */
    @Override
    public List registrosMedicos_altas(int episodioId, Integer eventoId, int vigencia, Date fechaInicio, Date fechaFin) {
        // Kept local to the call because SimpleDateFormat instances are not thread-safe and this
        // repository is a shared singleton. The pattern gives a four-digit year, then two-digit
        // month and day, separated by slashes, and the queries wrap these in SQL DATE().
        SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd");
        // Start empty so each query can be built up by appending. In the single-event path only
        // QRY_AM and QRY_AA get SQL; the "2" variants are filled only for a whole episode.
        String QRY_AM = "", QRY_AM2 = "", QRY_AA = "", QRY_AA2 = "";
        List<Map> salida = new ArrayList();
        // A null eventoId means "every event of the episode". episodioId is read only in the else
        // branch, and eventoId only here.
        if (eventoId != null) {
            // Precondition: eventoId names an existing event. Its type picks the discharge tables:
            // 3 for the urg_ tables, 6 for the hsp_ tables.
            PacEventoDTO evento = visorLocalEceDAOMyBatis.obtenerPacEvento(eventoId);
            switch (evento.getTipoEventoId()) {
                case 3:
                    // Medical discharges carry ALTA_ADMIN = 0 and no location or transfer columns.
                    // DATE() on both sides compares whole calendar days, so BETWEEN includes every
                    // record registered on the start day and on the end day.
                    QRY_AM = "SELECT " +
                            "	reg.ALTA_MEDICA_ID AS ALTA_ID, " +
                            "	'Alta Médica' AS TIPO, " +
                            "	0 AS ALTA_ADMIN, " +
                            "	reg.FECHA_REGISTRO, " +
                            "	reg.FECHA_ALTA_MEDICA AS FECHA_ALTA, " +
                            "	reg.USUARIO_REGISTRO, " +
                            "	reg.ESTATUS, " +
                            "	reg.FECHA_ANULACION, " +
                            "	reg.USUARIO_ANULACION " +
                            "FROM urg_alta_medica reg " +
                            "WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE('" + df.format(fechaInicio) + "') AND DATE('" + df.format(fechaFin) + " ') ";



                    // Each location column is a correlated subquery that takes the event's most
                    // recent bitacora_ubicacion_evento row (ORDER BY FECHA_REGISTRO DESC LIMIT 1).
                    // The LEFT JOIN chain yields NULL when the event has no log row or a link
                    // along the chain is missing. The constants TIPO_EVENTO = 3 and ALTA_ADMIN = 1
                    // let callers tell these rows from medical ones. For the transfer columns, an
                    // external transfer found through a referral wins over the plain ambulance
                    // transfer, and it always reports TRASLADO_ESTATUS 1. TRASLADO_TIPO is 'Sin
                    // traslado' only when both are absent. Only referrals with no annulment user
                    // and no annulment date are joined.
                    QRY_AA = "SELECT " +
                            "	reg.ALTA_ADMINISTRATIVA_ID AS ALTA_ID, " +
                            "  (SELECT consultorio.NUMERO " +
                            "   FROM bitacora_ubicacion_evento bit" +
                            "	LEFT JOIN adm_ear_urg consultorio on bit.EAR_URG_ID = consultorio.EAR_URG_ID" +
                            "   WHERE bit.EVENTO_ID = reg.EVENTO_ID " +
                            "   ORDER BY bit.FECHA_REGISTRO DESC " +
                            "   LIMIT 1)" +
                            "                                                                                              " +
                            "AS CONSULTORIO, " +
                            "  (SELECT sala.NOMBRE " +
                            "   FROM bitacora_ubicacion_evento bit" +
                            "	LEFT JOIN adm_ear_urg consultorio on bit.EAR_URG_ID = consultorio.EAR_URG_ID" +
                            "	LEFT JOIN adm_sala sala ON consultorio.SALA_ID = sala.SALA_ID" +
                            "   WHERE bit.EVENTO_ID = reg.EVENTO_ID " +
                            "   ORDER BY bit.FECHA_REGISTRO DESC " +
                            "   LIMIT 1)" +
                            "                                                                                              " +
                            "AS SALA, " +
                            "  (SELECT a.NOMBRE " +
                            "   FROM bitacora_ubicacion_evento bit" +
                            "	LEFT JOIN adm_ear_urg consultorio on bit.EAR_URG_ID = consultorio.EAR_URG_ID" +
                            "	LEFT JOIN adm_sala sala ON consultorio.SALA_ID = sala.SALA_ID" +
                            "	LEFT JOIN adm_unidad_tratamiento a on sala.UNIDAD_TRATAMIENTO_ID = a.UNIDAD_TRATAMIENTO_ID  " +
                            "   WHERE bit.EVENTO_ID = reg.EVENTO_ID " +
                            "   ORDER BY bit.FECHA_REGISTRO DESC " +
                            "   LIMIT 1)" +
                            "                                                                                              " +
                            "AS UNIDAD_TRATAMIENTO, " +
                            "  (SELECT uniM.NOMBRE " +
                            "   FROM bitacora_ubicacion_evento bit" +
                            "	LEFT JOIN adm_ear_urg consultorio on bit.EAR_URG_ID = consultorio.EAR_URG_ID" +
                            "	LEFT JOIN adm_sala sala ON consultorio.SALA_ID = sala.SALA_ID" +
                            "	LEFT JOIN adm_unidad_tratamiento a on sala.UNIDAD_TRATAMIENTO_ID = a.UNIDAD_TRATAMIENTO_ID " +
                            " 	LEFT JOIN adm_unidad_medica uniM on a.UNIDAD_MEDICA_ID = uniM.UNIDAD_MEDICA_ID" +
                            "   WHERE bit.EVENTO_ID = reg.EVENTO_ID " +
                            "   ORDER BY bit.FECHA_REGISTRO DESC " +
                            "   LIMIT 1)" +
                            "                                                                                              " +
                            "AS UNIDAD_MEDICA, " +
                            "" +
                            "	reg.EVENTO_ID AS EVENTO_ID, " +
                            "	'Alta Administrativa' AS TIPO, " +
                            "	3 AS TIPO_EVENTO, " +
                            "	1 AS ALTA_ADMIN, " +
                            "	reg.FECHA_REGISTRO, " +
                            "	reg.FECHA_ALTA_ADMINISTRATIVA AS FECHA_ALTA, " +
                            "	reg.USUARIO_REGISTRO, " +
                            "	reg.ESTATUS, " +
                            "	reg.FECHA_ANULACION, " +
                            "	reg.USUARIO_ANULACION, " +
                            "	CASE WHEN amb2.TRASLADO_AMBULANCIA_EXT_ID IS NULL THEN amb.OBSERVACIONES ELSE amb2.OBSERVACIONES END AS TRASLADO_OBSERVACIONES, " +
                            "	CASE WHEN amb2.TRASLADO_AMBULANCIA_EXT_ID IS NULL THEN amb.ESTATUS ELSE 1 END AS TRASLADO_ESTATUS, " +
                            "	CASE WHEN amb2.TRASLADO_AMBULANCIA_EXT_ID IS NULL THEN amb.AMBULANCIA_ALTA_ID ELSE amb2.TRASLADO_AMBULANCIA_EXT_ID END AS TRASLADO_ID, " +
                            "	CASE WHEN amb.AMBULANCIA_ALTA_ID IS NULL AND amb2.TRASLADO_AMBULANCIA_EXT_ID IS NULL THEN 'Sin traslado' ELSE " +
                            "CASE WHEN amb2.TRASLADO_AMBULANCIA_EXT_ID IS NULL THEN 'Traslado normal' ELSE 'Traslado por referencia' END END AS TRASLADO_TIPO " +
                            "FROM urg_alta_administrativa reg " +
                            "	LEFT JOIN urg_traslados_ambulancia_alta amb ON reg.ALTA_ADMINISTRATIVA_ID = amb.ALTA_ADMINISTRATIVA_ID " +
                            "	LEFT JOIN core_referencia_externa ref on reg.EVENTO_ID = ref.EVENTO_ID AND ref.USUARIO_ANULACION IS NULL AND ref.FECHA_ANULACION IS NULL " +
                            "	LEFT JOIN core_traslado_ambulancia_externa amb2 on ref.REFERENCIA_EXTERNA_ID = amb2.REFERENCIA_EXTERNA_ID " +
                            "WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE('" + df.format(fechaInicio) + "') AND DATE('" + df.format(fechaFin) + " ') ";
                    // Any case that does not break or return leaves QRY_AM and QRY_AA empty, and
                    // the filters below are appended to them.
                    break;
                case 6:
                    // Hospital variant of the medical discharge query. It has the same columns as
                    // the type-3 query, read from hsp_alta_medica.
                    QRY_AM = "SELECT " +
                            "	reg.ALTA_MEDICA_ID AS ALTA_ID, " +
                            "	'Alta Médica' AS TIPO, " +
                            "	0 AS ALTA_ADMIN, " +
                            "	reg.FECHA_REGISTRO, " +
                            "	reg.FECHA_ALTA_MEDICA AS FECHA_ALTA, " +
                            "	reg.USUARIO_REGISTRO, " +
                            "	reg.ESTATUS, " +
                            "	reg.FECHA_ANULACION, " +
                            "	reg.USUARIO_ANULACION " +
                            "FROM hsp_alta_medica reg " +
                            " WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE('" + df.format(fechaInicio) + "') AND DATE('" + df.format(fechaFin) + " ') ";

                    // Hospital variant: the location columns are bed, room and nursing unit
                    // instead of consulting room, hall, treatment unit and medical unit. The CAMA
                    // subquery names the log table with its schema; the others use the
                    // connection's default schema. TIPO_EVENTO is fixed at 6. The transfer columns
                    // follow the same precedence as in the type-3 query.
                    QRY_AA = "SELECT " +
                            "	reg.ALTA_ADMINISTRATIVA_ID AS ALTA_ID, " +
                            "  (SELECT cama.NUMERO " +
                            "   FROM gus_his_db.bitacora_ubicacion_evento bit" +
                            "	LEFT JOIN adm_cama cama ON bit.CAMA_ID = cama.CAMA_ID" +
                            "   WHERE bit.EVENTO_ID = reg.EVENTO_ID " +
                            "   ORDER BY bit.FECHA_REGISTRO DESC " +
                            "   LIMIT 1)" +
                            "                                                                                              " +
                            "AS CAMA, " +
                            "  (SELECT habi.NOMBRE " +
                            "   FROM bitacora_ubicacion_evento bit" +
                            "	LEFT JOIN adm_cama cama ON bit.CAMA_ID = cama.CAMA_ID" +
                            "	LEFT JOIN adm_habitacion habi ON cama.HABITACION_ID = habi.HABITACION_ID" +
                            "   WHERE bit.EVENTO_ID = reg.EVENTO_ID " +
                            "   ORDER BY bit.FECHA_REGISTRO DESC " +
                            "   LIMIT 1)" +
                            "                                                                                              " +
                            "AS HABITACION, " +
                            "" +
                            "  (SELECT uni.NOMBRE " +
                            "   FROM bitacora_ubicacion_evento bit" +
                            "	LEFT JOIN adm_cama cama ON bit.CAMA_ID = cama.CAMA_ID" +
                            "	LEFT JOIN adm_habitacion habi ON cama.HABITACION_ID = habi.HABITACION_ID" +
                            "	LEFT JOIN adm_unidad_enfermeria uni on habi.UNIDAD_ENFERMERIA_ID = uni.UNIDAD_ENFERMERIA_ID " +
                            "   WHERE bit.EVENTO_ID = reg.EVENTO_ID " +
                            "   ORDER BY bit.FECHA_REGISTRO DESC " +
                            "   LIMIT 1)" +
                            "                                                                                              " +
                            "AS UNIDAD, " +
                            "" +
                            "	reg.EVENTO_ID AS EVENTO_ID, " +
                            "	'Alta Administrativa' AS TIPO, " +
                            "	1 AS ALTA_ADMIN, " +
                            "	6 AS TIPO_EVENTO, " +
                            "	reg.FECHA_REGISTRO, " +
                            "	reg.FECHA_ALTA_ADMINISTRATIVA AS FECHA_ALTA, " +
                            "	reg.USUARIO_REGISTRO, " +
                            "	reg.ESTATUS, " +
                            "	reg.FECHA_ANULACION, " +
                            "	reg.USUARIO_ANULACION, " +
                            "	CASE WHEN amb2.TRASLADO_AMBULANCIA_EXT_ID IS NULL THEN amb.OBSERVACIONES ELSE amb2.OBSERVACIONES END AS TRASLADO_OBSERVACIONES, " +
                            "	CASE WHEN amb2.TRASLADO_AMBULANCIA_EXT_ID IS NULL THEN amb.ESTATUS ELSE 1 END AS TRASLADO_ESTATUS, " +
                            "	CASE WHEN amb2.TRASLADO_AMBULANCIA_EXT_ID IS NULL THEN amb.AMBULANCIA_ALTA_ID ELSE amb2.TRASLADO_AMBULANCIA_EXT_ID END AS TRASLADO_ID, " +
                            "	CASE WHEN amb.AMBULANCIA_ALTA_ID IS NULL AND amb2.TRASLADO_AMBULANCIA_EXT_ID IS NULL THEN 'Sin traslado' ELSE " +
                            "CASE WHEN amb2.TRASLADO_AMBULANCIA_EXT_ID IS NULL THEN 'Traslado normal' ELSE 'Traslado por referencia' END END AS TRASLADO_TIPO " +
                            "FROM hsp_alta_administrativa reg " +
                            "	LEFT JOIN core_traslados_ambulancia_alta amb ON reg.ALTA_ADMINISTRATIVA_ID = amb.ALTA_ADMINISTRATIVA_ID " +
                            "	LEFT JOIN core_referencia_externa ref on reg.EVENTO_ID = ref.EVENTO_ID " +
                            "	LEFT JOIN core_traslado_ambulancia_externa amb2 on ref.REFERENCIA_EXTERNA_ID = amb2.REFERENCIA_EXTERNA_ID" +
                            " WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE('" + df.format(fechaInicio) + "') AND DATE('" + df.format(fechaFin) + " ') ";

                    break;
                // An event type other than 3 or 6 returns null, not an empty list, so callers must
                // handle null.
                default:
                    return null;
            }
            // A vigencia of 2 means "any status". Any other value must equal ESTATUS exactly.
            // Every appended filter starts with AND because the date clause always supplies the
            // WHERE.
            if (vigencia != 2) {
                QRY_AM += "	AND reg.ESTATUS = " + vigencia;
                QRY_AA += "	AND reg.ESTATUS = " + vigencia;
            }
            // eventoId is non-null in this branch, so unboxing it for concatenation cannot fail.
            QRY_AM += "	AND reg.EVENTO_ID = " + eventoId;
            QRY_AA += "	AND reg.EVENTO_ID = " + eventoId;
            salida = visorLocalEceDAOMyBatis.registrosMedicos_altas(QRY_AM);
            salida = visorLocalEceDAOMyBatis.registrosMedicos_altas(QRY_AA);
            return salida;
        } else {

            // Episode branch: four queries are built. QRY_AA reads hsp_alta_administrativa and
            // QRY_AA2 reads urg_alta_administrativa, which is the reverse of the single-event
            // path, where the urg_ query is built first.
            QRY_AM = "SELECT " +
                    "	reg.ALTA_MEDICA_ID AS ALTA_ID, " +
                    "	'Alta Médica' AS TIPO, " +
                    "	0 AS ALTA_ADMIN, " +
                    "	reg.FECHA_REGISTRO, " +
                    "	reg.FECHA_ALTA_MEDICA AS FECHA_ALTA, " +
                    "	reg.USUARIO_REGISTRO, " +
                    "	reg.ESTATUS, " +
                    "	reg.FECHA_ANULACION, " +
                    "	reg.USUARIO_ANULACION " +
                    "FROM urg_alta_medica reg " +
                    "WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE('" + df.format(fechaInicio) + "') AND DATE('" + df.format(fechaFin) + " ') ";

            // Built and filtered the same way as QRY_AM below, including the status and episode
            // filters.
            QRY_AM2 = "SELECT " +
                    "	reg.ALTA_MEDICA_ID AS ALTA_ID, " +
                    "	'Alta Médica' AS TIPO, " +
                    "	0 AS ALTA_ADMIN, " +
                    "	reg.FECHA_REGISTRO, " +
                    "	reg.FECHA_ALTA_MEDICA AS FECHA_ALTA, " +
                    "	reg.USUARIO_REGISTRO, " +
                    "	reg.ESTATUS, " +
                    "	reg.FECHA_ANULACION, " +
                    "	reg.USUARIO_ANULACION " +
                    "FROM urg_alta_medica reg " +
                    "WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE('" + df.format(fechaInicio) + "') AND DATE('" + df.format(fechaFin) + " ') ";

            // Same text as the type-6 administrative query in the single-event branch: bed, room
            // and unit location columns, with TIPO_EVENTO = 6.
            QRY_AA = "SELECT " +
                    "	reg.ALTA_ADMINISTRATIVA_ID AS ALTA_ID, " +
                    "  (SELECT cama.NUMERO " +
                    "   FROM gus_his_db.bitacora_ubicacion_evento bit" +
                    "	LEFT JOIN adm_cama cama ON bit.CAMA_ID = cama.CAMA_ID" +
                    "   WHERE bit.EVENTO_ID = reg.EVENTO_ID " +
                    "   ORDER BY bit.FECHA_REGISTRO DESC " +
                    "   LIMIT 1)" +
                    "                                                                                              " +
                    "AS CAMA, " +
                    "  (SELECT habi.NOMBRE " +
                    "   FROM bitacora_ubicacion_evento bit" +
                    "	LEFT JOIN adm_cama cama ON bit.CAMA_ID = cama.CAMA_ID" +
                    "	LEFT JOIN adm_habitacion habi ON cama.HABITACION_ID = habi.HABITACION_ID" +
                    "   WHERE bit.EVENTO_ID = reg.EVENTO_ID " +
                    "   ORDER BY bit.FECHA_REGISTRO DESC " +
                    "   LIMIT 1)" +
                    "                                                                                              " +
                    "AS HABITACION, " +
                    "" +
                    "  (SELECT uni.NOMBRE " +
                    "   FROM bitacora_ubicacion_evento bit" +
                    "	LEFT JOIN adm_cama cama ON bit.CAMA_ID = cama.CAMA_ID" +
                    "	LEFT JOIN adm_habitacion habi ON cama.HABITACION_ID = habi.HABITACION_ID" +
                    "	LEFT JOIN adm_unidad_enfermeria uni on habi.UNIDAD_ENFERMERIA_ID = uni.UNIDAD_ENFERMERIA_ID " +
                    "   WHERE bit.EVENTO_ID = reg.EVENTO_ID " +
                    "   ORDER BY bit.FECHA_REGISTRO DESC " +
                    "   LIMIT 1)" +
                    "                                                                                              " +
                    "AS UNIDAD, " +
                    "" +
                    "	reg.EVENTO_ID AS EVENTO_ID, " +
                    "	'Alta Administrativa' AS TIPO, " +
                    "	1 AS ALTA_ADMIN, " +
                    "	6 AS TIPO_EVENTO, " +
                    "	reg.FECHA_REGISTRO, " +
                    "	reg.FECHA_ALTA_ADMINISTRATIVA AS FECHA_ALTA, " +
                    "	reg.USUARIO_REGISTRO, " +
                    "	reg.ESTATUS, " +
                    "	reg.FECHA_ANULACION, " +
                    "	reg.USUARIO_ANULACION, " +
                    "	CASE WHEN amb2.TRASLADO_AMBULANCIA_EXT_ID IS NULL THEN amb.OBSERVACIONES ELSE amb2.OBSERVACIONES END AS TRASLADO_OBSERVACIONES, " +
                    "	CASE WHEN amb2.TRASLADO_AMBULANCIA_EXT_ID IS NULL THEN amb.ESTATUS ELSE 1 END AS TRASLADO_ESTATUS, " +
                    "	CASE WHEN amb2.TRASLADO_AMBULANCIA_EXT_ID IS NULL THEN amb.AMBULANCIA_ALTA_ID ELSE amb2.TRASLADO_AMBULANCIA_EXT_ID END AS TRASLADO_ID, " +
                    "	CASE WHEN amb.AMBULANCIA_ALTA_ID IS NULL AND amb2.TRASLADO_AMBULANCIA_EXT_ID IS NULL THEN 'Sin traslado' ELSE " +
                    "CASE WHEN amb2.TRASLADO_AMBULANCIA_EXT_ID IS NULL THEN 'Traslado normal' ELSE 'Traslado por referencia' END END AS TRASLADO_TIPO " +
                    "FROM hsp_alta_administrativa reg " +
                    "	LEFT JOIN core_traslados_ambulancia_alta amb ON reg.ALTA_ADMINISTRATIVA_ID = amb.ALTA_ADMINISTRATIVA_ID " +
                    "	LEFT JOIN core_referencia_externa ref on reg.EVENTO_ID = ref.EVENTO_ID " +
                    "	LEFT JOIN core_traslado_ambulancia_externa amb2 on ref.REFERENCIA_EXTERNA_ID = amb2.REFERENCIA_EXTERNA_ID" +
                    " WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE('" + df.format(fechaInicio) + "') AND DATE('" + df.format(fechaFin) + " ') ";


            // Same text as the type-3 administrative query in the single-event branch, including
            // the filter that keeps only non-annulled referrals.
            QRY_AA2 = "SELECT " +
                    "	reg.ALTA_ADMINISTRATIVA_ID AS ALTA_ID, " +
                    "  (SELECT consultorio.NUMERO " +
                    "   FROM bitacora_ubicacion_evento bit" +
                    "	LEFT JOIN adm_ear_urg consultorio on bit.EAR_URG_ID = consultorio.EAR_URG_ID" +
                    "   WHERE bit.EVENTO_ID = reg.EVENTO_ID " +
                    "   ORDER BY bit.FECHA_REGISTRO DESC " +
                    "   LIMIT 1)" +
                    "                                                                                              " +
                    "AS CONSULTORIO, " +
                    "  (SELECT sala.NOMBRE " +
                    "   FROM bitacora_ubicacion_evento bit" +
                    "	LEFT JOIN adm_ear_urg consultorio on bit.EAR_URG_ID = consultorio.EAR_URG_ID" +
                    "	LEFT JOIN adm_sala sala ON consultorio.SALA_ID = sala.SALA_ID" +
                    "   WHERE bit.EVENTO_ID = reg.EVENTO_ID " +
                    "   ORDER BY bit.FECHA_REGISTRO DESC " +
                    "   LIMIT 1)" +
                    "                                                                                              " +
                    "AS SALA, " +
                    "  (SELECT a.NOMBRE " +
                    "   FROM bitacora_ubicacion_evento bit" +
                    "	LEFT JOIN adm_ear_urg consultorio on bit.EAR_URG_ID = consultorio.EAR_URG_ID" +
                    "	LEFT JOIN adm_sala sala ON consultorio.SALA_ID = sala.SALA_ID" +
                    "	LEFT JOIN adm_unidad_tratamiento a on sala.UNIDAD_TRATAMIENTO_ID = a.UNIDAD_TRATAMIENTO_ID  " +
                    "   WHERE bit.EVENTO_ID = reg.EVENTO_ID " +
                    "   ORDER BY bit.FECHA_REGISTRO DESC " +
                    "   LIMIT 1)" +
                    "                                                                                              " +
                    "AS UNIDAD_TRATAMIENTO, " +
                    "  (SELECT uniM.NOMBRE " +
                    "   FROM bitacora_ubicacion_evento bit" +
                    "	LEFT JOIN adm_ear_urg consultorio on bit.EAR_URG_ID = consultorio.EAR_URG_ID" +
                    "	LEFT JOIN adm_sala sala ON consultorio.SALA_ID = sala.SALA_ID" +
                    "	LEFT JOIN adm_unidad_tratamiento a on sala.UNIDAD_TRATAMIENTO_ID = a.UNIDAD_TRATAMIENTO_ID " +
                    " 	LEFT JOIN adm_unidad_medica uniM on a.UNIDAD_MEDICA_ID = uniM.UNIDAD_MEDICA_ID" +
                    "   WHERE bit.EVENTO_ID = reg.EVENTO_ID " +
                    "   ORDER BY bit.FECHA_REGISTRO DESC " +
                    "   LIMIT 1)" +
                    "                                                                                              " +
                    "AS UNIDAD_MEDICA, " +
                    "" +
                    "	reg.EVENTO_ID AS EVENTO_ID, " +
                    "	'Alta Administrativa' AS TIPO, " +
                    "	3 AS TIPO_EVENTO, " +
                    "	1 AS ALTA_ADMIN, " +
                    "	reg.FECHA_REGISTRO, " +
                    "	reg.FECHA_ALTA_ADMINISTRATIVA AS FECHA_ALTA, " +
                    "	reg.USUARIO_REGISTRO, " +
                    "	reg.ESTATUS, " +
                    "	reg.FECHA_ANULACION, " +
                    "	reg.USUARIO_ANULACION, " +
                    "	CASE WHEN amb2.TRASLADO_AMBULANCIA_EXT_ID IS NULL THEN amb.OBSERVACIONES ELSE amb2.OBSERVACIONES END AS TRASLADO_OBSERVACIONES, " +
                    "	CASE WHEN amb2.TRASLADO_AMBULANCIA_EXT_ID IS NULL THEN amb.ESTATUS ELSE 1 END AS TRASLADO_ESTATUS, " +
                    "	CASE WHEN amb2.TRASLADO_AMBULANCIA_EXT_ID IS NULL THEN amb.AMBULANCIA_ALTA_ID ELSE amb2.TRASLADO_AMBULANCIA_EXT_ID END AS TRASLADO_ID, " +
                    "	CASE WHEN amb.AMBULANCIA_ALTA_ID IS NULL AND amb2.TRASLADO_AMBULANCIA_EXT_ID IS NULL THEN 'Sin traslado' ELSE " +
                    "CASE WHEN amb2.TRASLADO_AMBULANCIA_EXT_ID IS NULL THEN 'Traslado normal' ELSE 'Traslado por referencia' END END AS TRASLADO_TIPO " +
                    "FROM urg_alta_administrativa reg " +
                    "	LEFT JOIN urg_traslados_ambulancia_alta amb ON reg.ALTA_ADMINISTRATIVA_ID = amb.ALTA_ADMINISTRATIVA_ID " +
                    "	LEFT JOIN core_referencia_externa ref on reg.EVENTO_ID = ref.EVENTO_ID AND ref.USUARIO_ANULACION IS NULL AND ref.FECHA_ANULACION IS NULL " +
                    "	LEFT JOIN core_traslado_ambulancia_externa amb2 on ref.REFERENCIA_EXTERNA_ID = amb2.REFERENCIA_EXTERNA_ID " +
                    "WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE('" + df.format(fechaInicio) + "') AND DATE('" + df.format(fechaFin) + " ') ";

            // The status filter must be appended to all four queries so they stay consistent. A
            // vigencia of 2 again leaves them unfiltered.
            if (vigencia != 2) {
                QRY_AM += "	AND reg.ESTATUS = " + vigencia;
                QRY_AM2 += "	AND reg.ESTATUS = " + vigencia;
                QRY_AA += "	AND reg.ESTATUS = " + vigencia;
                QRY_AA2 += "	AND reg.ESTATUS = " + vigencia;
            }
            // The episode filter goes through pac_evento, so it covers every event of the episode
            // whatever its type. An episode with no events makes IN match nothing, and the query
            // returns no rows.
            QRY_AM += " AND reg.EVENTO_ID IN (SELECT ev.EVENTO_ID FROM pac_evento ev WHERE EPISODIO_ID = "+episodioId+")" ;
            QRY_AA += " AND reg.EVENTO_ID IN (SELECT ev.EVENTO_ID FROM pac_evento ev WHERE EPISODIO_ID = "+episodioId+")" ;

            QRY_AM2 += " AND reg.EVENTO_ID IN (SELECT ev.EVENTO_ID FROM pac_evento ev WHERE EPISODIO_ID = "+episodioId+")" ;
            QRY_AA2 += " AND reg.EVENTO_ID IN (SELECT ev.EVENTO_ID FROM pac_evento ev WHERE EPISODIO_ID = "+episodioId+")" ;


            salida = visorLocalEceDAOMyBatis.registrosMedicos_altas(QRY_AM);
            salida = visorLocalEceDAOMyBatis.registrosMedicos_altas(QRY_AA);
            salida = visorLocalEceDAOMyBatis.registrosMedicos_altas(QRY_AM2);
            salida = visorLocalEceDAOMyBatis.registrosMedicos_altas(QRY_AA2);
            return salida;
        }
    }
}
