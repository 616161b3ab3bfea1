/*
 * Drives ListaConsultasService on cex_cita_paciente. Covered are assigning a turn, adding and
 * deleting observations and notes, the refusal on a cita with status 7, the appointment
 * catalogues, the service and specialist lookups, and the day's list for a hospital. Results come
 * from "exito" or list keys in the information map, checked by SQL where needed. The user set by
 * firma matters: it is stored as the author of an observation. When a different user is signed,
 * deleting the observation and the note returns 0, and for the author each returns 1.
 */
package com.talvemex.his.admin.mdb.biblioteca.cex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.talvemex.his.admin.mdb.PruebaPrograma;
import com.talvemex.his.mdb.CEX.dto.ListaConsultasDTO;
import com.talvemex.his.mdb.CEX.dto.ProfSaludNombreCompletoDTO;
import com.talvemex.his.mdb.CEX.services.ListaConsultasService;
import com.talvemex.his.mdb.dto.CitaDTO;
import com.talvemex.his.mdb.dto.EstatusCitaDTO;
import com.talvemex.his.mdb.dto.MotivoAnulaCitaDTO;
import com.talvemex.his.mdb.dto.MotivoReprogrCitaDTO;
import com.talvemex.his.mdb.dto.NotasCitaDTO;
import com.talvemex.his.mdb.dto.ObservacionesDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.ServBasicoDTO;
import com.talvemex.his.mdb.dto.adm.ServEspecialidadDTO;

import java.time.LocalDate;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/** On the consultation list the receptionist gives the patient a turn and the staff write observations and notes. */
class ListaConsultasServiceTest extends PruebaPrograma {

	@Autowired
	private ListaConsultasService listaConsultasService;

	@Test
	void turnoObservacionesYNotasDeLaCita() throws Exception {
		// An empty insert gives a cita with only column defaults.
		int cita = inserta("INSERT INTO cex_cita_paciente () VALUES ()");
		ListaConsultasDTO turno = new ListaConsultasDTO();
		turno.setCitaPacienteId(cita);
		turno.setTurno(4);
		assertEquals(1, listaConsultasService.asignarTurno(turno).getInformacion().get("exito"));
		// asignarTurno writes the turn into the TURNO column.
		assertEquals(4, jdbc.queryForObject("SELECT TURNO FROM cex_cita_paciente WHERE CITA_PACIENTE_ID = ?", Integer.class, cita));
		// estatusAuto on the same DTO reports 0 under "exito" for this cita.
		assertEquals(0, listaConsultasService.estatusAuto(turno).getInformacion().get("exito"));

		// The signed user is set before saving, because the observation stores it as its author.
		firma("recepcion.lc", 1);
		ObservacionesDTO observacion = new ObservacionesDTO();
		observacion.setCitaPacienteId(cita);
		observacion.setObservacion("Llega con acompañante");
		assertEquals(1, listaConsultasService.guardarObservaciones(observacion).getInformacion().get("exito"));
		List<ObservacionesDTO> observaciones = (List<ObservacionesDTO>) listaConsultasService.obtenerObservacionesByLista(cita)
				.getInformacion().get("observ");
		// The author read back is the signed username.
		assertEquals("recepcion.lc", observaciones.get(0).getUsuarioRegistra());

		NotasCitaDTO nota = new NotasCitaDTO();
		nota.setCitaPacienteId(cita);
		nota.setNota("Traer estudios");
		assertEquals(1, listaConsultasService.guardarNota(nota).getInformacion().get("exito"));
		List<NotasCitaDTO> notas = (List<NotasCitaDTO>) listaConsultasService.obtenerNotasByLista(cita).getInformacion().get("notas");
		assertEquals("Traer estudios", notas.get(0).getNota());

		firma("otro.lc", 1);
		// Signed as another user, both deletes report 0.
		assertEquals(0, listaConsultasService.eliminarObservaciones(observaciones.get(0)).getInformacion().get("exito"));
		assertEquals(0, listaConsultasService.eliminarNota(notas.get(0)).getInformacion().get("exito"));
		firma("recepcion.lc", 1);
		// Signed again as the author, both deletes report 1, and both lists below are then empty.
		assertEquals(1, listaConsultasService.eliminarObservaciones(observaciones.get(0)).getInformacion().get("exito"));
		assertEquals(1, listaConsultasService.eliminarNota(notas.get(0)).getInformacion().get("exito"));
		assertEquals(0, ((List<?>) listaConsultasService.obtenerObservacionesByLista(cita).getInformacion().get("observ")).size());
		assertEquals(0, ((List<?>) listaConsultasService.obtenerNotasByLista(cita).getInformacion().get("notas")).size());
	}

