/*
 * Lists one hospital's shifts, registered as turnosDAO, by passing the hospital id unchanged to
 * the injected mapper. The primitive int parameter means a null id cannot reach it.
 */
package com.talvemex.his.mdb.dao.impl.adm;

import com.talvemex.his.mdb.dao.adm.TurnosDAO;
import com.talvemex.his.mdb.dao.mybatis.adm.TurnosDAOMyBatis;
import com.talvemex.his.mdb.dto.adm.ListaTurnosDTO;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository("turnosDAO")
public class TurnosDAOImpl implements TurnosDAO {

    @Autowired
    private TurnosDAOMyBatis turnosDAOMyBatis;

    @Override
    public List<ListaTurnosDTO> lisitarturnos(int hospitalId) {
        return turnosDAOMyBatis.lisitarturnos(hospitalId);
    }
}
