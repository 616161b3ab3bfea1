/*
 * Holds one answer for a question: its key, description, score, status and audit fields, a list of
 * TrsEstudioRespuestasDTO and a selection flag. It links to its question through trsPreguntasId
 * and can carry a related id in estudioRespuestasIdAsociado. It is declared Serializable but
 * defines no custom serialization, so default Java serialization applies to every field.
 */
package com.talvemex.his.mdb.dto;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class TrsRespuestasDTO implements Serializable {

    private String claveRespuesta;
    private String descripcionRespuesta;
    /**
     * A long that reads 0 until set; nothing in this class sums it or compares it across answers.
     */
    private long puntaje;
    private long defaultRespuestas;
    private long estatus;
    private Date fechaRegistro;
    private String usuarioRegistro;
    private Integer trsPreguntasId;
    private Integer trsRespuestasId;
    private List<TrsEstudioRespuestasDTO> trsEstudioRespuestasDTOS;
    /**
     * A single Integer kept apart from the trsEstudioRespuestasDTOS list; nothing requires it to
     * match any entry there, and it is null until set.
     */
    private Integer estudioRespuestasIdAsociado;
    /**
     * Starts true, so each newly built answer reads as selected until setSeleccionado(false) is
     * called, unlike the long fields, which start at 0.
     */
    private boolean seleccionado = true;

    public TrsRespuestasDTO() {
    }

    /**
     * Uses the is prefix because the field is a primitive boolean, so under JavaBeans naming the
     * property is seleccionado.
     */
    public boolean isSeleccionado() {
        return seleccionado;
    }

    public void setSeleccionado(boolean seleccionado) {
        this.seleccionado = seleccionado;
    }

    public List<TrsEstudioRespuestasDTO> getTrsEstudioRespuestasDTOS() {
        return trsEstudioRespuestasDTOS;
    }

    public void setTrsEstudioRespuestasDTOS(List<TrsEstudioRespuestasDTO> trsEstudioRespuestasDTOS) {
        this.trsEstudioRespuestasDTOS = trsEstudioRespuestasDTOS;
    }

    public Integer getEstudioRespuestasIdAsociado() {
        return estudioRespuestasIdAsociado;
    }

    public void setEstudioRespuestasIdAsociado(Integer estudioRespuestasIdAsociado) {
        this.estudioRespuestasIdAsociado = estudioRespuestasIdAsociado;
    }

    public Integer getTrsRespuestasId() {
        return trsRespuestasId;
    }

    public void setTrsRespuestasId(Integer trsRespuestasId) {
        this.trsRespuestasId = trsRespuestasId;
    }

    public Integer getTrsPreguntasId() {
        return trsPreguntasId;
    }

    public void setTrsPreguntasId(Integer trsPreguntasId) {
        this.trsPreguntasId = trsPreguntasId;
    }

    public String getClaveRespuesta() {
        return claveRespuesta;
    }

    public void setClaveRespuesta(String claveRespuesta) {
        this.claveRespuesta = claveRespuesta;
    }

    public String getDescripcionRespuesta() {
        return descripcionRespuesta;
    }

    public void setDescripcionRespuesta(String descripcionRespuesta) {
        this.descripcionRespuesta = descripcionRespuesta;
    }

    public long getPuntaje() {
        return puntaje;
    }

    public void setPuntaje(long puntaje) {
        this.puntaje = puntaje;
    }

    public long getDefaultRespuestas() {
        return defaultRespuestas;
    }

    public void setDefaultRespuestas(long defaultRespuestas) {
        this.defaultRespuestas = defaultRespuestas;
    }

    public long getEstatus() {
        return estatus;
    }

    public void setEstatus(long estatus) {
        this.estatus = estatus;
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

}
