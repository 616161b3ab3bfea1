/*
 * Reads the emergency-area bed maps (doctor, nursing, plain layout and interconsultation views) by
 * building SQL text or a stored-procedure call and handing it to the MyBatis mapper. The DTO-based
 * methods write the statement into the DTO's sql field before calling the mapper, so the mapper
 * runs whatever text is set there and fills #{...} markers from the same DTO's properties. The
 * logged-in user, read from Spring's SecurityContextHolder, supplies the doctor id, the requested
 * professional or the hospital, depending on the method. The doctor view then runs one extra
 * lookup per returned bed to attach its principal diagnosis.
 */
package com.talvemex.his.mdb.URG.dao.impl;

import com.talvemex.his.mdb.URG.dao.UrgMapaCamaDAO;
import com.talvemex.his.mdb.URG.dto.UrgMapaCamaDTO;
import com.talvemex.his.mdb.dao.adm.HospitalDAO;
import com.talvemex.his.mdb.dao.adm.ProfesionalRolDAO;
import com.talvemex.his.mdb.dao.mybatis.URG.UrgMapaCamaDAOMyBatis;
import com.talvemex.his.mdb.dto.adm.UnidadTratamientoDTO;
import com.talvemex.his.mdb.util.SecurityUtil;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Repository;

/**
 * Registered under the bean name "urgMapaCamaDAO". It holds no per-request state, so one instance
 * serves all callers.
 */
@Repository ("urgMapaCamaDAO")
public class UrgMapaCamaDAOImpl implements UrgMapaCamaDAO{

	// Used only by listarUnidadesTratamiento, to turn the session user's role into a hospital id.
	@Resource
	private HospitalDAO hospitalDAO;

	// Maps the session username to a professional whose agent id becomes the doctor or
	// requested-professional filter in obtenerCamasMedico and obtenerCamasInterconsultas.
	@Resource
	private ProfesionalRolDAO profesionalRolDAO;

	// Runs the statements built here. For the DTO overloads it reads the statement text from the
	// DTO's sql field, so that field must be set before each call.
	@Autowired
	private UrgMapaCamaDAOMyBatis urgMapaCamaDAOMyBatis;

	/*Camas del mapa de consultorio médico, con el diagnóstico principal de cada evento*/
	@Override
	public List<UrgMapaCamaDTO> obtenerCamasMedico(boolean medicoPiso, UrgMapaCamaDTO dto) {

		// A floor doctor sees the unit's beds regardless of who treats them, so that procedure
		// takes only hospital and unit. Otherwise the procedure also filters by the session
		// doctor. In both cases the caller must have set hospitalId and unidadTratamientoId on the
		// DTO.
		if (medicoPiso){
			String query = "CALL SPConsultorioMedicoPiso(#{hospitalId},#{unidadTratamientoId})"; 
			dto.setSql( query );
		}else{
			String query = "CALL SPConsultorioMedico(#{hospitalId},#{medicoId},#{unidadTratamientoId})";
			// Any medicoId the caller put on the DTO is overwritten here with the agent id of the
			// logged-in user.
			dto.setMedicoId( profesionalRolDAO.obtenerXUsername( SecurityContextHolder.getContext().getAuthentication().getName() ).getAgenteId() );
			dto.setSql( query );
		}

		// The mapper runs the CALL text set just above, binding the placeholders from this same
		// DTO.
		List<UrgMapaCamaDTO> camas = urgMapaCamaDAOMyBatis.obtenerCamasMedico(dto);
		// Each bed triggers one more query by its event id, so a map of 20 beds costs 21 round
		// trips.
		for (UrgMapaCamaDTO cama : camas){
			UrgMapaCamaDTO item = urgMapaCamaDAOMyBatis.obtenerDiagnosticoPrincipal( cama.getEventoId() );
			// With no principal diagnosis the bed keeps whatever diagnosis fields the procedure
			// returned.
			if( item != null ){
				cama.setDiagnosticoIngreso( item.getDiagnosticoIngreso() );
				cama.setIdCie10( item.getIdCie10() );
			}
		}

		return camas;
	}

