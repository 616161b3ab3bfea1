/*
 * Holds one summary row: episodioId and noEpisodio, opening and closing Dates, two text fields,
 * and two counts. Values go in and come out unchanged through paired getters and setters; nothing
 * is computed or validated here.
 */
package com.talvemex.his.mdb.Core.dto;

public class ResumenEpisodiosDTO {
    private Integer episodioId;
    private String noEpisodio;
    /**
     * fechaApertura and fechaCierre are stored by reference, and no order between them is checked.
     */
    private java.util.Date fechaApertura;
    private java.util.Date fechaCierre;
    private String tipoEpisodio;
    private String diagnostico;
    /**
     * Counts are stored as given, not counted from any list here; null means unset, and negative
     * values are not rejected.
     */
    private Integer numEventos;
    private Integer numActuaciones;
    
    public Integer getEpisodioId() {
        return episodioId;
    }

    public void setEpisodioId(Integer episodioId) {
        this.episodioId = episodioId;
    }

    public String getNoEpisodio() {
        return noEpisodio;
    }

    public void setNoEpisodio(String noEpisodio) {
        this.noEpisodio = noEpisodio;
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

    public String getTipoEpisodio() {
        return tipoEpisodio;
    }

    public void setTipoEpisodio(String tipoEpisodio) {
        this.tipoEpisodio = tipoEpisodio;
    }

    public String getDiagnostico() {
        return diagnostico;
    }

    public void setDiagnostico(String diagnostico) {
        this.diagnostico = diagnostico;
    }

    public Integer getNumEventos() {
        return numEventos;
    }

    public void setNumEventos(Integer numEventos) {
        this.numEventos = numEventos;
    }

    public Integer getNumActuaciones() {
        return numActuaciones;
    }

    public void setNumActuaciones(Integer numActuaciones) {
        this.numActuaciones = numActuaciones;
    }
    
}
