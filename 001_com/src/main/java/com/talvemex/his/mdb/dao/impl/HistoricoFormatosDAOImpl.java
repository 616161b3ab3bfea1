/*
 * Builds two raw MySQL report queries over events of type 3 that have an urgency intake row, one
 * reading progress-note forms and one reading intake-sheet forms. Each finished SQL string goes to
 * the injected MyBatis mapper, which returns the rows as column-name maps. Both queries pull
 * fields out of the form's JSON datos column and join the form's creator to staff, professional
 * and licence records. When the caller's map holds both fInicio and fFin as epoch milliseconds, a
 * creation-time range is appended and those two map values are replaced with Integers.
 */
package com.talvemex.his.mdb.dao.impl;

import com.talvemex.his.mdb.dao.HistoricoFormatosDAO;
import com.talvemex.his.mdb.dao.mybatis.HistoricoFormatosMybatis;

import java.sql.Timestamp;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository("ReporteNotasEvolucionDAO")
public class HistoricoFormatosDAOImpl implements HistoricoFormatosDAO {
	
	/**
	 * Mapper that runs the SQL text built here; both methods depend on Spring injecting it.
	 */
	@Autowired HistoricoFormatosMybatis myhistoricoFormatosDAO;
	
	/**
	 * Returns one map per progress-note form. The left join on the sex catalogue keeps patients
	 * without a sex row, giving a null sexo, and any description other than M or H also yields
	 * null because the CASE has no ELSE. Name columns add the second space only when the middle
	 * surname is present: Lopez, null, Ana gives Lopez Ana; Lopez, Diaz, Ana gives Lopez Diaz Ana.
	 */
	@Override
	public List<Map<String, Object>> obtenerListaNotasEvolucionDAO(Map<String, Object> datos) {
		// Age is the number of whole years completed since the birth date. JSON_EXTRACT returns
		// quoted strings, and replace strips every double
		// quote, so "texto" becomes texto.
		String SQL_QRY = 
				"SELECT " +
		    		  "  DATE_FORMAT(event.FECHA_APERTURA,'%d/%m/%Y') as fecha_hora_registro_evento, " +
				      "  CONCAT(pac.PRIMER_APELLIDO,' ',IFNULL(pac.SEGUNDO_APELLIDO, ''), IF(ISNULL(pac.SEGUNDO_APELLIDO)=0,' ',''), IFNULL(pac.NOMBRE, ''))  as Paciente, " +
				      "  DATE_FORMAT(pac.FECHA_NACIMIENTO,'%d/%m/%Y') as fecha_nacimiento, " +
				      "  TIMESTAMPDIFF(YEAR, pac.FECHA_NACIMIENTO, CURRENT_DATE) AS edad, " +
				      "  CASE ncs.DESCRIPCION " +
				      "    WHEN 'M' THEN 'Mujer' " +
				      "    WHEN 'H' THEN 'Hombre' " +
				      "  END as sexo, " +
				      "  replace(JSON_EXTRACT(fne.datos,'$.notasSubjetivo'), '\\\"', '') as subjetivo, " +
				      "  replace(JSON_EXTRACT(fne.datos,'$.notasObjetivo'), '\\\"', '') as objetivo, " +
				      "  replace(JSON_EXTRACT(fne.datos,'$.notasAnalisis'), '\\\"', '') as analisis, " +
				      "  replace(JSON_EXTRACT(fne.datos,'$.notasDiagnostico'), '\\\"', '') as diagnostico, " +
				      "  replace(JSON_EXTRACT(fne.datos,'$.notasPlan'), '\\\"', '') as plan1, " +
				      "  CONCAT(ap.PATERNO,' ',IFNULL(ap.MATERNO, ''), IF(ISNULL(ap.MATERNO)=0,' ',''), IFNULL(ap.NOMBRE, ''))  as medico_labora, " +
				      "  cedula.CEDULA_PROF as medico_elabora_cedula, " +
				      "  cedula.ESCOLARIDAD as medico_elabora_universidad, " +
				      "  DATE_FORMAT(ui.FECHA_INICIO_ATENCION,'%d/%m/%Y') as fecha_hora_inicio_atencion " +
				      "FROM " +
				      "pac_evento event " +
				      "inner join form_notas_evolucion fne " +
				      "on event.EVENTO_ID = fne.evento_id " +
				      "inner join pac_paciente pac " +
				      "on event.ID_PACIENTE = pac.ID_PACIENTE " +
				      "left join nom_cat_sexo ncs " +
				      "on pac.SEXO_ID = ncs.SEXO_ID " +
				      "inner join adm_usuario ua ON fne.us_creacion = ua.USERNAME " +
				      "LEFT JOIN adm_usuario_profesional aup ON ua.user_id = aup.user_id " +
				      "LEFT JOIN adm_personal ap ON aup.agente_id = ap.adm_prof_salud_gral_id " +
				      "inner join adm_personal_datos personalDatos " +
				      "ON ua.USERNAME = personalDatos.NUMERO_EMPLEADO " +
				      "inner join adm_personal personal " +
				      "on personalDatos.ADM_PROF_SALUD_GRAL_ID = personal.ADM_PROF_SALUD_GRAL_ID " +
				      "left join adm_personal_cedula cedula " +
				      "on personalDatos.ADM_PROF_SALUD_DATAPROF_ID = cedula.ADM_PROF_SALUD_DATAPROF_ID " +
				      "inner join urg_ingreso ui " +
				      "on event.EVENTO_ID = ui.EVENTO_ID " +
				      "inner join nom_cat_tipo_evento tipo " +
				      "on event.TIPO_EVENTO_ID = tipo.TIPO_EVENTO_ID " +
				      "WHERE tipo.TIPO_EVENTO_ID = 3 ";
		

		// Both bounds are needed; if either one is null, no date filter is added and every
		// matching note is returned.
		if (datos.get("fInicio") != null && datos.get("fFin") != null)  {
			
			// The casts need Long values; any other type, including the Integers this method
			// writes back, throws ClassCastException, so the same map must not be passed in a
			// second time.
			Long valorLong1 = (Long) datos.get("fInicio");
			Long valorLong2 = (Long) datos.get("fFin");
			
			Integer valorInteger1 = valorLong1.intValue();
			Integer valorInteger2 = valorLong2.intValue();
			
			// The caller's map is changed in place, so code that reads fInicio or fFin after this
			// call sees Integer values.
			datos.put("fInicio", valorInteger1);
			datos.put("fFin", valorInteger2);
		
			// Timestamp.toString renders in the JVM default time zone as yyyy-mm-dd hh:mm:ss.f (0
			// ms at UTC gives 1970-01-01 00:00:00.0), a literal MySQL can compare with the column.
			Timestamp fechaIni = new Timestamp(valorLong1);
			Timestamp fechaFin = new Timestamp(valorLong2);
			// BETWEEN includes both ends, and the clause can start with AND because the base query
			// already ends with the type filter and a trailing space.
			SQL_QRY = SQL_QRY+ "AND fne.ts_creacion BETWEEN '" + fechaIni  + "' AND '" + fechaFin + "' ";
		}
		return myhistoricoFormatosDAO.obtenerListaNotasEvolucionDAO(SQL_QRY);
	}
	
