package com.talvemex.his.mdb.Core.services;

import com.talvemex.his.mdb.dto.RespuestaGenerica;

import java.util.Map;

/**
 * The two filtros_ methods take a primitive int idHospital, which cannot be null.
 * registrosMedicos_consultar takes an untyped Map<String, Object>, so its keys are unchecked until
 * run time.
 */
public interface CentroReportesService {

    /**
     * Método para listar todos los estatus epis. (filtro CR-Plantilla)
     *
     * @param idHospital int
     * @return RespuestaGenerica
     */
    RespuestaGenerica filtros_listarEpisodios(int idHospital);

    /**
     * Método para listar todos los estatus de eventos. (filtro CR-Plantilla)
     *
     * @param idHospital int
     * @return RespuestaGenerica
     */
    RespuestaGenerica filtros_listarEventos(int idHospital);

    /**
     * Método para unificar los métodos de consultaAppInfo de vistas.
     *
     * @param parametros Map
     * @return RespuestaGenerica
     */
    RespuestaGenerica registrosMedicos_consultar(final Map<String, Object> parametros);
}
