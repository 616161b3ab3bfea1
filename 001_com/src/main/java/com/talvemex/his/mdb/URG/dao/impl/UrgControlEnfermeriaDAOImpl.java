/*
 * Builds raw SQL text for the emergency nursing-control screens and hands it to the injected
 * MyBatis mapper, which runs it and maps the rows to DTOs. Most methods store their SQL on the
 * incoming TurnoEventoDTO via setSql, and its placeholders refer to properties of that same DTO,
 * such as eventoId, fecha and fechaFin. The shift lookup and the two oxygen-overlap checks instead
 * concatenate their arguments into the SQL and pass only the string. The mapper is the only shared
 * state, and no method depends on another having run first. obtenerListaTomas also writes
 * fechaEvento onto the caller's DTO before querying.
 */
package com.talvemex.his.mdb.URG.dao.impl;

import com.talvemex.his.mdb.HSP.dto.HspConfirmacionesDTO;
import com.talvemex.his.mdb.HSP.dto.HspPlanesCuidadoDTO;
import com.talvemex.his.mdb.HSP.dto.HspPrescripcionesDTO;
import com.talvemex.his.mdb.HSP.dto.TurnoEventoDTO;
import com.talvemex.his.mdb.URG.dao.UrgControlEnfermeriaDAO;
import com.talvemex.his.mdb.dao.mybatis.URG.UrgControlEnfermeriaDAOMyBatis;

import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

/**
 * Registered as a Spring repository bean named urgControlEnfermeriaDAO. Besides the mapper it
 * keeps no fields, so every call builds its SQL from scratch.
 */
@Repository ("urgControlEnfermeriaDAO")
public class UrgControlEnfermeriaDAOImpl implements UrgControlEnfermeriaDAO {
	
	// Field-injected mapper that executes every query built here; no method runs SQL by any other
	// route.
	@Autowired
	UrgControlEnfermeriaDAOMyBatis urgControlEnfermeriaDAOMyBatis;
	
