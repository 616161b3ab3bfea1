/*
 * Declares sending messages for a patient id and user type id, and a no-argument update, each
 * returning RespuestaGenerica.
 */
package com.talvemex.his.mdb.services.adm;

import com.talvemex.his.mdb.dto.RespuestaGenerica;

public interface NotificacionService {	

	public RespuestaGenerica enviarMensajesIniciales(Integer idPac, Integer idTipoUsuario);
	public RespuestaGenerica actualizarNotificacionesGlobales();

	
}
