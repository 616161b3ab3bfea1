/*
 * Handles file-type records under /tipoExpediente through four POST endpoints that delegate to the
 * field-injected TipoExpedienteService. The by-id lookup extracts tipoExpedienteId from the posted
 * DTO, while save and update pass the whole DTO. Those three handlers catch any exception, log it
 * and return a RespuestaGenerica built from 0 and the exception message. The full-list endpoint
 * has no catch, so its failures go to Spring MVC instead.
 */
package com.talvemex.his.admin.mdb.controller;

import com.talvemex.his.admin.mdb.service.TipoExpedienteService;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.TipoExpedienteDTO;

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
@RequestMapping(value = "/tipoExpediente")
public class TipoExpedienteController {

	/**
	 * Shared by all handlers for the info line written before each call and for the error logs in
	 * the catch blocks.
	 */
	private static final Log logger = LogFactory.getLog(TipoExpedienteController.class);

	@Autowired
	private TipoExpedienteService tipoExpedienteService;

	@RequestMapping(value = "/obtenerTipoExpedienteId", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	@ResponseBody
	public RespuestaGenerica obtenerTipoExpedienteId(@RequestBody TipoExpedienteDTO tipoExpedienteDTO,
			HttpServletRequest request, HttpServletResponse response) {
		logger.info("######## COMIENZA BUSQUEDA DE AGENDA POR ID ###############");
		RespuestaGenerica respuesta = null;

		try {
			// Only tipoExpedienteId is read from the body; a lookup failure is turned into a
			// response object by the catch below rather than an HTTP error.
			respuesta = this.tipoExpedienteService.obtenerTipoExpedienteId(tipoExpedienteDTO.getTipoExpedienteId());

		} catch (Exception e) {
			logger.error("Error al obtener tipo de expediente por id", e);
			respuesta = new RespuestaGenerica(0, e.getMessage());

		}

		return respuesta;

	}


	@RequestMapping(value = "/obtenerTipoExpedienteCpl", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	@ResponseBody
	public RespuestaGenerica obtenerTipoExpedienteCpl(@RequestBody TipoExpedienteDTO tipoExpedienteDTO,
			HttpServletRequest request, HttpServletResponse response) {
		logger.info("######## COMIENZA BUSQUEDA DE SERVICIOS DE ESPECIALIDAD ###############");
		// A body is still required by @RequestBody, but the service call takes no arguments; this
		// handler has no try/catch.
		return this.tipoExpedienteService.obtenerTipoExpedienteCpl();
	}

	@RequestMapping(value = "/guardarTipoExpediente", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	@ResponseBody
	public RespuestaGenerica guardarTipoExpediente(@RequestBody TipoExpedienteDTO tipoExpedienteDTO,
			HttpServletRequest request, HttpServletResponse response) {
		logger.info("######## COMIENZA GUARDAR UN MODELO ###############");
		RespuestaGenerica respuesta = null;

		try {

			// The DTO is saved as posted, with no user name taken from the security context.
			respuesta = this.tipoExpedienteService.guardarTipoExpediente(tipoExpedienteDTO);

		} catch (Exception e) {
			logger.error("Error al guardar tipo de expediente", e);
			respuesta = new RespuestaGenerica(0, e.getMessage());
		}

		return respuesta;
	}

	@RequestMapping(value = "/actualizarTipoExpediente", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	@ResponseBody
	public RespuestaGenerica actualizarTipoExpediente(@RequestBody TipoExpedienteDTO tipoExpedienteDTO,
			HttpServletRequest request, HttpServletResponse response) {
		logger.info("######## ACTUALIZAR UN MODELO ###############");
		RespuestaGenerica respuesta = null;
		try {

			// An update failure is logged and wrapped like a save failure, so the client always
			// gets a JSON RespuestaGenerica from this endpoint.
			respuesta = this.tipoExpedienteService.actualizarTipoExpediente(tipoExpedienteDTO);

		} catch (Exception e) {
			logger.error("Error al actualizar tipo de expediente", e);
			respuesta = new RespuestaGenerica(0, e.getMessage());
		}
		return respuesta;

	}


}
