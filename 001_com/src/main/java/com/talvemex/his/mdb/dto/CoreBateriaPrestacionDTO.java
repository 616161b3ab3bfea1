/*
 * Holds one row tying a bateriaPruebaId, tipoPrestacionId and productoPrestacionId to a
 * hospitalId, keyed by coreBateriaPrestacionId and carrying the registering user and date. Each
 * field is private and is reached only through its getter and setter, which store and return the
 * value unchanged.
 */
package com.talvemex.his.mdb.dto;

import java.util.Date;

public class CoreBateriaPrestacionDTO {
	private Integer coreBateriaPrestacionId;
	private Integer hospitalId;
	private Integer bateriaPruebaId;
	private Integer tipoPrestacionId;
	/**
	 * The three ids are separate Integer fields with no link enforced between them. A row may
	 * therefore carry a tipoPrestacionId without a productoPrestacionId or the reverse, and each
	 * unset id is null.
	 */
	private Integer productoPrestacionId;
	private Date fechaRegistro;
	private String usuarioRegistro;

	public Integer getCoreBateriaPrestacionId() {
		return coreBateriaPrestacionId;
	}

	public void setCoreBateriaPrestacionId(Integer coreBateriaPrestacionId) {
		this.coreBateriaPrestacionId = coreBateriaPrestacionId;
	}

	public Integer getHospitalId() {
		return hospitalId;
	}

	public void setHospitalId(Integer hospitalId) {
		this.hospitalId = hospitalId;
	}

	public Integer getBateriaPruebaId() {
		return bateriaPruebaId;
	}

	public void setBateriaPruebaId(Integer bateriaPruebaId) {
		this.bateriaPruebaId = bateriaPruebaId;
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

}
