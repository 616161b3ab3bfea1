/*
 * Spring repository for user lookups that delegates to the injected MyBatis user mapper; the
 * username lookup returns the mapper's result for that name as it is.
 */
package com.talvemex.his.mdb.dao.impl.adm;

import com.talvemex.his.mdb.dao.adm.UsuarioDAO;
import com.talvemex.his.mdb.dao.mybatis.UsuarioDAOMyBatis;
import com.talvemex.his.mdb.dto.adm.AdmUsuarioDTO;
import com.talvemex.his.mdb.dto.adm.AdmUsuarioProfesionalDTO;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository("usuarioDAO")
public class UsuarioDAOImpl implements UsuarioDAO {

	private static final Logger logger = LoggerFactory.getLogger(UsuarioDAOImpl.class);

	/**
	 * Mapper that runs the user queries; Spring injects it, so the class needs a container to
	 * work.
	 */
	@Autowired
	private UsuarioDAOMyBatis usuarioDAOMyBatis;

	@Override
	public AdmUsuarioProfesionalDTO obtenerUsuarioProfecionalIdMybatis(Integer userProfesionalId) {


		return null;
	}

	@Override
	public AdmUsuarioDTO obtenerUsuarioUsernameMyBatis(String Username) {

		usuarioDAOMyBatis.obtenerUsuarioUsernameMyBatis(Username);

		return usuarioDAOMyBatis.obtenerUsuarioUsernameMyBatis(Username);
	}


}
