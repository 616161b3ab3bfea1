/*
 * The tests drive EstudioSocioeconomicoService over a hand-built setup: a hospital, a role, and a
 * signed-in user linked to a staff member. It also has questionnaire groups with questions and
 * scored answers, score bands tied to insurance agreements, and a patient with a record and a
 * diagnosis. The first test saves a study through the service, which scores the chosen answers and
 * stores a level, a folio and the answer rows. It then reads that study back through the listing,
 * summary, detail, PDF-report and annulment methods in turn, so every later step depends on the id
 * the save returns. The second test inserts a study directly and checks only how the PDF report
 * gathers the answered questions.
 */
package com.talvemex.his.admin.mdb.biblioteca.core;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.talvemex.his.admin.mdb.PruebaPrograma;
import com.talvemex.his.mdb.Core.dto.DiagnosticoPrimarioDTO;
import com.talvemex.his.mdb.Core.dto.EstudioRespuestasDTO;
import com.talvemex.his.mdb.Core.dto.EstudioSocGrupoPreguntasDTO;
import com.talvemex.his.mdb.Core.dto.EstudioSocPreguntasDTO;
import com.talvemex.his.mdb.Core.dto.EstudioSocioeconomidoDTO;
import com.talvemex.his.mdb.Core.dto.InformacionUnicaOcasionDTO;
import com.talvemex.his.mdb.Core.dto.TrsCondicionesEconomicasDTO;
import com.talvemex.his.mdb.Core.dto.TrsEstatusNseDTO;
import com.talvemex.his.mdb.Core.dto.TrsNseUnicaOcasionDTO;
import com.talvemex.his.mdb.Core.services.EstudioSocioeconomicoService;
import com.talvemex.his.mdb.dto.TrsGrupoPreguntasDTO;
import com.talvemex.his.mdb.dto.TrsRespuestasDTO;
import com.talvemex.his.mdb.dto.adm.CatServEspecialidadDTO;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/** The socioeconomic study: the answers are scored into a level, the study is listed and summarised, and annulled. */
class EstudioSocioeconomicoCalificacionTest extends PruebaPrograma {

	/**
	 * The role row is inserted with this explicit ROL_ID and the same value is passed to firma, so
	 * both steps must use this constant.
	 */
	private static final int ROL = 9621;

	@Autowired
	EstudioSocioeconomicoService servicio;

	/**
	 * Wraps one chosen answer: the group and question it answers, the answer row's id, and its
	 * score, which the save adds into the total.
	 */
	private EstudioRespuestasDTO respuesta(int grupo, int pregunta, int respuestaId, long puntaje) {
		TrsRespuestasDTO elegida = new TrsRespuestasDTO();
		elegida.setTrsRespuestasId(respuestaId);
		elegida.setPuntaje(puntaje);
		EstudioRespuestasDTO dto = new EstudioRespuestasDTO();
		dto.setTrsGrupoPreguntasId(grupo);
		dto.setTrsPreguntasId(pregunta);
		dto.setTrsRespuestas(elegida);
		return dto;
	}

