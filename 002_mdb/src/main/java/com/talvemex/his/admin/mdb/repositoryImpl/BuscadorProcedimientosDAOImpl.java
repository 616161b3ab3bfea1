/*
 * Searches the CIE-9 procedure catalog for entries whose description or procedure key contains the
 * given text. It escapes that text before putting it in a LIKE pattern and runs the SQL through a
 * mapper.
 */
package com.talvemex.his.admin.mdb.repositoryImpl;

import com.talvemex.his.admin.mdb.repository.BuscadorProcedimientosDAO;
import com.talvemex.his.mdb.dao.mybatis.Core.BuscadorProcedimientosMybatis;
import com.talvemex.his.mdb.dto.BuscadorProcedimientosDTO;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

/**
 * The bean is registered under the name "BuscadorProcedimientosDAO".
 */
@Repository("BuscadorProcedimientosDAO")
public class BuscadorProcedimientosDAOImpl implements BuscadorProcedimientosDAO {
	private static final Logger logger = LoggerFactory.getLogger(BuscadorProcedimientosDAOImpl.class);
	
    @Autowired
    BuscadorProcedimientosMybatis buscadorProcedimientosDAO;

    /**
     * When bandera is 1 the search runs on the description and uses obtenerCatCie9; any other
     * value searches the procedure key and uses obtenerCatCie9_2. Only the column is lowercased,
     * not the search text.
     */
    @Override
    public List<BuscadorProcedimientosDTO> obtenerCatCie9(BuscadorProcedimientosDTO buscadorProcedimientosDTO, int bandera) {
    	if(bandera==1) {
    		String query = "SELECT " + 
        			" cc.cie_9_id as cie9Id, " + 
        			" cc.cve_proc as cveProc, " +  
        			" cc.descrip as descrip " +         
        			"FROM " + 
        			" nom_cat_cie_9 cc " + 
        			"where " + 
        			" lower(cc.descrip) like '%"+escaparLiteral(buscadorProcedimientosDTO.getDescrip())+"%' ";
    		return this.buscadorProcedimientosDAO.obtenerCatCie9(query);
    	}else {
    		String query = "SELECT " + 
        			" cc.cie_9_id as cie9Id, " + 
        			" cc.cve_proc as cveProc, " +  
        			" cc.descrip as descrip " +         
        			"FROM " + 
        			" nom_cat_cie_9 cc " + 
        			"WHERE " + 
        			" LOWER(cc.cve_proc) LIKE '%"+escaparLiteral(buscadorProcedimientosDTO.getCveProc()) + "%' ";
    		return this.buscadorProcedimientosDAO.obtenerCatCie9_2(query);
    	}
    }

    // Escapa barras invertidas y comillas simples para usar el texto dentro de un literal SQL.
    private static String escaparLiteral(String valor) {
    	// String.valueOf turns a null value into the text null, which then becomes the pattern.
    	// Example: O'Neil becomes O''Neil. Percent signs and underscores are not escaped, so in
    	// the pattern they still act as LIKE wildcards.
    	return String.valueOf(valor).replace("\\", "\\\\").replace("'", "''");
    }
}
