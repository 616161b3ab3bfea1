/*
 * Contract for hospitalization sheets: create, cancel, list current or historical ones by event
 * number and type, read one by number, and fetch a physician's license numbers.
 */
package com.talvemex.his.mdb.ECE.services;

import com.talvemex.his.mdb.ECE.dto.FormHojaHospitalizacionDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

import java.util.Map;

public interface FormHojaHospitalizacionService {
        
    /**
     * Takes an untyped map, so the expected keys are fixed by the implementation, not by the
     * signature.
     */
    RespuestaGenerica datosPacienteSRV(Map<String,Object> valueInsert);
    
    RespuestaGenerica crearFormatoHospitalizacionSRV(FormHojaHospitalizacionDTO hojaEvolucionHosp);
    
    RespuestaGenerica anularFormatoHospitalizacionSRV(FormHojaHospitalizacionDTO formHoja);
          
    RespuestaGenerica listarFormatoHospitalizacionSRV(String noEvento, String tipoEvento);
            
    RespuestaGenerica listarFormatoHospitalizacionHistoricoSRV(String noEvento, String tipoEvento); 
            
    RespuestaGenerica obtenerInfoFormato(Integer noFormato);
        
    RespuestaGenerica obtenerCedulasMedico(Integer medicoId);

    
}
