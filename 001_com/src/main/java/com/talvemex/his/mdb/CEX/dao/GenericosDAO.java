package com.talvemex.his.mdb.CEX.dao;

import com.talvemex.his.mdb.CEX.dto.GenericosDTO;
import com.talvemex.his.mdb.CEX.dto.PrincipiosActivosDTO;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

/**
 * The three write methods declare IllegalAccessException and InvocationTargetException, so every
 * caller must catch or rethrow them. obtenerListaGenericos takes no argument, so no filter can be
 * passed to it.
 */
public interface GenericosDAO {

	/**
	 * Obtiene la lista de Principios Activos existentes en el Hospital selecionado
	 * Regresa una listaPrincipiosActivos
	 */
	
	public List<PrincipiosActivosDTO> obtenerListaPrincipiosActivos(PrincipiosActivosDTO obj);
	
	/**
	 * Obtiene la lista de Genericos existentes en el Hospital selecionado
	 * Regresa una listaGenericos
	 */
	
	public List<GenericosDTO> obtenerListaGenericos();
	
	/**
	 * Da de Alta un generico en el catálogo CEX_GENERICOS
	 * Regresa una integer
	 */
	
	public int altaGenerico(GenericosDTO obj) throws IllegalAccessException, InvocationTargetException;
	
	/**
	 * Edita un generico existente en el catálogo CEX_GENERICOS
	 * Regresa una integer
	 */
	
	public int editarGenerico(GenericosDTO obj) throws IllegalAccessException, InvocationTargetException;
	
	/**
	 * Elimina un generico existente en el catálogo CEX_GENERICOS
	 * Regresa una integer
	 */
	
	public int eliminarGenerico(GenericosDTO obj) throws IllegalAccessException, InvocationTargetException;

	
}
