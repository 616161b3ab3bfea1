/*
 * Runs read-only queries about one patient event: its records in form_hoja_egresos, admission and
 * discharge diagnoses, causes of death, clinical requests, procedures and prescribed medicines.
 * Each method builds SQL text and passes it to the hojaEgresoDAOMyBatis mapper, which runs it and
 * returns the rows. Except for obtenerHojaEgreso, each method picks a query by
 * dto.getTipoEvento(): 1 reads the admission from hsp_ingreso and 2 from urg_ingreso. The chosen
 * text is stored on the dto with setSql before the mapper is called. Mapper failures are logged
 * and rethrown as IllegalStateException, except in recetas, which returns an empty list.
 */
package com.talvemex.his.mdb.ECE.dao.impl;

import com.talvemex.his.mdb.ECE.dao.HojaEgresoDAO;
import com.talvemex.his.mdb.ECE.dto.FormHojaEgresoDTO;
import com.talvemex.his.mdb.dao.mybatis.ECE.HojaEgresoDAOMyBatis;
import com.talvemex.his.mdb.dto.formatos.ConsultaDTO;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

/**
 * Registered with Spring under the bean name "hojaEgresoDAO". It keeps no state of its own besides
 * the injected mapper, so calls do not depend on each other.
 */
@Repository("hojaEgresoDAO")
public class HojaEgresoDAOImpl implements HojaEgresoDAO {
	
	private static final Logger logger = LoggerFactory.getLogger(HojaEgresoDAOImpl.class);
	
	/**
	 * Spring injects this mapper. It runs every query built here and turns each result row into a
	 * DTO or a column-alias map.
	 */
	@Autowired
	HojaEgresoDAOMyBatis hojaEgresoDAOMyBatis;

	
	/**
	 * Returns the form_hoja_egresos rows of one event, with columns renamed to match
	 * FormHojaEgresoDTO properties such as hojaEgresoId and estatus.
	 */
	@Override
	public List<FormHojaEgresoDTO> obtenerHojaEgreso(FormHojaEgresoDTO dto) {
		// Unlike the other methods, the event id is joined into the SQL text as a string here, not
		// written as a #{eventoId} placeholder. The mapper receives only the finished string.
		String QRY_BUSCA_HOJA_EGRESO =	"SELECT "+
		                                " HOJA.formato_id AS hojaEgresoId, "+
		                                " HOJA.EVENTO_ID AS eventoId, "+
		                                " HOJA.ts_creacion AS fechaRegistro, "+
		                                " HOJA.us_creacion AS usuarioRegistro, "+
		                                " HOJA.ts_eliminacion AS fechaAnulacion, "+
		                                " HOJA.us_eliminacion AS usuarioAnulacion, "+
		                                " HOJA.formato_estatus_id AS estatus"+
		                                " FROM " +
		                                "form_hoja_egresos HOJA WHERE EVENTO_ID = " + dto.getEventoId();

                	try {
                		List<FormHojaEgresoDTO> lista = hojaEgresoDAOMyBatis.obtenerHojaEgreso(QRY_BUSCA_HOJA_EGRESO);			
				
		return lista;
				
		} catch (Exception e) {				
			// Logs the cause and rethrows it wrapped, so the caller gets an exception, never a
			// null or empty list.
			logger.error("########### Ocurrio un error al recuperar HOJAS DE EGRESO  :  ", e);
			throw new IllegalStateException("Ocurrio un error al recuperar HOJAS DE EGRESO", e);
		}
	}

