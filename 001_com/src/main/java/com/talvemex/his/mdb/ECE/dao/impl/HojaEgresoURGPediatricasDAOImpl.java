/*
 * Reads rows of form_hoja_egreso_urgencias_pediatricas for one event, plus admission, death-cause,
 * clinical-request, procedure and prescription data for that event, each through a MyBatis mapper.
 * obtenerHojaEgreso puts the event id straight into its query and passes the whole string to the
 * mapper. The other five methods choose one of two query texts by the dto's tipoEvento: 1 reads
 * hsp_ingreso and 2 reads urg_ingreso. They store that text on the dto with setSql and hand the
 * dto to the matching mapper method. Failures are logged and rethrown as IllegalStateException,
 * except in recetas, which logs and returns an empty list.
 */
package com.talvemex.his.mdb.ECE.dao.impl;

import com.talvemex.his.mdb.ECE.dao.HojaEgresoURGPediatricasDAO;
import com.talvemex.his.mdb.ECE.dto.FormHojaEgresoDTO;
import com.talvemex.his.mdb.dao.mybatis.ECE.HojaEgresoURGPediatricasDAOMyBatis;
import com.talvemex.his.mdb.dto.formatos.ConsultaDTO;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository("hojaEgresoURGPediatricasDAO")
public class HojaEgresoURGPediatricasDAOImpl implements HojaEgresoURGPediatricasDAO {

	private static final Logger logger = LoggerFactory.getLogger(HojaEgresoURGPediatricasDAOImpl.class);
	
	/**
	 * Injected mapper that runs every query text built in this class.
	 */
	@Autowired
	HojaEgresoURGPediatricasDAOMyBatis hojaEgresoURGPediatricasDAOMyBatis;

	/**
	 * Returns the sheet rows whose EVENTO_ID equals the dto's event id, with each column aliased
	 * for mapping onto FormHojaEgresoDTO.
	 */
	@Override
	public List<FormHojaEgresoDTO> obtenerHojaEgreso(FormHojaEgresoDTO dto) {
		// The id is formatted by valorNumerico while this string is built, outside the try block,
		// so a non-numeric id escapes as NumberFormatException rather than IllegalStateException.
		String QRY_BUSCA_HOJA_EGRESO = "SELECT " + 
				" HOJA.formato_id AS hojaEgresoId," + 
				" HOJA.EVENTO_ID AS eventoId," + 
				" HOJA.ts_creacion AS fechaRegistro," + 
				" HOJA.us_creacion  AS usuarioRegistro," + 
				" HOJA.ts_eliminacion AS fechaAnulacion," + 
				" HOJA.us_eliminacion AS usuarioAnulacion," + 
				" HOJA.formato_estatus_id AS estatus" + 
				" FROM " + 
				" form_hoja_egreso_urgencias_pediatricas HOJA" + 
				" WHERE EVENTO_ID = " + valorNumerico(dto.getEventoId());

		List<FormHojaEgresoDTO> lista;
		// Any mapper failure is logged and thrown to the caller.
		try {
			// The mapper receives finished SQL with the id already written in as a literal, not a
			// placeholder.
			lista = hojaEgresoURGPediatricasDAOMyBatis.obtenerHojaEgreso(QRY_BUSCA_HOJA_EGRESO);
			return lista;
		} catch (Exception e) {
			logger.error("########### Ocurrio un error al recuperar HOJAS DE EGRESO  :  ", e);
			// The original exception is kept as the cause, so callers can still inspect the mapper
			// failure.
			throw new IllegalStateException("Ocurrio un error al recuperar HOJAS DE EGRESO", e);
		}
	}

