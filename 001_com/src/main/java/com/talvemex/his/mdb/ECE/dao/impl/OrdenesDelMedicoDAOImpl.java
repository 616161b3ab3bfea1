/*
 * Builds and runs read-only SQL queries for one patient event. There are six prescription lists
 * (oxygen, medications, solutions, care, vital signs, diets) and four request lists (clinical
 * requests, interconsultations, external referrals, counter-referrals). Each public method builds
 * the whole SQL text by string concatenation. It inserts the event id normalised by idEvento, adds
 * a date condition chosen by whether the DTO has an end date, and passes the finished string to
 * the mapper method of the same name. The mapper's list of row maps is returned unchanged. The
 * injected mapper is the only field and nothing is written to it, so the methods can be called in
 * any order.
 */
package com.talvemex.his.mdb.ECE.dao.impl;

import com.talvemex.his.mdb.ECE.dao.OrdenesDelMedicoDAO;
import com.talvemex.his.mdb.dao.mybatis.ECE.OrdenesDelMedicoDAOMyBatis;
import com.talvemex.his.mdb.dto.OpcionCatalogoComunDTO;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

/**
 * Registered with Spring under the bean name ordenesDelMedicoDAO, so anything that looks the DAO
 * up by that name receives this implementation.
 */
@Repository( "ordenesDelMedicoDAO" )
public class OrdenesDelMedicoDAOImpl implements OrdenesDelMedicoDAO {

   /**
    * Injected by Spring; every method hands this mapper a complete SQL string rather than
    * parameters, so all filter values must already be rendered into the text before the call.
    */
   @Autowired
   OrdenesDelMedicoDAOMyBatis ordenesDelMedicoDAOMyBatis;

