/*
 * Declares obten, guardar, actualizar and eliminar operations, all on TrsRespuestasDTO. The list
 * read takes the same DTO type it returns.
 */
package com.talvemex.his.admin.mdb.repository;

import com.talvemex.his.mdb.dto.TrsRespuestasDTO;

import java.util.List;

public interface TrsRespuestasDAO {
	
	public  List<TrsRespuestasDTO> obtenTrsRespuestas(TrsRespuestasDTO respuesta);
	
	public int guardarTrsRespuestas(TrsRespuestasDTO respuesta);
	
	public int actualizarTrsRespuestas(TrsRespuestasDTO respuesta);
	
	public int eliminarTrsRespuestas(TrsRespuestasDTO respuesta);
}
