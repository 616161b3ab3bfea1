/*
 * Exercises the nursing control service on one inpatient event, built before every test, that has
 * a bed and one prescription of a medicine with a diluent. The tests treat a dose as pending at
 * ESTATUS 1, confirmed at 2 and voided at 3. Confirming a medicine dose charges the event in
 * pac_evento_prestacion and links each charge to the dose through hsp_toma_evento_prestacion;
 * undoing it within five minutes removes both. Other tests cover the shift lists, the shift sheet,
 * quantity changes with their log, vital-sign readings and care-plan confirmations. An event with
 * a fac_bloqueo_evento row makes confirming and voiding throw and leaves the data untouched.
 */
package com.talvemex.his.admin.mdb.biblioteca.hsp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import com.talvemex.his.admin.mdb.PruebaPrograma;
import com.talvemex.his.mdb.Core.dto.HspPrescipcionesDTO;
import com.talvemex.his.mdb.HSP.dto.HspConfirmacionesDTO;
import com.talvemex.his.mdb.HSP.dto.HspPceNicDTO;
import com.talvemex.his.mdb.HSP.dto.HspPcePlanDTO;
import com.talvemex.his.mdb.HSP.dto.HspPrescripcionesDTO;
import com.talvemex.his.mdb.HSP.dto.TurnoEventoDTO;
import com.talvemex.his.mdb.HSP.services.HspControlEnfermeriaService;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

import java.time.LocalTime;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/** Nursing control: a confirmed dose charges its medicine per unit (and the remainder) plus its diluent to the bed; a dose can be voided; a locked event is left alone. */
class HspControlEnfermeriaServiceTest extends PruebaPrograma {

	@Autowired
	private HspControlEnfermeriaService hspControlEnfermeriaService;

	/**
	 * Ids written by datos and rebuilt before each test.
	 */
	private int evento;
	private int camaId;
	private int medicina;
	private int diluyente;
	private int prescripcion;

	@BeforeEach
	void datos() {
		// The user later expected in USUARIO_CONFIRMACION, USUARIO_ANULACION and the dose log.
		firma("enf.control", 1);
		camaId = inserta("INSERT INTO adm_cama (NUMERO, ESTATUS_CAMA_ID) VALUES ('305-B', 2)");
		evento = inserta("INSERT INTO pac_evento (TIPO_EVENTO_ID, UBICACION_CAMA_ID, FECHA_APERTURA) VALUES (6, ?, NOW())", camaId);
		medicina = inserta("INSERT INTO adm_producto_prestacion (CVE, NOMBRE) VALUES ('M-1', 'Paracetamol')");
		diluyente = inserta("INSERT INTO adm_producto_prestacion (CVE, NOMBRE) VALUES ('D-1', 'Sol. salina')");
		// The prescription reaches the products through cex_medicamentos_materiales rows, but the
		// charges name the adm_producto_prestacion ids directly. That is why medicina and
		// diluyente keep the product ids.
		int med = inserta("INSERT INTO cex_medicamentos_materiales (PRODUCTO_PRESTACION_ID) VALUES (?)", medicina);
		int dil = inserta("INSERT INTO cex_medicamentos_materiales (PRODUCTO_PRESTACION_ID) VALUES (?)", diluyente);
		prescripcion = inserta("INSERT INTO core_prescripciones_medicamento (ESTADO_PRESCRIPCION_ID, EVENTO_ID, MEDICAMENTOS_MATERIALES_ID, DILUYENTE_ID) "
				+ "VALUES (1, ?, ?, ?)", evento, med, dil);
	}

	/**
	 * Inserts a pending type-1 dose of the shared prescription, dated now, with the given
	 * quantity, and returns a DTO that holds only its id.
	 */
	private HspPrescripcionesDTO toma(double cantidad) {
		HspPrescripcionesDTO dto = new HspPrescripcionesDTO();
		dto.setTomaId(inserta("INSERT INTO hsp_prescripciones_tomas (PRESCRIPCION_ID, TIPO_PRESCRIPCION_ID, ESTATUS, CANTIDAD, FECHA) VALUES (?, 1, 1, ?, NOW())",
				prescripcion, cantidad));
		return dto;
	}

