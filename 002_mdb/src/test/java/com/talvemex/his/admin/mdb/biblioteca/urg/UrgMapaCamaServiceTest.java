/*
 * Exercises UrgMapaCamaService on a hospital built row by row: hospital, building, floor, service
 * unit, medical unit, treatment unit and room. Emergency beds sit in that room, and roles are tied
 * to the hospital. salaConRol has to run before rol or ingresoEnCama is called on its own, because
 * both read the hospital field that salaConRol sets. The tests cover which beds a role sees,
 * blocking and freeing a bed, the start of care with EDAS/IRAS values, and the rules for the
 * principal diagnosis stored on the episode. Results are read from the service's response maps and
 * directly from the tables.
 */
package com.talvemex.his.admin.mdb.biblioteca.urg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.talvemex.his.admin.mdb.PruebaPrograma;
import com.talvemex.his.mdb.URG.dto.UrgMapaCamaDTO;
import com.talvemex.his.mdb.URG.services.UrgMapaCamaService;
import com.talvemex.his.mdb.dto.BuscadorDiagnosticoDTO;
import com.talvemex.his.mdb.dto.EstatusResponse;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/** The emergency bed map of the role's hospital, the bed states, and what the doctor records from it. */
class UrgMapaCamaServiceTest extends PruebaPrograma {

	@Autowired
	private UrgMapaCamaService urgMapaCamaService;

	/**
	 * Hospital created by the latest salaConRol call; rol and ingresoEnCama insert against it, so
	 * it must be set first.
	 */
	private int hospital;

	/**
	 * Creates the profile if it is absent and then the role in the current hospital. It then
	 * enables each function id and grants it to the role; ON DUPLICATE KEY lets tests reuse the
	 * same function id without failing.
	 */
	private void rol(int rol, int perfil, int... funciones) {
		jdbc.update("INSERT IGNORE INTO nom_cat_perfil (PERFIL_ID, NOMBRE, estatus) VALUES (?, 'U13 perfil', 1)", perfil);
		jdbc.update("INSERT INTO adm_cat_rol (ROL_ID, PERFIL_ID, NOMBRE, HOSPITAL_ID, ESTATUS) VALUES (?, ?, 'U13 rol', ?, 1)",
				rol, perfil, hospital);
		for (int f : funciones) {
			jdbc.update("INSERT INTO sys_funciones (SYS_FUNCION_ID, ESTATUS, NOMBRE) VALUES (?, 1, 'U13') "
					+ "ON DUPLICATE KEY UPDATE ESTATUS = 1", f);
			inserta("INSERT INTO adm_funciones_rol (SYS_FUNCION_ID, ROL_ID) VALUES (?, ?)", f, rol);
		}
	}

	/** A role of the given profile holding the functions, in a hospital with one emergency room; gives the room. */
	private int salaConRol(int perfil, int rol, int... funciones) {
		// Every level is inserted as active, and both the treatment unit and the room have
		// EXCLUSIVO_TRIAGE 0.
		hospital = inserta("INSERT INTO adm_hospital (NOMBRE, ESTATUS) VALUES ('U13 hospital', 1)");
		rol(rol, perfil, funciones);
		int edificio = inserta("INSERT INTO adm_edificio (NOMBRE, HOSPITAL_ID, ESTATUS) VALUES ('E', ?, 1)", hospital);
		int piso = inserta("INSERT INTO adm_piso (NOMBRE, EDIFICIO_ID, ESTATUS) VALUES ('P', ?, 1)", edificio);
		int servicio = inserta("INSERT INTO adm_unidad_servicio (NOMBRE, PISO_ID, ESTATUS) VALUES ('S', ?, 1)", piso);
		int medica = inserta("INSERT INTO adm_unidad_medica (NOMBRE, UNIDAD_SERVICIO_ID, SYS_MODULO_ID, ESTATUS) "
				+ "VALUES ('M', ?, 4, 1)", servicio);
		int unidad = inserta("INSERT INTO adm_unidad_tratamiento (NOMBRE, UNIDAD_MEDICA_ID, ESTATUS, EXCLUSIVO_TRIAGE) "
				+ "VALUES ('Choque', ?, 1, 0)", medica);
		return inserta("INSERT INTO adm_sala (NOMBRE, UNIDAD_TRATAMIENTO_ID, EXCLUSIVO_TRIAGE, ESTATUS) VALUES ('Sala U13', ?, 0, 1)", unidad);
	}

