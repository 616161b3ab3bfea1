/*
 * Pushes pending notifications to users and roles over a websocket client.
 * actualizarNotificacionesGlobales reads the global notifications and parses each one's JSON
 * parameters: entries with a personalId are grouped per person, and entries with a function id are
 * copied to every role that function maps to. It then sends one message per role and one per
 * person. enviarMensajesIniciales sends one user's notifications for a role and, when that user
 * has an open cash box, a second message describing it. Both methods create the shared
 * ClienteEndPoint field on first use and send through envia.
 */
package com.talvemex.his.admin.mdb.serviceImpl;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talvemex.his.admin.mdb.repository.FacCajaDAO;
import com.talvemex.his.admin.mdb.repository.NotificacionDAO;
import com.talvemex.his.admin.mdb.service.NotificacionService;
import com.talvemex.his.mdb.dto.CoreNotificacionesDTO;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.FacCajaAperturaCierreDTO;
import com.talvemex.his.mdb.modelo.websocket.MensajeWS;
import com.talvemex.his.mdb.modelo.websocket.TipoMensajeWS;
import com.talvemex.his.mdb.webSocket.ClienteEndPoint;
import com.talvemex.his.mdb.webSocket.MensajeWSEncoder;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.websocket.EncodeException;

import org.springframework.integration.support.json.Jackson2JsonObjectMapper;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("notificacionService")
@Transactional
public class NotificacionServiceImpl implements NotificacionService {
	
	@Resource
	private NotificacionDAO notificacionDAO;
	
	@Resource
	private FacCajaDAO facCajaDAO;
	
	/**
	 * Created lazily by each public method before anything is sent and kept for the life of this
	 * bean; envia assumes it is already set, so any new caller must create it first.
	 */
	private ClienteEndPoint cliente = null;

	@Override
	public RespuestaGenerica actualizarNotificacionesGlobales() {
		
		if (cliente == null){			
			cliente = new ClienteEndPoint();
		}
		
		// The two maps collect the JSON text of each notification per recipient, keyed by role id
		// and by person id, so each recipient gets a single message.
		List<CoreNotificacionesDTO> listaNotificacionesGlobales = notificacionDAO.obtenerNotificacionesGlobalesMyBatis();
		Map<BigDecimal, List<String>> envioRol = new HashMap<BigDecimal, List<String>>();
		Map<Integer, List<String>> envioPersonal = new HashMap<Integer, List<String>>();
		
		JsonParser parser = new JsonParser();
		
		for(CoreNotificacionesDTO dto : listaNotificacionesGlobales){
			// The parameters text must be a JSON object, or parsing throws. Sending only starts
			// after this loop ends, so a bad entry aborts the run before any message goes out.
			JsonObject parametros = parser.parse(dto.getParametros()).getAsJsonObject();
			
			// las notificaciones con personalId van a un usuario, las demas a los roles de la funcion
			if(parametros.has("personalId")){

				// computeIfAbsent creates the list the first time a person id appears. For
				// example, two notifications with personalId 7 end up in one list and produce one
				// message. A notification with neither a personalId nor a function id is dropped.
				envioPersonal.computeIfAbsent(parametros.get("personalId").getAsInt() , k -> new ArrayList<String>());
				envioPersonal.get(parametros.get("personalId").getAsInt()).add(dto.toJSON());
				
			}else if ( dto.getGusFuncionId() != null ){
				
				// One role query per notification. If the function maps to roles 3 and 5, the same
				// JSON is added to both roles' lists.
				for ( BigDecimal rol : notificacionDAO.rolesPorFuncion(dto.getGusFuncionId())){
					envioRol.computeIfAbsent(rol, k -> new ArrayList<String>());
					envioRol.get(rol).add(dto.toJSON());
				}
			}
		}
		
		for(Map.Entry<BigDecimal, List<String>> entry : envioRol.entrySet()){
			// Role messages carry the role id and a null person. intValue drops any fractional
			// part of the BigDecimal key.
			envia(new MensajeWS(TipoMensajeWS.Notificacion, entry.getValue(), entry.getKey().intValue(), null));
		}
		
		for(Map.Entry<Integer, List<String>> entry : envioPersonal.entrySet()){
			// Person messages carry the person id and a null role.
			envia(new MensajeWS(TipoMensajeWS.Notificacion, entry.getValue(), null, entry.getKey()));
		}
		
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "Servicio ejecutado correctamente");
	}

	@Override
	public RespuestaGenerica enviarMensajesIniciales(Integer personalId, Integer rolId) {
		List<CoreNotificacionesDTO> notificaciones = notificacionDAO.obtenerNotificacionesUsuario(personalId, rolId);
		
		List<String> listaNotificacionesMensaje = new ArrayList<String>();
		
		if (cliente == null){
			cliente = new ClienteEndPoint();
		}
					
		//generar listado de mensajes
		if (notificaciones != null && !notificaciones.isEmpty() && notificaciones.size() > 0){
			
			for(CoreNotificacionesDTO notificacion : notificaciones){				
				listaNotificacionesMensaje.add(notificacion.toJSON());
			}
		}
		// Sent even when no notifications were found, with an empty list, addressed to the role
		// and the person together.
		envia(new MensajeWS(TipoMensajeWS.Notificacion, listaNotificacionesMensaje, rolId, personalId));
		
		FacCajaAperturaCierreDTO caja = facCajaDAO.obtenerCajaAbiertaByPersonal(personalId);
		
		//mensaje con el estado de la caja
		if(caja != null){
			Map<String,Object> mensajeCaja = new HashMap<String,Object>();
			Jackson2JsonObjectMapper mapperCaja = new Jackson2JsonObjectMapper();
			mensajeCaja.put("cajaId", caja.getCajaId());
	        mensajeCaja.put("cajaAperturaId", caja.getCajaAperturaId());
	        // The opening date is sent as epoch milliseconds.
	        mensajeCaja.put("fechaApertura", caja.getFechaApertura().getTime());
	        mensajeCaja.put("estatusAperturaId", caja.getEstatusAperturaId());
	        mensajeCaja.put("estatus", caja.getEstatus());
	        mensajeCaja.put("cajaPersonalId", caja.getCajaPersonalId());
	        mensajeCaja.put("nombre", caja.getNombre());
	        mensajeCaja.put("paterno", caja.getPaterno());
	        mensajeCaja.put("materno", caja.getMaterno());
	        mensajeCaja.put("nombreCaja",caja.getNombreCaja());
	        try {
	        	// toJson declares a checked exception. It is wrapped as a RuntimeException so it
	        	// leaves the transactional method unchecked.
	        	envia(new MensajeWS(TipoMensajeWS.Caja, mapperCaja.toJson(mensajeCaja), null, personalId));
	        } catch (Exception e) {
	        	throw new RuntimeException(e);
	        }
		}
		
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "Servicio ejecutado correctamente");
	}

	// el servidor de notificaciones entrega el mensaje a las sesiones de sus destinatarios
	private void envia(MensajeWS mensaje) {
		// EncodeException is checked, so it is rethrown unchecked. A failure on one send stops any
		// sends that come after it in the calling method.
		try {
			cliente.sendMessage(new MensajeWSEncoder().encode(mensaje));
		} catch (EncodeException e) {
			throw new RuntimeException(e);
		}
	}

}
