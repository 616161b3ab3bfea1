/*
 * MyBatis mapper for socioeconomic studies. It reads and writes the study rows in
 * trs_condiciones_economicas, their answers in trs_estudio_respuestas, the group, question and
 * answer catalog, one-time NSE grants in trs_nse_unica_ocasion, annulments, and patient insurer
 * assignments in pac_aseguradora. It also supplies the lookups that fill PDF reports. Some methods
 * call others by name as nested selects: obtenerGroupoPreguntasTree uses obtenerTrsPreguntas,
 * which uses obtenerRespuestas, and obtener4 and obtenerEstudioRespuesta use
 * obtenerCondicionEconomica. The interface keeps no state, and each method runs one statement.
 * Inserts that carry a @SelectKey write the generated id back into the DTO they receive, so later
 * calls can use that id.
 */
package com.talvemex.his.mdb.dao.mybatis.Core;

import com.talvemex.his.mdb.Core.dto.DiagnosticoPrimarioDTO;
import com.talvemex.his.mdb.Core.dto.EstudioRespuestasDTO;
import com.talvemex.his.mdb.Core.dto.EstudioSocGrupoPreguntasDTO;
import com.talvemex.his.mdb.Core.dto.EstudioSocPreguntasDTO;
import com.talvemex.his.mdb.Core.dto.EstudioSocioeconomidoDTO;
import com.talvemex.his.mdb.Core.dto.InformacionUnicaOcasionDTO;
import com.talvemex.his.mdb.Core.dto.TrsAnulacionNseDTO;
import com.talvemex.his.mdb.Core.dto.TrsCondicionesEconomicasDTO;
import com.talvemex.his.mdb.Core.dto.TrsEstatusNseDTO;
import com.talvemex.his.mdb.Core.dto.TrsNseUnicaOcasionDTO;
import com.talvemex.his.mdb.dto.NomCatCie10DTO;
import com.talvemex.his.mdb.dto.PacConvenioAseguradoraDTO;
import com.talvemex.his.mdb.dto.TrsEstudioRespuestasDTO;
import com.talvemex.his.mdb.dto.TrsGrupoPreguntasDTO;
import com.talvemex.his.mdb.dto.TrsPreguntasDTO;
import com.talvemex.his.mdb.dto.TrsRespuestasDTO;
import com.talvemex.his.mdb.dto.adm.PacAseguradoraDTO;
import com.talvemex.his.mdb.dto.adm.PacPacienteDTO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Many;
import org.apache.ibatis.annotations.One;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Result;
import org.apache.ibatis.annotations.Results;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.SelectKey;
import org.apache.ibatis.annotations.Update;

public interface EstudioSocioeconomicoDAOMybatis {

	/**
	 * Returns one map per study of the patient, keyed by the column aliases. The cross joins
	 * become inner joins through the WHERE conditions. Because those conditions use se, a study
	 * whose specialty has no match is dropped even though se was joined with LEFT OUTER. The pa
	 * columns come back null when no pac_aseguradora row shares the study's folio_asignacion. Both
	 * pa dates are formatted as text in a "yyyy-MM-dd HH:mm:ss" layout, not returned as date
	 * objects.
	 */
	@Select(" SELECT "
			+ " tce.condiciones_economicas_id as condicionesEconomicasId, "
			+ " pa.folio_asignacion as folioAsignacion, "
			+ " tce.folio as folio, "
			+ " pca.nombre as ConvenioAseguradoraNombre, "
			+ " DATE_FORMAT ( pa.fecha_inicia, '%Y-%m-%d %H:%i:%s' ) as fechaInicia , "
			+ " DATE_FORMAT ( pa.fecha_fin, '%Y-%m-%d %H:%i:%s' ) as fechaFin, "
			+ " pa.prioridad as prioridad, "
			+ " ten.nombre as nombre, "
			+ " acsb.hospital_id as hospitalId, "
			+ " ah2.nombre as hospitalNombre, "
			+ " tce.estatus_asignacion as estatusNseId"
			+ " FROM "
			+ " trs_condiciones_economicas tce "
			+ " left outer join pac_aseguradora pa "
			+ " on "
			+ " tce.folio_asignacion = pa.folio_asignacion "
			+ " left outer join adm_cat_serv_especialidad se on "
			+ " tce.serv_especialidad_id = se.serv_especialidad_id "
			+ " left outer join adm_cat_serv_basico sb on "
			+ " se.serv_basico_id = sb.serv_basico_id "
			+ " left outer join adm_hospital ah on "
			+ " sb.hospital_id = ah.hospital_id "
			+ " cross join adm_cat_serv_basico acsb "
			+ " cross join adm_hospital ah2 "
			+ " cross join pac_convenio_aseguradora pca "
			+ " cross join trs_estatus_nse ten"
			+ " WHERE "
			+ " se.serv_basico_id = acsb.serv_basico_id "
			+ " and acsb.hospital_id = ah2.hospital_id "
			+ " and tce.convenio_aseguradora_id = pca.convenio_aseguradora_id "
			+ " and tce.estatus_asignacion = ten.estatus_nse_id "
			+ " and tce.paciente_id = #{pacienteId} ")
  List<Map> obtenerEstudioSocioEconomico(Long pacienteId);
  
  /**
   * The estatusAsignacion column holds the raw status id. It is passed to obtenerTrsEstatusNse1,
   * so the returned DTO gets a full TrsEstatusNseDTO in estatusAsignacion instead of the bare
   * number.
   */
  @Results({ @Result(property = "estatusAsignacion", column = "estatusAsignacion", one = @One(select = "obtenerTrsEstatusNse1")) })
  
  
  @Select("SELECT "
  		+ " condiciones_economicas_id as condicionesEconomicasId, "
  		+ " puntaje_total as puntajeTotal, "
  		+ " fecha_registro as fechaRegistro, "
  		+ " usuario_registro as usuarioRegistro, "
  		+ " diagnostico_social as diagnosticoSocial, "
  		+ " paciente_id as pacienteId, "
  		+ " estatus_asignacion as estatusAsignacion, "
  		+ " fecha_asignacion as fechaAsignacion, "
  		+ " cie_10_id as cie10Id, "
  		+ " trabajador_social as trabajadorSocial, "
  		+ " serv_especialidad_id as servEspecialidadId, "
  		+ " convenio_aseguradora_id as convenioAseguradoraId, "
  		+ " folio as folio, "
  		+ " folio_asignacion as folioAsignacion "
  		+ " FROM "
  		+ " trs_condiciones_economicas "
  		+ " WHERE condiciones_economicas_id = #{condicionesEconomicasId}")
  TrsCondicionesEconomicasDTO obtenerCondicionesEconomicas(Long condicionesEconomicasId);
  

  /**
   * The column usuario_registro is aliased usuarioRegistra, so the DTO property must keep that
   * spelling for auto-mapping to fill it. Returns null when no convenio has the given id.
   */
  @Select(" SELECT "
  		+ " convenio_aseguradora_id as convenioAseguradoraId, cve, "
  		+ " nombre, "
  		+ " descripcion, "
  		+ " fecha_inicio as fechaInicio, "
  		+ " fecha_fin as fechaFin, estatus, "
  		+ " valor_default as valorDefault, "
  		+ " fecha_registro as fechaRegistro, "
  		+ " usuario_registro as usuarioRegistra, "
  		+ " aseguradora_hospital_id as aseguradoraHospitalId "
  		+ " FROM pac_convenio_aseguradora WHERE convenio_aseguradora_id = #{convenioAseguradoraId} ")
  PacConvenioAseguradoraDTO obtenPacConvenioAseguradora(Long convenioAseguradoraId);
  