   /**
    * Normalises the DTO's event id into plain decimal text: the value is stringified, trimmed and
    * parsed as a long, so " 0042 " becomes "42". A value that is not a whole number within long
    * range makes Long.parseLong throw NumberFormatException, which aborts the method before the
    * mapper is reached. A null id returns null, which the callers' string concatenation renders as
    * the text null.
    */
   private static String idEvento(Object id) {
      return id == null ? null : String.valueOf(Long.parseLong(String.valueOf(id).trim()));
   }
   /**
    * @see
    * com.talvemex.his.mdb.ECE.dao.OrdenesDelMedicoDAO#listarPrescripcionesOxigeno(com.talvemex.his.mdb.dto.OpcionCatalogoComunDTO)
    */
   @Override
   public List<Map> listarPrescripcionesOxigeno(OpcionCatalogoComunDTO DTO) {
      // A fresh SimpleDateFormat per call keeps the formatter unshared between concurrent
      // requests, since that class holds mutable state while formatting; the pattern yields
      // date-time text the database compares as a literal.
      DateFormat date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
      // Oxygen rows carry the fixed type id 4 and label 'Oxigenos', and report
      // MINUTOS_DURACION_TOMA both as cantidad and as duracionTomaOxigeno. Pauta and weekday
      // aliases are NULL here, while the medication and solution queries fill them. The
      // registering user's name follows adm_usuario to adm_usuario_profesional to adm_personal:
      // with PATERNO P, MATERNO M and NOMBRE N it reads "P M, N", and with MATERNO null it reads
      // "P, N". nombre falls back to 'Oxigeno' when no linked product name exists.
      String QRY = "SELECT DISTINCT"
         + " preOxigeno.PRESCRIPCION_OXIGENO_ID AS id,"
         + " 4 AS tipoPrescripcionId,"
         + " preOxigeno.MINUTOS_DURACION_TOMA AS cantidad,"
         + " preOxigeno.PORCENTAJE AS porcentajeFIO2,"
         + " 'Oxigenos' AS tipoPrescripcion,"
         + " preOxigeno.FECHA_INICIO AS fechaPrescripcion,"
         + " preOxigeno.FECHA_INICIO AS fechaInicio,"
         + " preOxigeno.FECHA_FIN AS fechaFin,"
         + " preOxigeno.PAUTA_MANUAL AS pautaManual,"
         
         + " preOxigeno.MINUTOS_DURACION_TOMA AS duracionTomaOxigeno, "
         
         + " CONCAT(personal.PATERNO, "
         + "IF(ISNULL(personal.MATERNO)=0, ' ', ''), "
         + "IFNULL(personal.MATERNO, ''), "
         + "', ', personal.NOMBRE) AS usuarioRegistro,"
            
         + " estadoPrescripcion.DESCRIPCION AS estatus,"
         + " estadoPrescripcion.ESTADO_PRESCRIPCION_ID AS estatusId,"
         + " motivoInterrupcion.DESCRIPCION AS motivoInterrupcion,"
         + " motivoInterrupcion.MOT_INTERRUPCION_PRESC_ID AS motivoInterrupcionId,"
         + " NULL AS pautaId,"
         + " NULL AS pauta,"
         + " NULL AS tipoPautaId,"
         + " NULL AS tipoPauta,"
         + " NULL AS lunes,"
         + " NULL AS martes,"
         + " NULL AS miercoles,"
         + " NULL AS jueves,"
         + " NULL AS viernes,"
         + " NULL AS sabado,"
         + " NULL AS domingo,"
         + " CASE "
         + "  WHEN prPrs.NOMBRE IS NULL "
            + "	THEN 'Oxigeno'"
            + "  ELSE "
            + "	prPrs.NOMBRE "
         + " END "
         + "						 AS nombre,"
         + " preOxigeno.FECHA_INTERRUPCION AS fechaInterrupcion,"
         + " via.NOMBRE AS via, "
         + " IF(ISNULL(preOxigeno.CANTIDAD)=0,preOxigeno.CANTIDAD*med.DOSIS, NULL) AS dosis, " // Se valida si el valor del campo cantidad es null. si es null no se concatena
         + " umMedicamento.CVE AS unidadMedicamento, "
         + " CONCAT('Cada ', "
         + " CASE WHEN preOxigeno.HORA_PAUTA_MANUAL / 60 > 1 "
         +"	THEN CONCAT(preOxigeno.HORA_PAUTA_MANUAL / 60 , ' Hr.' )"
        	+"	ELSE CONCAT(preOxigeno.HORA_PAUTA_MANUAL  , ' Min.')"
         + "  END) AS pautaDescripcion"
         + " FROM core_prescripciones_oxigeno preOxigeno "
         + " LEFT JOIN adm_usuario usuario "
         + "ON preOxigeno.USUARIO_REGISTRO = usuario.USERNAME"
         + " LEFT JOIN adm_usuario_profesional usuarioProfesional "
         + "ON usuario.USER_ID = usuarioProfesional.USER_ID"
         + " LEFT JOIN adm_personal personal "
         + "ON usuarioProfesional.AGENTE_ID = personal.ADM_PROF_SALUD_GRAL_ID"
         + " LEFT JOIN nom_cat_estado_prescripcion estadoPrescripcion "
         + "ON preOxigeno.ESTADO_PRESCRIPCION_ID = estadoPrescripcion.ESTADO_PRESCRIPCION_ID"
         + " LEFT JOIN cat_mot_interrupcion_presc motivoInterrupcion "
         + "ON preOxigeno.MOTIVO_INTERRUPCION_ID = motivoInterrupcion.MOT_INTERRUPCION_PRESC_ID"
         + " LEFT JOIN cex_medicamentos_materiales med "
         + "ON preOxigeno.MEDICAMENTO_ID = med.MEDICAMENTOS_MATERIALES_ID"
         + " LEFT JOIN adm_producto_prestacion prPrs "
         + "ON med.PRODUCTO_PRESTACION_ID = prPrs.PRODUCTO_PRESTACION_ID"
         + " LEFT JOIN cat_via_administracion via on med.VIA_ADMINISTRACION_ID = via.VIA_ADMINISTRACION_ID"
         + " LEFT JOIN cat_unidad_medida_dosis umMedicamento ON med.UNIDAD_MEDIDA_DOSIS_ID = umMedicamento.UNIDAD_MEDIDA_DOSIS_ID"
         + " WHERE preOxigeno.EVENTO_ID = "+ idEvento(DTO.getIdOpcion());

      // With no end date, only calendar days are compared, so any registration on the start date's
      // day matches whatever its time. With an end date, both bounds are compared as full
      // date-time text. The start date is formatted in both branches, so it must always be
      // present.
      if(DTO.getFechaFin() == null){
         // Example: a start of 14:30 on day D is reduced by DATE() to D on both sides, so a row
         // registered at 00:05 on D still matches.
         QRY += " AND DATE(preOxigeno.FECHA_REGISTRO) = DATE('"+date.format(DTO.getFechaInicio())+"')";
      }else{
         // Both bounds keep their time part and are inclusive, so an end of 00:00:00 on day D
         // excludes rows registered later that same day.
         QRY += " AND preOxigeno.FECHA_REGISTRO >= '"+date.format(DTO.getFechaInicio())+"' AND preOxigeno.FECHA_REGISTRO <= '"+date.format(DTO.getFechaFin())+" '";
      }
      // This query joins no pauta tables and has no aggregate, so it gets no GROUP BY; DISTINCT
      // alone folds identical joined rows together.
      return ordenesDelMedicoDAOMyBatis.listarPrescripcionesOxigeno(QRY);
   }
   /**
    * @see
    * com.talvemex.his.mdb.ECE.dao.OrdenesDelMedicoDAO#listarPrescripcionesMedicamentos(com.talvemex.his.mdb.dto.OpcionCatalogoComunDTO)
    */
   @Override
   public List<Map> listarPrescripcionesMedicamentos(OpcionCatalogoComunDTO DTO) {
      // Same per-call formatter pattern as the other list methods; the text it produces is
      // embedded directly in the WHERE clause.
      DateFormat date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
      // pautaDescripcion is built in one of three ways. Without PAUTA_ID, it uses
      // HORA_PAUTA_MANUAL minutes and switches to hours only when minutes / 60 exceeds 1: 90 gives
      // 'Cada 1.5000 Hr.' under MySQL division, while exactly 60 stays 'Cada 60 Min.'. A pauta
      // with TIPO_PAUTA_ID 1 gives 'Cada ' plus CADA_HORAS plus ' Hr.'. Any other type lists the
      // distinct take times as HH:MM, comma-separated in PAUTA_TOMA_ID order. dosis multiplies
      // CANTIDAD by the medication's DOSIS, e.g. 2 × 500 gives 1000.
      String QRY ="SELECT DISTINCT" 
         + " preMed.PRESCRIPCION_MEDICAMENTO_ID AS id," 
         + "1 AS tipoPrescripcionId," 
         + "'Medicamentos' AS tipoPrescripcion," 
         + "preMed.CANTIDAD AS cantidad,"
         + "preMed.FECHA_INICIO AS fechaPrescripcion,"
         + "preMed.FECHA_INICIO AS fechaInicio,"
         + "preMed.FECHA_FIN AS fechaFin,"
         + "preMed.PAUTA_MANUAL AS pautaManual,"
         + " CONCAT(personal.PATERNO, "
            + "IF(ISNULL(personal.MATERNO)=0, ' ', ''), "
            + "IFNULL(personal.MATERNO, ''), "
            + "', ', personal.NOMBRE) AS usuarioRegistro,"
            
         + "estadoPrescripcion.DESCRIPCION AS estatus,"
         + "estadoPrescripcion.ESTADO_PRESCRIPCION_ID AS estatusId,"
         + "motivoInterrupcion.DESCRIPCION AS motivoInterrupcion,"
         + "motivoInterrupcion.MOT_INTERRUPCION_PRESC_ID AS motivoInterrupcionId,"
         + "pauta.PAUTA_ID AS pautaId,"
         + "pauta.DESCRIPCION AS pauta,"
         + "pauta.TIPO_PAUTA_ID AS tipoPautaId,"
         + "tipoPauta.DESCRIPCION AS tipoPauta,"
         + "diasPauta.LUNES AS lunes,"
         + "diasPauta.MARTES AS martes,"
         + "diasPauta.MIERCOLES AS miercoles,"
         + "diasPauta.JUEVES AS jueves,"
         + "diasPauta.VIERNES AS viernes," 
         + "diasPauta.SABADO AS sabado,"
         + "diasPauta.DOMINGO AS domingo,"
         + "prPrs.NOMBRE AS nombre,"
         + "preMed.RECETA_ID AS recetaId,"
         + "prRec.NO_RECETA AS noReceta,"
         + "preMed.FECHA_INTERRUPCION AS fechaInterrupcion,"
         + " via.NOMBRE AS via,"
         + " IF(ISNULL(preMed.CANTIDAD)=0,preMed.CANTIDAD*med.DOSIS, NULL) AS dosis," // Se valida si el valor del campo cantidad es null. si es null no se concatena
         + " umMedicamento.CVE AS unidadMedicamento, "
         + "	CASE WHEN preMed.PAUTA_ID IS NOT NULL "
         + "		THEN CASE WHEN pauta.TIPO_PAUTA_ID = 1 THEN CONCAT('Cada ' , pauta.CADA_HORAS , ' Hr.') ELSE CONCAT('Cada ', GROUP_CONCAT( DISTINCT DATE_FORMAT(pautasTomas.HORA_TOMA, '%H:%i') ORDER BY pautasTomas.PAUTA_TOMA_ID SEPARATOR ',') )   END  "
         + " 		ELSE CONCAT( 'Cada ', "
         + "		CASE WHEN preMed.HORA_PAUTA_MANUAL / 60 > 1 "
         + "			THEN CONCAT(preMed.HORA_PAUTA_MANUAL / 60, ' Hr.') "
         + "			ELSE CONCAT(preMed.HORA_PAUTA_MANUAL, ' Min.')"
         + "		END) "
         + "	END AS pautaDescripcion "
         + " FROM core_prescripciones_medicamento preMed "
         + " LEFT JOIN adm_usuario usuario "
         + "ON preMed.USUARIO_REGISTRO = usuario.USERNAME"
         + " LEFT JOIN adm_usuario_profesional usuarioProfesional "
         + "ON usuario.USER_ID = usuarioProfesional.USER_ID"
         + " LEFT JOIN adm_personal personal "
         + "ON usuarioProfesional.AGENTE_ID = personal.ADM_PROF_SALUD_GRAL_ID"
         
         + " LEFT JOIN nom_cat_estado_prescripcion estadoPrescripcion ON preMed.ESTADO_PRESCRIPCION_ID = estadoPrescripcion.ESTADO_PRESCRIPCION_ID"
             + " LEFT JOIN cat_mot_interrupcion_presc motivoInterrupcion ON preMed.MOTIVO_INTERRUPCION_PRESC_ID = motivoInterrupcion.MOT_INTERRUPCION_PRESC_ID"
             + " LEFT JOIN core_pauta pauta ON preMed.PAUTA_ID = pauta.PAUTA_ID"
             + " LEFT JOIN nom_cat_tipo_pauta tipoPauta ON pauta.TIPO_PAUTA_ID = tipoPauta.TIPO_PAUTA_ID"
             + " LEFT JOIN core_pauta_dias diasPauta ON pauta.PAUTA_ID = diasPauta.PAUTA_ID"
             + " LEFT JOIN core_pauta_toma pautasTomas ON pauta.PAUTA_ID = pautasTomas.PAUTA_ID "
         + "LEFT JOIN cex_medicamentos_materiales med ON preMed.MEDICAMENTOS_MATERIALES_ID = med.MEDICAMENTOS_MATERIALES_ID"
         + " LEFT JOIN adm_producto_prestacion prPrs ON med.PRODUCTO_PRESTACION_ID = prPrs.PRODUCTO_PRESTACION_ID"
         + " LEFT JOIN core_prescripciones_recetas prRec ON preMed.RECETA_ID = prRec.RECETA_ID "
         + " LEFT JOIN cat_via_administracion via ON preMed.VIA_ADMINISTRACION_ID = via.VIA_ADMINISTRACION_ID"
         + " LEFT JOIN cat_unidad_medida_dosis umMedicamento ON med.UNIDAD_MEDIDA_DOSIS_ID = umMedicamento.UNIDAD_MEDIDA_DOSIS_ID"
         + " WHERE preMed.EVENTO_ID = "+ idEvento(DTO.getIdOpcion());
      // The date window here uses the prescription's FECHA_REGISTRO, the same column the oxygen
      // and solution lists use, rather than its FECHA_INICIO.
      if(DTO.getFechaFin() == null){
         // Single-day branch: DATE() on both sides ignores the time of the start value, so the
         // whole day of fechaInicio is selected.
         QRY += " AND DATE(preMed.FECHA_REGISTRO) = DATE('"+date.format(DTO.getFechaInicio())+"') ";
      }else{
         // Range branch: rows registered between the two formatted instants, both ends included.
         QRY += " AND preMed.FECHA_REGISTRO >= '"+date.format(DTO.getFechaInicio())+"' AND preMed.FECHA_REGISTRO <= '"+date.format(DTO.getFechaFin())+" '";
      }
      // The core_pauta_toma join can give several rows per prescription, and the core_pauta_dias
      // join can add more. Grouping on the prescription id folds them into one row and gives
      // GROUP_CONCAT its set: takes at 08:00 and 20:00 yield 'Cada 08:00,20:00'.
      QRY += "GROUP BY preMed.PRESCRIPCION_MEDICAMENTO_ID ";
      
      // The result is whatever list the mapper returns for this SQL; no further shaping happens
      // here.
      return ordenesDelMedicoDAOMyBatis.listarPrescripcionesMedicamentos(QRY);
   }
   /**
    * @see
    * com.talvemex.his.mdb.ECE.dao.OrdenesDelMedicoDAO#listarPrescripcionesSoluciones(com.talvemex.his.mdb.dto.OpcionCatalogoComunDTO)
    */
   @Override
   public List<Map> listarPrescripcionesSoluciones(OpcionCatalogoComunDTO DTO) {
      // Per-call formatter, as in the other list methods.
      DateFormat date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
      // Solutions use fixed type id 5 and label 'Soluciones'. nombre comes from the product
      // reached through the tmpSolucion alias on MEDICAMENTO_ID and falls back to 'Solución'. A
      // second join on the same MEDICAMENTO_ID, aliased med, supplies DOSIS and the dose unit. The
      // route name is read through the prescription's own VIA_ADMINISTRACION_ID. pautaDescripcion
      // and dosis follow the same rules as the medication list.
      String QRY = "SELECT DISTINCT " 
         + "preSol.PRESCRIPCION_SOLUCION_ID AS id," 
         + "5 AS tipoPrescripcionId," 
         + "preSol.CANTIDAD AS cantidad,"
         + "	'Soluciones'AS tipoPrescripcion,"
         + "	preSol.FECHA_INICIO AS fechaPrescripcion, "
         + "preSol.FECHA_INICIO AS fechaInicio, "
         + "preSol.FECHA_FIN AS fechaFin, "
         + "preSol.PAUTA_MANUAL AS pautaManual, "
         + "CONCAT(personal.PATERNO, "
            + "IF(ISNULL(personal.MATERNO)=0, ' ', ''), "
            + "IFNULL(personal.MATERNO, ''), "
            + "', ', personal.NOMBRE) AS usuarioRegistro, "
            
         + "estadoPrescripcion.DESCRIPCION AS estatus, "
         + "estadoPrescripcion.ESTADO_PRESCRIPCION_ID AS estatusId, "
         + "motivoInterrupcion.DESCRIPCION AS motivoInterrupcion, "
         + "motivoInterrupcion.MOT_INTERRUPCION_PRESC_ID AS motivoInterrupcionId, "
         + "pauta.PAUTA_ID AS pautaId, "
         + "pauta.DESCRIPCION AS pauta, "
         + "pauta.TIPO_PAUTA_ID AS tipoPautaId, "
         + "tipoPauta.DESCRIPCION AS tipoPauta, "
         + "diasPauta.LUNES AS lunes, "
         + "diasPauta.MARTES AS martes, "
         + "diasPauta.MIERCOLES AS miercoles, "
         + "diasPauta.JUEVES AS jueves, "
         + "diasPauta.VIERNES AS viernes, "
         + "diasPauta.SABADO AS sabado, "
         + "diasPauta.DOMINGO AS domingo, "
         + " CASE "
         + "  WHEN solucion.NOMBRE IS NULL "
            + "	THEN 'Solución'"
            + "  ELSE "
            + "	solucion.NOMBRE "
         + " END "
         + "						 AS nombre,"
         + "preSol.FECHA_INTERRUPCION AS fechaInterrupcion,"
         + " via.NOMBRE AS via, "
         + " IF(ISNULL(preSol.CANTIDAD)=0, preSol.CANTIDAD*med.DOSIS, NULL) AS dosis," // Se valida si el valor del campo cantidad es null. si es null no se concatena
         + " umMedicamento.CVE AS unidadMedicamento, "
         +"	CASE WHEN preSol.PAUTA_ID IS NOT NULL "
         +"		THEN CASE WHEN  pauta.TIPO_PAUTA_ID = 1 THEN CONCAT('Cada ', pauta.CADA_HORAS, ' Hr.' )ELSE CONCAT('Cada ' , GROUP_CONCAT(  DISTINCT DATE_FORMAT(pautasTomas.HORA_TOMA, '%H:%i') ORDER BY pautasTomas.PAUTA_TOMA_ID SEPARATOR ','))    END  "
         +"		ELSE CONCAT('Cada ', "
         +"		CASE WHEN preSol.HORA_PAUTA_MANUAL / 60 > 1 "
         +"			THEN CONCAT(preSol.HORA_PAUTA_MANUAL / 60 , ' Hr.' )"
         +"			ELSE CONCAT(preSol.HORA_PAUTA_MANUAL , ' Min.' )"
         +"		END) "
         +"	END AS pautaDescripcion"
         + " FROM core_prescripciones_soluciones preSol "
         + " LEFT JOIN adm_usuario usuario ON preSol.USUARIO_REGISTRO = usuario.USERNAME "
         + " LEFT JOIN adm_usuario_profesional usuarioProfesional ON usuario.USER_ID = usuarioProfesional.USER_ID "
         + " LEFT JOIN adm_personal personal ON usuarioProfesional.AGENTE_ID = personal.ADM_PROF_SALUD_GRAL_ID "
         
         + " LEFT JOIN nom_cat_estado_prescripcion estadoPrescripcion ON preSol.ESTADO_PRESCRIPCION_ID = estadoPrescripcion.ESTADO_PRESCRIPCION_ID "
         + " LEFT JOIN cat_mot_interrupcion_presc motivoInterrupcion ON preSol.MOTIVO_INTERRUPCION_ID = motivoInterrupcion.MOT_INTERRUPCION_PRESC_ID "
         + " LEFT JOIN core_pauta pauta ON preSol.PAUTA_ID = pauta.PAUTA_ID "
         + " LEFT JOIN nom_cat_tipo_pauta tipoPauta ON pauta.TIPO_PAUTA_ID = tipoPauta.TIPO_PAUTA_ID "
         + " LEFT JOIN core_pauta_dias diasPauta ON pauta.PAUTA_ID = diasPauta.PAUTA_ID "
         + " LEFT JOIN core_pauta_toma pautasTomas ON pauta.PAUTA_ID = pautasTomas.PAUTA_ID"
         + " LEFT JOIN cex_medicamentos_materiales tmpSolucion ON preSol.MEDICAMENTO_ID = tmpSolucion.MEDICAMENTOS_MATERIALES_ID "
         + " LEFT JOIN adm_producto_prestacion solucion ON tmpSolucion.PRODUCTO_PRESTACION_ID = solucion.PRODUCTO_PRESTACION_ID "
         + " LEFT JOIN cex_medicamentos_materiales med ON preSol.MEDICAMENTO_ID = med.MEDICAMENTOS_MATERIALES_ID " 
         + " LEFT JOIN adm_producto_prestacion prPrs ON med.PRODUCTO_PRESTACION_ID = prPrs.PRODUCTO_PRESTACION_ID "
         + " LEFT JOIN cat_via_administracion via ON preSol.VIA_ADMINISTRACION_ID = via.VIA_ADMINISTRACION_ID"
         + " LEFT JOIN cat_unidad_medida_dosis umMedicamento ON med.UNIDAD_MEDIDA_DOSIS_ID = umMedicamento.UNIDAD_MEDIDA_DOSIS_ID"
         + " WHERE preSol.EVENTO_ID = "+ idEvento(DTO.getIdOpcion());
      // The date condition is on FECHA_REGISTRO, chosen by whether an end date was supplied.
      if(DTO.getFechaFin() == null){
         // Whole-day match on the start date's calendar day.
         QRY += " AND DATE(preSol.FECHA_REGISTRO) = DATE('"+date.format(DTO.getFechaInicio())+"')";
      }else{
         // Inclusive date-time range between start and end.
         QRY += " AND preSol.FECHA_REGISTRO >= '"+date.format(DTO.getFechaInicio())+"' AND preSol.FECHA_REGISTRO <= '"+date.format(DTO.getFechaFin())+" '";
      }  
      // Grouping per solution prescription lets GROUP_CONCAT gather all take times of its pauta
      // into one pautaDescripcion.
      QRY += "GROUP BY preSol.PRESCRIPCION_SOLUCION_ID ";
      
      // Hands the finished SQL to the mapper and returns its rows.
      return ordenesDelMedicoDAOMyBatis.listarPrescripcionesSoluciones(QRY);
   }
   /**
    * @see
    * com.talvemex.his.mdb.ECE.dao.OrdenesDelMedicoDAO#listarPrescripcionesCuidados(com.talvemex.his.mdb.dto.OpcionCatalogoComunDTO)
    */
   @Override
   public List<Map> listarPrescripcionesCuidados(OpcionCatalogoComunDTO DTO) {
      // Per-call formatter, as in the other list methods.
      DateFormat date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
      // The care list selects a narrower set than the medication list: no id, tipoPrescripcionId,
      // fechaInicio, fechaFin, estatus text or interruption columns. It returns NULL for via,
      // dosis and unidadMedicamento. nombre comes from core_cuidados_clinicos via
      // CUIDADO_CLINICO_ID and falls back to 'Cuidado'. pautaDescripcion uses the same three-way
      // rule as the medication list.
      String QRY = "SELECT DISTINCT"
         + " 'Cuidados'AS tipoPrescripcion, "
         + "NULL AS cantidad, "
         + "CONCAT(personal.PATERNO, "
            + "IF(ISNULL(personal.MATERNO)=0, ' ', ''), "
            + "IFNULL(personal.MATERNO, ''), "
            + "', ', personal.NOMBRE) AS usuarioRegistro, "
         + "preCuidados.FECHA_INICIO AS fechaPrescripcion, "
         + "estadoPrescripcion.ESTADO_PRESCRIPCION_ID AS estatusId, "
         + "NULL AS via,"
         + "tipoPauta.DESCRIPCION AS tipoPauta, "
         + "NULL AS dosis,"
         + "NULL AS unidadMedicamento,"
         +"	CASE WHEN preCuidados.PAUTA_ID IS NOT NULL "
         +"		THEN CASE WHEN  pauta.TIPO_PAUTA_ID = 1 THEN CONCAT('Cada ', pauta.CADA_HORAS, ' Hr.' )ELSE CONCAT('Cada ' , GROUP_CONCAT(  DISTINCT DATE_FORMAT(pautasTomas.HORA_TOMA, '%H:%i') ORDER BY pautasTomas.PAUTA_TOMA_ID SEPARATOR ','))    END  "
         +"		ELSE CONCAT('Cada ', "
         +"		CASE WHEN preCuidados.HORA_PAUTA_MANUAL / 60 > 1 "
         +"			THEN CONCAT(preCuidados.HORA_PAUTA_MANUAL / 60 , ' Hr.' )"
         +"			ELSE CONCAT(preCuidados.HORA_PAUTA_MANUAL , ' Min.' )"
         +"		END) "
         +"	END AS pautaDescripcion, "
         + " CASE "
         + "  WHEN cuidados.NOMBRE IS NULL "
            + "	THEN 'Cuidado'"
            + "  ELSE "
            + "	cuidados.NOMBRE "
         + " END "
         + "						 AS nombre,"
         + "pauta.PAUTA_ID AS pautaId, "
         + "pauta.DESCRIPCION AS pauta, "
         + "pauta.TIPO_PAUTA_ID AS tipoPautaId, "
         + "diasPauta.LUNES AS lunes, "
         + "diasPauta.MARTES AS martes, "
         + "diasPauta.MIERCOLES AS miercoles,"
         + "diasPauta.JUEVES AS jueves, "
         + "diasPauta.VIERNES AS viernes, "
         + "diasPauta.SABADO AS sabado, "
         + "diasPauta.DOMINGO AS domingo "
         + "	FROM core_prescripciones_cuidados preCuidados "
            + " LEFT JOIN core_cuidados_clinicos cuidados ON preCuidados.CUIDADO_CLINICO_ID = cuidados.CUIDADO_CLINICO_ID"
            + " LEFT JOIN adm_usuario usuario ON preCuidados.USUARIO_REGISTRO = usuario.USERNAME "
            + " LEFT JOIN adm_usuario_profesional usuarioProfesional ON usuario.USER_ID = usuarioProfesional.USER_ID "
            + " LEFT JOIN adm_personal personal ON usuarioProfesional.AGENTE_ID = personal.ADM_PROF_SALUD_GRAL_ID "
            + " LEFT JOIN nom_cat_estado_prescripcion estadoPrescripcion ON preCuidados.ESTADO_PRESCRIPCION_ID = estadoPrescripcion.ESTADO_PRESCRIPCION_ID "
            + " LEFT JOIN core_pauta pauta ON preCuidados.PAUTA_ID = pauta.PAUTA_ID "
            + " LEFT JOIN nom_cat_tipo_pauta tipoPauta ON pauta.TIPO_PAUTA_ID = tipoPauta.TIPO_PAUTA_ID "
            + " LEFT JOIN core_pauta_dias diasPauta ON pauta.PAUTA_ID = diasPauta.PAUTA_ID"
            + " LEFT JOIN core_pauta_toma pautasTomas ON pauta.PAUTA_ID = pautasTomas.PAUTA_ID "
         + "	WHERE preCuidados.EVENTO_ID = "+ idEvento(DTO.getIdOpcion());
      // Care, vital-sign and diet lists filter on FECHA_INICIO, the prescription's start, instead
      // of FECHA_REGISTRO.
      if(DTO.getFechaFin() == null){
         // Whole calendar day of the start value, compared against the prescription's start date.
         QRY += " AND DATE(preCuidados.FECHA_INICIO) = DATE('"+date.format(DTO.getFechaInicio())+"')";
      }else{
         // Inclusive range on the start date-time.
         QRY += " AND preCuidados.FECHA_INICIO >= '"+date.format(DTO.getFechaInicio())+"' AND preCuidados.FECHA_INICIO <= '"+date.format(DTO.getFechaFin())+" '";
      }
      // One row per care prescription; the take-time rows of its pauta are merged by GROUP_CONCAT.
      QRY += "GROUP BY preCuidados.PRESCRIPCION_CUIDADOS_ID ";
      
      // Returns the mapper's rows for the built SQL.
      return ordenesDelMedicoDAOMyBatis.listarPrescripcionesCuidados(QRY);
   }
   /**
    * @see
    * com.talvemex.his.mdb.ECE.dao.OrdenesDelMedicoDAO#listarPrescripcionesSignosVitales(com.talvemex.his.mdb.dto.OpcionCatalogoComunDTO)
    */
   @Override
   public List<Map> listarPrescripcionesSignosVitales(OpcionCatalogoComunDTO DTO) {
      // Per-call formatter, as in the other list methods.
      DateFormat date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
      // The vital-sign name needs two hops: the prescription's SV_ID reaches adm_signos_vitales,
      // whose NOM_SIGNO_VITAL_ID reaches nom_cat_signo_vital for DESCRIPCION. When either hop
      // finds nothing, nombre takes the literal 'Cuidado'. The rest of the select list mirrors the
      // care query, including NULL via, dosis and unit.
      String QRY ="SELECT DISTINCT"
         + " 'Signos vitales'AS tipoPrescripcion,"
         +" NULL AS cantidad,"
         + "CONCAT(personal.PATERNO, "
            + "IF(ISNULL(personal.MATERNO)=0, ' ', ''), "
            + "IFNULL(personal.MATERNO, ''), "
            + "', ', personal.NOMBRE) AS usuarioRegistro, "
         + "preSignosVitales.FECHA_INICIO AS fechaPrescripcion, "
         + "estadoPrescripcion.ESTADO_PRESCRIPCION_ID AS estatusId, "
         + "NULL AS via, "
         + "tipoPauta.DESCRIPCION AS tipoPauta,"
         + "NULL AS dosis, "
         + "NULL AS unidadMedicamento, "
         +"	CASE WHEN preSignosVitales.PAUTA_ID IS NOT NULL "
         +"		THEN CASE WHEN  pauta.TIPO_PAUTA_ID = 1 THEN CONCAT('Cada ', pauta.CADA_HORAS, ' Hr.' )ELSE CONCAT('Cada ' , GROUP_CONCAT(  DISTINCT DATE_FORMAT(pautasTomas.HORA_TOMA, '%H:%i') ORDER BY pautasTomas.PAUTA_TOMA_ID SEPARATOR ','))    END  "
         +"		ELSE CONCAT('Cada ', "
         +"		CASE WHEN preSignosVitales.HORA_PAUTA_MANUAL / 60 > 1 "
         +"			THEN CONCAT(preSignosVitales.HORA_PAUTA_MANUAL / 60 , ' Hr.' )"
         +"			ELSE CONCAT(preSignosVitales.HORA_PAUTA_MANUAL , ' Min.' )"
         +"		END) "
         +"	END AS pautaDescripcion, "
         + " CASE "
         + "  WHEN nomCatSignosVitales.DESCRIPCION IS NULL "
            + "	THEN 'Cuidado'"
            + "  ELSE "
            + "	nomCatSignosVitales.DESCRIPCION "
         + " END "
         + "						 AS nombre,"
         + "pauta.PAUTA_ID AS pautaId, "
         + "pauta.DESCRIPCION AS pauta, "
         + "pauta.TIPO_PAUTA_ID AS tipoPautaId, "
         + "diasPauta.LUNES AS lunes, "
         + "diasPauta.MARTES AS martes, "
         + "diasPauta.MIERCOLES AS miercoles, "
         + "diasPauta.JUEVES AS jueves, "
         + "diasPauta.VIERNES AS viernes, "
         + "diasPauta.SABADO AS sabado, "
         + "diasPauta.DOMINGO AS domingo "
         + "FROM core_prescripciones_sv preSignosVitales "
         + " LEFT JOIN adm_signos_vitales signosVitales ON preSignosVitales.SV_ID = signosVitales.SV_ID "
         + " LEFT JOIN nom_cat_signo_vital nomCatSignosVitales ON signosVitales.NOM_SIGNO_VITAL_ID = nomCatSignosVitales.SIGNO_VITAL_ID "
         + " LEFT JOIN adm_usuario usuario ON preSignosVitales.USUARIO_REGISTRO = usuario.USERNAME "
         + " LEFT JOIN adm_usuario_profesional usuarioProfesional ON usuario.USER_ID = usuarioProfesional.USER_ID "
         + " LEFT JOIN adm_personal personal ON usuarioProfesional.AGENTE_ID = personal.ADM_PROF_SALUD_GRAL_ID "
         + " LEFT JOIN nom_cat_estado_prescripcion estadoPrescripcion ON preSignosVitales.ESTADO_PRESCRIPCION_ID = estadoPrescripcion.ESTADO_PRESCRIPCION_ID "
         + " LEFT JOIN core_pauta pauta ON preSignosVitales.PAUTA_ID = pauta.PAUTA_ID "
         + " LEFT JOIN nom_cat_tipo_pauta tipoPauta ON pauta.TIPO_PAUTA_ID = tipoPauta.TIPO_PAUTA_ID "
         + " LEFT JOIN core_pauta_dias diasPauta ON pauta.PAUTA_ID = diasPauta.PAUTA_ID"
         + " LEFT JOIN core_pauta_toma pautasTomas ON pauta.PAUTA_ID = pautasTomas.PAUTA_ID "
         + "	WHERE preSignosVitales.EVENTO_ID = "+ idEvento(DTO.getIdOpcion());
      // Filters on FECHA_INICIO, like the care and diet lists.
      if(DTO.getFechaFin() == null){
         // Single-day match on the calendar day of fechaInicio.
         QRY += " AND DATE(preSignosVitales.FECHA_INICIO) = DATE('"+date.format(DTO.getFechaInicio())+"')";
      }else{
         // Inclusive start-date range when an end date exists.
         QRY += " AND preSignosVitales.FECHA_INICIO >= '"+date.format(DTO.getFechaInicio())+"' AND preSignosVitales.FECHA_INICIO <= '"+date.format(DTO.getFechaFin())+" '";
      }
      // Groups per vital-sign prescription so the pauta's take times collapse into one
      // description.
      QRY += "GROUP BY preSignosVitales.PRESCRIPCION_SV_ID ";
      
      // Returns the mapper's rows unchanged.
      return ordenesDelMedicoDAOMyBatis.listarPrescripcionesSignosVitales(QRY);

   }
   /**
    * @see
    * com.talvemex.his.mdb.ECE.dao.OrdenesDelMedicoDAO#listarPrescripcionesDietas(com.talvemex.his.mdb.dto.OpcionCatalogoComunDTO)
    */
   @Override
   public List<Map> listarPrescripcionesDietas(OpcionCatalogoComunDTO DTO) {
      // Per-call formatter, as in the other list methods.
      DateFormat date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
      // DIETA_ID is joined straight to adm_producto_prestacion, so the diet's name is the product
      // name, falling back to 'Dieta'. As in the care and vital-sign lists, via, dosis and unit
      // are NULL, and pautaDescripcion follows the shared three-way rule.
      String QRY ="SELECT DISTINCT"
         + " 'Dietas'AS tipoPrescripcion,"
         + " NULL AS cantidad,"
         + " CONCAT(personal.PATERNO, "
            + "IF(ISNULL(personal.MATERNO)=0, ' ', ''), "
            + "IFNULL(personal.MATERNO, ''), "
            + "', ', personal.NOMBRE) AS usuarioRegistro, "
         + "preDietas.FECHA_INICIO AS fechaPrescripcion, "
         + "estadoPrescripcion.ESTADO_PRESCRIPCION_ID AS estatusId, "
         + "NULL AS via, "
         + "tipoPauta.DESCRIPCION AS tipoPauta, "
         + "NULL AS dosis,"
         + "NULL AS unidadMedicamento, "
         +"	CASE WHEN preDietas.PAUTA_ID IS NOT NULL "
         +"		THEN CASE WHEN  pauta.TIPO_PAUTA_ID = 1 THEN CONCAT('Cada ', pauta.CADA_HORAS, ' Hr.' )ELSE CONCAT('Cada ' , GROUP_CONCAT(  DISTINCT DATE_FORMAT(pautasTomas.HORA_TOMA, '%H:%i') ORDER BY pautasTomas.PAUTA_TOMA_ID SEPARATOR ','))    END  "
         +"		ELSE CONCAT('Cada ', "
         +"		CASE WHEN preDietas.HORA_PAUTA_MANUAL / 60 > 1 "
         +"			THEN CONCAT(preDietas.HORA_PAUTA_MANUAL / 60 , ' Hr.' )"
         +"			ELSE CONCAT(preDietas.HORA_PAUTA_MANUAL , ' Min.' )"
         +"		END) "
         +"	END AS pautaDescripcion, "
         + " CASE "
         + "  WHEN prPrestacion.NOMBRE IS NULL "
            + "	THEN 'Dieta'"
            + "  ELSE "
            + "	prPrestacion.NOMBRE "
         + " END "
         + "						 AS nombre,"
         + "pauta.PAUTA_ID AS pautaId, "
         + "pauta.DESCRIPCION AS pauta, "
         + "pauta.TIPO_PAUTA_ID AS tipoPautaId, "
         + "diasPauta.LUNES AS lunes, "
         + "diasPauta.MARTES AS martes, "
         + "diasPauta.MIERCOLES AS miercoles, "
         + "diasPauta.JUEVES AS jueves, "
         + "diasPauta.VIERNES AS viernes, "
         + "diasPauta.SABADO AS sabado, "
         + "diasPauta.DOMINGO AS domingo "
         + "FROM core_prescripciones_dietas preDietas "
         + " LEFT JOIN adm_producto_prestacion prPrestacion ON preDietas.DIETA_ID = prPrestacion.PRODUCTO_PRESTACION_ID "
         + " LEFT JOIN adm_usuario usuario ON preDietas.USUARIO_REGISTRO = usuario.USERNAME "
         + " LEFT JOIN adm_usuario_profesional usuarioProfesional ON usuario.USER_ID = usuarioProfesional.USER_ID "
         + " LEFT JOIN adm_personal personal ON usuarioProfesional.AGENTE_ID = personal.ADM_PROF_SALUD_GRAL_ID "
         + " LEFT JOIN nom_cat_estado_prescripcion estadoPrescripcion ON preDietas.ESTADO_PRESCRIPCION_ID = estadoPrescripcion.ESTADO_PRESCRIPCION_ID "
         + " LEFT JOIN core_pauta pauta ON preDietas.PAUTA_ID = pauta.PAUTA_ID "
         + " LEFT JOIN nom_cat_tipo_pauta tipoPauta ON pauta.TIPO_PAUTA_ID = tipoPauta.TIPO_PAUTA_ID "
         + " LEFT JOIN core_pauta_dias diasPauta ON pauta.PAUTA_ID = diasPauta.PAUTA_ID"
         + " LEFT JOIN core_pauta_toma pautasTomas ON pauta.PAUTA_ID = pautasTomas.PAUTA_ID "
         + "	WHERE preDietas.EVENTO_ID = "+ idEvento(DTO.getIdOpcion());
      // Filters on FECHA_INICIO like the care and vital-sign lists.
      if(DTO.getFechaFin() == null){
         // Matches every diet whose start falls on the start value's calendar day.
         QRY += " AND DATE(preDietas.FECHA_INICIO) = DATE('"+date.format(DTO.getFechaInicio())+"')";
      }else{
         // Inclusive start-date range.
         QRY += " AND preDietas.FECHA_INICIO >= '"+date.format(DTO.getFechaInicio())+"' AND preDietas.FECHA_INICIO <= '"+date.format(DTO.getFechaFin())+" '";
      }
      // One row per diet prescription, with take times merged by GROUP_CONCAT.
      QRY += "GROUP BY preDietas.PRESCRIPCION_DIETA_ID ";
      
      // Returns the mapper's rows for the built SQL.
      return ordenesDelMedicoDAOMyBatis.listarPrescripcionesDietas(QRY);
   }
   /**
    * @see
    * com.talvemex.his.mdb.ECE.dao.OrdenesDelMedicoDAO#obtenerPeticionesClinicas(com.talvemex.his.mdb.dto.OpcionCatalogoComunDTO)
    */
   @Override
   public List<Map> obtenerPeticionesClinicas(OpcionCatalogoComunDTO DTO) {
      // Per-call formatter, as in the other request methods.
      DateFormat date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
      // Rows combine patient identity, record number, status, test type and CIE-10 diagnosis. The
      // requesting professional appears both as separate name parts and as one formatted
      // usuarioRegistro. The record join also requires expediente.HOSPITAL_ID to equal the event's
      // HOSPITAL_ID, so a patient with records at several hospitals gets the number for this
      // event's hospital. Two aliases of adm_cat_serv_especialidad resolve SERV_ESPECIALIDAD_ID
      // and SERV_ESPECIALIDAD_ID_STE independently.
      String QRY_PETICION = "SELECT  paciente.ID_PACIENTE                      AS pacienteId,"
         + "  'Peticion Clinica'                        AS tipoPeticion,"
         + "  peticionesClinicas.PETICION_CLINICA_FOLIO AS noPeticion,"
         + "  peticionesClinicas.URGENTE                AS prioridad,"
         + "  peticionesClinicas.PETICIONES_CLINICAS_ID AS peticionId, "
         + " paciente.NOMBRE                           AS nombre,"
         + " paciente.PRIMER_APELLIDO                  AS paterno,"
         + " paciente.SEGUNDO_APELLIDO                 AS materno,"
         + " expediente.NO_EXPEDIENTE                  AS noExpediente," 
         + " peticionesClinicas.FECHA_SUGERIDA         AS fechaSugerida,"
         + " peticionesClinicas.FECHA_REGISTRO         AS fechaSolicitud,"
         + " profesional.NOMBRE                        AS nombreProf,"
         + " profesional.PATERNO                       AS paternoProf,"
         + " profesional.MATERNO                       AS maternoProf,"
         + " CONCAT(profesional.PATERNO, "
            + "IF(ISNULL(profesional.MATERNO)=0, ' ', ''), "
            + "IFNULL(profesional.MATERNO, ''), "
            + "', ', profesional.NOMBRE) AS usuarioRegistro,"
         + " servicioEspecialidad.NOMBRE               AS servicioEspecialidad,"
         + " servicioEspecialidad2.NOMBRE              AS servicioEspecialidadSTE,"
         + " tipoEvento.NOMBRE                         AS tipoEvento,"
         + " evento.EVENTO_ID                          AS eventoId,"
         + " estatusPeticion.NOMBRE                    AS estatus,"
         + " estatusPeticion.ESTATUS_PETICION_CLINICA_ID AS estatusPeticionClinicaId,"
         + " peticionesClinicas.FECHA_SUGERIDA         AS fechaSugerida,"
         + " tipoPrueba.NOMBRE                         AS tipoPrueba,"
         + " cie.NOMBRE                                AS diagnostico"
         + " FROM peticiones_clinicas peticionesClinicas"
         + " LEFT JOIN pac_evento evento ON peticionesClinicas.EVENTO_ID = evento.EVENTO_ID "
         + " LEFT JOIN pac_paciente paciente ON evento.ID_PACIENTE = paciente.ID_PACIENTE  "
         + " LEFT JOIN pac_expediente expediente ON paciente.ID_PACIENTE = expediente.PACIENTE_ID AND expediente.HOSPITAL_ID = evento.HOSPITAL_ID"
         + " LEFT JOIN adm_cat_serv_especialidad servicioEspecialidad  "
         + " ON peticionesClinicas.SERV_ESPECIALIDAD_ID = servicioEspecialidad.SERV_ESPECIALIDAD_ID"
         + " LEFT JOIN adm_cat_serv_especialidad servicioEspecialidad2  "
         + " ON peticionesClinicas.SERV_ESPECIALIDAD_ID_STE = servicioEspecialidad2.SERV_ESPECIALIDAD_ID  "
         + " LEFT JOIN pac_episodio episodio ON evento.EPISODIO_ID = episodio.EPISODIO_ID"
         + " LEFT JOIN cex_cita_paciente citaPaciente ON evento.EVENTO_ID = citaPaciente.EVENTO_ID"
         + " LEFT JOIN nom_cat_tipo_evento tipoEvento ON evento.TIPO_EVENTO_ID = tipoEvento.TIPO_EVENTO_ID "
         + " LEFT JOIN nom_cat_estatus_peticion_clinica estatusPeticion  "
         + " ON peticionesClinicas.ESTATUS = estatusPeticion.ESTATUS_PETICION_CLINICA_ID"
         + " LEFT JOIN cat_tipo_prueba tipoPrueba ON peticionesClinicas.TIPO_PRUEBA_ID = tipoPrueba.TIPO_PRUEBA_ID "
         + " LEFT JOIN adm_personal profesional  "
         + " ON peticionesClinicas.ADM_PROF_SALUD_GRAL_ID = profesional.ADM_PROF_SALUD_GRAL_ID"
         + " LEFT JOIN nom_cat_cie_10 cie ON peticionesClinicas.CIE_10_ID = cie.CIE_10_ID"
         + " WHERE evento.EVENTO_ID = "+idEvento(DTO.getIdOpcion());
      // The WHERE tests evento.EVENTO_ID, a column from a LEFT JOIN, so requests without a
      // matching event row are excluded. The date window then uses the request's own
      // FECHA_REGISTRO.
      if(DTO.getFechaFin() == null){
         // Whole calendar day of the start value.
         QRY_PETICION += " AND DATE(peticionesClinicas.FECHA_REGISTRO) = DATE('"+date.format(DTO.getFechaInicio())+"')";
      }else{
         // Inclusive date-time range.
         QRY_PETICION += " AND peticionesClinicas.FECHA_REGISTRO >= '"+date.format(DTO.getFechaInicio())+"' AND peticionesClinicas.FECHA_REGISTRO <= '"+date.format(DTO.getFechaFin())+" '";
      }
      // Rows with the higher URGENTE value come first; rows with equal URGENTE have no defined
      // order between them.
      QRY_PETICION += " ORDER BY peticionesClinicas.URGENTE DESC";
      
      // No GROUP BY or DISTINCT is added, so the mapper returns one map per joined row.
      List<Map>lista = ordenesDelMedicoDAOMyBatis.obtenerPeticionesClinicas(QRY_PETICION);
      return lista;
   }
   /**
    * @see
    * com.talvemex.his.mdb.ECE.dao.OrdenesDelMedicoDAO#obtenerInterconsulta(com.talvemex.his.mdb.dto.OpcionCatalogoComunDTO)
    */
   @Override
   public List<Map> obtenerInterconsulta(OpcionCatalogoComunDTO DTO) {
      // Per-call formatter, as in the other request methods.
      DateFormat date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
      // FECHA_SOLICITUD is exposed under fechaSugerida, the alias the clinical-request list uses
      // for its suggested date. SERV_ESP_SOLICITA_ID fills servicioEspecialidadSTE and
      // SERV_ESP_SOLICITADO_ID fills servicioEspecialidad. adm_personal is joined twice: once for
      // the requesting professional, and once for the responder, whose formatted name is
      // upper-cased. With no responder, the responder's name parts are null and CONCAT returns
      // NULL for profesionalRes.
      String QRY_INTERCONSULTA = "SELECT     paciente.ID_PACIENTE              AS pacienteId,"
         + "    'Interconsulta'                   AS tipoPeticion, "
         + "    interconsulta.INTERCONSULTA_FOLIO AS noPeticion, "
         + "    interconsulta.URGENTE             AS prioridad,"
         + "    interconsulta.INTERCONSULTA_ID    AS peticionId,"
         + "    paciente.NOMBRE                   AS nombre,"
         + "    paciente.PRIMER_APELLIDO          AS paterno,"
         + "    paciente.SEGUNDO_APELLIDO         AS materno,"
         + "    expediente.NO_EXPEDIENTE          AS noExpediente,"
         + "    interconsulta.FECHA_SOLICITUD     AS fechaSugerida,"
         + "    interconsulta.FECHA_REGISTRO      AS fechaSolicitud,"
         + "    evento.EVENTO_ID                  AS eventoId,"
         + "    servicioEspecialidad2.NOMBRE      AS servicioEspecialidadSTE,"
         + "    servicioEspecialidad.NOMBRE       AS servicioEspecialidad,"
         + " profesional.NOMBRE                        AS nombreProf,"
         + " profesional.PATERNO                       AS paternoProf,"
         + " profesional.MATERNO                       AS maternoProf,"
         + " CONCAT(profesional.PATERNO, "
            + "IF(ISNULL(profesional.MATERNO)=0, ' ', ''), "
            + "IFNULL(profesional.MATERNO, ''), "
            + "', ', profesional.NOMBRE) AS usuarioRegistro,"
         + "    tipoEvento.NOMBRE                 AS tipoEvento,"
         + "    estatusPeticion.NOMBRE            AS estatus,"
         + "    estatusPeticion.ESTATUS_PETICION_CLINICA_ID AS estatusPeticionClinicaId,"
         + "    tipoPrueba.NOMBRE                 AS tipoPrueba,"
         + "	  interconsulta.OBSERVACION_GRL_RESPUESTA  AS respuestaGral,"
         + "	  UPPER(CONCAT(profesionalRes.PATERNO , IF(ISNULL(profesionalRes.MATERNO)=0, ' ', '') , IFNULL(profesionalRes.MATERNO, '') , ', ', profesionalRes.NOMBRE)) AS profesionalRes,"
         + "    cie.NOMBRE                                AS diagnostico"
         + " FROM core_interconsulta interconsulta"
         + "    LEFT JOIN pac_evento evento ON interconsulta.EVENTO_ID = evento.EVENTO_ID"
         + "    LEFT JOIN pac_paciente paciente ON evento.ID_PACIENTE = paciente.ID_PACIENTE"
         + "    LEFT JOIN pac_expediente expediente ON paciente.ID_PACIENTE = expediente.PACIENTE_ID AND expediente.HOSPITAL_ID = evento.HOSPITAL_ID"
         + "  LEFT JOIN adm_cat_serv_especialidad servicioEspecialidad2 ON interconsulta.SERV_ESP_SOLICITA_ID = servicioEspecialidad2.SERV_ESPECIALIDAD_ID"
         + "    LEFT JOIN adm_cat_serv_especialidad servicioEspecialidad ON interconsulta.SERV_ESP_SOLICITADO_ID = servicioEspecialidad.SERV_ESPECIALIDAD_ID"
         + "    LEFT JOIN pac_episodio episodio ON evento.EPISODIO_ID = episodio.EPISODIO_ID"
         + "    LEFT JOIN nom_cat_tipo_evento tipoEvento ON evento.TIPO_EVENTO_ID = tipoEvento.TIPO_EVENTO_ID"
         + "    LEFT JOIN nom_cat_estatus_peticion_clinica estatusPeticion ON interconsulta.ESTATUS_PETICION_ID = estatusPeticion.ESTATUS_PETICION_CLINICA_ID"
         + "    LEFT JOIN cat_tipo_prueba tipoPrueba ON interconsulta.TIPO_PRUEBA_ID = tipoPrueba.TIPO_PRUEBA_ID"
         + "    LEFT JOIN adm_personal profesional ON interconsulta.PROF_SALUD_SOLICITA_ID = profesional.ADM_PROF_SALUD_GRAL_ID"
         + "    LEFT JOIN adm_personal profesionalRes ON interconsulta.PROF_SALUD_RESPUESTA_ID = profesionalRes.ADM_PROF_SALUD_GRAL_ID"
         + "    LEFT JOIN nom_cat_cie_10 cie ON interconsulta.CIE_10_ID = cie.CIE_10_ID "
         + " WHERE evento.EVENTO_ID = "+idEvento(DTO.getIdOpcion());
      // As with clinical requests, the WHERE on the joined event column keeps only
      // interconsultations whose event row exists.
      if(DTO.getFechaFin() == null){
         // Single-day match on interconsulta.FECHA_REGISTRO.
         QRY_INTERCONSULTA += " AND DATE(interconsulta.FECHA_REGISTRO) = DATE('"+date.format(DTO.getFechaInicio())+"')";
      }else{
         // Inclusive range on interconsulta.FECHA_REGISTRO.
         QRY_INTERCONSULTA += " AND interconsulta.FECHA_REGISTRO >= '"+date.format(DTO.getFechaInicio())+"' AND interconsulta.FECHA_REGISTRO <= '"+date.format(DTO.getFechaFin())+" '";
      }
      // Higher URGENTE values are listed first.
      QRY_INTERCONSULTA += " ORDER BY interconsulta.URGENTE DESC"; 
      // The mapper's rows are returned as produced by this SQL.
      List<Map>lista = ordenesDelMedicoDAOMyBatis.obtenerInterconsulta(QRY_INTERCONSULTA);
      return lista;
   }
   /**
    * @see
    * com.talvemex.his.mdb.ECE.dao.OrdenesDelMedicoDAO#obtenerCoreReferenciasExternas(com.talvemex.his.mdb.dto.OpcionCatalogoComunDTO)
    */
   @Override
   public List<Map> obtenerCoreReferenciasExternas(OpcionCatalogoComunDTO DTO) {
      // Per-call formatter, as in the other request methods.
      DateFormat date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
      // estatus is derived rather than read: a referral with no USUARIO_ANULACION shows as
      // 'Atendido', one with a cancelling user as 'Anulado'. A referral belongs to the event when
      // any of five paths reaches it: its own EVENTO_ID, an appointment on that event, or a
      // hospital, emergency or triage admission carrying that EVENTO_ID. Each path repeats the
      // same normalised id, so an unparsable id fails on the first call to idEvento.
      String QRY_REFERENCIAS ="SELECT "
         + "'Referencia'                               	AS tipoPeticion,"
         + " CASE "
			+" WHEN referenciaExterna.USUARIO_ANULACION IS NULL "
			+" 	THEN 'Atendido'"
			+" 	ELSE "
			+"	'Anulado' "
			+" END "
			+"					AS estatus,"
         + "referenciaExterna.FECHA_REGISTRO             	AS fechaSolicitud,"
         + "motivoEnvio.DESCRIPCION			             	AS refMotivoDescripcion,"
         + "CONCAT(ap.PATERNO, IF(ISNULL(ap.MATERNO)=0, ' ', '') , IFNULL(ap.MATERNO, ''), ', ', ap.NOMBRE) AS usuarioRegistro "
         + " FROM core_referencia_externa referenciaExterna "
			+" 	LEFT JOIN pac_evento evento ON referenciaExterna.EVENTO_ID = evento.EVENTO_ID "
			+" 	LEFT JOIN cat_motivo_envio_referencia motivoEnvio ON referenciaExterna.MOTIVO_ENVIO_REFERENCIA_ID = motivoEnvio.MOTIVO_ENVIO_REFERENCIA_ID "
			+" 	LEFT JOIN cex_cita_paciente citaPaciente ON evento.EVENTO_ID = citaPaciente.EVENTO_ID "
			+" 	LEFT JOIN adm_usuario usuario ON referenciaExterna.USUARIO_REGISTRO = usuario.USERNAME "
			+" 	LEFT  JOIN adm_usuario_profesional aup ON usuario.user_id = aup.user_id "
            +" 	LEFT JOIN adm_personal ap ON  aup.agente_id = ap.adm_prof_salud_gral_id "
			+" 	LEFT JOIN nom_cat_cie_10 cie ON referenciaExterna.CIE_10_ID = cie.CIE_10_ID "
			+" 	LEFT JOIN hsp_ingreso hspIngreso ON referenciaExterna.HSP_INGRESO_ID = hspIngreso.INGRESO_ID "
			+" 	LEFT JOIN urg_ingreso urgIngreso ON referenciaExterna.URG_INGRESO_ID = urgIngreso.URG_INGRESO_ID "
			+" 	LEFT JOIN urg_ingreso_triage urgIngresoTriage ON referenciaExterna.URG_INGRESO_TRIAGE_ID = urgIngresoTriage.URG_INGRESO_TRIAGE_ID "
          // The event conditions are grouped so the date filter applies to all of them
          + " WHERE  (evento.EVENTO_ID = " +idEvento(DTO.getIdOpcion())+ " OR "
			+"citaPaciente.EVENTO_ID = "+idEvento(DTO.getIdOpcion())+" OR "
			+"hspIngreso.EVENTO_ID = "+ idEvento(DTO.getIdOpcion())+ " OR "
			+"urgIngreso.EVENTO_ID = " + idEvento(DTO.getIdOpcion())+" OR "
			+"urgIngresoTriage.EVENTO_ID = "+idEvento(DTO.getIdOpcion()) + ")";
         // The date condition is appended after the closing parenthesis of the event group.
         if(DTO.getFechaFin() == null){
            // Whole calendar day of the start value on referenciaExterna.FECHA_REGISTRO.
            QRY_REFERENCIAS += " AND DATE(referenciaExterna.FECHA_REGISTRO) = DATE('"+date.format(DTO.getFechaInicio())+"')";
         }else{
            // Inclusive date-time range on the referral's registration time.
            QRY_REFERENCIAS += " AND referenciaExterna.FECHA_REGISTRO >= '"+date.format(DTO.getFechaInicio())+"' AND referenciaExterna.FECHA_REGISTRO <= '"+date.format(DTO.getFechaFin())+" '";
         }
         // Orders by the referral's URGENTE even though that column is not selected; higher values
         // come first.
         QRY_REFERENCIAS += " ORDER BY referenciaExterna.URGENTE DESC"; 
      
      // Returns the mapper's rows for this SQL.
      List<Map>lista = ordenesDelMedicoDAOMyBatis.obtenerCoreReferenciasExternas(QRY_REFERENCIAS);
      return lista;
   }
   /**
    * @see
    * com.talvemex.his.mdb.ECE.dao.OrdenesDelMedicoDAO#obtenerCoreContrarreferenciasExternas(com.talvemex.his.mdb.dto.OpcionCatalogoComunDTO)
    */
   @Override
   public List<Map> obtenerCoreContrarreferenciasExternas(OpcionCatalogoComunDTO DTO) {
      // Per-call formatter, as in the other request methods.
      DateFormat date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
      // Starts from core_contrarreferencia_externa and reaches the event only through the referral
      // its REFERENCIA_EXTERNA_ID points to. A counter-referral with no matching referral
      // therefore has null event and admission columns and cannot satisfy the WHERE. estatus,
      // motive and usuarioRegistro come from the counter-referral row itself, using the same
      // 'Atendido'/'Anulado' rule as the referral list.
      String QRY_REFERENCIAS = "SELECT "
         + "'Contrarreferencia'                               	AS tipoPeticion,"
         + " CASE "
			+" WHEN corerreferenciaExterna.USUARIO_ANULACION IS NULL "
			+" 	THEN 'Atendido'"
			+" 	ELSE "
			+"	'Anulado' "
			+" END "
			+"						AS estatus,"
         + "corerreferenciaExterna.FECHA_REGISTRO             	AS fechaSolicitud,"
         + "motivoEnvio.DESCRIPCION			             	AS refMotivoDescripcion,"
		+" CONCAT(ap.PATERNO, IF(ISNULL(ap.MATERNO)=0, ' ', '') , IFNULL(ap.MATERNO, ''), ', ', ap.NOMBRE) AS usuarioRegistro "
         + " FROM core_contrarreferencia_externa corerreferenciaExterna "
		 +"	 LEFT JOIN core_referencia_externa referenciaExterna ON corerreferenciaExterna.REFERENCIA_EXTERNA_ID = referenciaExterna.REFERENCIA_EXTERNA_ID "
		 +"	 LEFT JOIN cat_motivo_envio_referencia motivoEnvio ON corerreferenciaExterna.MOTIVO_ENVIO_REFERENCIA_ID = motivoEnvio.MOTIVO_ENVIO_REFERENCIA_ID "
		 +"	 LEFT JOIN pac_evento evento ON referenciaExterna.EVENTO_ID = evento.EVENTO_ID "
		 +"	 LEFT JOIN cex_cita_paciente citaPaciente ON evento.EVENTO_ID = citaPaciente.EVENTO_ID "
		 +"	 LEFT JOIN adm_usuario usuario ON corerreferenciaExterna.USUARIO_REGISTRO = usuario.USERNAME "
		 +"	 LEFT JOIN adm_usuario_profesional aup ON usuario.user_id = aup.user_id "
		 +"	 LEFT JOIN adm_personal ap ON aup.agente_id = ap.adm_prof_salud_gral_id "
		 +"	 LEFT JOIN nom_cat_cie_10 cie ON referenciaExterna.CIE_10_ID = cie.CIE_10_ID "
		 +"	 LEFT JOIN hsp_ingreso hspIngreso ON referenciaExterna.HSP_INGRESO_ID = hspIngreso.INGRESO_ID "
		 +"	 LEFT JOIN urg_ingreso urgIngreso ON referenciaExterna.URG_INGRESO_ID = urgIngreso.URG_INGRESO_ID "
		 +"	 LEFT JOIN urg_ingreso_triage urgIngresoTriage ON referenciaExterna.URG_INGRESO_TRIAGE_ID = urgIngresoTriage.URG_INGRESO_TRIAGE_ID "
		 // The event conditions are grouped so the date filter applies to all of them
		 +"	 WHERE  (evento.EVENTO_ID = " +idEvento(DTO.getIdOpcion())+ " OR "
		 +"citaPaciente.EVENTO_ID = "+idEvento(DTO.getIdOpcion())+" OR "
		 +"hspIngreso.EVENTO_ID = "+ idEvento(DTO.getIdOpcion())+ " OR "
		 +"urgIngreso.EVENTO_ID = " + idEvento(DTO.getIdOpcion())+" OR "
		 +"urgIngresoTriage.EVENTO_ID = "+idEvento(DTO.getIdOpcion()) + ")";
         // The date window tests the linked referral's FECHA_REGISTRO, not the counter-referral's
         // own, so rows are selected by when their referral was registered.
         if(DTO.getFechaFin() == null){
            // Single-day match on the referral's registration day.
            QRY_REFERENCIAS += " AND DATE(referenciaExterna.FECHA_REGISTRO) = DATE('"+date.format(DTO.getFechaInicio())+"')";
         }else{
            // Inclusive range on the referral's registration time.
            QRY_REFERENCIAS += " AND referenciaExterna.FECHA_REGISTRO >= '"+date.format(DTO.getFechaInicio())+"' AND referenciaExterna.FECHA_REGISTRO <= '"+date.format(DTO.getFechaFin())+" '";
         }
         // Ordering likewise uses the linked referral's URGENTE, higher values first.
         QRY_REFERENCIAS += " ORDER BY referenciaExterna.URGENTE DESC"; 
      // The mapper runs the assembled SQL and its rows are returned unchanged.
      List<Map>lista = ordenesDelMedicoDAOMyBatis.obtenerCoreContrarreferenciasExternas(QRY_REFERENCIAS);
      return lista;
   }
}
