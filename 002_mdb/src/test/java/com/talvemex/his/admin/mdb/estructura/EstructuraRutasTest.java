/*
 * Exercises the hospital-structure routes end to end: each test posts a JSON body with a signed
 * token through llama, then checks the JSON reply and reads rows back from the database through
 * cuenta. prepara runs before each test, so every test starts with a new token and with the rows
 * built by estructura. Rows a single test needs beyond those are written directly with inserta,
 * whose return value is used as the new row's id. Replies report their outcome in one of two ways:
 * a number under /informacion/exito, or a top-level estatus compared against EstatusResponse
 * values.
 */
package com.talvemex.his.admin.mdb.estructura;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.talvemex.his.mdb.dto.EstatusResponse;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The routes of the hospital structure (units, building, rooms, offices, beds, equipment), each
 * called signed in with a JSON body and answered from the rows of MariaDB.
 */
class EstructuraRutasTest extends PruebaEstructura {

	/**
	 * Shared by every route call within one test and replaced by prepara before the next test.
	 */
	private String token;

	@BeforeEach
	void prepara() throws Exception {
		// The token must exist before estructura runs and before any route is called, because
		// every call in the tests below sends it.
		token = token(EMPLEADO, 1, TODOS_LOS_PERMISOS);
		estructura();
	}

	/**
	 * Returns the first column of a single-row query, so it serves both for COUNT(*) checks and
	 * for reading an id or an ESTATUS value. The Integer is unboxed to int, so a null result would
	 * throw a NullPointerException here rather than fail an assertion.
	 */
	private int cuenta(String sql, Object... valores) {
		return jdbc.queryForObject(sql, Integer.class, valores);
	}

	@Test
	void unidadMedicaGuardaConClaveLibreYRechazaLaClaveUsadaEnElHospital() throws Exception {
		String cuerpo = "{\"unidadServicioId\":" + unidadServicioId + ",\"hospitalId\":" + hospitalId
				+ ",\"nombre\":\"H6 nueva\",\"cve\":\"H6NUEVA\",\"gusModuloId\":2}";
		JsonNode r = llama(token, "/unidadMedica/guardarUnidadMedica", cuerpo);
		assertEquals(1, r.at("/informacion/exito").asInt());
		// The save must store the row under the given service unit and with ESTATUS 1, not just
		// store some row with that key.
		assertEquals(1, cuenta("SELECT COUNT(*) FROM adm_unidad_medica WHERE CVE = 'H6NUEVA' AND UNIDAD_SERVICIO_ID = ?"
				+ " AND ESTATUS = 1", unidadServicioId));
		// Reads the generated id back by its key, which works because this test has just created
		// the only row with key H6NUEVA.
		int nueva = cuenta("SELECT UNIDAD_MEDICA_ID FROM adm_unidad_medica WHERE CVE = 'H6NUEVA'");
		r = llama(token, "/unidadMedica/obtenerUnidadMedicaId", "{\"unidadMedicaId\":" + nueva + "}");
		assertEquals(unidadServicioId, r.at("/informacion/unidadMedica/unidadServicioId").asInt(), r.toString());
		// gusModuloId 2 was sent in the body, so this shows the save stores the field and the read
		// returns it.
		assertEquals(2, r.at("/informacion/unidadMedica/gusModuloId").asInt(), r.toString());

		// the key of the medical unit inserted above is taken in this hospital
		r = llama(token, "/unidadMedica/guardarUnidadMedica", cuerpo.replace("H6NUEVA", "H6UM"));
		// An exito of 2 rather than 1 marks a save the route refused.
		assertEquals(2, r.at("/informacion/exito").asInt());
		// The refused save leaves no trace: no row combines the new name with the key that was
		// already taken.
		assertEquals(0, cuenta("SELECT COUNT(*) FROM adm_unidad_medica WHERE NOMBRE = 'H6 nueva' AND CVE = 'H6UM'"));
	}

