package com.talvemex.his.mdb.dao;

import com.talvemex.his.mdb.dto.CorePautaTomaDTO;

import java.util.List;

public interface CorePautaDAO {
	/**
	 * Obtiene el detalle de la pauta de acuerdo al id
	 * de la pauta
	 * @param idPauta id de la pauta
	 * @return lista de los detalles de la pauta
	 */
	public List<CorePautaTomaDTO> obtenerTablaCorePautaToma(int idPauta);
}
