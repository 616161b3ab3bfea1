/*
 * Carries one record's id, key, name, description, a start and end Date, status and default flags,
 * registration Date and user, and an aseguradoraId, all as unchecked mutable properties.
 * PacAseguradoraDTO does not use this class; its nested field refers to a same-named type in the
 * parent package.
 */
package com.talvemex.his.mdb.dto.adm;

import java.util.Date;

public class PacConvenioAseguradoraDTO {

	private Integer convenioAseguradoraId;
	private String cve;
	private String nombre;
	private String descripcion;
	/**
	 * No code here checks that fechaInicio comes before fechaFin, and either may be null, so a
	 * caller testing whether a date falls inside the range must handle both null ends itself.
	 */
	private Date fechaInicio;
	private Date fechaFin;
	/**
	 * estatus and valorDefault are boxed Integer values; null stays distinct from any number and
	 * unboxing a null throws NullPointerException.
	 */
	private Integer estatus;
	private Integer valorDefault;
	private Date fechaRegistro;
	private String usuarioRegistra;
	/**
	 * Holds only the numeric id; no insurer object is loaded or linked by this class.
	 */
	private Integer aseguradoraId;

	public Integer getConvenioAseguradoraId() {
		return convenioAseguradoraId;
	}
	public void setConvenioAseguradoraId(Integer convenioAseguradoraId) {
		this.convenioAseguradoraId = convenioAseguradoraId;
	}
	public String getCve() {
		return cve;
	}
	public void setCve(String cve) {
		this.cve = cve;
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
	public Date getFechaInicio() {
		return fechaInicio;
	}
	public void setFechaInicio(Date fechaInicio) {
		this.fechaInicio = fechaInicio;
	}
	public Date getFechaFin() {
		return fechaFin;
	}
	public void setFechaFin(Date fechaFin) {
		this.fechaFin = fechaFin;
	}
	public Integer getEstatus() {
		return estatus;
	}
	public void setEstatus(Integer estatus) {
		this.estatus = estatus;
	}
	public Integer getValorDefault() {
		return valorDefault;
	}
	public void setValorDefault(Integer valorDefault) {
		this.valorDefault = valorDefault;
	}
	public Date getFechaRegistro() {
		return fechaRegistro;
	}
	public void setFechaRegistro(Date fechaRegistro) {
		this.fechaRegistro = fechaRegistro;
	}
	public String getUsuarioRegistra() {
		return usuarioRegistra;
	}
	public void setUsuarioRegistra(String usuarioRegistra) {
		this.usuarioRegistra = usuarioRegistra;
	}
	public Integer getAseguradoraId() {
		return aseguradoraId;
	}
	public void setAseguradoraId(Integer aseguradoraId) {
		this.aseguradoraId = aseguradoraId;
	}

}
