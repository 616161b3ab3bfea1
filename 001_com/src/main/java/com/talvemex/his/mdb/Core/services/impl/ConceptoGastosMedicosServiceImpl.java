/*
 * Returns the active medical-expense concepts of one hospital, wrapped in an OK RespuestaGenerica
 * under the key "conceptosGastosMedicos". The read goes through the MyBatis mapper inside the
 * class-level Spring transaction.
 */
package com.talvemex.his.mdb.Core.services.impl;

import com.talvemex.his.mdb.Core.dao.ConceptosGastosMedicosDAO;
import com.talvemex.his.mdb.Core.services.ConceptosGastosMedicosService;
import com.talvemex.his.mdb.dao.mybatis.ConceptoGastosMedicosDAOMyBatis;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service(value = "conceptosGastosMedicosService")
@Transactional
public class ConceptoGastosMedicosServiceImpl implements ConceptosGastosMedicosService {

    private int OK = EstatusResponse.OK.getEstatus();
    private String msjOK = "Servicio ejecutado correctamente";
    @Resource
    private ConceptosGastosMedicosDAO conceptosGastosMedicosDAO;
    @Autowired
    ConceptoGastosMedicosDAOMyBatis conceptoGastosMedicosDAOMyBatis;
    @Override
    public RespuestaGenerica obtenerConceptosActivos(Integer hospitalId) {

        SecurityContextHolder.getContext().getAuthentication();
        // The status is always OK. Any unchecked exception from the mapper propagates to the
        // caller and, under Spring's default @Transactional rules, rolls the transaction back.
        return new RespuestaGenerica(OK, msjOK, "conceptosGastosMedicos",conceptoGastosMedicosDAOMyBatis.obtenerConceptosActivos(hospitalId));
    }
}
