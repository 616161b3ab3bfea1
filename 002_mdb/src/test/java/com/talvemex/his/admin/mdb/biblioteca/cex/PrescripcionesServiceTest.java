/*
 * Exercises the prescription service against the database. A recipe with one drug is saved with
 * folios, read back through the event, recipe and PDF queries, then interrupted and deleted;
 * expired drugs are concluded, and schedules, contraindications and professionals are looked up.
 * The datos method seeds a hospital and role, the CEX module, the recipe and prescription
 * counters, a patient with an event, one drug and the active state, then signs in as medico.rx.
 * The helpers medicamento, receta and porEvento build the requests that the tests reuse.
 */
package com.talvemex.his.admin.mdb.biblioteca.cex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.talvemex.his.admin.mdb.PruebaPrograma;
import com.talvemex.his.mdb.CEX.dto.ContraindicacionesPacienteDTO;
import com.talvemex.his.mdb.CEX.dto.PrescripcionesMedicamentoDTO;
import com.talvemex.his.mdb.CEX.dto.ProfSaludNombreCompletoDTO;
import com.talvemex.his.mdb.CEX.dto.RecetaDTO;
import com.talvemex.his.mdb.CEX.services.PrescripcionesService;
import com.talvemex.his.mdb.dto.CexPrescripcionesMedicamentoDTO;
import com.talvemex.his.mdb.dto.CorePautaDTO;
import com.talvemex.his.mdb.dto.CorePautaTomaDTO;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/** The physician writes a recipe of the consultation, reads it back, prints it and interrupts or removes a drug. */
class PrescripcionesServiceTest extends PruebaPrograma {

	/**
	 * Role the tests sign in with; the professional listing keeps only staff whose roles belong to
	 * this role's hospital.
	 */
	private static final int ROL = 9613;

	@Autowired
	private PrescripcionesService prescripcionesService;

	private int hospital;
	private int paciente;
	private int evento;
	private int medicamento;

	@BeforeEach
	void datos() {
		hospital = inserta("INSERT INTO adm_hospital (NOMBRE, ESTATUS) VALUES ('Rx hospital', 1)");
		jdbc.update("INSERT INTO adm_cat_rol (ROL_ID, NOMBRE, HOSPITAL_ID, ESTATUS) VALUES (?, 'Rx rol', ?, 1)", ROL, hospital);
		// Module 2 is the value saved recipes carry in SYS_MODULO_ID, as the first test asserts.
		jdbc.update("INSERT INTO sys_modulos (SYS_MODULO_ID, NOMBRE, CVE) VALUES (2, 'Consulta externa', 'CEX') "
				+ "ON DUPLICATE KEY UPDATE SYS_MODULO_ID = 2");
		// Recipe (type 8, REC) and prescription (type 9, PRE) counters start at '0' with three
		// digits, so the first recipe is REC001 and its drug line is PRE001.
		jdbc.update("INSERT INTO foliador (SECUENCIA, CEROS, HOSPITAL_ID, CVE, TIPO_FOLIADOR_ID) VALUES ('0', '3', ?, 'REC', 8)", hospital);
		jdbc.update("INSERT INTO foliador (SECUENCIA, CEROS, HOSPITAL_ID, CVE, TIPO_FOLIADOR_ID) VALUES ('0', '3', ?, 'PRE', 9)", hospital);
		paciente = inserta("INSERT INTO pac_paciente (NOMBRE, PRIMER_APELLIDO, estatus) VALUES ('Rosa', 'Vega', 1)");
		evento = inserta("INSERT INTO pac_evento (ID_PACIENTE, HOSPITAL_ID, TIPO_EVENTO_ID, FECHA_APERTURA) VALUES (?, ?, 1, NOW())",
				paciente, hospital);
		// A single non-antibiotic drug with dose 500, which every drug line in these tests refers
		// to.
		medicamento = inserta("INSERT INTO cex_medicamentos_materiales (DOSIS, ANTIBIOTICO) VALUES (500, 0)");
		// State 1 is the state a new prescription is written with.
		jdbc.update("INSERT INTO nom_cat_estado_prescripcion (ESTADO_PRESCRIPCION_ID, NOMBRE) VALUES (1, 'Activa') "
				+ "ON DUPLICATE KEY UPDATE ESTADO_PRESCRIPCION_ID = 1");
		// medico.rx is the user name the service writes into USUARIO_REGISTRO and
		// USUARIO_INTERRUPCION, as the assertions show.
		firma("medico.rx", ROL);
	}