	/**
	 * Returns one map per intake-sheet form, with the same patient, physician and date columns as
	 * the notes query. Here the sex catalogue is an inner join, so patients without a matching sex
	 * row are dropped instead of shown with a null sexo.
	 */
	@Override
	public List<Map<String, Object>> obtenerListaHojasIngresoDAO(Map<String, Object> datos) {
		// Quotes are stripped before each CASE, so a JSON value stored as "1" or as 1 both match
		// '1'; any other code, or a missing key, gives null for urgencia and aviso_mp.
		String SQL_QRY = 
				"SELECT " +
			      "DATE_FORMAT(event.FECHA_APERTURA,'%d/%m/%Y') as fecha_hora_registro_evento, " +
			      "CONCAT(pac.PRIMER_APELLIDO,' ',IFNULL(pac.SEGUNDO_APELLIDO, ''), IF(ISNULL(pac.SEGUNDO_APELLIDO)=0,' ',''), IFNULL(pac.NOMBRE, ''))  as Paciente, " +
			      "DATE_FORMAT(pac.FECHA_NACIMIENTO,'%d/%m/%Y') as fecha_nacimiento, " +
			      "TIMESTAMPDIFF(YEAR, pac.FECHA_NACIMIENTO, CURRENT_DATE) AS edad, " +
			      "CASE ncs.DESCRIPCION " +
			      "WHEN 'M' THEN 'Mujer' " +
			      "WHEN 'H' THEN 'Hombre' " +
			      "END as sexo, " +
			      "CASE replace(JSON_EXTRACT(fhi.datos,'$.urgencia'), '\\\"', '') " +
			      "WHEN '1' THEN 'Real' " +
			      "WHEN '2' THEN 'Sentida' " +
			      "END as urgencia, " +
			      "CASE replace(JSON_EXTRACT(fhi.datos,'$.aviso'), '\\\"', '') " +
			      "WHEN '1' THEN 'Si' " +
			      "WHEN '2' THEN 'No' " +
			      "END as aviso_mp, " +
			      "replace(JSON_EXTRACT(fhi.datos,'$.razon'), '\\\"', '') as porque, " +
			      "replace(JSON_EXTRACT(fhi.datos,'$.motivoConsulta'), '\\\"', '') as motivo_consulta, " +
			      "replace(JSON_EXTRACT(fhi.datos,'$.resumenIntExpEst'), '\\\"', '') as resumen_interrogatorio, " +
			      "replace(JSON_EXTRACT(fhi.datos,'$.resultados'), '\\\"', '') as resultados_relevants_estudios, " +
			      "replace(JSON_EXTRACT(fhi.datos,'$.diagnostico'), '\\\"', '') as diagnostico, " +
			      "replace(JSON_EXTRACT(fhi.datos,'$.planManejo'), '\\\"', '') as plan_manejo, " +
			      "CONCAT(ap.PATERNO,' ',IFNULL(ap.MATERNO, ''), IF(ISNULL(ap.MATERNO)=0,' ',''), IFNULL(ap.NOMBRE, ''))  as medico_labora, " +
			      "cedula.CEDULA_PROF as medico_elabora_cedula, " +
			      "cedula.ESCOLARIDAD as medico_elabora_universidad, " +
			      "DATE_FORMAT(ui.FECHA_INICIO_ATENCION,'%d/%m/%Y') as fecha_hora_inicio_atencion " +
			      "FROM " +
			      "pac_evento event " +
			      "inner join pac_paciente pac " +
			      "on event.ID_PACIENTE = pac.ID_PACIENTE " +
			      "inner join nom_cat_sexo ncs " +
			      "on pac.SEXO_ID = ncs.SEXO_ID " +
			      "inner join form_hoja_ingresos fhi " +
			      "on event.EVENTO_ID = fhi.evento_id " +
			      "inner join adm_usuario ua ON fhi.us_creacion = ua.USERNAME " +
			      "LEFT JOIN adm_usuario_profesional aup ON ua.user_id = aup.user_id " +
			      "LEFT JOIN adm_personal ap ON aup.agente_id = ap.adm_prof_salud_gral_id " +
			      "INNER JOIN adm_personal_datos personalDatos " +
			      "ON ua.USERNAME = personalDatos.NUMERO_EMPLEADO " +
			      "INNER JOIN adm_personal personal " +
			      "on personalDatos.ADM_PROF_SALUD_GRAL_ID = personal.ADM_PROF_SALUD_GRAL_ID " +
			      "LEFT join adm_personal_cedula cedula " +
			      "on personalDatos.ADM_PROF_SALUD_DATAPROF_ID = cedula.ADM_PROF_SALUD_DATAPROF_ID " +
			      "inner join urg_ingreso ui " +
			      "on event.EVENTO_ID = ui.EVENTO_ID " +
			      "inner join nom_cat_tipo_evento tipo " +
			      "on event.TIPO_EVENTO_ID = tipo.TIPO_EVENTO_ID " +
			      "WHERE tipo.TIPO_EVENTO_ID = 3 ";
		
		// Same range filter as the notes query, applied to the intake sheet's creation time, with
		// the same Long-only requirement and the same in-place rewrite of fInicio and fFin.
		if (datos.get("fInicio") != null && datos.get("fFin") != null)  {
			
			Long valorLong1 = (Long) datos.get("fInicio");
			Long valorLong2 = (Long) datos.get("fFin");
			
			Integer valorInteger1 = valorLong1.intValue();
			Integer valorInteger2 = valorLong2.intValue();
			
			datos.put("fInicio", valorInteger1);
			datos.put("fFin", valorInteger2);
		
			Timestamp fechaIni = new Timestamp(valorLong1);
			Timestamp fechaFin = new Timestamp(valorLong2);
			SQL_QRY = SQL_QRY+ "AND fhi.ts_creacion BETWEEN '" + fechaIni  + "' AND '" + fechaFin + "' ";
		}
		return myhistoricoFormatosDAO.obtenerListaHojasIngresoDAO(SQL_QRY);
	}
}
