/*
 * Drives one one-time socioeconomic level record through its whole life against the real
 * EstudioSocioeconomicoService and database. The test seeds a hospital, a role, two folio
 * counters, the signed-in user, the status names, an annulment reason, an insurer link and a
 * patient who already has an insurer row. It then registers the record, reads it back, assigns it,
 * prints it, attaches a document and annuls it. Each step after the listing reuses the id read
 * from it, so the steps must run in this order. Assertions check both the service response maps
 * and the rows left in the tables.
 */
package com.talvemex.his.admin.mdb.biblioteca.core;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.talvemex.his.admin.mdb.PruebaPrograma;
import com.talvemex.his.mdb.Core.dto.InformacionUnicaOcasionDTO;
import com.talvemex.his.mdb.Core.dto.TrsNseUnicaOcasionDTO;
import com.talvemex.his.mdb.Core.services.EstudioSocioeconomicoService;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/** A one-time socioeconomic level: registered with its folio, assigned to the patient, given its document and annulled. */
class EstudioSocioeconomicoUnicaOcasionTest extends PruebaPrograma {

	/**
	 * Role id used both for the seeded role row and in the firma call, so the two stay equal.
	 */
	private static final int ROL = 9620;

	@Autowired
	EstudioSocioeconomicoService servicio;

