package com.talvemex.his.mdb.Core.services;

import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.CentroCostosDTO;

/**
 * The public modifier on each method is redundant, since interface methods are implicitly public,
 * and removing it changes nothing. All six operations take a whole CentroCostosDTO, including
 * activar and desactivar. The caller must therefore fill its identifying fields rather than pass
 * an id.
 */
public interface CentroCostoService {

    /**
     * Buscador Centro De Costos sp_obt_cat_cc
     *
     * @param centroCostos CentroCostosDTO
     * @return RespuestaGenerica
     */
    public RespuestaGenerica listarCentroCostoHospital(CentroCostosDTO centroCostos);

    /**
     * Buscador Centro De Costos Activos * sp_obt_cat_cc_activos
     *
     * @param centroCostos CentroCostosDTO
     * @return RespuestaGenerica
     */
    public RespuestaGenerica listarCentroCostoActivosHospital(CentroCostosDTO centroCostos);

    /**
     * Agregar Los Centro De Costos
     *
     * @param centroCostos CentroCostosDTO
     * @return RespuestaGenerica
     */
    public RespuestaGenerica agregarCentroCosto(CentroCostosDTO centroCostos);

    /**
     * Editar Los Centro De Costos *sp_upd_cat_cc
     *
     * @param centroCostos CentroCostosDTO
     * @return RespuestaGenerica
     */
    public RespuestaGenerica editarCentroCosto(CentroCostosDTO centroCostos);

    /**
     * desactivar Los Centro De Costos *sp_upd_desactivar_cat_cc
     *
     * @param centroCostos CentroCostosDTO
     * @return RespuestaGenerica
     */
    public RespuestaGenerica desactivarCentroCosto(CentroCostosDTO centroCostos);

    /**
     * activar Los Centro De Costos * sp_upd_activar_cat_cc
     *
     * @param centroCostos CentroCostosDTO
     * @return RespuestaGenerica
     */
    public RespuestaGenerica activarCentroCosto(CentroCostosDTO centroCostos);
}
