/*
 * Tests the bed map service in two parts. The first two tests toggle one bed between free and
 * blocked, using the fixed role ROL granted function 303, or ROL + 1, which lacks it. The
 * remaining tests build a hospital with hospital(), a doctor with medico() and admitted patients
 * with ingreso(), then read the map with mapa(). mapa() signs in again with the given role on
 * every call, so the role alone decides which beds come back. hospital() fills the shared ids and
 * must run before ingreso() or mapa().
 */
package com.talvemex.his.admin.mdb.biblioteca.hsp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.talvemex.his.admin.mdb.PruebaPrograma;
import com.talvemex.his.mdb.Core.dto.NomCatMotivoBloqueoCamaDTO;
import com.talvemex.his.mdb.HSP.dto.MapaCamaDTO;
import com.talvemex.his.mdb.HSP.services.MapaCamaService;
import com.talvemex.his.mdb.dto.BuscadorDiagnosticoDTO;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.adm.UnidadEnfermeriaDTO;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * The bed map: a bed is blocked with its reason and freed again, only with the role's function and only from those
 * states; the doctor's map (SPCamasMedico, SPCamasMedicoPiso) and what the doctor records from it.
 */
class MapaCamaServiceTest extends PruebaPrograma {

	/**
	 * Fixed role used by the status tests; ROL + 1 serves as a role without function 303.
	 */
	private static final int ROL = 9142;

	@Autowired
	private MapaCamaService mapaCamaService;

	/**
	 * The same DTO both blocks and frees: the service toggles by the bed's current status, and
	 * block reason 4 is stored only when blocking.
	 */
	private MapaCamaDTO cama(int camaId) {
		MapaCamaDTO dto = new MapaCamaDTO();
		dto.setCamaId(camaId);
		dto.setIdMotivoBloqueo(4);
		return dto;
	}

	/**
	 * A free bed (status 1) is blocked (status 3) with reason 4, and a second call frees it and
	 * clears the reason; an occupied bed (status 2) and an unknown id are refused with their own
	 * messages.
	 */
	@Test
	void unaCamaDisponibleSeBloqueaConSuMotivoYSeLibera() {
		firma("enf.mapa", ROL);
		// INSERT IGNORE keeps the fixed function id from failing when the row already exists.
		jdbc.update("INSERT IGNORE INTO sys_funciones (SYS_FUNCION_ID, ESTATUS, NOMBRE) VALUES (303, 1, 'estatus cama')");
		inserta("INSERT INTO adm_funciones_rol (SYS_FUNCION_ID, ROL_ID) VALUES (303, ?)", ROL);
		int camaId = inserta("INSERT INTO adm_cama (NUMERO, ESTATUS, ESTATUS_CAMA_ID) VALUES ('101-A', 1, 1)");

		int motivo = inserta("INSERT INTO nom_cat_motivo_bloqueo_cama (NOMBRE, ESTATUS) VALUES ('Fumigacion', 1)");
		// Filters by the new reason's id, since the catalogue may hold other reasons.
		assertEquals(1, ((List<?>) mapaCamaService.listarMotivosBloqueoCama().getInformacion().get("lista")).stream()
				.filter(m -> motivo == ((NomCatMotivoBloqueoCamaDTO) m).getMotivoBloqueoCamaId()).count());
		assertEquals(EstatusResponse.OK.getEstatus(), mapaCamaService.cambiarEstatusCama(cama(camaId)).getEstatus());
		Map<String, Object> fila = jdbc.queryForMap("SELECT ESTATUS_CAMA_ID, MOTIVO_BLOQUEO_ID FROM adm_cama WHERE CAMA_ID = ?", camaId);
		assertEquals(3, ((Number) fila.get("ESTATUS_CAMA_ID")).intValue());
		assertEquals(4, ((Number) fila.get("MOTIVO_BLOQUEO_ID")).intValue());

		// Second call on the now blocked bed frees it; MOTIVO_BLOQUEO_ID goes back to null.
		mapaCamaService.cambiarEstatusCama(cama(camaId));
		fila = jdbc.queryForMap("SELECT ESTATUS_CAMA_ID, MOTIVO_BLOQUEO_ID FROM adm_cama WHERE CAMA_ID = ?", camaId);
		assertEquals(1, ((Number) fila.get("ESTATUS_CAMA_ID")).intValue());
		assertNull(fila.get("MOTIVO_BLOQUEO_ID"));

		int ocupada = inserta("INSERT INTO adm_cama (NUMERO, ESTATUS, ESTATUS_CAMA_ID) VALUES ('102-A', 1, 2)");
		assertEquals("El estatus de la cama no permite la operaci\u00f3n solicitada.",
				assertThrows(RuntimeException.class, () -> mapaCamaService.cambiarEstatusCama(cama(ocupada))).getMessage());
		// Id -1 matches no bed, so the existence check fails before any status check.
		assertEquals("La cama solicitada no existe.",
				assertThrows(RuntimeException.class, () -> mapaCamaService.cambiarEstatusCama(cama(-1))).getMessage());
	}

