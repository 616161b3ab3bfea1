/*
 * Registers users through JSON POST endpoints under /usuario. Each handler passes a UsuarioDTO or
 * UsuarioProfecionalDTO body to UsuarioService and returns its RespuestaGenerica. The professional
 * variant first sets the DTO's usuario field to the authenticated user's name. Both handlers log
 * failures with their stack trace and answer with a code-0 RespuestaGenerica carrying the
 * exception message, so no exception leaves the controller.
 */
package com.talvemex.his.admin.mdb.controller;

import com.talvemex.his.mdb.services.adm.UsuarioService;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.UsuarioDTO;
import com.talvemex.his.mdb.dto.adm.UsuarioProfecionalDTO;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/usuario")
public class UsuarioController {

	private static final Log logger = LogFactory.getLog(UsuarioController.class);
	@Autowired
	private UsuarioService usuarioService;

	/**
	 * Unlike the professional variant, this handler sets no user name on the DTO, so the service
	 * receives the body exactly as deserialized.
	 */
	@RequestMapping(value = "/altaUsuario", method = RequestMethod.POST, produces = "application/json")
	@ResponseBody
	public RespuestaGenerica altaUsuario(@RequestBody UsuarioDTO usuarioDTO) {
		RespuestaGenerica respuesta = null;
		try {
			// Written at debug level only, so it appears just when the logger is configured for
			// debug; the value logged is the userId from the body.
			logger.debug("role:::"+usuarioDTO.getUserId());
			respuesta = usuarioService.altaUsuario(usuarioDTO);
		} catch (Exception e) {
			logger.error("Error en altaUsuario: " + e.getMessage(), e);
			respuesta = new RespuestaGenerica(0, e.getMessage());
		}
		return respuesta;
	}

	@RequestMapping(value = "/altaUsuarioProfesional", method = RequestMethod.POST, produces = "application/json")
	@ResponseBody
	public RespuestaGenerica altaUsuarioProfecional(@RequestBody UsuarioProfecionalDTO usuarioProfecionalDTO) {
		RespuestaGenerica respuesta = null;
		try {
			logger.debug("role:::"+usuarioProfecionalDTO.getUserProfesionalId());
			// The caller's name from the security context replaces any usuario value in the body.
			// With no authentication bound, getName throws and the catch produces the code-0
			// reply.
			Authentication auth = SecurityContextHolder.getContext().getAuthentication();
			usuarioProfecionalDTO.setUsuario(auth.getName());
			respuesta = usuarioService.altaUsuarioProfesional(usuarioProfecionalDTO);
		} catch (Exception e) {
			logger.error("Error en altaUsuarioProfesional: " + e.getMessage(), e);
			respuesta = new RespuestaGenerica(0, e.getMessage());
		}
		return respuesta;
	}

}
