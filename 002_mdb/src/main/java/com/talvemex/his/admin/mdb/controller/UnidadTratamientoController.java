/*
 * Exposes treatment-unit operations as JSON POST endpoints under /unidadTratamiento. Handlers
 * forward one id from the UnidadTratamientoDTO body, or the whole DTO, to UnidadTratamientoService
 * and return its RespuestaGenerica as is. Listings are keyed on unidadMedicaId or hospitalId, and
 * the urgencias listing takes no body at all. Save and update set usuarioCve from the
 * authenticated user before calling the service. The by-id, save and update handlers turn any
 * exception into a code-0 reply carrying the message, without logging it, while the rest let
 * exceptions propagate.
 */
package com.talvemex.his.admin.mdb.controller;

import com.talvemex.his.admin.mdb.service.UnidadTratamientoService;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.UnidadTratamientoDTO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/unidadTratamiento")
public class UnidadTratamientoController {

	@Autowired
	private UnidadTratamientoService unidadTratamientoService;

	@ResponseBody
	@RequestMapping(value = "/obtenerUnidadTratamientoId", method = RequestMethod.POST, produces = "application/json")
	public RespuestaGenerica obtenerUnidadTratamientoId(@RequestBody UnidadTratamientoDTO unidadTratamientoDTO) {
		// The result is returned from inside the try, so the catch only supplies the reply when
		// the getter or the service call throws; nothing is logged.
		try {
			return unidadTratamientoService.obtenerUnidadTratamientoId(unidadTratamientoDTO.getUnidadTratamientoId());
		} catch (Exception e) {
			return new RespuestaGenerica(0, e.getMessage());
		}
	}
	/**
	 * Obtiene las unidades de tratamiento activas de la unidad medica indicada
	 */
	@ResponseBody
	@RequestMapping(value = "/obtenerUnidadTratamientoActivas", method = RequestMethod.POST, produces = "application/json")
	public RespuestaGenerica obtenerUnidadTratamientoActivas(@RequestBody UnidadTratamientoDTO unidadTratamientoDTO) {
		// Reads unidadMedicaId from the body; exceptions from the service are not caught.
		return unidadTratamientoService.obtenerUnidadTratamientoActivas(unidadTratamientoDTO.getUnidadMedicaId());
	}

	@ResponseBody
	@RequestMapping(value = "/obtenerUnidadTratamiento", method = RequestMethod.POST, produces = "application/json")
	public RespuestaGenerica obtenerUnidadTratamiento(@RequestBody UnidadTratamientoDTO unidadTratamientoDTO) {
		// Same key as the active-only listing; only the service method called differs.
		return unidadTratamientoService.obtenerUnidadTratamiento(unidadTratamientoDTO.getUnidadMedicaId());
	}

	@ResponseBody
	@RequestMapping(value = "/guardarUnidadTratamiento", method = RequestMethod.POST, produces = "application/json")
	public RespuestaGenerica guardarUnidadTratamiento(@RequestBody UnidadTratamientoDTO unidadTratamientoDTO) {
		try {
			// The name is taken from the security context, replacing any usuarioCve sent by the
			// client. A missing authentication makes getName throw, and the catch turns that into
			// a code-0 reply.
			Authentication auth = SecurityContextHolder.getContext().getAuthentication();
			unidadTratamientoDTO.setUsuarioCve(auth.getName());
			return unidadTratamientoService.guardarUnidadTratamiento(unidadTratamientoDTO);
		} catch (Exception e) {
			return new RespuestaGenerica(0, e.getMessage());
		}

	}

	@ResponseBody
	@RequestMapping(value = "/actualizarUnidadTratamiento", method = RequestMethod.POST, produces = "application/json")
	public RespuestaGenerica actualizarUnidadTratamiento(@RequestBody UnidadTratamientoDTO unidadTratamientoDTO) {
		try {
			Authentication auth = SecurityContextHolder.getContext().getAuthentication();
			unidadTratamientoDTO.setUsuarioCve(auth.getName());
			// Same stamping as guardarUnidadTratamiento, applied before the update is handed to
			// the service.
			return unidadTratamientoService.actualizarUnidadTratamiento(unidadTratamientoDTO);
		} catch (Exception e) {
			return new RespuestaGenerica(0, e.getMessage());
		}

	}

	@ResponseBody
	@RequestMapping(value = "/eliminarUnidadTratamiento", method = RequestMethod.POST, produces = "application/json")
	public RespuestaGenerica eliminarUnidadTratamiento(@RequestBody UnidadTratamientoDTO unidadTratamientoDTO) {
		// The whole DTO goes to the service and no user name is set on it, unlike save and update.
		return unidadTratamientoService.eliminarUnidadTratamiento(unidadTratamientoDTO);
	}

	@ResponseBody
	@RequestMapping(value = "/activarUnidadTratamiento", method = RequestMethod.POST, produces = "application/json")
	public RespuestaGenerica activarUnidadTratamiento(@RequestBody UnidadTratamientoDTO unidadTratamientoDTO) {
		return unidadTratamientoService.activarUnidadTratamiento(unidadTratamientoDTO);
	}

	@ResponseBody
	@RequestMapping(value = "/obtenerUnidadesTratamientoHospital", method = RequestMethod.POST, produces = "application/json")
	public RespuestaGenerica obtenerUnidadesTratamientoHospital(
			@RequestBody UnidadTratamientoDTO unidadTratamientoDTO) {
		// Keyed on hospitalId; the Cex variant below reads the same field but calls a different
		// service method.
		return unidadTratamientoService.obtenerUnidadesTratamientoHospital(unidadTratamientoDTO.getHospitalId());
	}

	/**
	 * Obtiene todas las unidades de tratamiento de un hospital correspondientes a
	 * CEX (Consulta externa)
	 */
	@ResponseBody
	@RequestMapping(value = "/obtenerUnidadesTratamientoHospitalCex", method = RequestMethod.POST, produces = "application/json")
	public RespuestaGenerica obtenerUnidadesTratamientoHospitalCex(
			@RequestBody UnidadTratamientoDTO unidadTratamientoDTO) {
		return unidadTratamientoService.obtenerUnidadesTratamientoHospitalCex(unidadTratamientoDTO.getHospitalId());
	}

	/**
	 * Obtiene una lista de las unidades de tratamiento relacionadas a urgencias del
	 * hospital activo
	 */
	@ResponseBody
	@RequestMapping(value = "/obtenerUnidadesTratamientoURGHospital", method = RequestMethod.POST, produces = "application/json")
	public RespuestaGenerica obtenerUnidadesTratamientoURGHospital() {
		// No request body is declared and the service is called with no arguments, so which
		// hospital is used is decided entirely inside the service.
		return unidadTratamientoService.obtenerUnidadesTratamientoUrgenciasHospitalActivo();
	}
}