	@Test
	void sinLaFuncionDelRolLaCamaNoCambia() {
		// ROL + 1 has no function row, so the change throws and the bed keeps status 1.
		firma("enf.mapa2", ROL + 1);
		int camaId = inserta("INSERT INTO adm_cama (NUMERO, ESTATUS, ESTATUS_CAMA_ID) VALUES ('103-A', 1, 1)");
		assertThrows(RuntimeException.class, () -> mapaCamaService.cambiarEstatusCama(cama(camaId)));
		assertEquals(1, jdbc.queryForObject("SELECT ESTATUS_CAMA_ID FROM adm_cama WHERE CAMA_ID = ?", Integer.class, camaId));
	}

	/**
	 * Shared ids set by hospital(); unidad and habitacion place every bed that ingreso() creates.
	 */
	private int hospital;
	private int unidad;
	private int habitacion;
	private int rolMedico;
	private int rolPiso;

	/** A hospital with one inpatient nursing unit and room, a doctor's role and a floor doctor's role (function 203). */
	private void hospital() {
		jdbc.update("INSERT IGNORE INTO nom_cat_perfil (PERFIL_ID, NOMBRE) VALUES (1, 'Medico')");
		jdbc.update("INSERT IGNORE INTO nom_cat_estatus_cama (ESTATUS_CAMA_ID, NOMBRE) VALUES (2, 'Ocupada')");
		jdbc.update("INSERT IGNORE INTO nom_cat_estatus_pre_ingreso (ESTATUS_PRE_INGRESO_ID, NOMBRE) VALUES (3, 'Ingresado')");
		jdbc.update("INSERT IGNORE INTO nom_cat_tipo_evento (TIPO_EVENTO_ID, NOMBRE) VALUES (6, 'Hospitalizacion')");
		jdbc.update("INSERT IGNORE INTO nom_cat_tipo_agente_ubicacion (TIPO_AGENTE_UBICACION_ID, NOMBRE) VALUES (2, 'Cama')");
		hospital = inserta("INSERT INTO adm_hospital (NOMBRE, ESTATUS) VALUES ('H14', 1)");
		rolMedico = inserta("INSERT INTO adm_cat_rol (PERFIL_ID, NOMBRE, HOSPITAL_ID, ESTATUS) VALUES (1, 'Medico H14', ?, 1)", hospital);
		rolPiso = inserta("INSERT INTO adm_cat_rol (PERFIL_ID, NOMBRE, HOSPITAL_ID, ESTATUS) VALUES (1, 'Medico piso H14', ?, 1)", hospital);
		// Grants function 263 to the doctor's role and 203 to the floor role; ON DUPLICATE KEY
		// UPDATE makes each function row exist and be active whether or not a prior test left it.
		for (int[] f : new int[][] { { 263, rolMedico }, { 203, rolPiso } }) {
			jdbc.update("INSERT INTO sys_funciones (SYS_FUNCION_ID, ESTATUS, NOMBRE) VALUES (?, 1, 'H14') ON DUPLICATE KEY UPDATE ESTATUS = 1", f[0]);
			inserta("INSERT INTO adm_funciones_rol (SYS_FUNCION_ID, ROL_ID) VALUES (?, ?)", f[0], f[1]);
		}
		// Builds the chain hospital, building, floor, service unit, medical unit, nursing unit,
		// room that the map walks to reach a bed.
		int edificio = inserta("INSERT INTO adm_edificio (NOMBRE, HOSPITAL_ID, ESTATUS) VALUES ('E', ?, 1)", hospital);
		int piso = inserta("INSERT INTO adm_piso (NOMBRE, EDIFICIO_ID, ESTATUS) VALUES ('P', ?, 1)", edificio);
		int servicio = inserta("INSERT INTO adm_unidad_servicio (NOMBRE, PISO_ID, ESTATUS) VALUES ('S', ?, 1)", piso);
		int medica = inserta("INSERT INTO adm_unidad_medica (NOMBRE, UNIDAD_SERVICIO_ID, SYS_MODULO_ID, ESTATUS) VALUES ('M', ?, 3, 1)", servicio);
		unidad = inserta("INSERT INTO adm_unidad_enfermeria (UNIDAD_MEDICA_ID, NOMBRE, ESTATUS) VALUES (?, 'Piso 14', 1)", medica);
		habitacion = inserta("INSERT INTO adm_habitacion (UNIDAD_ENFERMERIA_ID, NOMBRE, NUMERO, ESTATUS) VALUES (?, 'H-14', '14', 1)", unidad);
	}

