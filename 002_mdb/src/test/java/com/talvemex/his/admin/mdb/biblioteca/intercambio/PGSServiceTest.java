package com.talvemex.his.admin.mdb.biblioteca.intercambio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.StringWriter;

import java.util.List;
import java.util.Map;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.Marshaller;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import com.talvemex.his.admin.mdb.PruebaPrograma;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.intercambio.dto.DatosPacienteDTO;
import com.talvemex.his.mdb.intercambio.services.PGSService;

/** The checks and lookups of the PGS exchange service, for the hospital of the signed-in user. */
class PGSServiceTest extends PruebaPrograma {

	@Autowired
	private PGSService pgsService;

	private int hospital;
	private int paciente;

	/** A hospital with a role for the signed-in user and a patient with a CURP and a record there. */
	private void datos() {
		hospital = inserta("INSERT INTO adm_hospital (NOMBRE) VALUES ('Hospital PGS')");
		int rol = inserta("INSERT INTO adm_cat_rol (HOSPITAL_ID, NOMBRE, ESTATUS) VALUES (?, 'Medico', 1)", hospital);
		int entidad = inserta("INSERT INTO nom_cat_entidades (CVE, nombre) VALUES ('09', 'CIUDAD DE MEXICO')");
		int nacionalidad = inserta("INSERT INTO nom_cat_nacionalidades (PAIS, CODIGO_PAIS) VALUES ('MEXICO', 'MEX')");
		paciente = inserta("INSERT INTO pac_paciente (NOMBRE, PRIMER_APELLIDO, CURP, SEXO_ID, ENTIDAD_NAC_ID, NACIONALIDAD_ID) "
				+ "VALUES ('Ana', 'Ruiz', 'RUSA800504MDFZLN09', 2, ?, ?)", entidad, nacionalidad);
		inserta("INSERT INTO pac_expediente (NO_EXPEDIENTE, PACIENTE_ID, HOSPITAL_ID) VALUES ('EXP-1', ?, ?)", paciente, hospital);
		firma("medico.pgs", rol);
	}

	/**
	 * On top of datos(): birth place and date, a 'Normal' address and one active program of the given registration
	 * type that ends at the given SQL date.
	 */
	private void programa(int tipoRegistro, String fechaFin) {
		datos();
		jdbc.update("UPDATE pac_paciente SET MUNICIPIO_NAC_ID = 15, FECHA_NACIMIENTO = '1980-05-04' WHERE ID_PACIENTE = ?", paciente);
		int direccion = inserta("INSERT INTO direccion (CVE, CALLE, NO_EXT) VALUES ('Normal', 'Reforma', '12')");
		inserta("INSERT INTO agente_direccion (AGENTE_ID, TIPO_AGENTE_ID, ESTATUS, DIRECCION_ID) VALUES (?, 2, 1, ?)", paciente, direccion);
		inserta("INSERT INTO pac_programa (ID_PACIENTE, NO_AFILIACION, CVE_PROGRAMA, FOLIO_PROGRAMA, CVE_DEPENDENCIA, ESTATUS, "
				+ "TIPO_REGISTRO_PROGRAMA_ID, TIPO_DERECHOHABIENCIA_ID, FECHA_INICIO, FECHA_FIN, FECHA_REGISTRO) "
				+ "VALUES (?, 'AF-1', 7, 'FOL-1', 'DEP-1', 1, ?, 21, '2024-01-01', " + fechaFin + ", DATE_SUB(NOW(), INTERVAL 1 DAY))",
				paciente, tipoRegistro);
	}

	private static String xml(JAXBElement<?> mensaje) throws Exception {
		Marshaller m = JAXBContext.newInstance("org.hl7.v3.pgs").createMarshaller();
		StringWriter w = new StringWriter();
		m.marshal(mensaje, w);
		return w.toString();
	}

	/** The first load sends the hospital's patients with a current program and logs each under the new T0 entry. */
	@Test
	void primerEnvio() throws Exception {
		programa(1, "DATE_ADD(NOW(), INTERVAL 1 YEAR)");
		String xml = xml(pgsService.getPrimerEnvio());
		assertTrue(xml.contains("extension=\"RUSA800504MDFZLN09\""), xml);
		assertTrue(xml.contains("extension=\"FOL-1\""), xml);
		assertTrue(xml.contains("<birthTime value=\"19800504\"/>"), xml);
		assertEquals("T0", jdbc.queryForObject("SELECT tipo_envio FROM bitacora_paciente_pgs WHERE id_paciente = ? AND bitacora_id = "
				+ "(SELECT MAX(bitacora_id) FROM bitacora_intercambio_informacion WHERE HOSPITAL_ID = ? AND SUBTIPO_FORMATO = 'T0')",
				String.class, paciente, hospital));
	}

