/*
 * Delegates to a MyBatis mapper to fetch the patient currently in progress for a hospital and
 * admission, and to test whether the patient has a record at a hospital.
 */
package com.talvemex.his.mdb.URG.dao.impl;

import com.talvemex.his.mdb.URG.dao.MapaTriageDAO;
import com.talvemex.his.mdb.dao.mybatis.URG.MapaTriageDAOMyBatis;

import java.math.BigInteger;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository("mapaTriageDAO")
public class MapaTriageDAOImpl implements MapaTriageDAO {

	@Autowired
	private MapaTriageDAOMyBatis mapaTriageDAOMyBatis;
	
	@Override
	public Map obtenerPacienteEnCurso(String usuario, Integer hospitalId, Integer ingresoId) {
		return mapaTriageDAOMyBatis.obtenerPacienteEnCurso(hospitalId, ingresoId);
	}
	
	@Override
	public boolean existeExpediente(int hospitalId, int pacienteId) {
		BigInteger numExpedientes = mapaTriageDAOMyBatis.existeExpediente(hospitalId, pacienteId);
		// A positive BigInteger count from the mapper gives true, and zero gives false.
		return (numExpedientes.compareTo(BigInteger.ZERO) > 0) ? true : false;
	}
}
