package com.talvemex.his.mdb.Core.dao.impl;

import com.talvemex.his.mdb.Core.dao.VisorLocalEceDAO;
import com.talvemex.his.mdb.dao.mybatis.Core.VisorLocalEceDAOMyBatis;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

/**
 * Other beans that inject this DAO by name depend on the bean name "visorLocalEceDAO".
 */
@Repository("visorLocalEceDAO")
public class VisorLocalEceDAOImpl implements VisorLocalEceDAO{

	@Autowired
	VisorLocalEceDAOMyBatis visorLocalEceDAOMyBatis;

	/*
	 * Builds one SELECT per prescription type enabled in the flags, joins them
	 * with UNION ALL and runs the result through the MyBatis DAO.
	 */
	@Override
	public List registrosMedicos_prescripciones(List<Boolean> tipos, int episodioId, Integer eventoId,
			Date fechaInicio, Date fechaFin) {
		// addQry is reused by every branch, and each enabled branch overwrites it before adding it
		// to consultas.
		String addQry = "";
		List<String> consultas = new ArrayList<String>();
		// SimpleDateFormat is not thread-safe, so a new local instance per call keeps concurrent
		// calls apart. The yyyy/MM/dd text is what the DATE('...') literals receive. A null
		// fechaInicio or fechaFin throws NullPointerException when formatted.
		SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd");
		
		// A true first flag skips every type, which leaves consultas empty and makes the method
		// return null. An empty tipos list throws IndexOutOfBoundsException here, and a null
		// element throws NullPointerException when unboxed.
		if(!tipos.get(0)) {
			for (int i = 1; i < tipos.size(); i++) {
				// Each case number i equals the TIPO_PRESCRIPCION_ID literal in its SELECT, so
				// flag positions and type ids must be changed together.
				switch (i) {
				//medicamentos
				case 1:
					if (tipos.get(i)) {
						// This column list is the shape every other branch copies. A type without
						// a value for a column fills that slot with NULL. The "PMD-" prefix, like
						// the prefix in each other branch, keeps PRESCRIPCION_ID distinct across
						// tables whose numeric ids can coincide. CANTIDAD is cast to CHAR so the
						// column stays text, like the oxygen duration string. USUARIO_REGISTRO
						// reads "PATERNO MATERNO, NOMBRE", or "PATERNO, NOMBRE" when MATERNO is
						// NULL. MySQL CONCAT gives NULL if PATERNO or NOMBRE is NULL or when no
						// personal row joined. DATE() drops the time, so the range includes whole
						// days at both ends: any record on the day of fechaFin counts. Only this
						// table names its interruption column MOTIVO_INTERRUPCION_PRESC_ID; the
						// others use MOTIVO_INTERRUPCION_ID.
						addQry = "SELECT "
								+ "	CONCAT('PMD-', reg.PRESCRIPCION_MEDICAMENTO_ID)						    			AS PRESCRIPCION_ID, "
								+ "	1                                                                                 	AS TIPO_PRESCRIPCION_ID, "
								+ "	'Medicamentos'                                                          			AS TIPO_PRESCRIPCION, "
								+ "	CAST(reg.CANTIDAD AS CHAR)                                                  		AS CANTIDAD, "
								+ "	reg.FECHA_REGISTRO                                                          		AS FECHA_PRESCRIPCION, "
								+ "	reg.FECHA_INICIO                                                    				AS FECHA_INICIO, "
								+ "	reg.FECHA_FIN                                                       				AS FECHA_FIN, "
								+ "	reg.PAUTA_MANUAL                                                    				AS PAUTA_MANUAL, "
								+ "	estadoPrescripcion.NOMBRE                                               			AS ESTATUS, "
								+ "	estadoPrescripcion.ESTADO_PRESCRIPCION_ID                                   		AS ESTATUS_ID, "
								+ "	motivoInterrupcion.NOMBRE                                               			AS MOTIVO_INTERRUPCION, "
								+ "	motivoInterrupcion.MOT_INTERRUPCION_PRESC_ID                                		AS MOTIVO_INTERRUPCION_ID, "
								+ "	pauta.PAUTA_ID                                                              		AS PAUTA_ID, "
								+ "	CONCAT(personal.PATERNO, IF(ISNULL(personal.MATERNO)=0, ' ', ''), IFNULL(personal.MATERNO, ''), ', ', personal.NOMBRE) AS USUARIO_REGISTRO, "
								+ "	pauta.DESCRIPCION                                                           		AS PAUTA, "
								+ "	pauta.TIPO_PAUTA_ID                                                         		AS TIPO_PAUTA_ID, "
								+ "	tipoPauta.NOMBRE                                                            		AS TIPO_PAUTA, "
								+ "	diasPauta.LUNES                                                             		AS LUNES, "
								+ "	diasPauta.MARTES                                                            		AS MARTES, "
								+ "	diasPauta.MIERCOLES                                                         		AS MIERCOLES, "
								+ "	diasPauta.JUEVES                                                            		AS JUEVES, "
								+ "	diasPauta.VIERNES                                                           		AS VIERNES, "
								+ "	diasPauta.SABADO                                                            		AS SABADO, "
								+ "	diasPauta.DOMINGO                                                           		AS DOMINGO, "
								+ "	prPrs.DESCRIPCION                                                           		AS NOMBRE_PRESCRIPCION, "
								+ "	NULL			                						    			AS SIGNO_VITAL_ID, "
								+ "	NULL								                		AS PORCENTAJE_FIO2, "
								+ "	reg.RECETA_ID                                                               		AS RECETA_ID, "
								+ "	prRec.NO_RECETA                                                             		AS NO_RECETA, "
								+ "	reg.FECHA_INTERRUPCION                                                      		AS FECHA_INTERRUPCION "
								+ "FROM core_prescripciones_medicamento reg "
								+ "	LEFT JOIN adm_usuario usuario ON reg.USUARIO_REGISTRO = usuario.USERNAME "
								+ "	LEFT JOIN adm_usuario_profesional usuarioProfesional ON usuario.USER_ID = usuarioProfesional.USER_ID "
								+ "	LEFT JOIN adm_personal personal ON usuarioProfesional.AGENTE_ID = personal.ADM_PROF_SALUD_GRAL_ID  "
								+ "	LEFT JOIN nom_cat_estado_prescripcion estadoPrescripcion ON reg.ESTADO_PRESCRIPCION_ID = estadoPrescripcion.ESTADO_PRESCRIPCION_ID  "
								+ "	LEFT JOIN cat_mot_interrupcion_presc motivoInterrupcion ON reg.MOTIVO_INTERRUPCION_PRESC_ID = motivoInterrupcion.MOT_INTERRUPCION_PRESC_ID"
								+ "	LEFT JOIN core_pauta pauta  ON reg.PAUTA_ID = pauta.PAUTA_ID "
								+ "	LEFT JOIN nom_cat_tipo_pauta tipoPauta  ON pauta.TIPO_PAUTA_ID = tipoPauta.TIPO_PAUTA_ID "
								+ "	LEFT JOIN core_pauta_dias diasPauta  ON pauta.PAUTA_ID = diasPauta.PAUTA_ID "
								+ "	LEFT JOIN cex_medicamentos_materiales med ON reg.MEDICAMENTOS_MATERIALES_ID = med.MEDICAMENTOS_MATERIALES_ID  "
								+ "	LEFT JOIN adm_producto_prestacion prPrs  ON med.PRODUCTO_PRESTACION_ID = prPrs.PRODUCTO_PRESTACION_ID "
								+ "	LEFT JOIN core_prescripciones_recetas prRec ON reg.RECETA_ID = prRec.RECETA_ID "
								+ "WHERE "
								+ "   DATE(reg.FECHA_REGISTRO)"
								+ " BETWEEN DATE('"+df.format(fechaInicio)+"') AND DATE('"+df.format(fechaFin)+" ') "
								+ "	AND reg.EVENTO_ID = "+ eventoId+"\n"
								+ "	AND reg.EVENTO_ID IN ( SELECT ev.EVENTO_ID FROM pac_evento ev WHERE EPISODIO_ID = "+ episodioId +" ) ";
						consultas.add(addQry);
					}
					break;
				//dietas
				case 2:
					if (tipos.get(i)) {
						// Dietas have no quantity and no receta. The diet name comes straight from
						// adm_producto_prestacion through DIETA_ID.
						addQry = "SELECT "
								+ "	CONCAT('PDT-', reg.PRESCRIPCION_DIETA_ID)															AS PRESCRIPCION_ID, "
								+ "	2                                                                                 													AS TIPO_PRESCRIPCION_ID, "
								+ "	'Dietas'                                                              						AS TIPO_PRESCRIPCION, "
								+ "	NULL                                                              						AS CANTIDAD, "
								+ "	reg.FECHA_REGISTRO                                                          						AS FECHA_PRESCRIPCION, "
								+ "	reg.FECHA_INICIO                                                    								AS FECHA_INICIO, "
								+ "	reg.FECHA_FIN                                                       								AS FECHA_FIN, "
								+ "	reg.PAUTA_MANUAL                                                    								AS PAUTA_MANUAL, "
								+ "	estadoPrescripcion.NOMBRE                                               							AS ESTATUS, "
								+ "	estadoPrescripcion.ESTADO_PRESCRIPCION_ID                                   						AS ESTATUS_ID, "
								+ "	motivoInterrupcion.NOMBRE                                               							AS MOTIVO_INTERRUPCION, "
								+ "	motivoInterrupcion.MOT_INTERRUPCION_PRESC_ID                                						AS MOTIVO_INTERRUPCION_ID, "
								+ "	pauta.PAUTA_ID                                                              						AS PAUTA_ID, "
								+ "	CONCAT(personal.PATERNO, IF(ISNULL(personal.MATERNO)=0, ' ', ''), IFNULL(personal.MATERNO, ''), ', ', personal.NOMBRE) 	AS USUARIO_REGISTRO, "
								+ "	pauta.DESCRIPCION                                                           						AS PAUTA, "
								+ "	pauta.TIPO_PAUTA_ID                                                         						AS TIPO_PAUTA_ID, "
								+ "	tipoPauta.NOMBRE                                                            						AS TIPO_PAUTA, "
								+ "	diasPauta.LUNES                                                             						AS LUNES, "
								+ "	diasPauta.MARTES                                                            						AS MARTES, "
								+ "	diasPauta.MIERCOLES                                                         						AS MIERCOLES, "
								+ "	diasPauta.JUEVES                                                            						AS JUEVES, "
								+ "	diasPauta.VIERNES                                                           						AS VIERNES, "
								+ "	diasPauta.SABADO                                                            						AS SABADO, "
								+ "	diasPauta.DOMINGO                                                           						AS DOMINGO, "
								+ "	dieta.NOMBRE                                                                						AS NOMBRE_PRESCRIPCION, "
								+ "	NULL			                						    									AS SIGNO_VITAL_ID, "
								+ "	NULL								                								AS PORCENTAJE_FIO2, "
								+ "	NULL	                                                              						AS RECETA_ID, "
								+ "	NULL                                                              							AS NO_RECETA, "
								+ "	reg.FECHA_INTERRUPCION                                                      						AS FECHA_INTERRUPCION "
								+ "FROM core_prescripciones_dietas reg "
								+ "	LEFT JOIN adm_usuario usuario ON reg.USUARIO_REGISTRO = usuario.USERNAME "
								+ "	LEFT JOIN adm_usuario_profesional usuarioProfesional ON usuario.USER_ID = usuarioProfesional.USER_ID "
								+ "	LEFT JOIN adm_personal personal ON usuarioProfesional.AGENTE_ID = personal.ADM_PROF_SALUD_GRAL_ID  "
								+ "	LEFT JOIN nom_cat_estado_prescripcion estadoPrescripcion ON reg.ESTADO_PRESCRIPCION_ID = estadoPrescripcion.ESTADO_PRESCRIPCION_ID  "
								+ "	LEFT JOIN cat_mot_interrupcion_presc motivoInterrupcion ON reg.MOTIVO_INTERRUPCION_ID = motivoInterrupcion.MOT_INTERRUPCION_PRESC_ID"
								+ "	LEFT JOIN core_pauta pauta  ON reg.PAUTA_ID = pauta.PAUTA_ID "
								+ "	LEFT JOIN adm_producto_prestacion dieta  ON reg.DIETA_ID = dieta.PRODUCTO_PRESTACION_ID"
								+ "	LEFT JOIN nom_cat_tipo_pauta tipoPauta  ON pauta.TIPO_PAUTA_ID = tipoPauta.TIPO_PAUTA_ID "
								+ "	LEFT JOIN core_pauta_dias diasPauta  ON pauta.PAUTA_ID = diasPauta.PAUTA_ID "
								+ "WHERE "
								+ "		   DATE(reg.FECHA_REGISTRO)"
								+ " BETWEEN DATE('"+df.format(fechaInicio)+"') AND DATE('"+df.format(fechaFin)+" ') "
								+ "	AND reg.EVENTO_ID = "+ eventoId+"\n"
								+ "	AND reg.EVENTO_ID IN ( SELECT ev.EVENTO_ID FROM pac_evento ev WHERE EPISODIO_ID = "+ episodioId +")";
						consultas.add(addQry);
					}
					break;
				//signos vitales
				case 3:
					if (tipos.get(i)) {
						// This is the only branch that fills SIGNO_VITAL_ID. Its name needs two
						// joins: from the prescription to adm_signos_vitales, then to the
						// nom_cat_signo_vital catalogue.
						addQry = "SELECT "
								+ "	CONCAT('PSV-', reg.PRESCRIPCION_SV_ID)																AS PRESCRIPCION_ID, "
								+ "	3                                                                                 													AS TIPO_PRESCRIPCION_ID, "
								+ "	'Signos vitales'                                                              						AS TIPO_PRESCRIPCION, "
								+ "	NULL                                                              						AS CANTIDAD, "
								+ "	reg.FECHA_REGISTRO                                                          						AS FECHA_PRESCRIPCION, "
								+ "	reg.FECHA_INICIO                                                    								AS FECHA_INICIO, "
								+ "	reg.FECHA_FIN                                                       								AS FECHA_FIN, "
								+ "	reg.PAUTA_MANUAL                                                    								AS PAUTA_MANUAL, "
								+ "	estadoPrescripcion.NOMBRE                                               							AS ESTATUS, "
								+ "	estadoPrescripcion.ESTADO_PRESCRIPCION_ID                                   						AS ESTATUS_ID, "
								+ "	motivoInterrupcion.NOMBRE                                               							AS MOTIVO_INTERRUPCION, "
								+ "	motivoInterrupcion.MOT_INTERRUPCION_PRESC_ID                                						AS MOTIVO_INTERRUPCION_ID, "
								+ "	pauta.PAUTA_ID                                                              						AS PAUTA_ID, "
								+ "	CONCAT(personal.PATERNO, IF(ISNULL(personal.MATERNO)=0, ' ', ''), IFNULL(personal.MATERNO, ''), ', ', personal.NOMBRE) 	AS USUARIO_REGISTRO, "
								+ "	pauta.DESCRIPCION                                                           						AS PAUTA, "
								+ "	pauta.TIPO_PAUTA_ID                                                         						AS TIPO_PAUTA_ID, "
								+ "	tipoPauta.NOMBRE                                                            						AS TIPO_PAUTA, "
								+ "	diasPauta.LUNES                                                             						AS LUNES, "
								+ "	diasPauta.MARTES                                                            						AS MARTES, "
								+ "	diasPauta.MIERCOLES                                                         						AS MIERCOLES, "
								+ "	diasPauta.JUEVES                                                            						AS JUEVES, "
								+ "	diasPauta.VIERNES                                                           						AS VIERNES, "
								+ "	diasPauta.SABADO                                                            						AS SABADO, "
								+ "	diasPauta.DOMINGO                                                           						AS DOMINGO, "
								+ "	vital.DESCRIPCION                                                          		AS NOMBRE_PRESCRIPCION, "
								+ "	signoVital.SV_ID                                                             				AS SIGNO_VITAL_ID, "
								+ "	NULL                                                                				AS PORCENTAJE_FIO2, "
								+ "	NULL                                                              						AS RECETA_ID, "
								+ "	NULL                                                              							AS NO_RECETA, "
								+ "	reg.FECHA_INTERRUPCION                                                      						AS FECHA_INTERRUPCION "
								+ "FROM core_prescripciones_sv reg "
								+ "	LEFT JOIN adm_usuario usuario ON reg.USUARIO_REGISTRO = usuario.USERNAME "
								+ "	LEFT JOIN adm_usuario_profesional usuarioProfesional ON usuario.USER_ID = usuarioProfesional.USER_ID "
								+ "	LEFT JOIN adm_personal personal ON usuarioProfesional.AGENTE_ID = personal.ADM_PROF_SALUD_GRAL_ID  "
								+ "	LEFT JOIN nom_cat_estado_prescripcion estadoPrescripcion ON reg.ESTADO_PRESCRIPCION_ID = estadoPrescripcion.ESTADO_PRESCRIPCION_ID  "
								+ "	LEFT JOIN cat_mot_interrupcion_presc motivoInterrupcion ON reg.MOTIVO_INTERRUPCION_ID = motivoInterrupcion.MOT_INTERRUPCION_PRESC_ID "
								+ "	LEFT JOIN adm_signos_vitales signoVital ON reg.SV_ID = signoVital.SV_ID "
								+ "	LEFT JOIN nom_cat_signo_vital vital ON signoVital.NOM_SIGNO_VITAL_ID = vital.SIGNO_VITAL_ID"
								+ "	LEFT JOIN core_pauta pauta  ON reg.PAUTA_ID = pauta.PAUTA_ID "
								+ "	LEFT JOIN nom_cat_tipo_pauta tipoPauta  ON pauta.TIPO_PAUTA_ID = tipoPauta.TIPO_PAUTA_ID "
								+ "	LEFT JOIN core_pauta_dias diasPauta  ON pauta.PAUTA_ID = diasPauta.PAUTA_ID "
								+ "WHERE "
								+ "		   DATE(reg.FECHA_REGISTRO)"
								+ " BETWEEN DATE('"+df.format(fechaInicio)+"') AND DATE('"+df.format(fechaFin)+" ') "
								+ "	AND reg.EVENTO_ID = "+ eventoId+"\n"
								+ "	AND reg.EVENTO_ID IN ( SELECT ev.EVENTO_ID FROM pac_evento ev WHERE EPISODIO_ID = "+ episodioId +")" ;
						consultas.add(addQry);
					}
					break;
				//oxigenos
				case 4:
					if (tipos.get(i)) {
						// For oxygen, CANTIDAD is a text duration built from
						// MINUTOS_DURACION_TOMA. Minutes times 60 gives seconds. Seconds / 86400,
						// truncated, gives whole days. Whole hours mod 24 give the hour part, and
						// seconds mod 3600 / 60 give the minutes. Day and hour parts are left out
						// when they are zero, but minutes always appear. Example: 1530 min is
						// 91800 s, which gives 1 day, then 25.5 h mod 24 truncated to 1 hr, then
						// 1800 s as 30 min, so the text is "1 d1 hr, 30 min". 45 gives "45 min"
						// and 60 gives "1 hr, 0 min". This SELECT has no schedule joins, so every
						// pauta and weekday column is NULL.
						addQry = "SELECT "
								+ "	CONCAT('POX-', reg.PRESCRIPCION_OXIGENO_ID)	AS PRESCRIPCION_ID, "
								+ "	4                                    									AS TIPO_PRESCRIPCION_ID, "
								+ "	'Oxígenos'                           									AS TIPO_PRESCRIPCION, "
								+ "  CONCAT(  "
								+ 		"IF(TRUNCATE(((reg.MINUTOS_DURACION_TOMA * 60) / 60 / 60 / 24), 0) > 0, CONCAT(TRUNCATE(((reg.MINUTOS_DURACION_TOMA * 60) / 60 / 60 / 24), 0),  ' d'), ''), "
								+ 		"IF(TRUNCATE(MOD(((reg.MINUTOS_DURACION_TOMA * 60) / 60 / 60), 24), 0) > 0, CONCAT(TRUNCATE(MOD(((reg.MINUTOS_DURACION_TOMA * 60) / 60 / 60),24), 0), ' hr, '), ''), "
								+ 		"TRUNCATE((MOD((reg.MINUTOS_DURACION_TOMA * 60), 3600) / 60), 0) , ' min' "
								+ "  )															"
								+ "	AS CANTIDAD, "
								+ "	reg.FECHA_REGISTRO                   									AS FECHA_PRESCRIPCION, "
								+ "	reg.FECHA_INICIO                    										AS FECHA_INICIO, "
								+ "	reg.FECHA_FIN                       										AS FECHA_FIN, "
								+ "	reg.PAUTA_MANUAL                    										AS PAUTA_MANUAL, "
								+ "	estadoPrescripcion.NOMBRE               								AS ESTATUS, "
								+ "	estadoPrescripcion.ESTADO_PRESCRIPCION_ID   							AS ESTATUS_ID, "
								+ "	motivoInterrupcion.NOMBRE               								AS MOTIVO_INTERRUPCION, "
								+ "	motivoInterrupcion.MOT_INTERRUPCION_PRESC_ID							AS MOTIVO_INTERRUPCION_ID, "
								+ "	NULL 											       						AS PAUTA_ID, "
								+ "	CONCAT(personal.PATERNO, IF(ISNULL(personal.MATERNO)=0, ' ', ''), IFNULL(personal.MATERNO, ''), ', ', personal.NOMBRE) AS USUARIO_REGISTRO, "
								+ "	NULL    														        AS PAUTA, "
								+ "	NULL                            							    		AS TIPO_PAUTA_ID, "
								+ "	NULL				                               							AS TIPO_PAUTA, "
								+ "	NULL	                             							    	AS LUNES, "
								+ "	NULL	                            										AS MARTES, "
								+ "	NULL	                         											 	AS MIERCOLES, "
								+ "	NULL	                            										AS JUEVES, "
								+ "	NULL		                           										AS VIERNES, "
								+ "	NULL	                           					    					AS SABADO, "
								+ "	NULL	                           								  			AS DOMINGO, "
								+ "	prPrs.DESCRIPCION                   										AS NOMBRE_PRESCRIPCION, "
								+ "	NULL			                						    			AS SIGNO_VITAL_ID, "
								+ "	reg.PORCENTAJE                      										AS PORCENTAJE_FIO2, "
								+ "	NULL	                                                              	AS RECETA_ID, "
								+ "	NULL                                                              		AS NO_RECETA, "
								+ "	reg.FECHA_INTERRUPCION              										AS FECHA_INTERRUPCION "
								+ "FROM core_prescripciones_oxigeno reg "
								+ "	LEFT JOIN adm_usuario usuario ON reg.USUARIO_REGISTRO = usuario.USERNAME "
								+ "	LEFT JOIN adm_usuario_profesional usuarioProfesional ON usuario.USER_ID = usuarioProfesional.USER_ID "
								+ "	LEFT JOIN adm_personal personal ON usuarioProfesional.AGENTE_ID = personal.ADM_PROF_SALUD_GRAL_ID "
								+ "	LEFT JOIN nom_cat_estado_prescripcion estadoPrescripcion ON reg.ESTADO_PRESCRIPCION_ID = estadoPrescripcion.ESTADO_PRESCRIPCION_ID "
								+ "	LEFT JOIN cat_mot_interrupcion_presc motivoInterrupcion ON reg.MOTIVO_INTERRUPCION_ID = motivoInterrupcion.MOT_INTERRUPCION_PRESC_ID "
								+ "	LEFT JOIN cex_medicamentos_materiales med ON reg.MEDICAMENTO_ID = med.MEDICAMENTOS_MATERIALES_ID "
								+ "	LEFT JOIN adm_producto_prestacion prPrs  ON med.PRODUCTO_PRESTACION_ID = prPrs.PRODUCTO_PRESTACION_ID "
								+ "WHERE "
								+ "		   DATE(reg.FECHA_REGISTRO)"
								+ " BETWEEN DATE('"+df.format(fechaInicio)+"') AND DATE('"+df.format(fechaFin)+" ') "
								+ "	AND reg.EVENTO_ID = "+ eventoId
								+ "	AND reg.EVENTO_ID IN ( SELECT ev.EVENTO_ID FROM pac_evento ev WHERE EPISODIO_ID = "+ episodioId +")";
						consultas.add(addQry);
					}
					break;
				// soluciones
				case 5:
					if (tipos.get(i)) {
						// The solution name is reached through SOLUCION_ID into
						// cex_medicamentos_materiales, then adm_producto_prestacion. The
						// NOMBRE_PRESCRIPCION column reads from that alias, solucion.
						addQry = "SELECT "
								+ "	CONCAT('PSL-', reg.PRESCRIPCION_SOLUCION_ID)						    			AS PRESCRIPCION_ID, "
								+ "	5                                                                                 	AS TIPO_PRESCRIPCION_ID, "
								+ "	'Soluciones'                                                          			AS TIPO_PRESCRIPCION, "
								+ "	CAST(reg.CANTIDAD AS CHAR)                                                  		AS CANTIDAD, "
								+ "	reg.FECHA_REGISTRO                                                          		AS FECHA_PRESCRIPCION, "
								+ "	reg.FECHA_INICIO                                                    				AS FECHA_INICIO, "
								+ "	reg.FECHA_FIN                                                       				AS FECHA_FIN, "
								+ "	reg.PAUTA_MANUAL                                                    				AS PAUTA_MANUAL, "
								+ "	estadoPrescripcion.NOMBRE                                               			AS ESTATUS, "
								+ "	estadoPrescripcion.ESTADO_PRESCRIPCION_ID                                   		AS ESTATUS_ID, "
								+ "	motivoInterrupcion.NOMBRE                                               			AS MOTIVO_INTERRUPCION, "
								+ "	motivoInterrupcion.MOT_INTERRUPCION_PRESC_ID                                		AS MOTIVO_INTERRUPCION_ID, "
								+ "	pauta.PAUTA_ID                                                              		AS PAUTA_ID, "
								+ "	CONCAT(personal.PATERNO, IF(ISNULL(personal.MATERNO)=0, ' ', ''), IFNULL(personal.MATERNO, ''), ', ', personal.NOMBRE) AS USUARIO_REGISTRO, "
								+ "	pauta.DESCRIPCION                                                           		AS PAUTA, "
								+ "	pauta.TIPO_PAUTA_ID                                                         		AS TIPO_PAUTA_ID, "
								+ "	tipoPauta.NOMBRE                                                            		AS TIPO_PAUTA, "
								+ "	diasPauta.LUNES                                                             		AS LUNES, "
								+ "	diasPauta.MARTES                                                            		AS MARTES, "
								+ "	diasPauta.MIERCOLES                                                         		AS MIERCOLES, "
								+ "	diasPauta.JUEVES                                                            		AS JUEVES, "
								+ "	diasPauta.VIERNES                                                           		AS VIERNES, "
								+ "	diasPauta.SABADO                                                            		AS SABADO, "
								+ "	diasPauta.DOMINGO                                                           		AS DOMINGO, "
								+ "	solucion.NOMBRE                                                             		AS NOMBRE_PRESCRIPCION, "	
								+ "	NULL			                						    			AS SIGNO_VITAL_ID, "
								+ "	NULL								                		AS PORCENTAJE_FIO2, "
								+ "	NULL	                                                              	AS RECETA_ID, "
								+ "	NULL                                                              		AS NO_RECETA, "
								+ "	reg.FECHA_INTERRUPCION                                                      		AS FECHA_INTERRUPCION "
								+ "FROM core_prescripciones_soluciones reg "
								+ "	LEFT JOIN adm_usuario usuario ON reg.USUARIO_REGISTRO = usuario.USERNAME "
								+ "	LEFT JOIN adm_usuario_profesional usuarioProfesional ON usuario.USER_ID = usuarioProfesional.USER_ID "
								+ "	LEFT JOIN adm_personal personal ON usuarioProfesional.AGENTE_ID = personal.ADM_PROF_SALUD_GRAL_ID  "
								+ "	LEFT JOIN nom_cat_estado_prescripcion estadoPrescripcion ON reg.ESTADO_PRESCRIPCION_ID = estadoPrescripcion.ESTADO_PRESCRIPCION_ID "
								+ "	LEFT JOIN cat_mot_interrupcion_presc motivoInterrupcion ON reg.MOTIVO_INTERRUPCION_ID = motivoInterrupcion.MOT_INTERRUPCION_PRESC_ID "
								+ "	LEFT JOIN core_pauta pauta  ON reg.PAUTA_ID = pauta.PAUTA_ID "
								+ "	LEFT JOIN nom_cat_tipo_pauta tipoPauta  ON pauta.TIPO_PAUTA_ID = tipoPauta.TIPO_PAUTA_ID "
								+ "	LEFT JOIN core_pauta_dias diasPauta  ON pauta.PAUTA_ID = diasPauta.PAUTA_ID "
								+ "	LEFT JOIN cex_medicamentos_materiales tmpSolucion ON reg.SOLUCION_ID = tmpSolucion.MEDICAMENTOS_MATERIALES_ID "
								+ "	LEFT JOIN adm_producto_prestacion solucion  ON tmpSolucion.PRODUCTO_PRESTACION_ID = solucion.PRODUCTO_PRESTACION_ID"
								+ "	LEFT JOIN cex_medicamentos_materiales med ON reg.MEDICAMENTO_ID = med.MEDICAMENTOS_MATERIALES_ID "
								+ "	LEFT JOIN adm_producto_prestacion prPrs  ON med.PRODUCTO_PRESTACION_ID = prPrs.PRODUCTO_PRESTACION_ID "
								+ "WHERE "
								+ "		   DATE(reg.FECHA_REGISTRO)"
								+ " BETWEEN DATE('"+df.format(fechaInicio)+"') AND DATE('"+df.format(fechaFin)+" ') "
								+ "	AND reg.EVENTO_ID = "+ eventoId
								+ "	AND reg.EVENTO_ID IN ( SELECT ev.EVENTO_ID FROM pac_evento ev WHERE EPISODIO_ID = "+ episodioId +")";					
						consultas.add(addQry);
					}
					break;
				// cuidados
				case 6:
					if (tipos.get(i)) {
						// The cuidado name comes from core_cuidados_clinicos through
						// CUIDADO_CLINICO_ID. Quantity and receta columns are NULL.
						addQry = "SELECT "	
								+ "	CONCAT('PCD-', reg.PRESCRIPCION_CUIDADOS_ID )												        AS PRESCRIPCION_ID, "
								+ "	6                                                                                 	AS TIPO_PRESCRIPCION_ID, "
								+ "	'Cuidados'                                                              			AS TIPO_PRESCRIPCION, "
								+ "	NULL                                                              					AS CANTIDAD, "
								+ "	reg.FECHA_REGISTRO                                                          		AS FECHA_PRESCRIPCION, "
								+ "	reg.FECHA_INICIO                                                    				AS FECHA_INICIO, "
								+ "	reg.FECHA_FIN                                                       				AS FECHA_FIN, "
								+ "	reg.PAUTA_MANUAL                                                    				AS PAUTA_MANUAL, "
								+ "	estadoPrescripcion.NOMBRE                                               			AS ESTATUS, "
								+ "	estadoPrescripcion.ESTADO_PRESCRIPCION_ID                                   		AS ESTATUS_ID, "
								+ "	motivoInterrupcion.NOMBRE                                               			AS MOTIVO_INTERRUPCION, "
								+ "	motivoInterrupcion.MOT_INTERRUPCION_PRESC_ID                                		AS MOTIVO_INTERRUPCION_ID, "
								+ "	pauta.PAUTA_ID                                                              		AS PAUTA_ID, "
								+ "	CONCAT(personal.PATERNO, IF(ISNULL(personal.MATERNO)=0, ' ', ''), IFNULL(personal.MATERNO, ''), ', ', personal.NOMBRE) AS USUARIO_REGISTRO, "
								+ "	pauta.DESCRIPCION                                                           		AS PAUTA, "
								+ "	pauta.TIPO_PAUTA_ID                                                         		AS TIPO_PAUTA_ID, "
								+ "	tipoPauta.NOMBRE                                                            		AS TIPO_PAUTA, "
								+ "	diasPauta.LUNES                                                             		AS LUNES, "
								+ "	diasPauta.MARTES                                                            		AS MARTES, "
								+ "	diasPauta.MIERCOLES                                                         		AS MIERCOLES, "
								+ "	diasPauta.JUEVES                                                            		AS JUEVES, "
								+ "	diasPauta.VIERNES                                                           		AS VIERNES, "
								+ "	diasPauta.SABADO                                                            		AS SABADO, "
								+ "	diasPauta.DOMINGO                                                           		AS DOMINGO, "
								+ "	cuidado.NOMBRE                                                              		AS NOMBRE_PRESCRIPCION, "	
								+ "	NULL			                						    			AS SIGNO_VITAL_ID, "
								+ "	NULL								                		AS PORCENTAJE_FIO2, "
								+ "	NULL	                                                              	AS RECETA_ID, "
								+ "	NULL                                                              		AS NO_RECETA, "
								+ "	reg.FECHA_INTERRUPCION                                                      		AS FECHA_INTERRUPCION "
								+ "FROM core_prescripciones_cuidados reg "
								+ "	LEFT JOIN adm_usuario usuario ON reg.USUARIO_REGISTRO = usuario.USERNAME "
								+ "	LEFT JOIN adm_usuario_profesional usuarioProfesional ON usuario.USER_ID = usuarioProfesional.USER_ID "
								+ "	LEFT JOIN adm_personal personal ON usuarioProfesional.AGENTE_ID = personal.ADM_PROF_SALUD_GRAL_ID  "
								+ "	LEFT JOIN nom_cat_estado_prescripcion estadoPrescripcion ON reg.ESTADO_PRESCRIPCION_ID = estadoPrescripcion.ESTADO_PRESCRIPCION_ID "
								+ "	LEFT JOIN cat_mot_interrupcion_presc motivoInterrupcion ON reg.MOTIVO_INTERRUPCION_ID = motivoInterrupcion.MOT_INTERRUPCION_PRESC_ID "
								+ "	LEFT JOIN core_cuidados_clinicos cuidado ON reg.CUIDADO_CLINICO_ID = cuidado.CUIDADO_CLINICO_ID "
								+ "	LEFT JOIN core_pauta pauta  ON reg.PAUTA_ID = pauta.PAUTA_ID "
								+ "	LEFT JOIN nom_cat_tipo_pauta tipoPauta  ON pauta.TIPO_PAUTA_ID = tipoPauta.TIPO_PAUTA_ID "
								+ "	LEFT JOIN core_pauta_dias diasPauta  ON pauta.PAUTA_ID = diasPauta.PAUTA_ID	"
								+ "WHERE "
								+ "		   DATE(reg.FECHA_REGISTRO)"
								+ " BETWEEN DATE('"+df.format(fechaInicio)+"') AND DATE('"+df.format(fechaFin)+" ') "
								+ "	AND reg.EVENTO_ID = "+ eventoId
								+ "	AND reg.EVENTO_ID IN ( SELECT ev.EVENTO_ID FROM pac_evento ev WHERE EPISODIO_ID = "+ episodioId  +")";
						consultas.add(addQry);
					}
					break;
				
				// This case is reached for every flag index from 7 on. A tipos list with more than
				// 7 entries therefore returns null for the whole call, and any SELECTs already
				// built are discarded.
				default:
					return null;
				}
			}
		}
		
		// Callers get null, not an empty list, when no type is enabled or when the first flag is
		// true.
		if(consultas.size() == 0) {
			return null;
		}
		// UNION ALL matches columns by position and takes its column names from the first SELECT,
		// so every branch must list the same 29 columns in the same order. The derived table needs
		// the alias x to be accepted by MySQL. ORDER BY applies to the combined rows, so the types
		// come out interleaved by registration time rather than grouped by type.
		String QRY = "SELECT * FROM " 
				+ "(" + (consultas.size() > 1 ? 
						String.join(" UNION ALL ", consultas) : 
						consultas.get(0))
				+")  "
				+ "x ORDER BY FECHA_PRESCRIPCION ASC";
		// with an event, drop the episode filter; without one, drop the event filter
		if(eventoId!=null) {
			// The pattern removes only text written exactly as "AND reg.EVENTO_ID IN ( SELECT
			// ev.EVENTO_ID FROM pac_evento ev WHERE EPISODIO_ID = <episodioId> )", with single
			// spaces and a space before the closing parenthesis. A branch whose subquery is
			// spelled any other way keeps its episode filter, so any edit to that subquery text in
			// the SELECTs above has to be mirrored here. Dots and parentheses are escaped because
			// replaceAll takes a regular expression; episodioId is an int, so its digits need no
			// escaping.
			QRY = QRY.replaceAll(
					"AND reg\\.EVENTO_ID IN "
					+ "\\( SELECT ev\\.EVENTO_ID "
					+ "FROM pac_evento ev "
					+ "WHERE EPISODIO_ID = "+ episodioId +" \\)"
					, "");
		}else{
			// Here eventoId is null, so string concatenation wrote each event filter as "AND
			// reg.EVENTO_ID = null", and this pattern is built the same way. In SQL a comparison
			// with NULL is never true, so leaving that text in would return no rows. Removing it
			// leaves only the episode subquery to pick the events.
			QRY = QRY.replaceAll(
					"AND reg\\.EVENTO_ID = " + eventoId
					, "");
		}
		return visorLocalEceDAOMyBatis.registrosMedicos_prescripciones(QRY);
	}
}
