/*
 * Serves JSON POST endpoints under /equipo that pass a DTO, or one of its ids, to EquipoService
 * and return its RespuestaGenerica: lookup, create, update, delete, activate, hospital-scoped
 * listings, the tipo-equipo catalogue, personal queries and assignment, and service-specialty
 * links. Only agregarSerEspeEquipo holds logic of its own: it asks the service for a count of
 * matching links and inserts, stamped with the authenticated user's name, only when that count is
 * below 1; otherwise it replies OK with "existe" and writes nothing. Five handlers catch any
 * exception and answer with status 0 and the message; the rest let exceptions propagate to Spring.
 */
package com.talvemex.his.admin.mdb.controller;

import com.talvemex.his.admin.mdb.service.EquipoService;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.CatServEspecialidadDTO;
import com.talvemex.his.mdb.dto.adm.EquipoDTO;
import com.talvemex.his.mdb.dto.adm.HospitalDTO;
import com.talvemex.his.mdb.dto.adm.PersonalEquipoDTO;
import com.talvemex.his.mdb.dto.adm.SalaUbicacionDTO;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value = "/equipo")
public class EquipoController {

	private static final Log logger = LogFactory.getLog(EquipoController.class);

/**
 * Set once through the constructor and final; every handler delegates to this single service.
 */
private final EquipoService equipoService;
	
	@Autowired
    public EquipoController(EquipoService equipoService) {
        this.equipoService = equipoService;
    }
	
	
	@ResponseBody
	@RequestMapping(value = "/ObtenerEquipoId", method = RequestMethod.POST, produces = { MediaType.APPLICATION_JSON_VALUE })
	public RespuestaGenerica ObtenerEquipoId(@RequestBody EquipoDTO equipoDTO) {
		
		RespuestaGenerica respuesta = null;
		try {
			// Only equipoId is read from the body.
			respuesta = equipoService.ObtenerEquipoId(equipoDTO.getEquipoId());
		} catch (Exception e) {
			logger.error("Error en ObtenerEquipoId", e);
			respuesta = new RespuestaGenerica(0, e.getMessage());
		}
		
		return respuesta;

	}
	
	@ResponseBody
	@RequestMapping(value = "/obtenerIdsEquipo", method = RequestMethod.POST, produces = { MediaType.APPLICATION_JSON_VALUE })
	public RespuestaGenerica obtenerIdsEquipo(@RequestBody SalaUbicacionDTO salaUbicacionDTO) {
		
		RespuestaGenerica respuesta = null;
		try {
			// The body is a SalaUbicacionDTO, not an EquipoDTO, and is forwarded whole.
			respuesta = equipoService.obtenerIdsEquipo(salaUbicacionDTO);
		} catch (Exception e) {
			logger.error("Error en obtenerIdsEquipo", e);
			respuesta = new RespuestaGenerica(0, e.getMessage());
		}
		
		return respuesta;

	}
	
	@ResponseBody
	@RequestMapping(value = "/guardarEquipo", method = RequestMethod.POST, produces = { MediaType.APPLICATION_JSON_VALUE })
	public RespuestaGenerica guardarEquipo(@RequestBody EquipoDTO equipoDTO) {
		
		// No try/catch, so a failed save reaches Spring's error handling rather than returning
		// status 0.
		return equipoService.guardarEquipo(equipoDTO);
	}
	
	@ResponseBody
	@RequestMapping(value = "/actualizarEquipo", method = RequestMethod.POST, produces = { MediaType.APPLICATION_JSON_VALUE })
	public RespuestaGenerica actualizarEquipo(@RequestBody EquipoDTO equipoDTO) {

		RespuestaGenerica respuesta = null;
		try {
			// Unlike save, update failures are caught and returned as status 0 with the exception
			// message.
			respuesta = equipoService.actualizarEquipo(equipoDTO);
		} catch (Exception e) {
			logger.error("Error en actualizarEquipo", e);
			respuesta = new RespuestaGenerica(0, e.getMessage());
		}
		
		return respuesta;

	}
	
	@ResponseBody
	@RequestMapping(value = "/eliminarEquipo", method = RequestMethod.POST, produces = { MediaType.APPLICATION_JSON_VALUE })
	public RespuestaGenerica eliminarEquipo(@RequestBody EquipoDTO equipoDTO) {
		
		// Like guardarEquipo, exceptions propagate to Spring.
		return equipoService.eliminarEquipo(equipoDTO);
	}
	
	@ResponseBody
	@RequestMapping(value = "/activarEquipo", method = RequestMethod.POST, produces = { MediaType.APPLICATION_JSON_VALUE })
	public RespuestaGenerica activarEquipo(@RequestBody EquipoDTO equipoDTO) {
		
		// The whole DTO is forwarded; which fields identify the record is left to the service.
		return equipoService.activarEquipo(equipoDTO);
	}
	
	@ResponseBody
	@RequestMapping(value = "/ListaEquiposActivos", method = RequestMethod.POST, produces = { MediaType.APPLICATION_JSON_VALUE })
	public RespuestaGenerica ListaEquiposActivos(@RequestBody EquipoDTO equipoDTO) {
		// Only hospitalId scopes the active list; ListaEquipos below uses the same id with
		// ListaEquipo.
		return equipoService.ListaEquiposActivos(equipoDTO.getHospitalId());
	}
	
