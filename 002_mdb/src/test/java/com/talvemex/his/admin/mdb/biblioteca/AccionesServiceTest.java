/*
 * Checks AccionesService on two actions it inserts for module 31 and portal 2. Assigning one of
 * them to role 93101 writes a catrolaccion row and moves it from the available list to the
 * assigned one; removing it moves it back. The helper keeps the answers comparable by reducing
 * each list to just these two actions.
 */
package com.talvemex.his.admin.mdb.biblioteca;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.talvemex.his.admin.mdb.PruebaPrograma;
import com.talvemex.his.mdb.dto.AccionDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.services.AccionesService;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/** The library's AccionesService: the actions a role has and has not, assigned and removed. */
class AccionesServiceTest extends PruebaPrograma {

	@Autowired
	private AccionesService accionesService;

	/** The actions of this test in the answer, as name:module:portal, sorted. */
	private String nombres(RespuestaGenerica respuesta, String clave, int alta, int baja) {
		// The unchecked cast relies on the answer map holding a list of AccionDTO under the key.
		// Filtering to the two ids keeps other actions out, sorting fixes the order, and an empty
		// list gives an empty string.
		return ((List<AccionDTO>) respuesta.getInformacion().get(clave)).stream()
				.filter(a -> a.getIdAccion() == alta || a.getIdAccion() == baja)
				.map(a -> a.getNombreAccion() + ":" + a.getIdModulo() + ":" + a.getIdPortal()).sorted().collect(Collectors.joining(","));
	}

	@Test
	void unaAccionAsignadaAlRolPasaDeDisponiblesAAsignadasYAlQuitarlaVuelve() {
		int alta = inserta("INSERT INTO accion (nombre, modulo_id, portal_id) VALUES ('ALTA PACIENTE', 31, 2)");
		int baja = inserta("INSERT INTO accion (nombre, modulo_id, portal_id) VALUES ('BAJA PACIENTE', 31, 2)");
		AccionDTO accion = new AccionDTO();
		accion.setIdRol(93101);
		accion.setIdAccion(alta);
		accion.setIdModulo(31);
		accion.setIdPortal(2);

		assertEquals(1, accionesService.insertAccionToRole(accion).getInformacion().get("exito"));
		assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM catrolaccion WHERE ROL_ID = 93101 AND ACCION_ID = ? AND MODULO_ID = 31 AND PORTAL_ID = 2", Integer.class, alta));
		assertEquals("ALTA PACIENTE:31:2", nombres(accionesService.getAccionesAsignadas(accion), "accionesAsig", alta, baja));
		assertEquals("BAJA PACIENTE:31:2", nombres(accionesService.getAccionesDisponibles(accion), "accionesDis", alta, baja));

		assertEquals(1, accionesService.eliminaAccionToRole(accion).getInformacion().get("exito"));
		// The count covers every action of the role, not just this one, so the removal has left
		// the role with none.
		assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM catrolaccion WHERE ROL_ID = 93101", Integer.class));
		assertEquals("", nombres(accionesService.getAccionesAsignadas(accion), "accionesAsig", alta, baja));
		assertEquals("ALTA PACIENTE:31:2,BAJA PACIENTE:31:2", nombres(accionesService.getAccionesDisponibles(accion), "accionesDis", alta, baja));
	}
}
