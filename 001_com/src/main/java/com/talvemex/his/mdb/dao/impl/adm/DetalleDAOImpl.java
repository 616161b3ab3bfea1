/*
 * Delegates agenda detail lookups, quota counts, holiday lists and quota inserts to the MyBatis
 * mapper without transforming results. Only obtenerDetalleCpl catches errors; the other methods
 * let mapper exceptions reach the caller.
 */
package com.talvemex.his.mdb.dao.impl.adm;

import com.talvemex.his.mdb.dao.adm.DetalleDAO;
import com.talvemex.his.mdb.dao.mybatis.adm.DetalleDAOMyBatis;
import com.talvemex.his.mdb.dto.adm.DetalleDTO;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository("detalleDAO")
public class DetalleDAOImpl implements DetalleDAO{
	
	private static final Logger logger = LoggerFactory.getLogger(DetalleDAOImpl.class);
	
	@Autowired
	DetalleDAOMyBatis detalleDAOMyBatis;
	
	@Override
	public DetalleDTO obtenerDetalleIdMyBatis(Integer detalleId,Integer agendaModeloId) {
		return detalleDAOMyBatis.obtenerDetalleId( detalleId, agendaModeloId);
	}
	
	/**
	 * On any mapper error the exception is logged at info level and null is returned instead of an
	 * empty list, so callers must check for null.
	 */
	@Override
	public List<DetalleDTO> obtenerDetalleCpl(){
		List<DetalleDTO> lista = null;
		
		try {
			lista=detalleDAOMyBatis.obtenerDetalleCpl();
			
		} catch (Exception e) {
			lista=null;
			logger.info("########### Ocurrio un error al listaR ProfesionalSalud ", e);
			
		}
		
		return lista;
	}

	@Override
	public List<DetalleDTO> obtenerDetallexModeloId(Integer agendaModeloId) {
		return detalleDAOMyBatis.obtenerDetallexModeloId(agendaModeloId);
	}

	@Override
	public int obtenerCupos(Integer detalleId, Integer diasFestivos, Integer turno) {
		int cupos = detalleDAOMyBatis.obtenerCupos(detalleId, diasFestivos, turno);
		return cupos;
	}
	
	@Override
	public List obtenerDiaFestivo(){
		return detalleDAOMyBatis.obtenerDiaFestivo();
	}

	/**
	 * The prepared text goes straight to the mapper, and the result is true only when the returned
	 * count is above zero. If the mapper returns null, the comparison's unboxing throws
	 * NullPointerException.
	 */
	@Override
	public boolean agregarCupo(String cadena) {
		Integer query = detalleDAOMyBatis.agregarCupo(cadena);
		return query > 0;
	}	

}
