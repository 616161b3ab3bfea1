/*
 * Service contract for EAR-URG records: list by sala, list types through TipoEarDTO, and add, edit
 * and delete, each returning a RespuestaGenerica.
 */
package com.talvemex.his.admin.mdb.service;

import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.AdmEARURGDTO;
import com.talvemex.his.mdb.dto.adm.TipoEarDTO;

public interface AdmEarUrgService {
	
	//EAR-URG
	RespuestaGenerica listarEarUrgSala(AdmEARURGDTO dao);
	RespuestaGenerica listarTipoEarURG(TipoEarDTO dao);
	RespuestaGenerica agregarEarUrg(AdmEARURGDTO dao);
	RespuestaGenerica editarEarUrg(AdmEARURGDTO dao);
	RespuestaGenerica eliminarEarUrg(AdmEARURGDTO dao);
	
}
