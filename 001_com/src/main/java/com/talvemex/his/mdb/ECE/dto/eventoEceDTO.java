/*
 * Mutable JavaBean that carries one event's identifiers, open and close dates and location fields
 * between layers. Every field starts null, and each setter stores its argument without any check,
 * so callers decide which fields get filled.
 */
package com.talvemex.his.mdb.ECE.dto;

import java.util.Date;

public class eventoEceDTO {

    /**
     * Both String fields come from one declaration and hold the event number and type as text; the
     * class never keeps them in step with the Integer ids eventoId and tipoEventoId.
     */
    private String noEvento, tipoEvento;
    /**
     * java.util.Date is mutable and the getter and setter pass the same object through, so
     * changing a returned date also changes this DTO.
     */
    private Date fechaApertura;
    /**
     * Stays null until set, and nothing here checks that it comes after fechaApertura.
     */
    private Date fechaCierre;
    private String cama;
    private String habitacion;
    private String consultorio;
    private String sala;
    private String ubicacion;
    private String procedencia;
    private String diagnosticoIngreso;
    
    /**
     * Boxed Integer, so null means unset; unboxing a null value into an int throws
     * NullPointerException.
     */
    private Integer eventoId;
    private Integer tipoEventoId;

    public String getNoEvento() {
        return noEvento;
    }

    public void setNoEvento(String noEvento) {
        this.noEvento = noEvento;
    }

    public String getTipoEvento() {
        return tipoEvento;
    }

    public void setTipoEvento(String tipoEvento) {
        this.tipoEvento = tipoEvento;
    }

    public Date getFechaApertura() {
        return fechaApertura;
    }

    public void setFechaApertura(Date fechaApertura) {
        this.fechaApertura = fechaApertura;
    }

    public Date getFechaCierre() {
        return fechaCierre;
    }

    public void setFechaCierre(Date fechaCierre) {
        this.fechaCierre = fechaCierre;
    }

    public String getCama() {
        return cama;
    }

    public void setCama(String cama) {
        this.cama = cama;
    }

    public String getHabitacion() {
        return habitacion;
    }

    public void setHabitacion(String habitacion) {
        this.habitacion = habitacion;
    }

    public String getConsultorio() {
        return consultorio;
    }

    public void setConsultorio(String consultorio) {
        this.consultorio = consultorio;
    }

    public String getSala() {
        return sala;
    }

    public void setSala(String sala) {
        this.sala = sala;
    }

    public String getUbicacion() {
        return ubicacion;
    }

    public void setUbicacion(String ubicacion) {
        this.ubicacion = ubicacion;
    }

    public String getProcedencia() {
        return procedencia;
    }

    public void setProcedencia(String procedencia) {
        this.procedencia = procedencia;
    }

    public String getDiagnosticoIngreso() {
        return diagnosticoIngreso;
    }

    public void setDiagnosticoIngreso(String diagnosticoIngreso) {
        this.diagnosticoIngreso = diagnosticoIngreso;
    }

    public Integer getEventoId() {
        return eventoId;
    }

    public void setEventoId(Integer eventoId) {
        this.eventoId = eventoId;
    }

    public Integer getTipoEventoId() {
        return tipoEventoId;
    }

    public void setTipoEventoId(Integer tipoEventoId) {
        this.tipoEventoId = tipoEventoId;
    }

    
}
