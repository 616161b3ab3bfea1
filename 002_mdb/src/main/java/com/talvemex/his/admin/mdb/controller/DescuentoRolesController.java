/*
 * Exposes JSON POST endpoints under /descuentoroles that hand a DescuentoRolesDTO, or one of its
 * fields, to DescuentoRolesService and return its RespuestaGenerica. The save and update handlers
 * first stamp the DTO with the authenticated user's name from the Spring Security context, so the
 * service receives the caller as usuarioRegistro. Save, update and lookup-by-id catch any
 * exception, log it and answer with a RespuestaGenerica of status 0 carrying the exception
 * message. The table query, delete and obtenerDescuentos handlers let exceptions propagate to
 * Spring.
 */
package com.talvemex.his.admin.mdb.controller;

import com.talvemex.his.admin.mdb.service.DescuentoRolesService;
import com.talvemex.his.mdb.dto.DescuentoRolesDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value = "/descuentoroles")
public class DescuentoRolesController {

	/**
	 * Only the catch blocks below write to this logger.
	 */
	private static final Log logger = LogFactory.getLog(DescuentoRolesController.class);

	/**
	 * Set once through the constructor and final, so the controller keeps no per-request state of
	 * its own.
	 */
	private final DescuentoRolesService descuentoRolesService;
	
	@Autowired
    public DescuentoRolesController(DescuentoRolesService descuentoRolesService) {
        this.descuentoRolesService = descuentoRolesService;
    }
	
	@ResponseBody
	@RequestMapping(value = "/otentabladescuentoroles", method = RequestMethod.POST, produces = { MediaType.APPLICATION_JSON_VALUE })
	public RespuestaGenerica otenTablaDescuentoRoles(@RequestBody DescuentoRolesDTO descuentoRolesDTO) {
		// No try/catch here, so a service exception reaches Spring's error handling instead of
		// becoming a status-0 RespuestaGenerica.
		return descuentoRolesService.otenTablaDescuentoRoles(descuentoRolesDTO);
	}
	
	@ResponseBody
	@RequestMapping(value = "/guardardescuentoroles", method = RequestMethod.POST, produces = { MediaType.APPLICATION_JSON_VALUE })
	public RespuestaGenerica guardarDescuentoRoles(@RequestBody DescuentoRolesDTO descuentoRolesDTO) {
		RespuestaGenerica respuesta = null;
		try {
			// If no authentication is bound to the current thread, auth is null and auth.getName()
			// throws; the catch below returns that as a status-0 response.
			Authentication auth = SecurityContextHolder.getContext().getAuthentication();
			String name = auth.getName();
			// Overwrites any usuarioRegistro sent by the client, so the stored user is the
			// caller's login name.
			descuentoRolesDTO.setUsuarioRegistro(name);
			respuesta = descuentoRolesService.guardarDescuentoRoles(descuentoRolesDTO);
		} catch (Exception e) {
			logger.error("Error en guardarDescuentoRoles", e);
			// The caller learns of the failure only through status 0 and the exception message;
			// the HTTP response itself is still built from this object.
			respuesta = new RespuestaGenerica(0, e.getMessage());
		}
		return respuesta;
	}
	
	@ResponseBody
	@RequestMapping(value = "/actualizardescuentoroles", method = RequestMethod.POST, produces = { MediaType.APPLICATION_JSON_VALUE })
	public RespuestaGenerica actualizarDescuentoRoles(@RequestBody DescuentoRolesDTO descuentoRolesDTO) {
		RespuestaGenerica respuesta = null;
		try {
			Authentication auth = SecurityContextHolder.getContext().getAuthentication();
			String name = auth.getName();
			// Updates are stamped into the same usuarioRegistro field as saves.
			descuentoRolesDTO.setUsuarioRegistro(name);
			respuesta = descuentoRolesService.actualizarDescuentoRoles(descuentoRolesDTO);
		} catch (Exception e) {
			logger.error("Error en actualizarDescuentoRoles", e);
			respuesta = new RespuestaGenerica(0, e.getMessage());
		}
		return respuesta;
	}
	
	@ResponseBody
	@RequestMapping(value = "/obtenerdescuentorolesid", method = RequestMethod.POST, produces = { MediaType.APPLICATION_JSON_VALUE })
	public RespuestaGenerica obtenerDescuentoRolesId(@RequestBody DescuentoRolesDTO descuentoRolesDTO) {
		RespuestaGenerica respuesta = null;
		try {
			// Only the id is forwarded; every other field in the body is ignored.
			respuesta = descuentoRolesService.obtenerDescuentoRolesId(descuentoRolesDTO.getDescRoles_Id());
		} catch (Exception e) {
			logger.error("Error en obtenerDescuentoRolesId", e);
			respuesta = new RespuestaGenerica(0, e.getMessage());
		}
		return respuesta;
	}
	
	@ResponseBody
	@RequestMapping(value = "/eliminardescuentoroles", method = RequestMethod.POST, produces = { MediaType.APPLICATION_JSON_VALUE })
	public RespuestaGenerica eliminarDescuentoRoles(@RequestBody DescuentoRolesDTO descuentoRolesDTO) {
		// Unlike save and update, the DTO is passed as received, with no user stamped and no
		// exception caught.
		return descuentoRolesService.eliminarDescuentoRoles(descuentoRolesDTO);
	}
	
	@ResponseBody
	@RequestMapping(value = "/obtenerDescuentos", method = RequestMethod.POST, produces = { MediaType.APPLICATION_JSON_VALUE })
	public RespuestaGenerica obtenerDescuentos() {
		return descuentoRolesService.obtenerDescuentos();
	}
	
	
}
