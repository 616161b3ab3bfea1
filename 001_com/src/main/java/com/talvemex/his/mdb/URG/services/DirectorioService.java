/*
 * Declares directory lookups for professionals, each returning a RespuestaGenerica.
 */
package com.talvemex.his.mdb.URG.services;

import com.talvemex.his.mdb.Core.dto.DirecctorioDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

public interface DirectorioService {

    RespuestaGenerica ListaBusquedaProf(DirecctorioDTO direcctorioDTO);

    RespuestaGenerica obtenerDetallesProf(DirecctorioDTO direcctorioDTO);

    /**
     * The password comes before the username, and both are String, so swapped arguments still
     * compile.
     */
    RespuestaGenerica obtenerCedulasUsername(String password, String username);
}
