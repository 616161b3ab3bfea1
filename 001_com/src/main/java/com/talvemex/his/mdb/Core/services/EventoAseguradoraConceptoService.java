package com.talvemex.his.mdb.Core.services;

import com.talvemex.his.mdb.Core.dto.EventoAseguradoraConceptoDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

/**
 * A single lookup that takes an EventoAseguradoraConceptoDTO and always returns RespuestaGenerica,
 * not a bare list.
 */
public interface EventoAseguradoraConceptoService {

    /**
     * Servicio que obtiene los conceptos de la compañía suscrita a un evento.
     *
     * @param puntoAtencionAseguradoraConceptoDTO EventoAseguradoraConceptoDTO
     * @return RespuestaGenerica
     */
    RespuestaGenerica obtenerEventoAseguradoraConcepto(EventoAseguradoraConceptoDTO puntoAtencionAseguradoraConceptoDTO);
}
