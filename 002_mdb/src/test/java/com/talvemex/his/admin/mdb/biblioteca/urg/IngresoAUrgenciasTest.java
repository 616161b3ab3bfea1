/*
 * Before each test the set-up creates a hospital, role ROL with function 280, and user u13urg
 * linked to the professional Rosa Mora. It also creates a treatment unit whose room holds triage
 * office T1 and bed C1. The patient Eva gets a record, an open emergency event located in T1, and
 * a triage entry at status 1. The ingreso helper builds the admission DTO that both
 * MapaTriageService and ListaUrgenciasService accept, with C1 as target. Tests drive the two
 * services and check the rows they write with jdbc.
 */
package com.talvemex.his.admin.mdb.biblioteca.urg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.talvemex.his.admin.mdb.PruebaPrograma;
import com.talvemex.his.mdb.CEX.dto.IngresoDTO;
import com.talvemex.his.mdb.Core.dto.Contra_ReferenciaDTO;
import com.talvemex.his.mdb.URG.dto.IngresoUrgenciaDTO;
import com.talvemex.his.mdb.URG.dto.UrgIngresoTriageDTO;
import com.talvemex.his.mdb.URG.services.ListaUrgenciasService;
import com.talvemex.his.mdb.URG.services.MapaTriageService;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.PacEventoDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

import java.time.LocalDate;
import java.time.Period;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * After triage the patient is admitted to an emergency bed: from the triage map (the nurse takes the waiting patient,
 * then admits or sends them away) or from the emergency list (with or without a triage entry), and later moved to
 * another bed or handed to a physician.
 */
class IngresoAUrgenciasTest extends PruebaPrograma {

	/**
	 * Fixed role key, used by set-up for the role, its function grant and the sign-in.
	 */
	private static final int ROL = 91313;

	@Autowired
	private MapaTriageService mapaTriageService;

	@Autowired
	private ListaUrgenciasService listaUrgenciasService;

	/**
	 * Keys of the set-up rows, refilled before every test and shared by ingreso and the tests.
	 */
	private int hospital;
	private int personal;
	private int unidad;
	private int consultorio;
	private int cama;
	private int paciente;
	private int evento;
	private int triage;

