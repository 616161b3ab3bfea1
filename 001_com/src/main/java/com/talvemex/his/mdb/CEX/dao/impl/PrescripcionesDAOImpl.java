/*
 * Builds outpatient prescription SQL as plain strings and hands each finished statement to the
 * MyBatis mapper, which runs it and fills DTOs by matching column aliases to property names. Most
 * read methods reuse one wide base SELECT that links a prescription to its recipe, event, patient,
 * prescribing professional, dosing schedule and catalog rows; they append only their own WHERE
 * clause. The write methods insert recipes, change or interrupt prescription states and delete
 * prescriptions, and the recipe insert reads back the generated key right after. Hospital scope
 * comes from the role of the logged-in user in Spring Security's context, so methods that use it
 * need an authenticated request.
 */
package com.talvemex.his.mdb.CEX.dao.impl;

import com.talvemex.his.mdb.CEX.dao.PrescripcionesDAO;
import com.talvemex.his.mdb.CEX.dto.CexRecetaDTO;
import com.talvemex.his.mdb.CEX.dto.ContraindicacionesPacienteDTO;
import com.talvemex.his.mdb.CEX.dto.PrescripcionesMedicamentoDTO;
import com.talvemex.his.mdb.CEX.dto.ProfSaludNombreCompletoDTO;
import com.talvemex.his.mdb.dao.mybatis.CEX.PrescripcionesDAOMyBatis;
import com.talvemex.his.mdb.dto.CatMotInterrupcionPrescDTO;
import com.talvemex.his.mdb.dto.CexPrescripcionesMedicamentoDTO;
import com.talvemex.his.mdb.dto.CorePautaDTO;
import com.talvemex.his.mdb.dto.CorePautaTomaDTO;
import com.talvemex.his.mdb.dto.PacEventoDTO;
import com.talvemex.his.mdb.dto.adm.HospitalDTO;
import com.talvemex.his.mdb.util.SecurityUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Repository;

/**
 * The bean is registered under the name "PrescripcionesDAO". Each method builds its SQL and any
 * SimpleDateFormat in local variables, and the only instance fields are the mapper and the fixed
 * base query. One shared instance can therefore serve concurrent calls without the per-call
 * strings or formatters being shared.
 */
@Repository("PrescripcionesDAO")
public class PrescripcionesDAOImpl implements PrescripcionesDAO {

	/**
	 * Spring injects the mapper. Every query below reaches the database through it, and each call
	 * passes a complete SQL string as its only argument.
	 */
	@Autowired
	private PrescripcionesDAOMyBatis prescripcionesDAOMyBatis;

	/**
	 * Base SELECT with no WHERE or ORDER BY, so callers append a clause that starts with " WHERE".
	 * Every join is LEFT, so a prescription still returns when its recipe, event, patient or
	 * catalog row is missing, and those columns come back null. Joins that can match several rows,
	 * such as cex_cita_paciente per event or core_pauta_dias per schedule, return the prescription
	 * once per match. In the name expressions, IFNULL keeps MySQL's CONCAT from turning the whole
	 * name NULL, and the IF adds a space only when a second surname exists: Perez, Lopez, Ana
	 * gives "PEREZ LOPEZ, ANA", and Perez, null, Ana gives "PEREZ, ANA".
	 */
	private String QUERY_PRESCRIPCIONES = " SELECT " + "	pMed.PRESCRIPCION_MEDICAMENTO_ID AS prescripcionMedicamentoId, "
			+ "   tPres.TIPO_PRESCRIPCION_ID AS tipoPrescripcionId, " + "	tPres.NOMBRE AS nombreTipoPrescripcion, "
			+ "	rec.RECETA_ID AS recetaId, " + "	rec.NO_RECETA AS noReceta, "
			+ "	rec.FECHA_REGISTRO AS fechaRegistroReceta, " + "	gusMod.SYS_MODULO_ID as gusModuloId, "
			+ "	est.ESTADO_PRESCRIPCION_ID AS estadoPrescripcionId, " + "	est.NOMBRE AS nombreEstado, "
			+ "	mot.MOT_INTERRUPCION_PRESC_ID AS motivoInterrupcionPrescId, " + "	mot.NOMBRE AS nombreMotivo, "
			+ "	ev.EVENTO_ID AS eventoId, " + "	ev.NO_EVENTO AS noEvento, " + "	tEv.TIPO_EVENTO_ID AS tipoEventoId, "
			+ "	tEv.NOMBRE AS nombreTipoEvento, " + "	pa.PAUTA_ID AS pautaId, " + "	pa.CADA_HORAS AS cadaHora, "
			+ "	pa.CVE AS clavePauta, " + "	via.VIA_ADMINISTRACION_ID AS viaAdministracionId, "
			+ "	via.NOMBRE AS viaAdministracionNombre, " + "	do.UNIDAD_MEDIDA_DOSIS_ID AS unidadMedidaDosisId, "
			+ "   do.CVE AS nombreUnidadMedDosis, " + "	pMed.RECETA AS receta, "
			+ "	med.MEDICAMENTOS_MATERIALES_ID AS medicamentosMaterialesId, " + "	pMed.CONTROLADO AS controlado, "
			+ "	pMed.INDICACIONES AS indicaciones, " + "	pMed.DILUYENTE AS diluyente, "
			+ "	pMed.CANTIDAD AS cantidad, " + "	med.DOSIS AS dosis, " + "	med.ANTIBIOTICO AS antibiotico, "
			+ "	pMed.DIAS AS dias, " + "	pMed.PAUTA_MANUAL AS pautaManual, "
			+ "	pMed.HORA_PAUTA_MANUAL AS horaPautaManual, " + "	pMed.FECHA_INICIO AS fechaInicio, "
			+ "	pMed.FECHA_FIN AS fechaFin, " + "	pMed.TOTAL_MEDICAMENTO AS totalMedicamento, "
			+ "	pMed.NO_PRESCRIPCION AS noPrescripcion, " + "	ep.EPISODIO_ID AS episodioId, "
			+ "	ep.EPISODIO_ID AS citaEpisodioId, " + "	ciPa.CITA_PACIENTE_ID AS citaPacienteId, "
			+ "	pac.ID_PACIENTE AS pacienteId, "
			+ "	UPPER(CONCAT(pac.PRIMER_APELLIDO , IF(ISNULL(pac.SEGUNDO_APELLIDO)=0, ' ', '') , IFNULL(pac.SEGUNDO_APELLIDO, '') , ', ' , pac.NOMBRE)) AS nombrePaciente, "
			+ "	sex.SEXO_ID AS sexoId, " + "	sex.DESCRIPCION AS descripcionSexo, "
			+ "	serv.SERV_ESPECIALIDAD_ID AS servEspecialidadId, " + "	serv.NOMBRE AS nombreServEspecialidad, "
			+ "	prof.ADM_PROF_SALUD_GRAL_ID AS admProfSaludGralId, "
			+ "	UPPER(CONCAT(prof.PATERNO , IF(ISNULL(prof.MATERNO)=0, ' ', '') , IFNULL(prof.MATERNO, '') , ', ' , prof.NOMBRE)) AS nombreProf, "
			+ "	con.CONSULTORIO_ID AS consultorioId, " + "	con.CVE AS cveConsultorio, "
			+ "	con.NOMBRE as nombreConsultorio, " + "	sa.SALA_ID as salaId, " + "	sa.CVE as cveSala, "
			+ "	sa.NOMBRE as nombreSala, " + "	ut.UNIDAD_TRATAMIENTO_ID as unidadTratamientoId, "
			+ "	ut.NOMBRE AS nombreUnidadTratamiento, " + "	ced.ADM_PROF_SALUD_CEDULA_ID AS admProfSaludCedulaId, "
			+ "	ced.CEDULA_PROF AS cedulaProf, " + "	exp.EXPEDIENTE_ID AS expedienteId, "
			+ "	exp.NO_EXPEDIENTE AS noExpediente, " + "   tPa.TIPO_PAUTA_ID AS tipoPautaId, "
			+ "	tPa.NOMBRE AS nombreTipoPauta, " + "	pp.PRODUCTO_PRESTACION_ID AS prductoPrestacionId,"
			+ "	pp.NOMBRE AS nombreProductoPrestacion,  " + "	dias.DOMINGO AS domingo, " + "	dias.LUNES AS lunes, "
			+ "   dias.MARTES AS martes, " + "   dias.MIERCOLES AS miercoles, "
			+ "   dias.JUEVES AS jueves, " + "   dias.VIERNES AS viernes, " + "   dias.SABADO AS sabado, "
			+ "  medP.CVE AS cvePresentaciones, \tcie.NOMBRE AS nombreDiagnostico,"
			+ "\tcup.HORA_INICIO AS horaCita, " + "   cup.FECHA AS fechaInicioCita, "
			+ "	pac.FECHA_NACIMIENTO AS fechaNacimiento," + "	cff.DESCRIPCION AS formaFarmaceutica"
			+ " FROM cex_prescripciones_medicamento pMed "
			+ " LEFT JOIN nom_cat_tipo_prescripcion tPres ON pMed.TIPO_PRESCRIPCION_ID = tPres.TIPO_PRESCRIPCION_ID "
			+ " LEFT JOIN cex_receta rec ON rec.RECETA_ID = pMed.RECETA_ID "
			+ " LEFT JOIN nom_cat_estado_prescripcion est ON pMed.ESTADO_PRESCRIPCION_ID = est.ESTADO_PRESCRIPCION_ID "
			+ " LEFT JOIN cat_mot_interrupcion_presc mot ON pMed.MOTIVO_INTERRUPCION_PRESC_ID = mot.MOT_INTERRUPCION_PRESC_ID "
			+ " LEFT JOIN pac_evento ev ON rec.EVENTO_ID = ev.EVENTO_ID "
			+ " LEFT JOIN nom_cat_tipo_evento tEv ON ev.TIPO_EVENTO_ID = tEv.TIPO_EVENTO_ID "
			+ " LEFT JOIN core_pauta pa ON pMed.PAUTA_ID = pa.PAUTA_ID "
			+ " LEFT JOIN cat_via_administracion via ON pMed.VIA_ADMINISTRACION_ID = via.VIA_ADMINISTRACION_ID "
			+ " LEFT JOIN cat_unidad_medida_dosis do ON pMed.UNIDAD_MEDIDA_DOSIS_ID = do.UNIDAD_MEDIDA_DOSIS_ID "
			+ " LEFT JOIN cex_medicamentos_materiales med ON pMed.MEDICAMENTOS_MATERIALES_ID = med.MEDICAMENTOS_MATERIALES_ID "
			+ " LEFT JOIN pac_episodio ep ON ev.EPISODIO_ID = ep.EPISODIO_ID "
			+ " LEFT JOIN cex_cita_paciente ciPa ON ev.EVENTO_ID = ciPa.EVENTO_ID "
			+ " LEFT JOIN pac_paciente pac ON ev.ID_PACIENTE = pac.ID_PACIENTE "
			+ " LEFT JOIN nom_cat_sexo sex ON pac.SEXO_ID = sex.SEXO_ID "
			+ " LEFT JOIN adm_personal prof ON ev.PERSONAL_ID = prof.ADM_PROF_SALUD_GRAL_ID "
			+ " LEFT JOIN adm_consultorio con ON ev.UBICACION_CONSULTORIO_ID = con.CONSULTORIO_ID "
			+ " LEFT JOIN adm_sala sa ON con.SALA_ID = sa.SALA_ID "
			+ " LEFT JOIN adm_unidad_tratamiento ut ON sa.UNIDAD_TRATAMIENTO_ID = ut.UNIDAD_TRATAMIENTO_ID "
			+ " LEFT JOIN adm_personal_cedula ced ON rec.ADM_PROF_SALUD_CEDULA_ID = ced.ADM_PROF_SALUD_CEDULA_ID "
			+ " LEFT JOIN adm_cat_serv_especialidad serv ON ced.SERV_ESPECIALIDAD_ID = serv.SERV_ESPECIALIDAD_ID "
			+ " LEFT JOIN pac_expediente exp ON pac.ID_PACIENTE = exp.PACIENTE_ID AND  exp.HOSPITAL_ID = ev.HOSPITAL_ID "
			+ " LEFT JOIN nom_cat_tipo_pauta tPa ON pa.TIPO_PAUTA_ID = tPa.TIPO_PAUTA_ID "
			+ " LEFT JOIN adm_producto_prestacion pp ON med.PRODUCTO_PRESTACION_ID = pp.PRODUCTO_PRESTACION_ID "
			+ " LEFT JOIN core_pauta_dias dias ON pa.PAUTA_ID = dias.PAUTA_ID "
			+ " LEFT JOIN sys_modulos gusMod ON rec.SYS_MODULO_ID = gusMod.SYS_MODULO_ID "
			+ " LEFT JOIN cat_medicamento_presentaciones medP ON med.PRESENTACIONES_ID = medP.MEDICAMENTO_PRESENTACIONES_ID "
			+ " LEFT JOIN pac_diagnostico_evento dEv ON ep.DIAGNOSTICO_EVENTO_ID = dEv.DIAGNOSTICO_EVENTO "
			+ " LEFT JOIN nom_cat_cie_10 cie ON dEv.CIE_10_ID = cie.CIE_10_ID "
			+ " LEFT JOIN adm_agenda_cupos cup ON ciPa.CUPO_ID = cup.CUPO_ID "
			+ " LEFT JOIN cat_forma_farmaceutica cff on med.FORMA_FARMACEUTICA_ID = cff.FORMA_FARMACEUTICA_ID ";

