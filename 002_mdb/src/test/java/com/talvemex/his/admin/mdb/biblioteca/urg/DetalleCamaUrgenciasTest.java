/*
 * Each test starts from one open emergency event of type 3 for a fresh patient in a fresh
 * hospital. The set-up signs in user u13mapa under ROL, which is tied to that hospital. Each test
 * adds only the rows a call reads, then calls the bed-map or emergency-list service. It reads the
 * list or map stored under the response keys. The set-up method refills hospital, paciente and
 * evento before every test.
 */
package com.talvemex.his.admin.mdb.biblioteca.urg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.talvemex.his.admin.mdb.PruebaPrograma;
import com.talvemex.his.mdb.CEX.dto.PreIngresoDTO;
import com.talvemex.his.mdb.Core.dto.NomCatMotivoBloqueoCamaDTO;
import com.talvemex.his.mdb.ECE.dto.AtencionViolenciaLesionDTO;
import com.talvemex.his.mdb.ECE.dto.eventoEceDTO;
import com.talvemex.his.mdb.URG.dto.EdasDTO;
import com.talvemex.his.mdb.URG.dto.IrasDTO;
import com.talvemex.his.mdb.URG.dto.UrgMapaCamaDTO;
import com.talvemex.his.mdb.URG.services.ListaUrgenciasService;
import com.talvemex.his.mdb.URG.services.UrgMapaCamaService;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.adm.UnidadTratamientoDTO;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * From the emergency bed map the physician opens a bed: the admission with its triage entry and diagnoses, the
 * violence/injury forms of the event; the map's own catalogues (units of the hospital, bed block reasons, EDAS and
 * IRAS, and the units the emergency list starts with); and a patient coming back from an external location is logged at their place again.
 */
class DetalleCamaUrgenciasTest extends PruebaPrograma {

	/**
	 * Fixed role key: set-up creates the role and signs in with it, and the external-location test
	 * grants it function 330.
	 */
	private static final int ROL = 91314;

	@Autowired
	private UrgMapaCamaService urgMapaCamaService;

	@Autowired
	private ListaUrgenciasService listaUrgenciasService;

	private int hospital;
	private int paciente;
	private int evento;

	@BeforeEach
	void pacienteEnCama() {
		hospital = inserta("INSERT INTO adm_hospital (NOMBRE, ESTATUS) VALUES ('U13 hospital', 1)");
		jdbc.update("INSERT INTO adm_cat_rol (ROL_ID, NOMBRE, HOSPITAL_ID, ESTATUS) VALUES (?, 'U13 mapa', ?, 1)", ROL, hospital);
		firma("u13mapa", ROL);
		paciente = inserta("INSERT INTO pac_paciente (NOMBRE, PRIMER_APELLIDO) VALUES ('Ines', 'Cama')");
		// INSERT IGNORE keeps the fixed-key event type row from failing when type 3 is already
		// present.
		jdbc.update("INSERT IGNORE INTO nom_cat_tipo_evento (TIPO_EVENTO_ID, NOMBRE, estatus) VALUES (3, 'Urgencias', 1)");
		int episodio = inserta("INSERT INTO pac_episodio (NO_EPISODIO, PACIENTE_ID, HOSPITAL_ID) VALUES ('EPI-C', ?, ?)", paciente, hospital);
		// The event is linked to the episode and hospital and left open, with no FECHA_CIERRE; the
		// external-location test relies on that before closing it.
		evento = inserta("INSERT INTO pac_evento (ID_PACIENTE, HOSPITAL_ID, EPISODIO_ID, TIPO_EVENTO_ID, FECHA_APERTURA) "
				+ "VALUES (?, ?, ?, 3, NOW())", paciente, hospital, episodio);
	}

