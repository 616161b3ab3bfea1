/*
 * guardar and actualizar take an AdmUnidadServicioDTO, whereas eliminar and activar take the plain
 * UnidadServicioDTO. All four return an int.
 */
package com.talvemex.his.admin.mdb.repository;

import com.talvemex.his.mdb.dto.adm.AdmUnidadServicioDTO;
import com.talvemex.his.mdb.dto.adm.UnidadServicioDTO;

public interface UnidadServicioDAO {

	public int guardarUnidadServicio(AdmUnidadServicioDTO obt);
	
	public int actualizarUnidadServicio(AdmUnidadServicioDTO obt);
		
	public int eliminarUnidadServicio(UnidadServicioDTO obt);
	
	public int activarUnidadServicio(UnidadServicioDTO obt);
}
