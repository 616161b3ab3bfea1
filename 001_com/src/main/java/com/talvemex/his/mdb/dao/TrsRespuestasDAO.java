package com.talvemex.his.mdb.dao;

import com.talvemex.his.mdb.dto.TrsRespuestasDTO;

import java.util.List;

/**
 * Reads filter with a TrsRespuestasDTO, and each write takes the full DTO and returns an int.
 */
public interface TrsRespuestasDAO {

	
	/**
	 * Metodo para obtener las respuestas, dependiendo del 
	 * id de la pregunta
	 * @param trsrespuestasDTO
	 * @return listado de respuestas
	 */
	public List<TrsRespuestasDTO> obtenTrsRespuestas(TrsRespuestasDTO trsrespuestasDTO);
	
	/**
	 * Metodo para guardar la respuesta a una pregunta
	 * @param trsRespuesta
	 * @return resultado de la operacion
	 */
	public int guardarTrsRespuestas(TrsRespuestasDTO trsRespuesta);
	
	/**
	 * Metodo para actualizar la respuesta a una pregunta
	 * @param trsRespuesta
	 * @return resultado de la operacion
	 */
	
	public int actualizarTrsRespuestas(TrsRespuestasDTO trsRespuesta);
	
	/**
	 * Metodo para eliminar una respuesta a una pregunta
	 * @param trsRespuesta
	 * @return resultado de la operacion
	 */
	public int eliminarTrsRespuestas(TrsRespuestasDTO trsRespuesta);
}
