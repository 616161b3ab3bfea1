/*
 * Declares master-data catalog access: a lookup driven by CatalogoDatosMaestroDTO, a listing of
 * common catalogs, option create, edit and delete on a common catalog addressed by table and field
 * names, and three catalogs filtered by an OpcionCatalogoComunDTO.
 */
package com.talvemex.his.mdb.services;

import com.talvemex.his.mdb.dto.CatalogoDatosMaestroDTO;
import com.talvemex.his.mdb.dto.OpcionCatalogoComunDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

import java.util.Map;

public interface CatalogoDatosMaestrosService {

    public RespuestaGenerica obtenerCatalogoDatosMaestros(CatalogoDatosMaestroDTO catalogoDatosMaestroDTO);

    public RespuestaGenerica obtenerCatalogosComunes();
    
    // CRUD de opcion catalogo comun
    public RespuestaGenerica obtenerOpcioneCatalogosComunes(String tabla, String campo);
    
    public RespuestaGenerica insertaOpcionCatalogoComun(OpcionCatalogoComunDTO opcion);
    
    public RespuestaGenerica editaOpcionCatalogoComun(OpcionCatalogoComunDTO opcion);
    
    /**
     * Deletion takes a loosely typed parameter map, so required keys are not checked at compile
     * time.
     */
    public RespuestaGenerica borrarOpcionCatalogoComun(Map<String, Object> parametros);
    
    public RespuestaGenerica obtenerCatalogoSexoCamas(OpcionCatalogoComunDTO filtro);
    
    public RespuestaGenerica obtenerCatalogoCatMotivoEgreso(OpcionCatalogoComunDTO filtro);
    
    public RespuestaGenerica obtenerCatalogoCatPronosticoSalida(OpcionCatalogoComunDTO filtro);
}
