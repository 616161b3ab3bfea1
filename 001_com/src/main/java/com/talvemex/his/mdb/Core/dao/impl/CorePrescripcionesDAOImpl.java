/*
 * Reads the prescriptions of one clinical event from six prescription tables (vital signs, care,
 * diets, oxygen, medicines and solutions) and voids pending doses when a prescription is
 * interrupted. Each list method builds a complete SELECT string and hands it to the MyBatis
 * mapper, which runs it and maps the aliased columns onto HspPrescipcionesDTO. Every list query
 * stamps a constant tipoPrescripcionId and label (1 medicines, 2 diets, 3 vital signs, 4 oxygen, 5
 * solutions, 6 care), so rows from different tables can be merged and still told apart.
 * listarDietas and both anular methods read the authenticated user from the Spring Security
 * context, so they need a logged-in caller.
 */
package com.talvemex.his.mdb.Core.dao.impl;

import com.talvemex.his.mdb.Core.dao.CorePrescripcionesDAO;
import com.talvemex.his.mdb.Core.dto.HoraTomaDTO;
import com.talvemex.his.mdb.Core.dto.HspPrescipcionesDTO;
import com.talvemex.his.mdb.Core.dto.RecetaPrescripcionDTO;
import com.talvemex.his.mdb.dao.adm.HospitalDAO;
import com.talvemex.his.mdb.dao.mybatis.Core.CorePrescripcionesDAOMyBatis;
import com.talvemex.his.mdb.dto.NomProductoPrestacionDTO;
import com.talvemex.his.mdb.dto.adm.HospitalDTO;
import com.talvemex.his.mdb.util.SecurityUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Repository;

/**
 * Spring repository bean under this explicit name. It keeps no per-call state, only the two
 * injected collaborators below, so one instance can serve every request.
 */
@Repository("coreprescripcionesDAO")
public class CorePrescripcionesDAOImpl implements CorePrescripcionesDAO {

	/**
	 * Used only by listarDietas, to turn the current user's role into a hospital.
	 */
	@Resource
	private HospitalDAO hospitalDAO;
	
	/**
	 * Runs the SQL text built in this class; the list and anular methods pass their whole
	 * statement as a string.
	 */
	@Autowired
	CorePrescripcionesDAOMyBatis corePrescripcionesDAOMyBatis;

	@Override
	public List<NomProductoPrestacionDTO> listarDietas() {
		// The role is looked up by the authenticated user name. getAuthentication() must be
		// non-null, and Integer.valueOf throws NumberFormatException if the returned role is not
		// numeric text.
		Integer idRol = Integer.valueOf(new SecurityUtil().getRole(
				SecurityContextHolder.getContext().getAuthentication().getName()));
		// If no hospital is found for the role and this returns null, the next line throws a
		// NullPointerException.
		HospitalDTO hospital = hospitalDAO.obtenerIdHospitalMybatis(idRol);
		// The diet catalogue is filtered by the hospital id resolved above, so users whose roles
		// map to different hospitals get different lists.
		List<NomProductoPrestacionDTO> valor = corePrescripcionesDAOMyBatis.listarDietas(hospital.getHospitalId());
		return valor;
	}

