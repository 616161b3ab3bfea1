/*
 * Maintains the prestaciones that belong to a package and to a group, through add, list, delete
 * and edit calls. Package listing uses PrestacionesPaquetesDAO and every other call uses the
 * MyBatis DAO. Writes report success only when the DAO returns exactly 1 affected row, and 0 or
 * several rows give an ERROR response with a message for that operation. Add calls stamp the
 * record with estatus 1, the current date and the authenticated user's name, so they need a
 * logged-in user.
 */
package com.talvemex.his.mdb.services.impl;

import com.talvemex.his.mdb.dao.PrestacionesPaquetesDAO;
import com.talvemex.his.mdb.dao.mybatis.adm.PrestacionesPaquetesDAOMyBatis;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.AdmPrestacionesPaquetesDTO;
import com.talvemex.his.mdb.services.PrestacionesPaquetesService;

import java.util.Date;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("PrestacionesPaquetesService")
@Transactional
public class PrestacionesPaquetesServiceImpl implements PrestacionesPaquetesService {

	private int OK = EstatusResponse.OK.getEstatus();
	private int ERROR = EstatusResponse.ERROR.getEstatus();
	private String msjOK = "Servicio ejecutado correctamente";
	
	private static final Logger logger = LoggerFactory.getLogger(PrestacionesPaquetesServiceImpl.class);
	
	@Resource
	private PrestacionesPaquetesDAO prestacionesPaquetesDAO;
	
	@Autowired
	private PrestacionesPaquetesDAOMyBatis prestacionesPaquetesDAOMyBatis;
	
	/**
	 * The caller's DTO itself is changed before the insert, so the caller also sees the estatus,
	 * date and user set here.
	 */
	@Override
	public RespuestaGenerica agregarPrestacionPaquete(AdmPrestacionesPaquetesDTO dto) {		
		dto.setEstatus(1);
		dto.setFechaRegistro(new Date());
		dto.setUsuarioRegistra(SecurityContextHolder.getContext().getAuthentication().getName());
		int respuesta = prestacionesPaquetesDAOMyBatis.agregarPrestacionPaquete(dto);
		if(respuesta==1)
			return new RespuestaGenerica(OK, msjOK);
		else 
			return new RespuestaGenerica(ERROR, "Ocurrió un error al intentar guardar");
	}

	@Override
	public RespuestaGenerica consultarPrestacionesPaquete(AdmPrestacionesPaquetesDTO dto) {
		return new RespuestaGenerica(OK, msjOK, "prestacionespaquete", prestacionesPaquetesDAO.consultarPrestacionesPaquete(dto));
	}

	/**
	 * Deletes by prestacionPaqueteId alone, and a result other than 1, such as 0 when no row
	 * matched, is reported as an error.
	 */
	@Override
	public RespuestaGenerica eliminarPrestacionPaquete(AdmPrestacionesPaquetesDTO dto) {
		int respuesta = prestacionesPaquetesDAOMyBatis.eliminarPrestacionPaquete(dto.getPrestacionPaqueteId());
		if(respuesta==1)
			return new RespuestaGenerica(OK, msjOK);
		else 
			return new RespuestaGenerica(ERROR, "Ocurrió un error al intentar eliminar");
	}

	/**
	 * Only the id and cantidad are copied into a fresh DTO, so no other field the caller sets
	 * reaches the update.
	 */
	@Override
	public RespuestaGenerica editarPrestacionPaquete(AdmPrestacionesPaquetesDTO dto) {
		AdmPrestacionesPaquetesDTO paquete = new AdmPrestacionesPaquetesDTO();
		paquete.setPrestacionPaqueteId(dto.getPrestacionPaqueteId());
		paquete.setCantidad(dto.getCantidad());
		int respuesta = prestacionesPaquetesDAOMyBatis.editarPrestacionPaquete(paquete);
		if(respuesta==1)
			return new RespuestaGenerica(OK, msjOK);
		else 
			return new RespuestaGenerica(ERROR, "Ocurrió un error al intentar editar");
	}

	/**
	 * Works like agregarPrestacionPaquete except that cantidad is cleared to null first, so group
	 * rows are stored without a quantity.
	 */
	@Override
	public RespuestaGenerica agregarPrestacionGrupo(AdmPrestacionesPaquetesDTO dto) {
		dto.setCantidad(null);
		dto.setEstatus(1);
		dto.setFechaRegistro(new Date());
		dto.setUsuarioRegistra(SecurityContextHolder.getContext().getAuthentication().getName());
		int respuesta = prestacionesPaquetesDAOMyBatis.agregarPrestacionGrupo(dto);
		if(respuesta==1)
			return new RespuestaGenerica(OK, msjOK);
		else 
			return new RespuestaGenerica(ERROR, "Ocurrió un error al intentar guardar");
	}

	@Override
	public RespuestaGenerica consultarPrestacionesGrupos(AdmPrestacionesPaquetesDTO dto) {
		return new RespuestaGenerica(OK, msjOK, "prestacionesGrupo", prestacionesPaquetesDAOMyBatis.consultarPrestacionesGrupos(dto));
	}

	/**
	 * Unlike the package delete, this passes the whole DTO to the DAO.
	 */
	@Override
	public RespuestaGenerica eliminarPrestacionGrupo(AdmPrestacionesPaquetesDTO dto) {
		int respuesta = prestacionesPaquetesDAOMyBatis.eliminarPrestacionGrupo(dto);
		if(respuesta==1)
			return new RespuestaGenerica(OK, msjOK);
		else 
			return new RespuestaGenerica(ERROR, "Ocurrió un error al intentar eliminar");
	}

	@Override
	public RespuestaGenerica editarPrestacionGrupo(AdmPrestacionesPaquetesDTO dto) {
		int respuesta = prestacionesPaquetesDAOMyBatis.editarPrestacionGrupo(dto);
		if(respuesta==1)
			return new RespuestaGenerica(OK, msjOK);
		else 
			return new RespuestaGenerica(ERROR, "Ocurrió un error al intentar editar");
	}

}