	/*
	 * Escapa comillas y diagonales inversas de un valor que se inserta como texto en una consulta.
	 */
	private static String escaparTexto(Object valor) {
		// Null comes back as null. Any other value goes through String.valueOf, then each
		// backslash is doubled and each single quote is doubled, so the text can sit between
		// single quotes in a MySQL literal. For example, D'Angelo becomes D''Angelo and a\b
		// becomes a\\b.
		return valor == null ? null : String.valueOf(valor).replace("\\", "\\\\").replace("'", "''");
	}

	@Override
	public List<CorePautaDTO> obtenerPautas(Integer tipoPrescripcionId) {

		// The role is looked up by the username of the current Authentication. When no one is
		// authenticated, getAuthentication() returns null and getName() throws a
		// NullPointerException.
		SecurityUtil securityUtil = new SecurityUtil();
		// The role comes back as text and is parsed here, so a non-numeric value throws
		// NumberFormatException before any SQL runs.
		Integer idRol = Integer
				.valueOf(securityUtil.getRole(SecurityContextHolder.getContext().getAuthentication().getName()));

		/*
		 * Busca el ID del hospital seleccionado en la BD.
		 */
		HospitalDTO hospital = obtenerHospitalId(idRol);

		// The inner joins return a schedule only if it belongs to the user's hospital, has a
		// schedule type, has a weekday row and is linked to the given prescription type. ESTATUS =
		// 1 keeps active schedules only. If tipoPrescripcionId is null, the text becomes "= null",
		// which matches no row, so the list is empty. If obtenerHospitalId returned null,
		// getHospitalId() throws here.
		String QRY_OBTENER_PAUTAS = " select "
				+ "  cp.PAUTA_ID as pautaId, " + "  cp.CVE , " + "  cp.DESCRIPCION , "
				+ "  cp.CADA_HORAS as cadaHoras, " + "  cp.ESTATUS , " + "  cp.FECHA_REGISTRO as fechaRegistro, "
				+ "  cp.USUARIO_REGISTRO as usuarioRegistro, " + "  cpd.PAUTA_DIAS_ID as pautaDiasId, "
				+ "  cpd.LUNES , " + "  cpd.MARTES , " + "  cpd.MIERCOLES , " + "  cpd.JUEVES , "
				+ "  cpd.VIERNES , " + "  cpd.SABADO , " + "  cpd.DOMINGO , "
				+ "  nctp.TIPO_PAUTA_ID tipoPautaId, " + "  nctp.DESCRIPCION as tipoDePautaNombre, "
				+ "  nctpr.TIPO_PRESCRIPCION_ID as tipoPrescripcionId " + "from "
				+ "  core_pauta cp " + "inner join " + "     adm_hospital ah "
				+ "          on " + "  cp.HOSPITAL_ID = ah.HOSPITAL_ID "
				+ "inner join " + "     nom_cat_tipo_pauta nctp "
				+ "          on " + "  cp.TIPO_PAUTA_ID = nctp.TIPO_PAUTA_ID "
				+ "inner join " + "     core_pauta_dias cpd "
				+ "          on " + "  cp.PAUTA_ID = cpd.PAUTA_ID "
				+ "inner join " + "     core_pauta_prescripcion cpp "
				+ "          on " + "  cp.PAUTA_ID = cpp.PAUTA_ID "
				+ "inner join " + "     nom_cat_tipo_prescripcion nctpr "
				+ "          on " + "  cpp.TIPO_PRESCRIPCION_ID = nctpr.TIPO_PRESCRIPCION_ID "
				+ "where " + "  nctpr.TIPO_PRESCRIPCION_ID =  " + tipoPrescripcionId + " "
				+ " and cp.ESTATUS = 1 " + "  and ah.HOSPITAL_ID = " + hospital.getHospitalId();
		// The mapper maps the aliases pautaId, cadaHoras, tipoPautaId and similar onto
		// CorePautaDTO. The weekday columns keep their own names.
		return prescripcionesDAOMyBatis.obtenerPautas(QRY_OBTENER_PAUTAS);
	}

