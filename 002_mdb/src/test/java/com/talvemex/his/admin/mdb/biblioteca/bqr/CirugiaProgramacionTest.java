/*
 * Tests the scheduling side of CirugiaService, starting from a requested surgery at ESTATUS 1 and
 * following its room, agenda and patient movements. cirugiaSolicitada runs first in each test. It
 * creates a hospital and a role there, signs in, and creates the operating room and the surgery,
 * keeping the hospital and room ids in fields. Scheduling through finalizarCirugia and
 * guardarDatosCupo is followed by cambiarEstatus calls whose order advances patient and room one
 * status at a time. Other tests cover agenda overlaps, moves and annulment, room locks, short-stay
 * surgeries that open their own episode and event, and the surgeon's follow-up list.
 */
package com.talvemex.his.admin.mdb.biblioteca.bqr;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.talvemex.his.admin.mdb.PruebaPrograma;
import com.talvemex.his.mdb.BQR.dto.CirugiaDTO;
import com.talvemex.his.mdb.BQR.dto.QuirofanoDTO;
import com.talvemex.his.mdb.BQR.services.CirugiaService;
import com.talvemex.his.mdb.dto.adm.CatalogosDTO;
import com.talvemex.his.mdb.dto.EstatusResponse;

import java.sql.Timestamp;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/** Scheduling a requested surgery: the operating room slot, its agenda, the room lock and the patient's way through the room. */
class CirugiaProgramacionTest extends PruebaPrograma {

	@Autowired
	CirugiaService cirugiaService;

	/**
	 * Start of the first booking, 08:00. Ends are derived from it; for example, adding 90 minutes
	 * gives 09:30.
	 */
	private static final Timestamp INICIO = Timestamp.valueOf("2031-03-10 08:00:00");

	/**
	 * Set by cirugiaSolicitada and read by the assertions and by setup that attaches rows to the
	 * same hospital and room.
	 */
	private int hospital;
	private int quirofano;

	private int cirugiaSolicitada(String usuario, Integer evento) {
		hospital = inserta("INSERT INTO adm_hospital (NOMBRE, ESTATUS) VALUES ('Hospital BQR', 1)");
		int rol = inserta("INSERT INTO adm_cat_rol (NOMBRE, HOSPITAL_ID, PERFIL_ID, ESTATUS) VALUES ('Enfermeria', ?, 1, 1)", hospital);
		firma(usuario, rol);
		// Room Q1 starts at ESTATUS_ID 1 with type 0; locking it and the patient leaving it change
		// ESTATUS_ID.
		quirofano = inserta("INSERT INTO adm_ear_bqr (NUMERO, ESTATUS, ESTATUS_ID, BQR_TIPO_EAR_ID) VALUES ('Q1', 1, 1, 0)");
		// SOL_DURACION 45 is the requested duration and is expected to survive scheduling with a
		// different PROG_DURACION.
		return inserta("INSERT INTO bqr_cirugia (EVENTO_ID, ESTATUS, SOL_HOSPITAL_ID, SOL_DURACION) VALUES (?, 1, ?, 45)", evento, hospital);
	}

