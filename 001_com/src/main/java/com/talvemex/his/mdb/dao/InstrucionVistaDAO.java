/*
 * Saves and deletes visit instructions. Both take the full DTO and return an int.
 */
package com.talvemex.his.mdb.dao;

import com.talvemex.his.mdb.dto.InstruccionVisitaDTO;

public interface InstrucionVistaDAO {
	
	public int guardarinstruccionvisita(InstruccionVisitaDTO instruccionvisitadto);
	
	public int eliminarinstruccionvisita(InstruccionVisitaDTO instruccionvisitadto);

}
