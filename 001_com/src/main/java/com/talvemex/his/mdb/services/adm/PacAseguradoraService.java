/*
 * Declares the operations that read and change a patient's insurer links, their related insurance
 * events and the insurer catalogues, and each one returns its result wrapped in a
 * RespuestaGenerica. Lookups by patient take a bare Integer id, while writes and filtered lists
 * take a PacAseguradoraDTO or PacEventoAseguradoraDTO that carries the fields. Only the
 * insurer-link fetch by patient, save and update declare the checked reflection exceptions, so
 * callers of those three must catch or rethrow them.
 */
package com.talvemex.his.mdb.services.adm;

import com.talvemex.his.mdb.dto.PacEventoAseguradoraDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.PacAseguradoraDTO;
import com.talvemex.his.mdb.dto.adm.PacConvenioAseguradoraDTO;

import java.lang.reflect.InvocationTargetException;

public interface PacAseguradoraService {

    public RespuestaGenerica obtenerAseguradoraXPaciente (Integer idPaciente) throws IllegalAccessException, InvocationTargetException;
    public RespuestaGenerica obtenerAseguradoraXPacienteQR (Integer idPaciente);
    public RespuestaGenerica obtenerAseguradoraParticularXPaciente (Integer idPaciente);
    public RespuestaGenerica eliminarPacAseguradora (PacAseguradoraDTO data);
    public RespuestaGenerica guardarPacAseguradora (PacAseguradoraDTO pacAseguradoraDTO) throws IllegalAccessException, InvocationTargetException;
    public RespuestaGenerica actualizarPacAseguradora (PacAseguradoraDTO pacAseguradoraDTO) throws IllegalAccessException, InvocationTargetException;

    public RespuestaGenerica obtenerCatCoaseguroCpl ();
    public RespuestaGenerica obtenerCatAseguradoraCpl ();
    public RespuestaGenerica obtenerConvenioAseguradoraCpl (PacConvenioAseguradoraDTO pacConvenioAseguradoraDTO);
    public RespuestaGenerica obtenerCatMotivoAsignacionCpl ();

    public RespuestaGenerica listarPacEventByTipoEvento(PacEventoAseguradoraDTO pacEventoAseguradoraDTO);
    public RespuestaGenerica guardarPacEventoAseguradora (PacEventoAseguradoraDTO pacEventoAseguradoraDTO);

    public RespuestaGenerica guardarGastoMedicoEdicion (PacEventoAseguradoraDTO pacEventoAseguradoraDTO);
    /**
     * These declarations omit public, but they are public and abstract all the same, because every
     * abstract interface method is.
     */
    RespuestaGenerica eliminarPacEventoAseguradora(PacEventoAseguradoraDTO pacEventoAseguradoraDTO);
    RespuestaGenerica listarPacEventoAseguradora(PacEventoAseguradoraDTO pacEventoAseguradoraDTO);
    RespuestaGenerica validacionPrioridad(PacAseguradoraDTO pacAseguradoraDTO);
}
