/*
 * Exercises the quota-slot code in two ways: three routes called with a signed token and a JSON
 * body, and CuposService called directly as a bean. The route test builds a hospital, an agenda
 * model and one slot in adm_agenda_cupos. It then reads the slot by id, lists it by model and
 * blocks it, checking the bloqueo column afterwards. The service tests build an appointment on a
 * slot of the separate adm_agenda_cupo table. They check that actualizarAgendaServicio writes the
 * room and the doctor, and a patient-location row.
 */
package com.talvemex.his.admin.mdb.agenda;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.fasterxml.jackson.databind.JsonNode;
import com.talvemex.his.admin.mdb.estructura.PruebaEstructura;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.adm.CuposDTO;
import com.talvemex.his.mdb.services.adm.CuposService;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/** The routes of the quota slots of an agenda model, answered from adm_agenda_cupos. */
class CuposRutasTest extends PruebaEstructura {

	@Autowired
	private CuposService cuposService;

	@Test
	void cuposSeObtienenPorIdYPorModeloYSeBloqueanPorMinuto() throws Exception {
		String token = token(EMPLEADO, 1, TODOS_LOS_PERMISOS);
		hospitalId = inserta("INSERT INTO adm_hospital (NOMBRE, ESTATUS) VALUES ('H6 hospital', 1)");
		int modelo = inserta("INSERT INTO adm_agenda_modelo (NOMBRE, HOSPITAL_ID, ESTATUS) VALUES ('H6 modelo', ?, 1)",
				hospitalId);
		// One quarter-hour slot, unblocked (bloqueo 0), tied to the model so the lookups below can
		// find it.
		int cupo = inserta("INSERT INTO adm_agenda_cupos (agenda_detalle_id, estatus, fecha, hora_inicio, hora_final, "
				+ "tipo_cupo, agenda_modelo_id, turno, bloqueo) VALUES (96005, 1, '2031-03-04', '2031-03-04 09:30:00', "
				+ "'2031-03-04 09:45:00', 'NORMAL', ?, 1, 0)", modelo);

		// Looked up by its id, the slot comes back as a single object under /informacion/cupos,
		// not as a list.
		JsonNode r = llama(token, "/cupos/obtenerCuposId", "{\"cupoId\":" + cupo + "}");
		assertEquals(96005, r.at("/informacion/cupos/agendaDetalleId").asInt());
		assertEquals(modelo, r.at("/informacion/cupos/agendaModeloId").asInt());

		// A search starting at 08:00, before the 09:30 slot, still finds it, and the list holds
		// exactly one element.
		r = llama(token, "/cupos/cuposModelo", "{\"agendaModeloId\":" + modelo
				+ ",\"horaInicioS\":\"2031-03-04T08:00:00.000+00:00\"}");
		assertEquals(1, r.at("/informacion/cupos").size(), r.toString());
		assertEquals(96005, r.at("/informacion/cupos/0/agendaDetalleId").asInt());

		// The start sent is twenty seconds past the slot's 09:30 start, yet the slot stored at
		// that minute is the one that ends with bloqueo 1.
		r = llama(token, "/cupos/bloquear", "[{\"agendaDetalleId\":96005,\"agendaModeloId\":" + modelo
				+ ",\"horaInicioS\":\"2031-03-04T09:30:20.000+00:00\"}]");
		assertEquals(EstatusResponse.OK.getEstatus(), r.path("estatus").asInt());
		assertEquals(1, jdbc.queryForObject("SELECT bloqueo FROM adm_agenda_cupos WHERE cupo_id = ?", Integer.class, cupo));
	}

	@Test
	void elCupoDeUnaCitaRecibeElConsultorioYElMedico() {
		firma("agendista", 1);
		int medico = inserta("INSERT INTO adm_personal (NOMBRE, PATERNO, ESTATUS) VALUES ('Luz', 'Rey', 1)");
		int agenda = inserta("INSERT INTO adm_agenda (PERSONAL_ID) VALUES (NULL)");
		// The appointment's slot sits in adm_agenda_cupo, a different table from the model slots
		// above, and is inserted with only its agenda set.
		int cupo = inserta("INSERT INTO adm_agenda_cupo (ADM_AGENDA_ID) VALUES (?)", agenda);
		int evento = inserta("INSERT INTO pac_evento (TIPO_EVENTO_ID) VALUES (2)");
		int cita = inserta("INSERT INTO cex_cita_paciente (EVENTO_ID, ADM_AGENDA_CUPO_ID) VALUES (?, ?)", evento, cupo);
		CuposDTO dto = new CuposDTO();
		dto.setCupoId(cupo);
		dto.setCexId(cita);
		dto.setIsEquipo(0);
		dto.setConsultorioId(96007);
		dto.setProfId(medico);

		// exito is 1 on success, and the slot row then holds the room and the doctor given in the
		// DTO.
		assertEquals(1, cuposService.actualizarAgendaServicio(dto).getInformacion().get("exito"));
		assertEquals(96007, jdbc.queryForObject("SELECT consultorio_id FROM adm_agenda_cupo WHERE adm_agenda_cupo_id = ?",
				Integer.class, cupo));
		assertEquals(medico, jdbc.queryForObject("SELECT personal_id FROM adm_agenda_cupo WHERE adm_agenda_cupo_id = ?",
				Integer.class, cupo));
	}

	@Test
	void laPrimeraUbicacionDelPacienteDeLaCitaLlevaAlPaciente() {
		firma("agendista", 1);
		int paciente = inserta("INSERT INTO pac_paciente (NOMBRE, estatus) VALUES ('Ana', 1)");
		int cupo = inserta("INSERT INTO adm_agenda_cupo (ADM_AGENDA_ID) VALUES (?)", inserta("INSERT INTO adm_agenda (PERSONAL_ID) VALUES (NULL)"));
		int evento = inserta("INSERT INTO pac_evento (TIPO_EVENTO_ID, ID_PACIENTE) VALUES (2, ?)", paciente);
		CuposDTO dto = new CuposDTO();
		dto.setCupoId(cupo);
		dto.setCexId(inserta("INSERT INTO cex_cita_paciente (EVENTO_ID, ADM_AGENDA_CUPO_ID) VALUES (?, ?)", evento, cupo));
		dto.setIsEquipo(0);
		dto.setConsultorioId(96008);

		// No doctor is set here; queryForObject needs exactly one location row for the event, and
		// that row must carry the event's patient.
		cuposService.actualizarAgendaServicio(dto);
		assertEquals(paciente, jdbc.queryForObject("SELECT paciente_id FROM bitacora_ubicacion_paciente WHERE evento_id = ?",
				Integer.class, evento));
	}
}
