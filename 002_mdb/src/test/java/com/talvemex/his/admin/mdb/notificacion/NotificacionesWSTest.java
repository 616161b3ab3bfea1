/*
 * Drives NotificacionesWS endpoints directly, without a server. Each Conexion builds an endpoint
 * and a Mockito Session whose basic remote encodes and parses every object sent into a JSON list,
 * then opens it with a role and a person id. cierra closes each connection after every test. Tests
 * insert notifications, functions with their roles, and staff rows. They then trigger delivery
 * through the initial-messages request, the service's global update, a message relayed from
 * another connection, or the /notificacion/ejecutar route, and check which ids each connection
 * received.
 */
package com.talvemex.his.admin.mdb.notificacion;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import com.fasterxml.jackson.databind.JsonNode;
import com.talvemex.his.admin.mdb.PruebaPrograma;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.services.adm.NotificacionService;
import com.talvemex.his.mdb.util.EncryptRSA;
import com.talvemex.his.mdb.util.SegtURIConstants;
import com.talvemex.his.mdb.webSocket.MensajeWSDecoder;
import com.talvemex.his.mdb.webSocket.MensajeWSEncoder;
import com.talvemex.his.mdb.webSocket.NotificacionesWS;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.websocket.RemoteEndpoint;
import javax.websocket.Session;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;

/**
 * Notifications of core_notificaciones reaching the sessions connected to NotificacionesWS. Each connection is
 * an endpoint instance opened as the container opens it, on a session that records what the endpoint sends.
 */
public class NotificacionesWSTest extends PruebaPrograma {

	/**
	 * The endpoints are built with new and get no injection, so each one is handed this bean.
	 */
	@Autowired
	private NotificacionService notificacionService;

	/**
	 * Every Conexion adds itself here on construction, so cierra can close it.
	 */
	private final List<Conexion> abiertas = new ArrayList<>();

	/**
	 * One simulated client connection, keeping in order every message the endpoint sends to it.
	 */
	private class Conexion {
		final NotificacionesWS ws = new NotificacionesWS();
		final Session sesion = mock(Session.class);
		/**
		 * A mutable map returned as the session's user properties, so the endpoint can store
		 * entries in it.
		 */
		final Map<String, Object> propiedades = new HashMap<>();
		final List<JsonNode> recibidos = new ArrayList<>();

		Conexion(int rolId, int personalId) throws Exception {
			// the container keeps its own entries among the session's properties
			propiedades.put("contenedor", new Object());
			// The answer encodes each object with MensajeWSEncoder and parses it back, so tests
			// read what a client would receive.
			RemoteEndpoint.Basic remoto = mock(RemoteEndpoint.Basic.class);
			doAnswer(i -> recibidos.add(json.readTree(new MensajeWSEncoder().encode(i.getArgument(0)))))
					.when(remoto).sendObject(any());
			when(sesion.getUserProperties()).thenReturn(propiedades);
			when(sesion.getBasicRemote()).thenReturn(remoto);
			// the service of this test's context, whichever context the tests created last
			ws.setNotificacionService(notificacionService);
			// Opened only after the mocks are set up, so anything sent during the open is
			// recorded.
			ws.onOpen(sesion, rolId, personalId);
			abiertas.add(this);
		}

		void envia(String texto) throws Exception {
			// Decodes the text as the container would before handing it to the endpoint.
			ws.onMessage(sesion, new MensajeWSDecoder().decode(texto));
		}

		/** the ids of the notifications of the i-th message received */
		List<Integer> ids(int i) {
			List<Integer> ids = new ArrayList<>();
			// Keeps the order in which ids appear in the message's d array.
			recibidos.get(i).get("d").forEach(n -> ids.add(n.get("id").asInt()));
			return ids;
		}
	}

	@AfterEach
	void cierra() {
		abiertas.forEach(c -> c.ws.onClose(c.sesion));
	}

	/**
	 * A null funcionId leaves the notification without a function; parametros is stored as raw
	 * JSON text. The method returns the new id.
	 */
	private int notificacion(Integer funcionId, String parametros) {
		return inserta("INSERT INTO core_notificaciones (SYS_FUNCION_ID, cve, parametros, sys_accion_id, fecha_registro, "
				+ "usuario_registro) VALUES (?, 'NOTIF-PRUEBA', ?, 4, NOW(), 'prueba')", funcionId, parametros);
	}

