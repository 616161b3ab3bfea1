/*
 * Checks the surgery record methods of CirugiaService on bqr_cirugia rows inserted directly with a
 * chosen ESTATUS. Each partial update (record data, times, general programming data) must touch
 * only its own columns. The tests show this by seeding other columns first and reading the whole
 * row back. Post-operative diagnoses and procedures are added from CIE-10 and CIE-9 ids, listed
 * with their claves and removed by the ids from the listing. Finishing moves ESTATUS from 6 to 7
 * and reverting moves it back, and each step throws when repeated.
 */
package com.talvemex.his.admin.mdb.biblioteca.bqr;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.talvemex.his.admin.mdb.PruebaPrograma;
import com.talvemex.his.mdb.BQR.dto.CirugiaDTO;
import com.talvemex.his.mdb.BQR.dto.NCVEDTO;
import com.talvemex.his.mdb.BQR.dto.fichaCirugiaDTO;
import com.talvemex.his.mdb.BQR.services.CirugiaService;

import java.sql.Timestamp;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/** The surgery record (ficha): its data and times, the post-operative diagnoses and procedures, and closing it. */
class CirugiaFichaTest extends PruebaPrograma {

	@Autowired
	CirugiaService cirugiaService;

	@Test
	void laFichaGuardaSusDatosYSusHorasSinPerderLosUnosAlGuardarLasOtras() {
		firma("91421", 1);
		int paciente = inserta("INSERT INTO pac_paciente (NOMBRE, PRIMER_APELLIDO) VALUES ('Ines', 'Vega')");
		// PROG_DURACION 120 and the patient id are seeded so the two updates can be shown to leave
		// them in place.
		int cirugia = inserta("INSERT INTO bqr_cirugia (ESTATUS, PACIENTE_ID, PROG_DURACION, PROG_SANGRE) VALUES (5, ?, 120, 1)", paciente);
		fichaCirugiaDTO ficha = new fichaCirugiaDTO();
		ficha.setCirugiaId(cirugia);
		ficha.setObservacionDiagnosticos("Sin complicaciones");
		ficha.setClaseCirugia(2);
		ficha.setDestinoQuirurgico(3);
		assertEquals(1, cirugiaService.actualizarDatosFicha(ficha).getInformacion().get("exito"));
		fichaCirugiaDTO horas = new fichaCirugiaDTO();
		horas.setCirugiaId(cirugia);
		horas.setPacEntradaQuirofano(Timestamp.valueOf("2031-03-10 08:05:00"));
		horas.setPacSalidaQuirofano(Timestamp.valueOf("2031-03-10 09:40:00"));
		// The times go in a separate DTO with no data fields set, yet the observation saved just
		// before must survive.
		assertEquals(1, cirugiaService.actualizarHorasFicha(horas).getInformacion().get("exito"));

		Map<String, Object> fila = jdbc.queryForMap("SELECT * FROM bqr_cirugia WHERE CIRUGIA_ID = ?", cirugia);
		assertEquals("Sin complicaciones", fila.get("OBSERVACIONES_DIAGNOSTICOS"));
		assertEquals(2, fila.get("CLASIFICACION_CIRUGIA_ID"));
		assertEquals(3, fila.get("DESTINO_QUIRURGICO_ID"));
		assertEquals(Timestamp.valueOf("2031-03-10 09:40:00"), fila.get("PAC_SALIDA_QUIROFANO"));
		// The patient id column comes back as a string, so it is compared with String.valueOf.
		assertEquals(String.valueOf(paciente), fila.get("PACIENTE_ID"));
		assertEquals(120, fila.get("PROG_DURACION"));

		// fichaCirugia returns both kinds of values under the key "ficha".
		fichaCirugiaDTO leida = (fichaCirugiaDTO) cirugiaService.fichaCirugia(cirugia).getInformacion().get("ficha");
		assertEquals("Sin complicaciones", leida.getObservacionDiagnosticos());
		assertEquals(Timestamp.valueOf("2031-03-10 08:05:00"), leida.getPacEntradaQuirofano());
	}

