package com.talvemex.his.mdb.Core.services;

import com.talvemex.his.mdb.Core.dto.CoreCuidadosClinicosDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

/**
 * All six operations take CoreCuidadosClinicosDTO. The three reads differ only in filter: every
 * non-deleted care, active ones only, or active ones of one type. A care that is inactive but not
 * deleted therefore appears only through obtenerCuidadosClinicos.
 */
public interface CuidadosClinicosService {

    /**
     * Método para obtener los cuidados clinicos de un Hospital, excluyendo aquellos que ya hayan sido eliminados.
     *
     * @param cuidado CoreCuidadosClinicosDTO
     * @return RespuestaGenerica
     */
    RespuestaGenerica obtenerCuidadosClinicos(CoreCuidadosClinicosDTO cuidado);

    /**
     * Método para obtener los cuidados clinicos activos de un hospital.
     *
     * @param cuidado CoreCuidadosClinicosDTO
     * @return RespuestaGenerica
     */
    RespuestaGenerica obtenerCuidadosClinicosActivos(CoreCuidadosClinicosDTO cuidado);

    /**
     * Método para obtener los cuidados clinicos activos de un hospital y de un tipo en especifico.
     *
     * @param cuidado CoreCuidadosClinicosDTO
     * @return RespuestaGenerica
     */
    RespuestaGenerica obtenerCuidadosClinicosByTipo(CoreCuidadosClinicosDTO cuidado);

    /**
     * Método para agregar un nuevo cuidado clinico para un hospital.
     *
     * @param cuidado CoreCuidadosClinicosDTO
     * @return RespuestaGenerica
     */
    RespuestaGenerica agregarCuidadosClinicos(CoreCuidadosClinicosDTO cuidado);

    /**
     * Método para editar la información de un cuidado clinico.
     *
     * @param cuidado CoreCuidadosClinicosDTO
     * @return RespuestaGenerica
     */
    RespuestaGenerica editarCuidadosClinicos(CoreCuidadosClinicosDTO cuidado);

    /**
     * Método para eliminar de manera lógica la información de un cuidado clinico.
     *
     * @param cuidado CoreCuidadosClinicosDTO
     * @return RespuestaGenerica
     */
    RespuestaGenerica eliminarCuidadosClinicos(CoreCuidadosClinicosDTO cuidado);

}
