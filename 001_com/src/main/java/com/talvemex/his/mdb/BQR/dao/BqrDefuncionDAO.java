/*
 * Declares two reads driven by a CoreDefuncionDTO: one returns a single CoreDefuncionDTO, the
 * other a list of CoreCausaDefuncionDTO.
 */
package com.talvemex.his.mdb.BQR.dao;

import com.talvemex.his.mdb.Core.dto.CoreCausaDefuncionDTO;
import com.talvemex.his.mdb.Core.dto.CoreDefuncionDTO;

import java.util.List;

public interface  BqrDefuncionDAO {
	
	
	public CoreDefuncionDTO obtenerFichaDefuncion(CoreDefuncionDTO dto);

	public List<CoreCausaDefuncionDTO> listarCausaDefuncion(CoreDefuncionDTO dto);
}