	/**
	 * Returns one map per row, keyed by the aliases diagnosticoIngreso, fechaIngreso,
	 * diagnosticoEgreso and defuncion.
	 */
	@Override
	public List<Map<String, Object>> obtenerPrincipal(ConsultaDTO dto) {

		// Stays null if tipoEvento is neither 1 nor 2. That null is then set on the dto and passed
		// to the mapper.
		String QRY_FORMATO1 = null;

		// This check runs outside the try. A null tipoEvento throws a plain NullPointerException
		// instead of the wrapped IllegalStateException.
		if (dto.getTipoEvento().equals(1)) {
			 // The admission diagnosis comes from the CIE-10 id on hsp_ingreso. The discharge
			 // diagnosis comes from pac_diagnostico_evento rows with TIPO_DIAGNOSTICO_ID = 1. That
			 // filter sits in the ON clause, so an event without such a row still returns one row,
			 // with a null diagnosticoEgreso. defuncion counts the patient's core_defuncion rows
			 // with ESTATUS = 1. For example, 0 means none is recorded.
			 QRY_FORMATO1 = "SELECT"
					+ " diag.NOMBRE            AS diagnosticoIngreso,"
					+ " ingreso.FECHA_PREVISTA AS fechaIngreso,"
					+ " diagF.NOMBRE           AS diagnosticoEgreso,"
					+ " (SELECT"
					+ " COUNT(*)"
					+ " FROM core_defuncion def"
					+ " WHERE def.PACIENTE_ID = evento.ID_PACIENTE"
					+ " AND def.ESTATUS = 1) "
					+ " AS defuncion"
					+ " FROM hsp_ingreso ingreso"
					+ " LEFT JOIN pac_evento evento"
					+ " ON ingreso.EVENTO_ID = evento.EVENTO_ID"
					+ " LEFT JOIN pac_diagnostico_evento diagEvento"
					+ " ON evento.EVENTO_ID = diagEvento.EVENTO_ID AND diagEvento.TIPO_DIAGNOSTICO_ID = 1"
					+ " LEFT JOIN nom_cat_cie_10 diag"
					+ " ON ingreso.CIE_10_ID = diag.CIE_10_ID"
					+ " LEFT JOIN nom_cat_cie_10 diagF"
					+ " ON diagEvento.CIE_10_ID = diagF.CIE_10_ID"
					+ " WHERE ingreso.EVENTO_ID = #{eventoId}";
					
		} else if (dto.getTipoEvento().equals(2)) {

			 // Here the admission diagnosis is the free text MOTIVO_URG, shown as 'N/D' when null,
			 // and the date is FECHA_REGISTRO. An event with two type-1 diagnoses yields two rows.
			 QRY_FORMATO1 = "SELECT"
					+ " CASE WHEN ingreso.MOTIVO_URG IS NULL THEN 'N/D' ELSE ingreso.MOTIVO_URG END"
					+ " \t \t            AS diagnosticoIngreso,"
					+ " ingreso.FECHA_REGISTRO AS fechaIngreso,"
					+ " diagF.NOMBRE           AS diagnosticoEgreso,"
					+ " (SELECT"
					+ " COUNT(*)"
					+ " FROM core_defuncion def"
					+ " WHERE def.PACIENTE_ID = evento.ID_PACIENTE"
					+ " AND def.ESTATUS = 1) "
					+ " AS defuncion"
					+ " FROM urg_ingreso ingreso"
					+ " LEFT JOIN pac_evento evento"
					+ " ON ingreso.EVENTO_ID = evento.EVENTO_ID"
					+ " LEFT JOIN pac_diagnostico_evento diagEvento"
					+ " ON evento.EVENTO_ID = diagEvento.EVENTO_ID AND diagEvento.TIPO_DIAGNOSTICO_ID = 1"
					+ " LEFT JOIN nom_cat_cie_10 diagF"
					+ " ON diagEvento.CIE_10_ID = diagF.CIE_10_ID"
					+ " WHERE ingreso.EVENTO_ID = #{eventoId} ";
		}
		try {					
			// The dto carries the SQL to the mapper. It is overwritten on each call, so a dto
			// shared between these methods holds only the last query.
			dto.setSql(QRY_FORMATO1);
			return hojaEgresoDAOMyBatis.obtenerPrincipal(dto);
					
		} catch (Exception e) {				
			logger.error("########### Ocurrio un error al recuperar HOJAS DE EGRESO  :  ", e);
			throw new IllegalStateException("Ocurrio un error al recuperar HOJAS DE EGRESO", e);
		}
	}
		
