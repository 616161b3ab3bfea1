/*
 * Holds one catalog-style row as a mutable bean, with a getter and setter per field and no logic
 * of its own. Every field starts as null.
 */
package com.talvemex.his.mdb.dto;

import java.util.Date;

public class InstruccionCitaDTO {

	/**
	 * The accessor names match this field's spelling exactly (getInstruccionCItaId and
	 * setInstruccionCItaId), so any code that binds by property name must use that spelling.
	 */
	private Integer instruccionCItaId;
	private String nombre;
	private String descripcion;
	/**
	 * estatus is an Integer, so it may be null and must be checked before being unboxed.
	 */
	private Integer estatus;
	private Date fechaRegistro;
	private String usurarioRegistro;
	private String clave;

	public Integer getInstruccionCItaId() {
		return instruccionCItaId;
	}

	public void setInstruccionCItaId(Integer instruccionCItaId) {
		this.instruccionCItaId = instruccionCItaId;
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

	public Date getFechaRegistro() {
		return fechaRegistro;
	}

	public void setFechaRegistro(Date fechaRegistro) {
		this.fechaRegistro = fechaRegistro;
	}

	public String getUsurarioRegistro() {
		return usurarioRegistro;
	}

	public void setUsurarioRegistro(String usurarioRegistro) {
		this.usurarioRegistro = usurarioRegistro;
	}

	public String getClave() {
		return clave;
	}

	public void setClave(String clave) {
		this.clave = clave;
	}

}
