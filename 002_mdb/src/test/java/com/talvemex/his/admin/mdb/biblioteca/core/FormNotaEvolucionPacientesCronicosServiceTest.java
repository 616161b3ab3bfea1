/*
 * Exercises FormNotaEvolucionPacientesCronicosService for the chronic-patient note, home visits
 * and SIC control data. Before each test, datos inserts a hospital, a role tied to it, a patient
 * and an event, keeps their ids in fields, and then signs in with that role. The nota helper
 * builds a note for the seeded event with one confirmed diagnosis, one control operation and one
 * antecedent. The three tests check the side effects of saving that note twice, of registering
 * visits whose result may discharge the patient, and of saving control data twice for the same
 * patient.
 */
package com.talvemex.his.admin.mdb.biblioteca.core;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.talvemex.his.admin.mdb.PruebaPrograma;
import com.talvemex.his.mdb.Core.dto.AdminVisitasDomiciliadasDTO;
import com.talvemex.his.mdb.Core.dto.FormNotaEvolucionPacientesCronicosDTO;
import com.talvemex.his.mdb.Core.dto.FormTarjetaSicDTO;
import com.talvemex.his.mdb.Core.dto.PacAntecedentesDTO;
import com.talvemex.his.mdb.Core.dto.PacDiagnosticoCronicoConfirmadoDTO;
import com.talvemex.his.mdb.Core.dto.SicControlDTO;
import com.talvemex.his.mdb.Core.services.FormNotaEvolucionPacientesCronicosService;
import com.talvemex.his.mdb.dto.EstatusResponse;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/** The chronic patients' note, home visits that discharge the patient, and the control data of the SIC card. */
class FormNotaEvolucionPacientesCronicosServiceTest extends PruebaPrograma {

	private static final int ROL = 9540;

	@Autowired
	FormNotaEvolucionPacientesCronicosService servicio;

	/**
	 * Set fresh by datos before each test, so each test reads only its own seeded ids.
	 */
	private int hospital;
	private int paciente;
	private int evento;

	@BeforeEach
	void datos() {
		hospital = inserta("INSERT INTO adm_hospital (NOMBRE, ESTATUS) VALUES ('Cron hospital', 1)");
		jdbc.update("INSERT INTO adm_cat_rol (ROL_ID, NOMBRE, HOSPITAL_ID, ESTATUS) VALUES (?, 'Cron rol', ?, 1)", ROL, hospital);
		paciente = inserta("INSERT INTO pac_paciente (NOMBRE, estatus) VALUES ('Rosa', 1)");
		evento = inserta("INSERT INTO pac_evento (ID_PACIENTE, EPISODIO_ID, HOSPITAL_ID) VALUES (?, 95401, ?)", paciente, hospital);
		// Runs last so the signed-in role refers to a role row already tied to the seeded
		// hospital.
		firma("medico.cron", ROL);
	}

	/**
	 * Builds a new note DTO for the seeded event whose only confirmed diagnosis uses the given
	 * catalog id. Passing the same id twice is how the duplicate rule is tested.
	 */
	private FormNotaEvolucionPacientesCronicosDTO nota(int cie10) {
		PacDiagnosticoCronicoConfirmadoDTO diagnostico = new PacDiagnosticoCronicoConfirmadoDTO();
		diagnostico.setNomCatCie10(cie10);
		diagnostico.setTipoDiagnostico("Diabetes");
		SicControlDTO control = new SicControlDTO();
		control.setTipoOperacionId(1);
		control.setEventoId(evento);
		PacAntecedentesDTO antecedente = new PacAntecedentesDTO();
		antecedente.setAntecedentesId(95402);
		FormNotaEvolucionPacientesCronicosDTO dto = new FormNotaEvolucionPacientesCronicosDTO();
		dto.setEventoId(String.valueOf(evento));
		dto.setPacienteId(String.valueOf(paciente));
		dto.setHospitalId(String.valueOf(hospital));
		dto.setDatos("{}");
		dto.setPacDiagnosticoCronicoConfirmadoDTOS(Collections.singletonList(diagnostico));
		dto.setSicControlDTO(Collections.singletonList(control));
		dto.setPacAntecedentesDTO(Collections.singletonList(antecedente));
		return dto;
	}

