/*
 * Holds the values that describe one counter record: ids, a text sequence value, a clave, a ceros
 * string and an update timestamp, plus a sql string. It is a passive mutable bean. Nothing here
 * increments, formats or executes anything, and all fields start null.
 */
package com.talvemex.his.mdb.Core.dto;

import java.util.Date;

public class FoliadorDTO {

	/**
	 * An arbitrary string that this class only stores and returns. It never runs or inspects it.
	 */
	private String sql;
	private Integer hospitalId;
	/**
	 * tipoFolio and tipoFoliadorId are two independent Integer fields. Setting one does not set
	 * the other.
	 */
	private Integer tipoFolio;
	private Integer id;
	/**
	 * Held as a String, so it cannot be incremented without parsing. No method here advances it.
	 */
	private String secuencia;
	private Date fechaActualizacion;
	/**
	 * Stored as given. No method combines ceros, clave and secuencia.
	 */
	private String ceros;
	private String clave;
	private String usuarioRegistro;
	private String nombre;
	private Integer tipoFoliadorId;

	public String getSql() {
		return sql;
	}

	public void setSql(String sql) {
		this.sql = sql;
	}

	public Integer getHospitalId() {
		return hospitalId;
	}

	public void setHospitalId(Integer hospitalId) {
		this.hospitalId = hospitalId;
	}

	public Integer getTipoFolio() {
		return tipoFolio;
	}

	public void setTipoFolio(Integer tipoFolio) {
		this.tipoFolio = tipoFolio;
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getSecuencia() {
		return secuencia;
	}

	public void setSecuencia(String secuencia) {
		this.secuencia = secuencia;
	}

	public Date getFechaActualizacion() {
		return fechaActualizacion;
	}

	public void setFechaActualizacion(Date fechaActualizacion) {
		this.fechaActualizacion = fechaActualizacion;
	}

	public String getCeros() {
		return ceros;
	}

	public void setCeros(String ceros) {
		this.ceros = ceros;
	}

	public String getClave() {
		return clave;
	}

	public void setClave(String clave) {
		this.clave = clave;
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

	public Integer getTipoFoliadorId() {
		return tipoFoliadorId;
	}

	public void setTipoFoliadorId(Integer tipoFoliadorId) {
		this.tipoFoliadorId = tipoFoliadorId;
	}
}
