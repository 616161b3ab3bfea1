/*
 * Contract for MP notification notes, shaped like the emergency evolution-note service; listing
 * and map-based saving are both gated by eceWebSecurity checks.
 */
package com.talvemex.his.mdb.ECE.services;

import com.talvemex.his.mdb.ECE.dto.AtencionViolenciaLesionDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

import java.io.IOException;
import java.util.Map;

import org.springframework.security.access.prepost.PreAuthorize;

public interface FormNotificacionMPService {
    
        /**
         * Spring evaluates the check with the event id before the call and denies access when it
         * returns false.
         */
        @PreAuthorize("@eceWebSecurity.validateListarNotaDeEvaluacion(#eventoId)")
	RespuestaGenerica listarNotaDeEvolucion(Integer eventoId);
        RespuestaGenerica listarSignosVitales(Integer eventoId);
        
        @PreAuthorize("@eceWebSecurity.validateGuardarNotaDeEvolucion(#valuesToInsert)")
        RespuestaGenerica guardarNotaDeEvolucion(Map<String, String> valuesToInsert);
        
        RespuestaGenerica guardarNota(AtencionViolenciaLesionDTO atencion);
        RespuestaGenerica imprimirNotaDeEvolucion(Integer eventoId);
        RespuestaGenerica borrarNotaDeEvolucion(AtencionViolenciaLesionDTO atencion);
        /**
         * Takes no tipoFormato argument, unlike the emergency-care version.
         */
        String anexaInformacionDatos(Integer noNotaEvolucion, String datos, String campoJSONDatos) throws IOException; 
}