	@Test
	void elDetalleDelIngresoTraeElTriageLosDiagnosticosYLosFormatosDeLesiones() {
		int motivo = inserta("INSERT INTO cat_motivo_urgencia (NOMBRE) VALUES ('Traumatismo')");
		// The admission and the triage entry both point to the same event, and the triage row also
		// carries the admission key.
		int ingreso = inserta("INSERT INTO urg_ingreso (EVENTO_ID, MOTIVO_URG_ID, ESTATUS_INGRESO_ID) VALUES (?, ?, 3)", evento, motivo);
		inserta("INSERT INTO urg_ingreso_triage (EVENTO_ID, ESTATUS_INGRESO_TRIAGE_ID, URG_INGRESO_ID, MOTIVO) VALUES (?, 3, ?, 'Caida')",
				evento, ingreso);
		// Both diagnosis types are needed: the detail returns both diagnoses of the event, while
		// diagnosticoEvento returns only the type 1 one, Fractura de radio.
		jdbc.update("INSERT IGNORE INTO nom_cat_tipo_diagnostico (TIPO_DIAGNOSTICO_ID, NOMBRE) VALUES (1, 'Principal'), (2, 'Secundario')");
		int fractura = inserta("INSERT INTO nom_cat_cie_10 (NOMBRE, CLAVE, LETRA) VALUES ('Fractura de radio', 'S52', 'S')");
		int contusion = inserta("INSERT INTO nom_cat_cie_10 (NOMBRE, CLAVE, LETRA) VALUES ('Contusion', 'S50', 'S')");
		inserta("INSERT INTO pac_diagnostico_evento (EVENTO_ID, CIE_10_ID, TIPO_DIAGNOSTICO_ID) VALUES (?, ?, 1)", evento, fractura);
		inserta("INSERT INTO pac_diagnostico_evento (EVENTO_ID, CIE_10_ID, TIPO_DIAGNOSTICO_ID) VALUES (?, ?, 2)", evento, contusion);
		// Two forms exist for the event. The second has ts_eliminacion set, so only this first one
		// (ravl) is expected back from obtenerFormatoAVL.
		int ravl = inserta("INSERT INTO form_ravl (evento_id, paciente_id, ts_creacion) VALUES (?, ?, NOW())", evento, paciente);
		inserta("INSERT INTO form_ravl (evento_id, paciente_id, ts_creacion, ts_eliminacion) VALUES (?, ?, NOW(), NOW())", evento, paciente);

		// The detail is a map under "lista" that holds the admission, the triage entry and the
		// diagnoses under their own keys.
		Map<String, Object> detalle = (Map<String, Object>) urgMapaCamaService.consutarDetalleIngresoSRV(Map.of("eventoId", evento))
				.getInformacion().get("lista");
		assertEquals("Traumatismo", ((Map<String, Object>) detalle.get("ingresoURG")).get("nombre"));
		assertEquals("Caida", ((Map<String, Object>) detalle.get("ingresoTriage")).get("motivo"));
		assertEquals(2, ((List<?>) detalle.get("diagnosticos")).size());

		PreIngresoDTO consulta = new PreIngresoDTO();
		consulta.setEventoId(evento);
		List<PreIngresoDTO> principales = (List<PreIngresoDTO>) urgMapaCamaService.diagnosticoEvento(consulta)
				.getInformacion().get("listaDIagnosticos");
		assertEquals(1, principales.size());
		assertEquals("Fractura de radio", principales.get(0).getNombreDiagnostico());

		eventoEceDTO delEvento = new eventoEceDTO();
		delEvento.setEventoId(evento);
		List<AtencionViolenciaLesionDTO> formatos = (List<AtencionViolenciaLesionDTO>) urgMapaCamaService.obtenerFormatoAVL(delEvento)
				.getInformacion().get("listaFormatoAVL");
		assertEquals(1, formatos.size());
		assertEquals(ravl, formatos.get(0).getFormatoId());
	}

