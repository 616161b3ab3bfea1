/*
 * Declares the Sala service: lookups by integer id or hospital, creation, update, deletion and
 * activation, with every result wrapped in a RespuestaGenerica.
 */
package com.talvemex.his.admin.mdb.service;

import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.SalaDTO;

import java.lang.reflect.InvocationTargetException;

public interface SalaService {

    public RespuestaGenerica obtenerSalaId(Integer idSala) throws IllegalAccessException, InvocationTargetException;

    public RespuestaGenerica obtenerSalaActivas(Integer idSala);

    public RespuestaGenerica obtenerSalaActivasIngreso(Integer idSala);

    public RespuestaGenerica obtenerSala(Integer salaHospIdH);

    /**
     * Create and update declare the reflection exceptions, so callers must catch or rethrow them;
     * delete and activate declare no checked exception.
     */
    public RespuestaGenerica guardarSala(SalaDTO guardarSala) throws IllegalAccessException, InvocationTargetException;

    public RespuestaGenerica actualizarSala(SalaDTO actualizarSala) throws IllegalAccessException, InvocationTargetException;

    public RespuestaGenerica eliminarSala(SalaDTO eliminarSala);

    public RespuestaGenerica activarSala(SalaDTO salaDTO);

    public RespuestaGenerica obtenerSalaByHospital(Integer idHospital);

}
