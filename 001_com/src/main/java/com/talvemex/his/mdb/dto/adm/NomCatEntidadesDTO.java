/*
 * Holds one catalog row: an Integer id, a code, description, name, default indicator, status, user
 * code, registration date and a paisId. All are private with one getter and one setter each, and
 * no logic links them.
 */
package com.talvemex.his.mdb.dto.adm;

import java.util.Date;

public class NomCatEntidadesDTO {

	private Integer catEntidadesId;
	private String cve;
	private String descripcion;
	private String nombre;
	private Integer indicaDefault;
	private Integer status;
	private String usuarioCve;
	private Date fechaRegistro;
	/**
	 * Only the numeric id is held, with the same name and type as the id field in NomCatPaisesDTO.
	 * It is not a reference to such an object, so any lookup happens elsewhere.
	 */
	private Integer paisId;

	public Integer getCatEntidadesId() {
		return catEntidadesId;
	}
	public void setCatEntidadesId(Integer catEntidadesId) {
		this.catEntidadesId = catEntidadesId;
	}
	public String getCve() {
		return cve;
	}
	public void setCve(String cve) {
		this.cve = cve;
	}
	public String getDescripcion() {
		return descripcion;
	}
	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}
	public String getNombre() {
		return nombre;
	}
	public void setNombre(String nombre) {
		this.nombre = nombre;
	}
	public Integer getIndicaDefault() {
		return indicaDefault;
	}
	public void setIndicaDefault(Integer indicaDefault) {
		this.indicaDefault = indicaDefault;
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
	public Integer getPaisId() {
		return paisId;
	}
	/**
	 * Accepts null or any Integer. No check ties it to an existing country entry.
	 */
	public void setPaisId(Integer paisId) {
		this.paisId = paisId;
	}

}
