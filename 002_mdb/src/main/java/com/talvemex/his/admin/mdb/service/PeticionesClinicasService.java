/*
 * Declares save, delete and update of clinical requests, lookups of test types, prestaciones and
 * product prestaciones, and queries over all requests or a single one. Most methods take
 * PeticionesClinicasDTO; obtenerProductoPrestaciones alone takes EstudiosPeticionesDTO, and three
 * methods take no arguments.
 */
package com.talvemex.his.admin.mdb.service;

import com.talvemex.his.mdb.dto.EstudiosPeticionesDTO;
import com.talvemex.his.mdb.dto.PeticionesClinicasDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

public interface PeticionesClinicasService {

	RespuestaGenerica guardarPeticionesClinicas(PeticionesClinicasDTO req);

	RespuestaGenerica eliminarPeticionesClinicas(PeticionesClinicasDTO req);

	RespuestaGenerica actualizarPeticiones(PeticionesClinicasDTO req);

	RespuestaGenerica obtenerCatTipoPrueba();

	RespuestaGenerica obtenetPrestaciones2();

	RespuestaGenerica obtenerProductoPrestaciones(EstudiosPeticionesDTO req);

	RespuestaGenerica obtenerPrestaciones1(PeticionesClinicasDTO req);

	/**
	 * Shares the singular name with a plural sibling above but takes the clinical-request DTO.
	 */
	RespuestaGenerica obtenerProductoPrestacion(PeticionesClinicasDTO req);

	RespuestaGenerica consultaPeticionesClinicas();

	RespuestaGenerica consultarPeticion(PeticionesClinicasDTO req);

}
