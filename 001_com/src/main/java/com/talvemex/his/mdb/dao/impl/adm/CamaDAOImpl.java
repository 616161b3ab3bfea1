/*
 * Soft-deletes and reactivates beds. Each method loads the bed record through the MyBatis mapper
 * by the caller's id, sets its status to 0 or 1, and writes it back. Each returns the mapper's
 * result, or 0 when any step throws.
 */
package com.talvemex.his.mdb.dao.impl.adm;

import com.talvemex.his.mdb.dao.adm.CamaDAO;
import com.talvemex.his.mdb.dao.mybatis.CamaDAOMyBatis;
import com.talvemex.his.mdb.dto.adm.AdmCamaDTO;
import com.talvemex.his.mdb.dto.adm.CamaDTO;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository("camaDAO")

public class CamaDAOImpl implements CamaDAO {

	private static final Logger logger = LoggerFactory.getLogger(CamaDAOImpl.class);

	@Autowired
	private CamaDAOMyBatis camaDAOMyBatis;

	/**
	 * The caller's DTO supplies only the id. The object written is the stored record with just its
	 * status changed to 0. If the lookup yields null, setStatus throws and the catch returns 0.
	 */
	@Override
	public int eliminarCama(CamaDTO admCamaDTO) {
		logger.debug("Borrado");
		int exito = 0;
		try {
			AdmCamaDTO ct = camaDAOMyBatis.obtenerCamaId(admCamaDTO.getCamaId());
			ct.setStatus(0); /* solo se cambia el status a cero. */
			exito = camaDAOMyBatis.eliminarCama(ct);
		} catch (Exception e) {
			logger.error("Error al eliminar cama", e);
			exito = 0;
		}
		return exito;

	}

	/**
	 * Mirrors eliminarCama but sets status 1 and calls the mapper's activarCama.
	 */
	@Override
	public int activarCama(CamaDTO admCamaDTO) {
		logger.debug("Activacion de cama");
		int exito = 0;
		try {
			AdmCamaDTO ct = camaDAOMyBatis.obtenerCamaId(admCamaDTO.getCamaId());
			ct.setStatus(1); /* solo se cambia el status a 1. */
			exito = camaDAOMyBatis.activarCama(ct);
		} catch (Exception e) {
			logger.error("Error al activar cama", e);
			exito = 0;
		}
		return exito;
	}
}
