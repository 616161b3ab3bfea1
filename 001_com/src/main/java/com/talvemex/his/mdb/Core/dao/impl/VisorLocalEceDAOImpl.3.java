package com.talvemex.his.mdb.Core.dao.impl;

import com.talvemex.his.mdb.Core.dao.VisorLocalEceDAO;
import com.talvemex.his.mdb.dao.mybatis.Core.VisorLocalEceDAOMyBatis;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

/**
 * Spring bean named visorLocalEceDAO. Each method builds its SQL as a string and hands the
 * finished text to VisorLocalEceDAOMyBatis to run.
 */
@Repository("visorLocalEceDAO")
public class VisorLocalEceDAOImpl implements  VisorLocalEceDAO{

    @Autowired
    VisorLocalEceDAOMyBatis visorLocalEceDAOMyBatis;

    /*----------------------------------------------------------------------------------------------------------------*/
    /*--------------------------------- Alternativas de consulta MÉTODO ANULACIÓN -----------------------------------*/
    /*----------------------------------------------------------------------------------------------------------------*/
    private List consultaAnulacionAlt3(String query, int episodioId, Integer eventoId, Date fechaInicio, Date fechaFin, Integer vigencia, String nombreCampo, Integer valorAnulado)throws RuntimeException {
        // A new formatter is made on every call because SimpleDateFormat is not thread-safe and
        // the repository bean is a shared singleton. fechaInicio and fechaFin must not be null.
        SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd");

        // FECHA_REGISTRO and both bounds pass through DATE(), so the range compares whole days and
        // BETWEEN includes both ends. A record made late on the day of fechaFin still matches.
        String QRY = "SELECT " +
                "	reg.PETICIONES_CLINICAS_ID AS PETICIONES_CLINICAS_ID, " +
                "	reg.ESTATUS AS ESTATUS_ID, " +
                "	est.NOMBRE AS ESTATUS, " +
                "	reg.TIPO_PRUEBA_ID AS TIPO_PRUEBA_ID, " +
                "	C2.NOMBRE AS TIPO_PRUEBA, " +
                "	reg.FECHA_SUGERIDA AS FECHA_SUGERIDA, " +
                "	reg.URGENTE AS URGENTE, " +
                "	reg.SERV_ESPECIALIDAD_ID AS SERV_ESPECIALIDAD_SOLICITADO_ID, " +
                "	servEspSolicitado.NOMBRE AS SERV_ESPECIALIDAD_SOLICITADO, " +
                "	reg.ADM_PROF_SALUD_GRAL_ID AS PERSONAL_ID, " +
                "	IF(ISNULL(PERSONAL.ADM_PROF_SALUD_GRAL_ID)=0, UPPER(CONCAT(PERSONAL.PATERNO, IF(ISNULL(PERSONAL.MATERNO)=0, ' ', ''), IFNULL(PERSONAL.MATERNO, ''), ', ', PERSONAL.NOMBRE)), NULL) AS PERSONAL, " +
                "	reg.DATOS_CLINICOS AS DATOS_CLINICOS, " +
                "	reg.CIE_10_ID AS DIAGNOSTICO_ID, " +
                "	dgn.NOMBRE AS DIAGNOSTICO, " +
                "	reg.FECHA_REGISTRO AS FECHA_REGISTRO, " +
                "	reg.USUARIO_REGISTRO AS USUARIO_REGISTRO, " +
                "	reg.PETICION_CLINICA_FOLIO AS FOLIO, " +
                "	reg.FECHA_MODIFICACION AS FECHA_MODIFICACION, " +
                "	reg.USUARIO_MODIFICACION AS USUARIO_MODIFICACION, " +
                "	reg.SERV_ESPECIALIDAD_ID_STE AS SERV_ESPECIALIDAD_SOLICITANTE_ID, " +
                "	servEspSolicitante.NOMBRE AS SERV_ESPECIALIDAD_SOLICITANTE" +
                " FROM peticiones_clinicas reg " +

                // Estatus de petición clínica
                "	LEFT JOIN nom_cat_estatus_peticion_clinica est ON reg.ESTATUS = est.ESTATUS_PETICION_CLINICA_ID " +

                // CIE-10
                "	LEFT JOIN nom_cat_cie_10 dgn ON reg.CIE_10_ID = dgn.CIE_10_ID " +

                // Servicio / especialidad solicitado (solicitada a)
                "	LEFT JOIN adm_cat_serv_especialidad servEspSolicitado ON reg.SERV_ESPECIALIDAD_ID = servEspSolicitado.SERV_ESPECIALIDAD_ID " +

                // Servicio / especialidad solicitante (solicitada por)
                "	LEFT JOIN adm_cat_serv_especialidad servEspSolicitante ON reg.SERV_ESPECIALIDAD_ID_STE = servEspSolicitante.SERV_ESPECIALIDAD_ID " +

                // Profesional de la salud
                "	LEFT JOIN adm_personal PERSONAL ON reg.ADM_PROF_SALUD_GRAL_ID = PERSONAL.ADM_PROF_SALUD_GRAL_ID "+

                // Tipo de prueba solicitado
                "	LEFT JOIN cat_tipo_prueba C2 ON reg.TIPO_PRUEBA_ID = C2.TIPO_PRUEBA_ID"+

                // Fecha de registro del documento
                " WHERE DATE(reg.FECHA_REGISTRO) " +


                "BETWEEN DATE('" + df.format(fechaInicio) + "') " +
                "AND DATE('" + df.format(fechaFin) + " ') ";

        // Validar campo vigencia
        nombreCampo = nombreCampo == null ? "ESTATUS" : validarNombreCampo(nombreCampo);

        // Filtro de evento/episodio
        if(eventoId != null) {
            // When an event is given it takes precedence, and episodioId is ignored.
            QRY += " AND reg.EVENTO_ID = " + eventoId;
        }
        else {
            // Without an event, records from every event of the episode are included.
            QRY += " AND reg.EVENTO_ID IN "+
                    "(SELECT ev.EVENTO_ID " +
                    "FROM pac_evento ev " +
                    "WHERE EPISODIO_ID = " + episodioId +
                    ")";
        }
        // Validar tipo de resultados de búsqueda (aplicados, anulados o todos)
        if(vigencia != null) {
            // A null vigencia adds no filter, the same result as 2. The null check must stay ahead
            // of the switch, which would otherwise fail unboxing null.
            switch(vigencia) {

                // No anuladas
                case 1:
                    QRY+= " AND reg.'"+nombreCampo + "' != " + valorAnulado;
                    break;

                // Anuladas
                case 0:
                    QRY+= " AND reg.'"+nombreCampo + "' = " + valorAnulado;
                    break;

                // Todo
                case 2:
                    break;

                // Any other value, such as 3, aborts the query instead of returning unfiltered
                // rows.
                default:
                    throw new RuntimeException("Parámetro de vigencia no reconocido");
            }
        }
        return visorLocalEceDAOMyBatis.registrosMedicos_peticionesClinicas(QRY);
    }

