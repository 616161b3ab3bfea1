/*
 * Tests the fluid administration service in two parts. First a nurse registers a fluid control on
 * an event. The day's controls are then listed for that event with their solution rows, and one is
 * read back for printing with the registering user's name, the shift data and the event type. In
 * the second part the double-record check validates a second user from a username, password and
 * hospital packed into one dash-separated string. obtenerDoble then reads a person's licence,
 * schooling and specialty from another dash-separated string.
 */
package com.talvemex.his.admin.mdb.biblioteca.ece;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.talvemex.his.admin.mdb.PruebaPrograma;
import com.talvemex.his.mdb.ECE.dto.AdminLiquidosDTO;
import com.talvemex.his.mdb.ECE.services.AdministracionLiquidosService;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/** The fluid control forms of the day of an event's patient, listed and then printed one by one. */
class ControlLiquidosHistoricoTest extends PruebaPrograma {

	@Autowired
	private AdministracionLiquidosService liquidos;

	@SuppressWarnings("unchecked")
	@Test
	void listaLosControlesDelDiaDelPacienteEImprimeUno() throws Exception {
		int hospital = inserta("INSERT INTO adm_hospital (NOMBRE) VALUES ('Hospital Liquidos')");
		firma("eceliquidos", inserta("INSERT INTO adm_cat_rol (HOSPITAL_ID, NOMBRE, ESTATUS) VALUES (?, 'Enfermera', 1)", hospital));
		// The nurse is linked to the username given to firma, which lets the printed form name her
		// as paternal surname, then given name.
		int enfermera = inserta("INSERT INTO adm_personal (NOMBRE, PATERNO) VALUES ('Lia', 'Suero')");
		int usuario = inserta("INSERT INTO adm_usuario (USERNAME, ESTATUS) VALUES ('eceliquidos', 1)");
		jdbc.update("INSERT INTO adm_usuario_profesional (user_id, agente_id) VALUES (?, ?)", usuario, enfermera);
		int paciente = inserta("INSERT INTO pac_paciente (NOMBRE, PRIMER_APELLIDO) VALUES ('Ana', 'Liquidos')");
		int tipo = inserta("INSERT INTO nom_cat_tipo_evento (NOMBRE, estatus) VALUES ('Hospitalizacion', 1)");
		int evento = inserta("INSERT INTO pac_evento (NO_EVENTO, ID_PACIENTE, HOSPITAL_ID, TIPO_EVENTO_ID, FECHA_APERTURA) "
				+ "VALUES ('EV-L', ?, ?, ?, NOW())", paciente, hospital, tipo);
		AdminLiquidosDTO dto = new AdminLiquidosDTO();
		dto.setEventoId("" + evento);
		// datos holds an array of solution rows under datos and an object under datosU. The
		// listing returns the array under list, and the printout returns datosU under usuario.
		dto.setDatos("{\"datos\":[{\"solucion\":\"Hartmann\"}],\"datosU\":{\"turno\":\"M\"}}");
		assertEquals(EstatusResponse.OK.getEstatus(), liquidos.registrarLiquido(dto).getEstatus());

		AdminLiquidosDTO criterio = new AdminLiquidosDTO();
		criterio.setEventoId("" + evento);
		// fechaInicio is today, the day the control was just registered, so the control falls in
		// the listed day.
		criterio.setFechaInicio(new Date());
		List<Map<String, Object>> historico = (List<Map<String, Object>>) liquidos.listaMedicamentos(criterio).getInformacion()
				.get("historico");
		assertEquals(1, historico.size());
		assertEquals(Collections.singletonList(Collections.singletonMap("solucion", "Hartmann")), historico.get(0).get("list"));

		AdminLiquidosDTO impresion = new AdminLiquidosDTO();
		impresion.setFormatoId(jdbc.queryForObject("SELECT formato_id FROM form_control_liquidos WHERE evento_id = ?",
				Integer.class, evento));
		RespuestaGenerica r = liquidos.listarMedsById(impresion);
		assertEquals(EstatusResponse.OK.getEstatus(), r.getEstatus(), r.getMensaje());
		Map<String, Object> impreso = (Map<String, Object>) r.getInformacion().get("listaAdministracion");
		assertEquals("Suero Lia", impreso.get("nombreUsuarioRegistro"));
		assertEquals(Collections.singletonMap("turno", "M"), impreso.get("usuario"));
		// The event type name reaches the printout through the event's TIPO_EVENTO_ID, as the
		// first row of the evento list.
		assertEquals("Hospitalizacion", ((List<Map<String, Object>>) impreso.get("evento")).get(0).get("tipoEvento"));
		// estatus comes back as the boolean true for the newly registered control.
		assertEquals(true, impreso.get("estatus"));
	}

