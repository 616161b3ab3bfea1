package com.talvemex.his.mdb.Core.dao.impl;

import com.talvemex.his.mdb.Core.dao.CentroReportesDAO;
import com.talvemex.his.mdb.Core.dto.CentroReportesQueryDTO;
import com.talvemex.his.mdb.dao.mybatis.Core.CentroReportesMybatis;
import com.talvemex.his.mdb.dto.PacEventoDTO;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository("centroReportesDAO")
public class CentroReportesDAOImpl implements CentroReportesDAO {

	@Autowired
	private CentroReportesMybatis centroReportesDAO;

	/**
	 * With an eventoId, this reads the admission rows of that one event in the date range. Type 6
	 * events read hsp_ingreso and type 3 events read urg_ingreso. Any other event type returns
	 * null, so callers must handle a null list. episodioId is read only when eventoId is null.
	 */
	@Override
	public List registrosMedicos_fichasIngreso(int episodioId, Integer eventoId, Date fechaInicio, Date fechaFin, Integer vigencia) {
		
		// The dates travel in the DTO because the SQL refers to them as #{fechaInicio} and
		// #{fechaFin}. They must be set before the DTO reaches consultaGenerica.
		CentroReportesQueryDTO dto = new CentroReportesQueryDTO();
		dto.setFechaInicio(fechaInicio);
		dto.setFechaFin(fechaFin);
		
		String QRY = "";
		
		if (eventoId != null) {
			PacEventoDTO evento = centroReportesDAO.obtenerPacEvento(eventoId);
			
			// An event type other than 6 or 3 ends here with null rather than an empty list.
			if(evento.getTipoEventoId() != 6 && evento.getTipoEventoId() != 3) {
				return null;
			}
			
			//Preingreso
			if(6 == evento.getTipoEventoId()) {	
				// Both branches alias their columns to the same names, such as INGRESO_ID and
				// ESTATUS_ID, so result rows have one shape whatever the event type. The
				// comparison uses DATE() on both sides, so the range is inclusive by calendar day
				// and time of day is ignored. A start and end on the same day return every row
				// registered that day.
				QRY = "SELECT "
						+ "	reg.INGRESO_ID AS INGRESO_ID, "
						+ "	reg.USUARIO_REGISTRO AS USUARIO_REGISTRO, "
						+ "	reg.FECHA_REGISTRO AS FECHA_REGISTRO, "
						+ "	tipoIng.NOMBRE AS TIPO_INGRESO, "
						+ "	motivoIng.NOMBRE AS MOTIVO_INGRESO, "
						+ "	reg.RIESGO_ALERGIA AS RIESGO_ALERGIA, "
						+ "	reg.RIESGO_CAIDA AS RIESGO_CAIDA, "
						+ "	reg.RIESGO_INFECCION AS RIESGO_INFECCION, "
						+ "	prioridad.NOMBRE AS PRIORIDAD, "
						+ "	reg.FECHA_PREVISTA AS FECHA_PREVISTA, "
						+ "	reg.OBSERVACIONES AS OBSERVACIONES, "
						+ "	est.NOMBRE AS ESTATUS, "
						+ "	est.ESTATUS_PRE_INGRESO_ID AS ESTATUS_ID "					
						+ "FROM hsp_ingreso reg "
						+ "	LEFT JOIN cat_tipo_ingreso_hosp tipoIng ON reg.TIPO_INGRESO_HOSP_ID = tipoIng.TIPO_INGRESO_HOSP_ID "
						+ "	LEFT JOIN cat_motivo_ingreso motivoIng ON reg.MOTIVO_INGRESO_ID = motivoIng.MOTIVO_INGRESO_ID "
						+ "	LEFT JOIN cat_pre_ingreso_prioridad prioridad ON reg.PRE_INGRESO_PRIORIDAD_ID = prioridad.PRE_INGRESO_PRIORIDAD_ID "
						+ "	LEFT JOIN nom_cat_estatus_pre_ingreso est ON reg.ESTATUS_PRE_INGRESO_ID = est.ESTATUS_PRE_INGRESO_ID "
						+ "WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE(#{fechaInicio}) AND DATE(#{fechaFin}) ";
			}else if (3 == evento.getTipoEventoId()) {	 //Urgencia
				// The urgency tables have no priority, planned date or notes, so those columns
				// come back as null. This keeps the row shape equal to the pre-admission query.
				QRY = "SELECT " + 
						" reg.URG_INGRESO_ID AS INGRESO_ID, " + 
						" reg.USUARIO_REGISTRO AS USUARIO_REGISTRO, " + 
						" reg.FECHA_REGISTRO AS FECHA_REGISTRO, " + 
						" tipoIng.NOMBRE AS TIPO_INGRESO, " + 
						" motivoIng.NOMBRE AS MOTIVO_INGRESO, " + 
						" reg.RIESGO_ALERGIA AS RIESGO_ALERGIA, " + 
						" reg.RIESGO_CAIDA AS RIESGO_CAIDA, " + 
						" reg.RIESGO_INFECCION AS RIESGO_INFECCION, " + 
						"  null AS PRIORIDAD, " + 
						" null AS FECHA_PREVISTA, " + 
						" null AS OBSERVACIONES, " + 
						" est.NOMBRE AS ESTATUS, " + 
						"est.ESTATUS_INGRESO_ID AS ESTATUS_ID " + 								
						"FROM urg_ingreso reg " + 
						" LEFT JOIN cat_tipo_urgencia tipoIng ON reg.TIPO_URG_ID = tipoIng.TIPO_URGENCIA_ID" + 
						" LEFT JOIN cat_motivo_urgencia motivoIng ON reg.MOTIVO_URG_ID = motivoIng.MOTIVO_URGENCIA_ID  " + 						
						" LEFT JOIN urg_cat_estatus_ingreso est ON reg.ESTATUS_INGRESO_ID = est.ESTATUS_INGRESO_ID" + 
						" WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE(#{fechaInicio}) AND DATE(#{fechaFin})";
			}
			// eventoId is an Integer, so concatenation adds only its decimal digits. The condition
			// starts with AND because both queries already end in a WHERE clause.
			QRY += " AND reg.EVENTO_ID = " + eventoId ;
			
			// vigencia is checked before the switch because switching on a null Integer throws
			// NullPointerException. A null vigencia applies no status filter.
			if(vigencia != null) {
				switch (vigencia) {
				// 0 keeps only rows whose status id is 6. The status column differs by table, so
				// the event type picks which column is filtered.
				case 0:
					if(6 == evento.getTipoEventoId()) {
						QRY += " AND reg.ESTATUS_PRE_INGRESO_ID = 6 ";
					}else if(3 == evento.getTipoEventoId()) {
						QRY += " AND reg.ESTATUS_INGRESO_ID = 6 ";
					}
					break;
				// 1 is the complement of 0 and keeps every status id other than 6.
				case 1:
					if(6 == evento.getTipoEventoId()) {
						QRY += " AND reg.ESTATUS_PRE_INGRESO_ID != 6 ";
					}else if(3 == evento.getTipoEventoId()) {
						QRY += " AND reg.ESTATUS_INGRESO_ID != 6 ";
					}
					break;
				// 2 adds no status filter, the same as a null vigencia.
				case 2:
					break;
				// Any other code fails the request instead of silently returning unfiltered rows.
				default:
					throw new RuntimeException("Parámetro de vigencia no reconocido");
				}
			}
			
			dto.setSql(QRY);
			// The query text and its date parameters reach the mapper together in one DTO.
			return this.centroReportesDAO.consultaGenerica(dto);
		} else { 
			//episodio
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
					"        WHEN 4 THEN CONCAT('FIO2 ', p4.PORCENTAJE, '% - ', "
					+ "              IF(TRUNCATE(((p4.MINUTOS_DURACION_TOMA * 60) / 60 / 60 / 24), 0) > 0, CONCAT(TRUNCATE(((p4.MINUTOS_DURACION_TOMA * 60) / 60 / 60 / 24), 0),  ' d'), ''), "
					+ "              IF(TRUNCATE(MOD(((p4.MINUTOS_DURACION_TOMA * 60) / 60 / 60), 24), 0) > 0, CONCAT(TRUNCATE(MOD(((p4.MINUTOS_DURACION_TOMA * 60) / 60 / 60),24), 0), ' hr, '), ''), "
					+ "              TRUNCATE((MOD((p4.MINUTOS_DURACION_TOMA * 60), 3600) / 60), 0) , ' min' "
					+ "        ) " + 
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
					"        WHEN 4 THEN CONCAT('FIO2 ', p4.PORCENTAJE, '% - ', "
					+ "              IF(TRUNCATE(((p4.MINUTOS_DURACION_TOMA * 60) / 60 / 60 / 24), 0) > 0, CONCAT(TRUNCATE(((p4.MINUTOS_DURACION_TOMA * 60) / 60 / 60 / 24), 0),  ' d'), ''), "
					+ "              IF(TRUNCATE(MOD(((p4.MINUTOS_DURACION_TOMA * 60) / 60 / 60), 24), 0) > 0, CONCAT(TRUNCATE(MOD(((p4.MINUTOS_DURACION_TOMA * 60) / 60 / 60),24), 0), ' hr, '), ''), "
					+ "              TRUNCATE((MOD((p4.MINUTOS_DURACION_TOMA * 60), 3600) / 60), 0) , ' min' "
					+ "        ) " + 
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
					"	LEFT JOIN adm_signos_vitales p3_n ON p3.SV_ID = p3_n.SV_ID "
					+ " \tLEFT JOIN nom_cat_signo_vital vital ON p3_n.NOM_SIGNO_VITAL_ID = vital.SIGNO_VITAL_ID" + 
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
					"WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE(#{fechaInicio}) AND DATE(#{fechaFin}) ";
			QRY2 = QRY2.replace("FROM hsp_ingreso reg", "FROM urg_ingreso reg");
			List salida = new ArrayList();
			
			// Events are matched through a subquery on pac_evento for the episode. episodioId is
			// an int, so only digits are concatenated.
			QRY += " AND reg.EVENTO_ID IN ( " + 
					"	SELECT ev.EVENTO_ID FROM pac_evento ev WHERE EPISODIO_ID = " + episodioId + " )";
			
			QRY2 += "AND reg.EVENTO_ID IN ( " + 
					"	SELECT ev.EVENTO_ID FROM pac_evento ev WHERE EPISODIO_ID = " + episodioId + " )";
			
			// The vigencia codes match the single-event path. Here each query filters its own
			// status column.
			if(vigencia != null) { 
				switch(vigencia) {
				case 0:
					QRY += " AND reg.ESTATUS_PRE_INGRESO_ID = 6 ";
					QRY2 += " AND reg.ESTATUS_INGRESO_ID = 6 ";
					break;
				case 1:
					QRY += " AND reg.ESTATUS_PRE_INGRESO_ID != 6 ";
					QRY2 += " AND reg.ESTATUS_INGRESO_ID != 6 ";
					break;
				case 2:
					break;
				default:
					throw new RuntimeException("Parámetro de vigencia no reconocido");
				}
			}

            dto.setSql(QRY);
            dto.setSql(QRY2);
			return salida;
		}
	}

	

