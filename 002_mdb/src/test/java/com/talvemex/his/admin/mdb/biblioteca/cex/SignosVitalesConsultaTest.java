/*
 * Saves one temperature reading for a consultation event and reads it back three ways: per event
 * with the sign name and sex, as the latest reading per requested sign, and within a date range
 * for the patient. The sign has normal ranges for sexes 1 and 2. A second catalogue sign, Glucosa,
 * never gets a reading, which shows what comes back for a sign with no data.
 */
package com.talvemex.his.admin.mdb.biblioteca.cex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.talvemex.his.admin.mdb.PruebaPrograma;
import com.talvemex.his.mdb.CEX.dto.CexSignosVitalesTomaDTO;
import com.talvemex.his.mdb.CEX.services.CexSignosVtalesTomaService;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/** The nurse takes the vital signs of the consultation; the physician sees them with the ranges of the patient's sex. */
class SignosVitalesConsultaTest extends PruebaPrograma {

	@Autowired
	private CexSignosVtalesTomaService cexSignosVtalesTomaService;

	@Test
	void tomasDelEventoYUltimaTomaPorSigno() {
		// Signs in as enfermera.sv with role 1 before the reading is saved.
		firma("enfermera.sv", 1);
		int signo = inserta("INSERT INTO nom_cat_signo_vital (DESCRIPCION) VALUES ('Temperatura')");
		int sinToma = inserta("INSERT INTO nom_cat_signo_vital (DESCRIPCION) VALUES ('Glucosa')");
		int unidad = 990013;
		jdbc.update("INSERT INTO adm_cat_un_medidad (UN_MEDIDA_ID, CVE) VALUES (?, 'C')", unidad);
		// Ties the Temperatura sign to unit C; the reading refers to this row, not to the
		// catalogue sign.
		int sv = inserta("INSERT INTO adm_signos_vitales (NOM_SIGNO_VITAL_ID, UN_MEDIDA_ID) VALUES (?, ?)", signo, unidad);
		// Normal ranges per sex: 36 to 37.5 for sex 1 and 36.2 to 37.8 for sex 2.
		jdbc.update("INSERT INTO adm_sv_sexo (SV_ID, CAT_SEXO_ID, VALOR_MIN, VALOR_MAX) VALUES (?, 1, 36, 37.5), (?, 2, 36.2, 37.8)", sv, sv);
		int paciente = inserta("INSERT INTO pac_paciente (NOMBRE, estatus) VALUES ('Ines', 1)");
		int evento = inserta("INSERT INTO pac_evento (ID_PACIENTE, TIPO_EVENTO_ID, FECHA_APERTURA) VALUES (?, 2, NOW())", paciente);

		CexSignosVitalesTomaDTO toma = new CexSignosVitalesTomaDTO();
		toma.setAdmSignosVitalesId(sv);
		toma.setPacienteId(paciente);
		toma.setEventoId(evento);
		toma.setValor(38.5f);
		assertEquals(1, cexSignosVtalesTomaService.guardarCexSignoVitalToma(Collections.singletonList(toma)).getInformacion().get("exito"));

		CexSignosVitalesTomaDTO porEvento = new CexSignosVitalesTomaDTO();
		porEvento.setEventoId(evento);
		List<Map> tomas = (List<Map>) cexSignosVtalesTomaService.obtenerTomasEvento(porEvento).getInformacion().get("tomaEvento");
		assertEquals(1, tomas.size());
		assertEquals("Temperatura", tomas.get(0).get("nombre"));
		// The row reports sexo 2, although the patient record here sets no sex.
		assertEquals(2, ((Number) tomas.get(0).get("sexo")).intValue());

		CexSignosVitalesTomaDTO porPaciente = new CexSignosVitalesTomaDTO();
		porPaciente.setPacienteId(paciente);
		// Asks for the latest reading of two signs. One entry comes back per sign in request
		// order, with C as Temperatura's unit and a null value for Glucosa, which was never read.
		List<CexSignosVitalesTomaDTO> ultimas = (List<CexSignosVitalesTomaDTO>) cexSignosVtalesTomaService
				.obtenerSignosVitalesUltimaTomaBySvId(porPaciente, List.of(signo, sinToma)).getInformacion().get("UltimaTomaSignoVital");
		assertEquals(2, ultimas.size());
		assertEquals(38.5f, ultimas.get(0).getValor());
		assertEquals("C", ultimas.get(0).getUnMedidadNombre());
		assertNull(ultimas.get(1).getValor());

		// the patient's readings between yesterday and tomorrow, filtered on the column they are written to
		CexSignosVitalesTomaDTO porFecha = new CexSignosVitalesTomaDTO();
		porFecha.setPacienteId(paciente);
		// One day on either side of now (86400000 ms), so the reading saved moments ago falls
		// inside the range.
		porFecha.setFechaInicio(new Date(System.currentTimeMillis() - 86400000L));
		porFecha.setFechaFin(new Date(System.currentTimeMillis() + 86400000L));
		List<CexSignosVitalesTomaDTO> delPeriodo = (List<CexSignosVitalesTomaDTO>) cexSignosVtalesTomaService
				.obtenerSignosVitalesaByFecha(porFecha).getInformacion().get("listaSignosvitalesByFecha");
		assertEquals(List.of(38.5f), delPeriodo.stream().map(CexSignosVitalesTomaDTO::getValor).toList());
	}
}