	/**
	 * Creates a function with the given status and links it to each role listed.
	 */
	private int funcion(int estatus, int... roles) {
		int funcionId = inserta("INSERT INTO sys_funciones (ESTATUS, NOMBRE) VALUES (?, 'prueba')", estatus);
		for (int rol : roles)
			jdbc.update("INSERT INTO adm_funciones_rol (SYS_FUNCION_ID, ROL_ID) VALUES (?, ?)", funcionId, rol);
		return funcionId;
	}

	private int rol() {
		return inserta("INSERT INTO adm_cat_rol (NOMBRE, ESTATUS) VALUES ('rol prueba', 1)");
	}

	/** a person of the staff with a user of the given role, as obtenerNotificacionesUsuario joins them */
	private int personal(Integer userId, int rolId) {
		int personalId = inserta("INSERT INTO adm_personal (NOMBRE, PATERNO, MATERNO, ESTATUS) VALUES ('Ana', 'Ruiz', 'Paz', 1)");
		int profesionalId = inserta("INSERT INTO adm_usuario_profesional (user_id, agente_id) VALUES (?, ?)", userId, personalId);
		jdbc.update("INSERT INTO adm_personal_rol (PROFESIONAL_ID, ROL_ID) VALUES (?, ?)", profesionalId, rolId);
		return personalId;
	}

	@Test
	void alConectarseRecibeSusNotificacionesYSuCajaAbierta() throws Exception {
		int rolId = rol();
		int personalId = personal(null, rolId);
		int otroId = personal(null, rolId);
		// Two notifications name the person, with the key at the start and at the end of the text.
		int propia = notificacion(null, "{\"personalId\":" + personalId + ",\"x\":1}");
		int ultima = notificacion(null, "{\"x\":1,\"personalId\":" + personalId + "}");
		int delRol = notificacion(funcion(1, rolId), "{}");
		// Holds the id written twice, for example 1212 for id 12, and must not count as this
		// person's.
		notificacion(null, "{\"personalId\":" + personalId + personalId + ",\"x\":1}");
		// Belongs to a function of a different role, so it is not sent.
		notificacion(funcion(1, rol()), "{}");
		int estatus = inserta("INSERT INTO fac_cat_estatus_apertura (NOMBRE) VALUES ('ABIERTA')");
		int cajaId = inserta("INSERT INTO fac_caja (nombre, CLAVE, ESTATUS) VALUES ('Caja 1', 'C1', 1)");
		int cajaPersonal = inserta("INSERT INTO fac_caja_personal (ADM_PROF_SALUD_GRAL_ID, CAJA_ID) VALUES (?, ?)", personalId, cajaId);
		// An open cash box for this person, sent after the notifications.
		int apertura = inserta("INSERT INTO fac_caja_apertura_cierre (FECHA_APERTURA, ESTATUS_APERTURA_ID, CAJA_PERSONAL_ID) "
				+ "VALUES (NOW(), ?, ?)", estatus, cajaPersonal);
		Conexion conexion = new Conexion(rolId, personalId);
		Conexion otro = new Conexion(rolId, otroId);

		conexion.envia("getMensajesIniciales");

		// Two messages: the N list first, then the C box.
		assertEquals(2, conexion.recibidos.size());
		assertEquals("N", conexion.recibidos.get(0).get("t").asText());
		List<Integer> ids = conexion.ids(0);
		// Sorted so the check does not depend on the order the endpoint lists them in.
		ids.sort(null);
		assertEquals(List.of(propia, ultima, delRol), ids);
		JsonNode caja = conexion.recibidos.get(1);
		assertEquals("C", caja.get("t").asText());
		assertEquals(cajaId, caja.get("d").get("cajaId").asInt());
		assertEquals(apertura, caja.get("d").get("cajaAperturaId").asInt());
		assertEquals("Caja 1", caja.get("d").get("nombreCaja").asText());
		// Only the requesting session gets the initial messages.
		assertTrue(otro.recibidos.isEmpty());
	}

	@Test
	void sinNotificacionesNiCajaRecibeUnaListaVacia() throws Exception {
		int rolId = rol();
		Conexion conexion = new Conexion(rolId, personal(null, rolId));

		conexion.envia("getMensajesIniciales");

		// With no box, only the notification message arrives, with an empty d.
		assertEquals(1, conexion.recibidos.size());
		assertEquals(0, conexion.recibidos.get(0).get("d").size());
	}