	/** An admitted patient in a new occupied bed, treated by the doctor in the specialty; gives the event. */
	private int ingreso(String cama, Integer medico, Integer especialidad) {
		// Each call adds a new occupied bed (status 2) in the shared room, so the map lists beds
		// in the order they were created.
		int camaId = inserta("INSERT INTO adm_cama (HABITACION_ID, NUMERO, ESTATUS, ESTATUS_CAMA_ID) VALUES (?, ?, 1, 2)", habitacion, cama);
		// The patient's surname is the bed number, so the map shows a patient as "C1, Ana".
		int paciente = inserta("INSERT INTO pac_paciente (NOMBRE, PRIMER_APELLIDO) VALUES ('Ana', ?)", cama);
		int episodio = inserta("INSERT INTO pac_episodio (FECHA_APERTURA) VALUES (NOW())");
		// medico and especialidad may be null; a null doctor and specialty still leave a bed that
		// nursing sees.
		int evento = inserta("INSERT INTO pac_evento (ID_PACIENTE, TIPO_EVENTO_ID, UBICACION_CAMA_ID, PERSONAL_ID, SERV_ESPECIALIDAD_ID, "
				+ "EPISODIO_ID, HOSPITAL_ID, FECHA_APERTURA) VALUES (?, 6, ?, ?, ?, ?, ?, NOW())", paciente, camaId, medico, especialidad, episodio, hospital);
		// Admission with pre-admission status 3 and a new reason row, which the map shows as the
		// admission reason.
		inserta("INSERT INTO hsp_ingreso (EVENTO_ID, MOTIVO_INGRESO_ID, ESTATUS_PRE_INGRESO_ID) VALUES (?, ?, 3)", evento,
				inserta("INSERT INTO cat_motivo_ingreso (NOMBRE) VALUES ('Cirugia programada')"));
		return evento;
	}

	/** The doctor signed in as the user h14medico, with a specialty of the basic service; gives the doctor. */
	private int medico(int especialidad) {
		// The username must stay h14medico, since mapa() signs in with that name.
		int medico = inserta("INSERT INTO adm_personal (NOMBRE, PATERNO) VALUES ('Luis', 'Mora')");
		int usuario = inserta("INSERT INTO adm_usuario (USERNAME, ESTATUS) VALUES ('h14medico', 1)");
		jdbc.update("INSERT INTO adm_usuario_profesional (USER_ID, AGENTE_ID) VALUES (?, ?)", usuario, medico);
		int datos = inserta("INSERT INTO adm_personal_datos (ADM_PROF_SALUD_GRAL_ID) VALUES (?)", medico);
		inserta("INSERT INTO adm_personal_especialidades (ADM_PROF_SALUD_DATAPROF_ID, SERV_ESPECIALIDAD_ID) VALUES (?, ?)", datos, especialidad);
		return medico;
	}

	@SuppressWarnings("unchecked")
	private List<MapaCamaDTO> mapa(int rol, int unidadId) {
		firma("h14medico", rol);
		MapaCamaDTO filtro = new MapaCamaDTO();
		filtro.setUnidadEnfermeriaId(unidadId);
		return (List<MapaCamaDTO>) mapaCamaService.obtenerMapaCamas(filtro).getInformacion().get("listaCamas");
	}

