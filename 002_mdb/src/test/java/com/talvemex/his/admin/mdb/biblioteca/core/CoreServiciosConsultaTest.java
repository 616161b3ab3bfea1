/*
 * Each test seeds rows directly into the database with inserta, using the value it returns as the
 * id in the next row's foreign key. It then calls one Core service and reads the flag or list that
 * the service puts in the RespuestaGenerica information map under a fixed key. The services are
 * Spring beans wired into the fields. The tests share no state, since each builds its own
 * hospitals, events, patients and catalogue rows. The seeded texts and codes are unusual, so an
 * expected count of one assumes no other row in the table matches them.
 */
package com.talvemex.his.admin.mdb.biblioteca.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.talvemex.his.admin.mdb.PruebaPrograma;
import com.talvemex.his.mdb.CEX.dto.ReporteReferenciasDTO;
import com.talvemex.his.mdb.Core.dto.ConceptoGastosMedicosDTO;
import com.talvemex.his.mdb.Core.dto.EventoAseguradoraConceptoDTO;
import com.talvemex.his.mdb.Core.dto.FormHistoriaClinicaDTO;
import com.talvemex.his.mdb.Core.dto.ReferenciasDTO;
import com.talvemex.his.mdb.Core.services.AccesoRolesService;
import com.talvemex.his.mdb.Core.services.BuscadorProcedimientosService;
import com.talvemex.his.mdb.Core.services.EventoAseguradoraConceptoService;
import com.talvemex.his.mdb.Core.services.FormHistoriaClinicaService;
import com.talvemex.his.mdb.Core.services.ReporteReferenciasService;
import com.talvemex.his.mdb.ECE.dto.CoreToxicologiaDTO;
import com.talvemex.his.mdb.dto.BuscadorProcedimientosDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/** The Core look-ups that answer from the database alone. */
class CoreServiciosConsultaTest extends PruebaPrograma {

	@Autowired
	AccesoRolesService accesoRolesService;

	@Autowired
	EventoAseguradoraConceptoService eventoAseguradoraConceptoService;

	@Autowired
	ReporteReferenciasService reporteReferenciasService;

	@Autowired
	BuscadorProcedimientosService buscadorProcedimientosService;

	@Autowired
	FormHistoriaClinicaService formHistoriaClinicaService;

	@Test
	void unEventoEstaBloqueadoSoloMientrasSuBloqueoActivoNoSeLibera() {
		// Three events cover the three block cases: an active block (ESTATUS 1) with no release
		// date, an active block that carries FECHA_DESBLOQUEO, and a block row with ESTATUS 0.
		int bloqueado = inserta("INSERT INTO pac_evento (FECHA_APERTURA) VALUES (NOW())");
		inserta("INSERT INTO fac_bloqueo_evento (EVENTO_ID, ESTATUS) VALUES (?, 1)", bloqueado);
		int liberado = inserta("INSERT INTO pac_evento (FECHA_APERTURA) VALUES (NOW())");
		inserta("INSERT INTO fac_bloqueo_evento (EVENTO_ID, ESTATUS, FECHA_DESBLOQUEO) VALUES (?, 1, NOW())", liberado);
		int inactivo = inserta("INSERT INTO pac_evento (FECHA_APERTURA) VALUES (NOW())");
		inserta("INSERT INTO fac_bloqueo_evento (EVENTO_ID, ESTATUS) VALUES (?, 0)", inactivo);

		// Only the first case is expected to report TRUE, so either a release date or a zero
		// status on its own is expected to clear the block.
		assertEquals(Boolean.TRUE, accesoRolesService.validarEventoBloqueado(bloqueado).getInformacion().get("bloqueado"));
		assertEquals(Boolean.FALSE, accesoRolesService.validarEventoBloqueado(liberado).getInformacion().get("bloqueado"));
		assertEquals(Boolean.FALSE, accesoRolesService.validarEventoBloqueado(inactivo).getInformacion().get("bloqueado"));
	}

	@Test
	@SuppressWarnings("unchecked")
	void losConceptosSonLosDelHospitalDelEvento() {
		// Each of two hospitals gets one active concept, so a result of exactly C1 shows the
		// hospital id in the DTO filters the list, not just the active status.
		int hospital = inserta("INSERT INTO adm_hospital (NOMBRE) VALUES ('H1')");
		int otro = inserta("INSERT INTO adm_hospital (NOMBRE) VALUES ('H2')");
		inserta("INSERT INTO core_conceptos_gastos_medicos (CLAVE, NOMBRE, HOSPITAL_ID, ESTATUS) VALUES ('C1', 'Consulta', ?, 1)", hospital);
		inserta("INSERT INTO core_conceptos_gastos_medicos (CLAVE, NOMBRE, HOSPITAL_ID, ESTATUS) VALUES ('C2', 'Cama', ?, 1)", otro);
		EventoAseguradoraConceptoDTO dto = new EventoAseguradoraConceptoDTO();
		dto.setHospitalId(hospital);

		RespuestaGenerica r = eventoAseguradoraConceptoService.obtenerEventoAseguradoraConcepto(dto);

		List<ConceptoGastosMedicosDTO> conceptos = (List<ConceptoGastosMedicosDTO>) r.getInformacion().get("conceptos");
		assertEquals(1, conceptos.size());
		assertEquals("C1", conceptos.get(0).getClave());
	}

