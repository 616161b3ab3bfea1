/*
 * Spring repository that hands a triage level id to the MyBatis mapper and returns the question
 * rows it yields, unchanged, as a list of triage DTOs.
 */
package com.talvemex.his.mdb.URG.dao.impl;

import com.talvemex.his.mdb.URG.dao.AdminTriageDAO;
import com.talvemex.his.mdb.URG.dto.AdminTriageDTO;
import com.talvemex.his.mdb.dao.mybatis.URG.AdminTriageDAOMyBatis;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository("adminTriageDAO")
public class AdminTriageDAOImpl implements AdminTriageDAO{
	
	private static final Logger logger = LoggerFactory.getLogger(AdminTriageDAOImpl.class);
	
	@Autowired
	private AdminTriageDAOMyBatis adminTriageDAOMyBatis;
	/**
	 * obtiene preguntas detalle de nivel 
	 */
	public List<AdminTriageDTO> obtenerPreguntasNivel( Integer nivelId ){
		// The id goes to the mapper without a null check, so what happens with a null level id is
		// decided by the mapper.
		List<AdminTriageDTO> lista = adminTriageDAOMyBatis.obtenerPreguntasNivel(nivelId);
		return lista;
	}

}
