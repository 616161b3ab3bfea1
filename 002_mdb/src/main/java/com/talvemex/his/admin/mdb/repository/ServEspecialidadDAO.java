/*
 * Single lookup of ServEspecialidadDTO entries for a boxed hospital id, which may be null.
 */
package com.talvemex.his.admin.mdb.repository;

import com.talvemex.his.mdb.dto.adm.ServEspecialidadDTO;

import java.util.List;

public interface ServEspecialidadDAO {

	public List<ServEspecialidadDTO>obtenerServEspecialidadActivas(Integer hospitalId);
	
}
