/*
 * Drives the team-assignment service through one coordinator's workflow, using rows the test
 * inserts itself: two requested clinical studies for one patient, two pieces of equipment of which
 * only one is tied to the requesting specialty, and a folio counter for appointment numbers. The
 * first test lists the requests, schedules one onto equipment, moves it to the other equipment and
 * annuls the second. Each step checks both the service response and the rows it wrote, and later
 * steps depend on earlier ones, so they must run in this order. The second test checks that a
 * request's laboratory tests come back grouped by battery type.
 */
package com.talvemex.his.admin.mdb.biblioteca.core;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.talvemex.his.admin.mdb.PruebaPrograma;
import com.talvemex.his.mdb.Core.dto.ListaAsignacionEquipoDTO;
import com.talvemex.his.mdb.Core.services.ListaAsignacionEquipoService;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.EstudiosPeticionesDTO;
import com.talvemex.his.mdb.dto.NombreEstudioLaboratorioDTO;
import com.talvemex.his.mdb.dto.TipoEstudioDTO;
import com.talvemex.his.mdb.dto.adm.EquipoDTO;
import com.talvemex.his.mdb.dto.adm.ServEspecialidadDTO;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/** The coordinator assigns a requested study to a team: sees the request and its studies, schedules it, changes the team, annuls another. */
class ListaAsignacionEquipoProgramacionTest extends PruebaPrograma {

	/**
	 * Role id written explicitly into adm_cat_rol and adm_funciones_rol and used for the sign-in,
	 * so all three refer to the same role.
	 */
	private static final int ROL = 9630;

	@Autowired
	ListaAsignacionEquipoService servicio;

