/*
 * Spring service that wraps bed-type/benefit ("prestación") persistence calls in transactions and
 * packs each DAO result into a RespuestaGenerica with OK status. Save and update first stamp the
 * incoming DTO with the current date and the authenticated user's name, then pass it to the
 * MyBatis DAO. Deletes and lookups forward their argument unchanged. Every read except
 * obtenerProductoPrestacionByPrest1 goes through the MyBatis DAO; that one uses
 * TipoCamaPrestacionDAO.
 */
package com.talvemex.his.mdb.HSP.services.impl;

import com.talvemex.his.mdb.Core.dto.CoreTipoCamaPrestacionDTO;
import com.talvemex.his.mdb.HSP.dao.TipoCamaPrestacionDAO;
import com.talvemex.his.mdb.HSP.services.TipoCamaPrestacionService;
import com.talvemex.his.mdb.dao.adm.CamaDAO;
import com.talvemex.his.mdb.dao.mybatis.HSP.TipoCamaPrestacionDAOMyBatis;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

import java.lang.reflect.InvocationTargetException;
import java.util.Date;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * @implements TipoCamaPrestacionService
 * */
@Service("tipoCamaPrestacionService")
public class TipoCamaPrestacionServiceImpl implements TipoCamaPrestacionService {
	/**
	 * Logger for this service class.
	 */
	private static final Logger logger = LoggerFactory.getLogger(TipoCamaPrestacionServiceImpl.class);

	@Resource
	private CamaDAO camaDAO;

	/**
	 * DAO used only by obtenerProductoPrestacionByPrest1; the other operations go through the
	 * MyBatis DAO below.
	 */
	@Resource
	private TipoCamaPrestacionDAO tipoCamaPrestacionDAO;
	
	@Autowired
	TipoCamaPrestacionDAOMyBatis tipoCamaPrestacionDAOMyBatis;

	/**
	 * The date and user are set on the caller's DTO before the DAO call, so the persisted row
	 * carries them. Any value the client sent for these fields is overwritten.
	 */
	@Override
	@Transactional
	public RespuestaGenerica actualizarCamaPrestacion(CoreTipoCamaPrestacionDTO coreTipoCamaPrestacionDTO) throws IllegalAccessException, InvocationTargetException{
		coreTipoCamaPrestacionDTO.setFechaRegistro(new Date());
		// Requires an Authentication in the security context; if getAuthentication() returns null,
		// this line throws NullPointerException.
		coreTipoCamaPrestacionDTO.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente","exito",tipoCamaPrestacionDAOMyBatis.actualizarCoreTipoCamaPrestacion(coreTipoCamaPrestacionDTO));
	}

	/**
	 * Stamps audit fields the same way as the update, then inserts. The DTO is mutated in place,
	 * so the caller sees the new date and user afterwards.
	 */
	@Override
	@Transactional
	public RespuestaGenerica guardarCamaPrestacion(CoreTipoCamaPrestacionDTO coreTipoCamaPrestacionDTO) throws IllegalAccessException, InvocationTargetException{
		coreTipoCamaPrestacionDTO.setFechaRegistro(new Date());
		coreTipoCamaPrestacionDTO.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente","exito",tipoCamaPrestacionDAOMyBatis.guardarCoreTipoCamaPrestacion(coreTipoCamaPrestacionDTO));
	}

	/**
	 * Deletion sets no audit fields; the DTO goes to the DAO as received.
	 */
	@Override
	@Transactional
	public RespuestaGenerica eliminarCamaPrestacion(CoreTipoCamaPrestacionDTO coreTipoCamaPrestacionDTO) {
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente","exito",tipoCamaPrestacionDAOMyBatis.eliminarCoreTipoCamaPrestacion(coreTipoCamaPrestacionDTO));
	}

	@Override
	@Transactional
	public RespuestaGenerica obtenerPrestacion1(Integer hospitalId) {
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente ","exito",tipoCamaPrestacionDAOMyBatis.obtenerPrestacion1(hospitalId));
	}

	@Override
	@Transactional
	public RespuestaGenerica obtenerTipoCamaPrestacion(Integer hospitalId) {
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente ","exito",tipoCamaPrestacionDAOMyBatis.obtenerTipoCamaPrestacion(hospitalId));
	}

	/**
	 * Unlike the other methods, this response is labelled "tipocamas" rather than "exito".
	 */
	@Override
	@Transactional
	public RespuestaGenerica obtenerCatTipoCamaHospital() {
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente","tipocamas",tipoCamaPrestacionDAOMyBatis.obtenerCatTipoCamaHospital());
	}

	@Override
	@Transactional
	public RespuestaGenerica obtenerProductoPrestacionByPrest1(CoreTipoCamaPrestacionDTO coreTipoCamaPrestacionDTO) {
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente ","exito",tipoCamaPrestacionDAO.obtenerProductoPrestacionByPrest1(coreTipoCamaPrestacionDTO));
	}

	

}
