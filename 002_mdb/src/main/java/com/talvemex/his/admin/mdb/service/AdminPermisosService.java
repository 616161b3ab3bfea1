package com.talvemex.his.admin.mdb.service;

import com.talvemex.his.admin.mdb.RespuestaGenerica;
import com.talvemex.his.admin.mdb.repositoryImpl.AdminPermisosDTO;

import java.util.Map;

/**
 * 
 * Se define la interfaz del servicio que permite agregar, editar, eliminar y consultar
 *	permisos
 * 
 */
public interface AdminPermisosService {
	/**
	 * guardarPermisos takes a raw Map, so its keys are not checked at compile time. The other
	 * methods take typed arguments.
	 */
	RespuestaGenerica  guardarPermisos(Map<String, Object> params);
	RespuestaGenerica  editarPermisos(AdminPermisosDTO adm);
	RespuestaGenerica  eliminarPermisos(AdminPermisosDTO adm);
	RespuestaGenerica  consultarPermisos(Integer rolDetId);

}