	/** The given name is sent as given and the surname as family. */
	@Test
	void nombreYApellidoEnSusElementos() throws Exception {
		programa(1, "DATE_ADD(NOW(), INTERVAL 1 YEAR)");
		String xml = xml(pgsService.getPrimerEnvio());
		assertTrue(xml.contains("given>Ana</") && xml.contains("family>Ruiz</"), xml);
	}

	/**
	 * After a first load (a log row of another patient), a new registration sends the patients never logged and logs
	 * them as TN; once all are logged it fails.
	 */
	@Test
	void nuevoRegistroYSinNuevos() throws Exception {
		programa(3, "DATE_ADD(NOW(), INTERVAL 1 YEAR)");
		jdbc.update("INSERT INTO bitacora_paciente_pgs (id_paciente, tipo_envio, fecha_registro) VALUES (0, 'T0', NOW())");
		assertTrue(xml(pgsService.getNuevoRegistro(paciente)).contains("extension=\"RUSA800504MDFZLN09\""));
		assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM bitacora_paciente_pgs WHERE id_paciente = ? AND tipo_envio = 'TN'",
				Integer.class, paciente));
		assertEquals("No existen nuevos pacientes.",
				assertThrows(RuntimeException.class, () -> pgsService.getNuevoRegistro(paciente)).getMessage());
	}

	/**
	 * An update first ends each program whose end date has passed (a new type 2 row), then sends the patients whose
	 * newest registration is 2 or 3 and stamps their log rows.
	 */
	@Test
	void actualizacionTerminaProgramasVencidos() throws Exception {
		programa(1, "DATE_SUB(NOW(), INTERVAL 1 DAY)");
		jdbc.update("INSERT INTO bitacora_paciente_pgs (id_paciente, tipo_envio, fecha_registro) VALUES (?, 'T0', NOW())", paciente);
		String xml = xml(pgsService.getActualizacion());
		assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM pac_programa WHERE ID_PACIENTE = ? AND TIPO_REGISTRO_PROGRAMA_ID = 2 "
				+ "AND FOLIO_PROGRAMA = 'FOL-1' AND ESTATUS = 1", Integer.class, paciente));
		assertTrue(xml.contains("extension=\"RUSA800504MDFZLN09\""), xml);
		assertNotNull(jdbc.queryForObject("SELECT fechaUltimaActualizacion FROM bitacora_paciente_pgs WHERE id_paciente = ?",
				Object.class, paciente));
	}

	@Test
	void pacienteDelHospital() {
		datos();
		assertEquals("RUSA800504MDFZLN09", pgsService.validarPacienteHospital(paciente).getCurp());
	}

	/** A missing patient fails with "P", a patient with no record in the user's hospital with "E". */
	@Test
	void pacienteAusenteOSinExpediente() {
		datos();
		int otro = inserta("INSERT INTO pac_paciente (NOMBRE, CURP) VALUES ('Luis', 'LUXX800101HDFXXX01')");
		assertEquals("P", assertThrows(RuntimeException.class, () -> pgsService.validarPacienteHospital(otro + 1000)).getMessage());
		assertEquals("E", assertThrows(RuntimeException.class, () -> pgsService.validarPacienteHospital(otro)).getMessage());
	}

	@Test
	void enviosDelHospital() {
		datos();
		jdbc.update("INSERT INTO bitacora_intercambio_informacion (FECHA_REGISTRO, HOSPITAL_ID, PACIENTE_ID, TIPO_FORMATO) "
				+ "VALUES (NOW(), ?, ?, 'PGS')", hospital, String.valueOf(paciente));
		RespuestaGenerica r = pgsService.validarPGS();
		assertEquals(1, ((Number) r.getInformacion().get("T0")).intValue());
	}

	/** Type 1 keeps the patients of the hospital logged with a first sending (T0), type 2 those logged with TN. */
	@SuppressWarnings("unchecked")
	@Test
	void previsualizacionPorTipoDeEnvio() {
		datos();
		jdbc.update("INSERT INTO bitacora_paciente_pgs (id_paciente, tipo_envio, fecha_registro) VALUES (?, 'T0', NOW())", paciente);
		DatosPacienteDTO dto = new DatosPacienteDTO();
		dto.setPacienteId(1);
		List<Map> lista = (List<Map>) pgsService.mostrarPrevisualizacion(dto).getInformacion().get("lista");
		assertEquals(1, lista.size());
		assertEquals("EXP-1", lista.get(0).get("noExpediente"));
		dto.setPacienteId(2);
		assertEquals(0, ((List<Map>) pgsService.mostrarPrevisualizacion(dto).getInformacion().get("lista")).size());
	}
}
