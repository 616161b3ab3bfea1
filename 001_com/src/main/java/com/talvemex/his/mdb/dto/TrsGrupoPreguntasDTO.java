/*
 * Describes one group in a question-and-answer structure: group metadata, two lists of
 * TrsPreguntasDTO and one TrsRespuestasDTO. Each TrsPreguntasDTO in turn holds its own
 * TrsRespuestasDTO list. The class only stores and returns values, and it keeps the lists and the
 * Date by reference, not as copies, so later changes the caller makes to them are visible here.
 * The numeric settings are primitive long and default to 0, while the ids are boxed and default to
 * null.
 */
package com.talvemex.his.mdb.dto;

import java.util.Date;
import java.util.List;

public class TrsGrupoPreguntasDTO {

    /**
     * An opaque string kept next to the group data; this class never reads or builds it.
     */
    private String sql;
    private String claveGrupo;
    private String descGrupo;
    /**
     * Primitive long fields such as this one, defaultGrupo and estatus read 0 before any setter
     * runs, so an unset value cannot be told apart from an explicit 0.
     */
    private long ponderacion;
    private long defaultGrupo;
    private long estatus;
    private Date fechaRegistro;
    private String usuarioRegistro;
    private Integer trsGrupoPreguntasId;
    private Integer hospitalId;
    /**
     * trsPreguntasDTOS and trsPreguntas are separate fields with their own accessors; assigning
     * one leaves the other unchanged, so a reader must use the same one the writer filled.
     */
    private List<TrsPreguntasDTO> trsPreguntasDTOS;
    private List<TrsPreguntasDTO> trsPreguntas;
    /**
     * A single answer object held at group level, independent of the answer lists inside each
     * TrsPreguntasDTO; nothing here keeps them in step.
     */
    private TrsRespuestasDTO trsRespuestasDTO;

    public TrsGrupoPreguntasDTO() {
    }

    public String getSql() {
        return sql;
    }

    public void setSql(String sql) {
        this.sql = sql;
    }

    public List<TrsPreguntasDTO> getTrsPreguntasDTOS() {
        return trsPreguntasDTOS;
    }

    public void setTrsPreguntasDTOS(List<TrsPreguntasDTO> trsPreguntasDTOS) {
        this.trsPreguntasDTOS = trsPreguntasDTOS;
    }

    public TrsRespuestasDTO getTrsRespuestasDTO() {
        return trsRespuestasDTO;
    }

    public List<TrsPreguntasDTO> getTrsPreguntas() {
        return trsPreguntas;
    }

    public void setTrsPreguntas(List<TrsPreguntasDTO> trsPreguntas) {
        this.trsPreguntas = trsPreguntas;
    }

    public void setTrsRespuestasDTO(TrsRespuestasDTO trsRespuestasDTO) {
        this.trsRespuestasDTO = trsRespuestasDTO;
    }

    public Integer getHospitalId() {
        return hospitalId;
    }

    public void setHospitalId(Integer hospitalId) {
        this.hospitalId = hospitalId;
    }

    public Integer getTrsGrupoPreguntasId() {
        return trsGrupoPreguntasId;
    }

    public void setTrsGrupoPreguntasId(Integer trsGrupoPreguntasId) {
        this.trsGrupoPreguntasId = trsGrupoPreguntasId;
    }

    public String getClaveGrupo() {
        return claveGrupo;
    }

    public void setClaveGrupo(String claveGrupo) {
        this.claveGrupo = claveGrupo;
    }

    public String getDescGrupo() {
        return descGrupo;
    }

    public void setDescGrupo(String descGrupo) {
        this.descGrupo = descGrupo;
    }

    public long getPonderacion() {
        return ponderacion;
    }

    public void setPonderacion(long ponderacion) {
        this.ponderacion = ponderacion;
    }

    public long getDefaultGrupo() {
        return defaultGrupo;
    }

    public void setDefaultGrupo(long defaultGrupo) {
        this.defaultGrupo = defaultGrupo;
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
