/*
 * Builds SQL text for the nursing-control screens and hands it to an injected MyBatis mapper that
 * runs it: the shifts of an event's hospital, the doses (tomas) of an event's prescriptions, care
 * plans, plan confirmations, and overlap checks for oxygen doses. Some methods splice values
 * straight into the string and pass only that string. Others write #{...} placeholders named after
 * TurnoEventoDTO properties, store the text in the DTO through setSql, and pass the whole DTO, so
 * the DTO must carry both the SQL and the values. The two oxygen checks format their Date bounds
 * as second-precision text and turn a COUNT(*) into a boolean. No state is held between calls
 * apart from the injected mapper.
 */
package com.talvemex.his.mdb.HSP.dao.impl;

import com.talvemex.his.mdb.HSP.dao.HspControlEnfermeriaDAO;
import com.talvemex.his.mdb.HSP.dto.HspConfirmacionesDTO;
import com.talvemex.his.mdb.HSP.dto.HspPlanesCuidadoDTO;
import com.talvemex.his.mdb.HSP.dto.HspPrescripcionesDTO;
import com.talvemex.his.mdb.HSP.dto.TurnoEventoDTO;
import com.talvemex.his.mdb.dao.mybatis.HSP.HspControlEnfermeriaDAOMyBatis;

import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

/**
 * Spring bean registered under the name "hspControlEnfermeriaDAO". Callers wired to
 * HspControlEnfermeriaDAO by that name get this class.
 */
@Repository("hspControlEnfermeriaDAO")
public class HspControlEnfermeriaDAOImpl implements HspControlEnfermeriaDAO {

	/**
	 * Mapper that runs every query built here. It is set by Spring injection, so an instance
	 * created with new has this field null and every method would throw NullPointerException.
	 */
	@Autowired
	HspControlEnfermeriaDAOMyBatis hspControlEnfermeriaDAOMyBatis;

	/**
	 * Lists every shift of the hospital that owns the given event. Each shift gets fechaInicio and
	 * fechaFin by putting today's SYSDATE date in front of its hour and minute, so hour 7 and
	 * minute 30 give today at 07:30. Unlike getTurnoActivoById, fechaFin is never moved to the
	 * next day here.
	 */
	@Override
	public List<TurnoEventoDTO> lstTurnosEvento24HRS(TurnoEventoDTO turnoEventoDTO) {
		// The event id is pasted into the text as is. A null id becomes "= null", which matches no
		// pac_evento row through the inner join, so the list comes back empty. Each shift appears
		// once for each pac_evento row that shares the hospital and has that id.
		String query = "SELECT " + 
						"    turn.TURNOS_ID                                                                                                   AS turnosId, " + 
						"    turn.NOMBRE                                                                                                      AS nombre, " + 
						"    STR_TO_DATE(CONCAT(DATE_FORMAT(SYSDATE() , '%Y-%m-%d'), ' ', turn.HORA_INICIO, ':', turn.MINUTOS_INICIO),  '%Y-%m-%d %H:%i') AS fechaInicio, " + 
						"    STR_TO_DATE(CONCAT(DATE_FORMAT(SYSDATE() , '%Y-%m-%d'), ' ', turn.HORA_FIN, ':', turn.MINUTOS_FIN), '%Y-%m-%d %H:%i') AS fechaFin, " + 
						"    turn.HORA_INICIO                                                                                                 AS horaInicio, " + 
						"    turn.HORA_FIN                                                                                                    AS horaFin, " + 
						"    turn.MINUTOS_INICIO                                                                                              AS minutosInicio, " + 
						"    turn.MINUTOS_FIN                                                                                                 AS minutosFin, " + 
						"    turn.FECHA_REGISTRO                                                                                              AS fechaRegistro, " + 
						"    turn.USUARIO_REGISTRO                                                                                            AS usuarioRegistro, " + 
						"    turn.HOSPITAL_ID                                                                                                 AS hospitalId " + 
						" FROM adm_turnos turn " + 
						"    inner JOIN adm_hospital h ON turn.HOSPITAL_ID = h.HOSPITAL_ID " + 
						"    inner JOIN pac_evento e on h.HOSPITAL_ID = e.HOSPITAL_ID and e.EVENTO_ID = " + turnoEventoDTO.getEventoId();

		// Only the finished string goes to the mapper; no DTO properties are bound for this query.
		return hspControlEnfermeriaDAOMyBatis.lstTurnosEvento24HRS(query);
	}

