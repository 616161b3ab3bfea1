/*
 * Declares the data-access contract for an emergency-area map of consulting rooms and their
 * patients, along with the MySQL query text behind it. The constants are plain SQL strings with
 * named parameters that must be bound before they run. Most use the colon form (:pHospitalId,
 * :p_medicoTratante, :eventoId, :pPersonalId), while QRY_CONSULTORIOS_ENFERMERA and
 * QRY_CONSULTORIOS use #{hospitalId}. Room-centred queries start from active rooms and left-join
 * any event. The doctor and interconsultation queries start from admissions or requests and
 * inner-join the room, so their rows always carry a patient. The queries share camelCase aliases
 * such as ingresoId and triageColor, so the same data comes back under the same column name.
 */
package com.talvemex.his.mdb.URG.dao;

import com.talvemex.his.mdb.URG.dto.UrgMapaCamaDTO;
import com.talvemex.his.mdb.dto.adm.UnidadTratamientoDTO;

import java.util.List;

/**
 * Fields declared in an interface are implicitly public, static and final, so each query string is
 * a single constant that any implementer or caller reads directly. The five methods are implicitly
 * public and abstract. All of them return lists: four of UrgMapaCamaDTO and one of
 * UnidadTratamientoDTO.
 */
public interface UrgMapaCamaDAO {
    /**
     * SELECT-list fragment spliced into QRY_CONSULTORIOS_ENFERMERA and QRY_INTERCONSULTAS right
     * after numAlertas. It carries its own trailing comma, so another column must follow it and it
     * can never be the last item before FROM. The doctor queries instead write 0 AS
     * numTomasAtrasadas inline as their last column, with no comma. The column is the literal 0 on
     * every row. This field must stay declared above the queries that use it, because an
     * initializer cannot refer by simple name to a field declared later.
     */
    String QRY_NUMERO_TOMAS_ATRASADAS =
            "\t0 AS numTomasAtrasadas, ";

    /**
     * Lists a doctor's emergency patients. It starts from urg_ingreso and inner-joins event,
     * patient, room, sala, unit and catalogs, so an admission missing any of those rows is
     * dropped. The WHERE tests on medicoTratante and estatusIngreso also discard rows where those
     * left joins matched nothing. numAlertas adds the counts of allergies, contraindications and
     * impediments whose end date is null or in the future: 2 + 1 + 0 gives 3. Names print
     * uppercased as 'P S, N', or 'P, N' when the second surname is null. Every expediente of the
     * patient joins, giving one output row each.
     */
    String QRY_CONSULTORIOS_MEDICO = "SELECT " +
            "  ingreso.URG_INGRESO_ID                                                                                 AS ingresoId, " +
            "  ingreso.FECHA_INICIO_ATENCION                                                                          AS fechaInicioAtencion, " +
            "  ingreso.EDAS_URG                                                                                       AS edasId, " +
            "  ingreso.IRAS_URG                                                                                       AS irasId, " +
            "  ingreso.ESTATUS_INGRESO_ID                                                                             AS estatusIngresoId, " +
            "  ingreso.MOTIVO_URG                                                                                     AS motivoUrgencias, " +
            "  evento.EVENTO_ID                                                                                       AS eventoId, " +
            "  evento.TIPO_EVENTO_ID                                                                                       AS tipoEventoId, " +
            "  ingreso.FECHA_REGISTRO                                                                                 AS fechaIngreso, " +
            "  evento.HOSPITAL_ID AS hospitalId, " +
            "  (SELECT (SELECT COUNT(a.ALERGIA_ID) " +
            "           FROM pac_alergia_paciente a " +
            "           WHERE a.ID_PACIENTE = evento.ID_PACIENTE AND (FECHA_FINAL IS NULL OR FECHA_FINAL > SYSDATE())) + " +

            "          (SELECT COUNT(c.CONTRAINDICACION_ID) " +
            "           FROM pac_contraindicacion_paciente c " +
            "           WHERE c.ID_PACIENTE = evento.ID_PACIENTE AND (FECHA_FINAL IS NULL OR FECHA_FINAL > SYSDATE())) + " +

            "          (SELECT COUNT(i.IMPEDIMENTO_ID) " +
            "           FROM pac_impedimento_paciente i " +
            "           WHERE i.ID_PACIENTE = evento.ID_PACIENTE AND (FECHA_FINAL IS NULL OR FECHA_FINAL > SYSDATE()))   " +
            "   FROM dual)                                                                                            AS numAlertas, " +

            "  (SELECT COUNT(*) " +
            "   FROM urg_alta_medica am " +
            "   WHERE am.EVENTO_ID = evento.EVENTO_ID AND am.ESTATUS = 1)                                             AS altaMedica, " +
            "  (SELECT am.ALTA_MEDICA_ID " +
            "   FROM urg_alta_medica am " +
            "   WHERE am.EVENTO_ID = evento.EVENTO_ID AND am.ESTATUS = " +
            "                                             1 LIMIT 1)                                                       AS altaMedicaId, " +

            "  (SELECT COUNT(*) " +
            "   FROM urg_alta_administrativa ad " +
            "   WHERE ad.EVENTO_ID = evento.EVENTO_ID AND ad.ESTATUS = " +
            "                                             1)                                                          AS altaAdministrativa, " +
            "  (SELECT ad.ALTA_ADMINISTRATIVA_ID " +
            "   FROM urg_alta_administrativa ad " +
            "   WHERE ad.EVENTO_ID = evento.EVENTO_ID AND ad.ESTATUS = " +
            "                                             1 LIMIT 1)                                                          AS altaAdministrativaId, " +

            "  IFNULL((SELECT COUNT(*) " +
            "          FROM urg_datos_parto parto " +
            "          WHERE parto.EVENTO_ID = evento.EVENTO_ID), 0)                                                    " +
            "                                                                                          " +
            "   AS numNacimientos, " +

            "  (SELECT BITACORA_UBICACION_PACIENTE_ID " +
            "   FROM bitacora_ubicacion_paciente " +
            "   WHERE PACIENTE_ID = paciente.ID_PACIENTE " +
            "   ORDER BY FECHA_REGISTRO DESC " +
            "   LIMIT 1)                                                                                              AS ubicacionId, " +

            "  (SELECT COUNT(*) " +
            "   FROM core_defuncion def " +
            "   WHERE def.PACIENTE_ID = evento.ID_PACIENTE AND def.ESTATUS = 1)                                       AS defuncion, " +

            "  IF(ISNULL(ingreso.FECHA_REGISTRO) = 0, DATEDIFF(SYSDATE(), ingreso.FECHA_REGISTRO), NULL)                   AS dias, " +
            "  IF(ISNULL(ingreso.FECHA_REGISTRO) = 0, MOD(TIMESTAMPDIFF(HOUR, ingreso.FECHA_REGISTRO, SYSDATE()), 24), NULL) AS horas, " +

