/*
 * Service layer for the CCBIH consent letters of a patient event. It lists them for the event and
 * as history, creates and voids them, collects the data for the printed report and resolves the
 * attending physician with their license numbers. Queries go through
 * cartaConsentimientoDAOMybatis. On creation the event is loaded through
 * formNotaIngresoHospitalizacionDAOMyBatis and the hospital is resolved from the logged-in user's
 * role. Results are wrapped in a RespuestaGenerica with an OK or ERROR status, and methods with a
 * try/catch turn any exception into an ERROR response with its message. Writes record the
 * authenticated username and the current time.
 */
package com.talvemex.his.mdb.ECE.services.impl;

import com.talvemex.his.mdb.Core.dao.ReportesDAO;
import com.talvemex.his.mdb.ECE.dto.AtencionViolenciaLesionDTO;
import com.talvemex.his.mdb.ECE.dto.FormCcbihDTO;
import com.talvemex.his.mdb.ECE.services.CartaConsentimientoService;
import com.talvemex.his.mdb.dao.adm.HospitalDAO;
import com.talvemex.his.mdb.dao.mybatis.ECE.CartaConsentimientoDAOMybatis;
import com.talvemex.his.mdb.dao.mybatis.ECE.FormNotaIngresoHospitalizacionDAOMyBatis;
import com.talvemex.his.mdb.dao.mybatis.HospitalDAOMybatis;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.PacEventoDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.CedulaDTO;
import com.talvemex.his.mdb.dto.adm.HospitalDTO;
import com.talvemex.his.mdb.dto.formatos.MedicoTratanteDTO;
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

@Service("cartaConsentimientoService")
@Transactional
public class CartaConsentimientoServiceImpl implements CartaConsentimientoService {

	private int ERROR = EstatusResponse.ERROR.getEstatus();
	private int OK = EstatusResponse.OK.getEstatus();
	private String msjOK = "Servicio ejecutado correctamente";

	@Resource
	private ReportesDAO reportesDAO;
	@Resource
	private HospitalDAO hospitalDAO;

	@Autowired
	FormNotaIngresoHospitalizacionDAOMyBatis formNotaIngresoHospitalizacionDAOMyBatis;

	@Autowired
	CartaConsentimientoDAOMybatis cartaConsentimientoDAOMybatis;

	@Autowired
	HospitalDAOMybatis hospitalDAOMybatis;

	@Override
	public RespuestaGenerica listarCCBIHevento(String eventoId, String pacienteId) {
		return new RespuestaGenerica(OK, msjOK, "lista", cartaConsentimientoDAOMybatis.listarCCBIHevento(eventoId, pacienteId));
	}

	@Override
	public RespuestaGenerica listarCCBIHhistorico(String eventoId, String pacienteId) {
		return new RespuestaGenerica(OK, msjOK, "lista", cartaConsentimientoDAOMybatis.listarCCBIHhistorico(eventoId, pacienteId));
	}

	@Override
	@Transactional
	public RespuestaGenerica anularCCBIH(AtencionViolenciaLesionDTO dto) {
		try {
			// Validation runs in the same order as the RAVL void, existence then a non-empty
			// clarifying note, and both come before any write. The loaded row is then stamped with
			// the note, reason, user and time and saved by actualizarEntityFormHojaIngresosAnular.
			FormCcbihDTO formato = cartaConsentimientoDAOMybatis.obtenerFormCcbih(dto.getFormatoId());
			if (formato == null) {
				throw new RuntimeException("El formato solicitado no existe.");
			}
			if (dto.getNotaAclaratoria() == null || dto.getNotaAclaratoria().length() == 0) {
				throw new RuntimeException("La nota aclaratoria es obligatoria.");
			}
			formato.setNotaAclaratoria(dto.getNotaAclaratoria());
			formato.setMotivoAnulacionId(dto.getMotivoAnulacionId());
			formato.setUsEliminacion(SecurityContextHolder.getContext().getAuthentication().getName());
			formato.setTsEliminacion(new Timestamp(new Date().getTime()));

			return new RespuestaGenerica(OK, msjOK, "exito",
					cartaConsentimientoDAOMybatis.actualizarEntityFormHojaIngresosAnular(formato));
		} catch (Exception e) {
			return new RespuestaGenerica(ERROR, e.getMessage());
		}
	}

