/*
 * Declares six operations, each taking a single CentroCostosDTO, listings included, and returning
 * a response object; deactivation and activation are separate calls.
 */
package com.talvemex.his.admin.mdb.service;

import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.CentroCostosDTO;

public interface CentroCostoService {

	public RespuestaGenerica listarCentroCostoHospital(CentroCostosDTO centroCostosDTO );
	
	public RespuestaGenerica listarCentroCostoActivosHospital(CentroCostosDTO centroCostosDTO);

	public RespuestaGenerica agregarCentroCosto(CentroCostosDTO centroCostosDTO);

	public RespuestaGenerica editarCentroCosto(CentroCostosDTO centroCostosDTO);

	public RespuestaGenerica desactivarCentroCosto(CentroCostosDTO centroCostosDTO);

	public RespuestaGenerica activarCentroCosto(CentroCostosDTO centroCostosDTO);
}
