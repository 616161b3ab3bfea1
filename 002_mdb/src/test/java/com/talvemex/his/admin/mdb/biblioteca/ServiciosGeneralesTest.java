/*
 * Runs the general services one test at a time against rows the test inserts. Each test checks
 * both the returned answer and the tables directly. Tests that record who acted call firma first,
 * and the assertions on usuario or USUARIO_REGISTRO columns show the service stores that user. The
 * patient-file tests also reach a separate document service over HTTP, and the first of them needs
 * it running to get a document id. Reads of shared catalogue tables are checked by looking for the
 * inserted rows, because those tables may already hold others.
 */
package com.talvemex.his.admin.mdb.biblioteca;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.talvemex.his.admin.mdb.PruebaPrograma;
import com.talvemex.his.mdb.Core.dto.SicControlDTO;
import com.talvemex.his.mdb.dao.impl.CatTipoPruebaDTO;
import com.talvemex.his.mdb.dto.BitacoraDTO;
import com.talvemex.his.mdb.dto.BuscadorDiagnosticoDTO;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.HospitalTipoExpedienteDTO;
import com.talvemex.his.mdb.dto.InterconsultaDTO;
import com.talvemex.his.mdb.dto.MonBitacoraDTO;
import com.talvemex.his.mdb.dto.PacPagadorAsociadoDTO;
import com.talvemex.his.mdb.dto.PacPagadorAsociadoPacienteDTO;
import com.talvemex.his.mdb.dto.PacPacienteArchivoDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.RespuestaInterconsultaDTO;
import com.talvemex.his.mdb.services.BitacoraService;
import com.talvemex.his.mdb.services.BuscadorDiagnosticoService;
import com.talvemex.his.mdb.services.HospitalesExternosService;
import com.talvemex.his.mdb.services.HospitalTipoExpedienteService;
import com.talvemex.his.mdb.services.InterconsultaService;
import com.talvemex.his.mdb.services.PeticionesClinicasService;
import com.talvemex.his.mdb.services.PacPacienteArchivoService;
import com.talvemex.his.mdb.services.PagadorAsociadoService;
import com.talvemex.his.mdb.services.RespuestaInterconsultaService;
import com.talvemex.his.mdb.services.SicControlService;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * The services of com.talvemex.his.mdb.services as beans of the running program, on rows the tests
 * insert.
 */
class ServiciosGeneralesTest extends PruebaPrograma {

	/**
	 * Numeric status of a successful answer, compared with getEstatus in the tests below.
	 */
	private static final int OK = EstatusResponse.OK.getEstatus();

	@Autowired
	private PacPacienteArchivoService pacPacienteArchivoService;

	@Autowired
	private BitacoraService bitacoraService;

	@Autowired
	private SicControlService sicControlService;

	@Autowired
	private HospitalTipoExpedienteService hospitalTipoExpedienteService;

	@Autowired
	private InterconsultaService interconsultaService;

	@Autowired
	private BuscadorDiagnosticoService buscadorDiagnosticoService;

	@Autowired
	private HospitalesExternosService hospitalesExternosService;

	@Autowired
	private PagadorAsociadoService pagadorAsociadoService;

	@Autowired
	private PeticionesClinicasService peticionesClinicasService;

	@Autowired
	private RespuestaInterconsultaService respuestaInterconsultaService;

	/** Stores a document in the document service on this machine and gives its id. */
	private static String documentoEnServicio() throws Exception {
		// Posts a JSON body with a file name, type and base64 content, and takes the whole
		// response body, trimmed, as the document id; an HTTP error status makes getInputStream
		// throw and fails the test.
		HttpURLConnection con = (HttpURLConnection) new URL("http://localhost:8180/documento/guardar").openConnection();
		con.setRequestMethod("POST");
		con.setDoOutput(true);
		con.setRequestProperty("Content-Type", "application/json");
		try (OutputStream salida = con.getOutputStream()) {
			salida.write("{\"filename\":\"ine.pdf\",\"filetype\":\"application/pdf\",\"base64\":\"JVBERi0=\"}"
					.getBytes(StandardCharsets.UTF_8));
		}
		return new String(con.getInputStream().readAllBytes(), StandardCharsets.UTF_8).trim();
	}

