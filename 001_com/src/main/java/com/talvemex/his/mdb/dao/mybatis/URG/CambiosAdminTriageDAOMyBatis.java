/*
 * MyBatis mapper for the write side of triage administration: level groups, the levels inside a
 * group, and the links between catalog questions and levels. Nothing is removed from the database.
 * Groups, levels and links are retired by writing a new estatus, and the read queries that show
 * only estatus = 1 then stop listing them. Duplicate checks (validar for group names,
 * actualizarNivel2 for levels) are plain selects that run before the matching insert or update.
 */
package com.talvemex.his.mdb.dao.mybatis.URG;

import com.talvemex.his.mdb.URG.dto.AdminTriageDTO;
import com.talvemex.his.mdb.URG.dto.UrgGrupoNivelDTO;
import com.talvemex.his.mdb.URG.dto.UrgNivelTriageDTO;
import com.talvemex.his.mdb.URG.dto.UrgPreguntaTriageDTO;

import java.util.List;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

@Mapper
public interface CambiosAdminTriageDAOMyBatis {

	/**
	 * Inserts a group with the status, date and user taken from the DTO. It returns the row count,
	 * and the generated grupo_id can be found through validar by name and hospital.
	 */
	@Insert("INSERT INTO htsdb.urg_grupo_nivel\n" + "(nombre, estatus, fecha_registro, usuario_registro, "
			+ "hospital_id)\n" + "VALUES(#{nombre}, #{estatus}, #{fechaRegistro}, #{usuarioRegistro}, #{hospitalId});\n"
			+ "")
	int guardarEntidad(UrgGrupoNivelDTO grupoNivel);
	
	/**
	 * Changes only the group's estatus. Writing 0 hides the group from every query that filters on
	 * estatus = 1, without touching its levels.
	 */
	@Update("UPDATE htsdb.urg_grupo_nivel\n"
	        + "SET estatus=#{estatus}\n"
	        + "WHERE grupo_id=#{grupoId};\n")
	int actualizarEntidad(AdminTriageDTO adminTriage);

	/**
	 * Sets the level's estatus to the DTO's value rather than a fixed 0, so the same call can
	 * retire or restore a level.
	 */
	@Update("UPDATE urg_nivel_triage SET estatus=#{estatus} WHERE nivel_id=#{nivelId}")
	Integer eliminarNivel(AdminTriageDTO adminTriage);

	/**
	 * Looks up an active group with the same name in the hospital before a create or rename. It
	 * returns null when the name is free, and throws if more than one active row matches, because
	 * the method returns a single DTO.
	 */
	@Select("SELECT\n" + "	grupo_id AS grupoId,\n" + "	nombre AS nombre , \n"
			+ "	estatus AS estatus,\n" + "	fecha_registro  AS fechaRegistro,\n"
			+ "	usuario_registro AS usuarioRegistro,\n" + "	hospital_id AS hospitalId\n" + "FROM\n"
			+ "	urg_grupo_nivel\n" + "WHERE \n" + "NOMBRE=#{nombre}  AND ESTATUS=1  AND HOSPITAL_ID=#{hospitalId}")
	UrgGrupoNivelDTO validar(AdminTriageDTO adminTriage);

	@Select("SELECT\n" + "	grupo_id AS grupoId,\n" + "	nombre AS nombre , \n"
			+ "	estatus AS estatus,\n" + "	fecha_registro  AS fechaRegistro,\n"
			+ "	usuario_registro AS usuarioRegistro,\n" + "	hospital_id AS hospitalId\n" + "FROM\n"
			+ "	urg_grupo_nivel\n" + "WHERE \n" + "grupo_id = #{grupoId}")
	UrgGrupoNivelDTO obtenerUrgGrupoNivel(int grupoId);

	/**
	 * Renames a group by id and leaves its status, hospital and registration fields untouched.
	 */
	@Update("UPDATE urg_grupo_nivel\n" + "SET nombre= #{nombre}\n" + "WHERE grupo_id=#{grupoId}")
	Integer actualizarGrupo(UrgGrupoNivelDTO grupoNivel);

	@Insert("INSERT INTO urg_pregunta_triage\n" + "(pregunta_id, nivel_id, usuario_registro, fecha_registro, "
			+ "estatus)\n" + "VALUES(#{preguntaId},#{nivelId},#{usuarioRegistro},#{fechaRegistro},#{estatus});\n"
			+ "")
	Integer guardarUrgPreguntasTriage(AdminTriageDTO adminTriage);

	/**
	 * Retires a single question-to-level link by its preguntaNivelId and leaves the catalog
	 * question itself as it is.
	 */
	@Update("UPDATE urg_pregunta_triage\n" + "SET estatus=0\n" + "WHERE pregunta_nivel_id=#{preguntaNivelId}\n"
			+ "")
	Integer eliminarPregunta(AdminTriageDTO adminTriage);

	/**
	 * Returns the level a link belongs to, or null for an unknown link id, so a caller can reload
	 * that level's questions after removing one.
	 */
	@Select("SELECT nivel_id FROM urg_pregunta_triage WHERE pregunta_nivel_id = #{preguntaNivelId}")
	Integer obtenerNivelPregunta(Integer preguntaNivelId);

