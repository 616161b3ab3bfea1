/*
 * The tests send documents through EstudioSocioeconomicoService's two storage paths and read them
 * back. One path stores a file through the document service and returns an id that obtenerArchivos
 * turns back into base64 content. The other puts, gets and deletes objects in an S3 bucket. datos
 * builds the nested map, with the fields under key 't', that guardarDocumento and uploadFile take.
 * Rows are seeded only where the service records a document against a hospital role or a patient.
 */
package com.talvemex.his.admin.mdb.biblioteca.core;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.amazonaws.services.s3.model.AmazonS3Exception;
import com.talvemex.his.admin.mdb.PruebaPrograma;
import com.talvemex.his.mdb.Core.dto.PacienteArchivoDTO;
import com.talvemex.his.mdb.Core.services.EstudioSocioeconomicoService;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.PacPacienteArchivoDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockMultipartFile;

/**
 * The documents of EstudioSocioeconomicoService: the document service (ClienteAlfresco and the file
 * manager) and S3, both reached on this machine (stubs/ServiciosDocumentos.java must be running).
 */
class EstudioSocioeconomicoDocumentosTest extends PruebaPrograma {

	@Autowired
	EstudioSocioeconomicoService servicio;

	/**
	 * Pairs are read as key, value, key, value. With an odd count, the last pares[i + 1] runs past
	 * the array and throws ArrayIndexOutOfBoundsException.
	 */
	private Map<String, Object> datos(String... pares) {
		Map<String, Object> t = new HashMap<>();
		for (int i = 0; i < pares.length; i += 2) {
			t.put(pares[i], pares[i + 1]);
		}
		Map<String, Object> datos = new HashMap<>();
		datos.put("t", t);
		return datos;
	}

	@Test
	void guardaEnElGestorDeArchivosYLoDevuelvePorSuId() throws Exception {
		int hospitalId = inserta("INSERT INTO adm_hospital (NOMBRE) VALUES ('Hospital de prueba')");
		int rolId = inserta("INSERT INTO adm_cat_rol (HOSPITAL_ID) VALUES (?)", hospitalId);
		// The signed-in role belongs to a freshly inserted hospital.
		firma("trabajo.social", rolId);
		String contenido = "estudio socioeconomico firmado";

		// The content goes in base64 together with its name and MIME type, and the patient id is
		// passed as text because every map value here is a String.
		RespuestaGenerica r = servicio.guardarDocumento(datos("filename", "estudio.txt", "filetype", "text/plain",
				"base64", Base64.getEncoder().encodeToString(contenido.getBytes(StandardCharsets.UTF_8)),
				"paciente", "7"));
		assertEquals(EstatusResponse.OK.getEstatus(), r.getEstatus());
		// The id comes back as a String and is parsed. obtenerArchivos then returns the stored
		// bytes base64-encoded under 'archivoAlfresco'.
		Integer id = Integer.valueOf((String) r.getInformacion().get("rutasArchivoId"));

		RespuestaGenerica archivo = servicio.obtenerArchivos(id);
		assertEquals(EstatusResponse.OK.getEstatus(), archivo.getEstatus());
		assertEquals(contenido, new String(Base64.getDecoder().decode((String) archivo.getInformacion().get("archivoAlfresco")),
				StandardCharsets.UTF_8));
	}

	@Test
	void unArchivoQueElGestorNoTieneEsUnError() {
		// The test expects no stored document to have id Integer.MAX_VALUE, and it expects the
		// service to answer with ERROR rather than throw.
		RespuestaGenerica r = servicio.obtenerArchivos(Integer.MAX_VALUE);
		assertEquals(EstatusResponse.ERROR.getEstatus(), r.getEstatus());
	}

	@Test
	void registraElDocumentoEnElServicioDocumentalYGuardaSuIdEnElArchivoDelPaciente() {
		firma("trabajo.social", 1);
		int pacienteId = inserta("INSERT INTO pac_paciente (NOMBRE) VALUES ('Ana')");
		PacPacienteArchivoDTO dto = new PacPacienteArchivoDTO();
		dto.setIdPaciente(pacienteId);
		dto.setNombreArchivo("ine.pdf");
		dto.setEstatus(1);

		// The multipart file goes to the document service and a pac_paciente_archivo row is
		// written; 'exito' holds that row's id.
		RespuestaGenerica r = servicio.registraDocumento(
				new MockMultipartFile("file", "ine.pdf", "application/pdf", "%PDF-1.4 ine".getBytes(StandardCharsets.UTF_8)), dto);

		Integer archivoId = (Integer) r.getInformacion().get("exito");
		// The document service's id is kept as text in ALFRESCO_ID. It must be present and
		// numeric, because Integer.valueOf parses it back to fetch the file.
		String alfrescoId = jdbc.queryForObject("SELECT ALFRESCO_ID FROM pac_paciente_archivo WHERE PACIENTE_ARCHIVO_ID = ?",
				String.class, archivoId);
		assertFalse(alfrescoId == null || alfrescoId.isEmpty(), "el id del servicio documental no se guardo");
		RespuestaGenerica guardado = servicio.obtenerArchivos(Integer.valueOf(alfrescoId));
		assertEquals(EstatusResponse.OK.getEstatus(), guardado.getEstatus());
	}

	@Test
	void subeDescargaYBorraEnS3() throws Exception {
		byte[] contenido = "comprobante de ingresos".getBytes(StandardCharsets.UTF_8);
		// The download below finds the object using the folder name as the bucket and clip as the
		// file name. On success the name is echoed under 'resultado'.
		RespuestaGenerica r = servicio.uploadFile(datos("base64", Base64.getEncoder().encodeToString(contenido),
				"nombreCarpeta", "trs-documentos", "clip", "ingresos-7.txt", "filetype", "text/plain"));
		assertEquals(EstatusResponse.OK.getEstatus(), r.getEstatus());
		assertEquals("ingresos-7.txt", r.getInformacion().get("resultado"));

		PacienteArchivoDTO archivo = new PacienteArchivoDTO();
		archivo.setBucketName("trs-documentos");
		archivo.setFileName("ingresos-7.txt");
		assertArrayEquals(contenido, servicio.downloadFile(archivo));

		servicio.deleteFile(archivo);
		// After deleteFile, downloading the same object is expected to raise AmazonS3Exception
		// from the SDK instead of returning empty bytes.
		assertThrows(AmazonS3Exception.class, () -> servicio.downloadFile(archivo));
	}
}
