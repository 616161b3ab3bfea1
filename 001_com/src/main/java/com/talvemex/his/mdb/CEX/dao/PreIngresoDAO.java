/*
 * Holds SELECT statements over the hsp_ingreso table and declares the lookups offered on
 * admissions, patients, nursing units and bed products. Every admission query starts from
 * hsp_ingreso and reaches outward through LEFT JOINs only. An admission row is therefore kept even
 * when its event, patient, catalog entry or bed is missing, and those columns come back NULL. The
 * queries differ in three ways: which event key they follow, where the requesting professional and
 * hospital come from, and whether the discharge and stay-length columns hold real values or NULL
 * placeholders. One further query, keyed by a named parameter, finds the latest bed in an event's
 * location log.
 */
package com.talvemex.his.mdb.CEX.dao;

import com.talvemex.his.mdb.CEX.dto.IngresoDTO;
import com.talvemex.his.mdb.CEX.dto.PreIngresoDTO;
import com.talvemex.his.mdb.dto.adm.CamaDTO;
import com.talvemex.his.mdb.dto.adm.UnidadEnfermeriaDTO;

import java.util.List;

/**
 * Fields in an interface are implicitly public, static and final, so each query string is a
 * compile-time constant shared by every implementing class, which can name it unqualified. The six
 * admission queries stop after their last join with no WHERE clause and end in a space, so any
 * text concatenated onto them starts a new token. Each one joins pac_expediente on both the
 * patient and the event's HOSPITAL_ID, so expediente is the record number for that hospital. A
 * second matching record for the same pair would repeat the admission row.
 */
public interface PreIngresoDAO {
    /**
     * Lists admissions with patient, catalog, staff and current bed data, reached through
     * ing.EVENTO_ID. The requesting professional falls back in two steps. ISNULL gives 0 when a
     * psol row matched, and psol is used. When evento.PERSONAL_ID is NULL or matches no staff row,
     * ISNULL gives 1 and the values come from preg, the staff linked to ing.USUARIO_REGISTRO
     * through adm_usuario and adm_usuario_profesional. psol and pingr join on the same event
     * column, as do ssol and singr, so each pair carries the same row. Several names and
     * FECHA_PREVISTA appear twice under different aliases, so changing a source column means
     * changing both.
     */
    String QRY_PREINGRESOS = " " +
            "SELECT " +
            "  ing.INGRESO_ID                  AS idIngreso, " +
            "  episodio.NO_EPISODIO            AS noEpisodio, " +
            "  pac.ID_PACIENTE                 AS idPaciente, " +
            "  pac.NOMBRE                      AS nombrePaciente, " +
            "  pac.PRIMER_APELLIDO             AS primerApellidoPaciente, " +
            "  pac.SEGUNDO_APELLIDO            AS segundoApellidoPaciente, " +
            "  pac.FECHA_NACIMIENTO            AS fechaNacimiento, " +
            "  pacExp.NO_EXPEDIENTE            AS expediente, " +
            "  sex.SEXO_ID                     AS idSexo, " +
            "  sex.DESCRIPCION                 AS sexo, " +
            "  priori.PRE_INGRESO_PRIORIDAD_ID AS idPrioridad, " +
            "  priori.NOMBRE                   AS prioridad, " +
            "  estat.ESTATUS_PRE_INGRESO_ID    AS idEstatusPreIngreso, " +
            "  estat.NOMBRE                    AS estatus, " +
            "IF(ISNULL(psol.ADM_PROF_SALUD_GRAL_ID) = 0, psol.ADM_PROF_SALUD_GRAL_ID, preg.ADM_PROF_SALUD_GRAL_ID) AS idProfesionalSolicita,  " +
            "IF(ISNULL(psol.ADM_PROF_SALUD_GRAL_ID) = 0, psol.NOMBRE, preg.NOMBRE) AS nombreSol,  " +
            "IF(ISNULL(psol.ADM_PROF_SALUD_GRAL_ID) = 0, psol.PATERNO, preg.PATERNO) AS paternoSol,  " +
            "IF(ISNULL(psol.ADM_PROF_SALUD_GRAL_ID) = 0, psol.MATERNO, preg.MATERNO) AS maternoSol, " +

            "  ssol.SERV_ESPECIALIDAD_ID       AS idServEspSol, " +
            "  ssol.NOMBRE                     AS serEspSol, " +

            "  pingr.ADM_PROF_SALUD_GRAL_ID    AS idProfesionalIngreso, " +
            "  pingr.NOMBRE                    AS nombreIngr, " +
            "  pingr.PATERNO                   AS paternoIngr, " +
            "  pingr.MATERNO                   AS maternoIngr, " +
            "pingrservesp.SERV_ESPECIALIDAD_ID AS servEspTratanteSugeridoId, " +
            "  pingrservesp.NOMBRE             AS nombreServEspTratanteSugerido, " +
            "singr.SERV_ESPECIALIDAD_ID      AS idServEspIngreso, " +
            "  singr.NOMBRE                    AS serEspIngreso, " +

