/*
 * Tests AdministracionMedicamentosService on an emergency event built fresh before every test: a
 * nurse user with a role in a hospital, a patient, an episode and an event of type 3.
 * obtenerListaTomas picks the takes of a shift and saves a sheet for them, which can be read back
 * by formId. registrarMedicamento, listaMedicamentos, listarMedsById and anularFormAM cover a
 * sheet from registration through printing to annulment. validarUsuario and obtenerDoble handle
 * the second user of a double registration, and both take hyphen-separated strings. Each step is
 * checked through the returned maps and through form_administracion_medicamentos read with jdbc.
 */
package com.talvemex.his.admin.mdb.biblioteca.ece;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.sql.Timestamp;
import java.time.LocalDate;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import com.talvemex.his.admin.mdb.PruebaPrograma;
import com.talvemex.his.mdb.ECE.dto.AdminMedicamentoDTO;
import com.talvemex.his.mdb.ECE.dto.FormAdministracionMedicamentosDTO;
import com.talvemex.his.mdb.ECE.services.AdministracionMedicamentosService;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.OpcionCatalogoComunDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

/**
 * Medication administration sheet of an emergency event: the takes of a shift, the sheet saved
 * for them, a registered administration listed, printed and voided.
 */
@SuppressWarnings("unchecked")
class AdministracionMedicamentosServiceTest extends PruebaPrograma {

	@Autowired
	private AdministracionMedicamentosService medicamentos;

	/**
	 * Ids from the setup, shared by the tests: the sheets must carry this hospital, and this event
	 * is the one every call refers to.
	 */
	private int hospital;
	private int evento;
	/**
	 * Fixed when the instance is built, so the takes and the shift query in one test fall on the
	 * same day.
	 */
	private final LocalDate hoy = LocalDate.now();

	@BeforeEach
	void evento() {
		hospital = inserta("INSERT INTO adm_hospital (NOMBRE) VALUES ('Hospital AM')");
		int rol = inserta("INSERT INTO adm_cat_rol (HOSPITAL_ID, NOMBRE) VALUES (?, 'Enfermeria')", hospital);
		int usuario = inserta("INSERT INTO adm_usuario (USERNAME, NOMBRE, ESTATUS) VALUES ('enf.am', 'Ana', 1)");
		int personal = inserta("INSERT INTO adm_personal (NOMBRE, PATERNO, MATERNO) VALUES ('Ana', 'Lopez', 'Diaz')");
		inserta("INSERT INTO adm_usuario_profesional (user_id, agente_id) VALUES (?, ?)", usuario, personal);
		int paciente = inserta("INSERT INTO pac_paciente (NOMBRE, PRIMER_APELLIDO) VALUES ('Luis', 'Paz')");
		int episodio = inserta("INSERT INTO pac_episodio (FECHA_APERTURA, HOSPITAL_ID, PACIENTE_ID) VALUES (NOW(), ?, ?)", hospital, paciente);
		// The event type goes in with the fixed id 3 through jdbc.update, because the event row
		// below refers to it by that number.
		jdbc.update("INSERT INTO nom_cat_tipo_evento (TIPO_EVENTO_ID, NOMBRE) VALUES (3, 'Urgencias')");
		evento = inserta("INSERT INTO pac_evento (NO_EVENTO, ID_PACIENTE, HOSPITAL_ID, EPISODIO_ID, TIPO_EVENTO_ID, FECHA_APERTURA) "
				+ "VALUES ('URG-1', ?, ?, ?, 3, NOW())", paciente, hospital, episodio);
		// firma comes last and uses the role of this hospital; the tests expect enf.am as
		// us_creacion and us_eliminacion.
		firma("enf.am", rol);
	}

	/**
	 * Turns an hour into a Timestamp of today at that hour with zero minutes; for example a(10) is
	 * today 10:00.
	 */
	private Date a(int hora) {
		return Timestamp.valueOf(hoy.atTime(hora, 0));
	}