	/**
	 * Same insert as guardarUrgPreguntasTriage, fed from UrgPreguntaTriageDTO, so a list of
	 * questions can be linked one call per item.
	 */
	@Insert("INSERT INTO urg_pregunta_triage\n" + "(pregunta_id, nivel_id, usuario_registro, fecha_registro, estatus)\n"
			+ "VALUES(#{preguntaId},#{nivelId},#{usuarioRegistro},#{fechaRegistro},#{estatus})\n" + "")
	Integer agregarlstPreguntas(UrgPreguntaTriageDTO preguntaTriage);

	/**
	 * Despite its name this only reads: it returns the full level row by id, or null.
	 */
	@Select("SELECT\n" + "	nivel_id AS nivelId,\n" + "	nombre AS nombre,\n" + "	color AS color,\n"
			+ "	tmpo_espera AS tmpoEspera,\n" + "	valor_default AS valorDefault,\n" + "	estatus AS estatus,\n"
			+ "	fecha_registro AS fechaRegistro,\n" + "	usuario_registro AS usuarioRegistro,\n"
			+ "	grupo_id AS grupoId,\n" + "	orden AS orden\n" + "FROM\n" + "	urg_nivel_triage\n"
			+ "WHERE nivel_id = #{nivelId} \n" + "")
	UrgNivelTriageDTO actualizarNivel(Integer nivelId);

	/**
	 * Finds a level by NIVEL_ID using the value passed in. The left joins to group and hospital
	 * add no columns or filters, so the result matches a plain lookup by id.
	 */
	@Select("SELECT   urgniveltr0_.NIVEL_ID as nivelId,\n" + "         urgniveltr0_.COLOR as color,\n"
			+ "         urgniveltr0_.ESTATUS as estatus,\n"
			+ "         urgniveltr0_.FECHA_REGISTRO as fechaRegistro,\n"
			+ "         urgniveltr0_.GRUPO_ID as grupoId,\n" + "         urgniveltr0_.NOMBRE as nombre,\n"
			+ "         urgniveltr0_.ORDEN as orden,\n" + "         urgniveltr0_.TMPO_ESPERA as tmpoEspera,\n"
			+ "         urgniveltr0_.USUARIO_REGISTRO as usuarioRegistro,\n"
			+ "         urgniveltr0_.VALOR_DEFAULT as valorDefault\n" + "from\n"
			+ "         urg_nivel_triage urgniveltr0_\n" + "left outer join\n"
			+ "         urg_grupo_nivel urggruponi1_ \n" + "             on\n"
			+ "urgniveltr0_.GRUPO_ID = urggruponi1_.GRUPO_ID\n" + "left outer join\n"
			+ "         adm_hospital admhospita2_ \n" + "             on\n"
			+ "urggruponi1_.HOSPITAL_ID = admhospita2_.HOSPITAL_ID\n"
			+ "where\n         urgniveltr0_.NIVEL_ID = #{valorDefault}")
	UrgNivelTriageDTO actualizarNivel1(Integer valorDefault);

	/**
	 * Returns the other levels of the same group with the DTO's estatus whose name, color or orden
	 * equals the candidate's. An empty list means no clash. Example: editing level 5 in group 3 to
	 * orden 2 returns level 7 if it is active in group 3 with orden 2.
	 */
	@Select("select\n" + "	this_.NOMBRE as nombre,\n" + "	this_.ORDEN as orden,\n" + "	this_.COLOR as color \n"
			+ "from\n" + "	urg_nivel_triage this_\n" + "where\n" + "	(\n" + "             (\n"
			+ "           this_.NOMBRE =#{nombre} \n" + "		or this_.COLOR = #{color} \n"
			+ "		or this_.ORDEN =#{orden}\n" + "             )\n" + "	and this_.ESTATUS =#{estatus} \n"
			+ "	and this_.GRUPO_ID =#{grupoId}\n" + "	and this_.NIVEL_ID <>#{nivelId}\n" + "         )")
	List<AdminTriageDTO> actualizarNivel2(AdminTriageDTO adminTriage);

	/**
	 * Overwrites name, color, wait time, default flag and orden for one level. Status, group and
	 * registration fields are kept.
	 */
	@Update("UPDATE\n" + "	urg_nivel_triage\n" + "SET\n" + "	nombre = #{nombre},\n" + "	color = #{color},\n"
			+ "	tmpo_espera = #{tmpoEspera},\n" + "	valor_default = #{valorDefault},\n" + "	orden = #{orden}\n"
			+ "WHERE\n" + "	nivel_id = #{nivelId};\n" + "")
	Integer actualizarUrgNivelTriage(UrgNivelTriageDTO nivelTriage);

	/**
	 * Inserts a new level under grupoId with the status and orden taken from the DTO. It returns
	 * the row count.
	 */
	@Insert("INSERT\n" + "	INTO\n" + "	urg_nivel_triage\n" + "	(nombre,\n" + "	color,\n" + "	tmpo_espera,\n"
			+ "	valor_default,\n" + "	estatus,\n" + "	fecha_registro,\n" + "	usuario_registro,\n"
			+ "	grupo_id,\n" + "	orden)\n"
			+ "VALUES(#{nombre}, #{color}, #{tmpoEspera}, #{valorDefault}, #{estatus}, #{fechaRegistro}, #{usuarioRegistro}, #{grupoId}, #{orden})\n"
			+ "")
	Integer agregarNivelUrgNivelTriage(UrgNivelTriageDTO nivelTriage);

}
