/*
 * Reads, saves, updates, deactivates and reactivates beds, and reads bed type and status
 * catalogues and a bed's number.
 */
package com.talvemex.his.admin.mdb.repository;

import com.talvemex.his.mdb.dto.CatEstatusCamaDTO;
import com.talvemex.his.mdb.dto.CatTipoCamaDTO;
import com.talvemex.his.mdb.dto.adm.CamaDTO;

import java.util.List;

public interface CamaDAO {
	
	public CamaDTO obtenerCamaId(Integer camaId);

	public List<CamaDTO> obtenerCamasActivas(Integer hospitalId);
	
	public List<CamaDTO> obtenerCamas(Integer hospitalId);

	public int guardarCama(CamaDTO cama);
	
	public int actualizarCama(CamaDTO cama);

	public List<CatTipoCamaDTO> obtenercatTipoCam(); 

	public List<CatEstatusCamaDTO> obtenerCatEstatusCama();

	/**
	 * Interface methods are implicitly public, so this matches the explicitly public ones.
	 */
	int eliminarCama(CamaDTO cama);

	int activarCama(CamaDTO cama);
	
	
	
	public CatEstatusCamaDTO obtenerCatEstatusCamaId(Integer catEstatusId);

	public CatTipoCamaDTO obtenercatTipoCamaId(Integer catTipoCamaId); 
	
	/**
	 * Returns the bed number as String from its id.
	 */
	public String obtenerAdmCamaNumero(Integer camaId); 
	
}
