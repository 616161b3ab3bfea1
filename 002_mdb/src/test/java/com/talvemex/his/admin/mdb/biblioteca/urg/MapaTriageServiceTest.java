/*
 * Checks that MapaTriageService.obtenerTiposDTriage derives the triage maps an agent may open from
 * the functions granted to that agent's role. The test seeds the two named triage functions, links
 * an agent's professional row to role 27 and grants both functions to that role. It then expects
 * triage types 1 and 3 for that agent and an empty list for an agent with no role row.
 */
package com.talvemex.his.admin.mdb.biblioteca.urg;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.talvemex.his.admin.mdb.PruebaPrograma;
import com.talvemex.his.mdb.URG.services.MapaTriageService;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/** The triage maps a professional may open follow the triage functions of the triage role. */
class MapaTriageServiceTest extends PruebaPrograma {

	@Autowired
	private MapaTriageService mapaTriageService;

	@Test
	void tiposDeTriageSalenDeLasFuncionesDelRolDeTriage() {
		// ON DUPLICATE KEY UPDATE lets the insert succeed when the two fixed function ids already
		// exist in the schema.
		jdbc.update("INSERT INTO sys_funciones (SYS_FUNCION_ID, NOMBRE) VALUES (280, 'Acceso a Mapa de Triage'), "
				+ "(746, 'Acceso a Mapa de Triage Pediatrico') ON DUPLICATE KEY UPDATE NOMBRE = VALUES(NOMBRE)");
		// the role row names the USER_PROFESIONAL_ID of the agent's row, as /profesionalesRol/insertaRol writes it
		int userProfesionalId = inserta("INSERT INTO adm_usuario_profesional (agente_id) VALUES (91306)");
		inserta("INSERT INTO adm_personal_rol (PROFESIONAL_ID, ROL_ID) VALUES (?, 27)", userProfesionalId);
		inserta("INSERT INTO adm_funciones_rol (SYS_FUNCION_ID, ROL_ID) VALUES (280, 27), (746, 27)");
		List<Map> tipos = (List<Map>) mapaTriageService.obtenerTiposDTriage(91306).getInformacion().get("listaTriage");
		// The types are sorted before the comparison, so the order in which the service returns
		// them does not matter.
		assertEquals(List.of(1, 3), tipos.stream().map(t -> ((Number) t.get("tipoLTriage")).intValue()).sorted().toList());
		assertEquals(0, ((List<?>) mapaTriageService.obtenerTiposDTriage(91307).getInformacion().get("listaTriage")).size());
	}
}
