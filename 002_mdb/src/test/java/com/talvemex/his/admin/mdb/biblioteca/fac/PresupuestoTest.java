/*
 * Tests the budget operations of FacturacionService against the database. catalogos seeds the
 * hospital, users, patient, products and insurer agreement and keeps their ids in fields;
 * presupuesto builds a budget from those fields. Every test therefore calls catalogos first. The
 * tests cover agreement pricing, staff listing, saving and reading a budget, and assigning it to
 * an event, after which it can no longer be annulled. They also cover annulment into the record,
 * and opening an episode and event for a patient whose budget is then expanded into charges.
 */
package com.talvemex.his.admin.mdb.biblioteca.fac;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.talvemex.his.admin.mdb.PruebaPrograma;
import com.talvemex.his.mdb.FAC.dto.FacPresupuestoDTO;
import com.talvemex.his.mdb.FAC.dto.PresupuestoConsultaDTO;
import com.talvemex.his.mdb.FAC.dto.PresupuestoPrestacionesDTO;
import com.talvemex.his.mdb.FAC.services.FacturacionService;
import com.talvemex.his.mdb.dto.PacEventoPrestacionDTO;
import com.talvemex.his.mdb.dto.adm.CatalogosDTO;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/** A budget: listed by day, priced under the patient's insurer agreement, saved, read back, assigned to the event the patient is admitted with; only an unassigned budget is annulled. */
class PresupuestoTest extends PruebaPrograma {

	@Autowired
	FacturacionService facturacionService;

	/**
	 * Ids of the rows catalogos creates, reset in each test and read by presupuesto and the
	 * assertions.
	 */
	private int hospital, paciente, medico, aseguradora, convenio, rayosX, consulta;

	/** A cashier (Irma Soto Paz), a physician, a patient, and an insurer whose agreement covers 80% of an X-ray (1000, 10% discount) but not a consultation (100). */
	private void catalogos() {
		hospital = inserta("INSERT INTO adm_hospital (NOMBRE) VALUES ('Hospital Presupuesto')");
		int rol = inserta("INSERT INTO adm_cat_rol (HOSPITAL_ID, NOMBRE, ESTATUS) VALUES (?, 'Caja', 1)", hospital);
		// The signed-in username is what the saved and annulled budgets are expected to record.
		firma("caja.presupuesto", rol);
		int usuario = inserta("INSERT INTO adm_usuario (USERNAME, ESTATUS) VALUES ('caja.presupuesto', 1)");
		int cajera = inserta("INSERT INTO adm_personal (NOMBRE, PATERNO, MATERNO) VALUES ('Irma', 'Soto', 'Paz')");
		// Linking the user to a personal record is what lets the budget read back show the
		// registering user's full name, surnames first.
		inserta("INSERT INTO adm_usuario_profesional (USER_ID, AGENTE_ID) VALUES (?, ?)", usuario, cajera);
		medico = inserta("INSERT INTO adm_personal (NOMBRE, PATERNO) VALUES ('Luis', 'Rio')");
		paciente = inserta("INSERT INTO pac_paciente (NOMBRE, PRIMER_APELLIDO) VALUES ('Ana', 'Vega')");
		// INSERT IGNORE keeps these fixed-id catalog rows from failing if they already exist. Type
		// 6 is the event and episode type every budget here uses.
		jdbc.update("INSERT IGNORE INTO nom_cat_tipo_evento (TIPO_EVENTO_ID, NOMBRE) VALUES (6, 'Hospitalizacion')");
		jdbc.update("INSERT IGNORE INTO nom_cat_tipo_episodio (TIPO_EPISODIO_ID, NOMBRE) VALUES (6, 'Hospitalizacion')");
		int iva = inserta("INSERT INTO cat_clasificacion_fiscal (NOMBRE, cve) VALUES ('IVA', '16')");
		int tipo = inserta("INSERT INTO adm_cat_tipo_prestacion1 (NOMBRE) VALUES ('Gabinete')");
		// Both products carry the IVA classification, which the pricing checks treat as 16% tax on
		// top of the price.
		rayosX = inserta("INSERT INTO adm_producto_prestacion (CVE, NOMBRE, PRECIO, CLASIFICACION_FISCAL_ID, TIPO_PRESTACION1_ID) VALUES ('RX', 'Rayos X', 1000, ?, ?)", iva, tipo);
		consulta = inserta("INSERT INTO adm_producto_prestacion (CVE, NOMBRE, PRECIO, CLASIFICACION_FISCAL_ID, TIPO_PRESTACION1_ID) VALUES ('CON', 'Consulta', 100, ?, ?)", iva, tipo);
		aseguradora = inserta("INSERT INTO adm_cat_aseguradora (NOMBRE, TIPO_ASEGURADORA_ID) VALUES ('Seguros Norte', 1)");
		int aseguradoraHospital = inserta("INSERT INTO core_aseguradora_hospital (ASEGURADORA_ID, HOSPITAL_ID, ESTATUS) VALUES (?, ?, 1)", aseguradora, hospital);
		convenio = inserta("INSERT INTO pac_convenio_aseguradora (NOMBRE, ASEGURADORA_HOSPITAL_ID, FECHA_INICIO) VALUES ('Convenio Norte', ?, '2026-01-01')",
				aseguradoraHospital);
		int detalle = inserta("INSERT INTO pac_convenio_detalle (CONVENIO_ASEGURADORA_ID, PRODUCTO_PRESTACION_ID) VALUES (?, ?)", convenio, rayosX);
		// The only agreement line is for the X-ray in episode type 6: price 1000, quantity 1,
		// discount 10, coverage 80. The consultation has no line, so it is not covered.
		inserta("INSERT INTO pac_convenio_detalle_evento (CONVENIO_DETALLE_ID, TIPO_EPISODIO_ID, FECHA_INICIO, PRECIO, CANTIDAD, DESCUENTO, COBERTURA, "
				+ "FACTURABLE, ACTIVO) VALUES (?, 6, '2026-01-01', 1000, 1, 10, 80, 1, 1)", detalle);
	}

