/*
 * Groups operations on procedure types, on TipoProcedimientoCie9 entries and on TipoProcPrestacion
 * entries. The Cie9 and ProcPrestacion listings take the plain DTOs, while the procedure-type
 * listing and every guardar and actualizar method take the Bqr-prefixed DTOs. The eliminar methods
 * key on a single Integer id. Every write and both hospital-id lookups return a boxed Integer, so
 * a null result can reach callers that unbox it.
 */
package com.talvemex.his.admin.mdb.repository;

import com.talvemex.his.mdb.BQR.dto.BqrTipoProcPrestacionDTO;
import com.talvemex.his.mdb.BQR.dto.BqrTipoProcedimientoCie9DTO;
import com.talvemex.his.mdb.BQR.dto.BqrTipoProcedimientoDTO;
import com.talvemex.his.mdb.BQR.dto.TipoProcPrestacionDTO;
import com.talvemex.his.mdb.BQR.dto.TipoProcedimientoCie9DTO;

import java.util.List;

public interface TipoProcedimientoDAO {

	public List<TipoProcedimientoCie9DTO> listarTipoProcedimientoCie9(TipoProcedimientoCie9DTO tipoProcedimientoCie9DTO);
	
	public List<TipoProcPrestacionDTO> listarTipoProcPrestacionn(TipoProcPrestacionDTO tipoProcedimientoPrest);
		
	public List<BqrTipoProcedimientoDTO> listarTipoProcedimiento(BqrTipoProcedimientoDTO  tipoProcedi);
	
	/**
	 * Takes no argument and returns bare Integer values rather than DTOs.
	 */
	public List<Integer> listarMedicamentos();
	
	public Integer guardarTipoProcedimientoCie9(BqrTipoProcedimientoCie9DTO tipoProcedimientoCie9DTO);
	
	public Integer eliminarTipoProcedimientoCie9(Integer tipoProcedimientoId);
		
	public Integer guardarTipoProcedimiento(BqrTipoProcedimientoDTO tipoProcedimiento);

	public Integer actualizarTipoProcedimientoEstatus(BqrTipoProcedimientoDTO tipoProcedimientoEstatus);
	
	public Integer actualizarTipoProcedimiento(BqrTipoProcedimientoDTO tipoProcedimiento);

	public Integer obtenerTipoProcedimientoHospitalId(Integer hospitalId);
	
	public Integer obtenerAdmProductoPresetacionHospitalId(Integer hospitalId);
	
	public Integer guardarTipoProcPrestacion(BqrTipoProcPrestacionDTO tipoProcPrestacionDTO);
	
	public Integer eliminarTipoProcPrestacion(Integer tipoProcPrestacionId);
	
}