	@Test
	void confirmarUnaTomaCargaCadaUnidadYElDiluyenteALaCamaYAnularOtraLaDejaEnTres() throws Exception {
		// A dose of 2.5 gives one charge per whole unit plus one for the remainder, so 1, 1 and
		// 0.5 of the medicine. The diluent adds one more, four rows in all.
		HspPrescripcionesDTO dto = toma(2.5);
		assertEquals(EstatusResponse.OK.getEstatus(), hspControlEnfermeriaService.confirmarToma(dto).getEstatus());
		Map<String, Object> confirmada = jdbc.queryForMap("SELECT ESTATUS, USUARIO_CONFIRMACION FROM hsp_prescripciones_tomas WHERE PRESCRIPCION_TOMA_ID = ?", dto.getTomaId());
		assertEquals(2, ((Number) confirmada.get("ESTATUS")).intValue());
		assertEquals("enf.control", confirmada.get("USUARIO_CONFIRMACION"));
		List<Map<String, Object>> cargos = jdbc.queryForList("SELECT PRODUCTO_PRESTACION_ID, CANTIDAD, ACTOR_ID, TIPO_AGENTE_UBICACION_ID FROM pac_evento_prestacion "
				+ "WHERE EVENTO_ID = ? ORDER BY EVENTO_PRESTACION_ID", evento);
		// The charge list is the failure message, so a wrong count shows the rows.
		assertEquals(4, cargos.size(), cargos.toString());
		assertEquals(Arrays.asList(medicina, medicina, medicina, diluyente), Arrays.asList(cargos.stream().map(c -> ((Number) c.get("PRODUCTO_PRESTACION_ID")).intValue()).toArray()));
		assertEquals(0.5, ((Number) cargos.get(2).get("CANTIDAD")).doubleValue());
		// The diluent charge names the bed as ACTOR_ID.
		assertEquals(camaId, ((Number) cargos.get(3).get("ACTOR_ID")).intValue());
		// Every one of the four charges must be linked to this dose.
		assertEquals(4, jdbc.queryForObject("SELECT COUNT(*) FROM hsp_toma_evento_prestacion t JOIN pac_evento_prestacion p "
				+ "ON p.EVENTO_PRESTACION_ID = t.evento_prestacion_id WHERE t.toma_id = ?", Integer.class, dto.getTomaId()));

		// undone within five minutes, the dose is pending again and its charges are gone; later it cannot be undone
		assertEquals(EstatusResponse.OK.getEstatus(), hspControlEnfermeriaService.anularConfirmacion(dto).getEstatus());
		assertEquals(1, jdbc.queryForObject("SELECT ESTATUS FROM hsp_prescripciones_tomas WHERE PRESCRIPCION_TOMA_ID = ?", Integer.class, dto.getTomaId()));
		assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM pac_evento_prestacion WHERE EVENTO_ID = ?", Integer.class, evento));
		assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM hsp_toma_evento_prestacion WHERE toma_id = ?", Integer.class, dto.getTomaId()));
		HspPrescripcionesDTO vieja = new HspPrescripcionesDTO();
		// Confirmed ten minutes ago, past the five-minute tolerance, so undoing throws and the
		// dose stays at 2.
		vieja.setTomaId(inserta("INSERT INTO hsp_prescripciones_tomas (PRESCRIPCION_ID, TIPO_PRESCRIPCION_ID, ESTATUS, FECHA, FECHA_CONFIRMACION) "
				+ "VALUES (?, 1, 2, NOW(), NOW() - INTERVAL 10 MINUTE)", prescripcion));
		assertEquals("La confirmaci\u00f3n de la toma no se puede anular ya que el tiempo de tolerancia de 5 minutos ha transcurrido.",
				assertThrows(RuntimeException.class, () -> hspControlEnfermeriaService.anularConfirmacion(vieja)).getMessage());
		assertEquals(2, jdbc.queryForObject("SELECT ESTATUS FROM hsp_prescripciones_tomas WHERE PRESCRIPCION_TOMA_ID = ?", Integer.class, vieja.getTomaId()));

		// Voiding a pending dose records the motive and the user, and no charge is made.
		HspPrescripcionesDTO anula = toma(1);
		anula.setMotivoId(2);
		assertEquals(EstatusResponse.OK.getEstatus(), hspControlEnfermeriaService.anularToma(anula).getEstatus());
		Map<String, Object> anulada = jdbc.queryForMap("SELECT ESTATUS, MOTIVO_ANULACION_ID, USUARIO_ANULACION FROM hsp_prescripciones_tomas "
				+ "WHERE PRESCRIPCION_TOMA_ID = ?", anula.getTomaId());
		assertEquals(3, ((Number) anulada.get("ESTATUS")).intValue());
		assertEquals(2, ((Number) anulada.get("MOTIVO_ANULACION_ID")).intValue());
		assertEquals("enf.control", anulada.get("USUARIO_ANULACION"));
	}

