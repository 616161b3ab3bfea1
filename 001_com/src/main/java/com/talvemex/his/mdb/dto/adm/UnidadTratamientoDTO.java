/*
 * Describes a unidadTratamiento: its own id, name, description, cve, status and audit fields, the
 * ids and names of its unidadMedica and centroCosto, a hospitalId, an exclusivoTriage value, and
 * optionally a whole UnidadMedicaDTO. The flat fields and the nested object are filled
 * independently, and no setter checks or derives anything.
 */
package com.talvemex.his.mdb.dto.adm;

import java.util.Date;

public class UnidadTratamientoDTO {

	private Integer unidadTratamientoId;
	private String nombre;
	private String descripcion;
	private String cve;
	private Integer status;
	private String usuarioCve;
	private Date fechaRegistro;
	private String unidadMedicaNombre;
	/**
	 * unidadMedicaId, unidadMedicaNombre and unidadMedicaDTO are separate copies of the same link;
	 * setting one does not update the others, so unidadMedicaId 5 beside a nested DTO whose
	 * getUnidadMedicaId() returns 7 is possible.
	 */
	private Integer unidadMedicaId;
	private Integer centroCostoId;
	private String centroCostoNombre;
	private Integer hospitalId;
	/**
	 * Integer, not boolean: null, 0 and 1 are all distinct values and no range is enforced here.
	 */
	private Integer exclusivoTriage;
	/**
	 * Held by reference and null until set, so callers must check it before reading its fields.
	 */
	private UnidadMedicaDTO unidadMedicaDTO;

	public Integer getUnidadTratamientoId() {
		return unidadTratamientoId;
	}
	public void setUnidadTratamientoId(Integer unidadTratamientoId) {
		this.unidadTratamientoId = unidadTratamientoId;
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
	public String getUnidadMedicaNombre() {
		return unidadMedicaNombre;
	}
	public void setUnidadMedicaNombre(String unidadMedicaNombre) {
		this.unidadMedicaNombre = unidadMedicaNombre;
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
	public String getCentroCostoNombre() {
		return centroCostoNombre;
	}
	public void setCentroCostoNombre(String centroCostoNombre) {
		this.centroCostoNombre = centroCostoNombre;
	}
	public Integer getHospitalId() {
		return hospitalId;
	}
	public void setHospitalId(Integer hospitalId) {
		this.hospitalId = hospitalId;
	}
	public Integer getExclusivoTriage() {
		return exclusivoTriage;
	}
	public void setExclusivoTriage(Integer exclusivoTriage) {
		this.exclusivoTriage = exclusivoTriage;
	}
	public UnidadMedicaDTO getUnidadMedicaDTO() {
		return unidadMedicaDTO;
	}
	public void setUnidadMedicaDTO(UnidadMedicaDTO unidadMedicaDTO) {
		this.unidadMedicaDTO = unidadMedicaDTO;
	}

}