	/**
	 * Returns the doses of all six prescription families of one event, one row per toma, with
	 * family-specific columns chosen by CASE on TIPO_PRESCRIPCION_ID. cantidadReal is the toma's
	 * own CANTIDAD when set, otherwise the prescribed CANTIDAD (or MINUTOS_DURACION_TOMA for type
	 * 4). dosisReal multiplies the product DOSIS by that quantity for types 1 and 5: DOSIS 500
	 * with a toma CANTIDAD of 2 gives 1000, and with a null toma CANTIDAD and a prescribed
	 * CANTIDAD of 3 it gives 1500.
	 */
	@Override
	public List<HspPrescripcionesDTO> obtenerListaTomas(TurnoEventoDTO turnoEventoDTO) {
				// Each prescription join also tests TIPO_PRESCRIPCION_ID, so for a given toma only
				// one family's joins can match and the rest stay NULL; the OR over the six
				// EVENTO_ID columns therefore selects by whichever family matched. For type 4 the
				// duration text works in seconds: 1530 minutes become 91800 s, which give 1 d,
				// MOD(25.5, 24) truncated to 1 hr, and 1800 s / 60 = 30 min, shown as "1 d, 1 hr,
				// 30 min". A day or hour part of 0 is left out through NULLIF/ISNULL, while
				// minutes always print. The outer filter keeps a toma whose FECHA date or
				// oxigenoFechaFin date falls in [fecha, fechaFin], so an oxygen dose that started
				// before the range but ends inside it is still listed.
				String query = "SELECT * FROM ( " + 
					"	SELECT " + 
					"		tomas.PRESCRIPCION_TOMA_ID AS tomaId, " + 
					"		tomas.TIPO_PRESCRIPCION_ID tipoPrescripcionId, " + 
					"		tomas.FECHA_CONFIRMACION fechaConfirmacion, " + 
					"		tomas.USUARIO_CONFIRMACION usuarioConfirmacion, " + 
					"		tipoPrescripcion.NOMBRE AS tipoPrescripcion, " + 
					"		tomas.PRESCRIPCION_ID AS prescripcionId, " + 
					"		tomas.FECHA AS fecha, " + 
					"		tomas.ESTATUS AS estatus," + 
                    "		tomas.motivoAtraso, " +
					"		anulacion.NOMBRE AS anulacionMotivo, " + 
					"		tomas.FECHA_ANULACION AS anulacionFecha, " + 
					"		UPPER(CONCAT(profAnulacion.PATERNO, IF(ISNULL(profAnulacion.MATERNO)=0, ' ', ''), IFNULL(profAnulacion.MATERNO, ''), ', ', profAnulacion.NOMBRE)) AS anulacionUsuario, " + 
					"		CASE tomas.TIPO_PRESCRIPCION_ID " + 
					"		WHEN 1 THEN prMedicamentos.INDICACIONES " + 
					"		WHEN 2 THEN prDietas.INDICACIONES " + 
					"		WHEN 3 THEN prSignos.INDICACIONES " + 
					"		WHEN 4 THEN prOxigenos.INDICACIONES " + 
					"		WHEN 5 THEN prSoluciones.INDICACIONES " + 
					"		WHEN 6 THEN prCuidados.INDICACIONES " + 
					"		END AS indicaciones, " + 
					"		CASE tomas.TIPO_PRESCRIPCION_ID " + 
					"		WHEN 1 THEN prMedicamentos.CANTIDAD " + 
					"		WHEN 2 THEN NULL " + 
					"		WHEN 3 THEN NULL " + 
					"		WHEN 4 THEN prOxigenos.MINUTOS_DURACION_TOMA " + 
					"		WHEN 5 THEN prSoluciones.CANTIDAD " + 
					"		WHEN 6 THEN NULL " + 
					"		END AS cantidad, " + 
					"		CASE " + 
					"		WHEN tomas.CANTIDAD IS NULL THEN " + 
					"			CASE tomas.TIPO_PRESCRIPCION_ID " + 
					"			WHEN 1 THEN prMedicamentos.CANTIDAD " + 
					"			WHEN 2 THEN NULL " + 
					"			WHEN 3 THEN NULL " + 
					"			WHEN 4 THEN prOxigenos.MINUTOS_DURACION_TOMA " + 
					"			WHEN 5 THEN prSoluciones.CANTIDAD " + 
					"			WHEN 6 THEN NULL " + 
					"			END " + 
					"		ELSE tomas.CANTIDAD " + 
					"		END AS cantidadReal, " + 
					"		CASE tomas.TIPO_PRESCRIPCION_ID " + 
					"		WHEN 1 THEN NULL " + 
					"		WHEN 2 THEN NULL " + 
					"		WHEN 3 THEN NULL " + 
					"		WHEN 4 THEN prOxigenos.CANTIDAD_MEDICAMENTO " + 
					"		WHEN 5 THEN prSoluciones.CANTIDAD_MEDICAMENTO " + 
					"		WHEN 6 THEN NULL " + 
					"		END AS cantidadMedicamentoCombinado, " + 
					"		CASE tomas.TIPO_PRESCRIPCION_ID " + 
					"		WHEN 1 THEN NULL " + 
					"		WHEN 2 THEN NULL " + 
					"		WHEN 3 THEN NULL " + 
					"		WHEN 4 THEN prOxigenos.INDICACIONES_MEDICAMENTO " + 
					"		WHEN 5 THEN prSoluciones.INDICACIONES_MEDICAMENTO " + 
					"		WHEN 6 THEN NULL " + 
					"		END AS indicacionesMedicamentoCombinado, " + 
					"		CASE tomas.TIPO_PRESCRIPCION_ID " + 
					"		WHEN 1 THEN NULL " + 
					"		WHEN 2 THEN NULL " + 
					"		WHEN 3 THEN NULL " + 
					"		WHEN 4 THEN oxigenoMedicamentoCombinado.NOMBRE " + 
					"		WHEN 5 THEN solucionMedicamentoCombinado.NOMBRE " + 
					"		WHEN 6 THEN NULL " + 
					"		END AS medicamentoCombinado, " + 
					"		CASE tomas.TIPO_PRESCRIPCION_ID " + 
					"		WHEN 1 THEN umMedicamento.NOMBRE " + 
					"		WHEN 2 THEN NULL " + 
					"		WHEN 3 THEN umSignosVitales.NOMBRE " + 
					"		WHEN 4 THEN NULL " + 
					"		WHEN 5 THEN umSolucion.NOMBRE " + 
					"		WHEN 6 THEN NULL " + 
					"		END AS unidadMedida, " + 
					"		CASE tomas.TIPO_PRESCRIPCION_ID " + 
					"		WHEN 1 THEN umMedicamento.CVE " + 
					"		WHEN 2 THEN NULL " + 
					"		WHEN 3 THEN umSignosVitales.CVE " + 
					"		WHEN 4 THEN NULL " + 
					"		WHEN 5 THEN umSolucion.CVE " + 
					"		WHEN 6 THEN NULL " + 
					"		END AS unidadMedidaCve, " + 
					"		CASE tomas.TIPO_PRESCRIPCION_ID " + 
					"		WHEN 1 THEN NULL " + 
					"		WHEN 2 THEN NULL " + 
					"		WHEN 3 THEN NULL " + 
					"		WHEN 4 THEN umOxigenoMedicamentoCombinado.NOMBRE " + 
					"		WHEN 5 THEN umSolucionMedicamentoCombinado.NOMBRE " + 
					"		WHEN 6 THEN NULL " + 
					"		END AS unidadMedidaMedicamentoCombinado, " + 
					"		CASE tomas.TIPO_PRESCRIPCION_ID " + 
					"		WHEN 1 THEN NULL " + 
					"		WHEN 2 THEN NULL " + 
					"		WHEN 3 THEN NULL " + 
					"		WHEN 4 THEN umOxigenoMedicamentoCombinado.CVE " + 
					"		WHEN 5 THEN umSolucionMedicamentoCombinado.CVE " + 
					"		WHEN 6 THEN NULL " + 
					"		END AS unidadMedidaMedicamentoCombinadoCve, " + 
					"		CASE tomas.TIPO_PRESCRIPCION_ID " + 
					"		WHEN 1 THEN tmpMedicamento.DOSIS " + 
					"		WHEN 2 THEN NULL " + 
					"		WHEN 3 THEN NULL " + 
					"		WHEN 4 THEN NULL " + 
					"		WHEN 5 THEN tmpSolucion.DOSIS " + 
					"		WHEN 6 THEN NULL " + 
					"		END AS dosis, " + 
					"		CASE tomas.TIPO_PRESCRIPCION_ID " + 
					"		WHEN 1 THEN " + 
					"			CASE " + 
					"			WHEN tomas.CANTIDAD IS NULL THEN tmpMedicamento.DOSIS * prMedicamentos.CANTIDAD " + 
					"			ELSE tmpMedicamento.DOSIS * tomas.CANTIDAD " + 
					"			END " + 
					"		WHEN 2 THEN NULL " + 
					"		WHEN 3 THEN NULL " + 
					"		WHEN 4 THEN NULL " + 
					"		WHEN 5 THEN " + 
					"			CASE " + 
					"			WHEN tomas.CANTIDAD IS NULL THEN tmpSolucion.DOSIS * prSoluciones.CANTIDAD " + 
					"			ELSE tmpSolucion.DOSIS * tomas.CANTIDAD " + 
					"			END " + 
					"		WHEN 6 THEN NULL " + 
					"		END AS dosisReal, " + 
					"		CASE tomas.TIPO_PRESCRIPCION_ID " + 
					"		WHEN 1 THEN NULL " + 
					"		WHEN 2 THEN NULL " + 
					"		WHEN 3 THEN NULL " + 
					"		WHEN 4 THEN tmpOxigenoMedicamentoCombinado.DOSIS " + 
					"		WHEN 5 THEN tmpSolucionMedicamentoCombinado.DOSIS " + 
					"		WHEN 6 THEN NULL " + 
					"		END AS dosisMedicamentoCombinado, " + 
					"		CASE tomas.TIPO_PRESCRIPCION_ID " + 
					"		WHEN 1 THEN medicamento.NOMBRE " + 
					"		WHEN 2 THEN dieta.NOMBRE " + 
					"		WHEN 3 THEN vital.DESCRIPCION " + 
					"		WHEN 4 THEN CONCAT('FIO2 ' , prOxigenos.PORCENTAJE , '% - ' , prOxigenos.CANTIDAD , 'ml/min -  ' ," + 
					"			IF(ISNULL(NULLIF(TRUNCATE((prOxigenos.MINUTOS_DURACION_TOMA * 60) / 60 / 60 / 24, 0), 0))=0, CONCAT(TRUNCATE((prOxigenos.MINUTOS_DURACION_TOMA * 60) / 60 / 60 / 24,0), ' d, '), '') , " + 
					"\t   \t\tIF(ISNULL(NULLIF(TRUNCATE(MOD((prOxigenos.MINUTOS_DURACION_TOMA * 60) / 60 / 60, 24), 0), 0))=0, CONCAT(TRUNCATE(MOD((prOxigenos.MINUTOS_DURACION_TOMA * 60) / 60 / 60, 24),0), ' hr, '), '') , " + 
					"\t   \t\tTRUNCATE(MOD((prOxigenos.MINUTOS_DURACION_TOMA * 60), 3600) / 60, 0) , ' min') " + 
					"		WHEN 5 THEN solucion.NOMBRE " + 
					"		WHEN 6 THEN cuidado.NOMBRE " + 
					"		END AS nombrePrescripcion, " + 
					"		diluyente.NOMBRE AS diluyente, " + 
					"		umDiluyente.NOMBRE AS unidadMedidaDiluyente, " + 
					"		umDiluyente.CVE AS unidadMedidaDiluyenteCve, " + 
					"		svToma.VALOR AS valorObtenido, " + 
					"		tomas.FECHA_FIN AS oxigenoFechaFin, " + 
					"		prOxigenos.MINUTOS_DURACION_TOMA AS oxigenoMinutosDuracionToma, " + 
					"		prOxigenos.OXIGENO_ID AS oxigenoId " + 
					"	FROM hsp_prescripciones_tomas tomas " + 
					"		LEFT JOIN nom_cat_tipo_prescripcion tipoPrescripcion ON tomas.TIPO_PRESCRIPCION_ID = tipoPrescripcion.TIPO_PRESCRIPCION_ID " + 
					"		LEFT JOIN nom_cat_motivo_anula_presc anulacion ON tomas.MOTIVO_ANULACION_ID = anulacion.MOTIVO_ANULA_ID " + 
					"		LEFT JOIN adm_usuario au ON tomas.USUARIO_ANULACION = au.USERNAME " + 
					"		LEFT JOIN adm_usuario_profesional aup ON au.USER_ID = aup.USER_ID " + 
					"		LEFT JOIN adm_personal profAnulacion ON aup.AGENTE_ID = profAnulacion.ADM_PROF_SALUD_GRAL_ID " + 
					"		LEFT JOIN core_prescripciones_medicamento prMedicamentos ON tomas.TIPO_PRESCRIPCION_ID = 1 AND tomas.PRESCRIPCION_ID = prMedicamentos.PRESCRIPCION_MEDICAMENTO_ID " + 
					"		LEFT JOIN cex_medicamentos_materiales tmpDiluyente ON prMedicamentos.DILUYENTE_ID = tmpDiluyente.MEDICAMENTOS_MATERIALES_ID " + 
					"		LEFT JOIN adm_producto_prestacion diluyente ON tmpDiluyente.PRODUCTO_PRESTACION_ID = diluyente.PRODUCTO_PRESTACION_ID " + 
					"		LEFT JOIN cat_unidad_medida_dosis umDiluyente ON tmpDiluyente.UNIDAD_MEDIDA_DOSIS_ID = umDiluyente.UNIDAD_MEDIDA_DOSIS_ID " + 
					"		LEFT JOIN cex_medicamentos_materiales tmpMedicamento ON prMedicamentos.MEDICAMENTOS_MATERIALES_ID = tmpMedicamento.MEDICAMENTOS_MATERIALES_ID " + 
					"		LEFT JOIN adm_producto_prestacion medicamento ON tmpMedicamento.PRODUCTO_PRESTACION_ID = medicamento.PRODUCTO_PRESTACION_ID " + 
					"		LEFT JOIN cat_unidad_medida_dosis umMedicamento ON tmpMedicamento.UNIDAD_MEDIDA_DOSIS_ID = umMedicamento.UNIDAD_MEDIDA_DOSIS_ID " + 
					"		LEFT JOIN core_prescripciones_dietas prDietas ON tomas.TIPO_PRESCRIPCION_ID = 2 AND tomas.PRESCRIPCION_ID = prDietas.PRESCRIPCION_DIETA_ID " + 
					"		LEFT JOIN adm_producto_prestacion dieta ON prDietas.DIETA_ID = dieta.PRODUCTO_PRESTACION_ID " + 
					"		LEFT JOIN core_prescripciones_sv prSignos ON tomas.TIPO_PRESCRIPCION_ID = 3 AND tomas.PRESCRIPCION_ID = prSignos.PRESCRIPCION_SV_ID " + 
					"		LEFT JOIN adm_signos_vitales signoVital ON prSignos.SV_ID = signoVital.SV_ID  " + 
					"		LEFT JOIN nom_cat_signo_vital vital ON signoVital.NOM_SIGNO_VITAL_ID = vital.SIGNO_VITAL_ID" + 
					"			LEFT JOIN adm_cat_un_medidad umSignosVitales ON signoVital.UN_MEDIDA_ID = umSignosVitales.UN_MEDIDA_ID " + 
					"		LEFT JOIN cex_signo_vital_toma svToma ON tomas.SV_TOMA_ID = svToma.SIGNO_VITAL_TOMA_ID " + 
					"		LEFT JOIN core_prescripciones_oxigeno prOxigenos ON tomas.TIPO_PRESCRIPCION_ID = 4 AND tomas.PRESCRIPCION_ID = prOxigenos.PRESCRIPCION_OXIGENO_ID " + 
					"		LEFT JOIN cex_medicamentos_materiales tmpOxigenoMedicamentoCombinado ON prOxigenos.MEDICAMENTO_ID = tmpOxigenoMedicamentoCombinado.MEDICAMENTOS_MATERIALES_ID " + 
					"		LEFT JOIN cat_unidad_medida_dosis umOxigenoMedicamentoCombinado ON tmpOxigenoMedicamentoCombinado.UNIDAD_MEDIDA_DOSIS_ID = umOxigenoMedicamentoCombinado.UNIDAD_MEDIDA_DOSIS_ID " + 
					"		LEFT JOIN adm_producto_prestacion oxigenoMedicamentoCombinado ON tmpOxigenoMedicamentoCombinado.PRODUCTO_PRESTACION_ID = oxigenoMedicamentoCombinado.PRODUCTO_PRESTACION_ID " + 
					"		LEFT JOIN core_prescripciones_soluciones prSoluciones ON tomas.TIPO_PRESCRIPCION_ID = 5 AND tomas.PRESCRIPCION_ID = prSoluciones.PRESCRIPCION_SOLUCION_ID " + 
					"		LEFT JOIN cex_medicamentos_materiales tmpSolucion ON prSoluciones.SOLUCION_ID = tmpSolucion.MEDICAMENTOS_MATERIALES_ID " + 
					"		LEFT JOIN cex_medicamentos_materiales tmpSolucionMedicamentoCombinado ON prSoluciones.MEDICAMENTO_ID = tmpSolucionMedicamentoCombinado.MEDICAMENTOS_MATERIALES_ID " + 
					"		LEFT JOIN cat_unidad_medida_dosis umSolucion ON tmpSolucion.UNIDAD_MEDIDA_DOSIS_ID = umSolucion.UNIDAD_MEDIDA_DOSIS_ID " + 
					"		LEFT JOIN cat_unidad_medida_dosis umSolucionMedicamentoCombinado ON tmpSolucionMedicamentoCombinado.UNIDAD_MEDIDA_DOSIS_ID = umSolucionMedicamentoCombinado.UNIDAD_MEDIDA_DOSIS_ID " + 
					"		LEFT JOIN adm_producto_prestacion solucion ON tmpSolucion.PRODUCTO_PRESTACION_ID = solucion.PRODUCTO_PRESTACION_ID " + 
					"		LEFT JOIN adm_producto_prestacion solucionMedicamentoCombinado ON tmpSolucionMedicamentoCombinado.PRODUCTO_PRESTACION_ID = solucionMedicamentoCombinado.PRODUCTO_PRESTACION_ID " + 
					"		LEFT JOIN core_prescripciones_cuidados prCuidados ON tomas.TIPO_PRESCRIPCION_ID = 6 AND tomas.PRESCRIPCION_ID = prCuidados.PRESCRIPCION_CUIDADOS_ID " + 
					"		LEFT JOIN core_cuidados_clinicos cuidado ON prCuidados.CUIDADO_CLINICO_ID = cuidado.CUIDADO_CLINICO_ID " + 
					"	WHERE prMedicamentos.EVENTO_ID	= #{eventoId} " + 
					"	   OR prDietas.EVENTO_ID		= #{eventoId} " + 
					"	   OR prSignos.EVENTO_ID		= #{eventoId} " + 
					"	   OR prOxigenos.EVENTO_ID		= #{eventoId} " + 
					"	   OR prSoluciones.EVENTO_ID	= #{eventoId} " + 
					"	   OR prCuidados.EVENTO_ID		= #{eventoId} " + 
					"	ORDER BY tomas.TIPO_PRESCRIPCION_ID, svToma.FECHA_REGISTRO   ASC ) x WHERE (DATE(FECHA) >= DATE(#{fecha}) AND DATE(FECHA) <= DATE(#{fechaFin})) "
					+ " OR (DATE(oxigenoFechaFin) >= DATE(#{fecha}) AND DATE(oxigenoFechaFin) <= DATE(#{fechaFin})) ";
		
		// Without an end date the range covers only the start date
		if(turnoEventoDTO.getFechaFin() != null) {
			turnoEventoDTO.getFechaFin();
		} else {
			// Copying fecha into fechaFin makes the outer range a single day, so #{fechaFin}
			// always has a value when fecha does. The caller's DTO is changed in place and keeps
			// this end date after the call returns.
			turnoEventoDTO.setFechaFin(turnoEventoDTO.getFecha());
		}
		// The SQL travels inside the same DTO whose eventoId, fecha and fechaFin fill its
		// placeholders. Any SQL that the caller had already set on the DTO is replaced.
		turnoEventoDTO.setSql(query);
		List<HspPrescripcionesDTO> valor = hspControlEnfermeriaDAOMyBatis.obtenerListaTomas(turnoEventoDTO);
		return valor;
	}

