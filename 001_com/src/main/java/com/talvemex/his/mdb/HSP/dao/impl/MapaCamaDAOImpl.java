/*
 * Builds bed-map listings for a hospital by assembling SQL text and passing it to a MyBatis
 * mapper, which runs it and maps the aliased columns onto MapaCamaDTO fields. Each bed query
 * appends the caller's hospital filter and an optional nursing-unit filter to a fixed SELECT. The
 * doctor and interconsultation variants first read the logged-in user's agent id through the
 * Spring Security context and the professional-role DAO, so they need an authenticated request.
 * The doctor variant calls a stored procedure, then adds a diagnosis to each returned row with one
 * more query per row. Nursing units are listed for the hospital found from the user's role.
 */
package com.talvemex.his.mdb.HSP.dao.impl;

import com.talvemex.his.mdb.HSP.dao.MapaCamaDAO;
import com.talvemex.his.mdb.HSP.dto.MapaCamaDTO;
import com.talvemex.his.mdb.dao.adm.HospitalDAO;
import com.talvemex.his.mdb.dao.adm.ProfesionalRolDAO;
import com.talvemex.his.mdb.dao.mybatis.HSP.MapaCamaDAOMyBatis;
import com.talvemex.his.mdb.dto.adm.HospitalDTO;
import com.talvemex.his.mdb.dto.adm.UnidadEnfermeriaDTO;
import com.talvemex.his.mdb.util.SecurityUtil;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Repository;

/**
 * Registered under the bean name mapaCamaDAO; it keeps no per-request state, so each call reads
 * the user from the security context again.
 */
@Repository("mapaCamaDAO")
public class MapaCamaDAOImpl implements MapaCamaDAO{

	/**
	 * Used only to turn the user's role into a hospital in listarUnidadesEnfermeria.
	 */
	@Resource
	private HospitalDAO   hospitalDAO;
	/**
	 * Maps the logged-in username to a record whose agent id filters the doctor and
	 * interconsultation rows.
	 */
	@Resource
	private ProfesionalRolDAO profesionalRolDAO; 

	/**
	 * Runs every SQL string built here; the column aliases in the queries must match the DTO
	 * properties it maps to.
	 */
	@Autowired
	MapaCamaDAOMyBatis mapaCamaDAOMyBatis;
	
	/**
	 * Returns the beds assigned to the current doctor, replacing the admission diagnosis with the
	 * principal diagnosis name where one is found.
	 */
	@Override
	public List<MapaCamaDTO> obtenerCamasMedico(boolean medicoPiso, MapaCamaDTO dto) {
		// getAuthentication() must be non-null here; the agent id comes from the record found for
		// the authenticated username.
		Integer admProfSaludid   = profesionalRolDAO.obtenerXUsername(SecurityContextHolder.getContext().getAuthentication().getName()).getAgenteId();
		String  query            = "";
		
		// medicoPiso picks which stored procedure to call; both take the same three arguments in
		// the same order: hospital id, agent id, nursing unit id.
		if(medicoPiso){
			query = "CALL SPCamasMedicoPiso(" + dto.getHospitalId() + ","  + admProfSaludid + "," + dto.getUnidadEnfermeriaId() + ")";
		}else{
			query = "CALL SPCamasMedico(" + dto.getHospitalId() + ","  + admProfSaludid + "," + dto.getUnidadEnfermeriaId() + ")";
		}
		
    	// The mapper runs the CALL text and maps its result set; the loop below changes these same
    	// DTOs before they are returned.
    	List<MapaCamaDTO> mapaCamaDTOList = mapaCamaDAOMyBatis.obtenerCamasMedico(query);
    	
    	// One extra query runs for each row, so the number of round trips grows with the number of
    	// beds returned.
    	for (MapaCamaDTO mapaCamaDTO : mapaCamaDTOList) {
			// Agregar nombre de diagnostico principal
			String QRY_OBTENER_DIAGNOSTICO_PRINCIPAL = "SELECT "
										    			+ "\tnomCatCie10.NOMBRE AS nombre "
										    			+ "FROM pac_diagnostico_evento pacDiagnosticoEvento "
										    			+ "\tINNER JOIN nom_cat_cie_10 nomCatCie10 ON pacDiagnosticoEvento.CIE_10_ID = nomCatCie10.CIE_10_ID "
										    			+ "WHERE pacDiagnosticoEvento.EVENTO_ID = " + mapaCamaDTO.getEventoId()
										    			+ "  AND pacDiagnosticoEvento.TIPO_DIAGNOSTICO_ID = 1 ";
			
			// Only rows with TIPO_DIAGNOSTICO_ID = 1 are joined to the catalog name, and the
			// mapper returns a single string.
			String nombreDiagnosticoPrincipal =  mapaCamaDAOMyBatis.obtenerDiagnosticoPrincipal(QRY_OBTENER_DIAGNOSTICO_PRINCIPAL);
	    	
	    	// When the mapper returns null, the diagnosis already set by the stored procedure is
	    	// kept unchanged.
	    	if (null != nombreDiagnosticoPrincipal) {
	    		mapaCamaDTO.setDiagnosticoIngreso(nombreDiagnosticoPrincipal);
	    	}
		}
    	
		// This is the same list instance the mapper returned, now updated in place.
		return mapaCamaDTOList;
	}

