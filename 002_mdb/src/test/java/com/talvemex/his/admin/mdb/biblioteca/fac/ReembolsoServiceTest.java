package com.talvemex.his.admin.mdb.biblioteca.fac;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.talvemex.his.admin.mdb.PruebaPrograma;
import com.talvemex.his.mdb.FAC.dto.FacPagosDTO;
import com.talvemex.his.mdb.FAC.services.ReembolsoService;

import java.math.BigDecimal;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/** Refunds and transfers: the episode's credit balance is paid back or moved to another episode, its payments reconciled, only with the role's function. */
class ReembolsoServiceTest extends PruebaPrograma {

	private static final int ROL = 9143;

	@Autowired
	private ReembolsoService reembolsoService;

	private int abono;

	/** Signs in with the function granted and gives an episode paid 500 with 200 of it applied to a charge. */
	private FacPagosDTO episodioConSaldoAFavor(int funcion) {
		firma("caja.reembolso", ROL);
		jdbc.update("INSERT IGNORE INTO sys_funciones (SYS_FUNCION_ID, ESTATUS, NOMBRE) VALUES (?, 1, 'saldo a favor')", funcion);
		inserta("INSERT INTO adm_funciones_rol (SYS_FUNCION_ID, ROL_ID) VALUES (?, ?)", funcion, ROL);
		int episodio = inserta("INSERT INTO pac_episodio (NO_EPISODIO, PACIENTE_ID) VALUES ('EP-R1', 9143)");
		abono = inserta("INSERT INTO fac_abonos_aseg_particular (EPISODIO_ID, IMPORTE, IMPORTE_TRANSACCION, conciliado, id_paciente) "
				+ "VALUES (?, 500, 0, 0, '9143')", episodio);
		int cargo = inserta("INSERT INTO fac_cargos_aseg_particular (EPISODIO_ID, IMPORTE) VALUES (?, 200)", episodio);
		inserta("INSERT INTO fac_concil_aseg_particular (CARGO_ASEG_PARTICULAR_ID, ABONO_ASEG_PARTICULAR_ID, IMPORTE) VALUES (?, ?, 200)", cargo, abono);
		FacPagosDTO pago = new FacPagosDTO();
		pago.setEpisodioId(episodio);
		return pago;
	}

	private Map<String, Object> abono(int id) {
		return jdbc.queryForMap("SELECT conciliado, IMPORTE, IMPORTE_TRANSACCION, TIPO_TRANSACCION_ID, TRANSACCION_ID, EPISODIO_ID, id_paciente "
				+ "FROM fac_abonos_aseg_particular WHERE ABONO_ASEG_PARTICULAR_ID = ?", id);
	}

	@Test
	void elSaldoAFavorDelEpisodioSeReembolsaYSusAbonosQuedanConciliados() {
		FacPagosDTO pago = episodioConSaldoAFavor(544);

		assertEquals(1, reembolsoService.realizarReembolso(pago).getEstatus());
		Map<String, Object> reembolso = jdbc.queryForMap("SELECT importe, usuario_registro FROM fac_reembolso WHERE episodio_id = ?", pago.getEpisodioId());
		assertEquals(0, new BigDecimal("300").compareTo((BigDecimal) reembolso.get("importe")));
		assertEquals("caja.reembolso", reembolso.get("usuario_registro"));
		Map<String, Object> fila = abono(abono);
		assertEquals(1, ((Number) fila.get("conciliado")).intValue());
		assertEquals(0, new BigDecimal("300").compareTo((BigDecimal) fila.get("IMPORTE_TRANSACCION")));
		assertEquals(1, ((Number) fila.get("TIPO_TRANSACCION_ID")).intValue());
	}

	@Test
	void elSaldoAFavorSeTraspasaComoAbonoDelOtroEpisodio() {
		FacPagosDTO pago = episodioConSaldoAFavor(545);
		int destino = inserta("INSERT INTO pac_episodio (NO_EPISODIO, PACIENTE_ID) VALUES ('EP-R3', 9143)");
		pago.setEpisodioDestino(destino);

		assertEquals(1, reembolsoService.realizarTranspaso(pago).getEstatus());
		Map<String, Object> traspaso = jdbc.queryForMap("SELECT IMPORTE, EPISODIO_ID_DESTINO, USUARIO_REGISTRO FROM fac_traspaso_saldo WHERE EPISODIO_ID_ORIGEN = ?",
				pago.getEpisodioId());
		assertEquals(0, new BigDecimal("300").compareTo((BigDecimal) traspaso.get("IMPORTE")));
		assertEquals(destino, ((Number) traspaso.get("EPISODIO_ID_DESTINO")).intValue());
		Map<String, Object> origen = abono(abono);
		assertEquals(1, ((Number) origen.get("conciliado")).intValue());
		assertEquals(2, ((Number) origen.get("TIPO_TRANSACCION_ID")).intValue());
		Map<String, Object> nuevo = abono(((Number) origen.get("TRANSACCION_ID")).intValue());
		assertEquals(destino, ((Number) nuevo.get("EPISODIO_ID")).intValue());
		assertEquals(0, new BigDecimal("300").compareTo((BigDecimal) nuevo.get("IMPORTE")));
		assertEquals(0, ((Number) nuevo.get("conciliado")).intValue());
		assertEquals("9143", nuevo.get("id_paciente"));
	}

	@Test
	void sinLaFuncionDelRolNoHayReembolsoNiTraspaso() {
		firma("caja.reembolso2", ROL + 1);
		int episodio = inserta("INSERT INTO pac_episodio (NO_EPISODIO) VALUES ('EP-R2')");
		FacPagosDTO pago = new FacPagosDTO();
		pago.setEpisodioId(episodio);
		assertEquals("No cuenta con credenciales suficientes para la acci\u00f3n solicitada.", reembolsoService.realizarReembolso(pago).getMensaje());
		assertEquals("No cuenta con credenciales suficientes para la acci\u00f3n solicitada.", reembolsoService.realizarTranspaso(pago).getMensaje());
		assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM fac_reembolso WHERE episodio_id = ?", Integer.class, episodio));
		assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM fac_traspaso_saldo WHERE EPISODIO_ID_ORIGEN = ?", Integer.class, episodio));
	}
}
