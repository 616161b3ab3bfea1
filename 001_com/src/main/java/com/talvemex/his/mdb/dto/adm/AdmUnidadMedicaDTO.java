/*
 * Holds keys, name, code, status, description and registration data for one record as independent
 * mutable fields, with each getter returning exactly what its setter stored.
 */
package com.talvemex.his.mdb.dto.adm;

import java.util.Date;

public class AdmUnidadMedicaDTO {

	/**
	 * unidadServicio and unidadServicioId are separate properties of the same type; filling one
	 * never fills the other, so code that reads one must know which name its source populated.
	 */
	private Integer unidadServicio;
	private String nombre;
	private String cve;
	/**
	 * status is a raw Integer; no allowed values are defined here, and null is accepted.
	 */
	private Integer status;
	private Date fechaRegistro;
	private String usuarioCve;
	private Integer unidadMedicaId;
	private Integer sysModuloId;
	private Integer unidadServicioId;
	private String descripcion;
	/**
	 * gusModuloId and gusModulosId differ by one letter and are distinct properties; a mapper
	 * matching by name fills only the one it matches and leaves the other null.
	 */
	private Integer gusModuloId;
	private Integer gusModulosId;

	public Integer getUnidadServicio() {
		return unidadServicio;
	}
	public void setUnidadServicio(Integer unidadServicio) {
		this.unidadServicio = unidadServicio;
	}
	public String getNombre() {
		return nombre;
	}
	public void setNombre(String nombre) {
		this.nombre = nombre;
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
	public Integer getUnidadMedicaId() {
		return unidadMedicaId;
	}
	public void setUnidadMedicaId(Integer unidadMedicaId) {
		this.unidadMedicaId = unidadMedicaId;
	}
	public Integer getSysModuloId() {
		return sysModuloId;
	}
	public void setSysModuloId(Integer sysModuloId) {
		this.sysModuloId = sysModuloId;
	}
	public Integer getUnidadServicioId() {
		return unidadServicioId;
	}
	public void setUnidadServicioId(Integer unidadServicioId) {
		this.unidadServicioId = unidadServicioId;
	}
	public String getDescripcion() {
		return descripcion;
	}
	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}
	public Integer getGusModuloId() {
		return gusModuloId;
	}
	public void setGusModuloId(Integer gusModuloId) {
		this.gusModuloId = gusModuloId;
	}
	public Integer getGusModulosId() {
		return gusModulosId;
	}
	public void setGusModulosId(Integer gusModulosId) {
		this.gusModulosId = gusModulosId;
	}

}
