/*
 * Holds one record of fifteen values in private fields that are exposed only through matching
 * getters and setters. Its property names and types are the same as in
 * EntityFormAdministracionMedicamentosDTO. No method derives, validates or defaults anything, so a
 * fresh instance returns null from every getter until the matching setter runs. The state is
 * mutable and unsynchronized, so an instance shared between threads needs outside coordination.
 */
package com.talvemex.his.mdb.ECE.dto;

import java.sql.Timestamp;

public class EntityFormNotificacionMinisterioPublicoDTO {
    /**
     * formatoId is boxed, so a record that was never given one returns null rather than 0.
     */
    private Integer formatoId;
    private String eventoId;
    private String hospitalId;
    private String pacienteId;
    private String episodioId;
    private String datos;
    /**
     * firma is held as a plain String; nothing here checks its length or content.
     */
    private String firma;
    private String condiciones;
    private Integer motivoAnulacionId;
    private String notaAclaratoria;
    /**
     * Only the Timestamp reference is kept and nothing in the class copies it. The object passed
     * to setTsCreacion and the one returned by getTsCreacion are therefore the same instance.
     */
    private java.sql.Timestamp tsCreacion;
    private String usCreacion;
    private java.sql.Timestamp tsEliminacion;
    private String usEliminacion;
    /**
     * No range is enforced here, so any int value, negative or zero included, is stored as given.
     */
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
