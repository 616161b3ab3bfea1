/*
 * Drives catalogue, configuration and folio routes through MockMvc with a signed-in token, then
 * checks through jdbc the rows those routes leave in the schema. Each test takes its token from
 * the inherited token(), sends JSON through llama and reads the estatus, mensaje and informacion
 * fields of the reply. tokenConPermisos widens the admin's flags after sign-in for the routes that
 * write. Rows a test needs are seeded with inserta, and the key it returns becomes the id used in
 * later bodies and queries.
 */
package com.talvemex.his.admin.mdb.personal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import com.fasterxml.jackson.databind.JsonNode;
import com.talvemex.his.admin.mdb.PruebaPrograma;
import com.talvemex.his.mdb.dto.EstatusResponse;

import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;

/**
 * Master catalogues and settings: MonitreoController, CatalogoDatosMaestrosController and
 * ConfigController, signed in, against the schema.
 */
public class CatalogosRutasTest extends PruebaPrograma {

	/**
	 * One new cat_rol option under key I7X. The duplicate-key test posts this same body twice, so
	 * its second insert meets the first.
	 */
	private static final String OPCION = "{\"nombreCatalogo\":\"cat_rol\",\"idIdioma\":1,\"cveOpcion\":\"I7X\","
			+ "\"nombreOpcion\":\"OPCION I7\",\"descripcionOpcion\":\"d\",\"valorDefault\":0,\"statusOpcion\":1}";

	/** Signs in as the root admin with every permission flag set. */
	private String tokenConPermisos() throws Exception {
		String t = token();
		// All ten flags are set only after the token is taken. The permission test below instead
		// turns root off and clears one flag.
		jdbc.update("UPDATE admin_usuario SET permisos = '1111111111' WHERE user_name = ?", USUARIO);
		return t;
	}

	@Test
	public void opcionDeCatalogoComunSeRegistraSeLeeYSeBorra() throws Exception {
		String t = tokenConPermisos();
		JsonNode r = llama(t, "/monitoreo/registraOpcionCatGen", OPCION);
		assertEquals(EstatusResponse.OK.getEstatus(), r.get("estatus").asInt());
		// The reply is checked only for its status, so the new id is found by its key and then
		// used to check the registering user.
		Integer id = jdbc.queryForObject("SELECT ROL_ID FROM cat_rol WHERE CVE = 'I7X'", Integer.class);
		assertEquals(USUARIO, jdbc.queryForObject("SELECT USUARIO_REGISTRO FROM cat_rol WHERE ROL_ID = ?", String.class, id));

		r = llama(t, "/catalogoDatosMaestros/obtenOpcionesCatCom", "{\"nombreCatalogo\":\"cat_rol\",\"idIdioma\":\"1\"}");
		boolean esta = false;
		for (JsonNode o : r.get("informacion").get("opciones")) {
			// Matching both the id and the name keeps an older option of the same catalogue from
			// passing the check.
			esta |= o.get("idOpcion").asInt() == id && "OPCION I7".equals(o.get("nombreOpcion").asText());
		}
		assertTrue(esta);

		// Deleting by the id found above must leave no row with that ROL_ID.
		r = llama(t, "/monitoreo/borraOpcionCatGen", "{\"nombreCatalogo\":\"cat_rol\",\"idOpcion\":" + id + "}");
		assertEquals(EstatusResponse.OK.getEstatus(), r.get("estatus").asInt());
		assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM cat_rol WHERE ROL_ID = ?", Integer.class, id));
	}

	@Test
	public void opcionRechazadaPorClaveRepetidaONombreDeCatalogo() throws Exception {
		String t = tokenConPermisos();
		llama(t, "/monitoreo/registraOpcionCatGen", OPCION);
		JsonNode r = llama(t, "/monitoreo/registraOpcionCatGen", OPCION);
		assertEquals(EstatusResponse.ERROR.getEstatus(), r.get("estatus").asInt());
		assertEquals("La clave se encuentra asignada para otro elemento", r.get("mensaje").asText());

		// A catalogue name carrying a semicolon and a comment marker is answered with the ERROR
		// status instead of a list.
		r = llama(t, "/catalogoDatosMaestros/obtenOpcionesCatCom", "{\"nombreCatalogo\":\"cat_rol; --\",\"idIdioma\":\"1\"}");
		assertEquals(EstatusResponse.ERROR.getEstatus(), r.get("estatus").asInt());
	}

