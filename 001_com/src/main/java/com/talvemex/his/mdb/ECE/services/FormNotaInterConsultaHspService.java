/*
 * Contract for hospital interconsultation notes: save, consult and cancel with
 * FormNotaInterconsultaDTO, plus one data lookup by patient id.
 */
package com.talvemex.his.mdb.ECE.services;

import com.talvemex.his.mdb.Core.dto.FormNotaInterconsultaDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

public interface FormNotaInterConsultaHspService {
    
    /**
     * Has the same name as the evolution-note lookup, but this one takes a patient id.
     */
    RespuestaGenerica obtenerDatosNotaEvolucionHospitalizacion(Integer pacienteId);
    
    RespuestaGenerica guardarNota(FormNotaInterconsultaDTO nota);

    
    RespuestaGenerica consultarNotaInterconsultaHosp(FormNotaInterconsultaDTO nota);
    
    RespuestaGenerica anularNotaInterconsultaHosp(FormNotaInterconsultaDTO nota);
    

    
    
  
}
