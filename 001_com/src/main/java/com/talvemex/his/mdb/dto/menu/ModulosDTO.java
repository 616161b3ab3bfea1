/*
 * Module row with moduloId, portalId, nombre, descripcion, an Integer estatus and audit fields;
 * unlike AdmModuloDTO it has no nested portal and a single id field.
 */
package com.talvemex.his.mdb.dto.menu;

import java.util.Date;

public class ModulosDTO {

	private Integer moduloId;
	private Integer portalId;
	private String nombre;
	private String descripcion;
	private Integer estatus;
	/**
	 * Date is held by reference; changes to the object passed in or returned show through.
	 */
	private Date fecha;
	private String usuario;

	public Integer getModuloId() {
		return moduloId;
	}

	public void setModuloId(Integer moduloId) {
		this.moduloId = moduloId;
	}

	public Integer getPortalId() {
		return portalId;
	}

	public void setPortalId(Integer portalId) {
		this.portalId = portalId;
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

}
