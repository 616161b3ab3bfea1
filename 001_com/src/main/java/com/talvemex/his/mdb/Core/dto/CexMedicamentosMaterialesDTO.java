/*
 * Holds one medication or material record as a flat set of boxed values for transfer between
 * layers, with one getter and setter per field and no other logic. No constructor is declared, so
 * the implicit no-argument one leaves every field null until it is set. Nothing here validates
 * ranges, checks consistency between fields or fills the registration date and user; callers must
 * supply all of these.
 */
package com.talvemex.his.mdb.Core.dto;

import java.util.Date;

public class CexMedicamentosMaterialesDTO {

    /**
     * Record key. As a boxed Integer it stays null until assigned, which lets a caller tell a
     * record whose key was never set from one that has a key.
     */
    private Integer medicamentosMaterialesId;
    /**
     * productoPrestacionId and tipoPrestacion1Id are independent values; setting one neither
     * derives nor checks the other.
     */
    private Integer productoPrestacionId;
    private Integer tipoPrestacion1Id;
    private Integer genericoId;
    private Integer formaFarmaceuticaId;
    private Integer presentacionesId;
    /**
     * unidadDispensacion and maxDispensacion are stored exactly as given. Nothing here enforces
     * any relation between them, such as the maximum being at least the unit, so callers must
     * check that themselves.
     */
    private Integer unidadDispensacion;
    private Integer maxDispensacion;
    /**
     * codInterno and idVademecum are Strings rather than numbers, so leading zeros and non-digit
     * characters survive unchanged.
     */
    private String codInterno;
    private Integer grupoTerapeuticoId;
    private String idVademecum;
    private Integer viaAdministracionId;
    private Integer unidadMedidaDosisId;
    /**
     * dosis is the only fractional field. As a Float, a value such as 0.1 is held as the nearest
     * single-precision number, about 0.100000001, so compare it with a tolerance rather than with
     * equality.
     */
    private Float dosis;
    /**
     * volumen is an Integer, so it cannot hold a fractional volume; a value of 2.5 has to be
     * rounded by the caller before it is set.
     */
    private Integer volumen;
    private Integer pautaId;
    /**
     * These flags are boxed Integers rather than booleans, so each may be null or any int value;
     * no method restricts them to a fixed set.
     */
    private Integer conPrescripcion;
    private Integer mezclaIv;
    private Integer cuadroBasico;
    private Integer controlado;
    private Integer antibiotico;
    private Integer multidosis;
    private Integer atencionPrimaria;
    private Integer fraccionable;
    private Integer suero;
    private Integer diluyente;
    private Integer nutricionEnteral;
    private Integer nutricionParenteral;
    private Integer oxigeno;
    /**
     * Free text, stored as given with no length or null check.
     */
    private String observacionesPreescripcion;
    private Integer valorDefault;
    /**
     * estatus is stored as given; no code here interprets its values.
     */
    private Integer estatus;
    /**
     * These registration fields are not stamped automatically, so a new instance has both as null
     * until setFechaRegistro and setUsuarioRegistro are called.
     */
    private Date fechaRegistro;
    private String usuarioRegistro;

    public Integer getMedicamentosMaterialesId() {
        return medicamentosMaterialesId;
    }

    public void setMedicamentosMaterialesId(Integer medicamentosMaterialesId) {
        this.medicamentosMaterialesId = medicamentosMaterialesId;
    }

    public Integer getProductoPrestacionId() {
        return productoPrestacionId;
    }

    public void setProductoPrestacionId(Integer productoPrestacionId) {
        this.productoPrestacionId = productoPrestacionId;
    }

    public Integer getTipoPrestacion1Id() {
        return tipoPrestacion1Id;
    }

    public void setTipoPrestacion1Id(Integer tipoPrestacion1Id) {
        this.tipoPrestacion1Id = tipoPrestacion1Id;
    }

    public Integer getGenericoId() {
        return genericoId;
    }

    public void setGenericoId(Integer genericoId) {
        this.genericoId = genericoId;
    }

    public Integer getFormaFarmaceuticaId() {
        return formaFarmaceuticaId;
    }

    public void setFormaFarmaceuticaId(Integer formaFarmaceuticaId) {
        this.formaFarmaceuticaId = formaFarmaceuticaId;
    }

    public Integer getPresentacionesId() {
        return presentacionesId;
    }

    public void setPresentacionesId(Integer presentacionesId) {
        this.presentacionesId = presentacionesId;
    }

    public Integer getUnidadDispensacion() {
        return unidadDispensacion;
    }

    public void setUnidadDispensacion(Integer unidadDispensacion) {
        this.unidadDispensacion = unidadDispensacion;
    }

    public Integer getMaxDispensacion() {
        return maxDispensacion;
    }

    public void setMaxDispensacion(Integer maxDispensacion) {
        this.maxDispensacion = maxDispensacion;
    }

    public String getCodInterno() {
        return codInterno;
    }

    public void setCodInterno(String codInterno) {
        this.codInterno = codInterno;
    }

    public Integer getGrupoTerapeuticoId() {
        return grupoTerapeuticoId;
    }

