package com.talvemex.his.mdb.Core.services;

import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.AdmEARURGDTO;
import com.talvemex.his.mdb.dto.adm.TipoEarDTO;

/**
 * Every operation, eliminarEarUrg included, receives a whole AdmEARURGDTO, except
 * listarTipoEarURG, which takes a TipoEarDTO. The caller must fill the fields each implementation
 * uses as keys. Results always come wrapped in RespuestaGenerica.
 */
public interface AdmEarUrgService {

    /**
     * Listar Ear's URG x sala (
     *
     * @param earUrg EarURGDTO
     * @return RespuestaGenerica
     */
    RespuestaGenerica listarEarUrgSala(AdmEARURGDTO earUrg);

    /**
     * listarTiposEarURG (
     *
     * @param tipoUrg TipoEarURG
     * @return RespuestaGenerica
     */
    RespuestaGenerica listarTipoEarURG(TipoEarDTO tipoUrg);

    /**
     * guarda un recurso de un tipo especifico a una EAR plantilla de una sala de urgencias en un hospital especifico
     *
     * @param earUrg EarURG
     * @return RespuestaGenerica
     */
    RespuestaGenerica agregarEarUrg(AdmEARURGDTO earUrg);

    /**
     * edita un tipo de especifico de una EAR plantilla de una sala de urgencias en un hospital específico.
     *
     * @param earUrg EarURG
     * @return RespuestaGenerica
     */
    RespuestaGenerica editarEarUrg(AdmEARURGDTO earUrg);
    
    /**
     * Elimina un registro EAR URGENCIA del catalogo
     *
     * @param earUrg AdmEARURGDTO
     * @return RespuestaGenerica
     */
    RespuestaGenerica eliminarEarUrg(AdmEARURGDTO earUrg);

}
