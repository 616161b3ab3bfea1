/*
 * Holds the SQL text and the method contract for reading a hospital bed map. Four large SELECT
 * strings return one row per bed, or per bed and stay, using aliases such as camaId, paciente and
 * numAlertas, which suggests the rows are mapped by alias onto MapaCamaDTO. Each query walks the
 * same location chain from cama through habitacion, nursing unit, medical unit, service unit, piso
 * and edificio up to hospital. The queries differ in their driving table, their joins and their
 * filters. Several of them splice in the shared QRY_NUMERO_TOMAS_ATRASADAS fragment.
 */
package com.talvemex.his.mdb.HSP.dao;

import com.talvemex.his.mdb.HSP.dto.MapaCamaDTO;
import com.talvemex.his.mdb.dto.adm.UnidadEnfermeriaDTO;

import java.util.List;

/**
 * The constants are implicitly public, static and final because they sit in an interface, so any
 * implementing class can use them by their plain names. Named parameters such as :pHospitalId and
 * :p_medicoTratante appear in the query text and must be bound by whatever runs it.
 * QRY_CAMAS_ENFERMERA and QRY_INTERCONSULTAS end after their last JOIN with no WHERE clause.
 * QRY_CAMAS ends inside an open WHERE clause. Text appended to these queries must match how each
 * one ends.
 */
