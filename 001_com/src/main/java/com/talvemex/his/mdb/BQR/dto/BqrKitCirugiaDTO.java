/*
 * Describes a named kit for a cirugia that belongs to a hospital and to a tipoProcedimientoId,
 * with a status code and registration data. It is a plain bean with paired accessors only.
 */
package com.talvemex.his.mdb.BQR.dto;

import java.util.Date;

/**
 * The kit's items are not held here; a kit prestacion object refers back to it through the same
 * kitCirugiaId.
 */
public class BqrKitCirugiaDTO {

	private Integer hospitalId;
	private Integer kitCirugiaId;
	/**
	 * Raw Integer status with no allowed set defined in this class, so both 0 and null can be
	 * stored and stay distinct.
	 */
	private Integer estatus;
	private Date fechaRegistro;
	private String usuarioRegistro;
	private String nombreKitCirugia;
	private Integer tipoProcedimientoId;

	public Integer getHospitalId() {
		return hospitalId;
	}

	public void setHospitalId(Integer hospitalId) {
		this.hospitalId = hospitalId;
	}

	public Integer getKitCirugiaId() {
		return kitCirugiaId;
	}

	public void setKitCirugiaId(Integer kitCirugiaId) {
		this.kitCirugiaId = kitCirugiaId;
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

	public String getNombreKitCirugia() {
		return nombreKitCirugia;
	}

	public void setNombreKitCirugia(String nombreKitCirugia) {
		this.nombreKitCirugia = nombreKitCirugia;
	}

	public Integer getTipoProcedimientoId() {
		return tipoProcedimientoId;
	}

	public void setTipoProcedimientoId(Integer tipoProcedimientoId) {
		this.tipoProcedimientoId = tipoProcedimientoId;
	}
}