	/**
	 * The doctor's role sees only the bed of the doctor's own patient. The floor role also sees
	 * C2, whose specialty belongs to the doctor's basic service, but not C3, which has no
	 * specialty.
	 */
	@Test
	@SuppressWarnings("unchecked")
	void elMedicoVeLasCamasDeSusPacientesYConLaFuncionDePisoTambienLasDeSuServicio() {
		hospital();
		int basico = inserta("INSERT INTO adm_cat_serv_basico (NOMBRE, HOSPITAL_ID, ESTATUS) VALUES ('Cirugia', ?, 1)", hospital);
		int general = inserta("INSERT INTO adm_cat_serv_especialidad (NOMBRE, SERV_BASICO_ID) VALUES ('Cirugia general', ?)", basico);
		int plastica = inserta("INSERT INTO adm_cat_serv_especialidad (NOMBRE, SERV_BASICO_ID) VALUES ('Cirugia plastica', ?)", basico);
		int medico = medico(general);
		int otro = inserta("INSERT INTO adm_personal (NOMBRE, PATERNO) VALUES ('Rosa', 'Paz')");
		int propio = ingreso("C1", medico, null);
		ingreso("C2", otro, plastica);
		ingreso("C3", otro, null);

		firma("h14medico", rolMedico);
		// The single nursing unit of the hospital is the only one offered.
		List<UnidadEnfermeriaDTO> unidades = (List<UnidadEnfermeriaDTO>) mapaCamaService.listarUnidadesEnfermeria().getInformacion().get("lista");
		assertEquals(Collections.singletonList("Piso 14"), unidades.stream().map(UnidadEnfermeriaDTO::getNombre).collect(Collectors.toList()));

		List<MapaCamaDTO> camas = mapa(rolMedico, unidades.get(0).getUnidadEnfermeriaId());
		assertEquals(1, camas.size());
		assertEquals(propio, camas.get(0).getEventoId());
		assertEquals("C1, Ana", camas.get(0).getPaciente());
		assertEquals("Cirugia programada", camas.get(0).getMotivoIngreso());
		// An unknown unit gives an empty list rather than an error.
		assertEquals(Collections.emptyList(), mapa(rolMedico, unidad + 1));
		assertEquals(Arrays.asList("C1", "C2"), mapa(rolPiso, 0).stream().map(MapaCamaDTO::getCamaNumero).collect(Collectors.toList()));
	}

