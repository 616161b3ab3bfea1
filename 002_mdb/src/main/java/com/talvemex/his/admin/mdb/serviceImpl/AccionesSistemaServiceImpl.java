/*
 * Spring transactional service that maps request DTOs for system actions, module actions, system
 * functions and role functions onto entity DTOs, persists them through the MyBatis DAO held in
 * acciones, and wraps each result in a RespuestaGenerica. Edits and deletes first load the stored
 * record by id and then change or remove it. Role-function calls first look up the role to find
 * its hospital. They then check the authenticated user's permission for that hospital before doing
 * anything. Audit usernames come from the Spring Security context of the current thread.
 */
package com.talvemex.his.admin.mdb.serviceImpl;

import com.talvemex.his.admin.mdb.model.dto.UsuarioAdminDTO;
import com.talvemex.his.admin.mdb.repository.AdminPermisosDAO;
import com.talvemex.his.admin.mdb.service.AccionesSistemaService;
import com.talvemex.his.mdb.Core.dto.AccionesModuloDTO;
import com.talvemex.his.mdb.Core.dto.AccionesSistemaDTO;
import com.talvemex.his.mdb.Core.dto.FuncionesRolDTO;
import com.talvemex.his.mdb.Core.dto.FuncionesSistemaDTO;
import com.talvemex.his.mdb.dao.mybatis.AccionesSistemaDAOMyBatis;
import com.talvemex.his.mdb.dao.mybatis.UsuarioDAOMyBatis;
import com.talvemex.his.mdb.dto.AdmAccionesModuloDTO;
import com.talvemex.his.mdb.dto.AdmFuncionesRolDTO;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.SysAccionesDTO;
import com.talvemex.his.mdb.dto.SysFuncionesDTO;
import com.talvemex.his.mdb.dto.adm.CatRolDTO;
import com.talvemex.his.mdb.util.SecurityUtil;

import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("accionesSistemaService")
@Transactional
public class AccionesSistemaServiceImpl implements AccionesSistemaService {

	/**
	 * Status code read once per instance from the enum and passed as the first argument of every
	 * list response.
	 */
	private int OK = EstatusResponse.OK.getEstatus();
	
	/**
	 * Used only by the three role-function methods to check the user's permission on a hospital.
	 */
	@Resource
	private AdminPermisosDAO adminPermisosDAO;
	
	/**
	 * One DAO serves every read and write of actions, module actions, functions and role functions
	 * in this class.
	 */
	@Autowired
	AccionesSistemaDAOMyBatis acciones;

	/**
	 * Supplies getRoles1, whose result gives the hospital that a role belongs to.
	 */
	@Autowired
	UsuarioDAOMyBatis usuarioDAOMyBatis;
	
	@Override
	public RespuestaGenerica listarAS() {
		return new RespuestaGenerica(OK, "OK", "acciones", acciones.listarAS());
	}

	@Override
	public RespuestaGenerica editarAS(AccionesSistemaDTO dto) {

		SysAccionesDTO accion = acciones.obtenerSysAccionesById(dto.getGusAccionId());

		accion.setNombre(dto.getNombre());
		accion.setDescripcion(dto.getDescripcion());
		accion.setGusModuloId(dto.getGusModuloId());
		accion.setRuta(dto.getRuta());
		accion.setUrl(dto.getUrl());
		accion.setAsignableMenu(dto.getAsignable());

		return new RespuestaGenerica(acciones.actualizarSysAccion(accion), "OK");
	}

	@Override
	public RespuestaGenerica agregarAS(AccionesSistemaDTO dto) {
		SysAccionesDTO accion = new SysAccionesDTO();

		accion.setNombre(dto.getNombre());
		accion.setDescripcion(dto.getDescripcion());
		accion.setGusModuloId(dto.getGusModuloId());
		accion.setRuta(dto.getRuta());
		accion.setUrl(dto.getUrl());
		accion.setEstatus(1);
		accion.setAsignableMenu(dto.getAsignable());

		return new RespuestaGenerica(acciones.guardarSysAcciones(accion), "OK");
	}

