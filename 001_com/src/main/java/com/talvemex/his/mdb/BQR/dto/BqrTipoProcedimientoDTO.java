/*
 * Describes one procedure type of a hospital: its key cve, name, description, status, own id and
 * registration data, plus a list of Integer ids. It is a plain bean, and nothing here fills or
 * reads the list.
 */
package com.talvemex.his.mdb.BQR.dto;

import java.util.Date;
import java.util.List;

public class BqrTipoProcedimientoDTO {

	private String cve;
	private String descripcion;
	/**
	 * Raw Integer status code, with no allowed values defined in this class.
	 */
	private Integer estatus;
	private Integer hospitalId;
	/**
	 * The setter stores the given List reference, so the caller and this object share one list:
	 * adding to it after setLista changes what getLista returns. The field stays null if never
	 * set.
	 */
	private List<Integer> lista;
	private String nombre;
	private Integer tipoProcedimientoId;
	private String usuarioRegistro;
	private Date fechaRegistro;

	public String getCve() {
		return cve;
	}

	public void setCve(String cve) {
		this.cve = cve;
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

	public Integer getHospitalId() {
		return hospitalId;
	}

	public void setHospitalId(Integer hospitalId) {
		this.hospitalId = hospitalId;
	}

	public List<Integer> getLista() {
		return lista;
	}

	public void setLista(List<Integer> lista) {
		this.lista = lista;
	}

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public Integer getTipoProcedimientoId() {
		return tipoProcedimientoId;
	}

	public void setTipoProcedimientoId(Integer tipoProcedimientoId) {
		this.tipoProcedimientoId = tipoProcedimientoId;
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
}
