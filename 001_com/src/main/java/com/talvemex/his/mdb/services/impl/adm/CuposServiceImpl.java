/*
 * Serves appointment-slot (cupo) queries and changes for agendas. Most methods turn the caller's
 * dates into formatted strings, pass them to the MyBatis DAO and wrap the result in an OK
 * RespuestaGenerica. The blocking methods update slots and then rebuild one shared notification,
 * keyed NOTIF-BLOQUEO-CUPOS, through listarCitasBloqueadas; that method counts blocked
 * appointments for the signed-in user's hospital and refreshes global notifications.
 * actualizarAgendaServicio assigns a room and a professional to a booked slot and keeps the
 * patient event and its location logs in step. Every public method runs in a Spring transaction.
 */
package com.talvemex.his.mdb.services.impl.adm;

import com.talvemex.his.mdb.CEX.dto.ListaConsultasDTO;
import com.talvemex.his.mdb.Core.dto.AgendaCupoDTO;
import com.talvemex.his.mdb.Core.dto.BitacoraUbicacionEventoDTO;
import com.talvemex.his.mdb.Core.dto.BitacoraUbicacionPacienteDTO;
import com.talvemex.his.mdb.dao.adm.CuposDAO;
import com.talvemex.his.mdb.dao.mybatis.HSP.MapaCamaDAOMyBatis;
import com.talvemex.his.mdb.dao.mybatis.HospitalDAOMybatis;
import com.talvemex.his.mdb.dao.mybatis.adm.CuposDAOMyBatis;
import com.talvemex.his.mdb.dto.AgendaDTO;
import com.talvemex.his.mdb.dto.CexCitaPacienteDTO;
import com.talvemex.his.mdb.dto.CitaEquipoDTO;
import com.talvemex.his.mdb.dto.CoreNotificacionesDTO;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.PacEventoDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.AdmAgendaModeloDTO;
import com.talvemex.his.mdb.dto.adm.CuposDTO;
import com.talvemex.his.mdb.dto.adm.ExtBloqDTO;
import com.talvemex.his.mdb.dto.adm.HospitalDTO;
import com.talvemex.his.mdb.services.adm.CuposService;
import com.talvemex.his.mdb.services.adm.NotificacionService;
import com.talvemex.his.mdb.util.SecurityUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("cuposService")
public class CuposServiceImpl implements CuposService {

	private static final Logger logger = LoggerFactory.getLogger(CuposServiceImpl.class);

	/**
	 * Main DAO; nearly every read and write in this class goes through it.
	 */
	@Autowired
	CuposDAOMyBatis cuposDAOMyBatis;

	/**
	 * Used only to map the signed-in user's role id to a hospital in listarCitasBloqueadas.
	 */
	@Autowired
	HospitalDAOMybatis hospitalDAOMyBatis;

	/**
	 * Rebuilds global notifications after the blocked-slot notification changes.
	 */
	@Resource
	private NotificacionService notificacionService;

	/**
	 * Used only to load existing patient location log rows by id.
	 */
	@Autowired
	MapaCamaDAOMyBatis mapaCamaDAOMyBatis;

	/**
	 * Used only by bloqDesbloqGruposCupos for its date-range block and unblock updates.
	 */
	@Resource
	CuposDAO cuposDAO;

	@Override
	@Transactional
	public RespuestaGenerica obtenerCuposId(Integer cuposId) {

		Map<String, Object> informacion = new HashMap<String, Object>();
		CuposDTO cuposDTO = cuposDAOMyBatis.obtenerCuposId(cuposId);

		informacion.put("cupos", cuposDTO);
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", informacion);
	}

