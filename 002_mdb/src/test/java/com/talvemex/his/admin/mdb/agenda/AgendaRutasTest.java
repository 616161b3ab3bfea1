package com.talvemex.his.admin.mdb.agenda;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.talvemex.his.admin.mdb.estructura.PruebaEstructura;
import com.talvemex.his.mdb.dto.EstatusResponse;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The routes of agendas and their catalogues (holidays, consultation types, models, shifts, visit
 * benefits), each called signed in with a JSON body and answered from the rows of MariaDB.
 */
class AgendaRutasTest extends PruebaEstructura {

	/**
	 * Set again before every test, so no test depends on a token issued for another.
	 */
	private String token;

	@BeforeEach
	void prepara() throws Exception {
		// Signs in as a root admin holding the full permission string, then inserts a hospital.
		// Every insert a test makes can then be tied to a hospital id that no other test uses.
		token = token(EMPLEADO, 1, TODOS_LOS_PERMISOS);
		hospitalId = inserta("INSERT INTO adm_hospital (NOMBRE, ESTATUS) VALUES ('H6 hospital', 1)");
	}

	/**
	 * Reads a single Integer from the query, whether it is a COUNT, an id or an ESTATUS value.
	 * Spring's queryForObject throws if the query returns no row, so the row must exist.
	 */
	private int cuenta(String sql, Object... valores) {
		return jdbc.queryForObject(sql, Integer.class, valores);
	}

	@Test
	void agendaListaLasDelPersonalYLosEspaciosDeSuBitacora() throws Exception {
		// DIAS is read back as the string of day flags it was stored as, leading zero included
		int agenda = inserta("INSERT INTO adm_agenda (HOSPITAL_ID, PERSONAL_ID, NOMBRE, TIPO_AGENDA, DIAS) "
				+ "VALUES (?, 96001, 'H6 agenda', 1, '0111110')", hospitalId);
		// A history row of the agenda, with one space linked to it just below, so each of the
		// three listing routes has something to return.
		int bitacora = inserta("INSERT INTO adm_agenda_bitacora (ADM_AGENDA_ID, HOSPITAL_ID, PERSONAL_ID, NOMBRE) "
				+ "VALUES (?, ?, 96001, 'H6 agenda antes')", agenda, hospitalId);
		inserta("INSERT INTO adm_agenda_espacio_bitacora (ADM_AGENDA_BITACORA_ID, CONSULTORIO_ID) VALUES (?, 96002)",
				bitacora);

		// The personal id is sent as a bare JSON number, not wrapped in an object.
		JsonNode r = llama(token, "/Core/agenda/personal/listar", "96001");
		assertEquals(1, r.at("/informacion/agendas").size());
		assertEquals(agenda, r.at("/informacion/agendas/0/agendaId").asInt());
		assertEquals("H6 hospital", r.at("/informacion/agendas/0/hospital").asText());
		assertEquals("0111110", r.at("/informacion/agendas/0/dias").asText());

		// The history is listed by agenda id, and the space list after it by history id: each call
		// takes the id that the previous insert produced.
		r = llama(token, "/Core/agenda/bitacora/listar", String.valueOf(agenda));
		assertEquals(bitacora, r.at("/informacion/agendas/0/agendaBitacoraId").asInt());

		r = llama(token, "/Core/agenda/espacios/bitacora/listar", String.valueOf(bitacora));
		assertEquals(96002, r.at("/informacion/espacios/0/consultorioId").asInt());
	}

	@Test
	void claveCupoExtraGuardaLaClaveSinBorrarLosPacientesNiLaConfirmacion() throws Exception {
		int agenda = inserta("INSERT INTO adm_agenda (HOSPITAL_ID, PERSONAL_ID, NOMBRE, TIPO_AGENDA, NUM_PACIENTES, "
				+ "REQUIERE_CONFIRMAR) VALUES (?, 96001, 'H6 agenda', 1, 3, 1)", hospitalId);
		// Only the agenda id and the key are sent, so NUM_PACIENTES and REQUIERE_CONFIRMAR get no
		// new values from the request.
		JsonNode r = llama(token, "/Core/agenda/clave/cupoExtra",
				"{\"agendaId\":" + agenda + ",\"claveCupoExtra\":\"H6clave\"}");
		assertEquals(1, r.at("/informacion/exito").asInt(), r.toString());
		// patients per slot and confirmation are written back as they were read
		assertEquals("3 1", jdbc.queryForObject("SELECT CONCAT_WS(' ', NUM_PACIENTES, REQUIERE_CONFIRMAR) "
				+ "FROM adm_agenda WHERE ADM_AGENDA_ID = ?", String.class, agenda));
	}