	@Test
	@SuppressWarnings("unchecked")
	void losDiagnosticosYProcedimientosPostoperatoriosSeAgreganListanYQuitan() {
		firma("91422", 1);
		int cirugia = inserta("INSERT INTO bqr_cirugia (ESTATUS) VALUES (5)");
		int cie10 = inserta("INSERT INTO nom_cat_cie_10 (NOMBRE, CLAVE) VALUES ('Peritonitis', 'K65')");
		int cie9 = inserta("INSERT INTO nom_cat_cie_9 (DESCRIP, CVE_PROC) VALUES ('Lavado peritoneal', '5491')");
		fichaCirugiaDTO ficha = new fichaCirugiaDTO();
		ficha.setCirugiaId(cirugia);
		ficha.setListaDiagnosticos(List.of(cie10));
		ficha.setListaProcedimientos(List.of(cie9));
		// One DTO carries both lists; each save method takes its own list.
		cirugiaService.guardarDiagnosticosPost(ficha);
		cirugiaService.guardarProcedimientosPost(ficha);

		CirugiaDTO consulta = new CirugiaDTO();
		consulta.setCirugiaId(cirugia);
		List<NCVEDTO> diagnosticos = (List<NCVEDTO>) cirugiaService.listarDiagnosticosPostCVE(consulta).getInformacion().get("listaDiagnostico");
		assertEquals("K65", diagnosticos.get(0).getCve());
		List<NCVEDTO> procedimientos = (List<NCVEDTO>) cirugiaService.listarProcedimientosPostCVE(consulta).getInformacion().get("listaProcedimientos");
		assertEquals("5491", procedimientos.get(0).getCve());

		NCVEDTO quita = new NCVEDTO();
		// The ids to remove come from the listings, not from the catalog ids inserted above.
		quita.setId(diagnosticos.get(0).getId());
		cirugiaService.eliminarDiagnosticosPost(quita);
		quita.setId(procedimientos.get(0).getId());
		cirugiaService.eliminarProcedimientosPost(quita);
		assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM bqr_cirugia_diagnostico WHERE CIRUGIA_ID = ?", Integer.class, cirugia));
		assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM bqr_cirugia_procedimiento_post WHERE CIRUGIA_ID = ?", Integer.class, cirugia));
	}

	@Test
	void soloUnaCirugiaDadaDeAltaSeFinalizaYSoloUnaFinalizadaSeRevierte() {
		firma("91423", 1);
		int cirugia = inserta("INSERT INTO bqr_cirugia (ESTATUS, OBSERVACIONES_DIAGNOSTICOS) VALUES (6, 'Estable')");
		// Seeded at ESTATUS 6. Finishing sets 7 and a finish date and leaves the observations
		// untouched.
		cirugiaService.finalizar(cirugia);
		Map<String, Object> fila = jdbc.queryForMap("SELECT ESTATUS, BQR_FECHA_FINALIZA, OBSERVACIONES_DIAGNOSTICOS FROM bqr_cirugia WHERE CIRUGIA_ID = ?", cirugia);
		assertEquals(7, fila.get("ESTATUS"));
		assertNotNull(fila.get("BQR_FECHA_FINALIZA"));
		assertEquals("Estable", fila.get("OBSERVACIONES_DIAGNOSTICOS"));
		// A second finish on a surgery already at 7 throws a RuntimeException, as does a second
		// revert on one already back at 6.
		assertThrows(RuntimeException.class, () -> cirugiaService.finalizar(cirugia));

		cirugiaService.revertirFinalizar(cirugia);
		fila = jdbc.queryForMap("SELECT ESTATUS, BQR_FECHA_FINALIZA FROM bqr_cirugia WHERE CIRUGIA_ID = ?", cirugia);
		assertEquals(6, fila.get("ESTATUS"));
		assertNull(fila.get("BQR_FECHA_FINALIZA"));
		assertThrows(RuntimeException.class, () -> cirugiaService.revertirFinalizar(cirugia));
	}

	@Test
	void losDatosGeneralesDeLaProgramacionSeActualizan() {
		firma("91424", 1);
		int cirugia = inserta("INSERT INTO bqr_cirugia (ESTATUS, PROG_DURACION) VALUES (2, 60)");
		CirugiaDTO dto = new CirugiaDTO();
		dto.setCirugiaId(cirugia);
		dto.setProgObservaciones("Ayuno de 8 horas");
		dto.setProgSangre(2);
		dto.setProgAnestesiaId(4);
		dto.setProgPrioridadId(1);
		// PROG_DURACION is not set on the DTO, so the seeded 60 is expected to remain.
		cirugiaService.guardarDatosGenerales(dto);
		Map<String, Object> fila = jdbc.queryForMap("SELECT PROG_OBSERVACIONES, PROG_SANGRE, PROG_TIPO_ANESTESIA_ID, PROG_PRIORIDAD_ID, PROG_DURACION FROM bqr_cirugia WHERE CIRUGIA_ID = ?", cirugia);
		assertEquals("Ayuno de 8 horas", fila.get("PROG_OBSERVACIONES"));
		assertEquals(4, fila.get("PROG_TIPO_ANESTESIA_ID"));
		assertEquals(1, fila.get("PROG_PRIORIDAD_ID"));
		assertEquals(60, fila.get("PROG_DURACION"));
	}
}