	@Test
	void laCirugiaSeProgramaYElPacienteLlegaEntraYSaleDelQuirofano() {
		int evento = inserta("INSERT INTO pac_evento (ID_PACIENTE, TIPO_EVENTO_ID) VALUES (91411, 3)");
		int cama = 7141;
		// The event's current bed, which guardarDatosCupo is expected to write into the patient
		// location log.
		jdbc.update("INSERT INTO bitacora_ubicacion_evento (EVENTO_ID, CAMA_ID, FECHA_REGISTRO) VALUES (?, ?, NOW())", evento, cama);
		int cirugia = cirugiaSolicitada("91411", evento);
		CirugiaDTO dto = new CirugiaDTO();
		dto.setCirugiaId(cirugia);
		dto.setProgQuirofanoId(quirofano);
		dto.setFechaProgramada(INICIO);
		dto.setProgDuracion(90);
		dto.setProgSangre(1);
		dto.setProgPrioridadId(2);

		assertEquals(1, cirugiaService.finalizarCirugia(dto).getInformacion().get("exito"));
		Map<String, Object> fila = jdbc.queryForMap("SELECT ESTATUS, PAC_ESTATUS, PROG_HOSPITAL_ID, PROG_QUIROFANO_ID, PROG_DURACION, PROG_PRIORIDAD_ID, SOL_DURACION FROM bqr_cirugia WHERE CIRUGIA_ID = ?", cirugia);
		assertEquals(2, fila.get("ESTATUS"));
		assertEquals(1, fila.get("PAC_ESTATUS"));
		// PROG_HOSPITAL_ID is not set on the DTO, yet it ends up equal to the signed-in role's
		// hospital.
		assertEquals(hospital, fila.get("PROG_HOSPITAL_ID"));
		assertEquals(quirofano, fila.get("PROG_QUIROFANO_ID"));
		assertEquals(90, fila.get("PROG_DURACION"));
		assertEquals(45, fila.get("SOL_DURACION"));

		// the slot: the patient is logged back at the bed, and a 90-minute agenda is opened in the room
		dto.setProgFecha(new Date(INICIO.getTime()));
		assertEquals(EstatusResponse.OK.getEstatus(), cirugiaService.guardarDatosCupo(dto).getInformacion().get("exito"));
		assertEquals(cama, jdbc.queryForObject("SELECT AGENTE_ID FROM bitacora_ubicacion_paciente WHERE EVENTO_ID = ? AND TIPO_AGENTE_UBICACION = 2", Integer.class, evento));
		// Worked: INICIO 08:00 plus PROG_DURACION 90 minutes gives FECHA_FIN 09:30 on the open
		// agenda, ESTATUS 0.
		assertEquals(Timestamp.valueOf("2031-03-10 09:30:00"), jdbc.queryForObject("SELECT FECHA_FIN FROM bqr_agenda_quirofano WHERE CIRUGIA_ID = ? AND ESTATUS = 0", Timestamp.class, cirugia));

		// the patient is called (2), arrives (0), enters the room (0) and leaves to recovery (0 with destination 3)
		cirugiaService.cambiarEstatus(dto, 2);
		assertEquals(2, jdbc.queryForObject("SELECT PAC_ESTATUS FROM bqr_cirugia WHERE CIRUGIA_ID = ?", Integer.class, cirugia));
		// The same argument 0 moves the surgery a different step on each call. First PAC_ESTATUS
		// goes 2 to 3 with an arrival time and a type 5 room entry. Then ESTATUS becomes 4 with
		// the room at ESTATUS_ID 2. Finally ESTATUS becomes 5 with PAC_ESTATUS 4.
		cirugiaService.cambiarEstatus(dto, 0);
		fila = jdbc.queryForMap("SELECT PAC_ESTATUS, PAC_FECHA_HORA_LLEGADA FROM bqr_cirugia WHERE CIRUGIA_ID = ?", cirugia);
		assertEquals(3, fila.get("PAC_ESTATUS"));
		assertNotNull(fila.get("PAC_FECHA_HORA_LLEGADA"));
		assertEquals(quirofano, jdbc.queryForObject("SELECT AGENTE_ID FROM bitacora_ubicacion_paciente WHERE EVENTO_ID = ? AND TIPO_AGENTE_UBICACION = 5", Integer.class, evento));
		cirugiaService.cambiarEstatus(dto, 0);
		assertEquals(4, jdbc.queryForObject("SELECT ESTATUS FROM bqr_cirugia WHERE CIRUGIA_ID = ?", Integer.class, cirugia));
		assertEquals(2, jdbc.queryForObject("SELECT ESTATUS_ID FROM adm_ear_bqr WHERE EAR_BQR_ID = ?", Integer.class, quirofano));
		dto.setProgDuracion(3);
		cirugiaService.cambiarEstatus(dto, 0);
		fila = jdbc.queryForMap("SELECT ESTATUS, PAC_ESTATUS FROM bqr_cirugia WHERE CIRUGIA_ID = ?", cirugia);
		assertEquals(5, fila.get("ESTATUS"));
		assertEquals(4, fila.get("PAC_ESTATUS"));
		// Leaving logs a type 6 location with no agent, and the room is left blocked at ESTATUS_ID
		// 3 with reason 4.
		assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM bitacora_ubicacion_paciente WHERE EVENTO_ID = ? AND TIPO_AGENTE_UBICACION = 6 AND AGENTE_ID IS NULL", Integer.class, evento));
		fila = jdbc.queryForMap("SELECT ESTATUS_ID, MOTIVO_BLOQUEO_ID FROM adm_ear_bqr WHERE EAR_BQR_ID = ?", quirofano);
		assertEquals(3, fila.get("ESTATUS_ID"));
		assertEquals(4, fila.get("MOTIVO_BLOQUEO_ID"));
	}

