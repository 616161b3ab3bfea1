/*
 * Contract for CCBIH letters: listing by event number and type for the current event or its
 * history, adding, cancelling, fetching reports by letter number, and looking up the treating
 * physician.
 */
package com.talvemex.his.mdb.ECE.services;

import com.talvemex.his.mdb.ECE.dto.AtencionViolenciaLesionDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.formatos.MedicoTratanteDTO;

public interface CartaConsentimientoService {  
    
        RespuestaGenerica listarCCBIHevento(String noEvento, String tipoEvento);
        RespuestaGenerica listarCCBIHhistorico(String noEvento, String tipoEvento);
        RespuestaGenerica anularCCBIH(AtencionViolenciaLesionDTO atencion);
        RespuestaGenerica agregarCCBIH(AtencionViolenciaLesionDTO atencion);
        RespuestaGenerica obtenerReportes(Integer noCCBIH);
	RespuestaGenerica obtenerMedicoTratante(MedicoTratanteDTO medicoTratanteDTO);    
}
