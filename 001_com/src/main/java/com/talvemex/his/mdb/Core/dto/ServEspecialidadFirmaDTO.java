/*
 * Holds servEspecialidadId with its nombre, admProfSaludCedulaId with its cedulaProf, a
 * nombreCompleto string and a tipoEventoId. Each getter returns its field as stored and each
 * setter assigns it, with no checks, so every field is null until set.
 */
package com.talvemex.his.mdb.Core.dto;

public class ServEspecialidadFirmaDTO 
{
    
    private Integer servEspecialidadId;
    private String nombre;
    /**
     * Stored apart from cedulaProf; nothing here keeps the id and the text matching.
     */
    private Integer admProfSaludCedulaId;
    private String cedulaProf;
    /**
     * A plain stored value, returned exactly as set; unlike
     * ReferenciasExternasPdfDTO.getNombreCompleto, this getter builds nothing from name parts.
     */
    private String nombreCompleto;
    private Integer tipoEventoId;

    
    public Integer getServEspecialidadId() {
        return servEspecialidadId;
    }

    public void setServEspecialidadId(Integer servEspecialidadId) {
        this.servEspecialidadId = servEspecialidadId;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public Integer getAdmProfSaludCedulaId() {
        return admProfSaludCedulaId;
    }

    public void setAdmProfSaludCedulaId(Integer admProfSaludCedulaId) {
        this.admProfSaludCedulaId = admProfSaludCedulaId;
    }

    public String getCedulaProf() {
        return cedulaProf;
    }

    public void setCedulaProf(String cedulaProf) {
        this.cedulaProf = cedulaProf;
    }

    public String getNombreCompleto() {
        return nombreCompleto;
    }

    public void setNombreCompleto(String nombreCompleto) {
        this.nombreCompleto = nombreCompleto;
    }

    public Integer getTipoEventoId() {
        return tipoEventoId;
    }

    public void setTipoEventoId(Integer tipoEventoId) {
        this.tipoEventoId = tipoEventoId;
    }

}