	@Test
	void unaCitaAnuladaNoRecibeObservacionesNiNotas() throws Exception {
		// A cita with ESTATUS_CITA_ID 7; both saves report 0 and the cex_notas count confirms no
		// note was written.
		int cita = inserta("INSERT INTO cex_cita_paciente (ESTATUS_CITA_ID) VALUES (7)");
		firma("recepcion.lc", 1);
		ObservacionesDTO observacion = new ObservacionesDTO();
		observacion.setCitaPacienteId(cita);
		observacion.setObservacion("Llega tarde");
		assertEquals(0, listaConsultasService.guardarObservaciones(observacion).getInformacion().get("exito"));
		NotasCitaDTO nota = new NotasCitaDTO();
		nota.setCitaPacienteId(cita);
		nota.setNota("Reagendar");
		assertEquals(0, listaConsultasService.guardarNota(nota).getInformacion().get("exito"));
		assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM cex_notas WHERE CITA_PACIENTE_ID = ?", Integer.class, cita));
	}

	@Test
	void catalogosDeLaCitaYBuscadorDeMedicosDeConsultaExterna() {
		// Each catalogue is checked by finding the id of a row just inserted, because other rows
		// may already exist.
		int anula = inserta("INSERT INTO nom_cat_motivo_anula_cita (CVE, NOMBRE, ESTATUS) VALUES ('LC', 'Paciente cancela', 1)");
		assertTrue(((List<MotivoAnulaCitaDTO>) listaConsultasService.obtenerMotivoAnulaCitaCpl().getInformacion().get("anula"))
				.stream().anyMatch(m -> m.getMotivoAnulaId() == anula && "Paciente cancela".equals(m.getNombre())));
		int reprog = inserta("INSERT INTO nom_cat_motivo_reprogr_cita (CVE, NOMBRE, ESTATUS) VALUES ('LC', 'Medico ausente', 1)");
		assertTrue(((List<MotivoReprogrCitaDTO>) listaConsultasService.obtenerMotivoReprogrCitaCpl().getInformacion().get("reprog"))
				.stream().anyMatch(m -> m.getMotivoReprogrId() == reprog));
		int estatus = inserta("INSERT INTO nom_cat_estatus_cita (CVE, NOMBRE, ESTATUS) VALUES ('LC', 'Agendada', 1)");
		assertTrue(((List<EstatusCitaDTO>) listaConsultasService.obtenerEstatusCitaCpl().getInformacion().get("status"))
				.stream().anyMatch(e -> e.getEstatusCitaId() == estatus));

		int hospital = inserta("INSERT INTO adm_hospital (NOMBRE, ESTATUS) VALUES ('Lc hospital', 1)");
		// ON DUPLICATE KEY lets the fixed event type 2 row already exist without the insert
		// failing.
		jdbc.update("INSERT INTO nom_cat_tipo_evento (TIPO_EVENTO_ID, NOMBRE) VALUES (2, 'Consulta externa') "
				+ "ON DUPLICATE KEY UPDATE TIPO_EVENTO_ID = 2");
		int basico = inserta("INSERT INTO adm_cat_serv_basico (NOMBRE, ESTATUS, HOSPITAL_ID, MEDICO) VALUES ('Medicina', 1, ?, 1)", hospital);
		// The specialty hangs from the basic service and event type 2.
		int especialidad = inserta("INSERT INTO adm_cat_serv_especialidad (NOMBRE, ESTATUS, SERV_BASICO_ID, TIPO_EVENTO_ID) "
				+ "VALUES ('Cardiologia', 1, ?, 2)", basico);
		List<ServBasicoDTO> basicos = (List<ServBasicoDTO>) listaConsultasService.listarServiciosBasicos(hospital)
				.getInformacion().get("lista");
		// The seeded basic service is expected first in the list for this new hospital.
		assertEquals(basico, basicos.get(0).getServBasicoId());
		List<ServEspecialidadDTO> especialidades = (List<ServEspecialidadDTO>) listaConsultasService
				.listarServiciosEspecialidad(basico).getInformacion().get("lista");
		assertEquals(especialidad, especialidades.get(0).getServEspecialidadId());

		// The doctor reaches the specialty through adm_personal_datos and
		// adm_personal_especialidades.
		int agente = inserta("INSERT INTO nom_cat_tipo_agente (CVE, NOMBRE) VALUES ('EMME', 'Medico')");
		int medico = inserta("INSERT INTO adm_personal (NOMBRE, PATERNO, TIPO_AGENTE_ID) VALUES ('Ana', 'Ruiz', ?)", agente);
		int datos = inserta("INSERT INTO adm_personal_datos (ADM_PROF_SALUD_GRAL_ID) VALUES (?)", medico);
		jdbc.update("INSERT INTO adm_personal_especialidades (ADM_PROF_SALUD_DATAPROF_ID, SERV_ESPECIALIDAD_ID) VALUES (?, ?)",
				datos, especialidad);
		List<ProfSaludNombreCompletoDTO> medicos = (List<ProfSaludNombreCompletoDTO>) listaConsultasService
				.listarProfesionalesServEsp(especialidad).getInformacion().get("lista");
		// The full name comes back as surname, comma and space, then first name.
		assertEquals("Ruiz, Ana", medicos.get(0).getNombreCompleto());
	}
	@Test
	@SuppressWarnings("unchecked")
	void laListaDelDiaDelHospitalMuestraLaCitaConSuExpediente() throws Exception {
		int hospital = inserta("INSERT INTO adm_hospital (NOMBRE, ESTATUS) VALUES ('Lc hospital', 1)");
		int medico = inserta("INSERT INTO adm_personal (NOMBRE, PATERNO) VALUES ('Sara', 'Lara')");
		// The user is linked to the doctor through adm_usuario_profesional.
		int usuario = inserta("INSERT INTO adm_usuario (USERNAME, ESTATUS) VALUES ('medico.lc', 1)");
		jdbc.update("INSERT INTO adm_usuario_profesional (user_id, agente_id) VALUES (?, ?)", usuario, medico);
		int paciente = inserta("INSERT INTO pac_paciente (NOMBRE, PRIMER_APELLIDO) VALUES ('Hugo', 'Paz')");
		// The file number is stored for this patient in this hospital, and the list is expected to
		// show it.
		jdbc.update("INSERT INTO pac_expediente (PACIENTE_ID, HOSPITAL_ID, NO_EXPEDIENTE) VALUES (?, ?, 'EXP-LC')", paciente, hospital);
		int evento = inserta("INSERT INTO pac_evento (ID_PACIENTE, HOSPITAL_ID, PERSONAL_ID, TIPO_EVENTO_ID) VALUES (?, ?, ?, 2)", paciente, hospital, medico);
		// CURDATE() plus twelve hours puts the slot at noon today, whatever time the test runs.
		int cupo = inserta("INSERT INTO adm_agenda_cupo (FECHA_INICIO) VALUES (CURDATE() + INTERVAL 12 HOUR)");
		int cita = inserta("INSERT INTO cex_cita_paciente (EVENTO_ID, ADM_AGENDA_CUPO_ID, ESTATUS_CITA_ID) VALUES (?, ?, 2)", evento, cupo);
		// Signs in as the username linked to the event's doctor.
		firma("medico.lc", 1);
		CitaDTO hoy = new CitaDTO();
		hoy.setIdHospital(hospital);
		// The date passed is the start of today.
		hoy.setFecheCita(java.sql.Timestamp.valueOf(LocalDate.now().atStartOfDay()));
		RespuestaGenerica respuesta = listaConsultasService.obtenerListaCpl(0, hoy);
		assertEquals("Servicio ejecutado correctamente", respuesta.getMensaje());
		List<ListaConsultasDTO> lista = (List<ListaConsultasDTO>) respuesta.getInformacion().get("listaCE");
		// Exactly the one cita seeded for this hospital and day comes back.
		assertEquals(List.of(cita), lista.stream().map(ListaConsultasDTO::getCitaPacienteId).collect(Collectors.toList()));
		assertEquals("EXP-LC", lista.get(0).getNoExpediente());
	}
}
