/*
 * Counts an event's delivery data for the medical discharge through the injected MyBatis mapper:
 * the number of products declared in its parto rows, and the number of product sheets linked to
 * those rows.
 */
package com.talvemex.his.mdb.BQR.dao.impl;

import com.talvemex.his.mdb.BQR.dao.BqrAltaMedicaDAO;
import com.talvemex.his.mdb.dao.mybatis.BQR.BqrAltaMedicaDAOMyBatis;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository ("bqrAltaMedicaDAO")
public class BqrAltaMedicaDAOImpl implements BqrAltaMedicaDAO{
	
	
	private static final Logger logger = LoggerFactory.getLogger(BqrAltaMedicaDAOImpl.class);
	@Autowired
	private BqrAltaMedicaDAOMyBatis bqrAltaMedicaDAOMyBatis;
	
	
	// Totals NUMERO_PRODUCTO over all parto rows of the event; rows of 1 and 2 give 3, and no parto
	// row gives 0.
	@Override
	public int obtenerNumeroProductos(Integer eventoId) {
	 String Query_numProducto = "  SELECT  " 
		 		+ " COALESCE(SUM(dparto.NUMERO_PRODUCTO), 0) AS numeroDatos  " 
		 		+ " FROM bqr_datos_parto dparto " 
		 		+ " WHERE dparto.EVENTO_ID = "+eventoId;		
			return bqrAltaMedicaDAOMyBatis.obtenerNumeroProductos(Query_numProducto);
	}

	
	// Counts product rows whose parto row belongs to the event; COUNT gives 0 when there are none.
	// For example, parto rows declaring 1 and 2 products with only two product sheets give 2 here
	// against 3 from obtenerNumeroProductos.
	@Override
	public int obtenerNumeroFichas(Integer eventoId) {
		String Query_numFichas = " SELECT " + 
				" COUNT(dProducto.DATOS_PRODUCTO_ID) AS numeroFichas " + 
				" FROM bqr_datos_producto dProducto " + 
				" INNER JOIN bqr_datos_parto dpartos ON dpartos.DATOS_PARTO_ID = dProducto.DATOS_PARTO_ID " + 
				" WHERE dpartos.EVENTO_ID = "+eventoId;
	
		
		return bqrAltaMedicaDAOMyBatis.obtenerNumeroFichas(Query_numFichas);
	}
	
	

}
