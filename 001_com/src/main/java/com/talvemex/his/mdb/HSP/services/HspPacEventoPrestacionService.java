/*
 * Declares seven operations returning RespuestaGenerica, none with checked exceptions. Two read
 * with a PacEventoPrestacionDTO, two with a NomProductoPrestacionDTO and one takes no argument.
 */
package com.talvemex.his.mdb.HSP.services;

import com.talvemex.his.mdb.dto.NomProductoPrestacionDTO;
import com.talvemex.his.mdb.dto.PacEventoPrestacionDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

import java.util.List;

public interface HspPacEventoPrestacionService {

    RespuestaGenerica obtenerEventoPrestacion(PacEventoPrestacionDTO data);
    RespuestaGenerica obtenerEventoPrestacionbyFechas(PacEventoPrestacionDTO data);
    RespuestaGenerica obtenerProductoPrestacion1(NomProductoPrestacionDTO productoPrestacion);
    RespuestaGenerica obtenerProductoPrestacion(NomProductoPrestacionDTO productoPrestacion);
    RespuestaGenerica obtenerCatMotivoAnulacionPrest();
    /**
     * Accepts a List, so several records can be submitted in one call, unlike the single-DTO
     * eliminarOModificarEventoPrestacion.
     */
    RespuestaGenerica guardarEventoPrestacion(List<PacEventoPrestacionDTO> pacEventoPrestacionDTOList);
    RespuestaGenerica eliminarOModificarEventoPrestacion(PacEventoPrestacionDTO pacEventoPrestacionDTO);
}
