/*
 * MyBatis mapper for clinical-history data tied to a patient event. It reads the pac_evento row,
 * inserts a general clinical-history form, CIF disability diagnoses and patient antecedents, and
 * searches the core_toxicologia catalogue. It also records annulment of a form and lists
 * admission-sheet records joined with event, staff and event-type data. Each method is one SQL
 * statement, and MyBatis fills the result by matching column aliases to DTO property names, so an
 * alias and its property must be renamed together. Single-argument methods read #{...} as
 * properties of that object or as the value itself, while the two-argument query names its values
 * with @Param.
 */
package com.talvemex.his.mdb.dao.mybatis.Core;

import com.talvemex.his.mdb.Core.dto.DiagnosticoDiscapacidadDTO;
import com.talvemex.his.mdb.Core.dto.FormHistoriaClinicaDTO;
import com.talvemex.his.mdb.Core.dto.FormHistoriaClinicaGeneralDTO;
import com.talvemex.his.mdb.Core.dto.PacAntecedentesDTO;
import com.talvemex.his.mdb.ECE.dto.AtencionViolenciaLesionDTO;
import com.talvemex.his.mdb.ECE.dto.CoreToxicologiaDTO;
import com.talvemex.his.mdb.dto.PacEventoDTO;
import com.talvemex.his.mdb.dto.adm.AdmPersonalDTO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

public interface FormHistoriaClinicaDAOMybatis {

	/**
	 * Returns the event as one DTO, or null when no row has that evento_id; MyBatis throws if more
	 * than one row comes back for a single-object result.
	 */
	@Select("SELECT " + 
			"  evento_id AS eventoId, " + 
			"  no_evento AS noEvento, " + 
			"  tipo_evento_id AS tipoEventoId, " + 
			"  fecha_apertura AS fechaApertura, " + 
			"  fecha_cierre AS fechaCierre, " + 
			"  episodio_id AS episodioId, " + 
			"  id_paciente AS pacienteId, " + 
			"  serv_especialidad_id AS servEspecialidadId, " + 
			"  ubicacion_cama_id AS ubicacionCamaId, " + 
			"  ubicacion_consultorio_id AS ubicaionConsultorioId, " + 
			"  personal_id AS personalId, " +
			"hospital_id AS hospitalId "+
			"FROM " + 
			"  pac_evento " + 
			"WHERE  " + 
			" evento_id = #{eventoId}")
	PacEventoDTO obtenerEventoAltaPacEvento(Integer eventoId);

	/**
	 * Adds one form_ce_historia_clinica_general row from the DTO's fields. formato_id is not in
	 * the column list, so its value is left to the database. The Integer returned is the
	 * affected-row count MyBatis reports (1 for one inserted row).
	 */
	@Insert("INSERT "
			+ " INTO "
			+ " form_ce_historia_clinica_general "
			+ " (evento_id, "
			+ " hospital_id, "
			+ " paciente_id, "
			+ " episodio_id, "
			+ " datos, "
			+ " firma, "
			+ " condiciones, "
			+ " motivo_anulacion_id, "
			+ " nota_aclaratoria, "
			+ " ts_creacion, "
			+ " us_creacion, "
			+ " ts_eliminacion, "
			+ " us_eliminacion, "
			+ " formato_estatus_id) VALUES"
			+ "(#{eventoId},#{hospitalId},#{pacienteId},#{episodioId},#{datos},#{firma},#{condiciones}, #{motivoAnulacionId},"
			+ "#{notaAclaratoria},#{tsCreacion},#{usCreacion},#{tsEliminacion},#{usEliminacion},#{formatoEstatusId})")
	Integer guardarHistoriaClinica(FormHistoriaClinicaGeneralDTO historiaClinica);

	/**
	 * Inserts one CIF disability diagnosis linked to the event by eventoId;
	 * FormNotaEvolucionGlobalDAOMybatis holds the same statement, so a change to
	 * pac_diagnostico_cif columns needs both updated.
	 */
	@Insert("INSERT "
			+ " INTO "
			+ " pac_diagnostico_cif "
			+ " (id_cif, "
			+ " evento_id, "
			+ " estatus, "
			+ " fecha_registro, "
			+ " usuario_registro, "
			+ " anio_diagnostico, "
			+ " tipo_dificultad, "
			+ " grado_dificultad, "
			+ " origen_dificultad, "
			+ " observaciones) VALUES"
			+ "(#{idCif},#{eventoId},#{estatus},#{fechaRegistro},#{usuarioRegistro},#{anioDiagnostico}, "
			+ "#{tipoDificultad},#{gradoDificultad},#{origenDificultad},#{observaciones}) ")
	Integer guardarDiagnosticoDiscapacidad(DiagnosticoDiscapacidadDTO diagnostico);

