/*
 * Maps JSON POST endpoints under /detalle onto DetalleService, each pulling the ids or fields the
 * service needs out of a DetalleDTO, or taking a list of ExtBloqDTO, and returning the service's
 * RespuestaGenerica. Lookup by id, save and update catch any exception, log it and answer with a
 * RespuestaGenerica of status 0 carrying the exception message. The other handlers let exceptions,
 * including the checked reflection and IO exceptions two of them declare, propagate to Spring.
 * Every handler except extenderAgenda logs a start banner at info level before delegating. The
 * HttpServletRequest and HttpServletResponse parameters are accepted but never read.
 */
package com.talvemex.his.admin.mdb.controller;

import com.talvemex.his.mdb.services.adm.DetalleService;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.DetalleDTO;
import com.talvemex.his.mdb.dto.adm.ExtBloqDTO;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.List;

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
@RequestMapping(value = "/detalle")
public class DetalleController {

	private static final Log logger = LogFactory.getLog(DetalleController.class);

	/**
	 * Field injection: Spring sets this after construction, so it stays null if the class is
	 * instantiated directly rather than through the container.
	 */
	@Autowired
	private DetalleService detalleService;

	@RequestMapping(value = "/obtenerDetalleId", method = RequestMethod.POST, produces = {
			MediaType.APPLICATION_JSON_VALUE })
	@ResponseBody
	public RespuestaGenerica obtenerDetalleId(@RequestBody DetalleDTO detalleDTO, HttpServletRequest request,
			HttpServletResponse response) {

		logger.info("######## COMIENZA BUSQUEDA DE AGENDA POR ID ###############");
		RespuestaGenerica respuesta = null;
		try {
			// Both agendaDetalleId and agendaModeloId are forwarded; the service decides how the
			// pair selects a record.
			respuesta = detalleService.obtenerDetalleId(detalleDTO.getAgendaDetalleId(),
					detalleDTO.getAgendaModeloId());

		} catch (Exception e) {
			logger.error("Error al obtener detalle por id", e);
			// A failed lookup still returns a body, with status 0 and the exception message.
			respuesta = new RespuestaGenerica(0, e.getMessage());
		}

		return respuesta;

	}

	@RequestMapping(value = "/obtenerDetalleActivas", method = RequestMethod.POST, produces = {
			MediaType.APPLICATION_JSON_VALUE })
	@ResponseBody
	public RespuestaGenerica obtenerDetalleActivas(@RequestBody DetalleDTO detalleDTO, HttpServletRequest request,
			HttpServletResponse response) {

		logger.info("######## COMIENZA BUSQUEDA DE DETALLE ACTIVAS ###############");

		RespuestaGenerica respuesta;
		// Only agendaModeloId is read; there is no try/catch, so a service exception propagates.
		respuesta = detalleService.obtenerDetalleActivas(detalleDTO.getAgendaModeloId());
		return respuesta;

	}

	@RequestMapping(value = "/obtenerCupos", method = RequestMethod.POST, produces = { MediaType.APPLICATION_JSON_VALUE })
	@ResponseBody
	public RespuestaGenerica obtenerCupos(@RequestBody DetalleDTO detalleDTO, HttpServletRequest request,
			HttpServletResponse response) {

		logger.info("######## COMIENZA GENERACIÓN DE CUPOS ###############");

		RespuestaGenerica respuesta;
		// The detail id, diasFestivos and turno from the body are the only inputs passed on; other
		// DTO fields are ignored.
		respuesta = detalleService.obtenerCupos(detalleDTO.getAgendaDetalleId(), detalleDTO.getDiasFestivos(),
				detalleDTO.getTurno());
		return respuesta;

	}

