package com.talvemex.his.mdb.Core.services;

import com.talvemex.his.mdb.dto.BuscadorProcedimientosDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

/**
 * idFuncionalidad is a primitive int outside the DTO, so every call must supply it and it can
 * never be null.
 */
public interface BuscadorProcedimientosService {

    /**
     * Filtro Palabra Clave o CIE9 en cat CIE9
     *
     * @param buscadorProcedimientosDTO a filtrar
     *
     * @return coincidencias
     */
    RespuestaGenerica obtenerCatCie9(BuscadorProcedimientosDTO buscadorProcedimientosDTO, int idFuncionalidad);

}
