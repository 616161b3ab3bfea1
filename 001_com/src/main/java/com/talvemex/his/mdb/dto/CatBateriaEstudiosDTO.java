/*
 * Groups five values, three Integer and two String, in private fields with plain get/set pairs and
 * no logic; all start null.
 */
package com.talvemex.his.mdb.dto;

public class CatBateriaEstudiosDTO {

	/**
	 * An Integer, so null is possible and unboxing it to int throws NullPointerException.
	 */
	private Integer edad;
	private Integer hospitalId;
	private Integer tipoBateriaId;
	private String cve;
	private String nombre;

	public Integer getEdad() {
		return edad;
	}

	public void setEdad(Integer edad) {
		this.edad = edad;
	}

	public Integer getHospitalId() {
		return hospitalId;
	}

	public void setHospitalId(Integer hospitalId) {
		this.hospitalId = hospitalId;
	}

	public Integer getTipoBateriaId() {
		return tipoBateriaId;
	}

	public void setTipoBateriaId(Integer tipoBateriaId) {
		this.tipoBateriaId = tipoBateriaId;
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

}
