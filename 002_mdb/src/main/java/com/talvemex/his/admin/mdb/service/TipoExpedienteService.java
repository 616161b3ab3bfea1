/*
 * Declares the TipoExpediente service: lookups by id, by detalle and as a full list, plus update
 * and save, each returning a RespuestaGenerica.
 */
package com.talvemex.his.admin.mdb.service;

import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.TipoExpedienteDTO;

import java.lang.reflect.InvocationTargetException;

public interface TipoExpedienteService {

	public RespuestaGenerica obtenerTipoExpedienteId(Integer idCatTipoExp) throws IllegalAccessException, InvocationTargetException;

	public RespuestaGenerica obtenerTipoExpedienteByDetalle(Integer idTipoExp);

	public RespuestaGenerica obtenerTipoExpedienteCpl();

	/**
	 * Update and save declare reflection exceptions that callers must catch or rethrow.
	 */
	public RespuestaGenerica actualizarTipoExpediente(TipoExpedienteDTO tipoExpedienteDTO) throws IllegalAccessException, InvocationTargetException;

	public RespuestaGenerica guardarTipoExpediente(TipoExpedienteDTO tipoExpedienteDTO) throws IllegalAccessException, InvocationTargetException;

}
