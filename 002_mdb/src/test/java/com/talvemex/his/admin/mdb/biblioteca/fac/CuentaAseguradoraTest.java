/*
 * Builds one insured event and runs the billing service against it in two tests, which share the
 * setup helper and its fields. The first test follows an insurer's account from start to finish.
 * It covers the payer data, the generated medical expenses, the deductible charge with its
 * matching insurer credit, the validation and its annulment, and then the matching of two patient
 * payments and the history that results. The second test reads the same charges through the
 * cashier's listings, the paged event detail and the statement header. Amounts are compared with
 * compareTo, so 1000 and 1000.00 count as equal.
 */
package com.talvemex.his.admin.mdb.biblioteca.fac;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.talvemex.his.admin.mdb.PruebaPrograma;
import com.talvemex.his.mdb.Core.dto.EventoAseguradoraConceptoDTO;
import com.talvemex.his.mdb.FAC.dto.FacDatosFacturacionDTO;
import com.talvemex.his.mdb.FAC.dto.FacDatosPrestacionesDTO;
import com.talvemex.his.mdb.FAC.dto.FacEpisodiosDTO;
import com.talvemex.his.mdb.FAC.dto.FacEventosDTO;
import com.talvemex.his.mdb.FAC.services.FacturacionService;
import com.talvemex.his.mdb.Core.dto.ReporteDatosHospitalDTO;
import com.talvemex.his.mdb.util.ExcepcionFacturacion;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * The insurer's side of an event's account: the insurer's billing data, the medical expenses the insurer will not pay become the patient's deductible,
 * the account is checked off and the check annulled, and the patient's payments are matched against what the patient owes.
 */
class CuentaAseguradoraTest extends PruebaPrograma {

	@Autowired
	FacturacionService facturacionService;

	/**
	 * These ids are set by eventoAsegurado and read by the helpers and both tests, so each test
	 * must call eventoAsegurado before anything else.
	 */
	private int paciente, episodio, evento, prestacion, aseguradora, convenio, eventoAseguradora, iva, gasto;

