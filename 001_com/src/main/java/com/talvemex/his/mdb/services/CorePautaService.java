/*
 * Declares dosing-schedule operations: save, get, update and delete on a CorePautaDTO, batch
 * updates of its prescription entries and of its doses passed as lists, and deletion of a single
 * dose. All return RespuestaGenerica.
 */
package com.talvemex.his.mdb.services;

import com.talvemex.his.mdb.dto.CorePautaDTO;
import com.talvemex.his.mdb.dto.CorePautaPrescripcionDTO;
import com.talvemex.his.mdb.dto.CorePautaTomaDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

import java.util.List;

public interface CorePautaService {

    RespuestaGenerica guardarCorePauta(CorePautaDTO corePauta);

    RespuestaGenerica obtenerCorePauta (CorePautaDTO corePauta);

    RespuestaGenerica modificarCorePauta (CorePautaDTO corePauta);

    RespuestaGenerica modificarCorePautaPrescripcionDTO(List<CorePautaPrescripcionDTO> corePautaPrescripcionDTO);

    RespuestaGenerica eliminarCorePauta(CorePautaDTO corePautaDTO);

    RespuestaGenerica eliminarCorePautaToma(CorePautaTomaDTO corePautaTomaDTO);

    RespuestaGenerica modificarCorePautaToma(List<CorePautaTomaDTO> corePautaTomaDTO);
}