	@Override
	public List<HspPrescipcionesDTO> listarPrescripcionesSv(int eventoId) {
		// Vital-sign prescriptions, type 3. Every join is a LEFT JOIN, so a prescription row is
		// kept even when its user, status, interruption reason, sign or pauta is missing; those
		// columns then come back null. The CONCAT builds "PATERNO MATERNO, NOMBRE":
		// IF(ISNULL(MATERNO)=0,' ','') adds the space only when a second surname exists, so
		// PATERNO 'A', MATERNO null and NOMBRE 'C' give "A, C". In MySQL the whole CONCAT is null
		// if PATERNO or NOMBRE is null.
		String query = "SELECT "
				+ "	preSV.PRESCRIPCION_SV_ID AS id, "
				+ "	3 AS tipoPrescripcionId, "
				+ "	'Signos vitales' AS tipoPrescripcion, "
				+ "	preSV.FECHA_REGISTRO AS fechaPrescripcion, "
				+ "	preSV.FECHA_INICIO AS fechaInicio, "
				+ "	preSV.FECHA_FIN AS fechaFin, "
				+ "	preSV.PAUTA_MANUAL AS pautaManual, "
				+ "	estadoPrescripcion.DESCRIPCION AS estatus, "
				+ "	estadoPrescripcion.ESTADO_PRESCRIPCION_ID AS estatusId, "
				+ "	motivoInterrupcion.DESCRIPCION AS motivoInterrupcion, "
				+ "	motivoInterrupcion.MOT_INTERRUPCION_PRESC_ID AS motivoInterrupcionId, "
				+ "	pauta.PAUTA_ID AS pautaId, "
				+ "   CONCAT(personal.PATERNO, IF(ISNULL(personal.MATERNO)=0, ' ', ''), IFNULL(personal.MATERNO, ''), ', ', personal.NOMBRE) AS usuarioRegistro, "
				+ "	pauta.DESCRIPCION AS pauta, "
				+ "	pauta.TIPO_PAUTA_ID AS tipoPautaId, "
				+ "	tipoPauta.DESCRIPCION AS tipoPauta, "
				+ "	diasPauta.LUNES AS lunes, "
				+ "	diasPauta.MARTES AS martes, "
				+ "	diasPauta.MIERCOLES AS miercoles, "
				+ "	diasPauta.JUEVES AS jueves, "
				+ "	diasPauta.VIERNES AS viernes, "
				+ "	diasPauta.SABADO AS sabado, "
				+ "	diasPauta.DOMINGO AS domingo, "
				+ "   vital.DESCRIPCION AS nombre, "
				+ "   signoVital.SV_ID AS idSignoVital,  "
				+ "	preSV.INDICACIONES AS indicaciones, "
				+ "	preSV.FECHA_INTERRUPCION AS fechaInterrupcion"
				+ " FROM core_prescripciones_sv preSV "
				+ "	LEFT JOIN adm_usuario usuario ON preSV.USUARIO_REGISTRO = usuario.USERNAME "
				+ "	LEFT JOIN adm_usuario_profesional usuarioProfesional ON usuario.USER_ID = usuarioProfesional.USER_ID "
				+ "	LEFT JOIN adm_personal personal ON usuarioProfesional.AGENTE_ID = personal.ADM_PROF_SALUD_GRAL_ID "
				+ "	LEFT JOIN nom_cat_estado_prescripcion estadoPrescripcion ON preSV.ESTADO_PRESCRIPCION_ID = estadoPrescripcion.ESTADO_PRESCRIPCION_ID "
				+ "	LEFT JOIN cat_mot_interrupcion_presc motivoInterrupcion ON preSV.MOTIVO_INTERRUPCION_ID = motivoInterrupcion.MOT_INTERRUPCION_PRESC_ID "
				+ "	LEFT JOIN adm_signos_vitales signoVital ON preSV.SV_ID = signoVital.SV_ID "
				+ "	LEFT JOIN nom_cat_signo_vital vital ON signoVital.NOM_SIGNO_VITAL_ID = vital.SIGNO_VITAL_ID "
				+ "	LEFT JOIN core_pauta pauta ON preSV.PAUTA_ID = pauta.PAUTA_ID "
				+ "	LEFT JOIN nom_cat_tipo_pauta tipoPauta ON pauta.TIPO_PAUTA_ID = tipoPauta.TIPO_PAUTA_ID "
				+ "	LEFT JOIN core_pauta_dias diasPauta ON pauta.PAUTA_ID = diasPauta.PAUTA_ID ";
		// eventoId is an int, so only digits are appended. The space before WHERE comes from the
		// trailing space of the last join string.
		query += "WHERE preSV.EVENTO_ID = " + eventoId;
		
		// The mapper executes the string exactly as built; any column added here also needs a
		// matching DTO property for the alias.
		return corePrescripcionesDAOMyBatis.listarPrescripcionesSv(query);
	}

