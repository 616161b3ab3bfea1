/*
 * Registers a fluid-control form for an event through AdministracionLiquidosService and then
 * annuls it, checking form_control_liquidos directly with jdbc after each step. The user passed to
 * firma must be the one recorded as creator and as annulling user, and the hospital is taken from
 * the event.
 */
package com.talvemex.his.admin.mdb.biblioteca.ece;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import com.talvemex.his.admin.mdb.PruebaPrograma;
import com.talvemex.his.mdb.ECE.dto.AdminLiquidosDTO;
import com.talvemex.his.mdb.ECE.dto.FormAdministracionMedicamentosDTO;
import com.talvemex.his.mdb.ECE.services.AdministracionLiquidosService;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

/** The fluid control form: registered for an event with its number, then voided with a note. */
class AdministracionLiquidosServiceTest extends PruebaPrograma {

	@Autowired
	private AdministracionLiquidosService liquidos;

	@Test
	void registraYAnulaElControl() {
		int hospital = inserta("INSERT INTO adm_hospital (NOMBRE) VALUES ('Hospital Liquidos')");
		int paciente = inserta("INSERT INTO pac_paciente (NOMBRE) VALUES ('Ana')");
		int episodio = inserta("INSERT INTO pac_episodio (FECHA_APERTURA, HOSPITAL_ID, PACIENTE_ID) VALUES (NOW(), ?, ?)", hospital, paciente);
		int evento = inserta("INSERT INTO pac_evento (NO_EVENTO, ID_PACIENTE, HOSPITAL_ID, EPISODIO_ID, FECHA_APERTURA) "
				+ "VALUES ('EV-1', ?, ?, ?, NOW())", paciente, hospital, episodio);
		// firma must come before registrarLiquido, because the test expects this username in
		// us_creacion and later in us_eliminacion.
		firma("enfermera.liquidos", 1);
		AdminLiquidosDTO dto = new AdminLiquidosDTO();
		// The event id travels as a String in AdminLiquidosDTO.
		dto.setEventoId(String.valueOf(evento));
		dto.setDatos("{\"ingresos\":500}");

		RespuestaGenerica r = liquidos.registrarLiquido(dto);
		assertEquals(EstatusResponse.OK.getEstatus(), r.getEstatus(), r.getMensaje());
		Map<String, Object> fila = jdbc.queryForMap("SELECT formato_id, hospital_id, datos, us_creacion FROM form_control_liquidos "
				+ "WHERE evento_id = ?", evento);
		// The DTO carries no hospital, so hospital_id is expected to come from the event's
		// HOSPITAL_ID.
		assertEquals(hospital, ((Number) fila.get("hospital_id")).intValue());
		assertEquals("{\"ingresos\":500}", fila.get("datos"));
		assertEquals("enfermera.liquidos", fila.get("us_creacion"));

		// Annulment takes the FormAdministracionMedicamentosDTO type, filled with the formato_id
		// of the row just saved.
		FormAdministracionMedicamentosDTO anula = new FormAdministracionMedicamentosDTO();
		anula.setFormatoId(((Number) fila.get("formato_id")).intValue());
		anula.setNotaAclaratoria("Duplicado");
		r = liquidos.anularFormAM(anula);
		assertEquals(EstatusResponse.OK.getEstatus(), r.getEstatus(), r.getMensaje());
		// The row is still found by evento_id after annulment, with the note and the annulling
		// user written on it.
		Map<String, Object> anulada = jdbc.queryForMap("SELECT nota_aclaratoria, us_eliminacion FROM form_control_liquidos "
				+ "WHERE evento_id = ?", evento);
		assertEquals("Duplicado", anulada.get("nota_aclaratoria"));
		assertEquals("enfermera.liquidos", anulada.get("us_eliminacion"));
	}
}