    /**
     * Consulta de referencias externas del episodio o evento, filtrada por vigencia
     * @param nombreCampo Nombre del campo de vigencia
     */
    private List consultaAnulacionAlt4(String query, int episodioId, Integer eventoId, Date fechaInicio, Date fechaFin, Integer vigencia, String nombreCampo, Integer valorAnulado)throws RuntimeException {
        // Follows the same date, event and vigencia rules as consultaAnulacionAlt3, applied to
        // core_referencias_externas.
        SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd");

        String QRY = "SELECT " +
                "	reg.REFERENCIAS_EXTERNAS_ID AS REFERENCIAS_EXTERNAS_ID, " +
                "	reg.TIPO AS TIPO, " +
                "	reg.ESTATUS_PETICION_CLINICA_ID AS ESTATUS_PETICION_CLINICA_ID, " +
                "	C2.NOMBRE AS ESTATUS_PETICION_CLINICA, " +
                "	reg.URGENTE AS URGENTE, " +
                "	reg.SERV_ESPECIALIDAD_ID AS SERV_ESPECIALIDAD_ID, " +
                "	E.NOMBRE AS SERV_ESPECIALIDAD, " +
                "	reg.ADM_PROF_SALUD_GRAL_ID AS PROF_SALUD_ID, " +
                "	IF(ISNULL(PERSONAL.ADM_PROF_SALUD_GRAL_ID)=0, UPPER(CONCAT(PERSONAL.PATERNO, IF(ISNULL(PERSONAL.MATERNO)=0, ' ', ''), IFNULL(PERSONAL.MATERNO, ''), ', ', PERSONAL.NOMBRE)), NULL) AS PROF_SALUD, " +
                "	reg.TIPO_UNIDAD_REF_ID AS TIPO_UNIDAD_REF_ID, " +
                "	tur.NOMBRE AS TIPO_UNIDAD_REF, " +
                "	reg.HOSPITAL_EXTERNO_ID AS HOSPITAL_EXTERNO_ID, " +
                "	hex.NOMBRE AS HOSPITAL_EXTERNO, " +
                "	reg.TIPO_TRASLADO_REFERENCIA_ID AS TIPO_TRASLADO_REFERENCIA_ID, " +
                "	REFERENCIA.NOMBRE AS TIPO_TRASLADO_REFERENCIA, " +
                "	reg.MOTIVO_ENVIO_REFERENCIA_ID AS MOTIVO_ENVIO_REFERENCIA_ID, " +
                "	CMER.NOMBRE AS MOTIVO_ENVIO_REFERENCIA, " +
                "	reg.MOTIVO_DESCRIPCION AS MOTIVO_DESCRIPCION, " +
                "	reg.CIE_10_ID AS DIAGNOSTICO_ID, " +
                "	diag.NOMBRE AS DIAGNOSTICO, " +
                "	reg.OBSERVACIONES AS OBSERVACIONES, " +
                "	reg.FECHA_REGISTRO AS FECHA_REGISTRO, " +
                "	reg.USUARIO_REGISTRO AS USUARIO_REGISTRO, " +
                "	reg.FOLIO AS FOLIO, " +
                "	reg.FECHA_MODIFICACION AS FECHA_MODIFICACION, " +
                "	reg.USUARIO_MODIFICACION AS USUARIO_MODIFICACION" +
                " FROM core_referencias_externas reg " +

                // Ambulancia externa
                "	LEFT JOIN core_traslado_ambulancia_ext amb ON reg.REFERENCIAS_EXTERNAS_ID = amb.REFERENCIA_EXTERNA_ID " +

                // Estatus de petición clínica
                "	LEFT JOIN nom_cat_estatus_peticion_clinica C2 ON reg.ESTATUS_PETICION_CLINICA_ID = C2.ESTATUS_PETICION_CLINICA_ID " +

                // Tipo unidad de referencia
                "	LEFT JOIN cat_tipo_unidad_referencia tur ON reg.TIPO_UNIDAD_REF_ID = tur.TIPO_UNIDAD_REFERENCIA_ID " +

                // Hospital externo
                "	LEFT JOIN adm_hospitales_externos hex ON reg.HOSPITAL_EXTERNO_ID = hex.HOSPITAL_EXTERNO_ID " +

                // Tipo traslado referencia
                "	LEFT JOIN nom_cat_tipo_traslado_referencia REFERENCIA ON reg.TIPO_TRASLADO_REFERENCIA_ID = REFERENCIA.TIPO_TRASLADO_REFERENCIA_ID " +

                // Motivo envío
                "	LEFT JOIN cat_motivo_envio_referencia CMER ON reg.MOTIVO_ENVIO_REFERENCIA_ID = CMER.MOTIVO_ENVIO_REFERENCIA_ID " +

                // Diagnóstico o impresión clínica
                "	LEFT JOIN nom_cat_cie_10 diag ON reg.CIE_10_ID = diag.CIE_10_ID " +

                // Especialidad
                "	LEFT JOIN adm_cat_serv_especialidad E ON reg.SERV_ESPECIALIDAD_ID = E.SERV_ESPECIALIDAD_ID " +

                // Profesional de la salud
                "	LEFT JOIN adm_personal PERSONAL ON reg.ADM_PROF_SALUD_GRAL_ID = PERSONAL.ADM_PROF_SALUD_GRAL_ID "+

                // Fecha de registro del documento
                "WHERE DATE(reg.FECHA_REGISTRO) "+
                "BETWEEN DATE('" + df.format(fechaInicio) + "') " +
                "AND DATE('" + df.format(fechaFin) + " ') ";

        // Validar campo vigencia
        nombreCampo = nombreCampo == null ? "ESTATUS" : validarNombreCampo(nombreCampo);

        // Filtro de evento/episodio
        if(eventoId != null) {
            QRY += " AND reg.EVENTO_ID = " + eventoId;
        }
        else {
            QRY += " AND reg.EVENTO_ID IN "+
                    "(SELECT ev.EVENTO_ID " +
                    "FROM pac_evento ev " +
                    "WHERE EPISODIO_ID = " + episodioId +
                    ")";
        }
        // Validar tipo de resultados de búsqueda (aplicados, anulados o todos)
        if(vigencia != null) {
            switch(vigencia) {

                // No anuladas
                case 1:
                    QRY+= " AND reg.'"+nombreCampo + "' != " + valorAnulado;
                    break;

                // Anuladas
                case 0:
                    QRY+= " AND reg.'"+nombreCampo + "' = " + valorAnulado;
                    break;

                // Todo
                case 2:
                    break;

                default:
                    throw new RuntimeException("Parámetro de vigencia no reconocido");
            }
        }
        return visorLocalEceDAOMyBatis.registrosMedicos_referenciasContrarreferencias(QRY);
    }

