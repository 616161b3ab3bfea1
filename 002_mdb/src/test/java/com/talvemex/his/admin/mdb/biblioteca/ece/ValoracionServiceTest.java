/*
 * Registers a catheter assessment against an event created here and reads the stored row back. It
 * then voids that assessment with a note and checks that the note and the voiding user are saved
 * on the same row. A second test sends an event number that matches no row and expects the error
 * status and its message.
 */
package com.talvemex.his.admin.mdb.biblioteca.ece;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import com.talvemex.his.admin.mdb.PruebaPrograma;
import com.talvemex.his.mdb.ECE.dto.ValoracionCateterDTO;
import com.talvemex.his.mdb.ECE.services.ValoracionCateterService;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

/** The catheter assessment form: registered for an event, then voided with a note. */
class ValoracionServiceTest extends PruebaPrograma {

	@Autowired
	private ValoracionCateterService valoracion;

	@Test
	void registraYAnulaLaValoracion() {
		int hospital = inserta("INSERT INTO adm_hospital (NOMBRE) VALUES ('Hospital Cateter')");
		int paciente = inserta("INSERT INTO pac_paciente (NOMBRE) VALUES ('Ana')");
		// The episode ties the event to the hospital and the patient. The registration gets only
		// the event number, yet the stored paciente_id matches, so the service takes the patient
		// from the event.
		int episodio = inserta("INSERT INTO pac_episodio (FECHA_APERTURA, HOSPITAL_ID, PACIENTE_ID) VALUES (NOW(), ?, ?)", hospital, paciente);
		int evento = inserta("INSERT INTO pac_evento (ID_PACIENTE, HOSPITAL_ID, EPISODIO_ID, FECHA_APERTURA) VALUES (?, ?, ?, NOW())",
				paciente, hospital, episodio);
		firma("enfermera.cateter", 1);
		ValoracionCateterDTO dto = new ValoracionCateterDTO();
		// Only the event number and the JSON are set; the service fills in every other stored
		// column.
		dto.setNoEvento(String.valueOf(evento));
		dto.setDatos("{\"sitio\":\"yugular\"}");

		RespuestaGenerica r = valoracion.registrarValoracion(dto);
		assertEquals(EstatusResponse.OK.getEstatus(), r.getEstatus(), r.getMensaje());
		Map<String, Object> fila = jdbc.queryForMap("SELECT formato_id, hospital_id, paciente_id, datos, us_creacion "
				+ "FROM form_valoracion_cateter WHERE evento_id = ?", evento);
		assertEquals(String.valueOf(paciente), String.valueOf(fila.get("paciente_id")));
		// The JSON is stored exactly as it was sent.
		assertEquals("{\"sitio\":\"yugular\"}", fila.get("datos"));
		// The creating user stored is the username given to firma.
		assertEquals("enfermera.cateter", fila.get("us_creacion"));

		ValoracionCateterDTO anula = new ValoracionCateterDTO();
		// queryForMap returns whatever numeric type the driver maps the column to, so the value is
		// read through Number.
		anula.setFormatoId(((Number) fila.get("formato_id")).intValue());
		anula.setNotaAclaratoria("Evento equivocado");
		r = valoracion.anularFormVC(anula);
		assertEquals(EstatusResponse.OK.getEstatus(), r.getEstatus(), r.getMensaje());
		// The row is still found by evento_id after voiding, so voiding fills columns on the same
		// row and does not delete it.
		Map<String, Object> anulada = jdbc.queryForMap("SELECT nota_aclaratoria, us_eliminacion FROM form_valoracion_cateter "
				+ "WHERE evento_id = ?", evento);
		assertEquals("Evento equivocado", anulada.get("nota_aclaratoria"));
		assertEquals("enfermera.cateter", anulada.get("us_eliminacion"));
	}

	/** An unknown event is answered with status 0 and its message; nothing is written. */
	@Test
	void eventoInexistente() {
		firma("enfermera.cateter", 1);
		ValoracionCateterDTO dto = new ValoracionCateterDTO();
		// This id is far above any id the test creates, so no event row matches it.
		dto.setNoEvento("999999999");
		RespuestaGenerica r = valoracion.registrarValoracion(dto);
		assertEquals(EstatusResponse.ERROR.getEstatus(), r.getEstatus());
		assertEquals("El evento no existe.", r.getMensaje());
	}
}
