package com.talvemex.his.admin.mdb.repository;

import com.talvemex.his.mdb.dto.BuscadorProcedimientosDTO;

import java.util.List;

/**
 * queryCie is an int, not a boolean, so the value chosen by the caller selects CIE9, prestaciones
 * or both, as the Javadoc above describes.
 */
public interface BuscadorProcedimientosDAO {
	
	/**
	 * Regresa una lista de objetos de tipo {@link BuscadorProcedimientosDTO}
	 * con la información de los catálogos CIE9 y/o prestaciones del hospital (según el parámetro de entrada) cumpliéndose con el 
	 * criterio de búsqueda
	 * @param buscadorProcedimientosDTO Objeto con el criterio de búsqueda
	 * @param queryCie Indicador de si se buscará en catálogo CIE9
	 * @return Lista de objetos de tipo {@link BuscadorProcedimientosDTO}
	 */
	
	public List<BuscadorProcedimientosDTO> obtenerCatCie9(BuscadorProcedimientosDTO buscadorProcedimientosDTO, int queryCie);
	
}
