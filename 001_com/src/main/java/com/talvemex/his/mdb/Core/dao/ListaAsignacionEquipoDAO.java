/*
 * Declares lookups of equipment assignments for an appointment id and of the equipment that
 * belongs to a service specialty.
 */
package com.talvemex.his.mdb.Core.dao;

import com.talvemex.his.mdb.Core.dto.ListaAsignacionEquipoDTO;
import com.talvemex.his.mdb.dto.adm.EquipoDTO;
import com.talvemex.his.mdb.dto.adm.ServEspecialidadDTO;

import java.util.List;

public interface ListaAsignacionEquipoDAO {
	
	List<ListaAsignacionEquipoDTO> listarAsignacionequipo(int idCITA);
	
	public List<EquipoDTO> listarEquipoByServicioEspId(ServEspecialidadDTO servicioEspecialidadDTO);
}