            "  consultorio.EAR_URG_ID                                                                                 AS consultorioId, " +
            "  consultorio.NUMERO                                                                                     AS consultorio, " +
            "  consultorio.ESTATUS_ID                                                                                 AS consultorioOcupado, " +
            "  paciente.ID_PACIENTE                                                                                   AS pacienteId, " +
            "  CONCAT('PAC_', paciente.ID_PACIENTE)                                                                   AS noPaciente, " +
            "  UPPER(CONCAT(paciente.PRIMER_APELLIDO, IF(ISNULL(paciente.SEGUNDO_APELLIDO) = 0, ' ', ''), " +
            "               IFNULL(paciente.SEGUNDO_APELLIDO, ''), ', ', paciente.NOMBRE))                            AS paciente, " +
            "  paciente.FECHA_NACIMIENTO                                                                              AS fechaNacimiento, " +
            "  sala.SALA_ID                                                                                           AS salaId, " +
            "  sala.NOMBRE                                                                                            AS sala, " +
            "  motivoBloqueo.MOTIVO_BLOQUEO_CAMA_ID                                                                   AS camaMotivoBloqueoId, " +
            "  motivoBloqueo.NOMBRE                                                                                   AS camaMotivoBloqueo, " +
            "  sexo.SEXO_ID                                                                                           AS sexoId, " +
            "  sexo.DESCRIPCION                                                                                       AS sexo, " +
            "  tipoUrgencia.NOMBRE                                                                                    AS tipoUrgencia, " +
            "  procedIngresoUrgencia.NOMBRE                                                                           AS procedencia, " +
            "  expediente.NO_EXPEDIENTE                                                                               AS noExpediente, " +
            "  motivoUrgencia.NOMBRE                                                                                  AS motivoUrgencia, " +
            "  estatusIngreso.NOMBRE                                                                                  AS estatusIngreso, " +
            "  medicoTratante.ADM_PROF_SALUD_GRAL_ID                                                                  AS medicoId, " +
            "  UPPER(CONCAT(medicoTratante.PATERNO, IF(ISNULL(medicoTratante.MATERNO) = 0, ' ', ''), " +
            "               IFNULL(medicoTratante.MATERNO, ''), ', ', medicoTratante.NOMBRE))                         AS medico, " +
            "  especialidad.SERV_ESPECIALIDAD_ID                                                                      AS medicoServEspecialidadId, " +
            "  especialidad.NOMBRE                                                                                    AS medicoServEspecialidad, " +
            "  triage.NIVEL_ID                                                                                        AS triageNivelId, " +
            "  triage.NOMBRE                                                                                          AS triageNivel, " +
            "  triage.COLOR                                                                                           AS triageColor, " +
            "  unidadTratamiento.UNIDAD_TRATAMIENTO_ID                                                                AS unidadTratamientoId, " +
            "  unidadTratamiento.NOMBRE                                                                               AS unidadTratamiento, " +
            "  0                                                                                                      AS numTomasAtrasadas " +

            "FROM urg_ingreso ingreso " +
            "  INNER JOIN pac_evento evento ON ingreso.EVENTO_ID = evento.EVENTO_ID " +
            "  INNER JOIN pac_paciente paciente ON evento.ID_PACIENTE = paciente.ID_PACIENTE " +
            "  INNER JOIN adm_ear_urg consultorio ON evento.UBICACION_EAR_URG_ID = consultorio.EAR_URG_ID " +
            "  INNER JOIN adm_sala sala ON consultorio.SALA_ID = sala.SALA_ID " +
            "  LEFT JOIN nom_cat_motivo_bloqueo_cama motivoBloqueo ON consultorio.MOTIVO_BLOQUEO_ID = motivoBloqueo.MOTIVO_BLOQUEO_CAMA_ID " +
            "  LEFT JOIN nom_cat_sexo sexo ON paciente.SEXO_ID = sexo.SEXO_ID " +
            "  INNER JOIN cat_tipo_urgencia tipoUrgencia ON ingreso.TIPO_URG_ID = tipoUrgencia.TIPO_URGENCIA_ID " +
            "  INNER JOIN cat_proced_ingreso_urgencia procedIngresoUrgencia ON ingreso.PROCEDENCIA_URG_ID = procedIngresoUrgencia.PROCED_INGRESO_URGENCIA_ID " +

            "  LEFT JOIN pac_expediente expediente ON paciente.ID_PACIENTE = expediente.PACIENTE_ID " +
            "  INNER JOIN (SELECT ue.* " +
            "              FROM adm_unidad_medica um " +
            "                INNER JOIN adm_unidad_tratamiento ue ON um.UNIDAD_MEDICA_ID = ue.UNIDAD_MEDICA_ID " +
            "              WHERE um.SYS_MODULO_ID = 4 " +
            "             ) unidadTratamiento ON sala.UNIDAD_TRATAMIENTO_ID = unidadTratamiento.UNIDAD_TRATAMIENTO_ID " +
            "  INNER JOIN adm_hospital hospital ON evento.HOSPITAL_ID = hospital.HOSPITAL_ID " +
            "  INNER JOIN cat_motivo_urgencia motivoUrgencia ON ingreso.MOTIVO_URG_ID = motivoUrgencia.MOTIVO_URGENCIA_ID " +
            "  LEFT JOIN urg_cat_estatus_ingreso estatusIngreso ON ingreso.ESTATUS_INGRESO_ID = estatusIngreso.ESTATUS_INGRESO_ID " +
            "  LEFT JOIN adm_personal medicoTratante ON evento.PERSONAL_ID = medicoTratante.ADM_PROF_SALUD_GRAL_ID " +
            "  LEFT JOIN adm_cat_serv_especialidad especialidad ON evento.SERV_ESPECIALIDAD_ID = especialidad.SERV_ESPECIALIDAD_ID " +

            "  LEFT JOIN urg_bitacora_triage bitacoraTriage ON bitacoraTriage.EVENTO_ID = ingreso.EVENTO_ID AND bitacoraTriage.BITACORA_ID = ( " +
            "\t\tSELECT MAX(BITACORA_ID) " +
            "        FROM urg_bitacora_triage " +
            "        WHERE EVENTO_ID = evento.EVENTO_ID " +
            "  ) " +
            "  LEFT JOIN urg_nivel_triage triage ON triage.NIVEL_ID = bitacoraTriage.NIVEL_ID " +

            "WHERE hospital.HOSPITAL_ID = :pHospitalId " +
            "  AND medicoTratante.ADM_PROF_SALUD_GRAL_ID = :p_medicoTratante " +
            "  AND evento.TIPO_EVENTO_ID = 3 " +
            "  AND estatusIngreso.ESTATUS_INGRESO_ID IN (3, 4) " +
            "  AND consultorio.ESTATUS = 1 ";


