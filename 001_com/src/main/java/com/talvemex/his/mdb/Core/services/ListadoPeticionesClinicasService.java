/*
 * Declares the listing, status change and history query for clinical requests. Every method takes
 * a ListaPeticionesDTO.
 */
package com.talvemex.his.mdb.Core.services;

import com.talvemex.his.mdb.Core.dto.ListaPeticionesDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

public interface ListadoPeticionesClinicasService {

    /**
     * The request status is passed as a separate int next to the DTO, so it cannot be null.
     */
    RespuestaGenerica obtenerListaPeticiones(int estatusSolicitud, ListaPeticionesDTO dto);

    RespuestaGenerica cambioEstatusPeticionClinica(ListaPeticionesDTO dto);

    RespuestaGenerica obtenerHistPeticionesClinicas(ListaPeticionesDTO dto);
}