	@Override
	public List<HspPrescipcionesDTO> listarPrescripcionesCuidados(int eventoId) {
		// Care prescriptions, type 6, with the same joins and name formatting as the vital-sign
		// query. It also returns CUIDADO_CLINICO_ID as cuidadoClinicoId, next to the care name
		// from core_cuidados_clinicos.
		String query = "SELECT "
				+ "	preCuidados.PRESCRIPCION_CUIDADOS_ID AS id, "
				+ "	6 AS tipoPrescripcionId, "
				+ "	'Cuidados' AS tipoPrescripcion, "
				+ "	preCuidados.FECHA_REGISTRO AS fechaPrescripcion, "
				+ "	preCuidados.FECHA_INICIO AS fechaInicio, "
				+ "	preCuidados.FECHA_FIN AS fechaFin, "
				+ "	preCuidados.PAUTA_MANUAL AS pautaManual, "
				+ "	estadoPrescripcion.DESCRIPCION AS estatus, "
				+ "	estadoPrescripcion.ESTADO_PRESCRIPCION_ID AS estatusId, "
				+ "	motivoInterrupcion.DESCRIPCION AS motivoInterrupcion, "
				+ "	motivoInterrupcion.MOT_INTERRUPCION_PRESC_ID AS motivoInterrupcionId, "
				+ "   CONCAT(personal.PATERNO, IF(ISNULL(personal.MATERNO)=0, ' ', ''), IFNULL(personal.MATERNO, ''), ', ', personal.NOMBRE) AS usuarioRegistro, "
				+ "	pauta.PAUTA_ID AS pautaId, "
				+ "	pauta.DESCRIPCION AS pauta, "
				+ "	pauta.TIPO_PAUTA_ID AS tipoPautaId, "
				+ "	tipoPauta.DESCRIPCION AS tipoPauta, "
				+ "	diasPauta.LUNES AS lunes, "
				+ "	diasPauta.MARTES AS martes, "
				+ "	diasPauta.MIERCOLES AS miercoles, "
				+ "	diasPauta.JUEVES AS jueves, "
				+ "	diasPauta.VIERNES AS viernes, "
				+ "	diasPauta.SABADO AS sabado, "
				+ "	diasPauta.DOMINGO AS domingo, "
				+ "   cuidado.NOMBRE AS nombre, "
				+ "	preCuidados.FECHA_INTERRUPCION AS fechaInterrupcion, "
				+ "	preCuidados.INDICACIONES AS indicaciones, "
				+ "   preCuidados.CUIDADO_CLINICO_ID AS cuidadoClinicoId "
				+ "FROM core_prescripciones_cuidados preCuidados "
				+ "	LEFT JOIN adm_usuario usuario ON preCuidados.USUARIO_REGISTRO = usuario.USERNAME "
				+ "	LEFT JOIN adm_usuario_profesional usuarioProfesional ON usuario.USER_ID = usuarioProfesional.USER_ID "
				+ "	LEFT JOIN adm_personal personal ON usuarioProfesional.AGENTE_ID = personal.ADM_PROF_SALUD_GRAL_ID "
				+ "	LEFT JOIN nom_cat_estado_prescripcion estadoPrescripcion ON preCuidados.ESTADO_PRESCRIPCION_ID = estadoPrescripcion.ESTADO_PRESCRIPCION_ID "
				+ "	LEFT JOIN cat_mot_interrupcion_presc motivoInterrupcion ON preCuidados.MOTIVO_INTERRUPCION_ID = motivoInterrupcion.MOT_INTERRUPCION_PRESC_ID "
				+ "		LEFT JOIN core_cuidados_clinicos cuidado ON preCuidados.CUIDADO_CLINICO_ID = cuidado.CUIDADO_CLINICO_ID "
				+ "	LEFT JOIN core_pauta pauta ON preCuidados.PAUTA_ID = pauta.PAUTA_ID "
				+ "	LEFT JOIN nom_cat_tipo_pauta tipoPauta ON pauta.TIPO_PAUTA_ID = tipoPauta.TIPO_PAUTA_ID "
				+ "	LEFT JOIN core_pauta_dias diasPauta ON pauta.PAUTA_ID = diasPauta.PAUTA_ID ";
		// Restricts the result to the given event; an event with no care prescriptions yields an
		// empty list.
		query += "WHERE preCuidados.EVENTO_ID = " + eventoId;
		
		return corePrescripcionesDAOMyBatis.listarPrescripcionesCuidados(query);
	}

