/*
 * Pushes pending notifications and open cash-register data to users through the NotificacionesWS
 * endpoint. It calls that endpoint's onMessage with a null session and a MensajeWS that carries a
 * role id and a personal id, either of which may be null. enviarMensajesIniciales serves one user
 * and reads that user's notifications and open register from the two DAOs.
 * actualizarNotificacionesGlobales reads the global notifications, groups them per personal id or
 * per role, and sends one batch per group. The class-level @Transactional runs each public method
 * inside a Spring transaction, and both methods return the same OK response.
 */
package com.talvemex.his.mdb.services.impl;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talvemex.his.mdb.Core.dao.NotificacionDAO;
import com.talvemex.his.mdb.FAC.dao.FacCajaDAO;
import com.talvemex.his.mdb.dto.CoreNotificacionesDTO;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.FacCajaAperturaCierreDTO;
import com.talvemex.his.mdb.modelo.websocket.MensajeWS;
import com.talvemex.his.mdb.modelo.websocket.TipoMensajeWS;
import com.talvemex.his.mdb.services.adm.NotificacionService;
import com.talvemex.his.mdb.webSocket.NotificacionesWS;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.integration.support.json.Jackson2JsonObjectMapper;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("notificacionService")
@Transactional 
public class NotificacionServiceImpl implements NotificacionService{
	@Resource
	private NotificacionDAO notificacionDAO;
	@Resource
	private FacCajaDAO facCajaDAO;
	@Resource 
	private NotificacionesWS notificacionesWS;

	@Override
	public RespuestaGenerica enviarMensajesIniciales(Integer personalId, Integer rolId) {
		List<CoreNotificacionesDTO> notificaciones=notificacionDAO.obtenerNotificacionesUsuario(personalId, rolId);
		List<String> listaNotificacionesMensaje=new ArrayList<String>();
		// Each notification becomes its own JSON string, so the payload is a list of strings, one
		// per notification.
		if(notificaciones!=null && !notificaciones.isEmpty()) {
			for (CoreNotificacionesDTO notificacion : notificaciones) {
				listaNotificacionesMensaje.add(notificacion.toJSON());
			}
		}
		// This message is sent even when the DAO returns null or an empty list, in which case the
		// user receives an empty list.
		notificacionesWS.onMessage(null, new MensajeWS(TipoMensajeWS.Notificacion,listaNotificacionesMensaje,rolId,personalId));

		
		// The register message is sent only when this person has an open register, and it carries
		// no role id, only the personal id.
		FacCajaAperturaCierreDTO caja=facCajaDAO.obtenerCajaAbiertaByPersonal(personalId);
		if(caja!=null) {
			Map<String,Object> mensajeCaja=new HashMap<String, Object>();
			Jackson2JsonObjectMapper objectMapper = new Jackson2JsonObjectMapper();
			mensajeCaja.put("cajaId",caja.getCajaId());
			mensajeCaja.put("cajaAperturaId",caja.getCajaAperturaId());
			// fechaApertura is sent as epoch milliseconds. A null opening date would throw
			// NullPointerException here, before the try block is reached.
			mensajeCaja.put("fechaApertura",caja.getFechaApertura().getTime());
			mensajeCaja.put("estatusAperturaId",caja.getEstatusAperturaId());
			mensajeCaja.put("estatus",caja.getEstatus());
			mensajeCaja.put("cajaPersonalId",caja.getCajaPersonalId());
			mensajeCaja.put("nombre",caja.getNombre());
			mensajeCaja.put("paterno",caja.getPaterno());
			mensajeCaja.put("materno",caja.getMaterno());
			mensajeCaja.put("nombreCaja",caja.getNombreCaja());
			
			// A failure while serializing or sending the register message is printed and
			// swallowed, so the method still returns OK.
			try {
				notificacionesWS.onMessage(null, new MensajeWS(TipoMensajeWS.Caja,objectMapper.toJson(mensajeCaja),null,personalId));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "Servicio ejecutado correctamente");
	}
	@Override
	public RespuestaGenerica actualizarNotificacionesGlobales() {
		List<CoreNotificacionesDTO> listaNotificacionesGlobales = notificacionDAO.obtenerNotificacionesGlobalesMyBatis();
		Map<Integer,List<String>> envioRol=new HashMap<Integer,List<String>>();
		Map<Integer,List<String>> envioPersonal=new HashMap<Integer,List<String>>();
		JsonParser parser=new JsonParser();
		//Enviar notificaciones
		
		for (CoreNotificacionesDTO notificacion : listaNotificacionesGlobales) {
			// parametros must hold a JSON object. Text that is not one makes parse or
			// getAsJsonObject throw, and the exception leaves the method.
			JsonObject parametros=parser.parse(notificacion.getParametros()).getAsJsonObject();
			// A personalId in the parameters wins: the notification goes only to that person and
			// the role lookup is skipped. A notification with neither a personalId nor a function
			// id is never sent.
			if(parametros.has("personalId")) {
				envioPersonal.computeIfAbsent(parametros.get("personalId").getAsInt(), k->new ArrayList<String>());
				envioPersonal.get(parametros.get("personalId").getAsInt()).add(notificacion.toJSON());
				continue;
			}
			if(notificacion.getGusFuncionId()!=null) {
				// Each role returned for the function gets a copy. BigDecimal.intValue drops any
				// fractional part, and a role listed twice gets the notification twice.
				List<BigDecimal> roles = notificacionDAO.rolesPorFuncion(notificacion.getGusFuncionId());
				for (BigDecimal rol : roles) {
					envioRol.computeIfAbsent(rol.intValue(), k->new ArrayList<String>());
					envioRol.get(rol.intValue()).add(notificacion.toJSON());
				}
			}
		}
		// Role messages go out first, then personal ones. For example, three notifications for
		// role 4 and two for personalId 9 give two messages, holding three and two entries.
		// Recipients follow HashMap iteration order, not id order.
		for (Map.Entry<Integer, List<String>> e : envioRol.entrySet()) {
			notificacionesWS.onMessage(null,new MensajeWS(TipoMensajeWS.Notificacion, e.getValue(),e.getKey(), null));
		}
		for (Map.Entry<Integer, List<String>> e : envioPersonal.entrySet()) {
			notificacionesWS.onMessage(null,new MensajeWS(TipoMensajeWS.Notificacion, e.getValue(),null, e.getKey()));
		}
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "Servicio ejecutado correctamente");
	}

}
