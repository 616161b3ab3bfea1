/*
 * Tests UrgAltaAdministrativaService.guardaraltaAdm and anularAltaAdm on an emergency event that
 * already has its medical discharge. The first test seeds the items a discharge must settle: a
 * future dose, an open request, an interconsultation with its notification and a care plan. It
 * runs the discharge, checks each table it changes, then annuls it and checks that the event
 * reopens and the admission returns to status 4. The second test shows how exito separates three
 * outcomes: a refusal without function 734 (0), a refusal with it but no exception (2), and a save
 * with the exception flag (1).
 */
package com.talvemex.his.admin.mdb.biblioteca.urg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.talvemex.his.admin.mdb.PruebaPrograma;
import com.talvemex.his.mdb.URG.services.UrgAltaAdministrativaService;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.HspAltaAdministrativaDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * The administrative discharge closes a medically discharged emergency admission: the bed is freed and blocked
 * for cleaning, event and episode closed, pending doses, requests and consultations cancelled, care plans touched.
 */
class UrgAltaAdministrativaServiceTest extends PruebaPrograma {

	@Autowired
	private UrgAltaAdministrativaService urgAltaAdministrativaService;

	/**
	 * Ids set by eventoConAltaMedica, kept so the tests can check the episode, bed and admission
	 * rows after the service runs.
	 */
	private int episodio;
	private int cama;
	private int ingreso;

	/** An emergency event with its medical discharge done (ingreso in 4), in a bed, for patient and hospital 91313. */
	private int eventoConAltaMedica() {
		episodio = inserta("INSERT INTO pac_episodio (FECHA_APERTURA) VALUES (NOW())");
		// The bed starts with ESTATUS_ID 2; after the discharge it is expected at 3 with
		// MOTIVO_BLOQUEO_ID 4.
		cama = inserta("INSERT INTO adm_ear_urg (NUMERO, ESTATUS, ESTATUS_ID) VALUES ('C1', 1, 2)");
		int evento = inserta("INSERT INTO pac_evento (ID_PACIENTE, HOSPITAL_ID, TIPO_EVENTO_ID, EPISODIO_ID, "
				+ "UBICACION_EAR_URG_ID, FECHA_APERTURA) VALUES (91313, 91313, 3, ?, ?, NOW())", episodio, cama);
		ingreso = inserta("INSERT INTO urg_ingreso (EVENTO_ID, ESTATUS_INGRESO_ID) VALUES (?, 4)", evento);
		// Medical discharge row with admission status 3; the administrative discharge row later
		// carries estatus_ingreso_id 3 as well.
		inserta("INSERT INTO urg_alta_medica (EVENTO_ID, ESTATUS, ESTATUS_INGRESO_ID) VALUES (?, 1, 3)", evento);
		return evento;
	}

	/**
	 * Uses transport 1 with an ambulance note, which the first test expects in
	 * urg_traslados_ambulancia_alta. The exception case switches to transport 2 and expects no
	 * transfer row.
	 */
	private HspAltaAdministrativaDTO alta(int evento) {
		HspAltaAdministrativaDTO dto = new HspAltaAdministrativaDTO();
		dto.setEventoId(evento);
		dto.setTransEntradaSalidaId(1);
		dto.setDestinoEgresoHosId(2);
		dto.setObservaciones("U13 alta");
		dto.setObservacionesAmbulancia("U13 ambulancia");
		return dto;
	}

