/*
 * Declares three operations returning RespuestaGenerica: one looks up by an Integer id, and two
 * take an untyped String-to-Object parameter map whose keys the signatures leave open.
 */
package com.talvemex.his.mdb.CEX.services;

import com.talvemex.his.mdb.dto.RespuestaGenerica;

import java.util.Map;

public interface ConfiguracionOperativaService {

    public RespuestaGenerica obtenerConfiguracion(Integer id);

    public RespuestaGenerica confirmarAsistenciaPaciente(Map<String,Object> params);

    public RespuestaGenerica desconfirmarAsistenciaPaciente(Map<String,Object> params);
}