	@Override
	@Transactional
	public RespuestaGenerica agregarCCBIH(AtencionViolenciaLesionDTO dto) {
		try {
			// Unlike the RAVL form, the hospital comes from the current user's role rather than
			// from the event. The role string is parsed as an Integer, so a non-numeric role ends
			// as an ERROR response.
			String usuario = SecurityContextHolder.getContext().getAuthentication().getName();
			Integer idRol = Integer.valueOf(new SecurityUtil().getRole(usuario));
			HospitalDTO hospital = hospitalDAOMybatis.obtenerIdHospital(idRol);
			FormCcbihDTO formato = new FormCcbihDTO();
			// A null event is not checked explicitly; the getEventoId call below would throw, and
			// the catch returns ERROR.
			PacEventoDTO evento = formNotaIngresoHospitalizacionDAOMyBatis.obtenerPacEvento(dto.getPacEventoId());
			formato.setEventoId(evento.getEventoId().toString());
			formato.setHospitalId(hospital.getHospitalId().toString());
			formato.setPacienteId(evento.getPacienteId().toString());
			formato.setEpisodioId(evento.getEpisodioId().toString());
			formato.setDatos(dto.getDatos());
			// Signature and conditions are stored as null for this letter; only datos comes from
			// the request.
			formato.setFirma(null);
			formato.setCondiciones(null);
			formato.setTsCreacion(new Timestamp(new Date().getTime()));
			formato.setUsCreacion(usuario);
			return new RespuestaGenerica(OK, msjOK, "exito", (cartaConsentimientoDAOMybatis.guardarEntidad(formato)));
		} catch (Exception e) {
			return new RespuestaGenerica(ERROR, e.getMessage());
		}
	}

	@Override
	@Transactional
	public RespuestaGenerica obtenerReportes(Integer formatoId) {
		try {
			Map<String, Object> mapa = new TreeMap<String, Object>();
			// The format is loaded first because its paciente and evento ids, stored as text and
			// parsed to int, drive the patient and event queries. A missing format or a
			// non-numeric id ends as ERROR.
			AtencionViolenciaLesionDTO formatoCC = cartaConsentimientoDAOMybatis.obtenerCCBIH(formatoId);
			mapa.put("paciente", reportesDAO.obtenerDatosPaciente(Integer.parseInt(formatoCC.getPacienteId())));
			mapa.put("formato", formatoCC);
			// hospitalGUS is taken from the active user's hospital, not from the hospitalId stored
			// on the format.
			mapa.put("hospitalGUS", reportesDAO.obtenerDatosHospitalUsuarioActivo());
			PacEventoDTO pacEvento = cartaConsentimientoDAOMybatis.obtenerPacEvento(Integer.parseInt(formatoCC.getEventoId()));
			// The event's opening date is copied into a new Timestamp under the key "fechaIngeso",
			// which callers must read with that exact spelling.
			mapa.put("fechaIngeso", new Timestamp(pacEvento.getFechaApertura().getTime()));
			return new RespuestaGenerica(OK, msjOK, "mapa", mapa);
		} catch (Exception e) {
			return new RespuestaGenerica(ERROR, e.getMessage());
		}
	}

	@Override
	public RespuestaGenerica obtenerMedicoTratante(MedicoTratanteDTO dto) {
		// Not wrapped in try/catch: if no attending physician is found, medico is null and the
		// next call throws to the caller.
		MedicoTratanteDTO medico = cartaConsentimientoDAOMybatis.obtenerMedicoTratante(dto.getEventoId());
		List<CedulaDTO> cedulas = cartaConsentimientoDAOMybatis.obtenerCedulasMedicoTratante(medico.getPersonlId(),
				medico.getSerEspId());
		// Joins the license numbers with ", " and no trailing separator: for cedulas 1234 and 5678
		// the result is "1234, 5678". With no license numbers the field is set to a string with no
		// characters.
		String cedulasS = "";
		for (int x = 0; x < cedulas.size(); x++) {
			cedulasS += cedulas.get(x).getCedulaProf();
			if (x + 1 < cedulas.size()) {
				cedulasS += ", ";
			}
		}
		medico.setCedulas(cedulasS);
		return new RespuestaGenerica(OK, msjOK, "medico", medico);
	}

}
