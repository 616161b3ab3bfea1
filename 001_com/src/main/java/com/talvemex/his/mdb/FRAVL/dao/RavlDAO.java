/*
 * Declares two patient lookups returning RavlDTO lists, one of which also takes two timestamps.
 */
package com.talvemex.his.mdb.FRAVL.dao;

import com.talvemex.his.mdb.FRAVL.dto.RavlDTO;

import java.sql.Timestamp;
import java.util.List;

public interface RavlDAO {
	
	public List<RavlDTO> listarHistorico(Integer idPaciente, Timestamp fecha1, Timestamp fecha2);
	public List<RavlDTO> listarHistoricoFull(Integer idPaciente);

}
