/*
 * Builds and sends the email receipt for a booked appointment. It looks up the professional and
 * the event. It then decides whether the id refers to a patient appointment or an equipment
 * appointment, and reads the matching receipt data, instructions and agenda shift. The event's
 * benefits are added and everything goes to the email service. Any failure is logged and rethrown
 * unchecked, so no OK reply is built.
 */
package com.talvemex.his.mdb.CEX.services.impl;

import com.talvemex.his.mdb.CEX.dto.PDFConfirmacionCitaDTO;
import com.talvemex.his.mdb.CEX.services.EnvioCorreoCitaService;
import com.talvemex.his.mdb.dao.AgendaCitaDAO;
import com.talvemex.his.mdb.dao.adm.PacienteDAO;
import com.talvemex.his.mdb.dao.adm.PersonalDAO;
import com.talvemex.his.mdb.dao.adm.ProfesionalRolDAO;
import com.talvemex.his.mdb.dto.CexCitaPacienteDTO;
import com.talvemex.his.mdb.dto.CitaDTO;
import com.talvemex.his.mdb.dto.CitaEquipoDTO;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.NomProductoPrestacionDTO;
import com.talvemex.his.mdb.dto.OpcionCatalogoComunDTO;
import com.talvemex.his.mdb.dto.PacEventoDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.AdmPersonalDTO;
import com.talvemex.his.mdb.services.EmailService;
import com.talvemex.his.mdb.util.InformacionAmbiente;

import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("EnvioCorreoCitaService")
@Transactional
public class EnvioCorreoCitaServiceImpl implements EnvioCorreoCitaService {

	private final static Logger LOG = LoggerFactory.getLogger(EnvioCorreoCitaServiceImpl.class);
	/**
	 * Status code for every reply this class builds, because a failure never produces a reply and
	 * surfaces only as an exception.
	 */
	private static final Integer OK = EstatusResponse.OK.getEstatus();
	private static final String MSJOK = "Servicio ejecutado correctamente";
	/**
	 * SLF4J pattern with one placeholder for the method name; the exception passed after it is
	 * logged with its stack trace.
	 */
	private final static String MSJEX = "Error en: {} \n";

	@Resource
	private EmailService emailService;

	@Resource
	private PacienteDAO pacienteDAO;

	@Resource
	private AgendaCitaDAO agendaCitaDAO;

	@Resource
	private PersonalDAO personalDAO;

	@Resource
	private ProfesionalRolDAO profesionalRolDAO;

	@Override
	public RespuestaGenerica envioEmailComprobanteCitaSRV(CitaDTO dto) {
		try {
			// Callers may fill only idCita; copying it here lets every lookup below rely on
			// citaPacienteId.
			if (dto.getCitaPacienteId() == null) {
				dto.setCitaPacienteId(dto.getIdCita());
			}
			AdmPersonalDTO item = new AdmPersonalDTO();
			item.setAdmProfSaludGralId(dto.getIdProfesional());
			// The professional is looked up by an id wrapped in a DTO and is only passed through
			// to the email service.
			AdmPersonalDTO profesional = personalDAO.obtenProfesionalSaludByID(item);
			// The event supplies the hospital id that scopes both receipt-data queries below.
			PacEventoDTO evento = profesionalRolDAO.obtenerPacEvento(dto.getEventoId());
			CitaEquipoDTO cita = null;
			CexCitaPacienteDTO cexCitaPaciente = null;
			Boolean tipoCitaEquipo = false;
			cexCitaPaciente = pacienteDAO.obtenerCexCitaPaciente(dto.getCitaPacienteId());
			if (cexCitaPaciente != null) {
				// A patient appointment found under this id but tied to another event means the id
				// is taken as an equipment appointment instead. For example, event 12 found
				// against a request for event 15 takes this path. With no patient appointment at
				// all, the else branch makes the same choice.
				if (cexCitaPaciente.getEventoId().intValue() != dto.getEventoId()) {
					cita = pacienteDAO.obtenerCoreCitaEquipo(dto.getCitaPacienteId());
					tipoCitaEquipo = true;
				}
			} else {
				cita = pacienteDAO.obtenerCoreCitaEquipo(dto.getCitaPacienteId());
				tipoCitaEquipo = true;
			}
			PDFConfirmacionCitaDTO info;
			List<OpcionCatalogoComunDTO> instrucciones;
			// The branch decides which receipt data and instructions are read, and which appointment's
			// agenda slot gives the shift.
			if (tipoCitaEquipo) {
				info = agendaCitaDAO.obtenerDatosComprobanteCitaEq(cita.getCitaEquipoId(), evento.getHospitalId());
				instrucciones = agendaCitaDAO.obtenerInstruccionesComprobanteCitaEq(cita.getCitaEquipoId());
				dto.setTurno(pacienteDAO.obtenerAgendaCupoTurnoId(cita.getAdmAgendaCupoId()).getTurnos());
			} else {
				info = agendaCitaDAO.obtenerDatosComprobanteCita(cexCitaPaciente.getCitaPacienteId(),
						evento.getHospitalId());
				instrucciones = agendaCitaDAO.obtenerInstruccionesComprobanteCita(cexCitaPaciente.getCitaPacienteId());
				dto.setTurno(pacienteDAO.obtenerAgendaCupoTurnoId(cexCitaPaciente.getAdmAgendaCupoId()).getTurnos());
			}
			// The benefits query receives the request DTO, which by now holds the shift set in the
			// branch above.
			List<NomProductoPrestacionDTO> prestaciones = agendaCitaDAO.obtenerPrestacionesEvento(dto);

			emailService.enviarComprobanteCita(info, instrucciones, prestaciones, dto.getCorreos(), dto, profesional);
		} catch (Exception e) {
			LOG.error(MSJEX, InformacionAmbiente.getNombreMetodo(), e);
			// Wrapping in RuntimeException lets the class-level @Transactional apply Spring's
			// default rollback for unchecked exceptions.
			throw new RuntimeException(e);
		}
		// The reply is OK only when the email was sent; any failure is raised to the caller.
		return new RespuestaGenerica(OK, MSJOK);
	}
}