	@Override
	@Transactional
	public RespuestaGenerica obtenerCuposByDetalle(CuposDTO dto) {
		SimpleDateFormat dfIn = new SimpleDateFormat("yyyy-MM-dd");
		// The pattern holds no letters after the date, so 23:59:59 is copied literally. A fecha on
		// day D therefore gives "D" and "D 23:59:59", which bound the whole day, and any time in
		// fecha is dropped.
		SimpleDateFormat dfFn = new SimpleDateFormat("yyyy-MM-dd 23:59:59");
		String fechaSrtIn = dfIn.format(dto.getFecha());
		String fechaSrtFn = dfFn.format(dto.getFecha());

		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "cupos",
				cuposDAOMyBatis.obtenerCuposByDetalle(fechaSrtIn, fechaSrtFn, dto.getAgendaDetalleId()));
	}

	@Override
	@Transactional
	public RespuestaGenerica obtenerCuposByHora(CuposDTO dto) {
		// The start is passed with its time to the second, unlike the day-range queries around it.
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String fechaSrt = df.format(dto.getFechaHoraInicio());

		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "cupos",
				cuposDAOMyBatis.obtenerCuposByHora(fechaSrt, dto.getAgendaDetalleId()));
	}

	@Override
	@Transactional
	public RespuestaGenerica obtenTotalCuposExtrasByDia(CuposDTO cuposDTO) {
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String fechaSrt = df.format(cuposDTO.getFecha());

		// Only the number of extra slots found is returned, not the rows; fecha keeps its time of
		// day here.
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "cuposExtras",
				cuposDAOMyBatis.obtenTotalCuposExtrasByDia(fechaSrt, cuposDTO.getAgendaDetalleId()).size());
	}

	@Override
	@Transactional
	public RespuestaGenerica modelosPorServEsp(ExtBloqDTO dto) {
		// Overwrites the caller's fecha with the current moment, so whatever date was sent, models
		// are looked up as of now.
		dto.setFecha(new Date());
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "modelo",
				cuposDAOMyBatis.modelosPorServEsp(dto));
	}

	@Override
	@Transactional
	public RespuestaGenerica cuposModelo(CuposDTO dto) {

		SimpleDateFormat dfIn = new SimpleDateFormat("yyyy-MM-dd");
		SimpleDateFormat dfFn = new SimpleDateFormat("yyyy-MM-dd 23:59:59");
		// Same whole-day range as obtenerCuposByDetalle, but taken from horaInicioS.
		String fecha1Srt = dfIn.format(dto.getHoraInicioS());
		String fecha2Srt = dfFn.format(dto.getHoraInicioS());

		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "cupos",
				cuposDAOMyBatis.cuposModelo(fecha1Srt, fecha2Srt, dto.getAgendaModeloId()));
	}

	@Override
	@Transactional
	public RespuestaGenerica guardarCupos(CuposDTO cuposDTO) {

		logger.info("######### Guardando una agenda ########");

		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "exito",
				cuposDAOMyBatis.guardarCupos(cuposDTO));
	}

	@Override
	@Transactional
	public RespuestaGenerica actualizarCupos(CuposDTO cuposDTO) {

		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "exito",
				cuposDAOMyBatis.actualizarCupos(cuposDTO));
	}

	@Override
	@Transactional
	public RespuestaGenerica eliminarCupos(CuposDTO cuposDTO) {
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "exito",
				cuposDAOMyBatis.eliminarCupos(cuposDTO));
	}

	@Override
	@Transactional
	public RespuestaGenerica listarCitasBloqueadas() {

		SecurityUtil usuario = new SecurityUtil();
		// The role for the signed-in user's name is converted with Integer.valueOf and then
		// selects the hospital whose blocked appointments are counted.
		Integer idRol = Integer
				.valueOf(usuario.getRole(SecurityContextHolder.getContext().getAuthentication().getName()));
		HospitalDTO hospital = hospitalDAOMyBatis.obtenerIdHospital(idRol);

		List<ListaConsultasDTO> citasBloqueadas = cuposDAOMyBatis.listarCitasBloqueadas(hospital.getHospitalId());

		// One notification row is kept for the key: with blocked appointments it is updated or
		// created, with none it is deleted.
		if (citasBloqueadas.size() >= 1) {

			CoreNotificacionesDTO notificacion = cuposDAOMyBatis.obtenerClavesNot("NOTIF-BLOQUEO-CUPOS");

			if (notificacion != null) {

				if (citasBloqueadas.size() == 1) {
					// Parameters are a small JSON object with the count and the singular or plural
					// noun, e.g. 1 gives {"num":1,"plural":"cita"} and 3 gives
					// {"num":3,"plural":"citas"}.
					notificacion.setParametros("{" + "\"num\":" + citasBloqueadas.size() + ","
							+ "\"plural\":\"cita\"" + "}");
				} else {
					notificacion.setParametros("{" + "\"num\":" + citasBloqueadas.size() + ","
							+ "\"plural\":\"citas\"" + "}");
				}

				cuposDAOMyBatis.actulizarNotificacion(notificacion);

			} else {

				notificacion = new CoreNotificacionesDTO();

				notificacion.setCve("NOTIF-BLOQUEO-CUPOS");
				if (citasBloqueadas.size() == 1) {
					notificacion.setParametros("{" + "\"num\":" + citasBloqueadas.size() + ","
							+ "\"plural\":\"cita\"" + "}");
				} else {
					notificacion.setParametros("{" + "\"num\":" + citasBloqueadas.size() + ","
							+ "\"plural\":\"citas\"" + "}");
				}

				// A new row gets fixed action and function ids, plus the signed-in user and the
				// current time as registration data.
				notificacion.setGusAccionId(202);
				notificacion.setGusFuncionId(20);

				notificacion.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
				notificacion.setFechaRegistro(new Date());

				cuposDAOMyBatis.guardarNotificacion(notificacion);

			}

		} else {

			CoreNotificacionesDTO notificacion = cuposDAOMyBatis.obtenerClavesNot("NOTIF-BLOQUEO-CUPOS");
			if (notificacion != null) {
				cuposDAOMyBatis.eliminarNotificacion(notificacion.getNotificacionId());
			}

		}

		// Runs in every branch, so global notifications reflect the insert, update or delete just
		// done.
		notificacionService.actualizarNotificacionesGlobales();

		// The list is queried again for the response rather than reusing citasBloqueadas.
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente",
				"citasBloqueadas", cuposDAOMyBatis.listarCitasBloqueadas(hospital.getHospitalId()));
	}

	@Override
	@Transactional
	public RespuestaGenerica actualizarAgendaServicio(CuposDTO cuposDTO) {

		// Obteniendo informacion del cupo
		AgendaCupoDTO cupo = cuposDAOMyBatis.getAdmAgendaCupo(cuposDTO.getCupoId());
		// The slot and its agenda are loaded first because later steps may change both.
		AgendaDTO agenda = cuposDAOMyBatis.getAdmAgenda(cupo.getAgendaId());
		PacEventoDTO pacEvento;

		CitaEquipoDTO citaEquipo = new CitaEquipoDTO();
		CexCitaPacienteDTO cexCitaPaciente = new CexCitaPacienteDTO();

		// With isEquipo 1 the cexId is read as a CitaEquipo id, otherwise as a CexCitaPaciente id;
		// either record supplies the eventoId of the patient event to edit.
		if(cuposDTO.getIsEquipo() == 1) {
			citaEquipo = cuposDAOMyBatis.getCitaEquipo(cuposDTO.getCexId());
			pacEvento = cuposDAOMyBatis.getPacEvento(citaEquipo.getEventoId());
		} else {
			cexCitaPaciente = cuposDAOMyBatis.getCexCitaPaciente(cuposDTO.getCexId());
			pacEvento = cuposDAOMyBatis.getPacEvento(cexCitaPaciente.getEventoId());
		}

		// Actualiza informacion
		if (cupo.getConsultorioId() == null) {
			// A room is filled in only when the slot has none, so an existing room is never
			// replaced; the patient event gets the same room.
			if (cuposDTO.getConsultorioId() != null) {
				cupo.setConsultorioId(cuposDTO.getConsultorioId());
				pacEvento.setConsultorioId(cuposDTO.getConsultorioId());
			}
		}

		if (cupo.getPersonalId() == null && agenda.getPersonalId() == null) {
			// The professional is set only when neither the slot nor its agenda has one. The
			// agenda is saved right away, while the slot is saved only at the end.
			if (cuposDTO.getProfId() != null) {
				cupo.setPersonalId(cuposDTO.getProfId());
				pacEvento.setPersonalId(cuposDTO.getProfId());
				agenda.setPersonalId(cuposDTO.getProfId());
				cuposDAOMyBatis.actualizarAgenda(agenda);
			}
		}

		// Exactly one row must change; any other count ends the method with exito 0 and skips the
		// log and slot updates.
		if (cuposDAOMyBatis.actualizarPacEvento(pacEvento) != 1)
			return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "exito", 0);

		// Obtener ID de la bitacora de pac
		List<Integer> bups = cuposDAOMyBatis.bitacoraUbPaciente(pacEvento.getEventoId());
		List<Integer> bues = cuposDAOMyBatis.bitacoraUbEvento(pacEvento.getEventoId());
		// Actualizar bitacora de pacEvento

		if (bups.size() > 0) {
			// Each existing patient location row is pointed at the event's current room. The first
			// row whose update does not hit exactly one row ends the method with exito 0.
			for (Integer bup : bups) {
					BitacoraUbicacionPacienteDTO bitacoraUbicacionPaciente = mapaCamaDAOMyBatis
							.obtenerBitacoraUbicacionPaciente(bup);
					bitacoraUbicacionPaciente.setAgenteId(pacEvento.getConsultorioId());
					if (cuposDAOMyBatis.actualizarBitacoraUbicacionPaciente(bitacoraUbicacionPaciente) != 1)
						return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente",
								"exito", 0);
			}
		}

		if (bues.size() > 0) {
			for (Integer bue : bues) {
				// Existing event location rows copy both the room and the professional from the
				// event, with the same one-row check.
				BitacoraUbicacionEventoDTO bitacoraUbicacionEvento = cuposDAOMyBatis.obtenerBitacoraUbicacionEvento(bue);
				bitacoraUbicacionEvento.setConsultorioId(pacEvento.getConsultorioId());
				bitacoraUbicacionEvento.setPersonalId(pacEvento.getPersonalId());
				if (cuposDAOMyBatis.actualizarBitacoraUbicacionEvento(bitacoraUbicacionEvento) != 1)
					return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente",
							"exito", 0);
			}
		}

		// Si no existe bitacora de ubicacion del paciente
		if (bups.size() == 0) {

			// Bitacora ubicacion del paciente
			BitacoraUbicacionPacienteDTO bitacoraPaciente = new BitacoraUbicacionPacienteDTO();
			// With no patient location row yet, a new one is built from the event's room, the
			// signed-in user and the current time; the type and reason ids are fixed at 1.
			bitacoraPaciente.setTipoAgenteUbicacionId(1);
			bitacoraPaciente.setAgenteId(pacEvento.getConsultorioId());
			bitacoraPaciente.setFechaRegistro(new Date());
			bitacoraPaciente.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
			// For a team appointment the patient id comes from the appointment's nested event
			// instead of pacEvento.
			bitacoraPaciente.setPacienteId(cuposDTO.getIsEquipo() == 0?pacEvento.getPacienteId():citaEquipo.getPacEventoDTO().getPacienteId());
			bitacoraPaciente.setEventoId(pacEvento.getEventoId());
			bitacoraPaciente.setMotivoTrasladoId(1);

			if (cuposDAOMyBatis.guardarBitacoraUbicacionPaciente(bitacoraPaciente) != 1)
				return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "exito",
						0);
		}

		// Si no existe bitacora de ubicacion del evento
		if (bues.size() == 0) {
			// Bitacora ubicacion evento
			BitacoraUbicacionEventoDTO bitacoraEvento = new BitacoraUbicacionEventoDTO();
			// With no event location row yet, a new one copies the event's professional,
			// specialty, bed and room.
			bitacoraEvento.setEventoId(pacEvento.getEventoId());
			bitacoraEvento.setPersonalId(pacEvento.getPersonalId());
			bitacoraEvento.setServEspecialidadId(pacEvento.getServEspecialidadId());
			bitacoraEvento.setCamaId(pacEvento.getCamaId());
			bitacoraEvento.setConsultorioId(pacEvento.getConsultorioId());
			bitacoraEvento.setFechaRegistro(new Date());
			bitacoraEvento.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
			bitacoraEvento.setMotivoTrasladoId(1);
			if (cuposDAOMyBatis.guardarBitacoraUbicacionEvento(bitacoraEvento) != 1)
				return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "exito",
						0);
		}

		// The slot is saved last, and exito carries the row count from that update.
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "exito",
				cuposDAOMyBatis.actualizarAdmAgendaCupo(cupo));
	}

	@Override
	@Transactional
	public RespuestaGenerica bloqDesbloqCupos(List<CuposDTO> dto, Integer accion) {

		if (null != dto && !dto.isEmpty()) {
			for (CuposDTO itera : dto) {
				// Each item's start is widened to its whole minute: a start at hh:mm:ss gives
				// hh:mm:00 to hh:mm:59, so the seconds sent do not matter.
				SimpleDateFormat dfIn = new SimpleDateFormat("yyyy-MM-dd HH:mm:00");
				SimpleDateFormat dfFn = new SimpleDateFormat("yyyy-MM-dd HH:mm:59");
				String fecha1Srt = dfIn.format(itera.getHoraInicioS());
				String fecha2Srt = dfFn.format(itera.getHoraInicioS());
				cuposDAOMyBatis.actualizarCuposHora(itera.getAgendaDetalleId(), fecha1Srt, fecha2Srt, accion);
			}

			// The hospital is read only from the first item's agenda model.
			AdmAgendaModeloDTO modelo = cuposDAOMyBatis.obtenerAdmAgendaModelo(dto.get(0).getAgendaModeloId());

			List<ListaConsultasDTO> citasBloqueadas = cuposDAOMyBatis.listarCitasBloqueadas(modelo.getHospitalId());
			// The notification is rebuilt when appointments are blocked or an old notification
			// still exists. The direct call runs inside this same transaction and recounts for the
			// signed-in user's hospital.
			if (citasBloqueadas.size() > 0 || cuposDAOMyBatis.obtenerClavesNot("NOTIF-BLOQUEO-CUPOS") != null) {
				listarCitasBloqueadas();
			}
			// The count returned was taken before that refresh.
			return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "exito",
					citasBloqueadas.size());
		} else {
			// A null or empty list changes nothing and returns 0.
			return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "exito", 0);
		}
	}

	@Override
	@Transactional
	public RespuestaGenerica bloqDesbloqGruposCupos(CuposDTO dto, Integer horarios, Integer accion) {

		// horarios 0 hands the whole start-to-end range to one update; any other value blocks the
		// same time-of-day window on each day.
		if (horarios == 0) {
			cuposDAO.actualizarCuposFechas(dto, accion);
		} else {

			Calendar calendarInicio = Calendar.getInstance();
			Calendar calendarFin = Calendar.getInstance();

			int valida = 0;
			Long inicioMs = dto.getHoraInicioS().getTime();
			Long finMs = dto.getHoraFinalS().getTime();

			// Counts whole days between start and end, truncated; subtracting them from the end
			// moves the end onto the first day and keeps its time. E.g. day 1 08:00 to day 4 12:00
			// gives 3 days and a first window of day 1 08:00 to 12:00.
			Long diasEntre = (finMs - inicioMs) / (24 * 3600 * 1000L);

			int desplazamiento = diasEntre.intValue();
			desplazamiento *= -1;

			calendarFin.setTime(dto.getHoraFinalS());
			calendarFin.add(Calendar.DATE, desplazamiento);

			Date nuevaHoraFinal = calendarFin.getTime();
			dto.setHoraFinalS(nuevaHoraFinal);

			// Each pass updates the current window while its start is before the original end
			// (finMs never changes), then shifts both bounds one day. In the example, days 1 to 4
			// are updated and the day 5 start stops the loop. A start not before the end updates
			// nothing.
			do {

				if (inicioMs < finMs)
					cuposDAO.actualizarCuposFechasHorarios(dto, accion);
				else
					valida = 1;

				calendarInicio.setTime(dto.getHoraInicioS());
				calendarInicio.add(Calendar.DATE, 1);

				calendarFin.setTime(dto.getHoraFinalS());
				calendarFin.add(Calendar.DATE, 1);

				Date nuevaHoraInicio = calendarInicio.getTime();
				nuevaHoraFinal = calendarFin.getTime();

				inicioMs = nuevaHoraInicio.getTime();
				// The caller's dto is changed in place and leaves the loop one day past the last
				// window.
				dto.setHoraInicioS(nuevaHoraInicio);
				dto.setHoraFinalS(nuevaHoraFinal);

			} while (valida < 1);

		}

		// Same notification refresh as bloqDesbloqCupos; the returned count is again taken before
		// the refresh.
		AdmAgendaModeloDTO modelo = cuposDAOMyBatis.obtenerAdmAgendaModelo(dto.getAgendaModeloId());

		List<ListaConsultasDTO> citasBloqueadas = cuposDAOMyBatis.listarCitasBloqueadas(modelo.getHospitalId());
		if (citasBloqueadas.size() > 0 || cuposDAOMyBatis.obtenerClavesNot("NOTIF-BLOQUEO-CUPOS") != null) {
			listarCitasBloqueadas();
		}

		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "exito",
				citasBloqueadas.size());

	}

}
