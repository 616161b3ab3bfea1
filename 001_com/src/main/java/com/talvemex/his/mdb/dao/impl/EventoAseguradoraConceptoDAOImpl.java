package com.talvemex.his.mdb.dao.impl;

import com.talvemex.his.mdb.Core.dto.ConceptoGastosMedicosDTO;
import com.talvemex.his.mdb.Core.dto.EventoAseguradoraConceptoDTO;
import com.talvemex.his.mdb.dao.EventoAseguradoraConceptoDAO;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Repository;

@Repository("EventoAseguradoraConceptoDAO")
public class EventoAseguradoraConceptoDAOImpl implements EventoAseguradoraConceptoDAO {

	private static final Logger logger = LoggerFactory.getLogger(EventoAseguradoraConceptoDAOImpl.class);
	

	/**
	 * This always returns null, whatever the argument. Callers must handle null instead of
	 * expecting a list.
	 */
	@Override
	public List<ConceptoGastosMedicosDTO> obtenerConceptosActivos(EventoAseguradoraConceptoDTO eventoAseguradoraConceptoDTO) {
		
		return null;
	}

}
