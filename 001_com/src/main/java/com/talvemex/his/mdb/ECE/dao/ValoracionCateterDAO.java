/*
 * Declares ValoracionCateterDTO lookups by user, event, valoracion id and modulo string, event
 * data as string-keyed maps, and a history list chosen by int modo.
 */
package com.talvemex.his.mdb.ECE.dao;

import com.talvemex.his.mdb.ECE.dto.ValoracionCateterDTO;

import java.util.List;
import java.util.Map;

public interface ValoracionCateterDAO {
    
    public List<ValoracionCateterDTO> obtenerUsuarioRegistrado(int usuarioId, int eventoId , int valoracionCatId, String modulo);
    public List<Map<String, Object>> obtenerEventoAM(int eventoId);
    
    //historial
    public List<ValoracionCateterDTO> listarHistoriaClinicaHistorico (ValoracionCateterDTO valCatDTO, int modo);
    
    
    
}
