/*
 * Service layer for the RAVL forms of a patient event. It lists them for the event and as history,
 * creates and voids them, fetches the patient's address, checks whether a format exists and
 * gathers the header data for the form. Queries go through violenciaLesionDAOMyBatis, plus
 * hospitalDAO to find the user's hospital. Results are wrapped in a RespuestaGenerica with an OK
 * or ERROR status and a payload key the caller reads ("lista", "exito", "mapa",
 * "direccionPaciente"). Writes stamp the authenticated username from the Spring Security context
 * and the current time. Methods with a try/catch turn any exception into an ERROR response
 * carrying its message instead of rethrowing it.
 */
package com.talvemex.his.mdb.ECE.services.impl;

import com.talvemex.his.mdb.Core.dao.FormHistoriaClinicaDAO;
import com.talvemex.his.mdb.Core.dao.ReportesDAO;
import com.talvemex.his.mdb.ECE.dao.FormatosDAO;
import com.talvemex.his.mdb.ECE.dto.AtencionViolenciaLesionDTO;
import com.talvemex.his.mdb.ECE.dto.FormRavlDTO;
import com.talvemex.his.mdb.ECE.services.AtencionViolenciaLesionService;
import com.talvemex.his.mdb.dao.UsuarioDAO;
import com.talvemex.his.mdb.dao.adm.HospitalDAO;
import com.talvemex.his.mdb.dao.adm.PacProgramaDAO;
import com.talvemex.his.mdb.dao.adm.PacSpssDAO;
import com.talvemex.his.mdb.dao.adm.PacienteDAO;
import com.talvemex.his.mdb.dao.adm.PersonalDAO;
import com.talvemex.his.mdb.dao.adm.ProfesionalRolDAO;
import com.talvemex.his.mdb.dao.mybatis.ECE.ViolenciaLesionDAOMyBatis;
import com.talvemex.his.mdb.dto.DireccionRAVLDTO;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.PacEventoDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.intercambio.dao.ResumenClinicoDAO;
import com.talvemex.his.mdb.util.SecurityUtil;

import java.sql.Timestamp;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("atencionViolenciaLesionService")
@Transactional
public class AtencionViolenciaLesionServiceImpl implements AtencionViolenciaLesionService {

	/**
	 * Numeric status codes from EstatusResponse, set once per instance and passed as the first
	 * argument of every RespuestaGenerica built here.
	 */
	private int ERROR = EstatusResponse.ERROR.getEstatus();
	private int OK = EstatusResponse.OK.getEstatus();
	private String msjOK = "Servicio ejecutado correctamente";

	@Resource
	private ReportesDAO reportesDAO;

	@Resource
	private FormHistoriaClinicaDAO formHistoriaClinicaDAO;

	@Resource
	private FormatosDAO formatosDAO;

	@Resource
	private PacSpssDAO pacSpssDAO;

	@Resource
	private PacProgramaDAO pacProgramaDAO;

	@Resource
	private ResumenClinicoDAO resumenClinicoDAO;

	@Resource
	private PersonalDAO profesionalDAO;

	@Resource
	private PacienteDAO pacienteDAO;

	@Resource
	private ProfesionalRolDAO profesionalRolDAO;

	@Resource
	private UsuarioDAO UsuarioDAO;

	@Resource
	private HospitalDAO hospitalDAO;

	@Autowired
	ViolenciaLesionDAOMyBatis violenciaLesionDAOMyBatis;

	@Override
	public RespuestaGenerica listarRAVLevento(String eventoId, String pacienteId) {
		// Both ids pass through unchanged, and the DAO list becomes the payload under "lista"; an
		// empty list still yields OK.
		return new RespuestaGenerica(OK, msjOK, "lista", violenciaLesionDAOMyBatis.listarRAVLevento(eventoId, pacienteId));
	}

	@Override
	public RespuestaGenerica listarRAVLhistorico(String eventoId, String pacienteId) {
		// Same response shape as listarRAVLevento, but it uses the DAO's history query.
		return new RespuestaGenerica(OK, msjOK, "lista", violenciaLesionDAOMyBatis.listarRAVLhistorico(eventoId, pacienteId));
	}

	@Override
	@Transactional
	public RespuestaGenerica anularRAVL(AtencionViolenciaLesionDTO dto) {
		try {
			// Both checks run before anything is changed. A missing format or a null or empty note
			// ends in an ERROR response whose message is the thrown text, and no update is issued.
			FormRavlDTO formato = violenciaLesionDAOMyBatis.obtenerFormRavl(dto.getFormatoId());
			if (formato == null) {
				throw new RuntimeException("El formato solicitado no existe.");
			}
			if (dto.getNotaAclaratoria() == null || dto.getNotaAclaratoria().length() == 0) {
				throw new RuntimeException("La nota aclaratoria es obligatoria.");
			}
			// The row is not deleted: the loaded format gets the note, the reason and the voiding
			// user and time, then is written back through actualizaFormRavl, whose return value
			// becomes the "exito" payload.
			formato.setNotaAclaratoria(dto.getNotaAclaratoria());
			formato.setMotivoAnulacionId(dto.getMotivoAnulacionId());
			formato.setUsEliminacion(SecurityContextHolder.getContext().getAuthentication().getName());
			formato.setTsEliminacion(new Timestamp(new Date().getTime()));

			return new RespuestaGenerica(OK, msjOK, "exito", violenciaLesionDAOMyBatis.actualizaFormRavl(formato));
		} catch (Exception e) {
			return new RespuestaGenerica(ERROR, e.getMessage());
		}

	}

