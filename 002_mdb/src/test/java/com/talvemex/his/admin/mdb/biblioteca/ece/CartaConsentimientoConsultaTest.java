/*
 * Runs the consent letter service against rows inserted into the database. It builds a hospital, a
 * signed-in physician with licences in two specialties, a patient and two events. It then checks
 * the treating-physician lookup, writes a letter on the first event, lists that letter both by its
 * event and from the second event's history, and reads its report data. The steps share the ids
 * returned by inserta and must run in this order, because the listings and the report read the
 * letter that the earlier call stored.
 */
package com.talvemex.his.admin.mdb.biblioteca.ece;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.talvemex.his.admin.mdb.PruebaPrograma;
import com.talvemex.his.mdb.ECE.dto.AtencionViolenciaLesionDTO;
import com.talvemex.his.mdb.ECE.services.CartaConsentimientoService;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.formatos.MedicoTratanteDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * The consent letter (CCBIH) as the physician fills it: the treating physician with the licences of
 * the event's specialty, the letter written and listed in its event and from the patient's next
 * event, and its report data.
 */
class CartaConsentimientoConsultaTest extends PruebaPrograma {

	@Autowired
	private CartaConsentimientoService carta;

	@SuppressWarnings("unchecked")
	@Test
	void llenaListaEImprimeLaCarta() {
		int hospital = inserta("INSERT INTO adm_hospital (NOMBRE) VALUES ('Hospital Carta')");
		int rol = inserta("INSERT INTO adm_cat_rol (PERFIL_ID, HOSPITAL_ID, NOMBRE, ESTATUS) VALUES (1, ?, 'Medico', 1)", hospital);
		// The username given to firma is also inserted below as an adm_usuario and linked to the
		// physician row, which ties the signed-in user to Ada Vela Cruz.
		firma("ececarta", rol);
		int medico = inserta("INSERT INTO adm_personal (NOMBRE, PATERNO, MATERNO) VALUES ('Ada', 'Vela', 'Cruz')");
		int usuario = inserta("INSERT INTO adm_usuario (USERNAME, ESTATUS) VALUES ('ececarta', 1)");
		int profesional = inserta("INSERT INTO adm_usuario_profesional (user_id, agente_id) VALUES (?, ?)", usuario, medico);
		jdbc.update("INSERT INTO adm_personal_rol (PROFESIONAL_ID, ROL_ID) VALUES (?, ?)", profesional, rol);
		int datos = inserta("INSERT INTO adm_personal_datos (ADM_PROF_SALUD_GRAL_ID) VALUES (?)", medico);
		int cirugia = inserta("INSERT INTO adm_cat_serv_especialidad (NOMBRE) VALUES ('Cirugia')");
		int otra = inserta("INSERT INTO adm_cat_serv_especialidad (NOMBRE) VALUES ('Pediatria')");
		// Two licences belong to Cirugia and one to Pediatria. The first event is in Cirugia, so
		// the expected cedulas are C-1 and C-2 joined by a comma and a space, and P-9 must not
		// appear.
		jdbc.update("INSERT INTO adm_personal_cedula (SERV_ESPECIALIDAD_ID, CEDULA_PROF, ADM_PROF_SALUD_DATAPROF_ID) "
				+ "VALUES (?, 'C-1', ?), (?, 'C-2', ?), (?, 'P-9', ?)", cirugia, datos, cirugia, datos, otra, datos);
		int paciente = inserta("INSERT INTO pac_paciente (NOMBRE, PRIMER_APELLIDO) VALUES ('Rita', 'Carta')");
		// The first event carries the physician, the specialty and a fixed opening time so the
		// report's admission date can be compared exactly. The second event shares episode 4 and
		// opens now, which makes it the patient's later event.
		int primero = inserta("INSERT INTO pac_evento (ID_PACIENTE, PERSONAL_ID, SERV_ESPECIALIDAD_ID, HOSPITAL_ID, EPISODIO_ID, "
				+ "NO_EVENTO, FECHA_APERTURA) VALUES (?, ?, ?, ?, 4, 'C-1', '2026-01-02 10:00:00')", paciente, medico, cirugia, hospital);
		int segundo = inserta("INSERT INTO pac_evento (ID_PACIENTE, HOSPITAL_ID, EPISODIO_ID, NO_EVENTO, FECHA_APERTURA) "
				+ "VALUES (?, ?, 4, 'C-2', NOW())", paciente, hospital);

		MedicoTratanteDTO criterio = new MedicoTratanteDTO();
		criterio.setEventoId(primero);
		// The lookup answer carries the physician under the key medico, with the name built as
		// given name, paternal and maternal surname joined by spaces.
		MedicoTratanteDTO tratante = (MedicoTratanteDTO) carta.obtenerMedicoTratante(criterio).getInformacion().get("medico");
		assertEquals(Arrays.asList("Ada Vela Cruz", "C-1, C-2"), Arrays.asList(tratante.getMedicoTratante(), tratante.getCedulas()));

		AtencionViolenciaLesionDTO dto = new AtencionViolenciaLesionDTO();
		dto.setPacEventoId(primero);
		dto.setDatos("{\"procedimiento\":\"Biopsia\"}");
		assertEquals(EstatusResponse.OK.getEstatus(), carta.agregarCCBIH(dto).getEstatus());
		List<AtencionViolenciaLesionDTO> delEvento = (List<AtencionViolenciaLesionDTO>) carta
				.listarCCBIHevento("" + primero, "" + paciente).getInformacion().get("lista");
		assertEquals(1, delEvento.size());
		// Estatus 1 marks the new letter, and the writer's name comes back upper case as surnames,
		// a comma, then the given name.
		assertEquals(Arrays.asList(1, "VELA CRUZ, ADA"), Arrays.asList(delEvento.get(0).getEstatus(),
				delEvento.get(0).getNombreCompletoUC()));
		int formato = delEvento.get(0).getFormatoId();
		List<AtencionViolenciaLesionDTO> historico = (List<AtencionViolenciaLesionDTO>) carta
				.listarCCBIHhistorico("" + segundo, "" + paciente).getInformacion().get("lista");
		// Listed from the second event, the history returns the first event's letter with that
		// event's number, C-1.
		assertEquals(Arrays.asList(formato, "C-1"), Arrays.asList(historico.get(0).getFormatoId(), historico.get(0).getNoEvento()));
		// From the event that holds the letter the history is empty, so letters of the asking
		// event itself are not part of its history.
		assertEquals(0, ((List<?>) carta.listarCCBIHhistorico("" + primero, "" + paciente).getInformacion().get("lista")).size());

		RespuestaGenerica r = carta.obtenerReportes(formato);
		assertEquals(EstatusResponse.OK.getEstatus(), r.getEstatus(), r.getMensaje());
		Map<String, Object> mapa = (Map<String, Object>) r.getInformacion().get("mapa");
		// The report map returns the stored datos string unchanged under formato, the hospital
		// under hospitalGUS, and the first event's opening time under fechaIngeso, spelled as the
		// service spells it.
		assertEquals("{\"procedimiento\":\"Biopsia\"}", ((AtencionViolenciaLesionDTO) mapa.get("formato")).getDatos());
		assertEquals("Hospital Carta", json.valueToTree(mapa.get("hospitalGUS")).get("nombre").asText());
		assertEquals(java.sql.Timestamp.valueOf("2026-01-02 10:00:00"), mapa.get("fechaIngeso"));
		// An id with no letter gives an ERROR answer rather than an exception.
		assertEquals(EstatusResponse.ERROR.getEstatus(), carta.obtenerReportes(-1).getEstatus());
	}
}
