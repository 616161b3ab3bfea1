/*
 * Serves create, read, update, delete and listing for per-role discount limits (minimum and
 * maximum amount and percentage). Each call reads the authenticated principal from Spring
 * Security, and every method except obtenerDescuentos checks a hospital-scoped permission through
 * adminPermisosDAO before calling the MyBatis DAO. A failed check throws an unchecked
 * RuntimeException inside the @Transactional method, so Spring rolls the transaction back by
 * default. Successful calls wrap the DAO result in a RespuestaGenerica with status OK.
 */
package com.talvemex.his.admin.mdb.serviceImpl;

import com.talvemex.his.admin.mdb.model.dto.UsuarioAdminDTO;
import com.talvemex.his.admin.mdb.repository.AdminPermisosDAO;
import com.talvemex.his.admin.mdb.service.DescuentoRolesService;
import com.talvemex.his.mdb.dao.mybatis.DescuentoRolesDAOMyBatis;
import com.talvemex.his.mdb.dto.DescuentoRolesDTO;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.CatRolDTO;
import com.talvemex.his.mdb.util.SecurityUtil;

import java.lang.reflect.InvocationTargetException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.beanutils.BeanUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("DescuentoRolesService")
public class DescuentoRolesServiceImpl implements DescuentoRolesService {
	private static final Logger logger = LoggerFactory
			.getLogger(DescuentoRolesService.class);

	

	@Resource
	private AdminPermisosDAO adminPermisosDAO;
	
	

	@Autowired
	DescuentoRolesDAOMyBatis descuentoRolesDAOMyBatis;



