package com.talvemex.his.admin.mdb.service;

import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.AdmPrestacionesPaquetesDTO;

/**
 * Declares two parallel sets of add, query, delete and edit operations, one for package
 * prestaciones and one for group prestaciones. Both sets use AdmPrestacionesPaquetesDTO, so in the
 * signatures only the parameter name (prest versus grupo) separates them.
 */
public interface PrestacionesPaquetesService {

	/**** Gestión de prestaciones (Paquetes) ****/

	RespuestaGenerica agregarPrestacionPaquete(AdmPrestacionesPaquetesDTO prest);

	RespuestaGenerica consultarPrestacionesPaquete(AdmPrestacionesPaquetesDTO prest);

	RespuestaGenerica eliminarPrestacionPaquete(AdmPrestacionesPaquetesDTO prest);

	RespuestaGenerica editarPrestacionPaquete(AdmPrestacionesPaquetesDTO prest);

	/**** Gestión de prestaciones (Grupos) ****/

	RespuestaGenerica agregarPrestacionGrupo(AdmPrestacionesPaquetesDTO grupo);

	/**
	 * The group set mirrors the package set one for one, with the same DTO and return type.
	 */
	RespuestaGenerica consultarPrestacionesGrupos(AdmPrestacionesPaquetesDTO grupo);

	RespuestaGenerica eliminarPrestacionGrupo(AdmPrestacionesPaquetesDTO grupo);

	RespuestaGenerica editarPrestacionGrupo(AdmPrestacionesPaquetesDTO grupo);

}
