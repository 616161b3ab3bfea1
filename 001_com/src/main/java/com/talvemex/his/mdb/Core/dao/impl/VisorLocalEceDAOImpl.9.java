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
 * Spring repository bean named "visorLocalEceDAO". It builds the SQL text for each record type and
 * hands execution to the MyBatis mapper.
 */
@Repository("visorLocalEceDAO")
public class VisorLocalEceDAOImpl implements VisorLocalEceDAO{
	
	@Autowired
	VisorLocalEceDAOMyBatis visorLocalEceDAOMyBatis;
	
	@Override
	@SuppressWarnings("rawtypes")
	public List registrosMedicos_interconsultas(int episodioId, Integer eventoId, Date fechaInicio, Date fechaFin, Integer vigencia) {
		// Professional names come out as PATERNO, then MATERNO if present, then a comma and
		// NOMBRE, all upper-cased. For example, "a"/"b"/"c" gives "A B, C", and with no MATERNO it
		// gives "A, C". When the join finds no staff row the name is NULL. The dates are not
		// written into the text; they travel as separate arguments for the :pFechaInicio and
		// :pFechaFin placeholders.
		return consultaAnulacionAlt2(
				"SELECT "
				+ "	reg.INTERCONSULTA_ID AS INTERCONSULTA_ID, "
				+ "	reg.TIPO_PRUEBA_ID AS TIPO_PRUEBA_ID, "
				+ "	C2.NOMBRE AS TIPO_PRUEBA, "
				+ "	reg.FECHA_SOLICITUD AS FECHA_SOLICITUD, "
				+ "	reg.URGENTE AS URGENTE, "
				+ "	reg.SERV_ESP_SOLICITA_ID AS SERV_ESP_SOLICITA_ID, "
				+ "	servEspSolicitante.NOMBRE AS SERV_ESP_SOLICITA, "
				+ "	reg.PROF_SALUD_SOLICITA_ID AS PROF_SALUD_SOLICITA_ID, "
				+ "	IF(ISNULL(profSol.ADM_PROF_SALUD_GRAL_ID)=0, UPPER(CONCAT(profSol.PATERNO, IF(ISNULL(profSol.MATERNO)=0, ' ', ''), IFNULL(profSol.MATERNO, ''), ', ', profSol.NOMBRE)), NULL) AS PROF_SALUD_SOLICITA, "
				+ "	reg.CIE_10_ID AS DIAGNOSTICO_INGRESO_ID, "
				+ "	C3.NOMBRE AS DIAGNOSTICO_INGRESO, "
				+ "	reg.SERV_ESP_SOLICITADO_ID AS SERV_ESP_SOLICITADO_ID, "
				+ "	servEspSolicitado.NOMBRE AS SERV_ESP_SOLICITADO, "
				+ "	reg.PROF_SALUD_SOLICITADO_ID AS PROF_SALUD_SOLICITADO_ID, "
				+ "	IF(ISNULL(prof.ADM_PROF_SALUD_GRAL_ID)=0, UPPER(CONCAT(prof.PATERNO, IF(ISNULL(prof.MATERNO)=0, ' ', ''), IFNULL(prof.MATERNO, ''), ', ', prof.NOMBRE)), NULL) AS PROF_SALUD_SOLICITADO, "
				+ "	reg.FECHA_REGISTRO AS FECHA_REGISTRO, "
				+ "	reg.USUARIO_REGISTRO AS USUARIO_REGISTRO, "
				+ "	reg.INTERCONSULTA_FOLIO AS INTERCONSULTA_FOLIO, "
				+ "	reg.FECHA_ANULACION AS FECHA_ANULACION, "
				+ "	reg.USUARIO_ANULACION AS USUARIO_ANULACION, "
				+ "	reg.OBSERVACION_GRL_RESPUESTA AS OBSERVACION_GRL_RESPUESTA, "
				+ "	reg.ESTATUS_PETICION_ID AS ESTATUS_PETICION_ID, "
				+ "	est.NOMBRE AS ESTATUS_PETICION, "
				+ "	reg.FECHA_RESPUESTA AS FECHA_RESPUESTA, "
				+ "	reg.PROF_SALUD_RESPUESTA_ID AS PROF_SALUD_RESPUESTA_ID, "
				+ "	IF(ISNULL(profResp.ADM_PROF_SALUD_GRAL_ID)=0, UPPER(CONCAT(profResp.PATERNO, IF(ISNULL(profResp.MATERNO)=0, ' ', ''), IFNULL(profResp.MATERNO, ''), ', ', profResp.NOMBRE)), NULL) AS PROF_SALUD_RESPUESTA "
				+ "FROM core_interconsulta reg "
				+ "	LEFT JOIN nom_cat_estatus_peticion_clinica est ON reg.ESTATUS_PETICION_ID = est.ESTATUS_PETICION_CLINICA_ID "
				+ "	LEFT JOIN cat_tipo_prueba C2 ON reg.TIPO_PRUEBA_ID = C2.TIPO_PRUEBA_ID "
				+ "	LEFT JOIN nom_cat_cie_10 C3 ON reg.CIE_10_ID = C3.CIE_10_ID "
				+ "	LEFT JOIN adm_cat_serv_especialidad servEspSolicitante ON reg.SERV_ESP_SOLICITA_ID = servEspSolicitante.SERV_ESPECIALIDAD_ID "
				+ "	LEFT JOIN adm_cat_serv_especialidad servEspSolicitado ON reg.SERV_ESP_SOLICITADO_ID = servEspSolicitado.SERV_ESPECIALIDAD_ID "
				+ "	LEFT JOIN adm_personal prof ON reg.PROF_SALUD_SOLICITADO_ID = prof.ADM_PROF_SALUD_GRAL_ID "
				+ "	LEFT JOIN adm_personal profSol ON reg.PROF_SALUD_SOLICITA_ID = profSol.ADM_PROF_SALUD_GRAL_ID "
				+ "	LEFT JOIN adm_personal profResp ON reg.PROF_SALUD_RESPUESTA_ID = profResp.ADM_PROF_SALUD_GRAL_ID "
				+ "WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE(:pFechaInicio) AND DATE(:pFechaFin) "
				,episodioId, eventoId, fechaInicio, fechaFin, vigencia, "ESTATUS_PETICION_ID", 4);
	}
	
