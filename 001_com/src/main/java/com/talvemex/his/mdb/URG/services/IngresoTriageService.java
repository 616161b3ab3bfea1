/*
 * Declares the triage intake calls: lookups of active urgency treatment units and of offices,
 * saving and validating an intake, and fetching a triage shift. Each returns a RespuestaGenerica.
 */
package com.talvemex.his.mdb.URG.services;

import com.talvemex.his.mdb.URG.dto.TurnosTriageDTO;
import com.talvemex.his.mdb.URG.dto.UrgIngresoTriageDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.ConsDTO;

public interface IngresoTriageService {

    RespuestaGenerica obtenerUnidadesTratamientoUrgenciasHospitalActivo();

    RespuestaGenerica obtenerConsultorioIdEst(ConsDTO consDTO);

    RespuestaGenerica agregarIngresoTriage(UrgIngresoTriageDTO urgIngresoTriageDTO);

    /**
     * Both validation methods take the same DTO as agregarIngresoTriage, so one built object can
     * serve all three calls.
     */
    RespuestaGenerica validarIngresoTriage(UrgIngresoTriageDTO urgIngresoTriageDTO);

    RespuestaGenerica validarIngresoTriageEntidad(UrgIngresoTriageDTO urgIngresoTriageDTO);

    RespuestaGenerica obtenerTurnoTriage(TurnosTriageDTO turnosTriageDTO);
}
