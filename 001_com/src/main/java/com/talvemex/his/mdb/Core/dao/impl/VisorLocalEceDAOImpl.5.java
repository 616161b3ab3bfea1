package com.talvemex.his.mdb.Core.dao.impl;

import com.talvemex.his.mdb.Core.dao.VisorLocalEceDAO;
import java.util.Date;
import java.util.List;
import org.springframework.stereotype.Repository;

/**
 * Each query compares with DATE() on both sides of BETWEEN, so time of day is dropped and both
 * ends are whole, inclusive days. For example, with fechaInicio at 10:00 on the 3rd and fechaFin
 * at 08:00 on the 5th, a record at 23:30 on the 5th is still returned. The SQL names its
 * parameters :pFechaInicio and :pFechaFin, and both must be bound for the query to run.
 */
@Repository("visorLocalEceDAO")
public class VisorLocalEceDAOImpl implements VisorLocalEceDAO {

    @Override
    public List registrosMedicos_cambiosUbicacionEvento(int episodioId, Integer eventoId, Date fechaInicio, Date fechaFin) {
        List retorno = null;
        // The four CASE columns below share one precedence: CAMA_ID, then CONSULTORIO_ID, then
        // EAR_URG_ID, then EAR_BQR_ID. A row with both a bed and an office reports only the bed,
        // in all four columns. Reordering one CASE without the others would pair a type with
        // another location's number or room. The type ids 2, 1, 4 and 5 match the
        // TIPO_AGENTE_UBICACION codes used by the patient-location query. A row with none of the
        // four set gets -1 and 'N/D'.
        String queryDeTrabajo = ""
                + "SELECT "
                + "	reg.*, "
                + "	CASE WHEN reg.CAMA_ID IS NULL "
                + "		THEN "
                + "			CASE WHEN reg.CONSULTORIO_ID IS NULL "
                + "				THEN "
                + "					CASE WHEN reg.EAR_URG_ID IS NULL "
                + "						THEN "
                + "							CASE WHEN reg.EAR_BQR_ID IS NULL "
                + "								THEN -1 "
                + "								ELSE 5 "
                + "							END "
                + "						ELSE 4 "
                + "					END "
                + "				ELSE 1 "
                + "			END "
                + "		ELSE 2 "
                + "	END AS TIPO_UBICACION_ID, "
                + "	CASE WHEN reg.CAMA_ID IS NULL "
                + "		THEN "
                + "			CASE WHEN reg.CONSULTORIO_ID IS NULL "
                + "				THEN "
                + "					CASE WHEN reg.EAR_URG_ID IS NULL "
                + "						THEN "
                + "							CASE WHEN reg.EAR_BQR_ID IS NULL "
                + "								THEN 'N/D' "
                + "								ELSE 'EAR Bloque Quirúrgico' "
                + "							END "
                + "						ELSE 'EAR Urgencias' "
                + "					END "
                + "				ELSE 'Consultorio' "
                + "			END "
                + "		ELSE 'Cama' "
                + "	END AS TIPO_UBICACION, "
                + "	CASE WHEN reg.CAMA_ID IS NULL "
                + "		THEN "
                + "			CASE WHEN reg.CONSULTORIO_ID IS NULL "
                + "				THEN "
                + "					CASE WHEN reg.EAR_URG_ID IS NULL "
                + "						THEN "
                + "							CASE WHEN reg.EAR_BQR_ID IS NULL "
                + "								THEN NULL "
                + "								ELSE bqr.NUMERO "
                + "							END "
                + "						ELSE urg.NUMERO "
                + "					END "
                + "				ELSE cons.NOMBRE "
                + "			END "
                + "		ELSE cama.NUMERO "
                + "	END AS UBICACION, "
                + "	CASE WHEN reg.CAMA_ID IS NULL "
                + "		THEN "
                + "			CASE WHEN reg.CONSULTORIO_ID IS NULL "
                + "				THEN "
                + "					CASE WHEN reg.EAR_URG_ID IS NULL "
                + "						THEN "
                + "							CASE WHEN reg.EAR_BQR_ID IS NULL "
                + "								THEN NULL "
                + "								ELSE salaBqr.NOMBRE "
                + "							END "
                + "						ELSE salaUrg.NOMBRE "
                + "					END "
                + "				ELSE salaCons.NOMBRE "
                + "			END "
                + "		ELSE hab.NOMBRE "
                + "	END AS HABITACION_SALA, "
                + "	mtr.NOMBRE AS MOTIVO_TRASLADO "
                + "FROM bitacora_ubicacion_evento reg "
                + "	LEFT JOIN adm_cama cama ON cama.CAMA_ID = reg.CAMA_ID "
                + "	LEFT JOIN adm_habitacion hab ON cama.HABITACION_ID = hab.HABITACION_ID "
                + "	LEFT JOIN adm_consultorio cons ON cons.CONSULTORIO_ID = reg.CONSULTORIO_ID "
                + "	LEFT JOIN adm_sala salaCons ON cons.SALA_ID = salaCons.SALA_ID "
                + "	LEFT JOIN adm_ear_urg urg ON urg.EAR_URG_ID = reg.EAR_URG_ID "
                + "	LEFT JOIN adm_sala salaUrg ON urg.SALA_ID = salaUrg.SALA_ID "
                + "	LEFT JOIN adm_ear_bqr bqr ON bqr.EAR_BQR_ID = reg.EAR_BQR_ID "
                + "	LEFT JOIN adm_sala salaBqr ON bqr.SALA_ID = salaBqr.SALA_ID "
                + "	LEFT JOIN cat_motivo_traslado mtr ON reg.MOTIVO_TRASLADO_ID = mtr.MOTIVO_TRASLADO_ID "
                + "WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE(:pFechaInicio) AND DATE(:pFechaFin) ";
        // This location log takes no vigencia argument, so both vigencia values are passed as
        // null.
        retorno = consultaGenerica(
                queryDeTrabajo, 
                episodioId, eventoId, fechaInicio, fechaFin, 
                null, null);
        return retorno;
    }

