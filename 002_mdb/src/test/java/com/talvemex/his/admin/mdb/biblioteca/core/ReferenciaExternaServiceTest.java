/*
 * Covers ReferenciaExternaService when a reference is added from a DTO. The tests cover the origin
 * rules, the event's vital signs, counter-references, transfers, annulment, the event's
 * appointments and the active user's hospital. A reference must name exactly one origin among
 * event, appointment and hospital admission, and that origin's event must still be open; the error
 * messages for each refusal are asserted. Before each test, datos signs in and creates a patient
 * and an event, and referencia builds the DTO that most tests then adjust.
 */
package com.talvemex.his.admin.mdb.biblioteca.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.talvemex.his.admin.mdb.PruebaPrograma;
import com.talvemex.his.mdb.Core.dto.Contra_ReferenciaDTO;
import com.talvemex.his.mdb.Core.dto.ReporteDatosHospitalDTO;
import com.talvemex.his.mdb.Core.dto.TrasladoAmbulanciaExternaDTO;
import com.talvemex.his.mdb.Core.services.ReferenciaExternaService;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/** Reference and counter-reference: one origin only, the event's vital signs, annulment and transfers. */
class ReferenciaExternaServiceTest extends PruebaPrograma {

	@Autowired
	ReferenciaExternaService servicio;

	/**
	 * Id of the open event created in datos; some tests set its FECHA_CIERRE to test the refusals.
	 */
	private int evento;

	@BeforeEach
	void datos() {
		firma("medico.rfx", 9560);
		int paciente = inserta("INSERT INTO pac_paciente (NOMBRE, estatus) VALUES ('Olga', 1)");
		evento = inserta("INSERT INTO pac_evento (ID_PACIENTE, HOSPITAL_ID, FECHA_APERTURA) VALUES (?, 1, NOW())", paciente);
	}

	/**
	 * Either id may be null; passing both, or neither with no admission set, is what the origin
	 * checks reject. The fc 1 given in signosVitales is not what gets stored when the event is the
	 * origin, as the first test shows.
	 */
	private Contra_ReferenciaDTO referencia(Integer eventoId, Integer citaPacienteId) {
		Contra_ReferenciaDTO dto = new Contra_ReferenciaDTO();
		dto.setEventoId(eventoId);
		dto.setCitaPacienteId(citaPacienteId);
		dto.setUrgente(true);
		dto.setTipoTrasladoReferenciaId(1);
		dto.setDiagnostico("Fractura");
		dto.setSignosVitales("{\"fc\":1}");
		return dto;
	}

	@Test
	@SuppressWarnings("unchecked")
	void laReferenciaDelEventoLlevaSusSignosYAdmiteContrarreferenciaYTraslado() {
		jdbc.update("INSERT INTO nom_cat_signo_vital (SIGNO_VITAL_ID, DESCRIPCION) VALUES (31, 'FC') ON DUPLICATE KEY UPDATE SIGNO_VITAL_ID = 31");
		int sv = inserta("INSERT INTO adm_signos_vitales (NOM_SIGNO_VITAL_ID) VALUES (31)");
		// One heart-rate reading of 80 for the event; the saved JSON shows fc 80.0 even though the
		// DTO carried fc 1.
		jdbc.update("INSERT INTO cex_signo_vital_toma (valor, signo_vita_p_id, evento_id, fecha_registro) VALUES (80, ?, ?, NOW())", sv, evento);

		Map<String, Object> res = (Map<String, Object>) servicio.agregarReferencia(referencia(evento, null)).getInformacion().get("exito");
		assertEquals(Boolean.TRUE, res.get("traslado"));
		Integer id = (Integer) res.get("id");
		Map<String, Object> fila = jdbc.queryForMap("SELECT * FROM core_referencia_externa WHERE REFERENCIA_EXTERNA_ID = ?", id);
		assertEquals(evento, fila.get("EVENTO_ID"));
		assertEquals("{\"fc\":80.0,\"fr\":null,\"peso\":null,\"tad\":null,\"tas\":null,\"talla\":null,\"temp\":null}", fila.get("SIGNOS_VITALES"));
		assertEquals("medico.rfx", fila.get("USUARIO_REGISTRO"));

		// A counter-reference carries no origin of its own; it points to the reference by id.
		Contra_ReferenciaDTO contra = referencia(null, null);
		contra.setReferenciaExternaId(id);
		// With transfer type 2 the answer's traslado flag is false, while the reference saved with
		// type 1 answered true.
		contra.setTipoTrasladoReferenciaId(2);
		Map<String, Object> resContra = (Map<String, Object>) servicio.agregarContrarreferencia(contra).getInformacion().get("exito");
		assertEquals(Boolean.FALSE, resContra.get("traslado"));
		Map<String, Object> listas = (Map<String, Object>) servicio.obtenerListaContrarreferencias(id).getInformacion().get("contrarreferencia");
		assertEquals(1, ((List<?>) listas.get("activos")).size());

		TrasladoAmbulanciaExternaDTO traslado = new TrasladoAmbulanciaExternaDTO();
		// The first argument, 1, ties the transfer to the reference id set here.
		traslado.setReferenciasExternasId(id);
		traslado.setFechaSalida(new Date());
		assertEquals(1, servicio.agregarTraslado(1, traslado).getInformacion().get("exito"));
		assertEquals("medico.rfx", jdbc.queryForObject("SELECT USUARIO_REGISTRO FROM core_traslado_ambulancia_externa WHERE REFERENCIA_EXTERNA_ID = ?", String.class, id));

		Contra_ReferenciaDTO anula = new Contra_ReferenciaDTO();
		anula.setReferenciaExternaId(id);
		// Annulment keeps the row and stamps FECHA_ANULACION on it.
		assertEquals(1, servicio.anularReferencia(anula).getInformacion().get("exito"));
		assertNotNull(jdbc.queryForObject("SELECT FECHA_ANULACION FROM core_referencia_externa WHERE REFERENCIA_EXTERNA_ID = ?", Date.class, id));
	}

