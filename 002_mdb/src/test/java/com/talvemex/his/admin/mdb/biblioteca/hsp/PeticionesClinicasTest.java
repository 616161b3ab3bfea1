/*
 * Tests two lookups of the clinical-request services against rows written straight to the
 * database. The first test reads answers to one interconsultation through both the inpatient and
 * the surgery service. The second reads the interconsultations of an inpatient event, then retries
 * with a closed event. Each result is pulled out of the untyped information map and cast to a list
 * of DTOs, so a changed key or element type shows up here as a failed cast or assertion.
 */
package com.talvemex.his.admin.mdb.biblioteca.hsp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.talvemex.his.admin.mdb.PruebaPrograma;
import com.talvemex.his.mdb.BQR.services.BqrPeticionesClinicasService;
import com.talvemex.his.mdb.Core.dto.CoreRespuestaInterconsultaDTO;
import com.talvemex.his.mdb.Core.dto.ListaPeticionesDTO;
import com.talvemex.his.mdb.HSP.services.HSPPeticionesClinicasService;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/** The answers to an interconsultation, as inpatient (HSP) and surgery (BQR) read them; the interconsultations of an inpatient stay. */
class PeticionesClinicasTest extends PruebaPrograma {

	@Autowired
	HSPPeticionesClinicasService hspPeticionesClinicasService;

	@Autowired
	BqrPeticionesClinicasService bqrPeticionesClinicasService;

	@Test
	@SuppressWarnings("unchecked")
	void soloLasRespuestasActivasDeLaInterconsulta() {
		int interconsulta = 900014;
		inserta("INSERT INTO core_respuesta_interconsulta (INTERCONSULTA_ID, COMENTARIOS, ESTATUS, FECHA_REGISTRO) VALUES (?, 'Valorada', 1, NOW())", interconsulta);
		// Same interconsultation but ESTATUS 0, so the expected size of 1 shows that this row is
		// filtered out.
		inserta("INSERT INTO core_respuesta_interconsulta (INTERCONSULTA_ID, COMENTARIOS, ESTATUS, FECHA_REGISTRO) VALUES (?, 'Anulada', 0, NOW())", interconsulta);
		// An active answer filed under the next id, which must not appear in the result for
		// 900014.
		inserta("INSERT INTO core_respuesta_interconsulta (INTERCONSULTA_ID, COMENTARIOS, ESTATUS, FECHA_REGISTRO) VALUES (?, 'Otra', 1, NOW())", interconsulta + 1);

		// The same assertions run once for each service, so the two must agree on the single
		// answer.
		for (RespuestaGenerica r : new RespuestaGenerica[] { hspPeticionesClinicasService.obtenerRespuestaInterconsulta(interconsulta),
				bqrPeticionesClinicasService.obtenerRespuestaInterconsulta(interconsulta) }) {
			List<CoreRespuestaInterconsultaDTO> lista = (List<CoreRespuestaInterconsultaDTO>) r.getInformacion().get("listaRespuestas");
			assertEquals(1, lista.size());
			assertEquals("Valorada", lista.get(0).getComentarios());
		}
	}

	@Test
	@SuppressWarnings("unchecked")
	void lasInterconsultasDeLaEstanciaSalenLasUrgentesPrimeroConElMedicoSolicitado() {
		// INSERT IGNORE keeps an existing catalogue row 6, so the test runs whether or not the
		// catalogue already holds it.
		jdbc.update("INSERT IGNORE INTO nom_cat_tipo_evento (TIPO_EVENTO_ID, NOMBRE) VALUES (6, 'Hospitalizacion')");
		int paciente = inserta("INSERT INTO pac_paciente (NOMBRE, PRIMER_APELLIDO) VALUES ('Eva', 'Ruiz')");
		int evento = inserta("INSERT INTO pac_evento (ID_PACIENTE, TIPO_EVENTO_ID, FECHA_APERTURA) VALUES (?, 6, NOW())", paciente);
		int cardiologo = inserta("INSERT INTO adm_personal (NOMBRE, PATERNO) VALUES ('Ana', 'Vera')");
		String interconsulta = "INSERT INTO core_interconsulta (EVENTO_ID, URGENTE, MOTIVO_INTERCONSULTA, PROF_SALUD_SOLICITADO_ID, ESTATUS_PETICION_ID) VALUES (?, ?, ?, ?, 2)";
		// The normal request is written before the urgent one, so the expected order urgente,
		// normal can only come from sorting by urgency, not by insertion order.
		int normal = inserta(interconsulta, evento, 0, "Control", cardiologo);
		int urgente = inserta(interconsulta, evento, 1, "Dolor toracico", cardiologo);
		// A request on another event of the same patient with the same doctor; its absence shows
		// the list is limited to dto's event.
		inserta(interconsulta, inserta("INSERT INTO pac_evento (ID_PACIENTE, TIPO_EVENTO_ID) VALUES (?, 6)", paciente), 1, "Otra estancia", cardiologo);
		ListaPeticionesDTO dto = new ListaPeticionesDTO();
		dto.setPacienteId(paciente);
		dto.setEventoId(evento);

		List<ListaPeticionesDTO> lista = (List<ListaPeticionesDTO>) hspPeticionesClinicasService.obtenerInterconsultaTransEsp(dto).getInformacion().get("Interconsulta");
		assertEquals(Arrays.asList(urgente, normal), lista.stream().map(ListaPeticionesDTO::getPeticionId).collect(Collectors.toList()));
		assertEquals("Ana", lista.get(0).getNombreProfS());

		// An event with FECHA_CIERRE set counts as closed, so the same call must now throw with
		// this message instead of returning a list.
		dto.setEventoId(inserta("INSERT INTO pac_evento (ID_PACIENTE, TIPO_EVENTO_ID, FECHA_CIERRE) VALUES (?, 6, NOW())", paciente));
		assertEquals("El evento indicado debe estar abierto para realizar la operaci\u00f3n solicitada.",
				assertThrows(RuntimeException.class, () -> hspPeticionesClinicasService.obtenerInterconsultaTransEsp(dto)).getMessage());
	}
}