    /**
     * Returns the same columns as QRY_CONSULTORIOS_MEDICO, but the doctor filter runs through
     * specialty. The event's SERV_ESPECIALIDAD_ID must appear in adm_personal_especialidades for
     * the data row whose ADM_PROF_SALUD_GRAL_ID is :p_medicoTratante, whatever the event's
     * PERSONAL_ID. There is no room ESTATUS test, and only the expediente of the event's hospital
     * joins. dias counts calendar-date changes while horas is elapsed hours mod 24: from 23:00 to
     * 01:00 two days later gives dias 2 and horas 2. In both doctor queries the alta IDs use LIMIT
     * 1 without ORDER BY, so any one active row may come back.
     */
    String QRY_CONSULTORIOS_MEDICO_PISO = "SELECT " +
        "  ingreso.URG_INGRESO_ID                                                                                 AS ingresoId, " +
        "  ingreso.FECHA_INICIO_ATENCION                                                                          AS fechaInicioAtencion, " +
        "  ingreso.EDAS_URG                                                                                       AS edasId, " +
        "  ingreso.IRAS_URG                                                                                       AS irasId, " +
        "  ingreso.ESTATUS_INGRESO_ID                                                                             AS estatusIngresoId, " +
        "  ingreso.MOTIVO_URG                                                                                     AS motivoUrgencias, " +
        "  evento.EVENTO_ID                                                                                       AS eventoId, " +
        "  evento.TIPO_EVENTO_ID                                                                                       AS tipoEventoId, " +
        "  ingreso.FECHA_REGISTRO                                                                                 AS fechaIngreso, " +
        "  evento.HOSPITAL_ID AS hospitalId, " +
        "  (SELECT (SELECT COUNT(a.ALERGIA_ID) " +
        "           FROM pac_alergia_paciente a " +
        "           WHERE a.ID_PACIENTE = evento.ID_PACIENTE AND (FECHA_FINAL IS NULL OR FECHA_FINAL > SYSDATE())) + " +

        "          (SELECT COUNT(c.CONTRAINDICACION_ID) " +
        "           FROM pac_contraindicacion_paciente c " +
        "           WHERE c.ID_PACIENTE = evento.ID_PACIENTE AND (FECHA_FINAL IS NULL OR FECHA_FINAL > SYSDATE())) + " +

        "          (SELECT COUNT(i.IMPEDIMENTO_ID) " +
        "           FROM pac_impedimento_paciente i " +
        "           WHERE i.ID_PACIENTE = evento.ID_PACIENTE AND (FECHA_FINAL IS NULL OR FECHA_FINAL > SYSDATE()))   " +
        "   FROM dual)                                                                                            AS numAlertas, " +

        "  (SELECT COUNT(*) " +
        "   FROM urg_alta_medica am " +
        "   WHERE am.EVENTO_ID = evento.EVENTO_ID AND am.ESTATUS = 1)                                             AS altaMedica, " +
        "  (SELECT am.ALTA_MEDICA_ID " +
        "   FROM urg_alta_medica am " +
        "   WHERE am.EVENTO_ID = evento.EVENTO_ID AND am.ESTATUS = " +
        "                                             1 LIMIT 1)                                                          AS altaMedicaId, " +

        "  (SELECT COUNT(*) " +
        "   FROM urg_alta_administrativa ad " +
        "   WHERE ad.EVENTO_ID = evento.EVENTO_ID AND ad.ESTATUS = " +
        "                                             1)                                                          AS altaAdministrativa, " +
        "  (SELECT ad.ALTA_ADMINISTRATIVA_ID " +
        "   FROM urg_alta_administrativa ad " +
        "   WHERE ad.EVENTO_ID = evento.EVENTO_ID AND ad.ESTATUS = " +
        "                                             1 LIMIT 1)                                                          AS altaAdministrativaId, " +

        "  IFNULL((SELECT COUNT(*) " +
        "          FROM urg_datos_parto parto " +
        "          WHERE parto.EVENTO_ID = evento.EVENTO_ID), 0)                                                    " +
        "                                                                                          " +
        "   AS numNacimientos, " +

        "  (SELECT BITACORA_UBICACION_PACIENTE_ID " +
        "   FROM bitacora_ubicacion_paciente " +
        "   WHERE PACIENTE_ID = paciente.ID_PACIENTE " +
        "   ORDER BY FECHA_REGISTRO DESC " +
        "   LIMIT 1)                                                                                              AS ubicacionId, " +

        "  (SELECT COUNT(*) " +
        "   FROM core_defuncion def " +
        "   WHERE def.PACIENTE_ID = evento.ID_PACIENTE AND def.ESTATUS = 1)                                       AS defuncion, " +

        "  IF(ISNULL(ingreso.FECHA_REGISTRO) = 0, DATEDIFF(SYSDATE(), ingreso.FECHA_REGISTRO), NULL)                   AS dias, " +
        "  IF(ISNULL(ingreso.FECHA_REGISTRO) = 0, MOD(TIMESTAMPDIFF(HOUR, ingreso.FECHA_REGISTRO, SYSDATE()), 24), NULL)    AS horas, " +

        "  consultorio.EAR_URG_ID                                                                                 AS consultorioId, " +
        "  consultorio.NUMERO                                                                                     AS consultorio, " +
        "  consultorio.ESTATUS_ID                                                                                 AS consultorioOcupado, " +
        "  paciente.ID_PACIENTE                                                                                   AS pacienteId, " +
        "  CONCAT('PAC_', paciente.ID_PACIENTE)                                                                   AS noPaciente, " +
        "  UPPER(CONCAT(paciente.PRIMER_APELLIDO, IF(ISNULL(paciente.SEGUNDO_APELLIDO) = 0, ' ', ''), " +
        "               IFNULL(paciente.SEGUNDO_APELLIDO, ''), ', ', paciente.NOMBRE))                            AS paciente, " +
        "  paciente.FECHA_NACIMIENTO                                                                              AS fechaNacimiento, " +
        "  sala.SALA_ID                                                                                           AS salaId, " +
        "  sala.NOMBRE                                                                                            AS sala, " +
        "  motivoBloqueo.MOTIVO_BLOQUEO_CAMA_ID                                                                   AS camaMotivoBloqueoId, " +
        "  motivoBloqueo.NOMBRE                                                                                   AS camaMotivoBloqueo, " +
        "  sexo.SEXO_ID                                                                                           AS sexoId, " +
        "  sexo.DESCRIPCION                                                                                       AS sexo, " +
        "  tipoUrgencia.NOMBRE                                                                                    AS tipoUrgencia, " +
        "  procedIngresoUrgencia.NOMBRE                                                                           AS procedencia, " +
        "  expediente.NO_EXPEDIENTE                                                                               AS noExpediente, " +
        "  motivoUrgencia.NOMBRE                                                                                  AS motivoUrgencia, " +
        "  estatusIngreso.NOMBRE                                                                                  AS estatusIngreso, " +
        "  medicoTratante.ADM_PROF_SALUD_GRAL_ID                                                                  AS medicoId, " +
        "  UPPER(CONCAT(medicoTratante.PATERNO, IF(ISNULL(medicoTratante.MATERNO) = 0, ' ', ''), " +
        "               IFNULL(medicoTratante.MATERNO, ''), ', ', medicoTratante.NOMBRE))                         AS medico, " +
        "  especialidad.SERV_ESPECIALIDAD_ID                                                                      AS medicoServEspecialidadId, " +
        "  especialidad.NOMBRE                                                                                    AS medicoServEspecialidad, " +
        "  triage.NIVEL_ID                                                                                        AS triageNivelId, " +
        "  triage.NOMBRE                                                                                          AS triageNivel, " +
        "  triage.COLOR                                                                                           AS triageColor, " +
        "  unidadTratamiento.UNIDAD_TRATAMIENTO_ID                                                                AS unidadTratamientoId, " +
        "  unidadTratamiento.NOMBRE                                                                               AS unidadTratamiento, " +
        "  0                                                                                                      AS numTomasAtrasadas " +