	@Override
	public List registrosMedicos_nacimientos(int episodioId, Integer eventoId, Date fechaInicio, Date fechaFin) {
		// Only the calendar day is kept, so the time of day is dropped and BETWEEN includes both
		// end days completely.
		SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd");
		// The branches below switch tables by replacing the exact text "FROM hsp_datos_parto reg".
		// If that spacing or alias changes, replace finds nothing and the query silently stays on
		// the hospitalization table.
		String QRY="SELECT "
				+ "	reg.DATOS_PARTO_ID AS DATOS_PARTO_ID, "
				+ "	reg.PROCEDIMIENTO_NAC_ID AS PROCEDIMIENTO_NAC_ID, "
				+ "	NAC.NOMBRE AS PROCEDIMIENTO_NAC, "
				+ "	reg.PERIODO_GESTACION AS PERIODO_GESTACION, "
				+ "	reg.TIPO_PRODUCTO_ID AS TIPO_PRODUCTO_ID, "
				+ "	NCTP.NOMBRE AS TIPO_PRODUCTO, "
				+ "	reg.NUMERO_PRODUCTO AS NUMERO_PRODUCTO, "
				+ "	reg.ADM_PROF_SALUD_GRAL_ID AS PROF_SALUD_ID, "
				+ "	IF(ISNULL(PERSONAL.ADM_PROF_SALUD_GRAL_ID)=0, UPPER(CONCAT(PERSONAL.PATERNO, IF(ISNULL(PERSONAL.MATERNO)=0, ' ', ''), IFNULL(PERSONAL.MATERNO, ''), ', ', PERSONAL.NOMBRE)), NULL) AS PROF_SALUD, "
				+ "	reg.PREMATURO AS PREMATURO, "
				+ "	reg.A_TERMINO AS A_TERMINO, "
				+ "	reg.FORCEPS_ID AS FORCEPS_ID, "
				+ "	F.NOMBRE AS FORCEPS, "
				+ "	reg.ESPECIFIQUE_FORCEPS AS ESPECIFIQUE_FORCEPS, "
				+ "	reg.ATENDIDO_PARTO_ID AS ATENDIDO_PARTO_ID, "
				+ "	P.NOMBRE AS ATENDIDO_PARTO, "
				+ "	reg.ESPECIFIQUE_PERSONAL AS ESPECIFIQUE_PERSONAL, "
				+ "	reg.FECHA_REGISTRO AS FECHA_REGISTRO, "
				+ "	reg.USUARIO_REGISTRO AS USUARIO_REGISTRO, "
				+ "	reg.LUGAR_NAC_ID AS LUGAR_NAC_ID, "
				+ "	reg.EVENTO_ID AS EVENTO_ID, "
				+ "	NCLN.NOMBRE AS LUGAR_NAC ,"
				+ "	ncte.TIPO_EPISODIO_ID as tipoEpisodioId FROM hsp_datos_parto reg "
				+ "	LEFT JOIN nom_cat_procedimiento_nac NAC ON reg.PROCEDIMIENTO_NAC_ID = NAC.PROCEDIMIENTO_NAC_ID "
				+ "	LEFT JOIN nom_cat_tipo_producto NCTP ON reg.TIPO_PRODUCTO_ID = NCTP.TIPO_PRODUCTO_ID "
				+ "	LEFT JOIN adm_personal PERSONAL ON reg.ADM_PROF_SALUD_GRAL_ID = PERSONAL.ADM_PROF_SALUD_GRAL_ID "
				+ "	LEFT JOIN nom_cat_forceps F ON reg.FORCEPS_ID = F.FORCEPS_ID "
				+ "	LEFT JOIN nom_cat_atendido_parto P ON reg.ATENDIDO_PARTO_ID = P.ATENDIDO_PARTO_ID "
				+ "	LEFT JOIN nom_cat_lugar_nac NCLN ON reg.LUGAR_NAC_ID = NCLN.LUGAR_NAC_ID "
				+ "   LEFT JOIN pac_evento pe on reg.EVENTO_ID = pe.EVENTO_ID\n"
				+ "   LEFT JOIN pac_episodio epi on pe.EPISODIO_ID = epi.EPISODIO_ID\n"
				+ "   LEFT JOIN nom_cat_tipo_episodio ncte on epi.TIPO_EPISODIO_ID = ncte.TIPO_EPISODIO_ID "
				+ "   WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE('"+df.format(fechaInicio)+"') AND DATE('"+df.format(fechaFin)+" ') ";
		// With an event, only the one table that matches its type is queried and filtered to that
		// event. Without one, all three tables are queried for every event of the episode.
		if(eventoId != null) {
			// The event is loaded here only to read its type, which decides the table.
			PacEventoDTO evento = visorLocalEceDAOMyBatis.obtenerPacEvento(eventoId);
			// TIPO DE EVENTO == HOSPITALIZACION
			if(evento.getTipoEventoId() == 6) {
				// The event filter is appended after any table swap, so all three branches end
				// with the same condition.
				QRY+= " AND reg.EVENTO_ID = "+ eventoId;
				return visorLocalEceDAOMyBatis.registrosMedicos_nacimientos(QRY);
			}else if(evento.getTipoEventoId() == 3) {
				// TIPO DE EVENTO == URGENCIA
				QRY = QRY.replace("FROM hsp_datos_parto reg", "FROM urg_datos_parto reg");
				QRY+= " AND reg.EVENTO_ID = "+ eventoId;
				return visorLocalEceDAOMyBatis.registrosMedicos_nacimientos(QRY);
			}else if(evento.getTipoEventoId() == 7) {
				// TIPO DE EVENTO == BLOQUE QUIRURGICO
				QRY = QRY.replace("FROM hsp_datos_parto reg", "FROM bqr_datos_parto reg");
				QRY+= " AND reg.EVENTO_ID = "+ eventoId;
				return visorLocalEceDAOMyBatis.registrosMedicos_nacimientos(QRY);
			}
			// An event whose type is none of the three handled above gets null, not an empty list.
			return null;
		}else {
			// Must stay column-for-column identical to QRY apart from the table, because the three
			// results are merged into one list.
			String QRY2="SELECT "
					+ "	reg.DATOS_PARTO_ID AS DATOS_PARTO_ID, "
					+ "	reg.PROCEDIMIENTO_NAC_ID AS PROCEDIMIENTO_NAC_ID, "
					+ "	NAC.NOMBRE AS PROCEDIMIENTO_NAC, "
					+ "	reg.PERIODO_GESTACION AS PERIODO_GESTACION, "
					+ "	reg.TIPO_PRODUCTO_ID AS TIPO_PRODUCTO_ID, "
					+ "	NCTP.NOMBRE AS TIPO_PRODUCTO, "
					+ "	reg.NUMERO_PRODUCTO AS NUMERO_PRODUCTO, "
					+ "	reg.ADM_PROF_SALUD_GRAL_ID AS PROF_SALUD_ID, "
					+ "	IF(ISNULL(PERSONAL.ADM_PROF_SALUD_GRAL_ID)=0, UPPER(CONCAT(PERSONAL.PATERNO, IF(ISNULL(PERSONAL.MATERNO)=0, ' ', ''), IFNULL(PERSONAL.MATERNO, ''), ', ', PERSONAL.NOMBRE)), NULL) AS PROF_SALUD, "
					+ "	reg.PREMATURO AS PREMATURO, "
					+ "	reg.A_TERMINO AS A_TERMINO, "
					+ "	reg.FORCEPS_ID AS FORCEPS_ID, "
					+ "	F.NOMBRE AS FORCEPS, "
					+ "	reg.ESPECIFIQUE_FORCEPS AS ESPECIFIQUE_FORCEPS, "
					+ "	reg.ATENDIDO_PARTO_ID AS ATENDIDO_PARTO_ID, "
					+ "	P.NOMBRE AS ATENDIDO_PARTO, "
					+ "	reg.ESPECIFIQUE_PERSONAL AS ESPECIFIQUE_PERSONAL, "
					+ "	reg.FECHA_REGISTRO AS FECHA_REGISTRO, "
					+ "	reg.USUARIO_REGISTRO AS USUARIO_REGISTRO, "
					+ "	reg.LUGAR_NAC_ID AS LUGAR_NAC_ID, "
					+ "	reg.EVENTO_ID AS EVENTO_ID, "
					+ "	NCLN.NOMBRE AS LUGAR_NAC ,"
					+ "	ncte.TIPO_EPISODIO_ID as tipoEpisodioId FROM urg_datos_parto reg "
					+ "	LEFT JOIN nom_cat_procedimiento_nac NAC ON reg.PROCEDIMIENTO_NAC_ID = NAC.PROCEDIMIENTO_NAC_ID "
					+ "	LEFT JOIN nom_cat_tipo_producto NCTP ON reg.TIPO_PRODUCTO_ID = NCTP.TIPO_PRODUCTO_ID "
					+ "	LEFT JOIN adm_personal PERSONAL ON reg.ADM_PROF_SALUD_GRAL_ID = PERSONAL.ADM_PROF_SALUD_GRAL_ID "
					+ "	LEFT JOIN nom_cat_forceps F ON reg.FORCEPS_ID = F.FORCEPS_ID "
					+ "	LEFT JOIN nom_cat_atendido_parto P ON reg.ATENDIDO_PARTO_ID = P.ATENDIDO_PARTO_ID "
					+ "	LEFT JOIN nom_cat_lugar_nac NCLN ON reg.LUGAR_NAC_ID = NCLN.LUGAR_NAC_ID "
					+ "   LEFT JOIN pac_evento pe on reg.EVENTO_ID = pe.EVENTO_ID\n"
					+ "   LEFT JOIN pac_episodio epi on pe.EPISODIO_ID = epi.EPISODIO_ID\n"
					+ "   LEFT JOIN nom_cat_tipo_episodio ncte on epi.TIPO_EPISODIO_ID = ncte.TIPO_EPISODIO_ID "
					+ "   WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE('"+df.format(fechaInicio)+"') AND DATE('"+df.format(fechaFin)+" ') ";
			
			// Same rule as QRY2: only the source table may differ from QRY.
			String QRY3="SELECT "
					+ "	reg.DATOS_PARTO_ID AS DATOS_PARTO_ID, "
					+ "	reg.PROCEDIMIENTO_NAC_ID AS PROCEDIMIENTO_NAC_ID, "
					+ "	NAC.NOMBRE AS PROCEDIMIENTO_NAC, "
					+ "	reg.PERIODO_GESTACION AS PERIODO_GESTACION, "
					+ "	reg.TIPO_PRODUCTO_ID AS TIPO_PRODUCTO_ID, "
					+ "	NCTP.NOMBRE AS TIPO_PRODUCTO, "
					+ "	reg.NUMERO_PRODUCTO AS NUMERO_PRODUCTO, "
					+ "	reg.ADM_PROF_SALUD_GRAL_ID AS PROF_SALUD_ID, "
					+ "	IF(ISNULL(PERSONAL.ADM_PROF_SALUD_GRAL_ID)=0, UPPER(CONCAT(PERSONAL.PATERNO, IF(ISNULL(PERSONAL.MATERNO)=0, ' ', ''), IFNULL(PERSONAL.MATERNO, ''), ', ', PERSONAL.NOMBRE)), NULL) AS PROF_SALUD, "
					+ "	reg.PREMATURO AS PREMATURO, "
					+ "	reg.A_TERMINO AS A_TERMINO, "
					+ "	reg.FORCEPS_ID AS FORCEPS_ID, "
					+ "	F.NOMBRE AS FORCEPS, "
					+ "	reg.ESPECIFIQUE_FORCEPS AS ESPECIFIQUE_FORCEPS, "
					+ "	reg.ATENDIDO_PARTO_ID AS ATENDIDO_PARTO_ID, "
					+ "	P.NOMBRE AS ATENDIDO_PARTO, "
					+ "	reg.ESPECIFIQUE_PERSONAL AS ESPECIFIQUE_PERSONAL, "
					+ "	reg.FECHA_REGISTRO AS FECHA_REGISTRO, "
					+ "	reg.USUARIO_REGISTRO AS USUARIO_REGISTRO, "
					+ "	reg.LUGAR_NAC_ID AS LUGAR_NAC_ID, "
					+ "	reg.EVENTO_ID AS EVENTO_ID, "
					+ "	NCLN.NOMBRE AS LUGAR_NAC ,"
					+ "	ncte.TIPO_EPISODIO_ID as tipoEpisodioId FROM bqr_datos_parto reg "
					+ "	LEFT JOIN nom_cat_procedimiento_nac NAC ON reg.PROCEDIMIENTO_NAC_ID = NAC.PROCEDIMIENTO_NAC_ID "
					+ "	LEFT JOIN nom_cat_tipo_producto NCTP ON reg.TIPO_PRODUCTO_ID = NCTP.TIPO_PRODUCTO_ID "
					+ "	LEFT JOIN adm_personal PERSONAL ON reg.ADM_PROF_SALUD_GRAL_ID = PERSONAL.ADM_PROF_SALUD_GRAL_ID "
					+ "	LEFT JOIN nom_cat_forceps F ON reg.FORCEPS_ID = F.FORCEPS_ID "
					+ "	LEFT JOIN nom_cat_atendido_parto P ON reg.ATENDIDO_PARTO_ID = P.ATENDIDO_PARTO_ID "
					+ "	LEFT JOIN nom_cat_lugar_nac NCLN ON reg.LUGAR_NAC_ID = NCLN.LUGAR_NAC_ID "
					+ "   LEFT JOIN pac_evento pe on reg.EVENTO_ID = pe.EVENTO_ID\n"
					+ "   LEFT JOIN pac_episodio epi on pe.EPISODIO_ID = epi.EPISODIO_ID\n"
					+ "   LEFT JOIN nom_cat_tipo_episodio ncte on epi.TIPO_EPISODIO_ID = ncte.TIPO_EPISODIO_ID "
					+ "   WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE('"+df.format(fechaInicio)+"') AND DATE('"+df.format(fechaFin)+" ') ";
			
			// Rows are appended table by table: hospitalization, then urgency, then surgical
			// block. They are not re-sorted across tables.
			List salida = new ArrayList<>();
			
			// Restricts rows to the events that belong to the episode, because no single event was
			// given.
			QRY+= " AND reg.EVENTO_ID IN ( "
					+ "	SELECT ev.EVENTO_ID FROM pac_evento ev WHERE EPISODIO_ID = "+episodioId+")";
			
			QRY2+= " AND reg.EVENTO_ID IN ( "
					+ "	SELECT ev.EVENTO_ID FROM pac_evento ev WHERE EPISODIO_ID = "+episodioId+")";
			
			QRY3+= " AND reg.EVENTO_ID IN ( "
					+ "	SELECT ev.EVENTO_ID FROM pac_evento ev WHERE EPISODIO_ID = "+episodioId+")";
			
			// TIPO DE EVENTO == HOSPITALIZACION
			List resultado = visorLocalEceDAOMyBatis.registrosMedicos_nacimientos(QRY);
			// A null result is skipped, so salida never holds nulls and is itself never null.
			if(resultado != null) salida.addAll(resultado);
			
			// TIPO DE EVENTO == URGENCIA
			resultado = visorLocalEceDAOMyBatis.registrosMedicos_nacimientos(QRY2);
			if(resultado != null) salida.addAll(resultado);
			
			// TIPO DE EVENTO == BLOQUE QUIRURGICO
			resultado = visorLocalEceDAOMyBatis.registrosMedicos_nacimientos(QRY3);
			if(resultado != null) salida.addAll(resultado);
			
			// Returns an empty list when no table has rows. This differs from the event branch,
			// which can return null.
			return salida;
		}
	}
	
