/*
 * Keeps fifteen caller-supplied values in private fields, each read by one getter and replaced by
 * one setter: three Integers, two java.sql.Timestamps and ten Strings. The field set matches the
 * Entity form DTOs in this package name for name. The class shares no superclass or interface with
 * them, so code cannot handle them through a common type. Any field change has to be repeated in
 * each class.
 */
package com.talvemex.his.mdb.ECE.dto;

import java.sql.Timestamp;

public class EquipoRespuestaInmediataObsDTO {
    private Integer formatoId;
    private String eventoId;
    private String hospitalId;
    private String pacienteId;
    private String episodioId;
    /**
     * datos is opaque text to this class: setDatos stores it unchanged and getDatos returns that
     * same String.
     */
    private String datos;
    private String firma;
    private String condiciones;
    /**
     * motivoAnulacionId and notaAclaratoria are stored independently; nothing requires one when
     * the other is set.
     */
    private Integer motivoAnulacionId;
    private String notaAclaratoria;
    private java.sql.Timestamp tsCreacion;
    private String usCreacion;
    /**
     * tsEliminacion may stay null while tsCreacion is set, or the reverse, because neither setter
     * looks at the other field.
     */
    private java.sql.Timestamp tsEliminacion;
    private String usEliminacion;
    private Integer formatoEstatusId;

    public Integer getFormatoId() {
            return formatoId;
        }

        public void setFormatoId(Integer formatoId) {
            this.formatoId = formatoId;
        }
    
    /**
     * eventoId is a String, not an Integer like formatoId, so an identifier such as "0042" keeps
     * its leading zeros.
     */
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

    public Timestamp getTsCreacion() {
        return tsCreacion;
    }

    public void setTsCreacion(Timestamp tsCreacion) {
        this.tsCreacion = tsCreacion;
    }

    public String getUsCreacion() {
        return usCreacion;
    }

    public void setUsCreacion(String usCreacion) {
        this.usCreacion = usCreacion;
    }

    public Timestamp getTsEliminacion() {
        return tsEliminacion;
    }

    public void setTsEliminacion(Timestamp tsEliminacion) {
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
