/*
 * Declares reads of HistoricoDTO records by id, by user or in full, and a save. Each returns
 * RespuestaGenerica, and all but obtenerHistoricoCpl declare checked reflection exceptions.
 */
package com.talvemex.his.mdb.services.adm;

import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.HistoricoDTO;

import java.lang.reflect.InvocationTargetException;

public interface HistoricoService {

	public RespuestaGenerica obtenerHistoricoId(Integer id) throws IllegalAccessException, InvocationTargetException;
	/**
	 * Takes a HistoricoDTO rather than a bare id, unlike obtenerHistoricoId.
	 */
	public RespuestaGenerica obtenerHistoricoUserId(HistoricoDTO dto) throws IllegalAccessException, InvocationTargetException;
	public RespuestaGenerica obtenerHistoricoCpl();	
	public RespuestaGenerica guardarHistorico(HistoricoDTO dto) throws IllegalAccessException, InvocationTargetException;
	
}
