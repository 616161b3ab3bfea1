/*
 * Drives the hospital admission service through its whole path against the database. A
 * consultation event asks for a pre-admission, and the request is edited, listed and then admitted
 * to a bed; an admitted patient is later moved to another bed and the move is printed. The datos
 * method seeds a hospital, a role, folio counters, risk catalogue rows, a patient with a
 * consultation event and one free bed, then signs in as medico.pi; each test takes its ids from
 * the fields it fills. Results are checked through the information maps the service returns and by
 * querying the tables with jdbc.
 */
package com.talvemex.his.admin.mdb.biblioteca.cex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.talvemex.his.admin.mdb.PruebaPrograma;
import com.talvemex.his.mdb.CEX.dto.IngresoDTO;
import com.talvemex.his.mdb.CEX.dto.PreIngresoDTO;
import com.talvemex.his.mdb.CEX.services.PreIngresoService;
import com.talvemex.his.mdb.ECE.dto.AtencionViolenciaLesionDTO;
import com.talvemex.his.mdb.dto.adm.CamaDTO;
import com.talvemex.his.mdb.dto.adm.UnidadEnfermeriaDTO;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.mybatis.spring.SqlSessionTemplate;
import org.springframework.beans.factory.annotation.Autowired;

/** From the consultation the physician asks for a hospital admission, changes it, and the ward admits the patient to a bed. */
class PreIngresoFlujoTest extends PruebaPrograma {

	/**
	 * Role id that datos inserts into adm_cat_rol for the seeded hospital and then passes to
	 * firma.
	 */
	private static final int ROL = 9614;

	@Autowired
	private PreIngresoService preIngresoService;

	/**
	 * MyBatis session used only to clear its local cache between the two print calls in the
	 * bed-change test.
	 */
	@Autowired
	private SqlSessionTemplate sesion;

	/**
	 * Builds a pre-admission request for an event with Externo 1, the planned date set to now and
	 * the allergy risk always false. The caida and infeccion flags decide which rows the service
	 * writes to pac_alergia_paciente: in the first test caida alone gives risk 1 and infeccion
	 * alone gives risk 3.
	 */
	private PreIngresoDTO solicitud(int evento, boolean caida, boolean infeccion, String observaciones) {
		PreIngresoDTO dto = new PreIngresoDTO();
		dto.setEventoId(evento);
		dto.setExterno(1);
		dto.setRiesgoCaida(caida);
		dto.setRiesgoAlergia(false);
		dto.setRiesgoInfeccion(infeccion);
		dto.setObservaciones(observaciones);
		dto.setFechaPrevista(new Date());
		return dto;
	}

	/**
	 * Returns the patient's stored risk ids in ascending order, so the assertions can compare them
	 * with List.of(...) whatever order they were inserted in.
	 */
	private List<Integer> alergias(int paciente) {
		return jdbc.queryForList("SELECT ALERGIA_ID FROM pac_alergia_paciente WHERE ID_PACIENTE = ? ORDER BY 1", Integer.class, paciente);
	}

	/**
	 * Ids of the rows that datos inserts, filled again before each test.
	 */
	private int hospital;
	private int paciente;
	private int consulta;
	private int cama;

