/*
 * Reads notifications through the MyBatis mapper. Most methods pass their arguments straight
 * through. obtenerNotificacionesUsuario instead builds its own SQL and passes that text to the
 * mapper. That query returns a notification when its PARAMETROS text names the given personal id,
 * or when its function is granted to a role the person holds.
 */
package com.talvemex.his.mdb.Core.dao.impl;

import com.talvemex.his.mdb.Core.dao.NotificacionDAO;
import com.talvemex.his.mdb.dao.mybatis.NotificacionDAOMyBatis;
import com.talvemex.his.mdb.dto.CoreNotificacionesDTO;

import java.math.BigDecimal;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository("notificacionDAO")
public class NotificacionDAOImpl implements NotificacionDAO{

	@Autowired
	private NotificacionDAOMyBatis notificacionDAOMyBatis;
	
	@Override
	public List<CoreNotificacionesDTO> obtenNotificacionIdByParametrosMyBatis(String numExpediente, int idPersonal) {
		return  notificacionDAOMyBatis.obtenNotificacionIdByParametrosMyBatis(numExpediente, idPersonal);
	}

	@Override
	public CoreNotificacionesDTO obtenNotificacionInterconsultaMybatis(String numExpediente, int idPersonal, int interconsultaId) {
		return  notificacionDAOMyBatis.obtenNotificacionInterconsultaMybatis(numExpediente, idPersonal, interconsultaId);
	}
	
	@Override
	public List<CoreNotificacionesDTO> obtenerNotificacionesGlobalesMyBatis() {
		return  notificacionDAOMyBatis.obtenerNotificacionesGlobales();
	}

	@Override
	public List<CoreNotificacionesDTO> obtenerNotificacionesUsuario(Integer personalId, Integer rolId) {
		// Each LIKE pattern needs the id to be followed by a comma or by a closing brace that ends
		// the text. For personalId 7, text containing "personalId":7, or ending in "personalId":7}
		// matches, but "personalId":70 does not. The aliases expose the id and function columns
		// under camel-case names alongside n.*.
		String query_notificaion=  "SELECT n.*, n.notificacion_id AS notificacionId, n.sys_funcion_id AS gusFuncionId, n.sys_accion_id AS gusAccionId "
								 + "FROM core_notificaciones n "
								 + "WHERE n.PARAMETROS LIKE CONCAT('%\"personalId\":', "+personalId+",',%')  " 
								 + "   OR n.PARAMETROS LIKE CONCAT('%\"personalId\":', "+personalId+",'}') ";
		// The third alternative covers notifications whose SYS_FUNCION_ID is assigned to role
		// rolId, but only if the professional linked to agent personalId holds that role.
		// Otherwise only the PARAMETROS matches remain.
		query_notificaion += "	OR n.SYS_FUNCION_ID IN ( "
					 	   + "		SELECT afr.SYS_FUNCION_ID  "
						   + "		FROM adm_funciones_rol afr "
						   + "		INNER JOIN adm_cat_rol rol on afr.ROL_ID = rol.ROL_ID "
						   + "		INNER JOIN adm_personal_rol apr on rol.ROL_ID = apr.ROL_ID "
						   + "		INNER JOIN adm_usuario_profesional aup ON apr.PROFESIONAL_ID = aup.USER_PROFESIONAL_ID "
						   + "		WHERE aup.AGENTE_ID = "+personalId+"" 
						   + "		   AND rol.ROL_ID = "+rolId+" "
						   + "	) ";

		return  notificacionDAOMyBatis.obtenerNotificacionesUsuario(query_notificaion);
	}

	@Override
	public List<BigDecimal> rolesPorFuncion(Integer funcionId) {
		return notificacionDAOMyBatis.rolesPorFuncion(funcionId);
	}

}