	@Override
	public List<HspPrescipcionesDTO> listarPrescripcionesDietas(int eventoId) {
		
		// Diet prescriptions, type 2. The diet is joined directly to adm_producto_prestacion, and
		// its id is returned under the medicamentoMaterialId alias. For this type, that DTO field
		// therefore holds a diet product id, not a medicine id.
		String query = "SELECT "
				+ "	preDietas.PRESCRIPCION_DIETA_ID AS id, "
				+ "	2 AS tipoPrescripcionId, "
				+ "	'Dietas' AS tipoPrescripcion, "
				+ "	preDietas.FECHA_REGISTRO AS fechaPrescripcion, "
				+ "	preDietas.FECHA_INICIO AS fechaInicio, "
				+ "	preDietas.FECHA_FIN AS fechaFin, "
				+ "	preDietas.PAUTA_MANUAL AS pautaManual, "
				+ "   CONCAT(personal.PATERNO, IF(ISNULL(personal.MATERNO)=0, ' ', '') , IFNULL(personal.MATERNO, ''), ', ', personal.NOMBRE) AS usuarioRegistro, "
				+ "	estadoPrescripcion.DESCRIPCION AS estatus, "
				+ "	estadoPrescripcion.ESTADO_PRESCRIPCION_ID AS estatusId, "
				+ "	motivoInterrupcion.DESCRIPCION AS motivoInterrupcion, "
				+ "	motivoInterrupcion.MOT_INTERRUPCION_PRESC_ID AS motivoInterrupcionId, "
				+ "	pauta.PAUTA_ID AS pautaId, "
				+ "	pauta.DESCRIPCION AS pauta, "
				+ "	pauta.TIPO_PAUTA_ID AS tipoPautaId, "
				+ "	tipoPauta.DESCRIPCION AS tipoPauta, "
				+ "	diasPauta.LUNES AS lunes, "
				+ "	diasPauta.MARTES AS martes, "
				+ "	diasPauta.MIERCOLES AS miercoles, "
				+ "	diasPauta.JUEVES AS jueves, "
				+ "	diasPauta.VIERNES AS viernes, "
				+ "	diasPauta.SABADO AS sabado, "
				+ "	diasPauta.DOMINGO AS domingo, "
				+ "   dieta.NOMBRE AS nombre, "
				+ "	preDietas.FECHA_INTERRUPCION AS fechaInterrupcion, "
				+ " 	preDietas.INDICACIONES AS indicaciones, "
				+ "   preDietas.DIETA_ID AS medicamentoMaterialId "
				+ "FROM core_prescripciones_dietas preDietas "
				+ "	LEFT JOIN adm_usuario usuario ON preDietas.USUARIO_REGISTRO = usuario.USERNAME "
				+ "	LEFT JOIN adm_usuario_profesional usuarioProfesional ON usuario.USER_ID = usuarioProfesional.USER_ID "
				+ "	LEFT JOIN adm_personal personal ON usuarioProfesional.AGENTE_ID = personal.ADM_PROF_SALUD_GRAL_ID "
				+ "	LEFT JOIN nom_cat_estado_prescripcion estadoPrescripcion ON preDietas.ESTADO_PRESCRIPCION_ID = estadoPrescripcion.ESTADO_PRESCRIPCION_ID "
				+ "	LEFT JOIN cat_mot_interrupcion_presc motivoInterrupcion ON preDietas.MOTIVO_INTERRUPCION_ID = motivoInterrupcion.MOT_INTERRUPCION_PRESC_ID "
				+ "	LEFT JOIN core_pauta pauta ON preDietas.PAUTA_ID = pauta.PAUTA_ID "
				+ "	LEFT JOIN adm_producto_prestacion dieta ON preDietas.DIETA_ID = dieta.PRODUCTO_PRESTACION_ID "
				+ "	LEFT JOIN nom_cat_tipo_pauta tipoPauta ON pauta.TIPO_PAUTA_ID = tipoPauta.TIPO_PAUTA_ID "
				+ "	LEFT JOIN core_pauta_dias diasPauta ON pauta.PAUTA_ID = diasPauta.PAUTA_ID ";
		// Same event filter as the other list queries; the statement has no ORDER BY, so row order
		// is left to the database.
		query += "WHERE preDietas.EVENTO_ID = " + eventoId;
		
		return corePrescripcionesDAOMyBatis.listarPrescripcionesDietas(query);
	}

