/*
 * Contract for medical-orders formats: generating and cancelling both take
 * FormEvaluacionInicialEnfermeriaDTO rather than a type of their own, printing goes by format id,
 * and fetching goes by event id.
 */
package com.talvemex.his.mdb.ECE.services;

import com.talvemex.his.mdb.ECE.dto.FormEvaluacionInicialEnfermeriaDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

public interface FormIndicacionesMedicasService {
    
   RespuestaGenerica generarFormatoIndicacionesMedicasSRV(FormEvaluacionInicialEnfermeriaDTO formatoIndicaciones);
   
   RespuestaGenerica anularFormatoIndicacionesMedicasSRV(FormEvaluacionInicialEnfermeriaDTO formato); 
   
   RespuestaGenerica imprimirIndicacionesMedicas(Integer formatoIndicacionesId);

   RespuestaGenerica obtenerByEventoId(Integer eventoId);

   
    
}
