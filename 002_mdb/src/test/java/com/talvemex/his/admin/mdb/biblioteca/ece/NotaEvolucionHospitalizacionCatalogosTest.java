/*
 * Checks the lookups that supply the inpatient progress note, all against one hospital, patient
 * and event written inside the test. A prescription is built from product, material and medicine
 * catalogue rows, and it must come back among the patient's bed medicines. Staff with a cedula, a
 * study battery with an age range and a two-level service catalogue are each inserted and read
 * back in turn. Last, a note row is inserted straight into its table, and the print check is tried
 * on it and on an id with no row.
 */
package com.talvemex.his.admin.mdb.biblioteca.ece;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.talvemex.his.admin.mdb.PruebaPrograma;
import com.talvemex.his.mdb.Core.dto.CorePruebaAnalitosDTO;
import com.talvemex.his.mdb.dto.CatBateriaEstudiosDTO;
import com.talvemex.his.mdb.ECE.dto.FormNotaEvolucionHospitalizacionDTO;
import com.talvemex.his.mdb.ECE.services.FormNotaEvolucionHospitalizacionService;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * What the inpatient progress note is filled from: the patient's prescribed medicines at the bed, the
 * staff who may sign a procedure, the study batteries for the patient's age, the hospital's services
 * and their products; and the print check of a saved note.
 */
class NotaEvolucionHospitalizacionCatalogosTest extends PruebaPrograma {

	@Autowired
	private FormNotaEvolucionHospitalizacionService nota;