	/**
	 * One non-controlled drug line: 1 unit every 8 hours for 5 days, starting now and ending at
	 * fin. Whether fin is past or future decides whether the line counts as expired.
	 */
	private PrescripcionesMedicamentoDTO medicamento(Date fin) {
		PrescripcionesMedicamentoDTO item = new PrescripcionesMedicamentoDTO();
		item.setMedicamentosMaterialesId(medicamento);
		item.setControlado(0);
		item.setIndicaciones("Cada 8 horas");
		item.setCantidad(1f);
		item.setDias(5);
		item.setFechaInicio(new Date());
		item.setFechaFin(fin);
		return item;
	}

	/**
	 * Saves a one-drug recipe for the seeded event and requires exito 1. The result carries no id,
	 * so the new recipe is found as the highest RECETA_ID of the event.
	 */
	private int receta(Date fin) {
		RecetaDTO receta = new RecetaDTO();
		receta.setEventoId(evento);
		receta.setPrescripcionesMedicamento(Collections.singletonList(medicamento(fin)));
		assertEquals(1, prescripcionesService.guardarPrescripcion(receta).getInformacion().get("exito"));
		return jdbc.queryForObject("SELECT MAX(RECETA_ID) FROM cex_receta WHERE EVENTO_ID = ?", Integer.class, evento);
	}

	/**
	 * Request carrying only the seeded event id, used by the event-scoped queries.
	 */
	private PrescripcionesMedicamentoDTO porEvento() {
		PrescripcionesMedicamentoDTO dto = new PrescripcionesMedicamentoDTO();
		dto.setEventoId(evento);
		return dto;
	}

	@Test
	void recetaSeGuardaConFoliosSeLeeSeImprimeSeInterrumpeYSeElimina() {
		// The drug ends tomorrow, so it stays active through reading, printing and interruption.
		int recetaId = receta(new Date(System.currentTimeMillis() + 86400000L));
		Map<String, Object> fila = jdbc.queryForMap("SELECT r.NO_RECETA, r.SYS_MODULO_ID, r.USUARIO_REGISTRO, p.NO_PRESCRIPCION, "
				+ "p.ESTADO_PRESCRIPCION_ID, p.PRESCRIPCION_MEDICAMENTO_ID FROM cex_receta r JOIN cex_prescripciones_medicamento p "
				+ "ON p.RECETA_ID = r.RECETA_ID WHERE r.RECETA_ID = ?", recetaId);
		assertEquals("REC001", fila.get("NO_RECETA"));
		assertEquals("PRE001", fila.get("NO_PRESCRIPCION"));
		assertEquals(2, fila.get("SYS_MODULO_ID"));
		assertEquals("medico.rx", fila.get("USUARIO_REGISTRO"));
		assertEquals(1, fila.get("ESTADO_PRESCRIPCION_ID"));
		int prescripcionId = (Integer) fila.get("PRESCRIPCION_MEDICAMENTO_ID");

		List<PrescripcionesMedicamentoDTO> delEvento = (List<PrescripcionesMedicamentoDTO>) prescripcionesService
				.obtenerPrescripcionesByEvento(porEvento()).getInformacion().get("prescripciones");
		assertEquals(1, delEvento.size());
		// The patient name comes back as surname and name in capitals: Vega and Rosa give "VEGA,
		// ROSA".
		assertEquals("VEGA, ROSA", delEvento.get(0).getNombrePaciente());
		List<PrescripcionesMedicamentoDTO> medicamentos = (List<PrescripcionesMedicamentoDTO>) prescripcionesService
				.obtenerListaMed(porEvento()).getInformacion().get("listaMedicamentos");
		assertEquals(prescripcionId, medicamentos.get(0).getPrescripcionMedicamentoId());
		assertEquals(recetaId, medicamentos.get(0).getRecetaId());

		PrescripcionesMedicamentoDTO porReceta = new PrescripcionesMedicamentoDTO();
		porReceta.setRecetaId(recetaId);
		Map<String, Object> recetas = prescripcionesService.obtenerRecetas(porReceta).getInformacion();
		assertEquals("PRE001", ((List<PrescripcionesMedicamentoDTO>) recetas.get("listaNoControlados")).get(0).getNoPrescripcion());
		// With no controlled drug, listaControlados holds the number 0 instead of a list.
		assertEquals(0, recetas.get("listaControlados"));
		// Only non-controlled drugs are on the recipe, and the PDF data marks it as a general
		// recipe.
		assertEquals(true, prescripcionesService.obtenerRecetasPDF(recetaId).getInformacion().get("recetaGeneral"));

		int motivo = inserta("INSERT INTO cat_mot_interrupcion_presc (CVE, NOMBRE, ESTATUS) VALUES ('RX', 'Reaccion', 1)");
		PrescripcionesMedicamentoDTO interrumpe = new PrescripcionesMedicamentoDTO();
		interrumpe.setPrescripcionMedicamentoId(prescripcionId);
		interrumpe.setMotivoInterrupcionPrescId(motivo);
		// Interrupting moves the prescription from state 1 to 3 and records the reason and the
		// signed-in user.
		assertEquals(1, prescripcionesService.interrumpirPrescripcion(interrumpe).getInformacion().get("exito"));
		Map<String, Object> interrumpida = jdbc.queryForMap("SELECT ESTADO_PRESCRIPCION_ID e, MOTIVO_INTERRUPCION_PRESC_ID m, "
				+ "USUARIO_INTERRUPCION u FROM cex_prescripciones_medicamento WHERE PRESCRIPCION_MEDICAMENTO_ID = ?", prescripcionId);
		assertEquals(3, interrumpida.get("e"));
		assertEquals(motivo, interrumpida.get("m"));
		assertEquals("medico.rx", interrumpida.get("u"));

		// The first delete reports exito 1, and repeating it on the same prescription reports 0.
		assertEquals(1, prescripcionesService.eliminarMedicamento(interrumpe).getInformacion().get("exito"));
		assertEquals(0, prescripcionesService.eliminarMedicamento(interrumpe).getInformacion().get("exito"));
	}