	@Override
	public int concluirPrescripcion() {
		// Moves every prescription in state 1 whose FECHA_FIN is at or before the database clock
		// into state 2. Rows with a null FECHA_FIN are never touched, because a comparison with
		// NULL is not true. Running it again changes nothing until more prescriptions reach their
		// end.
		String QRY_UPDATE_ESTADO_PRESCRIPCION = " UPDATE cex_prescripciones_medicamento p  SET p.ESTADO_PRESCRIPCION_ID = 2 WHERE p.ESTADO_PRESCRIPCION_ID = 1 AND FECHA_FIN <= SYSDATE()";
		int actualizados = 0;
		try {
			actualizados = prescripcionesDAOMyBatis.concluirPrescripcion(QRY_UPDATE_ESTADO_PRESCRIPCION);
		} catch (Exception e) {
			// Any failure, checked or not, is rethrown unchecked with the original as its cause,
			// so callers do not need a throws clause.
			throw new RuntimeException(e);
		}
		// Returns the number of rows the mapper reports as changed. The result is 0 when no active
		// prescription has expired yet.
		return actualizados;
	}

	@Override
	public List<PrescripcionesMedicamentoDTO> obtenerPrescripcionesEvento(PrescripcionesMedicamentoDTO dto) {
		// Event filter on the base query. The event is reached only through rec.EVENTO_ID, so a
		// prescription without a recipe never matches. A null eventoId yields "= null" and an
		// empty list.
		String QUERY_EVENTO = " WHERE ev.EVENTO_ID = " + dto.getEventoId();
		// The base query and the filter are joined with no separator, which is why QUERY_EVENTO
		// starts with a space.
		return prescripcionesDAOMyBatis.obtenerPrescripcionesEvento(QUERY_PRESCRIPCIONES + QUERY_EVENTO);
	}

	@Override
	@Deprecated
	public List<PrescripcionesMedicamentoDTO> obtenerPrescripcionesRecetaId(PrescripcionesMedicamentoDTO dto) {

		// Same columns and joins as QUERY_PRESCRIPCIONES, except that modules are joined from
		// gus_modulos. The filter is on pMed.RECETA_ID rather than rec.RECETA_ID, so rows also
		// return when no cex_receta row exists; their recipe, event and patient columns are then
		// null.
		String QRY_recetaCex = "  SELECT " + " pMed.PRESCRIPCION_MEDICAMENTO_ID AS prescripcionMedicamentoId, "
				+ " tPres.TIPO_PRESCRIPCION_ID AS tipoPrescripcionId, " + " tPres.NOMBRE AS nombreTipoPrescripcion, "
				+ " rec.RECETA_ID AS recetaId, " + " rec.NO_RECETA AS noReceta, "
				+ " rec.FECHA_REGISTRO AS fechaRegistroReceta, " + " gusMod.SYS_MODULO_ID as gusModuloId, "
				+ " est.ESTADO_PRESCRIPCION_ID AS estadoPrescripcionId, " + " est.NOMBRE AS nombreEstado, "
				+ " mot.MOT_INTERRUPCION_PRESC_ID AS motivoInterrupcionPrescId, " + " mot.NOMBRE AS nombreMotivo, "
				+ " ev.EVENTO_ID AS eventoId, " + " ev.NO_EVENTO AS noEvento, "
				+ " tEv.TIPO_EVENTO_ID AS tipoEventoId, " + " tEv.NOMBRE AS nombreTipoEvento, "
				+ " pa.PAUTA_ID AS pautaId, " + " pa.CADA_HORAS AS cadaHora, " + " pa.CVE AS clavePauta, "
				+ " via.VIA_ADMINISTRACION_ID AS viaAdministracionId, "
				+ " via.NOMBRE AS viaAdministracionNombre, " + " do.UNIDAD_MEDIDA_DOSIS_ID AS unidadMedidaDosisId, "
				+ " do.CVE AS nombreUnidadMedDosis, " + " pMed.RECETA AS receta, "
				+ " med.MEDICAMENTOS_MATERIALES_ID AS medicamentosMaterialesId, "
				+ " pMed.CONTROLADO AS controlado, " + " pMed.INDICACIONES AS indicaciones, "
				+ " pMed.DILUYENTE AS diluyente, " + " pMed.CANTIDAD AS cantidad, " + " med.DOSIS AS dosis, "
				+ " med.ANTIBIOTICO AS antibiotico, " + " pMed.DIAS AS dias, " + " pMed.PAUTA_MANUAL AS pautaManual, "
				+ " pMed.HORA_PAUTA_MANUAL AS horaPautaManual, " + " pMed.FECHA_INICIO AS fechaInicio, "
				+ " pMed.FECHA_FIN AS fechaFin, " + " pMed.TOTAL_MEDICAMENTO AS totalMedicamento, "
				+ " pMed.NO_PRESCRIPCION AS noPrescripcion, " + " ep.EPISODIO_ID AS episodioId, "
				+ " ep.EPISODIO_ID AS citaEpisodioId, " + " ciPa.CITA_PACIENTE_ID AS citaPacienteId, "
				+ " pac.ID_PACIENTE AS pacienteId, "
				+ " UPPER(CONCAT(pac.PRIMER_APELLIDO, IF(ISNULL(pac.SEGUNDO_APELLIDO) = 0, ' ', ''), IFNULL(pac.SEGUNDO_APELLIDO, ''), ', ', pac.NOMBRE))  AS nombrePaciente, "
				+ " sex.SEXO_ID AS sexoId, " + " sex.DESCRIPCION AS descripcionSexo, "
				+ " serv.SERV_ESPECIALIDAD_ID AS servEspecialidadId, " + " serv.NOMBRE AS nombreServEspecialidad, "
				+ " prof.ADM_PROF_SALUD_GRAL_ID AS admProfSaludGralId, "
				+ " UPPER(CONCAT(prof.PATERNO, IF(ISNULL(prof.MATERNO) = 0, ' ', ''), IFNULL(prof.MATERNO, ''), ', ', prof.NOMBRE))  AS nombreProf, "
				+ " con.CONSULTORIO_ID AS consultorioId, " + " con.CVE AS cveConsultorio, "
				+ " con.NOMBRE as nombreConsultorio, " + " sa.SALA_ID as salaId, " + " sa.CVE as cveSala, "
				+ " sa.NOMBRE as nombreSala, " + " ut.UNIDAD_TRATAMIENTO_ID as unidadTratamientoId, "
				+ " ut.NOMBRE AS nombreUnidadTratamiento, "
				+ " ced.ADM_PROF_SALUD_CEDULA_ID AS admProfSaludCedulaId, " + " ced.CEDULA_PROF AS cedulaProf, "
				+ " exp.EXPEDIENTE_ID AS expedienteId, " + " exp.NO_EXPEDIENTE AS noExpediente, "
				+ " tPa.TIPO_PAUTA_ID AS tipoPautaId, " + " tPa.NOMBRE AS nombreTipoPauta, "
				+ " pp.PRODUCTO_PRESTACION_ID AS prductoPrestacionId,"
				+ " pp.NOMBRE AS nombreProductoPrestacion, " + " dias.DOMINGO AS domingo, " + " dias.LUNES AS lunes, "
				+ " dias.MARTES AS martes, " + " dias.MIERCOLES AS miercoles, " + " dias.JUEVES AS jueves, "
				+ " dias.VIERNES AS viernes, " + " dias.SABADO AS sabado, " + " medP.CVE AS cvePresentaciones, "
				+ " cie.NOMBRE AS nombreDiagnostico," + " cup.HORA_INICIO AS horaCita, "
				+ " cup.FECHA AS fechaInicioCita, " + " pac.FECHA_NACIMIENTO AS fechaNacimiento,"
				+ " cff.DESCRIPCION AS formaFarmaceutica" + " FROM cex_prescripciones_medicamento pMed "
				+ " LEFT JOIN nom_cat_tipo_prescripcion tPres ON pMed.TIPO_PRESCRIPCION_ID = tPres.TIPO_PRESCRIPCION_ID "
				+ " LEFT JOIN cex_receta rec ON rec.RECETA_ID = pMed.RECETA_ID "
				+ " LEFT JOIN nom_cat_estado_prescripcion est ON pMed.ESTADO_PRESCRIPCION_ID = est.ESTADO_PRESCRIPCION_ID "
				+ " LEFT JOIN cat_mot_interrupcion_presc mot ON pMed.MOTIVO_INTERRUPCION_PRESC_ID = mot.MOT_INTERRUPCION_PRESC_ID "
				+ " LEFT JOIN pac_evento ev ON rec.EVENTO_ID = ev.EVENTO_ID "
				+ " LEFT JOIN nom_cat_tipo_evento tEv ON ev.TIPO_EVENTO_ID = tEv.TIPO_EVENTO_ID "
				+ " LEFT JOIN core_pauta pa ON pMed.PAUTA_ID = pa.PAUTA_ID "
				+ " LEFT JOIN cat_via_administracion via ON pMed.VIA_ADMINISTRACION_ID = via.VIA_ADMINISTRACION_ID "
				+ " LEFT JOIN cat_unidad_medida_dosis do ON pMed.UNIDAD_MEDIDA_DOSIS_ID = do.UNIDAD_MEDIDA_DOSIS_ID "
				+ " LEFT JOIN cex_medicamentos_materiales med ON pMed.MEDICAMENTOS_MATERIALES_ID = med.MEDICAMENTOS_MATERIALES_ID "
				+ " LEFT JOIN pac_episodio ep ON ev.EPISODIO_ID = ep.EPISODIO_ID "
				+ " LEFT JOIN cex_cita_paciente ciPa ON ev.EVENTO_ID = ciPa.EVENTO_ID "
				+ " LEFT JOIN pac_paciente pac ON ev.ID_PACIENTE = pac.ID_PACIENTE "
				+ " LEFT JOIN nom_cat_sexo sex ON pac.SEXO_ID = sex.SEXO_ID "
				+ " LEFT JOIN adm_personal prof ON ev.PERSONAL_ID = prof.ADM_PROF_SALUD_GRAL_ID "
				+ " LEFT JOIN adm_consultorio con ON ev.UBICACION_CONSULTORIO_ID = con.CONSULTORIO_ID "
				+ " LEFT JOIN adm_sala sa ON con.SALA_ID = sa.SALA_ID "
				+ " LEFT JOIN adm_unidad_tratamiento ut ON sa.UNIDAD_TRATAMIENTO_ID = ut.UNIDAD_TRATAMIENTO_ID "
				+ " LEFT JOIN adm_personal_cedula ced ON rec.ADM_PROF_SALUD_CEDULA_ID = ced.ADM_PROF_SALUD_CEDULA_ID "
				+ " LEFT JOIN adm_cat_serv_especialidad serv ON ced.SERV_ESPECIALIDAD_ID = serv.SERV_ESPECIALIDAD_ID "
				+ " LEFT JOIN pac_expediente exp ON pac.ID_PACIENTE = exp.PACIENTE_ID AND exp.HOSPITAL_ID = ev.HOSPITAL_ID "
				+ " LEFT JOIN nom_cat_tipo_pauta tPa ON pa.TIPO_PAUTA_ID = tPa.TIPO_PAUTA_ID "
				+ " LEFT JOIN adm_producto_prestacion pp ON med.PRODUCTO_PRESTACION_ID = pp.PRODUCTO_PRESTACION_ID "
				+ " LEFT JOIN core_pauta_dias dias ON pa.PAUTA_ID = dias.PAUTA_ID "
				+ " LEFT JOIN gus_modulos gusMod ON rec.SYS_MODULO_ID = gusMod.SYS_MODULO_ID "
				+ " LEFT JOIN cat_medicamento_presentaciones medP ON med.PRESENTACIONES_ID = medP.MEDICAMENTO_PRESENTACIONES_ID "
				+ " LEFT JOIN pac_diagnostico_evento dEv ON ep.DIAGNOSTICO_EVENTO_ID = dEv.DIAGNOSTICO_EVENTO "
				+ " LEFT JOIN nom_cat_cie_10 cie ON dEv.CIE_10_ID = cie.CIE_10_ID "
				+ " LEFT JOIN adm_agenda_cupos cup ON ciPa.CUPO_ID = cup.CUPO_ID "
				+ " LEFT JOIN cat_forma_farmaceutica cff on med.FORMA_FARMACEUTICA_ID = cff.FORMA_FARMACEUTICA_ID "
				 + " WHERE  pMed.RECETA_ID = " + dto.getRecetaId();
				 
		// The result has one list entry per joined row. A recipe with several prescriptions gives
		// one entry per prescription.
		return prescripcionesDAOMyBatis.obtenerPrescripcionesRecetaId(QRY_recetaCex);
	}

