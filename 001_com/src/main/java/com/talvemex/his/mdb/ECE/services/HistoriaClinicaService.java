/*
 * Contract for clinical histories: adding and deleting take AtencionViolenciaLesionDTO, while
 * consulting, the identification sheet and the diagnosis searches take HistoriaClinicaDTO.
 */
package com.talvemex.his.mdb.ECE.services;

import com.talvemex.his.mdb.ECE.dto.AtencionViolenciaLesionDTO;
import com.talvemex.his.mdb.ECE.dto.HistoriaClinicaDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

public interface HistoriaClinicaService {
    
    RespuestaGenerica agregarHistoriaClinica(AtencionViolenciaLesionDTO atencion);
    
    RespuestaGenerica eliminarHistoriaClinica(AtencionViolenciaLesionDTO atencion);
    
    RespuestaGenerica consultarHistoriaClinica(HistoriaClinicaDTO historiaClinicaDTO);
    
    RespuestaGenerica obtenerFichaIdentificacion(HistoriaClinicaDTO historiaClinicaDTO);
   
    /**
     * Toxicological and disability diagnoses each have a search and a by-key variant that take the
     * same DTO, so the caller picks the variant by method name.
     */
    RespuestaGenerica buscarDiagnosticoToxicologico(HistoriaClinicaDTO historiaClinicaDTO);
    
    RespuestaGenerica buscarDiagnosticoToxicologicoByClave(HistoriaClinicaDTO historiaClinicaDTO);
    
    RespuestaGenerica buscarDiagnosticoDiscapacidad(HistoriaClinicaDTO historiaClinicaDTO);
    
    RespuestaGenerica buscarDiagnosticoDiscapacidadByClave(HistoriaClinicaDTO historiaClinicaDTO);
   
    RespuestaGenerica consultarHistoriaClinicabyhojaIngresoId(HistoriaClinicaDTO hc);
    
}
