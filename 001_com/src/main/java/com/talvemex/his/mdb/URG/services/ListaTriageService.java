/*
 * Declares listing and voiding of triage intakes, plus the catalogue of void reasons, each
 * returning a RespuestaGenerica.
 */
package com.talvemex.his.mdb.URG.services;

import com.talvemex.his.mdb.URG.dto.UrgIngresoTriageDTO;
import com.talvemex.his.mdb.dto.OpcionCatalogoComunDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

public interface ListaTriageService {

    RespuestaGenerica ObtenerIngresoTriage(UrgIngresoTriageDTO triage);

    /**
     * This takes the same DTO type as ObtenerIngresoTriage, so the intake to void is identified
     * inside that object.
     */
    RespuestaGenerica AnularIngresoTriage(UrgIngresoTriageDTO triage);

    RespuestaGenerica listarMotivoAnulacionTriage(OpcionCatalogoComunDTO opcionCatalogoComunDTO);

}
