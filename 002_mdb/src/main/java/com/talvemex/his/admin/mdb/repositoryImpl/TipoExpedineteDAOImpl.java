/*
 * Saves a record-type catalogue entry through a MyBatis mapper; any failure is logged and turned
 * into a return value of 0.
 */
package com.talvemex.his.admin.mdb.repositoryImpl;

import com.talvemex.his.admin.mdb.repository.TipoExpedienteDAO;
import com.talvemex.his.mdb.dao.mybatis.adm.TipoExpedienteDAOMyBatis;
import com.talvemex.his.mdb.dto.CatTipoExpedienteDTO;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository("tipoExpedienteDAO")
public class TipoExpedineteDAOImpl implements TipoExpedienteDAO{
    
	private static final Logger logger = LoggerFactory.getLogger(TipoExpedineteDAOImpl.class);
	
	@Autowired
    private TipoExpedienteDAOMyBatis tipoExpedienteDAOMyBatis;
	
	@Override
	public int guardarTipoExpediente(CatTipoExpedienteDTO admTipoExpediente) {
		int exito = 0;
		try {
			// On success the mapper's int result is returned unchanged, so a mapper result of 0
			// looks the same as a caught failure.
			exito = tipoExpedienteDAOMyBatis.guardarTipoExpediente(admTipoExpediente);
		} catch (Exception e) {
			// Failures are logged at info level, so they appear only where info logging is
			// enabled.
			logger.info("########### Ocurrio un error al guardar la TipoExpediente ",e);
			exito = 0;
		}
		return exito;
	}

}
