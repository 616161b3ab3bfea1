/*
 * Declares a fetch by request id, whose signature carries checked reflection exceptions, and a
 * parameterless fetch named obtenerPetExpedienteCpl.
 */
package com.talvemex.his.admin.mdb.service;

import com.talvemex.his.mdb.dto.RespuestaGenerica;

import java.lang.reflect.InvocationTargetException;

public interface PeticionExpedienteService {

	RespuestaGenerica obtenerPetExpedienteId(Integer idPeticion) throws IllegalAccessException, InvocationTargetException ;

	RespuestaGenerica obtenerPetExpedienteCpl();

}
