/*
 * Seeds a hospital with a role, a treatment unit whose room holds an emergency space, a patient's
 * event placed there, a triage entry registered at 10:15, and a location log whose type name the
 * list shows as the room. Signing in with that role scopes the list to the hospital. The tests
 * then filter by day and unit, cancel the entry and list cancel reasons by language.
 */
package com.talvemex.his.admin.mdb.biblioteca.urg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.talvemex.his.admin.mdb.PruebaPrograma;
import com.talvemex.his.mdb.URG.dto.UrgIngresoTriageDTO;
import com.talvemex.his.mdb.URG.services.ListaTriageService;
import com.talvemex.his.mdb.dto.OpcionCatalogoComunDTO;

import java.text.SimpleDateFormat;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/** The triage list of the signed-in role's hospital, by day and treatment unit, and its cancelling. */
class ListaTriageServiceTest extends PruebaPrograma {

	@Autowired
	private ListaTriageService listaTriageService;

	private int hospitalId;
	private int unidadId;
	private int triageId;

	@BeforeEach
	void datos() {
		hospitalId = inserta("INSERT INTO adm_hospital (NOMBRE, ESTATUS) VALUES ('U13 hospital', 1)");
		// Fixed role id so firma can sign in with it at the end of setup; its hospital is the one
		// the event belongs to.
		jdbc.update("INSERT INTO adm_cat_rol (ROL_ID, NOMBRE, HOSPITAL_ID, ESTATUS) VALUES (91301, 'U13 rol', ?, 1)",
				hospitalId);
		unidadId = inserta("INSERT INTO adm_unidad_tratamiento (NOMBRE, ESTATUS) VALUES ('U13 unidad', 1)");
		int salaId = inserta("INSERT INTO adm_sala (NOMBRE, ESTATUS, UNIDAD_TRATAMIENTO_ID) VALUES ('U13 sala', 1, ?)",
				unidadId);
		int earId = inserta("INSERT INTO adm_ear_urg (SALA_ID) VALUES (?)", salaId);
		int pacienteId = inserta("INSERT INTO pac_paciente (NOMBRE) VALUES ('U13 paciente')");
		int eventoId = inserta("INSERT INTO pac_evento (ID_PACIENTE, HOSPITAL_ID, UBICACION_EAR_URG_ID) VALUES (?, ?, ?)",
				pacienteId, hospitalId, earId);
		triageId = inserta("INSERT INTO urg_ingreso_triage (EVENTO_ID, ESTATUS_INGRESO_TRIAGE_ID, FECHA_REGISTRO) "
				+ "VALUES (?, 1, '2026-03-10 10:15:00')", eventoId);
		// Location type 91 is logged for the patient's event; its NOMBRE, not its description, is
		// what the list returns as salaHabitacion.
		jdbc.update("INSERT INTO nom_cat_tipo_agente_ubicacion (TIPO_AGENTE_UBICACION_ID, NOMBRE, DESCRIPCION) "
				+ "VALUES (91, 'U13 triage', 'U13 sala de triage')");
		inserta("INSERT INTO bitacora_ubicacion_paciente (TIPO_AGENTE_UBICACION, paciente_id, EVENTO_ID) VALUES (91, ?, ?)",
				pacienteId, eventoId);
		firma("u13", 91301);
	}

	@Test
	void listaLosIngresosDelDiaYDeLaUnidadConSuUbicacion() throws Exception {
		SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		UrgIngresoTriageDTO filtro = new UrgIngresoTriageDTO();
		// A start at 18:00 on the entry's registration day still finds the 10:15 entry, so the
		// filter covers the whole day rather than starting at that hour.
		filtro.setFechaInicio(f.parse("2026-03-10 18:00"));
		filtro.setUnidadTratamientoId(unidadId);
		List<UrgIngresoTriageDTO> lista = (List<UrgIngresoTriageDTO>) listaTriageService.ObtenerIngresoTriage(filtro)
				.getInformacion().get("listaIngresosTriage");
		assertEquals(1, lista.size());
		assertEquals(triageId, lista.get(0).getUrgIngresoTriageId());
		assertEquals("U13 triage", lista.get(0).getSalaHabitacion());

		// Moving to 08:00 the next day drops the entry; fechaFin is cleared so only the start date
		// drives the filter.
		filtro.setFechaInicio(f.parse("2026-03-11 08:00"));
		filtro.setFechaFin(null);
		assertEquals(0, ((List<?>) listaTriageService.ObtenerIngresoTriage(filtro).getInformacion()
				.get("listaIngresosTriage")).size());
		filtro.setFechaInicio(f.parse("2026-03-10 18:00"));
		filtro.setFechaFin(null);
		// The right day with another unit's id also returns nothing, since the unit must match the
		// room's unit.
		filtro.setUnidadTratamientoId(unidadId + 1);
		assertEquals(0, ((List<?>) listaTriageService.ObtenerIngresoTriage(filtro).getInformacion()
				.get("listaIngresosTriage")).size());
	}

	@Test
	void anulaSoloElIngresoPendiente() {
		UrgIngresoTriageDTO anular = new UrgIngresoTriageDTO();
		anular.setUrgIngresoTriageId(triageId);
		anular.setMotivoAnulaTriageId(3);
		listaTriageService.AnularIngresoTriage(anular);
		// After cancelling, the test expects status 4, the given reason 3 and the signed-in user,
		// joined by CONCAT into one string.
		assertEquals("4 3 u13", jdbc.queryForObject("SELECT CONCAT(ESTATUS_INGRESO_TRIAGE_ID, ' ', "
				+ "motivo_anula_triage_id, ' ', usuario_anulacion) FROM urg_ingreso_triage WHERE URG_INGRESO_TRIAGE_ID = ?",
				String.class, triageId));
		// The entry is no longer in the status it was seeded with, so a second cancel throws.
		assertThrows(RuntimeException.class, () -> listaTriageService.AnularIngresoTriage(anular));
	}

	@Test
	void listaLosMotivosDeAnulacionActivosDelIdioma() {
		jdbc.update("INSERT INTO nom_cat_idioma_app (IDIOMA_APP_ID) VALUES (913)");
		// Reason 2 is inactive (ESTATUS 0), so only reason 1 of language 913 is listed.
		jdbc.update("INSERT INTO nom_cat_motivo_anulacion_triage (MOTIVO_ANULA_TRIAGE_ID, NOMBRE, IDIOMA_APP_ID, ESTATUS) "
				+ "VALUES (1, 'Duplicado', 913, 1), (2, 'Baja', 913, 0)");
		OpcionCatalogoComunDTO filtro = new OpcionCatalogoComunDTO();
		filtro.setIdIdioma(913);
		List<OpcionCatalogoComunDTO> motivos = (List<OpcionCatalogoComunDTO>) listaTriageService
				.listarMotivoAnulacionTriage(filtro).getInformacion().get("listaMotivoAnulacionTriage");
		assertEquals(1, motivos.size());
		assertEquals("Duplicado", motivos.get(0).getNombreOpcion());
	}
}
