/*
 * Serves the vital-signs catalog under /signosVitales, with POST endpoints grouped around the
 * vital sign itself, its by-sex entries, its by-module entries and the unit-of-measure list. Every
 * handler delegates to the field-injected SignosVitalesService and returns its RespuestaGenerica.
 * The save and update handlers catch any exception, log it and answer with a RespuestaGenerica
 * built from 0 and the exception message. The lookup and delete handlers let exceptions propagate
 * to Spring MVC, and several of them declare the checked reflection exceptions. Lookups pass only
 * the svId extracted from the posted DTO, while writes pass the whole DTO.
 */
package com.talvemex.his.admin.mdb.controller;

import com.talvemex.his.mdb.services.adm.SignosVitalesService;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.CatUnMedidaDTO;
import com.talvemex.his.mdb.dto.adm.SignosVitalesDTO;
import com.talvemex.his.mdb.dto.adm.SvModuloDTO;
import com.talvemex.his.mdb.dto.adm.SvSexoDTO;

import java.lang.reflect.InvocationTargetException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value = "/signosVitales")
public class SignosVitalesController {

	/**
	 * Field injection means the controller cannot be built by hand without a Spring context or
	 * reflection to fill this field.
	 */
	@Autowired
	SignosVitalesService signosVitalesService;

	private static final Log logger = LogFactory.getLog(SignosVitalesController.class);

