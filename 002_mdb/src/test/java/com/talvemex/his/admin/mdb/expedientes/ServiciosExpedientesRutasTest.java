/*
 * Checks the HTTP routes for basic and specialty services, operating-room and emergency EAR,
 * record types, external hospitals, record requests and duplicate patients against MariaDB, both
 * through the JSON under /informacion and through the rows left afterwards. Before each test,
 * prepara signs in a fixed employee, inserts a hospital, points the role whose id equals that
 * user's id at the hospital, and adds one active basic service. Each test then adds the rows it
 * needs with inserta or jdbc and calls routes with llama and the token. Rows carry H9 names and
 * keys, which the queries and loops below filter on.
 */
package com.talvemex.his.admin.mdb.expedientes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.fasterxml.jackson.databind.JsonNode;
import com.talvemex.his.admin.mdb.PruebaPrograma;
import com.talvemex.his.mdb.dto.EstatusResponse;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The routes of basic and specialty services, EAR, record types, external hospitals and the
 * clinical file, each called signed in with a JSON body and answered from the rows of MariaDB.
 */
class ServiciosExpedientesRutasTest extends PruebaPrograma {

	/**
	 * Employee number used as the username; both token and the SQL lookups find the user by this
	 * value.
	 */
	private static final String EMPLEADO = "990911";

	/**
	 * JSON fragment with a date range from 2020 to 2099, so rows dated NOW() or 2026-06-15 fall
	 * inside it.
	 */
	private static final String FECHAS = "\"fechaInicio\":\"2020-01-01T00:00:00.000+00:00\","
			+ "\"fechaFin\":\"2099-01-01T00:00:00.000+00:00\"";

	/**
	 * Set again before every test, so each test signs in fresh.
	 */
	private String token;

	/**
	 * A new hospital per test, so listings filtered by hospital see only this test's rows.
	 */
	private int hospitalId;

	/**
	 * The active basic service that prepara adds under the hospital; the activas listing expects
	 * exactly this one.
	 */
	private int servBasicoId;

	@BeforeEach
	void prepara() throws Exception {
		token = token(EMPLEADO, 1, "1111111111111111111111111111111111111111");
		// queryForObject needs exactly one row, so the user must exist by the time token returns.
		int usuarioId = jdbc.queryForObject("SELECT user_id FROM adm_usuario WHERE username = ?", Integer.class, EMPLEADO);
		// The sign-in gives the user's id as its role, so that role row may already exist from an
		// earlier test; the ON DUPLICATE KEY clause below then repoints it at this new hospital
		// instead of failing.
		hospitalId = inserta("INSERT INTO adm_hospital (NOMBRE, ESTATUS) VALUES ('H9 hospital', 1)");
		// the sign-in gives the user's id as its role; the clinical file reads the hospital of that role
		jdbc.update("INSERT INTO adm_cat_rol (ROL_ID, NOMBRE, HOSPITAL_ID, ESTATUS) VALUES (?, 'H9 rol', ?, 1) "
				+ "ON DUPLICATE KEY UPDATE HOSPITAL_ID = VALUES(HOSPITAL_ID)", usuarioId, hospitalId);
		servBasicoId = inserta("INSERT INTO adm_cat_serv_basico (HOSPITAL_ID, NOMBRE, ESTATUS) VALUES (?, 'H9 basico', 1)",
				hospitalId);
	}

	/**
	 * Reads a single integer. It serves both COUNT(*) queries and queries that fetch one id or
	 * status, and it throws unless the query yields exactly one row.
	 */
	private int cuenta(String sql, Object... valores) {
		return jdbc.queryForObject(sql, Integer.class, valores);
	}

