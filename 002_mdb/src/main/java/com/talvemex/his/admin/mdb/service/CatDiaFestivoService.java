/*
 * Declares maintenance of CatDiaFestivoDTO records: lookup by id, save, update, delete and a
 * no-argument listing.
 */
package com.talvemex.his.admin.mdb.service;

import com.talvemex.his.mdb.dto.CatDiaFestivoDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

import java.lang.reflect.InvocationTargetException;

public interface CatDiaFestivoService {
	
	/**
	 * Lookup, save and update declare the checked reflection exceptions IllegalAccessException and
	 * InvocationTargetException; delete and the full listing declare none.
	 */
	RespuestaGenerica obtenerdiafestivoid (Integer id)throws IllegalAccessException, InvocationTargetException;
	
	RespuestaGenerica guardardiafestivo(CatDiaFestivoDTO catDiaFestivoDTO) throws IllegalAccessException, InvocationTargetException;
	
	RespuestaGenerica actualizardiafestivo(CatDiaFestivoDTO catDiaFestivoDTO) throws IllegalAccessException, InvocationTargetException;

	RespuestaGenerica eliminardiafestivo(CatDiaFestivoDTO catDiaFestivoDTO);

	RespuestaGenerica obtenerdiasfestivos();

}
