/*
 * Declares the local record viewer's queries: episode and event filters, PDF data for
 * consultations, referrals and admissions, and patient hospital and episode lists.
 */
package com.talvemex.his.mdb.Core.services;

import com.talvemex.his.mdb.CEX.dto.IngresoDTO;
import com.talvemex.his.mdb.Core.dto.ReferenciasExternasDTO;
import com.talvemex.his.mdb.dto.InterconsultaDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.PacPacienteDTO;

import java.util.Map;

public interface VisorLocalEceService {

    /**
     * Filter criteria come as an untyped Map, whose keys the interface does not define.
     */
    RespuestaGenerica filtros_listarEpisodios(Map<String,Object> data);
    /**
     * Takes a primitive int, so callers cannot pass null here.
     */
    RespuestaGenerica filtros_listarEventos(int data);
    RespuestaGenerica obtenerInterconsultaPdf(InterconsultaDTO interconsultaDTO);
    RespuestaGenerica obtenerDatosReferencia(ReferenciasExternasDTO referenciasExternasDTO);
    RespuestaGenerica obtenerIngresoPdf(IngresoDTO ingresoDTO);
    /**
     * This method and the next share PacPacienteDTO as their input and differ only in what they
     * return for the patient.
     */
    RespuestaGenerica obtenerHospitalesEpisodiosPaciente(PacPacienteDTO pacPacienteDTO);
    RespuestaGenerica obtenerEpisodiosPaciente(PacPacienteDTO pacPacienteDTO);
    RespuestaGenerica registrosMedicos_consultar(Map<String,Object> data);


}