	@Override
	public List<CatMotInterrupcionPrescDTO> obtenerMotivosInterrupcion() {
		// Lists only interruption reasons with ESTATUS = 1. There is no ORDER BY, so the database
		// decides the order.
		String QRY_OBTENER_MOTIVOS_INTERRUPCION = "select "
				+ "    cmip.MOT_INTERRUPCION_PRESC_ID as motivoInterrupcionPrescId, "
				+ "    cmip.CVE as clave, " + "    cmip.NOMBRE, " + "    cmip.DESCRIPCION, "
				+ "    cmip.VALOR_DEFAULT as valorDefault, " + "    cmip.ESTATUS, "
				+ "    cmip.FECHA_REGISTRO as fechaRegistro, " + "    cmip.USUARIO_REGISTRO as usuarioRegistro "
				+ " from " + "    cat_mot_interrupcion_presc cmip " + " where " + "    cmip.ESTATUS=1";
		// The alias clave and the others fill CatMotInterrupcionPrescDTO. NOMBRE, DESCRIPCION and
		// ESTATUS keep their own column names.
		return prescripcionesDAOMyBatis.obtenerMotivosInterrupcion(QRY_OBTENER_MOTIVOS_INTERRUPCION);
	}

	@Override
	public List<ContraindicacionesPacienteDTO> contraindicacionByPrinActivo(ContraindicacionesPacienteDTO dto) {
		// A new formatter is made on every call because SimpleDateFormat is not thread-safe.
		// Today's date is rendered as yyyy/MM/dd in the JVM's default time zone.
		SimpleDateFormat date = new SimpleDateFormat("yyyy/MM/dd");
		// Returns the patient's contraindications for one active ingredient that are still in
		// force. A contraindication counts when FECHA_FINAL is strictly later than today's date
		// text or is null, meaning open-ended. One ending exactly today is left out. FECHA_INICIAL
		// is not checked, so a contraindication that starts in the future is also returned.
		String QRY_CONTRAINDICACION_PRIN_ACTIVO = "select " + "    pcp.CONTRAINDICACION_PACIENTE_ID as contraindicacionPacienteId, "
				+ "    pcp.FECHA_INICIAL as fechaInicial, " + "    pcp.FECHA_FINAL as fechaFinal, "
				+ "    pc.ID_PACIENTE as idPaciente, " + "    cpa.PRINCIPIO_ACTIVO_ID as principioActivoId, "
				+ "    cpa.NOMBRE " + "from " + "    pac_contraindicacion_paciente pcp " + " inner join "
				+ "    cex_principios_activos cpa " + "         on "
				+ "pcp.CONTRAINDICACION_ID=cpa.PRINCIPIO_ACTIVO_ID " + " inner join " + "    pac_paciente pc "
				+ "         on " + "pcp.ID_PACIENTE=pc.ID_PACIENTE " + " where " + "    ( "
				+ "        pc.ID_PACIENTE= " + dto.getIdPaciente() + "       "
				+ " and cpa.PRINCIPIO_ACTIVO_ID= " + dto.getPrincipioActivoId() + "       " + " and ( "
				+ "            pcp.FECHA_FINAL> '" + date.format(new Date()) + "'"
				+ "            or pcp.FECHA_FINAL is null " + "        ) " + "    )";
		// An empty list means no current contraindication for that patient and ingredient pair.
		return prescripcionesDAOMyBatis.contraindicacionByPrinActivo(QRY_CONTRAINDICACION_PRIN_ACTIVO);
	}

