package com.talvemex.his.mdb.Core.dao;

import com.talvemex.his.mdb.Core.dto.ServEspecialidadFirmaDTO;

/**
 * user is an int id here, not the String user name taken by lookups elsewhere.
 */
public interface CorePrescripcionesMedicamentosDAO {

	/**
	 * <p>Metodo para obtener el nombre para la firma de un doctor por user</p>
	 * 
	 * @param hospitalId hospitalId
	 * @param user user
	 * 
	 * @return ServEspecialidadFirmaDTO
	 */
	public ServEspecialidadFirmaDTO obtenerCedula(int hospitalId, int user);

}
