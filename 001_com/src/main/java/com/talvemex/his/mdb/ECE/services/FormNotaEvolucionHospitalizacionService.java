/*
 * Contract for hospitalization evolution notes: save from AtencionViolenciaLesionDTO, and cancel
 * and print with the note's own DTO. It also declares lookups of study batteries, hospital analyte
 * tests, two service catalogs, chronic and personal history, drug treatment, medications per bed,
 * products per service and procedures per patient.
 */
package com.talvemex.his.mdb.ECE.services;

import com.talvemex.his.mdb.Core.dto.AdminTratamientoFarmaDTO;
import com.talvemex.his.mdb.Core.dto.CorePruebaAnalitosDTO;
import com.talvemex.his.mdb.Core.dto.PacAntecedentesCronicosDTO;
import com.talvemex.his.mdb.ECE.dto.AtencionViolenciaLesionDTO;
import com.talvemex.his.mdb.ECE.dto.FormNotaEvolucionHospitalizacionDTO;
import com.talvemex.his.mdb.dto.CatBateriaEstudiosDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

public interface FormNotaEvolucionHospitalizacionService {
    
    RespuestaGenerica guardarNotaEvolucionHospitalizacion(AtencionViolenciaLesionDTO form);
    
    RespuestaGenerica anularNotaEvolucionHospitalizacion(FormNotaEvolucionHospitalizacionDTO form);
    
    RespuestaGenerica imprimirNotaevolucionHospitalizacion(FormNotaEvolucionHospitalizacionDTO form); 
    
    RespuestaGenerica obtenerCatBateriaEstudios(CatBateriaEstudiosDTO batTama);
    
    RespuestaGenerica  obtenerPruebaAnalitosByHospital(CorePruebaAnalitosDTO pruebas);
    
    /**
     * obtenerCatPrestaciones1 and 2 both take CorePruebaAnalitosDTO, and only the number in the
     * name tells them apart in this contract.
     */
    RespuestaGenerica  obtenerCatPrestaciones2(CorePruebaAnalitosDTO cpa);

    RespuestaGenerica  obtenerCatPrestaciones1(CorePruebaAnalitosDTO cpa);    
    
    RespuestaGenerica listaAntecedntesCronicos(PacAntecedentesCronicosDTO antecedentes);

    RespuestaGenerica listaPersonales(AtencionViolenciaLesionDTO antecedentes);
    
    RespuestaGenerica listaTratamientoFarmacologico(AdminTratamientoFarmaDTO tratamiento);
    
    /**
     * Takes an event id, whereas obtenerHistoriaClinicaHospitalizacion and medicoProcedimientos
     * take a patient id; mixing them up still compiles because all three are Integer.
     */
    RespuestaGenerica obtenerDatosNotaEvolucionHospitalizacion(Integer eventoId);
    
    RespuestaGenerica obtenerHistoriaClinicaHospitalizacion(Integer pacienteId);
    
    RespuestaGenerica  obtenerMedicamentosCama(Integer cama);
    
    RespuestaGenerica obtenerProductosByPrestacion1(Integer prestacionId1);
    
    RespuestaGenerica medicoProcedimientos(Integer PacienteId);        
    
}
