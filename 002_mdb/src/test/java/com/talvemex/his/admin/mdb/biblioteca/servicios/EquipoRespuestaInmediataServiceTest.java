/*
 * Checks the rapid response team service against the database in three ways: a consultation answer
 * is saved and then deleted, treatment units are listed for the signed-in role's hospital, and
 * emergency leads are listed with name and licence. Each test builds its own rows with inserta and
 * jdbc. It calls firma where the service needs the current user or role. It then reads the
 * service's RespuestaGenerica map entries by key and casts them to the expected list or map types.
 */
package com.talvemex.his.admin.mdb.biblioteca.servicios;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.talvemex.his.admin.mdb.PruebaPrograma;
import com.talvemex.his.mdb.dto.RespuestaInterconsultaDTO;
import com.talvemex.his.mdb.dto.adm.EquipoRespuestaInmediataDTO;
import com.talvemex.his.mdb.dto.adm.UnidadTratamientoDTO;
import com.talvemex.his.mdb.services.EquipoRespuestaInmediataService;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/** The rapid response team lists the active emergency treatment units of the role's hospital, triage ones left out. */
class EquipoRespuestaInmediataServiceTest extends PruebaPrograma {

	@Autowired
	private EquipoRespuestaInmediataService equipoRespuestaInmediataService;

