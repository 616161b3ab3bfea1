/*
 * Spring repository bean "facCajaDAO" that looks up cash-register sessions by passing each call
 * straight to the injected MyBatis mapper and returning the mapper's result unchanged. It finds
 * the open session for a register DTO or for a personalId, and lists the transactions of a
 * session; class-level @Transactional runs each public call in a transaction.
 */
package com.talvemex.his.mdb.FAC.dao.impl;

import com.talvemex.his.mdb.FAC.dao.FacCajaDAO;
import com.talvemex.his.mdb.dao.mybatis.FAC.FacCajaDAOMyBatis;
import com.talvemex.his.mdb.dto.adm.CajaDTO;
import com.talvemex.his.mdb.dto.adm.FacCajaAperturaCierreDTO;
import com.talvemex.his.mdb.dto.adm.FacCajaTransaccionDTO;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Repository ( "facCajaDAO" )
@Transactional //para manejo de transacciones
public class FacCajaDAOImpl implements FacCajaDAO
{

	
	@Autowired
	FacCajaDAOMyBatis facCajaDAOMyBatis;
	
	@Override
	public FacCajaAperturaCierreDTO obtenerCajaAbierta(CajaDTO dto)
	{
		FacCajaAperturaCierreDTO valor = facCajaDAOMyBatis.obtenerCajaAbierta(dto);
		return valor;
	}

	@Override
	public FacCajaAperturaCierreDTO obtenerCajaAbiertaByPersonal(Integer personalId)
	{
		FacCajaAperturaCierreDTO valor = facCajaDAOMyBatis.obtenerCajaAbiertaByPersonal(personalId);
		return valor;
	}

	// Takes the same FacCajaAperturaCierreDTO type that both lookups above return, so a session
	// they find can be passed here directly.
	@Override
	public List<FacCajaTransaccionDTO> obtenerTransaccionesCaja(FacCajaAperturaCierreDTO dto)
	{
		List<FacCajaTransaccionDTO> lista =  facCajaDAOMyBatis.obtenerTransaccionesCaja(dto);
		return lista;
	}
}