	/*Camas del mapa de enfermería con los datos del paciente que las ocupa*/
	@SuppressWarnings("nls")
	@Override
	public List<UrgMapaCamaDTO> obtenerCamasEnfermeria(UrgMapaCamaDTO dto) {
		// Lists every active room (ESTATUS = 1) of the hospital whose treatment unit hangs from a
		// medical unit with SYS_MODULO_ID = 4. The LEFT JOINs keep empty rooms in the result, with
		// null patient and admission columns. Only admissions in status 3 or 4 join. The final
		// WHERE drops a room whose event has a triage record but no such admission. Names come out
		// as "PATERNO MATERNO, NOMBRE" in upper case, or "PATERNO, NOMBRE" when the second surname
		// is null. The triage level is taken from the highest BITACORA_ID for the event.
		String q = "SELECT "
				+ "	ingreso.URG_INGRESO_ID AS ingresoId, "
				+ "	evento.EVENTO_ID AS eventoId, "
				+ "	consultorio.EAR_URG_ID AS consultorioId, "
				+ "	consultorio.NUMERO AS consultorio, "
				+ "	ingreso.ESTATUS_INGRESO_ID AS estatusIngresoId, "
				+ "	estatusIngreso.NOMBRE AS estatusIngreso, "
				+ "	medicoTratante.ADM_PROF_SALUD_GRAL_ID AS medicoId, "
				+ "	motivoBloqueo.MOTIVO_BLOQUEO_CAMA_ID AS camaMotivoBloqueoId, "
				+ "	motivoBloqueo.NOMBRE AS camaMotivoBloqueo, "
				+ "	IF(ISNULL(medicoTratante.ADM_PROF_SALUD_GRAL_ID) = 0, UPPER(CONCAT(medicoTratante.PATERNO , IF(ISNULL(medicoTratante.MATERNO) = 0 , ' ', '') , IFNULL(medicoTratante.MATERNO, '') , ', ' , medicoTratante.NOMBRE)), NULL) AS medico, "
				+ "	especialidad.SERV_ESPECIALIDAD_ID AS medicoServEspecialidadId, "
				+ "	especialidad.NOMBRE AS medicoServEspecialidad, "
				+ "	paciente.ID_PACIENTE AS pacienteId, "
				+ "	UPPER(CONCAT(paciente.PRIMER_APELLIDO , IF(ISNULL(paciente.SEGUNDO_APELLIDO) = 0 , ' ', '') , IFNULL(paciente.SEGUNDO_APELLIDO, '') , ', ' , paciente.NOMBRE)) AS paciente, "
				+ "	CONCAT('PAC_' , paciente.ID_PACIENTE) AS noPaciente, "
				+ "	paciente.FECHA_NACIMIENTO AS fechaNacimiento, "
				+ "	expediente.NO_EXPEDIENTE AS noExpediente, "
				+ "	sexo.DESCRIPCION AS sexo, "
				+ "	sexo.SEXO_ID AS sexoId, "
				+ "	unidadTratamiento.UNIDAD_TRATAMIENTO_ID AS unidadTratamientoId, "
				+ "	unidadTratamiento.NOMBRE AS unidadTratamiento, "
				+ "	ingreso.FECHA_INICIO_ATENCION AS fechaInicioAtencion, "
				+ "	ingreso.EDAS_URG AS edasId, "
				+ "	ingreso.IRAS_URG AS irasId, "
				+ "	triage.NIVEL_ID AS triageNivelId, "
				+ "	triage.NOMBRE AS triageNivel, "
				+ "	ingreso.MOTIVO_URG AS motivoUrgencias, "
				+ "	triage.COLOR AS triageColor, "
				+ "	consultorio.ESTATUS_ID AS consultorioOcupado, "
				+ "	sala.SALA_ID AS salaId, "
				+ "	sala.NOMBRE AS sala, "
				+ "	(SELECT BITACORA_UBICACION_PACIENTE_ID FROM bitacora_ubicacion_paciente WHERE PACIENTE_ID = paciente.ID_PACIENTE ORDER BY FECHA_REGISTRO DESC LIMIT 1) AS ubicacionId, "
				+ "	(SELECT (SELECT COUNT(a.ALERGIA_ID) FROM pac_alergia_paciente a WHERE a.ID_PACIENTE = paciente.ID_PACIENTE AND (FECHA_FINAL IS NULL OR FECHA_FINAL > SYSDATE())) + (SELECT COUNT(c.CONTRAINDICACION_ID) FROM pac_contraindicacion_paciente c WHERE c.ID_PACIENTE = paciente.ID_PACIENTE AND (FECHA_FINAL IS NULL OR FECHA_FINAL > SYSDATE())) + (SELECT COUNT(i.IMPEDIMENTO_ID) FROM pac_impedimento_paciente i WHERE i.ID_PACIENTE = paciente.ID_PACIENTE AND (FECHA_FINAL IS NULL OR FECHA_FINAL > SYSDATE())) FROM dual) AS numAlertas, "
				+ "	0 AS numTomasAtrasadas, "
				+ "	(SELECT COUNT(*) FROM urg_alta_medica am WHERE am.EVENTO_ID = evento.EVENTO_ID AND am.ESTATUS = 1) AS altaMedica, "
				+ "	(SELECT MAX(am.ALTA_MEDICA_ID) FROM urg_alta_medica am WHERE am.EVENTO_ID = evento.EVENTO_ID AND am.ESTATUS = 1) AS altaMedicaId, "
				+ "	(SELECT COUNT(*) FROM urg_alta_administrativa ad WHERE ad.EVENTO_ID = evento.EVENTO_ID AND ad.ESTATUS = 1) AS altaAdministrativa, "
				+ "	(SELECT MAX(ad.ALTA_ADMINISTRATIVA_ID) FROM urg_alta_administrativa ad WHERE ad.EVENTO_ID = evento.EVENTO_ID AND ad.ESTATUS = 1) AS altaAdministrativaId, "
				+ "	IFNULL((SELECT COUNT(*) FROM urg_datos_parto parto WHERE parto.EVENTO_ID = evento.EVENTO_ID), 0) AS numNacimientos,  "
				+ "  (SELECT COUNT(*)"
				+ "    FROM core_defuncion def"
				+ "    WHERE def.PACIENTE_ID = evento.ID_PACIENTE AND def.ESTATUS = 1)  AS defuncion, "
				+ "	IF(ISNULL(ingreso.FECHA_REGISTRO)= 0, DATEDIFF(SYSDATE(), ingreso.FECHA_REGISTRO), NULL)  AS dias,  "
				+ "  IF(ISNULL(ingreso.FECHA_REGISTRO)= 0, MOD(TIMESTAMPDIFF(HOUR, ingreso.FECHA_REGISTRO, SYSDATE()), 24), NULL) AS horas,"
				+ "    ingreso.FECHA_REGISTRO AS fechaIngreso, "
				+ "	TIPOURG.NOMBRE AS tipoUrgencia, "
				+ "	PROCE.NOMBRE AS procedencia, "
				+ "	MOTURG.NOMBRE AS motivoUrgencia "
				+ "FROM adm_ear_urg consultorio "
				+ "	INNER JOIN adm_sala sala ON consultorio.SALA_ID = sala.SALA_ID "
				+ "	INNER JOIN  ( "
				+ "		SELECT ue.* "
				+ "		FROM adm_unidad_medica um "
				+ "			INNER JOIN adm_unidad_tratamiento ue ON um.UNIDAD_MEDICA_ID = ue.UNIDAD_MEDICA_ID "
				+ "		WHERE um.SYS_MODULO_ID = 4 "
				+ "	) unidadTratamiento ON sala.UNIDAD_TRATAMIENTO_ID = unidadTratamiento.UNIDAD_TRATAMIENTO_ID  "
				+ "  INNER JOIN adm_unidad_medica aum ON unidadTratamiento.UNIDAD_MEDICA_ID = aum.UNIDAD_MEDICA_ID  "
				+ "  INNER JOIN adm_unidad_servicio aus ON aum.UNIDAD_SERVICIO_ID = aus.UNIDAD_SERVICIO_ID  "
				+ "  INNER JOIN adm_piso piso ON aus.PISO_ID = piso.PISO_ID  "
				+ "  INNER JOIN adm_edificio edif ON piso.EDIFICIO_ID = edif.EDIFICIO_ID  "
				+ "  INNER JOIN adm_hospital hosp ON edif.HOSPITAL_ID = hosp.HOSPITAL_ID "
				+ "	LEFT JOIN nom_cat_motivo_bloqueo_cama bloqueo ON consultorio.MOTIVO_BLOQUEO_ID = bloqueo.MOTIVO_BLOQUEO_CAMA_ID "
				+ "	LEFT JOIN nom_cat_motivo_bloqueo_cama motivoBloqueo ON consultorio.MOTIVO_BLOQUEO_ID = motivoBloqueo.MOTIVO_BLOQUEO_CAMA_ID "
				+ "	LEFT JOIN pac_evento evento ON consultorio.EAR_URG_ID = evento.UBICACION_EAR_URG_ID " 
				+ "	LEFT JOIN urg_ingreso_triage it ON evento.EVENTO_ID = it.EVENTO_ID "
				+ "	LEFT JOIN urg_ingreso ingreso ON evento.EVENTO_ID = ingreso.EVENTO_ID AND ingreso.ESTATUS_INGRESO_ID IN (3,4)"
				+ "	LEFT JOIN urg_bitacora_triage bitacoraTriage ON bitacoraTriage.EVENTO_ID = ingreso.EVENTO_ID AND bitacoraTriage.BITACORA_ID = (SELECT MAX(BITACORA_ID) FROM urg_bitacora_triage WHERE EVENTO_ID = evento.EVENTO_ID) "
				+ "	LEFT JOIN urg_nivel_triage triage ON triage.NIVEL_ID = bitacoraTriage.NIVEL_ID "
				+ "	LEFT JOIN urg_cat_estatus_ingreso estatusIngreso ON ingreso.ESTATUS_INGRESO_ID = estatusIngreso.ESTATUS_INGRESO_ID "
				+ "	LEFT JOIN adm_personal medicoTratante ON evento.PERSONAL_ID = medicoTratante.ADM_PROF_SALUD_GRAL_ID "
				+ "	LEFT JOIN adm_cat_serv_especialidad especialidad ON evento.SERV_ESPECIALIDAD_ID = especialidad.SERV_ESPECIALIDAD_ID "
				+ "	LEFT JOIN pac_paciente paciente ON evento.ID_PACIENTE = paciente.ID_PACIENTE "
				+ "	LEFT JOIN pac_expediente expediente ON paciente.ID_PACIENTE = expediente.PACIENTE_ID AND expediente.HOSPITAL_ID = #{hospitalId} "
				+ "	LEFT JOIN nom_cat_sexo sexo ON paciente.SEXO_ID = sexo.SEXO_ID "
				+ "   LEFT JOIN cat_tipo_urgencia TIPOURG ON TIPOURG.TIPO_URGENCIA_ID = ingreso.TIPO_URG_ID "
				+ "   LEFT JOIN cat_proced_ingreso_urgencia PROCE ON PROCE.PROCED_INGRESO_URGENCIA_ID = ingreso.PROCEDENCIA_URG_ID "
				+ "   LEFT JOIN cat_motivo_urgencia MOTURG ON MOTURG.MOTIVO_URGENCIA_ID = ingreso.MOTIVO_URG_ID "
				+ "WHERE consultorio.ESTATUS = 1 "
				+ "  AND hosp.HOSPITAL_ID = #{hospitalId} "
				+ "  AND (it.URG_INGRESO_TRIAGE_ID IS NULL OR ingreso.URG_INGRESO_ID IS NOT NULL)";

		// Zero means no unit filter, so every unit of the hospital is returned. Any other value
		// keeps only that unit, bound through #{unidadTratamientoId}.
		if (dto.getUnidadTratamientoId() != 0)
			q += " AND unidadTratamiento.UNIDAD_TRATAMIENTO_ID = #{unidadTratamientoId} ";

		// Appended after the optional filter so that ORDER BY stays the last clause. Rows come
		// sorted by room name, then by room number.
		q += " ORDER BY sala.NOMBRE ASC, consultorio.NUMERO ASC ";

		// The mapper takes its statement from this field, so it must be set before the call below.
		dto.setSql(q);
		List<UrgMapaCamaDTO> valor = urgMapaCamaDAOMyBatis.obtenerCamasEnfermeria(dto);

		return valor;
	}

