/*
 * Delegates both reads to DetalleDAOMyBatis. obtenerModeloId returns the mapper's
 * AdmAgendaModeloDTO for a model id. obtenerModeloByActor passes a ModeloDTO through as the
 * criteria and returns the mapper's list unchanged. Neither method adds logic, logging or error
 * handling, so mapper exceptions reach the caller.
 */
package com.talvemex.his.admin.mdb.repositoryImpl;

import com.talvemex.his.admin.mdb.repository.ModeloDAO;
import com.talvemex.his.mdb.dao.mybatis.adm.DetalleDAOMyBatis;
import com.talvemex.his.mdb.dto.adm.AdmAgendaModeloDTO;
import com.talvemex.his.mdb.dto.adm.ModeloDTO;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository("modeloDAO")
public class ModeloDAOImpl implements ModeloDAO{

	private static final Logger logger = LoggerFactory.getLogger(ModeloDAOImpl.class);
		
	
	@Autowired
	DetalleDAOMyBatis detalleDAOMyBatis;

	
	@Override
	public AdmAgendaModeloDTO obtenerModeloId(Integer modeloId) {	
		return detalleDAOMyBatis.obtenerAdmAgendaModelo(modeloId);
	}
	
	
	
	@Override
	public List<ModeloDTO> obtenerModeloByActor(ModeloDTO dto) {	
		return detalleDAOMyBatis.obtenerModeloByActor(dto);
	}

	
	
	
}