            "  ing.RIESGO_CAIDA                AS riesgoCaida, " +
            "  ing.RIESGO_ALERGIA              AS riesgoAlergia, " +
            "  ing.RIESGO_INFECCION            AS riesgoInfeccion, " +
            "  mot.MOTIVO_INGRESO_ID           AS idMotivo, " +
            "  mot.NOMBRE                      AS motivo, " +
            "  tipoIng.TIPO_INGRESO_HOSP_ID    AS idTipoIngreso, " +
            "  tipoIng.NOMBRE                  AS tipoIngreso, " +
            "  proc.HSP_PROCEDENCIA_ID         AS idProcedencia, " +
            "  proc.NOMBRE                     AS procedencia, " +
            "  ing.OBSERVACIONES               AS observaciones, " +
            "  ing.FECHA_PREVISTA              AS fechaPrevista, " +
            "  ing.FECHA_REGISTRO              AS fechaRegistro, " +
            " ing.SERV_ESPECIALIDAD_EXTERNO   AS servEspExterno, " +
            "  ing.PERSONAL_TRATANTE_EXTERNO   AS profesionalExterno, " +
            "  diag.CIE_10_ID                  AS idDiagnostico, " +
            "  diag.NOMBRE                     AS diagnostico, " +
            "  cama.CAMA_ID                    AS idCama, " +
            " cama.NUMERO                     AS cama, " +
            " hab.HABITACION_ID               AS idHab, " +
            " hab.NOMBRE                      AS hab, " +
            " uEnf.UNIDAD_ENFERMERIA_ID       AS idUnef, " +
            " uEnf.NOMBRE                     AS unef, " +
            "  evento.EVENTO_ID                AS idEvento, " +
            " evento.HOSPITAL_ID              AS hospitalId, " +
            " estat.NOMBRE                    AS nombreEstatus, " +
            " priori.NOMBRE                   AS prioridadNombre, " +
            " tipoIng.NOMBRE                  AS tipoIngresoNombre, " +
            " mot.NOMBRE                      AS nombreMotivo, " +
            " proc.NOMBRE                     AS procedenciaNombre, " +
            " singr.NOMBRE                    AS nombreServicioEspIngr, " +
            " ssol.NOMBRE                     AS servicioTratanteNombre, " +
            " diag.NOMBRE                     AS nombreDiagnostico, " +
            " ing.FECHA_PREVISTA              AS fechaPrevista_ts " +
            " FROM hsp_ingreso ing " +
            "  LEFT JOIN pac_evento evento ON ing.EVENTO_ID = evento.EVENTO_ID " +
            "  LEFT JOIN pac_episodio episodio ON evento.EPISODIO_ID = episodio.EPISODIO_ID " +
            "  LEFT JOIN adm_personal psol ON evento.PERSONAL_ID = psol.ADM_PROF_SALUD_GRAL_ID " +
            "  LEFT JOIN adm_cat_serv_especialidad ssol ON evento.SERV_ESPECIALIDAD_ID = ssol.SERV_ESPECIALIDAD_ID " +
            "  LEFT JOIN adm_personal pingr ON evento.PERSONAL_ID = pingr.ADM_PROF_SALUD_GRAL_ID " +
            "  LEFT JOIN adm_cat_serv_especialidad singr ON evento.SERV_ESPECIALIDAD_ID = singr.SERV_ESPECIALIDAD_ID  " +
            " LEFT JOIN adm_usuario ureg ON ing.USUARIO_REGISTRO = ureg.USERNAME " +
            " LEFT JOIN adm_usuario_profesional uprof ON ureg.USER_ID = uprof.USER_ID " +
            " LEFT JOIN adm_personal preg ON uprof.AGENTE_ID = preg.ADM_PROF_SALUD_GRAL_ID " +
            " LEFT JOIN pac_paciente pac ON evento.ID_PACIENTE = pac.ID_PACIENTE " +
            "  LEFT JOIN nom_cat_sexo sex ON pac.SEXO_ID = sex.SEXO_ID " +
            "  LEFT JOIN adm_cat_serv_especialidad pingrservesp ON ing.SERV_ESP_TRATANTE_SUGERIDO_ID = pingrservesp.SERV_ESPECIALIDAD_ID " +
            " LEFT JOIN pac_expediente pacExp ON pac.ID_PACIENTE = pacExp.PACIENTE_ID " +
            " and pacExp.HOSPITAL_ID = evento.HOSPITAL_ID " +
            "  LEFT JOIN cat_pre_ingreso_prioridad priori ON ing.PRE_INGRESO_PRIORIDAD_ID = priori.PRE_INGRESO_PRIORIDAD_ID " +
            "  LEFT JOIN cat_motivo_ingreso mot ON ing.MOTIVO_INGRESO_ID = mot.MOTIVO_INGRESO_ID " +
            "  LEFT JOIN cat_tipo_ingreso_hosp tipoIng ON ing.TIPO_INGRESO_HOSP_ID = tipoIng.TIPO_INGRESO_HOSP_ID " +
            "  LEFT JOIN cat_hsp_procedencia proc ON ing.HSP_PROCEDENCIA_ID = proc.HSP_PROCEDENCIA_ID " +
            "  LEFT JOIN nom_cat_cie_10 diag ON ing.CIE_10_ID = diag.CIE_10_ID " +
            "  LEFT JOIN nom_cat_estatus_pre_ingreso estat ON ing.ESTATUS_PRE_INGRESO_ID = estat.ESTATUS_PRE_INGRESO_ID " +
            "  LEFT JOIN adm_cama cama ON evento.UBICACION_CAMA_ID = cama.CAMA_ID " +
            " LEFT JOIN adm_habitacion hab ON cama.HABITACION_ID = hab.HABITACION_ID " +
            " LEFT JOIN adm_unidad_enfermeria uEnf ON hab.UNIDAD_ENFERMERIA_ID = uEnf.UNIDAD_ENFERMERIA_ID ";

    /**
     * Returns the listing columns plus the patient photo, with two changes. fechaRegistro comes
     * from episodio.FECHA_APERTURA. hospitalId is walked up from the bed through room, nursing
     * unit, medical unit, service unit, floor and building, so it is NULL when the event has no
     * bed. The six discharge columns are NULL literals, giving the same set of aliases as
     * QUERY_ALTA_ADMIN and QUERY_ALTA_MED, though not in the same order. dias counts calendar-date
     * boundaries and horas the leftover whole hours up to SYSDATE(). Example: opened 22:00 and
     * read at 06:00 two dates later gives dias 2; 32 hours, so horas 8.
     */
    public final static String QRY_INGRESO_ALTA_CU = "SELECT "
            + "ing.INGRESO_ID                  AS idIngreso, "
            + "episodio.NO_EPISODIO\t\t\t AS noEpisodio, "
            + "pac.ID_PACIENTE                 AS idPaciente, "
            + "pac.NOMBRE                      AS nombrePaciente, "
            + "pac.PRIMER_APELLIDO             AS primerApellidoPaciente, "
            + "pac.SEGUNDO_APELLIDO            AS segundoApellidoPaciente, "
            + "pac.FECHA_NACIMIENTO            AS fechaNacimiento, "
            + "pac.FOTO_PACIENTE \t\t\t\t AS fotoPaciente, "
            + "pacExp.NO_EXPEDIENTE            AS expediente, "
            + "sex.SEXO_ID                     AS idSexo, "
            + "sex.DESCRIPCION                 AS sexo, "
            + "priori.PRE_INGRESO_PRIORIDAD_ID AS idPrioridad, "
            + "priori.NOMBRE                   AS prioridad, "
            + "estat.ESTATUS_PRE_INGRESO_ID    AS idEstatusPreIngreso, "
            + "estat.NOMBRE                    AS estatus, "
            + "psol.ADM_PROF_SALUD_GRAL_ID     AS idProfesionalSolicita, "
            + "psol.NOMBRE                     AS nombreSol, "
            + "psol.PATERNO                    AS paternoSol, "
            + "psol.MATERNO                    AS maternoSol, "
            + "ssol.SERV_ESPECIALIDAD_ID       AS idServEspSol, "
            + "ssol.NOMBRE                     AS serEspSol, "
            + "pingr.ADM_PROF_SALUD_GRAL_ID    AS idProfesionalIngreso, "
            + "pingr.NOMBRE                    AS nombreIngr, "
            + "pingr.PATERNO                   AS paternoIngr, "
            + "pingr.MATERNO                   AS maternoIngr, "
            + "singr.SERV_ESPECIALIDAD_ID      AS idServEspIngreso, "
            + "singr.NOMBRE                    AS serEspIngreso, "
            + "ing.RIESGO_CAIDA                AS riesgoCaida, "
            + "ing.RIESGO_ALERGIA              AS riesgoAlergia, "
            + "ing.RIESGO_INFECCION            AS riesgoInfeccion, "
            + "mot.MOTIVO_INGRESO_ID           AS idMotivo, "
            + "mot.NOMBRE                      AS motivo, "
            + "tipoIng.TIPO_INGRESO_HOSP_ID    AS idTipoIngreso, "
            + "tipoIng.NOMBRE                  AS tipoIngreso, "
            + "proc.HSP_PROCEDENCIA_ID         AS idProcedencia, "
            + "proc.NOMBRE                     AS procedencia, "
            + "ing.OBSERVACIONES               AS observaciones, "
            + "ing.FECHA_PREVISTA              AS fechaPrevista, "
            + "episodio.FECHA_APERTURA         AS fechaRegistro, "
            + "ing.SERV_ESPECIALIDAD_EXTERNO   AS servEspExterno, "
            + "ing.PERSONAL_TRATANTE_EXTERNO   AS profesionalExterno, "
            + "diag.CIE_10_ID                  AS idDiagnostico, "
            + "diag.NOMBRE                     AS diagnostico, "
            + "cama.CAMA_ID                    AS idCama, "
            + "cama.NUMERO                \t AS cama, "
            + "hab.HABITACION_ID               AS idHab, "
            + "hab.NOMBRE                      AS hab, "
            + "uEnf.UNIDAD_ENFERMERIA_ID       AS idUnef, "
            + "uEnf.NOMBRE                     AS unef, "
            + "evento.EVENTO_ID                AS idEvento, "
            + "hosp.HOSPITAL_ID                AS hospitalId, "