    @Override
    public List registrosMedicos_cambiosUbicacionPaciente(int episodioId, Integer eventoId, Date fechaInicio, Date fechaFin) {
        List retorno = null;
        // AGENTE_ID points into a different table depending on TIPO_AGENTE_UBICACION, so every
        // location join also tests the type code. Without that test, one id could match a bed, an
        // office and a device at the same time. The CASE columns have no ELSE, so a code outside 0
        // to 5 gives NULL for both location and room.
        String queryDeTrabajo = ""
                + "SELECT "
                + "	reg.*, "
                + "	tau.NOMBRE AS TIPO_UBICACION, "
                + "	CASE reg.TIPO_AGENTE_UBICACION "
                + "		WHEN 0 THEN NULL "
                + "		WHEN 1 THEN cons.NOMBRE "
                + "		WHEN 2 THEN cama.NUMERO "
                + "		WHEN 3 THEN equipo.NOMBRE "
                + "		WHEN 4 THEN urg.NUMERO "
                + "		WHEN 5 THEN bqr.NUMERO "
                + "	END AS UBICACION, "
                + "	CASE reg.TIPO_AGENTE_UBICACION "
                + "		WHEN 0 THEN NULL "
                + "		WHEN 1 THEN salaCons.NOMBRE "
                + "		WHEN 2 THEN hab.NOMBRE "
                + "		WHEN 3 THEN salaEquipo.NOMBRE "
                + "		WHEN 4 THEN salaUrg.NOMBRE "
                + "		WHEN 5 THEN salaBqr.NOMBRE "
                + "	END AS HABITACION_SALA, "
                + "	mtr.NOMBRE AS MOTIVO_TRASLADO "
                + "FROM bitacora_ubicacion_paciente reg "
                + "	LEFT JOIN nom_cat_tipo_agente_ubicacion tau ON reg.TIPO_AGENTE_UBICACION = tau.TIPO_AGENTE_UBICACION_ID "
                + "	LEFT JOIN adm_cama cama ON cama.CAMA_ID = reg.AGENTE_ID AND reg.TIPO_AGENTE_UBICACION = 2 "
                + "	LEFT JOIN adm_habitacion hab ON cama.HABITACION_ID = hab.HABITACION_ID "
                + "	LEFT JOIN adm_consultorio cons ON cons.CONSULTORIO_ID = reg.AGENTE_ID AND reg.TIPO_AGENTE_UBICACION = 1 "
                + "	LEFT JOIN adm_sala salaCons ON cons.SALA_ID = salaCons.SALA_ID "
                + "	LEFT JOIN adm_ear_urg urg ON urg.EAR_URG_ID = reg.AGENTE_ID AND reg.TIPO_AGENTE_UBICACION = 4 "
                + "	LEFT JOIN adm_sala salaUrg ON urg.SALA_ID = salaUrg.SALA_ID "
                + "	LEFT JOIN adm_ear_bqr bqr ON bqr.EAR_BQR_ID = reg.AGENTE_ID AND reg.TIPO_AGENTE_UBICACION = 5 "
                + "	LEFT JOIN adm_sala salaBqr ON bqr.SALA_ID = salaBqr.SALA_ID "
                + "	LEFT JOIN adm_equipo equipo ON equipo.EQUIPO_ID = reg.AGENTE_ID AND reg.TIPO_AGENTE_UBICACION = 3 "
                + "	LEFT JOIN adm_sala salaEquipo ON equipo.SALA_ID = salaEquipo.SALA_ID "
                + "	LEFT JOIN cat_motivo_traslado mtr ON reg.MOTIVO_TRASLADO_ID = mtr.MOTIVO_TRASLADO_ID "
                + "WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE(:pFechaInicio) AND DATE(:pFechaFin) ";
        retorno = consultaGenerica1(
                queryDeTrabajo, 
                episodioId, eventoId, fechaInicio, fechaFin, 
                null, null);
        return retorno;
    }