	/** An event of a patient insured by 'Seguros Sur' with a charge to the insurer (2000 at 80%, 10% off) and the patient's 20% of it. */
	private void eventoAsegurado() {
		int hospital = inserta("INSERT INTO adm_hospital (NOMBRE) VALUES ('Hospital Sur')");
		int rol = inserta("INSERT INTO adm_cat_rol (HOSPITAL_ID, NOMBRE, ESTATUS) VALUES (?, 'Facturacion', 1)", hospital);
		// Function 443 is given to the role. ON DUPLICATE KEY lets the insert succeed when the
		// function row already exists, and it leaves the function active either way.
		jdbc.update("INSERT INTO sys_funciones (SYS_FUNCION_ID, ESTATUS, NOMBRE) VALUES (443, 1, 'Deducibles') ON DUPLICATE KEY UPDATE ESTATUS = 1");
		inserta("INSERT INTO adm_funciones_rol (SYS_FUNCION_ID, ROL_ID) VALUES (443, ?)", rol);
		firma("facturista.sur", rol);
		paciente = inserta("INSERT INTO pac_paciente (NOMBRE, PRIMER_APELLIDO) VALUES ('Eva', 'Sol')");
		episodio = inserta("INSERT INTO pac_episodio (NO_EPISODIO, PACIENTE_ID) VALUES ('EP-S1', ?)", paciente);
		evento = inserta("INSERT INTO pac_evento (ID_PACIENTE, EPISODIO_ID, HOSPITAL_ID, TIPO_EVENTO_ID, FECHA_APERTURA) VALUES (?, ?, ?, 1, NOW())",
				paciente, episodio, hospital);
		int rayosX = inserta("INSERT INTO adm_producto_prestacion (CVE, NOMBRE, PRECIO) VALUES ('RX-S', 'Rayos X', 2000)");
		prestacion = inserta("INSERT INTO pac_evento_prestacion (EVENTO_ID, PRODUCTO_PRESTACION_ID, CANTIDAD, FECHA_CARGA) VALUES (?, ?, 1, NOW())", evento, rayosX);
		// INSERT IGNORE on these fixed-id catalogue rows keeps setup from failing when they
		// already exist. Charge type 2 is used for the patient's 20% and type 3 is the deductible
		// charge queried later.
		jdbc.update("INSERT IGNORE INTO nom_cat_tipo_evento (TIPO_EVENTO_ID, NOMBRE) VALUES (1, 'Consulta')");
		jdbc.update("INSERT IGNORE INTO cat_tipo_aseguradora (TIPO_ASEGURADORA_ID, NOMBRE) VALUES (1, 'Comercial')");
		jdbc.update("INSERT IGNORE INTO fac_cat_tipo_cargo (CAT_TIPO_CARGO_ID, NOMBRE) VALUES (2, 'Coaseguro'), (3, 'Deducible')");
		// The tax of 160 on a deductible of 1000, checked later, is 16% and follows this class's
		// cve.
		iva = inserta("INSERT INTO cat_clasificacion_fiscal (NOMBRE, cve) VALUES ('IVA', '16')");
		gasto = inserta("INSERT INTO core_conceptos_gastos_medicos (NOMBRE) VALUES ('Deducible')");
		inserta("INSERT INTO nom_cat_monedas (CLAVE, moneda_base) VALUES ('MXN', '1')");
		aseguradora = inserta("INSERT INTO adm_cat_aseguradora (NOMBRE, TIPO_ASEGURADORA_ID) VALUES ('Seguros Sur', 1)");
		int aseguradoraHospital = inserta("INSERT INTO core_aseguradora_hospital (ASEGURADORA_ID, HOSPITAL_ID, ESTATUS) VALUES (?, ?, 1)", aseguradora, hospital);
		convenio = inserta("INSERT INTO pac_convenio_aseguradora (NOMBRE, ASEGURADORA_HOSPITAL_ID, FECHA_INICIO) VALUES ('Convenio Sur', ?, '2026-01-01')", aseguradoraHospital);
		int detalle = inserta("INSERT INTO pac_convenio_detalle (CONVENIO_ASEGURADORA_ID) VALUES (?)", convenio);
		// The agreement stores coverage as a percent (80), while the charge rows below store it as
		// a fraction (0.8).
		int detalleEvento = inserta("INSERT INTO pac_convenio_detalle_evento (CONVENIO_DETALLE_ID, PRECIO, COBERTURA) VALUES (?, 2000, 80)", detalle);
		// The policy's deductible of 1500.75 is reported by calcularDeducibles as the integer
		// 1500.
		int pacAseguradora = inserta("INSERT INTO pac_aseguradora (ID_PACIENTE, PRIORIDAD, CONVENIO_ASEGURADORA_ID, ASEGURADORA_ID, deducible) VALUES (?, 1, ?, ?, 1500.75)",
				paciente, convenio, aseguradora);
		eventoAseguradora = inserta("INSERT INTO pac_evento_aseguradora (PAC_ASEGURADORA_ID, EVENTO_ID) VALUES (?, ?)", pacAseguradora, evento);
		// The insurer's charge starts with IMPORTE 1. The expected 1670.4 (2000 × 0.8 = 1600, less
		// 10% = 1440, plus 16% = 1670.4) appears only after recalculation or matching.
		inserta("INSERT INTO fac_cargos_aseg_comercial (EVENTO_PRESTACION_ID, EPISODIO_ID, ID_PACIENTE, CONVENIO_DETALLE_EVENTO_ID, PRECIO, COBERTURA, DESCUENTO, "
				+ "IVA, IMPORTE, PAGADO) VALUES (?, ?, ?, ?, 2000, 0.8, 0.1, 0.16, 1, 0)", prestacion, episodio, paciente, detalleEvento);
		// The patient's coinsurance charge works out as 2000 × 0.2 = 400, plus 16% tax = 464, once
		// amounts are recalculated.
		inserta("INSERT INTO fac_cargos_aseg_particular (EVENTO_PRESTACION_ID, EPISODIO_ID, ID_PACIENTE, TIPO_CARGO_ID, PRECIO, COBERTURA, DESCUENTO, "
				+ "DESCUENTO_MANUAL, IVA, IMPORTE, PAGADO) VALUES (?, ?, ?, 2, 2000, 0.2, 0, 0, 0.16, 1, 0)", prestacion, episodio, paciente);
	}

