/*
 * Carries one prestación-per-visit-type record: several integer ids (hospital, product, type,
 * consultation type, specialty), two display names, two keys, registration data and a list of
 * product ids. Every field defaults to null and each accessor reads or writes one field directly.
 * The single idProductoPrestacion and the productoPrestacion list are separate fields that nothing
 * here keeps in step.
 */
package com.talvemex.his.mdb.dto;

import java.util.Date;
import java.util.List;

public class PrestacionTipoVisitaDTO {
	private Integer idPrestacionTipoVisita;
	/**
	 * nombrePrestacion and nombreTipoPres are free text, and no code here derives them from
	 * idPrestacion1 or tipoPrestacion1Id.
	 */
	private String nombrePrestacion;
	private String nombreTipoPres;
	private Integer tipoPrestacion1Id;
	private Integer idHospital;
	private Integer idProductoPrestacion;
	private Integer idPrestacion1;
	private Date fechaRegistro;
	private String usuarioRegistro;
	private String cveTipoPrestacion1;
	private String cveProductoPrestacion;
	/**
	 * The lowercase "t" in idtipoConsulta also appears in the accessor names getIdtipoConsulta and
	 * setIdtipoConsulta.
	 */
	private Integer idtipoConsulta;
	private Integer servEspecialidadId;
	/**
	 * This list is kept apart from idProductoPrestacion. For example, with idProductoPrestacion
	 * set to 5 and this list holding [5, 7], both are returned exactly as they were set, with no
	 * merging.
	 */
	private List<Integer> productoPrestacion;

	public Integer getIdPrestacionTipoVisita() {
		return idPrestacionTipoVisita;
	}

	public void setIdPrestacionTipoVisita(Integer idPrestacionTipoVisita) {
		this.idPrestacionTipoVisita = idPrestacionTipoVisita;
	}

	public Integer getTipoPrestacion1Id() {
		return tipoPrestacion1Id;
	}

	public void setTipoPrestacion1Id(Integer tipoPrestacion1Id) {
		this.tipoPrestacion1Id = tipoPrestacion1Id;
	}

	public Integer getIdHospital() {
		return idHospital;
	}

	public void setIdHospital(Integer idHospital) {
		this.idHospital = idHospital;
	}

	public Integer getIdProductoPrestacion() {
		return idProductoPrestacion;
	}

	public void setIdProductoPrestacion(Integer idProductoPrestacion) {
		this.idProductoPrestacion = idProductoPrestacion;
	}

	public Integer getIdPrestacion1() {
		return idPrestacion1;
	}

	public void setIdPrestacion1(Integer idPrestacion1) {
		this.idPrestacion1 = idPrestacion1;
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

	public Integer getIdtipoConsulta() {
		return idtipoConsulta;
	}

	public void setIdtipoConsulta(Integer idtipoConsulta) {
		this.idtipoConsulta = idtipoConsulta;
	}

	public Integer getServEspecialidadId() {
		return servEspecialidadId;
	}

	public void setServEspecialidadId(Integer servEspecialidadId) {
		this.servEspecialidadId = servEspecialidadId;
	}

	public String getNombrePrestacion() {
		return nombrePrestacion;
	}

	public void setNombrePrestacion(String nombrePrestacion) {
		this.nombrePrestacion = nombrePrestacion;
	}

	public String getNombreTipoPres() {
		return nombreTipoPres;
	}

	public void setNombreTipoPres(String nombreTipoPres) {
		this.nombreTipoPres = nombreTipoPres;
	}

	public List<Integer> getProductoPrestacion() {
		return productoPrestacion;
	}

	/**
	 * The caller's list is stored by reference, so adding to it afterwards also changes this DTO;
	 * passing null leaves getProductoPrestacion returning null.
	 */
	public void setProductoPrestacion(List<Integer> productoPrestacion) {
		this.productoPrestacion = productoPrestacion;
	}

}
