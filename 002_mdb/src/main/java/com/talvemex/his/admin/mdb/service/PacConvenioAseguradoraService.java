/*
 * Declares list, insert, delete, edit and filtered-list operations over PacConvenioAseguradoraDTO
 * records. The plain listing is scoped by a hospital id. Insert and edit declare checked
 * reflection exceptions that callers must handle.
 */
package com.talvemex.his.admin.mdb.service;

import com.talvemex.his.mdb.dto.PacConvenioAseguradoraDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

import java.lang.reflect.InvocationTargetException;

public interface PacConvenioAseguradoraService {

	RespuestaGenerica listaConvenioAseguradora(Integer idHospital);

	RespuestaGenerica insertarConvenioAseguradora(PacConvenioAseguradoraDTO req) throws IllegalAccessException, InvocationTargetException;

	RespuestaGenerica eliminarConvenioAseguradora(PacConvenioAseguradoraDTO req);

	RespuestaGenerica editarConvenioAseguradora(PacConvenioAseguradoraDTO req) throws IllegalAccessException, InvocationTargetException;

	/**
	 * Unlike listaConvenioAseguradora, this listing receives a full DTO as its filter.
	 */
	RespuestaGenerica listaConvenioAByIdAseguradora(PacConvenioAseguradoraDTO req);

}
