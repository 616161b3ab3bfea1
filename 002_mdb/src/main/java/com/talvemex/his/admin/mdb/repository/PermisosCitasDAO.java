/*
 * Lists, reads, saves, removes and modifies PermisosCitas records. The write methods return a
 * boxed Integer, so callers that unbox the result must allow for null.
 */
package com.talvemex.his.admin.mdb.repository;

import com.talvemex.his.mdb.dto.PermisosCitasDTO;
import com.talvemex.his.mdb.dto.PermisosDTO;

import java.util.List;

public interface PermisosCitasDAO {
	
	List<PermisosCitasDTO> listarPermisosByProf(int id);
	
	public Integer guardarPermisosCitas(PermisosCitasDTO mod);
	
	/**
	 * Takes a whole PermisosCitasDTO even though the parameter is named id.
	 */
	public Integer eliminarPermisosCitas(PermisosCitasDTO id);
	
	List<PermisosDTO>obtenerPermisoCita(PermisosCitasDTO citas);
	
	List<PermisosCitasDTO>obtenerPermisosCitasByidpermisoscitas(PermisosCitasDTO citas);
	
	public Integer modificarPermisosCitas(PermisosCitasDTO mod);
}
