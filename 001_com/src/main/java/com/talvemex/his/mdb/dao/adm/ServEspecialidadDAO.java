/*
 * Declares two speciality lookups: one CatServEspecialidadDTO by speciality id, and a
 * ServEspecialidadDTO list by basic-service id.
 */
package com.talvemex.his.mdb.dao.adm;

import com.talvemex.his.mdb.dto.adm.CatServEspecialidadDTO;
import com.talvemex.his.mdb.dto.adm.ServEspecialidadDTO;

import java.util.List;

public interface ServEspecialidadDAO {
	
	CatServEspecialidadDTO obtenerServEspecialidadId( Integer idEspecialidad );
	
	List<ServEspecialidadDTO> obtenerServEspecialidadActivas( Integer idServicioBasico );
	
}
