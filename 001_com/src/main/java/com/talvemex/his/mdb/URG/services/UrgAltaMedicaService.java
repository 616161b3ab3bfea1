/*
 * Declares saving, reading, voiding and validating a medical discharge, plus a CIE10 lookup, each
 * returning a RespuestaGenerica.
 */
package com.talvemex.his.mdb.URG.services;

import com.talvemex.his.mdb.dto.HspAltaMedicaDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

public interface UrgAltaMedicaService {

    RespuestaGenerica guardaraltamedica(HspAltaMedicaDTO altaMedicaDTO);

    /**
     * The code is passed as a String, not a numeric id.
     */
    RespuestaGenerica findIdCie10(String id_cie10);

    public RespuestaGenerica anularAltaMedica(HspAltaMedicaDTO altaMedicaDTO);

    RespuestaGenerica obtenerAltaMedica(HspAltaMedicaDTO altaMedicaDTO);

    RespuestaGenerica validarDatosParto(HspAltaMedicaDTO altaMedicaDTO);
}
