/*
 * Exercises the team work-list service as a technician signed in under a role of a fresh hospital
 * and linked, through adm_usuario_profesional and adm_equipo_personal, to one of its two pieces of
 * equipment. Before each test the setup builds that hospital, a patient event with a diagnosed
 * clinical request and the appointment status catalogue 1 to 7. Helpers then insert appointments
 * in a chosen status on a slot starting now. Tests cover access checks, the day's lists and
 * detail, the calls that advance or undo an appointment's status, annulment, rescheduling and the
 * staff member's equipment list, reading core_cita_equipo back after each change.
 */
package com.talvemex.his.admin.mdb.biblioteca.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.talvemex.his.admin.mdb.PruebaPrograma;
import com.talvemex.his.mdb.Core.dto.AgendaCupoDTO;
import com.talvemex.his.mdb.Core.dto.AnulacionCitaEquipoDTO;
import com.talvemex.his.mdb.Core.dto.EquipoPersonalDTO;
import com.talvemex.his.mdb.Core.dto.ListaTrabajoEquipoDTO;
import com.talvemex.his.mdb.Core.dto.ReprogramacionCitaEquipoDTO;
import com.talvemex.his.mdb.Core.services.ListaTrabajoEquipoService;
import com.talvemex.his.mdb.dto.CitaDTO;
import com.talvemex.his.mdb.dto.MotivoAnulaCitaDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/** The team work list: the team's appointments of the day for its members, and their status changes. */
class ListaTrabajoEquipoServiceTest extends PruebaPrograma {

	@Autowired
	ListaTrabajoEquipoService listaTrabajoEquipoService;

	/**
	 * Ids of rows inserted by the setup, which runs again before every test, so each test works on
	 * fresh values.
	 */
	int hospitalId;
	int equipoId;
	int otroEquipo;
	int personalId;
	int eventoId;
	int peticionId;

	@BeforeEach
	void equipo() {
		hospitalId = inserta("INSERT INTO adm_hospital (NOMBRE) VALUES ('H12 Equipos')");
		equipoId = inserta("INSERT INTO adm_equipo (NOMBRE, HOSPITAL_ID) VALUES ('H12 Rayos X', ?)", hospitalId);
		// Equipment of the same hospital that the technician is not linked to, used to check that
		// access is refused.
		otroEquipo = inserta("INSERT INTO adm_equipo (NOMBRE, HOSPITAL_ID) VALUES ('H12 Tomografo', ?)", hospitalId);
		personalId = inserta("INSERT INTO adm_personal (NOMBRE, PATERNO) VALUES ('Tec', 'H12Radiologo')");
		// The username matches the one signed in by firma below, and adm_usuario_profesional maps
		// it to the staff member linked to equipoId.
		int userId = inserta("INSERT INTO adm_usuario (USERNAME, ESTATUS) VALUES ('h12tecnico', 1)");
		inserta("INSERT INTO adm_usuario_profesional (user_id, agente_id) VALUES (?, ?)", userId, personalId);
		inserta("INSERT INTO adm_equipo_personal (EQUIPO_ID, PERSONAL_ID) VALUES (?, ?)", equipoId, personalId);
		int rolId = inserta("INSERT INTO adm_cat_rol (HOSPITAL_ID, NOMBRE) VALUES (?, 'tecnico')", hospitalId);
		firma("h12tecnico", rolId);

		int pacienteId = inserta("INSERT INTO pac_paciente (NOMBRE, PRIMER_APELLIDO, estatus) VALUES ('Eva', 'H12Sol', 1)");
		eventoId = inserta("INSERT INTO pac_evento (ID_PACIENTE, TIPO_EVENTO_ID, HOSPITAL_ID, FECHA_APERTURA) VALUES (?, 1, ?, NOW())", pacienteId, hospitalId);
		int cie = inserta("INSERT INTO nom_cat_cie_10 (NOMBRE, CLAVE) VALUES ('Fractura', 'S52')");
		peticionId = inserta("INSERT INTO peticiones_clinicas (PETICION_CLINICA_FOLIO, EVENTO_ID, CIE_10_ID, DATOS_CLINICOS, ESTATUS) "
				+ "VALUES ('PC-77', ?, ?, 'dolor en antebrazo', 1)", eventoId, cie);
		// INSERT IGNORE leaves existing status rows untouched; names asserted later, such as
		// 'Programada', come from this catalogue.
		jdbc.update("INSERT IGNORE INTO nom_cat_estatus_cita (ESTATUS_CITA_ID, NOMBRE) VALUES (1, 'Programada'), (2, 'Confirmada'), "
				+ "(3, 'En atencion'), (4, 'Atendida'), (5, 'No presentado'), (6, 'No atendido'), (7, 'Anulada')");
	}