	@Test
	void elOrigenDebeSerUnoYAbierto() {
		// An appointment of the same event, used as a second origin and then as the only origin.
		int cita = inserta("INSERT INTO cex_cita_paciente (EVENTO_ID) VALUES (?)", evento);
		assertEquals("Origen no especificado", assertThrows(RuntimeException.class, () -> servicio.agregarReferencia(referencia(null, null))).getMessage());
		assertEquals("Duplicidad de origen", assertThrows(RuntimeException.class, () -> servicio.agregarReferencia(referencia(evento, cita))).getMessage());
		// After the event is closed, a reference from its appointment is refused too, so the
		// open-event check follows the appointment to its event.
		jdbc.update("UPDATE pac_evento SET FECHA_CIERRE = NOW() WHERE EVENTO_ID = ?", evento);
		assertEquals("Evento cerrado", assertThrows(RuntimeException.class, () -> servicio.agregarReferencia(referencia(null, cita))).getMessage());

		Contra_ReferenciaDTO contra = referencia(null, null);
		contra.setReferenciaExternaId(-1);
		assertEquals("Referencia no encontrada", assertThrows(RuntimeException.class, () -> servicio.agregarContrarreferencia(contra)).getMessage());
		// Transfer kind 3 is rejected with this message, even with an empty DTO.
		assertEquals("Tipo de consulta desconocida", assertThrows(RuntimeException.class, () -> servicio.agregarTraslado(3, new TrasladoAmbulanciaExternaDTO())).getMessage());
		// None of the refused calls leaves a reference row for the event.
		assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM core_referencia_externa WHERE EVENTO_ID = ?", Integer.class, evento));
	}
	@Test
	@SuppressWarnings("unchecked")
	void laReferenciaDeUnaEstanciaGuardaSuIngresoYSeNiegaConSuEventoCerrado() {
		int ingreso = inserta("INSERT INTO hsp_ingreso (EVENTO_ID, ESTATUS_PRE_INGRESO_ID) VALUES (?, 4)", evento);
		Contra_ReferenciaDTO dto = referencia(null, null);
		// The admission is the only origin; the saved row keeps HSP_INGRESO_ID and leaves
		// EVENTO_ID null.
		dto.setHspIngresoId(ingreso);
		Map<String, Object> res = (Map<String, Object>) servicio.agregarReferencia(dto).getInformacion().get("exito");
		Map<String, Object> fila = jdbc.queryForMap("SELECT HSP_INGRESO_ID, EVENTO_ID, DIAGNOSTICO FROM core_referencia_externa WHERE REFERENCIA_EXTERNA_ID = ?", res.get("id"));
		assertEquals(ingreso, fila.get("HSP_INGRESO_ID"));
		assertNull(fila.get("EVENTO_ID"));
		assertEquals("Fractura", fila.get("DIAGNOSTICO"));
		// Closing the admission's event makes the same DTO fail, so the open-event rule also
		// applies through the admission.
		jdbc.update("UPDATE pac_evento SET FECHA_CIERRE = NOW() WHERE EVENTO_ID = ?", evento);
		assertEquals("Evento cerrado", assertThrows(RuntimeException.class, () -> servicio.agregarReferencia(dto)).getMessage());
	}

	@Test
	@SuppressWarnings("unchecked")
	void lasCitasDeLaReferenciaSonLasDelEventoConSuHora() {
		int cupo = inserta("INSERT INTO adm_agenda_cupo (FECHA_INICIO) VALUES ('2031-04-02 09:30:00')");
		// Two appointments of the event, only the first with an agenda slot. Only that one is
		// listed, with its time taken from the slot's FECHA_INICIO in yyyy-MM-dd HH:mm:ss form.
		jdbc.update("INSERT INTO cex_cita_paciente (EVENTO_ID, ADM_AGENDA_CUPO_ID) VALUES (?, ?)", evento, cupo);
		jdbc.update("INSERT INTO cex_cita_paciente (EVENTO_ID) VALUES (?)", evento);
		List<Map<String, Object>> citas = (List<Map<String, Object>>) servicio.obtenerCitasReferencias(evento).getInformacion().get("citas");
		assertEquals(1, citas.size());
		assertEquals("2031-04-02 09:30:00", citas.get(0).get("cita"));
		assertEquals(evento, citas.get(0).get("eventoId"));
	}

	@Test
	void elHospitalDelUsuarioActivoEsElDeSuRol() {
		// Links the user, the professional, the personal role and the role to a hospital. The
		// result shows the hospital is reached from the signed-in name and role through these
		// rows.
		int hospital = inserta("INSERT INTO adm_hospital (NOMBRE) VALUES ('Hospital RFX')");
		int rol = inserta("INSERT INTO adm_cat_rol (HOSPITAL_ID, NOMBRE) VALUES (?, 'medico')", hospital);
		int usuario = inserta("INSERT INTO adm_usuario (USERNAME, ESTATUS) VALUES ('medico.rfx', 1)");
		int profesional = inserta("INSERT INTO adm_usuario_profesional (user_id, agente_id) VALUES (?, 9561)", usuario);
		jdbc.update("INSERT INTO adm_personal_rol (PROFESIONAL_ID, ROL_ID) VALUES (?, ?)", profesional, rol);
		firma("medico.rfx", rol);
		assertEquals("Hospital RFX", ((ReporteDatosHospitalDTO) servicio.obtenerDatosHospitalUsuarioActivo().getInformacion()
				.get("hospitalActivo")).getNombre());
	}
}
