/*
 * Queries package service records, using an AdmPrestacionesPaquetesDTO both as the criteria and as
 * the result row type.
 */
package com.talvemex.his.mdb.dao;

import com.talvemex.his.mdb.dto.adm.AdmPrestacionesPaquetesDTO;

import java.util.List;

public interface PrestacionesPaquetesDAO {
	
	public List<AdmPrestacionesPaquetesDTO> consultarPrestacionesPaquete(AdmPrestacionesPaquetesDTO admPrestacionesPaquetesdto);


}
