/*
 * Spring data-access bean registered as servBasicoDAO that holds only a logger and defines no
 * operations.
 */
package com.talvemex.his.mdb.dao.impl.adm;

import com.talvemex.his.mdb.dao.adm.ServBasicoDAO;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Repository;

@Repository("servBasicoDAO")
public class ServBasicoDAOImpl implements ServBasicoDAO {
    private static final Logger logger = LoggerFactory.getLogger(ServBasicoDAOImpl.class);
}