  /**
   * LIMIT 1 keeps the result to at most one row, so the single-object return cannot fail with more
   * than one result.
   */
  @Select(" SELECT "
  		+ " cie_10_id as cie10Id, "
  		+ " letra as letra, "
  		+ " clave as clave, "
  		+ " nombre as nombre "
  		+ " FROM nom_cat_cie_10 WHERE cie_10_id = #{id} "
  		+ " LIMIT 1 ")
  NomCatCie10DTO obtenerNomCatCie10(int id);

  /**
   * Follows the user through profesional, personal and datos to the cedula table. A list is
   * returned because one professional can hold several cedulas. The INNER JOIN to personal is made
   * on a DATOS column, so a cedula with no matching datos row is dropped despite the LEFT JOIN. An
   * unknown username gives an empty list.
   */
  @Select("SELECT "
  		+ " CEDULA.CEDULA_PROF AS CEDULAPROF "
  		+ "FROM "
  		+ " adm_personal_cedula CEDULA "
  		+ "LEFT JOIN adm_personal_datos DATOS ON "
  		+ " CEDULA.ADM_PROF_SALUD_DATAPROF_ID = DATOS.ADM_PROF_SALUD_DATAPROF_ID "
  		+ "INNER JOIN adm_personal PERSONAL on "
  		+ " DATOS.ADM_PROF_SALUD_GRAL_ID = PERSONAL.ADM_PROF_SALUD_GRAL_ID "
  		+ "INNER JOIN adm_usuario_profesional PROFESIONAL on "
  		+ " PERSONAL.ADM_PROF_SALUD_GRAL_ID = PROFESIONAL.AGENTE_ID "
  		+ "INNER JOIN adm_usuario USUARIO on "
  		+ " PROFESIONAL.USER_ID = USUARIO.USER_ID "
  		+ "WHERE "
  		+ " USUARIO.USERNAME = #{username}")
  List<String> obtenerCedula(String username);
  
  /**
   * The specialty join is INNER, so a study without a matching specialty returns null. The cross
   * join to trs_estatus_nse is narrowed to the study's status by the WHERE clause, which gives the
   * status name as nscNombre.
   */
  @Select("SELECT "
  		    + " tce.diagnostico_social as diagnosticoSocial, "
  		    + " tce.puntaje_total as puntajeTotal, "
  		    + " tce.usuario_registro as usuarioRegistro, "
  		    + " tce.paciente_id as pacienteId, "
  		    + " tce.convenio_aseguradora_id as convenioAseguradoraId, "
  		    + " tce.cie_10_id as cie10Id, "
  		    + " ten.nombre as nscNombre, "
  		    + " se.nombre as nombre "
  		+ " FROM "
  		    + " trs_condiciones_economicas tce "
  		+ " inner join adm_cat_serv_especialidad se on "
  		    + " tce.serv_especialidad_id = se.serv_especialidad_id "
  		+ " CROSS join trs_estatus_nse ten "
  		+ " WHERE "
  		    + " tce.estatus_asignacion = ten.estatus_nse_id "
  		    + " and tce.condiciones_economicas_id = #{condicionesEconomicasId}")
  Map<String,Object> obtenerReporteCondEconomicaPDF1(Long condicionesEconomicasId);
  
  /**
   * CONCAT_WS skips NULL parts, so a missing second surname leaves no doubled separator. The LEFT
   * JOINs let a user with no linked personal row still return a row instead of null.
   */
  @Select( "select "
  		+ " concat_ws(' ', p.NOMBRE, p.PATERNO, p.MATERNO) as responsable "
  	+ " from "
  		+ " adm_usuario au "
  	+ " LEFT JOIN adm_usuario_profesional aup ON au.user_id = aup.user_id "
  	+ " LEFT JOIN adm_personal p ON aup.agente_id = p.adm_prof_salud_gral_id "
  	+ " where "
  		+ " au.USERNAME = #{usuarioRegistro}")
  Map<String,Object> obtenerReporteUsuarioPDF2(String usuarioRegistro);
  
  /**
   * The CASE turns a null second surname into an empty string, which leaves a trailing space. That
   * matters because MySQL CONCAT returns NULL if any argument is NULL. A null first name or first
   * surname still makes the whole value null. The birth date is returned as ISO-like text with a
   * literal T separator.
   */
  @Select("select "
  		+ " concat(pp.NOMBRE, ' ', pp.PRIMER_APELLIDO, ' ', case "
  			+ " when pp.SEGUNDO_APELLIDO is null then '' "
  			+ " else pp.SEGUNDO_APELLIDO "
  		  + " end) as paciente, "
  		+ " DATE_FORMAT(pp.FECHA_NACIMIENTO, '%Y-%m-%dT%H:%i:%s') as fechaNacimiento, "
  		+ " cs.DESCRIPCION as descripcion "
  		+ " from "
  			+ " pac_paciente pp "
  		+ " cross  join nom_cat_sexo cs "
  		+ " where "
  			+ " pp.SEXO_ID = cs.SEXO_ID "
  			+ " and pp.ID_PACIENTE = #{pacienteId}")
  Map<String,Object> obtenerReportePacientePDF3(Integer pacienteId);
  
  @Select("select "
  		+ " ex.NO_EXPEDIENTE as noExpediente "
  	+ " from "
  		+ " pac_expediente ex "
  	+ " where "
  		+ " ex.PACIENTE_ID = #{pacienteId} "
  		+ " and ex.HOSPITAL_ID = #{hospitalId}")
  Map<String,Object> obtenerReporteExpedientePDF4(@Param("pacienteId") Integer pacienteId, 
		  @Param("hospitalId") Integer hospitalId);
  
  /**
   * Builds a text label such as "descripcion(10% -20%)" from the description and the lower and
   * upper limits. Because the method returns a single Map, a convenio with more than one range row
   * makes MyBatis throw for too many results.
   */
  @Select("select "
  		+ " concat(registrora0_.DESCRIPCION_NSE, '(', registrora0_.LIMITE_INFERIOR, '% -', concat(registrora0_.LIMITE_SUPERIOR, '%)')) as nivelSocioEconomicoAsignado "
  	+ " from "
  		+ " registro_rango_nse registrora0_ "
  	+ " where "
  		+ " registrora0_.CONVENIO_ASEGURADORA_ID = #{convenioAseguradoraId}")
  Map<String,Object> obtenerReporteNivelSocioEconomicoAsignadoPDF5(Long convenioAseguradoraId);
  
  /**
   * Returns only the CIE-10 name, under the key diagnosticoMedico, or null when the id does not
   * exist.
   */
  @Select("select "
  			+ " cie.NOMBRE as diagnosticoMedico "
  		+ " from "
  			+ " nom_cat_cie_10 cie "
  		+ " where "
  			+ " cie.CIE_10_ID = #{cie10Id}")
  Map<String,Object> obtenerReporteDiagnosticoMedicoPDF6(Integer cie10Id);
  
  
  /**
   * The caller supplies the entire SQL text, and ${} inserts it verbatim instead of binding it as
   * a parameter. Each result column must be aliased to an EstudioSocioeconomidoDTO property to be
   * mapped.
   */
  @Select("${query}")
  List<EstudioSocioeconomidoDTO> obtenerDatosPDF(String query);
  
  /**
   * Returns the highest answer score for one question. COALESCE yields 0 when the question has no
   * answers, so the primitive int return never receives null. For example, scores 2, 5 and 3 give
   * 5. With a single simple parameter, MyBatis binds it even though the placeholder is named Id.
   */
  @Select(" SELECT COALESCE(max(tr.puntaje), 0) FROM trs_respuestas tr  WHERE trs_preguntas_id = #{Id}")
  int obtenerPreguntaId(Integer id);
  