            + "NULL                            AS altaMedId, "
            + "NULL                            AS fechaAltaMed, "
            + "NULL                            AS usuarioAltaMed, "

            + "NULL                            AS altaAdminId, "
            + "NULL                            AS usuarioAltaAdmin, "
            + "NULL                            AS fechaAltaAdmin, "
            + "DATEDIFF(SYSDATE(), episodio.FECHA_APERTURA)  AS dias, "
            + "MOD(TIMESTAMPDIFF(HOUR, episodio.FECHA_APERTURA, SYSDATE()), 24) AS horas "

            + "FROM hsp_ingreso ing "
            + "LEFT JOIN pac_evento evento ON ing.EVENTO_ID = evento.EVENTO_ID "
            + "LEFT JOIN pac_episodio episodio ON evento.EPISODIO_ID = episodio.EPISODIO_ID "
            + "LEFT JOIN adm_personal psol ON evento.PERSONAL_ID = psol.ADM_PROF_SALUD_GRAL_ID "
            + "LEFT JOIN adm_cat_serv_especialidad ssol ON evento.SERV_ESPECIALIDAD_ID = ssol.SERV_ESPECIALIDAD_ID "
            + "LEFT JOIN adm_personal pingr ON evento.PERSONAL_ID = pingr.ADM_PROF_SALUD_GRAL_ID "
            + "LEFT JOIN adm_cat_serv_especialidad singr ON evento.SERV_ESPECIALIDAD_ID = singr.SERV_ESPECIALIDAD_ID "
            + "LEFT JOIN pac_paciente pac ON evento.ID_PACIENTE = pac.ID_PACIENTE "
            + "LEFT JOIN nom_cat_sexo sex ON pac.SEXO_ID = sex.SEXO_ID "
            + "LEFT JOIN pac_expediente pacExp ON pac.ID_PACIENTE = pacExp.PACIENTE_ID and pacExp.HOSPITAL_ID = evento.HOSPITAL_ID  "
            + "LEFT JOIN cat_pre_ingreso_prioridad priori ON ing.PRE_INGRESO_PRIORIDAD_ID = priori.PRE_INGRESO_PRIORIDAD_ID "
            + "LEFT JOIN cat_motivo_ingreso mot ON ing.MOTIVO_INGRESO_ID = mot.MOTIVO_INGRESO_ID "
            + "LEFT JOIN cat_tipo_ingreso_hosp tipoIng ON ing.TIPO_INGRESO_HOSP_ID = tipoIng.TIPO_INGRESO_HOSP_ID "
            + "LEFT JOIN cat_hsp_procedencia proc ON ing.HSP_PROCEDENCIA_ID = proc.HSP_PROCEDENCIA_ID "
            + "LEFT JOIN nom_cat_cie_10 diag ON ing.CIE_10_ID = diag.CIE_10_ID "
            + "LEFT JOIN nom_cat_estatus_pre_ingreso estat ON ing.ESTATUS_PRE_INGRESO_ID = estat.ESTATUS_PRE_INGRESO_ID "
            + "LEFT JOIN adm_cama cama ON evento.UBICACION_CAMA_ID = cama.CAMA_ID "
            + "LEFT JOIN adm_habitacion hab ON cama.HABITACION_ID = hab.HABITACION_ID "
            + "LEFT JOIN adm_unidad_enfermeria uEnf ON hab.UNIDAD_ENFERMERIA_ID = uEnf.UNIDAD_ENFERMERIA_ID "
            + "LEFT JOIN adm_unidad_medica uMed ON uEnf.UNIDAD_MEDICA_ID = uMed.UNIDAD_MEDICA_ID "
            + "LEFT JOIN adm_unidad_servicio uServ ON uMed.UNIDAD_SERVICIO_ID = uServ.UNIDAD_SERVICIO_ID "
            + "LEFT JOIN adm_piso piso ON uServ.PISO_ID = piso.PISO_ID "
            + "LEFT JOIN adm_edificio edf ON piso.EDIFICIO_ID = edf.EDIFICIO_ID "
            + "LEFT JOIN adm_hospital hosp ON edf.HOSPITAL_ID = hosp.HOSPITAL_ID ";

