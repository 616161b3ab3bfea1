/*
 * Each test signs in a user and role with firma and calls a Core service that writes or checks
 * data. It then confirms the effect through that service's read method or by querying the tables
 * with jdbc. Rows the services read while saving or filtering, such as events, hospitals, roles
 * and function grants, are inserted first. The two equipment-list tests share rolDeHospital and
 * differ only in whether function 323 is granted to the role.
 */
package com.talvemex.his.admin.mdb.biblioteca.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.talvemex.his.admin.mdb.PruebaPrograma;
import com.talvemex.his.mdb.Core.dto.CatMotivoPeticionExpDTO;
import com.talvemex.his.mdb.Core.dto.FormPruebaFagerstromDTO;
import com.talvemex.his.mdb.Core.services.ArchivoClinicoService;
import com.talvemex.his.mdb.Core.services.FormPruebaFagerstromService;
import com.talvemex.his.mdb.Core.services.ListaAsignacionEquipoService;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/** Core services that write rows and read them back. */
class CoreServiciosRegistroTest extends PruebaPrograma {

	@Autowired
	ArchivoClinicoService archivoClinicoService;

	@Autowired
	FormPruebaFagerstromService formPruebaFagerstromService;

	@Autowired
	ListaAsignacionEquipoService listaAsignacionEquipoService;

	@Test
	@SuppressWarnings("unchecked")
	void elMotivoDePeticionDeExpedienteGuardadoSeListaConElUsuarioQueLoRegistro() {
		// The DTO has no user set, yet the signed-in user is expected back as usuarioRegistro, so
		// the save takes the user from the firma session.
		firma("archivo.clinico", 1);
		CatMotivoPeticionExpDTO motivo = new CatMotivoPeticionExpDTO();
		motivo.setCve("MPX1");
		motivo.setNombre("Auditoria externa");
		motivo.setDescripcion("Revision");
		motivo.setValorDefault("0");
		motivo.setEstatus(1);
		motivo.setIdiomaAppId(1);
		motivo.setDiasPrestamo("5");

		// Success is reported as the Integer 1 under 'exito'.
		assertEquals(1, archivoClinicoService.guardarCatMotivoPeticionExp(motivo).getInformacion().get("exito"));

		List<CatMotivoPeticionExpDTO> lista = (List<CatMotivoPeticionExpDTO>) archivoClinicoService.obtenerMotivoPeticionEx()
				.getInformacion().get("listaCatMotivoPeticionExp");
		// The list holds every stored reason, so the saved one is picked out by its key MPX1;
		// get() fails the test if it is missing.
		CatMotivoPeticionExpDTO guardado = lista.stream().filter(m -> "MPX1".equals(m.getCve())).findFirst().get();
		assertEquals("Auditoria externa", guardado.getNombre());
		assertEquals("archivo.clinico", guardado.getUsuarioRegistro());
	}

	@Test
	void laPruebaDeFagerstromSeGuardaEnElEpisodioDelEventoYSeValidaPorSuPuntaje() {
		firma("enfermeria", 1);
		// The event carries episode 44 and the DTO gives only the event id, so the saved test row
		// has to copy the episode from the event.
		int evento = inserta("INSERT INTO pac_evento (EPISODIO_ID) VALUES (44)");
		FormPruebaFagerstromDTO prueba = new FormPruebaFagerstromDTO();
		prueba.setEventoId(String.valueOf(evento));
		// The score goes in as JSON text in datos; validarPrueba later reports puntajeTotal 7
		// under totalFormatos.
		prueba.setDatos("{\"puntajeTotal\": 7}");

		assertEquals(EstatusResponse.OK.getEstatus(), formPruebaFagerstromService.guardarPrueba(prueba).getEstatus());
		assertEquals("44", jdbc.queryForObject("SELECT episodio_id FROM form_prueba_fagerstrom WHERE evento_id = ?", String.class, evento));
		assertEquals(7, formPruebaFagerstromService.validarPrueba(evento).getInformacion().get("totalFormatos"));

		// an event that does not exist is answered as an error, nothing is saved
		prueba.setEventoId(String.valueOf(Integer.MAX_VALUE));
		RespuestaGenerica r = formPruebaFagerstromService.guardarPrueba(prueba);
		assertEquals(EstatusResponse.ERROR.getEstatus(), r.getEstatus());
	}

	/**
	 * Creates a hospital and a role in it and signs in with that role. The role gets no functions
	 * here, so each caller decides whether to grant function 323.
	 */
	private int rolDeHospital() {
		int hospital = inserta("INSERT INTO adm_hospital (NOMBRE) VALUES ('H equipo')");
		int rol = inserta("INSERT INTO adm_cat_rol (HOSPITAL_ID) VALUES (?)", hospital);
		firma("coordinador", rol);
		return rol;
	}

	@Test
	void laListaDeAsignacionAEquipoSeNiegaAUnRolSinLaFuncion323() {
		rolDeHospital();
		// Without the grant, the service is expected to throw a RuntimeException instead of
		// returning an error response.
		assertThrows(RuntimeException.class, () -> listaAsignacionEquipoService.listarAsignacionequipo());
	}

	@Test
	void laListaDeAsignacionAEquipoEsLaDelHospitalDelRol() {
		int rol = rolDeHospital();
		// ON DUPLICATE KEY UPDATE lets this run whether or not function 323 already exists, and it
		// forces ESTATUS to 1 in both cases.
		jdbc.update("INSERT INTO sys_funciones (SYS_FUNCION_ID, ESTATUS) VALUES (323, 1) ON DUPLICATE KEY UPDATE ESTATUS = 1");
		inserta("INSERT INTO adm_funciones_rol (SYS_FUNCION_ID, ROL_ID) VALUES (323, ?)", rol);
		RespuestaGenerica r = listaAsignacionEquipoService.listarAsignacionequipo();
		assertEquals(EstatusResponse.OK.getEstatus(), r.getEstatus());
		// The hospital is new and has no equipment assignments, so the expected result is an OK
		// status with an empty list.
		assertEquals(0, ((List<?>) r.getInformacion().get("ListaAsignacionEquipo")).size());
	}
}
