/*
 * Registers a Spring repository bean named trsPreguntasDAO that declares only a logger and adds no
 * methods of its own.
 */
package com.talvemex.his.mdb.dao.impl;

import com.talvemex.his.mdb.dao.TrsPreguntasDAO;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Repository;

@Repository("trsPreguntasDAO")
public class TrsPreguntasDAOImpl implements TrsPreguntasDAO {

	private final static Logger logger  =   LoggerFactory.getLogger(TrsPreguntasDAOImpl.class);

}