	@Override
	public List<ProfSaludNombreCompletoDTO> profesionalesPorHospital() {
		// Needs an authenticated request, for the same reason as obtenerPautas.
		String usuario = SecurityContextHolder.getContext().getAuthentication().getName();
		// Lists professionals whose role belongs to the same hospital as the current user's role.
		// The path runs from role to user-professional link to personnel row. The subquery sits
		// after "=", so MySQL raises an error if it yields more than one hospital. Grouping by ID
		// and name parts folds a professional with several roles into one row. ORDER BY 2 sorts by
		// the second column, the uppercased full name.
		String QRY_PROFESIONALES_HOSPITAL = "SELECT \n" + "	prof.ADM_PROF_SALUD_GRAL_ID AS admProfSaludGralId, \n"
				+ "	UPPER(CONCAT(prof.PATERNO , IF(ISNULL(prof.MATERNO)=0, ' ', '') , IFNULL(prof.MATERNO, '') , ', ' , prof.NOMBRE)) AS nombreCompleto \n"
				+ "FROM " + "adm_personal_rol pRol " + "LEFT JOIN adm_cat_rol rol ON pRol.ROL_ID = rol.ROL_ID \n"
				+ "LEFT JOIN adm_usuario_profesional admUsuarioProfesional ON pRol.PROFESIONAL_ID = admUsuarioProfesional.USER_PROFESIONAL_ID \n"
				+ "LEFT JOIN adm_personal prof ON admUsuarioProfesional.AGENTE_ID = prof.ADM_PROF_SALUD_GRAL_ID \n"
				+ "WHERE rol.HOSPITAL_ID = ( " + "	SELECT \n" + "	rol.HOSPITAL_ID \n"
				+ "	FROM adm_personal_rol profRol \n" + "	LEFT JOIN adm_cat_rol rol ON profRol.ROL_ID = rol.ROL_ID \n"
				+ "	WHERE profRol.ROL_ID = " + Integer.valueOf(new SecurityUtil().getRole(usuario)) + " \n"
				+ "	GROUP BY rol.HOSPITAL_ID, prof.ADM_PROF_SALUD_GRAL_ID ) " + "GROUP BY prof.ADM_PROF_SALUD_GRAL_ID, "
				+ "	prof.PATERNO, " + "	prof.MATERNO, " + "	prof.NOMBRE \n" + "   ORDER BY 2 ASC";
		// Each row carries only the ID and the formatted full name.
		return prescripcionesDAOMyBatis.profesionalesPorHospital(QRY_PROFESIONALES_HOSPITAL);
	}

	@Override
	public List<CexPrescripcionesMedicamentoDTO> obtenerHistoricoPrescripciones(PrescripcionesMedicamentoDTO dto) {
		// A per-call formatter, as in contraindicacionByPrinActivo.
		SimpleDateFormat date = new SimpleDateFormat("yyyy/MM/dd");
		// With no end date, the range collapses to the start day, so start and end are the same
		// and only that day is searched. This writes into the caller's DTO. A null start date
		// makes date.format throw further down.
		if (dto.getFechaFinal() == null)
			dto.setFechaFinal(dto.getFechaInicial());
		// History query over recipe registration dates. Its column list differs from the base
		// query: the unit of measure uses do.NOMBRE instead of CVE, and there is no route name,
		// antibiotic flag, dosage form or appointment hour. Results map to
		// CexPrescripcionesMedicamentoDTO. DATE() on both sides drops the time of day, so both end
		// days are included whole.
		String QUERY_PRESCRIPCIONES_HISTORICO = "  SELECT " + "	pMed.PRESCRIPCION_MEDICAMENTO_ID AS prescripcionMedicamentoId, "
				+ "   tPres.TIPO_PRESCRIPCION_ID AS tipoPrescripcionId, " + "	tPres.NOMBRE AS nombreTipoPrescripcion, "
				+ "	rec.RECETA_ID AS recetaId, " + "	rec.NO_RECETA AS noReceta, "
				+ "	rec.FECHA_REGISTRO AS fechaRegistroReceta, " + "	gusMod.SYS_MODULO_ID as gusModuloId, "
				+ "	est.ESTADO_PRESCRIPCION_ID AS estadoPrescripcionId, " + "	est.NOMBRE AS nombreEstado, "
				+ "	mot.MOT_INTERRUPCION_PRESC_ID AS motivoInterrupcionPrescId, " + "	mot.NOMBRE AS nombreMotivo, "
				+ "	ev.EVENTO_ID AS eventoId, " + "	ev.NO_EVENTO AS noEvento, " + "	tEv.TIPO_EVENTO_ID AS tipoEventoId, "
				+ "	tEv.NOMBRE AS nombreTipoEvento, " + "	pa.PAUTA_ID AS pautaId, " + "	pa.CADA_HORAS AS cadaHora, "
				+ "	pa.CVE AS clavePauta, " + "	via.VIA_ADMINISTRACION_ID AS viaAdministracionId, "
				+ "	do.UNIDAD_MEDIDA_DOSIS_ID AS unidadMedidaDosisId, " + "   do.NOMBRE AS nombreUnidadMedDosis, "
				+ "	pMed.RECETA AS receta, " + "	med.MEDICAMENTOS_MATERIALES_ID AS medicamentosMaterialesId, "
				+ "	pMed.CONTROLADO AS controlado, " + "	pMed.INDICACIONES AS indicaciones, "
				+ "	pMed.DILUYENTE AS diluyente, " + "	pMed.CANTIDAD AS cantidad, " + "	med.DOSIS AS dosis, "
				+ "	pMed.DIAS AS dias, " + "	pMed.PAUTA_MANUAL AS pautaManual, "
				+ "	pMed.HORA_PAUTA_MANUAL AS horaPautaManual, " + "	pMed.FECHA_INICIO AS fechaInicio, "
				+ "	pMed.FECHA_FIN AS fechaFin, " + "	pMed.TOTAL_MEDICAMENTO AS totalMedicamento, "
				+ "	pMed.NO_PRESCRIPCION AS noPrescripcion, " + "	ep.EPISODIO_ID AS episodioId, "
				+ "	ep.EPISODIO_ID AS citaEpisodioId, " + "	ciPa.CITA_PACIENTE_ID AS citaPacienteId, "
				+ "	pac.ID_PACIENTE AS pacienteId, "
				+ "	UPPER(CONCAT(pac.PRIMER_APELLIDO, IF(ISNULL(pac.SEGUNDO_APELLIDO) = 0, ' ', ''), IFNULL(pac.SEGUNDO_APELLIDO, ''), ', ', pac.NOMBRE)) AS nombrePaciente, "
				+ "	sex.SEXO_ID AS sexoId, " + "	sex.DESCRIPCION AS descripcionSexo, "
				+ "	serv.SERV_ESPECIALIDAD_ID AS servEspecialidadId, " + "	serv.NOMBRE AS nombreServEspecialidad, "
				+ "	prof.ADM_PROF_SALUD_GRAL_ID AS admProfSaludGralId, "
				+ "	UPPER(CONCAT(prof.PATERNO , IF(ISNULL(prof.MATERNO)=0, ' ', '') , IFNULL(prof.MATERNO, '') , ', ' , prof.NOMBRE)) AS nombreProf, "
				+ "	con.CONSULTORIO_ID AS consultorioId, " + "	con.CVE AS cveConsultorio, "
				+ "	con.NOMBRE as nombreConsultorio, " + "	sa.SALA_ID as salaId, " + "	sa.CVE as cveSala, "
				+ "	sa.NOMBRE as nombreSala, " + "	ut.UNIDAD_TRATAMIENTO_ID as unidadTratamientoId, "
				+ "	ut.NOMBRE AS nombreUnidadTratamiento, "
				+ "	ced.ADM_PROF_SALUD_CEDULA_ID AS admProfSaludCedulaId, " + "	ced.CEDULA_PROF AS cedulaProf, "
				+ "	exp.EXPEDIENTE_ID AS expedienteId, " + "	exp.NO_EXPEDIENTE AS noExpediente, "
				+ "   tPa.TIPO_PAUTA_ID AS tipoPautaId, " + "	tPa.NOMBRE AS nombreTipoPauta, "
				+ "	pp.PRODUCTO_PRESTACION_ID AS prductoPrestacionId,"
				+ "	pp.NOMBRE AS nombreProductoPrestacion,  " + "	dias.DOMINGO AS domingo, "
				+ "	dias.LUNES AS lunes, " + "   dias.MARTES AS martes, " + "   dias.MIERCOLES AS miercoles, "
				+ "   dias.JUEVES AS jueves, " + "   dias.VIERNES AS viernes, " + "   dias.SABADO AS sabado, "
				+ "  medP.CVE AS cvePresentaciones,"
				+ "	cie.NOMBRE AS nombreDiagnostico, " + "	pac.FECHA_NACIMIENTO AS fechaNacimiento,  "
				+ " cup.FECHA AS fechaInicioCita " + " FROM cex_prescripciones_medicamento pMed "
				+ " LEFT JOIN nom_cat_tipo_prescripcion tPres ON pMed.TIPO_PRESCRIPCION_ID = tPres.TIPO_PRESCRIPCION_ID "
				+ " LEFT JOIN cex_receta rec ON rec.RECETA_ID = pMed.RECETA_ID "
				+ " LEFT JOIN nom_cat_estado_prescripcion est ON pMed.ESTADO_PRESCRIPCION_ID = est.ESTADO_PRESCRIPCION_ID "
				+ " LEFT JOIN cat_mot_interrupcion_presc mot ON pMed.MOTIVO_INTERRUPCION_PRESC_ID = mot.MOT_INTERRUPCION_PRESC_ID "
				+ " LEFT JOIN pac_evento ev ON rec.EVENTO_ID = ev.EVENTO_ID "
				+ " LEFT JOIN nom_cat_tipo_evento tEv ON ev.TIPO_EVENTO_ID = tEv.TIPO_EVENTO_ID "
				+ " LEFT JOIN core_pauta pa ON pMed.PAUTA_ID = pa.PAUTA_ID "
				+ " LEFT JOIN cat_via_administracion via ON pMed.VIA_ADMINISTRACION_ID = via.VIA_ADMINISTRACION_ID "
				+ " LEFT JOIN cat_unidad_medida_dosis do ON pMed.UNIDAD_MEDIDA_DOSIS_ID = do.UNIDAD_MEDIDA_DOSIS_ID "
				+ " LEFT JOIN cex_medicamentos_materiales med ON pMed.MEDICAMENTOS_MATERIALES_ID = med.MEDICAMENTOS_MATERIALES_ID "
				+ " LEFT JOIN pac_episodio ep ON ev.EPISODIO_ID = ep.EPISODIO_ID "
				+ " LEFT JOIN cex_cita_paciente ciPa ON ev.EVENTO_ID = ciPa.EVENTO_ID "
				+ " LEFT JOIN pac_paciente pac ON ev.ID_PACIENTE = pac.ID_PACIENTE "
				+ " LEFT JOIN nom_cat_sexo sex ON pac.SEXO_ID = sex.SEXO_ID "
				+ " LEFT JOIN adm_personal prof ON ev.PERSONAL_ID = prof.ADM_PROF_SALUD_GRAL_ID "
				+ " LEFT JOIN adm_consultorio con ON ev.UBICACION_CONSULTORIO_ID = con.CONSULTORIO_ID "
				+ " LEFT JOIN adm_sala sa ON con.SALA_ID = sa.SALA_ID "
				+ " LEFT JOIN adm_unidad_tratamiento ut ON sa.UNIDAD_TRATAMIENTO_ID = ut.UNIDAD_TRATAMIENTO_ID "
				+ " LEFT JOIN adm_personal_cedula ced ON rec.ADM_PROF_SALUD_CEDULA_ID = ced.ADM_PROF_SALUD_CEDULA_ID "
				+ " LEFT JOIN adm_cat_serv_especialidad serv ON ced.SERV_ESPECIALIDAD_ID = serv.SERV_ESPECIALIDAD_ID "
				+ " LEFT JOIN pac_expediente exp ON pac.ID_PACIENTE = exp.PACIENTE_ID "
				+ " AND exp.HOSPITAL_ID = ev.HOSPITAL_ID "
				+ " LEFT JOIN nom_cat_tipo_pauta tPa ON pa.TIPO_PAUTA_ID = tPa.TIPO_PAUTA_ID "
				+ " LEFT JOIN adm_producto_prestacion pp ON med.PRODUCTO_PRESTACION_ID = pp.PRODUCTO_PRESTACION_ID "
				+ " LEFT JOIN core_pauta_dias dias ON pa.PAUTA_ID = dias.PAUTA_ID "
				+ " LEFT JOIN gus_modulos gusMod ON rec.SYS_MODULO_ID = gusMod.SYS_MODULO_ID "
				+ " LEFT JOIN cat_medicamento_presentaciones medP ON med.PRESENTACIONES_ID = medP.MEDICAMENTO_PRESENTACIONES_ID "
				+ " LEFT JOIN pac_diagnostico_evento dEv ON ep.DIAGNOSTICO_EVENTO_ID = dEv.DIAGNOSTICO_EVENTO "
				+ " LEFT JOIN nom_cat_cie_10 cie ON dEv.CIE_10_ID = cie.CIE_10_ID "
				+ "LEFT JOIN adm_agenda_cupos cup ON ciPa.CUPO_ID = cup.CUPO_ID " + "WHERE (DATE(rec.FECHA_REGISTRO) "
				+ "BETWEEN DATE('" + date.format(dto.getFechaInicial()) + "') AND DATE('"
				+ date.format(dto.getFechaFinal()) + "'))";
		// Optional filters go after the closing parenthesis of the date condition. A null value
		// adds no filter at all.
		if (dto.getPrescripcionTpo() != null)
			QUERY_PRESCRIPCIONES_HISTORICO += " AND tPres.TIPO_PRESCRIPCION_ID = " + dto.getPrescripcionTpo();
		// Filters by the professional on the event, not by the one on the recipe's license row.
		if (dto.getProfId() != null)
			QUERY_PRESCRIPCIONES_HISTORICO += " AND prof.ADM_PROF_SALUD_GRAL_ID = " + dto.getProfId();
		// The complete string, with any added filters, goes to the mapper in one call.
		return prescripcionesDAOMyBatis.obtenerHistoricoPrescripciones(QUERY_PRESCRIPCIONES_HISTORICO);
	}

