/*
 * Declares the Spring repository bean registered as "historicoDAO"; the class holds only a logger
 * and defines no data-access methods.
 */
package com.talvemex.his.mdb.dao.impl.adm;

import com.talvemex.his.mdb.dao.adm.HistoricoDAO;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Repository;

@Repository("historicoDAO")
public class HistoricoDAOImpl implements HistoricoDAO {

	private static final Logger logger = LoggerFactory.getLogger(HistoricoDAOImpl.class);
	
}
