/*
 * Declares one list query that takes a TipoConsultaDTO as its filter and returns TipoConsultaDTO
 * rows.
 */
package com.talvemex.his.mdb.dao.adm;

import com.talvemex.his.mdb.dto.adm.TipoConsultaDTO;

import java.util.List;

public interface TipoConsultaDAO {

	List<TipoConsultaDTO> obtenerTipoConsultaRef(TipoConsultaDTO tipoConsultaDTO);
}