        "FROM urg_ingreso ingreso " +
        "  INNER JOIN pac_evento evento ON ingreso.EVENTO_ID = evento.EVENTO_ID " +
        "  INNER JOIN pac_paciente paciente ON evento.ID_PACIENTE = paciente.ID_PACIENTE " +
        "  INNER JOIN adm_ear_urg consultorio ON evento.UBICACION_EAR_URG_ID = consultorio.EAR_URG_ID " +
        "  INNER JOIN adm_sala sala ON consultorio.SALA_ID = sala.SALA_ID " +
        "  LEFT JOIN nom_cat_motivo_bloqueo_cama motivoBloqueo ON consultorio.MOTIVO_BLOQUEO_ID = motivoBloqueo.MOTIVO_BLOQUEO_CAMA_ID " +
        "  LEFT JOIN nom_cat_sexo sexo ON paciente.SEXO_ID = sexo.SEXO_ID " +
        "  INNER JOIN cat_tipo_urgencia tipoUrgencia ON ingreso.TIPO_URG_ID = tipoUrgencia.TIPO_URGENCIA_ID " +
        "  INNER JOIN cat_proced_ingreso_urgencia procedIngresoUrgencia ON ingreso.PROCEDENCIA_URG_ID = procedIngresoUrgencia.PROCED_INGRESO_URGENCIA_ID " +

        "  LEFT JOIN pac_expediente expediente ON paciente.ID_PACIENTE = expediente.PACIENTE_ID AND expediente.HOSPITAL_ID = evento.HOSPITAL_ID " +

        "  INNER JOIN (SELECT ue.* " +
        "              FROM adm_unidad_medica um " +
        "                INNER JOIN adm_unidad_tratamiento ue ON um.UNIDAD_MEDICA_ID = ue.UNIDAD_MEDICA_ID " +
        "              WHERE um.SYS_MODULO_ID = 4 " +
        "             ) unidadTratamiento ON sala.UNIDAD_TRATAMIENTO_ID = unidadTratamiento.UNIDAD_TRATAMIENTO_ID " +
        "  INNER JOIN adm_hospital hospital ON evento.HOSPITAL_ID = hospital.HOSPITAL_ID " +
        "  INNER JOIN cat_motivo_urgencia motivoUrgencia ON ingreso.MOTIVO_URG_ID = motivoUrgencia.MOTIVO_URGENCIA_ID " +
        "  LEFT JOIN urg_cat_estatus_ingreso estatusIngreso ON ingreso.ESTATUS_INGRESO_ID = estatusIngreso.ESTATUS_INGRESO_ID " +
        "  LEFT JOIN adm_personal medicoTratante ON evento.PERSONAL_ID = medicoTratante.ADM_PROF_SALUD_GRAL_ID " +
        "  LEFT JOIN adm_cat_serv_especialidad especialidad ON evento.SERV_ESPECIALIDAD_ID = especialidad.SERV_ESPECIALIDAD_ID " +

        "  LEFT JOIN urg_bitacora_triage bitacoraTriage ON bitacoraTriage.EVENTO_ID = ingreso.EVENTO_ID AND bitacoraTriage.BITACORA_ID = ( " +
        "    SELECT MAX(BITACORA_ID) " +
        "     FROM urg_bitacora_triage " +
        "     WHERE EVENTO_ID = evento.EVENTO_ID " +
        "  ) " +
        "  LEFT JOIN urg_nivel_triage triage ON triage.NIVEL_ID = bitacoraTriage.NIVEL_ID " +
        " LEFT JOIN adm_cat_serv_basico servBasico ON especialidad.SERV_BASICO_ID = servBasico.SERV_BASICO_ID " +
        " INNER JOIN adm_personal_especialidades espPersonal ON especialidad.SERV_ESPECIALIDAD_ID = espPersonal.SERV_ESPECIALIDAD_ID " +
        " INNER JOIN adm_personal_datos datos ON espPersonal.ADM_PROF_SALUD_DATAPROF_ID = datos.ADM_PROF_SALUD_DATAPROF_ID " +

        "WHERE evento.TIPO_EVENTO_ID = 3 " +
        "  AND datos.ADM_PROF_SALUD_GRAL_ID = :p_medicoTratante " +
        "  AND evento.HOSPITAL_ID = :pHospitalId " +
        "  AND estatusIngreso.ESTATUS_INGRESO_ID IN (3, 4) ";

