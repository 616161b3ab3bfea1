package com.talvemex.his.admin.mdb;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultHandlers.print;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.talvemex.comun.seg.UserAuthentication;
import com.talvemex.comun.seg.UserDetailsImpl;
import com.talvemex.his.mdb.util.EncryptRSA;
import com.talvemex.his.mdb.util.SegtURIConstants;

import java.util.Collections;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.security.core.authority.SimpleGrantedAuthority;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.MvcResult;
import org.springframework.transaction.annotation.Transactional;

/**
 * The running program for the tests: AdminApplication's context on the local MariaDB, every test in
 * a transaction that is rolled back. Every test class extends this one and adds no context
 * configuration of its own, so all of them share one context.
 */
@SpringBootTest
@AutoConfigureMockMvc
@Transactional
public abstract class PruebaPrograma {

	// user_name of admin_usuario is read back as the Integer numeroEmpleado, so it is a number
	protected static final String USUARIO = "900001";
	protected static final String PASSWORD = "Secreto.123";

	@Autowired
	protected MockMvc mvc;

	@Autowired
	protected JdbcTemplate jdbc;

	protected final ObjectMapper json = new ObjectMapper();

	/**
	 * Signs in through the login route as a user of adm_usuario who is also a root user of
	 * admin_usuario, and gives the X-AUTH-TOKEN.
	 */
	protected String token() throws Exception {
		return token(USUARIO, 1, "");
	}

	/**
	 * The same sign-in as the admin user of the given number (admin_usuario.user_name is read as a number), root
	 * flag and permission string (read by position).
	 */
	protected String token(String empleado, int root, String permisos) throws Exception {
		jdbc.update("INSERT INTO adm_usuario (username, password, fecha_registro, usuario_nuevo, estatus) "
				+ "VALUES (?, ?, NOW(), 0, 1)", empleado, new EncryptRSA().encrypt(PASSWORD));
		jdbc.update("INSERT INTO admin_usuario (user_name, root, permisos, fecha_registro) VALUES (?, ?, ?, NOW())",
				empleado, root, permisos);
		MvcResult r = mvc.perform(post(SegtURIConstants.OBTEN_LOGIN).contentType(MediaType.APPLICATION_JSON)
				.content("{\"username\":\"" + empleado + "\",\"password\":\"" + PASSWORD + "\"}")).andReturn();
		return r.getResponse().getHeader("X-AUTH-TOKEN");
	}

	/** POSTs the JSON body to the route with the token and gives the JSON answer. */
	protected JsonNode llama(String token, String ruta, String cuerpo) throws Exception {
		MvcResult r = mvc.perform(post(ruta).header("X-AUTH-TOKEN", token).contentType(MediaType.APPLICATION_JSON)
				.content(cuerpo)).andDo(print()).andReturn();
		return json.readTree(r.getResponse().getContentAsString(java.nio.charset.StandardCharsets.UTF_8));
	}

	/** Signs the user in for library services that read the user from SecurityContextHolder. */
	protected void firma(String usuario, Integer rolId) {
		UserDetailsImpl user = new UserDetailsImpl(usuario, "", true, true, true, true,
				Collections.singletonList(new SimpleGrantedAuthority(String.valueOf(rolId))));
		SecurityContextHolder.getContext().setAuthentication(new UserAuthentication(user));
	}

	/** Inserts a row and gives its generated id. */
	protected int inserta(String sql, Object... valores) {
		jdbc.update(sql, valores);
		return jdbc.queryForObject("SELECT LAST_INSERT_ID()", Integer.class);
	}
}
