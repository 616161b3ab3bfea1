/*
 * Sends real messages through EmailService and EnvioCorreoCitaService to the GreenMail server held
 * in smtp, then reads what it received. The budget test expects one message per address in the
 * list and checks the subject and body text. The receipt test builds patient, appointment slot and
 * doctor rows, sends twice, and counts the messages received so far after each send: 2, then 3.
 */
package com.talvemex.his.admin.mdb.biblioteca;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.icegreen.greenmail.junit5.GreenMailExtension;
import com.icegreen.greenmail.util.ServerSetupTest;
import com.talvemex.his.admin.mdb.PruebaPrograma;
import com.talvemex.his.mdb.CEX.services.EnvioCorreoCitaService;
import com.talvemex.his.mdb.services.EmailService;
import com.talvemex.his.mdb.Core.dto.ReporteDatosHospitalDTO;
import com.talvemex.his.mdb.FAC.dto.PresupuestoConsultaDTO;
import com.talvemex.his.mdb.FAC.dto.PresupuestoPrestacionesDTO;
import com.talvemex.his.mdb.dto.CitaDTO;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;

import javax.mail.internet.MimeMessage;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.RegisterExtension;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * The mail service of the running program against a local SMTP server (GreenMail on the port that
 * application.properties names), started by the test.
 */
class EmailServiceTest extends PruebaPrograma {

	/**
	 * GreenMail's SMTP test setup; getReceivedMessages below reads everything this server has
	 * accepted.
	 */
	@RegisterExtension
	static GreenMailExtension smtp = new GreenMailExtension(ServerSetupTest.SMTP);

	@Autowired
	private EmailService emailService;

	@Autowired
	private EnvioCorreoCitaService envioCorreoCitaService;

	@Test
	void enviaPresupuestoATodosLosCorreos() throws Exception {
		ReporteDatosHospitalDTO hospital = new ReporteDatosHospitalDTO();
		hospital.setNombre("Hospital Central");
		PresupuestoPrestacionesDTO prestacion = new PresupuestoPrestacionesDTO();
		prestacion.setPrestacion("Biometría hemática");
		prestacion.setCantidad(2);
		prestacion.setPrecioTotal(new BigDecimal("350.00"));
		PresupuestoConsultaDTO presupuesto = new PresupuestoConsultaDTO();
		presupuesto.setPrestaciones(Collections.singletonList(prestacion));

		// Two addresses give two messages. The trailing spaces in the patient name are accepted,
		// and budget number 17 is expected in the body as "Presupuesto 17".
		assertTrue(emailService.enviarPresupuesto(hospital, "Ana López Ruiz", "Juan Pérez  ", "Consulta externa",
				presupuesto, Arrays.asList("ana@correo.mx", "caja@correo.mx"), 17));

		MimeMessage[] recibidos = smtp.getReceivedMessages();
		assertEquals(2, recibidos.length);
		// The body is plain text, so getContent returns a String that can be searched directly.
		String texto = (String) recibidos[0].getContent();
		assertTrue(recibidos[0].getSubject().contains("Hospital Central"));
		assertTrue(texto.contains("Presupuesto 17"), texto);
		assertTrue(texto.contains("350.00"), texto);
	}