	@Test
	void altaAdministrativaCierraElIngresoLiberaLaCamaYAnulaLoPendiente() {
		firma("u13adm", 1);
		int evento = eventoConAltaMedica();
		// The first test seeds an account-separation row and a block row; the second test seeds
		// neither and is refused until the exception is used.
		inserta("INSERT INTO fac_bit_separacion_cuenta (EVENTO_ID) VALUES (?)", evento);
		inserta("INSERT INTO fac_bloqueo_evento (EVENTO_ID, ESTATUS) VALUES (?, 1)", evento);
		int prescripcion = inserta("INSERT INTO core_prescripciones_medicamento (ESTADO_PRESCRIPCION_ID, EVENTO_ID) VALUES (1, ?)", evento);
		int toma = inserta("INSERT INTO urg_prescripciones_tomas (PRESCRIPCION_ID, TIPO_PRESCRIPCION_ID, ESTATUS, FECHA) "
				+ "VALUES (?, 1, 1, NOW() + INTERVAL 1 HOUR)", prescripcion);
		int peticion = inserta("INSERT INTO peticiones_clinicas (EVENTO_ID, ESTATUS) VALUES (?, 2)", evento);
		// The expediente number and personal id 913, the interconsultation's requested
		// professional, match the notification's parameters; the test expects the discharge to
		// delete that notification.
		inserta("INSERT INTO pac_expediente (NO_EXPEDIENTE, PACIENTE_ID, HOSPITAL_ID) VALUES ('EXP-U13', 91313, 91313)");
		int interconsulta = inserta("INSERT INTO core_interconsulta (EVENTO_ID, ESTATUS_PETICION_ID, PROF_SALUD_SOLICITADO_ID) "
				+ "VALUES (?, 2, 913)", evento);
		int aviso = inserta("INSERT INTO core_notificaciones (cve, PARAMETROS) VALUES ('NOTIF-INTERCONSULTA-HSP', "
				+ "'{\"numExpediente\":\"EXP-U13\",\"personalId\":913}')");
		int pce = inserta("INSERT INTO core_pce (NOMBRE) VALUES ('U13 plan')");
		// the plans of the event are read as Long ids
		inserta("INSERT INTO core_pce_grupo_evento_plan (CORE_PCE_ID, EVENTO_ID, ESTATUS_PCE_ID) VALUES (?, ?, 1)", pce, evento);

		RespuestaGenerica r = urgAltaAdministrativaService.guardaraltaAdm(alta(evento));
		// exito 1 means the discharge was saved; otherwise the service's message is shown.
		assertEquals(1, r.getInformacion().get("exito"), r.getMensaje());

		Map<String, Object> fila = jdbc.queryForMap("SELECT ALTA_ADMINISTRATIVA_ID, ESTATUS, estatus_ingreso_id, USUARIO_REGISTRO "
				+ "FROM urg_alta_administrativa WHERE EVENTO_ID = ?", evento);
		assertEquals(1, fila.get("ESTATUS"));
		// The administrative discharge copies admission status 3 from the medical discharge and
		// records the signed-in user.
		assertEquals(3, fila.get("estatus_ingreso_id"));
		assertEquals("u13adm", fila.get("USUARIO_REGISTRO"));
		assertEquals("U13 ambulancia", jdbc.queryForObject("SELECT OBSERVACIONES FROM urg_traslados_ambulancia_alta "
				+ "WHERE ALTA_ADMINISTRATIVA_ID = ?", String.class, fila.get("ALTA_ADMINISTRATIVA_ID")));
		HspAltaAdministrativaDTO porAlta = new HspAltaAdministrativaDTO();
		porAlta.setAltaAdministrativaId(((Number) fila.get("ALTA_ADMINISTRATIVA_ID")).intValue());
		assertEquals("U13 ambulancia", ((HspAltaAdministrativaDTO) urgAltaAdministrativaService.obtenerTrasladoAltaAdm(porAlta)
				.getInformacion().get("exito")).getObservaciones());
		// The admission moves from 4 to 5; the annulment below returns it to 4.
		assertEquals(5, jdbc.queryForObject("SELECT ESTATUS_INGRESO_ID FROM urg_ingreso WHERE URG_INGRESO_ID = ?", Integer.class, ingreso));
		Map<String, Object> espacio = jdbc.queryForMap("SELECT ESTATUS_ID, MOTIVO_BLOQUEO_ID FROM adm_ear_urg WHERE EAR_URG_ID = ?", cama);
		assertEquals(3, espacio.get("ESTATUS_ID"));
		assertEquals(4, espacio.get("MOTIVO_BLOQUEO_ID"));
		// The event is closed and loses its bed, and its episode is closed as well.
		Map<String, Object> ev = jdbc.queryForMap("SELECT FECHA_CIERRE, UBICACION_EAR_URG_ID FROM pac_evento WHERE EVENTO_ID = ?", evento);
		assertNotNull(ev.get("FECHA_CIERRE"));
		assertNull(ev.get("UBICACION_EAR_URG_ID"));
		assertNotNull(jdbc.queryForObject("SELECT FECHA_CIERRE FROM pac_episodio WHERE EPISODIO_ID = ?", Object.class, episodio));
		// The future dose moves to 3, and both the open request and the interconsultation move to
		// 4.
		assertEquals(3, jdbc.queryForObject("SELECT ESTATUS FROM urg_prescripciones_tomas WHERE PRESCRIPCION_TOMA_ID = ?", Integer.class, toma));
		assertEquals(4, jdbc.queryForObject("SELECT ESTATUS FROM peticiones_clinicas WHERE PETICIONES_CLINICAS_ID = ?", Integer.class, peticion));
		assertEquals(4, jdbc.queryForObject("SELECT ESTATUS_PETICION_ID FROM core_interconsulta WHERE INTERCONSULTA_ID = ?",
				Integer.class, interconsulta));
		assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM core_notificaciones WHERE notificacion_id = ?", Integer.class, aviso));

		HspAltaAdministrativaDTO anula = new HspAltaAdministrativaDTO();
		anula.setAltaAdministrativaId(((Number) fila.get("ALTA_ADMINISTRATIVA_ID")).intValue());
		anula.setEventoId(evento);
		// The annulment gets both the discharge id and the event id; it sets the discharge's
		// ESTATUS to 0 and clears the event's FECHA_CIERRE.
		assertEquals(EstatusResponse.OK.getEstatus(), urgAltaAdministrativaService.anularAltaAdm(anula).getEstatus());
		assertEquals(0, jdbc.queryForObject("SELECT ESTATUS FROM urg_alta_administrativa WHERE EVENTO_ID = ?", Integer.class, evento));
		assertNull(jdbc.queryForObject("SELECT FECHA_CIERRE FROM pac_evento WHERE EVENTO_ID = ?", Object.class, evento));
		assertEquals(4, jdbc.queryForObject("SELECT ESTATUS_INGRESO_ID FROM urg_ingreso WHERE URG_INGRESO_ID = ?", Integer.class, ingreso));
	}

