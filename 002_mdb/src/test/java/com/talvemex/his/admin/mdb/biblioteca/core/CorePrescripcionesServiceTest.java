/*
 * Tests diet prescriptions and related prescription maintenance with a physician user and role
 * seeded before each test. The helper dieta opens a fresh event of the requested type owned by
 * that physician. It returns a diet on a manual schedule of every 360 minutes for one day, so each
 * save is expected to create 1440 / 360 = 4 takes. The takes go to urg_prescripciones_tomas for an
 * event of type 3 and to hsp_prescripciones_tomas for type 6. Other tests check that only the
 * event's physician can prescribe and only on an open event. They also cover the hospital's diet
 * catalog, the in-progress medication filter by date, and the switch of expired prescriptions to
 * state 2.
 */
package com.talvemex.his.admin.mdb.biblioteca.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.talvemex.his.admin.mdb.PruebaPrograma;
import com.talvemex.his.mdb.Core.dto.HspPrescipcionesDTO;
import com.talvemex.his.mdb.Core.dto.PrescripcionDietasDTO;
import com.talvemex.his.mdb.Core.services.CorePrescripcionesService;
import com.talvemex.his.mdb.dto.CorePrescripcionesMedicamentosDTO;
import com.talvemex.his.mdb.dto.NomProductoPrestacionDTO;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/** A diet prescribed on a manual schedule: the prescription and its takes, by the event's physician only. */
class CorePrescripcionesServiceTest extends PruebaPrograma {

	/**
	 * Role id shared by seeding and firma in every test.
	 */
	private static final int ROL = 9590;

	@Autowired
	CorePrescripcionesService servicio;

	/**
	 * Staff id of medico.pres; each event made by dieta is owned by it, which is what the
	 * permission check compares.
	 */
	private int medico;

	/**
	 * Creates linked staff and user records for the given name and returns the staff id.
	 */
	private int profesional(String usuario) {
		int personal = inserta("INSERT INTO adm_personal (NOMBRE, PATERNO) VALUES ('Raul', 'Gil')");
		int userId = inserta("INSERT INTO adm_usuario (USERNAME, ESTATUS) VALUES (?, 1)", usuario);
		jdbc.update("INSERT INTO adm_usuario_profesional (user_id, agente_id) VALUES (?, ?)", userId, personal);
		return personal;
	}

	@BeforeEach
	void datos() {
		jdbc.update("INSERT INTO nom_cat_perfil (PERFIL_ID, NOMBRE) VALUES (1, 'Medico') ON DUPLICATE KEY UPDATE PERFIL_ID = 1");
		// Both event types are upserted so reruns against the same rows do not fail.
		jdbc.update("INSERT INTO nom_cat_tipo_evento (TIPO_EVENTO_ID, NOMBRE) VALUES (3, 'Urgencias'), (6, 'Hospitalizacion') "
				+ "ON DUPLICATE KEY UPDATE NOMBRE = NOMBRE");
		jdbc.update("INSERT INTO adm_cat_rol (ROL_ID, NOMBRE, HOSPITAL_ID, PERFIL_ID, ESTATUS) VALUES (?, 'Pres rol', 1, 1, 1)", ROL);
		medico = profesional("medico.pres");
	}

	/**
	 * Every call inserts a new event, so each test can query rows by its own event id without
	 * seeing earlier saves.
	 */
	private PrescripcionDietasDTO dieta(int tipoEvento) {
		int evento = inserta("INSERT INTO pac_evento (HOSPITAL_ID, TIPO_EVENTO_ID, PERSONAL_ID, FECHA_APERTURA) VALUES (1, ?, ?, NOW())", tipoEvento, medico);
		PrescripcionDietasDTO dto = new PrescripcionDietasDTO();
		dto.setEventoId(evento);
		dto.setDietaId(95901);
		dto.setSal("Sin sal");
		dto.setPautaManual(1);
		// 360 minutes between takes; with one day this yields the 4 takes asserted below.
		dto.setHoraPautaManual(360);
		dto.setDias(1);
		dto.setFechaInicio(new Date());
		return dto;
	}

