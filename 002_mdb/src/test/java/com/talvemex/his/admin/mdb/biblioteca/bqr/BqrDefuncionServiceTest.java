/*
 * Drives BqrDefuncionService against the database through the helpers inherited from
 * PruebaPrograma. Rows are seeded with inserta and jdbc, a user is signed in with firma, and each
 * result is checked both in the service response and in the tables the service writes. medico has
 * to run before any service call, because it signs in the user whose link to a professional is
 * compared with the event's physician. Each test builds its own patient and event, so every query
 * filters by that patient id.
 */
package com.talvemex.his.admin.mdb.biblioteca.bqr;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.talvemex.his.admin.mdb.PruebaPrograma;
import com.talvemex.his.mdb.BQR.services.BqrDefuncionService;
import com.talvemex.his.mdb.Core.dto.CoreCausaDefuncionDTO;
import com.talvemex.his.mdb.Core.dto.CoreDefuncionDTO;
import com.talvemex.his.mdb.dto.EstatusResponse;

import java.util.Collections;
import java.util.Date;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/** The surgery death record: the event's own physician may register it; cancelling it needs the role's function. */
class BqrDefuncionServiceTest extends PruebaPrograma {

	/**
	 * Role used to sign in, and in the first test also granted function 345; the second test never
	 * grants it to this role.
	 */
	private static final int ROL = 9140;

	@Autowired
	private BqrDefuncionService bqrDefuncionService;

	/** Signs in a user linked to a new professional and gives the professional's id. */
	private int medico(String usuario) {
		firma(usuario, ROL);
		// The user row and the link inserted next tie the signed-in username to the new
		// professional. A caller makes that user the treating physician by setting the returned id
		// as the event's PERSONAL_ID.
		int userId = inserta("INSERT INTO adm_usuario (USERNAME, ESTATUS) VALUES (?, 1)", usuario);
		int personal = inserta("INSERT INTO adm_personal (NOMBRE, PATERNO) VALUES ('Luis', 'Mora')");
		jdbc.update("INSERT INTO adm_usuario_profesional (USER_ID, AGENTE_ID) VALUES (?, ?)", userId, personal);
		return personal;
	}

	/**
	 * Builds a record with one principal cause. Bed 55 is checked after saving, and circumstance
	 * 9141 must match the catalog row that the first test inserts.
	 */
	private CoreDefuncionDTO ficha(int paciente, int evento, int cie10) {
		CoreCausaDefuncionDTO causa = new CoreCausaDefuncionDTO();
		causa.setCie10Id(cie10);
		causa.setPrincipal(1);
		CoreDefuncionDTO dto = new CoreDefuncionDTO();
		dto.setPacienteId(paciente);
		dto.setEventoId(evento);
		dto.setCamaId(55);
		dto.setCircunstanciaDefuncionId(9141);
		dto.setFechaDefuncion(new Date());
		dto.setCertificado("CERT-B14");
		dto.setListaCausas(Collections.singletonList(causa));
		return dto;
	}

