/*
 * Contract for the hospitalization clinical-history form. Saving takes the shared
 * AtencionViolenciaLesionDTO, while printing and cancelling take the form's own DTO; the remaining
 * methods list chronic history, drug treatment, allergies and personal history.
 */
package com.talvemex.his.mdb.ECE.services;

import com.talvemex.his.mdb.Core.dto.AdminTratamientoFarmaDTO;
import com.talvemex.his.mdb.Core.dto.PacAntecedentesCronicosDTO;
import com.talvemex.his.mdb.ECE.dto.AtencionViolenciaLesionDTO;
import com.talvemex.his.mdb.ECE.dto.FormHistorialClinicaHospitalizacionDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

public interface FormHistorialClinicaHospitalizacionService {
    
    RespuestaGenerica guardarHistorial(AtencionViolenciaLesionDTO form);
    
    /**
     * Only printing declares checked Exception, so callers must handle it.
     */
    RespuestaGenerica imprimirHistorial(FormHistorialClinicaHospitalizacionDTO form) throws Exception;
    
    RespuestaGenerica anularFormato(FormHistorialClinicaHospitalizacionDTO form);
    
    RespuestaGenerica listaAntecedntesCronicos(PacAntecedentesCronicosDTO antecedentes);
    
    RespuestaGenerica listaTratamientoFarmacologico(AdminTratamientoFarmaDTO tratamiento);
    
    RespuestaGenerica listarAlergias(AtencionViolenciaLesionDTO pac);
    
    RespuestaGenerica listaPersonales(AtencionViolenciaLesionDTO lesion);

  
    
}
