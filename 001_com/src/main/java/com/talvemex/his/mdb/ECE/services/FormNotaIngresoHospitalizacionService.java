/*
 * Contract for hospitalization admission notes, with the same lookup methods as the
 * clinical-history form service. It saves from AtencionViolenciaLesionDTO, prints and cancels with
 * the note's own DTO, and lists chronic history, drug treatment, allergies and personal history.
 */
package com.talvemex.his.mdb.ECE.services;

import com.talvemex.his.mdb.Core.dto.AdminTratamientoFarmaDTO;
import com.talvemex.his.mdb.Core.dto.PacAntecedentesCronicosDTO;
import com.talvemex.his.mdb.ECE.dto.AtencionViolenciaLesionDTO;
import com.talvemex.his.mdb.ECE.dto.FormNotaIngresoHospitalizacionDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

public interface FormNotaIngresoHospitalizacionService {
    
    
    RespuestaGenerica guardarNota(AtencionViolenciaLesionDTO form);
    
    /**
     * Named imprimirHistorial like its counterpart, and the only method here that declares checked
     * Exception.
     */
    RespuestaGenerica imprimirHistorial(FormNotaIngresoHospitalizacionDTO form) throws Exception;
    
    RespuestaGenerica anularFormato(FormNotaIngresoHospitalizacionDTO form);
    
    RespuestaGenerica listaAntecedntesCronicos(PacAntecedentesCronicosDTO antecedentes);
    
    RespuestaGenerica listaTratamientoFarmacologico(AdminTratamientoFarmaDTO tratamiento);
    
    RespuestaGenerica listarAlergias(AtencionViolenciaLesionDTO pac);
    
    RespuestaGenerica listaPersonales(AtencionViolenciaLesionDTO lesion);

  
    
}