  /**
   * Finds the convenio whose NSE range holds the rounded score. For example, num 45.6 rounds to 46
   * and matches a range of 40 to 50. The return type is a single Long, so only the first selected
   * column, the convenio id, reaches the caller. Overlapping ranges that match twice make MyBatis
   * throw. No match returns null.
   */
  @Select(" SELECT "
  		+ "	 ca.convenio_aseguradora_id as convenioAseguradora, "
  		+ "	 rrn.limite_inferior, "
  		+ "	 rrn.limite_superior "
  		+ "	 from "
  		+ "	 registro_rango_nse rrn "
  		+ "	 inner join pac_convenio_aseguradora ca "
  		+ "	 on "
  		+ "	 rrn.convenio_aseguradora_id = ca.convenio_aseguradora_id "
  		+ "	 WHERE "
  		+ "	 hospital_id = #{hospitalId} "
  		+ " AND rrn.limite_inferior <= CONVERT(ROUND(#{num}), FLOAT) "
  		+ " and rrn.limite_superior >= CONVERT(ROUND(#{num}), FLOAT) ")
  Long obtenerRangoNSE(@Param("num") double num, @Param("hospitalId") int hospitalId);

  /**
   * Lists every insurer assignment of the patient with its key, priority, end date and insurer id.
   * The INNER JOINs drop any assignment whose insurer id has no row in adm_cat_aseguradora.
   */
  @Select("SELECT  "
  		+ " pa.pac_aseguradora_id as pacAseguradoraId, "
  		+ " pa.prioridad as prioridad, "
  		+ " pa.fecha_fin as fechaFin, "
  		+ " aca.aseguradora_id as aseguradoraId "
  		+ " FROM "
  		+ " pac_aseguradora pa inner join pac_paciente pp "
  		+ " on "
  		+ " pa.id_paciente = pp.id_paciente inner join adm_cat_aseguradora aca "
  		+ " on "
  		+ " aca.aseguradora_id = pa.aseguradora_id where "
  		+ " pp.id_paciente = #{idPaciente}")
  List<PacAseguradoraDTO> obtenerPaciente(int idPaciente);
  
  /**
   * Sorts by prioridad ascending and keeps one row, so the caller gets the assignment with the
   * smallest prioridad value. The columns are mapped onto PacPacienteDTO properties, not onto an
   * aseguradora DTO.
   */
  @Select("SELECT DISTINCT"
  		+ " pa.prioridad as prioridad, "
  		+ " pa.fecha_fin as fechaFin, "
  		+ " aca.aseguradora_id as aseguradoraId "
  		+ " FROM "
  		+ " pac_aseguradora pa inner join pac_paciente pp "
  		+ " on "
  		+ " pa.id_paciente = pp.id_paciente inner join adm_cat_aseguradora aca "
  		+ " on "
  		+ " aca.aseguradora_id = pa.aseguradora_id where "
  		+ " pp.id_paciente = #{idPaciente} ORDER BY pa.prioridad LIMIT 1")
  PacPacienteDTO obtenerPaciente1(int idPaciente);
  
  /**
   * Changes only the priority and end date of one assignment, matched by pacAseguradoraId. The int
   * result is the affected row count, and 0 means no row had that key.
   */
  @Update("UPDATE "
  		+ " pac_aseguradora "
  		+ " SET "
  		+ " prioridad = #{prioridad}, "
  		+ " fecha_fin = #{fechaFin} "
  		+ " WHERE "
  		+ " pac_aseguradora_id = #{pacAseguradoraId}")
  int actualizaAseguradora(PacAseguradoraDTO aseguradora);
  
  /**
   * After the insert, LAST_INSERT_ID() is read on the same connection and written into
   * dto.pacAseguradoraId. The caller must read the new key from the DTO, because the int return
   * value is the row count. Note the placeholder usuarioRegistra, which must match the DTO
   * property name.
   */
  @SelectKey(statement = "SELECT LAST_INSERT_ID()",
	 	    keyProperty = "pacAseguradoraId",
	   	    before = false, resultType = int.class)
  @Insert("INSERT "
  		+ " INTO "
  		+ " pac_aseguradora "
  		+ " (id_paciente, "
  		+ " prioridad, "
  		+ " fecha_inicia, "
  		+ " aseguradora_id, "
  		+ " motivo_asignacion_id, "
  		+ " convenio_aseguradora_id, "
  		+ " fecha_registro, "
  		+ " usuario_registro, "
  		+ " folio_asignacion ) VALUES(#{pacienteId},#{prioridad},#{fechaInicia},#{aseguradoraId},#{motivoAsignacionId},#{convenioAseguradoraId},#{fechaRegistro},#{usuarioRegistra},#{folioAsignacion})")
  int insertaAseguradora (PacAseguradoraDTO dto);
  
  /**
   * The status and specialty ids come from nested paths, estatusAsignacion.estatusNseId and
   * catServEspecialidad.servEspecialidadId, so both objects must be set on the DTO. cie_10_id is
   * filled from the diagnostico property. The generated key is written back into
   * condicionesEconomicasId and can then link answers through guardarEstudiosRespuesta.
   */
  @SelectKey(statement = "SELECT LAST_INSERT_ID()", keyProperty = "condicionesEconomicasId", before = false, resultType = long.class)
  @Insert("INSERT "
  		+ " INTO "
  		+ " trs_condiciones_economicas "
  		+ " (puntaje_total, "
  		+ " fecha_registro, "
  		+ " usuario_registro, "
  		+ " diagnostico_social, "
  		+ " paciente_id, "
  		+ " estatus_asignacion, "
  		+ " fecha_asignacion, "
  		+ " cie_10_id, "
  		+ " trabajador_social, "
  		+ " serv_especialidad_id, "
  		+ " convenio_aseguradora_id, "
  		+ " folio, "
  		+ " folio_asignacion) VALUES(#{puntajeTotal},#{fechaRegistro},#{usuarioRegistro},#{diagnosticoSocial},#{pacienteId}, #{estatusAsignacion.estatusNseId},#{fechaAsignacion},#{diagnostico},#{trabajadorSocial},#{catServEspecialidad.servEspecialidadId},#{convenioAseguradoraId},#{folio},#{folioAsignacion})")
  int guardarCondicionesEconomicas (TrsCondicionesEconomicasDTO dto);
  
  /**
   * Removes every stored answer of one study and returns how many rows went. Calling it before
   * saving a new set of answers keeps the old and new answers from mixing.
   */
  @Delete(" DELETE FROM trs_estudio_respuestas "
  		+ " WHERE condiciones_economicas_id = #{condicionesId} ")
  Integer eliminarCondicionesEconomicasAnteriores(Integer condicionesId);
  
  /**
   * Rewrites the assignment fields, diagnosis, specialty and total score of an existing study.
   * Patient, convenio, folio and registering user are left unchanged. The same nested paths as the
   * insert must be populated.
   */
  @Update("UPDATE "
  		+ " trs_condiciones_economicas "
  		+ " SET "
  		+ " estatus_asignacion = #{estatusAsignacion.estatusNseId}, "
  		+ " fecha_asignacion = #{fechaAsignacion}, "
  		+ " folio_asignacion = #{folioAsignacion}, "
  		+ " diagnostico_social = #{diagnosticoSocial}, "
  		+ " serv_especialidad_id = #{catServEspecialidad.servEspecialidadId}, "
  		+ " cie_10_id = #{diagnostico}, "
  		+ " puntaje_total = #{puntajeTotal} "
  		+ " WHERE "
  		+ " condiciones_economicas_id = #{condicionesEconomicasId}")
  int actualizaCondicionesEconomicas(TrsCondicionesEconomicasDTO condicionesEconomicas);
  
