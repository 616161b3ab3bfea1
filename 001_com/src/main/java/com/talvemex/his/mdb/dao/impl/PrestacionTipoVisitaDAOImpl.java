/*
 * Fetches service products for a visit type through a MyBatis mapper, one method by specialised
 * service and one for a default list, passing the request DTO through unchanged.
 */
package com.talvemex.his.mdb.dao.impl;

import com.talvemex.his.mdb.dao.adm.PrestacionTipoVisitaDAO;
import com.talvemex.his.mdb.dao.mybatis.PrestacionTipoVisitaDAOMyBatis;
import com.talvemex.his.mdb.dto.NomProductoPrestacionDTO;
import com.talvemex.his.mdb.dto.PrestacionTipoVisitaDTO;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository("prestacionTipoVisitaDAO")
public class PrestacionTipoVisitaDAOImpl implements PrestacionTipoVisitaDAO {

	private final static Logger logger = LoggerFactory.getLogger(PrestacionTipoVisitaDAOImpl.class);
	
	@Autowired
	private PrestacionTipoVisitaDAOMyBatis prestacionTipoVisitaDAOMyBatis;

	@Override
	public List<NomProductoPrestacionDTO> obtenerProdPrestByServicioEsp(
			PrestacionTipoVisitaDTO prestacionTipoVisitaDTO) {
		// Any mapper exception propagates to the caller as thrown.
		return prestacionTipoVisitaDAOMyBatis.obtenerProdPrestByServicioEsp(prestacionTipoVisitaDTO);
	}

	@Override
	public List<NomProductoPrestacionDTO> obtenerProdPrestDefault(PrestacionTipoVisitaDTO prestacionTipoVisitaDTO) {
		// This empty list is replaced by the mapper result on success; on failure the error is
		// logged and rethrown as IllegalStateException with its cause kept, so the empty list is
		// never returned.
		List<NomProductoPrestacionDTO> listaPrestaDefaul =new ArrayList<NomProductoPrestacionDTO>();
		try {
			listaPrestaDefaul = prestacionTipoVisitaDAOMyBatis.obtenerProdPrestDefault(prestacionTipoVisitaDTO);
		} catch (Exception e) {
			logger.error("########### Ocurrio un error al recuperar obtenerProdPrestDefault :  ", e);
			throw new IllegalStateException("Ocurrio un error al recuperar obtenerProdPrestDefault", e);
		}
		return listaPrestaDefaul;	
	}

}
