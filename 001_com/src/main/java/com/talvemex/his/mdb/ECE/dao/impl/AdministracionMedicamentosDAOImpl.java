/*
 * Builds complete SQL text for medication administration reports and hands each string to an
 * injected MyBatis mapper, which runs it and returns the rows. The three take queries
 * (medications, solutions, oxygen) follow the same steps: a SELECT that ends in a %s slot, a WHERE
 * on event id and prescription type, a date filter chosen by whether an end date is given, an
 * ORDER BY, and only then String.format puts in the hospital or emergency FROM clause picked by
 * tipoEvento. Ids reach the SQL through idNumerico in every method except obtenerEventoAM, which
 * appends its int directly. The other queries fetch a patient's administration forms by creation
 * date and an event's header with its bed or room location.
 */
package com.talvemex.his.mdb.ECE.dao.impl;

import com.talvemex.his.mdb.ECE.dao.AdministracionMedicamentosDAO;
import com.talvemex.his.mdb.ECE.dto.AdminMedicamentoDTO;
import com.talvemex.his.mdb.dao.mybatis.AdministracionMedicamentosDAOMyBatis;
import com.talvemex.his.mdb.dto.OpcionCatalogoComunDTO;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

/**
 * Registered under the bean name administracionMedicamentosDAO. Besides the injected mapper the
 * class keeps no state, so its methods can be called in any order.
 */
@Repository("administracionMedicamentosDAO")
public class AdministracionMedicamentosDAOImpl implements AdministracionMedicamentosDAO{
	
	/**
	 * Spring injects this mapper. Each public method passes it a finished SQL string, and the
	 * matching mapper method runs that string as given.
	 */
	@Autowired
	AdministracionMedicamentosDAOMyBatis administracionMedicamentosDAOMyBatis;

	/**
	 * Turns an id into the digits written into the SQL text. It trims the text and parses it as a
	 * long, so " 007 " becomes "7" and non-numeric text throws NumberFormatException before any
	 * query runs. A null id gives the word null, so the query compares the column with NULL, which
	 * SQL never treats as true, and no rows come back.
	 */
	private static String idNumerico(Object valor) {
		if (valor == null) {
			return "null";
		}
		return String.valueOf(Long.parseLong(String.valueOf(valor).trim()));
	}

