/*
 * Declares the lookups and one save for the product/service ("prestación") catalog: two
 * description searches, three listing queries and a save of a service-type link. Every lookup
 * takes a NomProductoPrestacionDTO as its criteria and returns a list of the same type.
 */
package com.talvemex.his.mdb.dao;

import com.talvemex.his.mdb.dto.NomProductoPrestacionDTO;
import com.talvemex.his.mdb.dto.PrestacionTipoServespDTO;

import java.util.List;

public interface CatPrestaciones2DAO {

	
	public List<NomProductoPrestacionDTO> obtenPPDescripcion(NomProductoPrestacionDTO nomProductoPrestacionDto);
	
	public List<NomProductoPrestacionDTO> obtenMMDescripcion(NomProductoPrestacionDTO nomProductoPrestacionDto);
	
	public int guardarPrestacionTipoServesp(PrestacionTipoServespDTO prestacionTipoServespDto);
	
	/**
	 * Two Boolean flags narrow the listing by specialty service and by package. They are boxed, so
	 * callers can pass null as well as true or false.
	 */
	public List<NomProductoPrestacionDTO> listaPrestaciones(NomProductoPrestacionDTO nomProductoPrestacionDto, Boolean bServEspecialidad, Boolean bPrestacionPaquete);
	
	/**
	 * Overload with no flags, for callers that only have the DTO criteria.
	 */
	public List<NomProductoPrestacionDTO> listaPrestaciones(NomProductoPrestacionDTO nomProductoPrestacionDTO);
	
	public List<NomProductoPrestacionDTO> listaPrestacionesCompletas(NomProductoPrestacionDTO nomProductoPrestacionDto);
	
}
