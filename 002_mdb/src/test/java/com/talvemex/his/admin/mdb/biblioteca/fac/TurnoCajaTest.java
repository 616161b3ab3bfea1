/*
 * Drives FacCajaService through one cashier shift on the test database, writing setup rows with
 * inserta and jdbc from PruebaPrograma and reading the results back with SQL. The cajero helper
 * must run first in each test: it builds the hospital, building and floor, keeps the floor id in
 * the piso field used to place desks, and signs the cashier in. movimiento builds the amount
 * payloads for emissions and refunds, and suma totals transaction amounts by type so the shift's
 * figures can be checked. The main test goes from desk creation to reopening and soft deletion;
 * the second checks that a menu refund on a desk opened by another person is refused and writes
 * nothing.
 */
package com.talvemex.his.admin.mdb.biblioteca.fac;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.talvemex.his.admin.mdb.PruebaPrograma;
import com.talvemex.his.mdb.FAC.services.FacCajaService;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.adm.CajaDTO;
import com.talvemex.his.mdb.dto.adm.FacCajaAperturaCierreDTO;
import com.talvemex.his.mdb.dto.adm.FacCajaTransaccionDTO;
import com.talvemex.his.mdb.dto.adm.PersonalCajaDTO;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/** A cashier's shift: the desk is set up, renamed and staffed, opened with a float, takes in and pays out, is closed, printed and reopened; then the desk is removed. */
class TurnoCajaTest extends PruebaPrograma {

	@Autowired
	FacCajaService facCajaService;

	/**
	 * Floor id written by cajero; it stays 0 until cajero runs, so every test calls cajero before
	 * it places a desk on this floor.
	 */
	private int piso;

	/** Signs in a cashier (user linked to a person) whose role holds the desks function 723; gives the person's id. */
	private int cajero(String usuario) {
		int hospital = inserta("INSERT INTO adm_hospital (NOMBRE) VALUES ('Hospital Caja')");
		int edificio = inserta("INSERT INTO adm_edificio (HOSPITAL_ID, NOMBRE) VALUES (?, 'Torre')", hospital);
		piso = inserta("INSERT INTO adm_piso (EDIFICIO_ID, NOMBRE) VALUES (?, 'PB')", edificio);
		int rol = inserta("INSERT INTO adm_cat_rol (HOSPITAL_ID, NOMBRE, ESTATUS) VALUES (?, 'Caja', 1)", hospital);
		// The function row may already exist, so this upserts it and forces it active instead of
		// failing on a duplicate key.
		jdbc.update("INSERT INTO sys_funciones (SYS_FUNCION_ID, ESTATUS, NOMBRE) VALUES (723, 1, 'Cajas') ON DUPLICATE KEY UPDATE ESTATUS = 1");
		inserta("INSERT INTO adm_funciones_rol (SYS_FUNCION_ID, ROL_ID) VALUES (723, ?)", rol);
		int usuarioId = inserta("INSERT INTO adm_usuario (USERNAME, NOMBRE, A_PATERNO, A_MATERNO, ESTATUS) VALUES (?, 'Rosa', 'Mar', 'Gil', 1)", usuario);
		int personal = inserta("INSERT INTO adm_personal (NOMBRE, PATERNO, MATERNO, ESTATUS) VALUES ('Rosa', 'Mar', 'Gil', 1)");
		inserta("INSERT INTO adm_usuario_profesional (USER_ID, AGENTE_ID) VALUES (?, ?)", usuarioId, personal);
		// INSERT IGNORE keeps any catalog rows already present; the test's queries rely on opening
		// status 1 for an open shift and 2 for a closed one, and on transaction type 2 for the 50
		// refund.
		jdbc.update("INSERT IGNORE INTO fac_cat_estatus_apertura (ESTATUS_APERTURA_ID, NOMBRE) VALUES (1, 'Abierta'), (2, 'Cerrada')");
		jdbc.update("INSERT IGNORE INTO fac_cat_caja_tipo_transaccion (CAJA_TIPO_TRANSACCION_ID, NOMBRE) VALUES (1, 'Emision'), (2, 'Devolucion')");
		firma(usuario, rol);
		// The person id is returned, not the user id, because the desk assignment and the staff
		// lists are matched against the person.
		return personal;
	}

