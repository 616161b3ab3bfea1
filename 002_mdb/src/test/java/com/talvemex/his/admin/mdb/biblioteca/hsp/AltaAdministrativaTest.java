/*
 * Checks the HSP and BQR administrative discharge services against rows written in each test. Two
 * tests read an ambulance transfer stored under a fixed discharge id; the third walks an inpatient
 * event through the pending counts, the printed record, the referral transfer and the annulment of
 * the discharge; the fourth shows that a balance of 50 cents blocks the discharge. firma signs in
 * a user with a role of that test's hospital before the calls that need it.
 */
package com.talvemex.his.admin.mdb.biblioteca.hsp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.talvemex.his.admin.mdb.PruebaPrograma;
import com.talvemex.his.mdb.BQR.dto.BqrAltaAdministrativaDTO;
import com.talvemex.his.mdb.BQR.services.BQRAltaAdministrativaService;
import com.talvemex.his.mdb.Core.dto.TrasladoAmbulanciaPdfDTO;
import com.talvemex.his.mdb.HSP.services.HspAltaAdministrativaService;
import com.talvemex.his.mdb.dto.HspAltaAdministrativaDTO;
import com.talvemex.his.mdb.dto.HspAltaMedicaDTO;

import java.math.BigInteger;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * The ambulance transfer registered with an administrative discharge, inpatient (HSP) and surgery (BQR); what the
 * inpatient discharge checks and prints: pending doses, requests and care plans, the stay's record and the transfer
 * of its referral; the annulment of the discharge.
 */
class AltaAdministrativaTest extends PruebaPrograma {

	@Autowired
	HspAltaAdministrativaService hspAltaAdministrativaService;

	@Autowired
	BQRAltaAdministrativaService bqrAltaAdministrativaService;

	@Test
	void elTrasladoEnAmbulanciaDeLaAltaHospitalaria() {
		// A fixed id with no discharge row behind it; the transfer row points at it directly.
		int alta = 900014;
		inserta("INSERT INTO core_traslados_ambulancia_alta (OBSERVACIONES, ESTATUS, ALTA_ADMINISTRATIVA_ID, fecha_registro) "
				+ "VALUES ('Traslado a domicilio', 1, ?, NOW())", alta);
		HspAltaAdministrativaDTO dto = new HspAltaAdministrativaDTO();
		dto.setAltaAdministrativaId(alta);

		// The HSP service gives the transfer as one DTO under "lista"; the BQR one below uses
		// "exito".
		HspAltaAdministrativaDTO traslado = (HspAltaAdministrativaDTO) hspAltaAdministrativaService.obtenerTrasladoAltaAdm(dto)
				.getInformacion().get("lista");

		assertEquals("Traslado a domicilio", traslado.getObservaciones());
	}

	@Test
	void elTrasladoEnAmbulanciaDeLaAltaQuirurgica() {
		int alta = 900015;
		inserta("INSERT INTO bqr_traslados_ambulancia_alta (OBSERVACIONES, estatus, alta_administrativa_id, FECHA_REGISTRO) "
				+ "VALUES ('Traslado a otra unidad', 1, ?, NOW())", alta);
		BqrAltaAdministrativaDTO dto = new BqrAltaAdministrativaDTO();
		dto.setAltaAdministrativaId(alta);

		BqrAltaAdministrativaDTO traslado = (BqrAltaAdministrativaDTO) bqrAltaAdministrativaService.obtenerDatosAmbulancia(dto)
				.getInformacion().get("exito");

		assertEquals("Traslado a otra unidad", traslado.getObservacionesAmbulancia());
	}

