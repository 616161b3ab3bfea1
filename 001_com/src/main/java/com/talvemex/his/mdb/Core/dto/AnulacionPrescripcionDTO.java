/*
 * Carries the ids needed to cancel a prescription: the prescription, the reason for stopping it
 * and its prescription type. All fields are nullable Integers.
 */
package com.talvemex.his.mdb.Core.dto;

public class AnulacionPrescripcionDTO {
    

    private Integer prescripcionId;
    private Integer motivoInterrupcionId;
    
    private Integer tipoPrescripcionId;

    public Integer getPrescripcionId() {
        return prescripcionId;
    }

    public void setPrescripcionId(Integer prescripcionId) {
        this.prescripcionId = prescripcionId;
    }

    public Integer getMotivoInterrupcionId() {
        return motivoInterrupcionId;
    }

    public void setMotivoInterrupcionId(Integer motivoInterrupcionId) {
        this.motivoInterrupcionId = motivoInterrupcionId;
    }

    public Integer getTipoPrescripcionId() {
        return tipoPrescripcionId;
    }

    public void setTipoPrescripcionId(Integer tipoPrescripcionId) {
        this.tipoPrescripcionId = tipoPrescripcionId;
    }
    
}
