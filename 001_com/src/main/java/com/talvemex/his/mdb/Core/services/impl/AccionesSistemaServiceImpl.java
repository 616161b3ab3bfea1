/*
 * Manages system actions, per-hospital module actions, system functions and function-to-role
 * grants by passing each operation to one MyBatis DAO and wrapping the result in a
 * RespuestaGenerica. List methods put the DAO list under a named key with the OK status. Most
 * write methods build or fetch a DTO, copy request fields onto it, and pass the DAO's return value
 * straight through as the response status. Edits and status toggles read the stored row first, so
 * only the copied fields change. The class-level transaction annotation makes each public method
 * run as one transaction.
 */
package com.talvemex.his.mdb.Core.services.impl;

import com.talvemex.his.mdb.Core.dto.AccionesModuloDTO;
import com.talvemex.his.mdb.Core.dto.AccionesSistemaDTO;
import com.talvemex.his.mdb.Core.dto.FuncionesRolDTO;
import com.talvemex.his.mdb.Core.dto.FuncionesSistemaDTO;
import com.talvemex.his.mdb.Core.services.AccionesSistemaService;
import com.talvemex.his.mdb.dao.mybatis.AccionesSistemaDAOMyBatis;
import com.talvemex.his.mdb.dto.AdmAccionesModuloDTO;
import com.talvemex.his.mdb.dto.AdmFuncionesRolDTO;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.SysAccionesDTO;
import com.talvemex.his.mdb.dto.SysFuncionesDTO;
import com.talvemex.his.mdb.util.SecurityUtil;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("accionesSistemaService")
@Transactional
public class AccionesSistemaServiceImpl implements AccionesSistemaService{
	
	/**
	 * Status code read from EstatusResponse once per instance and used by the list responses;
	 * write methods instead take their status from the DAO result.
	 */
	private int OK = EstatusResponse.OK.getEstatus();
	
	private int ER = EstatusResponse.ERROR.getEstatus();
	
	@Autowired
	private AccionesSistemaDAOMyBatis acciones;

	@Override
	public RespuestaGenerica listarAS() {
		return new RespuestaGenerica(OK, "OK", "acciones", acciones.listarAS());
	}

	/**
	 * Loads the stored action by gusAccionId and overwrites name, description, module, route, url,
	 * menu flag and key, leaving estatus as stored. The id must match an existing row, because the
	 * fetched object is changed without a check. Whatever actualizarSysAccion returns becomes the
	 * response status.
	 */
	@Override
	public RespuestaGenerica editarAS(AccionesSistemaDTO accion) {
		SysAccionesDTO sysAccionesDTO = acciones.obtenerSysAccionesById(accion.getGusAccionId());
		sysAccionesDTO.setNombre(accion.getNombre());
		sysAccionesDTO.setDescripcion(accion.getDescripcion());
		sysAccionesDTO.setGusModuloId(accion.getGusModuloId());
		sysAccionesDTO.setRuta(accion.getRuta());
		sysAccionesDTO.setUrl(accion.getUrl());
		sysAccionesDTO.setAsignableMenu(accion.getAsignable());
		sysAccionesDTO.setClaveAccion(accion.getClaveAccion());
		
		return new RespuestaGenerica( acciones.actualizarSysAccion( sysAccionesDTO ), "OK" );	
	}

	/**
	 * New actions always start with estatus 1, and no duplicate check is made here, unlike
	 * agregarAM.
	 */
	@Override
	public RespuestaGenerica agregarAS(AccionesSistemaDTO accion) {
		SysAccionesDTO sysAccionesDTO = new SysAccionesDTO();
		sysAccionesDTO.setNombre(accion.getNombre());
		sysAccionesDTO.setDescripcion(accion.getDescripcion());
		sysAccionesDTO.setGusModuloId(accion.getGusModuloId());
		sysAccionesDTO.setRuta(accion.getRuta());
		sysAccionesDTO.setUrl(accion.getUrl());
		sysAccionesDTO.setEstatus(1);
		sysAccionesDTO.setAsignableMenu(accion.getAsignable());
		sysAccionesDTO.setClaveAccion(accion.getClaveAccion());
		
		return new RespuestaGenerica( acciones.guardarSysAcciones( sysAccionesDTO ), "OK" );	
	}

	/**
	 * activarAS and desactivarAS differ only in the estatus written, 1 or 0. Both call
	 * activarDesactivarSysAcciones with the full stored row, with only that field changed.
	 */
	@Override
	public RespuestaGenerica activarAS(AccionesSistemaDTO accion) {
		SysAccionesDTO sysAccionesDTO = acciones.obtenerSysAccionesById(accion.getGusAccionId());
		sysAccionesDTO.setEstatus(1);
		return new RespuestaGenerica( acciones.activarDesactivarSysAcciones( sysAccionesDTO ), "OK" );	
	}

