package com.talvemex.his.admin.mdb.notificacion;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.talvemex.his.mdb.webSocket.ClienteEndPoint;

import java.net.URI;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.context.SpringBootTest.WebEnvironment;
import org.springframework.boot.web.server.LocalServerPort;

/**
 * The running program hosts NotificacionesWS on a real port, where clients reach it under /portal-gus-his: a
 * sender of no role and no person hands a message to the server, which delivers it to the addressee's session.
 * Needs a real server, so this class starts its own context.
 */
@SpringBootTest(webEnvironment = WebEnvironment.RANDOM_PORT)
public class NotificacionesWSServidorTest {

	@LocalServerPort
	private int puerto;

	private ClienteEndPoint conecta(String ruta, BlockingQueue<String> recibidos) throws Exception {
		ClienteEndPoint cliente = new ClienteEndPoint(new URI("ws://localhost:" + puerto + ruta));
		cliente.addMessageHandler(recibidos::add);
		return cliente;
	}

	@Test
	void elServidorEntregaElMensajeAlDestinatarioConectado() throws Exception {
		BlockingQueue<String> usuario = new LinkedBlockingQueue<>();
		BlockingQueue<String> otro = new LinkedBlockingQueue<>();
		conecta("/portal-gus-his/monitorNotificaciones.ws/3/7017", usuario);
		conecta("/monitorNotificaciones.ws/3/7018", otro);
		ClienteEndPoint emisor = conecta("/portal-gus-his/monitorNotificaciones.ws/0/0", new LinkedBlockingQueue<>());
		// the endpoint answers the opening of an identified session
		assertEquals("OK", usuario.poll(5, TimeUnit.SECONDS));
		assertEquals("OK", otro.poll(5, TimeUnit.SECONDS));

		emisor.sendMessage("{\"t\":\"N\",\"d\":[{\"id\":5}],\"p\":[7017],\"r\":[]}");

		assertEquals("{\"t\":\"N\",\"d\":[{\"id\":5}],\"p\":[7017],\"r\":[]}", usuario.poll(5, TimeUnit.SECONDS));
		assertEquals(null, otro.poll(1, TimeUnit.SECONDS));
	}
}
