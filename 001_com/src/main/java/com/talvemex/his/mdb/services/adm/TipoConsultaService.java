/*
 * Declares lookup, reference lookup, update, save, delete and default-value operations on consult
 * types, each taking a TipoConsultaDTO and returning RespuestaGenerica, with no checked
 * exceptions.
 */
package com.talvemex.his.mdb.services.adm;

import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.TipoConsultaDTO;

public interface TipoConsultaService {

    public RespuestaGenerica obtenerTipoConsultaId (TipoConsultaDTO data);
    public RespuestaGenerica obtenerTipoConsultaIdRef (TipoConsultaDTO data);
    public RespuestaGenerica actualizarTipoConsulta (TipoConsultaDTO data);
    public RespuestaGenerica guardarTipoConsulta (TipoConsultaDTO data);
    public RespuestaGenerica eliminarTipoConsulta (TipoConsultaDTO data);
    public RespuestaGenerica valorDefaultTipoConsulta (TipoConsultaDTO data);

}