	@BeforeEach
	void pacienteEsperandoEnTriage() {
		hospital = inserta("INSERT INTO adm_hospital (NOMBRE, ESTATUS) VALUES ('U13 hospital', 1)");
		jdbc.update("INSERT INTO adm_cat_rol (ROL_ID, NOMBRE, HOSPITAL_ID, ESTATUS) VALUES (?, 'U13 urgencias', ?, 1)", ROL, hospital);
		// INSERT IGNORE keeps the fixed-key function 280 row from failing when it already exists;
		// the role gets it through adm_funciones_rol.
		jdbc.update("INSERT IGNORE INTO sys_funciones (SYS_FUNCION_ID, ESTATUS, NOMBRE) VALUES (280, 1, 'Mapa triage')");
		inserta("INSERT INTO adm_funciones_rol (SYS_FUNCION_ID, ROL_ID) VALUES (280, ?)", ROL);
		// The user row, adm_usuario_profesional and adm_personal_rol tie u13urg to personal. The
		// tests later expect personal as the event's PERSONAL_ID after the nurse takes the patient
		// or makes a quick assignment.
		int usuario = inserta("INSERT INTO adm_usuario (USERNAME, NOMBRE, ESTATUS) VALUES ('u13urg', 'Rosa', 1)");
		personal = inserta("INSERT INTO adm_personal (NOMBRE, PATERNO) VALUES ('Rosa', 'Mora')");
		int profesional = inserta("INSERT INTO adm_usuario_profesional (user_id, agente_id) VALUES (?, ?)", usuario, personal);
		inserta("INSERT INTO adm_personal_rol (PROFESIONAL_ID, ROL_ID) VALUES (?, ?)", profesional, ROL);
		firma("u13urg", ROL);

		unidad = inserta("INSERT INTO adm_unidad_tratamiento (NOMBRE, ESTATUS) VALUES ('U13 choque', 1)");
		int sala = inserta("INSERT INTO adm_sala (NOMBRE, UNIDAD_TRATAMIENTO_ID, ESTATUS) VALUES ('U13 sala', ?, 1)", unidad);
		// Both places are adm_ear_urg rows in the same room. T1 has URG_TIPO_EAR_ID 1 and is where
		// the event starts. C1 has type 2 and is the bed the admission targets. Both start at
		// ESTATUS_ID 1, and admitting into C1 moves it to 2.
		consultorio = inserta("INSERT INTO adm_ear_urg (NUMERO, SALA_ID, URG_TIPO_EAR_ID, ESTATUS, ESTATUS_ID) VALUES ('T1', ?, 1, 1, 1)", sala);
		cama = inserta("INSERT INTO adm_ear_urg (NUMERO, SALA_ID, URG_TIPO_EAR_ID, ESTATUS, ESTATUS_ID) VALUES ('C1', ?, 2, 1, 1)", sala);
		int sexo = inserta("INSERT INTO nom_cat_sexo (DESCRIPCION, ESTATUS) VALUES ('Femenino', 1)");
		paciente = inserta("INSERT INTO pac_paciente (NOMBRE, PRIMER_APELLIDO, SEXO_ID, FECHA_NACIMIENTO) "
				+ "VALUES ('Eva', 'Cama', ?, '1990-05-01')", sexo);
		inserta("INSERT INTO pac_expediente (NO_EXPEDIENTE, HOSPITAL_ID, PACIENTE_ID) VALUES ('EXP-U13', ?, ?)", hospital, paciente);
		jdbc.update("INSERT IGNORE INTO nom_cat_tipo_evento (TIPO_EVENTO_ID, NOMBRE, estatus) VALUES (3, 'Urgencias', 1)");
		int episodio = inserta("INSERT INTO pac_episodio (NO_EPISODIO, PACIENTE_ID, HOSPITAL_ID) VALUES ('EPI-U13', ?, ?)", paciente, hospital);
		evento = inserta("INSERT INTO pac_evento (ID_PACIENTE, HOSPITAL_ID, EPISODIO_ID, TIPO_EVENTO_ID, NO_EVENTO, UBICACION_EAR_URG_ID, "
				+ "FECHA_APERTURA) VALUES (?, ?, ?, 3, 'EVE-U13', ?, NOW())", paciente, hospital, episodio, consultorio);
		triage = inserta("INSERT INTO urg_ingreso_triage (EVENTO_ID, ESTATUS_INGRESO_TRIAGE_ID, FECHA_REGISTRO, MOTIVO) "
				+ "VALUES (?, 1, NOW() - INTERVAL 20 MINUTE, 'Fiebre')", evento);
	}

	/**
	 * Builds a fresh admission of the set-up patient and event into bed C1. Each call inserts new
	 * motive, type and origin catalogue rows, so their keys differ between calls. bandera goes to
	 * setBanderaTraige: 1 for an admission with a triage entry, 0 for a direct one.
	 */
	private IngresoUrgenciaDTO ingreso(int bandera) {
		IngresoUrgenciaDTO dto = new IngresoUrgenciaDTO();
		dto.setIdPaciente(paciente);
		dto.setEventoId(evento);
		dto.setIdConsultorio(cama);
		dto.setIdProfesionalIngreso(personal);
		dto.setIdServEspIngreso(7);
		dto.setMotivoUrg("Fiebre alta");
		dto.setMotivoUrgId(inserta("INSERT INTO cat_motivo_urgencia (NOMBRE) VALUES ('Medica')"));
		dto.setTipoUrgId(inserta("INSERT INTO cat_tipo_urgencia (NOMBRE) VALUES ('Calificada')"));
		dto.setProcedenciaUrgId(inserta("INSERT INTO cat_proced_ingreso_urgencia (NOMBRE) VALUES ('Domicilio')"));
		// With fall and infection risk true and allergy risk false, the map admission is expected
		// to leave ALERGIA_ID rows 1 and 3 for the patient.
		dto.setRiesgoCaida(true);
		dto.setRiesgoAlergia(false);
		dto.setRiesgoInfeccion(true);
		dto.setBanderaTraige(bandera);
		dto.setIngreso(1);
		return dto;
	}

