/*
 * Service contract for triage administration in three levels: groups are looked up by hospital id,
 * levels by group id and questions by level id. Groups and levels can be added, updated and
 * deleted through AdminTriageDTO, while questions can only be added or deleted.
 * agregarlstPreguntas adds questions through AdminTriagePreguntasDTO.
 */
package com.talvemex.his.admin.mdb.service;

import com.talvemex.his.mdb.URG.dto.AdminTriageDTO;
import com.talvemex.his.mdb.URG.dto.AdminTriagePreguntasDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

/**
 * Interfaz de administracion de triage
 */
public interface AdminTriageService 
{
	//Recuperacion de catalogos para mostrar en un federado de administracion de triage
	public RespuestaGenerica obtenerGruposHospital(Integer hospitalId);
	public RespuestaGenerica obtenerNivelesGrupo(Integer grupoId);
	public RespuestaGenerica obtenerPreguntasNivel(Integer nivelId);
	/**
	 * Unlike the id-based lookups above, this one takes the whole AdminTriageDTO.
	 */
	public RespuestaGenerica obtenerPreguntas(AdminTriageDTO adminTriageDto);
	
	//Mantenimiento de elementos de los catalogos
	public RespuestaGenerica agregarGrupo(AdminTriageDTO adminTriageDto);
	public RespuestaGenerica actualizarGrupo(AdminTriageDTO adminTriageDto);
	public RespuestaGenerica eliminarGrupo(AdminTriageDTO adminTriageDto);
	
	public RespuestaGenerica agregarNivel(AdminTriageDTO adminTriageDto);
	public RespuestaGenerica actualizarNivel(AdminTriageDTO adminTriageDto);
	public RespuestaGenerica eliminarNivel(AdminTriageDTO adminTriageDto);
	
	public RespuestaGenerica agregarPregunta(AdminTriageDTO adminTriageDto);
	public RespuestaGenerica eliminarPregunta(AdminTriageDTO adminTriageDto);
	
	public RespuestaGenerica agregarlstPreguntas(AdminTriagePreguntasDTO adminTriageDto);
}