	/**
	 * Returns the care plans that are active for the event on the date in fecha, flattened along
	 * plan → nanda → noc → nic, one row per nic. The WHERE demands status 1 on the nanda, noc and
	 * nic rows, so a plan without a complete chain yields no row, and the LEFT JOINs act as inner
	 * joins. A plan counts as active when its FECHA_INICIO date is on or before fecha and its
	 * FECHA_FIN is null or on or after fecha; for example, a plan started the previous day with no
	 * end date is included.
	 */
	@Override
	public List<HspPlanesCuidadoDTO> obtenPlanesCuidados(TurnoEventoDTO turnoEventoDTO) {
		// Sorting by plan, nanda, noc and nic names puts rows with the same plan name next to each
		// other, and within them rows with the same nanda and noc names.
		String query = "SELECT " + 
						"     plan.CORE_PCE_GRUPO_EVENTO_PLAN_ID AS gpoPlanId, " + 
						"     plan.EVENTO_ID AS eventoId, " + 
						"     plan.CORE_PCE_ID AS pceId, " + 
						"     plan.ESTATUS_PCE_ID AS estatusId, " + 
						"     pce.NOMBRE AS nomPlan, " + 
						"     pce.CVE AS cvePlan, " + 
						"     cEstatus.NOMBRE AS estatusPlan, " + 
						"     nanda.CORE_PCE_GRUPO_EVENTO_NANDA_ID AS gpoNandaId, " + 
						"     nanda.NANDA_ID AS nandaId, " + 
						"     cNanda.NOMBRE AS nomNanda, " + 
						"     cNanda.CVE AS cveNanda, " + 
						"     cEstatus2.NOMBRE AS estatusNanda, " + 
						"     noc.CORE_PCE_GRUPO_EVENTO_NOC_ID AS gpoNocId, " + 
						"     noc.NOC_ID AS nocId, " + 
						"     cNoc.NOMBRE AS nomNoc, " + 
						"     cNoc.CVE AS cveNoc, " + 
						"     cEstatus3.NOMBRE AS estatusNoc, " + 
						"     nic.CORE_PCE_GRUPO_EVENTO_NIC_ID AS gpoNicId, " + 
						"     nic.NIC_ID AS nicId, " + 
						"     cNic.NOMBRE AS nomNic, " + 
						"     cNic.CVE AS cveNic, " + 
						"     cEstatus4.NOMBRE AS estatusNic " + 
						" FROM core_pce_grupo_evento_plan plan " + 
						" 	LEFT JOIN core_pce pce ON plan.CORE_PCE_ID = pce.CORE_PCE_ID " + 
						" 	LEFT JOIN cat_estatus_pce cEstatus ON plan.ESTATUS_PCE_ID = cEstatus.ESTATUS_PCE_ID " + 
						" 	LEFT JOIN core_pce_grupo_evento_nanda nanda ON plan.CORE_PCE_GRUPO_EVENTO_PLAN_ID = nanda.CORE_PCE_GRUPO_EVENTO_PLAN_ID " + 
						" 	LEFT JOIN cat_nanda cNanda ON nanda.NANDA_ID = cNanda.NANDA_ID " + 
						" 	LEFT JOIN cat_estatus_pce cEstatus2 ON nanda.ESTATUS_PCE_ID = cEstatus2.ESTATUS_PCE_ID " + 
						" 	LEFT JOIN core_pce_grupo_evento_noc noc ON nanda.CORE_PCE_GRUPO_EVENTO_NANDA_ID = noc.CORE_PCE_GRUPO_EVENTO_NANDA_ID " + 
						" 	LEFT JOIN cat_noc cNoc ON noc.NOC_ID = cNoc.NOC_ID " + 
						" 	LEFT JOIN cat_estatus_pce cEstatus3 ON noc.ESTATUS_PCE_ID = cEstatus3.ESTATUS_PCE_ID " + 
						" 	LEFT JOIN core_pce_grupo_evento_nic nic ON noc.CORE_PCE_GRUPO_EVENTO_NOC_ID = nic.CORE_PCE_GRUPO_EVENTO_NOC_ID " + 
						" 	LEFT JOIN cat_nic cNic ON nic.NIC_ID = cNic.NIC_ID " + 
						" 	LEFT JOIN cat_estatus_pce cEstatus4 ON noc.ESTATUS_PCE_ID = cEstatus4.ESTATUS_PCE_ID " + 
						" WHERE plan.EVENTO_ID = #{eventoId} " + 
						"  AND plan.ESTATUS_PCE_ID = 1 " + 
						"  AND nanda.ESTATUS_PCE_ID = 1 AND nanda.ESTATUS = 1 " + 
						"  AND noc.ESTATUS_PCE_ID = 1 AND noc.ESTATUS = 1 " + 
						"  AND nic.ESTATUS_PCE_ID = 1 AND nic.ESTATUS = 1 " + 
						"  AND DATE(plan.FECHA_INICIO) <= DATE(#{fecha}) AND ((DATE(plan.FECHA_FIN) >= DATE(#{fecha})) OR ((DATE(plan.FECHA_FIN)) IS NULL )) ORDER BY pce.NOMBRE ASC, cNanda.NOMBRE ASC, cNoc.NOMBRE ASC, cNic.NOMBRE ASC ";
		
		// #{eventoId} and #{fecha} name properties of the DTO that is passed along with this text.
		turnoEventoDTO.setSql(query);
		return hspControlEnfermeriaDAOMyBatis.obtenPlanesCuidados(turnoEventoDTO);
	}