	/**
	 * The amount is parsed from a string, so "200" becomes exactly 200 with no binary rounding.
	 */
	private PersonalCajaDTO movimiento(int apertura, String monto) {
		PersonalCajaDTO datos = new PersonalCajaDTO();
		datos.setCajaAperturaId(apertura);
		datos.setMonto(new BigDecimal(monto));
		return datos;
	}

	/**
	 * Adds the amount of each operation whose type is among tipos; an empty list gives ZERO, and a
	 * type passed twice is added twice. Example: types 1 and 3 on the closed shift give 500 + 200
	 * + 1000 = 1700.
	 */
	private static BigDecimal suma(List<FacCajaTransaccionDTO> operaciones, int... tipos) {
		BigDecimal total = BigDecimal.ZERO;
		for (FacCajaTransaccionDTO op : operaciones) {
			for (int tipo : tipos) {
				if (op.getTipoId() == tipo) {
					total = total.add(op.getMonto());
				}
			}
		}
		return total;
	}

	@Test
	@SuppressWarnings("unchecked")
	void unTurnoDeCajaDeLaAperturaAlCierreConSusImportes() {
		int personal = cajero("cajero.turno");
		CajaDTO nueva = new CajaDTO();
		nueva.setPisoId(piso);
		nueva.setNombre("Caja Urgencias");
		nueva.setClave("CU1");
		// guardarCaja gives back no id, so the next query finds the desk by floor, key, active
		// status and the signed-in user recorded as registering it.
		assertEquals(EstatusResponse.OK.getEstatus(), facCajaService.guardarCaja(nueva).getEstatus());
		int caja = jdbc.queryForObject("SELECT CAJA_ID FROM fac_caja WHERE PISO_ID = ? AND CLAVE = 'CU1' AND ESTATUS = 1 AND usuario_registro = 'cajero.turno'",
				Integer.class, piso);
		nueva.setCajaId(caja);
		nueva.setNombre("Caja Urgencias PB");
		// With the id set, editar renames the same desk; the new name is what obtenerCajaAbierta
		// and the final deletion check look for.
		assertEquals(1, facCajaService.editar(nueva).getInformacion().get("exito"));

		// the hospital's staff whose role may work a desk (function 425): not assigned yet, then assigned to this desk
		int hospital = jdbc.queryForObject("SELECT E.HOSPITAL_ID FROM adm_piso P JOIN adm_edificio E ON P.EDIFICIO_ID = E.EDIFICIO_ID WHERE P.PISO_ID = ?", Integer.class, piso);
		// queryForObject needs exactly one role for this hospital, and cajero wrote only one.
		int rol = jdbc.queryForObject("SELECT ROL_ID FROM adm_cat_rol WHERE HOSPITAL_ID = ?", Integer.class, hospital);
		jdbc.update("INSERT INTO sys_funciones (SYS_FUNCION_ID, ESTATUS, NOMBRE) VALUES (425, 1, 'Cajero') ON DUPLICATE KEY UPDATE ESTATUS = 1");
		inserta("INSERT INTO adm_funciones_rol (SYS_FUNCION_ID, ROL_ID) VALUES (425, ?)", rol);
		// INSERT ... SELECT links the person's user–professional row to the role, so the person
		// appears among the hospital's desk staff.
		inserta("INSERT INTO adm_personal_rol (PROFESIONAL_ID, ROL_ID) SELECT USER_PROFESIONAL_ID, ? FROM adm_usuario_profesional WHERE AGENTE_ID = ?", rol, personal);
		PersonalCajaDTO plantilla = new PersonalCajaDTO();
		plantilla.setCajaId(caja);
		plantilla.setHospitalId(hospital);
		List<PersonalCajaDTO> delHospital = (List<PersonalCajaDTO>) facCajaService.obtenPersonalCajas(plantilla).getInformacion().get("personal");
		assertEquals(1, delHospital.size());
		assertEquals(personal, delHospital.get(0).getPersonalId());
		// getAsignado is 0 before the assignment and becomes 1 after it (checked below).
		assertEquals(0, delHospital.get(0).getAsignado());
		assertEquals(0, ((List<PersonalCajaDTO>) facCajaService.obtenPersonalAsignadosCajas(plantilla).getInformacion().get("personal")).size());

		PersonalCajaDTO asignacion = new PersonalCajaDTO();
		asignacion.setCajaId(caja);
		asignacion.setAdmProfSaludGralId(personal);
		assertEquals(1, facCajaService.asignarPersonalCaja(asignacion).getInformacion().get("exito"));
		assertEquals(1, ((List<PersonalCajaDTO>) facCajaService.obtenPersonalCajas(plantilla).getInformacion().get("personal")).get(0).getAsignado());
		List<PersonalCajaDTO> asignados = (List<PersonalCajaDTO>) facCajaService.obtenPersonalAsignadosCajas(plantilla).getInformacion().get("personal");
		assertEquals(1, asignados.size());
		assertEquals("Mar", asignados.get(0).getPaterno());
		// This desk–person link id is what the opening, and later the removal, are keyed on.
		int cajaPersonal = jdbc.queryForObject("SELECT CAJA_PERSONAL_ID FROM fac_caja_personal WHERE CAJA_ID = ? AND ADM_PROF_SALUD_GRAL_ID = ?",
				Integer.class, caja, personal);

		// opening with a float of 500; a second opening of the same person's desk is refused with 2
		PersonalCajaDTO apertura = new PersonalCajaDTO();
		apertura.setCajaPersonalId(cajaPersonal);
		apertura.setMonto(new BigDecimal("500"));
		// The first opening gives exito 1; the same call again while the shift is open gives 2 and
		// adds no second open row, or the next query would fail on two rows.
		assertEquals(1, facCajaService.guardarApertura(apertura).getInformacion().get("exito"));
		assertEquals(2, facCajaService.guardarApertura(apertura).getInformacion().get("exito"));
		int abierta = jdbc.queryForObject("SELECT CAJA_APERTURA_ID FROM fac_caja_apertura_cierre WHERE CAJA_PERSONAL_ID = ? AND ESTATUS_APERTURA_ID = 1 "
				+ "AND FECHA_CIERRE IS NULL", Integer.class, cajaPersonal);
		// Moves the opening 10 minutes back, so the payment (5 minutes back) and the refund (4
		// minutes back) written below fall after it and are counted in the shift's six operations.
		jdbc.update("UPDATE fac_caja_apertura_cierre SET FECHA_APERTURA = NOW() - INTERVAL 10 MINUTE WHERE CAJA_APERTURA_ID = ?", abierta);
		assertEquals("Caja Urgencias PB", ((FacCajaAperturaCierreDTO) facCajaService.obtenerCajaAbierta(nueva).getInformacion().get("cajaAbierta")).getNombreCaja());
		// obtenerCajaAbiertaByPersonal takes no argument; it finds the open shift of the signed-in
		// cashier.
		assertEquals(abierta, ((FacCajaAperturaCierreDTO) facCajaService.obtenerCajaAbiertaByPersonal().getInformacion().get("informacion")).getCajaAperturaId());

		assertEquals(EstatusResponse.OK.getEstatus(), facCajaService.guardarEmision(movimiento(abierta, "200")).getEstatus());
		assertEquals(EstatusResponse.OK.getEstatus(), facCajaService.guardarDevolucion(movimiento(abierta, "50")).getEstatus());
		assertEquals(EstatusResponse.OK.getEstatus(), facCajaService.guardarDevolucionMenu(movimiento(abierta, "30")).getEstatus());
		// The 50 refund is stored as type 2 and starts confirmed (CONFIRMACION_DEV = 1).
		int devolucion = jdbc.queryForObject("SELECT CAJA_TRANSACCION_ID FROM fac_caja_transaccion WHERE CAJA_APERTURA_ID = ? AND MONTO = 50 "
				+ "AND CAJA_TIPO_TRANSACCION_ID = 2 AND CONFIRMACION_DEV = 1", Integer.class, abierta);
		FacCajaTransaccionDTO desconfirma = new FacCajaTransaccionDTO();
		desconfirma.setCajaTransaccionId(devolucion);
		desconfirma.setConfirmacionDev(0);
		// Passing 0 unconfirms the refund; it is still counted in the type 2 total below.
		assertEquals(1, facCajaService.confirmarDesconfirmarDev(desconfirma).getInformacion().get("exito"));
		assertEquals(0, jdbc.queryForObject("SELECT CONFIRMACION_DEV FROM fac_caja_transaccion WHERE CAJA_TRANSACCION_ID = ?", Integer.class, devolucion));

		// a patient's payment and a refund taken by this cashier during the shift
		inserta("INSERT INTO fac_abonos_aseg_particular (EPISODIO_ID, IMPORTE, usuario_registro, fecha_registro) VALUES (1, 1000, 'cajero.turno', NOW() - INTERVAL 5 MINUTE)");
		inserta("INSERT INTO fac_reembolso (episodio_id, importe, usuario_registro, fecha_registro) VALUES ('1', 120, 'cajero.turno', NOW() - INTERVAL 4 MINUTE)");

		FacCajaAperturaCierreDTO turno = new FacCajaAperturaCierreDTO();
		turno.setCajaAperturaId(abierta);
		List<FacCajaTransaccionDTO> movimientos = (List<FacCajaTransaccionDTO>) facCajaService.obtenerTransaccionesCaja(turno).getInformacion().get("transacciones");
		// Six operations: float 500 and emission 200 (type 1, 700), refunds 50 and 30 (type 2,
		// 80), the payment 1000 (type 3) and the reimbursement 120 (type 4).
		assertEquals(6, movimientos.size());
		// compareTo is used because BigDecimal.equals also compares scale, so 700 and 700.00 would
		// not be equal.
		assertEquals(0, new BigDecimal("700").compareTo(suma(movimientos, 1)));
		assertEquals(0, new BigDecimal("80").compareTo(suma(movimientos, 2)));
		assertEquals(0, new BigDecimal("1000").compareTo(suma(movimientos, 3)));
		assertEquals(0, new BigDecimal("120").compareTo(suma(movimientos, 4)));

		// Closing sets status 2, a closing date and the closing user, as read back below.
		assertEquals(EstatusResponse.OK.getEstatus(), facCajaService.cerrarCaja(turno).getEstatus());
		Map<String, Object> cierre = jdbc.queryForMap("SELECT ESTATUS_APERTURA_ID, FECHA_CIERRE, usuario_cierre FROM fac_caja_apertura_cierre WHERE CAJA_APERTURA_ID = ?", abierta);
		assertEquals(2, ((Number) cierre.get("ESTATUS_APERTURA_ID")).intValue());
		assertNotNull(cierre.get("FECHA_CIERRE"));
		assertEquals("cajero.turno", cierre.get("usuario_cierre"));
		// Once closed, both a second close and a new emission come back with the already-closed
		// message.
		assertEquals("La caja indicada ya se encontraba cerrada.", facCajaService.cerrarCaja(turno).getMensaje());
		assertEquals("La caja indicada ya se encontraba cerrada.", facCajaService.guardarEmision(movimiento(abierta, "10")).getMensaje());

		CajaDTO consulta = new CajaDTO();
		consulta.setCajaId(caja);
		// The history is asked from the date of the opening day.
		consulta.setFechaInicio(jdbc.queryForObject("SELECT DATE(FECHA_APERTURA) FROM fac_caja_apertura_cierre WHERE CAJA_APERTURA_ID = ?", Date.class, abierta));
		Map<String, Object> historial = (Map<String, Object>) facCajaService.obtenerHistorial(consulta).getInformacion().get("informacion");
		List<FacCajaAperturaCierreDTO> turnos = (List<FacCajaAperturaCierreDTO>) historial.get("historico");
		assertEquals(1, turnos.size());
		// Incomes: 500 + 200 + 1000 = 1700; outgoings: 50 + 30 + 120 = 200.
		assertEquals(0, new BigDecimal("1700").compareTo(suma(turnos.get(0).getOperaciones(), 1, 3)));
		assertEquals(0, new BigDecimal("200").compareTo(suma(turnos.get(0).getOperaciones(), 2, 4)));

		Map<String, Object> pdf = (Map<String, Object>) facCajaService.obtenerDatosPdf(turno).getInformacion().get("informacion");
		assertNotNull(pdf.get("fechaCierre"));
		assertEquals(6, ((List<FacCajaTransaccionDTO>) pdf.get("operaciones")).size());

		// Reopening puts the shift back to status 1 and clears FECHA_CIERRE; queryForObject gives
		// null for the NULL column, while a missing row would throw.
		assertEquals(1, facCajaService.reabrirCaja(turno).getInformacion().get("exito"));
		assertNull(jdbc.queryForObject("SELECT FECHA_CIERRE FROM fac_caja_apertura_cierre WHERE CAJA_APERTURA_ID = ? AND ESTATUS_APERTURA_ID = 1", Date.class, abierta));

		PersonalCajaDTO baja = new PersonalCajaDTO();
		baja.setCajaPersonalId(cajaPersonal);
		// Removal keeps the row and stamps FECHA_ELIMINACION and USUARIO_ELIMINACION with the
		// signed-in user.
		assertEquals(1, facCajaService.eliminarPersonalCaja(baja).getInformacion().get("exito"));
		assertEquals("cajero.turno", jdbc.queryForObject("SELECT USUARIO_ELIMINACION FROM fac_caja_personal WHERE CAJA_PERSONAL_ID = ? AND FECHA_ELIMINACION IS NOT NULL",
				String.class, cajaPersonal));
		assertEquals(1, facCajaService.eliminar(nueva).getInformacion().get("exito"));
		// The desk row is also kept, still under its new name, with the deleting user recorded.
		assertEquals("cajero.turno", jdbc.queryForObject("SELECT USUARIO_ELIMINACION FROM fac_caja WHERE CAJA_ID = ? AND nombre = 'Caja Urgencias PB'", String.class, caja));
	}

