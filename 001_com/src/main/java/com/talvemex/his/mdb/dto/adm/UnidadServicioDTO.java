/*
 * Holds a unidadServicio's id, name, description, cve and status, its placement by pisoId,
 * edificioId and hospitalId, a building name and audit fields. No field is validated or computed,
 * so each may be null.
 */
package com.talvemex.his.mdb.dto.adm;

import java.util.Date;

public class UnidadServicioDTO {

	private Integer unidadServicioId;
	private String nombre;
	private String descripcion;
	private String cve;
	private Integer status;
	private String usuarioCve;
	/**
	 * Stored by reference: mutating the Date passed in or returned alters this bean.
	 */
	private Date fechaRegistro;
	/**
	 * pisoId, edificioId and hospitalId are independent fields; nothing checks that these ids
	 * agree with each other.
	 */
	private Integer pisoId;
	private Integer edificioId;
	private Integer hospitalId;
	/**
	 * Name carried alongside edificioId with no link between them; updating edificioId does not
	 * refresh it.
	 */
	private String nombreEdificio;

	public Integer getUnidadServicioId() {
		return unidadServicioId;
	}
	public void setUnidadServicioId(Integer unidadServicioId) {
		this.unidadServicioId = unidadServicioId;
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
	public String getCve() {
		return cve;
	}
	public void setCve(String cve) {
		this.cve = cve;
	}
	public Integer getStatus() {
		return status;
	}
	public void setStatus(Integer status) {
		this.status = status;
	}
	public String getUsuarioCve() {
		return usuarioCve;
	}
	public void setUsuarioCve(String usuarioCve) {
		this.usuarioCve = usuarioCve;
	}
	public Date getFechaRegistro() {
		return fechaRegistro;
	}
	public void setFechaRegistro(Date fechaRegistro) {
		this.fechaRegistro = fechaRegistro;
	}
	public Integer getPisoId() {
		return pisoId;
	}
	public void setPisoId(Integer pisoId) {
		this.pisoId = pisoId;
	}
	public Integer getEdificioId() {
		return edificioId;
	}
	public void setEdificioId(Integer edificioId) {
		this.edificioId = edificioId;
	}
	public Integer getHospitalId() {
		return hospitalId;
	}
	public void setHospitalId(Integer hospitalId) {
		this.hospitalId = hospitalId;
	}
	public String getNombreEdificio() {
		return nombreEdificio;
	}
	public void setNombreEdificio(String nombreEdificio) {
		this.nombreEdificio = nombreEdificio;
	}

}