	@Override
	public List<CorePautaTomaDTO> obtenerPautasTomaByPauta(CorePautaTomaDTO dto) {
		// Returns the dose times of one schedule in ascending numero_toma order, so list position
		// follows dose order. A null pautaId gives an empty list.
		String QRY_OBTENER_PAUTA = "  SELECT " + "	pauta_toma_id as pautaTomaId, " + "	pauta_id as pautaId, "
				+ "	numero_toma as numeroToma, " + "	hora_toma as horaToma " + "FROM " + "	core_pauta_toma "
				+ "WHERE " + "	pauta_id = " + dto.getPautaId() + " ORDER BY " + "	numero_toma ASC";

		// Aliases pautaTomaId, pautaId, numeroToma and horaToma fill CorePautaTomaDTO.
		return prescripcionesDAOMyBatis.obtenerPautasTomaByPauta(QRY_OBTENER_PAUTA);
	}

	@Override
	public List<PrescripcionesMedicamentoDTO> obtenerPrescripcionesReceta(PrescripcionesMedicamentoDTO dto,
			int controlado) {
		// Filters the base query to one recipe, module 2, state 1 and the given controlled flag.
		// Module and state are LEFT JOINed but tested in WHERE, so rows without a module or state
		// row are dropped.
		String QUERY_RECETA = " WHERE rec.RECETA_ID = " + dto.getRecetaId()
				+ " AND gusMod.SYS_MODULO_ID = 2  AND est.ESTADO_PRESCRIPCION_ID = 1 AND pMed.CONTROLADO = " + controlado;
		// Runs through the mapper method also used for antibiotics, because both read the base
		// query into the same list type.
		return prescripcionesDAOMyBatis.obtenerPrescripcionesRecetaAntibiotico(QUERY_PRESCRIPCIONES + QUERY_RECETA);
	}

	@Override
	public List<PrescripcionesMedicamentoDTO> obtenerPrescripcionesRecetaAntibiotico(PrescripcionesMedicamentoDTO dto) {
		// Same recipe, module and state filter as obtenerPrescripcionesReceta, but it keeps only
		// medications whose ANTIBIOTICO is 1 instead of testing the controlled flag.
		String QUERY_RECETA = " WHERE rec.RECETA_ID = " + dto.getRecetaId()
				+ " AND gusMod.SYS_MODULO_ID = 2  AND est.ESTADO_PRESCRIPCION_ID = 1 AND med.ANTIBIOTICO = 1 ";
		// The base query ends with a join clause, so QUERY_RECETA's leading space keeps the WHERE
		// separated.
		String QUERY_PRESCRIPCIONES_RECETA = QUERY_PRESCRIPCIONES + QUERY_RECETA;
		List<PrescripcionesMedicamentoDTO> valor = prescripcionesDAOMyBatis
				.obtenerPrescripcionesRecetaAntibiotico(QUERY_PRESCRIPCIONES_RECETA);

		// Returns the mapper's list as it is.
		return valor;
	}

