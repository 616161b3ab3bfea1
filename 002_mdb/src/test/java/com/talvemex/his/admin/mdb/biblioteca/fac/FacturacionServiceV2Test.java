/*
 * Drives account splitting on one X-ray charge. It covers refusing an unlocked event or one
 * without insurers, writing the insurer's and patient's charges, annulling a split, filtering
 * prestaciones no agreement covers, and re-dividing a charge through the first service's detail
 * update. eventoDeUnPaciente seeds the hospital, role, signed-in user, patient and event,
 * optionally locked. eventoConDosAseguradoras builds on it and fills the shared fields whose ids
 * the later assertions and reparto read. reparto needs the charges that ejecutarSeparacionCuentas
 * writes, so the test using it runs the split first.
 */
package com.talvemex.his.admin.mdb.biblioteca.fac;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.talvemex.his.admin.mdb.PruebaPrograma;
import com.talvemex.his.mdb.FAC.dto.SeparacionCuentaDTO;
import com.talvemex.his.mdb.FAC.dto.FacDatosPrestacionesDTO;
import com.talvemex.his.mdb.FAC.services.FacturacionService;
import com.talvemex.his.mdb.FAC.services.FacturacionServiceV2;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.PacEventoPrestacionDTO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/** Splitting an event's account: only a locked event, and only with insurers set for it; annulling the split undoes it and unlocks the event. */
class FacturacionServiceV2Test extends PruebaPrograma {

	@Autowired
	FacturacionServiceV2 facturacionServiceV2;

	@Autowired
	FacturacionService facturacionService;

	/**
	 * Set by the helpers and read afterwards by the tests and reparto; they hold nothing until
	 * eventoConDosAseguradoras has run (or, for rol, eventoDeUnPaciente).
	 */
	private int rol, prestacion, episodio, iva, producto;

	/**
	 * Event of type 1 for a new hospital, with the role's user signed in; when bloqueado is true,
	 * an active lock row (status 1) is added, which is the condition the split checks first.
	 */
	private SeparacionCuentaDTO eventoDeUnPaciente(boolean bloqueado) {
		int hospital = inserta("INSERT INTO adm_hospital (NOMBRE) VALUES ('H14')");
		rol = inserta("INSERT INTO adm_cat_rol (HOSPITAL_ID, NOMBRE, ESTATUS) VALUES (?, 'Facturacion', 1)", hospital);
		firma("facturista", rol);
		int paciente = inserta("INSERT INTO pac_paciente (NOMBRE, PRIMER_APELLIDO) VALUES ('Ana', 'Vega')");
		int evento = inserta("INSERT INTO pac_evento (ID_PACIENTE, TIPO_EVENTO_ID, HOSPITAL_ID, FECHA_APERTURA) VALUES (?, 1, ?, NOW())",
				paciente, hospital);
		SeparacionCuentaDTO dto = new SeparacionCuentaDTO();
		dto.setEventoId(evento);
		if (bloqueado) {
			inserta("INSERT INTO fac_bloqueo_evento (EVENTO_ID, ESTATUS, fecha_bloqueo) VALUES (?, 1, NOW())", evento);
		}
		return dto;
	}

	@Test
	void unEventoSinBloquearNoSeSepara() {
		// With no lock row, the split stops at its first check and reports it in the message.
		assertEquals("El evento debe de estar bloqueado para ejecutar la separacion de cuentas.",
				facturacionServiceV2.ejecutarSeparacionCuentas(eventoDeUnPaciente(false)).getMensaje());
	}

