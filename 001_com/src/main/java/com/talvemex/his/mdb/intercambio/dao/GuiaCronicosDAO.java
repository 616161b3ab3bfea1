/*
 * Declares patient-keyed lookups that return format ids as Integer, address, visit and history
 * data as raw maps or lists of maps, and a phone number as a String; callers must know the map
 * keys the implementation produces.
 */
package com.talvemex.his.mdb.intercambio.dao;

import java.util.List;
import java.util.Map;

public interface GuiaCronicosDAO {
	
    /**
     * Parameters mix int and Integer, and only the Integer ones let a caller pass null through to
     * the implementation.
     */
    public Map obtenerAntecedentesPersonalesPatologicos(int pacienteId); 

    public Map obtenerDireccionPacienteOtra(Integer pacienteId); 

    public Integer obtenerIdFormato(int pacienteId);

    public Integer obtenerIdFormatoDiagnosticoConfirmado(int pacienteId);

    public Map obtenerDireccionPaciente(Integer pacienteId);

    public Integer obtenerIdFormatoDiabetes(Integer pacienteId); 
 
    public Integer obtenerIdFormatoDislipidemias(Integer pacienteId);

    public Integer obtenerIdFormatoObesidad(Integer pacienteId);

    public Integer obtenerFormatoHTA(Integer pacienteId); 

    public String obtenerCelularPaciente(Integer pacienteId);

    public List<Map> obtenerAntecedentesFamiliares(int pacienteId);

    public List<Map> obtenerDatosPacDiagnostico(int pacienteId);

    public Map obtenerVisitaDomiciliaria(int pacienteId);

    public Map obtenerVisitaDomiciliada(Integer pacienteId);
}