	/**
	 * Each appointment gets its own agenda slot starting now, so it falls on today's lists; the
	 * caller picks the starting status and gets back the appointment id.
	 */
	private int cita(int estatus) {
		int cupo = inserta("INSERT INTO adm_agenda_cupo (FECHA_INICIO) VALUES (NOW())");
		return inserta("INSERT INTO core_cita_equipo (EQUIPO_ID, EVENTO_ID, PETICION_CLINICA_ID, ESTATUS_CITA_ID, FECHA_REGISTRO, ADM_AGENDA_CUPO_ID) "
				+ "VALUES (?, ?, ?, ?, NOW(), ?)", equipoId, eventoId, peticionId, estatus, cupo);
	}

	/**
	 * The second argument goes into statusId; when confirmacionEstatus takes an appointment to
	 * status 4 it is saved as TIPO_DERIVACION_ID, and callers pass null for every other step.
	 */
	private ListaTrabajoEquipoDTO dto(int citaId, Integer derivacion) {
		ListaTrabajoEquipoDTO d = new ListaTrabajoEquipoDTO();
		d.setCitaEquipoId(citaId);
		d.setStatusId(derivacion);
		return d;
	}

	/**
	 * Reads the appointment row directly; queryForMap fails unless exactly one row matches.
	 */
	private Map<String, Object> citaEnBase(int citaId) {
		return jdbc.queryForMap("SELECT * FROM core_cita_equipo WHERE CITA_EQUIPO_ID = ?", citaId);
	}

	@Test
	@SuppressWarnings("unchecked")
	void elMiembroDelEquipoVeLasCitasDelDiaYSuDetalle() {
		int citaId = cita(1);
		// Access holds only for the equipment linked to the signed-in user's staff member.
		assertTrue(listaTrabajoEquipoService.empleadoTieneAcceso(equipoId));
		assertFalse(listaTrabajoEquipoService.empleadoTieneAcceso(otroEquipo));

		CitaDTO c = new CitaDTO();
		c.setIdEquipo(equipoId);
		// Today's date with the linked equipment, so the one appointment inserted now is the only
		// entry expected.
		c.setFecheCita(new Date());
		List<ListaTrabajoEquipoDTO> lista = (List<ListaTrabajoEquipoDTO>) listaTrabajoEquipoService.obtenerListaTrabajo(c).getInformacion().get("listaCE");
		assertEquals(1, lista.size());
		assertEquals(citaId, lista.get(0).getCitaEquipoId());
		assertEquals("Programada", lista.get(0).getStatus());
		assertEquals("H12Sol", lista.get(0).getPrimerApellido());

		Map<String, Object> detalle = (Map<String, Object>) listaTrabajoEquipoService.obtenerDetalleListaTrabajo(citaId).getInformacion().get("detalle");
		assertEquals("PC-77", detalle.get("folio"));
		assertEquals("S52", detalle.get("cveDiag"));
		assertEquals("dolor en antebrazo", detalle.get("datosClinicos"));

		// The same query for the unlinked equipment is refused with a message rather than answered
		// with an empty list.
		c.setIdEquipo(otroEquipo);
		assertEquals("No cuenta con acceso al recurso solicitado.", listaTrabajoEquipoService.obtenerListaTrabajo(c).getMensaje());
		// An id 1000 past the inserted one has no row, which gives the not-found message.
		assertEquals("Cita de equipo no encontrada", listaTrabajoEquipoService.obtenerDetalleListaTrabajo(citaId + 1000).getMensaje());
	}