	/**
	 * Adds one antecedent for the patient. The key column pac_antecedentes_id is not written here
	 * but is read back by obtenerListaAntecedentes. The same statement also sits in
	 * FormNotaEvolucionGlobalDAOMybatis.
	 */
	@Insert("INSERT "
			+ " INTO "
			+ " pac_antecedentes "
			+ " (id_paciente, "
			+ " antecedentes_id, "
			+ " evento_id, "
			+ " familiares_id, "
			+ " parentesco_nombre, "
			+ " fecha_registro, "
			+ " usuario_registro) VALUES"
			+ "(#{idPaciente},#{antecedentesId},#{eventoId},#{familiaresId},#{parentescoNombre},#{fechaRegistro},#{usuarioRegistro})")
	Integer guardarPacAntecedentes(PacAntecedentesDTO pacAntecedentes);

	/**
	 * Filters by patient only, so antecedents recorded under any event come back together, with
	 * pacienteId taken from the AtencionViolenciaLesionDTO argument. The inner join drops rows
	 * whose ANTECEDENTES_ID has no nom_cat_antecedentes entry and supplies that entry's
	 * DESCRIPCION as antecedenteNombre.
	 */
	@Select("select  "
			+ "  pa.PAC_ANTECEDENTES_ID as pacAntecedentesId, "
			+ "  pa.ANTECEDENTES_ID as antecedentesId, "
			+ "  pa.EVENTO_ID as eventoId, "
			+ "  pa.ID_PACIENTE as idPaciente, "
			+ "  pa.FAMILIARES_ID as familiaresId, "
			+ "  pa.FECHA_REGISTRO as fechaRegistro, "
			+ "  pa.PARENTESCO_NOMBRE as parentescoNombre, "
			+ "  pa.USUARIO_REGISTRO as usuarioRegistro, "
			+ "  nca.DESCRIPCION as antecedenteNombre "
			+ "from "
			+ "  pac_antecedentes pa "
			+ "INNER JOIN nom_cat_antecedentes nca on "
			+ "  pa.ANTECEDENTES_ID = nca.ANTECEDENTES_ID "
			+ "where "
			+ "  pa.ID_PACIENTE = #{pacienteId}")
	List<PacAntecedentesDTO> obtenerListaAntecedentes(AtencionViolenciaLesionDTO atencionViolenciaLesion);
	
	/**
	 * Case-insensitive substring search on the CTCAE term: a terminoBusqueda of 'nause' becomes
	 * '%nause%', and with upper() on both sides it matches 'Nausea'. Characters % and _ typed in
	 * the term act as LIKE wildcards.
	 */
	@Select(" select "
			+ "  ct.TOXICOLOGIA_ID AS toxicologiaId, "
			+ "  ct.MED_DRA_CODE AS codigo, "
			+ "  ct.MED_DRA_SOC AS soc, "
			+ "  ct.CTCAE_TERM AS nombre, "
			+ "  ct.GRADE_1 AS grado_1, "
			+ "  ct.GRADE_2 AS grado_2, "
			+ "  ct.GRADE_3 AS grado_3, "
			+ "  ct.GRADE_4 AS grado_4, "
			+ "  ct.GRADE_5 AS grado_5, "
			+ "  ct.DEFINITION AS definicion "
			+ "from "
			+ "  core_toxicologia ct "
			+ "where "
			+ "  upper(ct.CTCAE_TERM) LIKE upper(concat('%', CONCAT(#{terminoBusqueda}, '%')))")
	
	List<CoreToxicologiaDTO> buscarDiagnosticoToxicologico(FormHistoriaClinicaDTO formHistoriaClinica);
	
	/**
	 * Same columns and matching as buscarDiagnosticoToxicologico, but the substring search runs on
	 * MED_DRA_CODE, so a partial code finds every code that contains it.
	 */
	@Select("SELECT "
			+ "  ct.TOXICOLOGIA_ID AS toxicologiaId, "
			+ "  ct.MED_DRA_CODE AS codigo, "
			+ "  ct.MED_DRA_SOC AS soc, "
			+ "  ct.CTCAE_TERM AS nombre, "
			+ "  ct.GRADE_1 AS grado_1, "
			+ "  ct.GRADE_2 AS grado_2, "
			+ "  ct.GRADE_3 AS grado_3, "
			+ "  ct.GRADE_4 AS grado_4, "
			+ "  ct.GRADE_5 AS grado_5, "
			+ "  ct.DEFINITION AS definicion "
			+ "from "
			+ "  core_toxicologia ct "
			+ "where "
			+ "  upper(ct.MED_DRA_CODE) LIKE upper(concat('%', CONCAT(#{terminoBusqueda}, '%')))")
	List<CoreToxicologiaDTO> buscarDiagnosticoToxicologicoByClave(FormHistoriaClinicaDTO formHistoriaClinica);

