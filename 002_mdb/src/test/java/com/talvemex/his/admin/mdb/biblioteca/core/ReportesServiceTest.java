/*
 * Checks ReportesService's report-header readers against rows each test inserts with inserta: the
 * hospital data read by hospital id, the hospital reached through the role given to firma, and the
 * patient JSON read by event id. Every reader's result is taken from the map returned by
 * getInformacion(), under the keys datos or pacienteObj.
 */
package com.talvemex.his.admin.mdb.biblioteca.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.talvemex.his.admin.mdb.PruebaPrograma;
import com.talvemex.his.mdb.Core.dto.ReporteDatosHospitalDTO;
import com.talvemex.his.mdb.Core.services.ReportesService;
import com.talvemex.his.mdb.dto.adm.HospitalDTO;

import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/** Report headers: the hospital's data (by id and by the signed-in user's role) and the event's patient. */
class ReportesServiceTest extends PruebaPrograma {

	@Autowired
	ReportesService reportesService;

	@Test
	void losDatosDelHospitalSalenConSusValoresYEspaciosDondeFaltan() {
		// NO_INT is left unset, so the expected single space for numeroInterior shows how a
		// missing value is filled; LADA 55 and TELEFONO 5551234 are expected joined as (55)
		// 5551234.
		int hospitalId = inserta("INSERT INTO adm_hospital (NOMBRE, CALLE, NO_EXT, LADA, TELEFONO, CP_CVE) "
				+ "VALUES ('H12 General', 'REFORMA', '15', '55', '5551234', '06000')");
		HospitalDTO h = new HospitalDTO();
		h.setHospitalId(hospitalId);
		// Read by id, the data come back as a plain map under datos, while the active-user reader
		// below returns a ReporteDatosHospitalDTO.
		Map<?, ?> datos = (Map<?, ?>) reportesService.obtenerDatosHospital(h).getInformacion().get("datos");
		assertEquals("H12 General", datos.get("nombre"));
		assertEquals("15", datos.get("numeroExterior"));
		assertEquals(" ", datos.get("numeroInterior"));
		assertEquals("(55) 5551234", datos.get("telefono"));
		assertEquals("06000", datos.get("codigoPostal"));
	}

	@Test
	void elHospitalDelUsuarioActivoEsElDeSuRol() {
		int hospitalId = inserta("INSERT INTO adm_hospital (NOMBRE, CALLE, NO_INT, NO_EXT, CLUE_ID) "
				+ "VALUES ('H12 Norte', 'SAN JUAN', '2', '40', 77)");
		// The rows rol, usuario, profesional and personal_rol link user h12medico to a role of
		// this hospital, which is the path the active-user lookup must follow.
		int rolId = inserta("INSERT INTO adm_cat_rol (HOSPITAL_ID, NOMBRE) VALUES (?, 'medico')", hospitalId);
		int userId = inserta("INSERT INTO adm_usuario (USERNAME, ESTATUS) VALUES ('h12medico', 1)");
		int profesional = inserta("INSERT INTO adm_usuario_profesional (user_id, agente_id) VALUES (?, 9120)", userId);
		inserta("INSERT INTO adm_personal_rol (PROFESIONAL_ID, ROL_ID) VALUES (?, ?)", profesional, rolId);

		firma("h12medico", rolId);
		ReporteDatosHospitalDTO d = (ReporteDatosHospitalDTO) reportesService.obtenerDatosHospitalUsuarioActivo()
				.getInformacion().get("datos");
		assertEquals(hospitalId, d.getHospitalId());
		// SAN JUAN is expected back as San juan, with only the first letter kept upper case; the
		// numeric CLUE_ID 77 comes back as the string 77.
		assertEquals("San juan", d.getCalle());
		assertEquals("40", d.getNumeroExterior());
		assertEquals("", d.getNumeroInteriorLetra());
		assertEquals("77", d.getClues());

		// the same user under a role he does not hold gets no hospital
		firma("h12medico", rolId + 1000);
		assertNull(reportesService.obtenerDatosHospitalUsuarioActivo().getInformacion().get("datos"));
	}

	@Test
	void elPacienteSeLeePorSuEvento() {
		int pacienteId = inserta("INSERT INTO pac_paciente (NOMBRE, PRIMER_APELLIDO, CURP, estatus) VALUES ('Ana', 'H12Ruiz', 'RUAA800101MDFXXX01', 1)");
		int eventoId = inserta("INSERT INTO pac_evento (ID_PACIENTE, TIPO_EVENTO_ID) VALUES (?, 1)", pacienteId);
		// The patient is returned as one JSON string, so the test only checks that it contains the
		// surname and the CURP.
		String json = (String) reportesService.obtenerPacienteJson(eventoId).getInformacion().get("pacienteObj");
		assertTrue(json.contains("H12Ruiz") && json.contains("RUAA800101MDFXXX01"), json);
		// An event id with no row gives null under pacienteObj rather than an exception.
		assertNull(reportesService.obtenerPacienteJson(eventoId + 1000).getInformacion().get("pacienteObj"));
	}
}
