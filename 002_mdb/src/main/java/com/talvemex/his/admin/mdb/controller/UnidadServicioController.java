/*
 * Exposes service-unit operations as JSON POST endpoints under /unidadServicio. Each handler reads
 * a UnidadServicioDTO from the request body, passes either one of its ids or the whole DTO to the
 * injected UnidadServicioService, and returns that service's RespuestaGenerica unchanged. Lookups
 * forward only the unit id, floor id or hospital id. Save and update first stamp the DTO with the
 * authenticated user's name. Only the by-id, save and update handlers catch exceptions, logging
 * them and replying with a RespuestaGenerica built from code 0 and the exception message; the
 * other handlers let exceptions leave the controller.
 */
package com.talvemex.his.admin.mdb.controller;

import com.talvemex.his.admin.mdb.service.UnidadServicioService;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.UnidadServicioDTO;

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
@RequestMapping("/unidadServicio")
public class UnidadServicioController {

	/**
	 * Every handler logs a banner at info level on entry, and the catching handlers log the full
	 * stack trace at error level.
	 */
	private static final Log logger = LogFactory.getLog(UnidadServicioController.class);
	@Autowired
	private UnidadServicioService unidadServicioService;

	/**
	 * Only the unidadServicioId field of the body is read here; other DTO fields are ignored.
	 */
	@RequestMapping(value = "/obtenerUnidadServicioId", method = RequestMethod.POST, produces = "application/json")
	public @ResponseBody RespuestaGenerica obtenerUnidadServicioId(@RequestBody UnidadServicioDTO unidadServicioDTO,
			HttpServletRequest request, HttpServletResponse response) {
		logger.info("######## COMIENZA BUSQUEDA UNIDAD SERVICIO POR ID ###############");
		// Replaced either by the service reply or by the error reply built in the catch.
		RespuestaGenerica respuesta = null;
		try {
			respuesta = unidadServicioService.obtenerUnidadServicioId(unidadServicioDTO.getUnidadServicioId());
		} catch (Exception e) {
			logger.error("Error al obtener unidad de servicio por id", e);
			// The client gets an ordinary response body rather than an HTTP error status, carrying
			// only code 0 and e.getMessage(), which is null for exceptions created without a
			// message.
			respuesta = new RespuestaGenerica(0, e.getMessage());
		}
		return respuesta;
	}

	/**
	 * This handler and obtenerUnidadServicio both key the lookup on pisoId and differ only in
	 * which service method they call. Neither catches exceptions, so a service failure propagates
	 * to Spring's own error handling.
	 */
	@RequestMapping(value = "/obtenerUnidadServicioActivas", method = RequestMethod.POST, produces = "application/json")
	public @ResponseBody RespuestaGenerica obtenerUnidadServicioActivas(@RequestBody UnidadServicioDTO unidadServicioDTO,
			HttpServletRequest request, HttpServletResponse response) {
		logger.info("######## COMIENZA BUSQUEDA DE UNIDADES SERVICIO ACTIVAS ###############");
		return unidadServicioService.obtenerUnidadServicioActivas(unidadServicioDTO.getPisoId());
	}

	@RequestMapping(value = "/obtenerUnidadServicio", method = RequestMethod.POST, produces = "application/json")
	public @ResponseBody RespuestaGenerica obtenerUnidadServicio(@RequestBody UnidadServicioDTO unidadServicioDTO,
			HttpServletRequest request, HttpServletResponse response) {
		logger.info("######## COMIENZA BUSQUEDA DE UNIDADES SERVICIO ###############");
		return unidadServicioService.obtenerUnidadServicio(unidadServicioDTO.getPisoId());
	}

	@RequestMapping(value = "/guardarUnidadServicio", method = RequestMethod.POST, produces = "application/json")
	public @ResponseBody RespuestaGenerica guardarUnidadServicio(@RequestBody UnidadServicioDTO unidadServicioDTO,
			HttpServletRequest request, HttpServletResponse response) {
		logger.info("######## COMIENZA GUARDAR UNA UNIDAD DE SERVICIO ###############");
		RespuestaGenerica respuesta = null;
		try {
			// The user name comes from the Spring Security context of the current request thread,
			// not from the body, so any usuarioCve the client sends is overwritten. If no
			// authentication is bound, getName throws inside the try and the client receives the
			// code-0 reply.
			Authentication auth = SecurityContextHolder.getContext().getAuthentication();
			String name = auth.getName();
			unidadServicioDTO.setUsuarioCve(name);
			respuesta = unidadServicioService.guardarUnidadServicio(unidadServicioDTO);
		} catch (Exception e) {
			logger.error("Error al guardar unidad de servicio", e);
			respuesta = new RespuestaGenerica(0, e.getMessage());
		}

		return respuesta;
	}

	@RequestMapping(value = "/actualizarUnidadServicio", method = RequestMethod.POST, produces = "application/json")
	public @ResponseBody RespuestaGenerica actualizarUnidadServicio(@RequestBody UnidadServicioDTO unidadServicioDTO,
			HttpServletRequest request, HttpServletResponse response) {
		logger.info("######## ACTUALIZAR UNA UNIDAD DE SERVICIO ###############");
		RespuestaGenerica respuesta = null;
		try {
			Authentication auth = SecurityContextHolder.getContext().getAuthentication();
			String name = auth.getName();
			unidadServicioDTO.setUsuarioCve(name);
			// Same stamping as in guardarUnidadServicio, so the update is recorded under the
			// caller taken from the security context.
			respuesta = unidadServicioService.actualizarUnidadServicio(unidadServicioDTO);
		} catch (Exception e) {
			logger.error("Error al actualizar unidad de servicio", e);
			respuesta = new RespuestaGenerica(0, e.getMessage());
		}

		return respuesta;
	}

	@RequestMapping(value = "/eliminarUnidadServicio", method = RequestMethod.POST, produces = "application/json")
	public @ResponseBody RespuestaGenerica eliminarUnidadServicio(@RequestBody UnidadServicioDTO unidadServicioDTO,
			HttpServletRequest request, HttpServletResponse response) {
		logger.info("######## ELIMINAR UNA UNIDAD DE SERVICIO ###############");
		// The whole DTO is passed on, so the service decides which fields identify the unit;
		// unlike save and update, no user name is set on it.
		return unidadServicioService.eliminarUnidadServicio(unidadServicioDTO);
	}

	@RequestMapping(value = "/activarUnidadServicio", method = RequestMethod.POST, produces = "application/json")
	public @ResponseBody RespuestaGenerica activarUnidadServicio(@RequestBody UnidadServicioDTO unidadServicioDTO,
			HttpServletRequest request, HttpServletResponse response) {
		logger.info("######## ACTIVAR UNA UNIDAD DE SERVICIO ###############");
		return unidadServicioService.activarUnidadServicio(unidadServicioDTO);
	}

	@RequestMapping(value = "/obtenerUnidadesServicioHospital", method = RequestMethod.POST, produces = "application/json")
	public @ResponseBody RespuestaGenerica obtenerUnidadesServicioHospital(@RequestBody UnidadServicioDTO unidadServicioDTO,
			HttpServletRequest request, HttpServletResponse response) {
		logger.info("######## OBTENER UNIDADES DE SERVICIO POR HOSPITAL ###############");
		// Keyed on hospitalId rather than pisoId; exceptions are not caught here.
		return unidadServicioService.obtenerUnidadesServicioHospital(unidadServicioDTO.getHospitalId());
	}
}