    @Override
    public List registrosMedicos_cirugias(int episodioId, Integer eventoId, Date fechaInicio, Date fechaFin, Integer vigencia) {
        List retorno = null;
        // Comparing vigencia with 1 unboxes it, so a null vigencia throws NullPointerException.
        // Any value other than 1, such as 0 or 2, becomes 0.
        Integer valorVigencia= (vigencia == 1 ? 1 : 0);
        // CONCAT yields NULL if any part is NULL, so the optional MATERNO goes through IFNULL, and
        // its leading space is added only when MATERNO is present. NOMBRE 'A', PATERNO 'B' and a
        // null MATERNO give 'A B'; with MATERNO 'C' the result is 'A B C'. A null NOMBRE or
        // PATERNO, or no matching staff row, still makes CIRUJANO NULL. QUIROFANO and HOSPITAL
        // fall back to 'no especificado', while the other looked-up names stay NULL when
        // unmatched.
        String queryDeTrabajo = ""
                + "SELECT reg.*, "
                + "CONCAT("
                + "personal.NOMBRE , ' ' , personal.PATERNO , IF(ISNULL(personal.MATERNO) = 0, ' ', '') , IFNULL(personal.MATERNO, '')"
                + ") AS CIRUJANO, "
                + "especialidad.NOMBRE as SERVESPECIALIDAD, "
                + "evento.NOMBRE AS TIPOEVENTO, "
                + "CASE WHEN quirofano.NUMERO IS NULL THEN 'no especificado' ELSE quirofano.NUMERO END as QUIROFANO, "
                + "btp.NOMBRE AS PROCEDIMIENTO, "
                + "CASE WHEN hosp.NOMBRE IS NULL THEN 'no especificado' ELSE hosp.NOMBRE END as HOSPITAL "
                + "FROM bqr_cirugia reg "
                + "LEFT JOIN adm_personal personal ON reg.SOL_CIRUJANO_ID = personal.ADM_PROF_SALUD_GRAL_ID "
                + "LEFT JOIN adm_cat_serv_especialidad especialidad ON reg.SOL_SERV_ESPECIALIDAD_ID = especialidad.SERV_ESPECIALIDAD_ID "
                + "LEFT JOIN pac_evento pEvento ON reg.EVENTO_ID = pEvento.EVENTO_ID "
                + "LEFT JOIN nom_cat_tipo_evento evento ON pEvento.TIPO_EVENTO_ID = evento.TIPO_EVENTO_ID "
                + "LEFT JOIN adm_ear_bqr quirofano ON reg.PROG_QUIROFANO_ID = quirofano.EAR_BQR_ID "
                + "LEFT JOIN bqr_tipo_procedimiento btp on reg.SOL_TIPO_PROCEDIMIENTO_ID = btp.TIPO_PROCEDIMIENTO_ID "
                + "LEFT JOIN adm_hospital hosp ON reg.PROG_HOSPITAL_ID = hosp.HOSPITAL_ID "
                + "WHERE DATE(reg.SOL_FECHA_REGISTRO) BETWEEN DATE(:pFechaInicio) AND DATE(:pFechaFin) ";
        retorno = consultaGenerica2(
                queryDeTrabajo, 
                episodioId, eventoId, fechaInicio, fechaFin, 
                vigencia, valorVigencia);
        return retorno;
    }