	/**
	 * Returns confirmation rows with status 1 that were registered on the calendar date of fecha
	 * and whose linked nic row also has ESTATUS 1. Each row carries the shift and nic group it
	 * belongs to. Apart from that date and the two status tests, nothing in the query narrows the
	 * rows, including no event filter. Because nics.ESTATUS is tested in the WHERE, a confirmation
	 * with no matching nic row is dropped even though the join is LEFT.
	 */
	@Override
	public List<HspConfirmacionesDTO> obtenerConfirmaciones(TurnoEventoDTO turnoEventoDTO) {
		String query = "SELECT " +   
				"   confirmacion.PCE_CONFIRMACION_ID AS confirmaId, " + 
				"   confirmacion.FECHA_REGISTRO AS fecha, " + 
				"   confirmacion.ESTATUS AS estatus, " + 
				"   turnos.TURNOS_ID AS turnoId, " + 
				"	nics.CORE_PCE_GRUPO_EVENTO_NIC_ID AS gpoNic " +
				"FROM core_pce_confirmaciones confirmacion " + 
				"	LEFT JOIN adm_turnos turnos ON confirmacion.TURNO_ID = turnos.TURNOS_ID " + 
				"	LEFT JOIN core_pce_grupo_evento_nic nics ON confirmacion.PCE_GRUPO_EVENTO_NIC_ID = nics.CORE_PCE_GRUPO_EVENTO_NIC_ID " + 
				"WHERE confirmacion.ESTATUS = 1 " +  
				"AND nics.ESTATUS = 1 " + 
				"  AND DATE(confirmacion.FECHA_REGISTRO) = DATE(#{fecha})";

		// Only #{fecha} is a placeholder here, so no other DTO property affects the result.
		turnoEventoDTO.setSql(query);
		return hspControlEnfermeriaDAOMyBatis.obtenerConfirmaciones(turnoEventoDTO);
	}

