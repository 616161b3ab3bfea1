/*
 * Declares the TipoCamaPrestacion service over CoreTipoCamaPrestacionDTO: update, save and delete,
 * a product lookup by DTO, two lookups by an Integer idCore, and a no-argument hospital bed-type
 * catalog.
 */
package com.talvemex.his.admin.mdb.service;

import com.talvemex.his.mdb.Core.dto.CoreTipoCamaPrestacionDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

import java.lang.reflect.InvocationTargetException;

public interface TipoCamaPrestacionService {

    /**
     * Update and save declare reflection exceptions; delete and the lookups declare none.
     */
    public RespuestaGenerica actualizarCamaPrestacion(CoreTipoCamaPrestacionDTO actualizarCamaPrestacion) throws IllegalAccessException, InvocationTargetException;

    public RespuestaGenerica guardarCamaPrestacion(CoreTipoCamaPrestacionDTO guardarCamaPrestacion) throws IllegalAccessException, InvocationTargetException;

    public RespuestaGenerica eliminarCamaPrestacion(CoreTipoCamaPrestacionDTO eliminarCamaPrestacion);

    public RespuestaGenerica obtenerProductoPrestacionByPrest1(CoreTipoCamaPrestacionDTO obtenerProdPrestacionPrest);

    public RespuestaGenerica obtenerPrestacion1(Integer idCore);

    public RespuestaGenerica obtenerTipoCamaPrestacion(Integer idCore);

    public RespuestaGenerica obtenerCatTipoCamaHospital();

}
