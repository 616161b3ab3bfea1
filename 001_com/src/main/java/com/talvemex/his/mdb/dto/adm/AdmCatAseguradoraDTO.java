/*
 * Carries one insurer catalog record between layers as a mutable bean. The class declares no
 * constructor, so the default one leaves every field null, and each getter and setter reads or
 * replaces exactly one field without validation or conversion. Integer fields are boxed, so null,
 * meaning never set, stays distinct from zero.
 */
package com.talvemex.his.mdb.dto.adm;

import java.util.Date;

public class AdmCatAseguradoraDTO {

	private Integer aseguradoraId;
	private String cve;
	private String nombre;
	private String descripcion;
	private String telefono;
	private String fiscalId;
	private String deudor;
	private String cuentaAsociada;
	/**
	 * No range is enforced on valorDefault; any Integer, including null or negative values, is
	 * stored as given.
	 */
	private Integer valorDefault;
	/**
	 * getFechaRegistra hands back the same mutable Date instance that was set, so changing it
	 * through the returned reference also changes this record.
	 */
	private Date fechaRegistra;
	private String usuarioRegistro;
	private Integer estatus;
	/**
	 * nomTipoMoneda is an independent String; no other field here is updated when it is set.
	 */
	private String nomTipoMoneda;

	public Integer getAseguradoraId() {
		return aseguradoraId;
	}
	public void setAseguradoraId(Integer aseguradoraId) {
		this.aseguradoraId = aseguradoraId;
	}
	public String getCve() {
		return cve;
	}
	public void setCve(String cve) {
		this.cve = cve;
	}
	public String getNombre() {
		return nombre;
	}
	public void setNombre(String nombre) {
		this.nombre = nombre;
	}
	public String getDescripcion() {
		return descripcion;
	}
	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}
	public String getTelefono() {
		return telefono;
	}
	public void setTelefono(String telefono) {
		this.telefono = telefono;
	}
	public String getFiscalId() {
		return fiscalId;
	}
	public void setFiscalId(String fiscalId) {
		this.fiscalId = fiscalId;
	}
	public String getDeudor() {
		return deudor;
	}
	public void setDeudor(String deudor) {
		this.deudor = deudor;
	}
	public String getCuentaAsociada() {
		return cuentaAsociada;
	}
	public void setCuentaAsociada(String cuentaAsociada) {
		this.cuentaAsociada = cuentaAsociada;
	}
	public Integer getValorDefault() {
		return valorDefault;
	}
	public void setValorDefault(Integer valorDefault) {
		this.valorDefault = valorDefault;
	}
	public Date getFechaRegistra() {
		return fechaRegistra;
	}
	public void setFechaRegistra(Date fechaRegistra) {
		this.fechaRegistra = fechaRegistra;
	}
	public String getUsuarioRegistro() {
		return usuarioRegistro;
	}
	public void setUsuarioRegistro(String usuarioRegistro) {
		this.usuarioRegistro = usuarioRegistro;
	}
	public Integer getEstatus() {
		return estatus;
	}
	public void setEstatus(Integer estatus) {
		this.estatus = estatus;
	}
	public String getNomTipoMoneda() {
		return nomTipoMoneda;
	}
	public void setNomTipoMoneda(String nomTipoMoneda) {
		this.nomTipoMoneda = nomTipoMoneda;
	}

}
