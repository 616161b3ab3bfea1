/*
 * Checks the inpatient discharge service against the database. Saving a discharge writes an
 * hsp_alta_medica row with ESTATUS 1 and the signed-in user, and moves the admission's
 * ESTATUS_PRE_INGRESO_ID from 3 to 4. Cancelling sets that row to 0 and records the cancelling
 * user. It also puts the admission back to 3 and voids a dose dated now, while a dose dated a day
 * earlier stays pending. A second test shows that validarDatosParto counts deliveries and newborns
 * only for an event with an active discharge.
 */
package com.talvemex.his.admin.mdb.biblioteca.hsp;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.talvemex.his.admin.mdb.PruebaPrograma;
import com.talvemex.his.mdb.HSP.services.HspAltaMedicaService;
import com.talvemex.his.mdb.dto.HspAltaMedicaDTO;

import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/** The inpatient medical discharge: saved with the admission closed, cancelled with the admission reopened and the later doses voided. */
class HspAltaMedicaServiceTest extends PruebaPrograma {

	@Autowired
	private HspAltaMedicaService hspAltaMedicaService;

	@Test
	void altaCierraElIngresoYAnularlaLoReabreYAnulaLasTomasPosteriores() {
		firma("enf.hsp1", 1);
		// The event is opened with no patient, and the save still succeeds.
		int evento = inserta("INSERT INTO pac_evento (TIPO_EVENTO_ID, FECHA_APERTURA) VALUES (6, NOW())");
		int ingreso = inserta("INSERT INTO hsp_ingreso (EVENTO_ID, ESTATUS_PRE_INGRESO_ID) VALUES (?, 3)", evento);
		HspAltaMedicaDTO dto = new HspAltaMedicaDTO();
		dto.setEventoId(evento);
		// 4321 is in no catalogue here; the test only checks that it is stored as given.
		dto.setCie10Id(4321);
		dto.setMotivoEgresoId(2);

		assertEquals(1, hspAltaMedicaService.guardaraltamedica(dto).getInformacion().get("exito"));
		Map<String, Object> alta = jdbc.queryForMap("SELECT ALTA_MEDICA_ID, CIE_10_ID, ESTATUS, USUARIO_REGISTRO FROM hsp_alta_medica WHERE EVENTO_ID = ?", evento);
		assertEquals(4321, ((Number) alta.get("CIE_10_ID")).intValue());
		assertEquals(1, ((Number) alta.get("ESTATUS")).intValue());
		assertEquals("enf.hsp1", alta.get("USUARIO_REGISTRO"));
		// The admission status of 3 set before the save becomes 4.
		assertEquals(4, jdbc.queryForObject("SELECT ESTATUS_PRE_INGRESO_ID FROM hsp_ingreso WHERE INGRESO_ID = ?", Integer.class, ingreso));

		int prescripcion = inserta("INSERT INTO core_prescripciones_medicamento (ESTADO_PRESCRIPCION_ID, EVENTO_ID) VALUES (1, ?)", evento);
		// Two pending doses (ESTATUS 1) on a prescription of the same event, one dated now and one
		// a day earlier.
		int posterior = inserta("INSERT INTO hsp_prescripciones_tomas (PRESCRIPCION_ID, TIPO_PRESCRIPCION_ID, ESTATUS, FECHA) VALUES (?, 1, 1, NOW())", prescripcion);
		int anterior = inserta("INSERT INTO hsp_prescripciones_tomas (PRESCRIPCION_ID, TIPO_PRESCRIPCION_ID, ESTATUS, FECHA) "
				+ "VALUES (?, 1, 1, NOW() - INTERVAL 1 DAY)", prescripcion);
		HspAltaMedicaDTO anula = new HspAltaMedicaDTO();
		anula.setAltaMedicaId(((Number) alta.get("ALTA_MEDICA_ID")).intValue());
		anula.setIngresoId(ingreso);
		anula.setEventoId(evento);
		// Signs in as another user so the cancellation can be told apart from the registration.
		firma("enf.hsp2", 1);
		assertEquals(1, hspAltaMedicaService.anularAltaMedica(anula).getInformacion().get("exito"));
		Map<String, Object> anulada = jdbc.queryForMap("SELECT ESTATUS, USUARIO_ANULACION FROM hsp_alta_medica WHERE EVENTO_ID = ?", evento);
		assertEquals(0, ((Number) anulada.get("ESTATUS")).intValue());
		assertEquals("enf.hsp2", anulada.get("USUARIO_ANULACION"));
		assertEquals(3, jdbc.queryForObject("SELECT ESTATUS_PRE_INGRESO_ID FROM hsp_ingreso WHERE INGRESO_ID = ?", Integer.class, ingreso));
		Map<String, Object> toma = jdbc.queryForMap("SELECT ESTATUS, MOTIVO_ANULACION_ID, USUARIO_ANULACION FROM hsp_prescripciones_tomas WHERE PRESCRIPCION_TOMA_ID = ?", posterior);
		// The later dose ends at ESTATUS 3 with motive 4 and the cancelling user.
		assertEquals(3, ((Number) toma.get("ESTATUS")).intValue());
		assertEquals(4, ((Number) toma.get("MOTIVO_ANULACION_ID")).intValue());
		assertEquals("enf.hsp2", toma.get("USUARIO_ANULACION"));
		assertEquals(1, jdbc.queryForObject("SELECT ESTATUS FROM hsp_prescripciones_tomas WHERE PRESCRIPCION_TOMA_ID = ?", Integer.class, anterior));
	}

