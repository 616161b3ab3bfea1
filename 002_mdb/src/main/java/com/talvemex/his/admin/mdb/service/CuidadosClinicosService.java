/*
 * Every one of its six operations takes a single CoreCuidadosClinicosDTO and returns a
 * RespuestaGenerica. Reads and writes share that one DTO type, so which of its fields each call
 * needs is set by the implementation.
 */
package com.talvemex.his.admin.mdb.service;

import com.talvemex.his.mdb.Core.dto.CoreCuidadosClinicosDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

public interface CuidadosClinicosService {

	
	RespuestaGenerica obtenerCuidadosClinicos (CoreCuidadosClinicosDTO cuidadosClinicosDTO);

	RespuestaGenerica obtenerCuidadosClinicosActivos (CoreCuidadosClinicosDTO cuidadosClinicosDTO);
	
	RespuestaGenerica obtenerCuidadosClinicosByTipo(CoreCuidadosClinicosDTO cuidadosClinicosDTO);

	RespuestaGenerica agregarCuidadosClinicos(CoreCuidadosClinicosDTO cuidadosClinicosDTO);

	RespuestaGenerica editarCuidadosClinicos(CoreCuidadosClinicosDTO cuidadosClinicosDTO);

	RespuestaGenerica eliminarCuidadosClinicos(CoreCuidadosClinicosDTO cuidadosClinicosDTO);

}
