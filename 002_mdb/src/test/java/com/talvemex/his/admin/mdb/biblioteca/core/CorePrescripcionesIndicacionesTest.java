/*
 * Runs one scenario in which the event's physician saves care, vital-sign, oxygen and solution
 * prescriptions on a type-6 event. It then counts the active takes each creates in
 * hsp_prescripciones_tomas, lists the prescriptions, and interrupts the oxygen. The take counts
 * tie each type id to its schedule. Over one day of 1440 minutes, vital signs every 480 give 3
 * takes (type 3), the solution every 360 gives 4 (type 5), care every 720 gives 2 (type 6), and
 * oxygen without a manual schedule gives 1 (type 4). After the interruption only type 4 disappears
 * from the active takes, and its row reads state 3.
 */
package com.talvemex.his.admin.mdb.biblioteca.core;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.talvemex.his.admin.mdb.PruebaPrograma;
import com.talvemex.his.mdb.Core.dto.AnulacionPrescripcionDTO;
import com.talvemex.his.mdb.Core.dto.HspPrescipcionesDTO;
import com.talvemex.his.mdb.Core.dto.PrescripcionCidadosDTO;
import com.talvemex.his.mdb.Core.dto.PrescripcionOxigenoDTO;
import com.talvemex.his.mdb.Core.dto.PrescripcionesSvDTO;
import com.talvemex.his.mdb.Core.services.CorePrescripcionesService;
import com.talvemex.his.mdb.dto.CorePrescripcionesMedicamentosDTO;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TreeSet;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/** The event's physician prescribes care, vital signs, oxygen and a solution, lists them and interrupts the oxygen. */
class CorePrescripcionesIndicacionesTest extends PruebaPrograma {

	@Autowired
	CorePrescripcionesService servicio;

