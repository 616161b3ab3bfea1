/*
 * Runs three consultation services against rows each test inserts. They cover clinical requests
 * and the studies of an event, the patient's file-type catalogue and file deletion, and deletion
 * of interconsultation answers, which depends on whether the event is blocked. The respuesta
 * helper builds a fresh event, open interconsultation and answer on each call. That lets the
 * interconsultation tests block one event while another stays open.
 */
package com.talvemex.his.admin.mdb.biblioteca;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.talvemex.his.admin.mdb.PruebaPrograma;
import com.talvemex.his.mdb.dto.OpcionCatalogoComunDTO;
import com.talvemex.his.mdb.dto.PacPacienteArchivoDTO;
import com.talvemex.his.mdb.dto.RespuestaInterconsultaDTO;
import com.talvemex.his.mdb.services.PacPacienteArchivoService;
import com.talvemex.his.mdb.services.PeticionesClinicasService;
import com.talvemex.his.mdb.services.RespuestaInterconsultaService;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/** What the physician does around the consultation: studies, the patient's files, interconsultation answers. */
class ServiciosClinicosConsultaTest extends PruebaPrograma {

	@Autowired
	private PeticionesClinicasService peticionesClinicasService;

	@Autowired
	private PacPacienteArchivoService pacPacienteArchivoService;

	@Autowired
	private RespuestaInterconsultaService respuestaInterconsultaService;

	@Test
	void estudiosDeLaConsultaSeListanPorTipoYLaPeticionSeImprime() {
		int evento = inserta("INSERT INTO pac_evento (TIPO_EVENTO_ID) VALUES (2)");
		int peticion = inserta("INSERT INTO peticiones_clinicas (EVENTO_ID, ESTATUS) VALUES (?, 1)", evento);
		// imprimirFormato reports under datos whether the request exists: true for the inserted
		// id, false for an id with no row.
		assertEquals(true, peticionesClinicasService.imprimirFormato(peticion).getInformacion().get("datos"));
		assertEquals(false, peticionesClinicasService.imprimirFormato(peticion + 1000).getInformacion().get("datos"));

		int quimica = inserta("INSERT INTO nom_cat_tipo_bateria (nombre) VALUES ('Quimica sanguinea')");
		int glucosa = inserta("INSERT INTO nom_cat_bateria_prueba (tipo_bateria_id, nombre) VALUES (?, 'Glucosa')", quimica);
		jdbc.update("INSERT INTO core_solicitud_lab (evento_id, bateria_prueba_id) VALUES (?, ?)", evento, glucosa);
		int tipo2 = inserta("INSERT INTO adm_cat_tipo_prestacion2 (NOMBRE) VALUES ('Gabinete')");
		int tipo1 = inserta("INSERT INTO adm_cat_tipo_prestacion1 (NOMBRE, TIPO_PRESTACION2_ID) VALUES ('Rayos X', ?)", tipo2);
		int torax = inserta("INSERT INTO adm_producto_prestacion (NOMBRE, CVE, TIPO_PRESTACION1_ID) VALUES ('Torax PA', 'RX1', ?)", tipo1);
		jdbc.update("INSERT INTO pac_evento_prestacion (EVENTO_ID, PRODUCTO_PRESTACION_ID, CANTIDAD) VALUES (?, ?, 1)", evento, torax);

		// listarEstudios splits the event's studies in two. pruebasLab holds lab tests grouped by
		// battery type, each test's name listed under data. pruebasGab is taken from the products
		// charged to the event.
		Map<String, Object> datos = (Map<String, Object>) peticionesClinicasService.listarEstudios(evento).getInformacion().get("datos");
		Map<String, Object> laboratorio = ((List<Map<String, Object>>) datos.get("pruebasLab")).get(0);
		assertEquals("Quimica sanguinea", laboratorio.get("tipoPrueba"));
		assertEquals("Glucosa", ((List<Map<String, Object>>) laboratorio.get("data")).get(0).get("prueba"));
		assertEquals("Torax PA", ((List<Map<String, Object>>) datos.get("pruebasGab")).get(0).get("nombreProducto"));

		// Products of a type-1 service come back with their key and, as nombreP2, the name of the
		// type-2 parent reached through TIPO_PRESTACION2_ID.
		List<Map<String, Object>> productos = (List<Map<String, Object>>) peticionesClinicasService.obtenerProductosByPrestacion1(tipo1)
				.getInformacion().get("datos");
		assertEquals("RX1", productos.get(0).get("cve"));
		assertEquals("Gabinete", productos.get(0).get("nombreP2"));
	}