	/**
	 * Every bed row has ESTATUS 1, and its state sits in ESTATUS_ID. The tests use 1 for free, 2
	 * for occupied and 3 for blocked; only a blocked bed has a block reason.
	 */
	private int cama(int sala, String numero, int estatusId, Integer motivo) {
		return inserta("INSERT INTO adm_ear_urg (NUMERO, SALA_ID, ESTATUS, ESTATUS_ID, MOTIVO_BLOQUEO_ID) VALUES (?, ?, 1, ?, ?)",
				numero, sala, estatusId, motivo);
	}

	/**
	 * Links a staff row and a user that share the same name and gives back the user id. Callers
	 * that need the staff id look it up by PATERNO.
	 */
	private int medico(String usuario) {
		int medico = inserta("INSERT INTO adm_personal (NOMBRE, PATERNO) VALUES ('Luis', ?)", usuario);
		int usuarioId = inserta("INSERT INTO adm_usuario (USERNAME, ESTATUS) VALUES (?, 1)", usuario);
		jdbc.update("INSERT INTO adm_usuario_profesional (user_id, agente_id) VALUES (?, ?)", usuarioId, medico);
		return usuarioId;
	}

	private Map<String, Object> estadoCama(int cama) {
		return jdbc.queryForMap("SELECT ESTATUS_ID, MOTIVO_BLOQUEO_ID FROM adm_ear_urg WHERE EAR_URG_ID = ?", cama);
	}

	@Test
	void enfermeriaVeCadaCamaLibreOcupadaOBloqueadaConSuPaciente() {
		// A role of profile 2 with function 327 is enough for the map to show all beds of the
		// room.
		int sala = salaConRol(2, 91331, 327);
		firma("u13enf", 91331);
		int motivo = inserta("INSERT INTO nom_cat_motivo_bloqueo_cama (NOMBRE, ESTATUS) VALUES ('Mantenimiento', 1)");
		cama(sala, "C1", 1, null);
		int ocupada = cama(sala, "C2", 2, null);
		cama(sala, "C3", 3, motivo);
		int paciente = inserta("INSERT INTO pac_paciente (NOMBRE, PRIMER_APELLIDO) VALUES ('Ana', 'Perez')");
		int evento = inserta("INSERT INTO pac_evento (ID_PACIENTE, TIPO_EVENTO_ID, UBICACION_EAR_URG_ID) VALUES (?, 3, ?)",
				paciente, ocupada);
		int ingreso = inserta("INSERT INTO urg_ingreso (EVENTO_ID, ESTATUS_INGRESO_ID, FECHA_REGISTRO) VALUES (?, 3, NOW())", evento);

		UrgMapaCamaDTO filtro = new UrgMapaCamaDTO();
		filtro.setUnidadTratamientoId(0);
		// With treatment unit 0 in the filter, all three beds come back in the order C1, C2, C3.
		Map<String, Object> info = urgMapaCamaService.obtenerMapaCamas(filtro).getInformacion();
		List<UrgMapaCamaDTO> camas = (List<UrgMapaCamaDTO>) info.get("listaCamas");
		assertEquals(3, camas.size());
		assertEquals("C1", camas.get(0).getConsultorio());
		assertNull(camas.get(0).getPacienteId());
		assertEquals(ingreso, camas.get(1).getIngresoId());
		// The patient name comes back as surname and then name, in capitals.
		assertEquals("PEREZ, ANA", camas.get(1).getPaciente());
		assertEquals("Mantenimiento", camas.get(2).getCamaMotivoBloqueo());
	}

