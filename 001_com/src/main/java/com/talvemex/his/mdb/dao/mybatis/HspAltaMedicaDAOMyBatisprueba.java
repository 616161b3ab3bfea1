/*
 * MyBatis mapper that reads a hospital admission (hsp_ingreso) and the active medical-discharge
 * summary for one patient event, using SQL column aliases so results fill HspIngresoDTO and
 * HspAltaMedicaDTO properties by name. Each method runs one independent query keyed by the event
 * id, and there is no shared state. The two admission queries select the same columns and differ
 * only in the status filter. Every method returns a single object, so MyBatis gives null when no
 * row matches and fails when more than one row matches.
 */
package com.talvemex.his.mdb.dao.mybatis;

import com.talvemex.his.mdb.dto.HspAltaMedicaDTO;
import com.talvemex.his.mdb.dto.HspIngresoDTO;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Select;

@Mapper
public interface HspAltaMedicaDAOMyBatisprueba {

	/**
	 * Returns the event's admission only while estatus_pre_ingreso_id is 4. Otherwise the result
	 * is null, which lets a caller tell this state apart from the unfiltered lookup in
	 * obtenerrHspIngresoByIdMyBatis.
	 */
	@Select(" SELECT "
			+ " ingreso_id as ingresoId, "
			+ " evento_id as eventoId, "
			+ " pre_ingreso_prioridad_id as ingresoPrioridadId, "
			+ " motivo_ingreso_id  as motivoIngresoId, "
			+ " tipo_ingreso_hosp_id  as tipoIngresoHospId, "
			+ " hsp_procedencia_id  as hspProcedenciaId, "
			+ " estatus_pre_ingreso_id  as estatusIngresoId, "
			+ " cie_10_id  as cie10Id, "
			+ " riesgo_caida  as riesgoCaida, "
			+ " riesgo_alergia  as riesgoAlergia, "
			+ " riesgo_infeccion  as riesgoInfeccion, "
			+ " observaciones  as observaciones, "
			+ " fecha_prevista  as fechaPrevista, "
			+ " fecha_registro  as fechaRegistro, "
			+ " usuario_registro  as usuarioRegistro, "
			+ " serv_especialidad_externo  as servEspecialidadExterno, "
			+ " personal_tratante_externo  as personalTratanteExterno, "
			+ " evento_cex_id  as pacEventoCEXId, "
			+ " personal_solicitante_id  as personalSolicitanteId, "
			+ " serv_esp_solicitante_id  as servEspecialidadSolicitanteId, "
			+ " personal_tratante_sugerido_id  as personalTratanteSugeridoId, "
			+ " serv_esp_tratante_sugerido_id  as servEspecialidadTratanteSugeridoId "
			+ " FROM hsp_ingreso WHERE evento_id = #{id} and estatus_pre_ingreso_id = 4 ")
	public HspIngresoDTO obtenerHspIngresoByAltaMedica(int id);

	/**
	 * LEFT JOINs keep the discharge row when a doctor, service, exit reason, prognosis or
	 * diagnosis row is missing, and only that field comes back null. The doctor name is uppercased
	 * PATERNO, a space only when MATERNO is present, MATERNO, ", " and NOMBRE. For example, PAT,
	 * null, NOM gives "PAT, NOM", and PAT, MAT, NOM gives "PAT MAT, NOM". The diagnosis is the
	 * name, two tabs, then the code. Under MySQL, CONCAT yields null if PATERNO or NOMBRE is null.
	 */
	@Select(" SELECT "
			+ " altaMedica.FECHA_ALTA_MEDICA  AS fechaAltaMedica, "
			+ " UPPER(CONCAT(medico.PATERNO , IF(ISNULL(medico.MATERNO)=0, ' ', '') , IFNULL(medico.MATERNO, '') , ', ' , medico.NOMBRE)) AS nombreMedico, "
			+ " servEsp.NOMBRE AS servEspecialidad, "
			+ " motivoEgreso.DESCRIPCION AS motivoEgreso, "
			+ " pronosticoSalida.DESCRIPCION AS pronosticoSalida, "
			+ " UPPER(CONCAT(diagnostico.NOMBRE , '\t\t' ,diagnostico.CLAVE)) AS diagnostico "
			+ " FROM hsp_alta_medica altaMedica "
			+ " LEFT JOIN adm_personal medico ON altaMedica.ADM_PROF_SALUD_GRAL_ID=medico.ADM_PROF_SALUD_GRAL_ID "
			+ " LEFT JOIN adm_cat_serv_especialidad servEsp ON altaMedica.SERV_ESPECIALIDAD_ID=servEsp.SERV_ESPECIALIDAD_ID "
			+ " LEFT JOIN cat_motivo_egreso motivoEgreso ON altaMedica.MOTIVO_EGRESO_ID=motivoEgreso.MOTIVO_EGRESO_ID "
			+ " LEFT JOIN cat_pronostico_salida pronosticoSalida ON altaMedica.PRONOSTICO_SALIDA_ID = pronosticoSalida.PRONOSTICO_SALIDA_ID "
			+ " LEFT JOIN nom_cat_cie_10 diagnostico ON altaMedica.CIE_10_ID = diagnostico.CIE_10_ID "
			+ " WHERE altaMedica.EVENTO_ID = #{eventoId} AND altaMedica.ESTATUS = 1")
	public HspAltaMedicaDTO obtenerAltaMedicaQRY(Integer eventoId);

	/**
	 * Same column mapping as obtenerHspIngresoByAltaMedica but with no status filter, so it
	 * returns the admission whatever its status.
	 */
	@Select("SELECT "
			+ " ingreso_id as ingresoId, "
			+ " evento_id as eventoId, "
			+ " pre_ingreso_prioridad_id as ingresoPrioridadId, "
			+ " motivo_ingreso_id as motivoIngresoId, "
			+ " tipo_ingreso_hosp_id as tipoIngresoHospId, "
			+ " hsp_procedencia_id as hspProcedenciaId, "
			+ " estatus_pre_ingreso_id as estatusIngresoId, "
			+ " cie_10_id as cie10Id, "
			+ " riesgo_caida as riesgoCaida, "
			+ " riesgo_alergia as riesgoAlergia, "
			+ " riesgo_infeccion as riesgoInfeccion, "
			+ " observaciones as observaciones , "
			+ " fecha_prevista as fechaPrevista, "
			+ " fecha_registro as fechaRegistro, "
			+ " usuario_registro as usuarioRegistro, "
			+ " serv_especialidad_externo as servEspecialidadExterno, "
			+ " personal_tratante_externo as personalTratanteExterno, "
			+ " evento_cex_id as pacEventoCEXId, "
			+ " personal_solicitante_id as personalSolicitanteId, "
			+ " serv_esp_solicitante_id as servEspecialidadSolicitanteId, "
			+ " personal_tratante_sugerido_id as personalTratanteSugeridoId, "
			+ " serv_esp_tratante_sugerido_id as servEspecialidadTratanteSugeridoId"
			+ " FROM hsp_ingreso WHERE evento_id = #{id}")
	public HspIngresoDTO obtenerrHspIngresoByIdMyBatis(int id);
}