	@Test
	void servicioBasicoSeGuardaEnElHospitalYSoloLosActivosSeListanComoActivos() throws Exception {
		// Saves a second basic service with status 0, so the two listings below differ by exactly
		// that row.
		llama(token, "/servicioBasico/guardarServBasico",
				"{\"hospitalId\":" + hospitalId + ",\"clave\":\"H9B\",\"nombre\":\"H9 otro basico\",\"status\":0}");
		JsonNode r = llama(token, "/servicioBasico/obtenerServBasico", "{\"hospitalId\":" + hospitalId + "}");
		// Two rows here: the active one from prepara plus the inactive one just saved.
		assertEquals(2, r.at("/informacion/unidades").size());
		// The save stores the key under the hospital sent in the body.
		assertEquals(1, cuenta("SELECT COUNT(*) FROM adm_cat_serv_basico WHERE CLAVE = 'H9B' AND HOSPITAL_ID = ?", hospitalId));
		r = llama(token, "/servicioBasico/obtenerServBasicaActivas", "{\"hospitalId\":" + hospitalId + "}");
		// The status-0 row is left out, leaving only the prepara row.
		assertEquals(1, r.at("/informacion/unidades").size());
		assertEquals("H9 basico", r.at("/informacion/unidades/0/nombre").asText());
	}

	@Test
	void servicioEspecialidadSeGuardaBajoSuServicioBasicoYSeLeeConSusDatos() throws Exception {
		// Gives the basic service its own description, so the check below shows that the
		// specialty's description is read, not its parent's.
		jdbc.update("UPDATE adm_cat_serv_basico SET DESCRIPCION = 'H9 del basico' WHERE SERV_BASICO_ID = ?", servBasicoId);
		// The event type row whose id the save sends as tipoEventoId.
		int tipoEvento = inserta("INSERT INTO nom_cat_tipo_evento (NOMBRE, estatus) VALUES ('H9 evento', 1)");
		llama(token, "/servicioEspecialidad/guardarServEspecialidad", "{\"servBasicoId\":" + servBasicoId
				+ ",\"clave\":\"H9E\",\"nombre\":\"H9 cardiologia\",\"descripcion\":\"H9 del corazon\",\"tipoEventoId\":"
				+ tipoEvento + "}");
		// The basic service is new to this test, so row 0 is the specialty just saved.
		JsonNode r = llama(token, "/servicioEspecialidad/obtenerServEspecialidad", "{\"servBasicoId\":" + servBasicoId + "}");
		assertEquals("H9 cardiologia", r.at("/informacion/servespecialidad/0/nombre").asText());
		// Expected to be the specialty's text, not 'H9 del basico'.
		assertEquals("H9 del corazon", r.at("/informacion/servespecialidad/0/descripcion").asText());
		// The id comes from the listing, and the by-id route answers a single object rather than
		// an array.
		r = llama(token, "/servicioEspecialidad/obtenerServEspecialidadId", "{\"servEspecialidadId\":"
				+ r.at("/informacion/servespecialidad/0/servEspecialidadId").asInt() + "}");
		assertEquals("H9E", r.at("/informacion/servespecialidad/clave").asText());
	}

	@Test
	void relacionErioSeGuardaYSeBorra() throws Exception {
		// The specialty is inserted directly; only the relation goes through the route.
		int especialidad = inserta("INSERT INTO adm_cat_serv_especialidad (SERV_BASICO_ID, NOMBRE, ESTATUS) "
				+ "VALUES (?, 'H9 esp', 1)", servBasicoId);
		JsonNode r = llama(token, "/servicioErio/guardarServErio", "{\"servBasicoId\":" + servBasicoId
				+ ",\"servEspecialidadId\":" + especialidad + ",\"hospitalId\":" + hospitalId + "}");
		// exito 1 is how the save reports success.
		assertEquals(1, r.at("/informacion/exito").asInt());
		r = llama(token, "/servicioErio/serviciosErio", "{\"hospitalId\":" + hospitalId + "}");
		// The hospital is new, so the first option is the relation just saved.
		assertEquals(especialidad, r.at("/informacion/opcionesErio/0/servEspecialidadId").asInt());

		// The delete takes the erioId from the listing; the count of 0 shows the row is removed,
		// not just marked inactive.
		llama(token, "/servicioErio/DserviciosErio", "{\"erioId\":" + r.at("/informacion/opcionesErio/0/erioId").asInt() + "}");
		assertEquals(0, cuenta("SELECT COUNT(*) FROM adm_cat_serv_erio WHERE hospital_id = ?", hospitalId));
	}