	@Test
	void loVencidoTerminaYElHistoricoDelDiaLoMuestra() {
		// The drug ended yesterday, so it is already past its end date.
		int recetaId = receta(new Date(System.currentTimeMillis() - 86400000L));
		String estado = "SELECT ESTADO_PRESCRIPCION_ID FROM cex_prescripciones_medicamento WHERE RECETA_ID = ?";
		// concluirPrescripcion takes no filter, so expired rows from outside this test can raise
		// the count; the test only requires at least 1 and that this line reaches state 2.
		assertTrue((Integer) prescripcionesService.concluirPrescripcion().getInformacion().get("exito") >= 1);
		assertEquals(2, jdbc.queryForObject(estado, Integer.class, recetaId));
		// Resets the line to active so terminoMedicamento can be checked on its own for the event;
		// it also leaves state 2.
		jdbc.update("UPDATE cex_prescripciones_medicamento SET ESTADO_PRESCRIPCION_ID = 1 WHERE RECETA_ID = ?", recetaId);
		assertEquals(1, prescripcionesService.terminoMedicamento(porEvento()).getInformacion().get("exito"));
		assertEquals(2, jdbc.queryForObject(estado, Integer.class, recetaId));

		PrescripcionesMedicamentoDTO hoy = new PrescripcionesMedicamentoDTO();
		hoy.setFechaInicial(new Date());
		List<CexPrescripcionesMedicamentoDTO> historico = (List<CexPrescripcionesMedicamentoDTO>) prescripcionesService
				.obtenerHistoricoPrescripciones(hoy).getInformacion().get("historicos");
		// Other events may appear in the history from today, so the check uses anyMatch with a
		// null guard on the event id.
		assertTrue(historico.stream().anyMatch(h -> h.getEventoId() != null && h.getEventoId() == evento));
	}

