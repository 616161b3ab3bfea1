/*
 * MyBatis mapper for a permission catalog: system modules (sys_modulos) group system actions
 * (sys_acciones), each action owns functions (sys_funciones) through SYS_ACCION_ID, and roles are
 * granted functions through adm_funciones_rol, while adm_acciones_modulo holds per-module copies
 * of actions. Each select aliases its columns to DTO property names, so MyBatis fills the returned
 * DTOs by name. Each insert, update and delete takes one DTO, binds its properties through #{...}
 * placeholders and returns the affected-row count. Module-action reads use IFNULL, so a null name,
 * description or url on the module row falls back to the system action's value. listarFunciones
 * links a role to a username through adm_personal_rol, adm_usuario_profesional and adm_usuario to
 * list the granted functions of one action.
 */
package com.talvemex.his.mdb.dao.mybatis;

import com.talvemex.his.mdb.CEX.dto.FuncionAccionDTO;
import com.talvemex.his.mdb.Core.dto.AccionesModuloDTO;
import com.talvemex.his.mdb.Core.dto.AccionesSistemaDTO;
import com.talvemex.his.mdb.Core.dto.FuncionesRolDTO;
import com.talvemex.his.mdb.Core.dto.FuncionesSistemaDTO;
import com.talvemex.his.mdb.Core.dto.GusModuloDTO;
import com.talvemex.his.mdb.dto.AdmAccionesModuloDTO;
import com.talvemex.his.mdb.dto.AdmFuncionesRolDTO;
import com.talvemex.his.mdb.dto.SysAccionesDTO;
import com.talvemex.his.mdb.dto.SysFuncionesDTO;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