public interface MapaCamaDAO {
    /**
     * Select-list fragment spliced between numAlertas and altaMedica in every large query here. It
     * makes numTomasAtrasadas a constant 0 in each of those rows. It starts with a tab and ends
     * with a comma and a space. Any replacement must keep that trailing comma, or the next column
     * runs straight into it and the SQL no longer parses.
     */
    final static String QRY_NUMERO_TOMAS_ATRASADAS = "\t0 AS numTomasAtrasadas, ";
    /**
     * Beds whose current stay belongs to one attending doctor. The WHERE filters on medicoTratante
     * and estatusIngreso, which turns their LEFT JOINs into inner ones: rows with no doctor, or
     * with a status outside 3 and 4, drop out. The stay must have TIPO_EVENTO_ID 6, the bed must
     * have ESTATUS_CAMA_ID 2 and ESTATUS 1, and the hospital must equal :pHospitalId. The names
     * are built with CONCAT, which adds the space only when the second surname is not NULL. For
     * example, 'X', NULL and 'Z' give 'X, Z', while 'X', 'Y' and 'Z' give 'X Y, Z'.
     */
    final static String QRY_CAMAS_MEDICO = "SELECT \n" +
            "\tingreso.INGRESO_ID AS ingresoId, \n" +
            "\tevento.EVENTO_ID AS eventoId,\n" +
            "   evento.TIPO_EVENTO_ID as tipoEventoId,\n" +
            "   evento.EPISODIO_ID as episodioId,\n" +
            "   hosp.HOSPITAL_ID  as hospitalId,\n" +
            "\tcama.CAMA_ID AS camaId, \n" +
            "\tcama.NUMERO AS camaNumero , \n" +
            "\testatusCama.ESTATUS_CAMA_ID AS camaEstatusId, \n" +
            "\testatusCama.NOMBRE AS camaEstatus, \n" +
            "\tmotivoBloqueo.MOTIVO_BLOQUEO_CAMA_ID AS camaMotivoBloqueoId, \n" +
            "\tmotivoBloqueo.NOMBRE AS camaMotivoBloqueo, \n" +
            "\tCONCAT(paciente.PRIMER_APELLIDO, IF(ISNULL(paciente.SEGUNDO_APELLIDO) = 0, ' ', ''), IFNULL(paciente.SEGUNDO_APELLIDO, ''), ', ', paciente.NOMBRE) AS paciente ," +
            "\thabitacion.HABITACION_ID AS habitacionId, \n" +
            "\thabitacion.NUMERO AS habitacion, \n" +
            "\tpaciente.ID_PACIENTE AS pacienteId, \n" +
            "\tCONCAT('PAC_', paciente.ID_PACIENTE) AS noPaciente, \n" +
            "\texpediente.NO_EXPEDIENTE AS noExpediente, \n" +
            "\tpaciente.FECHA_NACIMIENTO AS fechaNacimiento , \n" +
            "\tsexo.DESCRIPCION AS sexo, \n" +
            "\tsexo.SEXO_ID AS sexoId, \n" +
            "\tespecialidad.SERV_ESPECIALIDAD_ID AS medicoServEspecialidadId, \n" +
            "\tespecialidad.NOMBRE AS medicoServEspecialidad, \n" +
            "\tmedicoTratante.ADM_PROF_SALUD_GRAL_ID AS medicoId, \n" +
            "\tCONCAT(medicoTratante.PATERNO ," +
            "   IF(ISNULL( medicoTratante.MATERNO)=0,' ',''), " +
            "IFNULL(medicoTratante.MATERNO, '') , ', ' , medicoTratante.NOMBRE) AS medico, \n" +
            "\tdiag.NOMBRE AS diagnosticoIngreso, \n" +
            "\tingreso.ESTATUS_PRE_INGRESO_ID AS estatusIngresoId," +
            "    motivoIngreso.NOMBRE AS motivoIngreso," +
            "    ingreso.OBSERVACIONES AS observacionesIngreso, \n" +
            "\tPROC.NOMBRE AS procedencia, " +
            "\tTINGRESO.NOMBRE AS tipoIngreso, " +
            "\testatusIngreso.NOMBRE AS estatusIngreso," +
            "\tunidadEnf.UNIDAD_ENFERMERIA_ID AS unidadEnfermeriaId, \n" +
            "\tunidadEnf.NOMBRE AS unidadEnfermeria, \n" +
            "\t(SELECT (SELECT COUNT(a.ALERGIA_ID) FROM pac_alergia_paciente a WHERE a.ID_PACIENTE = evento.ID_PACIENTE AND (FECHA_FINAL IS NULL OR FECHA_FINAL > SYSDATE()))" +
            " + (SELECT COUNT(c.CONTRAINDICACION_ID) FROM pac_contraindicacion_paciente c WHERE c.ID_PACIENTE = evento.ID_PACIENTE AND (FECHA_FINAL IS NULL OR FECHA_FINAL > SYSDATE()))" +
            " + (SELECT COUNT(i.IMPEDIMENTO_ID) FROM pac_impedimento_paciente i WHERE i.ID_PACIENTE = evento.ID_PACIENTE AND (FECHA_FINAL IS NULL OR FECHA_FINAL > SYSDATE())) FROM dual) AS numAlertas, \n"
            + QRY_NUMERO_TOMAS_ATRASADAS +
            "\t(SELECT COUNT(*) FROM hsp_alta_medica am WHERE am.EVENTO_ID = evento.EVENTO_ID AND am.ESTATUS = 1) AS altaMedica, \n" +
            "\t(SELECT am.ALTA_MEDICA_ID FROM hsp_alta_medica am WHERE am.EVENTO_ID = evento.EVENTO_ID AND am.ESTATUS = 1) AS altaMedicaId, \n" +
            "\t(SELECT COUNT(*) FROM hsp_alta_administrativa ad WHERE ad.EVENTO_ID = evento.EVENTO_ID AND ad.ESTATUS = 1) AS altaAdministrativa, \n" +
            "\t(SELECT ad.ALTA_ADMINISTRATIVA_ID FROM hsp_alta_administrativa ad WHERE ad.EVENTO_ID = evento.EVENTO_ID AND ad.ESTATUS = 1) AS altaAdministrativaId, \n" +
            "\tIFNULL((SELECT COUNT(*) FROM hsp_datos_parto parto WHERE parto.EVENTO_ID = evento.EVENTO_ID), 0) AS numNacimientos, \n" +
            "\t(SELECT BITACORA_UBICACION_PACIENTE_ID FROM bitacora_ubicacion_paciente WHERE PACIENTE_ID = paciente.ID_PACIENTE ORDER BY FECHA_REGISTRO DESC LIMIT 1) AS ubicacionId, \n" +
            "\tDATEDIFF(SYSDATE(), evento.FECHA_APERTURA)  AS dias, \n" +
            "\tMOD(TIMESTAMPDIFF(HOUR, evento.FECHA_APERTURA, SYSDATE()), 24) AS horas,    " +
            "evento.FECHA_APERTURA AS fechaIngreso,    " +
            "(SELECT COUNT(*) FROM core_defuncion def WHERE def.PACIENTE_ID = evento.ID_PACIENTE AND def.ESTATUS = 1) AS defuncion \n" +
            "\tFROM hsp_ingreso ingreso \n" +
            "\tINNER JOIN cat_motivo_ingreso motivoIngreso ON ingreso.MOTIVO_INGRESO_ID = motivoIngreso.MOTIVO_INGRESO_ID \n" +
            "\tINNER JOIN pac_evento evento ON ingreso.EVENTO_ID = evento.EVENTO_ID \n" +
            "\tINNER JOIN adm_cama cama ON evento.UBICACION_CAMA_ID = cama.CAMA_ID \n" +
            "\tINNER JOIN adm_habitacion habitacion ON cama.HABITACION_ID = habitacion.HABITACION_ID \n" +
            "\tINNER JOIN  ( \n" +
            "\t\tSELECT ue.* \n" +
            "\t\tFROM adm_unidad_medica um \n" +
            "\t\tLEFT JOIN adm_unidad_enfermeria ue ON um.UNIDAD_MEDICA_ID = ue.UNIDAD_MEDICA_ID \n" +
            "\t\tWHERE um.SYS_MODULO_ID = 3 \n" +
            "\t) unidadEnf ON habitacion.UNIDAD_ENFERMERIA_ID = unidadEnf.UNIDAD_ENFERMERIA_ID \n" +
            "\tINNER JOIN adm_unidad_medica uMed ON unidadEnf.UNIDAD_MEDICA_ID = uMed.UNIDAD_MEDICA_ID \n" +
            "\tINNER JOIN adm_unidad_servicio uServ ON uMed.UNIDAD_SERVICIO_ID = uServ.UNIDAD_SERVICIO_ID \n" +
            "\tINNER JOIN adm_piso piso ON uServ.PISO_ID = piso.PISO_ID \n" +
            "\tINNER JOIN adm_edificio edf ON piso.EDIFICIO_ID = edf.EDIFICIO_ID \n" +
            "\tINNER JOIN adm_hospital hosp ON edf.HOSPITAL_ID = hosp.HOSPITAL_ID \n" +
            "\tINNER JOIN nom_cat_estatus_cama estatusCama ON cama.ESTATUS_CAMA_ID = estatusCama.ESTATUS_CAMA_ID \n" +
            "\tLEFT JOIN nom_cat_estatus_pre_ingreso estatusIngreso ON ingreso.ESTATUS_PRE_INGRESO_ID = estatusIngreso.ESTATUS_PRE_INGRESO_ID \n" +
            "\tLEFT JOIN adm_personal medicoTratante ON evento.PERSONAL_ID = medicoTratante.ADM_PROF_SALUD_GRAL_ID \n" +
            "\tLEFT JOIN adm_cat_serv_especialidad especialidad ON evento.SERV_ESPECIALIDAD_ID = especialidad.SERV_ESPECIALIDAD_ID \n" +
            "\tLEFT JOIN pac_paciente paciente ON evento.ID_PACIENTE = paciente.ID_PACIENTE \n" +
            "\tLEFT JOIN pac_expediente expediente ON paciente.ID_PACIENTE = expediente.PACIENTE_ID AND expediente.HOSPITAL_ID = :pHospitalId \n" +
            "\tLEFT JOIN nom_cat_sexo sexo ON paciente.SEXO_ID = sexo.SEXO_ID \n" +
            "\tLEFT JOIN nom_cat_cie_10 diag ON ingreso.CIE_10_ID = diag.CIE_10_ID \n" +
            "\tLEFT JOIN nom_cat_motivo_bloqueo_cama motivoBloqueo ON cama.MOTIVO_BLOQUEO_ID = motivoBloqueo.MOTIVO_BLOQUEO_CAMA_ID \n"+
            "   LEFT JOIN cat_hsp_procedencia PROC ON PROC.HSP_PROCEDENCIA_ID = ingreso.HSP_PROCEDENCIA_ID \n" +
            "   LEFT JOIN cat_tipo_ingreso_hosp TINGRESO ON TINGRESO.TIPO_INGRESO_HOSP_ID = ingreso.TIPO_INGRESO_HOSP_ID \n" +
            "WHERE medicoTratante.ADM_PROF_SALUD_GRAL_ID = :p_medicoTratante \n" +
            "  AND evento.TIPO_EVENTO_ID  = 6 \n" +
            "  AND estatusIngreso.ESTATUS_PRE_INGRESO_ID IN (3,4) \n" +
            "  AND estatusCama.ESTATUS_CAMA_ID = 2 AND cama.ESTATUS = 1 AND hosp.HOSPITAL_ID = :pHospitalId";

