/*
 * Integration tests that seed rows with raw SQL, call FormatosService and check the maps and DTOs
 * it returns under fixed keys. Before each test, setup signs in a user and creates one hospital,
 * one patient and one event that ties them together. Each test then adds only the rows its asserts
 * depend on. The first test builds its state step by step, so later asserts in it see rows
 * inserted earlier in the same method, such as the episode that points at the confirmed diagnosis.
 */
package com.talvemex.his.admin.mdb.biblioteca.ece;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.talvemex.his.admin.mdb.PruebaPrograma;
import com.talvemex.his.mdb.ECE.dto.AtencionViolenciaLesionDTO;
import com.talvemex.his.mdb.ECE.dto.EquipoRespuestaInmediataObsDTO;
import com.talvemex.his.mdb.ECE.dto.FormEquipoAtencionInmediataDTO;
import com.talvemex.his.mdb.ECE.services.FormatosService;
import com.talvemex.his.mdb.dao.adm.PacienteDAO;
import com.talvemex.his.mdb.dto.BuscadorDiagnosticoDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.HospitalDTO;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * What FormatosService gives a physician who opens a new note for a patient: the patient's earlier
 * notes and histories, the latest progress note's data, and the header, diagnosis and signer of the
 * form.
 */
class FormatosPreviosTest extends PruebaPrograma {

	@Autowired
	private FormatosService formatos;

	@Autowired
	private PacienteDAO pacientes;

	/**
	 * Ids of the rows created before each test; every test uses them in its inserts and service
	 * calls.
	 */
	int hospital;
	int paciente;
	int evento;

	/**
	 * Runs before each test, so every test gets fresh ids; the event starts on episode 0 until a
	 * test moves it onto a real episode.
	 */
	@BeforeEach
	void evento() {
		// This user name is the same one the header test later inserts into adm_usuario and links
		// to a professional.
		firma("eceprevios", 1);
		// CLUE_ID 1002 matches the CLUES key that the header test inserts into nom_cat_clues.
		hospital = inserta("INSERT INTO adm_hospital (NOMBRE, CLUE_ID) VALUES ('Hospital Previos', 1002)");
		paciente = inserta("INSERT INTO pac_paciente (NOMBRE, PRIMER_APELLIDO) VALUES ('Luz', 'Previos')");
		evento = inserta("INSERT INTO pac_evento (ID_PACIENTE, HOSPITAL_ID, EPISODIO_ID, NO_EVENTO, FECHA_APERTURA) "
				+ "VALUES (?, ?, 0, 'PR-1', NOW())", paciente, hospital);
	}

