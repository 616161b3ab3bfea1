/*
 * Covers the administrative discharge of a surgery. The main test prepares an event with a
 * split-account record and an event lock, then saves the discharge. The surgery status moves from
 * 6 to 7 with an end date, and the ambulance note lands in its own table. The print and ambulance
 * reads return the saved data. Annulling sets status 0, removes the ambulance row and puts the
 * surgery back at 6. Other tests show the save refused without those account rows, anularAltaAdm
 * accepting a one-hour-old discharge but refusing a five-hour-old one, and how pending items are
 * counted.
 */
package com.talvemex.his.admin.mdb.biblioteca.bqr;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.talvemex.his.admin.mdb.PruebaPrograma;
import com.talvemex.his.mdb.BQR.dto.BqrAltaAdministrativaDTO;
import com.talvemex.his.mdb.BQR.services.BQRAltaAdministrativaService;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.HspAltaAdministrativaDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

import java.math.BigDecimal;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/** The administrative discharge of a surgery: refused while the account is open, saved with its ambulance, printed and annulled. */
class BqrAltaAdministrativaServiceTest extends PruebaPrograma {

	@Autowired
	BQRAltaAdministrativaService bqrAltaAdministrativaService;

	/**
	 * Builds the request; each call inserts a new destination row named 'Domicilio', and the print
	 * read turns its id back into that name.
	 */
	private BqrAltaAdministrativaDTO alta(int evento, int cirugia) {
		BqrAltaAdministrativaDTO dto = new BqrAltaAdministrativaDTO();
		dto.setEventoId(evento);
		dto.setCirugiaId(cirugia);
		dto.setTransEntradaSalidaId(1);
		dto.setDestinoEgresoHosId(inserta("INSERT INTO cat_destino_egreso_hos (NOMBRE) VALUES ('Domicilio')"));
		dto.setObservaciones("Egreso por mejoria");
		dto.setObservacionesAmbulancia("Traslado en camilla");
		return dto;
	}