	@Override
	public List<HspPrescipcionesDTO> listarPrescripcionesOxigeno(int eventoId) {
		// Oxygen prescriptions, type 4. There are no pauta joins, so the pauta, tipoPauta and
		// weekday fields stay unset in these DTOs. MINUTOS_DURACION_TOMA is selected twice, as
		// cantidad and as duracionTomaOxigeno, and CANTIDAD goes to cantidadMlMin. Two separate
		// paths through cex_medicamentos_materiales are used: MEDICAMENTO_ID gives nombreSol
		// (product DESCRIPCION) and OXIGENO_ID gives nombre (product NOMBRE).
		String query = "SELECT preOxigeno.PRESCRIPCION_OXIGENO_ID AS id, "
				+ "4 AS tipoPrescripcionId, "
				+ "preOxigeno.MINUTOS_DURACION_TOMA AS cantidad, "
				+ "preOxigeno.PORCENTAJE AS porcentajeFIO2, "
				+ " preOxigeno.CANTIDAD AS cantidadMlMin, "
				+ " 'Oxigenos' AS tipoPrescripcion, "
				+ "preOxigeno.FECHA_REGISTRO AS fechaPrescripcion, "
				+ "preOxigeno.FECHA_INICIO AS fechaInicio, "
				+ "preOxigeno.FECHA_FIN AS fechaFin, "
				+ "preOxigeno.PAUTA_MANUAL AS pautaManual, "
				+ "CONCAT(personal.PATERNO, IF(ISNULL(personal.MATERNO)=0, ' ', ''), IFNULL(personal.MATERNO, ''), ', ', personal.NOMBRE) AS usuarioRegistro, "
				+ "estadoPrescripcion.DESCRIPCION AS estatus, "
				+ "estadoPrescripcion.ESTADO_PRESCRIPCION_ID AS estatusId, "
				+ "motivoInterrupcion.DESCRIPCION AS motivoInterrupcion, "
				+ "motivoInterrupcion.MOT_INTERRUPCION_PRESC_ID AS motivoInterrupcionId, "
				+ "prPrs.DESCRIPCION AS nombreSol, "
				+ "prPrs2.NOMBRE AS nombre, "
				+ "preOxigeno.FECHA_INTERRUPCION AS fechaInterrupcion, "
				+ " preOxigeno.INDICACIONES AS indicaciones, "
				+ " preOxigeno.MINUTOS_DURACION_TOMA AS duracionTomaOxigeno "
				+ "FROM core_prescripciones_oxigeno preOxigeno  "
				+ "LEFT JOIN adm_usuario usuario ON preOxigeno.USUARIO_REGISTRO = usuario.USERNAME "
				+ "LEFT JOIN adm_usuario_profesional usuarioProfesional ON usuario.USER_ID = usuarioProfesional.USER_ID "
				+ "LEFT JOIN adm_personal personal ON usuarioProfesional.AGENTE_ID = personal.ADM_PROF_SALUD_GRAL_ID "
				+ "LEFT JOIN nom_cat_estado_prescripcion estadoPrescripcion ON preOxigeno.ESTADO_PRESCRIPCION_ID = estadoPrescripcion.ESTADO_PRESCRIPCION_ID "
				+ "LEFT JOIN cat_mot_interrupcion_presc motivoInterrupcion ON preOxigeno.MOTIVO_INTERRUPCION_ID = motivoInterrupcion.MOT_INTERRUPCION_PRESC_ID "
				+ "LEFT JOIN cex_medicamentos_materiales med ON preOxigeno.MEDICAMENTO_ID = med.MEDICAMENTOS_MATERIALES_ID "
				+ "LEFT JOIN adm_producto_prestacion prPrs ON med.PRODUCTO_PRESTACION_ID = prPrs.PRODUCTO_PRESTACION_ID  "
				+ "LEFT JOIN cex_medicamentos_materiales med2 ON preOxigeno.OXIGENO_ID = med2.MEDICAMENTOS_MATERIALES_ID "
				+ "LEFT JOIN adm_producto_prestacion prPrs2 ON med2.PRODUCTO_PRESTACION_ID = prPrs2.PRODUCTO_PRESTACION_ID ";
		// The double blank line is only spacing; the WHERE clause relies on the trailing space of
		// the last join.
		query += "WHERE preOxigeno.EVENTO_ID = " + eventoId;
		
		
		// Delegates to the oxygen mapping, which must accept the extra aliases cantidadMlMin,
		// porcentajeFIO2 and duracionTomaOxigeno.
		return corePrescripcionesDAOMyBatis.listarPrescripcionesOxigeno(query);
	}

