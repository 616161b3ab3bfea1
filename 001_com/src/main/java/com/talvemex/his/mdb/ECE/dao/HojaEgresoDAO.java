/*
 * Holds the SQL behind the discharge sheet and declares its lookups. Each query binds the event id
 * through a MyBatis-style #{eventoId} placeholder. The queries come in two parallel sets of five:
 * the H constants start from hsp_ingreso and the U constants from urg_ingreso. Each set covers
 * diagnoses with a death count, causes of death, requested studies, procedures and prescribed
 * medications. The methods return either FormHojaEgresoDTO objects or rows as maps keyed by
 * column, and each AS alias in a query is the name under which its value comes back.
 */
package com.talvemex.his.mdb.ECE.dao;

import com.talvemex.his.mdb.ECE.dto.FormHojaEgresoDTO;
import com.talvemex.his.mdb.dto.formatos.ConsultaDTO;

import java.util.List;
import java.util.Map;

/**
 * Interfaz DAO para la consulta de los registros de la tabla hojaEgreso.
 * Esta interfaz se encarga  del acceso a datos de la tablas hojaEgreso.
 * 
 */
public interface HojaEgresoDAO {
	
	
	/**
	 * The admission diagnosis comes from the admission's own CIE-10 code, the discharge diagnosis
	 * from the event's diagnosis rows of type 1, and the admission date from FECHA_PREVISTA. Every
	 * join is LEFT, so an admission still yields a row when parts are missing, while several
	 * type-1 diagnoses give several rows. defuncion counts the patient's core_defuncion rows with
	 * status 1 across all events, giving 0 when there are none. Like every interface field this
	 * one is implicitly public static final. The fragments are joined with no separator, so each
	 * must keep its own leading or trailing space.
	 */
	final String QRY_FORMATOH1 = "SELECT diag.NOMBRE            AS diagnosticoIngreso, "
	 		+ "ingreso.FECHA_PREVISTA AS fechaIngreso, "
	 		+ "diagF.NOMBRE           AS diagnosticoEgreso, "
	 		+ "(SELECT COUNT(*) FROM core_defuncion def "
	 		+ "WHERE def.PACIENTE_ID = evento.ID_PACIENTE AND def.ESTATUS = "
	 		+ "1"
	 		+ ")  AS defuncion "
	 		+ "FROM hsp_ingreso ingreso "
	 		+ "LEFT JOIN pac_evento evento ON"
	 		+ " ingreso.EVENTO_ID = evento.EVENTO_ID "
	 		+ "LEFT JOIN pac_diagnostico_evento diagEvento ON"
	 		+ " evento.EVENTO_ID = diagEvento.EVENTO_ID AND "
	 		+ "diagEvento.TIPO_DIAGNOSTICO_ID = "
	 		+ "1"
	 		+ " "
	 		+ "LEFT JOIN nom_cat_cie_10 diag "
	 		+ "ON ingreso.CIE_10_ID = diag.CIE_10_ID "
	 		+ "LEFT JOIN nom_cat_cie_10 diagF "
	 		+ "ON diagEvento.CIE_10_ID = diagF.CIE_10_ID "
	 		+ "WHERE ingreso.EVENTO_ID = #{eventoId}";

	/**
	 * Lists one causaMuerte name per core_causa_defuncion row tied to a death record of this
	 * event. The death record is matched on EVENTO_ID, not on the patient as in the count of
	 * QRY_FORMATOH1, and there is no status filter. All joins are INNER, so an event with no death
	 * record or no coded causes returns no rows rather than a null.
	 */
	public static final String QRY_FORMATOH2 = "SELECT causaMuerte.NOMBRE AS causaMuerte "
	 		+ "FROM hsp_ingreso ingreso "
	 		+ "INNER JOIN "
	 		+ "pac_evento evento "
	 		+ "ON ingreso.EVENTO_ID = evento.EVENTO_ID "
	 		+ "INNER JOIN "
	 		+ "core_defuncion defuncion "
	 		+ "ON evento.EVENTO_ID = defuncion.EVENTO_ID "
	 		+ "INNER JOIN "
	 		+ "core_causa_defuncion causaDefuncion "
	 		+ "ON defuncion.DEFUNCION_ID = causaDefuncion.DEFUNCION_ID "
	 		+ "INNER JOIN "
	 		+ "nom_cat_cie_10 causaMuerte "
	 		+ "ON causaDefuncion.CIE_10_ID = causaMuerte.CIE_10_ID "
	 		+ "WHERE ingreso.EVENTO_ID = #{eventoId} ";

