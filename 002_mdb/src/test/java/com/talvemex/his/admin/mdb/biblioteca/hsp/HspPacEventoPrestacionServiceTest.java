/*
 * Tests the inpatient charges service against a database. datos() builds one bed inside a chain of
 * medical unit, nursing unit and room, plus one chargeable product, before each test. Each test
 * then opens events on that bed with evento(), calls the service with DTOs built by prestacion(),
 * and checks the result both through the service's returned map and through direct queries on the
 * tables. The fields filled in datos() are the only state the tests share.
 */
package com.talvemex.his.admin.mdb.biblioteca.hsp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.talvemex.his.admin.mdb.PruebaPrograma;
import com.talvemex.his.mdb.HSP.services.HspPacEventoPrestacionService;
import com.talvemex.his.mdb.dto.CatMotivoAnulacionPrestDTO;
import com.talvemex.his.mdb.dto.NomProductoPrestacionDTO;
import com.talvemex.his.mdb.dto.PacEventoPrestacionDTO;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/** Charges of an inpatient event: one row per unit on the patient's bed, listed with the bed's units, taken off again with a log row. */
class HspPacEventoPrestacionServiceTest extends PruebaPrograma {

	/**
	 * Service under test; every call goes through it while the rows it reads are written straight
	 * through jdbc.
	 */
	@Autowired
	private HspPacEventoPrestacionService hspPacEventoPrestacionService;

	/**
	 * Role of the signed-in doctor; the third test ties it to a hospital so that the catalogues of
	 * types and products are filtered by that hospital.
	 */
	private int rol;
	/**
	 * Staff row linked to the signed-in user; events opened for any other id are refused as
	 * foreign.
	 */
	private int personal;
	/**
	 * Bed every event points at; charges are expected to carry this id as ACTOR_ID.
	 */
	private int camaId;
	private int productoId;

	/**
	 * Runs before each test, so each test gets its own role, user, bed and product ids.
	 */
	@BeforeEach
	void datos() {
		// Catalogue rows with fixed ids use INSERT IGNORE, so they survive a duplicate key when
		// they already exist; event type 6 and location agent type 2 are the values evento() and
		// the assertions rely on.
		jdbc.update("INSERT IGNORE INTO nom_cat_perfil (PERFIL_ID, NOMBRE) VALUES (1, 'Medico')");
		jdbc.update("INSERT IGNORE INTO nom_cat_tipo_evento (TIPO_EVENTO_ID, NOMBRE) VALUES (6, 'Hospitalizacion')");
		jdbc.update("INSERT IGNORE INTO nom_cat_tipo_agente_ubicacion (TIPO_AGENTE_UBICACION_ID, NOMBRE) VALUES (2, 'Cama')");
		rol = inserta("INSERT INTO adm_cat_rol (PERFIL_ID, NOMBRE, ESTATUS) VALUES (1, 'Medico HSP', 1)");
		// Signs in with the new role before the user row exists; the user and staff rows below
		// complete the identity the service resolves.
		firma("med.hsp", rol);
		int userId = inserta("INSERT INTO adm_usuario (USERNAME, ESTATUS) VALUES ('med.hsp', 1)");
		personal = inserta("INSERT INTO adm_personal (NOMBRE, PATERNO) VALUES ('Eva', 'Rios')");
		// Links the user to the staff row; without this link the ownership check on events has no
		// doctor to compare against.
		jdbc.update("INSERT INTO adm_usuario_profesional (USER_ID, AGENTE_ID) VALUES (?, ?)", userId, personal);
		int medica = inserta("INSERT INTO adm_unidad_medica (NOMBRE) VALUES ('Medicina interna')");
		int enfermeria = inserta("INSERT INTO adm_unidad_enfermeria (UNIDAD_MEDICA_ID, NOMBRE) VALUES (?, 'Piso 2')", medica);
		int habitacion = inserta("INSERT INTO adm_habitacion (UNIDAD_ENFERMERIA_ID, NUMERO) VALUES (?, '201')", enfermeria);
		// The bed hangs from the room, and the room from the nursing and medical units, which is
		// how a charge list reaches the names "Piso 2" and "Medicina interna".
		camaId = inserta("INSERT INTO adm_cama (HABITACION_ID, NUMERO, ESTATUS_CAMA_ID) VALUES (?, '201-A', 2)", habitacion);
		int tipo = inserta("INSERT INTO adm_cat_tipo_prestacion1 (NOMBRE) VALUES ('Curaciones')");
		productoId = inserta("INSERT INTO adm_producto_prestacion (CVE, NOMBRE, TIPO_PRESTACION1_ID, COBRO_OXIGENO) VALUES ('C-1', 'Curacion', ?, 0)", tipo);
	}

	/**
	 * Opens a hospitalization event on the shared bed; a null cierre leaves it open, while a
	 * timestamp closes it, and the service then refuses it.
	 */
	private int evento(int personalId, String cierre) {
		return inserta("INSERT INTO pac_evento (TIPO_EVENTO_ID, UBICACION_CAMA_ID, PERSONAL_ID, FECHA_APERTURA, FECHA_CIERRE) VALUES (6, ?, ?, NOW(), ?)",
				camaId, personalId, cierre);
	}