	@Override
	public List<HspPrescipcionesDTO> listarPrescripcionesMedicamentos(int eventoId) {
		// Medicine prescriptions, type 1. horaPautaManual appends '00' seconds and converts the
		// result to TIME, so a stored value such as '0830' becomes '083000', which MySQL reads as
		// 08:30:00; a null hour stays null. The prescription-receta join adds the prescription
		// number and general indications, and the pharmaceutical form is reached through the
		// medicine row, not through the prescription.
		String query = "SELECT "
				+ "	preMed.PRESCRIPCION_MEDICAMENTO_ID AS id, "
				+ "	1 AS tipoPrescripcionId, "
				+ "	'Medicamentos' AS tipoPrescripcion, "
				+ "	med.MEDICAMENTOS_MATERIALES_ID AS medicamentoMaterialId, "
				+ "	preMed.CANTIDAD AS cantidad, "
				+ "	preMed.FECHA_REGISTRO AS fechaPrescripcion, "
				+ "	preMed.FECHA_INICIO AS fechaInicio, "
				+ "	preMed.FECHA_FIN AS fechaFin, "
				+ "	preMed.PAUTA_MANUAL AS pautaManual, "
				+ "	convert(concat(preMed.HORA_PAUTA_MANUAL, '00'), TIME ) as horaPautaManual, "
				+ "   CONCAT(personal.PATERNO, IF(ISNULL(personal.MATERNO)=0, ' ', ''), IFNULL(personal.MATERNO, ''), ', ', personal.NOMBRE) AS usuarioRegistro, "
				+ "	estadoPrescripcion.DESCRIPCION AS estatus, "
				+ "	estadoPrescripcion.ESTADO_PRESCRIPCION_ID AS estatusId, "
				+ "	motivoInterrupcion.DESCRIPCION AS motivoInterrupcion, "
				+ "	motivoInterrupcion.MOT_INTERRUPCION_PRESC_ID AS motivoInterrupcionId, "
				+ "	pauta.PAUTA_ID AS pautaId, "
				+ "	pauta.DESCRIPCION AS pauta, "
				+ "	pauta.TIPO_PAUTA_ID AS tipoPautaId, "
				+ "	tipoPauta.DESCRIPCION AS tipoPauta, "
				+ "	diasPauta.LUNES AS lunes, "
				+ "	diasPauta.MARTES AS martes, "
				+ "	diasPauta.MIERCOLES AS miercoles, "
				+ "	diasPauta.JUEVES AS jueves, "
				+ "	diasPauta.VIERNES AS viernes, "
				+ "	diasPauta.SABADO AS sabado, "
				+ "	diasPauta.DOMINGO AS domingo, "
				+ "	prPrs.NOMBRE AS nombre, "
				+ "	preMed.RECETA_ID AS recetaId, "
				+ "	prRec.NO_RECETA AS noReceta, "
				+ " 	preMed.INDICACIONES AS indicaciones, "
				+ "	preMed.FECHA_INTERRUPCION AS fechaInterrupcion, "
				+ "  prRec.INDICACIONES_GENERALES AS indicacionGeneral, "
				+ "  cff.NOMBRE as formaFarma, "
				+ "  preMed.DIAS as dias"
				+ " FROM core_prescripciones_medicamento preMed "
				+ "	LEFT JOIN adm_usuario usuario ON preMed.USUARIO_REGISTRO = usuario.USERNAME "
				+ "	LEFT JOIN adm_usuario_profesional usuarioProfesional ON usuario.USER_ID = usuarioProfesional.USER_ID "
				+ "	LEFT JOIN adm_personal personal ON usuarioProfesional.AGENTE_ID = personal.ADM_PROF_SALUD_GRAL_ID "
				+ "	LEFT JOIN nom_cat_estado_prescripcion estadoPrescripcion ON preMed.ESTADO_PRESCRIPCION_ID = estadoPrescripcion.ESTADO_PRESCRIPCION_ID "
				+ "	LEFT JOIN cat_mot_interrupcion_presc motivoInterrupcion ON preMed.MOTIVO_INTERRUPCION_PRESC_ID = motivoInterrupcion.MOT_INTERRUPCION_PRESC_ID "
				+ "	LEFT JOIN core_pauta pauta ON preMed.PAUTA_ID = pauta.PAUTA_ID "
				+ "	LEFT JOIN nom_cat_tipo_pauta tipoPauta ON pauta.TIPO_PAUTA_ID = tipoPauta.TIPO_PAUTA_ID "
				+ "	LEFT JOIN core_pauta_dias diasPauta ON pauta.PAUTA_ID = diasPauta.PAUTA_ID "
				+ "	LEFT JOIN cex_medicamentos_materiales med ON preMed.MEDICAMENTOS_MATERIALES_ID = med.MEDICAMENTOS_MATERIALES_ID "
				+ "	LEFT JOIN adm_producto_prestacion prPrs ON med.PRODUCTO_PRESTACION_ID = prPrs.PRODUCTO_PRESTACION_ID "
				+ "	LEFT JOIN core_prescripciones_recetas prRec ON preMed.RECETA_ID = prRec.RECETA_ID "
				+ "	LEFT JOIN cat_forma_farmaceutica cff on med.FORMA_FARMACEUTICA_ID = cff.FORMA_FARMACEUTICA_ID ";
		// Filters by event like the other list queries.
		query += "WHERE preMed.EVENTO_ID = " + eventoId;
		
		// The result feeds the same DTO type as the other kinds; tipoPrescripcionId 1
		// distinguishes these rows.
		return corePrescripcionesDAOMyBatis.listarPrescripcionesMedicamentos(query);
	}

