package com.talvemex.his.mdb.Core.services;

import com.talvemex.his.mdb.CEX.dto.ListaPrestacionesOxigenoDTO;
import com.talvemex.his.mdb.dto.PacEventoDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

import java.util.Date;

public interface CorePrestacionesOxigenoService {

    /**
     * Servicio para listar las prestaciones de oxígeno registradas en un evento.
     *
     * @param eventoDTO PacEventoDTO
     * @return RespuestaGenerica
     */
    RespuestaGenerica listar(PacEventoDTO eventoDTO);

    /**
     * Servicio para listar las prestaciones de oxígeno registradas en un evento utilizando MyBatis.
     *
     * @param eventoDTO PacEventoDTO
     * @return RespuestaGenerica
     */
    RespuestaGenerica listarMyBatis(PacEventoDTO eventoDTO);

    /**
     * Servicio para listar las prestaciones de oxígeno registradas en un evento.
     *
     * @param idEvento int
     * @return RespuestaGenerica
     */
    RespuestaGenerica listarBQR(int idEvento);

    /**
     * Servicio para guardar una prestación de oxigeno para un evento
     *
     * @param eventoDTO PacEventoDTO
     * @param prestacionOxigenoDTO
     * @param origen Integer = 7 -> Device
     * @return RespuestaGenerica
     */
    RespuestaGenerica agregar(PacEventoDTO eventoDTO, ListaPrestacionesOxigenoDTO prestacionOxigenoDTO, int origen);

    /**
     * Servicio para guardar una prestación de oxigeno para un evento usando MyBatis
     *
     * @param eventoDTO PacEventoDTO
     * @param prestacionOxigenoDTO
     * @param origen Integer = 7 -> Device
     * @return RespuestaGenerica
     */
    RespuestaGenerica agregarMyBatis(PacEventoDTO eventoDTO, ListaPrestacionesOxigenoDTO prestacionOxigenoDTO, int origen);

    /**
     * Servicio para guardar una prestación de oxigeno para un evento
     *
     * @param idEvento int
     * @param prestacionOxigenoDTO
     * @return RespuestaGenerica
     */
    RespuestaGenerica agregarBQR(int idEvento, ListaPrestacionesOxigenoDTO prestacionOxigenoDTO);

    /**
     * Servicio para eliminar una prestación de oxigeno registrada previamente en un evento
     *
     * @param idEvento int
     * @param idGrupo float
     * @param idPrestacion int
     * @param fechaRegistro Date
     * @param idFlujo int
     * @return RespuestaGenerica
     */
    RespuestaGenerica eliminar(int idEvento, float idGrupo, int idPrestacion, Date fechaRegistro, int idFlujo);

    /**
     * Servicio para eliminar una prestación de oxigeno registrada previamente en un evento
     *
     * @param idEvento int
     * @param idPrestacion float
     * @return RespuestaGenerica
     */
    RespuestaGenerica eliminarBQR(int idEvento, float idPrestacion);

    /**
     * Servicio para obtener el evento de un id cita equipo
     *
     * @param idCitaEquipo int
     * @return Integer
     */
    Integer eventoIdCitaEquipo(int idCitaEquipo);

    /**
     * Servicio para obtener el evento de un id cita equipo
     *
     * @param idCita int
     * @return PacEventoDTO
     */
    @Deprecated
    PacEventoDTO eventoCirugia(int idCita);

    /**
     * Servicio para obtener el evento de un id cita equipo usando MyBatis
     *
     * @param idCita int
     * @return PacEventoDTO
     */
    PacEventoDTO eventoCirugiaMyBatis(int idCita);

    /**
     * Servicio para listar todos los tipos de cobros usados para cobrar por uso de las prestaciones de oxígeno.
     *
     * @return RespuestaGenerica
     */
    RespuestaGenerica listarTiposCobroOxigeno();
}