	@Test
	@SuppressWarnings("unchecked")
	void laVistaDeTodasSeparaLasPendientesDeLasAtendidasYOfreceLosMotivosDeAnulacion() {
		int pendiente = cita(1);
		// Status 1 is expected in the pending list and status 4 in the attended list of the same
		// response.
		int atendida = cita(4);
		CitaDTO c = new CitaDTO();
		c.setIdEquipo(equipoId);
		c.setEquipoId(equipoId);
		c.setFechaInicio(new Date());
		c.setFecheCita(new Date());
		Map<String, Object> todas = listaTrabajoEquipoService.obtenerListaTodas(c).getInformacion();
		assertEquals(List.of(pendiente), ((List<ListaTrabajoEquipoDTO>) todas.get("listaCE")).stream().map(ListaTrabajoEquipoDTO::getCitaEquipoId).toList());
		assertEquals(List.of(atendida), ((List<ListaTrabajoEquipoDTO>) todas.get("listaAtendidas")).stream().map(ListaTrabajoEquipoDTO::getCitaEquipoId).toList());
		c.setIdEquipo(otroEquipo);
		assertEquals("No cuenta con acceso al recurso solicitado.", listaTrabajoEquipoService.obtenerListaTodas(c).getMensaje());

		// Active annulment reason; the check only looks for it among those returned, since others
		// may already exist.
		inserta("INSERT INTO nom_cat_motivo_anula_cita (CVE, NOMBRE, ESTATUS) VALUES ('H12M', 'H12 Equipo descompuesto', 1)");
		List<?> motivos = (List<?>) listaTrabajoEquipoService.obtenerMotivoAnulaCitaCpl().getInformacion().get("anula");
		assertTrue(motivos.stream().anyMatch(m -> "H12 Equipo descompuesto".equals(((MotivoAnulaCitaDTO) m).getNombre())));
	}

