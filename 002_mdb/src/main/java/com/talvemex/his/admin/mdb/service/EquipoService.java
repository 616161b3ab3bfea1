/*
 * Declares equipment operations plus links from equipment to service specialties and to staff.
 * Every method returns a RespuestaGenerica except Existe, which returns an Integer.
 */
package com.talvemex.his.admin.mdb.service;

import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.CatServEspecialidadDTO;
import com.talvemex.his.mdb.dto.adm.EquipoDTO;
import com.talvemex.his.mdb.dto.adm.PersonalEquipoDTO;
import com.talvemex.his.mdb.dto.adm.SalaUbicacionDTO;

import java.lang.reflect.InvocationTargetException;

public interface EquipoService {

	RespuestaGenerica ObtenerEquipoId(Integer id) throws IllegalAccessException, InvocationTargetException;

	/**
	 * Takes a SalaUbicacionDTO even though the parameter is named idHospital, and declares the
	 * reflection checked exceptions.
	 */
	RespuestaGenerica obtenerIdsEquipo(SalaUbicacionDTO idHospital) throws IllegalAccessException, InvocationTargetException;

	RespuestaGenerica ListaEquiposActivos(Integer idHospital);

	RespuestaGenerica ListaEquipo(Integer idHospital);

	RespuestaGenerica guardarEquipo(EquipoDTO equipoDTO);

	RespuestaGenerica actualizarEquipo(EquipoDTO equipoDTO) throws IllegalAccessException, InvocationTargetException;

	RespuestaGenerica eliminarEquipo(EquipoDTO equipoDTO);

	RespuestaGenerica activarEquipo(EquipoDTO equipoDTO);
	
	RespuestaGenerica ListaCatTipoEquipo();
	
	/**
	 * The category id is a primitive int, so a null Integer argument fails on unboxing before the
	 * call.
	 */
	RespuestaGenerica obtenPersonalEquipos(int idCat);
	
	RespuestaGenerica ObtenerAdmEquipoSerEspecialidadId(Integer id);
	
	RespuestaGenerica eliminarServEspeEquipo(CatServEspecialidadDTO equipoDTO) throws IllegalAccessException, InvocationTargetException;
	
	RespuestaGenerica agregarSerEspeEquipo(CatServEspecialidadDTO equipoDTO) throws IllegalAccessException, InvocationTargetException;
	
	/**
	 * The only method here that returns a bare Integer instead of a RespuestaGenerica; how its
	 * value encodes the result is set by the implementation.
	 */
	Integer Existe (CatServEspecialidadDTO catServEspecialidadDTO);
	
	/**
	 * These three staff operations each take a PersonalEquipoDTO and declare no checked
	 * exceptions.
	 */
	RespuestaGenerica asignarPersonal(PersonalEquipoDTO Dto);
	
	RespuestaGenerica eliminarPersonal(PersonalEquipoDTO Dto );
	
	RespuestaGenerica obtenPersonalEquiposPorEquipo(PersonalEquipoDTO Dto);
}