	@Test
	void archivoDelPacienteSeGuardaYSeAnulaEnElServicioDocumental() throws Exception {
		firma("archivo.clinico", 1);
		int paciente = inserta("INSERT INTO pac_paciente (NOMBRE, PRIMER_APELLIDO) VALUES ('Ana', 'López')");
		PacPacienteArchivoDTO archivo = new PacPacienteArchivoDTO();
		archivo.setIdPaciente(paciente);
		// The id comes from the document service because later status changes on this file are
		// checked against that service.
		archivo.setAlfrescoId(documentoEnServicio());
		archivo.setEstatus(1);
		archivo.setTipoArchivoId(1);

		// The new file's id comes back under exito.
		Integer id = (Integer) pacPacienteArchivoService.guardarPacPacienteArchivo(archivo).getInformacion().get("exito");
		assertNotNull(id);
		assertEquals("archivo.clinico", jdbc.queryForObject(
				"SELECT USUARIO_REGISTRO FROM pac_paciente_archivo WHERE PACIENTE_ARCHIVO_ID = ?", String.class, id));
		// Listing by the same patient finds just this file.
		List<?> lista = (List<?>) pacPacienteArchivoService.obtenerArchivoByIdPaciente(archivo).getInformacion()
				.get("listaAchivosPaciente");
		assertEquals(1, lista.size());

		PacPacienteArchivoDTO anulacion = new PacPacienteArchivoDTO();
		anulacion.setPacienteArchivoId(id);
		anulacion.setEstatus(0);
		// Setting ESTATUS 0 annuls the file; with a real document id the service accepts and the
		// row reads back 0.
		assertEquals(OK, pacPacienteArchivoService.actualizarPacPacienteArchivo(anulacion).getEstatus());
		assertEquals(0, jdbc.queryForObject(
				"SELECT ESTATUS FROM pac_paciente_archivo WHERE PACIENTE_ARCHIVO_ID = ?", Integer.class, id));
	}

	@Test
	void anulacionRechazadaPorElServicioDocumentalNoCambiaElEstatus() {
		firma("archivo.clinico", 1);
		// ALFRESCO_ID holds a value the document service never returned, unlike the id in the
		// previous test.
		int id = inserta("INSERT INTO pac_paciente_archivo (ALFRESCO_ID, ESTATUS, ID_PACIENTE) VALUES ('no-existe', 1, 1)");
		PacPacienteArchivoDTO anulacion = new PacPacienteArchivoDTO();
		anulacion.setPacienteArchivoId(id);
		anulacion.setEstatus(0);

		// The refusal comes back as ERROR and ESTATUS stays 1, so the row changes only when the
		// document service accepts the annulment.
		RespuestaGenerica r = pacPacienteArchivoService.actualizarPacPacienteArchivo(anulacion);

		assertEquals(EstatusResponse.ERROR.getEstatus(), r.getEstatus());
		assertEquals(1, jdbc.queryForObject(
				"SELECT ESTATUS FROM pac_paciente_archivo WHERE PACIENTE_ARCHIVO_ID = ?", Integer.class, id));
	}

	@Test
	void bitacoraGuardaConElUsuarioFirmadoYSeLeePorActor() throws Exception {
		firma("monitor", 1);
		BitacoraDTO bitacora = new BitacoraDTO();
		bitacora.setActorId(987654);

		// Only the actor id is set; the user comes from firma and ends up in the usuario column.
		assertEquals(1, bitacoraService.guardarBitacora(bitacora).getInformacion().get("exito"));

		List<?> lista = (List<?>) bitacoraService.obtenerBitacoraByActor(987654).getInformacion().get("bitacora");
		assertEquals(1, lista.size());
		assertEquals("monitor", jdbc.queryForObject("SELECT usuario FROM mon_bitacora WHERE bitacora_id = ?",
				String.class, ((BitacoraDTO) lista.get(0)).getBitacoraId()));
	}

	@Test
	void bitacoraSeLeePorSuFechaDeRegistro() throws Exception {
		// Inserted straight into mon_bitacora with a time of day, so the lookup by date has to
		// match the whole day.
		jdbc.update("INSERT INTO mon_bitacora (fecha_registro, actor_id) VALUES ('2024-03-15 10:00:00', 987655)");

		// The parsed date has no time part, yet the ten o'clock row is found; filtering on actor
		// 987655 ignores any other rows logged that day.
		List<?> lista = (List<?>) bitacoraService.obtenerBitacoraByFecha(
				new java.text.SimpleDateFormat("yyyy-MM-dd").parse("2024-03-15")).getInformacion().get("bitacora");
		assertEquals(1, lista.stream().filter(b -> Integer.valueOf(987655).equals(((MonBitacoraDTO) b).getActorId())).count());
	}