    /**
     * Lists every active room (ESTATUS 1) of the hospital, reached through unit, medical unit,
     * service, floor and building, and left-joins any event pointing at it. A free room comes back
     * as one row with null patient columns, and a room with several events gives one row per
     * event. ingreso joins only when its status is 3 or 4. The final test keeps a row when the
     * event has no urg_ingreso_triage record or has such an admission. A free room stays, but an
     * event with a triage record and status 5 is dropped. Triage comes from the highest
     * BITACORA_ID, and the alta IDs take MAX.
     */
    String QRY_CONSULTORIOS_ENFERMERA = "SELECT " +
            "\tingreso.URG_INGRESO_ID AS ingresoId, " +
            "\tevento.EVENTO_ID AS eventoId, " +
            "\tconsultorio.EAR_URG_ID AS consultorioId, " +
            "\tconsultorio.NUMERO AS consultorio, " +
            "\tingreso.ESTATUS_INGRESO_ID AS estatusIngresoId, " +
            "\testatusIngreso.NOMBRE AS estatusIngreso, " +
            "\tmedicoTratante.ADM_PROF_SALUD_GRAL_ID AS medicoId, " +
            "\tmotivoBloqueo.MOTIVO_BLOQUEO_CAMA_ID AS camaMotivoBloqueoId, " +
            "\tmotivoBloqueo.NOMBRE AS camaMotivoBloqueo, " +
            "\tIF(ISNULL(medicoTratante.ADM_PROF_SALUD_GRAL_ID) = 0, UPPER(CONCAT(medicoTratante.PATERNO , IF(ISNULL(medicoTratante.MATERNO) = 0 , ' ', '') , IFNULL(medicoTratante.MATERNO, '') , ', ' , medicoTratante.NOMBRE)), NULL) AS medico, "+
            "\tespecialidad.SERV_ESPECIALIDAD_ID AS medicoServEspecialidadId, " +
            "\tespecialidad.NOMBRE AS medicoServEspecialidad, " +
            "\tpaciente.ID_PACIENTE AS pacienteId, " +
            "\tUPPER(CONCAT(paciente.PRIMER_APELLIDO , IF(ISNULL(paciente.SEGUNDO_APELLIDO) = 0 , ' ', '') , IFNULL(paciente.SEGUNDO_APELLIDO, '') , ', ' , paciente.NOMBRE)) AS paciente, " +
            "\tCONCAT('PAC_' , paciente.ID_PACIENTE) AS noPaciente, " +
            "\tpaciente.FECHA_NACIMIENTO AS fechaNacimiento, " +
            "\texpediente.NO_EXPEDIENTE AS noExpediente, " +
            "\tsexo.DESCRIPCION AS sexo, " +
            "\tsexo.SEXO_ID AS sexoId, " +
            "\tunidadTratamiento.UNIDAD_TRATAMIENTO_ID AS unidadTratamientoId, " +
            "\tunidadTratamiento.NOMBRE AS unidadTratamiento, " +
            "\tingreso.FECHA_INICIO_ATENCION AS fechaInicioAtencion, " +
            "\tingreso.EDAS_URG AS edasId, " +
            "\tingreso.IRAS_URG AS irasId, " +
            "\ttriage.NIVEL_ID AS triageNivelId, " +
            "\ttriage.NOMBRE AS triageNivel, " +
            "\tingreso.MOTIVO_URG AS motivoUrgencias, " +
            "\ttriage.COLOR AS triageColor, " +
            "\tconsultorio.ESTATUS_ID AS consultorioOcupado, " +
            "\tsala.SALA_ID AS salaId, " +
            "\tsala.NOMBRE AS sala, " +
            "\t(SELECT BITACORA_UBICACION_PACIENTE_ID FROM bitacora_ubicacion_paciente WHERE PACIENTE_ID = paciente.ID_PACIENTE ORDER BY FECHA_REGISTRO DESC LIMIT 1) AS ubicacionId, " +
            "\t(SELECT (SELECT COUNT(a.ALERGIA_ID) FROM pac_alergia_paciente a WHERE a.ID_PACIENTE = paciente.ID_PACIENTE AND (FECHA_FINAL IS NULL OR FECHA_FINAL > SYSDATE())) + (SELECT COUNT(c.CONTRAINDICACION_ID) FROM pac_contraindicacion_paciente c WHERE c.ID_PACIENTE = paciente.ID_PACIENTE AND (FECHA_FINAL IS NULL OR FECHA_FINAL > SYSDATE())) + (SELECT COUNT(i.IMPEDIMENTO_ID) FROM pac_impedimento_paciente i WHERE i.ID_PACIENTE = paciente.ID_PACIENTE AND (FECHA_FINAL IS NULL OR FECHA_FINAL > SYSDATE())) FROM dual) AS numAlertas, " +
            QRY_NUMERO_TOMAS_ATRASADAS +
            "\t(SELECT COUNT(*) FROM urg_alta_medica am WHERE am.EVENTO_ID = evento.EVENTO_ID AND am.ESTATUS = 1) AS altaMedica, " +
            "\t(SELECT MAX(am.ALTA_MEDICA_ID) FROM urg_alta_medica am WHERE am.EVENTO_ID = evento.EVENTO_ID AND am.ESTATUS = 1) AS altaMedicaId, " +
            "\t(SELECT COUNT(*) FROM urg_alta_administrativa ad WHERE ad.EVENTO_ID = evento.EVENTO_ID AND ad.ESTATUS = 1) AS altaAdministrativa, " +
            "\t(SELECT MAX(ad.ALTA_ADMINISTRATIVA_ID) FROM urg_alta_administrativa ad WHERE ad.EVENTO_ID = evento.EVENTO_ID AND ad.ESTATUS = 1) AS altaAdministrativaId, " +
            "\tIFNULL((SELECT COUNT(*) FROM urg_datos_parto parto WHERE parto.EVENTO_ID = evento.EVENTO_ID), 0) AS numNacimientos, "+
            " " +
            " (SELECT COUNT(*) " +
            "   FROM core_defuncion def " +
            "   WHERE def.PACIENTE_ID = evento.ID_PACIENTE AND def.ESTATUS = 1)  AS defuncion, " +
            "\tIF(ISNULL(ingreso.FECHA_REGISTRO)= 0, DATEDIFF(SYSDATE(), ingreso.FECHA_REGISTRO), NULL)  AS dias, " +
            " " +
            "   IF(ISNULL(ingreso.FECHA_REGISTRO)= 0, MOD(TIMESTAMPDIFF(HOUR, ingreso.FECHA_REGISTRO, SYSDATE()), 24), NULL) AS horas, " +
            " " +
            "   ingreso.FECHA_REGISTRO AS fechaIngreso, " +
            "\tTIPOURG.NOMBRE AS tipoUrgencia, " +
            "\tPROCE.NOMBRE AS procedencia, " +
            "\tMOTURG.NOMBRE AS motivoUrgencia" +
            " FROM adm_ear_urg consultorio "+
            "\tINNER JOIN adm_sala sala ON consultorio.SALA_ID = sala.SALA_ID "+
            "\tINNER JOIN  ( "+
            "\t\tSELECT ue.* "+
            "\t\tFROM adm_unidad_medica um "+
            "\t\t\tINNER JOIN adm_unidad_tratamiento ue ON um.UNIDAD_MEDICA_ID = ue.UNIDAD_MEDICA_ID "+
            "\t\tWHERE um.SYS_MODULO_ID = 4 "+
            "\t) unidadTratamiento ON sala.UNIDAD_TRATAMIENTO_ID = unidadTratamiento.UNIDAD_TRATAMIENTO_ID "+
            " "+
            "   INNER JOIN adm_unidad_medica aum ON unidadTratamiento.UNIDAD_MEDICA_ID = aum.UNIDAD_MEDICA_ID "+
            "   INNER JOIN adm_unidad_servicio aus ON aum.UNIDAD_SERVICIO_ID = aus.UNIDAD_SERVICIO_ID "+
            "   INNER JOIN adm_piso piso ON aus.PISO_ID = piso.PISO_ID "+
            "   INNER JOIN adm_edificio edif ON piso.EDIFICIO_ID = edif.EDIFICIO_ID "+
            "   INNER JOIN adm_hospital hosp ON edif.HOSPITAL_ID = hosp.HOSPITAL_ID "+
            "\tLEFT JOIN nom_cat_motivo_bloqueo_cama bloqueo ON consultorio.MOTIVO_BLOQUEO_ID = bloqueo.MOTIVO_BLOQUEO_CAMA_ID "+
            "\tLEFT JOIN nom_cat_motivo_bloqueo_cama motivoBloqueo ON consultorio.MOTIVO_BLOQUEO_ID = motivoBloqueo.MOTIVO_BLOQUEO_CAMA_ID "+
            "\tLEFT JOIN pac_evento evento ON consultorio.EAR_URG_ID = evento.UBICACION_EAR_URG_ID "+
            "\tLEFT JOIN urg_ingreso_triage it ON evento.EVENTO_ID = it.EVENTO_ID "+
            "\tLEFT JOIN urg_ingreso ingreso ON evento.EVENTO_ID = ingreso.EVENTO_ID AND ingreso.ESTATUS_INGRESO_ID IN (3,4)"+
            "\tLEFT JOIN urg_bitacora_triage bitacoraTriage ON bitacoraTriage.EVENTO_ID = ingreso.EVENTO_ID AND bitacoraTriage.BITACORA_ID = (SELECT MAX(BITACORA_ID) FROM urg_bitacora_triage WHERE EVENTO_ID = evento.EVENTO_ID) "+
            "\tLEFT JOIN urg_nivel_triage triage ON triage.NIVEL_ID = bitacoraTriage.NIVEL_ID "+
            "\tLEFT JOIN urg_cat_estatus_ingreso estatusIngreso ON ingreso.ESTATUS_INGRESO_ID = estatusIngreso.ESTATUS_INGRESO_ID "+
            "\tLEFT JOIN adm_personal medicoTratante ON evento.PERSONAL_ID = medicoTratante.ADM_PROF_SALUD_GRAL_ID "+
            "\tLEFT JOIN adm_cat_serv_especialidad especialidad ON evento.SERV_ESPECIALIDAD_ID = especialidad.SERV_ESPECIALIDAD_ID "+
            "\tLEFT JOIN pac_paciente paciente ON evento.ID_PACIENTE = paciente.ID_PACIENTE "+
            "\tLEFT JOIN pac_expediente expediente ON paciente.ID_PACIENTE = expediente.PACIENTE_ID AND expediente.HOSPITAL_ID = #{hospitalId} "+
            "\tLEFT JOIN nom_cat_sexo sexo ON paciente.SEXO_ID = sexo.SEXO_ID "+
            " "+
            "   LEFT JOIN cat_tipo_urgencia TIPOURG ON TIPOURG.TIPO_URGENCIA_ID = ingreso.TIPO_URG_ID "+
            "   LEFT JOIN cat_proced_ingreso_urgencia PROCE ON PROCE.PROCED_INGRESO_URGENCIA_ID = ingreso.PROCEDENCIA_URG_ID "+
            "   LEFT JOIN cat_motivo_urgencia MOTURG ON MOTURG.MOTIVO_URGENCIA_ID = ingreso.MOTIVO_URG_ID "+
            " "+
            "WHERE consultorio.ESTATUS = 1  "+
            "  AND hosp.HOSPITAL_ID = #{hospitalId}  "+
            "  AND (it.URG_INGRESO_TRIAGE_ID IS NULL OR ingreso.URG_INGRESO_ID IS NOT NULL) ";

