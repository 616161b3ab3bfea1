package com.talvemex.his.mdb.Core.services;

import com.talvemex.his.mdb.Core.dto.CoreDefuncionDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

/**
 * All four operations share CoreDefuncionDTO, so a single type serves lookup by event, catalogue
 * listing, saving and annulment. listarCausaDefuncion takes the DTO too, even though it lists a
 * catalogue. Which fields are read depends on the method called, not on the type.
 */
public interface CoreDefuncionService {

    /**
     * Servicio para obtener la información de la ficcha de defunción que se haya almacenado para el id Evento
     * proporcionado.
     *
     * @param defuncion CoreDefuncionDTO
     * @return RespuestaGenerica
     */
    RespuestaGenerica obtenerFichaDefuncion(CoreDefuncionDTO defuncion);

    /**
     * Servicio para listar las causas de defunción existentes en el HIS.
     *
     * @param defuncion CoreDefuncionDTO
     * @return RespuestaGenerica
     */
    RespuestaGenerica listarCausaDefuncion(CoreDefuncionDTO defuncion);

    /**
     * Servicio para guardar la información de la ficha de defunción de un evento / paciente.
     *
     * @param defuncion CoreDefuncionDTO
     * @return RespuestaGenerica
     */
    RespuestaGenerica guardarFichaDefuncion(CoreDefuncionDTO defuncion);

    /**
     * Servicio para anular la información de la ficha defucion de un paciente
     *
     * @param defuncion CoreDefuncionDTO
     * @return RespuestaGenerica
     */
    RespuestaGenerica anularFichaDefuncion(CoreDefuncionDTO defuncion);

}
