/*
 * Tests oxygen charges on a consultation event placed in a consulting room. The room belongs to a
 * chain of room → sala → treatment unit → medical unit, which the listing uses to report the
 * treatment and medical unit. A charge of n units is stored as n rows in pac_evento_prestacion,
 * attributed to the actor given by the location type: 1 for the room and 3 for equipment. The
 * listing merges those rows back into one entry with quantity n. Removal deletes up to the
 * requested count and writes one log row per unit with movement type 2.
 */
package com.talvemex.his.admin.mdb.biblioteca.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.talvemex.his.admin.mdb.PruebaPrograma;
import com.talvemex.his.mdb.CEX.dto.ListaPrestacionesOxigenoDTO;
import com.talvemex.his.mdb.CEX.dto.PrestacionesOxigenoDTO;
import com.talvemex.his.mdb.Core.services.CorePrestacionesOxigenoService;
import com.talvemex.his.mdb.dto.CatTipoEventoDTO;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.PacEventoDTO;

import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/** Oxygen charges: one row per unit on the event, listed with the handling unit, removed with a logged reason. */
class CorePrestacionesOxigenoServiceTest extends PruebaPrograma {

	@Autowired
	CorePrestacionesOxigenoService servicio;

	/**
	 * Ids created in datos before every test and read by the helpers below.
	 */
	private int evento;
	private int consultorio;
	private int oxigeno;
	private int tipo;

	@BeforeEach
	void datos() {
		int personal = inserta("INSERT INTO adm_personal (NOMBRE, PATERNO, MATERNO) VALUES ('Sara', 'Paz', 'Luna')");
		int userId = inserta("INSERT INTO adm_usuario (USERNAME, ESTATUS) VALUES ('enf.oxi', 1)");
		jdbc.update("INSERT INTO adm_usuario_profesional (user_id, agente_id) VALUES (?, ?)", userId, personal);
		// Role 9580 is only passed to firma; no role row is seeded in this class.
		firma("enf.oxi", 9580);
		int unidadMedica = inserta("INSERT INTO adm_unidad_medica (NOMBRE) VALUES ('Medicina interna oxi')");
		int tratamiento = inserta("INSERT INTO adm_unidad_tratamiento (NOMBRE, UNIDAD_MEDICA_ID) VALUES ('Consulta oxi', ?)", unidadMedica);
		int sala = inserta("INSERT INTO adm_sala (NOMBRE, UNIDAD_TRATAMIENTO_ID) VALUES ('Sala oxi', ?)", tratamiento);
		// The room sits at the end of the chain whose names the listing reports as the managing
		// treatment and medical units.
		consultorio = inserta("INSERT INTO adm_consultorio (NOMBRE, SALA_ID) VALUES ('C1 oxi', ?)", sala);
		jdbc.update("INSERT INTO nom_cat_tipo_agente_ubicacion (TIPO_AGENTE_UBICACION_ID, NOMBRE) VALUES (1, 'Consultorio') "
				+ "ON DUPLICATE KEY UPDATE TIPO_AGENTE_UBICACION_ID = 1");
		tipo = inserta("INSERT INTO adm_cat_tipo_prestacion1 (NOMBRE) VALUES ('Gases')");
		oxigeno = inserta("INSERT INTO adm_producto_prestacion (NOMBRE, CVE, COBRO_OXIGENO, TIPO_PRESTACION1_ID, estatus) VALUES ('Oxigeno hora', 'OX1', 1, ?, 1)", tipo);
		// The event is placed in the room; no event type id is stored, so evento() supplies the
		// type name.
		evento = inserta("INSERT INTO pac_evento (HOSPITAL_ID, UBICACION_CONSULTORIO_ID) VALUES (1, ?)", consultorio);
	}

	/**
	 * Builds the event argument that agregar and listar take, carrying the event, its room and a
	 * type name.
	 */
	private PacEventoDTO evento() {
		CatTipoEventoDTO tipoEvento = new CatTipoEventoDTO();
		tipoEvento.setNombre("Consulta externa");
		PacEventoDTO dto = new PacEventoDTO();
		dto.setEventoId(evento);
		dto.setConsultorioId(consultorio);
		dto.setCatTipoEventoDTO(tipoEvento);
		return dto;
	}

	/**
	 * Wraps one product and quantity as a single-item charge list.
	 */
	private ListaPrestacionesOxigenoDTO cargo(int producto, float cantidad) {
		PrestacionesOxigenoDTO prestacion = new PrestacionesOxigenoDTO();
		prestacion.setPrestacionOxigenoId(producto);
		prestacion.setCantidad(cantidad);
		ListaPrestacionesOxigenoDTO lista = new ListaPrestacionesOxigenoDTO();
		lista.setPrestaciones(Collections.singletonList(prestacion));
		return lista;
	}

