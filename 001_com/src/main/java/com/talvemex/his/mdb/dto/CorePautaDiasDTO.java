/*
 * Mutable bean for a set of weekday values tied to a pauta: seven Integer day fields, audit
 * fields, pautaId and pautaDiasId, plus an optional reference to a CorePautaDTO. Accessors only
 * read or write their field, so the referenced CorePautaDTO and the Date are shared with whoever
 * set them.
 */
package com.talvemex.his.mdb.dto;

import java.util.Date;

public class CorePautaDiasDTO {

	/**
	 * The referenced CorePautaDTO has its own weekday fields; setting the days here does not
	 * change those, nor the reverse.
	 */
	private CorePautaDTO corePauta;
	/**
	 * Each day value is a nullable Integer with no range check, so any value the caller sets is
	 * kept.
	 */
	private Integer lunes;
	private Integer martes;
	private Integer miercoles;
	private Integer jueves;
	private Integer viernes;
	private Integer sabado;
	private Integer domingo;
	private Date fechaRegistro;
	private String usuarioRegistro;
	/**
	 * Not derived from corePauta; this id and corePauta's pautaId can differ unless the caller
	 * sets both.
	 */
	private Integer pautaId;
	private Integer pautaDiasId;

	public CorePautaDTO getCorePauta() {
		return corePauta;
	}

	public void setCorePauta(CorePautaDTO corePauta) {
		this.corePauta = corePauta;
	}

	public Integer getLunes() {
		return lunes;
	}

	public void setLunes(Integer lunes) {
		this.lunes = lunes;
	}

	public Integer getMartes() {
		return martes;
	}

	public void setMartes(Integer martes) {
		this.martes = martes;
	}

	public Integer getMiercoles() {
		return miercoles;
	}

	public void setMiercoles(Integer miercoles) {
		this.miercoles = miercoles;
	}

	public Integer getJueves() {
		return jueves;
	}

	public void setJueves(Integer jueves) {
		this.jueves = jueves;
	}

	public Integer getViernes() {
		return viernes;
	}

	public void setViernes(Integer viernes) {
		this.viernes = viernes;
	}

	public Integer getSabado() {
		return sabado;
	}

	public void setSabado(Integer sabado) {
		this.sabado = sabado;
	}

	public Integer getDomingo() {
		return domingo;
	}

	public void setDomingo(Integer domingo) {
		this.domingo = domingo;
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

	public Integer getPautaId() {
		return pautaId;
	}

	public void setPautaId(Integer pautaId) {
		this.pautaId = pautaId;
	}

	public Integer getPautaDiasId() {
		return pautaDiasId;
	}

	public void setPautaDiasId(Integer pautaDiasId) {
		this.pautaDiasId = pautaDiasId;
	}

}
