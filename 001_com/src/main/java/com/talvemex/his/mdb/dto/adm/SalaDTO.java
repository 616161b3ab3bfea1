/*
 * Carries one sala record between layers as plain mutable state: each field is read and written
 * only through its own getter and setter, with no validation, defaults or derived values. The
 * unidadTratamientoId, unidadTratamientoDTO and nombreUnidadTratamiento fields describe related
 * data but are set independently, so any agreement among them is up to the code that fills the
 * object.
 */
package com.talvemex.his.mdb.dto.adm;

import java.util.Date;

public class SalaDTO {

	/**
	 * Boxed Integer like the other numeric fields here, so it stays null until set and a caller
	 * can tell a value that was never set from 0.
	 */
	private Integer salaId;
	private String cve;
	private String nombre;
	private String descripcion;
	private Integer status;
	/**
	 * The setter stores the caller's Date reference, not a copy, so a later change to that Date
	 * object shows up through getFechaRegistro.
	 */
	private Date fechaRegistro;
	private String usuarioCve;
	private Integer unidadTratamientoId;
	/**
	 * Held alongside unidadTratamientoId; setting one leaves the other unchanged, so the nested
	 * object's id and this field can disagree.
	 */
	private UnidadTratamientoDTO unidadTratamientoDTO;
	private String nombreUnidadTratamiento;
	private Integer  centroCostoId;
	private String nombreCentroCosto;
	private Integer hospitalId;
	private Integer modulo;
	/**
	 * Integer with no range check; whatever a caller sets, including null, is returned as is.
	 */
	private Integer exclusivoTriage;
	
	public UnidadTratamientoDTO getUnidadTratamientoDTO() {
		return unidadTratamientoDTO;
	}
	public void setUnidadTratamientoDTO(UnidadTratamientoDTO unidadTratamientoDTO) {
		this.unidadTratamientoDTO = unidadTratamientoDTO;
	}
	public Integer getSalaId() {
		return salaId;
	}
	public void setSalaId(Integer salaId) {
		this.salaId = salaId;
	}
	public Integer getUnidadTratamientoId() {
		return unidadTratamientoId;
	}
	public void setUnidadTratamientoId(Integer unidadTratamientoId) {
		this.unidadTratamientoId = unidadTratamientoId;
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
	public String getNombreUnidadTratamiento() {
		return nombreUnidadTratamiento;
	}
	public void setNombreUnidadTratamiento(String nombreUnidadTratamiento) {
		this.nombreUnidadTratamiento = nombreUnidadTratamiento;
	}
	public Integer getCentroCostoId() {
		return centroCostoId;
	}
	public void setCentroCostoId(Integer centroCostoId) {
		this.centroCostoId = centroCostoId;
	}
	public String getNombreCentroCosto() {
		return nombreCentroCosto;
	}
	public void setNombreCentroCosto(String nombreCentroCosto) {
		this.nombreCentroCosto = nombreCentroCosto;
	}
	public Integer getHospitalId() {
		return hospitalId;
	}
	public void setHospitalId(Integer hospitalId) {
		this.hospitalId = hospitalId;
	}
	public Integer getModulo() {
		return modulo;
	}
	public void setModulo(Integer modulo) {
		this.modulo = modulo;
	}
	/**
	 * @return the exclusivoTriage
	 */
	public Integer getExclusivoTriage() {
		return exclusivoTriage;
	}
	/**
	 * @param exclusivoTriage the exclusivoTriage to set
	 */
	public void setExclusivoTriage(Integer exclusivoTriage) {
		this.exclusivoTriage = exclusivoTriage;
	}
	
}//Fin clase SalaDTO
