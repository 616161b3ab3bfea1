/*
 * Declares fetch by patient id, save and update of a patient's PacSpssDTO record; all three return
 * a RespuestaGenerica and declare the checked reflection exceptions, so every caller must catch or
 * rethrow them.
 */
package com.talvemex.his.mdb.services.adm;

import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.PacSpssDTO;

import java.lang.reflect.InvocationTargetException;

public interface PacSpssService {

    public RespuestaGenerica obtenerSpssXPaciente (Integer idpaciente) throws IllegalAccessException, InvocationTargetException;
    public RespuestaGenerica guardarPacSpss (PacSpssDTO data) throws IllegalAccessException, InvocationTargetException;
    public RespuestaGenerica actualizarPacSpss (PacSpssDTO data) throws IllegalAccessException, InvocationTargetException;

}
