/*
 * Contract for clinical-summary requests: save, sign, edit, print, cancel the summary or the
 * request, fetch the editable version and list history, all from one
 * FormSolicitudResumenClinicoDTO.
 */
package com.talvemex.his.mdb.ECE.services;

import com.talvemex.his.mdb.ECE.dto.FormSolicitudResumenClinicoDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

public interface FormSolicitudResumenClinicoService {
    
    RespuestaGenerica guardarResumenClinico(FormSolicitudResumenClinicoDTO form);
    
    RespuestaGenerica firmar(FormSolicitudResumenClinicoDTO form);
    
    RespuestaGenerica editar(FormSolicitudResumenClinicoDTO form);
    
    RespuestaGenerica imprimirResumenClinico(FormSolicitudResumenClinicoDTO form) throws Exception;
    
    RespuestaGenerica anularResumenClinico(FormSolicitudResumenClinicoDTO form);
    
    RespuestaGenerica obtenerResumenClinicoEditable(FormSolicitudResumenClinicoDTO form);
    
    RespuestaGenerica listaHistorico(FormSolicitudResumenClinicoDTO form);
    
    /**
     * Distinct from anularResumenClinico even though both take the same DTO, so callers must pick
     * by name.
     */
    RespuestaGenerica anularSolicitudResumenClinico(FormSolicitudResumenClinicoDTO form);
 
    
}