	@Test
	void archivoDelPacienteSeEligePorTipoDelIdiomaYSeBorra() {
		int idioma = inserta("INSERT INTO nom_cat_idioma_app (NOMBRE) VALUES ('Espanol')");
		int tipo = inserta("INSERT INTO cat_tipo_archivo (NOMBRE, ESTATUS, IDIOMA_APP_ID) VALUES ('Identificacion', 1, ?)", idioma);
		// This inactive type has the same language, so getting back one row shows the catalogue
		// keeps only ESTATUS 1 types.
		inserta("INSERT INTO cat_tipo_archivo (NOMBRE, ESTATUS, IDIOMA_APP_ID) VALUES ('Baja', 0, ?)", idioma);
		OpcionCatalogoComunDTO porIdioma = new OpcionCatalogoComunDTO();
		porIdioma.setIdiomaAppId(idioma);
		List<OpcionCatalogoComunDTO> tipos = (List<OpcionCatalogoComunDTO>) pacPacienteArchivoService.obtenerCatalogoByIdioma(porIdioma)
				.getInformacion().get("listaOpciones");
		assertEquals(1, tipos.size());
		assertEquals(tipo, tipos.get(0).getTipoArchivoId());

		int archivo = inserta("INSERT INTO pac_paciente_archivo (ALFRESCO_ID, ESTATUS, ID_PACIENTE, TIPO_ARCHIVO_ID) VALUES ('doc-1', 1, 1, ?)", tipo);
		PacPacienteArchivoDTO borra = new PacPacienteArchivoDTO();
		borra.setPacienteArchivoId(archivo);
		// Deletion reports exito 1 and removes the row outright rather than changing its status.
		assertEquals(1, pacPacienteArchivoService.eliminarPacPacienteArchivo(borra).getInformacion().get("exito"));
		assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM pac_paciente_archivo WHERE PACIENTE_ARCHIVO_ID = ?", Integer.class, archivo));
	}

	@Test
	void respuestaDeInterconsultaSeBorraSoloConElEventoAbierto() {
		RespuestaInterconsultaDTO bloqueada = respuesta();
		// The block is keyed on the event, which is looked up here from the interconsultation row.
		jdbc.update("INSERT INTO fac_bloqueo_evento (EVENTO_ID, ESTATUS) SELECT EVENTO_ID, 1 FROM interconsulta WHERE INTERCONSULTA_ID = ?",
				bloqueada.getInterconsultaId());
		// A blocked event gives this message and leaves the answer in place.
		assertEquals("El evento se encuentra bloqueado", respuestaInterconsultaService.eliminarRespuestaInterconsulta(bloqueada).getMensaje());
		String cuenta = "SELECT COUNT(*) FROM respuesta_interconsulta WHERE RESPUESTA_INTERCONSULTA_ID = ?";
		assertEquals(1, jdbc.queryForObject(cuenta, Integer.class, bloqueada.getRespuestaInterconsultaId()));

		RespuestaInterconsultaDTO abierta = respuesta();
		// An answer on an open event is deleted, with exito 1.
		assertEquals(1, respuestaInterconsultaService.eliminarRespuestaInterconsulta(abierta).getInformacion().get("exito"));
		assertEquals(0, jdbc.queryForObject(cuenta, Integer.class, abierta.getRespuestaInterconsultaId()));
	}

	@Test
	void laRespuestaDeUnEventoBloqueadoNoSeBorraConOtraInterconsulta() {
		RespuestaInterconsultaDTO bloqueada = respuesta();
		jdbc.update("INSERT INTO fac_bloqueo_evento (EVENTO_ID, ESTATUS) SELECT EVENTO_ID, 1 FROM interconsulta WHERE INTERCONSULTA_ID = ?",
				bloqueada.getInterconsultaId());
		// Points the request at a second, open interconsultation; the delete is still refused, so
		// the block check goes by the stored answer's own event, not the interconsultaId sent.
		bloqueada.setInterconsultaId(respuesta().getInterconsultaId());
		assertEquals("El evento se encuentra bloqueado", respuestaInterconsultaService.eliminarRespuestaInterconsulta(bloqueada).getMensaje());
		assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM respuesta_interconsulta WHERE RESPUESTA_INTERCONSULTA_ID = ?",
				Integer.class, bloqueada.getRespuestaInterconsultaId()));
	}

	/**
	 * Each call inserts a new event with no patient, an open interconsultation on it and one
	 * answer, and returns both ids in the DTO.
	 */
	private RespuestaInterconsultaDTO respuesta() {
		int evento = inserta("INSERT INTO pac_evento (ID_PACIENTE) VALUES (NULL)");
		RespuestaInterconsultaDTO dto = new RespuestaInterconsultaDTO();
		dto.setInterconsultaId(inserta("INSERT INTO interconsulta (EVENTO_ID, ESTATUS) VALUES (?, 1)", evento));
		dto.setRespuestaInterconsultaId(inserta("INSERT INTO respuesta_interconsulta (INTERCONSULTA_ID, RESUMEN_CLINICO) VALUES (?, 'Estable')",
				dto.getInterconsultaId()));
		return dto;
	}
}
