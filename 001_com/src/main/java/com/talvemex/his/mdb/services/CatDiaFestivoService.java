/*
 * Declares holiday catalog maintenance, every call returning RespuestaGenerica. Get by id, save
 * and update declare checked reflection exceptions, while delete and the full listing do not.
 * Delete takes the whole DTO rather than an id.
 */
package com.talvemex.his.mdb.services;

import com.talvemex.his.mdb.dto.CatDiaFestivoDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

import java.lang.reflect.InvocationTargetException;

public interface CatDiaFestivoService {

    RespuestaGenerica obtenerdiafestivoid(Integer id) throws IllegalAccessException, InvocationTargetException;

    RespuestaGenerica guardardiafestivo(CatDiaFestivoDTO catDiaFestivoDTO) throws IllegalAccessException, InvocationTargetException;

    RespuestaGenerica actualizardiafestivo(CatDiaFestivoDTO catDiaFestivoDTO) throws IllegalAccessException, InvocationTargetException;

    RespuestaGenerica eliminardiafestivo(CatDiaFestivoDTO catDiaFestivoDTO);

    RespuestaGenerica obtenerdiasfestivos();
}
