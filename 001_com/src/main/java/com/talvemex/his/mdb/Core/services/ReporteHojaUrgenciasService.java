/*
 * Declares the emergency-sheet report. It throws a checked Exception, so every caller must catch
 * or declare it.
 */
package com.talvemex.his.mdb.Core.services;

import com.talvemex.his.mdb.CEX.dto.ReporteHojaDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

public interface ReporteHojaUrgenciasService {

    RespuestaGenerica obtenerHojaUrg(ReporteHojaDTO reporteHojaDTO)throws Exception;
}