	@Test
	void unaTomaAgregadaQuedaConfirmadaConSuMedicinaYSuDiluyenteCargados() {
		// Makes sure event type 6 has its catalogue row, without failing if it already exists.
		jdbc.update("INSERT IGNORE INTO nom_cat_tipo_evento (TIPO_EVENTO_ID, NOMBRE) VALUES (6, 'Hospitalizacion')");
		// agregarToma takes a plain map: fecha is in epoch milliseconds, and hora and minutos give
		// the dose time.
		Map<String, Object> nueva = new HashMap<>();
		nueva.put("prescripcionId", prescripcion);
		nueva.put("tipoPrescripcionId", 1);
		nueva.put("cantidad", 1);
		nueva.put("hora", 8);
		nueva.put("minutos", 30);
		nueva.put("fecha", System.currentTimeMillis());

		hspControlEnfermeriaService.agregarToma(nueva);
		Map<String, Object> toma = jdbc.queryForMap("SELECT PRESCRIPCION_TOMA_ID, ESTATUS, USUARIO_CONFIRMACION FROM hsp_prescripciones_tomas WHERE PRESCRIPCION_ID = ?", prescripcion);
		// The added dose comes out already confirmed. A quantity of 1 charges one medicine unit
		// and one diluent, two charges in all.
		assertEquals(2, ((Number) toma.get("ESTATUS")).intValue());
		assertEquals(Arrays.asList(medicina, diluyente), jdbc.queryForList("SELECT p.PRODUCTO_PRESTACION_ID FROM hsp_toma_evento_prestacion t JOIN pac_evento_prestacion p "
				+ "ON p.EVENTO_PRESTACION_ID = t.evento_prestacion_id WHERE t.toma_id = ? ORDER BY p.EVENTO_PRESTACION_ID", Integer.class, toma.get("PRESCRIPCION_TOMA_ID")));
		assertEquals(2, jdbc.queryForObject("SELECT COUNT(*) FROM pac_evento_prestacion WHERE EVENTO_ID = ?", Integer.class, evento));
	}

	@Test
	void confirmarUnSignoVitalGuardaLaLecturaYLaEnlazaALaToma() {
		// A vital-sign prescription with SV_ID 14. Its dose is type 3 rather than 1 and carries
		// the measured value.
		int sv = inserta("INSERT INTO core_prescripciones_sv (ESTADO_PRESCRIPCION_ID, EVENTO_ID, SV_ID) VALUES (1, ?, 14)", evento);
		HspPrescripcionesDTO dto = new HspPrescripcionesDTO();
		dto.setTomaId(inserta("INSERT INTO hsp_prescripciones_tomas (PRESCRIPCION_ID, TIPO_PRESCRIPCION_ID, ESTATUS, FECHA) VALUES (?, 3, 1, NOW())", sv));
		dto.setValorObtenido(37.2f);

		assertEquals(EstatusResponse.OK.getEstatus(), hspControlEnfermeriaService.confirmarToma(dto).getEstatus());
		// Confirming writes one cex_signo_vital_toma row with the prescription's SV_ID, and stores
		// that row's id as the dose's SV_TOMA_ID.
		Map<String, Object> lectura = jdbc.queryForMap("SELECT signo_vital_toma_id, signo_vita_p_id FROM cex_signo_vital_toma WHERE evento_id = ?", evento);
		assertEquals(14, ((Number) lectura.get("signo_vita_p_id")).intValue());
		assertEquals(lectura.get("signo_vital_toma_id"),
				jdbc.queryForObject("SELECT SV_TOMA_ID FROM hsp_prescripciones_tomas WHERE PRESCRIPCION_TOMA_ID = ?", Integer.class, dto.getTomaId()));
	}

