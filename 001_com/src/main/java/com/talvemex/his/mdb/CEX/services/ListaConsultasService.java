/*
 * Declares twenty-two operations, all returning RespuestaGenerica, built around CitaDTO,
 * ListaConsultasDTO, observation and note DTOs, cancellation and rescheduling DTOs, and Integer
 * ids. Twelve of them declare IllegalAccessException and InvocationTargetException, so a caller of
 * any of those must handle both checked exceptions, while the other ten declare none. Four methods
 * take no argument at all, five take only an Integer id, and one takes two arguments.
 */
package com.talvemex.his.mdb.CEX.services;

import com.talvemex.his.mdb.CEX.dto.AnulacionCitaDTO;
import com.talvemex.his.mdb.CEX.dto.ListaConsultasDTO;
import com.talvemex.his.mdb.CEX.dto.ReprogramacionCitaDTO;
import com.talvemex.his.mdb.dto.CitaDTO;
import com.talvemex.his.mdb.dto.NotasCitaDTO;
import com.talvemex.his.mdb.dto.ObservacionesDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

import java.lang.reflect.InvocationTargetException;

public interface ListaConsultasService {

    /**
     * The only method with two arguments: an Integer id and a CitaDTO are passed side by side.
     */
    public RespuestaGenerica obtenerListaCpl(Integer id, CitaDTO citaDTO) throws IllegalAccessException, InvocationTargetException;

    public RespuestaGenerica asignarTurno(ListaConsultasDTO listaConsultasDTO);

    public RespuestaGenerica obtenerTipoDerivacionCpl();

    public RespuestaGenerica confirmacionEstatus(ListaConsultasDTO listaConsultasDTO) throws IllegalAccessException, InvocationTargetException;

    public RespuestaGenerica desconfirmacionEstatus(ListaConsultasDTO listaConsultasDTO) throws IllegalAccessException, InvocationTargetException;

    public RespuestaGenerica noPresentadoEstatus(ListaConsultasDTO listaConsultasDTO) throws IllegalAccessException, InvocationTargetException;

    public RespuestaGenerica noAtendidoEstatus(ListaConsultasDTO listaConsultasDTO) throws IllegalAccessException, InvocationTargetException;

    @Deprecated
    public RespuestaGenerica estatusAuto(ListaConsultasDTO listaConsultasDTO) throws IllegalAccessException, InvocationTargetException;

    public RespuestaGenerica obtenerMotivoReprogrCitaCpl();

    public RespuestaGenerica obtenerMotivoAnulaCitaCpl();

    public RespuestaGenerica obtenerEstatusCitaCpl();

    public RespuestaGenerica obtenerObservacionesByLista(Integer id ) throws IllegalAccessException, InvocationTargetException ;

    public RespuestaGenerica guardarObservaciones(ObservacionesDTO observacionesDTO) throws IllegalAccessException, InvocationTargetException ;

    /**
     * Unlike guardarObservaciones just above, this removal declares no checked exceptions;
     * eliminarNota below follows the same pattern beside guardarNota.
     */
    public RespuestaGenerica eliminarObservaciones(ObservacionesDTO observacionesDTO);

    public RespuestaGenerica obtenerNotasByLista(Integer id ) throws IllegalAccessException, InvocationTargetException ;

    public RespuestaGenerica guardarNota(NotasCitaDTO notasCitaDTO) throws IllegalAccessException, InvocationTargetException ;

    public RespuestaGenerica eliminarNota(NotasCitaDTO notasCitaDTO);

    public RespuestaGenerica anularCita(AnulacionCitaDTO anulacionCitaDTO) throws IllegalAccessException, InvocationTargetException ;

    public RespuestaGenerica guardarReprogramacion(ReprogramacionCitaDTO reprogramacionCitaDTO) throws IllegalAccessException, InvocationTargetException ;

    /**
     * These three listing methods each take only a bare Integer id with no DTO, so the signature
     * alone does not fix what the id refers to.
     */
    public RespuestaGenerica listarServiciosBasicos(Integer id);

    public RespuestaGenerica listarServiciosEspecialidad(Integer id);

    public RespuestaGenerica listarProfesionalesServEsp(Integer id);

}
