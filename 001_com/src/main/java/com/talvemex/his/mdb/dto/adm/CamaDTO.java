/*
 * Holds twenty mutable fields for one record, each read and written through a plain get/set pair
 * with no logic, validation or defaulting. A new instance has every field null, so a getter
 * returns null for anything not yet set, and unboxing such an Integer into an int throws a
 * NullPointerException. Ids sit beside text values (tipoCamaId beside tipoCama, estatusCamaid
 * beside estatusCama, sexoCamasId beside nombreSexo), and nothing here keeps each id and its text
 * consistent; callers must set both.
 */
package com.talvemex.his.mdb.dto.adm;

import java.util.Date;

public class CamaDTO {

	/**
	 * The accessor pair for this field uses a lowercase "adm", so JavaBeans-style mapping sees the
	 * property as nombreadmHabitacion, not nombreAdmHabitacion.
	 */
	private String nombreadmHabitacion;
	private Integer habitacionId;
	private Integer camaId;
	private String numero;
	private String descripcion;
	private Integer status;
	private String usuarioCve;
	/**
	 * The setter stores the caller's Date reference and the getter hands back that same object, so
	 * later changes to that Date show through this DTO.
	 */
	private Date fechaRegistro;
	private Integer tipoCamaId;
	private String tipoCama;
	/**
	 * The accessors keep the lowercase "id" (getEstatusCamaid), which makes the bean property name
	 * estatusCamaid rather than estatusCamaId.
	 */
	private Integer estatusCamaid;
	private String estatusCama;
	private Integer sexoCamasId;
	private String nombreSexo;
	/**
	 * An Integer, not a Boolean, so any int value or null can be stored here.
	 */
	private Integer censable;
	/**
	 * edadInicio and edadFin are independent Integers; the class stores any pair, including null
	 * or a start greater than the end, without comparing them.
	 */
	private Integer edadInicio;
	private Integer edadFin;
	private Integer centroCostoId;
	private Integer unidadEnfermeriaId;
	private Integer hospitalId;

	public String getNombreadmHabitacion() {
		return nombreadmHabitacion;
	}
	public void setNombreadmHabitacion(String nombreadmHabitacion) {
		this.nombreadmHabitacion = nombreadmHabitacion;
	}
	public Integer getHabitacionId() {
		return habitacionId;
	}
	public void setHabitacionId(Integer habitacionId) {
		this.habitacionId = habitacionId;
	}
	public Integer getCamaId() {
		return camaId;
	}
	public void setCamaId(Integer camaId) {
		this.camaId = camaId;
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
	public String getUsuarioCve() {
		return usuarioCve;
	}
	public void setUsuarioCve(String usuarioCve) {
		this.usuarioCve = usuarioCve;
	}
	public Date getFechaRegistro() {
		return fechaRegistro;
	}
	public void setFechaRegistro(Date fechaRegistro) {
		this.fechaRegistro = fechaRegistro;
	}
	public Integer getTipoCamaId() {
		return tipoCamaId;
	}
	public void setTipoCamaId(Integer tipoCamaId) {
		this.tipoCamaId = tipoCamaId;
	}
	public String getTipoCama() {
		return tipoCama;
	}
	public void setTipoCama(String tipoCama) {
		this.tipoCama = tipoCama;
	}
	public Integer getEstatusCamaid() {
		return estatusCamaid;
	}
	public void setEstatusCamaid(Integer estatusCamaid) {
		this.estatusCamaid = estatusCamaid;
	}
	public String getEstatusCama() {
		return estatusCama;
	}
	public void setEstatusCama(String estatusCama) {
		this.estatusCama = estatusCama;
	}
	public Integer getSexoCamasId() {
		return sexoCamasId;
	}
	public void setSexoCamasId(Integer sexoCamasId) {
		this.sexoCamasId = sexoCamasId;
	}
	public String getNombreSexo() {
		return nombreSexo;
	}
	public void setNombreSexo(String nombreSexo) {
		this.nombreSexo = nombreSexo;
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
	public Integer getCentroCostoId() {
		return centroCostoId;
	}
	public void setCentroCostoId(Integer centroCostoId) {
		this.centroCostoId = centroCostoId;
	}
	public Integer getUnidadEnfermeriaId() {
		return unidadEnfermeriaId;
	}
	public void setUnidadEnfermeriaId(Integer unidadEnfermeriaId) {
		this.unidadEnfermeriaId = unidadEnfermeriaId;
	}
	public Integer getHospitalId() {
		return hospitalId;
	}
	public void setHospitalId(Integer hospitalId) {
		this.hospitalId = hospitalId;
	}

}