	/**
	 * Picks the takes table for the FROM clause by event type: 6 gives the hospitalization table
	 * and 3 the emergency table, both aliased as tomas, which is the alias every take query
	 * expects. Any other value throws, so callers fail before the mapper is reached.
	 */
	private String tipoEvento(int tipoEventoId) throws RuntimeException{
		if(tipoEventoId == 6){
			return "FROM hsp_prescripciones_tomas tomas ";//hospitalizacion
		}else if(tipoEventoId == 3){
			return "FROM urg_prescripciones_tomas tomas ";//urgencias
		}else{
			throw new RuntimeException("Tipo de evento no soportado.");
		}

	}
	private static String QRY_TOMAS_BASE = "SELECT " + 
			"	medicamento.NOMBRE AS medicamento, " + 
			"	via.NOMBRE AS via, " + 
			"	prMedicamentos.CANTIDAD AS cantidad, " + 
			"	IF(ISNULL(prMedicamentos.CANTIDAD)=0, prMedicamentos.CANTIDAD * tmpMedicamento.DOSIS, NULL) AS dosis, " + 
			"	umMedicamento.CVE AS umMedicamento, " + 
			"	tomas.FECHA AS fecha, " + 
			"	presentacion.NOMBRE AS presentacion, " + 
			"	CASE WHEN prMedicamentos.CONTROLADO = 1 " + 
			"		THEN 'SI' " + 
			"		ELSE 'NO' " + 
			"	END AS controlado, " + 
			"	CASE WHEN estatus.ESTATUS_TOMA_ID = 1 " + 
			"		THEN 'No administrado' " + 
			"		ELSE CASE WHEN estatus.ESTATUS_TOMA_ID = 2 " + 
			"	  		THEN 'Administrado' " + 
			"	 		ELSE 'Suspendido' " + 
			"		END " + 
			"	END AS estatus, " + 
			"	CASE WHEN estatus.ESTATUS_TOMA_ID = 1 " + 
			"		THEN NULL " + 
			"	ELSE " + 
			"		CASE WHEN estatus.ESTATUS_TOMA_ID = 2 " + 
			"			THEN CONCAT( personalConfirmacion.PATERNO, IF(ISNULL(personalConfirmacion.MATERNO)=0, ' ', ''), IFNULL(personalConfirmacion.MATERNO, ''), ', ', personalConfirmacion.NOMBRE) " + 
			"		ELSE CONCAT(personalAnulacion.PATERNO, IF(ISNULL(personalAnulacion.MATERNO)=0, ' ', '') , IFNULL(personalAnulacion.MATERNO, ''), ', ', personalAnulacion.NOMBRE) " + 
			"		END " + 
			"	END AS usuarioResponsable, " + 
			"	CASE WHEN prMedicamentos.PAUTA_ID IS NOT NULL " + 
			"		THEN pauta.DESCRIPCION " + 
			"		ELSE CONCAT('Cada ', " + 
			"		CASE WHEN prMedicamentos.HORA_PAUTA_MANUAL / 60 > 1 " + 
			"			THEN CONCAT(prMedicamentos.HORA_PAUTA_MANUAL / 60, ' Hr.') " + 
			"		    ELSE CONCAT(prMedicamentos.HORA_PAUTA_MANUAL, ' Min.') " + 
			"		END) " + 
			"	END AS pauta  %s " + 
			"	INNER JOIN core_prescripciones_medicamento prMedicamentos ON tomas.PRESCRIPCION_ID = prMedicamentos.PRESCRIPCION_MEDICAMENTO_ID " + 
			"	INNER JOIN cex_medicamentos_materiales tmpMedicamento ON prMedicamentos.MEDICAMENTOS_MATERIALES_ID = tmpMedicamento.MEDICAMENTOS_MATERIALES_ID " + 
			"	INNER JOIN adm_producto_prestacion medicamento ON tmpMedicamento.PRODUCTO_PRESTACION_ID = medicamento.PRODUCTO_PRESTACION_ID " + 
			"	INNER JOIN cat_unidad_medida_dosis umMedicamento ON tmpMedicamento.UNIDAD_MEDIDA_DOSIS_ID = umMedicamento.UNIDAD_MEDIDA_DOSIS_ID " + 
			"	INNER JOIN cat_via_administracion via ON prMedicamentos.VIA_ADMINISTRACION_ID = via.VIA_ADMINISTRACION_ID " + 
			"	INNER JOIN nom_cat_estatus_tomas estatus ON tomas.ESTATUS = estatus.ESTATUS_TOMA_ID " + 
			"	INNER JOIN cat_medicamento_presentaciones presentacion ON tmpMedicamento.PRESENTACIONES_ID = presentacion.MEDICAMENTO_PRESENTACIONES_ID " + 
			"	LEFT JOIN core_pauta pauta ON prMedicamentos.PAUTA_ID = pauta.PAUTA_ID " + 
			"	LEFT JOIN adm_usuario usuarioAnulacion ON tomas.USUARIO_ANULACION = usuarioAnulacion.USERNAME " + 
			"	LEFT JOIN adm_usuario_profesional usuarioProfesionalAnulacion ON usuarioAnulacion.USER_ID = usuarioProfesionalAnulacion.USER_ID " + 
			"	LEFT JOIN adm_personal personalAnulacion ON usuarioProfesionalAnulacion.AGENTE_ID = personalAnulacion.ADM_PROF_SALUD_GRAL_ID " + 
			"	LEFT JOIN adm_usuario usuario ON tomas.USUARIO_CONFIRMACION = usuario.USERNAME " + 
			"	LEFT JOIN adm_usuario_profesional usuarioProfesional ON usuario.USER_ID = usuarioProfesional.USER_ID " + 
			"	LEFT JOIN adm_personal personalConfirmacion ON usuarioProfesional.AGENTE_ID = personalConfirmacion.ADM_PROF_SALUD_GRAL_ID " + 
			"WHERE prMedicamentos.EVENTO_ID = :pEventoId AND tomas.TIPO_PRESCRIPCION_ID = 1";
	private static String QRY_TOMAS_SOL_BASE = "SELECT " + 
			"	medicamento.NOMBRE AS medicamento, " + 
			"	via.NOMBRE AS via, " + 
			"	prSoluciones.CANTIDAD AS cantidad, " + 
			"	IF(ISNULL(prSoluciones.CANTIDAD)=0, prSoluciones.CANTIDAD * tmpMedicamento.DOSIS, NULL) AS dosis, " + 
			"	umMedicamento.CVE AS umMedicamento, " + 
			"	tomas.FECHA AS fecha, " + 
			"	presentacion.NOMBRE AS presentacion,    combinadoMed.NOMBRE AS combinado, " + 
			"	CASE WHEN tmpMedicamento.CONTROLADO = 1   " + 
			"		THEN 'SI' " + 
			"		ELSE 'NO' " + 
			"	END AS controlado, " + 
			"	CASE WHEN estatus.ESTATUS_TOMA_ID = 1 " + 
			"		THEN 'No administrado' " + 
			"		ELSE " + 
			"		CASE WHEN estatus.ESTATUS_TOMA_ID = 2    " + 
			"		THEN 'Administrado' " + 
			"			ELSE 'Suspendido' " + 
			"		END " + 
			"	END AS estatus, " + 
			"	CASE WHEN estatus.ESTATUS_TOMA_ID = 1   " + 
			"		THEN NULL " + 
			"		ELSE " + 
			"		CASE WHEN estatus.ESTATUS_TOMA_ID = 2 " + 
			"			THEN CONCAT(personalConfirmacion.PATERNO, IF(ISNULL(personalConfirmacion.MATERNO)=0, ' ', '') , IFNULL(personalConfirmacion.MATERNO, ''), ', ', personalConfirmacion.NOMBRE) " + 
			"			ELSE CONCAT(personalAnulacion.PATERNO , IF(ISNULL(personalAnulacion.MATERNO)=0, ' ', ''), IFNULL(personalAnulacion.MATERNO, ''), ', ', personalAnulacion.NOMBRE) " + 
			"		END " + 
			"	END AS usuarioResponsable, " + 
			"	CASE WHEN prSoluciones.PAUTA_ID IS NOT NULL " + 
			"		THEN pauta.DESCRIPCION " + 
			"		ELSE CONCAT('Cada ', " + 
			"	CASE WHEN prSoluciones.HORA_PAUTA_MANUAL / 60 > 1 " + 
			"		THEN CONCAT(prSoluciones.HORA_PAUTA_MANUAL / 60, ' Hr.')    ELSE " + 
			"		CONCAT(prSoluciones.HORA_PAUTA_MANUAL, ' Min.'-9) END )	END AS pauta  %s" + 
			"	LEFT JOIN core_prescripciones_soluciones prSoluciones ON tomas.PRESCRIPCION_ID = prSoluciones.PRESCRIPCION_SOLUCION_ID " + 
			"	LEFT JOIN cex_medicamentos_materiales tmpMedicamento ON prSoluciones.SOLUCION_ID = tmpMedicamento.MEDICAMENTOS_MATERIALES_ID " + 
			"	LEFT JOIN adm_producto_prestacion medicamento ON tmpMedicamento.PRODUCTO_PRESTACION_ID = medicamento.PRODUCTO_PRESTACION_ID " + 
			"	LEFT JOIN cat_unidad_medida_dosis umMedicamento ON tmpMedicamento.UNIDAD_MEDIDA_DOSIS_ID = umMedicamento.UNIDAD_MEDIDA_DOSIS_ID " + 
			"	LEFT JOIN cat_via_administracion via ON prSoluciones.VIA_ADMINISTRACION_ID = via.VIA_ADMINISTRACION_ID " + 
			"	LEFT JOIN nom_cat_estatus_tomas estatus ON tomas.ESTATUS = estatus.ESTATUS_TOMA_ID " + 
			"	LEFT JOIN cat_medicamento_presentaciones presentacion ON tmpMedicamento.PRESENTACIONES_ID = presentacion.MEDICAMENTO_PRESENTACIONES_ID " + 
			"	LEFT JOIN core_pauta pauta ON prSoluciones.PAUTA_ID = pauta.PAUTA_ID " + 
			"	LEFT JOIN adm_usuario usuarioAnulacion ON tomas.USUARIO_ANULACION = usuarioAnulacion.USERNAME " + 
			"	LEFT JOIN adm_usuario_profesional usuarioProfesionalAnulacion ON usuarioAnulacion.USER_ID = usuarioProfesionalAnulacion.USER_ID " + 
			"	LEFT JOIN adm_personal personalAnulacion ON usuarioProfesionalAnulacion.AGENTE_ID = personalAnulacion.ADM_PROF_SALUD_GRAL_ID " + 
			"	LEFT JOIN adm_usuario usuario ON tomas.USUARIO_CONFIRMACION = usuario.USERNAME " + 
			"	LEFT JOIN adm_usuario_profesional usuarioProfesional ON usuario.USER_ID = usuarioProfesional.USER_ID " + 
			"	LEFT JOIN adm_personal personalConfirmacion ON usuarioProfesional.AGENTE_ID = personalConfirmacion.ADM_PROF_SALUD_GRAL_ID    " + 
			"LEFT JOIN cex_medicamentos_materiales combinado ON combinado.MEDICAMENTOS_MATERIALES_ID = prSoluciones.MEDICAMENTO_ID " + 
			"	LEFT JOIN adm_producto_prestacion combinadoMed ON combinadoMed.PRODUCTO_PRESTACION_ID = combinado.PRODUCTO_PRESTACION_ID " + 
			"WHERE prSoluciones.EVENTO_ID = :pEventoId AND tomas.TIPO_PRESCRIPCION_ID = 5";
	private static String QRY_TOMAS_OX_BASE = "SELECT " + 
			"	medicamento.NOMBRE AS medicamento, " + 
			"	via.NOMBRE AS via, " + 
			"	prOxigeno.CANTIDAD AS cantidad, " + 
			"	prOxigeno.PORCENTAJE AS porcentaje, " + 
			"	IF(ISNULL(prOxigeno.CANTIDAD)=0, prOxigeno.CANTIDAD * tmpMedicamento.DOSIS, NULL) AS dosis, " + 
			"	umMedicamento.CVE AS umMedicamento, " + 
			"	tomas.FECHA AS fecha, " + 
			"	presentacion.NOMBRE AS presentacion, " + 
			"	CASE WHEN tmpMedicamento.CONTROLADO = 1 " + 
			"		THEN 'SI' " + 
			"		ELSE 'NO' " + 
			"	END AS controlado, " + 
			"	CASE WHEN estatus.ESTATUS_TOMA_ID = 1 " + 
			"		THEN 'No administrado' " + 
			"		ELSE " + 
			"		CASE WHEN estatus.ESTATUS_TOMA_ID = 2 " + 
			"			THEN 'Administrado' " + 
			"			ELSE 'Suspendido' " + 
			"		END " + 
			"	END AS estatus, " + 
			"	CASE WHEN estatus.ESTATUS_TOMA_ID = 1 " + 
			"		THEN NULL " + 
			"		ELSE " + 
			"		CASE WHEN estatus.ESTATUS_TOMA_ID = 2 " + 
			"			THEN CONCAT(personalConfirmacion.PATERNO, IF(ISNULL(personalConfirmacion.MATERNO)=0, ' ', ''), IFNULL(personalConfirmacion.MATERNO, ''), ', ', personalConfirmacion.NOMBRE) " + 
			"			ELSE CONCAT(personalAnulacion.PATERNO , IF(ISNULL(personalAnulacion.MATERNO)=0, ' ', ''), IFNULL(personalAnulacion.MATERNO, ''), ', ', personalAnulacion.NOMBRE) " + 
			"		END " + 
			"	END AS usuarioResponsable, " + 
			"	CONCAT('Cada ', " + 
			"		CASE WHEN prOxigeno.HORA_PAUTA_MANUAL / 60 > 1 " + 
			"			THEN CONCAT(prOxigeno.HORA_PAUTA_MANUAL / 60, ' Hr.') " + 
			"			ELSE CONCAT(prOxigeno.HORA_PAUTA_MANUAL, ' Min.') " + 
			"		END) " + 
			"	AS pauta  %s " + 
			"	LEFT JOIN core_prescripciones_oxigeno prOxigeno ON tomas.PRESCRIPCION_ID = prOxigeno.PRESCRIPCION_OXIGENO_ID " + 
			"	LEFT JOIN cex_medicamentos_materiales tmpMedicamento ON prOxigeno.MEDICAMENTO_ID = tmpMedicamento.MEDICAMENTOS_MATERIALES_ID " + 
			"	LEFT JOIN adm_producto_prestacion medicamento ON tmpMedicamento.PRODUCTO_PRESTACION_ID = medicamento.PRODUCTO_PRESTACION_ID " + 
			"	LEFT JOIN cat_unidad_medida_dosis umMedicamento ON tmpMedicamento.UNIDAD_MEDIDA_DOSIS_ID = umMedicamento.UNIDAD_MEDIDA_DOSIS_ID " + 
			"	LEFT JOIN cat_via_administracion via ON tmpMedicamento.VIA_ADMINISTRACION_ID = via.VIA_ADMINISTRACION_ID " + 
			"	LEFT JOIN nom_cat_estatus_tomas estatus ON tomas.ESTATUS = estatus.ESTATUS_TOMA_ID " + 
			"	LEFT JOIN cat_medicamento_presentaciones presentacion ON tmpMedicamento.PRESENTACIONES_ID = presentacion.MEDICAMENTO_PRESENTACIONES_ID " + 
			"	LEFT JOIN adm_usuario usuarioAnulacion ON tomas.USUARIO_ANULACION = usuarioAnulacion.USERNAME " + 
			"	LEFT JOIN adm_usuario_profesional usuarioProfesionalAnulacion ON usuarioAnulacion.USER_ID = usuarioProfesionalAnulacion.USER_ID " + 
			"	LEFT JOIN adm_personal personalAnulacion ON usuarioProfesionalAnulacion.AGENTE_ID = personalAnulacion.ADM_PROF_SALUD_GRAL_ID " + 
			"	LEFT JOIN adm_usuario usuario ON tomas.USUARIO_CONFIRMACION = usuario.USERNAME " + 
			"	LEFT JOIN adm_usuario_profesional usuarioProfesional ON usuario.USER_ID = usuarioProfesional.USER_ID " + 
			"	LEFT JOIN adm_personal personalConfirmacion ON usuarioProfesional.AGENTE_ID = personalConfirmacion.ADM_PROF_SALUD_GRAL_ID " + 
			"WHERE prOxigeno.EVENTO_ID = :pEventoId AND tomas.TIPO_PRESCRIPCION_ID = 4";
	
