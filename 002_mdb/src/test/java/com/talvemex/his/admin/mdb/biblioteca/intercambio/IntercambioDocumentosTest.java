/*
 * Builds HL7 v3 exchange documents for one patient and checks them as XML text. datos() writes a
 * hospital, a patient, a doctor, an episode, an event, the forms and a vital sign, then signs in
 * with the hospital's role. notaCronica() adds on top of that what the chronic-patients document
 * needs. Each test calls a service, marshals the returned JAXB object with xml() and searches the
 * output with contiene(), or reads tables back through jdbc. The helpers keep ids in fields, so
 * datos() must run, directly or through notaCronica(), before resumen() or cronicos().
 */
package com.talvemex.his.admin.mdb.biblioteca.intercambio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.StringWriter;
import java.util.Map;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.Marshaller;

import org.hl7.v3.resumenClinico.POCDMT000040ClinicalDocument;
import org.junit.jupiter.api.Test;
import org.mybatis.spring.SqlSessionTemplate;
import org.springframework.beans.factory.annotation.Autowired;

import com.talvemex.his.admin.mdb.PruebaPrograma;
import com.talvemex.his.mdb.dao.mybatis.intercambio.ResumenClinicoMybatis;
import com.talvemex.his.mdb.dto.BitacoraIntercambioInformacionDTO;
import com.talvemex.his.mdb.intercambio.dto.DatosPacienteDTO;
import com.talvemex.his.mdb.intercambio.services.IntercambioCronicosService;
import com.talvemex.his.mdb.intercambio.services.IntercambioCronicosV2Service;
import com.talvemex.his.mdb.intercambio.services.PacienteIntercambioService;
import com.talvemex.his.mdb.intercambio.services.ResumenClinicoService;

/** The HL7 v3 documents of the exchange services, built from rows of MariaDB and marshalled by JAXB. */
class IntercambioDocumentosTest extends PruebaPrograma {

	@Autowired
	private ResumenClinicoService resumenClinicoService;

	/**
	 * Used only to empty the MyBatis session cache, so that a repeated query sees an update made
	 * through jdbc.
	 */
	@Autowired
	private SqlSessionTemplate sesion;

	@Autowired
	private PacienteIntercambioService pacienteIntercambioService;

	@Autowired
	private ResumenClinicoMybatis resumenClinicoMybatis;

	@Autowired
	private IntercambioCronicosService intercambioCronicosService;

	@Autowired
	private IntercambioCronicosV2Service intercambioCronicosV2Service;

	/**
	 * Ids of rows written by datos(), read later by the tests and by notaCronica().
	 */
	private int hospital;
	private int rol;
	private int paciente;
	private int dirMedico;

