/*
 * Declares four operations returning RespuestaGenerica. obtenerRangoNRS takes an Integer named
 * archivo, and the other three take a RegistroRangoNseDTO.
 */
package com.talvemex.his.mdb.services;

import com.talvemex.his.mdb.dto.RegistroRangoNseDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

public interface RegistroRangosNseService {

	RespuestaGenerica obtenerRangoNRS(Integer archivo);

	RespuestaGenerica actualizarRangoNSE(RegistroRangoNseDTO registroRangoNseDTO);

	RespuestaGenerica eliminarRangoNSE(RegistroRangoNseDTO registroRangoNseDTO);

	RespuestaGenerica guardarRangoNSE(RegistroRangoNseDTO registroRangoNseDTO);

}
