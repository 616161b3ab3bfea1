/*
 * Runs the inpatient consultation note service and the outpatient pass service against data that
 * the setup writes before each test: a hospital, a physician, a patient, a file and an event. The
 * setup ties the signing user eceinter to the physician through adm_usuario_profesional. It also
 * gives the physician a cedula under the event's specialty, so printed forms can show the author's
 * name and cedula. Each test saves a form, reads its id back from its table and checks the printed
 * data. It then annuls the form with a clarifying note and checks the status change.
 */
package com.talvemex.his.admin.mdb.biblioteca.ece;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.talvemex.his.admin.mdb.PruebaPrograma;
import com.talvemex.his.mdb.Core.dto.FormNotaInterconsultaDTO;
import com.talvemex.his.mdb.ECE.dto.AtencionViolenciaLesionDTO;
import com.talvemex.his.mdb.ECE.dto.PaseAConsultaExternaDTO;
import com.talvemex.his.mdb.ECE.services.FormNotaInterConsultaHspService;
import com.talvemex.his.mdb.ECE.services.PaseAConsultaExternaService;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

import java.util.Arrays;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * The inpatient consultation note and the pass to outpatient consultation of one event, each written,
 * printed and annulled.
 */
class InterconsultaYPaseTest extends PruebaPrograma {

	@Autowired FormNotaInterConsultaHspService interconsulta;
	@Autowired PaseAConsultaExternaService pase;

	/**
	 * These are set anew by the setup before each test and passed into DTOs and queries.
	 */
	int hospital;
	int medico;
	int especialidad;
	int paciente;
	int evento;

	@BeforeEach
	void evento() {
		hospital = inserta("INSERT INTO adm_hospital (NOMBRE) VALUES ('Hospital Interconsulta')");
		// The role row belongs to the new hospital, and its id is what firma receives along with
		// the user name.
		firma("eceinter", inserta("INSERT INTO adm_cat_rol (HOSPITAL_ID, NOMBRE, ESTATUS) VALUES (?, 'Medico', 1)", hospital));
		medico = inserta("INSERT INTO adm_personal (NOMBRE, PATERNO, MATERNO) VALUES ('Ada', 'Vela', 'Cruz')");
		int usuario = inserta("INSERT INTO adm_usuario (USERNAME, ESTATUS) VALUES ('eceinter', 1)");
		// This link from the user to the staff member is what lets the note show Vela Cruz, Ada as
		// the one who registered and annulled it.
		jdbc.update("INSERT INTO adm_usuario_profesional (user_id, agente_id) VALUES (?, ?)", usuario, medico);
		int datos = inserta("INSERT INTO adm_personal_datos (ADM_PROF_SALUD_GRAL_ID) VALUES (?)", medico);
		especialidad = inserta("INSERT INTO adm_cat_serv_especialidad (NOMBRE) VALUES ('Cardiologia')");
		// The cedula row hangs off the personal data row rather than off adm_personal, and it
		// carries the same specialty as the event.
		jdbc.update("INSERT INTO adm_personal_cedula (SERV_ESPECIALIDAD_ID, CEDULA_PROF, ADM_PROF_SALUD_DATAPROF_ID) VALUES (?, 'CAR-1', ?)",
				especialidad, datos);
		paciente = inserta("INSERT INTO pac_paciente (NOMBRE, PRIMER_APELLIDO) VALUES ('Rosa', 'Inter')");
		jdbc.update("INSERT INTO pac_expediente (NO_EXPEDIENTE, PACIENTE_ID, HOSPITAL_ID) VALUES ('EXP-IN', ?, ?)", paciente, hospital);
		int tipo = inserta("INSERT INTO nom_cat_tipo_evento (NOMBRE, estatus) VALUES ('Hospitalizacion', 1)");
		// The event links the patient, physician, hospital, specialty and event type, all created
		// above.
		evento = inserta("INSERT INTO pac_evento (ID_PACIENTE, PERSONAL_ID, HOSPITAL_ID, EPISODIO_ID, SERV_ESPECIALIDAD_ID, TIPO_EVENTO_ID, "
				+ "NO_EVENTO, FECHA_APERTURA) VALUES (?, ?, ?, 3, ?, ?, 'IN-1', NOW())", paciente, medico, hospital, especialidad, tipo);
	}

