/*
 * Declares three list lookups, over SvModuloDTO, SvSexoDTO and SignosVitalesDTO, each filtered by
 * a single Integer id.
 */
package com.talvemex.his.mdb.dao.adm;

import com.talvemex.his.mdb.dto.adm.SignosVitalesDTO;
import com.talvemex.his.mdb.dto.adm.SvModuloDTO;
import com.talvemex.his.mdb.dto.adm.SvSexoDTO;

import java.util.List;

public interface SignosVitalesDAO {
	List<SvModuloDTO> obtenerListSvModuloById(Integer id);
	List<SvSexoDTO> obtenerListSvSexoById(Integer id);
	List<SignosVitalesDTO> obtenerSvCpl(Integer idMod);
}
