package com.talvemex.his.mdb.Core.services;

import com.talvemex.his.mdb.Core.dto.FormHistoriaClinicaDTO;
import com.talvemex.his.mdb.ECE.dto.AtencionViolenciaLesionDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

/**
 * Two unrelated argument types are used. agregar, eliminar and obtenerListaAntecedentes take
 * AtencionViolenciaLesionDTO from the ECE package. The diagnostic searches and both consultations
 * take FormHistoriaClinicaDTO. Writing and reading a history therefore go through different types,
 * and a field added to one is not seen through the other. consultarHistoriaClinicabyhojaIngresoId
 * takes the whole DTO, not a bare id.
 */
public interface FormHistoriaClinicaService {

    /**
     * Método para agregar la historia clinica de una lesión.
     *
     * @param atencionViolenciaLesionDTO
     * @return RespuestaGenerica
     */
    RespuestaGenerica agregarHistoriaClinica(AtencionViolenciaLesionDTO atencionViolenciaLesionDTO);

    /**
     * Método para eliminar de manera logica una historia clinica de lesión.
     *
     * @param atencionViolenciaLesionDTO
     * @return RespuestaGenerica
     */
    RespuestaGenerica eliminarHistoriaClinica(AtencionViolenciaLesionDTO atencionViolenciaLesionDTO);

    /**
     * Método para buscar el Diagnostico Toxicologico.
     *
     * @param formHistoriaClinicaDTO
     * @return RespuestaGenerica
     */
    RespuestaGenerica buscarDiagbuscarDiagnosticoToxicologic(FormHistoriaClinicaDTO formHistoriaClinicaDTO);

    /**
     * Método para buscar el Diagnostico Toxicologico por clave.
     *
     * @param formHistoriaClinicaDTO
     * @return RespuestaGenerica
     */
    RespuestaGenerica buscarDiagnosticoToxicologicoByClave(FormHistoriaClinicaDTO formHistoriaClinicaDTO);

    /**
     * Método para obtner los antecedentes.
     *
     * @param atencionViolenciaLesionDTO
     * @return RespuestaGenerica
     */
    RespuestaGenerica obtenerListaAntecedentes(AtencionViolenciaLesionDTO atencionViolenciaLesionDTO);

    /**
     * Método para consultar la historia clinica.
     *
     * @param formHistoriaClinicaDTO
     * @return RespuestaGenerica
     */
    RespuestaGenerica consultarHistoriaClinica(FormHistoriaClinicaDTO formHistoriaClinicaDTO);

    /**
     * Método para buscar la historia clinica por el ingreso HI.
     *
     * @param formHistoriaClinicaDTO
     * @return RespuestaGenerica
     */
    RespuestaGenerica consultarHistoriaClinicabyhojaIngresoId(FormHistoriaClinicaDTO formHistoriaClinicaDTO);
}