	@Override
	public RespuestaGenerica eliminarAS(int idAccionSistema) {

		SysAccionesDTO accion = acciones.obtenerSysAccionesById(idAccionSistema);
		return new RespuestaGenerica(acciones.eliminarSysAcciones(accion), "OK");
	}

	@Override
	public RespuestaGenerica listarAM(Integer moduloId) {
		return new RespuestaGenerica(OK, "OK", "accionesModulo", acciones.listarAM(moduloId));
	}

	@Override
	public RespuestaGenerica listarA(Integer hospitalId) {
		return new RespuestaGenerica(OK, "OK", "accionesModulo", acciones.listarA(hospitalId));
	}

	@Override
	public RespuestaGenerica agregarAM(AccionesModuloDTO dto) {
		AdmAccionesModuloDTO accionModulo = new AdmAccionesModuloDTO();
		
		List<AccionesModuloDTO> lista = acciones.listarA(dto.getHospitalId());
		// A null or empty list skips the duplicate check, so the first action of a hospital is
		// always saved.
		if (null != lista && !lista.isEmpty()) {
			for (AccionesModuloDTO obj : lista) {
				if (obj.getGusAccionId().equals(dto.getGusAccionId())) {
					return new RespuestaGenerica(EstatusResponse.ERROR.getEstatus(),"La acción solicitada ya se encuentra registrada en el hospital");
				}
				
			}
		}

		accionModulo.setModuloId(dto.getModuloId());
		accionModulo.setGusAccionId(dto.getGusAccionId());
		accionModulo.setNombre(dto.getNombre());
		accionModulo.setDescripcion(dto.getDescripcion());
		accionModulo.setOrden(dto.getOrden());
		accionModulo.setUrl(dto.getUrl());
		accionModulo.setEstatus(1);
		// The audit user is the authenticated name and the registration date is the server's
		// current time.
		accionModulo.setUsuarioRegistra(SecurityContextHolder.getContext().getAuthentication().getName());
		accionModulo.setFechaRegistro(new Date());

		return new RespuestaGenerica(acciones.guardarAccionesModulo(accionModulo), "OK");
	}

	@Override
	public RespuestaGenerica editarAM(AccionesModuloDTO dto) {
		AdmAccionesModuloDTO accionModulo = acciones.obtenerAccionesModulo(dto.getAccionesModuloId());

		accionModulo.setNombre(dto.getNombre());
		accionModulo.setDescripcion(dto.getDescripcion());
		accionModulo.setUrl(dto.getUrl());
		accionModulo.setOrden(dto.getOrden());

		return new RespuestaGenerica(acciones.actualizarAccionesModulo(accionModulo), "OK");
	}

	@Override
	public RespuestaGenerica eliminarAM(int idAccionModulo) {

		AdmAccionesModuloDTO accionModulo = acciones.obtenerAccionesModulo(idAccionModulo);
		return new RespuestaGenerica(acciones.eliminarAccionesModulo(accionModulo), "OK");
	}

	@Override
	public RespuestaGenerica listarFS(Integer gusAccionId) {
		return new RespuestaGenerica(OK, "OK", "funcionesSistema", acciones.listarFS(gusAccionId));
	}

	@Override
	public RespuestaGenerica agregarFS(FuncionesSistemaDTO dto) {

		SysFuncionesDTO funcion = new SysFuncionesDTO();

		funcion.setGusAccionId(dto.getGusAccionId());
		funcion.setNombre(dto.getNombre());
		funcion.setDescripcion(dto.getDescripcion());
		funcion.setEstatus(1);

		return new RespuestaGenerica(acciones.guardarSysFunciones(funcion), "OK");
	}

	@Override
	public RespuestaGenerica editarFS(FuncionesSistemaDTO dto) {

		SysFuncionesDTO funcion = acciones.obtenerSysFunciones(dto.getGusFuncionId());

		funcion.setNombre(dto.getNombre());
		funcion.setDescripcion(dto.getDescripcion());

		return new RespuestaGenerica(acciones.actualizarSYsFunciones(funcion), "OK");
	}