	/**
	 * Builds a budget for the fixture patient under the insurer's agreement, event type 6, dated
	 * now. productoId picks the product that consultarPrecioConvenio prices; it is null when the
	 * budget is saved.
	 */
	private FacPresupuestoDTO presupuesto(Integer productoId) {
		FacPresupuestoDTO dto = new FacPresupuestoDTO();
		dto.setPacienteId(paciente);
		dto.setTipoEventoId(6);
		dto.setAseguradoraId(aseguradora);
		dto.setConvenioId(convenio);
		dto.setPersonalId(medico);
		dto.setProductoId(productoId);
		dto.setFecha(new Date());
		dto.setObservaciones("Estudio de torax");
		// The stored content lists one X-ray at 232 and two consultations at 116, each line
		// totalling 232, with no packages.
		dto.setContenido("{\"paquetes\":[],\"prestaciones\":[{\"id\":" + rayosX + ",\"cant\":1,\"precioUnitario\":232,\"precioTotal\":232},"
				+ "{\"id\":" + consulta + ",\"cant\":2,\"precioUnitario\":116,\"precioTotal\":232}]}");
		return dto;
	}

	@Test
	@SuppressWarnings("unchecked")
	void elPresupuestoSeCotizaGuardaConsultaYAsignaAlEvento() throws Exception {
		catalogos();

		// the patient's share of the X-ray is 20% of 1000 plus 16% tax; the insurer's 80% less 10% discount plus tax
		Map<String, Object> rx = (Map<String, Object>) facturacionService.consultarPrecioConvenio(presupuesto(rayosX)).getInformacion().get("precio");
		assertEquals("232", rx.get("total"));
		assertEquals("32", rx.get("montoIva"));
		Map<String, Object> deLaAseguradora = (Map<String, Object>) rx.get("mapa");
		assertEquals("835.2", deLaAseguradora.get("total"));
		assertEquals("115.2", deLaAseguradora.get("montoIva"));
		// The list overload is expected to return prices in input order, so index 1 is the
		// consultation: 100 plus 16 tax = 116, not covered.
		List<Map<String, Object>> ambos = (List<Map<String, Object>>) facturacionService
				.consultarPrecioConvenio(Arrays.asList(presupuesto(rayosX), presupuesto(consulta))).getInformacion().get("precio");
		assertEquals("116", ambos.get(1).get("total"));
		assertEquals(Boolean.FALSE, ambos.get(1).get("cubre"));

		// the physician is picked from the hospital's staff with a physician's profile (1)
		jdbc.update("INSERT IGNORE INTO nom_cat_perfil (PERFIL_ID, NOMBRE) VALUES (1, 'Medico')");
		// A role of profile 1 in the fixture hospital, linked to the physician through a user and
		// adm_personal_rol, is what makes the physician appear. The cashier has no such role, so
		// exactly one entry is expected.
		int rolMedico = inserta("INSERT INTO adm_cat_rol (HOSPITAL_ID, NOMBRE, ESTATUS, PERFIL_ID) VALUES (?, 'Medicos', 1, 1)", hospital);
		int usuarioMedico = inserta("INSERT INTO adm_usuario (USERNAME, ESTATUS) VALUES ('medico.presupuesto', 1)");
		inserta("INSERT INTO adm_personal_rol (PROFESIONAL_ID, ROL_ID) VALUES (?, ?)",
				inserta("INSERT INTO adm_usuario_profesional (USER_ID, AGENTE_ID) VALUES (?, ?)", usuarioMedico, medico), rolMedico);
		List<Map<String, Object>> medicos = (List<Map<String, Object>>) facturacionService.listarMedicosPM().getInformacion().get("personalMedico");
		assertEquals(1, medicos.size());
		// The staff listing gives the name upper-cased as surname, given name, while the budget
		// read back gives it in mixed case.
		assertEquals("RIO, LUIS", medicos.get(0).get("nombreCompleto"));
		assertEquals(medico, ((Number) medicos.get(0).get("personalId")).intValue());

		// agregarPresupuestos returns the new budget id under exito. The row is expected with
		// ESTATUS 1 and the signed-in user.
		int id = (Integer) facturacionService.agregarPresupuestos(presupuesto(null)).getInformacion().get("exito");
		assertEquals("caja.presupuesto", jdbc.queryForObject("SELECT usuario_registo FROM fac_presupuesto WHERE presupuesto_id = ? AND ESTATUS = 1", String.class, id));

		// The read-back map resolves catalog names from the stored ids and parses contenido into
		// PresupuestoConsultaDTO, keeping the stored line order.
		Map<String, Object> leido = (Map<String, Object>) facturacionService.consultarPresupuesto(id).getInformacion().get("paquetes");
		assertEquals("Hospitalizacion", leido.get("tipoEvento"));
		assertEquals("Seguros Norte", leido.get("aseguradora"));
		assertEquals("Convenio Norte", leido.get("convenio"));
		assertEquals("Rio, Luis", leido.get("personal"));
		assertEquals("Soto Paz, Irma", leido.get("usuario"));
		List<PresupuestoPrestacionesDTO> prestaciones = ((PresupuestoConsultaDTO) leido.get("contenido")).getPrestaciones();
		assertEquals("Consulta", prestaciones.get(1).getPrestacion());
		// 232 + 232 = 464, the two line totals from the stored content.
		assertEquals(0, new BigDecimal("464").compareTo(prestaciones.get(0).getPrecioTotal().add(prestaciones.get(1).getPrecioTotal())));

		int evento = inserta("INSERT INTO pac_evento (ID_PACIENTE, TIPO_EVENTO_ID, FECHA_APERTURA) VALUES (?, 6, NOW())", paciente);
		// asignarPresupuesto returns 1 and is expected to move the budget to ESTATUS 2 with the
		// event id.
		assertEquals(1, facturacionService.asignarPresupuesto(id, evento));
		assertEquals(evento, jdbc.queryForObject("SELECT evento_id FROM fac_presupuesto WHERE presupuesto_id = ? AND ESTATUS = 2", Integer.class, id));
		// Once the budget is assigned, annulment is refused with a RuntimeException carrying this
		// message.
		assertEquals("El estatus del presupuesto no permite anularlo", assertThrows(RuntimeException.class, () -> facturacionService.anularPresupuesto(id)).getMessage());
	}