	@Test
	void laRespuestaDelEquipoSeGuardaYSeElimina() {
		// The saved answer must carry the user name given here, since the check below expects
		// usuario_registro to equal "u13.equipo".
		firma("u13.equipo", 1);
		// The event has no patient; only its key is needed so the consultation has an event to
		// point to.
		int evento = inserta("INSERT INTO pac_evento (ID_PACIENTE) VALUES (NULL)");
		int interconsulta = inserta("INSERT INTO interconsulta (EVENTO_ID, ESTATUS) VALUES (?, 1)", evento);
		// Only the consultation key and the summary are set; the answer's own key is generated on
		// save and read back from the row below.
		RespuestaInterconsultaDTO respuesta = new RespuestaInterconsultaDTO();
		respuesta.setInterconsultaId(interconsulta);
		respuesta.setResumenClinico("Paciente estable");

		// The service reports success with the value 1 under "exito", for both saving and
		// deleting.
		assertEquals(1, equipoRespuestaInmediataService.guardarRespuestaInterconsulta(respuesta).getInformacion().get("exito"));
		Map<String, Object> fila = jdbc.queryForMap("SELECT RESPUESTA_INTERCONSULTA_ID, resumen_clinico, usuario_registro "
				+ "FROM respuesta_interconsulta WHERE INTERCONSULTA_ID = ?", interconsulta);
		assertEquals("Paciente estable", fila.get("resumen_clinico"));
		assertEquals("u13.equipo", fila.get("usuario_registro"));

		// Deletion works by the answer's own key, so the key read from the saved row has to be set
		// on the DTO first; afterwards no answer may remain for the consultation.
		respuesta.setRespuestaInterconsultaId((Integer) fila.get("RESPUESTA_INTERCONSULTA_ID"));
		assertEquals(1, equipoRespuestaInmediataService.eliminarRespuestaInterconsulta(respuesta).getInformacion().get("exito"));
		assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM respuesta_interconsulta WHERE INTERCONSULTA_ID = ?",
				Integer.class, interconsulta));
	}

	@Test
	void listaLasUnidadesDeUrgenciasDelHospitalDelRol() {
		// The chain hospital, building, floor, service unit, medical unit and treatment unit is
		// what ties a treatment unit to a hospital; every row in it is active and the medical unit
		// carries SYS_MODULO_ID 4.
		int hospitalId = inserta("INSERT INTO adm_hospital (NOMBRE, ESTATUS) VALUES ('U13 hospital', 1)");
		// The role is inserted with an explicit key so firma can name it and the hospital can be
		// found from it.
		jdbc.update("INSERT INTO adm_cat_rol (ROL_ID, NOMBRE, HOSPITAL_ID, ESTATUS) VALUES (91305, 'U13 rol', ?, 1)",
				hospitalId);
		int edificio = inserta("INSERT INTO adm_edificio (NOMBRE, HOSPITAL_ID, ESTATUS) VALUES ('E', ?, 1)", hospitalId);
		int piso = inserta("INSERT INTO adm_piso (NOMBRE, EDIFICIO_ID, ESTATUS) VALUES ('P', ?, 1)", edificio);
		int servicio = inserta("INSERT INTO adm_unidad_servicio (NOMBRE, PISO_ID, ESTATUS) VALUES ('S', ?, 1)", piso);
		int medica = inserta("INSERT INTO adm_unidad_medica (NOMBRE, UNIDAD_SERVICIO_ID, SYS_MODULO_ID, ESTATUS) "
				+ "VALUES ('M', ?, 4, 1)", servicio);
		// Two active units under the same medical unit differ only in EXCLUSIVO_TRIAGE; the single
		// expected result is this one, with 0.
		int urgencias = inserta("INSERT INTO adm_unidad_tratamiento (NOMBRE, UNIDAD_MEDICA_ID, ESTATUS, EXCLUSIVO_TRIAGE) "
				+ "VALUES ('Choque', ?, 1, 0)", medica);
		inserta("INSERT INTO adm_unidad_tratamiento (NOMBRE, UNIDAD_MEDICA_ID, ESTATUS, EXCLUSIVO_TRIAGE) "
				+ "VALUES ('Triage', ?, 1, 1)", medica);
		firma("u13", 91305);
		// The units come nested: "indexDataMap" holds a map whose "unidadTratamientoDTOList" entry
		// is the list.
		Map<String, Object> datos = (Map<String, Object>) equipoRespuestaInmediataService.obtenerListaUnidadTratamiento()
				.getInformacion().get("indexDataMap");
		List<UnidadTratamientoDTO> unidades = (List<UnidadTratamientoDTO>) datos.get("unidadTratamientoDTOList");
		assertEquals(1, unidades.size());
		assertEquals(urgencias, unidades.get(0).getUnidadTratamientoId());
	}
	@Test
	@SuppressWarnings("unchecked")
	void losResponsablesDeUrgenciasSonLosProfesionalesConRol521YCedula() {
		// ON DUPLICATE KEY UPDATE keeps this insert from failing when role 521 already exists.
		jdbc.update("INSERT INTO adm_cat_rol (ROL_ID, NOMBRE, ESTATUS) VALUES (521, 'Responsable urgencias', 1) ON DUPLICATE KEY UPDATE ROL_ID = 521");
		// The professional reaches the licence through adm_personal_datos and reaches role 521
		// through adm_usuario_profesional and adm_personal_rol; user_id is 0, so no adm_usuario
		// row is created.
		int medico = inserta("INSERT INTO adm_personal (NOMBRE, PATERNO) VALUES ('Ana', 'Lira')");
		int datos = inserta("INSERT INTO adm_personal_datos (ADM_PROF_SALUD_GRAL_ID) VALUES (?)", medico);
		jdbc.update("INSERT INTO adm_personal_cedula (ADM_PROF_SALUD_DATAPROF_ID, CEDULA_PROF) VALUES (?, 'CED521')", datos);
		int profesional = inserta("INSERT INTO adm_usuario_profesional (user_id, agente_id) VALUES (0, ?)", medico);
		jdbc.update("INSERT INTO adm_personal_rol (PROFESIONAL_ID, ROL_ID) VALUES (?, 521)", profesional);
		List<EquipoRespuestaInmediataDTO> lista = (List<EquipoRespuestaInmediataDTO>) equipoRespuestaInmediataService
				.obtenerListaResponsablesUrgencias().getInformacion().get("listaresposables");
		// Other professionals with role 521 may already be listed, so the test picks its own by
		// admProfGralId, not by position.
		EquipoRespuestaInmediataDTO responsable = lista.stream().filter(r -> r.getAdmProfGralId() == medico).findFirst().get();
		// The name is built as surname, comma, given name: PATERNO 'Lira' and NOMBRE 'Ana' give
		// "Lira, Ana".
		assertEquals("Lira, Ana", responsable.getNombre());
		assertEquals("CED521", responsable.getCedula());
	}
}
