/*
 * Runs BuscadorDiagnosticoService against rows inserted for each test. datos builds one outpatient
 * event, with its patient, episode and an appointment in status 3, and keeps their ids in
 * paciente, episodio and evento. The helpers diagnostico and delEvento turn those ids into request
 * DTOs, and tipo reads the stored diagnosis type straight from the table. Each test calls firma
 * with a role before using the service, because the clinical reads check the signed-in profile.
 * The cashier role is refused, and the admission read still answers for it.
 */
package com.talvemex.his.admin.mdb.biblioteca;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.talvemex.his.admin.mdb.PruebaPrograma;
import com.talvemex.his.mdb.Core.dto.DiagnosticoPrimarioDTO;
import com.talvemex.his.mdb.dto.BuscadorDiagnosticoDTO;
import com.talvemex.his.mdb.dto.DiagnosticoDiscapacidadDTO;
import com.talvemex.his.mdb.services.BuscadorDiagnosticoService;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/** In the consultation the physician looks up CIE-10 diagnoses, records them, changes the principal one and removes one. */
class DiagnosticosConsultaTest extends PruebaPrograma {

	/**
	 * Fixed ids, so that firma can name the two roles that datos inserts. The doctor role links to
	 * profile 1 ('Medico') and the cashier role to profile 4 ('Caja').
	 */
	private static final int ROL_MEDICO = 9615;
	private static final int ROL_CAJA = 9616;

	@Autowired
	private BuscadorDiagnosticoService buscadorDiagnosticoService;

	/**
	 * Rebuilt before every test from the ids that inserta returns, and read by the helpers below.
	 */
	private int paciente;
	private int episodio;
	private int evento;

	@BeforeEach
	void datos() {
		// ON DUPLICATE KEY UPDATE and INSERT IGNORE let these catalogue rows be inserted even when
		// they already exist, without failing the setup.
		jdbc.update("INSERT INTO nom_cat_perfil (PERFIL_ID, NOMBRE) VALUES (1, 'Medico') ON DUPLICATE KEY UPDATE PERFIL_ID = 1");
		jdbc.update("INSERT INTO nom_cat_perfil (PERFIL_ID, NOMBRE) VALUES (4, 'Caja') ON DUPLICATE KEY UPDATE PERFIL_ID = 4");
		jdbc.update("INSERT INTO adm_cat_rol (ROL_ID, NOMBRE, PERFIL_ID, ESTATUS) VALUES (?, 'Dx medico', 1, 1), (?, 'Dx caja', 4, 1)",
				ROL_MEDICO, ROL_CAJA);
		jdbc.update("INSERT IGNORE INTO nom_cat_tipo_diagnostico (TIPO_DIAGNOSTICO_ID, NOMBRE) VALUES (1, 'Principal'), (2, 'Secundario')");
		jdbc.update("INSERT INTO nom_cat_tipo_evento (TIPO_EVENTO_ID, NOMBRE) VALUES (2, 'Consulta externa') "
				+ "ON DUPLICATE KEY UPDATE TIPO_EVENTO_ID = 2");
		int especialidad = inserta("INSERT INTO adm_cat_serv_especialidad (NOMBRE, ESTATUS) VALUES ('Medicina interna', 1)");
		int medico = inserta("INSERT INTO adm_personal (NOMBRE, PATERNO) VALUES ('Eva', 'Rios')");
		paciente = inserta("INSERT INTO pac_paciente (NOMBRE, estatus) VALUES ('Juan', 1)");
		episodio = inserta("INSERT INTO pac_episodio (NO_EPISODIO) VALUES ('EP-DX')");
		// Event of type 2 ('Consulta externa') that ties together the patient, episode, doctor and
		// specialty created just above.
		evento = inserta("INSERT INTO pac_evento (ID_PACIENTE, TIPO_EVENTO_ID, EPISODIO_ID, PERSONAL_ID, SERV_ESPECIALIDAD_ID, "
				+ "FECHA_APERTURA) VALUES (?, 2, ?, ?, ?, NOW())", paciente, episodio, medico, especialidad);
		jdbc.update("INSERT INTO nom_cat_estatus_cita (ESTATUS_CITA_ID, NOMBRE) VALUES (2, 'Confirmada'), (3, 'En consulta') "
				+ "ON DUPLICATE KEY UPDATE ESTATUS_CITA_ID = ESTATUS_CITA_ID");
		// Status 3 ('En consulta') is the status under which the first test's saves are accepted;
		// an appointment in status 2 is refused later.
		jdbc.update("INSERT INTO cex_cita_paciente (EVENTO_ID, ESTATUS_CITA_ID) VALUES (?, 3)", evento);
	}

