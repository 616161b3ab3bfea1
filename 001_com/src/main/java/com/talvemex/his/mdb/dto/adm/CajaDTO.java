/*
 * Holds one record's key, code, name and status together with location keys and labels,
 * registration and removal data, a start and end date, and a hospital key. All fields are
 * independent mutable properties: getters return exactly what setters stored, and nothing is
 * derived, defaulted or validated. Every field is a wrapper or reference type, so each is null
 * until set.
 */
package com.talvemex.his.mdb.dto.adm;

import java.util.Date;

public class CajaDTO {

	private Integer cajaId;
	private String clave;
	private String nombre;
	private Integer estatus;
	/**
	 * pisoId and piso, like edificioId and edificio, are a key and a String kept separately;
	 * setting the key never fills the label, so a caller that shows the label must set it too.
	 */
	private Integer pisoId;
	/**
	 * The unidad and sala keys are independent Integers; nothing checks that they refer to each
	 * other, and any of them may stay null.
	 */
	private Integer unidadServicioId;
	private Integer unidadMedicaId;
	private Integer unidadTratamientoId;
	private Integer unidadEnfermeriaId;
	private Integer salaId;
	private String piso;
	private String edificio;
	private Integer edificioId;
	/**
	 * Each Date setter keeps the caller's reference without copying, so later changes to that Date
	 * show through the getter.
	 */
	private Date fechaRegistro;
	private String usuarioRegistro;
	/**
	 * fechaEliminacion and usuarioEliminacion are separate from estatus; setting them changes no
	 * other field.
	 */
	private Date fechaEliminacion;
	private String usuarioEliminacion;
	/**
	 * No check keeps fechaInicio before fechaFin; an end date earlier than the start is stored as
	 * given.
	 */
	private Date fechaFin;
	private Date fechaInicio;
	private Integer hospitalId;

	public Integer getCajaId() {
		return cajaId;
	}
	public void setCajaId(Integer cajaId) {
		this.cajaId = cajaId;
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
	public Integer getEstatus() {
		return estatus;
	}
	public void setEstatus(Integer estatus) {
		this.estatus = estatus;
	}
	public Integer getPisoId() {
		return pisoId;
	}
	public void setPisoId(Integer pisoId) {
		this.pisoId = pisoId;
	}
	public Integer getUnidadServicioId() {
		return unidadServicioId;
	}
	public void setUnidadServicioId(Integer unidadServicioId) {
		this.unidadServicioId = unidadServicioId;
	}
	public Integer getUnidadMedicaId() {
		return unidadMedicaId;
	}
	public void setUnidadMedicaId(Integer unidadMedicaId) {
		this.unidadMedicaId = unidadMedicaId;
	}
	public Integer getUnidadTratamientoId() {
		return unidadTratamientoId;
	}
	public void setUnidadTratamientoId(Integer unidadTratamientoId) {
		this.unidadTratamientoId = unidadTratamientoId;
	}
	public Integer getUnidadEnfermeriaId() {
		return unidadEnfermeriaId;
	}
	public void setUnidadEnfermeriaId(Integer unidadEnfermeriaId) {
		this.unidadEnfermeriaId = unidadEnfermeriaId;
	}
	public Integer getSalaId() {
		return salaId;
	}
	public void setSalaId(Integer salaId) {
		this.salaId = salaId;
	}
	public String getPiso() {
		return piso;
	}
	public void setPiso(String piso) {
		this.piso = piso;
	}
	public String getEdificio() {
		return edificio;
	}
	public void setEdificio(String edificio) {
		this.edificio = edificio;
	}
	public Integer getEdificioId() {
		return edificioId;
	}
	public void setEdificioId(Integer edificioId) {
		this.edificioId = edificioId;
	}
	public Date getFechaRegistro() {
		return fechaRegistro;
	}
	public void setFechaRegistro(Date fechaRegistro) {
		this.fechaRegistro = fechaRegistro;
	}
	public String getUsuarioRegistro() {
		return usuarioRegistro;
	}
	public void setUsuarioRegistro(String usuarioRegistro) {
		this.usuarioRegistro = usuarioRegistro;
	}
	public Date getFechaEliminacion() {
		return fechaEliminacion;
	}
	public void setFechaEliminacion(Date fechaEliminacion) {
		this.fechaEliminacion = fechaEliminacion;
	}
	public String getUsuarioEliminacion() {
		return usuarioEliminacion;
	}
	public void setUsuarioEliminacion(String usuarioEliminacion) {
		this.usuarioEliminacion = usuarioEliminacion;
	}
	public Date getFechaFin() {
		return fechaFin;
	}
	public void setFechaFin(Date fechaFin) {
		this.fechaFin = fechaFin;
	}
	public Date getFechaInicio() {
		return fechaInicio;
	}
	public void setFechaInicio(Date fechaInicio) {
		this.fechaInicio = fechaInicio;
	}
	public Integer getHospitalId() {
		return hospitalId;
	}
	public void setHospitalId(Integer hospitalId) {
		this.hospitalId = hospitalId;
	}

}
