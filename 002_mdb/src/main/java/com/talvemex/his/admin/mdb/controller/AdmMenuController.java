/*
 * Serves a JSON API over POST under /Core/menu for the menu catalog: portals, modules, system
 * actions and functions, and the links from actions to modules and hospitals and from functions to
 * roles. Each handler calls one of two injected services and returns that service's
 * RespuestaGenerica as it comes back. AdmMenuService covers the hospital menu list and the portal
 * and module catalog. AccionesSistemaService covers actions, functions and their assignments.
 * Before create and update calls on portals and modules, the handler writes the authenticated
 * user's name and the current time into the DTO. The controller keeps no state of its own apart
 * from the two services.
 */
package com.talvemex.his.admin.mdb.controller;

import com.talvemex.his.admin.mdb.service.AccionesSistemaService;
import com.talvemex.his.admin.mdb.service.AdmMenuService;
import com.talvemex.his.mdb.Core.dto.AccionesModuloDTO;
import com.talvemex.his.mdb.Core.dto.AccionesSistemaDTO;
import com.talvemex.his.mdb.Core.dto.FuncionesRolDTO;
import com.talvemex.his.mdb.Core.dto.FuncionesSistemaDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.HospitalDTO;
import com.talvemex.his.mdb.dto.menu.AdmAccionDTO;
import com.talvemex.his.mdb.dto.menu.AdmFuncionDTO;
import com.talvemex.his.mdb.dto.menu.AdmModuloDTO;
import com.talvemex.his.mdb.dto.menu.AdmPortalDTO;

import java.util.Date;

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
@RequestMapping("/Core/menu")
public class AdmMenuController {

	/**
	 * A single static logger for the class. Only the handlers from obtenListaPortales onward use
	 * it, each writing one fixed banner line at info level.
	 */
	private static final Log logger = LogFactory.getLog(AdmMenuController.class);

	/**
	 * Backs the hospital menu list and every portal and module lookup, create, update and delete,
	 * plus the deprecated action and function lookups.
	 */
	private final AdmMenuService admMenuService;
	/**
	 * Backs the system action and function endpoints, module and hospital action lists,
	 * role-function assignments, the per-user function list and the module list under /gusModulos.
	 */
	private final AccionesSistemaService accionesSistema;

	/**
	 * Constructor injection lets both service fields be final. Spring supplies them once, when it
	 * creates the controller bean.
	 */
	@Autowired
	public AdmMenuController(AdmMenuService admMenuService, AccionesSistemaService accionesSistema) {
		this.admMenuService = admMenuService;
		this.accionesSistema = accionesSistema;
	}

