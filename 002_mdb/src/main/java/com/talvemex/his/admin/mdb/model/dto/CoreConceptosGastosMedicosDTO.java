/*
 * Mutable carrier for one medical-expense concept: key, name, description, registering user and
 * date, hospital id, status, and the concept's own id. It only stores values; no validation or
 * defaults are applied.
 */
package com.talvemex.his.admin.mdb.model.dto;

import java.util.Date;

public class CoreConceptosGastosMedicosDTO {

	/**
	 * clave and nombre are stored as given, with no trimming or uniqueness check.
	 */
	private String clave;
	private String nombre;
	private String descripcion;
	private String usuarioRegistro;
	private Date fechaRegistro;
	/**
	 * hospitalId and estatus are Integer, so a missing value is null rather than zero.
	 */
	private Integer hospitalId;
	private Integer estatus;
	/**
	 * The id is set like any other property; nothing here generates it.
	 */
	private Integer conceptoGastosMedicosId;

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

	public String getUsuarioRegistro() {
		return usuarioRegistro;
	}

	public void setUsuarioRegistro(String usuarioRegistro) {
		this.usuarioRegistro = usuarioRegistro;
	}

	public Date getFechaRegistro() {
		return fechaRegistro;
	}

	public void setFechaRegistro(Date fechaRegistro) {
		this.fechaRegistro = fechaRegistro;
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

	public Integer getConceptoGastosMedicosId() {
		return conceptoGastosMedicosId;
	}

	public void setConceptoGastosMedicosId(Integer conceptoGastosMedicosId) {
		this.conceptoGastosMedicosId = conceptoGastosMedicosId;
	}

}