	@Test
	void losCatalogosDelMapaDanLasUnidadesDelHospitalYLosMotivosYCausasActivos() {
		// Building, floor, service unit and medical unit tie the treatment unit to the set-up
		// hospital, the one the signed-in role points to.
		int edificio = inserta("INSERT INTO adm_edificio (NOMBRE, HOSPITAL_ID) VALUES ('Torre', ?)", hospital);
		int piso = inserta("INSERT INTO adm_piso (NOMBRE, EDIFICIO_ID) VALUES ('PB', ?)", edificio);
		int servicio = inserta("INSERT INTO adm_unidad_servicio (NOMBRE, PISO_ID) VALUES ('U13 servicio', ?)", piso);
		int medica = inserta("INSERT INTO adm_unidad_medica (NOMBRE, SYS_MODULO_ID, UNIDAD_SERVICIO_ID) VALUES ('Urgencias', 4, ?)", servicio);
		inserta("INSERT INTO adm_unidad_tratamiento (NOMBRE, UNIDAD_MEDICA_ID, ESTATUS, EXCLUSIVO_TRIAGE) VALUES ('Choque', ?, 1, 0)", medica);
		List<UnidadTratamientoDTO> unidades = (List<UnidadTratamientoDTO>) urgMapaCamaService.listarUnidadesTratamiento()
				.getInformacion().get("lista");
		assertEquals(1, unidades.size());
		assertEquals("Choque", unidades.get(0).getNombre());
		// cargarDatosInicio(false) is expected to offer the same unit first, read from its nested
		// "indexDataMap".
		Map<String, Object> inicio = (Map<String, Object>) listaUrgenciasService.cargarDatosInicio(false).getInformacion().get("indexDataMap");
		assertEquals("Choque", ((List<UnidadTratamientoDTO>) inicio.get("unidadTratamientoDTOList")).get(0).getNombre());

		int motivo = inserta("INSERT INTO nom_cat_motivo_bloqueo_cama (CVE, NOMBRE, DESCRIPCION, ESTATUS) "
				+ "VALUES ('U13', 'Limpieza', 'Cama en limpieza', 1)");
		// The catalogue may hold other reasons, so the test finds its own by the generated key.
		NomCatMotivoBloqueoCamaDTO bloqueo = ((List<NomCatMotivoBloqueoCamaDTO>) urgMapaCamaService.listarMotivosBloqueoCama()
				.getInformacion().get("lista")).stream().filter(m -> m.getMotivoBloqueoCamaId() == motivo).findFirst().get();
		assertEquals("Cama en limpieza", bloqueo.getDescripcion());
		assertEquals(1, bloqueo.getEstatus());

		// Only keys starting with U13 are counted, so rows already in the catalogue don't affect
		// the result; the inactive 'Baja' is left out, giving 1.
		inserta("INSERT INTO cat_edas_urgencia (CVE, NOMBRE, ESTATUS) VALUES ('U13E', 'Con deshidratacion', 1)");
		inserta("INSERT INTO cat_edas_urgencia (CVE, NOMBRE, ESTATUS) VALUES ('U13X', 'Baja', 0)");
		List<EdasDTO> edas = (List<EdasDTO>) urgMapaCamaService.obtenerEDAS().getInformacion().get("lista");
		assertEquals(1, edas.stream().filter(e -> e.getCve().startsWith("U13")).count());
		// The only IRAS row inserted is inactive, so no U13I entry may come back.
		inserta("INSERT INTO cat_iras_urgencia (CVE, NOMBRE, ESTATUS) VALUES ('U13I', 'Neumonia', 0)");
		assertEquals(0, ((List<IrasDTO>) urgMapaCamaService.obtenerIRAS().getInformacion().get("lista")).stream()
				.filter(i -> "U13I".equals(i.getCve())).count());
	}

	@Test
	void quienVuelveDeUnaUbicacionExternaQuedaEnSuCamaEnLaBitacora() {
		// INSERT IGNORE keeps the fixed-key function row from failing if present; the next line
		// grants function 330 to ROL.
		jdbc.update("INSERT IGNORE INTO sys_funciones (SYS_FUNCION_ID, ESTATUS, NOMBRE) VALUES (330, 1, 'Ubicacion externa')");
		inserta("INSERT INTO adm_funciones_rol (SYS_FUNCION_ID, ROL_ID) VALUES (330, ?)", ROL);
		// The event is placed in bed H-12 through UBICACION_CAMA_ID. The log row is then expected
		// to name that bed as AGENTE_ID, with TIPO_AGENTE_UBICACION 2.
		int cama = inserta("INSERT INTO adm_cama (NUMERO) VALUES ('H-12')");
		jdbc.update("UPDATE pac_evento SET UBICACION_CAMA_ID = ? WHERE EVENTO_ID = ?", cama, evento);
		UrgMapaCamaDTO dto = new UrgMapaCamaDTO();
		dto.setEventoId(evento);
		assertEquals(EstatusResponse.OK.getEstatus(), urgMapaCamaService.cambioUbicacionExternaInterna(dto).getEstatus());
		assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM bitacora_ubicacion_paciente WHERE EVENTO_ID = ? AND PACIENTE_ID = ? "
				+ "AND TIPO_AGENTE_UBICACION = 2 AND AGENTE_ID = ?", Integer.class, evento, paciente, cama));

		// Closing the event makes the same call throw; the count staying at 1 shows the failed
		// call added no log row.
		jdbc.update("UPDATE pac_evento SET FECHA_CIERRE = NOW() WHERE EVENTO_ID = ?", evento);
		assertThrows(RuntimeException.class, () -> urgMapaCamaService.cambioUbicacionExternaInterna(dto));
		assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM bitacora_ubicacion_paciente WHERE EVENTO_ID = ?", Integer.class, evento));
	}
}
