/*
 * Declares specialty-service operations: fetching by id, active and all per hospital, a catalogue,
 * saving, updating, marking default, deleting and activating, plus the event-type and
 * basic-service catalogues. Every method returns RespuestaGenerica, and only fetch by id, save and
 * update declare the checked reflection exceptions.
 */
package com.talvemex.his.mdb.services.adm;

import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.ServEspecialidadDTO;

import java.lang.reflect.InvocationTargetException;

public interface ServEspecialidadService {

    public RespuestaGenerica obtenerServEspecialidadId (Integer idServEspecialidad) throws IllegalAccessException, InvocationTargetException;
    public RespuestaGenerica obtenerServEspecialidadActivas (Integer idHospital);
    public RespuestaGenerica obtenerServEspecialidad (Integer idHospital);
    public RespuestaGenerica obtenerServEspecialidadCpl ();

    public RespuestaGenerica guardarServEspecialidad (ServEspecialidadDTO servEspecialidadDTO) throws IllegalAccessException, InvocationTargetException;
    public RespuestaGenerica actualizarServEspecialidad (ServEspecialidadDTO servEspecialidadDTO) throws IllegalAccessException, InvocationTargetException;

    public RespuestaGenerica defaultServEspecialidad (ServEspecialidadDTO servEspecialidadDTO);
    public RespuestaGenerica eliminarServEspecialidad (ServEspecialidadDTO servEspecialidadDTO);
    public RespuestaGenerica activarServEspecialidad (ServEspecialidadDTO servEspecialidadDTO);

    public RespuestaGenerica obtenerTipoEvento ();
    public RespuestaGenerica obtenerServBasico ();
    /**
     * Takes a primitive int hospital id, unlike the Integer used by the other per-hospital lookups
     * here, so null cannot be passed.
     */
    public RespuestaGenerica obtenerServEspecialidadHospitalId (int Hospitalid);

}
