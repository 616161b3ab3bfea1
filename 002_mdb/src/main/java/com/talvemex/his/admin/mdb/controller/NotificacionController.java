/*
 * Sends the initial messages for the signed-in user. The single POST /notificacion/ejecutar takes
 * no body. It derives the role id and staff id from the authenticated username and passes both to
 * NotificacionService.
 */
package com.talvemex.his.admin.mdb.controller;

import com.talvemex.his.mdb.dao.adm.ProfesionalRolDAO;
import com.talvemex.his.mdb.services.adm.NotificacionService;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.util.SecurityUtil;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/notificacion")
public class NotificacionController {
	@Autowired
	private NotificacionService notificacionService;
	@Autowired
	private ProfesionalRolDAO profesionalRolDAO;

	@ResponseBody
	@RequestMapping(value = "/ejecutar", method = RequestMethod.POST, produces = "application/json")    
    public RespuestaGenerica notificar(){

		// The username from Spring Security's current context is the only input, and the next two
		// lookups use it.
		String usuario = SecurityContextHolder.getContext().getAuthentication().getName();
		// The role is looked up through a new SecurityUtil for the same username and converted
		// with Integer.valueOf.
		Integer rolId = Integer.valueOf(new SecurityUtil().getRole(usuario));
		// The staff id is the getAdmProfSaludGralId value of the professional-role record found
		// for that username.
		Integer personalId = profesionalRolDAO.obtenerXUsername(usuario).getAdmProfSaludGralId();
				
        return notificacionService.enviarMensajesIniciales(personalId, rolId);
    }
	

}
