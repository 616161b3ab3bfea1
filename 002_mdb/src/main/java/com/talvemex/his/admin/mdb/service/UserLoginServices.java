/*
 * Declares one call, obtenPassTemporal, which takes an int tamanio and may throw any Exception.
 */
package com.talvemex.his.admin.mdb.service;

import com.talvemex.his.mdb.dto.RespuestaGenerica;

public interface UserLoginServices {

    public RespuestaGenerica obtenPassTemporal(int tamanio) throws Exception ;    

   
}
