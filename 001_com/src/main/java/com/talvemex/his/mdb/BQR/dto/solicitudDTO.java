/*
 * Carries one request record between layers as a mutable bean. Each field has a plain
 * getter/setter pair with no validation, conversion or defaulting, so every wrapper field stays
 * null until it is set. The request's line items travel as a list of NCVEDTO in prescripciones,
 * the same element type that CirugiaService passes to several of its calls.
 */
package com.talvemex.his.mdb.BQR.dto;

import java.util.Date;
import java.util.List;

public class solicitudDTO {
    private Integer solicitudId;
    private Integer numSolicitud;
    private Date fechaRegistro;
    private String usuarioRegistro;
    private Integer cirugiaId;
    /**
     * estatusSolicitud, estatusId and estatus are three separate fields with independent setters,
     * and nothing here keeps them consistent, so a caller that changes one must set the others
     * itself.
     */
    private Integer estatusSolicitud;
    private Integer estatusId;
    private String estatus;

    /**
     * The setter stores the caller's list reference as given, so later changes to that list show
     * through getPrescripciones.
     */
    private List<NCVEDTO> prescripciones;

    public Integer getEstatusId() {
        return estatusId;
    }

    public void setEstatusId(Integer estatusId) {
        this.estatusId = estatusId;
    }

    public Integer getSolicitudId() {
        return solicitudId;
    }

    public void setSolicitudId(Integer solicitudId) {
        this.solicitudId = solicitudId;
    }

    public Integer getNumSolicitud() {
        return numSolicitud;
    }

    public void setNumSolicitud(Integer numSolicitud) {
        this.numSolicitud = numSolicitud;
    }

    public Date getFechaRegistro() {
        return fechaRegistro;
    }

    /**
     * java.util.Date is mutable and this setter keeps the reference it receives.
     */
    public void setFechaRegistro(Date fechaRegistro) {
        this.fechaRegistro = fechaRegistro;
    }

    public String getUsuarioRegistro() {
        return usuarioRegistro;
    }

    public void setUsuarioRegistro(String usuarioRegistro) {
        this.usuarioRegistro = usuarioRegistro;
    }

    public Integer getCirugiaId() {
        return cirugiaId;
    }

    public void setCirugiaId(Integer cirugiaId) {
        this.cirugiaId = cirugiaId;
    }

    public Integer getEstatusSolicitud() {
        return estatusSolicitud;
    }

    public void setEstatusSolicitud(Integer estatusSolicitud) {
        this.estatusSolicitud = estatusSolicitud;
    }

    public List<NCVEDTO> getPrescripciones() {
        return prescripciones;
    }

    public void setPrescripciones(List<NCVEDTO> prescripciones) {
        this.prescripciones = prescripciones;
    }

    public String getEstatus() {
        return estatus;
    }

    public void setEstatus(String estatus) {
        this.estatus = estatus;
    }


}
