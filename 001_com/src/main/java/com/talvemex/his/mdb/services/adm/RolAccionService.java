/*
 * Declares fetch by id, delete and save of role-action links; fetch and save declare the checked
 * reflection exceptions and delete declares none, so only the first two force callers to handle
 * them.
 */
package com.talvemex.his.mdb.services.adm;

import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.RolAccionDTO;

import java.lang.reflect.InvocationTargetException;

public interface RolAccionService {

    public RespuestaGenerica obtenerRolXAccionId (Integer id) throws IllegalAccessException, InvocationTargetException;
    RespuestaGenerica eliminarRolAccion(RolAccionDTO rolAccionDTO);
    RespuestaGenerica guardarRolAccion(RolAccionDTO rolAccionDTO) throws IllegalAccessException, InvocationTargetException;

}
