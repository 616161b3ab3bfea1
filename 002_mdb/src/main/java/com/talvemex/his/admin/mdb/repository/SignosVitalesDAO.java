/*
 * Reads SvModulo and SignosVitales lists per hospital id, and SvSexo lists per sexo value. Every
 * parameter is a boxed Integer, so null can reach implementations.
 */
package com.talvemex.his.admin.mdb.repository;

import com.talvemex.his.mdb.dto.adm.SignosVitalesDTO;
import com.talvemex.his.mdb.dto.adm.SvModuloDTO;
import com.talvemex.his.mdb.dto.adm.SvSexoDTO;

import java.util.List;

public interface SignosVitalesDAO {
	
	public List<SvModuloDTO>obtenerListSvModuloById(Integer hospitalId);
	
	public List<SvSexoDTO>obtenerListSvSexoById(Integer sexo);
	
	public List<SignosVitalesDTO> obtenerSvCpl(Integer hospitalId);

}