	@ResponseBody
	@RequestMapping(value = "/listar", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	public RespuestaGenerica obtenDisponibles(@RequestBody HospitalDTO hospitalDTO) {
		return admMenuService.listaMenus(hospitalDTO.getHospitalId());
	}

	@ResponseBody
    @RequestMapping(value = "/accionSistema/agregar", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
    public RespuestaGenerica agregarAccionesSistema(@RequestBody AccionesSistemaDTO dto) {
        return accionesSistema.agregarAS(dto);
    }	
	
	@ResponseBody
    @RequestMapping(value = "/accionSistema/listar", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
    public RespuestaGenerica listarAccionesSistema() {
        return accionesSistema.listarAS();
	}	

	@ResponseBody
    @RequestMapping(value = "/accionSistema/editar", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
    public RespuestaGenerica editarAccionesSistema(@RequestBody AccionesSistemaDTO dto) {
        return accionesSistema.editarAS(dto);
	}	
	
	@ResponseBody
    @RequestMapping(value = "/accionSistema/eliminar", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
    public RespuestaGenerica eliminarAccionesSistema(@RequestBody AccionesSistemaDTO dto) {
        // Only gusAccionId is passed on; any other field in the posted DTO is ignored.
        return accionesSistema.eliminarAS(dto.getGusAccionId());
	}

	@ResponseBody
    @RequestMapping(value = "/gusModulos/listar", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
    public RespuestaGenerica listaCplGusModulos() {    
        return accionesSistema.listaCplGusModulos();
	}	

	@ResponseBody
    @RequestMapping(value = "/accionModulo/asignar", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
    public RespuestaGenerica agregarAccionModulo(@RequestBody AccionesModuloDTO dto) {
        return accionesSistema.agregarAM(dto);
    }	
	
	@ResponseBody
    @RequestMapping(value = "/accionModulo/listar", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
    public RespuestaGenerica listarAccionModulo(@RequestBody AccionesModuloDTO dto) {
        // Lists the actions assigned to one module, identified only by moduloId.
        return accionesSistema.listarAM(dto.getModuloId());
    }	

	@ResponseBody
    @RequestMapping(value = "/accionHospital/listar", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
    public RespuestaGenerica listarA(@RequestBody AccionesModuloDTO dto) {
        return accionesSistema.listarA(dto.getHospitalId());
    }	

	@ResponseBody
    @RequestMapping(value = "/accionModulo/editar", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
    public RespuestaGenerica editarAccionModulo(@RequestBody AccionesModuloDTO dto) {
        return accionesSistema.editarAM(dto);
	}	
	
	@ResponseBody
    @RequestMapping(value = "/accionModulo/eliminar", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
    public RespuestaGenerica eliminarAccionModulo(@RequestBody AccionesModuloDTO dto) {
        // Deletes by accionesModuloId, the id of the assignment row, not by moduloId or by an
        // action id.
        return accionesSistema.eliminarAM(dto.getAccionesModuloId());
	}

	@ResponseBody
    @RequestMapping(value = "/funcionSistema/agregar", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
    public RespuestaGenerica agregarFuncionSistema(@RequestBody FuncionesSistemaDTO dto) {
        return accionesSistema.agregarFS(dto);
    }	
	
	@ResponseBody
    @RequestMapping(value = "/funcionSistema/listar", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
    public RespuestaGenerica listarFuncionSistema(@RequestBody FuncionesSistemaDTO dto) {
        return accionesSistema.listarFS(dto.getGusAccionId());
	}
	
	@ResponseBody
    @RequestMapping(value = "/funcionSistema/editar", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
    public RespuestaGenerica editarFuncionSistema(@RequestBody FuncionesSistemaDTO dto) {
        return accionesSistema.editarFS(dto);
	}		

	@ResponseBody
    @RequestMapping(value = "/funcionSistema/eliminar", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
    public RespuestaGenerica eliminarFuncionSistema(@RequestBody FuncionesSistemaDTO dto) {
        // Deletes one system function by gusFuncionId; the other DTO fields are ignored.
        return accionesSistema.eliminarFS(dto.getGusFuncionId());
	}

	@ResponseBody
    @RequestMapping(value = "/funcionRol/asignar", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
    public RespuestaGenerica agregarFuncionRol(@RequestBody FuncionesRolDTO dto) {
        return accionesSistema.agregarFR(dto);
    }	
	
	@ResponseBody
    @RequestMapping(value = "/funcionRol/listar", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
    public RespuestaGenerica listarFuncionRol(@RequestBody FuncionesRolDTO dto) {
        return accionesSistema.listarFR(dto.getRolId());
    }	

	@ResponseBody
    @RequestMapping(value = "/funcionRol/eliminar", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
    public RespuestaGenerica eliminarFuncionRol(@RequestBody FuncionesRolDTO dto) {
        return accionesSistema.eliminarFR(dto.getFuncionRolId());
	}	

	@ResponseBody
    @RequestMapping(value = "/funcionUsuario/listar", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
    public RespuestaGenerica listarFunciones(@RequestBody AccionesSistemaDTO dto) {
        return accionesSistema.listarFunciones(dto);
    }	
	
	@ResponseBody
	@RequestMapping(value = "/obtenListaPortales", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	public RespuestaGenerica obtenListaPortales() {
		logger.info("############# OBTENIENDO EL CATALOGO DE PORTALES #####################");
		return admMenuService.listaPortales();
	}

	@ResponseBody
	@RequestMapping(value = "/obtenListaModulos", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	public RespuestaGenerica obtenListaModulos() {
		logger.info("############# OBTENIENDO EL CATALOGO DE MODULOS #####################");
		return admMenuService.listaModulos();
	}

	@ResponseBody
	@Deprecated
	@RequestMapping(value = "/obtenListaAcciones", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	public RespuestaGenerica obtenListaAcciones() {
		logger.info("############# OBTENIENDO EL CATALOGO DE ACCIONES #####################");
		return admMenuService.listaAcciones();
	}

	@ResponseBody
	@Deprecated
	@RequestMapping(value = "/obtenListaFunciones", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	public RespuestaGenerica obtenListaFunciones() {
		logger.info("############# OBTENIENDO EL CATALOGO DE FUNCIONES #####################");
		return admMenuService.listaFunciones();
	}

	@ResponseBody
	@RequestMapping(value = "/obtenPortalById", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	public RespuestaGenerica obtenPortalById(@RequestBody AdmPortalDTO portalDTO) {
		logger.info("############# OBTENIENDO PORTAL POR ID #####################");
		return admMenuService.obtenPortal(portalDTO);
	}

	@ResponseBody
	@RequestMapping(value = "/obtenModuloById", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	public RespuestaGenerica obtenModuloById(@RequestBody AdmModuloDTO moduloDTO) {
		logger.info("############# OBTENIENDO MODULO POR ID #####################");
		return admMenuService.obtenModulo(moduloDTO);
	}

	@ResponseBody
	@Deprecated
	@RequestMapping(value = "/obtenAccionById", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	public RespuestaGenerica obtenAccionById(@RequestBody AdmAccionDTO accionDTO) {
		logger.info("############# OBTENIENDO ACCION POR ID #####################");
		return admMenuService.obtenAccion(accionDTO);
	}

	@ResponseBody
	@Deprecated
	@RequestMapping(value = "/obtenFuncionById", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	public RespuestaGenerica obtenFuncionById(@RequestBody AdmFuncionDTO funcionDTO) {
		logger.info("############# OBTENIENDO FUNCION POR ID #####################");
		return admMenuService.obtenFuncion(funcionDTO);
	}

	@ResponseBody
	@RequestMapping(value = "/obtenPortalesByHospitalId", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	public RespuestaGenerica obtenPortalesByHospitalId(@RequestBody HospitalDTO hospitalDTO) {
		logger.info("############# OBTENIENDO PORTALES POR HOSPITAL_ID #####################");
		return admMenuService.obtenPortalesByHospitalID(hospitalDTO);
	}

	@ResponseBody
	@RequestMapping(value = "/obtenModulosByPortalId", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	public RespuestaGenerica obtenModulosByPortalId(@RequestBody AdmPortalDTO portalDTO) {
		logger.info("############# OBTENIENDO MODULOS POR PORTAL_ID #####################");
		return admMenuService.obtenModulosByPortalID(portalDTO);
	}

	@ResponseBody
	@RequestMapping(value = "/altaPortal", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	public RespuestaGenerica altaPortal(@RequestBody AdmPortalDTO portalDTO) {
		logger.info("############# ALTA PORTAL #####################");
		Authentication auth = SecurityContextHolder.getContext().getAuthentication();
		String name = auth.getName();
		// Overwrites any usuario or fecha the client sent, so these audit fields always hold the
		// caller's name and the server time.
		portalDTO.setUsuario(name);
		// new Date() is the server clock at the moment the request is handled, not a time supplied
		// by the client.
		portalDTO.setFecha(new Date());
		return admMenuService.altaPortal(portalDTO);
	}

	@ResponseBody
	@RequestMapping(value = "/altaModulo", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	public RespuestaGenerica altaModulo(@RequestBody AdmModuloDTO moduloDTO) {
		logger.info("############# ALTA MODULO #####################");
		Authentication auth = SecurityContextHolder.getContext().getAuthentication();
		String name = auth.getName();
		moduloDTO.setUsuario(name);
		moduloDTO.setFecha(new Date());
		return admMenuService.altaModulo(moduloDTO);
	}

	@ResponseBody
	@RequestMapping(value = "/cambioPortal", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	public RespuestaGenerica cambioPortal(@RequestBody AdmPortalDTO portalDTO) {
		logger.info("############# MODIFICA PORTAL #####################");
		Authentication auth = SecurityContextHolder.getContext().getAuthentication();
		String name = auth.getName();
		portalDTO.setUsuario(name);
		portalDTO.setFecha(new Date());
		return admMenuService.cambioPortal(portalDTO);
	}

	@ResponseBody
	@RequestMapping(value = "/cambioModulo", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	public RespuestaGenerica cambioModulo(@RequestBody AdmModuloDTO moduloDTO) {
		logger.info("############# MODIFICA MODULO #####################");
		Authentication auth = SecurityContextHolder.getContext().getAuthentication();
		String name = auth.getName();
		moduloDTO.setUsuario(name);
		moduloDTO.setFecha(new Date());
		return admMenuService.cambioModulo(moduloDTO);
	}

	@ResponseBody
	@RequestMapping(value = "/bajaPortal", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	public RespuestaGenerica bajaPortal(@RequestBody AdmPortalDTO portalDTO) {
		logger.info("############# BAJA PORTAL #####################");
		return admMenuService.bajaPortal(portalDTO);
	}

	@ResponseBody
	@RequestMapping(value = "/bajaModulo", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	public RespuestaGenerica bajaModulo(@RequestBody AdmModuloDTO moduloDTO) {
		logger.info("############# BAJA MODULO #####################");
		return admMenuService.bajaModulo(moduloDTO);
	}
}