	@Test
	void earDeQuirofanoSeAgregaYSeDaDeBaja() throws Exception {
		// A room with no treatment unit is enough for the EAR routes.
		int salaId = inserta("INSERT INTO adm_sala (NOMBRE, ESTATUS) VALUES ('H9 sala', 1)");
		llama(token, "/CORE/admEarBqr/agregar", "{\"salaId\":" + salaId + ",\"numero\":\"H9Q\",\"hospitalId\":" + hospitalId + "}");
		JsonNode r = llama(token, "/CORE/admEarBqr/listar-activos", "{\"salaId\":" + salaId + "}");
		assertEquals("H9Q", r.at("/informacion/listaEarBqr/0/numero").asText());

		// After the delete by earBqrId, the active listing for the room is empty.
		llama(token, "/CORE/admEarBqr/eliminar", "{\"earBqrId\":" + r.at("/informacion/listaEarBqr/0/earBqrId").asInt() + "}");
		r = llama(token, "/CORE/admEarBqr/listar-activos", "{\"salaId\":" + salaId + "}");
		assertEquals(0, r.at("/informacion/listaEarBqr").size());
	}

	@Test
	void earDeQuirofanoSinDescripcionLaGuardaNula() throws Exception {
		int salaId = inserta("INSERT INTO adm_sala (NOMBRE, ESTATUS) VALUES ('H9 sala', 1)");
		llama(token, "/CORE/admEarBqr/agregar", "{\"salaId\":" + salaId + ",\"numero\":\"H9D\",\"hospitalId\":" + hospitalId + "}");
		// The body has no descripcion, and queryForObject returns null for the SQL NULL stored.
		assertNull(jdbc.queryForObject("SELECT DESCRIPCION FROM adm_ear_bqr WHERE SALA_ID = ?", String.class, salaId));
	}

	@Test
	void earDeUrgenciasSeDaDeBajaConEstatusCero() throws Exception {
		int salaId = inserta("INSERT INTO adm_sala (NOMBRE, ESTATUS) VALUES ('H9 sala urg', 1)");
		// Unlike the operating-room route, this body sends no hospitalId.
		llama(token, "/CORE/admEarUrg/agregar", "{\"salaId\":" + salaId + ",\"numero\":\"H9U\"}");
		// cuenta reads the generated id here; the room has only this one EAR.
		int earUrgId = cuenta("SELECT EAR_URG_ID FROM adm_ear_urg WHERE SALA_ID = ?", salaId);
		llama(token, "/CORE/admEarUrg/eliminar", "{\"earUrgId\":" + earUrgId + "}");
		// The row stays with ESTATUS 0 rather than being deleted, and the active listing skips it.
		assertEquals(0, cuenta("SELECT ESTATUS FROM adm_ear_urg WHERE EAR_URG_ID = ?", earUrgId));
		JsonNode r = llama(token, "/CORE/admEarUrg/listar-activos", "{\"salaId\":" + salaId + "}");
		assertEquals(0, r.at("/informacion/listaEarUrg").size());
	}