	@RequestMapping(value = "/obtenerListSvById", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	@ResponseBody
	public RespuestaGenerica obtenerListSvById(@RequestBody SignosVitalesDTO signosVitalesDTO,
			HttpServletRequest request, HttpServletResponse response)
			throws IllegalAccessException, InvocationTargetException {
		// Only svId is taken from the body. IllegalAccessException and InvocationTargetException
		// are declared rather than caught, so they reach Spring's exception handling.
		return this.signosVitalesService.obtenerListSvById(signosVitalesDTO.getSvId());
	}

	@RequestMapping(value = "/guardarSv", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	@ResponseBody
	public RespuestaGenerica guardarSv(
			@RequestBody SignosVitalesDTO signosVitalesDTO) {
		RespuestaGenerica respuesta = null;

		try {

			// The DTO is passed as posted; unlike the specialty controller, no user name is set
			// from the security context here.
			respuesta = signosVitalesService.guardarSv(signosVitalesDTO);

		} catch (Exception e) {
			logger.error("Error al guardar signo vital", e);
			// The logged message identifies the operation, and the client receives only
			// e.getMessage(), which may be null for some exceptions.
			respuesta = new RespuestaGenerica(0, e.getMessage());
		}

		return respuesta;
	}

	@RequestMapping(value = "/actualizarSv", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	@ResponseBody
	public RespuestaGenerica actualizarSv(@RequestBody SignosVitalesDTO signosVitalesDTO,
			HttpServletRequest request, HttpServletResponse response) {
		RespuestaGenerica respuesta = null;

		try {

			// Same catch-and-wrap pattern as guardarSv, so an update failure still returns a JSON
			// body instead of an error status.
			respuesta = signosVitalesService.actualizarSv(signosVitalesDTO);

		} catch (Exception e) {
			logger.error("Error al actualizar signo vital", e);
			respuesta = new RespuestaGenerica(0, e.getMessage());
		}

		return respuesta;
	}
	
	@RequestMapping(value = "/eliminarSv", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	@ResponseBody
	public RespuestaGenerica eliminarSv(@RequestBody SignosVitalesDTO signosVitalesDTO,
			HttpServletRequest request, HttpServletResponse response) {
            // No try/catch: a failure in the service surfaces through Spring MVC's exception
            // handling.
            return this.signosVitalesService.eliminarSv(signosVitalesDTO);
	}

	@RequestMapping(value = "/obtenerUnMedidaCpl", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	@ResponseBody
	public RespuestaGenerica obtenerUnMedidaCpl(@RequestBody CatUnMedidaDTO catUnMedidaDTO,
			HttpServletRequest request, HttpServletResponse response) {
		// Spring still requires a request body because @RequestBody defaults to required, even
		// though the service call takes no arguments.
		return this.signosVitalesService.obtenerUnMedidaCpl();
	}

	@RequestMapping(value = "/obtenerSvCpl", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	@ResponseBody
	public RespuestaGenerica obtenerSvCpl(@RequestBody Integer hospitalId) {
		// The body must be a bare JSON number such as 7, not an object like {"hospitalId":7},
		// because it binds directly to Integer.
		return this.signosVitalesService.obtenerSvCpl(hospitalId);
	}

	@RequestMapping(value = "/obtenerListSvSexoById", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	@ResponseBody
	public RespuestaGenerica obtenerListSvSexoById(@RequestBody SvSexoDTO svSexoDTO,
			HttpServletRequest request, HttpServletResponse response)
			throws IllegalAccessException, InvocationTargetException {
		// Keyed by svId, the same id used by the other by-id lookups, but read from a SvSexoDTO.
		return this.signosVitalesService.obtenerListSvSexoById(svSexoDTO.getSvId());
	}

	@RequestMapping(value = "/guardarSvSexo", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	@ResponseBody
	public RespuestaGenerica guardarSvSexo(
			@RequestBody SvSexoDTO svSexoDTO,
			HttpServletRequest request, HttpServletResponse response) {
		RespuestaGenerica respuesta = null;

		try {
			// Failures are caught and wrapped the same way as for the main vital sign, with a
			// sex-specific log message.
			respuesta = this.signosVitalesService.guardarSvSexo(svSexoDTO);

		} catch (Exception e) {
			logger.error("Error al guardar signo vital por sexo", e);
			respuesta = new RespuestaGenerica(0, e.getMessage());
		}

		return respuesta;
	}

	@RequestMapping(value = "/actualizarSvSexo", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	@ResponseBody
	public RespuestaGenerica actualizarSvSexo(
			@RequestBody SvSexoDTO svSexoDTO,
			HttpServletRequest request, HttpServletResponse response) {
		RespuestaGenerica respuesta = null;

		try {
			respuesta = this.signosVitalesService.actualizarSvSexo(svSexoDTO);

		} catch (Exception e) {
			logger.error("Error al actualizar signo vital por sexo", e);
			respuesta = new RespuestaGenerica(0, e.getMessage());
		}

		return respuesta;
	}

	@RequestMapping(value = "/obtenerListSvModuloById", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	@ResponseBody
	public RespuestaGenerica obtenerListSvModuloById(@RequestBody SvModuloDTO svModuloDTO,
			HttpServletRequest request, HttpServletResponse response)
			throws IllegalAccessException, InvocationTargetException {
		// Keyed by svId read from a SvModuloDTO; checked reflection exceptions are declared and
		// passed on rather than wrapped.
		return this.signosVitalesService.obtenerListSvModuloById(svModuloDTO.getSvId());
	}

	@RequestMapping(value = "/guardarSvModulo", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	@ResponseBody
	public RespuestaGenerica guardarSvModulo(@RequestBody SvModuloDTO svModuloDTO, HttpServletRequest request, HttpServletResponse response) {
		RespuestaGenerica respuesta = null;

		try {

			// The whole module DTO is saved; any exception becomes a RespuestaGenerica built from
			// 0 and the exception message.
			respuesta =  this.signosVitalesService.guardarSvModulo(svModuloDTO);

		} catch (Exception e) {
			logger.error("Error al guardar signo vital por modulo", e);
			respuesta = new RespuestaGenerica(0, e.getMessage());
		}

		return respuesta;
	}
	
	@RequestMapping(value = "/eliminarSvModulo", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	@ResponseBody
	public RespuestaGenerica eliminarSvModulo(@RequestBody SvModuloDTO svModuloDTO,
			HttpServletRequest request, HttpServletResponse response) {
            // Delete is not wrapped, so errors propagate to Spring MVC.
            return this.signosVitalesService.eliminarSvModulo(svModuloDTO);
	}

	@RequestMapping(value = "/obtentiposignosvitales", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	@ResponseBody
	public RespuestaGenerica obtenTsVitales(HttpServletRequest request, HttpServletResponse response) throws InvocationTargetException, IllegalAccessException      {
		// The service call takes no input, so the request carries no body for this endpoint.
		logger.info("######## COMIENZA BUSQUEDA DE RESPUESTAS ###############");
		return this.signosVitalesService.obtenTsVitales();
	}

	@RequestMapping(value = "/obtenSignoVital", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	@ResponseBody
	public RespuestaGenerica obtenSignoVital(@RequestBody SignosVitalesDTO signosVitalesDTO, HttpServletRequest request, HttpServletResponse response) throws InvocationTargetException, IllegalAccessException      {
		logger.info("######## COMIENZA BUSQUEDA DE RESPUESTAS ###############");
		// Reads only svId, the same key as obtenerListSvById, but delegates to a different service
		// method.
		return this.signosVitalesService.obtenSignoVital(signosVitalesDTO.getSvId());
	}

	@RequestMapping(value = "/obtenNomSignosVitales", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	@ResponseBody
	public RespuestaGenerica obtenNomSignosVitales()      {
		// No body is bound here, so a client may POST with an empty body.
		return this.signosVitalesService.obtenNomSignosVitales();
	}

}