	/** A hospital, a role of it for the signed-in user, a patient with one episode and event seen by a doctor. */
	private void datos() {
		// Id 990001 is reused as PAIS of the hospital and as PAIS_ID of both addresses, so every
		// address points at this country row.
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
		// TIPO_AGENTE_ID 2 marks the patient as the agent here and in agente_contacto; the
		// doctor's rows use 1.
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
		// The doctor's full address: its NOMBRE_VIALIDAD and NOMBRE_ASENTAMIENTO are what
		// resumenClinicoDelPaciente looks for, and notaCronica() later makes this row the
		// patient's address.
		dirMedico = inserta("INSERT INTO direccion (PAIS_ID, ESTADO_ID, MUNICIPIO_ID, LOCALIDAD_ID, CODIGO_POSTAL_ID, VIALIDAD_ID, "
				+ "TIPO_ASEN_ID, CALLE, NO_EXT, NO_EXT_LETRA, NO_INT, NO_INT_LETRA, NOMBRE_VIALIDAD, NOMBRE_ASENTAMIENTO) "
				+ "VALUES (990001, ?, ?, ?, ?, ?, ?, 'Reforma', '100', 'B', '2', 'A', 'Paseo de la Reforma', 'Juarez')",
				entidad, municipio, localidad, cp, vialidad, asentamiento);
		inserta("INSERT INTO agente_direccion (AGENTE_ID, TIPO_AGENTE_ID, ESTATUS, DIRECCION_ID) VALUES (?, 1, 1, ?)", medico, dirMedico);
		// The JSON names the doctor by its generated id, so it is built by concatenation rather
		// than written as a fixed string.
		jdbc.update("INSERT INTO form_solicitud_resumen_clinico (formato_id, hospital_id, paciente_id, datos, ts_creacion) "
				+ "VALUES (1, ?, ?, ?, NOW())", hospital, paciente, "{\"Profesional\":\"Juan Lara Diaz\",\"ProfesionalResp\":[{\"admProfSaludGralId\":" + medico + "}]}");
		// ON DUPLICATE KEY UPDATE makes sure row 6 has CVE 'HSP' whether or not the catalogue
		// already held it.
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
		// The only Paracetamol in the data is in listaMedicamentosAlta, so finding that word in
		// the summary shows the discharge list is read.
		inserta("INSERT INTO form_nota_evolucion_hospitalizacion (ts_creacion, paciente_id, hospital_id, datos) VALUES (NOW(), ?, ?, ?)",
				paciente, hospital, "{\"analisis\":{\"desarrolloComplicaciones\":\"Sin complicaciones\"},\"indicaionesGenerales\":\"Reposo\",\"diagnosticos\":{},\"maniIniciales\":\"Cefalea de tres dias\","
						+ "\"listaMedicamentos\":[],\"listaMedicamentosAlta\":[{\"medicamento\":\"Paracetamol\","
						+ "\"nombrePrincipioActivo\":\"Paracetamol\",\"viaAdministracionNombre\":\"ORAL\",\"medicamentoDosis\":\"500 mg\","
						+ "\"fechaInicio\":\"17/12/2026\"}],\"diagnosticoEnfermedad\":[]}");
		jdbc.update("INSERT INTO adm_cat_un_medidad (UN_MEDIDA_ID, CVE, nombre) VALUES (990001, 'kg', 'Kilogramo')");
		int signo = inserta("INSERT INTO adm_signos_vitales (UN_MEDIDA_ID, NOMBRE_CORTO) VALUES (990001, 'PESO')");
		// A weight of 62.5 taken outside the chronic note; the chronic document must still report
		// the note's 72.5.
		inserta("INSERT INTO cex_signo_vital_toma (valor, fecha_registro, signo_vita_p_id, id_paciente) VALUES (62.5, NOW(), ?, ?)",
				signo, paciente);
		// Signs in as medico.intercambio with the role made above; the exchange log records this
		// user name, as bitacoraDelIntercambio checks.
		firma("medico.intercambio", rol);
	}

