/*
 * Handles the SPPPMS form records of a clinical event: counting them, saving one, listing a
 * patient's history, checking that one exists and annulling one, and also looks up a
 * professional's licence number and CURP. Counts, history and licence lookups go through
 * FormSpppmsDAO, while inserts, single-record fetches and updates go through FormSpppmsDAOMybatis.
 * Every method answers with a RespuestaGenerica holding an OK or ERROR status and, where there is
 * one, a named payload. Four of the six methods turn a thrown exception into an ERROR response
 * carrying its message instead of letting it propagate. The user stamped on saved and annulled
 * forms is always taken from the Spring Security context.
 */
package com.talvemex.his.mdb.Core.services.impl;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.talvemex.his.mdb.Core.dao.FormSpppmsDAO;
import com.talvemex.his.mdb.Core.dto.FormSpppmsDTO;
import com.talvemex.his.mdb.Core.services.FormSpppmsService;
import com.talvemex.his.mdb.dao.mybatis.Core.FormSpppmsDAOMybatis;
import com.talvemex.his.mdb.dto.CORE.EntityFormSPPPMSDTO;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.AdmPersonalDTO;
import com.talvemex.his.mdb.dto.adm.DatosProfesionalesDTO;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("formSpppmsService")
@Transactional
public class FormSpppmsServiceImpl implements FormSpppmsService {

	/**
	 * Status codes and success message are read from EstatusResponse once per instance and reused
	 * by the responses below.
	 */
	private int OK = EstatusResponse.OK.getEstatus();
	private String msjOK = "Servicio ejecutado correctamente";
	private int ERROR = EstatusResponse.ERROR.getEstatus();

	@Resource
	private FormSpppmsDAO formSpppmsDAO;
	@Autowired
	FormSpppmsDAOMybatis formSpppmsDAOMybatis;

	@Override
	public RespuestaGenerica validarSPPPMS(Integer eventoId) {
		// The count from the DAO is passed back unchanged under the key totalFormatos.
		Integer aux = formSpppmsDAO.validarSPPPMS(eventoId);
		return new RespuestaGenerica(OK, msjOK, "totalFormatos", aux);
	}

	@Override
	public RespuestaGenerica guardarSPPPMS(FormSpppmsDTO dto) {

		try {
			// The creating user comes from the current authentication and overwrites any value the
			// client put in the DTO.
			dto.setUsCreacion(SecurityContextHolder.getContext().getAuthentication().getName());
			// eventoId arrives as text, so a non-numeric value makes parseInt throw, and the catch
			// below reports that as an ERROR. The episode id is copied from the stored event so
			// the saved form points at that event's episode.
			dto.setEpisodioId(formSpppmsDAOMybatis.obtenerEvento(Integer.parseInt(dto.getEventoId())).getEpisodioId().toString());
			formSpppmsDAOMybatis.guardarFormSpppm(dto);
			return new RespuestaGenerica(OK, msjOK);
		} catch (Exception e) {
			return new RespuestaGenerica(ERROR, e.getMessage());
		}

	}

	@Override
	public RespuestaGenerica historicoSPPPMS(Integer pacienteId) {
		// Each stored form keeps its answers as a JSON string in datos, and each one becomes one
		// flat map in the result.
		List<FormSpppmsDTO> listas = formSpppmsDAO.listarHistorico(pacienteId);
		List<Map<String, Object>> historico = new ArrayList<Map<String, Object>>();
		Map<String, Object> lista;
		Map<String, Object> datos;
		ObjectMapper mapper = new ObjectMapper();

		for (FormSpppmsDTO form : listas) {
			// TreeMap keeps the keys sorted, so JSON {"b":1,"a":2} comes out as a, b,
			// fechaAnulacion, fechaRegistro.
			datos = new TreeMap<String, Object>();
			try {
				lista = mapper.readValue(form.getDatos(), new TypeReference<Map<String, Object>>() {
				});
				lista.forEach(datos::put);

				// These two audit timestamps are put in after the JSON keys, so they replace any
				// JSON field with the same name.
				datos.put("fechaRegistro", form.getTsCreacion());
				datos.put("fechaAnulacion", form.getTsEliminacion());
			} catch (Exception e) {
				// One form whose JSON can't be parsed aborts the whole listing, and no partial
				// history is returned.
				return new RespuestaGenerica(ERROR, e.getMessage());
			}

			historico.add(datos);
		}

		return new RespuestaGenerica(OK, msjOK, "historico", historico);
	}

	@Override
	public RespuestaGenerica imprimirSPPPMS(Integer formatoId) {
		try {
			EntityFormSPPPMSDTO spppms = formSpppmsDAOMybatis.obtenerFormaSpppm(formatoId);
			// Only existence is reported: the payload under listaAdministracion is true or false,
			// not the form itself.
			Boolean exists = false;

			if (spppms != null)
				exists = true;

			return new RespuestaGenerica(OK, msjOK, "listaAdministracion", exists);
		} catch (Exception e) {
			return new RespuestaGenerica(ERROR, e.getMessage());
		}
	}

	@Override
	public RespuestaGenerica cedulaProf(DatosProfesionalesDTO dto) {

		Map<String, Object> datos = new TreeMap<String, Object>();
		// Both lookups use the same professional data id. The licence number is also keyed by
		// specialty, and the CURP comes from the personnel record.
		AdmPersonalDTO pers = formSpppmsDAOMybatis.obtenerAdmPersonal(dto.getAdmProfSaludDataprofId());
		datos.put("cedulaU", formSpppmsDAO.cedulaProfServEspecialidad(dto.getAdmProfSaludDataprofId(), dto.getCatEspecialidadId()));
		datos.put("curpU", pers.getCurp());

		return new RespuestaGenerica(OK, msjOK, "datos", datos);
	}

	@Override
	public RespuestaGenerica borrarSpppms(FormSpppmsDTO dto) {
		try {
			// Validation failures are thrown as RuntimeException so the catch below returns their
			// message as an ERROR response.
			EntityFormSPPPMSDTO formato = formSpppmsDAOMybatis.obtenerFormaSpppm(dto.getFormatoId());
			if (formato == null)
				throw new RuntimeException("El formato solicitado no existe.");

			// Only a null or zero-length note is rejected; a note made of spaces passes.
			if (dto.getNotaAclaratoria() == null || dto.getNotaAclaratoria().length() == 0)
				throw new RuntimeException("La nota aclaratoria es obligatoria.");

			// Annulment keeps the record. Only the note, reason, annulling user and current
			// timestamp are filled in before the update.
			formato.setNotaAclaratoria(dto.getNotaAclaratoria());
			formato.setMotivoAnulacionId(dto.getMotivoAnulacionId());
			formato.setUsEliminacion(SecurityContextHolder.getContext().getAuthentication().getName());
			formato.setTsEliminacion(new Timestamp((new Date()).getTime()));

			return new RespuestaGenerica(OK, msjOK, "exito", formSpppmsDAOMybatis.actualizarFormSpppm(formato));
		} catch (Exception e) {
			return new RespuestaGenerica(ERROR, e.getMessage());
		}
	}

}
