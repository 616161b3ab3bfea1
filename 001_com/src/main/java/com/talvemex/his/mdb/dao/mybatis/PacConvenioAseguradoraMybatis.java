/*
 * Declares MyBatis annotation mappers that read and write insurer agreement rows
 * (pac_convenio_aseguradora) and the insurer-hospital link rows (core_aseguradora_hospital) those
 * agreements point to. MyBatis binds each method's SQL at runtime, and the column aliases name the
 * DTO properties that receive each value. The list queries join through the link table to the
 * insurer catalog (adm_cat_aseguradora) so agreements can be scoped by hospital or by insurer. The
 * single-row reads, the insert, the update and the delete each work on one table by id, and the
 * write methods return the affected row count.
 */
package com.talvemex.his.mdb.dao.mybatis;

import com.talvemex.his.mdb.dto.CoreAseguradoraHospitalDTO;
import com.talvemex.his.mdb.dto.PacConvenioAseguradoraDTO;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

public interface PacConvenioAseguradoraMybatis {

	/**
	 * Returns only agreements whose link row belongs to hospitalId, because the WHERE on
	 * cah.hospital_id drops agreements with no matching link; the left join to cah therefore acts
	 * as an inner join. The second left join still keeps rows whose insurer is missing from the
	 * catalog, and for those cveAseguradora and nombreAseguradora come back null. Here
	 * aseguradoraId carries ca.aseguradora_hospital_id, the link id, not the catalog insurer id.
	 * Status is not filtered, and rows are sorted by catalog insurer and then by agreement id.
	 */
	@Select(
			"SELECT "
			+ " ca.convenio_aseguradora_id as convenioAseguradoraId,"
			+ " ca.cve as cve,"
			+ " ca.nombre as nombre,"
			+ " ca.descripcion as descripcion,"
			+ " ca.fecha_inicio as fechaInicio,"
			+ " ca.fecha_fin as fechaFin,"
			+ " ca.estatus as estatus,"
			+ " ca.valor_default as valorDefault,"
			+ " ca.fecha_registro as fechaRegistro,"
			+ " ca.usuario_registro as usuarioRegistra,"
			+ " ca.aseguradora_hospital_id as aseguradoraId,"
			+ " aca.cve as cveAseguradora,"
			+ " aca.nombre as nombreAseguradora"
		+ " FROM "
			+ " pac_convenio_aseguradora ca"
	  + " left join core_aseguradora_hospital cah on "
			+ " ca.aseguradora_hospital_id = cah.aseguradora_hospital_id"
	  + " left join adm_cat_aseguradora aca on "
			+ " cah.aseguradora_id = aca.aseguradora_id"
	 + " WHERE "
			+ " cah.hospital_id = #{hospitalId}"
	  + " order by "
			+ " aca.aseguradora_id ASC, "
			+ " ca.convenio_aseguradora_id ASC")
	public List<PacConvenioAseguradoraDTO> listaConvenioAseguradora(
			Integer hospitalId);
	
	 
	/**
	 * Reads one link row by aseguradora_hospital_id, whatever the parameter name suggests; a
	 * single argument binds to #{aseguradoraId} regardless of its name. Returns null when no row
	 * matches, and MyBatis throws if more than one row matches.
	 */
	@Select("SELECT " +
	        "    aseguradora_hospital_id as aseguradoraHospitalId, " +
	        "    aseguradora_id as aseguradoraId, " +
	        "    hospital_id as hospitalId, " +
	        "    estatus as estatus, " +
	        "    usuario_registro as usuarioRegistro, " +
	        "    fecha_registro as fechaRegistro " +
	        "FROM " +
	        "    core_aseguradora_hospital " +
	        "WHERE " +
	        "    aseguradora_hospital_id = #{aseguradoraId}")
	public CoreAseguradoraHospitalDTO obtenerAseguradora(Integer aseguradoraId);
	
	
	
	/**
	 * Uses the same key and columns as obtenerAseguradora; estatus needs no alias because the
	 * column name already matches the property.
	 */
	@Select("SELECT " +
	        "    aseguradora_hospital_id AS aseguradoraHospitalId, " +
	        "    aseguradora_id AS aseguradoraId, " +
	        "    hospital_id AS hospitalId, " +
	        "    estatus, " +
	        "    usuario_registro AS usuarioRegistro, " +
	        "    fecha_registro AS fechaRegistro " +
	        "FROM " +
	        "    core_aseguradora_hospital " +
	        "WHERE " +
	        "    aseguradora_hospital_id = #{aseguradoraHospitalId}")
	public CoreAseguradoraHospitalDTO aseguradoraHospitalId(Integer aseguradoraHospitalId);
	

	
	/**
	 * convenio_aseguradora_id is not in the column list, so the database supplies it and the DTO's
	 * convenioAseguradoraId is not read. Each listed property is bound as it stands, so a null
	 * property stores NULL. The link is taken from aseguradoraHospitalId, the property the
	 * single-row reads fill, not from the aseguradoraId alias used by listaConvenioAseguradora.
	 */
	@Insert("INSERT " +
	        " INTO " +
	        " pac_convenio_aseguradora " +
	        " (" +
	        " cve, " +
	        " nombre, " +
	        " descripcion, " +
	        " fecha_inicio, " +
	        " fecha_fin, " +
	        " estatus, " +
	        " valor_default, " +
	        " fecha_registro, " +
	        " usuario_registro, " +
	        " aseguradora_hospital_id" +
	        ")" +
	        " VALUES(" +
	        " #{cve}, " +
	        " #{nombre}, " +
	        " #{descripcion}, " +
	        " #{fechaInicio}, " +
	        " #{fechaFin}," +
	        "#{estatus}," +
	        "#{valorDefault}," +
	        " #{fechaRegistro}, " +
	        " #{usuarioRegistra}, " +
	        " #{aseguradoraHospitalId}" +
	        ")")
	public int insertarConvenioAseguradora(PacConvenioAseguradoraDTO convenioAseguradora);
	
	
	
	

