/*
 * Mutable bean with fifteen fields, each behind a getter and setter that store and return the
 * value unchanged. One extra snake_case setter lets a value arriving under the column name reach
 * convenioAseguradoraId. No field is validated or derived from another, so a null key, or an end
 * date earlier than the start date, is accepted as given. Dates are kept as the caller's own
 * objects, not copies.
 */
package com.talvemex.his.mdb.dto;

import java.util.Date;

public class PacConvenioAseguradoraDTO {

	private Integer aseguradoraId;
	private Integer aseguradoraHospitalId;
	private String usuarioRegistra;
	private Date fechaRegistro;
	private Integer valorDefault;
	/**
	 * Has two writers, setConvenioAseguradoraId and setConvenio_aseguradora_id, but only one
	 * getter. If this field is renamed, both setters must still write to it.
	 */
	private Integer convenioAseguradoraId;
	private Integer hospitalId;
	private String nombre;
	private String cve;
	private String descripcion;
	/**
	 * Integer status, unlike the String status fields used in other beans of this package; null
	 * means it was never set.
	 */
	private Integer estatus;
	private Date fechaInicio;
	/**
	 * Not checked against fechaInicio; any ordering of the range has to be checked by the caller.
	 */
	private Date fechaFin;
	/**
	 * Kept separate from aseguradoraId and from cve; nothing here fills one from another.
	 */
	private String cveAseguradora;
	private String nombreAseguradora;

	public Integer getAseguradoraId() {
		return aseguradoraId;
	}

	public void setAseguradoraId(Integer aseguradoraId) {
		this.aseguradoraId = aseguradoraId;
	}

	public Integer getAseguradoraHospitalId() {
		return aseguradoraHospitalId;
	}

	public void setAseguradoraHospitalId(Integer aseguradoraHospitalId) {
		this.aseguradoraHospitalId = aseguradoraHospitalId;
	}

	public String getUsuarioRegistra() {
		return usuarioRegistra;
	}

	public void setUsuarioRegistra(String usuarioRegistra) {
		this.usuarioRegistra = usuarioRegistra;
	}

	public Date getFechaRegistro() {
		return fechaRegistro;
	}

	public void setFechaRegistro(Date fechaRegistro) {
		this.fechaRegistro = fechaRegistro;
	}

	public Integer getValorDefault() {
		return valorDefault;
	}

	public void setValorDefault(Integer valorDefault) {
		this.valorDefault = valorDefault;
	}

	public Integer getConvenioAseguradoraId() {
		return convenioAseguradoraId;
	}

	public void setConvenioAseguradoraId(Integer convenioAseguradoraId) {
		this.convenioAseguradoraId = convenioAseguradoraId;
	}

	public Integer getHospitalId() {
		return hospitalId;
	}

	public void setHospitalId(Integer hospitalId) {
		this.hospitalId = hospitalId;
	}

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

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

	public String getCveAseguradora() {
		return cveAseguradora;
	}

	public void setCveAseguradora(String cveAseguradora) {
		this.cveAseguradora = cveAseguradora;
	}

	public String getNombreAseguradora() {
		return nombreAseguradora;
	}

	public void setNombreAseguradora(String nombreAseguradora) {
		this.nombreAseguradora = nombreAseguradora;
	}

	/**
	 * RegistroRangoNseDAOmybatis.obtenPacConvenioAseguradora selects the column without an alias, so
	 * MyBatis hands it over under the column name; it fills convenioAseguradoraId, which the callers read.
	 */
	public void setConvenio_aseguradora_id(Integer convenioAseguradoraId) {
		// Writes the same field as setConvenioAseguradoraId, so whichever of the two runs last
		// decides what getConvenioAseguradoraId returns.
		this.convenioAseguradoraId = convenioAseguradoraId;
	}

}
