/*
 * Checks how CoreDefuncionService saves and reads a death record and lists its causes. Each test
 * signs in under ROL and grants functions to it through concede. The full test grants two
 * functions and expects the save to set the patient's FALLECIDO flag, the record to be readable by
 * patient, and its causes to list with their diagnosis code. The other test grants none and
 * expects each call to be refused with a message. Results are read from the response status, the
 * message or the informacion map, and the tables are checked through jdbc.
 */
package com.talvemex.his.admin.mdb.biblioteca.core;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.talvemex.his.admin.mdb.PruebaPrograma;
import com.talvemex.his.mdb.Core.dto.CoreCausaDefuncionDTO;
import com.talvemex.his.mdb.Core.dto.CoreDefuncionDTO;
import com.talvemex.his.mdb.Core.services.CoreDefuncionService;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/** The death record: saved with its causes, the patient marked deceased, guarded by the role's functions. */
class CoreDefuncionServiceTest extends PruebaPrograma {

	/**
	 * Role id passed to firma and linked to each function that concede grants.
	 */
	private static final int ROL = 9120;

	/**
	 * Circumstance id shared by ficha and the catalogue row the first test inserts, so the saved
	 * record refers to an existing circumstance.
	 */
	private static final int CIRCUNSTANCIA = 9121;

	@Autowired
	CoreDefuncionService coreDefuncionService;

	/**
	 * Adds an active function row with the given id and links it to ROL, so the signed-in role
	 * holds that function.
	 */
	private void concede(int funcionId) {
		jdbc.update("INSERT INTO sys_funciones (SYS_FUNCION_ID, ESTATUS, NOMBRE) VALUES (?, 1, 'defuncion')", funcionId);
		inserta("INSERT INTO adm_funciones_rol (SYS_FUNCION_ID, ROL_ID) VALUES (?, ?)", funcionId, ROL);
	}

	/**
	 * Builds a complete record: one principal cause pointing at the given diagnosis id, the
	 * current time as date of death, and a fixed certificate. Tests clear one field, or pass a
	 * diagnosis id with no row, to reach each failure.
	 */
	private CoreDefuncionDTO ficha(int pacienteId, int cie10Id) {
		CoreCausaDefuncionDTO causa = new CoreCausaDefuncionDTO();
		causa.setCie10Id(cie10Id);
		causa.setPrincipal(1);
		CoreDefuncionDTO dto = new CoreDefuncionDTO();
		dto.setPacienteId(pacienteId);
		dto.setCircunstanciaDefuncionId(CIRCUNSTANCIA);
		dto.setFechaDefuncion(new Date());
		dto.setCertificado("CERT-H12");
		dto.setListaCausas(Collections.singletonList(causa));
		return dto;
	}

	@Test
	@SuppressWarnings("unchecked")
	void laFichaSeGuardaConSusCausasYElPacienteQuedaFallecido() {
		firma("medico.h12", ROL);
		// Both functions are granted here; the other test grants none and is refused both the save
		// and the read.
		concede(343);
		concede(344);
		int pacienteId = inserta("INSERT INTO pac_paciente (NOMBRE, PRIMER_APELLIDO, FALLECIDO, estatus) VALUES ('Juan', 'Paz', 0, 1)");
		int cie10Id = inserta("INSERT INTO nom_cat_cie_10 (NOMBRE, CLAVE) VALUES ('Infarto h12', 'I21X')");
		jdbc.update("INSERT INTO nom_cat_circun_defuncion (CIRCUNSTANCIA_DEFUNCION_ID, NOMBRE, ESTATUS) VALUES (?, 'Natural', 1)",
				CIRCUNSTANCIA);

		RespuestaGenerica r = coreDefuncionService.guardarFichaDefuncion(ficha(pacienteId, cie10Id));
		assertEquals(EstatusResponse.OK.getEstatus(), r.getEstatus(), r.getMensaje());
		// The save must set FALLECIDO to 1 and leave the patient's other columns, such as the
		// name, unchanged.
		assertEquals(1, jdbc.queryForObject("SELECT FALLECIDO FROM pac_paciente WHERE ID_PACIENTE = ?", Integer.class, pacienteId));
		assertEquals("Juan", jdbc.queryForObject("SELECT NOMBRE FROM pac_paciente WHERE ID_PACIENTE = ?", String.class, pacienteId));

		CoreDefuncionDTO consulta = new CoreDefuncionDTO();
		consulta.setPacienteId(pacienteId);
		CoreDefuncionDTO guardada = (CoreDefuncionDTO) coreDefuncionService.obtenerFichaDefuncion(consulta).getInformacion().get("fichaDefuncion");
		assertEquals("CERT-H12", guardada.getCertificado());
		List<CoreCausaDefuncionDTO> causas = (List<CoreCausaDefuncionDTO>) coreDefuncionService.listarCausaDefuncion(guardada)
				.getInformacion().get("listaCausas");
		assertEquals("I21X", causas.get(0).getClaveCie10());

		// A second save for the same patient is refused because that patient already has an active
		// record.
		r = coreDefuncionService.guardarFichaDefuncion(ficha(pacienteId, cie10Id));
		assertEquals("Ya existe una ficha de defuncion activa para el paciente.", r.getMensaje());
		// a cause without its diagnosis is an error, not a saved record
		int otro = inserta("INSERT INTO pac_paciente (NOMBRE, PRIMER_APELLIDO, FALLECIDO, estatus) VALUES ('Ana', 'Paz', 0, 1)");
		// A fresh patient passes the active-record check, so this failure can only come from
		// saving a cause with diagnosis id 0.
		assertEquals("Error al guardar las causas de defuncion", coreDefuncionService.guardarFichaDefuncion(ficha(otro, 0)).getMensaje());
	}

	@Test
	void sinDatosOSinLaFuncionDelRolNoSeGuardaNiSeConsulta() {
		firma("medico.h12", ROL);
		int pacienteId = inserta("INSERT INTO pac_paciente (NOMBRE, FALLECIDO, estatus) VALUES ('Eva', 0, 1)");

		CoreDefuncionDTO incompleta = ficha(pacienteId, 1);
		// With no date of death the parameter check answers first, before the permission check
		// that the complete record on the next call reaches.
		incompleta.setFechaDefuncion(null);
		assertEquals("Parametros insuficientes para ejecutar el servicio",
				coreDefuncionService.guardarFichaDefuncion(incompleta).getMensaje());
		assertEquals("Permisos insuficientes para registrar defunci\u00f3n",
				coreDefuncionService.guardarFichaDefuncion(ficha(pacienteId, 1)).getMensaje());
		CoreDefuncionDTO consulta = new CoreDefuncionDTO();
		consulta.setPacienteId(pacienteId);
		assertEquals("Permisos insuficientes para ejecutar este metodo.",
				coreDefuncionService.obtenerFichaDefuncion(consulta).getMensaje());
		assertEquals("Parametros insuficientes para ejecutar el servicio",
				coreDefuncionService.obtenerFichaDefuncion(new CoreDefuncionDTO()).getMensaje());
		// None of the refused calls may leave a row in core_defuncion for this patient.
		assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM core_defuncion WHERE PACIENTE_ID = ?", Integer.class, pacienteId));
	}
}
