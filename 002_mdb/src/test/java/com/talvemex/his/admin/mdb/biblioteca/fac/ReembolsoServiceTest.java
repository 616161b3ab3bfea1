/*
 * Tests ReembolsoService against the database. episodioConSaldoAFavor builds an episode where a
 * 500 payment has 200 applied to a charge, leaving 300 in the patient's favour, and grants the
 * role ROL one function id. The tests then list, refund or transfer that credit and check the
 * payment row through abono(int). The helper also inserts a hospital and the role with a fixed id,
 * so it runs at most once per test. The last test signs in with a different role and expects both
 * operations to be refused.
 */
package com.talvemex.his.admin.mdb.biblioteca.fac;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.talvemex.his.admin.mdb.PruebaPrograma;
import com.talvemex.his.mdb.FAC.dto.FacEpisodiosDTO;
import com.talvemex.his.mdb.FAC.dto.FacPagosDTO;
import com.talvemex.his.mdb.FAC.services.ReembolsoService;
import com.talvemex.his.mdb.dto.EstatusResponse;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/** Refunds and transfers: the patient's episodes with a credit balance are listed, the episode's account shown, its credit paid back or moved to another episode and listed, its payments reconciled, only with the role's function. */
class ReembolsoServiceTest extends PruebaPrograma {

	/**
	 * Fixed role id, inserted explicitly so firma and adm_funciones_rol can refer to it by value.
	 * ROL + 1 is a role with no functions.
	 */
	private static final int ROL = 9143;

	@Autowired
	private ReembolsoService reembolsoService;

	/**
	 * Id of the 500 payment created by episodioConSaldoAFavor.
	 */
	private int abono;

	/**
	 * Signs in a cashier (Luz Mora Rey) of the hospital with the function granted and gives an episode of patient 9143 there, paid 500
	 * with 200 of it applied to a charge.
	 */
	private FacPagosDTO episodioConSaldoAFavor(int funcion) {
		// funcion is the function granted to ROL: the refund tests pass 544 and the transfer test
		// 545.
		int hospital = inserta("INSERT INTO adm_hospital (NOMBRE) VALUES ('Hospital Reembolso')");
		jdbc.update("INSERT INTO adm_cat_rol (ROL_ID, HOSPITAL_ID, NOMBRE, ESTATUS) VALUES (?, ?, 'Caja', 1)", ROL, hospital);
		firma("caja.reembolso", ROL);
		// INSERT IGNORE lets a function row that already exists stay as it is.
		jdbc.update("INSERT IGNORE INTO sys_funciones (SYS_FUNCION_ID, ESTATUS, NOMBRE) VALUES (?, 1, 'saldo a favor')", funcion);
		inserta("INSERT INTO adm_funciones_rol (SYS_FUNCION_ID, ROL_ID) VALUES (?, ?)", funcion, ROL);
		int usuario = inserta("INSERT INTO adm_usuario (USERNAME, ESTATUS) VALUES ('caja.reembolso', 1)");
		int cajera = inserta("INSERT INTO adm_personal (NOMBRE, PATERNO, MATERNO) VALUES ('Luz', 'Mora', 'Rey')");
		inserta("INSERT INTO adm_usuario_profesional (USER_ID, AGENTE_ID) VALUES (?, ?)", usuario, cajera);
		jdbc.update("INSERT IGNORE INTO nom_cat_tipo_episodio (TIPO_EPISODIO_ID, NOMBRE) VALUES (6, 'Hospitalizacion')");
		int episodio = inserta("INSERT INTO pac_episodio (NO_EPISODIO, PACIENTE_ID, TIPO_EPISODIO_ID) VALUES ('EP-R1', 9143, 6)");
		inserta("INSERT INTO pac_evento (ID_PACIENTE, EPISODIO_ID, HOSPITAL_ID, FECHA_APERTURA) VALUES (9143, ?, ?, NOW())", episodio, hospital);
		// The payment starts unreconciled with IMPORTE_TRANSACCION 0 and the patient id stored as
		// the string '9143'. The transfer test expects the new payment to carry the same string.
		abono = inserta("INSERT INTO fac_abonos_aseg_particular (EPISODIO_ID, IMPORTE, IMPORTE_TRANSACCION, conciliado, id_paciente) "
				+ "VALUES (?, 500, 0, 0, '9143')", episodio);
		int cargo = inserta("INSERT INTO fac_cargos_aseg_particular (EPISODIO_ID, IMPORTE) VALUES (?, 200)", episodio);
		// 200 of the 500 is reconciled against the charge, so the episode is 500 - 200 = 300 in
		// the patient's favour.
		inserta("INSERT INTO fac_concil_aseg_particular (CARGO_ASEG_PARTICULAR_ID, ABONO_ASEG_PARTICULAR_ID, IMPORTE) VALUES (?, ?, 200)", cargo, abono);
		FacPagosDTO pago = new FacPagosDTO();
		pago.setEpisodioId(episodio);
		return pago;
	}

