/*
 * Reads UnidadTratamientoDTO lists by hospital id, by unit id, or by hospital and module, and
 * declares guardar, eliminar and activar writes. guardar takes the Adm DTO, while eliminar and
 * activar take the plain UnidadTratamientoDTO.
 */
package com.talvemex.his.admin.mdb.repository;

import com.talvemex.his.mdb.dto.adm.AdmUnidadTratamientoDTO;
import com.talvemex.his.mdb.dto.adm.UnidadTratamientoDTO;

import java.util.List;

public interface UnidadTratamientoDAO {
	
	public List<UnidadTratamientoDTO> obtenerUnidadTratamientoActivas(Integer hospitalId);
	
	public List<UnidadTratamientoDTO> obtenerUnidadTratamiento(Integer unidadTra);
	
	public int guardarUnidadTratamiento(AdmUnidadTratamientoDTO esp);
	
	public int eliminarUnidadTratamiento(UnidadTratamientoDTO eli);
	
	public int activarUnidadTratamiento(UnidadTratamientoDTO act);
	
	/**
	 * Both ids are boxed Integers, so either can be null independently of the other.
	 */
	public List<UnidadTratamientoDTO> obtenerUnidadesTratamientoModuloHospital(Integer hospitalId, Integer moduloId);
}