	/**
	 * Save request for the current event; per the catalogue, tipo 1 is principal and 2 is
	 * secondary, and the confirmation flag is left at 0.
	 */
	private BuscadorDiagnosticoDTO diagnostico(int cie10, int tipo) {
		BuscadorDiagnosticoDTO dto = new BuscadorDiagnosticoDTO();
		dto.setCie10Id(cie10);
		dto.setEventoId(evento);
		dto.setTipoDiagnosticoId(tipo);
		dto.setConfirmarDiagnostico(0);
		return dto;
	}

	/**
	 * Lookup key used by the read methods: event, patient and episode together.
	 */
	private BuscadorDiagnosticoDTO delEvento() {
		BuscadorDiagnosticoDTO dto = new BuscadorDiagnosticoDTO();
		dto.setEventoId(evento);
		dto.setPacienteId(paciente);
		dto.setEpisodioId(episodio);
		return dto;
	}

	/**
	 * Reads the persisted type by the DIAGNOSTICO_EVENTO column, bypassing the service, so the
	 * assertions see what was really written.
	 */
	private int tipo(int diagnosticoEvento) {
		return jdbc.queryForObject("SELECT TIPO_DIAGNOSTICO_ID FROM pac_diagnostico_evento WHERE DIAGNOSTICO_EVENTO = ?",
				Integer.class, diagnosticoEvento);
	}