	@ResponseBody
	@RequestMapping(value = "/ListaEquipos", method = RequestMethod.POST, produces = { MediaType.APPLICATION_JSON_VALUE })
	public RespuestaGenerica ListaEquipos(@RequestBody EquipoDTO equipoDTO) {
		return equipoService.ListaEquipo(equipoDTO.getHospitalId());
	}
	
	@ResponseBody
	@RequestMapping(value = "/ListaCatTipoEquipo", method = RequestMethod.POST, produces = { MediaType.APPLICATION_JSON_VALUE })
	public RespuestaGenerica ListaCatTipoEquipo() {
		// Takes no request body.
		return equipoService.ListaCatTipoEquipo();
	}
	
	@ResponseBody
	@RequestMapping(value = "/obtenPersonalHospital", method = RequestMethod.POST, produces = { MediaType.APPLICATION_JSON_VALUE })
	public RespuestaGenerica obtenPersonalEquipos(@RequestBody HospitalDTO dto) {
		// The HospitalDTO body contributes only hospitalId.
		return equipoService.obtenPersonalEquipos(dto.getHospitalId());
	}
	
	@ResponseBody
	@RequestMapping(value = "/obtenPersonalEquiposPorEquipo", method = RequestMethod.POST, produces = { MediaType.APPLICATION_JSON_VALUE })
	public RespuestaGenerica obtenPersonalEquiposPorEquipo(@RequestBody PersonalEquipoDTO personalEquipoDTO) {
		// The whole PersonalEquipoDTO is forwarded, so the service chooses which of its fields
		// filter the result.
		return equipoService.obtenPersonalEquiposPorEquipo(personalEquipoDTO);
	}
	
	@ResponseBody
	@RequestMapping(value = "/ObtenerAdmEquipoSerEspecialidadId", method = RequestMethod.POST, produces = { MediaType.APPLICATION_JSON_VALUE })
	public RespuestaGenerica ObtenerAdmEquipoSerEsecialidadId(@RequestBody CatServEspecialidadDTO equiposerEspecialidadDTO) {
		// The body uses the CatServEspecialidadDTO shape, but only its equipoId is forwarded.
		return equipoService.ObtenerAdmEquipoSerEspecialidadId(equiposerEspecialidadDTO.getEquipoId());
	}
	
	@ResponseBody
	@RequestMapping(value = "/agregarSerEspeEquipo", method = RequestMethod.POST, produces = { MediaType.APPLICATION_JSON_VALUE })
	public RespuestaGenerica agregarSerEspeEquipo(@RequestBody CatServEspecialidadDTO servEspecialidadDTO) {
		RespuestaGenerica respuesta = null;
		try {
			
			// Count of links matching this DTO; a null result would fail on unboxing in the
			// comparison below and come back as a status-0 response.
			Integer existe = equipoService.Existe(servEspecialidadDTO);
			
			// Example: existe 0 takes the insert branch; existe 1 or 2 skips it and reports the
			// link as already present.
			if(existe < 1) {
				Authentication auth = SecurityContextHolder.getContext().getAuthentication();
				String name = auth.getName();
				// The user is stamped only on the insert path, overwriting any noUsuario the
				// client sent.
				servEspecialidadDTO.setNoUsuario(name);
				respuesta = equipoService.agregarSerEspeEquipo(servEspecialidadDTO);	
			}else {
				// A duplicate is answered with EstatusResponse.OK plus the marker "existe" and 1,
				// so a caller cannot tell from the status alone that nothing was inserted.
				respuesta = new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "existe", 1);
			}
		} catch (Exception e) {
			logger.error("Error en agregarSerEspeEquipo", e);
			// Failures in either the existence check or the insert end here as status 0 with the
			// exception message.
			respuesta = new RespuestaGenerica(0, e.getMessage());
		}
		return respuesta;
	}
	
	@ResponseBody
	@RequestMapping(value = "/eliminarServEspeEquipo", method = RequestMethod.POST, produces = { MediaType.APPLICATION_JSON_VALUE })
	public RespuestaGenerica eliminarServEspeEquipo(@RequestBody CatServEspecialidadDTO servEspecialidadDTO) {
		RespuestaGenerica respuesta = null;
		try {
			// The whole DTO is forwarded; no user is stamped on removal, unlike the insert.
			respuesta = equipoService.eliminarServEspeEquipo(servEspecialidadDTO);
		} catch (Exception e) {
			logger.error("Error en eliminarServEspeEquipo", e);
			respuesta = new RespuestaGenerica(0, e.getMessage());
		}
		return respuesta;
	}
	@ResponseBody
	@RequestMapping(value = "/asignarPersonal", method = RequestMethod.POST, produces = { MediaType.APPLICATION_JSON_VALUE })
	public RespuestaGenerica asignarPersonal(@RequestBody PersonalEquipoDTO personalEquipoDTO) {
		
		// No user stamping and no try/catch, so service exceptions propagate to Spring.
		return equipoService.asignarPersonal(personalEquipoDTO);
	}
	
	@ResponseBody
	@RequestMapping(value = "/eliminarPersonal", method = RequestMethod.POST, produces = { MediaType.APPLICATION_JSON_VALUE })
	public RespuestaGenerica eliminarPersonal(@RequestBody PersonalEquipoDTO personalEquipoDTO) {
		
		// Same handling as asignarPersonal: the DTO is forwarded whole and exceptions are not
		// caught.
		return equipoService.eliminarPersonal(personalEquipoDTO);
	}
}