	@Test
	@SuppressWarnings("unchecked")
	void antesDelAltaSeCuentanLosPendientesYSeImprimenLaFichaYElTrasladoDeLaReferencia() {
		int hospital = inserta("INSERT INTO adm_hospital (NOMBRE, ESTATUS) VALUES ('H14', 1)");
		firma("h14admision", inserta("INSERT INTO adm_cat_rol (NOMBRE, HOSPITAL_ID, ESTATUS) VALUES ('Admision', ?, 1)", hospital));
		int paciente = inserta("INSERT INTO pac_paciente (NOMBRE, PRIMER_APELLIDO) VALUES ('Eva', 'Ruiz')");
		int cama = inserta("INSERT INTO adm_cama (NUMERO, DESCRIPCION, ESTATUS_CAMA_ID) VALUES ('14-A', 'Cama 14-A', 2)");
		int medico = inserta("INSERT INTO adm_personal (NOMBRE, PATERNO) VALUES ('Luis', 'Mora')");
		// The event carries bed and physician, which the printed record shows below.
		int evento = inserta("INSERT INTO pac_evento (ID_PACIENTE, TIPO_EVENTO_ID, HOSPITAL_ID, UBICACION_CAMA_ID, PERSONAL_ID, FECHA_APERTURA) "
				+ "VALUES (?, 6, ?, ?, ?, NOW())", paciente, hospital, cama, medico);
		int medicamento = inserta("INSERT INTO core_prescripciones_medicamento (ESTADO_PRESCRIPCION_ID, EVENTO_ID) VALUES (1, ?)", evento);
		// Two pending doses, two hours ahead and two hours back; only one of them is counted
		// below.
		for (String fecha : new String[] { "NOW() + INTERVAL 2 HOUR", "NOW() - INTERVAL 2 HOUR" }) {
			inserta("INSERT INTO hsp_prescripciones_tomas (PRESCRIPCION_ID, TIPO_PRESCRIPCION_ID, ESTATUS, FECHA) VALUES (?, 1, 1, " + fecha + ")", medicamento);
		}
		inserta("INSERT INTO peticiones_clinicas (EVENTO_ID, ESTATUS) VALUES (?, 1)", evento);
		// A clinical request and an interconsultation are both written, yet numPeticionesClinicas
		// is 1.
		inserta("INSERT INTO core_interconsulta (EVENTO_ID, ESTATUS_PETICION_ID) VALUES (?, 3)", evento);
		inserta("INSERT INTO core_pce_grupo_evento_plan (EVENTO_ID, ESTATUS_PCE_ID, FECHA_INICIO) VALUES (?, 1, NOW())", evento);

		// The counts come back as BigInteger, so they are compared with BigInteger.ONE.
		Map<String, Object> pendientes = new HashMap<>(hspAltaAdministrativaService.PC_tomas_pendientes(evento).getInformacion());
		assertEquals(BigInteger.ONE, pendientes.get("numTomasPrescripciones"));
		assertEquals(BigInteger.ONE, pendientes.get("numPeticionesClinicas"));
		assertEquals(BigInteger.ONE, pendientes.get("numPlanesCuidados"));

		// The admission starts at pre-admission status 5 (discharged) with fall risk 1, which the
		// record gives as the string "1".
		int ingreso = inserta("INSERT INTO hsp_ingreso (EVENTO_ID, ESTATUS_PRE_INGRESO_ID, RIESGO_CAIDA) VALUES (?, 5, 1)", evento);
		inserta("INSERT INTO hsp_alta_medica (EVENTO_ID, ESTATUS, ADM_PROF_SALUD_GRAL_ID, FECHA_ALTA_MEDICA) VALUES (?, 1, ?, NOW())", evento, medico);
		int alta = inserta("INSERT INTO hsp_alta_administrativa (EVENTO_ID, ESTATUS, OBSERVACIONES, FECHA_ALTA_ADMINISTRATIVA) VALUES (?, 1, 'Mejoria', NOW())", evento);
		HspAltaAdministrativaDTO dto = new HspAltaAdministrativaDTO();
		dto.setEventoId(evento);
		Map<String, Object> ficha = hspAltaAdministrativaService.obtenerPdfFichaHosp(dto).getInformacion();
		assertEquals("Mejoria", ((HspAltaAdministrativaDTO) ficha.get("altaAdministrativa")).getObservaciones());
		assertEquals("Cama 14-A", ((HspAltaAdministrativaDTO) ficha.get("ingreso")).getUbicacion());
		assertEquals("1", ((HspAltaAdministrativaDTO) ficha.get("ingreso")).getRiesgoCaida());
		// The physician's name is printed as "SURNAME, NAME" in capitals.
		assertEquals("MORA, LUIS", ((HspAltaMedicaDTO) ficha.get("altaMedica")).getNombreMedico());

		// The inner inserta writes the unit type first, and its id goes into the referral.
		int referencia = inserta("INSERT INTO core_referencias_externas (EVENTO_ID, ESTATUS_PETICION_CLINICA_ID, TIPO_UNIDAD_REF_ID) VALUES (?, 3, ?)",
				evento, inserta("INSERT INTO cat_tipo_unidad_referencia (NOMBRE) VALUES ('Segundo nivel')"));
		inserta("INSERT INTO core_traslado_ambulancia_ext (REFERENCIA_EXTERNA_ID, observaciones) VALUES (?, 'Con oxigeno')", referencia);
		// The list sits two maps deep: "exito", then "TrasladoAmbulancia".
		List<TrasladoAmbulanciaPdfDTO> traslado = (List<TrasladoAmbulanciaPdfDTO>) ((Map<String, Object>) hspAltaAdministrativaService
				.obtenerReportePDFAmbulancia(dto).getInformacion().get("exito")).get("TrasladoAmbulancia");
		assertEquals(1, traslado.size());
		assertEquals("Eva", traslado.get(0).getNombre());
		assertEquals("Con oxigeno", traslado.get(0).getObservacionesAmbulancia());
		assertEquals("Segundo nivel", traslado.get(0).getTipoUnidad());

		// the discharge annulled within its three hours: the stay's admission goes back from discharged (5) to 4
		HspAltaAdministrativaDTO anula = new HspAltaAdministrativaDTO();
		anula.setAltaAdministrativaId(alta);
		anula.setEventoId(evento);
		assertEquals("Anulando Alta Administrativa", hspAltaAdministrativaService.anularAltaAdm(anula).getMensaje());
		assertEquals(0, jdbc.queryForObject("SELECT ESTATUS FROM hsp_alta_administrativa WHERE ALTA_ADMINISTRATIVA_ID = ?", Integer.class, alta));
		assertEquals(4, jdbc.queryForObject("SELECT ESTATUS_PRE_INGRESO_ID FROM hsp_ingreso WHERE INGRESO_ID = ?", Integer.class, ingreso));

		// A new event with no referral makes the transfer report throw with the message checked.
		dto.setEventoId(inserta("INSERT INTO pac_evento (ID_PACIENTE, TIPO_EVENTO_ID) VALUES (?, 6)", paciente));
		assertEquals("El evento no cuenta con referencias/contrarreferencia.",
				assertThrows(RuntimeException.class, () -> hspAltaAdministrativaService.obtenerReportePDFAmbulancia(dto)).getMessage());
	}

