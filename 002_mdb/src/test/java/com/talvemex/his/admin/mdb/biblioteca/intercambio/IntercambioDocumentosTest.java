package com.talvemex.his.admin.mdb.biblioteca.intercambio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.StringWriter;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.Marshaller;

import org.hl7.v3.resumenClinico.POCDMT000040ClinicalDocument;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import com.talvemex.his.admin.mdb.PruebaPrograma;
import com.talvemex.his.mdb.intercambio.dto.DatosPacienteDTO;
import com.talvemex.his.mdb.intercambio.services.IntercambioCronicosService;
import com.talvemex.his.mdb.intercambio.services.IntercambioCronicosV2Service;
import com.talvemex.his.mdb.intercambio.services.ResumenClinicoService;

/** The HL7 v3 documents of the exchange services, built from rows of MariaDB and marshalled by JAXB. */
class IntercambioDocumentosTest extends PruebaPrograma {

	@Autowired
	private ResumenClinicoService resumenClinicoService;

	@Autowired
	private IntercambioCronicosService intercambioCronicosService;

	@Autowired
	private IntercambioCronicosV2Service intercambioCronicosV2Service;

	private int hospital;
	private int rol;
	private int paciente;

	/** A hospital, a role of it for the signed-in user, a patient with one episode and event seen by a doctor. */
	private void datos() {
		jdbc.update("INSERT INTO nom_cat_paises (PAIS_ID, cve, DESCRIPCION) VALUES (990001, '223', 'MEXICO')");
		int vialidad = inserta("INSERT INTO cat_vialidad (NOMBRE, CVE) VALUES ('CALLE', '11')");
		int asentamiento = inserta("INSERT INTO cat_tipo_asen (NOMBRE, CVE) VALUES ('COLONIA', '09')");
		inserta("INSERT INTO nom_cat_clues (CLUES, ASENTAMIENTO, CVE_LOCALIDAD, CVE_MUNICIPIO, CODIGO_POSTAL) "
				+ "VALUES ('990001', 'Centro', '0001', '015', '06000')");
		hospital = inserta("INSERT INTO adm_hospital (NOMBRE, CLUE_ID, LADA, TELEFONO, CORREO, ID_TIPO_VIALIDAD, NOMBRE_VIALIDAD, "
				+ "NO_EXT, TIPO_ASEN, NOMBRE_ASENTAMIENTO, ESTADO_CVE, PAIS, CLAVE_OID) "
				+ "VALUES ('Hospital Intercambio', 990001, '55', '55550000', 'h@hospital.mx', ?, 'Reforma', '100', ?, 'Centro', '09', 990001, 7)",
				vialidad, asentamiento);
		rol = inserta("INSERT INTO adm_cat_rol (HOSPITAL_ID, NOMBRE, ESTATUS) VALUES (?, 'Medico', 1)", hospital);
		int entidad = inserta("INSERT INTO nom_cat_entidades (CVE, nombre) VALUES ('09', 'CIUDAD DE MEXICO')");
		int municipio = inserta("INSERT INTO nom_cat_municipio (CVE_MUN, CVE_ENT, DESCRIPCION) VALUES ('015', '09', 'CUAUHTEMOC')");
		paciente = inserta("INSERT INTO pac_paciente (NOMBRE, PRIMER_APELLIDO, SEGUNDO_APELLIDO, FECHA_NACIMIENTO, CURP, SEXO_ID, "
				+ "ENTIDAD_NAC_ID, cat_municipio_id) VALUES ('Ana', 'Ruiz', 'Sol', '1980-05-04', 'RUSA800504MDFZLN09', 2, ?, ?)",
				entidad, municipio);
		int direccion = inserta("INSERT INTO direccion (PAIS_ID, CALLE, NO_EXT, NOMBRE_ASENTAMIENTO) VALUES (990001, 'Reforma', '12', 'Centro')");
		inserta("INSERT INTO agente_direccion (AGENTE_ID, TIPO_AGENTE_ID, ESTATUS, DIRECCION_ID) VALUES (?, 2, 1, ?)", paciente, direccion);
		int medico = inserta("INSERT INTO adm_personal (NOMBRE, PATERNO, MATERNO) VALUES ('Juan', 'Lara', 'Diaz')");
		int datosMedico = inserta("INSERT INTO adm_personal_datos (ADM_PROF_SALUD_GRAL_ID, ESTATUS) VALUES (?, 1)", medico);
		inserta("INSERT INTO adm_personal_cedula (CEDULA_PROF, ADM_PROF_SALUD_DATAPROF_ID, ESTATUS) VALUES ('7654321', ?, 1)", datosMedico);
		int correo = inserta("INSERT INTO correo (CORREO) VALUES ('juan.lara@hospital.mx')");
		jdbc.update("INSERT INTO agente_correo (AGENTE_ID, TIPO_AGENTE_ID, CORREO_ID) VALUES (?, 1, ?)", medico, correo);
		int telefono = inserta("INSERT INTO telefono (TELEFONO) VALUES ('5512345678')");
		inserta("INSERT INTO agente_telefono (AGENTE_ID, TIPO_AGENTE_ID, TELEFONO_ID) VALUES (?, 1, ?)", medico, telefono);
		int localidad = inserta("INSERT INTO nom_cat_localidad (CVE_LOC, DESCRIPCION) VALUES ('0001', 'CUAUHTEMOC')");
		int cp = inserta("INSERT INTO nom_cat_codigo_postal (NOMBRE) VALUES ('06000')");
		int dirMedico = inserta("INSERT INTO direccion (PAIS_ID, ESTADO_ID, MUNICIPIO_ID, LOCALIDAD_ID, CODIGO_POSTAL_ID, VIALIDAD_ID, "
				+ "TIPO_ASEN_ID, CALLE, NO_EXT, NO_EXT_LETRA, NO_INT, NO_INT_LETRA) VALUES (990001, ?, ?, ?, ?, ?, ?, 'Reforma', '100', 'B', '2', 'A')",
				entidad, municipio, localidad, cp, vialidad, asentamiento);
		inserta("INSERT INTO agente_direccion (AGENTE_ID, TIPO_AGENTE_ID, ESTATUS, DIRECCION_ID) VALUES (?, 1, 1, ?)", medico, dirMedico);
		jdbc.update("INSERT INTO form_solicitud_resumen_clinico (formato_id, hospital_id, paciente_id, datos, ts_creacion) "
				+ "VALUES (1, ?, ?, ?, NOW())", hospital, paciente, "{\"Profesional\":\"Juan Lara Diaz\",\"ProfesionalResp\":[{\"admProfSaludGralId\":" + medico + "}]}");
		jdbc.update("INSERT INTO nom_cat_tipo_episodio (TIPO_EPISODIO_ID, NOMBRE, CVE) VALUES (6, 'HOSPITALIZACION', 'HSP') "
				+ "ON DUPLICATE KEY UPDATE CVE = 'HSP'");
		int tipoEpisodio = 6;
		int episodio = inserta("INSERT INTO pac_episodio (FECHA_APERTURA, HOSPITAL_ID, TIPO_EPISODIO_ID, PACIENTE_ID) "
				+ "VALUES (NOW(), ?, ?, ?)", hospital, tipoEpisodio, paciente);
		inserta("INSERT INTO pac_evento (ID_PACIENTE, PERSONAL_ID, HOSPITAL_ID, EPISODIO_ID, FECHA_APERTURA) "
				+ "VALUES (?, ?, ?, ?, NOW())", paciente, medico, hospital, episodio);
		int parentesco = inserta("INSERT INTO nom_cat_parentesco (DESCRIPCION, cve_intercambio, desc_intercambio) VALUES ('MADRE', 'MTH', 1)");
		int contacto = inserta("INSERT INTO contacto (NOMBRE, PRIMER_APELLIDO, SEGUNDO_APELLIDO, SEXO_ID, ESTATUS, parentesco_id) "
				+ "VALUES ('Rosa', 'Sol', 'Paz', 1, 1, ?)", parentesco);
		jdbc.update("INSERT INTO agente_contacto (CONTACTO_ID, AGENTE_ID, TIPO_AGENTE_ID, ESTATUS) VALUES (?, ?, 2, 1)", contacto, paciente);
		inserta("INSERT INTO form_historia_clinica_hospitalizacion (ts_creacion, paciente_id, hospital_id, datos) "
				+ "VALUES (NOW(), ?, ?, ?)", paciente, hospital, "{\"sexoPaciente\":1,\"listaAlergias\":[],\"listaAntecedentesPersonalesCronicos\":[],"
						+ "\"listaAntecedentesCronicos\":[],\"antecedentesHeredoFamiliares\":[],\"datosU\":{},"
						+ "\"toxicomanias\":{\"tab0\":\"0\",\"alc0\":\"0\",\"sus0\":\"0\"},"
						+ "\"antecedentesPersonalesNoPatologicos\":{\"sangre\":1,\"factor\":\"1\",\"antece\":\"Sin antecedentes\"}}");
		inserta("INSERT INTO form_nota_evolucion_hospitalizacion (ts_creacion, paciente_id, hospital_id, datos) VALUES (NOW(), ?, ?, ?)",
				paciente, hospital, "{\"analisis\":{\"desarrolloComplicaciones\":\"Sin complicaciones\"},\"indicaionesGenerales\":\"Reposo\",\"diagnosticos\":{},\"maniIniciales\":\"Cefalea de tres dias\","
						+ "\"listaMedicamentos\":[],\"listaMedicamentosAlta\":[{\"medicamento\":\"Paracetamol\","
						+ "\"nombrePrincipioActivo\":\"Paracetamol\",\"viaAdministracionNombre\":\"ORAL\",\"medicamentoDosis\":\"500 mg\","
						+ "\"fechaInicio\":\"17/12/2026\"}],\"diagnosticoEnfermedad\":[]}");
		jdbc.update("INSERT INTO adm_cat_un_medidad (UN_MEDIDA_ID, CVE, nombre) VALUES (990001, 'kg', 'Kilogramo')");
		int signo = inserta("INSERT INTO adm_signos_vitales (UN_MEDIDA_ID, NOMBRE_CORTO) VALUES (990001, 'PESO')");
		inserta("INSERT INTO cex_signo_vital_toma (valor, fecha_registro, signo_vita_p_id, id_paciente) VALUES (62.5, NOW(), ?, ?)",
				signo, paciente);
		firma("medico.intercambio", rol);
	}

