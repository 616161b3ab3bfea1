/*
 * Maps the per-hospital configuration of clinical formats and logos. Formats are offered from the
 * active catalog and the module list. A hospital's format entry lives in admin_registros_clinicos,
 * keyed by hospital, format, orden and module. That key is used to look up its estatus or id, and
 * the entry is changed by updating estatus, since no delete exists for it. Logos in
 * admin_logos_hospital are inserted, listed per hospital, read, deleted or given a new estatus.
 * The same column is aliased to different property names across queries, so each method fills or
 * reads its own set of DTO fields.
 */
package com.talvemex.his.admin.mdb.repository.mybatis;

import com.talvemex.his.admin.mdb.model.dto.AdminLogosDTO;
import com.talvemex.his.mdb.dto.AdminFormatosDTO;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

public interface AdminFormatosDAOMybatis {

	  /**
	   * Only catalog rows with ESTATUS 1 are offered.
	   */
	  @Select("SELECT " +
              " cfc.FORM_CLINICOS_ID AS idForm, " +
              " cfc.NOMBRE AS nombre, " +
              " cfc.CVE AS cve " +
              "FROM " +
              " cat_formatos_clinicos cfc " +
              "WHERE " +
              " cfc.ESTATUS = 1")
	  public List<AdminFormatosDTO> listaCatFormatos();
	  
	  /**
	   * All modules, unfiltered; only idModulos, nombreM and cveM are set on each DTO.
	   */
	  @Select("SELECT " +
              " gm.SYS_MODULO_ID AS idModulos, " +
              " gm.NOMBRE AS nombreM, " +
              " gm.CVE AS cveM " +
              "FROM " +
              " sys_modulos gm")
	  public List<AdminFormatosDTO> obtenerModulos();
	  
	  /**
	   * Matches the four-field key; returns null when no row matches, and MyBatis throws if more
	   * than one does. Only estatus is set.
	   */
	  @Select("SELECT " +
              " arc.ESTATUS AS estatus " +
              "FROM " +
              " admin_registros_clinicos arc " +
              "WHERE " +
              " arc.HOSPITAL_ID = #{idHospital} " +
              " AND arc.FORM_CLINICOS_ID = #{idForm} " +
              " AND arc.ORDEN = #{orden} " +
              " AND arc.MODULOS_ID = #{idModulos} ")
	  public AdminFormatosDTO obtenerEstatus(AdminFormatosDTO filtro);
	 
	  /**
	   * Same key as obtenerEstatus, returning just the record id, which is the key
	   * actualizaestatusAdminFormatos updates by.
	   */
	  @Select("SELECT " +
              " arc.REGISTROS_CLINICOS_ID AS idRegistro " +
              "FROM " +
              " admin_registros_clinicos arc " +
              "WHERE " +
              " arc.HOSPITAL_ID = #{idHospital} " +
              " AND arc.FORM_CLINICOS_ID = #{idForm} " +
              " AND arc.ORDEN = #{orden} " +
              " AND arc.MODULOS_ID = #{idModulos} ")
	  public AdminFormatosDTO obtenerId(AdminFormatosDTO filtro);
	
	  /**
	   * Aliases here are idFormato and modulos, unlike idForm and idModulos in the lookups above,
	   * so the returned DTO fills different properties.
	   */
	  @Select("SELECT " +
              " registros_clinicos_id as idRegistro, " +
              " form_clinicos_id as idFormato, " +
              " hospital_id as idHospital, " +
              " estatus as estatus, " +
              " fecha_registro as fechaRegistro, " +
              " usuario_registro as usuarioRegistro, " +
              " orden as orden, " +
              " modulos_id as modulos " +
              "FROM " +
              " admin_registros_clinicos " +
              "WHERE " +
              " registros_clinicos_id = #{idRegistro}")
	  public AdminFormatosDTO obtenerAdminFormatos(Integer idRegistro);
	 
	  /**
	   * Changes only estatus of the row whose id is idRegistro; returns 0 if that id does not
	   * exist.
	   */
	  @Update("UPDATE " +
              " admin_registros_clinicos " +
              "SET " +
              " estatus = #{estatus} " +
              "WHERE " +
              " registros_clinicos_id = #{idRegistro} ")
	  public Integer actualizaestatusAdminFormatos(AdminFormatosDTO dto);
	  