	@Test
	void unEventoBloqueadoSinAseguradorasNoSeSepara() {
		// The event is locked but has no pac_evento_aseguradora link, so the split stops at the
		// insurer check.
		assertEquals("No se tienen aseguradoras parametrizadas al evento.",
				facturacionServiceV2.ejecutarSeparacionCuentas(eventoDeUnPaciente(true)).getMensaje());
	}
	/** An insurer of the hospital (convenio, its price and coverage) for the patient; 0 is the patient's own account. */
	private int aseguradora(int aseguradoraId, int hospital, int paciente, int producto, int cobertura) {
		// Chain from insurer to hospital, agreement, agreement detail for the product and its
		// per-event terms: price 1000, quantity 10, no discount, the given coverage, billable and
		// active. The returned pac_aseguradora row ties the agreement to the patient with priority
		// 1.
		int aseguradoraHospital = inserta("INSERT INTO core_aseguradora_hospital (ASEGURADORA_ID, HOSPITAL_ID, ESTATUS) VALUES (?, ?, 1)", aseguradoraId, hospital);
		int convenio = inserta("INSERT INTO pac_convenio_aseguradora (NOMBRE, ASEGURADORA_HOSPITAL_ID, FECHA_INICIO) VALUES ('Convenio', ?, '2026-01-01')",
				aseguradoraHospital);
		int detalle = inserta("INSERT INTO pac_convenio_detalle (CONVENIO_ASEGURADORA_ID, PRODUCTO_PRESTACION_ID) VALUES (?, ?)", convenio, producto);
		inserta("INSERT INTO pac_convenio_detalle_evento (CONVENIO_DETALLE_ID, TIPO_EPISODIO_ID, FECHA_INICIO, PRECIO, CANTIDAD, DESCUENTO, COBERTURA, "
				+ "FACTURABLE, ACTIVO) VALUES (?, 1, '2026-01-01', 1000, 10, 0, ?, 1, 1)", detalle, cobertura);
		return inserta("INSERT INTO pac_aseguradora (ID_PACIENTE, PRIORIDAD, CONVENIO_ASEGURADORA_ID, ASEGURADORA_ID, FECHA_INICIA) VALUES (?, 1, ?, ?, '2026-01-01')",
				paciente, convenio, aseguradoraId);
	}

	/** A locked event whose X-ray (1000 + 16%) is covered 80% by an insurer and the rest by the patient's own account. */
	private SeparacionCuentaDTO eventoConDosAseguradoras() {
		// Reuses the locked event and reads its patient and hospital back from the table, since
		// the DTO carries only the event id.
		SeparacionCuentaDTO dto = eventoDeUnPaciente(true);
		Map<String, Object> evento = jdbc.queryForMap("SELECT ID_PACIENTE, HOSPITAL_ID FROM pac_evento WHERE EVENTO_ID = ?", dto.getEventoId());
		int paciente = ((Number) evento.get("ID_PACIENTE")).intValue();
		int hospital = ((Number) evento.get("HOSPITAL_ID")).intValue();
		episodio = inserta("INSERT INTO pac_episodio (PACIENTE_ID) VALUES (?)", paciente);
		// The patient's charge must carry this episode; the test asserts EPISODIO_ID on it, and
		// the payment in the annul test is filed against it.
		jdbc.update("UPDATE pac_evento SET EPISODIO_ID = ?, PERSONAL_ID = 1 WHERE EVENTO_ID = ?", episodio, dto.getEventoId());
		iva = inserta("INSERT INTO cat_clasificacion_fiscal (NOMBRE, cve) VALUES ('IVA', '16')");
		// Price 1000 under the 16 classification; with 16% tax the full charge is 1160.
		producto = inserta("INSERT INTO adm_producto_prestacion (CVE, NOMBRE, PRECIO, DESGLOSA_GRUPO, CLASIFICACION_FISCAL_ID) VALUES ('RX', 'Rayos X', 1000, 0, ?)", iva);
		prestacion = inserta("INSERT INTO pac_evento_prestacion (EVENTO_ID, PRODUCTO_PRESTACION_ID, CANTIDAD, PRESTACION_DEFAULT, FECHA_CARGA) VALUES (?, ?, 1, 0, NOW())",
				dto.getEventoId(), producto);
		int comercial = inserta("INSERT INTO adm_cat_aseguradora (NOMBRE, TIPO_ASEGURADORA_ID) VALUES ('Seguros F14', 1)");
		// Only the commercial insurer is linked to the event; its coverage of 80 means 80% of the
		// X-ray.
		inserta("INSERT INTO pac_evento_aseguradora (PAC_ASEGURADORA_ID, EVENTO_ID) VALUES (?, ?)", aseguradora(comercial, hospital, paciente, producto, 80), dto.getEventoId());
		int particular = inserta("INSERT INTO adm_cat_aseguradora (NOMBRE, TIPO_ASEGURADORA_ID) VALUES ('Particular', 2)");
		// The catalog insert gets a generated id, so the row is renumbered to 0, the id that marks
		// the patient's own account.
		jdbc.update("UPDATE adm_cat_aseguradora SET ASEGURADORA_ID = 0 WHERE ASEGURADORA_ID = ?", particular);
		// The patient's own agreement, covering 100, is registered for the patient but not linked
		// to the event.
		aseguradora(0, hospital, paciente, producto, 100);
		return dto;
	}