    /**
     * Adds the event's administrative and medical discharge rows, each matched on EVENTO_ID. The
     * person who registered each discharge is named by following USUARIO_REGISTRO through
     * adm_usuario and adm_usuario_profesional to the staff NOMBRE_CORTO. The bed columns are NULL
     * literals, and hospitalId comes straight from the event. The stay is measured up to
     * FECHA_ALTA_ADMINISTRATIVA, not the current time, so dias and horas are NULL when no
     * administrative discharge matched. Both discharge tables join on the same event key, so an
     * event with several rows of either kind yields one output row per combination.
     */
    public final static String QUERY_ALTA_ADMIN = "SELECT "
            + " ing.INGRESO_ID                  AS idIngreso, "
            + " episodio.NO_EPISODIO            AS noEpisodio, "
            + " pac.ID_PACIENTE                 AS idPaciente, "
            + " pac.NOMBRE                      AS nombrePaciente, "
            + " pac.PRIMER_APELLIDO             AS primerApellidoPaciente, "
            + " pac.SEGUNDO_APELLIDO            AS segundoApellidoPaciente, "
            + " pac.FECHA_NACIMIENTO            AS fechaNacimiento, "
            + " pac.FOTO_PACIENTE \t\t\t\t AS fotoPaciente,"
            + " pacExp.NO_EXPEDIENTE            AS expediente, "
            + " sex.SEXO_ID             \t     AS idSexo, "
            + " sex.DESCRIPCION                 AS sexo, "
            + " priori.PRE_INGRESO_PRIORIDAD_ID AS idPrioridad, "
            + " priori.NOMBRE                   AS prioridad, "
            + " estat.ESTATUS_PRE_INGRESO_ID    AS idEstatusPreIngreso, "
            + " estat.NOMBRE                    AS estatus, "
            + " psol.ADM_PROF_SALUD_GRAL_ID     AS idProfesionalSolicita, "
            + " psol.NOMBRE                     AS nombreSol, "
            + " psol.PATERNO                    AS paternoSol, "
            + " psol.MATERNO                    AS maternoSol, "
            + " ssol.SERV_ESPECIALIDAD_ID       AS idServEspSol, "
            + " ssol.NOMBRE                     AS serEspSol, "
            + " pingr.ADM_PROF_SALUD_GRAL_ID    AS idProfesionalIngreso, "
            + " pingr.NOMBRE                    AS nombreIngr, "
            + " pingr.PATERNO                   AS paternoIngr, "
            + " pingr.MATERNO                   AS maternoIngr, "
            + " singr.SERV_ESPECIALIDAD_ID      AS idServEspIngreso, "
            + " singr.NOMBRE                    AS serEspIngreso, "
            + " ing.RIESGO_CAIDA                AS riesgoCaida, "
            + " ing.RIESGO_ALERGIA              AS riesgoAlergia, "
            + " ing.RIESGO_INFECCION            AS riesgoInfeccion, "
            + " mot.MOTIVO_INGRESO_ID           AS idMotivo, "
            + " mot.NOMBRE                      AS motivo, "
            + " tipoIng.TIPO_INGRESO_HOSP_ID    AS idTipoIngreso, "
            + " tipoIng.NOMBRE                  AS tipoIngreso, "
            + " proc.HSP_PROCEDENCIA_ID         AS idProcedencia, "
            + " proc.NOMBRE                     AS procedencia, "
            + " ing.OBSERVACIONES               AS observaciones, "
            + " ing.FECHA_PREVISTA              AS fechaPrevista, "
            + " episodio.FECHA_APERTURA         AS fechaRegistro, "
            + " ing.SERV_ESPECIALIDAD_EXTERNO   AS servEspExterno, "
            + " ing.PERSONAL_TRATANTE_EXTERNO   AS profesionalExterno, "
            + " diag.CIE_10_ID                  AS idDiagnostico, "
            + " diag.NOMBRE                     AS diagnostico, "
            + " evento.EVENTO_ID                AS idEvento, "
            + " evento.HOSPITAL_ID               AS hospitalId, "
            + " altaMed.ALTA_MEDICA_ID          AS altaMedId, "
            + " altaMed.FECHA_ALTA_MEDICA       AS fechaAltaMed, "
            + " personal2.NOMBRE_CORTO          AS usuarioAltaMed, "
            + " altaAdm.ALTA_ADMINISTRATIVA_ID  AS altaAdminId, "
            + " personal.NOMBRE_CORTO           AS usuarioAltaAdmin, "
            + " altaAdm.FECHA_ALTA_ADMINISTRATIVA AS fechaAltaAdmin, "
            + " NULL                           AS idCama, "
            + " NULL                           AS cama, "
            + " NULL                           AS idHab, "
            + " NULL                           AS hab, "
            + " NULL                           AS idUnef, "
            + " NULL                           AS unef, "
            + " DATEDIFF(altaAdm.FECHA_ALTA_ADMINISTRATIVA, episodio.FECHA_APERTURA)  AS dias, "
            + "MOD(TIMESTAMPDIFF(HOUR, episodio.FECHA_APERTURA, altaAdm.FECHA_ALTA_ADMINISTRATIVA), 24) AS horas "
            + "FROM hsp_ingreso ing "
            + " \tLEFT JOIN pac_evento evento ON ing.EVENTO_ID = evento.EVENTO_ID "
            + " \tLEFT JOIN pac_episodio episodio ON evento.EPISODIO_ID = episodio.EPISODIO_ID "
            + " \tLEFT JOIN adm_personal psol ON evento.PERSONAL_ID = psol.ADM_PROF_SALUD_GRAL_ID "
            + " \tLEFT JOIN adm_cat_serv_especialidad ssol ON evento.SERV_ESPECIALIDAD_ID = ssol.SERV_ESPECIALIDAD_ID "
            + " \tLEFT JOIN adm_personal pingr ON evento.PERSONAL_ID = pingr.ADM_PROF_SALUD_GRAL_ID "
            + " \tLEFT JOIN adm_cat_serv_especialidad singr ON evento.SERV_ESPECIALIDAD_ID = singr.SERV_ESPECIALIDAD_ID "
            + " \tLEFT JOIN pac_paciente pac ON evento.ID_PACIENTE = pac.ID_PACIENTE "
            + " \tLEFT JOIN nom_cat_sexo sex ON pac.SEXO_ID = sex.SEXO_ID "
            + " \tLEFT JOIN pac_expediente pacExp ON pac.ID_PACIENTE = pacExp.PACIENTE_ID "
            + " and pacExp.HOSPITAL_ID = evento.HOSPITAL_ID "
            + " \tLEFT JOIN cat_pre_ingreso_prioridad priori ON ing.PRE_INGRESO_PRIORIDAD_ID = priori.PRE_INGRESO_PRIORIDAD_ID "
            + " \tLEFT JOIN cat_motivo_ingreso mot ON ing.MOTIVO_INGRESO_ID = mot.MOTIVO_INGRESO_ID "
            + " \tLEFT JOIN cat_tipo_ingreso_hosp tipoIng ON ing.TIPO_INGRESO_HOSP_ID = tipoIng.TIPO_INGRESO_HOSP_ID "
            + " \tLEFT JOIN cat_hsp_procedencia proc ON ing.HSP_PROCEDENCIA_ID = proc.HSP_PROCEDENCIA_ID "
            + " \tLEFT JOIN nom_cat_cie_10 diag ON ing.CIE_10_ID = diag.CIE_10_ID "
            + " \tLEFT JOIN nom_cat_estatus_pre_ingreso estat ON ing.ESTATUS_PRE_INGRESO_ID = estat.ESTATUS_PRE_INGRESO_ID "
            + " \tLEFT JOIN hsp_alta_administrativa altaAdm ON evento.EVENTO_ID = altaAdm.EVENTO_ID "
            + " \tLEFT JOIN hsp_alta_medica altaMed ON evento.EVENTO_ID = altaMed.EVENTO_ID "
            + " \tLEFT JOIN adm_usuario usuario ON altaAdm.USUARIO_REGISTRO = usuario.USERNAME  "
            + " \tLEFT JOIN adm_usuario_profesional usuarioProf ON usuario.USER_ID = usuarioProf.USER_ID "
            + " \tLEFT JOIN adm_personal personal ON usuarioProf.AGENTE_ID = personal.ADM_PROF_SALUD_GRAL_ID "
            + " \tLEFT JOIN adm_usuario usuario2 ON altaMed.USUARIO_REGISTRO = usuario2.USERNAME "
            + " \tLEFT JOIN adm_usuario_profesional usuarioProf2 ON usuario2.USER_ID = usuarioProf2.USER_ID "
            + " \tLEFT JOIN adm_personal personal2 ON usuarioProf2.AGENTE_ID = personal2.ADM_PROF_SALUD_GRAL_ID  ";

