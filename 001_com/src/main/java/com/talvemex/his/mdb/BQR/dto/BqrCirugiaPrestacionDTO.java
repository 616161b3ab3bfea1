/*
 * Describes one supply item attached to a cirugia, tied to a solicitud and a product, with the
 * amount asked for, the amount handed over and the amount returned. It is a mutable bean with
 * paired accessors and no computed values.
 */
package com.talvemex.his.mdb.BQR.dto;

import java.util.Date;

public class BqrCirugiaPrestacionDTO {

	/**
	 * Float, so a fractional amount such as 2.5 fits, but binary rounding means a value like 0.1
	 * is not held exactly.
	 */
	private Float cantidad;
	/**
	 * The delivered and returned counts are Integer, unlike cantidad, so copying cantidad into
	 * them needs an explicit conversion: 2.5f becomes 2 with intValue.
	 */
	private Integer cantidadEntrega;
	private Integer cirugiaId;
	private Integer cirugiaPrestacionId;
	/**
	 * Stored as a raw Integer code, and this class does not restrict which values are allowed.
	 */
	private Integer estatus;
	private Integer medicamentosMaterialesId;
	/**
	 * The field and its accessors keep the spelling prductoPrestacionId, so the bean property has
	 * that name and any mapping by name must use it.
	 */
	private Integer prductoPrestacionId;
	private Integer solicitudId;
	private Integer cantidadDevuelta;
	private Date fechaRegistro;
	private String usuarioRegistro;

	public Float getCantidad() {
		return cantidad;
	}

	public void setCantidad(Float cantidad) {
		this.cantidad = cantidad;
	}

	public Integer getCantidadEntrega() {
		return cantidadEntrega;
	}

	public void setCantidadEntrega(Integer cantidadEntrega) {
		this.cantidadEntrega = cantidadEntrega;
	}

	public Integer getCirugiaId() {
		return cirugiaId;
	}

	public void setCirugiaId(Integer cirugiaId) {
		this.cirugiaId = cirugiaId;
	}

	public Integer getCirugiaPrestacionId() {
		return cirugiaPrestacionId;
	}

	public void setCirugiaPrestacionId(Integer cirugiaPrestacionId) {
		this.cirugiaPrestacionId = cirugiaPrestacionId;
	}

	public Integer getEstatus() {
		return estatus;
	}

	public void setEstatus(Integer estatus) {
		this.estatus = estatus;
	}

	public Integer getMedicamentosMaterialesId() {
		return medicamentosMaterialesId;
	}

	public void setMedicamentosMaterialesId(Integer medicamentosMaterialesId) {
		this.medicamentosMaterialesId = medicamentosMaterialesId;
	}

	public Integer getPrductoPrestacionId() {
		return prductoPrestacionId;
	}

	public void setPrductoPrestacionId(Integer prductoPrestacionId) {
		this.prductoPrestacionId = prductoPrestacionId;
	}

	public Integer getSolicitudId() {
		return solicitudId;
	}

	public void setSolicitudId(Integer solicitudId) {
		this.solicitudId = solicitudId;
	}

	public Integer getCantidadDevuelta() {
		return cantidadDevuelta;
	}

	public void setCantidadDevuelta(Integer cantidadDevuelta) {
		this.cantidadDevuelta = cantidadDevuelta;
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
