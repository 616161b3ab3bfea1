/*
 * Declares guardar and eliminar operations on InstruccionVisitaDTO, and both return an int to the
 * caller.
 */
package com.talvemex.his.admin.mdb.repository;

import com.talvemex.his.mdb.dto.InstruccionVisitaDTO;

public interface InstrucionVistaDAO {
	
	
	public int guardarinstruccionvisita(InstruccionVisitaDTO medM);
	
	public int eliminarinstruccionvisita(InstruccionVisitaDTO medM);

}
