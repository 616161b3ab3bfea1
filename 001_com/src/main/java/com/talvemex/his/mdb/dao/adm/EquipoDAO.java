package com.talvemex.his.mdb.dao.adm;

import com.talvemex.his.mdb.dto.adm.AdmEquipoDTO;
import com.talvemex.his.mdb.dto.adm.EquipoDTO;

/**
 * The lookup takes only an id, while eliminar and activar take a whole EquipoDTO.
 */
public interface EquipoDAO {
	//Obtener equipo por ID
	public AdmEquipoDTO ObtenerEquipoId(Integer equipoId);
	//Eliminar equipo
	public int eliminarEquipo(EquipoDTO equipo);	
	//Activar equipo
	public int activarEquipo(EquipoDTO equipo);
}
