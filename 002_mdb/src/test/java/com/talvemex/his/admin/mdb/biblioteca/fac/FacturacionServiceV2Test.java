package com.talvemex.his.admin.mdb.biblioteca.fac;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.talvemex.his.admin.mdb.PruebaPrograma;
import com.talvemex.his.mdb.FAC.dto.SeparacionCuentaDTO;
import com.talvemex.his.mdb.FAC.services.FacturacionServiceV2;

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
}
