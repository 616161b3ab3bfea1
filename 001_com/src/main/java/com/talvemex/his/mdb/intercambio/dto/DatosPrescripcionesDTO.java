/*
 * Holds one medication prescription line as a mutable bean: prescription and receta ids, the
 * prestacion's key and name, the active ingredient, the administration route as id, key and name,
 * quantity and dose, indications, unit of measure and a date range. Setters store values unchanged
 * and getters return them as stored, so nothing ties the route id to its key and name or checks
 * the dates.
 */
package com.talvemex.his.mdb.intercambio.dto;

import java.util.Date;

public class DatosPrescripcionesDTO {
	private Integer recetaId;
	private Integer prescripcionMedicamentoId;
	private Integer viaAdministracionId;
	private String clavePrestacion;
	private String nombrePrestacion;
	private String nombrePrincipioActivo;
	private String claveViaAdministracion;
	private String nombreViaAdministracion;
	/**
	 * Quantity and dose are Float wrappers, so either may be null, and unboxing a null into float
	 * throws NullPointerException; as binary floating point, a decimal amount such as 0.1 is held
	 * only approximately.
	 */
	private Float cantidadPrescripcion;
	private Float dosisMedicamento;
	private String indicaciones;
	/**
	 * unidadMedida is a free string; nothing in the class links the unit to cantidadPrescripcion
	 * or dosisMedicamento.
	 */
	private String unidadMedida;
	/**
	 * The Date setters keep the caller's object and the getters return it, so later changes to
	 * that object show through this DTO.
	 */
	private Date fechaInicial;
	private Date fechaFinal;
	

	public Integer getRecetaId() {
		return recetaId;
	}

	public void setRecetaId(Integer recetaId) {
		this.recetaId = recetaId;
	}

	public Integer getPrescripcionMedicamentoId() {
		return prescripcionMedicamentoId;
	}

	public void setPrescripcionMedicamentoId(Integer prescripcionMedicamentoId) {
		this.prescripcionMedicamentoId = prescripcionMedicamentoId;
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

	public String getNombrePrincipioActivo() {
		return nombrePrincipioActivo;
	}

	public void setNombrePrincipioActivo(String nombrePrincipioActivo) {
		this.nombrePrincipioActivo = nombrePrincipioActivo;
	}

	public String getClaveViaAdministracion() {
		return claveViaAdministracion;
	}

	public void setClaveViaAdministracion(String claveViaAdministracion) {
		this.claveViaAdministracion = claveViaAdministracion;
	}

	public String getNombreViaAdministracion() {
		return nombreViaAdministracion;
	}

	public void setNombreViaAdministracion(String nombreViaAdministracion) {
		this.nombreViaAdministracion = nombreViaAdministracion;
	}

	public Float getCantidadPrescripcion() {
		return cantidadPrescripcion;
	}

	public void setCantidadPrescripcion(Float cantidadPrescripcion) {
		this.cantidadPrescripcion = cantidadPrescripcion;
	}

	public Float getDosisMedicamento() {
		return dosisMedicamento;
	}

	public void setDosisMedicamento(Float dosisMedicamento) {
		this.dosisMedicamento = dosisMedicamento;
	}

	public String getIndicaciones() {
		return indicaciones;
	}

	public void setIndicaciones(String indicaciones) {
		this.indicaciones = indicaciones;
	}

	public Date getFechaInicial() {
		return fechaInicial;
	}

	public void setFechaInicial(Date fechaInicial) {
		this.fechaInicial = fechaInicial;
	}

	public Date getFechaFinal() {
		return fechaFinal;
	}

	public void setFechaFinal(Date fechaFinal) {
		this.fechaFinal = fechaFinal;
	}

	public Integer getViaAdministracionId() {
		return viaAdministracionId;
	}

	public void setViaAdministracionId(Integer viaAdministracionId) {
		this.viaAdministracionId = viaAdministracionId;
	}

	public String getUnidadMedida() {
		return unidadMedida;
	}

	public void setUnidadMedida(String unidadMedida) {
		this.unidadMedida = unidadMedida;
	}

}
