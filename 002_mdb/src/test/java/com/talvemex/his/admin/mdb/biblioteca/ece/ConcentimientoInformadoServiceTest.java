/*
 * Drives the informed consent service through one lifecycle. agregar stores a form for an event
 * and a patient given as strings, obtenFormatos_By_Evento lists it under formatosByEvento, and
 * anular voids it by its formato id. Each step uses the id the previous one produced. The database
 * row is read directly to check what the service wrote.
 */
package com.talvemex.his.admin.mdb.biblioteca.ece;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import com.talvemex.his.admin.mdb.PruebaPrograma;
import com.talvemex.his.mdb.ECE.dto.FormConcentimientoInformadoDTO;
import com.talvemex.his.mdb.ECE.services.ConcentimientoInformadoService;
import com.talvemex.his.mdb.dto.EstatusResponse;

/** The informed consent form: written in the user's hospital, listed by event, then voided. */
class ConcentimientoInformadoServiceTest extends PruebaPrograma {

	@Autowired
	private ConcentimientoInformadoService concentimiento;

	@SuppressWarnings("unchecked")
	@Test
	void agregaListaYAnula() {
		int hospital = inserta("INSERT INTO adm_hospital (NOMBRE) VALUES ('Hospital Consentimiento')");
		int rol = inserta("INSERT INTO adm_cat_rol (HOSPITAL_ID, NOMBRE, ESTATUS) VALUES (?, 'Medico', 1)", hospital);
		int paciente = inserta("INSERT INTO pac_paciente (NOMBRE) VALUES ('Ana')");
		int evento = inserta("INSERT INTO pac_evento (ID_PACIENTE, HOSPITAL_ID, FECHA_APERTURA) VALUES (?, ?, NOW())", paciente, hospital);
		// The username passed to firma is what the service records in us_creacion and
		// us_anulacion.
		firma("medico.consentimiento", rol);
		FormConcentimientoInformadoDTO dto = new FormConcentimientoInformadoDTO();
		dto.setEventoId(String.valueOf(evento));
		dto.setPacienteId(String.valueOf(paciente));
		// The procedure map is stored as JSON text in the procedimientos column, as the check on
		// the row shows.
		dto.setProcedimiento(Collections.singletonMap("nombre", "Apendicectomia"));

		assertEquals(EstatusResponse.OK.getEstatus(), concentimiento.agregar(dto).getEstatus());
		List<FormConcentimientoInformadoDTO> lista = (List<FormConcentimientoInformadoDTO>) concentimiento
				.obtenFormatos_By_Evento(evento, paciente).getInformacion().get("formatosByEvento");
		assertEquals(1, lista.size());
		Map<String, Object> fila = jdbc.queryForMap("SELECT hospital_id, procedimientos, estatus, us_creacion FROM form_coninf "
				+ "WHERE formato_id = ?", lista.get(0).getFormatoId());
		// hospital_id is compared as text so the check does not depend on the column's numeric
		// type. It must match the hospital of the event and of the signed-in role.
		assertEquals(String.valueOf(hospital), String.valueOf(fila.get("hospital_id")));
		assertEquals("{\"nombre\":\"Apendicectomia\"}", fila.get("procedimientos"));
		assertEquals("medico.consentimiento", fila.get("us_creacion"));

		FormConcentimientoInformadoDTO anula = new FormConcentimientoInformadoDTO();
		anula.setFormatoId(lista.get(0).getFormatoId());
		anula.setNotaAclaratoria("Paciente equivocado");
		assertEquals(EstatusResponse.OK.getEstatus(), concentimiento.anular(anula).getEstatus());
		Map<String, Object> anulada = jdbc.queryForMap("SELECT estatus, nota_aclaratoria, us_anulacion FROM form_coninf "
				+ "WHERE formato_id = ?", lista.get(0).getFormatoId());
		// Voiding keeps the row and sets estatus to 0, together with the note and the voiding
		// user.
		assertEquals(0, ((Number) anulada.get("estatus")).intValue());
		assertEquals("Paciente equivocado", anulada.get("nota_aclaratoria"));
		assertEquals("medico.consentimiento", anulada.get("us_anulacion"));
	}
}