	@Test
	void unidadServicioListaLasActivasDelPisoYSeActualiza() throws Exception {
		JsonNode r = llama(token, "/unidadServicio/obtenerUnidadServicioActivas", "{\"pisoId\":" + pisoId + "}");
		// Exactly one active service unit is expected on the floor, the one built for the test.
		assertEquals(1, r.at("/informacion/unidades").size());
		assertEquals(unidadServicioId, r.at("/informacion/unidades/0/unidadServicioId").asInt());

		r = llama(token, "/unidadServicio/actualizarUnidadServicio", "{\"unidadServicioId\":" + unidadServicioId
				+ ",\"pisoId\":" + pisoId + ",\"hospitalId\":" + hospitalId + ",\"nombre\":\"H6 servicio nuevo\",\"cve\":\"H6US\"}");
		assertEquals(1, r.at("/informacion/exito").asInt());
		r = llama(token, "/unidadServicio/obtenerUnidadServicioId", "{\"unidadServicioId\":" + unidadServicioId + "}");
		// Reading the unit again after the update shows the new name was written, not just
		// acknowledged.
		assertEquals("H6 servicio nuevo", r.at("/informacion/unidadServicio/nombre").asText());
	}

	@Test
	void unidadTratamientoListaPorUnidadMedicaYSeDaDeBaja() throws Exception {
		JsonNode r = llama(token, "/unidadTratamiento/obtenerUnidadTratamientoActivas",
				"{\"unidadMedicaId\":" + unidadMedicaId + "}");
		assertEquals("H6 tratamiento", r.at("/informacion/unidades/0/nombre").asText());

		r = llama(token, "/unidadTratamiento/eliminarUnidadTratamiento",
				"{\"unidadTratamientoId\":" + unidadTratamientoId + "}");
		assertEquals(1, r.at("/informacion/exito").asInt());
		// Removal is a status change: the row is still found, now with ESTATUS 0.
		assertEquals(0, cuenta("SELECT ESTATUS FROM adm_unidad_tratamiento WHERE UNIDAD_TRATAMIENTO_ID = ?",
				unidadTratamientoId));
		r = llama(token, "/unidadTratamiento/obtenerUnidadTratamientoActivas",
				"{\"unidadMedicaId\":" + unidadMedicaId + "}");
		// The active listing drops the unit once its status is 0.
		assertEquals(0, r.at("/informacion/unidades").size());
		r = llama(token, "/unidadTratamiento/obtenerUnidadTratamiento", "{\"unidadMedicaId\":" + unidadMedicaId + "}");
		// The unfiltered listing still returns the unit, which confirms the row was kept.
		assertEquals(1, r.at("/informacion/unidades").size());
	}

	@Test
	void estructuraGuardaUnEdificioDelHospital() throws Exception {
		JsonNode r = llama(token, "/estructura/guardarEdificio",
				"{\"hospitalId\":" + hospitalId + ",\"nombre\":\"H6 torre\"}");
		// This route reports its outcome through the top-level estatus, not through
		// informacion/exito.
		assertEquals(EstatusResponse.OK.getEstatus(), r.path("estatus").asInt());
		assertEquals(1, cuenta("SELECT COUNT(*) FROM adm_edificio WHERE HOSPITAL_ID = ? AND NOMBRE = 'H6 torre'",
				hospitalId));
		r = llama(token, "/estructura/obtenerEdificios", "{\"hospitalId\":" + hospitalId + "}");
		// Only checks that the name appears somewhere in the reply, so the test does not depend on
		// how the building list is shaped.
		assertTrue(r.toString().contains("H6 torre"), r.toString());
	}

