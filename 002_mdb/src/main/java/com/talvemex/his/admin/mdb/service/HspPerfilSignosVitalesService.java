/*
 * Declares save, delete, list and a fourth operation on HspPerfilSignosVitalesDTO. Each takes that
 * DTO as its only argument and returns a RespuestaGenerica.
 */
package com.talvemex.his.admin.mdb.service;

import com.talvemex.his.mdb.HSP.dto.HspPerfilSignosVitalesDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

public interface HspPerfilSignosVitalesService {

	RespuestaGenerica guardarPerfilSignosVitales (HspPerfilSignosVitalesDTO hspPerfilSignosVitalesDTO);
	RespuestaGenerica eliminarPerfilSignosVitales (HspPerfilSignosVitalesDTO hspPerfilSignosVitalesDTO);
	RespuestaGenerica listaPerfilSignosVitales (HspPerfilSignosVitalesDTO hspPerfilSignosVitalesDTO);
	RespuestaGenerica actualidadPerfilSignosVitales (HspPerfilSignosVitalesDTO hspPerfilSignosVitalesDTO);
	
}