	@Test
	void diaFestivoSeGuardaUnaVezPorFechaSeActualizaYSeElimina() throws Exception {
		// Creates a holiday through the route rather than with JDBC, so its id is looked up
		// afterwards by its unique description.
		JsonNode r = llama(token, "/diafestivo/guardardiafestivo",
				"{\"dia\":16,\"mes\":9,\"anio\":2031,\"descripcion\":\"H6 independencia\",\"fecha\":\"2031-09-16\"}");
		assertEquals(1, r.at("/informacion/exito").asInt());
		int id = cuenta("SELECT dias_festivos_id FROM nom_cat_dias_festivos WHERE descripcion = 'H6 independencia'");

		// a second holiday on the same date is refused
		r = llama(token, "/diafestivo/guardardiafestivo",
				"{\"dia\":16,\"mes\":9,\"anio\":2031,\"descripcion\":\"H6 otra\",\"fecha\":\"2031-09-16\"}");
		// An exito of 2, instead of 1, is how the route reports a date that is already taken, and
		// no second row is written.
		assertEquals(2, r.at("/informacion/exito").asInt());
		assertEquals(0, cuenta("SELECT COUNT(*) FROM nom_cat_dias_festivos WHERE descripcion = 'H6 otra'"));

		// Updating a holiday with its own unchanged date is accepted, so the duplicate check does
		// not count the row being updated.
		r = llama(token, "/diafestivo/actualizardiafestivo", "{\"id\":" + id
				+ ",\"dia\":16,\"mes\":9,\"anio\":2031,\"descripcion\":\"H6 grito\",\"fecha\":\"2031-09-16\"}");
		assertEquals(1, r.at("/informacion/exito").asInt());
		assertEquals("H6 grito", jdbc.queryForObject(
				"SELECT descripcion FROM nom_cat_dias_festivos WHERE dias_festivos_id = ?", String.class, id));

		// moved to a free date, it is updated
		r = llama(token, "/diafestivo/actualizardiafestivo", "{\"id\":" + id
				+ ",\"dia\":17,\"mes\":9,\"anio\":2031,\"descripcion\":\"H6 grito\",\"fecha\":\"2031-09-17\"}");
		assertEquals(1, r.at("/informacion/exito").asInt());
		// DIA is read back as the String "17", which confirms the move to the free date was
		// written.
		assertEquals("17", jdbc.queryForObject(
				"SELECT dia FROM nom_cat_dias_festivos WHERE dias_festivos_id = ?", String.class, id));

		r = llama(token, "/diafestivo/eliminardiafestivo", "{\"id\":" + id + "}");
		assertEquals(1, r.at("/informacion/exito").asInt());
		// After removal the row is gone entirely, unlike the consultation type below, which stays
		// with ESTATUS 0.
		assertEquals(0, cuenta("SELECT COUNT(*) FROM nom_cat_dias_festivos WHERE dias_festivos_id = ?", id));
	}

	@Test
	void diaFestivoPideElPermisoDeDiasFestivosAQuienNoEsRoot() throws Exception {
		// The token issued before this update still works, but the admin_usuario row is read again
		// on each request, so the new root 0 and permissions apply at once. Only the seventh flag
		// is 0, so the refusal shows that the holiday route checks that position.
		jdbc.update("UPDATE admin_usuario SET root = 0, permisos = '1111110111' WHERE user_name = ?", EMPLEADO);
		JsonNode r = llama(token, "/diafestivo/obtenerdiasfestivos", "{}");
		assertEquals(EstatusResponse.ERROR.getEstatus(), r.path("estatus").asInt());
		assertTrue(r.path("mensaje").asText().startsWith("No cuenta con los permisos"), r.toString());
	}