	@Test
	void elAltaConAmbulanciaCierraLaCirugiaSeImprimeYAlAnularlaLaReabre() {
		// A role row is created for firma, which signs in user '91451'; that name is later
		// recorded as both registering and annulling user.
		int rol = inserta("INSERT INTO adm_cat_rol (NOMBRE, PERFIL_ID, ESTATUS) VALUES ('Admision', 1, 1)");
		firma("91451", rol);
		int evento = inserta("INSERT INTO pac_evento (ID_PACIENTE, TIPO_EVENTO_ID) VALUES (91451, 7)");
		int cirugia = inserta("INSERT INTO bqr_cirugia (EVENTO_ID, ESTATUS, OBSERVACIONES_DIAGNOSTICOS) VALUES (?, 6, 'Estable')", evento);
		// Without this split-account record and the event lock at status 1, the save is refused,
		// as the second test shows.
		jdbc.update("INSERT INTO fac_bit_separacion_cuenta (EVENTO_ID) VALUES (?)", evento);
		jdbc.update("INSERT INTO fac_bloqueo_evento (EVENTO_ID, ESTATUS) VALUES (?, 1)", evento);

		BqrAltaAdministrativaDTO dto = alta(evento, cirugia);
		RespuestaGenerica r = bqrAltaAdministrativaService.altaAdministrativa(dto);
		// The response message is passed as the assertion message, so a refusal shows its reason.
		assertEquals(1, r.getInformacion().get("exito"), r.getMensaje());
		Map<String, Object> fila = jdbc.queryForMap("SELECT ALTA_ADMINISTRATIVA_ID, ESTATUS, usuario_registro FROM bqr_alta_administrativa WHERE EVENTO_ID = ?", evento);
		int altaId = (Integer) fila.get("ALTA_ADMINISTRATIVA_ID");
		assertEquals(1, fila.get("ESTATUS"));
		assertEquals("91451", fila.get("usuario_registro"));
		assertEquals("Traslado en camilla", jdbc.queryForObject("SELECT OBSERVACIONES FROM bqr_traslados_ambulancia_alta WHERE alta_administrativa_id = ?", String.class, altaId));
		// The discharge moves the surgery from status 6 to 7 and stamps BQR_FECHA_FINALIZA,
		// leaving OBSERVACIONES_DIAGNOSTICOS unchanged.
		fila = jdbc.queryForMap("SELECT ESTATUS, BQR_FECHA_FINALIZA, OBSERVACIONES_DIAGNOSTICOS FROM bqr_cirugia WHERE CIRUGIA_ID = ?", cirugia);
		assertEquals(7, fila.get("ESTATUS"));
		assertNotNull(fila.get("BQR_FECHA_FINALIZA"));
		assertEquals("Estable", fila.get("OBSERVACIONES_DIAGNOSTICOS"));

		// The print read takes the same request and returns a DTO under "exito", with the
		// destination resolved to its catalogue name.
		BqrAltaAdministrativaDTO pdf = (BqrAltaAdministrativaDTO) bqrAltaAdministrativaService.obtenerPdfAltaAdm(dto).getInformacion().get("exito");
		assertEquals("Domicilio", pdf.getDestinoEgreso());
		assertEquals("Egreso por mejoria", pdf.getObservaciones());
		// The ambulance read is keyed by the discharge id, taken from the row found above.
		dto.setAltaAdministrativaId(altaId);
		BqrAltaAdministrativaDTO ambulancia = (BqrAltaAdministrativaDTO) bqrAltaAdministrativaService.obtenerDatosAmbulancia(dto).getInformacion().get("exito");
		assertEquals("Traslado en camilla", ambulancia.getObservacionesAmbulancia());
		// the ambulance sheet of an external referral needs one
		HspAltaAdministrativaDTO sinReferencia = new HspAltaAdministrativaDTO();
		sinReferencia.setEventoId(evento);
		// Any RuntimeException satisfies this check; the test does not pin the exact type.
		assertThrows(RuntimeException.class, () -> bqrAltaAdministrativaService.obtenerReportePDFAmbulancia(sinReferencia));

		// This call is AnularAltaAdministrativa, not the anularAltaAdm of the third test. It keeps
		// the row with status 0 and the annulling user, deletes its ambulance row, and returns the
		// surgery from 7 to 6.
		assertEquals(1, bqrAltaAdministrativaService.AnularAltaAdministrativa(dto).getInformacion().get("exito"));
		fila = jdbc.queryForMap("SELECT ESTATUS, usuario_anulacion FROM bqr_alta_administrativa WHERE ALTA_ADMINISTRATIVA_ID = ?", altaId);
		assertEquals(0, fila.get("ESTATUS"));
		assertEquals("91451", fila.get("usuario_anulacion"));
		assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM bqr_traslados_ambulancia_alta WHERE alta_administrativa_id = ?", Integer.class, altaId));
		assertEquals(6, jdbc.queryForObject("SELECT ESTATUS FROM bqr_cirugia WHERE CIRUGIA_ID = ?", Integer.class, cirugia));
	}

	@Test
	void unaCuentaSinSepararNoSeDaDeAltaSinElPermisoDeExcepcion() {
		int rol = inserta("INSERT INTO adm_cat_rol (NOMBRE, PERFIL_ID, ESTATUS) VALUES ('Admision', 1, 1)");
		firma("91452", rol);
		int evento = inserta("INSERT INTO pac_evento (ID_PACIENTE, TIPO_EVENTO_ID) VALUES (91452, 7)");
		int cirugia = inserta("INSERT INTO bqr_cirugia (EVENTO_ID, ESTATUS) VALUES (?, 6)", evento);
		// This event has neither the split-account record nor the event lock.
		RespuestaGenerica r = bqrAltaAdministrativaService.altaAdministrativa(alta(evento, cirugia));
		// The refusal is checked three ways: ERROR status, 0 under "exito", and no discharge row
		// for the event.
		assertEquals(EstatusResponse.ERROR.getEstatus(), r.getEstatus());
		assertEquals(0, r.getInformacion().get("exito"));
		assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM bqr_alta_administrativa WHERE EVENTO_ID = ?", Integer.class, evento));
	}

