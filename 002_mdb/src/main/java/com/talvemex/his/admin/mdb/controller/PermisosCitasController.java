/*
 * Maps POST requests under /permisoscitas to PermisosCitasService calls and returns the service's
 * RespuestaGenerica as JSON. Each handler except the listing binds the JSON body to a
 * PermisosCitasDTO and hands it to one service method; the controller holds no state beyond the
 * injected service and the logger. Only the save and modify handlers catch exceptions, turning any
 * failure into a RespuestaGenerica built from 0 and the exception message. The other handlers let
 * service exceptions propagate to Spring's error handling.
 */
package com.talvemex.his.admin.mdb.controller;

import com.talvemex.his.admin.mdb.service.PermisosCitasService;
import com.talvemex.his.mdb.dto.PermisosCitasDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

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
@RequestMapping("/permisoscitas")
public class PermisosCitasController {
	
	
	private static final Log logger = LogFactory.getLog(PermisosCitasController.class);
	@Autowired
	private PermisosCitasService permisosCitasService;
	
	
	/**
	 * Takes no request body, so any posted JSON is ignored and the listing comes entirely from the
	 * service.
	 */
	@RequestMapping(value="/permisosByProf/listar", method = RequestMethod.POST, produces=MediaType.APPLICATION_JSON_VALUE)
	@ResponseBody
	public RespuestaGenerica listarPermisosByProf() {
		return this.permisosCitasService.listarPermisosByProf();
	}
	
	
	
	@RequestMapping(value="/guardarpermisocita", method = RequestMethod.POST, produces=MediaType.APPLICATION_JSON_VALUE)
	@ResponseBody
	public RespuestaGenerica guardarpermisocita(HttpServletRequest request, @RequestBody PermisosCitasDTO permisosCitasDTO, HttpServletResponse response) {		
		// Either the try or the catch below assigns this, so the method returns null only if the
		// service itself returns null.
		RespuestaGenerica respuesta = null;
		try {
			// Reading the hospital id sits inside the try, so any exception it raises is reported
			// the same way as a service failure.
			logger.info("######## COMIENZA GUARDAR PERMISO DE LA PROGRAMACION DE LA CITA ###############" + permisosCitasDTO.getHospitalId());
			respuesta = permisosCitasService.guardarPermisosCitas(permisosCitasDTO);
		} catch (Exception e) {
			logger.error("Error al guardar permiso de la cita", e);
			// A failure comes back to the client as a normal JSON body built from 0 and the
			// exception message, so the HTTP call still completes instead of surfacing as a server
			// error.
			respuesta = new RespuestaGenerica(0, e.getMessage());
		}
		
		return respuesta;		
	}
	
	@RequestMapping(value="/eliminarpermisocita", method = RequestMethod.POST, produces=MediaType.APPLICATION_JSON_VALUE)
	@ResponseBody
	public RespuestaGenerica eliminarpermisocita(@RequestBody PermisosCitasDTO permisosCitasDTO, HttpServletRequest request, HttpServletResponse response) {
		logger.info("######## ELIMINAR PERMISO DE LA CITA ###############" );
		// There is no try/catch here: an exception from the service leaves the method and is
		// handled by Spring rather than mapped to a RespuestaGenerica.
		return this.permisosCitasService.eliminarPermisosCitas(permisosCitasDTO);
	}
	
	
	@RequestMapping(value="/obtenerpermisocita", method = RequestMethod.POST, produces=MediaType.APPLICATION_JSON_VALUE)
	@ResponseBody
	public RespuestaGenerica obtenerpermisocita(@RequestBody PermisosCitasDTO permisosCitasDTO, HttpServletRequest request, HttpServletResponse response) {
		logger.info("######## OBTENER LISTA DE PERMISOS DE LAS CITAS ###############" );
		return this.permisosCitasService.obtenerPermisoCita(permisosCitasDTO);
	}
	
	@RequestMapping(value="/obtenerpermisocitaporidpermisoscitas", method = RequestMethod.POST, produces=MediaType.APPLICATION_JSON_VALUE)
	@ResponseBody
	public RespuestaGenerica obtenerpermisocitaporidpermisoscitas(@RequestBody PermisosCitasDTO permisosCitasDTO, HttpServletRequest request, HttpServletResponse response) {
		logger.info("######## OBTENER LISTA DE PERMISOS DE LAS CITAS POR IDPERMISOSCITAS ###############" );
		// Both lookups take the same DTO type; which of its fields each one reads is decided by
		// the service, not by this controller.
		return this.permisosCitasService.obtenerPermisosCitasByidpermisoscitas(permisosCitasDTO);
	}
	
	
	
	@RequestMapping(value="/modificarpermisocita", method = RequestMethod.POST, produces=MediaType.APPLICATION_JSON_VALUE)
	@ResponseBody
	public RespuestaGenerica modificarpermisocita(HttpServletRequest request, @RequestBody PermisosCitasDTO permisosCitasDTO, HttpServletResponse response) {
		
		RespuestaGenerica respuesta = null;
		try {
			respuesta = permisosCitasService.modificarPermisosCitas(permisosCitasDTO);
			// Logged after the service call, so this line appears only when the modification
			// returned without throwing.
			logger.info("######## COMIENZA MODIFICAR PERMISO DE LA PROGRAMACION DE LA CITA ###############" );
		} catch (Exception e) {
			logger.error("Error al modificar permiso de la cita", e);
			respuesta = new RespuestaGenerica(0, e.getMessage());
		}		
		
		return respuesta;
	}

}
