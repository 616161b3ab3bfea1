package com.talvemex.his.admin.mdb.service;

import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.HospitalDTO;
import com.talvemex.his.mdb.dto.menu.AdmAccionDTO;
import com.talvemex.his.mdb.dto.menu.AdmFuncionDTO;
import com.talvemex.his.mdb.dto.menu.AdmModuloDTO;
import com.talvemex.his.mdb.dto.menu.AdmPortalDTO;

/**
 * listaMenus takes Integer so that null can request every module. The single-item lookups take the
 * whole DTO, not an id. The portal-by-hospital query takes a HospitalDTO. Deletes and changes of
 * portals and modules also take their DTO, never a bare id.
 */
public interface AdmMenuService {

	//Lista el menu completo para imirtir, si se pasa NULL se trae todos
	//si se pasa el id del Modulo, entonces se trae solo los datos de un MODULO
	public RespuestaGenerica listaMenus(Integer moduloID);
	//Obtiene todos los moludos que tiene configurados a nivel sistema
	public RespuestaGenerica listaModulos();
	//Obtiene todos los portales que tiene configurados a nivel sistema
	public RespuestaGenerica listaPortales();
	//Obtiene todas las acciones que existe a nivel sistema
	public RespuestaGenerica listaAcciones();
	//Obtiene todas las funciones que existe a nivel sistema
	public RespuestaGenerica listaFunciones();
	//obtiene a peticion un portal 
	public RespuestaGenerica obtenPortal (AdmPortalDTO portal);
	
	//obtiene a peticion una funcion
	public RespuestaGenerica obtenFuncion (AdmFuncionDTO funcion);
	
	//Obtiene un modulo en espesifico
	public RespuestaGenerica obtenModulo(AdmModuloDTO modulo);
	//Obtiene accion en especifico
	public RespuestaGenerica obtenAccion(AdmAccionDTO accion);
	
	//Obtiene los portales que se tiene configurado por hospital
	public RespuestaGenerica obtenPortalesByHospitalID(HospitalDTO hospital);
	//Obtiene los modulos relacionados con un portal
	public RespuestaGenerica obtenModulosByPortalID(AdmPortalDTO portal);
	//Permite insertar un portal
	public RespuestaGenerica altaPortal(AdmPortalDTO portal);
	//Permite insertar un modulo
	public RespuestaGenerica altaModulo(AdmModuloDTO modulo);
	//Permite eliminar un portal
	public RespuestaGenerica bajaPortal(AdmPortalDTO portalDTO);
	//Permite eliminar un modulo
	public RespuestaGenerica bajaModulo(AdmModuloDTO moduloDTO);
	//Permite modificar un portal
	public RespuestaGenerica cambioPortal(AdmPortalDTO portalDTO);
	//Permite modificar un modulo
	public RespuestaGenerica cambioModulo(AdmModuloDTO moduloDTO);
}
