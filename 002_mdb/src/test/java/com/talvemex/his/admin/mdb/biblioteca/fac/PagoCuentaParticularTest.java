/*
 * Tests private-payer payments in FacturacionService against the database. Each test seeds rows
 * through inserta and jdbc, calls the service, and checks the resulting rows with direct SQL. The
 * first test chains several steps on the same data: pay the charges, add an on-account payment,
 * list the episode's payments, then annul the first payment. Each step's expected numbers
 * therefore depend on the steps before it. The helpers share the episodio field, which
 * cargosDeUnEpisodio sets, so that helper must run before pago or disponible in every test.
 */
package com.talvemex.his.admin.mdb.biblioteca.fac;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.talvemex.his.admin.mdb.PruebaPrograma;
import com.talvemex.his.mdb.FAC.dto.FacEventosDTO;
import com.talvemex.his.mdb.FAC.dto.FacFormasPagoDTO;
import com.talvemex.his.mdb.FAC.dto.FacPagosDTO;
import com.talvemex.his.mdb.FAC.services.FacturacionService;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.adm.CatalogosDTO;
import com.talvemex.his.mdb.util.ExcepcionFacturacion;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/** The cashier charges a patient's episode: a payment settles the chosen charges, another stays on account, and an annulled payment frees its charges again. */
class PagoCuentaParticularTest extends PruebaPrograma {

	@Autowired
	FacturacionService facturacionService;

	/**
	 * Id of the episode that cargosDeUnEpisodio creates in the current test; pago and disponible
	 * read it and are meaningless until it is set.
	 */
	private int episodio;

	/** An episode with two unpaid charges of 100.45 and 49.55; gives their ids. */
	private List<Integer> cargosDeUnEpisodio() {
		// Signs in as caja.pago; later assertions look for this username in usuario_registro and
		// USUARIO_CANCELA.
		firma("caja.pago", 1);
		episodio = inserta("INSERT INTO pac_episodio (NO_EPISODIO, PACIENTE_ID) VALUES ('EP-P1', 77)");
		// The two charges add up to exactly 150.00 (100.45 + 49.55). That is why a 150.00 payment
		// settles both and a 100 payment falls short.
		return Arrays.asList(
				inserta("INSERT INTO fac_cargos_aseg_particular (EPISODIO_ID, IMPORTE, PAGADO) VALUES (?, 100.45, 0)", episodio),
				inserta("INSERT INTO fac_cargos_aseg_particular (EPISODIO_ID, IMPORTE, PAGADO) VALUES (?, 49.55, 0)", episodio));
	}

	/**
	 * Builds a payment for the current episode and patient 77. In these tests banFormaPago 1
	 * yields a reconciled payment and 3 an unreconciled one kept on account. Each extra string
	 * becomes one form of payment with that amount.
	 */
	private FacPagosDTO pago(int banFormaPago, String importe, List<Integer> cargos, String... formas) {
		FacPagosDTO pago = new FacPagosDTO();
		pago.setBanFormaPago(banFormaPago);
		pago.setPagadorAsociadoId(5);
		pago.setEpisodioId(episodio);
		pago.setIdPaciente(77);
		pago.setImporte(new BigDecimal(importe));
		pago.setCargosId(cargos);
		List<FacFormasPagoDTO> lista = new ArrayList<>();
		for (String monto : formas) {
			FacFormasPagoDTO forma = new FacFormasPagoDTO();
			// Method ids follow argument order (1, 2, 3...), so a single-form payment is method 1,
			// which the first test's query filters on.
			forma.setMetodoPagoId(lista.size() + 1);
			forma.setMonedasId(1);
			forma.setImporte(new BigDecimal(monto));
			lista.add(forma);
		}
		pago.setFacFormasPago(lista);
		return pago;
	}

	/**
	 * The episode's available balance comes out of the response map under abonoTotal, cast to
	 * BigDecimal.
	 */
	private BigDecimal disponible() {
		return (BigDecimal) facturacionService.abonoDisponible(episodio).getInformacion().get("abonoTotal");
	}

	/**
	 * Callers compare the result with compareTo, not equals, because BigDecimal equals also
	 * compares scale, so 150 and 150.00 would differ.
	 */
	private BigDecimal suma(String sql, Object... args) {
		return jdbc.queryForObject(sql, BigDecimal.class, args);
	}