	/** The patient's budgets of today, current ones or the record of annulled ones. */
	@SuppressWarnings("unchecked")
	private List<Map<String, Object>> presupuestosDeHoy(boolean historico) {
		FacPresupuestoDTO filtro = new FacPresupuestoDTO();
		filtro.setPacienteId(paciente);
		filtro.setTipoEventoId(0);
		filtro.setHistorico(historico);
		// Both dates are today, so only budgets created during the test run are returned.
		// historico switches between current budgets and annulled ones.
		filtro.setFecha1(new Date());
		filtro.setFecha2(new Date());
		return (List<Map<String, Object>>) facturacionService.obtenerPresupuestos(filtro).getInformacion().get("presupuestos");
	}

	@Test
	@SuppressWarnings("unchecked")
	void unPresupuestoSinAsignarSeAnulaYPasaAlHistorico() throws Exception {
		catalogos();
		// the event types the list is filtered by are the active ones
		jdbc.update("UPDATE nom_cat_tipo_evento SET ESTATUS = 1 WHERE TIPO_EVENTO_ID = 6");
		assertEquals("Hospitalizacion", ((List<CatalogosDTO>) facturacionService.listaTiposEvento().getInformacion().get("tiposEvento")).stream()
				.filter(t -> t.getIdOpcion() == 6).findFirst().get().getNombre());
		int id = (Integer) facturacionService.agregarPresupuestos(presupuesto(null)).getInformacion().get("exito");
		assertEquals("Hospitalizacion", presupuestosDeHoy(false).get(0).get("TIPO_EVENTO"));

		// Annulling an unassigned budget returns 1 under exito and is expected to set ESTATUS 4
		// with the annulling user and date.
		assertEquals(1, facturacionService.anularPresupuesto(id).getInformacion().get("exito"));
		assertEquals("caja.presupuesto", jdbc.queryForObject("SELECT usuario_anulacion FROM fac_presupuesto WHERE presupuesto_id = ? AND ESTATUS = 4 "
				+ "AND fecha_anulacion IS NOT NULL", String.class, id));
		// The annulled budget leaves the current list and is the first entry of the historic one.
		assertEquals(0, presupuestosDeHoy(false).size());
		assertEquals(id, ((Number) presupuestosDeHoy(true).get(0).get("presupuesto_id")).intValue());
	}

