/*
 * Plain bean with ten fields and only the default constructor, so every field starts as null. Each
 * setter stores its argument unchanged and each getter returns it. It shares tomaId, fecha,
 * indicaciones, prescripcionId, tipoPrescripcionId and estatus with HspPrescripcionesDTO, and adds
 * nombre, eventoId, svId and editar.
 */
package com.talvemex.his.mdb.HSP.dto;

import java.util.Date;

public class HspPrescripcionSVDTO {

    private Integer tomaId;
    /**
     * java.util.Date is mutable and is kept by reference, so changing the Date passed to setFecha
     * afterwards also changes what getFecha returns.
     */
    private Date fecha;
    private String indicaciones;
    private String nombre;
    private Integer prescripcionId;
    private Integer tipoPrescripcionId;
    private Integer eventoId;
    private Integer svId;
    /**
     * estatus and editar are boxed Integer values, so unboxing either into an int while it is
     * still null throws NullPointerException.
     */
    private Integer estatus;
    private Integer editar;

    public Integer getTomaId() {
        return tomaId;
    }

    public void setTomaId(Integer tomaId) {
        this.tomaId = tomaId;
    }

    public Date getFecha() {
        return fecha;
    }

    public void setFecha(Date fecha) {
        this.fecha = fecha;
    }

    public String getIndicaciones() {
        return indicaciones;
    }

    public void setIndicaciones(String indicaciones) {
        this.indicaciones = indicaciones;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public Integer getPrescripcionId() {
        return prescripcionId;
    }

    public void setPrescripcionId(Integer prescripcionId) {
        this.prescripcionId = prescripcionId;
    }

    public Integer getTipoPrescripcionId() {
        return tipoPrescripcionId;
    }

    public void setTipoPrescripcionId(Integer tipoPrescripcionId) {
        this.tipoPrescripcionId = tipoPrescripcionId;
    }

    public Integer getEventoId() {
        return eventoId;
    }

    public void setEventoId(Integer eventoId) {
        this.eventoId = eventoId;
    }

    public Integer getSvId() {
        return svId;
    }

    public void setSvId(Integer svId) {
        this.svId = svId;
    }

    public Integer getEstatus() {
        return estatus;
    }

    public void setEstatus(Integer estatus) {
        this.estatus = estatus;
    }

    public Integer getEditar() {
        return editar;
    }

    public void setEditar(Integer editar) {
        this.editar = editar;
    }


}
