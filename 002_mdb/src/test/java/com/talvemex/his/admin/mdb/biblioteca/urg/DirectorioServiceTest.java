/*
 * Checks the directory service and its MyBatis DAO. The DAO's eliminar runs a complete SQL
 * statement passed as text. The professional detail joins licence, specialty and hospital short
 * name. The username lookup answers a missing user and a wrong password with error responses.
 */
package com.talvemex.his.admin.mdb.biblioteca.urg;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.talvemex.his.admin.mdb.PruebaPrograma;
import com.talvemex.his.mdb.Core.dto.DirecctorioDTO;
import com.talvemex.his.mdb.URG.services.DirectorioService;
import com.talvemex.his.mdb.dao.mybatis.URG.DirectorioDAOMyBatis;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.util.EncryptRSA;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/** The professionals' directory shows a professional's licences by hospital, and gives them to a user only with the right password. */
class DirectorioServiceTest extends PruebaPrograma {

	@Autowired
	private DirectorioService directorioService;

	@Autowired
	private DirectorioDAOMyBatis directorioDAOMyBatis;

	@Test
	void eliminarEjecutaLaSentenciaRecibida() {
		// Inserting () VALUES () leaves every column at its default, which is enough to get a key
		// to delete.
		int personal = inserta("INSERT INTO adm_personal () VALUES ()");
		// The statement is built by string concatenation, and eliminar returns the affected row
		// count, 1 here.
		assertEquals(1, directorioDAOMyBatis.eliminar("DELETE FROM adm_personal WHERE ADM_PROF_SALUD_GRAL_ID = " + personal));
		assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM adm_personal WHERE ADM_PROF_SALUD_GRAL_ID = ?", Integer.class, personal));
	}

	@Test
	void detallesDelProfesionalTraenSusCedulasPorHospital() {
		// The licence reaches the hospital through specialty, basic service and hospital. The
		// result shows cedulaProf, hospital as the short name 'H919' rather than nombre, and secve
		// as the specialty's cve.
		int hospital = inserta("INSERT INTO adm_hospital (nombre, nombre_corto) VALUES ('Hospital 919', 'H919')");
		int basico = inserta("INSERT INTO adm_cat_serv_basico (hospital_id) VALUES (?)", hospital);
		int especialidad = inserta("INSERT INTO adm_cat_serv_especialidad (serv_basico_id, cve) VALUES (?, 'CIR919')", basico);
		int personal = inserta("INSERT INTO adm_personal () VALUES ()");
		int datos = inserta("INSERT INTO adm_personal_datos (adm_prof_salud_gral_id) VALUES (?)", personal);
		inserta("INSERT INTO adm_personal_cedula (adm_prof_salud_dataprof_id, serv_especialidad_id, cedula_prof) VALUES (?, ?, '919001')",
				datos, especialidad);
		DirecctorioDTO dto = new DirecctorioDTO();
		dto.setAdmProfGralId(personal);

		Map<String, Object> detalles = (Map<String, Object>) directorioService.obtenerDetallesProf(dto).getInformacion().get("detalles");
		List<Map<String, Object>> cedulas = (List<Map<String, Object>>) detalles.get("cedulas");
		assertEquals(1, cedulas.size());
		assertEquals("919001", cedulas.get(0).get("cedulaProf"));
		assertEquals("H919", cedulas.get(0).get("hospital"));
		assertEquals("CIR919", cedulas.get(0).get("secve"));
	}

	@Test
	void cedulasPorUsuarioPidenUsuarioExistenteYContrasenaCorrecta() throws Exception {
		// The stored password is the EncryptRSA encryption of "Clave.919", not the plain text.
		jdbc.update("INSERT INTO adm_usuario (username, password, fecha_registro, usuario_nuevo, estatus) VALUES ('919002', ?, NOW(), 0, 1)",
				new EncryptRSA().encrypt("Clave.919"));
		// Failures come back as a response with ERROR status and a message, not as an exception:
		// first for an unknown username, then for a known one with a different password.
		RespuestaGenerica sinUsuario = directorioService.obtenerCedulasUsername("919003", "Clave.919");
		assertEquals(EstatusResponse.ERROR.getEstatus(), sinUsuario.getEstatus());
		assertEquals("El usuario no existe", sinUsuario.getMensaje());
		RespuestaGenerica otraClave = directorioService.obtenerCedulasUsername("919002", "Otra.919");
		assertEquals(EstatusResponse.ERROR.getEstatus(), otraClave.getEstatus());
		assertEquals("Contraseña incorrecta", otraClave.getMensaje());
	}
}