	@BeforeEach
	void datos() {
		// Every test gets its own hospital, so folio counters and listings are not shared with
		// rows from other tests.
		hospital = inserta("INSERT INTO adm_hospital (NOMBRE, ESTATUS) VALUES ('Pi hospital', 1)");
		jdbc.update("INSERT INTO adm_cat_rol (ROL_ID, NOMBRE, HOSPITAL_ID, ESTATUS) VALUES (?, 'Pi rol', ?, 1)", ROL, hospital);
		// Folio counters for episodes (type 1, EPI) and events (type 2, EVE). Each starts at
		// sequence '0' with three digits, so the first admission is numbered EPI001 and EVE001, as
		// the first test asserts.
		jdbc.update("INSERT INTO foliador (SECUENCIA, CEROS, HOSPITAL_ID, CVE, TIPO_FOLIADOR_ID) VALUES ('0', '3', ?, 'EPI', 1), "
				+ "('0', '3', ?, 'EVE', 2)", hospital, hospital);
		// Risk catalogue ids 1 to 3, which the service records as patient risks. The no-op ON
		// DUPLICATE KEY UPDATE lets the insert succeed when the id already exists.
		for (int id = 1; id <= 3; id++)
			jdbc.update("INSERT INTO cat_alergia (ALERGIA_ID, NOMBRE) VALUES (?, 'Riesgo') ON DUPLICATE KEY UPDATE ALERGIA_ID = ALERGIA_ID", id);
		paciente = inserta("INSERT INTO pac_paciente (NOMBRE, PRIMER_APELLIDO, estatus) VALUES ('Luis', 'Mora', 1)");
		// The consultation event has type 2 and no episode yet; the episode folio is only checked
		// after admission.
		consulta = inserta("INSERT INTO pac_evento (ID_PACIENTE, HOSPITAL_ID, TIPO_EVENTO_ID, FECHA_APERTURA) VALUES (?, ?, 2, NOW())",
				paciente, hospital);
		// Status 1 is the status a new pre-admission is written with.
		jdbc.update("INSERT INTO nom_cat_estatus_pre_ingreso (ESTATUS_PRE_INGRESO_ID, NOMBRE) VALUES (1, 'Solicitado') "
				+ "ON DUPLICATE KEY UPDATE ESTATUS_PRE_INGRESO_ID = 1");
		// Type 6 is the type the admission's event carries after ingresarPreingreso, as the first
		// test asserts.
		jdbc.update("INSERT INTO nom_cat_tipo_evento (TIPO_EVENTO_ID, NOMBRE) VALUES (6, 'Hospitalizacion') "
				+ "ON DUPLICATE KEY UPDATE TIPO_EVENTO_ID = 6");
		// Single bed with no room, free (ESTATUS_CAMA_ID 1). Admission turns it to 2, and the
		// occupied-bed test sets 2 by hand to see the admission refused.
		cama = inserta("INSERT INTO adm_cama (ESTATUS, ESTATUS_CAMA_ID, TIPO_CAMA_ID) VALUES (1, 1, 1)");
		// Signs in as medico.pi; tests that need this user name to resolve to a staff row insert
		// the matching adm_usuario row themselves.
		firma("medico.pi", ROL);
	}

