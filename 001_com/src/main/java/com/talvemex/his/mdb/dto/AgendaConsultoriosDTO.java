/*
 * Holds one record with its own consultorioId, links to a salaId and a centroCostoId, text fields
 * and two status values, as a mutable bean with a getter and setter per field and no other
 * behaviour.
 */
package com.talvemex.his.mdb.dto;

import java.util.Date;

public class AgendaConsultoriosDTO {

	/**
	 * Integer rather than int, so null means no id has been assigned yet.
	 */
	private Integer consultorioId;
	private Integer salaId;
	private String clave;
	private String nombre;
	private String descripcion;
	/**
	 * estatus is an Integer while estatusOcupado is a String; the two are independent, and nothing
	 * here derives one from the other.
	 */
	private Integer estatus;
	private Date fechaRegistro;
	private String usuarioRegistro;
	private String estatusOcupado;
	private Integer centroCostoId;

	public Integer getConsultorioId() {
		return consultorioId;
	}

	public void setConsultorioId(Integer consultorioId) {
		this.consultorioId = consultorioId;
	}

	public Integer getSalaId() {
		return salaId;
	}

	public void setSalaId(Integer salaId) {
		this.salaId = salaId;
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

	public Date getFechaRegistro() {
		return fechaRegistro;
	}

	/**
	 * The Date is stored by reference, so later changes to the passed object are visible through
	 * the getter.
	 */
	public void setFechaRegistro(Date fechaRegistro) {
		this.fechaRegistro = fechaRegistro;
	}

	public String getUsuarioRegistro() {
		return usuarioRegistro;
	}

	public void setUsuarioRegistro(String usuarioRegistro) {
		this.usuarioRegistro = usuarioRegistro;
	}

	public String getEstatusOcupado() {
		return estatusOcupado;
	}

	public void setEstatusOcupado(String estatusOcupado) {
		this.estatusOcupado = estatusOcupado;
	}

	public Integer getCentroCostoId() {
		return centroCostoId;
	}

	public void setCentroCostoId(Integer centroCostoId) {
		this.centroCostoId = centroCostoId;
	}

}
