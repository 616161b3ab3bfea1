/*
 * Spring data-access bean registered as RolAccionDAO that declares only a logger and defines no
 * queries.
 */
package com.talvemex.his.mdb.dao.impl.adm;

import com.talvemex.his.mdb.dao.adm.RolAccionDAO;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Repository;

@Repository("RolAccionDAO")
public class RolAccionDAOImpl implements RolAccionDAO {
    private static final Logger logger = LoggerFactory.getLogger(RolAccionDAOImpl.class);
}
