/*
 * Holds a role record as plain mutable properties: identifiers, hospital, name, description,
 * status, registering user and date, and profile data. Values pass through the getters and setters
 * unchanged and start null.
 */
package com.talvemex.his.mdb.dto;

import java.util.Date;

public class RolDTO {

	/**
	 * rolId and the id field further down are separate Integers with no link. A reader expecting
	 * one finds null if only the other was filled.
	 */
	private Integer rolId;
	private Integer hospitalId;
	private String descripcion;
	private Date fechaRegistro;
	/**
	 * nomCatPerfil and perfilId are both Integer profile references, held independently beside
	 * perfilNombre. Nothing here keeps the three consistent.
	 */
	private Integer nomCatPerfil;
	private String nombre;
	private String status;
	private String usuarioRegistra;
	private String perfilNombre;
	private Integer perfilId;
	private Integer id;

	public Integer getRolId() {
		return rolId;
	}

	public void setRolId(Integer rolId) {
		this.rolId = rolId;
	}

	public Integer getHospitalId() {
		return hospitalId;
	}

	public void setHospitalId(Integer hospitalId) {
		this.hospitalId = hospitalId;
	}

	public String getDescripcion() {
		return descripcion;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}

	public Date getFechaRegistro() {
		return fechaRegistro;
	}

	public void setFechaRegistro(Date fechaRegistro) {
		this.fechaRegistro = fechaRegistro;
	}

	public Integer getNomCatPerfil() {
		return nomCatPerfil;
	}

	public void setNomCatPerfil(Integer nomCatPerfil) {
		this.nomCatPerfil = nomCatPerfil;
	}

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getUsuarioRegistra() {
		return usuarioRegistra;
	}

	public void setUsuarioRegistra(String usuarioRegistra) {
		this.usuarioRegistra = usuarioRegistra;
	}

	public String getPerfilNombre() {
		return perfilNombre;
	}

	public void setPerfilNombre(String perfilNombre) {
		this.perfilNombre = perfilNombre;
	}

	public Integer getPerfilId() {
		return perfilId;
	}

	public void setPerfilId(Integer perfilId) {
		this.perfilId = perfilId;
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

}