	/**
	 * Reads only convenioAseguradoraId from the DTO, so the other fields may be empty; returns 0
	 * when no row has that id.
	 */
	@Delete("DELETE" + 
			" FROM" + 
			" pac_convenio_aseguradora" + 
			" WHERE" + 
			" convenio_aseguradora_id = #{convenioAseguradoraId}")
	public int eliminarConvenioAseguradora(PacConvenioAseguradoraDTO convenioAseguradora);
	
	
	/**
	 * Changes only the default flag, the registration user and date, and the insurer-hospital
	 * link; cve, nombre, descripcion, the validity dates and estatus keep their stored values. The
	 * row is found by convenioAseguradoraId, so that property must be set; a null id matches no
	 * row and the method returns 0.
	 */
	@Update("UPDATE " +
	        "    pac_convenio_aseguradora " +
	        "SET " +
	        "    valor_default = #{valorDefault}, " +
	        "    fecha_registro = #{fechaRegistro}, " +
	        "    usuario_registro = #{usuarioRegistra}, " +
	        "     aseguradora_hospital_id = #{aseguradoraHospitalId} " +
	        "WHERE " +
	        "    convenio_aseguradora_id = #{convenioAseguradoraId}")
	public int editarConvenioAseguradora(PacConvenioAseguradoraDTO convenioAseguradora);
	
	
	/**
	 * Returns one agreement with its link under aseguradoraHospitalId and without catalog insurer
	 * columns, or null when the id does not exist.
	 */
	@Select("SELECT " +
	        "    convenio_aseguradora_id AS convenioAseguradoraId, " +
	        "    cve, " +
	        "    nombre, " +
	        "    descripcion, " +
	        "    fecha_inicio AS fechaInicio, " +
	        "    fecha_fin AS fechaFin, " +
	        "    estatus, " +
	        "    valor_default AS valorDefault, " +
	        "    fecha_registro AS fechaRegistro, " +
	        "    usuario_registro AS usuarioRegistra, " +
	        "    aseguradora_hospital_id AS aseguradoraHospitalId " +
	        "FROM " +
	        "    pac_convenio_aseguradora " +
	        "WHERE " +
	        "    convenio_aseguradora_id = #{convenioAseguradoraId}")
	public PacConvenioAseguradoraDTO obtenPacConvenioAseguradora(Integer convenioAseguradoraId);

	
	  
	
	/**
	 * Unlike in listaConvenioAseguradora, aseguradoraId here both filters on and returns the
	 * catalog insurer id (cat.aseguradora_id). The inner joins and the three estatus = 1 checks
	 * keep only agreements that are active, whose link to hospitalId is active and whose insurer
	 * is active. With no ORDER BY, the database decides the row order.
	 */
	@Select("SELECT " +
            "    ca.convenio_aseguradora_id as convenioAseguradoraId, " +
            "    ca.cve as cve, " +
            "    ca.nombre as nombre, " +
            "    ca.descripcion as descripcion, " +
            "    ca.fecha_inicio as fechaInicio, " +
            "    ca.fecha_fin as fechaFin, " +
            "    ca.estatus as estatus, " +
            "    ca.valor_default as valorDefault, " +
            "    ca.fecha_registro as fechaRegistro, " +
            "    ca.usuario_registro as usuarioRegistra, " +
            "    cat.aseguradora_id as aseguradoraId, " +
            "    cat.cve as cveAseguradora, " +
            "    cat.nombre as nombreAseguradora, " +
            "    ah.hospital_id as hospitalId " +
            "FROM " +
            "    pac_convenio_aseguradora ca " +
            "inner join " +
            "    core_aseguradora_hospital ah " +
            " on " +
            "    ca.aseguradora_hospital_id = ah.aseguradora_hospital_id " +
            "inner join " +
            "    adm_cat_aseguradora cat " +
            " on " +
            "    ah.aseguradora_id = cat.aseguradora_id " +
            "WHERE " +
            "    cat.aseguradora_id = #{aseguradoraId} " +
            " and " +
            "    ah.hospital_id = #{hospitalId} " +
            " and " +
            "    ah.estatus = 1 " +
            " and " +
            "    cat.estatus = 1 " +
            " and " +
            "    ca.estatus = 1 ")
	public List<PacConvenioAseguradoraDTO> listaConvenioAByIdAseguradora(@Param("aseguradoraId") Integer aseguradoraId ,  @Param("hospitalId")  Integer hospitalId);
	
	
	
	
	/**
	 * Same statement and mapping as obtenPacConvenioAseguradora: one agreement by id, or null when
	 * there is none.
	 */
	@Select("SELECT " +
	        "    convenio_aseguradora_id AS convenioAseguradoraId, " +
	        "    cve, " +
	        "    nombre, " +
	        "    descripcion, " +
	        "    fecha_inicio AS fechaInicio, " +
	        "    fecha_fin AS fechaFin, " +
	        "    estatus, " +
	        "    valor_default AS valorDefault, " +
	        "    fecha_registro AS fechaRegistro, " +
	        "    usuario_registro AS usuarioRegistra, " +
	        "    aseguradora_hospital_id AS aseguradoraHospitalId " +
	        "FROM " +
	        "    pac_convenio_aseguradora " +
	        "WHERE " +
	        "    convenio_aseguradora_id = #{convenioAseguradoraId}")
	public PacConvenioAseguradoraDTO convenioAseguradoraById(Integer convenioAseguradoraId);
	
	
	
	
	
	
}
