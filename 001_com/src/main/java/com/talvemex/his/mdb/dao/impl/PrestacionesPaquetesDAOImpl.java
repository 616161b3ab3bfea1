/*
 * Returns the services that belong to a package by handing the filter DTO to a MyBatis mapper and
 * returning its list as is, adding no checks, logging or error handling.
 */
package com.talvemex.his.mdb.dao.impl;

import com.talvemex.his.mdb.dao.PrestacionesPaquetesDAO;
import com.talvemex.his.mdb.dao.mybatis.adm.PrestacionesPaquetesDAOMyBatis;
import com.talvemex.his.mdb.dto.adm.AdmPrestacionesPaquetesDTO;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository("prestacionesPaquetesDAO")
public class PrestacionesPaquetesDAOImpl implements PrestacionesPaquetesDAO {

	@Autowired
	private PrestacionesPaquetesDAOMyBatis prestacionesPaquetesDAOMyBatis;
	
	
	@Override
	public List<AdmPrestacionesPaquetesDTO> consultarPrestacionesPaquete(
			AdmPrestacionesPaquetesDTO admPrestacionesPaquetesDTO) {

		// The same DTO type serves both as the filter and as each result row.
		List<AdmPrestacionesPaquetesDTO>listaPrestsPaquetes=prestacionesPaquetesDAOMyBatis.consultarPrestacionesPaquete(admPrestacionesPaquetesDTO);
	
		return listaPrestsPaquetes;
	}

}
