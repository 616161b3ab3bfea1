/*
 * Saves and updates consultation-record-type entries through the injected mapper, registered as
 * tipoExpedienteDAO. Both methods log any exception and return 0 instead. Callers therefore see a
 * failure only as 0, which is the same value a call that changed no rows would give.
 */
package com.talvemex.his.mdb.dao.impl.adm;

import com.talvemex.his.mdb.dao.adm.TipoExpedienteDAO;
import com.talvemex.his.mdb.dao.mybatis.adm.TipoExpedienteDAOMyBatis;
import com.talvemex.his.mdb.dto.CatTipoExpedienteDTO;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository("tipoExpedienteDAO")
public class TipoExpedineteDAOImpl implements TipoExpedienteDAO {

    @Autowired
    private TipoExpedienteDAOMyBatis tipoExpedienteDAOMyBatis;

    private static final Logger logger = LoggerFactory.getLogger(TipoExpedineteDAOImpl.class);

    @Override
    public int guardarTipoExpediente(CatTipoExpedienteDTO admTipoExpediente) {
        int exito;
        try {
            exito = tipoExpedienteDAOMyBatis.guardarTipoExpediente(admTipoExpediente);
        } catch (Exception e) {
            logger.info("########### Ocurrio un error al guardar la TipoExpediente ", e);
            exito = 0;
        }
        return exito;
    }

    @Override
    public int actualizarTipoExpediente(CatTipoExpedienteDTO admTipoExpediente) {
        int exito;
        try {
            // The current entry is read by id before the update runs. An exception from this read
            // skips the update and yields 0.
            CatTipoExpedienteDTO temp = tipoExpedienteDAOMyBatis.obtenerTipoExpedienteId(admTipoExpediente.getTipoExpedienteId());
            exito = tipoExpedienteDAOMyBatis.actualizarTipoExpediente(admTipoExpediente);
            logger.info("########### SE ACTUALIZO DE FORMA CORRECTA LA SEMANA");
        } catch (Exception e) {
            logger.info("########### Ocurrio un error al actualizar la agenda", e);
            exito = 0;
        }
        return exito;
    }
}