	@Test
	@SuppressWarnings("unchecked")
	void laCitaAvanzaDeProgramadaAAtendidaYRetrocede() {
		int citaId = cita(1);
		// Location entry naming consultorio 55 for the event; attending the appointment later
		// writes a patient-location row with agent 55.
		inserta("INSERT INTO bitacora_ubicacion_evento (EVENTO_ID, CONSULTORIO_ID, FECHA_REGISTRO) VALUES (?, 55, NOW())", eventoId);

		// First call moves status 1 to 2, stamps HORA_LLEGADA, writes a patient-location row of
		// agent type 3 and one audit entry with action 241 for the signed-in user.
		assertEquals(1, listaTrabajoEquipoService.confirmacionEstatus(dto(citaId, null)).getInformacion().get("exito"));
		assertEquals(2, citaEnBase(citaId).get("ESTATUS_CITA_ID"));
		assertNotNull(citaEnBase(citaId).get("HORA_LLEGADA"));
		assertEquals(eventoId, citaEnBase(citaId).get("EVENTO_ID"));
		assertEquals(3, jdbc.queryForObject("SELECT TIPO_AGENTE_UBICACION FROM bitacora_ubicacion_paciente WHERE EVENTO_ID = ?", Integer.class, eventoId));
		assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM mon_bitacora WHERE usuario = 'h12tecnico' AND accion = 241", Integer.class));

		// Each further call advances one step: 2 to 3 here, then 3 to 4 with the derivation id.
		listaTrabajoEquipoService.confirmacionEstatus(dto(citaId, null));
		assertEquals(3, citaEnBase(citaId).get("ESTATUS_CITA_ID"));
		int derivacion = inserta("INSERT INTO nom_cat_tipo_derivacion (NOMBRE) VALUES ('H12 Alta')");
		listaTrabajoEquipoService.confirmacionEstatus(dto(citaId, derivacion));
		Map<String, Object> atendida = citaEnBase(citaId);
		assertEquals(4, atendida.get("ESTATUS_CITA_ID"));
		assertEquals(derivacion, atendida.get("TIPO_DERIVACION_ID"));
		assertNotNull(atendida.get("HORA_SALIDA"));
		// Once attended, the request's status becomes 3 and a location row of agent type 1 points
		// to agent 55, taken from the event's location entry.
		assertEquals(3, jdbc.queryForObject("SELECT ESTATUS FROM peticiones_clinicas WHERE PETICIONES_CLINICAS_ID = ?", Integer.class, peticionId));
		assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM bitacora_ubicacion_paciente WHERE EVENTO_ID = ? AND TIPO_AGENTE_UBICACION = 1 AND AGENTE_ID = 55", Integer.class, eventoId));
		// Status 4 has no next step, so the call is refused.
		assertEquals("El estado actual de la cita no permite la acción solicitada", listaTrabajoEquipoService.confirmacionEstatus(dto(citaId, null)).getMensaje());

		CitaDTO c = new CitaDTO();
		c.setIdEquipo(equipoId);
		c.setEquipoId(equipoId);
		c.setFechaInicio(new Date());
		c.setFecheCita(new Date());
		// The attended list reports the derivation by its catalogue name.
		List<ListaTrabajoEquipoDTO> atendidas = (List<ListaTrabajoEquipoDTO>) listaTrabajoEquipoService.obtenerListaAtendidas(c).getInformacion().get("listaCE");
		assertEquals(citaId, atendidas.get(0).getCitaEquipoId());
		assertEquals("H12 Alta", atendidas.get(0).getTipoDerivacion());

		// Undoing from 4 returns to 3 and clears both HORA_SALIDA and the derivation, so attending
		// again must set them anew.
		assertEquals(1, listaTrabajoEquipoService.desconfirmacionEstatus(dto(citaId, null)).getInformacion().get("exito"));
		Map<String, Object> deVuelta = citaEnBase(citaId);
		assertEquals(3, deVuelta.get("ESTATUS_CITA_ID"));
		assertNull(deVuelta.get("HORA_SALIDA"));
		assertNull(deVuelta.get("TIPO_DERIVACION_ID"));
	}

	@Test
	void laCitaSeConfirmaConElEpisodioDeSuEventoAunqueElPacienteTengaOtros() {
		int pacienteId = jdbc.queryForObject("SELECT ID_PACIENTE FROM pac_evento WHERE EVENTO_ID = ?", Integer.class, eventoId);
		// An older episode of the same patient, opened on another date, so closing the wrong
		// episode would show; the event is then tied to the newer one.
		inserta("INSERT INTO pac_episodio (PACIENTE_ID, FECHA_APERTURA) VALUES (?, '2025-01-10 09:00:00')", pacienteId);
		int episodio = inserta("INSERT INTO pac_episodio (PACIENTE_ID, FECHA_APERTURA) VALUES (?, NOW())", pacienteId);
		// The event switches to type 2, the case in which attending closes the event and its
		// episode.
		jdbc.update("UPDATE pac_evento SET EPISODIO_ID = ?, TIPO_EVENTO_ID = 2 WHERE EVENTO_ID = ?", episodio, eventoId);
		int citaId = cita(1);
		inserta("INSERT INTO bitacora_ubicacion_evento (EVENTO_ID, CONSULTORIO_ID, FECHA_REGISTRO) VALUES (?, 55, NOW())", eventoId);

		assertEquals(1, listaTrabajoEquipoService.confirmacionEstatus(dto(citaId, null)).getInformacion().get("exito"));
		assertEquals(2, citaEnBase(citaId).get("ESTATUS_CITA_ID"));

		// Attending the appointment of an event of type 2 closes the event and its episode.
		listaTrabajoEquipoService.confirmacionEstatus(dto(citaId, null));
		// The step from 3 to 4 succeeds here without a derivation id.
		listaTrabajoEquipoService.confirmacionEstatus(dto(citaId, null));
		assertEquals(4, citaEnBase(citaId).get("ESTATUS_CITA_ID"));
		assertNotNull(jdbc.queryForObject("SELECT FECHA_CIERRE FROM pac_evento WHERE EVENTO_ID = ?", Object.class, eventoId));
		assertNotNull(jdbc.queryForObject("SELECT FECHA_CIERRE FROM pac_episodio WHERE EPISODIO_ID = ?", Object.class, episodio));
	}

