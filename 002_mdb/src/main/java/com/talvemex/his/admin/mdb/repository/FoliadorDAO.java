package com.talvemex.his.admin.mdb.repository;

import com.talvemex.his.mdb.Core.dto.FoliadorDTO;
import com.talvemex.his.mdb.dto.NomCatTipoFoliadorDTO;

import java.util.List;

/**
 * A sequence is looked up by the pair of folio type and hospital, so one type can have a separate
 * sequence for each hospital.
 */
public interface FoliadorDAO {
    /**
     * Obtiene el foliador
     * @param tipoFoliadorId
     * @param hospitalId
     * @return foliador
     */
    FoliadorDTO obtenSecuencia(Integer tipoFoliadorId, Integer hospitalId);

    /**
     * Guarda Foliador
     * @param foliador
     */
    Integer guardarFoliador(FoliadorDTO foliador);

    /**
     * Actualiza un foliador
     * @param foliador
     */
    Integer actualizarFoliador(FoliadorDTO foliador);



    /**
     * Obtiene la lista de tipos de foliador
     * @return listOfFoliador
     */
    List<NomCatTipoFoliadorDTO> obtenerListNomCatTipoFoliador();


}