	/**
	 * Full cycle on one consultation event: request, refused duplicate, edit, listing, admission
	 * and cambioIngreso. The status column is checked after each step: 1 on request, 3 after
	 * admission and 2 after cambioIngreso.
	 */
	@Test
	void preIngresoSeSolicitaEditaEIngresaEnCama() {
		// The created record comes back under the "preingreso" key as an IngresoDTO, and its id is
		// used in every later step.
		Map<String, Object> alta = preIngresoService.insertarPreIngreso(solicitud(consulta, true, false, "Dolor abdominal")).getInformacion();
		IngresoDTO ficha = (IngresoDTO) alta.get("preingreso");
		assertEquals("Dolor abdominal", ficha.getObservaciones());
		assertEquals(consulta, ficha.getIdEvento());
		int ingreso = ficha.getIdIngreso();
		assertEquals(1, jdbc.queryForObject("SELECT ESTATUS_PRE_INGRESO_ID FROM hsp_ingreso WHERE INGRESO_ID = ?", Integer.class, ingreso));
		// Only caida was set, so exactly risk 1 is recorded.
		assertEquals(List.of(1), alergias(paciente));
		// A second request for the same event throws while the first one exists, and the message
		// is checked word for word.
		assertEquals("Ya se tiene un preingreso asignado.", assertThrows(RuntimeException.class,
				() -> preIngresoService.insertarPreIngreso(solicitud(consulta, false, false, "Otra"))).getMessage());

		// The edit reuses the request builder with infeccion instead of caida and points at the
		// existing record through setIdPreIngreso.
		PreIngresoDTO cambio = solicitud(consulta, false, true, "Dolor y fiebre");
		cambio.setIdPreIngreso(ingreso);
		assertEquals("Dolor y fiebre", ((IngresoDTO) preIngresoService.editarPreIngreso(cambio).getInformacion().get("preingreso"))
				.getObservaciones());
		// The edit replaces the risks instead of adding to them: risk 1 is gone and only 3
		// remains.
		assertEquals(List.of(3), alergias(paciente));

		// Ties the user name medico.pi to an adm_personal row through adm_usuario_profesional
		// before the listing runs.
		int medico = inserta("INSERT INTO adm_personal (NOMBRE, PATERNO) VALUES ('Sara', 'Gil')");
		int usuario = inserta("INSERT INTO adm_usuario (USERNAME, ESTATUS) VALUES ('medico.pi', 1)");
		jdbc.update("INSERT INTO adm_usuario_profesional (USER_ID, AGENTE_ID) VALUES (?, ?)", usuario, medico);
		PreIngresoDTO pendientes = new PreIngresoDTO();
		// Searches by registration date from now to 24 hours ahead (86400000 ms), a range that
		// covers the request made moments ago.
		pendientes.setBusquedaFechaRegistra(1);
		pendientes.setFechaInicio(new Date());
		pendientes.setFechaFinal(new Date(System.currentTimeMillis() + 86400000L));
		List<PreIngresoDTO> lista = (List<PreIngresoDTO>) preIngresoService.listarPreIngresos(pendientes).getInformacion().get("listaPreIngresos");
		// The seeded hospital and patient are new, so the only match is this test's request.
		assertEquals(1, lista.size());
		assertEquals(ingreso, lista.get(0).getIdPreIngreso());

		IngresoDTO porPaciente = new IngresoDTO();
		porPaciente.setIdPaciente(paciente);
		// While only the request exists, validarPreingresos answers false for the patient; after
		// the admission below it answers true.
		assertEquals(false, preIngresoService.validarPreingresos(porPaciente).getInformacion().get("valida"));

		ingresa(ingreso);
		// Follows hsp_ingreso to its event and the event's episode, to check the folios taken from
		// the counters seeded in datos.
		Map<String, Object> fila = jdbc.queryForMap("SELECT i.ESTATUS_PRE_INGRESO_ID estatus, e.TIPO_EVENTO_ID tipo, e.NO_EVENTO evento, "
				+ "p.NO_EPISODIO episodio FROM hsp_ingreso i JOIN pac_evento e ON i.EVENTO_ID = e.EVENTO_ID "
				+ "JOIN pac_episodio p ON e.EPISODIO_ID = p.EPISODIO_ID WHERE i.INGRESO_ID = ?", ingreso);
		// After admission the status is 3 and the event type is 6. Each counter goes from sequence
		// 0 to 1, padded to three digits, which gives EVE001 and EPI001.
		assertEquals(3, fila.get("estatus"));
		assertEquals(6, fila.get("tipo"));
		assertEquals("EVE001", fila.get("evento"));
		assertEquals("EPI001", fila.get("episodio"));
		// The bed goes from free (1) to occupied (2).
		assertEquals(2, jdbc.queryForObject("SELECT ESTATUS_CAMA_ID FROM adm_cama WHERE CAMA_ID = ?", Integer.class, cama));
		assertEquals(true, preIngresoService.validarPreingresos(porPaciente).getInformacion().get("valida"));

		PreIngresoDTO porIngreso = new PreIngresoDTO();
		porIngreso.setIdPreIngreso(ingreso);
		// cambioIngreso reports exito 1 and moves the status from 3 to 2.
		assertEquals(1, preIngresoService.cambioIngreso(porIngreso).getInformacion().get("exito"));
		assertEquals(2, jdbc.queryForObject("SELECT ESTATUS_PRE_INGRESO_ID FROM hsp_ingreso WHERE INGRESO_ID = ?", Integer.class, ingreso));
	}