	@SuppressWarnings("unchecked")
	@Test
	void laInterconsultaSeImprimeConQuienLaFirmaYSeAnula() {
		FormNotaInterconsultaDTO dto = new FormNotaInterconsultaDTO();
		dto.setEventoId("" + evento);
		dto.setDatos("{\"motivo\":\"Arritmia\"}");
		// This service reports success as exito 1 rather than through the status.
		assertEquals(1, interconsulta.guardarNota(dto).getInformacion().get("exito"));
		int formato = jdbc.queryForObject("SELECT formato_id FROM form_nota_interconsulta_hsp WHERE evento_id = ?", Integer.class, evento);
		FormNotaInterconsultaDTO criterio = new FormNotaInterconsultaDTO();
		criterio.setFormatoId(formato);
		criterio.setEventoId("" + evento);
		// The note is looked up by its format id and its event together.
		RespuestaGenerica r = interconsulta.consultarNotaInterconsultaHosp(criterio);
		assertEquals(EstatusResponse.OK.getEstatus(), r.getEstatus(), r.getMensaje());
		Map<String, Object> nota = (Map<String, Object>) r.getInformacion().get("notaInterconsulta");
		// The author prints as paternal and maternal surname, then first name; a note not yet
		// annulled has estatus 1 and N/A in place of an annulling user.
		assertEquals(Arrays.asList("Arritmia", "Vela Cruz, Ada", 1, "N/A"), Arrays.asList(nota.get("motivo"),
				nota.get("nombreUsuarioRegistro"), nota.get("estatus"), nota.get("nombreUsuarioAnulacion")));
		// datosU.infoUser holds the signer's details, among them the CAR-1 cedula inserted in the
		// setup.
		Map<String, Object> firmante = (Map<String, Object>) nota.get("datosU");
		assertEquals("CAR-1", ((AtencionViolenciaLesionDTO) firmante.get("infoUser")).getCedulaP());

		assertEquals("La nota aclaratoria es obligatoria.", interconsulta.anularNotaInterconsultaHosp(criterio).getMensaje());
		criterio.setNotaAclaratoria("Paciente equivocado");
		assertEquals(EstatusResponse.OK.getEstatus(), interconsulta.anularNotaInterconsultaHosp(criterio).getEstatus());
		nota = (Map<String, Object>) interconsulta.consultarNotaInterconsultaHosp(criterio).getInformacion().get("notaInterconsulta");
		// After annulment the same note reads back with estatus 0 and the physician as annulling
		// user.
		assertEquals(Arrays.asList(0, "Vela Cruz, Ada"), Arrays.asList(nota.get("estatus"), nota.get("nombreUsuarioAnulacion")));
		criterio.setFormatoId(-1);
		assertEquals("El formato solicitado no existe.", interconsulta.anularNotaInterconsultaHosp(criterio).getMensaje());
	}

	@SuppressWarnings("unchecked")
	@Test
	void elPaseSeImprimeConElExpedienteDelHospitalYSeAnula() {
		PaseAConsultaExternaDTO dto = new PaseAConsultaExternaDTO();
		dto.setEventoId("" + evento);
		dto.setPacienteId("" + paciente);
		dto.setHospitalId("" + hospital);
		dto.setExpediente("EXP-IN");
		dto.setResumen("Control en cardiologia");
		assertEquals(EstatusResponse.OK.getEstatus(), pase.agregar(dto).getEstatus());
		// This table names its key formatoid, without the underscore the other forms use.
		int formato = jdbc.queryForObject("SELECT formatoid FROM form_pace WHERE evento_id = ?", Integer.class, evento);
		// datosPdf takes the bare format id and returns the print data under pdf.
		Map<String, Object> pdf = (Map<String, Object>) pase.datosPdf(formato).getInformacion().get("pdf");
		assertEquals("EXP-IN", pdf.get("expediente"));
		// The applicant prints as the user name eceinter, not as the physician's full name.
		assertEquals("eceinter", pdf.get("solicitante"));
		// The formato entry is turned into a JSON tree so its resumen can be read whatever type
		// holds it.
		assertEquals("Control en cardiologia", json.valueToTree(pdf.get("formato")).get("resumen").asText());
		assertEquals("Hospital Interconsulta", ((Map<String, Object>) pdf.get("hospital")).get("nombre"));

		// Annulment here needs only the format id and the clarifying note.
		PaseAConsultaExternaDTO anula = new PaseAConsultaExternaDTO();
		anula.setFormatoId(formato);
		anula.setNotaAclaratoria("Ya no se requiere");
		assertEquals(EstatusResponse.OK.getEstatus(), pase.anular(anula).getEstatus());
		// estatus drops to 0, and the row keeps the annulling user and the clarifying note.
		Map<String, Object> fila = jdbc.queryForMap("SELECT estatus, us_anulacion, nota_aclaratoria FROM form_pace WHERE formatoid = ?", formato);
		assertEquals(Arrays.asList(0, "eceinter", "Ya no se requiere"), Arrays.asList(fila.get("estatus"), fila.get("us_anulacion"),
				fila.get("nota_aclaratoria")));
	}
}
