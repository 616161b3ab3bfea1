/*
 * Serves lookups of product/service items for a visit type by delegating to a MyBatis mapper and
 * returning its lists. The service-specialty lookup is a plain pass-through. The default lookup
 * logs any mapper failure and rethrows it as an IllegalStateException.
 */
package com.talvemex.his.admin.mdb.repositoryImpl;

import com.talvemex.his.admin.mdb.repository.PrestacionTipoVisitaDAO;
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

	@Autowired PrestacionTipoVisitaDAOMyBatis prestacionTipoVisitaDAOMyBatis;
	
	private static final Logger logger = LoggerFactory.getLogger(PrestacionTipoVisitaDAOImpl.class);
	
	@Override
	public List<NomProductoPrestacionDTO> obtenerProdPrestByServicioEsp(PrestacionTipoVisitaDTO dto){
		
		// Any exception from the mapper reaches the caller unchanged here, unlike in
		// obtenerProdPrestDefault.
		return 	(	prestacionTipoVisitaDAOMyBatis.obtenerProdPrestByServicioEsp(dto)	);
		
	} 
	

	@Override
	public List<NomProductoPrestacionDTO> obtenerProdPrestDefault(PrestacionTipoVisitaDTO dto){

		// This empty list never reaches the caller: it is replaced by the mapper result before the
		// return, and on failure the method throws instead.
		List<NomProductoPrestacionDTO> listaPrestaDefaul = new ArrayList<NomProductoPrestacionDTO>();
		
		try {
			listaPrestaDefaul	= ( prestacionTipoVisitaDAOMyBatis.obtenerProdPrestDefault(dto) );
			return listaPrestaDefaul;
		} catch (Exception e) {
			logger.error("########### Ocurrio un error al recuperar obtenerProdPrestDefault :  ", e);
			// The original exception is kept as the cause, so callers get a failure rather than an
			// empty list.
			throw new IllegalStateException("Ocurrio un error al recuperar obtenerProdPrestDefault", e);
		}		
		
	}
	
}
