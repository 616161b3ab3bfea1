/*
 * Opens a client WebSocket connection to a path under "/portal-gus-his/" on the host read from the
 * "ws.server.ip" property, and sends text messages through it. inicializa builds the endpoint,
 * attaches a handler that only logs what arrives, then pauses 500 ms; enviaMensaje sends through
 * whatever endpoint the last inicializa call stored. The endpoint and session are static, so every
 * instance shares them. anterior is a private alternative that connects through the container
 * directly and keeps the resulting Session.
 */
package com.talvemex.his.mdb.webSocket;

import com.talvemex.his.mdb.util.PropertiesFile;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Properties;

import javax.websocket.ContainerProvider;
import javax.websocket.DeploymentException;
import javax.websocket.Endpoint;
import javax.websocket.EndpointConfig;
import javax.websocket.Session;
import javax.websocket.WebSocketContainer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Deprecated
public class ClienteWS {
	
    /**
     * Assigned only by anterior.
     */
    private static Session session;
    private static final Log logger = LogFactory.getLog(ClienteWS.class);
    /**
     * Static, so each inicializa call replaces the endpoint that every instance sends through.
     */
    private static ClienteEndPoint clientEndPoint;

	
	public void inicializa(String nombreWS){
		try {
			Properties propiedad = PropertiesFile.getFilepropiedad();
			// String.valueOf turns a missing property into the text "null", so the URI then points
			// at host "null".
			String ipServer = String.valueOf(propiedad.getProperty("ws.server.ip"));
			logger.info("*********ipServer===== "+ipServer);
			clientEndPoint = new ClienteEndPoint(new URI("ws://"+ipServer+"/portal-gus-his/"+nombreWS));
			clientEndPoint.addMessageHandler(new ClienteEndPoint.MessageHandler() {
                @Override
                public void handleMessage(String message) {
                	logger.info("Mensaje::: " + message);
                }
            });
			Thread.sleep(500);
		} catch (URISyntaxException | InterruptedException ex) {
			ex.printStackTrace();
		}		
	}
	
	public void enviaMensaje(String mensaje){
		try {			
            // Before inicializa has run, messages are dropped without notice.
            if(null != clientEndPoint) {
            	clientEndPoint.sendMessage(mensaje);
            }
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	private void anterior(String nombreWS){
		WebSocketContainer webSocketContainer = ContainerProvider.getWebSocketContainer();
		try {			
			Properties propiedad = PropertiesFile.getFilepropiedad();
			String ipServer = String.valueOf(propiedad.getProperty("ws.server.ip"));
			System.out.println("*********ipServer===== "+ipServer);
			session = webSocketContainer.connectToServer(new Endpoint() {
				@Override
				public void onOpen(Session session, EndpointConfig endpointConfig) {
				}
			}, URI.create("ws://"+ipServer+"/portal-gus-his/"+nombreWS));
		} catch (DeploymentException | IOException e) {
			e.printStackTrace();
		}		
	}
}
