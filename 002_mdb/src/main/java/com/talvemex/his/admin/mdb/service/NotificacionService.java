/*
 * Declares sending initial messages for two Integer arguments, plus a parameterless refresh of
 * global notifications.
 */
package com.talvemex.his.admin.mdb.service;

import com.talvemex.his.mdb.dto.RespuestaGenerica;

public interface NotificacionService {

	RespuestaGenerica enviarMensajesIniciales(Integer v, Integer w);

	RespuestaGenerica actualizarNotificacionesGlobales();

}
