/*
 * Drives an emergency admission through discharge and the annulment of that discharge with
 * UrgAltaMedicaService, then reads the outcome straight from the tables. The test builds an event
 * and an admission at status 3 and saves the discharge. It then adds two doses and looks up the
 * active discharge with obtenerAltaMedica to get its id. Finally it annuls the discharge using
 * that id, the admission id and the event id. The two helpers read one status column each for the
 * asserts.
 */
package com.talvemex.his.admin.mdb.biblioteca.urg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.talvemex.his.admin.mdb.PruebaPrograma;
import com.talvemex.his.mdb.URG.services.UrgAltaMedicaService;
import com.talvemex.his.mdb.dto.HspAltaMedicaDTO;

import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * The medical discharge of an emergency admission moves it from status 3 to 4; annulling it puts 3 back and
 * cancels the doses still pending since the discharge.
 */
class UrgAltaMedicaServiceTest extends PruebaPrograma {

	@Autowired
	private UrgAltaMedicaService urgAltaMedicaService;

	private int estatusIngreso(int ingreso) {
		return jdbc.queryForObject("SELECT ESTATUS_INGRESO_ID FROM urg_ingreso WHERE URG_INGRESO_ID = ?", Integer.class, ingreso);
	}

	private int estatusToma(int toma) {
		return jdbc.queryForObject("SELECT ESTATUS FROM urg_prescripciones_tomas WHERE PRESCRIPCION_TOMA_ID = ?", Integer.class, toma);
	}

	@Test
	void altaMedicaPasaElIngresoA4YAnularlaLoDevuelveA3YAnulaLasTomasPendientes() {
		firma("u13medico", 1);
		int evento = inserta("INSERT INTO pac_evento (TIPO_EVENTO_ID, FECHA_APERTURA) VALUES (3, NOW())");
		int ingreso = inserta("INSERT INTO urg_ingreso (EVENTO_ID, ESTATUS_INGRESO_ID) VALUES (?, 3)", evento);
		HspAltaMedicaDTO dto = new HspAltaMedicaDTO();
		dto.setEventoId(evento);
		dto.setCie10Id(1301);
		dto.setMotivoEgresoId(2);
		dto.setDestinoEgresoHosId(4);

		assertEquals(1, urgAltaMedicaService.guardaraltamedica(dto).getInformacion().get("exito"));
		assertEquals(4, estatusIngreso(ingreso));
		Map<String, Object> alta = jdbc.queryForMap("SELECT ESTATUS, ESTATUS_INGRESO_ID, CIE_10_ID, DESTINO_EGRESO_HOS_ID, "
				+ "USUARIO_REGISTRO FROM urg_alta_medica WHERE EVENTO_ID = ?", evento);
		assertEquals(1, alta.get("ESTATUS"));
		// The discharge row keeps the admission status from before the discharge, 3, while
		// urg_ingreso itself has moved to 4; USUARIO_REGISTRO matches the user passed to firma.
		assertEquals(3, alta.get("ESTATUS_INGRESO_ID"));
		assertEquals(1301, alta.get("CIE_10_ID"));
		assertEquals(4, alta.get("DESTINO_EGRESO_HOS_ID"));
		assertEquals("u13medico", alta.get("USUARIO_REGISTRO"));

		// Both doses are created after the discharge and both start at status 1: one is dated now
		// and one a day earlier. After the annulment only the one dated now goes to 3, so the
		// earlier one marks where the cut falls.
		int prescripcion = inserta("INSERT INTO core_prescripciones_medicamento (ESTADO_PRESCRIPCION_ID, EVENTO_ID) VALUES (1, ?)", evento);
		String toma = "INSERT INTO urg_prescripciones_tomas (PRESCRIPCION_ID, TIPO_PRESCRIPCION_ID, ESTATUS, FECHA) VALUES (?, 1, 1, ";
		int pendiente = inserta(toma + "NOW())", prescripcion);
		int anterior = inserta(toma + "NOW() - INTERVAL 1 DAY)", prescripcion);

		HspAltaMedicaDTO consulta = new HspAltaMedicaDTO();
		consulta.setEventoId(evento);
		// The annul request needs the discharge id, which the test only learns by asking the
		// service for the event's active discharge.
		HspAltaMedicaDTO activa = (HspAltaMedicaDTO) urgAltaMedicaService.obtenerAltaMedica(consulta).getInformacion().get("altaMedica");
		HspAltaMedicaDTO anula = new HspAltaMedicaDTO();
		anula.setAltaMedicaId(activa.getAltaMedicaId());
		anula.setIngresoId(ingreso);
		anula.setEventoId(evento);
		assertEquals(1, urgAltaMedicaService.anularAltaMedica(anula).getInformacion().get("exito"));

		assertEquals(3, estatusIngreso(ingreso));
		assertEquals(0, jdbc.queryForObject("SELECT ESTATUS FROM urg_alta_medica WHERE EVENTO_ID = ?", Integer.class, evento));
		// Once its ESTATUS is 0 the discharge is no longer returned as active, so the map holds
		// null.
		assertNull(urgAltaMedicaService.obtenerAltaMedica(consulta).getInformacion().get("altaMedica"));
		assertEquals(3, estatusToma(pendiente));
		assertEquals(1, estatusToma(anterior));
	}
}
