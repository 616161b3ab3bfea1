/*
 * Carries one servBasico catalogue entry: id, clave, nombre, descripcion, flags, status values,
 * registration data and hospitalId. Each field has a getter and setter and nothing more, so every
 * value starts null and is returned exactly as set.
 */
package com.talvemex.his.mdb.dto.adm;

import java.util.Date;

public class ServBasicoDTO {

	/**
	 * medico is an Integer here but a String in ServEspecialidadDTO, so copying it between the two
	 * needs an explicit conversion.
	 */
	private Integer medico;
	private Integer servBasicoId;
	private String clave;
	private String nombre;
	private String descripcion;
	private Integer indicaDefault;
	/**
	 * estatus and status are two separate Integer fields. Writing one leaves the other untouched,
	 * so readers must use whichever one the writer filled.
	 */
	private Integer estatus;
	private Date fechaRegistro;
	private String usuarioCve;
	private Integer hospitalId;
	private Integer status;

	public Integer getMedico() {
		return medico;
	}
	public void setMedico(Integer medico) {
		this.medico = medico;
	}
	public Integer getServBasicoId() {
		return servBasicoId;
	}
	public void setServBasicoId(Integer servBasicoId) {
		this.servBasicoId = servBasicoId;
	}
	public String getClave() {
		return clave;
	}
	public void setClave(String clave) {
		this.clave = clave;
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
	public Integer getIndicaDefault() {
		return indicaDefault;
	}
	public void setIndicaDefault(Integer indicaDefault) {
		this.indicaDefault = indicaDefault;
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
	public String getUsuarioCve() {
		return usuarioCve;
	}
	public void setUsuarioCve(String usuarioCve) {
		this.usuarioCve = usuarioCve;
	}
	public Integer getHospitalId() {
		return hospitalId;
	}
	public void setHospitalId(Integer hospitalId) {
		this.hospitalId = hospitalId;
	}
	public Integer getStatus() {
		return status;
	}
	public void setStatus(Integer status) {
		this.status = status;
	}

}
