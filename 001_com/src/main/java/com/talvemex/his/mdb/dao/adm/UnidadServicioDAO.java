/*
 * Declares four writes that return an int. Save and update take AdmUnidadServicioDTO, while delete
 * and activate take UnidadServicioDTO, so callers need the matching DTO type for each step.
 */
package com.talvemex.his.mdb.dao.adm;

import com.talvemex.his.mdb.dto.adm.AdmUnidadServicioDTO;
import com.talvemex.his.mdb.dto.adm.UnidadServicioDTO;

public interface UnidadServicioDAO {
	int guardarUnidadServicio(AdmUnidadServicioDTO unidadServicioDTO);
	int actualizarUnidadServicio(AdmUnidadServicioDTO unidadServicioDTO);
	int eliminarUnidadServicio(UnidadServicioDTO unidadServicioDTO);
	int activarUnidadServicio(UnidadServicioDTO unidadServicioDTO);
}