	@Test
	void tipoConsultaSeObtieneSeActualizaYSeDaDeBaja() throws Exception {
		// A visit type is created first because the consultation type row and the update body both
		// refer to its id.
		int visita = inserta("INSERT INTO cat_tipo_visita (NOMBRE) VALUES ('H6 visita')");
		int tipo = inserta("INSERT INTO adm_cat_tipo_consulta (NOMBRE, ESTATUS, HOSPITAL_ID, cve, TIPO_VISITA_ID) "
				+ "VALUES ('H6 primera vez', 1, ?, 'H6TC', ?)", hospitalId, visita);
		JsonNode r = llama(token, "/tipoConsulta/obtener", "{\"hospitalId\":" + hospitalId + "}");
		assertEquals(1, r.at("/informacion/listaTipoConsulta").size());
		assertEquals("H6 primera vez", r.at("/informacion/listaTipoConsulta/0/nombre").asText());

		// The update sends the name under nombreTipoConsulta, while the listing returns it under
		// nombre; both keys are asserted as the route uses them.
		r = llama(token, "/tipoConsulta/actualizar", "{\"tipoConsultaId\":" + tipo + ",\"cve\":\"H6TC\","
				+ "\"nombreTipoConsulta\":\"H6 subsecuente\",\"descripcion\":\"H6 segunda\",\"tipoVisitaId\":" + visita + "}");
		assertEquals(1, r.at("/informacion/exito").asInt(), r.toString());
		r = llama(token, "/tipoConsulta/obtener", "{\"hospitalId\":" + hospitalId + "}");
		assertEquals("H6 subsecuente", r.at("/informacion/listaTipoConsulta/0/nombre").asText());

		r = llama(token, "/tipoConsulta/eliminar", "{\"tipoConsultaId\":" + tipo + "}");
		assertEquals(EstatusResponse.OK.getEstatus(), r.path("estatus").asInt());
		// Reads ESTATUS, not a count: after the call the row still exists, with ESTATUS 0.
		assertEquals(0, cuenta("SELECT ESTATUS FROM adm_cat_tipo_consulta WHERE TIPO_CONSULTA_ID = ?", tipo));

		// An id that matches no row gives an error status and this exact message instead of a
		// silent success.
		r = llama(token, "/tipoConsulta/eliminar", "{\"tipoConsultaId\":-1}");
		assertEquals(EstatusResponse.ERROR.getEstatus(), r.path("estatus").asInt());
		assertEquals("El tipo consulta no existe", r.path("mensaje").asText());
	}

	@Test
	void prestacionTipoVisitaListaLasPrestacionesDelHospital() throws Exception {
		inserta("INSERT INTO prestacion_tipo_visita (producto_prestacion_id, hospital_id, tipo_consulta_id) "
				+ "VALUES (96003, ?, 1)", hospitalId);
		JsonNode r = llama(token, "/prestaciontipovisita/obtenerProdPresByServEsp", "{\"idHospital\":" + hospitalId + "}");
		assertEquals(1, r.at("/informacion/lstProdPrest").size());
		// The key is read exactly as the response spells it.
		assertEquals(96003, r.at("/informacion/lstProdPrest/0/prductoPrestacionId").asInt());
	}

	@Test
	void modeloSeGuardaParaElHospitalYQuedaActivo() throws Exception {
		JsonNode r = llama(token, "/modelo/guardarModelo", "{\"hospitalId\":" + hospitalId
				+ ",\"nombre\":\"H6 modelo\",\"actorId\":96004,\"tipoAgenteId\":1}");
		assertEquals(1, r.at("/informacion/exito").asInt());
		assertEquals(1, cuenta("SELECT COUNT(*) FROM adm_agenda_modelo WHERE HOSPITAL_ID = ? AND NOMBRE = 'H6 modelo'",
				hospitalId));
		// Active models are looked up by actor and agent type, not by hospital, so the model has
		// to be saved with those same two values.
		r = llama(token, "/modelo/obtenerModeloActivas", "{\"actorId\":96004,\"tipoAgenteId\":1}");
		assertEquals(1, r.at("/informacion/modelo").size(), r.toString());
		assertEquals("H6 modelo", r.at("/informacion/modelo/0/nombre").asText());
	}

