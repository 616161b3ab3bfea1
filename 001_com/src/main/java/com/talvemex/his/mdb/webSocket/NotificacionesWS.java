/*
 * Server WebSocket endpoint that registers sessions tagged with the rol and personal ids from the
 * path, and routes the messages they exchange. A registered session may only send Instruccion
 * messages; "getMensajesIniciales" asks NotificacionService to send that client its initial
 * messages. A message arriving on an unregistered session is relayed instead: it goes to the
 * registered sessions whose ids match its "p" and "r" sets. Registration shares one static session
 * set across all connections, and onClose removes sessions from it.
 */
package com.talvemex.his.mdb.webSocket;

import com.talvemex.his.mdb.modelo.websocket.MensajeWS;
import com.talvemex.his.mdb.modelo.websocket.TipoMensajeWS;
import com.talvemex.his.mdb.services.adm.NotificacionService;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.websocket.EncodeException;
import javax.websocket.OnClose;
import javax.websocket.OnError;
import javax.websocket.OnMessage;
import javax.websocket.OnOpen;
import javax.websocket.Session;
import javax.websocket.server.PathParam;
import javax.websocket.server.ServerEndpoint;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.web.context.support.SpringBeanAutowiringSupport;

@ServerEndpoint(value = "/monitorNotificaciones.ws/{rolId}/{personalId}", encoders = MensajeWSEncoder.class, decoders = MensajeWSDecoder.class)
@Service
public class NotificacionesWS {

  /**
   * Per-connection values set in onOpen; they stay null when the ids were rejected.
   */
  private volatile String clientId;
  private volatile Integer rolId;
  private volatile Integer personalId;
  /**
   * Shared by all connections and synchronized; it holds only sessions that passed the id check in
   * onOpen.
   */
  private static Set<Session> peers = Collections.synchronizedSet(new HashSet<Session>());
  private static final Log logger = LogFactory.getLog(NotificacionesWS.class);

  private static NotificacionService notificacionService;

  public NotificacionesWS() {
    // Applies autowiring from the current web application context to instances the WebSocket
    // container creates itself.
    SpringBeanAutowiringSupport.processInjectionBasedOnCurrentContext(this);
  }

  // the container makes one instance per connection: the bean's instance hands the service on to them
  @Autowired
  public void setNotificacionService(@Lazy NotificacionService notificacionService) {
    NotificacionesWS.notificacionService = notificacionService;
  }