    /**
     * Fetches the CIE-10 catalog name for each diagnosis of event :eventoId whose
     * TIPO_DIAGNOSTICO_ID is 1. Nothing limits the count, so an event with two such diagnoses
     * yields two rows and an event with none yields an empty result. A diagnosis whose CIE_10_ID
     * has no catalog row is skipped by the inner join.
     */
    String QRY_OBTENER_DIAGNOSTICO_PRINCIPAL = "SELECT " +
            "\tnomCatCie10.NOMBRE AS nombre " +
            "FROM pac_diagnostico_evento pacDiagnosticoEvento " +
            "\tINNER JOIN nom_cat_cie_10 nomCatCie10 ON pacDiagnosticoEvento.CIE_10_ID = nomCatCie10.CIE_10_ID " +
            "WHERE pacDiagnosticoEvento.EVENTO_ID = :eventoId " +
            "  AND pacDiagnosticoEvento.TIPO_DIAGNOSTICO_ID = 1 ";

    /**
     * Lists the active rooms of the #{hospitalId} hospital with room, sala and unit fields only,
     * and no patient or admission data. The hospital is reached through unit, medical unit,
     * service, floor and building, so a room whose chain breaks at any step is left out. The
     * treatment unit is limited to medical units with SYS_MODULO_ID 4. A room is kept when either
     * its sala or its unit has EXCLUSIVO_TRIAGE 0: sala 1 with unit 0 stays, both 1 is dropped,
     * and a NULL flag fails its own test. With no ORDER BY, row order is left to the database.
     */
    String QRY_CONSULTORIOS = "SELECT " +
        "\tconsultorio.EAR_URG_ID AS consultorioId, " +
        "\tconsultorio.NUMERO AS consultorio, " +
        "\tmotivoBloqueo.MOTIVO_BLOQUEO_CAMA_ID AS camaMotivoBloqueoId, " +
        "\tmotivoBloqueo.NOMBRE AS camaMotivoBloqueo, " +
        "\tunidadTratamiento.UNIDAD_TRATAMIENTO_ID AS unidadTratamientoId, " +
        "\tunidadTratamiento.NOMBRE AS unidadTratamiento, " +
        "\tconsultorio.ESTATUS_ID AS consultorioOcupado, " +
        "\tsala.SALA_ID AS salaId, " +
        "\tsala.NOMBRE AS sala " +
        "FROM adm_ear_urg consultorio " +
        "\tINNER JOIN adm_sala sala ON consultorio.SALA_ID = sala.SALA_ID " +
        "\tINNER JOIN ( " +
        "\t\tSELECT ue.* " +
        "\t\tFROM adm_unidad_medica um " +
        "\t\t\tINNER JOIN adm_unidad_tratamiento ue ON um.UNIDAD_MEDICA_ID = ue.UNIDAD_MEDICA_ID " +
        "\t\tWHERE um.SYS_MODULO_ID = 4 " +
        "\t) unidadTratamiento ON sala.UNIDAD_TRATAMIENTO_ID = unidadTratamiento.UNIDAD_TRATAMIENTO_ID "+

        "   INNER JOIN adm_unidad_medica aum ON unidadTratamiento.UNIDAD_MEDICA_ID = aum.UNIDAD_MEDICA_ID "+
        "   INNER JOIN adm_unidad_servicio aus ON aum.UNIDAD_SERVICIO_ID = aus.UNIDAD_SERVICIO_ID "+
        "   INNER JOIN adm_piso piso ON aus.PISO_ID = piso.PISO_ID "+
        "   INNER JOIN adm_edificio edif ON piso.EDIFICIO_ID = edif.EDIFICIO_ID "+
        "   INNER JOIN adm_hospital hosp ON edif.HOSPITAL_ID = hosp.HOSPITAL_ID "+


        "\tLEFT JOIN nom_cat_motivo_bloqueo_cama motivoBloqueo ON consultorio.MOTIVO_BLOQUEO_ID = motivoBloqueo.MOTIVO_BLOQUEO_CAMA_ID " +
        "WHERE consultorio.ESTATUS = 1 " +
        "  AND hosp.HOSPITAL_ID = #{hospitalId} " +
        "  AND (sala.EXCLUSIVO_TRIAGE = 0 OR unidadTratamiento.EXCLUSIVO_TRIAGE = 0) ";

