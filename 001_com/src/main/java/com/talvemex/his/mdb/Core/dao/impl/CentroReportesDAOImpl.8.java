package com.talvemex.his.mdb.Core.dao.impl;

import com.talvemex.his.mdb.Core.dao.CentroReportesDAO;
import java.util.Date;
import java.util.List;
import org.springframework.stereotype.Repository;

/**
 * The bean is registered under the explicit name "centroReportesDAO", so injection by that name
 * depends on this string.
 */
@Repository("centroReportesDAO")
public class CentroReportesDAOImpl implements CentroReportesDAO {
    /**
     * eventoId may be null here, but episodioId is a primitive and always has a value. Every row
     * is returned as an untyped List.
     */
    @Override
    public List registrosMedicos_prestaciones(int episodioId,
                                              Integer eventoId,
                                              Date fechaInicio,
                                              Date fechaFin) {

        // The day range is inclusive at both ends and ignores time of day. A fechaFin of day 15 at
        // 08:00 still matches a record from day 15 at 23:59. episodioId and eventoId are not in
        // this text; they are handed to consultaGenerica with the dates.
        return consultaGenerica("SELECT " +
                "\treg.EVENTO_PRESTACION_ID AS EVENTO_PRESTACION_ID, " +
                "\treg.PRODUCTO_PRESTACION_ID AS PRODUCTO_PRESTACION_ID, " +
                "\tpp.CVE AS PRODUCTO_PRESTACION_CVE, " +
                "\tpp.NOMBRE AS PRODUCTO_PRESTACION, " +
                "\treg.CANTIDAD AS CANTIDAD, " +
                "\treg.FECHA_REGISTRO AS FECHA_REGISTRO, " +
                "\treg.USUARIO_REGISTRO AS USUARIO_REGISTRO, " +
                "\treg.PRESTACION_DEFAULT AS PRESTACION_DEFAULT, " +
                "\treg.ORIGEN_PRESTACION AS ORIGEN_PRESTACION, " +
                "\treg.TIPO_AGENTE_UBICACION_ID AS TIPO_AGENTE_UBICACION_ID, " +
                "\ttau.NOMBRE AS TIPO_AGENTE_UBICACION " +
                "FROM pac_evento_prestacion reg " +
                "\tLEFT JOIN adm_producto_prestacion pp ON reg.PRODUCTO_PRESTACION_ID = pp.PRODUCTO_PRESTACION_ID " +
                "\tLEFT JOIN nom_cat_tipo_agente_ubicacion tau ON reg.TIPO_AGENTE_UBICACION_ID = tau.TIPO_AGENTE_UBICACION_ID " +
                "WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE(#{fechaInicio}) AND DATE(#{fechaFin}) ",
            episodioId, eventoId, fechaInicio, fechaFin, null, null);
    }

    /**
     * Each procedure is joined to its CIE-9 catalog entry through a left join, so a procedure with
     * no catalog match still appears, with null description and key.
     */
    @Override
    public List registrosMedicos_procedimientos(int episodioId,
                                                Integer eventoId,
                                                Date fechaInicio,
                                                Date fechaFin) {

        return consultaGenerica("SELECT " +
                "\treg.PROCEDIMIENTO_EVENTO_ID AS PROCEDIMIENTO_EVENTO_ID, " +
                "\treg.FECHA_REGISTRO AS FECHA_REGISTRO, " +
                "\treg.USUARIO_REGISTRO AS USUARIO_REGISTRO, " +
                "\tprc.DESCRIP AS PROCEDIMIENTO, " +
                "\tprc.CVE_PROC AS PROCEDIMIENTO_CVE " +
                "FROM pac_procedimiento_evento reg " +
                "\tLEFT JOIN nom_cat_cie_9 prc ON reg.CIE_9_ID = prc.CIE_9_ID " +
                "WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE(#{fechaInicio}) AND DATE(#{fechaFin}) ",
            episodioId, eventoId, fechaInicio, fechaFin, null, null);
    }

