/*
 * Read-only access to vital-sign settings, registered as signosVitalesDAO. Two lookups take a
 * vital-sign id and return its module and sex lists. The third returns the vital-sign entries for
 * one hospital. Each passes its argument unchanged to the injected mapper and returns that
 * mapper's list without filtering or copying it.
 */
package com.talvemex.his.mdb.dao.impl.adm;

import com.talvemex.his.mdb.dao.adm.SignosVitalesDAO;
import com.talvemex.his.mdb.dao.mybatis.adm.SignosVitalesDAOMyBatis;
import com.talvemex.his.mdb.dto.adm.SignosVitalesDTO;
import com.talvemex.his.mdb.dto.adm.SvModuloDTO;
import com.talvemex.his.mdb.dto.adm.SvSexoDTO;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository("signosVitalesDAO")
public class SignosVitalesDAOImpl implements SignosVitalesDAO {

    private static final Logger logger = LoggerFactory.getLogger(SignosVitalesDAOImpl.class);

    @Autowired
    private SignosVitalesDAOMyBatis signosVitalesDAOMyBatis;

    @Override
    public List<SvModuloDTO> obtenerListSvModuloById(Integer signosVitalesId) {
        return signosVitalesDAOMyBatis.obtenerListSvModuloById(signosVitalesId);
    }

    @Override
    public List<SvSexoDTO> obtenerListSvSexoById(Integer signosVitalesId) {
        return signosVitalesDAOMyBatis.obtenerListSvSexoById(signosVitalesId);
    }

    @Override
    public List<SignosVitalesDTO> obtenerSvCpl(Integer hospitalId) {
        return signosVitalesDAOMyBatis.obtenerSvCpl(hospitalId);
    }
}