	@Override
	public List<HspPrescipcionesDTO> listarPrescripcionesSoluciones(int eventoId) {
		// Solution prescriptions, type 5, with two product lookups. SOLUCION_ID goes through
		// tmpSolucion to the product NOMBRE (nombre), and MEDICAMENTO_ID goes through med to the
		// product DESCRIPCION (nombreSol). The raw SOLUCION_ID is also returned as
		// medicamentoMaterialId.
		String query = "SELECT "
				+ "	preSol.PRESCRIPCION_SOLUCION_ID AS id, "
				+ "	5 AS tipoPrescripcionId, "
				+ "	preSol.CANTIDAD AS cantidad, "
				+ "	'Soluciones' AS tipoPrescripcion, "
				+ "	preSol.FECHA_REGISTRO AS fechaPrescripcion, "
				+ "	preSol.FECHA_INICIO AS fechaInicio, "
				+ "	preSol.FECHA_FIN AS fechaFin, "
				+ "	preSol.PAUTA_MANUAL AS pautaManual, "
				+ "   CONCAT(personal.PATERNO, IF(ISNULL(personal.MATERNO)=0, ' ', ''), IFNULL(personal.MATERNO, ''), ', ', personal.NOMBRE) AS usuarioRegistro, "
				+ "	estadoPrescripcion.DESCRIPCION AS estatus, "
				+ "	estadoPrescripcion.ESTADO_PRESCRIPCION_ID AS estatusId, "
				+ "	motivoInterrupcion.DESCRIPCION AS motivoInterrupcion, "
				+ "	motivoInterrupcion.MOT_INTERRUPCION_PRESC_ID AS motivoInterrupcionId, "
				+ "	pauta.PAUTA_ID AS pautaId, "
				+ "	pauta.DESCRIPCION AS pauta, "
				+ "	pauta.TIPO_PAUTA_ID AS tipoPautaId, "
				+ "	tipoPauta.DESCRIPCION AS tipoPauta, "
				+ "	diasPauta.LUNES AS lunes, "
				+ "	diasPauta.MARTES AS martes, "
				+ "	diasPauta.MIERCOLES AS miercoles, "
				+ "	diasPauta.JUEVES AS jueves, "
				+ "	diasPauta.VIERNES AS viernes, "
				+ "	diasPauta.SABADO AS sabado, "
				+ "	diasPauta.DOMINGO AS domingo, "
				+ "	prPrs.DESCRIPCION AS nombreSol, "
				+ "   solucion.NOMBRE AS nombre, "
				+ "	preSol.FECHA_INTERRUPCION AS fechaInterrupcion, "
				+ " 	preSol.INDICACIONES AS indicaciones, "
				+ "   preSol.SOLUCION_ID AS medicamentoMaterialId "
				+ "FROM core_prescripciones_soluciones preSol "
				+ "	LEFT JOIN adm_usuario usuario ON preSol.USUARIO_REGISTRO = usuario.USERNAME "
				+ "	LEFT JOIN adm_usuario_profesional usuarioProfesional ON usuario.USER_ID = usuarioProfesional.USER_ID "
				+ "	LEFT JOIN adm_personal personal ON usuarioProfesional.AGENTE_ID = personal.ADM_PROF_SALUD_GRAL_ID "
				+ "	LEFT JOIN nom_cat_estado_prescripcion estadoPrescripcion ON preSol.ESTADO_PRESCRIPCION_ID = estadoPrescripcion.ESTADO_PRESCRIPCION_ID "
				+ "	LEFT JOIN cat_mot_interrupcion_presc motivoInterrupcion ON preSol.MOTIVO_INTERRUPCION_ID = motivoInterrupcion.MOT_INTERRUPCION_PRESC_ID "
				+ "	LEFT JOIN core_pauta pauta ON preSol.PAUTA_ID = pauta.PAUTA_ID "
				+ "	LEFT JOIN nom_cat_tipo_pauta tipoPauta ON pauta.TIPO_PAUTA_ID = tipoPauta.TIPO_PAUTA_ID "
				+ "	LEFT JOIN core_pauta_dias diasPauta ON pauta.PAUTA_ID = diasPauta.PAUTA_ID "
				+ "	LEFT JOIN cex_medicamentos_materiales tmpSolucion ON preSol.SOLUCION_ID = tmpSolucion.MEDICAMENTOS_MATERIALES_ID "
				+ "	LEFT JOIN adm_producto_prestacion solucion ON tmpSolucion.PRODUCTO_PRESTACION_ID = solucion.PRODUCTO_PRESTACION_ID "
				+ "	LEFT JOIN cex_medicamentos_materiales med ON preSol.MEDICAMENTO_ID = med.MEDICAMENTOS_MATERIALES_ID "
				+ "	LEFT JOIN adm_producto_prestacion  prPrs ON med.PRODUCTO_PRESTACION_ID = prPrs.PRODUCTO_PRESTACION_ID ";
		// Event filter, appended after the last join's trailing space.
		query += "WHERE preSol.EVENTO_ID = " + eventoId;
		// Executed as one string, like the other list queries.
		return corePrescripcionesDAOMyBatis.listarPrescripcionesSoluciones(query);
	}

