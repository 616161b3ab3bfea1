/*
 * Declares the dispensing operations for urgent-care takes: listing pending or dispensed takes and
 * dispensing history by a PrescripcionesMedicamentoDTO filter, and dispensing or returning takes
 * passed as maps, each answered with RespuestaGenerica.
 */
package com.talvemex.his.mdb.FRM.services;

import com.talvemex.his.mdb.CEX.dto.PrescripcionesMedicamentoDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

import java.util.List;
import java.util.Map;

public interface SurtimientoService {

	public RespuestaGenerica listarTomasUrgencias(PrescripcionesMedicamentoDTO parametros);

	public RespuestaGenerica surtirTomasUrgencias(List<Map<String, Object>> listaTomas);

	public RespuestaGenerica devolverTomasUrgencias(List<Map<String, Object>> listaTomas);

	public RespuestaGenerica listarTomasSurtidasUrgencias(PrescripcionesMedicamentoDTO parametros);

	public RespuestaGenerica listarSurtimientos(PrescripcionesMedicamentoDTO parametros);

}
