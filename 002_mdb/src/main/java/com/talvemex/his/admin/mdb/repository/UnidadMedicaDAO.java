/*
 * guardar takes an AdmUnidadMedicaDTO, whereas eliminar and activar take the plain
 * UnidadMedicaDTO. All three return an int.
 */
package com.talvemex.his.admin.mdb.repository;

import com.talvemex.his.mdb.dto.adm.AdmUnidadMedicaDTO;
import com.talvemex.his.mdb.dto.adm.UnidadMedicaDTO;

public interface UnidadMedicaDAO {

	public int guardarUnidadMedica(AdmUnidadMedicaDTO obt);
	
	public int eliminarUnidadMedica(UnidadMedicaDTO obt);
	
	public int activarUnidadMedica(UnidadMedicaDTO obt);

	
}