	@Test
	void lasGlobalesLleganALosRolesDeSuFuncionOALaPersona() throws Exception {
		int rol1 = rol(), rol2 = rol();
		int p1 = personal(null, rol1), p2 = personal(null, rol2), p3 = personal(null, rol1);
		int funcionId = funcion(1, rol1);
		int porRol = notificacion(funcionId, "{}");
		int aP2 = notificacion(null, "{\"personalId\":" + p2 + "}");
		int aP1 = notificacion(funcionId, "{\"personalId\":" + p1 + "}");
		// A function with status 0 for rol2; its notification reaches no one.
		notificacion(funcion(0, rol2), "{}");
		Conexion a = new Conexion(rol1, p1), b = new Conexion(rol2, p2), c = new Conexion(rol1, p3);

		assertEquals(EstatusResponse.OK.getEstatus(), notificacionService.actualizarNotificacionesGlobales().getEstatus());

		// a gets one message holding the role notification and another holding only its personal
		// one, in either order.
		assertEquals(2, a.recibidos.size());
		assertTrue(a.ids(0).contains(porRol) || a.ids(1).contains(porRol));
		assertTrue(a.ids(0).equals(List.of(aP1)) || a.ids(1).equals(List.of(aP1)));
		// b gets only its personal notification, because its role's function has status 0.
		assertEquals(1, b.recibidos.size());
		assertEquals(List.of(aP2), b.ids(0));
		assertEquals(1, c.recibidos.size());
		// c shares a's role and gets the role notification but not a's personal one.
		assertTrue(c.ids(0).contains(porRol) && !c.ids(0).contains(aP1));
	}

	@Test
	void unRemitenteSinRolNiPersonaPasaSusMensajesYUnaSesionIdentificadaNo() throws Exception {
		int rolId = rol();
		int personalId = personal(null, rolId);
		Conexion destino = new Conexion(rolId, personalId);
		// Role 0 and person 0 mark a sender that is not identified.
		Conexion remitente = new Conexion(0, 0);
		String mensaje = "{\"t\":\"N\",\"d\":[{\"id\":5}],\"p\":[" + personalId + "],\"r\":[]}";

		// A message from an identified session is not relayed.
		new Conexion(rolId, personal(null, rolId)).envia(mensaje);
		assertTrue(destino.recibidos.isEmpty());

		remitente.envia(mensaje);
		// The sender with no role and no person relays the message to the person in p, and gets
		// nothing back itself.
		assertEquals(List.of(5), destino.ids(0));
		assertTrue(remitente.recibidos.isEmpty());
	}

	@Test
	void elControladorEnviaLasNotificacionesDelUsuarioFirmado() throws Exception {
		// admin_usuario reads its user_name as an employee number
		String usuario = "90017";
		// The password is stored encrypted, as the login route checks it.
		jdbc.update("INSERT INTO adm_usuario (username, password, fecha_registro, usuario_nuevo, estatus) "
				+ "VALUES (?, ?, NOW(), 0, 1)", usuario, new EncryptRSA().encrypt(PASSWORD));
		jdbc.update("INSERT INTO admin_usuario (user_name, root, permisos, fecha_registro) VALUES (?, 1, '', NOW())", usuario);
		// Signs in through the login route and reads the token from the X-AUTH-TOKEN header.
		String token = mvc.perform(post(SegtURIConstants.OBTEN_LOGIN).contentType(MediaType.APPLICATION_JSON)
				.content("{\"username\":\"" + usuario + "\",\"password\":\"" + PASSWORD + "\"}")).andReturn()
				.getResponse().getHeader("X-AUTH-TOKEN");
		int userId = jdbc.queryForObject("SELECT user_id FROM adm_usuario WHERE username = ?", Integer.class, usuario);
		// the token carries the user's id as its role
		int personalId = personal(userId, userId);
		int propia = notificacion(null, "{\"personalId\":" + personalId + "}");
		Conexion conexion = new Conexion(userId, personalId);

		JsonNode respuesta = llama(token, "/notificacion/ejecutar", "{}");

		assertEquals(EstatusResponse.OK.getEstatus(), respuesta.get("estatus").asInt());
		// The route pushes only the signed-in user's notification to the open connection.
		assertEquals(List.of(propia), conexion.ids(0));
	}
}