	@SuppressWarnings("nls")
	@Override
	public List<UrgMapaCamaDTO> obtenerCamas(UrgMapaCamaDTO dto) {

		// Same room and unit chain as the nursing map, but without patient, admission or triage
		// data: only layout, block reason and occupancy flag. The last condition drops a room only
		// when both its room and its treatment unit are triage-exclusive. A room flagged 1 in a
		// unit flagged 0 still appears.
		String q = "SELECT "
				+ "	consultorio.EAR_URG_ID AS consultorioId, "
				+ "	consultorio.NUMERO AS consultorio, "
				+ "	motivoBloqueo.MOTIVO_BLOQUEO_CAMA_ID AS camaMotivoBloqueoId, "
				+ "	motivoBloqueo.NOMBRE AS camaMotivoBloqueo, "
				+ "	unidadTratamiento.UNIDAD_TRATAMIENTO_ID AS unidadTratamientoId, "
				+ "	unidadTratamiento.NOMBRE AS unidadTratamiento, "
				+ "	consultorio.ESTATUS_ID AS consultorioOcupado, "
				+ "	sala.SALA_ID AS salaId, "
				+ "	sala.NOMBRE AS sala "
				+ "FROM adm_ear_urg consultorio "
				+ "	INNER JOIN adm_sala sala ON consultorio.SALA_ID = sala.SALA_ID "
				+ "	INNER JOIN ( "
				+ "		SELECT ue.* "
				+ "		FROM adm_unidad_medica um "
				+ "			INNER JOIN adm_unidad_tratamiento ue ON um.UNIDAD_MEDICA_ID = ue.UNIDAD_MEDICA_ID "
				+ "		WHERE um.SYS_MODULO_ID = 4 "
				+ "	) unidadTratamiento ON sala.UNIDAD_TRATAMIENTO_ID = unidadTratamiento.UNIDAD_TRATAMIENTO_ID  "
				+ "  INNER JOIN adm_unidad_medica aum ON unidadTratamiento.UNIDAD_MEDICA_ID = aum.UNIDAD_MEDICA_ID  "
				+ "  INNER JOIN adm_unidad_servicio aus ON aum.UNIDAD_SERVICIO_ID = aus.UNIDAD_SERVICIO_ID  "
				+ "  INNER JOIN adm_piso piso ON aus.PISO_ID = piso.PISO_ID  "
				+ "  INNER JOIN adm_edificio edif ON piso.EDIFICIO_ID = edif.EDIFICIO_ID  "
				+ "  INNER JOIN adm_hospital hosp ON edif.HOSPITAL_ID = hosp.HOSPITAL_ID "
				+ "	LEFT JOIN nom_cat_motivo_bloqueo_cama motivoBloqueo ON consultorio.MOTIVO_BLOQUEO_ID = motivoBloqueo.MOTIVO_BLOQUEO_CAMA_ID "
				+ "WHERE consultorio.ESTATUS = 1 "
				+ "  AND hosp.HOSPITAL_ID = #{hospitalId} "
				+ "  AND (sala.EXCLUSIVO_TRIAGE = 0 OR unidadTratamiento.EXCLUSIVO_TRIAGE = 0) ";

		// As in the nursing map, 0 returns all units of the hospital; any other value filters to
		// that unit.
		if (dto.getUnidadTratamientoId() != 0)
			q += " AND unidadTratamiento.UNIDAD_TRATAMIENTO_ID = #{unidadTratamientoId} ";
		
		// Kept after the optional filter so the statement ends with the ordering by room name and
		// number.
		q += " ORDER BY sala.NOMBRE ASC, consultorio.NUMERO ASC ";

		// Set before the mapper call, because the mapper reads the statement from the DTO.
		dto.setSql(q);
		List<UrgMapaCamaDTO> valor = urgMapaCamaDAOMyBatis.obtenerCamas(dto);

		return valor;
	}

