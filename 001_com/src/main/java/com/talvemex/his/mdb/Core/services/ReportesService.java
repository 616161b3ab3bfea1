/*
 * Declares hospital, patient and latest vital-signs lookups used when building reports.
 */
package com.talvemex.his.mdb.Core.services;

import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.HospitalDTO;

public interface ReportesService {
    RespuestaGenerica obtenerDatosHospital(HospitalDTO hospitalDTO);
    RespuestaGenerica obtenerDatosHospitalUsuarioActivo();
    RespuestaGenerica obtenerPacienteJson(Integer id);
    /**
     * These three vital-signs queries take different keys: an id, a cita-servicio id, and a
     * patient id in the last one.
     */
    RespuestaGenerica obtenerUltimaTomaSignosVitales(Integer id);
    RespuestaGenerica obtenerUltimaTomaSignosVitalesEvento(Integer idCitaServicio);
    RespuestaGenerica obtenerUltimaTomaSignosVitalesbyIdpacinete(Integer id);
}
