/*
 * Mutable bean with twelve nullable fields that join a file record to a person's names. Each field
 * has a getter and setter that store the value unchanged. The Integer ids, the String key, the
 * Date and the text fields are independent: setting one never fills or clears another. Because
 * fechaRegistro is kept by reference, later changes to the caller's Date object show up here.
 */
package com.talvemex.his.mdb.dto;

import java.util.Date;

public class PacPacienteArchivoDTO {

	private Integer idPaciente;
	/**
	 * A String key, unlike the Integer ids around it; no format or length is checked.
	 */
	private String alfrescoId;
	private Date fechaRegistro;
	private String usuarioRegistro;
	/**
	 * Nullable Integer status: null, zero and any other value are all stored as given.
	 */
	private Integer estatus;
	private Integer tipoArchivoId;
	/**
	 * Plain String; this class does not read, size or decode its content.
	 */
	private String archivoClip;
	private Integer pacienteArchivoId;
	/**
	 * Independent of nombre below; a file name and a person's name are two separate fields.
	 */
	private String nombreArchivo;
	/**
	 * This field and the next two are stored separately; no combined name is built here.
	 */
	private String nombre;
	private String paterno;
	private String materno;

	public Integer getIdPaciente() {
		return idPaciente;
	}

	public void setIdPaciente(Integer idPaciente) {
		this.idPaciente = idPaciente;
	}

	public String getAlfrescoId() {
		return alfrescoId;
	}

	public void setAlfrescoId(String alfrescoId) {
		this.alfrescoId = alfrescoId;
	}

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

	public Integer getEstatus() {
		return estatus;
	}

	public void setEstatus(Integer estatus) {
		this.estatus = estatus;
	}

	public Integer getTipoArchivoId() {
		return tipoArchivoId;
	}

	public void setTipoArchivoId(Integer tipoArchivoId) {
		this.tipoArchivoId = tipoArchivoId;
	}

	public String getArchivoClip() {
		return archivoClip;
	}

	public void setArchivoClip(String archivoClip) {
		this.archivoClip = archivoClip;
	}

	public Integer getPacienteArchivoId() {
		return pacienteArchivoId;
	}

	public void setPacienteArchivoId(Integer pacienteArchivoId) {
		this.pacienteArchivoId = pacienteArchivoId;
	}

	public String getNombreArchivo() {
		return nombreArchivo;
	}

	public void setNombreArchivo(String nombreArchivo) {
		this.nombreArchivo = nombreArchivo;
	}

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public String getPaterno() {
		return paterno;
	}

	public void setPaterno(String paterno) {
		this.paterno = paterno;
	}

	public String getMaterno() {
		return materno;
	}

	public void setMaterno(String materno) {
		this.materno = materno;
	}

}
