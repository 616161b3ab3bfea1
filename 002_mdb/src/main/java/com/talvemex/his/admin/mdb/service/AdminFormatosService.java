/*
 * Service contract for global formats and logos. The catalogue and module lookups take no
 * argument, while registering, listing, deleting and status updates each take one AdminFormatosDTO
 * and return a RespuestaGenerica.
 */
package com.talvemex.his.admin.mdb.service;

import com.talvemex.his.mdb.dto.AdminFormatosDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

/**
 * Esta interfaz se utiliza para declarar todos los metodos necesarios para operar con los formatos globales
 */
public interface AdminFormatosService {

	public RespuestaGenerica listaCatFormatos();

	public RespuestaGenerica obtenerModulos();

	public RespuestaGenerica registrarFormato(AdminFormatosDTO formatosDto);
	
	/**
	 * Logos share the formats DTO but have their own register, list and delete calls.
	 */
	public RespuestaGenerica registrarLogo(AdminFormatosDTO formatosDto);

	public RespuestaGenerica eliminarFormatos(AdminFormatosDTO formatosDto);
	
	public RespuestaGenerica listarFormatos(AdminFormatosDTO formatosDto);
	
	public RespuestaGenerica listarLogos(AdminFormatosDTO formatosDto);
	
	public RespuestaGenerica eliminarLogo(AdminFormatosDTO formatosDto);
	
	public RespuestaGenerica actualizarEstatus(AdminFormatosDTO formatosDto);
	
}
