/*
 * MyBatis mapper over core_notificaciones that finds interconsultation notifications by matching
 * text inside the PARAMETROS column. It also lists all notifications, resolves the roles assigned
 * to an active function, and runs caller-built notification queries. Each method is an independent
 * statement, and results map to CoreNotificacionesDTO by alias.
 */
package com.talvemex.his.mdb.dao.mybatis;

import com.talvemex.his.mdb.dto.CoreNotificacionesDTO;

import java.math.BigDecimal;
import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

@Mapper
public interface NotificacionDAOMyBatis {

	/**
	 * The expediente is matched as a quoted string value. personalId must be followed by a comma
	 * or a closing brace, so idPersonal 12 matches "personalId":12, and "personalId":12} but not
	 * "personalId":123,.
	 */
	@Select("SELECT " +
			"   notificacion_id AS notificacionId, " +
			"   sys_funcion_id AS gusFuncionId, " +
			"   cve AS cve, " +
			"   parametros AS parametros, " +
			"   sys_accion_id AS gusAccionId, " +
			"   fecha_registro AS fechaRegistro, " +
			"   usuario_registro AS usuarioRegistro " +
			" FROM core_notificaciones CN " +
			" WHERE cve = 'NOTIF-INTERCONSULTA-HSP' " +
			"   AND PARAMETROS LIKE CONCAT('%numExpediente\":\"', #{numExpediente}, '\"%') " +
			"  AND (PARAMETROS LIKE CONCAT('%personalId\":', #{idPersonal}, ',%') OR PARAMETROS LIKE CONCAT('%personalId\":', #{idPersonal}, '}%')) ")
	public List<CoreNotificacionesDTO> obtenNotificacionIdByParametrosMyBatis(@Param("numExpediente") String numExpediente,
																			  @Param("idPersonal") int idPersonal);


	/**
	 * Matches any cve starting with NOTIF-INTERCONSULTA- and applies the same comma-or-brace
	 * boundary to both personalId and interconsultaId. It returns null when nothing matches, and
	 * MyBatis throws TooManyResultsException when more than one row matches.
	 */
	@Select(" SELECT " +
			" CN.notificacion_id as notificacionId, " +
			"CN.sys_funcion_id AS gusFuncionId, " +
			"CN.cve, " +
			"CN.parametros, " +
			"CN.sys_accion_id AS gusAccionId, " +
			"CN.fecha_registro AS fechaRegistro, " +
			"CN.usuario_registro AS usuarioRegistro" +
			" FROM " +
			" core_notificaciones CN " +
			" WHERE " +
			" CVE LIKE 'NOTIF-INTERCONSULTA-%' " +
			" AND PARAMETROS LIKE concat('%numExpediente\":\"', #{numExpediente} , '\"%') " +
			"    AND (PARAMETROS LIKE concat('%personalId\":', #{idPersonal},',%') OR PARAMETROS LIKE concat('%personalId\":', #{idPersonal},'}%')) " +
			"    AND (PARAMETROS LIKE concat('%interconsultaId\":', #{interconsultaId},',%') OR PARAMETROS LIKE concat('%interconsultaId\":', #{interconsultaId},'}%'))")
	public CoreNotificacionesDTO obtenNotificacionInterconsultaMybatis(
			@Param("numExpediente") String numExpediente,
			@Param("idPersonal") int idPersonal,
			@Param("interconsultaId") int interconsultaId);
	
	/**
	 * Returns every notification row, unfiltered and with no ORDER BY.
	 */
	@Select("SELECT " 
			+ "  notificacion_id AS notificacionId, "
			+ "    sys_funcion_id AS gusFuncionId, "
			+ "    cve AS cve, "
			+ "    parametros AS parametros, "
			+ "    sys_accion_id AS gusAccionId, "
			+ "    fecha_registro AS fechaRegistro, " 
			+ "    usuario_registro AS usuarioRegistro "  
			+ "  FROM core_notificaciones ")
	public List<CoreNotificacionesDTO> obtenerNotificacionesGlobales();
	
	/**
	 * The WHERE test on fs.ESTATUS drops rows with no matching sys_funciones row, so only roles of
	 * an existing function with ESTATUS 1 are returned. Role ids come back as BigDecimal.
	 */
	@Select("SELECT fr.ROL_ID AS id FROM adm_funciones_rol fr "
			+ "LEFT JOIN sys_funciones fs ON fr.SYS_FUNCION_ID = fs.SYS_FUNCION_ID "
			+ "WHERE fr.SYS_FUNCION_ID = #{funcionId} AND fs.ESTATUS = 1")
	public List<BigDecimal> rolesPorFuncion(Integer funcionId);
	
	/**
	 * The caller's string is substituted verbatim as the entire statement. Its column labels must
	 * match CoreNotificacionesDTO properties to be mapped.
	 */
	@Select("${sql}")
	public List<CoreNotificacionesDTO> obtenerNotificacionesUsuario(String sql);
}