	@Test
	void laDietaSeGuardaConUnaTomaCadaSeisHorasEnLaTablaDelTipoDeEvento() {
		firma("medico.pres", ROL);
		PrescripcionDietasDTO urgencias = dieta(3);
		assertEquals(1, servicio.guardarPrescripcionesDietas(urgencias).getInformacion().get("exito"));
		Map<String, Object> fila = jdbc.queryForMap("SELECT * FROM core_prescripciones_dietas WHERE EVENTO_ID = ?", urgencias.getEventoId());
		// The salt text is read back from the lower-case column "sal" of the returned row map.
		assertEquals("Sin sal", fila.get("sal"));
		assertEquals(1, fila.get("ESTADO_PRESCRIPCION_ID"));
		// Urgent events (type 3) write takes to the urg_ table with TIPO_PRESCRIPCION_ID 2 for
		// diets.
		assertEquals(4, jdbc.queryForObject("SELECT COUNT(*) FROM urg_prescripciones_tomas WHERE PRESCRIPCION_ID = ? AND TIPO_PRESCRIPCION_ID = 2",
				Integer.class, fila.get("PRESCRIPCION_DIETA_ID")));

		PrescripcionDietasDTO hospital = dieta(6);
		servicio.guardarPrescripcionesDietas(hospital);
		Integer id = jdbc.queryForObject("SELECT PRESCRIPCION_DIETA_ID FROM core_prescripciones_dietas WHERE EVENTO_ID = ?", Integer.class, hospital.getEventoId());
		// The same diet on a type-6 event writes its 4 takes to the hsp_ table instead.
		assertEquals(4, jdbc.queryForObject("SELECT COUNT(*) FROM hsp_prescripciones_tomas WHERE PRESCRIPCION_ID = ?", Integer.class, id));
	}

