/*
 * Lists, saves and updates AdmEARBQRDTO records, including a separate status update, and lists
 * their TipoEarDTO types.
 */
package com.talvemex.his.admin.mdb.repository;

import com.talvemex.his.mdb.dto.adm.AdmEARBQRDTO;
import com.talvemex.his.mdb.dto.adm.TipoEarDTO;

import java.util.List;

public interface AdmEarBqrDAO {
	public List<AdmEARBQRDTO> listarEarBqrSala(AdmEARBQRDTO admEarBqr);
	
	public List<TipoEarDTO> listarTipoEarBQR(TipoEarDTO cqTipoEarFiltro);
	
	public Integer guardarAdmEarBqr(AdmEARBQRDTO admEarBQR);
	
	/**
	 * Looks up the record's number text from its Integer id, which may be null.
	 */
	public String obtenerAdmEarBqrNumero (Integer admEarBqrId);
	
	public Integer actualizarAdmEarBqr(AdmEARBQRDTO admEarBQR);
	
	public Integer actualizarAdmEarBqrEstatus(AdmEARBQRDTO admEarBQR);
	
	
}