	@Test
	void losDatosDelPartoSeCuentanSoloConUnaAltaActiva() {
		firma("enf.hsp1", 1);
		// Two alike events, each with a delivery declaring two newborns but only one newborn row;
		// only the second event gets an active discharge.
		int[] eventos = new int[2];
		for (int i = 0; i < 2; i++) {
			eventos[i] = inserta("INSERT INTO pac_evento (TIPO_EVENTO_ID, FECHA_APERTURA) VALUES (6, NOW())");
			int parto = inserta("INSERT INTO hsp_datos_parto (EVENTO_ID, NUMERO_PRODUCTO) VALUES (?, 2)", eventos[i]);
			inserta("INSERT INTO hsp_datos_producto (DATOS_PARTO_ID, NOMBRE_NACIDO) VALUES (?, 'RN 1')", parto);
		}
		inserta("INSERT INTO hsp_alta_medica (EVENTO_ID, ESTATUS, FECHA_ALTA_MEDICA) VALUES (?, 1, NOW())", eventos[1]);
		HspAltaMedicaDTO dto = new HspAltaMedicaDTO();

		dto.setEventoId(eventos[0]);
		// Without an active discharge the count is 0, even though the delivery declares 2.
		assertEquals(0, hspAltaMedicaService.validarDatosParto(dto).getInformacion().get("numeroProductos"));
		dto.setEventoId(eventos[1]);
		Map<String, Object> conAlta = hspAltaMedicaService.validarDatosParto(dto).getInformacion();
		// numeroProductos is the declared NUMERO_PRODUCTO, 2, and numeroDatosProductos counts the
		// newborn rows, 1.
		assertEquals(2, conAlta.get("numeroProductos"));
		assertEquals(1, conAlta.get("numeroDatosProductos"));

		// a discharged stay with no delivery counts no products
		int sinParto = inserta("INSERT INTO pac_evento (TIPO_EVENTO_ID, FECHA_APERTURA) VALUES (6, NOW())");
		inserta("INSERT INTO hsp_alta_medica (EVENTO_ID, ESTATUS, FECHA_ALTA_MEDICA) VALUES (?, 1, NOW())", sinParto);
		dto.setEventoId(sinParto);
		// Both counts come back as 0 rather than absent.
		Map<String, Object> sinDatos = hspAltaMedicaService.validarDatosParto(dto).getInformacion();
		assertEquals(0, sinDatos.get("numeroProductos"));
		assertEquals(0, sinDatos.get("numeroDatosProductos"));
	}
}
