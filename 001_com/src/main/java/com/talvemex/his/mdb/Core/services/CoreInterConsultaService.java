package com.talvemex.his.mdb.Core.services;

import com.talvemex.his.mdb.Core.dto.CoreInterconsultaDTO;
import com.talvemex.his.mdb.Core.dto.CoreRespuestaInterconsultaDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

/**
 * obtenerListaAsignacion and obtenerListaInterconAsignadasProgramadas take no argument, so their
 * scope is not chosen by the caller. The lifecycle operations take CoreInterconsultaDTO: guardar,
 * anular, asignar, remover, aceptar and enviarRespuesta. The answer operations take
 * CoreRespuestaInterconsultaDTO: listar, registrar, editar and eliminar.
 * enviarRespuestaIntercosulta therefore acts on the interconsulta object, while
 * registrarRespuestaInterConsulta acts on the answer object, and the two must not be swapped. The
 * catalogue lookups for servicios-especialidades and profesionales also take the whole
 * CoreInterconsultaDTO. Whatever hospital scopes them travels inside that DTO. Every result comes
 * back as RespuestaGenerica and no method declares a checked exception.
 */
public interface CoreInterConsultaService {

    /**
     * Servicio para obtener la lista de las interconsultas disponibles para asignar
     *
     * @return RespuestaGenerica
     */
    RespuestaGenerica obtenerListaAsignacion();

    /**
     * Servicio para guardar la interconsulta
     *
     * @param i CoreInterconsultaDTO
     * @return RespuestaGenerica
     */
    RespuestaGenerica guardaInterConsulta(CoreInterconsultaDTO i);

    /**
     * Servicio para anular una interconsulta
     *
     * @param i CoreInterconsultaDTO
     * @return RespuestaGenerica
     */
    RespuestaGenerica anulaInterConsulta(CoreInterconsultaDTO i);

    /**
     * Servicio para asignar una interconsulta a un profesional de salud
     *
     * @param i CoreInterconsultaDTO
     * @return RespuestaGenerica
     */
    RespuestaGenerica asignaInterConsulta(CoreInterconsultaDTO i);

    /**
     * Servicio para remover asignación de un profesional a una interconsulta y agregarla a la lista de interconsultas
     * disponibles para asignar
     *
     * @param i CoreInterconsultaDTO
     * @return RespuestaGenerica
     */
    RespuestaGenerica remueveProfesionalInterconultas(CoreInterconsultaDTO i);

    /**
     * Servicio para obtener la lista de las intercinsultas asignadas y programadas
     *
     * @return RespuestaGenerica
     */
    RespuestaGenerica obtenerListaInterconAsignadasProgramadas();

    /**
     * Servicio para acpetar una interconsulta
     *
     * @param i CoreInterconsultaDTO
     * @return RespuestaGenerica
     */
    RespuestaGenerica aceptarIntercosulta(CoreInterconsultaDTO i);

    /**
     * Servicio para enviar una respuesta a una interconsult
     *
     * @param i CoreInterconsultaDTO
     * @return RespuestaGenerica
     */
    RespuestaGenerica enviarRespuestaIntercosulta(CoreInterconsultaDTO i);

    /**
     * Servicio para listar las respuesta a una interconsulta
     *
     * @param r CoreRespuestaInterconsultaDTO
     * @return RespuestaGenerica
     */
    RespuestaGenerica litarRespuestasInterConsulta(CoreRespuestaInterconsultaDTO r);

    /**
     * Servicio para registrar respuesta a una interconsulta
     *
     * @param r CoreRespuestaInterconsultaDTO
     * @return RespuestaGenerica
     */
    RespuestaGenerica registrarRespuestaInterConsulta(CoreRespuestaInterconsultaDTO r);

    /**
     * Servicio para editar respuesta de una interconsulta
     *
     * @param r CoreRespuestaInterconsultaDTO
     * @return RespuestaGenerica
     */
    RespuestaGenerica editarRespuestaInterConsulta(CoreRespuestaInterconsultaDTO r);

    /**
     * Servicio para eliminar respuesta de una interconsulta
     *
     * @param r CoreRespuestaInterconsultaDTO
     * @return RespuestaGenerica
     */
    RespuestaGenerica eliminarRespuestaInterConsulta(CoreRespuestaInterconsultaDTO r);

    /**
     * Servicio para listar las interconsultas del historico
     *
     * @param i CoreInterconsultaDTO
     * @return RespuestaGenerica
     */
    RespuestaGenerica listarInterconsultaHistorico(CoreInterconsultaDTO i);

    /**
     * Servicio para obtener el catalogo de servicios-especialidades de un
     * hospital.
     *
     * @param i CoreInterconsultaDTO
     * @return RespuestaGenerica
     */
    RespuestaGenerica obtenerListaSEInterconsulta(CoreInterconsultaDTO i);

    /**
     * Servicio para obtener el catalogo de profesionales de un hospital.
     *
     * @param i CoreInterconsultaDTO
     * @return RespuestaGenerica
     */
    RespuestaGenerica obtenerListaProfesionalesInterconsulta(CoreInterconsultaDTO i);
}