    /**
     * Keeps the bed columns and the bed-derived hospitalId of QUERY_ALTA_CU. It fills the medical
     * discharge id, date and the registering staff's short name from hsp_alta_medica, and returns
     * the administrative discharge columns as NULL. dias and horas still run to SYSDATE(), so they
     * keep growing after a medical discharge is recorded. No join touches hsp_alta_administrativa.
     * Each event therefore gives one row per matching medical discharge, or a single row with NULL
     * discharge columns when there is none.
     */
    public final static String QUERY_ALTA_MED = "SELECT "
            + "ing.INGRESO_ID                  AS idIngreso, "
            + "episodio.NO_EPISODIO\t\t\t AS noEpisodio, "
            + "pac.ID_PACIENTE                 AS idPaciente, "
            + "pac.NOMBRE                      AS nombrePaciente, "
            + "pac.PRIMER_APELLIDO             AS primerApellidoPaciente, "
            + "pac.SEGUNDO_APELLIDO            AS segundoApellidoPaciente, "
            + "pac.FECHA_NACIMIENTO            AS fechaNacimiento, "
            + "pac.FOTO_PACIENTE \t\t\t\t AS fotoPaciente, "
            + "pacExp.NO_EXPEDIENTE            AS expediente, "
            + "sex.SEXO_ID                     AS idSexo, "
            + "sex.DESCRIPCION                 AS sexo, "
            + "priori.PRE_INGRESO_PRIORIDAD_ID AS idPrioridad, "
            + "priori.NOMBRE                   AS prioridad, "
            + "estat.ESTATUS_PRE_INGRESO_ID    AS idEstatusPreIngreso, "
            + "estat.NOMBRE                    AS estatus, "
            + "psol.ADM_PROF_SALUD_GRAL_ID     AS idProfesionalSolicita, "
            + "psol.NOMBRE                     AS nombreSol, "
            + "psol.PATERNO                    AS paternoSol, "
            + "psol.MATERNO                    AS maternoSol, "
            + "ssol.SERV_ESPECIALIDAD_ID       AS idServEspSol, "
            + "ssol.NOMBRE                     AS serEspSol, "
            + "pingr.ADM_PROF_SALUD_GRAL_ID    AS idProfesionalIngreso, "
            + "pingr.NOMBRE                    AS nombreIngr, "
            + "pingr.PATERNO                   AS paternoIngr, "
            + "pingr.MATERNO                   AS maternoIngr, "
            + "singr.SERV_ESPECIALIDAD_ID      AS idServEspIngreso, "
            + "singr.NOMBRE                    AS serEspIngreso, "
            + "ing.RIESGO_CAIDA                AS riesgoCaida, "
            + "ing.RIESGO_ALERGIA              AS riesgoAlergia, "
            + "ing.RIESGO_INFECCION            AS riesgoInfeccion, "
            + "mot.MOTIVO_INGRESO_ID           AS idMotivo, "
            + "mot.NOMBRE                      AS motivo, "
            + "tipoIng.TIPO_INGRESO_HOSP_ID    AS idTipoIngreso, "
            + "tipoIng.NOMBRE                  AS tipoIngreso, "
            + "proc.HSP_PROCEDENCIA_ID         AS idProcedencia, "
            + "proc.NOMBRE                     AS procedencia, "
            + "ing.OBSERVACIONES               AS observaciones, "
            + "ing.FECHA_PREVISTA              AS fechaPrevista, "
            + "episodio.FECHA_APERTURA         AS fechaRegistro, "
            + "ing.SERV_ESPECIALIDAD_EXTERNO   AS servEspExterno, "
            + "ing.PERSONAL_TRATANTE_EXTERNO   AS profesionalExterno, "
            + "diag.CIE_10_ID                  AS idDiagnostico, "
            + "diag.NOMBRE                     AS diagnostico, "
            + "cama.CAMA_ID                    AS idCama, "
            + "cama.NUMERO                \t AS cama, "
            + "hab.HABITACION_ID               AS idHab, "
            + "hab.NOMBRE                      AS hab, "
            + "uEnf.UNIDAD_ENFERMERIA_ID       AS idUnef, "
            + "uEnf.NOMBRE                     AS unef, "
            + "evento.EVENTO_ID                AS idEvento, "
            + "altaMed.ALTA_MEDICA_ID          AS altaMedId, "
            + "altaMed.FECHA_ALTA_MEDICA       AS fechaAltaMed, "
            + "personal2.NOMBRE_CORTO          AS usuarioAltaMed, "
            + "hosp.HOSPITAL_ID\t\t          AS hospitalId, "

            + "NULL\t\t\t\t\t\t\t AS altaAdminId, "
            + "NULL        \t\t\t\t\t AS usuarioAltaAdmin, "
            + "NULL \t\t\t\t\t\t\t AS fechaAltaAdmin, "
            + "DATEDIFF(SYSDATE(), episodio.FECHA_APERTURA)  AS dias, "
            + "MOD(TIMESTAMPDIFF(HOUR, episodio.FECHA_APERTURA, SYSDATE()), 24) AS horas "