	@Test
	void bajaDefinitivaDesactivaLosDiagnosticosCronicosDelPaciente() throws Exception {
		firma("sic", 1);
		// INSERT IGNORE keeps these fixed-id catalogue rows from failing when they already exist.
		jdbc.update("INSERT IGNORE INTO tipo_operacion (TIPO_OPERACION_ID, TIPO_OPERACION_DESCRIPCION) VALUES (2, 'Baja')");
		jdbc.update("INSERT IGNORE INTO tipo_baja (TIPO_BAJA_ID, DESCRIPCION) VALUES (2, 'Definitiva')");
		int motivo = inserta("INSERT INTO nom_cat_baja (DESCRIPCION) VALUES ('Defunción')");
		int hospital = inserta("INSERT INTO adm_hospital (NOMBRE) VALUES ('Hospital Central')");
		int paciente = inserta("INSERT INTO pac_paciente (NOMBRE, PRIMER_APELLIDO) VALUES ('Ana', 'López')");
		int evento = inserta("INSERT INTO pac_evento (ID_PACIENTE) VALUES (?)", paciente);
		// An active chronic diagnosis of the patient, which the definitive discharge has to switch
		// off.
		int diagnostico = inserta("INSERT INTO pac_diagnostico_cronico_confirmado (ID_PACIENTE, ESTATUS) VALUES (?, 1)",
				paciente);
		SicControlDTO control = new SicControlDTO();
		control.setTipoOperacionId(2);
		control.setTipoBajaId(2);
		control.setBajaMotivoId(motivo);
		control.setHospitalId(hospital);
		// The control names only the event, not the patient, yet the patient's diagnosis changes,
		// so the service reaches the patient through the event.
		control.setEventoId(evento);

		assertEquals(OK, sicControlService.insertar(control).getEstatus());

		// ESTATUS 0 shows the discharge deactivated the chronic diagnosis within the same insertar
		// call.
		assertEquals(0, jdbc.queryForObject("SELECT ESTATUS FROM pac_diagnostico_cronico_confirmado "
				+ "WHERE DIAGNOSTICO_CRONICO_CONFIRMADO_ID = ?", Integer.class, diagnostico));
		SicControlDTO busqueda = new SicControlDTO();
		busqueda.setPacienteId(paciente);
		// Read back by patient id, the record carries the discharge type's description from
		// tipo_baja and the reason saved.
		SicControlDTO leido = (SicControlDTO) sicControlService.consultar(busqueda).getInformacion().get("sicControl");
		assertEquals("Definitiva", leido.getTipoBajaDescripcion());
		assertEquals(motivo, leido.getBajaMotivoId());
	}