	// Returns the doses (tomas) of all six prescription types that belong to one event and fall
	// within a day window. Each toma row is left-joined to the six prescription tables, and each
	// join also requires a specific TIPO_PRESCRIPCION_ID, so at most one of them yields non-null
	// columns. The CASE expressions then pick indications, quantities, units and names from that
	// table. The inner WHERE keeps a toma when its matching prescription has EVENTO_ID equal to
	// #{eventoId}. The outer WHERE keeps it when the day of FECHA, or the day of the oxygen end
	// FECHA_FIN, lies between the days of #{fecha} and #{fechaEvento}, both ends included.
	@Override
	public List<HspPrescripcionesDTO> obtenerListaTomas(TurnoEventoDTO turnoEventoDTO) {
		// cantidadReal prefers the toma's own CANTIDAD and falls back to the prescription's.
		// dosisReal multiplies the catalogue DOSIS by that quantity: a DOSIS of 500 with a toma
		// CANTIDAD of 2 gives 1000, and with a null toma CANTIDAD and a prescription CANTIDAD of 1
		// it gives 500. For type 4 the name is built from PORCENTAJE and MINUTOS_DURACION_TOMA
		// split into days, hours and minutes. With PORCENTAJE 40 and 150 minutes: 9000 s gives 0
		// days (omitted), 2 hours and 30 minutes, so the name is "FIO2 40% - 2 hr, 30 min". The
		// minute part is always present, so 120 minutes ends in "0 min". anulacionUsuario adds the
		// space before MATERNO only when MATERNO is not null.
		String query = "SELECT * FROM ( "
				+ "	SELECT "
				+ "		tomas.PRESCRIPCION_TOMA_ID AS tomaId, "
				+ "		tomas.TIPO_PRESCRIPCION_ID tipoPrescripcionId, "
				+ "		tomas.FECHA_CONFIRMACION fechaConfirmacion, "
				+ "		tomas.USUARIO_CONFIRMACION usuarioConfirmacion, "
				+ "		tipoPrescripcion.NOMBRE AS tipoPrescripcion, "
				+ "		tomas.PRESCRIPCION_ID AS prescripcionId, "
				+ "		tomas.FECHA AS fecha, "
				+ "		tomas.ESTATUS AS estatus, "
				+ "		anulacion.NOMBRE AS anulacionMotivo, "
				+ "		tomas.FECHA_ANULACION AS anulacionFecha, "
				+ "		UPPER(CONCAT(profAnulacion.PATERNO , IF(ISNULL(profAnulacion.MATERNO) = 0, ' ', '') , IFNULL(profAnulacion.MATERNO, '') , ', ' , profAnulacion.NOMBRE)) AS anulacionUsuario, "
				+ "		CASE tomas.TIPO_PRESCRIPCION_ID "
				+ "		WHEN 1 THEN prMedicamentos.INDICACIONES "
				+ "		WHEN 2 THEN prDietas.INDICACIONES "
				+ "		WHEN 3 THEN prSignos.INDICACIONES "
				+ "		WHEN 4 THEN prOxigenos.INDICACIONES "
				+ "		WHEN 5 THEN prSoluciones.INDICACIONES "
				+ "		WHEN 6 THEN prCuidados.INDICACIONES "
				+ "		END AS indicaciones, "
				+ "		CASE tomas.TIPO_PRESCRIPCION_ID "
				+ "		WHEN 1 THEN prMedicamentos.CANTIDAD "
				+ "		WHEN 2 THEN NULL "
				+ "		WHEN 3 THEN NULL "
				+ "		WHEN 4 THEN prOxigenos.MINUTOS_DURACION_TOMA "
				+ "		WHEN 5 THEN prSoluciones.CANTIDAD "
				+ "		WHEN 6 THEN NULL "
				+ "		END AS cantidad, "
				+ "		CASE "
				+ "		WHEN tomas.CANTIDAD IS NULL THEN "
				+ "			CASE tomas.TIPO_PRESCRIPCION_ID "
				+ "			WHEN 1 THEN prMedicamentos.CANTIDAD "
				+ "			WHEN 2 THEN NULL "
				+ "			WHEN 3 THEN NULL "
				+ "			WHEN 4 THEN prOxigenos.MINUTOS_DURACION_TOMA "
				+ "			WHEN 5 THEN prSoluciones.CANTIDAD "
				+ "			WHEN 6 THEN NULL "
				+ "			END "
				+ "		ELSE tomas.CANTIDAD "
				+ "		END AS cantidadReal, "
				+ "		CASE tomas.TIPO_PRESCRIPCION_ID "
				+ "		WHEN 1 THEN NULL "
				+ "		WHEN 2 THEN NULL "
				+ "		WHEN 3 THEN NULL "
				+ "		WHEN 4 THEN prOxigenos.CANTIDAD_MEDICAMENTO "
				+ "		WHEN 5 THEN prSoluciones.CANTIDAD_MEDICAMENTO "
				+ "		WHEN 6 THEN NULL "
				+ "		END AS cantidadMedicamentoCombinado, "
				+ "		CASE tomas.TIPO_PRESCRIPCION_ID "
				+ "		WHEN 1 THEN NULL "
				+ "		WHEN 2 THEN NULL "
				+ "		WHEN 3 THEN NULL "
				+ "		WHEN 4 THEN prOxigenos.INDICACIONES_MEDICAMENTO "
				+ "		WHEN 5 THEN prSoluciones.INDICACIONES_MEDICAMENTO "
				+ "		WHEN 6 THEN NULL "
				+ "		END AS indicacionesMedicamentoCombinado, "
				+ "		CASE tomas.TIPO_PRESCRIPCION_ID "
				+ "		WHEN 1 THEN NULL "
				+ "		WHEN 2 THEN NULL "
				+ "		WHEN 3 THEN NULL "
				+ "		WHEN 4 THEN IF(ISNULL(prOxigenos.MEDICAMENTO_ID) = 0, oxigenoMedicamentoCombinado.NOMBRE, NULL) "
				+ "       WHEN 5 THEN IF(ISNULL(prSoluciones.MEDICAMENTO_ID) = 0, solucionMedicamentoCombinado.NOMBRE , NULL) "
				+ "		WHEN 6 THEN NULL "
				+ "		END AS medicamentoCombinado, "
				+ "		CASE tomas.TIPO_PRESCRIPCION_ID "
				+ "		WHEN 1 THEN umMedicamento.NOMBRE "
				+ "		WHEN 2 THEN NULL "
				+ "		WHEN 3 THEN umSignosVitales.NOMBRE "
				+ "		WHEN 4 THEN NULL "
				+ "		WHEN 5 THEN umSolucion.NOMBRE "
				+ "		WHEN 6 THEN NULL "
				+ "		END AS unidadMedida, "
				+ "		CASE tomas.TIPO_PRESCRIPCION_ID "
				+ "		WHEN 1 THEN umMedicamento.CVE "
				+ "		WHEN 2 THEN NULL "
				+ "		WHEN 3 THEN umSignosVitales.CVE "
				+ "		WHEN 4 THEN NULL "
				+ "		WHEN 5 THEN umSolucion.CVE "
				+ "		WHEN 6 THEN NULL "
				+ "		END AS unidadMedidaCve, "
				+ "		CASE tomas.TIPO_PRESCRIPCION_ID "
				+ "		WHEN 1 THEN NULL "
				+ "		WHEN 2 THEN NULL "
				+ "		WHEN 3 THEN NULL "
				+ "		WHEN 4 THEN umOxigenoMedicamentoCombinado.NOMBRE "
				+ "		WHEN 5 THEN umSolucionMedicamentoCombinado.NOMBRE "
				+ "		WHEN 6 THEN NULL "
				+ "		END AS unidadMedidaMedicamentoCombinado, "
				+ "		CASE tomas.TIPO_PRESCRIPCION_ID "
				+ "		WHEN 1 THEN NULL "
				+ "		WHEN 2 THEN NULL "
				+ "		WHEN 3 THEN NULL "
				+ "		WHEN 4 THEN umOxigenoMedicamentoCombinado.CVE "
				+ "		WHEN 5 THEN umSolucionMedicamentoCombinado.CVE "
				+ "		WHEN 6 THEN NULL "
				+ "		END AS unidadMedidaMedicamentoCombinadoCve, "
				+ "		CASE tomas.TIPO_PRESCRIPCION_ID "
				+ "		WHEN 1 THEN tmpMedicamento.DOSIS "
				+ "		WHEN 2 THEN NULL "
				+ "		WHEN 3 THEN NULL "
				+ "		WHEN 4 THEN NULL "
				+ "		WHEN 5 THEN tmpSolucion.DOSIS "
				+ "		WHEN 6 THEN NULL "
				+ "		END AS dosis, "
				+ "		CASE tomas.TIPO_PRESCRIPCION_ID "
				+ "		WHEN 1 THEN "
				+ "			CASE "
				+ "			WHEN tomas.CANTIDAD IS NULL THEN tmpMedicamento.DOSIS * prMedicamentos.CANTIDAD "
				+ "			ELSE tmpMedicamento.DOSIS * tomas.CANTIDAD "
				+ "			END "
				+ "		WHEN 2 THEN NULL "
				+ "		WHEN 3 THEN NULL "
				+ "		WHEN 4 THEN NULL "
				+ "		WHEN 5 THEN "
				+ "			CASE "
				+ "			WHEN tomas.CANTIDAD IS NULL THEN tmpSolucion.DOSIS * prSoluciones.CANTIDAD "
				+ "			ELSE tmpSolucion.DOSIS * tomas.CANTIDAD "
				+ "			END "
				+ "		WHEN 6 THEN NULL "
				+ "		END AS dosisReal, "
				+ "		CASE tomas.TIPO_PRESCRIPCION_ID "
				+ "		WHEN 1 THEN NULL "
				+ "		WHEN 2 THEN NULL "
				+ "		WHEN 3 THEN NULL "
				+ "		WHEN 4 THEN tmpOxigenoMedicamentoCombinado.DOSIS "
				+ "		WHEN 5 THEN tmpSolucionMedicamentoCombinado.DOSIS "
				+ "		WHEN 6 THEN NULL "
				+ "		END AS dosisMedicamentoCombinado, "
				+ "		CASE tomas.TIPO_PRESCRIPCION_ID "
				+ "		WHEN 1 THEN medicamento.NOMBRE "
				+ "		WHEN 2 THEN dieta.NOMBRE "
				+ "		WHEN 3 THEN vital.DESCRIPCION "
				+ "      WHEN 4 THEN CONCAT('FIO2 ', prOxigenos.PORCENTAJE, '% - ', "
				+ "              IF(TRUNCATE(((prOxigenos.MINUTOS_DURACION_TOMA * 60) / 60 / 60 / 24), 0) > 0, CONCAT(TRUNCATE(((prOxigenos.MINUTOS_DURACION_TOMA * 60) / 60 / 60 / 24), 0),  ' d'), ''), "
				+ "              IF(TRUNCATE(MOD(((prOxigenos.MINUTOS_DURACION_TOMA * 60) / 60 / 60), 24), 0) > 0, CONCAT(TRUNCATE(MOD(((prOxigenos.MINUTOS_DURACION_TOMA * 60) / 60 / 60),24), 0), ' hr, '), ''), "
				+ "              TRUNCATE((MOD((prOxigenos.MINUTOS_DURACION_TOMA * 60), 3600) / 60), 0) , ' min' "
				+ "        ) "
				+ "		WHEN 5 THEN solucion.NOMBRE "
				+ "		WHEN 6 THEN cuidado.NOMBRE "
				+ "		END AS nombrePrescripcion, "
				+ "		diluyente.NOMBRE AS diluyente, "
				+ "		umDiluyente.NOMBRE AS unidadMedidaDiluyente, "
				+ "		umDiluyente.CVE AS unidadMedidaDiluyenteCve, "
				+ "		svToma.VALOR AS valorObtenido, "
				+ "		tomas.FECHA_FIN AS oxigenoFechaFin, "
				+ "		prOxigenos.MINUTOS_DURACION_TOMA AS oxigenoMinutosDuracionToma, "
				+ "		prOxigenos.OXIGENO_ID AS oxigenoId "
				+ "	FROM urg_prescripciones_tomas tomas "
				+ "		LEFT JOIN nom_cat_tipo_prescripcion tipoPrescripcion ON tomas.TIPO_PRESCRIPCION_ID = tipoPrescripcion.TIPO_PRESCRIPCION_ID "
				+ "		LEFT JOIN nom_cat_motivo_anula_presc anulacion ON tomas.MOTIVO_ANULACION_ID = anulacion.MOTIVO_ANULA_ID "
				+ "		LEFT JOIN adm_usuario au ON tomas.USUARIO_ANULACION = au.USERNAME "
				+ "		LEFT JOIN adm_usuario_profesional aup ON au.USER_ID = aup.USER_ID "
				+ "		LEFT JOIN adm_personal profAnulacion ON aup.AGENTE_ID = profAnulacion.ADM_PROF_SALUD_GRAL_ID "
				+ "		LEFT JOIN core_prescripciones_medicamento prMedicamentos ON tomas.TIPO_PRESCRIPCION_ID = 1 AND tomas.PRESCRIPCION_ID = prMedicamentos.PRESCRIPCION_MEDICAMENTO_ID "
				+ "		LEFT JOIN cex_medicamentos_materiales tmpDiluyente ON prMedicamentos.DILUYENTE_ID = tmpDiluyente.MEDICAMENTOS_MATERIALES_ID "
				+ "		LEFT JOIN adm_producto_prestacion diluyente ON tmpDiluyente.PRODUCTO_PRESTACION_ID = diluyente.PRODUCTO_PRESTACION_ID "
				+ "		LEFT JOIN cat_unidad_medida_dosis umDiluyente ON tmpDiluyente.UNIDAD_MEDIDA_DOSIS_ID = umDiluyente.UNIDAD_MEDIDA_DOSIS_ID "
				+ "		LEFT JOIN cex_medicamentos_materiales tmpMedicamento ON prMedicamentos.MEDICAMENTOS_MATERIALES_ID = tmpMedicamento.MEDICAMENTOS_MATERIALES_ID "
				+ "		LEFT JOIN adm_producto_prestacion medicamento ON tmpMedicamento.PRODUCTO_PRESTACION_ID = medicamento.PRODUCTO_PRESTACION_ID "
				+ "		LEFT JOIN cat_unidad_medida_dosis umMedicamento ON tmpMedicamento.UNIDAD_MEDIDA_DOSIS_ID = umMedicamento.UNIDAD_MEDIDA_DOSIS_ID "
				+ "		LEFT JOIN core_prescripciones_dietas prDietas ON tomas.TIPO_PRESCRIPCION_ID = 2 AND tomas.PRESCRIPCION_ID = prDietas.PRESCRIPCION_DIETA_ID "
				+ "		LEFT JOIN adm_producto_prestacion dieta ON prDietas.DIETA_ID = dieta.PRODUCTO_PRESTACION_ID "
				+ "		LEFT JOIN core_prescripciones_sv prSignos ON tomas.TIPO_PRESCRIPCION_ID = 3 AND tomas.PRESCRIPCION_ID = prSignos.PRESCRIPCION_SV_ID "
				+ "		LEFT JOIN adm_signos_vitales signoVital ON prSignos.SV_ID = signoVital.SV_ID "
				+ "		LEFT JOIN nom_cat_signo_vital vital ON signoVital.NOM_SIGNO_VITAL_ID = vital.SIGNO_VITAL_ID"
				+ "		LEFT JOIN adm_cat_un_medidad umSignosVitales ON signoVital.UN_MEDIDA_ID = umSignosVitales.UN_MEDIDA_ID "
				+ "		LEFT JOIN cex_signo_vital_toma svToma ON tomas.SV_TOMA_ID = svToma.SIGNO_VITAL_TOMA_ID "
				+ "		LEFT JOIN core_prescripciones_oxigeno prOxigenos ON tomas.TIPO_PRESCRIPCION_ID = 4 AND tomas.PRESCRIPCION_ID = prOxigenos.PRESCRIPCION_OXIGENO_ID "
				+ "		LEFT JOIN cex_medicamentos_materiales tmpOxigenoMedicamentoCombinado ON prOxigenos.MEDICAMENTO_ID = tmpOxigenoMedicamentoCombinado.MEDICAMENTOS_MATERIALES_ID "
				+ "		LEFT JOIN cat_unidad_medida_dosis umOxigenoMedicamentoCombinado ON tmpOxigenoMedicamentoCombinado.UNIDAD_MEDIDA_DOSIS_ID = umOxigenoMedicamentoCombinado.UNIDAD_MEDIDA_DOSIS_ID "
				+ "		LEFT JOIN adm_producto_prestacion oxigenoMedicamentoCombinado ON tmpOxigenoMedicamentoCombinado.PRODUCTO_PRESTACION_ID = oxigenoMedicamentoCombinado.PRODUCTO_PRESTACION_ID "
				+ "		LEFT JOIN core_prescripciones_soluciones prSoluciones ON tomas.TIPO_PRESCRIPCION_ID = 5 AND tomas.PRESCRIPCION_ID = prSoluciones.PRESCRIPCION_SOLUCION_ID "
				+ "		LEFT JOIN cex_medicamentos_materiales tmpSolucion ON prSoluciones.SOLUCION_ID = tmpSolucion.MEDICAMENTOS_MATERIALES_ID "
				+ "		LEFT JOIN cex_medicamentos_materiales tmpSolucionMedicamentoCombinado ON prSoluciones.MEDICAMENTO_ID = tmpSolucionMedicamentoCombinado.MEDICAMENTOS_MATERIALES_ID "
				+ "		LEFT JOIN cat_unidad_medida_dosis umSolucion ON tmpSolucion.UNIDAD_MEDIDA_DOSIS_ID = umSolucion.UNIDAD_MEDIDA_DOSIS_ID "
				+ "		LEFT JOIN cat_unidad_medida_dosis umSolucionMedicamentoCombinado ON tmpSolucionMedicamentoCombinado.UNIDAD_MEDIDA_DOSIS_ID = umSolucionMedicamentoCombinado.UNIDAD_MEDIDA_DOSIS_ID "
				+ "		LEFT JOIN adm_producto_prestacion solucion ON tmpSolucion.PRODUCTO_PRESTACION_ID = solucion.PRODUCTO_PRESTACION_ID "
				+ "		LEFT JOIN adm_producto_prestacion solucionMedicamentoCombinado ON tmpSolucionMedicamentoCombinado.PRODUCTO_PRESTACION_ID = solucionMedicamentoCombinado.PRODUCTO_PRESTACION_ID "
				+ "		LEFT JOIN core_prescripciones_cuidados prCuidados ON tomas.TIPO_PRESCRIPCION_ID = 6 AND tomas.PRESCRIPCION_ID = prCuidados.PRESCRIPCION_CUIDADOS_ID "
				+ "		LEFT JOIN core_cuidados_clinicos cuidado ON prCuidados.CUIDADO_CLINICO_ID = cuidado.CUIDADO_CLINICO_ID "
				+ "	WHERE prMedicamentos.EVENTO_ID	= #{eventoId} "
				+ "	   OR prDietas.EVENTO_ID		= #{eventoId} "
				+ "	   OR prSignos.EVENTO_ID		= #{eventoId} "
				+ "	   OR prOxigenos.EVENTO_ID		= #{eventoId} "
				+ "	   OR prSoluciones.EVENTO_ID	= #{eventoId} "
				+ "	   OR prCuidados.EVENTO_ID		= #{eventoId} "
				+ "	ORDER BY tomas.TIPO_PRESCRIPCION_ID ASC ) b "
				+ "WHERE (DATE(FECHA) >= DATE(#{fecha}) AND DATE(FECHA) <= DATE(#{fechaEvento}))  OR (DATE(oxigenoFechaFin) >= DATE(#{fecha}) AND DATE(oxigenoFechaFin) <= DATE(#{fechaEvento})) ";
		// Si esta seteado FechaFin, la usamos, de lo contrario usamos la Fecha normal
		if (turnoEventoDTO.getFechaFin() != null) {
			// The caller's DTO keeps this value after the call returns. It is the #{fechaEvento}
			// upper bound of the outer date filter.
			turnoEventoDTO.setFechaEvento(turnoEventoDTO.getFechaFin());
		} else {
			// With no fechaFin, both bounds are the same date, so the window shrinks to that
			// single calendar day.
			turnoEventoDTO.setFechaEvento(turnoEventoDTO.getFecha());
		}
		// The SQL travels to the mapper inside the same DTO that carries eventoId, fecha and
		// fechaEvento. It must be set before the mapper call.
		turnoEventoDTO.setSql(query);
		// The list comes straight from the mapper, with one element per toma row that passed both
		// WHERE clauses.
		return urgControlEnfermeriaDAOMyBatis.obtenerListaTomas(turnoEventoDTO);
	}
	