	@SuppressWarnings("unchecked")
	@Test
	void laNotaNuevaVeLasNotasEHistoriasPreviasDelPaciente() {
		// A minimal patient JSON for the admission sheet, while the progress note gets its JSON
		// from PacienteDAO.
		String json = "{\"idPaciente\":" + paciente + "}";
		jdbc.update("INSERT INTO form_nota_evolucion (EVENTO_ID, FECHA_REGISTRO, ESTATUS, paciente) VALUES (?, NOW(), 1, ?)", evento,
				pacientes.obtenerJsonPacienteMyBatis(evento)); // the patient JSON that the note is written with
		jdbc.update("INSERT INTO form_hoja_ingreso (EVENTO_ID, FECHA_REGISTRO, ESTATUS, PACIENTE) VALUES (?, NOW(), 1, ?)", evento, json);
		// verificarNotas returns one count per form type, and each count is expected as the Long 1
		// because one row of each was inserted.
		Map<String, Object> conteo = formatos.verificarNotas(paciente).getInformacion();
		assertEquals(1L, ((List<Map<String, Object>>) conteo.get("NotasEvolucion")).get(0).get("formNotaEvolucion"));
		assertEquals(1L, ((List<Map<String, Object>>) conteo.get("HojaIngreso")).get(0).get("formHojaIngreso"));
		// listarNotas merges both forms into listaFormatos, with tipoFormato 1 first and 2 second;
		// the values are compared as longs because their numeric type is not fixed.
		List<Map<String, Object>> notas = (List<Map<String, Object>>) formatos.listarNotas(paciente).getInformacion().get("listaFormatos");
		assertEquals(2, notas.size());
		assertEquals(Arrays.asList(1L, 2L), Arrays.asList(((Number) notas.get(0).get("tipoFormato")).longValue(),
				((Number) notas.get(1).get("tipoFormato")).longValue()));

		// Two general histories, one live and one with ts_eliminacion set, so the active lookup
		// below must return exactly one.
		jdbc.update("INSERT INTO form_ce_historia_clinica_general (paciente_id, datos, ts_creacion) VALUES (?, '{}', NOW() - INTERVAL 1 DAY)", paciente);
		jdbc.update("INSERT INTO form_ce_historia_clinica_general (paciente_id, datos, ts_creacion, ts_eliminacion) "
				+ "VALUES (?, '{}', NOW() - INTERVAL 1 DAY, NOW())", paciente);
		jdbc.update("INSERT INTO form_historia_clinica_hospitalizacion (paciente_id, datos, ts_creacion) VALUES (?, '{}', NOW())", paciente);
		assertEquals(1, ((List<?>) formatos.obtenerFormatoHCGActivo(paciente).getInformacion().get("CehistoriaClinicaGral")).size());
		// The hospitalization history also comes back under the key CehistoriaClinicaGral.
		assertEquals(1, ((List<?>) formatos.obtenerFormatoHCHGActivo(paciente).getInformacion().get("CehistoriaClinicaGral")).size());

		// copasAlDia is stored as 3 yet expected back as null, while cigarrosAlDia 5 is expected
		// unchanged; the flags beside them are alcoholismo 0 and tabaquismo 1.
		jdbc.update("INSERT INTO form_nota_evolucion_global (paciente_id, evento_id, datos, ts_creacion, formato_estatus_id) "
				+ "VALUES (?, ?, ?, NOW(), 1)", paciente, evento, "{\"enfermedadCerebro\":\"Si\",\"alertaEnfermedadCronica\":1,"
				+ "\"alcoholismo\":0,\"copasAlDia\":3,\"tabaquismo\":1,\"cigarrosAlDia\":5,\"otrasSustancias\":0}");
		Map<String, Object> nota = (Map<String, Object>) formatos.obtenerNotaEvolucion(paciente).getInformacion().get("Info");
		assertEquals(Arrays.asList("Si", 5, null), Arrays.asList(nota.get("enfermedadCerebro"), nota.get("cigarrosAlDia"),
				nota.get("copasAlDia")));
		// A confirmed diagnosis on the event, after which obtenerNotaEvolucionSer is expected to
		// report one note, alerta 1 and cronicoConfirmado 1.
		int cie = inserta("INSERT INTO nom_cat_cie_10 (NOMBRE, CLAVE, letra) VALUES ('Diabetes tipo 2', 'E11', 'E')");
		int diagnostico = inserta("INSERT INTO pac_diagnostico_evento (CIE_10_ID, EVENTO_ID, TIPO_DIAGNOSTICO_ID, confirmar_diagnostico) "
				+ "VALUES (?, ?, 1, 1)", cie, evento);
		Map<String, Object> seguimiento = (Map<String, Object>) formatos.obtenerNotaEvolucionSer(paciente).getInformacion().get("Info");
		assertEquals(Arrays.asList(1, 1, 1), Arrays.asList(((List<?>) seguimiento.get("notas")).size(), seguimiento.get("alerta"),
				seguimiento.get("cronicoConfirmado")));

		// The episode points at the diagnosis row, and the event is moved onto it, before the
		// diagnosis of the event is requested.
		int episodio = inserta("INSERT INTO pac_episodio (NO_EPISODIO, PACIENTE_ID, HOSPITAL_ID, diagnostico_evento_id) VALUES ('EP-P', ?, ?, ?)",
				paciente, hospital, diagnostico);
		// Without this update the event stays on episode 0 from setup.
		jdbc.update("UPDATE pac_evento SET EPISODIO_ID = ? WHERE EVENTO_ID = ?", episodio, evento);
		BuscadorDiagnosticoDTO principal = (BuscadorDiagnosticoDTO) formatos.obtenerDiagnosticoEvento(evento).getInformacion()
				.get("diagnostico");
		assertEquals(Arrays.asList("Diabetes tipo 2", "E"), Arrays.asList(principal.getNombreTipoDiag(), principal.getLetra()));
		// One admission note for the event is expected to make validarNotaIngreso report
		// totalFormatos 1.
		jdbc.update("INSERT INTO form_nota_ingreso_hospitalizacion (evento_id, paciente_id, datos, ts_creacion) VALUES (?, ?, '{}', NOW())",
				evento, paciente);
		assertEquals(1, formatos.validarNotaIngreso(evento).getInformacion().get("totalFormatos"));
	}

