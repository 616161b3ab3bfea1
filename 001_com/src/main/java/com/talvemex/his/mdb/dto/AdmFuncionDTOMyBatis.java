/*
 * Holds one record of two Integer ids, two text fields, an Integer estatus, a Date and a usuario
 * as a mutable bean with a getter and setter per field and no logic; every field is null until its
 * setter runs.
 */
package com.talvemex.his.mdb.dto;

import java.util.Date;

public class AdmFuncionDTOMyBatis {

	private Integer funcionId;
	private Integer accionId;
	private String nombre;
	private String descripcion;
	private Integer estatus;
	private Date fecha;
	private String usuario;

	public Integer getFuncionId() {
		return funcionId;
	}

	public void setFuncionId(Integer funcionId) {
		this.funcionId = funcionId;
	}

	public Integer getAccionId() {
		return accionId;
	}

	public void setAccionId(Integer accionId) {
		this.accionId = accionId;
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

	public Integer getEstatus() {
		return estatus;
	}

	public void setEstatus(Integer estatus) {
		this.estatus = estatus;
	}

	public Date getFecha() {
		return fecha;
	}

	/**
	 * Keeps the caller's Date object rather than a copy, so mutating it afterwards changes this
	 * bean's value.
	 */
	public void setFecha(Date fecha) {
		this.fecha = fecha;
	}

	public String getUsuario() {
		return usuario;
	}

	public void setUsuario(String usuario) {
		this.usuario = usuario;
	}

}
