/*
 * Holds the same fifteen properties as EntityFormAdministracionMedicamentosDTO, with the same
 * names and types, each behind a plain getter and setter. Nothing is computed or validated, so
 * whatever a setter receives, null included, is exactly what the matching getter returns. There
 * are no equals or hashCode overrides, so instances compare by identity. Hash-based collections
 * therefore treat two instances with equal-looking contents as different keys.
 */
package com.talvemex.his.mdb.ECE.dto;

import java.sql.Timestamp;

public class EntityFormAtencionUrgenciasDTO {
    
    private Integer formatoId;
    private String eventoId;
    private String hospitalId;
    private String pacienteId;
    private String episodioId;
    /**
     * datos is a String, so structured content has to be serialized by the caller before setDatos
     * and parsed again after getDatos.
     */
    private String datos;
    private String firma;
    private String condiciones;
    private Integer motivoAnulacionId;
    private String notaAclaratoria;
    private java.sql.Timestamp tsCreacion;
    private String usCreacion;
    private java.sql.Timestamp tsEliminacion;
    private String usEliminacion;
    /**
     * Integer rather than int, so an unset value reads back as null. Unboxing it into an int at a
     * call site, as in int e = dto.getFormatoEstatusId(), throws NullPointerException.
     */
    private Integer formatoEstatusId;

    /**
     * This explicit public no-argument constructor leaves every field null, just as the implicit
     * one would. Unlike the implicit one, it stays available if other constructors are declared in
     * the class.
     */
    public EntityFormAtencionUrgenciasDTO() {
    }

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
