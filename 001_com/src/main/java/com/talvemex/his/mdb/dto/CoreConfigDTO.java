/*
 * Holds one configuration entry tied to a hospitalId as a getter and setter bean. The
 * configuracion value is kept as a single String that this class never parses or checks.
 */
package com.talvemex.his.mdb.dto;

import java.sql.Timestamp;

public class CoreConfigDTO {

	private Integer configId;
	private Integer hospitalId;
	private String configuracion;
	/**
	 * fechaRegistro is a java.sql.Timestamp, a Date subclass with nanosecond precision, so a
	 * caller holding a plain java.util.Date must convert it before calling the setter.
	 */
	private Timestamp fechaRegistro;
	private String usuarioRegistro;

	public Integer getConfigId() {
		return configId;
	}

	public void setConfigId(Integer configId) {
		this.configId = configId;
	}

	public Integer getHospitalId() {
		return hospitalId;
	}

	public void setHospitalId(Integer hospitalId) {
		this.hospitalId = hospitalId;
	}

	public String getConfiguracion() {
		return configuracion;
	}

	public void setConfiguracion(String configuracion) {
		this.configuracion = configuracion;
	}

	public Timestamp getFechaRegistro() {
		return fechaRegistro;
	}

	public void setFechaRegistro(Timestamp fechaRegistro) {
		this.fechaRegistro = fechaRegistro;
	}

	public String getUsuarioRegistro() {
		return usuarioRegistro;
	}

	public void setUsuarioRegistro(String usuarioRegistro) {
		this.usuarioRegistro = usuarioRegistro;
	}

}