	@SuppressWarnings("unchecked")
	@Test
	void elEncabezadoYQuienFirmaSalenDelHospitalYDelMedico() {
		// The unit name asserted below comes from this catalogue row, not from the hospital's own
		// NOMBRE.
		jdbc.update("INSERT INTO nom_cat_clues (CLUES, NOMBRE_UNIDAD, NOMBRE_ENTIDAD) VALUES ('1002', 'Unidad Previos', 'Oaxaca')");
		// An active logo at position 1; the header returns images as a list of lists of maps, and
		// the asserted logo is the first entry of the first group.
		jdbc.update("INSERT INTO admin_logos_hospital (IMAGEN, POSICION, HOSPITAL_ID, ESTATUS) VALUES ('logo', 1, ?, 1)", hospital);
		HospitalDTO criterio = new HospitalDTO();
		criterio.setHospitalId(hospital);
		Map<String, Object> encabezado = (Map<String, Object>) formatos.obtenerDatosEncabezado(criterio).getInformacion().get("encabezado");
		assertEquals("Unidad Previos", encabezado.get("nombreUnidad"));
		assertEquals("logo", ((List<List<Map<String, Object>>>) encabezado.get("image")).get(0).get(0).get("imagen"));

		// Links the signed-in user to a professional who holds two licences, one per specialty.
		int medico = inserta("INSERT INTO adm_personal (NOMBRE, PATERNO) VALUES ('Raul', 'Sala')");
		int usuario = inserta("INSERT INTO adm_usuario (USERNAME, ESTATUS) VALUES ('eceprevios', 1)");
		jdbc.update("INSERT INTO adm_usuario_profesional (user_id, agente_id) VALUES (?, ?)", usuario, medico);
		int datos = inserta("INSERT INTO adm_personal_datos (ADM_PROF_SALUD_GRAL_ID) VALUES (?)", medico);
		int cirugia = inserta("INSERT INTO adm_cat_serv_especialidad (NOMBRE) VALUES ('Cirugia')");
		int pediatria = inserta("INSERT INTO adm_cat_serv_especialidad (NOMBRE) VALUES ('Pediatria')");
		jdbc.update("INSERT INTO adm_personal_cedula (SERV_ESPECIALIDAD_ID, CEDULA_PROF, ADM_PROF_SALUD_DATAPROF_ID) "
				+ "VALUES (?, 'C-1', ?), (?, 'P-1', ?)", cirugia, datos, pediatria, datos);
		// The event's specialty is set to surgery, which the first lookup reports as especialidad.
		jdbc.update("UPDATE pac_evento SET SERV_ESPECIALIDAD_ID = ? WHERE EVENTO_ID = ?", cirugia, evento);
		AtencionViolenciaLesionDTO dto = new AtencionViolenciaLesionDTO();
		// With only the event number set, both licences come back, and the name is formatted as
		// paternal surname, comma, given name.
		dto.setNoEvento("" + evento);
		RespuestaGenerica propio = formatos.obtenerDatosUsuario(dto);
		List<AtencionViolenciaLesionDTO> cedulas = (List<AtencionViolenciaLesionDTO>) propio.getInformacion().get("infoUser");
		assertEquals(2, cedulas.size());
		assertEquals("Sala, Raul", cedulas.get(0).getNombreU());
		assertEquals(cirugia, propio.getInformacion().get("especialidad"));
		// Adding the event id and the professional id narrows the result to the licence of the
		// event's specialty, C-1.
		dto.setEventoId("" + evento);
		dto.setProfesionalId(medico);
		cedulas = (List<AtencionViolenciaLesionDTO>) formatos.obtenerDatosUsuario(dto).getInformacion().get("infoUser");
		assertEquals(1, cedulas.size());
		assertEquals("C-1", cedulas.get(0).getCedulaP());
	}

	/** The obstetric rapid response team form of the event is the one of its hospital and patient. */
	@SuppressWarnings("unchecked")
	@Test
	void elEquipoDeRespuestaObstetricaEsElDelEventoEnSuHospital() {
		// The form of the event's own hospital, with status 2 and a code in its JSON.
		int formato = inserta("INSERT INTO form_equipo_respuesta_inmediato_obstetrica (evento_id, hospital_id, paciente_id, datos, "
				+ "formato_estatus_id) VALUES (?, ?, ?, '{\"codigo\":\"Mater\"}', 2)", evento, hospital, paciente);
		// The same event and patient under another hospital id; filtering by hospital must drop
		// this row, leaving one.
		jdbc.update("INSERT INTO form_equipo_respuesta_inmediato_obstetrica (evento_id, hospital_id, paciente_id, datos) "
				+ "VALUES (?, ?, ?, '{}')", evento, hospital + 1000, paciente);
		FormEquipoAtencionInmediataDTO filtro = new FormEquipoAtencionInmediataDTO();
		filtro.setEventoId("" + evento);
		filtro.setHospitalId("" + hospital);
		filtro.setPacienteId("" + paciente);
		List<EquipoRespuestaInmediataObsDTO> erio = (List<EquipoRespuestaInmediataObsDTO>) formatos.obtenerFormatoErio(filtro)
				.getInformacion().get("Erio");
		assertEquals(1, erio.size());
		assertEquals(Arrays.asList(formato, 2, "{\"codigo\":\"Mater\"}"), Arrays.asList(erio.get(0).getFormatoId(),
				erio.get(0).getFormatoEstatusId(), erio.get(0).getDatos()));
	}
}