	@Test
	@SuppressWarnings("unchecked")
	void laPeticionSeProgramaAUnEquipoSeCambiaYOtraSeAnula() {
		int hospital = inserta("INSERT INTO adm_hospital (NOMBRE, ESTATUS) VALUES ('Lae hospital', 1)");
		jdbc.update("INSERT INTO adm_cat_rol (ROL_ID, NOMBRE, HOSPITAL_ID, PERFIL_ID, ESTATUS) VALUES (?, 'Coordinador imagen', ?, 2, 1)", ROL, hospital);
		// The role is granted function ids 323 through 326; ON DUPLICATE KEY keeps the insert from
		// failing when sys_funciones already holds one of those ids, and sets it active.
		for (int funcion = 323; funcion <= 326; funcion++) {
			jdbc.update("INSERT INTO sys_funciones (SYS_FUNCION_ID, ESTATUS) VALUES (?, 1) ON DUPLICATE KEY UPDATE ESTATUS = 1", funcion);
			inserta("INSERT INTO adm_funciones_rol (SYS_FUNCION_ID, ROL_ID) VALUES (?, ?)", funcion, ROL);
		}
		firma("coord.lae", ROL);
		// Folio counter for this hospital: with SECUENCIA '0', CEROS '4' and clave 'CEQ', the
		// first scheduled appointment is expected as CEQ0001, the clave followed by sequence 1
		// padded to four digits.
		jdbc.update("INSERT INTO foliador (SECUENCIA, CEROS, HOSPITAL_ID, CVE, TIPO_FOLIADOR_ID) VALUES ('0', '4', ?, 'CEQ', 18)", hospital);
		int basico = inserta("INSERT INTO adm_cat_serv_basico (HOSPITAL_ID, MEDICO, NOMBRE) VALUES (?, 2, 'Imagenologia')", hospital);
		int especialidad = inserta("INSERT INTO adm_cat_serv_especialidad (NOMBRE, SERV_BASICO_ID, ESTATUS) VALUES ('Rayos X', ?, 1)", basico);
		int rayos = inserta("INSERT INTO adm_equipo (NOMBRE, ESTATUS, HOSPITAL_ID) VALUES ('Sala RX 1', 1, ?)", hospital);
		int tomografo = inserta("INSERT INTO adm_equipo (NOMBRE, ESTATUS, HOSPITAL_ID) VALUES ('Tomografo 1', 1, ?)", hospital);
		// Only the X-ray room is linked to the specialty; the tomograph stays unlinked so the
		// equipment-by-specialty list can be checked to leave it out.
		jdbc.update("INSERT INTO adm_equipo_ser_especialidad (EQUIPO_ID, SERV_ESPECIALIDAD_ID) VALUES (?, ?)", rayos, especialidad);
		// Request status names that the listing reports later; the upsert makes these rows carry
		// these names whatever the catalogue already held.
		for (Object[] estatus : new Object[][] { { 1, "Solicitada" }, { 2, "Programada" }, { 4, "Anulada" } }) {
			jdbc.update("INSERT INTO nom_cat_estatus_peticion_clinica (ESTATUS_PETICION_CLINICA_ID, NOMBRE) VALUES (?, ?) ON DUPLICATE KEY UPDATE NOMBRE = VALUES(NOMBRE)", estatus);
		}
		int medico = inserta("INSERT INTO adm_personal (NOMBRE, PATERNO) VALUES ('Ana', 'Lugo')");
		int paciente = inserta("INSERT INTO pac_paciente (NOMBRE, PRIMER_APELLIDO, estatus) VALUES ('Rita', 'Cano', 1)");
		int evento = inserta("INSERT INTO pac_evento (ID_PACIENTE, HOSPITAL_ID, TIPO_EVENTO_ID, FECHA_APERTURA) VALUES (?, ?, 6, NOW())", paciente, hospital);
		String peticionSql = "INSERT INTO peticiones_clinicas (PETICION_CLINICA_FOLIO, EVENTO_ID, SERV_ESPECIALIDAD_ID, ADM_PROF_SALUD_GRAL_ID, ESTATUS, FECHA_REGISTRO) VALUES (?, ?, ?, ?, 1, NOW())";
		int peticion = inserta(peticionSql, "PC-1", evento, especialidad, medico);
		// Second request for the same event, left in status 1 so it can still be annulled at the
		// end.
		int otra = inserta(peticionSql, "PC-2", evento, especialidad, medico);
		int tipo2 = inserta("INSERT INTO adm_cat_tipo_prestacion2 (NOMBRE) VALUES ('Gabinete')");
		int tipo1 = inserta("INSERT INTO adm_cat_tipo_prestacion1 (NOMBRE, TIPO_PRESTACION2_ID) VALUES ('Radiografia', ?)", tipo2);
		int estudio = inserta("INSERT INTO adm_producto_prestacion (NOMBRE, TIPO_PRESTACION1_ID) VALUES ('Rx de torax', ?)", tipo1);
		// Only the first request gets a study, which the study listing below reads.
		jdbc.update("INSERT INTO estudios_peticiones (PRODUCTO_PRESTACION_ID, PETICIONES_CLINICAS_ID) VALUES (?, ?)", estudio, peticion);

		List<ListaAsignacionEquipoDTO> lista = (List<ListaAsignacionEquipoDTO>) servicio.listarAsignacionequipo().getInformacion().get("ListaAsignacionEquipo");
		assertEquals(List.of(peticion, otra), lista.stream().map(ListaAsignacionEquipoDTO::getIdPeticion).sorted().toList());
		// Before scheduling, neither request has equipment, and each is reported with 'NINGUNO'.
		assertEquals(List.of("NINGUNO", "NINGUNO"), lista.stream().map(ListaAsignacionEquipoDTO::getNombreEquipo).toList());
		// Both requests belong to the same patient, so the first element holds this name whatever
		// the list order; it comes back as surname, comma, given name.
		assertEquals("Cano, Rita", lista.get(0).getPaciente());
		List<EstudiosPeticionesDTO> estudios = (List<EstudiosPeticionesDTO>) servicio.listarEstudiosPeticion(peticion).getInformacion().get("listaEstudios");
		assertEquals("Rx de torax", estudios.get(0).getNombreProductoPrestacion());
		ServEspecialidadDTO porServicio = new ServEspecialidadDTO();
		porServicio.setServEspecialidadId(especialidad);
		List<EquipoDTO> equipos = (List<EquipoDTO>) servicio.listarEquipoByServicioEspId(porServicio).getInformacion().get("listaEquipos");
		assertEquals(List.of(rayos), equipos.stream().map(EquipoDTO::getEquipoId).toList());

		// An empty DTO, with neither request nor equipment, is refused with this message.
		assertEquals("Datos insuficientes", servicio.programarCitaEquipo(new ListaAsignacionEquipoDTO()).getMensaje());
		ListaAsignacionEquipoDTO programa = new ListaAsignacionEquipoDTO();
		programa.setPeticionId(peticion);
		programa.setEquipoId(rayos);
		assertEquals(1, servicio.programarCitaEquipo(programa).getInformacion().get("exito"));
		// Scheduling writes one core_cita_equipo row for the request; queryForMap throws unless
		// exactly one row matches.
		Map<String, Object> cita = jdbc.queryForMap("SELECT * FROM core_cita_equipo WHERE PETICION_CLINICA_ID = ?", peticion);
		assertEquals("CEQ0001", cita.get("NO_CITA"));
		// The appointment takes the request's event, which the DTO never carried.
		assertEquals(evento, cita.get("EVENTO_ID"));
		assertEquals(1, cita.get("ESTATUS_CITA_ID"));
		// Once scheduled, the request moves from status 1 to 2.
		assertEquals(2, jdbc.queryForObject("SELECT ESTATUS FROM peticiones_clinicas WHERE PETICIONES_CLINICAS_ID = ?", Integer.class, peticion));

		ListaAsignacionEquipoDTO cambio = new ListaAsignacionEquipoDTO();
		cambio.setCitaEquipoId((Integer) cita.get("CITA_EQUIPO_ID"));
		// The change is addressed by appointment id from the row, not by request id, and moves it
		// to the tomograph even though that equipment is not linked to the specialty.
		cambio.setEquipoId(tomografo);
		servicio.cambioEquipo(cambio);
		lista = (List<ListaAsignacionEquipoDTO>) servicio.listarAsignacionequipo().getInformacion().get("ListaAsignacionEquipo");
		// The request is found by id because the listing order is not asserted.
		ListaAsignacionEquipoDTO programada = lista.stream().filter(p -> p.getIdPeticion() == peticion).findFirst().get();
		assertEquals("Tomografo 1", programada.getNombreEquipo());
		assertEquals("Programada", programada.getDescEstatus());

		// The scheduled request is in status 2, so annulling it is refused.
		assertEquals("Solo puede anular peticiones con estatus SOLICITADO.", servicio.anulaPeticionClinica(programa).getMensaje());
		ListaAsignacionEquipoDTO anula = new ListaAsignacionEquipoDTO();
		anula.setPeticionId(otra);
		assertEquals(EstatusResponse.OK.getEstatus(), servicio.anulaPeticionClinica(anula).getEstatus());
		// The request still in status 1 is annulled, and its status becomes 4.
		assertEquals(4, jdbc.queryForObject("SELECT ESTATUS FROM peticiones_clinicas WHERE PETICIONES_CLINICAS_ID = ?", Integer.class, otra));
	}
	@Test
	@SuppressWarnings("unchecked")
	void losEstudiosDeLaboratorioDeLaPeticionSeAgrupanPorTipo() {
		// A request with only a registration date is enough here; its laboratory tests are tied to
		// it through core_solicitud_lab by request id.
		int peticion = inserta("INSERT INTO peticiones_clinicas (FECHA_REGISTRO) VALUES (NOW())");
		int quimica = inserta("INSERT INTO nom_cat_tipo_bateria (nombre) VALUES ('Quimica clinica la')");
		int hematologia = inserta("INSERT INTO nom_cat_tipo_bateria (nombre) VALUES ('Hematologia la')");
		int glucosa = inserta("INSERT INTO nom_cat_bateria_prueba (tipo_bateria_id, nombre) VALUES (?, 'Glucosa')", quimica);
		int urea = inserta("INSERT INTO nom_cat_bateria_prueba (tipo_bateria_id, nombre) VALUES (?, 'Urea')", quimica);
		int biometria = inserta("INSERT INTO nom_cat_bateria_prueba (tipo_bateria_id, nombre) VALUES (?, 'Biometria')", hematologia);
		for (int prueba : new int[] { glucosa, urea, biometria })
			jdbc.update("INSERT INTO core_solicitud_lab (peticiones_clinicas_id, bateria_prueba_id) VALUES (?, ?)", peticion, prueba);
		List<TipoEstudioDTO> tipos = (List<TipoEstudioDTO>) servicio.listarEstudiosLaboratoriosPeticion(peticion).getInformacion()
				.get("listaEstudiosLaboratorios");
		// Collectors.toMap throws IllegalStateException on a repeated key, so this also checks
		// that each battery type comes back only once; names are sorted because their order within
		// a type is not asserted.
		Map<String, List<String>> porTipo = tipos.stream().collect(Collectors.toMap(TipoEstudioDTO::getTipoEstudio,
				t -> t.getListaEstudios().stream().map(NombreEstudioLaboratorioDTO::getNombreEstudio).sorted().collect(Collectors.toList())));
		assertEquals(Map.of("Quimica clinica la", List.of("Glucosa", "Urea"), "Hematologia la", List.of("Biometria")), porTipo);
	}
}
