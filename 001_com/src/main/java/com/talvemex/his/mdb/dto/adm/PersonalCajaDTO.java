/*
 * Carries one row combining cajaId, cajaAperturaId, personal and professional identifiers, name
 * parts, audit fields and an amount, with one getter and one setter per field and no other
 * behaviour. No constructor is declared, so the implicit no-argument constructor creates an
 * instance with every field null. Callers fill the fields through the setters in any order. No
 * field is derived from another, so changing personalId, for example, leaves nombre, paterno and
 * materno as they were.
 */
package com.talvemex.his.mdb.dto.adm;

import java.math.BigDecimal;
import java.util.Date;

public class PersonalCajaDTO {

	private Integer cajaPersonalId;
	private Integer cajaId;
	private Integer admProfSaludGralId;
	/**
	 * Date is mutable and the getter returns this same reference, so a caller that changes the
	 * returned object also changes the value held here.
	 */
	private Date fechaRegistro;
	private String usuarioRegistro;
	private Date fechaEliminacion;
	private String usuarioEliminacion;
	private Integer personalId;
	private String nombre;
	private String paterno;
	private String materno;
	private Integer perfilId;
	/**
	 * asignado is a nullable Integer rather than a boolean, so null, 0 and any other number are
	 * all distinct values for the code that reads it.
	 */
	private Integer asignado;
	private Integer hospitalId;
	private Integer cajaAperturaId;
	/**
	 * BigDecimal is immutable, so sharing the reference through the getter cannot alter the stored
	 * amount. Scale and precision stay exactly as the setter received them.
	 */
	private BigDecimal monto;

	public Integer getCajaPersonalId() {
		return cajaPersonalId;
	}
	public void setCajaPersonalId(Integer cajaPersonalId) {
		this.cajaPersonalId = cajaPersonalId;
	}
	public Integer getCajaId() {
		return cajaId;
	}
	public void setCajaId(Integer cajaId) {
		this.cajaId = cajaId;
	}
	public Integer getAdmProfSaludGralId() {
		return admProfSaludGralId;
	}
	public void setAdmProfSaludGralId(Integer admProfSaludGralId) {
		this.admProfSaludGralId = admProfSaludGralId;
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
	public Integer getPersonalId() {
		return personalId;
	}
	public void setPersonalId(Integer personalId) {
		this.personalId = personalId;
	}
	public String getNombre() {
		return nombre;
	}
	public void setNombre(String nombre) {
		this.nombre = nombre;
	}
	public String getPaterno() {
		return paterno;
	}
	public void setPaterno(String paterno) {
		this.paterno = paterno;
	}
	public String getMaterno() {
		return materno;
	}
	public void setMaterno(String materno) {
		this.materno = materno;
	}
	public Integer getPerfilId() {
		return perfilId;
	}
	public void setPerfilId(Integer perfilId) {
		this.perfilId = perfilId;
	}
	public Integer getAsignado() {
		return asignado;
	}
	public void setAsignado(Integer asignado) {
		this.asignado = asignado;
	}
	public Integer getHospitalId() {
		return hospitalId;
	}
	public void setHospitalId(Integer hospitalId) {
		this.hospitalId = hospitalId;
	}
	public Integer getCajaAperturaId() {
		return cajaAperturaId;
	}
	public void setCajaAperturaId(Integer cajaAperturaId) {
		this.cajaAperturaId = cajaAperturaId;
	}
	public BigDecimal getMonto() {
		return monto;
	}
	public void setMonto(BigDecimal monto) {
		this.monto = monto;
	}

}