	@Test
	@SuppressWarnings("unchecked")
	void laAgendaDelQuirofanoRechazaUnTraslapeYSeAnula() {
		int cirugia = cirugiaSolicitada("91412", null);
		// A second surgery used for the conflicting bookings.
		int otra = inserta("INSERT INTO bqr_cirugia (ESTATUS) VALUES (2)");
		QuirofanoDTO agenda = new QuirofanoDTO();
		agenda.setCirugiaId(cirugia);
		agenda.setQuirofanoId(quirofano);
		agenda.setFechaInicio(new Date(INICIO.getTime()));
		agenda.setFechaFin(Timestamp.valueOf("2031-03-10 09:30:00"));
		// 08:00 to 09:30 in Q1; this booking is later moved and annulled.
		assertEquals(EstatusResponse.OK.getEstatus(), cirugiaService.guardarAgenda(agenda).getEstatus());
		int agendaId = jdbc.queryForObject("SELECT AGENDA_QUIROFANO_ID FROM bqr_agenda_quirofano WHERE CIRUGIA_ID = ?", Integer.class, cirugia);

		// a booking inside the room's 08:00-09:30 that ends at the same time
		QuirofanoDTO traslape = new QuirofanoDTO();
		traslape.setCirugiaId(otra);
		traslape.setQuirofanoId(quirofano);
		traslape.setFechaInicio(Timestamp.valueOf("2031-03-10 09:00:00"));
		traslape.setFechaFin(Timestamp.valueOf("2031-03-10 09:30:00"));
		assertEquals(EstatusResponse.ERROR.getEstatus(), cirugiaService.guardarAgenda(traslape).getEstatus());
		// and one that starts at the same time and ends earlier
		traslape.setFechaInicio(new Date(INICIO.getTime()));
		traslape.setFechaFin(Timestamp.valueOf("2031-03-10 09:00:00"));
		assertEquals(EstatusResponse.ERROR.getEstatus(), cirugiaService.guardarAgenda(traslape).getEstatus());
		// Neither rejected booking was written.
		assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM bqr_agenda_quirofano WHERE CIRUGIA_ID = ?", Integer.class, otra));

		QuirofanoDTO dia = new QuirofanoDTO();
		dia.setQuirofanoId(quirofano);
		// Asked with 12:00 on the same day, the query still returns the 08:00 booking, so it
		// matches by day.
		dia.setFechaInicio(Timestamp.valueOf("2031-03-10 12:00:00"));
		List<QuirofanoDTO> delDia = (List<QuirofanoDTO>) cirugiaService.obtenerAgendaQuirofano(dia).getInformacion().get("listaAgendaQuirofano");
		assertEquals(1, delDia.size());
		assertEquals(cirugia, delDia.get(0).getCirugiaId());
		assertEquals(0, delDia.get(0).getEstatus());

		// moving the agenda: refused onto another surgery's slot, done in place onto a free one
		int ajena = inserta("INSERT INTO bqr_agenda_quirofano (CIRUGIA_ID, QUIROFANO_ID, FECHA_INICIO, FECHA_FIN, ESTATUS) VALUES (?, ?, '2031-03-10 11:00:00', '2031-03-10 12:00:00', 0)", otra, quirofano);
		QuirofanoDTO mueve = new QuirofanoDTO();
		mueve.setAgendaQuirofanoId(agendaId);
		mueve.setQuirofanoId(quirofano);
		mueve.setFechaInicio(Timestamp.valueOf("2031-03-10 11:30:00"));
		mueve.setFechaFin(Timestamp.valueOf("2031-03-10 12:30:00"));
		// 11:30 to 12:30 overlaps 11:00 to 12:00 and is refused. 13:00 to 14:00 is free and
		// updates the same agenda row.
		assertEquals(EstatusResponse.ERROR.getEstatus(), cirugiaService.modificarAgenda(mueve).getEstatus());
		mueve.setFechaInicio(Timestamp.valueOf("2031-03-10 13:00:00"));
		mueve.setFechaFin(Timestamp.valueOf("2031-03-10 14:00:00"));
		assertEquals(EstatusResponse.OK.getEstatus(), cirugiaService.modificarAgenda(mueve).getEstatus());
		assertEquals(Timestamp.valueOf("2031-03-10 13:00:00"), jdbc.queryForObject("SELECT FECHA_INICIO FROM bqr_agenda_quirofano WHERE CIRUGIA_ID = ?", Timestamp.class, cirugia));
		// Deleted so that the final booking check depends only on the annulled agenda.
		jdbc.update("DELETE FROM bqr_agenda_quirofano WHERE AGENDA_QUIROFANO_ID = ?", ajena);

		QuirofanoDTO anula = new QuirofanoDTO();
		anula.setAgendaQuirofanoId(agendaId);
		anula.setMotivoAnulacionId(3);
		assertEquals(EstatusResponse.OK.getEstatus(), cirugiaService.anularAgenda(anula).getEstatus());
		Map<String, Object> fila = jdbc.queryForMap("SELECT ESTATUS, USUARIO_ANULACION, MOTIVO_ANULACION_ID FROM bqr_agenda_quirofano WHERE AGENDA_QUIROFANO_ID = ?", agendaId);
		// Annulling sets ESTATUS 1 and records the signed-in user and the reason.
		assertEquals(1, fila.get("ESTATUS"));
		assertEquals("91412", fila.get("USUARIO_ANULACION"));
		assertEquals(3, fila.get("MOTIVO_ANULACION_ID"));
		// the annulled slot is free again
		traslape.setFechaInicio(Timestamp.valueOf("2031-03-10 13:30:00"));
		traslape.setFechaFin(Timestamp.valueOf("2031-03-10 13:45:00"));
		// 13:30 to 13:45 lies inside the annulled 13:00 to 14:00 and is accepted, so an annulled
		// agenda no longer holds the slot.
		assertEquals(EstatusResponse.OK.getEstatus(), cirugiaService.guardarAgenda(traslape).getEstatus());
	}