	@Test
	void tipoDeExpedienteSeGuardaYSeAsignaAlHospital() throws Exception {
		// The record type is saved without a hospital; its id is then found by the key sent.
		llama(token, "/tipoExpediente/guardarTipoExpediente", "{\"cve\":\"H9T\",\"nombre\":\"H9 tipo\"}");
		int tipoId = cuenta("SELECT TIPO_EXPEDIENTE_ID FROM cat_tipo_expediente WHERE CVE = 'H9T'");
		JsonNode r = llama(token, "/tipoExpediente/obtenerTipoExpedienteId", "{\"tipoExpedienteId\":" + tipoId + "}");
		assertEquals("H9 tipo", r.at("/informacion/tipoExpediente/nombre").asText());

		llama(token, "/hospitaltipoexpedienteadmin/guardartipoexpediente",
				"{\"hospitalId\":" + hospitalId + ",\"tipoExpedienteId\":" + tipoId + "}");
		// The table lists the relations of every hospital, so the loop keeps only the one for this
		// test's hospital; relacion stays 0 if none matches.
		r = llama(token, "/hospitaltipoexpedienteadmin/obtentablahtexp", "{}");
		int relacion = 0;
		for (JsonNode fila : r.at("/informacion/listaHospitalTEX")) {
			if (fila.at("/hospitalId").asInt() == hospitalId) {
				assertEquals("H9 tipo", fila.at("/nombreTipoExpediente").asText());
				relacion = fila.at("/idHospitalTipoExpediente").asInt();
			}
		}
		llama(token, "/hospitaltipoexpedienteadmin/eliminartipoexpediente", "{\"idHospitalTipoExpediente\":" + relacion + "}");
		r = llama(token, "/hospitaltipoexpedienteadmin/obtexpbyid", "{\"idHospitalTipoExpediente\":" + relacion + "}");
		// After the delete, the by-id lookup answers with exito null or absent.
		assertEquals(true, r.at("/informacion/exito").isNull() || r.at("/informacion/exito").isMissingNode());
	}

	@Test
	void hospitalExternoSeGuardaSeListaPorTipoYSeElimina() throws Exception {
		llama(token, "/Adm/HopitalesExternos/hospitalExterno/guardar", "{\"nombre\":\"H9 externo\",\"tipoUnidadReferenciaId\":77}");
		// Lists by the same tipoUnidadReferenciaId that was sent on save.
		JsonNode r = llama(token, "/Adm/HopitalesExternos/hospitalExternoByTipo/listar", "{\"tipoUnidadReferenciaId\":77}");
		assertEquals("H9 externo", r.at("/informacion/listaHospitalesExternos/0/nombre").asText());

		llama(token, "/Adm/HopitalesExternos/hospitalExterno/eliminar", "{\"hospitalesExternosId\":"
				+ r.at("/informacion/listaHospitalesExternos/0/hospitalesExternosId").asInt() + "}");
		// Counting by name shows the row is deleted.
		assertEquals(0, cuenta("SELECT COUNT(*) FROM adm_hospitales_externos WHERE NOMBRE = 'H9 externo'"));
	}

	@Test
	void peticionDeExpedienteSeObtienePorSuId() throws Exception {
		int peticion = inserta("INSERT INTO nom_cat_peticion_expediente (NOMBRE, ESTATUS) VALUES ('H9 peticion', 1)");
		// The answer for a request type sits under the tipoExpediente key.
		JsonNode r = llama(token, "/peticionExpediente/obtenerPetExpedienteId", "{\"peticionExpedienteId\":" + peticion + "}");
		assertEquals("H9 peticion", r.at("/informacion/tipoExpediente/nombre").asText());
	}

