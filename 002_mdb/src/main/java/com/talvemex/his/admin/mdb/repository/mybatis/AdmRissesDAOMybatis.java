/*
 * Maps RISS records and four kinds of responsable assignment (estado, RISS, jurisdicción,
 * hospital) to fixed SQL, plus a search over health personal. Each responsable table has a list
 * query, an insert and a delete by its own id. Every list query takes a CoreRissesDTO and reads
 * its idListado property as the key. Each joins the stored ID_USUARIO to adm_personal and then to
 * adm_usuario to add a display name and username. Inserts and deletes return affected-row counts,
 * not generated ids.
 */
package com.talvemex.his.admin.mdb.repository.mybatis;

import com.talvemex.his.mdb.Core.dto.DirecctorioDTO;
import com.talvemex.his.mdb.dto.adm.CoreRissesDTO;
import com.talvemex.his.mdb.dto.adm.ResponsableEstadoDTO;
import com.talvemex.his.mdb.dto.adm.ResponsableHospitalDTO;
import com.talvemex.his.mdb.dto.adm.ResponsableJurisdiccionDTO;
import com.talvemex.his.mdb.dto.adm.ResponsableRissDTO;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Select;

public interface AdmRissesDAOMybatis {

	  /**
	   * Looks up one RISS by its id; the aliases match the DTO property names MyBatis fills, and
	   * the result is null when no row matches.
	   */
	  @Select("SELECT " +
              " riss_id as rissId, " +
              " nombre as nombre, " +
              " id_estado as estadoId, " +
              " us_registro as usuarioRegistro, " +
              " fecha_registro as fechaRegistro " +
              "FROM " +
              " core_risses " +
              "WHERE " +
              " riss_id = #{rissId}")
	  public CoreRissesDTO obtenerCoreRisses(Integer rissId);
	  
	  /**
	   * riss_id is left out of the column list, and with no generated-key option the new id is not
	   * written back into dto; the Integer returned is the inserted-row count, 1 on success.
	   */
	  @Insert("INSERT " +
              " INTO " +
              " core_risses " +
              " (nombre, " +
              " id_estado, " +
              " us_registro, " +
              " fecha_registro)" +
              " VALUES" +
              "(#{nombre}, #{estadoId}, #{usuarioRegistro}, #{fechaRegistro})")
	  public Integer guardarCoreRisses(CoreRissesDTO dto);
	
	  /**
	   * Only filtro.estadoId is read; every RISS of that estado is returned, or an empty list if
	   * none.
	   */
	  @Select("SELECT " +
              " RISS_ID AS rissId, " +
              " NOMBRE AS nombre, " +
              " ID_ESTADO AS estadoId, " +
              " US_REGISTRO AS usuarioRegistro, " +
              " FECHA_REGISTRO AS fechaRegistro " +
              "FROM " +
              " core_risses " +
              "WHERE " +
              " ID_ESTADO = #{estadoId}")
	  public List<CoreRissesDTO> listarEstabl(CoreRissesDTO filtro);
	  
	  /**
	   * Reads filtro.idListado as the estado id. ID_USUARIO is matched against the personal id,
	   * not adm_usuario.USER_ID. The inner joins after the left join drop rows with no personal
	   * record or no linked user account, and a person linked to two accounts yields two rows.
	   * nombreCompleto adds the space before MATERNO only when MATERNO is not null: NOMBRE 'A',
	   * PATERNO 'B', MATERNO null gives 'A B'; with MATERNO 'C' it gives 'A B C'.
	   */
	  @Select("SELECT " +
              " re.ID_ESTADO as estadoId, " +
              " re.ID_USUARIO as usuarioId, " +
              " re.RESPONSABLE_ESTADO_ID as responsableEstadoId, " +
              " CONCAT(ap.NOMBRE , ' ' , ap.PATERNO , IF(ISNULL(ap.MATERNO)= 0, ' ', '') , IFNULL(ap.MATERNO, '')) AS nombreCompleto, " +
              " au.USERNAME as username " +
              "from " +
              " responsable_estado re " +
              "left join adm_personal ap on " +
              " re.ID_USUARIO = ap.ADM_PROF_SALUD_GRAL_ID " +
              "inner join adm_usuario_profesional aup on " +
              " ap.ADM_PROF_SALUD_GRAL_ID = aup.PERSONAL_ID " +
              "inner join adm_usuario au on " +
              " aup.USER_ID = au.USER_ID " +
              "where " +
              " re.ID_ESTADO = #{idListado}")
	 public List<ResponsableEstadoDTO> listarResponsablesEstado(CoreRissesDTO filtro);

