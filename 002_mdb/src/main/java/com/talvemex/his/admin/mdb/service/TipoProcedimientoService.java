/*
 * Declares the TipoProcedimiento service across three record kinds: the type itself, its Cie9
 * links and its prestacion links, with save, delete and list for each and a modify for the type.
 */
package com.talvemex.his.admin.mdb.service;

import com.talvemex.his.mdb.BQR.dto.BqrTipoProcedimientoDTO;
import com.talvemex.his.mdb.BQR.dto.TipoProcPrestacionDTO;
import com.talvemex.his.mdb.BQR.dto.TipoProcedimientoCie9DTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

public interface TipoProcedimientoService {

    /**
     * Saving a Cie9 or prestacion link takes a BqrTipoProcedimientoDTO, while deleting or listing
     * one takes the narrower link DTO, so callers build different objects per step.
     */
    public RespuestaGenerica guardarTipoProcedimientoCie9(BqrTipoProcedimientoDTO requestBQR);

    public RespuestaGenerica eliminarTipoProcedimientoCie9(TipoProcedimientoCie9DTO requestBQR);

    public RespuestaGenerica guardarTipoProcedimiento(BqrTipoProcedimientoDTO requestBQR);

    public RespuestaGenerica eliminarTipoProcedimiento(BqrTipoProcedimientoDTO requestBQR);

    public RespuestaGenerica modificarTipoProcedimiento(BqrTipoProcedimientoDTO requestBQR);

    public RespuestaGenerica listarTipoProcedimientoCie9(TipoProcedimientoCie9DTO requestBQR);

    public RespuestaGenerica listarTipoProcedimiento(BqrTipoProcedimientoDTO requestBQR);

    public RespuestaGenerica guardarTipoProcPrestacion(BqrTipoProcedimientoDTO requestBQR);

    public RespuestaGenerica eliminarTipoProcPrestacion(TipoProcPrestacionDTO requestBQR);

    public RespuestaGenerica listarTipoProcPrestacion(TipoProcPrestacionDTO requestBQR);

}
