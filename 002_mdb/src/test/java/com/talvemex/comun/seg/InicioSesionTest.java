/*
 * Signs in against the real server on a random port: it posts the user name and password to the
 * login route, takes the X-AUTH-TOKEN header from the answer, and replays the token on a route
 * that needs a signed-in user. The class does not run inside a rolled-back transaction, so
 * creaUsuario and borraUsuario insert and delete the adm_usuario row themselves around each test.
 * The controller added with @Import shows which user name the request ended up signed in as.
 */
package com.talvemex.comun.seg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.talvemex.his.admin.mdb.AdminApplication;
import com.talvemex.his.mdb.util.EncryptRSA;
import com.talvemex.his.mdb.util.SegtURIConstants;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.context.SpringBootTest.WebEnvironment;
import org.springframework.boot.web.server.LocalServerPort;
import org.springframework.context.annotation.Import;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Sign-in through the running program: a user of adm_usuario whose password is stored
 * RSA-encrypted, as UserService reads it.
 */
@SpringBootTest(classes = AdminApplication.class, webEnvironment = WebEnvironment.RANDOM_PORT)
@Import(InicioSesionTest.UsuarioActualController.class)
class InicioSesionTest {

	/**
	 * A fixed user name lets borraUsuario find the row again by username alone.
	 */
	private static final String USUARIO = "prueba.inicio.sesion";
	private static final String PASSWORD = "Secreto.123";

	/** A route behind the sign-in that answers with the user the controller sees. */
	@RestController
	static class UsuarioActualController {
		/**
		 * This route is not among the public URIs, so it answers only when a valid token came with
		 * the request.
		 */
		@GetMapping("/pruebaSesion/usuarioActual")
		String usuarioActual() {
			// Returns the authentication's name, which is what the first test compares with
			// USUARIO.
			return SecurityContextHolder.getContext().getAuthentication().getName();
		}
	}

	@LocalServerPort
	int puerto;

	@Autowired
	JdbcTemplate jdbc;

	private final HttpClient cliente = HttpClient.newHttpClient();

	@BeforeEach
	void creaUsuario() throws Exception {
		// Clears any row left behind by a run that stopped before @AfterEach, so the insert does
		// not meet an existing username.
		borraUsuario();
		jdbc.update("INSERT INTO adm_usuario (username, password, fecha_registro, usuario_nuevo, estatus) "
				+ "VALUES (?, ?, NOW(), 0, 1)", USUARIO, new EncryptRSA().encrypt(PASSWORD));
	}

	@AfterEach
	void borraUsuario() {
		jdbc.update("DELETE FROM adm_usuario WHERE username = ?", USUARIO);
	}

	private HttpResponse<String> login(String password) throws Exception {
		// Built by string concatenation, so the user name and password must contain no quotes or
		// backslashes to stay valid JSON.
		String cuerpo = "{\"username\":\"" + USUARIO + "\",\"password\":\"" + password + "\"}";
		return cliente.send(HttpRequest.newBuilder(URI.create("http://localhost:" + puerto + SegtURIConstants.OBTEN_LOGIN))
				.header("Content-Type", "application/json").POST(HttpRequest.BodyPublishers.ofString(cuerpo)).build(),
				HttpResponse.BodyHandlers.ofString());
	}

	@Test
	void elTokenDelLoginLlegaAlControladorComoElUsuario() throws Exception {
		HttpResponse<String> respuesta = login(PASSWORD);
		assertEquals(200, respuesta.statusCode());
		// orElseThrow fails the test right here if the login answered without a token header.
		String token = respuesta.headers().firstValue("X-AUTH-TOKEN").orElseThrow();

		URI ruta = URI.create("http://localhost:" + puerto + "/pruebaSesion/usuarioActual");
		HttpResponse<String> conToken = cliente.send(HttpRequest.newBuilder(ruta).header("X-AUTH-TOKEN", token).build(),
				HttpResponse.BodyHandlers.ofString());
		assertEquals(200, conToken.statusCode());
		assertEquals(USUARIO, conToken.body());

		// The same route with no token is expected to be refused with 401, which shows the route
		// really is behind the sign-in.
		HttpResponse<String> sinToken = cliente.send(HttpRequest.newBuilder(ruta).build(),
				HttpResponse.BodyHandlers.ofString());
		assertEquals(401, sinToken.statusCode());
	}

	@Test
	void unPasswordIncorrectoSeRechaza() throws Exception {
		// Prefixing the right password makes a wrong one for the same existing user, so the
		// refusal comes from the password check and not from an unknown user.
		HttpResponse<String> respuesta = login("otro" + PASSWORD);
		assertEquals(401, respuesta.statusCode());
		assertFalse(respuesta.headers().firstValue("X-AUTH-TOKEN").isPresent());
		// The refusal must carry no token and must answer with the authentication-required message
		// in its body.
		assertTrue(respuesta.body().contains("Se requiere autenticación"));
	}
}
