/*
 * Loads an admin module record by id through the injected MyBatis mapper inside a read-only
 * transaction, logging each lookup.
 */
package com.talvemex.his.admin.mdb.repositoryImpl;

import com.talvemex.his.admin.mdb.repository.AdmMenuDAO;
import com.talvemex.his.mdb.dao.mybatis.AdmMenusDAO;
import com.talvemex.his.mdb.dto.menu.AdmAccionDTO;
import com.talvemex.his.mdb.dto.menu.AdmFuncionDTO;
import com.talvemex.his.mdb.dto.menu.AdmModuloDTO;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Repository("admMenuDAO")
public class AdmMenuDAOImpl implements AdmMenuDAO {

	@Autowired
	private AdmMenusDAO admMenusDAO;

	private static final Logger logger = LoggerFactory.getLogger(AdmMenuDAOImpl.class);

	@Override
	@Transactional(readOnly = true)
	public AdmModuloDTO obtenModulo(AdmModuloDTO modulo) {
		// Any exception from the mapper is logged with the module id and rethrown as an
		// IllegalStateException that carries the original cause, so callers only have to handle
		// one unchecked exception type.
		try {
			logger.info("Obten modulo por MODULO_ID =" + modulo.getId());
			// The mapper receives only the id, so every other field of the argument is ignored.
			AdmModuloDTO dto = admMenusDAO.ObtenerModulo(modulo.getId());
			return dto;
		} catch (Exception e) {
			logger.error("Obten modulo por MODULO_ID =" + modulo.getId() + " ERROR AL RECUPERAR LA INFORMACION", e);
			throw new IllegalStateException("ERROR AL RECUPERAR LA INFORMACION DEL MODULO_ID =" + modulo.getId(), e);
		}
	}

	@Override
	@Transactional(readOnly = true)
	@Deprecated
	public AdmAccionDTO obtenAccion(AdmAccionDTO accion) {
		AdmAccionDTO dto = null;

		return dto;
	}

	@Override
	@Transactional(readOnly = true)
	@Deprecated
	public AdmFuncionDTO obtenFuncion(AdmFuncionDTO funcion) {
		AdmFuncionDTO dto = null;
		return dto;
	}
}
