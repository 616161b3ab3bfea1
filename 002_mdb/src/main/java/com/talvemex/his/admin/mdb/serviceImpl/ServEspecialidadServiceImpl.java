/*
 * Spring transactional service that reads, creates, updates and logically deletes or reactivates
 * service-specialty records, wrapping every result in a RespuestaGenerica with the OK status and a
 * fixed success message. Most operations take the logged-in UsuarioAdminDTO from the Spring
 * Security context and find the hospital that owns the related basic service. When only a
 * specialty id is known, they reach that hospital through the stored specialty's ServBasicoId.
 * They then ask AdminPermisosDAO whether permission 14 holds for that hospital, and throw a
 * RuntimeException if it does not. obtenerServEspecialidadCpl, obtenerTipoEvento and
 * obtenerServBasico run without any permission check.
 */
package com.talvemex.his.admin.mdb.serviceImpl;

import com.talvemex.his.admin.mdb.model.dto.UsuarioAdminDTO;
import com.talvemex.his.admin.mdb.repository.AdminPermisosDAO;
import com.talvemex.his.mdb.dao.adm.ServEspecialidadDAO;
import com.talvemex.his.admin.mdb.service.ServEspecialidadService;
import com.talvemex.his.mdb.dao.mybatis.ServEspecialidadDAOMyBatis;
import com.talvemex.his.mdb.dao.mybatis.adm.ServBasicoDAOMyBatis;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.CatServEspecialidadDTO;
import com.talvemex.his.mdb.dto.adm.ServBasicoDTO;
import com.talvemex.his.mdb.dto.adm.ServEspecialidadDTO;

import java.lang.reflect.InvocationTargetException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.beanutils.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("servEspecialidadService")
@Transactional
public class ServEspecialidadServiceImpl implements ServEspecialidadService {

	/**
	 * Only obtenerServEspecialidadActivas reads through this DAO; every other query and write goes
	 * through the two MyBatis DAOs below.
	 */
	@Resource
	private ServEspecialidadDAO servEspecialidadDAO;
	@Resource
	private AdminPermisosDAO adminPermisosDAO;
	@Autowired
	private ServEspecialidadDAOMyBatis servEspecialidadDAOMyBatis;
	@Autowired
	private ServBasicoDAOMyBatis servBasicoDAOMyBatis;
	/**
	 * Status and message shared by every response built here; a failed permission check never
	 * yields a non-OK response, it throws instead.
	 */
	private int Ok=EstatusResponse.OK.getEstatus();
	private String msjOk="Servicio ejecutado correctamente";
	
	@Override
	public RespuestaGenerica obtenerServEspecialidadId(Integer servEspecialidadId) throws IllegalAccessException, InvocationTargetException  {
		Map<String, Object> informacion = new HashMap<String, Object>();
		ServEspecialidadDTO servEspecialidadDTO= new ServEspecialidadDTO();
		Authentication auth = SecurityContextHolder.getContext().getAuthentication();
		// The cast requires the authentication principal to be a UsuarioAdminDTO; any other
		// principal type fails with ClassCastException before any lookup runs.
		UsuarioAdminDTO usuario = (UsuarioAdminDTO) auth.getPrincipal();
		var servEspecialidad= servEspecialidadDAOMyBatis.obtenerServEspecialidadByIdMyBatis(servEspecialidadId);
		var servBasico=servBasicoDAOMyBatis.obtenerServBasicosId(servEspecialidad.getServBasicoId());
		 if(adminPermisosDAO.validarPermisoMyBatis(usuario, 14, servBasico.getHospitalId())){
		var catServEspecialidad = servEspecialidadDAOMyBatis.obtenerServEspecialidadByIdMyBatis(servEspecialidadId);
		// Commons BeanUtils copies from the second argument into the first, matching properties by
		// name, so only fields shared by CatServEspecialidadDTO and ServEspecialidadDTO reach the
		// result.
		BeanUtils.copyProperties(servEspecialidadDTO, catServEspecialidad);
		informacion.put("servespecialidad", servEspecialidadDTO);
		return new RespuestaGenerica(Ok, msjOk, informacion);
		 }
		 throw new RuntimeException("El usuario no tiene permisos para realizar esta acción");
		}
	
