/*
 * Works on the personalised care plan of one event with a nurse signed in under a role of a new
 * hospital. Before each test a plan is created from a catalogue entry, and its id is read back as
 * the highest plan id for the event. Diagnoses, outcomes and interventions hang from it in a
 * chain: a NANDA link under the plan, a NOC link under that NANDA link and a NIC link under that
 * NOC link, each added with the map built by hijos. Tests also interrupt and resume the plan,
 * remove a NANDA link and search the NANDA catalogue.
 */
package com.talvemex.his.admin.mdb.biblioteca.core;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.talvemex.his.admin.mdb.PruebaPrograma;
import com.talvemex.his.mdb.Core.dto.CatNandaDTO;
import com.talvemex.his.mdb.Core.dto.CorePceDTO;
import com.talvemex.his.mdb.Core.services.PcePersonalizacionService;
import com.talvemex.his.mdb.HSP.dto.CorePceGrupoEventoNandaDTO;
import com.talvemex.his.mdb.HSP.dto.CorePceGrupoEventoNicDTO;
import com.talvemex.his.mdb.HSP.dto.CorePceGrupoEventoNocDTO;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/** The personalised care plan of an event: the plan, its NANDA/NOC/NIC chain, interruption, removal and the catalogue search. */
class PcePersonalizacionServiceTest extends PruebaPrograma {

	@Autowired
	PcePersonalizacionService pcePersonalizacionService;

	int eventoId;
	int planId;

	@BeforeEach
	void plan() {
		int hospitalId = inserta("INSERT INTO adm_hospital (NOMBRE) VALUES ('H12 Cuidados')");
		int rolId = inserta("INSERT INTO adm_cat_rol (HOSPITAL_ID, NOMBRE) VALUES (?, 'enfermeria')", hospitalId);
		firma("h12enfermera", rolId);
		eventoId = inserta("INSERT INTO pac_evento (TIPO_EVENTO_ID, HOSPITAL_ID) VALUES (1, ?)", hospitalId);
		int pceId = inserta("INSERT INTO core_pce (CVE, NOMBRE, ESTATUS) VALUES ('H12P', 'H12 Plan de movilidad', 1)");
		// The service takes a map of longs, so ids are widened and the start date is passed as
		// epoch milliseconds.
		Map<String, Long> nuevo = new HashMap<>();
		nuevo.put("eventoId", (long) eventoId);
		nuevo.put("corePceId", (long) pceId);
		nuevo.put("fechaInicio", java.sql.Timestamp.valueOf("2026-06-01 08:00:00").getTime());
		pcePersonalizacionService.guardaNuevoPse(nuevo);
		// The id is read back from the table; MAX picks the newest plan if the event had several.
		planId = jdbc.queryForObject("SELECT MAX(CORE_PCE_GRUPO_EVENTO_PLAN_ID) FROM core_pce_grupo_evento_plan WHERE EVENTO_ID = ?", Integer.class, eventoId);
	}

	/**
	 * Builds the map guardaActionParametrizacion reads: the level to add, the id of the parent
	 * link and the catalogue ids to attach.
	 */
	private Map<String, Object> hijos(String tipo, int padre, Integer... ids) {
		Map<String, Object> m = new HashMap<>();
		m.put("objectNameToInsert", tipo);
		m.put("parentId", padre);
		m.put("recordsChildToInsert", Arrays.asList(ids));
		return m;
	}

	@Test
	@SuppressWarnings("unchecked")
	void elPlanDelEventoSeGuardaConSusDiagnosticosCriteriosEIntervenciones() {
		List<CorePceDTO> planes = (List<CorePceDTO>) pcePersonalizacionService.listarPcePersonalizado(eventoId).getInformacion().get("listaPceByEvento");
		assertEquals(1, planes.size());
		assertEquals("H12 Plan de movilidad", planes.get(0).getNombre());
		// A new plan starts in status 1.
		assertEquals(1, planes.get(0).getEstatusPceId());
		// The audit string names the table and the new plan id, e.g.
		// {Tabla:CORE_PCE_GRUPO_EVENTO_PLAN, Id:42} for plan 42.
		assertEquals("{Tabla:CORE_PCE_GRUPO_EVENTO_PLAN, Id:" + planId + "}", jdbc.queryForObject(
				"SELECT cadena FROM mon_bitacora WHERE usuario = 'h12enfermera' AND funcion = 'Alta Plan Cuidado'", String.class));

		int nanda = inserta("INSERT INTO cat_nanda (CVE, NOMBRE) VALUES ('H12N1', 'H12 Deterioro de la movilidad')");
		int noc = inserta("INSERT INTO cat_noc (CVE, NOMBRE) VALUES ('H12C1', 'H12 Ambular')");
		int nic = inserta("INSERT INTO cat_nic (CVE, NOMBRE) VALUES ('H12I1', 'H12 Terapia de ejercicios')");
		pcePersonalizacionService.guardaActionParametrizacion(hijos("NANDA", planId, nanda));
		List<CorePceGrupoEventoNandaDTO> nandas = (List<CorePceGrupoEventoNandaDTO>) pcePersonalizacionService.listarParametrizacion(planId).getInformacion().get("listaParametrizacion");
		assertEquals("H12N1", nandas.get(0).getCve());
		// The link id, not the catalogue id, is the parent for the NOC level.
		int nandaLiga = nandas.get(0).getCorePceGrupoEventoNandaId();

		pcePersonalizacionService.guardaActionParametrizacion(hijos("NOC", nandaLiga, noc));
		List<CorePceGrupoEventoNocDTO> nocs = (List<CorePceGrupoEventoNocDTO>) pcePersonalizacionService
				.listarParametrizacionNoc(Collections.singletonMap("corePceGrupoEventoNandaId", nandaLiga)).getInformacion().get("listaParametrizacion");
		assertEquals("H12 Ambular", nocs.get(0).getNombre());
		// Likewise the NOC link id, not the catalogue id, is the parent for the NIC.
		pcePersonalizacionService.guardaActionParametrizacion(hijos("NIC", nocs.get(0).getCorePceGrupoEventoNocId(), nic));
		List<CorePceGrupoEventoNicDTO> nics = (List<CorePceGrupoEventoNicDTO>) pcePersonalizacionService
				.listarParametrizacionNic(Collections.singletonMap("corePceGrupoEventoNocId", nocs.get(0).getCorePceGrupoEventoNocId())).getInformacion().get("listaParametrizacion");
		assertEquals("H12I1", nics.get(0).getCve());
	}

