/*
 * Declares saving and voiding an administrative discharge, fetching its PDF reports and transfer,
 * and a per-patient pending query. Each method returns a RespuestaGenerica, and all but one take
 * HspAltaAdministrativaDTO.
 */
package com.talvemex.his.mdb.URG.services;

import com.talvemex.his.mdb.dto.HspAltaAdministrativaDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

public interface UrgAltaAdministrativaService {

    public RespuestaGenerica guardaraltaAdm(HspAltaAdministrativaDTO altaAdministrativaDTO);

    public RespuestaGenerica anularAltaAdm(HspAltaAdministrativaDTO altaAdministrativaDTO);

    public RespuestaGenerica obtenerReportePDFAmbulancia(HspAltaAdministrativaDTO altaAdministrativaDTO);

    public RespuestaGenerica obtenerPdfFichaHosp(HspAltaAdministrativaDTO altaAdministrativaDTO);

    RespuestaGenerica obtenerTrasladoAltaAdm(HspAltaAdministrativaDTO altaAdministrativaDTO);

    /**
     * The id is a primitive int, so a caller holding an Integer must unbox it, and null fails
     * before the call.
     */
    public RespuestaGenerica PC_tomas_pendientes(int idPaciente);

    RespuestaGenerica obtenerReportePDFAmbulanciaURG(HspAltaAdministrativaDTO altaAdministrativaDTO);
}
