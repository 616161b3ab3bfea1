package com.talvemex.his.mdb.Core.dao.impl;

import com.talvemex.his.mdb.Core.dao.VisorLocalEceDAO;
import com.talvemex.his.mdb.dao.mybatis.Core.VisorLocalEceDAOMyBatis;
import com.talvemex.his.mdb.dto.PacEventoDTO;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

/**
 * Spring repository bean named "visorLocalEceDAO". It builds SQL text in Java and runs it through
 * the MyBatis mapper.
 */
@Repository("visorLocalEceDAO")
public class VisorLocalEceDAOImpl implements VisorLocalEceDAO {

	@Autowired
	VisorLocalEceDAOMyBatis visorLocalEceDAOMyBatis;

	/**
	 * With eventoId, this returns the admission records of that single event, which must be type 6
	 * or 3. Without it, the query covers the whole episode. The dates bound FECHA_REGISTRO, and
	 * vigencia picks the status filter.
	 */
	@Override
	public List registrosMedicos_fichasIngreso(int episodioId, Integer eventoId, Date fechaInicio, Date fechaFin,
			Integer vigencia) {
		String QRY = "";

		// A new formatter is created on each call because SimpleDateFormat keeps mutable state and
		// this repository is a shared singleton. Only the date part is written, and both sides are
		// wrapped in DATE(), so the time of day is ignored and BETWEEN includes both end days.
		// fechaInicio and fechaFin must not be null.
		SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd");

		if (eventoId != null) {

			PacEventoDTO evento = visorLocalEceDAOMyBatis.obtenerPacEvento(eventoId);

			// Only event types 6 and 3 build a query. Any other type returns null rather than an
			// empty list. obtenerPacEvento must return a row here, or reading its type throws
			// NullPointerException.
			if (evento.getTipoEventoId() != 6 && evento.getTipoEventoId() != 3) {
				return null;
			}

			/** Pre-ingreso */
			if (6 == evento.getTipoEventoId()) {

				// Pre-admissions come from hsp_ingreso. Keep these aliases in step with the
				// emergency query below. The WHERE clause is left open so the later filters append
				// with AND.
				QRY = "SELECT  \n " +
						"reg.INGRESO_ID AS INGRESO_ID,   " +
						"reg.USUARIO_REGISTRO AS USUARIO_REGISTRO,   " +
						"reg.FECHA_REGISTRO AS FECHA_REGISTRO,   " +
						"tipoIng.NOMBRE AS TIPO_INGRESO,   " +
						"motivoIng.NOMBRE AS MOTIVO_INGRESO,   " +
						"reg.RIESGO_ALERGIA AS RIESGO_ALERGIA,   " +
						"reg.RIESGO_CAIDA AS RIESGO_CAIDA,   " +
						"reg.RIESGO_INFECCION AS RIESGO_INFECCION,   " +
						"prioridad.NOMBRE AS PRIORIDAD,   " +
						"reg.FECHA_PREVISTA AS FECHA_PREVISTA,   " +
						"reg.OBSERVACIONES AS OBSERVACIONES,   " +
						"est.NOMBRE AS ESTATUS,   " +
						"est.ESTATUS_PRE_INGRESO_ID AS ESTATUS_ID  , " +
						"ncte.TIPO_EPISODIO_ID AS TIPO_EPISODIO_ID " +
						"FROM hsp_ingreso reg  \n " +
						"LEFT JOIN cat_tipo_ingreso_hosp tipoIng ON reg.TIPO_INGRESO_HOSP_ID = tipoIng.TIPO_INGRESO_HOSP_ID   "
						+
						" LEFT JOIN cat_motivo_ingreso motivoIng ON reg.MOTIVO_INGRESO_ID = motivoIng.MOTIVO_INGRESO_ID   "
						+
						" LEFT JOIN cat_pre_ingreso_prioridad prioridad ON reg.PRE_INGRESO_PRIORIDAD_ID = prioridad.PRE_INGRESO_PRIORIDAD_ID   "
						+
						" LEFT JOIN nom_cat_estatus_pre_ingreso est ON reg.ESTATUS_PRE_INGRESO_ID = est.ESTATUS_PRE_INGRESO_ID  "
						+
						"LEFT JOIN pac_evento evento on reg.EVENTO_ID = evento.EVENTO_ID  " +
						"LEFT JOIN pac_episodio episodio on evento.EPISODIO_ID = episodio.EPISODIO_ID  " +
						"left join nom_cat_tipo_episodio ncte on episodio.TIPO_EPISODIO_ID = ncte.TIPO_EPISODIO_ID  " +
						"WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE('" + df.format(fechaInicio) + "') AND DATE('"
						+ df.format(fechaFin) + " ') ";

			}

			/** Ingreso de urgencias */
			else if (3 == evento.getTipoEventoId()) {

				// Emergency admissions come from urg_ingreso. When a triage row exists, its status
				// catalog supplies the user, date, status name and status id instead of the
				// admission's own. PRIORIDAD, FECHA_PREVISTA and OBSERVACIONES are selected as
				// null so the columns and aliases match the pre-admission query and one result
				// mapping can read both.
				QRY = " SELECT " +
						"  reg.URG_INGRESO_ID AS INGRESO_ID,  " +
						" CASE WHEN uit.ESTATUS_INGRESO_TRIAGE_ID IS NULL THEN reg.USUARIO_REGISTRO ELSE ceit.USUARIO_REGISTRO END  AS USUARIO_REGISTRO,  "
						+
						" CASE WHEN uit.ESTATUS_INGRESO_TRIAGE_ID IS NULL THEN reg.FECHA_REGISTRO  ELSE ceit.FECHA_REGISTRO END AS FECHA_REGISTRO,  "
						+
						" tipoIng.NOMBRE AS TIPO_INGRESO,  " +
						" motivoIng.NOMBRE AS MOTIVO_INGRESO,  " +
						" reg.RIESGO_ALERGIA AS RIESGO_ALERGIA,  " +
						" reg.RIESGO_CAIDA AS RIESGO_CAIDA,  " +
						" reg.RIESGO_INFECCION AS RIESGO_INFECCION,  " +
						"  null AS PRIORIDAD,  " +
						" null AS FECHA_PREVISTA,  " +
						" null AS OBSERVACIONES,  " +
						" CASE WHEN uit.ESTATUS_INGRESO_TRIAGE_ID IS NULL THEN  est.NOMBRE ELSE ceit.NOMBRE END AS ESTATUS, "
						+
						" CASE WHEN uit.ESTATUS_INGRESO_TRIAGE_ID IS NULL THEN  est.ESTATUS_INGRESO_ID ELSE ceit.ESTATUS_INGRESO_TRIAGE_ID END AS ESTATUS_ID, "
						+
						"ncte.TIPO_EPISODIO_ID AS TIPO_EPISODIO_ID  " +
						"FROM urg_ingreso reg   " +
						" LEFT JOIN cat_tipo_urgencia tipoIng ON reg.TIPO_URG_ID = tipoIng.TIPO_URGENCIA_ID  " +
						" LEFT JOIN cat_motivo_urgencia motivoIng ON reg.MOTIVO_URG_ID = motivoIng.MOTIVO_URGENCIA_ID   "
						+
						"  LEFT JOIN urg_cat_estatus_ingreso est ON reg.ESTATUS_INGRESO_ID = est.ESTATUS_INGRESO_ID   "
						+
						" LEFT JOIN urg_ingreso_triage uit ON reg.URG_INGRESO_ID = uit.URG_INGRESO_ID   " +
						" LEFT JOIN urg_cat_estatus_ingreso_triage ceit ON uit.ESTATUS_INGRESO_TRIAGE_ID = ceit.ESTATUS_INGRESO_TRIAGE_ID  "
						+
						"LEFT JOIN pac_evento evento on reg.EVENTO_ID = evento.EVENTO_ID  " +
						"LEFT JOIN pac_episodio episodio on evento.EPISODIO_ID = episodio.EPISODIO_ID  " +
						"left join nom_cat_tipo_episodio ncte on episodio.TIPO_EPISODIO_ID = ncte.TIPO_EPISODIO_ID  " +
						"WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE('" + df.format(fechaInicio) + "') AND DATE('"
						+ df.format(fechaFin) + " ') ";


			}

			// This is appended after either SELECT. Any other event type has already returned by
			// this point.
			QRY += " AND reg.EVENTO_ID = " + eventoId;

			/** Filtro extra para la vigencia */
			if (vigencia != null) {
				// A null vigencia or 2 adds no status filter, 0 and 1 each add one, and any other
				// value throws. The null test has to come before the switch, because switching on
				// a null Integer throws NullPointerException.
				switch (vigencia) {

					// For type 6 this keeps only pre-admission status 6. For type 3 it keeps every
					// admission status except 6.
					case 0:
						if (6 == evento.getTipoEventoId()) {
							QRY += " AND reg.ESTATUS_PRE_INGRESO_ID = 6 ";
						} else if (3 == evento.getTipoEventoId()) {
							QRY += " AND reg.ESTATUS_INGRESO_ID != 6";
						}
						break;

					// This compares against vigencia itself, so the added condition is status !=
					// 1.
					case 1:

						if (6 == evento.getTipoEventoId()) {
							QRY += " AND reg.ESTATUS_PRE_INGRESO_ID !=  " + vigencia;
						} else if (3 == evento.getTipoEventoId()) {
							QRY += " AND reg.ESTATUS_INGRESO_ID != " + vigencia;
						}
						break;
					case 2:
						break;
					default:
						throw new RuntimeException("Parámetro de vigencia no reconocido");
				}
			}

			// The complete SQL text, with every value written into it, is handed to the mapper as
			// it stands.
			return visorLocalEceDAOMyBatis.registrosMedicos_fichasIngreso(QRY);
		}
		// Sin evento: se filtra por todos los eventos del episodio
		else {

			// With no event, this query reads urg_ingreso across the whole episode. Each CASE
			// picks its value by TIPO_PRESCRIPCION_ID 1 to 6. The joins p1 to p6 each repeat the
			// same type test, so for any row at most one of them matches and the rest stay null.
			// For type 4 the duration is split into days, hours and minutes, and a zero day or
			// hour part is left out. For example, PORCENTAJE 40 and 90 minutes give 5400 s, 0
			// days, 1 hour and 30 min, which reads "FIO2 40% - 1 hr, 30 min".
			String QRY2 = "" +
					"SELECT " +
					"	tipo.NOMBRE AS TIPO_PRESCRIPCION, " +
					"	reg.PRESCRIPCION_TOMA_ID AS PRESCRIPCION_TOMA_ID, " +
					"	reg.PRESCRIPCION_ID AS PRESCRIPCION_ID, " +
					"	reg.ESTATUS AS ESTATUS_ID, " +
					"	est.NOMBRE AS ESTATUS, " +
					"	CAST(reg.CANTIDAD AS CHAR) AS CANTIDAD_CONFIRMADA, " +
					"	CASE reg.TIPO_PRESCRIPCION_ID " +
					"		WHEN 1 THEN CAST(p1.CANTIDAD AS CHAR) " +
					"		WHEN 2 THEN NULL " +
					"		WHEN 3 THEN NULL" +
					"        WHEN 4 THEN CONCAT('FIO2 ', p4.PORCENTAJE, '% - ', " +
					"              IF(TRUNCATE(((p4.MINUTOS_DURACION_TOMA * 60) / 60 / 60 / 24), 0) > 0, CONCAT(TRUNCATE(((p4.MINUTOS_DURACION_TOMA * 60) / 60 / 60 / 24), 0),  ' d'), ''), " +
					"              IF(TRUNCATE(MOD(((p4.MINUTOS_DURACION_TOMA * 60) / 60 / 60), 24), 0) > 0, CONCAT(TRUNCATE(MOD(((p4.MINUTOS_DURACION_TOMA * 60) / 60 / 60),24), 0), ' hr, '), ''), " +
					"              TRUNCATE((MOD((p4.MINUTOS_DURACION_TOMA * 60), 3600) / 60), 0) , ' min' " +
					"        ) " +
					"		WHEN 5 THEN CAST(p5.CANTIDAD AS CHAR) " +
					"		WHEN 6 THEN NULL " +
					"	END AS CANTIDAD_PRESCRITA, " +
					"	reg.FECHA AS FECHA_PROGRAMADA, " +
					"	motivoAnula.NOMBRE AS MOTIVO_ANULACION, " +
					"	reg.FECHA_ANULACION AS FECHA_ANULACION, " +
					"	reg.USUARIO_ANULACION AS USUARIO_ANULACION, " +
					"	reg.USUARIO_REGISTRO AS USUARIO_REGISTRO, " +
					"	reg.FECHA_REGISTRO AS FECHA_REGISTRO, " +
					"	reg.FECHA_CONFIRMACION AS FECHA_CONFIRMACION, " +
					"	reg.USUARIO_CONFIRMACION AS USUARIO_CONFIRMACION, " +
					"	reg.SV_TOMA_ID AS SV_TOMA_ID, " +
					"	CASE reg.TIPO_PRESCRIPCION_ID " +
					"		WHEN 1 THEN p1_n.NOMBRE " +
					"		WHEN 2 THEN p2_n.NOMBRE " +
					"		WHEN 3 THEN vital.DESCRIPCION" +
					"        WHEN 4 THEN CONCAT('FIO2 ', p4.PORCENTAJE, '% - ', " +
					"              IF(TRUNCATE(((p4.MINUTOS_DURACION_TOMA * 60) / 60 / 60 / 24), 0) > 0, CONCAT(TRUNCATE(((p4.MINUTOS_DURACION_TOMA * 60) / 60 / 60 / 24), 0),  ' d'), ''), " +
					"              IF(TRUNCATE(MOD(((p4.MINUTOS_DURACION_TOMA * 60) / 60 / 60), 24), 0) > 0, CONCAT(TRUNCATE(MOD(((p4.MINUTOS_DURACION_TOMA * 60) / 60 / 60),24), 0), ' hr, '), ''), " +
					"              TRUNCATE((MOD((p4.MINUTOS_DURACION_TOMA * 60), 3600) / 60), 0) , ' min' " +
					"        ) " +
					"		WHEN 5 THEN p5_n.NOMBRE " +
					"		WHEN 6 THEN p6_n.NOMBRE " +
					"	END AS NOMBRE_PRESCRIPCION, " +
					"	CASE reg.TIPO_PRESCRIPCION_ID " +
					"		WHEN 1 THEN p1d_n.NOMBRE " +
					"		WHEN 2 THEN NULL " +
					"		WHEN 3 THEN NULL " +
					"		WHEN 4 THEN p4m_n.NOMBRE " +
					"		WHEN 5 THEN p5m_n.NOMBRE " +
					"		WHEN 6 THEN NULL " +
					"	END AS DILUYENTE_MEDICAMENTO_COMBINADO " +
					"FROM urg_ingreso reg " +
					"	LEFT JOIN nom_cat_tipo_prescripcion tipo ON reg.TIPO_PRESCRIPCION_ID = tipo.TIPO_PRESCRIPCION_ID " +
					"	LEFT JOIN nom_cat_estatus_tomas est ON reg.ESTATUS = est.ESTATUS_TOMA_ID " +
					"	LEFT JOIN nom_cat_motivo_anula_presc motivoAnula ON reg.MOTIVO_ANULACION_ID = motivoAnula.MOTIVO_ANULA_ID " +
					"	LEFT JOIN core_prescripciones_medicamento p1 ON reg.TIPO_PRESCRIPCION_ID = 1 AND reg.PRESCRIPCION_ID = p1.PRESCRIPCION_MEDICAMENTO_ID " +
					"	LEFT JOIN cex_medicamentos_materiales p1d_tmp ON p1.DILUYENTE_ID = p1d_tmp.MEDICAMENTOS_MATERIALES_ID " +
					"	LEFT JOIN adm_producto_prestacion p1d_n ON p1d_tmp.PRODUCTO_PRESTACION_ID = p1d_n.PRODUCTO_PRESTACION_ID " +
					"	LEFT JOIN cat_unidad_medida_dosis p1d_umed ON p1d_tmp.UNIDAD_MEDIDA_DOSIS_ID = p1d_umed.UNIDAD_MEDIDA_DOSIS_ID " +
					"	LEFT JOIN cex_medicamentos_materiales p1_tmp ON p1.MEDICAMENTOS_MATERIALES_ID = p1_tmp.MEDICAMENTOS_MATERIALES_ID " +
					"	LEFT JOIN adm_producto_prestacion p1_n ON p1_tmp.PRODUCTO_PRESTACION_ID = p1_n.PRODUCTO_PRESTACION_ID " +
					"	LEFT JOIN cat_unidad_medida_dosis p1_umed ON p1_tmp.UNIDAD_MEDIDA_DOSIS_ID = p1_umed.UNIDAD_MEDIDA_DOSIS_ID " +
					"	LEFT JOIN core_prescripciones_dietas p2 ON reg.TIPO_PRESCRIPCION_ID = 2 AND reg.PRESCRIPCION_ID = p2.PRESCRIPCION_DIETA_ID " +
					"	LEFT JOIN adm_producto_prestacion p2_n ON p2.DIETA_ID = p2_n.PRODUCTO_PRESTACION_ID " +
					"	LEFT JOIN core_prescripciones_sv p3 ON reg.TIPO_PRESCRIPCION_ID = 3 AND reg.PRESCRIPCION_ID = p3.PRESCRIPCION_SV_ID " +
					"	LEFT JOIN adm_signos_vitales p3_n ON p3.SV_ID = p3_n.SV_ID  " +
					"	LEFT JOIN nom_cat_signo_vital vital ON p3_n.NOM_SIGNO_VITAL_ID = vital.SIGNO_VITAL_ID" +
					"		LEFT JOIN adm_cat_un_medidad p3_umed ON p3_n.UN_MEDIDA_ID = p3_umed.UN_MEDIDA_ID " +
					"	LEFT JOIN cex_signo_vital_toma p3_v ON reg.SV_TOMA_ID = p3_v.SIGNO_VITAL_TOMA_ID " +
					"	LEFT JOIN core_prescripciones_oxigeno p4 ON reg.TIPO_PRESCRIPCION_ID = 4 AND reg.PRESCRIPCION_ID = p4.PRESCRIPCION_OXIGENO_ID " +
					"	LEFT JOIN cex_medicamentos_materiales p4_tmp ON p4.MEDICAMENTO_ID = p4_tmp.MEDICAMENTOS_MATERIALES_ID " +
					"	LEFT JOIN cat_unidad_medida_dosis p4m_umed ON p4_tmp.UNIDAD_MEDIDA_DOSIS_ID = p4m_umed.UNIDAD_MEDIDA_DOSIS_ID " +
					"	LEFT JOIN adm_producto_prestacion p4m_n ON p4_tmp.PRODUCTO_PRESTACION_ID = p4m_n.PRODUCTO_PRESTACION_ID " +
					"	LEFT JOIN core_prescripciones_soluciones p5 ON reg.TIPO_PRESCRIPCION_ID = 5 AND reg.PRESCRIPCION_ID = p5.PRESCRIPCION_SOLUCION_ID " +
					"	LEFT JOIN cex_medicamentos_materiales p5_tmp ON p5.SOLUCION_ID = p5_tmp.MEDICAMENTOS_MATERIALES_ID " +
					"	LEFT JOIN cex_medicamentos_materiales p5m_tmp ON p5.MEDICAMENTO_ID = p5m_tmp.MEDICAMENTOS_MATERIALES_ID " +
					"	LEFT JOIN cat_unidad_medida_dosis p5_umed ON p5_tmp.UNIDAD_MEDIDA_DOSIS_ID = p5_umed.UNIDAD_MEDIDA_DOSIS_ID " +
					"	LEFT JOIN cat_unidad_medida_dosis p5m_umed ON p5m_tmp.UNIDAD_MEDIDA_DOSIS_ID = p5m_umed.UNIDAD_MEDIDA_DOSIS_ID " +
					"	LEFT JOIN adm_producto_prestacion p5_n ON p5_tmp.PRODUCTO_PRESTACION_ID = p5_n.PRODUCTO_PRESTACION_ID " +
					"	LEFT JOIN adm_producto_prestacion p5m_n ON p5m_tmp.PRODUCTO_PRESTACION_ID = p5m_n.PRODUCTO_PRESTACION_ID " +
					"	LEFT JOIN core_prescripciones_cuidados p6 ON reg.TIPO_PRESCRIPCION_ID = 6 AND reg.PRESCRIPCION_ID = p6.PRESCRIPCION_CUIDADOS_ID " +
					"	LEFT JOIN core_cuidados_clinicos p6_n ON p6.CUIDADO_CLINICO_ID = p6_n.CUIDADO_CLINICO_ID " +
					"WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE('" + df.format(fechaInicio) + "') AND DATE('"
					+ df.format(fechaFin) + " ') ";

			List salida = new ArrayList();

			QRY += " AND reg.EVENTO_ID IN ( " +
					"	SELECT ev.EVENTO_ID FROM pac_evento ev WHERE EPISODIO_ID = " + episodioId + ")";

			// This limits rows to the events of the episode through a subquery on pac_evento.
			// episodioId is a primitive int, so this filter is always present.
			QRY2 += "AND reg.EVENTO_ID IN ( " +
					"	SELECT ev.EVENTO_ID FROM pac_evento ev WHERE EPISODIO_ID = " + episodioId + ")";

			/** Filtro extra para la vigencia */
			if (vigencia != null) {
				// Both cases here use the literal 6: 0 keeps status 6 and 1 drops it.
				switch (vigencia) {

					case 0:
						QRY += " AND reg.ESTATUS_PRE_INGRESO_ID = 6 ";
						QRY2 += " AND reg.ESTATUS_INGRESO_ID = 6 ";
						break;

					case 1:
						QRY += " AND reg.ESTATUS_PRE_INGRESO_ID != 6 ";
						QRY2 += " AND reg.ESTATUS_INGRESO_ID != 6";
						break;

					case 2:
						break;
					default:
						throw new RuntimeException("Parámetro de vigencia no reconocido");
				}
			}

			salida = visorLocalEceDAOMyBatis.registrosMedicos_fichasIngreso(QRY);
			salida = visorLocalEceDAOMyBatis.registrosMedicos_fichasIngreso(QRY2);

			return salida;

		}
	}
}
