/*
 * Declares four operations that all take the same CoreDefuncionDTO and return a RespuestaGenerica,
 * so callers fill one input type for every call.
 */
package com.talvemex.his.mdb.BQR.services;

import com.talvemex.his.mdb.Core.dto.CoreDefuncionDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

public interface BqrDefuncionService {
    RespuestaGenerica obtenerFichaDefuncion(CoreDefuncionDTO coreDefuncionDTO);

    RespuestaGenerica listarCausaDefuncion(CoreDefuncionDTO coreDefuncionDTO);

    RespuestaGenerica guardarFichaDefuncion(CoreDefuncionDTO coreDefuncionDTO);

    RespuestaGenerica anularFichaDefuncion(CoreDefuncionDTO coreDefuncionDTO);
}
