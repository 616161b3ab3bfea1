/*
 * Maps bed-type-to-service links under /camaprestacion, with every handler accepting POST and
 * returning the RespuestaGenerica from the field-injected TipoCamaPrestacionService. Two lookups
 * take a bare integer hospital id as the whole body, while the other endpoints take a
 * CoreTipoCamaPrestacionDTO and pass it through unchanged. Only the delete handler catches
 * exceptions and converts them into a response object; the rest declare or propagate them to
 * Spring MVC. Most handlers write an info log line before delegating.
 */
package com.talvemex.his.admin.mdb.controller;

import com.talvemex.his.mdb.HSP.services.TipoCamaPrestacionService;
import com.talvemex.his.mdb.Core.dto.CoreTipoCamaPrestacionDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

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
@RequestMapping(value = "/camaprestacion")
public class TipoCamaPrestacionController {

	/**
	 * Used for info lines before most delegations and for the error log in the delete handler.
	 */
	private static final Log logger = LogFactory.getLog(TipoCamaPrestacionController.class);

	@Autowired
	private TipoCamaPrestacionService tipoCamaPrestacionService;

	@RequestMapping(value = "/obtenerPrestacion1", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	@ResponseBody
	public RespuestaGenerica obtenerPrestacion1(@RequestBody Integer hospitalId) throws InvocationTargetException, IllegalAccessException      {

		logger.info("######## COMIENZA BUSQUEDA DE RESPUESTAS ###############");
		return this.tipoCamaPrestacionService.obtenerPrestacion1(hospitalId);
	}

	@RequestMapping(value = "/obtenerProductoPrestacionByPrest1", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	@ResponseBody
	public RespuestaGenerica obtenerProductoPrestacionByPrest1(HttpServletRequest request,  @RequestBody CoreTipoCamaPrestacionDTO coreTipoCamaPrestacionDTO, HttpServletResponse response) throws InvocationTargetException, IllegalAccessException      {
		logger.info("######## COMIENZA GUARDAR descuento roles ###############");
		return this.tipoCamaPrestacionService.obtenerProductoPrestacionByPrest1(coreTipoCamaPrestacionDTO);
	}

	@RequestMapping(value = "/obtenerTipoCamaPrestacion", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	@ResponseBody
	public RespuestaGenerica obtenerTipoCamaPrestacion(@RequestBody Integer hospitalId) throws InvocationTargetException, IllegalAccessException      {
		logger.info("######## COMIENZA GUARDAR descuento roles ###############");
		// Takes a bare integer hospital id like obtenerPrestacion1 but calls a different service
		// query with it.
		return this.tipoCamaPrestacionService.obtenerTipoCamaPrestacion(hospitalId);
	}

	@RequestMapping(value = "/actualizarCamaPrestacion", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	@ResponseBody
	public RespuestaGenerica actualizarCamaPrestacion(@RequestBody CoreTipoCamaPrestacionDTO coreTipoCamaPrestacionDTO, HttpServletResponse response) throws InvocationTargetException, IllegalAccessException {
		logger.info("############# eliminando hospital tipo expediente #####################");
		// The DTO goes to the service as posted; checked reflection exceptions are declared, not
		// caught.
		return this.tipoCamaPrestacionService.actualizarCamaPrestacion(coreTipoCamaPrestacionDTO);

	}

	@RequestMapping(value = "/guardarCamaPrestacion", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	@ResponseBody
	public RespuestaGenerica guardarCamaPrestacion(@RequestBody CoreTipoCamaPrestacionDTO coreTipoCamaPrestacionDTO, HttpServletResponse response) throws InvocationTargetException, IllegalAccessException {
		logger.info("############# eliminando hospital tipo expediente #####################");
		// Save and update share the same signature and pass-through pattern, differing only in
		// which service method runs.
		return this.tipoCamaPrestacionService.guardarCamaPrestacion(coreTipoCamaPrestacionDTO);

	}

	@RequestMapping(value = "/eliminarCamaPrestacion", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	@ResponseBody
	public RespuestaGenerica eliminarCamaPrestacion(@RequestBody CoreTipoCamaPrestacionDTO coreTipoCamaPrestacionDTO, HttpServletRequest request,
			HttpServletResponse response) {
		logger.info("######## ACTUALIZAR tipo monedas ###############");
		RespuestaGenerica respuesta = null;
		try {
			// This is the only handler in the class with a try/catch, so a failed delete yields a
			// RespuestaGenerica built from 0 and the exception message instead of an error status.
			respuesta = tipoCamaPrestacionService.eliminarCamaPrestacion(coreTipoCamaPrestacionDTO);

		} catch (Exception e) {
			logger.error("Error al eliminar cama prestacion", e);
			respuesta = new RespuestaGenerica(0, e.getMessage());
		}
		return respuesta;
	}

	@RequestMapping(value = "/obtenercatTipoCama", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	@ResponseBody
	public RespuestaGenerica obtenercatTipoCama()      {
		// No body is read; the endpoint name and the service method name differ in spelling, so
		// searching for one will not find the other.
		return this.tipoCamaPrestacionService.obtenerCatTipoCamaHospital();
	}

}
