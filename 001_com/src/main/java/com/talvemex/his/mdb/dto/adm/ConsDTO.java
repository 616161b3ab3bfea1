/*
 * Holds one record of identifiers, names, status values, a patient count and a hospital id as
 * mutable fields with paired accessors. Setters store values as given and getters hand them back
 * untouched, and no field is computed from another.
 */
package com.talvemex.his.mdb.dto.adm;

import java.util.Date;

public class ConsDTO {

	private Integer salaId;
	private String cve;
	private String nombre;
	private String descripcion;
	/**
	 * Three status-like fields coexist: this Integer, the Boolean estatusOcupado and the Integer
	 * estatus_oc. The class never derives one from another, so each must be set on its own.
	 */
	private Integer status;
	/**
	 * The setter keeps the caller's Date object rather than a copy, so later changes to that Date
	 * show through this DTO.
	 */
	private Date fechaRegistro;
	private String usuarioCve;
	private Integer consId;
	private String nombreSala;
	private Integer centroCostoId;
	private Boolean estatusOcupado;
	private Integer estatus_oc;
	private Integer noPacientes;
	private Integer hospitalId;

	public Integer getSalaId() {
		return salaId;
	}
	public void setSalaId(Integer salaId) {
		this.salaId = salaId;
	}
	public String getCve() {
		return cve;
	}
	public void setCve(String cve) {
		this.cve = cve;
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
	public Integer getConsId() {
		return consId;
	}
	public void setConsId(Integer consId) {
		this.consId = consId;
	}
	public String getNombreSala() {
		return nombreSala;
	}
	public void setNombreSala(String nombreSala) {
		this.nombreSala = nombreSala;
	}
	public Integer getCentroCostoId() {
		return centroCostoId;
	}
	public void setCentroCostoId(Integer centroCostoId) {
		this.centroCostoId = centroCostoId;
	}
	public Boolean getEstatusOcupado() {
		return estatusOcupado;
	}
	public void setEstatusOcupado(Boolean estatusOcupado) {
		this.estatusOcupado = estatusOcupado;
	}
	/**
	 * Because the accessor keeps the underscore, the bean property name is estatus_oc; renaming
	 * the method changes the name that reflection-based binding sees.
	 */
	public Integer getEstatus_oc() {
		return estatus_oc;
	}
	public void setEstatus_oc(Integer estatus_oc) {
		this.estatus_oc = estatus_oc;
	}
	public Integer getNoPacientes() {
		return noPacientes;
	}
	public void setNoPacientes(Integer noPacientes) {
		this.noPacientes = noPacientes;
	}
	public Integer getHospitalId() {
		return hospitalId;
	}
	public void setHospitalId(Integer hospitalId) {
		this.hospitalId = hospitalId;
	}

}
