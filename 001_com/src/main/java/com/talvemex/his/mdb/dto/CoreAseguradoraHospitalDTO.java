/*
 * Holds one row linking an aseguradoraId to a hospitalId, with its own aseguradoraHospitalId, an
 * estatus number and the registering user and date. It is a bean of private fields behind getter
 * and setter pairs. No field is checked or filled here, so every value starts null, and estatus is
 * a plain Integer whose meaning is not defined in this class.
 */
package com.talvemex.his.mdb.dto;

import java.util.Date;

public class CoreAseguradoraHospitalDTO {

	private Integer aseguradoraHospitalId;
	private Integer aseguradoraId;
	private Integer hospitalId;
	private Integer estatus;
	private String usuarioRegistro;
	private Date fechaRegistro;
	
	
	
	public Date getFechaRegistro() {
		return fechaRegistro;
	}
	public void setFechaRegistro(Date fechaRegistro) {
		this.fechaRegistro = fechaRegistro;
	}
	public Integer getAseguradoraHospitalId() {
		return aseguradoraHospitalId;
	}
	public void setAseguradoraHospitalId(Integer aseguradoraHospitalId) {
		this.aseguradoraHospitalId = aseguradoraHospitalId;
	}
	public Integer getAseguradoraId() {
		return aseguradoraId;
	}
	public void setAseguradoraId(Integer aseguradoraId) {
		this.aseguradoraId = aseguradoraId;
	}
	public Integer getHospitalId() {
		return hospitalId;
	}
	public void setHospitalId(Integer hospitalId) {
		this.hospitalId = hospitalId;
	}
	public Integer getEstatus() {
		return estatus;
	}
	public void setEstatus(Integer estatus) {
		this.estatus = estatus;
	}
	public String getUsuarioRegistro() {
		return usuarioRegistro;
	}
	public void setUsuarioRegistro(String usuarioRegistro) {
		this.usuarioRegistro = usuarioRegistro;
	}
}
