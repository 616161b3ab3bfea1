package com.talvemex.his.mdb.dao;

import com.talvemex.his.mdb.dto.CatDiaFestivoDTO;

import java.util.Date;
import java.util.List;

/**
 * The lookup takes a plain Date rather than a DTO. The save, update and delete methods return
 * Integer results.
 */
public interface CatDiaFestivoDAO {

    /**
     * Obtiene los días feriados que coinciden con los filtros proporcionados
     * @param catdiafestivo datos para el filtrado de la consulta
     *
     * @return lista de diascon las caracteristcas dadas
     */
    List<CatDiaFestivoDTO> obtenerFechasbyfecha(Date catdiafestivo);

    /**
     * Guarda los datos relacionados al CatDiaFestivoDTO
     * en la bases de datos 
     * @param diafestivo
     * @return 
     */
    Integer guardardiafestivo(CatDiaFestivoDTO diafestivo);

    /**
     * Actualiza los datos relacionados al CatDiaFestivoDTO
     * en la bases de datos 
     * @param diafestivo
     * @return 
     */
    Integer actualizardiafestivo(CatDiaFestivoDTO diafestivo);

    /**
     * Elimina los datos relacionados al CatDiaFestivoDTO
     * en la bases de datos 
     * @param diafestivo
     * @return 
     */
    Integer eliminardiafestivo(CatDiaFestivoDTO diafestivo);
    
}
