/*
 * Holds one summary row: numeric ids paired with display strings (tipoActuacionId/tipoActuacion,
 * tipoActorId/tipoActor, consultorioId/consultorio, camaId/cama), creator and treating names and
 * services, a creation Date, and location text. Every getter returns its field directly and every
 * setter assigns it without checks, so unset fields read as null. Consultorio, sala and
 * unidadTratamiento sit next to cama, habitacion and unidadEnfermeria, and the class requires
 * neither group to be filled.
 */
package com.talvemex.his.mdb.Core.dto;

public class ResumenActuacionesDTO {
    private Integer actuacionId;
    private String folio;
    /**
     * Separate from tipoActuacion; setting the id does not fill the text, and nothing keeps the
     * two matching.
     */
    private Integer tipoActuacionId;
    private String tipoActuacion;
    /**
     * nombreCrea/servCrea and nombreTrat/servTrat form two name-and-service pairs, each field set
     * on its own, so one pair can be filled while the other stays null.
     */
    private String nombreCrea;
    private String nombreTrat;
    private String servTrat;
    private String servCrea;   
    private Integer tipoActorId;
    private String tipoActor;
    /**
     * Stored by reference; mutating the Date passed in or returned changes this row.
     */
    private java.util.Date fechaCreacion;
    /**
     * Boxed, so null means unset; unboxing a null here throws NullPointerException.
     */
    private Integer consultorioId;
    private String consultorio;
    private String sala;
    private String unidadTratamiento;
    /**
     * Like consultorioId, only the id; cama holds the text, and no code links the two.
     */
    private Integer camaId;
    private String cama;
    private String habitacion;
    private String unidadEnfermeria;
    
    public String getFolio() {
        return folio;
    }

    public void setFolio(String folio) {
        this.folio = folio;
    }

    public String getNombreCrea() {
        return nombreCrea;
    }

    public void setNombreCrea(String nombreCrea) {
        this.nombreCrea = nombreCrea;
    }

    public String getNombreTrat() {
        return nombreTrat;
    }

    public void setNombreTrat(String nombreTrat) {
        this.nombreTrat = nombreTrat;
    }

    public String getServTrat() {
        return servTrat;
    }

    public void setServTrat(String servTrat) {
        this.servTrat = servTrat;
    }

    public String getServCrea() {
        return servCrea;
    }

    public void setServCrea(String servCrea) {
        this.servCrea = servCrea;
    }
    
        
    public Integer getActuacionId() {
        return actuacionId;
    }

    public void setActuacionId(Integer actuacionId) {
        this.actuacionId = actuacionId;
    }

    public Integer getTipoActuacionId() {
        return tipoActuacionId;
    }

    public void setTipoActuacionId(Integer tipoActuacionId) {
        this.tipoActuacionId = tipoActuacionId;
    }

    public String getTipoActuacion() {
        return tipoActuacion;
    }

    public void setTipoActuacion(String tipoActuacion) {
        this.tipoActuacion = tipoActuacion;
    }

    public Integer getTipoActorId() {
        return tipoActorId;
    }

    public void setTipoActorId(Integer tipoActorId) {
        this.tipoActorId = tipoActorId;
    }

    public String getTipoActor() {
        return tipoActor;
    }

    public void setTipoActor(String tipoActor) {
        this.tipoActor = tipoActor;
    }

    public java.util.Date getFechaCreacion() {
        return fechaCreacion;
    }

    public void setFechaCreacion(java.util.Date fechaCreacion) {
        this.fechaCreacion = fechaCreacion;
    }

    public Integer getConsultorioId() {
        return consultorioId;
    }

    public void setConsultorioId(Integer consultorioId) {
        this.consultorioId = consultorioId;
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

    public Integer getCamaId() {
        return camaId;
    }

    public void setCamaId(Integer camaId) {
        this.camaId = camaId;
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

}
