/*
 * Mutable bean for an external hospital: nombre, direccion, estado, paisesId, codigoPostal, two
 * phones, correo, registration audit, its own id, and two references each held twice, as an id and
 * as text. Accessors read or write one field with no checks, so the text forms are never filled
 * from the ids. The Date is shared with the caller.
 */
package com.talvemex.his.mdb.dto;

import java.util.Date;

public class HospitalExternoDTO {

	private Date fechaRegistro;
	private String usuarioRegistro;
	private String nombre;
	/**
	 * cluesId and clues are independent; changing one does not update or check the other, so a
	 * caller that changes the id must refresh the text too.
	 */
	private Integer cluesId;
	/**
	 * Same pairing as cluesId: this id and tipoUnidadReferencia are set separately and may
	 * disagree.
	 */
	private Integer tipoUnidadReferenciaId;
	private String direccion;
	/**
	 * paisesId is numeric while estado is free text; nothing here checks that the two match.
	 */
	private Integer paisesId;
	private String estado;
	/**
	 * Kept as a String, so any leading zeros are preserved exactly as set.
	 */
	private String codigoPostal;
	/**
	 * telefono1 and telefono2 are separate optional strings with no format check.
	 */
	private String telefono1;
	private String telefono2;
	private String correo;
	private Integer hospitalesExternosId;
	private String clues;
	private String tipoUnidadReferencia;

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

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public Integer getCluesId() {
		return cluesId;
	}

	public void setCluesId(Integer cluesId) {
		this.cluesId = cluesId;
	}

	public Integer getTipoUnidadReferenciaId() {
		return tipoUnidadReferenciaId;
	}

	public void setTipoUnidadReferenciaId(Integer tipoUnidadReferenciaId) {
		this.tipoUnidadReferenciaId = tipoUnidadReferenciaId;
	}

	public String getDireccion() {
		return direccion;
	}

	public void setDireccion(String direccion) {
		this.direccion = direccion;
	}

	public Integer getPaisesId() {
		return paisesId;
	}

	public void setPaisesId(Integer paisesId) {
		this.paisesId = paisesId;
	}

	public String getEstado() {
		return estado;
	}

	public void setEstado(String estado) {
		this.estado = estado;
	}

	public String getCodigoPostal() {
		return codigoPostal;
	}

	public void setCodigoPostal(String codigoPostal) {
		this.codigoPostal = codigoPostal;
	}

	public String getTelefono1() {
		return telefono1;
	}

	public void setTelefono1(String telefono1) {
		this.telefono1 = telefono1;
	}

	public String getTelefono2() {
		return telefono2;
	}

	public void setTelefono2(String telefono2) {
		this.telefono2 = telefono2;
	}

	public String getCorreo() {
		return correo;
	}

	public void setCorreo(String correo) {
		this.correo = correo;
	}

	public Integer getHospitalesExternosId() {
		return hospitalesExternosId;
	}

	public void setHospitalesExternosId(Integer hospitalesExternosId) {
		this.hospitalesExternosId = hospitalesExternosId;
	}

	public String getClues() {
		return clues;
	}

	public void setClues(String clues) {
		this.clues = clues;
	}

	public String getTipoUnidadReferencia() {
		return tipoUnidadReferencia;
	}

	public void setTipoUnidadReferencia(String tipoUnidadReferencia) {
		this.tipoUnidadReferencia = tipoUnidadReferencia;
	}

}