	/**
	 * Returns the tomas with ESTATUS 2 of one prescription and one type whose FECHA date falls in
	 * [fecha, fechaFin], sorted by FECHA. The #{turnosId} placeholder is compared with
	 * tomas.PRESCRIPCION_ID, so the caller must store the prescription id in the DTO's turnosId.
	 * For type 3, a null toma CANTIDAD falls back to the measured svToma.VALOR. Unlike
	 * obtenerListaTomas, no default end date is filled in, so a null fechaFin makes the range test
	 * NULL and no row is returned.
	 */
	@Override
	public List obtenerTomasPorTipoId(TurnoEventoDTO turnoEventoDTO) {
		String query = "SELECT * FROM ( SELECT tomas.PRESCRIPCION_TOMA_ID AS tomaId, tomas.TIPO_PRESCRIPCION_ID tipoPrescripcionId, tomas.FECHA_CONFIRMACION fechaConfirmacion, "
				+ "tipoPrescripcion.NOMBRE AS tipoPrescripcion, tomas.PRESCRIPCION_ID AS prescripcionId, tomas.FECHA AS fecha, tomas.ESTATUS AS estatus, CASE tomas.TIPO_PRESCRIPCION_ID WHEN 1 THEN prMedicamentos.INDICACIONES WHEN 3 THEN prSignos.INDICACIONES "
				+ "WHEN 5 THEN prSoluciones.INDICACIONES END AS indicaciones, CASE tomas.TIPO_PRESCRIPCION_ID WHEN 1 THEN prMedicamentos.CANTIDAD WHEN 3 THEN NULL "
				+ "WHEN 5 THEN prSoluciones.CANTIDAD END AS cantidad, CASE WHEN tomas.CANTIDAD IS NULL THEN CASE tomas.TIPO_PRESCRIPCION_ID WHEN 1 THEN "
				+ "prMedicamentos.CANTIDAD WHEN 3 THEN svToma.VALOR WHEN "
				+ "5 THEN prSoluciones.CANTIDAD END ELSE tomas.CANTIDAD END AS cantidadReal, CASE tomas.TIPO_PRESCRIPCION_ID WHEN 1 THEN NULL WHEN 3 THEN "
				+ "NULL WHEN 5 THEN prSoluciones.CANTIDAD_MEDICAMENTO END AS cantidadMedicamentoCombinado, CASE tomas.TIPO_PRESCRIPCION_ID WHEN 1 THEN "
				+ "tmpMedicamento.DOSIS WHEN 3 THEN NULL WHEN 5 THEN "
				+ "NULL END AS dosis, CASE tomas.TIPO_PRESCRIPCION_ID WHEN 1 THEN CASE WHEN tomas.CANTIDAD IS NULL THEN tmpMedicamento.DOSIS * "
				+ "prMedicamentos.CANTIDAD ELSE tmpMedicamento.DOSIS * tomas.CANTIDAD END WHEN 3 THEN NULL WHEN 5 THEN NULL END AS dosisReal "
				+ "FROM hsp_prescripciones_tomas tomas LEFT JOIN nom_cat_tipo_prescripcion tipoPrescripcion ON tomas.TIPO_PRESCRIPCION_ID = tipoPrescripcion.TIPO_PRESCRIPCION_ID "
				+ "LEFT JOIN core_prescripciones_medicamento prMedicamentos ON tomas.TIPO_PRESCRIPCION_ID = 1 AND tomas.PRESCRIPCION_ID = "
				+ "prMedicamentos.PRESCRIPCION_MEDICAMENTO_ID LEFT JOIN cex_medicamentos_materiales tmpDiluyente ON prMedicamentos.DILUYENTE_ID = "
				+ "tmpDiluyente.MEDICAMENTOS_MATERIALES_ID LEFT JOIN adm_producto_prestacion diluyente ON tmpDiluyente.PRODUCTO_PRESTACION_ID = "
				+ "diluyente.PRODUCTO_PRESTACION_ID LEFT JOIN cat_unidad_medida_dosis umDiluyente ON tmpDiluyente.UNIDAD_MEDIDA_DOSIS_ID = "
				+ "umDiluyente.UNIDAD_MEDIDA_DOSIS_ID LEFT JOIN cex_medicamentos_materiales tmpMedicamento ON prMedicamentos.MEDICAMENTOS_MATERIALES_ID "
				+ "= tmpMedicamento.MEDICAMENTOS_MATERIALES_ID LEFT JOIN adm_producto_prestacion medicamento ON tmpMedicamento.PRODUCTO_PRESTACION_ID = "
				+ "medicamento.PRODUCTO_PRESTACION_ID LEFT JOIN cat_unidad_medida_dosis umMedicamento ON tmpMedicamento.UNIDAD_MEDIDA_DOSIS_ID = "
				+ "umMedicamento.UNIDAD_MEDIDA_DOSIS_ID LEFT JOIN core_prescripciones_dietas prDietas ON tomas.TIPO_PRESCRIPCION_ID = 2 AND "
				+ "tomas.PRESCRIPCION_ID = prDietas.PRESCRIPCION_DIETA_ID LEFT JOIN cex_medicamentos_materiales tmpDieta ON prDietas.DIETA_ID = "
				+ "tmpDieta.MEDICAMENTOS_MATERIALES_ID LEFT JOIN adm_producto_prestacion dieta ON tmpDieta.PRODUCTO_PRESTACION_ID = "
				+ "dieta.PRODUCTO_PRESTACION_ID LEFT JOIN core_prescripciones_sv prSignos ON tomas.TIPO_PRESCRIPCION_ID = 3 AND "
				+ "tomas.PRESCRIPCION_ID = prSignos.PRESCRIPCION_SV_ID LEFT JOIN adm_signos_vitales signoVital ON prSignos.SV_ID = "
				+ "signoVital.SV_ID LEFT JOIN nom_cat_signo_vital vital ON signoVital.NOM_SIGNO_VITAL_ID = vital.SIGNO_VITAL_ID"
				+ "	LEFT JOIN core_prescripciones_oxigeno prOxigenos "
				+ "ON tomas.TIPO_PRESCRIPCION_ID = 4 AND tomas.PRESCRIPCION_ID = prOxigenos.PRESCRIPCION_OXIGENO_ID LEFT JOIN "
				+ "cex_medicamentos_materiales tmpOxigenoMedicamentoCombinado ON prOxigenos.MEDICAMENTO_ID = "
				+ "tmpOxigenoMedicamentoCombinado.MEDICAMENTOS_MATERIALES_ID LEFT JOIN cat_unidad_medida_dosis umOxigenoMedicamentoCombinado ON "
				+ "tmpOxigenoMedicamentoCombinado.UNIDAD_MEDIDA_DOSIS_ID = "
				+ "umOxigenoMedicamentoCombinado.UNIDAD_MEDIDA_DOSIS_ID LEFT JOIN adm_producto_prestacion oxigenoMedicamentoCombinado ON "
				+ "tmpOxigenoMedicamentoCombinado.PRODUCTO_PRESTACION_ID = "
				+ "oxigenoMedicamentoCombinado.PRODUCTO_PRESTACION_ID LEFT JOIN core_prescripciones_soluciones prSoluciones ON tomas.TIPO_PRESCRIPCION_ID "
				+ "= 5 AND tomas.PRESCRIPCION_ID = prSoluciones.PRESCRIPCION_SOLUCION_ID LEFT JOIN cex_medicamentos_materiales tmpSolucion ON "
				+ "prSoluciones.MEDICAMENTO_ID = tmpSolucion.MEDICAMENTOS_MATERIALES_ID LEFT JOIN cex_medicamentos_materiales tmpSolucionMedicamentoCombinado "
				+ "ON prSoluciones.SOLUCION_ID = tmpSolucionMedicamentoCombinado.MEDICAMENTOS_MATERIALES_ID LEFT JOIN cat_unidad_medida_dosis umSolucion ON "
				+ "tmpSolucion.UNIDAD_MEDIDA_DOSIS_ID = umSolucion.UNIDAD_MEDIDA_DOSIS_ID LEFT JOIN cat_unidad_medida_dosis umSolucionMedicamentoCombinado "
				+ "ON tmpSolucionMedicamentoCombinado.UNIDAD_MEDIDA_DOSIS_ID = "
				+ "umSolucionMedicamentoCombinado.UNIDAD_MEDIDA_DOSIS_ID LEFT JOIN adm_producto_prestacion solucion ON tmpSolucion.PRODUCTO_PRESTACION_ID "
				+ "= solucion.PRODUCTO_PRESTACION_ID LEFT JOIN adm_producto_prestacion solucionMedicamentoCombinado ON "
				+ "tmpSolucionMedicamentoCombinado.PRODUCTO_PRESTACION_ID = solucionMedicamentoCombinado.PRODUCTO_PRESTACION_ID LEFT JOIN "
				+ "core_prescripciones_cuidados prCuidados ON tomas.TIPO_PRESCRIPCION_ID = 6 AND tomas.PRESCRIPCION_ID = "
				+ "prCuidados.PRESCRIPCION_CUIDADOS_ID LEFT JOIN core_cuidados_clinicos cuidado ON prCuidados.CUIDADO_CLINICO_ID = "
				+ "cuidado.CUIDADO_CLINICO_ID LEFT JOIN cex_signo_vital_toma svToma ON tomas.SV_TOMA_ID = svToma.SIGNO_VITAL_TOMA_ID WHERE  tomas.PRESCRIPCION_ID	= #{turnosId} "
				+ "AND tomas.TIPO_PRESCRIPCION_ID = #{tipoPrescripcionId}"
				+ " AND tomas.ESTATUS = 2 ORDER BY tomas.TIPO_PRESCRIPCION_ID ASC ) x  WHERE DATE(FECHA) >= DATE(#{fecha}) AND DATE(FECHA) <= DATE(#{fechaFin}) ORDER BY FECHA";
		// The DTO carries the text together with turnosId, tipoPrescripcionId, fecha and fechaFin
		// for the placeholders. The result is a raw List whose element type is decided by the
		// mapper.
		turnoEventoDTO.setSql(query);
		return hspControlEnfermeriaDAOMyBatis.obtenerTomasPorTipoId(turnoEventoDTO);
	}