    /* Referencias/contrarreferencias */
    @Override
    public List registrosMedicos_referenciasContrarreferencias(int episodioId,
                                                               Integer eventoId,
                                                               Date fechaInicio,
                                                               Date fechaFin,
                                                               Integer vigencia) {

        // PROF_SALUD is built only when a staff row joined. With PATERNO "a", MATERNO "b" and
        // NOMBRE "c" it gives "A B, C". With MATERNO null it gives "A, C", with no doubled space.
        // In MySQL, CONCAT yields NULL if PATERNO or NOMBRE is null. ESTATUS_PETICION_CLINICA_ID
        // is both a selected alias and the column name passed to consultaAnulacionAlt, so renaming
        // one means checking the other.
        return consultaAnulacionAlt("SELECT " +
                "\treg.REFERENCIAS_EXTERNAS_ID AS REFERENCIAS_EXTERNAS_ID, " +
                "\treg.TIPO AS TIPO, " +
                "\treg.ESTATUS_PETICION_CLINICA_ID AS ESTATUS_PETICION_CLINICA_ID, " +
                "\tC2.NOMBRE AS ESTATUS_PETICION_CLINICA, " +
                "\treg.URGENTE AS URGENTE, " +
                "\treg.SERV_ESPECIALIDAD_ID AS SERV_ESPECIALIDAD_ID, " +
                "\tE.NOMBRE AS SERV_ESPECIALIDAD, " +
                "\treg.ADM_PROF_SALUD_GRAL_ID AS PROF_SALUD_ID, " +
                "\tIF(ISNULL(PERSONAL.ADM_PROF_SALUD_GRAL_ID)=0, UPPER(CONCAT(PERSONAL.PATERNO, IF(ISNULL(PERSONAL.MATERNO)=0, ' ', ''), IFNULL(PERSONAL.MATERNO, ''), ', ', PERSONAL.NOMBRE)), NULL) AS PROF_SALUD, " +
                "\treg.TIPO_UNIDAD_REF_ID AS TIPO_UNIDAD_REF_ID, " +
                "\ttur.NOMBRE AS TIPO_UNIDAD_REF, " +
                "\treg.HOSPITAL_EXTERNO_ID AS HOSPITAL_EXTERNO_ID, " +
                "\thex.NOMBRE AS HOSPITAL_EXTERNO, " +
                "\treg.TIPO_TRASLADO_REFERENCIA_ID AS TIPO_TRASLADO_REFERENCIA_ID, " +
                "\tREFERENCIA.NOMBRE AS TIPO_TRASLADO_REFERENCIA, " +
                "\treg.MOTIVO_ENVIO_REFERENCIA_ID AS MOTIVO_ENVIO_REFERENCIA_ID, " +
                "\tCMER.NOMBRE AS MOTIVO_ENVIO_REFERENCIA, " +
                "\treg.MOTIVO_DESCRIPCION AS MOTIVO_DESCRIPCION, " +
                "\treg.CIE_10_ID AS DIAGNOSTICO_ID, " +
                "\tdiag.NOMBRE AS DIAGNOSTICO, " +
                "\treg.OBSERVACIONES AS OBSERVACIONES, " +
                "\treg.FECHA_REGISTRO AS FECHA_REGISTRO, " +
                "\treg.USUARIO_REGISTRO AS USUARIO_REGISTRO, " +
                "\treg.FOLIO AS FOLIO, " +
                "\treg.FECHA_MODIFICACION AS FECHA_MODIFICACION, " +
                "\treg.USUARIO_MODIFICACION AS USUARIO_MODIFICACION " +
                "FROM core_referencias_externas reg " +
                "\tLEFT JOIN core_traslado_ambulancia_ext amb ON reg.REFERENCIAS_EXTERNAS_ID = amb.REFERENCIA_EXTERNA_ID " +
                "\tLEFT JOIN nom_cat_estatus_peticion_clinica C2 ON reg.ESTATUS_PETICION_CLINICA_ID = C2.ESTATUS_PETICION_CLINICA_ID " +
                "\tLEFT JOIN cat_tipo_unidad_referencia tur ON reg.TIPO_UNIDAD_REF_ID = tur.TIPO_UNIDAD_REFERENCIA_ID " +
                "\tLEFT JOIN adm_hospitales_externos hex ON reg.HOSPITAL_EXTERNO_ID = hex.HOSPITAL_EXTERNO_ID " +
                "\tLEFT JOIN nom_cat_tipo_traslado_referencia REFERENCIA ON reg.TIPO_TRASLADO_REFERENCIA_ID = REFERENCIA.TIPO_TRASLADO_REFERENCIA_ID " +
                "\tLEFT JOIN cat_motivo_envio_referencia CMER ON reg.MOTIVO_ENVIO_REFERENCIA_ID = CMER.MOTIVO_ENVIO_REFERENCIA_ID " +
                "\tLEFT JOIN nom_cat_cie_10 diag ON reg.CIE_10_ID = diag.CIE_10_ID " +
                "\tLEFT JOIN adm_cat_serv_especialidad E ON reg.SERV_ESPECIALIDAD_ID = E.SERV_ESPECIALIDAD_ID " +
                "\tLEFT JOIN adm_personal PERSONAL ON reg.ADM_PROF_SALUD_GRAL_ID = PERSONAL.ADM_PROF_SALUD_GRAL_ID " +
                "WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE(#{fechaInicio}) AND DATE(#{fechaFin}) ",
            episodioId, eventoId, fechaInicio, fechaFin, vigencia, "ESTATUS_PETICION_CLINICA_ID", 4);
    }