	/**
	 * Lists medication takes (prescription type 1) for the event in dto.getIdOpcion() within the
	 * requested day or range, in ascending take time. Because tipoEvento runs last, an unsupported
	 * event type throws only after the string is built, and nothing reaches the database.
	 */
	@Override
	public List<Map<String, Object>> TomasMedicamentos(OpcionCatalogoComunDTO dto, int tipoEventoId) {
		// A new formatter on each call, since SimpleDateFormat keeps mutable state and is not
		// thread-safe. The pattern keeps hours, minutes and seconds so that range bounds can fall
		// inside a day.
		final SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
		// dosis is quantity times the unit dose when a quantity exists, for example 2 × 500 =
		// 1000, and NULL otherwise. estatus maps 1 and 2 and turns every other status into
		// 'Suspendido'. usuarioResponsable is NULL for status 1, the confirming user for 2, and
		// the annulling user otherwise, written as surname, optional second surname, comma, given
		// name. pauta uses the catalog description when PAUTA_ID is set; otherwise 480 minutes
		// gives 480/60 = 8, which is over 1, so hours are shown, while 60 gives exactly 1, so it
		// shows "Cada 60 Min.". The INNER JOINs drop takes that lack a route, presentation, status
		// or unit row.
		String QRY_TOMAS_BASE = "SELECT " + 
				"	medicamento.NOMBRE AS medicamento, " + 
				"	via.NOMBRE AS via, " + 
				"	prMedicamentos.CANTIDAD AS cantidad, " + 
				"	IF(ISNULL(prMedicamentos.CANTIDAD)=0, prMedicamentos.CANTIDAD * tmpMedicamento.DOSIS, NULL) AS dosis, " + 
				"	umMedicamento.CVE AS umMedicamento, " + 
				"	tomas.FECHA AS fecha, " + 
				"	presentacion.NOMBRE AS presentacion, " + 
				"	CASE WHEN prMedicamentos.CONTROLADO = 1 " + 
				"		THEN 'SI' " + 
				"		ELSE 'NO' " + 
				"	END AS controlado, " + 
				"	CASE WHEN estatus.ESTATUS_TOMA_ID = 1 " + 
				"		THEN 'No administrado' " + 
				"		ELSE CASE WHEN estatus.ESTATUS_TOMA_ID = 2 " + 
				"	  		THEN 'Administrado' " + 
				"	 		ELSE 'Suspendido' " + 
				"		END " + 
				"	END AS estatus, " + 
				"	CASE WHEN estatus.ESTATUS_TOMA_ID = 1 " + 
				"		THEN NULL " + 
				"	ELSE " + 
				"		CASE WHEN estatus.ESTATUS_TOMA_ID = 2 " + 
				"			THEN CONCAT( personalConfirmacion.PATERNO, IF(ISNULL(personalConfirmacion.MATERNO)=0, ' ', ''), IFNULL(personalConfirmacion.MATERNO, ''), ', ', personalConfirmacion.NOMBRE) " + 
				"		ELSE CONCAT(personalAnulacion.PATERNO, IF(ISNULL(personalAnulacion.MATERNO)=0, ' ', '') , IFNULL(personalAnulacion.MATERNO, ''), ', ', personalAnulacion.NOMBRE) " + 
				"		END " + 
				"	END AS usuarioResponsable, " + 
				"	CASE WHEN prMedicamentos.PAUTA_ID IS NOT NULL " + 
				"		THEN pauta.DESCRIPCION " + 
				"		ELSE CONCAT('Cada ', " + 
				"		CASE WHEN prMedicamentos.HORA_PAUTA_MANUAL / 60 > 1 " + 
				"			THEN CONCAT(prMedicamentos.HORA_PAUTA_MANUAL / 60, ' Hr.') " + 
				"		    ELSE CONCAT(prMedicamentos.HORA_PAUTA_MANUAL, ' Min.') " + 
				"		END) " + 
				"	END AS pauta  %s " + 
				"	INNER JOIN core_prescripciones_medicamento prMedicamentos ON tomas.PRESCRIPCION_ID = prMedicamentos.PRESCRIPCION_MEDICAMENTO_ID " + 
				"	INNER JOIN cex_medicamentos_materiales tmpMedicamento ON prMedicamentos.MEDICAMENTOS_MATERIALES_ID = tmpMedicamento.MEDICAMENTOS_MATERIALES_ID " + 
				"	INNER JOIN adm_producto_prestacion medicamento ON tmpMedicamento.PRODUCTO_PRESTACION_ID = medicamento.PRODUCTO_PRESTACION_ID " + 
				"	INNER JOIN cat_unidad_medida_dosis umMedicamento ON tmpMedicamento.UNIDAD_MEDIDA_DOSIS_ID = umMedicamento.UNIDAD_MEDIDA_DOSIS_ID " + 
				"	INNER JOIN cat_via_administracion via ON prMedicamentos.VIA_ADMINISTRACION_ID = via.VIA_ADMINISTRACION_ID " + 
				"	INNER JOIN nom_cat_estatus_tomas estatus ON tomas.ESTATUS = estatus.ESTATUS_TOMA_ID " + 
				"	INNER JOIN cat_medicamento_presentaciones presentacion ON tmpMedicamento.PRESENTACIONES_ID = presentacion.MEDICAMENTO_PRESENTACIONES_ID " + 
				"	LEFT JOIN core_pauta pauta ON prMedicamentos.PAUTA_ID = pauta.PAUTA_ID " + 
				"	LEFT JOIN adm_usuario usuarioAnulacion ON tomas.USUARIO_ANULACION = usuarioAnulacion.USERNAME " + 
				"	LEFT JOIN adm_usuario_profesional usuarioProfesionalAnulacion ON usuarioAnulacion.USER_ID = usuarioProfesionalAnulacion.USER_ID " + 
				"	LEFT JOIN adm_personal personalAnulacion ON usuarioProfesionalAnulacion.AGENTE_ID = personalAnulacion.ADM_PROF_SALUD_GRAL_ID " + 
				"	LEFT JOIN adm_usuario usuario ON tomas.USUARIO_CONFIRMACION = usuario.USERNAME " + 
				"	LEFT JOIN adm_usuario_profesional usuarioProfesional ON usuario.USER_ID = usuarioProfesional.USER_ID " + 
				"	LEFT JOIN adm_personal personalConfirmacion ON usuarioProfesional.AGENTE_ID = personalConfirmacion.ADM_PROF_SALUD_GRAL_ID " + 
				"WHERE prMedicamentos.EVENTO_ID = "+idNumerico(dto.getIdOpcion())+" AND tomas.TIPO_PRESCRIPCION_ID = 1";
		// fechaInicio is required in both branches. Without fechaFin, only takes on that calendar
		// day match. With fechaFin, both bounds keep their time, so a shift's hours bound the takes.
		if (dto.getFechaFin() == null) {
			// DATE() on both sides drops the time of day, so a start time of 07:30 still matches a
			// take at 23:59 on that day.
			QRY_TOMAS_BASE += " AND DATE(tomas.FECHA) = DATE( '" + df.format(dto.getFechaInicio()) + " ')";
		} else {
			// Both bounds are inclusive: with a start of 07:00:00 and an end of 14:59:59, a take
			// at 14:59:59 is listed and one at 15:00:00 is not.
			QRY_TOMAS_BASE += " AND tomas.FECHA >= '" + df.format(dto.getFechaInicio()) + "' AND tomas.FECHA <= '"
					+ df.format(dto.getFechaFin()) + "'";
		}
		// Appended before String.format, so the date literals and this text also pass through the
		// formatter. Any literal '%' added to the query before that call would have to be written
		// as '%%'.
		QRY_TOMAS_BASE+="ORDER BY tomas.FECHA ASC ";
		// %s receives the FROM clause of the event type's table
		QRY_TOMAS_BASE = String.format(QRY_TOMAS_BASE, tipoEvento(tipoEventoId));
		// The mapper returns one map per take row, keyed by the column aliases of the SELECT.
		return administracionMedicamentosDAOMyBatis.TomasMedicamentos(QRY_TOMAS_BASE);
	}
	/**
	 * Lists solution takes (prescription type 5) for the event in dto.getIdOpcion(), using the
	 * same date filter and ordering as TomasMedicamentos. Every join is a LEFT JOIN, but the WHERE
	 * on prSoluciones.EVENTO_ID fails for takes with no matching solution prescription, so those
	 * rows are left out as well.
	 */
	@Override
	public List<Map<String, Object>> TomasSoluciones(OpcionCatalogoComunDTO dto,int tipoEventoId){
		// A per-call formatter for the same thread-safety reason as in TomasMedicamentos. Its
		// pattern must match there so that the two reports filter time the same way.
		final SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
		// The solution's name, unit and presentation come from SOLUCION_ID, while combinado names
		// the product joined through prSoluciones.MEDICAMENTO_ID and is NULL when that id has no
		// match. controlado is read from the catalog entry, not from the prescription. Status,
		// responsible user and pauta follow the same rules as the medication query, and because of
		// the LEFT JOINs a missing catalog row leaves its column NULL instead of dropping the
		// take.
		String QRY_TOMAS_SOL_BASE = "SELECT " + 
				"	medicamento.NOMBRE AS medicamento, " + 
				"	via.NOMBRE AS via, " + 
				"	prSoluciones.CANTIDAD AS cantidad, " + 
				"	IF(ISNULL(prSoluciones.CANTIDAD)=0, prSoluciones.CANTIDAD * tmpMedicamento.DOSIS, NULL) AS dosis, " + 
				"	umMedicamento.CVE AS umMedicamento, " + 
				"	tomas.FECHA AS fecha, " + 
				"	presentacion.NOMBRE AS presentacion,    combinadoMed.NOMBRE AS combinado, " + 
				"	CASE WHEN tmpMedicamento.CONTROLADO = 1   " + 
				"		THEN 'SI' " + 
				"		ELSE 'NO' " + 
				"	END AS controlado, " + 
				"	CASE WHEN estatus.ESTATUS_TOMA_ID = 1 " + 
				"		THEN 'No administrado' " + 
				"		ELSE " + 
				"		CASE WHEN estatus.ESTATUS_TOMA_ID = 2    " + 
				"		THEN 'Administrado' " + 
				"			ELSE 'Suspendido' " + 
				"		END " + 
				"	END AS estatus, " + 
				"	CASE WHEN estatus.ESTATUS_TOMA_ID = 1   " + 
				"		THEN NULL " + 
				"		ELSE " + 
				"		CASE WHEN estatus.ESTATUS_TOMA_ID = 2 " + 
				"			THEN CONCAT(personalConfirmacion.PATERNO, IF(ISNULL(personalConfirmacion.MATERNO)=0, ' ', '') , IFNULL(personalConfirmacion.MATERNO, ''), ', ', personalConfirmacion.NOMBRE) " + 
				"			ELSE CONCAT(personalAnulacion.PATERNO , IF(ISNULL(personalAnulacion.MATERNO)=0, ' ', ''), IFNULL(personalAnulacion.MATERNO, ''), ', ', personalAnulacion.NOMBRE) " + 
				"		END " + 
				"	END AS usuarioResponsable, " + 
				"	CASE WHEN prSoluciones.PAUTA_ID IS NOT NULL " + 
				"		THEN pauta.DESCRIPCION " + 
				"		ELSE CONCAT('Cada ', " + 
				"	CASE WHEN prSoluciones.HORA_PAUTA_MANUAL / 60 > 1 " + 
				"		THEN CONCAT(prSoluciones.HORA_PAUTA_MANUAL / 60, ' Hr.')    ELSE " + 
				"		CONCAT(prSoluciones.HORA_PAUTA_MANUAL, ' Min.') END )	END AS pauta  %s" + 
				"	LEFT JOIN core_prescripciones_soluciones prSoluciones ON tomas.PRESCRIPCION_ID = prSoluciones.PRESCRIPCION_SOLUCION_ID " + 
				"	LEFT JOIN cex_medicamentos_materiales tmpMedicamento ON prSoluciones.SOLUCION_ID = tmpMedicamento.MEDICAMENTOS_MATERIALES_ID " + 
				"	LEFT JOIN adm_producto_prestacion medicamento ON tmpMedicamento.PRODUCTO_PRESTACION_ID = medicamento.PRODUCTO_PRESTACION_ID " + 
				"	LEFT JOIN cat_unidad_medida_dosis umMedicamento ON tmpMedicamento.UNIDAD_MEDIDA_DOSIS_ID = umMedicamento.UNIDAD_MEDIDA_DOSIS_ID " + 
				"	LEFT JOIN cat_via_administracion via ON prSoluciones.VIA_ADMINISTRACION_ID = via.VIA_ADMINISTRACION_ID " + 
				"	LEFT JOIN nom_cat_estatus_tomas estatus ON tomas.ESTATUS = estatus.ESTATUS_TOMA_ID " + 
				"	LEFT JOIN cat_medicamento_presentaciones presentacion ON tmpMedicamento.PRESENTACIONES_ID = presentacion.MEDICAMENTO_PRESENTACIONES_ID " + 
				"	LEFT JOIN core_pauta pauta ON prSoluciones.PAUTA_ID = pauta.PAUTA_ID " + 
				"	LEFT JOIN adm_usuario usuarioAnulacion ON tomas.USUARIO_ANULACION = usuarioAnulacion.USERNAME " + 
				"	LEFT JOIN adm_usuario_profesional usuarioProfesionalAnulacion ON usuarioAnulacion.USER_ID = usuarioProfesionalAnulacion.USER_ID " + 
				"	LEFT JOIN adm_personal personalAnulacion ON usuarioProfesionalAnulacion.AGENTE_ID = personalAnulacion.ADM_PROF_SALUD_GRAL_ID " + 
				"	LEFT JOIN adm_usuario usuario ON tomas.USUARIO_CONFIRMACION = usuario.USERNAME " + 
				"	LEFT JOIN adm_usuario_profesional usuarioProfesional ON usuario.USER_ID = usuarioProfesional.USER_ID " + 
				"	LEFT JOIN adm_personal personalConfirmacion ON usuarioProfesional.AGENTE_ID = personalConfirmacion.ADM_PROF_SALUD_GRAL_ID    " + 
				"LEFT JOIN cex_medicamentos_materiales combinado ON combinado.MEDICAMENTOS_MATERIALES_ID = prSoluciones.MEDICAMENTO_ID " + 
				"	LEFT JOIN adm_producto_prestacion combinadoMed ON combinadoMed.PRODUCTO_PRESTACION_ID = combinado.PRODUCTO_PRESTACION_ID " + 
				"WHERE prSoluciones.EVENTO_ID = "+idNumerico(dto.getIdOpcion())+" AND tomas.TIPO_PRESCRIPCION_ID = 5";
		// Same rule as the medication query: a single calendar day without an end date, an
		// inclusive timestamp range with one.
		if (dto.getFechaFin() == null) {
			QRY_TOMAS_SOL_BASE += " AND DATE(tomas.FECHA) = DATE( '" + df.format(dto.getFechaInicio()) + " ')";
		} else {
			QRY_TOMAS_SOL_BASE += " AND tomas.FECHA >= '" + df.format(dto.getFechaInicio()) + "' AND tomas.FECHA <= '"
					+ df.format(dto.getFechaFin()) + "'";
		}
		// Ordering and the %s substitution must stay after the date filter, because the filter is
		// part of the WHERE clause that ORDER BY closes.
		QRY_TOMAS_SOL_BASE+="ORDER BY tomas.FECHA ASC ";
		// %s receives the FROM clause of the event type's table
		QRY_TOMAS_SOL_BASE = String.format(QRY_TOMAS_SOL_BASE, tipoEvento(tipoEventoId));
		// One map per solution take, keyed by the aliases, including combinado.
		return administracionMedicamentosDAOMyBatis.TomasSoluciones(QRY_TOMAS_SOL_BASE);
	}
	
