/*
 * Declares NotasEnfermeriaDTO lookups: an editable list filtered by a date string, event data as
 * string-keyed maps, and a history list chosen by int modo.
 */
package com.talvemex.his.mdb.ECE.dao;

import com.talvemex.his.mdb.ECE.dto.NotasEnfermeriaDTO;

import java.util.List;
import java.util.Map;

public interface NotasEnfermeriaDAO {
      
    public List<NotasEnfermeriaDTO> listarEditable( NotasEnfermeriaDTO notasEnfermeria, String fecha  );  
    public List<Map<String, Object>> obtenerEventoNE(int eventoId); 
    
    
// historia de notas de enfermeria
    public List<NotasEnfermeriaDTO> listarHistoriaClinicaHistorico (NotasEnfermeriaDTO notasEnfermeria,  int modo);
    
}
