/*
 * Checks the printable sheets of FormNotaEvolucionPacientesCronicosService for a chronic patient.
 * The test seeds a hospital and role, a professional with a CURP linked to the signing user, and
 * that professional's licence for specialty 964. It then saves a SIC card whose JSON names that
 * specialty and prints it, saves and prints the control data from the same DTO, and prints a
 * chronic note inserted directly. Each printed map is expected to merge the saved JSON fields with
 * the author's licence, CURP and formatted name. An unknown card id prints as ERROR.
 */
package com.talvemex.his.admin.mdb.biblioteca.core;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.talvemex.his.admin.mdb.PruebaPrograma;
import com.talvemex.his.mdb.Core.dto.FormTarjetaSicDTO;
import com.talvemex.his.mdb.Core.services.FormNotaEvolucionPacientesCronicosService;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/** The chronic patient's SIC card, its control data and the chronic note are saved and printed with the author's data. */
class FormTarjetaSicImpresionTest extends PruebaPrograma {

	@Autowired
	FormNotaEvolucionPacientesCronicosService servicio;

	@Test
	@SuppressWarnings("unchecked")
	void laTarjetaSicLosDatosDeControlYLaNotaSeImprimen() {
		int hospital = inserta("INSERT INTO adm_hospital (NOMBRE, ESTATUS) VALUES ('Sic hospital', 1)");
		jdbc.update("INSERT INTO adm_cat_rol (ROL_ID, NOMBRE, HOSPITAL_ID, ESTATUS) VALUES (9640, 'Sic rol', ?, 1)", hospital);
		int personal = inserta("INSERT INTO adm_personal (NOMBRE, PATERNO, MATERNO, CURP) VALUES ('Luis', 'Vega', 'Sol', 'VESL700101HDFGLS01')");
		int userId = inserta("INSERT INTO adm_usuario (USERNAME, ESTATUS) VALUES ('medico.sic', 1)");
		// Links the signing user to the personnel row, so the printed author data can be found
		// from the username.
		jdbc.update("INSERT INTO adm_usuario_profesional (user_id, agente_id) VALUES (?, ?)", userId, personal);
		int datosProf = inserta("INSERT INTO adm_personal_datos (ADM_PROF_SALUD_GRAL_ID, ESTATUS) VALUES (?, 1)", personal);
		// Specialty 964 matches servEspecialidadId in both JSON payloads, which is the value the
		// printed licence is expected to follow.
		jdbc.update("INSERT INTO adm_personal_cedula (SERV_ESPECIALIDAD_ID, CEDULA_PROF, ADM_PROF_SALUD_DATAPROF_ID) VALUES (964, '5550001', ?)", datosProf);
		firma("medico.sic", 9640);
		int paciente = inserta("INSERT INTO pac_paciente (NOMBRE, PRIMER_APELLIDO, estatus) VALUES ('Pia', 'Roca', 1)");
		int evento = inserta("INSERT INTO pac_evento (ID_PACIENTE, EPISODIO_ID, HOSPITAL_ID) VALUES (?, 96401, ?)", paciente, hospital);

		FormTarjetaSicDTO tarjeta = new FormTarjetaSicDTO();
		tarjeta.setEventoId(String.valueOf(evento));
		tarjeta.setPacienteId(String.valueOf(paciente));
		tarjeta.setHospitalId(String.valueOf(hospital));
		tarjeta.setDatos("{\"servEspecialidadId\":964,\"glucosa\":110}");
		tarjeta.setDatosControl("{\"servEspecialidadId\":964,\"peso\":70}");
		assertEquals(EstatusResponse.OK.getEstatus(), servicio.guardarSIC(tarjeta).getEstatus());
		int sic = jdbc.queryForObject("SELECT formato_id FROM form_tarjeta_sic WHERE paciente_id = ?", Integer.class, paciente);
		RespuestaGenerica hoja = servicio.imprimirSIC(sic);
		// The service message is passed as the failure text, so a failing print shows why.
		assertEquals(EstatusResponse.OK.getEstatus(), hoja.getEstatus(), hoja.getMensaje());
		Map<String, Object> datos = (Map<String, Object>) hoja.getInformacion().get("tarjetaSIC");
		assertEquals(110, datos.get("glucosa"));
		assertEquals("5550001", datos.get("cedulaU"));
		assertEquals("VESL700101HDFGLS01", datos.get("curpU"));
		// The name is laid out as the paternal and maternal surnames, a comma, then the given
		// name.
		assertEquals("Vega Sol, Luis", datos.get("nombreUsuarioRegistro"));
		assertEquals(true, datos.get("estatus"));

		// Reuses the same DTO, so the control data saved is the datosControl payload set earlier.
		servicio.guardarDatosControl(tarjeta);
		int control = jdbc.queryForObject("SELECT formato_id FROM form_datos_control WHERE paciente_id = ?", Integer.class, paciente);
		Map<String, Object> hojaControl = (Map<String, Object>) servicio.imprimirDatosControl(control).getInformacion().get("datosControl");
		assertEquals(70, hojaControl.get("peso"));
		assertEquals("5550001", hojaControl.get("cedulaU"));

		// Inserted with us_creacion set to the same username, so the note's printed author is the
		// same professional as on the forms.
		int nota = inserta("INSERT INTO form_nota_evolucion_pacientes_cronicos (evento_id, paciente_id, hospital_id, datos, us_creacion, ts_creacion) VALUES (?, ?, ?, ?, 'medico.sic', NOW())",
				evento, paciente, hospital, "{\"evolucion\":\"Estable\"}");
		Map<String, Object> hojaNota = (Map<String, Object>) servicio.imprimirNotaEvolucionPacientesCronicos(nota).getInformacion().get("notaEvolucionPC");
		assertEquals("Estable", hojaNota.get("evolucion"));
		assertEquals("Vega Sol, Luis", hojaNota.get("nombreUsuarioRegistro"));
		// An id that matches no card gives an ERROR status rather than an empty sheet.
		assertEquals(EstatusResponse.ERROR.getEstatus(), servicio.imprimirSIC(-1).getEstatus());
	}
}
