/*
 * Holds six values for one record as a mutable bean whose getters and setters read and write
 * fields directly; unset fields read as null.
 */
package com.talvemex.his.mdb.Core.dto;

public class ConceptoGastosMedicosDTO {

	private Integer hospitalId;
	private String clave;
	private String nombre;
	private String descripcion;
	/**
	 * estatus is a boxed Integer, so a null status must be handled before unboxing it into an int,
	 * which would throw NullPointerException.
	 */
	private Integer estatus;
	private Integer conceptoGastosMedicosId;

	public Integer getHospitalId() {
		return hospitalId;
	}

	public void setHospitalId(Integer hospitalId) {
		this.hospitalId = hospitalId;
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