	@Test
	@SuppressWarnings("unchecked")
	void elEstudioSeCalificaGuardaConsultaYAnula() throws Exception {
		int hospital = inserta("INSERT INTO adm_hospital (NOMBRE, ESTATUS) VALUES ('Ese hospital', 1)");
		jdbc.update("INSERT INTO adm_cat_rol (ROL_ID, NOMBRE, HOSPITAL_ID, PERFIL_ID, ESTATUS) VALUES (?, 'Trabajo social', ?, 3, 1)", ROL, hospital);
		// The study folio comes from this row: the expected ESE001 below matches key ESE, a width
		// of three digits from CEROS, and a sequence that starts at 0.
		jdbc.update("INSERT INTO foliador (SECUENCIA, CEROS, HOSPITAL_ID, CVE, TIPO_FOLIADOR_ID) VALUES ('0', '3', ?, 'ESE', 14)", hospital);
		int personal = inserta("INSERT INTO adm_personal (NOMBRE, PATERNO) VALUES ('Rosa', 'Luna')");
		int userId = inserta("INSERT INTO adm_usuario (USERNAME, ESTATUS) VALUES ('social.ese', 1)");
		// This user-to-staff link lets the annulment view later report the surname Luna and lets
		// the PDF name the person responsible as Rosa Luna.
		jdbc.update("INSERT INTO adm_usuario_profesional (user_id, agente_id) VALUES (?, ?)", userId, personal);
		firma("social.ese", ROL);
		// Status 1 is set at registration and 3 after annulment. The upsert keeps the names
		// correct whether or not these ids already exist.
		for (Object[] estatus : new Object[][] { { 1, "Registrado" }, { 3, "Anulado" } }) {
			jdbc.update("INSERT INTO trs_estatus_nse (ESTATUS_NSE_ID, NOMBRE) VALUES (?, ?) ON DUPLICATE KEY UPDATE NOMBRE = VALUES(NOMBRE)", estatus);
		}
		int motivo = inserta("INSERT INTO nom_cat_motivo_anulacion_nse (nombre, estatus) VALUES ('Datos falsos', 1)");
		int basico = inserta("INSERT INTO adm_cat_serv_basico (HOSPITAL_ID, NOMBRE) VALUES (?, 'Trabajo social')", hospital);
		int especialidad = inserta("INSERT INTO adm_cat_serv_especialidad (NOMBRE, SERV_BASICO_ID, ESTATUS) VALUES ('Valoracion social', ?, 1)", basico);
		int nivel2 = inserta("INSERT INTO pac_convenio_aseguradora (NOMBRE, estatus) VALUES ('Nivel 2', 1)");
		int nivel3 = inserta("INSERT INTO pac_convenio_aseguradora (NOMBRE, estatus) VALUES ('Nivel 3', 1)");
		// These are two percent bands for this hospital, each tied to an agreement: 0 to 60 gives
		// Nivel 2 and 61 to 80 gives Nivel 3. The study's percent score is matched against them.
		jdbc.update("INSERT INTO registro_rango_nse (LIMITE_INFERIOR, LIMITE_SUPERIOR, CONVENIO_ASEGURADORA_ID, DESCRIPCION_NSE, hospital_id) VALUES "
				+ "(0, 60, ?, 'Nivel 2', ?), (61, 80, ?, 'Nivel 3', ?)", nivel2, hospital, nivel3, hospital);
		int cie10 = inserta("INSERT INTO nom_cat_cie_10 (NOMBRE, CLAVE) VALUES ('Diabetes tipo 2', 'E11')");
		int grupo = inserta("INSERT INTO trs_grupo_preguntas (clave_grupo, desc_grupo, ponderacion, ESTATUS) VALUES ('VIV', 'Vivienda', 100, 1)");
		int pisos = inserta("INSERT INTO trs_preguntas (desc_pregunta, TRS_GRUPO_PREGUNTAS_ID, ESTATUS) VALUES ('Pisos', ?, 1)", grupo);
		// Each question has a low and a high answer; the high ones, Firme 3 and Red 4, set the
		// best possible total for the group.
		inserta("INSERT INTO trs_respuestas (estatus, descripcion_respuesta, puntaje, trs_preguntas_id) VALUES (1, 'Tierra', 1, ?)", pisos);
		int firme = inserta("INSERT INTO trs_respuestas (estatus, descripcion_respuesta, puntaje, trs_preguntas_id) VALUES (1, 'Firme', 3, ?)", pisos);
		int agua = inserta("INSERT INTO trs_preguntas (desc_pregunta, TRS_GRUPO_PREGUNTAS_ID, ESTATUS) VALUES ('Agua', ?, 1)", grupo);
		int pipa = inserta("INSERT INTO trs_respuestas (estatus, descripcion_respuesta, puntaje, trs_preguntas_id) VALUES (1, 'Pipa', 2, ?)", agua);
		inserta("INSERT INTO trs_respuestas (estatus, descripcion_respuesta, puntaje, trs_preguntas_id) VALUES (1, 'Red', 4, ?)", agua);
		int sexo = inserta("INSERT INTO nom_cat_sexo (DESCRIPCION, ESTATUS) VALUES ('Mujer', 1)");
		int paciente = inserta("INSERT INTO pac_paciente (NOMBRE, PRIMER_APELLIDO, SEXO_ID, FECHA_NACIMIENTO, estatus) VALUES ('Eva', 'Soto', ?, '1990-05-01', 1)", sexo);
		jdbc.update("INSERT INTO pac_expediente (NO_EXPEDIENTE, PACIENTE_ID, HOSPITAL_ID) VALUES ('EXP-ESE', ?, ?)", paciente, hospital);
		int evento = inserta("INSERT INTO pac_evento (ID_PACIENTE, HOSPITAL_ID, TIPO_EVENTO_ID) VALUES (?, ?, 6)", paciente, hospital);
		// The event has a type-1 diagnosis with this CIE-10 code, which obtenerDiagnosticoPrimario
		// with tipoId 1 is expected to return as the patient's only primary diagnosis.
		jdbc.update("INSERT INTO pac_diagnostico_evento (CIE_10_ID, EVENTO_ID, TIPO_DIAGNOSTICO_ID, FECHA_REGISTRO) VALUES (?, ?, 1, NOW())", cie10, evento);

		DiagnosticoPrimarioDTO primario = new DiagnosticoPrimarioDTO();
		primario.setPacienteId(paciente);
		primario.setTipoId(1);
		List<DiagnosticoPrimarioDTO> diagnosticos = (List<DiagnosticoPrimarioDTO>) servicio.obtenerDiagnosticoPrimario(primario).getInformacion().get("listaDiagnosticosPrincipales");
		assertEquals(List.of(cie10), diagnosticos.stream().map(DiagnosticoPrimarioDTO::getCie10Id).toList());

		TrsEstatusNseDTO registrado = new TrsEstatusNseDTO();
		registrado.setEstatusNseId(1);
		CatServEspecialidadDTO servicioSocial = new CatServEspecialidadDTO();
		servicioSocial.setServEspecialidadId(especialidad);
		TrsCondicionesEconomicasDTO estudio = new TrsCondicionesEconomicasDTO();
		// The study DTO uses long ids for the patient and the diagnosis, so the int values are
		// widened.
		estudio.setPacienteId((long) paciente);
		estudio.setDiagnostico((long) cie10);
		estudio.setDiagnosticoSocial("Vivienda precaria");
		estudio.setEstatusAsignacion(registrado);
		estudio.setCatServEspecialidad(servicioSocial);
		// Only the chosen answers and their scores are sent, so the maximum that the total is
		// compared with has to come from the answer catalogue.
		estudio.setTrsEstudioRespuestas(List.of(respuesta(grupo, pisos, firme, 3), respuesta(grupo, agua, pipa, 2)));
		Map<String, Object> calificado = (Map<String, Object>) servicio.guardarEstudioSocioEconomicoPreguntasRespuesta(estudio).getInformacion().get("respuestaGuardado");
		// (3 + 2) of a best (3 + 4), weighted 100%: 71, level 3
		assertEquals(5L, calificado.get("puntajeTotal"));
		assertEquals("Nivel 3", calificado.get("nivelSocioEconomico"));
		assertEquals("Diabetes tipo 2", calificado.get("nombrecie10"));
		// This is the id of the new study row, and every later call in this test uses it.
		long id = (Long) calificado.get("condicionesEconomicasId");
		Map<String, Object> fila = jdbc.queryForMap("SELECT * FROM trs_condiciones_economicas WHERE CONDICIONES_ECONOMICAS_ID = ?", id);
		assertEquals("ESE001", fila.get("folio"));
		// The stored agreement is nivel3, the one tied to the band the score fell into.
		assertEquals(nivel3, ((Number) fila.get("CONVENIO_ASEGURADORA_ID")).intValue());
		// One answer row is stored for each chosen answer.
		assertEquals(2, jdbc.queryForObject("SELECT COUNT(*) FROM trs_estudio_respuestas WHERE condiciones_economicas_id = ?", Integer.class, id));

		// Each listed study is a map keyed by column position: 2 holds the folio, 3 the level name
		// and 9 the hospital name.
		List<Map<Integer, Object>> estudios = (List<Map<Integer, Object>>) servicio.obtenerEstudiosSocioEconomico((long) paciente).getInformacion().get("listaEstudioSocioEconomicoPreguntas");
		assertEquals("ESE001", estudios.get(0).get(2));
		assertEquals("Nivel 3", estudios.get(0).get(3));
		assertEquals("Ese hospital", estudios.get(0).get(9));
		// The summary comes back as a plain map, not a RespuestaGenerica, and echoes the specialty
		// given at save time.
		Map<String, Object> resumen = servicio.obtenerEstudioSocioEconomicoGrupoPreguntasHijo(id);
		assertEquals("Nivel 3", resumen.get("nivelSocioEconomico"));
		assertEquals(especialidad, resumen.get("servicioEspecialidadId"));
		// The group gets its hospital id only here, just before the group-and-answers lookup,
		// which must find the Vivienda group; the earlier calls ran with it unset.
		jdbc.update("UPDATE trs_grupo_preguntas SET hospital_id = ? WHERE trs_grupo_preguntas_id = ?", hospital, grupo);
		TrsGrupoPreguntasDTO vivienda = servicio.obtenerEstudioSocioEconomicoGrupoPreguntas(id).stream()
				.filter(g -> "Vivienda".equals(g.getDescGrupo())).findFirst().get();
		// The answers marked seleccionado are exactly the two chosen at save time, one in each
		// question.
		assertEquals(List.of("Firme", "Pipa"), vivienda.getTrsPreguntasDTOS().stream().flatMap(p -> p.getTrsRespuestasDTOS().stream())
				.filter(TrsRespuestasDTO::isSeleccionado).map(TrsRespuestasDTO::getDescripcionRespuesta).sorted().toList());
		EstudioSocioeconomidoDTO porEstudio = new EstudioSocioeconomidoDTO();
		porEstudio.setCondicionesEconomicasId((int) id);
		// The detail call gives the record number, the level name and the total as a String. It
		// also gives only the groups that have answers, each with its answered questions.
		Map<String, Object> datos = servicio.obtenerDatosEstudioSocioeconomico(porEstudio).getInformacion();
		EstudioSocioeconomidoDTO datosEstudio = ((List<EstudioSocioeconomidoDTO>) datos.get("estudio")).get(0);
		assertEquals("EXP-ESE", datosEstudio.getNoExpediente());
		assertEquals("Nivel 3", datosEstudio.getConvenio());
		assertEquals("5", datosEstudio.getPuntajeTotal());
		List<EstudioSocGrupoPreguntasDTO> contestados = (List<EstudioSocGrupoPreguntasDTO>) datos.get("condicionesEconomicas");
		assertEquals(List.of("Vivienda"), contestados.stream().map(EstudioSocGrupoPreguntasDTO::getDescGrupo).toList());
		assertEquals(List.of("Agua", "Pisos"), contestados.get(0).getEstudioSocPreguntasDTO().stream()
				.map(EstudioSocPreguntasDTO::getDescPregunta).sorted().toList());

		// The report data holds a study sheet map and one group DTO. The level text joins the
		// band's description with its two limits, 61 and 80.
		Map<String, Object> reporte = (Map<String, Object>) servicio.obtenerReportePDF(id).getInformacion().get("reportePDF");
		Map<String, Object> hoja = (Map<String, Object>) reporte.get("estudioSocioEconomico");
		assertEquals("EXP-ESE", hoja.get("noExpediente"));
		// a professional with no second surname still gives the name
		assertEquals("Rosa Luna", hoja.get("responsable"));
		assertEquals("Diabetes tipo 2", hoja.get("diagnosticoMedico"));
		assertEquals("Nivel 3(61% -80%)", hoja.get("nivelSocioEconomicoAsignado"));
		assertEquals("Vivienda", ((TrsGrupoPreguntasDTO) reporte.get("grupoPreguntasRespuestas")).getDescGrupo());

		TrsNseUnicaOcasionDTO anula = new TrsNseUnicaOcasionDTO();
		anula.setCondicionesEconomicasId((int) id);
		anula.setMotivoAnulacionNseId(motivo);
		anula.setComentarios("Se comprobo empleo formal");
		// Annulment takes the reason and the comments, with 1 passed as the second argument.
		// Success is 1 under 'exito', and the study's estatus_asignacion then reads 3, the Anulado
		// status seeded above.
		assertEquals(1, servicio.guardarTrsAnulacionNse(anula, 1).getInformacion().get("exito"));
		assertEquals(3, jdbc.queryForObject("SELECT estatus_asignacion FROM trs_condiciones_economicas WHERE CONDICIONES_ECONOMICAS_ID = ?", Integer.class, id));
		// This view names the annulment reason from its catalogue and gives the registering user's
		// surname through the user-to-staff link.
		List<InformacionUnicaOcasionDTO> informacion = (List<InformacionUnicaOcasionDTO>) servicio.informacionEstudioSocioeconomico((int) id).getInformacion().get("listaInformacion");
		assertEquals("Datos falsos", informacion.get(0).getMotivoAnulacion());
		assertEquals("Luna", informacion.get(0).getPaternoRegistro());
	}

