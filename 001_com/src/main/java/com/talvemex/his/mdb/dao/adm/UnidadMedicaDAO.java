/*
 * Declares three writes that return an int. The save takes AdmUnidadMedicaDTO, while delete and
 * activate take the separate UnidadMedicaDTO type.
 */
package com.talvemex.his.mdb.dao.adm;

import com.talvemex.his.mdb.dto.adm.AdmUnidadMedicaDTO;
import com.talvemex.his.mdb.dto.adm.UnidadMedicaDTO;

public interface UnidadMedicaDAO {
	int guardarUnidadMedica(AdmUnidadMedicaDTO unidadMedicaDTO);
	int eliminarUnidadMedica(UnidadMedicaDTO unidadMedicaDTO);
	int activarUnidadMedica(UnidadMedicaDTO unidadMedicaDTO);
}
