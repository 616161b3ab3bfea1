/*
 * Mutable bean for an ambulance record tied to an administrative discharge: its ambulanciaAltaId,
 * the altaAdministrativaId, observaciones, estatus, audit fields and a free-form sql string.
 * Accessors only read or write their own field.
 */
package com.talvemex.his.mdb.dto;

import java.util.Date;

public class CoreTrasladosAmbulanciaAltaDTO {

	/**
	 * Only stored and returned; nothing in this class builds, checks or runs this text.
	 */
	private String sql;
	/**
	 * HspAltaAdministrativaDTO carries the same altaAdministrativaId and ambulanciaAltaId names,
	 * but the two beans are not linked, so ids must be copied across by the caller.
	 */
	private Integer altaAdministrativaId;
	private String observaciones;
	private Integer estatus;
	private Date fechaRegistro;
	private String usuarioRegistro;
	private Integer ambulanciaAltaId;

	public String getSql() {
		return sql;
	}

	public void setSql(String sql) {
		this.sql = sql;
	}

	public Integer getAltaAdministrativaId() {
		return altaAdministrativaId;
	}

	public void setAltaAdministrativaId(Integer altaAdministrativaId) {
		this.altaAdministrativaId = altaAdministrativaId;
	}

	public String getObservaciones() {
		return observaciones;
	}

	public void setObservaciones(String observaciones) {
		this.observaciones = observaciones;
	}

	public Integer getEstatus() {
		return estatus;
	}

	public void setEstatus(Integer estatus) {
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

	public Integer getAmbulanciaAltaId() {
		return ambulanciaAltaId;
	}

	public void setAmbulanciaAltaId(Integer ambulanciaAltaId) {
		this.ambulanciaAltaId = ambulanciaAltaId;
	}

}