    @Override
    public List registrosMedicos_citasEquipo(int episodioId, Integer eventoId, Date fechaInicio, Date fechaFin, Integer vigencia) {
        List retorno = null;
        // The cancellation join yields one output row per matching row in
        // core_cita_equipo_anulacion, so a cita with several such rows appears more than once. A
        // cita with no such rows gets NULL in the three cancellation columns.
        // ATIENDE_PETICION_CLINICA is 1 exactly when PETICION_CLINICA_ID is set.
        String queryDeTrabajo = ""
                + "SELECT "
                + "	reg.*, "
                + "	pago.NOMBRE AS ESTADO_PAGO, "
                + "	cita.NOMBRE AS ESTATUS_CITA, "
                + "	deriv.NOMBRE AS TIPO_DERIVACION, "
                + "	equipo.NOMBRE AS EQUIPO, "
                + "	sala.NOMBRE AS SALA, "
                + "	IF(ISNULL(reg.PETICION_CLINICA_ID)=0, 1, 0) AS ATIENDE_PETICION_CLINICA, "
                + "	cupo.HORA_INICIO AS FECHA_PROGRAMADA, "
                + "	anula.USUARIO AS USUARIO_ANULACION, "
                + "	anula.FECHA_REGISTRO AS FECHA_ANULACION, "
                + "	motivoAnula.NOMBRE AS MOTIVO_ANULACION, "
                + "	peticion.PETICION_CLINICA_FOLIO AS PETICION_CLINICA_FOLIO "
                + "FROM core_cita_equipo reg "
                + "	LEFT JOIN peticiones_clinicas peticion ON reg.PETICION_CLINICA_ID = peticion.PETICIONES_CLINICAS_ID "
                + "	LEFT JOIN core_cita_equipo_anulacion anula ON reg.CITA_EQUIPO_ID = anula.CITA_EQUIPO_ID "
                + "	LEFT JOIN nom_cat_motivo_anula_cita motivoAnula ON anula.MOTIVO_ANULA_ID = motivoAnula.MOTIVO_ANULA_CITA_ID "
                + "	LEFT JOIN adm_agenda_cupos cupo ON reg.CUPO_ID = cupo.CUPO_ID "
                + "	LEFT JOIN nom_cat_estatus_pago pago ON reg.ESTADO_PAGO_ID = pago.ESTATUS_PAGO_ID "
                + "	LEFT JOIN nom_cat_estatus_cita cita on reg.ESTATUS_CITA_ID = cita.ESTATUS_CITA_ID "
                + "	LEFT JOIN nom_cat_tipo_derivacion deriv ON reg.TIPO_DERIVACION_ID = deriv.TIPO_DERIVACION_ID "
                + "	LEFT JOIN adm_equipo equipo ON reg.EQUIPO_ID = equipo.EQUIPO_ID "
                + "	LEFT JOIN adm_sala sala ON equipo.SALA_ID = sala.SALA_ID "
                + "WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE(:pFechaInicio) AND DATE(:pFechaFin) ";
        retorno = consultaAnulacionAlt(
                queryDeTrabajo, 
                episodioId, eventoId, fechaInicio, fechaFin, 
                vigencia, "ESTATUS_CITA_ID", 7);
        return retorno;
    }