	@Override
	public RespuestaGenerica obtenerDireccionPaciente(AtencionViolenciaLesionDTO dto) {
		List<DireccionRAVLDTO> listaDireccion = violenciaLesionDAOMyBatis.obtenerDireccionPaciente(dto.getPacienteId());
		// Only the first address row is used; when the patient has none, the payload is null but
		// the status is still OK.
		DireccionRAVLDTO direccion = listaDireccion.isEmpty() ? null : listaDireccion.get(0);
		return new RespuestaGenerica(OK, msjOK, "direccionPaciente", direccion);
	}

	@Override
	@Transactional
	public RespuestaGenerica agregarRAVL(AtencionViolenciaLesionDTO dto) {
		try {
			// eventoId arrives as text, so a non-numeric value makes parseInt throw, which the
			// catch below turns into an ERROR response.
			PacEventoDTO evento = violenciaLesionDAOMyBatis.obtenerPacEvento(Integer.parseInt(dto.getEventoId()));
			if (evento == null) {
				throw new RuntimeException("El evento no existe.");
			}
			// Hospital, patient and episode come from the stored event, not from the request, so
			// the new form carries the ids of the event it belongs to. A null id on the event
			// makes toString throw, which also ends as ERROR.
			FormRavlDTO formato = new FormRavlDTO();
			formato.setEventoId(evento.getEventoId().toString());
			formato.setHospitalId(evento.getHospitalId().toString());
			formato.setPacienteId(evento.getPacienteId().toString());
			formato.setEpisodioId(evento.getEpisodioId().toString());
			formato.setDatos(dto.getDatos());
			formato.setFirma(dto.getFirma());
			formato.setCondiciones(dto.getCondiciones());
			formato.setTsCreacion(new Timestamp(new Date().getTime()));
			formato.setUsCreacion(SecurityContextHolder.getContext().getAuthentication().getName());

			return new RespuestaGenerica(OK, msjOK, "exito", violenciaLesionDAOMyBatis.guardarFormRavl(formato));
		} catch (Exception e) {
			return new RespuestaGenerica(ERROR, e.getMessage());
		}
	}


	@Override
	public RespuestaGenerica buscarRAVL(AtencionViolenciaLesionDTO dto) {
		// Searches by patient id only; the other dto fields are not read here.
		return new RespuestaGenerica(OK, msjOK, "lista", violenciaLesionDAOMyBatis.buscarRAVL(dto.getPacienteId()));
	}

	@Override
	@Transactional
	public RespuestaGenerica obtenerReportes(Integer formatoId) {
		try {
			// Reports only whether the format exists: the payload under "mapa" is true when
			// obtenerFormato finds a row for formatoId and false otherwise, not the format itself.
			AtencionViolenciaLesionDTO formato = violenciaLesionDAOMyBatis.obtenerFormato(formatoId);
			Boolean exists;
			if (formato == null) {
				exists = false;
			} else {
				exists = true;
			}
			return new RespuestaGenerica(OK, msjOK, "mapa", exists);
		} catch (Exception e) {
			return new RespuestaGenerica(ERROR, e.getMessage());
		}
	}

	@Override
	@Transactional
	public RespuestaGenerica obtenerDatosInformativos(Integer eventoId) {
		// The hospital is resolved from the logged-in user's role before the try block, so a
		// failure here propagates to the caller instead of becoming an ERROR response.
		Integer hospitalId = hospitalDAO.obtenerIdHospitalMybatis(Integer.valueOf(new SecurityUtil()
				.getRole(SecurityContextHolder.getContext().getAuthentication().getName()))).getHospitalId();
		try {
			// TreeMap keeps the keys sorted. Each entry is a separate DAO query keyed by the
			// event, and "usuario" looks up the current user within the hospital found above.
			Map<String, Object> mapa = new TreeMap<String, Object>();
			mapa.put("paciente", violenciaLesionDAOMyBatis.obtenerDatosInformativos(eventoId));
			mapa.put("derechohabiencia", violenciaLesionDAOMyBatis.obtenerDerechohabiencias(eventoId));
			mapa.put("diagnosticos", violenciaLesionDAOMyBatis.obtenerDiagnosticos(eventoId));
			mapa.put("usuario",violenciaLesionDAOMyBatis.obtenerUsuario(
					SecurityContextHolder.getContext().getAuthentication().getName(), hospitalId));
			return new RespuestaGenerica(OK, msjOK, "mapa", mapa);
		} catch (Exception e) {
			return new RespuestaGenerica(ERROR, e.getMessage());
		}
	}
}