	@Test
	void turnosListaLosDelHospitalPedidoODelRolDelUsuario() throws Exception {
		inserta("INSERT INTO adm_turnos (NOMBRE, HORA_INICIO, HORA_FIN, MINUTOS_INICIO, MINUTOS_FIN, HOSPITAL_ID) "
				+ "VALUES ('H6 matutino', 7, 15, 0, 0, ?)", hospitalId);
		JsonNode r = llama(token, "/turnos/listarPorHsp", "{\"hospitalId\":" + hospitalId + "}");
		assertEquals(1, r.at("/informacion/listaTurnos").size());
		assertEquals("H6 matutino", r.at("/informacion/listaTurnos/0/nombre").asText());

		// without a hospital in the body, the hospital is the one of the signed-in user's role
		int usuarioId = cuenta("SELECT user_id FROM adm_usuario WHERE USERNAME = ?", EMPLEADO);
		// The test relies on the route finding the user's role under the user's own id. ON
		// DUPLICATE KEY UPDATE repoints an existing role with that id to this test's hospital,
		// instead of failing on the key.
		jdbc.update("INSERT INTO adm_cat_rol (ROL_ID, NOMBRE, HOSPITAL_ID) VALUES (?, 'H6 rol', ?) "
				+ "ON DUPLICATE KEY UPDATE HOSPITAL_ID = VALUES(HOSPITAL_ID)", usuarioId, hospitalId);
		// An empty body makes the route fall back to the role's hospital, so the same shift comes
		// back without a hospitalId.
		r = llama(token, "/turnos/listar", "{}");
		assertEquals("H6 matutino", r.at("/informacion/listaTurnos/0/nombre").asText());
	}

	@Test
	void permisosCitasListaLosPermisosDelHospitalYSeLeePorId() throws Exception {
		int medico = inserta("INSERT INTO adm_personal (NOMBRE, PATERNO, ESTATUS) VALUES ('H6 Ana', 'Uno', 1)");
		int otro = inserta("INSERT INTO adm_personal (NOMBRE, PATERNO, ESTATUS) VALUES ('H6 Beto', 'Dos', 1)");
		int servicio = inserta("INSERT INTO adm_cat_serv_especialidad (NOMBRE, ESTATUS) VALUES ('H6 cardiologia', 1)");
		int permiso = inserta("INSERT INTO permisos_citas (ADM_PROF_SALUD_GRAL_ID, ADM_PROF_SALUD_GRAL_ID2, "
				+ "SERV_ESPECIALIDAD_ID, SERV_ESPECIALIDAD_ID2, ESTATUS, hospital_id) VALUES (?, ?, ?, ?, 1, ?)",
				medico, otro, servicio, servicio, hospitalId);
		JsonNode r = llama(token, "/permisoscitas/obtenerpermisocita", "{\"hospitalId\":" + hospitalId + "}");
		assertEquals(1, r.at("/informacion/listapermisoscitas").size(), r.toString());
		assertEquals(permiso, r.at("/informacion/listapermisoscitas/0/permisosCitasId").asInt());
		// The name expected is that of the professional in the second column,
		// ADM_PROF_SALUD_GRAL_ID2, not that of the first.
		assertEquals("H6 Beto", r.at("/informacion/listapermisoscitas/0/nombreProf").asText());

		r = llama(token, "/permisoscitas/obtenerpermisocitaporidpermisoscitas", "{\"permisosCitasId\":" + permiso + "}");
		JsonNode leido = r.at("/informacion/listapermisoscitasporidpermisoscitas/0");
		// Read by id, the permission gives the first professional's id and the same service id
		// under both service keys, matching the values of the insert.
		assertEquals(medico, leido.path("admProfSaludGralByAdmProfSaludGralId").asInt(), r.toString());
		assertEquals(servicio, leido.path("catServEspecialidadByServEspecialidadId").asInt());
		assertEquals(servicio, leido.path("catServEspecialidadByServEspecialidadId2").asInt());
	}