	@Test
	void laAseguradoraPagaSuCoberturaYElPacienteElRestoEnLaMismaSeparacion() {
		SeparacionCuentaDTO dto = eventoConDosAseguradoras();

		assertEquals(EstatusResponse.OK.getEstatus(), facturacionServiceV2.ejecutarSeparacionCuentas(dto).getEstatus());
		// queryForObject needs exactly one split record for the event.
		int separacion = jdbc.queryForObject("SELECT SEPARACION_CUENTA_ID FROM fac_bit_separacion_cuenta WHERE EVENTO_ID = ?", Integer.class, dto.getEventoId());
		Map<String, Object> cargoAseguradora = jdbc.queryForMap("SELECT PRECIO, IMPUESTO, IMPORTE, SEPARACION_CUENTA_ID FROM fac_cargos_aseg_comercial "
				+ "WHERE EVENTO_PRESTACION_ID = ?", prestacion);
		// Insurer's 80%: price 1000, tax 0.8 × 160 = 128, amount 0.8 × 1160 = 928.
		assertEquals(0, new BigDecimal("1000").compareTo((BigDecimal) cargoAseguradora.get("PRECIO")));
		assertEquals(0, new BigDecimal("128").compareTo((BigDecimal) cargoAseguradora.get("IMPUESTO")));
		assertEquals(0, new BigDecimal("928").compareTo((BigDecimal) cargoAseguradora.get("IMPORTE")));
		assertEquals(separacion, ((Number) cargoAseguradora.get("SEPARACION_CUENTA_ID")).intValue());
		Map<String, Object> cargoPaciente = jdbc.queryForMap("SELECT TIPO_CARGO_ID, IMPORTE, ID_PACIENTE, EPISODIO_ID, SEPARACION_CUENTA_ID FROM fac_cargos_aseg_particular "
				+ "WHERE EVENTO_PRESTACION_ID = ?", prestacion);
		assertEquals(2, ((Number) cargoPaciente.get("TIPO_CARGO_ID")).intValue());
		// Patient's remainder: 1160 − 928 = 232, the 20% the insurer leaves.
		assertEquals(0, new BigDecimal("232").compareTo((BigDecimal) cargoPaciente.get("IMPORTE")));
		assertEquals(episodio, ((Number) cargoPaciente.get("EPISODIO_ID")).intValue());
		assertEquals(separacion, ((Number) cargoPaciente.get("SEPARACION_CUENTA_ID")).intValue());
	}

