/*
 * Carries a hospital's id, names and clueId as a mutable bean whose four fields each have a plain
 * getter and setter.
 */
package com.talvemex.his.mdb.dto.adm;

public class AdmHospitalDTO {

	private Integer hospitalId;
	private String nombreCorto;
	private String nombre;
	private Integer clueId;

	public Integer getHospitalId() {
		return hospitalId;
	}
	public void setHospitalId(Integer hospitalId) {
		this.hospitalId = hospitalId;
	}
	public String getNombreCorto() {
		return nombreCorto;
	}
	public void setNombreCorto(String nombreCorto) {
		this.nombreCorto = nombreCorto;
	}
	public String getNombre() {
		return nombre;
	}
	public void setNombre(String nombre) {
		this.nombre = nombre;
	}
	public Integer getClueId() {
		return clueId;
	}
	public void setClueId(Integer clueId) {
		this.clueId = clueId;
	}

}