	@Test
	@SuppressWarnings("unchecked")
	void losConceptosInactivosNoSeOfrecen() {
		int hospital = inserta("INSERT INTO adm_hospital (NOMBRE) VALUES ('H1')");
		// Within one hospital there is one concept with status 1 and one with status 0, and the
		// expected key list holds only C1, so ESTATUS filters the concepts inside a hospital.
		inserta("INSERT INTO core_conceptos_gastos_medicos (CLAVE, NOMBRE, HOSPITAL_ID, ESTATUS) VALUES ('C1', 'Consulta', ?, 1)", hospital);
		inserta("INSERT INTO core_conceptos_gastos_medicos (CLAVE, NOMBRE, HOSPITAL_ID, ESTATUS) VALUES ('C3', 'Traslado', ?, 0)", hospital);
		EventoAseguradoraConceptoDTO dto = new EventoAseguradoraConceptoDTO();
		dto.setHospitalId(hospital);

		List<ConceptoGastosMedicosDTO> conceptos = (List<ConceptoGastosMedicosDTO>) eventoAseguradoraConceptoService
				.obtenerEventoAseguradoraConcepto(dto).getInformacion().get("conceptos");

		assertEquals(List.of("C1"), conceptos.stream().map(ConceptoGastosMedicosDTO::getClave).toList());
	}

	@Test
	@SuppressWarnings("unchecked")
	void elReporteDeReferenciasDeEventosFiltraPorEspecialidadYDescartaLasAnuladas() throws Exception {
		// The patient has all three name parts so the report's joined name can be checked; the
		// missing second surname is covered in the next test.
		int paciente = inserta("INSERT INTO pac_paciente (NOMBRE, PRIMER_APELLIDO, SEGUNDO_APELLIDO) VALUES ('Luis', 'Mora', 'Paz')");
		int evento = inserta("INSERT INTO pac_evento (ID_PACIENTE) VALUES (?)", paciente);
		// The specialty is a fixed number rather than an inserted row, because the references only
		// store it in SERV_ESPECIALIDAD_ID. The reference given especialidad + 1 must be left out
		// by the filter.
		int especialidad = 900001;
		int vigente = inserta("INSERT INTO core_referencia_externa (EVENTO_ID, SERV_ESPECIALIDAD_ID, FECHA_REGISTRO) VALUES (?, ?, NOW())",
				evento, especialidad);
		// This reference has the same event and specialty as vigente but also has FECHA_ANULACION
		// set, so it has to be dropped as annulled.
		inserta("INSERT INTO core_referencia_externa (EVENTO_ID, SERV_ESPECIALIDAD_ID, FECHA_REGISTRO, FECHA_ANULACION) VALUES (?, ?, NOW(), NOW())",
				evento, especialidad);
		inserta("INSERT INTO core_referencia_externa (EVENTO_ID, SERV_ESPECIALIDAD_ID, FECHA_REGISTRO) VALUES (?, ?, NOW())",
				evento, especialidad + 1);
		ReferenciasDTO dto = new ReferenciasDTO();
		// tipoConsultaId 3 is a value the service answers. The specialty filter travels as a
		// String in idcatServEspecialidad.
		dto.setTipoConsultaId(3);
		dto.setIdcatServEspecialidad(String.valueOf(especialidad));

		List<ReporteReferenciasDTO> filas = (List<ReporteReferenciasDTO>) reporteReferenciasService
				.listarReportesReferencias(dto).getInformacion().get("referencias");

		// Only vigente survives out of the three references: one is annulled and one has another
		// specialty.
		assertEquals(1, filas.size());
		assertEquals(vigente, filas.get(0).getReferenciaId());
		assertEquals("Luis Mora Paz", filas.get(0).getNombrePaciente());

		// The same DTO is reused with only the consultation type changed, which isolates that
		// field as the cause of the expected exception.
		dto.setTipoConsultaId(4);
		assertThrows(Exception.class, () -> reporteReferenciasService.listarReportesReferencias(dto));
	}

