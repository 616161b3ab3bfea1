package com.talvemex.his.admin.mdb.biblioteca.hsp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.talvemex.his.admin.mdb.PruebaPrograma;
import com.talvemex.his.mdb.HSP.dto.HspPrescripcionesDTO;
import com.talvemex.his.mdb.HSP.services.HspControlEnfermeriaService;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/** Nursing control: a confirmed dose charges its medicine per unit (and the remainder) plus its diluent to the bed; a dose can be voided; a locked event is left alone. */
class HspControlEnfermeriaServiceTest extends PruebaPrograma {

	@Autowired
	private HspControlEnfermeriaService hspControlEnfermeriaService;

	private int evento;
	private int camaId;
	private int medicina;
	private int diluyente;
	private int prescripcion;

	@BeforeEach
	void datos() {
		firma("enf.control", 1);
		camaId = inserta("INSERT INTO adm_cama (NUMERO, ESTATUS_CAMA_ID) VALUES ('305-B', 2)");
		evento = inserta("INSERT INTO pac_evento (TIPO_EVENTO_ID, UBICACION_CAMA_ID, FECHA_APERTURA) VALUES (6, ?, NOW())", camaId);
		medicina = inserta("INSERT INTO adm_producto_prestacion (CVE, NOMBRE) VALUES ('M-1', 'Paracetamol')");
		diluyente = inserta("INSERT INTO adm_producto_prestacion (CVE, NOMBRE) VALUES ('D-1', 'Sol. salina')");
		int med = inserta("INSERT INTO cex_medicamentos_materiales (PRODUCTO_PRESTACION_ID) VALUES (?)", medicina);
		int dil = inserta("INSERT INTO cex_medicamentos_materiales (PRODUCTO_PRESTACION_ID) VALUES (?)", diluyente);
		prescripcion = inserta("INSERT INTO core_prescripciones_medicamento (ESTADO_PRESCRIPCION_ID, EVENTO_ID, MEDICAMENTOS_MATERIALES_ID, DILUYENTE_ID) "
				+ "VALUES (1, ?, ?, ?)", evento, med, dil);
	}

	private HspPrescripcionesDTO toma(double cantidad) {
		HspPrescripcionesDTO dto = new HspPrescripcionesDTO();
		dto.setTomaId(inserta("INSERT INTO hsp_prescripciones_tomas (PRESCRIPCION_ID, TIPO_PRESCRIPCION_ID, ESTATUS, CANTIDAD, FECHA) VALUES (?, 1, 1, ?, NOW())",
				prescripcion, cantidad));
		return dto;
	}

	@Test
	void confirmarUnaTomaCargaCadaUnidadYElDiluyenteALaCamaYAnularOtraLaDejaEnTres() {
		HspPrescripcionesDTO dto = toma(2.5);
		assertEquals(1, hspControlEnfermeriaService.confirmarToma(dto).getEstatus());
		Map<String, Object> confirmada = jdbc.queryForMap("SELECT ESTATUS, USUARIO_CONFIRMACION FROM hsp_prescripciones_tomas WHERE PRESCRIPCION_TOMA_ID = ?", dto.getTomaId());
		assertEquals(2, ((Number) confirmada.get("ESTATUS")).intValue());
		assertEquals("enf.control", confirmada.get("USUARIO_CONFIRMACION"));
		List<Map<String, Object>> cargos = jdbc.queryForList("SELECT PRODUCTO_PRESTACION_ID, CANTIDAD, ACTOR_ID, TIPO_AGENTE_UBICACION_ID FROM pac_evento_prestacion "
				+ "WHERE EVENTO_ID = ? ORDER BY EVENTO_PRESTACION_ID", evento);
		assertEquals(4, cargos.size(), cargos.toString());
		assertEquals(Arrays.asList(medicina, medicina, medicina, diluyente), Arrays.asList(cargos.stream().map(c -> ((Number) c.get("PRODUCTO_PRESTACION_ID")).intValue()).toArray()));
		assertEquals(0.5, ((Number) cargos.get(2).get("CANTIDAD")).doubleValue());
		assertEquals(camaId, ((Number) cargos.get(3).get("ACTOR_ID")).intValue());
		assertEquals(4, jdbc.queryForObject("SELECT COUNT(*) FROM hsp_toma_evento_prestacion t JOIN pac_evento_prestacion p "
				+ "ON p.EVENTO_PRESTACION_ID = t.evento_prestacion_id WHERE t.toma_id = ?", Integer.class, dto.getTomaId()));

		HspPrescripcionesDTO anula = toma(1);
		anula.setMotivoId(2);
		assertEquals(1, hspControlEnfermeriaService.anularToma(anula).getEstatus());
		Map<String, Object> anulada = jdbc.queryForMap("SELECT ESTATUS, MOTIVO_ANULACION_ID, USUARIO_ANULACION FROM hsp_prescripciones_tomas "
				+ "WHERE PRESCRIPCION_TOMA_ID = ?", anula.getTomaId());
		assertEquals(3, ((Number) anulada.get("ESTATUS")).intValue());
		assertEquals(2, ((Number) anulada.get("MOTIVO_ANULACION_ID")).intValue());
		assertEquals("enf.control", anulada.get("USUARIO_ANULACION"));
	}

