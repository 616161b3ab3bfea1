/*
 * Carries one insurer entry attached to a patient: the insurer and its type, the agreement with
 * its dates, a priority, a coverage limit, an amount covered, event links and a list of
 * agreements. It only stores values through getters and setters and contains no logic.
 */
package com.talvemex.his.mdb.FAC.dto;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class FacAsegPacienteDTO {

    /**
     * Every id and number field is a boxed Integer or a BigDecimal, so null stands for "not set"
     * and unboxing a null value into an int throws a NullPointerException.
     */
    private Integer aseguradoraPacienteId;

    /**
     * No range or ordering for the priority is enforced in this class.
     */
    private Integer prioridadAseguradora;

    private BigDecimal limiteSeguroAseguradora;

    /**
     * The field name is spelled aseguradaoraId, and its accessors follow that spelling, so
     * anything that binds by property name must use it exactly.
     */
    private Integer aseguradaoraId;

    private String nombreAseguradora;

    private Integer tipoAseguradoraId;

    private Integer convenioAseguradoraId;

    private String nombreConvenioAseguradora;

    /**
     * The two date pairs are independent, and nothing here checks that a start date falls before
     * its end date.
     */
    private Date fechaInicio;

    private Date fechaFin;

    private Date fechaInicioConvenioAseguradora;

    private Date fechaFinConvenioAseguradora;

    /**
     * The setter stores the list reference it is given without copying it, and the getter returns
     * that same list, so changes made through either one are seen by both.
     */
    private List<FacDatosConvenioDTO> convenios;

    private Integer aseguradoraEventoId;

    private Integer tipoEvento;

    private Integer hospitalAseguradoraId;

    /**
     * BigDecimal keeps the exact decimal value, so compare amounts with compareTo, because equals
     * also checks scale (1.0 is not equal to 1.00).
     */
    private BigDecimal montoCubiertoConvenio;

    /**
     * Holds an arbitrary string that nothing in this class reads or checks.
     */
    private String sql;

    public String getSql() {
        return sql;
    }

    public void setSql(String sql) {
        this.sql = sql;
    }

    public BigDecimal getMontoCubiertoConvenio() {
        return montoCubiertoConvenio;
    }

    public void setMontoCubiertoConvenio(BigDecimal montoCubiertoConvenio) {
        this.montoCubiertoConvenio = montoCubiertoConvenio;
    }

    public Integer getHospitalAseguradoraId() {
        return hospitalAseguradoraId;
    }

    public void setHospitalAseguradoraId(Integer hospitalAseguradoraId) {
        this.hospitalAseguradoraId = hospitalAseguradoraId;
    }

    public BigDecimal getLimiteSeguroAseguradora() {
        return limiteSeguroAseguradora;
    }

    public void setLimiteSeguroAseguradora(BigDecimal limiteSeguroAseguradora) {
        this.limiteSeguroAseguradora = limiteSeguroAseguradora;
    }

    public Integer getTipoEvento() {
        return tipoEvento;
    }

    public void setTipoEvento(Integer tipoEvento) {
        this.tipoEvento = tipoEvento;
    }

    /**
     * java.util.Date is mutable and is passed in and out as the same instance, so changing a
     * returned date changes this object as well.
     */
    public Date getFechaInicioConvenioAseguradora() {
        return fechaInicioConvenioAseguradora;
    }

    public void setFechaInicioConvenioAseguradora(Date fechaInicioConvenioAseguradora) {
        this.fechaInicioConvenioAseguradora = fechaInicioConvenioAseguradora;
    }

    public Date getFechaFinConvenioAseguradora() {
        return fechaFinConvenioAseguradora;
    }

    public void setFechaFinConvenioAseguradora(Date fechaFinConvenioAseguradora) {
        this.fechaFinConvenioAseguradora = fechaFinConvenioAseguradora;
    }

    public Integer getAseguradoraPacienteId() {
        return aseguradoraPacienteId;
    }

    public void setAseguradoraPacienteId(Integer aseguradoraPacienteId) {
        this.aseguradoraPacienteId = aseguradoraPacienteId;
    }

    public Integer getPrioridadAseguradora() {
        return prioridadAseguradora;
    }

    public void setPrioridadAseguradora(Integer prioridadAseguradora) {
        this.prioridadAseguradora = prioridadAseguradora;
    }

    public Integer getAseguradaoraId() {
        return aseguradaoraId;
    }

    public void setAseguradaoraId(Integer aseguradaoraId) {
        this.aseguradaoraId = aseguradaoraId;
    }

    public String getNombreAseguradora() {
        return nombreAseguradora;
    }

    public void setNombreAseguradora(String nombreAseguradora) {
        this.nombreAseguradora = nombreAseguradora;
    }

    public Integer getTipoAseguradoraId() {
        return tipoAseguradoraId;
    }

    public void setTipoAseguradoraId(Integer tipoAseguradoraId) {
        this.tipoAseguradoraId = tipoAseguradoraId;
    }

    public Integer getConvenioAseguradoraId() {
        return convenioAseguradoraId;
    }

    public void setConvenioAseguradoraId(Integer convenioAseguradoraId) {
        this.convenioAseguradoraId = convenioAseguradoraId;
    }

    public String getNombreConvenioAseguradora() {
        return nombreConvenioAseguradora;
    }

    public void setNombreConvenioAseguradora(String nombreConvenioAseguradora) {
        this.nombreConvenioAseguradora = nombreConvenioAseguradora;
    }

    public Date getFechaInicio() {
        return fechaInicio;
    }

    public void setFechaInicio(Date fechaInicio) {
        this.fechaInicio = fechaInicio;
    }

    public Date getFechaFin() {
        return fechaFin;
    }

    public void setFechaFin(Date fechaFin) {
        this.fechaFin = fechaFin;
    }

    public List<FacDatosConvenioDTO> getConvenios() {
        return convenios;
    }

    public void setConvenios(List<FacDatosConvenioDTO> convenios) {
        this.convenios = convenios;
    }

    public Integer getAseguradoraEventoId() {
        return aseguradoraEventoId;
    }

    public void setAseguradoraEventoId(Integer aseguradoraEventoId) {
        this.aseguradoraEventoId = aseguradoraEventoId;
    }
}
