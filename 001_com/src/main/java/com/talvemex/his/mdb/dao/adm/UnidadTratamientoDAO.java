/*
 * Declares writes and lookups for treatment units. Save takes AdmUnidadTratamientoDTO, delete and
 * activate take UnidadTratamientoDTO, and the lookups return UnidadTratamientoDTO lists keyed by
 * module, hospital or medical-unit id.
 */
package com.talvemex.his.mdb.dao.adm;

import com.talvemex.his.mdb.dto.adm.AdmUnidadTratamientoDTO;
import com.talvemex.his.mdb.dto.adm.UnidadTratamientoDTO;

import java.util.List;

public interface UnidadTratamientoDAO {
		int guardarUnidadTratamiento(AdmUnidadTratamientoDTO unidadTratamiento);
		int eliminarUnidadTratamiento(UnidadTratamientoDTO unidadTratamientoDTO);
		int activarUnidadTratamiento(UnidadTratamientoDTO unidadTratamientoDTO);
		/**
		 * Overloaded with and without a Boolean third argument; because that argument is boxed,
		 * passing null still selects this three-argument form.
		 */
		List<UnidadTratamientoDTO> obtenerUnidadesTratamientoModuloHospital(Integer idModulo,Integer idHospital,Boolean idTipoTratamiento);
		List<UnidadTratamientoDTO> obtenerUnidadesTratamientoModuloHospital(Integer idModulo,Integer idHospital);
		List<UnidadTratamientoDTO> obtenerUnidadTratamientoActivas(Integer unidadMedicaId);
		List<UnidadTratamientoDTO> obtenerUnidadTratamiento(Integer unidadMedicaId);
}