            + "  FROM hsp_ingreso ing "
            + "    LEFT JOIN pac_evento evento ON ing.EVENTO_ID = evento.EVENTO_ID "
            + "    LEFT JOIN pac_episodio episodio ON evento.EPISODIO_ID = episodio.EPISODIO_ID "
            + "    LEFT JOIN adm_personal psol ON evento.PERSONAL_ID = psol.ADM_PROF_SALUD_GRAL_ID "
            + "    LEFT JOIN adm_cat_serv_especialidad ssol ON evento.SERV_ESPECIALIDAD_ID = ssol.SERV_ESPECIALIDAD_ID "
            + "\t LEFT JOIN adm_personal pingr ON evento.PERSONAL_ID = pingr.ADM_PROF_SALUD_GRAL_ID "
            + "\t LEFT JOIN adm_cat_serv_especialidad singr ON evento.SERV_ESPECIALIDAD_ID = singr.SERV_ESPECIALIDAD_ID "
            + "    LEFT JOIN pac_paciente pac ON evento.ID_PACIENTE = pac.ID_PACIENTE "
            + "    LEFT JOIN nom_cat_sexo sex ON pac.SEXO_ID = sex.SEXO_ID "
            + "    LEFT JOIN pac_expediente pacExp ON pac.ID_PACIENTE = pacExp.PACIENTE_ID and pacExp.HOSPITAL_ID = evento.HOSPITAL_ID  "
            + "    LEFT JOIN cat_pre_ingreso_prioridad priori ON ing.PRE_INGRESO_PRIORIDAD_ID = priori.PRE_INGRESO_PRIORIDAD_ID "
            + "    LEFT JOIN cat_motivo_ingreso mot ON ing.MOTIVO_INGRESO_ID = mot.MOTIVO_INGRESO_ID "
            + "    LEFT JOIN cat_tipo_ingreso_hosp tipoIng ON ing.TIPO_INGRESO_HOSP_ID = tipoIng.TIPO_INGRESO_HOSP_ID "
            + "    LEFT JOIN cat_hsp_procedencia proc ON ing.HSP_PROCEDENCIA_ID = proc.HSP_PROCEDENCIA_ID "
            + "    LEFT JOIN nom_cat_cie_10 diag ON ing.CIE_10_ID = diag.CIE_10_ID "
            + "    LEFT JOIN nom_cat_estatus_pre_ingreso estat ON ing.ESTATUS_PRE_INGRESO_ID = estat.ESTATUS_PRE_INGRESO_ID "
            + "    LEFT JOIN adm_cama cama ON evento.UBICACION_CAMA_ID = cama.CAMA_ID "
            + "    LEFT JOIN adm_habitacion hab ON cama.HABITACION_ID = hab.HABITACION_ID "
            + "    LEFT JOIN adm_unidad_enfermeria uEnf ON hab.UNIDAD_ENFERMERIA_ID = uEnf.UNIDAD_ENFERMERIA_ID "
            + "    LEFT JOIN adm_unidad_medica uMed ON uEnf.UNIDAD_MEDICA_ID = uMed.UNIDAD_MEDICA_ID "
            + "    LEFT JOIN adm_unidad_servicio uServ ON uMed.UNIDAD_SERVICIO_ID = uServ.UNIDAD_SERVICIO_ID "
            + "    LEFT JOIN adm_piso piso ON uServ.PISO_ID = piso.PISO_ID "
            + "    LEFT JOIN adm_edificio edf ON piso.EDIFICIO_ID = edf.EDIFICIO_ID "
            + "    LEFT JOIN adm_hospital hosp ON edf.HOSPITAL_ID = hosp.HOSPITAL_ID "
            + "    LEFT JOIN hsp_alta_medica altaMed ON evento.EVENTO_ID = altaMed.EVENTO_ID "
            + "    LEFT JOIN adm_usuario usuario2 ON altaMed.USUARIO_REGISTRO = usuario2.USERNAME  "
            + "    LEFT JOIN adm_usuario_profesional usuarioProf2 ON usuario2.USER_ID = usuarioProf2.USER_ID  "
            + "    LEFT JOIN adm_personal personal2 ON usuarioProf2.AGENTE_ID = personal2.ADM_PROF_SALUD_GRAL_ID  ";

    /**
     * Returns at most one row: the location-log entry for the event bound to :pEventoId that has
     * the latest FECHA_REGISTRO among entries naming a bed, joined to its room and nursing unit.
     * Entries with a NULL CAMA_ID are filtered out before sorting, so a later entry without a bed
     * never hides an earlier bed. When no entry matches, the result is empty rather than a row of
     * NULLs. If two entries share the latest FECHA_REGISTRO, the query does not fix which one
     * LIMIT 1 keeps.
     */
    public final static String QUERY_ULTIMA_UBICACION = " "
            + "SELECT "
            + "  bitUbicacion.EVENTO_ID    AS idEvento, "
            + "  cama.CAMA_ID              AS idCama, "
            + "  cama.NUMERO               AS cama, "
            + "  hab.HABITACION_ID         AS idHab, "
            + "  hab.NOMBRE                AS hab, "
            + "  uEnf.UNIDAD_ENFERMERIA_ID AS idUnef, "
            + "  uEnf.NOMBRE               AS unef "
            + " FROM bitacora_ubicacion_evento bitUbicacion "
            + "  LEFT JOIN adm_cama cama ON bitUbicacion.CAMA_ID = cama.CAMA_ID "
            + "  LEFT JOIN adm_habitacion hab ON cama.HABITACION_ID = hab.HABITACION_ID "
            + "  LEFT JOIN adm_unidad_enfermeria uEnf ON hab.UNIDAD_ENFERMERIA_ID = uEnf.UNIDAD_ENFERMERIA_ID "
            + " WHERE bitUbicacion.EVENTO_ID = :pEventoId AND bitUbicacion.CAMA_ID IS NOT NULL "
            + " ORDER BY bitUbicacion.FECHA_REGISTRO DESC LIMIT 1";