	/**
	 * Returns one row per requested study, pairing the petition folio with the product name, so a
	 * petition with three studies yields three rows sharing the same folio. Unlike QRY_FORMATOU3
	 * it takes petitions of any status, and an event with no petitions gives an empty result.
	 */
	public static final String QRY_FORMATOH3 = "SELECT peticion.PETICION_CLINICA_FOLIO as peticion, prestacion.NOMBRE AS estudio "
	 		+ "FROM hsp_ingreso ingreso "
	 		+ "INNER JOIN "
	 		+ "pac_evento evento "
	 		+ "ON ingreso.EVENTO_ID = evento.EVENTO_ID "
	 		+ "INNER JOIN "
	 		+ "peticiones_clinicas peticion "
	 		+ "ON evento.EVENTO_ID = peticion.EVENTO_ID "
	 		+ "INNER JOIN "
	 		+ "estudios_peticiones estudio "
	 		+ "ON peticion.PETICIONES_CLINICAS_ID = "
	 		+ "estudio.PETICIONES_CLINICAS_ID "
	 		+ "INNER JOIN "
	 		+ "adm_producto_prestacion prestacion "
	 		+ "ON estudio.PRODUCTO_PRESTACION_ID = prestacion.PRODUCTO_PRESTACION_ID "
	 		+ "WHERE ingreso.EVENTO_ID = #{eventoId} ";
	
	/**
	 * Lists each procedure recorded on the event with its CIE-9 description and registration date.
	 * The INNER join to the CIE-9 catalog drops any procedure whose code has no catalog row.
	 */
	public static final String QRY_FORMATOH4 = "SELECT proce.DESCRIP                AS procedimiento, "
	 		+ "procedimiento.FECHA_REGISTRO AS fechaProcedimiento "
	 		+ "FROM hsp_ingreso ingreso "
	 		+ "INNER JOIN "
	 		+ "pac_evento evento "
	 		+ "ON ingreso.EVENTO_ID = evento.EVENTO_ID "
	 		+ "INNER JOIN "
	 		+ "pac_procedimiento_evento procedimiento "
	 		+ "ON evento.EVENTO_ID = procedimiento.EVENTO_ID "
	 		+ "INNER JOIN nom_cat_cie_9 proce "
	 		+ "ON procedimiento.CIE_9_ID = proce.CIE_9_ID "
	 		+ "WHERE ingreso.EVENTO_ID = #{eventoId} ";

