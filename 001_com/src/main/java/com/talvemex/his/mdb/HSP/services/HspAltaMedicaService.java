/*
 * Declares three operations that all take an HspAltaMedicaDTO and return RespuestaGenerica, with
 * no checked exceptions declared.
 */
package com.talvemex.his.mdb.HSP.services;

import com.talvemex.his.mdb.dto.HspAltaMedicaDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

public interface HspAltaMedicaService {
    RespuestaGenerica guardaraltamedica(HspAltaMedicaDTO dato);

    RespuestaGenerica anularAltaMedica(HspAltaMedicaDTO dato);

    RespuestaGenerica validarDatosParto(HspAltaMedicaDTO hspAltaMedicaDTO);
}
