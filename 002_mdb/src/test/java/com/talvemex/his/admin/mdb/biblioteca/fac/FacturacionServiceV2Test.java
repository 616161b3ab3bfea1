package com.talvemex.his.admin.mdb.biblioteca.fac;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.talvemex.his.admin.mdb.PruebaPrograma;
import com.talvemex.his.mdb.FAC.dto.SeparacionCuentaDTO;
import com.talvemex.his.mdb.FAC.services.FacturacionServiceV2;

import java.math.BigDecimal;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/** Splitting an event's account: only a locked event, and only with insurers set for it. */
class FacturacionServiceV2Test extends PruebaPrograma {

	@Autowired
	FacturacionServiceV2 facturacionServiceV2;

	private SeparacionCuentaDTO eventoDeUnPaciente(boolean bloqueado) {
		int hospital = inserta("INSERT INTO adm_hospital (NOMBRE) VALUES ('H14')");
		int rol = inserta("INSERT INTO adm_cat_rol (HOSPITAL_ID, NOMBRE, ESTATUS) VALUES (?, 'Facturacion', 1)", hospital);
		firma("facturista", rol);
		int paciente = inserta("INSERT INTO pac_paciente (NOMBRE, PRIMER_APELLIDO) VALUES ('Ana', 'Vega')");
		int evento = inserta("INSERT INTO pac_evento (ID_PACIENTE, TIPO_EVENTO_ID, HOSPITAL_ID, FECHA_APERTURA) VALUES (?, 1, ?, NOW())",
				paciente, hospital);
		SeparacionCuentaDTO dto = new SeparacionCuentaDTO();
		dto.setEventoId(evento);
		if (bloqueado) {
			inserta("INSERT INTO fac_bloqueo_evento (EVENTO_ID, ESTATUS, fecha_bloqueo) VALUES (?, 1, NOW())", evento);
		}
		return dto;
	}

	@Test
	void unEventoSinBloquearNoSeSepara() {
		assertEquals("El evento debe de estar bloqueado para ejecutar la separacion de cuentas.",
				facturacionServiceV2.ejecutarSeparacionCuentas(eventoDeUnPaciente(false)).getMensaje());
	}

	@Test
	void unEventoBloqueadoSinAseguradorasNoSeSepara() {
		assertEquals("No se tienen aseguradoras parametrizadas al evento.",
				facturacionServiceV2.ejecutarSeparacionCuentas(eventoDeUnPaciente(true)).getMensaje());
	}
	/** An insurer of the hospital (convenio, its price and coverage) for the patient; 0 is the patient's own account. */
	private int aseguradora(int aseguradoraId, int hospital, int paciente, int producto, int cobertura) {
		int aseguradoraHospital = inserta("INSERT INTO core_aseguradora_hospital (ASEGURADORA_ID, HOSPITAL_ID, ESTATUS) VALUES (?, ?, 1)", aseguradoraId, hospital);
		int convenio = inserta("INSERT INTO pac_convenio_aseguradora (NOMBRE, ASEGURADORA_HOSPITAL_ID, FECHA_INICIO) VALUES ('Convenio', ?, '2026-01-01')",
				aseguradoraHospital);
		int detalle = inserta("INSERT INTO pac_convenio_detalle (CONVENIO_ASEGURADORA_ID, PRODUCTO_PRESTACION_ID) VALUES (?, ?)", convenio, producto);
		inserta("INSERT INTO pac_convenio_detalle_evento (CONVENIO_DETALLE_ID, TIPO_EPISODIO_ID, FECHA_INICIO, PRECIO, CANTIDAD, DESCUENTO, COBERTURA, "
				+ "FACTURABLE, ACTIVO) VALUES (?, 1, '2026-01-01', 1000, 10, 0, ?, 1, 1)", detalle, cobertura);
		return inserta("INSERT INTO pac_aseguradora (ID_PACIENTE, PRIORIDAD, CONVENIO_ASEGURADORA_ID, ASEGURADORA_ID, FECHA_INICIA) VALUES (?, 1, ?, ?, '2026-01-01')",
				paciente, convenio, aseguradoraId);
	}

