/*
 * Declares eight operations, and each one returns a RespuestaGenerica. The first three take
 * HspAltaAdministrativaDTO and the last four take BqrAltaAdministrativaDTO, while
 * PC_tomas_pendientes takes only an int eventoId. anularAltaAdm and AnularAltaAdministrativa are
 * distinct methods that differ in case and in parameter type.
 */
package com.talvemex.his.mdb.BQR.services;

import com.talvemex.his.mdb.BQR.dto.BqrAltaAdministrativaDTO;
import com.talvemex.his.mdb.dto.HspAltaAdministrativaDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

public interface BQRAltaAdministrativaService {

    RespuestaGenerica anularAltaAdm(HspAltaAdministrativaDTO altaAdm);

    RespuestaGenerica obtenerReportePDFAmbulancia(HspAltaAdministrativaDTO altaAdm);

    RespuestaGenerica obtenerPdfFichaHosp(HspAltaAdministrativaDTO altaAdm);

    RespuestaGenerica PC_tomas_pendientes(int eventoId);


    RespuestaGenerica altaAdministrativa(BqrAltaAdministrativaDTO bqrAltaAdministrativaDTO);

    RespuestaGenerica AnularAltaAdministrativa(BqrAltaAdministrativaDTO bqrAltaAdministrativaDTO);

    RespuestaGenerica obtenerPdfAltaAdm(BqrAltaAdministrativaDTO bqrAltaAdministrativaDTO);

    RespuestaGenerica obtenerDatosAmbulancia(BqrAltaAdministrativaDTO bqrAltaAdministrativaDTO);
}