	// Returns the active nursing care plans of an event on the day of #{fecha}, flattened into one
	// row per plan, NANDA, NOC and NIC chain. The WHERE clause requires status columns on the
	// nanda, noc and nic rows to equal 1. A plan with no matching row at any of those levels
	// therefore yields no rows, even though the joins are LEFT JOINs. A plan counts when it
	// started on or before that day and either ends on or after it or has no FECHA_FIN.
	@Override
	public List<HspPlanesCuidadoDTO> obtenPlanesCuidados(TurnoEventoDTO turnoEventoDTO) {
		// For example, a plan that started three days before #{fecha} and has a null FECHA_FIN is
		// included. One whose FECHA_FIN is the day before #{fecha} is excluded. Rows sort by plan,
		// NANDA, NOC and NIC names, so each chain appears grouped under its plan.
		String query = "SELECT "
				+ "     plan.CORE_PCE_GRUPO_EVENTO_PLAN_ID AS gpoPlanId, "
				+ "     plan.EVENTO_ID AS eventoId, "
				+ "     plan.CORE_PCE_ID AS pceId, "
				+ "     plan.ESTATUS_PCE_ID AS estatusId, "
				+ "     pce.NOMBRE AS nomPlan, "
				+ "     pce.CVE AS cvePlan, "
				+ "     cEstatus.NOMBRE AS estatusPlan, "
				+ "     nanda.CORE_PCE_GRUPO_EVENTO_NANDA_ID AS gpoNandaId, "
				+ "     nanda.NANDA_ID AS nandaId, "
				+ "     cNanda.NOMBRE AS nomNanda, "
				+ "     cNanda.CVE AS cveNanda, "
				+ "     cEstatusNa.NOMBRE AS estatusNanda, "
				+ "     noc.CORE_PCE_GRUPO_EVENTO_NOC_ID AS gpoNocId, "
				+ "     noc.NOC_ID AS nocId, "
				+ "     cNoc.NOMBRE AS nomNoc, "
				+ "     cNoc.CVE AS cveNoc, "
				+ "     cEstatusNo.NOMBRE AS estatusNoc, "
				+ "     nic.CORE_PCE_GRUPO_EVENTO_NIC_ID AS gpoNicId, "
				+ "     nic.NIC_ID AS nicId, "
				+ "     cNic.NOMBRE AS nomNic, "
				+ "     cNic.CVE AS cveNic, "
				+ "     cEstatusNi.NOMBRE AS estatusNic "
				+ " FROM core_pce_grupo_evento_plan plan "
				+ " 	LEFT JOIN core_pce pce ON plan.CORE_PCE_ID = pce.CORE_PCE_ID "
				+ " 	LEFT JOIN cat_estatus_pce cEstatus ON plan.ESTATUS_PCE_ID = cEstatus.ESTATUS_PCE_ID "
				+ " 	LEFT JOIN core_pce_grupo_evento_nanda nanda ON plan.CORE_PCE_GRUPO_EVENTO_PLAN_ID = nanda.CORE_PCE_GRUPO_EVENTO_PLAN_ID "
				+ " 	LEFT JOIN cat_nanda cNanda ON nanda.NANDA_ID = cNanda.NANDA_ID "
				+ " 	LEFT JOIN cat_estatus_pce cEstatusNa ON nanda.ESTATUS_PCE_ID = cEstatusNa.ESTATUS_PCE_ID "
				+ " 	LEFT JOIN core_pce_grupo_evento_noc noc ON nanda.CORE_PCE_GRUPO_EVENTO_NANDA_ID = noc.CORE_PCE_GRUPO_EVENTO_NANDA_ID "
				+ " 	LEFT JOIN cat_noc cNoc ON noc.NOC_ID = cNoc.NOC_ID "
				+ " 	LEFT JOIN cat_estatus_pce cEstatusNo ON noc.ESTATUS_PCE_ID = cEstatusNo.ESTATUS_PCE_ID "
				+ " 	LEFT JOIN core_pce_grupo_evento_nic nic ON noc.CORE_PCE_GRUPO_EVENTO_NOC_ID = nic.CORE_PCE_GRUPO_EVENTO_NOC_ID "
				+ " 	LEFT JOIN cat_nic cNic ON nic.NIC_ID = cNic.NIC_ID "
				+ " 	LEFT JOIN cat_estatus_pce cEstatusNi ON noc.ESTATUS_PCE_ID = cEstatusNi.ESTATUS_PCE_ID "
				+ " WHERE plan.EVENTO_ID = #{eventoId}  "
				+ " 	AND plan.ESTATUS_PCE_ID = 1  "
				+ " 	AND nanda.ESTATUS_PCE_ID = 1 AND nanda.ESTATUS = 1  "
				+ " 	AND noc.ESTATUS_PCE_ID = 1 AND noc.ESTATUS = 1  "
				+ " 	AND nic.ESTATUS_PCE_ID = 1 AND nic.ESTATUS = 1  "
				+ " 	AND DATE(plan.FECHA_INICIO) <= DATE(#{fecha}) AND ((DATE(plan.FECHA_FIN) >= DATE(#{fecha})) OR ((DATE(plan.FECHA_FIN)) IS NULL )) "
				+ " ORDER BY pce.NOMBRE ASC, cNanda.NOMBRE ASC, cNoc.NOMBRE ASC, cNic.NOMBRE ASC ";
		
		// The mapper receives the SQL through the DTO, and #{eventoId} and #{fecha} are read from
		// that same object.
		turnoEventoDTO.setSql(query);
		
		// Each returned DTO corresponds to one joined row, so a plan with several NIC entries
		// appears several times.
		return urgControlEnfermeriaDAOMyBatis.obtenPlanesCuidados(turnoEventoDTO);
	}
	
