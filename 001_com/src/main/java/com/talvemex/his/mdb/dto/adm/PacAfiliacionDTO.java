/*
 * Records one affiliation of a patient: pacienteId, the nomCatTipoDerechohabienciaId catalog
 * reference with its display name nombreTipoDerecho, the noAfiliacion number and audit fields. It
 * only stores values, and nothing ties the name to the id.
 */
package com.talvemex.his.mdb.dto.adm;

import java.util.Date;

public class PacAfiliacionDTO {

	private Integer afiliacionId;
	private Integer pacienteId;
	private Integer nomCatTipoDerechohabienciaId;
	/**
	 * noAfiliacion is a String, so leading zeros and non-digit characters are kept.
	 */
	private String noAfiliacion;
	private Date fechaRegistro;
	private String usuarioRegistra;
	private String nombreTipoDerecho;


	public Integer getAfiliacionId() {
		return afiliacionId;
	}
	public String getNombreTipoDerecho() {
		return nombreTipoDerecho;
	}
	public void setNombreTipoDerecho(String nombreTipoDerecho) {
		this.nombreTipoDerecho = nombreTipoDerecho;
	}
	public void setAfiliacionId(Integer afiliacionId) {
		this.afiliacionId = afiliacionId;
	}
	public Integer getPacienteId() {
		return pacienteId;
	}
	public void setPacienteId(Integer pacienteId) {
		this.pacienteId = pacienteId;
	}
	public Integer getNomCatTipoDerechohabienciaId() {
		return nomCatTipoDerechohabienciaId;
	}
	public void setNomCatTipoDerechohabienciaId(Integer nomCatTipoDerechohabienciaId) {
		this.nomCatTipoDerechohabienciaId = nomCatTipoDerechohabienciaId;
	}
	public String getNoAfiliacion() {
		return noAfiliacion;
	}
	public void setNoAfiliacion(String noAfiliacion) {
		this.noAfiliacion = noAfiliacion;
	}
	public Date getFechaRegistro() {
		return fechaRegistro;
	}
	/**
	 * Stores the caller's Date object itself, so later changes to it show through the getter.
	 */
	public void setFechaRegistro(Date fechaRegistro) {
		this.fechaRegistro = fechaRegistro;
	}
	public String getUsuarioRegistra() {
		return usuarioRegistra;
	}
	public void setUsuarioRegistra(String usuarioRegistra) {
		this.usuarioRegistra = usuarioRegistra;
	}
	
}