  /**
   * The answer id is read from the nested trsRespuestas object, while the question, group and
   * study ids are flat properties on the DTO. No key is returned, and the Integer result is the
   * row count.
   */
  @Insert("  INSERT INTO trs_estudio_respuestas "
  		+ " (trs_preguntas_id, trs_respuestas_id, trs_grupo_preguntas_id, condiciones_economicas_id) "
  		+ " VALUES(#{trsPreguntasId}, #{trsRespuestas.trsRespuestasId}, #{trsGrupoPreguntasId}, #{condicionesEconomicasId}) ")
  Integer guardarEstudiosRespuesta(EstudioRespuestasDTO respuesta);
   
  /**
   * DISTINCT reduces the many answer rows of a study to one row per question group that has at
   * least one answer in that study.
   */
  @Select("SELECT DISTINCT"
  		+ " tgp.trs_grupo_preguntas_id as trsGrupoPreguntasId, "
  		+ " tgp.clave_grupo as claveGrupo, "
  		+ " tgp.desc_grupo as descGrupo, "
  		+ " tgp.ponderacion as ponderacion "
  		+ " FROM "
  		+ " trs_estudio_respuestas ter inner join trs_grupo_preguntas tgp "
  		+ " on "
  		+ " ter.trs_grupo_preguntas_id = tgp.trs_grupo_preguntas_id "
  		+ " WHERE "
  		+ " ter.condiciones_economicas_id = #{id}")
  List<EstudioSocGrupoPreguntasDTO> obtenerEstudioRespuestas(Integer id);
  
  /**
   * Returns one row per answer saved in the given study for the given group. Each row carries both
   * the question text and the chosen answer with its score. The two named parameters keep group
   * and study ids from being swapped.
   */
  @Select("SELECT "
  		+ " tp.trs_preguntas_id as trsPreguntasId, "
  		+ " tp.clave_preguntas as clavePreguntas, "
  		+ " tp.desc_pregunta as descPregunta, "
  		+ " tp.orden as orden, "
  		+ " tr.trs_respuestas_id as trsRespuestasId, "
  		+ " tr.clave_respuesta as claveRespuesta, "
  		+ " tr.descripcion_respuesta as descripcionRespuesta, "
  		+ " tr.puntaje as puntaje "
  		+ " FROM "
  		+ " trs_estudio_respuestas ter inner join trs_grupo_preguntas tgp "
  		+ " on "
  		+ " ter.trs_grupo_preguntas_id = tgp.trs_grupo_preguntas_id "
  		+ " inner join trs_preguntas tp "
  		+ " on  "
  		+ " ter.trs_preguntas_id = tp.trs_preguntas_id "
  		+ " inner join trs_respuestas tr "
  		+ " on  "
  		+ " tr.trs_respuestas_id = ter.trs_respuestas_id "
  		+ " inner join trs_condiciones_economicas tce "
  		+ " on "
  		+ " tce.condiciones_economicas_id = ter.condiciones_economicas_id "
  		+ " WHERE "
  		+ " tgp.trs_grupo_preguntas_id = #{grupo} "
  		+ " and tce.condiciones_economicas_id = #{estudio}")
  List<EstudioSocPreguntasDTO> obtenerEstudioSocPreguntas(@Param("grupo") Integer grupo, @Param("estudio") Integer estudio);
  
  /**
   * Selects a whole status row, but the primitive int return keeps only the first column,
   * estatus_nse_id. When no row matches, MyBatis throws instead of returning null, because a
   * primitive cannot hold null.
   */
  @Select("SELECT "
  		+ " estatus_nse_id as estatusNseId, "
  		+ " cve as cve, "
  		+ " nombre as nombre, "
  		+ " descripcion as descripcion, "
  		+ " valor_default as valorDefault, "
  		+ " estatus as estatus, "
  		+ " fecha_registro as fechaRegistro, "
  		+ " usuario_registro as usuarioRegistro "
  		+ " FROM "
  		+ " trs_estatus_nse WHERE estatus_nse_id  = #{id}")
  int obtenerTrsEstatusNse(Integer id);
  
  @Insert("INSERT "
  		+ " INTO "
  		+ " trs_nse_unica_ocasion "
  		+ " (convenio_aseguradora_id, "
  		+ " concepto, "
  		+ " motivo, "
  		+ " fecha_inicio, "
  		+ " fecha_fin, "
  		+ " fecha_registro, "
  		+ " usuario_registro, "
  		+ " estatus_asignacion, "
  		+ " paciente_id, "
  		+ " folio_unica_ocasion, "
  		+ " pac_aseguradora_id, "
  		+ " paciente_archivo_id) VALUES(#{convenioAseguradoraId},#{concepto},#{motivo},#{fechaInicio},#{fechaFin},#{fechaRegistro}, #{nombreUsuario},#{estatusid},#{pacienteId},#{folioUnicaOcasion},#{pacAseguradoraId},#{pacienteArchivoId})")
  Integer guardarTrsNseUnicaOcasion(TrsNseUnicaOcasionDTO dto);
  
  /**
   * Same query as obtenerTrsEstatusNse, but it maps the whole row into a DTO. The study result
   * mapping calls it by name as a nested select, and it returns null when the id is absent.
   */
  @Select("SELECT  "
  		+ " estatus_nse_id as estatusNseId, "
  		+ " cve as cve, "
  		+ " nombre as nombre, "
  		+ " descripcion as descripcion, "
  		+ " valor_default as valorDefault, "
  		+ " estatus as estatus, "
  		+ " fecha_registro as fechaRegistro, "
  		+ " usuario_registro as usuarioRegistro "
  		+ " FROM "
  		+ " trs_estatus_nse WHERE estatus_nse_id  = #{id}")
  TrsEstatusNseDTO obtenerTrsEstatusNse1(Integer id);
  
  /**
   * The Long return keeps only the first column, the study id. Callers get the same id back when
   * the study exists and null when it does not.
   */
  @Select("SELECT "
  		+ " condiciones_economicas_id as condicionesEconomicasId, "
  		+ " puntaje_total as puntajeTotal, "
  		+ " fecha_registro as fechaRegistro, "
  		+ " usuario_registro as usuarioRegistro, "
  		+ " diagnostico_social as diagnosticoSocial, "
  		+ " paciente_id as pacienteId, "
  		+ " estatus_asignacion as estatusAsignacion, "
  		+ " fecha_asignacion as fechaAsignacion, "
  		+ " cie_10_id as cie10Id, "
  		+ " trabajador_social as trabajadorSocial, "
  		+ " serv_especialidad_id as servEspecialidadId, "
  		+ " convenio_aseguradora_id as convenioAseguradoraId, "
  		+ " folio as folio, "
  		+ " folio_asignacion as folioAsignacion "
  		+ " FROM "
  		+ " trs_condiciones_economicas "
  		+ " WHERE condiciones_economicas_id = #{condicionesEconomicasId}")
  Long obtenerCondicionesEconomicas1(Long condicionesEconomicasId);
  
  /**
   * Column aliases rename usuario_registro to nombreUsuario and estatus_asignacion to estatusid,
   * matching the insert. pac_aseguradora_id is read into pacConvenioAseguradora, not into
   * pacAseguradoraId.
   */
  @Select("SELECT "
  		+ " nse_unica_ocasion_id as nseUnicaOcasionId, "
  		+ " convenio_aseguradora_id as convenioAseguradoraId, "
  		+ " concepto as concepto, "
  		+ " motivo as motivo, "
  		+ " fecha_inicio as fechaInicio, "
  		+ " fecha_fin as fechaFin, "
  		+ " fecha_registro as fechaRegistro, "
  		+ " usuario_registro as nombreUsuario, "
  		+ " estatus_asignacion as estatusid, "
  		+ " paciente_id as pacienteId, "
  		+ " folio_unica_ocasion as folioUnicaOcasion, "
  		+ " pac_aseguradora_id as pacConvenioAseguradora, "
  		+ " paciente_archivo_id as pacienteArchivoId "
  		+ " FROM "
  		+ " trs_nse_unica_ocasion "
  		+ " WHERE "
  		+ " nse_unica_ocasion_id  = #{id}")
  TrsNseUnicaOcasionDTO obtenerTrsNseUnicaOcasion(Integer id);
  