	@Test
	void otroMedicoSinFuncionOEventoCerradoNoPrescriben() {
		profesional("otro.pres");
		// otro.pres holds the same role but does not own the event, and is refused with an
		// exception.
		firma("otro.pres", ROL);
		PrescripcionDietasDTO dto = dieta(3);
		assertEquals("No cuenta con permisos para realizar la acción solicitada.",
				assertThrows(RuntimeException.class, () -> servicio.guardarPrescripcionesDietas(dto)).getMessage());

		firma("medico.pres", ROL);
		PrescripcionDietasDTO cerrado = dieta(3);
		// Setting FECHA_CIERRE closes the event, which the service rejects even for its own
		// physician.
		jdbc.update("UPDATE pac_evento SET FECHA_CIERRE = NOW() WHERE EVENTO_ID = ?", cerrado.getEventoId());
		assertEquals("El evento indicado debe estar abierto para realizar la operación solicitada.",
				assertThrows(RuntimeException.class, () -> servicio.guardarPrescripcionesDietas(cerrado)).getMessage());
		// Neither refused attempt leaves a diet row.
		assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM core_prescripciones_dietas WHERE EVENTO_ID IN (?, ?)", Integer.class,
				dto.getEventoId(), cerrado.getEventoId()));
	}
	@Test
	@SuppressWarnings("unchecked")
	void lasDietasDelHospitalSeOfrecenYLasPrescripcionesVencidasTerminan() {
		firma("medico.pres", ROL);
		// INSERT IGNORE keeps hospital 1 present without failing if it already exists; events and
		// products here use HOSPITAL_ID 1.
		jdbc.update("INSERT IGNORE INTO adm_hospital (HOSPITAL_ID, NOMBRE, ESTATUS) VALUES (1, 'Hospital', 1)");
		jdbc.update("INSERT IGNORE INTO nom_cat_clase_prestacion (CLASE_PRESTACION_ID) VALUES (44)");
		// A product of class 44 in hospital 1 with ESTATUS 1 is expected to appear among the
		// offered diets.
		int blanda = inserta("INSERT INTO adm_producto_prestacion (NOMBRE, HOSPITAL_ID, CLASE_PRESTACION_ID, ESTATUS) VALUES ('Dieta blanda pres', 1, 44, 1)");
		List<NomProductoPrestacionDTO> dietas = (List<NomProductoPrestacionDTO>) servicio.listarDietas().getInformacion().get("listaProductoPresatacion");
		// The catalog is searched by id because other class-44 products may already be listed.
		assertEquals("Dieta blanda pres", dietas.stream().filter(d -> d.getPrductoPrestacionId() == blanda).findFirst().get().getNombre());

		PrescripcionDietasDTO dieta = dieta(6);
		servicio.guardarPrescripcionesDietas(dieta);
		int evento = dieta.getEventoId();
		jdbc.update("INSERT INTO nom_cat_estado_prescripcion (ESTADO_PRESCRIPCION_ID, NOMBRE) VALUES (1, 'Activa'), (2, 'Terminada') "
				+ "ON DUPLICATE KEY UPDATE ESTADO_PRESCRIPCION_ID = ESTADO_PRESCRIPCION_ID");
		int medicamento = inserta("INSERT INTO cex_medicamentos_materiales (DOSIS) VALUES (500)");
		// Ended one day ago, so it is neither in progress nor left active after
		// terminoPrescripciones.
		int vencida = inserta("INSERT INTO core_prescripciones_medicamento (MEDICAMENTOS_MATERIALES_ID, EVENTO_ID, ESTADO_PRESCRIPCION_ID, FECHA_INICIO, FECHA_FIN) "
				+ "VALUES (?, ?, 1, NOW() - INTERVAL 2 DAY, NOW() - INTERVAL 1 DAY)", medicamento, evento);
		// Runs from now to tomorrow, so it is the only in-progress row returned below.
		int vigente = inserta("INSERT INTO core_prescripciones_medicamento (MEDICAMENTOS_MATERIALES_ID, EVENTO_ID, ESTADO_PRESCRIPCION_ID, FECHA_INICIO, FECHA_FIN) "
				+ "VALUES (?, ?, 1, NOW(), NOW() + INTERVAL 1 DAY)", medicamento, evento);
		CorePrescripcionesMedicamentosDTO delEvento = new CorePrescripcionesMedicamentosDTO();
		delEvento.setEventoId(evento);
		List<CorePrescripcionesMedicamentosDTO> enCurso = (List<CorePrescripcionesMedicamentosDTO>) servicio
				.obtenerPrescripcionesMedicamentosByFecha(delEvento).getInformacion().get("listaProductoPresatacion");
		assertEquals(List.of(vigente), enCurso.stream().map(CorePrescripcionesMedicamentosDTO::getPrescripcionMedicamentoId).collect(Collectors.toList()));

		// Moves the diet's end an hour into the past so that it counts as expired.
		jdbc.update("UPDATE core_prescripciones_dietas SET FECHA_FIN = NOW() - INTERVAL 1 HOUR WHERE EVENTO_ID = ?", evento);
		HspPrescipcionesDTO consulta = new HspPrescipcionesDTO();
		consulta.setEventoId(evento);
		assertEquals(1, servicio.terminoPrescripciones(consulta).getInformacion().get("exito"));
		assertEquals(2, jdbc.queryForObject("SELECT ESTADO_PRESCRIPCION_ID FROM core_prescripciones_dietas WHERE EVENTO_ID = ?", Integer.class, evento));
		// Ordered by FECHA_FIN, the expired row comes first and moves to 2, while the current one
		// stays 1.
		assertEquals(List.of(2, 1), jdbc.queryForList("SELECT ESTADO_PRESCRIPCION_ID FROM core_prescripciones_medicamento WHERE PRESCRIPCION_MEDICAMENTO_ID IN (?, ?) "
				+ "ORDER BY FECHA_FIN", Integer.class, vencida, vigente));
	}
}
