/*
 * Checks the method security on the note services against rows inserted for each test. A setup
 * links the user name medico.ece to a staff row and opens an event with that staff row as
 * PERSONAL_ID. Each test then inserts a profile and a role, calls firma with the role, and expects
 * either an OK status or AccessDeniedException. Functions 203 and 346 are granted partway through
 * a test via adm_funciones_rol, and the MyBatis session cache is cleared before the next call.
 */
package com.talvemex.his.admin.mdb.biblioteca.ece;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Collections;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.mybatis.spring.SqlSessionTemplate;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.access.AccessDeniedException;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.TransactionDefinition;
import org.springframework.transaction.support.TransactionTemplate;

import com.talvemex.his.admin.mdb.PruebaPrograma;
import com.talvemex.his.mdb.ECE.services.NotaMedicaConsultaService;
import com.talvemex.his.mdb.ECE.services.NotasDeEvolucionService;
import com.talvemex.his.mdb.dto.EstatusResponse;

/**
 * The check that the note services name in their @PreAuthorize, as the program's method security runs it:
 * a physician's role may on the events he treats or with function 203, a nurse's role only with function 346,
 * and a note for an event that does not exist may not.
 */
class EceWebSecurityTest extends PruebaPrograma {

	@Autowired
	private NotasDeEvolucionService notas;

	@Autowired
	private NotaMedicaConsultaService notaMedica;

	@Autowired
	private SqlSessionTemplate sesion;

	@Autowired
	private PlatformTransactionManager transacciones;

	/**
	 * Id of the event whose PERSONAL_ID is the staff row linked to medico.ece; the setup replaces
	 * it before each test.
	 */
	private int evento;

	@BeforeEach
	void evento() {
		int usuario = inserta("INSERT INTO adm_usuario (USERNAME, ESTATUS) VALUES ('medico.ece', 1)");
		int personal = inserta("INSERT INTO adm_personal (NOMBRE, PATERNO) VALUES ('Eva', 'Ruiz')");
		// This link, together with the event's PERSONAL_ID below, is what makes the user the
		// event's own physician in the checks.
		inserta("INSERT INTO adm_usuario_profesional (user_id, agente_id) VALUES (?, ?)", usuario, personal);
		int paciente = inserta("INSERT INTO pac_paciente (NOMBRE) VALUES ('Rosa')");
		evento = inserta("INSERT INTO pac_evento (NO_EVENTO, ID_PACIENTE, PERSONAL_ID, FECHA_APERTURA) VALUES ('EV-SEG', ?, ?, NOW())",
				paciente, personal);
	}

	/**
	 * Inserts the profile with the given id and a role under it, calls firma with medico.ece and
	 * that role, and returns the role id so the test can grant functions to it; profile 1 serves
	 * the physician cases and 2 the nurse case.
	 */
	private int firmaConPerfil(int perfil) {
		jdbc.update("INSERT INTO nom_cat_perfil (PERFIL_ID, NOMBRE) VALUES (?, 'perfil')", perfil);
		int rol = inserta("INSERT INTO adm_cat_rol (PERFIL_ID, NOMBRE) VALUES (?, 'rol')", perfil);
		firma("medico.ece", rol);
		return rol;
	}

	@Test
	void elMedicoPuedeVerYGuardarNotas() {
		firmaConPerfil(1);
		assertEquals(EstatusResponse.OK.getEstatus(), notas.listarNotaDeEvolucion(evento).getEstatus());
		// 999999999 has no pac_evento row here, so even profile 1 on its own is refused.
		assertThrows(AccessDeniedException.class, () -> notas.listarNotaDeEvolucion(999999999));
		// a caller with no transaction of its own: the check's transaction is the outermost one
		TransactionTemplate sinTransaccion = new TransactionTemplate(transacciones);
		// NOT_SUPPORTED suspends any surrounding transaction, so the service call starts without
		// one.
		sinTransaccion.setPropagationBehavior(TransactionDefinition.PROPAGATION_NOT_SUPPORTED);
		assertThrows(AccessDeniedException.class, () -> sinTransaccion.executeWithoutResult(
				s -> notaMedica.guardarNotaMedicaConsulta(Collections.singletonMap("eventoId", "999999999"))));
	}

	@Test
	void elMedicoQueNoTrataElEventoNecesitaLaFuncion203() {
		int rol = firmaConPerfil(1);
		// This event has no ID_PACIENTE and no PERSONAL_ID, so profile 1 without function 203 is
		// refused.
		int ajeno = inserta("INSERT INTO pac_evento (NO_EVENTO, FECHA_APERTURA) VALUES ('EV-AJENO', NOW())");
		assertThrows(AccessDeniedException.class, () -> notas.listarNotaDeEvolucion(ajeno));
		jdbc.update("INSERT INTO sys_funciones (SYS_FUNCION_ID, ESTATUS, NOMBRE) VALUES (203, 1, 'Notas de otros medicos')");
		jdbc.update("INSERT INTO adm_funciones_rol (SYS_FUNCION_ID, ROL_ID) VALUES (203, ?)", rol);
		// Without this, the next check could reuse a query result cached before the grant was
		// inserted.
		sesion.clearCache();
		assertEquals(EstatusResponse.OK.getEstatus(), notas.listarNotaDeEvolucion(ajeno).getEstatus());
	}

	@Test
	void enfermeriaNecesitaLaFuncion346() {
		int rol = firmaConPerfil(2);
		// Profile 2 is refused even on the event linked to this user, until function 346 is
		// granted.
		assertThrows(AccessDeniedException.class, () -> notas.listarNotaDeEvolucion(evento));
		jdbc.update("INSERT INTO sys_funciones (SYS_FUNCION_ID, ESTATUS, NOMBRE) VALUES (346, 1, 'Notas de evolucion')");
		jdbc.update("INSERT INTO adm_funciones_rol (SYS_FUNCION_ID, ROL_ID) VALUES (346, ?)", rol);
		sesion.clearCache(); // a new request: the MyBatis cache of the test transaction is emptied
		assertEquals(EstatusResponse.OK.getEstatus(), notaMedica.listarNotaMedicaConsulta(evento).getEstatus());
	}
}