	/**
	 * Builds one row per prescribed drug line with dose, unit, route, active ingredient, schedule
	 * days and a readable interval in pautaDescripcion. A schedule of type 1 with CADA_HORAS 8
	 * reads 'Cada 8 Hr.', and other schedule types list the distinct take times ordered by
	 * PAUTA_TOMA_ID, e.g. 'Cada 08:00,20:00'. Without a schedule, HORA_PAUTA_MANUAL is read as
	 * minutes: 120 gives 'Cada ' plus 120 / 60 as a decimal and ' Hr.', while 60 is not above one
	 * hour and gives 'Cada 60 Min.'. GROUP BY is needed because GROUP_CONCAT folds the
	 * core_pauta_toma rows. DISTINCT then merges identical lines from different recipes, since
	 * RECETA_ID is grouped but not selected. The medication filter sits in the LEFT JOIN, so a
	 * recipe with no matching line still yields a row of nulls.
	 */
	public static final String QRY_FORMATOH5 = "SELECT DISTINCT prestacion.NOMBRE     AS nombreMedicamento, "
	 		+ "medicamento.DOSIS     AS dosis, "
	 		+ "un.NOMBRE             AS unMedida, "
	 		+ "un.CVE                AS unMedidaCve, "
	 		+ "via.NOMBRE            AS via, "
	 		+ "principio.NOMBRE      AS principioActivo, "
	 		+ "med.INDICACIONES      AS indicaciones, "
	 		+ "pauta.DESCRIPCION     AS pauta, "
	 		+ "tipoPauta.DESCRIPCION AS tipoPauta, "
	 		+ "diasPauta.LUNES       AS lunes, "
	 		+ "diasPauta.MARTES      AS martes, "
	 		+ "diasPauta.MIERCOLES   AS miercoles, "
	 		+ "diasPauta.JUEVES      AS jueves, "
	 		+ "diasPauta.VIERNES     AS viernes, "
	 		+ "diasPauta.SABADO      AS sabado, "
	 		+ "diasPauta.DOMINGO     AS domingo, CASE WHEN med.PAUTA_ID IS NOT NULL THEN "
	 		+ "CASE WHEN pauta.TIPO_PAUTA_ID = 1 THEN "
		 	+ " CONCAT('Cada ', pauta.CADA_HORAS, ' Hr.' )"
		 		+ "ELSE CONCAT('Cada ', GROUP_CONCAT(DISTINCT DATE_FORMAT(pautasTomas.HORA_TOMA, '%H:%i') "
		 		+ " ORDER BY pautasTomas.PAUTA_TOMA_ID SEPARATOR ',')  )"
		 		+ "END ELSE CONCAT('Cada ' , "
		 		+ "CASE WHEN med.HORA_PAUTA_MANUAL / 60 > 1 THEN CONCAT(med.HORA_PAUTA_MANUAL / 60, ' Hr.' ) "
		 		+ "ELSE CONCAT(med.HORA_PAUTA_MANUAL , ' Min.') "
		 		+ "  END) END AS pautaDescripcion "
	 		+ "FROM hsp_ingreso ingreso "
	 		+ "INNER JOIN pac_evento evento "
	 		+ "ON ingreso.EVENTO_ID = evento.EVENTO_ID "
			+ "INNER JOIN core_prescripciones_recetas rec "
			+ "ON evento.EVENTO_ID = rec.EVENTO_ID "
			+ "LEFT JOIN core_prescripciones_medicamento med "
			+ "ON rec.RECETA_ID = med.RECETA_ID AND med.EVENTO_ID = #{eventoId}  "
			+ "LEFT JOIN cex_medicamentos_materiales medicamento "
			+ "ON med.MEDICAMENTOS_MATERIALES_ID = medicamento.MEDICAMENTOS_MATERIALES_ID "
			+ "LEFT JOIN adm_producto_prestacion prestacion "
			+ "ON medicamento.PRODUCTO_PRESTACION_ID = prestacion.PRODUCTO_PRESTACION_ID "
			+ "LEFT JOIN cat_unidad_medida_dosis un "
			+ "ON medicamento.UNIDAD_MEDIDA_DOSIS_ID = un.UNIDAD_MEDIDA_DOSIS_ID "
			+ "LEFT JOIN cat_via_administracion via "
			+ "ON med.VIA_ADMINISTRACION_ID = via.VIA_ADMINISTRACION_ID "
			+ "LEFT JOIN cex_genericos generico "
			+ "ON medicamento.GENERICO_ID = generico.GENERICO_ID LEFT JOIN "
			+ "cex_principios_activos principio "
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
			+ "GROUP BY rec.RECETA_ID, med.MEDICAMENTOS_MATERIALES_ID, med.PAUTA_ID, med.HORA_PAUTA_MANUAL, "
			+ "prestacion.NOMBRE, medicamento.DOSIS, un.NOMBRE, un.CVE, via.NOMBRE, principio.NOMBRE, "
			+ "med.INDICACIONES, pauta.DESCRIPCION, pauta.TIPO_PAUTA_ID, pauta.CADA_HORAS, tipoPauta.DESCRIPCION, "
			+ "diasPauta.LUNES, diasPauta.MARTES, diasPauta.MIERCOLES, diasPauta.JUEVES, "
			+ "diasPauta.VIERNES, diasPauta.SABADO, diasPauta.DOMINGO ";

