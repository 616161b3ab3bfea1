/*
 * Holds one clinical form record as a mutable bean with plain getters and setters and no logic.
 * Its fields cover identifiers, the form content in datos, signature and condition text,
 * cancellation data, and creation and deletion audit pairs.
 */
package com.talvemex.his.mdb.dto;

import java.util.Date;

/**
 * Uses java.util.Date, so the timestamp setters take the java.sql.Timestamp its callers pass.
 */
public class EscalaGlasgowDTO{
    /**
     * formatoId is an Integer, while eventoId, hospitalId, pacienteId and episodioId are Strings,
     * so a caller holding numeric ids must turn them into text before setting them here.
     */
    private Integer formatoId;
    private String  eventoId;
    private String  hospitalId;
    private String pacienteId;
    private String episodioId;
    /**
     * datos is a single String, so any structure inside it is opaque to this class and is neither
     * parsed nor checked.
     */
    private String datos;
    private String firma;
    private String condiciones;
    /**
     * motivoAnulacionId and notaAclaratoria are set independently; nothing here requires one when
     * the other is present.
     */
    private Integer motivoAnulacionId;
    private String notaAclaratoria;
    private Date   tsCreacion;
    private String usCreacion;
    /**
     * tsEliminacion and usEliminacion start as null and only their setters fill them, so null in
     * both is how a record looks before any deletion data is assigned.
     */
    private Date   tsEliminacion;
    private String usEliminacion;
    private Integer formatoEstatusId;

    public Integer getFormatoId() {
        return formatoId;
    }

    public void setFormatoId(Integer formatoId) {
        this.formatoId = formatoId;
    }

    public String getEventoId() {
        return eventoId;
    }

    public void setEventoId(String eventoId) {
        this.eventoId = eventoId;
    }

    public String getHospitalId() {
        return hospitalId;
    }

    public void setHospitalId(String hospitalId) {
        this.hospitalId = hospitalId;
    }

    public String getPacienteId() {
        return pacienteId;
    }

    public void setPacienteId(String pacienteId) {
        this.pacienteId = pacienteId;
    }

    public String getEpisodioId() {
        return episodioId;
    }

    public void setEpisodioId(String episodioId) {
        this.episodioId = episodioId;
    }

    public String getDatos() {
        return datos;
    }

    public void setDatos(String datos) {
        this.datos = datos;
    }

    public String getFirma() {
        return firma;
    }

    public void setFirma(String firma) {
        this.firma = firma;
    }

    public String getCondiciones() {
        return condiciones;
    }

    public void setCondiciones(String condiciones) {
        this.condiciones = condiciones;
    }

    public Integer getMotivoAnulacionId() {
        return motivoAnulacionId;
    }

    public void setMotivoAnulacionId(Integer motivoAnulacionId) {
        this.motivoAnulacionId = motivoAnulacionId;
    }

    public String getNotaAclaratoria() {
        return notaAclaratoria;
    }

    public void setNotaAclaratoria(String notaAclaratoria) {
        this.notaAclaratoria = notaAclaratoria;
    }

    /**
     * Returns the object held in the field; if a java.sql.Timestamp was stored, that same subclass
     * instance comes back, and changes made through it affect this DTO.
     */
    public Date getTsCreacion() {
        return tsCreacion;
    }

    public void setTsCreacion(Date tsCreacion) {
        this.tsCreacion = tsCreacion;
    }

    public String getUsCreacion() {
        return usCreacion;
    }

    public void setUsCreacion(String usCreacion) {
        this.usCreacion = usCreacion;
    }

    public Date getTsEliminacion() {
        return tsEliminacion;
    }

    public void setTsEliminacion(Date tsEliminacion) {
        this.tsEliminacion = tsEliminacion;
    }

    public String getUsEliminacion() {
        return usEliminacion;
    }

    public void setUsEliminacion(String usEliminacion) {
        this.usEliminacion = usEliminacion;
    }

    public Integer getFormatoEstatusId() {
        return formatoEstatusId;
    }

    public void setFormatoEstatusId(Integer formatoEstatusId) {
        this.formatoEstatusId = formatoEstatusId;
    }
}
