/*
 * Declares five operations returning RespuestaGenerica with no checked exceptions. Four take a
 * PacPacienteArchivoDTO, and obtenerCatalogoByIdioma takes an OpcionCatalogoComunDTO instead.
 */
package com.talvemex.his.mdb.services;

import com.talvemex.his.mdb.dto.OpcionCatalogoComunDTO;
import com.talvemex.his.mdb.dto.PacPacienteArchivoDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

public interface PacPacienteArchivoService {

	RespuestaGenerica guardarPacPacienteArchivo(PacPacienteArchivoDTO pacPacienteArchivoDTO);

	RespuestaGenerica eliminarPacPacienteArchivo(PacPacienteArchivoDTO pacPacienteArchivoDTO);

	RespuestaGenerica actualizarPacPacienteArchivo(PacPacienteArchivoDTO pacPacienteArchivoDTO);

	/**
	 * The only method here whose input is not a PacPacienteArchivoDTO.
	 */
	RespuestaGenerica obtenerCatalogoByIdioma(OpcionCatalogoComunDTO opcionCatalogoComunDTO);

	RespuestaGenerica obtenerArchivoByIdPaciente(PacPacienteArchivoDTO pacPacienteArchivoDTO);

}
