/*
 * Saves a new associated payer, modifies one or saves an existing ("viejo") one. All three take
 * the same patient-payer DTO and return an int.
 */
package com.talvemex.his.mdb.dao;

import com.talvemex.his.mdb.dto.PacPagadorAsociadoPacienteDTO;

public interface PagadorAsociadoDAO {

	
	public int guardarPagadorAsociadoNuevo(PacPagadorAsociadoPacienteDTO pagadorAsociado);
	
	
	public int modificarPagadorAsociado(PacPagadorAsociadoPacienteDTO pagadorAsociado);
	
	
	public int guardarPagadorAsociadoviejo(PacPagadorAsociadoPacienteDTO pagadorAsociado);
	
	
}
