package com.talvemex.his.admin.mdb.biblioteca.fac;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.talvemex.his.admin.mdb.PruebaPrograma;
import com.talvemex.his.mdb.Core.dto.EventoAseguradoraConceptoDTO;
import com.talvemex.his.mdb.FAC.dto.FacDatosFacturacionDTO;
import com.talvemex.his.mdb.FAC.dto.FacEventosDTO;
import com.talvemex.his.mdb.FAC.services.FacturacionService;
import com.talvemex.his.mdb.util.ExcepcionFacturacion;

import java.math.BigDecimal;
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

	private int episodio, evento, aseguradora, convenio, eventoAseguradora, iva, gasto;

	/** An event of a patient insured by 'Seguros Sur' with a charge to the insurer (2000 at 80%, 10% off) and the patient's 20% of it. */
	private void eventoAsegurado() {
		int hospital = inserta("INSERT INTO adm_hospital (NOMBRE) VALUES ('Hospital Sur')");
		int rol = inserta("INSERT INTO adm_cat_rol (HOSPITAL_ID, NOMBRE, ESTATUS) VALUES (?, 'Facturacion', 1)", hospital);
		jdbc.update("INSERT INTO sys_funciones (SYS_FUNCION_ID, ESTATUS, NOMBRE) VALUES (443, 1, 'Deducibles') ON DUPLICATE KEY UPDATE ESTATUS = 1");
		inserta("INSERT INTO adm_funciones_rol (SYS_FUNCION_ID, ROL_ID) VALUES (443, ?)", rol);
		firma("facturista.sur", rol);
		int paciente = inserta("INSERT INTO pac_paciente (NOMBRE, PRIMER_APELLIDO) VALUES ('Eva', 'Sol')");
		episodio = inserta("INSERT INTO pac_episodio (NO_EPISODIO, PACIENTE_ID) VALUES ('EP-S1', ?)", paciente);
		evento = inserta("INSERT INTO pac_evento (ID_PACIENTE, EPISODIO_ID, HOSPITAL_ID, TIPO_EVENTO_ID, FECHA_APERTURA) VALUES (?, ?, ?, 1, NOW())",
				paciente, episodio, hospital);
		int prestacion = inserta("INSERT INTO pac_evento_prestacion (EVENTO_ID, CANTIDAD, FECHA_CARGA) VALUES (?, 1, NOW())", evento);
		iva = inserta("INSERT INTO cat_clasificacion_fiscal (NOMBRE, cve) VALUES ('IVA', '16')");
		gasto = inserta("INSERT INTO core_conceptos_gastos_medicos (NOMBRE) VALUES ('Deducible')");
		inserta("INSERT INTO nom_cat_monedas (CLAVE, moneda_base) VALUES ('MXN', '1')");
		aseguradora = inserta("INSERT INTO adm_cat_aseguradora (NOMBRE, TIPO_ASEGURADORA_ID) VALUES ('Seguros Sur', 1)");
		int aseguradoraHospital = inserta("INSERT INTO core_aseguradora_hospital (ASEGURADORA_ID, HOSPITAL_ID, ESTATUS) VALUES (?, ?, 1)", aseguradora, hospital);
		convenio = inserta("INSERT INTO pac_convenio_aseguradora (NOMBRE, ASEGURADORA_HOSPITAL_ID, FECHA_INICIO) VALUES ('Convenio Sur', ?, '2026-01-01')", aseguradoraHospital);
		int detalle = inserta("INSERT INTO pac_convenio_detalle (CONVENIO_ASEGURADORA_ID) VALUES (?)", convenio);
		int detalleEvento = inserta("INSERT INTO pac_convenio_detalle_evento (CONVENIO_DETALLE_ID, PRECIO, COBERTURA) VALUES (?, 2000, 80)", detalle);
		int pacAseguradora = inserta("INSERT INTO pac_aseguradora (ID_PACIENTE, PRIORIDAD, CONVENIO_ASEGURADORA_ID, ASEGURADORA_ID, deducible) VALUES (?, 1, ?, ?, 1500.75)",
				paciente, convenio, aseguradora);
		eventoAseguradora = inserta("INSERT INTO pac_evento_aseguradora (PAC_ASEGURADORA_ID, EVENTO_ID) VALUES (?, ?)", pacAseguradora, evento);
		inserta("INSERT INTO fac_cargos_aseg_comercial (EVENTO_PRESTACION_ID, EPISODIO_ID, ID_PACIENTE, CONVENIO_DETALLE_EVENTO_ID, PRECIO, COBERTURA, DESCUENTO, "
				+ "IVA, IMPORTE, PAGADO) VALUES (?, ?, ?, ?, 2000, 0.8, 0.1, 0.16, 1, 0)", prestacion, episodio, paciente, detalleEvento);
		inserta("INSERT INTO fac_cargos_aseg_particular (EVENTO_PRESTACION_ID, EPISODIO_ID, ID_PACIENTE, TIPO_CARGO_ID, PRECIO, COBERTURA, DESCUENTO, "
				+ "DESCUENTO_MANUAL, IVA, IMPORTE, PAGADO) VALUES (?, ?, ?, 2, 2000, 0.2, 0, 0, 0.16, 1, 0)", prestacion, episodio, paciente);
	}

	private FacEventosDTO delEvento() {
		FacEventosDTO dto = new FacEventosDTO();
		dto.setEventoId(evento);
		dto.setAseguradoraId(aseguradora);
		dto.setConvenioAseguradoraId(convenio);
		return dto;
	}

	@SuppressWarnings("unchecked")
	private Map<String, Object> validaciones() {
		return (Map<String, Object>) facturacionService.validarDeducibles(evento).getInformacion().get("validaciones");
	}

	private BigDecimal suma(String sql, Object... args) {
		return jdbc.queryForObject(sql, BigDecimal.class, args);
	}

	@Test
	@SuppressWarnings("unchecked")
	void elDeducibleSeCargaAlPacienteSeValidaLaCuentaYSeConcilianSusPagos() {
		eventoAsegurado();

		// who the insurer's invoice goes to
		jdbc.update("UPDATE adm_cat_aseguradora SET FISCAL_ID = 'SSU010101AB1' WHERE ASEGURADORA_ID = ?", aseguradora);
		int direccion = inserta("INSERT INTO direccion (CALLE, NOMBRE_VIALIDAD, NO_EXT, NO_EXT_LETRA) VALUES ('Av.', 'Reforma', '10', 'B')");
		inserta("INSERT INTO agente_direccion (AGENTE_ID, TIPO_AGENTE_ID, DIRECCION_ID) VALUES (?, 4, ?)", aseguradora, direccion);
		FacDatosFacturacionDTO pagador = new FacDatosFacturacionDTO();
		pagador.setAseguradoraId(aseguradora);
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
		assertEquals(1, facturacionService.guardarGastoMedicoGenerado(concepto).getInformacion().get("eventoAseguradoraConceptoEliminado"));
		concepto.setMonto(50f);
		facturacionService.guardarGastoMedicoGenerado(concepto);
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
		assertEquals(0, facturacionService.obtenerGastosMedicosGenerados(delEvento()).getInformacion().get("aseguradorasPaciente"));

		// the deductible: a charge to the patient of 1000 plus 16% tax, and the insurer's matching credit of 1000
		List<Map<String, Object>> deducibles = (List<Map<String, Object>>) facturacionService.calcularDeducibles(delEvento()).getInformacion().get("deducibles");
		assertEquals("Convenio Sur", deducibles.get(0).get("convenio"));
		assertEquals(1500, deducibles.get(0).get("deducible"));
		Map<String, Object> cargo = jdbc.queryForMap("SELECT CARGO_ASEG_PARTICULAR_ID, PRECIO, IMPUESTO, IMPORTE FROM fac_cargos_aseg_particular "
				+ "WHERE EPISODIO_ID = ? AND TIPO_CARGO_ID = 3 AND PAGADO = 0", episodio);
		assertEquals(0, new BigDecimal("1000").compareTo((BigDecimal) cargo.get("PRECIO")));
		assertEquals(0, new BigDecimal("160").compareTo((BigDecimal) cargo.get("IMPUESTO")));
		assertEquals(0, new BigDecimal("1160").compareTo((BigDecimal) cargo.get("IMPORTE")));
		assertEquals(0, new BigDecimal("1000").compareTo(suma("SELECT IMPORTE FROM fac_abonos_aseg_comercial WHERE EVENTO_ID = ? AND METODO_PAGO_ID = 0 "
				+ "AND CONVENIO_ASEGURADORA_ID = ? AND conciliado = 0", evento, convenio)));
		assertThrows(ExcepcionFacturacion.class, () -> facturacionService.calcularDeducibles(delEvento()));
		assertEquals(1, facturacionService.obtenerGastosMedicosGenerados(delEvento()).getInformacion().get("aseguradorasPaciente"));

		// the insurer's account is checked off, then the check is annulled
		assertEquals(Boolean.TRUE, validaciones().get("deducibles"));
		assertEquals(Boolean.FALSE, validaciones().get("VoBoAseguradoras"));
		assertEquals(1, facturacionService.validarCuentaAseguradora(delEvento()).getInformacion().get("exito"));
		assertEquals(Boolean.TRUE, validaciones().get("VoBoAseguradoras"));
		FacEventosDTO anulacion = new FacEventosDTO();
		anulacion.setValidacionId(jdbc.queryForObject("SELECT VALIDACION_EVENTO_ID FROM fac_validacion_evento WHERE EVENTO_ID = ? AND ESTATUS = 1", Integer.class, evento));
		assertEquals(1, facturacionService.anularValidacionCtaAseguradora(anulacion).getInformacion().get("exito"));
		assertEquals("facturista.sur", jdbc.queryForObject("SELECT usuario_anulacion FROM fac_validacion_evento WHERE VALIDACION_EVENTO_ID = ? AND ESTATUS = 0",
				String.class, anulacion.getValidacionId()));
		assertEquals(Boolean.FALSE, validaciones().get("VoBoAseguradoras"));

		// 1000 paid on account covers the patient's 20% (464) and 536 of the deductible; a later 700 pays the 624 left
		inserta("INSERT INTO fac_abonos_aseg_particular (EPISODIO_ID, IMPORTE, conciliado) VALUES (?, 1000, 0)", episodio);
		assertEquals("Proceso de conciliaci\u00f3n finalizado exitosamente.", facturacionService.conciliarEventoParticular(evento).getMensaje());
		assertEquals(0, new BigDecimal("1670.4").compareTo(suma("SELECT IMPORTE FROM fac_cargos_aseg_comercial WHERE EPISODIO_ID = ?", episodio)));
		assertEquals(0, new BigDecimal("464").compareTo(suma("SELECT IMPORTE FROM fac_cargos_aseg_particular WHERE EPISODIO_ID = ? AND TIPO_CARGO_ID = 2 AND PAGADO = 1", episodio)));
		int segundo = inserta("INSERT INTO fac_abonos_aseg_particular (EPISODIO_ID, IMPORTE, conciliado) VALUES (?, 700, 0)", episodio);
		facturacionService.conciliarEventoParticular(evento);

		assertEquals(0, new BigDecimal("1160").compareTo(suma("SELECT SUM(IMPORTE) FROM fac_concil_aseg_particular WHERE CARGO_ASEG_PARTICULAR_ID = ?",
				cargo.get("CARGO_ASEG_PARTICULAR_ID"))));
		assertEquals(0, new BigDecimal("624").compareTo(suma("SELECT SUM(IMPORTE) FROM fac_concil_aseg_particular WHERE ABONO_ASEG_PARTICULAR_ID = ?", segundo)));
		assertEquals(1, jdbc.queryForObject("SELECT PAGADO FROM fac_cargos_aseg_particular WHERE CARGO_ASEG_PARTICULAR_ID = ?", Integer.class, cargo.get("CARGO_ASEG_PARTICULAR_ID")));
		assertEquals(0, new BigDecimal("76").compareTo((BigDecimal) facturacionService.abonoDisponible(episodio).getInformacion().get("abonoTotal")));
	}
}
