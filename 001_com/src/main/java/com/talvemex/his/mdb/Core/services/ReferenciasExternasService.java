/*
 * Declares saving of external referrals and of external ambulance transfers, each through its own
 * DTO.
 */
package com.talvemex.his.mdb.Core.services;

import com.talvemex.his.mdb.Core.dto.ReferenciasExternasDTO;
import com.talvemex.his.mdb.Core.dto.TrasladoAmbulanciaExtDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

public interface ReferenciasExternasService {
    RespuestaGenerica guardarReferenciasExternas(ReferenciasExternasDTO referenciasExternasDTO);
    RespuestaGenerica guardarTrasladoAmbulanciaExt(TrasladoAmbulanciaExtDTO trasladoAmbulanciaExtDTO);
}
