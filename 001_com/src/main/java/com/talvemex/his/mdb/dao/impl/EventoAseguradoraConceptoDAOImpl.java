/*
 * Spring repository that forwards an event, insurer and concept DTO to the injected MyBatis
 * mapper. It returns the medical-expense concepts the mapper yields without touching either the
 * argument or the result.
 */
package com.talvemex.his.mdb.dao.impl;

import com.talvemex.his.mdb.Core.dto.ConceptoGastosMedicosDTO;
import com.talvemex.his.mdb.Core.dto.EventoAseguradoraConceptoDTO;
import com.talvemex.his.mdb.dao.EventoAseguradoraConceptoDAO;
import com.talvemex.his.mdb.dao.mybatis.Core.EventoAseguradoraConceptoDAOMybatis;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository("EventoAseguradoraConceptoDAO")
public class EventoAseguradoraConceptoDAOImpl implements EventoAseguradoraConceptoDAO {

	private static final Logger logger = LoggerFactory.getLogger(EventoAseguradoraConceptoDAOImpl.class);
	

	@Autowired
	private EventoAseguradoraConceptoDAOMybatis eventoAseguradoraConceptoDAOMybatis;

	@Override
	public List<ConceptoGastosMedicosDTO> obtenerConceptosActivos(EventoAseguradoraConceptoDTO eventoAseguradoraConceptoDTO) {
		
		// The DTO becomes the mapper's parameter object, so its properties are what the mapped
		// query can reference. A null argument is passed through unchecked.
		return eventoAseguradoraConceptoDAOMybatis.obtenerConceptosActivos(eventoAseguradoraConceptoDTO);
	}

}
