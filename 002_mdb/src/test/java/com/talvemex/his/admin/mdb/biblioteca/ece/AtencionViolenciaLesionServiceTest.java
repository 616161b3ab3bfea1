/*
 * Follows one RAVL form through AtencionViolenciaLesionService: the patient, coverage and user
 * data used to fill it, the patient's address, saving it on a first event, finding it as the
 * patient's active form, checking it for printing, annulling it and seeing it in the history from
 * a later event. The signed-in user comes from firma and is linked to an adm_personal row whose
 * names appear in the user data and in the annulment history. Both events belong to the same
 * patient, hospital and episode, which is why the form annulled on the first event shows up from
 * the second.
 */
package com.talvemex.his.admin.mdb.biblioteca.ece;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.talvemex.his.admin.mdb.PruebaPrograma;
import com.talvemex.his.mdb.ECE.dto.AtencionViolenciaLesionDTO;
import com.talvemex.his.mdb.dto.DireccionRAVLDTO;
import com.talvemex.his.mdb.ECE.services.AtencionViolenciaLesionService;
import com.talvemex.his.mdb.dto.EstatusResponse;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * The record of care for a victim of violence or injury (RAVL): the data the form is filled with, the
 * form saved, found as the patient's active one, seen from a later event, printed and annulled.
 */
class AtencionViolenciaLesionServiceTest extends PruebaPrograma {

	@Autowired
	private AtencionViolenciaLesionService violencia;