	@Override
	public List<RecetaPrescripcionDTO> listarPrescripcionesReceta(int idReceta) {
		// Passes the id straight through; the statement lives in the mapper, not in this class.
		return corePrescripcionesDAOMyBatis.listarPrescripcionesReceta(idReceta);
	}
	@Override
	public List<HoraTomaDTO> listarPrescripcionesRecetaHoras(int idPauta) {
		// Also a straight pass-through, keyed by pauta id; the dose times come from the mapper's
		// own statement.
		return corePrescripcionesDAOMyBatis.listarPrescripcionesRecetaHoras(idPauta);
	}

	@Override
	public void anularTomasHSP(int tipoPrescripcionId, int prescripcionId, Date fechaInterrupcion) {
		// A new SimpleDateFormat is built per call because that class is not thread-safe and this
		// bean is shared. A null fechaInterrupcion makes format throw a NullPointerException.
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// The formatted text holds only digits, dashes, colons and a space, so it can be placed
		// between quotes as is.
		String fechaInte = df.format(fechaInterrupcion);
		// Voids doses in hsp_prescripciones_tomas: sets ESTATUS 3 and annulment reason 6, and
		// records who voided them and when. Only rows of this prescription and type that are still
		// at status 1 and whose FECHA is on or after the interruption instant are changed. Doses
		// scheduled before that instant, or already in another status, keep their values. The user
		// name is escaped because it sits inside a quoted literal.
		String query = "UPDATE hsp_prescripciones_tomas hpt SET hpt.ESTATUS = 3, "
				+ "	 hpt.MOTIVO_ANULACION_ID = 6, "
				+ "	 hpt.USUARIO_ANULACION = '" + escaparSql(SecurityContextHolder.getContext().getAuthentication().getName()) + "', "
				+ "	 hpt.FECHA_ANULACION = '" + fechaInte + "' "
				+ "WHERE hpt.TIPO_PRESCRIPCION_ID = " + tipoPrescripcionId
				+ "  AND hpt.PRESCRIPCION_ID = " + prescripcionId
				+ "  AND hpt.ESTATUS = 1  "
				+ " AND hpt.FECHA >= '" + fechaInte + "'";
		
		// No row count is returned, so callers cannot tell whether any dose matched.
		corePrescripcionesDAOMyBatis.anularTomasHSP(query);
		
	}

	@Override
	public void anularTomasURG(int tipoPrescripcionId, int prescripcionId, Date fechaInterrupcion) {
		// Formatter built per call for the same thread-safety reason as in anularTomasHSP; a null
		// date also throws here.
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String fechaInte = df.format(fechaInterrupcion);
		// The same update as anularTomasHSP, aimed at urg_prescripciones_tomas with the alias upt.
		// Any change to the status codes, reason or date rule must be made in both methods to keep
		// them in step.
		String query = "UPDATE urg_prescripciones_tomas upt SET upt.ESTATUS = 3, "
				+ "	 upt.MOTIVO_ANULACION_ID = 6, "
				+ "	 upt.USUARIO_ANULACION = '" + escaparSql(SecurityContextHolder.getContext().getAuthentication().getName()) + "', "
				+ "	 upt.FECHA_ANULACION = '" + fechaInte + "' "
				+ "WHERE upt.TIPO_PRESCRIPCION_ID = " + tipoPrescripcionId
				+ "  AND upt.PRESCRIPCION_ID = " + prescripcionId
				+ "  AND upt.ESTATUS = 1  "
				+ " AND upt.FECHA >= '" + fechaInte + "' ";
		// Executes the update; as with the HSP variant, nothing is reported back.
		corePrescripcionesDAOMyBatis.anularTomasURG(query);
		
	}

	// Escapa un valor para usarlo dentro de un literal de texto SQL entre comillas simples.
	private static String escaparSql(String valor) {
		// A null name passes through unchanged; when concatenated, it becomes the text null
		// between the quotes.
		if (valor == null) {
			return null;
		}
		// Doubles backslashes, then doubles single quotes, so the value cannot end the quoted
		// literal early. For example, a'b\c becomes a''b\\c.
		return valor.replace("\\", "\\\\").replace("'", "''");
	}

}