    @Override
    public List registrosMedicos_citasMedicas(int episodioId, Integer eventoId, Date fechaInicio, Date fechaFin, Integer vigencia) {
        List retorno = null;
        // PROFESIONAL comes from the staff member linked to the cita's event, not to the cita
        // itself, and is upper-cased as PATERNO, optional MATERNO, comma, NOMBRE. For example,
        // 'b', null and 'a' give 'B, A'. CONSULTORIO is reached through the slot and its agenda
        // detail, so it is NULL when the cita has no slot. As with equipment citas, each
        // cancellation row repeats the cita row.
        String queryDeTrabajo = ""
                + "SELECT "
                + "	reg.*, "
                + "	pago.NOMBRE AS ESTADO_PAGO, "
                + "	cita.NOMBRE AS ESTATUS_CITA, "
                + "	deriv.NOMBRE AS TIPO_DERIVACION, "
                + "	UPPER(CONCAT("
                + "personal.PATERNO , IF(ISNULL(personal.MATERNO)=0, ' ', ''), IFNULL(personal.MATERNO, '') , ', ', personal.NOMBRE"
                + ")) AS PROFESIONAL, "
                + "	cons.NOMBRE AS CONSULTORIO, "
                + "	IF(ISNULL(reg.INTERCONSULTA_ID)=0, 1, 0) AS ATIENDE_INTERCONSULTA, "
                + "	cupo.HORA_INICIO AS FECHA_PROGRAMADA, "
                + "	anula.USUARIO AS USUARIO_ANULACION, "
                + "	anula.FECHA_REGISTRO AS FECHA_ANULACION, "
                + "	motivoAnula.NOMBRE AS MOTIVO_ANULACION, "
                + "	interc.INTERCONSULTA_FOLIO AS INTERCONSULTA_FOLIO "
                + "FROM cex_cita_paciente reg "
                + "	LEFT JOIN adm_agenda_cupos cupo ON reg.CUPO_ID = cupo.CUPO_ID "
                + "	LEFT JOIN adm_agenda_detalle det ON cupo.AGENDA_DETALLE_ID = det.AGENDA_DETALLE_ID "
                + "	LEFT JOIN adm_consultorio cons ON det.CONSULTORIO_ID = cons.CONSULTORIO_ID "
                + "	LEFT JOIN nom_cat_estatus_pago pago ON reg.ESTADO_PAGO_ID = pago.ESTATUS_PAGO_ID "
                + "	LEFT JOIN nom_cat_estatus_cita cita on reg.ESTATUS_CITA_ID = cita.ESTATUS_CITA_ID "
                + "	LEFT JOIN nom_cat_tipo_derivacion deriv ON reg.TIPO_DERIVACION_ID = deriv.TIPO_DERIVACION_ID "
                + "	LEFT JOIN cex_motivo_anulacion anula ON reg.CITA_PACIENTE_ID = anula.CITA_PACIENTE_ID "
                + "	LEFT JOIN nom_cat_motivo_anula_cita motivoAnula ON anula.MOTIVO_ANULA_ID = motivoAnula.MOTIVO_ANULA_CITA_ID "
                + "	LEFT JOIN interconsulta interc ON reg.INTERCONSULTA_ID = interc.INTERCONSULTA_ID "
                + "	LEFT JOIN pac_evento evento ON reg.EVENTO_ID = evento.EVENTO_ID "
                + "	LEFT JOIN adm_personal personal ON evento.PERSONAL_ID = personal.ADM_PROF_SALUD_GRAL_ID "
                + "WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE(:pFechaInicio) AND DATE(:pFechaFin) ";
        retorno = consultaAnulacionAlt1(
                queryDeTrabajo, 
                episodioId, eventoId, fechaInicio, fechaFin, 
                vigencia, "ESTATUS_CITA_ID", 7);
        return retorno;
    }

}
