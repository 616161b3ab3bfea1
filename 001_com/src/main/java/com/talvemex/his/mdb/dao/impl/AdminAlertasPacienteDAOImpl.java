/*
 * Returns the alerts captured for a role and an event by delegating straight to a MyBatis mapper,
 * inside the class-level Spring transaction.
 */
package com.talvemex.his.mdb.dao.impl;

import com.talvemex.his.mdb.dao.AdminAlertasPacienteDAO;
import com.talvemex.his.mdb.dao.mybatis.AdminAlertasPacienteDAOMyBatis;
import com.talvemex.his.mdb.dao.mybatis.BQR.CirugiaDAOMyBatis;
import com.talvemex.his.mdb.dto.AdmAlertasDTO;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Repository("adminAlertasPacienteDAO")
@Transactional
public class AdminAlertasPacienteDAOImpl implements AdminAlertasPacienteDAO{

	@Autowired
	AdminAlertasPacienteDAOMyBatis adminAlertasPacienteDAOMyBatis;
	
	@Autowired
	CirugiaDAOMyBatis cirugiaDAOMyBatis;
	
	@Override
	public List<AdmAlertasDTO> obtenerAlertasCapturadas(Integer rolId, Integer eventoId) {
		// Both ids are passed through unchanged, so how nulls behave depends on the mapper's SQL.
		List<AdmAlertasDTO> valor = adminAlertasPacienteDAOMyBatis.obtenerAlertasCapturadas(rolId, eventoId);
		return valor;
	}
}
