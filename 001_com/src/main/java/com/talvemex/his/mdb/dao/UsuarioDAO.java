package com.talvemex.his.mdb.dao;

import com.talvemex.his.mdb.dto.UserProfileDTO;
import com.talvemex.his.mdb.dto.adm.CedulaDTO;

import java.util.List;

public interface UsuarioDAO {

	/**
	 * This takes no filter argument.
	 */
	public List<UserProfileDTO> getUserListDTO();
	/** Obtiene la lista de las cedulas que tiene el profesional de la salud,
	 * de acuerdo al identificador
	 * @parámetro Integer idProfesionalSalud
	 * @return lista de CedulaDTO con la informacion de las cedulas
	 * 
	 */
	public List<CedulaDTO> obtenerCedulas(Integer idProfesionalSalud);
	
	/**
	 * This returns plain strings, unlike obtenerCedulas, which returns full CedulaDTO rows for the
	 * same Integer id.
	 */
	public List<String> obtenerCedulasEscolaridad(Integer idProfesionalSalud);
	
}
