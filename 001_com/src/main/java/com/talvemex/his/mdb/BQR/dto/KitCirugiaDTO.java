/*
 * Holds one kit header (ids, name, tipoProcedimientoId, registration Date, user and status) plus
 * the list of KitPrestacionDTO lines that make it up; it only stores what callers set and derives
 * nothing.
 */
package com.talvemex.his.mdb.BQR.dto;

import java.util.Date;
import java.util.List;

public class KitCirugiaDTO {

	private Integer hospitalId;
	private Integer kitCirugiaId;
	/**
	 * Kept by reference and null until set; adding to the list returned by getKitPrestacionDTOS
	 * changes this kit's lines directly.
	 */
	private List<KitPrestacionDTO> kitPrestacionDTOS;
	private String nombreKitCirugia;
	private Integer tipoProcedimientoId;
	private Date fechaRegistro;
	private String usuarioRegistro;
	/**
	 * A boxed Integer, so null is possible besides any numeric code.
	 */
	private Integer estatus;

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

	public List<KitPrestacionDTO> getKitPrestacionDTOS() {
		return kitPrestacionDTOS;
	}

	public void setKitPrestacionDTOS(List<KitPrestacionDTO> kitPrestacionDTOS) {
		this.kitPrestacionDTOS = kitPrestacionDTOS;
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

	/**
	 * Returns the stored Date itself, so edits to it reach this kit.
	 */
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

	public Integer getEstatus() {
		return estatus;
	}

	public void setEstatus(Integer estatus) {
		this.estatus = estatus;
	}
}
