/*
 * Declares four operations that all take an HspPerfilSignosVitalesDTO and return
 * RespuestaGenerica, with no checked exceptions declared.
 */
package com.talvemex.his.mdb.HSP.services;

import com.talvemex.his.mdb.HSP.dto.HspPerfilSignosVitalesDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

public interface HspPerfilSignosVitalesService {

    RespuestaGenerica guardarPerfilSignosVitales(HspPerfilSignosVitalesDTO perfilSignosVitalesDTO);

    RespuestaGenerica eliminarPerfilSignosVitales(HspPerfilSignosVitalesDTO perfilSignosVitalesDTO);

    RespuestaGenerica listaPerfilSignosVitales(HspPerfilSignosVitalesDTO hspPerfilSignosVitalesDTO);

    /**
     * Takes the same DTO type as the save, delete and list methods.
     */
    RespuestaGenerica actualidadPerfilSignosVitales(HspPerfilSignosVitalesDTO hspPerfilSignosVitalesDTO);
}