	@Test
	void diagnosticosDeLaConsultaSeGuardanCambianDePrincipalYSeEliminan() {
		// Both CIE-10 rows are created here, so their ids come from inserta rather than from fixed
		// values.
		int diabetes = inserta("INSERT INTO nom_cat_cie_10 (CLAVE, NOMBRE) VALUES ('E119', 'Diabetes tipo 2 dx')");
		int gripe = inserta("INSERT INTO nom_cat_cie_10 (CLAVE, NOMBRE) VALUES ('J11X', 'Influenza dx')");
		firma("medico.dx", ROL_MEDICO);
		// One call saves influenza as principal and diabetes as secondary; the response map
		// carries exito 1.
		assertEquals(1, buscadorDiagnosticoService.guardarDiagnosticos(Arrays.asList(diagnostico(gripe, 1), diagnostico(diabetes, 2)))
				.getInformacion().get("exito"));

		List<BuscadorDiagnosticoDTO> lista = (List<BuscadorDiagnosticoDTO>) buscadorDiagnosticoService.obtenerDiagnosticoEvento(delEvento())
				.getInformacion().get("listaDiagnosticoEvento");
		// The assertions expect the influenza row first, labelled "SN", and the diabetes row
		// second, labelled "DMT2".
		assertEquals(2, lista.size());
		assertEquals("SN", lista.get(0).getNombreCronico());
		assertEquals("DMT2", lista.get(1).getNombreCronico());
		assertEquals(2, ((List<?>) buscadorDiagnosticoService.obtenerDiagnosticoEventos(delEvento()).getInformacion()
				.get("listaDiagnosticoEventos")).size());
		// The principal read returns the CIE-10 name in getNombreTipoDiag, so the expected value
		// is 'Influenza dx'.
		assertEquals("Influenza dx", ((BuscadorDiagnosticoDTO) buscadorDiagnosticoService.obtenerDiagnosticoPrincipal(delEvento())
				.getInformacion().get("DiagnosticoPrincipal")).getNombreTipoDiag());

		// These ids depend on the list order checked above: index 0 is the principal and index 1
		// the secondary.
		int principal = lista.get(0).getDiagnosticoEventoId();
		int secundario = lista.get(1).getDiagnosticoEventoId();
		BuscadorDiagnosticoDTO marca = new BuscadorDiagnosticoDTO();
		marca.setDiagnosticoEventoId(secundario);
		// Marking the secondary as principal swaps the two types (1 and 2) and also writes the new
		// principal's id into pac_episodio.DIAGNOSTICO_EVENTO_ID.
		assertEquals(1, buscadorDiagnosticoService.marcarComoPrincipal(marca).getInformacion().get("exito"));
		assertEquals(1, tipo(secundario));
		assertEquals(2, tipo(principal));
		assertEquals(secundario, jdbc.queryForObject("SELECT DIAGNOSTICO_EVENTO_ID FROM pac_episodio WHERE EPISODIO_ID = ?",
				Integer.class, episodio));
		DiagnosticoPrimarioDTO primario = new DiagnosticoPrimarioDTO();
		primario.setEventoId(evento);
		// After the swap, the primary diagnosis read for the event returns diabetes.
		assertEquals("Diabetes tipo 2 dx", ((List<DiagnosticoPrimarioDTO>) buscadorDiagnosticoService.obtenerDiagnosticoPrimarioByEvento(primario)
				.getInformacion().get("DiagnosticoPrincipal")).get(0).getNombrecie10());

		BuscadorDiagnosticoDTO historico = delEvento();
		// The window runs from now to 86400000 ms (24 × 60 × 60 × 1000, one day) later, which
		// covers both rows registered moments ago.
		historico.setFechaIncioFiltro(new Date());
		historico.setFechaFinFiltro(new Date(System.currentTimeMillis() + 86400000L));
		assertEquals(2, ((List<?>) buscadorDiagnosticoService.obtenerDiagnosticoEventoHistorico(historico).getInformacion()
				.get("listaDiagnosticoEventoHistorico")).size());

		BuscadorDiagnosticoDTO elimina = new BuscadorDiagnosticoDTO();
		elimina.setDiagnosticoEventoId(principal);
		// Removes the former principal, whose type is now 2 after the swap; the QR read then lists
		// one row.
		elimina.setTipoDiagnosticoId(2);
		assertEquals(1, buscadorDiagnosticoService.eliminarDiagnosticos(elimina).getInformacion().get("exito"));
		assertEquals(1, ((List<?>) buscadorDiagnosticoService.obtenerDiagnosticoEventoQR(delEvento()).getInformacion()
				.get("listaDiagnosticoEvento")).size());

		// INSERT … SELECT copies patient, episode and doctor into a second event, whose
		// appointment is then put in status 2 ('Confirmada').
		int confirmada = inserta("INSERT INTO pac_evento (ID_PACIENTE, TIPO_EVENTO_ID, EPISODIO_ID, PERSONAL_ID) "
				+ "SELECT ID_PACIENTE, 2, EPISODIO_ID, PERSONAL_ID FROM pac_evento WHERE EVENTO_ID = ?", evento);
		jdbc.update("INSERT INTO cex_cita_paciente (EVENTO_ID, ESTATUS_CITA_ID) VALUES (?, 2)", confirmada);
		BuscadorDiagnosticoDTO fueraDeConsulta = diagnostico(gripe, 2);
		fueraDeConsulta.setEventoId(confirmada);
		// The refusal comes back in getMensaje of the response; no exception is thrown.
		assertEquals("El estado actual de la cita no permite modificaciones",
				buscadorDiagnosticoService.guardarDiagnosticos(Arrays.asList(fueraDeConsulta)).getMensaje());

		// Under the cashier role the clinical read throws a RuntimeException carrying the profile
		// message.
		firma("caja.dx", ROL_CAJA);
		assertEquals("El perfil actual del usuario no permite realizar la operación solicitada.",
				assertThrows(RuntimeException.class, () -> buscadorDiagnosticoService.obtenerDiagnosticoEvento(delEvento())).getMessage());
		// admission reads the event's diagnoses without a clinical profile
		assertEquals(1, ((List<?>) buscadorDiagnosticoService.obtenerDiagnosticoEventoAdmision(delEvento()).getInformacion()
				.get("listaDiagnosticoEvento")).size());
	}

