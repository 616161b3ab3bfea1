/*
 * Portal bean with portalId and a second id field, estatus and status, icono, nombre, descripcion,
 * hospitalId and audit fields (fecha, usuario). Setters store every value unchecked.
 */
package com.talvemex.his.mdb.dto.menu;

import java.util.Date;

public class AdmPortalDTO {

	/**
	 * portalId and id are unrelated fields here; setPortalId(2) leaves getId() null, so readers
	 * must use the one their source sets.
	 */
	private Integer portalId;
	private String icono;
	private String nombre;
	private String descripcion;
	private Integer hospitalId;
	/**
	 * estatus and status are likewise independent Integers with no enforced range.
	 */
	private Integer estatus;
	private Date fecha;
	private String usuario;
	private Integer status;
	private Integer id;

	public Integer getPortalId() {
		return portalId;
	}

	public void setPortalId(Integer portalId) {
		this.portalId = portalId;
	}

	public String getIcono() {
		return icono;
	}

	public void setIcono(String icono) {
		this.icono = icono;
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

	public Integer getHospitalId() {
		return hospitalId;
	}

	public void setHospitalId(Integer hospitalId) {
		this.hospitalId = hospitalId;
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

	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

}
