/*
 * Service contract for four groups of catalogue operations, grouped by suffix and DTO type: AS
 * uses AccionesSistemaDTO, AM uses AccionesModuloDTO, FS uses FuncionesSistemaDTO and FR uses
 * FuncionesRolDTO. Every call returns a RespuestaGenerica, and each delete takes a primitive int
 * id.
 */
package com.talvemex.his.admin.mdb.service;

import com.talvemex.his.mdb.Core.dto.AccionesModuloDTO;
import com.talvemex.his.mdb.Core.dto.AccionesSistemaDTO;
import com.talvemex.his.mdb.Core.dto.FuncionesRolDTO;
import com.talvemex.his.mdb.Core.dto.FuncionesSistemaDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

public interface AccionesSistemaService {
	
	RespuestaGenerica listarAS(); //CAT-ACCION-SISTEMA
	RespuestaGenerica editarAS(AccionesSistemaDTO dao);
	RespuestaGenerica agregarAS(AccionesSistemaDTO dao);
	RespuestaGenerica eliminarAS(int id);
	
	RespuestaGenerica listarAM(Integer id); //CAT-ACCION-SISTEMA
	RespuestaGenerica listarA(Integer id); //CAT-ACCION-SISTEMA

	RespuestaGenerica agregarAM(AccionesModuloDTO dao);
	RespuestaGenerica editarAM(AccionesModuloDTO dao);
	RespuestaGenerica eliminarAM(int id);
	
	RespuestaGenerica listarFS(Integer id);
	RespuestaGenerica agregarFS(FuncionesSistemaDTO dao);
	RespuestaGenerica editarFS(FuncionesSistemaDTO dao);
	RespuestaGenerica eliminarFS(int id);

	RespuestaGenerica listarFR(Integer id);
	RespuestaGenerica agregarFR(FuncionesRolDTO dao);
	/**
	 * The FR group declares list, add and delete, but no edit.
	 */
	RespuestaGenerica eliminarFR(int id);
	
	//Metodos GEnericos
	RespuestaGenerica listarFunciones(AccionesSistemaDTO dao);
	RespuestaGenerica listaCplGusModulos();		
	
}