	@SuppressWarnings("unchecked")
	@Test
	void llenaGuardaBuscaImprimeYAnulaElRegistro() {
		// CLUE_ID 1001 is expected back as clues in the patient data.
		int hospital = inserta("INSERT INTO adm_hospital (NOMBRE, CLUE_ID) VALUES ('Hospital Ravl', 1001)");
		int rol = inserta("INSERT INTO adm_cat_rol (PERFIL_ID, HOSPITAL_ID, NOMBRE, ESTATUS) VALUES (1, ?, 'Medico', 1)", hospital);
		firma("eceravl", rol);
		int medico = inserta("INSERT INTO adm_personal (NOMBRE, PATERNO, MATERNO) VALUES ('Ada', 'Vela', 'Cruz')");
		int usuario = inserta("INSERT INTO adm_usuario (USERNAME, NOMBRE, A_PATERNO, ESTATUS) VALUES ('eceravl', 'Ada', 'Vela', 1)");
		jdbc.update("INSERT INTO adm_usuario_profesional (user_id, agente_id) VALUES (?, ?)", usuario, medico);
		int paciente = inserta("INSERT INTO pac_paciente (NOMBRE, PRIMER_APELLIDO, CURP) VALUES ('Rita', 'Ravl', 'RARR800101MDFRRT01')");
		int derecho = inserta("INSERT INTO nom_cat_tipo_derechohabiencia (NOMBRE, CVE) VALUES ('Seguro', 'SP')");
		jdbc.update("INSERT INTO pac_programa (NO_AFILIACION, ID_PACIENTE, TIPO_DERECHOHABIENCIA_ID) VALUES ('A-1', ?, ?)", paciente, derecho);
		int entidad = inserta("INSERT INTO nom_cat_entidades (DESCRIPCION) VALUES ('Oaxaca')");
		int direccion = inserta("INSERT INTO direccion (CALLE, ESTADO_ID, FECHA_REGISTRO) VALUES ('Reforma 5', ?, NOW())", entidad);
		// The address is linked with the patient id as AGENTE_ID and TIPO_AGENTE_ID 2;
		// obtenerDireccionPaciente must find it through that link.
		jdbc.update("INSERT INTO agente_direccion (AGENTE_ID, TIPO_AGENTE_ID, DIRECCION_ID) VALUES (?, 2, ?)", paciente, direccion);
		int primero = inserta("INSERT INTO pac_evento (ID_PACIENTE, HOSPITAL_ID, EPISODIO_ID, NO_EVENTO, FECHA_APERTURA) "
				+ "VALUES (?, ?, 3, 'R-1', NOW())", paciente, hospital);
		int segundo = inserta("INSERT INTO pac_evento (ID_PACIENTE, HOSPITAL_ID, EPISODIO_ID, NO_EVENTO, FECHA_APERTURA) "
				+ "VALUES (?, ?, 3, 'R-2', NOW())", paciente, hospital);

		Map<String, Object> datos = (Map<String, Object>) violencia.obtenerDatosInformativos(primero).getInformacion().get("mapa");
		// The patient name is expected as PRIMER_APELLIDO NOMBRE, and coverage as a list holding
		// only the CVE values.
		assertEquals("Ravl Rita", ((Map<String, Object>) datos.get("paciente")).get("nombrePaciente"));
		assertEquals(1001, ((Map<String, Object>) datos.get("paciente")).get("clues"));
		assertEquals(Collections.singletonList("SP"), datos.get("derechohabiencia"));
		// The user name comes from adm_usuario as A_PATERNO, NOMBRE, unlike the upper-case name
		// from adm_personal in the history.
		assertEquals("Vela, Ada", ((Map<String, Object>) datos.get("usuario")).get("nombre"));
		AtencionViolenciaLesionDTO criterio = new AtencionViolenciaLesionDTO();
		criterio.setPacienteId("" + paciente);
		DireccionRAVLDTO domicilio = (DireccionRAVLDTO) violencia.obtenerDireccionPaciente(criterio).getInformacion()
				.get("direccionPaciente");
		assertEquals(Arrays.asList("Reforma 5", "Oaxaca"), Arrays.asList(domicilio.getCalle(), domicilio.getEntidad()));

		AtencionViolenciaLesionDTO dto = new AtencionViolenciaLesionDTO();
		dto.setEventoId("" + primero);
		dto.setDatos("{\"lesion\":\"Contusion\"}");
		// The form is saved on the first event; buscarRAVL then finds it by patient id alone.
		assertEquals(EstatusResponse.OK.getEstatus(), violencia.agregarRAVL(dto).getEstatus());
		List<AtencionViolenciaLesionDTO> activos = (List<AtencionViolenciaLesionDTO>) violencia.buscarRAVL(criterio)
				.getInformacion().get("lista");
		assertEquals(1, activos.size());
		int formato = activos.get(0).getFormatoId();
		// obtenerReportes only reports whether the form exists: true for the saved id, false for
		// -1.
		assertEquals(true, violencia.obtenerReportes(formato).getInformacion().get("mapa"));
		assertEquals(false, violencia.obtenerReportes(-1).getInformacion().get("mapa"));

		AtencionViolenciaLesionDTO anula = new AtencionViolenciaLesionDTO();
		anula.setFormatoId(formato);
		assertEquals("La nota aclaratoria es obligatoria.", violencia.anularRAVL(anula).getMensaje());
		// The annulment reason is inserted with a fixed id so that the history can show its name,
		// Duplicado.
		jdbc.update("INSERT INTO form_cat_motivo_anulacion (motivo_anulacion_id, nombre) VALUES (9901, 'Duplicado')");
		anula.setNotaAclaratoria("Capturado dos veces");
		anula.setMotivoAnulacionId(9901);
		assertEquals(EstatusResponse.OK.getEstatus(), violencia.anularRAVL(anula).getEstatus());
		// An annulled form leaves the active list but stays in the history.
		assertEquals(0, ((List<?>) violencia.buscarRAVL(criterio).getInformacion().get("lista")).size());
		List<AtencionViolenciaLesionDTO> historico = (List<AtencionViolenciaLesionDTO>) violencia
				.listarRAVLhistorico("" + segundo, "" + paciente).getInformacion().get("lista");
		assertEquals(1, historico.size());
		// The history shows the annulling user as PATERNO MATERNO, NOMBRE in upper case, from
		// adm_personal.
		assertEquals(Arrays.asList(formato, "Duplicado", "VELA CRUZ, ADA"), Arrays.asList(historico.get(0).getFormatoId(),
				historico.get(0).getMotivoAnulacion(), historico.get(0).getNombreCompletoUE()));
		// From the first event, where the form was registered, the history is expected to be
		// empty.
		assertEquals(0, ((List<?>) violencia.listarRAVLhistorico("" + primero, "" + paciente).getInformacion().get("lista")).size());
		// An id with no form is refused with its own message, even though a note is already set.
		anula.setFormatoId(-1);
		assertEquals("El formato solicitado no existe.", violencia.anularRAVL(anula).getMensaje());
	}
}