	/**
	 * Triage entries come only from urg_bitacora_triage, and the last two arguments are passed as
	 * null.
	 */
	@Override
	@SuppressWarnings("rawtypes")
	public List registrosMedicos_nivelesTriage(int episodioId, Integer eventoId, Date fechaInicio, Date fechaFin) {
		return consultaGenerica4(
				"SELECT "
				+ "	reg.BITACORA_ID AS BITACORA_ID, "
				+ "	reg.GRUPO_ID AS GRUPO_ID, "
				+ "	GN.NOMBRE AS GRUPO, "
				+ "	reg.TIPO_CAPTURA_ID AS TIPO_CAPTURA_ID, "
				+ "	C2.NOMBRE AS TIPO_CAPTURA, "
				+ "	reg.FECHA_REGISTRO AS FECHA_REGISTRO, "
				+ "	reg.USUARIO_REGISTRO AS USUARIO_REGISTRO, "
				+ "	reg.NIVEL_ID AS NIVEL_ID, "
				+ "	UNT.NOMBRE AS NIVEL, "
				+ "	UNT.COLOR AS COLOR_NIVEL"
				+ " FROM urg_bitacora_triage reg "
				+ "	LEFT JOIN cat_tipo_captura C2 ON reg.TIPO_CAPTURA_ID = C2.TIPO_CAPTURA_ID "
				+ "	LEFT JOIN urg_grupo_nivel GN ON reg.GRUPO_ID = GN.GRUPO_ID "
				+ "	LEFT JOIN urg_nivel_triage UNT ON reg.NIVEL_ID = UNT.NIVEL_ID "
				+ "WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE(:pFechaInicio) AND DATE(:pFechaFin) "
				,episodioId, eventoId, fechaInicio, fechaFin, null, null);
	}
	
