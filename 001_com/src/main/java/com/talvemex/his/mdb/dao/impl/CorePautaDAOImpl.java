/*
 * Spring repository that hands a pauta id to the injected MyBatis mapper and returns its list of
 * toma rows unchanged.
 */
package com.talvemex.his.mdb.dao.impl;

import com.talvemex.his.mdb.dao.CorePautaDAO;
import com.talvemex.his.mdb.dao.mybatis.CorePautaDAOMyBatis;
import com.talvemex.his.mdb.dto.CorePautaTomaDTO;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository("CorePautaDAO")
public class CorePautaDAOImpl implements CorePautaDAO {

	private static final Logger logger = LoggerFactory.getLogger(CorePautaDAOImpl.class);
	
	@Autowired
	private CorePautaDAOMyBatis corePautaDAOMyBatis;
	
	@Override
	public List<CorePautaTomaDTO> obtenerTablaCorePautaToma(int pautaId) {
		
		// There is no null or empty check, so whatever the mapper returns is passed back to the
		// caller.
		List<CorePautaTomaDTO> valor = this.corePautaDAOMyBatis.obtenerTablaCorePautaToma(pautaId);
		
		return valor;
	}

}
