/*
 * Declares alta, eliminar and copiar operations on convenio event details. The alta and copiar
 * methods take the Agregar DTO and declare checked reflection exceptions.
 */
package com.talvemex.his.admin.mdb.repository;

import com.talvemex.his.mdb.dto.PacConvenioDetalleEventoAgregarDTO;
import com.talvemex.his.mdb.dto.PacConvenioDetalleEventoDTO;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

public interface PacConvenioDetalleEventoDAO {
	
	/**
	 * Callers must catch or rethrow IllegalAccessException and InvocationTargetException.
	 */
	public int altaConvenioDetalleEvento(PacConvenioDetalleEventoAgregarDTO test) throws IllegalAccessException, InvocationTargetException;
	
	public int eliminarConvenioDetalleEvento(PacConvenioDetalleEventoDTO test);
	
	public int copiarConvenioDetalleEvento(List<PacConvenioDetalleEventoAgregarDTO>test) throws IllegalAccessException, InvocationTargetException;

}
