package com.talvemex.his.mdb.dao;

import com.talvemex.his.mdb.dto.BitacoraDTO;
import com.talvemex.his.mdb.dto.MonBitacoraDTO;

import java.util.Date;
import java.util.List;

/**
 * Permite consultar las acciones y movimientos realizados
 *
 **/
public interface BitacoraDAO {

    /**
     *
     * @param bitacoraId Identificador de la bitacora
     * @return Bitacora encontrada
     */
    public MonBitacoraDTO obtenerBitacoraId(Integer bitacoraId);

    /**
     *
     * @param bitacora Elemento a guardar
     * @return Id del nuevo elemento
     */
    public int guardarBitacora(MonBitacoraDTO bitacora);

    /**
     *
     * @param bitacora Elemento a actualizar
     * @return Estatus de la peticion
     */
    public int actualizarBitacora(MonBitacoraDTO bitacora);

    /**
     *
     * @param actorId Usuario activo
     * @return Bitacoras realizadas
     */
    public List<BitacoraDTO> obtenerBitacoraByActor(Integer actorId);

    /**
     *
     * @param fecha Fecha dada
     * @return Bitacoras realizadas
     */
    public List<MonBitacoraDTO> obtenerBitacoraByFecha(Date fecha);

}
