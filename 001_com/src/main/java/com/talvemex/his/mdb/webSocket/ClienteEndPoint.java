package com.talvemex.his.mdb.webSocket;

import com.talvemex.his.mdb.util.PropertiesFile;

import java.io.IOException;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import javax.websocket.ClientEndpoint;
import javax.websocket.CloseReason;
import javax.websocket.ContainerProvider;
import javax.websocket.DeploymentException;
import javax.websocket.OnClose;
import javax.websocket.OnMessage;
import javax.websocket.OnOpen;
import javax.websocket.Session;

/**
 * Websocket client of the program's own endpoints: connects on construction, hands every text received to its
 * MessageHandler (texts that arrive before the handler is added wait for it) and sends texts to the server. Without a URI it connects to NotificacionesWS as a sender that
 * belongs to no role and no person (0/0), so the server passes its messages on to their addressees.
 */
@ClientEndpoint
public class ClienteEndPoint {

	private Session userSession;
	private MessageHandler messageHandler;
	private final List<String> pendientes = new ArrayList<>();

	public ClienteEndPoint() {
		this(URI.create("ws://" + PropertiesFile.getFilepropiedad().getProperty("ws.server.ip")
				+ "/portal-gus-his/monitorNotificaciones.ws/0/0"));
	}

	public ClienteEndPoint(URI endpointURI) {
		try {
			ContainerProvider.getWebSocketContainer().connectToServer(this, endpointURI);
		} catch (DeploymentException | IOException e) {
			throw new RuntimeException(e);
		}
	}

	@OnOpen
	public void onOpen(Session userSession) {
		this.userSession = userSession;
	}

	@OnClose
	public void onClose(Session userSession, CloseReason reason) {
		this.userSession = null;
	}

	@OnMessage
	public synchronized void onMessage(String message) {
		if (this.messageHandler != null) {
			this.messageHandler.handleMessage(message);
		} else {
			pendientes.add(message);
		}
	}

	public synchronized void addMessageHandler(MessageHandler msgHandler) {
		this.messageHandler = msgHandler;
		pendientes.forEach(msgHandler::handleMessage);
		pendientes.clear();
	}

	public void sendMessage(String message) {
		try {
			this.userSession.getBasicRemote().sendText(message);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	public static interface MessageHandler {

		public void handleMessage(String message);
	}
}
