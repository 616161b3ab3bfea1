/*
 * Declares operations on CamaDTO records plus lookups of two related catalogues, either by Integer
 * id or in full, each returning a response object.
 */
package com.talvemex.his.admin.mdb.service;

import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.CamaDTO;

import java.lang.reflect.InvocationTargetException;

public interface CamaService {

	/**
	 * Lookup by id, save and update declare the checked reflection exceptions; delete, activate
	 * and the catalogue lookups declare none.
	 */
	RespuestaGenerica obtenerCamaId(Integer id)throws IllegalAccessException, InvocationTargetException;
	
	/**
	 * This method and the next both take an Integer idHospital, which can be null.
	 */
	RespuestaGenerica obtenerCamasActivas(Integer idHospital);
	
	RespuestaGenerica obtenerCamas(Integer idHospital);

	RespuestaGenerica guardarCama(CamaDTO camaDTO)throws IllegalAccessException, InvocationTargetException;

	RespuestaGenerica actualizarCama(CamaDTO camaDTO)throws IllegalAccessException, InvocationTargetException;

	RespuestaGenerica eliminarCama(CamaDTO camaDTO);

	RespuestaGenerica activarCama(CamaDTO camaDTO);

	RespuestaGenerica obtenerCatEstatusCamaId(Integer id);

	RespuestaGenerica obtenercatTipoCamaId(Integer id);

	RespuestaGenerica obtenercatTipoCam();

	RespuestaGenerica obtenerCatEstatusCama();
	
}
