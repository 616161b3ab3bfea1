/*
 * Holds one record's values as a mutable bean whose private fields are read and written only
 * through plain getter and setter pairs, with no validation, defaults, derived values or
 * cross-field checks. Every field has a wrapper or reference type, so a freshly constructed
 * instance reports null for everything until a setter runs. Amounts are BigDecimal, other records
 * are referred to by Integer ids rather than object references, and a registration Date and user
 * string travel with the values.
 */
package com.talvemex.his.mdb.FAC.dto;

import java.math.BigDecimal;
import java.util.Date;

public class FacCargosAsegComercialDTO {

	/**
	 * Integer id, null until assigned; FacConcilAsegComercialDTO declares a field with this same
	 * name and type.
	 */
	private Integer cargoAsegComercialId;
	/**
	 * BigDecimal equals also compares scale, so 1.0 and 1.00 differ under equals but match under
	 * compareTo; the same applies to every BigDecimal field here.
	 */
	private BigDecimal cobertura;
	private BigDecimal descuento;
	private BigDecimal importe;
	private BigDecimal impuesto;
	private BigDecimal iva;
	/**
	 * Kept as a bare Integer id, not a reference to another object, as are
	 * pacEpisodioByEpisodioId, pacEventoPrestacionByEventoPrestacionId and
	 * pacPacienteByIdPaciente.
	 */
	private Integer pacConvenioDetalleEventoByConvenioDetalleEventoId;
	private Integer pacEpisodioByEpisodioId;
	private Integer pacEventoPrestacionByEventoPrestacionId;
	/**
	 * Boolean wrapper with three states (null, true, false); using a null getPagado() result
	 * directly in a condition unboxes it and throws NullPointerException.
	 */
	private Boolean pagado;
	private BigDecimal precio;
	private Integer separacionCuentaId;
	/**
	 * The setter keeps the caller's Date object and the getter returns that same object, so a
	 * later setTime on it changes this record's date too.
	 */
	private Date fechaRegistro;
	/**
	 * Same three-state Boolean rule as pagado; nothing in the class sets it when other fields
	 * change.
	 */
	private Boolean modificado;
	private Integer pacPacienteByIdPaciente;
	private String usuarioRegistro;

	public Integer getCargoAsegComercialId() {
		return cargoAsegComercialId;
	}

	public void setCargoAsegComercialId(Integer cargoAsegComercialId) {
		this.cargoAsegComercialId = cargoAsegComercialId;
	}

	public BigDecimal getCobertura() {
		return cobertura;
	}

	public void setCobertura(BigDecimal cobertura) {
		this.cobertura = cobertura;
	}

	public BigDecimal getDescuento() {
		return descuento;
	}

	public void setDescuento(BigDecimal descuento) {
		this.descuento = descuento;
	}

	public BigDecimal getImporte() {
		return importe;
	}

	public void setImporte(BigDecimal importe) {
		this.importe = importe;
	}

	public BigDecimal getImpuesto() {
		return impuesto;
	}

	public void setImpuesto(BigDecimal impuesto) {
		this.impuesto = impuesto;
	}

	public BigDecimal getIva() {
		return iva;
	}

	public void setIva(BigDecimal iva) {
		this.iva = iva;
	}

	public Integer getPacConvenioDetalleEventoByConvenioDetalleEventoId() {
		return pacConvenioDetalleEventoByConvenioDetalleEventoId;
	}

	public void setPacConvenioDetalleEventoByConvenioDetalleEventoId(Integer pacConvenioDetalleEventoByConvenioDetalleEventoId) {
		this.pacConvenioDetalleEventoByConvenioDetalleEventoId = pacConvenioDetalleEventoByConvenioDetalleEventoId;
	}

	public Integer getPacEpisodioByEpisodioId() {
		return pacEpisodioByEpisodioId;
	}

	public void setPacEpisodioByEpisodioId(Integer pacEpisodioByEpisodioId) {
		this.pacEpisodioByEpisodioId = pacEpisodioByEpisodioId;
	}

	public Integer getPacEventoPrestacionByEventoPrestacionId() {
		return pacEventoPrestacionByEventoPrestacionId;
	}

	public void setPacEventoPrestacionByEventoPrestacionId(Integer pacEventoPrestacionByEventoPrestacionId) {
		this.pacEventoPrestacionByEventoPrestacionId = pacEventoPrestacionByEventoPrestacionId;
	}

	public Boolean getPagado() {
		return pagado;
	}

	public void setPagado(Boolean pagado) {
		this.pagado = pagado;
	}

	public BigDecimal getPrecio() {
		return precio;
	}

	public void setPrecio(BigDecimal precio) {
		this.precio = precio;
	}

	public Integer getSeparacionCuentaId() {
		return separacionCuentaId;
	}

	public void setSeparacionCuentaId(Integer separacionCuentaId) {
		this.separacionCuentaId = separacionCuentaId;
	}

	public Date getFechaRegistro() {
		return fechaRegistro;
	}

	public void setFechaRegistro(Date fechaRegistro) {
		this.fechaRegistro = fechaRegistro;
	}

	public Boolean getModificado() {
		return modificado;
	}

	public void setModificado(Boolean modificado) {
		this.modificado = modificado;
	}

	public Integer getPacPacienteByIdPaciente() {
		return pacPacienteByIdPaciente;
	}

	public void setPacPacienteByIdPaciente(Integer pacPacienteByIdPaciente) {
		this.pacPacienteByIdPaciente = pacPacienteByIdPaciente;
	}

	public String getUsuarioRegistro() {
		return usuarioRegistro;
	}

	public void setUsuarioRegistro(String usuarioRegistro) {
		this.usuarioRegistro = usuarioRegistro;
	}
}
