package com.talvemex.his.mdb.dto.adm;

import java.util.Date;

/**
 * Carries one profile catalog entry: an Integer id, code, name, description, status, registration
 * date, registering user and a Boolean medico flag. Each accessor touches only its own field.
 */
public class NomCatPerfilDTO {

	private Integer perfilId;
	private String cve;
	private String nombre;
	private String descripcion;
	private Integer status;
	private Date fechaRegistro;
	private String usuarioRegistra;
	/**
	 * A Boolean wrapper, so it can be null as well as true or false.
	 * Boolean.TRUE.equals(getMedico()) tests it without risking the NullPointerException that
	 * unboxing null would throw.
	 */
	private Boolean medico;

	public Integer getPerfilId() {
		return perfilId;
	}
	public void setPerfilId(Integer perfilId) {
		this.perfilId = perfilId;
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
	public String getUsuarioRegistra() {
		return usuarioRegistra;
	}
	public void setUsuarioRegistra(String usuarioRegistra) {
		this.usuarioRegistra = usuarioRegistra;
	}
	/**
	 * Named get rather than is. JavaBeans introspection accepts the is prefix only for primitive
	 * boolean, so for a Boolean this getter is the one it recognises.
	 */
	public Boolean getMedico() {
		return medico;
	}
	public void setMedico(Boolean medico) {
		this.medico = medico;
	}

}
