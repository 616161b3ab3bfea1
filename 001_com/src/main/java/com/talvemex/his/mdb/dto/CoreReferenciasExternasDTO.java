/*
 * Carries one record of a referral-style entity as a mutable bean, with a getter and setter for
 * every field and no logic, validation or derived values. Every field is an object type, so each
 * one starts as null and stays null until its setter is called, and callers must null-check before
 * unboxing an Integer field to int. Date values are stored and returned by reference, so a caller
 * that later changes a Date it passed in or got back also changes this object's state.
 */
package com.talvemex.his.mdb.dto;

import java.util.Date;

public class CoreReferenciasExternasDTO {

    /**
     * Null until a setter assigns it; unboxing it to int while it is still null throws
     * NullPointerException.
     */
    private Integer	 referenciasExternasId;
    private String tipo;
    /**
     * urgente is an Integer rather than a boolean, so any int value or null is accepted, and
     * nothing here limits it to 0 and 1 or any other set.
     */
    private Integer urgente;
    private String motivoDescripcion;
    private String resumenClinico;
    private String observaciones;
    /**
     * fechaRegistro with usuarioRegistro, and fechaModificacion with usuarioModificacion, form two
     * audit pairs whose setters are independent, so nothing keeps a pair filled together or orders
     * the modification date after the registration date.
     */
    private Date fechaRegistro;
    private String usuarioRegistro;
    private String folio;
    private Integer estatusPeticionClinicaId;
    private Integer servEspecialidadId;
    /**
     * admProfSaludGralId and profSaludGralId are separate fields with separate accessors; setting
     * one leaves the other unchanged.
     */
    private Integer admProfSaludGralId;
    private Integer profSaludGralId;
    /**
     * Each of these Integer ids is stored exactly as given; this class does no lookup, so a value
     * that matches nothing elsewhere is kept without error.
     */
    private Integer tipoUnidadRefId ;
    private Integer tipoTrasladoReferenciaId;
    private Integer motivoEnvioReferenciaId;
    private Integer cie10Id  ;
    private Integer eventoId;
    private Integer hospitalesExternosId;
    private Date fechaModificacion;
    private String usuarioModificacion;
    private Integer personalId;

    public Integer getProfSaludGralId() {
        return profSaludGralId;
    }

    public void setProfSaludGralId(Integer profSaludGralId) {
        this.profSaludGralId = profSaludGralId;
    }

    public Integer getReferenciasExternasId() {
        return referenciasExternasId;
    }

    public void setReferenciasExternasId(Integer referenciasExternasId) {
        this.referenciasExternasId = referenciasExternasId;
    }

    public String getTipo() {
        return tipo;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }

    public Integer getUrgente() {
        return urgente;
    }

    public void setUrgente(Integer urgente) {
        this.urgente = urgente;
    }

    public String getMotivoDescripcion() {
        return motivoDescripcion;
    }

    public void setMotivoDescripcion(String motivoDescripcion) {
        this.motivoDescripcion = motivoDescripcion;
    }

    public String getResumenClinico() {
        return resumenClinico;
    }

    public void setResumenClinico(String resumenClinico) {
        this.resumenClinico = resumenClinico;
    }

    public String getObservaciones() {
        return observaciones;
    }

    public void setObservaciones(String observaciones) {
        this.observaciones = observaciones;
    }

    /**
     * Returns the stored Date itself rather than a copy, so changes made through the returned
     * object show up in this DTO; getFechaModificacion behaves the same way.
     */
    public Date getFechaRegistro() {
        return fechaRegistro;
    }

    public void setFechaRegistro(Date fechaRegistro) {
        this.fechaRegistro = fechaRegistro;
    }

    public String getUsuarioRegistro() {
        return usuarioRegistro;
    }

    public void setUsuarioRegistro(String usuarioRegistro) {
        this.usuarioRegistro = usuarioRegistro;
    }

    /**
     * folio is a String, so leading zeros or letters in it are kept verbatim, unlike the Integer
     * ids.
     */
    public String getFolio() {
        return folio;
    }

    public void setFolio(String folio) {
        this.folio = folio;
    }

    public Integer getEstatusPeticionClinicaId() {
        return estatusPeticionClinicaId;
    }

    public void setEstatusPeticionClinicaId(Integer estatusPeticionClinicaId) {
        this.estatusPeticionClinicaId = estatusPeticionClinicaId;
    }

    public Integer getServEspecialidadId() {
        return servEspecialidadId;
    }

    public void setServEspecialidadId(Integer servEspecialidadId) {
        this.servEspecialidadId = servEspecialidadId;
    }

    public Integer getAdmProfSaludGralId() {
        return admProfSaludGralId;
    }

    public void setAdmProfSaludGralId(Integer admProfSaludGralId) {
        this.admProfSaludGralId = admProfSaludGralId;
    }

    public Integer getTipoUnidadRefId() {
        return tipoUnidadRefId;
    }

    public void setTipoUnidadRefId(Integer tipoUnidadRefId) {
        this.tipoUnidadRefId = tipoUnidadRefId;
    }

    public Integer getTipoTrasladoReferenciaId() {
        return tipoTrasladoReferenciaId;
    }

    public void setTipoTrasladoReferenciaId(Integer tipoTrasladoReferenciaId) {
        this.tipoTrasladoReferenciaId = tipoTrasladoReferenciaId;
    }

    public Integer getMotivoEnvioReferenciaId() {
        return motivoEnvioReferenciaId;
    }

    public void setMotivoEnvioReferenciaId(Integer motivoEnvioReferenciaId) {
        this.motivoEnvioReferenciaId = motivoEnvioReferenciaId;
    }

    public Integer getCie10Id() {
        return cie10Id;
    }

    public void setCie10Id(Integer cie10Id) {
        this.cie10Id = cie10Id;
    }

    public Integer getEventoId() {
        return eventoId;
    }

    public void setEventoId(Integer eventoId) {
        this.eventoId = eventoId;
    }

    public Integer getHospitalesExternosId() {
        return hospitalesExternosId;
    }

    public void setHospitalesExternosId(Integer hospitalesExternosId) {
        this.hospitalesExternosId = hospitalesExternosId;
    }

    public Date getFechaModificacion() {
        return fechaModificacion;
    }

    public void setFechaModificacion(Date fechaModificacion) {
        this.fechaModificacion = fechaModificacion;
    }

    public String getUsuarioModificacion() {
        return usuarioModificacion;
    }

    public void setUsuarioModificacion(String usuarioModificacion) {
        this.usuarioModificacion = usuarioModificacion;
    }

    /**
     * personalId is one more nullable Integer, with no link in this code to usuarioRegistro or
     * usuarioModificacion, which are Strings.
     */
    public Integer getPersonalId() {
        return personalId;
    }

    public void setPersonalId(Integer personalId) {
        this.personalId = personalId;
    }
}
