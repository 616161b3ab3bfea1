/*
 * Declares seven operations returning RespuestaGenerica. Four take a
 * PacPagadorAsociadoPacienteDTO, two queries take a PacPagadorAsociadoDTO and one takes a
 * PacDetalleFiscalPagadorAsoDTO. None declares checked exceptions.
 */
package com.talvemex.his.mdb.services;

import com.talvemex.his.mdb.dto.PacDetalleFiscalPagadorAsoDTO;
import com.talvemex.his.mdb.dto.PacPagadorAsociadoDTO;
import com.talvemex.his.mdb.dto.PacPagadorAsociadoPacienteDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

public interface PagadorAsociadoService {

	/**
	 * Shares its exact signature with guardarPagadorAsociadoviejo, so the method the caller picks,
	 * not the argument type, separates the two paths.
	 */
	RespuestaGenerica guardarPagadorAsociadoNuevo(
			PacPagadorAsociadoPacienteDTO pacPagadorAsociadoPacienteDTO);

	RespuestaGenerica modificarPagadorAsociado(
			PacPagadorAsociadoPacienteDTO pacPagadorAsociadoPacienteDTO);

	RespuestaGenerica eliminarRelacionPagadorPaciente(
			PacPagadorAsociadoPacienteDTO pacPagadorAsociadoPacienteDTO);

	RespuestaGenerica guardarPagadorAsociadoviejo(
			PacPagadorAsociadoPacienteDTO pacPagadorAsociadoPacienteDTO);

	RespuestaGenerica obtenerPacPagadorAsociadoPacienteByIdpacienrte(PacPagadorAsociadoDTO pacPagadorAsociadoDTO);

	RespuestaGenerica obtenerPacPagadorAsociadoPacienteByNombrePagador(PacPagadorAsociadoDTO pacPagadorAsociadoDTO);

	/**
	 * Takes PacDetalleFiscalPagadorAsoDTO instead of the PacPagadorAsociadoDTO used by the two
	 * queries above.
	 */
	RespuestaGenerica obtenerPacPagadorAsociadoPacienteByRFCPagador(PacDetalleFiscalPagadorAsoDTO PacDetalleFiscalPagadorAsoDTO);

}
