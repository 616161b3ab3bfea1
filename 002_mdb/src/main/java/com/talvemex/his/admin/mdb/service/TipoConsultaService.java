/*
 * Declares the TipoConsulta service, whose four methods all take a TipoConsultaDTO and return a
 * RespuestaGenerica.
 */
package com.talvemex.his.admin.mdb.service;

import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.TipoConsultaDTO;

public interface TipoConsultaService {

    /**
     * The lookup receives the whole DTO, not a bare id.
     */
    public RespuestaGenerica obtenerTipoConsultaId(TipoConsultaDTO tipoConsulta);

    public RespuestaGenerica actualizarTipoConsulta(TipoConsultaDTO tipoConsulta);

    public RespuestaGenerica guardarTipoConsulta(TipoConsultaDTO tipoConsulta);

    public RespuestaGenerica eliminarTipoConsulta(TipoConsultaDTO tipoConsulta);

}