	/** An admission in a new bed of the room, treated by the doctor; gives the admission. */
	private int ingresoEnCama(int sala, String numero, Object medico) {
		// Each call adds a new bed at state 2 and a new patient whose surname is the bed number.
		// It also adds new catalogue rows for the urgency type, the origin and the reason. medico
		// may be null, which gives an admission with no treating doctor.
		int evento = inserta("INSERT INTO pac_evento (HOSPITAL_ID, TIPO_EVENTO_ID, PERSONAL_ID, UBICACION_EAR_URG_ID, ID_PACIENTE) "
				+ "VALUES (?, 3, ?, ?, ?)", hospital, medico, cama(sala, numero, 2, null),
				inserta("INSERT INTO pac_paciente (NOMBRE, PRIMER_APELLIDO) VALUES ('Ana', ?)", numero));
		return inserta("INSERT INTO urg_ingreso (EVENTO_ID, ESTATUS_INGRESO_ID, TIPO_URG_ID, PROCEDENCIA_URG_ID, MOTIVO_URG_ID) "
				+ "VALUES (?, 3, ?, ?, ?)", evento, inserta("INSERT INTO cat_tipo_urgencia (NOMBRE) VALUES ('Calificada')"),
				inserta("INSERT INTO cat_proced_ingreso_urgencia (NOMBRE) VALUES ('Domicilio')"),
				inserta("INSERT INTO cat_motivo_urgencia (NOMBRE) VALUES ('Dolor')"));
	}

	@Test
	void elMedicoVeLasCamasDeSusPacientesYConLaFuncionDePisoTodas() {
		// Role 91339 has profile 1 and no functions. Role 91340 has the same profile plus function
		// 331.
		int sala = salaConRol(1, 91339);
		rol(91340, 1, 331);
		medico("u13medico");
		// The event's PERSONAL_ID holds the staff id, not the user id that medico gives back, so
		// the staff id is looked up here.
		int medico = jdbc.queryForObject("SELECT ADM_PROF_SALUD_GRAL_ID FROM adm_personal WHERE PATERNO = 'u13medico'", Integer.class);
		jdbc.update("INSERT INTO urg_cat_estatus_ingreso (ESTATUS_INGRESO_ID, NOMBRE) VALUES (3, 'En atencion')");
		int propio = ingresoEnCama(sala, "C1", medico);
		ingresoEnCama(sala, "C2", null);
		UrgMapaCamaDTO filtro = new UrgMapaCamaDTO();
		filtro.setUnidadTratamientoId(0);

		firma("u13medico", 91339);
		List<UrgMapaCamaDTO> camas = (List<UrgMapaCamaDTO>) urgMapaCamaService.obtenerMapaCamas(filtro)
				.getInformacion().get("listaCamas");
		// Under role 91339 the map shows only the bed whose event names this doctor; under 91340
		// it shows both beds. The name reads "C1, ANA" because the surname is the bed number.
		assertEquals(1, camas.size());
		assertEquals(propio, camas.get(0).getIngresoId());
		assertEquals("C1, ANA", camas.get(0).getPaciente());
		firma("u13medico", 91340);
		camas = (List<UrgMapaCamaDTO>) urgMapaCamaService.obtenerMapaCamas(filtro).getInformacion()
				.get("listaCamas");
		assertEquals(2, camas.size());
	}

	@Test
	void sinPerfilNiFuncionDeMapaNoHayMapa() {
		salaConRol(2, 91332);
		firma("u13enf", 91332);
		UrgMapaCamaDTO filtro = new UrgMapaCamaDTO();
		filtro.setUnidadTratamientoId(0);
		// Profile 2 with no functions gets a no-access message instead of a list, whereas the same
		// profile with function 327 gets the map.
		assertEquals("No cuenta con acceso al recurso solicitado.", urgMapaCamaService.obtenerMapaCamas(filtro).getMensaje());
	}

