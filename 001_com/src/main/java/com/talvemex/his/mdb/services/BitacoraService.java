/*
 * Declares log-entry operations, all returning RespuestaGenerica. Lookup by id, save and update
 * declare checked reflection exceptions, while the lookups by actor id and by java.util.Date do
 * not, so only the first three force callers to handle those exceptions.
 */
package com.talvemex.his.mdb.services;

import com.talvemex.his.mdb.dto.BitacoraDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

import java.lang.reflect.InvocationTargetException;
import java.util.Date;

public interface BitacoraService {

    RespuestaGenerica obtenerBitacoraId(Integer id) throws IllegalAccessException, InvocationTargetException;

    RespuestaGenerica guardarBitacora(BitacoraDTO bitacoraDTO) throws IllegalAccessException, InvocationTargetException;

    RespuestaGenerica actualizarBitacora(BitacoraDTO bitacoraDTO) throws IllegalAccessException, InvocationTargetException;

    RespuestaGenerica obtenerBitacoraByActor(Integer idActor);

    RespuestaGenerica obtenerBitacoraByFecha(Date fecha);
}