  /**
   * Changes only the status of one grant, matched by nseUnicaOcasionId. The Integer result is the
   * affected row count.
   */
  @Update(" UPDATE "
		  + " trs_nse_unica_ocasion "
		  + " SET "
		  + " estatus_asignacion = #{estatusid} "
		  + " WHERE "
		  + " nse_unica_ocasion_id = #{nseUnicaOcasionId} ")
	Integer actualizaUnicaOcasion(TrsNseUnicaOcasionDTO unicaOcasion);
  
  /**
   * Changes only the status of a study. The id is read from the nested estatusAsignacion object,
   * so that object must be set.
   */
  @Update(" UPDATE "
  		+ " trs_condiciones_economicas "
  		+ " SET "
  		+ " estatus_asignacion = #{estatusAsignacion.estatusNseId} "
  		+ " WHERE "
  		+ " condiciones_economicas_id = #{condicionesEconomicasId}")
  Integer actualizaTrsCondicionesEconomicas(TrsCondicionesEconomicasDTO condicionesEconomicas);
  
  /**
   * Returns only the first column, the grant id, or null when the grant does not exist.
   */
  @Select("SELECT "
  		+ " nse_unica_ocasion_id as nseUnicaOcasionId, "
  		+ " convenio_aseguradora_id as convenioAseguradoraId, "
  		+ " concepto as concepto, "
  		+ " motivo as motivo, "
  		+ " fecha_inicio as fechaInicio, "
  		+ " fecha_fin as fechaFin, "
  		+ " fecha_registro as fechaRegistro, "
  		+ " usuario_registro as nombreUsuario, "
  		+ " estatus_asignacion as estatusid, "
  		+ " paciente_id as pacienteId, "
  		+ " folio_unica_ocasion as folioUnicaOcasion, "
  		+ " pac_aseguradora_id as pacConvenioAseguradora, "
  		+ " paciente_archivo_id as pacienteArchivoId "
  		+ " FROM "
  		+ " trs_nse_unica_ocasion "
  		+ " WHERE "
  		+ " nse_unica_ocasion_id "
  		+ " = #{id}")
  Long obtenerTrsNseUnicaOcasion1(Integer id);
  
  /**
   * The Integer return keeps only the first column, the motive id. The result is the id itself
   * when the motive exists and null when it does not.
   */
  @Select("SELECT "
  		+ " motivo_anulacion_nse_id as motivoAnulacionNseId, "
  		+ " cve as cve, "
  		+ " nombre as nombre, "
  		+ " descripcion as descripcion, "
  		+ " valor_default as valorDefault, "
  		+ " estatus as estatus, "
  		+ " fecha_registro as fechaRegistro, "
  		+ " usuario_registro as usuarioRegistro, "
  		+ " idioma_app_id as catIdiomaApp "
  		+ " FROM "
  		+ " nom_cat_motivo_anulacion_nse "
  		+ " WHERE "
  		+ " motivo_anulacion_nse_id = #{motivoAnulacionNseId}")
  Integer obtenerMotivoAnulacionNse(int motivoAnulacionNseId);
  
  /**
   * The column is spelled nse_unica_ocacion_id, as in the table, and the lookup in
   * informacionUnicaOcacion joins on that same spelling. Either the study id or the grant id may
   * be set, depending on which record is annulled.
   */
  @Insert("INSERT "
		  + " INTO "
		  + " trs_anulacion_nse "
		  + " (condiciones_economicas_id, "
		  + " nse_unica_ocacion_id, "
		  + " motivo_anulacion_nse_id, "
		  + " comentarios, "
		  + " fecha_registro, "
		  + " usuario_registro) VALUES(#{condicionesEconomicasId},#{nseUnicaOcasionId},#{motivoAnulacionNseId}, #{comentarios},#{fechaRegistro},#{usuarioRegistro})")
  Integer guardarAnulacionNse(TrsAnulacionNseDTO anulacionNse);
  
  /**
   * Gathers three people for one grant: who registered it, who annulled it and who assigned the
   * insurer. Each is resolved from a username through adm_usuario, adm_usuario_profesional and
   * adm_personal. The registering user is joined INNER, so an unknown username returns no rows. A
   * grant annulled more than once yields one row per annulment, which is why a list is returned.
   */
  @Select("SELECT  "
  		+ " p.NOMBRE AS nombreRegistro,  "
  		+ " p.PATERNO AS paternoRegistro,  "
  		+ " p.MATERNO AS maternoRegistro,  "
  		+ " unicaOcasion.FECHA_REGISTRO AS fechaRegistro,  "
  		+ " p1.NOMBRE AS nombreAnulacion,  "
  		+ " p1.PATERNO AS paternoAnulacion,  "
  		+ " p1.MATERNO AS maternoAnulacion,  "
  		+ " anulacion.FECHA_REGISTRO AS fechaAnulacion,  "
  		+ " motivoAnulacion.NOMBRE AS motivoAnulacion,  "
  		+ " p2.NOMBRE AS nombreAsignacion,  "
  		+ " p2.PATERNO AS paternoAsignacion,  "
  		+ " p2.MATERNO AS maternoAsignacion,  "
  		+ " pacAseguradora.FECHA_REGISTRO AS fechaAsignacion "
  		+ " FROM  "
  		+ " trs_nse_unica_ocasion unicaOcasion "
  		+ " LEFT JOIN trs_anulacion_nse anulacion ON  "
  		+ " anulacion.NSE_UNICA_OCACION_ID = unicaOcasion.NSE_UNICA_OCASION_ID  "
  		+ " INNER JOIN adm_usuario usuarioRegistro ON  "
  		+ " usuarioRegistro.USERNAME = unicaOcasion.USUARIO_REGISTRO "
  		+ " LEFT JOIN adm_usuario_profesional aup ON usuarioRegistro.user_id = aup.user_id "
  		+ " LEFT JOIN adm_personal p ON aup.agente_id = p.adm_prof_salud_gral_id "
  		+ " LEFT JOIN adm_usuario usuarioAnulacion ON  "
  		+ " usuarioAnulacion.USERNAME = anulacion.USUARIO_REGISTRO"
  		+ " LEFT JOIN adm_usuario_profesional aup1 ON usuarioAnulacion.user_id = aup1.user_id "
  		+ " LEFT JOIN adm_personal p1 ON aup1.agente_id = p1.adm_prof_salud_gral_id "
  		+ " LEFT JOIN pac_aseguradora pacAseguradora ON  "
  		+ " pacAseguradora.PAC_ASEGURADORA_ID = unicaOcasion.PAC_ASEGURADORA_ID "
  		+ " LEFT JOIN adm_usuario usuarioAsignacion ON  "
  		+ " usuarioAsignacion.USERNAME = pacAseguradora.USUARIO_REGISTRO "
  		+ " LEFT JOIN adm_usuario_profesional aup2 ON usuarioAsignacion.user_id = aup2.user_id "
  		+ " LEFT JOIN adm_personal p2 ON aup2.agente_id = p2.adm_prof_salud_gral_id"
  		+ " LEFT JOIN nom_cat_motivo_anulacion_nse motivoAnulacion ON  "
  		+ " anulacion.MOTIVO_ANULACION_NSE_ID = motivoAnulacion.MOTIVO_ANULACION_NSE_ID "
  		+ " WHERE  "
  		+ " unicaOcasion.NSE_UNICA_OCASION_ID = #{id}")
  List<InformacionUnicaOcasionDTO> informacionUnicaOcacion(Integer id);

