/*
 * Declares lookups and edits of catalogue data, addressed either by DTO, by a pair of strings or
 * by an untyped map, each returning a response object.
 */
package com.talvemex.his.admin.mdb.service;

import com.talvemex.his.mdb.dto.CatalogoDatosMaestroDTO;
import com.talvemex.his.mdb.dto.OpcionCatalogoComunDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

import java.util.Map;

public interface CatalogoDatosMaestrosService {

	public RespuestaGenerica obtenerCatalogoDatosMaestros(CatalogoDatosMaestroDTO catalogoDatosMaestroDTO);

	public RespuestaGenerica obtenerCatalogosComunes();

	/**
	 * The two strings catalogo and registroBD pick what is read; nothing in the signature limits
	 * their values.
	 */
	public RespuestaGenerica obtenerOpcioneCatalogosComunes(String catalogo, String registroBD);

	public RespuestaGenerica insertaOpcionCatalogoComun(OpcionCatalogoComunDTO opcionCatalogoComunDTO);

	public RespuestaGenerica editaOpcionCatalogoComun(OpcionCatalogoComunDTO opcionCatalogoComunDTO);

	/**
	 * Deletion takes an untyped Map instead of the OpcionCatalogoComunDTO used by insert and edit,
	 * so the keys it reads are fixed only by the implementation.
	 */
	public RespuestaGenerica borrarOpcionCatalogoComun(Map<String, Object> Params);

	public RespuestaGenerica obtenerCatalogoSexoCamas(OpcionCatalogoComunDTO opcionCatalogoComunDTO);
	
	public RespuestaGenerica obtenerCatalogoCatMotivoEgreso(OpcionCatalogoComunDTO opcionCatalogoComunDTO);
	
	public RespuestaGenerica obtenerCatalogoCatPronosticoSalida(OpcionCatalogoComunDTO opcionCatalogoComunDTO);
}
