/*
 * Declares operations on equipment records for a hospital: reads, saves, updates, deletes and
 * activations of EquipoDTO, the equipment type catalog, the service specialties linked to a team,
 * and the staff assigned to it. Every method returns RespuestaGenerica except Existe, which
 * returns Integer.
 */
package com.talvemex.his.mdb.services.adm;

import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.CatServEspecialidadDTO;
import com.talvemex.his.mdb.dto.adm.EquipoDTO;
import com.talvemex.his.mdb.dto.adm.PersonalEquipoDTO;
import com.talvemex.his.mdb.dto.adm.SalaUbicacionDTO;

import java.lang.reflect.InvocationTargetException;

public interface EquipoService {	
	
	public RespuestaGenerica ObtenerEquipoId(Integer id) throws IllegalAccessException, InvocationTargetException;
	public RespuestaGenerica obtenerIdsEquipo(SalaUbicacionDTO dto) throws IllegalAccessException, InvocationTargetException;
	public RespuestaGenerica ListaEquiposActivos(Integer idHosp);
	public RespuestaGenerica ListaEquipo(Integer idHosp);	
	/**
	 * Declares no checked exceptions, unlike actualizarEquipo on the next lines.
	 */
	public RespuestaGenerica guardarEquipo(EquipoDTO dto);
	public RespuestaGenerica actualizarEquipo(EquipoDTO dto) throws IllegalAccessException, InvocationTargetException;
	public RespuestaGenerica eliminarEquipo(EquipoDTO dto);
	public RespuestaGenerica activarEquipo(EquipoDTO dto);
	public RespuestaGenerica ListaCatTipoEquipo();
	/**
	 * Takes a primitive int, so null cannot be passed; obtenPersonalEquiposPorEquipo below takes a
	 * PersonalEquipoDTO instead.
	 */
	public RespuestaGenerica obtenPersonalEquipos(int id);
	public RespuestaGenerica ObtenerAdmEquipoSerEspecialidadId(Integer id);
	/**
	 * This and agregarSerEspeEquipo take a CatServEspecialidadDTO and declare the checked
	 * reflection exceptions.
	 */
	public RespuestaGenerica eliminarServEspeEquipo(CatServEspecialidadDTO dto) throws IllegalAccessException, InvocationTargetException;
	public RespuestaGenerica agregarSerEspeEquipo(CatServEspecialidadDTO dto) throws IllegalAccessException, InvocationTargetException;
	/**
	 * The only method in this interface that returns a bare Integer rather than a
	 * RespuestaGenerica. It takes the same DTO type as the two methods above.
	 */
	public Integer Existe(CatServEspecialidadDTO dto);

	/**
	 * Staff assignment and removal both take a PersonalEquipoDTO and declare no checked
	 * exceptions.
	 */
	public RespuestaGenerica asignarPersonal(PersonalEquipoDTO dto);
	public RespuestaGenerica eliminarPersonal(PersonalEquipoDTO dto);
	public RespuestaGenerica obtenPersonalEquiposPorEquipo(PersonalEquipoDTO dto);

}