	 /**
	  * Same joins and name format as the estado list; here idListado is compared with ID_RISS, and
	  * the RISS id is also returned.
	  */
	 @Select("SELECT " +
             " re.ID_ESTADO as estadoId, " +
             " re.ID_USUARIO as usuarioId, " +
             " re.RESPONSABLE_RISS_ID as responsableRissId, " +
             " re.ID_RISS as rissId, " +
             " CONCAT(ap.NOMBRE , ' ' , ap.PATERNO , IF(ISNULL(ap.MATERNO)= 0, ' ', '') , IFNULL(ap.MATERNO, '')) AS nombreCompleto, " +
             " au.USERNAME as username " +
             "from " +
             " responsable_riss re " +
             "left join adm_personal ap on " +
             " re.ID_USUARIO = ap.ADM_PROF_SALUD_GRAL_ID " +
             "inner join adm_usuario_profesional aup on " +
             " ap.ADM_PROF_SALUD_GRAL_ID = aup.PERSONAL_ID " +
             "inner join adm_usuario au on " +
             " aup.USER_ID = au.USER_ID " +
             "where " +
             " re.ID_RISS = #{idListado}")
			  public List<ResponsableRissDTO> listarResponsablesRiss(CoreRissesDTO filtro);

	 /**
	  * Rows are chosen by ID_RISS equal to idListado, so this returns every jurisdicción
	  * responsable stored under that RISS; no jurisdicción column is selected.
	  */
	 @Select(value= "SELECT " +
             " re.ID_ESTADO as estadoId, " +
             " re.ID_USUARIO as usuarioId, " +
             " re.RESPONSABLE_JURISDICCION_ID as responsableJurisdiccionId, " +
             " re.ID_RISS as rissId, " +
             " CONCAT(ap.NOMBRE , ' ' , ap.PATERNO , IF(ISNULL(ap.MATERNO)= 0, ' ', '') , IFNULL(ap.MATERNO, '')) AS nombreCompleto, " +
             " au.USERNAME as username " +
             "from " +
             " responsable_jurisdiccion re " +
             "left join adm_personal ap on " +
             " re.ID_USUARIO = ap.ADM_PROF_SALUD_GRAL_ID " +
             "inner join adm_usuario_profesional aup on " +
             " ap.ADM_PROF_SALUD_GRAL_ID = aup.PERSONAL_ID " +
             "inner join adm_usuario au on " +
             " aup.USER_ID = au.USER_ID " +
             "where " +
             " re.ID_RISS = #{idListado}")
			  public List<ResponsableJurisdiccionDTO> listarResponsablesJurisdiccion(CoreRissesDTO filtro);
	 
