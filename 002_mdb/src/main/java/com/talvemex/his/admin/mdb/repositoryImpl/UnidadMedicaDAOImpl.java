/*
 * Saves medical units and switches them between inactive (status 0) and active (status 1) through
 * the injected MyBatis mapper. The status methods first reload the stored unit with
 * obtenerAdmUnidadMedica1, set status on that copy and pass it to the mapper. Every method catches
 * exceptions and returns 0.
 */
package com.talvemex.his.admin.mdb.repositoryImpl;

import com.talvemex.his.admin.mdb.repository.UnidadMedicaDAO;
import com.talvemex.his.mdb.dao.mybatis.adm.UnidadMedicaDAOMyBatis;
import com.talvemex.his.mdb.dto.adm.AdmUnidadMedicaDTO;
import com.talvemex.his.mdb.dto.adm.UnidadMedicaDTO;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository("unidadMedicaDAO")
public class UnidadMedicaDAOImpl implements UnidadMedicaDAO {
	@Autowired
	UnidadMedicaDAOMyBatis unidadMedicaDAOMyBatis;
	
	private static final Logger logger = LoggerFactory
			.getLogger(UnidadMedicaDAOImpl.class);
	@Override
	public int guardarUnidadMedica(AdmUnidadMedicaDTO admUnidadMedica) {
		int exito = 0;
		try {
			
			// Returns whatever count the mapper reports, or 0 if it throws.
			exito = unidadMedicaDAOMyBatis.guardarUnidadMedica(admUnidadMedica);
		} catch (Exception e) {
			logger.info("########### Ocurrio un error al guardar la unidad Medica ",e);
			exito = 0;
		}
		return exito;
	}
	@Override
	public int eliminarUnidadMedica(UnidadMedicaDTO unidadMedicaDTO) {
		logger.debug("Borrado de Unidad Medica");
		int exito = 0;
		try {
			// If the lookup returns null, setStatus throws NullPointerException. The catch block
			// turns that into a logged error and a result of 0.
			UnidadMedicaDTO ct = unidadMedicaDAOMyBatis.obtenerAdmUnidadMedica1(unidadMedicaDTO);
			// se hace el borrado 
			ct.setStatus(0);
			exito= unidadMedicaDAOMyBatis.eliminarUnidadMedica(ct);
		} catch (Exception e) {
			logger.error("########### Ocurrio un error al eliminar la unidad Medica ", e);
			exito=0;
		}

		return exito;
	}
	@Override
	public int activarUnidadMedica(UnidadMedicaDTO unidadMedicaDTO) {
		logger.debug("Borrado de Unidad Medica");
		int exito = 0;
		try {
			// Same reload-then-write order as deletion, but with status 1 and the mapper's
			// activarUnidadMedica.
			UnidadMedicaDTO ct = unidadMedicaDAOMyBatis.obtenerAdmUnidadMedica1(unidadMedicaDTO);
			ct.setStatus(1);
			exito= unidadMedicaDAOMyBatis.activarUnidadMedica(ct);
		} catch (Exception e) {
			logger.error("########### Ocurrio un error al activar la unidad Medica ", e);
			exito=0;
		}

		return exito;
	}

}
