/*
 * Holds one record's values as a mutable bean. Each private field is read and written only through
 * its own getter and setter, with no validation, defaults or derived values. Every numeric field
 * is an Integer wrapper, so any of them may be null, and callers must check before unboxing. The
 * nested ServBasicoDTO and the servBasicoId field are set separately, and nothing ties the id to
 * the contents of the nested object.
 */
package com.talvemex.his.mdb.dto.adm;

import java.util.Date;

public class CatServEspecialidadDTO {
	private Integer equipoSerEspeId;
	private Integer servEspecialidadId;
	private Integer tipoEventoId;
	private String servEspecialidadnombre;
	private Integer equipoId;
	/**
	 * The setter stores the caller's Date reference and the getter hands back that same reference.
	 * A caller that later mutates that Date changes the value held here too.
	 */
	private Date fechaRegistro;
	private String noUsuario;
	private String clave;
	private String nombre;
	private String descripcion;
	/**
	 * indicaDefault and status are stored as given: the class gives them no range or meaning and
	 * accepts null.
	 */
	private Integer indicaDefault;
	private Integer status;
	private String usuarioCve;
	private Integer servBasicoId;
	/**
	 * Kept alongside servBasicoId; setting either one never updates the other, so a caller that
	 * needs both must set both.
	 */
	private ServBasicoDTO servBasicoDTO;
		
	/**
	 * Returns the same instance given to the setter, so changes made through it are seen by every
	 * holder of that reference.
	 */
	public ServBasicoDTO getServBasicoDTO() {
		return servBasicoDTO;
	}
	public void setServBasicoDTO(ServBasicoDTO servBasicoDTO) {
		this.servBasicoDTO = servBasicoDTO;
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
	public Integer getIndicaDefault() {
		return indicaDefault;
	}
	public void setIndicaDefault(Integer indicaDefault) {
		this.indicaDefault = indicaDefault;
	}
	public Integer getStatus() {
		return status;
	}
	public void setStatus(Integer status) {
		this.status = status;
	}
	public String getUsuarioCve() {
		return usuarioCve;
	}
	public void setUsuarioCve(String usuarioCve) {
		this.usuarioCve = usuarioCve;
	}
	public Integer getServBasicoId() {
		return servBasicoId;
	}
	public void setServBasicoId(Integer servBasicoId) {
		this.servBasicoId = servBasicoId;
	}
	public Integer getEquipoSerEspeId() {
		return equipoSerEspeId;
	}
	public void setEquipoSerEspeId(Integer equipoSerEspeId) {
		this.equipoSerEspeId = equipoSerEspeId;
	}
	public Integer getServEspecialidadId() {
		return servEspecialidadId;
	}
	public void setServEspecialidadId(Integer servEspecialidadId) {
		this.servEspecialidadId = servEspecialidadId;
	}
	public Integer getEquipoId() {
		return equipoId;
	}
	public void setEquipoId(Integer equipoId) {
		this.equipoId = equipoId;
	}
	public Date getFechaRegistro() {
		return fechaRegistro;
	}
	public void setFechaRegistro(Date fechaRegistro) {
		this.fechaRegistro = fechaRegistro;
	}
	public String getNoUsuario() {
		return noUsuario;
	}
	public void setNoUsuario(String noUsuario) {
		this.noUsuario = noUsuario;
	}
	public String getServEspecialidadnombre() {
		return servEspecialidadnombre;
	}
	public void setServEspecialidadnombre(String servEspecialidadnombre) {
		this.servEspecialidadnombre = servEspecialidadnombre;
	}
	public Integer getTipoEventoId() {
		return tipoEventoId;
	}
	public void setTipoEventoId(Integer tipoEventoId) {
		this.tipoEventoId = tipoEventoId;
	}	
}