	@Test
	void laCitaSeMarcaNoPresentadaNoAtendidaYSeAnula() {
		int citaId = cita(1);
		// From status 1 the not-attended call is refused with exito 0, while not-presented is
		// allowed.
		assertEquals(0, listaTrabajoEquipoService.noAtendidoEstatus(dto(citaId, null)).getInformacion().get("exito"));
		listaTrabajoEquipoService.noPresentadoEstatus(dto(citaId, null));
		assertEquals(5, citaEnBase(citaId).get("ESTATUS_CITA_ID"));
		// A second not-presented call on status 5 puts it back to 1, so the call toggles between
		// the two.
		listaTrabajoEquipoService.noPresentadoEstatus(dto(citaId, null));
		assertEquals(1, citaEnBase(citaId).get("ESTATUS_CITA_ID"));

		int confirmada = cita(2);
		// From status 2 not-attended gives 6, and undoing from 6 returns to 2.
		listaTrabajoEquipoService.noAtendidoEstatus(dto(confirmada, null));
		assertEquals(6, citaEnBase(confirmada).get("ESTATUS_CITA_ID"));
		listaTrabajoEquipoService.desconfirmacionEstatus(dto(confirmada, null));
		assertEquals(2, citaEnBase(confirmada).get("ESTATUS_CITA_ID"));

		int motivo = inserta("INSERT INTO nom_cat_motivo_anula_cita (NOMBRE) VALUES ('H12 Equipo averiado')");
		AnulacionCitaEquipoDTO a = new AnulacionCitaEquipoDTO();
		a.setCitaEquipoId(citaId);
		a.setMotivoAnulaCitaId(motivo);
		// Annulling sets status 7, moves the request to status 4 and records the reason in
		// core_cita_equipo_anulacion.
		RespuestaGenerica r = listaTrabajoEquipoService.anularCita(a);
		assertEquals(1, r.getInformacion().get("exito"));
		assertEquals(7, citaEnBase(citaId).get("ESTATUS_CITA_ID"));
		assertEquals(4, jdbc.queryForObject("SELECT ESTATUS FROM peticiones_clinicas WHERE PETICIONES_CLINICAS_ID = ?", Integer.class, peticionId));
		assertEquals(motivo, jdbc.queryForObject("SELECT MOTIVO_ANULA_ID FROM core_cita_equipo_anulacion WHERE CITA_EQUIPO_ID = ?", Integer.class, citaId));
		// an annulled appointment cannot be annulled again
		assertEquals("El estado actual de la cita no permite la acción solicitada", listaTrabajoEquipoService.anularCita(a).getMensaje());
	}

