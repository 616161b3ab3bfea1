package com.talvemex.his.admin.mdb.service;

import java.util.List;

/**
 * The admin users (admin_usuario) for DemoController.
 */
public interface UsuarioAdminService {

	@SuppressWarnings("rawtypes")
	public List listar();

}
