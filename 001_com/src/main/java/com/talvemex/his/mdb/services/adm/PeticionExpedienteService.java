/*
 * Declares a lookup by Integer hospital id, which declares the checked reflection exceptions, and
 * a catalogue lookup with no arguments, and both return RespuestaGenerica.
 */
package com.talvemex.his.mdb.services.adm;

import com.talvemex.his.mdb.dto.RespuestaGenerica;

import java.lang.reflect.InvocationTargetException;

public interface PeticionExpedienteService {

    public RespuestaGenerica obtenerPetExpedienteId (Integer idHospital) throws IllegalAccessException, InvocationTargetException;
    public RespuestaGenerica obtenerPetExpedienteCpl ();

}