	@Test
	void respuestaDeInterconsultaSeGuardaSoloSiElEventoNoEstaBloqueado() {
		firma("medico.interconsulta", 1);
		int evento = inserta("INSERT INTO pac_evento (ID_PACIENTE) VALUES (NULL)");
		int interconsulta = inserta("INSERT INTO interconsulta (EVENTO_ID, ESTATUS) VALUES (?, 1)", evento);
		RespuestaInterconsultaDTO respuesta = new RespuestaInterconsultaDTO();
		respuesta.setInterconsultaId(interconsulta);
		respuesta.setResumenClinico("Sin datos de alarma");

		// The first save on an open event succeeds and stores the firma user as usuario_registro.
		assertEquals(OK, respuestaInterconsultaService.guardarRespuestaInterconsulta(respuesta).getEstatus());
		assertEquals("medico.interconsulta", jdbc.queryForObject(
				"SELECT usuario_registro FROM respuesta_interconsulta WHERE INTERCONSULTA_ID = ?", String.class,
				interconsulta));

		jdbc.update("INSERT INTO fac_bloqueo_evento (EVENTO_ID, ESTATUS) VALUES (?, 1)", evento);
		// After the block, the same request returns ERROR with bloqueado 0, and the count stays at
		// 1, so no second row was written.
		RespuestaGenerica bloqueada = respuestaInterconsultaService.guardarRespuestaInterconsulta(respuesta);
		assertEquals(EstatusResponse.ERROR.getEstatus(), bloqueada.getEstatus());
		assertEquals(0, bloqueada.getInformacion().get("bloqueado"));
		assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM respuesta_interconsulta WHERE INTERCONSULTA_ID = ?",
				Integer.class, interconsulta));
	}

	@Test
	void tipoDeExpedienteDelHospitalSeGuardaConElUsuarioFirmadoYSeLeePorId() {
		firma("admin.expedientes", 1);
		int hospital = inserta("INSERT INTO adm_hospital (NOMBRE) VALUES ('Hospital Central')");
		HospitalTipoExpedienteDTO dto = new HospitalTipoExpedienteDTO();
		dto.setHospitalId(hospital);
		dto.setTipoExpedienteId(3);

		// exito is 1 rather than the new id, so the test finds the id by hospital.
		assertEquals(1, hospitalTipoExpedienteService.guardarHospitalTipoExpediente(dto).getInformacion().get("exito"));

		HospitalTipoExpedienteDTO busqueda = new HospitalTipoExpedienteDTO();
		busqueda.setIdHospitalTipoExpediente(jdbc.queryForObject(
				"SELECT ID_HOSPITAL_TIPO_EXPEDIENTE FROM hospital_tipo_expediente WHERE HOSPITAL_ID = ?", Integer.class,
				hospital));
		// Read by id, the DTO comes back under exito with the type, the firma user and a
		// registration date filled in.
		HospitalTipoExpedienteDTO leido = (HospitalTipoExpedienteDTO) hospitalTipoExpedienteService.obtExpById(busqueda)
				.getInformacion().get("exito");
		assertEquals(3, leido.getTipoExpedienteId());
		assertEquals("admin.expedientes", leido.getUsuario());
		assertNotNull(leido.getFecha());
	}

	@Test
	void interconsultaEnEventoBloqueadoNoSeGuarda() {
		firma("medico.interconsulta", 1);
		int evento = inserta("INSERT INTO pac_evento (ID_PACIENTE) VALUES (NULL)");
		jdbc.update("INSERT INTO fac_bloqueo_evento (EVENTO_ID, ESTATUS) VALUES (?, 1)", evento);
		InterconsultaDTO dto = new InterconsultaDTO();
		dto.setEventoId(evento);

		// A blocked event makes guardarInterconsultas answer ERROR and write no interconsulta row.
		RespuestaGenerica r = interconsultaService.guardarInterconsultas(dto);

		assertEquals(EstatusResponse.ERROR.getEstatus(), r.getEstatus());
		assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM interconsulta WHERE EVENTO_ID = ?", Integer.class,
				evento));
	}

	@Test
	void catalogoDeTiposDePruebaDaSoloLosActivos() {
		// The number in the names sets these rows apart from catalogue rows already present, which
		// is why the checks search by name instead of counting.
		jdbc.update("INSERT INTO cat_tipo_prueba (NOMBRE, ESTATUS) VALUES ('Prueba activa 11', 1), ('Prueba inactiva 11', 0)");

		List<CatTipoPruebaDTO> tipos = (List<CatTipoPruebaDTO>) peticionesClinicasService.obtenerCatTipoPrueba()
				.getInformacion().get("exito");

		assertTrue(tipos.stream().anyMatch(t -> "Prueba activa 11".equals(t.getNombreTipoPrueba())));
		assertFalse(tipos.stream().anyMatch(t -> "Prueba inactiva 11".equals(t.getNombreTipoPrueba())));
	}

	@Test
	void formatoDeUnaPeticionConEspecialidadYDiagnosticoSeImprime() {
		int especialidad = inserta("INSERT INTO adm_cat_serv_especialidad (NOMBRE, ESTATUS) VALUES ('Cardiologia', 1)");
		int cie10 = inserta("INSERT INTO nom_cat_cie_10 (NOMBRE) VALUES ('Angina')");
		// The request has a specialty and a CIE-10 diagnosis but no event.
		int peticion = inserta("INSERT INTO peticiones_clinicas (SERV_ESPECIALIDAD_ID, CIE_10_ID, ESTATUS) VALUES (?, ?, 1)",
				especialidad, cie10);

		RespuestaGenerica r = peticionesClinicasService.imprimirFormato(peticion);

		// The service message becomes the failure text if the status is not OK.
		assertEquals(OK, r.getEstatus(), r.getMensaje());
		assertEquals(true, r.getInformacion().get("datos"));
	}

	@Test
	void diagnosticoPrincipalSeGuardaYQuedaLigadoAlEpisodio() {
		firma("medico.hospital", 1);
		int cie10 = inserta("INSERT INTO nom_cat_cie_10 (NOMBRE) VALUES ('Neumonía')");
		// INSERT IGNORE makes sure diagnosis type 1 exists without failing if it already does.
		jdbc.update("INSERT IGNORE INTO nom_cat_tipo_diagnostico (TIPO_DIAGNOSTICO_ID) VALUES (1)");
		int episodio = inserta("INSERT INTO pac_episodio (NO_EPISODIO) VALUES ('EP-11')");
		// The event points to the episode, which is how the saved diagnosis reaches pac_episodio.
		int evento = inserta("INSERT INTO pac_evento (TIPO_EVENTO_ID, EPISODIO_ID) VALUES (3, ?)", episodio);
		BuscadorDiagnosticoDTO dto = new BuscadorDiagnosticoDTO();
		dto.setCie10Id(cie10);
		dto.setEventoId(evento);
		dto.setTipoDiagnosticoId(1);

		assertEquals(OK, buscadorDiagnosticoService.guardarDiagnosticos(Collections.singletonList(dto)).getEstatus());

		// The diagnosis row's DIAGNOSTICO_EVENTO value must equal the DIAGNOSTICO_EVENTO_ID the
		// service wrote on the episode.
		Integer diagnostico = jdbc.queryForObject("SELECT DIAGNOSTICO_EVENTO FROM pac_diagnostico_evento WHERE EVENTO_ID = ?",
				Integer.class, evento);
		assertEquals(diagnostico, jdbc.queryForObject(
				"SELECT DIAGNOSTICO_EVENTO_ID FROM pac_episodio WHERE EPISODIO_ID = ?", Integer.class, episodio));
	}

	@Test
	void pagadorNuevoQuedaAsociadoAlPacienteConSusDatosFiscales() {
		firma("caja", 1);
		int pais = 901;
		// Country 901 is inserted with an explicit id so the payer can point to it.
		jdbc.update("INSERT INTO nom_cat_paises (PAIS_ID, DESCRIPCION) VALUES (?, 'México')", pais);
		int paciente = inserta("INSERT INTO pac_paciente (NOMBRE, PRIMER_APELLIDO) VALUES ('Ana', 'López')");
		PacPagadorAsociadoPacienteDTO pagador = new PacPagadorAsociadoPacienteDTO();
		pagador.setRazonSocial("Seguros del Norte SA");
		pagador.setRfc("SNO010101AB1");
		pagador.setPaisId(pais);
		pagador.setIdpaciente(paciente);

		// Saving a new payer with its RFC and country returns exito 1 and ties the payer to the
		// patient.
		assertEquals(1, pagadorAsociadoService.guardarPagadorAsociadoNuevo(pagador).getInformacion().get("exito"));

		PacPagadorAsociadoDTO busqueda = new PacPagadorAsociadoDTO();
		busqueda.setIdpaciente(paciente);
		// Listing by patient id returns just that payer, with the RFC saved.
		List<PacPagadorAsociadoPacienteDTO> lista = (List<PacPagadorAsociadoPacienteDTO>) pagadorAsociadoService
				.obtenerPacPagadorAsociadoPacienteByIdpacienrte(busqueda).getInformacion().get("listapagadorasociado");
		assertEquals(1, lista.size());
		assertEquals("SNO010101AB1", lista.get(0).getRfc());
	}
	/**
	 * Internal hospitals are the active ones, and the phone is built from LADA and TELEFONO, so
	 * lada 55 and number 5550101 read as +5255 5550101.
	 */
	@Test
	@SuppressWarnings("unchecked")
	void losHospitalesInternosSonLosActivosConSuTelefono() {
		int activo = inserta("INSERT INTO adm_hospital (NOMBRE, ESTATUS, LADA, TELEFONO) VALUES ('Hospital interno sg', 1, '55', '5550101')");
		int baja = inserta("INSERT INTO adm_hospital (NOMBRE, ESTATUS) VALUES ('Hospital cerrado sg', 0)");
		List<Map<String, Object>> lista = (List<Map<String, Object>>) hospitalesExternosService.listarHospitalesInternos()
				.getInformacion().get("listaHospitales");
		// The inserted hospital is picked by its ID because the table may hold others; get fails
		// the test if it is missing.
		Map<String, Object> hospital = lista.stream().filter(h -> Integer.valueOf(activo).equals(h.get("ID"))).findFirst().get();
		assertEquals("+5255 5550101", hospital.get("TELEFONO"));
		// The ESTATUS 0 hospital must not appear at all.
		assertTrue(lista.stream().noneMatch(h -> Integer.valueOf(baja).equals(h.get("ID"))));
	}
}