	/**
	 * Saving a diagnosis points the episode at it, and the return to the bed logs a location row
	 * of agent type 2 holding the bed's id; the map then shows the diagnosis, "Cama" and the bed
	 * number.
	 */
	@Test
	void losDiagnosticosYElRegresoALaCamaSeVenEnElMapa() {
		hospital();
		int medico = medico(inserta("INSERT INTO adm_cat_serv_especialidad (NOMBRE) VALUES ('Medicina interna')"));
		int evento = ingreso("C1", medico, null);
		int camaId = jdbc.queryForObject("SELECT UBICACION_CAMA_ID FROM pac_evento WHERE EVENTO_ID = ?", Integer.class, evento);
		BuscadorDiagnosticoDTO diagnostico = new BuscadorDiagnosticoDTO();
		diagnostico.setEventoId(evento);
		diagnostico.setCie10Id(inserta("INSERT INTO nom_cat_cie_10 (NOMBRE, CLAVE) VALUES ('Apendicitis aguda', 'K35')"));
		diagnostico.setTipoDiagnosticoId(1);
		firma("h14medico", rolMedico);
		assertEquals(1, mapaCamaService.guardarDiagnosticos(Collections.singletonList(diagnostico)).getInformacion().get("exito"));
		MapaCamaDTO regreso = new MapaCamaDTO();
		regreso.setEventoId(evento);
		assertEquals(EstatusResponse.OK.getEstatus(), mapaCamaService.cambioUbicacionExternaInterna(regreso).getEstatus());

		assertEquals(diagnostico.getCie10Id(), jdbc.queryForObject("SELECT d.CIE_10_ID FROM pac_episodio e JOIN pac_diagnostico_evento d "
				+ "ON d.DIAGNOSTICO_EVENTO = e.diagnostico_evento_id JOIN pac_evento v ON v.EPISODIO_ID = e.EPISODIO_ID WHERE v.EVENTO_ID = ?", Integer.class, evento));
		Map<String, Object> ubicacion = jdbc.queryForMap("SELECT tipo_agente_ubicacion, agente_id, usuario_registro FROM bitacora_ubicacion_paciente "
				+ "WHERE evento_id = ?", evento);
		assertEquals(2, ((Number) ubicacion.get("tipo_agente_ubicacion")).intValue());
		assertEquals(camaId, ((Number) ubicacion.get("agente_id")).intValue());
		MapaCamaDTO cama = mapa(rolMedico, 0).get(0);
		assertEquals("Apendicitis aguda", cama.getDiagnosticoIngreso());
		assertEquals("Cama", cama.getUbicacionTipo());
		assertEquals("C1", cama.getUbicacion());

		// a secondary diagnosis marked as principal takes the episode and the map; removed, the episode has none
		jdbc.update("INSERT IGNORE INTO nom_cat_tipo_diagnostico (TIPO_DIAGNOSTICO_ID, NOMBRE) VALUES (1, 'Principal'), (2, 'Secundario')");
		int apendicitis = jdbc.queryForObject("SELECT DIAGNOSTICO_EVENTO FROM pac_diagnostico_evento WHERE EVENTO_ID = ?", Integer.class, evento);
		BuscadorDiagnosticoDTO secundario = new BuscadorDiagnosticoDTO();
		secundario.setEventoId(evento);
		secundario.setCie10Id(inserta("INSERT INTO nom_cat_cie_10 (NOMBRE, CLAVE) VALUES ('Peritonitis', 'K65')"));
		secundario.setTipoDiagnosticoId(2);
		mapaCamaService.guardarDiagnosticos(Collections.singletonList(secundario));
		secundario.setDiagnosticoEventoId(jdbc.queryForObject("SELECT DIAGNOSTICO_EVENTO FROM pac_diagnostico_evento WHERE CIE_10_ID = ?",
				Integer.class, secundario.getCie10Id()));
		// Marking the secondary as principal demotes the first diagnosis to type 2 and makes the
		// map show "Peritonitis".
		mapaCamaService.marcarComoPrincipal(secundario);
		assertEquals(2, jdbc.queryForObject("SELECT TIPO_DIAGNOSTICO_ID FROM pac_diagnostico_evento WHERE DIAGNOSTICO_EVENTO = ?", Integer.class, apendicitis));
		assertEquals("Peritonitis", mapa(rolMedico, 0).get(0).getDiagnosticoIngreso());
		// The DTO carries type 1 when deleted; the episode then has no principal, and the demoted
		// diagnosis is not promoted back.
		secundario.setTipoDiagnosticoId(1);
		mapaCamaService.eliminarDiagnosticos(secundario);
		assertNull(jdbc.queryForObject("SELECT e.diagnostico_evento_id FROM pac_episodio e JOIN pac_evento v ON v.EPISODIO_ID = e.EPISODIO_ID "
				+ "WHERE v.EVENTO_ID = ?", Integer.class, evento));
		assertEquals(Collections.singletonList(apendicitis), jdbc.queryForList("SELECT DIAGNOSTICO_EVENTO FROM pac_diagnostico_evento WHERE EVENTO_ID = ?",
				Integer.class, evento));

		// Role -1 fails the profile check; the floor role may not move the patient, and no second
		// location row is logged.
		diagnostico.setTipoDiagnosticoId(2);
		firma("h14medico", -1);
		assertEquals("El perfil del usuario no permite el acceso al recurso solicitado.", assertThrows(RuntimeException.class,
				() -> mapaCamaService.guardarDiagnosticos(Collections.singletonList(diagnostico))).getMessage());
		firma("h14medico", rolPiso);
		assertEquals("No cuenta con permisos para realizar la operaci\u00f3n solicitada.",
				assertThrows(RuntimeException.class, () -> mapaCamaService.cambioUbicacionExternaInterna(regreso)).getMessage());
		assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM bitacora_ubicacion_paciente WHERE evento_id = ?", Integer.class, evento));
	}

