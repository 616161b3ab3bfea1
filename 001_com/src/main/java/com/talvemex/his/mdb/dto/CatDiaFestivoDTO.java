/*
 * Holds ten values in private fields behind get/set pairs and performs no work itself; fields
 * start null and setters store whatever they receive.
 */
package com.talvemex.his.mdb.dto;

import java.util.Date;

public class CatDiaFestivoDTO {

	/**
	 * A plain String field; this class never reads, builds or runs it, only stores and returns it.
	 */
	private String sql;
	private Date fecha;
	private Date fechaRegistro;
	private String usuarioRegistro;
	private Integer id;
	/**
	 * dia and mes are Strings while anio is an Integer, and no setter checks that the three agree
	 * with each other or with fecha.
	 */
	private String dia;
	private String mes;
	private Integer anio;
	private String descripcion;
	private Date catDiaFestivo;

	public String getSql() {
		return sql;
	}

	public void setSql(String sql) {
		this.sql = sql;
	}

	public Date getFecha() {
		return fecha;
	}

	public void setFecha(Date fecha) {
		this.fecha = fecha;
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

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getDia() {
		return dia;
	}

	public void setDia(String dia) {
		this.dia = dia;
	}

	public String getMes() {
		return mes;
	}

	public void setMes(String mes) {
		this.mes = mes;
	}

	public Integer getAnio() {
		return anio;
	}

	public void setAnio(Integer anio) {
		this.anio = anio;
	}

	public String getDescripcion() {
		return descripcion;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}

	public Date getCatDiaFestivo() {
		return catDiaFestivo;
	}

	/**
	 * Stores the Date object passed in, so later mutation of it is visible here.
	 */
	public void setCatDiaFestivo(Date catDiaFestivo) {
		this.catDiaFestivo = catDiaFestivo;
	}

}