	@Test
	void anularLaSeparacionPasaLosCargosALaBitacoraLiberaLosPagosYDesbloqueaElEvento() {
		SeparacionCuentaDTO dto = eventoConDosAseguradoras();
		assertEquals(EstatusResponse.OK.getEstatus(), facturacionServiceV2.ejecutarSeparacionCuentas(dto).getEstatus());
		int separacion = jdbc.queryForObject("SELECT SEPARACION_CUENTA_ID FROM fac_bit_separacion_cuenta WHERE EVENTO_ID = ?", Integer.class, dto.getEventoId());
		// the patient paid the 232 of the account
		int cargo = jdbc.queryForObject("SELECT CARGO_ASEG_PARTICULAR_ID FROM fac_cargos_aseg_particular WHERE EVENTO_PRESTACION_ID = ?", Integer.class, prestacion);
		// A reconciled payment of 232 is matched against the patient's charge, so the annul has a
		// settled payment to release.
		int abono = inserta("INSERT INTO fac_abonos_aseg_particular (EPISODIO_ID, IMPORTE, conciliado) VALUES (?, 232, 1)", episodio);
		inserta("INSERT INTO fac_concil_aseg_particular (CARGO_ASEG_PARTICULAR_ID, ABONO_ASEG_PARTICULAR_ID, IMPORTE) VALUES (?, ?, 232)", cargo, abono);
		jdbc.update("INSERT INTO sys_funciones (SYS_FUNCION_ID, ESTATUS, NOMBRE) VALUES (730, 1, 'Anular separacion') ON DUPLICATE KEY UPDATE ESTATUS = 1");
		// The grant goes to the role stored in rol, the one the user signed in with.
		inserta("INSERT INTO adm_funciones_rol (SYS_FUNCION_ID, ROL_ID) VALUES (730, ?)", rol);

		assertEquals(EstatusResponse.OK.getEstatus(), facturacionServiceV2.anularSeparacionCuentas(dto).getEstatus());

		// Both live charge rows are gone; their amounts, 928 and 232, remain in the bitacora
		// tables, tied to the event and, for the insurer, to the annulled split.
		assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM fac_cargos_aseg_comercial WHERE EVENTO_PRESTACION_ID = ?", Integer.class, prestacion));
		assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM fac_cargos_aseg_particular WHERE EVENTO_PRESTACION_ID = ?", Integer.class, prestacion));
		assertEquals(0, new BigDecimal("928").compareTo(jdbc.queryForObject("SELECT IMPORTE FROM fac_bit_cargos_aseg_comercial WHERE EVENTO_ID = ? "
				+ "AND MOTIVO_CANCELACION_CARGO_ID = 7 AND SEPARACION_CUENTA_ID = ?", BigDecimal.class, dto.getEventoId(), separacion)));
		assertEquals(0, new BigDecimal("232").compareTo(jdbc.queryForObject("SELECT IMPORTE FROM fac_bit_cargos_aseg_particular WHERE EVENTO_ID = ? "
				+ "AND CARGO_ASEG_PARTICULAR_ID = ?", BigDecimal.class, dto.getEventoId(), cargo)));
		// The match row is deleted and the payment is set back to unreconciled.
		assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM fac_concil_aseg_particular WHERE ABONO_ASEG_PARTICULAR_ID = ?", Integer.class, abono));
		assertEquals(0, jdbc.queryForObject("SELECT conciliado FROM fac_abonos_aseg_particular WHERE ABONO_ASEG_PARTICULAR_ID = ?", Integer.class, abono));
		assertEquals("facturista", jdbc.queryForObject("SELECT usuario_anulacion FROM fac_bit_separacion_cuenta WHERE SEPARACION_CUENTA_ID = ? "
				+ "AND fecha_anulacion IS NOT NULL", String.class, separacion));
		// The lock row's status drops to 0, unlocking the event.
		assertEquals(0, jdbc.queryForObject("SELECT estatus FROM fac_bloqueo_evento WHERE EVENTO_ID = ?", Integer.class, dto.getEventoId()));
	}

	/**
	 * A prestación about to be charged: event, product and quantity only, with no charge or price
	 * yet.
	 */
	private static PacEventoPrestacionDTO porCargar(int evento, int producto, float cantidad) {
		PacEventoPrestacionDTO dto = new PacEventoPrestacionDTO();
		dto.setEventoId(evento);
		dto.setPrductoPrestacionId(producto);
		dto.setCantidad(cantidad);
		return dto;
	}

	@Test
	@SuppressWarnings("unchecked")
	void deLasPrestacionesPorCargarQuedanLasQueNingunConvenioCubre() {
		SeparacionCuentaDTO dto = eventoConDosAseguradoras();
		int consulta = inserta("INSERT INTO adm_producto_prestacion (CVE, NOMBRE, PRECIO, DESGLOSA_GRUPO, CLASIFICACION_FISCAL_ID) VALUES ('CON', 'Consulta', 100, 0, ?)", iva);

		// Arrays.asList is fixed-size, so it is wrapped in an ArrayList to hand the service a
		// resizable list. The X-ray has a detail in both agreements and drops out; the
		// consultation, asked for with quantity 2, has none.
		List<PacEventoPrestacionDTO> noCubiertas = (List<PacEventoPrestacionDTO>) facturacionServiceV2.validaCoberturaPrestaciones(new ArrayList<>(Arrays.asList(
				porCargar(dto.getEventoId(), producto, 1), porCargar(dto.getEventoId(), consulta, 2)))).getInformacion().get("listaPrestaciones");

		assertEquals(2, noCubiertas.size());
		assertEquals(consulta, noCubiertas.get(0).getPrductoPrestacionId());
		assertEquals(consulta, noCubiertas.get(1).getPrductoPrestacionId());
	}

