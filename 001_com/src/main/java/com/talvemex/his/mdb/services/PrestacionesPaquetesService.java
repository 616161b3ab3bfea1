/*
 * Declares eight operations that all take an AdmPrestacionesPaquetesDTO from the adm package and
 * return RespuestaGenerica. They form two parallel sets of four, Paquete and Grupo, with matching
 * add, query, delete and edit names.
 */
package com.talvemex.his.mdb.services;

import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.AdmPrestacionesPaquetesDTO;

public interface PrestacionesPaquetesService {

	RespuestaGenerica agregarPrestacionPaquete (AdmPrestacionesPaquetesDTO admPrestacionesPaquetesDTO);
	
	RespuestaGenerica consultarPrestacionesPaquete (AdmPrestacionesPaquetesDTO admPrestacionesPaquetesDTO);
	
	RespuestaGenerica eliminarPrestacionPaquete (AdmPrestacionesPaquetesDTO admPrestacionesPaquetesDTO);
	
	RespuestaGenerica editarPrestacionPaquete (AdmPrestacionesPaquetesDTO admPrestacionesPaquetesDTO);
	
	/**
	 * Starts the Grupo set, which mirrors the four Paquete methods above one for one with the same
	 * DTO type.
	 */
	RespuestaGenerica agregarPrestacionGrupo (AdmPrestacionesPaquetesDTO admPrestacionesPaquetesDTO);
	
	RespuestaGenerica consultarPrestacionesGrupos (AdmPrestacionesPaquetesDTO admPrestacionesPaquetesDTO);
	
	RespuestaGenerica eliminarPrestacionGrupo (AdmPrestacionesPaquetesDTO admPrestacionesPaquetesDTO);
	
	RespuestaGenerica editarPrestacionGrupo (AdmPrestacionesPaquetesDTO admPrestacionesPaquetesDTO);

}
