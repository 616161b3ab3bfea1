/*
 * Checks that mailing a stored budget sends one text message per requested address, built from the
 * budget's JSON content and the rows that content points to. The test seeds a hospital and role
 * and signs in under that role. It links a user through a professional record to a staff person,
 * then stores a patient, an event type, a product and the budget. The service is called with a map
 * holding the budget id and the address list, and GreenMail's in-process SMTP server captures what
 * it sends so the assertions can read the delivered messages.
 */
package com.talvemex.his.admin.mdb.biblioteca.fac;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.icegreen.greenmail.junit5.GreenMailExtension;
import com.icegreen.greenmail.util.ServerSetupTest;
import com.talvemex.his.admin.mdb.PruebaPrograma;
import com.talvemex.his.mdb.FAC.services.FacturacionService;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.mail.internet.MimeMessage;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.RegisterExtension;
import org.springframework.beans.factory.annotation.Autowired;

/** A stored budget is built from the database and mailed to every address, with the signed-in user's hospital and name. */
class EnvioPresupuestoTest extends PruebaPrograma {

	/**
	 * Registered as a static extension: every message the service sends to the SMTP test port is
	 * collected here and nothing leaves the machine.
	 */
	@RegisterExtension
	static GreenMailExtension smtp = new GreenMailExtension(ServerSetupTest.SMTP);

	@Autowired
	private FacturacionService facturacionService;

	@Test
	void elPresupuestoGuardadoLlegaACadaCorreoConSusPrestaciones() throws Exception {
		int hospital = inserta("INSERT INTO adm_hospital (NOMBRE) VALUES ('Hospital F14')");
		int rol = inserta("INSERT INTO adm_cat_rol (HOSPITAL_ID, NOMBRE, ESTATUS) VALUES (?, 'Caja', 1)", hospital);
		firma("caja.f14", rol);
		int userId = inserta("INSERT INTO adm_usuario (USERNAME, ESTATUS) VALUES ('caja.f14', 1)");
		int personal = inserta("INSERT INTO adm_personal (NOMBRE, PATERNO, MATERNO) VALUES ('Irma', 'Soto', 'Paz')");
		// The user row reaches the staff person Irma Soto Paz only through this professional link
		// and the role link below, which is where the "Elaboró" name in the mail comes from.
		int profesional = inserta("INSERT INTO adm_usuario_profesional (USER_ID, AGENTE_ID) VALUES (?, ?)", userId, personal);
		jdbc.update("INSERT INTO adm_personal_rol (PROFESIONAL_ID, ROL_ID) VALUES (?, ?)", profesional, rol);
		int paciente = inserta("INSERT INTO pac_paciente (NOMBRE, PRIMER_APELLIDO, SEGUNDO_APELLIDO) VALUES ('Ana', 'Vega', 'Luna')");
		// INSERT IGNORE keeps the fixed id 6 whether or not the catalog already holds it; the
		// budget refers to 6 and the mail prints its name.
		jdbc.update("INSERT IGNORE INTO nom_cat_tipo_evento (TIPO_EVENTO_ID, NOMBRE) VALUES (6, 'Hospitalizacion')");
		int tipo = inserta("INSERT INTO adm_cat_tipo_prestacion1 (NOMBRE) VALUES ('Laboratorio')");
		int producto = inserta("INSERT INTO adm_producto_prestacion (CVE, NOMBRE, TIPO_PRESTACION1_ID) VALUES ('BH', 'Biometria hematica', ?)", tipo);
		// The content lists one prestación by product id: 2 units at 175 give the 350.00 total,
		// which the mail is expected to print as 350.
		int presupuesto = inserta("INSERT INTO fac_presupuesto (PACIENTE_ID, TIPO_EVENTO_ID, ESTATUS, contenido) VALUES (?, 6, 1, ?)", paciente,
				"{\"paquetes\":[],\"prestaciones\":[{\"id\":" + producto + ",\"cant\":2,\"precioUnitario\":175,\"precioTotal\":350.00}]}");
		Map<String, Object> peticion = new HashMap<>();
		peticion.put("presupuesto", presupuesto);
		peticion.put("correos", Arrays.asList("ana@correo.mx", "caja@correo.mx"));

		assertEquals(Boolean.TRUE, facturacionService.enviarPresupuesto(peticion).getInformacion().get("exito"));
		MimeMessage[] recibidos = smtp.getReceivedMessages();
		// Two addresses yield two received messages, and only the first is inspected.
		assertEquals(2, recibidos.length);
		assertEquals("Presupuesto - Hospital F14", recibidos[0].getSubject());
		String texto = (String) recibidos[0].getContent();
		assertTrue(texto.contains("Presupuesto " + presupuesto + " (Hospitalizacion)"), texto);
		assertTrue(texto.contains("Paciente: Ana Vega Luna"), texto);
		assertTrue(texto.contains("Elabor\u00f3: Irma Soto Paz"), texto);
		assertTrue(texto.contains("Biometria hematica x2: 350"), texto);
	}
}