	@Test
	void pautasDelHospitalConSusTomasYContraindicacionVigente() {
		int tipoPrescripcion = inserta("INSERT INTO nom_cat_tipo_prescripcion (NOMBRE) VALUES ('Rx medicamento')");
		jdbc.update("INSERT INTO nom_cat_tipo_pauta (TIPO_PAUTA_ID, NOMBRE, DESCRIPCION) VALUES (2, 'Horario', 'Horario') "
				+ "ON DUPLICATE KEY UPDATE TIPO_PAUTA_ID = 2");
		// Schedule C8 for this hospital: every 8 hours, type 2, on Mondays, linked to the new
		// prescription type.
		int pauta = inserta("INSERT INTO core_pauta (CVE, CADA_HORAS, ESTATUS, HOSPITAL_ID, TIPO_PAUTA_ID) VALUES ('C8', 8, 1, ?, 2)", hospital);
		jdbc.update("INSERT INTO core_pauta_dias (PAUTA_ID, LUNES) VALUES (?, 1)", pauta);
		jdbc.update("INSERT INTO core_pauta_prescripcion (PAUTA_ID, TIPO_PRESCRIPCION_ID) VALUES (?, ?)", pauta, tipoPrescripcion);
		// Doses are inserted out of order (number 2 first), so the per-schedule query is shown to
		// return dose 1 first.
		jdbc.update("INSERT INTO core_pauta_toma (PAUTA_ID, NUMERO_TOMA, HORA_TOMA) VALUES (?, 2, '2026-01-01 16:00:00'), (?, 1, '2026-01-01 08:00:00')", pauta, pauta);

		// The lookup by prescription type returns the one schedule with its two doses nested
		// inside it.
		List<CorePautaDTO> pautas = (List<CorePautaDTO>) prescripcionesService.obtenerPautas(tipoPrescripcion)
				.getInformacion().get("listaCorePautaDTO");
		assertEquals(1, pautas.size());
		assertEquals(2, pautas.get(0).getCorePautaTomaDTO().size());
		CorePautaTomaDTO porPauta = new CorePautaTomaDTO();
		porPauta.setPautaId(pauta);
		List<CorePautaTomaDTO> tomas = (List<CorePautaTomaDTO>) prescripcionesService.obtenerPautasTomaByPauta(porPauta)
				.getInformacion().get("pautasToma");
		assertEquals(1, tomas.get(0).getNumeroToma());

		int activo = inserta("INSERT INTO cex_principios_activos (NOMBRE) VALUES ('Amoxicilina')");
		// The contraindication on the active ingredient starts now and has no end, so it is
		// returned as current.
		jdbc.update("INSERT INTO pac_contraindicacion_paciente (ID_PACIENTE, CONTRAINDICACION_ID, FECHA_INICIAL) VALUES (?, ?, NOW())",
				paciente, activo);
		ContraindicacionesPacienteDTO contra = new ContraindicacionesPacienteDTO();
		contra.setIdPaciente(paciente);
		contra.setPrincipioActivoId(activo);
		List<ContraindicacionesPacienteDTO> vigentes = (List<ContraindicacionesPacienteDTO>) prescripcionesService
				.contraindicacionByPrinActivo(contra).getInformacion().get("contraindicacion");
		assertEquals("Amoxicilina", vigentes.get(0).getNombre());
	}
	/**
	 * Three staff rows, each with a user-professional link. Two hold ROL and one holds a role of
	 * another hospital, so the list keeps only the first two, written as SURNAME, NAME and sorted
	 * ALBA before ZEA.
	 */
	@Test
	@SuppressWarnings("unchecked")
	void losProfesionalesQueSeOfrecenSonLosDelHospitalDelRol() {
		int otroHospital = inserta("INSERT INTO adm_hospital (NOMBRE, ESTATUS) VALUES ('Rx otro', 1)");
		int otroRol = inserta("INSERT INTO adm_cat_rol (NOMBRE, HOSPITAL_ID, ESTATUS) VALUES ('Rx otro rol', ?, 1)", otroHospital);
		int[] ids = new int[3];
		String[][] nombres = { { "Ana", "Zea", String.valueOf(ROL) }, { "Luis", "Alba", String.valueOf(ROL) }, { "Eva", "Rey", String.valueOf(otroRol) } };
		for (int i = 0; i < 3; i++) {
			ids[i] = inserta("INSERT INTO adm_personal (NOMBRE, PATERNO) VALUES (?, ?)", nombres[i][0], nombres[i][1]);
			// Every link has user_id 0, and adm_personal_rol references the link row's id, not the
			// staff id.
			int profesional = inserta("INSERT INTO adm_usuario_profesional (user_id, agente_id) VALUES (0, ?)", ids[i]);
			jdbc.update("INSERT INTO adm_personal_rol (PROFESIONAL_ID, ROL_ID) VALUES (?, ?)", profesional, Integer.valueOf(nombres[i][2]));
		}
		List<ProfSaludNombreCompletoDTO> lista = (List<ProfSaludNombreCompletoDTO>) prescripcionesService.profesionalesPorHospital()
				.getInformacion().get("profesionales");
		assertEquals(List.of("ALBA, LUIS", "ZEA, ANA"), lista.stream().map(ProfSaludNombreCompletoDTO::getNombreCompleto).collect(Collectors.toList()));
	}
}
