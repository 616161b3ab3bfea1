/*
 * Carries a folio string and a report Date through plain getters and setters with no checks; both
 * start null, and the Date is held by reference, not copied.
 */
package com.talvemex.his.mdb.Core.dto;

public class ReportePacienteDuplicadoDTO {
    private String folio;
    private java.util.Date fechaReporte;
    
    public String getFolio() {
        return folio;
    }

    public void setFolio(String folio) {
        this.folio = folio;
    }

    public java.util.Date getFechaReporte() {
        return fechaReporte;
    }

    public void setFechaReporte(java.util.Date fechaReporte) {
        this.fechaReporte = fechaReporte;
    }

}
