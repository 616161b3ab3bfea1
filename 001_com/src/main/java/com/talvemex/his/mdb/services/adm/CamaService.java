/*
 * Declares reads, saves, updates, deletes and activations of CamaDTO records, plus reads of two
 * catalogs by id or in full. Every method returns RespuestaGenerica. The id lookup, save and
 * update declare IllegalAccessException and InvocationTargetException, which callers must handle.
 */
package com.talvemex.his.mdb.services.adm;

import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.CamaDTO;

import java.lang.reflect.InvocationTargetException;

public interface CamaService {

	public RespuestaGenerica obtenerCamaId(Integer id) throws IllegalAccessException, InvocationTargetException;
	/**
	 * The id is a boxed Integer, so the signature accepts null; what null yields is left to the
	 * implementation.
	 */
	public RespuestaGenerica obtenerCamasActivas(Integer id);
	public RespuestaGenerica obtenerCamas(Integer id);	
	public RespuestaGenerica guardarCama(CamaDTO dto) throws IllegalAccessException, InvocationTargetException;
	public RespuestaGenerica actualizarCama(CamaDTO dto) throws IllegalAccessException, InvocationTargetException;
	public RespuestaGenerica eliminarCama(CamaDTO dto);
	public RespuestaGenerica activarCama(CamaDTO dto);
	public RespuestaGenerica obtenerCatEstatusCamaId(Integer id);
	public RespuestaGenerica obtenercatTipoCamaId(Integer id);
	public RespuestaGenerica obtenercatTipoCam();
	public RespuestaGenerica obtenerCatEstatusCama();
	
}