	@Test
	void listaLasTomasDelTurnoYGuardaLaHoja() {
		int producto = inserta("INSERT INTO adm_producto_prestacion (NOMBRE) VALUES ('Paracetamol')");
		int unidad = inserta("INSERT INTO cat_unidad_medida_dosis (NOMBRE, CVE) VALUES ('miligramo', 'mg')");
		int via = inserta("INSERT INTO cat_via_administracion (NOMBRE) VALUES ('Oral')");
		int presentacion = inserta("INSERT INTO cat_medicamento_presentaciones (NOMBRE) VALUES ('Tableta')");
		jdbc.update("INSERT INTO nom_cat_estatus_tomas (ESTATUS_TOMA_ID, NOMBRE) VALUES (1, 'Pendiente')");
		// The material's dose of 500 and the prescription's CANTIDAD of 2 give the dose of 1000.0
		// expected in the sheet (2 × 500).
		int material = inserta("INSERT INTO cex_medicamentos_materiales (PRODUCTO_PRESTACION_ID, DOSIS, UNIDAD_MEDIDA_DOSIS_ID, "
				+ "PRESENTACIONES_ID) VALUES (?, 500, ?, ?)", producto, unidad, presentacion);
		int prescripcion = inserta("INSERT INTO core_prescripciones_medicamento (EVENTO_ID, CANTIDAD, MEDICAMENTOS_MATERIALES_ID, "
				+ "VIA_ADMINISTRACION_ID, HORA_PAUTA_MANUAL) VALUES (?, 2, ?, ?, 480)", evento, material, via);
		// Two takes today with ESTATUS 1, at 10:00 and 20:00; only one of them can fall in the
		// morning shift.
		for (int hora : new int[] { 10, 20 }) {
			jdbc.update("INSERT INTO urg_prescripciones_tomas (PRESCRIPCION_ID, ESTATUS, TIPO_PRESCRIPCION_ID, FECHA) VALUES (?, 1, 1, ?)",
					prescripcion, a(hora));
		}
		int turno = inserta("INSERT INTO adm_turnos (NOMBRE, HORA_INICIO, MINUTOS_INICIO, HORA_FIN, MINUTOS_FIN, HOSPITAL_ID, TIPO_TURNO) "
				+ "VALUES ('Matutino', 7, 0, 14, 0, ?, 1)", hospital);
		OpcionCatalogoComunDTO dto = new OpcionCatalogoComunDTO();
		dto.setIdOpcion(evento);
		dto.setEventoId(evento);
		dto.setIdOpcion2(turno);
		// A start time of 12:00 today falls inside the 07:00-14:00 shift and selects today's
		// takes.
		dto.setFechaInicio(a(12));

		RespuestaGenerica r = medicamentos.obtenerListaTomas(dto);
		assertEquals(EstatusResponse.OK.getEstatus(), r.getEstatus(), r.getMensaje());
		Map<String, Object> hoja = (Map<String, Object>) r.getInformacion().get("listaAdministracion");
		List<Map<String, Object>> tomas = (List<Map<String, Object>>) hoja.get("medicamentos");
		assertEquals(1, tomas.size(), "only the 10:00 take falls in the 07:00-14:00 shift");
		assertEquals("Paracetamol", tomas.get(0).get("medicamento"));
		assertEquals(1000.0, ((Number) tomas.get(0).get("dosis")).doubleValue());
		// The take's ESTATUS 1 row is named Pendiente in the catalogue, yet the sheet is expected
		// to show No administrado.
		assertEquals("No administrado", tomas.get(0).get("estatus"));
		assertEquals("URG-1", ((List<Map<String, Object>>) hoja.get("evento")).get(0).get("noEvento"));

		// Listing the takes also saves a sheet row, carrying the event's hospital and the
		// signed-in user.
		Map<String, Object> fila = jdbc.queryForMap("SELECT formato_id, hospital_id, us_creacion FROM form_administracion_medicamentos "
				+ "WHERE evento_id = ?", evento);
		assertEquals(hospital, ((Number) fila.get("hospital_id")).intValue());
		assertEquals("enf.am", fila.get("us_creacion"));

		// A DTO with only formId set makes obtenerListaTomas read the saved sheet back: formEieId,
		// an estatus of TRUE and the same single take.
		OpcionCatalogoComunDTO guardada = new OpcionCatalogoComunDTO();
		guardada.setFormId(((Number) fila.get("formato_id")).intValue());
		hoja = (Map<String, Object>) medicamentos.obtenerListaTomas(guardada).getInformacion().get("listaAdministracion");
		assertEquals(fila.get("formato_id"), hoja.get("formEieId"));
		assertEquals(Boolean.TRUE, hoja.get("estatus"));
		assertEquals(1, ((List<?>) hoja.get("medicamentos")).size());
	}

