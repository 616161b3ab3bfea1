/*
 * Exposes the package-services query of a MyBatis mapper as a Spring repository bean, passing the
 * filter DTO through and returning the mapper's list as is.
 */
package com.talvemex.his.admin.mdb.repositoryImpl;

import com.talvemex.his.admin.mdb.repository.PrestacionesPaquetesDAO;
import com.talvemex.his.mdb.dao.mybatis.adm.PrestacionesPaquetesDAOMyBatis;
import com.talvemex.his.mdb.dto.adm.AdmPrestacionesPaquetesDTO;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository("prestacionesPaquetesDAO")
public class PrestacionesPaquetesDAOImpl implements PrestacionesPaquetesDAO {

	@Autowired PrestacionesPaquetesDAOMyBatis prestacionesPaquetesDAOMyBatis;
	
	@Override
	public List<AdmPrestacionesPaquetesDTO> consultarPrestacionesPaquete(AdmPrestacionesPaquetesDTO dto) {
		// The same DTO type serves as the filter and as the element type of the result, and mapper
		// exceptions are not caught.
		List<AdmPrestacionesPaquetesDTO> lista = prestacionesPaquetesDAOMyBatis.consultarPrestacionesPaquete(dto);
		return lista;
	}
}