	/**
	 * Returns the shift only while the database clock lies within it. When a shift crosses
	 * midnight and the time now is at or before today's end time, the start is taken from
	 * yesterday. For a shift from 22:00 to 06:00: at 03:00 the window is yesterday 22:00 to
	 * tomorrow 06:00, so the row is returned; at 23:00 it is today 22:00 to tomorrow 06:00, so the
	 * row is returned; at 12:00 the start of today 22:00 lies ahead, so nothing comes back.
	 * turnosId is pasted in as text, and a null id matches no row.
	 */
	@Override
	public TurnoEventoDTO getTurnoActivoById(Integer turnosId) {
		// turnoMad is 1 when HORA_INICIO is greater than HORA_FIN, a shift that runs past
		// midnight. For such shifts the end timestamp is built from the next day
		// (SYSDATE() + INTERVAL 1 DAY) instead of SYSDATE(). The WHERE repeats the ACTIVO condition, so any returned row has ACTIVO = 1,
		// and no row comes back when the current time is outside the shift.
		String query = "SELECT " + 
					"	turn.TURNOS_ID AS turnosId, turn.NOMBRE AS nombre, turn.HORA_INICIO AS horaInicio, turn.HORA_FIN AS horaFin, " + 
					"	turn.MINUTOS_INICIO AS minutosInicio, turn.MINUTOS_FIN AS minutosFin, turn.FECHA_REGISTRO AS fechaRegistro, " + 
					"	turn.USUARIO_REGISTRO AS usuarioRegistro, turn.HOSPITAL_ID AS hospitalId, " + 
					"	(CASE WHEN turn.HORA_INICIO > turn.HORA_FIN  THEN  1 ELSE 0 END) AS turnoMad, " + 
					"	CASE WHEN SYSDATE() BETWEEN STR_TO_DATE(CONCAT(DATE_FORMAT((CASE WHEN turn.HORA_INICIO > turn.HORA_FIN AND SYSDATE() <= STR_TO_DATE(CONCAT(DATE_FORMAT(SYSDATE(), '%Y-%m-%d' ), ' ', turn.HORA_FIN, ':', turn.MINUTOS_FIN), '%Y-%m-%d %H:%i') THEN SYSDATE() - INTERVAL 1 DAY ELSE SYSDATE() END), '%Y-%m-%d' ), ' ' , turn.HORA_INICIO , ':' , turn.MINUTOS_INICIO), '%Y-%m-%d %H:%i') " + 
					"AND STR_TO_DATE(CONCAT(DATE_FORMAT((CASE WHEN turn.HORA_INICIO > turn.HORA_FIN  THEN SYSDATE() + INTERVAL 1 DAY ELSE SYSDATE() END), '%Y-%m-%d' ), ' ', turn.HORA_FIN , ':' , turn.MINUTOS_FIN), '%Y-%m-%d %H:%i') " + 
					"		THEN 1 ELSE 0 " + 
					"	END AS ACTIVO " + 
					"FROM adm_turnos turn " + 
					"WHERE turn.TURNOS_ID =  " +turnosId + " "
					+ " AND SYSDATE() BETWEEN STR_TO_DATE(CONCAT(DATE_FORMAT((CASE WHEN turn.HORA_INICIO > turn.HORA_FIN AND SYSDATE() <= STR_TO_DATE(CONCAT(DATE_FORMAT(SYSDATE(), '%Y-%m-%d' ), ' ', turn.HORA_FIN, ':', turn.MINUTOS_FIN), '%Y-%m-%d %H:%i') THEN SYSDATE() - INTERVAL 1 DAY ELSE SYSDATE() END), '%Y-%m-%d' ), ' ' , turn.HORA_INICIO, ':', turn.MINUTOS_INICIO), '%Y-%m-%d %H:%i') " + 
					"AND STR_TO_DATE(CONCAT(DATE_FORMAT((CASE WHEN turn.HORA_INICIO > turn.HORA_FIN  THEN SYSDATE() + INTERVAL 1 DAY ELSE SYSDATE() END), '%Y-%m-%d' ) , ' ' , turn.HORA_FIN , ':', turn.MINUTOS_FIN), '%Y-%m-%d %H:%i') "
					+ " ORDER BY turn.HORA_INICIO ";
		// The mapper receives only the string. Whether an empty result becomes null depends on the
		// mapper.
		return hspControlEnfermeriaDAOMyBatis.getTurnoActivoById(query);
	}