	// Returns confirmation records whose FECHA_REGISTRO falls on the calendar day of #{fecha}.
	// Only rows with ESTATUS 1 are kept, and only when their linked NIC group row also has ESTATUS
	// 1. No other filter applies, so eventoId on the DTO plays no part in this query.
	@Override
	public List<HspConfirmacionesDTO> obtenerConfirmaciones(TurnoEventoDTO turnoEventoDTO) {
		// The condition nics.ESTATUS = 1 in the WHERE clause drops any confirmation whose
		// PCE_GRUPO_EVENTO_NIC_ID has no matching NIC row. The time of day in #{fecha} is ignored
		// because both sides go through DATE().
		String query = " SELECT "
				+ "    confirmacion.PCE_CONFIRMACION_ID AS confirmaId, "
				+ "    confirmacion.FECHA_REGISTRO AS fecha, "
				+ "    confirmacion.ESTATUS AS estatus, "
				+ "    turnos.TURNOS_ID AS turnoId, "
				+ "	nics.CORE_PCE_GRUPO_EVENTO_NIC_ID AS gpoNic "
				+ "FROM core_pce_confirmaciones confirmacion "
				+ "	LEFT JOIN adm_turnos turnos ON confirmacion.TURNO_ID = turnos.TURNOS_ID "
				+ "	LEFT JOIN core_pce_grupo_evento_nic nics ON confirmacion.PCE_GRUPO_EVENTO_NIC_ID = nics.CORE_PCE_GRUPO_EVENTO_NIC_ID "
				+ "WHERE confirmacion.ESTATUS = 1 AND nics.ESTATUS = 1  "
				+ "  AND DATE(confirmacion.FECHA_REGISTRO) = DATE(#{fecha})";
		// The SQL is placed on the DTO so the mapper can run it with #{fecha} taken from the same
		// object.
		turnoEventoDTO.setSql(query);
		
		// An empty list means no active confirmation was registered that day.
		return urgControlEnfermeriaDAOMyBatis.obtenerConfirmaciones(turnoEventoDTO);
	}
	
