package com.talvemex.his.mdb.Core.services;

import com.talvemex.his.mdb.dto.RespuestaGenerica;

/**
 * Every answer, blocked or not, comes back wrapped in RespuestaGenerica; nothing is thrown.
 */
public interface AccesoRolesService {

    /**
     * Servicio para validar si un evento debe estar bloqueado dependiendo del tipo de UC del rol.
     *
     * @param idEvento - idEvento
     * @return RespuestaGenerica
     */
    RespuestaGenerica validarEventoBloqueado(final Integer idEvento);

}
