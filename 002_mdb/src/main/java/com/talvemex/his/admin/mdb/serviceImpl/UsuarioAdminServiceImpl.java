/*
 * Hands the raw list of admin users straight from UsuarioAdminDAO.listar to the caller, each call
 * running in its own transaction because of the class-level @Transactional.
 */
package com.talvemex.his.admin.mdb.serviceImpl;

import com.talvemex.his.admin.mdb.repository.UsuarioAdminDAO;
import com.talvemex.his.admin.mdb.service.UsuarioAdminService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("usuarioAdminService")
@Transactional
public class UsuarioAdminServiceImpl implements UsuarioAdminService {

	@Resource
	private UsuarioAdminDAO usuarioAdminDAO;

	@SuppressWarnings("rawtypes")
	@Override
	public List listar() {
		return usuarioAdminDAO.listar();
	}

}