    /**
     * Reads admission details without bed, hospital or external fields. The event, and with it the
     * episode, patient, expediente and requesting staff and specialty, is reached through
     * ing.EVENTO_CEX_ID rather than ing.EVENTO_ID. Here the pingr and singr aliases hold the
     * suggested treating professional and specialty stored on the admission row itself, so they
     * draw on other sources than in the other queries. fechaRegistro is the admission's own
     * FECHA_REGISTRO. When EVENTO_CEX_ID is NULL, every event-derived column, patient included,
     * comes back NULL.
     */
    public final static String QUERY_PREINGRESO_FICHA = "SELECT ing.INGRESO_ID                  AS idIngreso, "
            + "episodio.NO_EPISODIO\t\t\t AS noEpisodio, "
            + "pac.ID_PACIENTE                 AS idPaciente, "
            + "pac.NOMBRE                      AS nombrePaciente, "
            + "pac.PRIMER_APELLIDO             AS primerApellidoPaciente, "
            + "pac.SEGUNDO_APELLIDO            AS segundoApellidoPaciente, "
            + "pac.FECHA_NACIMIENTO            AS fechaNacimiento, "
            + "pacExp.NO_EXPEDIENTE            AS expediente, "
            + "sex.SEXO_ID                     AS idSexo, "
            + "sex.DESCRIPCION                 AS sexo, "
            + "priori.PRE_INGRESO_PRIORIDAD_ID AS idPrioridad, "
            + "priori.NOMBRE                   AS prioridad, "
            + "estat.ESTATUS_PRE_INGRESO_ID    AS idEstatusPreIngreso, "
            + "estat.NOMBRE                    AS estatus, "
            + "psol.ADM_PROF_SALUD_GRAL_ID     AS idProfesionalSolicita, "
            + "psol.NOMBRE                     AS nombreSol, "
            + "psol.PATERNO                    AS paternoSol, "
            + "psol.MATERNO                    AS maternoSol, "
            + "ssol.SERV_ESPECIALIDAD_ID       AS idServEspSol, "
            + "ssol.NOMBRE                     AS serEspSol, "
            + "pingr.ADM_PROF_SALUD_GRAL_ID    AS idProfesionalIngreso, "
            + "pingr.NOMBRE                    AS nombreIngr, "
            + "pingr.PATERNO                   AS paternoIngr, "
            + "pingr.MATERNO                   AS maternoIngr, "
            + "singr.SERV_ESPECIALIDAD_ID      AS idServEspIngreso, "
            + "singr.NOMBRE                    AS serEspIngreso, "
            + "ing.RIESGO_CAIDA                AS riesgoCaida, "
            + "ing.RIESGO_ALERGIA              AS riesgoAlergia, "
            + "ing.RIESGO_INFECCION            AS riesgoInfeccion, "
            + "mot.MOTIVO_INGRESO_ID           AS idMotivo, "
            + "mot.NOMBRE                      AS motivo, "
            + "tipoIng.TIPO_INGRESO_HOSP_ID    AS idTipoIngreso, "
            + "tipoIng.NOMBRE                  AS tipoIngreso, "
            + "proc.HSP_PROCEDENCIA_ID         AS idProcedencia, "
            + "proc.NOMBRE                     AS procedencia, "
            + "ing.OBSERVACIONES               AS observaciones, "
            + "ing.FECHA_PREVISTA              AS fechaPrevista, "
            + "ing.FECHA_REGISTRO              AS fechaRegistro, "
            + "diag.CIE_10_ID                  AS idDiagnostico, "
            + "diag.NOMBRE                     AS diagnostico, "
            + "evento.EVENTO_ID                AS idEvento "
            + "FROM hsp_ingreso ing "
            + "LEFT JOIN pac_evento evento ON ing.EVENTO_CEX_ID = evento.EVENTO_ID "
            + "LEFT JOIN pac_episodio episodio ON evento.EPISODIO_ID = episodio.EPISODIO_ID "
            + "LEFT JOIN adm_personal psol ON evento.PERSONAL_ID = psol.ADM_PROF_SALUD_GRAL_ID "
            + "LEFT JOIN adm_cat_serv_especialidad ssol ON evento.SERV_ESPECIALIDAD_ID = ssol.SERV_ESPECIALIDAD_ID "
            + "LEFT JOIN adm_personal pingr ON ing.PERSONAL_TRATANTE_SUGERIDO_ID = pingr.ADM_PROF_SALUD_GRAL_ID "
            + "LEFT JOIN adm_cat_serv_especialidad singr ON ing.SERV_ESP_TRATANTE_SUGERIDO_ID = singr.SERV_ESPECIALIDAD_ID "
            + "LEFT JOIN pac_paciente pac ON evento.ID_PACIENTE = pac.ID_PACIENTE "
            + "LEFT JOIN nom_cat_sexo sex ON pac.SEXO_ID = sex.SEXO_ID "
            + "LEFT JOIN pac_expediente pacExp ON pac.ID_PACIENTE = pacExp.PACIENTE_ID and pacExp.HOSPITAL_ID = evento.HOSPITAL_ID "
            + "LEFT JOIN cat_pre_ingreso_prioridad priori ON ing.PRE_INGRESO_PRIORIDAD_ID = priori.PRE_INGRESO_PRIORIDAD_ID "
            + "LEFT JOIN cat_motivo_ingreso mot ON ing.MOTIVO_INGRESO_ID = mot.MOTIVO_INGRESO_ID "
            + "LEFT JOIN cat_tipo_ingreso_hosp tipoIng ON ing.TIPO_INGRESO_HOSP_ID = tipoIng.TIPO_INGRESO_HOSP_ID "
            + "LEFT JOIN cat_hsp_procedencia proc ON ing.HSP_PROCEDENCIA_ID = proc.HSP_PROCEDENCIA_ID "
            + "LEFT JOIN nom_cat_cie_10 diag ON ing.CIE_10_ID = diag.CIE_10_ID "
            + "LEFT JOIN nom_cat_estatus_pre_ingreso estat ON ing.ESTATUS_PRE_INGRESO_ID = estat.ESTATUS_PRE_INGRESO_ID ";

