/*
 * Checks two triage services. The adult one lists a group's active levels in ORDEN order. The
 * pediatric one lists the active groups of the hospital tied to the signed-in role. Results are
 * read from the "listaNivel" and "listaGrupos" entries of each response.
 */
package com.talvemex.his.admin.mdb.biblioteca.urg;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.talvemex.his.admin.mdb.PruebaPrograma;
import com.talvemex.his.mdb.URG.dto.AdminTriageDTO;
import com.talvemex.his.mdb.URG.services.AppTriagePediatricoService;
import com.talvemex.his.mdb.URG.services.AppTriageService;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/** The triage forms read the active groups of the role's hospital and the active levels of a group. */
class AppTriageServiceTest extends PruebaPrograma {

	@Autowired
	private AppTriageService appTriageService;

	@Autowired
	private AppTriagePediatricoService appTriagePediatricoService;

	@Test
	void triageDaLosNivelesActivosDelGrupoEnOrden() {
		// The level lookup goes by group key alone, and this test makes no firma call, so the
		// group can sit in hospital 1 directly.
		int grupoId = inserta("INSERT INTO urg_grupo_nivel (NOMBRE, HOSPITAL_ID, ESTATUS) VALUES ('U13 grupo', 1, 1)");
		// Rojo (ORDEN 2) is inserted before Verde (ORDEN 1), so the expected Verde-then-Rojo order
		// shows sorting by ORDEN, not by insertion. Baja has ESTATUS 0 and must be dropped, which
		// leaves 2 levels.
		inserta("INSERT INTO urg_nivel_triage (NOMBRE, GRUPO_ID, ORDEN, ESTATUS) VALUES ('Rojo', ?, 2, 1)", grupoId);
		inserta("INSERT INTO urg_nivel_triage (NOMBRE, GRUPO_ID, ORDEN, ESTATUS) VALUES ('Verde', ?, 1, 1)", grupoId);
		inserta("INSERT INTO urg_nivel_triage (NOMBRE, GRUPO_ID, ORDEN, ESTATUS) VALUES ('Baja', ?, 0, 0)", grupoId);
		List<AdminTriageDTO> niveles = (List<AdminTriageDTO>) appTriageService.obtenerNiveles(grupoId)
				.getInformacion().get("listaNivel");
		assertEquals(2, niveles.size());
		assertEquals("Verde", niveles.get(0).getNombre());
		assertEquals("Rojo", niveles.get(1).getNombre());
	}

	@Test
	void triagePediatricoDaLosGruposActivosDelHospitalDelRol() {
		int hospitalId = inserta("INSERT INTO adm_hospital (NOMBRE, ESTATUS) VALUES ('U13 hospital', 1)");
		jdbc.update("INSERT INTO adm_cat_rol (ROL_ID, NOMBRE, HOSPITAL_ID, ESTATUS) VALUES (91302, 'U13 rol', ?, 1)",
				hospitalId);
		// Of three groups only Pediatrico is both active and in the role's hospital: Viejo has
		// ESTATUS 0 and Otro belongs to hospitalId + 1.
		inserta("INSERT INTO urg_grupo_nivel (NOMBRE, HOSPITAL_ID, ESTATUS) VALUES ('Pediatrico', ?, 1)", hospitalId);
		inserta("INSERT INTO urg_grupo_nivel (NOMBRE, HOSPITAL_ID, ESTATUS) VALUES ('Viejo', ?, 0)", hospitalId);
		inserta("INSERT INTO urg_grupo_nivel (NOMBRE, HOSPITAL_ID, ESTATUS) VALUES ('Otro', ?, 1)", hospitalId + 1);
		firma("u13", 91302);
		List<AdminTriageDTO> grupos = (List<AdminTriageDTO>) appTriagePediatricoService.obtenerGrupos()
				.getInformacion().get("listaGrupos");
		assertEquals(1, grupos.size());
		assertEquals("Pediatrico", grupos.get(0).getNombre());
	}
}