	/**
	 * Returns one row per admission of the event, with its admission diagnosis, admission date,
	 * discharge diagnosis and a count of the patient's active death records.
	 */
	@Override
	public List<Map<String, Object>> obtenerPrincipal(ConsultaDTO dto) {
		String QRY_FORMATO1 = null;
		// tipoEvento is compared with equals, so a null tipoEvento throws NullPointerException
		// here. Any value other than 1 or 2 leaves QRY_FORMATO1 null, and that null is still
		// passed on through setSql.
		if (dto.getTipoEvento().equals(1)) {
			// Hospital branch: the admission diagnosis is the CIE-10 entry on the ingreso row, and
			// the discharge diagnosis is the event diagnosis of type 1. That type filter sits in
			// the ON clause, so an event with no such diagnosis keeps its row with a null
			// diagnosticoEgreso. defuncion counts the patient's core_defuncion rows with ESTATUS
			// 1, so 0 means none is recorded.
			QRY_FORMATO1 = "SELECT diag.NOMBRE            AS diagnosticoIngreso, "
					 + "	   ingreso.FECHA_PREVISTA AS fechaIngreso, "
					 + "	   diagF.NOMBRE           AS diagnosticoEgreso, "
					 + "	   (SELECT COUNT(*) FROM core_defuncion def WHERE def.PACIENTE_ID = evento.ID_PACIENTE AND def.ESTATUS = 1)  AS defuncion "
					 + "FROM hsp_ingreso ingreso "
					 + "       LEFT JOIN pac_evento evento "
					 + "         ON ingreso.EVENTO_ID = evento.EVENTO_ID "
					 + "       LEFT JOIN pac_diagnostico_evento diagEvento "
					 + "         ON evento.EVENTO_ID = diagEvento.EVENTO_ID "
					 + "       AND diagEvento.TIPO_DIAGNOSTICO_ID = 1 "
					 + "       LEFT JOIN nom_cat_cie_10 diag "
					 + "         ON ingreso.CIE_10_ID = diag.CIE_10_ID "
					 + "       LEFT JOIN nom_cat_cie_10 diagF "
					 + "       ON diagEvento.CIE_10_ID = diagF.CIE_10_ID "
					 + "WHERE ingreso.EVENTO_ID = #{eventoId} ";
		} else if (dto.getTipoEvento().equals(2)) {
			// Emergency branch: the free-text MOTIVO_URG stands in for the admission diagnosis and
			// is shown as 'N/D' when null. FECHA_REGISTRO serves as the admission date, and the
			// rest matches the hospital branch.
			QRY_FORMATO1 = "SELECT "
					 + "CASE WHEN ingreso.MOTIVO_URG IS NULL THEN 'N/D' ELSE ingreso.MOTIVO_URG END 	"
					 + "            AS diagnosticoIngreso, "
					 + "	   ingreso.FECHA_REGISTRO AS fechaIngreso, "
					 + "	   diagF.NOMBRE           AS diagnosticoEgreso, "
					 + "	   (SELECT COUNT(*) FROM core_defuncion def WHERE def.PACIENTE_ID = evento.ID_PACIENTE AND def.ESTATUS = 1)  AS defuncion "
					 + "FROM urg_ingreso ingreso "
					 + "       LEFT JOIN pac_evento evento "
					 + "         ON ingreso.EVENTO_ID = evento.EVENTO_ID "
					 + "       LEFT JOIN pac_diagnostico_evento diagEvento "
					 + "         ON evento.EVENTO_ID = diagEvento.EVENTO_ID "
					 + "       AND diagEvento.TIPO_DIAGNOSTICO_ID = 1 "
					 + "       LEFT JOIN nom_cat_cie_10 diagF "
					 + "       ON diagEvento.CIE_10_ID = diagF.CIE_10_ID "
					 + "WHERE ingreso.EVENTO_ID = #{eventoId}";
			
		}

		try {
			// The dto is the mapper's only argument, so the query travels on it. Its #{eventoId}
			// placeholder is left in the text instead of a number written into the string.
			dto.setSql(QRY_FORMATO1);
			return hojaEgresoURGPediatricasDAOMyBatis.obtenerPrincipal(dto);
		} catch (Exception e) {
			logger.error("########### Ocurrio un error al recuperar HOJAS DE EGRESO  :  ", e);
			throw new IllegalStateException("Ocurrio un error al recuperar HOJAS DE EGRESO", e);
		}
	}

