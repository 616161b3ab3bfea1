/*
 * Tests the queries used around an emergency discharge in UrgAltaAdministrativaService,
 * UrgAltaMedicaService and ListaUrgenciasService. Before each test the setup creates a hospital,
 * role 91315 bound to that hospital, a signed-in user with that role, a patient and an open type-3
 * event. Every test reads data of that event. Rows are seeded directly with SQL and the tests
 * check which rows each query counts or returns, so they pin down the queries' filters and the
 * tables they read.
 */
package com.talvemex.his.admin.mdb.biblioteca.urg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.talvemex.his.admin.mdb.PruebaPrograma;
import com.talvemex.his.mdb.Core.dto.TrasladoAmbulanciaPdfDTO;
import com.talvemex.his.mdb.URG.dto.IngresoUrgenciaDTO;
import com.talvemex.his.mdb.URG.services.ListaUrgenciasService;
import com.talvemex.his.mdb.URG.services.UrgAltaAdministrativaService;
import com.talvemex.his.mdb.URG.services.UrgAltaMedicaService;
import com.talvemex.his.mdb.dto.HspAltaAdministrativaDTO;
import com.talvemex.his.mdb.dto.HspAltaMedicaDTO;

import java.math.BigInteger;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Before and at the patient's exit from the emergency room: what is still pending on the event (doses, requests,
 * care plans), the diagnosis looked up by name for the medical discharge, and the sheets printed at the
 * administrative discharge (hospital sheet, ambulance transfer of the referral and of the discharge, and the
 * discharge's transport shown on the emergency list).
 */
class SalidaDeUrgenciasTest extends PruebaPrograma {

	/**
	 * The role id is inserted explicitly so the role can belong to this test's hospital and firma
	 * can sign in with it.
	 */
	private static final int ROL = 91315;

	@Autowired
	private UrgAltaAdministrativaService urgAltaAdministrativaService;

	@Autowired
	private UrgAltaMedicaService urgAltaMedicaService;

	@Autowired
	private ListaUrgenciasService listaUrgenciasService;

	private int hospital;
	private int paciente;
	private int evento;

	@BeforeEach
	void pacienteDeAlta() {
		hospital = inserta("INSERT INTO adm_hospital (NOMBRE, ESTATUS) VALUES ('U13 hospital', 1)");
		jdbc.update("INSERT INTO adm_cat_rol (ROL_ID, NOMBRE, HOSPITAL_ID, ESTATUS) VALUES (?, 'U13 altas', ?, 1)", ROL, hospital);
		firma("u13alta", ROL);
		paciente = inserta("INSERT INTO pac_paciente (NOMBRE, PRIMER_APELLIDO) VALUES ('Olga', 'Sale')");
		evento = inserta("INSERT INTO pac_evento (ID_PACIENTE, HOSPITAL_ID, TIPO_EVENTO_ID, FECHA_APERTURA) VALUES (?, ?, 3, NOW())",
				paciente, hospital);
	}

	/**
	 * Builds a discharge request that carries only the event id, the key that the sheet and
	 * transfer queries read.
	 */
	private HspAltaAdministrativaDTO alta() {
		HspAltaAdministrativaDTO dto = new HspAltaAdministrativaDTO();
		dto.setEventoId(evento);
		return dto;
	}

	@Test
	void losPendientesDelEventoCuentanTomasFuturasPeticionesAbiertasYPlanesVigentes() {
		int medicamento = inserta("INSERT INTO core_prescripciones_medicamento (ESTADO_PRESCRIPCION_ID, EVENTO_ID) VALUES (1, ?)", evento);
		// Seeds three doses on one prescription: status 1 two hours ahead, status 1 two hours
		// past, and status 2 four hours ahead. Only one is expected to count, so a dose counts
		// only with status 1 and a future time.
		String toma = "INSERT INTO urg_prescripciones_tomas (PRESCRIPCION_ID, TIPO_PRESCRIPCION_ID, ESTATUS, FECHA) VALUES (?, 1, ?, ?)";
		inserta(toma, medicamento, 1, java.sql.Timestamp.valueOf(java.time.LocalDateTime.now().plusHours(2)));
		inserta(toma, medicamento, 1, java.sql.Timestamp.valueOf(java.time.LocalDateTime.now().minusHours(2)));
		inserta(toma, medicamento, 2, java.sql.Timestamp.valueOf(java.time.LocalDateTime.now().plusHours(4)));
		// Seeds two requests with statuses 2 and 3, of which only one is expected to count as
		// pending.
		inserta("INSERT INTO peticiones_clinicas (EVENTO_ID, ESTATUS) VALUES (?, 2)", evento);
		inserta("INSERT INTO peticiones_clinicas (EVENTO_ID, ESTATUS) VALUES (?, 3)", evento);
		// Seeds two status-1 plans, one with no FECHA_FIN and one that ended a day ago; only one
		// is expected to count as still in force.
		inserta("INSERT INTO core_pce_grupo_evento_plan (EVENTO_ID, ESTATUS_PCE_ID, FECHA_FIN) VALUES (?, 1, NULL)", evento);
		inserta("INSERT INTO core_pce_grupo_evento_plan (EVENTO_ID, ESTATUS_PCE_ID, FECHA_FIN) VALUES (?, 1, NOW() - INTERVAL 1 DAY)", evento);

		// The counts come back as BigInteger, so comparing them with the int 1 would fail.
		Map<String, Object> pendientes = urgAltaAdministrativaService.PC_tomas_pendientes(evento).getInformacion();
		assertEquals(BigInteger.ONE, pendientes.get("numTomasPrescripciones"));
		assertEquals(BigInteger.ONE, pendientes.get("numPeticionesClinicas"));
		assertEquals(BigInteger.ONE, pendientes.get("numPlanesCuidados"));

		int cie10 = inserta("INSERT INTO nom_cat_cie_10 (NOMBRE, CLAVE) VALUES ('U13 Gastroenteritis infecciosa', 'A09')");
		// findIdCie10 takes a LIKE pattern on the diagnosis name and puts the matched id under
		// exito, or null when no name matches.
		assertEquals(cie10, urgAltaMedicaService.findIdCie10("U13 Gastroenteritis%").getInformacion().get("exito"));
		assertNull(urgAltaMedicaService.findIdCie10("U13 Sin diagnostico%").getInformacion().get("exito"));
	}

	@Test
	void laFichaDeAltaLlevaElIngresoLasAltasYLosTelefonosDelPaciente() {
		int motivo = inserta("INSERT INTO cat_motivo_urgencia (NOMBRE) VALUES ('Intoxicacion')");
		// The sheet reads the admission's reason name through MOTIVO_URG_ID.
		inserta("INSERT INTO urg_ingreso (EVENTO_ID, MOTIVO_URG_ID, ESTATUS_INGRESO_ID) VALUES (?, ?, 5)", evento, motivo);
		int medico = inserta("INSERT INTO adm_personal (NOMBRE, PATERNO) VALUES ('Raul', 'Vega')");
		inserta("INSERT INTO urg_alta_medica (EVENTO_ID, ESTATUS, FECHA_ALTA_MEDICA, ADM_PROF_SALUD_GRAL_ID) VALUES (?, 1, NOW(), ?)",
				evento, medico);
		int altaAdm = inserta("INSERT INTO urg_alta_administrativa (EVENTO_ID, ESTATUS, FECHA_ALTA_ADMINISTRATIVA, observaciones, "
				+ "TRANS_ENTRADA_SALIDA_ID) VALUES (?, 1, NOW(), 'Sale por su pie', 2)", evento);
		// INSERT IGNORE keeps agent type 2 if it already exists; the phone link uses this type,
		// and the sheet is expected to list the phone.
		jdbc.update("INSERT IGNORE INTO nom_cat_tipo_agente (TIPO_AGENTE_ID, NOMBRE) VALUES (2, 'Paciente')");
		int telefono = inserta("INSERT INTO telefono (TELEFONO, ESTATUS) VALUES ('5551234567', 1)");
		inserta("INSERT INTO agente_telefono (AGENTE_ID, TELEFONO_ID, TIPO_AGENTE_ID) VALUES (?, ?, 2)", paciente, telefono);

		Map<String, Object> ficha = urgAltaAdministrativaService.obtenerPdfFichaHosp(alta()).getInformacion();
		assertEquals("Sale por su pie", ((HspAltaAdministrativaDTO) ficha.get("altaAdministrativa")).getObservaciones());
		assertEquals(altaAdm, ((HspAltaAdministrativaDTO) ficha.get("altaAdministrativa")).getAltaAdministrativaId());
		assertEquals("Intoxicacion", ((HspAltaAdministrativaDTO) ficha.get("ingreso")).getMotivo());
		assertEquals(1, ((List<?>) ficha.get("telPaciente")).size());
		// The doctor of the medical discharge comes back upper-cased as 'SURNAME, NAME', here
		// 'VEGA, RAUL'.
		assertEquals("VEGA, RAUL", ((HspAltaMedicaDTO) ficha.get("altaMedica")).getNombreMedico());

		// The same discharge gets a transfer in both the core table and the urg table, each with a
		// different note, so each result shows which table its query reads.
		inserta("INSERT INTO core_traslados_ambulancia_alta (ALTA_ADMINISTRATIVA_ID, OBSERVACIONES, ESTATUS) VALUES (?, 'Ambulancia 3', 1)", altaAdm);
		inserta("INSERT INTO urg_traslados_ambulancia_alta (ALTA_ADMINISTRATIVA_ID, OBSERVACIONES, ESTATUS) VALUES (?, 'Cruz Roja', 1)", altaAdm);
		IngresoUrgenciaDTO delEvento = new IngresoUrgenciaDTO();
		delEvento.setEventoId(evento);
		// obtenerTipoTranslado returns the discharge's TRANS_ENTRADA_SALIDA_ID, which is 2 here.
		assertEquals(2, listaUrgenciasService.obtenerTipoTranslado(delEvento).getInformacion().get("traslado"));
		// This query returns the note from the emergency table as the response message, not inside
		// the information map.
		assertEquals("Cruz Roja", listaUrgenciasService.obtenerAltaAdministrativaAmbu(delEvento).getMensaje());
		HspAltaAdministrativaDTO traslado = alta();
		traslado.setAltaAdministrativaId(altaAdm);
		// the emergency transfer is read from the emergency table, not the inpatient one
		assertEquals("Cruz Roja", ((HspAltaAdministrativaDTO) urgAltaAdministrativaService.obtenerTrasladoAltaAdm(traslado)
				.getInformacion().get("exito")).getObservaciones());
	}

	@Test
	void elTrasladoEnAmbulanciaSeImprimeDeLaReferenciaDelEventoYSinReferenciaNo() {
		// The same unit type serves both the referral used here and the request used below.
		int tipoUnidad = inserta("INSERT INTO cat_tipo_unidad_referencia (NOMBRE) VALUES ('Segundo nivel')");
		int referencia = inserta("INSERT INTO core_referencia_externa (EVENTO_ID, TIPO_UNIDAD_REF_ID, DIAGNOSTICO) VALUES (?, ?, 'Fractura')",
				evento, tipoUnidad);
		inserta("INSERT INTO core_traslado_ambulancia_externa (REFERENCIA_EXTERNA_ID, OBSERVACIONES) VALUES (?, 'Con oxigeno')", referencia);
		// obtenerReportePDFAmbulanciaURG reads core_referencia_externa and
		// core_traslado_ambulancia_externa, and nests its rows under exito and then
		// TrasladoAmbulancia.
		List<TrasladoAmbulanciaPdfDTO> hoja = (List<TrasladoAmbulanciaPdfDTO>) ((Map<String, Object>) urgAltaAdministrativaService
				.obtenerReportePDFAmbulanciaURG(alta()).getInformacion().get("exito")).get("TrasladoAmbulancia");
		assertEquals(1, hoja.size());
		assertEquals("Con oxigeno", hoja.get(0).getObservacionesAmbulancia());
		assertEquals("Segundo nivel", hoja.get(0).getTipoUnidad());

		// obtenerReportePDFAmbulancia reads a different pair of tables, core_referencias_externas
		// with status 3 and core_traslado_ambulancia_ext, so its sheet shows 'Con camilla'.
		int solicitud = inserta("INSERT INTO core_referencias_externas (EVENTO_ID, ESTATUS_PETICION_CLINICA_ID, TIPO_UNIDAD_REF_ID) "
				+ "VALUES (?, 3, ?)", evento, tipoUnidad);
		inserta("INSERT INTO core_traslado_ambulancia_ext (REFERENCIA_EXTERNA_ID, observaciones) VALUES (?, 'Con camilla')", solicitud);
		hoja = (List<TrasladoAmbulanciaPdfDTO>) ((Map<String, Object>) urgAltaAdministrativaService.obtenerReportePDFAmbulancia(alta())
				.getInformacion().get("exito")).get("TrasladoAmbulancia");
		assertEquals("Con camilla", hoja.get(0).getObservacionesAmbulancia());
		HspAltaAdministrativaDTO sinReferencia = new HspAltaAdministrativaDTO();
		// A new event with no referral makes obtenerReportePDFAmbulancia throw rather than return
		// an empty sheet.
		sinReferencia.setEventoId(inserta("INSERT INTO pac_evento (TIPO_EVENTO_ID, FECHA_APERTURA) VALUES (3, NOW())"));
		assertThrows(RuntimeException.class, () -> urgAltaAdministrativaService.obtenerReportePDFAmbulancia(sinReferencia));
	}
}