	/**
	 * Builds the base consultation query and hands it to consultaAnulacionAlt along with the
	 * filters and the column name ESTATUS_PETICION_ID.
	 */
	@Override
	public List registrosMedicos_interconsultas(int episodioId, Integer eventoId, Date fechaInicio, Date fechaFin, Integer vigencia) {
		
		// The base SQL ends with the date condition, so any further condition can be appended
		// starting with AND. Each professional name is NULL when the LEFT JOIN finds no personnel
		// row. Otherwise it is uppercased as paternal surname, a space and the maternal surname
		// only when one exists, then a comma and the given name. With P, M and N it reads "P M,
		// N", and with no maternal surname "P, N".
		return consultaAnulacionAlt("SELECT " + 
				"	reg.INTERCONSULTA_ID AS INTERCONSULTA_ID, " + 
				"	reg.TIPO_PRUEBA_ID AS TIPO_PRUEBA_ID, " + 
				"	C2.NOMBRE AS TIPO_PRUEBA, " + 
				"	reg.FECHA_SOLICITUD AS FECHA_SOLICITUD, " + 
				"	reg.URGENTE AS URGENTE, " + 
				"	reg.SERV_ESP_SOLICITA_ID AS SERV_ESP_SOLICITA_ID, " + 
				"	servEspSolicitante.NOMBRE AS SERV_ESP_SOLICITA, " + 
				"	reg.PROF_SALUD_SOLICITA_ID AS PROF_SALUD_SOLICITA_ID, " + 
				"	IF(ISNULL(profSol.ADM_PROF_SALUD_GRAL_ID)=0, UPPER(CONCAT(profSol.PATERNO, IF(ISNULL(profSol.MATERNO)=0, ' ', ''), IFNULL(profSol.MATERNO, ''), ', ', profSol.NOMBRE)), NULL) AS PROF_SALUD_SOLICITA, " + 
				"	reg.CIE_10_ID AS DIAGNOSTICO_INGRESO_ID, " + 
				"	C3.NOMBRE AS DIAGNOSTICO_INGRESO, " + 
				"	reg.SERV_ESP_SOLICITADO_ID AS SERV_ESP_SOLICITADO_ID, " + 
				"	servEspSolicitado.NOMBRE AS SERV_ESP_SOLICITADO, " + 
				"	reg.PROF_SALUD_SOLICITADO_ID AS PROF_SALUD_SOLICITADO_ID, " + 
				"	IF(ISNULL(prof.ADM_PROF_SALUD_GRAL_ID)=0, UPPER(CONCAT(prof.PATERNO, IF(ISNULL(prof.MATERNO)=0, ' ', ''), IFNULL(prof.MATERNO, ''), ', ', prof.NOMBRE)), NULL) AS PROF_SALUD_SOLICITADO, " + 
				"	reg.FECHA_REGISTRO AS FECHA_REGISTRO, " + 
				"	reg.USUARIO_REGISTRO AS USUARIO_REGISTRO, " + 
				"	reg.INTERCONSULTA_FOLIO AS INTERCONSULTA_FOLIO, " + 
				"	reg.FECHA_ANULACION AS FECHA_ANULACION, " + 
				"	reg.USUARIO_ANULACION AS USUARIO_ANULACION, " + 
				"	reg.OBSERVACION_GRL_RESPUESTA AS OBSERVACION_GRL_RESPUESTA, " + 
				"	reg.ESTATUS_PETICION_ID AS ESTATUS_PETICION_ID, " + 
				"	est.NOMBRE AS ESTATUS_PETICION, " + 
				"	reg.FECHA_RESPUESTA AS FECHA_RESPUESTA, " + 
				"	reg.PROF_SALUD_RESPUESTA_ID AS PROF_SALUD_RESPUESTA_ID, " + 
				"	IF(ISNULL(profResp.ADM_PROF_SALUD_GRAL_ID)=0, UPPER(CONCAT(profResp.PATERNO, IF(ISNULL(profResp.MATERNO)=0, ' ', ''), IFNULL(profResp.MATERNO, ''), ', ', profResp.NOMBRE)), NULL) AS PROF_SALUD_RESPUESTA " + 
				"FROM core_interconsulta reg " + 
				"	LEFT JOIN nom_cat_estatus_peticion_clinica est ON reg.ESTATUS_PETICION_ID = est.ESTATUS_PETICION_CLINICA_ID " + 
				"	LEFT JOIN cat_tipo_prueba C2 ON reg.TIPO_PRUEBA_ID = C2.TIPO_PRUEBA_ID " + 
				"	LEFT JOIN nom_cat_cie_10 C3 ON reg.CIE_10_ID = C3.CIE_10_ID " + 
				"	LEFT JOIN adm_cat_serv_especialidad servEspSolicitante ON reg.SERV_ESP_SOLICITA_ID = servEspSolicitante.SERV_ESPECIALIDAD_ID " + 
				"	LEFT JOIN adm_cat_serv_especialidad servEspSolicitado ON reg.SERV_ESP_SOLICITADO_ID = servEspSolicitado.SERV_ESPECIALIDAD_ID " + 
				"	LEFT JOIN adm_personal prof ON reg.PROF_SALUD_SOLICITADO_ID = prof.ADM_PROF_SALUD_GRAL_ID " + 
				"	LEFT JOIN adm_personal profSol ON reg.PROF_SALUD_SOLICITA_ID = profSol.ADM_PROF_SALUD_GRAL_ID " + 
				"	LEFT JOIN adm_personal profResp ON reg.PROF_SALUD_RESPUESTA_ID = profResp.ADM_PROF_SALUD_GRAL_ID " + 
				"WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE(#{fechaInicio}) AND DATE(#{fechaFin}) ", episodioId, eventoId, fechaInicio, fechaFin, vigencia, "ESTATUS_PETICION_ID", 4);
	}

}