	/** A budget of a new patient: an episode and an event are opened with the patient's record and private-payer insurer, and the budget's packages and services are expanded into the event's charges. */
	@Test
	void elPresupuestoDeUnPacienteNuevoAbreEpisodioYEventoYSeDesglosa() throws Exception {
		catalogos();
		// One numbering row each for the episode, event and record keys, all starting at sequence
		// 0 with 3 digits. The first numbers are expected as EPI001, EVE001 and EXP001.
		jdbc.update("INSERT INTO foliador (SECUENCIA, CEROS, HOSPITAL_ID, CVE, TIPO_FOLIADOR_ID) VALUES ('0', '3', ?, 'EPI', 1), ('0', '3', ?, 'EVE', 2), "
				+ "('0', '3', ?, 'EXP', 4)", hospital, hospital, hospital);
		// Default record type and co-insurance (VALOR_DEFAULT 1) that the new patient's records
		// are expected to pick up.
		inserta("INSERT INTO cat_tipo_expediente (CVE, NOMBRE, VALOR_DEFAULT, ESTATUS) VALUES ('PRE', 'General', 1, 1)");
		int coaseguro = inserta("INSERT INTO cat_coaseguro (CVE, NOMBRE, VALOR_DEFAULT) VALUES ('PRE', 'Sin coaseguro', 1)");
		int particular = inserta("INSERT INTO adm_cat_aseguradora (NOMBRE) VALUES ('Particular')");
		// The private-payer insurer is forced to id 0, which the pac_aseguradora check filters on.
		jdbc.update("UPDATE adm_cat_aseguradora SET ASEGURADORA_ID = 0 WHERE ASEGURADORA_ID = ?", particular);
		int asegHospital = inserta("INSERT INTO core_aseguradora_hospital (ASEGURADORA_ID, HOSPITAL_ID) VALUES (0, ?)", hospital);
		// The default agreement of the private-payer insurer; the patient's insurer link is
		// expected to point to it.
		int deLista = inserta("INSERT INTO pac_convenio_aseguradora (NOMBRE, ASEGURADORA_HOSPITAL_ID, VALOR_DEFAULT) VALUES ('Particular', ?, 1)", asegHospital);
		// a package of two consultations; the budget holds 3 packages and an X-ray
		int paquete = inserta("INSERT INTO adm_producto_prestacion (CVE, NOMBRE, PRECIO) VALUES ('PAQ', 'Paquete consulta', 150)");
		// The consultation and the package's content line are set active so the package can be
		// expanded.
		jdbc.update("UPDATE adm_producto_prestacion SET ESTATUS = 1 WHERE PRODUCTO_PRESTACION_ID = ?", consulta);
		// One package holds 2 consultations. With 3 packages in the budget, the charges should
		// carry 3 × 2 = 6 consultations.
		inserta("INSERT INTO adm_prestaciones_paquete (PRODUCTO_PRESTACION_ID_P, PRODUCTO_PRESTACION_ID, CANTIDAD, ESTATUS) VALUES (?, ?, 2, 1)", paquete, consulta);
		FacPresupuestoDTO dto = presupuesto(null);
		dto.setContenido("{\"paquetes\":[{\"id\":" + paquete + ",\"cant\":3,\"precioUnitario\":150,\"precioTotal\":450}],"
				+ "\"prestaciones\":[{\"id\":" + rayosX + ",\"cant\":1,\"precioUnitario\":232,\"precioTotal\":232}]}");
		int id = (Integer) facturacionService.agregarPresupuestos(dto).getInformacion().get("exito");

		// generarEpisodioEvento returns the new event id. The episode, event, record and insurer
		// link it opens are checked below.
		int evento = facturacionService.generarEpisodioEvento(paciente);
		Map<String, Object> abierto = jdbc.queryForMap("SELECT E.NO_EVENTO, E.HOSPITAL_ID, P.NO_EPISODIO, P.EPISODIO_ID FROM pac_evento E "
				+ "JOIN pac_episodio P ON P.EPISODIO_ID = E.EPISODIO_ID WHERE E.EVENTO_ID = ? AND E.ID_PACIENTE = ?", evento, paciente);
		assertEquals("EVE001", abierto.get("NO_EVENTO"));
		assertEquals("EPI001", abierto.get("NO_EPISODIO"));
		assertEquals(hospital, ((Number) abierto.get("HOSPITAL_ID")).intValue());
		assertEquals("EXP001", jdbc.queryForObject("SELECT NO_EXPEDIENTE FROM pac_expediente WHERE PACIENTE_ID = ? AND HOSPITAL_ID = ?", String.class, paciente, hospital));
		assertEquals(coaseguro, jdbc.queryForObject("SELECT COASEGURO_ID FROM pac_aseguradora WHERE ID_PACIENTE = ? AND ASEGURADORA_ID = 0 AND CONVENIO_ASEGURADORA_ID = ?",
				Integer.class, paciente, deLista));
		// obtenerEpisodio finds the episode through the event id.
		assertEquals("EPI001", facturacionService.obtenerEpisodio(evento).getNoEpisodio());

		// Assigning expands the budget into charges: the 6 consultations from the packages first,
		// then the package line with quantity 3, then the X-ray, all on the event.
		assertEquals(1, facturacionService.asignarPresupuesto(id, evento));
		List<PacEventoPrestacionDTO> cargos = facturacionService.obtenerPacEventoPrestacion(id, evento);
		assertEquals(3, cargos.size());
		assertEquals(consulta, cargos.get(0).getPrductoPrestacionId());
		assertEquals(6f, cargos.get(0).getCantidad());
		assertEquals(paquete, cargos.get(1).getPrductoPrestacionId());
		assertEquals(3f, cargos.get(1).getCantidad());
		assertEquals(rayosX, cargos.get(2).getPrductoPrestacionId());
		assertEquals(evento, cargos.get(2).getEventoId());

		// a second budget of the same patient opens another event, without a second record
		int otro = facturacionService.generarEpisodioEvento(paciente);
		// The episode number advances to EPI002, while the patient keeps a single record per
		// hospital.
		assertEquals("EPI002", facturacionService.obtenerEpisodio(otro).getNoEpisodio());
		assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM pac_expediente WHERE PACIENTE_ID = ?", Integer.class, paciente));
	}
}
