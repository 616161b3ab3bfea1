/*
 * Saves and updates currency catalog rows through an injected MyBatis mapper and turns each
 * outcome into an int flag. The flag is 1 when the mapper call completes and 0 when an exception
 * is thrown and logged. An update first reads the stored row, copies the caller's values into it,
 * then writes it back.
 */
package com.talvemex.his.mdb.dao.impl;

import com.talvemex.his.mdb.dao.ParametrizacionMonedasDAO;
import com.talvemex.his.mdb.dao.mybatis.ParametrizacionMonedasDAOMyBatis;
import com.talvemex.his.mdb.dto.NomCatMonedasDTO;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Repository(value = "ParametrizacionMonedasDAO")
public class ParametrizacionMonedasDAOImpl implements ParametrizacionMonedasDAO {

	private static final Logger logger = LoggerFactory.getLogger(ParametrizacionMonedasDAOImpl.class);
	
	@Autowired
	private ParametrizacionMonedasDAOMyBatis parametrizacionMonedasDAOMyBatis;
	
	
	/**
	 * Returns 1 once the mapper insert returns and 0 when it throws; the exception is logged and
	 * not rethrown.
	 */
	@Override
	@Transactional
	public int guardarTipoMonedas(NomCatMonedasDTO nomCatMonedasDTO) {

		int exito = 0;
		try {

			parametrizacionMonedasDAOMyBatis.guardarTipoMonedas(nomCatMonedasDTO);
			exito = 1;
			

		} catch (Exception e) {

			logger.info("########### Ocurrio un error al guardar Tipo de monedas ", e);
			exito = 0;
		}

		return exito;
	}
	
	@Override
	public int actualizarTipoMonedas(NomCatMonedasDTO nomCatMonedasDTO){

		int exito = 0;

		try {

			// Loads the stored row by monedasId, so its id and any field not copied below keep
			// their stored values. If no row comes back, the null dereference is caught and the
			// method returns 0.
			NomCatMonedasDTO entidad = parametrizacionMonedasDAOMyBatis.obtenerMonedasById(nomCatMonedasDTO.getMonedasId());
			entidad.setClave(nomCatMonedasDTO.getClave());
			entidad.setDescripcion(nomCatMonedasDTO.getDescripcion());
			entidad.setMonedaBase(nomCatMonedasDTO.getMonedaBase());
			entidad.setStatus(nomCatMonedasDTO.getStatus());
			entidad.setTipoDeCambio(nomCatMonedasDTO.getTipoDeCambio());
			entidad.setFechaRegistro(nomCatMonedasDTO.getFechaRegistro());
			entidad.setUsuarioRegistro(nomCatMonedasDTO.getUsuarioRegistro());

			parametrizacionMonedasDAOMyBatis.actualizarTipoMonedas(entidad);

			exito = 1;
			logger.info("########### SE ACTUALIZO DE FORMA CORRECTA el tipo monedas");

		} catch (Exception e) {
			logger.info("########### Ocurrio un error al actualizar el tipo de moneda", e);
			exito = 0;
		}
		return exito;
	}

}