	@Test
	void salaSeDaDeBajaSoloSinConsultoriosActivos() throws Exception {
		// A second room that will hold only an inactive office, to contrast with salaId, which
		// gets an active one.
		int vacia = inserta("INSERT INTO adm_sala (UNIDAD_TRATAMIENTO_ID, NOMBRE, CVE, ESTATUS) "
				+ "VALUES (?, 'H6 sala vacia', 'H6SV', 1)", unidadTratamientoId);
		inserta("INSERT INTO adm_consultorio (NOMBRE, CVE, SALA_ID, ESTATUS) VALUES ('H6 cons', 'H6CO', ?, 1)", salaId);
		inserta("INSERT INTO adm_consultorio (NOMBRE, CVE, SALA_ID, ESTATUS) VALUES ('H6 baja', 'H6CB', ?, 0)", vacia);

		JsonNode r = llama(token, "/sala/eliminarSala", "{\"salaId\":" + salaId + ",\"modulo\":2}");
		// An active office blocks the removal, and the route answers with an error status.
		assertEquals(EstatusResponse.ERROR.getEstatus(), r.path("estatus").asInt());
		assertEquals("Error al intentar eliminar, la sala cuenta con espacios asignados.", r.path("mensaje").asText());
		// After the refusal the room keeps ESTATUS 1.
		assertEquals(1, cuenta("SELECT ESTATUS FROM adm_sala WHERE SALA_ID = ?", salaId));

		// an inactive office does not hold the room
		r = llama(token, "/sala/eliminarSala", "{\"salaId\":" + vacia + ",\"modulo\":2}");
		assertEquals(EstatusResponse.OK.getEstatus(), r.path("estatus").asInt());
		// The room whose only office has ESTATUS 0 is removed by setting its own ESTATUS to 0.
		assertEquals(0, cuenta("SELECT ESTATUS FROM adm_sala WHERE SALA_ID = ?", vacia));
	}

	@Test
	void consGuardaUnConsultorioDeLaSala() throws Exception {
		JsonNode r = llama(token, "/cons/guardarCons", "{\"salaId\":" + salaId + ",\"hospitalId\":" + hospitalId
				+ ",\"nombre\":\"H6 consultorio\",\"cve\":\"H6C1\"}");
		assertEquals(1, r.at("/informacion/exito").asInt());
		assertEquals(1, cuenta("SELECT COUNT(*) FROM adm_consultorio WHERE SALA_ID = ? AND CVE = 'H6C1' AND ESTATUS = 1",
				salaId));
	}

