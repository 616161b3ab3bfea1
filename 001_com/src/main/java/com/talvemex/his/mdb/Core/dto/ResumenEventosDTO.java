/*
 * Holds one summary row keyed by eventoId, with episodioId, opening and closing Dates, a type id
 * with its text, a count, and text fields for staff and for two location groups. All accessors
 * read or write a single field directly with no checks, so unset fields are null and nothing is
 * derived from other fields.
 */
package com.talvemex.his.mdb.Core.dto;

public class ResumenEventosDTO {
    private Integer eventoId;
    /**
     * Only an Integer; whether it matches some ResumenEpisodiosDTO.episodioId is up to the code
     * that fills both.
     */
    private Integer episodioId;
    private String noEvento;
    /**
     * Held by reference; no check that fechaCierre comes after it.
     */
    private java.util.Date fechaApertura;
    private java.util.Date fechaCierre;
    /**
     * Paired with tipoEvento but set separately; the class keeps no lookup between the two.
     */
    private Integer tipoEventoId;
    private String tipoEvento;
    private String diagnostico;
    /**
     * Stored as given, not derived from any collection; null until set.
     */
    private Integer numActuaciones;
    /**
     * equipo, medico and servEspecialidad are plain text with no id next to them, unlike
     * tipoEventoId.
     */
    private String equipo;
    private String medico;
    private String servEspecialidad;
    /**
     * cama, habitacion and unidadEnfermeria, and consultorio, sala and unidadTratamiento, form two
     * independent groups of text; either, both or neither may be set.
     */
    private String cama;
    private String habitacion;
    private String unidadEnfermeria;
    private String consultorio;
    private String sala;
    private String unidadTratamiento;
 
    
    public Integer getEventoId() {
        return eventoId;
    }
    public void setEventoId(Integer eventoId) {
        this.eventoId = eventoId;
    }
    public Integer getEpisodioId() {
        return episodioId;
    }
    public void setEpisodioId(Integer episodioId) {
        this.episodioId = episodioId;
    }
    public String getNoEvento() {
        return noEvento;
    }
    public void setNoEvento(String noEvento) {
        this.noEvento = noEvento;
    }
    public java.util.Date getFechaApertura() {
        return fechaApertura;
    }
    public void setFechaApertura(java.util.Date fechaApertura) {
        this.fechaApertura = fechaApertura;
    }
    public java.util.Date getFechaCierre() {
        return fechaCierre;
    }
    public void setFechaCierre(java.util.Date fechaCierre) {
        this.fechaCierre = fechaCierre;
    }
    public Integer getTipoEventoId() {
        return tipoEventoId;
    }
    public void setTipoEventoId(Integer tipoEventoId) {
        this.tipoEventoId = tipoEventoId;
    }
    public String getTipoEvento() {
        return tipoEvento;
    }
    public void setTipoEvento(String tipoEvento) {
        this.tipoEvento = tipoEvento;
    }
    public String getMedico() {
        return medico;
    }
    public void setMedico(String medico) {
        this.medico = medico;
    }
    public String getServEspecialidad() {
        return servEspecialidad;
    }
    public void setServEspecialidad(String servEspecialidad) {
        this.servEspecialidad = servEspecialidad;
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
    public String getUnidadEnfermeria() {
        return unidadEnfermeria;
    }
    public void setUnidadEnfermeria(String unidadEnfermeria) {
        this.unidadEnfermeria = unidadEnfermeria;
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
    public String getUnidadTratamiento() {
        return unidadTratamiento;
    }
    public void setUnidadTratamiento(String unidadTratamiento) {
        this.unidadTratamiento = unidadTratamiento;
    }
    public String getDiagnostico() {
        return diagnostico;
    }
    public void setDiagnostico(String diagnostico) {
        this.diagnostico = diagnostico;
    }
    public Integer getNumActuaciones() {
        return numActuaciones;
    }

    public void setNumActuaciones(Integer numActuaciones) {
        this.numActuaciones = numActuaciones;
    }

    public String getEquipo() {
        return equipo;
    }

    public void setEquipo(String equipo) {
        this.equipo = equipo;
    }
}