	@Test
	@SuppressWarnings("unchecked")
	void elQuirofanoSeBloqueaConSuMotivoYSeDesbloquea() {
		cirugiaSolicitada("91413", null);
		// Builds building, floor, service unit, medical unit, treatment unit and sala under the
		// test's hospital. The room list is expected to find Q1 through this chain once the room
		// is hung on that sala.
		int edificio = inserta("INSERT INTO adm_edificio (HOSPITAL_ID, NOMBRE) VALUES (?, 'Torre Q')", hospital);
		int piso = inserta("INSERT INTO adm_piso (EDIFICIO_ID) VALUES (?)", edificio);
		int servicio = inserta("INSERT INTO adm_unidad_servicio (PISO_ID) VALUES (?)", piso);
		int medica = inserta("INSERT INTO adm_unidad_medica (UNIDAD_SERVICIO_ID) VALUES (?)", servicio);
		int tratamiento = inserta("INSERT INTO adm_unidad_tratamiento (UNIDAD_MEDICA_ID) VALUES (?)", medica);
		int sala = inserta("INSERT INTO adm_sala (UNIDAD_TRATAMIENTO_ID) VALUES (?)", tratamiento);
		// The room was created with BQR_TIPO_EAR_ID 0. If no catalog type has that id, one is
		// inserted and renumbered to 0.
		if (jdbc.queryForObject("SELECT COUNT(*) FROM cat_bqr_tipo_ear WHERE BQR_TIPO_EAR_ID = 0", Integer.class) == 0)
			jdbc.update("UPDATE cat_bqr_tipo_ear SET BQR_TIPO_EAR_ID = 0 WHERE BQR_TIPO_EAR_ID = ?",
					inserta("INSERT INTO cat_bqr_tipo_ear (NOMBRE) VALUES ('Sala de cirugia')"));
		jdbc.update("UPDATE adm_ear_bqr SET SALA_ID = ? WHERE EAR_BQR_ID = ?", sala, quirofano);
		List<CatalogosDTO> quirofanos = (List<CatalogosDTO>) cirugiaService.listarQuirofanos().getInformacion().get("listaQuirofanos");
		assertEquals(1, quirofanos.size());
		assertEquals("Q1", quirofanos.get(0).getNombre());
		QuirofanoDTO dto = new QuirofanoDTO();
		dto.setQuirofanoId(quirofano);
		dto.setMotivoBloqueoId(2);
		// Blocking sets ESTATUS_ID 3 and stores the reason; unblocking returns it to 1 and clears
		// the reason.
		cirugiaService.bloquearQuirofano(dto);
		Map<String, Object> fila = jdbc.queryForMap("SELECT ESTATUS_ID, MOTIVO_BLOQUEO_ID FROM adm_ear_bqr WHERE EAR_BQR_ID = ?", quirofano);
		assertEquals(3, fila.get("ESTATUS_ID"));
		assertEquals(2, fila.get("MOTIVO_BLOQUEO_ID"));
		cirugiaService.desbloquearQuirofano(dto);
		fila = jdbc.queryForMap("SELECT ESTATUS_ID, MOTIVO_BLOQUEO_ID FROM adm_ear_bqr WHERE EAR_BQR_ID = ?", quirofano);
		assertEquals(1, fila.get("ESTATUS_ID"));
		assertNull(fila.get("MOTIVO_BLOQUEO_ID"));
	}

