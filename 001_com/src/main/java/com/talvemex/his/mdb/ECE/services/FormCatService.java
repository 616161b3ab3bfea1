/*
 * Contract with one operation that lists the catalog of cancellation reasons.
 */
package com.talvemex.his.mdb.ECE.services;

import com.talvemex.his.mdb.dto.RespuestaGenerica;

public interface FormCatService {
    
    
    RespuestaGenerica listarMotivosAnulacion();
    
    
}