	@Test
	void sinTomaOConElEventoBloqueadoNadaCambia() {
		// An empty DTO makes the service throw the CT00 message rather than return it.
		assertEquals("Par\u00e1metros insuficientes. <CT00>",
				assertThrows(RuntimeException.class, () -> hspControlEnfermeriaService.confirmarToma(new HspPrescripcionesDTO())).getMessage());
		HspPrescripcionesDTO dto = toma(1);
		// An active lock row (ESTATUS 1) on the event.
		inserta("INSERT INTO fac_bloqueo_evento (EVENTO_ID, ESTATUS, fecha_bloqueo) VALUES (?, 1, NOW())", evento);
		assertEquals("El evento se encuentra bloqueado", assertThrows(RuntimeException.class, () -> hspControlEnfermeriaService.confirmarToma(dto)).getMessage());
		assertEquals("El evento se encuentra bloqueado", assertThrows(RuntimeException.class, () -> hspControlEnfermeriaService.anularToma(dto)).getMessage());
		// After both failures the dose is still pending and the event has no charge.
		assertEquals(1, jdbc.queryForObject("SELECT ESTATUS FROM hsp_prescripciones_tomas WHERE PRESCRIPCION_TOMA_ID = ?", Integer.class, dto.getTomaId()));
		assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM pac_evento_prestacion WHERE EVENTO_ID = ?", Integer.class, evento));
	}

	/** The event in a new hospital with a shift of the whole day (active now) and a night shift; gives the whole day's shift. */
	private int turnos() {
		// The night shift ends at 7, before its start at 21, so it runs past midnight; the day
		// shift covers 0:00 to 23:59.
		int hospital = inserta("INSERT INTO adm_hospital (NOMBRE, ESTATUS) VALUES ('H14', 1)");
		jdbc.update("UPDATE pac_evento SET HOSPITAL_ID = ? WHERE EVENTO_ID = ?", hospital, evento);
		int dia = inserta("INSERT INTO adm_turnos (NOMBRE, HORA_INICIO, MINUTOS_INICIO, HORA_FIN, MINUTOS_FIN, HOSPITAL_ID) VALUES ('Dia', 0, 0, 23, 59, ?)", hospital);
		inserta("INSERT INTO adm_turnos (NOMBRE, HORA_INICIO, MINUTOS_INICIO, HORA_FIN, MINUTOS_FIN, HOSPITAL_ID) VALUES ('Noche', 21, 0, 7, 0, ?)", hospital);
		return dia;
	}

	/** The sheet of a shift that passes midnight opens from the shift's start: it ends on the next day. */
	@Test
	void laHojaDeUnTurnoQuePasaLaMedianocheSeAbreDesdeSuInicio() throws Exception {
		int hora = LocalTime.now().getHour();
		// The shift runs from the current hour to the hour before it on the next day, for example
		// 14:00 to 13:00. At hour 0 the end would be -1, so the test is skipped.
		assumeTrue(hora > 0, "the shift ends the next day at the hour before the current one");
		int hospital = inserta("INSERT INTO adm_hospital (NOMBRE, ESTATUS) VALUES ('H14 noche', 1)");
		jdbc.update("UPDATE pac_evento SET HOSPITAL_ID = ? WHERE EVENTO_ID = ?", hospital, evento);
		inserta("INSERT INTO adm_turnos (NOMBRE, HORA_INICIO, MINUTOS_INICIO, HORA_FIN, MINUTOS_FIN, HOSPITAL_ID) "
				+ "VALUES ('Nocturno', ?, 0, ?, 0, ?)", hora, hora - 1, hospital);
		TurnoEventoDTO hoy = new TurnoEventoDTO();
		hoy.setEventoId(evento);
		hoy.setFecha(new Date());
		// Only the status is checked, and the message is shown if the check fails.
		RespuestaGenerica r = hspControlEnfermeriaService.getPrescripcionesEventoId(hoy);
		assertEquals(EstatusResponse.OK.getEstatus(), r.getEstatus(), r.getMensaje());
	}