	@Test
	void unSaldoDeCentavosDetieneElAltaHospitalaria() {
		int hospital = inserta("INSERT INTO adm_hospital (NOMBRE, ESTATUS) VALUES ('H15', 1)");
		firma("h15admision", inserta("INSERT INTO adm_cat_rol (NOMBRE, HOSPITAL_ID, ESTATUS) VALUES ('Admision', ?, 1)", hospital));
		// The event gets an account-split row, an active lock and one service with a 0.50 charge.
		int evento = inserta("INSERT INTO pac_evento (TIPO_EVENTO_ID, HOSPITAL_ID, FECHA_APERTURA) VALUES (6, ?, NOW())", hospital);
		inserta("INSERT INTO fac_bit_separacion_cuenta (EVENTO_ID) VALUES (?)", evento);
		inserta("INSERT INTO fac_bloqueo_evento (EVENTO_ID, ESTATUS) VALUES (?, 1)", evento);
		inserta("INSERT INTO fac_cargos_aseg_particular (EVENTO_PRESTACION_ID, IMPORTE) VALUES (?, 0.50)",
				inserta("INSERT INTO pac_evento_prestacion (EVENTO_ID, CANTIDAD) VALUES (?, 1)", evento));
		HspAltaAdministrativaDTO dto = new HspAltaAdministrativaDTO();
		dto.setEventoId(evento);

		// That 0.50 pending balance is enough for guardaraltaAdm to refuse with this message.
		assertEquals("La cuenta tiene saldo pendiente. Verifique su cuenta antes de realizar el Alta Administrativa.",
				hspAltaAdministrativaService.guardaraltaAdm(dto).getMensaje());
	}
}