  /**
   * Same shape as informacionUnicaOcacion, but for a study. The insurer assignment is matched by
   * folio_asignacion instead of by key, so every pac_aseguradora row sharing that folio adds a row
   * to the result.
   */
  @Select("SELECT  "
  		+ " ap.NOMBRE AS nombreRegistro, "
  		+ " ap.PATERNO AS paternoRegistro, "
  		+ " ap.MATERNO AS maternoRegistro, "
  		+ " estudioSocioeconomico.FECHA_REGISTRO AS fechaRegistro, "
  		+ " ap1.NOMBRE AS nombreAnulacion, "
  		+ " ap1.PATERNO AS paternoAnulacion, "
  		+ " ap1.MATERNO AS maternoAnulacion, "
  		+ " anulacion.FECHA_REGISTRO AS fechaAnulacion, "
  		+ " motivoAnulacion.NOMBRE AS motivoAnulacion, "
  		+ " ap2.NOMBRE AS nombreAsignacion, "
  		+ " ap2.PATERNO AS paternoAsignacion, "
  		+ " ap2.MATERNO AS maternoAsignacion, "
  		+ " pacAseguradora.FECHA_REGISTRO AS fechaAsignacion "
  		+ " FROM trs_condiciones_economicas estudioSocioeconomico "
  		+ " LEFT JOIN trs_anulacion_nse anulacion ON  "
  		+ " anulacion.CONDICIONES_ECONOMICAS_ID = estudioSocioeconomico.CONDICIONES_ECONOMICAS_ID "
  		+ " INNER JOIN adm_usuario usuarioRegistro ON  "
  		+ " usuarioRegistro.USERNAME = estudioSocioeconomico.USUARIO_REGISTRO "
  		+ " LEFT JOIN adm_usuario_profesional aup ON  "
  		+ " usuarioRegistro.USER_ID = aup.user_id "
  		+ " LEFT JOIN adm_personal ap ON  "
  		+ " aup.agente_id = ap.adm_prof_salud_gral_id "
  		+ " LEFT JOIN adm_usuario usuarioAnulacion ON  "
  		+ " usuarioAnulacion.USERNAME = anulacion.USUARIO_REGISTRO "
  		+ " LEFT JOIN adm_usuario_profesional aup1 ON  "
  		+ " usuarioAnulacion.USER_ID = aup1.user_id "
  		+ " LEFT JOIN adm_personal ap1 ON  "
  		+ " aup1.agente_id = ap1.adm_prof_salud_gral_id "
  		+ " LEFT JOIN pac_aseguradora pacAseguradora ON  "
  		+ " pacAseguradora.FOLIO_ASIGNACION = estudioSocioeconomico.FOLIO_ASIGNACION "
  		+ " LEFT JOIN adm_usuario usuarioAsignacion ON  "
  		+ " usuarioAsignacion.USERNAME = pacAseguradora.USUARIO_REGISTRO "
  		+ " LEFT JOIN adm_usuario_profesional aup2 ON  "
  		+ " usuarioAsignacion.USER_ID = aup2.user_id "
  		+ " LEFT JOIN adm_personal ap2 ON  "
  		+ " aup2.agente_id = ap2.adm_prof_salud_gral_id "
  		+ " LEFT JOIN nom_cat_motivo_anulacion_nse motivoAnulacion ON  "
  		+ " anulacion.MOTIVO_ANULACION_NSE_ID = motivoAnulacion.MOTIVO_ANULACION_NSE_ID "
  		+ " WHERE  "
  		+ " estudioSocioeconomico.CONDICIONES_ECONOMICAS_ID = #{id}")
  List<InformacionUnicaOcasionDTO> informacionEstudioSocioeconomico(Integer id);
  
  /**
   * Reads the file row from the htsdb schema named explicitly in the query. The Integer return
   * keeps only its id, or null when the id is absent.
   */
  @Select("SELECT  "
  		+ " paciente_archivo_id as pacienteArchivoId, "
  		+ " id_paciente as idPaciente, "
  		+ " tipo_archivo_id as tipoArchivoId, "
  		+ " alfresco_id as alfrescoId, "
  		+ " estatus as estatus, "
  		+ " usuario_registro as usuarioRegistro, "
  		+ " fecha_registro as fechaRegistro, "
  		+ " archivo_clip as archivoClip  "
  		+ " FROM  "
  		+ " htsdb.pac_paciente_archivo "
  		+ " WHERE paciente_archivo_id = #{id}")
  Integer obtenerPacPacienteArchivo(Integer id);
  
  /**
   * Sets the status and the attached file of a grant in one statement, matched by
   * nseUnicaOcasionId.
   */
  @Update("UPDATE "
  		+ " trs_nse_unica_ocasion "
  		+ " SET "
  		+ " estatus_asignacion = #{estatusid}, "
  		+ " paciente_archivo_id = #{pacienteArchivoId} "
  		+ " WHERE "
  		+ " nse_unica_ocasion_id = #{nseUnicaOcasionId}")
  Integer actualizaDocumentoUnicaOcasion(TrsNseUnicaOcasionDTO unicaOcasion);
  
  /**
   * Like obtenerDatosPDF, the caller supplies the full SQL text, which ${} splices in unchanged.
   * Columns must be aliased to TrsNseUnicaOcasionDTO properties.
   */
  @Select("${query}")
  List<TrsNseUnicaOcasionDTO> obtenerUnicaOcasionPDF(String query);
  
  /**
   * Lists the grants of the patient taken from the DTO's pacienteId, which is the only property
   * the query reads. Rows with status id 3 are left out. The file join is LEFT, so grants without
   * an attached file are still listed, with null file fields. The convenio, hospital, patient,
   * user and status joins are INNER, so a grant missing any of these is dropped.
   */
  @Select("SELECT  "
  		+ " unicaOcasion.NSE_UNICA_OCASION_ID AS nseUnicaOcasionId, "
  		+ " unicaOcasion.FECHA_REGISTRO AS fechaRegistro, "
  		+ " unicaOcasion.FOLIO_UNICA_OCASION AS folio, "
  		+ " convenio.NOMBRE AS convenio, "
  		+ " ap.NOMBRE AS nombreUsuario, "
  		+ " ap.PATERNO AS paternoUsuario, "
  		+ " ap.MATERNO AS maternoUsuario, "
  		+ " estatus.NOMBRE AS estatus, "
  		+ " estatus.ESTATUS_NSE_ID AS estatusid, "
  		+ " pacienteArchivo.FECHA_REGISTRO AS archivoFecha, "
  		+ " pacienteArchivo.ALFRESCO_ID AS alfrescoId, "
  		+ " pacienteArchivo.archivo_clip AS archivoClip, "
  		+ " coreAseguradoraHospital.HOSPITAL_ID AS hospitalId, "
  		+ " hospital.NOMBRE AS nombreHospital "
  		+ " FROM "
	  		+ " trs_nse_unica_ocasion unicaOcasion "
	  		+ " INNER JOIN pac_convenio_aseguradora convenio "
  		+ " ON  "
  		    + " unicaOcasion.CONVENIO_ASEGURADORA_ID = convenio.CONVENIO_ASEGURADORA_ID "
  		+ " INNER JOIN core_aseguradora_hospital coreAseguradoraHospital ON  "
  		    + " convenio.ASEGURADORA_HOSPITAL_ID = coreAseguradoraHospital.ASEGURADORA_HOSPITAL_ID "
  		+ " INNER JOIN adm_hospital hospital on  "
  		    + " coreAseguradoraHospital.HOSPITAL_ID = hospital.HOSPITAL_ID "
  		+ " INNER JOIN pac_paciente paciente ON  "
  		    + " unicaOcasion.PACIENTE_ID = paciente.ID_PACIENTE "
  		+ " INNER JOIN adm_usuario usuario ON  "
  		    + " unicaOcasion.USUARIO_REGISTRO = usuario.USERNAME "
  		+ " LEFT JOIN adm_usuario_profesional aup ON  "
  		    + " usuario.user_id = aup.user_id "
  		+ " LEFT JOIN adm_personal ap ON "
  		    + "aup.agente_id = ap.adm_prof_salud_gral_id "
  		+ "INNER JOIN trs_estatus_nse estatus ON  "
  		    + " unicaOcasion.ESTATUS_ASIGNACION = estatus.ESTATUS_NSE_ID "
  		+ " LEFT JOIN pac_paciente_archivo pacienteArchivo ON  "
  		+ "unicaOcasion.PACIENTE_ARCHIVO_ID = pacienteArchivo.PACIENTE_ARCHIVO_ID "
  		+ " WHERE "
  		    + " estatus.ESTATUS_NSE_ID != 3 "
  		    + " AND paciente.ID_PACIENTE = #{pacienteId}")
 List<TrsNseUnicaOcasionDTO> obtenerUnicaOcasionDocumentos(TrsNseUnicaOcasionDTO unicaOcasionDTO);
  
