/*
 * Groups the values for one row into a mutable bean with paired getters and setters and no logic
 * of its own. Every field starts null. The age bounds are Integer while the reference values are
 * String, so any comparison of a result against those bounds and values has to happen outside this
 * class.
 */
package com.talvemex.his.mdb.Core.dto;

import java.util.Date;

/**
 * The implicit no-argument constructor leaves all eighteen fields null.
 */
public class CorePruebaAnalitosDTO {

	private Integer edadPaciente;
	/**
	 * hospitalId and hospital are both Integer and are set separately. The class never copies one
	 * into the other.
	 */
	private Integer hospitalId;
	private Integer hospital;
	private Integer coreBateriaPrestacionId;
	private Integer bateriaPruebaId;
	private Integer productoPrestacionId;
	private Integer tipoPrestacionId;
	/**
	 * Nothing checks that edadRangoMin is at most edadRangoMax, or that edadPaciente falls between
	 * them. For example, a minimum of 65 and a maximum of 18 are stored as given.
	 */
	private Integer edadRangoMin;
	private Integer edadRangoMax;
	/**
	 * These bounds are held as text, so comparing them as strings gives wrong numeric answers:
	 * "10".compareTo("9") is negative. Parse them before any numeric comparison.
	 */
	private String valorRefMin;
	private String valorRefMax;
	private String unidadMedicion;
	private Integer estatus;
	private Integer id;
	private String nombre;
	private Integer tipoBateriaId;
	private String nombreProducto;
	private Date fechaRegistro;

	public Integer getEdadPaciente() {
		return edadPaciente;
	}

	public void setEdadPaciente(Integer edadPaciente) {
		this.edadPaciente = edadPaciente;
	}

	public Integer getHospitalId() {
		return hospitalId;
	}

	public void setHospitalId(Integer hospitalId) {
		this.hospitalId = hospitalId;
	}

	public Integer getHospital() {
		return hospital;
	}

	public void setHospital(Integer hospital) {
		this.hospital = hospital;
	}

	public Integer getCoreBateriaPrestacionId() {
		return coreBateriaPrestacionId;
	}

	public void setCoreBateriaPrestacionId(Integer coreBateriaPrestacionId) {
		this.coreBateriaPrestacionId = coreBateriaPrestacionId;
	}

	public Integer getBateriaPruebaId() {
		return bateriaPruebaId;
	}

	public void setBateriaPruebaId(Integer bateriaPruebaId) {
		this.bateriaPruebaId = bateriaPruebaId;
	}

	public Integer getProductoPrestacionId() {
		return productoPrestacionId;
	}

	public void setProductoPrestacionId(Integer productoPrestacionId) {
		this.productoPrestacionId = productoPrestacionId;
	}

	public Integer getTipoPrestacionId() {
		return tipoPrestacionId;
	}

	public void setTipoPrestacionId(Integer tipoPrestacionId) {
		this.tipoPrestacionId = tipoPrestacionId;
	}

	public Integer getEdadRangoMin() {
		return edadRangoMin;
	}

	public void setEdadRangoMin(Integer edadRangoMin) {
		this.edadRangoMin = edadRangoMin;
	}

	public Integer getEdadRangoMax() {
		return edadRangoMax;
	}

	public void setEdadRangoMax(Integer edadRangoMax) {
		this.edadRangoMax = edadRangoMax;
	}

	public String getValorRefMin() {
		return valorRefMin;
	}

	public void setValorRefMin(String valorRefMin) {
		this.valorRefMin = valorRefMin;
	}

	public String getValorRefMax() {
		return valorRefMax;
	}

	public void setValorRefMax(String valorRefMax) {
		this.valorRefMax = valorRefMax;
	}

	public String getUnidadMedicion() {
		return unidadMedicion;
	}

	public void setUnidadMedicion(String unidadMedicion) {
		this.unidadMedicion = unidadMedicion;
	}

	public Integer getEstatus() {
		return estatus;
	}

	public void setEstatus(Integer estatus) {
		this.estatus = estatus;
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public Integer getTipoBateriaId() {
		return tipoBateriaId;
	}

	public void setTipoBateriaId(Integer tipoBateriaId) {
		this.tipoBateriaId = tipoBateriaId;
	}

	public String getNombreProducto() {
		return nombreProducto;
	}

	public void setNombreProducto(String nombreProducto) {
		this.nombreProducto = nombreProducto;
	}

	/**
	 * Returns the stored Date reference, not a copy, so a caller that mutates it changes this
	 * object's state.
	 */
	public Date getFechaRegistro() {
		return fechaRegistro;
	}

	public void setFechaRegistro(Date fechaRegistro) {
		this.fechaRegistro = fechaRegistro;
	}
}