	/** The X-ray's split as the account detail screen sends it: the patient's share and the insurer's, with their amounts. */
	private List<FacDatosPrestacionesDTO> reparto(int evento, String paciente, String importePaciente, String aseguradora, String importeAseguradora) {
		// Finds the split's patient and insurer charge ids for the X-ray and the event's insurer
		// record and agreement. ASEGURADORA_ID <> 0 excludes the patient's own account, and
		// queryForMap needs exactly one row, so the split must already have run.
		Map<String, Object> cargos = jdbc.queryForMap("SELECT p.CARGO_ASEG_PARTICULAR_ID AS particular, c.CARGO_ASEG_COMERCIAL_ID AS comercial, "
				+ "pa.PAC_ASEGURADORA_ID AS pacAseguradora, pa.CONVENIO_ASEGURADORA_ID AS convenio FROM fac_cargos_aseg_particular p "
				+ "JOIN fac_cargos_aseg_comercial c ON c.EVENTO_PRESTACION_ID = p.EVENTO_PRESTACION_ID JOIN pac_evento_aseguradora ea ON ea.EVENTO_ID = ? "
				+ "JOIN pac_aseguradora pa ON pa.PAC_ASEGURADORA_ID = ea.PAC_ASEGURADORA_ID AND pa.ASEGURADORA_ID <> 0 WHERE p.EVENTO_PRESTACION_ID = ?", evento, prestacion);
		FacDatosPrestacionesDTO convenio = new FacDatosPrestacionesDTO();
		convenio.setCargoId(((Number) cargos.get("comercial")).intValue());
		convenio.setConvenio("Convenio");
		convenio.setConvenioAseguradoraId(((Number) cargos.get("convenio")).intValue());
		convenio.setPacAseguradoraId(((Number) cargos.get("pacAseguradora")).intValue());
		convenio.setCobertura(new BigDecimal(aseguradora));
		convenio.setImporte(new BigDecimal(importeAseguradora));
		// Tax is the 16/116 share of a tax-included amount: 116 gives 16, 1044 gives 144, 580
		// gives 80. divide without a MathContext throws ArithmeticException on a non-terminating
		// quotient, so the amounts passed in must divide evenly.
		convenio.setImpuesto(new BigDecimal(importeAseguradora).multiply(new BigDecimal("16")).divide(new BigDecimal("116")));
		FacDatosPrestacionesDTO registro = new FacDatosPrestacionesDTO();
		registro.setCargoId(((Number) cargos.get("particular")).intValue());
		registro.setEventoPrestacionId(prestacion);
		registro.setPrestacion("Rayos X");
		registro.setPrecio(1000f);
		registro.setCobertura(new BigDecimal(paciente));
		registro.setDescuentoManual(BigDecimal.ZERO);
		registro.setImporte(new BigDecimal(importePaciente));
		registro.setImpuesto(new BigDecimal(importePaciente).multiply(new BigDecimal("16")).divide(new BigDecimal("116")));
		registro.setConvenios(Arrays.asList(convenio));
		return Arrays.asList(registro);
	}

