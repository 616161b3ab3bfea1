/*
 * Seeds one hospital with a full building-to-room chain, an operating room, a patient event and
 * three surgeries with ESTATUS 1, 2 and 3. It then checks each board query of CirugiaService
 * against them. The status queries, the per-room map, the per-event list and the history window
 * each select a different one of the three rows, so the seeds share state across the whole test.
 */
package com.talvemex.his.admin.mdb.biblioteca.bqr;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.talvemex.his.admin.mdb.PruebaPrograma;
import com.talvemex.his.mdb.BQR.dto.CirugiaDTO;
import com.talvemex.his.mdb.BQR.services.CirugiaService;
import com.talvemex.his.mdb.dto.CatalogoDTO;
import com.talvemex.his.mdb.dto.adm.CatalogosDTO;

import java.sql.Timestamp;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/** The surgical board of the user's hospital: requested surgeries, today's surgeries by operating room, and the history. */
class CirugiaTableroTest extends PruebaPrograma {

	@Autowired
	CirugiaService cirugiaService;

	@Test
	@SuppressWarnings("unchecked")
	void elTableroMuestraLasSolicitadasLasDeHoyPorQuirofanoYElHistorial() throws Exception {
		int hospital = inserta("INSERT INTO adm_hospital (NOMBRE, ESTATUS) VALUES ('Hospital BQR', 1)");
		int rol = inserta("INSERT INTO adm_cat_rol (NOMBRE, HOSPITAL_ID, PERFIL_ID, ESTATUS) VALUES ('Quirofano', ?, 1, 1)", hospital);
		firma("91481", rol);
		int edificio = inserta("INSERT INTO adm_edificio (HOSPITAL_ID, NOMBRE) VALUES (?, 'Torre')", hospital);
		int piso = inserta("INSERT INTO adm_piso (EDIFICIO_ID, NOMBRE) VALUES (?, 'P2')", edificio);
		int servicio = inserta("INSERT INTO adm_unidad_servicio (PISO_ID, NOMBRE) VALUES (?, 'Cirugia')", piso);
		int medica = inserta("INSERT INTO adm_unidad_medica (UNIDAD_SERVICIO_ID, NOMBRE) VALUES (?, 'UQ')", servicio);
		int tratamiento = inserta("INSERT INTO adm_unidad_tratamiento (UNIDAD_MEDICA_ID, NOMBRE) VALUES (?, 'UT')", medica);
		int sala = inserta("INSERT INTO adm_sala (UNIDAD_TRATAMIENTO_ID, NOMBRE) VALUES (?, 'Sala 1')", tratamiento);
		// The operating room hangs off the sala chain above. It has BQR_TIPO_EAR_ID 0 and
		// ESTATUS_ID 1.
		int quirofano = inserta("INSERT INTO adm_ear_bqr (NUMERO, SALA_ID, BQR_TIPO_EAR_ID, ESTATUS, ESTATUS_ID) VALUES ('Q7', ?, 0, 1, 1)", sala);
		int paciente = inserta("INSERT INTO pac_paciente (NOMBRE, PRIMER_APELLIDO) VALUES ('Luz', 'Mora')");
		int evento = inserta("INSERT INTO pac_evento (ID_PACIENTE, TIPO_EVENTO_ID, HOSPITAL_ID) VALUES (?, 3, ?)", paciente, hospital);
		int solicitada = inserta("INSERT INTO bqr_cirugia (ESTATUS, SOL_HOSPITAL_ID, PACIENTE_ID) VALUES (1, ?, ?)", hospital, paciente);
		// This row has a schedule (hospital, room and NOW()) and no SOL_ fields, while the request
		// row above has only SOL_ fields.
		int deHoy = inserta("INSERT INTO bqr_cirugia (EVENTO_ID, ESTATUS, PROG_HOSPITAL_ID, PROG_QUIROFANO_ID, PROG_FECHA_HORA) VALUES (?, 2, ?, ?, NOW())", evento, hospital, quirofano);
		// The status-3 row has a registration date of now and the test user. It is the one the
		// history window must return.
		int anulada = inserta("INSERT INTO bqr_cirugia (ESTATUS, PROG_HOSPITAL_ID, SOL_USUARIO_REGISTRO, SOL_FECHA_REGISTRO) VALUES (3, ?, '91481', NOW())", hospital);

		List<CatalogosDTO> quirofanos = (List<CatalogosDTO>) cirugiaService.listarQuirofanosTodos().getInformacion().get("listaQuirofanos");
		// get(0) depends on Q7 being the first room in the returned list.
		assertEquals("Q7", quirofanos.get(0).getNombre());
		// the free recovery spaces of the room's ward
		int recuperacion = inserta("INSERT INTO cat_bqr_tipo_ear (NOMBRE) VALUES ('Recuperacion')");
		// R1 and R2 differ only in ESTATUS_ID, 1 against 2. Only R1 is expected among the free
		// spaces.
		jdbc.update("INSERT INTO adm_ear_bqr (NUMERO, SALA_ID, BQR_TIPO_EAR_ID, ESTATUS, ESTATUS_ID) VALUES ('R1', ?, ?, 1, 1), ('R2', ?, ?, 1, 2)", sala, recuperacion, sala, recuperacion);
		CatalogoDTO espacios = new CatalogoDTO();
		espacios.setId(sala);
		// The lookup takes the room id in id and the space type in idOpcion.
		espacios.setIdOpcion(recuperacion);
		List<CatalogosDTO> libres = (List<CatalogosDTO>) cirugiaService.obtenerEspacios(espacios).getInformacion().get("listaEspacios");
		assertEquals(List.of("R1"), libres.stream().map(CatalogosDTO::getNombre).toList());

		// Status 1 must return only the request row and leave out the rows with status 2 and 3.
		List<CirugiaDTO> solicitadas = (List<CirugiaDTO>) cirugiaService.listarCirugiasPorEstatus(new CirugiaDTO(), 1).getInformacion().get("listaCirugia");
		assertEquals(List.of(solicitada), solicitadas.stream().map(CirugiaDTO::getCirugiaId).toList());

		Map<String, Object> porQuirofano = (Map<String, Object>) cirugiaService.listarCirugiasPorEstatusProgramadas(new CirugiaDTO(), 2).getInformacion().get("listaCirugia");
		// The scheduled list is a map keyed by the room id as a string, so the key is
		// String.valueOf(quirofano).
		List<CirugiaDTO> enQ7 = (List<CirugiaDTO>) porQuirofano.get(String.valueOf(quirofano));
		assertEquals(deHoy, enQ7.get(0).getCirugiaId());
		assertTrue(((List<CirugiaDTO>) cirugiaService.listarProgramadas(new CirugiaDTO()).getInformacion().get("listaCirugia")).stream().anyMatch(c -> c.getCirugiaId() == deHoy));
		CirugiaDTO delEvento = new CirugiaDTO();
		delEvento.setEventoId(evento);
		assertEquals(deHoy, ((List<CirugiaDTO>) cirugiaService.listarCirugiasPorEvento(delEvento).getInformacion().get("listaCirugias")).get(0).getCirugiaId());

		CirugiaDTO historial = new CirugiaDTO();
		// 86400000 ms is one day, so the window runs from 24 hours before to 24 hours after the
		// test runs.
		historial.setFecha1(new Timestamp(System.currentTimeMillis() - 86400000L));
		historial.setFecha2(new Timestamp(System.currentTimeMillis() + 86400000L));
		List<CirugiaDTO> pasadas = (List<CirugiaDTO>) cirugiaService.listarCirugiaHistorial(historial).getInformacion().get("listaHistorialCirugia");
		// The scheduled row also has a time of now, yet the history is expected to hold only the
		// annulled row.
		assertEquals(List.of(anulada), pasadas.stream().map(CirugiaDTO::getCirugiaId).toList());
	}
}
