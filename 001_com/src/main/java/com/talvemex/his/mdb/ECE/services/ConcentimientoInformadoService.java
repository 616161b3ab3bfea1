/*
 * Contract for informed-consent formats: event contacts, listing formats by an id and a type code,
 * adding, cancelling, and reading PDF data by consent id.
 */
package com.talvemex.his.mdb.ECE.services;

import com.talvemex.his.mdb.ECE.dto.FormConcentimientoInformadoDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

public interface ConcentimientoInformadoService {        
        
    RespuestaGenerica obtenerContactos(Integer eventoId);
    RespuestaGenerica obtenFormatos_By_Evento(Integer angioPlastiaId, Integer tipo);
    RespuestaGenerica agregar(FormConcentimientoInformadoDTO form);
    RespuestaGenerica anular(FormConcentimientoInformadoDTO form);
    RespuestaGenerica getInfoPDF(Integer concentimietoId);    
       
}