    /**
     * Same select list as QRY_CAMAS_MEDICO, but paciente is INNER joined here, so a stay with no
     * matching patient is dropped. The doctor test is widened by an OR. A row also passes when the
     * stay's specialty sits under a basic service that holds any specialty linked to
     * :p_medicoTratante through adm_personal_especialidades and adm_personal_datos. For example,
     * if the doctor has S1 under basic service B, and S2 is also under B, a stay in S2 led by
     * another doctor is included. :pHospitalId appears three times and :p_medicoTratante twice.
     * The final "))" closes both the IN list and the OR group.
     */
    final static String QRY_CAMAS_MEDICO_PISO = "SELECT \n" +
            "\tingreso.INGRESO_ID AS ingresoId, \n" +
            "\tevento.EVENTO_ID AS eventoId,\n" +
            "   evento.TIPO_EVENTO_ID as tipoEventoId,\n" +
            "   evento.EPISODIO_ID as episodioId,\n" +
            "   hosp.HOSPITAL_ID  as hospitalId,\n" +
            "\tcama.CAMA_ID AS camaId, \n" +
            "\tcama.NUMERO AS camaNumero , \n" +
            "\testatusCama.ESTATUS_CAMA_ID AS camaEstatusId, \n" +
            "\testatusCama.NOMBRE AS camaEstatus, \n" +
            "\tmotivoBloqueo.MOTIVO_BLOQUEO_CAMA_ID AS camaMotivoBloqueoId, \n" +
            "\tmotivoBloqueo.NOMBRE AS camaMotivoBloqueo, \n" +
            "\tCONCAT(paciente.PRIMER_APELLIDO ,   IF(ISNULL(paciente.SEGUNDO_APELLIDO)=0,' ',''), IFNULL(paciente.SEGUNDO_APELLIDO, '') , ', ' , paciente.NOMBRE) AS paciente, \n" +
            "\thabitacion.HABITACION_ID AS habitacionId, \n" +
            "\thabitacion.NUMERO AS habitacion, \n" +
            "\tpaciente.ID_PACIENTE AS pacienteId, \n" +
            "\tCONCAT('PAC_' ,paciente.ID_PACIENTE) AS noPaciente, \n" +
            "\texpediente.NO_EXPEDIENTE AS noExpediente, \n" +
            "\tpaciente.FECHA_NACIMIENTO AS fechaNacimiento , \n" +
            "\tsexo.DESCRIPCION AS sexo, \n" +
            "\tsexo.SEXO_ID AS sexoId, \n" +
            "\tespecialidad.SERV_ESPECIALIDAD_ID AS medicoServEspecialidadId, \n" +
            "\tespecialidad.NOMBRE AS medicoServEspecialidad, \n" +
            "\tmedicoTratante.ADM_PROF_SALUD_GRAL_ID AS medicoId, \n" +
            "\tCONCAT(medicoTratante.PATERNO , IF(ISNULL(medicoTratante.MATERNO)=0,' ',''), IFNULL(medicoTratante.MATERNO, '') , ', ' ,medicoTratante.NOMBRE) AS medico, \n" +
            "\tdiag.NOMBRE AS diagnosticoIngreso, \n" +
            "\tingreso.ESTATUS_PRE_INGRESO_ID AS estatusIngresoId," +
            "    motivoIngreso.NOMBRE AS motivoIngreso," +
            "    ingreso.OBSERVACIONES AS observacionesIngreso, \n" +
            "\tPROC.NOMBRE AS procedencia, " +
            "\tTINGRESO.NOMBRE AS tipoIngreso, " +
            "\testatusIngreso.NOMBRE AS estatusIngreso, \n" +
            "\tunidadEnf.UNIDAD_ENFERMERIA_ID AS unidadEnfermeriaId, \n" +
            "\tunidadEnf.NOMBRE AS unidadEnfermeria, \n" +
            "\t(SELECT (SELECT COUNT(a.ALERGIA_ID) FROM pac_alergia_paciente a WHERE a.ID_PACIENTE = evento.ID_PACIENTE AND (FECHA_FINAL IS NULL OR FECHA_FINAL > SYSDATE())) " +
            "+ (SELECT COUNT(c.CONTRAINDICACION_ID) FROM pac_contraindicacion_paciente c WHERE c.ID_PACIENTE = evento.ID_PACIENTE AND (FECHA_FINAL IS NULL OR FECHA_FINAL > SYSDATE())) " +
            "+ (SELECT COUNT(i.IMPEDIMENTO_ID) FROM pac_impedimento_paciente i WHERE i.ID_PACIENTE = evento.ID_PACIENTE AND (FECHA_FINAL IS NULL OR FECHA_FINAL > SYSDATE())) FROM dual) AS numAlertas, \n"
            + QRY_NUMERO_TOMAS_ATRASADAS +
            "\t(SELECT COUNT(*) FROM hsp_alta_medica am WHERE am.EVENTO_ID = evento.EVENTO_ID AND am.ESTATUS = 1) AS altaMedica, \n" +
            "\t(SELECT am.ALTA_MEDICA_ID FROM hsp_alta_medica am WHERE am.EVENTO_ID = evento.EVENTO_ID AND am.ESTATUS = 1) AS altaMedicaId, \n" +
            "\t(SELECT COUNT(*) FROM hsp_alta_administrativa ad WHERE ad.EVENTO_ID = evento.EVENTO_ID AND ad.ESTATUS = 1) AS altaAdministrativa, \n" +
            "\t(SELECT ad.ALTA_ADMINISTRATIVA_ID FROM hsp_alta_administrativa ad WHERE ad.EVENTO_ID = evento.EVENTO_ID AND ad.ESTATUS = 1) AS altaAdministrativaId, \n" +
            "\tIFNULL((SELECT COUNT(*) FROM hsp_datos_parto parto WHERE parto.EVENTO_ID = evento.EVENTO_ID), 0) AS numNacimientos, \n" +
            "\t(SELECT BITACORA_UBICACION_PACIENTE_ID FROM bitacora_ubicacion_paciente WHERE PACIENTE_ID = paciente.ID_PACIENTE ORDER BY FECHA_REGISTRO DESC LIMIT 1) AS ubicacionId, \n" +
            "\tDATEDIFF(SYSDATE(), evento.FECHA_APERTURA)  AS dias, \n" +
            "\tMOD(TIMESTAMPDIFF(HOUR, evento.FECHA_APERTURA, SYSDATE()), 24) AS horas,    " +
            "evento.FECHA_APERTURA AS fechaIngreso,    " +
            "(SELECT COUNT(*) " +
            "   FROM core_defuncion def " +
            "   WHERE def.PACIENTE_ID = evento.ID_PACIENTE AND def.ESTATUS = 1)  AS defuncion "+
            "FROM hsp_ingreso ingreso \n" +
            "\tINNER JOIN cat_motivo_ingreso motivoIngreso ON ingreso.MOTIVO_INGRESO_ID = motivoIngreso.MOTIVO_INGRESO_ID \n" +
            "\tINNER JOIN pac_evento evento ON ingreso.EVENTO_ID = evento.EVENTO_ID \n" +
            "\tINNER JOIN adm_cama cama ON evento.UBICACION_CAMA_ID = cama.CAMA_ID \n" +
            "\tINNER JOIN adm_habitacion habitacion ON cama.HABITACION_ID = habitacion.HABITACION_ID \n" +
            "\tINNER JOIN  ( \n" +
            "\t\tSELECT ue.* \n" +
            "\t\tFROM adm_unidad_medica um" +
            "\t\tLEFT JOIN adm_unidad_enfermeria ue ON um.UNIDAD_MEDICA_ID = ue.UNIDAD_MEDICA_ID \n" +
            "\t\tWHERE um.SYS_MODULO_ID = 3 \n" +
            "\t) unidadEnf ON habitacion.UNIDAD_ENFERMERIA_ID = unidadEnf.UNIDAD_ENFERMERIA_ID \n" +
            "\tINNER JOIN adm_unidad_medica uMed ON unidadEnf.UNIDAD_MEDICA_ID = uMed.UNIDAD_MEDICA_ID \n" +
            "\tINNER JOIN adm_unidad_servicio uServ ON uMed.UNIDAD_SERVICIO_ID = uServ.UNIDAD_SERVICIO_ID \n" +
            "\tINNER JOIN adm_piso piso ON uServ.PISO_ID = piso.PISO_ID \n" +
            "\tINNER JOIN adm_edificio edf ON piso.EDIFICIO_ID = edf.EDIFICIO_ID \n" +
            "\tINNER JOIN adm_hospital hosp ON edf.HOSPITAL_ID = hosp.HOSPITAL_ID \n" +
            "\tINNER JOIN pac_paciente paciente ON evento.ID_PACIENTE = paciente.ID_PACIENTE \n" +
            "\tINNER JOIN nom_cat_estatus_cama estatusCama ON cama.ESTATUS_CAMA_ID = estatusCama.ESTATUS_CAMA_ID \n" +
            "\tLEFT JOIN nom_cat_estatus_pre_ingreso estatusIngreso ON ingreso.ESTATUS_PRE_INGRESO_ID = estatusIngreso.ESTATUS_PRE_INGRESO_ID \n" +
            "\tLEFT JOIN adm_personal medicoTratante ON evento.PERSONAL_ID = medicoTratante.ADM_PROF_SALUD_GRAL_ID \n" +
            "\tLEFT JOIN adm_cat_serv_especialidad especialidad ON evento.SERV_ESPECIALIDAD_ID = especialidad.SERV_ESPECIALIDAD_ID \n" +
            "\tLEFT JOIN adm_cat_serv_basico servBasico ON especialidad.SERV_BASICO_ID = servBasico.SERV_BASICO_ID \n" +
            "\tLEFT JOIN pac_expediente expediente ON paciente.ID_PACIENTE = expediente.PACIENTE_ID AND expediente.HOSPITAL_ID = :pHospitalId \n" +
            "\tLEFT JOIN nom_cat_sexo sexo ON paciente.SEXO_ID = sexo.SEXO_ID \n" +
            "\tLEFT JOIN nom_cat_cie_10 diag ON ingreso.CIE_10_ID = diag.CIE_10_ID \n" +
            "\tLEFT JOIN nom_cat_motivo_bloqueo_cama motivoBloqueo ON cama.MOTIVO_BLOQUEO_ID = motivoBloqueo.MOTIVO_BLOQUEO_CAMA_ID \n"+
            "   LEFT JOIN cat_hsp_procedencia PROC ON PROC.HSP_PROCEDENCIA_ID = ingreso.HSP_PROCEDENCIA_ID \n" +
            "   LEFT JOIN cat_tipo_ingreso_hosp TINGRESO ON TINGRESO.TIPO_INGRESO_HOSP_ID = ingreso.TIPO_INGRESO_HOSP_ID " +
            "WHERE evento.TIPO_EVENTO_ID  = 6 \n" +
            "  AND estatusIngreso.ESTATUS_PRE_INGRESO_ID IN (3,4) \n" +
            "  AND estatusCama.ESTATUS_CAMA_ID = 2 AND cama.ESTATUS = 1 \n" +
            "  AND hosp.HOSPITAL_ID = :pHospitalId" +
            "  AND (medicoTratante.ADM_PROF_SALUD_GRAL_ID = :p_medicoTratante OR evento.SERV_ESPECIALIDAD_ID IN ( \n" +
            "\tSELECT \n" +
            "\t  sevEsp.SERV_ESPECIALIDAD_ID \n" +
            "\tFROM adm_cat_serv_especialidad sevEsp \n" +
            "\t  LEFT JOIN adm_cat_serv_basico sevBas ON sevEsp.SERV_BASICO_ID = sevBas.SERV_BASICO_ID \n" +
            "\tWHERE sevBas.SERV_BASICO_ID IN ( \n" +
            "\t  SELECT bas.SERV_BASICO_ID \n" +
            "\t  FROM adm_personal_especialidades espPersonal \n" +
            "\t    LEFT JOIN adm_cat_serv_especialidad esp ON espPersonal.SERV_ESPECIALIDAD_ID = esp.SERV_ESPECIALIDAD_ID \n" +
            "\t    LEFT JOIN adm_cat_serv_basico bas ON esp.SERV_BASICO_ID = bas.SERV_BASICO_ID \n" +
            "\t    LEFT JOIN adm_personal_datos datos ON espPersonal.ADM_PROF_SALUD_DATAPROF_ID = datos.ADM_PROF_SALUD_DATAPROF_ID \n" +
            "\t  WHERE datos.ADM_PROF_SALUD_GRAL_ID = :p_medicoTratante AND hosp.HOSPITAL_ID = :pHospitalId \n" +
            "\t) \n" +
            "))";
    /**
     * Driven from adm_cama, with pac_evento LEFT joined on the bed. A bed with no stay still
     * yields one row, and its patient and stay columns are NULL. A bed that several eventos point
     * to yields one row per evento, because this join has no TIPO_EVENTO_ID filter. The patient
     * and doctor names are wrapped in IF(ISNULL(id)=0, CONCAT(...), NULL), so an empty bed gives
     * NULL names. The ingreso join requires ESTATUS_PRE_INGRESO_ID >= 3 inside its ON clause. A
     * stay whose admission is below status 3 therefore keeps its row, but with NULL admission
     * columns. The alert counts here use paciente.ID_PACIENTE, so an empty bed gets 0.
     */
    final static String QRY_CAMAS_ENFERMERA = "SELECT \n" +
            "\tingreso.INGRESO_ID AS ingresoId, \n" +
            "\tevento.EVENTO_ID AS eventoId, \n" +
            "\tcama.CAMA_ID AS camaId, \n" +
            "\tcama.NUMERO AS camaNumero, \n" +
            "\testatusCama.ESTATUS_CAMA_ID AS camaEstatusId, \n" +
            "\testatusCama.NOMBRE AS camaEstatus, \n" +
            "\tingreso.ESTATUS_PRE_INGRESO_ID AS estatusIngresoId, \n" +
            "\testatusIngreso.NOMBRE AS estatusIngreso, \n" +
            "\tmedicoTratante.ADM_PROF_SALUD_GRAL_ID AS medicoId, \n" +
            "\tmotivoBloqueo.MOTIVO_BLOQUEO_CAMA_ID AS camaMotivoBloqueoId, \n" +
            "\tmotivoBloqueo.NOMBRE AS camaMotivoBloqueo, \n" +
            "\tIF(ISNULL(medicoTratante.ADM_PROF_SALUD_GRAL_ID) = 0, CONCAT(medicoTratante.PATERNO, IF(ISNULL(medicoTratante.MATERNO) = 0, ' ', ''), IFNULL(medicoTratante.MATERNO, ''), ', ', medicoTratante.NOMBRE), NULL) AS medico, \n" +
            "\tespecialidad.SERV_ESPECIALIDAD_ID AS medicoServEspecialidadId, \n" +
            "\tespecialidad.NOMBRE AS medicoServEspecialidad, \n" +
            "\tpaciente.ID_PACIENTE AS pacienteId, \n" +
            "\tIF(ISNULL(paciente.ID_PACIENTE)=0, CONCAT( paciente.PRIMER_APELLIDO , IF(ISNULL(paciente.SEGUNDO_APELLIDO)=0, ' ', '') , IFNULL(paciente.SEGUNDO_APELLIDO, '') , ', ' , paciente.NOMBRE), NULL) AS paciente, \n" +
            "\tCONCAT('PAC_', paciente.ID_PACIENTE) AS noPaciente, \n" +
            "\tpaciente.FECHA_NACIMIENTO AS fechaNacimiento, \n" +
            "\texpediente.NO_EXPEDIENTE AS noExpediente, \n" +
            "\tsexo.DESCRIPCION AS sexo, \n" +
            "\tsexo.SEXO_ID AS sexoId, \n" +
            "\tdiag.NOMBRE AS diagnosticoIngreso, \n" +
            "\tunidadEnf.UNIDAD_ENFERMERIA_ID AS unidadEnfermeriaId, \n" +
            "\tunidadEnf.NOMBRE AS unidadEnfermeria, \n" +
            "\thabitacion.HABITACION_ID AS habitacionId, \n" +
            "\thabitacion.NUMERO AS habitacion," +
            "    motivoIngreso.NOMBRE AS motivoIngreso," +
            "    ingreso.OBSERVACIONES AS observacionesIngreso, \n" +
            "\tPROC.NOMBRE AS procedencia, " +
            "\tTINGRESO.NOMBRE AS tipoIngreso, " +
            "\t(SELECT BITACORA_UBICACION_PACIENTE_ID FROM bitacora_ubicacion_paciente WHERE PACIENTE_ID = paciente.ID_PACIENTE ORDER BY FECHA_REGISTRO DESC LIMIT  1) AS ubicacionId, \n" +
            "\t(SELECT (SELECT COUNT(a.ALERGIA_ID) FROM pac_alergia_paciente a WHERE a.ID_PACIENTE = paciente.ID_PACIENTE AND (FECHA_FINAL IS NULL OR FECHA_FINAL > SYSDATE()))" +
            " + (SELECT COUNT(c.CONTRAINDICACION_ID) FROM pac_contraindicacion_paciente c WHERE c.ID_PACIENTE = paciente.ID_PACIENTE AND (FECHA_FINAL IS NULL OR FECHA_FINAL > SYSDATE()))" +
            " + (SELECT COUNT(i.IMPEDIMENTO_ID) FROM pac_impedimento_paciente i WHERE i.ID_PACIENTE = paciente.ID_PACIENTE AND (FECHA_FINAL IS NULL OR FECHA_FINAL > SYSDATE())) FROM dual) AS numAlertas, \n"
            + QRY_NUMERO_TOMAS_ATRASADAS +
            "\t(SELECT COUNT(*) FROM hsp_alta_medica am WHERE am.EVENTO_ID = evento.EVENTO_ID AND am.ESTATUS = 1) AS altaMedica, \n" +
            "\t(SELECT am.ALTA_MEDICA_ID FROM hsp_alta_medica am WHERE am.EVENTO_ID = evento.EVENTO_ID AND am.ESTATUS = 1) AS altaMedicaId, \n" +
            "\t(SELECT COUNT(*) FROM hsp_alta_administrativa ad WHERE ad.EVENTO_ID = evento.EVENTO_ID AND ad.ESTATUS = 1) AS altaAdministrativa, \n" +
            "\t(SELECT ad.ALTA_ADMINISTRATIVA_ID FROM hsp_alta_administrativa ad WHERE ad.EVENTO_ID = evento.EVENTO_ID AND ad.ESTATUS = 1) AS altaAdministrativaId, \n" +
            "\tIFNULL((SELECT COUNT(*) FROM hsp_datos_parto parto WHERE parto.EVENTO_ID = evento.EVENTO_ID), 0) AS numNacimientos, \n" +
            "\tDATEDIFF(SYSDATE(), evento.FECHA_APERTURA)  AS dias, \n" +
            "\tMOD(TIMESTAMPDIFF(HOUR, evento.FECHA_APERTURA, SYSDATE()), 24) AS horas,    " +
            "evento.FECHA_APERTURA AS fechaIngreso,    " +
            "(SELECT COUNT(*)" +
            "   FROM core_defuncion def" +
            "   WHERE def.PACIENTE_ID = evento.ID_PACIENTE AND def.ESTATUS = 1)  AS defuncion "+
            "FROM adm_cama cama \n" +
            "\tINNER JOIN adm_habitacion habitacion ON cama.HABITACION_ID = habitacion.HABITACION_ID \n" +
            "\tINNER JOIN  ( \n" +
            "\t\tSELECT ue.* \n" +
            "\t\tFROM adm_unidad_medica um \n" +
            "\t\t\tLEFT JOIN adm_unidad_enfermeria ue ON um.UNIDAD_MEDICA_ID = ue.UNIDAD_MEDICA_ID \n" +
            "\t\tWHERE um.SYS_MODULO_ID = 3 \n" +
            "\t) unidadEnf ON habitacion.UNIDAD_ENFERMERIA_ID = unidadEnf.UNIDAD_ENFERMERIA_ID \n" +
            "\tINNER JOIN adm_unidad_medica uMed ON unidadEnf.UNIDAD_MEDICA_ID = uMed.UNIDAD_MEDICA_ID \n" +
            "\tINNER JOIN adm_unidad_servicio uServ ON uMed.UNIDAD_SERVICIO_ID = uServ.UNIDAD_SERVICIO_ID \n" +
            "\tINNER JOIN adm_piso piso ON uServ.PISO_ID = piso.PISO_ID \n" +
            "\tINNER JOIN adm_edificio edf ON piso.EDIFICIO_ID = edf.EDIFICIO_ID \n" +
            "\tINNER JOIN adm_hospital hosp ON edf.HOSPITAL_ID = hosp.HOSPITAL_ID \n" +
            "\tINNER JOIN nom_cat_estatus_cama estatusCama ON cama.ESTATUS_CAMA_ID = estatusCama.ESTATUS_CAMA_ID \n" +
            "\tLEFT JOIN nom_cat_motivo_bloqueo_cama motivoBloqueo ON cama.MOTIVO_BLOQUEO_ID = motivoBloqueo.MOTIVO_BLOQUEO_CAMA_ID \n" +
            "\tLEFT JOIN pac_evento evento ON cama.CAMA_ID = evento.UBICACION_CAMA_ID \n" +
            "\tLEFT JOIN hsp_ingreso ingreso ON evento.EVENTO_ID = ingreso.EVENTO_ID AND ingreso.ESTATUS_PRE_INGRESO_ID >= 3 \n" +
            "\tLEFT JOIN cat_motivo_ingreso motivoIngreso ON ingreso.MOTIVO_INGRESO_ID = motivoIngreso.MOTIVO_INGRESO_ID\n"+
            "\tLEFT JOIN nom_cat_estatus_pre_ingreso estatusIngreso ON ingreso.ESTATUS_PRE_INGRESO_ID = estatusIngreso.ESTATUS_PRE_INGRESO_ID \n" +
            "\tLEFT JOIN adm_personal medicoTratante ON evento.PERSONAL_ID = medicoTratante.ADM_PROF_SALUD_GRAL_ID \n" +
            "\tLEFT JOIN adm_cat_serv_especialidad especialidad ON evento.SERV_ESPECIALIDAD_ID = especialidad.SERV_ESPECIALIDAD_ID \n" +
            "\tLEFT JOIN pac_paciente paciente ON evento.ID_PACIENTE = paciente.ID_PACIENTE ";
    /**
     * Bed structure alone, with no patient or stay columns, for every bed with ESTATUS 1 that has
     * a complete location chain. The unidadEnf derived table LEFT joins nursing units to medical
     * units with SYS_MODULO_ID 3. A medical unit with no nursing unit gives a row of NULLs there.
     * That row cannot match habitacion.UNIDAD_ENFERMERIA_ID, so it drops out at the INNER JOIN.
     * The string ends inside the WHERE clause with a trailing space, so any condition appended to
     * it must begin with AND.
     */
    final static String QRY_CAMAS = "SELECT \n" +
            "\tcama.CAMA_ID AS camaId, \n" +
            "\tcama.NUMERO AS camaNumero, \n" +
            "\testatusCama.ESTATUS_CAMA_ID AS camaEstatusId, \n" +
            "\testatusCama.NOMBRE AS camaEstatus, \n" +
            "\tmotivoBloqueo.MOTIVO_BLOQUEO_CAMA_ID AS camaMotivoBloqueoId, \n" +
            "\tmotivoBloqueo.NOMBRE AS camaMotivoBloqueo, \n" +
            "\tunidadEnf.UNIDAD_ENFERMERIA_ID AS unidadEnfermeriaId, \n" +
            "\tunidadEnf.NOMBRE AS unidadEnfermeria, \n" +
            "\thabitacion.HABITACION_ID AS habitacionId, \n" +
            "\thabitacion.NUMERO AS habitacion \n" +
            "FROM adm_cama cama \n" +
            "\tINNER JOIN adm_habitacion habitacion ON cama.HABITACION_ID = habitacion.HABITACION_ID \n" +
            "\tINNER JOIN  ( \n" +
            "\t\tSELECT ue.* \n" +
            "\t\tFROM adm_unidad_medica um \n" +
            "\t\t\tLEFT JOIN adm_unidad_enfermeria ue ON um.UNIDAD_MEDICA_ID = ue.UNIDAD_MEDICA_ID \n" +
            "\t\tWHERE um.SYS_MODULO_ID = 3 \n" +
            "\t) unidadEnf ON habitacion.UNIDAD_ENFERMERIA_ID = unidadEnf.UNIDAD_ENFERMERIA_ID \n" +
            "\tINNER JOIN adm_unidad_medica uMed ON unidadEnf.UNIDAD_MEDICA_ID = uMed.UNIDAD_MEDICA_ID \n" +
            "\tINNER JOIN adm_unidad_servicio uServ ON uMed.UNIDAD_SERVICIO_ID = uServ.UNIDAD_SERVICIO_ID \n" +
            "\tINNER JOIN adm_piso piso ON uServ.PISO_ID = piso.PISO_ID \n" +
            "\tINNER JOIN adm_edificio edf ON piso.EDIFICIO_ID = edf.EDIFICIO_ID \n" +
            "\tINNER JOIN adm_hospital hosp ON edf.HOSPITAL_ID = hosp.HOSPITAL_ID \n" +
            "\tINNER JOIN nom_cat_estatus_cama estatusCama ON cama.ESTATUS_CAMA_ID = estatusCama.ESTATUS_CAMA_ID \n" +
            "\tLEFT JOIN nom_cat_motivo_bloqueo_cama motivoBloqueo ON cama.MOTIVO_BLOQUEO_ID = motivoBloqueo.MOTIVO_BLOQUEO_CAMA_ID \n" +
            "\tWHERE cama.ESTATUS = 1 ";
    /**
     * Driven from core_interconsulta, with every join INNER. A consultation is dropped if it lacks
     * a requested specialty with a basic service, a CIE-10 diagnosis, a requesting professional,
     * an evento, a patient, an ingreso, a bed or any step of the location chain up to hospital.
     * Unlike the other queries, it joins adm_unidad_enfermeria directly, without the SYS_MODULO_ID
     * filter. The requester's name is NOMBRE, PATERNO and MATERNO joined by spaces with no null
     * guards. MySQL's CONCAT returns NULL if any part is NULL. MOTIVO_INTERCONSULTA is returned
     * twice, as motivoInterconsulta and as interconsultaMotivo. The computed columns work as in
     * the other queries: dias uses DATEDIFF on calendar dates. For example, a stay opened at 23:00
     * and read at 01:00 the next day gives dias 1 and horas 2. Each alta...Id scalar subquery
     * needs at most one matching row with ESTATUS 1, because MySQL raises an error when more than
     * one row matches.
     */
    final static String QRY_INTERCONSULTAS = "SELECT \n" +
            "\tinterconsulta.INTERCONSULTA_ID AS interconsultaId, \n" +
            "\tinterconsulta.ESTATUS_PETICION_ID AS interconsultaEstatusId, \n" +
            "\tinterconsulta.SERV_ESP_SOLICITADO_ID AS idServEspeResp, \n" +
            "\tinterconsultaServEsp.NOMBRE AS descServEspeResp, \n" +
            "\tinterconsulta.MOTIVO_INTERCONSULTA AS motivoInterconsulta, \n" +
            "\tinterconsulta.CIE_10_ID AS idCie10, \n" +
            "\tinterconsultaDiagnostico.NOMBRE AS descCie10, \n" +
            "\tinterconsulta.FECHA_SOLICITUD AS fechaSolicitud ," +
            "\tCONCAT(interconsultaPersonalSolicitante.NOMBRE, ' ',  interconsultaPersonalSolicitante.PATERNO, ' ', interconsultaPersonalSolicitante.MATERNO) AS nombreProfesionalSolicita, \n" +
            "\tinterconsulta.MOTIVO_INTERCONSULTA AS interconsultaMotivo, \n" +
            "\tingreso.INGRESO_ID AS ingresoId, \n" +
            "\tevento.EVENTO_ID AS eventoId, \n" +
            "\tcama.CAMA_ID AS camaId, \n" +
            "\tcama.NUMERO AS camaNumero , \n" +
            "\testatusCama.ESTATUS_CAMA_ID AS camaEstatusId, \n" +
            "\testatusCama.NOMBRE AS camaEstatus, \n" +
            "\tmotivoBloqueo.MOTIVO_BLOQUEO_CAMA_ID AS camaMotivoBloqueoId, \n" +
            "\tmotivoBloqueo.NOMBRE AS camaMotivoBloqueo, \n" +
            "\tCONCAT(paciente.PRIMER_APELLIDO , IF(ISNULL(paciente.SEGUNDO_APELLIDO)=0, ' ', '') , IFNULL(paciente.SEGUNDO_APELLIDO, '') , ', ' , paciente.NOMBRE) AS paciente, \n" +
            "\thabitacion.HABITACION_ID AS habitacionId, \n" +
            "\thabitacion.NUMERO AS habitacion, \n" +
            "\tpaciente.ID_PACIENTE AS pacienteId, \n" +
            "\tCONCAT('PAC_', paciente.ID_PACIENTE) AS noPaciente, \n" +
            "\texpediente.NO_EXPEDIENTE AS noExpediente, \n" +
            "\tpaciente.FECHA_NACIMIENTO AS fechaNacimiento , \n" +
            "\tsexo.DESCRIPCION AS sexo, \n" +
            "\tsexo.SEXO_ID AS sexoId, \n" +
            "\tespecialidad.SERV_ESPECIALIDAD_ID AS medicoServEspecialidadId, \n" +
            "\tespecialidad.NOMBRE AS medicoServEspecialidad, \n" +
            "\tmedicoTratante.ADM_PROF_SALUD_GRAL_ID AS medicoId, \n" +
            "\tCONCAT(medicoTratante.PATERNO, IF(ISNULL(medicoTratante.MATERNO)=0, ' ', ''), IFNULL(medicoTratante.MATERNO, ''), ', ', medicoTratante.NOMBRE) AS medico, \n" +
            "\tdiag.NOMBRE AS diagnosticoIngreso, \n" +
            "\tingreso.ESTATUS_PRE_INGRESO_ID AS estatusIngresoId, \n" +
            "\testatusIngreso.NOMBRE AS estatusIngreso,\n" +
            "\tunidadEnf.UNIDAD_ENFERMERIA_ID AS unidadEnfermeriaId, \n" +
            "\tunidadEnf.NOMBRE AS unidadEnfermeria, \n" +
            "\t(SELECT (SELECT COUNT(a.ALERGIA_ID) FROM pac_alergia_paciente a WHERE a.ID_PACIENTE = evento.ID_PACIENTE AND (FECHA_FINAL IS NULL OR FECHA_FINAL > SYSDATE()))" +
            " + (SELECT COUNT(c.CONTRAINDICACION_ID) FROM pac_contraindicacion_paciente c WHERE c.ID_PACIENTE = evento.ID_PACIENTE AND (FECHA_FINAL IS NULL OR FECHA_FINAL > SYSDATE()))" +
            " + (SELECT COUNT(i.IMPEDIMENTO_ID) FROM pac_impedimento_paciente i WHERE i.ID_PACIENTE = evento.ID_PACIENTE AND (FECHA_FINAL IS NULL OR FECHA_FINAL > SYSDATE())) FROM dual) AS numAlertas, \n" +
            QRY_NUMERO_TOMAS_ATRASADAS +
            "\t(SELECT COUNT(*) FROM hsp_alta_medica am WHERE am.EVENTO_ID = evento.EVENTO_ID AND am.ESTATUS = 1) AS altaMedica, \n" +
            "\t(SELECT am.ALTA_MEDICA_ID FROM hsp_alta_medica am WHERE am.EVENTO_ID = evento.EVENTO_ID AND am.ESTATUS = 1) AS altaMedicaId, \n" +
            "\t(SELECT COUNT(*) FROM hsp_alta_administrativa ad WHERE ad.EVENTO_ID = evento.EVENTO_ID AND ad.ESTATUS = 1) AS altaAdministrativa, \n" +
            "\t(SELECT ad.ALTA_ADMINISTRATIVA_ID FROM hsp_alta_administrativa ad WHERE ad.EVENTO_ID = evento.EVENTO_ID AND ad.ESTATUS = 1) AS altaAdministrativaId, \n" +
            "\tIFNULL((SELECT COUNT(*) FROM hsp_datos_parto parto WHERE parto.EVENTO_ID = evento.EVENTO_ID), 0) AS numNacimientos, \n" +
            "\t(SELECT BITACORA_UBICACION_PACIENTE_ID FROM bitacora_ubicacion_paciente WHERE PACIENTE_ID = paciente.ID_PACIENTE ORDER BY FECHA_REGISTRO DESC LIMIT 1) AS ubicacionId, \n" +
            "\tDATEDIFF(SYSDATE(), evento.FECHA_APERTURA)  AS dias, \n" +
            "\tMOD(TIMESTAMPDIFF(HOUR, evento.FECHA_APERTURA, SYSDATE()), 24) AS horas,    " +
            "evento.FECHA_APERTURA AS fechaIngreso,    " +
            "interconsulta.URGENTE  AS urgente, " +
            "(SELECT COUNT(*) " +
            "   FROM core_defuncion def " +
            "   WHERE def.PACIENTE_ID = evento.ID_PACIENTE AND def.ESTATUS = 1)  AS defuncion " +
            "FROM core_interconsulta interconsulta \n" +
            "\tINNER JOIN adm_cat_serv_especialidad interconsultaServEsp ON interconsulta.SERV_ESP_SOLICITADO_ID = interconsultaServEsp.SERV_ESPECIALIDAD_ID \n" +
            "\tINNER JOIN adm_cat_serv_basico interconsultaServBasico ON interconsultaServEsp.SERV_BASICO_ID = interconsultaServBasico.SERV_BASICO_ID \n" +
            "\tINNER JOIN nom_cat_cie_10 interconsultaDiagnostico ON interconsulta.CIE_10_ID = interconsultaDiagnostico.CIE_10_ID \n" +
            "\tINNER JOIN adm_personal interconsultaPersonalSolicitante ON interconsulta.PROF_SALUD_SOLICITA_ID = interconsultaPersonalSolicitante.ADM_PROF_SALUD_GRAL_ID \n" +
            "\tINNER JOIN pac_evento evento ON interconsulta.EVENTO_ID = evento.EVENTO_ID \n" +
            "\tINNER JOIN pac_paciente paciente ON evento.ID_PACIENTE = paciente.ID_PACIENTE \n" +
            "\tINNER JOIN hsp_ingreso ingreso ON evento.EVENTO_ID = ingreso.EVENTO_ID \n" +
            "\tINNER JOIN adm_cama cama ON evento.UBICACION_CAMA_ID = cama.CAMA_ID \n" +
            "\tINNER JOIN adm_habitacion habitacion ON cama.HABITACION_ID = habitacion.HABITACION_ID \n" +
            "\tINNER JOIN adm_unidad_enfermeria unidadEnf ON habitacion.UNIDAD_ENFERMERIA_ID = unidadEnf.UNIDAD_ENFERMERIA_ID \n" +
            "\tINNER JOIN adm_unidad_medica uMed ON unidadEnf.UNIDAD_MEDICA_ID = uMed.UNIDAD_MEDICA_ID \n" +
            "\tINNER JOIN adm_unidad_servicio uServ ON uMed.UNIDAD_SERVICIO_ID = uServ.UNIDAD_SERVICIO_ID \n" +
            "\tINNER JOIN adm_piso piso ON uServ.PISO_ID = piso.PISO_ID \n" +
            "\tINNER JOIN adm_edificio edf ON piso.EDIFICIO_ID = edf.EDIFICIO_ID \n" +
            "\tINNER JOIN adm_hospital hosp ON edf.HOSPITAL_ID = hosp.HOSPITAL_ID \n";
    /**
     * Returns a list of bed rows for a filter of the same DTO type. The boolean porPiso is passed
     * separately from that filter. Of the two doctor queries above, QRY_CAMAS_MEDICO tests only
     * the attending doctor. QRY_CAMAS_MEDICO_PISO also accepts stays whose specialty shares a
     * basic service with the doctor's specialties. Which query a given porPiso value selects, and
     * which filter fields supply the named parameters, is settled by the implementing class.
     */
    List<MapaCamaDTO> obtenerCamasMedico(boolean porPiso, MapaCamaDTO filtro);
    /**
     * Nursing view of the bed map, taking only the filter DTO. The matching QRY_CAMAS_ENFERMERA
     * text has no WHERE clause, so conditions built from the filter have to open their own WHERE.
     * They must also expect empty beds, whose stay and patient columns are NULL.
     */
    List<MapaCamaDTO> obtenerCamasEnfermeria(MapaCamaDTO filtro) ;
    /**
     * Bed-only listing built on QRY_CAMAS. Because that query already ends with WHERE cama.ESTATUS
     * = 1, any criteria built from the filter must be joined with AND.
     */
    List<MapaCamaDTO> obtenerCamas(MapaCamaDTO filtro);
    /**
     * Takes no arguments and returns nursing units rather than bed rows, as UnidadEnfermeriaDTO.
     */
    List<UnidadEnfermeriaDTO> listarUnidadesEnfermeria();
    /**
     * Takes only a boxed Integer hospital id, so a caller can pass null. How null is handled is up
     * to the implementation. QRY_INTERCONSULTAS has no WHERE and no :pHospitalId placeholder, so
     * any hospital restriction must be appended to that text.
     */
    List<MapaCamaDTO> obtenerCamasInterconsultas(Integer hospitalId);
}