	/**
	 * Lists every active bed of the hospital for the nursing view, empty ones included, with
	 * patient, doctor, discharge and alert details for occupied beds.
	 */
	@Override
	public List<MapaCamaDTO> obtenerCamasEnfermeria(MapaCamaDTO dto) {

		// Joins from bed up to hospital are INNER, so a bed appears only if its room, unit chain
		// and status resolve; joins from pac_evento on are LEFT, so an empty bed still gives one
		// row with null patient columns. The ingreso status test sits in the ON clause, so a lower
		// status only nulls the ingreso columns. Names read first surname, optional second
		// surname, comma, given name: A, B, C gives A B, C; a null second surname gives A, C. dias
		// counts calendar dates and horas is hours modulo 24: opened at 23:00 and read 50 hours
		// later gives dias 3, horas 2.
		String q = "SELECT "
				+ "\tingreso.INGRESO_ID AS ingresoId, "
				+ "\tevento.EVENTO_ID AS eventoId, "
				+ "\tcama.CAMA_ID AS camaId, "
				+ "\tcama.NUMERO AS camaNumero, "
				+ "\testatusCama.ESTATUS_CAMA_ID AS camaEstatusId, "
				+ "\testatusCama.NOMBRE AS camaEstatus, "
				+ "\tingreso.ESTATUS_PRE_INGRESO_ID AS estatusIngresoId, "
				+ "\testatusIngreso.NOMBRE AS estatusIngreso, "
				+ "\tmedicoTratante.ADM_PROF_SALUD_GRAL_ID AS medicoId, "
				+ "\tmotivoBloqueo.MOTIVO_BLOQUEO_CAMA_ID AS camaMotivoBloqueoId, "
				+ "\tmotivoBloqueo.NOMBRE AS camaMotivoBloqueo, "
				+ "\tIF(ISNULL(medicoTratante.ADM_PROF_SALUD_GRAL_ID) = 0, CONCAT(medicoTratante.PATERNO, IF(ISNULL(medicoTratante.MATERNO) = 0, ' ', ''), IFNULL(medicoTratante.MATERNO, ''), ', ', medicoTratante.NOMBRE), NULL) AS medico, "
				+ "\tespecialidad.SERV_ESPECIALIDAD_ID AS medicoServEspecialidadId, "
				+ "\tespecialidad.NOMBRE AS medicoServEspecialidad, "
				+ "\tpaciente.ID_PACIENTE AS pacienteId, "
				+ "\tIF(ISNULL(paciente.ID_PACIENTE)=0, CONCAT( paciente.PRIMER_APELLIDO , IF(ISNULL(paciente.SEGUNDO_APELLIDO)=0, ' ', '') , IFNULL(paciente.SEGUNDO_APELLIDO, '') , ', ' , paciente.NOMBRE), NULL) AS paciente, "
				+ "\tCONCAT('PAC_', paciente.ID_PACIENTE) AS noPaciente, "
				+ "\tpaciente.FECHA_NACIMIENTO AS fechaNacimiento, "
				+ "\texpediente.NO_EXPEDIENTE AS noExpediente, "
				+ "\tsexo.DESCRIPCION AS sexo, "
				+ "\tsexo.SEXO_ID AS sexoId, "
				+ "\tdiag.NOMBRE AS diagnosticoIngreso, "
				+ "\tunidadEnf.UNIDAD_ENFERMERIA_ID AS unidadEnfermeriaId, "
				+ "\tunidadEnf.NOMBRE AS unidadEnfermeria, "
				+ "\thabitacion.HABITACION_ID AS habitacionId, "
				+ "\thabitacion.NUMERO AS habitacion, "
				+ "   motivoIngreso.NOMBRE AS motivoIngreso, "
				+ "   ingreso.OBSERVACIONES AS observacionesIngreso, "
				+ "\tPROC.NOMBRE AS procedencia, "
				+ "\tTINGRESO.NOMBRE AS tipoIngreso, "
				+ "\t(SELECT BITACORA_UBICACION_PACIENTE_ID FROM bitacora_ubicacion_paciente WHERE PACIENTE_ID = paciente.ID_PACIENTE ORDER BY FECHA_REGISTRO DESC LIMIT  1) AS ubicacionId, "
				+ "\t(SELECT (SELECT COUNT(a.ALERGIA_ID) FROM pac_alergia_paciente a WHERE a.ID_PACIENTE = paciente.ID_PACIENTE AND (FECHA_FINAL IS NULL OR FECHA_FINAL > SYSDATE())) + (SELECT COUNT(c.CONTRAINDICACION_ID) FROM pac_contraindicacion_paciente c WHERE c.ID_PACIENTE = paciente.ID_PACIENTE AND (FECHA_FINAL IS NULL OR FECHA_FINAL > SYSDATE())) + (SELECT COUNT(i.IMPEDIMENTO_ID) FROM pac_impedimento_paciente i WHERE i.ID_PACIENTE = paciente.ID_PACIENTE AND (FECHA_FINAL IS NULL OR FECHA_FINAL > SYSDATE())) FROM dual) AS numAlertas, "
				+ "\t0 AS numTomasAtrasadas, "
				+ "\t(SELECT COUNT(*) FROM hsp_alta_medica am WHERE am.EVENTO_ID = evento.EVENTO_ID AND am.ESTATUS = 1) AS altaMedica, "
				+ "\t(SELECT am.ALTA_MEDICA_ID FROM hsp_alta_medica am WHERE am.EVENTO_ID = evento.EVENTO_ID AND am.ESTATUS = 1) AS altaMedicaId, "
				+ "\t(SELECT COUNT(*) FROM hsp_alta_administrativa ad WHERE ad.EVENTO_ID = evento.EVENTO_ID AND ad.ESTATUS = 1) AS altaAdministrativa, "
				+ "\t(SELECT ad.ALTA_ADMINISTRATIVA_ID FROM hsp_alta_administrativa ad WHERE ad.EVENTO_ID = evento.EVENTO_ID AND ad.ESTATUS = 1) AS altaAdministrativaId, "
				+ "\tIFNULL((SELECT COUNT(*) FROM hsp_datos_parto parto WHERE parto.EVENTO_ID = evento.EVENTO_ID), 0) AS numNacimientos, "
				+ "\tDATEDIFF(SYSDATE(), evento.FECHA_APERTURA)  AS dias, "
				+ "\tMOD(TIMESTAMPDIFF(HOUR, evento.FECHA_APERTURA, SYSDATE()), 24) AS horas, "
				+ "   evento.FECHA_APERTURA AS fechaIngreso, "
				+ "   (SELECT COUNT(*) "
				+ "   FROM core_defuncion def "
				+ "   WHERE def.PACIENTE_ID = evento.ID_PACIENTE AND def.ESTATUS = 1)  AS defuncion "
				+ "FROM adm_cama cama "
				+ "\tINNER JOIN adm_habitacion habitacion ON cama.HABITACION_ID = habitacion.HABITACION_ID "
				+ "\tINNER JOIN  ( "
				+ "\t\tSELECT ue.* "
				+ "\t\tFROM adm_unidad_medica um "
				+ "\t\t\tLEFT JOIN adm_unidad_enfermeria ue ON um.UNIDAD_MEDICA_ID = ue.UNIDAD_MEDICA_ID "
				+ "\t\tWHERE um.SYS_MODULO_ID = 3 "
				+ "\t) unidadEnf ON habitacion.UNIDAD_ENFERMERIA_ID = unidadEnf.UNIDAD_ENFERMERIA_ID "
				+ "\tINNER JOIN adm_unidad_medica uMed ON unidadEnf.UNIDAD_MEDICA_ID = uMed.UNIDAD_MEDICA_ID "
				+ "\tINNER JOIN adm_unidad_servicio uServ ON uMed.UNIDAD_SERVICIO_ID = uServ.UNIDAD_SERVICIO_ID "
				+ "\tINNER JOIN adm_piso piso ON uServ.PISO_ID = piso.PISO_ID "
				+ "\tINNER JOIN adm_edificio edf ON piso.EDIFICIO_ID = edf.EDIFICIO_ID "
				+ "\tINNER JOIN adm_hospital hosp ON edf.HOSPITAL_ID = hosp.HOSPITAL_ID "
				+ "\tINNER JOIN nom_cat_estatus_cama estatusCama ON cama.ESTATUS_CAMA_ID = estatusCama.ESTATUS_CAMA_ID "
				+ "\tLEFT JOIN nom_cat_motivo_bloqueo_cama motivoBloqueo ON cama.MOTIVO_BLOQUEO_ID = motivoBloqueo.MOTIVO_BLOQUEO_CAMA_ID "
				+ "\tLEFT JOIN pac_evento evento ON cama.CAMA_ID = evento.UBICACION_CAMA_ID "
				+ "\tLEFT JOIN hsp_ingreso ingreso ON evento.EVENTO_ID = ingreso.EVENTO_ID AND ingreso.ESTATUS_PRE_INGRESO_ID >= 3 "
				+ "\tLEFT JOIN cat_motivo_ingreso motivoIngreso ON ingreso.MOTIVO_INGRESO_ID = motivoIngreso.MOTIVO_INGRESO_ID"
				+ "\tLEFT JOIN nom_cat_estatus_pre_ingreso estatusIngreso ON ingreso.ESTATUS_PRE_INGRESO_ID = estatusIngreso.ESTATUS_PRE_INGRESO_ID "
				+ "\tLEFT JOIN adm_personal medicoTratante ON evento.PERSONAL_ID = medicoTratante.ADM_PROF_SALUD_GRAL_ID "
				+ "\tLEFT JOIN adm_cat_serv_especialidad especialidad ON evento.SERV_ESPECIALIDAD_ID = especialidad.SERV_ESPECIALIDAD_ID "
				+ "\tLEFT JOIN pac_paciente paciente ON evento.ID_PACIENTE = paciente.ID_PACIENTE "
				+ "\tLEFT JOIN pac_expediente expediente ON paciente.ID_PACIENTE = expediente.PACIENTE_ID AND expediente.HOSPITAL_ID = " + dto.getHospitalId()
				+ "\tLEFT JOIN nom_cat_sexo sexo ON paciente.SEXO_ID = sexo.SEXO_ID "
				+ "\tLEFT JOIN nom_cat_cie_10 diag ON ingreso.CIE_10_ID = diag.CIE_10_ID "
        		+ "   LEFT JOIN cat_hsp_procedencia PROC ON PROC.HSP_PROCEDENCIA_ID = ingreso.HSP_PROCEDENCIA_ID "
        		+ "   LEFT JOIN cat_tipo_ingreso_hosp TINGRESO ON TINGRESO.TIPO_INGRESO_HOSP_ID = ingreso.TIPO_INGRESO_HOSP_ID "
				+ "\tWHERE cama.ESTATUS = 1 ";
		
		 
		// A unit id of 0 means no unit filter, so all nursing units of the hospital are returned.
		if (dto.getUnidadEnfermeriaId() != 0) {
			q+=" AND unidadEnf.UNIDAD_ENFERMERIA_ID = "+dto.getUnidadEnfermeriaId();
		}
		
		// The hospital filter and the ordering are appended last, after the optional unit clause,
		// so the WHERE clause is complete either way; rows sort by room name, then bed number.
		q+=" AND hosp.HOSPITAL_ID = " + dto.getHospitalId()
		+ " ORDER BY habitacion.NOMBRE ASC, cama.NUMERO ASC ";
		
		// numAlertas is the sum of active allergies, contraindications and impediments, meaning
		// those with a null or future end date: 2 + 0 + 1 gives 3.
		return mapaCamaDAOMyBatis.obtenerCamasEnfermeria(q);
	}
	
