/*
 * Declares the unidad médica contract: lookups taking an Integer hospitalId, save and update from
 * a UnidadMedicaDTO, eliminar and activar calls, and a listing keyed by a HospitalDTO. Every
 * method answers with a RespuestaGenerica.
 */
package com.talvemex.his.mdb.services.adm;

import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.HospitalDTO;
import com.talvemex.his.mdb.dto.adm.UnidadMedicaDTO;

import java.lang.reflect.InvocationTargetException;

public interface UnidadMedicaService {
	
	public RespuestaGenerica obtenerUnidadMedicaId(Integer hospitalId) throws IllegalAccessException, InvocationTargetException;
	
	public RespuestaGenerica obtenerUnidadMedicaActivas(Integer hospitalId);
	
	public RespuestaGenerica obtenerUnidadMedica(Integer hospitalId);
	
	/**
	 * Save and update, like the lookup by id, declare the checked reflection exceptions, so
	 * callers must catch or rethrow them; the remaining methods declare none.
	 */
	public RespuestaGenerica guardarUnidadMedica(UnidadMedicaDTO unidadMedica) throws  IllegalAccessException, InvocationTargetException;
	
	public RespuestaGenerica actualizarUnidadMedica(UnidadMedicaDTO unidadMedica ) throws  IllegalAccessException, InvocationTargetException;
	
	public RespuestaGenerica eliminarUnidadMedica(UnidadMedicaDTO unidadMedica );
	
	public RespuestaGenerica activarUnidadMedica(UnidadMedicaDTO unidadMedica);
	
	public RespuestaGenerica listaUnidadesMedicasByHospitalID(HospitalDTO unidadMedica);
	

}
