/*
 * Maps agenda operations under /Core/agenda onto AgendaService: each POST binds the JSON body,
 * calls one service method and returns its RespuestaGenerica as is. Save and modify each have
 * three routes, personal, servicio and equipo. The routes share one service method and differ only
 * in the integer passed with the AgendaDTO. Deletion has a single route keyed by id. Listing has
 * one route per kind, plus lookups by agenda id for the log, the slots and future slots. The
 * controller keeps no state of its own.
 */
package com.talvemex.his.admin.mdb.controller;

import com.talvemex.his.admin.mdb.service.AgendaService;
import com.talvemex.his.mdb.Core.dto.AgendaExtenderDTO;
import com.talvemex.his.mdb.dto.AgendaDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/Core/agenda")
public class AgendaController {

	private final AgendaService agendaService;

	@Autowired
	public AgendaController(AgendaService agendaService) {
		this.agendaService = agendaService;
	}

	@RequestMapping(value = "/personal/guardar", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	public @ResponseBody RespuestaGenerica guardarAgendaPersonal(@RequestBody AgendaDTO agenda) {
		// guardarAgenda gets 2 here, 3 for servicio and 4 for equipo. That integer is the only
		// thing that tells the service which kind is being saved, so the three routes must keep
		// distinct values.
		return agendaService.guardarAgenda(agenda, 2);
	}

	@RequestMapping(value = "/servicio/guardar", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	public @ResponseBody RespuestaGenerica guardarAgendaServicio(@RequestBody AgendaDTO agenda) {
		return agendaService.guardarAgenda(agenda, 3);
	}

	@RequestMapping(value = "/equipo/guardar", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	public @ResponseBody RespuestaGenerica guardarAgendaEquipo(@RequestBody AgendaDTO agenda) {
		return agendaService.guardarAgenda(agenda, 4);
	}

	@RequestMapping(value = "/personal/modificar", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	public @ResponseBody RespuestaGenerica modificarAgendaPersonal(@RequestBody AgendaDTO agenda) {
		// Modification reuses the save routes' numbers, 2 for personal, 3 for servicio and 4 for
		// equipo, so both calls for one route give the service the same kind.
		return agendaService.modificarAgenda(agenda, 2);
	}

	@RequestMapping(value = "/servicio/modificar", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	public @ResponseBody RespuestaGenerica modificarAgendaServicio(@RequestBody AgendaDTO agenda) {
		return agendaService.modificarAgenda(agenda, 3);
	}

	@RequestMapping(value = "/equipo/modificar", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	public @ResponseBody RespuestaGenerica modificarAgendaEquipo(@RequestBody AgendaDTO agenda) {
		return agendaService.modificarAgenda(agenda, 4);
	}

	@RequestMapping(value = "/eliminar", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	public @ResponseBody RespuestaGenerica eliminarAgendaPersonal(@RequestBody Integer id) {
		// One delete route serves every kind and passes only the id, with no kind number, whatever
		// the method name says. The body must be a bare JSON number such as 15, not an object, for
		// the Integer binding to succeed.
		return agendaService.eliminarAgenda(id);
	}

	@RequestMapping(value = "/personal/listar", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	public @ResponseBody RespuestaGenerica listarAgendaPersonal(@RequestBody Integer id) {
		// Each listing route reads a bare integer body and calls a separate service method per
		// kind instead of passing a kind number.
		return agendaService.listarAgendaPersonal(id);
	}

	@RequestMapping(value = "/servicio/listar", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	public @ResponseBody RespuestaGenerica listarAgendaServicio(@RequestBody Integer servicio) {
		return agendaService.listarAgendaServicio(servicio);
	}

	@RequestMapping(value = "/equipo/listar", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	public @ResponseBody RespuestaGenerica listarAgendaEquipo(@RequestBody Integer id) {
		return agendaService.listarAgendaEquipo(id);
	}

	@RequestMapping(value = "/bitacora/listar", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	public @ResponseBody RespuestaGenerica listarBitacoraAgenda(@RequestBody Integer agendaId) {
		// The log, slot, slot-log and future-slot lookups all take the agenda's own id as a bare
		// JSON number.
		return agendaService.listarBitacoraAgenda(agendaId);
	}

	@RequestMapping(value = "/espacios/listar", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	public @ResponseBody RespuestaGenerica listarEspaciosAgenda(@RequestBody Integer agendaId) {
		return agendaService.listarEspaciosAgenda(agendaId);
	}

	@RequestMapping(value = "/espacios/bitacora/listar", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	public @ResponseBody RespuestaGenerica listarEspaciosAgendaBitacora(@RequestBody Integer agendaId) {
		return agendaService.listarEspaciosAgendaBitacora(agendaId);
	}

	@RequestMapping(value = "/clave/cupoExtra", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	public @ResponseBody RespuestaGenerica claveCupoExtra(@RequestBody AgendaDTO agenda) {
		// Unlike the lookups around it, this route takes a full AgendaDTO, so the service can read
		// any agenda fields it needs for the key.
		return agendaService.claveCupoExtra(agenda);
	}

	@RequestMapping(value = "/cupos/futuro/listar", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	public @ResponseBody RespuestaGenerica listarCuposFuturo(@RequestBody Integer agendaId) {
		return agendaService.listarCuposFuturo(agendaId);
	}

	@ResponseBody
	@RequestMapping(value = "/obtenerListaAgendasXHospital", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	public RespuestaGenerica obtenerListaAgendasXHospital(@RequestBody Map<String,Object> agenda){
		// The body is bound to an untyped Map, so field names and types are not checked here. The
		// service has to find its keys and cast the values itself.
		return agendaService.obtenerListaAgendasXHospitalSRV(agenda);
	}
	
	@ResponseBody
	@RequestMapping(value = "/extenderAgendas", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	public RespuestaGenerica extenderAgendas(@RequestBody AgendaExtenderDTO agenda){
		// Takes AgendaExtenderDTO rather than AgendaDTO, so its JSON shape differs from the save
		// and modify routes.
		return agendaService.extenderAgendasSRV(agenda);
	}
}