  /**
   * Runs caller-built SQL verbatim and maps each row onto DiagnosticoPrimarioDTO by column alias.
   */
  @Select("${query}")
  List<DiagnosticoPrimarioDTO> obtenerDiagnosticoPrimario(String query);
  
  /**
   * Links a grant to an insurer assignment and sets its status in one update.
   */
  @Update(" UPDATE trs_nse_unica_ocasion "
  		+ " SET "
  		+ " estatus_asignacion = #{estatusid}, "
  		+ " pac_aseguradora_id = #{pacAseguradoraId} "
  		+ " WHERE "
  		+ " nse_unica_ocasion_id = #{nseUnicaOcasionId} ")
  Integer actualizaTrsUnicaOcasion(TrsNseUnicaOcasionDTO unicaOcasion);
  
  /**
   * The primitive long return makes MyBatis throw when the group id does not exist, instead of
   * yielding 0.
   */
  @Select("SELECT "
  		+ " ponderacion as ponderacion "
  		+ " FROM "
  		+ " trs_grupo_preguntas WHERE  "
  		+ " trs_grupo_preguntas_id = #{trsGrupoPreguntasId}")
  long obtenerPonderacionGrupoPreguntas ( Integer trsGrupoPreguntasId );
  
  /**
   * Returns every answer of one question, including inactive ones, since no estatus filter is
   * applied. The question mapping calls it by name as a nested select.
   */
  @Select("SELECT "
  		+ " clave_respuesta as claveRespuesta, "
  		+ " descripcion_respuesta as descripcionRespuesta, "
  		+ " puntaje as puntaje, "
  		+ " default_respuestas as defaultRespuestas, "
  		+ " estatus as estatus, "
  		+ " fecha_registro as fechaRegistro, "
  		+ " usuario_registro as usuarioRegistro, "
  		+ " trs_respuestas_id as trsRespuestasId, "
  		+ " trs_preguntas_id as  trsPreguntasId "
  		+ "FROM trs_respuestas WHERE trs_preguntas_id  = #{id}")
  List<TrsRespuestasDTO> obtenerRespuestas(int id);
  
  /**
   * trs_preguntas_id is selected twice. One copy fills trsPreguntasId, and the copy aliased
   * trsPreguntasDTO is passed to obtenerRespuestas to fill trsRespuestasDTOS. This runs one extra
   * query for each question returned, and questions of every estatus are loaded.
   */
  @Results({ @Result(property = "trsRespuestasDTOS", column = "trsPreguntasDTO", many = @Many(select = "obtenerRespuestas")) })
  @Select("SELECT "
  		+ " clave_preguntas as clavePreguntas, "
  		+ " desc_pregunta as descPregunta, "
  		+ " orden as orden, "
  		+ " default_pregunta as defaultPregunta, "
  		+ " estatus as estatus, "
  		+ " fecha_registro as fechaRegistro, "
  		+ " usuario_registro as usuarioRegistro, "
  		+ " trs_grupo_preguntas_id as trsGrupoPreguntasId, "
  		+ " trs_preguntas_id as trsPreguntasId, "
  		+ " trs_preguntas_id as trsPreguntasDTO "
  		+ "FROM trs_preguntas WHERE trs_grupo_preguntas_id = #{id}")
  List<TrsPreguntasDTO> obtenerTrsPreguntas(int id);
  
  /**
   * Starts from the study and walks to its answered responses, questions and groups, keeping only
   * rows whose group, question and answer all have estatus 1. After DISTINCT and ordering by group
   * id, LIMIT 1 returns the answered group with the lowest id, or null.
   */
  @Select(" select distinct   "
  		+ " trsgp.TRS_GRUPO_PREGUNTAS_ID as trsGrupoPreguntasId, "
  		+ " trsgp.TRS_GRUPO_PREGUNTAS_ID as trsPreguntasDTOS, "
  		+ " trsgp.HOSPITAL_ID as hospitalId, "
  		+ " trsgp.CLAVE_GRUPO as claveGrupo, "
  		+ " trsgp.DEFAULT_GRUPO as defaultGrupo, "
  		+ " trsgp.DESC_GRUPO as descGrupo, "
  		+ " trsgp.ESTATUS as estatus, "
  		+ " trsgp.FECHA_REGISTRO as fechaRegistro, "
  		+ " trsgp.PONDERACION as ponderacion, "
  		+ " trsgp.USUARIO_REGISTRO as usuarioRegistro  "
  		+ "	 from trs_grupo_preguntas  trsgp  "
  		+ "	 inner join trs_preguntas  trspre  "
  		+ "	 on  trsgp.TRS_GRUPO_PREGUNTAS_ID= trspre.TRS_GRUPO_PREGUNTAS_ID  "
  		+ "	 inner join trs_respuestas  trsresp "
  		+ "	 on  trspre.TRS_PREGUNTAS_ID= trsresp.TRS_PREGUNTAS_ID  "
  		+ "	 inner join trs_estudio_respuestas  trsesresp "
  		+ "	 on  trsresp.TRS_RESPUESTAS_ID= trsesresp.TRS_RESPUESTAS_ID  "
  		+ "	 inner join trs_condiciones_economicas  trsconeco "
  		+ "	 on  trsesresp.CONDICIONES_ECONOMICAS_ID= trsconeco.CONDICIONES_ECONOMICAS_ID  "
  		+ "	 where trsgp.ESTATUS = 1 and "
  		+ "	 trspre.ESTATUS = 1 and "
  		+ "	 trsresp.ESTATUS = 1 and "
  		+ "	 trsconeco.CONDICIONES_ECONOMICAS_ID = #{condicones} "
  		+ "	 order by trsgp.TRS_GRUPO_PREGUNTAS_ID limit 1 ")
  TrsGrupoPreguntasDTO obtener1(Long condicones);
  
