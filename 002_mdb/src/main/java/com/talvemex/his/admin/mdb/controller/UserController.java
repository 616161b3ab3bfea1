/*
 * Offers a single JSON POST endpoint, /user/passwTemporal. It asks UserLoginServices for a
 * temporary password of the length given in the UserProfileDTO body and returns the service's
 * RespuestaGenerica. If generation fails, it returns a code-0 reply carrying the exception message
 * instead.
 */
package com.talvemex.his.admin.mdb.controller;

import com.talvemex.his.mdb.services.PasswordService;
import com.talvemex.his.mdb.services.UserLoginServices;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.UserProfileDTO;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/user")
public class UserController {

	/**
	 * Both dependencies arrive through the constructor, so they are final and set once when Spring
	 * builds the controller.
	 */
	private final UserLoginServices userservices;
	private final PasswordService passwordService;
	private static final Log logger = LogFactory.getLog(UserController.class);

	@Autowired
	public UserController(UserLoginServices userservices , PasswordService passwordService) {
		this.userservices = userservices;
		this.passwordService =  passwordService;
	}
	@ResponseBody
	@RequestMapping(value ="/passwTemporal", method=RequestMethod.POST , produces="application/json")
	public RespuestaGenerica passwTemporal(@RequestBody UserProfileDTO dto)
	{
		RespuestaGenerica resp = null;
		logger.info("########################  PASSWORD TEMPORAL  "	);
		try	{
			// Only longitudPassw is read from the body, and no range check is made here, so the
			// value reaches the service as sent.
			resp = userservices.obtenPassTemporal(dto.getLongitudPassw());
		} catch (Exception e) {
			// The message is logged twice, in the text and in the attached stack trace, before
			// being returned to the client in the code-0 reply.
			logger.error("Error al generar password temporal: " + e.getMessage(), e);
			resp = new RespuestaGenerica(0, e.getMessage());
		}
		return resp;
	}
	
}