    /**
     * Lists interconsultation requests with status 2 or 5 addressed to :pPersonalId in hospital
     * :pHospitalId, each with the patient's room and admission data, ordered by sala name and then
     * room number. Requested specialty, its basic service, the CIE-10 diagnosis and the requesting
     * staff member are inner joins, so a request missing any of them is skipped. The requester's
     * name uses CONCAT_WS, which skips NULL parts and puts the given name first: N, P and a null
     * give 'N P', not uppercased. ingreso has no status test, so an event with two urg_ingreso
     * rows lists the request twice.
     */
    String QRY_INTERCONSULTAS =
            "SELECT " +
            "\tinterconsulta.INTERCONSULTA_ID AS interconsultaId, " +
            "\tinterconsulta.ESTATUS_PETICION_ID AS interconsultaEstatusId, " +
            "\tinterconsulta.SERV_ESP_SOLICITADO_ID AS idServEspeResp, " +
            "\tinterconsultaServEsp.NOMBRE AS descServEspeResp, " +
            "\tinterconsulta.MOTIVO_INTERCONSULTA AS motivoInterconsulta, " +
            "\tinterconsulta.CIE_10_ID AS idCie10, " +
            "\tinterconsultaDiagnostico.NOMBRE AS descCie10, " +
            "\tinterconsulta.FECHA_SOLICITUD AS fechaSolicitud ," +
            "\tCONCAT_WS(' ' , interconsultaPersonalSolicitante.NOMBRE ,  interconsultaPersonalSolicitante.PATERNO , interconsultaPersonalSolicitante.MATERNO) AS nombreProfesionalSolicita, " +
            "\tinterconsulta.MOTIVO_INTERCONSULTA AS interconsultaMotivo, " +
            "\tingreso.URG_INGRESO_ID AS ingresoId, " +
            "\tevento.EVENTO_ID AS eventoId, " +
            "\tconsultorio.EAR_URG_ID AS consultorioId, " +
            "\tconsultorio.NUMERO AS consultorio , " +
            "\tmotivoBloqueo.MOTIVO_BLOQUEO_CAMA_ID AS camaMotivoBloqueoId, " +
            "\tmotivoBloqueo.NOMBRE AS camaMotivoBloqueo, " +
            "\tUPPER( CONCAT(paciente.PRIMER_APELLIDO , IF((paciente.SEGUNDO_APELLIDO) = 0, ' ', '') , IFNULL(paciente.SEGUNDO_APELLIDO, '') , ', ' , paciente.NOMBRE )) AS paciente, " +
            "\tsala.SALA_ID AS salaId, " +
            "\tsala.NOMBRE AS sala, " +
            "\tpaciente.ID_PACIENTE AS pacienteId, " +
            "\tCONCAT('PAC_' , paciente.ID_PACIENTE) AS noPaciente, " +
            "\texpediente.NO_EXPEDIENTE AS noExpediente, " +
            "\tpaciente.FECHA_NACIMIENTO AS fechaNacimiento , " +

            "\tsexo.DESCRIPCION AS sexo, " +
            "\tsexo.SEXO_ID AS sexoId, " +
            "\tespecialidad.SERV_ESPECIALIDAD_ID AS medicoServEspecialidadId, " +
            "\tespecialidad.NOMBRE AS medicoServEspecialidad, " +
            "\tmedicoTratante.ADM_PROF_SALUD_GRAL_ID AS medicoId, " +
            "\tUPPER(CONCAT(medicoTratante.PATERNO , IF((medicoTratante.MATERNO) = 0, ' ', '') , IFNULL(medicoTratante.MATERNO, '') , ', ' , medicoTratante.NOMBRE)) AS medico, " +
            "\tingreso.ESTATUS_INGRESO_ID AS estatusIngresoId, " +
            "\testatusIngreso.NOMBRE AS estatusIngreso," +
            "\tunidadTratamiento.UNIDAD_TRATAMIENTO_ID AS unidadTratamientoId, " +
            "\tunidadTratamiento.NOMBRE AS unidadTratamiento, " +
            "\tingreso.FECHA_INICIO_ATENCION AS fechaInicioAtencion, " +
            "\tingreso.EDAS_URG AS edasId, " +
            "\tingreso.IRAS_URG AS irasId, " +
            "\ttriage.NIVEL_ID AS triageNivelId, " +
            "\ttriage.NOMBRE AS triageNivel, " +
            "\ttriage.COLOR AS triageColor, " +
            "\tconsultorio.ESTATUS_ID AS consultorioOcupado, " +
            "\t(SELECT (SELECT COUNT(a.ALERGIA_ID) FROM pac_alergia_paciente a WHERE a.ID_PACIENTE = evento.ID_PACIENTE AND (FECHA_FINAL IS NULL OR FECHA_FINAL > SYSDATE())) + (SELECT COUNT(c.CONTRAINDICACION_ID) FROM pac_contraindicacion_paciente c WHERE c.ID_PACIENTE = evento.ID_PACIENTE AND (FECHA_FINAL IS NULL OR FECHA_FINAL > SYSDATE())) + (SELECT COUNT(i.IMPEDIMENTO_ID) FROM pac_impedimento_paciente i WHERE i.ID_PACIENTE = evento.ID_PACIENTE AND (FECHA_FINAL IS NULL OR FECHA_FINAL > SYSDATE())) FROM dual) AS numAlertas, " +
            QRY_NUMERO_TOMAS_ATRASADAS +
            "\t(SELECT COUNT(*) FROM urg_alta_medica am WHERE am.EVENTO_ID = evento.EVENTO_ID AND am.ESTATUS = 1) AS altaMedica, " +
            "\t(SELECT MAX(am.ALTA_MEDICA_ID) FROM urg_alta_medica am WHERE am.EVENTO_ID = evento.EVENTO_ID AND am.ESTATUS = 1) AS altaMedicaId, " +
            "\t(SELECT COUNT(*) FROM urg_alta_administrativa ad WHERE ad.EVENTO_ID = evento.EVENTO_ID AND ad.ESTATUS = 1) AS altaAdministrativa, " +
            "\t(SELECT MAX(ad.ALTA_ADMINISTRATIVA_ID) FROM urg_alta_administrativa ad WHERE ad.EVENTO_ID = evento.EVENTO_ID AND ad.ESTATUS = 1) AS altaAdministrativaId, " +
            "\tIFNULL((SELECT COUNT(*) FROM urg_datos_parto parto WHERE parto.EVENTO_ID = evento.EVENTO_ID), 0) AS numNacimientos, "+