    public void setGrupoTerapeuticoId(Integer grupoTerapeuticoId) {
        this.grupoTerapeuticoId = grupoTerapeuticoId;
    }

    public String getIdVademecum() {
        return idVademecum;
    }

    public void setIdVademecum(String idVademecum) {
        this.idVademecum = idVademecum;
    }

    public Integer getViaAdministracionId() {
        return viaAdministracionId;
    }

    public void setViaAdministracionId(Integer viaAdministracionId) {
        this.viaAdministracionId = viaAdministracionId;
    }

    public Integer getUnidadMedidaDosisId() {
        return unidadMedidaDosisId;
    }

    public void setUnidadMedidaDosisId(Integer unidadMedidaDosisId) {
        this.unidadMedidaDosisId = unidadMedidaDosisId;
    }

    /**
     * Returns the stored Float object, which may be null. Unboxing it into a float throws
     * NullPointerException when it is unset.
     */
    public Float getDosis() {
        return dosis;
    }

    public void setDosis(Float dosis) {
        this.dosis = dosis;
    }

    public Integer getVolumen() {
        return volumen;
    }

    public void setVolumen(Integer volumen) {
        this.volumen = volumen;
    }

    public Integer getPautaId() {
        return pautaId;
    }

    public void setPautaId(Integer pautaId) {
        this.pautaId = pautaId;
    }

    public Integer getConPrescripcion() {
        return conPrescripcion;
    }

    public void setConPrescripcion(Integer conPrescripcion) {
        this.conPrescripcion = conPrescripcion;
    }

    public Integer getMezclaIv() {
        return mezclaIv;
    }

    public void setMezclaIv(Integer mezclaIv) {
        this.mezclaIv = mezclaIv;
    }

    public Integer getCuadroBasico() {
        return cuadroBasico;
    }

    public void setCuadroBasico(Integer cuadroBasico) {
        this.cuadroBasico = cuadroBasico;
    }

    public Integer getControlado() {
        return controlado;
    }

    public void setControlado(Integer controlado) {
        this.controlado = controlado;
    }

    public Integer getAntibiotico() {
        return antibiotico;
    }

    public void setAntibiotico(Integer antibiotico) {
        this.antibiotico = antibiotico;
    }

    public Integer getMultidosis() {
        return multidosis;
    }

    public void setMultidosis(Integer multidosis) {
        this.multidosis = multidosis;
    }

    public Integer getAtencionPrimaria() {
        return atencionPrimaria;
    }

    public void setAtencionPrimaria(Integer atencionPrimaria) {
        this.atencionPrimaria = atencionPrimaria;
    }

    public Integer getFraccionable() {
        return fraccionable;
    }

    public void setFraccionable(Integer fraccionable) {
        this.fraccionable = fraccionable;
    }

    public Integer getSuero() {
        return suero;
    }

    public void setSuero(Integer suero) {
        this.suero = suero;
    }

    public Integer getDiluyente() {
        return diluyente;
    }

    public void setDiluyente(Integer diluyente) {
        this.diluyente = diluyente;
    }

    public Integer getNutricionEnteral() {
        return nutricionEnteral;
    }

    public void setNutricionEnteral(Integer nutricionEnteral) {
        this.nutricionEnteral = nutricionEnteral;
    }

    public Integer getNutricionParenteral() {
        return nutricionParenteral;
    }

    public void setNutricionParenteral(Integer nutricionParenteral) {
        this.nutricionParenteral = nutricionParenteral;
    }

    public Integer getOxigeno() {
        return oxigeno;
    }

    public void setOxigeno(Integer oxigeno) {
        this.oxigeno = oxigeno;
    }

    public String getObservacionesPreescripcion() {
        return observacionesPreescripcion;
    }

    public void setObservacionesPreescripcion(String observacionesPreescripcion) {
        this.observacionesPreescripcion = observacionesPreescripcion;
    }

    public Integer getValorDefault() {
        return valorDefault;
    }

    public void setValorDefault(Integer valorDefault) {
        this.valorDefault = valorDefault;
    }

    /**
     * Like every boxed getter here, this returns null for an unset field, so an unboxing
     * comparison such as getEstatus() == 1 throws NullPointerException.
     */
    public Integer getEstatus() {
        return estatus;
    }

    public void setEstatus(Integer estatus) {
        this.estatus = estatus;
    }

    /**
     * Returns the same Date reference the record holds, so changes made through it also affect
     * this instance.
     */
    public Date getFechaRegistro() {
        return fechaRegistro;
    }

    /**
     * Date is mutable and the reference is kept as passed. If the caller later changes that same
     * Date object, this record's date changes too.
     */
    public void setFechaRegistro(Date fechaRegistro) {
        this.fechaRegistro = fechaRegistro;
    }

    public String getUsuarioRegistro() {
        return usuarioRegistro;
    }

    /**
     * Stored as given with no trimming, so an empty string and null stay distinct.
     */
    public void setUsuarioRegistro(String usuarioRegistro) {
        this.usuarioRegistro = usuarioRegistro;
    }


}