	/**
	 * All joins are INNER, so an event without a linked core_defuncion record gives an empty list.
	 * One row is returned for each CIE-10 cause.
	 */
	@Override
	public List<Map<String, Object>> causasMuerte(ConsultaDTO dto) {
		
		String QRY_FORMATO2 = null;
		
		// The next test is a separate if, not an else-if. Because the two values exclude each
		// other, at most one query is chosen.
		if(dto.getTipoEvento().equals(1)) {
			
			QRY_FORMATO2 = "SELECT"
					+ " causaMuerte.NOMBRE AS causaMuerte"
					+ " FROM hsp_ingreso ingreso"
					+ " INNER JOIN pac_evento evento"
					+ " ON ingreso.EVENTO_ID = evento.EVENTO_ID"
					+ " INNER JOIN core_defuncion defuncion"
					+ " ON evento.EVENTO_ID = defuncion.EVENTO_ID"
					+ " INNER JOIN core_causa_defuncion causaDefuncion"
					+ " ON defuncion.DEFUNCION_ID = causaDefuncion.DEFUNCION_ID"
					+ " INNER JOIN nom_cat_cie_10 causaMuerte"
					+ " ON causaDefuncion.CIE_10_ID = causaMuerte.CIE_10_ID"
					+ " WHERE ingreso.EVENTO_ID = #{eventoId} ";
			
		}if(dto.getTipoEvento().equals(2)) {
			
			// Same as the hsp_ingreso variant, but it finds the event through urg_ingreso.
			QRY_FORMATO2 = "SELECT"
					+ " causaMuerte.NOMBRE AS causaMuerte"
					+ " FROM urg_ingreso ingreso"
					+ " INNER JOIN pac_evento evento"
					+ " ON ingreso.EVENTO_ID = evento.EVENTO_ID"
					+ " INNER JOIN core_defuncion defuncion"
					+ " ON evento.EVENTO_ID = defuncion.EVENTO_ID"
					+ " INNER JOIN core_causa_defuncion causaDefuncion"
					+ " ON defuncion.DEFUNCION_ID = causaDefuncion.DEFUNCION_ID"
					+ " INNER JOIN nom_cat_cie_10 causaMuerte"
					+ " ON causaDefuncion.CIE_10_ID = causaMuerte.CIE_10_ID"
					+ " WHERE ingreso.EVENTO_ID = #{eventoId} ";
			
		}
		try {

			dto.setSql(QRY_FORMATO2);
			return hojaEgresoDAOMyBatis.causasMuerte(dto);
					
		} catch (Exception e) {				
				logger.error("########### Ocurrio un error al recuperar HOJAS DE EGRESO  :  ", e);
				throw new IllegalStateException("Ocurrio un error al recuperar HOJAS DE EGRESO", e);
			}
	}
	
	/**
	 * Returns one row per study: the request folio is repeated for every study in
	 * estudios_peticiones that belongs to that request.
	 */
	@Override
	public List<Map<String, Object>> peticionesC(ConsultaDTO dto) {
		
		String QRY_FORMATO3 = null;
		
		if(dto.getTipoEvento().equals(1)) {
			
			// No status filter here, so requests in any ESTATUS are listed.
			QRY_FORMATO3 = "SELECT peticion.PETICION_CLINICA_FOLIO as peticion,"
					+ " prestacion.NOMBRE AS estudio"
					+ " FROM hsp_ingreso ingreso"
					+ " INNER JOIN pac_evento evento"
					+ " ON ingreso.EVENTO_ID = evento.EVENTO_ID"
					+ " INNER JOIN peticiones_clinicas peticion"
					+ " ON evento.EVENTO_ID = peticion.EVENTO_ID"
					+ " INNER JOIN estudios_peticiones estudio"
					+ " ON peticion.PETICIONES_CLINICAS_ID = estudio.PETICIONES_CLINICAS_ID"
					+ " INNER JOIN adm_producto_prestacion prestacion"
					+ " ON estudio.PRODUCTO_PRESTACION_ID = prestacion.PRODUCTO_PRESTACION_ID"
					+ " WHERE ingreso.EVENTO_ID = #{eventoId} ";
			
		} else if(dto.getTipoEvento().equals(2)) {
			
			// The urgency variant lists only requests with ESTATUS = 3. For example, an event with
			// one status-3 request and one status-1 request shows only the first request's
			// studies.
			QRY_FORMATO3 = "SELECT peticion.PETICION_CLINICA_FOLIO as peticion,"
					+ " prestacion.NOMBRE AS estudio"
					+ " FROM urg_ingreso ingreso"
					+ " INNER JOIN pac_evento evento"
					+ " ON ingreso.EVENTO_ID = evento.EVENTO_ID"
					+ " INNER JOIN peticiones_clinicas peticion"
					+ " ON evento.EVENTO_ID = peticion.EVENTO_ID"
					+ " INNER JOIN estudios_peticiones estudio"
					+ " ON peticion.PETICIONES_CLINICAS_ID = estudio.PETICIONES_CLINICAS_ID"
					+ " INNER JOIN adm_producto_prestacion prestacion"
					+ " ON estudio.PRODUCTO_PRESTACION_ID = prestacion.PRODUCTO_PRESTACION_ID"
					+ " WHERE ingreso.EVENTO_ID = #{eventoId}"
					+ " AND peticion.ESTATUS = 3 ";
			
		}
		try {

			dto.setSql(QRY_FORMATO3);
			return hojaEgresoDAOMyBatis.peticionesC(dto);
					
		} catch (Exception e) {				
				logger.error("########### Ocurrio un error al recuperar HOJAS DE EGRESO  :  ", e);
				throw new IllegalStateException("Ocurrio un error al recuperar HOJAS DE EGRESO", e);
			}
	}
	
