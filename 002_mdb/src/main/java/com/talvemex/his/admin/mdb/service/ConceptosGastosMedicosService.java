/*
 * Declares add, edit and delete of ConceptoGastosMedicosDTO records plus two lookups, each
 * returning a response object.
 */
package com.talvemex.his.admin.mdb.service;

import com.talvemex.his.mdb.Core.dto.ConceptoGastosMedicosDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

public interface ConceptosGastosMedicosService {
	
	public RespuestaGenerica agregarConceptoGastosMedicos(ConceptoGastosMedicosDTO conceptoGastosMedicosDTO);
	
	public RespuestaGenerica editarConceptoGastosMedicos(ConceptoGastosMedicosDTO conceptoGastosMedicosDTO);
	
	public RespuestaGenerica eliminarConceptoGastosMedicos(ConceptoGastosMedicosDTO conceptoGastosMedicosDTO);
	
	/**
	 * Lookups take a boxed Integer, an id here and an idHospital below, so null can be passed;
	 * writes take the full DTO.
	 */
	public RespuestaGenerica obtenerConceptoGastosMedicos(Integer id);
	
	public RespuestaGenerica obtenerConceptosActivos(Integer idHospital);

}