	@Override
	public List<PrescripcionesMedicamentoDTO> obtenerPrescripcionesMed(PrescripcionesMedicamentoDTO dto,
			int controlado) {
		// A separate full query for all prescriptions of one event. Compared with the base query,
		// it adds pa.DESCRIPCION as descripcionPauta, omits the antibiotic flag and license
		// number, and sorts by the recetaId alias so rows of the same recipe sit together.
		String QUERY_MED = "SELECT "
				+ "	pMed.PRESCRIPCION_MEDICAMENTO_ID AS prescripcionMedicamentoId, "
				+ "   tPres.TIPO_PRESCRIPCION_ID AS tipoPrescripcionId, "
				+ "	tPres.NOMBRE AS nombreTipoPrescripcion, " + "	rec.RECETA_ID AS recetaId, "
				+ "	rec.NO_RECETA AS noReceta, " + "	rec.FECHA_REGISTRO AS fechaRegistroReceta, "
				+ "	gusMod.SYS_MODULO_ID as gusModuloId, "
				+ "	est.ESTADO_PRESCRIPCION_ID AS estadoPrescripcionId, " + "	est.NOMBRE AS nombreEstado, "
				+ "	mot.MOT_INTERRUPCION_PRESC_ID AS motivoInterrupcionPrescId, " + "	mot.NOMBRE AS nombreMotivo, "
				+ "	ev.EVENTO_ID AS eventoId, " + "	ev.NO_EVENTO AS noEvento, " + "	tEv.TIPO_EVENTO_ID AS tipoEventoId, "
				+ "	tEv.NOMBRE AS nombreTipoEvento, " + "	pa.PAUTA_ID AS pautaId, "
				+ "	pa.DESCRIPCION AS descripcionPauta, " + "	pa.CADA_HORAS AS cadaHora, "
				+ "	pa.CVE AS clavePauta, " + "	via.VIA_ADMINISTRACION_ID AS viaAdministracionId, "
				+ "	via.NOMBRE AS viaAdministracionNombre, "
				+ "	do.UNIDAD_MEDIDA_DOSIS_ID AS unidadMedidaDosisId, " + "   do.CVE AS nombreUnidadMedDosis, "
				+ "	pMed.RECETA AS receta, "
				+ "	med.MEDICAMENTOS_MATERIALES_ID AS medicamentosMaterialesId, "
				+ "	pMed.CONTROLADO AS controlado, " + "	pMed.INDICACIONES AS indicaciones, "
				+ "	pMed.DILUYENTE AS diluyente, " + "	pMed.CANTIDAD AS cantidad, "
				+ "	med.DOSIS AS dosis, " + "	pMed.DIAS AS dias, " + "	pMed.PAUTA_MANUAL AS pautaManual, "
				+ "	pMed.HORA_PAUTA_MANUAL AS horaPautaManual, " + "	pMed.FECHA_INICIO AS fechaInicio, "
				+ "	pMed.FECHA_FIN AS fechaFin, " + "	pMed.TOTAL_MEDICAMENTO AS totalMedicamento, "
				+ "	pMed.NO_PRESCRIPCION AS noPrescripcion, " + "	ep.EPISODIO_ID AS episodioId, "
				+ "	ep.EPISODIO_ID AS citaEpisodioId, " + "	ciPa.CITA_PACIENTE_ID AS citaPacienteId, "
				+ "	pac.ID_PACIENTE AS pacienteId, "
				+ "	UPPER(CONCAT(pac.PRIMER_APELLIDO , IF(ISNULL(pac.SEGUNDO_APELLIDO)=0, ' ', '') , IFNULL(pac.SEGUNDO_APELLIDO, '') , ', ' , pac.NOMBRE)) AS nombrePaciente, "
				+ "	sex.SEXO_ID AS sexoId, " + "	sex.DESCRIPCION AS descripcionSexo, "
				+ "	serv.SERV_ESPECIALIDAD_ID AS servEspecialidadId, " + "	serv.NOMBRE AS nombreServEspecialidad, "
				+ "	prof.ADM_PROF_SALUD_GRAL_ID AS admProfSaludGralId, "
				+ "	UPPER(CONCAT(prof.PATERNO , IF(ISNULL(prof.MATERNO)=0, ' ', '') , IFNULL(prof.MATERNO, '') , ', ' , prof.NOMBRE)) AS nombreProf, "
				+ "	con.CONSULTORIO_ID AS consultorioId, " + "	con.CVE AS cveConsultorio, "
				+ "	con.NOMBRE as nombreConsultorio, " + "	sa.SALA_ID as salaId, " + "	sa.CVE as cveSala, "
				+ "	sa.NOMBRE as nombreSala, " + "	ut.UNIDAD_TRATAMIENTO_ID as unidadTratamientoId, "
				+ "	ut.NOMBRE AS nombreUnidadTratamiento, " + "	ced.ADM_PROF_SALUD_CEDULA_ID AS admProfSaludCedulaId, "
				+ "	exp.EXPEDIENTE_ID AS expedienteId, " + "	exp.NO_EXPEDIENTE AS noExpediente, "
				+ "   tPa.TIPO_PAUTA_ID AS tipoPautaId, " + "	tPa.NOMBRE AS nombreTipoPauta, "
				+ "	pp.PRODUCTO_PRESTACION_ID AS prductoPrestacionId,"
				+ "	pp.NOMBRE AS nombreProductoPrestacion,  " + "	dias.DOMINGO AS domingo, "
				+ "	dias.LUNES AS lunes, " + "   dias.MARTES AS martes, " + "   dias.MIERCOLES AS miercoles, "
				+ "   dias.JUEVES AS jueves, " + "   dias.VIERNES AS viernes, " + "   dias.SABADO AS sabado, "
				+ "  medP.CVE AS cvePresentaciones, " + "	cie.NOMBRE AS nombreDiagnostico," + "	cup.HORA_INICIO AS horaCita, "
				+ "   cup.FECHA AS fechaInicioCita, "
				+ "   cff.DESCRIPCION AS formaFarmaceutica, " + "	pac.FECHA_NACIMIENTO AS fechaNacimiento "
				+ "FROM cex_prescripciones_medicamento pMed "
				+ " LEFT JOIN nom_cat_tipo_prescripcion tPres ON pMed.TIPO_PRESCRIPCION_ID = tPres.TIPO_PRESCRIPCION_ID "
				+ " LEFT JOIN cex_receta rec ON rec.RECETA_ID = pMed.RECETA_ID "
				+ " LEFT JOIN nom_cat_estado_prescripcion est ON pMed.ESTADO_PRESCRIPCION_ID = est.ESTADO_PRESCRIPCION_ID "
				+ " LEFT JOIN cat_mot_interrupcion_presc mot ON pMed.MOTIVO_INTERRUPCION_PRESC_ID = mot.MOT_INTERRUPCION_PRESC_ID "
				+ " LEFT JOIN pac_evento ev ON rec.EVENTO_ID = ev.EVENTO_ID "
				+ " LEFT JOIN nom_cat_tipo_evento tEv ON ev.TIPO_EVENTO_ID = tEv.TIPO_EVENTO_ID "
				+ " LEFT JOIN core_pauta pa ON pMed.PAUTA_ID = pa.PAUTA_ID "
				+ " LEFT JOIN cat_via_administracion via ON pMed.VIA_ADMINISTRACION_ID = via.VIA_ADMINISTRACION_ID "
				+ " LEFT JOIN cat_unidad_medida_dosis do ON pMed.UNIDAD_MEDIDA_DOSIS_ID = do.UNIDAD_MEDIDA_DOSIS_ID "
				+ " LEFT JOIN cex_medicamentos_materiales med ON pMed.MEDICAMENTOS_MATERIALES_ID = med.MEDICAMENTOS_MATERIALES_ID "
				+ " LEFT JOIN pac_episodio ep ON ev.EPISODIO_ID = ep.EPISODIO_ID "
				+ " LEFT JOIN cex_cita_paciente ciPa ON ev.EVENTO_ID = ciPa.EVENTO_ID "
				+ " LEFT JOIN pac_paciente pac ON ev.ID_PACIENTE = pac.ID_PACIENTE "
				+ " LEFT JOIN nom_cat_sexo sex ON pac.SEXO_ID = sex.SEXO_ID "
				+ " LEFT JOIN adm_personal prof ON ev.PERSONAL_ID = prof.ADM_PROF_SALUD_GRAL_ID "
				+ " LEFT JOIN adm_consultorio con ON ev.UBICACION_CONSULTORIO_ID = con.CONSULTORIO_ID "
				+ " LEFT JOIN adm_sala sa ON con.SALA_ID = sa.SALA_ID "
				+ " LEFT JOIN adm_unidad_tratamiento ut ON sa.UNIDAD_TRATAMIENTO_ID = ut.UNIDAD_TRATAMIENTO_ID "
				+ " LEFT JOIN adm_personal_cedula ced ON rec.ADM_PROF_SALUD_CEDULA_ID = ced.ADM_PROF_SALUD_CEDULA_ID "
				+ " LEFT JOIN adm_cat_serv_especialidad serv ON ced.SERV_ESPECIALIDAD_ID = serv.SERV_ESPECIALIDAD_ID "
				+ " LEFT JOIN pac_expediente exp ON pac.ID_PACIENTE = exp.PACIENTE_ID AND  exp.HOSPITAL_ID = ev.HOSPITAL_ID "
				+ " LEFT JOIN nom_cat_tipo_pauta tPa ON pa.TIPO_PAUTA_ID = tPa.TIPO_PAUTA_ID "
				+ " LEFT JOIN adm_producto_prestacion pp ON med.PRODUCTO_PRESTACION_ID = pp.PRODUCTO_PRESTACION_ID "
				+ " LEFT JOIN core_pauta_dias dias ON pa.PAUTA_ID = dias.PAUTA_ID "
				+ " LEFT JOIN sys_modulos gusMod ON rec.SYS_MODULO_ID = gusMod.SYS_MODULO_ID "
				+ " LEFT JOIN cat_medicamento_presentaciones medP ON med.PRESENTACIONES_ID = medP.MEDICAMENTO_PRESENTACIONES_ID "
				+ " LEFT JOIN pac_diagnostico_evento dEv ON ep.DIAGNOSTICO_EVENTO_ID = dEv.DIAGNOSTICO_EVENTO "
				+ " LEFT JOIN nom_cat_cie_10 cie ON dEv.CIE_10_ID = cie.CIE_10_ID "
				+ " LEFT JOIN adm_agenda_cupos cup ON ciPa.CUPO_ID = cup.CUPO_ID "
				+ " LEFT JOIN cat_forma_farmaceutica cff on med.FORMA_FARMACEUTICA_ID = cff.FORMA_FARMACEUTICA_ID "
				 + "where ev.EVENTO_ID = " + dto.getEventoId() + " ORDER BY recetaId";
				 
		// An unknown event gives an empty list.
		return prescripcionesDAOMyBatis.obtenerPrescripcionesMed(QUERY_MED);
	}