	/**
	 * Reads back the columns that refunds and transfers update on a payment.
	 */
	private Map<String, Object> abono(int id) {
		return jdbc.queryForMap("SELECT conciliado, IMPORTE, IMPORTE_TRANSACCION, TIPO_TRANSACCION_ID, TRANSACCION_ID, EPISODIO_ID, id_paciente "
				+ "FROM fac_abonos_aseg_particular WHERE ABONO_ASEG_PARTICULAR_ID = ?", id);
	}

	@Test
	@SuppressWarnings("unchecked")
	void elSaldoAFavorDelEpisodioSeReembolsaYSusAbonosQuedanConciliados() {
		FacPagosDTO pago = episodioConSaldoAFavor(544);
		// Function 546 is granted as well before the episode listing in this test.
		jdbc.update("INSERT IGNORE INTO sys_funciones (SYS_FUNCION_ID, ESTATUS, NOMBRE) VALUES (546, 1, 'episodios')");
		inserta("INSERT INTO adm_funciones_rol (SYS_FUNCION_ID, ROL_ID) VALUES (546, ?)", ROL);
		// an admission of the patient with nothing charged yet
		int otro = inserta("INSERT INTO pac_episodio (NO_EPISODIO, PACIENTE_ID, TIPO_EPISODIO_ID, FECHA_APERTURA) VALUES ('EP-R4', 9143, 6, NOW())");
		inserta("INSERT INTO pac_evento (ID_PACIENTE, EPISODIO_ID, HOSPITAL_ID, FECHA_APERTURA) VALUES (9143, ?, "
				+ "(SELECT HOSPITAL_ID FROM adm_cat_rol WHERE ROL_ID = ?), NOW())", otro, ROL);
		FacEpisodiosDTO paciente = new FacEpisodiosDTO();
		paciente.setIdPaciente(9143);
		Map<String, Object> episodios = (Map<String, Object>) reembolsoService.listaEpisodiosSaldoFavor(paciente).getInformacion().get("episodiosPaciente");
		List<FacEpisodiosDTO> aFavor = (List<FacEpisodiosDTO>) episodios.get("episodiosSaldoFavor");
		assertEquals(1, aFavor.size());
		// The listed balance is charges minus payments, 200 - 500 = -300, so credit shows as a
		// negative float.
		assertEquals(-300f, aFavor.get(0).getBalance());
		assertEquals(0, ((List<?>) episodios.get("episodiosDeuda")).size());
		FacEpisodiosDTO elegido = new FacEpisodiosDTO();
		elegido.setEpisodioId(pago.getEpisodioId());
		Map<String, Object> cuenta = (Map<String, Object>) reembolsoService.datosCuentaEpisodio(elegido).getInformacion().get("datos");
		// The account view shows the episode balance as 0 and the 300 as saldoFavor.
		assertEquals(0f, ((Map<String, Object>) cuenta.get("cuentaEpisodio")).get("balance"));
		assertEquals(300f, ((Map<String, Object>) cuenta.get("cuentaAbonos")).get("saldoFavor"));

		// The refund is expected to record 300 with the signed-in user, reconcile the payment, and
		// set IMPORTE_TRANSACCION 300 and TIPO_TRANSACCION_ID 1.
		assertEquals(EstatusResponse.OK.getEstatus(), reembolsoService.realizarReembolso(pago).getEstatus());
		Map<String, Object> reembolso = jdbc.queryForMap("SELECT importe, usuario_registro FROM fac_reembolso WHERE episodio_id = ?", pago.getEpisodioId());
		assertEquals(0, new BigDecimal("300").compareTo((BigDecimal) reembolso.get("importe")));
		assertEquals("caja.reembolso", reembolso.get("usuario_registro"));
		Map<String, Object> fila = abono(abono);
		assertEquals(1, ((Number) fila.get("conciliado")).intValue());
		assertEquals(0, new BigDecimal("300").compareTo((BigDecimal) fila.get("IMPORTE_TRANSACCION")));
		assertEquals(1, ((Number) fila.get("TIPO_TRANSACCION_ID")).intValue());
		// The refund listing is looked up by the patient id and shows the episode number and the
		// registering user's full name, surnames first.
		Map<String, Object> listado = ((List<Map<String, Object>>) reembolsoService.listarReembolso(9143).getInformacion().get("reembolsos")).get(0);
		assertEquals("EP-R1", listado.get("noEpisodio"));
		assertEquals("Mora Rey, Luz", listado.get("nombreUsuarioRegistro"));
		assertEquals(0, new BigDecimal("300").compareTo((BigDecimal) listado.get("importe")));
	}

