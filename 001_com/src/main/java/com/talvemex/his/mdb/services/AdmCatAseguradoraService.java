/*
 * Declares the insurer catalog operations: listing, create, update and delete on
 * AdmCatAseguradoraDTO, per-hospital links keyed by Integer id, and address maintenance on
 * AgenteDireccionDTO. Every method returns a RespuestaGenerica. Only the create and update calls
 * declare checked reflection exceptions, so callers of those two must catch or rethrow them.
 */
package com.talvemex.his.mdb.services;

import com.talvemex.his.mdb.dto.AdmCatAseguradoraDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.AgenteDireccionDTO;

import java.lang.reflect.InvocationTargetException;

public interface AdmCatAseguradoraService {
    RespuestaGenerica listaCatAseguradora();

    RespuestaGenerica altaAseguradora(AdmCatAseguradoraDTO aseg) throws IllegalAccessException, InvocationTargetException;

    RespuestaGenerica modificarAseguradora(AdmCatAseguradoraDTO aseg) throws IllegalAccessException, InvocationTargetException;

    RespuestaGenerica eliminarAseguradora(AdmCatAseguradoraDTO adm);

    /**
     * The three id lookups starting here are marked deprecated, so every call site compiles with a
     * deprecation warning.
     */
    @Deprecated
    RespuestaGenerica tipoAseguradoraById(Integer id);

    @Deprecated
    RespuestaGenerica tipoMonedaById(Integer id);

    @Deprecated
    RespuestaGenerica aseguradoraById(Integer id);

    RespuestaGenerica listaCatAseguradoraPorHospital(Integer id);

    RespuestaGenerica eliminarAsegHosp(Integer id);

    RespuestaGenerica agregarAsegHosp(AdmCatAseguradoraDTO catAseguradoraDTO);

    RespuestaGenerica direccionAseguradora(Integer id);

    RespuestaGenerica altaDireccion(AgenteDireccionDTO direccion);

    RespuestaGenerica modificaDireccion(AgenteDireccionDTO direccion);

    RespuestaGenerica eliminaDireccion(AgenteDireccionDTO direccion);

    RespuestaGenerica listaDireccion(AgenteDireccionDTO direccion);
}