	/**
	 * Lists oxygen takes (prescription type 4) for the event in dto.getIdOpcion() and adds the
	 * porcentaje column. Unlike the other two take queries, pauta has no catalog branch and is
	 * always built from the manual interval. The route comes from the catalog entry's
	 * VIA_ADMINISTRACION_ID, not from the prescription.
	 */
	@Override
	public List<Map<String, Object>> TomasOxigeno(OpcionCatalogoComunDTO dto, int tipoEventoId) {
		// A per-call formatter, as in the other take queries. Seconds are kept so that inclusive
		// range ends behave the same way.
		final SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
		// With HORA_PAUTA_MANUAL = 30, 30/60 is not over 1, so pauta is "Cada 30 Min."; with 120
		// it is over 1 and shows the hour form. A NULL interval makes CONCAT return NULL, so pauta
		// is NULL. As in the solutions query, the WHERE on prOxigeno.EVENTO_ID drops takes without
		// an oxygen prescription despite the LEFT JOIN.
		String QRY_TOMAS_OX_BASE = "SELECT " + 
				"	medicamento.NOMBRE AS medicamento, " + 
				"	via.NOMBRE AS via, " + 
				"	prOxigeno.CANTIDAD AS cantidad, " + 
				"	prOxigeno.PORCENTAJE AS porcentaje, " + 
				"	IF(ISNULL(prOxigeno.CANTIDAD)=0, prOxigeno.CANTIDAD * tmpMedicamento.DOSIS, NULL) AS dosis, " + 
				"	umMedicamento.CVE AS umMedicamento, " + 
				"	tomas.FECHA AS fecha, " + 
				"	presentacion.NOMBRE AS presentacion, " + 
				"	CASE WHEN tmpMedicamento.CONTROLADO = 1 " + 
				"		THEN 'SI' " + 
				"		ELSE 'NO' " + 
				"	END AS controlado, " + 
				"	CASE WHEN estatus.ESTATUS_TOMA_ID = 1 " + 
				"		THEN 'No administrado' " + 
				"		ELSE " + 
				"		CASE WHEN estatus.ESTATUS_TOMA_ID = 2 " + 
				"			THEN 'Administrado' " + 
				"			ELSE 'Suspendido' " + 
				"		END " + 
				"	END AS estatus, " + 
				"	CASE WHEN estatus.ESTATUS_TOMA_ID = 1 " + 
				"		THEN NULL " + 
				"		ELSE " + 
				"		CASE WHEN estatus.ESTATUS_TOMA_ID = 2 " + 
				"			THEN CONCAT(personalConfirmacion.PATERNO, IF(ISNULL(personalConfirmacion.MATERNO)=0, ' ', ''), IFNULL(personalConfirmacion.MATERNO, ''), ', ', personalConfirmacion.NOMBRE) " + 
				"			ELSE CONCAT(personalAnulacion.PATERNO , IF(ISNULL(personalAnulacion.MATERNO)=0, ' ', ''), IFNULL(personalAnulacion.MATERNO, ''), ', ', personalAnulacion.NOMBRE) " + 
				"		END " + 
				"	END AS usuarioResponsable, " + 
				"	CONCAT('Cada ', " + 
				"		CASE WHEN prOxigeno.HORA_PAUTA_MANUAL / 60 > 1 " + 
				"			THEN CONCAT(prOxigeno.HORA_PAUTA_MANUAL / 60, ' Hr.') " + 
				"			ELSE CONCAT(prOxigeno.HORA_PAUTA_MANUAL, ' Min.') " + 
				"		END) " + 
				"	AS pauta  %s " + 
				"	LEFT JOIN core_prescripciones_oxigeno prOxigeno ON tomas.PRESCRIPCION_ID = prOxigeno.PRESCRIPCION_OXIGENO_ID " + 
				"	LEFT JOIN cex_medicamentos_materiales tmpMedicamento ON prOxigeno.MEDICAMENTO_ID = tmpMedicamento.MEDICAMENTOS_MATERIALES_ID " + 
				"	LEFT JOIN adm_producto_prestacion medicamento ON tmpMedicamento.PRODUCTO_PRESTACION_ID = medicamento.PRODUCTO_PRESTACION_ID " + 
				"	LEFT JOIN cat_unidad_medida_dosis umMedicamento ON tmpMedicamento.UNIDAD_MEDIDA_DOSIS_ID = umMedicamento.UNIDAD_MEDIDA_DOSIS_ID " + 
				"	LEFT JOIN cat_via_administracion via ON tmpMedicamento.VIA_ADMINISTRACION_ID = via.VIA_ADMINISTRACION_ID " + 
				"	LEFT JOIN nom_cat_estatus_tomas estatus ON tomas.ESTATUS = estatus.ESTATUS_TOMA_ID " + 
				"	LEFT JOIN cat_medicamento_presentaciones presentacion ON tmpMedicamento.PRESENTACIONES_ID = presentacion.MEDICAMENTO_PRESENTACIONES_ID " + 
				"	LEFT JOIN adm_usuario usuarioAnulacion ON tomas.USUARIO_ANULACION = usuarioAnulacion.USERNAME " + 
				"	LEFT JOIN adm_usuario_profesional usuarioProfesionalAnulacion ON usuarioAnulacion.USER_ID = usuarioProfesionalAnulacion.USER_ID " + 
				"	LEFT JOIN adm_personal personalAnulacion ON usuarioProfesionalAnulacion.AGENTE_ID = personalAnulacion.ADM_PROF_SALUD_GRAL_ID " + 
				"	LEFT JOIN adm_usuario usuario ON tomas.USUARIO_CONFIRMACION = usuario.USERNAME " + 
				"	LEFT JOIN adm_usuario_profesional usuarioProfesional ON usuario.USER_ID = usuarioProfesional.USER_ID " + 
				"	LEFT JOIN adm_personal personalConfirmacion ON usuarioProfesional.AGENTE_ID = personalConfirmacion.ADM_PROF_SALUD_GRAL_ID " + 
				"WHERE prOxigeno.EVENTO_ID = "+idNumerico(dto.getIdOpcion())+" AND tomas.TIPO_PRESCRIPCION_ID = 4";
		// Without fechaFin only takes on fechaInicio's calendar day match; with it the full
		// timestamps bound the range.
		if (dto.getFechaFin() == null) {
			QRY_TOMAS_OX_BASE += " AND DATE(tomas.FECHA) = DATE( '" + df.format(dto.getFechaInicio()) + " ')";
		} else {
			QRY_TOMAS_OX_BASE += " AND tomas.FECHA >= '" + df.format(dto.getFechaInicio()) + "' AND tomas.FECHA <= '"
					+ df.format(dto.getFechaFin()) + "'";
		}
		// Must come after the date filter and before String.format, for the same reasons as in the
		// other take queries.
		QRY_TOMAS_OX_BASE+="ORDER BY tomas.FECHA ASC ";
		// %s receives the FROM clause of the event type's table
		QRY_TOMAS_OX_BASE = String.format(QRY_TOMAS_OX_BASE, tipoEvento(tipoEventoId));
		// One map per oxygen take, in ascending time.
		return administracionMedicamentosDAOMyBatis.TomasOxigeno(QRY_TOMAS_OX_BASE);
	}
	