	/**
	 * Saving a second principal in a separate call demotes the earlier one to type 2. Marking the
	 * current principal again keeps type 1 and keeps the episode's pointer on it.
	 */
	@Test
	void unNuevoPrincipalDejaSecundarioAlAnteriorYMarcarloOtraVezLoConserva() {
		int gripe = inserta("INSERT INTO nom_cat_cie_10 (CLAVE, NOMBRE) VALUES ('J11X', 'Influenza dx')");
		int diabetes = inserta("INSERT INTO nom_cat_cie_10 (CLAVE, NOMBRE) VALUES ('E119', 'Diabetes tipo 2 dx')");
		firma("medico.dx", ROL_MEDICO);
		buscadorDiagnosticoService.guardarDiagnosticos(Arrays.asList(diagnostico(gripe, 1)));
		buscadorDiagnosticoService.guardarDiagnosticos(Arrays.asList(diagnostico(diabetes, 1)));
		// Finds each stored row by event and CIE-10 id, because the save response does not return
		// the new ids.
		String id = "SELECT DIAGNOSTICO_EVENTO FROM pac_diagnostico_evento WHERE EVENTO_ID = ? AND CIE_10_ID = ?";
		int anterior = jdbc.queryForObject(id, Integer.class, evento, gripe);
		int nuevo = jdbc.queryForObject(id, Integer.class, evento, diabetes);
		assertEquals(2, tipo(anterior));
		assertEquals(1, tipo(nuevo));

		BuscadorDiagnosticoDTO marca = new BuscadorDiagnosticoDTO();
		marca.setDiagnosticoEventoId(nuevo);
		buscadorDiagnosticoService.marcarComoPrincipal(marca);
		assertEquals(1, tipo(nuevo));
		assertEquals(nuevo, jdbc.queryForObject("SELECT DIAGNOSTICO_EVENTO_ID FROM pac_episodio WHERE EPISODIO_ID = ?",
				Integer.class, episodio));
	}

	/**
	 * Rows inserted directly with CONFIRMAR_DIAGNOSTICO 1, one principal and one secondary; the
	 * event read returns both.
	 */
	@Test
	void todosLosDiagnosticosConfirmadosDelPacienteAcompananALaConsulta() {
		int diabetes = inserta("INSERT INTO nom_cat_cie_10 (CLAVE, NOMBRE) VALUES ('E119', 'Diabetes tipo 2 dx')");
		int hipertension = inserta("INSERT INTO nom_cat_cie_10 (CLAVE, NOMBRE) VALUES ('I10X', 'Hipertension dx')");
		jdbc.update("INSERT INTO pac_diagnostico_evento (EVENTO_ID, CIE_10_ID, TIPO_DIAGNOSTICO_ID, CONFIRMAR_DIAGNOSTICO, FECHA_REGISTRO) "
				+ "VALUES (?, ?, 1, 1, NOW()), (?, ?, 2, 1, NOW())", evento, diabetes, evento, hipertension);
		firma("medico.dx", ROL_MEDICO);
		assertEquals(2, ((List<?>) buscadorDiagnosticoService.obtenerDiagnosticoEvento(delEvento()).getInformacion()
				.get("listaDiagnosticoEvento")).size());
	}

	/**
	 * A CIF row with estatus 1 on the event: the doctor reads it with code b280, and the cashier
	 * role makes the same call throw.
	 */
	@Test
	@SuppressWarnings("unchecked")
	void laDiscapacidadCifDelEventoSeLeeSoloConPerfilClinico() {
		int cif = inserta("INSERT INTO nom_cat_cif (CODIGO, DESCRIPCION) VALUES ('b280', 'Sensacion de dolor')");
		jdbc.update("INSERT INTO pac_diagnostico_cif (id_cif, evento_id, fecha_registro, estatus) VALUES (?, ?, NOW(), 1)", cif, evento);
		firma("medico.dx", ROL_MEDICO);
		List<DiagnosticoDiscapacidadDTO> lista = (List<DiagnosticoDiscapacidadDTO>) buscadorDiagnosticoService.obtenerDiscapacidadEvento(evento)
				.getInformacion().get("listaDiagnosticoDiscapacidadEvento");
		assertEquals(1, lista.size());
		assertEquals("b280", lista.get(0).getCodigo());
		firma("caja.dx", ROL_CAJA);
		assertThrows(RuntimeException.class, () -> buscadorDiagnosticoService.obtenerDiscapacidadEvento(evento));
	}

