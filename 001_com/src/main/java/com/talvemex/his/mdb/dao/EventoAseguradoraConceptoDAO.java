/*
 * Declares one query that returns the active medical-expense concepts matching an insurer-event
 * concept DTO.
 */
package com.talvemex.his.mdb.dao;

import com.talvemex.his.mdb.Core.dto.ConceptoGastosMedicosDTO;
import com.talvemex.his.mdb.Core.dto.EventoAseguradoraConceptoDTO;

import java.util.List;

public interface EventoAseguradoraConceptoDAO {
	/**
	 * Obtiene los conceptos de gastos medicos activos
	 */
	public List<ConceptoGastosMedicosDTO> obtenerConceptosActivos(EventoAseguradoraConceptoDTO EventoAseguradoraConceptoDTO);
	
}