	/**
	 * Three beds: C0 free, C1 occupied by a patient with no doctor, C2 blocked with a reason. Both
	 * roles holding function 223 see all three, but only the first also sees the event on C1. The
	 * third role gets a message instead of a map.
	 */
	@Test
	@SuppressWarnings("unchecked")
	void enfermeriaVeCadaCamaDeLaUnidadConSuPacienteOSuMotivoYSinLaFuncionNoHayMapa() {
		hospital();
		jdbc.update("INSERT IGNORE INTO nom_cat_estatus_cama (ESTATUS_CAMA_ID, NOMBRE) VALUES (1, 'Libre'), (3, 'Bloqueada')");
		jdbc.update("INSERT IGNORE INTO nom_cat_perfil (PERFIL_ID, NOMBRE) VALUES (2, 'Enfermeria'), (3, 'Admision')");
		int[] roles = new int[3];
		for (int r = 0; r < 3; r++) {
			// The first role gets profile 2 and the other two profile 3; function 223 is granted
			// only to the first two.
			roles[r] = inserta("INSERT INTO adm_cat_rol (PERFIL_ID, NOMBRE, HOSPITAL_ID, ESTATUS) VALUES (?, 'Piso H14', ?, 1)", r == 0 ? 2 : 3, hospital);
		}
		jdbc.update("INSERT INTO sys_funciones (SYS_FUNCION_ID, ESTATUS, NOMBRE) VALUES (223, 1, 'H14') ON DUPLICATE KEY UPDATE ESTATUS = 1");
		inserta("INSERT INTO adm_funciones_rol (SYS_FUNCION_ID, ROL_ID) VALUES (223, ?)", roles[0]);
		inserta("INSERT INTO adm_funciones_rol (SYS_FUNCION_ID, ROL_ID) VALUES (223, ?)", roles[1]);
		inserta("INSERT INTO adm_cama (HABITACION_ID, NUMERO, ESTATUS, ESTATUS_CAMA_ID) VALUES (?, 'C0', 1, 1)", habitacion);
		int evento = ingreso("C1", null, null);
		inserta("INSERT INTO adm_cama (HABITACION_ID, NUMERO, ESTATUS, ESTATUS_CAMA_ID, MOTIVO_BLOQUEO_ID) VALUES (?, 'C2', 1, 3, ?)", habitacion,
				inserta("INSERT INTO nom_cat_motivo_bloqueo_cama (NOMBRE, ESTATUS) VALUES ('Aislamiento', 1)"));

		List<MapaCamaDTO> camas = mapa(roles[0], 0);
		assertEquals(Arrays.asList("C0", "C1", "C2"), camas.stream().map(MapaCamaDTO::getCamaNumero).collect(Collectors.toList()));
		assertNull(camas.get(0).getPaciente());
		assertEquals(evento, camas.get(1).getEventoId());
		assertEquals("C1, Ana", camas.get(1).getPaciente());
		assertEquals("Aislamiento", camas.get(2).getCamaMotivoBloqueo());
		// Filtering by the unit itself gives the same three beds, but this role's map carries no
		// event on C1.
		camas = mapa(roles[1], unidad);
		assertEquals(3, camas.size());
		assertNull(camas.get(1).getEventoId());
		firma("h14medico", roles[2]);
		MapaCamaDTO filtro = new MapaCamaDTO();
		filtro.setUnidadEnfermeriaId(0);
		// Without the function the service answers with a message instead of throwing.
		assertEquals("No cuenta con acceso al recurso solicitado.", mapaCamaService.obtenerMapaCamas(filtro).getMensaje());
	}

	/**
	 * Saving a second principal diagnosis turns the earlier one into type 2, and the map shows the
	 * newer one.
	 */
	@Test
	void unSegundoDiagnosticoPrincipalDejaSecundarioAlPrimero() {
		hospital();
		int evento = ingreso("C1", medico(inserta("INSERT INTO adm_cat_serv_especialidad (NOMBRE) VALUES ('Cirugia general')")), null);
		jdbc.update("INSERT IGNORE INTO nom_cat_tipo_diagnostico (TIPO_DIAGNOSTICO_ID, NOMBRE) VALUES (1, 'Principal'), (2, 'Secundario')");
		firma("h14medico", rolMedico);
		BuscadorDiagnosticoDTO diagnostico = new BuscadorDiagnosticoDTO();
		diagnostico.setEventoId(evento);
		diagnostico.setTipoDiagnosticoId(1);
		diagnostico.setCie10Id(inserta("INSERT INTO nom_cat_cie_10 (NOMBRE, CLAVE) VALUES ('Apendicitis aguda', 'K35')"));
		mapaCamaService.guardarDiagnosticos(Collections.singletonList(diagnostico));
		int primero = jdbc.queryForObject("SELECT DIAGNOSTICO_EVENTO FROM pac_diagnostico_evento WHERE EVENTO_ID = ?", Integer.class, evento);
		diagnostico.setCie10Id(inserta("INSERT INTO nom_cat_cie_10 (NOMBRE, CLAVE) VALUES ('Peritonitis', 'K65')"));
		mapaCamaService.guardarDiagnosticos(Collections.singletonList(diagnostico));

		assertEquals(2, jdbc.queryForObject("SELECT TIPO_DIAGNOSTICO_ID FROM pac_diagnostico_evento WHERE DIAGNOSTICO_EVENTO = ?", Integer.class, primero));
		assertEquals("Peritonitis", mapa(rolMedico, 0).get(0).getDiagnosticoIngreso());
	}
}