	@Override
	public RespuestaGenerica obtenerServEspecialidad(Integer servBasicoId) {
		Authentication auth = SecurityContextHolder.getContext().getAuthentication();
		UsuarioAdminDTO usuario = (UsuarioAdminDTO) auth.getPrincipal();
		ServBasicoDTO servBasico=servBasicoDAOMyBatis.obtenerServBasicosId(servBasicoId);
		if(adminPermisosDAO.validarPermisoMyBatis(usuario, 14, servBasico.getHospitalId())){
		return new RespuestaGenerica(Ok, msjOk, "servespecialidad", servEspecialidadDAOMyBatis.obtenerServEspecialidad(servBasicoId));
		 }
		 throw new RuntimeException("El usuario no tiene permisos para realizar esta acción");
	}
	
	@Override
	public RespuestaGenerica obtenerServEspecialidadActivas(Integer servBasicoId) {
		Authentication auth = SecurityContextHolder.getContext().getAuthentication();
		UsuarioAdminDTO usuario = (UsuarioAdminDTO) auth.getPrincipal();
		ServBasicoDTO servBasico=servBasicoDAOMyBatis.obtenerServBasicosId(servBasicoId);
		if(adminPermisosDAO.validarPermisoMyBatis(usuario, 14, servBasico.getHospitalId())){
		return new RespuestaGenerica(Ok, msjOk, "servespecialidad", servEspecialidadDAO.obtenerServEspecialidadActivas(servBasicoId));
		 }
		 throw new RuntimeException("El usuario no tiene permisos para realizar esta acción");
	}
	
	@Override
	public RespuestaGenerica obtenerServEspecialidadCpl() {
		return new RespuestaGenerica(Ok, msjOk, "servespecialidad", servEspecialidadDAOMyBatis.obtenerServEspecialidadCpl());
	}

	@Override
	public RespuestaGenerica guardarServEspecialidad(ServEspecialidadDTO servEspecialidadDTO) throws IllegalAccessException, InvocationTargetException {
		Authentication auth = SecurityContextHolder.getContext().getAuthentication();
		UsuarioAdminDTO usuario = (UsuarioAdminDTO) auth.getPrincipal();
		var servBasico=servBasicoDAOMyBatis.obtenerServBasicosId(servEspecialidadDTO.getServBasicoId());
		if(adminPermisosDAO.validarPermisoMyBatis(usuario, 14, servBasico.getHospitalId())){
		// Status and registration date are overwritten whatever the caller sent, so every new
		// record starts active (1) and stamped with the server time.
		servEspecialidadDTO.setStatus(1);
		servEspecialidadDTO.setFechaRegistro(new Date());
		return new RespuestaGenerica(Ok, msjOk,"exito", servEspecialidadDAOMyBatis.guardarServEspecialidad(servEspecialidadDTO));
		 }
		 throw new RuntimeException("El usuario no tiene permisos para realizar esta acción");
	}

	@Override
	public RespuestaGenerica actualizarServEspecialidad(ServEspecialidadDTO servEspecialidadDTO) throws IllegalAccessException, InvocationTargetException {
		Authentication auth = SecurityContextHolder.getContext().getAuthentication();
		UsuarioAdminDTO usuario = (UsuarioAdminDTO) auth.getPrincipal();
		CatServEspecialidadDTO servEspecialidadActual= servEspecialidadDAOMyBatis.obtenerServEspecialidadByIdMyBatis(servEspecialidadDTO.getServEspecialidadId());
		var servBasicoActual=servBasicoDAOMyBatis.obtenerServBasicosId(servEspecialidadActual.getServBasicoId());
		var servBasico=servBasicoDAOMyBatis.obtenerServBasicosId(servEspecialidadDTO.getServBasicoId());
		// && short-circuits, so when the check on the current hospital fails the target hospital
		// is never queried.
		if(adminPermisosDAO.validarPermisoMyBatis(usuario, 14, servBasicoActual.getHospitalId())
				&& adminPermisosDAO.validarPermisoMyBatis(usuario, 14, servBasico.getHospitalId())){
		return new RespuestaGenerica(Ok, msjOk,"exito", servEspecialidadDAOMyBatis.actualizarServEspecialidad(servEspecialidadDTO));
		}
		throw new RuntimeException("El usuario no tiene permisos para realizar esta acción");
	}

