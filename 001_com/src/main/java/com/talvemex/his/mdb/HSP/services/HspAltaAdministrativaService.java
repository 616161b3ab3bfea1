/*
 * Declares six operations, all returning RespuestaGenerica and none declaring checked exceptions;
 * five take an HspAltaAdministrativaDTO.
 */
package com.talvemex.his.mdb.HSP.services;

import com.talvemex.his.mdb.dto.HspAltaAdministrativaDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

public interface HspAltaAdministrativaService {
    RespuestaGenerica guardaraltaAdm(HspAltaAdministrativaDTO dato);
    RespuestaGenerica anularAltaAdm(HspAltaAdministrativaDTO dato);
    RespuestaGenerica obtenerReportePDFAmbulancia(HspAltaAdministrativaDTO dato);
    RespuestaGenerica obtenerPdfFichaHosp(HspAltaAdministrativaDTO dato);
    RespuestaGenerica obtenerTrasladoAltaAdm(HspAltaAdministrativaDTO dato);
    /**
     * Takes a bare int rather than the DTO, so it can never receive null.
     */
    RespuestaGenerica PC_tomas_pendientes(int dato);

}
