/*
 * Holds one bed record: a room id and an optional nested room object, number, description, status,
 * registration data, type and state ids, a census value, an age range, sex, blocking reason and
 * cost centre ids, plus a free String named sql. Getters and setters pass every value through
 * unchanged.
 */
package com.talvemex.his.mdb.dto.adm;

import java.util.Date;

public class AdmCamaDTO {

	/**
	 * habitacionId and habitacionDTO are filled separately. Setting the nested room object does
	 * not set habitacionId, so readers must use whichever one the filler set.
	 */
	private Integer habitacionId;
	/**
	 * numero is text, so ordering beds by it as strings puts "10" before "9".
	 */
	private String numero;
	private String descripcion;
	private Integer status;
	private Date fechaRegistro;
	private String usuarioRegistro;
	private Integer camaId;
	private Integer tipoCamaId;
	private Integer estatusCamaId;
	private Integer censable;
	/**
	 * edadInicio and edadFin are two independent Integers. No check keeps edadInicio at or below
	 * edadFin, and either may be null.
	 */
	private Integer edadInicio;
	private Integer edadFin;
	private Integer sexoCamasId;
	/**
	 * motivoBloqueoCamaId is stored apart from status and estatusCamaId. Setting it does not
	 * change either of those fields.
	 */
	private Integer motivoBloqueoCamaId;
	private Integer centroCostoId;
	/**
	 * sql is an opaque String carried with the record. This class neither builds nor reads it.
	 */
	private String sql;
	private HabitacionDTO habitacionDTO;

	public Integer getHabitacionId() {
		return habitacionId;
	}
	public void setHabitacionId(Integer habitacionId) {
		this.habitacionId = habitacionId;
	}
	public String getNumero() {
		return numero;
	}
	public void setNumero(String numero) {
		this.numero = numero;
	}
	public String getDescripcion() {
		return descripcion;
	}
	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}
	public Integer getStatus() {
		return status;
	}
	public void setStatus(Integer status) {
		this.status = status;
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
	public Integer getCamaId() {
		return camaId;
	}
	public void setCamaId(Integer camaId) {
		this.camaId = camaId;
	}
	public Integer getTipoCamaId() {
		return tipoCamaId;
	}
	public void setTipoCamaId(Integer tipoCamaId) {
		this.tipoCamaId = tipoCamaId;
	}
	public Integer getEstatusCamaId() {
		return estatusCamaId;
	}
	public void setEstatusCamaId(Integer estatusCamaId) {
		this.estatusCamaId = estatusCamaId;
	}
	public Integer getCensable() {
		return censable;
	}
	public void setCensable(Integer censable) {
		this.censable = censable;
	}
	public Integer getEdadInicio() {
		return edadInicio;
	}
	public void setEdadInicio(Integer edadInicio) {
		this.edadInicio = edadInicio;
	}
	public Integer getEdadFin() {
		return edadFin;
	}
	public void setEdadFin(Integer edadFin) {
		this.edadFin = edadFin;
	}
	public Integer getSexoCamasId() {
		return sexoCamasId;
	}
	public void setSexoCamasId(Integer sexoCamasId) {
		this.sexoCamasId = sexoCamasId;
	}
	public Integer getMotivoBloqueoCamaId() {
		return motivoBloqueoCamaId;
	}
	public void setMotivoBloqueoCamaId(Integer motivoBloqueoCamaId) {
		this.motivoBloqueoCamaId = motivoBloqueoCamaId;
	}
	public Integer getCentroCostoId() {
		return centroCostoId;
	}
	public void setCentroCostoId(Integer centroCostoId) {
		this.centroCostoId = centroCostoId;
	}
	public String getSql() {
		return sql;
	}
	public void setSql(String sql) {
		this.sql = sql;
	}
	public HabitacionDTO getHabitacionDTO() {
		return habitacionDTO;
	}
	public void setHabitacionDTO(HabitacionDTO habitacionDTO) {
		this.habitacionDTO = habitacionDTO;
	}

}
