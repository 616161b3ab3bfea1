/*
 * Maps POST endpoints under /paquetes to PrestacionesPaquetesService and returns each
 * RespuestaGenerica as JSON. The handlers come in two parallel sets of add, list, delete and edit:
 * those at the root call the Paquete service methods, and those under /grupo call the Grupo ones.
 * Every handler binds an AdmPrestacionesPaquetesDTO and hands it unchanged to one service method,
 * so both sets share one request shape. No handler catches exceptions or sets a user name on the
 * DTO, so service exceptions propagate to Spring.
 */
package com.talvemex.his.admin.mdb.controller;

import com.talvemex.his.admin.mdb.service.PrestacionesPaquetesService;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.AdmPrestacionesPaquetesDTO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/paquetes")
public class PrestacionesPaquetesController {

	/**
	 * Final and set in the constructor; this is the only state the controller holds.
	 */
	private final PrestacionesPaquetesService prestacionesPaquetesService;
	
	@Autowired
	public PrestacionesPaquetesController(PrestacionesPaquetesService prestacionesPaquetesService) {
		this.prestacionesPaquetesService = prestacionesPaquetesService;
	}
	
	@RequestMapping(value = "/agregarPrestacion", method = RequestMethod.POST, produces = org.springframework.http.MediaType.APPLICATION_JSON_VALUE)
	@ResponseBody
	public RespuestaGenerica agregarPrestacion(@RequestBody AdmPrestacionesPaquetesDTO admPrestacionesPaqueteDTO) {
		
		// Add, delete and edit each pass the whole DTO, and the service decides which fields
		// identify the package and the prestacion.
		return prestacionesPaquetesService.agregarPrestacionPaquete(admPrestacionesPaqueteDTO);
	}
	
	@RequestMapping(value = "/listaPrestacionesPaquete", method = RequestMethod.POST, produces = org.springframework.http.MediaType.APPLICATION_JSON_VALUE)
	@ResponseBody
	public RespuestaGenerica listaPrestacionesPaquete(@RequestBody AdmPrestacionesPaquetesDTO admPrestacionesPaqueteDTO) {
		
		// The listing takes the same DTO type as the writes, so the client posts a filter object
		// rather than query parameters.
		return prestacionesPaquetesService.consultarPrestacionesPaquete(admPrestacionesPaqueteDTO);
	}
	
	@RequestMapping(value = "/eliminarPrestacionPaquete", method = RequestMethod.POST, produces = org.springframework.http.MediaType.APPLICATION_JSON_VALUE)
	@ResponseBody
	public RespuestaGenerica eliminarPrestacionPaquete(@RequestBody AdmPrestacionesPaquetesDTO admPrestacionesPaqueteDTO) {
		
		return prestacionesPaquetesService.eliminarPrestacionPaquete(admPrestacionesPaqueteDTO);
	}
	
	@RequestMapping(value = "/editarPrestacion", method = RequestMethod.POST, produces = org.springframework.http.MediaType.APPLICATION_JSON_VALUE)
	@ResponseBody
	public RespuestaGenerica editarPrestacion(@RequestBody AdmPrestacionesPaquetesDTO admPrestacionesPaqueteDTO) {
		
		return prestacionesPaquetesService.editarPrestacionPaquete(admPrestacionesPaqueteDTO);
	}
	
	
	// Grupo de Paquetes
	
	@RequestMapping(value = "/grupo/agregarPrestacion", method = RequestMethod.POST, produces = org.springframework.http.MediaType.APPLICATION_JSON_VALUE)
	@ResponseBody
	public RespuestaGenerica agregarPrestacionG(@RequestBody AdmPrestacionesPaquetesDTO admPrestacionesPaqueteDTO) {
		
		// Routes under /grupo reuse the root route names, and where the Java method names would
		// clash a trailing G is added, as in agregarPrestacionG beside agregarPrestacion. The
		// Grupo variants of the service are called.
		return prestacionesPaquetesService.agregarPrestacionGrupo(admPrestacionesPaqueteDTO);
	}
	
	@RequestMapping(value = "/grupo/listaPrestacionesGrupo", method = RequestMethod.POST, produces = org.springframework.http.MediaType.APPLICATION_JSON_VALUE)
	@ResponseBody
	public RespuestaGenerica listaPrestacionesGrupo(@RequestBody AdmPrestacionesPaquetesDTO admPrestacionesPaqueteDTO) {
		
		return prestacionesPaquetesService.consultarPrestacionesGrupos(admPrestacionesPaqueteDTO);
	}
	
	@RequestMapping(value = "/grupo/eliminarPrestacionGrupo", method = RequestMethod.POST, produces = org.springframework.http.MediaType.APPLICATION_JSON_VALUE)
	@ResponseBody
	public RespuestaGenerica eliminarPrestacionGrupo(@RequestBody AdmPrestacionesPaquetesDTO admPrestacionesPaqueteDTO) {
		
		return prestacionesPaquetesService.eliminarPrestacionGrupo(admPrestacionesPaqueteDTO);
	}
	
	@RequestMapping(value = "/grupo/editarPrestacion", method = RequestMethod.POST, produces = org.springframework.http.MediaType.APPLICATION_JSON_VALUE)
	@ResponseBody
	public RespuestaGenerica editarPrestacionG(@RequestBody AdmPrestacionesPaquetesDTO admPrestacionesPaqueteDTO) {
		
		// editarPrestacionG is served at /grupo/editarPrestacion, while the root /editarPrestacion
		// stays with the package set.
		return prestacionesPaquetesService.editarPrestacionGrupo(admPrestacionesPaqueteDTO);
	}
}
