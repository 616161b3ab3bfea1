/*
 * Checks FormPruebaFagerstromService on one saved test. A saved test can be printed, and annulment
 * rejects a request without a clarifying note. Once a note is given, annulment records the
 * signed-in user and the note on the row, and an unknown form id gets a not-found message.
 */
package com.talvemex.his.admin.mdb.biblioteca.core;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.talvemex.his.admin.mdb.PruebaPrograma;
import com.talvemex.his.mdb.Core.dto.FormPruebaFagerstromDTO;
import com.talvemex.his.mdb.Core.services.FormPruebaFagerstromService;

import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/** A saved Fagerstrom test is printed and annulled with its clarifying note. */
class FormPruebaFagerstromServiceTest extends PruebaPrograma {

	@Autowired
	FormPruebaFagerstromService servicio;

	@Test
	void laPruebaGuardadaSeImprimeYSeAnulaConNotaAclaratoria() {
		firma("enf.fager", 9610);
		// An event row holding only an episode is enough for the save.
		int evento = inserta("INSERT INTO pac_evento (EPISODIO_ID) VALUES (45)");
		FormPruebaFagerstromDTO prueba = new FormPruebaFagerstromDTO();
		prueba.setEventoId(String.valueOf(evento));
		prueba.setDatos("{\"puntajeTotal\": 4}");
		servicio.guardarPrueba(prueba);
		int formato = jdbc.queryForObject("SELECT formato_id FROM form_prueba_fagerstrom WHERE evento_id = ?", Integer.class, evento);

		assertEquals(true, servicio.imprimirPrueba(formato).getInformacion().get("pruebaFagerstrom"));
		// -1 matches no form, so printing yields false.
		assertEquals(false, servicio.imprimirPrueba(-1).getInformacion().get("pruebaFagerstrom"));

		FormPruebaFagerstromDTO anula = new FormPruebaFagerstromDTO();
		anula.setFormatoId(formato);
		anula.setMotivoAnulacionId(2);
		// A motive alone is rejected until a clarifying note is also given.
		assertEquals("La nota aclaratoria es obligatoria.", servicio.borrarFagerstrom(anula).getMensaje());
		anula.setNotaAclaratoria("Paciente equivocado");
		assertEquals(1, servicio.borrarFagerstrom(anula).getInformacion().get("exito"));
		Map<String, Object> fila = jdbc.queryForMap("SELECT * FROM form_prueba_fagerstrom WHERE formato_id = ?", formato);
		assertEquals("enf.fager", fila.get("us_eliminacion"));
		assertEquals("Paciente equivocado", fila.get("nota_aclaratoria"));
		// After the successful annulment, the same request pointed at a non-existent id returns
		// the not-found message.
		anula.setFormatoId(-1);
		assertEquals("El formato solicitado no existe.", servicio.borrarFagerstrom(anula).getMensaje());
	}
}
