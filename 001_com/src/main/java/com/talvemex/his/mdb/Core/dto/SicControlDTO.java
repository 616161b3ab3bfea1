/*
 * Holds one record: its sicControlId, three ids each with a description string (tipoOperacion,
 * bajaMotivo, tipoBaja), eventoId, pacienteId, hospitalId, and the user and Date of registration.
 * Getters return fields as stored and setters assign them with no checks, so unset fields read as
 * null.
 */
package com.talvemex.his.mdb.Core.dto;

public class SicControlDTO {
    private Integer sicControlId;
    /**
     * tipoOperacionId and tipoOperacionDescripcion are separate fields; setting the id does not
     * fill the text, and the two can disagree.
     */
    private Integer tipoOperacionId;
    /**
     * bajaMotivoId and tipoBajaId are independent boxed Integers; either may be null while the
     * other is set, and unboxing a null one throws NullPointerException.
     */
    private Integer bajaMotivoId;
    private Integer tipoBajaId;
    private Integer eventoId;
    private Integer pacienteId;
    private Integer hospitalId;
    /**
     * Held by reference, not copied; getFechaRegistro hands back that same object.
     */
    private java.util.Date fechaRegistro;
    /**
     * Stored as given, with no trimming or format check.
     */
    private String usuarioRegistro;
    private String tipoOperacionDescripcion;
    private String bajaMotivoDescripcion;
    private String tipoBajaDescripcion;
    
    public String getUsuarioRegistro() {
        return usuarioRegistro;
    }

    public void setUsuarioRegistro(String usuarioRegistro) {
        this.usuarioRegistro = usuarioRegistro;
    }


    public Integer getPacienteId() {
        return pacienteId;
    }

    public void setPacienteId(Integer pacienteId) {
        this.pacienteId = pacienteId;
    }

    public String getTipoOperacionDescripcion() {
        return tipoOperacionDescripcion;
    }

    public void setTipoOperacionDescripcion(String tipoOperacionDescripcion) {
        this.tipoOperacionDescripcion = tipoOperacionDescripcion;
    }

    public String getBajaMotivoDescripcion() {
        return bajaMotivoDescripcion;
    }

    public void setBajaMotivoDescripcion(String bajaMotivoDescripcion) {
        this.bajaMotivoDescripcion = bajaMotivoDescripcion;
    }

    public String getTipoBajaDescripcion() {
        return tipoBajaDescripcion;
    }

    public void setTipoBajaDescripcion(String tipoBajaDescripcion) {
        this.tipoBajaDescripcion = tipoBajaDescripcion;
    }    
    
    public Integer getSicControlId() {
        return sicControlId;
    }

    public void setSicControlId(Integer sicControlId) {
        this.sicControlId = sicControlId;
    }

    public Integer getTipoOperacionId() {
        return tipoOperacionId;
    }

    public void setTipoOperacionId(Integer tipoOperacionId) {
        this.tipoOperacionId = tipoOperacionId;
    }

    public Integer getBajaMotivoId() {
        return bajaMotivoId;
    }

    public void setBajaMotivoId(Integer bajaMotivoId) {
        this.bajaMotivoId = bajaMotivoId;
    }

    public Integer getTipoBajaId() {
        return tipoBajaId;
    }

    public void setTipoBajaId(Integer tipoBajaId) {
        this.tipoBajaId = tipoBajaId;
    }

    public Integer getEventoId() {
        return eventoId;
    }

    public void setEventoId(Integer eventoId) {
        this.eventoId = eventoId;
    }

    public Integer getHospitalId() {
        return hospitalId;
    }

    public void setHospitalId(Integer hospitalId) {
        this.hospitalId = hospitalId;
    }

    public java.util.Date getFechaRegistro() {
        return fechaRegistro;
    }

    public void setFechaRegistro(java.util.Date fechaRegistro) {
        this.fechaRegistro = fechaRegistro;
    }
}
