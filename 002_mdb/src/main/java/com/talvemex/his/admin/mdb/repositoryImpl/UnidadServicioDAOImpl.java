/*
 * Saves and updates service units and switches their status through the injected MyBatis mapper.
 * Deactivation and activation reload the stored row by getUnidadServicioId, set status to 0 or 1
 * on it, and write it back with the same actualizarUnidadServicio used for full updates. Each
 * method logs any exception and returns 0; otherwise it returns the mapper's result.
 */
package com.talvemex.his.admin.mdb.repositoryImpl;

import com.talvemex.his.admin.mdb.repository.UnidadServicioDAO;
import com.talvemex.his.mdb.dao.mybatis.adm.UnidadServicioDAOMyBatis;
import com.talvemex.his.mdb.dto.adm.AdmUnidadServicioDTO;
import com.talvemex.his.mdb.dto.adm.UnidadServicioDTO;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository("unidadServicioDAO")
public class UnidadServicioDAOImpl implements UnidadServicioDAO{

	private static final Logger logger = LoggerFactory
			.getLogger(UnidadServicioDAO.class);
	@Autowired
	private UnidadServicioDAOMyBatis unidadServicioDAOMyBatis;
	@Override
	public int guardarUnidadServicio(AdmUnidadServicioDTO admUnidadServicio){
		int exito = 0;
		try {
			
			// The result is the mapper's return value, or 0 if the mapper throws.
			exito = unidadServicioDAOMyBatis.guardarUnidadServicio(admUnidadServicio);
		} catch (Exception e) {
			logger.info("########### Ocurrio un error al guardar la unidad Servicio ",e);
			exito = 0;
		}
		return exito;
	}

	@Override
	public int actualizarUnidadServicio(AdmUnidadServicioDTO admUnidadServicio) {
		int exito = 0;
		try {
			
			AdmUnidadServicioDTO ct = unidadServicioDAOMyBatis.obtenerUnidadDeServicio1(admUnidadServicio.getUnidadServicioId());
			new AdmUnidadServicioDTO();
			// Writes the caller's DTO as passed, so every field it carries is sent to the mapper.
			exito = unidadServicioDAOMyBatis.actualizarUnidadServicio(admUnidadServicio);
			logger.info("########### SE ACTUALIZO DE FORMA CORRECTA LA UNIDAD");
		} catch (Exception e) {
			logger.info("########### Ocurrio un error al actualizar la Unidad ",e);
			exito = 0;
		}
		return exito;
	}

	@Override
	public int eliminarUnidadServicio(UnidadServicioDTO unidadServicioDTO) {
		int exito = 0;
		logger.debug("Borrado de Unidad Servicio ");
		try {
			// Writing the reloaded row, not the caller's DTO, means only status differs from what
			// is stored. A null lookup result makes setStatus throw, so the method returns 0.
			AdmUnidadServicioDTO ct = unidadServicioDAOMyBatis.obtenerUnidadDeServicio1(unidadServicioDTO.getUnidadServicioId());
			new AdmUnidadServicioDTO();
			ct.setStatus(0);
			exito = unidadServicioDAOMyBatis.actualizarUnidadServicio(ct);
		} catch (Exception e) {
			logger.error("########### Ocurrio un error al eliminar la Unidad Servicio ", e);
			exito = 0;
		}
		return exito;
	}
	@Override
	public int activarUnidadServicio(UnidadServicioDTO unidadServicioDTO) {
		int exito = 0;
		logger.debug("Borrado de Unidad Servicio ");
		try {
			AdmUnidadServicioDTO ct = unidadServicioDAOMyBatis.obtenerUnidadDeServicio1(unidadServicioDTO.getUnidadServicioId());
			// Mirrors deactivation with status 1. Both status changes share
			// actualizarUnidadServicio, so they behave like any other update of that row.
			ct.setStatus(1);
			exito = unidadServicioDAOMyBatis.actualizarUnidadServicio(ct);
		} catch (Exception e) {
			logger.error("########### Ocurrio un error al activar la Unidad Servicio ", e);
			exito = 0;
		}
		return exito;
	}
}
