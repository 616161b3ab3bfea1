/*
 * Declares three billing operations: running and cancelling an account separation from one
 * SeparacionCuentaDTO, and checking the coverage of a list of prestaciones.
 */
package com.talvemex.his.mdb.FAC.services;

import com.talvemex.his.mdb.FAC.dto.SeparacionCuentaDTO;
import com.talvemex.his.mdb.dto.PacEventoPrestacionDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

import java.util.List;

public interface FacturacionServiceV2 {

    RespuestaGenerica ejecutarSeparacionCuentas(SeparacionCuentaDTO separacionCuentaDTO);
    RespuestaGenerica anularSeparacionCuentas(SeparacionCuentaDTO separacionCuentaDTO);
    RespuestaGenerica validaCoberturaPrestaciones(List<PacEventoPrestacionDTO> prestaciones);
}
