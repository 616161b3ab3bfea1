/*
 * Stores one form record: identifiers, a data string, a signature string, conditions, cancellation
 * and clarification fields, and creation and deletion audit pairs. No constructor is declared, so
 * Java supplies a no-argument one and every field starts null. eventoId, hospitalId, pacienteId
 * and episodioId are Strings, while formatoId, motivoAnulacionId and formatoEstatusId are
 * Integers. The class only stores and returns values, with no checks between fields.
 */
package com.talvemex.his.mdb.dto;

import java.util.Date;

public class ValoracionTriageDTO {

    private Integer formatoId;
    private String eventoId;
    /**
     * Typed String, unlike the Integer hospitalId in TrsGrupoPreguntasDTO, so a value moved
     * between the two must be converted by the caller.
     */
    private String hospitalId;
    private String pacienteId;
    private String episodioId;
    /**
     * The class treats datos, firma and condiciones as opaque strings; it does not parse them or
     * check that one matches another.
     */
    private String datos;
    private String firma;
    private String condiciones;
    /**
     * Null until set; the class does not require it to be filled when tsEliminacion or
     * usEliminacion is.
     */
    private Integer motivoAnulacionId;
    private String notaAclaratoria;
    /**
     * tsCreacion and tsEliminacion keep the caller's Date reference, and none of the timestamp or
     * user fields is filled automatically.
     */
    private Date tsCreacion;
    private String usCreacion;
    private Date tsEliminacion;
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