	@Test
	void laEnfermeraTomaAlPacienteDelMapaDeTriageYLoIngresaAUnaCama() {
		int edificio = inserta("INSERT INTO adm_edificio (NOMBRE, HOSPITAL_ID, ESTATUS) VALUES ('Torre', ?, 1)", hospital);
		int piso = inserta("INSERT INTO adm_piso (NOMBRE, EDIFICIO_ID, ESTATUS) VALUES ('PB', ?, 1)", edificio);
		int servicio = inserta("INSERT INTO adm_unidad_servicio (NOMBRE, PISO_ID, ESTATUS) VALUES ('Urgencias', ?, 1)", piso);
		int medica = inserta("INSERT INTO adm_unidad_medica (NOMBRE, UNIDAD_SERVICIO_ID, SYS_MODULO_ID, ESTATUS) VALUES ('Urg', ?, 4, 1)", servicio);
		// The unit is tied to the hospital and marked EXCLUSIVO_TRIAGE 1 so the triage-only
		// listing finds it.
		jdbc.update("UPDATE adm_unidad_tratamiento SET UNIDAD_MEDICA_ID = ?, EXCLUSIVO_TRIAGE = 1 WHERE UNIDAD_TRATAMIENTO_ID = ?", medica, unidad);
		int tipo = inserta("INSERT INTO urg_tipo_triage (NOMBRE) VALUES ('Adulto')");
		jdbc.update("UPDATE urg_ingreso_triage SET TIPO_TRIAGE = ? WHERE URG_INGRESO_TRIAGE_ID = ?", tipo, triage);
		// Each room comes with its spaces as one JSON text; only office T1 appears, carrying the
		// triage type just set on the entry.
		List<Map> salas = (List<Map>) mapaTriageService.obtenerEspacioAtencionExclisivoTriage().getInformacion().get("lista");
		assertEquals(1, salas.size());
		assertEquals("[{\"earUrgId\":" + consultorio + ",\"numero\":\"T1\",\"tipoTriageId\":" + tipo + ",\"tipoTriage\":\"Adulto\"}]",
				salas.get(0).get("espacios"));

		// Taking the patient puts the signed-in user's professional on the event. A second take of
		// the same entry returns the message "Ya existe un paciente en atención" instead of OK.
		assertEquals(EstatusResponse.OK.getEstatus(), mapaTriageService.ingresarMapaTriage(triage).getEstatus());
		assertEquals(personal, jdbc.queryForObject("SELECT PERSONAL_ID FROM pac_evento WHERE EVENTO_ID = ?", Integer.class, evento));

		assertEquals("EXP-U13", ((Map<String, Object>) mapaTriageService.obtenerPacienteEnCurso(triage)
				.getInformacion().get("pacienteTriage")).get("noExpediente"));
		assertEquals("Ya existe un paciente en atención", mapaTriageService.ingresarMapaTriage(triage).getMensaje());

		// With bandera 1 the map admission writes urg_ingreso at status 3 and sets the triage
		// entry to 3, linked to that admission. It also sets bed C1 to ESTATUS_ID 2.
		assertEquals(EstatusResponse.OK.getEstatus(), mapaTriageService.agregarIngresoUrgencia(ingreso(1)).getEstatus());
		Map<String, Object> urg = jdbc.queryForMap("SELECT URG_INGRESO_ID, ESTATUS_INGRESO_ID FROM urg_ingreso WHERE EVENTO_ID = ?", evento);
		assertEquals(3, urg.get("ESTATUS_INGRESO_ID"));
		Map<String, Object> fila = jdbc.queryForMap("SELECT ESTATUS_INGRESO_TRIAGE_ID, URG_INGRESO_ID FROM urg_ingreso_triage WHERE URG_INGRESO_TRIAGE_ID = ?", triage);
		assertEquals(3, fila.get("ESTATUS_INGRESO_TRIAGE_ID"));
		assertEquals(urg.get("URG_INGRESO_ID"), fila.get("URG_INGRESO_ID"));
		assertEquals(2, jdbc.queryForObject("SELECT ESTATUS_ID FROM adm_ear_urg WHERE EAR_URG_ID = ?", Integer.class, cama));
		assertEquals(List.of(1, 3), jdbc.queryForList("SELECT ALERGIA_ID FROM pac_alergia_paciente WHERE ID_PACIENTE = ? "
				+ "ORDER BY ALERGIA_ID", Integer.class, paciente));
	}

