/*
 * Builds a hospital prescription, or recipe, on a type-6 event. The prescriber has a licence
 * record with a specialty, the patient has an address, and two medications are prescribed:
 * paracetamol, not an antibiotic, and amoxicilina, an antibiotic. Neither is controlled. The test
 * reads the recipe view for the formatted licence, name, address and products. It then reads the
 * printable map for prescriptions grouped by kind and the address parts. Finally it removes the
 * antibiotic and checks that the view no longer shows it.
 */
package com.talvemex.his.admin.mdb.biblioteca.core;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.talvemex.his.admin.mdb.PruebaPrograma;
import com.talvemex.his.mdb.CEX.dto.PrescripcionesMedicamentoDTO;
import com.talvemex.his.mdb.Core.dto.HspPrescipcionesDTO;
import com.talvemex.his.mdb.Core.dto.RecetaPrescripcionDTO;
import com.talvemex.his.mdb.Core.services.CorePrescripcionesService;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/** A hospital prescription's recipe: shown with the prescriber's licence and the patient's address, printed by kind of drug, and a medication removed. */
class CorePrescripcionesRecetaTest extends PruebaPrograma {

	@Autowired
	CorePrescripcionesService servicio;

	@Test
	@SuppressWarnings("unchecked")
	void laRecetaSeMuestraSeImprimeYPierdeElMedicamentoEliminado() {
		int hospital = inserta("INSERT INTO adm_hospital (NOMBRE, ESTATUS) VALUES ('Receta hospital', 1)");
		jdbc.update("INSERT INTO adm_cat_rol (ROL_ID, NOMBRE, HOSPITAL_ID, PERFIL_ID, ESTATUS) VALUES (9592, 'Receta rol', ?, 1, 1)", hospital);
		int medico = inserta("INSERT INTO adm_personal (NOMBRE, PATERNO) VALUES ('Raul', 'Gil')");
		int userId = inserta("INSERT INTO adm_usuario (USERNAME, ESTATUS) VALUES ('medico.receta', 1)");
		jdbc.update("INSERT INTO adm_usuario_profesional (user_id, agente_id) VALUES (?, ?)", userId, medico);
		firma("medico.receta", 9592);
		int especialidad = inserta("INSERT INTO adm_cat_serv_especialidad (NOMBRE, ESTATUS) VALUES ('Medicina interna', 1)");
		// The professional data row ties to medico through ADM_PROF_SALUD_GRAL_ID, and the licence
		// row below ties to that data row and to the specialty.
		int datos = inserta("INSERT INTO adm_personal_datos (ADM_PROF_SALUD_GRAL_ID, ESTATUS) VALUES (?, 1)", medico);
		// The view formats this row as schooling, " Ced. ", then the licence number, giving "Dr.
		// Ced. 8765432".
		int cedula = inserta("INSERT INTO adm_personal_cedula (SERV_ESPECIALIDAD_ID, CEDULA_PROF, ESCOLARIDAD, ADM_PROF_SALUD_DATAPROF_ID) VALUES (?, '8765432', 'Dr.', ?)", especialidad, datos);
		int paciente = inserta("INSERT INTO pac_paciente (NOMBRE, PRIMER_APELLIDO, estatus) VALUES ('Olga', 'Rey', 1)");
		int direccion = inserta("INSERT INTO direccion (NOMBRE_VIALIDAD, NO_EXT, NO_EXT_LETRA, NOMBRE_ASENTAMIENTO, ESTATUS, CVE) VALUES ('Av. Reforma', '12', 'B', 'Centro', 1, 'Normal')");
		// TIPO_AGENTE_ID 2 attaches the address to the patient's id; the view renders it as "Av.
		// Reforma #12 - B, " followed by further parts.
		jdbc.update("INSERT INTO agente_direccion (AGENTE_ID, TIPO_AGENTE_ID, ESTATUS, DIRECCION_ID) VALUES (?, 2, 1, ?)", paciente, direccion);
		int episodio = inserta("INSERT INTO pac_episodio (PACIENTE_ID, HOSPITAL_ID) VALUES (?, ?)", paciente, hospital);
		// The event carries the specialty, which is what each listed medication reports as its
		// especialidad.
		int evento = inserta("INSERT INTO pac_evento (ID_PACIENTE, HOSPITAL_ID, TIPO_EVENTO_ID, EPISODIO_ID, PERSONAL_ID, SERV_ESPECIALIDAD_ID, FECHA_APERTURA) VALUES (?, ?, 6, ?, ?, ?, NOW())",
				paciente, hospital, episodio, medico, especialidad);
		int presentacion = inserta("INSERT INTO cat_medicamento_presentaciones (NOMBRE, CVE) VALUES ('Tableta', 'TAB')");
		String producto = "INSERT INTO adm_producto_prestacion (NOMBRE) VALUES (?)";
		// One template serves both medications; only the product, the ANTIBIOTICO flag and the
		// CONTROLADO flag change, with DOSIS fixed at 500.
		String medicamento = "INSERT INTO cex_medicamentos_materiales (PRODUCTO_PRESTACION_ID, PRESENTACIONES_ID, DOSIS, ANTIBIOTICO, CONTROLADO) VALUES (?, ?, 500, ?, ?)";
		int paracetamol = inserta(medicamento, inserta(producto, "Paracetamol"), presentacion, 0, 0);
		int amoxicilina = inserta(medicamento, inserta(producto, "Amoxicilina"), presentacion, 1, 0);
		int receta = inserta("INSERT INTO core_prescripciones_recetas (NO_RECETA, EVENTO_ID, USUARIO_REGISTRO, PERSONAL_CEDULA_ID, INDICACIONES_GENERALES, FECHA_REGISTRO) "
				+ "VALUES ('REC-77', ?, 'medico.receta', ?, 'Reposo', NOW())", evento, cedula);
		// Both prescriptions share the recipe and event, with quantity 1 for 5 days, state 1 and
		// not controlled.
		String prescripcion = "INSERT INTO core_prescripciones_medicamento (RECETA_ID, EVENTO_ID, MEDICAMENTOS_MATERIALES_ID, CANTIDAD, DIAS, ESTADO_PRESCRIPCION_ID, CONTROLADO) VALUES (?, ?, ?, 1, 5, 1, 0)";
		inserta(prescripcion, receta, evento, paracetamol);
		int antibiotico = inserta(prescripcion, receta, evento, amoxicilina);

		HspPrescipcionesDTO consulta = new HspPrescipcionesDTO();
		consulta.setRecetaId(receta);
		Map<String, Object> vista = (Map<String, Object>) servicio.listarPrescripcionesReceta(consulta).getInformacion().get("data");
		assertEquals("Dr. Ced. 8765432", vista.get("cedula"));
		// The prescriber's name comes out as paternal surname, comma, first name.
		assertEquals("Gil, Raul", vista.get("usuario"));
		assertEquals(true, ((String) vista.get("direccion")).startsWith("Av. Reforma #12 - B, "));
		List<RecetaPrescripcionDTO> medicamentos = (List<RecetaPrescripcionDTO>) vista.get("listaPrescipcionesRecetas");
		// Products are expected in insertion order.
		assertEquals(List.of("Paracetamol", "Amoxicilina"), medicamentos.stream().map(RecetaPrescripcionDTO::getProducto).toList());
		assertEquals("Medicina interna", medicamentos.get(0).getEspecialidad());

		// The printable data is nested two levels, each under the key "recetaGeneral".
		Map<String, Object> hoja = (Map<String, Object>) ((Map<String, Object>) servicio.listarPrescripcionesRecetaPDF(receta).getInformacion().get("recetaGeneral")).get("recetaGeneral");
		Map<String, Object> porTipo = (Map<String, Object>) hoja.get("prescripciones");
		// Amoxicilina lands only under "antibiotico"; "noControlado" holds one entry although both
		// medications have CONTROLADO 0, so the antibiotic is not counted there.
		assertEquals(1, ((List<?>) porTipo.get("antibiotico")).size());
		assertEquals(1, ((List<?>) porTipo.get("noControlado")).size());
		assertEquals("Av. Reforma", ((Map<String, Object>) hoja.get("direccionNormal")).get("vialidad"));

		PrescripcionesMedicamentoDTO elimina = new PrescripcionesMedicamentoDTO();
		elimina.setPrescripcionMedicamentoId(antibiotico);
		// The id removed is the prescription row of the antibiotic, not its catalog medication.
		assertEquals(1, servicio.eliminarMedicamento(elimina).getInformacion().get("exito"));
		medicamentos = (List<RecetaPrescripcionDTO>) ((Map<String, Object>) servicio.listarPrescripcionesReceta(consulta).getInformacion().get("data")).get("listaPrescipcionesRecetas");
		assertEquals(List.of("Paracetamol"), medicamentos.stream().map(RecetaPrescripcionDTO::getProducto).toList());
	}
}
