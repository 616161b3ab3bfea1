/*
 * Read-only MyBatis mapper for triage administration that lists a hospital's active level groups,
 * one group's active levels, one level's active question links and the whole question catalog. The
 * ids chain from call to call: a grupoId from the first query feeds the second, and a nivelId from
 * the second feeds the third. Every row fills the shared AdminTriageDTO through column aliases, so
 * each query fills only the properties it aliases.
 */
package com.talvemex.his.mdb.dao.mybatis.URG;

import com.talvemex.his.mdb.URG.dto.AdminTriageDTO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Select;

@Mapper
public interface AdminTriageDAOMyBatis {
	
	/**
	 * Only rows with estatus = 1 are returned, so a group switched off by a status update drops
	 * out of this list. A hospital with no active group gives an empty list.
	 */
	@Select("SELECT "
			+ "		grupo_id AS grupoId, "
			+ "		nombre AS nombre, "
			+ "		fecha_registro AS fechaRegistro, "
			+ "		usuario_registro AS usuarioRegistro, "
			+ "		hospital_id AS hospitalId, "
			+ "		estatus AS estatus FROM "
			+ "	htsdb.urg_grupo_nivel WHERE "
			+ "	hospital_id = #{hospitalId} AND estatus = 1	")
	public List<AdminTriageDTO> obtenerGruposHospital(Integer hospitalId);
	
	@Select("SELECT "
			+ "		nivel_id AS nivelId, "
			+ "		nombre AS nombre, "
			+ "		color AS color,  "
			+ "		tmpo_espera AS tmpoEspera, "
			+ "		valor_default AS valorDefault,  "
			+ "		fecha_registro AS fechaRegistro,  "
			+ "		usuario_registro AS usuarioRegistro,  "
			+ "		grupo_id AS grupoId, "
			+ "		orden AS orden,  "
			+ "		estatus AS estatus FROM "
			+ "	htsdb.urg_nivel_triage WHERE  "
			+ "	grupo_id = #{grupoId} AND estatus = 1")
	public List<AdminTriageDTO> obtenerNivelesGrupo(Integer grupoId);

	/**
	 * Joins each question-to-level link to its catalog question and its level. Each row carries
	 * preguntaNivelId, the link key used to deactivate that link, and the level name as
	 * nombreNivel. Only the link's estatus is filtered.
	 */
	@Select(" select  urpt.PREGUNTA_NIVEL_ID as preguntaNivelId,  "
			+ "ctp.TRIAGE_PREGUNTA_ID as preguntaId,  "
			+ "ctp.CVE as cve,  "
			+ "ctp.NOMBRE as nombre,  "
			+ "urgnt.NIVEL_ID as nivelId,  "
			+ "urgnt.NOMBRE as nombreNivel   "
			+ "from urg_pregunta_triage urpt   "
			+ "inner join cat_triage_pregunta ctp on urpt.PREGUNTA_ID=ctp.TRIAGE_PREGUNTA_ID   "
			+ "inner join urg_nivel_triage urgnt on urpt.NIVEL_ID=urgnt.NIVEL_ID   "
			+ "where urgnt.NIVEL_ID = #{nivelId} and urpt.ESTATUS = 1 ")
	public List<AdminTriageDTO> obtenerPreguntasNivel(Integer nivelId);

	/**
	 * There is no status filter here, so inactive catalog questions are listed too, along with
	 * their estatus.
	 */
	@Select("SELECT "
			+ "		triage_pregunta_id AS  preguntaId, "
			+ "		cve AS cve, "
			+ "		nombre  AS  nombre, "
			+ "		estatus  AS estatus, "
			+ "		descripcion  AS descripcion FROM "
			+ "	htsdb.cat_triage_pregunta")
	public List<AdminTriageDTO> obtenerPreguntas();
	
}