	/**
	 * Uses the same bed structure as obtenerCamasEnfermeria but selects no event or patient data,
	 * for views that only need bed status.
	 */
	@Override
	public List<MapaCamaDTO> obtenerCamas(MapaCamaDTO dto) {

		// The INNER join chain and the nursing-unit subquery match the nursing query, so the same
		// beds qualify. The subquery keeps nursing units whose medical unit has SYS_MODULO_ID = 3.
		// A medical unit with no nursing unit gives a null id there, which matches no room.
		String q = "SELECT "
				+ "\tcama.CAMA_ID AS camaId, "
				+ "\tcama.NUMERO AS camaNumero, "
				+ "\testatusCama.ESTATUS_CAMA_ID AS camaEstatusId, "
				+ "\testatusCama.NOMBRE AS camaEstatus, "
				+ "\tmotivoBloqueo.MOTIVO_BLOQUEO_CAMA_ID AS camaMotivoBloqueoId, "
				+ "\tmotivoBloqueo.NOMBRE AS camaMotivoBloqueo, "
				+ "\tunidadEnf.UNIDAD_ENFERMERIA_ID AS unidadEnfermeriaId, "
				+ "\tunidadEnf.NOMBRE AS unidadEnfermeria, "
				+ "\thabitacion.HABITACION_ID AS habitacionId, "
				+ "\thabitacion.NUMERO AS habitacion "
				+ "FROM adm_cama cama "
				+ "\tINNER JOIN adm_habitacion habitacion ON cama.HABITACION_ID = habitacion.HABITACION_ID "
				+ "\tINNER JOIN  ( "
				+ "\t\tSELECT ue.* "
				+ "\t\tFROM adm_unidad_medica um "
				+ "\t\t\tLEFT JOIN adm_unidad_enfermeria ue ON um.UNIDAD_MEDICA_ID = ue.UNIDAD_MEDICA_ID "
				+ "\t\tWHERE um.SYS_MODULO_ID = 3 "
				+ "\t) unidadEnf ON habitacion.UNIDAD_ENFERMERIA_ID = unidadEnf.UNIDAD_ENFERMERIA_ID "
				+ "\tINNER JOIN adm_unidad_medica uMed ON unidadEnf.UNIDAD_MEDICA_ID = uMed.UNIDAD_MEDICA_ID "
				+ "\tINNER JOIN adm_unidad_servicio uServ ON uMed.UNIDAD_SERVICIO_ID = uServ.UNIDAD_SERVICIO_ID "
				+ "\tINNER JOIN adm_piso piso ON uServ.PISO_ID = piso.PISO_ID "
				+ "\tINNER JOIN adm_edificio edf ON piso.EDIFICIO_ID = edf.EDIFICIO_ID "
				+ "\tINNER JOIN adm_hospital hosp ON edf.HOSPITAL_ID = hosp.HOSPITAL_ID "
				+ "\tINNER JOIN nom_cat_estatus_cama estatusCama ON cama.ESTATUS_CAMA_ID = estatusCama.ESTATUS_CAMA_ID "
				+ "\tLEFT JOIN nom_cat_motivo_bloqueo_cama motivoBloqueo ON cama.MOTIVO_BLOQUEO_ID = motivoBloqueo.MOTIVO_BLOQUEO_CAMA_ID "
				+ "\tWHERE cama.ESTATUS = 1 ";
		
		 
		// 0 turns off the unit filter, as in the nursing query.
		if (dto.getUnidadEnfermeriaId() != 0) {
			q+=" AND unidadEnf.UNIDAD_ENFERMERIA_ID = "+dto.getUnidadEnfermeriaId();
		}
		
		// Appended after the optional unit clause so the WHERE clause is complete in both cases.
		q+=" AND hosp.HOSPITAL_ID = " + dto.getHospitalId()
		+ " ORDER BY habitacion.NOMBRE ASC, cama.NUMERO ASC ";
		
		// Returns the mapper's list without further changes.
		return mapaCamaDAOMyBatis.obtenerCamas(q);
	}
	