	@Test
	@SuppressWarnings("unchecked")
	void elSaldoAFavorSeTraspasaComoAbonoDelOtroEpisodio() {
		FacPagosDTO pago = episodioConSaldoAFavor(545);
		int destino = inserta("INSERT INTO pac_episodio (NO_EPISODIO, PACIENTE_ID) VALUES ('EP-R3', 9143)");
		pago.setEpisodioDestino(destino);

		// The transfer is expected to record 300 from the origin to the destination episode and to
		// mark the original payment reconciled with TIPO_TRANSACCION_ID 2.
		assertEquals(EstatusResponse.OK.getEstatus(), reembolsoService.realizarTranspaso(pago).getEstatus());
		Map<String, Object> traspaso = jdbc.queryForMap("SELECT IMPORTE, EPISODIO_ID_DESTINO, USUARIO_REGISTRO FROM fac_traspaso_saldo WHERE EPISODIO_ID_ORIGEN = ?",
				pago.getEpisodioId());
		assertEquals(0, new BigDecimal("300").compareTo((BigDecimal) traspaso.get("IMPORTE")));
		assertEquals(destino, ((Number) traspaso.get("EPISODIO_ID_DESTINO")).intValue());
		Map<String, Object> origen = abono(abono);
		assertEquals(1, ((Number) origen.get("conciliado")).intValue());
		assertEquals(2, ((Number) origen.get("TIPO_TRANSACCION_ID")).intValue());
		// TRANSACCION_ID of the original payment points to the new payment created on the
		// destination episode: 300, unreconciled, same patient string.
		Map<String, Object> nuevo = abono(((Number) origen.get("TRANSACCION_ID")).intValue());
		assertEquals(destino, ((Number) nuevo.get("EPISODIO_ID")).intValue());
		assertEquals(0, new BigDecimal("300").compareTo((BigDecimal) nuevo.get("IMPORTE")));
		assertEquals(0, ((Number) nuevo.get("conciliado")).intValue());
		assertEquals("9143", nuevo.get("id_paciente"));
		Map<String, Object> listado = ((List<Map<String, Object>>) reembolsoService.listarTranspaso(9143).getInformacion().get("transpasos")).get(0);
		assertEquals("EP-R1", listado.get("episodioOrigen"));
		assertEquals("EP-R3", listado.get("episodioDestino"));
		assertEquals(0, new BigDecimal("300").compareTo((BigDecimal) listado.get("importe")));
	}

	@Test
	void elReembolsoDejaLoQueAunSeDebe() {
		FacPagosDTO pago = episodioConSaldoAFavor(544);
		// An extra unpaid charge of 100 means only 500 - 200 - 100 = 200 is refunded.
		inserta("INSERT INTO fac_cargos_aseg_particular (EPISODIO_ID, IMPORTE) VALUES (?, 100)", pago.getEpisodioId());

		assertEquals(EstatusResponse.OK.getEstatus(), reembolsoService.realizarReembolso(pago).getEstatus());
		assertEquals(0, new BigDecimal("200").compareTo(jdbc.queryForObject(
				"SELECT importe FROM fac_reembolso WHERE episodio_id = ?", BigDecimal.class, pago.getEpisodioId())));
	}

	@Test
	void sinLaFuncionDelRolNoHayReembolsoNiTraspaso() {
		// Signs in with ROL + 1, which has no granted function here. Both calls are expected to
		// return the permission message in the response instead of throwing.
		firma("caja.reembolso2", ROL + 1);
		int episodio = inserta("INSERT INTO pac_episodio (NO_EPISODIO) VALUES ('EP-R2')");
		FacPagosDTO pago = new FacPagosDTO();
		pago.setEpisodioId(episodio);
		assertEquals("No cuenta con credenciales suficientes para la acci\u00f3n solicitada.", reembolsoService.realizarReembolso(pago).getMensaje());
		assertEquals("No cuenta con credenciales suficientes para la acci\u00f3n solicitada.", reembolsoService.realizarTranspaso(pago).getMensaje());
		// Neither refused call writes a refund or transfer row.
		assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM fac_reembolso WHERE episodio_id = ?", Integer.class, episodio));
		assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM fac_traspaso_saldo WHERE EPISODIO_ID_ORIGEN = ?", Integer.class, episodio));
	}
}