	/**
	 * Urgent-care counterpart of QRY_FORMATOH1. The admission diagnosis is the free-text
	 * MOTIVO_URG, shown as 'N/D' when null, and the date is FECHA_REGISTRO. There is no join for
	 * an admission CIE-10 code, while the discharge diagnosis and the patient-wide death count
	 * work as in the hospital query.
	 */
	final String QRY_FORMATOU1 = "SELECT CASE WHEN ingreso.MOTIVO_URG IS NULL THEN 'N/D' "
	 		+ "ELSE ingreso.MOTIVO_URG END \t \t            AS diagnosticoIngreso, "
	 		+ "ingreso.FECHA_REGISTRO AS fechaIngreso, "
	 		+ "diagF.NOMBRE           AS diagnosticoEgreso, "
	 		+ "(SELECT COUNT(*) FROM core_defuncion def "
	 		+ "WHERE def.PACIENTE_ID = evento.ID_PACIENTE AND def.ESTATUS = "
	 		+ "1"
	 		+ ")  AS defuncion "
	 		+ "FROM urg_ingreso ingreso "
	 		+ "LEFT JOIN pac_evento evento ON"
	 		+ " ingreso.EVENTO_ID = evento.EVENTO_ID "
	 		+ "LEFT JOIN pac_diagnostico_evento diagEvento ON"
	 		+ " evento.EVENTO_ID = diagEvento.EVENTO_ID AND "
	 		+ "diagEvento.TIPO_DIAGNOSTICO_ID = "
	 		+ "1"
	 		+ " "
	 		+ "LEFT JOIN nom_cat_cie_10 diagF "
	 		+ "ON diagEvento.CIE_10_ID = diagF.CIE_10_ID "
	 		+ "WHERE ingreso.EVENTO_ID = #{eventoId} ";

	/**
	 * Same as QRY_FORMATOH2 but starting from urg_ingreso: causes come from death records matched
	 * on the event, and an event with no death record returns no rows.
	 */
	public static final String QRY_FORMATOU2 = "SELECT causaMuerte.NOMBRE AS causaMuerte "
	 		+ "FROM urg_ingreso ingreso "
	 		+ "INNER JOIN "
	 		+ "pac_evento evento ON ingreso.EVENTO_ID = "
	 		+ "evento.EVENTO_ID "
	 		+ "INNER JOIN core_defuncion defuncion "
	 		+ "ON evento.EVENTO_ID = defuncion.EVENTO_ID "
	 		+ "INNER JOIN "
	 		+ "core_causa_defuncion causaDefuncion "
	 		+ "ON defuncion.DEFUNCION_ID = "
	 		+ "causaDefuncion.DEFUNCION_ID "
	 		+ "INNER JOIN "
	 		+ "nom_cat_cie_10 causaMuerte "
	 		+ "ON causaDefuncion.CIE_10_ID = "
	 		+ "causaMuerte.CIE_10_ID "
	 		+ "WHERE ingreso.EVENTO_ID = #{eventoId} ";

