/*
 * Checks SurtimientoService's emergency-take lists on one event with one take each of medicine,
 * solution and oxygen. pendientes asks for today's takes still to dispense and reduces each to its
 * tomaId, so assertions compare id lists in the service's order. The test dispenses the first two
 * takes, gives the medicine back, and checks that the pending list, the takes of the dispensing
 * and the day's dispensing history follow each step, with patient and user names formatted as
 * "surname, name".
 */
package com.talvemex.his.admin.mdb.biblioteca.frm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.sql.Timestamp;
import java.time.LocalDate;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.mybatis.spring.SqlSessionTemplate;
import org.springframework.beans.factory.annotation.Autowired;

import com.talvemex.his.admin.mdb.PruebaPrograma;
import com.talvemex.his.mdb.CEX.dto.PrescripcionesMedicamentoDTO;
import com.talvemex.his.mdb.FRM.services.SurtimientoService;

/**
 * Pharmacy lists of the emergency takes: takes still to dispense (medicine, solution, oxygen),
 * those of one dispensing, and the dispensings of a day with who handed over and who received;
 * the takes dispensed and given back.
 */
@SuppressWarnings("unchecked")
class SurtimientoServiceTest extends PruebaPrograma {

	@Autowired
	private SurtimientoService surtimiento;

	@Autowired
	private SqlSessionTemplate sesion;

	/** Each call stands for a request of its own: the test transaction's MyBatis cache is emptied first. */
	private List<Object> pendientes(Integer especialidad) {
		sesion.clearCache();
		PrescripcionesMedicamentoDTO dto = new PrescripcionesMedicamentoDTO();
		dto.setFechaInicio(new Date());
		dto.setFechaFin(new Date());
		dto.setServEspecialidadId(especialidad);
		// Each row is a map; only tomaId is kept, in the order the service returns.
		return ((List<Map<String, Object>>) surtimiento.listarTomasUrgencias(dto).getInformacion().get("listaTomas")).stream()
				.map(t -> t.get("tomaId")).collect(Collectors.toList());
	}

