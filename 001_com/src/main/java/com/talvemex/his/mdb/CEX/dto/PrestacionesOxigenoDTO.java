/*
 * Stores one oxygen-service record as a mutable bean. It has fourteen private fields, and each
 * field is read and written only through its own getter and setter. The class has no logic, no
 * validation and no links between fields. Callers may fill it in any order, and the object shares
 * no state with anything else.
 */
package com.talvemex.his.mdb.CEX.dto;

import java.util.Date;

public class PrestacionesOxigenoDTO {

	/**
	 * Every field is a boxed or reference type, so each starts as null, and its getter returns
	 * null until the matching setter runs. Unboxing a null Integer or Float into a primitive
	 * throws NullPointerException.
	 */
	private Integer agenteId;
	private String unidadEnfermeriaTratamientoGestora;
	private String unidadMedicaGestora;
	/**
	 * The class keeps tipoAgenteUbicacionId and tipoAgenteUbicacion as separate fields, and no
	 * code here keeps the id and the text in step.
	 */
	private Integer tipoAgenteUbicacionId;
	private Integer prestacionOxigenoId;
	/**
	 * Float is single precision, so a quantity such as 0.1 is kept as the nearest float value
	 * rather than exactly.
	 */
	private Float cantidad;
	/**
	 * Despite the plural name, this is a single String. The class does no splitting or parsing of
	 * it.
	 */
	private String eventoPrestacionIds;
	private String clavePrestacion;
	private String nombrePrestacion;
	private String tipoPrestacion1;
	private Date fechaCarga;
	private String tipoAgenteUbicacion;
	private String usuarioRegistro;
	private Integer cirugiaPrestacionId;

	public Integer getAgenteId() {
		return agenteId;
	}

	public void setAgenteId(Integer agenteId) {
		this.agenteId = agenteId;
	}

	public String getUnidadEnfermeriaTratamientoGestora() {
		return unidadEnfermeriaTratamientoGestora;
	}

	public void setUnidadEnfermeriaTratamientoGestora(String unidadEnfermeriaTratamientoGestora) {
		this.unidadEnfermeriaTratamientoGestora = unidadEnfermeriaTratamientoGestora;
	}

	public String getUnidadMedicaGestora() {
		return unidadMedicaGestora;
	}

	public void setUnidadMedicaGestora(String unidadMedicaGestora) {
		this.unidadMedicaGestora = unidadMedicaGestora;
	}

	public Integer getTipoAgenteUbicacionId() {
		return tipoAgenteUbicacionId;
	}

	public void setTipoAgenteUbicacionId(Integer tipoAgenteUbicacionId) {
		this.tipoAgenteUbicacionId = tipoAgenteUbicacionId;
	}

	public Integer getPrestacionOxigenoId() {
		return prestacionOxigenoId;
	}

	public void setPrestacionOxigenoId(Integer prestacionOxigenoId) {
		this.prestacionOxigenoId = prestacionOxigenoId;
	}

	public Float getCantidad() {
		return cantidad;
	}

	public void setCantidad(Float cantidad) {
		this.cantidad = cantidad;
	}

	public String getEventoPrestacionIds() {
		return eventoPrestacionIds;
	}

	public void setEventoPrestacionIds(String eventoPrestacionIds) {
		this.eventoPrestacionIds = eventoPrestacionIds;
	}

	public String getClavePrestacion() {
		return clavePrestacion;
	}

	public void setClavePrestacion(String clavePrestacion) {
		this.clavePrestacion = clavePrestacion;
	}

	public String getNombrePrestacion() {
		return nombrePrestacion;
	}

	public void setNombrePrestacion(String nombrePrestacion) {
		this.nombrePrestacion = nombrePrestacion;
	}

	public String getTipoPrestacion1() {
		return tipoPrestacion1;
	}

	public void setTipoPrestacion1(String tipoPrestacion1) {
		this.tipoPrestacion1 = tipoPrestacion1;
	}

	public Date getFechaCarga() {
		return fechaCarga;
	}

	/**
	 * The setter keeps the caller's Date object itself, not a copy, so later changes to that
	 * object also show through getFechaCarga.
	 */
	public void setFechaCarga(Date fechaCarga) {
		this.fechaCarga = fechaCarga;
	}

	public String getTipoAgenteUbicacion() {
		return tipoAgenteUbicacion;
	}

	public void setTipoAgenteUbicacion(String tipoAgenteUbicacion) {
		this.tipoAgenteUbicacion = tipoAgenteUbicacion;
	}

	public String getUsuarioRegistro() {
		return usuarioRegistro;
	}

	public void setUsuarioRegistro(String usuarioRegistro) {
		this.usuarioRegistro = usuarioRegistro;
	}

	public Integer getCirugiaPrestacionId() {
		return cirugiaPrestacionId;
	}

	public void setCirugiaPrestacionId(Integer cirugiaPrestacionId) {
		this.cirugiaPrestacionId = cirugiaPrestacionId;
	}
}