	/**
	 * Returns each procedure of the event with its CIE-9 description and registration date.
	 * Procedures without a matching nom_cat_cie_9 row are dropped by the INNER join.
	 */
	@Override
	public List<Map<String, Object>> procedimientos(ConsultaDTO dto) {
		
		String QRY_FORMATO4 = null;
		
		if(dto.getTipoEvento().equals(1)) {
			
			// Joins through pac_procedimiento_evento, so one row comes back per procedure record.
			QRY_FORMATO4 = "SELECT proce.DESCRIP                AS procedimiento,"
					+ " procedimiento.FECHA_REGISTRO AS fechaProcedimiento"
					+ " FROM hsp_ingreso ingreso"
					+ " INNER JOIN pac_evento evento"
					+ " ON ingreso.EVENTO_ID = evento.EVENTO_ID"
					+ " INNER JOIN pac_procedimiento_evento procedimiento"
					+ " ON evento.EVENTO_ID = procedimiento.EVENTO_ID"
					+ " INNER JOIN nom_cat_cie_9 proce"
					+ " ON procedimiento.CIE_9_ID = proce.CIE_9_ID"
					+ " WHERE ingreso.EVENTO_ID = #{eventoId} ";
			
		} else if(dto.getTipoEvento().equals(2)) {
			
			QRY_FORMATO4 = "SELECT proce.DESCRIP                AS procedimiento,"
					+ " procedimiento.FECHA_REGISTRO AS fechaProcedimiento"
					+ " FROM urg_ingreso ingreso"
					+ " INNER JOIN pac_evento evento"
					+ " ON ingreso.EVENTO_ID = evento.EVENTO_ID"
					+ " INNER JOIN pac_procedimiento_evento procedimiento"
					+ " ON evento.EVENTO_ID = procedimiento.EVENTO_ID"
					+ " INNER JOIN nom_cat_cie_9 proce"
					+ " ON procedimiento.CIE_9_ID = proce.CIE_9_ID"
					+ " WHERE ingreso.EVENTO_ID = #{eventoId} ";
			
		}
		try {

			dto.setSql(QRY_FORMATO4);
			return hojaEgresoDAOMyBatis.procedimientos(dto);
					
		} catch (Exception e) {				
				logger.error("########### Ocurrio un error al recuperar HOJAS DE EGRESO  :  ", e);
				throw new IllegalStateException("Ocurrio un error al recuperar HOJAS DE EGRESO", e);
			}
	}

