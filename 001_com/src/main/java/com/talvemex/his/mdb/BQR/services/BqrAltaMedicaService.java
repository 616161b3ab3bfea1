/*
 * Declares three operations returning RespuestaGenerica. guardarAltaMedica and revertirAltaMedica
 * take AltaMedicaDTO, while validarDatosParto takes the separate HspAltaMedicaDTO type.
 */
package com.talvemex.his.mdb.BQR.services;

import com.talvemex.his.mdb.BQR.dto.AltaMedicaDTO;
import com.talvemex.his.mdb.dto.HspAltaMedicaDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

public interface BqrAltaMedicaService {
    RespuestaGenerica guardarAltaMedica(AltaMedicaDTO dto);

    RespuestaGenerica revertirAltaMedica(AltaMedicaDTO dto);

    RespuestaGenerica validarDatosParto(HspAltaMedicaDTO dto);
}
