/*
 * Carries one row: cargo ids, conciliation and modification markers, event, patient, product and
 * hospital ids, a quantity, a Double price, a load date, a cubierta flag and a sql string, all
 * behind plain accessors. Unlike the other fields, seElimina and tieneCargo start at 0 rather than
 * null, and cubierta starts false. A freshly built object therefore already reads as those values
 * before any setter runs.
 */
package com.talvemex.his.mdb.FAC.dto;

import java.util.Date;

public class SeparacionCuentaDTO {

	private Integer cantidad;
	/**
	 * cargoACId and cargoAPId are kept as separate nullable fields, as are the C and P pairs
	 * concialiacionC/concialiacionP and modificadoC/modificadoP. No method links a pair or checks
	 * one value against the other.
	 */
	private Integer cargoACId;
	private Integer cargoAPId;
	private Integer clasificacionFiscalId;
	private Integer concialiacionC;
	private Integer concialiacionP;
	private Integer eventoId;
	private Integer eventoPrestacionId;
	/**
	 * fechaCargaPrestacion is a mutable Date returned as the same object, so changing it after get
	 * changes this DTO.
	 */
	private Date fechaCargaPrestacion;
	private Integer idProductoPrestacion;
	private Integer modificadoC;
	private Integer modificadoP;
	private Integer origenPrestacion;
	private Integer pacienteId;
	private Integer paquete;
	/**
	 * precioPrestacion is a boxed Double and can be null. Unboxing it to multiply by cantidad
	 * throws NullPointerException when either value is unset.
	 */
	private Double precioPrestacion;
	/**
	 * Initialised to 0, so getSeElimina returns 0, not null, on a new object; setSeElimina(null)
	 * still stores null.
	 */
	private Integer seElimina = 0;
	/**
	 * Has the same default of 0 as seElimina, so getTieneCargo can be unboxed without a null check
	 * unless null was set.
	 */
	private Integer tieneCargo = 0;
	/**
	 * Because this is a primitive boolean, the accessor is isCubierta, the value is false until
	 * set, and null cannot be stored.
	 */
	private boolean cubierta;
	private Integer hospitalId;
	private String sql;

	public Integer getCantidad() {
		return cantidad;
	}

	public void setCantidad(Integer cantidad) {
		this.cantidad = cantidad;
	}

	public Integer getCargoACId() {
		return cargoACId;
	}

	public void setCargoACId(Integer cargoACId) {
		this.cargoACId = cargoACId;
	}

	public Integer getCargoAPId() {
		return cargoAPId;
	}

	public void setCargoAPId(Integer cargoAPId) {
		this.cargoAPId = cargoAPId;
	}

	public Integer getClasificacionFiscalId() {
		return clasificacionFiscalId;
	}

	public void setClasificacionFiscalId(Integer clasificacionFiscalId) {
		this.clasificacionFiscalId = clasificacionFiscalId;
	}

	public Integer getConcialiacionC() {
		return concialiacionC;
	}

	public void setConcialiacionC(Integer concialiacionC) {
		this.concialiacionC = concialiacionC;
	}

	public Integer getConcialiacionP() {
		return concialiacionP;
	}

	public void setConcialiacionP(Integer concialiacionP) {
		this.concialiacionP = concialiacionP;
	}

	public Integer getEventoId() {
		return eventoId;
	}

	public void setEventoId(Integer eventoId) {
		this.eventoId = eventoId;
	}

	public Integer getEventoPrestacionId() {
		return eventoPrestacionId;
	}

	public void setEventoPrestacionId(Integer eventoPrestacionId) {
		this.eventoPrestacionId = eventoPrestacionId;
	}

	public Date getFechaCargaPrestacion() {
		return fechaCargaPrestacion;
	}

	public void setFechaCargaPrestacion(Date fechaCargaPrestacion) {
		this.fechaCargaPrestacion = fechaCargaPrestacion;
	}

	public Integer getIdProductoPrestacion() {
		return idProductoPrestacion;
	}

	public void setIdProductoPrestacion(Integer idProductoPrestacion) {
		this.idProductoPrestacion = idProductoPrestacion;
	}

	public Integer getModificadoC() {
		return modificadoC;
	}

	public void setModificadoC(Integer modificadoC) {
		this.modificadoC = modificadoC;
	}

	public Integer getModificadoP() {
		return modificadoP;
	}

	public void setModificadoP(Integer modificadoP) {
		this.modificadoP = modificadoP;
	}

	public Integer getOrigenPrestacion() {
		return origenPrestacion;
	}

	public void setOrigenPrestacion(Integer origenPrestacion) {
		this.origenPrestacion = origenPrestacion;
	}

	public Integer getPacienteId() {
		return pacienteId;
	}

	public void setPacienteId(Integer pacienteId) {
		this.pacienteId = pacienteId;
	}

	public Integer getPaquete() {
		return paquete;
	}

	public void setPaquete(Integer paquete) {
		this.paquete = paquete;
	}

	public Double getPrecioPrestacion() {
		return precioPrestacion;
	}

	public void setPrecioPrestacion(Double precioPrestacion) {
		this.precioPrestacion = precioPrestacion;
	}

	public Integer getSeElimina() {
		return seElimina;
	}

	public void setSeElimina(Integer seElimina) {
		this.seElimina = seElimina;
	}

	public Integer getTieneCargo() {
		return tieneCargo;
	}

	public void setTieneCargo(Integer tieneCargo) {
		this.tieneCargo = tieneCargo;
	}

	public boolean isCubierta() {
		return cubierta;
	}

	public void setCubierta(boolean cubierta) {
		this.cubierta = cubierta;
	}

	public Integer getHospitalId() {
		return hospitalId;
	}

	public void setHospitalId(Integer hospitalId) {
		this.hospitalId = hospitalId;
	}

	public String getSql() {
		return sql;
	}

	public void setSql(String sql) {
		this.sql = sql;
	}
}