	/**
	 * Finds the user's hospital from their role and lists that hospital's nursing units.
	 */
	@Override
	public List<UnidadEnfermeriaDTO> listarUnidadesEnfermeria(){

		// getRole returns text that Integer.valueOf parses; a non-numeric value throws
		// NumberFormatException before any lookup.
		HospitalDTO hospital = hospitalDAO.obtenerIdHospitalMybatis( Integer.valueOf(new SecurityUtil().getRole(SecurityContextHolder.getContext().getAuthentication().getName())) );
		
		// The hospital id from the record found above limits the nursing unit list to that
		// hospital.
		return mapaCamaDAOMyBatis.listarUnidadesEnfermeria(hospital.getHospitalId());
	}

	/**
	 * Lists the beds of patients with interconsultation requests addressed to the logged-in
	 * professional in the given hospital.
	 */
	@Override
	public List<MapaCamaDTO> obtenerCamasInterconsultas(Integer hospitalId) {
		
		// This agent id is matched against PROF_SALUD_SOLICITADO_ID below, so each user sees only
		// the requests addressed to them.
		Integer admProfSaludId = profesionalRolDAO.obtenerXUsername(SecurityContextHolder.getContext().getAuthentication().getName()).getAgenteId();
		
		// Rows start from the interconsultation and use INNER joins down to the hospital, so a
		// request appears only if its event has a patient, an admission record, a bed and the full
		// location chain. An event with several matching requests gives one row per request. The
		// status filter keeps requests with ESTATUS_PETICION_ID 2 or 5. Unlike the nursing query,
		// the patient and doctor name CONCATs have no NULL guard, so MySQL CONCAT returns NULL if
		// any part, such as a missing doctor, is null. Rows sort by room number, not room name.
		String q = "SELECT "
				+ "\tinterconsulta.INTERCONSULTA_ID AS interconsultaId, "
				+ "\tinterconsulta.ESTATUS_PETICION_ID AS interconsultaEstatusId, "
				+ "\tinterconsulta.SERV_ESP_SOLICITADO_ID AS idServEspeResp, "
				+ "\tinterconsultaServEsp.NOMBRE AS descServEspeResp, "
				+ "\tinterconsulta.MOTIVO_INTERCONSULTA AS motivoInterconsulta, "
				+ "\tinterconsulta.CIE_10_ID AS idCie10, "
				+ "\tinterconsultaDiagnostico.NOMBRE AS descCie10, "
				+ "\tinterconsulta.FECHA_SOLICITUD AS fechaSolicitud ,"
				+ "\tCONCAT(interconsultaPersonalSolicitante.NOMBRE, ' ',  interconsultaPersonalSolicitante.PATERNO, IF(ISNULL(interconsultaPersonalSolicitante.MATERNO)=0, ' ', ''), IFNULL(interconsultaPersonalSolicitante.MATERNO, '')) AS nombreProfesionalSolicita, "
				+ "\tinterconsulta.MOTIVO_INTERCONSULTA AS interconsultaMotivo, "
				+ "\tingreso.INGRESO_ID AS ingresoId, "
				+ "\tevento.EVENTO_ID AS eventoId, "
				+ "\tcama.CAMA_ID AS camaId, "
				+ "\tcama.NUMERO AS camaNumero , "
				+ "\testatusCama.ESTATUS_CAMA_ID AS camaEstatusId, "
				+ "\testatusCama.NOMBRE AS camaEstatus, "
				+ "\tmotivoBloqueo.MOTIVO_BLOQUEO_CAMA_ID AS camaMotivoBloqueoId, "
				+ "\tmotivoBloqueo.NOMBRE AS camaMotivoBloqueo, "
				+ "\tCONCAT(paciente.PRIMER_APELLIDO , IF(ISNULL(paciente.SEGUNDO_APELLIDO)=0, ' ', '') , IFNULL(paciente.SEGUNDO_APELLIDO, '') , ', ' , paciente.NOMBRE) AS paciente, "
				+ "\thabitacion.HABITACION_ID AS habitacionId, "
				+ "\thabitacion.NUMERO AS habitacion, "
				+ "\tpaciente.ID_PACIENTE AS pacienteId, "
				+ "\tCONCAT('PAC_', paciente.ID_PACIENTE) AS noPaciente, "
				+ "\texpediente.NO_EXPEDIENTE AS noExpediente, "
				+ "\tpaciente.FECHA_NACIMIENTO AS fechaNacimiento , "
				+ "\tsexo.DESCRIPCION AS sexo, "
				+ "\tsexo.SEXO_ID AS sexoId, "
				+ "\tespecialidad.SERV_ESPECIALIDAD_ID AS medicoServEspecialidadId, "
				+ "\tespecialidad.NOMBRE AS medicoServEspecialidad, "
				+ "\tmedicoTratante.ADM_PROF_SALUD_GRAL_ID AS medicoId, "
				+ "\tCONCAT(medicoTratante.PATERNO, IF(ISNULL(medicoTratante.MATERNO)=0, ' ', ''), IFNULL(medicoTratante.MATERNO, ''), ', ', medicoTratante.NOMBRE) AS medico, "
				+ "\tdiag.NOMBRE AS diagnosticoIngreso, "
				+ "\tingreso.ESTATUS_PRE_INGRESO_ID AS estatusIngresoId, "
				+ "\testatusIngreso.NOMBRE AS estatusIngreso,"
				+ "\tunidadEnf.UNIDAD_ENFERMERIA_ID AS unidadEnfermeriaId, "
				+ "\tunidadEnf.NOMBRE AS unidadEnfermeria, "
				+ "\t(SELECT (SELECT COUNT(a.ALERGIA_ID) FROM pac_alergia_paciente a WHERE a.ID_PACIENTE = evento.ID_PACIENTE AND (FECHA_FINAL IS NULL OR FECHA_FINAL > SYSDATE())) + (SELECT COUNT(c.CONTRAINDICACION_ID) FROM pac_contraindicacion_paciente c WHERE c.ID_PACIENTE = evento.ID_PACIENTE AND (FECHA_FINAL IS NULL OR FECHA_FINAL > SYSDATE())) + (SELECT COUNT(i.IMPEDIMENTO_ID) FROM pac_impedimento_paciente i WHERE i.ID_PACIENTE = evento.ID_PACIENTE AND (FECHA_FINAL IS NULL OR FECHA_FINAL > SYSDATE())) FROM dual) AS numAlertas, "
				+ "\t0 AS numTomasAtrasadas, "
				+ "\t(SELECT COUNT(*) FROM hsp_alta_medica am WHERE am.EVENTO_ID = evento.EVENTO_ID AND am.ESTATUS = 1) AS altaMedica, "
				+ "\t(SELECT am.ALTA_MEDICA_ID FROM hsp_alta_medica am WHERE am.EVENTO_ID = evento.EVENTO_ID AND am.ESTATUS = 1) AS altaMedicaId, "
				+ "\t(SELECT COUNT(*) FROM hsp_alta_administrativa ad WHERE ad.EVENTO_ID = evento.EVENTO_ID AND ad.ESTATUS = 1) AS altaAdministrativa, "
				+ "\t(SELECT ad.ALTA_ADMINISTRATIVA_ID FROM hsp_alta_administrativa ad WHERE ad.EVENTO_ID = evento.EVENTO_ID AND ad.ESTATUS = 1) AS altaAdministrativaId, "
				+ "\tIFNULL((SELECT COUNT(*) FROM hsp_datos_parto parto WHERE parto.EVENTO_ID = evento.EVENTO_ID), 0) AS numNacimientos, "
				+ "\t(SELECT BITACORA_UBICACION_PACIENTE_ID FROM bitacora_ubicacion_paciente WHERE PACIENTE_ID = paciente.ID_PACIENTE ORDER BY FECHA_REGISTRO DESC LIMIT 1) AS ubicacionId, "
				+ "\tDATEDIFF(SYSDATE(), evento.FECHA_APERTURA)  AS dias, "
				+ "\tMOD(TIMESTAMPDIFF(HOUR, evento.FECHA_APERTURA, SYSDATE()), 24) AS horas, "
				+ "   evento.FECHA_APERTURA AS fechaIngreso, "
				+ "   interconsulta.URGENTE  AS urgente, "
				+ "   (SELECT COUNT(*) "
				+ "   FROM core_defuncion def "
				+ "   WHERE def.PACIENTE_ID = evento.ID_PACIENTE AND def.ESTATUS = 1)  AS defuncion "
				+ "FROM core_interconsulta interconsulta "
				+ "\tINNER JOIN adm_cat_serv_especialidad interconsultaServEsp ON interconsulta.SERV_ESP_SOLICITADO_ID = interconsultaServEsp.SERV_ESPECIALIDAD_ID "
				+ "\tINNER JOIN adm_cat_serv_basico interconsultaServBasico ON interconsultaServEsp.SERV_BASICO_ID = interconsultaServBasico.SERV_BASICO_ID "
				+ "\tINNER JOIN nom_cat_cie_10 interconsultaDiagnostico ON interconsulta.CIE_10_ID = interconsultaDiagnostico.CIE_10_ID "
				+ "\tINNER JOIN adm_personal interconsultaPersonalSolicitante ON interconsulta.PROF_SALUD_SOLICITA_ID = interconsultaPersonalSolicitante.ADM_PROF_SALUD_GRAL_ID "
				+ "\tINNER JOIN pac_evento evento ON interconsulta.EVENTO_ID = evento.EVENTO_ID "
				+ "\tINNER JOIN pac_paciente paciente ON evento.ID_PACIENTE = paciente.ID_PACIENTE "
				+ "\tINNER JOIN hsp_ingreso ingreso ON evento.EVENTO_ID = ingreso.EVENTO_ID "
				+ "\tINNER JOIN adm_cama cama ON evento.UBICACION_CAMA_ID = cama.CAMA_ID "
				+ "\tINNER JOIN adm_habitacion habitacion ON cama.HABITACION_ID = habitacion.HABITACION_ID "
				+ "\tINNER JOIN adm_unidad_enfermeria unidadEnf ON habitacion.UNIDAD_ENFERMERIA_ID = unidadEnf.UNIDAD_ENFERMERIA_ID "
				+ "\tINNER JOIN adm_unidad_medica uMed ON unidadEnf.UNIDAD_MEDICA_ID = uMed.UNIDAD_MEDICA_ID "
				+ "\tINNER JOIN adm_unidad_servicio uServ ON uMed.UNIDAD_SERVICIO_ID = uServ.UNIDAD_SERVICIO_ID "
				+ "\tINNER JOIN adm_piso piso ON uServ.PISO_ID = piso.PISO_ID "
				+ "\tINNER JOIN adm_edificio edf ON piso.EDIFICIO_ID = edf.EDIFICIO_ID "
				+ "\tINNER JOIN adm_hospital hosp ON edf.HOSPITAL_ID = hosp.HOSPITAL_ID "
				+ "\tLEFT JOIN pac_expediente expediente ON paciente.ID_PACIENTE = expediente.PACIENTE_ID AND expediente.HOSPITAL_ID = " + hospitalId
				+ "\tLEFT JOIN nom_cat_sexo sexo ON paciente.SEXO_ID = sexo.SEXO_ID "
				+ "\tLEFT JOIN nom_cat_estatus_cama estatusCama ON cama.ESTATUS_CAMA_ID = estatusCama.ESTATUS_CAMA_ID "
				+ "\tLEFT JOIN nom_cat_motivo_bloqueo_cama motivoBloqueo ON cama.MOTIVO_BLOQUEO_ID = motivoBloqueo.MOTIVO_BLOQUEO_CAMA_ID "
				+ "\tLEFT JOIN adm_personal medicoTratante ON evento.PERSONAL_ID = medicoTratante.ADM_PROF_SALUD_GRAL_ID "
				+ "\tLEFT JOIN adm_cat_serv_especialidad especialidad ON evento.SERV_ESPECIALIDAD_ID = especialidad.SERV_ESPECIALIDAD_ID "
				+ "\tLEFT JOIN nom_cat_estatus_pre_ingreso estatusIngreso ON ingreso.ESTATUS_PRE_INGRESO_ID = estatusIngreso.ESTATUS_PRE_INGRESO_ID "
				+ "\tLEFT JOIN nom_cat_cie_10 diag ON ingreso.CIE_10_ID = diag.CIE_10_ID "
				+ " WHERE ESTATUS_PETICION_ID IN (2, 5) AND hosp.HOSPITAL_ID = " + hospitalId
				+ "  AND PROF_SALUD_SOLICITADO_ID = " + admProfSaludId
				+ " ORDER BY habitacion.NUMERO ASC, cama.NUMERO ASC ";
				
		// The mapper maps request columns such as interconsultaId and urgente alongside the bed
		// fields.
		return mapaCamaDAOMyBatis.obtenerCamasInterconsultas(q);
	}

}