	@Test
	void comprobanteDeCitaDelPacienteLlegaACadaCorreoDeLaLista() throws Exception {
		int hospital = inserta("INSERT INTO adm_hospital (NOMBRE) VALUES ('Hospital Central')");
		int paciente = inserta("INSERT INTO pac_paciente (NOMBRE, PRIMER_APELLIDO, FECHA_NACIMIENTO) "
				+ "VALUES ('Ana', 'López', '1990-05-01')");
		int evento = inserta("INSERT INTO pac_evento (ID_PACIENTE, HOSPITAL_ID) VALUES (?, ?)", paciente, hospital);
		int cupo = inserta("INSERT INTO adm_agenda_cupo (FECHA_INICIO, turno) VALUES ('2026-12-20 09:30:00', 1)");
		int cita = inserta("INSERT INTO cex_cita_paciente (EVENTO_ID, ADM_AGENDA_CUPO_ID) VALUES (?, ?)", evento, cupo);
		int sexo = inserta("INSERT INTO nom_cat_sexo (DESCRIPCION) VALUES ('Hombre')");
		int nacionalidad = inserta("INSERT INTO nom_cat_nacionalidades (PAIS) VALUES ('Mexico')");
		// the physician has two roles, each in its own hospital
		int medico = inserta("INSERT INTO adm_personal (NOMBRE, PATERNO, SEXO_ID, NACIONALIDAD_ID) VALUES ('Luis', 'Ramos', ?, ?)", sexo, nacionalidad);
		jdbc.update("INSERT INTO adm_personal_datos (ADM_PROF_SALUD_GRAL_ID) VALUES (?)", medico);
		int usuario = inserta("INSERT INTO adm_usuario_profesional (agente_id) VALUES (?)", medico);
		// Two roles are attached to the doctor's professional user. The receipt is still expected
		// once per address, with the doctor's name taken from adm_personal.
		for (String rol : new String[] { "Consulta", "Urgencias" }) {
			jdbc.update("INSERT INTO adm_personal_rol (PROFESIONAL_ID, ROL_ID) VALUES (?, ?)", usuario,
					inserta("INSERT INTO adm_cat_rol (NOMBRE, HOSPITAL_ID) VALUES (?, ?)", rol, hospital));
		}
		CitaDTO dto = new CitaDTO();
		dto.setCitaPacienteId(cita);
		dto.setEventoId(evento);
		dto.setIdProfesional(medico);
		// Addresses separated by ';' and ',' with a trailing ','; exactly two messages are
		// expected, so the trailing separator produces no extra message.
		dto.setCorreos("ana@correo.mx; hermano@correo.mx,");

		envioCorreoCitaService.envioEmailComprobanteCitaSRV(dto);

		MimeMessage[] recibidos = smtp.getReceivedMessages();
		assertEquals(2, recibidos.length);
		String texto = (String) recibidos[1].getContent();
		// The expected text formats the patient as surname, comma, name, and the slot as
		// dd/MM/yyyy HH:mm.
		assertTrue(texto.contains("López, Ana") && texto.contains("20/12/2026 09:30") && texto.contains("Médico: Luis Ramos"), texto);

		// an equipment appointment of another event: the shift is read from its own agenda slot
		int eventoEquipo = inserta("INSERT INTO pac_evento (ID_PACIENTE, HOSPITAL_ID) VALUES (?, ?)", paciente, hospital);
		int cupoEquipo = inserta("INSERT INTO adm_agenda_cupo (FECHA_INICIO, turno) VALUES ('2026-12-21 08:00:00', 2)");
		// An equipment appointment lives in core_cita_equipo rather than cex_cita_paciente; its
		// slot carries turno 2.
		int citaEquipo = inserta("INSERT INTO core_cita_equipo (EVENTO_ID, ADM_AGENDA_CUPO_ID) VALUES (?, ?)", eventoEquipo, cupoEquipo);
		CitaDTO equipo = new CitaDTO();
		equipo.setCitaPacienteId(citaEquipo);
		equipo.setEventoId(eventoEquipo);
		// a physician with no role yet
		int sinRol = inserta("INSERT INTO adm_personal (NOMBRE, PATERNO, SEXO_ID, NACIONALIDAD_ID) VALUES ('Eva', 'Soto', ?, ?)", sexo, nacionalidad);
		jdbc.update("INSERT INTO adm_personal_datos (ADM_PROF_SALUD_GRAL_ID) VALUES (?)", sinRol);
		equipo.setIdProfesional(sinRol);
		equipo.setCorreos("ana@correo.mx");

		envioCorreoCitaService.envioEmailComprobanteCitaSRV(equipo);

		recibidos = smtp.getReceivedMessages();
		assertEquals(3, recibidos.length);
		// All three bodies are joined, so the check does not depend on the index at which the new
		// message arrives.
		StringBuilder todos = new StringBuilder();
		for (MimeMessage recibido : recibidos) {
			todos.append(recibido.getContent());
		}
		// "Turno: 2" comes from cupoEquipo, and "Eva Soto" from a doctor with personal data but no
		// role.
		assertTrue(todos.toString().contains("21/12/2026 08:00 Turno: 2") && todos.toString().contains("Médico: Eva Soto"), todos.toString());
	}
}