  /**
   * Returns one row per distinct active question and answer pair answered in the study. A question
   * answered with two different answers appears twice.
   */
  @Select(" select distinct "
  		+ " trspre.CLAVE_PREGUNTAS as clavePreguntas, "
  		+ " trspre.DEFAULT_PREGUNTA as defaultPregunta, "
  		+ " trspre.DESC_PREGUNTA as descPregunta, "
  		+ " trspre.ESTATUS as estatus, "
  		+ " trspre.FECHA_REGISTRO as fechaRegistro, "
  		+ " trspre.ORDEN as orden, "
  		+ " trspre.TRS_GRUPO_PREGUNTAS_ID as trsGrupoPreguntasId, "
  		+ " trspre.USUARIO_REGISTRO as usuarioRegistro, "
  		+ " trspre.TRS_PREGUNTAS_ID as trsPreguntasId, "
  		+ " trsresp.TRS_RESPUESTAS_ID as trsRespuestasId "
  		+ "	 from trs_grupo_preguntas  trsgp  "
  		+ "	 inner join trs_preguntas  trspre "
  		+ "	 on  trsgp.TRS_GRUPO_PREGUNTAS_ID= trspre.TRS_GRUPO_PREGUNTAS_ID  "
  		+ "	 inner join trs_respuestas  trsresp "
  		+ "	 on  trspre.TRS_PREGUNTAS_ID= trsresp.TRS_PREGUNTAS_ID "
  		+ "	 inner join trs_estudio_respuestas  trsesresp "
  		+ "	 on  trsresp.TRS_RESPUESTAS_ID= trsesresp.TRS_RESPUESTAS_ID  "
  		+ "	 inner join trs_condiciones_economicas  trsconeco "
  		+ "	 on  trsesresp.CONDICIONES_ECONOMICAS_ID= trsconeco.CONDICIONES_ECONOMICAS_ID  "
  		+ "	 where trsgp.ESTATUS = 1 and "
  		+ "	 trspre.ESTATUS = 1 and  "
  		+ "	 trsresp.ESTATUS = 1 and  "
  		+ "	 trsconeco.CONDICIONES_ECONOMICAS_ID = #{condiciones} ")
  List<TrsPreguntasDTO> obtener2(Long condiciones);	
  
  /**
   * Filters by the answer's own key, so at most one row is expected even though a list is
   * returned.
   */
  @Select(" SELECT "
  		+ " clave_respuesta as claveRespuesta, "
  		+ " descripcion_respuesta as descripcionRespuesta, "
  		+ " puntaje, "
  		+ " default_respuestas as defaultRespuestas, "
  		+ " estatus, "
  		+ " fecha_registro as fechaRegistro, "
  		+ " usuario_registro as usuarioRegistro, "
  		+ " trs_respuestas_id as trsRespuestasId, "
  		+ " trs_preguntas_id as trsPreguntasId "
  		+ " FROM trs_respuestas WHERE trs_respuestas_id = #{id} ")
  List<TrsRespuestasDTO> obtener3(Integer id);
  
  /**
   * condiciones_economicas_id is aliased trsCondicionesEconomicasDTO and passed to
   * obtenerCondicionEconomica. Each returned answer therefore carries the full study object, not
   * just its id. Four named parameters fix the match to one group, question, answer and study.
   */
  @Select(" SELECT "
  		+ " estudio_respuestas_id as estudioRespuestasId, "
  		+ " trs_preguntas_id as trsPreguntasId, "
  		+ "condiciones_economicas_id as trsCondicionesEconomicasDTO "
  		+ " FROM trs_estudio_respuestas WHERE trs_grupo_preguntas_id = #{gruPre} and trs_preguntas_id = #{pre} and trs_respuestas_id = #{resp} and condiciones_economicas_id = #{condiciones} ")
  @Results({ @Result(property = "trsCondicionesEconomicasDTO", column = "trsCondicionesEconomicasDTO", javaType = TrsCondicionesEconomicasDTO.class, one = @One(select="obtenerCondicionEconomica"))
  })
  List<TrsEstudioRespuestasDTO> obtener4(@Param("gruPre") Integer gruPre, @Param("pre") Integer pre, @Param("resp") Integer resp, @Param("condiciones")  Long condiciones);
  
  /**
   * Same mapping as obtener4 without the study filter. It finds every study that saved this exact
   * group, question and answer combination, running one nested query per row.
   */
  @Select(" SELECT "
  		+ " estudio_respuestas_id as estudioRespuestasId, "
  		+ " trs_preguntas_id as trsPreguntasId, "
  		+ " condiciones_economicas_id as trsCondicionesEconomicasDTO "
  		+ " FROM trs_estudio_respuestas WHERE trs_grupo_preguntas_id = #{gruPre} and trs_preguntas_id = #{pre} and trs_respuestas_id = #{resp} ")
  @Results({ @Result(property = "trsCondicionesEconomicasDTO", column = "trsCondicionesEconomicasDTO", javaType = TrsCondicionesEconomicasDTO.class, one = @One(select="obtenerCondicionEconomica"))
  })
  List<TrsEstudioRespuestasDTO> obtenerEstudioRespuesta(@Param("gruPre") Integer gruPre, @Param("pre") Integer pre, @Param("resp") Integer resp);
  
  /**
   * Unlike obtenerCondicionesEconomicas, this select leaves out estatus_asignacion, so the status
   * is not populated on the returned DTO. The Integer parameter is bound by its single-parameter
   * position.
   */
  @Select(" SELECT "
  		+ " condiciones_economicas_id as condicionesEconomicasId, "
  		+ " puntaje_total as puntajeTotal, "
  		+ " fecha_registro as fechaRegistro, "
  		+ " usuario_registro as usuarioRegistro, "
  		+ " diagnostico_social as diagnosticoSocial, "
  		+ " paciente_id as pacienteId, "
  		+ " fecha_asignacion as fechaAsignacion, "
  		+ " cie_10_id as cie10Id, "
  		+ " trabajador_social as trabajadorSocial, "
  		+ " serv_especialidad_id as servEspecialidadId, "
  		+ " convenio_aseguradora_id as convenioAseguradoraId, "
  		+ " folio as folio, "
  		+ " folio_asignacion as folioAsignacion "
  		+ " FROM trs_condiciones_economicas WHERE condiciones_economicas_id = #{id}")
TrsCondicionesEconomicasDTO obtenerCondicionEconomica(Integer id);
  
  /**
   * Builds the questionnaire tree of a hospital. Each group's id, aliased trsGrupoPreguntasDTO,
   * feeds obtenerTrsPreguntas, which in turn loads each question's answers. The estatus filters in
   * WHERE make the LEFT JOINs act as inner joins, so only groups with at least one active question
   * that has an active answer are returned. The nested loads themselves do not filter by estatus.
   * Results are sorted by group description.
   */
  @Results({ @Result(property = "trsPreguntasDTOS", column = "trsGrupoPreguntasDTO", many = @Many(select = "obtenerTrsPreguntas")) })
  @Select("  SELECT DISTINCT "
  		+ " tgp.clave_grupo as claveGrupo, "
  		+ " tgp.desc_grupo as descGrupo, "
  		+ " tgp.ponderacion as ponderacion, "
  		+ " tgp.default_grupo as defaultGrupo, "
  		+ " tgp.estatus, "
  		+ " tgp.fecha_registro as fechaRegistro, "
  		+ " tgp.usuario_registro as usuarioRegistro, "
  		+ " tgp.trs_grupo_preguntas_id as trsGrupoPreguntasId, "
  		+ " tgp.trs_grupo_preguntas_id as trsGrupoPreguntasDTO, "
  		+ " tgp.hospital_id as hospitalId "
  		+ " from trs_grupo_preguntas tgp  "
  		+ " left join trs_preguntas tp on tgp.trs_grupo_preguntas_id = tp.trs_grupo_preguntas_id "
  		+ " left join adm_hospital ah on tgp.hospital_id = ah.hospital_id  "
  		+ " left join trs_respuestas tr on tp.trs_preguntas_id = tr.trs_preguntas_id  "
  		+ " WHERE tp.estatus = 1 and tr.estatus = 1 and ah.hospital_id = #{hospitalId} "
  		+ " order by tgp.desc_grupo asc ")
  List<TrsGrupoPreguntasDTO> obtenerGroupoPreguntasTree(String hospitalId);
  
}