	/*Unidades de tratamiento del hospital del usuario en sesión*/
	@Override
	public List<UnidadTratamientoDTO> listarUnidadesTratamiento() {
		// The session username goes through SecurityUtil.getRole, and the result is parsed with
		// Integer.valueOf. A role string that is not numeric therefore throws
		// NumberFormatException before any query runs. The hospital record found for that id
		// supplies the hospital id.
		Integer id = hospitalDAO.obtenerIdHospitalMybatis( Integer.valueOf(new SecurityUtil().getRole(SecurityContextHolder.getContext().getAuthentication().getName())) ).getHospitalId();
		// The listing is limited to the session user's hospital. The caller cannot choose another
		// one.
		return urgMapaCamaDAOMyBatis.listarUnidadesTratamiento(id);
	}

	/*Interconsultas solicitadas al profesional en sesión, con los datos de la cama del paciente*/
	@Override
	public List<UrgMapaCamaDTO> obtenerCamasInterconsultas(Integer hospitalId) {

		// Returns interconsultations in request status 2 or 5 that are addressed to the logged-in
		// professional, in the given hospital. Each row carries the patient's room, admission and
		// alert data. The INNER JOINs drop any request whose event lacks an admission, a room, a
		// treatment unit or a resolvable hospital chain. hospitalId and the professional id are
		// concatenated into the text rather than bound with #{...}. A null hospitalId becomes the
		// word null in the SQL, which matches no hospital and yields an empty list. The
		// professional lookup runs once, while this string is being built.
		String QRY_INTERCONSULTAS = "SELECT "
				+ "	interconsulta.INTERCONSULTA_ID AS interconsultaId, "
				+ "	interconsulta.ESTATUS_PETICION_ID AS interconsultaEstatusId, "
				+ "	interconsulta.SERV_ESP_SOLICITADO_ID AS idServEspeResp, "
				+ "	interconsultaServEsp.NOMBRE AS descServEspeResp, "
				+ "	interconsulta.MOTIVO_INTERCONSULTA AS motivoInterconsulta, "
				+ "	interconsulta.CIE_10_ID AS idCie10, "
				+ "	interconsultaDiagnostico.NOMBRE AS descCie10, "
				+ "	interconsulta.FECHA_SOLICITUD AS fechaSolicitud ,"
				+ "	CONCAT_WS(' ' , interconsultaPersonalSolicitante.NOMBRE ,  interconsultaPersonalSolicitante.PATERNO , interconsultaPersonalSolicitante.MATERNO) AS nombreProfesionalSolicita, "
				+ "	interconsulta.MOTIVO_INTERCONSULTA AS interconsultaMotivo, "
				+ "	ingreso.URG_INGRESO_ID AS ingresoId, "
				+ "	evento.EVENTO_ID AS eventoId, "
				+ "	consultorio.EAR_URG_ID AS consultorioId, "
				+ "	consultorio.NUMERO AS consultorio , "
				+ "	motivoBloqueo.MOTIVO_BLOQUEO_CAMA_ID AS camaMotivoBloqueoId, "
				+ "	motivoBloqueo.NOMBRE AS camaMotivoBloqueo, "
				+ "	UPPER( CONCAT(paciente.PRIMER_APELLIDO , IF((paciente.SEGUNDO_APELLIDO) = 0, ' ', '') , IFNULL(paciente.SEGUNDO_APELLIDO, '') , ', ' , paciente.NOMBRE )) AS paciente, "
				+ "	sala.SALA_ID AS salaId, "
				+ "	sala.NOMBRE AS sala, "
				+ "	paciente.ID_PACIENTE AS pacienteId, "
				+ "	CONCAT('PAC_' , paciente.ID_PACIENTE) AS noPaciente, "
				+ "	expediente.NO_EXPEDIENTE AS noExpediente, "
				+ "	paciente.FECHA_NACIMIENTO AS fechaNacimiento , "
				+ "	sexo.DESCRIPCION AS sexo, "
				+ "	sexo.SEXO_ID AS sexoId, "
				+ "	especialidad.SERV_ESPECIALIDAD_ID AS medicoServEspecialidadId, "
				+ "	especialidad.NOMBRE AS medicoServEspecialidad, "
				+ "	medicoTratante.ADM_PROF_SALUD_GRAL_ID AS medicoId, "
				+ "	UPPER(CONCAT(medicoTratante.PATERNO , IF((medicoTratante.MATERNO) = 0, ' ', '') , IFNULL(medicoTratante.MATERNO, '') , ', ' , medicoTratante.NOMBRE)) AS medico, "
				+ "	ingreso.ESTATUS_INGRESO_ID AS estatusIngresoId, "
				+ "	estatusIngreso.NOMBRE AS estatusIngreso,"
				+ "	unidadTratamiento.UNIDAD_TRATAMIENTO_ID AS unidadTratamientoId, "
				+ "	unidadTratamiento.NOMBRE AS unidadTratamiento, "
				+ "	ingreso.FECHA_INICIO_ATENCION AS fechaInicioAtencion, "
				+ "	ingreso.EDAS_URG AS edasId, "
				+ "	ingreso.IRAS_URG AS irasId, "
				+ "	triage.NIVEL_ID AS triageNivelId, "
				+ "	triage.NOMBRE AS triageNivel, "
				+ "	triage.COLOR AS triageColor, "
				+ "	consultorio.ESTATUS_ID AS consultorioOcupado, "
				+ "	(SELECT (SELECT COUNT(a.ALERGIA_ID) FROM pac_alergia_paciente a WHERE a.ID_PACIENTE = evento.ID_PACIENTE AND (FECHA_FINAL IS NULL OR FECHA_FINAL > SYSDATE())) + (SELECT COUNT(c.CONTRAINDICACION_ID) FROM pac_contraindicacion_paciente c WHERE c.ID_PACIENTE = evento.ID_PACIENTE AND (FECHA_FINAL IS NULL OR FECHA_FINAL > SYSDATE())) + (SELECT COUNT(i.IMPEDIMENTO_ID) FROM pac_impedimento_paciente i WHERE i.ID_PACIENTE = evento.ID_PACIENTE AND (FECHA_FINAL IS NULL OR FECHA_FINAL > SYSDATE())) FROM dual) AS numAlertas, "
				+ "	0 AS numTomasAtrasadas, "
				+ "	(SELECT COUNT(*) FROM urg_alta_medica am WHERE am.EVENTO_ID = evento.EVENTO_ID AND am.ESTATUS = 1) AS altaMedica, "
				+ "	(SELECT MAX(am.ALTA_MEDICA_ID) FROM urg_alta_medica am WHERE am.EVENTO_ID = evento.EVENTO_ID AND am.ESTATUS = 1) AS altaMedicaId, "
				+ "	(SELECT COUNT(*) FROM urg_alta_administrativa ad WHERE ad.EVENTO_ID = evento.EVENTO_ID AND ad.ESTATUS = 1) AS altaAdministrativa, "
				+ "	(SELECT MAX(ad.ALTA_ADMINISTRATIVA_ID) FROM urg_alta_administrativa ad WHERE ad.EVENTO_ID = evento.EVENTO_ID AND ad.ESTATUS = 1) AS altaAdministrativaId, "
				+ "	IFNULL((SELECT COUNT(*) FROM urg_datos_parto parto WHERE parto.EVENTO_ID = evento.EVENTO_ID), 0) AS numNacimientos, "
				+ "	(SELECT BITACORA_UBICACION_PACIENTE_ID FROM bitacora_ubicacion_paciente WHERE PACIENTE_ID = paciente.ID_PACIENTE ORDER BY FECHA_REGISTRO DESC LIMIT 1) AS ubicacionId, "
				+ "   (SELECT COUNT(*)"
				+ "    FROM core_defuncion def"
				+ "    WHERE def.PACIENTE_ID = evento.ID_PACIENTE AND def.ESTATUS = 1)  AS defuncion, "
				+ "	IF(ISNULL(ingreso.FECHA_REGISTRO)= 0, DATEDIFF(SYSDATE(), ingreso.FECHA_REGISTRO), NULL) AS dias, "
				+ "   IF(ISNULL(ingreso.FECHA_REGISTRO)= 0,MOD(TIMESTAMPDIFF(HOUR, ingreso.FECHA_REGISTRO, SYSDATE()), 24), NULL) AS horas,"
				+ "    ingreso.FECHA_REGISTRO AS fechaIngreso, "
				+ "   interconsulta.URGENTE  AS urgente "
				+ " FROM core_interconsulta interconsulta "
				+ "	INNER JOIN adm_cat_serv_especialidad interconsultaServEsp ON interconsulta.SERV_ESP_SOLICITADO_ID = interconsultaServEsp.SERV_ESPECIALIDAD_ID "
				+ "	INNER JOIN adm_cat_serv_basico interconsultaServBasico ON interconsultaServEsp.SERV_BASICO_ID = interconsultaServBasico.SERV_BASICO_ID "
				+ "	INNER JOIN nom_cat_cie_10 interconsultaDiagnostico ON interconsulta.CIE_10_ID = interconsultaDiagnostico.CIE_10_ID "
				+ "	INNER JOIN adm_personal interconsultaPersonalSolicitante ON interconsulta.PROF_SALUD_SOLICITA_ID = interconsultaPersonalSolicitante.ADM_PROF_SALUD_GRAL_ID "
				+ "	INNER JOIN pac_evento evento ON interconsulta.EVENTO_ID = evento.EVENTO_ID "
				+ "	INNER JOIN pac_paciente paciente ON evento.ID_PACIENTE = paciente.ID_PACIENTE "
				+ "	INNER JOIN urg_ingreso ingreso ON evento.EVENTO_ID = ingreso.EVENTO_ID "
				+ "	INNER JOIN adm_ear_urg consultorio ON evento.UBICACION_EAR_URG_ID = consultorio.EAR_URG_ID "
				+ "	INNER JOIN adm_sala sala ON consultorio.SALA_ID = sala.SALA_ID "
				+ "	INNER JOIN adm_unidad_tratamiento unidadTratamiento ON sala.UNIDAD_TRATAMIENTO_ID = unidadTratamiento.UNIDAD_TRATAMIENTO_ID  "
				+ "  INNER JOIN adm_unidad_medica aum ON unidadTratamiento.UNIDAD_MEDICA_ID = aum.UNIDAD_MEDICA_ID  "
				+ "  INNER JOIN adm_unidad_servicio aus ON aum.UNIDAD_SERVICIO_ID = aus.UNIDAD_SERVICIO_ID  "
				+ "  INNER JOIN adm_piso piso ON aus.PISO_ID = piso.PISO_ID  "
				+ "  INNER JOIN adm_edificio edif ON piso.EDIFICIO_ID = edif.EDIFICIO_ID  "
				+ "  INNER JOIN adm_hospital hosp ON edif.HOSPITAL_ID = hosp.HOSPITAL_ID "
				+ "	LEFT JOIN urg_bitacora_triage bitacoraTriage ON bitacoraTriage.EVENTO_ID = ingreso.EVENTO_ID AND bitacoraTriage.BITACORA_ID = (SELECT MAX(BITACORA_ID) FROM urg_bitacora_triage WHERE EVENTO_ID = evento.EVENTO_ID) "
				+ "	LEFT JOIN urg_nivel_triage triage ON triage.NIVEL_ID = bitacoraTriage.NIVEL_ID "
				+ "	LEFT JOIN pac_expediente expediente ON paciente.ID_PACIENTE = expediente.PACIENTE_ID AND expediente.HOSPITAL_ID = "
				+ hospitalId
				+ "	LEFT JOIN nom_cat_sexo sexo ON paciente.SEXO_ID = sexo.SEXO_ID "
				+ "	LEFT JOIN nom_cat_motivo_bloqueo_cama motivoBloqueo ON consultorio.MOTIVO_BLOQUEO_ID = motivoBloqueo.MOTIVO_BLOQUEO_CAMA_ID "
				+ "	LEFT JOIN adm_personal medicoTratante ON evento.PERSONAL_ID = medicoTratante.ADM_PROF_SALUD_GRAL_ID "
				+ "	LEFT JOIN adm_cat_serv_especialidad especialidad ON evento.SERV_ESPECIALIDAD_ID = especialidad.SERV_ESPECIALIDAD_ID "
				+ "	LEFT JOIN urg_cat_estatus_ingreso estatusIngreso ON ingreso.ESTATUS_INGRESO_ID = estatusIngreso.ESTATUS_INGRESO_ID  "
				+ "WHERE ESTATUS_PETICION_ID IN (2, 5) "
				+ "AND hosp.HOSPITAL_ID = " + hospitalId
				+ "  AND PROF_SALUD_SOLICITADO_ID = "
				+ profesionalRolDAO.obtenerXUsername(SecurityContextHolder.getContext().getAuthentication().getName()).getAgenteId()
				+ " ORDER BY sala.NOMBRE ASC, consultorio.NUMERO ASC ";
		
		// Unlike the other methods, this one passes the finished SQL string itself to the mapper
		// instead of a DTO.
		return urgMapaCamaDAOMyBatis.obtenerCamasInterconsultas(QRY_INTERCONSULTAS); 
	}

}