	@Test
	public void opcionNoSeBorraSinPermiso() throws Exception {
		String t = token();
		// With root off and the sixth flag cleared, the delete is refused with the permission
		// message and the row count stays at one.
		jdbc.update("UPDATE admin_usuario SET root = 0, permisos = '1111101111' WHERE user_name = ?", USUARIO);
		int id = inserta("INSERT INTO cat_rol (CVE, NOMBRE, IDIOMA_APP_ID, ESTATUS) VALUES ('I7Y', 'OPCION I7', 1, 1)");
		JsonNode r = llama(t, "/monitoreo/borraOpcionCatGen", "{\"nombreCatalogo\":\"cat_rol\",\"idOpcion\":" + id + "}");
		assertEquals("No cuenta con los permisos para realizar esta acción", r.get("mensaje").asText());
		assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM cat_rol WHERE ROL_ID = ?", Integer.class, id));
	}

	@Test
	public void catalogosMaestrosSonLasTablasCat() throws Exception {
		// The empty body asks for every master catalogue, and the list must include cat_rol among
		// its catalogue names.
		JsonNode r = llama(token(), "/catalogoDatosMaestros/obtenCatDatosMaestros", "{}");
		boolean esta = false;
		for (JsonNode c : r.get("informacion").get("opciones")) {
			esta |= "cat_rol".equals(c.get("nombreCatalogo").asText());
		}
		assertTrue(esta);
	}

	@Test
	public void configuracionSeGuardaYSeLeeLaUltima() throws Exception {
		String t = token();
		int hospital = inserta("INSERT INTO adm_hospital (NOMBRE, ESTATUS) VALUES ('HOSPITAL CONFIG', 1)");
		// The value holds an apostrophe, which checks that the JSON is stored and read back as the
		// same text.
		JsonNode r = llama(t, "/config/guadar", "{\"hospitalId\":" + hospital + ",\"configuracion\":{\"tema\":\"d'oro\"}}");
		assertEquals(1, r.get("informacion").get("exito").asInt());
		String cuerpo = mvc.perform(get("/config/obtenerConfiguracion/" + hospital).header("X-AUTH-TOKEN", t))
				.andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
		JsonNode config = json.readTree(cuerpo).get("informacion").get("configuracion");
		// The configuration comes back as a string field, so it is compared as text with the exact
		// JSON that was posted.
		assertEquals("{\"tema\":\"d'oro\"}", config.get("configuracion").asText());
	}

	@Test
	public void foliadorDaLaSiguienteSecuenciaDelHospital() throws Exception {
		int hospital = inserta("INSERT INTO adm_hospital (NOMBRE, ESTATUS) VALUES ('HOSPITAL FOLIOS', 1)");
		// Stored sequence 41 with 4 zeros and key EXP gives the key followed by the next number
		// padded to four digits, EXP0042. The route then writes 42 back as the new SECUENCIA.
		int id = inserta("INSERT INTO foliador (SECUENCIA, CEROS, HOSPITAL_ID, CVE, TIPO_FOLIADOR_ID) VALUES ('41', '4', ?, 'EXP', 4)", hospital);
		String folio = mvc.perform(post("/foliador/secuencia/obtener").header("X-AUTH-TOKEN", token())
				.contentType(MediaType.APPLICATION_JSON).content("{\"tipoFolio\":4,\"hospitalId\":" + hospital + "}"))
				.andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
		assertEquals("EXP0042", folio);
		assertEquals(42, jdbc.queryForObject("SELECT SECUENCIA FROM foliador WHERE FOLIADOR_ID = ?", Integer.class, id));
	}
}