	@Test
	void elMedicoPrescribeListaEInterrumpe() {
		jdbc.update("INSERT INTO nom_cat_perfil (PERFIL_ID, NOMBRE) VALUES (1, 'Medico') ON DUPLICATE KEY UPDATE PERFIL_ID = 1");
		jdbc.update("INSERT INTO nom_cat_tipo_evento (TIPO_EVENTO_ID, NOMBRE) VALUES (6, 'Hospitalizacion') ON DUPLICATE KEY UPDATE NOMBRE = NOMBRE");
		// Hospital 1 and profile 1 are used without an adm_hospital row being inserted here; the
		// profile row comes from the line above.
		jdbc.update("INSERT INTO adm_cat_rol (ROL_ID, NOMBRE, HOSPITAL_ID, PERFIL_ID, ESTATUS) VALUES (9591, 'Ind rol', 1, 1, 1)");
		int medico = inserta("INSERT INTO adm_personal (NOMBRE, PATERNO) VALUES ('Raul', 'Gil')");
		int userId = inserta("INSERT INTO adm_usuario (USERNAME, ESTATUS) VALUES ('medico.ind', 1)");
		jdbc.update("INSERT INTO adm_usuario_profesional (user_id, agente_id) VALUES (?, ?)", userId, medico);
		int evento = inserta("INSERT INTO pac_evento (HOSPITAL_ID, TIPO_EVENTO_ID, PERSONAL_ID, FECHA_APERTURA) VALUES (1, 6, ?, NOW())", medico);
		firma("medico.ind", 9591);
		// Every prescription starts one hour (3,600,000 ms) from now.
		Date inicio = new Date(System.currentTimeMillis() + 3600000L);

		PrescripcionCidadosDTO cuidado = new PrescripcionCidadosDTO();
		cuidado.setEventoId(evento);
		cuidado.setCuidadoClinicoId(95911);
		cuidado.setPautaManual(1);
		cuidado.setHoraPautaManual(720);
		cuidado.setDias(1);
		cuidado.setFechaInicio(inicio);
		cuidado.setIndicaciones("Cambio de posicion");
		assertEquals(1, servicio.guardarPrescripcionesCuidados(cuidado).getInformacion().get("exito"));

		PrescripcionesSvDTO sv = new PrescripcionesSvDTO();
		sv.setEventoId(evento);
		sv.setSvId(95912);
		sv.setPautaManual(1);
		sv.setHoraPautaManual(480);
		sv.setDias(1);
		sv.setFechaInicio(inicio);
		// An empty list is passed as the second argument; the take count checked below for vital
		// signs comes from the manual schedule alone.
		servicio.guardarPrescripcionesSv(sv, new ArrayList<>());

		PrescripcionOxigenoDTO oxigeno = new PrescripcionOxigenoDTO();
		oxigeno.setEventoId(evento);
		oxigeno.setOxigenoId(95913);
		// Without a manual schedule the oxygen prescription produces a single take (the "4:1"
		// below).
		oxigeno.setPautaManual(0);
		oxigeno.setFechaInicio(inicio);
		oxigeno.setMinutosDuracionToma(30);
		oxigeno.setCantidad(2F);
		servicio.guardarPrescripcionesOxigeno(oxigeno);

		CorePrescripcionesMedicamentosDTO solucion = new CorePrescripcionesMedicamentosDTO();
		solucion.setEventoId(evento);
		solucion.setSolucionId(95914);
		solucion.setCantidad(500F);
		solucion.setPautaManual(1);
		solucion.setHoraPautaManual(360);
		solucion.setDias(1);
		solucion.setFechaInicio(inicio);
		servicio.guardarPrescripcionesSoluciones(solucion);
		// The stored total is the quantity times the number of takes: 500 × 4 takes every 360
		// minutes = 2000.
		assertEquals(2000F, jdbc.queryForObject("SELECT TOTAL FROM core_prescripciones_soluciones WHERE EVENTO_ID = ?", Float.class, evento));

		String tomas = "SELECT CONCAT(TIPO_PRESCRIPCION_ID, ':', COUNT(*)) FROM hsp_prescripciones_tomas WHERE PRESCRIPCION_ID IN "
				+ "(SELECT PRESCRIPCION_CUIDADOS_ID FROM core_prescripciones_cuidados WHERE EVENTO_ID = ?1 UNION SELECT PRESCRIPCION_SV_ID FROM core_prescripciones_sv WHERE EVENTO_ID = ?1 "
				+ "UNION SELECT PRESCRIPCION_OXIGENO_ID FROM core_prescripciones_oxigeno WHERE EVENTO_ID = ?1 UNION SELECT PRESCRIPCION_SOLUCION_ID FROM core_prescripciones_soluciones WHERE EVENTO_ID = ?1) "
				+ "AND ESTATUS = 1 GROUP BY TIPO_PRESCRIPCION_ID ORDER BY TIPO_PRESCRIPCION_ID";
		// The same event id is needed four times, so the ?1 markers are replaced with the literal
		// id instead of binding four positional arguments.
		tomas = tomas.replace("?1", String.valueOf(evento));
		// Each entry is "type:active takes" ordered by type id, which matches the one-day
		// arithmetic traced in the class comment.
		assertEquals(List.of("3:3", "4:1", "5:4", "6:2"), jdbc.queryForList(tomas, String.class));

		HspPrescipcionesDTO consulta = new HspPrescipcionesDTO();
		consulta.setEventoId(evento);
		@SuppressWarnings("unchecked")
		List<HspPrescipcionesDTO> lista = (List<HspPrescipcionesDTO>) servicio.listarPrescripciones(consulta).getInformacion().get("listaPrescipciones");
		assertEquals(new TreeSet<>(List.of(3, 4, 5, 6)), lista.stream().map(HspPrescipcionesDTO::getTipoPrescripcionId).collect(Collectors.toCollection(TreeSet::new)));

		AnulacionPrescripcionDTO anula = new AnulacionPrescripcionDTO();
		anula.setTipoPrescripcionId(4);
		// The oxygen prescription id is taken from the listing, where entries carry their type id.
		anula.setPrescripcionId(lista.stream().filter(p -> p.getTipoPrescripcionId() == 4).findFirst().get().getId());
		anula.setMotivoInterrupcionId(1);
		servicio.anularPrescripciones(anula);
		assertEquals(3, jdbc.queryForObject("SELECT ESTADO_PRESCRIPCION_ID FROM core_prescripciones_oxigeno WHERE EVENTO_ID = ?", Integer.class, evento));
		// The interrupted oxygen loses its active take, and the other three counts are unchanged.
		assertEquals(List.of("3:3", "5:4", "6:2"), jdbc.queryForList(tomas, String.class));
		// The state-3 catalog row is added just before the second listing, which filters to type 4
		// and reads the state back as 3.
		jdbc.update("INSERT INTO nom_cat_estado_prescripcion (ESTADO_PRESCRIPCION_ID, DESCRIPCION) VALUES (3, 'Interrumpida') ON DUPLICATE KEY UPDATE DESCRIPCION = 'Interrumpida'");
		consulta.setTipoPrescripcionId(4);
		lista = (List<HspPrescipcionesDTO>) servicio.listarPrescripciones(consulta).getInformacion().get("listaPrescipciones");
		assertEquals(1, lista.size());
		assertEquals(3, lista.get(0).getEstatusId());
	}
}