	@Test
	@SuppressWarnings("unchecked")
	void laHojaDelTurnoPartePorDiaElTurnoNocturnoYMuestraLasTomasDeCadaPrescripcion() throws Exception {
		turnos();
		TurnoEventoDTO filtro = new TurnoEventoDTO();
		filtro.setEventoId(evento);
		List<TurnoEventoDTO> turnos = (List<TurnoEventoDTO>) hspControlEnfermeriaService.getListTurnosEvento(filtro).getInformacion().get("listaTurnos");
		// Works out from the database clock whether the night shift is active now: 1 between 21:00
		// and 07:00, otherwise 0. The day shift is expected active.
		int noche = jdbc.queryForObject("SELECT TIME(SYSDATE()) >= '21:00' OR TIME(SYSDATE()) <= '07:00'", Integer.class);
		assertEquals(Arrays.asList("Dia:1", "Noche:" + noche), turnos.stream().map(t -> t.getNombre() + ":" + t.getActivo()).collect(Collectors.toList()));
		// In the 24-hour list the night shift is split into two parts, 0-7 and 21-24, listed after
		// the day shift's 0-23.
		filtro.setTipoFiltro(1);
		filtro.setFechaInicio(new Date());
		filtro.setFechaFin(new Date());
		turnos = (List<TurnoEventoDTO>) hspControlEnfermeriaService.listaTurnosEvento24hrs(filtro).getInformacion().get("listaTurnos");
		assertEquals(Arrays.asList("Dia 0-23", "Noche 0-7", "Noche 21-24"), turnos.stream()
				.map(t -> t.getNombre() + " " + t.getHoraInicio() + "-" + t.getHoraFin()).collect(Collectors.toList()));

		// Sets the prescription's CANTIDAD to 2. The confirmed dose below has no CANTIDAD of its
		// own, and the 2.0 expected as cantidadReal matches this value.
		jdbc.update("UPDATE core_prescripciones_medicamento SET CANTIDAD = 2 WHERE PRESCRIPCION_MEDICAMENTO_ID = ?", prescripcion);
		// A second prescription of the event without medicine or doses, which the sheet is
		// expected to leave out.
		inserta("INSERT INTO core_prescripciones_medicamento (ESTADO_PRESCRIPCION_ID, EVENTO_ID) VALUES (1, ?)", evento);
		int pendiente = toma(1).getTomaId();
		int confirmada = inserta("INSERT INTO hsp_prescripciones_tomas (PRESCRIPCION_ID, TIPO_PRESCRIPCION_ID, ESTATUS, FECHA) VALUES (?, 1, 2, NOW())", prescripcion);
		TurnoEventoDTO hoy = new TurnoEventoDTO();
		hoy.setEventoId(evento);
		hoy.setFecha(new Date());
		List<HspPrescipcionesDTO> prescripciones = (List<HspPrescipcionesDTO>) hspControlEnfermeriaService.getPrescripcionesEventoId(hoy)
				.getInformacion().get("listaPrescripciones");
		assertEquals(Collections.singletonList(prescripcion), prescripciones.stream().map(HspPrescipcionesDTO::getId).collect(Collectors.toList()));
		// Both doses of the prescription, pending and confirmed, are listed in the order they were
		// inserted.
		assertEquals(Arrays.asList(pendiente, confirmada), prescripciones.get(0).getTomas().stream().map(HspPrescripcionesDTO::getTomaId).collect(Collectors.toList()));

		// Asking by prescription and type over today returns only the confirmed dose, not the
		// pending one.
		hoy.setConsultas(Collections.singletonList(prescripcion));
		hoy.setTipoPrescripcionId(1);
		hoy.setFechaFin(new Date());
		List<Map<String, Object>> tomas = (List<Map<String, Object>>) hspControlEnfermeriaService.obtenerTomasPorTipoId(hoy).getInformacion().get("listaTomas");
		assertEquals(1, tomas.size());
		assertEquals(confirmada, ((Number) tomas.get(0).get("tomaId")).intValue());
		assertEquals(2.0, ((Number) tomas.get(0).get("cantidadReal")).doubleValue());
	}

