/*
 * Holds one question with its key, description, order, status and audit fields, plus a list of
 * TrsRespuestasDTO. It links upward by trsGrupoPreguntasId, which matches the field of the same
 * name in TrsGrupoPreguntasDTO. It carries both a single trsRespuestasId and a whole answer list,
 * and the class never reconciles the two. Values are stored and returned as given, with no
 * validation or ordering logic.
 */
package com.talvemex.his.mdb.dto;

import java.util.Date;
import java.util.List;

public class TrsPreguntasDTO {

    private String clavePreguntas;
    private String descPregunta;
    /**
     * A plain long that reads 0 until set; nothing here sorts questions by it or checks for
     * duplicate values within a group.
     */
    private long orden;
    private long defaultPregunta;
    private long estatus;
    private Date fechaRegistro;
    private String usuarioRegistro;
    private Integer trsGrupoPreguntasId;
    private Integer trsPreguntasId;
    /**
     * Separate from trsRespuestasDTOS; setting this id neither picks nor requires a matching entry
     * in that list.
     */
    private Integer trsRespuestasId;
    /**
     * Stored by reference, and null rather than an empty list until setTrsRespuestasDTOS is
     * called.
     */
    private List<TrsRespuestasDTO> trsRespuestasDTOS;

    public TrsPreguntasDTO() {
    }

    public List<TrsRespuestasDTO> getTrsRespuestasDTOS() {
        return trsRespuestasDTOS;
    }

    public void setTrsRespuestasDTOS(List<TrsRespuestasDTO> trsRespuestasDTOS) {
        this.trsRespuestasDTOS = trsRespuestasDTOS;
    }

    public Integer getTrsRespuestasId() {
        return trsRespuestasId;
    }

    public void setTrsRespuestasId(Integer trsRespuestasId) {
        this.trsRespuestasId = trsRespuestasId;
    }

    public Integer getTrsGrupoPreguntasId() {
        return trsGrupoPreguntasId;
    }

    public void setTrsGrupoPreguntasId(Integer trsGrupoPreguntasId) {
        this.trsGrupoPreguntasId = trsGrupoPreguntasId;
    }

    public Integer getTrsPreguntasId() {
        return trsPreguntasId;
    }

    public void setTrsPreguntasId(Integer trsPreguntasId) {
        this.trsPreguntasId = trsPreguntasId;
    }

    public String getClavePreguntas() {
        return clavePreguntas;
    }

    public void setClavePreguntas(String clavePreguntas) {
        this.clavePreguntas = clavePreguntas;
    }

    public String getDescPregunta() {
        return descPregunta;
    }

    public void setDescPregunta(String descPregunta) {
        this.descPregunta = descPregunta;
    }

    public long getOrden() {
        return orden;
    }

    public void setOrden(long orden) {
        this.orden = orden;
    }

    public long getDefaultPregunta() {
        return defaultPregunta;
    }

    public void setDefaultPregunta(long defaultPregunta) {
        this.defaultPregunta = defaultPregunta;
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
