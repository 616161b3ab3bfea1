/*
 * Describes one room record: its own id, numero, nombre, descripcion, status and audit data, plus
 * references to tipoHabitacion, unidadEnfermeria, centroCosto and hospitalId. Most of these
 * references are stored twice, as an id and as a display text. unidadEnfermeria has a third form,
 * a nested UnidadEnfermeriaDTO. The class only stores values, so whoever fills it must keep these
 * copies consistent.
 */
package com.talvemex.his.mdb.dto.adm;

import java.util.Date;

public class HabitacionDTO {
	private Integer habitacionId; 
	private Integer tipoHabitacionId;
	private String tipoHabitacion;
	private Integer unidadEnfermeriaId;
	/**
	 * Holds a reference to the given object, not a copy; it is independent of unidadEnfermeriaId
	 * and may be null even when the id is set.
	 */
	private UnidadEnfermeriaDTO unidadEnfermeriaDTO;
	private String unidadEnfermeria;
	private Integer centroCostoId;
	private String centroCosto;
	/**
	 * numero is a String, so values with letters or leading zeros are kept exactly as given.
	 */
	private String numero;
	private String nombre;
	private Integer status;
	private Date fechaRegistro;
	private String usuarioCve;
	private String descripcion;
	/**
	 * hospitalId has no matching name field here, unlike the other references.
	 */
	private Integer hospitalId;
	
	public UnidadEnfermeriaDTO getUnidadEnfermeriaDTO() {
		return unidadEnfermeriaDTO;
	}
	public void setUnidadEnfermeriaDTO(UnidadEnfermeriaDTO unidadEnfermeriaDTO) {
		this.unidadEnfermeriaDTO = unidadEnfermeriaDTO;
	}
	public Integer getHabitacionId() {
		return habitacionId;
	}
	public void setHabitacionId(Integer habitacionId) {
		this.habitacionId = habitacionId;
	}
	public Integer getTipoHabitacionId() {
		return tipoHabitacionId;
	}
	public void setTipoHabitacionId(Integer tipoHabitacionId) {
		this.tipoHabitacionId = tipoHabitacionId;
	}
	public Integer getUnidadEnfermeriaId() {
		return unidadEnfermeriaId;
	}
	public void setUnidadEnfermeriaId(Integer unidadEnfermeriaId) {
		this.unidadEnfermeriaId = unidadEnfermeriaId;
	}
	public String getNumero() {
		return numero;
	}
	public void setNumero(String numero) {
		this.numero = numero;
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
	public Date getFechaRegistro() {
		return fechaRegistro;
	}
	/**
	 * Stores the caller's Date object itself, so changes made to it afterwards are visible through
	 * the getter.
	 */
	public void setFechaRegistro(Date fechaRegistro) {
		this.fechaRegistro = fechaRegistro;
	}
	public String getUsuarioCve() {
		return usuarioCve;
	}
	public void setUsuarioCve(String usuarioCve) {
		this.usuarioCve = usuarioCve;
	}
	public String getDescripcion() {
		return descripcion;
	}
	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}
	
	public Integer getCentroCostoId() {
		return centroCostoId;
	}
	public void setCentroCostoId(Integer centroCostoId) {
		this.centroCostoId = centroCostoId;
	}
	public String getCentroCosto() {
		return centroCosto;
	}
	public void setCentroCosto(String centroCosto) {
		this.centroCosto = centroCosto;
	}
	public String getUnidadEnfermeria() {
		return unidadEnfermeria;
	}
	public void setUnidadEnfermeria(String unidadEnfermeria) {
		this.unidadEnfermeria = unidadEnfermeria;
	}
	public String getTipoHabitacion() {
		return tipoHabitacion;
	}
	public void setTipoHabitacion(String tipoHabitacion) {
		this.tipoHabitacion = tipoHabitacion;
	}
	public Integer getHospitalId() {
		return hospitalId;
	}
	public void setHospitalId(Integer hospitalId) {
		this.hospitalId = hospitalId;
	}
	
}