	@Test
	void habitacionYCamaListanLasActivasDeSuUnidad() throws Exception {
		int enfermeria = inserta("INSERT INTO adm_unidad_enfermeria (UNIDAD_MEDICA_ID, NOMBRE, ESTATUS) "
				+ "VALUES (?, 'H6 enfermeria', 1)", unidadMedicaId);
		int tipoHabitacion = inserta("INSERT INTO cat_tipo_habitacion (NOMBRE) VALUES ('H6 individual')");
		int habitacion = inserta("INSERT INTO adm_habitacion (UNIDAD_ENFERMERIA_ID, NOMBRE, NUMERO, ESTATUS, "
				+ "TIPO_HABITACION_ID) VALUES (?, 'H6 habitacion', '101', 1, ?)", enfermeria, tipoHabitacion);
		inserta("INSERT INTO adm_habitacion (UNIDAD_ENFERMERIA_ID, NOMBRE, NUMERO, ESTATUS, TIPO_HABITACION_ID) "
				+ "VALUES (?, 'H6 cerrada', '102', 0, ?)", enfermeria, tipoHabitacion);
		JsonNode r = llama(token, "/habitacion/obtenerHabitacionActivas", "{\"unidadEnfermeriaId\":" + enfermeria + "}");
		// Two rooms exist in this nursing unit, but the one with ESTATUS 0 ('102') must not be
		// listed, so the expected count is 1.
		assertEquals(1, r.at("/informacion/habitaciones").size(), r.toString());
		assertEquals(habitacion, r.at("/informacion/habitaciones/0/habitacionId").asInt());

		int estatusCama = inserta("INSERT INTO nom_cat_estatus_cama (NOMBRE) VALUES ('H6 libre')");
		int tipoCama = inserta("INSERT INTO cat_tipo_cama (nombre) VALUES ('H6 censable')");
		int cama = inserta("INSERT INTO adm_cama (HABITACION_ID, NUMERO, ESTATUS, TIPO_CAMA_ID, ESTATUS_CAMA_ID) "
				+ "VALUES (?, '101-A', 1, ?, ?)", habitacion, tipoCama, estatusCama);
		// a closed bed with no type yet: its id can never be matched through a type id
		int cerrada = inserta("INSERT INTO adm_cama (HABITACION_ID, NUMERO, ESTATUS, ESTATUS_CAMA_ID) "
				+ "VALUES (?, '101-B', 0, ?)", habitacion, estatusCama);
		r = llama(token, "/cama/obtenerCamasActivas", "{\"habitacionId\":" + habitacion + "}");
		// Only bed '101-A' has ESTATUS 1, so the listing returns one bed.
		assertEquals(1, r.at("/informacion/camas").size(), r.toString());
		assertEquals(cama, r.at("/informacion/camas/0/camaId").asInt());

		// activarCama is called on the bed that has no type, so it must work through the bed's own
		// id.
		r = llama(token, "/cama/activarCama", "{\"camaId\":" + cerrada + "}");
		assertEquals(1, r.at("/informacion/exito").asInt(), r.toString());
		// The activated bed now has ESTATUS 1.
		assertEquals(1, cuenta("SELECT ESTATUS FROM adm_cama WHERE CAMA_ID = ?", cerrada));
	}

	@Test
	void tipoDeCamaSeDaPorSuId() throws Exception {
		int tipoCama = inserta("INSERT INTO cat_tipo_cama (nombre) VALUES ('H6 censable')");
		JsonNode r = llama(token, "/cama/obtenercatTipoCamaId", "{\"tipoCamaId\":" + tipoCama + "}");
		// The reply holds a single object under tipoCamas, which is why the path reads nombre
		// directly with no array index.
		assertEquals("H6 censable", r.at("/informacion/tipoCamas/nombre").asText(), r.toString());
	}

	@Test
	void camaQueNoExisteRespondeConError() throws Exception {
		// The id 999999 is expected to match no bed in the test data.
		JsonNode r = llama(token, "/cama/obtenerCamaId", "{\"camaId\":999999}");
		// asInt(-1) returns -1 when estatus is missing or not a number, so a reply without that
		// field fails the check instead of reading as 0.
		assertEquals(EstatusResponse.ERROR.getEstatus(), r.path("estatus").asInt(-1), String.valueOf(r));
		assertTrue(r.path("mensaje").asText().length() > 0, String.valueOf(r));
	}

	@Test
	void equipoListaLosActivosDelHospital() throws Exception {
		int tipo = inserta("INSERT INTO cat_tipo_equipo (NOMBRE) VALUES ('H6 rayos x')");
		int equipo = inserta("INSERT INTO adm_equipo (NOMBRE, ESTATUS, SALA_ID, HOSPITAL_ID, cve, tipo_equipo_id) "
				+ "VALUES ('H6 equipo', 1, ?, ?, 'H6EQ', ?)", salaId, hospitalId, tipo);
		JsonNode r = llama(token, "/equipo/ListaEquiposActivos", "{\"hospitalId\":" + hospitalId + "}");
		assertEquals(1, r.at("/informacion/equipos").size());
		assertEquals(equipo, r.at("/informacion/equipos/0/equipoId").asInt());
		// The listing includes the name of the equipment type, looked up through tipo_equipo_id.
		assertEquals("H6 rayos x", r.at("/informacion/equipos/0/nombreTipoEquipo").asText());

		r = llama(token, "/equipo/ObtenerEquipoId", "{\"equipoId\":" + equipo + "}");
		// Reading one piece of equipment returns the type id it was inserted with.
		assertEquals(tipo, r.at("/informacion/equipo/tipoEquipoId").asInt(), r.toString());
	}

