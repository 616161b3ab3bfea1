package com.talvemex.his.mdb.dao;

import com.talvemex.his.mdb.dto.PermisosCitasDTO;
import com.talvemex.his.mdb.dto.PermisosDTO;

import java.util.List;

public interface PermisosCitasDAO {

	/**
	 * Permite obtener la lista de permisos activos para 
	 * un profesional
	 * @param idProfesional Identificador del profesional a consultar
	 * @return Lista de permisos pertenecientes a un profesional
	 */
	public List<PermisosCitasDTO> listarPermisosByProf(int idProfesional);
	
	/**
	 * Permite guardar un permiso calendario
	 * @return Valor de la insercion, todo correcto si es mayor a cero
	 */
	public int guardarPermisosCitas(PermisosCitasDTO permisoCita);
	/**
	 * Permite eliminar un permiso de calendario por 
	 * el id del evento
	 * @param permisoCita
	 * @return
	 */
	public int eliminarPermisosCitas(PermisosCitasDTO permisoCita);
	/**
	 * Permite obtener un permiso de calendario por el id del evento 
	 * @return Permiso obtenido
	 */
	public List<PermisosDTO> obtenerPermisoCita(Integer permisoCita);
	/**
	 * Permite obtener la lista de permisos de acuerdo al id del evento 
	 * o id del permiso
	 * @param permisoCita
	 * @return 
	 */
	public List<PermisosCitasDTO> obtenerPermisosCitasByidpermisoscitas(PermisosCitasDTO permisoCita);
	/**
	 * Permite actualizar permisos de disponibilidad en el calendario 
	 * @param permisoCita
	 * @return
	 */
	public int modificarPermisosCitas(PermisosCitasDTO permisoCita);	
	/**
	 * Permite Activar-Inactivar un permiso de calendario
	 * @param visible
	 * @return
	 */
	public  int activardesactivarpermisocitas(PermisosCitasDTO visible);	
}