	@Test
	void registraListaImprimeYAnula() throws Exception {
		AdminMedicamentoDTO dto = new AdminMedicamentoDTO();
		// The event id goes into setNoEvento as a String; registrarMedicamento looks the event up
		// by it and fails with El evento no existe. when none exists.
		dto.setNoEvento(String.valueOf(evento));
		dto.setDatos("{\"datos\":[{\"medicamento\":\"Paracetamol\"}],\"datosU\":{\"nombre\":\"Ana\"}}");
		dto.setFirma("firma-base64");
		assertEquals(EstatusResponse.OK.getEstatus(), medicamentos.registrarMedicamento(dto).getEstatus());
		int formato = jdbc.queryForObject("SELECT formato_id FROM form_administracion_medicamentos WHERE evento_id = ? "
				+ "AND firma = 'firma-base64' AND us_creacion = 'enf.am'", Integer.class, evento);

		AdminMedicamentoDTO consulta = new AdminMedicamentoDTO();
		consulta.setEventoId(evento);
		// The history reader is given today's date and is expected to return the sheets of the
		// event's patient.
		consulta.setFechaInicio(new Date());
		List<Map<String, Object>> historico = (List<Map<String, Object>>) medicamentos.listaMedicamentos(consulta)
				.getInformacion().get("historico");
		assertEquals(1, historico.size(), "the sheets of the event's patient");
		assertEquals("Paracetamol", ((List<Map<String, Object>>) historico.get(0).get("list")).get(0).get("medicamento"));

		AdminMedicamentoDTO impresion = new AdminMedicamentoDTO();
		impresion.setFormatoId(formato);
		RespuestaGenerica r = medicamentos.listarMedsById(impresion);
		assertEquals(EstatusResponse.OK.getEstatus(), r.getEstatus(), r.getMensaje());
		Map<String, Object> hoja = (Map<String, Object>) r.getInformacion().get("listaAdministracion");
		// The printed registrant name is expected as PATERNO MATERNO NOMBRE from the adm_personal
		// row linked to the signed-in user.
		assertEquals("Lopez Diaz Ana", hoja.get("nombreUsuarioRegistro"));
		assertEquals(Boolean.TRUE, hoja.get("estatus"));

		FormAdministracionMedicamentosDTO anula = new FormAdministracionMedicamentosDTO();
		anula.setFormatoId(formato);
		// Without a note, annulment is refused with this message before anything is written.
		assertEquals("La nota aclaratoria es obligatoria.", medicamentos.anularFormAM(anula).getMensaje());
		anula.setNotaAclaratoria("Registrado en otro paciente");
		anula.setMotivoAnulacionId(2);
		assertEquals(EstatusResponse.OK.getEstatus(), medicamentos.anularFormAM(anula).getEstatus());
		assertEquals("enf.am", jdbc.queryForObject("SELECT us_eliminacion FROM form_administracion_medicamentos WHERE formato_id = ?",
				String.class, formato));
		// After annulment the sheet still prints, with estatus FALSE, and it drops out of the
		// history.
		hoja = (Map<String, Object>) medicamentos.listarMedsById(impresion).getInformacion().get("listaAdministracion");
		assertEquals(Boolean.FALSE, hoja.get("estatus"));
		assertEquals(0, ((List<?>) medicamentos.listaMedicamentos(consulta).getInformacion().get("historico")).size(),
				"a voided sheet leaves the history");
	}