	/**
	 * Lists the CIE-10 names of the death causes recorded for the event, one row per cause. Every
	 * join is INNER, so an event without a core_defuncion row, or a death with no causes, returns
	 * an empty list; a death with three causes returns three rows.
	 */
	@Override
	public List<Map<String, Object>> causasMuerte(ConsultaDTO dto) {

		String QRY_FORMATO2 = null;

		if (dto.getTipoEvento().equals(1)) {
			QRY_FORMATO2 = "SELECT "
					+ "causaMuerte.NOMBRE AS causaMuerte "
					+ "FROM hsp_ingreso ingreso "
					+ "       INNER JOIN pac_evento evento "
					+ "         ON ingreso.EVENTO_ID = evento.EVENTO_ID "
					+ "       INNER JOIN core_defuncion defuncion "
					+ "         ON evento.EVENTO_ID = defuncion.EVENTO_ID "
					+ "       INNER JOIN core_causa_defuncion causaDefuncion "
					+ "         ON defuncion.DEFUNCION_ID = causaDefuncion.DEFUNCION_ID "
					+ "       INNER JOIN nom_cat_cie_10 causaMuerte "
					+ "         ON causaDefuncion.CIE_10_ID = causaMuerte.CIE_10_ID "
					+ "WHERE ingreso.EVENTO_ID = #{eventoId} ";
		}
		// This is a separate if, not an else-if, but tipoEvento cannot equal both 1 and 2, so at
		// most one branch assigns the query.
		if (dto.getTipoEvento().equals(2)) {
			QRY_FORMATO2 = "SELECT "
					+ "causaMuerte.NOMBRE AS causaMuerte "
					+ "FROM urg_ingreso ingreso "
					+ "       INNER JOIN pac_evento evento "
					+ "         ON ingreso.EVENTO_ID = evento.EVENTO_ID "
					+ "       INNER JOIN core_defuncion defuncion "
					+ "         ON evento.EVENTO_ID = defuncion.EVENTO_ID "
					+ "       INNER JOIN core_causa_defuncion causaDefuncion "
					+ "         ON defuncion.DEFUNCION_ID = causaDefuncion.DEFUNCION_ID "
					+ "       INNER JOIN nom_cat_cie_10 causaMuerte "
					+ "         ON causaDefuncion.CIE_10_ID = causaMuerte.CIE_10_ID "
					+ "WHERE ingreso.EVENTO_ID = #{eventoId} ";
		}

		try {
			dto.setSql(QRY_FORMATO2);
			return hojaEgresoURGPediatricasDAOMyBatis.causasMuerte(dto);
		} catch (Exception e) {
			logger.error("########### Ocurrio un error al recuperar HOJAS DE EGRESO  :  ", e);
			throw new IllegalStateException("Ocurrio un error al recuperar HOJAS DE EGRESO", e);
		}
	}

