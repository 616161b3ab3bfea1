/*
 * Spring repository bean that reads administrative users through the injected MyBatis mapper; the
 * class-level @Transactional runs each public method inside a Spring transaction.
 */
package com.talvemex.his.admin.mdb.repositoryImpl;

import com.talvemex.his.admin.mdb.model.dto.UsuarioAdminDTO;
import com.talvemex.his.admin.mdb.repository.UsuarioAdminDAO;
import com.talvemex.his.admin.mdb.repository.mybatis.UsuarioAdminDAOMyBatis;

import java.util.List;

import javax.persistence.NoResultException;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Repository("usuarioAdminDAO")
@Transactional
public class UsuarioAdminDAOImpl implements UsuarioAdminDAO {

	@Autowired
	private UsuarioAdminDAOMyBatis usuarioAdminDAOMyBatis;

	@SuppressWarnings("rawtypes")
	@Override
	public List listar() {
		return usuarioAdminDAOMyBatis.listarUsuarios();
	}

	/**
	 * Returns null instead of passing on NoResultException when no user matches; any other
	 * exception still propagates.
	 */
	@Override
	public UsuarioAdminDTO obtenerEntidadMyBatis(String usuario) {
		try {
			return usuarioAdminDAOMyBatis.obtenerEntidadMyBatis(usuario);
		} catch (NoResultException nre) {
			return null;
		}
	}

	/**
	 * Uses the same null-on-NoResultException rule for the password history of the given user id.
	 */
	@Override
	@SuppressWarnings("rawtypes")
	public List listarHistoricoPass(Integer usuarioId){
		try {
			return usuarioAdminDAOMyBatis.listarHistoricoPass(usuarioId);
		} catch (NoResultException nre) {
			return null;
		}
	}

}
