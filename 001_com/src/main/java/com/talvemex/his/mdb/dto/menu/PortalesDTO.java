/*
 * Portal row with portalId, hospitalId, nombre, descripcion, icono, an Integer estatus and audit
 * fields (fecha, usuario). Unlike AdmPortalDTO it has one id and one status field.
 */
package com.talvemex.his.mdb.dto.menu;

import java.util.Date;

public class PortalesDTO {

	private Integer portalId;
	private Integer hospitalId;
	private String nombre;
	private String descripcion;
	/**
	 * estatus is unchecked; null, 0 or any other number is stored as given.
	 */
	private Integer estatus;
	/**
	 * Date kept by reference, so mutating the argument or the returned object alters this bean.
	 */
	private Date fecha;
	private String usuario;
	private String icono;

	public Integer getPortalId() {
		return portalId;
	}

	public void setPortalId(Integer portalId) {
		this.portalId = portalId;
	}

	public Integer getHospitalId() {
		return hospitalId;
	}

	public void setHospitalId(Integer hospitalId) {
		this.hospitalId = hospitalId;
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

	public Integer getEstatus() {
		return estatus;
	}

	public void setEstatus(Integer estatus) {
		this.estatus = estatus;
	}

	public Date getFecha() {
		return fecha;
	}

	public void setFecha(Date fecha) {
		this.fecha = fecha;
	}

	public String getUsuario() {
		return usuario;
	}

	public void setUsuario(String usuario) {
		this.usuario = usuario;
	}

	public String getIcono() {
		return icono;
	}

	public void setIcono(String icono) {
		this.icono = icono;
	}

}