	@Test
	void laCitaSeReprogramaAUnCupoExtraOAUnTurnoContadoDesdeElFinal() {
		// Agenda with DURACION 30 and NUM_PACIENTES 10; the slot end and turn expected below
		// follow from these two values.
		int agenda = inserta("INSERT INTO adm_agenda (TIPO_AGENDA, DURACION, NUM_PACIENTES) VALUES (1, 30, 10)");
		int citaId = cita(1);
		int cupoAnterior = (Integer) citaEnBase(citaId).get("ADM_AGENDA_CUPO_ID");
		// Ties the appointment's current slot to this agenda; this is the slot expected to be
		// marked deleted and kept in the rescheduling history.
		jdbc.update("UPDATE adm_agenda_cupo SET ADM_AGENDA_ID = ? WHERE ADM_AGENDA_CUPO_ID = ?", agenda, cupoAnterior);

		ReprogramacionCitaEquipoDTO r = new ReprogramacionCitaEquipoDTO();
		r.setCitaEquipoId(citaId);
		r.setMotivoReprogrCitaID(3);
		AgendaCupoDTO cupo = new AgendaCupoDTO();
		cupo.setAgendaId(agenda);
		// Extra slot: starting at 10:00 with the agenda's 30-minute duration, it is expected to
		// end at 10:30 and keep turn 3 as given.
		cupo.setCupoExtra(true);
		cupo.setTurnos(3);
		cupo.setFechaInicio(java.sql.Timestamp.valueOf("2030-01-10 10:00:00"));
		r.setCupo(cupo);
		assertEquals(1, listaTrabajoEquipoService.guardarReprogramacion(r).getInformacion().get("exito"));
		Map<String, Object> nuevo = jdbc.queryForMap("SELECT * FROM adm_agenda_cupo WHERE ADM_AGENDA_CUPO_ID = ?", citaEnBase(citaId).get("ADM_AGENDA_CUPO_ID"));
		assertEquals(java.sql.Timestamp.valueOf("2030-01-10 10:30:00"), nuevo.get("fecha_fin"));
		assertEquals(3, nuevo.get("turno"));
		// The old slot is marked deleted by the signed-in user, and the history row keeps the old
		// slot id with reason 3.
		assertEquals("h12tecnico", jdbc.queryForObject("SELECT USUARIO_ELIMINACION FROM adm_agenda_cupo WHERE ADM_AGENDA_CUPO_ID = ?", String.class, cupoAnterior));
		assertEquals(cupoAnterior, jdbc.queryForObject("SELECT adm_agenda_cupo_id FROM core_cita_equipo_reprogramacion WHERE cita_equipo_id = ? AND motivo_reprog_id = 3", Integer.class, citaId));

		// Regular slot: with ten patients and turns 3, the stored turn is expected to be 8, which
		// is 10 − 3 + 1, turn 3 counted from the end.
		cupo.setCupoExtra(false);
		cupo.setFechaFin(java.sql.Timestamp.valueOf("2030-01-11 10:20:00"));
		cupo.setFechaInicio(java.sql.Timestamp.valueOf("2030-01-11 10:00:00"));
		listaTrabajoEquipoService.guardarReprogramacion(r);
		assertEquals(8, jdbc.queryForObject("SELECT turno FROM adm_agenda_cupo WHERE ADM_AGENDA_CUPO_ID = ?", Integer.class, citaEnBase(citaId).get("ADM_AGENDA_CUPO_ID")));
	}

	@Test
	void elPersonalVeSusEquiposDelHospitalDeSuRol() {
		// Equipment of a different hospital id linked to the same staff member; only the signed-in
		// role's hospital counts, so it must not appear.
		int fuera = inserta("INSERT INTO adm_equipo (NOMBRE, HOSPITAL_ID) VALUES ('H12 Ajeno', ?)", hospitalId + 1000);
		inserta("INSERT INTO adm_equipo_personal (EQUIPO_ID, PERSONAL_ID) VALUES (?, ?)", fuera, personalId);
		List<?> equipos = (List<?>) listaTrabajoEquipoService.equipoPorPersonal().getInformacion().get("lista");
		assertEquals(1, equipos.size());
		assertEquals("H12 Rayos X", ((EquipoPersonalDTO) equipos.get(0)).getEquipo());
	}
}