	/**
	 * Builds a charge DTO for the shared product; reads pass cantidad 0 because only the event id
	 * matters to them.
	 */
	private PacEventoPrestacionDTO prestacion(int eventoId, float cantidad) {
		PacEventoPrestacionDTO dto = new PacEventoPrestacionDTO();
		dto.setEventoId(eventoId);
		dto.setPrductoPrestacionId(productoId);
		dto.setCantidad(cantidad);
		return dto;
	}

	/**
	 * A quantity of 2 becomes two rows, one per unit, each placed on the event's bed; removing one
	 * unit deletes a single row and logs the removal with its reason.
	 */
	@Test
	@SuppressWarnings("unchecked")
	void cadaUnidadQuedaEnLaCamaDelEventoSeListaConSusUnidadesYSeQuita() {
		int eventoId = evento(personal, null);

		assertEquals(1, hspPacEventoPrestacionService.guardarEventoPrestacion(Collections.singletonList(prestacion(eventoId, 2))).getInformacion().get("exito"));
		List<Map<String, Object>> filas = jdbc.queryForList("SELECT EVENTO_PRESTACION_ID, ACTOR_ID, TIPO_AGENTE_UBICACION_ID, CANTIDAD FROM pac_evento_prestacion "
				+ "WHERE EVENTO_ID = ?", eventoId);
		assertEquals(2, filas.size());
		assertEquals(camaId, ((Number) filas.get(0).get("ACTOR_ID")).intValue());
		assertEquals(2, ((Number) filas.get(0).get("TIPO_AGENTE_UBICACION_ID")).intValue());

		// The listing returns the same two rows, each enriched with the unit names found through
		// the bed's room.
		List<PacEventoPrestacionDTO> lista = (List<PacEventoPrestacionDTO>) hspPacEventoPrestacionService
				.obtenerEventoPrestacion(prestacion(eventoId, 0)).getInformacion().get("listaEventoPrestacion");
		assertEquals(2, lista.size());
		assertEquals("Piso 2", lista.get(0).getUnidadEnfermeriaTratamientoGestora());
		assertEquals("Medicina interna", lista.get(0).getUnidadMedicaGestora());

		// Removal names one row by id with cantidad 1; afterwards one of the two rows remains, and
		// the log row of movement type 2 carries reason 3.
		PacEventoPrestacionDTO quita = prestacion(eventoId, 1);
		quita.setEventoPrestacionId(((Number) filas.get(0).get("EVENTO_PRESTACION_ID")).intValue());
		quita.setMotivoAnulacionPrestId(3);
		hspPacEventoPrestacionService.eliminarOModificarEventoPrestacion(quita);
		assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM pac_evento_prestacion WHERE EVENTO_ID = ?", Integer.class, eventoId));
		assertEquals(3, jdbc.queryForObject("SELECT motivo_anulacion_prest_id FROM pac_evento_prestacion_bitacora WHERE evento_id = ? "
				+ "AND tipo_movimiento = 2", Integer.class, eventoId));
	}

	/**
	 * Three refusals: a blocked event answers with a message and writes nothing, while closed and
	 * foreign events throw on reading.
	 */
	@Test
	void unEventoBloqueadoCerradoOAjenoNoSeToca() {
		int bloqueado = evento(personal, null);
		// An active block row on the event is enough for guardarEventoPrestacion to refuse; it
		// returns the message instead of throwing.
		inserta("INSERT INTO fac_bloqueo_evento (EVENTO_ID, ESTATUS, fecha_bloqueo) VALUES (?, 1, NOW())", bloqueado);
		assertEquals("El evento se encuentra bloqueado",
				hspPacEventoPrestacionService.guardarEventoPrestacion(Collections.singletonList(prestacion(bloqueado, 1))).getMensaje());
		assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM pac_evento_prestacion WHERE EVENTO_ID = ?", Integer.class, bloqueado));

		int cerrado = evento(personal, "2026-01-01 10:00:00");
		assertEquals("El evento indicado debe estar abierto para realizar la operaci\u00f3n solicitada.",
				assertThrows(RuntimeException.class, () -> hspPacEventoPrestacionService.obtenerEventoPrestacion(prestacion(cerrado, 0))).getMessage());

		// personal + 1 only needs to differ from the signed-in doctor's id for the event to count
		// as foreign.
		int ajeno = evento(personal + 1, null);
		assertEquals("No cuenta con permisos para realizar la acci\u00f3n solicitada.",
				assertThrows(RuntimeException.class, () -> hspPacEventoPrestacionService.obtenerEventoPrestacion(prestacion(ajeno, 0))).getMessage());
	}