	/**
	 * Lists each clinical request folio of the event together with the name of every study it
	 * includes, one row per study.
	 */
	@Override
	public List<Map<String, Object>> peticionesC(ConsultaDTO dto) {
		String QRY_FORMATO3 = null;
		if (dto.getTipoEvento().equals(1)) {
			QRY_FORMATO3 = "SELECT peticion.PETICION_CLINICA_FOLIO as peticion, "
					 + "	   prestacion.NOMBRE AS estudio "
					 + "FROM hsp_ingreso ingreso "
					 + "       INNER JOIN pac_evento evento "
					 + "         ON ingreso.EVENTO_ID = evento.EVENTO_ID "
					 + "       INNER JOIN peticiones_clinicas peticion "
					 + "         ON evento.EVENTO_ID = peticion.EVENTO_ID "
					 + "       INNER JOIN estudios_peticiones estudio "
					 + "         ON peticion.PETICIONES_CLINICAS_ID = estudio.PETICIONES_CLINICAS_ID "
					 + "       INNER JOIN adm_producto_prestacion prestacion "
					 + "         ON estudio.PRODUCTO_PRESTACION_ID = prestacion.PRODUCTO_PRESTACION_ID "
					 + "WHERE ingreso.EVENTO_ID = #{eventoId} ";
		} else if (dto.getTipoEvento().equals(2)) {
			// Only the emergency branch adds peticion.ESTATUS = 3. For tipoEvento 2, requests in
			// any other status are left out, while tipoEvento 1 returns requests in every status.
			QRY_FORMATO3 = "SELECT peticion.PETICION_CLINICA_FOLIO as peticion, "
					 + "	   prestacion.NOMBRE AS estudio "
					 + "FROM urg_ingreso ingreso "
					 + "       INNER JOIN pac_evento evento "
					 + "         ON ingreso.EVENTO_ID = evento.EVENTO_ID "
					 + "       INNER JOIN peticiones_clinicas peticion "
					 + "         ON evento.EVENTO_ID = peticion.EVENTO_ID "
					 + "       INNER JOIN estudios_peticiones estudio "
					 + "         ON peticion.PETICIONES_CLINICAS_ID = estudio.PETICIONES_CLINICAS_ID "
					 + "       INNER JOIN adm_producto_prestacion prestacion "
					 + "         ON estudio.PRODUCTO_PRESTACION_ID = prestacion.PRODUCTO_PRESTACION_ID "
					 + "WHERE ingreso.EVENTO_ID = #{eventoId} AND peticion.ESTATUS = 3 ";
		}

		try {
			dto.setSql(QRY_FORMATO3);
			return hojaEgresoURGPediatricasDAOMyBatis.peticionesC(dto);
		} catch (Exception e) {
			logger.error("########### Ocurrio un error al recuperar HOJAS DE EGRESO  :  ", e);
			throw new IllegalStateException("Ocurrio un error al recuperar HOJAS DE EGRESO", e);
		}
	}

	/**
	 * Lists the CIE-9 procedures registered on the event with their registration dates. The inner
	 * join drops any procedure whose CIE_9_ID has no catalogue entry.
	 */
	@Override
	public List<Map<String, Object>> procedimientos(ConsultaDTO dto) {
		String QRY_FORMATO4 = null;
		if (dto.getTipoEvento().equals(1)) {
			QRY_FORMATO4 = "SELECT proce.DESCRIP                AS procedimiento, "
					 + "	   procedimiento.FECHA_REGISTRO AS fechaProcedimiento "
					 + "FROM hsp_ingreso ingreso "
					 + "       INNER JOIN pac_evento evento "
					 + "         ON ingreso.EVENTO_ID = evento.EVENTO_ID "
					 + "       INNER JOIN pac_procedimiento_evento procedimiento "
					 + "         ON evento.EVENTO_ID = procedimiento.EVENTO_ID "
					 + "       INNER JOIN nom_cat_cie_9 proce "
					 + "         ON procedimiento.CIE_9_ID = proce.CIE_9_ID "
					 + "WHERE ingreso.EVENTO_ID = #{eventoId} ";
		} else if (dto.getTipoEvento().equals(2)) {
			QRY_FORMATO4 = "SELECT proce.DESCRIP                AS procedimiento, "
					 + "	   procedimiento.FECHA_REGISTRO AS fechaProcedimiento "
					 + "FROM urg_ingreso ingreso "
					 + "       INNER JOIN pac_evento evento "
					 + "         ON ingreso.EVENTO_ID = evento.EVENTO_ID "
					 + "       INNER JOIN pac_procedimiento_evento procedimiento "
					 + "         ON evento.EVENTO_ID = procedimiento.EVENTO_ID "
					 + "       INNER JOIN nom_cat_cie_9 proce "
					 + "         ON procedimiento.CIE_9_ID = proce.CIE_9_ID "
					 + "WHERE ingreso.EVENTO_ID = #{eventoId} ";
		}
		
		try {
			dto.setSql(QRY_FORMATO4);
			return hojaEgresoURGPediatricasDAOMyBatis.procedimientos(dto);
		} catch (Exception e) {
			logger.error("########### Ocurrio un error al recuperar HOJAS DE EGRESO  :  ", e);
			throw new IllegalStateException("Ocurrio un error al recuperar HOJAS DE EGRESO", e);
		}
	}