    /**
     * Callers replace a null name with ESTATUS before calling, so matches() is never reached with
     * null.
     */
    private static String validarNombreCampo(String nombreCampo) {
        // The whole name must match: a letter or underscore first, then only letters, digits or
        // underscores. An empty name, or one with spaces, quotes or dots, is rejected before it
        // reaches the SQL text.
        if (!nombreCampo.matches("[A-Za-z_][A-Za-z0-9_]*")) {
            throw new RuntimeException("Nombre de campo no válido");
        }
        return nombreCampo;
    }
    /**
     * vigencia 1 returns applied payments, 0 returns annulled ones and 2 returns both. Any other
     * value runs no query and returns an empty list.
     */
    @Override
    public List registrosMedicos_abonosCuenta(int episodioId, Date fechaInicio, Date fechaFin, int vigencia) {
        // Rows are appended in a fixed order: applied commercial, then applied particular, then
        // annulled commercial.
        List<Map> salida = new ArrayList<Map>();
        List<Map> resultado;
        String txtQueryCRV;

        /*Comercial y particular*/
        /*Aplicados*/
        if(vigencia == 2 || vigencia == 1) {
            // The 'AC-' prefix keeps commercial IDs apart from particular ones in the merged list,
            // so row 15 becomes 'AC-15' and cannot clash with 'AP-15'. The literal ESTATUS of 1
            // marks applied rows, and the annulled query fills the same column with 0.
            // pac_episodio is joined on the constant episodioId, so every row carries that
            // episode's opening date and type.
            txtQueryCRV = "SELECT DISTINCT " +
                    "	reg.*," +
                    "	CONCAT('AC-', reg.ABONO_ASEG_COMERCIAL_ID) AS ID, " +
                    "	mon.CLAVE AS MONEDA_CVE, " +
                    "	mon.DESCRIPCION AS MONEDA," +
                    "	met.NOMBRE AS METODO_PAGO," +
                    "	IF(ISNULL(asg.NOMBRE)=0, CONCAT(asg.NOMBRE, ' (', cas.DESCRIPCION, ')'), NULL) AS PAGADOR, " +
                    "	NULL AS MOTIVO_ANULACION, " +
                    "	1 AS ESTATUS, " +
                    "	NULL AS IMPORTE_TRANSACCION," +
                    "	NULL AS TIPO_TRANSACCION_ID, " +
                    "	NULL AS TIPO_TRANSACCION, " +
                    "	NULL AS EPISODIO_TRANSACCION," +
                    "    epi.FECHA_APERTURA as FECHA_APERTURA," +
                    "    epiNC.DESCRIPCION as DESCRIPCIONNCE" +
                    " FROM fac_abonos_aseg_comercial reg " +
                    "	LEFT JOIN pac_convenio_aseguradora cas ON reg.CONVENIO_ASEGURADORA_ID = cas.CONVENIO_ASEGURADORA_ID" +
                    "	LEFT JOIN adm_cat_aseguradora asg ON cas.ASEGURADORA_HOSPITAL_ID = asg.ASEGURADORA_ID " +
                    "	LEFT JOIN nom_cat_monedas mon ON reg.MONEDA_ID = mon.MONEDAS_ID " +
                    "	LEFT JOIN nom_cat_metodo_pago met ON reg.METODO_PAGO_ID = met.METODO_PAGO_ID " +
                    " 	LEFT JOIN pac_episodio epi ON epi.EPISODIO_ID = " + episodioId +
                    "   LEFT JOIN nom_cat_tipo_episodio epiNC ON epi.TIPO_EPISODIO_ID = epiNC.TIPO_EPISODIO_ID" +
                    " WHERE reg.EVENTO_ID IN (SELECT ev.EVENTO_ID FROM pac_evento ev WHERE EPISODIO_ID = " + episodioId +")";
            resultado = visorLocalEceDAOMyBatis.registrosMedicos_abonosCuenta(txtQueryCRV);
            // A null result from the mapper is skipped, because addAll would throw on null.
            if (resultado != null) {
                salida.addAll(resultado);
            }

            // Particular payments are matched by their own EPISODIO_ID, not through the episode's
            // events as in the commercial queries. The 'AP-' prefix pairs with the commercial
            // 'AC-'.
            String txtQueryRMAPV = "SELECT DISTINCT " +
                    "	reg.*, " +
                    "	CONCAT('AP-', reg.ABONO_ASEG_PARTICULAR_ID) AS ID, " +
                    "	mon.CLAVE AS MONEDA_CVE, " +
                    "	mon.DESCRIPCION AS MONEDA," +
                    "	met.NOMBRE AS METODO_PAGO," +
                    "   IF(ISNULL(pag.NOMBRE) = 0, " +
                    "UPPER(CONCAT(pag.PRIMER_APELLIDO, IF(ISNULL(pag.SEGUNDO_APELLIDO)=0, ' ', ''), IFNULL(pag.SEGUNDO_APELLIDO, ''), ', ', pag.NOMBRE)), " +
                    "UPPER(pag.RAZON_SOCIAL)" +
                    ")  AS PAGADOR, " +
                    "	NULL AS MOTIVO_ANULACION, " +
                    "	1 AS ESTATUS, " +
                    "	ttr.NOMBRE AS TIPO_TRANSACCION, " +
                    "	E.NO_EPISODIO AS EPISODIO_TRANSACCION," +
                    "    epi.FECHA_APERTURA as FECHA_APERTURA," +
                    "    epiNC.DESCRIPCION as DESCRIPCIONNCE" +
                    " FROM fac_abonos_aseg_particular reg " +
                    "	LEFT JOIN nom_cat_monedas mon ON reg.MONEDA_ID = mon.MONEDAS_ID " +
                    "	LEFT JOIN nom_cat_metodo_pago met ON reg.METODO_PAGO_ID = met.METODO_PAGO_ID " +
                    "	LEFT JOIN pac_pagador_asociado pag ON reg.PAGADOR_ASOCIADO_ID = pag.PAGADOR_ASOCIADO_ID " +
                    "	LEFT JOIN fac_cat_tipo_transaccion ttr ON ttr.TIPO_TRANSACCION_ID = reg.TIPO_TRANSACCION_ID " +
                    "	LEFT JOIN fac_abonos_aseg_particular faap ON reg.TRANSACCION_ID = faap.ABONO_ASEG_PARTICULAR_ID " +
                    "	LEFT JOIN pac_episodio E ON faap.EPISODIO_ID = E.EPISODIO_ID " +
                    " 	LEFT JOIN pac_episodio epi ON epi.EPISODIO_ID = " + episodioId +
                    "   LEFT JOIN nom_cat_tipo_episodio epiNC ON epi.TIPO_EPISODIO_ID = epiNC.TIPO_EPISODIO_ID" +
                    " WHERE reg.EPISODIO_ID = " + episodioId;
            resultado = visorLocalEceDAOMyBatis.registrosMedicos_abonosCuenta(txtQueryRMAPV);
            if (resultado != null) {
                salida.addAll(resultado);
            }
        }
        /*Anulados*/
        if(vigencia == 2 ||vigencia == 0){
            // Annulled commercial payments are read from the fac_bit_ table, not from the table of
            // applied ones. They carry ESTATUS 0, the cancellation reason and the name of the
            // cancelling user, found through USUARIO_CANCELA.
            String txtQueryRMAPA = "SELECT DISTINCT " +
                    "	reg.*," +
                    "	CONCAT('AC-', reg.ABONO_ASEG_COMERCIAL_ID) AS ID, " +
                    "	mon.CLAVE AS MONEDA_CVE, " +
                    "	mon.DESCRIPCION AS MONEDA," +
                    "	met.NOMBRE AS METODO_PAGO," +
                    "	IF(ISNULL(asg.NOMBRE)=0, CONCAT(asg.NOMBRE, ' (', cas.DESCRIPCION , ')'), NULL) AS PAGADOR, " +
                    "	mot.NOMBRE AS MOTIVO_ANULACION, " +
                    "	0 AS ESTATUS, " +
                    "	NULL AS IMPORTE_TRANSACCION," +
                    "	NULL AS TIPO_TRANSACCION_ID, " +
                    "	NULL AS TIPO_TRANSACCION, " +
                    "	NULL AS EPISODIO_TRANSACCION," +
                    "    epi.FECHA_APERTURA as FECHA_APERTURA," +
                    "    epiNC.DESCRIPCION as DESCRIPCIONNCE," +
                    "    ap.NOMBRE + ap.PATERNO as NOMBRECANCELA," +
                    "    ap.PATERNO as PATERNOCANCELA," +
                    "    ap.MATERNO as MATERNOCANCELA" +
                    " FROM fac_bit_abonos_aseg_comercial reg " +
                    "	LEFT JOIN pac_convenio_aseguradora cas ON reg.CONVENIO_ASEGURADORA_ID = cas.CONVENIO_ASEGURADORA_ID" +
                    "	LEFT JOIN adm_cat_aseguradora asg ON cas.ASEGURADORA_HOSPITAL_ID = asg.ASEGURADORA_ID " +
                    "	LEFT JOIN nom_cat_monedas mon ON reg.MONEDA_ID = mon.MONEDAS_ID " +
                    "	LEFT JOIN nom_cat_metodo_pago met ON reg.METODO_PAGO_ID = met.METODO_PAGO_ID " +
                    "	LEFT JOIN fac_cat_motivo_anulacion_abono mot ON reg.MOTIVO_CANCELACION_ABONO_ID = mot.MOTIVO_ANULACION_ABONO_ID " +
                    " 	LEFT JOIN pac_episodio epi ON epi.EPISODIO_ID = " + episodioId +
                    "   LEFT JOIN nom_cat_tipo_episodio epiNC ON epi.TIPO_EPISODIO_ID = epiNC.TIPO_EPISODIO_ID" +
                    "    LEFT JOIN adm_usuario AU on reg.USUARIO_CANCELA = AU.USERNAME " +
                    "   LEFT JOIN adm_usuario_profesional aup ON AU.user_id = aup.user_id "+
                    " LEFT JOIN adm_personal ap ON aup.agente_id = ap.adm_prof_salud_gral_id"+
                    " WHERE reg.EVENTO_ID IN (SELECT ev.EVENTO_ID FROM pac_evento ev WHERE EPISODIO_ID = " + episodioId+")";
            resultado = visorLocalEceDAOMyBatis.registrosMedicos_abonosCuenta(txtQueryRMAPA);
            if (resultado != null) {
                salida.addAll(resultado);
            }
        }
        return salida;
    }
}
