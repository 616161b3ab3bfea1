/*
 * Represents one catalog entry through eight fields. These are an Integer id, two separate code
 * strings (cveespmedcifrhs and cveespmedbecarios), an especialidad text, default indicator,
 * estatus, registration date and noUsuario. There is no nombre or descripcion field, and no
 * accessor touches more than its own field.
 */
package com.talvemex.his.mdb.dto.adm;

import java.util.Date;

public class NomCatEspecialidadesDTO {

	private Integer catEspecialidadId;
	/**
	 * The two code strings are stored independently. Setting one never fills or checks the other,
	 * and either may stay null.
	 */
	private String cveespmedcifrhs;
	private String cveespmedbecarios;
	/**
	 * This text field is exposed as property especialidad. Code reading nombre as on sibling DTOs
	 * gets nothing from this class.
	 */
	private String especialidad;
	private Integer indicaDefault;
	private Integer estatus;
	private Date fechaRegistro;
	/**
	 * A String, not an Integer, so whatever text the caller passes is kept as is.
	 */
	private String noUsuario;

	public Integer getCatEspecialidadId() {
		return catEspecialidadId;
	}
	public void setCatEspecialidadId(Integer catEspecialidadId) {
		this.catEspecialidadId = catEspecialidadId;
	}
	public String getCveespmedcifrhs() {
		return cveespmedcifrhs;
	}
	public void setCveespmedcifrhs(String cveespmedcifrhs) {
		this.cveespmedcifrhs = cveespmedcifrhs;
	}
	public String getCveespmedbecarios() {
		return cveespmedbecarios;
	}
	public void setCveespmedbecarios(String cveespmedbecarios) {
		this.cveespmedbecarios = cveespmedbecarios;
	}
	public String getEspecialidad() {
		return especialidad;
	}
	public void setEspecialidad(String especialidad) {
		this.especialidad = especialidad;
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

}
