/*
 * Reads and maintains discount limits for each role: minimum and maximum amounts and percentages
 * plus a status, all stored through DescuentoRolesDAOMyBatis. Writes stamp the current Spring
 * Security user name and the current date as the registration fields, and a role id is first
 * resolved by loading the role. Each method runs in a transaction and wraps the DAO result in a
 * RespuestaGenerica with OK status.
 */
package com.talvemex.his.mdb.services.impl;

import com.talvemex.his.mdb.dao.PermisosDAO;
import com.talvemex.his.mdb.dao.mybatis.DescuentoRolesDAOMyBatis;
import com.talvemex.his.mdb.dto.DescuentoRolesDTO;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.CatRolDTO;
import com.talvemex.his.mdb.services.DescuentoRolesService;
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
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("DescuentoRolesService")
public class DescuentoRolesServiceImpl implements DescuentoRolesService {

	/**
	 * Log lines are filed under the service interface's name, not this class's name.
	 */
	private static final Logger logger = LoggerFactory.getLogger(DescuentoRolesService.class);

	@Resource
	private PermisosDAO permisosDAO;
	
	@Autowired
	DescuentoRolesDAOMyBatis descuentoRolesDAOMyBatis; 
	
	/**
     * Método para obtener informacion de la tabla descuento roles
     * @param descuentoRolesDTO
     * @return
     */
	@Transactional
	@Override
	public RespuestaGenerica otenTablaDescuentoRoles(DescuentoRolesDTO descuentoRolesDTO) {
		// The DTO is passed unchanged to the DAO, and the result is returned under the key
		// ListaDescuentoRoles.
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),
				"datos extraidos", "ListaDescuentoRoles",
				descuentoRolesDAOMyBatis.obtenTablaDescuentoRoles(descuentoRolesDTO));
	}
	
	/**
     * Metodos para insertar a la tabla descuento roles
     * @param descuentoRolesDTO
     * @return
	 * @throws InvocationTargetException 
	 * @throws IllegalAccessException 
     */
	@Transactional
	@Override
	public RespuestaGenerica guardarDescuentoRoles(DescuentoRolesDTO descuentoRolesDTO) throws IllegalAccessException, InvocationTargetException {
		logger.info("######### Guardando descuento Roles ########");
		DescuentoRolesDTO entidad = new DescuentoRolesDTO();
		// The role must exist: if obtenerCatRol returns null, catRol.getRolId() below throws
		// before anything is inserted.
		CatRolDTO catRol = descuentoRolesDAOMyBatis.obtenerCatRol(descuentoRolesDTO.getRolId());
		
		// Only the fields set here are copied to the new entity, so an id or any other field in
		// the request is not carried into the insert.
		entidad.setMontoMax(descuentoRolesDTO.getMontoMax());
		entidad.setPorcentajeMax(descuentoRolesDTO.getPorcentajeMax());
		entidad.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
		entidad.setRolId(catRol.getRolId());
		entidad.setFechaRegistro(new Date());
		entidad.setMontoMin(descuentoRolesDTO.getMontoMin());
		entidad.setPorcentajeMin(descuentoRolesDTO.getPorcentajeMin());
		entidad.setEstatus(descuentoRolesDTO.getEstatus());
		// The payload is whatever guardarEntidadDescuento returns.
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),
				"datos guardados correctamente", "exito",
				descuentoRolesDAOMyBatis.guardarEntidadDescuento(entidad));
	}
	
	/**
     * Metodo para actualizar la tabla descuento roles
     * @param descuentoRolesDTO
     * @return
	 * @throws InvocationTargetException 
	 * @throws IllegalAccessException 
     */
	@Transactional
	@Override
	public RespuestaGenerica actualizarDescuentoRoles(DescuentoRolesDTO descuentoRolesDTO) throws IllegalAccessException, InvocationTargetException {
		// The stored row is loaded by descRoles_Id and overwritten; every update also replaces the
		// registration date and user with the current ones.
		DescuentoRolesDTO temp = descuentoRolesDAOMyBatis.obtenerDescuentoRol(descuentoRolesDTO.getDescRoles_Id());
		// The new rolId goes through the same lookup as in guardarDescuentoRoles, so an unknown
		// role throws before the update.
		CatRolDTO catRol = descuentoRolesDAOMyBatis.obtenerCatRol(descuentoRolesDTO.getRolId());
		
		temp.setRolId(catRol.getRolId());
		temp.setMontoMax(descuentoRolesDTO.getMontoMax());
		temp.setPorcentajeMax(descuentoRolesDTO.getPorcentajeMax());
		temp.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
		temp.setFechaRegistro(new Date());
		temp.setMontoMin(descuentoRolesDTO.getMontoMin());
		temp.setPorcentajeMin(descuentoRolesDTO.getPorcentajeMin());
		temp.setEstatus(descuentoRolesDTO.getEstatus());

		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),
				"datos actualizados correctamente", "exito",
				descuentoRolesDAOMyBatis.actualizarEntidadDescuentoRol(temp));
	}
	
	/**
     * Metodo para obtener informacion para editar la tabla descueto roles
     * @param descRoles_Id
     * @return
	 * @throws InvocationTargetException 
	 * @throws IllegalAccessException 
     */
	@Transactional
	@Override
	public RespuestaGenerica obtenerDescuentoRolesId(Integer descRoles_Id) throws IllegalAccessException, InvocationTargetException {
		Map<String, Object> informacion = new HashMap<String, Object>();
		DescuentoRolesDTO descuentoRolesDTO = new DescuentoRolesDTO();
		DescuentoRolesDTO descuentoRoles = descuentoRolesDAOMyBatis.obtenerDescuentoRolesId(descRoles_Id);
		
		// BeanUtils.copyProperties takes the destination first, so values flow from the loaded row
		// into the new DTO, matched by property name; reflection failures surface as the declared
		// exceptions.
		BeanUtils.copyProperties(descuentoRolesDTO, descuentoRoles);
		// The id is set explicitly after the bulk copy, so the returned DTO carries it.
		descuentoRolesDTO.setDescRoles_Id(descuentoRoles.getDescRoles_Id());
		// The DTO is returned inside a map under the key descrolesid.
		informacion.put("descrolesid", descuentoRolesDTO);

		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),
				"datos obtenidos correctamente", informacion);
	}
	
	/**
     * Metodo para eliminar informacion de la tabla descueto roles
     * @param DescuentoRolesDTO
     * @return
     */
	@Transactional
	@Override
	public RespuestaGenerica eliminarDescuentoRoles(DescuentoRolesDTO descuentoRolesDTO) {
		// The row is loaded first, and the loaded entity, not the request, is handed to the
		// delete.
		DescuentoRolesDTO temp = descuentoRolesDAOMyBatis.obtenerDescuentoRol(descuentoRolesDTO.getDescRoles_Id());
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),
				"datos eliminados correctamente ", "exito",
				descuentoRolesDAOMyBatis.elimianrEntidadDescuentoRol(temp));
	}

	@Transactional
	@Override
	public RespuestaGenerica obtenerDescuentos() {
		String usuario = SecurityContextHolder
				.getContext().getAuthentication().getName();

		// The current user's role string from SecurityUtil must be numeric; it is parsed and
		// unboxed to int, then used to select that role's discounts.
		int idRol = Integer
				.valueOf(new SecurityUtil()
						.getRole(usuario));
		
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),
				"datos extraidos", "descuentos", descuentoRolesDAOMyBatis.obtenerDescuentos(idRol));
	}
}