	@Test
	@SuppressWarnings("unchecked")
	void elReporteLlevaLasRespuestasDeCadaGrupoContestado() {
		// The base catalogue is the same as in the first test, minus the folio row, the annulment
		// reason and the second band, because no study is saved or annulled through the service
		// here.
		int hospital = inserta("INSERT INTO adm_hospital (NOMBRE, ESTATUS) VALUES ('Ese hospital', 1)");
		jdbc.update("INSERT INTO adm_cat_rol (ROL_ID, NOMBRE, HOSPITAL_ID, PERFIL_ID, ESTATUS) VALUES (?, 'Trabajo social', ?, 3, 1)", ROL, hospital);
		int personal = inserta("INSERT INTO adm_personal (NOMBRE, PATERNO) VALUES ('Rosa', 'Luna')");
		int userId = inserta("INSERT INTO adm_usuario (USERNAME, ESTATUS) VALUES ('social.ese', 1)");
		jdbc.update("INSERT INTO adm_usuario_profesional (user_id, agente_id) VALUES (?, ?)", userId, personal);
		firma("social.ese", ROL);
		jdbc.update("INSERT INTO trs_estatus_nse (ESTATUS_NSE_ID, NOMBRE) VALUES (1, 'Registrado') ON DUPLICATE KEY UPDATE NOMBRE = VALUES(NOMBRE)");
		int basico = inserta("INSERT INTO adm_cat_serv_basico (HOSPITAL_ID, NOMBRE) VALUES (?, 'Trabajo social')", hospital);
		int especialidad = inserta("INSERT INTO adm_cat_serv_especialidad (NOMBRE, SERV_BASICO_ID, ESTATUS) VALUES ('Valoracion social', ?, 1)", basico);
		int nivel = inserta("INSERT INTO pac_convenio_aseguradora (NOMBRE, estatus) VALUES ('Nivel 3', 1)");
		jdbc.update("INSERT INTO registro_rango_nse (LIMITE_INFERIOR, LIMITE_SUPERIOR, CONVENIO_ASEGURADORA_ID, DESCRIPCION_NSE, hospital_id) VALUES (61, 80, ?, 'Nivel 3', ?)", nivel, hospital);
		int cie10 = inserta("INSERT INTO nom_cat_cie_10 (NOMBRE, CLAVE) VALUES ('Diabetes tipo 2', 'E11')");
		int sexo = inserta("INSERT INTO nom_cat_sexo (DESCRIPCION, ESTATUS) VALUES ('Mujer', 1)");
		int paciente = inserta("INSERT INTO pac_paciente (NOMBRE, PRIMER_APELLIDO, SEXO_ID, FECHA_NACIMIENTO, estatus) VALUES ('Eva', 'Soto', ?, '1990-05-01', 1)", sexo);
		jdbc.update("INSERT INTO pac_expediente (NO_EXPEDIENTE, PACIENTE_ID, HOSPITAL_ID) VALUES ('EXP-ESE', ?, ?)", paciente, hospital);
		// The study is inserted directly with status 1, which skips scoring. The int from inserta
		// is widened to long for obtenerReportePDF.
		long id = inserta("INSERT INTO trs_condiciones_economicas (PACIENTE_ID, CIE_10_ID, CONVENIO_ASEGURADORA_ID, USUARIO_REGISTRO, estatus_asignacion, serv_especialidad_id) "
				+ "VALUES (?, ?, ?, 'social.ese', 1, ?)", paciente, cie10, nivel, especialidad);
		// Two groups are built, each with one question, one answer scored 1, and one answer row
		// linked to the study.
		for (String[] contestado : new String[][] { { "Vivienda", "Pisos", "Firme" }, { "Salud", "Seguro medico", "Ninguno" } }) {
			int grupo = inserta("INSERT INTO trs_grupo_preguntas (desc_grupo, ESTATUS) VALUES (?, 1)", contestado[0]);
			int pregunta = inserta("INSERT INTO trs_preguntas (desc_pregunta, TRS_GRUPO_PREGUNTAS_ID, ESTATUS) VALUES (?, ?, 1)", contestado[1], grupo);
			int elegida = inserta("INSERT INTO trs_respuestas (estatus, descripcion_respuesta, puntaje, trs_preguntas_id) VALUES (1, ?, 1, ?)", contestado[2], pregunta);
			inserta("INSERT INTO trs_estudio_respuestas (trs_grupo_preguntas_id, trs_preguntas_id, trs_respuestas_id, condiciones_economicas_id) VALUES (?, ?, ?, ?)",
					grupo, pregunta, elegida, id);
		}

		Map<String, Object> reporte = (Map<String, Object>) servicio.obtenerReportePDF(id).getInformacion().get("reportePDF");

		// The report carries a single group DTO named after the first group, yet its question list
		// holds the questions of both answered groups. Each of those questions has one linked
		// answer row under its first answer.
		TrsGrupoPreguntasDTO preguntas = (TrsGrupoPreguntasDTO) reporte.get("grupoPreguntasRespuestas");
		assertEquals("Vivienda", preguntas.getDescGrupo());
		assertEquals(List.of("Pisos", "Seguro medico"), preguntas.getTrsPreguntasDTOS().stream()
				.filter(p -> p.getTrsRespuestasDTOS().get(0).getTrsEstudioRespuestasDTOS().size() == 1)
				.map(p -> p.getDescPregunta()).sorted().toList());
	}
}
