/*
 * Declares ten operations returning RespuestaGenerica. All saves, including those for the Cie9 and
 * Prestacion records, go through BqrTipoProcedimientoDTO. Deletes and listings of those two
 * related records take their own types, TipoProcedimientoCie9DTO or TipoProcPrestacionDTO.
 */
package com.talvemex.his.mdb.BQR.services;

import com.talvemex.his.mdb.BQR.dto.BqrTipoProcedimientoDTO;
import com.talvemex.his.mdb.BQR.dto.TipoProcPrestacionDTO;
import com.talvemex.his.mdb.BQR.dto.TipoProcedimientoCie9DTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

public interface TipoProcedimientoService {
    /**
     * Saving a Cie9 entry takes a BqrTipoProcedimientoDTO, yet deleting one takes a
     * TipoProcedimientoCie9DTO. A caller therefore needs the second type to remove what it added
     * through the first.
     */
    RespuestaGenerica guardarTipoProcedimientoCie9(BqrTipoProcedimientoDTO paramBqrTipoProcedimientoDTO);

    RespuestaGenerica eliminarTipoProcedimientoCie9(TipoProcedimientoCie9DTO paramTipoProcedimientoCie9DTO);

    RespuestaGenerica guardarTipoProcedimiento(BqrTipoProcedimientoDTO paramBqrTipoProcedimientoDTO);

    RespuestaGenerica eliminarTipoProcedimiento(BqrTipoProcedimientoDTO paramBqrTipoProcedimientoDTO);

    RespuestaGenerica modificarTipoProcedimiento(BqrTipoProcedimientoDTO paramBqrTipoProcedimientoDTO);

    RespuestaGenerica listarTipoProcedimientoCie9(TipoProcedimientoCie9DTO paramTipoProcedimientoCie9DTO);

    RespuestaGenerica listarTipoProcedimiento(BqrTipoProcedimientoDTO paramBqrTipoProcedimientoDTO);

    /**
     * The same asymmetry holds here: this save takes BqrTipoProcedimientoDTO, while
     * eliminarTipoProcPrestacion and listarTipoProcPrestacion take TipoProcPrestacionDTO.
     */
    RespuestaGenerica guardarTipoProcPrestacion(BqrTipoProcedimientoDTO paramBqrTipoProcedimientoDTO);

    RespuestaGenerica eliminarTipoProcPrestacion(TipoProcPrestacionDTO paramTipoProcPrestacionDTO);

    RespuestaGenerica listarTipoProcPrestacion(TipoProcPrestacionDTO paramTipoProcPrestacionDTO);
}
