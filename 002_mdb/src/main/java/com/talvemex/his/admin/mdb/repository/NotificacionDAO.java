/*
 * Reads notification DTOs in several ways: by process name and id, by process, patient and
 * hospital, globally, or per user and hospital. It also lists the role ids for a function as
 * BigDecimal values.
 */
package com.talvemex.his.admin.mdb.repository;

import com.talvemex.his.mdb.dto.CoreNotificacionesDTO;

import java.math.BigDecimal;
import java.util.List;

public interface NotificacionDAO {

	List<CoreNotificacionesDTO>obtenNotificacionIdByParametrosMyBatis(String proceso, int Id);
	
	public CoreNotificacionesDTO obtenNotificacionInterconsultaMybatis(String proceso, int pacienteId, int hospitalId);
	
	List<CoreNotificacionesDTO>obtenerNotificacionesGlobalesMyBatis();
	
	List<CoreNotificacionesDTO> obtenerNotificacionesUsuario(Integer usuarioId, Integer hospitalId);

	/**
	 * The ids come back as BigDecimal rather than Integer, so callers compare them with compareTo
	 * or convert them before using them as ints.
	 */
	List<BigDecimal>rolesPorFuncion(Integer fusionId);
}
