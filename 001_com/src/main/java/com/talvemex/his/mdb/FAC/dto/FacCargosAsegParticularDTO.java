/*
 * Holds one record's values as a mutable bean: private fields with plain getter and setter pairs
 * and no validation, defaults or computed values. It has the same shape as
 * FacCargosAsegComercialDTO, but its related ids are plain names such as episodioId and
 * idPaciente, and it adds descuentoManual, pendienteConciliacion and several more Integer ids.
 * Every field starts null, and amounts are BigDecimal, so comparing them calls for compareTo
 * rather than equals when scales can differ.
 */
package com.talvemex.his.mdb.FAC.dto;

import java.math.BigDecimal;
import java.util.Date;

public class FacCargosAsegParticularDTO {

	/**
	 * Integer id, null until assigned; FacConcilAsegParticularDTO declares a field with this same
	 * name and type.
	 */
	private Integer cargoAsegParticularId;
	private BigDecimal cobertura;
	private BigDecimal descuento;
	/**
	 * A separate BigDecimal from descuento; neither is computed from the other here, so any figure
	 * that combines them is computed by the caller.
	 */
	private BigDecimal descuentoManual;
	private Integer episodioId;
	private Integer eventoPrestacionId;
	private Integer idPaciente;
	private BigDecimal importe;
	private BigDecimal impuesto;
	private BigDecimal iva;
	/**
	 * Three-state Boolean; unboxing a null getPagado() result in a condition throws
	 * NullPointerException.
	 */
	private Boolean pagado;
	/**
	 * Like the other amounts it changes only through its own setter; the class derives nothing
	 * from importe or from any reconciliation record.
	 */
	private BigDecimal pendienteConciliacion;
	private BigDecimal precio;
	private Integer separacionCuentaId;
	/**
	 * Integer code with no meaning attached in this class; it stays null unless set.
	 */
	private Integer tipoCargoId;
	private Integer eventoAseguradoraConceptoId;
	/**
	 * The setter stores the caller's Date reference and the getter returns it, so mutating that
	 * Date afterwards also changes this record.
	 */
	private Date fechaRegistro;
	private Boolean modificado;
	private String usuarioRegistro;
	/**
	 * Another bare Integer id, null until set; the class does not check that it is present when
	 * descuento or descuentoManual hold a value.
	 */
	private Integer motivoDescuentoId;
	private Integer convenioDetalleEventoId;
	/**
	 * pacAseguradoraId also appears with this name and type in FacDatosPrestacionesDTO and
	 * FacEventosDTO, so values can move between them without conversion.
	 */
	private Integer pacAseguradoraId;

	public Integer getCargoAsegParticularId() {
		return cargoAsegParticularId;
	}

	public void setCargoAsegParticularId(Integer cargoAsegParticularId) {
		this.cargoAsegParticularId = cargoAsegParticularId;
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

	public BigDecimal getDescuentoManual() {
		return descuentoManual;
	}

	public void setDescuentoManual(BigDecimal descuentoManual) {
		this.descuentoManual = descuentoManual;
	}

	public Integer getEpisodioId() {
		return episodioId;
	}

	public void setEpisodioId(Integer episodioId) {
		this.episodioId = episodioId;
	}

	public Integer getEventoPrestacionId() {
		return eventoPrestacionId;
	}

	public void setEventoPrestacionId(Integer eventoPrestacionId) {
		this.eventoPrestacionId = eventoPrestacionId;
	}

	public Integer getIdPaciente() {
		return idPaciente;
	}

	public void setIdPaciente(Integer idPaciente) {
		this.idPaciente = idPaciente;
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

	public Boolean getPagado() {
		return pagado;
	}

	public void setPagado(Boolean pagado) {
		this.pagado = pagado;
	}

	public BigDecimal getPendienteConciliacion() {
		return pendienteConciliacion;
	}

	public void setPendienteConciliacion(BigDecimal pendienteConciliacion) {
		this.pendienteConciliacion = pendienteConciliacion;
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

	public Integer getTipoCargoId() {
		return tipoCargoId;
	}

	public void setTipoCargoId(Integer tipoCargoId) {
		this.tipoCargoId = tipoCargoId;
	}

	public Integer getEventoAseguradoraConceptoId() {
		return eventoAseguradoraConceptoId;
	}

	public void setEventoAseguradoraConceptoId(Integer eventoAseguradoraConceptoId) {
		this.eventoAseguradoraConceptoId = eventoAseguradoraConceptoId;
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

	public String getUsuarioRegistro() {
		return usuarioRegistro;
	}

	public void setUsuarioRegistro(String usuarioRegistro) {
		this.usuarioRegistro = usuarioRegistro;
	}

	public Integer getMotivoDescuentoId() {
		return motivoDescuentoId;
	}

	public void setMotivoDescuentoId(Integer motivoDescuentoId) {
		this.motivoDescuentoId = motivoDescuentoId;
	}

	public Integer getConvenioDetalleEventoId() {
		return convenioDetalleEventoId;
	}

	public void setConvenioDetalleEventoId(Integer convenioDetalleEventoId) {
		this.convenioDetalleEventoId = convenioDetalleEventoId;
	}

	public Integer getPacAseguradoraId() {
		return pacAseguradoraId;
	}

	public void setPacAseguradoraId(Integer pacAseguradoraId) {
		this.pacAseguradoraId = pacAseguradoraId;
	}
}
