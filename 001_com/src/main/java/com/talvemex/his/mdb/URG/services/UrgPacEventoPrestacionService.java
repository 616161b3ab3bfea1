/*
 * Declares queries on event services and their product catalogue, the void-reason catalogue, a
 * batch save, and one call that either removes or modifies an entry. Each returns a
 * RespuestaGenerica.
 */
package com.talvemex.his.mdb.URG.services;

import com.talvemex.his.mdb.dto.NomProductoPrestacionDTO;
import com.talvemex.his.mdb.dto.PacEventoPrestacionDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

import java.util.List;

public interface UrgPacEventoPrestacionService {

    RespuestaGenerica obtenerEventoPrestacion(PacEventoPrestacionDTO pacEventoPrestacionDTO);

    RespuestaGenerica obtenerEventoPrestacionbyFechas(PacEventoPrestacionDTO pacEventoPrestacionDTO);

    /**
     * This has the same signature as obtenerProductoPrestacion, so only the name tells the two
     * apart for callers.
     */
    RespuestaGenerica obtenerProductoPrestacion1(NomProductoPrestacionDTO nomProductoPrestacionDTO);

    RespuestaGenerica obtenerProductoPrestacion(NomProductoPrestacionDTO nomProductoPrestacionDTO);

    RespuestaGenerica obtenerCatMotivoAnulacionPrest();

    RespuestaGenerica guardarEventoPrestacion(List<PacEventoPrestacionDTO> pacEventoPrestacionDTO);

    /**
     * With a single DTO parameter, anything that tells removal from modification has to travel
     * inside that DTO.
     */
    RespuestaGenerica eliminarOModificarEventoPrestacion(PacEventoPrestacionDTO pacEventoPrestacionDTO);
}