    /**
     * Reaches the event through ing.EVENTO_ID and returns the bed location. The requesting staff
     * and specialty come from the admission's own PERSONAL_SOLICITANTE_ID and
     * SERV_ESP_SOLICITANTE_ID. Only when that staff lookup fails does it fall back to the staff
     * and specialty of the event at ing.EVENTO_CEX_ID. The switch tests psol alone, so with psol
     * found but no ssol row, idServEspSol is NULL instead of the fallback value. In the fallback,
     * idProfesionalSolicita is eventoCEX.PERSONAL_ID itself, so it can be set while the name
     * columns are NULL if that id has no staff row.
     */
    public final static String QUERY_PREINGRESO_FICHA_A = "SELECT ing.INGRESO_ID                  AS idIngreso, "
            + "episodio.NO_EPISODIO\t\t\t AS noEpisodio, "
            + "pac.ID_PACIENTE                 AS idPaciente, "
            + "pac.NOMBRE                      AS nombrePaciente, "
            + "pac.PRIMER_APELLIDO             AS primerApellidoPaciente, "
            + "pac.SEGUNDO_APELLIDO            AS segundoApellidoPaciente, "
            + "pac.FECHA_NACIMIENTO            AS fechaNacimiento, "
            + "pacExp.NO_EXPEDIENTE            AS expediente, "
            + "sex.SEXO_ID                     AS idSexo, "
            + "sex.DESCRIPCION                 AS sexo, "
            + "priori.PRE_INGRESO_PRIORIDAD_ID AS idPrioridad, "
            + "priori.NOMBRE                   AS prioridad, "
            + "mot.MOTIVO_INGRESO_ID           AS idMotivo, "
            + "mot.NOMBRE                      AS motivo, "
            + "tipoIng.TIPO_INGRESO_HOSP_ID    AS idTipoIngreso, "
            + "tipoIng.NOMBRE                  AS tipoIngreso, "
            + "proc.HSP_PROCEDENCIA_ID         AS idProcedencia, "
            + "proc.NOMBRE                     AS procedencia, "
            + "estat.ESTATUS_PRE_INGRESO_ID    AS idEstatusPreIngreso, "
            + "estat.NOMBRE                    AS estatus, "
            + "IF(ISNULL(psol.ADM_PROF_SALUD_GRAL_ID) = 0, psol.ADM_PROF_SALUD_GRAL_ID,eventoCEX.PERSONAL_ID)    AS idProfesionalSolicita, "
            + "IF(ISNULL(psol.ADM_PROF_SALUD_GRAL_ID) = 0, psol.NOMBRE , psolCEX.NOMBRE)  AS nombreSol, "
            + "IF(ISNULL(psol.ADM_PROF_SALUD_GRAL_ID) = 0, psol.PATERNO, psolCEX.PATERNO) AS paternoSol, "
            + "IF(ISNULL(psol.ADM_PROF_SALUD_GRAL_ID) = 0, psol.MATERNO, psolCEX.MATERNO) AS maternoSol, "
            + "IF(ISNULL(psol.ADM_PROF_SALUD_GRAL_ID) = 0, ssol.SERV_ESPECIALIDAD_ID, ssolCEX.SERV_ESPECIALIDAD_ID)  AS idServEspSol, "
            + "IF(ISNULL(psol.ADM_PROF_SALUD_GRAL_ID) = 0, ssol.NOMBRE, ssolCEX.NOMBRE) AS serEspSol, "
            + "pingr.ADM_PROF_SALUD_GRAL_ID    AS idProfesionalIngreso, "
            + "pingr.NOMBRE                    AS nombreIngr, "
            + "pingr.PATERNO                   AS paternoIngr, "
            + "pingr.MATERNO                   AS maternoIngr, "
            + "singr.SERV_ESPECIALIDAD_ID      AS idServEspIngreso, "
            + "singr.NOMBRE                    AS serEspIngreso, "
            + "ing.RIESGO_CAIDA                AS riesgoCaida, "
            + "ing.RIESGO_ALERGIA              AS riesgoAlergia, "
            + "ing.RIESGO_INFECCION            AS riesgoInfeccion, "
            + "ing.OBSERVACIONES               AS observaciones, "
            + "ing.FECHA_PREVISTA              AS fechaPrevista, "
            + "ing.FECHA_REGISTRO              AS fechaRegistro, "
            + "diag.CIE_10_ID                  AS idDiagnostico, "
            + "diag.NOMBRE                     AS diagnostico, "
            + "evento.EVENTO_ID                AS idEvento, "
            + "cama.CAMA_ID                    AS idCama, "
            + "cama.NUMERO                \t AS cama, "
            + "hab.HABITACION_ID               AS idHab, "
            + "hab.NOMBRE                      AS hab, "
            + "uEnf.UNIDAD_ENFERMERIA_ID       AS idUnef, "
            + "uEnf.NOMBRE                     AS unef "
            + "FROM hsp_ingreso ing "
            + "LEFT JOIN pac_evento evento ON ing.EVENTO_ID = evento.EVENTO_ID "
            + "LEFT JOIN pac_episodio episodio ON evento.EPISODIO_ID = episodio.EPISODIO_ID "
            + "LEFT JOIN adm_personal psol ON ing.PERSONAL_SOLICITANTE_ID = psol.ADM_PROF_SALUD_GRAL_ID "
            + "LEFT JOIN adm_cat_serv_especialidad ssol ON ing.SERV_ESP_SOLICITANTE_ID = ssol.SERV_ESPECIALIDAD_ID "
            + "LEFT JOIN pac_evento eventoCEX ON ing.EVENTO_CEX_ID = eventoCEX.EVENTO_ID "
            + "LEFT JOIN adm_personal psolCEX ON eventoCEX.PERSONAL_ID = psolCEX.ADM_PROF_SALUD_GRAL_ID "
            + "LEFT JOIN adm_cat_serv_especialidad ssolCEX ON eventoCEX.SERV_ESPECIALIDAD_ID = ssolCEX.SERV_ESPECIALIDAD_ID "
            + "LEFT JOIN adm_personal pingr ON evento.PERSONAL_ID = pingr.ADM_PROF_SALUD_GRAL_ID "
            + "LEFT JOIN adm_cat_serv_especialidad singr ON evento.SERV_ESPECIALIDAD_ID = singr.SERV_ESPECIALIDAD_ID "
            + "LEFT JOIN pac_paciente pac ON evento.ID_PACIENTE = pac.ID_PACIENTE "
            + "LEFT JOIN nom_cat_sexo sex ON pac.SEXO_ID = sex.SEXO_ID "
            + "LEFT JOIN pac_expediente pacExp ON pac.ID_PACIENTE = pacExp.PACIENTE_ID and pacExp.HOSPITAL_ID = evento.HOSPITAL_ID "
            + "LEFT JOIN cat_pre_ingreso_prioridad priori ON ing.PRE_INGRESO_PRIORIDAD_ID = priori.PRE_INGRESO_PRIORIDAD_ID "
            + "LEFT JOIN cat_motivo_ingreso mot ON ing.MOTIVO_INGRESO_ID = mot.MOTIVO_INGRESO_ID "
            + "LEFT JOIN cat_tipo_ingreso_hosp tipoIng ON ing.TIPO_INGRESO_HOSP_ID = tipoIng.TIPO_INGRESO_HOSP_ID "
            + "LEFT JOIN cat_hsp_procedencia proc ON ing.HSP_PROCEDENCIA_ID = proc.HSP_PROCEDENCIA_ID "
            + "LEFT JOIN nom_cat_cie_10 diag ON ing.CIE_10_ID = diag.CIE_10_ID "
            + "LEFT JOIN nom_cat_estatus_pre_ingreso estat ON ing.ESTATUS_PRE_INGRESO_ID = estat.ESTATUS_PRE_INGRESO_ID "
            + "LEFT JOIN adm_cama cama ON evento.UBICACION_CAMA_ID = cama.CAMA_ID "
            + "LEFT JOIN adm_habitacion hab ON cama.HABITACION_ID = hab.HABITACION_ID "
            + "LEFT JOIN adm_unidad_enfermeria uEnf ON hab.UNIDAD_ENFERMERIA_ID = uEnf.UNIDAD_ENFERMERIA_ID ";

    /**
     * Takes a PreIngresoDTO and returns a list of the same type. No method here declares a throws
     * clause, so implementations cannot throw checked exceptions. Any failure reaches callers only
     * as an unchecked exception.
     */
    List<PreIngresoDTO> listarPreIngresos(PreIngresoDTO preIngreso);

    /**
     * Has the same parameter and return types as listarPreIngresos. The compiler cannot tell the
     * two apart for a caller, so a call to the wrong one still compiles.
     */
    List<PreIngresoDTO> listarPreIngresosServicios(PreIngresoDTO preIngreso);

    /**
     * Returns a list rather than a single DTO, so callers must handle zero entries as well as
     * several.
     */
    List<PreIngresoDTO> diagnosticoEvento(PreIngresoDTO preIngreso);

    /**
     * Works on IngresoDTO rather than PreIngresoDTO, both for its filter argument and for its
     * result elements.
     */
    List<IngresoDTO> listarIngresosAltas(IngresoDTO ingreso);

    /**
     * Java names are case-sensitive, so this and listarPreIngresos are two separate methods
     * differing only in one letter's case and in their DTO types. They are not overloads of a
     * single name.
     */
    List<IngresoDTO> listarPreingresos(IngresoDTO ingreso);

    /**
     * Both the argument and the result are boxed. A null id can be passed, and a null result
     * throws NullPointerException when a caller unboxes it in a condition. existeExpediente
     * returns a primitive instead.
     */
    Boolean validarPreingresos(Integer id);

    /**
     * idHospital is a boxed Integer and may be null here. The int parameters of
     * obtenerProductoPRestacionByTipoCama and existeExpediente would instead throw
     * NullPointerException at the call site if passed a null Integer.
     */
    List<UnidadEnfermeriaDTO> listarUnidadEnfermeria(CamaDTO cama, Integer idHospital);

    /**
     * Takes primitive ints but returns a boxed Integer, so the result can be null. Assigning it to
     * an int throws NullPointerException in that case.
     */
    Integer obtenerProductoPRestacionByTipoCama(int idTipoCama, int idHospital);

    /**
     * Takes a primitive int and returns one IngresoDTO rather than a list. A caller holding a null
     * Integer fails while unboxing, before the call is made.
     */
    IngresoDTO fichaPreingreso(int idIngreso);

    /**
     * Has the same signature as fichaPreingreso, so swapping the two calls compiles without any
     * warning.
     */
    IngresoDTO fichaPreingresoA(int idIngreso);

    /**
     * Returns a primitive boolean, so there are only two outcomes and no null case, unlike the
     * boxed Boolean of validarPreingresos.
     */
    boolean existeExpediente(int idPaciente, int idHospital);
}
