/*
 * Tests the emergency-sheet and injury-sheet reports for one hospital and a date range. hoja
 * parses the range from yyyy-MM-dd HH:mm text, and evento inserts a patient and an event with a
 * given type, hospital and opening time. The rows asserted show that both services compare whole
 * days and ignore the time of day given. Both answer with no list when either end of the range is
 * missing.
 */
package com.talvemex.his.admin.mdb.biblioteca.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.talvemex.his.admin.mdb.PruebaPrograma;
import com.talvemex.his.mdb.CEX.dto.ReporteHojaDTO;
import com.talvemex.his.mdb.CEX.dto.ReporteHojaLesionesDTO;
import com.talvemex.his.mdb.CEX.dto.ReporteHojaURGconsultaDTO;
import com.talvemex.his.mdb.Core.services.ReporteHojaLesionesService;
import com.talvemex.his.mdb.Core.services.ReporteHojaUrgenciasService;

import java.text.SimpleDateFormat;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/** The emergency sheet and the injury sheet: the hospital's emergency events opened between two whole days. */
class ReporteHojasServiceTest extends PruebaPrograma {

	@Autowired
	ReporteHojaUrgenciasService reporteHojaUrgenciasService;

	@Autowired
	ReporteHojaLesionesService reporteHojaLesionesService;

	/**
	 * Null text gives a null date, which the last check of each test uses to leave one end of the
	 * range missing.
	 */
	private ReporteHojaDTO hoja(int hospitalId, String inicio, String fin) throws Exception {
		SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		ReporteHojaDTO h = new ReporteHojaDTO();
		h.setHospitalId(hospitalId);
		h.setFechaInicio(inicio == null ? null : f.parse(inicio));
		h.setFechaFin(fin == null ? null : f.parse(fin));
		return h;
	}

	/**
	 * Every patient gets the same names, so the surname H12Paz identifies rows created here.
	 */
	private int evento(int hospitalId, int tipo, String apertura) {
		int pacienteId = inserta("INSERT INTO pac_paciente (NOMBRE, PRIMER_APELLIDO, SEGUNDO_APELLIDO, estatus) VALUES ('Luis', 'H12Paz', 'Mora', 1)");
		return inserta("INSERT INTO pac_evento (ID_PACIENTE, TIPO_EVENTO_ID, HOSPITAL_ID, FECHA_APERTURA) VALUES (?, ?, ?, ?)",
				pacienteId, tipo, hospitalId, apertura);
	}

	@Test
	@SuppressWarnings("unchecked")
	void laHojaDeUrgenciasListaLosEventosDeUrgenciasDelHospitalEnLosDiasDados() throws Exception {
		// Events of hospitalId + 1 are inserted below and must be left out of this hospital's
		// sheet.
		int hospitalId = 91201;
		// Only this event should be listed: the next one has type 1, the third opens after
		// midnight on 6 March, and the fourth belongs to another hospital.
		int dentro = evento(hospitalId, 3, "2026-03-05 22:10:00");
		evento(hospitalId, 1, "2026-03-05 10:00:00");
		evento(hospitalId, 3, "2026-03-06 00:10:00");
		evento(hospitalId + 1, 3, "2026-03-05 10:00:00");
		int cie = inserta("INSERT INTO nom_cat_cie_10 (NOMBRE, CLAVE) VALUES ('Fractura', 'S52')");
		int tipoDx = inserta("INSERT INTO nom_cat_tipo_diagnostico (NOMBRE) VALUES ('Principal')");
		inserta("INSERT INTO pac_diagnostico_evento (EVENTO_ID, CIE_10_ID, TIPO_DIAGNOSTICO_ID) VALUES (?, ?, ?)", dentro, cie, tipoDx);

		// The range ends at 08:00, before its 18:00 start on the same day, yet the 22:10 event is
		// listed, so both ends count as the whole of 5 March.
		List<ReporteHojaURGconsultaDTO> lista = (List<ReporteHojaURGconsultaDTO>) reporteHojaUrgenciasService
				.obtenerHojaUrg(hoja(hospitalId, "2026-03-05 18:00", "2026-03-05 08:00")).getInformacion().get("listaHojaURG");
		assertEquals(1, lista.size());
		assertEquals(dentro, lista.get(0).getEvento_id());
		assertEquals("H12Paz", lista.get(0).getPrimer_apellido_paciente());
		assertEquals("05/03/2026 22:10:00", lista.get(0).getFecha_hora_registro_evento());
		// The diagnosis text joins the key, the name and the diagnosis type with these exact
		// spaces.
		assertEquals(" S52  Fractura  Principal", lista.get(0).getDiagnosticos_alta_medica());

		// With no end date, the listaHojaURG key is absent from the answer.
		assertNull(reporteHojaUrgenciasService.obtenerHojaUrg(hoja(hospitalId, "2026-03-05 00:00", null))
				.getInformacion().get("listaHojaURG"));
	}

	@Test
	@SuppressWarnings("unchecked")
	void laHojaDeLesionesDaElPrimerDiagnosticoDeCadaFormato() throws Exception {
		int hospitalId = 91202;
		// The range 6 March 12:00 to 7 March 01:00 covers all of 7 March, so the 23:30 event is in
		// and the 8 March event is out.
		int dentro = evento(hospitalId, 3, "2026-03-07 23:30:00");
		int fuera = evento(hospitalId, 3, "2026-03-08 08:00:00");
		// The form's JSON carries two diagnoses; the sheet reports only the first, S52 Fractura.
		String datos = "{\"evento\":{\"fecha\":\"07/03/2026\",\"hora\":\"23:00\"},\"atencion\":{\"diagnosticos\":"
				+ "[{\"cve\":\"S52\",\"nombre\":\"Fractura\"},{\"cve\":\"T14\",\"nombre\":\"Otra\"}]}}";
		int formato = inserta("INSERT INTO form_ravl (datos, evento_id) VALUES (?, ?)", datos, dentro);
		inserta("INSERT INTO form_ravl (datos, evento_id) VALUES (?, ?)", datos, fuera);

		List<ReporteHojaLesionesDTO> lista = (List<ReporteHojaLesionesDTO>) reporteHojaLesionesService
				.obtenerHojaLesiones(hoja(hospitalId, "2026-03-06 12:00", "2026-03-07 01:00")).getInformacion().get("listaHojaLesiones");
		assertEquals(1, lista.size());
		ReporteHojaLesionesDTO l = lista.get(0);
		assertEquals(formato, l.getLesionId());
		// The name is built as first surname, second surname, then given name.
		assertEquals("H12Paz Mora Luis", l.getPaciente());
		// The date and time come from the form's evento fields (23:00), not from the event's 23:30
		// opening.
		assertEquals("07/03/2026 23:00", l.getFechaHora());
		assertEquals("S52", l.getClave());
		assertEquals("Fractura", l.getDiagnostico());

		// With no start date, the listaHojaLesiones key is absent from the answer.
		assertNull(reporteHojaLesionesService.obtenerHojaLesiones(hoja(hospitalId, null, "2026-03-07 00:00"))
				.getInformacion().get("listaHojaLesiones"));
	}
}