	// Returns, as a raw List, the tomas of a single prescription and type that have ESTATUS 2 and
	// whose FECHA day lies between the days of #{fecha} and #{fechaFin}, ordered by FECHA.
	// PRESCRIPCION_ID is compared with #{turnosId}, so the caller must put the prescription id in
	// the DTO's turnosId property and the type in tipoPrescripcionId. The CASE expressions only
	// cover types 1, 3 and 5. For any other type, indicaciones, cantidad, cantidadReal and the
	// dose columns come back null.
	@Override
	public List obtenerTomasPorTipoId(TurnoEventoDTO turnoEventoDTO) {
		// For type 3 with a null toma CANTIDAD, cantidadReal falls back to the recorded vital-sign
		// reading svToma.VALOR. Dose columns are filled only for type 1: a DOSIS of 250 with a
		// null toma CANTIDAD and a prescription CANTIDAD of 2 gives a dosisReal of 500. If
		// #{fechaFin} is null, DATE() yields null and the outer filter keeps no rows.
		String query = "SELECT * FROM ( "
				+ "SELECT tomas.PRESCRIPCION_TOMA_ID AS tomaId, "
				+ "tomas.TIPO_PRESCRIPCION_ID tipoPrescripcionId, "
				+ "tomas.FECHA_CONFIRMACION fechaConfirmacion, "
				+ "tipoPrescripcion.NOMBRE AS tipoPrescripcion, "
				+ "tomas.PRESCRIPCION_ID AS prescripcionId, "
				+ "tomas.FECHA AS fecha, "
				+ "tomas.ESTATUS AS estatus, "
				+ "CASE tomas.TIPO_PRESCRIPCION_ID "
				+ "WHEN 1 THEN prMedicamentos.INDICACIONES "
				+ "WHEN 3 THEN prSignos.INDICACIONES "
				+ "WHEN 5 THEN prSoluciones.INDICACIONES "
				+ "END AS indicaciones, "
				+ "CASE tomas.TIPO_PRESCRIPCION_ID "
				+ "WHEN 1 THEN prMedicamentos.CANTIDAD "
				+ "WHEN 3 THEN NULL "
				+ "WHEN 5 THEN prSoluciones.CANTIDAD "
				+ "END AS cantidad, "
				+ "CASE "
				+ "WHEN tomas.CANTIDAD IS NULL THEN "
				+ "CASE tomas.TIPO_PRESCRIPCION_ID "
				+ "WHEN 1 THEN prMedicamentos.CANTIDAD "
				+ "WHEN 3 THEN svToma.VALOR "
				+ "WHEN 5 THEN prSoluciones.CANTIDAD "
				+ "END "
				+ "ELSE tomas.CANTIDAD "
				+ "END AS cantidadReal, "
				+ "CASE tomas.TIPO_PRESCRIPCION_ID "
				+ "WHEN 1 THEN NULL "
				+ "WHEN 3 THEN NULL "
				+ "WHEN 5 THEN prSoluciones.CANTIDAD_MEDICAMENTO "
				+ "END AS cantidadMedicamentoCombinado, "
				+ "CASE tomas.TIPO_PRESCRIPCION_ID "
				+ "WHEN 1 THEN tmpMedicamento.DOSIS "
				+ "WHEN 3 THEN NULL "
				+ "WHEN 5 THEN NULL "
				+ "END AS dosis, "
				+ "CASE tomas.TIPO_PRESCRIPCION_ID "
				+ "WHEN 1 THEN "
				+ "CASE "
				+ "WHEN tomas.CANTIDAD IS NULL THEN tmpMedicamento.DOSIS * prMedicamentos.CANTIDAD "
				+ "ELSE tmpMedicamento.DOSIS * tomas.CANTIDAD "
				+ "END "
				+ "WHEN 3 THEN NULL "
				+ "WHEN 5 THEN NULL "
				+ "END AS dosisReal "
				+ "FROM urg_prescripciones_tomas tomas "
				+ "LEFT JOIN nom_cat_tipo_prescripcion tipoPrescripcion ON tomas.TIPO_PRESCRIPCION_ID = tipoPrescripcion.TIPO_PRESCRIPCION_ID "
				+ "LEFT JOIN core_prescripciones_medicamento prMedicamentos ON tomas.TIPO_PRESCRIPCION_ID = 1 AND tomas.PRESCRIPCION_ID = prMedicamentos.PRESCRIPCION_MEDICAMENTO_ID "
				+ "LEFT JOIN cex_medicamentos_materiales tmpDiluyente ON prMedicamentos.DILUYENTE_ID = tmpDiluyente.MEDICAMENTOS_MATERIALES_ID "
				+ "LEFT JOIN adm_producto_prestacion diluyente ON tmpDiluyente.PRODUCTO_PRESTACION_ID = diluyente.PRODUCTO_PRESTACION_ID "
				+ "LEFT JOIN cat_unidad_medida_dosis umDiluyente ON tmpDiluyente.UNIDAD_MEDIDA_DOSIS_ID = umDiluyente.UNIDAD_MEDIDA_DOSIS_ID "
				+ "LEFT JOIN cex_medicamentos_materiales tmpMedicamento ON prMedicamentos.MEDICAMENTOS_MATERIALES_ID = tmpMedicamento.MEDICAMENTOS_MATERIALES_ID "
				+ "LEFT JOIN adm_producto_prestacion medicamento ON tmpMedicamento.PRODUCTO_PRESTACION_ID = medicamento.PRODUCTO_PRESTACION_ID "
				+ "LEFT JOIN cat_unidad_medida_dosis umMedicamento ON tmpMedicamento.UNIDAD_MEDIDA_DOSIS_ID = umMedicamento.UNIDAD_MEDIDA_DOSIS_ID "
				+ "LEFT JOIN core_prescripciones_dietas prDietas ON tomas.TIPO_PRESCRIPCION_ID = 2 AND tomas.PRESCRIPCION_ID = prDietas.PRESCRIPCION_DIETA_ID "
				+ "LEFT JOIN cex_medicamentos_materiales tmpDieta ON prDietas.DIETA_ID = tmpDieta.MEDICAMENTOS_MATERIALES_ID "
				+ "LEFT JOIN adm_producto_prestacion dieta ON tmpDieta.PRODUCTO_PRESTACION_ID = dieta.PRODUCTO_PRESTACION_ID "
				+ "LEFT JOIN core_prescripciones_sv prSignos ON tomas.TIPO_PRESCRIPCION_ID = 3 AND tomas.PRESCRIPCION_ID = prSignos.PRESCRIPCION_SV_ID "
				+ "LEFT JOIN adm_signos_vitales signoVital ON prSignos.SV_ID = signoVital.SV_ID "
				+ "LEFT JOIN nom_cat_signo_vital vital ON signoVital.NOM_SIGNO_VITAL_ID = vital.SIGNO_VITAL_ID	"
				+ "LEFT JOIN core_prescripciones_oxigeno prOxigenos ON tomas.TIPO_PRESCRIPCION_ID = 4 AND tomas.PRESCRIPCION_ID = prOxigenos.PRESCRIPCION_OXIGENO_ID "
				+ "LEFT JOIN cex_medicamentos_materiales tmpOxigenoMedicamentoCombinado ON prOxigenos.MEDICAMENTO_ID = tmpOxigenoMedicamentoCombinado.MEDICAMENTOS_MATERIALES_ID "
				+ "LEFT JOIN cat_unidad_medida_dosis umOxigenoMedicamentoCombinado ON tmpOxigenoMedicamentoCombinado.UNIDAD_MEDIDA_DOSIS_ID = umOxigenoMedicamentoCombinado.UNIDAD_MEDIDA_DOSIS_ID "
				+ "LEFT JOIN adm_producto_prestacion oxigenoMedicamentoCombinado ON tmpOxigenoMedicamentoCombinado.PRODUCTO_PRESTACION_ID = oxigenoMedicamentoCombinado.PRODUCTO_PRESTACION_ID "
				+ "LEFT JOIN core_prescripciones_soluciones prSoluciones ON tomas.TIPO_PRESCRIPCION_ID = 5 AND tomas.PRESCRIPCION_ID = prSoluciones.PRESCRIPCION_SOLUCION_ID "
				+ "LEFT JOIN cex_medicamentos_materiales tmpSolucion ON prSoluciones.MEDICAMENTO_ID = tmpSolucion.MEDICAMENTOS_MATERIALES_ID "
				+ "LEFT JOIN cex_medicamentos_materiales tmpSolucionMedicamentoCombinado ON prSoluciones.SOLUCION_ID = tmpSolucionMedicamentoCombinado.MEDICAMENTOS_MATERIALES_ID "
				+ "LEFT JOIN cat_unidad_medida_dosis umSolucion ON tmpSolucion.UNIDAD_MEDIDA_DOSIS_ID = umSolucion.UNIDAD_MEDIDA_DOSIS_ID "
				+ "LEFT JOIN cat_unidad_medida_dosis umSolucionMedicamentoCombinado ON tmpSolucionMedicamentoCombinado.UNIDAD_MEDIDA_DOSIS_ID = umSolucionMedicamentoCombinado.UNIDAD_MEDIDA_DOSIS_ID "
				+ "LEFT JOIN adm_producto_prestacion solucion ON tmpSolucion.PRODUCTO_PRESTACION_ID = solucion.PRODUCTO_PRESTACION_ID "
				+ "LEFT JOIN adm_producto_prestacion solucionMedicamentoCombinado ON tmpSolucionMedicamentoCombinado.PRODUCTO_PRESTACION_ID = solucionMedicamentoCombinado.PRODUCTO_PRESTACION_ID "
				+ "LEFT JOIN core_prescripciones_cuidados prCuidados ON tomas.TIPO_PRESCRIPCION_ID = 6 AND tomas.PRESCRIPCION_ID = prCuidados.PRESCRIPCION_CUIDADOS_ID "
				+ "LEFT JOIN core_cuidados_clinicos cuidado ON prCuidados.CUIDADO_CLINICO_ID = cuidado.CUIDADO_CLINICO_ID "
				+ "LEFT JOIN cex_signo_vital_toma svToma ON tomas.SV_TOMA_ID = svToma.SIGNO_VITAL_TOMA_ID "
				+ "WHERE tomas.PRESCRIPCION_ID	= #{turnosId} "
				+ " AND tomas.TIPO_PRESCRIPCION_ID = #{tipoPrescripcionId} "
				+ " AND tomas.ESTATUS = 2 "
				+ "ORDER BY tomas.TIPO_PRESCRIPCION_ID ASC ) b "
				+ "WHERE DATE(FECHA) >= DATE(#{fecha}) AND DATE(FECHA) <= DATE(#{fechaFin}) "
				+ "ORDER BY FECHA";
		
		// #{turnosId}, #{tipoPrescripcionId}, #{fecha} and #{fechaFin} must all be set on this DTO
		// before the call.
		turnoEventoDTO.setSql(query);
		// The mapper decides the element type of the returned raw List.
		return urgControlEnfermeriaDAOMyBatis.obtenerTomasPorTipoId(turnoEventoDTO);
	}
	
