/*
 * Declares the ServEspecialidad service: lookups by id, activo value or hospital, the full list,
 * save, update, delete and activate, plus two no-argument lookups for event types and basic
 * services.
 */
package com.talvemex.his.admin.mdb.service;

import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.ServEspecialidadDTO;

import java.lang.reflect.InvocationTargetException;

public interface ServEspecialidadService {

    public RespuestaGenerica obtenerServEspecialidadId(Integer catServEspId) throws IllegalAccessException, InvocationTargetException;

    public RespuestaGenerica obtenerServEspecialidadActivas(Integer activo);

    /**
     * Hospital lookups come in two forms: this one takes a boxed Integer, while
     * obtenerServEspecialidadHospitalId takes a primitive int, so that one cannot receive null.
     */
    public RespuestaGenerica obtenerServEspecialidad(Integer idHosp);

    public RespuestaGenerica obtenerServEspecialidadCpl();

    public RespuestaGenerica guardarServEspecialidad(ServEspecialidadDTO servEspecialidadDTO)  throws IllegalAccessException, InvocationTargetException;

    public RespuestaGenerica actualizarServEspecialidad(ServEspecialidadDTO actualizarservEspecialidadDTO) throws IllegalAccessException, InvocationTargetException;

    public RespuestaGenerica eliminarServEspecialidad(ServEspecialidadDTO eliminarservEspecialidadDTO);

    public RespuestaGenerica activarServEspecialidad(ServEspecialidadDTO servEspecialidadDTO);

	public RespuestaGenerica obtenerTipoEvento( );

	public RespuestaGenerica obtenerServBasico( );

	public RespuestaGenerica obtenerServEspecialidadHospitalId(int idHosp);
}