	@Test
	void detalleListaLosActivosDelModelo() throws Exception {
		int modelo = inserta("INSERT INTO adm_agenda_modelo (NOMBRE, HOSPITAL_ID, ESTATUS) VALUES ('H6 modelo', ?, 1)",
				hospitalId);
		int detalle = inserta("INSERT INTO adm_agenda_detalle (AGENDA_MODELO_ID, ESTATUS, NUM_PACIENTE) VALUES (?, 1, 4)",
				modelo);
		// A second detail with ESTATUS 0 in the same model; the listing must leave it out, so the
		// expected size is 1.
		inserta("INSERT INTO adm_agenda_detalle (AGENDA_MODELO_ID, ESTATUS, NUM_PACIENTE) VALUES (?, 0, 5)", modelo);
		JsonNode r = llama(token, "/detalle/obtenerDetallexModeloId", "{\"agendaModeloId\":" + modelo + "}");
		assertEquals(1, r.at("/informacion/detalle").size(), r.toString());
		assertEquals(detalle, r.at("/informacion/detalle/0/agendaDetalleId").asInt());
	}

	@Test
	void detalleSeGuardaConUnDiaFestivoSeLeeYCuentaSusCupos() throws Exception {
		// the model works holidays (DIAS_FESTIVOS 0): the holiday of Tuesday still gets its quotas
		int modelo = inserta("INSERT INTO adm_agenda_modelo (NOMBRE, HOSPITAL_ID, ESTATUS, ACTOR_ID, TIPO_AGENTE_ID, "
				+ "DIAS_FESTIVOS) VALUES ('H6 modelo', ?, 1, 96005, 1, 0)", hospitalId);
		inserta("INSERT INTO nom_cat_dias_festivos (fecha, descripcion) VALUES ('2031-03-04', 'H6 festivo')");
		// Monday and Tuesday, 8:00 to 10:00 without a break, 30 minutes: 4 quotas a day
		JsonNode r = llama(token, "/detalle/guardarDetalle", "{\"agendaModeloId\":" + modelo
				+ ",\"fechaInicio\":\"2031-03-03\",\"fechaFin\":\"2031-03-04\",\"horaInicio\":\"2031-03-03T08:00:00\","
				+ "\"horaFinal\":\"2031-03-03T10:00:00\",\"horaDescansoInicio\":\"2031-03-03T10:00:00\","
				+ "\"horaDescansoFin\":\"2031-03-03T10:00:00\",\"numPaciente\":1,\"duracionConsulta\":30,"
				+ "\"lunes\":1,\"martes\":1}");
		// On success, exito holds the new detail's id. It is checked against the highest detail id
		// of the model, since this is the model's only detail at that point.
		int detalle = r.at("/informacion/exito").asInt();
		assertEquals(detalle, cuenta("SELECT MAX(AGENDA_DETALLE_ID) FROM adm_agenda_detalle WHERE AGENDA_MODELO_ID = ?",
				modelo), r.toString());

		// read by id, each of two details of the model gives its own id: at most one of them can share the model's id
		int otro = inserta("INSERT INTO adm_agenda_detalle (AGENDA_MODELO_ID, ESTATUS, NUM_PACIENTE) VALUES (?, 1, 1)", modelo);
		// The second detail is inserted with JDBC, so the lookup is checked for both a route-made
		// and a hand-made row.
		for (int id : new int[] { detalle, otro }) {
			r = llama(token, "/detalle/obtenerDetalleId",
					"{\"agendaDetalleId\":" + id + ",\"agendaModeloId\":" + modelo + "}");
			assertEquals(id, r.at("/informacion/detalle/agendaDetalleId").asInt(), r.toString());
			assertEquals(modelo, r.at("/informacion/detalle/agendaModeloId").asInt());
		}

		// The count is 8: two working days, Monday and Tuesday, each with four 30-minute quotas
		// between 8:00 and 10:00. The rest period starts and ends at 10:00, so it removes nothing.
		r = llama(token, "/detalle/obtenerCupos", "{\"agendaDetalleId\":" + detalle + ",\"turno\":1}");
		assertEquals(8, r.at("/informacion/detalle").asInt(), r.toString());
		// counted for a model that does not work holidays, Tuesday's quotas are left out
		r = llama(token, "/detalle/obtenerCupos", "{\"agendaDetalleId\":" + detalle + ",\"diasFestivos\":1,\"turno\":1}");
		assertEquals(4, r.at("/informacion/detalle").asInt(), r.toString());
	}