	@RequestMapping(value = "/obtenerDetalleCpl", method = RequestMethod.POST, produces = {
			MediaType.APPLICATION_JSON_VALUE })
	@ResponseBody
	public RespuestaGenerica obtenerDetalleCpl(@RequestBody DetalleDTO detalleDTO, HttpServletRequest request,
			HttpServletResponse response) {

		logger.info("######## COMIENZA BUSQUEDA DE TIPO CONSULTA ###############");

		RespuestaGenerica respuesta;
		// The body is required by the signature but unused, since the service call takes no
		// arguments.
		respuesta = detalleService.obtenerDetalleCpl();
		return respuesta;

	}

	@RequestMapping(value = "/obtenerDetallexModeloId", method = RequestMethod.POST, produces = {
			MediaType.APPLICATION_JSON_VALUE })
	@ResponseBody
	public RespuestaGenerica obtenerModeloByActor(@RequestBody DetalleDTO detalleDTO, HttpServletRequest request,
			HttpServletResponse response) throws IllegalAccessException, InvocationTargetException {

		logger.info("######## COMIENZA BUSQUEDA DE DETALLE POR MODELO###############");
		// Only agendaModeloId is forwarded, and the declared IllegalAccessException and
		// InvocationTargetException pass straight out to Spring.
		return detalleService.obtenerDetallexModeloId(detalleDTO.getAgendaModeloId());
	}

	@RequestMapping(value = "/guardarDetalle", method = RequestMethod.POST, produces = { MediaType.APPLICATION_JSON_VALUE })
	@ResponseBody
	public RespuestaGenerica guardarDetalle(@RequestBody DetalleDTO detalleDTO, HttpServletRequest request,
			HttpServletResponse response) {

		logger.info("######## COMIENZA GUARDAR UN DETALLE ###############");

		RespuestaGenerica respuesta = null;
		try {
			// The whole DTO goes to the service; any exception, including a null body field the
			// service trips on, comes back as a status-0 response.
			respuesta = detalleService.guardarDetalle(detalleDTO);
		} catch (Exception e) {
			logger.error("Error al guardar detalle", e);
			respuesta = new RespuestaGenerica(0, e.getMessage());
		}

		return respuesta;

	}

	@RequestMapping(value = "/actualizarDetalle", method = RequestMethod.POST, produces = { MediaType.APPLICATION_JSON_VALUE })
	@ResponseBody
	public RespuestaGenerica actualizarDetalle(@RequestBody DetalleDTO detalleDTO, HttpServletRequest request,
			HttpServletResponse response) {

		logger.info("######## ACTUALIZAR UN DETALLE ###############");
		RespuestaGenerica respuesta = null;

		try {
			// Same error handling as guardarDetalle, with the whole DTO forwarded unchanged.
			respuesta = detalleService.actualizarDetalle(detalleDTO);
		} catch (Exception e) {
			logger.error("Error al actualizar detalle", e);
			respuesta = new RespuestaGenerica(0, e.getMessage());
		}

		return respuesta;

	}

	@RequestMapping(value = "/eliminarDetalle", method = RequestMethod.POST, produces = { MediaType.APPLICATION_JSON_VALUE })
	@ResponseBody
	public RespuestaGenerica eliminarDetalle(@RequestBody DetalleDTO detalleDTO, HttpServletRequest request,
			HttpServletResponse response) {

		logger.info("######## ELIMINAR UN DETALLE ###############");
		// No try/catch, so a failed delete surfaces through Spring's error handling rather than as
		// a status-0 RespuestaGenerica.
		return 	detalleService.eliminarDetalle(detalleDTO);
	}
	
	@RequestMapping(value = "/agenda/extender", method = RequestMethod.POST, produces = { MediaType.APPLICATION_JSON_VALUE })
	@ResponseBody
	public RespuestaGenerica extenderAgenda(@RequestBody List<ExtBloqDTO> dtoList) 
			throws InvocationTargetException,IllegalAccessException, IOException {
		// The list is forwarded unchanged and the declared checked exceptions propagate out of the
		// handler.
		return detalleService.extenderAgenda(dtoList);
	}
	
}
