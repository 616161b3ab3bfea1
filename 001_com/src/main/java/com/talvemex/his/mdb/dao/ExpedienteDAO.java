package com.talvemex.his.mdb.dao;

import com.talvemex.his.mdb.dto.PacExpedienteDTO;

public interface ExpedienteDAO {
	/** Obtiene el expediente medico de acuerdo al identificador
	 * @parámetro Integer idExpediente
	 * @return PacExpedienteDTO : Expediente medico 
	 * 
	 */	
	public PacExpedienteDTO obtenerExpediente(Integer idExpediente);


}