	/**
	 * Tells whether any toma that is not in status 3 and whose PRESCRIPCION_ID belongs to one of
	 * the event's oxygen prescriptions overlaps [fecha1, fecha2]. Two ranges overlap when FECHA <=
	 * fecha2 and FECHA_FIN >= fecha1, ends included. For an existing dose from 10:00 to 12:00, a
	 * request from 11:00 to 13:00 overlaps, 12:00 to 13:00 overlaps because it touches the end,
	 * and 12:30 to 13:00 does not. A null fecha1 or fecha2 throws NullPointerException at
	 * toInstant.
	 */
	@Override
	public boolean existenTomasOxigenoRango(int eventoId, Date fecha1, Date fecha2) {
		Instant instant1 = fecha1.toInstant();
		// Dropping the milliseconds keeps the value equal to what the seconds-only pattern below
		// can express, so 10:00:00.900 is compared as 10:00:00.
		instant1 = instant1.truncatedTo(ChronoUnit.SECONDS);
		fecha1 = Date.from(instant1);
		Instant instant2 = fecha2.toInstant();
		instant2 = instant2.truncatedTo(ChronoUnit.SECONDS);
		fecha2 = Date.from(instant2);
		// SimpleDateFormat formats in the JVM's default time zone. The strings are therefore
		// wall-clock times in that zone, which MySQL compares as datetime literals against FECHA
		// and FECHA_FIN.
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String fecha11 = dateFormat.format(fecha1);
        String fecha22 = dateFormat.format(fecha2);
		String query = "SELECT COUNT(*) " + 
				"FROM hsp_prescripciones_tomas hpt " + 
				"WHERE hpt.FECHA <= '" + fecha22 + "'" + 
				"  AND hpt.FECHA_FIN >= '" + fecha11 + "'" + 
				"  AND hpt.ESTATUS != 3 " + 
				"  AND hpt.PRESCRIPCION_ID IN (" + 
				"  SELECT cpo.PRESCRIPCION_OXIGENO_ID FROM core_prescripciones_oxigeno cpo WHERE cpo.EVENTO_ID = " + eventoId + " " + 
				")";
		// The mapper returns the COUNT(*) value as a BigInteger.
		BigInteger valor =hspControlEnfermeriaDAOMyBatis.existenTomasOxigenoRango(query);
		// Any count of one or more means at least one overlapping dose exists.
		return valor.intValue() > 0;
		
	}