	@Override
	public RespuestaGenerica eliminarServEspecialidad(ServEspecialidadDTO servEspecialidadDTO) {
		Authentication auth = SecurityContextHolder.getContext().getAuthentication();
		UsuarioAdminDTO usuario = (UsuarioAdminDTO) auth.getPrincipal();
		var servEspecialidad= servEspecialidadDAOMyBatis.obtenerServEspecialidadByIdMyBatis(servEspecialidadDTO.getServEspecialidadId());
        var servBasico=servBasicoDAOMyBatis.obtenerServBasicosId(servEspecialidad.getServBasicoId());
		if(adminPermisosDAO.validarPermisoMyBatis(usuario, 14, servBasico.getHospitalId())){
		// Deletion is logical: status 0 goes through the same DAO call that
		// activarServEspecialidad uses with status 1.
		servEspecialidadDTO.setStatus(0);
		return new RespuestaGenerica(Ok, msjOk,"exito", servEspecialidadDAOMyBatis.eliminarYactivarServEspecialidad(servEspecialidadDTO));
		 }
        throw new RuntimeException("El usuario no tiene permisos para realizar esta acción");
	}

	@Override
	public RespuestaGenerica activarServEspecialidad(ServEspecialidadDTO servEspecialidadDTO) {
		Authentication auth = SecurityContextHolder.getContext().getAuthentication();
		UsuarioAdminDTO usuario = (UsuarioAdminDTO) auth.getPrincipal();
		CatServEspecialidadDTO servEspecialidad= servEspecialidadDAOMyBatis.obtenerServEspecialidadByIdMyBatis(servEspecialidadDTO.getServEspecialidadId());
	    var servBasico=servBasicoDAOMyBatis.obtenerServBasicosId(servEspecialidad.getServBasicoId());
		if(adminPermisosDAO.validarPermisoMyBatis(usuario, 14, servBasico.getHospitalId())){
		servEspecialidadDTO.setStatus(1);
		return new RespuestaGenerica(Ok, msjOk,"exito", servEspecialidadDAOMyBatis.eliminarYactivarServEspecialidad(servEspecialidadDTO));
		 }
        throw new RuntimeException("El usuario no tiene permisos para realizar esta acción");
	}

	@Override
	public RespuestaGenerica obtenerTipoEvento() {
		return new RespuestaGenerica(Ok, msjOk, "listaTipoEventos", servEspecialidadDAOMyBatis.obtenerTipoEvento());
	}

	@Override
	public RespuestaGenerica obtenerServBasico() {
		return new RespuestaGenerica(Ok, msjOk, "listaServicioBasicos", servEspecialidadDAOMyBatis.obtenerServBasico());
	}

	@Override
	public RespuestaGenerica obtenerServEspecialidadHospitalId(int hospitalId) {
		Authentication auth = SecurityContextHolder.getContext().getAuthentication();
		UsuarioAdminDTO usuario = (UsuarioAdminDTO) auth.getPrincipal();
		// The hospital id comes straight from the caller, so no basic-service lookup is needed
		// before the check.
		if(adminPermisosDAO.validarPermisoMyBatis(usuario, 14, hospitalId)){
		List<ServEspecialidadDTO> servEspecialidad=servEspecialidadDAOMyBatis.obtenerServEspecialidadHospitalId(hospitalId);
		return new RespuestaGenerica(Ok, msjOk, "servEspecialidad",servEspecialidad);
		 }
		throw new RuntimeException("El usuario no tiene permisos para realizar esta acción");
	}

	
}