	@Test
	@SuppressWarnings("unchecked")
	void elPagoConciliaLosCargosYAlAnularloQuedanPendientes() throws Exception {
		List<Integer> cargos = cargosDeUnEpisodio();

		// After paying 150.00 against both charges, the test expects a reconciled payment whose
		// reconciliation rows sum to 150. Both charges should have PAGADO 1 (sum 2), and nothing
		// should be left available.
		assertEquals(EstatusResponse.OK.getEstatus(), facturacionService.pagarAbonar(pago(1, "150.00", cargos, "150.00")).getEstatus());
		int abono = jdbc.queryForObject("SELECT ABONO_ASEG_PARTICULAR_ID FROM fac_abonos_aseg_particular WHERE EPISODIO_ID = ? AND conciliado = 1 "
				+ "AND METODO_PAGO_ID = 1 AND usuario_registro = 'caja.pago' AND IMPORTE = 150", Integer.class, episodio);
		assertEquals(0, new BigDecimal("150").compareTo(suma("SELECT SUM(IMPORTE) FROM fac_concil_aseg_particular WHERE ABONO_ASEG_PARTICULAR_ID = ?", abono)));
		assertEquals(2, jdbc.queryForObject("SELECT SUM(PAGADO) FROM fac_cargos_aseg_particular WHERE EPISODIO_ID = ?", Integer.class, episodio));
		assertEquals(0, BigDecimal.ZERO.compareTo(disponible()));

		// a payment on account in two forms stays available to the episode
		assertEquals(EstatusResponse.OK.getEstatus(), facturacionService.pagarAbonar(pago(3, "80", cargos, "50", "30")).getEstatus());
		// The on-account payment is found as the unreconciled row with varios_formas_pago = 1,
		// since it was given two forms. Its forms 50 + 30 make 80, the whole available balance,
		// because the first payment was fully applied.
		int aCuenta = jdbc.queryForObject("SELECT ABONO_ASEG_PARTICULAR_ID FROM fac_abonos_aseg_particular WHERE EPISODIO_ID = ? AND conciliado = 0 "
				+ "AND varios_formas_pago = 1", Integer.class, episodio);
		assertEquals(0, new BigDecimal("80").compareTo(suma("SELECT SUM(importe) FROM fac_formas_pago_aseg_part WHERE abono_aseg_particular_id = ?", aCuenta)));
		assertEquals(0, new BigDecimal("80").compareTo(disponible()));

		FacEventosDTO cuenta = new FacEventosDTO();
		cuenta.setEpisodioId(episodio);
		// Both payments of the episode are listed. Each row's ID is AP- followed by the
		// private-payer payment id, which is how the first payment's row is found.
		List<Map<String, Object>> abonos = (List<Map<String, Object>>) facturacionService.listaAbonosEpisodio(cuenta).getInformacion().get("abonos");
		assertEquals(2, abonos.size());
		Map<String, Object> fila = abonos.stream().filter(a -> ("AP-" + abono).equals(a.get("ID"))).findFirst().get();
		// the reason is picked from the active ones
		int motivo = inserta("INSERT INTO fac_cat_motivo_anulacion_abono (NOMBRE, ESTATUS) VALUES ('Error de captura', 1)");
		// An inactive reason (ESTATUS 0) is added so the test can check that listarMotivos leaves
		// it out.
		inserta("INSERT INTO fac_cat_motivo_anulacion_abono (NOMBRE, ESTATUS) VALUES ('Baja', 0)");
		List<CatalogosDTO> motivos = (List<CatalogosDTO>) facturacionService.listarMotivos().getInformacion().get("motivos");
		assertEquals("Error de captura", motivos.stream().filter(m -> m.getIdOpcion() == motivo).findFirst().get().getNombre());
		assertTrue(motivos.stream().noneMatch(m -> "Baja".equals(m.getNombre())));
		// The listing row itself, with the chosen reason added, is what anularAbono receives, so
		// annulment works from the fields the listing returns.
		fila.put("MOTIVO_CANCELACION_ABONO_ID", motivo);
		assertEquals(1, facturacionService.anularAbono(fila).getInformacion().get("exito"));

		// After annulment the payment and its reconciliations are expected gone from the live
		// tables and copied to the fac_bit_ tables with reason and user. Both charges should be
		// back to unpaid, while the 80 on account stays available.
		assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM fac_abonos_aseg_particular WHERE ABONO_ASEG_PARTICULAR_ID = ?", Integer.class, abono));
		assertEquals(0, new BigDecimal("150").compareTo(suma("SELECT importe FROM fac_bit_abonos_aseg_particular WHERE abono_aseg_particular_id = ? "
				+ "AND MOTIVO_CANCELACION_ABONO_ID = ? AND USUARIO_CANCELA = 'caja.pago'", abono, motivo)));
		assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM fac_concil_aseg_particular WHERE ABONO_ASEG_PARTICULAR_ID = ?", Integer.class, abono));
		assertEquals(0, new BigDecimal("150").compareTo(suma("SELECT SUM(importe) FROM fac_bit_concil_aseg_particular WHERE abono_aseg_particular_id = ?", abono)));
		assertEquals(0, jdbc.queryForObject("SELECT SUM(PAGADO) FROM fac_cargos_aseg_particular WHERE EPISODIO_ID = ?", Integer.class, episodio));
		assertEquals(0, new BigDecimal("80").compareTo(disponible()));
	}

