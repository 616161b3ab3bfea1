/*
 * Searches the CIE-9 procedure catalog by substring, either on the description or on the procedure
 * key, building the SQL text here and handing it to the MyBatis mapper. The search value passes
 * through escaparLiteral before it is placed inside the quoted LIKE pattern.
 */
package com.talvemex.his.mdb.Core.dao.impl;

import com.talvemex.his.mdb.Core.dao.BuscadorProcedimientosDAO;
import com.talvemex.his.mdb.dao.mybatis.Core.BuscadorProcedimientosMybatis;
import com.talvemex.his.mdb.dto.BuscadorProcedimientosDTO;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository("BuscadorProcedimientosDAO")
public class BuscadorProcedimientosDAOImpl implements BuscadorProcedimientosDAO {

	@Autowired
	private BuscadorProcedimientosMybatis buscadorProcedimientosDAO;

	@Override
	public List<BuscadorProcedimientosDTO> obtenerCatCie9(BuscadorProcedimientosDTO buscadorProcedimientosDTO,
			int bandera) {
		// A bandera of 1 matches the description; any other value, such as 0 or 2, matches
		// cve_proc and goes to the separate obtenerCatCie9_2 mapper method.
		if (bandera == 1) {
			String query =			"SELECT "+
 																			" cc.cie_9_id 		as cie9Id, "+
 																			" cc.cve_proc 		as cveProc, "+
 																			" cc.descrip      as descrip "+
 																			" FROM "+
 																			" nom_cat_cie_9 cc "+
 																			" where "+
 																			" lower(cc.descrip) like '%"+escaparLiteral(buscadorProcedimientosDTO.getDescrip())+"%' ";
 			return buscadorProcedimientosDAO.obtenerCatCie9(query);
		} else {
			String query =			"SELECT "+
																			" cc.cie_9_id 		as cie9Id, "+
																			" cc.cve_proc 		as cveProc, "+
																			" cc.descrip      as descrip "+
																			" FROM "+
																			" nom_cat_cie_9 cc "+
																			" WHERE "+
																			" LOWER(cc.cve_proc) LIKE '%"+escaparLiteral(buscadorProcedimientosDTO.getCveProc())+"%' ";
			return buscadorProcedimientosDAO.obtenerCatCie9_2(query);
		}
	}

	// Escapes backslashes and single quotes so the text stays inside the SQL string literal
	private static String escaparLiteral(String valor) {
		// A null value is returned unchanged, and string concatenation then writes it into the
		// pattern as the text null.
		if (valor == null) {
			return null;
		}
		// Each backslash and each single quote is doubled, so ab'c becomes ab''c and the value
		// stays one literal inside the quoted LIKE pattern.
		return valor.replace("\\", "\\\\").replace("'", "''");
	}

}
