/*
 * Declares lookup by patient id, save, update and delete of a patient's program records, plus a
 * beneficiary-type catalogue, and all of them answer with a RespuestaGenerica.
 */
package com.talvemex.his.mdb.services.adm;

import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.PacProgramaDTO;

import java.lang.reflect.InvocationTargetException;

public interface PacProgramaService {

    /**
     * The reflection exceptions are checked, so callers of the fetch, save and update methods must
     * handle or rethrow them, while delete and the catalogue declare none.
     */
    public RespuestaGenerica obtenerProgramaXPaciente (Integer idPaciente) throws IllegalAccessException, InvocationTargetException;
    public RespuestaGenerica eliminarPacPrograma (PacProgramaDTO data);
    public RespuestaGenerica guardarPacPrograma (PacProgramaDTO data) throws IllegalAccessException, InvocationTargetException;
    public RespuestaGenerica actualizarPacPrograma (PacProgramaDTO data) throws IllegalAccessException, InvocationTargetException;
    public RespuestaGenerica obtenerCatTipoBeneficiarioCpl ();

}
