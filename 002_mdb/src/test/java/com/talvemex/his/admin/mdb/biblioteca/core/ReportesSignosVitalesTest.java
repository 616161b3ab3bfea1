/*
 * Seeds one vital-sign definition with its unit and three takes spread over two events of one
 * patient. It then checks that the event reader, the event-only reader and the patient reader of
 * ReportesService all return the latest take as the same JSON string. It also checks that the
 * event reader stays within the event it is given.
 */
package com.talvemex.his.admin.mdb.biblioteca.core;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.talvemex.his.admin.mdb.PruebaPrograma;
import com.talvemex.his.mdb.Core.services.ReportesService;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/** The last vital-sign readings printed on the reports: by event and by patient. */
class ReportesSignosVitalesTest extends PruebaPrograma {

	@Autowired
	ReportesService servicio;

	@Test
	void laUltimaTomaSeLeePorEventoYPorPaciente() {
		// ON DUPLICATE KEY UPDATE lets this row already exist without failing; type 5 is the
		// ID_TIPO_SIGNO_VITAL that the definition below points at.
		jdbc.update("INSERT INTO cat_tipo_signo_vital (TIPO_SIGNO_VITAL_ID, NOMBRE) VALUES (5, 'Signos vitales') ON DUPLICATE KEY UPDATE NOMBRE = NOMBRE");
		int signo = inserta("INSERT INTO nom_cat_signo_vital (DESCRIPCION) VALUES ('Frecuencia cardiaca rsv')");
		int medida = 96301;
		// The unit row takes a fixed id through jdbc.update instead of inserta, so medida already
		// holds the id that the definition needs.
		jdbc.update("INSERT INTO adm_cat_un_medidad (CVE, UN_MEDIDA_ID) VALUES ('lpm', ?)", medida);
		int sv = inserta("INSERT INTO adm_signos_vitales (NOM_SIGNO_VITAL_ID, UN_MEDIDA_ID, ID_TIPO_SIGNO_VITAL) VALUES (?, ?, 5)", signo, medida);
		int paciente = inserta("INSERT INTO pac_paciente (NOMBRE, estatus) VALUES ('Rui', 1)");
		int anterior = inserta("INSERT INTO pac_evento (ID_PACIENTE, HOSPITAL_ID) VALUES (?, 1)", paciente);
		int actual = inserta("INSERT INTO pac_evento (ID_PACIENTE, HOSPITAL_ID) VALUES (?, 1)", paciente);
		String toma = "INSERT INTO cex_signo_vital_toma (valor, fecha_registro, signo_vita_p_id, id_paciente, evento_id) VALUES (?, ?, ?, ?, ?)";
		// One take on the earlier event, then takes at 09:30 and 10:15 on the current event: the
		// 10:15 value of 92 must be picked and 88 must not appear.
		jdbc.update(toma, 70, "2026-01-05 08:00:00", sv, paciente, anterior);
		jdbc.update(toma, 88, "2026-02-10 09:30:00", sv, paciente, actual);
		jdbc.update(toma, 92, "2026-02-10 10:15:00", sv, paciente, actual);

		String ultima = (String) servicio.obtenerUltimaTomaSignosVitales(actual).getInformacion().get("signosVitalesObj");
		assertEquals(true, ultima.contains("\"valor\":92.0") && ultima.contains("\"horaRegistro\":\"10:15:00\"") && ultima.contains("\"unMedida\":\"lpm\""));
		assertEquals(false, ultima.contains("88.0"));
		// The other two readers must return a string equal to the first, so any change to one JSON
		// shape must be made in all three.
		assertEquals(ultima, servicio.obtenerUltimaTomaSignosVitalesEvento(actual).getInformacion().get("signosVitalesEventoObj"));
		assertEquals(ultima, servicio.obtenerUltimaTomaSignosVitalesbyIdpacinete(paciente).getInformacion().get("signosVitalesObj"));
		// Asked for the earlier event, the reader gives that event's own take of 70, not the
		// patient's newest one.
		assertEquals(true, ((String) servicio.obtenerUltimaTomaSignosVitales(anterior).getInformacion().get("signosVitalesObj")).contains("\"valor\":70.0"));
	}
}
