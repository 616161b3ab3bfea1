/*
 * Declares record-type lookups by id, by detail and as a catalogue, plus update and save of a
 * TipoExpedienteDTO, all returning RespuestaGenerica.
 */
package com.talvemex.his.mdb.services.adm;

import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.TipoExpedienteDTO;

import java.lang.reflect.InvocationTargetException;

public interface TipoExpedienteService {

    /**
     * Fetch by id, update and save declare the checked reflection exceptions, while
     * obtenerTipoExpedienteByDetalle takes the same Integer and declares none.
     */
    public RespuestaGenerica obtenerTipoExpedienteId (Integer id) throws IllegalAccessException, InvocationTargetException;
    public RespuestaGenerica obtenerTipoExpedienteByDetalle (Integer id);
    public RespuestaGenerica obtenerTipoExpedienteCpl ();
    public RespuestaGenerica actualizarTipoExpediente(TipoExpedienteDTO data) throws IllegalAccessException, InvocationTargetException;
    public RespuestaGenerica guardarTipoExpediente(TipoExpedienteDTO data) throws IllegalAccessException, InvocationTargetException;

}
