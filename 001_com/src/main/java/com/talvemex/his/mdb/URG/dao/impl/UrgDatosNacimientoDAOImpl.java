/*
 * Delegates listarDatosParto and listarDatosProducto straight to the MyBatis mapper: each method
 * passes the caller's filter DTO on unchanged and returns the mapper's list as it is, with no SQL
 * built here.
 */
package com.talvemex.his.mdb.URG.dao.impl;

import com.talvemex.his.mdb.HSP.dto.HspDatosPartoDTO;
import com.talvemex.his.mdb.HSP.dto.HspDatosProductoDTO;
import com.talvemex.his.mdb.URG.dao.UrgDatosNacimientoDAO;
import com.talvemex.his.mdb.dao.mybatis.URG.UrgDatosNacimientoDAOMyBatis;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository("urgDatosNacimientoDAO")
public class UrgDatosNacimientoDAOImpl implements UrgDatosNacimientoDAO {

	@Autowired
	UrgDatosNacimientoDAOMyBatis urgDatosNacimientoDAOMyBatis;

	/**
	 * The filter DTO is neither inspected nor copied here, so any handling of null or empty
	 * filters is left to the mapper.
	 */
	@Override
	public List<HspDatosPartoDTO> listarDatosParto(HspDatosPartoDTO hspDatosPartoDTO) {
		List<HspDatosPartoDTO> response = 	this.urgDatosNacimientoDAOMyBatis.listarDatosParto(hspDatosPartoDTO);
		return response;
	}
	
	@Override
	public List<HspDatosProductoDTO> listarDatosProducto(HspDatosProductoDTO hspDatosProductoDTO) {
		List<HspDatosProductoDTO> response = 	this.urgDatosNacimientoDAOMyBatis.listarDatosProducto(hspDatosProductoDTO);
		return response;
	}
}