	@Test
	void elRepartoDeUnaPrestacionSeCambiaSiSumaElCienPorCientoYCabeEnElLimiteDelSeguro() {
		SeparacionCuentaDTO dto = eventoConDosAseguradoras();
		assertEquals(EstatusResponse.OK.getEstatus(), facturacionServiceV2.ejecutarSeparacionCuentas(dto).getEstatus());
		// A limit of 1000 on the commercial insurer's record for this patient, so the new insurer
		// share of 116 fits under it.
		jdbc.update("UPDATE pac_aseguradora SET LIMITE_SEGURO = 1000 WHERE ASEGURADORA_ID <> 0 AND ID_PACIENTE = (SELECT ID_PACIENTE FROM pac_evento WHERE EVENTO_ID = ?)",
				dto.getEventoId());

		// 90% to the patient (1044) and 10% to the insurer (116, under its limit of 1000)
		assertEquals(List.of(), facturacionService.actualizarDetalleEvento(reparto(dto.getEventoId(), "0.9", "1044", "0.1", "116")).getInformacion().values().stream()
				.filter(m -> !m.toString().contains("Cambios realizados")).collect(java.util.stream.Collectors.toList()));
		Map<String, Object> particular = jdbc.queryForMap("SELECT COBERTURA, IMPORTE, IMPUESTO, MODIFICADO FROM fac_cargos_aseg_particular WHERE EVENTO_PRESTACION_ID = ?", prestacion);
		assertEquals(1, ((Number) particular.get("MODIFICADO")).intValue());
		assertEquals(0, new BigDecimal("0.9").compareTo((BigDecimal) particular.get("COBERTURA")));
		assertEquals(0, new BigDecimal("1044").compareTo((BigDecimal) particular.get("IMPORTE")));
		// 144 = 1044 × 16 / 116, the tax inside the patient's new amount.
		assertEquals(0, new BigDecimal("144").compareTo((BigDecimal) particular.get("IMPUESTO")));
		Map<String, Object> comercial = jdbc.queryForMap("SELECT COBERTURA, IMPORTE FROM fac_cargos_aseg_comercial WHERE EVENTO_PRESTACION_ID = ?", prestacion);
		assertEquals(0, new BigDecimal("0.1").compareTo((BigDecimal) comercial.get("COBERTURA")));
		assertEquals(0, new BigDecimal("116").compareTo((BigDecimal) comercial.get("IMPORTE")));

		// 50% + 10% is not the whole price
		assertTrue(facturacionService.actualizarDetalleEvento(reparto(dto.getEventoId(), "0.5", "580", "0.1", "116")).getInformacion().values().iterator().next().toString()
				.contains("no suman el 100% de la cobertura"));
		// The rejected update leaves the patient's amount at the 1044 set by the accepted one.
		assertEquals(0, new BigDecimal("1044").compareTo(jdbc.queryForObject("SELECT IMPORTE FROM fac_cargos_aseg_particular WHERE EVENTO_PRESTACION_ID = ?",
				BigDecimal.class, prestacion)));
	}

	@Test
	void unCargoNuevoDelPacienteTomaElDetalleDeSuPropioConvenioParticular() {
		SeparacionCuentaDTO dto = eventoConDosAseguradoras();
		int hospital = jdbc.queryForObject("SELECT HOSPITAL_ID FROM pac_evento WHERE EVENTO_ID = ?", Integer.class, dto.getEventoId());
		// another patient of the hospital, whose own private agreement comes first by priority
		int otro = inserta("INSERT INTO pac_paciente (NOMBRE, PRIMER_APELLIDO) VALUES ('Luis', 'Mora')");
		// Luis's own agreement gets priority 0 against Ana's 1, so it sorts ahead by priority; the
		// charge must still take Ana's detail.
		jdbc.update("UPDATE pac_aseguradora SET PRIORIDAD = 0 WHERE PAC_ASEGURADORA_ID = ?", aseguradora(0, hospital, otro, producto, 100));
		// No cargo id is set, as for a new charge: full coverage of 1160 including 160 tax, with
		// no insurer shares.
		FacDatosPrestacionesDTO registro = new FacDatosPrestacionesDTO();
		registro.setEventoPrestacionId(prestacion);
		registro.setPrestacion("Rayos X");
		registro.setPrecio(1000f);
		registro.setCobertura(BigDecimal.ONE);
		registro.setImporte(new BigDecimal("1160"));
		registro.setImpuesto(new BigDecimal("160"));
		registro.setConvenios(List.of());

		facturacionService.actualizarDetalleEvento(List.of(registro));
		// The expected id is the detail of the agreement with ASEGURADORA_ID 0 that belongs to the
		// event's own patient; only Ana has such an agreement, so queryForObject gets one row.
		assertEquals(jdbc.queryForObject("SELECT cde.CONVENIO_DETALLE_EVENTO_ID FROM pac_convenio_detalle_evento cde "
				+ "JOIN pac_convenio_detalle cd ON cd.CONVENIO_DETALLE_ID = cde.CONVENIO_DETALLE_ID JOIN pac_aseguradora pa ON pa.CONVENIO_ASEGURADORA_ID = cd.CONVENIO_ASEGURADORA_ID "
				+ "JOIN pac_evento ev ON ev.ID_PACIENTE = pa.ID_PACIENTE WHERE pa.ASEGURADORA_ID = 0 AND ev.EVENTO_ID = ?", Integer.class, dto.getEventoId()),
				jdbc.queryForObject("SELECT CONVENIO_DETALLE_EVENTO_ID FROM fac_cargos_aseg_particular WHERE EVENTO_PRESTACION_ID = ?", Integer.class, prestacion));
	}
}