	@Test
	void elAltaSeAnulaDentroDeLasTresHorasReabriendoElEventoYNoDespues() {
		firma("91453", 1);
		// The event starts closed, with FECHA_CIERRE set to now, at hospital 914.
		int evento = inserta("INSERT INTO pac_evento (ID_PACIENTE, TIPO_EVENTO_ID, HOSPITAL_ID, FECHA_CIERRE) VALUES (91453, 7, 914, NOW())");
		int ingreso = inserta("INSERT INTO hsp_ingreso (EVENTO_ID, ESTATUS_PRE_INGRESO_ID) VALUES (?, 5)", evento);
		// Two active discharges on the same event, dated one and five hours back, so the time
		// limit is tested on each side.
		int reciente = inserta("INSERT INTO bqr_alta_administrativa (EVENTO_ID, ESTATUS, fecha_alta_administrativa) VALUES (?, 1, NOW() - INTERVAL 1 HOUR)", evento);
		int vieja = inserta("INSERT INTO bqr_alta_administrativa (EVENTO_ID, ESTATUS, fecha_alta_administrativa) VALUES (?, 1, NOW() - INTERVAL 5 HOUR)", evento);
		HspAltaAdministrativaDTO dto = new HspAltaAdministrativaDTO();
		dto.setEventoId(evento);

		dto.setAltaAdministrativaId(vieja);
		// The five-hour-old discharge is refused and stays at status 1.
		assertEquals(EstatusResponse.ERROR.getEstatus(), bqrAltaAdministrativaService.anularAltaAdm(dto).getEstatus());
		assertEquals(1, jdbc.queryForObject("SELECT ESTATUS FROM bqr_alta_administrativa WHERE ALTA_ADMINISTRATIVA_ID = ?", Integer.class, vieja));

		dto.setAltaAdministrativaId(reciente);
		// The one-hour-old discharge is annulled: status 0, FECHA_CIERRE cleared while HOSPITAL_ID
		// stays 914, and the admission's pre-admission status drops from 5 to 4.
		assertEquals(EstatusResponse.OK.getEstatus(), bqrAltaAdministrativaService.anularAltaAdm(dto).getEstatus());
		assertEquals(0, jdbc.queryForObject("SELECT ESTATUS FROM bqr_alta_administrativa WHERE ALTA_ADMINISTRATIVA_ID = ?", Integer.class, reciente));
		Map<String, Object> fila = jdbc.queryForMap("SELECT FECHA_CIERRE, HOSPITAL_ID FROM pac_evento WHERE EVENTO_ID = ?", evento);
		assertNull(fila.get("FECHA_CIERRE"));
		assertEquals(914, fila.get("HOSPITAL_ID"));
		assertEquals(4, jdbc.queryForObject("SELECT ESTATUS_PRE_INGRESO_ID FROM hsp_ingreso WHERE INGRESO_ID = ?", Integer.class, ingreso));
	}

	@Test
	void losPendientesDelEventoSeCuentanAntesDelAlta() {
		firma("91454", 1);
		int evento = inserta("INSERT INTO pac_evento (ID_PACIENTE, TIPO_EVENTO_ID) VALUES (91454, 7)");
		int prescripcion = inserta("INSERT INTO core_prescripciones_medicamento (ESTADO_PRESCRIPCION_ID, EVENTO_ID) VALUES (1, ?)", evento);
		// One dose with status 1, dated one hour ahead, makes numTomasPrescripciones 1.
		jdbc.update("INSERT INTO hsp_prescripciones_tomas (PRESCRIPCION_ID, TIPO_PRESCRIPCION_ID, ESTATUS, FECHA) VALUES (?, 1, 1, NOW() + INTERVAL 1 HOUR)", prescripcion);
		// This clinical request at status 2 and the interconsultation below at status 1 together
		// make numPeticionesClinicas 2.
		int peticion = inserta("INSERT INTO peticiones_clinicas (EVENTO_ID, ESTATUS) VALUES (?, 2)", evento);
		// the count is taken over the UNION of both tables' ids, so the interconsultation gets an id of its own
		jdbc.update("INSERT INTO core_interconsulta (INTERCONSULTA_ID, EVENTO_ID, ESTATUS_PETICION_ID) VALUES (?, ?, 1)",
				peticion + 100000, evento);
		// One care-plan row at status 1 makes numPlanesCuidados 1.
		jdbc.update("INSERT INTO core_pce_grupo_evento_plan (EVENTO_ID, ESTATUS_PCE_ID) VALUES (?, 1)", evento);

		Map<String, Object> pendientes = bqrAltaAdministrativaService.PC_tomas_pendientes(evento).getInformacion();
		// The counts come back as BigDecimal; compareTo ignores scale, whereas equals would treat
		// 1 and 1.0 as different.
		assertEquals(0, new BigDecimal(1).compareTo((BigDecimal) pendientes.get("numTomasPrescripciones")));
		assertEquals(0, new BigDecimal(2).compareTo((BigDecimal) pendientes.get("numPeticionesClinicas")));
		assertEquals(0, new BigDecimal(1).compareTo((BigDecimal) pendientes.get("numPlanesCuidados")));
	}
}
