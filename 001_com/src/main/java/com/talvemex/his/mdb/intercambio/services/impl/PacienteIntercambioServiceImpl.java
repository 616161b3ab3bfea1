/*
 * Looks up a patient by CURP or by numeric id through PacienteIntercambioDAO. It wraps the result
 * in a RespuestaGenerica. A null map from the DAO becomes an ERROR status with a not-found
 * message. Otherwise the map is returned under the "datos" key with OK status.
 */
package com.talvemex.his.mdb.intercambio.services.impl;

import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.intercambio.dao.PacienteIntercambioDAO;
import com.talvemex.his.mdb.intercambio.services.PacienteIntercambioService;

import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("pacienteIntercambioService")
@Transactional
public class PacienteIntercambioServiceImpl implements PacienteIntercambioService {
	
	@Resource
	private PacienteIntercambioDAO pacienteIntercambioDAO;

	@Override
	public RespuestaGenerica obtenerPacienteByCurp(String curp) {
		Map datos = pacienteIntercambioDAO.obtenerPacienteByCurp(curp);
		// A null result is treated as "not found" and is reported in the response instead of being
		// thrown.
		if (datos == null){
			return new RespuestaGenerica(EstatusResponse.ERROR.getEstatus(), "No se pudo encontrar el paciente");
		}
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "Exito", "datos", datos);
	}

	@Override
	public RespuestaGenerica obtenerPacienteById(int id) {
		// Uses the same null-to-ERROR rule as the CURP lookup, so callers handle both lookups the
		// same way.
		Map datos = pacienteIntercambioDAO.obtenerPacienteById(id);
		if (datos == null){
			return new RespuestaGenerica(EstatusResponse.ERROR.getEstatus(), "No se pudo encontrar el paciente");
		}
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "Exito", "datos", datos);
	}


}
