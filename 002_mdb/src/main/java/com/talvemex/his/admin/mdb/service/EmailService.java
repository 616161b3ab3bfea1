/*
 * Declares mail-sending operations; each returns a boolean instead of a RespuestaGenerica, so
 * callers test the return value for the outcome.
 */
package com.talvemex.his.admin.mdb.service;

import com.talvemex.his.mdb.Core.dto.ReporteDatosHospitalDTO;
import com.talvemex.his.mdb.FAC.dto.PresupuestoConsultaDTO;

import java.util.Date;
import java.util.List;

public interface EmailService {

    boolean send();

    boolean sendPasswordRecovery(String recipient, String emailValue, String token);

    boolean sendPasswordRecoveryConfirm(String email, Date expires);
    
    /**
     * Takes hospital data, recipient details, the budget DTO, a list of resource strings and a
     * service count in one call.
     */
    boolean enviarPresupuesto(ReporteDatosHospitalDTO datosHospital, String recipient, String emailValue, String nombreUsuario, PresupuestoConsultaDTO presupuestoConsultaDTO, List<String> imagenesRecurso, Integer numServicios);

}