	@Override
	public RespuestaGenerica desactivarAS(AccionesSistemaDTO accion) {
		SysAccionesDTO sysAccionesDTO = acciones.obtenerSysAccionesById(accion.getGusAccionId());
		sysAccionesDTO.setEstatus(0);
		return new RespuestaGenerica( acciones.activarDesactivarSysAcciones( sysAccionesDTO ), "OK" );	
	}

	/**
	 * listarAM filters by module and listarA by hospital, yet both put the list under the key
	 * accionesModulo, so a caller reads either result the same way.
	 */
	@Override
	public RespuestaGenerica listarAM(Integer  gusModuloId) {
		return new RespuestaGenerica(OK, "OK", "accionesModulo", acciones.listarAM(gusModuloId));
	}

	@Override
	public RespuestaGenerica listarA(Integer hospitalId) {
		return new RespuestaGenerica(OK, "OK", "accionesModulo", acciones.listarA(hospitalId));
	}

	@Override
	public RespuestaGenerica agregarAM(AccionesModuloDTO accionModulo) {
		AdmAccionesModuloDTO admAccionesModuloDTO = new AdmAccionesModuloDTO();
		
		// Duplicate guard: each module action already listed for the request's hospital is
		// compared by gusAccionId. For example, if hospital 4 already has action 12, a new request
		// for action 12 returns the ERROR status with a message and nothing is saved. A null or
		// empty list skips the loop.
		List<AccionesModuloDTO> lista = acciones.listarA(accionModulo.getHospitalId());
		if(null!=lista && !lista.isEmpty()) {
			for(AccionesModuloDTO obj :lista) {
				if(obj.getGusAccionId().equals(accionModulo.getGusAccionId())) {
					return new RespuestaGenerica(EstatusResponse.ERROR.getEstatus(),
							"La acción solicitada ya se encuentra registrada en el hospital");
				}
			}
		}
		
		
		
		admAccionesModuloDTO.setModuloId(accionModulo.getModuloId());
		admAccionesModuloDTO.setGusAccionId(accionModulo.getGusAccionId());
		admAccionesModuloDTO.setNombre(accionModulo.getNombre());
		admAccionesModuloDTO.setDescripcion(accionModulo.getDescripcion());
		admAccionesModuloDTO.setOrden(accionModulo.getOrden());
		admAccionesModuloDTO.setUrl(accionModulo.getUrl());
		// Starts active, with the registrant fixed to the string ADMIN and the current time as the
		// registration date.
		admAccionesModuloDTO.setEstatus(1);
		admAccionesModuloDTO.setUsuarioRegistra("ADMIN");
		admAccionesModuloDTO.setFechaRegistro(new Date());
		
		return new RespuestaGenerica(acciones.guardarAccionesModulo(admAccionesModuloDTO), "OK");
	}

	@Override
	public RespuestaGenerica editarAM(AccionesModuloDTO accionModulo) {
		// Only name, description, url and order are editable; module, action and estatus stay as
		// stored.
		AdmAccionesModuloDTO admAccionesModuloDTO = acciones.obtenerAccionesModulo(accionModulo.getAccionesModuloId());
		admAccionesModuloDTO.setNombre(accionModulo.getNombre());
		admAccionesModuloDTO.setDescripcion(accionModulo.getDescripcion());
		admAccionesModuloDTO.setUrl(accionModulo.getUrl());
		admAccionesModuloDTO.setOrden(accionModulo.getOrden());
		
		return new RespuestaGenerica(acciones.actualizarAccionesModulo(admAccionesModuloDTO), "OK");
	}

	@Override
	public RespuestaGenerica eliminarAM(int idAccionModulo) {
		// The row is fetched by id first, and the whole object is handed to the delete call.
		AdmAccionesModuloDTO admAccionesModuloDTO = acciones.obtenerAccionesModulo(idAccionModulo);
		return new RespuestaGenerica(acciones.eliminarAccionesModulo(admAccionesModuloDTO), "OK");
	}

	@Override
	public RespuestaGenerica listarFS(Integer gusAccionId) {
		return new RespuestaGenerica(OK, "OK", "funcionesSistema", acciones.listarFS(gusAccionId));
	}