	  /**
	   * Reads the module from dto.modulos, not idModulos, and the format from idForm; no generated
	   * id is copied back, and the return is the row count.
	   */
	  @Insert("INSERT " +
              " INTO " +
              " admin_registros_clinicos " +
              " (form_clinicos_id, " +
              " hospital_id, " +
              " estatus, " +
              " fecha_registro, " +
              " usuario_registro, " +
              " orden, " +
              " modulos_id) " +
              "VALUES(#{idForm},#{idHospital},#{estatus},#{fechaRegistro},#{usuarioRegistro},#{orden},#{modulos})")
	  public Integer guardarAdminFormatos(AdminFormatosDTO dto);
	 
	  /**
	   * Takes hospital_id from idHospital; returns the inserted-row count.
	   */
	  @Insert("INSERT " +
              " INTO " +
              " admin_logos_hospital " +
              " (nombre, " +
              " imagen, " +
              " posicion, " +
              " estatus, " +
              " hospital_id, " +
              " fecha_registro, " +
              " usuario_registro) " +
              "VALUES(#{nombre}, #{imagen}, #{posicion}, #{estatus}, #{idHospital}, #{fechaRegistro},#{usuarioRegistro})")
	  public Integer guardarAdminLogos(AdminLogosDTO dto);
	  
	  /**
	   * Lists a hospital's records with estatus 1, joined to format catalog and module names;
	   * inner joins drop records whose format or module row is missing, and ordering uses the
	   * nombreM alias.
	   */
	  @Select("SELECT " +
              " arc.REGISTROS_CLINICOS_ID AS idRegistro, " +
              " cfc.NOMBRE AS nombre, " +
              " cfc.FORM_CLINICOS_ID AS idForm, " +
              " cfc.CVE AS cve, " +
              " arc.ORDEN AS orden, " +
              " arc.MODULOS_ID AS idModulos, " +
              " gm.NOMBRE AS nombreM " +
              "FROM " +
              " admin_registros_clinicos arc " +
              "INNER JOIN cat_formatos_clinicos cfc on " +
              " arc.FORM_CLINICOS_ID = cfc.FORM_CLINICOS_ID " +
              "INNER JOIN sys_modulos gm on " +
              " arc.MODULOS_ID = gm.SYS_MODULO_ID " +
              "WHERE " +
              " arc.HOSPITAL_ID = #{idHospital} " +
              " AND arc.ESTATUS = 1 " +
              "order by " +
              " nombreM asc")
	 public List<AdminFormatosDTO> listarFormatos(AdminFormatosDTO filtro);

	 /**
	  * Returns every logo of the hospital whatever its estatus, into logosId and nombreLogo, which
	  * differ from the idLogos and nombre used by obtenerLogos.
	  */
	 @Select("SELECT " +
             " alh.LOGOS_ID AS logosId, " +
             " alh.NOMBRE AS nombreLogo, " +
             " alh.IMAGEN AS imagen, " +
             " alh.POSICION AS posicion, " +
             " alh.FECHA_REGISTRO AS fechaRegistro, " +
             " alh.USUARIO_REGISTRO AS usuarioRegistro, " +
             " alh.ESTATUS AS estatus " +
             "FROM " +
             " admin_logos_hospital alh " +
             "WHERE " +
             " alh.HOSPITAL_ID = #{idHospital}")
	 public List<AdminFormatosDTO> listarLogos(AdminFormatosDTO filtro);
	
	 /**
	  * Reads one logo by id into AdminLogosDTO, or null when absent.
	  */
	 @Select("SELECT " +
             " logos_id as idLogos, " +
             " nombre as nombre, " +
             " imagen as imagen, " +
             " posicion as posicion, " +
             " estatus as estatus, " +
             " hospital_id as idHospital, " +
             " fecha_registro as fechaRegistro, " +
             " usuario_registro as usuarioRegistro " +
             "FROM " +
             " admin_logos_hospital " +
             "WHERE " +
             " logos_id = #{idLogos}")
	 public AdminLogosDTO obtenerLogos(Integer idLogos);
	
	 /**
	  * Removes the logo row outright; returns rows deleted.
	  */
	 @Delete("DELETE " +
             " FROM " +
             " admin_logos_hospital " +
             "WHERE " +
             " logos_id = #{idLogos}")
	 public Integer borrarLogos(Integer idLogos);
	 
	 /**
	  * Sets estatus on one logo by idLogos, keeping the row.
	  */
	 @Update("UPDATE " +
             " admin_logos_hospital " +
             "SET " +
             " estatus = #{estatus} " +
             "WHERE " +
             " logos_id = #{idLogos} ")
	 public Integer actualizaEstatusAdminLogos(AdminLogosDTO dto);
	 
}