	/**
	 * A new criterion is built on each call, so a field set on one copy, such as the patient id on
	 * the button criterion, does not reach later calls.
	 */
	private FacEventosDTO delEvento() {
		FacEventosDTO dto = new FacEventosDTO();
		dto.setEventoId(evento);
		dto.setAseguradoraId(aseguradora);
		dto.setConvenioAseguradoraId(convenio);
		return dto;
	}

	/**
	 * Calls validarDeducibles again each time, so every assertion sees the flags as they stand
	 * after the preceding steps.
	 */
	@SuppressWarnings("unchecked")
	private Map<String, Object> validaciones() {
		return (Map<String, Object>) facturacionService.validarDeducibles(evento).getInformacion().get("validaciones");
	}

	/**
	 * queryForObject needs exactly one row, so each query passed here is either a single-row
	 * SELECT or a SUM.
	 */
	private BigDecimal suma(String sql, Object... args) {
		return jdbc.queryForObject(sql, BigDecimal.class, args);
	}

	@Test
	@SuppressWarnings("unchecked")
	void elDeducibleSeCargaAlPacienteSeValidaLaCuentaYSeConcilianSusPagos() {
		eventoAsegurado();

		// who the insurer's invoice goes to
		jdbc.update("UPDATE adm_cat_aseguradora SET FISCAL_ID = 'SSU010101AB1' WHERE ASEGURADORA_ID = ?", aseguradora);
		// The street type and name come back joined by a space as "Av. Reforma", and the number
		// and its letter as "10 B".
		int direccion = inserta("INSERT INTO direccion (CALLE, NOMBRE_VIALIDAD, NO_EXT, NO_EXT_LETRA) VALUES ('Av.', 'Reforma', '10', 'B')");
		inserta("INSERT INTO agente_direccion (AGENTE_ID, TIPO_AGENTE_ID, DIRECCION_ID) VALUES (?, 4, ?)", aseguradora, direccion);
		FacDatosFacturacionDTO pagador = new FacDatosFacturacionDTO();
		pagador.setAseguradoraId(aseguradora);
		// The service returns a new DTO, which replaces the criterion object in the same variable.
		pagador = (FacDatosFacturacionDTO) facturacionService.datosAseguradoraPaciente(pagador).getInformacion().get("aseguradorasPaciente");
		assertEquals("Seguros Sur", pagador.getNombrePagador());
		assertEquals("SSU010101AB1", pagador.getRfc());
		assertEquals("Av. Reforma", pagador.getCalle());
		assertEquals("10 B", pagador.getNoExt());

		// "Generar gastos médicos": 900 of expenses the insurer does not pay, and 50 by mistake; the first is corrected to 1000, the second removed
		EventoAseguradoraConceptoDTO concepto = new EventoAseguradoraConceptoDTO();
		concepto.setMonto(900f);
		concepto.setClasificacionFiscalId(iva);
		concepto.setConceptoGastosMedicosId(gasto);
		concepto.setEventoAseguradoraId(eventoAseguradora);
		// Saving reports 1 under the same key that the edit and delete calls use.
		assertEquals(1, facturacionService.guardarGastoMedicoGenerado(concepto).getInformacion().get("eventoAseguradoraConceptoEliminado"));
		concepto.setMonto(50f);
		facturacionService.guardarGastoMedicoGenerado(concepto);
		// Ordering by id puts the 900 expense first and the 50 expense second. The
		// usuario_registro filter keeps only rows made by the signed user.
		List<Integer> conceptos = jdbc.queryForList("SELECT EVENTO_ASEGURADORA_CONCEPTO_ID FROM core_evento_aseguradora_concepto WHERE EVENTO_ASEGURADORA_ID = ? "
				+ "AND usuario_registro = 'facturista.sur' ORDER BY 1", Integer.class, eventoAseguradora);
		concepto.setEventoAseguradoraConceptoId(conceptos.get(0));
		concepto.setMonto(1000f);
		assertEquals(1, facturacionService.editarGastoMedicoGenerado(concepto).getInformacion().get("eventoAseguradoraConceptoEliminado"));
		concepto.setEventoAseguradoraConceptoId(conceptos.get(1));
		assertEquals(1, facturacionService.eliminarGastoMedicoEventoAseguradora(concepto).getInformacion().get("eventoAseguradoraConceptoEliminado"));
		List<EventoAseguradoraConceptoDTO> generados = (List<EventoAseguradoraConceptoDTO>) facturacionService.obtenerGastosMedicosGeneradosLista(concepto)
				.getInformacion().get("eventoAseguradoraConceptos");
		assertEquals(1, generados.size());
		assertEquals("Deducible", generados.get(0).getConceptoNombre());
		assertEquals(1000f, generados.get(0).getMonto());
		// Before any deductible exists this reads 0; after calcularDeducibles it reads 1.
		assertEquals(0, facturacionService.obtenerGastosMedicosGenerados(delEvento()).getInformacion().get("aseguradorasPaciente"));

		// the "generate medical expenses" button shows while the insurer has no credit and no deductible charge exists
		FacEventosDTO boton = delEvento();
		boton.setIdPaciente(paciente);
		// These two flags read 1 and 0 here, and each flips once the deductible has been
		// calculated below.
		assertEquals(1, facturacionService.validarAseguradorasPrestacion(evento).getInformacion().get("exito"));
		assertEquals(0, facturacionService.obtenerGastosMedicosGeneradosBoton(boton).getInformacion().get("exito"));

		// the deductible: a charge to the patient of 1000 plus 16% tax, and the insurer's matching credit of 1000
		List<Map<String, Object>> deducibles = (List<Map<String, Object>>) facturacionService.calcularDeducibles(delEvento()).getInformacion().get("deducibles");
		assertEquals("Convenio Sur", deducibles.get(0).get("convenio"));
		assertEquals(1500, deducibles.get(0).get("deducible"));
		Map<String, Object> cargo = jdbc.queryForMap("SELECT CARGO_ASEG_PARTICULAR_ID, PRECIO, IMPUESTO, IMPORTE FROM fac_cargos_aseg_particular "
				+ "WHERE EPISODIO_ID = ? AND TIPO_CARGO_ID = 3 AND PAGADO = 0", episodio);
		assertEquals(0, new BigDecimal("1000").compareTo((BigDecimal) cargo.get("PRECIO")));
		assertEquals(0, new BigDecimal("160").compareTo((BigDecimal) cargo.get("IMPUESTO")));
		assertEquals(0, new BigDecimal("1160").compareTo((BigDecimal) cargo.get("IMPORTE")));
		// The insurer's credit is stored with METODO_PAGO_ID 0 and is not yet matched.
		assertEquals(0, new BigDecimal("1000").compareTo(suma("SELECT IMPORTE FROM fac_abonos_aseg_comercial WHERE EVENTO_ID = ? AND METODO_PAGO_ID = 0 "
				+ "AND CONVENIO_ASEGURADORA_ID = ? AND conciliado = 0", evento, convenio)));
		// A second calculation for the same event throws, so the deductible is charged only once
		// per event.
		assertThrows(ExcepcionFacturacion.class, () -> facturacionService.calcularDeducibles(delEvento()));
		assertEquals(0, facturacionService.validarAseguradorasPrestacion(evento).getInformacion().get("exito"));
		FacEventosDTO delEpisodio = new FacEventosDTO();
		delEpisodio.setEpisodioId(episodio);
		// The insurer's row for the event now shows the 1000 deductible.
		FacEventosDTO cuenta = ((List<FacEventosDTO>) facturacionService.listaEventosAsegComercial(delEpisodio).getInformacion().get("eventosEpisodioPacienteC")).get(0);
		assertEquals(1000f, cuenta.getDeducible());
		assertEquals(1, facturacionService.obtenerGastosMedicosGeneradosBoton(boton).getInformacion().get("exito"));
		assertEquals(1, facturacionService.obtenerGastosMedicosGenerados(delEvento()).getInformacion().get("aseguradorasPaciente"));

		// the insurer's account is checked off, then the check is annulled
		assertEquals(Boolean.TRUE, validaciones().get("deducibles"));
		assertEquals(Boolean.FALSE, validaciones().get("VoBoAseguradoras"));
		// Validating the insurer's account turns VoBoAseguradoras from false to true.
		assertEquals(1, facturacionService.validarCuentaAseguradora(delEvento()).getInformacion().get("exito"));
		assertEquals(Boolean.TRUE, validaciones().get("VoBoAseguradoras"));
		// The closed-accounts check reads 1 while the validation is active and 0 after the
		// annulment below.
		assertEquals(1, facturacionService.validarCuentasParticularesCerradas(Collections.singletonList(delEvento())).getInformacion().get("exito"));
		FacEventosDTO anulacion = new FacEventosDTO();
		// ESTATUS 1 selects the active validation. The annulment sets it to 0 and stores the
		// signed user as usuario_anulacion.
		anulacion.setValidacionId(jdbc.queryForObject("SELECT VALIDACION_EVENTO_ID FROM fac_validacion_evento WHERE EVENTO_ID = ? AND ESTATUS = 1", Integer.class, evento));
		assertEquals(1, facturacionService.anularValidacionCtaAseguradora(anulacion).getInformacion().get("exito"));
		assertEquals("facturista.sur", jdbc.queryForObject("SELECT usuario_anulacion FROM fac_validacion_evento WHERE VALIDACION_EVENTO_ID = ? AND ESTATUS = 0",
				String.class, anulacion.getValidacionId()));
		assertEquals(Boolean.FALSE, validaciones().get("VoBoAseguradoras"));
		assertEquals(0, facturacionService.validarCuentasParticularesCerradas(Collections.singletonList(delEvento())).getInformacion().get("exito"));

		// 1000 paid on account covers the patient's 20% (464) and 536 of the deductible; a later 700 pays the 624 left
		inserta("INSERT INTO fac_abonos_aseg_particular (EPISODIO_ID, IMPORTE, conciliado) VALUES (?, 1000, 0)", episodio);
		assertEquals("Proceso de conciliaci\u00f3n finalizado exitosamente.", facturacionService.conciliarEventoParticular(evento).getMensaje());
		// Matching also recalculated the insurer's charge, from its starting IMPORTE of 1 to
		// 1670.4.
		assertEquals(0, new BigDecimal("1670.4").compareTo(suma("SELECT IMPORTE FROM fac_cargos_aseg_comercial WHERE EPISODIO_ID = ?", episodio)));
		assertEquals(0, new BigDecimal("464").compareTo(suma("SELECT IMPORTE FROM fac_cargos_aseg_particular WHERE EPISODIO_ID = ? AND TIPO_CARGO_ID = 2 AND PAGADO = 1", episodio)));
		// The second payment of 700 covers the 624 left on the deductible (1160 − 536).
		int segundo = inserta("INSERT INTO fac_abonos_aseg_particular (EPISODIO_ID, IMPORTE, conciliado) VALUES (?, 700, 0)", episodio);
		facturacionService.conciliarEventoParticular(evento);

		// The deductible's match rows add up to 536 + 624 = 1160, which marks it as paid.
		assertEquals(0, new BigDecimal("1160").compareTo(suma("SELECT SUM(IMPORTE) FROM fac_concil_aseg_particular WHERE CARGO_ASEG_PARTICULAR_ID = ?",
				cargo.get("CARGO_ASEG_PARTICULAR_ID"))));
		assertEquals(0, new BigDecimal("624").compareTo(suma("SELECT SUM(IMPORTE) FROM fac_concil_aseg_particular WHERE ABONO_ASEG_PARTICULAR_ID = ?", segundo)));
		assertEquals(1, jdbc.queryForObject("SELECT PAGADO FROM fac_cargos_aseg_particular WHERE CARGO_ASEG_PARTICULAR_ID = ?", Integer.class, cargo.get("CARGO_ASEG_PARTICULAR_ID")));
		// Of the second payment, 700 − 624 = 76 remains available.
		assertEquals(0, new BigDecimal("76").compareTo((BigDecimal) facturacionService.abonoDisponible(episodio).getInformacion().get("abonoTotal")));

		// paid in full, the patient's account of the event moves to the history (464 + 1160); the insurer's, still owed, does not
		FacEventosDTO historial = new FacEventosDTO();
		historial.setIdPaciente(paciente);
		// Today's start date keeps the history to accounts settled in this run.
		historial.setFechaInicial(new Date());
		List<FacEventosDTO> historicos = (List<FacEventosDTO>) facturacionService.obtenlistaHistoricos(historial).getInformacion().get("historicos");
		assertEquals(1, historicos.size());
		assertEquals(1, historicos.get(0).getTipo());
		// Payments add up to 464 + 1160 = 1624, with nothing left owing.
		mismoImporte("1624", historicos.get(0).getPagos());
		mismoImporte("0", historicos.get(0).getBalance());
		mismoImporte("1624", historicos.get(0).getPagadores().get(0).getImporte());
	}

