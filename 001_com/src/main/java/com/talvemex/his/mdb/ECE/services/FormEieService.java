/*
 * Contract for nursing initial-evaluation forms: list by event, read by form id, save, edit,
 * cancel, and list allergies and contraindications for an event.
 */
package com.talvemex.his.mdb.ECE.services;

import com.talvemex.his.mdb.ECE.dto.FormEvaluacionInicialEnfermeriaDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

public interface FormEieService {
    
    /**
     * Ids are primitive int, so callers cannot pass null here.
     */
    RespuestaGenerica listarEieRegistrados(int eventoId);
    
    RespuestaGenerica consultarEieById(int eieId);
    
    RespuestaGenerica guardarFormEie(FormEvaluacionInicialEnfermeriaDTO form);
    
    RespuestaGenerica alergias_Contraindicaciones(int eventoId);
    
    RespuestaGenerica anularFormEie(FormEvaluacionInicialEnfermeriaDTO form);
    
    RespuestaGenerica editarFormEie(FormEvaluacionInicialEnfermeriaDTO form);

    
    
}