	/**
	 * Lists the distinct medications prescribed on the event's recipes, with dose, unit, route,
	 * active ingredient, indications, weekday flags and a readable dosing schedule in
	 * pautaDescripcion.
	 */
	@Override
	public List<Map<String, Object>> recetas(ConsultaDTO dto) {
		String QRY_FORMATO5 = null;
		if (dto.getTipoEvento().equals(1)) {
			// When a schedule (PAUTA_ID) is set and its type is 1, CADA_HORAS 8 gives 'Cada 8
			// Hr.'; other types join the distinct take times, for example 'Cada 08:00,20:00'.
			// Without a schedule, HORA_PAUTA_MANUAL is in minutes: 120/60 is 2, which is above 1,
			// so hours are shown. 45 gives 0.75 and 'Cada 45 Min.', and exactly 60 gives 1, which
			// is not above 1, so it shows 'Cada 60 Min.'. The medication join keeps its event
			// filter in ON, so a recipe without medications still yields a row of nulls. The GROUP
			// BY folds the rows multiplied by the core_pauta_toma join back to one per recipe
			// medication.
			QRY_FORMATO5 = "SELECT DISTINCT "
					+ "prestacion.NOMBRE     AS nombreMedicamento, "
					+ "                medicamento.DOSIS     AS dosis, "
					+ "un.NOMBRE             AS unMedida, "
					+ "un.CVE                AS unMedidaCve, "
					+ "via.NOMBRE            AS via, "
					+ "                principio.NOMBRE      AS principioActivo, "
					+ "                med.INDICACIONES      AS indicaciones, "
					+ "                pauta.DESCRIPCION     AS pauta, "
					+ "                tipoPauta.DESCRIPCION AS tipoPauta, "
					+ "                diasPauta.LUNES       AS lunes, "
					+ "                diasPauta.MARTES      AS martes, "
					+ "                diasPauta.MIERCOLES   AS miercoles, "
					+ "                diasPauta.JUEVES      AS jueves, "
					+ "                diasPauta.VIERNES     AS viernes, "
					+ "                diasPauta.SABADO      AS sabado, "
					+ "                diasPauta.DOMINGO     AS domingo, "
					+ "                CASE WHEN med.PAUTA_ID IS NOT NULL THEN "
					+ "                            CASE WHEN pauta.TIPO_PAUTA_ID = 1 THEN  CONCAT('Cada ', pauta.CADA_HORAS, ' Hr.' ) "
					+ "	ELSE CONCAT('Cada ', GROUP_CONCAT(DISTINCT DATE_FORMAT(pautasTomas.HORA_TOMA, '%H:%i')  ORDER BY pautasTomas.PAUTA_TOMA_ID SEPARATOR ',')  ) "
					+ "END "
					+ "	ELSE CONCAT('Cada ' , CASE WHEN med.HORA_PAUTA_MANUAL / 60 > 1 THEN CONCAT(med.HORA_PAUTA_MANUAL / 60, ' Hr.' ) ELSE CONCAT(med.HORA_PAUTA_MANUAL , ' Min.')   END) "
					+ "		END AS pautaDescripcion "
					+ "FROM hsp_ingreso ingreso "
					+ "INNER JOIN pac_evento evento "
					+ "ON ingreso.EVENTO_ID = evento.EVENTO_ID "
					+ "INNER JOIN core_prescripciones_recetas rec "
					+ "ON evento.EVENTO_ID = rec.EVENTO_ID "
					+ "LEFT JOIN core_prescripciones_medicamento med "
					+ "ON rec.RECETA_ID = med.RECETA_ID "
						+ "AND med.EVENTO_ID = #{eventoId} "
						+ "LEFT JOIN cex_medicamentos_materiales medicamento "
						+ "ON med.MEDICAMENTOS_MATERIALES_ID = medicamento.MEDICAMENTOS_MATERIALES_ID "
						+ "LEFT JOIN adm_producto_prestacion prestacion "
						+ "ON medicamento.PRODUCTO_PRESTACION_ID = prestacion.PRODUCTO_PRESTACION_ID "
						+ "LEFT JOIN cat_unidad_medida_dosis un "
						+ "ON medicamento.UNIDAD_MEDIDA_DOSIS_ID = un.UNIDAD_MEDIDA_DOSIS_ID "
						+ "LEFT JOIN cat_via_administracion via "
						+ "ON med.VIA_ADMINISTRACION_ID = via.VIA_ADMINISTRACION_ID "
						+ "LEFT JOIN cex_genericos generico "
						+ "ON medicamento.GENERICO_ID = generico.GENERICO_ID "
						+ "LEFT JOIN cex_principios_activos principio "
						+ "ON generico.PRINCIPIO_ACTIVO_ID = principio.PRINCIPIO_ACTIVO_ID "
						+ "LEFT JOIN core_pauta pauta "
						+ "ON med.PAUTA_ID = pauta.PAUTA_ID "
						+ "LEFT JOIN nom_cat_tipo_pauta tipoPauta "
						+ "ON pauta.TIPO_PAUTA_ID = tipoPauta.TIPO_PAUTA_ID "
						+ "LEFT JOIN core_pauta_dias diasPauta "
						+ "ON pauta.PAUTA_ID = diasPauta.PAUTA_ID "
						+ "LEFT JOIN core_pauta_toma pautasTomas "
						+ "ON pauta.PAUTA_ID = pautasTomas.PAUTA_ID "
						+ "WHERE ingreso.EVENTO_ID = #{eventoId} "
						+ "GROUP BY rec.RECETA_ID, med.MEDICAMENTOS_MATERIALES_ID, med.PAUTA_ID, med.VIA_ADMINISTRACION_ID, med.INDICACIONES, med.HORA_PAUTA_MANUAL ";
		} else if (dto.getTipoEvento().equals(2)) {
			// The outer IF returns NULL whenever PAUTA_ID is null. In this emergency branch the
			// manual-minutes text therefore never appears, and pautaDescripcion is null for
			// medications without a schedule.
			QRY_FORMATO5 = "SELECT DISTINCT "
					+ "prestacion.NOMBRE     AS nombreMedicamento, "
					+ "                medicamento.DOSIS     AS dosis, "
					+ "un.NOMBRE             AS unMedida, "
					+ "un.CVE                AS unMedidaCve, "
					+ "via.NOMBRE            AS via, "
					+ "                principio.NOMBRE      AS principioActivo, "
					+ "                med.INDICACIONES      AS indicaciones, "
					+ "                pauta.DESCRIPCION     AS pauta, "
					+ "                tipoPauta.DESCRIPCION AS tipoPauta, "
					+ "                diasPauta.LUNES       AS lunes, "
					+ "                diasPauta.MARTES      AS martes, "
					+ "                diasPauta.MIERCOLES   AS miercoles, "
					+ "                diasPauta.JUEVES      AS jueves, "
					+ "                diasPauta.VIERNES     AS viernes, "
					+ "                diasPauta.SABADO      AS sabado, "
					+ "                diasPauta.DOMINGO     AS domingo, "
					+ "                IF(ISNULL(med.PAUTA_ID)=0, "
					+ "                   CASE WHEN med.PAUTA_ID IS NOT NULL THEN "
					+ "                            CASE WHEN pauta.TIPO_PAUTA_ID = 1 THEN  CONCAT('Cada ', pauta.CADA_HORAS, ' Hr.') "
					+ "	ELSE CONCAT('Cada ', GROUP_CONCAT(DISTINCT date_format(pautasTomas.HORA_TOMA, '%H:%i')  ORDER BY pautasTomas.PAUTA_TOMA_ID SEPARATOR ',' ))  "
					+ "END "
					+ "	ELSE CONCAT('Cada ', CASE WHEN med.HORA_PAUTA_MANUAL / 60 > 1 THEN CONCAT(med.HORA_PAUTA_MANUAL / 60 , ' Hr.' ) "
					+ "	ELSE CONCAT(med.HORA_PAUTA_MANUAL  , ' Min.' ) END "
					+ "	)"
					+ "		END, "
					+ "                NULL "
					+ "			) AS pautaDescripcion "
					+ "FROM urg_ingreso ingreso "
					+ "INNER JOIN pac_evento evento "
					+ "ON ingreso.EVENTO_ID = evento.EVENTO_ID "
						+ "INNER JOIN core_prescripciones_recetas rec "
						+ "ON evento.EVENTO_ID = rec.EVENTO_ID "
						+ "LEFT JOIN core_prescripciones_medicamento med "
						+ "ON rec.RECETA_ID = med.RECETA_ID "
						+ "AND med.EVENTO_ID = #{eventoId} "
						+ "LEFT JOIN cex_medicamentos_materiales medicamento "
						+ "ON med.MEDICAMENTOS_MATERIALES_ID = medicamento.MEDICAMENTOS_MATERIALES_ID "
						+ "LEFT JOIN adm_producto_prestacion prestacion "
						+ "ON medicamento.PRODUCTO_PRESTACION_ID = prestacion.PRODUCTO_PRESTACION_ID "
						+ "LEFT JOIN cat_unidad_medida_dosis un "
						+ "ON medicamento.UNIDAD_MEDIDA_DOSIS_ID = un.UNIDAD_MEDIDA_DOSIS_ID "
						+ "LEFT JOIN cat_via_administracion via "
						+ "ON med.VIA_ADMINISTRACION_ID = via.VIA_ADMINISTRACION_ID "
						+ "LEFT JOIN cex_genericos generico "
						+ "ON medicamento.GENERICO_ID = generico.GENERICO_ID "
						+ "LEFT JOIN cex_principios_activos principio "
						+ "ON generico.PRINCIPIO_ACTIVO_ID = principio.PRINCIPIO_ACTIVO_ID "
						+ "LEFT JOIN core_pauta pauta "
						+ "ON med.PAUTA_ID = pauta.PAUTA_ID "
						+ "LEFT JOIN nom_cat_tipo_pauta tipoPauta "
						+ "ON pauta.TIPO_PAUTA_ID = tipoPauta.TIPO_PAUTA_ID "
						+ "LEFT JOIN core_pauta_dias diasPauta "
						+ "ON pauta.PAUTA_ID = diasPauta.PAUTA_ID "
						+ "LEFT JOIN core_pauta_toma pautasTomas "
						+ "ON pauta.PAUTA_ID = pautasTomas.PAUTA_ID "
						+ "WHERE ingreso.EVENTO_ID = #{eventoId} "
						+ "GROUP BY rec.RECETA_ID, med.MEDICAMENTOS_MATERIALES_ID, med.PAUTA_ID, med.VIA_ADMINISTRACION_ID, med.INDICACIONES, med.HORA_PAUTA_MANUAL ";
		}
		try {
			dto.setSql(QRY_FORMATO5);
			return hojaEgresoURGPediatricasDAOMyBatis.recetas(dto);
		} catch (Exception e) {
			// Failures here are logged at info level and not rethrown. The caller gets the empty
			// list below and cannot tell an error from an event with no prescriptions.
			logger.info("########### Ocurrio un error al recuperar HOJAS DE EGRESO  :  ", e);
		}

		return new ArrayList<Map<String,Object>>();
	}

	/**
	 * Turns an id into SQL literal text for direct placement in a query string.
	 */
	private static String valorNumerico(Object valor) {
		if (valor == null) {
			// Returns the SQL keyword null. The clause then reads EVENTO_ID = null, which SQL
			// never treats as true, so no rows come back.
			return "null";
		}
		// Passing the text through Long lets only integer text reach the SQL: "0042" becomes "42",
		// and "12a" throws NumberFormatException.
		return Long.valueOf(valor.toString()).toString();
	}

	
}