	@Override
	public RespuestaGenerica agregarFS(FuncionesSistemaDTO funcionesSistemaDTO) {
		// New functions always start with estatus 1 under the given action; no duplicate check is
		// made.
		SysFuncionesDTO sysFunciones = new SysFuncionesDTO();
		sysFunciones.setGusAccionId(funcionesSistemaDTO.getGusAccionId());
		sysFunciones.setNombre(funcionesSistemaDTO.getNombre());
		sysFunciones.setDescripcion(funcionesSistemaDTO.getDescripcion());
		sysFunciones.setEstatus(1);
		sysFunciones.setClaveFuncion(funcionesSistemaDTO.getClaveFuncion());
		
		return new RespuestaGenerica(acciones.guardarSysFunciones(sysFunciones), "OK");
	}

	@Override
	public RespuestaGenerica editarFS(FuncionesSistemaDTO funcionesSistemaDTO) {
		// Only name, description and key change; the owning action and estatus are kept.
		SysFuncionesDTO sysFunciones = acciones.obtenerSysFunciones(funcionesSistemaDTO.getGusFuncionId());
		sysFunciones.setNombre(funcionesSistemaDTO.getNombre());
		sysFunciones.setDescripcion(funcionesSistemaDTO.getDescripcion());
		sysFunciones.setClaveFuncion(funcionesSistemaDTO.getClaveFuncion());
		
		return new RespuestaGenerica(acciones.actualizarSYsFunciones(sysFunciones), "OK");
	}

	/**
	 * Same pattern as the action toggles: 1 activates and 0 deactivates, both through
	 * activarDesactivarSysFunciones on the stored row.
	 */
	@Override
	public RespuestaGenerica activarFS(FuncionesSistemaDTO funcionesSistemaDTO) {
		SysFuncionesDTO sysFunciones = acciones.obtenerSysFunciones(funcionesSistemaDTO.getGusFuncionId());
		sysFunciones.setEstatus(1);
		return new RespuestaGenerica(acciones.activarDesactivarSysFunciones(sysFunciones), "OK");
	}

	@Override
	public RespuestaGenerica desactivarFS(FuncionesSistemaDTO funcionesSistemaDTO) {
		SysFuncionesDTO sysFunciones = acciones.obtenerSysFunciones(funcionesSistemaDTO.getGusFuncionId());
		sysFunciones.setEstatus(0);
		return new RespuestaGenerica(acciones.activarDesactivarSysFunciones(sysFunciones), "OK");
	}

	@Override
	public RespuestaGenerica listarFR(Integer rolId) {
		return new RespuestaGenerica(OK, "OK", "funcionesRol", acciones.listarFR(rolId));
	}

	@Override
	public RespuestaGenerica agregarFR(FuncionesRolDTO funcionRol) {
		// Grants a function to a role with the current time and the fixed registrant ADMIN; an
		// existing grant for the same pair is not looked for here.
		AdmFuncionesRolDTO admFuncionesRolDTO = new AdmFuncionesRolDTO();
		admFuncionesRolDTO.setGusFuncionId(funcionRol.getGusFuncionId());
		admFuncionesRolDTO.setRolId(funcionRol.getRolId());
		admFuncionesRolDTO.setFechaRegistro(new Date());
		admFuncionesRolDTO.setUsuarioRegistra("ADMIN");
		return new RespuestaGenerica(acciones.guardarFuncionesRol(admFuncionesRolDTO), "OK");
	}

	@Override
	public RespuestaGenerica eliminarFR(int funcionRolId) {
		// The grant is loaded by its id and the full object is passed to eliminarFuncionesRol.
		AdmFuncionesRolDTO admFuncionesRolDTO = acciones.obtenerFuncionesRol(funcionRolId);
		return new RespuestaGenerica(acciones.eliminarFuncionesRol(admFuncionesRolDTO), "OK");
	}

	@Override
	public RespuestaGenerica listarFunciones(AccionesSistemaDTO dto) {
		
		//obtener rol del usuario en sesion.
		String username = SecurityContextHolder.getContext().getAuthentication().getName();
		
		// The role comes from SecurityUtil for the session user name, which needs an authenticated
		// context, and is converted with Integer.valueOf. The DAO then filters functions by role,
		// user and the requested action.
		SecurityUtil util = new SecurityUtil();
		int idRol = Integer.valueOf( util.getRole(username) );
		
		//obtencion de lista de funciones.
		return new RespuestaGenerica(
				EstatusResponse.OK.getEstatus(), 
				"Servicio ejecutado correctamente", 
				"lista", 
				acciones.listarFunciones(idRol, username, dto.getGusAccionId()) 
		);
	}

	@Override
	public RespuestaGenerica listaCplGusModulos() {
		// Unlike the other lists, this one takes no filter and returns the whole
		// listaCplGusModulos result under the key lista.
		return new RespuestaGenerica(
				EstatusResponse.OK.getEstatus(), 
				"Servicio ejecutado correctamente", 
				"lista", 
				acciones.listaCplGusModulos() 
		);
	}

}