	/**
	 * Reads back one general clinical-history form by formato_id, annulment fields included;
	 * returns null when the id does not exist.
	 */
	@Select("SELECT " + 
			"  formato_id as formatoId, " + 
			"  evento_id as eventoId, " + 
			"  hospital_id as hospitalId, " + 
			"  paciente_id as pacienteId, " + 
			"  episodio_id as episodioId, " + 
			"  datos as datos, " + 
			"  firma as firma, " + 
			"  condiciones as condiciones, " + 
			"  motivo_anulacion_id as motivoAnulacionId, " + 
			"  nota_aclaratoria as notaAclaratoria, " + 
			"  ts_creacion as tsCreacion, " + 
			"  us_creacion as usCreacion, " + 
			"  ts_eliminacion as tsEliminacion, " + 
			"  us_eliminacion as usEliminacion, " + 
			"  formato_estatus_id as formatoEstatusId " + 
			"FROM " + 
			"  form_ce_historia_clinica_general " + 
			"WHERE " + 
			"  formato_id = #{formatoId}")
	FormHistoriaClinicaGeneralDTO obtenerHistoriaClinicaGeneral(Integer formatoId);

	/**
	 * The row is not removed: only motivo_anulacion_id, nota_aclaratoria, ts_eliminacion and
	 * us_eliminacion change, while datos, firma and formato_estatus_id keep their values. Returns
	 * the number of rows updated, which is 0 when formatoId matches nothing.
	 */
	@Update("UPDATE "
			+ " form_ce_historia_clinica_general "
			+ "SET "
			+ " motivo_anulacion_id = #{motivoAnulacionId}, "
			+ " nota_aclaratoria = #{notaAclaratoria}, "
			+ " ts_eliminacion = #{tsEliminacion}, "
			+ " us_eliminacion = #{usEliminacion} "
			+ "WHERE "
			+ " formato_id = #{formatoId}")
	int actualizaHistoriaClinicaGeneral(FormHistoriaClinicaGeneralDTO historiaClinica);

	/**
	 * Loads one staff record by adm_prof_salud_gral_id; the estatus column lands in the DTO's
	 * status property because the alias, not the column name, decides where MyBatis puts it.
	 */
	@Select("SELECT "
			+ "  ap.adm_prof_salud_gral_id AS admProfSaludGralId, "
			+ " ap.nombre AS nombre, "
			+ " ap.nombre_corto AS nombreCorto, "
			+ " ap.paterno AS paterno, "
			+ " ap.materno AS materno, "
			+ " ap.fecha_nacimiento AS fechaNacimiento, "
			+ " ap.curp AS curp, "
			+ " ap.rfc AS rfc, "
			+ " ap.fecha_registro AS fechaRegistro, "
			+ " ap.estatus AS status, "
			+ " ap.tipo_agente_id AS tipoAgenteId "
			+ "FROM "
			+ "  adm_personal ap  "
			+ "WHERE "
			+ "  ap.adm_prof_salud_gral_id = #{idPersonal} ")
	AdmPersonalDTO obtenerAdmPersonal(Integer idPersonal);