	@Test
	@SuppressWarnings("unchecked")
	void unaTomaSeModificaConSuMotivoHastaLoPrescritoYQuedaEnLaBitacora() {
		// A motive with a fixed id, inserted only if absent.
		jdbc.update("INSERT IGNORE INTO nom_cat_motivo_modifica_presc (MOTIVO_ID, NOMBRE) VALUES (91, 'Vomito')");
		// The prescribed 2 is the upper limit for any modified dose quantity.
		jdbc.update("UPDATE core_prescripciones_medicamento SET CANTIDAD = 2 WHERE PRESCRIPCION_MEDICAMENTO_ID = ?", prescripcion);
		List<Map<String, Object>> motivos = (List<Map<String, Object>>) hspControlEnfermeriaService.obtenerMotivosModificacionAnulacionToma()
				.getInformacion().get("motivosModificacion");
		assertEquals(1, motivos.stream().filter(m -> "Vomito".equals(m.get("nombre"))).count());
		// A dose of 1.5 is lowered to 1 with motive 91.
		HspPrescripcionesDTO dto = toma(1.5);
		dto.setMotivoId(91);
		dto.setCantidad(1f);

		assertEquals(EstatusResponse.OK.getEstatus(), hspControlEnfermeriaService.modificarToma(dto).getEstatus());
		assertEquals(1.0, jdbc.queryForObject("SELECT CANTIDAD FROM hsp_prescripciones_tomas WHERE PRESCRIPCION_TOMA_ID = ?", Double.class, dto.getTomaId()));
		// The log row keeps the quantity before the change, 1.5, with the motive and the user.
		Map<String, Object> bitacora = jdbc.queryForMap("SELECT motivo_id, cantidad, usuario_registro FROM hsp_bitacora_tomas WHERE prescripcion_toma_id = ?", dto.getTomaId());
		assertEquals(91, ((Number) bitacora.get("motivo_id")).intValue());
		assertEquals(1.5, ((Number) bitacora.get("cantidad")).doubleValue());
		assertEquals("enf.control", bitacora.get("usuario_registro"));

		// 3 exceeds the prescribed 2, so the rejection comes back as a response message rather
		// than an exception, and the dose keeps 1.0.
		dto.setCantidad(3f);
		assertEquals("No es posible incrementar la cantidad prescrita por el m\u00e9dico. <MT05C>", hspControlEnfermeriaService.modificarToma(dto).getMensaje());
		assertEquals(1.0, jdbc.queryForObject("SELECT CANTIDAD FROM hsp_prescripciones_tomas WHERE PRESCRIPCION_TOMA_ID = ?", Double.class, dto.getTomaId()));
	}

