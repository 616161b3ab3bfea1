/*
 * Registers a Spring repository bean named "UsuarioDAO" that implements UsuarioDAO and declares
 * nothing but a logger.
 */
package com.talvemex.his.admin.mdb.repositoryImpl;

import com.talvemex.his.admin.mdb.repository.UsuarioDAO;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Repository;

@Repository("UsuarioDAO")
public class UsuarioDAOImpl implements UsuarioDAO {
	private static final Logger logger = LoggerFactory.getLogger(UsuarioDAOImpl.class);
}