	/**
	 * Returns the prescribed medicines with dose, route, active ingredient, schedule days and a
	 * readable frequency text. Medicine data is LEFT joined to core_prescripciones_recetas, so a
	 * prescription with no medicine rows still gives a row of nulls.
	 */
	@Override
	public List<Map<String, Object>> recetas(ConsultaDTO dto) {
		String QRY_FORMATO5 = null;

		if(dto.getTipoEvento().equals(1)) {
			// pautaDescripcion uses pauta.CADA_HORAS when TIPO_PAUTA_ID is 1. For other schedule
			// types it lists the core_pauta_toma times as HH:MM, comma-separated. Without a
			// PAUTA_ID it uses HORA_PAUTA_MANUAL in minutes: 120 gives 120/60 = 2, which is above
			// 1, so the text is in hours. 60 gives exactly 1, not above 1, so the text is "Cada 60
			// Min.". DISTINCT merges rows repeated by the core_pauta_toma join.
			QRY_FORMATO5 = "SELECT DISTINCT"
					+ " prestacion.NOMBRE     AS nombreMedicamento,"
					+" medicamento.DOSIS     AS dosis,"
					+" un.NOMBRE             AS unMedida,"
					+" un.CVE                AS unMedidaCve,"
					+" via.NOMBRE            AS via,"
					+" principio.NOMBRE      AS principioActivo,"
					+" med.INDICACIONES      AS indicaciones,"
					+" pauta.DESCRIPCION     AS pauta,"
					+" tipoPauta.DESCRIPCION AS tipoPauta,"
					+" diasPauta.LUNES       AS lunes,"
					+" diasPauta.MARTES      AS martes,"
					+" diasPauta.MIERCOLES   AS miercoles,"
					+" diasPauta.JUEVES      AS jueves,"
					+" diasPauta.VIERNES     AS viernes,"
					+" diasPauta.SABADO      AS sabado,"
					+" diasPauta.DOMINGO     AS domingo,"
					+" CASE WHEN med.PAUTA_ID IS NOT NULL THEN CASE WHEN pauta.TIPO_PAUTA_ID = 1 THEN "
					+" CONCAT('Cada ', pauta.CADA_HORAS, ' Hr.' )"
					+"ELSE CONCAT('Cada ', (SELECT GROUP_CONCAT(DISTINCT DATE_FORMAT(pt.HORA_TOMA, '%H:%i')  ORDER BY pt.PAUTA_TOMA_ID SEPARATOR ',') FROM core_pauta_toma pt WHERE pt.PAUTA_ID = pauta.PAUTA_ID)  )"
					+"END"
					+" ELSE CONCAT('Cada ' , CASE WHEN med.HORA_PAUTA_MANUAL / 60 > 1 THEN CONCAT(med.HORA_PAUTA_MANUAL / 60, ' Hr.' ) "
					+"ELSE CONCAT(med.HORA_PAUTA_MANUAL , ' Min.')   "
					+"END) END AS pautaDescripcion"
					+" FROM hsp_ingreso ingreso"
					+" INNER JOIN pac_evento evento ON ingreso.EVENTO_ID = evento.EVENTO_ID"
					+" INNER JOIN core_prescripciones_recetas rec ON evento.EVENTO_ID = rec.EVENTO_ID"
					+" LEFT JOIN core_prescripciones_medicamento med ON rec.RECETA_ID = med.RECETA_ID AND med.EVENTO_ID = #{eventoId} "
					+" LEFT JOIN cex_medicamentos_materiales medicamento ON med.MEDICAMENTOS_MATERIALES_ID = medicamento.MEDICAMENTOS_MATERIALES_ID"
					+" LEFT JOIN adm_producto_prestacion prestacion ON medicamento.PRODUCTO_PRESTACION_ID = prestacion.PRODUCTO_PRESTACION_ID"
					+" LEFT JOIN cat_unidad_medida_dosis un ON medicamento.UNIDAD_MEDIDA_DOSIS_ID = un.UNIDAD_MEDIDA_DOSIS_ID"
					+" LEFT JOIN cat_via_administracion via ON med.VIA_ADMINISTRACION_ID = via.VIA_ADMINISTRACION_ID"
					+" LEFT JOIN cex_genericos generico ON medicamento.GENERICO_ID = generico.GENERICO_ID"
					+" LEFT JOIN cex_principios_activos principio ON generico.PRINCIPIO_ACTIVO_ID = principio.PRINCIPIO_ACTIVO_ID"
					+" LEFT JOIN core_pauta pauta ON med.PAUTA_ID = pauta.PAUTA_ID"
					+" LEFT JOIN nom_cat_tipo_pauta tipoPauta ON pauta.TIPO_PAUTA_ID = tipoPauta.TIPO_PAUTA_ID"
					+" LEFT JOIN core_pauta_dias diasPauta ON pauta.PAUTA_ID = diasPauta.PAUTA_ID"
					+" LEFT JOIN core_pauta_toma pautasTomas ON pauta.PAUTA_ID = pautasTomas.PAUTA_ID"
					+" WHERE ingreso.EVENTO_ID = #{eventoId} ";

		} else if(dto.getTipoEvento().equals(2)) {
			// The whole frequency expression is wrapped in IF(ISNULL(med.PAUTA_ID)=0, ..., NULL).
			// Medicines without a PAUTA_ID therefore get a null pautaDescripcion, and the
			// manual-minutes branch yields nothing for urgency events.
			QRY_FORMATO5 = "SELECT DISTINCT "
					+"prestacion.NOMBRE     AS nombreMedicamento, "
					+"medicamento.DOSIS     AS dosis, "
					+"un.NOMBRE             AS unMedida, "
					+"un.CVE                AS unMedidaCve, "
					+"via.NOMBRE            AS via, "
					+"principio.NOMBRE      AS principioActivo, "
					+"med.INDICACIONES      AS indicaciones, "
					+"pauta.DESCRIPCION     AS pauta, "
					+"tipoPauta.DESCRIPCION AS tipoPauta, "
					+"diasPauta.LUNES       AS lunes, "
					+"diasPauta.MARTES      AS martes, "
					+"diasPauta.MIERCOLES   AS miercoles, "
					+"diasPauta.JUEVES      AS jueves, "
					+"diasPauta.VIERNES     AS viernes, "
					+"diasPauta.SABADO      AS sabado, "
					+"diasPauta.DOMINGO     AS domingo, "
					+"IF(ISNULL(med.PAUTA_ID)=0, "
					+"CASE WHEN med.PAUTA_ID IS NOT NULL THEN CASE WHEN pauta.TIPO_PAUTA_ID = 1 THEN  "
					+"CONCAT('Cada ', pauta.CADA_HORAS, ' Hr.') "
					+"ELSE CONCAT('Cada ', (SELECT GROUP_CONCAT(DISTINCT date_format(pt.HORA_TOMA, '%H:%i')  ORDER BY pt.PAUTA_TOMA_ID SEPARATOR ',' ) FROM core_pauta_toma pt WHERE pt.PAUTA_ID = pauta.PAUTA_ID))  "
					+"END "
					+"ELSE CONCAT('Cada ', CASE WHEN med.HORA_PAUTA_MANUAL / 60 > 1 THEN CONCAT(med.HORA_PAUTA_MANUAL / 60 , ' Hr.' )"
					+"ELSE CONCAT(med.HORA_PAUTA_MANUAL  , ' Min.' ) END )"
					+"END, NULL ) AS pautaDescripcion"
					+" FROM urg_ingreso ingreso"
					+" INNER JOIN pac_evento evento ON ingreso.EVENTO_ID = evento.EVENTO_ID"
					+" INNER JOIN core_prescripciones_recetas rec ON evento.EVENTO_ID = rec.EVENTO_ID"
					+" LEFT JOIN core_prescripciones_medicamento med ON rec.RECETA_ID = med.RECETA_ID AND med.EVENTO_ID = #{eventoId} "
					+" LEFT JOIN cex_medicamentos_materiales medicamento ON med.MEDICAMENTOS_MATERIALES_ID = medicamento.MEDICAMENTOS_MATERIALES_ID"
					+" LEFT JOIN adm_producto_prestacion prestacion ON medicamento.PRODUCTO_PRESTACION_ID = prestacion.PRODUCTO_PRESTACION_ID"
					+" LEFT JOIN cat_unidad_medida_dosis un ON medicamento.UNIDAD_MEDIDA_DOSIS_ID = un.UNIDAD_MEDIDA_DOSIS_ID"
					+" LEFT JOIN cat_via_administracion via ON med.VIA_ADMINISTRACION_ID = via.VIA_ADMINISTRACION_ID"
					+" LEFT JOIN cex_genericos generico ON medicamento.GENERICO_ID = generico.GENERICO_ID"
					+" LEFT JOIN cex_principios_activos principio ON generico.PRINCIPIO_ACTIVO_ID = principio.PRINCIPIO_ACTIVO_ID"
					+" LEFT JOIN core_pauta pauta ON med.PAUTA_ID = pauta.PAUTA_ID"
					+" LEFT JOIN nom_cat_tipo_pauta tipoPauta ON pauta.TIPO_PAUTA_ID = tipoPauta.TIPO_PAUTA_ID"
					+" LEFT JOIN core_pauta_dias diasPauta ON pauta.PAUTA_ID = diasPauta.PAUTA_ID"
					+" LEFT JOIN core_pauta_toma pautasTomas ON pauta.PAUTA_ID = pautasTomas.PAUTA_ID"
					+" WHERE ingreso.EVENTO_ID = #{eventoId} ";
		}

		try {

			// A null query is passed along here too when tipoEvento is neither 1 nor 2.
			dto.setSql(QRY_FORMATO5);
			return hojaEgresoDAOMyBatis.recetas(dto);

		} catch (Exception e) {
			// Unlike the other methods, the failure is logged at info level and not rethrown.
			logger.info("########### Ocurrio un error al recuperar HOJAS DE EGRESO  :  ", e);

		}
		// Reached only after a caught exception, so callers cannot tell a failed query from an
		// event with no prescriptions.
		return new ArrayList<>();
	}
                                     
}
