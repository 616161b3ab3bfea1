/*
 * Declares notification reads by reason and user, a single interconsultation notification by
 * petition number, global notifications, and per-user notifications filtered by specialty, plus
 * role ids for a professional.
 */
package com.talvemex.his.mdb.Core.dao;

import com.talvemex.his.mdb.dto.CoreNotificacionesDTO;

import java.math.BigDecimal;
import java.util.List;

public interface NotificacionDAO {
	
	public List<CoreNotificacionesDTO>  obtenNotificacionIdByParametrosMyBatis(String motivo, int usuario);
	
	public CoreNotificacionesDTO obtenNotificacionInterconsultaMybatis(String motivo, int usuario, int noPeticion);

	public List<CoreNotificacionesDTO> obtenerNotificacionesGlobalesMyBatis();
	
	public List<CoreNotificacionesDTO> obtenerNotificacionesUsuario(Integer usuarioId, Integer especialidadId);
	
	public List<BigDecimal> rolesPorFuncion(Integer prsGralId);
	
}