	/**
	 * Like QRY_FORMATOH3, but keeps only petitions whose ESTATUS is 3, so studies from petitions
	 * in any other status are left out.
	 */
	public static final String QRY_FORMATOU3 = "SELECT peticion.PETICION_CLINICA_FOLIO as peticion, prestacion.NOMBRE AS estudio "
	 		+ "FROM urg_ingreso ingreso "
	 		+ "INNER JOIN "
	 		+ "pac_evento evento ON ingreso.EVENTO_ID = "
	 		+ "evento.EVENTO_ID "
	 		+ "INNER JOIN peticiones_clinicas peticion "
	 		+ "ON evento.EVENTO_ID = peticion.EVENTO_ID "
	 		+ "INNER JOIN estudios_peticiones estudio "
	 		+ "ON peticion.PETICIONES_CLINICAS_ID = estudio.PETICIONES_CLINICAS_ID "
	 		+ "INNER JOIN "
	 		+ "adm_producto_prestacion prestacion "
	 		+ "ON estudio.PRODUCTO_PRESTACION_ID = "
	 		+ "prestacion.PRODUCTO_PRESTACION_ID "
	 		+ "WHERE ingreso.EVENTO_ID = #{eventoId} "
	 		+ "AND peticion.ESTATUS = "+"3"+" ";

	/**
	 * Same procedure list as QRY_FORMATOH4, reached from urg_ingreso instead of hsp_ingreso.
	 */
	public static final String QRY_FORMATOU4 = "SELECT proce.DESCRIP                AS procedimiento, "
	 		+ "procedimiento.FECHA_REGISTRO AS fechaProcedimiento "
	 		+ "FROM urg_ingreso ingreso "
	 		+ "INNER JOIN pac_evento evento "
	 		+ "ON ingreso.EVENTO_ID = evento.EVENTO_ID "
	 		+ "INNER JOIN pac_procedimiento_evento "
			+ "procedimiento "
	 		+ "ON evento.EVENTO_ID = procedimiento.EVENTO_ID "
	 		+ "INNER JOIN nom_cat_cie_9 proce "
	 		+ "ON procedimiento.CIE_9_ID = proce.CIE_9_ID "
	 		+ "WHERE ingreso.EVENTO_ID = #{eventoId} ";

