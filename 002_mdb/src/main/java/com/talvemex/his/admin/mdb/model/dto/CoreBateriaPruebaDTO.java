/*
 * Data carrier for one bateriaPruebaId entry tied to a pruebaId and a hospitalId. It holds a unit,
 * reference bounds, an age range, estatus, a registration stamp and the ids idiomaAppId,
 * tipoPrestacionId and productoPrestacionId. All fields are boxed and start null, and the class
 * only stores and returns them.
 */
package com.talvemex.his.admin.mdb.model.dto;

import java.util.Date;

public class CoreBateriaPruebaDTO {

	private Integer bateriaPruebaId;
	private Integer pruebaId;
	private Integer hospitalId;
	private String unidadMedicion;
	/**
	 * The reference bounds are Strings, so compareTo orders them by character: "10".compareTo("9")
	 * is negative, which puts 10 before 9. Numeric checks need parsing first, and parsing throws
	 * NumberFormatException on non-numeric text.
	 */
	private String valorReferenciaMin;
	private String valorReferenciaMax;
	/**
	 * The age bounds are stored as set; nothing here requires edadRangoMin to be at most
	 * edadRangoMax or either to be non-null, so a range check must handle both cases.
	 */
	private Integer edadRangoMin;
	private Integer edadRangoMax;
	private Integer estatus;
	private Date fechaRegistro;
	private String usuarioRegistro;
	/**
	 * These three ids are independent boxed values, so any of them can be null regardless of the
	 * others.
	 */
	private Integer idiomaAppId;
	private Integer tipoPrestacionId;
	private Integer productoPrestacionId;
	
	
	
	
	public Integer getBateriaPruebaId() {
		return bateriaPruebaId;
	}
	public void setBateriaPruebaId(Integer bateriaPruebaId) {
		this.bateriaPruebaId = bateriaPruebaId;
	}
	public Integer getPruebaId() {
		return pruebaId;
	}
	public void setPruebaId(Integer pruebaId) {
		this.pruebaId = pruebaId;
	}
	public Integer getHospitalId() {
		return hospitalId;
	}
	public void setHospitalId(Integer hospitalId) {
		this.hospitalId = hospitalId;
	}
	public String getUnidadMedicion() {
		return unidadMedicion;
	}
	public void setUnidadMedicion(String unidadMedicion) {
		this.unidadMedicion = unidadMedicion;
	}
	public String getValorReferenciaMin() {
		return valorReferenciaMin;
	}
	public void setValorReferenciaMin(String valorReferenciaMin) {
		this.valorReferenciaMin = valorReferenciaMin;
	}
	public String getValorReferenciaMax() {
		return valorReferenciaMax;
	}
	public void setValorReferenciaMax(String valorReferenciaMax) {
		this.valorReferenciaMax = valorReferenciaMax;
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
	public String getUsuarioRegistro() {
		return usuarioRegistro;
	}
	public void setUsuarioRegistro(String usuarioRegistro) {
		this.usuarioRegistro = usuarioRegistro;
	}
	public Integer getIdiomaAppId() {
		return idiomaAppId;
	}
	public void setIdiomaAppId(Integer idiomaAppId) {
		this.idiomaAppId = idiomaAppId;
	}
	public Integer getTipoPrestacionId() {
		return tipoPrestacionId;
	}
	public void setTipoPrestacionId(Integer tipoPrestacionId) {
		this.tipoPrestacionId = tipoPrestacionId;
	}
	public Integer getProductoPrestacionId() {
		return productoPrestacionId;
	}
	public void setProductoPrestacionId(Integer productoPrestacionId) {
		this.productoPrestacionId = productoPrestacionId;
	}
	
	
}
