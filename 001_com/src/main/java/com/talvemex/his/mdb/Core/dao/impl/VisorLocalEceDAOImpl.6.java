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
 * Exposed as the "visorLocalEceDAO" bean. It builds the SQL text here and passes it to the MyBatis
 * mapper to execute.
 */
@Repository("visorLocalEceDAO")
public class VisorLocalEceDAOImpl implements VisorLocalEceDAO {

	@Autowired
	VisorLocalEceDAOMyBatis visorLocalEceDAOMyBatis;

	/**
	 * Reads confirmed administrations for a single event when eventoId is given, and otherwise for
	 * every event of episodioId. vigencia selects the status filter, and the result can be null.
	 */
	@Override
	public List registrosMedicos_confirmacionTomas(int episodioId, Integer eventoId, Date fechaInicio, Date fechaFin, Integer vigencia) {
		// A new formatter is created on each call because SimpleDateFormat is not thread-safe.
		// Both bounds are wrapped in DATE() and BETWEEN includes both ends, so every registration
		// on fechaFin's day matches. A null fechaInicio or fechaFin makes format throw
		// NullPointerException.
		SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd");
		// Each prescription type from 1 to 6 joins its own table with a condition on
		// TIPO_PRESCRIPCION_ID, so on any row only the matching pN alias is non-null, and the CASE
		// columns read from that alias alone. For type 4 the duration text is built from
		// MINUTOS_DURACION_TOMA. For example, 130 minutes is 7800 seconds, which gives 0 days
		// (omitted), 2 hours and MOD(7800, 3600) / 60 = 10 minutes, so the text is "FIO2 40% - 2
		// hr, 10 min". The day and hour parts are dropped when zero, but minutes always appear. In
		// MySQL, CONCAT yields NULL if PORCENTAJE or the duration is NULL. The same expression is
		// repeated in NOMBRE_PRESCRIPCION, so the two copies must stay identical.
		String QRY = "SELECT " +
				"	tipo.NOMBRE AS TIPO_PRESCRIPCION, " +
				"	reg.PRESCRIPCION_TOMA_ID AS PRESCRIPCION_TOMA_ID, " +
				"	reg.PRESCRIPCION_ID AS PRESCRIPCION_ID, " +
				"	reg.ESTATUS AS ESTATUS_ID, " +
				"	est.NOMBRE AS ESTATUS, " +
				"	CAST(reg.CANTIDAD AS CHAR) AS CANTIDAD_CONFIRMADA, " +
				"	CASE reg.TIPO_PRESCRIPCION_ID " +
				"		WHEN 1 THEN CAST(p1.CANTIDAD AS CHAR) " +
				"		WHEN 2 THEN NULL " +
				"		WHEN 3 THEN NULL " +
				"        WHEN 4 THEN CONCAT('FIO2 ', p4.PORCENTAJE, '% - ', " +
				"              IF(TRUNCATE(((p4.MINUTOS_DURACION_TOMA * 60) / 60 / 60 / 24), 0) > 0, CONCAT(TRUNCATE(((p4.MINUTOS_DURACION_TOMA * 60) / 60 / 60 / 24), 0),  ' d'), ''), " +
				"              IF(TRUNCATE(MOD(((p4.MINUTOS_DURACION_TOMA * 60) / 60 / 60), 24), 0) > 0, CONCAT(TRUNCATE(MOD(((p4.MINUTOS_DURACION_TOMA * 60) / 60 / 60),24), 0), ' hr, '), ''), " +
				"              TRUNCATE((MOD((p4.MINUTOS_DURACION_TOMA * 60), 3600) / 60), 0) , ' min' " +
				"         ) " +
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
				"		WHEN 3 THEN vital.DESCRIPCION " +
				"        WHEN 4 THEN CONCAT('FIO2 ', p4.PORCENTAJE, '% - ', " +
				"              IF(TRUNCATE(((p4.MINUTOS_DURACION_TOMA * 60) / 60 / 60 / 24), 0) > 0, CONCAT(TRUNCATE(((p4.MINUTOS_DURACION_TOMA * 60) / 60 / 60 / 24), 0),  ' d'), ''), " +
				"              IF(TRUNCATE(MOD(((p4.MINUTOS_DURACION_TOMA * 60) / 60 / 60), 24), 0) > 0, CONCAT(TRUNCATE(MOD(((p4.MINUTOS_DURACION_TOMA * 60) / 60 / 60),24), 0), ' hr, '), ''), " +
				"              TRUNCATE((MOD((p4.MINUTOS_DURACION_TOMA * 60), 3600) / 60), 0) , ' min' " +
				"         ) " +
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
				"FROM hsp_prescripciones_tomas reg " +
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
				"WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE('" + df.format(fechaInicio) + "') AND DATE('" + df.format(fechaFin) + " ') ";
		// QRY2 is QRY with urg_prescripciones_tomas as the base table. Any change to the select
		// list, joins or date filter has to be made in both strings.
		String QRY2 = "SELECT " +
				"	tipo.NOMBRE AS TIPO_PRESCRIPCION, " +
				"	reg.PRESCRIPCION_TOMA_ID AS PRESCRIPCION_TOMA_ID, " +
				"	reg.PRESCRIPCION_ID AS PRESCRIPCION_ID, " +
				"	reg.ESTATUS AS ESTATUS_ID, " +
				"	est.NOMBRE AS ESTATUS, " +
				"	CAST(reg.CANTIDAD AS CHAR) AS CANTIDAD_CONFIRMADA, " +
				"	CASE reg.TIPO_PRESCRIPCION_ID " +
				"		WHEN 1 THEN CAST(p1.CANTIDAD AS CHAR) " +
				"		WHEN 2 THEN NULL " +
				"		WHEN 3 THEN NULL " +
				"        WHEN 4 THEN CONCAT('FIO2 ', p4.PORCENTAJE, '% - ', " +
				"              IF(TRUNCATE(((p4.MINUTOS_DURACION_TOMA * 60) / 60 / 60 / 24), 0) > 0, CONCAT(TRUNCATE(((p4.MINUTOS_DURACION_TOMA * 60) / 60 / 60 / 24), 0),  ' d'), ''), " +
				"              IF(TRUNCATE(MOD(((p4.MINUTOS_DURACION_TOMA * 60) / 60 / 60), 24), 0) > 0, CONCAT(TRUNCATE(MOD(((p4.MINUTOS_DURACION_TOMA * 60) / 60 / 60),24), 0), ' hr, '), ''), " +
				"              TRUNCATE((MOD((p4.MINUTOS_DURACION_TOMA * 60), 3600) / 60), 0) , ' min' " +
				"         ) " +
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
				"		WHEN 3 THEN vital.DESCRIPCION " +
				"        WHEN 4 THEN CONCAT('FIO2 ', p4.PORCENTAJE, '% - ', " +
				"              IF(TRUNCATE(((p4.MINUTOS_DURACION_TOMA * 60) / 60 / 60 / 24), 0) > 0, CONCAT(TRUNCATE(((p4.MINUTOS_DURACION_TOMA * 60) / 60 / 60 / 24), 0),  ' d'), ''), " +
				"              IF(TRUNCATE(MOD(((p4.MINUTOS_DURACION_TOMA * 60) / 60 / 60), 24), 0) > 0, CONCAT(TRUNCATE(MOD(((p4.MINUTOS_DURACION_TOMA * 60) / 60 / 60),24), 0), ' hr, '), ''), " +
				"              TRUNCATE((MOD((p4.MINUTOS_DURACION_TOMA * 60), 3600) / 60), 0) , ' min' " +
				"         ) " +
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
				"FROM urg_prescripciones_tomas reg " +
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
				"WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE('" + df.format(fechaInicio) + "') AND DATE('" + df.format(fechaFin) + " ') ";
		List salida;
		if (eventoId != null) {
			// The event is read first because its type decides whether the query runs at all and
			// which base table it uses.
			PacEventoDTO evento = visorLocalEceDAOMyBatis.obtenerPacEvento(eventoId);
			// Solo los tipos de evento 6 y 3; el tipo 3 lee las tomas de urgencias
			if (evento.getTipoEventoId() == 6 || evento.getTipoEventoId() == 3) {
				if (evento.getTipoEventoId() == 3)
					QRY = QRY.replace(" FROM hsp_prescripciones_tomas reg", " FROM urg_prescripciones_tomas reg");
				// Only the alias that matches the row's type is non-null, so this OR keeps rows
				// whose own prescription belongs to eventoId. eventoId is concatenated into the
				// SQL as a number.
				QRY += " AND ( " + "\tp1.EVENTO_ID = " + eventoId + " OR " + "\tp2.EVENTO_ID = " + eventoId + " OR "
						+ "\tp3.EVENTO_ID = " + eventoId + " OR " + "	p4.EVENTO_ID = " + eventoId + " OR "
						+ "	p5.EVENTO_ID = " + eventoId + " OR " + "	p6.EVENTO_ID = " + eventoId + " ) ";
				// In the event path, vigencia 0 keeps status 3, vigencia 1 keeps status 2, and
				// null or any other value keeps both.
				if (vigencia != null && vigencia == 0) {
					QRY += " AND reg.ESTATUS = 3 ";
				} else if (vigencia != null && vigencia == 1) {
					QRY += " AND reg.ESTATUS = 2 ";
				} else {
					QRY += " AND reg.ESTATUS in (2,3)";
				}
				salida = visorLocalEceDAOMyBatis.registrosMedicos_confirmacionTomas(QRY);
			} else {
				// Event types other than 6 and 3 return null instead of an empty list, so callers
				// must check for null.
				salida = null;
			}
		} else {
			salida = new ArrayList<>();
			// The episode path filters both queries through the pac_evento subquery, matching any
			// event of episodioId on whichever pN alias is set.
			QRY += " AND ( " + "	p1.EVENTO_ID IN ( SELECT ev.EVENTO_ID FROM pac_evento ev WHERE EPISODIO_ID = "
					+ episodioId + " ) OR "
					+ "	p2.EVENTO_ID IN ( SELECT ev.EVENTO_ID FROM pac_evento ev WHERE EPISODIO_ID = " + episodioId
					+ " ) OR " + "	p3.EVENTO_ID IN ( SELECT ev.EVENTO_ID FROM pac_evento ev WHERE EPISODIO_ID = "
					+ episodioId + " ) OR "
					+ "	p4.EVENTO_ID IN ( SELECT ev.EVENTO_ID FROM pac_evento ev WHERE EPISODIO_ID = " + episodioId
					+ " ) OR "
					+ "	p5.EVENTO_ID IN ( SELECT ev.EVENTO_ID FROM pac_evento ev WHERE EPISODIO_ID = " + episodioId
					+ " ) OR "
					+ "	p6.EVENTO_ID IN ( SELECT ev.EVENTO_ID FROM pac_evento ev WHERE EPISODIO_ID = " + episodioId
					+ " ) )";
			QRY2 += "AND ( "
					+ "	p1.EVENTO_ID IN ( SELECT ev.EVENTO_ID FROM pac_evento ev WHERE EPISODIO_ID = " + episodioId
					+ " ) OR "
					+ "	p2.EVENTO_ID IN ( SELECT ev.EVENTO_ID FROM pac_evento ev WHERE EPISODIO_ID = " + episodioId
					+ " ) OR "
					+ "	p3.EVENTO_ID IN ( SELECT ev.EVENTO_ID FROM pac_evento ev WHERE EPISODIO_ID = " + episodioId
					+ " ) OR "
					+ "	p4.EVENTO_ID IN ( SELECT ev.EVENTO_ID FROM pac_evento ev WHERE EPISODIO_ID = " + episodioId
					+ " ) OR "
					+ "	p5.EVENTO_ID IN ( SELECT ev.EVENTO_ID FROM pac_evento ev WHERE EPISODIO_ID = " + episodioId
					+ " ) OR "
					+ "	p6.EVENTO_ID IN ( SELECT ev.EVENTO_ID FROM pac_evento ev WHERE EPISODIO_ID = " + episodioId
					+ " ) )";
			// vigencia 1 filtra el estatus 2; cualquier otra vigencia, el estatus 3
			int q3 = vigencia != null && vigencia == 1 ? 2 : 3;
			int q4 = vigencia != null && vigencia == 1 ? 2 : 3;
			// In the episode path, a null vigencia or a vigencia of 2 adds no status filter, so
			// every status is returned. This differs from the event path, where null limits the
			// result to statuses 2 and 3.
			if (vigencia != null && vigencia != 2) {
				QRY += " AND reg.ESTATUS = " + q3;
				QRY2 += " AND reg.ESTATUS = " + q4;
			}
			// Both queries are executed, first the hospital one and then the urgencias one.
			salida = visorLocalEceDAOMyBatis.registrosMedicos_confirmacionTomas(QRY);
			salida = visorLocalEceDAOMyBatis.registrosMedicos_confirmacionTomas(QRY2);
		}
		return salida;
	}

}