	@Override
	@SuppressWarnings("rawtypes")
	public List registrosMedicos_notasEvolucion(int episodioId, Integer eventoId, Date fechaInicio, Date fechaFin, Integer vigencia) {
		// Any value other than 1, such as 0 or 2, becomes 0, so valorVigencia is always 0 or 1.
		Integer valorVigencia = vigencia == 1 ? 1 : 0;
		// Both the raw vigencia and its 0/1 form are passed on.
		return consultaGenerica5(
				"SELECT "
				+ "	reg.FORM_NOTA_EVOLUCION_ID AS FORM_NOTA_EVOLUCION_ID, "
				+ "	reg.NOTAS_SUBJETIVO AS NOTAS_SUBJETIVO, "
				+ "	reg.NOTAS_OBJETIVO AS NOTAS_OBJETIVO, "
				+ "	reg.NOTAS_ANALISIS AS NOTAS_ANALISIS, "
				+ "	reg.NOTAS_PLAN AS NOTAS_PLAN, "
				+ "	reg.FECHA_REGISTRO AS FECHA_REGISTRO, "
				+ "	reg.USUARIO_REGISTRO AS USUARIO_REGISTRO, "
				+ "	reg.FECHA_ANULACION AS FECHA_ANULACION, "
				+ "	reg.USUARIO_ANULACION AS USUARIO_ANULACION, "
				+ "	reg.MOTIVO_ANULACION AS MOTIVO_ANULACION, "
				+ "	reg.ESTATUS AS ESTATUS "
				+ "FROM form_nota_evolucion reg "
				+ "WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE(:pFechaInicio) AND DATE(:pFechaFin) "
				,episodioId, eventoId, fechaInicio, fechaFin, vigencia, valorVigencia);
	}
	
}
