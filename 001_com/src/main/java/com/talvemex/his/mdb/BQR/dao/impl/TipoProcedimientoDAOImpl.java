/*
 * Lists the PRODUCTO_PRESTACION_ID of every row in cex_medicamentos_materiales as Integers, with
 * no filter, DISTINCT or ordering, by passing fixed SQL to the injected MyBatis mapper.
 */
package com.talvemex.his.mdb.BQR.dao.impl;

import com.talvemex.his.mdb.BQR.dao.TipoProcedimientoDAO;
import com.talvemex.his.mdb.dao.mybatis.BQR.TipoProcedimientoDAOMyBatis;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository(value = "tipoProcedimientoDAO")
public class TipoProcedimientoDAOImpl implements TipoProcedimientoDAO{

	@Autowired
	private TipoProcedimientoDAOMyBatis tipoProcedimientoDAOMyBatis;

	/**
	 * Repeated product ids are kept, one per row; the prducto alias is used as it stands.
	 */
	@Override
	public List<Integer> listarMedicamentos() {
		String QRY_MED = "SELECT "
	     		+ "     med.PRODUCTO_PRESTACION_ID AS prducto "
	     		+ "FROM cex_medicamentos_materiales med";
		
		return tipoProcedimientoDAOMyBatis.listarMedicamentos(QRY_MED);

	}

}
