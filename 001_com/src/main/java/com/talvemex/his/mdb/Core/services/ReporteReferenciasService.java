/*
 * Declares the referral report listing. It throws a checked Exception, so every caller must catch
 * or declare it.
 */
package com.talvemex.his.mdb.Core.services;

import com.talvemex.his.mdb.Core.dto.ReferenciasDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

public interface ReporteReferenciasService {

    RespuestaGenerica listarReportesReferencias(ReferenciasDTO referenciasDTO) throws Exception;

}
