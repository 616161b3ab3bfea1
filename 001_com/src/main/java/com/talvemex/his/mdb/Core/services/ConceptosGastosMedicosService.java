package com.talvemex.his.mdb.Core.services;

import com.talvemex.his.mdb.dto.RespuestaGenerica;

/**
 * idHospital is a boxed Integer, so null can reach implementations.
 */
public interface ConceptosGastosMedicosService {

    /**
     * Obtener los Conceptos Gastos Medicos activos
     *
     * @param idHospital Integer
     * @return RespuestaGenerica
     */
    RespuestaGenerica obtenerConceptosActivos(final Integer idHospital);
    
}
