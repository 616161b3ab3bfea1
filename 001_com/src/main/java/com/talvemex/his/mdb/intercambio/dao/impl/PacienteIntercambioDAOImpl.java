package com.talvemex.his.mdb.intercambio.dao.impl;

import com.talvemex.his.mdb.intercambio.dao.PacienteIntercambioDAO;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * Registered under the bean name pacienteIntercambioDAO. It holds no injected mapper or state.
 */
@Repository("pacienteIntercambioDAO")
public class PacienteIntercambioDAOImpl implements PacienteIntercambioDAO {
	
	@Override
	public Map obtenerPacienteById(int id) {
		return null;
	}

	@Override
	public Map obtenerPacienteByCurp(String curp) {
		return null;
	}
	
}