  @OnOpen
  public void onOpen(Session session, @PathParam("rolId") Integer rolId, @PathParam("personalId") Integer personalId) {

    // With a null or zero id the session is not registered and gets no "OK". Its messages then
    // take the relay branch of onMessage.
    if (rolId != null && personalId != null && rolId != 0 && personalId != 0) {
      this.clientId = rolId + "@" + personalId;
      this.rolId = rolId;
      this.personalId = personalId;

      logger.info("***** WS ***** Conexión abierta -> ClienteID: " + this.clientId);

      // The obtener* lookups match on these properties; onMessage uses the presence of "rolId" to
      // tell registered sessions apart.
      session.getUserProperties().put("rolId", rolId);
      session.getUserProperties().put("personalId", personalId);
      peers.add(session);
      try {
        // Sent as raw text, bypassing MensajeWSEncoder.
        session.getBasicRemote().sendText("OK");
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
  }

  @OnMessage
  public void onMessage(Session session, MensajeWS mensaje) {
    if (session != null && session.getUserProperties().containsKey("rolId")) {
      if (!mensaje.getTipo().equals(TipoMensajeWS.Instruccion)) {
        logger.warn("** WS ** El mensaje recibido no es una instrucción (ClienteID: " + this.clientId + ") -> " + mensaje.toString());
        return;
      }

      logger.info("***** WS ***** Mensaje recibido (ClienteID: " + this.clientId + ") -> " + mensaje.toString());

      // se realizan acciones a partir de la instrucción
      switch (mensaje.getOriginal()) {
        case "getMensajesIniciales":
          // Uses the ids this connection opened with, not any ids carried in the message.
          this.notificacionService.enviarMensajesIniciales(this.personalId, this.rolId);
          break;
      }
    } else {
      Set<Session> destinatarios = null;
      // With both sets non-empty, a session must match a rol/personal pair; with only one set,
      // that id alone decides. For example, r={2} with p empty reaches every session opened with
      // rol 2.
      if (mensaje.getRolId().size() > 0 && mensaje.getPersonalId().size() > 0)
        destinatarios = obtenerSesionesPersonalRol(mensaje.getPersonalId(), mensaje.getRolId());
      else if (mensaje.getRolId().size() > 0)
        destinatarios = obtenerSesionesPorRol(mensaje.getRolId());
      else if (mensaje.getPersonalId().size() > 0)
        destinatarios = obtenerSesionesPorPersonal(mensaje.getPersonalId());
      else {
        logger.warn("** WS ** Mensaje sin destinatario: " + mensaje.toString());
        return;
      }
      // Each send is separate, so one failed session does not stop delivery to the others.
      for (Session sesion : destinatarios)
        try {
          logger.info("** WS ** Mensaje enviado: " + mensaje.toString());
          // sendObject encodes through MensajeWSEncoder.
          sesion.getBasicRemote().sendObject(mensaje);
        } catch (EncodeException | IOException e) {
          e.printStackTrace();
          logger.error("** WS ** Error al enviar mensaje - " + e.getMessage() + " (" + e.getClass().getName() + ")");
          logger.error(e);
        }
    }
  }

  @OnClose
  public void onClose(Session session) {
    logger.info("***** WS ***** Conexión cerrada -> ClienteID: " + this.clientId);
    peers.remove(session);
  }

  /**
   * A session matches when its own ids form any pair from the cross product of the two sets. So
   * p={5,7} with r={2,3} also reaches a session opened as /3/7.
   */
  private Set<Session> obtenerSesionesPersonalRol(Set<Integer> personalId, Set<Integer> rolId) {
    Set<Session> sesiones = new HashSet<Session>();
    // Copies peers to an array under the set's lock, so the loop neither holds the lock nor
    // clashes with concurrent opens and closes.
    Iterator<Session> peerIterator = Arrays.asList(peers.toArray(new Session[0])).iterator();
    while (peerIterator.hasNext()) {
      Session session = peerIterator.next();
      boolean ok = false;
      for (Integer rId : rolId) {
        for (Integer pId : personalId) {
          // Compares Integer values as stored from the path parameters.
          if (session.getUserProperties().get("personalId").equals(pId) && session.getUserProperties().get("rolId").equals(rId)) {
            sesiones.add(session);
            ok = true;
            break;
          }
        }
        if (ok)
          break;
      }
    }
    return sesiones;
  }

  /**
   * Same snapshot-and-match pattern, keyed on rol alone.
   */
  private Set<Session> obtenerSesionesPorRol(Set<Integer> rolId) {
    Set<Session> sesiones = new HashSet<Session>();
    Iterator<Session> peerIterator = Arrays.asList(peers.toArray(new Session[0])).iterator();
    while (peerIterator.hasNext()) {
      Session session = peerIterator.next();
      for (Integer rId : rolId)
        if (session.getUserProperties().get("rolId").equals(rId)) {
          sesiones.add(session);
          break;
        }
    }
    return sesiones;
  }

  /**
   * Same snapshot-and-match pattern, keyed on personal alone.
   */
  private Set<Session> obtenerSesionesPorPersonal(Set<Integer> personalId) {
    Set<Session> sesiones = new HashSet<Session>();
    Iterator<Session> peerIterator = Arrays.asList(peers.toArray(new Session[0])).iterator();
    while (peerIterator.hasNext()) {
      Session session = peerIterator.next();
      for (Integer pId : personalId)
        if (session.getUserProperties().get("personalId").equals(pId)) {
          sesiones.add(session);
          break;
        }
    }
    return sesiones;
  }

  @OnError
  public void onError(Session session, Throwable thr) {
    logger.error("***** WS ***** ERROR WEBSOCKET");
    logger.error(session, thr);
    logger.error("Mensaje: " + thr.getMessage());
    logger.error("Host: " + session.getRequestURI().getHost());

    logger.error("Causa: " + thr.getCause());
    // Guards against a null cause before reading its message.
    logger.error("Causa: " + (thr.getCause() != null ? thr.getCause().getMessage() : null));
  }
}
