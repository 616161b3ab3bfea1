/*
 * Data-access contract that reads a core configuration and an agenda by id and updates an agenda
 * cupo.
 */
package com.talvemex.his.mdb.CEX.dao;

import com.talvemex.his.mdb.dto.CORE.AdmAgendaDTO;
import com.talvemex.his.mdb.dto.CoreConfigDTO;
import com.talvemex.his.mdb.dto.CupoDTO;

public interface ConfiguracionOperativaDAO {
	
	public CoreConfigDTO obtenerConfiguracion(Integer configuracionId);
	
	public AdmAgendaDTO obtenerAdmAgendaDTO(Integer admAgendaId);
	
	public Integer actualizarCupo(CupoDTO agendaCupo);
}
