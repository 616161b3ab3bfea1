package com.talvemex.his.mdb.dao;

import com.talvemex.his.mdb.dto.AccionDTO;

import java.util.List;

/**
 * The two list methods take the same filter DTO. Available and assigned actions are complementary
 * views of one role. Insert and delete return affected-row counts, so 0 means no row matched.
 */
public interface AccionesDAO {

	/**
	 * Lista de acciones que no estan asignadas al rol
	 * @param accionDTO Datos de filtro
	 * @return Lista de acciones
	 */
	List<AccionDTO> getAccionesDisponibles(AccionDTO accionDTO);
	
	/**
	 * Lista de acciones asignadas al rol
	 * @param accionDTO Datos de filtro
	 * @return Lista de acciones
	 */
	List<AccionDTO> getAccionesAsignadas(AccionDTO accionDTO);
	
	/**
	 * Insercion de la accion asignada a un rol
	 * @param accionDTO Datos de registro
	 * @return Numero de registros insertados
	 */
	int insertAccionToRole(AccionDTO accionDTO);
	
	/**
	 * Eliminacion de la accion asignada a un rol
	 * @param accionDTO Datos de filtro
	 * @return Numero de registros eliminados
	 */
	int deleteAccionToRole(AccionDTO accionDTO);
	
}
