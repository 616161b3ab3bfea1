/*
 * Single lookup that returns AdmPrestacionesPaquetesDTO entries for an input of the same type.
 */
package com.talvemex.his.admin.mdb.repository;

import com.talvemex.his.mdb.dto.adm.AdmPrestacionesPaquetesDTO;

import java.util.List;

public interface PrestacionesPaquetesDAO {

public List<AdmPrestacionesPaquetesDTO>consultarPrestacionesPaquete(AdmPrestacionesPaquetesDTO pa);
	
}