	@Test
	void unPagoQueNoAlcanzaParaLosCargosSeRechaza() {
		// The charges total 150 and the payment is 100, so pagarAbonar is expected to throw
		// ExcepcionFacturacion rather than return an error status.
		List<Integer> cargos = cargosDeUnEpisodio();

		ExcepcionFacturacion error = assertThrows(ExcepcionFacturacion.class, () -> facturacionService.pagarAbonar(pago(1, "100", cargos, "100")));
		// The exact message is asserted, trailing 1 included.
		assertEquals("Falta dinero para cubrir los cargos indicados 1", error.getMessage());
	}

	@Test
	void elPagoAnuladoDeUnaAseguradoraDejaSuCargoPendiente() throws Exception {
		// Called only for the episode id and the sign-in; its private-payer charges play no part
		// here.
		cargosDeUnEpisodio();
		int cargo = inserta("INSERT INTO fac_cargos_aseg_comercial (EPISODIO_ID, IMPORTE, PAGADO) VALUES (?, 928, 1)", episodio);
		// An insurer payment of 928, fully reconciled against one paid charge of 928, is written
		// straight to the tables instead of through the service.
		int abono = inserta("INSERT INTO fac_abonos_aseg_comercial (CONVENIO_ASEGURADORA_ID, IMPORTE, METODO_PAGO_ID, conciliado) VALUES (1, 928, 2, 1)");
		inserta("INSERT INTO fac_concil_aseg_comercial (CARGO_ASEG_COMERCIAL_ID, ABONO_ASEG_COMERCIAL_ID, IMPORTE) VALUES (?, ?, 928)", cargo, abono);
		// The map imitates a listing row for an insurer payment: ID with the AC- prefix, the
		// payment id under ABONO_ASEG_COMERCIAL_ID, and reason 3, which this test does not insert.
		Map<String, Object> fila = new java.util.HashMap<>();
		fila.put("ID", "AC-" + abono);
		fila.put("ABONO_ASEG_COMERCIAL_ID", abono);
		fila.put("ESTATUS", 1);
		fila.put("METODO_PAGO_ID", 2);
		fila.put("MOTIVO_CANCELACION_ABONO_ID", 3);

		// The insurer branch of anularAbono is expected to delete the payment and its
		// reconciliation, copy the reconciliation to fac_bit_concil_aseg_comercial, and set the
		// charge back to unpaid.
		assertEquals(1, facturacionService.anularAbono(fila).getInformacion().get("exito"));
		assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM fac_abonos_aseg_comercial WHERE ABONO_ASEG_COMERCIAL_ID = ?", Integer.class, abono));
		assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM fac_concil_aseg_comercial WHERE ABONO_ASEG_COMERCIAL_ID = ?", Integer.class, abono));
		assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM fac_bit_concil_aseg_comercial WHERE abono_aseg_comercial_id = ? AND cargo_aseg_comercial_id = ?",
				Integer.class, abono, cargo));
		assertEquals(0, jdbc.queryForObject("SELECT PAGADO FROM fac_cargos_aseg_comercial WHERE CARGO_ASEG_COMERCIAL_ID = ?", Integer.class, cargo));
	}
}