	@Test
	@SuppressWarnings("unchecked")
	void unaIntervencionDelPlanDeCuidadosSeConfirmaUnaVezEnElTurnoActivoYSeDesconfirma() throws Exception {
		// The day shift spans 0:00 to 23:59, so the test expects it to be active whenever it runs.
		int turno = turnos();
		jdbc.update("INSERT IGNORE INTO cat_estatus_pce (ESTATUS_PCE_ID, NOMBRE) VALUES (1, 'Activo')");
		// Builds the chain plan, NANDA, NOC and NIC. Each level is active with status 1 and points
		// to its own new catalogue row.
		int plan = inserta("INSERT INTO core_pce_grupo_evento_plan (EVENTO_ID, CORE_PCE_ID, ESTATUS_PCE_ID, ESTATUS, FECHA_INICIO) VALUES (?, ?, 1, 1, NOW())",
				evento, inserta("INSERT INTO core_pce (NOMBRE, CVE, ESTATUS) VALUES ('Riesgo de caidas', 'P1', 1)"));
		int nanda = inserta("INSERT INTO core_pce_grupo_evento_nanda (CORE_PCE_GRUPO_EVENTO_PLAN_ID, NANDA_ID, ESTATUS_PCE_ID, ESTATUS) VALUES (?, ?, 1, 1)",
				plan, inserta("INSERT INTO cat_nanda (NOMBRE, CVE) VALUES ('Riesgo de caidas', '00155')"));
		int noc = inserta("INSERT INTO core_pce_grupo_evento_noc (CORE_PCE_GRUPO_EVENTO_NANDA_ID, NOC_ID, ESTATUS_PCE_ID, ESTATUS) VALUES (?, ?, 1, 1)",
				nanda, inserta("INSERT INTO cat_noc (NOMBRE, CVE) VALUES ('Conducta de prevencion', '1909')"));
		int nic = inserta("INSERT INTO core_pce_grupo_evento_nic (CORE_PCE_GRUPO_EVENTO_NOC_ID, NIC_ID, ESTATUS_PCE_ID, ESTATUS) VALUES (?, ?, 1, 1)",
				noc, inserta("INSERT INTO cat_nic (NOMBRE, CVE) VALUES ('Barandales arriba', '6490')"));
		// The confirmation names the NIC row of the chain and the day shift.
		HspConfirmacionesDTO dto = new HspConfirmacionesDTO();
		dto.setTurnoId(turno);
		dto.setGpoNic(nic);

		assertEquals(EstatusResponse.OK.getEstatus(), hspControlEnfermeriaService.confirmarIntervencion(dto).getEstatus());
		// A second confirmation in the same shift is refused with a message.
		assertEquals("La intervenci\u00f3n inicada ya se encuentra confirmada.", hspControlEnfermeriaService.confirmarIntervencion(dto).getMensaje());
		TurnoEventoDTO hoy = new TurnoEventoDTO();
		hoy.setEventoId(evento);
		hoy.setFecha(new Date());
		List<HspPcePlanDTO> planes = (List<HspPcePlanDTO>) hspControlEnfermeriaService.obtenerPlanesCuidados(hoy).getInformacion().get("listaPlanes");
		// The plan listing nests plan, NANDA, NOC and NIC, and the single chain sits at index 0 of
		// each level.
		HspPceNicDTO intervencion = planes.get(0).getNandas().get(0).getNocs().get(0).getNics().get(0);
		assertEquals("Barandales arriba", intervencion.getNomNic());
		// The confirmation made above is found through the day shift's id and is active.
		Integer confirmacion = intervencion.getConfirmacionesDTOS().get(turno).getConfirmaId();
		assertEquals(1, jdbc.queryForObject("SELECT ESTATUS FROM core_pce_confirmaciones WHERE PCE_CONFIRMACION_ID = ?", Integer.class, confirmacion));

		dto.setConfirmaId(confirmacion);
		// Unconfirming sets the row to 0 and records the signed-in user.
		assertEquals(EstatusResponse.OK.getEstatus(), hspControlEnfermeriaService.desconfirmarIntervencion(dto).getEstatus());
		Map<String, Object> anulada = jdbc.queryForMap("SELECT ESTATUS, usuario_anulacion FROM core_pce_confirmaciones WHERE PCE_CONFIRMACION_ID = ?", confirmacion);
		assertEquals(0, ((Number) anulada.get("ESTATUS")).intValue());
		assertEquals("enf.control", anulada.get("usuario_anulacion"));

		// A shift with no hospital and a 0:00-0:00 range makes confirming fail with ERROR. The NIC
		// keeps a single confirmation row, the one from the first confirmation, now at 0.
		dto.setTurnoId(inserta("INSERT INTO adm_turnos (NOMBRE, HORA_INICIO, MINUTOS_INICIO, HORA_FIN, MINUTOS_FIN) VALUES ('Sin horario', 0, 0, 0, 0)"));
		assertEquals(EstatusResponse.ERROR.getEstatus(), hspControlEnfermeriaService.confirmarIntervencion(dto).getEstatus());
		assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM core_pce_confirmaciones WHERE PCE_GRUPO_EVENTO_NIC_ID = ?", Integer.class, nic));
	}
}