	@Test
	void equipoQuitaUnaEspecialidadYLaVuelveAAgregar() throws Exception {
		// This equipment is inserted without a type, since the test only concerns its specialties.
		int equipo = inserta("INSERT INTO adm_equipo (NOMBRE, ESTATUS, SALA_ID, HOSPITAL_ID, cve) "
				+ "VALUES ('H6 equipo', 1, ?, ?, 'H6EQ')", salaId, hospitalId);
		int especialidad = inserta("INSERT INTO adm_cat_serv_especialidad (NOMBRE, ESTATUS) VALUES ('H6 radiologia', 1)");
		String par = "{\"equipoId\":" + equipo + ",\"servEspecialidadId\":" + especialidad + "}";
		JsonNode r = llama(token, "/equipo/agregarSerEspeEquipo", par);
		assertEquals(1, r.at("/informacion/exito").asInt(), r.toString());
		r = llama(token, "/equipo/ObtenerAdmEquipoSerEspecialidadId", par);
		assertEquals(1, r.at("/informacion/equiserespecialidad").size(), r.toString());

		r = llama(token, "/equipo/eliminarServEspeEquipo", "{\"equipoSerEspeId\":"
				+ r.at("/informacion/equiserespecialidad/0/equipoSerEspeId").asInt() + "}");
		assertEquals(1, r.at("/informacion/exito").asInt(), r.toString());
		r = llama(token, "/equipo/ObtenerAdmEquipoSerEspecialidadId", par);
		// After removal the lookup with the same equipment and specialty pair returns an empty
		// list.
		assertEquals(0, r.at("/informacion/equiserespecialidad").size(), r.toString());

		// once removed, the specialty can be added again
		r = llama(token, "/equipo/agregarSerEspeEquipo", par);
		assertEquals(1, r.at("/informacion/exito").asInt(), r.toString());
		r = llama(token, "/equipo/ObtenerAdmEquipoSerEspecialidadId", par);
		// The second add leaves exactly one listed link, not two.
		assertEquals(1, r.at("/informacion/equiserespecialidad").size(), r.toString());
	}

	@Test
	void tipoCamaPrestacionListaLasPrestacionesPorTipoDeCamaDelHospital() throws Exception {
		int tipoCama = inserta("INSERT INTO cat_tipo_cama (nombre) VALUES ('H6 terapia')");
		int tipoPrestacion = inserta("INSERT INTO adm_cat_tipo_prestacion1 (NOMBRE, HOSPITAL_ID) VALUES ('H6 hospitalizacion', ?)",
				hospitalId);
		int producto = inserta("INSERT INTO adm_producto_prestacion (NOMBRE, CVE, TIPO_PRESTACION1_ID, HOSPITAL_ID) "
				+ "VALUES ('H6 dia cama', 'H6DC', ?, ?)", tipoPrestacion, hospitalId);
		inserta("INSERT INTO core_tipo_cama_prestacion (PRODUCTO_PRESTACION_ID, HOSPITAL_ID, TIPO_CAMA_ID) VALUES (?, ?, ?)",
				producto, hospitalId, tipoCama);
		// Unlike the other routes, this one is sent the bare hospital id as its body rather than a
		// JSON object.
		JsonNode r = llama(token, "/camaprestacion/obtenerTipoCamaPrestacion", String.valueOf(hospitalId));
		// Here exito holds a list of rows: one per product linked to a bed type in the hospital,
		// so one is expected.
		assertEquals(1, r.at("/informacion/exito").size(), r.toString());
		assertTrue(r.at("/informacion/exito/0").toString().contains("H6 dia cama"), r.toString());
	}
}