	@Test
	void motivoDePeticionSeGuardaSeModificaYSeElimina() throws Exception {
		llama(token, "/Core/ArchivoClinico/motivoPeticionExpediente/guardar", "{\"cve\":\"H9P\",\"nombre\":\"H9 motivo\",\"estatus\":1}");
		// The id is found by the key sent on save.
		int motivo = cuenta("SELECT MOTIVO_PETICION_EXP_ID FROM nom_cat_motivo_peticion_exp WHERE CVE = 'H9P'");
		// The listing covers the whole catalogue, so the loop picks the H9P row; if it were
		// missing, listado would stay null and the cast below would fail.
		JsonNode r = llama(token, "/Core/ArchivoClinico/motivoPeticionExpediente/listar", "{}");
		JsonNode listado = null;
		for (JsonNode fila : r.at("/informacion/listaCatMotivoPeticionExp")) {
			if ("H9P".equals(fila.at("/cve").asText())) {
				listado = fila;
			}
		}
		// an edit sends back the row as listed, with its registration date
		((com.fasterxml.jackson.databind.node.ObjectNode) listado).put("nombre", "H9 motivo 2");
		// Sends back the whole listed row with only the name changed.
		r = llama(token, "/Core/ArchivoClinico/motivoPeticionExpediente/modificar", listado.toString());
		assertEquals(1, r.at("/informacion/exito").asInt());
		assertEquals("H9 motivo 2", jdbc.queryForObject(
				"SELECT NOMBRE FROM nom_cat_motivo_peticion_exp WHERE MOTIVO_PETICION_EXP_ID = ?", String.class, motivo));

		// The delete takes motivoPeticionId, and the count of 0 shows the row is removed.
		llama(token, "/Core/ArchivoClinico/motivoPeticionExpediente/eliminar", "{\"motivoPeticionId\":" + motivo + "}");
		assertEquals(0, cuenta("SELECT COUNT(*) FROM nom_cat_motivo_peticion_exp WHERE MOTIVO_PETICION_EXP_ID = ?", motivo));
	}

	@Test
	void peticionSePrestaConSuExpedienteYUnCambioQueNoSeGuardaSeReporta() throws Exception {
		int especialidad = inserta("INSERT INTO adm_cat_serv_especialidad (SERV_BASICO_ID, NOMBRE, ESTATUS) "
				+ "VALUES (?, 'H9 esp prestamo', 1)", servBasicoId);
		int paciente = inserta("INSERT INTO pac_paciente (NOMBRE, PRIMER_APELLIDO) VALUES ('H9 Eva', 'Prestamo')");
		// The record and the request both start at status 1.
		int expediente = inserta("INSERT INTO pac_expediente (NO_EXPEDIENTE, PACIENTE_ID, HOSPITAL_ID, ESTATUS_EXPEDIENTE_ID) "
				+ "VALUES ('H9-P', ?, ?, 1)", paciente, hospitalId);
		int peticion = inserta("INSERT INTO pac_peticion_arch_clinico (ID_PACIENTE, SERV_ESPECIALIDAD_ID, ESTATUS_PETICION_ID, "
				+ "FECHA_PREVISTA) VALUES (?, ?, 1, '2026-06-15 10:00:00')", paciente, especialidad);
		String ruta = "/Core/ArchivoClinico/cambioEstatusPeticion-Expediente/modificar";
		// Closes the JSON body; each call puts its own estatusPeticionId in front.
		String cambio = ",\"cambioEstado\":[{\"peticionArchClinicoId\":" + peticion + "}]}";
		// Status 2 is added to the catalogue; status 3 is not.
		jdbc.update("INSERT INTO nom_cat_estatus_peticion (ESTATUS_PETICION_ID, NOMBRE) VALUES (2, 'Prestado')");
		JsonNode r = llama(token, ruta, "{\"estatusPeticionId\":2" + cambio);
		// An empty list means every request in cambioEstado was changed.
		assertEquals("[]", r.at("/informacion/listaPeticion").toString());
		assertEquals(2, cuenta("SELECT ESTATUS_PETICION_ID FROM pac_peticion_arch_clinico WHERE PETICION_ARCH_CLINICO_ID = ?", peticion));
		// Lending the request also moves its record to status 2.
		assertEquals(2, cuenta("SELECT ESTATUS_EXPEDIENTE_ID FROM pac_expediente WHERE EXPEDIENTE_ID = ?", expediente));

		// the status catalogue has no "returned" yet, so nothing is stored and the request is listed as not changed
		r = llama(token, ruta, "{\"estatusPeticionId\":3" + cambio);
		// The request that was not changed is listed as its id followed by -1.
		assertEquals("[" + peticion + ",-1]", r.at("/informacion/listaPeticion").toString());
		assertEquals(2, cuenta("SELECT ESTATUS_PETICION_ID FROM pac_peticion_arch_clinico WHERE PETICION_ARCH_CLINICO_ID = ?", peticion));
		// Both rows keep status 2 from the earlier call.
		assertEquals(2, cuenta("SELECT ESTATUS_EXPEDIENTE_ID FROM pac_expediente WHERE EXPEDIENTE_ID = ?", expediente));
	}