	@Test
	void losCargosQuedanEnElEventoSeListanYSeEliminanEnParte() {
		// The last argument 1 is the location type: the 3 units become 3 rows with the room as
		// ACTOR_ID.
		assertEquals(EstatusResponse.OK.getEstatus(), servicio.agregar(evento(), cargo(oxigeno, 3), 1).getEstatus());
		assertEquals(3, jdbc.queryForObject("SELECT COUNT(*) FROM pac_evento_prestacion WHERE EVENTO_ID = ? AND ACTOR_ID = ?", Integer.class, evento, consultorio));

		ListaPrestacionesOxigenoDTO lista = (ListaPrestacionesOxigenoDTO) servicio.listar(evento()).getInformacion().get("lista");
		PrestacionesOxigenoDTO fila = lista.getPrestaciones().get(0);
		// The three single-unit rows come back merged as one entry with quantity 3.0.
		assertEquals(3.0f, fila.getCantidad());
		// With a maternal surname the name reads "PATERNAL MATERNAL, FIRST" upper-cased.
		assertEquals("PAZ LUNA, SARA", fila.getUsuarioRegistro());
		assertEquals("Consulta oxi", fila.getUnidadEnfermeriaTratamientoGestora());
		assertEquals("Medicina interna oxi", fila.getUnidadMedicaGestora());
		assertEquals(0, lista.getMinutosOxigenoConfirmado());

		int motivo = inserta("INSERT INTO nom_cat_motivo_anulacion_prest (nombre) VALUES ('Error de captura')");
		assertEquals("Se eliminaron correctamente 3 unidades.",
				servicio.eliminar(evento, 5, oxigeno, fila.getFechaCarga(), motivo).getMensaje());
		assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM pac_evento_prestacion WHERE EVENTO_ID = ?", Integer.class, evento));
		// Each removed unit leaves its own log row with movement type 2.
		assertEquals(3, jdbc.queryForObject("SELECT COUNT(*) FROM pac_evento_prestacion_bitacora WHERE evento_id = ? AND tipo_movimiento = 2", Integer.class, evento));
	}

	@Test
	void soloSeCarganPrestacionesDeOxigenoExistentes() {
		// COBRO_OXIGENO 0 makes this product an ordinary service, which agregar refuses.
		int otra = inserta("INSERT INTO adm_producto_prestacion (NOMBRE, COBRO_OXIGENO, TIPO_PRESTACION1_ID) VALUES ('Consulta', 0, ?)", tipo);
		assertEquals("Las prestaciones deben ser de tipo cobro de oxigeno.",
				assertThrows(RuntimeException.class, () -> servicio.agregar(evento(), cargo(otra, 1), 1)).getMessage());
		// An unknown product id is refused with its own message.
		assertEquals("Una de las prestaciones solicitadas no existe.",
				assertThrows(RuntimeException.class, () -> servicio.agregar(evento(), cargo(-1, 1), 1)).getMessage());
		// Neither refused charge writes a row.
		assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM pac_evento_prestacion WHERE EVENTO_ID = ?", Integer.class, evento));
	}
	@Test
	void laCitaDeEquipoAtendidaDaSuEventoYElOxigenoSeCargaAlEquipo() {
		// The equipment is placed in the same sala as the room through INSERT ... SELECT, so both
		// lead to the same units.
		int equipo = inserta("INSERT INTO adm_equipo (NOMBRE, SALA_ID) SELECT 'Espirometro', SALA_ID FROM adm_consultorio WHERE CONSULTORIO_ID = ?", consultorio);
		jdbc.update("INSERT INTO nom_cat_tipo_agente_ubicacion (TIPO_AGENTE_UBICACION_ID, NOMBRE) VALUES (3, 'Equipo') "
				+ "ON DUPLICATE KEY UPDATE TIPO_AGENTE_UBICACION_ID = 3");
		int atendida = inserta("INSERT INTO core_cita_equipo (EQUIPO_ID, ESTATUS_CITA_ID, EVENTO_ID) VALUES (?, 3, ?)", equipo, evento);
		int agendada = inserta("INSERT INTO core_cita_equipo (EQUIPO_ID, ESTATUS_CITA_ID, EVENTO_ID) VALUES (?, 1, ?)", equipo, evento);
		assertEquals(evento, servicio.eventoIdCitaEquipo(atendida));
		// Status 3 yields the appointment's event; status 1 is refused because the patient has not
		// yet arrived.
		assertEquals("El estatus de la cita no permite la acción solicitada. El paciente aún no se presenta.",
				assertThrows(RuntimeException.class, () -> servicio.eventoIdCitaEquipo(agendada)).getMessage());

		ListaPrestacionesOxigenoDTO cargo = cargo(oxigeno, 2);
		cargo.setCitaEquipoId(atendida);
		// Location type 3 with the equipment appointment attributes each of the 2 units to the
		// equipment, giving two rows with the equipment as ACTOR_ID.
		servicio.agregarMyBatis(evento(), cargo, 3);
		assertEquals(List.of(equipo, equipo), jdbc.queryForList("SELECT ACTOR_ID FROM pac_evento_prestacion WHERE EVENTO_ID = ? AND TIPO_AGENTE_UBICACION_ID = 3",
				Integer.class, evento));
		PrestacionesOxigenoDTO fila = ((ListaPrestacionesOxigenoDTO) servicio.listarMyBatis(evento()).getInformacion().get("lista")).getPrestaciones().get(0);
		assertEquals(2.0f, fila.getCantidad());
		// The unit names are still found, through the sala the equipment shares with the room.
		assertEquals("Consulta oxi", fila.getUnidadEnfermeriaTratamientoGestora());
		assertEquals("Medicina interna oxi", fila.getUnidadMedicaGestora());
	}
}
