/*
 * Declares seven operations returning RespuestaGenerica. Four take a CoreTipoCamaPrestacionDTO,
 * two take a boxed Integer id and one takes nothing. The update and save methods declare the
 * checked reflection exceptions IllegalAccessException and InvocationTargetException, which
 * callers must catch or declare.
 */
package com.talvemex.his.mdb.HSP.services;

import com.talvemex.his.mdb.Core.dto.CoreTipoCamaPrestacionDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

import java.lang.reflect.InvocationTargetException;

public interface TipoCamaPrestacionService {
    public RespuestaGenerica actualizarCamaPrestacion(CoreTipoCamaPrestacionDTO dto) throws IllegalAccessException, InvocationTargetException;

    public RespuestaGenerica guardarCamaPrestacion(CoreTipoCamaPrestacionDTO dto) throws IllegalAccessException, InvocationTargetException;

    public RespuestaGenerica eliminarCamaPrestacion(CoreTipoCamaPrestacionDTO dto) ;

    public RespuestaGenerica obtenerProductoPrestacionByPrest1(CoreTipoCamaPrestacionDTO dto);

    /**
     * The id is a boxed Integer, so unlike an int parameter a caller can pass null.
     */
    public RespuestaGenerica obtenerPrestacion1(Integer ID_CAT_PRESTACION);

    public RespuestaGenerica obtenerTipoCamaPrestacion(Integer idTipoCama);
    public RespuestaGenerica obtenerCatTipoCamaHospital();

}