	@Test
	void detalleQueCruzaOtroDelProfesionalEnDomingoOEmpezandoDentroSeRechaza() throws Exception {
		int medico = inserta("INSERT INTO adm_personal (NOMBRE, PATERNO, ESTATUS) VALUES ('H6 cruce', 'Ruiz', 1)");
		int modelo = inserta("INSERT INTO adm_agenda_modelo (NOMBRE, HOSPITAL_ID, ESTATUS, ACTOR_ID, TIPO_AGENTE_ID, "
				+ "DIAS_FESTIVOS) VALUES ('H6 modelo', ?, 1, ?, 1, 0)", hospitalId, medico);
		// Shared body parts: the dates run from a Sunday to the Monday after it, and the rest
		// period has zero length.
		String fechas = "{\"agendaModeloId\":" + modelo + ",\"fechaInicio\":\"2031-03-02\",\"fechaFin\":\"2031-03-03\","
				+ "\"horaDescansoInicio\":\"2031-03-02T12:00:00\",\"horaDescansoFin\":\"2031-03-02T12:00:00\","
				+ "\"numPaciente\":1,\"duracionConsulta\":30,";
		// Sunday and Monday, 8:00 to 10:00
		JsonNode r = llama(token, "/detalle/guardarDetalle", fechas + "\"horaInicio\":\"2031-03-02T08:00:00\","
				+ "\"horaFinal\":\"2031-03-02T10:00:00\",\"lunes\":1,\"domingo\":1}");
		// The first detail covers Sunday and Monday from 8:00 to 10:00 and is accepted, so it
		// becomes the block the next two requests are compared against.
		assertEquals(EstatusResponse.OK.getEstatus(), r.path("estatus").asInt(), r.toString());
		// The other weekdays are sent as 0 explicitly, so only Sunday or Monday can cause a
		// crossing.
		String dias = "\"martes\":0,\"miercoles\":0,\"jueves\":0,\"viernes\":0,\"sabado\":0,";

		// the same hours on Sunday only
		r = llama(token, "/detalle/guardarDetalle", fechas + dias + "\"horaInicio\":\"2031-03-02T08:00:00\","
				+ "\"horaFinal\":\"2031-03-02T10:00:00\",\"lunes\":0,\"domingo\":1}");
		assertEquals("El detalle cruza horarios con otro detalle del mismo Profesional", r.path("mensaje").asText(), r.toString());
		// Monday from 9:00, inside the existing block, to 11:00, after it
		r = llama(token, "/detalle/guardarDetalle", fechas + dias + "\"horaInicio\":\"2031-03-02T09:00:00\","
				+ "\"horaFinal\":\"2031-03-02T11:00:00\",\"lunes\":1,\"domingo\":0}");
		assertEquals("El detalle cruza horarios con otro detalle del mismo Profesional", r.path("mensaje").asText(), r.toString());
		// Both refused requests wrote nothing: the model still has only the first detail.
		assertEquals(1, cuenta("SELECT COUNT(*) FROM adm_agenda_detalle WHERE AGENDA_MODELO_ID = ?", modelo));
	}