    /* Signos vitales */
    @Override
    public List registrosMedicos_tomasSignosVitales(int episodioId,
                                                    Integer eventoId,
                                                    Date fechaInicio,
                                                    Date fechaFin) {

        // The tab before each fragment is the only separator after "vital.SIGNO_VITAL_ID", so the
        // string still reads "...ID\t\tLEFT JOIN"; dropping the leading tabs would fuse the join
        // into the column name. The alias SIGNO_VITAL_P_ID differs from the source column
        // SIGNO_VITA_P_ID, so callers read the alias.
        return consultaGenerica("SELECT " +
                "\treg.SIGNO_VITAL_TOMA_ID AS SIGNO_VITAL_TOMA_ID, " +
                "\treg.SIGNO_VITA_P_ID AS SIGNO_VITAL_P_ID, " +
                "\tvital.DESCRIPCION AS SIGNO_VITAL, " +
                "\treg.VALOR AS VALOR, " +
                "\tM.NOMBRE AS UNIDAD_MEDIDA, " +
                "\tM.CVE AS UNIDAD_MEDIDA_CVE, " +
                "\treg.ID_PACIENTE AS ID_PACIENTE, " +
                "\treg.FECHA_REGISTRO AS FECHA_REGISTRO, " +
                "\treg.USUARIO_REGISTRO AS USUARIO_REGISTRO " +
                "FROM cex_signo_vital_toma reg " +
                "\tLEFT JOIN adm_signos_vitales sv ON reg.SIGNO_VITA_P_ID = sv.SV_ID  " +
                "\tLEFT JOIN nom_cat_signo_vital vital ON sv.NOM_SIGNO_VITAL_ID = vital.SIGNO_VITAL_ID" +
                "\t\tLEFT JOIN adm_cat_un_medidad M ON sv.UN_MEDIDA_ID = M.UN_MEDIDA_ID " +
                "WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE(#{fechaInicio}) AND DATE(#{fechaFin}) ",
            episodioId, eventoId, fechaInicio, fechaFin, null, null);
    }
}
