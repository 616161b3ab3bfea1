package com.talvemex.his.mdb.Core.dao;

import com.talvemex.his.mdb.Core.dto.ConceptoGastosMedicosDTO;

import java.util.List;

/**
 * hospitalId is boxed here, so a null hospital reaches the implementation unchanged.
 */
public interface ConceptosGastosMedicosDAO {


	
	/**
	 * <p>Metodo para obtener los conceptos de gastos medicos activos</p>
	 * 
	 * @param hospitalId identificador de hospital
	 * 
	 * @return List<ConceptoGastosMedicosDTO>
	 */
	public List<ConceptoGastosMedicosDTO> obtenerConceptosActivos(Integer hospitalId);
}
