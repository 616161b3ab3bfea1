/*
 * Declares save, read, modify and delete operations on CorePautaDTO, with separate calls for its
 * prescription and dose entries. Every result is wrapped in RespuestaGenerica, and no method
 * declares checked exceptions.
 */
package com.talvemex.his.admin.mdb.service;

import com.talvemex.his.mdb.dto.CorePautaDTO;
import com.talvemex.his.mdb.dto.CorePautaPrescripcionDTO;
import com.talvemex.his.mdb.dto.CorePautaTomaDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

import java.util.List;

public interface CorePautaService {
	
	RespuestaGenerica guardarCorePauta (CorePautaDTO corePautaDTO);
	RespuestaGenerica obtenerCorePauta (CorePautaDTO corePautaDTO);
	RespuestaGenerica modificarCorePauta (CorePautaDTO corePautaDTO);
	/**
	 * Takes a List instead of a single DTO, so a caller sends every changed entry in one call. The
	 * signature itself does not rule out an empty list.
	 */
	RespuestaGenerica modificarCorePautaPrescripcionDTO (List<CorePautaPrescripcionDTO> CorePautaPrescripcionDTO);
	RespuestaGenerica eliminarCorePauta (CorePautaDTO corePautaDTO);
	RespuestaGenerica eliminarCorePautaToma (CorePautaTomaDTO corePautaTomaDTO);
	RespuestaGenerica modificarCorePautaToma (List<CorePautaTomaDTO> CorePautaTomaDTO);

}