	/**
	 * Same overlap test as existenTomasOxigenoRango, but it ignores the toma whose
	 * PRESCRIPCION_TOMA_ID equals tomaId. When an existing dose is re-timed, its own stored range
	 * therefore never counts as a collision with the new range.
	 */
	@Override
	public boolean existenTomasOxigenoRangoTomaId(int eventoId, Date fecha1, Date fecha2, int tomaId) {
		Instant instant1 = fecha1.toInstant();
		instant1 = instant1.truncatedTo(ChronoUnit.SECONDS);
		fecha1 = Date.from(instant1);
		Instant instant2 = fecha2.toInstant();
		instant2 = instant2.truncatedTo(ChronoUnit.SECONDS);
		fecha2 = Date.from(instant2);
		// The same seconds-only format in the default time zone as in the method above, so both
		// checks compare the same kind of wall-clock text.
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String fecha11 = dateFormat.format(fecha1);
		String fecha22 = dateFormat.format(fecha2);
		String query = "SELECT COUNT(*) " + 
				"FROM hsp_prescripciones_tomas hpt " + 
				"WHERE hpt.FECHA <= '" + fecha22 + "' " + 
				"  AND hpt.FECHA_FIN >= '" + fecha11 + "' " + 
				"  AND hpt.ESTATUS != 3 " + 
				"  AND hpt.PRESCRIPCION_TOMA_ID != " + tomaId + 
				"  AND hpt.PRESCRIPCION_ID IN (" +
				"  SELECT cpo.PRESCRIPCION_OXIGENO_ID FROM core_prescripciones_oxigeno cpo WHERE cpo.EVENTO_ID = " + eventoId + "  " + 
				")";
		// The count comes back through a separate mapper method, which takes only the finished
		// string, like the one above.
		BigInteger valor =hspControlEnfermeriaDAOMyBatis.existenTomasOxigenoRangoTomaId(query);
		// A result above zero means some other dose of the event's oxygen prescriptions overlaps
		// the range.
		return valor.intValue() > 0;
	}
}