	@Test
	void laAseguradoraPagaSuCoberturaYElPacienteElRestoEnLaMismaSeparacion() {
		SeparacionCuentaDTO dto = eventoDeUnPaciente(true);
		Map<String, Object> evento = jdbc.queryForMap("SELECT ID_PACIENTE, HOSPITAL_ID FROM pac_evento WHERE EVENTO_ID = ?", dto.getEventoId());
		int paciente = ((Number) evento.get("ID_PACIENTE")).intValue();
		int hospital = ((Number) evento.get("HOSPITAL_ID")).intValue();
		int episodio = inserta("INSERT INTO pac_episodio (PACIENTE_ID) VALUES (?)", paciente);
		jdbc.update("UPDATE pac_evento SET EPISODIO_ID = ?, PERSONAL_ID = 1 WHERE EVENTO_ID = ?", episodio, dto.getEventoId());
		int iva = inserta("INSERT INTO cat_clasificacion_fiscal (NOMBRE, cve) VALUES ('IVA', '16')");
		int producto = inserta("INSERT INTO adm_producto_prestacion (CVE, NOMBRE, PRECIO, DESGLOSA_GRUPO, CLASIFICACION_FISCAL_ID) VALUES ('RX', 'Rayos X', 1000, 0, ?)", iva);
		int prestacion = inserta("INSERT INTO pac_evento_prestacion (EVENTO_ID, PRODUCTO_PRESTACION_ID, CANTIDAD, PRESTACION_DEFAULT, FECHA_CARGA) VALUES (?, ?, 1, 0, NOW())",
				dto.getEventoId(), producto);
		int comercial = inserta("INSERT INTO adm_cat_aseguradora (NOMBRE, TIPO_ASEGURADORA_ID) VALUES ('Seguros F14', 1)");
		inserta("INSERT INTO pac_evento_aseguradora (PAC_ASEGURADORA_ID, EVENTO_ID) VALUES (?, ?)", aseguradora(comercial, hospital, paciente, producto, 80), dto.getEventoId());
		int particular = inserta("INSERT INTO adm_cat_aseguradora (NOMBRE, TIPO_ASEGURADORA_ID) VALUES ('Particular', 2)");
		jdbc.update("UPDATE adm_cat_aseguradora SET ASEGURADORA_ID = 0 WHERE ASEGURADORA_ID = ?", particular);
		aseguradora(0, hospital, paciente, producto, 100);

		assertEquals(1, facturacionServiceV2.ejecutarSeparacionCuentas(dto).getEstatus());
		int separacion = jdbc.queryForObject("SELECT SEPARACION_CUENTA_ID FROM fac_bit_separacion_cuenta WHERE EVENTO_ID = ?", Integer.class, dto.getEventoId());
		Map<String, Object> cargoAseguradora = jdbc.queryForMap("SELECT PRECIO, IMPUESTO, IMPORTE, SEPARACION_CUENTA_ID FROM fac_cargos_aseg_comercial "
				+ "WHERE EVENTO_PRESTACION_ID = ?", prestacion);
		assertEquals(0, new BigDecimal("1000").compareTo((BigDecimal) cargoAseguradora.get("PRECIO")));
		assertEquals(0, new BigDecimal("128").compareTo((BigDecimal) cargoAseguradora.get("IMPUESTO")));
		assertEquals(0, new BigDecimal("928").compareTo((BigDecimal) cargoAseguradora.get("IMPORTE")));
		assertEquals(separacion, ((Number) cargoAseguradora.get("SEPARACION_CUENTA_ID")).intValue());
		Map<String, Object> cargoPaciente = jdbc.queryForMap("SELECT TIPO_CARGO_ID, IMPORTE, ID_PACIENTE, EPISODIO_ID, SEPARACION_CUENTA_ID FROM fac_cargos_aseg_particular "
				+ "WHERE EVENTO_PRESTACION_ID = ?", prestacion);
		assertEquals(2, ((Number) cargoPaciente.get("TIPO_CARGO_ID")).intValue());
		assertEquals(0, new BigDecimal("232").compareTo((BigDecimal) cargoPaciente.get("IMPORTE")));
		assertEquals(episodio, ((Number) cargoPaciente.get("EPISODIO_ID")).intValue());
		assertEquals(separacion, ((Number) cargoPaciente.get("SEPARACION_CUENTA_ID")).intValue());
	}
}
