/*
 * Declares four operations that each take an AccionDTO and return a RespuestaGenerica, so the
 * lookups of available and assigned actions use the same input type as the calls that add and
 * remove an action for a role.
 */
package com.talvemex.his.mdb.services;

import com.talvemex.his.mdb.dto.AccionDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

public interface AccionesService {
    RespuestaGenerica getAccionesDisponibles(AccionDTO accionDTO);

    RespuestaGenerica getAccionesAsignadas(AccionDTO accionDTO);

    RespuestaGenerica insertAccionToRole(AccionDTO accionDTO);

    RespuestaGenerica eliminaAccionToRole(AccionDTO accionDTO);

}
