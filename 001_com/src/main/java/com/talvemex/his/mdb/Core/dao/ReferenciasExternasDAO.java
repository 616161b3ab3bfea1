package com.talvemex.his.mdb.Core.dao;

import com.talvemex.his.mdb.Core.dto.ReferenciasExternasPdfDTO;
import com.talvemex.his.mdb.Core.dto.TrasladoAmbulanciaPdfDTO;

import java.util.List;

public interface ReferenciasExternasDAO {
	
	/*
	 * Método que permite obtener la información en específica 
	 * de una referencia u contrarreferencia
	 * y sus respectivos campos para mostrarlos en un PDF.
	 * @return	List<ReferenciasExternasPdfDTO>	La información para rellenar el PDF.
	 */
	List<ReferenciasExternasPdfDTO> obtenerReferenciasExternas(Integer pacId);
	
	/**
	 * Both transfer lookups share the parameter and the result type, so callers choose between
	 * them by name alone.
	 */
	List<TrasladoAmbulanciaPdfDTO> obtenerTrasladoAmbulancia(Integer pacId);
	
	List<TrasladoAmbulanciaPdfDTO> obtenerTrasladoAmbulanciaURG(Integer pacId);
	
}
