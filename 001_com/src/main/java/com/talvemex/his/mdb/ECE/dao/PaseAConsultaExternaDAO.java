/*
 * Declares PaseAConsultaExternaDTO list lookups for an event, current or by Integer modo, plus
 * active CatServEspecialidadDTO entries, and an Integer list and a String per event id.
 */
package com.talvemex.his.mdb.ECE.dao;

import com.talvemex.his.mdb.ECE.dto.PaseAConsultaExternaDTO;
import com.talvemex.his.mdb.dto.adm.CatServEspecialidadDTO;

import java.util.List;

public interface PaseAConsultaExternaDAO {
     
    public List<PaseAConsultaExternaDTO> obtenerListaFormatos (Integer eventoId);   
    public List<PaseAConsultaExternaDTO>obtenerListaFormatosHistorico (Integer eventoIdCrt, Integer modo);    
    
    public List<CatServEspecialidadDTO> obtenerServEspHospitalActivo();  
    public List<Integer> obtenSignoVitales(Integer eventoId);
    public String obtenPeticiones(Integer eventoId);
    
}
