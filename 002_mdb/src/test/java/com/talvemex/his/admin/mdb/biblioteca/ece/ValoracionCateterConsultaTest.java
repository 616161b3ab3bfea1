/*
 * Builds a hospital, a nursing role, a nurse with a licence and a specialty, and a user linked to
 * her, then checks that the catheter service assembles the signer's data from those rows. It then
 * registers an assessment for a hospitalisation event, lists it back by a start day and by a range
 * that ends today, and prints it by its form id. The JSON given at registration is split apart.
 * datosC and datosA come back in the history as listC and listA, and datosU comes back in the
 * print as "usuario".
 */
package com.talvemex.his.admin.mdb.biblioteca.ece;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.talvemex.his.admin.mdb.PruebaPrograma;
import com.talvemex.his.mdb.ECE.dto.ValoracionCateterDTO;
import com.talvemex.his.mdb.ECE.services.ValoracionCateterService;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * The catheter assessment as a nurse fills it: who signs it (licence, specialty and role of the hospital),
 * the day's assessments of the patient (also in a range that ends today), and the print of one.
 */
class ValoracionCateterConsultaTest extends PruebaPrograma {

	@Autowired
	private ValoracionCateterService valoracion;

	@SuppressWarnings("unchecked")
	@Test
	void firmaListaElDiaEImprimeLaValoracion() throws Exception {
		int hospital = inserta("INSERT INTO adm_hospital (NOMBRE) VALUES ('Hospital Cateter')");
		// The role belongs to the new hospital and is named "Enfermeria", the same name the lookup
		// passes as nombreRol.
		firma("ececateter", inserta("INSERT INTO adm_cat_rol (HOSPITAL_ID, NOMBRE, ESTATUS) VALUES (?, 'Enfermeria', 1)", hospital));
		int enfermera = inserta("INSERT INTO adm_personal (NOMBRE, PATERNO, CURP) VALUES ('Lia', 'Vena', 'VELL900101MDFNNL01')");
		int usuario = inserta("INSERT INTO adm_usuario (USERNAME, ESTATUS) VALUES ('ececateter', 1)");
		// The signer's name comes from adm_personal, reached from the user through this link.
		jdbc.update("INSERT INTO adm_usuario_profesional (user_id, agente_id) VALUES (?, ?)", usuario, enfermera);
		// The id of this adm_personal_datos row is the key that both the specialty row and the
		// licence row hang from.
		int datos = inserta("INSERT INTO adm_personal_datos (ADM_PROF_SALUD_GRAL_ID) VALUES (?)", enfermera);
		int basico = inserta("INSERT INTO adm_cat_serv_basico (HOSPITAL_ID, NOMBRE) VALUES (?, 'Enfermeria')", hospital);
		int especialidad = inserta("INSERT INTO adm_cat_serv_especialidad (NOMBRE, SERV_BASICO_ID) VALUES ('Terapia intensiva', ?)", basico);
		jdbc.update("INSERT INTO adm_personal_especialidades (ADM_PROF_SALUD_DATAPROF_ID, SERV_ESPECIALIDAD_ID) VALUES (?, ?)", datos, especialidad);
		// One specialty and one licence give exactly one signer row, which the size check expects.
		jdbc.update("INSERT INTO adm_personal_cedula (SERV_ESPECIALIDAD_ID, CEDULA_PROF, ESCOLARIDAD, ADM_PROF_SALUD_DATAPROF_ID) "
				+ "VALUES (?, 'ENF-1', 'Licenciatura', ?)", especialidad, datos);

		ValoracionCateterDTO quien = new ValoracionCateterDTO();
		quien.setUsername("ececateter");
		quien.setHospitalsId(hospital);
		quien.setNombreRol("Enfermeria");
		// The lookup takes the username, the hospital id and the role name. The username matches
		// both the adm_usuario row and the name given to firma.
		List<ValoracionCateterDTO> firma = (List<ValoracionCateterDTO>) valoracion.obtenerDatosUsuario(quien).getInformacion().get("infoUser");
		assertEquals(1, firma.size());
		// The signer's name is built as surname, a comma, then first name, for example "Vena,
		// Lia".
		assertEquals(Arrays.asList("Vena, Lia", "ENF-1", "Terapia intensiva", "Enfermeria"), Arrays.asList(firma.get(0).getNombreU(),
				firma.get(0).getCedulaP(), firma.get(0).getNombreE(), firma.get(0).getNombreR()));

		int paciente = inserta("INSERT INTO pac_paciente (NOMBRE) VALUES ('Ana')");
		int tipo = inserta("INSERT INTO nom_cat_tipo_evento (NOMBRE, estatus) VALUES ('Hospitalizacion', 1)");
		// EPISODIO_ID is the literal 2. The event type row gives "Hospitalizacion" to the print.
		int evento = inserta("INSERT INTO pac_evento (ID_PACIENTE, HOSPITAL_ID, EPISODIO_ID, TIPO_EVENTO_ID, FECHA_APERTURA) "
				+ "VALUES (?, ?, 2, ?, NOW())", paciente, hospital, tipo);
		ValoracionCateterDTO dto = new ValoracionCateterDTO();
		dto.setNoEvento("" + evento);
		dto.setDatos("{\"datosC\":[{\"sitio\":\"Subclavio\"}],\"datosA\":[{\"curacion\":\"Si\"}],\"datosU\":{\"turno\":\"T\"}}");
		assertEquals(EstatusResponse.OK.getEstatus(), valoracion.registrarValoracion(dto).getEstatus());

		ValoracionCateterDTO criterio = new ValoracionCateterDTO();
		criterio.setEventoId(evento);
		// With only a start date, today, the history holds the assessment saved today.
		criterio.setFechaInicio(new Date());
		List<Map<String, Object>> historico = (List<Map<String, Object>>) valoracion.listaHistorico(criterio).getInformacion()
				.get("historico");
		assertEquals(Arrays.asList(Collections.singletonMap("listC", Collections.singletonList(Collections.singletonMap("sitio", "Subclavio"))),
				Collections.singletonMap("listA", Collections.singletonList(Collections.singletonMap("curacion", "Si")))), historico);
		// Adding an end date of today must give the same list as the start date alone.
		criterio.setFechaFin(new Date());
		assertEquals(historico, valoracion.listaHistorico(criterio).getInformacion().get("historico"));

		ValoracionCateterDTO impresion = new ValoracionCateterDTO();
		// The event has a single assessment, so queryForObject finds exactly one formato_id.
		impresion.setFormatoId(jdbc.queryForObject("SELECT formato_id FROM form_valoracion_cateter WHERE evento_id = ?", Integer.class, evento));
		RespuestaGenerica r = valoracion.listarPDF(impresion);
		assertEquals(EstatusResponse.OK.getEstatus(), r.getEstatus(), r.getMensaje());
		Map<String, Object> pdf = (Map<String, Object>) r.getInformacion().get("listaAdministracion");
		// In the print the registering user's name is surname then first name with no comma,
		// unlike the signer line above.
		assertEquals("Vena Lia", pdf.get("nombreUsuarioRegistro"));
		assertEquals(Collections.singletonMap("turno", "T"), pdf.get("usuario"));
		assertEquals("Hospitalizacion", ((List<Map<String, Object>>) pdf.get("evento")).get(0).get("tipoEvento"));
		assertEquals(true, pdf.get("estatus"));
	}
}
