/*
 * Answers triage-admission checks for a patient through a MyBatis mapper: a row list or a count is
 * turned into a boolean, and the entity map is passed through unchanged.
 */
package com.talvemex.his.mdb.URG.dao.impl;

import com.talvemex.his.mdb.URG.dao.IngresoTriageDAO;
import com.talvemex.his.mdb.dao.mybatis.URG.IngresoTriageDAOMyBatis;

import java.math.BigInteger;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository("ingresoTriageDAO")
public class IngresoTriageDAOImpl implements IngresoTriageDAO {
	
	@Autowired
	private IngresoTriageDAOMyBatis ingresoTriageDAOMyBatis;

	@Override
	public Boolean validarIngresoTriage(Integer paciente) {
		// True when the mapper returns at least one row; an empty list gives false.
		Integer permiso = ingresoTriageDAOMyBatis.validarIngresoTriage(paciente).size();
		return (permiso > 0) ? true : false;
	}

	@Override
	public Map validarIngresoTriageEntidad(Integer paciente) {
		return ingresoTriageDAOMyBatis.validarIngresoTriageEntidad(paciente);
	}

	@Override
	public boolean existeExpediente(int hospitalId, int pacienteId) {
		BigInteger numExpedientes = ingresoTriageDAOMyBatis.existeExpediente(hospitalId, pacienteId);
		// The count comes back as a BigInteger and is compared with zero, so any positive count
		// means a record exists.
		return (numExpedientes.compareTo(BigInteger.ZERO) > 0) ? true : false;
	}
}
