/*
 * Module bean holding both id and moduloID, both estatus and status, a portalId and an optional
 * nested AdmPortalDTO, plus nombre, descripcion and audit fields.
 */
package com.talvemex.his.mdb.dto.menu;

import java.util.Date;

public class AdmModuloDTO {

	/**
	 * id and moduloID are separate fields; setting one leaves the other untouched, so code must
	 * read whichever one its source filled.
	 */
	private Integer id;
	private Integer estatus;
	private Integer portalId;
	/**
	 * Nothing keeps admPortal in step with portalId: portalId 2 beside an admPortal whose
	 * getPortalId() returns 3 is possible.
	 */
	private AdmPortalDTO admPortal;
	private Integer status;
	private String usuario;
	private Date fecha;
	private Integer moduloID;
	private String nombre;
	private String descripcion;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getEstatus() {
		return estatus;
	}

	public void setEstatus(Integer estatus) {
		this.estatus = estatus;
	}

	public Integer getPortalId() {
		return portalId;
	}

	public void setPortalId(Integer portalId) {
		this.portalId = portalId;
	}

	public AdmPortalDTO getAdmPortal() {
		return admPortal;
	}

	public void setAdmPortal(AdmPortalDTO admPortal) {
		this.admPortal = admPortal;
	}

	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public String getUsuario() {
		return usuario;
	}

	public void setUsuario(String usuario) {
		this.usuario = usuario;
	}

	public Date getFecha() {
		return fecha;
	}

	public void setFecha(Date fecha) {
		this.fecha = fecha;
	}

	public Integer getModuloID() {
		return moduloID;
	}

	public void setModuloID(Integer moduloID) {
		this.moduloID = moduloID;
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

}
