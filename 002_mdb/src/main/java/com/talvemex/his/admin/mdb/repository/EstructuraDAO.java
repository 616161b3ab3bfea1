package com.talvemex.his.admin.mdb.repository;

import com.talvemex.his.mdb.dto.adm.UnidadEnfermeriaDTO;
import com.talvemex.his.mdb.dto.adm.UnidadMedicaDTO;

import java.util.List;

/**
 * Lookups by medical unit or by id take whole DTOs, so callers must build a DTO that carries the
 * id they want.
 */
public interface EstructuraDAO {

    /**
     * Obtiene las unidades de enfermeria
     * @return
     */
    public List<UnidadEnfermeriaDTO> listaUnidadEnfermerias();

    /**
     * Obtiene las unidades de enfermeria activas
     * @return
     */
    public List<UnidadEnfermeriaDTO> listaUnidadEnfermeriasActivas();

    /**
     * Obtiene las unidades de enfermeria por la unidadMedicaId que reciba
     * @param unidadMedica
     * @return
     */
    public List<UnidadEnfermeriaDTO> listaUnidadEnfermeriasByUnidadMedicaID(final UnidadMedicaDTO unidadMedica);

    /**
     * Obtiene la unidad de enfermeria por su Id que reciba
     * @param unidadEnfermeriaDTO
     * @return
     */
    public UnidadEnfermeriaDTO obtenUnidadEnfermeriaById(final UnidadEnfermeriaDTO unidadEnfermeriaDTO);

}
