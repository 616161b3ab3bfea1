package com.talvemex.his.admin.mdb.controller;

import com.talvemex.his.admin.mdb.service.TurnosService;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.TurnosDTO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * Controlador REST para la administración y consulta de Turnos.
 * 
 * <p>
 * Proporciona endpoints para:
 * <ul>
 * <li>Listar todos los turnos disponibles
 * <li>Listar turnos por hospital
 * <li>Realizar acciones sobre turnos
 * </ul>
 * </p>
 * 
 * <p>
 * <b>Base URL:</b> /turnos
 * </p>
 * 
 * <p>
 * <b>Formato de respuesta:</b> JSON
 * </p>
 * 
 * @see TurnosService
 * @see TurnosDTO
 * @see RespuestaGenerica
 */
@RestController
@RequestMapping("/turnos")
public class TurnosController {

	/** Servicio de gestión de turnos */
	@Autowired
	private TurnosService turnosService;

	/**
	 * Lista todos los turnos disponibles en el sistema.
	 * 
	 * <p>
	 * <b>Método:</b> POST
	 * </p>
	 * 
	 * <p>
	 * <b>Endpoint:</b> /turnos/listar
	 * </p>
	 * 
	 * @return RespuestaGenerica con lista de turnos
	 */
	@RequestMapping(value = "/listar", method = RequestMethod.POST, produces = "application/json")
	@ResponseBody
	public RespuestaGenerica lisitarturnos() {
		// There is no @RequestBody parameter, so any payload sent with this POST is ignored. The
		// list depends only on the service.
		return turnosService.lisitarturnos();
	}

	/**
	 * Lista los turnos asociados a un hospital específico.
	 * 
	 * <p>
	 * <b>Método:</b> POST
	 * </p>
	 * 
	 * <p>
	 * <b>Endpoint:</b> /turnos/listarPorHsp
	 * </p>
	 * 
	 * @param dto DTO con los datos del hospital para filtrar
	 * @return RespuestaGenerica con turnos del hospital especificado
	 */
	@RequestMapping(value = "/listarPorHsp", method = RequestMethod.POST, produces = "application/json")
	@ResponseBody
	public RespuestaGenerica lisitarTurnosPorHsp(@RequestBody TurnosDTO dto) {
		// The DTO is passed through unchanged, and the service decides which of its fields select
		// the hospital. Exceptions are not caught here.
		return turnosService.lisitarTurnosPorHsp(dto);
	}

	/**
	 * Ejecuta acciones sobre turnos.
	 * 
	 * <p>
	 * <b>Método:</b> POST
	 * </p>
	 * 
	 * <p>
	 * <b>Endpoint:</b> /turnos/accionesTurnos
	 * </p>
	 * 
	 * @param dto DTO con la acción y datos del turno
	 * @return RespuestaGenerica con resultado de la acción ejecutada
	 */
	@RequestMapping(value = "/accionesTurnos", method = RequestMethod.POST, produces = "application/json")
	@ResponseBody
	public RespuestaGenerica accionesTurnos(@RequestBody TurnosDTO dto) {
		// The service reads the action from the DTO. This method adds no validation or exception
		// handling, so service failures propagate to Spring.
		return turnosService.accionesTurnos(dto);
	}
}
