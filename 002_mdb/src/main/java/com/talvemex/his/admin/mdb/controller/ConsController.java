/*
 * Handles Cons records under /cons: lookups, saving, updating, and the eliminar and activar
 * actions, all through ConsService. Each endpoint takes a ConsDTO body. The lookups pass a single
 * field or the whole DTO. Save and update first stamp the DTO with the authenticated user's name
 * from Spring Security's context. The three handlers that catch exceptions log them with their
 * stack traces and return status 0 with the message; the others let exceptions reach Spring.
 */
package com.talvemex.his.admin.mdb.controller;

import static org.springframework.http.MediaType.APPLICATION_JSON_VALUE;

import com.talvemex.his.admin.mdb.service.ConsService;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.ConsDTO;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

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
@RequestMapping("/cons")
public class ConsController {

	/**
	 * Shared logger; the catch blocks also log the full exception here.
	 */
	private final static Log logger = LogFactory.getLog(ConsController.class);

	@Autowired
	private ConsService consService;

	@RequestMapping(value = "/obtenerConsId", method = RequestMethod.POST, produces = { APPLICATION_JSON_VALUE })
	@ResponseBody
	public RespuestaGenerica obtenerConsId(@RequestBody ConsDTO consDTO, HttpServletRequest request,
			HttpServletResponse response) {
		logger.info("######## COMIENZA BUSQUEDA CONSS POR ID ###############");
		// Assigned in both the try path and the catch path, so the handler returns null only if
		// the service itself returns null.
		RespuestaGenerica respuesta = null;
		try {
			// Only consId is read; every other field in the posted DTO is ignored.
			respuesta = consService.obtenerConsId(consDTO.getConsId());
		} catch (Exception e) {
			logger.error("Error al buscar cons por id", e);
			// Catching Exception also turns checked exceptions and null-pointer failures, such as
			// a missing body field, into status 0.
			respuesta = new RespuestaGenerica(0, e.getMessage());
		}
		return respuesta;
	}

	@RequestMapping(value = "/obtenerConsActivas", method = RequestMethod.POST, produces = { APPLICATION_JSON_VALUE })
	@ResponseBody
	public RespuestaGenerica obtenerConsActivas(@RequestBody ConsDTO consDTO, HttpServletRequest request,
			HttpServletResponse response) {
		logger.info("######## COMIENZA BUSQUEDA DE CONSS ACTIVAS ###############");
		// Only salaId is passed on, and no exception is caught here.
		return consService.obtenerConsActivas(consDTO.getSalaId());
	}

	@RequestMapping(value = "/obtenerCons", method = RequestMethod.POST, produces = { APPLICATION_JSON_VALUE })
	@ResponseBody
	public RespuestaGenerica obtenerCons(@RequestBody ConsDTO consDTO, HttpServletRequest request,
			HttpServletResponse response) {
		logger.info("######## COMIENZA BUSQUEDA DE CONSS ###############");
		// The whole DTO goes to the service as search criteria.
		return consService.obtenerCons(consDTO);
	}

	@RequestMapping(value = "/guardarCons", method = RequestMethod.POST, produces = { APPLICATION_JSON_VALUE })
	@ResponseBody
	public RespuestaGenerica guardarCons(@RequestBody ConsDTO consDTO, HttpServletRequest request,
			HttpServletResponse response) {
		logger.info("######## COMIENZA GUARDAR UNA CONS ###############");
		RespuestaGenerica respuesta = null;
		try {
			// The authentication comes from the current request thread's security context. If it
			// is null, getName throws, and the catch below returns status 0.
			Authentication auth = SecurityContextHolder.getContext().getAuthentication();
			String name = auth.getName();
			// Overwrites any usuarioCve sent by the client, so the stored user is always the
			// authenticated one.
			consDTO.setUsuarioCve(name);
			respuesta = consService.guardarCons(consDTO);
		} catch (Exception e) {
			logger.error("Error al guardar cons", e);
			respuesta = new RespuestaGenerica(0, e.getMessage());
		}
		return respuesta;
	}

	@RequestMapping(value = "/actualizarCons", method = RequestMethod.POST, produces = { APPLICATION_JSON_VALUE })
	@ResponseBody
	public RespuestaGenerica actualizarCons(@RequestBody ConsDTO consDTO, HttpServletRequest request,
			HttpServletResponse response) {
		logger.info("######## ACTUALIZAR UNA CONS ###############");
		RespuestaGenerica respuesta = null;
		try {
			// Same user stamping as in guardarCons, for the same reason.
			Authentication auth = SecurityContextHolder.getContext().getAuthentication();
			String name = auth.getName();
			consDTO.setUsuarioCve(name);
			respuesta = consService.actualizarCons(consDTO);
		} catch (Exception e) {
			logger.error("Error al actualizar cons", e);
			respuesta = new RespuestaGenerica(0, e.getMessage());
		}
		return respuesta;
	}

	@RequestMapping(value = "/eliminarCons", method = RequestMethod.POST, produces = { APPLICATION_JSON_VALUE })
	@ResponseBody
	public RespuestaGenerica eliminarCons(@RequestBody ConsDTO consDTO, HttpServletRequest request,
			HttpServletResponse response) {
		logger.info("######## ELIMINAR UNA CONS ###############");
		// Uses the whole DTO and no try/catch, unlike save and update.
		return consService.eliminarCons(consDTO);
	}

	@RequestMapping(value = "/activarCons", method = RequestMethod.POST, produces = { APPLICATION_JSON_VALUE })
	@ResponseBody
	public RespuestaGenerica activarCons(@RequestBody ConsDTO consDTO, HttpServletRequest request,
			HttpServletResponse response) {
		logger.info("######## ACTIVAR UNA CONS ###############");
		return consService.activarCons(consDTO);
	}

	@RequestMapping(value = "/obtenerConsActivasID", method = RequestMethod.POST, produces = { APPLICATION_JSON_VALUE })
	@ResponseBody
	public RespuestaGenerica obtenerConsActivasID(@RequestBody ConsDTO consDTO, HttpServletRequest request,
			HttpServletResponse response) {
		logger.info("######## COMIENZA BUSQUEDA DE CONSS ACTIVAS ###############");
		// The whole DTO goes to obtenerConsultorioIdEst; the route name and the service method
		// name differ.
		return consService.obtenerConsultorioIdEst(consDTO);
	}

}
