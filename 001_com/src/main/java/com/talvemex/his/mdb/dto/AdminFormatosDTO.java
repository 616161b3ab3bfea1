/*
 * Mutable bean that carries one record of form administration data: a form's key, name,
 * registration date and user, status, hospital and ordering, plus fields for one module (id, key,
 * name) and one logo (id, position, name, image string). Every field is private and is reached
 * only through a plain getter and setter with no checks, so callers can fill and read it in any
 * order. All numeric fields are primitive ints, so they start at 0 and an unset id cannot be told
 * apart from a stored 0.
 */
package com.talvemex.his.mdb.dto;

import java.util.Date;

public class AdminFormatosDTO {
	private int idForm;
	private String cve;
	private String nombre;
	/**
	 * The getter hands out this same Date object, so changing it from outside also changes the
	 * value held here.
	 */
	private Date fechaRegistro;
	private String usuarioRegistro;
	private int estatus;
	private int idRegistro;
	private int idHospital;
	private int orden;
	private int modulos;
	private int eventoId;
	private int idModulos;
	private String cveM;
	private String nombreM;
	private int logosId;
	private int posicion;
	private String nombreLogo;
	private String imagen;
	/**
	 * The accessors are spelled getlogosId and setlogosId; JavaBeans introspection still maps them
	 * to a property named logosId, so renaming them changes that property name for any code that
	 * binds by name.
	 */
	public int getlogosId() {
		return logosId;
	}
	public void setlogosId(int logosId) {
		this.logosId = logosId;
	}
	public int getPosicion() {
		return posicion;
	}
	public void setPosicion(int posicion) {
		this.posicion = posicion;
	}
	public String getNombreLogo() {
		return nombreLogo;
	}
	public void setNombreLogo(String nombreLogo) {
		this.nombreLogo = nombreLogo;
	}
	public String getImagen() {
		return imagen;
	}
	public void setImagen(String imagen) {
		this.imagen = imagen;
	}
	public int getIdModulos() {
		return idModulos;
	}
	public void setIdModulos(int idModulos) {
		this.idModulos = idModulos;
	}
	public String getCveM() {
		return cveM;
	}
	public void setCveM(String cveM) {
		this.cveM = cveM;
	}
	public String getNombreM() {
		return nombreM;
	}
	public void setNombreM(String nombreM) {
		this.nombreM = nombreM;
	}
	public int getIdRegistro() {
		return idRegistro;
	}
	public void setIdRegistro(int idRegistro) {
		this.idRegistro = idRegistro;
	}
	public int getIdHospital() {
		return idHospital;
	}
	public void setIdHospital(int idHospital) {
		this.idHospital = idHospital;
	}
	public int getOrden() {
		return orden;
	}
	public void setOrden(int orden) {
		this.orden = orden;
	}
	public int getModulos() {
		return modulos;
	}
	public void setModulos(int modulos) {
		this.modulos = modulos;
	}
	public int getIdForm() {
		return idForm;
	}
	public void setIdForm(int idForm) {
		this.idForm = idForm;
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
	public int getEstatus() {
		return estatus;
	}
	public void setEstatus(int estatus) {
		this.estatus = estatus;
	}
	public int getEventoId() {
		return eventoId;
	}
	public void setEventoId(int eventoId) {
		this.eventoId = eventoId;
	}
}
