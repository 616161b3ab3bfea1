/*
 * Reads notifications from core_notificaciones, and the roles tied to a function, through
 * NotificacionDAOMyBatis. Most methods pass their arguments straight to the mapper.
 * obtenerNotificacionesUsuario instead builds its SELECT in Java and passes the text over.
 */
package com.talvemex.his.admin.mdb.repositoryImpl;

import com.talvemex.his.admin.mdb.repository.NotificacionDAO;
import com.talvemex.his.mdb.dao.mybatis.NotificacionDAOMyBatis;
import com.talvemex.his.mdb.dto.CoreNotificacionesDTO;

import java.math.BigDecimal;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository("notificacionDAO")
public class NotificacionDAOImpl implements NotificacionDAO{
	@Autowired
	NotificacionDAOMyBatis notificacionDAOMyBatis;
	
	@Override
	public List<CoreNotificacionesDTO> obtenNotificacionIdByParametrosMyBatis(String numExpediente, int idPersonal){
		return notificacionDAOMyBatis.obtenNotificacionIdByParametrosMyBatis(numExpediente, idPersonal);
	}

	@Override
	 public CoreNotificacionesDTO obtenNotificacionInterconsultaMybatis(String numExpediente, int idPersonal, int interconsultaId){
		return notificacionDAOMyBatis.obtenNotificacionInterconsultaMybatis(numExpediente, idPersonal, interconsultaId); 
	 }
	
	@Override
	public List<CoreNotificacionesDTO>  obtenerNotificacionesGlobalesMyBatis(){

		return notificacionDAOMyBatis.obtenerNotificacionesGlobales();
	};
	
	/**
	 * Returns notifications addressed to the person through a personalId entry in the PARAMETROS
	 * text. It also returns every notification whose function is granted to rolId, but only when
	 * the person holds that role. Both ids are spliced into the statement as text.
	 */
	@Override
	public List<CoreNotificacionesDTO> obtenerNotificacionesUsuario(Integer personalId,
			Integer rolId) {
		
		// The two LIKE patterns accept the id only when a comma or the closing brace follows it.
		// For id 12, ..."personalId":12,... and ..."personalId":12} both match, but
		// "personalId":123 does not.
		String query_notificaion = "SELECT n.* FROM core_notificaciones n "
				+ "WHERE n.PARAMETROS LIKE CONCAT('%\"personalId\":', " + personalId + ", ',%') "
				+ "   OR n.PARAMETROS LIKE CONCAT('%\"personalId\":', " + personalId + ",'}') "
				+ "	OR n.SYS_FUNCION_ID IN ( "
				+ "		SELECT afr.SYS_FUNCION_ID "
				+ " 		FROM adm_funciones_rol afr "
				+ "		INNER JOIN adm_cat_rol rol on afr.ROL_ID = rol.ROL_ID "
				+ "		INNER JOIN adm_personal_rol apr on rol.ROL_ID = apr.ROL_ID "
				+ "		WHERE apr.PROFESIONAL_ID = "+ personalId 
				+ "		   AND rol.ROL_ID = " + rolId	
				+ "	) "
				;
		
		return notificacionDAOMyBatis.obtenerNotificacionesUsuario(query_notificaion);	
	}

	/**
	 * Returns the mapper's list of role ids for the function, as BigDecimal values.
	 */
	@Override
	public List<BigDecimal> rolesPorFuncion(Integer funcionId) {		
		return notificacionDAOMyBatis.rolesPorFuncion(funcionId);	
	}
	
}