	@Test
	void peticionManualSeGuardaConSuFechaPrevistaYSeListaEnElHospitalDelRol() throws Exception {
		int especialidad = inserta("INSERT INTO adm_cat_serv_especialidad (SERV_BASICO_ID, NOMBRE, ESTATUS) "
				+ "VALUES (?, 'H9 esp archivo', 1)", servBasicoId);
		int paciente = inserta("INSERT INTO pac_paciente (NOMBRE, PRIMER_APELLIDO) VALUES ('H9 Ana', 'Archivo')");
		// the list names the user who registered the request from the user's professional record
		int personal = inserta("INSERT INTO adm_personal (NOMBRE, PATERNO, ESTATUS) VALUES ('H9 Archivista', 'Uno', 1)");
		// Links the signed-in user to the staff row through agente_id.
		jdbc.update("INSERT INTO adm_usuario_profesional (user_id, agente_id) "
				+ "SELECT user_id, ? FROM adm_usuario WHERE username = ?", personal, EMPLEADO);
		JsonNode r = llama(token, "/Core/ArchivoClinico/peticionManual/guardar-solicitado", "{\"idPaciente\":" + paciente
				+ ",\"servEspecialidadId\":" + especialidad + ",\"agenteId\":1,\"fechaPrevista\":\"2026-06-15T10:00:00.000+00:00\","
				+ "\"observaciones\":\"H9 urgente\"}");
		assertEquals(1, r.at("/informacion/exito").asInt());
		// DATE() compares only the date part of the expected date sent, 2026-06-15.
		assertEquals(1, cuenta("SELECT COUNT(*) FROM pac_peticion_arch_clinico WHERE ID_PACIENTE = ? "
				+ "AND DATE(FECHA_PREVISTA) = '2026-06-15' AND ESTATUS_PETICION_ID = 1 AND OBSERVACIONES = 'H9 urgente'", paciente));

		// The wide range covers the 2026 expected date.
		r = llama(token, "/Core/ArchivoClinico/peticionArchivoClinico/listar-previsto", "{" + FECHAS + "}");
		assertEquals("H9 Ana", r.at("/informacion/listaPeticion/0/nombre").asText());
		// The name is NOMBRE and PATERNO of the linked staff row, joined with a space.
		assertEquals("H9 Archivista Uno", r.at("/informacion/listaPeticion/0/nombreUsuario").asText());
	}

	@Test
	void expedientesSeListanDelHospitalDelRolConQuienLosRegistroYModifico() throws Exception {
		int especialidad = inserta("INSERT INTO adm_cat_serv_especialidad (SERV_BASICO_ID, NOMBRE, ESTATUS) "
				+ "VALUES (?, 'H9 esp registro', 1)", servBasicoId);
		int paciente = inserta("INSERT INTO pac_paciente (NOMBRE, PRIMER_APELLIDO) VALUES ('H9 Luis', 'Expediente')");
		// the signed-in user registered the record under a professional row; another user with none modified it
		int personal = inserta("INSERT INTO adm_personal (NOMBRE, PATERNO, MATERNO, ESTATUS) VALUES ('H9 Rita', 'Dos', 'Tres', 1)");
		jdbc.update("INSERT INTO adm_usuario_profesional (user_id, agente_id) "
				+ "SELECT user_id, ? FROM adm_usuario WHERE username = ?", personal, EMPLEADO);
		// A second user with no professional row, recorded below as the modifier.
		jdbc.update("INSERT INTO adm_usuario (username, password, fecha_registro, usuario_nuevo, estatus) "
				+ "VALUES ('990912', 'x', NOW(), 0, 1)");
		// the hospital of a record is the one of the service that registered it
		inserta("INSERT INTO pac_expediente (NO_EXPEDIENTE, PACIENTE_ID, HOSPITAL_ID, FECHA_REGISTRO, ESTATUS_EXPEDIENTE_ID, "
				+ "SERVICIO_ESP_REGISTRO, USUARIO_REGISTRO, USUARIO_MODIFICACION) VALUES ('H9-001', ?, ?, NOW(), 1, ?, ?, '990912')",
				paciente, hospitalId, especialidad, EMPLEADO);
		// Exactly one record is expected for this hospital within the range.
		JsonNode r = llama(token, "/Core/ArchivoClinico/expediente/listar", "{\"bandera\":1," + FECHAS + "}");
		assertEquals(1, r.at("/informacion/listaExpedientes").size());
		assertEquals("H9-001", r.at("/informacion/listaExpedientes/0/noExpediente").asText());
		// NOMBRE, PATERNO and MATERNO of the registering user's staff row, joined with spaces.
		assertEquals("H9 Rita Dos Tres", r.at("/informacion/listaExpedientes/0/nombreRegistro").asText());
	}