	@Test
	void conCuentaSinCerrarSoloPasaConLaFuncionYLaExcepcion() {
		// Role 91336 is not granted function 734, so this first attempt is refused with exito 0.
		firma("u13adm", 91336);
		int evento = eventoConAltaMedica();
		RespuestaGenerica r = urgAltaAdministrativaService.guardaraltaAdm(alta(evento));
		assertEquals(0, r.getInformacion().get("exito"));

		// ON DUPLICATE KEY UPDATE makes sure function 734 exists and is active before it is
		// granted to role 91337.
		jdbc.update("INSERT INTO sys_funciones (SYS_FUNCION_ID, ESTATUS, NOMBRE) VALUES (734, 1, 'U13') ON DUPLICATE KEY UPDATE ESTATUS = 1");
		inserta("INSERT INTO adm_funciones_rol (SYS_FUNCION_ID, ROL_ID) VALUES (734, 91337)");
		firma("u13adm", 91337);
		// With the function the answer changes to exito 2, but the count below shows nothing is
		// saved yet.
		assertEquals(2, urgAltaAdministrativaService.guardaraltaAdm(alta(evento)).getInformacion().get("exito"));
		assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM urg_alta_administrativa WHERE EVENTO_ID = ?", Integer.class, evento));

		HspAltaAdministrativaDTO conExcepcion = alta(evento);
		conExcepcion.setExcepcion(true);
		// The exception flag with transport 2 saves the discharge and moves the admission to 5,
		// and no ambulance transfer row is written.
		conExcepcion.setTransEntradaSalidaId(2);
		assertEquals(1, urgAltaAdministrativaService.guardaraltaAdm(conExcepcion).getInformacion().get("exito"));
		assertEquals(5, jdbc.queryForObject("SELECT ESTATUS_INGRESO_ID FROM urg_ingreso WHERE URG_INGRESO_ID = ?", Integer.class, ingreso));
		assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM urg_traslados_ambulancia_alta t JOIN urg_alta_administrativa a "
				+ "ON a.ALTA_ADMINISTRATIVA_ID = t.ALTA_ADMINISTRATIVA_ID WHERE a.EVENTO_ID = ?", Integer.class, evento));
	}
}