	@Test
	void unaCamaLibreSeBloqueaConSuMotivoYSeLiberaPeroUnaOcupadaNo() {
		int sala = salaConRol(2, 91333, 342);
		firma("u13enf", 91333);
		int libre = cama(sala, "C1", 1, null);
		int ocupada = cama(sala, "C2", 2, null);
		UrgMapaCamaDTO dto = new UrgMapaCamaDTO();
		dto.setConsultorioId(libre);
		// The same dto is sent twice. The first call blocks the free bed with reason 4; the second
		// frees it and clears the reason, so the call toggles a free bed between states 1 and 3.
		dto.setIdMotivoBloqueo(4);

		urgMapaCamaService.cambiarEstatusCama(dto);
		assertEquals(3, estadoCama(libre).get("ESTATUS_ID"));
		assertEquals(4, estadoCama(libre).get("MOTIVO_BLOQUEO_ID"));
		urgMapaCamaService.cambiarEstatusCama(dto);
		assertEquals(1, estadoCama(libre).get("ESTATUS_ID"));
		assertNull(estadoCama(libre).get("MOTIVO_BLOQUEO_ID"));

		dto.setConsultorioId(ocupada);
		// An occupied bed is refused with an exception, and its state stays at 2.
		RuntimeException e = assertThrows(RuntimeException.class, () -> urgMapaCamaService.cambiarEstatusCama(dto));
		assertEquals("El estatus de la cama no permite la operación solicitada.", e.getMessage());
		assertEquals(2, estadoCama(ocupada).get("ESTATUS_ID"));
		// This test never creates role 91334, so under that role even the free bed cannot change.
		firma("u13enf", 91334);
		dto.setConsultorioId(libre);
		assertThrows(RuntimeException.class, () -> urgMapaCamaService.cambiarEstatusCama(dto));
		assertEquals(1, estadoCama(libre).get("ESTATUS_ID"));
	}

	@Test
	void inicioDeAtencionYEdasIrasQuedanEnElIngresoConSuBitacora() {
		firma("u13medico", 1);
		jdbc.update("INSERT IGNORE INTO nom_cat_tipo_evento (TIPO_EVENTO_ID, NOMBRE, estatus) VALUES (3, 'Urgencias', 1)");
		int usuario = medico("u13medico");
		int evento = inserta("INSERT INTO pac_evento (TIPO_EVENTO_ID, FECHA_APERTURA) VALUES (3, NOW())");
		int ingreso = inserta("INSERT INTO urg_ingreso (EVENTO_ID, ESTATUS_INGRESO_ID) VALUES (?, 3)", evento);

		Map<String, Integer> datos = new HashMap<>();
		datos.put("ingresoId", ingreso);
		// inicioAtencion reads only ingresoId, while actualizarEdasIras also takes eventoId; one
		// map serves both calls.
		assertEquals(EstatusResponse.OK.getEstatus(), urgMapaCamaService.inicioAtencion(datos).getEstatus());
		datos.put("eventoId", evento);
		datos.put("edasId", 2);
		datos.put("irasId", 5);
		assertEquals(EstatusResponse.OK.getEstatus(), urgMapaCamaService.actualizarEdasIras(datos).getEstatus());

		Map<String, Object> fila = jdbc.queryForMap("SELECT FECHA_INICIO_ATENCION, EDAS_URG, IRAS_URG FROM urg_ingreso "
				+ "WHERE URG_INGRESO_ID = ?", ingreso);
		assertNotNull(fila.get("FECHA_INICIO_ATENCION"));
		assertEquals(2, fila.get("EDAS_URG"));
		assertEquals(5, fila.get("IRAS_URG"));
		// Starting care writes a log row with action 282 for the user, whose actor is the user id
		// that medico gave back.
		assertEquals(usuario, jdbc.queryForObject("SELECT actor_id FROM mon_bitacora WHERE accion = 282 AND usuario = 'u13medico'",
				Integer.class));

		// A negative id matches no admission, so the call throws with code IA01.
		datos.put("ingresoId", -13);
		RuntimeException e = assertThrows(RuntimeException.class, () -> urgMapaCamaService.inicioAtencion(datos));
		assertEquals("El ingreso indicado no existe. <IA01>", e.getMessage());
	}