	@Test
	void pacientesDuplicadosSeReunenEnUnFolioYElReporteSeDescarta() throws Exception {
		int[] pacientes = new int[3];
		// Three patients share a name and differ only in their surnames, P0 to P2.
		for (int i = 0; i < 3; i++) {
			pacientes[i] = inserta("INSERT INTO pac_paciente (NOMBRE, PRIMER_APELLIDO) VALUES ('H9 Duplicado', ?)", "P" + i);
		}
		String ruta = "/Core/ArchivoClinico/duplicados/marcar";
		// A single patient is rejected with an ERROR status and a message.
		JsonNode r = llama(token, ruta, "[" + pacientes[0] + "]");
		assertEquals(EstatusResponse.ERROR.getEstatus(), r.at("/estatus").asInt());
		assertEquals("Debe marcar un m\u00ednimo de 2 pacientes como duplicados", r.at("/mensaje").asText());

		// Marking two patients creates a folio, read here from the first one.
		llama(token, ruta, "[" + pacientes[0] + "," + pacientes[1] + "]");
		String folio = jdbc.queryForObject("SELECT FOLIO FROM pac_paciente_duplicado WHERE ID_PACIENTE = ?", String.class,
				pacientes[0]);
		// a patient already reported brings the new one into its folio
		llama(token, ruta, "[" + pacientes[1] + "," + pacientes[2] + "]");
		// Patient 1 already has the folio, so patient 2 joins it, giving 3 rows.
		assertEquals(3, cuenta("SELECT COUNT(*) FROM pac_paciente_duplicado WHERE FOLIO = ?", folio));

		// the discard is recorded under the user's professional record
		jdbc.update("INSERT INTO adm_usuario_profesional (user_id, usuario) SELECT user_id, username FROM adm_usuario "
				+ "WHERE username = ?", EMPLEADO);
		r = llama(token, "/Core/ArchivoClinico/duplicados/descartarReporte", "{\"folio\":\"" + folio + "\"}");
		assertEquals(EstatusResponse.OK.getEstatus(), r.at("/estatus").asInt());
		// Discarding removes every row of the folio.
		assertEquals(0, cuenta("SELECT COUNT(*) FROM pac_paciente_duplicado WHERE FOLIO = ?", folio));
	}

