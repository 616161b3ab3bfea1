/*
 * Declares five operations returning RespuestaGenerica across two DTO types. The listing takes an
 * Integer, alta and copiar take PacConvenioDetalleEventoAgregarDTO, and eliminar and editar take
 * PacConvenioDetalleEventoDTO. Alta, editar and copiar declare the reflection exceptions.
 */
package com.talvemex.his.mdb.services;

import com.talvemex.his.mdb.dto.PacConvenioDetalleEventoAgregarDTO;
import com.talvemex.his.mdb.dto.PacConvenioDetalleEventoDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

public interface PacConvenioDetalleEventoService {

	RespuestaGenerica lConvenioDetalleE(Integer archivo);

	/**
	 * Takes the Agregar variant, the same element type that copiarConvenioDetalleEvento receives
	 * as a list.
	 */
	RespuestaGenerica altaConvenioDetalleEvento(
			PacConvenioDetalleEventoAgregarDTO pacConvenioDetalleEventoAgregarDTO)
			throws IllegalAccessException, InvocationTargetException;

	RespuestaGenerica eliminarConvenioDetalleEvento(
			PacConvenioDetalleEventoDTO pacConvenioDetalleEventoDTO);

	RespuestaGenerica editarConvenioDetalleEvento(
			PacConvenioDetalleEventoDTO pacConvenioDetalleEventoDTO)
			throws IllegalAccessException, InvocationTargetException;

	/**
	 * Receives a List, so one call carries several entries. It declares the same reflection
	 * exceptions as the single-entry alta.
	 */
	RespuestaGenerica copiarConvenioDetalleEvento(
			List<PacConvenioDetalleEventoAgregarDTO> pacConvenioDetalleEventoAgregarDTO)
			throws IllegalAccessException, InvocationTargetException;

}