	@Test
	void unaCirugiaDeEstanciaCortaAbreSuEpisodioYSuEventoAlProgramarse() {
		// No event is passed, so scheduling has to open one.
		int cirugia = cirugiaSolicitada("91414", null);
		int paciente = inserta("INSERT INTO pac_paciente (NOMBRE, PRIMER_APELLIDO) VALUES ('Olga', 'Cruz')");
		jdbc.update("INSERT INTO pac_expediente (NO_EXPEDIENTE, PACIENTE_ID, HOSPITAL_ID) VALUES ('EXP-914', ?, ?)", paciente, hospital);
		// Folio counters for the hospital's episode (EPS, type 1) and event (EVN, type 2) numbers;
		// NO_EVENTO is expected to be filled afterwards.
		jdbc.update("INSERT INTO foliador (SECUENCIA, CEROS, HOSPITAL_ID, CVE, TIPO_FOLIADOR_ID) VALUES ('3', '4', ?, 'EPS', 1), ('8', '4', ?, 'EVN', 2)", hospital, hospital);
		CirugiaDTO dto = new CirugiaDTO();
		dto.setCirugiaId(cirugia);
		dto.setPacienteId(paciente);
		dto.setProgQuirofanoId(quirofano);
		dto.setFechaProgramada(INICIO);
		dto.setProgDuracion(30);

		// With a patient but no event, the surgery gets a new type 7 event and episode, located in
		// the room in both logs. PAC_ESTATUS ends at 2, not the 1 of a surgery that already had an
		// event.
		assertEquals(1, cirugiaService.finalizarCirugia(dto).getInformacion().get("exito"));
		Map<String, Object> fila = jdbc.queryForMap("SELECT EVENTO_ID, ESTATUS, PAC_ESTATUS FROM bqr_cirugia WHERE CIRUGIA_ID = ?", cirugia);
		assertEquals(2, fila.get("ESTATUS"));
		assertEquals(2, fila.get("PAC_ESTATUS"));
		Map<String, Object> evento = jdbc.queryForMap("SELECT TIPO_EVENTO_ID, ID_PACIENTE, UBICACION_EAR_BQR_ID, NO_EVENTO, EPISODIO_ID FROM pac_evento WHERE EVENTO_ID = ?", fila.get("EVENTO_ID"));
		assertEquals(7, evento.get("TIPO_EVENTO_ID"));
		assertEquals(paciente, evento.get("ID_PACIENTE"));
		assertEquals(quirofano, evento.get("UBICACION_EAR_BQR_ID"));
		assertNotNull(evento.get("NO_EVENTO"));
		assertEquals(7, jdbc.queryForObject("SELECT TIPO_EPISODIO_ID FROM pac_episodio WHERE EPISODIO_ID = ?", Integer.class, evento.get("EPISODIO_ID")));
		assertEquals(quirofano, jdbc.queryForObject("SELECT AGENTE_ID FROM bitacora_ubicacion_paciente WHERE EVENTO_ID = ? AND TIPO_AGENTE_UBICACION = 5", Integer.class, fila.get("EVENTO_ID")));
		assertEquals(quirofano, jdbc.queryForObject("SELECT EAR_BQR_ID FROM bitacora_ubicacion_evento WHERE EVENTO_ID = ?", Integer.class, fila.get("EVENTO_ID")));
	}
	@Test
	@SuppressWarnings("unchecked")
	void elCirujanoSigueSusCirugiasYAbreLaCitaProgramadaConSuNombre() {
		int evento = inserta("INSERT INTO pac_evento (ID_PACIENTE, TIPO_EVENTO_ID) VALUES (91415, 3)");
		int cirugia = cirugiaSolicitada("91415", evento);
		int cirujano = inserta("INSERT INTO adm_personal (NOMBRE, PATERNO) VALUES ('Raul', 'Soto')");
		// The username matches the signed-in one, so linking it to the professional puts the
		// signed-in user on the surgery team inserted below.
		int usuario = inserta("INSERT INTO adm_usuario (USERNAME, ESTATUS) VALUES ('91415', 1)");
		jdbc.update("INSERT INTO adm_usuario_profesional (USER_ID, AGENTE_ID) VALUES (?, ?)", usuario, cirujano);
		// Arrival time, hospital and room are filled in by hand, as after the patient has arrived.
		jdbc.update("UPDATE bqr_cirugia SET PAC_FECHA_HORA_LLEGADA = NOW(), PROG_HOSPITAL_ID = ?, PROG_QUIROFANO_ID = ? WHERE CIRUGIA_ID = ?",
				hospital, quirofano, cirugia);
		jdbc.update("INSERT INTO bqr_cirugia_personal (CIRUGIA_ID, PERSONAL_ID) VALUES (?, ?)", cirugia, cirujano);
		int cie10 = inserta("INSERT INTO nom_cat_cie_10 (NOMBRE, CLAVE) VALUES ('Colelitiasis', 'K80')");
		jdbc.update("INSERT INTO pac_diagnostico_evento (EVENTO_ID, CIE_10_ID, TIPO_DIAGNOSTICO_ID) VALUES (?, ?, 1)", evento, cie10);

		List<CirugiaDTO> seguimiento = (List<CirugiaDTO>) cirugiaService.listarSeguimiento().getInformacion().get("listaSeguimiento");
		assertEquals(1, seguimiento.size());
		assertEquals(cirugia, seguimiento.get(0).getCirugiaId());

		CirugiaDTO dto = new CirugiaDTO();
		dto.setCirugiaId(cirugia);
		Map<String, Object> cita = cirugiaService.obtenerCitaProgramada(dto).getInformacion();
		// The creator name is built from the professional's name parts and is expected with a
		// trailing space.
		assertEquals("Raul Soto ", cita.get("Creador"));
		assertEquals(cirugia, ((CirugiaDTO) cita.get("cirugia")).getCirugiaId());
	}
}