	/**
	 * Direct admission with no prior request. The test builds the chain building, floor, service,
	 * medical unit, nursing unit, room and bed, so the nursing-unit search can reach the bed. It
	 * then admits the patient with agregarPreingreso, checks the day and status listings, and
	 * shows that a second admission is refused.
	 */
	@Test
	@SuppressWarnings("unchecked")
	void laAdmisionIngresaDirectoAUnaCamaLibreYSeListaEnElDia() {
		int edificio = inserta("INSERT INTO adm_edificio (HOSPITAL_ID, NOMBRE) VALUES (?, 'Torre')", hospital);
		int piso = inserta("INSERT INTO adm_piso (EDIFICIO_ID, NOMBRE) VALUES (?, 'P2')", edificio);
		int servicio = inserta("INSERT INTO adm_unidad_servicio (PISO_ID, NOMBRE) VALUES (?, 'Hosp')", piso);
		int medica = inserta("INSERT INTO adm_unidad_medica (UNIDAD_SERVICIO_ID, SYS_MODULO_ID, NOMBRE) VALUES (?, 3, 'Medicina')", servicio);
		int unidad = inserta("INSERT INTO adm_unidad_enfermeria (UNIDAD_MEDICA_ID, NOMBRE, ESTATUS) VALUES (?, 'Piso 2 Norte', 1)", medica);
		int habitacion = inserta("INSERT INTO adm_habitacion (UNIDAD_ENFERMERIA_ID, NOMBRE) VALUES (?, 'H201')", unidad);
		// Bed 201-A has sexo_camas_id 3 and ages 0 to 120. The search below asks for sex 1 and age
		// 40 and still finds its unit. The unit's status goes from 1 to 0 once this bed, its only
		// one, is taken.
		int libre = inserta("INSERT INTO adm_cama (HABITACION_ID, NUMERO, ESTATUS, ESTATUS_CAMA_ID, TIPO_CAMA_ID, sexo_camas_id, EDAD_INICIO, EDAD_FIN) "
				+ "VALUES (?, '201-A', 1, 1, 1, 3, 0, 120)", habitacion);
		// Record number EXP9 is read back later in the admissions listing.
		jdbc.update("INSERT INTO pac_expediente (PACIENTE_ID, HOSPITAL_ID, NO_EXPEDIENTE) VALUES (?, ?, 'EXP9')", paciente, hospital);
		int cie10 = inserta("INSERT INTO nom_cat_cie_10 (NOMBRE, CLAVE) VALUES ('Neumonia', 'J18')");
		// Status 2 is the status a direct admission is written with.
		jdbc.update("INSERT INTO nom_cat_estatus_pre_ingreso (ESTATUS_PRE_INGRESO_ID, NOMBRE) VALUES (2, 'Por ingresar') "
				+ "ON DUPLICATE KEY UPDATE ESTATUS_PRE_INGRESO_ID = 2");
		CamaDTO busca = new CamaDTO();
		busca.setSexoCamasId(1);
		busca.setEdadInicio(40);
		// Before the admission the unit is listed with status 1.
		List<UnidadEnfermeriaDTO> unidades = (List<UnidadEnfermeriaDTO>) preIngresoService.listarUnidadEnfermeria(busca).getInformacion().get("listaUnidadEnf");
		assertEquals("Piso 2 Norte", unidades.get(0).getNombre());
		assertEquals(1, unidades.get(0).getStatus());

		IngresoDTO admision = new IngresoDTO();
		admision.setIdPaciente(paciente);
		admision.setIdCama(libre);
		admision.setIdDiagnostico(cie10);
		admision.setFechaPrevista(new Date());
		admision.setObservaciones("Ingreso directo");
		admision.setRiesgoCaida(0);
		admision.setRiesgoAlergia(1);
		admision.setRiesgoInfeccion(0);
		// The return value is not used; the new rows are found by joining hsp_ingreso and
		// pac_evento on the patient and the bed.
		preIngresoService.agregarPreingreso(admision);
		Map<String, Object> fila = jdbc.queryForMap("SELECT i.INGRESO_ID ingreso, i.ESTATUS_PRE_INGRESO_ID estatus, e.EVENTO_ID evento, e.TIPO_EVENTO_ID tipo "
				+ "FROM hsp_ingreso i JOIN pac_evento e ON i.EVENTO_ID = e.EVENTO_ID WHERE e.ID_PACIENTE = ? AND e.UBICACION_CAMA_ID = ?", paciente, libre);
		// The direct admission is stored at status 2 with event type 6 and occupies the bed. With
		// only RiesgoAlergia set to 1, the recorded risk is 2.
		assertEquals(2, fila.get("estatus"));
		assertEquals(6, fila.get("tipo"));
		assertEquals(2, jdbc.queryForObject("SELECT ESTATUS_CAMA_ID FROM adm_cama WHERE CAMA_ID = ?", Integer.class, libre));
		assertEquals(List.of(2), alergias(paciente));
		// The diagnosis is stored as the event's diagnosis of type 1.
		assertEquals(cie10, jdbc.queryForObject("SELECT CIE_10_ID FROM pac_diagnostico_evento WHERE EVENTO_ID = ? AND TIPO_DIAGNOSTICO_ID = 1",
				Integer.class, fila.get("evento")));
		// With its only bed now occupied, the same search reports the unit with status 0.
		assertEquals(0, ((List<UnidadEnfermeriaDTO>) preIngresoService.listarUnidadEnfermeria(busca).getInformacion().get("listaUnidadEnf")).get(0).getStatus());

		IngresoDTO delDia = new IngresoDTO();
		// Both ends of the day listing are set to now, yet the admission made moments ago is still
		// returned with its bed number and observations.
		delDia.setFechaInicio(new Date());
		delDia.setFechaFin(new Date());
		List<IngresoDTO> preingresos = (List<IngresoDTO>) preIngresoService.listarPreingresos(delDia).getInformacion().get("listaPreIngresos");
		assertEquals(1, preingresos.size());
		assertEquals("201-A", preingresos.get(0).getCama());
		assertEquals("Ingreso directo", preingresos.get(0).getObservaciones());

		IngresoDTO ingresados = new IngresoDTO();
		// The admissions listing, filtered on status 2 for the next 24 hours, returns this
		// admission with its nursing unit name and record number.
		ingresados.setIdEstatusPreIngreso(2);
		ingresados.setFechaInicio(new Date());
		ingresados.setFechaFin(new Date(System.currentTimeMillis() + 86400000L));
		List<IngresoDTO> lista = (List<IngresoDTO>) preIngresoService.listarIngresosAltas(ingresados).getInformacion().get("listaPreIngresos");
		assertEquals(fila.get("ingreso"), lista.get(0).getIdIngreso());
		assertEquals("Piso 2 Norte", lista.get(0).getUnef());
		assertEquals("EXP9", lista.get(0).getExpediente());

		// Reusing the same request for the already admitted patient throws.
		assertEquals("El paciente ya cuenta con un ingreso, no es posible realizar otro.",
				assertThrows(RuntimeException.class, () -> preIngresoService.agregarPreingreso(admision)).getMessage());
	}