	@Test
	@SuppressWarnings("unchecked")
	void elPlanSeInterrumpeYElDiagnosticoBorradoVuelveAlCatalogo() {
		int nanda = inserta("INSERT INTO cat_nanda (CVE, NOMBRE) VALUES ('H12N2', 'H12 Riesgo de caidas')");
		pcePersonalizacionService.guardaActionParametrizacion(hijos("NANDA", planId, nanda));
		int nandaLiga = ((List<CorePceGrupoEventoNandaDTO>) pcePersonalizacionService.listarParametrizacion(planId)
				.getInformacion().get("listaParametrizacion")).get(0).getCorePceGrupoEventoNandaId();

		Map<String, String> busqueda = new HashMap<>();
		// All search parameters are strings: the plan id whose linked diagnoses are left out,
		// tipoBusqueda 2 for a search by name, and the term.
		busqueda.put("recordsParametrizazionSeleccionados", String.valueOf(planId));
		busqueda.put("tipoBusqueda", "2");
		busqueda.put("terminoBusqueda", "H12 Riesgo");
		// The NANDA already linked to the plan is left out of the results.
		assertEquals(0, ((List<?>) pcePersonalizacionService.cargaCatalogoNanda(busqueda).getInformacion().get("allCat")).size());

		Map<String, Integer> interrumpe = new HashMap<>();
		interrumpe.put("corePceGrupoEventoPlanId", planId);
		// Status 2 interrupts the plan, and its first NANDA link then reports the parent's status
		// 2.
		interrumpe.put("estatusPceId", 2);
		pcePersonalizacionService.interrumpirActionPce(interrumpe);
		assertEquals(2, jdbc.queryForObject("SELECT ESTATUS_PCE_ID FROM core_pce_grupo_evento_plan WHERE CORE_PCE_GRUPO_EVENTO_PLAN_ID = ?", Integer.class, planId));
		assertEquals(2, ((List<CorePceGrupoEventoNandaDTO>) pcePersonalizacionService.listarParametrizacion(planId)
				.getInformacion().get("listaParametrizacion")).get(0).getInterrumpirStatusParent());
		// Setting 1 again resumes the plan and writes one 'Reanudar Plan Cuidado' audit entry.
		interrumpe.put("estatusPceId", 1);
		pcePersonalizacionService.interrumpirActionPce(interrumpe);
		assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM mon_bitacora WHERE usuario = 'h12enfermera' AND funcion = 'Reanudar Plan Cuidado'", Integer.class));

		// Removal keeps the row, stamped with the signed-in user in usuario_eliminacion, but drops
		// it from the list.
		pcePersonalizacionService.borrarActionPce(Collections.singletonMap("CorePceGrupoEventoNanda", nandaLiga));
		assertEquals(0, ((List<?>) pcePersonalizacionService.listarParametrizacion(planId).getInformacion().get("listaParametrizacion")).size());
		assertEquals("h12enfermera", jdbc.queryForObject("SELECT usuario_eliminacion FROM core_pce_grupo_evento_nanda WHERE CORE_PCE_GRUPO_EVENTO_NANDA_ID = ?", String.class, nandaLiga));
		// Once unlinked, the diagnosis appears again in the search by name.
		List<CatNandaDTO> porNombre = (List<CatNandaDTO>) pcePersonalizacionService.cargaCatalogoNanda(busqueda).getInformacion().get("allCat");
		assertEquals("H12N2", porNombre.get(0).getCve());
		// tipoBusqueda 1 searches by clave, and the term 'H12N' is expected to match no rows.
		busqueda.put("tipoBusqueda", "1");
		busqueda.put("terminoBusqueda", "H12N");
		assertEquals(0, ((List<?>) pcePersonalizacionService.cargaCatalogoNanda(busqueda).getInformacion().get("allCat")).size());
	}
}
