/*
 * Thin repository over the cash-register MyBatis mapper. Each method passes its argument unchanged
 * to the matching mapper method and returns its result as is. The class-level @Transactional puts
 * every call in a read-write transaction, since no method narrows it.
 */
package com.talvemex.his.admin.mdb.repositoryImpl;

import com.talvemex.his.admin.mdb.repository.FacCajaDAO;
import com.talvemex.his.mdb.dao.mybatis.FAC.FacCajaDAOMyBatis;
import com.talvemex.his.mdb.dto.adm.CajaDTO;
import com.talvemex.his.mdb.dto.adm.FacCajaAperturaCierreDTO;
import com.talvemex.his.mdb.dto.adm.FacCajaTransaccionDTO;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Repository("facCajaDAO")
@Transactional
public class FacCajaDAOImpl implements FacCajaDAO {

	@Autowired
	FacCajaDAOMyBatis facCajaDAOMyBatis;
	
	@Override
	public FacCajaAperturaCierreDTO obtenerCajaAbierta(CajaDTO dto) {
		// Nothing is checked here, so whatever the mapper returns when no register is open reaches
		// the caller unchanged.
		FacCajaAperturaCierreDTO valor = facCajaDAOMyBatis.obtenerCajaAbierta(dto);
		return valor;
	}
	
	@Override
	public FacCajaAperturaCierreDTO obtenerCajaAbiertaByPersonal(Integer personalId) {
		FacCajaAperturaCierreDTO valor = facCajaDAOMyBatis.obtenerCajaAbiertaByPersonal(personalId);
		return valor;
	}
	
	@Override
	public List<FacCajaTransaccionDTO> obtenerTransaccionesCaja(FacCajaAperturaCierreDTO dto) {
		List<FacCajaTransaccionDTO> lista = facCajaDAOMyBatis.obtenerTransaccionesCaja(dto);
		return lista;
	}
}
