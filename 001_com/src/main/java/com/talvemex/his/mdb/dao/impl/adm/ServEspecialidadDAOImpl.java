/*
 * Read-only access to specialty services, registered as servEspecialidadDAO. One method fetches a
 * single catalog entry by its id. The other lists the active specialties under a basic-service id.
 * Each passes the id straight to the injected mapper with no checks or translation and returns the
 * mapper's result as is.
 */
package com.talvemex.his.mdb.dao.impl.adm;

import com.talvemex.his.mdb.dao.adm.ServEspecialidadDAO;
import com.talvemex.his.mdb.dao.mybatis.ServEspecialidadDAOMyBatis;
import com.talvemex.his.mdb.dto.adm.CatServEspecialidadDTO;
import com.talvemex.his.mdb.dto.adm.ServEspecialidadDTO;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository("servEspecialidadDAO")
public class ServEspecialidadDAOImpl implements ServEspecialidadDAO {

    private static final Logger logger = LoggerFactory.getLogger(ServEspecialidadDAOImpl.class);

    @Autowired
    private ServEspecialidadDAOMyBatis servEspecialidadDAOMyBatis;

    @Override
    public CatServEspecialidadDTO obtenerServEspecialidadId(Integer servEspecialidadId) {
        return servEspecialidadDAOMyBatis.obtenerServEspecialidadByIdMyBatis(servEspecialidadId);
    }

    @Override
    public List<ServEspecialidadDTO> obtenerServEspecialidadActivas(Integer servBasicoId) {
        return servEspecialidadDAOMyBatis.obtenerServEspecialidadActivas(servBasicoId);
    }
}
