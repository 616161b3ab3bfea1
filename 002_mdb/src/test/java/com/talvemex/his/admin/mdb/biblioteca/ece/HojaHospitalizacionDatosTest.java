/*
 * Opens a hospitalization sheet for a patient's event and checks the data it is filled with. The
 * test builds a patient with a record, two events, an urgent-care admission, a violence form and
 * two external references, then reads them through datosPacienteSRV. It also checks that only the
 * active licence of the treating physician is listed. Last, it checks that the historical listing
 * for the current event returns only the sheet of the earlier event.
 */
package com.talvemex.his.admin.mdb.biblioteca.ece;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.talvemex.his.admin.mdb.PruebaPrograma;
import com.talvemex.his.mdb.ECE.dto.FormHojaHospRefConDTO;
import com.talvemex.his.mdb.ECE.dto.FormHojaHospitalizacionDTO;
import com.talvemex.his.mdb.ECE.services.FormHojaHospitalizacionService;

import java.sql.Timestamp;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * The hospitalization sheet as it is opened for a patient's event: the patient, admission, treating
 * physician and violence folio it is filled with, the physician's active licences, and the sheets of
 * the patient's earlier events.
 */
class HojaHospitalizacionDatosTest extends PruebaPrograma {

	@Autowired
	private FormHojaHospitalizacionService hoja;

	@SuppressWarnings("unchecked")
	@Test
	void laHojaSeLlenaConLosDatosDelEventoYMuestraLasAnteriores() {
		int hospital = inserta("INSERT INTO adm_hospital (NOMBRE) VALUES ('Hospital Hoja')");
		// The role id returned by inserta goes straight to firma for this test's user.
		firma("ecehojadatos", inserta("INSERT INTO adm_cat_rol (HOSPITAL_ID, NOMBRE, ESTATUS) VALUES (?, 'Medico', 1)", hospital));
		int medico = inserta("INSERT INTO adm_personal (NOMBRE, PATERNO) VALUES ('Raul', 'Sala')");
		int datos = inserta("INSERT INTO adm_personal_datos (ADM_PROF_SALUD_GRAL_ID) VALUES (?)", medico);
		// One active and one inactive licence on the same professional-data row; only C-1 is
		// expected back.
		jdbc.update("INSERT INTO adm_personal_cedula (CEDULA_PROF, ADM_PROF_SALUD_DATAPROF_ID, ESTATUS) VALUES ('C-1', ?, 1), "
				+ "('C-0', ?, 0)", datos, datos);
		int paciente = inserta("INSERT INTO pac_paciente (NOMBRE, PRIMER_APELLIDO, CURP) VALUES ('Ines', 'Hoja', 'HOII800101MDFJNN01')");
		jdbc.update("INSERT INTO pac_expediente (NO_EXPEDIENTE, PACIENTE_ID, HOSPITAL_ID) VALUES ('EXP-H', ?, ?)", paciente, hospital);
		// The earlier event has no treating physician and exists only to own the previous sheet
		// inserted below.
		int anterior = inserta("INSERT INTO pac_evento (ID_PACIENTE, HOSPITAL_ID, NO_EVENTO, FECHA_APERTURA) VALUES (?, ?, 'H-0', NOW())",
				paciente, hospital);
		int evento = inserta("INSERT INTO pac_evento (ID_PACIENTE, PERSONAL_ID, HOSPITAL_ID, NO_EVENTO, FECHA_APERTURA) "
				+ "VALUES (?, ?, ?, 'H-1', NOW())", paciente, medico, hospital);
		jdbc.update("INSERT INTO urg_ingreso (EVENTO_ID, FECHA_REGISTRO) VALUES (?, '2026-03-04 05:06:07')", evento);
		// The violence folio is expected as "RAVL_" followed by this row's generated id.
		int ravl = inserta("INSERT INTO form_ravl (evento_id, paciente_id, datos, ts_creacion) VALUES (?, ?, '{}', NOW())", evento, paciente);
		// Two references for the same event; the sheet is expected to carry the later one.
		jdbc.update("INSERT INTO core_referencia_externa (EVENTO_ID, FECHA_REGISTRO) VALUES (?, '2026-01-02 03:04:05'), "
				+ "(?, '2026-02-03 04:05:06')", evento, evento);

		Map<String, Object> parametros = new HashMap<>();
		parametros.put("pacienteId", paciente);
		parametros.put("eventoId", evento);
		Map<String, Object> info = hoja.datosPacienteSRV(parametros).getInformacion();
		// The patient name is expected as surname then given name, taken from the JSON form of the
		// patient object.
		assertEquals("Hoja Ines", json.valueToTree(info.get("paciente")).get("nombrePaciente").asText(), info.toString());
		assertEquals("Raul Sala", info.get("medicoTratante"));
		assertEquals("RAVL_" + ravl, info.get("folioViolencia"));
		// Compares epoch milliseconds, so the check does not depend on which Date subtype
		// getFechaRef returns.
		assertEquals(Timestamp.valueOf("2026-02-03 04:05:06").getTime(), ((FormHojaHospRefConDTO) info.get("referencia")).getFechaRef()
				.getTime());
		assertEquals(Timestamp.valueOf("2026-03-04 05:06:07"), ((Map<String, Object>) info.get("procedencia")).get("fechaIngreso"));
		assertEquals(Collections.singletonList("C-1"), hoja.obtenerCedulasMedico(medico).getInformacion()
				.get("cedulas"));

		// A signed sheet with status 2 on the earlier event; its id is the only one the listing
		// may return.
		int previa = inserta("INSERT INTO form_hoja_hospitalizacion (evento_id, paciente_id, ts_creacion, formato_estatus_id) "
				+ "VALUES (?, ?, NOW(), 2)", anterior, paciente);
		// The current event's own sheet, which the historical listing must leave out.
		inserta("INSERT INTO form_hoja_hospitalizacion (evento_id, paciente_id, ts_creacion, formato_estatus_id) VALUES (?, ?, NOW(), 1)",
				evento, paciente);
		List<FormHojaHospitalizacionDTO> historico = (List<FormHojaHospitalizacionDTO>) hoja
				.listarFormatoHospitalizacionHistoricoSRV("" + evento, "" + paciente).getInformacion().get("lista");
		// Both sides become lists of boxed ids, so the check requires exactly one entry equal to
		// previa.
		assertEquals(Arrays.asList(previa), Arrays.asList(historico.stream().map(FormHojaHospitalizacionDTO::getFormatoId).toArray()));
	}
}