	// Looks up one shift by id and returns it only if it is in progress by the database clock.
	// Take a shift from 22:00 to 6:00. At 23:30 the time lies between today 22:00 and tomorrow
	// 6:00, so it matches. At 3:00 the first test fails because today's 22:00 has not arrived, but
	// the second test matches, since the start hour exceeds the end hour and 3:00 is not past
	// today's 6:00. The id is concatenated as text, so a null turnosId becomes TURNOS_ID = null,
	// which matches no row.
	@Override
	public TurnoEventoDTO getTurnoActivoById(Integer turnosId) {
		// A shift row is returned only when the server's current time lies between today's start
		// time and the computed end time, or, for a shift that crosses midnight, is not past
		// today's end time. ACTIVO repeats that same test, so any returned row has
		// ACTIVO 1. turnoMad is 1 when HORA_INICIO is greater than HORA_FIN.
		String query = "SELECT "
				+ "	turn.TURNOS_ID AS turnosId, "
				+ "turn.NOMBRE AS nombre, "
				+ "turn.HORA_INICIO AS horaInicio, "
				+ "turn.HORA_FIN AS horaFin, "
				+ "turn.MINUTOS_INICIO AS minutosInicio, "
				+ "turn.MINUTOS_FIN AS minutosFin, "
				+ "turn.FECHA_REGISTRO AS fechaRegistro, "
				+ "turn.USUARIO_REGISTRO AS usuarioRegistro, "
				+ "turn.HOSPITAL_ID AS hospitalId, "
				+ "(CASE WHEN turn.HORA_INICIO > turn.HORA_FIN  THEN  1 ELSE 0 END) AS turnoMad, "
				+ "	 CASE WHEN SYSDATE() BETWEEN STR_TO_DATE(CONCAT(DATE_FORMAT(SYSDATE(), '%Y-%m-%d' ), ' ' , turn.HORA_INICIO , ':' , turn.MINUTOS_INICIO), '%Y-%m-%d %H:%i') AND "
				+ "                                STR_TO_DATE(CONCAT(DATE_FORMAT((CASE WHEN turn.HORA_INICIO > turn.HORA_FIN  THEN SYSDATE() + INTERVAL 1 DAY ELSE SYSDATE() END), '%Y-%m-%d' ), ' ' , turn.HORA_FIN , ':' , turn.MINUTOS_FIN), '%Y-%m-%d %H:%i') "
				+ "		OR (turn.HORA_INICIO > turn.HORA_FIN AND SYSDATE() <= STR_TO_DATE(CONCAT(DATE_FORMAT(SYSDATE(), '%Y-%m-%d' ), ' ' , turn.HORA_FIN , ':' , turn.MINUTOS_FIN), '%Y-%m-%d %H:%i')) "
				+ "		THEN 1 ELSE 0 "
				+ "	END AS ACTIVO "
				+ "FROM adm_turnos turn WHERE turn.TURNOS_ID = " + turnosId + "  "
				+ "AND (SYSDATE() BETWEEN STR_TO_DATE(CONCAT(DATE_FORMAT(SYSDATE(), '%Y-%m-%d' ) , ' ' , turn.HORA_INICIO , ':' , turn.MINUTOS_INICIO), '%Y-%m-%d %H:%i') AND "
				+ "                        STR_TO_DATE(CONCAT(DATE_FORMAT((CASE WHEN turn.HORA_INICIO > turn.HORA_FIN  THEN SYSDATE() + INTERVAL 1 DAY ELSE SYSDATE() END), '%Y-%m-%d' ) , ' ' , turn.HORA_FIN , ':' , turn.MINUTOS_FIN), '%Y-%m-%d %H:%i') "
				+ "     OR (turn.HORA_INICIO > turn.HORA_FIN AND SYSDATE() <= STR_TO_DATE(CONCAT(DATE_FORMAT(SYSDATE(), '%Y-%m-%d' ) , ' ' , turn.HORA_FIN , ':' , turn.MINUTOS_FIN), '%Y-%m-%d %H:%i'))) "
				+ "ORDER BY turn.HORA_INICIO";
		
		// Only the SQL string is passed, with no DTO and no placeholders. The times compared are
		// those of the database server's SYSDATE, not the JVM clock.
		return urgControlEnfermeriaDAOMyBatis.getTurnoActivoById(query);
	}
	
