/*
 * Holds a record's id, three text values, a registration Date, two Integer flags and three further
 * strings as plain mutable properties. Every field starts null and each setter stores its argument
 * unchecked. PacPacienteDTO embeds an instance in its nomCatSexo field next to its own sexoId, and
 * no code here keeps the two in step.
 */
package com.talvemex.his.mdb.dto.adm;

import java.util.Date;

public class NomCatSexoDTO {

	private Integer sexoId;
	private String descripcion;
	private String sexo;
	private Date fechaRegistro;
	private Integer indicaDefault;
	private Integer estatus;
	private String noUsuario;
	private String nombre;
	private String sexNombre;

	public Integer getSexoId() {
		return sexoId;
	}
	public void setSexoId(Integer sexoId) {
		this.sexoId = sexoId;
	}
	public String getDescripcion() {
		return descripcion;
	}
	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}
	public String getSexo() {
		return sexo;
	}
	public void setSexo(String sexo) {
		this.sexo = sexo;
	}
	/**
	 * Returns the stored Date object itself, not a copy, so calling setTime on the result changes
	 * this DTO as well.
	 */
	public Date getFechaRegistro() {
		return fechaRegistro;
	}
	public void setFechaRegistro(Date fechaRegistro) {
		this.fechaRegistro = fechaRegistro;
	}
	public Integer getIndicaDefault() {
		return indicaDefault;
	}
	public void setIndicaDefault(Integer indicaDefault) {
		this.indicaDefault = indicaDefault;
	}
	public Integer getEstatus() {
		return estatus;
	}
	public void setEstatus(Integer estatus) {
		this.estatus = estatus;
	}
	public String getNoUsuario() {
		return noUsuario;
	}
	public void setNoUsuario(String noUsuario) {
		this.noUsuario = noUsuario;
	}
	public String getNombre() {
		return nombre;
	}
	public void setNombre(String nombre) {
		this.nombre = nombre;
	}
	public String getSexNombre() {
		return sexNombre;
	}
	public void setSexNombre(String sexNombre) {
		this.sexNombre = sexNombre;
	}

}
