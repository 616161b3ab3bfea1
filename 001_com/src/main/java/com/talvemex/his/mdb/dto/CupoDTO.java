/*
 * Holds one slot record as a mutable bean with getters and setters and no logic. The id and status
 * fields are primitive int, so an object that was never filled reports 0 for them rather than
 * null, and a caller cannot tell an unset id from a real 0; the Date and String fields start as
 * null.
 */
package com.talvemex.his.mdb.dto;

import java.util.Date;

public class CupoDTO {
    private int idCupo;
    private int idAgendaDetalle;
    /**
     * estatusCupo is a raw int with no range check, so any code value is accepted exactly as
     * given.
     */
    private int estatusCupo;
    private int idPaciente;
    private Date fechaCupo;
    /**
     * Nothing ties fechaHoraInicio, fechaHoraFinal and fechaCupo together, so a start later than
     * the end is stored without complaint.
     */
    private Date fechaHoraInicio;
    private Date fechaHoraFinal;
    private String tipoCupo;
    private Date fechaConfirmacionAsistencia;
    private String usuarioConfirmacionAsistencia;

    public int getIdPaciente() {
        return idPaciente;
    }

    public void setIdPaciente(int idPaciente) {
        this.idPaciente = idPaciente;
    }

    /**
     * Returns the stored Date reference, not a copy, so changing the returned object changes this
     * DTO.
     */
    public Date getFechaConfirmacionAsistencia() {
        return fechaConfirmacionAsistencia;
    }

    public void setFechaConfirmacionAsistencia(Date fechaConfirmacionAsistencia) {
        this.fechaConfirmacionAsistencia = fechaConfirmacionAsistencia;
    }

    public String getUsuarioConfirmacionAsistencia() {
        return usuarioConfirmacionAsistencia;
    }

    public void setUsuarioConfirmacionAsistencia(String usuarioConfirmacionAsistencia) {
        this.usuarioConfirmacionAsistencia = usuarioConfirmacionAsistencia;
    }

    public int getIdCupo() {
        return idCupo;
    }

    public void setIdCupo(int idCupo) {
        this.idCupo = idCupo;
    }

    public int getIdAgendaDetalle() {
        return idAgendaDetalle;
    }

    public void setIdAgendaDetalle(int idAgendaDetalle) {
        this.idAgendaDetalle = idAgendaDetalle;
    }

    public int getEstatusCupo() {
        return estatusCupo;
    }

    public void setEstatusCupo(int estatusCupo) {
        this.estatusCupo = estatusCupo;
    }

    public Date getFechaCupo() {
        return fechaCupo;
    }

    public void setFechaCupo(Date fechaCupo) {
        this.fechaCupo = fechaCupo;
    }

    public Date getFechaHoraInicio() {
        return fechaHoraInicio;
    }

    public void setFechaHoraInicio(Date fechaHoraInicio) {
        this.fechaHoraInicio = fechaHoraInicio;
    }

    public Date getFechaHoraFinal() {
        return fechaHoraFinal;
    }

    public void setFechaHoraFinal(Date fechaHoraFinal) {
        this.fechaHoraFinal = fechaHoraFinal;
    }

    public String getTipoCupo() {
        return tipoCupo;
    }

    public void setTipoCupo(String tipoCupo) {
        this.tipoCupo = tipoCupo;
    }

}
