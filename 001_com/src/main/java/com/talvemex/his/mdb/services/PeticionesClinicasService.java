/*
 * Declares thirteen operations returning RespuestaGenerica, none with checked exceptions. Six take
 * a PeticionesClinicasDTO, three take a bare Integer named archivo, three take nothing and one
 * takes an EstudiosPeticionesDTO.
 */
package com.talvemex.his.mdb.services;

import com.talvemex.his.mdb.dto.EstudiosPeticionesDTO;
import com.talvemex.his.mdb.dto.PeticionesClinicasDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

public interface PeticionesClinicasService {

	RespuestaGenerica guardarPeticionesClinicas(PeticionesClinicasDTO peticionesClinicasDTO);

	RespuestaGenerica eliminarPeticionesClinicas(PeticionesClinicasDTO peticionesClinicasDTO);

	RespuestaGenerica actualizarPeticiones(PeticionesClinicasDTO peticionesClinicasDTO);

	RespuestaGenerica obtenerCatTipoPrueba();

	RespuestaGenerica obtenetPrestaciones2();

	/**
	 * The only method here taking an EstudiosPeticionesDTO.
	 */
	RespuestaGenerica obtenerProductoPrestaciones(EstudiosPeticionesDTO estudiosPeticionesDTO);

	RespuestaGenerica obtenerPrestaciones1(PeticionesClinicasDTO peticionesClinicasDTO);

	RespuestaGenerica obtenerProductoPrestacion(PeticionesClinicasDTO peticionesClinicasDTO);

	RespuestaGenerica consultaPeticionesClinicas();

	RespuestaGenerica consultarPeticion(PeticionesClinicasDTO peticionesClinicasDTO);

	/**
	 * This and the next two methods receive a single Integer named archivo rather than a DTO.
	 */
	RespuestaGenerica obtenerProductosByPrestacion1(Integer archivo);

	RespuestaGenerica imprimirFormato(Integer archivo);

	RespuestaGenerica listarEstudios(Integer archivo);

}