	@Test
	void laNotaRetiraLaGlobalYGuardaElDiagnosticoUnaVez() {
		// An open global note for the patient with status 1. Saving the chronic note is expected
		// to move it to status 2.
		int global = inserta("INSERT INTO form_nota_evolucion_global (paciente_id, formato_estatus_id, ts_creacion) VALUES (?, 1, NOW())", paciente);

		assertEquals(EstatusResponse.OK.getEstatus(), servicio.guardarNotaEvolucionPacientesCronicos(nota(95403)).getEstatus());
		assertEquals(2, jdbc.queryForObject("SELECT formato_estatus_id FROM form_nota_evolucion_global WHERE formato_id = ?", Integer.class, global));
		Integer formato = jdbc.queryForObject("SELECT formato_id FROM form_nota_evolucion_pacientes_cronicos WHERE evento_id = ?", Integer.class, evento);
		// The confirmed diagnosis is expected to point at the chronic note's own formato_id.
		assertEquals(formato, jdbc.queryForObject("SELECT FORMATO_ID FROM pac_diagnostico_cronico_confirmado WHERE ID_PACIENTE = ?", Integer.class, paciente));
		assertEquals(hospital, jdbc.queryForObject("SELECT HOSPITAL_ID FROM sic_control WHERE EVENTO_ID = ?", Integer.class, evento));
		assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM pac_antecedentes WHERE evento_id = ?", Integer.class, evento));

		// A second note with the same diagnosis id is expected to leave a single confirmed
		// diagnosis row for the patient.
		servicio.guardarNotaEvolucionPacientesCronicos(nota(95403));
		assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM pac_diagnostico_cronico_confirmado WHERE ID_PACIENTE = ?", Integer.class, paciente));
	}

	@Test
	@SuppressWarnings("unchecked")
	void laVisitaConResultadoDeBajaRegistraElMotivo() {
		// A chronic note for this event and patient is inserted directly before any visit is
		// registered.
		jdbc.update("INSERT INTO form_nota_evolucion_pacientes_cronicos (evento_id, paciente_id, ts_creacion) VALUES (?, ?, NOW())", evento, paciente);
		// The catalog rows are upserted with fixed ids because the discharge read back later is
		// expected to carry motive 4 and type 2.
		jdbc.update("INSERT INTO tipo_operacion (TIPO_OPERACION_ID, TIPO_OPERACION_DESCRIPCION) VALUES (2, 'Baja') ON DUPLICATE KEY UPDATE TIPO_OPERACION_ID = 2");
		jdbc.update("INSERT INTO nom_cat_baja (BAJA_ID, DESCRIPCION) VALUES (4, 'Cambio de domicilio') ON DUPLICATE KEY UPDATE BAJA_ID = 4");
		jdbc.update("INSERT INTO tipo_baja (TIPO_BAJA_ID, DESCRIPCION) VALUES (2, 'Temporal') ON DUPLICATE KEY UPDATE TIPO_BAJA_ID = 2");
		AdminVisitasDomiciliadasDTO visita = new AdminVisitasDomiciliadasDTO();
		visita.setPacienteId(paciente);
		visita.setFechaVisita(new Date());
		visita.setResultadoVisitaId(1);
		visita.setObservaciones("Sin cambios");
		assertEquals(EstatusResponse.OK.getEstatus(), servicio.registrarVisita(visita).getEstatus());
		// Result 1 is recorded without creating any sic_control row for the event.
		assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM sic_control WHERE EVENTO_ID = ?", Integer.class, evento));

		// Result 5 is the case expected to discharge the patient and produce the record that
		// consultarBajas returns.
		visita.setResultadoVisitaId(5);
		assertEquals(EstatusResponse.OK.getEstatus(), servicio.registrarVisita(visita).getEstatus());
		SicControlDTO consulta = new SicControlDTO();
		consulta.setPacienteId(paciente);
		SicControlDTO baja = (SicControlDTO) servicio.consultarBajas(consulta).getInformacion().get("bajas");
		assertEquals(4, baja.getBajaMotivoId());
		assertEquals(2, baja.getTipoBajaId());
		assertEquals(hospital, baja.getHospitalId());
		List<AdminVisitasDomiciliadasDTO> visitas = (List<AdminVisitasDomiciliadasDTO>) servicio.consultarVisitas(visita).getInformacion().get("visitas");
		// Both visits, the plain one and the discharging one, are listed.
		assertEquals(2, visitas.size());

		visita.setResultadoVisitaId(null);
		// A null result makes registration return this message instead of throwing.
		assertEquals("Error al guardar visita", servicio.registrarVisita(visita).getMensaje());
	}

	@Test
	void losDatosDeControlSeGuardanYLuegoSeActualizan() {
		FormTarjetaSicDTO tarjeta = new FormTarjetaSicDTO();
		tarjeta.setEventoId(String.valueOf(evento));
		tarjeta.setPacienteId(String.valueOf(paciente));
		tarjeta.setHospitalId(String.valueOf(hospital));
		tarjeta.setDatosControl("{\"peso\":70}");
		servicio.guardarDatosControl(tarjeta);
		// The episode stored with the control data is copied from the event, 95401.
		assertEquals("95401", jdbc.queryForObject("SELECT episodio_id FROM form_datos_control WHERE paciente_id = ?", String.class, paciente));

		// A second save for the same patient replaces the datos in place, so exactly one row
		// remains, holding the later value.
		tarjeta.setDatosControl("{\"peso\":68}");
		servicio.guardarDatosControl(tarjeta);
		assertEquals(Arrays.asList("{\"peso\":68}"), jdbc.queryForList("SELECT datos FROM form_datos_control WHERE paciente_id = ?", String.class, paciente));
	}
}