	@Test
	@SuppressWarnings("unchecked")
	void laUnicaOcasionSeRegistraAsignaDocumentaYAnula() {
		int hospital = inserta("INSERT INTO adm_hospital (NOMBRE, ESTATUS) VALUES ('Nse hospital', 1)");
		jdbc.update("INSERT INTO adm_cat_rol (ROL_ID, NOMBRE, HOSPITAL_ID, PERFIL_ID, ESTATUS) VALUES (?, 'Trabajo social', ?, 3, 1)", ROL, hospital);
		// Two counters for this hospital, both starting at sequence '0' with '3' digits. After one
		// use each, the assertions expect the registration folio NUO001 and the assignment folio
		// ASG001_H followed by the hospital id.
		jdbc.update("INSERT INTO foliador (SECUENCIA, CEROS, HOSPITAL_ID, CVE, TIPO_FOLIADOR_ID) VALUES ('0', '3', ?, 'NUO', 15), ('0', '3', ?, 'ASG', 16)", hospital, hospital);
		int personal = inserta("INSERT INTO adm_personal (NOMBRE, PATERNO) VALUES ('Rosa', 'Luna')");
		int userId = inserta("INSERT INTO adm_usuario (USERNAME, NOMBRE, A_PATERNO, ESTATUS) VALUES ('social.nse', 'Rosa', 'Luna', 1)");
		// Ties the user account to the personnel row. The annulment information read at the end
		// expects the paternal surname these rows share.
		jdbc.update("INSERT INTO adm_usuario_profesional (user_id, agente_id) VALUES (?, ?)", userId, personal);
		firma("social.nse", ROL);
		for (Object[] estatus : new Object[][] { { 1, "Registrado" }, { 2, "Asignado" }, { 3, "Anulado" } }) {
			// The upsert fixes the names of status ids 1 to 3 even if those ids already exist,
			// because the listing is compared by name and the stored status by id.
			jdbc.update("INSERT INTO trs_estatus_nse (ESTATUS_NSE_ID, NOMBRE) VALUES (?, ?) ON DUPLICATE KEY UPDATE NOMBRE = VALUES(NOMBRE)", estatus);
		}
		int motivo = inserta("INSERT INTO nom_cat_motivo_anulacion_nse (nombre, estatus) VALUES ('Error de captura', 1)");
		int aseguradoraHospital = inserta("INSERT INTO core_aseguradora_hospital (ASEGURADORA_ID, HOSPITAL_ID, ESTATUS) VALUES (0, ?, 1)", hospital);
		int convenio = inserta("INSERT INTO pac_convenio_aseguradora (NOMBRE, ASEGURADORA_HOSPITAL_ID, estatus) VALUES ('Nivel 2', ?, 1)", aseguradoraHospital);
		int sexo = inserta("INSERT INTO nom_cat_sexo (DESCRIPCION, ESTATUS) VALUES ('Mujer', 1)");
		int paciente = inserta("INSERT INTO pac_paciente (NOMBRE, PRIMER_APELLIDO, SEXO_ID, FECHA_NACIMIENTO, estatus) VALUES ('Eva', 'Soto', ?, '1990-05-01', 1)", sexo);
		int catalogo = inserta("INSERT INTO adm_cat_aseguradora (NOMBRE, ESTATUS) VALUES ('Particular', 1)");
		// The catalog row is moved to id 0 so it matches the ASEGURADORA_ID 0 used by the hospital
		// link and by the patient's current insurer row.
		jdbc.update("UPDATE adm_cat_aseguradora SET ASEGURADORA_ID = 0 WHERE ASEGURADORA_ID = ?", catalogo);
		// Existing priority-1 insurer row of the patient. Assignment is expected to push it to
		// priority 2 and set its end date.
		int anterior = inserta("INSERT INTO pac_aseguradora (ID_PACIENTE, PRIORIDAD, ASEGURADORA_ID, FECHA_INICIA) VALUES (?, 1, 0, NOW())", paciente);

		TrsNseUnicaOcasionDTO registro = new TrsNseUnicaOcasionDTO();
		registro.setIdPaciente(paciente);
		registro.setConvenioAseguradoraId(convenio);
		registro.setConcepto("Cirugia");
		registro.setMotivo("Sin ingresos");
		registro.setFechaInicio(new Date());
		registro.setFechaFin(new Date());
		// Success is reported through the exito entry of the response map, which holds 1.
		assertEquals(1, servicio.guardarTrsNseUnicaOcasion(registro).getInformacion().get("exito"));

		TrsNseUnicaOcasionDTO consulta = new TrsNseUnicaOcasionDTO();
		consulta.setPacienteId(paciente);
		// The listing is filtered by patient id. The cast is unchecked because the response map
		// holds plain objects.
		List<TrsNseUnicaOcasionDTO> lista = (List<TrsNseUnicaOcasionDTO>) servicio.obtenerUnicaOcasion(consulta).getInformacion().get("listaUnicaOcasion");
		assertEquals(1, lista.size());
		assertEquals("NUO001", lista.get(0).getFolio());
		assertEquals("Registrado", lista.get(0).getEstatus());
		// This id drives every later call and direct query in the test.
		int id = lista.get(0).getNseUnicaOcasionId();

		assertEquals(1, servicio.asignarUnicaOcacion(id).getInformacion().get("exito"));
		// The new insurer row is reached through the PAC_ASEGURADORA_ID that assignment is
		// expected to store on the one-time record.
		Map<String, Object> asignada = jdbc.queryForMap("SELECT * FROM pac_aseguradora WHERE PAC_ASEGURADORA_ID = "
				+ "(SELECT PAC_ASEGURADORA_ID FROM trs_nse_unica_ocasion WHERE NSE_UNICA_OCASION_ID = ?)", id);
		assertEquals("ASG001_H" + hospital, asignada.get("FOLIO_ASIGNACION"));
		assertEquals(convenio, asignada.get("CONVENIO_ASEGURADORA_ID"));
		assertEquals(1, asignada.get("PRIORIDAD"));
		Map<String, Object> previa = jdbc.queryForMap("SELECT PRIORIDAD, FECHA_FIN FROM pac_aseguradora WHERE PAC_ASEGURADORA_ID = ?", anterior);
		assertEquals(2, previa.get("PRIORIDAD"));
		// Checks only that an end date was set, not its value.
		assertEquals(true, previa.get("FECHA_FIN") != null);

		// From here the same query DTO accumulates the record id, then the file id and status,
		// then the annulment data, so each later call also sees the fields set by earlier steps.
		consulta.setNseUnicaOcasionId(id);
		Map<String, Object> pdf = servicio.obtenerUnicaOcasionPDF(consulta).getInformacion();
		TrsNseUnicaOcasionDTO hoja = ((List<TrsNseUnicaOcasionDTO>) pdf.get("unicaOcasion")).get(0);
		assertEquals("ASG001_H" + hospital, hoja.getFolioAsignacion());
		assertEquals("Mujer", hoja.getSexo());
		assertEquals("Nivel 2", hoja.getConvenio());

		// Document row for the same patient; its stored key doc-77 is what the document listing
		// must return.
		int archivo = inserta("INSERT INTO pac_paciente_archivo (ID_PACIENTE, ALFRESCO_ID, ESTATUS, FECHA_REGISTRO) VALUES (?, 'doc-77', 1, NOW())", paciente);
		consulta.setPacienteArchivoId(archivo);
		consulta.setEstatusid(2);
		servicio.asignacionDocumentoUnicaOcasion(consulta);
		List<TrsNseUnicaOcasionDTO> documentos = (List<TrsNseUnicaOcasionDTO>) servicio.obtenerUnicaOcasionDocumentos(consulta).getInformacion().get("listaUnicaOcasionDocumentos");
		assertEquals("doc-77", documentos.get(0).getAlfrescoId());

		consulta.setMotivoAnulacionNseId(motivo);
		consulta.setComentarios("Duplicado");
		// Annulment takes a second argument of 2. Afterwards the record's assignment status is
		// expected to be 3, the id seeded as the annulled status.
		assertEquals(1, servicio.guardarTrsAnulacionNse(consulta, 2).getInformacion().get("exito"));
		assertEquals(3, jdbc.queryForObject("SELECT ESTATUS_ASIGNACION FROM trs_nse_unica_ocasion WHERE NSE_UNICA_OCASION_ID = ?", Integer.class, id));
		List<InformacionUnicaOcasionDTO> informacion = (List<InformacionUnicaOcasionDTO>) servicio.informacionUnicaOcacion(consulta).getInformacion().get("listaInformacion");
		assertEquals("Error de captura", informacion.get(0).getMotivoAnulacion());
		assertEquals("Luna", informacion.get(0).getPaternoAsignacion());
		// After annulment, the document list for the same query is expected to be empty.
		assertEquals(0, ((List<?>) servicio.obtenerUnicaOcasionDocumentos(consulta).getInformacion().get("listaUnicaOcasionDocumentos")).size());
	}
}
