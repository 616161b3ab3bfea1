/*
 * Declares a single operation that takes a CitaDTO and returns a RespuestaGenerica.
 */
package com.talvemex.his.mdb.CEX.services;

import com.talvemex.his.mdb.dto.CitaDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

public interface EnvioCorreoCitaService {

    public RespuestaGenerica envioEmailComprobanteCitaSRV(CitaDTO citaDTO);

}
