/*
 * Declares room operations by id or by hospital id: fetching one room, all rooms, the active ones,
 * those for admission and those by hospital, and saving, updating, deleting and activating a
 * SalaDTO, each returning RespuestaGenerica.
 */
package com.talvemex.his.mdb.services.adm;

import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.SalaDTO;

import java.lang.reflect.InvocationTargetException;

public interface SalaService {

    /**
     * Only fetch by id, save and update declare the checked reflection exceptions.
     */
    public RespuestaGenerica obtenerSalaId (Integer id) throws IllegalAccessException, InvocationTargetException;
    public RespuestaGenerica obtenerSalaActivas (Integer idHospital);
    public RespuestaGenerica obtenerSalaActivasIngreso (Integer idHospital);
    public RespuestaGenerica obtenerSala (Integer idHospital);
    public RespuestaGenerica guardarSala (SalaDTO data) throws IllegalAccessException, InvocationTargetException;
    public RespuestaGenerica actualizarSala (SalaDTO data) throws IllegalAccessException, InvocationTargetException;
    public RespuestaGenerica eliminarSala (SalaDTO data);
    public RespuestaGenerica activarSala (SalaDTO data);
    public RespuestaGenerica obtenerSalaByHospital(Integer idHospital);

}
