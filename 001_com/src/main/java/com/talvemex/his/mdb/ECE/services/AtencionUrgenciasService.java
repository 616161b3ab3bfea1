/*
 * Contract for emergency-care evolution notes keyed by event id: listing notes and vital signs,
 * saving, printing, deleting and history lookup, with each result wrapped in a RespuestaGenerica.
 */
package com.talvemex.his.mdb.ECE.services;

import com.talvemex.his.mdb.ECE.dto.AtencionViolenciaLesionDTO;
import com.talvemex.his.mdb.ECE.dto.FormRCEDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

import java.io.IOException;
import java.util.Map;

import org.springframework.security.access.prepost.PreAuthorize;

public interface AtencionUrgenciasService {
    
	RespuestaGenerica listarNotaDeEvolucion(Integer eventoId);
        RespuestaGenerica listarSignosVitales(Integer eventoId);
        RespuestaGenerica listarSignosVitalesNDE(Integer eventoId);
        
        /**
         * Spring Security evaluates this expression with the same map before the method runs and
         * refuses the call if eceWebSecurity returns false.
         */
        @PreAuthorize("@eceWebSecurity.validateGuardarNotaDeEvolucion(#valuesToInsert)")
        RespuestaGenerica guardarNotaDeEvolucion(Map<String, String> valuesToInsert);
        
        RespuestaGenerica guardarNota(AtencionViolenciaLesionDTO atencion);
        RespuestaGenerica imprimirNotaDeEvolucion(Integer eventoId);
        RespuestaGenerica borrarNotaDeEvolucion(AtencionViolenciaLesionDTO atencion);
        /**
         * Unlike the rest, returns a plain String and can throw IOException.
         */
        String anexaInformacionDatos(Integer noNotaEvolucion, String datos, String campoJSONDatos, Integer tipoFormato) throws IOException; 
        
        RespuestaGenerica obtenerHistorico(FormRCEDTO form);       
}
