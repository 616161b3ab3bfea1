/*
 * Declares queries returning ListaPeticionesDTO lists for clinical requests and
 * interconsultations, two of them selected by an int tipo.
 */
package com.talvemex.his.mdb.HSP.dao;

import com.talvemex.his.mdb.Core.dto.ListaPeticionesDTO;

import java.util.List;

public interface HSPPeticionesClinicasDAO {
	
	List<ListaPeticionesDTO> obtenerPeticionesClinicas(int tipo, ListaPeticionesDTO parametros);
	List<ListaPeticionesDTO> obtenerInterconsulta(int tipo, ListaPeticionesDTO parametros);
	List<ListaPeticionesDTO> obtenerInterconsultaTransEsp(ListaPeticionesDTO parametros);

}
