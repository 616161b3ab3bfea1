/*
 * Mutable bean for one alert-role entry, the element type of the list AdmAlertasDTO holds; every
 * field is set and read directly with no checks.
 */
package com.talvemex.his.mdb.dto;

import java.util.Date;

public class AdmAlertaRolDTO {

	private Integer alertaId;
	private Integer rolId;
	/**
	 * captura and consulta are plain Integers with no range check, so any value, null included, is
	 * kept as given.
	 */
	private Integer captura;
	private Integer consulta;
	private String usuarioRegistro;
	private Integer alertaRolId;
	private String usuarioEliminacion;
	/**
	 * Unlike AdmAlertasDTO, only a registration date is held here, and the getter returns the very
	 * Date object passed to the setter.
	 */
	private Date fechaRegistro;

	public Integer getAlertaId() {
		return alertaId;
	}

	public void setAlertaId(Integer alertaId) {
		this.alertaId = alertaId;
	}

	public Integer getRolId() {
		return rolId;
	}

	public void setRolId(Integer rolId) {
		this.rolId = rolId;
	}

	public Integer getCaptura() {
		return captura;
	}

	public void setCaptura(Integer captura) {
		this.captura = captura;
	}

	public Integer getConsulta() {
		return consulta;
	}

	public void setConsulta(Integer consulta) {
		this.consulta = consulta;
	}

	public String getUsuarioRegistro() {
		return usuarioRegistro;
	}

	public void setUsuarioRegistro(String usuarioRegistro) {
		this.usuarioRegistro = usuarioRegistro;
	}

	public Integer getAlertaRolId() {
		return alertaRolId;
	}

	public void setAlertaRolId(Integer alertaRolId) {
		this.alertaRolId = alertaRolId;
	}

	public String getUsuarioEliminacion() {
		return usuarioEliminacion;
	}

	public void setUsuarioEliminacion(String usuarioEliminacion) {
		this.usuarioEliminacion = usuarioEliminacion;
	}

	public Date getFechaRegistro() {
		return fechaRegistro;
	}

	public void setFechaRegistro(Date fechaRegistro) {
		this.fechaRegistro = fechaRegistro;
	}

}
