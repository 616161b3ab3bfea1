/*
 * Exercises the informed consent service around signing. obtenerContactos returns the patient's
 * contacts and the annulment reasons in one answer. agregar then stores a consent, and getInfoPDF
 * gathers for its formato id the patient and physician names, the stored form and the hospital.
 * The PDF step needs the formato id, which is read from form_coninf by event because agregar's
 * answer is not used for it.
 */
package com.talvemex.his.admin.mdb.biblioteca.ece;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.talvemex.his.admin.mdb.PruebaPrograma;
import com.talvemex.his.mdb.ECE.dto.FormConcentimientoInformadoDTO;
import com.talvemex.his.mdb.ECE.services.ConcentimientoInformadoService;
import com.talvemex.his.mdb.dto.EstatusResponse;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * The informed consent as it is signed: the patient's active contacts and the annulment reasons offered
 * in the form, then the consent written and its PDF data.
 */
class ConsentimientoInformadoPdfTest extends PruebaPrograma {

	@Autowired
	private ConcentimientoInformadoService consentimiento;

	@SuppressWarnings("unchecked")
	@Test
	void ofreceLosContactosYDaLosDatosDelPdf() {
		int hospital = inserta("INSERT INTO adm_hospital (NOMBRE) VALUES ('Hospital Consentimiento')");
		firma("ececoninf", inserta("INSERT INTO adm_cat_rol (HOSPITAL_ID, NOMBRE, ESTATUS) VALUES (?, 'Medico', 1)", hospital));
		int medico = inserta("INSERT INTO adm_personal (NOMBRE, PATERNO) VALUES ('Raul', 'Sala')");
		int paciente = inserta("INSERT INTO pac_paciente (NOMBRE, PRIMER_APELLIDO) VALUES ('Ana', 'Firma')");
		int evento = inserta("INSERT INTO pac_evento (ID_PACIENTE, PERSONAL_ID, HOSPITAL_ID, FECHA_APERTURA) VALUES (?, ?, ?, NOW())",
				paciente, medico, hospital);
		// Both contacts have active links to the patient, but Olga's own ESTATUS is 0. Since only
		// Luis is expected back, the contact's own status is filtered, not only the link's.
		int activo = inserta("INSERT INTO contacto (NOMBRE, PRIMER_APELLIDO, ESTATUS) VALUES ('Luis', 'Firma', 1)");
		int baja = inserta("INSERT INTO contacto (NOMBRE, PRIMER_APELLIDO, ESTATUS) VALUES ('Olga', 'Firma', 0)");
		jdbc.update("INSERT INTO agente_contacto (CONTACTO_ID, AGENTE_ID, TIPO_AGENTE_ID, ESTATUS) VALUES (?, ?, 2, 1), (?, ?, 2, 1)",
				activo, paciente, baja, paciente);
		// Reason 9902 is inserted with an explicit id, and the check only looks for its name in
		// the serialized reasons list.
		jdbc.update("INSERT INTO form_cat_motivo_anulacion (motivo_anulacion_id, nombre) VALUES (9902, 'Error de captura')");
		Map<String, Object> opciones = consentimiento.obtenerContactos(paciente).getInformacion();
		List<Map<String, Object>> contactos = (List<Map<String, Object>>) opciones.get("contactos");
		assertEquals(1, contactos.size());
		// A contact's name is the given name and first surname separated by a space.
		assertEquals("Luis Firma", contactos.get(0).get("nombre"));
		assertEquals(true, json.valueToTree(opciones.get("motivos")).toString().contains("Error de captura"));

		FormConcentimientoInformadoDTO dto = new FormConcentimientoInformadoDTO();
		dto.setEventoId("" + evento);
		dto.setPacienteId("" + paciente);
		dto.setProcedimiento(Collections.singletonMap("nombre", "Colecistectomia"));
		assertEquals(EstatusResponse.OK.getEstatus(), consentimiento.agregar(dto).getEstatus());
		int formato = jdbc.queryForObject("SELECT formato_id FROM form_coninf WHERE evento_id = ?", Integer.class, evento);
		Map<String, Object> pdf = (Map<String, Object>) consentimiento.getInfoPDF(formato).getInformacion().get("pdf");
		FormConcentimientoInformadoDTO datos = (FormConcentimientoInformadoDTO) pdf.get("datos");
		// Patient and physician names are each the given name and first surname. The physician is
		// the one set in the event's PERSONAL_ID.
		assertEquals(Arrays.asList("Ana Firma", "Raul Sala"), Arrays.asList(datos.getPaciente(), datos.getMedico()));
		assertEquals(true, json.valueToTree(pdf.get("formato")).toString().contains("Colecistectomia"));
		assertEquals("Hospital Consentimiento", json.valueToTree(pdf.get("hospital")).get("nombre").asText());
	}
}
