/*
 * Gathers a set of mostly free-text values, plus a few Date and Integer fields, into a mutable
 * bean with one getter and setter per field. Each setter stores its argument as given and each
 * getter returns it unchanged, so nulls, empty strings and any Integer value pass straight
 * through. Its shape differs from the sibling classes in this package. It has no formatoId, datos
 * or Timestamp fields, and it records its dates as java.util.Date. The accessors for signosVitales
 * and paciente come before the others, which has no effect on behaviour.
 */
package com.talvemex.his.mdb.ECE.dto;

import java.util.Date;

public class FormHojaEgresoDTO {
	
	/**
	 * No equals or hashCode is declared, so instances compare by identity. Two beans with the same
	 * hojaEgresoId are therefore distinct keys in a HashSet or HashMap.
	 */
	private Integer hojaEgresoId;
	private Date fechaEgreso;
	private String resumenEvolucion;
	private String manejoEstacion;
	/**
	 * Integer rather than boolean, so this field can hold null or any number; nothing here
	 * restricts it to a particular set of values.
	 */
	private Integer reingresoAfeccion;
	private String planManejo;
	private String complicaciones;
	private String motivoEgreso;
	private String problemasClinicos;
	private String recomendaciones;
	private String factoresAtencion;
	private String educacionPaciente;
	private String pronostico;
	private Integer eventoId;
	private String signosVitales;
	private String paciente;
	/**
	 * Like reingresoAfeccion, this is an unrestricted Integer; unboxing a null value into an int
	 * throws NullPointerException.
	 */
	private Integer necropsia;
	
	/**
	 * These Date fields are mutable and shared by reference with the caller, so changing a Date
	 * after passing it in also changes this object.
	 */
	private Date fechaRegistro;
	private String usuarioRegistro;
	private String usuarioTratante;
	private Date fechaAnulacion;
	private String usuarioAnulacion;
	/**
	 * No estatus values are defined in this class; the bean accepts any Integer or null.
	 */
	private Integer estatus;
	
	public String getSignosVitales() {
		return signosVitales;
	}
	public void setSignosVitales(String signosVitales) {
		this.signosVitales = signosVitales;
	}
	public String getPaciente() {
		return paciente;
	}
	public void setPaciente(String paciente) {
		this.paciente = paciente;
	}
	public Integer getHojaEgresoId() {
		return hojaEgresoId;
	}
	public void setHojaEgresoId(Integer hojaEgresoId) {
		this.hojaEgresoId = hojaEgresoId;
	}
	public Date getFechaEgreso() {
		return fechaEgreso;
	}
	public void setFechaEgreso(Date fechaEgreso) {
		this.fechaEgreso = fechaEgreso;
	}
	public String getResumenEvolucion() {
		return resumenEvolucion;
	}
	public void setResumenEvolucion(String resumenEvolucion) {
		this.resumenEvolucion = resumenEvolucion;
	}
	public String getManejoEstacion() {
		return manejoEstacion;
	}
	public void setManejoEstacion(String manejoEstacion) {
		this.manejoEstacion = manejoEstacion;
	}
	public Integer getReingresoAfeccion() {
		return reingresoAfeccion;
	}
	public void setReingresoAfeccion(Integer reingresoAfeccion) {
		this.reingresoAfeccion = reingresoAfeccion;
	}
	public String getPlanManejo() {
		return planManejo;
	}
	public void setPlanManejo(String planManejo) {
		this.planManejo = planManejo;
	}
	public String getComplicaciones() {
		return complicaciones;
	}
	public void setComplicaciones(String complicaciones) {
		this.complicaciones = complicaciones;
	}
	public String getMotivoEgreso() {
		return motivoEgreso;
	}
	public void setMotivoEgreso(String motivoEgreso) {
		this.motivoEgreso = motivoEgreso;
	}
	public String getProblemasClinicos() {
		return problemasClinicos;
	}
	public void setProblemasClinicos(String problemasClinicos) {
		this.problemasClinicos = problemasClinicos;
	}
	public String getRecomendaciones() {
		return recomendaciones;
	}
	public void setRecomendaciones(String recomendaciones) {
		this.recomendaciones = recomendaciones;
	}
	public String getFactoresAtencion() {
		return factoresAtencion;
	}
	public void setFactoresAtencion(String factoresAtencion) {
		this.factoresAtencion = factoresAtencion;
	}
	public String getEducacionPaciente() {
		return educacionPaciente;
	}
	public void setEducacionPaciente(String educacionPaciente) {
		this.educacionPaciente = educacionPaciente;
	}
	public String getPronostico() {
		return pronostico;
	}
	public void setPronostico(String pronostico) {
		this.pronostico = pronostico;
	}
	public Integer getEventoId() {
		return eventoId;
	}
	public void setEventoId(Integer eventoId) {
		this.eventoId = eventoId;
	}
	public Integer getNecropsia() {
		return necropsia;
	}
	public void setNecropsia(Integer necropsia) {
		this.necropsia = necropsia;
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
	public Date getFechaAnulacion() {
		return fechaAnulacion;
	}
	public void setFechaAnulacion(Date fechaAnulacion) {
		this.fechaAnulacion = fechaAnulacion;
	}
	public String getUsuarioAnulacion() {
		return usuarioAnulacion;
	}
	public void setUsuarioAnulacion(String usuarioAnulacion) {
		this.usuarioAnulacion = usuarioAnulacion;
	}
	public Integer getEstatus() {
		return estatus;
	}
	public void setEstatus(Integer estatus) {
		this.estatus = estatus;
	}
	public String getUsuarioTratante() {
		return usuarioTratante;
	}
	public void setUsuarioTratante(String usuarioTratante) {
		this.usuarioTratante = usuarioTratante;
	}
	
}
