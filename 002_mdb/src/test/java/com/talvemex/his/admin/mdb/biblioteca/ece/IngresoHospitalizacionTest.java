/*
 * Drives the inpatient clinical history service and the admission note service against the
 * database for one patient and event. The history is saved with a treatment, an allergy list and a
 * chronic list in its JSON datos. The history service's three list readers, then the admission
 * note service's readers, are asked for the same patient and must return the same values. The same
 * DTO is then reused to save the admission note. The two new format ids are read straight from
 * their tables, and both formats are printed and annulled, first without and then with a
 * clarifying note.
 */
package com.talvemex.his.admin.mdb.biblioteca.ece;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.talvemex.his.admin.mdb.PruebaPrograma;
import com.talvemex.his.mdb.Core.dto.AdminTratamientoFarmaDTO;
import com.talvemex.his.mdb.ECE.dto.AlergiasDTO;
import com.talvemex.his.mdb.ECE.dto.AtencionViolenciaLesionDTO;
import com.talvemex.his.mdb.ECE.dto.CronicosPersonalesDTO;
import com.talvemex.his.mdb.ECE.dto.FormHistorialClinicaHospitalizacionDTO;
import com.talvemex.his.mdb.ECE.dto.FormNotaIngresoHospitalizacionDTO;
import com.talvemex.his.mdb.ECE.services.FormHistorialClinicaHospitalizacionService;
import com.talvemex.his.mdb.ECE.services.FormNotaIngresoHospitalizacionService;
import com.talvemex.his.mdb.dto.EstatusResponse;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * The inpatient clinical history saved with the patient's current treatment, allergies and chronic
 * conditions; the admission note, filled from them, saved too; both printed and annulled.
 */
class IngresoHospitalizacionTest extends PruebaPrograma {

	@Autowired FormHistorialClinicaHospitalizacionService historial;
	@Autowired FormNotaIngresoHospitalizacionService notaIngreso;

