/*
 * Declares saving of referrals, counter-referrals and ambulance transfers, and looking up a
 * record-number name. Each operation returns its outcome inside a RespuestaGenerica.
 */
package com.talvemex.his.mdb.Core.services;

import com.talvemex.his.mdb.Core.dto.ReferenciaContrarreferenciaDTO;
import com.talvemex.his.mdb.Core.dto.TrasladoAmbulanciaDTO;
import com.talvemex.his.mdb.dto.NombreCompletoDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

public interface ReferenciaContrarreferenciaService {
    RespuestaGenerica guardarCoreReferencia(ReferenciaContrarreferenciaDTO referenciaContrarreferencia);
    RespuestaGenerica guardarCoreContrarreferencia(ReferenciaContrarreferenciaDTO referenciaContrarreferencia);
    /**
     * The parameter is named exactly like its type. Implementations declare their own parameter
     * names, so this name does not bind them.
     */
    RespuestaGenerica guardarTrasladoAmbulancia(TrasladoAmbulanciaDTO TrasladoAmbulanciaDTO);
    RespuestaGenerica obtenerNombreNoExpediente(NombreCompletoDTO nombreCompletoDTO);
}
