/*
 * Checks how UrgPacEventoPrestacionService lists and removes the charges of an emergency event,
 * depending on which user signs in. Before each test it creates one event whose PERSONAL_ID is the
 * doctor u13medico, plus one charge of 3 units of a product. Every sign-in uses role 91338 of
 * profile 1; the tests differ only in the user. quita builds the removal request against that
 * single charge, with reason 2.
 */
package com.talvemex.his.admin.mdb.biblioteca.urg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.talvemex.his.admin.mdb.PruebaPrograma;
import com.talvemex.his.mdb.URG.services.UrgPacEventoPrestacionService;
import com.talvemex.his.mdb.dto.PacEventoPrestacionDTO;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/** The charges of an emergency event, seen and taken off by its doctor, by units. */
class UrgPacEventoPrestacionServiceTest extends PruebaPrograma {

	@Autowired
	private UrgPacEventoPrestacionService urgPacEventoPrestacionService;

	private int evento;
	private int producto;
	private int cargo;

	/**
	 * Gives back the staff id rather than the user id, because the staff id is what PERSONAL_ID
	 * and PROF_SALUD_SOLICITADO_ID hold.
	 */
	private int medico(String usuario) {
		int medico = inserta("INSERT INTO adm_personal (NOMBRE, PATERNO) VALUES ('Luis', ?)", usuario);
		int usuarioId = inserta("INSERT INTO adm_usuario (USERNAME, ESTATUS) VALUES (?, 1)", usuario);
		jdbc.update("INSERT INTO adm_usuario_profesional (user_id, agente_id) VALUES (?, ?)", usuarioId, medico);
		return medico;
	}

	@BeforeEach
	void cargoDelMedico() {
		jdbc.update("INSERT IGNORE INTO nom_cat_perfil (PERFIL_ID, NOMBRE, estatus) VALUES (1, 'Medico', 1)");
		jdbc.update("INSERT INTO adm_cat_rol (ROL_ID, PERFIL_ID, NOMBRE, ESTATUS) VALUES (91338, 1, 'U13 medico', 1)");
		jdbc.update("INSERT IGNORE INTO nom_cat_tipo_evento (TIPO_EVENTO_ID, NOMBRE, estatus) VALUES (3, 'Urgencias', 1)");
		evento = inserta("INSERT INTO pac_evento (TIPO_EVENTO_ID, PERSONAL_ID, FECHA_APERTURA) VALUES (3, ?, NOW())", medico("u13medico"));
		int tipo = inserta("INSERT INTO adm_cat_tipo_prestacion1 (NOMBRE, CVE) VALUES ('Curaciones', 'CUR')");
		producto = inserta("INSERT INTO adm_producto_prestacion (CVE, NOMBRE, COBRO_OXIGENO, TIPO_PRESTACION1_ID) "
				+ "VALUES ('P-U13', 'Curacion', 0, ?)", tipo);
		int ubicacion = inserta("INSERT INTO nom_cat_tipo_agente_ubicacion (NOMBRE) VALUES ('Consultorio')");
		// The charge starts at 3 units; the removal steps in the tests are counted from this
		// figure.
		cargo = inserta("INSERT INTO pac_evento_prestacion (EVENTO_ID, PRODUCTO_PRESTACION_ID, CANTIDAD, USUARIO_REGISTRO, "
				+ "TIPO_AGENTE_UBICACION_ID, FECHA_REGISTRO) VALUES (?, ?, 3, 'u13medico', ?, NOW())", evento, producto, ubicacion);
	}

	private PacEventoPrestacionDTO quita(float cantidad) {
		PacEventoPrestacionDTO dto = new PacEventoPrestacionDTO();
		dto.setEventoId(evento);
		dto.setEventoPrestacionId(cargo);
		dto.setPrductoPrestacionId(producto);
		dto.setCantidad(cantidad);
		dto.setMotivoAnulacionPrestId(2);
		return dto;
	}

	@Test
	void elMedicoDelEventoVeSusCargosYLosQuitaPorUnidades() {
		firma("u13medico", 91338);
		PacEventoPrestacionDTO consulta = new PacEventoPrestacionDTO();
		consulta.setEventoId(evento);
		List<PacEventoPrestacionDTO> lista = (List<PacEventoPrestacionDTO>) urgPacEventoPrestacionService
				.obtenerEventoPrestacion(consulta).getInformacion().get("listaEventoPrestacion");
		assertEquals(1, lista.size());
		assertEquals("Curacion", lista.get(0).getNombrePrestacion());
		// The product has no managing medical unit, so that field shows "N/D".
		assertEquals("N/D", lista.get(0).getUnidadMedicaGestora());

		// Removing 1 of the 3 units leaves 2. Removing the remaining 2 deletes the row, and each
		// removal writes a log row with movement type 2 and reason 2.
		urgPacEventoPrestacionService.eliminarOModificarEventoPrestacion(quita(1));
		assertEquals(2.0, jdbc.queryForObject("SELECT CANTIDAD FROM pac_evento_prestacion WHERE EVENTO_PRESTACION_ID = ?",
				Double.class, cargo));
		urgPacEventoPrestacionService.eliminarOModificarEventoPrestacion(quita(2));
		assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM pac_evento_prestacion WHERE EVENTO_ID = ?", Integer.class, evento));
		assertEquals(2, jdbc.queryForObject("SELECT COUNT(*) FROM pac_evento_prestacion_bitacora WHERE evento_id = ? "
				+ "AND tipo_movimiento = 2 AND motivo_anulacion_prest_id = 2", Integer.class, evento));
	}

	@Test
	void otroMedicoSoloConInterconsultaPendienteVeLosCargosYNoLosQuita() {
		medico("u13otro");
		// u13inter is the requested professional of an interconsultation with request status 2,
		// while u13otro has no tie to the event.
		inserta("INSERT INTO core_interconsulta (EVENTO_ID, ESTATUS_PETICION_ID, PROF_SALUD_SOLICITADO_ID) VALUES (?, 2, ?)",
				evento, medico("u13inter"));
		PacEventoPrestacionDTO consulta = new PacEventoPrestacionDTO();
		consulta.setEventoId(evento);
		firma("u13otro", 91338);
		// u13otro is neither the event's doctor nor the interconsultant, so even listing throws.
		RuntimeException e = assertThrows(RuntimeException.class, () -> urgPacEventoPrestacionService.obtenerEventoPrestacion(consulta));
		assertEquals("No cuenta con permisos para realizar la acción solicitada.", e.getMessage());

		firma("u13inter", 91338);
		assertEquals(1, ((List<?>) urgPacEventoPrestacionService.obtenerEventoPrestacion(consulta).getInformacion()
				.get("listaEventoPrestacion")).size());
		// The interconsultant can list the charges, but removing all 3 units throws and the charge
		// stays.
		assertThrows(RuntimeException.class, () -> urgPacEventoPrestacionService.eliminarOModificarEventoPrestacion(quita(3)));
		assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM pac_evento_prestacion WHERE EVENTO_ID = ?", Integer.class, evento));
	}
}