	@Override
	public RespuestaGenerica eliminarFS(int gusFuncionId) {

		SysFuncionesDTO funcion = acciones.obtenerSysFunciones(gusFuncionId);
		return new RespuestaGenerica(acciones.eliminarSysFunciones(funcion), "OK");
	}

	@Override
	public RespuestaGenerica listarFR(Integer rolId) {
		//obtiene el hospital del rol
		CatRolDTO rol = usuarioDAOMyBatis.getRoles1(rolId);
		//valida los permisos del hospital para el usuario
		Authentication auth = SecurityContextHolder.getContext().getAuthentication(); 
		UsuarioAdminDTO usuario = (UsuarioAdminDTO) auth.getPrincipal();
		if(adminPermisosDAO.validarPermisoMyBatis(usuario, 7, rol.getHospitalId()))
		return new RespuestaGenerica(OK, "OK", "funcionesRol", acciones.listarFR(rolId));
		// Reached when the check fails; being a RuntimeException inside a @Transactional bean, it
		// also marks the transaction for rollback.
		throw new RuntimeException("El usuario no tiene permisos para realizar esta acción");
	}

	@Override
	public RespuestaGenerica agregarFR(FuncionesRolDTO dto) {
		//obtiene el hospital del rol
		CatRolDTO rol = usuarioDAOMyBatis.getRoles1(dto.getRolId());
		//valida los permisos del hospital para el usuario
		Authentication auth = SecurityContextHolder.getContext().getAuthentication(); 
		UsuarioAdminDTO usuario = (UsuarioAdminDTO) auth.getPrincipal();
		if(adminPermisosDAO.validarPermisoMyBatis(usuario, 7, rol.getHospitalId())) {
			
			AdmFuncionesRolDTO funcionRol = new AdmFuncionesRolDTO();
			
			funcionRol.setGusFuncionId(dto.getGusFuncionId());
			funcionRol.setRolId(dto.getRolId());
			funcionRol.setFechaRegistro(new Date());
			// Reads the same authentication again, so this is the username of the auth object
			// above.
			funcionRol.setUsuarioRegistra(SecurityContextHolder.getContext().getAuthentication().getName());
			
			
		return new RespuestaGenerica(acciones.guardarFuncionesRol(funcionRol), "OK");
		}
		throw new RuntimeException("El usuario no tiene permisos para realizar esta acción");
	}

	@Override
	public RespuestaGenerica eliminarFR(int funcionRolId) {
		
		AdmFuncionesRolDTO funcionRol = acciones.obtenerFuncionesRol(funcionRolId);
		CatRolDTO rol = usuarioDAOMyBatis.getRoles1(funcionRol.getRolId());
		//valida los permisos del hospital para el usuario
		Authentication auth = SecurityContextHolder.getContext().getAuthentication(); 
		UsuarioAdminDTO usuario = (UsuarioAdminDTO) auth.getPrincipal();
		if(adminPermisosDAO.validarPermisoMyBatis(usuario, 7, rol.getHospitalId())) {
		return new RespuestaGenerica(acciones.eliminarFuncionesRol(funcionRol), "OK");
		}
		throw new RuntimeException("El usuario no tiene permisos para realizar esta acción");
	}

	@Override
	public RespuestaGenerica listarFunciones(AccionesSistemaDTO dto) {
		String usuario = SecurityContextHolder.getContext().getAuthentication().getName();
		int idRol = Integer.valueOf(new SecurityUtil().getRole(usuario));

		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "Servicio ejecutado correctamente", "lista",
				acciones.listarFunciones(idRol,usuario,dto.getGusAccionId())
				);
	}

	@Override
	public RespuestaGenerica listaCplGusModulos() {
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "Servicio ejecutado correctamente", "lista",
				acciones.listaCplGusModulos()
				);
	}

}