	// Returns true when at least one toma whose ESTATUS is not 3, under any oxygen prescription of
	// the event, overlaps the range fecha1 to fecha2. A toma counts when it starts at or before
	// fecha2 and ends at or after fecha1, so touching endpoints count. A toma from 10:00 to 12:00
	// checked against 12:00 to 13:00 returns true. A toma with a null FECHA_FIN never counts,
	// because the comparison with NULL is not true. A null fecha1 or fecha2 throws
	// NullPointerException at toInstant.
	@Override
	public boolean existenTomasOxigenoRango(int eventoId, Date fecha1, Date fecha2) {
		// Milliseconds are dropped so the value matches the whole-second precision of the
		// yyyy-MM-dd HH:mm:ss text sent to the database.
		Instant instant1 = fecha1.toInstant();
		instant1 = instant1.truncatedTo(ChronoUnit.SECONDS);
		// Reassigning the parameter builds a new Date and leaves the caller's Date object
		// unchanged.
		fecha1 = Date.from(instant1);
		
		// Same whole-second truncation for the upper bound of the range.
		Instant instant2 = fecha2.toInstant();
		instant2 = instant2.truncatedTo(ChronoUnit.SECONDS);
		fecha2 = Date.from(instant2);
		
		// A new formatter is created on each call, so no SimpleDateFormat instance is shared
		// between threads. It renders the dates in the JVM's default time zone, and that
		// wall-clock text is compared against FECHA and FECHA_FIN.
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		
		// The subquery limits the count to tomas whose PRESCRIPCION_ID is an oxygen prescription
		// of the given event. eventoId is an int, so it is concatenated as plain digits.
		String query = "SELECT COUNT(*) "
				+ "FROM urg_prescripciones_tomas hpt "
				+ "WHERE hpt.FECHA <= DATE_FORMAT('" + df.format(fecha2) + "', '%Y-%m-%d %H:%i:%s') "
				+ "  AND hpt.FECHA_FIN >= DATE_FORMAT('" + df.format(fecha1) + "', '%Y-%m-%d %H:%i:%s') "
				+ "  AND hpt.ESTATUS != 3 "
				+ "  AND hpt.PRESCRIPCION_ID IN (  "
				+ "SELECT cpo.PRESCRIPCION_OXIGENO_ID "
				+ "FROM core_prescripciones_oxigeno cpo "
				+ "WHERE cpo.EVENTO_ID = " + eventoId + "  )";
		// COUNT(*) comes back from the mapper as a BigInteger.
		BigInteger valor = urgControlEnfermeriaDAOMyBatis.existenTomasOxigenoRango(query);
		// Any count above zero means an overlap exists, and zero means the range is free.
		return valor.compareTo(BigInteger.valueOf(0)) > 0;
	}
	