	@Override
	public int obtenerCexRecetaEventoId(int recetaId) {
		// Reads the event linked to a recipe. recetaId is a primitive int, so the text is always a
		// number.
		String QRY = "SELECT " + "	evento_id " + "FROM " + "	cex_receta " + "WHERE " + "	receta_id=" + recetaId;

		// The mapper converts the single evento_id column to the int result.
		return prescripcionesDAOMyBatis.obtenerCexRecetaEventoId(QRY);
	}

	@Override
	public PacEventoDTO obtenerPacEvento(int eventoId) {
		// Reads the hospital, patient and specialty of one event. The aliases, including
		// servEspecialidaId, must match PacEventoDTO's property names for the values to be filled.
		String QRY = "SELECT " + "	hospital_id AS hospitalId, " + "	id_paciente AS pacienteId,"
				+ "	serv_especialidad_id AS servEspecialidaId " + "FROM " + "	pac_evento "

				+ "WHERE" + "	evento_id=" + eventoId;

		// The single row is mapped onto PacEventoDTO.
		return prescripcionesDAOMyBatis.obtenerPacEvento(QRY);
	}

	@Override
	public int guardarCexReceta(CexRecetaDTO cexRecetaDTO) {
		// Stays 0 unless the insert reports a changed row, so 0 tells the caller nothing was
		// saved.
		int status = 0;
		// Text values are quoted and passed through escaparTexto, while IDs and status are
		// concatenated as numbers. fecha_registro is set by the database with NOW(), not by the
		// application clock.
		String QRY = "INSERT INTO " + "	cex_receta " + "		(no_receta," + "		evento_id, "
				+ "		estatus, " + "		usuario_registro, " + "		fecha_registro, " + "		sys_modulo_id, "
				+ "		adm_prof_salud_cedula_id) " + "VALUES" + "	('" + escaparTexto(cexRecetaDTO.getNoReceta()) + "', "
				+ " 	" + cexRecetaDTO.getEventoId() + ", " + " 	" + cexRecetaDTO.getEstatus() + ", " + " 	'"
				+ escaparTexto(cexRecetaDTO.getUsuarioRegistro()) + "', " + " 	NOW(), " + " 	" + cexRecetaDTO.getSysModuloId()
				+ ", " + " 	" + cexRecetaDTO.getAdmProfSaludCedulaId() + ")";

		// LAST_INSERT_ID() is per connection in MySQL, so it returns this recipe's key only when
		// both mapper calls run on the same connection, for example inside one transaction. With a
		// generated key of 57, this returns 57.
		if (prescripcionesDAOMyBatis.guardarCexReceta(QRY) != 0)
			status = prescripcionesDAOMyBatis.obtenerId("SELECT LAST_INSERT_ID()");
		// Returns the new recipe key, or 0 if the insert reported no row.
		return status;
	}

	@Override
	public int guardarCexPrescripcionesMedicamento(PrescripcionesMedicamentoDTO prescripcionesMedicamentoDTO) {
		SimpleDateFormat sdfDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		return 1;
	}

	@Override
	public int actualizarCexPrescripcionesMedicamento(PrescripcionesMedicamentoDTO prescripcionesMedicamentoDTO) {
		// Interrupts one prescription. It sets its state and reason, stamps fecha_interrupcion
		// with the database's NOW(), and records the user as escaped text. The reason and state
		// IDs are concatenated directly.
		String QRY = "UPDATE " + "	cex_prescripciones_medicamento " + "SET " + "	estado_prescripcion_id="
				+ prescripcionesMedicamentoDTO.getEstadoPrescripcionId() + ", "
				+ "	motivo_interrupcion_presc_id="
				+ prescripcionesMedicamentoDTO.getMotivoInterrupcionPrescId() + ", "
				+ "	fecha_interrupcion=NOW(), " + "	usuario_interrupcion='"
				+ escaparTexto(prescripcionesMedicamentoDTO.getUsuarioInterrupcion()) + "' " + "WHERE " + "	prescripcion_medicamento_id="
				+ prescripcionesMedicamentoDTO.getPrescripcionMedicamentoId();

		// Returns the rows changed, 0 when no prescription has that ID.
		return prescripcionesDAOMyBatis.actualizarCexPrescripcionesMedicamento(QRY);
	}

	@Override
	public int actualizarCexPrescripcionesMedicamento(int prescripcionMedicamentoId, int estadoPrescripcionId) {
		// This overload changes only the state and leaves the interruption reason, date and user
		// untouched. Both arguments are primitive ints, so the text is always numeric.
		String QRY = "UPDATE " + "	cex_prescripciones_medicamento " + "SET " + "	estado_prescripcion_id="
				+ estadoPrescripcionId + " " + "WHERE " + "	prescripcion_medicamento_id=" + prescripcionMedicamentoId;

		// Uses the same mapper update as the interruption overload, and returns the number of
		// changed rows the same way.
		return prescripcionesDAOMyBatis.actualizarCexPrescripcionesMedicamento(QRY);
	}

	@Override
	public int eliminarCexPrescripcionesMedicamento(Integer prescripcionMedicamentoId) {
		// Deletes a single prescription row by key. A null ID becomes "= null", which deletes
		// nothing and returns 0.
		String QRY = "DELETE FROM " + "	cex_prescripciones_medicamento " + "WHERE "
				+ "	prescripcion_medicamento_id=" + prescripcionMedicamentoId;
		// Returns the number of deleted rows reported by the mapper.
		return prescripcionesDAOMyBatis.eliminarCexPrescripcionesMedicamento(QRY);
	}

	@Override
	public HospitalDTO obtenerHospitalId(Integer rolId) {
		// Resolves the hospital of a role. The inner join returns nothing when the role points to
		// a hospital that has no adm_hospital row.
		String QRY = "SELECT  " + "	a.hospital_id as hospitalId " + "FROM " + "	adm_cat_rol acr  "
				+ "INNER JOIN adm_hospital a on acr.HOSPITAL_ID = a.HOSPITAL_ID " + "WHERE " + "	acr.ROL_ID = " + rolId;

		// obtenerPautas relies on this result and reads getHospitalId() from it straight away.
		return prescripcionesDAOMyBatis.obtenerIdHospital(QRY);
	}

}