	@Test
	void unPacienteDerivadoDesdeTriageCierraSuEventoYSuEpisodio() {
		// Derivation type 1, with no triage key set, closes both the event and its episode.
		Contra_ReferenciaDTO dto = new Contra_ReferenciaDTO();
		dto.setPacienteId(paciente);
		dto.setTipoDerivacionId(1);
		assertEquals(EstatusResponse.OK.getEstatus(), mapaTriageService.atenderPaciente(dto).getEstatus());
		assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM pac_evento e JOIN pac_episodio ep ON ep.EPISODIO_ID = e.EPISODIO_ID "
				+ "WHERE e.EVENTO_ID = ? AND e.FECHA_CIERRE IS NOT NULL AND ep.FECHA_CIERRE IS NOT NULL", Integer.class, evento));

		// The derivation description is read from urg_cat_tipo_derivacion, so this row only has to
		// exist when the reason is read back.
		jdbc.update("INSERT INTO urg_cat_tipo_derivacion (TIPO_DERIVACION_ID, DESCRIPCION) VALUES (1, 'Alta a domicilio')");
		UrgIngresoTriageDTO consulta = new UrgIngresoTriageDTO();
		consulta.setUrgIngresoTriageId(triage);
		assertEquals("Alta a domicilio", ((UrgIngresoTriageDTO) listaUrgenciasService.obtenerMotivoAnulacionTriage(consulta)
				.getInformacion().get("exito")).getDescripcionDerivacion());
	}

	@Test
	void unPacienteReferidoAOtraUnidadDesdeTriageDejaSuReferenciaYCierraSuEvento() {
		// An open shift row for the triage entry; after the referral its estatus is expected at 0.
		jdbc.update("INSERT INTO turnos_triage (urg_ingreso_triage_id, turno_id, fecha_turno, estatus) VALUES (?, 7, NOW(), 1)", triage);
		Contra_ReferenciaDTO dto = new Contra_ReferenciaDTO();
		dto.setPacienteId(paciente);
		dto.setUrgIngresoTriageId(triage);
		// Type 2 with a transfer type and a diagnosis creates an external referral tied to the
		// event, whose key comes back under "id".
		dto.setTipoDerivacionId(2);
		dto.setTipoTrasladoReferenciaId(2);
		dto.setDiagnostico("Apendicitis");
		RespuestaGenerica r = mapaTriageService.atenderPaciente(dto);
		assertEquals(EstatusResponse.OK.getEstatus(), r.getEstatus());
		assertEquals(evento, jdbc.queryForObject("SELECT EVENTO_ID FROM core_referencia_externa WHERE REFERENCIA_EXTERNA_ID = ? "
				+ "AND DIAGNOSTICO = 'Apendicitis'", Integer.class, r.getInformacion().get("id")));
		assertNotNull(jdbc.queryForObject("SELECT FECHA_CIERRE FROM pac_evento WHERE EVENTO_ID = ?", Object.class, evento));
		assertEquals(0, jdbc.queryForObject("SELECT estatus FROM turnos_triage WHERE urg_ingreso_triage_id = ?", Integer.class, triage));
	}

	@Test
	void desdeLaListaElIngresoConTriageCierraLaEntradaYSinTriageAbreOtroEventoQueSeListaEnLaUnidad() {
		// Admitting with triage from the list leaves the entry at status 4, unlike the 3 written
		// by the triage map.
		assertEquals(EstatusResponse.OK.getEstatus(), listaUrgenciasService.agregarIngresoUrgencia(ingreso(1)).getEstatus());
		assertEquals(4, jdbc.queryForObject("SELECT ESTATUS_INGRESO_TRIAGE_ID FROM urg_ingreso_triage WHERE URG_INGRESO_TRIAGE_ID = ?",
				Integer.class, triage));
		IngresoDTO valida = new IngresoDTO();
		valida.setIdPaciente(paciente);
		assertEquals(true, listaUrgenciasService.validarIngresoURG(valida).getInformacion().get("valida"));
		// The read-back returns the DESCRIPCION of motive key 0, so this row is what an entry
		// closed by admission points to.
		jdbc.update("INSERT INTO nom_cat_motivo_anulacion_triage (MOTIVO_ANULA_TRIAGE_ID, NOMBRE, DESCRIPCION) VALUES (0, 'Ingreso', 'Paso a urgencias')");
		UrgIngresoTriageDTO consulta = new UrgIngresoTriageDTO();
		consulta.setUrgIngresoTriageId(triage);
		assertEquals("Paso a urgencias", ((UrgIngresoTriageDTO) listaUrgenciasService.obtenerMotivoAnulacionTriage(consulta)
				.getInformacion().get("exito")).getMotivo());

		// The direct admission opens a new episode and a new event, which needs folio rows for
		// type 1 (EPI) and type 2 (EVE). Starting from SECUENCIA '0' with CEROS '3', the first
		// event gets NO_EVENTO EVE001, which is looked up below.
		for (Object[] f : new Object[][] { { 1, "EPI" }, { 2, "EVE" } }) {
			inserta("INSERT INTO foliador (SECUENCIA, CEROS, HOSPITAL_ID, CVE, TIPO_FOLIADOR_ID) VALUES ('0', '3', ?, ?, ?)",
					hospital, f[1], f[0]);
		}
		// bandera 0 is the admission without a triage entry; both risk flags are cleared for it.
		IngresoUrgenciaDTO directo = ingreso(0);
		directo.setRiesgoCaida(false);
		directo.setRiesgoInfeccion(false);
		assertEquals(EstatusResponse.OK.getEstatus(), listaUrgenciasService.agregarIngresoUrgencia(directo).getEstatus());
		IngresoDTO nuevo = new IngresoDTO();
		// The new event is found by its folio in this hospital. obtenerEvento returns it with the
		// type name, the patient and specialty 7 from ingreso.
		nuevo.setIdEvento(jdbc.queryForObject("SELECT EVENTO_ID FROM pac_evento WHERE NO_EVENTO = 'EVE001' AND HOSPITAL_ID = ?", Integer.class, hospital));
		PacEventoDTO abierto = ((List<PacEventoDTO>) listaUrgenciasService.obtenerEvento(nuevo).getInformacion().get("evento")).get(0);
		assertEquals("Urgencias", abierto.getEvento_Nombre());
		assertEquals(paciente, abierto.getPacienteId());
		assertEquals(7, abierto.getServEspecialidadId());

		jdbc.update("INSERT INTO urg_cat_estatus_ingreso (ESTATUS_INGRESO_ID, NOMBRE) VALUES (3, 'Ingresado')");
		// The filter holds epoch milliseconds for both ends of the date range, the unit key and
		// ingresadosAltas 1. Both admissions, EVE-U13 and EVE001, are expected in the unit.
		Map<String, Long> filtro = new HashMap<>();
		filtro.put("fechaInicio", System.currentTimeMillis());
		filtro.put("fechaFin", System.currentTimeMillis());
		filtro.put("unidadTratamientoId", (long) unidad);
		filtro.put("ingresadosAltas", 1L);
		List<Map> lista = (List<Map>) listaUrgenciasService.obtenerIngresosUrgencias(filtro).getInformacion().get("listaIngresosUrgencias");
		assertEquals(Set.of("EVE-U13", "EVE001"), lista.stream().map(f -> f.get("evento")).collect(Collectors.toSet()));
		Map fila = lista.get(0);
		// The expected text ends in a space; the patient row has only NOMBRE and PRIMER_APELLIDO.
		assertEquals("Eva Cama ", fila.get("paciente"));
		assertEquals("EXP-U13", fila.get("expediente"));
		assertEquals("C1", fila.get("nombreUbicacion"));
		// Whole years from 1990-05-01 to today, counted the same way as the service's "anos"
		// value.
		assertEquals(Period.between(LocalDate.of(1990, 5, 1), LocalDate.now()).getYears(), fila.get("anos"));
	}

	@Test
	void cambiarDeCamaLiberaLaAnteriorYLaAsignacionRapidaPoneAlMedicoQueLaHace() {
		// The patient is put in C1, now marked occupied with ESTATUS_ID 2, and a free bed C2 is
		// added outside any room.
		jdbc.update("UPDATE pac_evento SET UBICACION_EAR_URG_ID = ? WHERE EVENTO_ID = ?", cama, evento);
		jdbc.update("UPDATE adm_ear_urg SET ESTATUS_ID = 2 WHERE EAR_URG_ID = ?", cama);
		int otra = inserta("INSERT INTO adm_ear_urg (NUMERO, ESTATUS, ESTATUS_ID) VALUES ('C2', 1, 1)");
		IngresoUrgenciaDTO cambio = new IngresoUrgenciaDTO();
		cambio.setIdEvento(evento);
		cambio.setIdPaciente(paciente);
		// With externo 1, a target bed and motive 2, the bulk move sets C1 back to 1 and C2 to 2.
		// It logs C2 as AGENTE_ID under motive 2.
		cambio.setExterno(1);
		cambio.setIdConsultorio(otra);
		cambio.setMotivoTrasladoId(2);
		assertEquals(EstatusResponse.OK.getEstatus(), listaUrgenciasService.asignacignacionMasivaPacientes(List.of(cambio)).getEstatus());
		assertEquals(1, jdbc.queryForObject("SELECT ESTATUS_ID FROM adm_ear_urg WHERE EAR_URG_ID = ?", Integer.class, cama));
		assertEquals(2, jdbc.queryForObject("SELECT ESTATUS_ID FROM adm_ear_urg WHERE EAR_URG_ID = ?", Integer.class, otra));
		assertEquals(otra, jdbc.queryForObject("SELECT AGENTE_ID FROM bitacora_ubicacion_paciente WHERE EVENTO_ID = ? "
				+ "AND MOTIVO_TRASLADO_ID = 2", Integer.class, evento));

		// The quick assignment puts the signed-in professional and that professional's specialty
		// on the event. The specialty reaches the professional through adm_personal_datos and
		// adm_personal_especialidades.
		int especialidad = inserta("INSERT INTO adm_cat_serv_especialidad (NOMBRE, CVE) VALUES ('Urgencias', 'URG')");
		int datos = inserta("INSERT INTO adm_personal_datos (ADM_PROF_SALUD_GRAL_ID) VALUES (?)", personal);
		inserta("INSERT INTO adm_personal_especialidades (ADM_PROF_SALUD_DATAPROF_ID, SERV_ESPECIALIDAD_ID) VALUES (?, ?)",
				datos, especialidad);
		// No bed is set here, and the event is expected to keep C2 from the earlier move.
		IngresoUrgenciaDTO rapida = new IngresoUrgenciaDTO();
		rapida.setIdEvento(evento);
		rapida.setIdPaciente(paciente);
		rapida.setExterno(1);
		assertEquals(EstatusResponse.OK.getEstatus(), listaUrgenciasService.asignacignacionRapidaPaciente(rapida).getEstatus());
		Map<String, Object> fila = jdbc.queryForMap("SELECT PERSONAL_ID, SERV_ESPECIALIDAD_ID, UBICACION_EAR_URG_ID FROM pac_evento "
				+ "WHERE EVENTO_ID = ?", evento);
		assertEquals(personal, ((Number) fila.get("PERSONAL_ID")).intValue());
		assertEquals(especialidad, ((Number) fila.get("SERV_ESPECIALIDAD_ID")).intValue());
		assertEquals(otra, ((Number) fila.get("UBICACION_EAR_URG_ID")).intValue());

		// An active block row on the event makes modificarUbicacionURG return the message instead
		// of moving; cambio is reused as built above.
		inserta("INSERT INTO fac_bloqueo_evento (EVENTO_ID, ESTATUS) VALUES (?, 1)", evento);
		assertEquals("El evento se encuentra bloqueado", listaUrgenciasService.modificarUbicacionURG(cambio).getMensaje());
	}
}
