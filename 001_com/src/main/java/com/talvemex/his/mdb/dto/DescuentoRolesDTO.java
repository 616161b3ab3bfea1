/*
 * Carries one discount rule for a role as a mutable bean. It holds a percentage range, an amount
 * range, audit data, role and profile identifiers with their display names, a hospital id and a
 * status. It has only accessors, so it applies no discount and validates nothing.
 */
package com.talvemex.his.mdb.dto;

import java.util.Date;

public class DescuentoRolesDTO {
    /**
     * Being static, it is one value for the whole class, read through the static
     * getSerialVersionUID rather than through an instance.
     */
    private static final Long serialVersionUID = 1L;
    private int descRoles_Id;
    /**
     * Percentages are Double and amounts are Long, so amounts hold whole numbers only; a value
     * such as 150.75 cannot go into montoMax or montoMin unless the caller first rounds or scales
     * it.
     */
    private Double porcentajeMax;
    private Long montoMax;
    private Date fechaRegistro;
    private String usuarioRegistro;
    /**
     * rolId is a primitive int that defaults to 0, while hospitalId, perfilId and estatus are
     * Integer and default to null.
     */
    private int rolId;
    private String nombreRol;
    private String nomCatPerfil;
    /**
     * Each min and max is set on its own; nothing here checks that porcentajeMin is at most
     * porcentajeMax or that montoMin is at most montoMax.
     */
    private Double porcentajeMin;
    private Long montoMin;
    private Integer hospitalId;
    private Integer perfilId;
    private Integer estatus;

    public Integer getEstatus() {
        return estatus;
    }

    public void setEstatus(Integer estatus) {
        this.estatus = estatus;
    }

    public static Long getSerialVersionUID() {
        return serialVersionUID;
    }

    public int getDescRoles_Id() {
        return descRoles_Id;
    }

    public void setDescRoles_Id(int descRoles_Id) {
        this.descRoles_Id = descRoles_Id;
    }

    public Double getPorcentajeMax() {
        return porcentajeMax;
    }

    public void setPorcentajeMax(Double porcentajeMax) {
        this.porcentajeMax = porcentajeMax;
    }

    public Long getMontoMax() {
        return montoMax;
    }

    public void setMontoMax(Long montoMax) {
        this.montoMax = montoMax;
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

    public int getRolId() {
        return rolId;
    }

    public void setRolId(int rolId) {
        this.rolId = rolId;
    }

    public String getNombreRol() {
        return nombreRol;
    }

    public void setNombreRol(String nombreRol) {
        this.nombreRol = nombreRol;
    }

    public String getNomCatPerfil() {
        return nomCatPerfil;
    }

    public void setNomCatPerfil(String nomCatPerfil) {
        this.nomCatPerfil = nomCatPerfil;
    }

    public Double getPorcentajeMin() {
        return porcentajeMin;
    }

    public void setPorcentajeMin(Double porcentajeMin) {
        this.porcentajeMin = porcentajeMin;
    }

    public Long getMontoMin() {
        return montoMin;
    }

    public void setMontoMin(Long montoMin) {
        this.montoMin = montoMin;
    }

    public Integer getHospitalId() {
        return hospitalId;
    }

    public void setHospitalId(Integer hospitalId) {
        this.hospitalId = hospitalId;
    }

    public Integer getPerfilId() {
        return perfilId;
    }

    public void setPerfilId(Integer perfilId) {
        this.perfilId = perfilId;
    }
}
