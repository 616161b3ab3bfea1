/*
 * Emergency admission queries through a MyBatis mapper. Admission checks and record existence
 * become booleans, the triage reason is read from the first returned row, and location and medical
 * discharge data pass through as returned.
 */
package com.talvemex.his.mdb.URG.dao.impl;

import com.talvemex.his.mdb.URG.dao.IngresoUrgenciasDAO;
import com.talvemex.his.mdb.dao.mybatis.URG.IngresoUrgenciasDAOMyBatis;

import java.math.BigInteger;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository("ingresoUrgenciasDAO")
public class IngresoUrgenciasDAOImpl implements IngresoUrgenciasDAO {

	@Autowired
	private IngresoUrgenciasDAOMyBatis ingresoUrgenciasDAOMyBatis;
	
	@Override
	public Boolean validarIngresoUrgencias(Integer paciente) {
		// True when at least one row comes back; an empty list means no admission.
		Integer permiso = ingresoUrgenciasDAOMyBatis.validarIngresoUrgencias(paciente).size();
		return (permiso > 0) ? true : false;
	}
	
	@Override
	public List ubicacionPaciente(Integer pacienteId) {
		return ingresoUrgenciasDAOMyBatis.ubicacionPaciente(pacienteId);
	}
	
	@Override
	public boolean existeExpediente(int hospitalId, int pacienteId) {
		BigInteger numExpedientes = ingresoUrgenciasDAOMyBatis.existeExpediente(hospitalId, pacienteId);
		return (numExpedientes.compareTo(BigInteger.ZERO) > 0) ? true : false;
	}
	
	@Override
	public String motivoTriage(Integer ingresoId) {
		List<Map> ingreoTriage = ingresoUrgenciasDAOMyBatis.motivoTriage(ingresoId);
		// Only the "motivo" value of the first row is used, cast to String. Any extra rows are
		// ignored, and an empty list gives null.
		if(ingreoTriage.size()>0) return (String) ingreoTriage.get(0).get("motivo");
		else return null;
	}

	@Override
	public Map obtenerAltamedica(Integer eventoId) {
		return ingresoUrgenciasDAOMyBatis.obtenerAltamedica(eventoId);
	}

}
