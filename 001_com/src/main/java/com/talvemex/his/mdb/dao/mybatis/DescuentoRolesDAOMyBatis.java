/*
 * MyBatis SQL for descuento_roles, which holds minimum and maximum discount percentages and
 * amounts per role of adm_cat_rol. Reads work by row id, by role, or as a table filtered by the
 * role's profile and hospital, and each write inserts, rewrites or deletes one row. The row id
 * property is named descRoles_Id throughout, so DTO parameters must expose that exact name.
 */
package com.talvemex.his.mdb.dao.mybatis;

import com.talvemex.his.mdb.dto.DescuentoRolesDTO;
import com.talvemex.his.mdb.dto.adm.CatRolDTO;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

@Mapper
public interface DescuentoRolesDAOMyBatis {


	/**
	 * Reads perfilId and hospitalId from the DTO; the hospital filter applies to the role's
	 * hospital, as descuento_roles has no hospital column here. The inner joins drop roles lacking
	 * a profile or hospital match, and a role with several discount rows yields one entry per row.
	 */
	@Select("SELECT \n"
			+ "	dr.descroles_id AS descRoles_Id,\n"
			+ "	dr.porcentaje_max AS porcentajeMax,\n"
			+ "	dr.estatus AS estatus,\n"
			+ "	dr.monto_max AS montoMax,\n"
			+ "	dr.porcentaje_min AS porcentajeMin,\n"
			+ "	dr.monto_min AS montoMin,\n"
			+ "	dr.fecha_registro AS fechaRegistro,\n"
			+ "	dr.usuario_registro AS usuarioRegistro,\n"
			+ "	acr.rol_id AS rolId,\n"
			+ "	ncp.perfil_id AS perfilId,\n"
			+ "	ncp.nombre AS nomCatPerfil,\n"
			+ "	acr.nombre AS nombreRol,\n"
			+ "	ah.hospital_id AS hospitalId\n"
			+ "FROM 	\n"
			+ "	descuento_roles dr \n"
			+ "INNER JOIN adm_cat_rol acr ON\n"
			+ "	dr.rol_id  = acr.rol_id \n"
			+ "INNER JOIN nom_cat_perfil ncp ON\n"
			+ "	acr.perfil_id = ncp.perfil_id \n"
			+ "INNER JOIN adm_hospital ah ON\n"
			+ "	acr.hospital_id = ah.hospital_id \n"
			+ "WHERE \n"
			+ "	ncp.perfil_id = #{perfilId}\n"
			+ "	AND ah.hospital_id = #{hospitalId}")
	List<DescuentoRolesDTO> obtenTablaDescuentoRoles(DescuentoRolesDTO descuentoRoles);

	/**
	 * With a single simple parameter, MyBatis binds #{descRoles_Id} to it whatever the Java
	 * parameter is named. Returns null when no row has that id.
	 */
	@Select("SELECT\n"
			+ "	descroles_id AS descRoles_Id,\n"
			+ "	fecha_registro AS fechaRegistro,\n"
			+ "	porcentaje_max AS porcentajeMax,\n"
			+ "	monto_max AS montoMax,\n"
			+ "	rol_id AS rolId,\n"
			+ "	usuario_registro AS usuarioRegistro,\n"
			+ "	porcentaje_min AS porcentajeMin,\n"
			+ "	monto_min AS montoMin,\n"
			+ "	estatus AS estatus\n"
			+ "FROM\n"
			+ "	descuento_roles\n"
			+ "WHERE \n"
			+ "	descroles_id = #{descRoles_Id}\n")
	DescuentoRolesDTO obtenerDescuentoRolesId(Integer descRolesId);
	
	/**
	 * Returns only the four limits for a role; the other DTO fields stay unset, and a role with no
	 * row gives null.
	 */
	@Select("SELECT \n"
			+ "	dr.porcentaje_max AS  porcentajeMax,\n"
			+ "	dr.porcentaje_min AS porcentajeMin,\n"
			+ "	dr.monto_max AS montoMax,\n"
			+ "	dr.monto_min AS montoMin\n"
			+ "FROM \n"
			+ "	descuento_roles dr \n"
			+ "INNER JOIN adm_cat_rol acr ON \n"
			+ "	dr.rol_id = acr.rol_id \n"
			+ "WHERE \n"
			+ "	acr.rol_id  = #{rol}")
	DescuentoRolesDTO obtenerDescuentos(int rolId);