	// Performs the same overlap check as existenTomasOxigenoRango, but leaves out the toma whose
	// PRESCRIPCION_TOMA_ID equals tomaId. Rechecking an existing toma against its own range
	// therefore does not count it as overlapping itself. Other tomas still count under the same
	// rules: ESTATUS other than 3, start at or before fecha2, end at or after fecha1.
	@Override
	public boolean existenTomasOxigenoRangoTomaId(int eventoId, Date fecha1, Date fecha2, int tomaId) {
		// Truncation to whole seconds matches the seconds-only text produced by the formatter
		// below.
		Instant instant1 = fecha1.toInstant();
		instant1 = instant1.truncatedTo(ChronoUnit.SECONDS);
		// The caller's fecha1 object is untouched, because only the local reference is replaced.
		fecha1 = Date.from(instant1);
		
		// The upper bound is truncated the same way, so both ends of the range share whole-second
		// precision.
		Instant instant2 = fecha2.toInstant();
		instant2 = instant2.truncatedTo(ChronoUnit.SECONDS);
		fecha2 = Date.from(instant2);
		
		// This per-call formatter uses the JVM default time zone, as in existenTomasOxigenoRango.
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		
		// Differs from the other overlap query only by the PRESCRIPCION_TOMA_ID exclusion. The int
		// tomaId and eventoId are concatenated as plain digits.
		String query = " SELECT COUNT(*) "
				+ " FROM urg_prescripciones_tomas hpt "
				+ " WHERE hpt.FECHA <= DATE_FORMAT('" + df.format(fecha2) + "', '%Y-%m-%d %H:%i:%s') "
				+ "  AND hpt.FECHA_FIN >= DATE_FORMAT('" + df.format(fecha1) + "', '%Y-%m-%d %H:%i:%s') "
				+ "  AND hpt.ESTATUS != 3 "
				+ "  AND hpt.PRESCRIPCION_TOMA_ID != " + tomaId
				+ " "
				+ " AND hpt.PRESCRIPCION_ID IN (  "
				+ "SELECT cpo.PRESCRIPCION_OXIGENO_ID "
				+ "FROM core_prescripciones_oxigeno cpo "
				+ "WHERE cpo.EVENTO_ID =  "
				+ eventoId + "  )";
		// Returns true only when the mapper's count is greater than zero, so a count of one, for
		// instance, reports an overlap with another toma.
		return urgControlEnfermeriaDAOMyBatis.existenTomasOxigenoRangoTomaId(query).compareTo(BigInteger.valueOf(0)) > 0;
	}
	
}