	@Test
	void detalleQueEmpiezaElDiaQueTerminaOtroDelProfesionalSeRechaza() throws Exception {
		int medico = inserta("INSERT INTO adm_personal (NOMBRE, PATERNO, ESTATUS) VALUES ('H6 borde', 'Ruiz', 1)");
		int modelo = inserta("INSERT INTO adm_agenda_modelo (NOMBRE, HOSPITAL_ID, ESTATUS, ACTOR_ID, TIPO_AGENTE_ID, "
				+ "DIAS_FESTIVOS) VALUES ('H6 modelo', ?, 1, ?, 1, 0)", hospitalId, medico);
		// Shared body parts: 8:00 to 10:00 on Mondays only, 30-minute consultations, and a
		// zero-length rest period at 12:00.
		String horas = "\"horaInicio\":\"2031-03-03T08:00:00\",\"horaFinal\":\"2031-03-03T10:00:00\","
				+ "\"horaDescansoInicio\":\"2031-03-03T12:00:00\",\"horaDescansoFin\":\"2031-03-03T12:00:00\","
				+ "\"numPaciente\":1,\"duracionConsulta\":30,\"lunes\":1,\"martes\":0,\"miercoles\":0,\"jueves\":0,"
				+ "\"viernes\":0,\"sabado\":0,\"domingo\":0}";
		// Mondays from March 3 to March 10, 8:00 to 10:00
		JsonNode r = llama(token, "/detalle/guardarDetalle", "{\"agendaModeloId\":" + modelo
				+ ",\"fechaInicio\":\"2031-03-03\",\"fechaFin\":\"2031-03-10\"," + horas);
		assertEquals(EstatusResponse.OK.getEstatus(), r.path("estatus").asInt(), r.toString());
		// the same hours on Mondays from March 10, the day the first one ends
		r = llama(token, "/detalle/guardarDetalle", "{\"agendaModeloId\":" + modelo
				+ ",\"fechaInicio\":\"2031-03-10\",\"fechaFin\":\"2031-03-17\"," + horas);
		// Starting on the very day the first detail ends is refused, so a shared boundary date
		// counts as an overlap.
		assertEquals("El detalle cruza horarios con otro detalle del mismo Profesional", r.path("mensaje").asText(), r.toString());
		// the same hours on Mondays up to March 3, the day the first one starts
		r = llama(token, "/detalle/guardarDetalle", "{\"agendaModeloId\":" + modelo
				+ ",\"fechaInicio\":\"2031-02-24\",\"fechaFin\":\"2031-03-03\"," + horas);
		// Ending on the day the first detail starts is refused too, which checks the boundary from
		// the other side.
		assertEquals("El detalle cruza horarios con otro detalle del mismo Profesional", r.path("mensaje").asText(), r.toString());
		// the same hours and dates on Tuesdays: the first one stored 0 for Tuesday, so nothing crosses
		r = llama(token, "/detalle/guardarDetalle", "{\"agendaModeloId\":" + modelo + ",\"fechaInicio\":\"2031-03-03\","
				+ "\"fechaFin\":\"2031-03-10\"," + horas.replace("\"lunes\":1,\"martes\":0", "\"lunes\":0,\"martes\":1"));
		assertEquals(EstatusResponse.OK.getEstatus(), r.path("estatus").asInt(), r.toString());
		assertEquals(1, cuenta("SELECT COUNT(*) FROM adm_agenda_detalle WHERE AGENDA_MODELO_ID = ? AND MARTES = 1", modelo));
		// Exactly two details remain: the Monday one and the Tuesday one. None of the refused
		// requests added a row.
		assertEquals(2, cuenta("SELECT COUNT(*) FROM adm_agenda_detalle WHERE AGENDA_MODELO_ID = ?", modelo));
	}

	@Test
	void instruccionVisitaDaLasInstruccionesDelTipoDeConsultaYSeDesliga() throws Exception {
		int tipo = inserta("INSERT INTO adm_cat_tipo_consulta (NOMBRE, ESTATUS, HOSPITAL_ID) VALUES ('H6 control', 1, ?)",
				hospitalId);
		int instruccion = inserta("INSERT INTO cat_instrucion_cita (NOMBRE, descripcion, ESTATUS) "
				+ "VALUES ('H6 ayuno', 'H6 venir en ayunas', 1)");
		int otra = inserta("INSERT INTO cat_instrucion_cita (NOMBRE, descripcion, ESTATUS) "
				+ "VALUES ('H6 estudios', 'H6 traer estudios', 1)");
		// Two links to the same consultation type, each with its own id, so the removal loop below
		// must undo both.
		int[] vinculos = { inserta("INSERT INTO instruccion_visita (TIPO_CONSULTA_ID, INSTRUCCION_CITA_ID) VALUES (?, ?)",
				tipo, instruccion), inserta("INSERT INTO instruccion_visita (TIPO_CONSULTA_ID, INSTRUCCION_CITA_ID) "
				+ "VALUES (?, ?)", tipo, otra) };
		JsonNode r = llama(token, "/instruccionvisita/obtenerdescripcionportipoconsulta", "{\"tipoConsultaId\":" + tipo + "}");
		assertEquals(2, r.at("/informacion/listadescripcion").size(), r.toString());
		assertTrue(r.toString().contains("H6 venir en ayunas"), r.toString());

		// both links are undone: at most one of their ids can also be the id of the consultation type
		for (int vinculo : vinculos) {
			// Each call sends the link's own id together with the consultation type's id.
			r = llama(token, "/instruccionvisita/eliminarinstruccionvisita",
					"{\"instruccionVisitaId\":" + vinculo + ",\"tipoConsultaId\":" + tipo + "}");
			assertEquals(1, r.at("/informacion/exito").asInt(), r.toString());
		}
		r = llama(token, "/instruccionvisita/obtenerdescripcionportipoconsulta", "{\"tipoConsultaId\":" + tipo + "}");
		// With both links removed, the description list for the type is empty.
		assertEquals(0, r.at("/informacion/listadescripcion").size(), r.toString());
	}