	/**
	 * Reads form_hoja_ingreso rows for an event, not the form_ce_historia_clinica_general table
	 * written above, and aliases hoja_ingreso_id to historiaClinicaId. The inner joins to
	 * pac_evento, adm_personal (through pe.personal_id) and nom_cat_tipo_evento leave out any
	 * sheet whose event has no matching staff member or event type. The staff name comes from the
	 * event's personal_id, not from the sheet's usuario_registro.
	 */
	@Select("SELECT "+
				"  hi.hoja_ingreso_id as historiaClinicaId,"+
				"  hi.urgencia as urgencia,"+
				"  hi.signos_vitales as signosVitales,"+
				"  hi.motivo_consulta as motivoConsulta,"+
				"  hi.resumen_int_exp_est as resumenIntExpEst,"+
				"  hi.resultados as resultados,"+
				"  hi.diagnostico as diagnostico,"+
				"  hi.plan_manejo as planManejo,"+
				"  hi.aviso as aviso,"+
				"  hi.razon as razon,"+
				"  hi.evento_id as eventoId,"+
				"  hi.fecha_registro as fechaRegistro,"+
				"  hi.usuario_registro as usuarioRegistro,"+
				"  hi.fecha_anulacion as fechaAnulacion,"+
				"  hi.usuario_anulacion as usuarioAnulacion,"+
				"  hi.estatus as estatus,"+
				"  hi.paciente as paciente,"+
				"  cte.tipo_evento_id as tipoEventoId,"+
				"  ap.nombre as nombre,"+
				"  ap.paterno as paterno,"+
				"  ap.materno as materno "+
				"FROM " +
				"  form_hoja_ingreso hi "+
				"inner join pac_evento pe " +
				" on  "+
				" pe.evento_id = hi.evento_id "+
				"inner join adm_personal ap "+
				" on  "+
				" ap.adm_prof_salud_gral_id = pe.personal_id "+
				"inner join nom_cat_tipo_evento cte "+
				"on  "+
				"cte.tipo_evento_id = pe.tipo_evento_id "+
				"WHERE "+
				" hi.evento_id = #{eventoId}")
	List<FormHistoriaClinicaDTO> listarHistoriaClinica(Integer eventoId);

	
	/**
	 * Same joins and columns as listarHistoriaClinica, but keyed by hoja_ingreso_id. With a single
	 * simple argument, MyBatis binds #{Id} to it whatever the parameter is named.
	 */
	@Select("SELECT "+
	"  hi.hoja_ingreso_id as historiaClinicaId,"+
	"  hi.urgencia as urgencia,"+
	"  hi.signos_vitales as signosVitales,"+
	"  hi.motivo_consulta as motivoConsulta,"+
	"  hi.resumen_int_exp_est as resumenIntExpEst,"+
	"  hi.resultados as resultados,"+
	"  hi.diagnostico as diagnostico,"+
	"  hi.plan_manejo as planManejo,"+
	"  hi.aviso as aviso,"+
	"  hi.razon as razon,"+
	"  hi.evento_id as eventoId,"+
	"  hi.fecha_registro as fechaRegistro,"+
	"  hi.usuario_registro as usuarioRegistro,"+
	"  hi.fecha_anulacion as fechaAnulacion,"+
	"  hi.usuario_anulacion as usuarioAnulacion,"+
	"  hi.estatus as estatus,"+
	"  hi.paciente as paciente,"+
	"  cte.tipo_evento_id as tipoEventoId,"+
	"  ap.nombre as nombre,"+
	"  ap.paterno as paterno,"+
	"  ap.materno as materno "+
	"FROM " +
	"  form_hoja_ingreso hi "+
	"inner join pac_evento pe " +
	" on  "+
	" pe.evento_id = hi.evento_id "+
	"inner join adm_personal ap "+
	" on  "+
	" ap.adm_prof_salud_gral_id = pe.personal_id "+
	"inner join nom_cat_tipo_evento cte "+
	"on  "+
	"cte.tipo_evento_id = pe.tipo_evento_id "+
	"WHERE "+
	" hi.hoja_ingreso_id  = #{Id}")
List<FormHistoriaClinicaDTO> listarHistoriaClinica1(Integer id);
	
	@Select("SELECT " + 
			"  hi.hoja_ingreso_id as historiaClinicaId, " + 
			"  hi.urgencia as urgencia, " + 
			"  hi.signos_vitales as signosVitales, " + 
			"  hi.motivo_consulta as motivoConsulta, " + 
			"  hi.resumen_int_exp_est as resumenIntExpEst, " + 
			"  hi.resultados as resultados, " + 
			"  hi.diagnostico as diagnostico, " + 
			"  hi.plan_manejo as planManejo, " + 
			"  hi.aviso as aviso, " + 
			"  hi.razon as razon, " + 
			"  hi.evento_id as eventoId, " + 
			"  hi.fecha_registro as fechaRegistro, " + 
			"  hi.usuario_registro as usuarioRegistro, " + 
			"  hi.fecha_anulacion as fechaAnulacion, " + 
			"  hi.usuario_anulacion as usuarioAnulacion, " + 
			"  hi.estatus as estatus, " + 
			"  hi.paciente as paciente, " + 
			"  cte.tipo_evento_id as tipoEventoId, " + 
			"  pe.no_evento as noEvento, " +
			"  pe.fecha_apertura as fechaApertura, " +
			"  pe.fecha_cierre as fechaCierre, " +
			"  ap.nombre as nombre, " + 
			"  ap.paterno as paterno, " + 
			"  ap.materno as materno " + 
			"FROM " + 
			"  form_hoja_ingreso hi " + 
			"inner join pac_evento pe  " + 
			"on  " + 
			" pe.evento_id = hi.evento_id " + 
			"inner join adm_personal ap " + 
			"on  " + 
			"ap.adm_prof_salud_gral_id = pe.personal_id " + 
			"inner join nom_cat_tipo_evento cte " + 
			"on  " + 
			"cte.tipo_evento_id = pe.tipo_evento_id " + 
			"WHERE " + 
			"hi.evento_id = #{eventoId} and  " + 
			" pe.id_paciente = #{pacienteId}")
	List<FormHistoriaClinicaDTO> listarHistoriaClinicaHistorico(@Param("eventoId") int eventoId, @Param("pacienteId") int pacienteId);

	@Select("${query}")
	List<Map<String, Object>> obtenerEventoNE(String query);
	
}