	@SuppressWarnings("unchecked")
	@Test
	void laNotaSeLlenaDeLosCatalogosYDeLasPrescripcionesDelPaciente() {
		int hospital = inserta("INSERT INTO adm_hospital (NOMBRE) VALUES ('Hospital Nota')");
		int paciente = inserta("INSERT INTO pac_paciente (NOMBRE) VALUES ('Eva')");
		int evento = inserta("INSERT INTO pac_evento (ID_PACIENTE, HOSPITAL_ID, FECHA_APERTURA) VALUES (?, ?, NOW())", paciente, hospital);
		// The value 9301 ties the product to a service level; the same value is passed to
		// obtenerProductosByPrestacion1 and stored on the battery below.
		int producto = inserta("INSERT INTO adm_producto_prestacion (NOMBRE, CVE, TIPO_PRESTACION1_ID) VALUES ('Paracetamol 500', 'P500', 9301)");
		// The material's COD_INTERNO and the catalogue CLAVE below are given the same code
		// CL-9301; the asserted nombreMedicamentoN is that catalogue row's description.
		int material = inserta("INSERT INTO cex_medicamentos_materiales (PRODUCTO_PRESTACION_ID, COD_INTERNO, DOSIS) VALUES (?, 'CL-9301', 500)", producto);
		jdbc.update("INSERT INTO nom_cat_medicamentos (CLAVE, DESCRIPCION_COMPLETA) VALUES ('CL-9301', 'Paracetamol tabletas')");
		jdbc.update("INSERT INTO core_prescripciones_medicamento (EVENTO_ID, MEDICAMENTOS_MATERIALES_ID, CANTIDAD, INDICACIONES) "
				+ "VALUES (?, ?, 2, 'Cada 8 horas')", evento, material);
		// The bed medicines are asked for by patient, while the prescription reaches the patient
		// only through its event.
		List<Map<String, Object>> cama = (List<Map<String, Object>>) nota.obtenerMedicamentosCama(paciente).getInformacion().get("lista");
		assertEquals(1, cama.size());
		// Product name, catalogue description and prescription instructions are each read from a
		// different table.
		assertEquals(Arrays.asList("Paracetamol 500", "Paracetamol tabletas", "Cada 8 horas"), Arrays.asList(
				cama.get(0).get("NOMBRE_MEDICAMENTO"), cama.get(0).get("nombreMedicamentoN"), cama.get(0).get("INDICACIONES")));
		List<Map<String, Object>> productos = (List<Map<String, Object>>) nota.obtenerProductosByPrestacion1(9301).getInformacion()
				.get("datos");
		assertEquals("P500", productos.get(0).get("cve"));

		int medico = inserta("INSERT INTO adm_personal (NOMBRE, PATERNO, MATERNO) VALUES ('Ada', 'Vela', 'Cruz')");
		int datos = inserta("INSERT INTO adm_personal_datos (ADM_PROF_SALUD_GRAL_ID) VALUES (?)", medico);
		jdbc.update("INSERT INTO adm_personal_cedula (CEDULA_PROF, ADM_PROF_SALUD_DATAPROF_ID) VALUES ('CED-9301', ?)", datos);
		// anyMatch is used because the list may hold other staff for the hospital; the name prints
		// as first name then both surnames, next to the cedula of its personal data row.
		List<Map<String, Object>> medicos = (List<Map<String, Object>>) nota.medicoProcedimientos(hospital).getInformacion().get("medicos");
		assertEquals(true, medicos.stream().anyMatch(m -> "Ada Vela Cruz".equals(m.get("nombre")) && "CED-9301".equals(m.get("cedula"))));

		int tipo = inserta("INSERT INTO nom_cat_tipo_bateria (nombre, CVE) VALUES ('Biometria', 'BH')");
		int prueba = inserta("INSERT INTO nom_cat_bateria_prueba (tipo_bateria_id, nombre) VALUES (?, 'Hemoglobina')", tipo);
		// ages in minutes: 0 to 30 days for the newborn battery
		jdbc.update("INSERT INTO core_bateria_prueba (prueba_id, edad_rango_min, edad_rango_max, hospital_id, ESTATUS, "
				+ "PRODUCTO_PRESTACION_ID, TIPO_PRESTACION1_ID) VALUES (?, 0, 43200, ?, 1, ?, 9301)", prueba, hospital, producto);
		// The criterion age must land inside the range for 10 and outside it for 31; read as days
		// against the minute range, 10 days is 14400 minutes and 31 days is 44640, past 43200.
		CatBateriaEstudiosDTO criterio = new CatBateriaEstudiosDTO();
		criterio.setHospitalId(hospital);
		criterio.setEdad(10);
		List<CatBateriaEstudiosDTO> baterias = (List<CatBateriaEstudiosDTO>) nota.obtenerCatBateriaEstudios(criterio).getInformacion()
				.get("baterias");
		assertEquals("BH", baterias.get(0).getCve());
		criterio.setEdad(31);
		assertEquals(0, ((List<?>) nota.obtenerCatBateriaEstudios(criterio).getInformacion().get("baterias")).size());
		// The analyte lookup uses the same hospital and age and finds the battery's Hemoglobina
		// test.
		CorePruebaAnalitosDTO edad = new CorePruebaAnalitosDTO();
		edad.setHospitalId(hospital);
		edad.setEdadPaciente(10);
		List<CorePruebaAnalitosDTO> pruebas = (List<CorePruebaAnalitosDTO>) nota.obtenerPruebaAnalitosByHospital(edad).getInformacion()
				.get("listaPruebas");
		assertEquals("Hemoglobina", pruebas.get(0).getNombre());

		int servicio = inserta("INSERT INTO adm_cat_tipo_prestacion2 (NOMBRE, HOSPITAL_ID) VALUES ('Imagenologia', ?)", hospital);
		// The level-1 service Rayos X hangs under Imagenologia through TIPO_PRESTACION2_ID, and
		// its listing carries that parent name as nombreP2.
		jdbc.update("INSERT INTO adm_cat_tipo_prestacion1 (NOMBRE, TIPO_PRESTACION2_ID, GABINETE, HOSPITAL_ID) VALUES ('Rayos X', ?, '1', ?)",
				servicio, hospital);
		CorePruebaAnalitosDTO delHospital = new CorePruebaAnalitosDTO();
		delHospital.setHospitalId(hospital);
		List<?> prestaciones = (List<?>) nota.obtenerCatPrestaciones2(delHospital).getInformacion().get("catalogoPrestaciones2");
		// The catalogue elements are read through json.valueToTree, so the test need not know
		// their class.
		assertEquals("Imagenologia", json.valueToTree(prestaciones.get(0)).get("nombre").asText());
		prestaciones = (List<?>) nota.obtenerCatPrestaciones1(delHospital).getInformacion().get("catalogoPrestaciones1");
		assertEquals(Arrays.asList("Rayos X", "Imagenologia"), Arrays.asList(json.valueToTree(prestaciones.get(0)).get("nombre").asText(),
				json.valueToTree(prestaciones.get(0)).get("nombreP2").asText()));

		// The note row is inserted directly with empty datos; the print check answers true for it
		// and false for -1, which has no row.
		int formato = inserta("INSERT INTO form_nota_evolucion_hospitalizacion (paciente_id, evento_id, datos, ts_creacion) "
				+ "VALUES (?, ?, '{}', NOW())", paciente, evento);
		FormNotaEvolucionHospitalizacionDTO impresion = new FormNotaEvolucionHospitalizacionDTO();
		impresion.setFormatoId(formato);
		assertEquals(true, nota.imprimirNotaevolucionHospitalizacion(impresion).getInformacion().get("exito"));
		impresion.setFormatoId(-1);
		assertEquals(false, nota.imprimirNotaevolucionHospitalizacion(impresion).getInformacion().get("exito"));
	}
}