	private static String xml(Object documento, Class<?> tipo) throws Exception {
		Marshaller m = JAXBContext.newInstance(tipo.getPackage().getName()).createMarshaller();
		m.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
		StringWriter w = new StringWriter();
		m.marshal(documento, w);
		return w.toString();
	}

	@Test
	void resumenClinicoDelPaciente() throws Exception {
		datos();
		DatosPacienteDTO dto = new DatosPacienteDTO();
		dto.setPacienteId(paciente);

		JAXBElement<POCDMT000040ClinicalDocument> cda = resumenClinicoService.getResumenClinico(dto);
		String xml = xml(cda, POCDMT000040ClinicalDocument.class);

		assertTrue(xml.contains("<ClinicalDocument xmlns=\"urn:hl7-org:v3\">"), xml);
		assertTrue(xml.contains("extension=\"RUSA800504MDFZLN09\""), xml);
		assertTrue(xml.contains("<given>Ana</given>"), xml);
		assertTrue(xml.contains("Paracetamol"), xml);
		assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM bitacora_intercambio_informacion "
				+ "WHERE PACIENTE_ID = ? AND HOSPITAL_ID = ? AND TIPO_FORMATO = 'RC'", Integer.class, String.valueOf(paciente), hospital));
	}

	@Test
	void hospitalDelUsuario() {
		datos();
		assertEquals(hospital, intercambioCronicosV2Service.obtenerHospitalId(paciente));
	}

	/** With no chronic-patients note there is no document to exchange. */
	@Test
	void cronicosSinNotaNoDaDocumento() throws Exception {
		datos();
		assertEquals(hospital, intercambioCronicosService.obtenerHospitalId(paciente));
		assertNull(intercambioCronicosService.obtenerCronicos(paciente));
	}
}