	@Test
	void agendaConCuposFuturosNoSeModificaSiLosNuevosDiasLosDejanFuera() throws Exception {
		// DIAS sets all seven day flags, so the existing slots fall on a working day before the
		// change.
		int agenda = inserta("INSERT INTO adm_agenda (HOSPITAL_ID, PERSONAL_ID, NOMBRE, TIPO_AGENDA, DIAS, SERV_ESPECIALIDAD_ID, "
				+ "PETICION_EXPEDIENTE_ID, EXTENSIBLE, DIAS_FESTIVOS, FACTURABLE) VALUES (?, 96003, 'H6 cupos', 1, '1111111', 1, 1, 0, 0, 0)", hospitalId);
		// two slots on Monday 2031-03-03
		int primero = inserta("INSERT INTO adm_agenda_cupo (ADM_AGENDA_ID, FECHA_INICIO, FECHA_FIN, TURNO, CUPO_EXTRA, CONSULTORIO_ID) "
				+ "VALUES (?, '2031-03-03 08:00:00', '2031-03-03 08:30:00', 1, 0, 96004)", agenda);
		int segundo = inserta("INSERT INTO adm_agenda_cupo (ADM_AGENDA_ID, FECHA_INICIO, FECHA_FIN, TURNO, CUPO_EXTRA, CONSULTORIO_ID) "
				+ "VALUES (?, '2031-03-03 08:30:00', '2031-03-03 09:00:00', 1, 0, 96004)", agenda);
		// the same agenda without Mondays
		JsonNode r = llama(token, "/Core/agenda/personal/modificar", "{\"agendaId\":" + agenda + ",\"personalId\":96003,"
				+ "\"nombre\":\"H6 cupos\",\"servEspecialidadId\":1,\"peticionExpedienteId\":1,\"extensible\":false,"
				+ "\"diasFestivos\":false,\"facturable\":false,\"dias\":\"0111111\",\"consultoriosId\":[96004],"
				+ "\"consultaInicio\":\"2031-03-01T08:00:00\",\"consultaFin\":\"2031-12-31T14:00:00\","
				+ "\"descansoInicio\":\"2031-03-01T12:00:00\",\"descansoFin\":\"2031-03-01T12:00:00\"}");
		// Instead of a number, exito lists the two conflicting slots, each with its cupo and a
		// motivo. The order follows the slot ids as inserted.
		assertEquals(2, r.at("/informacion/exito").size(), r.toString());
		assertEquals(primero, r.at("/informacion/exito/0/cupo/agendaCupoId").asInt(), r.toString());
		assertEquals(segundo, r.at("/informacion/exito/1/cupo/agendaCupoId").asInt());
		// The reason array of the second slot is pinned exactly as the route returns it.
		assertEquals("[1]", r.at("/informacion/exito/1/motivo").toString());
		// DIAS still holds all seven flags, so the change was refused and the agenda row was not
		// written.
		assertEquals("1111111", jdbc.queryForObject("SELECT DIAS FROM adm_agenda WHERE ADM_AGENDA_ID = ?", String.class, agenda));
	}
}