	/**
	 * Uses the same joins, grouping and DISTINCT as QRY_FORMATOH5, reached from urg_ingreso. The
	 * description is wrapped in IF(ISNULL(med.PAUTA_ID)=0, ..., NULL), where ISNULL returns 0 when
	 * a schedule id exists. A schedule of type 1 with CADA_HORAS 6 therefore gives 'Cada 6 Hr.',
	 * and other schedule types list the take times. A line without a schedule gets a NULL
	 * pautaDescripcion whatever HORA_PAUTA_MANUAL holds.
	 */
	public static final String QRY_FORMATOU5 = "SELECT DISTINCT prestacion.NOMBRE     AS nombreMedicamento, "
	 		+ "medicamento.DOSIS     AS dosis, "
	 		+ "un.NOMBRE             AS unMedida, "
	 		+ "un.CVE                AS unMedidaCve, "
	 		+ "via.NOMBRE            AS via, "
	 		+ "principio.NOMBRE      AS principioActivo, "
	 		+ "med.INDICACIONES      AS indicaciones, "
	 		+ "pauta.DESCRIPCION     AS pauta, "
	 		+ "tipoPauta.DESCRIPCION AS tipoPauta, "
	 		+ "diasPauta.LUNES       AS lunes, "
	 		+ "diasPauta.MARTES      AS martes, "
	 		+ "diasPauta.MIERCOLES   AS miercoles, "
	 		+ "diasPauta.JUEVES      AS jueves, "
	 		+ "diasPauta.VIERNES     AS viernes, "
	 		+ "diasPauta.SABADO      AS sabado, "
	 		+ "diasPauta.DOMINGO     AS domingo, "
	 		+ "IF(ISNULL(med.PAUTA_ID)=0, CASE WHEN med.PAUTA_ID IS NOT NULL THEN CASE "
	 		+ "WHEN pauta.TIPO_PAUTA_ID = 1 THEN  CONCAT('Cada ', pauta.CADA_HORAS, ' Hr.') "
	 		+ "ELSE CONCAT('Cada ', GROUP_CONCAT(DISTINCT date_format"
	 		+ "(pautasTomas.HORA_TOMA, '%H:%i') "
	 		+ " ORDER BY pautasTomas.PAUTA_TOMA_ID SEPARATOR ',' )) "
	 		+ " END "
	 		+ "ELSE CONCAT('Cada ', "
	 		+ "CASE WHEN med.HORA_PAUTA_MANUAL / 60 > 1 THEN CONCAT(med.HORA_PAUTA_MANUAL / 60 , ' Hr.' )"
	 		+ "ELSE CONCAT(med.HORA_PAUTA_MANUAL  , ' Min.' ) END "
	 		+ ")END, NULL ) AS pautaDescripcion "
	 		+ "FROM urg_ingreso ingreso "
	 		+ "INNER JOIN pac_evento evento "
	 		+ "ON ingreso.EVENTO_ID = evento.EVENTO_ID "
	 		+ "INNER JOIN core_prescripciones_recetas rec "
	 		+ "ON evento.EVENTO_ID = rec.EVENTO_ID "
	 		+ "LEFT JOIN core_prescripciones_medicamento med "
	 		+ "ON rec.RECETA_ID = med.RECETA_ID AND med.EVENTO_ID = #{eventoId}  "
	 		+ "LEFT JOIN cex_medicamentos_materiales medicamento "
	 		+ "ON med.MEDICAMENTOS_MATERIALES_ID = "
	 		+ "medicamento.MEDICAMENTOS_MATERIALES_ID "
	 		+ "LEFT JOIN adm_producto_prestacion prestacion "
	 		+ "ON medicamento.PRODUCTO_PRESTACION_ID = "
	 		+ "prestacion.PRODUCTO_PRESTACION_ID "
	 		+ "LEFT JOIN cat_unidad_medida_dosis un "
	 		+ "ON medicamento.UNIDAD_MEDIDA_DOSIS_ID = "
	 		+ "un.UNIDAD_MEDIDA_DOSIS_ID "
	 		+ "LEFT JOIN cat_via_administracion via "
	 		+ "ON med.VIA_ADMINISTRACION_ID = "
	 		+ "via.VIA_ADMINISTRACION_ID "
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
	 		+ "GROUP BY rec.RECETA_ID, med.MEDICAMENTOS_MATERIALES_ID, med.PAUTA_ID, med.HORA_PAUTA_MANUAL, "
	 		+ "prestacion.NOMBRE, medicamento.DOSIS, un.NOMBRE, un.CVE, via.NOMBRE, principio.NOMBRE, "
	 		+ "med.INDICACIONES, pauta.DESCRIPCION, pauta.TIPO_PAUTA_ID, pauta.CADA_HORAS, tipoPauta.DESCRIPCION, "
	 		+ "diasPauta.LUNES, diasPauta.MARTES, diasPauta.MIERCOLES, diasPauta.JUEVES, "
	 		+ "diasPauta.VIERNES, diasPauta.SABADO, diasPauta.DOMINGO ";
	
	//Servicios prestados del formato hoja de egreso
	public List<FormHojaEgresoDTO> obtenerHojaEgreso(FormHojaEgresoDTO dto);
	
	//Diagnosticos e Indicadores de mortalidad
	public List<Map<String, Object>> obtenerPrincipal(ConsultaDTO dto);
	
	//Causas de muerte
	public List<Map<String, Object>> causasMuerte(ConsultaDTO dto);
	
	//Peticiones clinicas
	public List<Map<String, Object>> peticionesC(ConsultaDTO dto);
	
	//Procedimientos
	public List<Map<String, Object>> procedimientos(ConsultaDTO dto);
	
	//Recetas
	public List<Map<String, Object>> recetas (ConsultaDTO dto);
}