@Mapper	
	public interface AccionesSistemaDAOMyBatis {
	
	
	/**
	 * METODO: listarAS
	 * @return Lista de acciones sistema
	 */
	@Select({"SELECT ",
		     "	a.SYS_ACCION_ID AS gusAccionId, ",
		     "	a.NOMBRE AS nombre, ",
		     "	a.DESCRIPCION AS descripcion, ",
		     "	a.RUTA AS ruta, ",
		     "	a.ESTATUS AS estatus, ",
		     "	a.SYS_MODULO_ID AS gusModuloId, ",
		     "	m.NOMBRE AS modulo, ",
		     "	a.URL AS url, ",
		     "	a.ASIGNABLE_MENU AS asignable, ",
		     "	a.CLAVE_ACCION AS claveAccion ",
		     "FROM sys_acciones a ",
		     "LEFT JOIN sys_modulos m ON a.SYS_MODULO_ID = m.SYS_MODULO_ID ",
		     "ORDER BY a.SYS_MODULO_ID ASC, a.NOMBRE ASC"})
     List<AccionesSistemaDTO> listarAS();
	
	/**
	 * METODO: listaCplGusModulos
	 * @return Lista de Modulos
	 */
	@Select({"SELECT ",
		     " SYS_MODULO_ID as gusModuloId, ",
		     " NOMBRE as nombre, ",
		     " CVE as cve ",
		     " FROM ",
		     " sys_modulos"})
    List<GusModuloDTO> listaCplGusModulos();
	
	
    /**
     * METODO: listarAM
     * @return Lista de Acciones Modulo
     */
	@Select({"SELECT ",
		     "	a.ACCIONES_MODULO_ID AS accionesModuloId, ",
		     "	a.MODULO_ID AS moduloId, ",
		     "	a.SYS_ACCION_ID AS gusAccionId, ",
		     "	IFNULL(a.NOMBRE, g.NOMBRE) AS nombre, ",
		     "	IFNULL(a.DESCRIPCION, g.DESCRIPCION) AS descripcion, ",
		     "	IFNULL(a.URL, g.URL) AS url, ",
		     "	a.ORDEN AS orden, ",
		     "	a.FECHA_REGISTRO AS fechaRegistro, ",
		     "	a.USUARIO_REGISTRO AS usuarioRegistra ",
		     "FROM adm_acciones_modulo a ",
		     "LEFT JOIN sys_acciones g ON a.SYS_ACCION_ID = g.SYS_ACCION_ID ",
		     "WHERE a.ESTATUS = 1 AND a.MODULO_ID = #{moduloId} "})
    List<AccionesModuloDTO> listarAM(Integer moduloId);
	
	
	/**
	 * Consulta de acciones del modulo por hospital
	 * @param hospitalId Id del hospital
	 * @return Lista de registros
	 */
	@Select("SELECT a.ACCIONES_MODULO_ID AS accionesModuloId, a.MODULO_ID AS moduloId, a.SYS_ACCION_ID AS gusAccionId, IFNULL(a.NOMBRE, g.NOMBRE) AS nombre, IFNULL(a.DESCRIPCION, g.DESCRIPCION) AS descripcion, IFNULL(a.URL, g.URL) AS url, a.ORDEN AS orden, a.FECHA_REGISTRO AS fechaRegistro, a.USUARIO_REGISTRO AS usuarioRegistra FROM adm_acciones_modulo a LEFT JOIN sys_acciones g ON a.SYS_ACCION_ID = g.SYS_ACCION_ID LEFT JOIN adm_modulo m ON a.MODULO_ID = m.MODULO_ID LEFT JOIN adm_portal p ON m.PORTAL_ID = p.PORTAL_ID LEFT JOIN adm_hospital h ON p.HOSPITAL_ID = h.HOSPITAL_ID WHERE a.ESTATUS = 1 AND h.HOSPITAL_ID = #{hospitalId}")
	List<AccionesModuloDTO> listarA(Integer hospitalId);
	
	
	/**
	 * METODO: listarFS
	 * @return Lista de funciones
	 */
	@Select({"SELECT ",
		     "	f.SYS_FUNCION_ID AS gusFuncionId, ",
		     "	f.NOMBRE AS nombre, ",
		     "	f.DESCRIPCION AS descripcion, ",
		     "	f.ESTATUS AS estatus, ",
		     "	f.CLAVE_FUNCION AS claveFuncion ",
		     "FROM sys_funciones f ",
		     "WHERE f.SYS_ACCION_ID = #{gusAccionId} ",
		     "ORDER BY f.NOMBRE ASC, f.SYS_FUNCION_ID ASC"})
	List<FuncionesSistemaDTO> listarFS(Integer gusAccionId);
	
	/**
	 * METODO: listarFR
	 * @return Lista de Funciones-Rol 
	 */
	@Select({"SELECT ",
		     "	fr.FUNCION_ROL_ID AS funcionRolId, ",
		     "	fr.SYS_FUNCION_ID AS gusFuncionId, ",
		     "	fr.ROL_ID AS rolId, ",
		     "	fr.FECHA_REGISTRO as fechaRegistro, ",
		     "	fr.USUARIO_REGISTRO as usuarioRegistra, ",
		     "	f.NOMBRE as funcion, ",
		     "	f.DESCRIPCION AS descripcion, ",
		     "	f.SYS_ACCION_ID AS gusAccionId ",
		     "FROM adm_funciones_rol fr ",
		     "LEFT JOIN sys_funciones f ON fr.SYS_FUNCION_ID = f.SYS_FUNCION_ID ",
		     "WHERE fr.ROL_ID = #{rolId} ",
		     "ORDER BY f.NOMBRE ASC"})
	List<FuncionesRolDTO> listarFR(Integer rolId);
	
	
	/**
	 * METODO:listarFunciones
	 * @param rolId id del rol logueado
	 * @param usuario usuario logueado
	 * @param accion id de la accion
	 * @return List<FuncionAccionDTO> Lista de las funciones a las que tiene acceso el usuario logueado
	 */
	@Select({"SELECT ",
			 "	pr.PROFESIONAL_ID AS profesionalId, ",
			 "	pr.ROL_ID AS rolId, ",
		     "	gf.SYS_ACCION_ID AS gusAccionId, ",
			 "	fr.SYS_FUNCION_ID AS gusFuncionId  ",
		     "  FROM adm_funciones_rol fr  ",
		     "  LEFT JOIN sys_funciones gf ON fr.SYS_FUNCION_ID = gf.SYS_FUNCION_ID ",
		     "  LEFT JOIN adm_personal_rol pr ON fr.ROL_ID = pr.ROL_ID ",
            "  LEFT JOIN adm_usuario_profesional up ON pr.PROFESIONAL_ID = up.USER_PROFESIONAL_ID ",
		    "  LEFT JOIN adm_usuario us ON up.USER_ID = us.USER_ID ",
		     "  WHERE fr.ROL_ID = #{rolId} AND us.USERNAME = #{usuario} AND gf.SYS_ACCION_ID = #{accion} "
	})
	List<FuncionAccionDTO> listarFunciones(@Param("rolId") Integer rolId, @Param("usuario") String usuario, @Param("accion") Integer accion);
	
	
	/**
	 * METODO:guardarSysAcciones
	 * @param sysAcciones Obtiene datos de sys_acciones
	 * @return
	 */
	@Insert({"INSERT",
			"	INTO",
			"	sys_acciones",
			"	(nombre,descripcion,",
			"	ruta,estatus,",
			"	clave_accion,",
			"	sys_modulo_id,url,asignable_menu)",
			"VALUES(#{nombre},#{descripcion},",
			"	   #{ruta},#{estatus},",
			"	 #{claveAccion},",
			"	   #{gusModuloId},#{url},#{asignableMenu})",
	})
	Integer guardarSysAcciones(SysAccionesDTO sysAcciones);
	
	/**
	 * METODO:obtenerSysAccionesById
	 * @param gusAccionId obtiene el id de sys_acciones
	 * @return
	 */
	@Select({"SELECT",
			"	sys_accion_id AS gusAccionId,",
			"	nombre AS nombre,",
			"	descripcion AS descripcion,",
			"	ruta AS ruta,",
			"	estatus AS estatus,",
			"	clave_accion AS claveAccion,",
			"	sys_modulo_id AS gusModuloId,",
			"	url AS url,",
			"	asignable_menu AS asignableMenu",
			"FROM",
			"	sys_acciones",
			"WHERE ",
			"	sys_accion_id = #{gusAccionId}"})
	SysAccionesDTO obtenerSysAccionesById(Integer gusAccionId);
	
	
	/**
	 * METODO:actualizarSysAccion
	 * @param sysAcciones
	 * @return
	 */
	@Update({"UPDATE",
			"	sys_acciones",
			"SET",
			"	nombre = #{nombre},",
			"	descripcion = #{descripcion},",
			"	estatus = #{estatus},",
			"	url = #{url},",
			"	asignable_menu = #{asignableMenu},",
			"	clave_accion = #{claveAccion},",
			"	ruta = #{ruta},",
			"	sys_modulo_id = #{gusModuloId}",
			"WHERE",
			"	sys_accion_id = #{gusAccionId}"})
	Integer actualizarSysAccion(SysAccionesDTO sysAcciones);
	
	
	/**
	 * METODO:activarDesactivarSysAcciones
	 * @param sysAcciones
	 * @return
	 */
	@Update({"UPDATE",
			"	sys_acciones",
			"SET",
			"	estatus = #{estatus}",
			"WHERE",
			"	sys_accion_id = #{gusAccionId}"})
	Integer activarDesactivarSysAcciones(SysAccionesDTO sysAcciones);

	/**
	 * METODO:eliminarSysAcciones (eliminacion fisica)
	 */
	@Delete({"DELETE",
			"FROM",
			"	sys_acciones",
			"WHERE",
			"	sys_accion_id = #{gusAccionId}"})
	Integer eliminarSysAcciones(SysAccionesDTO sysAcciones);
	
	
	/**
	 * METODO:guardarAccionesModulo
	 * @param admAccionesModulo
	 * @return
	 */
	
	@Insert({"INSERT",
			"	INTO",
			"	adm_acciones_modulo",
			"	(modulo_id,sys_accion_id,",
			"	nombre,descripcion,",
			"	orden,estatus,",
			"	fecha_registro,usuario_registro,url)",
			"VALUES(#{moduloId},#{gusAccionId},",
			"	   #{nombre},#{descripcion},",
			"	   #{orden},#{estatus},",
			"	   #{fechaRegistro},#{usuarioRegistra},#{url})"})
	Integer guardarAccionesModulo(AdmAccionesModuloDTO admAccionesModulo);	
	
	
	/**
	 * METODO:obtenerAccionesModulo
	 * @param accionesModuloId
	 * @return
	 */
	@Select({"SELECT",
			"	acciones_modulo_id AS accionesModuloId,",
			"	modulo_id AS moduloId,",
			"	sys_accion_id AS gusAccionId,",
			"	nombre AS nombre,",
			"	descripcion AS descripcion,",
			"	orden AS orden,",
			"	estatus AS estatus,",
			"	fecha_registro AS fechaRegistro,",
			"	usuario_registro AS usuarioRegistra,",
			"	url AS url",
			"FROM",
			"	adm_acciones_modulo",
			"WHERE ",
			"	acciones_modulo_id = #{accionesModuloId}"
	})
	AdmAccionesModuloDTO obtenerAccionesModulo(Integer accionesModuloId);
	
	
	/**
	 * METODO:actualizarAccionesModulo
	 * @param admAccionesModulo
	 * @return
	 */
	@Update({"UPDATE",
			"	adm_acciones_modulo",
			"SET",
			"	nombre = #{nombre},",
			"	descripcion = #{descripcion},",
			"	orden = #{orden},",
			"	url = #{url}",
			"WHERE",
			"	sys_accion_id = #{gusAccionId}",
			"	AND modulo_id = #{moduloId}"})
	Integer actualizarAccionesModulo(AdmAccionesModuloDTO admAccionesModulo);
	
	
	/**
	 * METODO: almacena la eliminacion fisica de los datos acciones
	 * @param admAccionesModulo
	 * @return
	 */
	@Delete({"DELETE",
			"FROM",
			"	adm_acciones_modulo",
			"WHERE",
			"	sys_accion_id = #{gusAccionId}",
			"	AND modulo_id = #{moduloId}"})
	Integer eliminarAccionesModulo(AdmAccionesModuloDTO admAccionesModulo);
	
	
	/**
	 * Almacena datos en sys_funciones
	 * @param sysFunciones
	 * @return
	 */
	@Insert("INSERT INTO sys_funciones\n"
			+ "(sys_accion_id, nombre, descripcion, estatus, clave_funcion)\n"
			+ "VALUES(#{gusAccionId}, #{nombre}, #{descripcion}, #{estatus}, #{claveFuncion})")
	Integer guardarSysFunciones(SysFuncionesDTO sysFunciones);
	
	
	/**
	 * METODO:obtenerSysFunciones
	 * @param gusFuncionId
	 * @return
	 */
	@Select("SELECT\n"
			+ "	sys_funcion_id AS gusFuncionId,\n"
			+ "	sys_accion_id AS gusAccionId,\n"
			+ "	nombre AS nombre,\n"
			+ "	descripcion AS descripcion,\n"
			+ "	clave_funcion AS claveFuncion,\n"
			+ "	estatus AS estatus\n"
			+ "FROM\n"
			+ "	sys_funciones\n"
			+ "WHERE \n"
			+ "	sys_funcion_id = #{gusFuncionId}\n")
	SysFuncionesDTO obtenerSysFunciones(Integer gusFuncionId);
	
	
	/**
	 * METODO:actualizarSYsFunciones
	 * @param sysFunciones
	 * @return
	 */
	@Update("UPDATE\n"
			+ "	sys_funciones\n"
			+ "SET\n"
			+ "	descripcion = #{descripcion},\n"
			+ "	nombre  = #{nombre}\n"
			+ "WHERE\n"
			+ "	sys_funcion_id = #{gusFuncionId}\n")
	Integer actualizarSYsFunciones(SysFuncionesDTO sysFunciones);
	
	
	/**
	 * METODO:activarDesactivarSysFunciones
	 * @param sysFunciones
	 * @return
	 */
	@Update("UPDATE\n"
			+ "	sys_funciones\n"
			+ "SET\n"
			+ "	estatus = #{estatus}\n"
			+ "WHERE\n"
			+ "	sys_funcion_id = #{gusFuncionId}\n")
	Integer activarDesactivarSysFunciones(SysFuncionesDTO sysFunciones);

	/**
	 * METODO:eliminarSysFunciones (eliminacion fisica)
	 */
	@Delete("DELETE\n"
			+ "FROM\n"
			+ "	sys_funciones\n"
			+ "WHERE\n"
			+ "	sys_funcion_id = #{gusFuncionId}\n")
	Integer eliminarSysFunciones(SysFuncionesDTO sysFunciones);
	
	
	/**
	 * Writes the function, role and audit columns from the DTO's gusFuncionId, rolId,
	 * fechaRegistro and usuarioRegistra; funcion_rol_id is not set here. The Integer result is the
	 * inserted-row count. Rows written here are read back by listarFR, which joins them to
	 * sys_funciones for name and action, and by obtenerFuncionesRol. No check for an existing
	 * grant is made, so saving role 7 with function 12 twice leaves two rows, and
	 * eliminarFuncionesRol later removes both and returns 2.
	 */
	@Insert("INSERT INTO adm_funciones_rol\n"
			+ "(sys_funcion_id, rol_id, fecha_registro, usuario_registro)\n"
			+ "VALUES(#{gusFuncionId}, #{rolId}, #{fechaRegistro}, #{usuarioRegistra});\n")
	Integer guardarFuncionesRol(AdmFuncionesRolDTO admFuncionesRol);
	
	
	/**
	 * Looks up one grant by its funcion_rol_id, and the aliases map each column onto the matching
	 * AdmFuncionesRolDTO property. When no row matches, MyBatis returns null, so callers must
	 * check for it. If more than one row matched, MyBatis would throw instead of choosing one.
	 * Unlike listarFR, no join to sys_funciones is made, so the function's name and action are not
	 * filled in.
	 */
	@Select("SELECT\n"
			+ "	funcion_rol_id AS funcionRolId,\n"
			+ "	sys_funcion_id AS gusFuncionId,\n"
			+ "	rol_id AS rolId,\n"
			+ "	fecha_registro AS fechaRegistro,\n"
			+ "	usuario_registro AS usuarioRegistra\n"
			+ "FROM\n"
			+ "	adm_funciones_rol\n"
			+ "WHERE \n"
			+ "	funcion_rol_id = #{funcionRolId}\n")
	AdmFuncionesRolDTO obtenerFuncionesRol(Integer funcionRolId);
	
	
	/**
	 * Removes grants by the rol_id and sys_funcion_id pair read from the DTO, and the DTO's
	 * funcionRolId plays no part. The result is the number of rows deleted: 0 when the role never
	 * had that function, and more than 1 when the same pair was inserted more than once.
	 */
	@Delete("DELETE\n"
			+ "FROM\n"
			+ "	adm_funciones_rol\n"
			+ "WHERE\n"
			+ "	rol_id = #{rolId}\n"
			+ "	AND sys_funcion_id = #{gusFuncionId}\n")
	Integer eliminarFuncionesRol(AdmFuncionesRolDTO admFuncionesRol);


}