	@Test
	void elTratanteRegistraLaDefuncionConSusCausasYAnularlaDevuelveAlPacienteConVida() {
		int personal = medico("bqr.medico1");
		int paciente = inserta("INSERT INTO pac_paciente (NOMBRE, PRIMER_APELLIDO, SEXO_ID, FALLECIDO, estatus) VALUES ('Rosa', 'Gil', 2, 0, 1)");
		// The event's professional is the one linked to the signed-in user, which is what allows
		// the save.
		int evento = inserta("INSERT INTO pac_evento (ID_PACIENTE, PERSONAL_ID, TIPO_EVENTO_ID) VALUES (?, ?, 7)", paciente, personal);
		jdbc.update("INSERT INTO nom_cat_circun_defuncion (CIRCUNSTANCIA_DEFUNCION_ID, NOMBRE, ESTATUS) VALUES (9141, 'Natural', 1)");

		assertEquals(EstatusResponse.OK.getEstatus(), bqrDefuncionService.guardarFichaDefuncion(ficha(paciente, evento, 777)).getEstatus());
		// A fresh DTO with the same patient and event serves as the key for reading the saved
		// record back.
		assertEquals(9141, ((CoreDefuncionDTO) bqrDefuncionService.obtenerFichaDefuncion(ficha(paciente, evento, 777)).getInformacion().get("fichaDefuncion")).getCircunstanciaDefuncionId());
		Map<String, Object> defuncion = jdbc.queryForMap("SELECT DEFUNCION_ID, ESTATUS, CAMA_ID, USUARIO_REGISTRO FROM core_defuncion WHERE PACIENTE_ID = ?", paciente);
		int defuncionId = ((Number) defuncion.get("DEFUNCION_ID")).intValue();
		assertEquals(55, ((Number) defuncion.get("CAMA_ID")).intValue());
		assertEquals("bqr.medico1", defuncion.get("USUARIO_REGISTRO"));
		assertEquals(777, jdbc.queryForObject("SELECT CIE_10_ID FROM core_causa_defuncion WHERE DEFUNCION_ID = ?", Integer.class, defuncionId));
		// Marking the patient deceased has to leave sex and status untouched, so all three columns
		// are read back.
		Map<String, Object> pac = jdbc.queryForMap("SELECT FALLECIDO, SEXO_ID, estatus FROM pac_paciente WHERE ID_PACIENTE = ?", paciente);
		assertEquals(1, ((Number) pac.get("FALLECIDO")).intValue());
		assertEquals(2, ((Number) pac.get("SEXO_ID")).intValue());
		assertEquals(1, ((Number) pac.get("estatus")).intValue());

		jdbc.update("INSERT IGNORE INTO sys_funciones (SYS_FUNCION_ID, ESTATUS, NOMBRE) VALUES (345, 1, 'anular defuncion')");
		inserta("INSERT INTO adm_funciones_rol (SYS_FUNCION_ID, ROL_ID) VALUES (345, ?)", ROL);
		CoreDefuncionDTO anula = new CoreDefuncionDTO();
		anula.setDefuncionId(defuncionId);
		anula.setPacienteId(paciente);
		assertEquals(EstatusResponse.OK.getEstatus(), bqrDefuncionService.anularFichaDefuncion(anula).getEstatus());
		// Annulling keeps the record with status 0 instead of deleting it, so exactly one row is
		// still found.
		assertEquals(Collections.singletonList(0), jdbc.queryForList("SELECT ESTATUS FROM core_defuncion WHERE PACIENTE_ID = ?", Integer.class, paciente));
		pac = jdbc.queryForMap("SELECT FALLECIDO, SEXO_ID FROM pac_paciente WHERE ID_PACIENTE = ?", paciente);
		assertEquals(0, ((Number) pac.get("FALLECIDO")).intValue());
		assertEquals(2, ((Number) pac.get("SEXO_ID")).intValue());
	}

	@Test
	void sinSerTratanteNiTenerLaFuncionNoSeRegistraNiSeAnula() {
		medico("bqr.medico2");
		int paciente = inserta("INSERT INTO pac_paciente (NOMBRE, FALLECIDO, estatus) VALUES ('Pia', 0, 1)");
		// PERSONAL_ID 1 is not the professional linked to the signed-in user, and the role lacks
		// function 345, so each call is refused with its own message.
		int evento = inserta("INSERT INTO pac_evento (ID_PACIENTE, PERSONAL_ID, TIPO_EVENTO_ID) VALUES (?, 1, 7)", paciente);

		assertEquals("Permisos insuficientes para registrar defunci\u00f3n",
				bqrDefuncionService.guardarFichaDefuncion(ficha(paciente, evento, 777)).getMensaje());
		CoreDefuncionDTO anula = new CoreDefuncionDTO();
		anula.setDefuncionId(1);
		anula.setPacienteId(paciente);
		assertEquals("Permisos insuficientes para ejecutar este metodo.", bqrDefuncionService.anularFichaDefuncion(anula).getMensaje());
		// Neither refused call leaves a record for the patient.
		assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM core_defuncion WHERE PACIENTE_ID = ?", Integer.class, paciente));
	}
}