	@Test
	void unaTomaAgregadaQuedaConfirmadaConSuMedicinaYSuDiluyenteCargados() {
		jdbc.update("INSERT IGNORE INTO nom_cat_tipo_evento (TIPO_EVENTO_ID, NOMBRE) VALUES (6, 'Hospitalizacion')");
		Map<String, Object> nueva = new HashMap<>();
		nueva.put("prescripcionId", prescripcion);
		nueva.put("tipoPrescripcionId", 1);
		nueva.put("cantidad", 1);
		nueva.put("hora", 8);
		nueva.put("minutos", 30);
		nueva.put("fecha", System.currentTimeMillis());

		hspControlEnfermeriaService.agregarToma(nueva);
		Map<String, Object> toma = jdbc.queryForMap("SELECT PRESCRIPCION_TOMA_ID, ESTATUS, USUARIO_CONFIRMACION FROM hsp_prescripciones_tomas WHERE PRESCRIPCION_ID = ?", prescripcion);
		assertEquals(2, ((Number) toma.get("ESTATUS")).intValue());
		assertEquals(Arrays.asList(medicina, diluyente), jdbc.queryForList("SELECT p.PRODUCTO_PRESTACION_ID FROM hsp_toma_evento_prestacion t JOIN pac_evento_prestacion p "
				+ "ON p.EVENTO_PRESTACION_ID = t.evento_prestacion_id WHERE t.toma_id = ? ORDER BY p.EVENTO_PRESTACION_ID", Integer.class, toma.get("PRESCRIPCION_TOMA_ID")));
		assertEquals(2, jdbc.queryForObject("SELECT COUNT(*) FROM pac_evento_prestacion WHERE EVENTO_ID = ?", Integer.class, evento));
	}

	@Test
	void confirmarUnSignoVitalGuardaLaLecturaYLaEnlazaALaToma() {
		int sv = inserta("INSERT INTO core_prescripciones_sv (ESTADO_PRESCRIPCION_ID, EVENTO_ID, SV_ID) VALUES (1, ?, 14)", evento);
		HspPrescripcionesDTO dto = new HspPrescripcionesDTO();
		dto.setTomaId(inserta("INSERT INTO hsp_prescripciones_tomas (PRESCRIPCION_ID, TIPO_PRESCRIPCION_ID, ESTATUS, FECHA) VALUES (?, 3, 1, NOW())", sv));
		dto.setValorObtenido(37.2f);

		assertEquals(1, hspControlEnfermeriaService.confirmarToma(dto).getEstatus());
		Map<String, Object> lectura = jdbc.queryForMap("SELECT signo_vital_toma_id, signo_vita_p_id FROM cex_signo_vital_toma WHERE evento_id = ?", evento);
		assertEquals(14, ((Number) lectura.get("signo_vita_p_id")).intValue());
		assertEquals(lectura.get("signo_vital_toma_id"),
				jdbc.queryForObject("SELECT SV_TOMA_ID FROM hsp_prescripciones_tomas WHERE PRESCRIPCION_TOMA_ID = ?", Integer.class, dto.getTomaId()));
	}

	@Test
	void sinTomaOConElEventoBloqueadoNadaCambia() {
		assertEquals("Par\u00e1metros insuficientes. <CT00>",
				assertThrows(RuntimeException.class, () -> hspControlEnfermeriaService.confirmarToma(new HspPrescripcionesDTO())).getMessage());
		HspPrescripcionesDTO dto = toma(1);
		inserta("INSERT INTO fac_bloqueo_evento (EVENTO_ID, ESTATUS, fecha_bloqueo) VALUES (?, 1, NOW())", evento);
		assertEquals("El evento se encuentra bloqueado", assertThrows(RuntimeException.class, () -> hspControlEnfermeriaService.confirmarToma(dto)).getMessage());
		assertEquals("El evento se encuentra bloqueado", assertThrows(RuntimeException.class, () -> hspControlEnfermeriaService.anularToma(dto)).getMessage());
		assertEquals(1, jdbc.queryForObject("SELECT ESTATUS FROM hsp_prescripciones_tomas WHERE PRESCRIPCION_TOMA_ID = ?", Integer.class, dto.getTomaId()));
		assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM pac_evento_prestacion WHERE EVENTO_ID = ?", Integer.class, evento));
	}
}
