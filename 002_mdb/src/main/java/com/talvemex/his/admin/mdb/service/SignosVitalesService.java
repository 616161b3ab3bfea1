/*
 * Declares the vital-signs service in three sets: the base catalog, parameters by sex looked up by
 * hospital id, and signs assigned to modules, plus a few standalone lookups; every method answers
 * with a RespuestaGenerica.
 */
package com.talvemex.his.admin.mdb.service;

import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.SignosVitalesDTO;
import com.talvemex.his.mdb.dto.adm.SvModuloDTO;
import com.talvemex.his.mdb.dto.adm.SvSexoDTO;

import java.lang.reflect.InvocationTargetException;

public interface SignosVitalesService {

    /**
     * Module codes 1 to 4 are interface constants, implicitly public static final, so implementers
     * and callers share these exact numbers when passing or comparing a module.
     */
    public static final int MODULO_CEX = 1;
    public static final int MODULO_HOSPITALIZACION = 2;
    public static final int MODULO_URGENCIAS = 3;
    public static final int MODULO_BLOQUE = 4;

    /**
     * Sex codes 1 and 2, shared the same way as the module codes.
     */
    public static final int SEXO_M = 1;
    public static final int SEXO_H = 2;

    //<editor-fold defaultstate="collapsed" desc="catalogo de signos vitales ,cat_sv">
    public RespuestaGenerica obtenerListSvById(Integer id) throws IllegalAccessException, InvocationTargetException;

    /**
     * Deletion takes the whole SignosVitalesDTO and, unlike save and update, declares no checked
     * exception.
     */
    public RespuestaGenerica eliminarSv(SignosVitalesDTO sv);

    public RespuestaGenerica guardarSv(SignosVitalesDTO sv) throws IllegalAccessException, InvocationTargetException;

    public RespuestaGenerica actualizarSv(SignosVitalesDTO sv) throws IllegalAccessException, InvocationTargetException;

    public RespuestaGenerica obtenerUnMedidaCpl();

    public RespuestaGenerica obtenerSvCpl(Integer idSV);

    //</editor-fold>
    //--------------------------------------------------------------------------
    //<editor-fold defaultstate="collapsed" desc="parametros sv por sexo">
    public RespuestaGenerica obtenerListSvSexoById(Integer hospitalId) throws IllegalAccessException, InvocationTargetException;

    public RespuestaGenerica guardarSvSexo(SvSexoDTO sv) throws IllegalAccessException, InvocationTargetException;

    public RespuestaGenerica actualizarSvSexo(SvSexoDTO sv) throws IllegalAccessException, InvocationTargetException;

    //</editor-fold>
    //--------------------------------------------------------------------------
    // <editor-fold defaultstate="collapsed" desc="Catalogo de signos vitales por modulo cat_sv_modulo">
    public RespuestaGenerica obtenerListSvModuloById(Integer id) throws IllegalAccessException, InvocationTargetException;

    /**
     * Module assignments are saved and deleted as whole SvModuloDTO objects; saving declares
     * reflection exceptions, deleting does not.
     */
    public RespuestaGenerica guardarSvModulo(SvModuloDTO sv) throws IllegalAccessException, InvocationTargetException;

    public RespuestaGenerica eliminarSvModulo(SvModuloDTO sv);

    //</editor-fold>
    public RespuestaGenerica obtenTsVitales();

    /**
     * Single-sign lookup by Integer id; the two neighbouring lookups take no arguments.
     */
    public RespuestaGenerica obtenSignoVital(Integer signoVitalId);

    public RespuestaGenerica obtenNomSignosVitales();
}
