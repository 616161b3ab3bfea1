/*
 * Mutable carrier for one admin user, returned by UsuarioAdminDAO.obtenerEntidadMyBatis:
 * permissions, a root flag, id, password, name parts, employee number, and registration,
 * password-change and deletion data. It applies no rules of its own, and every field is a
 * reference type that may be null.
 */
package com.talvemex.his.admin.mdb.model.dto;

import java.util.Date;

public class UsuarioAdminDTO {

	/**
	 * permisos is held as a single String and is not split or parsed in this class.
	 */
	private String permisos;
	/**
	 * root is an Integer, not a boolean, so callers compare its value themselves and must handle a
	 * null before unboxing.
	 */
	private Integer root;
	private Integer usuarioAdminId;
	private String password;
	private String nombre;
	private String primerApellido;
	private String segundoApellido;
	/**
	 * Integer storage drops any leading zeros of an employee number.
	 */
	private Integer numeroEmpleado;
	private String usuarioRegistro;
	private Date fechaRegistro;
	/**
	 * fechaPassword is separate from fechaRegistro, and nothing here updates it when setPassword
	 * is called.
	 */
	private Date fechaPassword;
	private String usuarioNuevo;
	/**
	 * usuarioEliminacion and fechaEliminacion have independent setters; setting one does not touch
	 * the other.
	 */
	private String usuarioEliminacion;
	private Date fechaEliminacion;

	public String getPermisos() {
		return permisos;
	}

	public void setPermisos(String permisos) {
		this.permisos = permisos;
	}

	public Integer getRoot() {
		return root;
	}

	public void setRoot(Integer root) {
		this.root = root;
	}

	public Integer getUsuarioAdminId() {
		return usuarioAdminId;
	}

	public void setUsuarioAdminId(Integer usuarioAdminId) {
		this.usuarioAdminId = usuarioAdminId;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public String getPrimerApellido() {
		return primerApellido;
	}

	public void setPrimerApellido(String primerApellido) {
		this.primerApellido = primerApellido;
	}

	public String getSegundoApellido() {
		return segundoApellido;
	}

	public void setSegundoApellido(String segundoApellido) {
		this.segundoApellido = segundoApellido;
	}

	public Integer getNumeroEmpleado() {
		return numeroEmpleado;
	}

	public void setNumeroEmpleado(Integer numeroEmpleado) {
		this.numeroEmpleado = numeroEmpleado;
	}

	public String getUsuarioRegistro() {
		return usuarioRegistro;
	}

	public void setUsuarioRegistro(String usuarioRegistro) {
		this.usuarioRegistro = usuarioRegistro;
	}

	public Date getFechaRegistro() {
		return fechaRegistro;
	}

	public void setFechaRegistro(Date fechaRegistro) {
		this.fechaRegistro = fechaRegistro;
	}

	public Date getFechaPassword() {
		return fechaPassword;
	}

	public void setFechaPassword(Date fechaPassword) {
		this.fechaPassword = fechaPassword;
	}

	public String getUsuarioNuevo() {
		return usuarioNuevo;
	}

	public void setUsuarioNuevo(String usuarioNuevo) {
		this.usuarioNuevo = usuarioNuevo;
	}

	public String getUsuarioEliminacion() {
		return usuarioEliminacion;
	}

	public void setUsuarioEliminacion(String usuarioEliminacion) {
		this.usuarioEliminacion = usuarioEliminacion;
	}

	public Date getFechaEliminacion() {
		return fechaEliminacion;
	}

	public void setFechaEliminacion(Date fechaEliminacion) {
		this.fechaEliminacion = fechaEliminacion;
	}

}