	/**
	 * Ties the role, the type and the product to one hospital and the doctor to a specialty mapped
	 * to both; the catalogues then offer exactly that type and that product. Only the charges
	 * dated today are listed.
	 */
	@Test
	@SuppressWarnings("unchecked")
	void elMedicoEligeTipoYPrestacionDeSuEspecialidadYVeLosCargosDelDia() {
		int hospital = inserta("INSERT INTO adm_hospital (NOMBRE, ESTATUS) VALUES ('H14', 1)");
		jdbc.update("UPDATE adm_cat_rol SET HOSPITAL_ID = ? WHERE ROL_ID = ?", hospital, rol);
		int tipo = jdbc.queryForObject("SELECT TIPO_PRESTACION1_ID FROM adm_producto_prestacion WHERE PRODUCTO_PRESTACION_ID = ?", Integer.class, productoId);
		jdbc.update("UPDATE adm_cat_tipo_prestacion1 SET HOSPITAL_ID = ?, ESTATUS = 1 WHERE TIPO_PRESTACION1_ID = ?", hospital, tipo);
		jdbc.update("UPDATE adm_producto_prestacion SET HOSPITAL_ID = ?, ESTATUS = 1 WHERE PRODUCTO_PRESTACION_ID = ?", hospital, productoId);
		int especialidad = inserta("INSERT INTO adm_cat_serv_especialidad (NOMBRE) VALUES ('Medicina interna')");
		inserta("INSERT INTO adm_personal_especialidades (ADM_PROF_SALUD_DATAPROF_ID, SERV_ESPECIALIDAD_ID) VALUES (?, ?)",
				inserta("INSERT INTO adm_personal_datos (ADM_PROF_SALUD_GRAL_ID) VALUES (?)", personal), especialidad);
		inserta("INSERT INTO prestacion_tipo_servesp (SERV_ESPECIALIDAD_ID, TIPO_PRESTACION1_ID, PRODUCTO_PRESTACION_ID) VALUES (?, ?, ?)",
				especialidad, tipo, productoId);
		NomProductoPrestacionDTO filtro = new NomProductoPrestacionDTO();
		filtro.setAdmProfSaludGralId(personal);
		// With only the doctor set, the filter yields the types; adding the type id to the same
		// filter yields the products of that type.
		assertEquals(Arrays.asList("Curaciones"), ((List<NomProductoPrestacionDTO>) hspPacEventoPrestacionService.obtenerProductoPrestacion1(filtro)
				.getInformacion().get("listaProductoPresatacion1")).stream().map(NomProductoPrestacionDTO::getNombreP1).collect(Collectors.toList()));
		filtro.setTipoPrestacion1Id(tipo);
		assertEquals(Arrays.asList(productoId), ((List<NomProductoPrestacionDTO>) hspPacEventoPrestacionService.obtenerProductoPrestacion(filtro)
				.getInformacion().get("listaProductoPresatacion")).stream().map(NomProductoPrestacionDTO::getPrductoPrestacionId).collect(Collectors.toList()));

		int eventoId = evento(personal, null);
		hspPacEventoPrestacionService.guardarEventoPrestacion(Collections.singletonList(prestacion(eventoId, 1)));
		// A second charge is inserted directly, dated three days back, so a range of today to
		// today counts only the one from guardarEventoPrestacion: 1 row, not 2.
		inserta("INSERT INTO pac_evento_prestacion (EVENTO_ID, PRODUCTO_PRESTACION_ID, CANTIDAD, FECHA_CARGA, USUARIO_REGISTRO, ACTOR_ID, "
				+ "TIPO_AGENTE_UBICACION_ID) VALUES (?, ?, 1, NOW() - INTERVAL 3 DAY, 'med.hsp', ?, 2)", eventoId, productoId, camaId);
		PacEventoPrestacionDTO hoy = prestacion(eventoId, 0);
		hoy.setFechaIncioFiltro(new Date());
		hoy.setFechaFinFiltro(new Date());
		List<PacEventoPrestacionDTO> cargos = (List<PacEventoPrestacionDTO>) hspPacEventoPrestacionService.obtenerEventoPrestacionbyFechas(hoy)
				.getInformacion().get("listaEventoPrestacionbyFechass");
		assertEquals(1, cargos.size());
		assertEquals("Piso 2", cargos.get(0).getUnidadEnfermeriaTratamientoGestora());
		// The recorder is shown by surname and name in upper case, so staff Eva Rios becomes
		// "RIOS, EVA".
		assertEquals("RIOS, EVA", cargos.get(0).getUsuarioRegistro());

		inserta("INSERT INTO nom_cat_motivo_anulacion_prest (NOMBRE, ESTATUS) VALUES ('Cargo duplicado', 1)");
		// Counts only the new reason, since the catalogue may already hold other rows.
		assertEquals(1, ((List<CatMotivoAnulacionPrestDTO>) hspPacEventoPrestacionService.obtenerCatMotivoAnulacionPrest().getInformacion()
				.get("listaMotivos")).stream().filter(m -> "Cargo duplicado".equals(m.getNombre())).count());
	}
}
