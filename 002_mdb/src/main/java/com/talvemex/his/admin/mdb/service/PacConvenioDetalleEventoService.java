/*
 * Declares lookup, add, delete, edit and bulk-copy operations for convenio event detail records.
 * Additions use PacConvenioDetalleEventoAgregarDTO, while delete and edit use
 * PacConvenioDetalleEventoDTO.
 */
package com.talvemex.his.admin.mdb.service;

import com.talvemex.his.mdb.dto.PacConvenioDetalleEventoAgregarDTO;
import com.talvemex.his.mdb.dto.PacConvenioDetalleEventoDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

public interface PacConvenioDetalleEventoService {

	/**
	 * The lookup takes a single Integer id, not a DTO.
	 */
	RespuestaGenerica lConvenioDetalleE(Integer idPcedetevento);

	RespuestaGenerica altaConvenioDetalleEvento(PacConvenioDetalleEventoAgregarDTO req)
			throws IllegalAccessException, InvocationTargetException;

	RespuestaGenerica eliminarConvenioDetalleEvento(PacConvenioDetalleEventoDTO req);

	RespuestaGenerica editarConvenioDetalleEvento(PacConvenioDetalleEventoDTO req)
			throws IllegalAccessException, InvocationTargetException;

	/**
	 * The copy receives the same add DTO type, as a list, and declares the same checked exceptions
	 * as altaConvenioDetalleEvento.
	 */
	RespuestaGenerica copiarConvenioDetalleEvento(List<PacConvenioDetalleEventoAgregarDTO> lista)
			throws IllegalAccessException, InvocationTargetException;

}
