package com.talvemex.his.mdb.Core.dao.impl;

import com.talvemex.his.mdb.Core.dao.CentroReportesDAO;
import com.talvemex.his.mdb.Core.dto.CentroReportesQueryDTO;
import com.talvemex.his.mdb.dao.mybatis.Core.CentroReportesMybatis;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

/**
 * Registered under the bean name "centroReportesDAO". It builds prescription report SQL as text in
 * Java and leaves execution to the injected mapper. It holds no state of its own besides that
 * mapper.
 */
@Repository("centroReportesDAO")
public class CentroReportesDAOImpl implements CentroReportesDAO {

	/**
	 * This field is the CentroReportesMybatis mapper, despite sharing the bean's name. It is
	 * shared by every call, so the method keeps all per-call data in locals.
	 */
	@Autowired
    private CentroReportesMybatis centroReportesDAO;

    @Override
    public List registrosMedicos_prescripciones(List<Boolean> tipos, int episodioId, Integer eventoId, Date fechaInicio, Date fechaFin) {
        // A fresh dto per call carries the dates and, later, the SQL text, so concurrent calls
        // never share query state. Only fechaInicio, fechaFin and the SQL are set on it here. The
        // text also refers to #{eventoId} and #{episodioId}.
        CentroReportesQueryDTO dto = new CentroReportesQueryDTO();
        dto.setFechaInicio(fechaInicio);
        dto.setFechaFin(fechaFin);

        // Holds one SELECT per chosen type, in type order 1 to 6. Its size decides whether a query
        // runs at all and whether a union is needed.
        List<String> consultas = new ArrayList<>();

        // The first flag selects every prescription type; otherwise each later flag selects one type
        if(tipos.get(0) == true){

            consultas.add("SELECT "
                + "	CONCAT('PMD-', reg.PRESCRIPCION_MEDICAMENTO_ID)                                                             AS PRESCRIPCION_ID, "
                + "	1                                                                                                           AS TIPO_PRESCRIPCION_ID, "
                + "	'Medicamentos'                                                                                              AS TIPO_PRESCRIPCION, "
                + "	CAST(reg.CANTIDAD AS CHAR)                                                                                  AS CANTIDAD, "
                + "	reg.FECHA_REGISTRO                                                                                          AS FECHA_PRESCRIPCION, "
                + "	reg.FECHA_INICIO                                                                                            AS FECHA_INICIO, "
                + "	reg.FECHA_FIN                                                                                               AS FECHA_FIN, "
                + "	reg.PAUTA_MANUAL                                                                                            AS PAUTA_MANUAL, "
                + "	estadoPrescripcion.NOMBRE                                                                                   AS ESTATUS, "
                + "	estadoPrescripcion.ESTADO_PRESCRIPCION_ID                                                                   AS ESTATUS_ID, "
                + "	motivoInterrupcion.NOMBRE                                                                                   AS MOTIVO_INTERRUPCION, "
                + "	motivoInterrupcion.MOT_INTERRUPCION_PRESC_ID                                                                AS MOTIVO_INTERRUPCION_ID, "
                + "	pauta.PAUTA_ID                                                                                              AS PAUTA_ID, "
                + "	CONCAT(personal.PATERNO, IF(ISNULL(personal.MATERNO)=0, ' ', ''), IFNULL(personal.MATERNO, ''), ', ', personal.NOMBRE) AS USUARIO_REGISTRO, "
                + "	pauta.DESCRIPCION                                                                                           AS PAUTA, "
                + "	pauta.TIPO_PAUTA_ID                                                                                         AS TIPO_PAUTA_ID, "
                + "	tipoPauta.NOMBRE                                                                                            AS TIPO_PAUTA, "
                + "	diasPauta.LUNES                                                                                             AS LUNES, "
                + "	diasPauta.MARTES                                                                                            AS MARTES, "
                + "	diasPauta.MIERCOLES                                                                                         AS MIERCOLES, "
                + "	diasPauta.JUEVES                                                                                            AS JUEVES, "
                + "	diasPauta.VIERNES                                                                                           AS VIERNES, "
                + "	diasPauta.SABADO                                                                                            AS SABADO, "
                + "	diasPauta.DOMINGO                                                                                           AS DOMINGO, "
                + "	prPrs.DESCRIPCION                                                                                           AS NOMBRE_PRESCRIPCION, "
                + "	NULL                                                                                              			AS SIGNO_VITAL_ID, "
                + "	NULL		                                                                                                AS PORCENTAJE_FIO2, "
                + "	reg.RECETA_ID                                                                                               AS RECETA_ID, "
                + "	prRec.NO_RECETA                                                                                             AS NO_RECETA, "
                + "    reg.FECHA_INTERRUPCION                                                                                      AS FECHA_INTERRUPCION"
                + " FROM core_prescripciones_medicamento reg "
                + "	LEFT JOIN adm_usuario usuario ON reg.USUARIO_REGISTRO = usuario.USERNAME "
                + "	LEFT JOIN adm_usuario_profesional usuarioProfesional ON usuario.USER_ID = usuarioProfesional.USER_ID "
                + "	LEFT JOIN adm_personal personal ON usuarioProfesional.AGENTE_ID = personal.ADM_PROF_SALUD_GRAL_ID "
                + "	LEFT JOIN nom_cat_estado_prescripcion estadoPrescripcion ON reg.ESTADO_PRESCRIPCION_ID = estadoPrescripcion.ESTADO_PRESCRIPCION_ID "
                + "	LEFT JOIN cat_mot_interrupcion_presc motivoInterrupcion ON reg.MOTIVO_INTERRUPCION_PRESC_ID = motivoInterrupcion.MOT_INTERRUPCION_PRESC_ID "
                + "	LEFT JOIN core_pauta pauta ON reg.PAUTA_ID = pauta.PAUTA_ID "
                + "	LEFT JOIN nom_cat_tipo_pauta tipoPauta ON pauta.TIPO_PAUTA_ID = tipoPauta.TIPO_PAUTA_ID "
                + "	LEFT JOIN core_pauta_dias diasPauta ON pauta.PAUTA_ID = diasPauta.PAUTA_ID "
                + "	LEFT JOIN cex_medicamentos_materiales med ON reg.MEDICAMENTOS_MATERIALES_ID = med.MEDICAMENTOS_MATERIALES_ID "
                + "	LEFT JOIN adm_producto_prestacion prPrs ON med.PRODUCTO_PRESTACION_ID = prPrs.PRODUCTO_PRESTACION_ID "
                + "	LEFT JOIN core_prescripciones_recetas prRec ON reg.RECETA_ID = prRec.RECETA_ID "
                + "WHERE    DATE(reg.FECHA_REGISTRO) BETWEEN DATE(#{fechaInicio}) AND DATE(#{fechaFin}) "
                + "	AND reg.EVENTO_ID = #{eventoId} "
                + "	AND reg.EVENTO_ID IN ( SELECT ev.EVENTO_ID FROM pac_evento ev WHERE EPISODIO_ID = #{episodioId} ) ");

            // Dietas read their name straight from adm_producto_prestacion by DIETA_ID, without
            // the cex_medicamentos_materiales step used for medications and solutions. CANTIDAD,
            // the receta columns, SIGNO_VITAL_ID and PORCENTAJE_FIO2 are NULL, only to keep the
            // column count at 30.
            consultas.add("SELECT "
                + "	CONCAT('PDT-', reg.PRESCRIPCION_DIETA_ID)                                                                        AS PRESCRIPCION_ID, "
                + "	2                                                                                                           AS TIPO_PRESCRIPCION_ID, "
                + "	'Dietas'                                                                                                    AS TIPO_PRESCRIPCION, "
                + "	NULL                                                                                                        AS CANTIDAD, "
                + "	reg.FECHA_REGISTRO                                                                                          AS FECHA_PRESCRIPCION, "
                + "	reg.FECHA_INICIO                                                                                            AS FECHA_INICIO, "
                + "	reg.FECHA_FIN                                                                                               AS FECHA_FIN, "
                + "	reg.PAUTA_MANUAL                                                                                            AS PAUTA_MANUAL, "
                + "	estadoPrescripcion.NOMBRE                                                                                   AS ESTATUS, "
                + "	estadoPrescripcion.ESTADO_PRESCRIPCION_ID                                                                   AS ESTATUS_ID, "
                + "	motivoInterrupcion.NOMBRE                                                                                   AS MOTIVO_INTERRUPCION, "
                + "	motivoInterrupcion.MOT_INTERRUPCION_PRESC_ID                                                                AS MOTIVO_INTERRUPCION_ID, "
                + "	pauta.PAUTA_ID                                                                                              AS PAUTA_ID, "
                + "	CONCAT(personal.PATERNO, IF(ISNULL(personal.MATERNO)=0, ' ', ''), IFNULL(personal.MATERNO, ''), ', ', personal.NOMBRE) AS USUARIO_REGISTRO, "
                + "	pauta.DESCRIPCION                                                                                           AS PAUTA, "
                + "	pauta.TIPO_PAUTA_ID                                                                                         AS TIPO_PAUTA_ID, "
                + "	tipoPauta.NOMBRE                                                                                            AS TIPO_PAUTA, "
                + "	diasPauta.LUNES                                                                                             AS LUNES, "
                + "	diasPauta.MARTES                                                                                            AS MARTES, "
                + "	diasPauta.MIERCOLES                                                                                         AS MIERCOLES, "
                + "	diasPauta.JUEVES                                                                                            AS JUEVES, "
                + "	diasPauta.VIERNES                                                                                           AS VIERNES, "
                + "	diasPauta.SABADO                                                                                            AS SABADO, "
                + "	diasPauta.DOMINGO                                                                                           AS DOMINGO, "
                + "	dieta.NOMBRE                                                                                                AS NOMBRE_PRESCRIPCION, "
                + "	NULL                                                                                              			AS SIGNO_VITAL_ID, "
                + "	NULL                                                                                              			AS PORCENTAJE_FIO2, "
                + "	NULL                                                                                              			AS RECETA_ID, "
                + "	NULL                                                                                            			AS NO_RECETA, "
                + "    reg.FECHA_INTERRUPCION                                                                                      AS FECHA_INTERRUPCION"
                + " FROM core_prescripciones_dietas reg "
                + "	LEFT JOIN adm_usuario usuario ON reg.USUARIO_REGISTRO = usuario.USERNAME "
                + "	LEFT JOIN adm_usuario_profesional usuarioProfesional ON usuario.USER_ID = usuarioProfesional.USER_ID "
                + "	LEFT JOIN adm_personal personal ON usuarioProfesional.AGENTE_ID = personal.ADM_PROF_SALUD_GRAL_ID "
                + "	LEFT JOIN nom_cat_estado_prescripcion estadoPrescripcion ON reg.ESTADO_PRESCRIPCION_ID = estadoPrescripcion.ESTADO_PRESCRIPCION_ID "
                + "	LEFT JOIN cat_mot_interrupcion_presc motivoInterrupcion ON reg.MOTIVO_INTERRUPCION_ID = motivoInterrupcion.MOT_INTERRUPCION_PRESC_ID "
                + "	LEFT JOIN core_pauta pauta ON reg.PAUTA_ID = pauta.PAUTA_ID "
                + "	LEFT JOIN adm_producto_prestacion dieta ON reg.DIETA_ID = dieta.PRODUCTO_PRESTACION_ID "
                + "	LEFT JOIN nom_cat_tipo_pauta tipoPauta ON pauta.TIPO_PAUTA_ID = tipoPauta.TIPO_PAUTA_ID "
                + "	LEFT JOIN core_pauta_dias diasPauta ON pauta.PAUTA_ID = diasPauta.PAUTA_ID "
                + "WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE(#{fechaInicio}) AND DATE(#{fechaFin}) "
                + "	AND reg.EVENTO_ID = #{eventoId} "
                + "	AND reg.EVENTO_ID IN ( SELECT ev.EVENTO_ID FROM pac_evento ev WHERE EPISODIO_ID = #{episodioId} )");

            // Signos vitales get their name through two lookups, adm_signos_vitales and then
            // nom_cat_signo_vital. Only this fragment fills SIGNO_VITAL_ID. A prescription whose
            // SV_ID has no matching row is still listed, with both the name and SIGNO_VITAL_ID
            // null.
            consultas.add("SELECT "
                + "	CONCAT('PSV-', reg.PRESCRIPCION_SV_ID)                                                                     AS PRESCRIPCION_ID, "
                + "	3                                                                                                           AS TIPO_PRESCRIPCION_ID, "
                + "	'Signos vitales'                                                                                            AS TIPO_PRESCRIPCION, "
                + "	NULL                                                                                                        AS CANTIDAD, "
                + "	reg.FECHA_REGISTRO                                                                                          AS FECHA_PRESCRIPCION, "
                + "	reg.FECHA_INICIO                                                                                            AS FECHA_INICIO, "
                + "	reg.FECHA_FIN                                                                                               AS FECHA_FIN, "
                + "	reg.PAUTA_MANUAL                                                                                            AS PAUTA_MANUAL, "
                + "	estadoPrescripcion.NOMBRE                                                                                   AS ESTATUS, "
                + "	estadoPrescripcion.ESTADO_PRESCRIPCION_ID                                                                   AS ESTATUS_ID, "
                + "	motivoInterrupcion.NOMBRE                                                                                   AS MOTIVO_INTERRUPCION, "
                + "	motivoInterrupcion.MOT_INTERRUPCION_PRESC_ID                                                                AS MOTIVO_INTERRUPCION_ID, "
                + "	pauta.PAUTA_ID                                                                                              AS PAUTA_ID, "
                + "	CONCAT(personal.PATERNO, IF(ISNULL(personal.MATERNO)=0, ' ', ''), IFNULL(personal.MATERNO, ''), ', ', personal.NOMBRE) AS USUARIO_REGISTRO, "
                + "	pauta.DESCRIPCION                                                                                           AS PAUTA, "
                + "	pauta.TIPO_PAUTA_ID                                                                                         AS TIPO_PAUTA_ID, "
                + "	tipoPauta.NOMBRE                                                                                            AS TIPO_PAUTA, "
                + "	diasPauta.LUNES                                                                                             AS LUNES, "
                + "	diasPauta.MARTES                                                                                            AS MARTES, "
                + "	diasPauta.MIERCOLES                                                                                         AS MIERCOLES, "
                + "	diasPauta.JUEVES                                                                                            AS JUEVES, "
                + "	diasPauta.VIERNES                                                                                           AS VIERNES, "
                + "	diasPauta.SABADO                                                                                            AS SABADO, "
                + "	diasPauta.DOMINGO                                                                                           AS DOMINGO, "
                + "	vital.DESCRIPCION                                                                                           AS NOMBRE_PRESCRIPCION, "
                + "	signoVital.SV_ID                                                                                            AS SIGNO_VITAL_ID, "
                + "	NULL                                                                                              			AS PORCENTAJE_FIO2, "
                + "	NULL                                                                                              			AS RECETA_ID, "
                + "	NULL                                                                                            			AS NO_RECETA, "
                + "    reg.FECHA_INTERRUPCION                                                                                      AS FECHA_INTERRUPCION"
                + " FROM core_prescripciones_sv reg "
                + "	LEFT JOIN adm_usuario usuario ON reg.USUARIO_REGISTRO = usuario.USERNAME "
                + "	LEFT JOIN adm_usuario_profesional usuarioProfesional ON usuario.USER_ID = usuarioProfesional.USER_ID "
                + "	LEFT JOIN adm_personal personal ON usuarioProfesional.AGENTE_ID = personal.ADM_PROF_SALUD_GRAL_ID "
                + "	LEFT JOIN nom_cat_estado_prescripcion estadoPrescripcion ON reg.ESTADO_PRESCRIPCION_ID = estadoPrescripcion.ESTADO_PRESCRIPCION_ID "
                + "	LEFT JOIN cat_mot_interrupcion_presc motivoInterrupcion ON reg.MOTIVO_INTERRUPCION_ID = motivoInterrupcion.MOT_INTERRUPCION_PRESC_ID "
                + "	LEFT JOIN adm_signos_vitales signoVital ON reg.SV_ID = signoVital.SV_ID  "
                + "	LEFT JOIN nom_cat_signo_vital vital ON signoVital.NOM_SIGNO_VITAL_ID = vital.SIGNO_VITAL_ID	"
                + "	LEFT JOIN core_pauta pauta ON reg.PAUTA_ID = pauta.PAUTA_ID "
                + "	LEFT JOIN nom_cat_tipo_pauta tipoPauta ON pauta.TIPO_PAUTA_ID = tipoPauta.TIPO_PAUTA_ID "
                + "	LEFT JOIN core_pauta_dias diasPauta ON pauta.PAUTA_ID = diasPauta.PAUTA_ID "
                + "WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE(#{fechaInicio}) AND DATE(#{fechaFin}) "
                + "	AND reg.EVENTO_ID = #{eventoId} "
                + "	AND reg.EVENTO_ID IN ( SELECT ev.EVENTO_ID FROM pac_evento ev WHERE EPISODIO_ID = #{episodioId} )");

            // Oxygen rows turn MINUTOS_DURACION_TOMA into text for CANTIDAD. The minutes are first
            // turned into seconds. Whole days are written with " d" only when there is at least
            // one. Whole hours left after the days are removed are written with " hr, " only when
            // there is at least one. The leftover minutes always close the text with " min". For
            // 45 minutes this gives "45 min". For 90 minutes: 5400 seconds, 0.0625 days truncated
            // to 0, 1.5 hours truncated to 1, and MOD(5400, 3600) / 60 = 30, so "1 hr, 30 min".
            // For 1530 minutes the result is "1 d" followed directly by "1 hr, 30 min". Zero gives
            // "0 min". A null duration makes the minutes term null, and MySQL CONCAT then returns
            // null for the whole column. The IF terms alone would give empty strings, because a
            // null comparison counts as false.
            consultas.add("SELECT "
                + "	CONCAT('POX-', reg.PRESCRIPCION_OXIGENO_ID)                                                                 AS PRESCRIPCION_ID, "
                + "	4                                                                                                           AS TIPO_PRESCRIPCION_ID, "
                + "	'Oxígenos'                                                                                                  AS TIPO_PRESCRIPCION, "
                + "  CONCAT(  "
                + "		IF(TRUNCATE(((reg.MINUTOS_DURACION_TOMA * 60) / 60 / 60 / 24), 0) > 0, CONCAT(TRUNCATE(((reg.MINUTOS_DURACION_TOMA * 60) / 60 / 60 / 24), 0),  ' d'), ''),  "
                + "		IF(TRUNCATE(MOD(((reg.MINUTOS_DURACION_TOMA * 60) / 60 / 60), 24), 0) > 0, CONCAT(TRUNCATE(MOD(((reg.MINUTOS_DURACION_TOMA * 60) / 60 / 60),24), 0), ' hr, '), ''),   "
                + "		TRUNCATE((MOD((reg.MINUTOS_DURACION_TOMA * 60), 3600) / 60), 0) , ' min'   )																"
                + "																																			AS CANTIDAD, "
                + "	reg.FECHA_REGISTRO                                                                                          AS FECHA_PRESCRIPCION, "
                + "	reg.FECHA_INICIO                                                                                            AS FECHA_INICIO, "
                + "	reg.FECHA_FIN                                                                                               AS FECHA_FIN, "
                + "	reg.PAUTA_MANUAL                                                                                            AS PAUTA_MANUAL, "
                + "	estadoPrescripcion.NOMBRE                                                                                   AS ESTATUS, "
                + "	estadoPrescripcion.ESTADO_PRESCRIPCION_ID                                                                   AS ESTATUS_ID, "
                + "	motivoInterrupcion.NOMBRE                                                                                   AS MOTIVO_INTERRUPCION, "
                + "	motivoInterrupcion.MOT_INTERRUPCION_PRESC_ID                                                                AS MOTIVO_INTERRUPCION_ID, "
                + "	NULL 			                                                                                            AS PAUTA_ID, "
                + "	CONCAT(personal.PATERNO, IF(ISNULL(personal.MATERNO)=0, ' ', ''), IFNULL(personal.MATERNO, ''), ', ', personal.NOMBRE)"
                + "                                                                                                                AS USUARIO_REGISTRO, "
                + "	NULL 				                                                                                        AS PAUTA, "
                + "	NULL 				                                                                                        AS TIPO_PAUTA_ID, "
                + "	NULL 																																		AS TIPO_PAUTA, "
                + "	NULL 																																		AS LUNES, "
                + "	NULL 																																		AS MARTES, "
                + "	NULL 																																		AS MIERCOLES, "
                + "	NULL 																																		AS JUEVES, "
                + "	NULL 																																		AS VIERNES, "
                + "	NULL 																																		AS SABADO, "
                + "	NULL 																																		AS DOMINGO, "
                + "	prPrs.DESCRIPCION                                                                                           AS NOMBRE_PRESCRIPCION, "
                + "	NULL                                                                                              			AS SIGNO_VITAL_ID, "
                + "	reg.PORCENTAJE                                                                                              AS PORCENTAJE_FIO2, "
                + "	NULL                                                                                              			AS RECETA_ID, "
                + "	NULL                                                                                            			AS NO_RECETA, "
                + "    reg.FECHA_INTERRUPCION                                                                                      AS FECHA_INTERRUPCION"
                + " FROM core_prescripciones_oxigeno reg "
                + "	LEFT JOIN adm_usuario usuario ON reg.USUARIO_REGISTRO = usuario.USERNAME "
                + "	LEFT JOIN adm_usuario_profesional usuarioProfesional ON usuario.USER_ID = usuarioProfesional.USER_ID "
                + "	LEFT JOIN adm_personal personal ON usuarioProfesional.AGENTE_ID = personal.ADM_PROF_SALUD_GRAL_ID "
                + "	LEFT JOIN nom_cat_estado_prescripcion estadoPrescripcion ON reg.ESTADO_PRESCRIPCION_ID = estadoPrescripcion.ESTADO_PRESCRIPCION_ID "
                + "	LEFT JOIN cat_mot_interrupcion_presc motivoInterrupcion ON reg.MOTIVO_INTERRUPCION_ID = motivoInterrupcion.MOT_INTERRUPCION_PRESC_ID "
                + "	LEFT JOIN cex_medicamentos_materiales med ON reg.MEDICAMENTO_ID = med.MEDICAMENTOS_MATERIALES_ID "
                + "	LEFT JOIN adm_producto_prestacion prPrs ON med.PRODUCTO_PRESTACION_ID = prPrs.PRODUCTO_PRESTACION_ID "
                + "WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE(#{fechaInicio}) AND DATE(#{fechaFin}) "
                + "	AND reg.EVENTO_ID = #{eventoId} "
                + "	AND reg.EVENTO_ID IN ( SELECT ev.EVENTO_ID FROM pac_evento ev WHERE EPISODIO_ID = #{episodioId} )");

            // Soluciones take NOMBRE_PRESCRIPCION from SOLUCION_ID, through
            // cex_medicamentos_materiales and then adm_producto_prestacion. The same table pair is
            // joined a second time under other aliases for MEDICAMENTO_ID, so each alias pair must
            // keep its own key column. CANTIDAD is cast to CHAR to match the text column type of
            // the other fragments.
            consultas.add("SELECT "
                + "	CONCAT('PSL-', reg.PRESCRIPCION_SOLUCION_ID)                                                                AS PRESCRIPCION_ID, "
                + "	5                                                                                                           AS TIPO_PRESCRIPCION_ID, "
                + "	'Soluciones'                                                                                                AS TIPO_PRESCRIPCION, "
                + "	CAST(reg.CANTIDAD AS CHAR)                                                                                  AS CANTIDAD, "
                + "	reg.FECHA_REGISTRO                                                                                          AS FECHA_PRESCRIPCION, "
                + "	reg.FECHA_INICIO                                                                                            AS FECHA_INICIO, "
                + "	reg.FECHA_FIN                                                                                               AS FECHA_FIN, "
                + "	reg.PAUTA_MANUAL                                                                                            AS PAUTA_MANUAL, "
                + "	estadoPrescripcion.NOMBRE                                                                                   AS ESTATUS, "
                + "	estadoPrescripcion.ESTADO_PRESCRIPCION_ID                                                                   AS ESTATUS_ID, "
                + "	motivoInterrupcion.NOMBRE                                                                                   AS MOTIVO_INTERRUPCION, "
                + "	motivoInterrupcion.MOT_INTERRUPCION_PRESC_ID                                                                AS MOTIVO_INTERRUPCION_ID, "
                + "	pauta.PAUTA_ID                                                                                              AS PAUTA_ID, "
                + "	CONCAT(personal.PATERNO, IF(ISNULL(personal.MATERNO)=0, ' ', ''), IFNULL(personal.MATERNO, ''), ', ', personal.NOMBRE) AS USUARIO_REGISTRO, "
                + "	pauta.DESCRIPCION                                                                                           AS PAUTA, "
                + "	pauta.TIPO_PAUTA_ID                                                                                         AS TIPO_PAUTA_ID, "
                + "	tipoPauta.NOMBRE                                                                                            AS TIPO_PAUTA, "
                + "	diasPauta.LUNES                                                                                             AS LUNES, "
                + "	diasPauta.MARTES                                                                                            AS MARTES, "
                + "	diasPauta.MIERCOLES                                                                                         AS MIERCOLES, "
                + "	diasPauta.JUEVES                                                                                            AS JUEVES, "
                + "	diasPauta.VIERNES                                                                                           AS VIERNES, "
                + "	diasPauta.SABADO                                                                                            AS SABADO, "
                + "	diasPauta.DOMINGO                                                                                           AS DOMINGO, "
                + "	solucion.NOMBRE                                                                                             AS NOMBRE_PRESCRIPCION, "
                + "	NULL                                                                                              			AS SIGNO_VITAL_ID, "
                + "	NULL                                                                                              			AS PORCENTAJE_FIO2, "
                + "	NULL                                                                                              			AS RECETA_ID, "
                + "	NULL                                                                                            			AS NO_RECETA, "
                + "    reg.FECHA_INTERRUPCION                                                                                      AS FECHA_INTERRUPCION"
                + " FROM core_prescripciones_soluciones reg "
                + "	LEFT JOIN adm_usuario usuario ON reg.USUARIO_REGISTRO = usuario.USERNAME "
                + "	LEFT JOIN adm_usuario_profesional usuarioProfesional ON usuario.USER_ID = usuarioProfesional.USER_ID "
                + "	LEFT JOIN adm_personal personal ON usuarioProfesional.AGENTE_ID = personal.ADM_PROF_SALUD_GRAL_ID "
                + "	LEFT JOIN nom_cat_estado_prescripcion estadoPrescripcion ON reg.ESTADO_PRESCRIPCION_ID = estadoPrescripcion.ESTADO_PRESCRIPCION_ID "
                + "	LEFT JOIN cat_mot_interrupcion_presc motivoInterrupcion ON reg.MOTIVO_INTERRUPCION_ID = motivoInterrupcion.MOT_INTERRUPCION_PRESC_ID "
                + "	LEFT JOIN core_pauta pauta ON reg.PAUTA_ID = pauta.PAUTA_ID "
                + "	LEFT JOIN nom_cat_tipo_pauta tipoPauta ON pauta.TIPO_PAUTA_ID = tipoPauta.TIPO_PAUTA_ID "
                + "	LEFT JOIN core_pauta_dias diasPauta ON pauta.PAUTA_ID = diasPauta.PAUTA_ID "
                + "	LEFT JOIN cex_medicamentos_materiales tmpSolucion ON reg.SOLUCION_ID = tmpSolucion.MEDICAMENTOS_MATERIALES_ID "
                + "	LEFT JOIN adm_producto_prestacion solucion ON tmpSolucion.PRODUCTO_PRESTACION_ID = solucion.PRODUCTO_PRESTACION_ID "
                + "	LEFT JOIN cex_medicamentos_materiales med ON reg.MEDICAMENTO_ID = med.MEDICAMENTOS_MATERIALES_ID "
                + "	LEFT JOIN adm_producto_prestacion prPrs ON med.PRODUCTO_PRESTACION_ID = prPrs.PRODUCTO_PRESTACION_ID "
                + "WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE(#{fechaInicio}) AND DATE(#{fechaFin}) "
                + "	AND reg.EVENTO_ID = #{eventoId} "
                + "	AND reg.EVENTO_ID IN ( SELECT ev.EVENTO_ID FROM pac_evento ev WHERE EPISODIO_ID = #{episodioId} )");

            // Cuidados take their name from core_cuidados_clinicos by CUIDADO_CLINICO_ID. Like
            // Dietas, they fill none of the quantity, receta, vital sign or FiO2 columns.
            consultas.add("SELECT "
                + "	CONCAT('PCD-', reg.PRESCRIPCION_CUIDADOS_ID )                                                               AS PRESCRIPCION_ID, "
                + "	6                                                                                                           AS TIPO_PRESCRIPCION_ID, "
                + "	'Cuidados'                                                                                                  AS TIPO_PRESCRIPCION, "
                + "	NULL                                                                                                        AS CANTIDAD, "
                + "	reg.FECHA_REGISTRO                                                                                          AS FECHA_PRESCRIPCION, "
                + "	reg.FECHA_INICIO                                                                                            AS FECHA_INICIO, "
                + "	reg.FECHA_FIN                                                                                               AS FECHA_FIN, "
                + "	reg.PAUTA_MANUAL                                                                                            AS PAUTA_MANUAL, "
                + "	estadoPrescripcion.NOMBRE                                                                                   AS ESTATUS, "
                + "	estadoPrescripcion.ESTADO_PRESCRIPCION_ID                                                                   AS ESTATUS_ID, "
                + "	motivoInterrupcion.NOMBRE                                                                                   AS MOTIVO_INTERRUPCION, "
                + "	motivoInterrupcion.MOT_INTERRUPCION_PRESC_ID                                                                AS MOTIVO_INTERRUPCION_ID, "
                + "	pauta.PAUTA_ID                                                                                              AS PAUTA_ID, "
                + "	CONCAT(personal.PATERNO, IF(ISNULL(personal.MATERNO)=0, ' ', ''), IFNULL(personal.MATERNO, ''), ', ', personal.NOMBRE) AS USUARIO_REGISTRO, "
                + "	pauta.DESCRIPCION                                                                                           AS PAUTA, "
                + "	pauta.TIPO_PAUTA_ID                                                                                         AS TIPO_PAUTA_ID, "
                + "	tipoPauta.NOMBRE                                                                                            AS TIPO_PAUTA, "
                + "	diasPauta.LUNES                                                                                             AS LUNES, "
                + "	diasPauta.MARTES                                                                                            AS MARTES, "
                + "	diasPauta.MIERCOLES                                                                                         AS MIERCOLES, "
                + "	diasPauta.JUEVES                                                                                            AS JUEVES, "
                + "	diasPauta.VIERNES                                                                                           AS VIERNES, "
                + "	diasPauta.SABADO                                                                                            AS SABADO, "
                + "	diasPauta.DOMINGO                                                                                           AS DOMINGO, "
                + "	cuidado.NOMBRE                                                                                              AS NOMBRE_PRESCRIPCION, "
                + "	NULL                                                                                              			AS SIGNO_VITAL_ID, "
                + "	NULL                                                                                              			AS PORCENTAJE_FIO2, "
                + "	NULL                                                                                              			AS RECETA_ID, "
                + "	NULL                                                                                            			AS NO_RECETA, "
                + "    reg.FECHA_INTERRUPCION                                                                                      AS FECHA_INTERRUPCION"
                + " FROM core_prescripciones_cuidados reg "
                + "	LEFT JOIN adm_usuario usuario ON reg.USUARIO_REGISTRO = usuario.USERNAME "
                + "	LEFT JOIN adm_usuario_profesional usuarioProfesional ON usuario.USER_ID = usuarioProfesional.USER_ID "
                + "	LEFT JOIN adm_personal personal ON usuarioProfesional.AGENTE_ID = personal.ADM_PROF_SALUD_GRAL_ID "
                + "	LEFT JOIN nom_cat_estado_prescripcion estadoPrescripcion ON reg.ESTADO_PRESCRIPCION_ID = estadoPrescripcion.ESTADO_PRESCRIPCION_ID "
                + "	LEFT JOIN cat_mot_interrupcion_presc motivoInterrupcion ON reg.MOTIVO_INTERRUPCION_ID = motivoInterrupcion.MOT_INTERRUPCION_PRESC_ID "
                + "	LEFT JOIN core_cuidados_clinicos cuidado ON reg.CUIDADO_CLINICO_ID = cuidado.CUIDADO_CLINICO_ID "
                + "	LEFT JOIN core_pauta pauta ON reg.PAUTA_ID = pauta.PAUTA_ID "
                + "	LEFT JOIN nom_cat_tipo_pauta tipoPauta ON pauta.TIPO_PAUTA_ID = tipoPauta.TIPO_PAUTA_ID "
                + "	LEFT JOIN core_pauta_dias diasPauta ON pauta.PAUTA_ID = diasPauta.PAUTA_ID "
                + "WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE(#{fechaInicio}) AND DATE(#{fechaFin}) "
                + "	AND reg.EVENTO_ID = #{eventoId} "
                + "	AND reg.EVENTO_ID IN ( SELECT ev.EVENTO_ID FROM pac_evento ev WHERE EPISODIO_ID = #{episodioId} )");

        }else for (int i = 1; i < tipos.size(); i++) {
            // The loop visits each index once in ascending order, so fragments are appended in
            // type order and no type is added twice. Flags after index 0 are read only when index
            // 0 is false. When it is true, all six fragments are added and the remaining flags are
            // ignored.
            switch (i) {
                case 1:
                    // Medicamentos
                    if(tipos.get(i) == true){
                        // Same text as the Medicamentos fragment in the all-types branch. The two
                        // copies must change together, or results will differ depending on whether
                        // the first flag is set.
                        consultas.add("SELECT "
                            + "	CONCAT('PMD-', reg.PRESCRIPCION_MEDICAMENTO_ID)                                                             AS PRESCRIPCION_ID, "
                            + "	1                                                                                                           AS TIPO_PRESCRIPCION_ID, "
                            + "	'Medicamentos'                                                                                              AS TIPO_PRESCRIPCION, "
                            + "	CAST(reg.CANTIDAD AS CHAR)                                                                                  AS CANTIDAD, "
                            + "	reg.FECHA_REGISTRO                                                                                          AS FECHA_PRESCRIPCION, "
                            + "	reg.FECHA_INICIO                                                                                            AS FECHA_INICIO, "
                            + "	reg.FECHA_FIN                                                                                               AS FECHA_FIN, "
                            + "	reg.PAUTA_MANUAL                                                                                            AS PAUTA_MANUAL, "
                            + "	estadoPrescripcion.NOMBRE                                                                                   AS ESTATUS, "
                            + "	estadoPrescripcion.ESTADO_PRESCRIPCION_ID                                                                   AS ESTATUS_ID, "
                            + "	motivoInterrupcion.NOMBRE                                                                                   AS MOTIVO_INTERRUPCION, "
                            + "	motivoInterrupcion.MOT_INTERRUPCION_PRESC_ID                                                                AS MOTIVO_INTERRUPCION_ID, "
                            + "	pauta.PAUTA_ID                                                                                              AS PAUTA_ID, "
                            + "	CONCAT(personal.PATERNO, IF(ISNULL(personal.MATERNO)=0, ' ', ''), IFNULL(personal.MATERNO, ''), ', ', personal.NOMBRE) AS USUARIO_REGISTRO, "
                            + "	pauta.DESCRIPCION                                                                                           AS PAUTA, "
                            + "	pauta.TIPO_PAUTA_ID                                                                                         AS TIPO_PAUTA_ID, "
                            + "	tipoPauta.NOMBRE                                                                                            AS TIPO_PAUTA, "
                            + "	diasPauta.LUNES                                                                                             AS LUNES, "
                            + "	diasPauta.MARTES                                                                                            AS MARTES, "
                            + "	diasPauta.MIERCOLES                                                                                         AS MIERCOLES, "
                            + "	diasPauta.JUEVES                                                                                            AS JUEVES, "
                            + "	diasPauta.VIERNES                                                                                           AS VIERNES, "
                            + "	diasPauta.SABADO                                                                                            AS SABADO, "
                            + "	diasPauta.DOMINGO                                                                                           AS DOMINGO, "
                            + "	prPrs.DESCRIPCION                                                                                           AS NOMBRE_PRESCRIPCION, "
                            + "	NULL                                                                                              			AS SIGNO_VITAL_ID, "
                            + "	NULL		                                                                                                AS PORCENTAJE_FIO2, "
                            + "	reg.RECETA_ID                                                                                               AS RECETA_ID, "
                            + "	prRec.NO_RECETA                                                                                             AS NO_RECETA, "
                            + "    reg.FECHA_INTERRUPCION                                                                                      AS FECHA_INTERRUPCION"
                            + " FROM core_prescripciones_medicamento reg "
                            + "	LEFT JOIN adm_usuario usuario ON reg.USUARIO_REGISTRO = usuario.USERNAME "
                            + "	LEFT JOIN adm_usuario_profesional usuarioProfesional ON usuario.USER_ID = usuarioProfesional.USER_ID "
                            + "	LEFT JOIN adm_personal personal ON usuarioProfesional.AGENTE_ID = personal.ADM_PROF_SALUD_GRAL_ID "
                            + "	LEFT JOIN nom_cat_estado_prescripcion estadoPrescripcion ON reg.ESTADO_PRESCRIPCION_ID = estadoPrescripcion.ESTADO_PRESCRIPCION_ID "
                            + "	LEFT JOIN cat_mot_interrupcion_presc motivoInterrupcion ON reg.MOTIVO_INTERRUPCION_PRESC_ID = motivoInterrupcion.MOT_INTERRUPCION_PRESC_ID "
                            + "	LEFT JOIN core_pauta pauta ON reg.PAUTA_ID = pauta.PAUTA_ID "
                            + "	LEFT JOIN nom_cat_tipo_pauta tipoPauta ON pauta.TIPO_PAUTA_ID = tipoPauta.TIPO_PAUTA_ID "
                            + "	LEFT JOIN core_pauta_dias diasPauta ON pauta.PAUTA_ID = diasPauta.PAUTA_ID "
                            + "	LEFT JOIN cex_medicamentos_materiales med ON reg.MEDICAMENTOS_MATERIALES_ID = med.MEDICAMENTOS_MATERIALES_ID "
                            + "	LEFT JOIN adm_producto_prestacion prPrs ON med.PRODUCTO_PRESTACION_ID = prPrs.PRODUCTO_PRESTACION_ID "
                            + "	LEFT JOIN core_prescripciones_recetas prRec ON reg.RECETA_ID = prRec.RECETA_ID "
                            + "WHERE    DATE(reg.FECHA_REGISTRO) BETWEEN DATE(#{fechaInicio}) AND DATE(#{fechaFin}) "
                            + "	AND reg.EVENTO_ID = #{eventoId} "
                            + "	AND reg.EVENTO_ID IN ( SELECT ev.EVENTO_ID FROM pac_evento ev WHERE EPISODIO_ID = #{episodioId} ) ");
                    }
                    // Each break keeps a true flag from falling through into the next case.
                    // Falling through would re-test the same index and add the next type's
                    // fragment as well.
                    break;
                case 2:
                    // Dietas
                    if(tipos.get(i) == true){
                        // Same text as the Dietas fragment in the all-types branch, and it must be
                        // kept identical to it.
                        consultas.add("SELECT "
                            + "	CONCAT('PDT-', reg.PRESCRIPCION_DIETA_ID)                                                                        AS PRESCRIPCION_ID, "
                            + "	2                                                                                                           AS TIPO_PRESCRIPCION_ID, "
                            + "	'Dietas'                                                                                                    AS TIPO_PRESCRIPCION, "
                            + "	NULL                                                                                                        AS CANTIDAD, "
                            + "	reg.FECHA_REGISTRO                                                                                          AS FECHA_PRESCRIPCION, "
                            + "	reg.FECHA_INICIO                                                                                            AS FECHA_INICIO, "
                            + "	reg.FECHA_FIN                                                                                               AS FECHA_FIN, "
                            + "	reg.PAUTA_MANUAL                                                                                            AS PAUTA_MANUAL, "
                            + "	estadoPrescripcion.NOMBRE                                                                                   AS ESTATUS, "
                            + "	estadoPrescripcion.ESTADO_PRESCRIPCION_ID                                                                   AS ESTATUS_ID, "
                            + "	motivoInterrupcion.NOMBRE                                                                                   AS MOTIVO_INTERRUPCION, "
                            + "	motivoInterrupcion.MOT_INTERRUPCION_PRESC_ID                                                                AS MOTIVO_INTERRUPCION_ID, "
                            + "	pauta.PAUTA_ID                                                                                              AS PAUTA_ID, "
                            + "	CONCAT(personal.PATERNO, IF(ISNULL(personal.MATERNO)=0, ' ', ''), IFNULL(personal.MATERNO, ''), ', ', personal.NOMBRE) AS USUARIO_REGISTRO, "
                            + "	pauta.DESCRIPCION                                                                                           AS PAUTA, "
                            + "	pauta.TIPO_PAUTA_ID                                                                                         AS TIPO_PAUTA_ID, "
                            + "	tipoPauta.NOMBRE                                                                                            AS TIPO_PAUTA, "
                            + "	diasPauta.LUNES                                                                                             AS LUNES, "
                            + "	diasPauta.MARTES                                                                                            AS MARTES, "
                            + "	diasPauta.MIERCOLES                                                                                         AS MIERCOLES, "
                            + "	diasPauta.JUEVES                                                                                            AS JUEVES, "
                            + "	diasPauta.VIERNES                                                                                           AS VIERNES, "
                            + "	diasPauta.SABADO                                                                                            AS SABADO, "
                            + "	diasPauta.DOMINGO                                                                                           AS DOMINGO, "
                            + "	dieta.NOMBRE                                                                                                AS NOMBRE_PRESCRIPCION, "
                            + "	NULL                                                                                              			AS SIGNO_VITAL_ID, "
                            + "	NULL                                                                                              			AS PORCENTAJE_FIO2, "
                            + "	NULL                                                                                              			AS RECETA_ID, "
                            + "	NULL                                                                                            			AS NO_RECETA, "
                            + "    reg.FECHA_INTERRUPCION                                                                                      AS FECHA_INTERRUPCION"
                            + " FROM core_prescripciones_dietas reg "
                            + "	LEFT JOIN adm_usuario usuario ON reg.USUARIO_REGISTRO = usuario.USERNAME "
                            + "	LEFT JOIN adm_usuario_profesional usuarioProfesional ON usuario.USER_ID = usuarioProfesional.USER_ID "
                            + "	LEFT JOIN adm_personal personal ON usuarioProfesional.AGENTE_ID = personal.ADM_PROF_SALUD_GRAL_ID "
                            + "	LEFT JOIN nom_cat_estado_prescripcion estadoPrescripcion ON reg.ESTADO_PRESCRIPCION_ID = estadoPrescripcion.ESTADO_PRESCRIPCION_ID "
                            + "	LEFT JOIN cat_mot_interrupcion_presc motivoInterrupcion ON reg.MOTIVO_INTERRUPCION_ID = motivoInterrupcion.MOT_INTERRUPCION_PRESC_ID "
                            + "	LEFT JOIN core_pauta pauta ON reg.PAUTA_ID = pauta.PAUTA_ID "
                            + "	LEFT JOIN adm_producto_prestacion dieta ON reg.DIETA_ID = dieta.PRODUCTO_PRESTACION_ID "
                            + "	LEFT JOIN nom_cat_tipo_pauta tipoPauta ON pauta.TIPO_PAUTA_ID = tipoPauta.TIPO_PAUTA_ID "
                            + "	LEFT JOIN core_pauta_dias diasPauta ON pauta.PAUTA_ID = diasPauta.PAUTA_ID "
                            + "WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE(#{fechaInicio}) AND DATE(#{fechaFin}) "
                            + "	AND reg.EVENTO_ID = #{eventoId} "
                            + "	AND reg.EVENTO_ID IN ( SELECT ev.EVENTO_ID FROM pac_evento ev WHERE EPISODIO_ID = #{episodioId} )");
                    }
                    break;
                case 3:
                    // Signos vitales
                    if(tipos.get(i) == true){
                        // Same text as the Signos vitales fragment in the all-types branch, and it
                        // must be kept identical to it.
                        consultas.add("SELECT "
                            + "	CONCAT('PSV-', reg.PRESCRIPCION_SV_ID)                                                                     AS PRESCRIPCION_ID, "
                            + "	3                                                                                                           AS TIPO_PRESCRIPCION_ID, "
                            + "	'Signos vitales'                                                                                            AS TIPO_PRESCRIPCION, "
                            + "	NULL                                                                                                        AS CANTIDAD, "
                            + "	reg.FECHA_REGISTRO                                                                                          AS FECHA_PRESCRIPCION, "
                            + "	reg.FECHA_INICIO                                                                                            AS FECHA_INICIO, "
                            + "	reg.FECHA_FIN                                                                                               AS FECHA_FIN, "
                            + "	reg.PAUTA_MANUAL                                                                                            AS PAUTA_MANUAL, "
                            + "	estadoPrescripcion.NOMBRE                                                                                   AS ESTATUS, "
                            + "	estadoPrescripcion.ESTADO_PRESCRIPCION_ID                                                                   AS ESTATUS_ID, "
                            + "	motivoInterrupcion.NOMBRE                                                                                   AS MOTIVO_INTERRUPCION, "
                            + "	motivoInterrupcion.MOT_INTERRUPCION_PRESC_ID                                                                AS MOTIVO_INTERRUPCION_ID, "
                            + "	pauta.PAUTA_ID                                                                                              AS PAUTA_ID, "
                            + "	CONCAT(personal.PATERNO, IF(ISNULL(personal.MATERNO)=0, ' ', ''), IFNULL(personal.MATERNO, ''), ', ', personal.NOMBRE) AS USUARIO_REGISTRO, "
                            + "	pauta.DESCRIPCION                                                                                           AS PAUTA, "
                            + "	pauta.TIPO_PAUTA_ID                                                                                         AS TIPO_PAUTA_ID, "
                            + "	tipoPauta.NOMBRE                                                                                            AS TIPO_PAUTA, "
                            + "	diasPauta.LUNES                                                                                             AS LUNES, "
                            + "	diasPauta.MARTES                                                                                            AS MARTES, "
                            + "	diasPauta.MIERCOLES                                                                                         AS MIERCOLES, "
                            + "	diasPauta.JUEVES                                                                                            AS JUEVES, "
                            + "	diasPauta.VIERNES                                                                                           AS VIERNES, "
                            + "	diasPauta.SABADO                                                                                            AS SABADO, "
                            + "	diasPauta.DOMINGO                                                                                           AS DOMINGO, "
                            + "	vital.DESCRIPCION                                                                                           AS NOMBRE_PRESCRIPCION, "
                            + "	signoVital.SV_ID                                                                                            AS SIGNO_VITAL_ID, "
                            + "	NULL                                                                                              			AS PORCENTAJE_FIO2, "
                            + "	NULL                                                                                              			AS RECETA_ID, "
                            + "	NULL                                                                                            			AS NO_RECETA, "
                            + "    reg.FECHA_INTERRUPCION                                                                                      AS FECHA_INTERRUPCION"
                            + " FROM core_prescripciones_sv reg "
                            + "	LEFT JOIN adm_usuario usuario ON reg.USUARIO_REGISTRO = usuario.USERNAME "
                            + "	LEFT JOIN adm_usuario_profesional usuarioProfesional ON usuario.USER_ID = usuarioProfesional.USER_ID "
                            + "	LEFT JOIN adm_personal personal ON usuarioProfesional.AGENTE_ID = personal.ADM_PROF_SALUD_GRAL_ID "
                            + "	LEFT JOIN nom_cat_estado_prescripcion estadoPrescripcion ON reg.ESTADO_PRESCRIPCION_ID = estadoPrescripcion.ESTADO_PRESCRIPCION_ID "
                            + "	LEFT JOIN cat_mot_interrupcion_presc motivoInterrupcion ON reg.MOTIVO_INTERRUPCION_ID = motivoInterrupcion.MOT_INTERRUPCION_PRESC_ID "
                            + "	LEFT JOIN adm_signos_vitales signoVital ON reg.SV_ID = signoVital.SV_ID  "
                            + "	LEFT JOIN nom_cat_signo_vital vital ON signoVital.NOM_SIGNO_VITAL_ID = vital.SIGNO_VITAL_ID	"
                            + "	LEFT JOIN core_pauta pauta ON reg.PAUTA_ID = pauta.PAUTA_ID "
                            + "	LEFT JOIN nom_cat_tipo_pauta tipoPauta ON pauta.TIPO_PAUTA_ID = tipoPauta.TIPO_PAUTA_ID "
                            + "	LEFT JOIN core_pauta_dias diasPauta ON pauta.PAUTA_ID = diasPauta.PAUTA_ID "
                            + "WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE(#{fechaInicio}) AND DATE(#{fechaFin}) "
                            + "	AND reg.EVENTO_ID = #{eventoId} "
                            + "	AND reg.EVENTO_ID IN ( SELECT ev.EVENTO_ID FROM pac_evento ev WHERE EPISODIO_ID = #{episodioId} )");
                    }
                    break;
                case 4:
                    // Oxígenos
                    if(tipos.get(i) == true){
                        // Same text as the Oxígenos fragment in the all-types branch, including
                        // the day, hour and minute formatting of CANTIDAD; both copies must stay
                        // identical.
                        consultas.add("SELECT "
                            + "	CONCAT('POX-', reg.PRESCRIPCION_OXIGENO_ID)                                                                 AS PRESCRIPCION_ID, "
                            + "	4                                                                                                           AS TIPO_PRESCRIPCION_ID, "
                            + "	'Oxígenos'                                                                                                  AS TIPO_PRESCRIPCION, "
                            + "  CONCAT(  "
                            + "		IF(TRUNCATE(((reg.MINUTOS_DURACION_TOMA * 60) / 60 / 60 / 24), 0) > 0, CONCAT(TRUNCATE(((reg.MINUTOS_DURACION_TOMA * 60) / 60 / 60 / 24), 0),  ' d'), ''),  "
                            + "		IF(TRUNCATE(MOD(((reg.MINUTOS_DURACION_TOMA * 60) / 60 / 60), 24), 0) > 0, CONCAT(TRUNCATE(MOD(((reg.MINUTOS_DURACION_TOMA * 60) / 60 / 60),24), 0), ' hr, '), ''),   "
                            + "		TRUNCATE((MOD((reg.MINUTOS_DURACION_TOMA * 60), 3600) / 60), 0) , ' min'   )																"
                            + "																																			AS CANTIDAD, "
                            + "	reg.FECHA_REGISTRO                                                                                          AS FECHA_PRESCRIPCION, "
                            + "	reg.FECHA_INICIO                                                                                            AS FECHA_INICIO, "
                            + "	reg.FECHA_FIN                                                                                               AS FECHA_FIN, "
                            + "	reg.PAUTA_MANUAL                                                                                            AS PAUTA_MANUAL, "
                            + "	estadoPrescripcion.NOMBRE                                                                                   AS ESTATUS, "
                            + "	estadoPrescripcion.ESTADO_PRESCRIPCION_ID                                                                   AS ESTATUS_ID, "
                            + "	motivoInterrupcion.NOMBRE                                                                                   AS MOTIVO_INTERRUPCION, "
                            + "	motivoInterrupcion.MOT_INTERRUPCION_PRESC_ID                                                                AS MOTIVO_INTERRUPCION_ID, "
                            + "	NULL 			                                                                                            AS PAUTA_ID, "
                            + "	CONCAT(personal.PATERNO, IF(ISNULL(personal.MATERNO)=0, ' ', ''), IFNULL(personal.MATERNO, ''), ', ', personal.NOMBRE)"
                            + "                                                                                                                AS USUARIO_REGISTRO, "
                            + "	NULL 				                                                                                        AS PAUTA, "
                            + "	NULL 				                                                                                        AS TIPO_PAUTA_ID, "
                            + "	NULL 																																		AS TIPO_PAUTA, "
                            + "	NULL 																																		AS LUNES, "
                            + "	NULL 																																		AS MARTES, "
                            + "	NULL 																																		AS MIERCOLES, "
                            + "	NULL 																																		AS JUEVES, "
                            + "	NULL 																																		AS VIERNES, "
                            + "	NULL 																																		AS SABADO, "
                            + "	NULL 																																		AS DOMINGO, "
                            + "	prPrs.DESCRIPCION                                                                                           AS NOMBRE_PRESCRIPCION, "
                            + "	NULL                                                                                              			AS SIGNO_VITAL_ID, "
                            + "	reg.PORCENTAJE                                                                                              AS PORCENTAJE_FIO2, "
                            + "	NULL                                                                                              			AS RECETA_ID, "
                            + "	NULL                                                                                            			AS NO_RECETA, "
                            + "    reg.FECHA_INTERRUPCION                                                                                      AS FECHA_INTERRUPCION"
                            + " FROM core_prescripciones_oxigeno reg "
                            + "	LEFT JOIN adm_usuario usuario ON reg.USUARIO_REGISTRO = usuario.USERNAME "
                            + "	LEFT JOIN adm_usuario_profesional usuarioProfesional ON usuario.USER_ID = usuarioProfesional.USER_ID "
                            + "	LEFT JOIN adm_personal personal ON usuarioProfesional.AGENTE_ID = personal.ADM_PROF_SALUD_GRAL_ID "
                            + "	LEFT JOIN nom_cat_estado_prescripcion estadoPrescripcion ON reg.ESTADO_PRESCRIPCION_ID = estadoPrescripcion.ESTADO_PRESCRIPCION_ID "
                            + "	LEFT JOIN cat_mot_interrupcion_presc motivoInterrupcion ON reg.MOTIVO_INTERRUPCION_ID = motivoInterrupcion.MOT_INTERRUPCION_PRESC_ID "
                            + "	LEFT JOIN cex_medicamentos_materiales med ON reg.MEDICAMENTO_ID = med.MEDICAMENTOS_MATERIALES_ID "
                            + "	LEFT JOIN adm_producto_prestacion prPrs ON med.PRODUCTO_PRESTACION_ID = prPrs.PRODUCTO_PRESTACION_ID "
                            + "WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE(#{fechaInicio}) AND DATE(#{fechaFin}) "
                            + "	AND reg.EVENTO_ID = #{eventoId} "
                            + "	AND reg.EVENTO_ID IN ( SELECT ev.EVENTO_ID FROM pac_evento ev WHERE EPISODIO_ID = #{episodioId} )");
                    }
                    break;
                case 5:
                    // Soluciones
                    if(tipos.get(i) == true){
                        // Same text as the Soluciones fragment in the all-types branch, and it
                        // must be kept identical to it.
                        consultas.add("SELECT "
                            + "	CONCAT('PSL-', reg.PRESCRIPCION_SOLUCION_ID)                                                                AS PRESCRIPCION_ID, "
                            + "	5                                                                                                           AS TIPO_PRESCRIPCION_ID, "
                            + "	'Soluciones'                                                                                                AS TIPO_PRESCRIPCION, "
                            + "	CAST(reg.CANTIDAD AS CHAR)                                                                                  AS CANTIDAD, "
                            + "	reg.FECHA_REGISTRO                                                                                          AS FECHA_PRESCRIPCION, "
                            + "	reg.FECHA_INICIO                                                                                            AS FECHA_INICIO, "
                            + "	reg.FECHA_FIN                                                                                               AS FECHA_FIN, "
                            + "	reg.PAUTA_MANUAL                                                                                            AS PAUTA_MANUAL, "
                            + "	estadoPrescripcion.NOMBRE                                                                                   AS ESTATUS, "
                            + "	estadoPrescripcion.ESTADO_PRESCRIPCION_ID                                                                   AS ESTATUS_ID, "
                            + "	motivoInterrupcion.NOMBRE                                                                                   AS MOTIVO_INTERRUPCION, "
                            + "	motivoInterrupcion.MOT_INTERRUPCION_PRESC_ID                                                                AS MOTIVO_INTERRUPCION_ID, "
                            + "	pauta.PAUTA_ID                                                                                              AS PAUTA_ID, "
                            + "	CONCAT(personal.PATERNO, IF(ISNULL(personal.MATERNO)=0, ' ', ''), IFNULL(personal.MATERNO, ''), ', ', personal.NOMBRE) AS USUARIO_REGISTRO, "
                            + "	pauta.DESCRIPCION                                                                                           AS PAUTA, "
                            + "	pauta.TIPO_PAUTA_ID                                                                                         AS TIPO_PAUTA_ID, "
                            + "	tipoPauta.NOMBRE                                                                                            AS TIPO_PAUTA, "
                            + "	diasPauta.LUNES                                                                                             AS LUNES, "
                            + "	diasPauta.MARTES                                                                                            AS MARTES, "
                            + "	diasPauta.MIERCOLES                                                                                         AS MIERCOLES, "
                            + "	diasPauta.JUEVES                                                                                            AS JUEVES, "
                            + "	diasPauta.VIERNES                                                                                           AS VIERNES, "
                            + "	diasPauta.SABADO                                                                                            AS SABADO, "
                            + "	diasPauta.DOMINGO                                                                                           AS DOMINGO, "
                            + "	solucion.NOMBRE                                                                                             AS NOMBRE_PRESCRIPCION, "
                            + "	NULL                                                                                              			AS SIGNO_VITAL_ID, "
                            + "	NULL                                                                                              			AS PORCENTAJE_FIO2, "
                            + "	NULL                                                                                              			AS RECETA_ID, "
                            + "	NULL                                                                                            			AS NO_RECETA, "
                            + "    reg.FECHA_INTERRUPCION                                                                                      AS FECHA_INTERRUPCION"
                            + " FROM core_prescripciones_soluciones reg "
                            + "	LEFT JOIN adm_usuario usuario ON reg.USUARIO_REGISTRO = usuario.USERNAME "
                            + "	LEFT JOIN adm_usuario_profesional usuarioProfesional ON usuario.USER_ID = usuarioProfesional.USER_ID "
                            + "	LEFT JOIN adm_personal personal ON usuarioProfesional.AGENTE_ID = personal.ADM_PROF_SALUD_GRAL_ID "
                            + "	LEFT JOIN nom_cat_estado_prescripcion estadoPrescripcion ON reg.ESTADO_PRESCRIPCION_ID = estadoPrescripcion.ESTADO_PRESCRIPCION_ID "
                            + "	LEFT JOIN cat_mot_interrupcion_presc motivoInterrupcion ON reg.MOTIVO_INTERRUPCION_ID = motivoInterrupcion.MOT_INTERRUPCION_PRESC_ID "
                            + "	LEFT JOIN core_pauta pauta ON reg.PAUTA_ID = pauta.PAUTA_ID "
                            + "	LEFT JOIN nom_cat_tipo_pauta tipoPauta ON pauta.TIPO_PAUTA_ID = tipoPauta.TIPO_PAUTA_ID "
                            + "	LEFT JOIN core_pauta_dias diasPauta ON pauta.PAUTA_ID = diasPauta.PAUTA_ID "
                            + "	LEFT JOIN cex_medicamentos_materiales tmpSolucion ON reg.SOLUCION_ID = tmpSolucion.MEDICAMENTOS_MATERIALES_ID "
                            + "	LEFT JOIN adm_producto_prestacion solucion ON tmpSolucion.PRODUCTO_PRESTACION_ID = solucion.PRODUCTO_PRESTACION_ID "
                            + "	LEFT JOIN cex_medicamentos_materiales med ON reg.MEDICAMENTO_ID = med.MEDICAMENTOS_MATERIALES_ID "
                            + "	LEFT JOIN adm_producto_prestacion prPrs ON med.PRODUCTO_PRESTACION_ID = prPrs.PRODUCTO_PRESTACION_ID "
                            + "WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE(#{fechaInicio}) AND DATE(#{fechaFin}) "
                            + "	AND reg.EVENTO_ID = #{eventoId} "
                            + "	AND reg.EVENTO_ID IN ( SELECT ev.EVENTO_ID FROM pac_evento ev WHERE EPISODIO_ID = #{episodioId} )");
                    }
                    break;
                case 6:
                    // Cuidados
                    if(tipos.get(i) == true){
                        // Same text as the Cuidados fragment in the all-types branch, and it must
                        // be kept identical to it.
                        consultas.add("SELECT "
                            + "	CONCAT('PCD-', reg.PRESCRIPCION_CUIDADOS_ID )                                                               AS PRESCRIPCION_ID, "
                            + "	6                                                                                                           AS TIPO_PRESCRIPCION_ID, "
                            + "	'Cuidados'                                                                                                  AS TIPO_PRESCRIPCION, "
                            + "	NULL                                                                                                        AS CANTIDAD, "
                            + "	reg.FECHA_REGISTRO                                                                                          AS FECHA_PRESCRIPCION, "
                            + "	reg.FECHA_INICIO                                                                                            AS FECHA_INICIO, "
                            + "	reg.FECHA_FIN                                                                                               AS FECHA_FIN, "
                            + "	reg.PAUTA_MANUAL                                                                                            AS PAUTA_MANUAL, "
                            + "	estadoPrescripcion.NOMBRE                                                                                   AS ESTATUS, "
                            + "	estadoPrescripcion.ESTADO_PRESCRIPCION_ID                                                                   AS ESTATUS_ID, "
                            + "	motivoInterrupcion.NOMBRE                                                                                   AS MOTIVO_INTERRUPCION, "
                            + "	motivoInterrupcion.MOT_INTERRUPCION_PRESC_ID                                                                AS MOTIVO_INTERRUPCION_ID, "
                            + "	pauta.PAUTA_ID                                                                                              AS PAUTA_ID, "
                            + "	CONCAT(personal.PATERNO, IF(ISNULL(personal.MATERNO)=0, ' ', ''), IFNULL(personal.MATERNO, ''), ', ', personal.NOMBRE) AS USUARIO_REGISTRO, "
                            + "	pauta.DESCRIPCION                                                                                           AS PAUTA, "
                            + "	pauta.TIPO_PAUTA_ID                                                                                         AS TIPO_PAUTA_ID, "
                            + "	tipoPauta.NOMBRE                                                                                            AS TIPO_PAUTA, "
                            + "	diasPauta.LUNES                                                                                             AS LUNES, "
                            + "	diasPauta.MARTES                                                                                            AS MARTES, "
                            + "	diasPauta.MIERCOLES                                                                                         AS MIERCOLES, "
                            + "	diasPauta.JUEVES                                                                                            AS JUEVES, "
                            + "	diasPauta.VIERNES                                                                                           AS VIERNES, "
                            + "	diasPauta.SABADO                                                                                            AS SABADO, "
                            + "	diasPauta.DOMINGO                                                                                           AS DOMINGO, "
                            + "	cuidado.NOMBRE                                                                                              AS NOMBRE_PRESCRIPCION, "
                            + "	NULL                                                                                              			AS SIGNO_VITAL_ID, "
                            + "	NULL                                                                                              			AS PORCENTAJE_FIO2, "
                            + "	NULL                                                                                              			AS RECETA_ID, "
                            + "	NULL                                                                                            			AS NO_RECETA, "
                            + "    reg.FECHA_INTERRUPCION                                                                                      AS FECHA_INTERRUPCION"
                            + " FROM core_prescripciones_cuidados reg "
                            + "	LEFT JOIN adm_usuario usuario ON reg.USUARIO_REGISTRO = usuario.USERNAME "
                            + "	LEFT JOIN adm_usuario_profesional usuarioProfesional ON usuario.USER_ID = usuarioProfesional.USER_ID "
                            + "	LEFT JOIN adm_personal personal ON usuarioProfesional.AGENTE_ID = personal.ADM_PROF_SALUD_GRAL_ID "
                            + "	LEFT JOIN nom_cat_estado_prescripcion estadoPrescripcion ON reg.ESTADO_PRESCRIPCION_ID = estadoPrescripcion.ESTADO_PRESCRIPCION_ID "
                            + "	LEFT JOIN cat_mot_interrupcion_presc motivoInterrupcion ON reg.MOTIVO_INTERRUPCION_ID = motivoInterrupcion.MOT_INTERRUPCION_PRESC_ID "
                            + "	LEFT JOIN core_cuidados_clinicos cuidado ON reg.CUIDADO_CLINICO_ID = cuidado.CUIDADO_CLINICO_ID "
                            + "	LEFT JOIN core_pauta pauta ON reg.PAUTA_ID = pauta.PAUTA_ID "
                            + "	LEFT JOIN nom_cat_tipo_pauta tipoPauta ON pauta.TIPO_PAUTA_ID = tipoPauta.TIPO_PAUTA_ID "
                            + "	LEFT JOIN core_pauta_dias diasPauta ON pauta.PAUTA_ID = diasPauta.PAUTA_ID "
                            + "WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE(#{fechaInicio}) AND DATE(#{fechaFin}) "
                            + "	AND reg.EVENTO_ID = #{eventoId} "
                            + "	AND reg.EVENTO_ID IN ( SELECT ev.EVENTO_ID FROM pac_evento ev WHERE EPISODIO_ID = #{episodioId} )");
                    }
                    break;
                default:
                    // Reached only for index 7 or above. It returns null from the whole call even
                    // when earlier flags already added fragments to consultas, so no query runs.
                    // When the first flag is false, tipos must hold at most seven entries.
                    return null;
            }
        }

        // With no flag set the method returns null instead of an empty list, and nothing is sent
        // to the database; callers must handle null. Without this check, consultas.get(0) below
        // would throw on the empty list.
        if (consultas.size() == 0) return null;

        // The union is wrapped in a derived table so that one ORDER BY sorts rows from every
        // fragment together. MySQL requires an alias on a derived table, hence x. Rows with equal
        // FECHA_PRESCRIPCION come back in no guaranteed order. The outer SELECT * takes its column
        // names from the first fragment in consultas, which is one more reason every fragment
        // keeps the same aliases in the same order.
        String QRY = "SELECT * FROM (" +
                (consultas.size() > 1 ? String.join(" UNION ALL ", consultas) : consultas.get(0)) +
                ") x ORDER BY FECHA_PRESCRIPCION ASC";

        // Both branches remove a filter clause by running a regular expression over the assembled
        // text. Any edit to the words or single spaces of the WHERE clauses changes what these
        // calls can match. replaceAll acts on every fragment of the union in one pass, so all six
        // fragments must keep those clauses worded alike.
        if(eventoId != null) {
            QRY = QRY.replaceAll("AND reg\\.EVENTO_ID IN \\( SELECT ev\\.EVENTO_ID FROM pac_evento ev WHERE EPISODIO_ID = " + episodioId + " \\)", "");

        }
        else {
            QRY = QRY.replaceAll("AND reg\\.EVENTO_ID = " + eventoId + " ", "");

        }


        // The finished text, with its #{...} placeholders still unresolved, travels to the mapper
        // in dto next to the two dates.
        dto.setSql(QRY);

        // The mapper's result is returned unchanged. The raw List takes its element type from
        // consultaGenerica, and its row order follows the ORDER BY built above.
        return centroReportesDAO.consultaGenerica(dto);
    }

}
