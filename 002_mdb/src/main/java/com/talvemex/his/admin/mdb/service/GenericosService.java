/*
 * Declares a principle-list query, a generic-list query and create, edit and delete for
 * GenericosDTO. Create, edit and delete all declare the reflection checked exceptions, delete
 * included.
 */
package com.talvemex.his.admin.mdb.service;

import com.talvemex.his.mdb.CEX.dto.GenericosDTO;
import com.talvemex.his.mdb.CEX.dto.PrincipiosActivosDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

import java.lang.reflect.InvocationTargetException;

public interface GenericosService {
	
	/**
	 * The only method here that takes a PrincipiosActivosDTO; the generic list takes no arguments.
	 */
	RespuestaGenerica obtenerListaPrincipiosActivos(PrincipiosActivosDTO prncActivosDTO);		
	RespuestaGenerica obtenerListaGenericos ();
	RespuestaGenerica altaGenerico (GenericosDTO genericoDTO) throws IllegalAccessException, InvocationTargetException;
	RespuestaGenerica editarGenerico (GenericosDTO genericoDTO) throws IllegalAccessException, InvocationTargetException;
	RespuestaGenerica eliminarGenerico (GenericosDTO genericoDTO) throws IllegalAccessException, InvocationTargetException;
	
}
