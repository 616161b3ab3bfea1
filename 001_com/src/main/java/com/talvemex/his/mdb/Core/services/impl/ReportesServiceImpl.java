/*
 * Read-only lookups for report headers, patient data and vital signs. Each method passes one id to
 * a DAO and wraps the result, unchanged, in an OK RespuestaGenerica under a fixed key, and a
 * class-level transaction covers every call. The DAO results are not checked, so empty or null
 * results are returned to the caller as they come.
 */
package com.talvemex.his.mdb.Core.services.impl;

import com.talvemex.his.mdb.Core.dao.ReportesDAO;
import com.talvemex.his.mdb.Core.services.ReportesService;
import com.talvemex.his.mdb.dao.adm.PacienteDAO;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.HospitalDTO;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("reportesService")
@Transactional
public class ReportesServiceImpl implements ReportesService {

	// variables internas
	private int OK = EstatusResponse.OK.getEstatus();
	@SuppressWarnings("unused")
	private int ER = EstatusResponse.ERROR.getEstatus();
	private String msjOK = "Servicio ejecutado correctamente";

	@Resource
	private ReportesDAO reportesDAO;
	@Resource
	private PacienteDAO pacienteDAO;

	@Override
	public RespuestaGenerica obtenerDatosHospital(HospitalDTO hospitalDTO) {
		// Only the hospital id is read from the DTO; its other fields are ignored.
		return new RespuestaGenerica(OK, msjOK, "datos", reportesDAO.obtenerDatosHospital(hospitalDTO.getHospitalId()));
	}

	@Override
	public RespuestaGenerica obtenerDatosHospitalUsuarioActivo() {
		return new RespuestaGenerica(OK, msjOK, "datos",
				reportesDAO.obtenerDatosHospitalUsuarioActivo());
	}

	@Override
	public RespuestaGenerica obtenerPacienteJson(Integer pacienteId) {
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "pacienteObj",
				pacienteDAO.obtenerJsonPaciente(pacienteId));
	}

	@Override
	public RespuestaGenerica obtenerUltimaTomaSignosVitales(Integer eventoId) {
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "signosVitalesObj",
				pacienteDAO.obtenerJsonUltimaTomaSVMyBatis(eventoId));
	}

    @Override
    public RespuestaGenerica obtenerUltimaTomaSignosVitalesEvento(Integer eventoId) {

		// The vital signs come back as a JSON string and are returned without being parsed.
		String sv = pacienteDAO.obtenerJsonUltimaTomaEventoSV(eventoId);

		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "signosVitalesEventoObj", sv);
    }

	/**
	 * Uses the same DAO call and the same "signosVitalesObj" key as
	 * obtenerUltimaTomaSignosVitales, passing the patient id where that method passes an event id;
	 * a null id throws when intValue is called.
	 */
	@Override
	public RespuestaGenerica obtenerUltimaTomaSignosVitalesbyIdpacinete(Integer pacpacienteId) {
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "signosVitalesObj",
				pacienteDAO.obtenerJsonUltimaTomaSVMyBatis(pacpacienteId.intValue()));
	}

}
