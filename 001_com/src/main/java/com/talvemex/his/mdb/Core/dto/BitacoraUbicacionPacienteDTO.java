/*
 * Carries one entry of a patient location log between layers: the event, the agent and agent type
 * it concerns, an optional transfer reason and free-text remarks. Both constructors stamp the
 * registration date with the current time. They also stamp the registering user with the name of
 * the authenticated principal, so an instance can only be built in a thread whose Spring Security
 * context holds an authentication. The rest is plain getters and setters with no validation.
 */
package com.talvemex.his.mdb.Core.dto;

import com.talvemex.his.mdb.dto.NomCatTipoAgenteUbicacionDTO;

import java.util.Date;

import org.springframework.security.core.context.SecurityContextHolder;

public class BitacoraUbicacionPacienteDTO {
    /**
     * Log entry key. No constructor sets it, so it stays null until assigned through its setter.
     */
    private Integer bitacoraUbicacionPacienteId;

    private Integer agenteId;

    private Date fechaRegistro;

    private String usuarioRegistro;

    private String observaciones;

    /**
     * Set only through its setter; the five-argument constructor leaves it null.
     */
    private Integer  pacienteId;
    private Integer motivoTrasladoId;
    private Integer tipoAgenteUbicacionId;
    /**
     * Held alongside tipoAgenteUbicacionId, and setting one never updates the other, so callers
     * must keep the two consistent themselves.
     */
    private NomCatTipoAgenteUbicacionDTO tipoAgenteUbicacionDTO;
    private Integer eventoId;

    /**
     * Parameter names differ from the fields they fill: idUbicacion goes to agenteId and
     * ubicacionActual goes to tipoAgenteUbicacionId. No argument is checked, so any may be null.
     */
    public BitacoraUbicacionPacienteDTO(Integer idEvento, Integer idUbicacion, Integer ubicacionActual, String observaciones, Integer idMotivoTraslado) {
        this.eventoId = idEvento;
        this.agenteId = idUbicacion;
        this.tipoAgenteUbicacionId = ubicacionActual;
        this.observaciones = observaciones;
        this.motivoTrasladoId = idMotivoTraslado;
        // The timestamp is taken when the object is constructed, not when the entry is stored;
        // setFechaRegistro can replace it afterwards.
        fechaRegistro = new Date();
        // getAuthentication() returns null when the current thread's security context has no
        // authentication, and calling getName() on it then throws NullPointerException, so
        // construction outside an authenticated request fails.
        usuarioRegistro = SecurityContextHolder.getContext().getAuthentication().getName();
    }

    public BitacoraUbicacionPacienteDTO() {
        fechaRegistro = new Date();
        usuarioRegistro = SecurityContextHolder.getContext().getAuthentication().getName();
    }

    public Integer getBitacoraUbicacionPacienteId() {
        return bitacoraUbicacionPacienteId;
    }

    public void setBitacoraUbicacionPacienteId(Integer bitacoraUbicacionPacienteId) {
        this.bitacoraUbicacionPacienteId = bitacoraUbicacionPacienteId;
    }

    public Integer getAgenteId() {
        return agenteId;
    }

    public void setAgenteId(Integer agenteId) {
        this.agenteId = agenteId;
    }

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

    public String getObservaciones() {
        return observaciones;
    }

    public void setObservaciones(String observaciones) {
        this.observaciones = observaciones;
    }

    public Integer getPacienteId() {
        return pacienteId;
    }

    public void setPacienteId(Integer pacienteId) {
        this.pacienteId = pacienteId;
    }

    public Integer getMotivoTrasladoId() {
        return motivoTrasladoId;
    }

    public void setMotivoTrasladoId(Integer motivoTrasladoId) {
        this.motivoTrasladoId = motivoTrasladoId;
    }

    public Integer getTipoAgenteUbicacionId() {
        return tipoAgenteUbicacionId;
    }

    public void setTipoAgenteUbicacionId(Integer tipoAgenteUbicacionId) {
        this.tipoAgenteUbicacionId = tipoAgenteUbicacionId;
    }

    public NomCatTipoAgenteUbicacionDTO getTipoAgenteUbicacionDTO() {
        return tipoAgenteUbicacionDTO;
    }

    public void setTipoAgenteUbicacionDTO(NomCatTipoAgenteUbicacionDTO tipoAgenteUbicacionDTO) {
        this.tipoAgenteUbicacionDTO = tipoAgenteUbicacionDTO;
    }

    public Integer getEventoId() {
        return eventoId;
    }

    public void setEventoId(Integer eventoId) {
        this.eventoId = eventoId;
    }
}