	/**
	 * Lists a patient's medication administration forms created on one day or across a day range,
	 * oldest first, skipping forms that have an annulment reason. Dates are compared at day
	 * precision only, so time parts of the DTO dates are ignored.
	 */
	@Override
	public List<AdminMedicamentoDTO> listarHistoriaClinicaHistorico(AdminMedicamentoDTO dto, int pacienteId) {
		// The date-only pattern cuts the time off both bounds before they reach the SQL.
		final SimpleDateFormat date = new SimpleDateFormat("yyyy-MM-dd");
		// idNumerico receives an int here, so it only converts it to its decimal text. The
		// camelCase aliases name the values of each returned form row.
		String QRY = "SELECT   "+
		" fadm.formato_id AS formatoId,   "+
		" fadm.evento_id AS noEvento,   "+
		" fadm.hospital_id AS hospitalId,   "+
		" fadm.paciente_id AS pacienteId,   "+
		" fadm.episodio_id AS episodioId,   "+
		" fadm.datos AS datos,   "+
		" fadm.firma AS firma, "+
		" fadm.condiciones AS condiciones, "+ 
		" fadm.motivo_anulacion_id AS motivoAnulacionId, "+
		" fadm.nota_aclaratoria AS notaAclaratoria, "+
		" fadm.ts_creacion AS tsCreacion, "+
		" fadm.us_creacion AS usCreacion, "+
		" fadm.ts_eliminacion AS tsEliminacion, "+
		" fadm.us_eliminacion AS usEliminacion, "+
		" fadm.formato_estatus_id AS formatoEstatusId "+
		"FROM form_administracion_medicamentos fadm  "+
		" WHERE fadm.paciente_id = "+idNumerico(pacienteId)+" AND fadm.motivo_anulacion_id IS NULL";
		// Without an end date only forms created on the start day match.
		if (dto.getFechaFin() == null) {
			QRY += " AND DATE(fadm.ts_creacion) = DATE('" + date.format(dto.getFechaInicio()) + "')";
		} else {
			// The lower bound is midnight of the start day, and the upper bound compares DATE()
			// values, so the whole end day is included. For example, start day D and end day D+2
			// cover D at 00:00 through the last second of D+2.
			QRY += " AND fadm.ts_creacion >= '" + date.format(dto.getFechaInicio()) + "'"
					+ " AND DATE(fadm.ts_creacion) <= DATE('" + date.format(dto.getFechaFin()) + "') ";
		}
		// Oldest forms come first, and ties keep whatever order the database returns.
		QRY += "ORDER BY fadm.ts_creacion ASC ";
		// The mapper turns each row into an AdminMedicamentoDTO.
		return administracionMedicamentosDAOMyBatis.listarHistoriaClinicaHistorico(QRY);
	}
	/**
	 * Returns the header of the event in dto.getEventoId(): number, type name, open and close
	 * dates, and its location. An id that idNumerico cannot parse throws before the query is
	 * built.
	 */
	@Override
	public List<Map<String, Object>> obtenerEvento(OpcionCatalogoComunDTO dto) {
		// The INNER JOIN on the type table drops an event whose type id has no catalog row.
		// Location comes from two independent LEFT JOIN chains, bed to room and emergency bay to
		// room, so whichever chain the event does not use leaves its columns NULL.
		String QRY_EVENTO = "SELECT " + 
				"	evento.NO_EVENTO      AS noEvento, " + 
				"	tipoEvento.NOMBRE     AS tipoEvento, " + 
				"	evento.FECHA_APERTURA AS fechaApertura, " + 
				"	evento.FECHA_CIERRE   AS fechaCierre, " + 
				"	cama.DESCRIPCION      AS cama, " + 
				"	habitacion.NOMBRE     AS habitacion, " + 
				"	consultorio.NUMERO    AS consultorio, " + 
				"	sala.NOMBRE           AS sala " + 
				"FROM pac_evento evento " + 
				"	INNER JOIN nom_cat_tipo_evento tipoEvento ON evento.TIPO_EVENTO_ID = tipoEvento.TIPO_EVENTO_ID " + 
				"	LEFT JOIN adm_cama cama ON evento.UBICACION_CAMA_ID = cama.CAMA_ID " + 
				"	LEFT JOIN adm_habitacion habitacion ON cama.HABITACION_ID = habitacion.HABITACION_ID " + 
				"	LEFT JOIN adm_ear_urg consultorio ON evento.UBICACION_EAR_URG_ID = consultorio.EAR_URG_ID " + 
				"	LEFT JOIN adm_sala sala ON consultorio.SALA_ID = sala.SALA_ID " + 
				"WHERE evento.EVENTO_ID = "+idNumerico(dto.getEventoId());
		// The mapper returns one map per matching event row, keyed by the aliases.
		return administracionMedicamentosDAOMyBatis.obtenerEvento(QRY_EVENTO);
	}
	