	@Test
	void rechazaEventoYFormatoInexistentes() {
		AdminMedicamentoDTO dto = new AdminMedicamentoDTO();
		// An event id with no row gives ERROR, and anularFormAM gives its own message for a
		// missing formato_id.
		dto.setNoEvento("999999999");
		RespuestaGenerica r = medicamentos.registrarMedicamento(dto);
		assertEquals(EstatusResponse.ERROR.getEstatus(), r.getEstatus());
		assertEquals("El evento no existe.", r.getMensaje());
		FormAdministracionMedicamentosDTO anula = new FormAdministracionMedicamentosDTO();
		anula.setFormatoId(999999999);
		anula.setNotaAclaratoria("x");
		assertEquals("El formato solicitado no existe.", medicamentos.anularFormAM(anula).getMensaje());
	}

	@Test
	void validaElUsuarioDelDobleRegistroYSusDatos() throws Exception {
		// The password is stored encrypted with EncryptRSA, and validarUsuario receives user,
		// password and hospital joined by hyphens.
		int usuario = inserta("INSERT INTO adm_usuario (USERNAME, password, ESTATUS) VALUES ('doble.am', ?, 1)",
				new com.talvemex.his.mdb.util.EncryptRSA().encrypt("Clave.1"));
		int personal = inserta("INSERT INTO adm_personal (NOMBRE, PATERNO) VALUES ('Eva', 'Ruiz')");
		inserta("INSERT INTO adm_usuario_profesional (user_id, agente_id) VALUES (?, ?)", usuario, personal);
		int datos = inserta("INSERT INTO adm_personal_datos (ADM_PROF_SALUD_GRAL_ID) VALUES (?)", personal);
		int basico = inserta("INSERT INTO adm_cat_serv_basico (HOSPITAL_ID, NOMBRE) VALUES (?, 'Urgencias')", hospital);
		int especialidad = inserta("INSERT INTO adm_cat_serv_especialidad (NOMBRE, SERV_BASICO_ID) VALUES ('Urgencias adultos', ?)", basico);
		inserta("INSERT INTO adm_personal_especialidades (ADM_PROF_SALUD_DATAPROF_ID, SERV_ESPECIALIDAD_ID) VALUES (?, ?)", datos, especialidad);
		inserta("INSERT INTO adm_personal_cedula (SERV_ESPECIALIDAD_ID, CEDULA_PROF, ADM_PROF_SALUD_DATAPROF_ID, ESCOLARIDAD) "
				+ "VALUES (?, 'C-123', ?, 'Licenciatura')", especialidad, datos);

		Map<String, Object> info = medicamentos.validarUsuario("doble.am-Clave.1-" + hospital).getInformacion();
		// user is expected as 1 for a match, 0 for a wrong password and null for an unknown
		// username.
		assertEquals(1, info.get("user"));
		List<AdminMedicamentoDTO> servicios = (List<AdminMedicamentoDTO>) info.get("servEspecialidad");
		// The specialty list is reached through adm_personal_datos and
		// adm_personal_especialidades, and the hospital is matched through the basic service.
		assertEquals(1, servicios.size());
		assertEquals("Urgencias adultos", servicios.get(0).getNombreServicio());
		assertEquals(personal, servicios.get(0).getAdmPersonalDatos());
		assertEquals(0, medicamentos.validarUsuario("doble.am-Otra.2-" + hospital).getInformacion().get("user"), "wrong password");
		assertNull(medicamentos.validarUsuario("nadie.am-Clave.1-" + hospital).getInformacion().get("user"));

		// The string has five hyphen-separated parts, with the personal and specialty ids given
		// twice after a leading x.
		RespuestaGenerica r = medicamentos.obtenerDoble("x-" + personal + "-" + especialidad + "-" + personal + "-" + especialidad);
		assertEquals(EstatusResponse.OK.getEstatus(), r.getEstatus());
		AdminMedicamentoDTO doble = ((List<AdminMedicamentoDTO>) r.getInformacion().get("infoUserDoble")).get(0);
		// The second user's name is expected as PATERNO, NOMBRE, with the professional licence
		// read from adm_personal_cedula.
		assertEquals("Ruiz, Eva", doble.getNombreU());
		assertEquals("C-123", doble.getCedulaP());
	}
}
