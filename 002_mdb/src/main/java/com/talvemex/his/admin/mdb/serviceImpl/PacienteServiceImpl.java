/*
 * Patient lookups for merging records: consultarDatosFusionPacientes passes the given list of
 * patient ids to PacienteDAO and wraps the result in an OK response.
 */
package com.talvemex.his.admin.mdb.serviceImpl;

import com.talvemex.his.mdb.dao.adm.PacienteDAO;
import com.talvemex.his.admin.mdb.service.PacienteService;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("pacienteService")
@Transactional
public class PacienteServiceImpl implements PacienteService {
	private int OK = EstatusResponse.OK.getEstatus();
	@SuppressWarnings("unused")
	private int ERR = EstatusResponse.ERROR.getEstatus();
	private String msjOK = "Servicio ejecutado correctamente";

	// *********************************
	// Constantes del servicio
	// Tipo de registro
	private static final String REG_DESCONOCIDO = "Desconocido";
	private static final String REG_CORTO = "Corto";
	private static final String REG_COMPLETO = "Completo";
	// *********************************

	// DAO
	@Resource
	private PacienteDAO pacienteDAO;

	@Override
	public RespuestaGenerica consultarDatosFusionPacientes(
			List<Integer> listaIdPacientes) {
		// The DAO result goes back unchanged under the key "pacientes", with the standard success
		// message.
		return new RespuestaGenerica(OK, msjOK, "pacientes", pacienteDAO
				.consultarDatosFusionPacientes(listaIdPacientes));
	}
}
