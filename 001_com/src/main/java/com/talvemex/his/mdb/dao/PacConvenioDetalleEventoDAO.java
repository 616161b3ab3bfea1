/*
 * Adds, deletes and bulk-copies convenio detail records for a patient event. Add and copy take the
 * "Agregar" DTO and declare reflection exceptions, so callers must catch or rethrow them. Delete
 * takes the plain detail DTO.
 */
package com.talvemex.his.mdb.dao;

import com.talvemex.his.mdb.dto.PacConvenioDetalleEventoAgregarDTO;
import com.talvemex.his.mdb.dto.PacConvenioDetalleEventoDTO;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

public interface PacConvenioDetalleEventoDAO {

	public int altaConvenioDetalleEvento(PacConvenioDetalleEventoAgregarDTO convenioDetalleEvento) throws IllegalAccessException, InvocationTargetException;

	public int eliminarConvenioDetalleEvento(PacConvenioDetalleEventoDTO convenioDetalleEvento);	

	/**
	 * Takes a list, so one call handles several records.
	 */
	public int copiarConvenioDetalleEvento(List<PacConvenioDetalleEventoAgregarDTO> convenioDetalleEvento) throws IllegalAccessException, InvocationTargetException;
}