	@SuppressWarnings("unchecked")
	@Test
	void historialYNotaDeIngresoCompartenLasListasDelPacienteYSeAnulan() throws Exception {
		// The user name given here is the one both annulments later record in us_eliminacion.
		firma("eceingreso", 1);
		// Each inserta call returns the new row's id, which later inserts and the DTOs reference.
		int paciente = inserta("INSERT INTO pac_paciente (NOMBRE, PRIMER_APELLIDO) VALUES ('Rosa', 'Ingreso')");
		int evento = inserta("INSERT INTO pac_evento (ID_PACIENTE, HOSPITAL_ID, EPISODIO_ID, NO_EVENTO, FECHA_APERTURA) "
				+ "VALUES (?, 1, 6, 'I-1', NOW())", paciente);
		// The treatment stores only the active principle and route ids; the list readers below
		// must resolve them to the names Metformina and Oral.
		int principio = inserta("INSERT INTO cex_principios_activos (nombre) VALUES ('Metformina')");
		int via = inserta("INSERT INTO cat_via_administracion (NOMBRE) VALUES ('Oral')");
		AdminTratamientoFarmaDTO tratamiento = new AdminTratamientoFarmaDTO();
		tratamiento.setPacienteId(paciente);
		tratamiento.setMedicamento("Metformina 850");
		tratamiento.setMedicamentoDosis("1 c/12h");
		tratamiento.setPrincipioActivoId(principio);
		tratamiento.setViaAdministracionId(via);
		AtencionViolenciaLesionDTO dto = new AtencionViolenciaLesionDTO();
		// Event and patient ids travel as strings in this DTO, hence the concatenation with an
		// empty string.
		dto.setEventoId("" + evento);
		// Allergies and chronic conditions are sent inside the datos JSON, and the readers give
		// each one back as the JSON array text, not as a parsed list.
		dto.setDatos("{\"listaAlergias\":[\"Penicilina\"],\"listaAntecedentesPersonalesCronicos\":[\"Diabetes\"]}");
		dto.setDiagnosticoDiscapacidadDTO(Collections.emptyList());
		dto.setPacAntecedentesDTO(Collections.emptyList());
		dto.setPacAntecedentesCronicosDTO(Collections.emptyList());
		dto.setAdminTratamientoFarmaDTO(Arrays.asList(tratamiento));
		assertEquals(EstatusResponse.OK.getEstatus(), historial.guardarHistorial(dto).getEstatus());

		// The list readers are queried by patient alone, so they must find what the history saved
		// through the event.
		AdminTratamientoFarmaDTO criterioFarma = new AdminTratamientoFarmaDTO();
		criterioFarma.setPacienteId(paciente);
		AtencionViolenciaLesionDTO criterio = new AtencionViolenciaLesionDTO();
		criterio.setPacienteId("" + paciente);
		List<AdminTratamientoFarmaDTO> farma = (List<AdminTratamientoFarmaDTO>) historial.listaTratamientoFarmacologico(criterioFarma)
				.getInformacion().get("listaTratamiento");
		// One assertion covers the two stored text fields and the two names looked up from the
		// catalogues.
		assertEquals(Arrays.asList("Metformina 850", "1 c/12h", "Metformina", "Oral"), Arrays.asList(farma.get(0).getMedicamento(),
				farma.get(0).getMedicamentoDosis(), farma.get(0).getNombrePrincipioActivo(), farma.get(0).getViaAdministracionNombre()));
		List<AtencionViolenciaLesionDTO> alergias = (List<AtencionViolenciaLesionDTO>) historial.listarAlergias(criterio)
				.getInformacion().get("listaAlergias");
		assertEquals("[\"Penicilina\"]", alergias.get(0).getAlergias());
		List<AtencionViolenciaLesionDTO> personales = (List<AtencionViolenciaLesionDTO>) historial.listaPersonales(criterio)
				.getInformacion().get("listaPersonales");
		assertEquals("[\"Diabetes\"]", personales.get(0).getCronicos());

		// the admission note is filled from the same lists
		farma = (List<AdminTratamientoFarmaDTO>) notaIngreso.listaTratamientoFarmacologico(criterioFarma).getInformacion()
				.get("listaTratamiento");
		assertEquals("Metformina", farma.get(0).getNombrePrincipioActivo());
		assertEquals("[\"Penicilina\"]", ((List<AlergiasDTO>) notaIngreso.listarAlergias(criterio).getInformacion()
				.get("listaAlergias")).get(0).getAlergias());
		assertEquals("[\"Diabetes\"]", ((List<CronicosPersonalesDTO>) notaIngreso.listaPersonales(criterio).getInformacion()
				.get("listaPersonales")).get(0).getCronicos());
		// The DTO is reused for the admission note, so the note is saved with an empty treatment
		// list and datos holding only padecimiento.
		dto.setAdminTratamientoFarmaDTO(Collections.emptyList());
		dto.setDatos("{\"padecimiento\":\"Disnea\"}");
		assertEquals(EstatusResponse.OK.getEstatus(), notaIngreso.guardarNota(dto).getEstatus());

		// Each table holds one row for this event, so queryForObject by evento_id yields a single
		// format id.
		int hch = jdbc.queryForObject("SELECT formato_id FROM form_historia_clinica_hospitalizacion WHERE evento_id = ?", Integer.class, evento);
		int nih = jdbc.queryForObject("SELECT formato_id FROM form_nota_ingreso_hospitalizacion WHERE evento_id = ?", Integer.class, evento);
		FormHistorialClinicaHospitalizacionDTO anulaHistorial = new FormHistorialClinicaHospitalizacionDTO();
		anulaHistorial.setFormatoId(hch);
		FormNotaIngresoHospitalizacionDTO anulaNota = new FormNotaIngresoHospitalizacionDTO();
		anulaNota.setFormatoId(nih);
		// A successful print check answers true, under listaAdministracion for the history and
		// under lista for the note.
		assertEquals(true, historial.imprimirHistorial(anulaHistorial).getInformacion().get("listaAdministracion"));
		assertEquals(true, notaIngreso.imprimirHistorial(anulaNota).getInformacion().get("lista"));
		// With no clarifying note set, both annulments are refused with the same message.
		assertEquals("La nota aclaratoria es obligatoria.", historial.anularFormato(anulaHistorial).getMensaje());
		assertEquals("La nota aclaratoria es obligatoria.", notaIngreso.anularFormato(anulaNota).getMensaje());
		anulaHistorial.setNotaAclaratoria("Otro paciente");
		anulaNota.setNotaAclaratoria("Otro paciente");
		assertEquals(EstatusResponse.OK.getEstatus(), historial.anularFormato(anulaHistorial).getEstatus());
		assertEquals(EstatusResponse.OK.getEstatus(), notaIngreso.anularFormato(anulaNota).getEstatus());
		// Both annulments record the signed user name, as set through firma at the start.
		assertEquals(Arrays.asList("eceingreso", "eceingreso"), Arrays.asList(
				jdbc.queryForObject("SELECT us_eliminacion FROM form_historia_clinica_hospitalizacion WHERE formato_id = ?", String.class, hch),
				jdbc.queryForObject("SELECT us_eliminacion FROM form_nota_ingreso_hospitalizacion WHERE formato_id = ?", String.class, nih)));
		// An id of -1 matches no format: annulment reports it missing and the print check answers
		// false.
		anulaNota.setFormatoId(-1);
		assertEquals("El formato solicitado no existe.", notaIngreso.anularFormato(anulaNota).getMensaje());
		assertEquals(false, notaIngreso.imprimirHistorial(anulaNota).getInformacion().get("lista"));
	}
}
