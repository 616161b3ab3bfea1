/*
 * Carries the fields of a unidadMedica together with its parent unidadServicioId, a hospitalId and
 * a gusModuloId, plus audit fields (fechaRegistro, usuarioCve). Setters store values as given with
 * no checks, so every field can be null.
 */
package com.talvemex.his.mdb.dto.adm;

import java.util.Date;

public class UnidadMedicaDTO {

	private Integer unidadMedicaId;
	private Integer unidadServicioId;
	private String nombre;
	private String descripcion;
	private String cve;
	/**
	 * Integer status with no range enforced here; null means it was never set.
	 */
	private Integer status;
	/**
	 * Stored by reference, so mutating the Date passed in or returned alters this bean.
	 */
	private Date fechaRegistro;
	private String usuarioCve;
	private Integer gusModuloId;
	/**
	 * A name carried next to unidadServicioId; nothing here ties the two, so setting one leaves
	 * the other unchanged and they can disagree.
	 */
	private String nombreUnidadServicio;
	private Integer hospitalId;

	public Integer getUnidadMedicaId() {
		return unidadMedicaId;
	}
	public void setUnidadMedicaId(Integer unidadMedicaId) {
		this.unidadMedicaId = unidadMedicaId;
	}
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
	public Integer getGusModuloId() {
		return gusModuloId;
	}
	public void setGusModuloId(Integer gusModuloId) {
		this.gusModuloId = gusModuloId;
	}
	public String getNombreUnidadServicio() {
		return nombreUnidadServicio;
	}
	public void setNombreUnidadServicio(String nombreUnidadServicio) {
		this.nombreUnidadServicio = nombreUnidadServicio;
	}
	public Integer getHospitalId() {
		return hospitalId;
	}
	public void setHospitalId(Integer hospitalId) {
		this.hospitalId = hospitalId;
	}

}