	private static String xml(Object documento, Class<?> tipo) throws Exception {
		// The context is built from the package name of the given class, so it loads that whole
		// generated package rather than the one class.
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
		assertTrue(xml.contains("Paseo de la Reforma") && xml.contains("Juarez"), xml);
		// One summary must leave exactly one log row of type RC for this patient and hospital;
		// PACIENTE_ID is bound as a String here.
		assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM bitacora_intercambio_informacion "
				+ "WHERE PACIENTE_ID = ? AND HOSPITAL_ID = ? AND TIPO_FORMATO = 'RC'", Integer.class, String.valueOf(paciente), hospital));

		// the patient's request counts while it is requested (1) or signed (2), not once voided (3)
		jdbc.update("UPDATE form_solicitud_resumen_clinico SET estatus_src_id = 2 WHERE paciente_id = ?", paciente);
		assertTrue(resumenClinicoService.validarSolicitudResumenClinico(paciente));
		jdbc.update("UPDATE form_solicitud_resumen_clinico SET estatus_src_id = 3 WHERE paciente_id = ?", paciente);
		sesion.clearCache(); // a new request: the MyBatis cache of the test transaction is emptied
		assertFalse(resumenClinicoService.validarSolicitudResumenClinico(paciente));
	}

	private String resumen() throws Exception {
		DatosPacienteDTO dto = new DatosPacienteDTO();
		dto.setPacienteId(paciente);
		return xml(resumenClinicoService.getResumenClinico(dto), POCDMT000040ClinicalDocument.class);
	}

	/** With no family antecedents each of the three conditions keeps its own coded observation. */
	@Test
	void antecedentesFamiliaresUnaObservacionPorCondicion() throws Exception {
		datos();
		contiene(resumen(), "code=\"I10X\"", "code=\"E78\"", "code=\"E14\"");
	}

	/** A history form without the non-pathological history still gives the summary. */
	@Test
	void resumenSinAntecedentesNoPatologicos() throws Exception {
		datos();
		// JSON_REMOVE drops the whole antecedentesPersonalesNoPatologicos object, so the service
		// has to cope with the key being absent.
		jdbc.update("UPDATE form_historia_clinica_hospitalizacion SET datos = JSON_REMOVE(datos, '$.antecedentesPersonalesNoPatologicos') "
				+ "WHERE paciente_id = ?", paciente);
		contiene(resumen(), "extension=\"RUSA800504MDFZLN09\"", "<given>Ana</given>");
	}

	/** Laboratory results of two batteries are both coded, each battery in its own entry. */
	@Test
	void laboratorioDeDosBaterias() throws Exception {
		datos();
		// Template for one lab result; the battery name, the battery type id and the test name are
		// filled in by String.format.
		String prueba = "{\"bateriaNombre\":\"%s\",\"tipoBateriaId\":%d,\"nombre\":\"%s\",\"fecha\":\"2026-12-01T08:00:00.000Z\","
				+ "\"resultadoPrueba\":\"14\",\"unidadMedicion\":\"g/dL\",\"valorRefMin\":\"12\",\"valorRefMax\":\"16\"}";
		// JSON_EXTRACT(?, '$') turns the bound text into a JSON array, so JSON_SET stores an array
		// under listaPruebasLaboratorio rather than a quoted string.
		jdbc.update("UPDATE form_nota_evolucion_hospitalizacion SET datos = JSON_SET(datos, '$.listaPruebasLaboratorio', JSON_EXTRACT(?, '$')) "
				+ "WHERE paciente_id = ?", "[" + String.format(prueba, "Biometria", 1, "Hemoglobina") + ","
				+ String.format(prueba, "Quimica", 2, "Glucosa") + "]", paciente);
		contiene(resumen(), "displayName=\"Hemoglobina\"", "displayName=\"Glucosa\"");
	}

	/** The patient's phone is written once with the country code and a single plus. */
	@Test
	void telefonoDelPaciente() throws Exception {
		datos();
		// Only the patient's row (agent type 2) should count: the doctor's phone from datos() has
		// the same digits but agent type 1.
		int telefono = inserta("INSERT INTO telefono (TELEFONO, ESTATUS) VALUES ('5512345678', 1)");
		inserta("INSERT INTO agente_telefono (AGENTE_ID, TIPO_AGENTE_ID, TELEFONO_ID, ESTATUS) VALUES (?, 2, ?, 1)", paciente, telefono);
		contiene(resumen(), "value=\"tel:+525512345678\"");
	}

	/** The exchange log row is written and its insert counted. */
	@Test
	void bitacoraDelIntercambio() {
		// Does not call datos(); the log insert is checked only for the signed-in user name that
		// ends up in USUARIO_REGISTRO.
		firma("medico.intercambio", 1);
		// As the query below shows, the first two constructor arguments become PACIENTE_ID and
		// HOSPITAL_ID and the last two TIPO_FORMATO and SUBTIPO_FORMATO; the 1 returned is the
		// count of inserted rows.
		assertEquals(1, resumenClinicoMybatis.guardarBitacora(new BitacoraIntercambioInformacionDTO(990001, 990002, "RC", "CDA")));
		assertEquals("RC:CDA:medico.intercambio", jdbc.queryForObject("SELECT CONCAT(TIPO_FORMATO, ':', SUBTIPO_FORMATO, ':', "
				+ "USUARIO_REGISTRO) FROM bitacora_intercambio_informacion WHERE PACIENTE_ID = '990001' AND HOSPITAL_ID = 990002", String.class));
	}

	@Test
	void pacienteDelIntercambioPorCurpYPorId() {
		int id = inserta("INSERT INTO pac_paciente (NOMBRE, CURP) VALUES ('Eva', 'ZZZZ010101MDFZZZ07')");
		Map<?, ?> porCurp = (Map<?, ?>) pacienteIntercambioService.obtenerPacienteByCurp("ZZZZ010101MDFZZZ07").getInformacion().get("datos");
		Map<?, ?> porId = (Map<?, ?>) pacienteIntercambioService.obtenerPacienteById(id).getInformacion().get("datos");
		// One assertion covers both lookups: the CURP search must give the generated id and the id
		// search the CURP, each under an upper-case column key of the datos map.
		assertEquals(id + ":ZZZZ010101MDFZZZ07", porCurp.get("ID_PACIENTE") + ":" + porId.get("CURP"));
	}

	/**
	 * On top of datos(): a record, birth registration and a full 'Normal' address for the patient, a prescription, a
	 * home visit, a family antecedent, and the latest chronic-patients note holding the given JSON (weight and height
	 * as vital signs). Each "tipo=json" pair adds a confirmed basal form of that diagnosis type.
	 */
	private void notaCronica(String nota, String... basales) {
		datos();
		// Fixed timestamps make FechaActualizacionPaciente come out exactly as
		// 2026-10-05T11:00:00.
		jdbc.update("UPDATE pac_paciente SET FECHA_REGISTRO = '2024-02-03 10:00:00', PAC_FECHA_ACTUALIZACION = '2026-10-05 11:00:00', "
				+ "INDIGENA_ID = 10 WHERE ID_PACIENTE = ?", paciente);
		inserta("INSERT INTO pac_expediente (NO_EXPEDIENTE, PACIENTE_ID, HOSPITAL_ID) VALUES ('EXP-7', ?, ?)", paciente, hospital);
		// The doctor's address becomes a 'Normal' one and is then given to the patient, so the
		// residence fields come from it: NO_EXT 100 and NO_EXT_LETRA B give NumExt_Res "100 B".
		jdbc.update("UPDATE direccion SET CVE = 'Normal', NOMBRE_VIALIDAD = 'Reforma', NOMBRE_ASENTAMIENTO = 'Centro' WHERE DIRECCION_ID = ?", dirMedico);
		jdbc.update("UPDATE agente_direccion SET DIRECCION_ID = ? WHERE AGENTE_ID = ? AND TIPO_AGENTE_ID = 2", dirMedico, paciente);
		// MAX(EVENTO_ID) picks the single event that datos() created for the patient.
		int evento = jdbc.queryForObject("SELECT MAX(EVENTO_ID) FROM pac_evento WHERE ID_PACIENTE = ?", Integer.class, paciente);
		int receta = inserta("INSERT INTO cex_receta (EVENTO_ID) VALUES (?)", evento);
		// Medication chain: COD_INTERNO SUB-1 matches SUBCLAVE SUB-1, whose CLAVE MED-1 has
		// equivalence CVE 1050, the cveMedicamento the document must carry.
		int material = inserta("INSERT INTO cex_medicamentos_materiales (COD_INTERNO) VALUES ('SUB-1')");
		jdbc.update("INSERT INTO nom_cat_medicamentos (CLAVE, SUBCLAVE) VALUES ('MED-1', 'SUB-1')");
		jdbc.update("INSERT INTO nom_cat_equivalencia_medicamentos (CVE, CLAVE_CAT_MEDICAMENTO) VALUES ('1050', 'MED-1')");
		inserta("INSERT INTO cex_prescripciones_medicamento (RECETA_ID, MEDICAMENTOS_MATERIALES_ID, fecha_registro) "
				+ "VALUES (?, ?, '2026-12-01 08:30:00')", receta, material);
		// Result 2 and the next-visit timestamp must surface as ResultadoVisita 2 and
		// FechaProximaVisita 2026-12-20, the date without its time.
		jdbc.update("INSERT INTO admin_visitas_domiciliadas (id_paciente, fecha_visita, resultado_visita_id, fecha_proxima_visita, "
				+ "observaciones, fecha_registro) VALUES (?, '2026-11-20 10:00:00', 2, '2026-12-20 10:00:00', 'No estaba', '2026-11-20 12:00:00')", paciente);
		jdbc.update("INSERT INTO nom_cat_antecedentes (ANTECEDENTES_ID, NOMBRE, CVE) VALUES (3, 'DIABETES', 3)");
		// The relative's CVE 2 must become cveFamiliar, and the antecedent's fecha_registro must
		// become FechaActualizacionAntFam.
		int familiar = inserta("INSERT INTO nom_cat_familiares (NOMBRE, CVE) VALUES ('MADRE', 2)");
		jdbc.update("INSERT INTO core_cat_familiares (CVE, CVE_NOM_CAT_FAMILIARES) VALUES ('M', '2')");
		inserta("INSERT INTO pac_antecedentes (id_paciente, antecedentes_id, familiares_id, fecha_registro) VALUES (?, 3, ?, '2025-06-01 00:00:00')",
				paciente, familiar);
		for (String basal : basales) {
			// Limit 2 splits at the first '=' only, so "HTA={...}" gives the type HTA and the JSON
			// whole, whatever the JSON holds.
			String[] b = basal.split("=", 2);
			// Basal forms are dated 2025-01-10, earlier than the NOW() note written last, so that
			// note stays the patient's latest.
			int formato = inserta("INSERT INTO form_nota_evolucion_pacientes_cronicos (paciente_id, datos, ts_creacion) "
					+ "VALUES (?, ?, '2025-01-10 09:00:00')", paciente, b[1]);
			jdbc.update("INSERT INTO pac_diagnostico_cronico_confirmado (FORMATO_ID, ID_PACIENTE, TIPO_DIAGNOSTICO) VALUES (?, ?, ?)",
					formato, paciente, b[0]);
		}
		inserta("INSERT INTO form_nota_evolucion_pacientes_cronicos (paciente_id, datos, ts_creacion) VALUES (?, ?, NOW())",
				paciente, nota);
	}

	/** Every flag and value the chronic-patients note carries; {extra} adds or overrides keys. */
	private static String nota(String extra) {
		// Single quotes are turned into double quotes after concatenation, so extra must also use
		// single quotes and begin with a comma, and no value may contain an apostrophe.
		return ("{'enfermedadCerebro':1,'enfermedadCardio':0,'sedentarismo':1,'sobrepeso':0,'vih':0,'postMenopausia':0,"
				+ "'tuberculosis':0,'terapiaHormonal':0,'hipo':0,'alcoholismo':0,'tabaquismo':1,"
				+ "'signosVitales':[{'descripcion':'PESO','valor':'72.5'},{'descripcion':'TALLA','valor':'165'}],"
				+ "'diagnostico':[{'confirmarDiagnostico':1,'dCronico':1,'nombreCronico':'DMT2'}],"
				+ "'fechaProximaConsulta':'2027-01-15T09:00:00','cc':92.5,'presionAS':130,'presionAD':85,'valorGlucemia':140,"
				+ "'glucemia':1,'hemoglobina':7.2,'fondoOjo':1,'revisionPiesId':2,'colesterolTotal':210,'colesterolLDL':120,"
				+ "'colesterolHDL':45,'trigliceridos':180,'microalbuminuria':30,'resultadosCreatina':1.1,'ayudaMutua':1,"
				+ "'dependenciaTabacoValor':'Dependencia moderada','referidoContrareferido':'0','antiinflueza':1,"
				+ "'bajaPrograma':'Perdido','noFarmaAlimenta':1,'noFarmaActividad':0,'retinatapia':1,"
				+ "'pacienteControladoDiabetes':'No controlada'" + extra + "}").replace('\'', '"');
	}

	/**
	 * The part before '=' is the TIPO_DIAGNOSTICO that notaCronica() stores; fechaIngresoDiabetes
	 * must yield FechaReingreso 2020-03-01 and AnioDxDM 2020.
	 */
	private static final String DIABETES = "DMT2={\"diabetesPC\":1,\"fechaIngresoDiabetes\":\"2020-03-01T00:00:00\",\"tipoDiabetes\":2,"
			+ "\"tipoDeteccionDiabetes\":1,\"farmacologicoDiabetes\":1,\"noFarmacologicoDiabetes\":0,\"valorGlucemia\":180,"
			+ "\"hemoglobina\":8.1,\"revisionPiesId\":1,\"fondoOjo\":0}";

	private String cronicos() throws Exception {
		// Marshalled with the context of the package that holds PacientesUnidadSalud, not the
		// clinical-summary package.
		return xml(intercambioCronicosService.obtenerCronicos(paciente), intercambio.cronicos.PacientesUnidadSalud.class);
	}

	private static void contiene(String xml, String... partes) {
		for (String parte : partes) {
			// The failure message names the missing part and carries the whole XML.
			assertTrue(xml.contains(parte), parte + " en " + xml);
		}
	}

	/** The chronic-patients document of the latest note, with the confirmed diabetes form as its basal section. */
	@Test
	void cronicosDelPaciente() throws Exception {
		// The note's TALLA 165 must come out as Talla 1.65, that is divided by 100, while Peso
		// keeps 72.5 as written.
		notaCronica(nota(""), DIABETES);
		String xml = cronicos();
		// Besides these parts, exactly one NoFarmacologico is required below: split gives one
		// piece more than there are tags, and only noFarmaAlimenta is 1.
		contiene(xml, "<CURP>RUSA800504MDFZLN09</CURP>", "<NumeroExpediente>EXP-7</NumeroExpediente>", "<Etnia>0</Etnia>",
				"<FechaActualizacionPaciente>2026-10-05T11:00:00</FechaActualizacionPaciente>",
				"<Talla>1.65</Talla>", "<Peso>72.5</Peso>", "<NumExt_Res>100 B</NumExt_Res>", "<CLUES>990001</CLUES>",
				"<FechaReingreso>2020-03-01</FechaReingreso>", "<AnioDxDM>2020</AnioDxDM>", "<TipoDM>2</TipoDM>",
				"<cveFamiliar>2</cveFamiliar>", "<FechaActualizacionAntFam>2025-06-01T00:00:00</FechaActualizacionAntFam>",
				"<cveAntecedente>7</cveAntecedente>", "<cveAntecedente>11</cveAntecedente>", "<FechaProximaCita>2027-01-15</FechaProximaCita>",
				"<GradoAdiccionTabaco>3</GradoAdiccionTabaco>", "<Baja>4</Baja>", "<ControlDM>2</ControlDM>",
				"<cveMedicamento>1050</cveMedicamento>", "<FechaCapturaMed>2026-12-01T08:30:00</FechaCapturaMed>",
				"<cveComplicacion>1</cveComplicacion>", "<ResultadoVisita>2</ResultadoVisita>",
				"<FechaProximaVisita>2026-12-20</FechaProximaVisita>");
		// a flag answered 0 and a referral of "0" are left out; one basal disease gives no SM section
		assertEquals(2, xml.split("<NoFarmacologico>").length, xml);
		assertFalse(xml.contains("<Referencia>") || xml.contains("<BasalSM>") || xml.contains("<ControlHTA>"), xml);
	}

	/**
	 * Two confirmed basal diseases add the SM section dated as the second one; a disease with no control value in the
	 * note sends none.
	 */
	@Test
	void dosBasalesDanSindromeMetabolico() throws Exception {
		notaCronica(nota(""), DIABETES, "HTA={\"fechaIngresoHTA\":\"2022-07-09T00:00:00\",\"presionAS\":150,\"presionAD\":95}");
		String xml = cronicos();
		// HTA is confirmed later (2022-07-09) than diabetes (2020-03-01), and FechaReingreso must
		// follow that later date.
		contiene(xml, "<AnioDxDM>2020</AnioDxDM>", "<AnioDxHTA>2022</AnioDxHTA>", "<Sistolica>150</Sistolica>",
				"<FechaIngresoSM>2022-07-09</FechaIngresoSM>", "<AnioDxSM>2022</AnioDxSM>", "<FechaReingreso>2022-07-09</FechaReingreso>",
				"<ControlDM>2</ControlDM>");
		assertFalse(xml.contains("<ControlHTA>"), xml);
	}

	@Test
	void hospitalDelUsuario() {
		datos();
		// The V2 service must resolve the hospital from the rows written by datos().
		assertEquals(hospital, intercambioCronicosV2Service.obtenerHospitalId(paciente));
	}

	/** With no chronic-patients note there is no document to exchange. */
	@Test
	void cronicosSinNotaNoDaDocumento() throws Exception {
		datos();
		assertEquals(hospital, intercambioCronicosService.obtenerHospitalId(paciente));
		// datos() writes no chronic-patients note, so the hospital still resolves but
		// obtenerCronicos must return null.
		assertNull(intercambioCronicosService.obtenerCronicos(paciente));
	}
}
