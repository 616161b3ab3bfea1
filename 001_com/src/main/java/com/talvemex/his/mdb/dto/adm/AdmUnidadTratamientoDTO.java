/*
 * Holds keys, code, name, description, an integer marker, status and registration data for one
 * record; every field is set and read independently, with no validation and no derived values.
 */
package com.talvemex.his.mdb.dto.adm;

import java.util.Date;

public class AdmUnidadTratamientoDTO {

	private Integer unidadTratamientoId;
	private Integer unidadMedicaId;
	/**
	 * centroCostoId and centroCosto are both Integer and unrelated in code; setting one leaves the
	 * other as it was, which is null by default.
	 */
	private Integer centroCostoId;
	private String cve;
	private String descripcion;
	/**
	 * exclusivoTriage is an Integer, not a boolean, so any number or null can be stored; callers
	 * must agree on what each value means.
	 */
	private Integer exclusivoTriage;
	/**
	 * The setter keeps the caller's Date reference, so later changes to that Date show through the
	 * getter.
	 */
	private Date fechaRegistro;
	private String nombre;
	private Integer status;
	private String usuarioCve;
	private Integer centroCosto;

	public Integer getUnidadTratamientoId() {
		return unidadTratamientoId;
	}
	public void setUnidadTratamientoId(Integer unidadTratamientoId) {
		this.unidadTratamientoId = unidadTratamientoId;
	}
	public Integer getUnidadMedicaId() {
		return unidadMedicaId;
	}
	public void setUnidadMedicaId(Integer unidadMedicaId) {
		this.unidadMedicaId = unidadMedicaId;
	}
	public Integer getCentroCostoId() {
		return centroCostoId;
	}
	public void setCentroCostoId(Integer centroCostoId) {
		this.centroCostoId = centroCostoId;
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
	public Integer getExclusivoTriage() {
		return exclusivoTriage;
	}
	public void setExclusivoTriage(Integer exclusivoTriage) {
		this.exclusivoTriage = exclusivoTriage;
	}
	public Date getFechaRegistro() {
		return fechaRegistro;
	}
	public void setFechaRegistro(Date fechaRegistro) {
		this.fechaRegistro = fechaRegistro;
	}
	public String getNombre() {
		return nombre;
	}
	public void setNombre(String nombre) {
		this.nombre = nombre;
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
	public Integer getCentroCosto() {
		return centroCosto;
	}
	public void setCentroCosto(Integer centroCosto) {
		this.centroCosto = centroCosto;
	}

}