	/**
	 * Reads the role catalog row itself. ESTATUS maps to status and USUARIO_REGISTRO to
	 * usuarioRegistra, so CatRolDTO must use those property names.
	 */
	@Select("select\n"
			+ "        catrol.ROL_ID as rolId,\n"
			+ "        catrol.HOSPITAL_ID as hospitalId,\n"
			+ "        catrol.DESCRIPCION as descripcion,\n"
			+ "        catrol.FECHA_REGISTRO as fechaRegistro,\n"
			+ "        catrol.PERFIL_ID as perfilId,\n"
			+ "        catrol.NOMBRE as nombre,\n"
			+ "        catrol.ESTATUS as status,\n"
			+ "        catrol.USUARIO_REGISTRO as usuarioRegistra \n"
			+ "    from\n"
			+ "        adm_cat_rol catrol \n"
			+ "    where\n"
			+ "        catrol.ROL_ID= #{rolId}\n")		
	CatRolDTO obtenerCatRol(Integer rolId);
	@Insert("INSERT\n"
			+ "	INTO\n"
			+ "	descuento_roles\n"
			+ "	( fecha_registro, porcentaje_max,\n"
			+ "	monto_max, rol_id, usuario_registro,\n"
			+ "	porcentaje_min, monto_min, estatus)\n"
			+ "VALUES( #{fechaRegistro}, #{porcentajeMax},\n"
			+ "		#{montoMax}, #{rolId}, #{usuarioRegistro},\n"
			+ "		#{porcentajeMin}, #{montoMin}, #{estatus});\n")
	Integer guardarEntidadDescuento(DescuentoRolesDTO descuentoRoles);

	/**
	 * Reads the same row and columns as obtenerDescuentoRolesId, with the same single-parameter
	 * binding.
	 */
	@Select("     select\n"
			+ "         descuentor.DESCROLES_ID as descRoles_Id,\n"
			+ "         descuentor.ROL_ID as rolId,\n"
			+ "         descuentor.ESTATUS as estatus,\n"
			+ "         descuentor.FECHA_REGISTRO as fechaRegistro,\n"
			+ "         descuentor.MONTO_MAX as montoMax,\n"
			+ "         descuentor.MONTO_MIN as montoMin,\n"
			+ "         descuentor.PORCENTAJE_MAX as porcentajeMax,\n"
			+ "         descuentor.PORCENTAJE_MIN as porcentajeMin,\n"
			+ "         descuentor.USUARIO_REGISTRO as usuarioRegistro \n"
			+ "     from\n"
			+ "         descuento_roles descuentor \n"
			+ "     where\n"
			+ "         descuentor.DESCROLES_ID= #{descRoles_Id}")
	DescuentoRolesDTO obtenerDescuentoRol(Integer descRolesId);

	/**
	 * Rewrites every column, including rol_id and fecha_registro. The DTO must hold the full
	 * current row, for example one loaded by obtenerDescuentoRol, with only the intended fields
	 * changed.
	 */
	@Update("UPDATE descuento_roles\n"
			+ "	SET \n"
			+ "	fecha_registro= #{fechaRegistro}, \n"
			+ "	porcentaje_max= #{porcentajeMax}, \n"
			+ "	monto_max= #{montoMax}, \n"
			+ "	rol_id= #{rolId}, \n"
			+ "	usuario_registro= #{usuarioRegistro}, \n"
			+ "	porcentaje_min= #{porcentajeMin}, \n"
			+ "	monto_min= #{montoMin}, \n"
			+ "	estatus= #{estatus}\n"
			+ "	\n"
			+ "WHERE descroles_id = #{descRoles_Id};")
	Integer actualizarEntidadDescuentoRol(DescuentoRolesDTO descuentoRoles);
	
	/**
	 * Deletes by the DTO's descRoles_Id and returns 0 when that id no longer exists.
	 */
	@Delete("DELETE FROM descuento_roles\n"
			+ "WHERE descroles_id = #{descRoles_Id}")
	Integer elimianrEntidadDescuentoRol(DescuentoRolesDTO descuentoRoles);
}