	/**
	 * Catalogue searches on rows whose names all contain "bq", so each result can be checked
	 * against the rows this test created.
	 */
	@Test
	void buscadorDeCie10PorClaveNombreNacimientoYCronicos() {
		int diabetes = inserta("INSERT INTO nom_cat_cie_10 (CLAVE, NOMBRE, LSEX) VALUES ('E119', 'Diabetes tipo 2 bq', NULL)");
		int embarazo = inserta("INSERT INTO nom_cat_cie_10 (CLAVE, NOMBRE, LSEX) VALUES ('O99Q', 'Embarazo bq', 1)");
		int neonato = inserta("INSERT INTO nom_cat_cie_10 (CLAVE, NOMBRE, DIA_CAPITULO_TYPE) VALUES ('P07Q', 'Prematuro bq', '16')");
		BuscadorDiagnosticoDTO porClave = new BuscadorDiagnosticoDTO();
		// The lower-case key "e119" still finds the stored 'E119' and returns its chronic label
		// "DMT2".
		porClave.setClaveCie10("e119");
		List<BuscadorDiagnosticoDTO> claves = (List<BuscadorDiagnosticoDTO>) buscadorDiagnosticoService.obtenerCatCie10(porClave, 2)
				.getInformacion().get("listaCatCie10");
		assertTrue(claves.stream().anyMatch(d -> d.getCie10Id() == diabetes && "DMT2".equals(d.getNombreCronico())));

		// sexo 2 of the patient is searched as LSEX 1 of the catalogue
		BuscadorDiagnosticoDTO porNombre = new BuscadorDiagnosticoDTO();
		porNombre.setNombrecie10("bq");
		porNombre.setSexo(2);
		List<BuscadorDiagnosticoDTO> nombres = (List<BuscadorDiagnosticoDTO>) buscadorDiagnosticoService.obtenerCatCie10(porNombre, 1)
				.getInformacion().get("listaCatCie10");
		assertTrue(nombres.stream().anyMatch(d -> d.getCie10Id() == embarazo));
		// With sexo 1 the row with LSEX 1 ('Embarazo bq') is left out.
		porNombre.setSexo(1);
		nombres = (List<BuscadorDiagnosticoDTO>) buscadorDiagnosticoService.obtenerCatCie10(porNombre, 1).getInformacion().get("listaCatCie10");
		assertTrue(nombres.stream().noneMatch(d -> d.getCie10Id() == embarazo));

		// Of the "bq" rows, only the one with LETRA 'W' comes back from the violence-form search,
		// hence exactly one result.
		int caida = inserta("INSERT INTO nom_cat_cie_10 (CLAVE, NOMBRE, LETRA) VALUES ('W19Q', 'Caida bq', 'W')");
		BuscadorDiagnosticoDTO violencia = new BuscadorDiagnosticoDTO();
		violencia.setNombrecie10("bq");
		List<BuscadorDiagnosticoDTO> causas = (List<BuscadorDiagnosticoDTO>) buscadorDiagnosticoService
				.obtenerCatCie10FormViolencia(violencia, 1).getInformacion().get("listaCatCie10");
		assertEquals(1, causas.size());
		assertEquals(caida, causas.get(0).getCie10Id());

		// The birth search returns only the row with DIA_CAPITULO_TYPE '16' among the "bq" rows.
		BuscadorDiagnosticoDTO nacimiento = new BuscadorDiagnosticoDTO();
		nacimiento.setNombrecie10("bq");
		List<BuscadorDiagnosticoDTO> nacidos = (List<BuscadorDiagnosticoDTO>) buscadorDiagnosticoService.obtenerCatCie10nacimiento(nacimiento, 1)
				.getInformacion().get("listaCatCie10");
		assertEquals(1, nacidos.size());
		assertEquals(neonato, nacidos.get(0).getCie10Id());

		BuscadorDiagnosticoDTO cronicos = new BuscadorDiagnosticoDTO();
		// dCronico 1 asks for chronic diagnoses, and diabetes is among them.
		cronicos.setdCronico(1);
		assertTrue(((List<BuscadorDiagnosticoDTO>) buscadorDiagnosticoService.obtenerCronicos(cronicos).getInformacion().get("cronicos"))
				.stream().anyMatch(d -> d.getCie10Id() == diabetes));
		// At least two types, because datos guarantees rows 1 and 2 in nom_cat_tipo_diagnostico.
		assertTrue(((List<?>) buscadorDiagnosticoService.obtenerTipodeDiagnostico().getInformacion().get("listaTipodeDiagnostico")).size() >= 2);
	}
}