	@Test
	void listaPendientesSurtidasYSurtimientos() {
		int paciente = inserta("INSERT INTO pac_paciente (NOMBRE, PRIMER_APELLIDO) VALUES ('Luis', 'Paz')");
		// The event's specialty is 7, so asking for specialty 8 gives an empty list.
		int evento = inserta("INSERT INTO pac_evento (ID_PACIENTE, TIPO_EVENTO_ID, SERV_ESPECIALIDAD_ID, FECHA_APERTURA) "
				+ "VALUES (?, 3, 7, NOW())", paciente);
		int producto = inserta("INSERT INTO adm_producto_prestacion (NOMBRE) VALUES ('Ketorolaco')");
		int unidad = inserta("INSERT INTO cat_unidad_medida_dosis (NOMBRE) VALUES ('mg')");
		// One material row is reused as the medicine, the solution and the oxygen.
		int material = inserta("INSERT INTO cex_medicamentos_materiales (PRODUCTO_PRESTACION_ID, DOSIS, UNIDAD_MEDIDA_DOSIS_ID) "
				+ "VALUES (?, 30, ?)", producto, unidad);
		int medicamento = inserta("INSERT INTO core_prescripciones_medicamento (EVENTO_ID, MEDICAMENTOS_MATERIALES_ID, CANTIDAD, "
				+ "TIPO_PROVISION_ID) VALUES (?, ?, 1, 2)", evento, material);
		int solucion = inserta("INSERT INTO core_prescripciones_soluciones (EVENTO_ID, SOLUCION_ID) VALUES (?, ?)", evento, material);
		int oxigeno = inserta("INSERT INTO core_prescripciones_oxigeno (EVENTO_ID, OXIGENO_ID) VALUES (?, ?)", evento, material);
		// late in the day: a range of whole days takes it in
		Timestamp noche = Timestamp.valueOf(LocalDate.now().atTime(22, 30));
		// One insert serves all three takes; the second parameter is the prescription kind passed
		// with each row below, and all are timed at 22:30 today.
		String toma = "INSERT INTO urg_prescripciones_tomas (PRESCRIPCION_ID, TIPO_PRESCRIPCION_ID, ESTATUS, CANTIDAD, FECHA) VALUES (?, ?, 1, 1, ?)";
		int tomaMed = inserta(toma, medicamento, 1, noche);
		int tomaSol = inserta(toma, solucion, 5, noche);
		int tomaOx = inserta(toma, oxigeno, 4, noche);

		// With no specialty filter all three takes are pending, in insertion order.
		assertEquals(List.of(tomaMed, tomaSol, tomaOx), pendientes(null));
		assertEquals(List.of(), pendientes(8), "another specialty");

		// Only farm.frm is linked to a personnel row (below); enf.frm is not, which is why the
		// receiver's name is null in the history.
		int registra = inserta("INSERT INTO adm_usuario (USERNAME, NOMBRE, ESTATUS) VALUES ('farm.frm', 'Ines', 1)");
		inserta("INSERT INTO adm_usuario (USERNAME, NOMBRE, ESTATUS) VALUES ('enf.frm', 'Olga', 1)");
		int personal = inserta("INSERT INTO adm_personal (NOMBRE, PATERNO) VALUES ('Ines', 'Soto')");
		inserta("INSERT INTO adm_usuario_profesional (user_id, agente_id) VALUES (?, ?)", registra, personal);
		// the pharmacist dispenses the medicine and the solution to the nurse, who later gives the medicine back
		firma("farm.frm", 1);
		PrescripcionesMedicamentoDTO hoy = new PrescripcionesMedicamentoDTO();
		hoy.setFechaInicio(new Date());
		hoy.setFechaFin(new Date());
		// subList(0, 2) takes the medicine and the solution, the first two in the order checked
		// above; put changes those maps in place before they are sent.
		List<Map<String, Object>> porSurtir = ((List<Map<String, Object>>) surtimiento.listarTomasUrgencias(hoy).getInformacion()
				.get("listaTomas")).subList(0, 2);
		porSurtir.forEach(t -> t.put("usuarioRecibio", "enf.frm"));
		// The new dispensing's id is taken from surtimientoId.
		int surtido = (Integer) surtimiento.surtirTomasUrgencias(porSurtir).getInformacion().get("surtimientoId");
		assertEquals(List.of(tomaOx), pendientes(null), "dispensed takes leave the list");

		PrescripcionesMedicamentoDTO dto = new PrescripcionesMedicamentoDTO();
		dto.setSurtimientoId(surtido);
		// The first take of the dispensing is the medicine, as the order checked below shows.
		Map<String, Object> devuelta = ((List<Map<String, Object>>) surtimiento.listarTomasSurtidasUrgencias(dto).getInformacion()
				.get("listaTomasSurtidas")).get(0);
		// On the return the receiver is the pharmacist.
		devuelta.put("usuarioRecibio", "farm.frm");
		int devolucion = (Integer) surtimiento.devolverTomasUrgencias(List.of(devuelta)).getInformacion().get("devolucionId");
		// The medicine is pending again beside the oxygen, while the solution stays dispensed.
		assertEquals(List.of(tomaMed, tomaOx), pendientes(null), "a returned take is pending again");

		List<Map<String, Object>> surtidas = (List<Map<String, Object>>) surtimiento.listarTomasSurtidasUrgencias(dto)
				.getInformacion().get("listaTomasSurtidas");
		// Both takes stay listed under the dispensing after the return, each tied to the same
		// event.
		assertEquals(List.of(tomaMed, tomaSol), surtidas.stream().map(t -> t.get("tomaId")).collect(Collectors.toList()));
		assertEquals(List.of(evento, evento), surtidas.stream().map(t -> t.get("eventoId")).collect(Collectors.toList()));
		// Only the returned medicine carries the return's id; the solution has none.
		assertEquals(devolucion, surtidas.get(0).get("devolucionId"));
		assertNull(surtidas.get(1).get("devolucionId"));
		assertEquals("Paz, Luis", surtidas.get(1).get("nombrePaciente"));

		dto.setFechaInicio(new Date());
		dto.setFechaFin(new Date());
		List<Map<String, Object>> historico = (List<Map<String, Object>>) surtimiento.listarSurtimientos(dto).getInformacion()
				.get("listaHistorico");
		// The return shows in the day's history as an entry of its own, after the dispensing.
		assertEquals(List.of(surtido, devolucion), historico.stream().map(h -> h.get("surtimientoId")).collect(Collectors.toList()));
		// The registering user farm.frm is linked to the personnel row Ines Soto.
		assertEquals("Soto, Ines", historico.get(0).get("nombreUsuarioRegistro"));
		assertNull(historico.get(0).get("nombreUsuarioRecibio"), "the receiver has no personnel row");
	}
}
