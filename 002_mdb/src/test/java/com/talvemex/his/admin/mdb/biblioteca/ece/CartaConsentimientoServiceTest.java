/*
 * Checks the CCBIH consent form's write and void steps against the database. agregarCCBIH stores a
 * form for an event and fills in the event's hospital and episode and the signed-in user.
 * anularCCBIH then marks that same row voided with a note and a reason. A second test checks that
 * voiding refuses a missing form or an empty note and leaves the row untouched.
 */
package com.talvemex.his.admin.mdb.biblioteca.ece;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import com.talvemex.his.admin.mdb.PruebaPrograma;
import com.talvemex.his.mdb.ECE.dto.AtencionViolenciaLesionDTO;
import com.talvemex.his.mdb.ECE.services.CartaConsentimientoService;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

/** The consent letter form (CCBIH): written for an event in the user's hospital, then voided with a note. */
class CartaConsentimientoServiceTest extends PruebaPrograma {

	@Autowired
	private CartaConsentimientoService cartaConsentimiento;

	@Test
	void agregaYAnulaLaCarta() {
		int hospital = inserta("INSERT INTO adm_hospital (NOMBRE) VALUES ('Hospital Carta')");
		int rol = inserta("INSERT INTO adm_cat_rol (HOSPITAL_ID, NOMBRE, ESTATUS) VALUES (?, 'Medico', 1)", hospital);
		int paciente = inserta("INSERT INTO pac_paciente (NOMBRE) VALUES ('Ana')");
		int episodio = inserta("INSERT INTO pac_episodio (FECHA_APERTURA, HOSPITAL_ID, PACIENTE_ID) VALUES (NOW(), ?, ?)", hospital, paciente);
		int evento = inserta("INSERT INTO pac_evento (ID_PACIENTE, HOSPITAL_ID, EPISODIO_ID, FECHA_APERTURA) VALUES (?, ?, ?, NOW())",
				paciente, hospital, episodio);
		// firma must run before agregarCCBIH, because the username it sets is the one expected in
		// us_creacion and later in us_eliminacion.
		firma("medico.carta", rol);
		AtencionViolenciaLesionDTO dto = new AtencionViolenciaLesionDTO();
		dto.setPacEventoId(evento);
		dto.setDatos("{\"acepta\":1}");

		RespuestaGenerica agregada = cartaConsentimiento.agregarCCBIH(dto);
		assertEquals(EstatusResponse.OK.getEstatus(), agregada.getEstatus(), agregada.getMensaje());
		// The form is read back by evento_id because the DTO carries only the event. The episode
		// is compared as text so the check holds whatever numeric type the column maps to.
		Map<String, Object> fila = jdbc.queryForMap("SELECT formato_id, hospital_id, paciente_id, episodio_id, datos, us_creacion "
				+ "FROM form_ccbih WHERE evento_id = ?", evento);
		assertEquals(hospital, ((Number) fila.get("hospital_id")).intValue());
		assertEquals(String.valueOf(episodio), String.valueOf(fila.get("episodio_id")));
		assertEquals("{\"acepta\":1}", fila.get("datos"));
		assertEquals("medico.carta", fila.get("us_creacion"));

		AtencionViolenciaLesionDTO anula = new AtencionViolenciaLesionDTO();
		anula.setFormatoId(((Number) fila.get("formato_id")).intValue());
		anula.setNotaAclaratoria("Registrada por error");
		anula.setMotivoAnulacionId(2);
		// Voiding keeps the row and fills its deletion columns, so the same evento_id query still
		// finds it afterwards.
		RespuestaGenerica anulada0 = cartaConsentimiento.anularCCBIH(anula);
		assertEquals(EstatusResponse.OK.getEstatus(), anulada0.getEstatus(), anulada0.getMensaje());
		Map<String, Object> anulada = jdbc.queryForMap("SELECT nota_aclaratoria, motivo_anulacion_id, us_eliminacion, ts_eliminacion "
				+ "FROM form_ccbih WHERE evento_id = ?", evento);
		assertEquals("Registrada por error", anulada.get("nota_aclaratoria"));
		assertEquals("medico.carta", anulada.get("us_eliminacion"));
		assertEquals(2, ((Number) anulada.get("motivo_anulacion_id")).intValue());
	}

	/** Voiding needs an existing form and a note; either failure comes back as an ERROR answer with its message. */
	@Test
	void anularSinFormatoOSinNota() {
		// The form is inserted directly with evento_id 1, and formato + 1000 below is an id with
		// no row in this test's data.
		int formato = inserta("INSERT INTO form_ccbih (evento_id, datos, ts_creacion) VALUES (1, '{}', NOW())");
		firma("medico.carta", 1);
		AtencionViolenciaLesionDTO dto = new AtencionViolenciaLesionDTO();
		dto.setFormatoId(formato + 1000);
		dto.setNotaAclaratoria("nota");
		RespuestaGenerica r = cartaConsentimiento.anularCCBIH(dto);
		assertEquals(EstatusResponse.ERROR.getEstatus(), r.getEstatus());
		assertEquals("El formato solicitado no existe.", r.getMensaje());
		dto.setFormatoId(formato);
		dto.setNotaAclaratoria("");
		// An empty note is refused just like a missing one. The existence check passes here
		// because the id now points at the real row.
		assertEquals("La nota aclaratoria es obligatoria.", cartaConsentimiento.anularCCBIH(dto).getMensaje());
		// ts_eliminacion stays null, so neither refused call changed the form.
		assertEquals(null, jdbc.queryForObject("SELECT ts_eliminacion FROM form_ccbih WHERE formato_id = ?", Object.class, formato));
	}
}