	 /**
	  * Keyed by HOSPITAL_ID equal to idListado; besides the common fields it returns the CLUES,
	  * jurisdicción and hospital ids stored with the assignment.
	  */
	 @Select("SELECT " +
             " re.ID_ESTADO as estadoId, " +
             " re.ID_USUARIO as usuarioId, " +
             " re.RESPONSABLE_HOSPITAL_ID as responsableHospitalId, " +
             " re.ID_RISS as rissId, " +
             " re.HOSPITAL_ID as hospitalId, " +
             " re.ID_CLUES as idClues, " +
             " re.ID_JURISDICCION as jurisdiccionId, " +
             " CONCAT(ap.NOMBRE , ' ' , ap.PATERNO , IF(ISNULL(ap.MATERNO)= 0, ' ', '') , IFNULL(ap.MATERNO, '')) AS nombreCompleto, " +
             " au.USERNAME as username " +
             "from " +
             " responsable_hospital re " +
             "left join adm_personal ap on " +
             " re.ID_USUARIO = ap.ADM_PROF_SALUD_GRAL_ID " +
             "inner join adm_usuario_profesional aup on " +
             " ap.ADM_PROF_SALUD_GRAL_ID = aup.PERSONAL_ID " +
             "inner join adm_usuario au on " +
             " aup.USER_ID = au.USER_ID " +
             "where " +
             " re.HOSPITAL_ID = #{idListado}")
			  public List<ResponsableHospitalDTO> listarResponsablesHospital(CoreRissesDTO filtro);
	 
	 /**
	  * <where> emits WHERE only when some condition survives and strips the leading AND. A
	  * non-null noEmpleado wins and matches exactly, ignoring all name fields. Otherwise each
	  * non-null name part adds a '%'-wrapped contains match, and with all four null there is no
	  * WHERE. The name reads PATERNO MATERNO, NOMBRE, e.g. 'B C, A', or 'B, A' without MATERNO.
	  * Residency columns come from left joins and are null when absent, and DISTINCT removes
	  * repeated rows.
	  */
	 @Select("<script>SELECT " +
             " DISTINCT  " +
             " personal.ADM_PROF_SALUD_GRAL_ID AS admProfGralId, " +
             " CONCAT(personal.PATERNO, IF(ISNULL(personal.MATERNO) = 0, ' ', ''), IFNULL(personal.MATERNO, ''), ', ', personal.NOMBRE) AS nombre, " +
             " datos.NUMERO_EMPLEADO AS noEmpleado, " +
             " tipoRecurso.NOMBRE AS tipoRecurso, " +
             " personal.CURP AS curp, " +
             " datos.FLAG_PERSONAL_INTERNO AS personalInterno, " +
             " datos.ESTATUS, " +
             " anioRecidencia.DESCRIPCION AS anioRecidencia, " +
             " espRecidencia.ESPECIALIDAD AS espRecidencia " +
             "FROM " +
             " adm_personal personal " +
             "INNER JOIN adm_personal_datos datos ON " +
             " personal.ADM_PROF_SALUD_GRAL_ID = datos.ADM_PROF_SALUD_GRAL_ID " +
             "INNER JOIN nom_cat_personal_medico tipoRecurso ON " +
             " datos.TIPO_RECURSO_ID = tipoRecurso.CAT_PERSONAL_MEDICO_ID " +
             "LEFT JOIN nom_cat_anio_recidencia anioRecidencia ON " +
             " datos.ANIO_RESIDENCIA_ID = anioRecidencia.CAT_ANIO_RECIDENCIA_ID " +
             "LEFT JOIN nom_cat_especialidades espRecidencia ON " +
             " datos.ESPECIALIDAD_RESIDENCIA_ID = espRecidencia.CAT_ESPECIALIDAD_ID" +
             "<where><choose><when test='noEmpleado != null'>datos.NUMERO_EMPLEADO = #{noEmpleado}</when><otherwise>" +
             "<if test='nombre != null'>AND personal.NOMBRE LIKE CONCAT('%', #{nombre}, '%')</if>" +
             "<if test='paterno != null'>AND personal.PATERNO LIKE CONCAT('%', #{paterno}, '%')</if>" +
             "<if test='materno != null'>AND personal.MATERNO LIKE CONCAT('%', #{materno}, '%')</if>" +
             "</otherwise></choose></where></script>")
	 public  List<DirecctorioDTO>  ListaBusquedaProf(DirecctorioDTO filtro);