	@Test
	void folioDuplicadoSeFusionaEnElPacienteQueConservaSuExpedienteYSusDatos() throws Exception {
		// The kept patient has columns set that the merge body does not carry, so the checks below
		// can tell overwritten columns from kept ones.
		int conserva = inserta("INSERT INTO pac_paciente (NOMBRE, PRIMER_APELLIDO, ESTATUS, FECHA_REGISTRO, USUARIO_REGISTRO, "
				+ "codigo_postal, genero_id, edad, tipo_registro_id, pac_factor_rh, pac_fecha_actualizacion, pac_fecha_id_tipo_sangre) "
				+ "VALUES ('H9 Eva', 'Uno', 1, '2020-05-05 10:00:00', 'H9U', '06600', 2, 34, 1, 1, '2021-06-06 11:00:00', '2019-03-03')");
		int otro = inserta("INSERT INTO pac_paciente (NOMBRE, PRIMER_APELLIDO, ESTATUS) VALUES ('H9 Eva', 'Dos', 1)");
		int expediente = inserta("INSERT INTO pac_expediente (NO_EXPEDIENTE, PACIENTE_ID, HOSPITAL_ID, FECHA_REGISTRO, "
				+ "ESTATUS_EXPEDIENTE_ID) VALUES ('H9-F01', ?, ?, NOW(), 1)", conserva, hospitalId);
		// The record type the merge should set on the kept patient's record.
		int tipo = inserta("INSERT INTO cat_tipo_expediente (NOMBRE, ESTATUS) VALUES ('H9 tipo fusion', 1)");
		llama(token, "/Core/ArchivoClinico/duplicados/marcar", "[" + conserva + "," + otro + "]");
		String folio = jdbc.queryForObject("SELECT FOLIO FROM pac_paciente_duplicado WHERE ID_PACIENTE = ?", String.class,
				conserva);
		// the merge is recorded under the user's professional record
		jdbc.update("INSERT INTO adm_usuario_profesional (user_id, usuario) SELECT user_id, username FROM adm_usuario "
				+ "WHERE username = ?", EMPLEADO);

		// idPacienteFinal picks the surviving patient; datosFusionados holds the values to write.
		JsonNode r = llama(token, "/Core/ArchivoClinico/duplicados/fusionar", "{\"idPacienteFinal\":" + conserva
				+ ",\"folio\":\"" + folio + "\",\"datosFusionados\":{\"nombre\":\"H9 Eva Maria\",\"primerApellido\":\"Uno\","
				+ "\"fechaNacimiento\":\"1990-01-01T12:00:00.000+00:00\",\"curp\":\"H9CURP\",\"nacionalidad_id\":1,"
				+ "\"entidadNacimiento_id\":9,\"municipioNacimiento_id\":15,\"tipoExpediente_id\":" + tipo + "}}");
		assertEquals(EstatusResponse.OK.getEstatus(), r.at("/estatus").asInt());
		// Name, birth date, CURP and the three place ids come from the merge body, while ESTATUS 1
		// and FECHA_REGISTRO stay as inserted.
		assertEquals("H9 Eva Maria|1990-01-01|H9CURP|1|9|15|1|2020-05-05 10:00:00", jdbc.queryForObject(
				"SELECT CONCAT_WS('|', NOMBRE, DATE(FECHA_NACIMIENTO), CURP, NACIONALIDAD_ID, ENTIDAD_NAC_ID, MUNICIPIO_NAC_ID, "
						+ "ESTATUS, FECHA_REGISTRO) FROM pac_paciente WHERE ID_PACIENTE = ?", String.class, conserva));
		// the columns the merge does not carry keep their values
		assertEquals("H9U|06600|2|34|1|1|2021-06-06 11:00:00|2019-03-03", jdbc.queryForObject("SELECT CONCAT_WS('|', USUARIO_REGISTRO, "
				+ "codigo_postal, genero_id, edad, tipo_registro_id, pac_factor_rh, pac_fecha_actualizacion, DATE(pac_fecha_id_tipo_sangre)) FROM pac_paciente "
				+ "WHERE ID_PACIENTE = ?", String.class, conserva));
		// tipoExpediente_id of the merge body lands on the kept patient's record.
		assertEquals(tipo, cuenta("SELECT TIPO_EXPEDIENTE_ID FROM pac_expediente WHERE EXPEDIENTE_ID = ?", expediente));
		// The other patient must be at ESTATUS 0 and point to the kept one; cuenta throws if no
		// row matches.
		assertEquals(conserva, cuenta("SELECT id_paciente_padre FROM pac_paciente WHERE ID_PACIENTE = ? AND ESTATUS = 0", otro));
	}
}