	/**
	 * A request can't be admitted to a bed that is not free. The bed is marked occupied (2) by
	 * hand after the request, so ingresarPreingreso throws.
	 */
	@Test
	void unaCamaOcupadaNoRecibeOtroIngreso() {
		int ingreso = ((IngresoDTO) preIngresoService.insertarPreIngreso(solicitud(consulta, false, false, "Disnea"))
				.getInformacion().get("preingreso")).getIdIngreso();
		jdbc.update("UPDATE adm_cama SET ESTATUS_CAMA_ID = 2 WHERE CAMA_ID = ?", cama);
		assertEquals("La cama solicitada no está disponible.", assertThrows(RuntimeException.class, () -> ingresa(ingreso)).getMessage());
	}

	/**
	 * Admits a pre-admission to the seeded bed for the seeded patient; three tests use it.
	 */
	private void ingresa(int ingreso) {
		IngresoDTO ingresa = new IngresoDTO();
		ingresa.setIdIngreso(ingreso);
		ingresa.setIdPaciente(paciente);
		ingresa.setIdCama(cama);
		preIngresoService.ingresarPreingreso(ingresa);
	}

	/**
	 * Admits a patient, moves them to a new bed with modificarUbicacion and checks both bed
	 * statuses, the location log and the stored change form. It then prints the form, first
	 * without and then with contact and interconsultation data, and finally shows that a locked
	 * event refuses the move.
	 */
	@Test
	@SuppressWarnings("unchecked")
	void elPacienteIngresadoCambiaDeCamaYLaAnteriorQuedaBloqueada() throws Exception {
		int ingreso = ((IngresoDTO) preIngresoService.insertarPreIngreso(solicitud(consulta, false, false, "Fractura"))
				.getInformacion().get("preingreso")).getIdIngreso();
		ingresa(ingreso);
		// Id of the admission's event; the move, the log and the form are all keyed by it.
		int hospitalizacion = jdbc.queryForObject("SELECT EVENTO_ID FROM hsp_ingreso WHERE INGRESO_ID = ?", Integer.class, ingreso);
		int nueva = inserta("INSERT INTO adm_cama (ESTATUS, ESTATUS_CAMA_ID, TIPO_CAMA_ID) VALUES (1, 1, 1)");

		IngresoDTO cambio = new IngresoDTO();
		cambio.setIdEvento(hospitalizacion);
		cambio.setIdPaciente(paciente);
		// Externo 2, professional and specialty 0, reason 1 and a signed form whose JSON datos
		// carries the reason text that the print shows later.
		cambio.setExterno(2);
		cambio.setIdCama(nueva);
		cambio.setIdProfesionalIngreso(0);
		cambio.setIdServEspIngreso(0);
		cambio.setMotivoId(1);
		AtencionViolenciaLesionDTO formato = new AtencionViolenciaLesionDTO();
		formato.setDatos("{\"motivo\":\"Aislamiento\"}");
		formato.setFirma("medico.pi");
		cambio.setDto(formato);
		assertEquals(1, preIngresoService.modificarUbicacion(cambio).getInformacion().get("exito"));

		// The event now points at the new bed. The old bed goes to status 3 and the new one to 2,
		// and the newest log row stores the new bed's id in AGENTE_ID.
		assertEquals(nueva, jdbc.queryForObject("SELECT UBICACION_CAMA_ID FROM pac_evento WHERE EVENTO_ID = ?", Integer.class, hospitalizacion));
		assertEquals(3, jdbc.queryForObject("SELECT ESTATUS_CAMA_ID FROM adm_cama WHERE CAMA_ID = ?", Integer.class, cama));
		assertEquals(2, jdbc.queryForObject("SELECT ESTATUS_CAMA_ID FROM adm_cama WHERE CAMA_ID = ?", Integer.class, nueva));
		assertEquals(nueva, jdbc.queryForObject("SELECT AGENTE_ID FROM bitacora_ubicacion_paciente WHERE EVENTO_ID = ? "
				+ "ORDER BY BITACORA_UBICACION_PACIENTE_ID DESC LIMIT 1", Integer.class, hospitalizacion));
		// The form row keeps the JSON given through setDatos.
		assertTrue(jdbc.queryForObject("SELECT datos FROM form_cambio_ubicacion_hsp WHERE evento_id = ?", String.class, hospitalizacion)
				.contains("Aislamiento"));

		// the printed form of an ordinary admission: no answered interconsultation and no contact
		int medico = inserta("INSERT INTO adm_personal (NOMBRE, PATERNO) VALUES ('Sara', 'Gil')");
		int usuario = inserta("INSERT INTO adm_usuario (USERNAME, ESTATUS) VALUES ('medico.pi', 1)");
		jdbc.update("INSERT INTO adm_usuario_profesional (USER_ID, AGENTE_ID) VALUES (?, ?)", usuario, medico);
		// Form id of the stored change, used as the print key.
		int impreso = jdbc.queryForObject("SELECT formato_id FROM form_cambio_ubicacion_hsp WHERE evento_id = ?", Integer.class, hospitalizacion);
		Map<String, Object> sola = (Map<String, Object>) preIngresoService.imprimirCambioUbicacion(impreso).getInformacion().get("lista");
		assertEquals("Aislamiento", sola.get("motivo"));
		// With no contact and no answered interconsultation, both sections print as empty maps.
		assertEquals(Map.of(), sola.get("datosContactoPaciente"));
		assertEquals(Map.of(), sola.get("datosProfesionalInterconsulta"));
		// Clears the MyBatis local session cache, so the second print reads the rows inserted
		// below instead of reusing the results of the first call.
		sesion.clearCache();

		// the printed form: the change with the patient, the contact and the answered interconsultation of the event
		int especialidad = inserta("INSERT INTO adm_cat_serv_especialidad (NOMBRE, ESTATUS) VALUES ('Medicina interna', 1)");
		// Professional data and licence CED77 for the same staff member, who then answers an
		// interconsultation on the event with request status 3 and an answer date.
		int datos = inserta("INSERT INTO adm_personal_datos (ADM_PROF_SALUD_GRAL_ID) VALUES (?)", medico);
		jdbc.update("INSERT INTO adm_personal_cedula (ADM_PROF_SALUD_DATAPROF_ID, SERV_ESPECIALIDAD_ID, CEDULA_PROF) VALUES (?, ?, 'CED77')", datos, especialidad);
		jdbc.update("INSERT INTO core_interconsulta (EVENTO_ID, ESTATUS_PETICION_ID, PROF_SALUD_RESPUESTA_ID, FECHA_RESPUESTA) VALUES (?, 3, ?, NOW())",
				hospitalizacion, medico);
		// Contact Ana Mora is tied to the patient with agent type 2, and the print starts her full
		// name with "Ana Mora".
		int contacto = inserta("INSERT INTO contacto (NOMBRE, PRIMER_APELLIDO, ESTATUS) VALUES ('Ana', 'Mora', 1)");
		jdbc.update("INSERT INTO agente_contacto (CONTACTO_ID, AGENTE_ID, TIPO_AGENTE_ID, ESTATUS) VALUES (?, ?, 2, 1)", contacto, paciente);
		Map<String, Object> hoja = (Map<String, Object>) preIngresoService.imprimirCambioUbicacion(impreso).getInformacion().get("lista");
		assertEquals("Aislamiento", hoja.get("motivo"));
		assertEquals(impreso, hoja.get("formatoCambioUbicacionId"));
		assertTrue(((Map<String, Object>) hoja.get("datosContactoPaciente")).get("nombreCompleto").toString().startsWith("Ana Mora"));
		assertEquals("CED77", ((Map<String, Object>) hoja.get("datosProfesionalInterconsulta")).get("cedulaP"));
		assertEquals(true, hoja.get("estatus"));

		// An active lock row on the event makes modificarUbicacion report the message in its
		// result instead of throwing.
		jdbc.update("INSERT INTO fac_bloqueo_evento (EVENTO_ID, ESTATUS) VALUES (?, 1)", hospitalizacion);
		assertEquals("El evento se encuentra bloqueado", preIngresoService.modificarUbicacion(cambio).getMensaje());
	}
}