	/**
	 * Same query as obtenerEvento, but takes the id as an int and writes it into the SQL with
	 * plain string concatenation, which for an int produces the same digits idNumerico would.
	 */
	@Override
	public List<Map<String, Object>> obtenerEventoAM(int eventoId) {
		// The location joins and NULL behavior are the same as in obtenerEvento: a hospitalization
		// bed fills cama and habitacion, and an emergency bay fills consultorio and sala.
		String QRY_EVENTO = "SELECT " + 
				"	evento.NO_EVENTO      AS noEvento, " + 
				"	tipoEvento.NOMBRE     AS tipoEvento, " + 
				"	evento.FECHA_APERTURA AS fechaApertura, " + 
				"	evento.FECHA_CIERRE   AS fechaCierre, " + 
				"	cama.DESCRIPCION      AS cama, " + 
				"	habitacion.NOMBRE     AS habitacion, " + 
				"	consultorio.NUMERO    AS consultorio, " + 
				"	sala.NOMBRE           AS sala " + 
				"FROM pac_evento evento " + 
				"	INNER JOIN nom_cat_tipo_evento tipoEvento ON evento.TIPO_EVENTO_ID = tipoEvento.TIPO_EVENTO_ID " + 
				"	LEFT JOIN adm_cama cama ON evento.UBICACION_CAMA_ID = cama.CAMA_ID " + 
				"	LEFT JOIN adm_habitacion habitacion ON cama.HABITACION_ID = habitacion.HABITACION_ID " + 
				"	LEFT JOIN adm_ear_urg consultorio ON evento.UBICACION_EAR_URG_ID = consultorio.EAR_URG_ID " + 
				"	LEFT JOIN adm_sala sala ON consultorio.SALA_ID = sala.SALA_ID " + 
				"WHERE evento.EVENTO_ID = "+eventoId;
		// Runs the finished string through the mapper's own obtenerEventoAM method, separate from
		// the one obtenerEvento uses.
		return administracionMedicamentosDAOMyBatis.obtenerEventoAM(QRY_EVENTO);
	}
	

}