	 /**
	  * Stores user, estado and RISS only; responsable_jurisdiccion_id is not supplied or copied
	  * back, and the return value is the row count.
	  */
	 @Insert("INSERT " +
             " INTO " +
             " responsable_jurisdiccion " +
             " (id_usuario, " +
             " id_estado, " +
             " id_riss, " +
             " us_registro, " +
             " fecha_registro) " +
             "VALUES(#{usuarioId},#{estadoId},#{rissId},#{usuarioRegistro},#{fechaRegistro}) ")
	 public Integer guardarResponsableJurisdiccion(ResponsableJurisdiccionDTO dto);

	 /**
	  * The date column here is fe_registro while the DTO property is fechaRegistro; the column
	  * list and the VALUES list must stay in the same order, including id_clues before
	  * hospital_id.
	  */
	 @Insert("INSERT " +
             " INTO " +
             " responsable_hospital " +
             " (id_usuario, " +
             " id_estado, " +
             " id_riss, " +
             " id_jurisdiccion, " +
             " us_registro, " +
             " fe_registro, " +
             " id_clues, " +
             " hospital_id) " +
             "VALUES(#{usuarioId},#{estadoId},#{rissId},#{jurisdiccionId}, #{usuarioRegistro},#{fechaRegistro},#{idClues},#{hospitalId})")
	 public Integer guardarResponsableHospital(ResponsableHospitalDTO dto);

	 /**
	  * Inserts an estado assignment with no RISS column; returns the row count.
	  */
	 @Insert("INSERT " +
             " INTO " +
             " responsable_estado " +
             " (id_usuario, " +
             " id_estado, " +
             " us_registro, " +
             " fecha_registro) " +
             "VALUES(#{usuarioId},#{estadoId},#{usuarioRegistro},#{fechaRegistro})")
	 public Integer guardarResponsableEstado(ResponsableEstadoDTO dto);

	 /**
	  * Same fields as the jurisdicción insert, written to responsable_riss.
	  */
	 @Insert("INSERT " +
             " INTO " +
             " responsable_riss " +
             " (id_usuario, " +
             " id_estado, " +
             " id_riss, " +
             " us_registro, " +
             " fecha_registro) " +
             "VALUES(#{usuarioId},#{estadoId},#{rissId},#{usuarioRegistro},#{fechaRegistro})")
	 public Integer guardarResponsableRiss(ResponsableRissDTO dto);
	
	 /**
	  * Fetches one estado assignment by its primary id, or null when absent.
	  */
	 @Select("SELECT " +
             " responsable_estado_id as responsableEstadoId, " +
             " id_usuario as usuarioId, " +
             " id_estado as estadoId, " +
             " us_registro as usuarioRegistro, " +
             " fecha_registro as fechaRegistro " +
             "FROM " +
             " responsable_estado " +
             "WHERE " +
             " responsable_estado_id = #{id}")
	 public ResponsableEstadoDTO obtenerResponsableEstado(Integer id);

	 /**
	  * With a single plain Integer argument MyBatis binds it to any placeholder name, so
	  * #{responsableEstadoId} receives id. Returns rows deleted, 0 when the id is absent.
	  */
	 @Delete("DELETE FROM " +
             " responsable_estado " +
             "WHERE " +
             " responsable_estado_id = #{responsableEstadoId}")
	 public Integer eliminarResponsableEstado(Integer id);

	 //borrar por el id de responsable
	 @Delete(" DELETE FROM responsable_riss " +
             " WHERE responsable_riss_id=#{id} ")
             public Integer eliminarResponsableRiss(Integer id);
	 
	 /**
	  * Deletes one jurisdicción assignment by its own id; returns the rows removed.
	  */
	 @Delete(" DELETE FROM responsable_jurisdiccion " +
             " WHERE responsable_jurisdiccion_id=#{id} ")
             public Integer eliminarResponsableJurisdiccion(Integer id);
	 
	 /**
	  * Deletes one hospital assignment by its own id; returns the rows removed.
	  */
	 @Delete(" DELETE FROM responsable_hospital " +
             " WHERE responsable_hospital_id=#{id} ")
             public Integer eliminarResponsableHospital(Integer id);

}
