/*
 * Declares five operations returning RespuestaGenerica: a list query filtered by
 * PrincipiosActivosDTO, a list query with no argument, and three operations taking GenericosDTO.
 */
package com.talvemex.his.mdb.CEX.services;

import com.talvemex.his.mdb.CEX.dto.GenericosDTO;
import com.talvemex.his.mdb.CEX.dto.PrincipiosActivosDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

import java.lang.reflect.InvocationTargetException;

public interface GenericosService {

    public RespuestaGenerica obtenerListaPrincipiosActivos(PrincipiosActivosDTO principiosActivosDTO);

    public RespuestaGenerica obtenerListaGenericos();

    /**
     * This method and the two after it declare IllegalAccessException and
     * InvocationTargetException, so callers must catch or rethrow both, while the two queries
     * above declare neither.
     */
    public RespuestaGenerica altaGenerico(GenericosDTO genericosDTO) throws IllegalAccessException, InvocationTargetException;

    public RespuestaGenerica editarGenerico(GenericosDTO genericosDTO) throws IllegalAccessException, InvocationTargetException;

    public RespuestaGenerica eliminarGenerico(GenericosDTO genericosDTO) throws IllegalAccessException, InvocationTargetException;

}