	@Test
	void otraPersonaNoDevuelveDesdeElMenuEnUnaCajaQueNoAbrio() {
		cajero("cajero.menu");
		// The desk, the link to another person with no user account, and an open shift are written
		// directly, so the signed-in cashier never opened it.
		int caja = inserta("INSERT INTO fac_caja (CLAVE, nombre, ESTATUS, PISO_ID) VALUES ('CM', 'Caja Menu', 1, ?)", piso);
		int otro = inserta("INSERT INTO adm_personal (NOMBRE, PATERNO, ESTATUS) VALUES ('Otro', 'Cajero', 1)");
		int cajaPersonal = inserta("INSERT INTO fac_caja_personal (CAJA_ID, ADM_PROF_SALUD_GRAL_ID) VALUES (?, ?)", caja, otro);
		int apertura = inserta("INSERT INTO fac_caja_apertura_cierre (CAJA_PERSONAL_ID, ESTATUS_APERTURA_ID, FECHA_APERTURA) VALUES (?, 1, NOW())", cajaPersonal);

		// The refund gives ERROR, and the count confirms no transaction row was written for that
		// shift.
		assertEquals(EstatusResponse.ERROR.getEstatus(), facCajaService.guardarDevolucionMenu(movimiento(apertura, "30")).getEstatus());
		assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM fac_caja_transaccion WHERE CAJA_APERTURA_ID = ?", Integer.class, apertura));
	}
}