	@Override
	@Transactional
	public RespuestaGenerica otenTablaDescuentoRoles(DescuentoRolesDTO descuentoRolesDTO) {
		
		Authentication auth = SecurityContextHolder.getContext().getAuthentication();
		// The principal is cast to UsuarioAdminDTO, so the security setup must put that type in
		// the context; any other principal type fails here with ClassCastException.
		UsuarioAdminDTO usuario = (UsuarioAdminDTO) auth.getPrincipal();
		
		// The hospital comes straight from the request DTO, so the check covers whichever hospital
		// the caller asks to list.
		if(adminPermisosDAO.validarPermisoMyBatis(usuario, 22, descuentoRolesDTO.getHospitalId())){
		
			return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos extraidos", "ListaDescuentoRoles",
					 descuentoRolesDAOMyBatis.obtenTablaDescuentoRoles(descuentoRolesDTO));
			
		}else {
        	// Callers get this exception, not an error status inside RespuestaGenerica.
        	throw new RuntimeException("El usuario no tiene permisos para realizar esta acción");
        }
	}

	@Override
	@Transactional
	public RespuestaGenerica guardarDescuentoRoles(DescuentoRolesDTO DescuentoRolesDTO1) throws IllegalAccessException, InvocationTargetException {
		logger.info("######### Guardando descuento Roles ########");
		
		// A fresh DTO is filled field by field, so only the listed values reach the insert;
		// anything else the caller sent, such as an id, is dropped.
		DescuentoRolesDTO entidad = new DescuentoRolesDTO();

		// The permission is checked against the hospital that owns the rol, looked up by id, not
		// against a hospital supplied by the caller.
		CatRolDTO catRol = descuentoRolesDAOMyBatis.obtenerCatRol(DescuentoRolesDTO1.getRolId());

		Authentication auth = SecurityContextHolder.getContext().getAuthentication();
		UsuarioAdminDTO usuario = (UsuarioAdminDTO) auth.getPrincipal();

		if (adminPermisosDAO.validarPermisoMyBatis(usuario, 22, catRol.getHospitalId())) {

			entidad.setMontoMax(DescuentoRolesDTO1.getMontoMax());
			entidad.setPorcentajeMax(DescuentoRolesDTO1.getPorcentajeMax());
			// The audit fields come from the authenticated name and the current time and override
			// any values in the request.
			entidad.setUsuarioRegistro(auth.getName());
			entidad.setRolId(catRol.getRolId());
			entidad.setFechaRegistro(new Date());
			entidad.setMontoMin(DescuentoRolesDTO1.getMontoMin());
			entidad.setPorcentajeMin(DescuentoRolesDTO1.getPorcentajeMin());
			entidad.setEstatus(DescuentoRolesDTO1.getEstatus());

			return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos guardados correctamente", "exito",
					descuentoRolesDAOMyBatis.guardarEntidadDescuento(entidad));
					
		} else {
			throw new RuntimeException("El usuario no tiene permisos para realizar esta acción");
		}
	}

	@Override
	@Transactional
	public RespuestaGenerica actualizarDescuentoRoles(DescuentoRolesDTO descuentoRolesDTO)
			throws IllegalAccessException, InvocationTargetException {

		DescuentoRolesDTO temp = descuentoRolesDAOMyBatis.obtenerDescuentoRol(descuentoRolesDTO.getDescRoles_Id());
		
		CatRolDTO catRol = descuentoRolesDAOMyBatis.obtenerCatRol(descuentoRolesDTO.getRolId());

		Authentication auth = SecurityContextHolder.getContext().getAuthentication();
		UsuarioAdminDTO usuario = (UsuarioAdminDTO) auth.getPrincipal();

		// Both the new rol's hospital and the hospital of the rol on the stored record must pass.
		// For example, moving a discount from a rol in hospital A to a rol in hospital B needs
		// permission 22 in both A and B.
		if (adminPermisosDAO.validarPermisoMyBatis(usuario, 22, catRol.getHospitalId())
				&& adminPermisosDAO.validarPermisoMyBatis(usuario, 22,
						descuentoRolesDAOMyBatis.obtenerCatRol(temp.getRolId()).getHospitalId())) {

			temp.setRolId(catRol.getRolId());
			temp.setMontoMax(descuentoRolesDTO.getMontoMax());
			temp.setPorcentajeMax(descuentoRolesDTO.getPorcentajeMax());
			// The update overwrites usuarioRegistro and fechaRegistro with the current user and
			// time, so the record keeps no trace of who created it.
			temp.setUsuarioRegistro(auth.getName());
			temp.setFechaRegistro(new Date());
			temp.setMontoMin(descuentoRolesDTO.getMontoMin());
			temp.setPorcentajeMin(descuentoRolesDTO.getPorcentajeMin());
			temp.setEstatus(descuentoRolesDTO.getEstatus());

			return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos actualizados correctamente", "exito",
					descuentoRolesDAOMyBatis.actualizarEntidadDescuentoRol(temp));
		} else {
			throw new RuntimeException("El usuario no tiene permisos para realizar esta acción");
		}
	}

	@Override
	@Transactional
	public RespuestaGenerica obtenerDescuentoRolesId(Integer descRoles_Id)
			throws IllegalAccessException, InvocationTargetException {

		Map<String, Object> informacion = new HashMap<>();
		DescuentoRolesDTO descuentoRolesDTO = new DescuentoRolesDTO();
		
		DescuentoRolesDTO descuentoRoles = descuentoRolesDAOMyBatis.obtenerDescuentoRolesId(descRoles_Id);

		Authentication auth = SecurityContextHolder.getContext().getAuthentication();
		UsuarioAdminDTO usuario = (UsuarioAdminDTO) auth.getPrincipal();

		// Permission is checked against the hospitalId carried on the fetched record, not against
		// anything the caller passes.
		if (adminPermisosDAO.validarPermisoMyBatis(usuario, 22, descuentoRoles.getHospitalId())) {

			// BeanUtils copies same-named properties from the fetched record (second argument)
			// into the new DTO (first argument). The id is then set explicitly, so the result
			// carries it whatever the reflective copy matched.
			BeanUtils.copyProperties(descuentoRolesDTO, descuentoRoles);
			descuentoRolesDTO.setDescRoles_Id(descuentoRoles.getDescRoles_Id());

			// Unlike the other methods, the DTO is returned inside a map under the key
			// descrolesid.
			informacion.put("descrolesid", descuentoRolesDTO);
			return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente",
					informacion);
		} else {
			throw new RuntimeException("El usuario no tiene permisos para realizar esta acción");
		}
	}

	@Override
	@Transactional
	public RespuestaGenerica eliminarDescuentoRoles(DescuentoRolesDTO descuentoRolesDTO) {

		DescuentoRolesDTO temp = descuentoRolesDAOMyBatis.obtenerDescuentoRol(descuentoRolesDTO.getDescRoles_Id());

		Authentication auth = SecurityContextHolder.getContext().getAuthentication();
		UsuarioAdminDTO usuario = (UsuarioAdminDTO) auth.getPrincipal();

		// Deletion checks permission 32, not the 22 used elsewhere, against the hospital of the
		// stored record. The caller's DTO supplies only the id.
		if (adminPermisosDAO.validarPermisoMyBatis(usuario, 32, temp.getHospitalId())) {
			return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos eliminados correctamente ", "exito",
					descuentoRolesDAOMyBatis.elimianrEntidadDescuentoRol(temp));
		} else {
			throw new RuntimeException("El usuario no tiene permisos para realizar esta acción");
		}

	}

	@Override
	@Transactional
	public RespuestaGenerica obtenerDescuentos() {
		
		// No permission check is made here; the result is scoped by the role id that SecurityUtil
		// resolves from the username and Integer.valueOf converts.
		String usuario = SecurityContextHolder.getContext().getAuthentication().getName();
        SecurityUtil su = new SecurityUtil();
        int idRol = Integer.valueOf(su.getRole(usuario));
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos extraidos", "descuentos",
				descuentoRolesDAOMyBatis.obtenerDescuentos(idRol));
	}

}
