/*
 * Answers PacienteIntercambioDAO lookups by passing the id or CURP unchanged to the injected
 * PacienteMybatis intercambio queries and returning the map they produce.
 */
package com.talvemex.his.mdb.intercambio.dao.impl;

import com.talvemex.his.mdb.dao.mybatis.PacienteMybatis;
import com.talvemex.his.mdb.intercambio.dao.PacienteIntercambioDAO;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

/**
 * Registered under the bean name pacienteIntercambioDAO. It reads the pac_paciente row; null when none matches.
 */
@Repository("pacienteIntercambioDAO")
public class PacienteIntercambioDAOImpl implements PacienteIntercambioDAO {
	
	@Autowired
	private PacienteMybatis pacienteMybatis;

	@Override
	public Map obtenerPacienteById(int id) {
		return pacienteMybatis.obtenerPacienteIntercambioById(id);
	}

	@Override
	public Map obtenerPacienteByCurp(String curp) {
		return pacienteMybatis.obtenerPacienteIntercambioByCurp(curp);
	}
	
}
