/*
 * MyBatis mapper for appointment permissions, in which every statement's SQL is a ${...}
 * placeholder, so the real query text is supplied outside this interface. Each method takes a
 * single String identifier. The write methods return an int count.
 */
package com.talvemex.his.mdb.dao.mybatis;

import com.talvemex.his.mdb.dto.PermisosCitasDTO;
import com.talvemex.his.mdb.dto.PermisosDTO;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

public interface PermisosCitasDAOmybatis {

	// Listado de permisos por profesional
	@Select("${QRY_LISTAR_PERMISOS_BY_PROF}")
	List<PermisosCitasDTO> ListarPermisosByProf(String idProfesinal);

	// Registro de permisos de cita
	@Insert("${QRY_GUARDAR_PERMISOS_CITAS}")
	int GuardarPermisosCitas(String jsonAsignacion);

	// Eliminar permisos de cita
	@Delete("${QRY_ELIMINAR_PERMISOS_CITAS}")
	int EliminarPermisosCitas(String idPermisoCita);

	/**
	 * Returns PermisosDTO rows, not PermisosCitasDTO, looked up by the professional's id.
	 */
	@Select("${QRY_OBTENER_PERMISO_CITA}")
	List<PermisosDTO> ObtenerPermisoCita(String profesionalId);
	
	@Select("${QRY_OBTENER_PERMISOS_CITAS_BY_ID_PERMISOS_CITAS}")
	List<PermisosCitasDTO> ObtenerPermisosCitasByidpermisoscitas(String idPermisoCitas);
	
	/**
	 * Receives only the permission id, so whatever values the update writes must come from the
	 * configured query itself.
	 */
	@Update("${QRY_MODIFICAR_PERMISOS_CITAS}")
	int ModificarPermisosCitas(String idPermisoCitas);
	
	/**
	 * Also takes just the id string; the query decides what the flag is switched to.
	 */
	@Update("${QRY_ACTIVAR_DESACTIVAR_PERMISOS_CITAS}")
	int activardesactivarpermisocitas(String idPermisoCitas);

}