	/** The second nurse who witnesses a fluid control signs with her password; both are then read with licence and specialty. */
	@SuppressWarnings("unchecked")
	@Test
	void elDobleRegistroPideLaClaveYDaLosDatosDeAmbas() throws Exception {
		int hospital = inserta("INSERT INTO adm_hospital (NOMBRE) VALUES ('Hospital Doble')");
		// The stored password is the EncryptRSA encryption of Clave.1, while validarUsuario
		// receives the plain text.
		int usuario = inserta("INSERT INTO adm_usuario (USERNAME, password, ESTATUS) VALUES ('doble.liq', ?, 1)",
				new com.talvemex.his.mdb.util.EncryptRSA().encrypt("Clave.1"));
		int personal = inserta("INSERT INTO adm_personal (NOMBRE, PATERNO) VALUES ('Eva', 'Ruiz')");
		jdbc.update("INSERT INTO adm_usuario_profesional (user_id, agente_id) VALUES (?, ?)", usuario, personal);
		int datos = inserta("INSERT INTO adm_personal_datos (ADM_PROF_SALUD_GRAL_ID) VALUES (?)", personal);
		int especialidad = inserta("INSERT INTO adm_cat_serv_especialidad (NOMBRE) VALUES ('Pediatria')");
		jdbc.update("INSERT INTO adm_personal_cedula (SERV_ESPECIALIDAD_ID, CEDULA_PROF, ADM_PROF_SALUD_DATAPROF_ID, ESCOLARIDAD) "
				+ "VALUES (?, 'L-77', ?, 'Licenciatura')", especialidad, datos);

		// The argument is the username, password and hospital id joined by dashes. A wrong
		// password and an unknown username both give ERROR.
		assertEquals(EstatusResponse.OK.getEstatus(), liquidos.validarUsuario("doble.liq-Clave.1-" + hospital).getEstatus());
		assertEquals(EstatusResponse.ERROR.getEstatus(), liquidos.validarUsuario("doble.liq-Otra.2-" + hospital).getEstatus());
		assertEquals(EstatusResponse.ERROR.getEstatus(), liquidos.validarUsuario("nadie.liq-Clave.1-" + hospital).getEstatus());
		// The string has five dash-separated parts: a leading x, then a personal id and a
		// specialty id, given twice. The test passes the same pair both times and checks the first
		// row of infoUserDoble.
		RespuestaGenerica r = liquidos.obtenerDoble("x-" + personal + "-" + especialidad + "-" + personal + "-" + especialidad);
		assertEquals(EstatusResponse.OK.getEstatus(), r.getEstatus());
		AdminLiquidosDTO doble = ((List<AdminLiquidosDTO>) r.getInformacion().get("infoUserDoble")).get(0);
		// The name is the paternal surname, a comma, then the given name. Licence and schooling
		// come from the adm_personal_cedula row of that specialty.
		assertEquals(Arrays.asList("Ruiz, Eva", "L-77", "Licenciatura", "Pediatria"), Arrays.asList(doble.getNombreU(), doble.getCedulaP(),
				doble.getEscolaridadP(), doble.getNombreE()));
	}
}