	/**
	 * Both sides go through BigDecimal, the actual value by way of its string form, so Float,
	 * Double and BigDecimal getters all compare by value. The failure message shows both numbers.
	 */
	private static void mismoImporte(String esperado, Object importe) {
		assertEquals(0, new BigDecimal(esperado).compareTo(new BigDecimal(importe.toString())), esperado + " <> " + importe);
	}

	/** The cashier's view of the patient's account: episodes, the event's charges by payer, one page of the event's detail, the account statement's header. */
	@Test
	@SuppressWarnings("unchecked")
	void laCuentaDelPacienteEnCajaPorEpisodioEventoYPagador() {
		eventoAsegurado();
		// the insurer pays 80% of 2000 less 10% plus tax (1670.40); the patient 20% plus tax (464)
		facturacionService.recalcularImportesEvento(evento);

		FacEpisodiosDTO delPaciente = new FacEpisodiosDTO();
		delPaciente.setIdPaciente(paciente);
		// The patient has one episode, the one created in setup.
		List<FacEpisodiosDTO> episodios = (List<FacEpisodiosDTO>) facturacionService.listaEpisodiosPac(delPaciente).getInformacion().get("episodiosPaciente");
		assertEquals(1, episodios.size());
		assertEquals("EP-S1", episodios.get(0).getNoEpisodio());

		FacEventosDTO delEpisodio = new FacEventosDTO();
		delEpisodio.setEpisodioId(episodio);
		Map<String, Object> particulares = facturacionService.listaEventosAsegParticular(delEpisodio).getInformacion();
		assertEquals("EP-S1", particulares.get("episodio"));
		FacEventosDTO cuentaPaciente = ((List<FacEventosDTO>) particulares.get("eventosEpisodioPacienteP")).get(0);
		assertEquals(evento, cuentaPaciente.getEventoId());
		mismoImporte("464", cuentaPaciente.getBalance());
		List<FacEventosDTO> comerciales = (List<FacEventosDTO>) facturacionService.listaEventosAsegComercial(delEpisodio).getInformacion().get("eventosEpisodioPacienteC");
		assertEquals(1, comerciales.size());
		// The payer is the insurer's name and the agreement's name joined by a space.
		assertEquals("Seguros Sur Convenio Sur", comerciales.get(0).getPagador());
		mismoImporte("1670.4", comerciales.get(0).getBalance());

		FacDatosPrestacionesDTO cargos = new FacDatosPrestacionesDTO();
		cargos.setEventoId(evento);
		cargos.setIdPaciente(paciente);
		// The patient's policy id is taken from the insurer row, so these listings filter on that
		// policy.
		cargos.setPacAseguradoraId(comerciales.get(0).getPacAseguradoraId());
		List<FacDatosPrestacionesDTO> delPacienteCargos = (List<FacDatosPrestacionesDTO>) facturacionService.listaPrestacionesParticular(cargos).getInformacion().get("prestacionesP");
		assertEquals("Rayos X", delPacienteCargos.get(0).getPrestacion());
		mismoImporte("464", delPacienteCargos.get(0).getRestante());
		List<FacDatosPrestacionesDTO> deLaAseguradora = (List<FacDatosPrestacionesDTO>) facturacionService.listaPrestacionesComercial(cargos).getInformacion().get("prestacionesC");
		mismoImporte("1670.4", deLaAseguradora.get(0).getImporte());
		mismoImporte("1670.4", deLaAseguradora.get(0).getRestante());
		List<FacDatosPrestacionesDTO> cuentaParticular = (List<FacDatosPrestacionesDTO>) facturacionService.listaPrestacionesCParticulares(cargos).getInformacion().get("particulares");
		mismoImporte("464", cuentaParticular.get(0).getImporte());
		FacDatosPrestacionesDTO dePrestacion = new FacDatosPrestacionesDTO();
		// The event charge id from the patient's row is used to look up the insurers' side of that
		// same charge.
		dePrestacion.setPrestacionId(cuentaParticular.get(0).getEventoPrestacionId());
		List<FacDatosPrestacionesDTO> cuentaComercial = (List<FacDatosPrestacionesDTO>) facturacionService.listaPrestacionesCComerciales(dePrestacion).getInformacion().get("aseguradoras");
		assertEquals("Seguros Sur", cuentaComercial.get(0).getAseguradora());
		mismoImporte("1670.4", cuentaComercial.get(0).getImporte());

		// the event's detail, page 1 of 50 rows: the patient's share and the insurer's beside it
		assertEquals(1, facturacionService.obtenerNumeroDePaginas(evento).getInformacion().get("paginas"));
		// Page 1 of 50 rows holds the event's single charge, so page 2 lies past the last page and
		// throws.
		Map<String, Object> detalle = (Map<String, Object>) facturacionService.listarDetalleEvento(evento, 50, 1).getInformacion().get("informacion");
		List<FacDatosPrestacionesDTO> filas = (List<FacDatosPrestacionesDTO>) detalle.get("listaDetalle");
		assertEquals(1, filas.size());
		mismoImporte("464", filas.get(0).getImporte());
		assertEquals("Convenio Sur", filas.get(0).getConvenios().get(0).getConvenio());
		mismoImporte("1670.4", filas.get(0).getConvenios().get(0).getImporte());
		assertThrows(ExcepcionFacturacion.class, () -> facturacionService.listarDetalleEvento(evento, 50, 2));

		// the statement's header is the signed-in cashier's hospital
		int usuario = inserta("INSERT INTO adm_usuario (USERNAME, ESTATUS) VALUES ('facturista.sur', 1)");
		// The user row carries the username given to firma. It is linked here to personnel and
		// then to the hospital's role, giving the rows from which the statement header names
		// "Hospital Sur".
		int personal = inserta("INSERT INTO adm_personal (NOMBRE, PATERNO, ESTATUS) VALUES ('Ines', 'Paz', 1)");
		int profesional = inserta("INSERT INTO adm_usuario_profesional (USER_ID, AGENTE_ID) VALUES (?, ?)", usuario, personal);
		// eventoAsegurado created exactly one role for the event's hospital, so this query returns
		// a single id.
		int rol = jdbc.queryForObject("SELECT ROL_ID FROM adm_cat_rol WHERE HOSPITAL_ID = (SELECT HOSPITAL_ID FROM pac_evento WHERE EVENTO_ID = ?)", Integer.class, evento);
		inserta("INSERT INTO adm_personal_rol (PROFESIONAL_ID, ROL_ID) VALUES (?, ?)", profesional, rol);
		assertEquals("Hospital Sur", ((ReporteDatosHospitalDTO) facturacionService.obtenerEstadoCuenta().getInformacion().get("hospitalGUS")).getNombre());
	}
}
