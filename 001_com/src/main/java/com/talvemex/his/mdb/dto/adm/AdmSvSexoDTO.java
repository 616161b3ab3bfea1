/*
 * Pairs two integer keys with a Float upper and lower value plus registration data, all settable
 * independently and with no validation.
 */
package com.talvemex.his.mdb.dto.adm;

import java.util.Date;

public class AdmSvSexoDTO {

	private Integer sexoId;
	private Integer svId;
	/**
	 * Nothing enforces valorMin <= valorMax, so a pair such as 10.0 and 2.0 is stored as given;
	 * Float also cannot hold every decimal exactly, so 36.6 is kept as the nearest float.
	 */
	private Float valorMax;
	private Float valorMin;
	private Date fechaRegistro;
	private String usuarioRegistro;
	private Integer svSexoId;

	public Integer getSexoId() {
		return sexoId;
	}
	public void setSexoId(Integer sexoId) {
		this.sexoId = sexoId;
	}
	public Integer getSvId() {
		return svId;
	}
	public void setSvId(Integer svId) {
		this.svId = svId;
	}
	public Float getValorMax() {
		return valorMax;
	}
	public void setValorMax(Float valorMax) {
		this.valorMax = valorMax;
	}
	public Float getValorMin() {
		return valorMin;
	}
	public void setValorMin(Float valorMin) {
		this.valorMin = valorMin;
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
	public Integer getSvSexoId() {
		return svSexoId;
	}
	public void setSvSexoId(Integer svSexoId) {
		this.svSexoId = svSexoId;
	}

}