            "\t(SELECT BITACORA_UBICACION_PACIENTE_ID FROM bitacora_ubicacion_paciente WHERE PACIENTE_ID = paciente.ID_PACIENTE ORDER BY FECHA_REGISTRO DESC LIMIT 1) AS ubicacionId, "+
            " " +
            " (SELECT COUNT(*) " +
            "   FROM core_defuncion def " +
            "   WHERE def.PACIENTE_ID = evento.ID_PACIENTE AND def.ESTATUS = 1)  AS defuncion, " +
            "\tIF(ISNULL(ingreso.FECHA_REGISTRO)= 0, DATEDIFF(SYSDATE(), ingreso.FECHA_REGISTRO), NULL) AS dias, " +
            " " +
            "   IF(ISNULL(ingreso.FECHA_REGISTRO)= 0,MOD(TIMESTAMPDIFF(HOUR, ingreso.FECHA_REGISTRO, SYSDATE()), 24), NULL) AS horas, " +
            " " +
            "   ingreso.FECHA_REGISTRO AS fechaIngreso, "+
            "   interconsulta.URGENTE  AS urgente " +
            "FROM core_interconsulta interconsulta "+
            "\tINNER JOIN adm_cat_serv_especialidad interconsultaServEsp ON interconsulta.SERV_ESP_SOLICITADO_ID = interconsultaServEsp.SERV_ESPECIALIDAD_ID "+
            "\tINNER JOIN adm_cat_serv_basico interconsultaServBasico ON interconsultaServEsp.SERV_BASICO_ID = interconsultaServBasico.SERV_BASICO_ID "+
            "\tINNER JOIN nom_cat_cie_10 interconsultaDiagnostico ON interconsulta.CIE_10_ID = interconsultaDiagnostico.CIE_10_ID "+
            "\tINNER JOIN adm_personal interconsultaPersonalSolicitante ON interconsulta.PROF_SALUD_SOLICITA_ID = interconsultaPersonalSolicitante.ADM_PROF_SALUD_GRAL_ID "+
            "\tINNER JOIN pac_evento evento ON interconsulta.EVENTO_ID = evento.EVENTO_ID "+
            "\tINNER JOIN pac_paciente paciente ON evento.ID_PACIENTE = paciente.ID_PACIENTE "+
            "\tINNER JOIN urg_ingreso ingreso ON evento.EVENTO_ID = ingreso.EVENTO_ID "+
            "\tINNER JOIN adm_ear_urg consultorio ON evento.UBICACION_EAR_URG_ID = consultorio.EAR_URG_ID "+
            "\tINNER JOIN adm_sala sala ON consultorio.SALA_ID = sala.SALA_ID "+
            "\tINNER JOIN adm_unidad_tratamiento unidadTratamiento ON sala.UNIDAD_TRATAMIENTO_ID = unidadTratamiento.UNIDAD_TRATAMIENTO_ID "+

            "   INNER JOIN adm_unidad_medica aum ON unidadTratamiento.UNIDAD_MEDICA_ID = aum.UNIDAD_MEDICA_ID "+
            "   INNER JOIN adm_unidad_servicio aus ON aum.UNIDAD_SERVICIO_ID = aus.UNIDAD_SERVICIO_ID "+
            "   INNER JOIN adm_piso piso ON aus.PISO_ID = piso.PISO_ID "+
            "   INNER JOIN adm_edificio edif ON piso.EDIFICIO_ID = edif.EDIFICIO_ID "+
            "   INNER JOIN adm_hospital hosp ON edif.HOSPITAL_ID = hosp.HOSPITAL_ID "+


            "\tLEFT JOIN urg_bitacora_triage bitacoraTriage ON bitacoraTriage.EVENTO_ID = ingreso.EVENTO_ID AND bitacoraTriage.BITACORA_ID = (SELECT MAX(BITACORA_ID) FROM urg_bitacora_triage WHERE EVENTO_ID = evento.EVENTO_ID) "+
            "\tLEFT JOIN urg_nivel_triage triage ON triage.NIVEL_ID = bitacoraTriage.NIVEL_ID "+
            "\tLEFT JOIN pac_expediente expediente ON paciente.ID_PACIENTE = expediente.PACIENTE_ID AND expediente.HOSPITAL_ID = :pHospitalId "+
            "\tLEFT JOIN nom_cat_sexo sexo ON paciente.SEXO_ID = sexo.SEXO_ID "+
            "\tLEFT JOIN nom_cat_motivo_bloqueo_cama motivoBloqueo ON consultorio.MOTIVO_BLOQUEO_ID = motivoBloqueo.MOTIVO_BLOQUEO_CAMA_ID "+
            "\tLEFT JOIN adm_personal medicoTratante ON evento.PERSONAL_ID = medicoTratante.ADM_PROF_SALUD_GRAL_ID "+
            "\tLEFT JOIN adm_cat_serv_especialidad especialidad ON evento.SERV_ESPECIALIDAD_ID = especialidad.SERV_ESPECIALIDAD_ID "+
            "\tLEFT JOIN urg_cat_estatus_ingreso estatusIngreso ON ingreso.ESTATUS_INGRESO_ID = estatusIngreso.ESTATUS_INGRESO_ID "+
            "WHERE ESTATUS_PETICION_ID IN (2, 5) "+
            "  AND hosp.HOSPITAL_ID = :pHospitalId  " +
            "  AND PROF_SALUD_SOLICITADO_ID = :pPersonalId " +
            "ORDER BY sala.NOMBRE ASC, consultorio.NUMERO ASC ";

    /**
     * Doctor lookup that takes a boolean flag and a UrgMapaCamaDTO carrying the filter values, and
     * returns a list of the same DTO type. The two doctor queries above bind the same parameters,
     * :pHospitalId and :p_medicoTratante, and share identical column aliases, so rows from either
     * have one shape.
     */
    List<UrgMapaCamaDTO> obtenerCamasMedico(boolean esPiso, UrgMapaCamaDTO mapaCama);
    /**
     * Takes a UrgMapaCamaDTO as its filter and returns a list of that type. Rows built from the
     * room-centred QRY_CONSULTORIOS_ENFERMERA carry null patient, admission and triage fields for
     * free rooms, so consumers of such rows must allow for nulls.
     */
    List<UrgMapaCamaDTO> obtenerCamasEnfermeria(UrgMapaCamaDTO mapaCama);

    /**
     * Same filter-in, list-out shape as the other room lookups. QRY_CONSULTORIOS is the only query
     * here without patient columns and binds just #{hospitalId}.
     */
    List<UrgMapaCamaDTO> obtenerCamas(UrgMapaCamaDTO mapaCama);

    /**
     * Takes no arguments and returns UnidadTratamientoDTO items rather than map rows, so any
     * narrowing by hospital is not part of its signature.
     */
    List<UnidadTratamientoDTO> listarUnidadesTratamiento();

    /**
     * Takes only an Integer id, of the kind QRY_INTERCONSULTAS compares with
     * PROF_SALUD_SOLICITADO_ID through :pPersonalId. As a boxed Integer it may be null, and an SQL
     * comparison with NULL matches no row, which would give an empty list.
     */
    List<UrgMapaCamaDTO> obtenerCamasInterconsultas(Integer personalId);
}
