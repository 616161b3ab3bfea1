/*
 * Carries the link between a bed type and a service product for a hospital, with names, codes, a
 * price and a free SQL text, as a getter-and-setter bean. Ids and their matching names are
 * separate fields, so nothing keeps, for example, tipoCamaId and nombreTipoCama in agreement; the
 * caller sets each one. Every field is a wrapper or reference type, so any unset value reads as
 * null.
 */
package com.talvemex.his.mdb.Core.dto;

import java.util.Date;

public class CoreTipoCamaPrestacionDTO {

	private Integer tipoCamaPrestacionId;
	private Integer tipoCamaId;
	private Integer productoPrestacionId;
	/**
	 * The registering user is a String here, unlike the Integer used in
	 * CoreRespuestaInterconsultaDTO.
	 */
	private String usuarioRegistro;
	
	/**
	 * Names and codes are set alongside the ids and are never derived from them by this class.
	 */
	private String nombreHospital;
	private String nombreProdPrestacion;
	private String nombreTipoCama;
	private String nombreTipoPrestacion1;
	private String cveTipoPrestacion1;
	private String cveProductoPrestacion;
	
	private Date fechaRegistro;
	
	private Integer hospitalId;
	private Integer tipoPrestacion1Id;
	
	/**
	 * precioPrestacion is a nullable Double, and unboxing null in arithmetic throws
	 * NullPointerException, so readers must check it before computing with it.
	 */
	private Double precioPrestacion;
	/**
	 * Holds a query string set by the caller; this class neither builds nor runs it, and only
	 * stores and returns it.
	 */
	private String sql;
	
	
	
	public String getSql() {
		return sql;
	}

	public void setSql(String sql) {
		this.sql = sql;
	}
	
	public Double getPrecioPrestacion() {
		return precioPrestacion;
	}

	public void setPrecioPrestacion(Double precioPrestacion) {
		this.precioPrestacion = precioPrestacion;
	}

	public String getCveTipoPrestacion1() {
		return cveTipoPrestacion1;
	}

	public void setCveTipoPrestacion1(String cveTipoPrestacion1) {
		this.cveTipoPrestacion1 = cveTipoPrestacion1;
	}

	public String getCveProductoPrestacion() {
		return cveProductoPrestacion;
	}

	public void setCveProductoPrestacion(String cveProductoPrestacion) {
		this.cveProductoPrestacion = cveProductoPrestacion;
	}

	public String getNombreTipoPrestacion1() {
		return nombreTipoPrestacion1;
	}

	public void setNombreTipoPrestacion1(String nombreTipoPrestacion1) {
		this.nombreTipoPrestacion1 = nombreTipoPrestacion1;
	}

	public String getNombreHospital() {
		return nombreHospital;
	}

	public void setNombreHospital(String nombreHospital) {
		this.nombreHospital = nombreHospital;
	}

	public String getNombreProdPrestacion() {
		return nombreProdPrestacion;
	}

	public void setNombreProdPrestacion(String nombreProdPrestacion) {
		this.nombreProdPrestacion = nombreProdPrestacion;
	}

	public String getNombreTipoCama() {
		return nombreTipoCama;
	}

	public void setNombreTipoCama(String nombreTipoCama) {
		this.nombreTipoCama = nombreTipoCama;
	}

	public Integer getTipoPrestacion1Id() {
		return tipoPrestacion1Id;
	}

	public void setTipoPrestacion1Id(Integer tipoPrestacion1Id) {
		this.tipoPrestacion1Id = tipoPrestacion1Id;
	}

	public Integer getHospitalId() {
		return hospitalId;
	}

	public void setHospitalId(Integer hospitalId) {
		this.hospitalId = hospitalId;
	}

	public Date getFechaRegistro() {
		return fechaRegistro;
	}

	public void setFechaRegistro(Date fechaRegistro) {
		this.fechaRegistro = fechaRegistro;
	}

	public Integer getTipoCamaPrestacionId() {
		return tipoCamaPrestacionId;
	}

	public void setTipoCamaPrestacionId(Integer tipoCamaPrestacionId) {
		this.tipoCamaPrestacionId = tipoCamaPrestacionId;
	}

	public Integer getTipoCamaId() {
		return tipoCamaId;
	}

	public void setTipoCamaId(Integer tipoCamaId) {
		this.tipoCamaId = tipoCamaId;
	}

	public Integer getProductoPrestacionId() {
		return productoPrestacionId;
	}

	public void setProductoPrestacionId(Integer productoPrestacionId) {
		this.productoPrestacionId = productoPrestacionId;
	}

	public String getUsuarioRegistro() {
		return usuarioRegistro;
	}

	public void setUsuarioRegistro(String usuarioRegistro) {
		this.usuarioRegistro = usuarioRegistro;
	}
}
