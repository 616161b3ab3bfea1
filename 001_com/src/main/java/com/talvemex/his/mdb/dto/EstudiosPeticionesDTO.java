/*
 * Carries one study line of a clinical request as a mutable bean. It holds its own key, the key of
 * the parent request and of a product, audit data, and several descriptive text fields such as
 * names, a key and two type values. Every field has only a plain getter and setter, so names that
 * sit beside their ids hold whatever the caller set and are never looked up or kept in step here.
 */
package com.talvemex.his.mdb.dto;

import java.util.Date;

public class EstudiosPeticionesDTO {

    private Integer  estudiosPeticionesId;
    private Date fechaRegistro;
    private Integer  peticionesClinicasId;
    /**
     * The accessor names follow this field name exactly as spelled, so any property-based mapping
     * must use prductoPrestacionId, and renaming the field alone would leave the accessors
     * unchanged.
     */
    private Integer  prductoPrestacionId;
    private String usuarioRegistro;
    private String descripcion;
    private String nombreTipoPrestacion2;
    private String nombreProductoPrestacion;
    private String nombrePrp;
    private String cvePrp;
    /**
     * tipoPrp1 and tipoPrp2 are two independent String slots, with no order or relation between
     * them enforced here.
     */
    private String tipoPrp1;
    private String tipoPrp2;
    /**
     * tipoEstudioId is an Integer and tipoEstudio is a String; setting one does not update the
     * other.
     */
    private Integer tipoEstudioId;
    private String tipoEstudio;
    private String nombreEstudio;

    public String getNombreProductoPrestacion() {
        return nombreProductoPrestacion;
    }

    public void setNombreProductoPrestacion(String nombreProductoPrestacion) {
        this.nombreProductoPrestacion = nombreProductoPrestacion;
    }

    public String getNombreTipoPrestacion2() {
        return nombreTipoPrestacion2;
    }

    public void setNombreTipoPrestacion2(String nombreTipoPrestacion2) {
        this.nombreTipoPrestacion2 = nombreTipoPrestacion2;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }


    public Integer getEstudiosPeticionesId() {
        return estudiosPeticionesId;
    }

    public void setEstudiosPeticionesId(Integer estudiosPeticionesId) {
        this.estudiosPeticionesId = estudiosPeticionesId;
    }

    /**
     * Returns the Date reference held in the field, not a copy.
     */
    public Date getFechaRegistro() {
        return fechaRegistro;
    }

    public void setFechaRegistro(Date fechaRegistro) {
        this.fechaRegistro = fechaRegistro;
    }

    public Integer getPeticionesClinicasId() {
        return peticionesClinicasId;
    }

    public void setPeticionesClinicasId(Integer peticionesClinicasId) {
        this.peticionesClinicasId = peticionesClinicasId;
    }

    public Integer getPrductoPrestacionId() {
        return prductoPrestacionId;
    }

    public void setPrductoPrestacionId(Integer prductoPrestacionId) {
        this.prductoPrestacionId = prductoPrestacionId;
    }

    public String getUsuarioRegistro() {
        return usuarioRegistro;
    }

    public void setUsuarioRegistro(String usuarioRegistro) {
        this.usuarioRegistro = usuarioRegistro;
    }

    public String getNombrePrp() {
        return nombrePrp;
    }

    public void setNombrePrp(String nombrePrp) {
        this.nombrePrp = nombrePrp;
    }

    public String getCvePrp() {
        return cvePrp;
    }

    public void setCvePrp(String cvePrp) {
        this.cvePrp = cvePrp;
    }

    public String getTipoPrp1() {
        return tipoPrp1;
    }

    public void setTipoPrp1(String tipoPrp1) {
        this.tipoPrp1 = tipoPrp1;
    }

    public String getTipoPrp2() {
        return tipoPrp2;
    }

    public void setTipoPrp2(String tipoPrp2) {
        this.tipoPrp2 = tipoPrp2;
    }

    public Integer getTipoEstudioId() {
        return tipoEstudioId;
    }

    public void setTipoEstudioId(Integer tipoEstudioId) {
        this.tipoEstudioId = tipoEstudioId;
    }

    public String getTipoEstudio() {
        return tipoEstudio;
    }

    public void setTipoEstudio(String tipoEstudio) {
        this.tipoEstudio = tipoEstudio;
    }

    public String getNombreEstudio() {
        return nombreEstudio;
    }

    public void setNombreEstudio(String nombreEstudio) {
        this.nombreEstudio = nombreEstudio;
    }
}
