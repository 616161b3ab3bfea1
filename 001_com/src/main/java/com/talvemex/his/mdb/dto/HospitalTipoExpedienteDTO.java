/*
 * Holds one hospital and record-type association, together with the display names of both sides, a
 * date, a user and a free String field named sql, all exposed through plain accessors.
 */
package com.talvemex.his.mdb.dto;

import java.util.Date;

/**
 * Clase para transferencia de datos (DTO) de asociación de hospitales y tipos de expedientes
 */
public class HospitalTipoExpedienteDTO {
    /**
     * sql is stored and returned as given; this class never builds, reads or runs it.
     */
    private String sql;

    private Integer idHospitalTipoExpediente;
    private String nombreTipoExpediente;
    private Integer hospitalId;
    private String nombreHospital;
    private Integer tipoExpedienteId;
    /**
     * The field is spelled Fecha with a capital F, while its accessors are getFecha and setFecha.
     */
    private Date Fecha;
    private String usuario;

    public String getSql() {
        return sql;
    }

    public void setSql(String sql) {
        this.sql = sql;
    }

    public Integer getIdHospitalTipoExpediente() {
        return idHospitalTipoExpediente;
    }

    public void setIdHospitalTipoExpediente(Integer idHospitalTipoExpediente) {
        this.idHospitalTipoExpediente = idHospitalTipoExpediente;
    }

    public Integer getHospitalId() {
        return hospitalId;
    }

    public void setHospitalId(Integer hospitalId) {
        this.hospitalId = hospitalId;
    }

    public Integer getTipoExpedienteId() {
        return tipoExpedienteId;
    }

    public void setTipoExpedienteId(Integer tipoExpedienteId) {
        this.tipoExpedienteId = tipoExpedienteId;
    }

    public Date getFecha() {
        return Fecha;
    }

    /**
     * The parameter fecha and the field Fecha differ in case, so this bare assignment targets the
     * field without needing this.
     */
    public void setFecha(Date fecha) {
        Fecha = fecha;
    }

    public String getUsuario() {
        return usuario;
    }

    public void setUsuario(String usuario) {
        this.usuario = usuario;
    }

    public String getNombreTipoExpediente() {
        return nombreTipoExpediente;
    }

    public void setNombreTipoExpediente(String nombreTipoExpediente) {
        this.nombreTipoExpediente = nombreTipoExpediente;
    }

    public String getNombreHospital() {
        return nombreHospital;
    }

    public void setNombreHospital(String nombreHospital) {
        this.nombreHospital = nombreHospital;
    }
}