	@Test
	@SuppressWarnings("unchecked")
	void elReporteDeReferenciasConFechasIncluyeElUltimoDiaYNombraAlPacienteSinSegundoApellido() throws Exception {
		// There is no SEGUNDO_APELLIDO, so the expected name is "Luis Mora", with nothing appended
		// for the missing part.
		int paciente = inserta("INSERT INTO pac_paciente (NOMBRE, PRIMER_APELLIDO) VALUES ('Luis', 'Mora')");
		int evento = inserta("INSERT INTO pac_evento (ID_PACIENTE) VALUES (?)", paciente);
		int medico = inserta("INSERT INTO adm_personal (NOMBRE, PATERNO, MATERNO) VALUES ('Ana', 'Paz', 'Lee')");
		int especialidad = 900002;
		// The row is registered at 15:00 on the day the range ends, while the range end is 08:00
		// that day. The row is still expected, so the end of the range counts as covering its
		// whole last day.
		int vigente = inserta("INSERT INTO core_referencia_externa (EVENTO_ID, SERV_ESPECIALIDAD_ID, ADM_PROF_SALUD_GRAL_ID, FECHA_REGISTRO) "
				+ "VALUES (?, ?, ?, '2026-04-10 15:00:00')", evento, especialidad, medico);
		// The annulled reference sits on the same day, inside the range, so it is the annulment
		// and not the dates that must exclude it.
		inserta("INSERT INTO core_referencia_externa (EVENTO_ID, SERV_ESPECIALIDAD_ID, FECHA_REGISTRO, FECHA_ANULACION) "
				+ "VALUES (?, ?, '2026-04-10 09:00:00', NOW())", evento, especialidad);
		ReferenciasDTO dto = new ReferenciasDTO();
		dto.setTipoConsultaId(3);
		dto.setIdcatServEspecialidad(String.valueOf(especialidad));
		// SimpleDateFormat parses in the JVM's default time zone. The range starts at noon on the
		// day before the registration.
		dto.setFechaInicio(new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").parse("2026-04-09 12:00"));
		dto.setFechaFin(new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").parse("2026-04-10 08:00"));

		List<ReporteReferenciasDTO> filas = (List<ReporteReferenciasDTO>) reporteReferenciasService
				.listarReportesReferencias(dto).getInformacion().get("referencias");

		assertEquals(1, filas.size());
		assertEquals(vigente, filas.get(0).getReferenciaId());
		assertEquals("Luis Mora", filas.get(0).getNombrePaciente());
		// The doctor name is expected from the adm_personal row referenced by
		// ADM_PROF_SALUD_GRAL_ID, joined as NOMBRE PATERNO MATERNO.
		assertEquals("Ana Paz Lee", filas.get(0).getMedico());
	}

	@Test
	@SuppressWarnings("unchecked")
	void elBuscadorDeProcedimientosBuscaPorDescripcionOPorClaveSegunLaFuncionalidad() {
		// The CIE-9 row has a mixed-case description, and the lower-case search text below is
		// expected to match it.
		inserta("INSERT INTO nom_cat_cie_9 (DESCRIP, CVE_PROC) VALUES ('Apendicectomia qzx', 'qz.91')");
		BuscadorProcedimientosDTO porDescripcion = new BuscadorProcedimientosDTO();
		porDescripcion.setDescrip("apendicectomia qzx");
		BuscadorProcedimientosDTO porClave = new BuscadorProcedimientosDTO();
		porClave.setCveProc("qz.91");

		List<BuscadorProcedimientosDTO> encontrados = (List<BuscadorProcedimientosDTO>) buscadorProcedimientosService
				.obtenerCatCie9(porDescripcion, 1).getInformacion().get("catCie9");
		assertEquals(1, encontrados.size());
		assertEquals("qz.91", encontrados.get(0).getCveProc());
		// Functionality 2 searches by key and finds the row from porClave's CVE_PROC value.
		assertEquals(1, ((List<?>) buscadorProcedimientosService.obtenerCatCie9(porClave, 2).getInformacion().get("catCie9")).size());
		// The description DTO is given a key that matches nothing. Functionality 2 then returns
		// zero rows, which shows that mode ignores the description that matched under
		// functionality 1.
		porDescripcion.setCveProc("sin-clave");
		assertEquals(0, ((List<?>) buscadorProcedimientosService.obtenerCatCie9(porDescripcion, 2).getInformacion().get("catCie9")).size());
	}

	@Test
	@SuppressWarnings("unchecked")
	void laToxicidadSeBuscaPorTerminoOPorCodigo() {
		// The toxicology row's term and code differ in case from the searches below.
		inserta("INSERT INTO core_toxicologia (MED_DRA_CODE, CTCAE_TERM) VALUES ('QX10041', 'Anemia qxz')");
		FormHistoriaClinicaDTO busqueda = new FormHistoriaClinicaDTO();
		busqueda.setTerminoBusqueda("anemia QXZ");

		List<CoreToxicologiaDTO> porTermino = (List<CoreToxicologiaDTO>) formHistoriaClinicaService
				.buscarDiagbuscarDiagnosticoToxicologic(busqueda).getInformacion().get("toxicidad");
		assertEquals(1, porTermino.size());
		assertEquals("QX10041", porTermino.get(0).getCodigo());
		// The same text sent through the code search finds nothing, because it is not part of
		// MED_DRA_CODE.
		assertEquals(0, ((List<?>) formHistoriaClinicaService.buscarDiagnosticoToxicologicoByClave(busqueda)
				.getInformacion().get("toxicidad")).size());

		// A lower-case fragment one character shorter than 'QX10041' is expected to find the row
		// by its code.
		busqueda.setTerminoBusqueda("qx1004");
		assertEquals(1, ((List<?>) formHistoriaClinicaService.buscarDiagnosticoToxicologicoByClave(busqueda)
				.getInformacion().get("toxicidad")).size());
	}
}