	@Test
	void elDiagnosticoPrincipalQuedaEnElEpisodioYNoSeRepiteNiSeDuplica() {
		salaConRol(1, 91335, 331);
		firma("u13medico", 91335);
		jdbc.update("INSERT IGNORE INTO nom_cat_tipo_evento (TIPO_EVENTO_ID, NOMBRE, estatus) VALUES (3, 'Urgencias', 1)");
		medico("u13medico");
		int episodio = inserta("INSERT INTO pac_episodio (FECHA_APERTURA) VALUES (NOW())");
		// The event belongs to an episode, and the episode's diagnostico_evento_id points at the
		// principal diagnosis.
		int evento = inserta("INSERT INTO pac_evento (TIPO_EVENTO_ID, EPISODIO_ID, FECHA_APERTURA) VALUES (3, ?, NOW())", episodio);
		jdbc.update("INSERT IGNORE INTO nom_cat_tipo_diagnostico (TIPO_DIAGNOSTICO_ID, NOMBRE) VALUES (1, 'Principal'), (2, 'Secundario')");
		int colera = inserta("INSERT INTO nom_cat_cie_10 (NOMBRE, CLAVE) VALUES ('Colera', 'A00')");
		int tifoidea = inserta("INSERT INTO nom_cat_cie_10 (NOMBRE, CLAVE) VALUES ('Tifoidea', 'A01')");

		// Tipo 1 is principal and 2 is secondary, as the catalogue rows inserted above set out.
		urgMapaCamaService.guardarDiagnosticos(Collections.singletonList(diagnostico(evento, colera, 1)));
		Integer principal = jdbc.queryForObject("SELECT diagnostico_evento_id FROM pac_episodio WHERE EPISODIO_ID = ?",
				Integer.class, episodio);
		assertEquals(colera, jdbc.queryForObject("SELECT CIE_10_ID FROM pac_diagnostico_evento WHERE DIAGNOSTICO_EVENTO = ?",
				Integer.class, principal));

		// A second principal for the event is refused, and so is the same CIE-10 code saved again
		// as secondary. Both throw, and one row remains.
		RuntimeException e = assertThrows(RuntimeException.class,
				() -> urgMapaCamaService.guardarDiagnosticos(Collections.singletonList(diagnostico(evento, tifoidea, 1))));
		assertEquals("Ya existe un diagnostico principal para el evento", e.getMessage());
		e = assertThrows(RuntimeException.class,
				() -> urgMapaCamaService.guardarDiagnosticos(Collections.singletonList(diagnostico(evento, colera, 2))));
		assertEquals("Diagnostico duplicado para el evento", e.getMessage());
		assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM pac_diagnostico_evento WHERE EVENTO_ID = ?", Integer.class, evento));

		// a secondary one marked as principal takes the episode; the old principal becomes secondary
		urgMapaCamaService.guardarDiagnosticos(Collections.singletonList(diagnostico(evento, tifoidea, 2)));
		BuscadorDiagnosticoDTO nuevo = new BuscadorDiagnosticoDTO();
		nuevo.setDiagnosticoEventoId(jdbc.queryForObject("SELECT DIAGNOSTICO_EVENTO FROM pac_diagnostico_evento WHERE CIE_10_ID = ?",
				Integer.class, tifoidea));
		// marcarComoPrincipal needs only the diagnosis row's id.
		urgMapaCamaService.marcarComoPrincipal(nuevo);
		assertEquals(nuevo.getDiagnosticoEventoId(), jdbc.queryForObject("SELECT diagnostico_evento_id FROM pac_episodio "
				+ "WHERE EPISODIO_ID = ?", Integer.class, episodio));
		assertEquals(2, jdbc.queryForObject("SELECT TIPO_DIAGNOSTICO_ID FROM pac_diagnostico_evento WHERE DIAGNOSTICO_EVENTO = ?",
				Integer.class, principal));
		nuevo.setTipoDiagnosticoId(1);
		// Deleting with tipo 1 on the DTO sets the episode's principal pointer to null; of the two
		// rows, one remains.
		urgMapaCamaService.eliminarDiagnosticos(nuevo);
		assertNull(jdbc.queryForObject("SELECT diagnostico_evento_id FROM pac_episodio WHERE EPISODIO_ID = ?", Integer.class, episodio));
		assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM pac_diagnostico_evento WHERE EVENTO_ID = ?", Integer.class, evento));
	}

	/**
	 * Builds one entry for guardarDiagnosticos.
	 */
	private BuscadorDiagnosticoDTO diagnostico(int evento, int cie10, int tipo) {
		BuscadorDiagnosticoDTO dto = new BuscadorDiagnosticoDTO();
		dto.setEventoId(evento);
		dto.setCie10Id(cie10);
		dto.setTipoDiagnosticoId(tipo);
		return dto;
	}
}
