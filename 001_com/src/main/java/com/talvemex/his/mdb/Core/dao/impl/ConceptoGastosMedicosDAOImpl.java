/*
 * Registers the Spring repository bean conceptosGastosMedicosDAO for the ConceptosGastosMedicosDAO
 * contract; obtenerConceptosActivos accepts a hospital id but returns without querying, since the
 * class holds no injected mapper.
 */
package com.talvemex.his.mdb.Core.dao.impl;

import com.talvemex.his.mdb.Core.dao.ConceptosGastosMedicosDAO;
import com.talvemex.his.mdb.Core.dto.ConceptoGastosMedicosDTO;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Repository;

@Repository("conceptosGastosMedicosDAO")
public class ConceptoGastosMedicosDAOImpl implements ConceptosGastosMedicosDAO {
  private static final Logger logger = LoggerFactory.getLogger(ConceptoGastosMedicosDAOImpl.class);
  @Override
  public List<ConceptoGastosMedicosDTO> obtenerConceptosActivos(Integer hospitalId) {
    return null;
  }
}
